/*
 * Plain holder for one row of rule details, made up of six strings: object name, rule set, change
 * type, rule name, rule type and same-rule condition. ObjectsDataSource fills one record per
 * result row and reads it back cell by cell. Every field stays null until its setter is called.
 */
package oracle.sysman.emo.dist.streams.capture;

/**
 * JavaBean to hold one record of rule details data.
 * 
 * @custom.oc4j.httpsession
 */

public class ObjectsData
{

	private String objName = null;

	private String ruleSet = null;

	private String changeType = null;

	private String ruleName = null;

	private String ruleType = null;

	private String sameRuleCondition = null;

	public String getObjName()
	{
		return objName;
	}

	public void setObjName(String objName)
	{
		this.objName = objName;
	}

	public String getRuleSet()
	{
		return ruleSet;
	}

	public void setRuleSet(String ruleSet)
	{
		this.ruleSet = ruleSet;
	}

	public String getChangeType()
	{
		return changeType;
	}

	public void setChangeType(String changeType)
	{
		this.changeType = changeType;
	}

	/**
	 * @custom.isget false
	 */
	public String getRuleName()
	{
		return ruleName;
	}

	/**
	 * @custom.isget false
	 */
	public void setRuleName(String ruleName)
	{
		this.ruleName = ruleName;
	}

	/**
	 * @custom.isget false
	 */
	public String getSameRuleCondition()
	{
		return sameRuleCondition;
	}

	/**
	 * @custom.isget false
	 */
	public void setSameRuleCondition(String sameRuleCondition)
	{
		this.sameRuleCondition = sameRuleCondition;
	}

	public String getRuleType()
	{
		return ruleType;
	}

	public void setRuleType(String ruleType)
	{
		this.ruleType = ruleType;
	}

}
