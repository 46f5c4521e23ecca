/*
 * Holds one apply server's runtime details as plain strings. The apply name and server ID given to
 * the constructor identify the server. Every other field starts null, is filled one at a time
 * through its setter and is read back through the matching getter. No value is parsed, checked or
 * derived here, so callers must format and interpret each string themselves.
 */
package oracle.sysman.emo.dist.streams.apply;

public class ApplyServerDetailsBean implements Cloneable
{

	/**
	 * The apply name and server ID have no setters, so they keep the constructor's values for the
	 * life of the object.
	 */
	private String applyName;
	private String serverID;
	/**
	 * xidusn, xidslt and xidsqn are stored as three separate strings, exactly as passed in;
	 * nothing joins or splits them.
	 */
	private String xidusn;
	private String xidslt;
	private String xidsqn;
	private String commitSCN;
	/**
	 * The depXid fields parallel the three xid fields above by name and are likewise kept apart
	 * and unvalidated.
	 */
	private String depXidusn;
	private String depXidslt;
	private String depXidsqn;
	private String state;
	/**
	 * Counts such as msgNo, txnAssg and admJobsDone are held as strings, so null means not yet set
	 * rather than zero.
	 */
	private String msgNo;
	private String txnAssg;
	private String admJobsDone;
	private String msgApplied;
	private String applyTime;
	private String appliedMsgNo;
	private String appliedMsgCrtTime;
	/**
	 * The elapsed-time fields are strings too, so any unit or format comes from whoever calls the
	 * setter.
	 */
	private String elapDqTime;
	private String elapApplyTime;
	private String sessionID;
	private String serialNo;

	/**
	 * Only the two identifying values are taken here, and a null for either is stored as is.
	 */
	public ApplyServerDetailsBean(String applyName,String serverID)
	{
		this.applyName = applyName;
		this.serverID = serverID;
	}

	/**
	 *
	 * @returns Name of the Apply.
	 */
	public String getApplyName()
	{
		return applyName;
	}

	/**
	 * @returns Server ID of the apply server.
	 */
	public String getServerID()
	{
		return serverID;
	}

	public String getXidusn()
	{
		return xidusn;
	}

	public void setXidusn(String xidusn)
	{
		this.xidusn=xidusn;
	}

	public String getXidslt()
	{
		return xidslt;
	}

	public void setXidslt(String xidslt)
	{
		this.xidslt=xidslt;
	}

	public String getXidsqn()
	{
		return xidsqn;
	}

	public void setXidsqn(String xidsqn)
	{
		this.xidsqn = xidsqn;
	}

	public String getCommitSCN()
	{
		return commitSCN;
	}

	public void setCommitSCN(String commitSCN)
	{
		this.commitSCN = commitSCN;
	}

	public String getDepXidusn()
	{
		return depXidusn;
	}

	public void setDepXidusn(String depXidusn)
	{
		this.depXidusn = depXidusn;
	}

	public String getDepXidslt()
	{
		return depXidslt;
	}

	public void setDepXidslt(String depXidslt)
	{
		this.depXidslt = depXidslt;
	}

	public String getDepXidsqn()
	{
		return depXidsqn;
	}

	public void setDepXidsqn(String depXidsqn)
	{
		this.depXidsqn = depXidsqn;
	}

	public String getState()
	{
		return this.state;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public String getMsgNo()
	{
		return msgNo;
	}

	public void setMsgNo(String msgNo)
	{
		this.msgNo = msgNo;
	}

	public String getTxnAssg()
	{
		return txnAssg;
	}

	public void setTxnAssg(String txnAssg)
	{
		this.txnAssg = txnAssg;
	}

	public String getAdmJobsDone()
	{
		return admJobsDone;
	}

	public void setAdmJobsDone(String admJobsDone)
	{
		this.admJobsDone = admJobsDone;
	}

	public String getMsgApplied()
	{
		return msgApplied;
	}

	public void setMsgApplied(String msgApplied)
	{
		this.msgApplied = msgApplied;
	}

	public String getApplyTime()
	{
		return applyTime;
	}

	public void setApplyTime(String applyTime)
	{
		this.applyTime = applyTime;
	}

	public String getAppliedMsgNo()
	{
		return appliedMsgNo;
	}

	public void setAppliedMsgNo(String appliedMsgNo)
	{
		this.appliedMsgNo = appliedMsgNo;
	}

	public String getAppliedMsgCrtTime()
	{
		return appliedMsgCrtTime;
	}

	public void setAppliedMsgCrtTime(String appliedMsgCrtTime)
	{
		this.appliedMsgCrtTime = appliedMsgCrtTime;
	}

	public String getElapDqTime()
	{
		return elapDqTime;
	}

	public void setElapDqTime(String elapDqTime)
	{
		this.elapDqTime = elapDqTime;
	}

	public String getElapApplyTime()
	{
		return elapApplyTime;
	}

	public void setElapApplyTime(String elapApplyTime)
	{
		this.elapApplyTime = elapApplyTime;
	}

	public String getSessionID()
	{
		return this.sessionID;
	}

	public void setSessionID(String sessionID)
	{
		this.sessionID = sessionID;
	}

	public String getSerialNo()
	{
		return this.serialNo;
	}

	public void setSerialNo(String serialNo)
	{
		this.serialNo = serialNo;
	}

}
