package oracle.sysman.emo.dist.streams;

import org.apache.log4j.Category;

/**
 * Bean class for Propagation Setup
 */
public class QueueSetupPropBean
{
	/**
	 * Each field corresponds to one named argument of QueueSQLList.CREATE_PROPAGATION. All fields
	 * start null and no setter checks its value, so null and empty strings pass through unchanged.
	 */
	private String queueName = null;

	private String propName = null;

	/**
	 * This is passed to the destination_dblink argument of the propagation.
	 */
	private String destDBLink = null;

	private String destQueueName = null;

	private String posRuleSet = null;

	private String negRuleSet = null;

	private static final Category s_log = Category
			.getInstance("emo.streams");

	/**
	 * @return propagation name
	 */
	public String getPropName()
	{
		return propName;
	}


	/**
	 * @param propName propagation name
	 */
	public void setPropName(String propName)
	{
		this.propName = propName;
	}


	/**
	 * @return destination database link
	 */
	public String getDestDBLink()
	{
		return destDBLink;
	}


	/**
	 * @param destDBLink destination DB Link
	 */
	public void setDestDBLink(String destDBLink)
	{
		this.destDBLink = destDBLink;
	}


	/**
	 * @return destination queue
	 */
	public String getDestQueueName()
	{
		return destQueueName;
	}


	/**
	 * @param destQueueName name of the destination queue
	 */
	public void setDestQueueName(String destQueueName)
	{
		this.destQueueName = destQueueName;
	}


	/**
	 * @return positive rule set
	 */
	public String getPosRuleSet()
	{
		return posRuleSet;
	}


	/**
	 * @param posRuleSet positive rule set
	 */
	public void setPosRuleSet(String posRuleSet)
	{
		this.posRuleSet = posRuleSet;
	}


	/**
	 * @return negative rule set
	 */
	public String getNegRuleSet()
	{
		return negRuleSet;
	}


	/**
	 * @param negRuleSet negative rule set
	 */
	public void setNegRuleSet(String negRuleSet)
	{
		this.negRuleSet = negRuleSet;
	}


	/**
	 * @return queue name
	 */
	public String getQueueName()
	{
		return queueName;
	}


	/**
	 * @param queueName name of the queue
	 */
	public void setQueueName(String queueName)
	{
		this.queueName = queueName;
	}

}
