package oracle.sysman.db.conf;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * UI attributes and methods of the database target configuration wizard for
 * one database instance; the cluster database and cluster instance wizards
 * extend it. The values live in the DBConfigObject m_dbconfigObj; the
 * credentials bean it extends holds the administrator's sign-in used to
 * synchronize the monitoring password. This class
 * keeps the page state (header, return URL, selection, commit state) and turns
 * the object's exceptions into the "errors" table of the request.
 */
public class DBConfigUI extends DBCredsBean implements Cloneable
{
  protected static final Category m_log = Category.getInstance("em.db.conf");

  /** Bean object holding the target's configuration */
  protected DBConfigObject m_dbconfigObj = null;

  /** Message bundles */
  protected ResourceBundle m_dbconfigBundle = null;
  protected ResourceBundle m_dbconfigSyncBundle = null;
  protected ResourceBundle m_prefCredsBundle = null;

  private Locale    m_clientLocale = null;
  private String    m_currentHeader = "";
  private String    m_returnUrl = "";
  private String    m_ctxType = "";
  private String    m_jobURL = null;
  private boolean   m_selected = true;
  private boolean   m_committed = false;
  private boolean   m_hasAddJob = false;
  private boolean   m_syncEnabled = false;
  private int       m_level = 0;
  private Hashtable m_reqAttr = new Hashtable();
  private GenDataObjectList m_metricsData = null;

  static Class dbConfigMsgClass;
  static Class dbConfigSyncMsgClass;
  static Class prefCredsMsgClass;

  /**
   * Sets neither the bundles nor the config object; methods that use them need those set first.
   */
  public DBConfigUI()
  {
  }

  /**
   * Edits an existing target: reads its configuration from the agent and the
   * repository. On failure the request holds the errors.
   */
  public DBConfigUI(String target, String emdUrl, PageInfo pageInfo)
  {
    setClientLocale(NLSUtil.getClientLocale(pageInfo.getServletRequest()));
    // The locale must be set before initBundles, which loads for getClientLocale(). The bundles
    // must exist before initialize, whose error path reads m_dbconfigBundle.
    initBundles();
    m_dbconfigObj = new DBConfigObject(target, emdUrl, getClientLocale());
    initialize(pageInfo, target);
  }

  /** Adds a target found by discovery, with its properties and monitoring levels. */
  public DBConfigUI(String emdUrl, TargetInstance target, Vector instanceProperties,
                    ArrayList monLevels, Locale locale) throws Exception
  {
    setClientLocale(locale);
    initBundles();
    m_dbconfigObj = new DBConfigObject(emdUrl, target, instanceProperties, monLevels, getClientLocale());
  }

  /** Adds a new target on the given agent. */
  public DBConfigUI(String emdUrl, Locale locale) throws Exception
  {
    setClientLocale(locale);
    initBundles();
    m_dbconfigObj = new DBConfigObject(emdUrl, getClientLocale());
  }

