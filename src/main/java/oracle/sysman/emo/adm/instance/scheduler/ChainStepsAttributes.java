/*
 * Holds a chain's ordered list of steps. clone builds a fresh list of cloned steps and drops any
 * step whose name is exactly the empty string.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class ChainStepsAttributes extends ComponentAttributes
{
  private ArrayList m_stepList = new ArrayList();

  public Object clone()
  {
    ChainStepsAttributes attrs = null;
    attrs = (ChainStepsAttributes)super.clone();
    
    // Replaces the list reference that super.clone() left, so adding to the copy's list never
    // changes this object's list.
    attrs.setStepList(new ArrayList());
    
    for (int i = 0; i < m_stepList.size(); i++) {
      ChainStepAttributes step = (ChainStepAttributes)m_stepList.get(i);
      // Only a name equal to "" is dropped; a step with a null name is still copied.
      if(!"".equals(step.getChainStepName()))
         attrs.getStepList().add(step.clone());
    }
        
    return attrs;
  }

  public ArrayList getStepList() 
  {
    return m_stepList;
  }

  public void setStepList(ArrayList m_stepList) 
  {
    this.m_stepList = m_stepList;
  }

  public void addStep(ChainStepAttributes step) 
  {
    m_stepList.add(step); 
  }

  public void removeAllSteps()
  {
    m_stepList.clear();
  }
}
