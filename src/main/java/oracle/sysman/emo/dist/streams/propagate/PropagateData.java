package oracle.sysman.emo.dist.streams.propagate;

/**
 * One row of the propagation list; fields start as empty strings, not null, so the string
 * comparator can use them.
 */
public class PropagateData implements java.lang.Cloneable {
	private String propagateName = "";
	private String pveRuleSet = "";
	private String nveRuleSet = "";
	private String srcQ = "";
	private String destDbLink = "";
	private String status = "";
	/**
	 * Held as text; the numeric comparator parses it with new Integer, so it must be a whole
	 * decimal number.
	 */
	private String noFailures = "";
	/**
	 * Holds only the error number that populateData cut out, not the full message.
	 */
	private String mostRecentError = "";
	
	/**
	 * @return Returns the propagateName.
	 */
	public String getPropagateName() {
		return propagateName;
	}
	/**
	 * @param propagateName The propagateName to set.
	 */
	public void setPropagateName(String propagateName) {
		this.propagateName = propagateName;
	}
	/**
	 * @return Returns the pveRuleSet.
	 */
	public String getPveRuleSet() {
		return pveRuleSet;
	}
	/**
	 * @param pveRuleSet The pveRuleSet to set.
	 */
	public void setPveRuleSet(String pveRuleSet) {
		this.pveRuleSet = pveRuleSet;
	}
	/**
	 * @return Returns the nveRuleSet.
	 */
	public String getNveRuleSet() {
		return nveRuleSet;
	}
	/**
	 * @param nveRuleSet The nveRuleSet to set.
	 */
	public void setNveRuleSet(String nveRuleSet) {
		this.nveRuleSet = nveRuleSet;
	}
	/**
	 * @return Returns the srcQ.
	 */
	public String getSrcQ() {
		return srcQ;
	}
	/**
	 * @param srcQ The srcQ to set.
	 */
	public void setSrcQ(String srcQ) {
		this.srcQ = srcQ;
	}
	/**
	 * @return Returns the destDbLink.
	 */
	public String getDestDbLink() {
		return destDbLink;
	}
	/**
	 * @param destDbLink The destDbLink to set.
	 */
	public void setDestDbLink(String destDbLink) {
		this.destDbLink = destDbLink;
	}
	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return Returns the noFailures.
	 */
	public String getNoFailures() {
		return noFailures;
	}
	/**
	 * @param noFailures The noFailures to set.
	 */
	public void setNoFailures(String noFailures) {
		this.noFailures = noFailures;
	}
	/**
	 * @return Returns the mostRecentError.
	 */
	public String getMostRecentError() {
		return mostRecentError;
	}
	/**
	 * @param mostRecentError The mostRecentError to set.
	 */
	public void setMostRecentError(String mostRecentError) {
		this.mostRecentError = mostRecentError;
	}
}
