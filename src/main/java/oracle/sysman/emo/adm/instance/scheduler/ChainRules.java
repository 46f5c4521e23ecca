/*
 * Exposes the rule part of a scheduler chain as its own admin object without holding any rule
 * state itself. Every attribute getter and setter goes through the parent Chain's current or
 * original ChainAttributes and reads or replaces the rule container held there.
 * setCurrentAndOriginal puts an empty ChainRulesAttributes into either side that has none, so the
 * getters can then be relied on to return a container. The SQL generator and the initializer are
 * created on first request and reused for the life of this object.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class ChainRules extends ComponentDBObject
{
  private ChainRulesSQLGenerator m_SQLGenerator = null;
  private ChainRulesInitializer m_initializer = null;

  public ComponentAttributes getCurrentAttributes()
  {
    return ((ChainAttributes) ((Chain)getParentAdminObject()).getCurrentAttributes()).getRuleAttrs();
  }

  public ComponentAttributes getOriginalAttributes()
  {
    return ((ChainAttributes) ((Chain)getParentAdminObject()).getOriginalAttributes()).getRuleAttrs();
  }

  public void setCurrentAttributes(ComponentAttributes componentattributes)
  {
    ((ChainAttributes) ((Chain)getParentAdminObject()).getCurrentAttributes()).setRuleAttrs((ChainRulesAttributes)componentattributes);
  }

  public void setOriginalAttributes(ComponentAttributes componentattributes)
  {
    ((ChainAttributes) ((Chain)getParentAdminObject()).getOriginalAttributes()).setRuleAttrs((ChainRulesAttributes)componentattributes);
  }

  public EMObjectInitializer getInitializer()
  {
    // The rules initializer is offered only when the parent chain's initialization type is 0. For
    // any other type this returns null, and rules are not loaded through this object.
    if (((Chain) getParentAdminObject()).getInitializationType() == 0)
      return getRulesInitializer();
    else
      return null;
  }

  public ChainRulesInitializer getRulesInitializer()
  {
    if (m_initializer == null)
      m_initializer = new ChainRulesInitializer();
    return m_initializer;
  }

  protected void setCurrentAndOriginal()
  {
    Chain chain = (Chain)getParentAdminObject();
    ChainAttributes chainattributes = (ChainAttributes)chain.getCurrentAttributes();
    if (chainattributes.getRuleAttrs() == null)
      chainattributes.setRuleAttrs(new ChainRulesAttributes());
    ChainAttributes chainattributes1 = (ChainAttributes)chain.getOriginalAttributes();
    if (chainattributes1.getRuleAttrs() == null)
      chainattributes1.setRuleAttrs(new ChainRulesAttributes());
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (m_SQLGenerator == null)
      m_SQLGenerator = new ChainRulesSQLGenerator();
    return m_SQLGenerator;
  }

  public void setRuleNameAsSystemGenerated()
  {
      // Renames every current rule by its position: three rules become System_Assigned_0,
      // System_Assigned_1 and System_Assigned_2. Each is flagged "TRUE", which makes the create
      // SQL leave rule_name out of its call.
      ChainRulesAttributes currRuleAttrs = (ChainRulesAttributes) getCurrentAttributes();
      int size = currRuleAttrs.getRuleList().size();
      
      for (int i=0; i<size; i++)
      {
	  ChainRuleAttributes chainruleattrs = (ChainRuleAttributes) currRuleAttrs.getRuleList().elementAt(i);
	  chainruleattrs.setRuleName("System_Assigned_"+i);
	  chainruleattrs.setSystemGeneratedFlag("TRUE");
      }
  }

}
