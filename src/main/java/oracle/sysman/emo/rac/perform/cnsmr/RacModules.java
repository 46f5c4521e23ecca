/*
 * Lists the modules of one service in a hierarchical grid of cluster top consumers. Both
 * matchKeyValues overloads keep only rows whose trimmed service equals the one given to the
 * constructor. getSingleInstDest maps an instance name to its target and builds a service details
 * link for it, returning "" when the instance is unknown or a call fails.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshSMClassData;
import oracle.sysman.emo.util.ValueResolver;

import org.apache.log4j.Priority;

public class RacModules extends RacTopSM {
  /**
   * Set by the constructor; a null value makes matchKeyValues throw NullPointerException on trim.
   */
  String m_service;
  RacServiceDetails m_parent;
  
  public RacModules( String service ) {
    super();
    m_service = service;
  }

  public void setParent( RacServiceDetails parent) {
    m_parent = parent;
  }
  
  /**
   * Only the "serv" value is compared, trimmed on both sides, so every module of the service
   * matches.
   */
  protected boolean matchKeyValues(ValueRow vrow) {
    return (m_service.trim().equals(vrow.getValue("serv").trim()));  
  }
  
  protected boolean matchKeyValues(AshData ashData) {
    // The cast needs RacAshSMClassData; its stored service is resolved to a name through
    // ValueResolver using m_conn before comparing.
    RacAshSMClassData racAshSMClassData = (RacAshSMClassData) ashData;
    
    return (m_service.trim().equals(ValueResolver.getServiceName(racAshSMClassData.getService(), m_conn).trim()));  
  }
  
  public String getFirstHGridColumn() {
    return getBundle().getString("MODULE");
  }
  
  public String getFirstHGridColKey() {
    return "module";
  }

  protected String getHGridRootName() {
    ResourceBundle bTopConsumers = ResourceBundle.getBundle((topConsumersMsgClass == null ? (topConsumersMsgClass = loadClass ("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), getLocale());
    
    // A view choice of 1 picks the active-module label, and any other value picks the
    // enabled-module label.
    if(m_viewChoice == 1)
      return bTopConsumers.getString("ACTIVE_MODULE");
    else
      return bTopConsumers.getString("ENABLED_MODULE");
  }
  
  public String[] getHGridRootData() {
    // The root label sits at index 1 of thirteen cells, one column left of where RacActions puts
    // it.
    return new String[]{"", getHGridRootName(), "", "", "", "", "", "", "", "", "", "", ""};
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
      if (getPageInfo() == null && m_log.isDebugEnabled())
        m_log.debug("RacModules.getSingleInstDest: pageInfo is null.");
      Hashtable instTable = RacTargetUtil.getInstNamesMap(getPageInfo(), getTargetName(), getTargetType());
      // An instance that is absent from the map gets an empty link.
      if(instTable.get(instName) == null)
        return "";
      String instTarget = (String)instTable.get(instName);
      
      // The link carries only the service, not a module, so it opens service details on that
      // instance.
      return LinkingUtil.getServiceDetailsURL(getContextPath(), 
                                         "doLoad",
                                         instTarget,
                                         "oracle_database",
                                         m_service,
                                         "1",
                                         "RT_15");
    } catch(Exception e) {
      // Exceptions are logged and swallowed, and the method then returns "".
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error("RacModules.getSingleInstDest: got exception: "+e);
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
