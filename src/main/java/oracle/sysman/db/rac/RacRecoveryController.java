/*
 * Specializes the base recovery-settings controller for a cluster database: it dispatches page
 * events, binds form input to a recovery object and a page bean, and picks the JSP to show next.
 * When applying settings needs a restart in mount state, onChangeDatabaseInMountMode checks host
 * and database credentials and starts a background RacRemoteOpProcessBean, which it stores in a
 * per-session process table keyed by process id. The process page then polls onRefresh, which
 * keeps returning that page until the bean reports done, then shows its result, refreshes the
 * target connection and reloads the recovery data. The session also carries the restart message
 * box and a pending Data Guard broker re-enable statement between these requests.
 */
package oracle.sysman.db.rac;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.inst.RecoveryController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.creds.DBComboCredsBean;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.initparam.InitParamSqlList;
import oracle.sysman.emo.adm.instance.recovery.LogArchiveDestDS;
import oracle.sysman.emo.adm.instance.recovery.Recovery;
import oracle.sysman.emo.adm.instance.recovery.RecoveryAttributes;
import oracle.sysman.emo.adm.instance.recovery.RecoveryPageBean;
import oracle.sysman.emo.rac.mbrfrsh.MemberRefreshREPUtil;
import oracle.sysman.emo.rac.recovery.RacLogArchiveDestDS;
import oracle.sysman.emo.rac.recovery.RacRecovery;
import oracle.sysman.emo.rac.recovery.RacRemoteOpProcessBean;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RacRecoveryController extends RecoveryController
{

  /**
   * Controller path relative to the web context; getControllerURI prefixes the request context
   * path to it, and links back to this page append "?event=..." to the result.
   */
  public static final String controllerPath = "/console/rac/racRecovery";
  public static final String RACStateControllerPath = "/console/rac/racState";
  public static final String credentialPage = "/database/instance/recovery/credentials.jsp";
  public static final String webBounceWarningPage = "/database/instance/changeState/webBounceWarningPage";
  public static final String DB_NAME_PARAM = "db_name";
  public static final String INSTANCE_NAME_PARAM = "instance_name";
  public static final String ENCRYPT_PWD = "********";
  public static final String ORACLE_HOME_ATTR = "OracleHome";
  public static final String SID_ATTR = "SID";
  public static final String DB_NAME_ATTR = "DBName";
  public static final String DB_UNIQUE_NAME_PARAM = "db_unique_name";
  
  //to collection Oracle Rac configurational data
  
  protected static final String   COLLECTION_ORACLE_RACCONFIG	= "oracle_racconfig";
  /**
   * getCollectionNames hands these two collection names to the base controller's collection
   * handling.
   */
  protected static final String   COLLECTION_HACONFIG3			= "haconfig3_collection";
  

  /**
   * Lazily filled class caches: each use site calls classForName on first need and stores the
   * result, so later lookups reuse the cached Class.
   */
  static Class racRecoveryClass;
  static Class changeStateMsgClass;
  static Class racCommonMsgClass;
  static Class recoveryMsgClass;
  static Class initParametersMsgClass;
  static Class connectionServiceClass;

  /**
   * "changeDBInMountMode" is matched ignoring case, while "refresh" and "roleSwitch" must match
   * exactly; any other event goes to the base controller.
   */
  protected String onEvent(String event, PageInfo info) throws ServletException
  {
    if (event.equalsIgnoreCase("changeDBInMountMode"))
      return onChangeDatabaseInMountMode(info);
    if (event.equals("refresh"))
      return onRefresh(info);
    if (event.equals("roleSwitch"))
    {
      // Reloads stored credentials into the page bean so the credential page opens with them
      // filled in.
      DBComboCredsBean.reloadCreds(info, getPageBean(info));
      return credentialPage;
    } else
    {
      return super.onEvent(event, info);
    }
  }

  /**
   * Looks up an already existing RacRecovery object by class name with an empty key; the cast
   * fails if the factory returns a different recovery type.
   */
  protected Recovery getRecoveryObject()
    throws AdminObjectException
  {
    return (RacRecovery)AdminObjectFactory.getExistingObject((racRecoveryClass == null ? (racRecoveryClass = classForName("oracle.sysman.emo.rac.recovery.RacRecovery")) : racRecoveryClass).getName(), "", new AdminObjectContext(), false);
  }

  /**
   * Refuses to set up the recovery object unless a connection is present and reports option code 2
   * as supported; only then does base initialization run.
   */
  protected void initializeRecoveryObject(Recovery r, boolean isRWOwner, EMConnection conn)
    throws AdminObjectException
  {
    if (conn == null || !conn.isOptionSupported((short)2))
    {
      throw new AdminObjectException("Real Application Clusters is not supported in this database.");
    } else
    {
      super.initializeRecoveryObject(r, isRWOwner, conn);
      return;
    }
  }

  /**
   * Chooses request attributes by the JSP being rendered: the credential page and the process page
   * get only their own help topic and message bundles, while every other page gets the base
   * attributes plus the change-state bundle.
   */
  protected void setRequestAttributes(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    req.setAttribute("isRac", "true");
    req.setAttribute("controllerPath", getControllerURI(info));
    if (credentialPage.equals(info.getFileName()))
    {
      Help.setHelpTopic(req, "oembkup_cs_recovery_settings_page");
      req.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = classForName("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), req)));
      req.setAttribute("racMsgBundle", new BundleDataObject(NLSUtil.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), req)));
      // Also stores the credential bean, filled from the SYSDBA credential set, under "credsBean".
      setRequestAttForCredentialPage(info);
    } else
    if ("/database/instance/recovery/processPage.jsp".equals(info.getFileName()))
    {
      Help.setHelpTopic(req, "oembkup_cs_recovery_settings_page");
      req.setAttribute("recoveryMsgBundle", new BundleDataObject(NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.inst.RecoveryMsg")) : recoveryMsgClass).getName(), req)));
    } else
    {
      super.setRequestAttributes(info);
      req.setAttribute("ChangeStateMsgBundle", new BundleDataObject(NLSUtil.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = classForName("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), req)));
    }
  }

  /**
   * For example, a context path of "/em" yields "/em/console/rac/racRecovery".
   */
  protected String getControllerURI(PageInfo info)
  {
    String root = info.getServletRequest().getContextPath();
    return (new StringBuffer()).append(root).append(controllerPath).toString();
  }

  /**
   * Builds the cluster variant of the archive destination data source from the archive Oracle
   * version and the bundle, leaving the three middle arguments null.
   */
  protected LogArchiveDestDS constructLogArchiveDestDS(Recovery r, ResourceBundle bundle)
  {
    RecoveryAttributes ra = (RecoveryAttributes)r.getCurrentAttributes();
    return new RacLogArchiveDestDS(ra.m_oracleVersionForArchive, null, null, null, bundle);
  }

  /**
   * The base data is set first; then the per-instance difference arrays for destination values and
   * quotas are added, so both objects must be the cluster subclasses.
   */
  protected void setLogArchiveDestDSData(LogArchiveDestDS ds, Recovery r)
  {
    super.setLogArchiveDestDSData(ds, r);
    ((RacLogArchiveDestDS)ds).setDifs(((RacRecovery)r).getLADValuesDifAry(), ((RacRecovery)r).getLADQuotaDifAry());
  }

  /**
   * A post from the credential page binds only the page bean and returns its binding errors,
   * leaving the recovery object untouched.
   */
  protected Hashtable saveChanges(PageInfo info)
  {
    String pageName = info.getServletRequest().getParameter("pageName");
    if (credentialPage.equals(pageName))
    {
      HttpServletRequest req = info.getServletRequest();
      RecoveryPageBean bean = getPageBean(info);
      Hashtable errors = new Hashtable();
      BeanUtils.setPropertiesFromRequest(bean, req, errors);
      return errors;
    }
    RacRecovery r = (RacRecovery)getRecovery(info);
    // When the archive-mode values differ across instances, the three boolean settings need
    // special handling around binding.
    if (r.getAAMValuesDif())
    {
      // Saves each setting's read-only flag and current value before the form is bound.
      boolean orignalILMValue = r.getIsArchiveLogModeReadOnly();
      boolean orignalILCValue = r.getIsArchiveLogCompressionReadOnly();
      boolean orignalFBValue = r.getIsFlashbackOnReadOnly();
      boolean currentILMValue = r.getArchiveLogMode();
      boolean currentILCValue = r.getArchiveLogCompression();
      boolean currentFBValue = r.getFlashbackOn();
      // Clearing the booleans first means an unchecked checkbox, which the browser does not
      // submit, leaves its setting false after binding.
      r.setArchiveLogMode(false);
      r.setArchiveLogCompression(false);
      r.setFlashbackOn(false);
      HttpServletRequest req = info.getServletRequest();
      Hashtable errors = new Hashtable();
      BeanUtils.setPropertiesFromRequest(r, req, errors);
      RecoveryPageBean bean = getPageBean(info);
      // Reset before binding for the same reason: the flag stays false unless the form sends it.
      bean.setApplyToSPFILEOnly(false);
      BeanUtils.setPropertiesFromRequest(bean, req, errors);
      // A read-only setting gets back its value from before binding, so the form cannot change it;
      // for example, a read-only archive log mode that was true is cleared to false, not posted,
      // and set true again here.
      if (orignalILMValue)
        r.setArchiveLogMode(currentILMValue);
      if (orignalILCValue)
        r.setArchiveLogCompression(currentILCValue);
      if (orignalFBValue)
        r.setFlashbackOn(currentFBValue);
      return errors;
    } else
    {
      // Without per-instance differences the base binding is used unchanged.
      return super.saveChanges(info);
    }
  }

  /**
   * Moves the restart message stored in the session onto the request so the page can render it.
   */
  protected void setAfterRestartDBMessageBox(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    HttpSession session = req.getSession(true);
    req.setAttribute("msgBox", session.getAttribute("msgBox"));
    req.setAttribute("messageType", session.getAttribute("messageType"));
  }

  /**
   * Builds the database error box; after a restart it merges the pending restart message into it.
   */
  protected String setDBErrorMessageBox(PageInfo info, String event, Exception e)
  {
    HttpServletRequest req = info.getServletRequest();
    ResourceBundle bundle = ResourceBundle.getBundle((initParametersMsgClass == null ? (initParametersMsgClass = classForName("oracle.sysman.db.rsc.inst.InitParametersMsg")) : initParametersMsgClass).getName(), req.getLocale());
    Hashtable table = null;
    // Only after a restart is the existing request message box reused; any other event starts a
    // new table.
    if (event.equalsIgnoreCase("afterRestartDB"))
      table = (Hashtable)req.getAttribute("msgBox");
    String mainText = null;
    if (table == null)
    {
      table = new Hashtable();
    } else
    {
      // The old main text is removed so it can be stored again under a localized prompt key
      // instead.
      mainText = (String)table.get("mainText");
      table.remove("mainText");
    }
    table.put("titleText", bundle.getString("DATABASEERROR"));
    // With no earlier text the exception alone is the main text; otherwise the box shows two
    // labelled entries, the restart message under the restart prompt and the exception under the
    // exception prompt.
    if (mainText == null)
    {
      table.put("mainText", e.toString());
    } else
    {
      table.put(bundle.getString("DBRESTARTPROMPT"), mainText);
      table.put(bundle.getString("DBEXCEPTIONPROMPT"), e.toString());
    }
    req.setAttribute("msgBox", table);
    req.setAttribute("messageType", "error");
    setPageTitle(info, (short)3);
    return "/database/instance/initparam/dbError.jsp";
  }

  /**
   * If any statements must run in mount state, the user is sent to the credential page to run them
   * through a remote process.
   */
  protected String onApplyRestartDB(PageInfo info)
    throws AdminObjectException
  {
    Recovery r = getRecovery(info);
    Vector statements = r.getSqlsInMountState();
    if (statements.size() > 0)
    {
      return credentialPage;
    } else
    {
      HttpServletRequest req = info.getServletRequest();
      HttpSession session = req.getSession(true);
      // Stores the cancel URL, the afterRestartDB event with the target and type parameters, in
      // the session for the restart flow.
      session.setAttribute("cancelURL", ParamUtil.appendParams((new StringBuffer()).append(getControllerURI(info)).append("?event=afterRestartDB").toString(), "target,type", req));
      String target = req.getParameter("target");
      String type = req.getParameter("type");
      // With an SPFILE in use, the session restart message is cleared and the browser is forwarded
      // to the cluster state controller to restart every instance without confirming; in both
      // branches null is returned, so no JSP is named here.
      if (useSPFile(info))
      {
        String forward = RacLinkingUtil.getStateURL(req.getContextPath(), "doRestartAllNoConfirm", target, type);
        clearDBRestartMessage(info);
        setPageForward(info, new PageForward(forward, true));
        return null;
      } else
      {
        return null;
      }
    }
  }

  /**
   * Clears the restart message box and type from the session so they are not shown again.
   */
  protected void clearDBRestartMessage(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    HttpSession session = req.getSession(true);
    session.setAttribute("msgBox", null);
    session.setAttribute("messageType", null);
  }

  /**
   * Saves the entered credentials first, then returns one blank-field error per credential key; an
   * empty table means all four values are present.
   */
  protected Hashtable validateCredentials(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    HttpSession session = req.getSession(true);
    Hashtable table = new Hashtable();
    String blankMessage = getMsgBundle(info).getString("ERROR_EMPTY");
    RecoveryPageBean bean = getPageBean(info);
    bean.saveCreds(info);
    String hostUsername = bean.getHostUserName();
    String hostPassword = bean.getHostSecretPassword();
    String dbUserName = bean.getUserName();
    String dbPassword = bean.getSecretPassword();
    // A value that is null or only whitespace counts as blank.
    if (hostUsername == null || hostUsername.trim().equals(""))
      table.put("hostUserName", blankMessage);
    if (hostPassword == null || hostPassword.trim().equals(""))
      table.put("hostPassword", blankMessage);
    if (dbUserName == null || dbUserName.trim().equals(""))
      table.put("dbUserName", blankMessage);
    if (dbPassword == null || dbPassword.trim().equals(""))
      table.put("dbPassword", blankMessage);
    return table;
  }

  /**
   * Runs the mount-state restart: validate input, check credentials against the host and the
   * database, then start the background process.
   */
  protected String onChangeDatabaseInMountMode(PageInfo info)
  {
    // The form-submit table is reused to collect every later error, so anything it already holds
    // sends the user back to the credential page.
    Hashtable table = onSubmitForm(info);
    Hashtable credErrors = validateCredentials(info);
    HttpServletRequest req = info.getServletRequest();
    if (credErrors.size() > 0)
    {
      req.setAttribute("msgBox", credErrors);
      req.setAttribute("messageType", "error");
      return credentialPage;
    }
    ResourceBundle msgBundle = getMsgBundle(info);
    Recovery r = getRecovery(info);
    Vector statements = r.getSqlsInMountState();
    EMConnection conn = null;
    try
    {
      // A private connection is used for the credential checks and handed to the process bean;
      // each early return below closes it first.
      ConnectionService service = (ConnectionService)ServiceUtil.getService(info.getServletContext(), (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
      conn = (EMConnection)service.getPrivateConnection(req);
      HttpSession session = req.getSession(true);
      String target = req.getParameter("target");
      String type = req.getParameter("type");
      String oracleHome = null;
      String instanceName = null;
      try
      {
        // The Oracle home and SID come from the repository's target record; a lookup failure ends
        // the request with a repository error.
        TargetInstance instance = MemberRefreshREPUtil.getTargetFromRep(conn, type, target, true, false);
        oracleHome = instance.getProperty("OracleHome");
        instanceName = instance.getProperty("SID");
      }
      catch(Exception e)
      {
        table.put("mainText", (new StringBuffer()).append(msgBundle.getString("ERROR_REP")).append(e.toString()).toString());
        req.setAttribute("msgBox", table);
        req.setAttribute("messageType", "error");
        try
        {
          conn.close();
        }
        catch(Exception ignored) { }
        return credentialPage;
      }
      // If the repository has no SID, the instance_name parameter is read from the target database
      // through the page's own connection.
      if (instanceName == null)
      {
        try
        {
          instanceName = getParameterValue(info, "instance_name");
        }
        catch(SQLException e)
        {
          String errMsg = msgBundle.getString("ERROR_DB");
          table.put("mainText", (new StringBuffer()).append(MessageFormat.format(errMsg, new String[] {
          "instance_name"
        })).append(e.toString()).toString());
          req.setAttribute("msgBox", table);
          req.setAttribute("messageType", "error");
          try
          {
            conn.close();
          }
          catch(Exception ignored) { }
          return credentialPage;
        }
      }
      RecoveryPageBean credsBean = getPageBean(info);
      String hostUsername = credsBean.getHostUserName();
      String hostPassword = credsBean.getHostPassword();
      String dbUserName = credsBean.getUserName();
      String dbPassword = credsBean.getPassword();
      // Blank database credentials become empty strings so the checks below can call equals on
      // them.
      if (dbUserName == null)
        dbUserName = "";
      if (dbPassword == null)
        dbPassword = "";
      // Item 2 of the verification result holds the error text, which is empty when the host
      // credentials pass.
      String errorMsg = (String)DBVerify.verifyCredentials(conn, hostUsername, hostPassword, target, type, req.getLocale()).get(2);
      if (errorMsg.length() != 0)
        table.put("mainText", errorMsg);
      else
      if (dbUserName.equals("") || dbPassword.equals(""))
      {
        errorMsg = (String)DBVerify.isDBAMember(conn, target, type, hostUsername, hostPassword, req.getLocale()).get(3);
        if (errorMsg == null || errorMsg.equals("NOK"))
          table.put("mainText", msgBundle.getString("ERROR_NOTDBA"));
      }
      if (table.size() > 0)
      {
        req.setAttribute("msgBox", table);
        req.setAttribute("messageType", "error");
        try
        {
          conn.close();
        }
        catch(Exception e) { }
        return credentialPage;
      }
      // Copied so the extra statement below does not change the recovery object's own list.
      Vector sqls = new Vector();
      sqls.addAll(statements);
      // For a standby with the Data Guard broker on, the broker is stopped now; the re-enable SQL
      // is stored in the session for onRefresh and is also appended to the process's statements.
      if (r.isStandBy() && r.isDgBrokerEnabled())
      {
        getEMConnection(info).executeDDL("ALTER SYSTEM SET dg_broker_start=FALSE");
        session.setAttribute(getSessionKey(info, "RAC.DG_BROKER_ENABLE_SQL"), "ALTER SYSTEM SET dg_broker_start=TRUE");
        sqls.addElement("alter system set dg_broker_start=TRUE");
      }
      // Instances restart to OPEN unless the database is already mounted or is a standby, in which
      // case they go to MOUNT.
      String mode = null;
      if (!r.isMount() && !r.isStandBy())
        mode = "OPEN";
      else
        mode = "MOUNT";
      String omsPerlPath = DBVerify.getOMSPerlPath(info, null);
      RacRemoteOpProcessBean bean = new RacRemoteOpProcessBean(conn, oracleHome, instanceName, hostUsername, hostPassword, dbUserName, dbPassword, target, type, sqls, msgBundle, req.getLocale(), mode, omsPerlPath );
      // Processing starts before the bean is registered; onRefresh later finds it in the session
      // process table by this id.
      bean.startProcessing();
      getProcessTable(info).put(bean.getProcessId(), bean);
      req.setAttribute("processId", bean.getProcessId());
      // Outside the embedded console the process page polls for progress; inside it a web-bounce
      // warning page is shown with a refresh URL of the context root instead.
      if (!EMServletUtil.isEmbeddedDBConsoleMode(info.getServletContext()))
      {
        return "/database/instance/recovery/processPage.jsp";
      } else
      {
        String restartMessage = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = classForName("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(req)).getString("DB_CONSOLE_RESTART_DB_LABEL");
        ResourceBundle recoveryMsg = ResourceBundle.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.inst.RecoveryMsg")) : recoveryMsgClass).getName(), NLSUtil.getClientLocale(req));
        req.setAttribute("webBounceWarningMsg", restartMessage);
        req.setAttribute("currentOperationHeader", recoveryMsg.getString("PROCECCING_HD"));
        req.setAttribute("refreshUrl", req.getContextPath());
        return "/database/instance/changeState/webBounceWarningPage";
      }
    }
    catch(Exception e)
    {
      // Any other failure is reported as a remote operation error, and control falls through to
      // the credential page.
      table.put("mainText", (new StringBuffer()).append(msgBundle.getString("ERROR_ROP")).append(e.toString()).toString());
      req.setAttribute("msgBox", table);
      req.setAttribute("messageType", "error");
      s_log.error(e, e);
      try
      {
        conn.close();
      }
      catch(Exception ignored) { }
    }
    return credentialPage;
  }

  /**
   * Returns the first column of the first row of the parameter query, or null when no row matches;
   * the statement and result set are closed even when the query throws.
   */
  protected String getParameterValue(PageInfo info, String paramName)
    throws SQLException
  {
    PreparedStatement testStmt = null;
    ResultSet rs = null;
    String objectName = null;
    EMConnection conn = getEMConnection(info);
    try
    {
      testStmt = conn.prepareStatement(InitParamSqlList.getSQLItem("GetParameterValueFromv$parameter"));
      testStmt.setString(1, paramName);
      rs = testStmt.executeQuery();
      if (rs.next())
        objectName = rs.getString(1);
    }
    finally
    {
      JDBCUtil.close(testStmt, rs);
    }
    return objectName;
  }

  /**
   * Initializes the page bean's credentials for the current target and type from the SYSDBA
   * credential set and exposes it to the credential JSP.
   */
  protected void setRequestAttForCredentialPage(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    HttpSession session = req.getSession(true);
    RecoveryPageBean bean = getPageBean(info);
    bean.initCreds(info, req.getParameter("target"), req.getParameter("type"), "DBCredsSYSDBA");
    req.setAttribute("credsBean", bean);
  }

  /**
   * Picks the header text by page: the credential and process pages use their own bundle keys, and
   * other pages use the base header.
   */
  protected String getPageHeader(PageInfo info)
  {
    String header;
    String pageName = info.getFileName();
    if (credentialPage.equals(pageName))
    {
      HttpServletRequest req = info.getServletRequest();
      header = ResourceBundle.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), req.getLocale()).getString("SPECIFY_CREDENTIALS_HEADER");
    } else
    if ("/database/instance/recovery/processPage.jsp".equals(pageName))
    {
      header = getMsgBundle(info).getString("PROCECCING_HD");
    } else
    {
      header = super.getPageHeader(info);
    }
    return header;
  }

  /**
   * On the credential page the breadcrumb is the target links, then a recovery link that
   * redisplays the settings page, then an unlinked entry for the current header.
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    String pageName = info.getFileName();
    if (credentialPage.equals(pageName))
    {
      Vector vec = new Vector();
      DBJobObjectLinkFactory.addTargetLinks(info, vec);
      Link link = new Link();
      link.setName("recovery");
      link.setDestination(ParamUtil.appendParams((new StringBuffer()).append(getControllerURI(info)).append("?event=redisplay").toString(), "target,type", info.getServletRequest()));
      link.setText(getMsgBundle(info).getString("MAINTITLE"));
      vec.addElement(link);
      Link link2 = new Link();
      link2.setText(getPageHeader(info));
      vec.addElement(link2);
      Link links[] = new Link[vec.size()];
      vec.copyInto(links);
      return links;
    }
    // The process page and the web-bounce warning page get no navigator path.
    if ("/database/instance/recovery/processPage.jsp".equals(pageName))
      return null;
    if (webBounceWarningPage.equals(pageName))
      return null;
    else
      return super.getNavigatorPath(info);
  }

  /**
   * Refreshes the page's target connection; an empty table means success, and a failure is logged
   * and stored under the "SQLException" key only.
   */
  protected Hashtable refreshTargetConnection(PageInfo info)
  {
    Hashtable table = new Hashtable();
    EMConnection conn = getEMConnection(info);
    try
    {
      conn.refresh();
    }
    catch(SQLException e)
    {
      table.put("SQLException", e.toString());
      s_log.error(e, e);
    }
    return table;
  }

  /**
   * Creates the session's process table on first use and stores it under a session key built by
   * getSessionKey.
   */
  protected Hashtable getProcessTable(PageInfo info)
  {
    HttpSession session = info.getServletRequest().getSession(true);
    Hashtable processTable = (Hashtable)session.getAttribute(getSessionKey(info, "RacRecoveryController.processTable"));
    if (processTable == null)
    {
      processTable = new Hashtable();
      session.setAttribute(getSessionKey(info, "RacRecoveryController.processTable"), processTable);
    }
    return processTable;
  }

  /**
   * Polling handler for the process page, also used to reload the settings after a change.
   */
  public String onRefresh(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    String id = req.getParameter("processId");
    RacRemoteOpProcessBean bean = null;
    Hashtable processTable = getProcessTable(info);
    if (id != null)
      bean = (RacRemoteOpProcessBean)processTable.get(id);
    // While the bean is still running the process page is returned again, so it keeps polling.
    if (bean != null && !bean.processingDone())
      return "/database/instance/recovery/processPage.jsp";
    // A poll from the process page whose bean is done or no longer in the table is sent to the
    // redirect page, so the next request does the reload below.
    if ("/database/instance/recovery/processPage.jsp".equals(req.getParameter("pageName")))
      return "/database/instance/recovery/redirect.jsp";
    Hashtable table = new Hashtable();
    Hashtable refreshErrorTable = new Hashtable();
    ResourceBundle bundle = getMsgBundle(info);
    if (bean != null)
    {
      // A finished bean is removed from the session once its result is read; a non-empty result is
      // shown as errors, an empty one as the change-made message.
      processTable.remove(id);
      table = bean.getResult();
      if (table.size() > 0)
      {
        req.setAttribute("msgBox", table);
        req.setAttribute("messageType", "error");
      } else
      {
        Hashtable hash = new Hashtable();
        hash.put("titleText", bundle.getString("UPDATE"));
        hash.put("mainText", bundle.getString("CHANGEMADEMSG"));
        req.setAttribute("msgBox", hash);
        req.setAttribute("messageType", "info");
      }
    }
    refreshErrorTable = refreshTargetConnection(info);
    if (refreshErrorTable.size() > 0)
    {
      // A refresh error replaces the message box only when the process reported no errors; because
      // the refresh table holds only "SQLException", the main text read here is null and the
      // message is just the localized prefix.
      if (table.size() == 0)
      {
        String mainText = (String)refreshErrorTable.get("mainText");
        if (mainText == null)
          mainText = "";
        mainText = (new StringBuffer()).append(bundle.getString("ERROR_RFRSH_CON")).append(mainText).toString();
        refreshErrorTable.put("mainText", mainText);
        req.setAttribute("msgBox", refreshErrorTable);
        req.setAttribute("messageType", "error");
      }
      setPageTitle(info, (short)3);
      return "/database/instance/initparam/dbError.jsp";
    }
    // Re-evaluates the collections before the recovery data is reloaded.
    reevaluateCollections(info);
    HttpSession session = req.getSession(true);
    String statement = (String)session.getAttribute(getSessionKey(info, "RAC.DG_BROKER_ENABLE_SQL"));
    // The stored broker statement is cleared from the session before it runs, so it runs at most
    // once even if it fails.
    session.setAttribute(getSessionKey(info, "RAC.DG_BROKER_ENABLE_SQL"), null);
    if (statement != null)
      try
      {
        EMConnection conn = getEMConnection(info);
        if (conn != null)
          conn.executeDDL(statement);
      }
      catch(SQLException e)
      {
        s_log.error(e, e);
      }
    try
    {
      // Session attributes are reset before the recovery page is rebuilt; a failure here reports a
      // data-refresh error unless process errors are already shown.
      resetSessionAttributes(info);
      return setRecovery(info);
    }
    catch(Exception e)
    {
      if (table.size() == 0)
      {
        String mainText = (new StringBuffer()).append(bundle.getString("ERROR_RFRSH_REC_DATA")).append(e.toString()).toString();
        refreshErrorTable.put("mainText", mainText);
        req.setAttribute("msgBox", refreshErrorTable);
        req.setAttribute("messageType", "error");
      }
      setPageTitle(info, (short)3);
      return "/database/instance/initparam/dbError.jsp";
    }
  }
  
  /**
   * Returns a new vector holding the cluster configuration collection name followed by the HA
   * configuration collection name.
   */
  protected Vector    getCollectionNames()
  {
	  Vector	queries	= new Vector();
	  queries.addElement( COLLECTION_ORACLE_RACCONFIG );
	  queries.addElement( COLLECTION_HACONFIG3 );
	  return queries;
		  
  }
    
  protected void setMTTRAdviceAvailability(PageInfo info) 
  {  
   // Intentionally empty: the RAC recovery page does not set the MTTR advice availability
   // that the base recovery controller sets.
  }


  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError so callers need not
   * handle the checked exception.
   */
  static Class classForName(String className)
  {
      try
      {
          return Class.forName(className);
      }
      catch(ClassNotFoundException ex)
      {
          throw new NoClassDefFoundError(ex.getMessage());
      }
  }
}
