/*
 * Holds one chain rule's name, condition, action, comment and system-generated flag. clone copies
 * all five fields. validate reports missing required fields into an errors table, using messages
 * from a bundle chosen by locale. ChainRuleDataSource creates these objects, edits them and keeps
 * them in the chain's rule list.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class ChainRuleAttributes extends ComponentAttributes {
	private   String m_ruleName = ChainConstants.EMPTY;
	private   String m_condition = ChainConstants.EMPTY;
	private   String m_ruleAction = ChainConstants.EMPTY;
	private   String m_comment = ChainConstants.EMPTY;
	/**
	 * validate demands a rule name only when this equals ChainConstants.FALSE, the default.
	 */
	private   String m_systemGeneratedFlag = ChainConstants.FALSE;
        /**
         * Bundle class, looked up on the first validate call and reused after that.
         */
        static Class chainsMsgClass;    


	
	public ChainRuleAttributes() { }


	/**
	 * Sets all five fields on the copy after super.clone; the values are immutable Strings, so
	 * sharing them is harmless.
	 */
	public Object clone() 
	{
	    ChainRuleAttributes clone = (ChainRuleAttributes)super.clone();
	    clone.setRuleName(m_ruleName);
	    clone.setCondition(m_condition);
	    clone.setRuleAction(m_ruleAction);
	    clone.setComment(m_comment);
	    clone.setSystemGeneratedFlag(m_systemGeneratedFlag);
	    return (Object)clone;
	}

	

	/**
	 * @return the m_systemGeneratedFlag
	 */
	public  String getSystemGeneratedFlag() {
		return m_systemGeneratedFlag;
	}

	/**
	 * @param m_systemGeneratedFlag the m_systemGeneratedFlag to set
	 */
	public  void setSystemGeneratedFlag(String m_systemGeneratedFlag) {
		this.m_systemGeneratedFlag = m_systemGeneratedFlag;
	}

	/**
	 * @return the ruleAction
	 */
	public  String getRuleAction() {
		return m_ruleAction;
	}

	/**
	 * @param m_ruleAction the m_ruleAction to set
	 */
	public void setRuleAction(String m_ruleAction) {
	    // A null argument is ignored, so the field keeps its prior value; the other text setters
	    // behave the same way.
	    if (m_ruleAction != null)
		this.m_ruleAction = m_ruleAction;
	}

	/**
	 * @return the condition
	 */
	public String getCondition() {
		return m_condition;
	}

	/**
	 * @param condition the m_condition to set
	 */
	public void setCondition(String condition) {
	    if (condition != null)
		this.m_condition = condition;
	}

	/**
	 * @return the comment
	 */
	public  String getComment() {
		return m_comment;
	}

	/**
	 * @param comment the m_comment to set
	 */
	public void setComment(String comment) {
	    if (comment != null)
		this.m_comment = comment;
	}

	/**
	 * @return the ruleName
	 */
	public String getRuleName() {
		return m_ruleName;
	}

	/**
	 * @param ruleName the m_ruleName to set
	 */
	public void setRuleName(String ruleName) {
	    if (ruleName != null)
		this.m_ruleName = ruleName;
	}

	
	/**
	 * Requires exactly the same class, so an instance of a subclass never equals a
	 * ChainRuleAttributes.
	 */
	public boolean
	equals(Object obj)
	{
		if (obj == null || !(getClass().equals(obj.getClass())))
			return (false);
		ChainRuleAttributes batb = (ChainRuleAttributes)obj;
		return (m_ruleName.equals(batb.m_ruleName) && 
		        m_condition.equals(batb.m_condition) && 
		        m_ruleAction.equals(batb.m_ruleAction) && 
		        m_comment.equals(batb.m_comment));
	}

	public int
	hashCode()
	{
		// Hashes the concatenation of the five fields, in field order.
		StringBuffer sb = new StringBuffer();
		sb.append(m_ruleName);
		sb.append(m_condition);
		sb.append(m_ruleAction);
		sb.append(m_comment);
		sb.append(m_systemGeneratedFlag	);
		return (sb.toString().hashCode());
	}

	public void validate(Hashtable errors, java.util.Locale locale)
    {
        // Looks up the bundle by class name for the given locale; a missing class surfaces as
        // NoClassDefFoundError from classForName.
        ResourceBundle chainBundle =  ResourceBundle.getBundle((chainsMsgClass == null ? (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")):chainsMsgClass).getName(), locale);         
	     // System-generated rules may have a blank name here, because ChainRuleDataSource.addRule
	     // assigns their name. Each message goes under its field's key.
	     if (ChainConstants.FALSE.equals(m_systemGeneratedFlag) && (m_ruleName == null || m_ruleName.equals(""))) {
	         errors.put(ChainConstants.RULE_NAME_COL, chainBundle.getString("RULE_NAME_SPECIFY"));
	     }
	     if (m_condition == null || m_condition.equals("")) 
	     errors.put("condition", chainBundle.getString("CONDITION_SPECIFY"));
	     if (m_ruleAction == null || m_ruleAction.equals("")) 
	     errors.put(ChainConstants.RULE_ACTION_COL, chainBundle.getString("ACTION_SPECIFY"));	
    }


     /**
      * Turns a missing class into an unchecked NoClassDefFoundError with the same message, so
      * callers need not declare a checked exception.
      */
     static Class classForName(String className) {
        try {
          return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
     }
}
