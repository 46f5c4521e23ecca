/*
 * Gives a chain's step list its own component in the admin-object framework. The steps are not
 * stored here: every attribute getter and setter goes through the parent Chain's current or
 * original ChainAttributes. setCurrentAndOriginal makes sure both hold a non-null
 * ChainStepsAttributes. The SQL generator and the initializer are created on first use. validate
 * checks each step on the current list and reports, by table-cell key, a name that lacks an object
 * or an object that lacks a name.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.ChainsMsg;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class ChainSteps extends ComponentDBObject
{
  private ChainStepsSQLGenerator m_SQLGenerator = null;
  private ChainStepsInitializer m_initializer = null;

  public ChainSteps()
  {
  }

  public ComponentAttributes getCurrentAttributes()
  {
    Chain parent = (Chain)getParentAdminObject();
    ChainAttributes attrs = (ChainAttributes)parent.getCurrentAttributes();
    return attrs.getStepAttrs();
  }
  public ComponentAttributes getOriginalAttributes()
  {
    Chain parent = (Chain)getParentAdminObject();
    ChainAttributes attrs = (ChainAttributes)parent.getOriginalAttributes();
    return attrs.getStepAttrs();
  }

  public void setCurrentAttributes(ComponentAttributes attrs)
  {
    Chain parent = (Chain)getParentAdminObject();
    ChainAttributes attributes = (ChainAttributes)parent.getCurrentAttributes();
    attributes.setStepAttrs((ChainStepsAttributes)attrs);
  }
  
  public void setOriginalAttributes(ComponentAttributes attrs)
  {
    Chain parent = (Chain)getParentAdminObject();
    ChainAttributes attributes = (ChainAttributes)parent.getOriginalAttributes();
    attributes.setStepAttrs((ChainStepsAttributes)attrs);
  }  
  
  public EMObjectInitializer getInitializer() {
    Chain chain = (Chain) getParentAdminObject();
    int type = chain.getInitializationType();
    // Steps are loaded from the database only when the parent chain's initialization type is 0; in
    // every other case this returns null.
    if (type == 0) {
      return getStepsInitializer();
    }
    return null;
  }

  public ChainStepsInitializer getStepsInitializer() {
    if (m_initializer == null) {
      m_initializer = new ChainStepsInitializer();
    }
    return m_initializer;
  }
 
  protected void setCurrentAndOriginal()
  {
    Chain parent = (Chain)getParentAdminObject();
    ChainAttributes attrs = (ChainAttributes)parent.getCurrentAttributes();

    // Both current and original chain attributes get an empty step holder when they have none, so
    // getStepList on either never starts from a null holder.
    if (attrs.getStepAttrs() == null)
      attrs.setStepAttrs(new ChainStepsAttributes());

    attrs = (ChainAttributes)parent.getOriginalAttributes();
    if (attrs.getStepAttrs() == null)
      attrs.setStepAttrs(new ChainStepsAttributes());
  }
  
  public EMObjectSQLGenerator getSQLGenerator()
  {
    if(m_SQLGenerator == null)
      m_SQLGenerator = new ChainStepsSQLGenerator();
    return m_SQLGenerator;
  }
  
  /**
   * Validate steps
   */
  public void validate(Hashtable messages){
    Chain chain = (Chain)getParentAdminObject();
	List steps =    ((ChainAttributes)chain.getCurrentAttributes()).getStepAttrs().getStepList();
    int size = steps.size();
    ChainStepAttributes step = null;
    ResourceBundle msgResource = ResourceBundle.getBundle(ChainsMsg.class.getName(), chain.getLocale());
    for(int i = 0; i<size; i++){
      step = (ChainStepAttributes)steps.get(i);
      if(step.getChainStepName() != null && !step.getChainStepName().equals("") && (step.getObjectName() == null || step.getObjectName().equals(""))){
        MessageFormat mf = new MessageFormat(msgResource.getString("STEP_OBJECT_ERR"));
        Object[] args = {step.getChainStepName()};
        String error = mf.format(args);
        // Error keys use the page's cell names with the list index, such as
        // stepsTable:stepObject:2 for the third step. A step with both fields empty raises neither
        // error.
        messages.put("stepsTable:stepObject:"+i, error);
      }
      if(step.getObjectName() != null && !step.getObjectName().equals("") && (step.getChainStepName() == null || step.getChainStepName().equals(""))){
        MessageFormat mf = new MessageFormat(msgResource.getString("STEP_NAME_ERR"));
        Object[] args = {step.getObjectName()};
        String error = mf.format(args);
        messages.put("stepsTable:stepName:"+i, error);
      }
    }
  }
}
