/*
 * Holds one row of the objects table as six strings, all null until set: object name, rule set
 * type, change type, rule name, rule type and same-rule condition. ObjectsDataSource reads them by
 * column index 0 to 5, in that order.
 */
package oracle.sysman.emo.dist.streams.propagate;

public class ObjectsData 
{
	/**
	 * Every field defaults to null, and ObjectsDataSource passes each getter's value through
	 * BeanUtils.prepForDisplay before showing it.
	 */
	private String objName = null;
	private String rulesetType = null;
	private String changeType = null;
	private String ruleName = null;
	private String ruleType = null;
	private String sameRuleCondition = null;	
	
	public String getChangeType() 
	{
		return changeType;
	}
	public void setChangeType(String changeType) 
	{
		this.changeType = changeType;
	}
	public String getRuleName() 
	{
		return ruleName;
	}
	public void setRuleName(String ruleName) 
	{
		this.ruleName = ruleName;
	}
	public String getSameRuleCondition() 
	{
		return sameRuleCondition;
	}
	public void setSameRuleCondition(String sameRuleCondition) 
	{
		this.sameRuleCondition = sameRuleCondition;
	}
	
	/**
	 * @return Returns the objName.
	 */
	public String getObjName() 
	{
		return objName;
	}
	/**
	 * @param objName The objName to set.
	 */
	public void setObjName(String objName) 
	{
		this.objName = objName;
	}
	/**
	 * @return Returns the rulesetType.
	 */
	public String getRulesetType() 
	{
		return rulesetType;
	}
	/**
	 * @param rulesetType The rulesetType to set.
	 */
	public void setRulesetType(String rulesetType) 
	{
		this.rulesetType = rulesetType;
	}
	public String getRuleType() {
		return ruleType;
	}
	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}
}
