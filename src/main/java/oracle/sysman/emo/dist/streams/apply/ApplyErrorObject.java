/*
 * Plain holder for one apply error row; every field starts null, and ApplyErrorList.populate
 * requires msgNo, msgCnt and errorNo to be parseable as long values.
 */
package oracle.sysman.emo.dist.streams.apply;

public class ApplyErrorObject
implements Cloneable
{

	private String localTxnID;
	private String msgNo;
	private String msgCnt;
	private String commitSCN;
	private String sourceDB;
	private String errorNo;
	private String errorMsg;

	public ApplyErrorObject() {
	}

	public String getLocalTxnID() {
		return localTxnID;
	}

	public void setLocalTxnID(String m_localTxnID) {
		this.localTxnID = m_localTxnID;
	}

	public String getMsgNo() {
		return msgNo;
	}

	public void setMsgNo(String m_msgNo) {
		this.msgNo = m_msgNo;
	}

	public String getMsgCnt() {
		return msgCnt;
	}

	public void setMsgCnt(String m_msgCnt) {
		this.msgCnt = m_msgCnt;
	}

	public String getCommitSCN() {
		return commitSCN;
	}

	public void setCommitSCN(String m_value) {
		this.commitSCN = m_value;
	}

	public String getSourceDB() {
		return sourceDB;
	}

	public void setSourceDB(String m_sourceDB) {
		this.sourceDB = m_sourceDB;
	}

	public String getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(String m_errorNo) {
		this.errorNo = m_errorNo;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String m_errorMsg) {
		this.errorMsg = m_errorMsg;
	}
}