  private void initBundles()
  {
    // Each message class is looked up once and kept in its static field; only its name is passed
    // to ResourceBundle. A missing class ends the constructor with NoClassDefFoundError.
    m_dbconfigBundle = getBundle(((dbConfigMsgClass == null) ? (dbConfigMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName());
    m_dbconfigSyncBundle = getBundle(((dbConfigSyncMsgClass == null) ? (dbConfigSyncMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigSyncMsg")) : dbConfigSyncMsgClass).getName());
    m_prefCredsBundle = getBundle(((prefCredsMsgClass == null) ? (prefCredsMsgClass = classForName("oracle.sysman.resources.eml.creds.PrefCredsMsg")) : prefCredsMsgClass).getName());
  }

  /**
   * Reads the target's configuration through the repository connection of the
   * request. On failure the error goes into the request attribute "errors".
   *
   * @return true if initialization succeeded
   */
  public boolean initialize(PageInfo pageInfo, String target)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    try
    {
      ConnectionService cs = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(),
                                                                       ConnectionService.class.getName());
      EMConnection conn = (EMConnection)cs.getConnection(request);
      m_dbconfigObj.initialize(conn, target);
      // The original copy is taken only after a successful read, so it holds the loaded values. On
      // failure no copy is made.
      m_dbconfigObj.makeOriginalCopy();
      return true;
    }
    catch (Exception e)
    {
      m_log.error(e, e);
      putError(request, e.toString());
      return false;
    }
  }

  /** Copies this UI together with its config object. */
  public Object clone()
  {
    try
    {
      // Object.clone copies fields shallowly, so the config object is cloned separately to keep
      // the copies from sharing it. m_reqAttr and m_metricsData stay shared between the original
      // and the copy.
      DBConfigUI copy = (DBConfigUI)super.clone();
      if (m_dbconfigObj != null)
        copy.m_dbconfigObj = (DBConfigObject)m_dbconfigObj.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      // Callers receive null when the superclass refuses to clone.
      return null;
    }
  }

  public DBConfigObject getDBConfigObject()
  {
    return m_dbconfigObj;
  }

  //-------------------------------------------------------------------
  // Target values, handed on to the config object
  //-------------------------------------------------------------------
  public String getTargetName()        { return m_dbconfigObj.getTargetName(); }
  public void setTargetName(String s)  { m_dbconfigObj.setTargetName(s); }
  public String getTargetType()        { return m_dbconfigObj.getTargetType(); }
  public TargetInstance getTargetInst() { return m_dbconfigObj.getTargetInst(); }
  public String getHostName()          { return m_dbconfigObj.getHostName(); }
  public void setHostNameReadOnly(boolean b) { m_dbconfigObj.setHostNameReadOnly(b); }
  public void setReadOnlyProp(String propName, boolean isReadOnly) { m_dbconfigObj.setReadOnlyProp(propName, isReadOnly); }
  public void setClusterHostsEmdUrls(Vector hosts, Vector emdUrls) { m_dbconfigObj.setClusterHostsEmdUrls(hosts, emdUrls); }
  public boolean isCredentials()       { return m_dbconfigObj.isCredentials(); }
  public boolean isGE101()             { return m_dbconfigObj.isGE101(); }
  public boolean isMount()             { return m_dbconfigObj.isMount(); }
  public String getInstallPkgs()       { return m_dbconfigObj.getInstallPkgs(); }
  public void setInstallPkgs(String s) { m_dbconfigObj.setInstallPkgs(s); }
  public void setInstallDM(boolean b)  { m_dbconfigObj.setInstallDM(b); }
  public int getMonitorStateNo()       { return m_dbconfigObj.getMonitorStateNo(); }
  public ArrayList getPropsReqList()   { return m_dbconfigObj.getPropsReqList(); }
  public ArrayList getPropsNameList()  { return m_dbconfigObj.getPropsNameList(); }
  public String getDbmPassword()       { return m_dbconfigObj.getDbmPassword(); }
  public void setDbmPassword(String s) { m_dbconfigObj.setDbmPassword(s); }
  public String getSyncDbmPassword()   { return m_dbconfigObj.getSyncDbmPassword(); }
  public boolean dbmPasswordHasChanged() { return m_dbconfigObj.dbmPasswordHasChanged(); }
  public void validatePkgs()           { m_dbconfigObj.validatePkgs(); }
  public void makeOriginalCopy()       { m_dbconfigObj.makeOriginalCopy(); }
  public void onCancel()               { m_dbconfigObj.onCancel(); }
  public void cleanUp()                { m_dbconfigObj.cleanUp(); }

  /** "1" for a target being edited, "0" for a new one. */
  public String getIsEdit()
  {
    return m_dbconfigObj.isEdit() ? "1" : "0";
  }

  public String getDbType()
  {
    return "db";
  }

  /** True when the target is monitored as the default monitoring user. */
  public boolean getUsesDefaultMonitorUser()
  {
    String user = m_dbconfigObj.getMonitorUser();
    // A null monitor user counts as the default. The comparison ignores case and surrounding
    // blanks, so " DBSNMP " matches.
    return user == null || "dbsnmp".equalsIgnoreCase(user.trim());
  }

  public void setDbmPasswordInProps(String s)
  {
    try
    {
      m_dbconfigObj.setDbmPasswordInProps(s);
    }
    catch (Exception e)
    {
      m_log.error(e, e);
    }
  }

  /** Puts the edited property values into the target; errors go into savePropsMessages. */
  public void updateProps(ArrayList prompts, PageInfo pageInfo, Hashtable savePropsMessages)
  {
    try
    {
      m_dbconfigObj.updateProps(prompts);
    }
    catch (Exception e)
    {
      m_log.error(e, e);
      savePropsMessages.put("mainText", e.toString());
    }
  }

  /** Reads the wizard's credential and package fields from the request. */
  public void setParameters(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String s;
    // Only parameters present in the request are applied, so a page without a field keeps the
    // earlier value. An empty parameter does overwrite it.
    if ((s = request.getParameter("sysUserPassword")) != null) m_dbconfigObj.setSysUserPassword(s);
    if ((s = request.getParameter("role")) != null)            m_dbconfigObj.setRole(s);
    if ((s = request.getParameter("dbmPassword")) != null)     m_dbconfigObj.setDbmPassword(s);
    if ((s = request.getParameter("confirmDbmPassword")) != null) m_dbconfigObj.setConfirmDbmPassword(s);
    if ((s = request.getParameter("syncDbmPassword")) != null) m_dbconfigObj.setSyncDbmPassword(s);
    if ((s = request.getParameter("spPassword")) != null)      m_dbconfigObj.setSpPassword(s);
    if ((s = request.getParameter("spDefTbsp")) != null)       m_dbconfigObj.setSpDefTbsp(s);
    if ((s = request.getParameter("spTmpTbsp")) != null)       m_dbconfigObj.setSpTmpTbsp(s);
    if ((s = request.getParameter("hostUserName")) != null)    m_dbconfigObj.setHostUserName(s);
    if ((s = request.getParameter("hostPassword")) != null)    m_dbconfigObj.setHostPassword(s);
    if ((s = request.getParameter("installPkgs")) != null)     m_dbconfigObj.setInstallPkgs(s);
  }

  //-------------------------------------------------------------------
  // Validation
  //-------------------------------------------------------------------

  /** Checks the properties against the database: a sign-in with them must work. */
  public boolean validatePropsData(PageInfo pageInfo)
  {
    try
    {
      if (m_dbconfigObj.testConnection())
        return true;
      // A failed sign-in without an exception gives the generic CORRECT_ERRORS text; an
      // SQLException gives its own message.
      putError(pageInfo.getServletRequest(), m_dbconfigBundle.getString("CORRECT_ERRORS"));
    }
    catch (SQLException e)
    {
      putError(pageInfo.getServletRequest(), e.getMessage());
    }
    return false;
  }

  /** Signs in as the administrator entered on the login page. */
  public boolean validateLogin(PageInfo pageInfo)
  {
    setParameters(pageInfo);
    try
    {
      if (m_dbconfigObj.validateLogin())
        return true;
      putError(pageInfo.getServletRequest(), m_dbconfigBundle.getString("CORRECT_ERRORS"));
    }
    catch (SQLException e)
    {
      putError(pageInfo.getServletRequest(), e.getMessage());
    }
    return false;
  }

  /**
   * Signs in with the administrator credentials of this bean (the sync page's
   * form) to synchronize the monitoring password.
   */
  public boolean validateSyncLogin(PageInfo pageInfo, Hashtable errors)
  {
    setParameters(pageInfo);
    try
    {
      // Signs in with this bean's own user name, password and role, not the object's sys password.
      // The connection is kept on the object for the later password change.
      EMConnection conn = m_dbconfigObj.getConnection(getUserName(), getPassword(), getRole());
      if (conn != null)
      {
        m_dbconfigObj.setSyncConnection(conn);
        return true;
      }
      // The caller's errors table is filled and also placed on the request.
      errors.put("mainText", m_dbconfigBundle.getString("CORRECT_ERRORS"));
    }
    catch (SQLException e)
    {
      errors.put("mainText", e.getMessage());
    }
    errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
    pageInfo.getServletRequest().setAttribute("errors", errors);
    return false;
  }

  /** The monitoring password and its confirmation must match. */
  public boolean validateParams(PageInfo pageInfo)
  {
    setParameters(pageInfo);
    if (m_dbconfigObj.validateConfirmDbmPassword())
      return true;
    Hashtable errors = new Hashtable();
    errors.put("confirmDbmPassword", m_dbconfigBundle.getString("CORRECT_ERRORS"));
    errors.put("titleText", m_dbconfigBundle.getString("VALIDATE_ERROR"));
    errors.put("mainText", m_dbconfigBundle.getString("CORRECT_ERRORS"));
    // A fresh table replaces any errors attribute already on the request, unlike putError, which
    // merges into it.
    pageInfo.getServletRequest().setAttribute("errors", errors);
    return false;
  }

  /**
   * Checks the monitoring password: it must be given; with bSetErrors the
   * errors are set on the request.
   */
  public boolean validateDbmPassword(PageInfo pageInfo, Hashtable errors, boolean bSetErrors)
  {
    // A password of only blanks counts as missing.
    if (!isEmpty(getDbmPassword()))
      return true;
    errors.put("dbmPassword", m_dbconfigBundle.getString("CORRECT_ERRORS"));
    if (bSetErrors)
    {
      errors.put("titleText", m_dbconfigBundle.getString("VALIDATE_ERROR"));
      errors.put("mainText", m_dbconfigBundle.getString("CORRECT_ERRORS"));
      pageInfo.getServletRequest().setAttribute("errors", errors);
    }
    return false;
  }

  /** Signs in with the target's properties; the result is shown as info or errors. */
  public void testConnection(PageInfo pageInfo)
  {
    String err = testConn();
    HttpServletRequest request = pageInfo.getServletRequest();
    if (err == null)
    {
      Hashtable info = new Hashtable();
      info.put("titleText", m_dbconfigBundle.getString("SUCCESS"));
      info.put("mainText", m_dbconfigBundle.getString("SUCCESS"));
      request.setAttribute("info", info);
    }
    else
      putError(request, err);
  }

  /** @return null when a sign-in with the target's properties works, else the error text. */
  public String testConn()
  {
    try
    {
      // A false result without an exception yields the generic ERROR text, so null always means
      // success.
      return m_dbconfigObj.testConnection() ? null : m_dbconfigBundle.getString("ERROR");
    }
    catch (SQLException e)
    {
      return e.getMessage();
    }
  }

  /** Checks the monitoring user's privileges; what is missing is shown as errors. */
  public void checkPrivs(PageInfo pageInfo)
  {
    StringBuffer sb = new StringBuffer();
    try
    {
      // Errors are shown only when the check fails and gave a message; a failure with an empty
      // buffer shows nothing.
      if (!m_dbconfigObj.checkPrivs(sb) && sb.length() > 0)
        putError(pageInfo.getServletRequest(), sb.toString());
    }
    catch (SQLException e)
    {
      putError(pageInfo.getServletRequest(), e.getMessage());
    }
  }

  //-------------------------------------------------------------------
  // Monitoring password synchronization and credentials
  //-------------------------------------------------------------------
  public void setSyncEnabled(boolean b) { m_syncEnabled = b; }
  public boolean getSyncEnabled()       { return m_syncEnabled; }

  /** Clears the values entered on the synchronization pages. */
  public void initSyncParams(PageInfo pageInfo)
  {
    // Both values are cleared with empty strings, not null.
    m_dbconfigObj.setSyncDbmPassword("");
    m_dbconfigObj.setSysUserPassword("");
  }

  /** Changes the monitoring user's password in the database. */
  public boolean AlterDbmPasswordInDatabase(PageInfo pageInfo, Hashtable errors)
  {
    try
    {
      if (m_dbconfigObj.AlterDbmPasswordInDatabase())
        return true;
      errors.put("mainText", m_dbconfigSyncBundle.getString("UNABLE_TO_SAVE_TGT_MSG"));
    }
    catch (SQLException e)
    {
      errors.put("mainText", e.getMessage());
    }
    errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
    pageInfo.getServletRequest().setAttribute("errors", errors);
    return false;
  }

  /** Saves the new monitoring password to the agent and the repository. */
  protected boolean AlterDbmPassordInAgent(PageInfo pageInfo, Hashtable savePropsMessages)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    try
    {
      ConnectionService cs = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(),
                                                                       ConnectionService.class.getName());
      // The repository connection comes from the request, as in initialize.
      m_dbconfigObj.AlterDbmPassordInAgent((EMConnection)cs.getConnection(request));
      return true;
    }
    catch (Exception e)
    {
      m_log.error(e, e);
      savePropsMessages.put("mainText", e.toString());
      savePropsMessages.put("titleText", m_dbconfigBundle.getString("ERROR"));
      request.setAttribute("errors", savePropsMessages);
      return false;
    }
  }

  //-------------------------------------------------------------------
  // Saving
  //-------------------------------------------------------------------

  /** Saves the target to the agent and the repository; problems go into exceptionalMessages. */
  protected boolean saveProperties(EMConnection con, StringBuffer exceptionalMessages)
  {
    try
    {
      m_dbconfigObj.saveProperties(con);
      return true;
    }
    catch (Exception e)
    {
      m_log.error("Exception caught when saving the target", e);
      // "<br>" separates the messages because the progress text is shown as HTML.
      exceptionalMessages.append(e.toString() + "<br>");
      return false;
    }
  }

  public boolean checkDuplicateTarget(EMConnection emCon) throws SQLException
  {
    return m_dbconfigObj.checkDuplicateTarget(emCon);
  }

  public boolean checkDuplicate(EMConnection con) throws SQLException
  {
    // Short-circuits in edit mode, so no duplicate query runs and an edited target is never
    // refused as a duplicate.
    return !m_dbconfigObj.isEdit() && m_dbconfigObj.checkDuplicateTarget(con);
  }

  /** The wizard's "finish" in add mode: the values entered are kept as the original ones. */
  public void onOK()
  {
    m_dbconfigObj.makeOriginalCopy();
  }

  /**
   * Saves the target, then submits the package job when packages are to be
   * installed. Errors are put in the request attributes table.
   */
  public void commitChanges(EMConnection con, boolean bSetReqAttr) throws Exception
  {
    Hashtable params = new Hashtable();
    String progress = commitChanges(con, params, bSetReqAttr);
    // The progress text is stored even when saving failed or the target was a duplicate.
    m_reqAttr.put("progress", progress);
  }

  /**
   * Saves the target and returns the progress text; a new target that is a
   * duplicate is refused.
   */
  public String commitChanges(EMConnection con, Hashtable params, boolean bSetReqAttr) throws Exception
  {
    StringBuffer progress = new StringBuffer();
    // A duplicate returns before anything is saved and sets no errors table, only the progress
    // text.
    if (checkDuplicate(con))
    {
      progress.append(getTargetName() + ":" + m_dbconfigBundle.getString("FAIL_TARGET") + "<br>");
      return progress.toString();
    }
    if (!saveProperties(con, progress))
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
      errors.put("mainText", progress.toString());
      // Errors are stored only when bSetReqAttr is true; the progress text is returned either way.
      if (bSetReqAttr)
        m_reqAttr.put("errors", errors);
      return progress.toString();
    }
    if (m_dbconfigObj.needInstall())
    {
      String[] job = m_dbconfigObj.submitJob(con);
      m_hasAddJob = true;
      // The job name is URL-encoded as UTF-8, so "A B" becomes "A+B". The execution id in job[1]
      // is appended as it is.
      m_jobURL = "/em/console/jobs/jobStatus?jobName=" + java.net.URLEncoder.encode(job[0], "UTF-8")
                 + "&executionId=" + job[1];
    }
    // Reached only after a successful save, so the values just saved become the originals. A
    // duplicate or a failed save skips this.
    m_dbconfigObj.makeOriginalCopy();
    return progress.toString();
  }

