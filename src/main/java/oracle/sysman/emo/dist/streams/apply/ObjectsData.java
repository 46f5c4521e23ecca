package oracle.sysman.emo.dist.streams.apply;

/**

 <p>
 This class holds the data for different objects and their rules
 <p>

 */

public class ObjectsData {
    /** Object Name */
    private String objName;

    /** rule set type */
    private String rulesetType;

    /** change type */
    private String changeType;

    /** rule name */
    private String ruleName;

    /** rule type */
    private String ruleType;

    /** same rule condition */
    private String sameRuleCondition;

    /**
     * Constructor
     */
    public ObjectsData() {
        // The class is a plain holder, and every field starts as null until it is set.
        super();
    }

    /**
     * @return the ChangeType
     */
    public String getChangeType() {
        // All values are returned exactly as stored. ObjectsDataSource passes them through
        // prepForDisplay before they are shown.
        return changeType;
    }

    /**
     * @param changeType the ChangeType to set
     */
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    /**
     * @return the RuleName
     */
    public String getRuleName() {
        // The rule name appears in column 3, the column that ObjectsDataSource.getColumnType marks
        // for link rendering.
        return ruleName;
    }

    /**
     * @param ruleName the RuleName to set
     */
    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * @return the Same Rule Condition
     */
    public String getSameRuleCondition()
    {
        // This is shown as the sixth and last column of the objects table.
        return sameRuleCondition;
    }

    /**
     * @param sameRuleCondition the Same Rule Condition to set
     */
    public void setSameRuleCondition(String sameRuleCondition)
    {
        this.sameRuleCondition = sameRuleCondition;
    }


    /**
     * @return the object name
     */
    public String getObjName() {
        return objName;
    }

    /**
     * @param objName the object name to set
     */
    public void setObjName(String objName) {
        this.objName = objName;
    }

    /**
     * @return the ruleset type
     */
    public String getRulesetType() {
        return rulesetType;
    }

    /**
     * @param rulesetType ruleset type to set
     */
    public void setRulesetType(String rulesetType) {
        this.rulesetType = rulesetType;
    }

    /**
     * @return the ruleType
     */
    public String getRuleType()
    {
      return ruleType;
    }

    /**
     * @param ruleType the ruleType to set
     */
    public void setRuleType(String ruleType)
    {
      this.ruleType = ruleType;
    }

}
