/*
 * A mutable holder for one capture process's descriptive fields, all kept as strings. Every field
 * starts as "" rather than null, though a setter can still store null. The class implements
 * Cloneable but does not override clone. Object.clone would make a field-by-field copy, which
 * shares the same immutable String values.
 */
package oracle.sysman.emo.dist.streams.capture;

public class CaptureData implements Cloneable {

	public CaptureData() {
	}

	/**
	 * Each field defaults to "", so getters return "" until a setter stores another value.
	 */
	private String captureName = "";
	private String srcDb = "";
	private String pveRuleSetName = "";
	private String nveRuleSetName = "";
	private String queueName = "";
	private String queueOwner = "";
	private String state = "";
	private String status = "";
	/**
	 * SCN values are kept as text, not numbers, so any arithmetic or numeric comparison needs
	 * parsing first.
	 */
	private String firstSCN = "";
	private String appliedSCN = "";
	private String captureType = "";
	private String errorno = "";

	public String getCaptureName() {
		return this.captureName;
	}

	public void setCaptureName(String captureName) {
		this.captureName = captureName;
	}

	public String getSrcDb() {
		return this.srcDb;
	}

	public void setSrcDb(String srcDb) {
		this.srcDb = srcDb;
	}

	public String getPveRuleSetName() {
		return this.pveRuleSetName;
	}

	public void setPveRuleSetName(String pveRuleSetName) {
		this.pveRuleSetName = pveRuleSetName;
	}

	public String getNveRuleSetName() {
		return this.nveRuleSetName;
	}

	public void setNveRuleSetName(String nveRuleSetName) {
		this.nveRuleSetName = nveRuleSetName;
	}

	public String getQueueName() {
		return this.queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public String getQueueOwner() {
		return this.queueOwner;
	}

	public void setQueueOwner(String queueOwner) {
		this.queueOwner = queueOwner;
	}

	public String getState() {
		return this.state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFirstSCN() {
		return this.firstSCN;
	}

	public void setFirstSCN(String firstSCN) {
		this.firstSCN = firstSCN;
	}

	public String getAppliedSCN() {
		return this.appliedSCN;
	}

	public void setAppliedSCN(String appliedSCN) {
		this.appliedSCN = appliedSCN;
	}

	public String getCaptureType() {
		return this.captureType;
	}

	public void setCaptureType(String captureType) {
		this.captureType = captureType;
	}

	public String getErrorno() {
		return this.errorno;
	}

	public void setErrorno(String errorno) {
		this.errorno = errorno;
	}
}