  public boolean hasAddJob()            { return m_hasAddJob; }
  public String getJobURL()             { return m_jobURL; }
  public Hashtable getReqAttr()         { return m_reqAttr; }
  public boolean isCommitted()          { return m_committed; }
  public void setCommitted(boolean b)
  {
    m_committed = b;
    // Clearing on false drops the stored errors and progress, so the next commit starts empty.
    // Setting true keeps them.
    if (!b)
      m_reqAttr.clear();
  }

  //-------------------------------------------------------------------
  // Metrics of a monitoring level
  //-------------------------------------------------------------------
  public void setLevel(int level)      { m_level = level; }
  public int getLevel()                { return m_level; }
  public GenDataObjectList getMetricsList() { return m_metricsData; }

  /**
   * Reads the metrics collected at the given monitoring level: one row per
   * collected metric (metric, name, collection), without those filterMetric drops.
   */
  public void getMetricsData(PageInfo pageInfo, int level)
  {
    // The list is recreated first, so a failure or a null collection leaves an empty list rather
    // than the previous level's rows.
    m_metricsData = new GenDataObjectList(false);
    try
    {
      TargetCollection tc = m_dbconfigObj.getTargetCollection(level);
      HashMap meta = m_dbconfigObj.getTargetMetaData();
      if (tc == null)
        return;
      for (Enumeration colls = tc.getCollections(); colls.hasMoreElements(); )
      {
        CollectionItem item = (CollectionItem)colls.nextElement();
        for (Enumeration mcs = item.getMetricCollsEn(); mcs.hasMoreElements(); )
        {
          MetricColl mc = (MetricColl)mcs.nextElement();
          Metric metric = findMetric(meta, mc.getMetricName());
          // A metric missing from the metadata is kept and shown under its metric name.
          // filterMetric is called only with non-null metrics here.
          if (metric != null && filterMetric(metric))
            continue;
          DictionaryData row = new DictionaryData();
          row.put("metric", mc.getMetricName());
          row.put("name", (metric != null) ? metric.getDisplayLabel() : mc.getMetricName());
          row.put("collection", item.getCollName());
          m_metricsData.addItem(row);
        }
      }
    }
    catch (Exception e)
    {
      m_log.error(e, e);
      putError(pageInfo.getServletRequest(), e.toString());
    }
  }

