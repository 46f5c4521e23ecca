/*
 * Holds the ordered list of ChainRuleAttributes for one chain. addRule appends to the list and
 * removeAllRules empties the same Vector in place, while setRuleList swaps in another Vector
 * reference.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class ChainRulesAttributes extends ComponentAttributes
{
  private Vector m_ruleList = new Vector();
  
  public Object clone()
  {
    ChainRulesAttributes chainruleattributes = (ChainRulesAttributes)super.clone();
    chainruleattributes.setRuleList(new Vector());
    for (int i = 0; i < m_ruleList.size(); i++) {
      ChainRuleAttributes chainruleattributes1 = (ChainRuleAttributes)m_ruleList.elementAt(i);
      // The copy gets a new Vector holding a clone of each rule. Rules whose name equals the empty
      // string are left out, while a null name is kept.
      if (!"".equals(chainruleattributes1.getRuleName()))
        (chainruleattributes.getRuleList()).addElement(chainruleattributes1.clone());
    }
    return chainruleattributes;
  }

  public Vector getRuleList()
  {
    return m_ruleList;
  }

  public void setRuleList(Vector vector)
  {
    m_ruleList = vector;
  }

  public void addRule(ChainRuleAttributes chainruleattributes)
  {
    m_ruleList.addElement(chainruleattributes);
  }

  public void removeAllRules()
  {
    m_ruleList.removeAllElements();
  }
}
