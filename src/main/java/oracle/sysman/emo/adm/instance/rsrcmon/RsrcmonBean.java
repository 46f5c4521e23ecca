/*
 * Backs the monitor page. initialize fills the current RsrcmonAttributes through
 * DBRsrcmonInitializer, and the getters read plan and statistics data from those attributes. A
 * child RsrcmonMonitorBean, created on first use with this bean as its owner, supplies the
 * statistics table. Page text comes from a resource bundle located by class name and the bean's
 * locale.
 */
package oracle.sysman.emo.adm.instance.rsrcmon;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
* This contains the bean objects and methods to be used to process the Resource Manager Monitor page.
*/
public class RsrcmonBean extends DBObject
{
  private RsrcmonMonitorBean m_rsrcmonMonitorBean = null;
  private  RsrcmonMonitorAttributes    m_currentMonitorAttributes = null;

  private  static Class rsrcMonitorMsgClass;
  /**
  * Default constructor.
  **/
  public RsrcmonBean() 
  {
    super();
    // Current and original attributes start as separate empty objects, so before initialize runs
    // the getters return defaults such as an empty plan list.
    setCurrentAttributes(new RsrcmonAttributes());
    setOriginalAttributes(new RsrcmonAttributes());
  }

  /**
  * Utility method to initialize the resource monitor bean and its monitor bean.
  * @exception AdminObjectException while initializing
  **/
  public void initializeAll() throws AdminObjectException
  {
    // This bean's attributes are filled before the monitor bean is initialized.
    initialize();
    getRsrcmonMonitorBean().initialize();
  }
  /**
  * Utility method to initialize the resource monitor bean.
  * @exception AdminObjectException while initializing
  **/
  public void initialize() throws AdminObjectException
  {
    super.initialize();

    RsrcmonAttributes rsrcmonAttr = (RsrcmonAttributes) getCurrentAttributes();
    EMObjectInitializer initializer = getInitializer();
    // The initializer writes straight into the current attributes object, replacing its plan and
    // statistics fields.
    initializer.initialize(rsrcmonAttr, getEMConnection());
  }

  /**
  * Utility method to get the string found in the associated resource bundle.
  * @param key the key into the resource bundle
  * @return the string found in the bundle
  **/
  public String getString(String key)
  {
    return getBundle().getString(key);
  }
  