  private static Metric findMetric(HashMap meta, String name)
  {
    if (meta == null || name == null)
      return null;
    // Linear search over all metadata values for each metric; the map keys are not used and the
    // first name match wins.
    for (Iterator it = meta.values().iterator(); it.hasNext(); )
    {
      Metric m = (Metric)it.next();
      if (name.equals(m.getName()))
        return m;
    }
    return null;
  }

  /** Returns true to leave a metric out of the metrics pages; a null metric is left out. */
  protected boolean filterMetric(Metric aMetric)
  {
    return aMetric == null;
  }

  //-------------------------------------------------------------------
  // Page state
  //-------------------------------------------------------------------
  public boolean getSelected()          { return m_selected; }
  public void setSelected(boolean b)    { m_selected = b; }
  public String getReturnUrl()          { return m_returnUrl; }
  public void setReturnUrl(String s)    { m_returnUrl = s; }
  public String getCtxType()            { return m_ctxType; }
  public void setCtxType(String s)      { m_ctxType = s; }
  public String getHeader()             { return m_currentHeader; }
  public void setHeader(String s)       { m_currentHeader = s; }

  public String getConfigIcon()
  {
    return getConfigIcon(getDbmPassword());
  }

  /** The icon of a target whose monitoring password is missing says it must be configured. */
  public static String getConfigIcon(String password)
  {
    // A blank-only password counts as missing, as in isEmpty.
    if (password == null || password.trim().equals(""))
      return "/em/images/database/config/configure_required.gif";
    return "/em/images/database/config/configure.gif";
  }

