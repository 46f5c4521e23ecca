/*
 * Holds the per-session state behind the Data Guard configuration pages: a database connection,
 * the resource bundle, the ConfigInfo built by ConfigImpl, and lazily built tables, and turns them
 * into localized strings, URLs and chart data for the JSPs. initialize() clears the cached tables,
 * reloads the configuration through initializeConfig, gathers lag metrics and starts a status
 * refresh once. For a primary that the broker does not manage, isNonBrokerPrimary builds a
 * ConfigInfo by hand from target properties and v$archive_dest. A load test creates a dgTest
 * schema, runs a PL/SQL loop on a background thread and drops the schema on stop. The primary's
 * guiproperty3 value ("DGTestInProg", "DGTestPaused", "DGTestDeleting", "done") is the state that
 * startTest, pauseTest, stopTest and both threads share.
 */
package oracle.sysman.db.dg;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.dg.crt.CreateConfigBean;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.ConnectBean;
import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.DGConnectionMgr;
import oracle.sysman.db.dg.util.DGCredentialsMgr;
import oracle.sysman.db.dg.util.DGHostCredentialsMgr;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.PropertyInfo;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.ConfigImpl;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBStateUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ConfigBean
{
  private ResourceBundle m_DGBundle = null; // Resource bundle for locale
  private Locale         locale;

  private PageInfo m_pageInfo;
  private DBList dbList = null;
  private DataProtectionTable m_dataProtectionTable = null;
  private StandbyRedoLogsTable m_standbyRedoLogsTable = null;
  private PrimaryLogTable m_primaryLogTable = null;
  /**
   * Names recorded by addDBLogin and checked by isDBLogin through Vector.contains, which uses
   * equals; adding the same name twice stores it twice.
   */
  private Vector m_dbLoginMgr = new Vector();

  private ConfigInfo configInfo = null;
  private ConfigImpl configImpl = null;
  private EMConnection m_conn = null;
  private DBInfo m_contextDBInfo = null;
  private String lastUpdated = "";

  private String m_targetName = null;
  private String m_targetType = null;
  private String dbName = null;

  private boolean initialized = false;
  /**
   * When true, getMetricData returns null at once without asking the agent, so the apply-lag chart
   * has no 10.2 data.
   */
  public boolean fastRefresh = false; // for fast page loads
  public int clientOpsInProg = 0;
  public String bounceError = null;
  public String bouncePrimarySite = null;
  public boolean setAsyncMode = false;

  /**
   * Set by getStandbyPerfData while rows are read, and reset at the start of every getMetricData
   * call, so each refresh picks its units again.
   */
  private boolean convertToMinutes = false;
  private boolean convertToHours = false;
  /**
   * Becomes true only when updateDGStatus finishes its loop over all databases; until then each
   * initialize call starts another asynchronous refresh.
   */
  private boolean nuggetUpdated = false;

  private boolean m_isNonBroker = false;
  private String m_loginUserName = null;

  private String lastConnException = null;

  private DGConnectionMgr connMgr = new DGConnectionMgr();
  private DGCredentialsMgr dbCredMgr;
  private DGHostCredentialsMgr hostCredMgr;
  private String refererURL;
  /**
   * Units label chosen by the last getMetricData run (seconds, minutes or hours), returned by
   * getChartUnits for 10.2 primaries; empty until metrics have been read.
   */
  private String currentChartUnits = "";
  private String m_dbstatePerlPath  = null;

  // cache of metric values for Apply Behind chart
  private Vector metricData = null;
  private ConnectBean connBean;
  private StateBean stateBean;
  private ChartBean chartBean = null;
  private VerifyBean verifyBean = null;
  private EditProtBean protBean = null;

  public static int GRACEFUL = 1;
  public static int FORCED = 2;

  /**
   * Reads the counter row that the load-test script raises by one twice in every loop iteration.
   */
  public static String TESTSQL = "select progress from dgTest.dataguard_counter";
  public String m_refreshChoice = "99999";

  ///// CONSTRUCTORS /////

  public ConfigBean()
  {

  }

  /**
   * Captures the page, resolves the perl path and login user from the request, and turns on
   * StandbyUtil dev mode when the "DGDevMode" init parameter equals "true", ignoring case. The
   * credential managers are only created by setDGBundle, so until that runs getDBCredMgr and
   * getHostCredMgr return null.
   */
  public ConfigBean(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
    m_dbstatePerlPath = DBStateUtil.getDBStatePerlPath(pageInfo);

    m_loginUserName = LoginUtil.
      getUserName(m_pageInfo.getServletRequest());

    String devMode = pageInfo.getServletContext().getInitParameter("DGDevMode");
    if(devMode.equalsIgnoreCase("true"))
      StandbyUtil.setDevMode(true);

    nuggetUpdated = false;
  }

  /**
   * Swaps the bundle and pushes it into whichever credential managers already exist, keeping them
   * and the connection manager; setDGBundle instead replaces all three.
   */
  public void _setDGBundle(ResourceBundle bundle)
  {
    m_DGBundle = bundle;
    if(dbCredMgr != null)
      dbCredMgr.setBundle(m_DGBundle);
    if(hostCredMgr != null)
      hostCredMgr.setBundle(m_DGBundle);
  }

  /**
   * Builds fresh host and database credential managers tied to the login user and a new connection
   * manager, so anything the previous managers held is dropped.
   */
  public void setDGBundle(ResourceBundle bundle)
  {
    m_DGBundle = bundle;

    hostCredMgr = new DGHostCredentialsMgr(m_DGBundle);
    hostCredMgr.setLoginUserName(m_loginUserName);

    dbCredMgr = new DGCredentialsMgr(m_DGBundle);
    dbCredMgr.setLoginUserName(m_loginUserName);

    connMgr = new DGConnectionMgr();
  }

  public ResourceBundle getBundle() { return m_DGBundle; }

  /**
   * Compares only the locales of the two bundles; false tells the caller the user's locale changed
   * and the bean should be set up again. m_DGBundle must already be set.
   */
  public boolean checkBundle(ResourceBundle bundle)
  {
    if (bundle.getLocale().equals(m_DGBundle.getLocale()))
      return true;
    if(oracle.sysman.db.dg.util.StandbyUtil.logger.isInfoEnabled())
      oracle.sysman.db.dg.util.StandbyUtil.logger.
        info("ConfigBean.checkBundle: locale changed. Re-init bean...");
    return false;
  }

  ///// ACCESSORS /////

  public ConfigInfo getConfig() { return configInfo; }
  public void setConfig(ConfigInfo ci) { this.configInfo = ci; }

  public ChartBean getChartBean() { return chartBean; }
  public void setChartBean(ChartBean cb) { this.chartBean = cb; }

  public VerifyBean getVerifyBean() { return verifyBean; }
  public void setVerifyBean(VerifyBean vb) { this.verifyBean = vb; }

  public EditProtBean getEditProtBean() { return protBean; }
  public void setEditProtBean(EditProtBean ep) { this.protBean = ep; }

  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  public ConfigImpl getConfigImpl()
  {
    return configImpl;
  }

  public void setDBName(String name) { dbName = name; }
  public String getDBName() { return dbName; }

  public String getDBStatePerlPath() { return m_dbstatePerlPath; }

  /**
   * Needs a connection and a ConfigInfo as well as the flag, so the flag alone cannot report an
   * initialized bean after the connection is set to null.
   */
  public boolean isInitialized()
  {
    if(m_conn == null || configInfo == null)
      return false;
    return initialized;
  }

  public String getTargetName() { return m_targetName; }
  public void setTargetName(String targetName) { m_targetName = targetName; }
  public String getTargetType() { return m_targetType; }
  public void setTargetType(String Name) { m_targetType = Name; }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }
  public void setEMConnection(EMConnection conn)
  {
    m_conn = conn;
  }
  public EMConnection getEMConnection() { return m_conn; }
  public void setLastConnExc(String s) { lastConnException = s; }
  public String getLastConnExc() { return lastConnException; }

  /**
   * Forces the next getStandbyRedoLogsTable call to build a new table and compute the needed
   * standby redo logs again.
   */
  public void clearSRLTable() { m_standbyRedoLogsTable = null; }

  /**
   * Resets the cached tables and reloads the configuration and metrics.
   */
  public void initialize() throws VxxStandbyException
  {
    // The cached tables are cleared before the reload so that the lazy getters rebuild them from
    // the new ConfigInfo instead of keeping the objects built from the old one.
    dbList = null;
    m_dataProtectionTable = null;
    m_standbyRedoLogsTable = null;
    m_primaryLogTable = null;

    initializeConfig();
    // Runs after initializeConfig because getMetricData reads the configuration's version and
    // database list.
    metricData = getMetricData();
    // The status refresh is only started while no refresh has completed and the configuration
    // actually loaded; with no session initializeConfig leaves the flag false and nothing is
    // started.
    if(!nuggetUpdated && initialized)
      updateDGStatusAsync();
  }

  public void updateDGStatusAsync()
  {
    new ConfigBeanClosure(this).start();
  }

  /**
   * Opens a private repository connection and calls updateDGStatus on every DBInfo with the
   * primary as reference. nuggetUpdated is set only when the loop completes. SQL errors are
   * reported to the page, other exceptions are only logged, and the finally block closes the
   * connection on every path, including the early return.
   */
  public void updateDGStatus()
  {
    if(StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("ConfigBean.updateDGStatus:");
    OracleConnection privateRep = null;
    try
    {
      DBInfo pDB = getConfig().getPrimary();
      privateRep =
        StandbyUtil.getPrivateRepConnection(m_pageInfo);
      Vector dblist = getConfig().getDBList();
      // Returning here leaves nuggetUpdated false, so a later initialize starts another refresh.
      if(dblist == null)
        return;
      for(int i=0; i<dblist.size(); i++)
      {
        DBInfo sDB = (DBInfo)dblist.elementAt(i);
        sDB.updateDGStatus(privateRep, pDB);
      }
      nuggetUpdated = true;
      if(oracle.sysman.db.dg.util.StandbyUtil.logger.isInfoEnabled())
        oracle.sysman.db.dg.util.StandbyUtil.logger.info("ConfigBean.updateDGStatus: done.");
    }
    catch (SQLException e)
    {
      oracle.sysman.db.dg.util.StandbyUtil.logger.
        error("ConfigBean:updateDGStatus(): SQLException "+e);
      StandbyUtil.handleError(m_pageInfo, e, m_DGBundle);
    }
    catch(Exception ie)
    {
        oracle.sysman.db.dg.util.StandbyUtil.logger.
            error("ConfigBean:updateDGStatus(): Exception "+ie);
    }
    finally
    {
      if(StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("ConfigBean:updateDGStatus: closing rep session.");
      JDBCUtil.close(privateRep);
    }
  }
  /**
   * Returns the text "true" or "false" for page use, based on whether the primary is multithreaded
   * rather than on isRAC; configInfo must not be null.
   */
  public String getPrimaryRAC() {
      String rac = "false";
      if (configInfo.getPrimary() != null && configInfo.getPrimary().isMultiThreadedPrimary())
          rac = "true";
      return rac;
  }
  /**
   * Reinitializes the bean and refreshes the log summary.
   */
  public void initLogSummary()
  {
    // If initialize throws, the log summary is not refreshed and the error goes to the page
    // through handleError.
    try
    {
      initialize();
      configImpl.initLogSummary(configInfo);
    }
    catch(VxxStandbyException ve)
    {
      oracle.sysman.db.dg.util.StandbyUtil.logger.
        error("ConfigBean:initLogSummary() VxxStandbyException:"+ve.getMessage());
      StandbyUtil.handleError(m_pageInfo, ve, m_DGBundle);
    }
  }

   /**
    * Built once from the primary that is current at the first call; initialize clears it so the
    * next call uses the reloaded primary.
    */
   public PrimaryLogTable getPrimaryLogTable()
   {
      if (m_primaryLogTable == null)
      {
         if(StandbyUtil.logger.isInfoEnabled())
            oracle.sysman.db.dg.util.StandbyUtil.logger.
              info("ConfigBean:getPrimaryLogTable() new object");
         m_primaryLogTable =
            new PrimaryLogTable(configInfo.getPrimary(), m_DGBundle);
      }
      return m_primaryLogTable;
   }


  public DGConnectionMgr getConnMgr() { return connMgr; }
  public DGHostCredentialsMgr getHostCredMgr() { return hostCredMgr; }
  public DGCredentialsMgr getDBCredMgr() { return dbCredMgr; }

  public String getReferer() { return refererURL; }
  public void setReferer(String url) { refererURL = url; }

  public ConnectBean getConnBean() { return connBean; }
  public void setConnBean(ConnectBean bean) { connBean = bean; }
  public void setStateBean(StateBean bean) { stateBean = bean; }
  public StateBean getStateBean() { return stateBean; }
  /**
   * Removes the whole configuration through the broker and then writes "FALSE" through setDrsStart
   * on the ConfigImpl connection. Any exception is logged and shown on the page, and the method
   * returns false.
   */
  public boolean removeConfig(boolean isForced)
  {
    try
    {
      configImpl.removeConfig(configInfo, isForced);
      CreateConfigBean.setDrsStart((EMConnection) configImpl.getConnection(), "FALSE");
    }
    catch(Exception ve)
    {
      StandbyUtil.logger.
        error("ConfigBean:removeConfig() Exception:"+ve.getMessage());
      StandbyUtil.handleError(m_pageInfo, ve, m_DGBundle);
      return false;
    }
    return true;
  }
  /**
   * Removes the site through the broker, then clears metrics and refreshes dynamic properties for
   * the removed database's target. When a standby is removed, the same is done for the primary's
   * target. A VxxStandbyException is shown on the page and returns false.
   */
  public boolean removeDatabase(DBInfo db, boolean isForced)
  {
    try
    {
      configImpl.removeSite(db, isForced);
      OracleConnection conn = StandbyUtil.getRepConnection(m_pageInfo);
      StandbyTargetInfo sti = db.getDBTargetInfo(m_pageInfo);
      StandbyTargetService.clearMetrics(conn, sti.targetName, sti.targetType,
                                        true,
                                        m_DGBundle.getString("REMOVE"),
                                        m_DGBundle);
      StandbyTargetService.updateDynamicProperties(conn, sti.targetName,
                                                   sti.targetType, m_DGBundle);
      // Clear metrics for primary as well
      if(!db.isPrimary())
      {
        StandbyTargetInfo pti = configInfo.getPrimary().getDBTargetInfo(m_pageInfo);
        StandbyTargetService.clearMetrics(conn, pti.targetName, pti.targetType,
                                          true,
                                          m_DGBundle.getString("REMOVE"),
                                          m_DGBundle);
        StandbyTargetService.updateDynamicProperties(conn, pti.targetName,
                                                     pti.targetType, m_DGBundle);
      }
    }
    catch(VxxStandbyException ve)
    {
      StandbyUtil.logger.
        error("ConfigBean:removeSite() VxxStandbyException: "+ve.getMessage());
      StandbyUtil.handleError(m_pageInfo, ve, m_DGBundle);
      return false;
    }
    catch(java.lang.Exception ie)
    {
      StandbyUtil.logger.
        error("ConfigBean:removeSite() Exception: "+ie.getMessage());
      return true;
    }
    return true;
  }

  /**
   * Hits the rep to find who the primary and standby DB is and constructs
   * configuration metadata to display on the pages.
   */
public void initializeConfig() throws VxxStandbyException
  {
    // The request is read but not used further in this method.
    HttpServletRequest req = m_pageInfo.getServletRequest();
    // The flag is cleared first, so if initDRC throws the bean reports itself uninitialized.
    initialized = false;
    // With no session, configImpl and configInfo keep whatever the previous call loaded.
    if(this.m_conn == null)
    {
      if(StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("ConfigBean.initializeConfig: null session");
      return;
    }

    EMConnection conn = this.m_conn;
    // A new ConfigImpl is made on every call so it is bound to the current connection and bundle.
    configImpl = new ConfigImpl(conn, m_DGBundle);
    configInfo = configImpl.initDRC(this);
    initialized = true;
  }

  public void setLocale(Locale locale)
  {
    this.locale = locale;
  }

   public Locale getLocale()
   {
      return locale;
   }

  ///// DISPLAY METHODS /////

  public String getConfigStatusText()
  {
    HttpServletRequest req = m_pageInfo.getServletRequest();
    if (configInfo == null || configInfo.getPrimary() == null)
      return m_DGBundle.getString("NOT_AVAILABLE");
    return configInfo.getPrimary().getErrorString();
  }

  public String getConfigStatusIcon()
  {
    return oracle.sysman.db.dg.util.StandbyUtil.
      getStatusIcon(m_pageInfo, getConfigStatus(), m_DGBundle);
  }

  /**
   * The worst status wins. The first pass returns ERROR if any database has it, and the second
   * pass returns WARNING. Only when neither is found does the primary's own status decide. For
   * example, [primary WARNING, standby ERROR] gives ERROR, because the error pass runs over the
   * whole list first. Statuses are compared as localized strings from this bundle.
   */
  public String getConfigStatus()
  {
    HttpServletRequest req = m_pageInfo.getServletRequest();
    if (configInfo == null || configInfo.getPrimary() == null)
      return m_DGBundle.getString("NOT_AVAILABLE");

    String status;
    // display highest status from primary and all standby DB's
    String error = m_DGBundle.getString("ERROR");
    String warning = m_DGBundle.getString("WARNING");
    Vector dbList = getConfig().getDBList();
    // A configuration with a primary but no database list is shown as not available rather than
    // taking the primary's status.
    if(dbList == null)
      return m_DGBundle.getString("NOT_AVAILABLE");

    for (int i = 0; i < dbList.size(); i++)
    {
      status = ((DBInfo)dbList.elementAt(i)).getStatusString();
      if (status.equals(error))
        return error;
    }
    for (int i = 0; i < dbList.size(); i++)
    {
      status = ((DBInfo)dbList.elementAt(i)).getStatusString();
      if (status.equals(warning))
        return warning;
    }

    return configInfo.getPrimary().getStatusString();
  }

  /**
   * Before a configuration is loaded, the page target name is shown, if one is set.
   */
  public String getConfigName()
  {
    if (configInfo == null || configInfo.getPrimary() == null)
    {
      if(m_targetName != null)
        return m_targetName;
      return m_DGBundle.getString("NOT_AVAILABLE");
    }
    return configInfo.getPrimary().getName();
  }

  // LOCAL METHODS
  public String getPrimaryHostName()
  {
    if (configInfo == null || configInfo.getPrimary() == null)
      return m_DGBundle.getString("NOT_AVAILABLE");
    String hostName = configInfo.getPrimary().getHostName();
    if (hostName == null || hostName.equals(""))
      return m_DGBundle.getString("NOT_AVAILABLE");
    return hostName;
  }


  /** title bars **/
  public String getHomePageDest()
  {
    HttpServletRequest req = m_pageInfo.getServletRequest();
    return StandbyUtil.buildURL(req, "doLoad");
  }

  public String getPrimaryDBDest()
  {
    if (configInfo == null || configInfo.getPrimary() == null)
      return "";
    String name = configInfo.getPrimary().getName();
    HttpServletRequest req = m_pageInfo.getServletRequest();
    return StandbyUtil.buildURL(req, "dgRedirect", "dgTarget", name,
                                "dgType", configInfo.getPrimary().getTargetType());
  }

  public String getEditPrimaryDBDest()
  {
    if (configInfo == null || configInfo.getPrimary() == null)
      return "";
    String name = configInfo.getPrimary().getName();
    HttpServletRequest req = m_pageInfo.getServletRequest();
    return StandbyUtil.buildURL(req, "editDatabase", "dbName", name);
  }

  /**
   * Assumes configInfo and its primary are loaded; an empty or null host name turns the host link
   * off.
   */
  public boolean getHostLink()
  {
      boolean b = true;
      String hostName = configInfo.getPrimary().getHostName();
      if(hostName == null || hostName.equals(""))
          b = false;
      return b;
  }

  /**
   * Returns an empty URL when there is no primary or no host name, so the page can leave the link
   * out.
   */
  public String getPrimaryHostDest()
  {
    if (configInfo == null || configInfo.getPrimary() == null)
      return "";
    String hostname = configInfo.getPrimary().getHostName();
    if(hostname == null || hostname.equals(""))
      return "";
    HttpServletRequest req = m_pageInfo.getServletRequest();
    // A RAC primary links to a "cluster" target named after the host; otherwise it links to a
    // "host" target.
    if(configInfo.getPrimary().isRAC())
      return StandbyUtil.buildURL(req, "dgRedirect", "dgTarget", hostname,
                                "dgType", "cluster");
    else
      return StandbyUtil.buildURL(req, "dgRedirect", "dgTarget", hostname,
                                "dgType", "host");
  }

  public String getEnabledString()
  {
    if(configInfo != null)
      return configInfo.getEnabledString();
    return "";
  }
  /** precomputed translations for JSP **/
  public String getConfigHeader()
  {
    return m_DGBundle.getString("DATA_GUARD");
  }

  public String getConfigTitle()
  {
    return oracle.sysman.db.dg.util.StandbyUtil.
      formatOEMTitle(m_pageInfo.getServletRequest(), getConfigHeader());
  }

  public String getLogSummaryTitle()
  {
    return oracle.sysman.db.dg.util.StandbyUtil.
      formatOEMTitle(m_pageInfo.getServletRequest(), getLogSummaryHeader());
  }

  public String getLogSummaryHeader()
  {
    return m_DGBundle.getString("LOG_FILE_DETAILS");
  }

  /** config table **/
  public String getPrimaryDBHeader()
  {
    if (configInfo == null)
      return m_DGBundle.getString("PRIMARY_DB");
    return (configInfo.getPrimary().isRAC() ?
            m_DGBundle.getString("PRIMARY_CLUSTER") :
            m_DGBundle.getString("PRIMARY_DB"));
  }

  public String getPrimaryHostLabel()
  {
    return (configInfo.getPrimary().isRAC() ?
            m_DGBundle.getString("CLUSTER") :
            m_DGBundle.getString("HOST"));
  }

  /**
   * A multithreaded primary has no single current log, so the MULTIPLE_THREADS label is returned
   * instead. An empty string means no configuration, which getCurrentLog shows as not applicable
   * and getApplyBehindChart uses to return an empty chart.
   */
  public String checkIfCurrentLog()
  {
    if(configInfo != null && configInfo.getPrimary() != null
       && configInfo.getPrimary().isMultiThreadedPrimary())
      return m_DGBundle.getString("MULTIPLE_THREADS");
    if (configInfo != null && configInfo.getPrimary() != null)
      return configInfo.getPrimary().getCurrentLog();
    return "";
  }

  public String getCurrentLog()
  {
    String log = checkIfCurrentLog();
    return (log.equals("") ? m_DGBundle.getString("NOT_APPLICABLE") : log);
  }

  /** standby table **/
  public DBList getDBList()
  {
    // The DBList object is cached, but the page info and bundle are pushed into it on every call
    // so a new request or locale reaches it.
    if (dbList == null)
      dbList = new DBList(configInfo, m_DGBundle);
    dbList.setPageInfo(m_pageInfo);
    dbList.setBundle(m_DGBundle);
    return dbList;
  }

  public Vector getDBs()
  {
    if(configInfo != null)
      return configInfo.getDBList();
    return null;
  }

   /**
    * Cached like the DBList; the bundle is set again on each call for locale changes.
    */
   public DataProtectionTable getDataProtectionTable()
   {
      if (m_dataProtectionTable == null)
      {
         if(StandbyUtil.logger.isInfoEnabled())
            oracle.sysman.db.dg.util.StandbyUtil.logger.
              info("ConfigBean:getDataProtectionTable() new object");
         m_dataProtectionTable = new DataProtectionTable(configInfo, m_DGBundle);
      }
      m_dataProtectionTable.setBundle(m_DGBundle);
      return m_dataProtectionTable;
   }

   /**
    * Builds the standby redo log table once and computes the needed logs. The request attribute
    * "disableProtModeApply" is set in finally on every call: true when that work failed, false
    * otherwise. The table is assigned before getSRLsNeeded runs, so if that call throws, the
    * object is kept and later calls do not retry until clearSRLTable or initialize.
    */
   public StandbyRedoLogsTable getStandbyRedoLogsTable()
   {
     boolean error = false;
     HttpServletRequest req = m_pageInfo.getServletRequest();
     try
      {
       if (m_standbyRedoLogsTable == null)
       {
          if(StandbyUtil.logger.isInfoEnabled())
            oracle.sysman.db.dg.util.StandbyUtil.logger.
              info("ConfigBean:getStandbyRedoLogsTable() new object");
          m_standbyRedoLogsTable = new StandbyRedoLogsTable(this);
          m_standbyRedoLogsTable.getSRLsNeeded();
       }
      }
      catch (java.sql.SQLException se)
      {
        oracle.sysman.db.dg.util.StandbyUtil.logger.
          error("ConfigBean:getStandbyRedoLogsTable() SQLException:"+se.getMessage());
        StandbyUtil.handleError(m_pageInfo, se, m_DGBundle);
        error = true;
      }
      catch (oracle.sysman.db.dg.util.VxxStandbyException ve)
      {
        oracle.sysman.db.dg.util.StandbyUtil.logger.
          error("ConfigBean:getStandbyRedoLogsTable() VxxStandbyException:" +
            ve.getMessage());
        StandbyUtil.handleError(m_pageInfo, ve, m_DGBundle);
        error = true;
      }
      finally
      {
        // A cached table leaves error false, so later calls on the same bean set the attribute to
        // false.
        req.setAttribute("disableProtModeApply", new Boolean(error));
      }

      return m_standbyRedoLogsTable;
   }

  /** login table **/
  public boolean isDBLogin(String name)
  {
    // Exact, case-sensitive match against the names added by addDBLogin.
    return m_dbLoginMgr.contains(name);
  }

  public void addDBLogin(String name)
  {
    m_dbLoginMgr.addElement(name);
  }

  public String getTimestamp() {
    return oracle.sysman.db.dg.util.StandbyUtil.getPageRefreshTS(m_DGBundle, locale);
  }

  public String getRefreshChoice()  { return m_refreshChoice; }
  public void setRefreshChoice(String choice)
  {
    m_refreshChoice = choice;
  }
  /**
   * Maps 1, 2 and 3 to the maximum protection, maximum availability and maximum performance
   * labels; any other value gives the unknown label.
   */
  public String getProtectionModeStringFromInt(int i)
   {
      switch (i)
      {
         case 1:
            return m_DGBundle.getString("PM_EDIT_MAX_PROT");
         case 2:
            return m_DGBundle.getString("PM_EDIT_MAX_AVAIL");
         case 3:
            return m_DGBundle.getString("PM_EDIT_MAX_PERF");
      }
      return m_DGBundle.getString("UNKNOWN_TYPE");
   }

  /** protection mode **/
  public String getProtectionModeString()
  {
    if (configInfo == null)
      return "";
    // The stored mode must parse as an integer, or parseInt throws. A non-empty level is appended
    // after a space, so mode "3" with an empty level gives only the maximum performance label.
    String mode = getProtectionModeStringFromInt(Integer.parseInt(configInfo.getProtectionMode()));

    String level = configInfo.getProtectionLevel();
    if (level != null && !level.equals(""))
      return mode + ' ' + level;

    return mode;
  }

  public String getCurProtectionMode()
  {
      if (configInfo == null)
        return "0";

      if (oracle.sysman.db.dg.util.StandbyUtil.logger.isInfoEnabled())
        oracle.sysman.db.dg.util.StandbyUtil.logger.info("getCurProtectionMode() = " + configInfo.getCurProtectionMode() );
      return configInfo.getCurProtectionMode();
  }

  /**
   * Only 10i configurations report fast-start failover; others return an empty string.
   */
  public String getAfoModeString()
  {
    if (configInfo == null || !configInfo.is10i())
      return "";
    String mode = "";
    String afoMode = configInfo.getAfoMode();
    String afoTarget = configInfo.getAfoTarget();
    // The ENABLED_TO message names the failover target. The stored database unique name is
    // replaced by its Enterprise Manager target name when a lookup finds one.
    if (afoMode != null && afoMode.equalsIgnoreCase("ENABLED"))
    {
        Object[] args = {afoTarget};
        String target = StandbyTargetService.getTargetFromDBUniqueName(m_pageInfo, afoTarget);
        if(target != null)
          args[0] = target;
        mode = oracle.sysman.db.dg.util.StandbyUtil.getMessage("ENABLED_TO", args, m_DGBundle);
    }
    else
    {
      mode = m_DGBundle.getString("DISABLED");
    }

    // As with the protection mode, a non-empty level is appended after a single space.
    String level = configInfo.getAFOLevel();
    if (level != null && !level.equals(""))
      return mode + ' ' + level;

    return mode;

  }

  public String getAfoObserver()
  {
    if (configInfo == null || !configInfo.is10i())
      return "";
    return configInfo.getAfoObserver();
  }

  /**
   * The observer row is shown only for 10.2 configurations whose observer text is not empty.
   */
  public boolean getShowObserver() {
      if (configInfo == null)
          return false;
      if (configInfo.is102() && !oracle.sysman.db.dg.util.StandbyUtil.checkEmpty(getAfoObserver()))
          return true;
      else
          return false;
  }
  public boolean getIs10i() {
      return configInfo.is10i();
  }
  public boolean getIs102() {
      return configInfo.is102();
  }

  public String getEditProtDest()
  {
    HttpServletRequest req = m_pageInfo.getServletRequest();
    return StandbyUtil.buildURL(req, "editProtMode");
  }

  public String getEditAfoDest()
  {
    HttpServletRequest req = m_pageInfo.getServletRequest();
    return StandbyUtil.buildURL(req, "editAfoMode");
  }

  public String getLogSummaryDest()
  {
    HttpServletRequest req = m_pageInfo.getServletRequest();
    return StandbyUtil.buildURL(req, "logSummary");
  }

  public String getPerformanceDest()
  {
    HttpServletRequest req = m_pageInfo.getServletRequest();
    return StandbyUtil.buildURL(req, "perfOverview");
  }

  /**
   * Turning on for a 10i configuration sets clusterdatabase=true on the database named by the
   * request parameter dbName, or on every database when the parameter is absent. It then calls
   * toggleHC with "0". Each failed property update is only logged, so the remaining databases and
   * the toggle still run.
   */
  public void setRACMode(boolean on)
  {
    if(configInfo == null)
      return;
    if (on && configInfo.is10i())
    {
      HttpServletRequest req = m_pageInfo.getServletRequest();
      String dbParam = req.getParameter("dbName");
      Enumeration e = configInfo.getDBEnum();
      while(e.hasMoreElements())
      {
        DBInfo db = (DBInfo)e.nextElement();
        // dbName from the request selects one database; without it the loop updates all of them.
        if(dbParam == null || dbParam.equals(db.getName()))
        {
          String id = db.getDBObjectID();
          PropertyInfo pi = new PropertyInfo("clusterdatabase",
                                           "true", 0, "");
          try
          {
            getConfigImpl().setDBProperty(db, pi, id);
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info("DBInfo.setProps: setting clusterdatabase ");
          }
          catch (oracle.sysman.db.dg.util.VxxStandbyException ve)
          {
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info("ConfigBean.setRACMode exception "+ve);
          }
        }
      }
      try
      {
        getConfigImpl().toggleHC(configInfo.getObjectID(), "0");
      }
      catch (oracle.sysman.db.dg.util.VxxStandbyException ee)
      {
        if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("ConfigBean.setRACMode exception "+ee);
      }
    }
    else
    {
      // Otherwise, including for pre-10i configurations, toggleHC gets "60" and the object is
      // verified; a broker failure skips the wait below.
      try
        {
            getConfigImpl().toggleHC(configInfo.getObjectID(), "60");
            getConfigImpl().verifyObject(m_conn);
            try
            {
                // Blocks the calling request for six seconds after the verify; an interrupt ends
                // the wait early and is ignored.
                Thread.sleep(1000 * 6);
            }
            catch (InterruptedException ie)
            {
            }
        }
        catch (oracle.sysman.db.dg.util.VxxStandbyException ee)
        {
          if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("ConfigBean.setRACMode exception "+ee);
        }
    }
  }

  /**
   * For 10.2 configurations, reads the agent metric "dataguard_sperf" for each standby and
   * collects one row per value row. It then rescales every row to hours or minutes when any value
   * is large enough. Any exception is logged, and the rows gathered before it are returned without
   * rescaling.
   */
  public Vector getMetricData()
  {
    Vector data = null;
    // Non-10.2 configurations, a missing configuration and fast refresh all return null;
    // getApplyBehindChart builds its data another way for versions before 10.2.
    if(fastRefresh || configInfo == null || !configInfo.is102())
      return data;

    currentChartUnits = m_DGBundle.getString("SECONDS");
    HttpServletRequest req = m_pageInfo.getServletRequest();
    ServletContext ctx = m_pageInfo.getServletContext();
    convertToMinutes = false;
    convertToHours = false;
    try
    {
      String metric = "dataguard_sperf";

      Vector dbList = getConfig().getDBList();
      // The primary is skipped; each standby gets its own agent client built from its target name
      // and type.
      for (int i = 0; i < dbList.size(); i++)
      {
        DBInfo db = (DBInfo) dbList.elementAt(i);
        if (!db.isPrimary())
        {
          String name = db.getName();
          String type = db.getTargetType();
          MetricResult mr = StandbyTargetService.getEmdClient(req, ctx,
                                                             name, type)
            .getMetric(new MetricQuery(type, name, metric), false);
          data = getStandbyPerfData(mr, data, name, type, db);
        }
      }

      // convert seconds to hours or minutes (if required)
      if (convertToHours)
      {
        // Hours take precedence because one value above two hours would make minutes unreadable.
        // For example, 7300 seconds becomes 2.0 hours.
        data = convertTimeUnits(3600.0, data);
        currentChartUnits = m_DGBundle.getString("HOURS");
      }
      else if (convertToMinutes)
      {
        data = convertTimeUnits(60.0, data);
        currentChartUnits = m_DGBundle.getString("MINUTES");
      }
    }
    catch (Exception ex)
    {
      StandbyUtil.logger.error("getMetrics: exception:" + ex.getMessage());
      ex.printStackTrace();
    }
    return data;
  }

  /**
   * Value row columns are read as: 0 stored into db.fot, 1 the ptl lag and 2 the ab lag, both in
   * seconds, rounded to whole numbers. Rows are stored as {name, ab, ptl}, and convertTimeUnits
   * keeps those positions. The unit flags are shared across all standbys, so the largest value
   * anywhere decides the units.
   */
  private Vector getStandbyPerfData(MetricResult mr, Vector standbyPerfData,
                                    String dbName, String type, DBInfo db)
  {
    if (mr == null)
      return null;

    if (standbyPerfData == null)
      standbyPerfData = new Vector();

    Vector valueRows = mr.getValueRows();
    if (valueRows != null)
    {
      int q = valueRows.size();
      for (int i = 0; i < q; i++)
      {
        ValueRow row = (ValueRow) valueRows.elementAt(i);
        if (row != null)
        {
          db.fot = row.getValue(0);
          String ptl = row.getValue(1);
          String ab = row.getValue(2);
          // parseDouble throws on a missing or non-numeric value; getMetricData catches that and
          // stops reading further standbys.
          int ptlVal = (int)Math.rint(Double.parseDouble(ptl));
          int abVal = (int)Math.rint(Double.parseDouble(ab));
          // Over 7200 seconds in either column selects hours. Otherwise over 120 selects minutes,
          // unless hours is already selected. For example, ptl 90 and ab 150 select minutes.
          if(ptlVal > ((60*60)*2) || abVal > ((60*60)*2))
            convertToHours = true;
          else if (!convertToHours && (ptlVal > 120 || abVal > 120))
                  convertToMinutes = true;
          // Integers are stored here; after conversion the same positions hold Doubles.
          standbyPerfData.add(new Object[]{dbName, new Integer(abVal),
            new Integer(ptlVal)});
        }
      }
    }
    return standbyPerfData;
  }

  /**
   * Divides each lag by div and rounds to one decimal with Math.rint, which rounds halves to even.
   * For example, 150 s at div 60 gives 2.5, and 7300 s at div 3600 gives 20.28 tenths, which
   * rounds to 2.0. The name and column order are kept.
   */
  private Vector convertTimeUnits(double div, Vector seconds)
  {
    Vector converted = new Vector();
    for (int i = 0; i < seconds.size(); i++)
    {
      Object[] row = (Object[]) seconds.elementAt(i);
      int ptlVal = ((Integer) row[1]).intValue(); // lag in seconds
      int abVal = ((Integer) row[2]).intValue(); // lag in seconds

      // rounded to one decimal place
      double min_ptl = Math.rint(ptlVal / div * 10) / 10.0;
      double min_ab = Math.rint(abVal / div * 10) / 10.0;
      converted.add(new Object[]
                    {(String) row[0], new Double(min_ptl), new Double(min_ab)});
    }
    return converted;
  }

  /** apply behind chart **/
  public SimpleChartDataSource getApplyBehindChart()
  {
    // Any exception makes the method return null instead of a chart source.
    try
    {
      // 10.2 configurations chart the metric rows cached by the last initialize call, not a fresh
      // read.
      if (configInfo != null && configInfo.is102())
        return new SimpleChartDataSource(metricData);

      // Before 10.2, a configuration without a current log gives an empty chart.
      if (configInfo == null || checkIfCurrentLog().equals(""))
        return new SimpleChartDataSource(new Vector());

      Vector data = new Vector();
      Enumeration e = configInfo.getDBEnum();
      while (e.hasMoreElements())
      {
        DBInfo db = (DBInfo) e.nextElement();
        if (db.isPrimary())
          continue;
        if (!db.isEnabled())
          continue;

        double releasedLog = db.getPotentialDataLoss();
        double appliedLog = db.getActualApplyDelay();
        // Only enabled standbys where both the potential data loss and the apply delay are zero or
        // more are charted.
        if (releasedLog >= 0 && appliedLog >= 0)
        {
          data.add(new Object[]{db.getName(),
                   new Double(releasedLog), new Double(appliedLog)});
        }
      }
      return new SimpleChartDataSource(data);
    }
    catch (Exception ex)
    {
      return null;
    }
  }

  /**
   * The database count minus one for the primary. For example, 3 databases give 2 standbys, and a
   * missing configuration gives 0.
   */
  public int getNumStandbys()
  {
    int standbys = 0;
    if (configInfo != null)
      standbys = (configInfo.getDBSize() - 1);
    return standbys;
  }

  public DBInfo getCurrentDB()
  {
    if(configInfo != null)
      return configInfo.getDB(dbName);
    return null;
  }

  public DBInfo getContextDBInfo()
  {
     return getContextDBInfo(null);
  }

  /**
   * Returns the first database that StandbyUtil.targetMatch pairs with the page target and caches
   * it. Later calls return the cache whatever connection is passed, and initialize does not clear
   * it. A SQLException for one database is logged and the search moves on to the next.
   */
  public DBInfo getContextDBInfo(OracleConnection conn)
  {
    // A null result is not cached, so the search runs again on the next call.
    if (m_contextDBInfo == null && configInfo != null)
    {
      Enumeration e = configInfo.getDBEnum();
      while (e.hasMoreElements())
      {
        DBInfo db = (DBInfo) e.nextElement();
        try
        {
          if (oracle.sysman.db.dg.util.StandbyUtil.
              targetMatch(getTargetName(), db, m_pageInfo, conn))
          {
            m_contextDBInfo = db;
            break;
          }
        }
        catch (SQLException se)
        {
          oracle.sysman.db.dg.util.StandbyUtil.logger.
            error("ConfigBean:getContextDBInfo() VxxStandbyException:" +
                  se.getMessage());
        }
      }
    }

    return m_contextDBInfo;

  }



   /**
   * Get the status icon for the primary.
   * @return  The url of the status icon
   */
  public String getPrimaryStatus()
  {
    HttpServletRequest req = m_pageInfo.getServletRequest();
    if (configInfo == null || configInfo.getPrimary() == null)
      return oracle.sysman.db.dg.util.StandbyUtil.getImagePath(m_pageInfo, "images/blank.gif");
    return configInfo.getPrimary().getStatusIcon();
  }

  /**
   * Starts from the oldest label, then moves to the 10i label and then the 10.2 label. When both
   * version checks are true, the 10.2 label wins because it is checked last.
   */
  public String getTitlePDL()
  {

    String metricLabel = m_DGBundle.getString("DNRL");
    if (configInfo != null)
    {
      DBInfo db = configInfo.getPrimary();
      if (db != null)
      {
        if(db.is10i())
          metricLabel = m_DGBundle.getString("DNRMB");
        // The same order is used in getTitleRNA and getChartUnits.
        if (db.is102())
          metricLabel = m_DGBundle.getString("RNA");
      }
    }
    return metricLabel;
  }

  public String getChartDesc()
  {
    String desc = m_DGBundle.getString("SPS_DESC");
    if (configInfo != null)
    {
      DBInfo db = configInfo.getPrimary();
      if(db != null && db.is102())
        desc = oracle.sysman.db.dg.util.StandbyUtil.getMessage("PDL_DESC3", m_DGBundle);
    }
    return desc;
  }

  /**
   * Up to two standbys use a fixed 450; beyond that the width is 300 plus 25 per standby, so 4
   * standbys give 400. The legend moves south at that point, which is why 3 standbys give 375,
   * narrower than the default.
   */
  public String getChartWidth()
  {
      String width = "450";
      if(getNumStandbys() > 2)
            width = Integer.toString(300 + (getNumStandbys()*25));
      return width;
  }

  public String getChartHeight()
  {
      String height = "150";
      if(getNumStandbys() > 2)
          height = "180";
      return height;
  }

  public String getChartLegendPosition()
  {
      String position = "east";
      if (getNumStandbys() > 2)
          position = "south";
      return position;
  }

  /**
   * 10.2 primaries return the units picked by getMetricData, or an empty string if it has not run;
   * older primaries get "logs" or, from 10i, "MB".
   */
  public String getChartUnits()
  {
    String units = m_DGBundle.getString("LOGS");
    if (configInfo != null)
    {
      DBInfo db = configInfo.getPrimary();
      if (db != null)
      {
         if(db.is10i())
            units = m_DGBundle.getString("MB");
         if (db.is102())
           return currentChartUnits;
      }
    }
    return units;
  }

  public String getTitleRNA()
  {
    String metricLabel = m_DGBundle.getString("DNAL");
    if (configInfo != null)
    {
      DBInfo db = configInfo.getPrimary();
      if (db != null)
      {
        if(db.is10i())
          metricLabel = m_DGBundle.getString("DNAMB");
        if(db.is102())
          metricLabel = m_DGBundle.getString("LAG");
      }
    }
    return metricLabel;
  }

  /**
   * Reads the DataGuardStatus target property. If it is "Primary" and the connected database is
   * 10.2 or later, the bean switches to a configuration built by hand. The result sticks: once
   * true it stays true, and a failure leaves the previous value.
   */
  public boolean isNonBrokerPrimary()
  {
    String isPrim = "";
    try
    {
      OracleConnection rep = StandbyUtil.getRepConnection(m_pageInfo);
      TargetProperties tp =
        StandbyTargetService.getTargetProperties(rep, m_targetName,
                                                 m_targetType, m_DGBundle);
      if(tp != null)
      {
        isPrim = tp.getValue("DataGuardStatus");
      }

      if (isPrim != null && isPrim.equals("Primary"))
      {
        // m_conn must be set here; a null connection throws, and the exception is logged.
        if(m_conn.isVersionEqualOrHigher("10.2"))
        {
          m_isNonBroker = true;
          parseNonBrokerConfig(rep, tp);
        }
      }
    }
    catch (Exception ie)
    {
      StandbyUtil.logger.error("ConfigBean:isNonBrokerPrimary() Exception:"+ie.getMessage());
    }
    return m_isNonBroker;
  }

  /**
   * Replaces configInfo with a 10.2, OFFLINE configuration holding one physical primary. The
   * primary is named after the page target, gets a single empty InstanceInfo, and is RAC only for
   * target type "rac_database". Standbys are then added from the database's archive destinations.
   */
  public void parseNonBrokerConfig(OracleConnection rep, TargetProperties tp)
  {
    String db_name = m_targetName;
    configInfo = new ConfigInfo();
    configInfo.setConfigBean(this);
    configInfo.setIs102(true);
    configInfo.setState("OFFLINE");
    DBInfo db = new DBInfo(m_DGBundle);
    db.setPrimary(true);
    db.setParent(configInfo);
    db.setState("PRIMARY");
    db.setDefaultState("PRIMARY");
    db.setStandbyType("physical");
    db.setName(db_name);
    boolean is_rac = false;
    // The standbys added later are always created as non-RAC, whatever this primary is.
    if(m_targetType.equals("rac_database"))
    {
      is_rac = true;
    }
    db.setRAC(is_rac);
    InstanceInfo sinfo = new InstanceInfo();
    db.addInstance(sinfo);
    configInfo.addDB(db);
    // Runs after the primary is added, so the ConfigInfo lists the primary first.
    addAllStandbys(rep);
  }

  /**
   * Queries the monitored database itself through m_conn, not the repository, for archive
   * destinations whose target is STANDBY. A SQL error is logged, and the standbys added before it
   * stay in the configuration.
   */
  public void addAllStandbys(OracleConnection rep)
  {
    OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;
    try
    {
      // A standby with several destinations appears once per row, and each row reaches addStandby.
      stmt = (OraclePreparedStatement)
        m_conn.prepareStatement("select db_unique_name from "+
                                "v$archive_dest where target='STANDBY'");
      rs = (OracleResultSet) stmt.executeQuery();

      while(rs.next())
      {
        String uname = rs.getString(1);
        // The database unique name is mapped to its Enterprise Manager target; names without a
        // target are skipped.
        String target = StandbyTargetService.getTargetFromDBUniqueName(m_pageInfo, uname);
        // if you cant find target name, dont add
        if(target != null)
        {
          addStandby(target, rep);
        }
      }
    }
    catch(SQLException e)
    {
      StandbyUtil.logger.error("ConfigBean.getStandbyDests SQLException "+e);
      return;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  public boolean isNonBrokerConfig()
  {
    return m_isNonBroker;
  }

  /**
   * Looks up the target as an oracle_database. If the lookup throws, no database is added. A
   * DataGuardStatus of "Physical Standby" in any letter case gives a physical standby, and any
   * other value, including none, gives a logical one.
   */
  public void addStandby(String name, OracleConnection rep)
  {
    String stbName = name;
    TargetProperties tp = null;
    try
    {
      tp =
        StandbyTargetService.getTargetProperties(rep,
                                                 stbName, "oracle_database",
                                                 m_DGBundle);
    }
    catch(Exception e)
    {
      StandbyUtil.logger.error("ConfigBean.addStandby Exception "+e);
      return;
    }
    DBInfo db = new DBInfo(m_DGBundle);
    db.setPrimary(false);
    db.setParent(configInfo);
    db.setState("STANDBY");
    db.setDefaultState("STANDBY");
    db.setName(stbName);
    String dbType = "oracle_database";
    // tp must not be null here.
    String prop = tp.getValue("DataGuardStatus");
    if (prop != null && prop.equalsIgnoreCase("Physical Standby"))
    {
      db.setStandbyType("physical");
    }
    else
    {
      db.setStandbyType("logical");
    }
    db.setRAC(false);
    if(dbType.equals("rac_database"))
    {
      db.setRAC(true);
    }

    InstanceInfo sinfo = new InstanceInfo();
    db.addInstance(sinfo);
    configInfo.addDB(db);
  }

  /**
   * Uses the first non-primary entry as a template, or the last entry if none qualifies. It
   * mutates that same DBInfo and adds it again as sites named DGT plus the index until the count
   * reaches 10. For example, 3 databases produce DGT3 to DGT9, seven sites. A failed add is logged
   * and the loop goes on.
   */
  public void testAddDB()
  {
    if(configInfo != null)
    {
      Vector dblist = getConfig().getDBList();
      DBInfo protoStandby = null;
      // pick a standby to use as the prototype
      for(int i=0; i<dblist.size(); i++)
      {
        protoStandby = (DBInfo)dblist.elementAt(i);
        if(!protoStandby.isPrimary())
          break;
      }
      // The bound is the size before any additions, so the loop count does not change as sites are
      // added.
      for(int i=dblist.size(); i<10; i++)
      {
        try
        {
          InstanceInfo ii = protoStandby.getSingleInstance();
          ii.setDefaultState("PHYSICAL-APPLY-ON");
          ii.setSid("testDB"+i);
          ii.setName("TestDB"+i);
          protoStandby.setName("DGT"+i);
          protoStandby.set10iVer(false);
          configImpl.addSite(protoStandby);
          configImpl.addDBRes(ii, protoStandby.getObjectID());
        }
        catch (VxxStandbyException ve)
        {
          StandbyUtil.logger.error("ConfigBean:testAddDB() VxxStandbyException:"+ve.getMessage());
        }
      }
    }
  }

    ////////////////////////////////////////////////////////////////////////
    // TEST PERFORMANCE TASKS
    ////////////////////////////////////////////////////////////////////////

  public String startTest(PageInfo pageInfo)
  {
    // The primary must be loaded; getConfig().getPrimary() is dereferenced before the try block.
    String ts = getConfig().getPrimary().getDBObjectID();
    Statement stmt = null;
    String status = "";
    String propStatus1;
    try
    {
      ConnectionUtil.getAllDBCreds(this, m_pageInfo, "startTest", true);
      propStatus1 = getTestProp(this, m_conn);
      if(propStatus1.equals("DGTestInProg"))
      {
        status = m_DGBundle.getString("PERF_ALREADY_STARTED");
        return status;
      }
      else if(propStatus1.equals("DGTestDeleting"))
      {
        status = m_DGBundle.getString("RESTART_TEST");
        return status;
      }
    }
    catch(Exception e)
    {
      StandbyUtil.logger.error("ConfigBean.startTest exception "+e);
      return e.getMessage();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    // Resuming from pause keeps the stored value; TestThread writes DGTestInProg itself after
    // deciding whether to skip setup.
    if(!propStatus1.equals("DGTestPaused"))
      setTestProp("DGTestInProg", this);

    // Starts the load on its own thread, so the request returns the started message at once.
    new Thread(new TestThread(this)).start();

    return m_DGBundle.getString("PERF_START_TEST");
  }

  /**
   * Reads the value cached on the primary DBInfo by setTestProp, not the repository value that
   * getTestProp reads, so another session's change shows only after a reload.
   */
  public boolean isTestPaused()
  {
     return getConfig().getPrimary().getGProp3().equals("DGTestPaused");
  }

  public boolean isTestInProg()
  {
     return getConfig().getPrimary().getGProp3().equals("DGTestInProg");
  }

  public boolean isTestRunning()
  {
     return isTestPaused()||isTestInProg();
  }

  /**
   * Writing "done" ends TestThread's loop after its current script run; DeleteThread then drops
   * the schema on its own connection.
   */
  public String stopTest()
  {
    String status = "";
    setTestProp("done", this);
    new Thread(new DeleteThread(this)).start();
    status = m_DGBundle.getString("PERF_STOP_TEST");
    return status;
  }


  /**
   * The loop stops after the current run but the schema stays, so a later startTest resumes and
   * TestThread skips setupTest.
   */
  public String pauseTest()
  {
    String status = "";
    setTestProp("DGTestPaused", this);
    status = m_DGBundle.getString("PERF_PAUSE_TEST");
    return status;
  }

  /**
   * Creates the dgTest user, sequence, test table, counter row and indexes on the primary
   * connection passed in. The first failing statement stops the rest, and the error is only
   * logged.
   */
  public void setupTest(EMConnection conn)
  {
    PreparedStatement stmt = null;

    try
    {
      // The password is built from 130 random bits written in base 32 (up to 26 characters) and is
      // not stored; the objects are reached through the connection passed in, not by logging in as
      // dgTest.
      String createUser = "create user dgTest identified by \"" +
        new BigInteger(130, new SecureRandom()).toString(32) + "\"";
      String grantPriv = "grant unlimited tablespace to dgTest";
      String createSeq = "create sequence dgTest.dgseq start with 1 increment by 1 cache 10000";
      // The sequence must exist first, because the copy of dba_objects fills the third column from
      // dgseq.nextval.
      String createT =
        "create table dgTest.dataguard_test as select object_name,object_id,dgTest.dgseq.nextval from dba_objects";
      String createC =
        "create table dgTest.dataguard_counter (progress number primary key)";
      String iProg = "insert into dgTest.dataguard_counter values (0)";
      String createIdx =
        "create index dgTest.dataguard_test_object_name on dgTest.dataguard_test(object_name)";
      String iSeq =
        "create unique index dgTest.counter on dgTest.dataguard_test(nextval)";
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("ConfigBean.runTest creating tables ");
      stmt = conn.prepareStatement(createUser);
      stmt.execute();
      stmt = conn.prepareStatement(grantPriv);
      stmt.execute();
      stmt = conn.prepareStatement(createSeq);
      stmt.execute();
      stmt = conn.prepareStatement(createT);
      stmt.execute();
      stmt = conn.prepareStatement(createC);
      stmt.execute();
      stmt = conn.prepareStatement(iProg);
      stmt.execute();
      stmt = conn.prepareStatement(createIdx);
      stmt.execute();
      stmt = conn.prepareStatement(iSeq);
      stmt.execute();
      JDBCUtil.close(stmt);
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("ConfigBean.runTest done creating tables ");
    }
    catch (SQLException se)
    {
      StandbyUtil.logger.error("ConfigBean.setupTest exception "+se);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Opens its own connection to the primary while it is being constructed, on the request thread,
   * and closes it when run ends.
   */
  public class TestThread implements Runnable
  {
    EMConnection conn = null;
    ConfigBean bean = null;
    boolean isLog = false;
    /**
     * When any standby is logical, isLog makes each batch smaller.
     */
    public TestThread(ConfigBean bean)
    {
      this.bean = bean;
      conn = ConnectionUtil.getDBConnection(m_pageInfo, bean,
                                            bean.getConfig().getPrimary());
      Vector dbList = getConfig().getDBList();
      DBInfo db = null;
      // use smaller transactions when a logical standby is present
      for(int i=0; i<dbList.size(); i++)
      {
        db=(DBInfo)dbList.elementAt(i);
        if(db.isLogicalStandby())
          isLog = true;
      }
    }
    public void run()
    {
      // The size text carries the "; " that ends the rownum clause in the script, for example
      // "rownum < 5; ". Logical standbys get 5-row batches and others 100.
      String transactionSize = (isLog? "5; ":"100; ");
      // this script randomly creates,updates and deletes data
      String script =
        "declare  obj_count NUMBER;  begin  for i in 1..200     loop      "+
        "insert into dgTest.dataguard_test select "+
        "object_name,object_id,dgTest.dgseq.nextval from dgTest.dataguard_test where rownum < "+transactionSize+
        "     update dgTest.dataguard_test set object_name = 'DG Test Demo' where object_name like 'DBA%'; "+
        "     commit; "+
        "     update dgTest.dataguard_counter set progress = (select progress+1 FROM dgTest.dataguard_counter); "+
        "     commit; "+
        "     select count(*) into obj_count from dgTest.dataguard_test where object_name like 'DG Test Demo'; "+
        "     delete dgTest.dataguard_test where object_name like 'DG Test Demo'; "+
        "     delete from dgTest.dataguard_test where rownum < "+transactionSize+
        "     commit; "+
        "     update dgTest.dataguard_counter set progress = (select progress+1 FROM dgTest.dataguard_counter); "+
        "     commit; "+
        "    end loop; "+
        " end; ";

      // One script run loops 200 times. Each iteration copies a batch, tags DBA rows, deletes the
      // tagged rows and another batch, and raises the counter twice with commits between, so the
      // counter grows by 400 per run.
      PreparedStatement stmt = null;
      if(conn == null)
      {
        if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("ConfigBean.runTest: no connection ");
        return;
      }
      // When resuming from pause, the schema already exists, so setup is skipped.
      String rc = getTestProp(bean, conn);
      if(!rc.equals("DGTestPaused"))
        setupTest(conn);
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("ConfigBean.runTest: starting test "+isLog);
      // Written before the loop so the while check sees DGTestInProg and keeps running.
      setTestProp("DGTestInProg", bean);
      int count = 0;
      try
      {
        try
        {
          Thread.sleep(0*1000);
        }
        catch (InterruptedException ie) {}
        stmt = conn.prepareStatement(script);
        // The body runs at least once. After each full script run the property is read again from
        // the repository, and any other value, including the empty string returned on a read
        // error, ends the loop.
        do
        {
          if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("ConfigBean.runTest: running another test ...");
          stmt.execute();
          count++;
        }
        while(getTestProp(bean, conn).equals("DGTestInProg"));
        return;
      }
      catch (Exception se)
      {
        if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("ConfigBean.runTest exception "+se);
      }
      finally
      {
        JDBCUtil.close(stmt);
        JDBCUtil.close(conn);
        conn = null;
      }

      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("ConfigBean.runTest: thread exiting");
    }
  }

  /**
   * Opens its own primary connection at construction and closes it after the schema is dropped.
   */
  public class DeleteThread implements Runnable
  {

    EMConnection conn = null;
    ConfigBean bean = null;
    public DeleteThread(ConfigBean bean)
    {
      this.bean = bean;
      conn = ConnectionUtil.getDBConnection(m_pageInfo, bean,
                                            bean.getConfig().getPrimary());
    }

    /**
     * With a null connection cleanTests drops nothing and the property stays "done", as set by
     * stopTest.
     */
    public void run()
    {
      cleanTests(bean, conn);
      JDBCUtil.close(conn);
      conn = null;
    }
  }

  /**
   * Updates the cached value on the primary DBInfo first, then stores it as guiproperty3 through
   * the broker. If storing fails it is only logged, and the cache keeps the new value.
   */
  public void setTestProp(String value, ConfigBean bean)
  {
    DBInfo db = getConfig().getPrimary();
    String id = db.getDBObjectID();
    try
    {
      // isTestPaused and isTestInProg read this cached value.
      db.setGProp3(value);
      bean.getConfigImpl().setDBProperty(bean.getConfig().getPrimary(),
                                         "guiproperty3",
                                         value, id);
    }
    catch (VxxStandbyException ve)
    {
      StandbyUtil.logger.error("ConfigBean.setTestProp VxxStandbyException: "+ve.getMessage());
    }
  }

  /**
   * Reads guiproperty3 for the primary through the connection given, so the test threads can check
   * it on their own sessions.
   */
  public String getTestProp(ConfigBean bean, EMConnection conn)
  {
    String value = "";
    try
    {
       String id = bean.getConfig().getPrimary().getDBObjectID();
       value = bean.getConfigImpl().
         getPropertyUsingID("guiproperty3", id, conn);
    }
    catch (Exception ie)
    {
      StandbyUtil.logger.error("ConfigBean.getTestProp exception "+ie);
    }
    // Any failure returns an empty string, which matches none of the test states.
    return value;
  }

  /**
   * Marks the test as deleting so startTest refuses to start meanwhile. It then drops the counter
   * table, both indexes, the sequence, the test table and the user, each independently, and
   * finally writes "done".
   */
  public void cleanTests(ConfigBean bean, EMConnection conn)
  {
    if(conn != null)
    {
      String dropU = "drop user dgTest";
      // Set before the drops, so startTest reports that the test must be restarted later while
      // cleanup is still running.
      setTestProp("DGTestDeleting", bean);
      deleteTestObject(conn, "drop table dgTest.dataguard_counter");
      deleteTestObject(conn, "drop index dgTest.dataguard_test_object_name");
      deleteTestObject(conn, "drop index dgTest.counter");
      deleteTestObject(conn, "drop sequence dgTest.dgseq");
      deleteTestObject(conn, "drop table dgTest.dataguard_test");
      deleteTestObject(conn, dropU);
      setTestProp("done", bean);
    }
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("ConfigBean.cleanTest: tables dropped - test completed.");
  }

  /**
   * A failed statement is logged and closed, and the caller moves on to the next drop.
   */
  public void deleteTestObject(EMConnection conn, String stmt)
  {
    PreparedStatement sql = null;
    try
    {
      sql = conn.prepareStatement(stmt);
      sql.execute();
    }
    catch (SQLException e)
    {
      StandbyUtil.logger.error("ConfigBean.deleteTest exception "+e);
    }
    finally
    {
        JDBCUtil.close(sql);
    }
  }

}
