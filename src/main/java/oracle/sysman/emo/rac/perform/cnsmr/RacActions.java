/*
 * Lists the actions of one service and module pair in a hierarchical grid of cluster top
 * consumers. Both matchKeyValues overloads keep only rows whose trimmed service and module equal
 * the pair given to the constructor. getSingleInstDest maps an instance name to its target and
 * builds a service-module details link for it, returning "" when the instance is unknown or a call
 * fails.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshSMAClassData;
import oracle.sysman.emo.util.ValueResolver;

import org.apache.log4j.Priority;

public class RacActions extends RacTopSMA {
  /**
   * Set by the constructor; a null value makes matchKeyValues throw NullPointerException on trim.
   */
  String m_service;
  String m_module;
  RacSMDetails m_parent;
  
  public RacActions( String service, String module ) {
    super();
    m_service = service;
    m_module = module;
  }

  public void setParent( RacSMDetails parent ) {
    m_parent = parent;
  }
  
  /**
   * Compares the row's "serv" and "mod" values; trimming both sides ignores surrounding spaces.
   */
  protected boolean matchKeyValues(ValueRow vrow) {
    return (m_service.trim().equals(vrow.getValue("serv").trim())
            && m_module.trim().equals(vrow.getValue("mod").trim()));  
  }

  protected boolean matchKeyValues(AshData ashData) {
    // The cast needs RacAshSMAClassData; its stored service is first resolved to a name through
    // ValueResolver using m_conn.
    RacAshSMAClassData racAshSMAClassData = (RacAshSMAClassData) ashData;
    
    return (m_service.trim().equals(ValueResolver.getServiceName(racAshSMAClassData.getService(), m_conn).trim())
            && m_module.trim().equals(racAshSMAClassData.getModule().trim()));  
  }
  
  public String getFirstHGridColumn() {
    return getBundle().getString("ACTION");
  }
  
  public String getFirstHGridColKey() {
    return "action";
  }
  
  protected String getHGridRootName() {
    ResourceBundle bTopConsumers = ResourceBundle.getBundle((topConsumersMsgClass == null ? (topConsumersMsgClass = loadClass ("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), getLocale());
    // A view choice of 1 picks the active-action label, and any other value picks the
    // enabled-action label. The bundle class is loaded once and cached in topConsumersMsgClass.
    if(m_viewChoice == 1)
      return bTopConsumers.getString("ACTIVE_ACTION");
    else
      return bTopConsumers.getString("ENABLED_ACTION");
  }
  
  public String[] getHGridRootData() {    
    // Thirteen cells with the root label at index 2; RacModules puts its label at index 1.
    return new String[]{"", "", getHGridRootName(), "", "", "", "", "", "", "", "", "", ""};
  }
  
  /**
   * Used for enabling the link behaviour
   * @return whether the second column is Modules 
   */
  public boolean getIsModuleSecondary() {
    return false;
  }
  
  /**
   * Used for enabling the link behaviour
   * @return whether the second column is Services 
   */
  public boolean getIsServiceSecondary() {
    return false;
  }
  
  
  protected String getSingleInstDest(String instName) {
    try {
      // A null page info is only logged at debug level, and the lookup still runs with it.
      if (getPageInfo() == null && m_log.isDebugEnabled())
        m_log.debug("RacActions.getSingleInstDest: pageInfo is null.");
      Hashtable instTable = RacTargetUtil.getInstNamesMap(getPageInfo(), getTargetName(), getTargetType());
      // An instance that is absent from the map gets an empty link.
      if(instTable.get(instName) == null)
        return "";
      String instTarget = (String)instTable.get(instName);
      
      return LinkingUtil.getSMDetailsURL(getContextPath(), 
                                         "doLoad",
                                         instTarget,
                                         "oracle_database",
                                         m_service,
                                         m_module,
                                         "1",
                                         "RT_15");
    } catch(Exception e) {
      // Any exception is logged and swallowed, so the caller gets "" rather than an error.
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error("RacActions.getSingleInstDest: got exception: "+e);
    }
    return "";
  }
  
  private static Class topConsumersMsgClass;
  private static Class loadClass (String className) {
    try {
      return Class.forName (className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage ());
    }
  } // end loadClass(String)
}