  private String header(String key)
  {
    String name = getTargetName();
    // With no target name the header is the message alone; with "orcl" it is "orcl: " followed by
    // the message.
    return (isEmpty(name) ? "" : name + ": ") + m_dbconfigBundle.getString(key);
  }

  public String getPropsHeader()       { return header("PROPERTIES"); }
  public String getMonitorHeader()     { return header("MONITORING"); }
  public String getPackageHeader()     { return header("PACKAGES"); }
  public String getCredentialsHeader() { return header("LOGIN"); }
  public String getParamsHeader()      { return header("PARAMETERS"); }
  public String getSummaryHeader()     { return header("SUMMARY"); }
  public String getProgressHeader()    { return header("PROGRESS"); }
  public String getMetricsHeader()     { return header("METRICS"); }
  public String getMetricsTHeader()    { return header("METRIC_THRESHOLDS"); }

  private void putError(HttpServletRequest request, String text)
  {
    // An errors table already on the request is reused, so field entries from earlier validation
    // survive. The title and main text are overwritten, so the last call wins.
    Hashtable errors = (Hashtable)request.getAttribute("errors");
    if (errors == null)
      errors = new Hashtable();
    errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
    // A null text is stored as an empty string.
    errors.put("mainText", (text == null) ? "" : text);
    request.setAttribute("errors", errors);
  }

  public static boolean isEmpty(String t)
  {
    return t == null || t.trim().length() == 0;
  }

  //-------------------------------------------------------------------
  // ****N L S**** usage.
  //-------------------------------------------------------------------
  public void setClientLocale(Locale l)
  {
    m_clientLocale = l;
  }

  public Locale getClientLocale()
  {
    // Falls back to the JVM default locale while none has been set.
    return (m_clientLocale == null) ? Locale.getDefault() : m_clientLocale;
  }

  ResourceBundle getBundle(String resourceBundleName)
  {
    return ResourceBundle.getBundle(resourceBundleName, getClientLocale());
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfex)
    {
      // The checked exception becomes an Error so classForName can be called inside an expression
      // without a try block.
      throw new NoClassDefFoundError(cnfex.getMessage());
    }
  }
}
