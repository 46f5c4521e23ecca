/*
 * A mutable holder for one propagation: its name, source and destination queue names and owners,
 * and a destination database link, plus a flag marking whether it is new. All strings start null,
 * and the setters store values without any checks.
 */
package oracle.sysman.emo.dist.streams;

public class PropagateObj
{
	private String propagateName = null;
	private String sourceQueueName = null;
	private String sourceQueueOwner = null;
	private String destQueueName = null;
	private String destQueueOwner = null;
	private String destDBLink = null;
	/**
	 * Starts true for every new instance and only changes through setNew.
	 */
	private boolean isNew = true;

	public PropagateObj()
	{
	}

	public boolean isNew() {
		return isNew;
	}
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setPropagateName(String propagateName) {
    	this.propagateName = propagateName;
    }
	public String getPropagateName() {
    	return this.propagateName ;
    }

	public void setSourceQueueName(String sourceQueueName) {
        this.sourceQueueName = sourceQueueName;
    }

    public String getSourceQueueName() {
        return this.sourceQueueName;
    }

	public void setSourceQueueOwner(String sourceQueueOwner) {
        this.sourceQueueOwner = sourceQueueOwner;
    }

    public String getSourceQueueOwner() {
        return this.sourceQueueOwner;
    }

	public void setDestQueueName(String destQueueName) {
        this.destQueueName = destQueueName;
    }
	public String getDestQueueName() {
        return this.destQueueName;
    }
	public void setDestQueueOwner(String destQueueOwner) {
        this.destQueueOwner = destQueueOwner;
    }
	public String getDestQueueOwner() {
        return this.destQueueOwner;
    }
	public void setDestDBLink(String destDBLink) {
        this.destDBLink = destDBLink;
    }
	public String getDestDBLink() {
        return destDBLink;
    }

}