  private ResourceBundle getBundle()
  {
    // The message class is loaded once and cached in the static field, and its name is used as the
    // bundle base name. A missing class surfaces as NoClassDefFoundError from classForName, and a
    // missing key as the MissingResourceException that ResourceBundle.getString throws.
    return ResourceBundle.getBundle((rsrcMonitorMsgClass == null ?
                         (rsrcMonitorMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcMonitorMsg")) :
                          rsrcMonitorMsgClass).getName(), getLocale());   
  }

  private RsrcmonMonitorAttributes refreshCurrentMonitorAttributes()
  {
    RsrcmonAttributes rsrcmonAttr = (RsrcmonAttributes) getCurrentAttributes(); 
return m_currentMonitorAttributes; 
  }
  
  public RsrcmonMonitorBean getRsrcmonMonitorBean()
  {
    if (null == m_rsrcmonMonitorBean)
    { m_rsrcmonMonitorBean = new RsrcmonMonitorBean(this); }
    return m_rsrcmonMonitorBean;
  }

  public RsrcmonStatisticsTableUIDataSource getStatisticsTable()
  {
    return getRsrcmonMonitorBean().getStatisticsTable();
  }
  
  public EMObjectSQLGenerator getSQLGenerator() 
  {
    return null; // no need for sql generator
  }

  public EMObjectInitializer getInitializer()
  {
    EMObjectInitializer retval = null;
    // Only initialization type 0 has an initializer; any other type gives null.
    if (0 == getInitializationType())
    { retval = DBRsrcmonInitializer.getInstance(); }
    return retval;
  }

  public boolean getHasActivePlan()
  {
    refreshCurrentMonitorAttributes();
RsrcmonAttributes rsrcmonAttr = (RsrcmonAttributes)getCurrentAttributes();
return rsrcmonAttr.hasActivePlan; 
  }
  
  public boolean isAvailablePlan(String plan)
  {
    boolean retval = false;

    // A null plan is never available; otherwise the match against availPlans is exact and
    // case-sensitive.
    if (null == plan) return retval;
    refreshCurrentMonitorAttributes();

    RsrcmonAttributes rsrcmonAttr = (RsrcmonAttributes) getCurrentAttributes();
    Vector plansVec = rsrcmonAttr.availPlans;
    Enumeration enumPlans = plansVec.elements();

    boolean foundIt = false;
    String nextPlan;
    while ( enumPlans.hasMoreElements() && !foundIt )
    {
      nextPlan = (String)enumPlans.nextElement();
      if (plan.equals(nextPlan))
      {
        foundIt = true;
        retval = true;
      }
    }
    return retval;
  }
  
  public String getActivePlan()
  {
    String planStr;

    refreshCurrentMonitorAttributes();
    RsrcmonAttributes rsrcmonAttr = (RsrcmonAttributes) getCurrentAttributes();
    planStr = rsrcmonAttr.activePlan;
    // Without an active plan, the localized no-active-plan label is returned instead of the stored
    // name.
    if ( !rsrcmonAttr.hasActivePlan )
    {
      planStr = getString("NO_ACTIVE_PLAN_NAME");
    }
return planStr; 
  }
  public void setActivePlan(String newPlan)
  {
    refreshCurrentMonitorAttributes();
    RsrcmonAttributes rsrcmonAttr = (RsrcmonAttributes) getCurrentAttributes();
    rsrcmonAttr.activePlan = newPlan;
  }
  
  public Vector getAlternativePlans()
  {
    refreshCurrentMonitorAttributes();

    // insure that the active plan is not included
    RsrcmonAttributes rsrcmonAttr = (RsrcmonAttributes) getCurrentAttributes();
    // Works on a copy, so availPlans stays intact. With plans A, B and C and B active, the result
    // is A, C followed by the no-active-plan label. With no active plan, all available plans come
    // back and the label is not added.
    Vector altVec = (Vector) rsrcmonAttr.availPlans.clone();
    if ( getHasActivePlan() )
    {
      if (null != rsrcmonAttr.activePlan)
      {
        // indexOf uses equals, so the active name must match a plan name exactly to be removed;
        // the label is appended either way.
        int index = altVec.indexOf(rsrcmonAttr.activePlan);
        if (-1 != index)
        {
          altVec.remove(index);
        }
        altVec.addElement(getString("NO_ACTIVE_PLAN_NAME"));
      }
    }
return altVec; 
  }


///////////////////////////////////////////////////////////////////////////////
// Plan Statistics
///////////////////////////////////////////////////////////////////////////////

  public Vector getPlanStatistics()
  {
    refreshCurrentMonitorAttributes();
    return ((RsrcmonAttributes)getCurrentAttributes()).planStatistics;
  }
  public void setPlanStatistics(Vector psVector)
  {
    // The given vector is stored by reference and replaces the current statistics.
    refreshCurrentMonitorAttributes();
    ((RsrcmonAttributes)getCurrentAttributes()).planStatistics = psVector;
  }

///////////////////////////////////////////////////////////////////////////////
// Misc
///////////////////////////////////////////////////////////////////////////////
  public boolean getDbVersionPre10()
  {
    // Tests isCompatibleVersionEqualOrHigher, whereas DBRsrcmonInitializer chooses its SQL with
    // isVersionEqualOrHigher.
    return(!getEMConnection().isCompatibleVersionEqualOrHigher("10.0.0"));
  }
 
  public void validateEdit(Hashtable error)
  {
    // Editing requires an active plan; the error is keyed by the localized prompt text.
    if (!getHasActivePlan())
      error.put(getString("ACTIVE_PLAN_PROMPT"),getString("NO_ACTIVE_PLAN_EDIT_ERROR"));
  }
  
  public String getHeader()
  {
    return getString("RSRC_MONITORS");
  }
  
  // Loads a class by name, rethrowing ClassNotFoundException as NoClassDefFoundError.
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
