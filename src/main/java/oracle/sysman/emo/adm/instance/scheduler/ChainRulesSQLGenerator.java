/*
 * Builds dbms_scheduler call text for a chain's rules, with no BEGIN or END of its own.
 * getCreateSQL writes one define_chain_rule call for each current rule. getEditSQL matches current
 * rules against original ones by name: it writes define calls for rules that are new or differ,
 * then drop_chain_rule calls for original names no longer present. Both methods build the parent
 * chain's quoted schema.name. Rule values go through BeanUtils.escapeQuote before being placed in
 * single quotes.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

public class ChainRulesSQLGenerator extends DBObjectSQLGenerator
{
  private static Category logger = Category.getInstance("oracle.sysman.emo.adm.instance.scheduler");

  public Vector getDropSQLs(DBObject dbobject)
  {
    return null;
  }

  public String getCreateSQL(BaseAdminObject baseadminobject)
  {
    StringBuffer sb = new StringBuffer();
    ChainRules chainrules = (ChainRules)baseadminobject;
    Chain parentChain = (Chain)chainrules.getParentAdminObject();
    String chainName = BeanUtils.addQuotes(parentChain.getSchemaName())+"."+BeanUtils.addQuotes(parentChain.getName());
    List rulelist = ((ChainRulesAttributes)chainrules.getCurrentAttributes()).getRuleList();
    int listSize = rulelist.size();
    // An empty rule list yields an empty string.
    for (int i = 0; i < listSize; i++)
      appendRuleCreateSQL(sb, (ChainRuleAttributes)rulelist.get(i), chainName);

    logger.debug("string is " + sb.toString()); 
    return sb.toString();
  }

  private void appendRuleCreateSQL(StringBuffer sb, ChainRuleAttributes chainruleattributes, String chainName)
  {
    String ruleName = chainruleattributes.getRuleName();
    String condition = chainruleattributes.getCondition();
    String action = chainruleattributes.getRuleAction();
    String comment = chainruleattributes.getComment();
    // chain_name and condition always open the call and action always closes it with ");". Because
    // of that, each optional parameter written between them can safely end with a comma.
    sb.append("  sys.dbms_scheduler.define_chain_rule( \n");
    sb.append("     chain_name => '" + chainName + "',\n");
    sb.append("     condition => '" + BeanUtils.escapeQuote(condition) + "',\n");

    // The rule name is passed only when it is non-empty and its system-generated flag is exactly
    // "FALSE". With a flag of "TRUE" or null, rule_name is left out.
    if (ruleName != null && !ruleName.equals("") && ("FALSE".equals(chainruleattributes.getSystemGeneratedFlag())))
      sb.append("     rule_name => '" + BeanUtils.escapeQuote(ruleName) + "',\n");

    if (comment != null && !comment.equals(""))
      sb.append("     comments => '" + BeanUtils.escapeQuote(comment) + "',\n");
    sb.append("     action => '" + BeanUtils.escapeQuote(action) + "');\n");
  }

  private void appendRuleDropSQL(StringBuffer sb, String ruleName, String chainName)
  {
    // A null or empty name produces no drop call at all.
    if (ruleName == null || ruleName.equals(""))
      return;
    sb.append("  sys.dbms_scheduler.drop_chain_rule( \n");
    sb.append("     chain_name => '" + chainName + "',\n");
    sb.append("     rule_name => '" + BeanUtils.escapeQuote(ruleName) + "');\n");
  }

  public String getEditSQL(BaseAdminObject baseadminobject)
  {
    StringBuffer sb = new StringBuffer();
    ChainRules chainrules = (ChainRules)baseadminobject;
    Chain parentChain = (Chain)chainrules.getParentAdminObject(); 
    String chainName = BeanUtils.addQuotes(parentChain.getSchemaName())+"."+BeanUtils.addQuotes(parentChain.getName());

    ChainRulesAttributes attrs = (ChainRulesAttributes)chainrules.getCurrentAttributes();
    ChainRulesAttributes attrs_orig = (ChainRulesAttributes)chainrules.getOriginalAttributes();
    
    
    // Original rules are keyed by name, so a later rule with a duplicate name replaces the earlier
    // one in this map.
    HashMap origRules = new HashMap();
    Iterator origRuleIt = attrs_orig.getRuleList().iterator();
    while(origRuleIt.hasNext())
    {
        ChainRuleAttributes attr = (ChainRuleAttributes) origRuleIt.next();
        origRules.put(attr.getRuleName(), attr);
    }

    Iterator attrsIt = attrs.getRuleList().iterator();
    while(attrsIt.hasNext())
    {
        ChainRuleAttributes currRule = (ChainRuleAttributes) attrsIt.next();
        String ruleName = currRule.getRuleName(); 
        // Matching is by name only. Whether a matched rule changed is decided by
        // ChainRuleAttributes.equals.
        ChainRuleAttributes origRule = (ChainRuleAttributes) origRules.get(ruleName);
        if(origRule == null)
        {
            // this is a new rule or renamed rule
            appendRuleCreateSQL(sb, currRule, chainName);
        }
        else
        {
            // changes to the rule were made
            if(!currRule.equals(origRule))
            {
                // redefine the chain rule with the changes that were made
                appendRuleCreateSQL(sb, currRule, chainName);
            }
                
            // rule still exists, so it must not be dropped
            origRules.remove(ruleName);
        }
    }

   
    // for the rest of the rules that are left, we need to drop them because they were renamed or removed
    Iterator keys = origRules.keySet().iterator();
    // Drops are written after all define calls and follow HashMap key order, so their order among
    // themselves is not fixed. Example: originals A and B with current A unchanged and C added
    // yields one define for C, then one drop for B.
    while(keys.hasNext())
    {
        String ruleName = (String) keys.next();
        appendRuleDropSQL(sb, ruleName, chainName);
    }

   
    logger.debug("editsql string is " + sb.toString()); 
    return sb.toString();
  }
}
