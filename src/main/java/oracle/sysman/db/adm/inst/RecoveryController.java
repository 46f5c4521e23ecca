/*
 * Serves the database Recovery Settings pages: onEvent sends each posted event to a handler, and
 * any unnamed event resets the session state and rebuilds it. State for each target lives in one
 * session RecoveryPageBean, found by the key target + type + "RecoveryPageBean", which holds the
 * Recovery object, the cached SPFILE answer, the restart flag and the message bundle. The Apply
 * path runs handleApply, then onSubmitForm, which binds and validates the form, then an optional
 * warning page, then onContinueHandleApply, where applySqls commits the changes and either asks to
 * confirm a restart or reloads the page. On a confirmed restart, onApplyRestartDB puts the startup
 * data in the session and forwards to the change-state controller, which returns with
 * afterRestartDB; that handler runs the deferred SQL, starts a background recollection and
 * rebuilds the page. Each handler records the page kind as a short code in the request, and
 * getPageHeader reads it to choose the title.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.initparam.InitParamSqlList;
import oracle.sysman.emo.adm.instance.initparam.InitParameters;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributes;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.adm.instance.recovery.LogArchiveDestDS;
import oracle.sysman.emo.adm.instance.recovery.Recovery;
import oracle.sysman.emo.adm.instance.recovery.RecoveryAttributes;
import oracle.sysman.emo.adm.instance.recovery.RecoveryPageBean;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Description: The RecoveryController class extends DBController. It creates and maintains 
 * the Recovery object for the selected database instance, and handles the HTTP 
 * requests for the JSP pages shown for database Recovery Settings.
 */
public class RecoveryController extends DBController
{
  /**
   * @hidden
   */
  protected static Category s_log = Category.getInstance ("em.db.adm.recovery");
  
  /**
   * Relative URI of the JSP page that contains the content for the main Recovery Settings page.
   */
  public static final String recoveryPage = 
    "/database/instance/recovery/recoveryPage.jsp";
  /**
   * Relative URI path mapped to this RecoveryController.
   */
  public static final String controllerPath = 
    "/console/database/instance/recovery";
  /**
   * Relative URI path mapped to the ChangeStateController.
   */
  public static final String stateChangeControllerPath = 
    "/console/database/instance/changeState";
  /**
   * Relative URI of the warning page shown when user sysoper tried to access Recovery Settings.
   */
  public static final String sysoperPage = 
    "/database/instance/recovery/recoveryPageBad.jsp";
  /**
   * Relative URI of the JSP page to confirm whether user wants to restart the database.
   */
  public static final String confirmRestartPage = 
    "/database/instance/initparam/initParamConfirmRestartDB.jsp";
  /**
   * Relative URI of the dynamic image showing the MTTR advice chart.
   */
  public static final String MTTRAdvicePath = "/dynamicImage/database/instance/charts?chartid=4&w=350&h=250";
  /**
   * Relative URI of the JSP page used to show all the SQLs generated.
   */
  public static final String showSQLPage = "/database/showSQL";

  /**
   * Page that handleApply returns when it finds dependency warnings; the user continues with the
   * continueApply event, and the title code is WARNING_PAGE.
   */
  public static final String recoveryWarning = "/database/instance/recovery/recoveryWarning.jsp";
  
  /**
   * @hidden
   */
  protected static final String PAGEBEAN = "RecoveryPageBean";
  /**
   * @hidden
   */
  protected static final String RESTARTINITPARAMETERS = 
      "oracle.sysman.db.adm.inst.ChangeStateController.restartInitParameters";
  /**
   * @hidden
   */
  protected static final String RESTARTARCHIVEMODE = 
      "oracle.sysman.db.adm.inst.ChangeStateController.restartArchiveMode";
  /**
   * @hidden
   */
  protected static final String PAGE_TITLE_KEY = "Recovery.Title";
  /**
   * @hidden
   */
  protected static final short MAIN_PAGE = 0;
  /**
   * @hidden
   */
  protected static final short CONFIRM_RESTART_DB_PAGE = 1;
  /**
   * @hidden
   */
  protected static final short SYSOPER_PAGE = 2;
  /**
   * @hidden
   */
  protected static final short DB_ERROR_PAGE = 3;
  /**
   * @hidden
   */
  protected static final short WARNING_PAGE = 4;

  /**
   * @hidden
   */
  protected static final String COLLECTION_ORACLE_DBCONFIG = "oracle_dbconfig";
  /**
   * @hidden
   */
  protected static final String COLLECTION_HACONFIG2 = "haconfig2_collection";
  /**
   * @hidden
   */
  protected static final String COLLECTION_HACONFIG3 = "haconfig3_collection";
  /**
   * @hidden
   */
  protected static final String COLLECTION_LOG_FULL = "log_full";

  /**
   * Class for the Recovery message bundle, looked up by name with loadClass on first use and
   * reused after that; only its name is used, as the bundle base name.
   */
  static Class recoveryMsgClass;

  /**
   * Class whose name prefixes the session key of the cached database connection, which setRecovery
   * clears for sysoper users; it is filled on first use.
   */
  static Class emConnectionClass;

  /**
   * Class whose name is the base name of the shared database-object bundle that
   * setRequestAttributes publishes; it is filled on first use.
   */
  static Class dbObjectMsgClass;

  /**
   * Class whose name is passed to AdminObjectFactory in getRecoveryObject; it is filled on first
   * use.
   */
  static Class recoveryClass;

  /**
   * Class whose name is passed to AdminObjectFactory when onApplyRestartDB builds the full
   * parameter list without an SPFILE.
   */
  static Class initParametersClass;

  /**
   * Class whose name looks up the repository ConnectionService in reevaluateCollections.
   */
  static Class connectionServiceClass;

  /*-------------------------------------------------------------------
                       constructors
  --------------------------------------------------------------------*/
  /**
   * Constructor.
   */
  public RecoveryController()
  {
  }
  /*-------------------------------------------------------------------
                       protected methods
  --------------------------------------------------------------------*/
  /**
   * When the user clicks an event, this method is called with the event string as
   * its parameter. 
   * @param event A string that is the event name returned from the UICommand object
   * in the UI component.
   * @throws ServletException
   * @returns The string URI of the JSP page to which the servlet container will
   * forward the request to handle further events.
   *
   */
  protected String onEvent(String event, PageInfo info) throws ServletException
  {
    // Any exception a handler throws is logged and becomes the database error page; the event is
    // passed on so that an afterRestartDB failure can keep the restart results message box.
    try
    {
      // Event names are compared without regard to case; a handler that returns null names no page
      // of its own for this request.
      if (event.equalsIgnoreCase("applyRestart"))
      {
        return onApplyRestartDB(info);
      }
      else if (event.equalsIgnoreCase("enbaleAdvisories"))
      {
        // Binds the posted form values into the Recovery object first, so that turning the
        // advisories on does not lose edits made on the page.
        onEnableAdvisories(info);
        return null;
      }
      else if (event.equalsIgnoreCase("addRows"))
      {
        // Only binds the form here; setLogArchiveDestDS reads the event parameter again while
        // building the page and shows one more archive destination row.
        onAddRows(info);
        return null;
      }
      else if (event.equalsIgnoreCase("redisplay"))
      {
        // Keeps the session bean and Recovery object as they are, while an unnamed event falls
        // through to a full reset; the breadcrumb link uses this event.
        return null;
      }
      else if (event.equalsIgnoreCase("changeArchiveMode"))
      {
        // The new archive mode reaches the Recovery object through the checkbox binding in
        // saveChanges.
        onChangeArchiveMode(info);
        return null;
      }
      else if (event.equalsIgnoreCase("afterRestartDB"))
      {
        // The change-state controller sends this event after a restart, through the cancelURL that
        // onApplyRestartDB stored.
        return onAfterRestartDB(info);
      }
      else if (event.equalsIgnoreCase("cancelRestart"))
      {
        // The user declined the restart, so the Recovery object reloads instead of keeping the
        // committed but unapplied edits.
        onCancelRestartDB(info);
        return null;
      }
      else if (event.equalsIgnoreCase("continueApply"))
      {
        // The user accepted the warnings that handleApply showed, so the commit step now runs.
        return onContinueHandleApply(info);
      }
      
      // reset initparam object, no need to ask users about save changes
      resetSessionAttributes(info);
      
      // set the things up
      return setRecovery(info);
    }
    catch (Exception e)
    {
      s_log.error (e, e);
      // Builds the error box and returns the error page, which replaces whatever page the handler
      // would have chosen.
      return setDBErrorMessageBox(info, event, e);
    }
  }

  /**
   * @hidden
   */
  protected String setDBErrorMessageBox(PageInfo info, String event, Exception e)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    // The title comes from the Recovery bundle in the request locale, not from the page bean,
    // because the bean may be the source of the failure.
    String dbErrTitle = ResourceBundle.getBundle(((recoveryMsgClass == null) ? 
                          (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.inst.RecoveryMsg"))
                          : recoveryMsgClass)
                            .getName(), servletRequest.getLocale()).getString("DATABASEERROR"); 
    Hashtable msgBox = null;

    // Only after a restart does a message box already exist in the request, set by
    // setAfterRestartDBMessageBox; its other entries are kept, but titleText and mainText below
    // replace its own.
    if( event.equalsIgnoreCase("afterRestartDB") )
      msgBox = (Hashtable)servletRequest.getAttribute("msgBox");

    if( msgBox == null )
      msgBox = new Hashtable();
    
    // mainText holds the exception's toString text, for example the class name followed by the
    // database message.
    msgBox.put("titleText", dbErrTitle);
    msgBox.put("mainText", e.toString());
    servletRequest.setAttribute("msgBox", msgBox);
    servletRequest.setAttribute("messageType", "error");

    // Setting DB_ERROR_PAGE also makes setRequestAttributes skip the normal page setup and makes
    // getPageHeader show the database error title.
    setPageTitle(info, DB_ERROR_PAGE);
    return "/database/instance/initparam/dbError.jsp";
  }

  /**
   * @hidden
   */
  protected void onCancelRestartDB(PageInfo info) throws AdminObjectException
  {
    // Calls reinitialize on the session Recovery object, the same call initializeRecoveryObject
    // uses to load it after its connection and SPFILE mode are set.
    Recovery recoveryObj = (Recovery)getPageBean(info).getRecoveryObj();
    recoveryObj.reinitialize();
  }

  /**
   * @hidden
   */
  protected String onAfterRestartDB(PageInfo info) throws AdminObjectException
  { 
    // first all the saved sqls
      HttpSession session = info.getServletRequest().getSession(true);
      // Each deferred statement is read and then cleared from the session at once, so it runs at
      // most one time even if this event is posted again.
      String  sql = (String)session.getAttribute(getSessionKey(info, "AutoArchiveLogSQL"));
      session.setAttribute(getSessionKey(info, "AutoArchiveLogSQL"), null);
      
      // Null unless onApplyRestartDB stored an archive-log start or stop statement, which it does
      // only for databases older than 10g.
      if (sql != null)
      {
        // A failure here is only logged, so the broker statement and the page rebuild still take
        // place.
        try {
          EMConnection conn = getEMConnection(info);
          if (conn != null)
            conn.executeDDL(sql);
        } catch (SQLException e) {
          s_log.error (e, e);
        }
      }

      // Present only when a standby with the Data Guard broker on was restarted through
      // mount-state SQL; the broker was turned off before the restart and is turned back on here.
      sql = (String)session.getAttribute(getSessionKey(info, "DG_BROKER_ENABLE_SQL"));
      session.setAttribute(getSessionKey(info, "DG_BROKER_ENABLE_SQL"), null);
      
      if (sql != null)
      {
        try {
          EMConnection conn = getEMConnection(info);
          if (conn != null)
            conn.executeDDL(sql);
        } catch (SQLException e) {
          s_log.error (e, e);
        }
      }

      // evaluate the collections after database restarts.
      reevaluateCollections(info); 
      // Writes only request attributes, so the session reset on the next line does not remove the
      // restart results.
      setAfterRestartDBMessageBox(info);
      // Dropping the old bean makes setRecovery build a new Recovery object from the restarted
      // database instead of showing values from before the restart.
      resetSessionAttributes(info);
      return setRecovery(info);
  }

  /**
   * @hidden
   */
  protected void setAfterRestartDBMessageBox(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();

    // ChangeStateController fills the request with the results of the state change for this target
    // and type; its message type is then copied to the attribute this page reads.
    ChangeStateController.setupRequestToViewChangeStateResults(info, 
      servletRequest.getParameter("target"), servletRequest.getParameter("type"));
    servletRequest.setAttribute("messageType", servletRequest.getAttribute("stateChangeMessageType"));
  }

  /**
   * The error table that saveChanges returns is not used here; only the binding matters for adding
   * rows.
   */
  private void onAddRows(PageInfo info) throws AdminObjectException
  {
    saveChanges(info);
  }

  private void onChangeArchiveMode(PageInfo info) throws AdminObjectException
  {
    saveChanges(info);
  }
  
  /**
   * Binding comes first so the edits are kept, and then the advisories are turned on through the
   * same Recovery instance held in the session.
   */
  private void onEnableAdvisories(PageInfo info) throws AdminObjectException
  {
    saveChanges(info);
    Recovery recoveryObj = getRecovery(info);
    recoveryObj.turnAdvisoriesOn();    
  }

  /**
   * @hidden
   */
  protected void resetSessionAttributes(PageInfo info)
  {
    // The base controller clears its own bean state, and removing the page bean makes the next
    // getPageBean create a new one with no Recovery object, which setRecovery then rebuilds.
    super.resetBean (info);
    HttpSession session = info.getServletRequest().getSession(true);
    session.setAttribute(getSessionKey( info, PAGEBEAN), null);
  }

  /**
   * @hidden
   */
  protected void setPageTitle(PageInfo info, short pageTitle)
  { 
    HttpServletRequest servletRequest = info.getServletRequest();
    // The title code lives only for this request, so every request starts again at MAIN_PAGE
    // unless a handler sets another code.
    servletRequest.setAttribute(PAGE_TITLE_KEY, new Short(pageTitle));
  }

  /**
   * @hidden
   */
  protected short getPageTitle(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    Short pageTitleObj = (Short)servletRequest.getAttribute(PAGE_TITLE_KEY);
    // No handler set a title, so the main Recovery Settings title is used.
    if (pageTitleObj == null)
      pageTitleObj = new Short(MAIN_PAGE);

    return pageTitleObj.shortValue();
  }
  /**
   * @hidden
   */
  protected Recovery getRecovery(PageInfo info)
  {
    // Returns null until setRecovery has created the object for the current bean.
    return (Recovery)getPageBean(info).getRecoveryObj();
  }
  /**
   * @hidden
   */
  protected void setRecovery(PageInfo info, Object recoveryObj)
  {
    // Replaces the object held by the current target's bean; setRecovery(PageInfo) uses the bean
    // directly instead.
    getPageBean(info).setRecoveryObj(recoveryObj);
  }
  /**
   * @hidden
   */
  protected RecoveryPageBean getPageBean(PageInfo info)
  {
    // getSession(true) creates a session when none exists, so a bean can always be stored.
    HttpServletRequest servletRequest = info.getServletRequest();
    HttpSession session = servletRequest.getSession(true);
    
    // The key joins target, type and the bean name; for example target "db1" with type
    // "oracle_database" gives "db1oracle_databaseRecoveryPageBean", so each target has its own
    // bean.
    RecoveryPageBean pageBean = 
        (RecoveryPageBean)session.getAttribute( getSessionKey( info, PAGEBEAN));
    if (pageBean == null)
    {
      pageBean = new RecoveryPageBean();
      // Null marks the SPFILE question as not yet asked; useSPFile queries the database on its
      // first call and caches the answer here.
      pageBean.setUseSPFile(null);
      pageBean.setMsgBundle(ResourceBundle.getBundle(((recoveryMsgClass == null) ? (recoveryMsgClass = 
                            loadClass("oracle.sysman.db.rsc.inst.RecoveryMsg")) : recoveryMsgClass)
                              .getName(), servletRequest.getLocale()));
      // The chart URL is built once per bean from the context path and MTTRAdvicePath, with the
      // current target and type request parameters appended.
      String mttrAdviceCGRelPath = ParamUtil.appendParams(getAbsolutePath(info, MTTRAdvicePath),
                                           "target,type",servletRequest);
      pageBean.setMTTRAdviceLink(mttrAdviceCGRelPath);
      session.setAttribute(getSessionKey( info, PAGEBEAN), pageBean);
    }
    return pageBean;
  }
  /**
   * @hidden
   */
  protected String setRecovery(PageInfo info) throws AdminObjectException
  {
    RecoveryPageBean pageBean = getPageBean(info);

    // The role decides everything below; a sysoper connection gets a warning page and never builds
    // a Recovery object.
    String connectingRole = getEMConnection( info).getConnectingRole();
    pageBean.setConnectingRole(connectingRole);
    if (connectingRole.equalsIgnoreCase("sysoper"))
    {
      HttpServletRequest servletRequest = info.getServletRequest();
      HttpSession session = servletRequest.getSession(true);
      // Target and type are read from request attributes here, while other methods read request
      // parameters.
      String target = (String)servletRequest.getAttribute("target");
      String type = (String)servletRequest.getAttribute("type");
      // The cached connection is stored under the EMConnection class name plus target and type, or
      // under the class name alone when no target attribute exists; setting it to null discards
      // it.
      if(target != null)
        session.setAttribute(((emConnectionClass == null) ? (emConnectionClass = 
          loadClass("oracle.sysman.util.jdbc.EMConnection")) : emConnectionClass)
            .getName() + target + type, null);
      else
        session.setAttribute(((emConnectionClass == null) ? (emConnectionClass = loadClass(
          "oracle.sysman.util.jdbc.EMConnection"))
            : emConnectionClass)
            .getName(), null);

      // Marks the page as the sysoper page so getPageHeader shows the SYSOPERERROR title.
      setPageTitle(info, SYSOPER_PAGE);
      return sysoperPage;
    }

    // An existing Recovery object is kept as it is, so edits survive events such as addRows; only
    // a reset bean leads to a new one.
    Recovery recoveryObj = getRecovery(info); 
    if (recoveryObj == null)
    {
      // Stored in the bean before loading, so getRecovery returns this instance from here on, even
      // while it is being initialized.
      recoveryObj = getRecoveryObject();
      recoveryObj.setLocale(info.getServletRequest().getLocale());
      pageBean.setRecoveryObj(recoveryObj);
      EMConnection conn = getEMConnection( info);
      
      try
      {
         // Refreshes the connection before any query; a failure becomes an AdminObjectException,
         // and onEvent turns it into the error page.
         conn.refresh();
      }
      catch (Exception e)
      {
         s_log.error (e, e);
         throw new AdminObjectException(e.getMessage());
      }

      // Runs before the object is loaded, so the archiver check is done in the same database
      // session the object then uses.
      checkArchiverHung(conn,info);

      // useSPFile may run its query here, the first time this bean is used.
      initializeRecoveryObject(recoveryObj, useSPFile(info), conn);
    }
    
    // Null means no special page was chosen, so the usual recovery page applies.
    return null;
  }

  /**
   * @hidden
   */
  private boolean getRestartFlag(PageInfo info)
  {
    RecoveryPageBean pageBean = getPageBean(info);
    // A flag that was never set counts as false, the same as an explicit false.
    Boolean flag = (Boolean)pageBean.getRestartFlag();
    
    if( flag != null && flag.booleanValue() )
      return true;
    else 
      return false;
  }

  /**
   * @hidden
   */
  private void setRestartFlag(PageInfo info, boolean value)
  {
    RecoveryPageBean pageBean = getPageBean(info);
    // Stored as a Boolean object in the session bean, so the flag survives from applySqls to the
    // check in onContinueHandleApply.
    pageBean.setRestartFlag(new Boolean(value));
  }

  /**
   * @hidden
   */
  protected ResourceBundle getMsgBundle(PageInfo info)
  {
    RecoveryPageBean pageBean = getPageBean(info);

    // getPageBean normally sets a bundle when it creates the bean; this branch only covers a bean
    // whose bundle is missing, and it stores the new one for later calls.
    ResourceBundle bundle = pageBean.getMsgBundle();
    if (bundle == null)
    {
      HttpServletRequest servletRequest = info.getServletRequest();
      bundle = ResourceBundle.getBundle(((recoveryMsgClass == null) ? 
        (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.inst.RecoveryMsg")) : 
          recoveryMsgClass).getName(), servletRequest.getLocale());
      pageBean.setMsgBundle(bundle);
    }
    return bundle;
  }

  /**
   * @hidden
   */
  protected String getNewPage(PageInfo info)
  {
    RecoveryPageBean pageBean = getPageBean(info);
    HttpServletRequest servletRequest = info.getServletRequest();

    // Only the exact value "FRA" turns on the focus flag; any other value, or none, leaves the
    // flag as it is.
    if( servletRequest.getParameter("setFocus") != null 
      && "FRA".equals(servletRequest.getParameter("setFocus")) )
      pageBean.setFocusFRA(true);
    
    // The same recovery page is returned in every case; only the focus flag changes.
    return recoveryPage;
  }

  /**
   * @hidden
   */
  protected boolean useSPFile(PageInfo info)
  {
    // Uses a cached three-state answer: null means not asked yet, otherwise the stored Boolean is
    // returned without a query.
    RecoveryPageBean pageBean = getPageBean(info);

    String SPFile = null;
    Boolean useSPFile = (Boolean)pageBean.getUseSPFile();

    PreparedStatement pStmt = null;
    ResultSet rset = null;
    if( useSPFile == null )
    {
      try 
      {
        EMConnection conn = getEMConnection(info);
        // The SQL text comes from InitParamSqlList, with "spfile" bound as its only parameter.
        String sql = InitParamSqlList.getSQLItem("GetParameterValueFromv$parameter");
        pStmt = conn.prepareStatement(sql);
        pStmt.setString(1,"spfile");
        rset = pStmt.executeQuery();
        // Only the first row is read; no row leaves SPFile null.
        if( rset.next() )
          SPFile = rset.getString(1);
      }
      catch (Exception e)
      {
          // A failed query is only logged; SPFile stays null, the answer becomes false and is
          // cached, so it is not asked again until the bean is reset.
          s_log.error (e, e);
      }
      finally 
      {   
        JDBCUtil.close(pStmt,rset);
      }

      // Any non-empty value means an SPFILE is in use; for example null or "" gives false, and
      // "abc.ora" gives true.
      useSPFile = new Boolean(SPFile != null && !SPFile.equals(""));
      pageBean.setUseSPFile(useSPFile);
      // The raw name is kept for onApplyRestartDB, which restarts the database with this SPFILE.
      pageBean.setSPFile(SPFile);
    }
    
    return useSPFile.booleanValue();
  }

  /**
   * @hidden
   */
  protected LogArchiveDestDS constructLogArchiveDestDS(Recovery recoveryObj,
                                                      ResourceBundle msgBundle)
  {
    // The archive version held in the current attributes sets up the destination table; no
    // selection is passed to the constructor.
    RecoveryAttributes attrs = (RecoveryAttributes)recoveryObj.getCurrentAttributes();
    return new LogArchiveDestDS(attrs.m_oracleVersionForArchive, null, msgBundle);    
  }
  
  /**
   * @hidden
   */
  protected void setLogArchiveDestDSData(LogArchiveDestDS logArchiveDestDS,
                                         Recovery recoveryObj)
  {
     // Loads the Recovery object's current destination rows and read-only state into the table on
     // each call, so the table shows the latest bound values.
     logArchiveDestDS.setDS(recoveryObj.getLogArchiveDestArray());
     logArchiveDestDS.setIsReadOnly(recoveryObj.getIsLogArchiveDestArrayReadOnly());
  }
  
  /**
   * @hidden
   */
  public void setLogArchiveDestDS(PageInfo info)
  {
    RecoveryPageBean pageBean = getPageBean(info);

    // The table object is reused across requests; it is built only when the bean has none.
    LogArchiveDestDS logArchiveDestDS = (LogArchiveDestDS)pageBean.getLogArchiveDestDS();
    Recovery recoveryObj = (Recovery)pageBean.getRecoveryObj();
    
    if (logArchiveDestDS == null)
      logArchiveDestDS = constructLogArchiveDestDS(recoveryObj, pageBean.getMsgBundle());
    
    //refresh data
    setLogArchiveDestDSData(logArchiveDestDS, recoveryObj);
    HttpServletRequest servletRequest = info.getServletRequest();
    String event = servletRequest.getParameter("event");
    // Only the addRows event grows the table, and it does so only while hidden rows remain: for
    // example, 3 rows with hidden rows left gives 4 visible rows, and with none left nothing
    // changes.
    if (event != null && event.equalsIgnoreCase("addRows"))
    {
       if(logArchiveDestDS.getInvisibleRowCount() > 0)
         logArchiveDestDS.setVisibleRowCount(logArchiveDestDS.getRowCount() + 1);
    }
    else
    {
      // Every other event resets the visible count to the table's starting value.
      logArchiveDestDS.initVisibleRowCount();
    }
    
    pageBean.setLogArchiveDestDS(logArchiveDestDS);
  }

  /**
   * @hidden
   */
  protected void setRequestAttributes(PageInfo info)
  {
    // The error page needs none of this setup, and skipping it avoids more database calls after a
    // failure.
    short pageTitle = getPageTitle(info);
    if( pageTitle != DB_ERROR_PAGE )
    {
      HttpServletRequest servletRequest = info.getServletRequest();
      // Names the help topic for the Recovery Settings page.
      Help.setHelpTopic(servletRequest, "oembkup_cs_recovery_settings_page");
      
      // Refreshes the archive destination table before the bean is published in the request.
      setLogArchiveDestDS(info);
      servletRequest.setAttribute("pageBean", getPageBean(info));
      servletRequest.setAttribute("recoveryMsgBundle", 
        new BundleDataObject(NLSUtil.getBundle(
            ((recoveryMsgClass == null)? (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.inst.RecoveryMsg")) : 
              recoveryMsgClass).getName(), servletRequest)));
      // The shared database-object bundle is published beside the Recovery bundle, each wrapped in
      // a BundleDataObject.
      servletRequest.setAttribute("uixDBObjectBundle",
        new BundleDataObject(NLSUtil.getBundle(((dbObjectMsgClass == null)? 
          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
            : dbObjectMsgClass).getName(), servletRequest)));
      // The page posts its events back to this controller's URI.
      servletRequest.setAttribute("controllerPath", getControllerURI(info));

      // check whether mttradvice cg is applicable
      setMTTRAdviceAvailability(info);
      
      // need the logged in user name to show it on the header
      setLoggedInUserNameInRequest(info);
    }
  }

  /**
   * Constructs an array of {@link oracle.sysman.emSDK.nav.Link} objects to be 
   * included in the navigator breadcrumbs.
   * @return An array of Link objects that can be used as navigation elements in the breadcrumbs.
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    // Target links come first, then the Recovery link, then an optional Show SQL link at the end.
    Vector navigatorPathVector = new Vector();

    DBJobObjectLinkFactory.addTargetLinks(info, navigatorPathVector);

    Link recoveryLink = new Link();
    recoveryLink.setName("recovery");
    // The link uses the redisplay event, so following it keeps the session bean instead of
    // resetting it as an unnamed event would.
    recoveryLink.setDestination( 
        ParamUtil.appendParams( getControllerURI(info) + "?event=redisplay", "target,type", info.getServletRequest()));

    // set current name
    ResourceBundle bundle = getMsgBundle(info);
    recoveryLink.setText(bundle.getString("MAINTITLE"));
    navigatorPathVector.addElement(recoveryLink);

    // check whether we are at all SQLs page
    String pageName = info.getFileName();
    // Only the Show SQL page adds a last link, which has text but no destination, for the current
    // page.
    if( pageName != null && pageName.equals(showSQLPage) )
    {
      Link sqlLink = new Link();
      sqlLink.setText(bundle.getString("SHOWSQL"));
      navigatorPathVector.addElement(sqlLink);
    }

    // The Vector is copied into an array of the same size, in insertion order.
    Link[] navigatorPath = new Link[navigatorPathVector.size()];
    navigatorPathVector.copyInto(navigatorPath);
    return navigatorPath;
  }

  /**
   * @return The Recovery object that is maintained for this instance.
   */
  protected Object getBean(PageInfo info)
  {
    // The base controller gets the session Recovery object, or null before setRecovery has run.
    return getRecovery(info);
  }
  /**
   * @hidden
   */
  protected Object getMainBean(PageInfo info)
  {
    return getRecovery(info);
  }
  /**
   * @hidden
   * @throws AdminObjectException
   */
  protected Recovery getRecoveryObject()
    throws AdminObjectException
  {
    // Asks the factory for the object, passing the Recovery class name, an empty name, a new
    // context and false.
    Recovery results =
        (Recovery)AdminObjectFactory.getExistingObject(
          ((recoveryClass == null) ? (recoveryClass = loadClass("oracle.sysman.emo.adm.instance.recovery.Recovery")) : 
            recoveryClass).getName(), 
          "", new AdminObjectContext(), false);

    return results;
  }
  /**
   * @hidden
   * @throws AdminObjectException
   */
  protected void initializeRecoveryObject(Recovery recoveryObj, boolean useSPFile, EMConnection emConnection)
    throws AdminObjectException
  {
    // The connection and SPFILE mode are set before reinitialize, so loading uses this database
    // and the right parameter source.
    recoveryObj.setEMConnection(emConnection);
    recoveryObj.setUseSPFile(useSPFile);
    recoveryObj.reinitialize();
  }

  /**
   * @hidden
   */
  protected Hashtable saveChanges(PageInfo info)
  {
    // Works on the session Recovery object in place and returns the binding errors in a table
    // keyed by the binder.
    Recovery recoveryObj = getRecovery(info);

    // get original value for some UI readonly component
    boolean archiveLogReadOnly = recoveryObj.getIsArchiveLogModeReadOnly();
    // The read-only state is read before binding, because the binding and the clearing below
    // change the values it protects.
    boolean autoArchiveReadOnly 
      = recoveryObj.getIsAutoArchiveModeReadOnly();
    boolean archiveCompReadOnly
      = recoveryObj.getIsArchiveLogCompressionReadOnly();
    boolean flashbackOnReadOnly
         = recoveryObj.getIsFlashbackOnReadOnly();

    // get original value for readonly property
    boolean archiveLogOrig = recoveryObj.getArchiveLogMode();
    // The original values let read-only settings be put back after the form is bound.
    boolean autoArchiveOrig = recoveryObj.getAutoArchiveMode();
    boolean archiveCompOrig = recoveryObj.getArchiveLogCompression();
    boolean flashbackOnOrig = recoveryObj.getFlashbackOn();   

    // These checkbox properties are cleared first because a browser leaves unchecked boxes out of
    // the posted form, so a missing parameter must mean false.
    recoveryObj.setArchiveLogMode(false);
    recoveryObj.setAutoArchiveMode(false);
    recoveryObj.setArchiveLogCompression(false);
    recoveryObj.setFlashbackOn(false);
   
    HttpServletRequest servletRequest = info.getServletRequest();
    Hashtable appErrors = new Hashtable();
    // Form values are written onto the Recovery object, and conversion errors collect in
    // appErrors.
    BeanUtils.setPropertiesFromRequest( recoveryObj, servletRequest, appErrors);

    RecoveryPageBean pageBean = getPageBean(info);
    // Cleared for the same checkbox reason, and then bound onto the page bean into the same error
    // table.
    pageBean.setApplyToSPFILEOnly(false);
    BeanUtils.setPropertiesFromRequest(pageBean, servletRequest, appErrors);
    
    // reset readonly property
    if (archiveLogReadOnly)
      recoveryObj.setArchiveLogMode(archiveLogOrig);

    // For example, with auto-archive read-only and originally true, the false set above is undone
    // here whatever the request held.
    if (autoArchiveReadOnly)
    { 
      recoveryObj.setAutoArchiveMode(autoArchiveOrig);
    }
    // logArchiveStart follows autoArchiveMode unless autoArchiveMode is read only
    if(!autoArchiveReadOnly)
      recoveryObj.setLogArchiveStart(recoveryObj.getAutoArchiveMode());

    // Compression and flashback are put back the same way, only when they are read-only.
    if (archiveCompReadOnly)
      recoveryObj.setArchiveLogCompression(archiveCompOrig);
    if (flashbackOnReadOnly)
      recoveryObj.setFlashbackOn(flashbackOnOrig);

    return appErrors;
  }

  /**
   * @hidden
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    // Validation runs only when binding found no errors, so the two kinds of message never mix.
    Hashtable appErrors = saveChanges(info);
    if (appErrors.size() == 0)
    {
      // The placeholder entry exists only to make the table non-empty so callers stop; the real
      // messages are in the request set by validateInput.
      if (!validateInput(info))
        appErrors.put("errors", "some errors");
    }
    
    return appErrors;
  }

  private boolean validateInput(PageInfo info)
  {
    RecoveryPageBean pageBean = getPageBean(info);
    Hashtable messageHash = new Hashtable();
    Hashtable uriHash = new Hashtable();

    // The page bean fills the messages and their anchor URIs; any message counts as a failure.
    pageBean.validate(messageHash, uriHash);
    
    if (messageHash.size() > 0)
    {
      HttpServletRequest servletRequest = info.getServletRequest();
      // Puts the messages on the page as an error box with links to the fields.
      servletRequest.setAttribute("msgBox", messageHash);
      servletRequest.setAttribute("msgUrls", uriHash);
      servletRequest.setAttribute("messageType", "error");
      return false;
    }
    
    return true;
  }

  /**
   * @hidden
   */
  protected String onContinueHandleApply(PageInfo info)
  {
    // need to get sql changes before showing messages
    if (!applySqls( info))
      return null;
    
    // applySqls has returned true, so there were no errors and some change was made.
    Recovery recoveryObj = getRecovery(info);
    // The flag is read and then cleared, so a later Apply starts again from false.
    boolean restartFlag = getRestartFlag(info);

    // set restart flag back to false
    setRestartFlag(info, false);
    
    // Commit succeeded: with an SPFILE, a restart is asked for only when the changes also apply to
    // the running instance; for example an SPFILE-only change gives no restart.
    if( restartFlag )
    { //with spfile, restart db only if changes apply to both modes
      if ( useSPFile( info) && recoveryObj.getApplyToBothModes() == false)
        restartFlag = false;
    }
    else if( !useSPFile( info) )
    { //if restartFlag false and spfile not used, db needs to restart 
      // for changes of non-dynamic parameters
      if (recoveryObj.getChangedNonDynParams().size() > 0)
        restartFlag = true;
    }

    // The commit failed without errors and there is no SPFILE: any changed non-dynamic parameter,
    // for example one entry in the list, still needs a restart to take effect.
    HttpServletRequest servletRequest = info.getServletRequest();
    ResourceBundle bundle = getMsgBundle(info);

    if(restartFlag)
    {
      Hashtable msgBox = new Hashtable();
      // Turning archive log mode on, from off to on, gets the message that suggests a backup; any
      // other restart gets the general message.
      if (recoveryObj.getArchiveLogMode() && !recoveryObj.getOrigArchiveLogMode() )
        msgBox.put("mainText",bundle.getString("RESTARTDBMSG_BACKUP"));
      else
        msgBox.put("mainText",bundle.getString("RESTARTDBMSG"));
      msgBox.put("titleText",bundle.getString("CONFIRMATION"));
      servletRequest.setAttribute("msgBox", msgBox);
      servletRequest.setAttribute("messageType", "confirmation");

      // The confirmation page posts applyRestart or cancelRestart back to this URI, using the YES
      // and NO labels.
      servletRequest.setAttribute("controllerPath", getControllerURI(info));
      servletRequest.setAttribute("YES",bundle.getString("YES"));
      servletRequest.setAttribute("NO",bundle.getString("NO"));

      setPageTitle(info, CONFIRM_RESTART_DB_PAGE);
      return confirmRestartPage;
    }
    else
    {
      try
      {
        // No restart is needed, so the state is rebuilt from the database and the collections are
        // refreshed in the background.
        resetSessionAttributes(info);
        reevaluateCollections(info);
        return setRecovery(info);
      }
      catch (Exception e)
      {
        // Any failure while reloading shows the error page here instead of going back to onEvent's
        // handler.
        Hashtable msgBox = new Hashtable();
        msgBox.put("titleText", bundle.getString("DATABASEERROR"));
        msgBox.put("mainText",e.toString());
        servletRequest.setAttribute("msgBox", msgBox);
        servletRequest.setAttribute("messageType", "error");
        setPageTitle(info, DB_ERROR_PAGE);
        return "/database/instance/initparam/dbError.jsp";
      }
    }
  }

  /**
   * @hidden
   */
  protected String handleApply(PageInfo info)
  {
    // Binding or validation errors stop here; their messages are already in the request.
    Hashtable appErrors = onSubmitForm(info);
    if (appErrors.size() > 0)
      return null;

    Recovery recoveryObj = getRecovery(info);
    HttpServletRequest servletRequest = info.getServletRequest();
    // Warnings go into a table keyed by the localized field label, so each field shows at most one
    // warning.
    ResourceBundle bundle = getMsgBundle(info);

    // display dependencies and potential issues
    Hashtable msgBox = new Hashtable();
    // For example, a 10.2 database set to restore points only but with archive log mode off gets
    // this warning, and the flashback check below may replace it under the same key.
    if( recoveryObj.getDBVer1020OrUp() && recoveryObj.getRestorePointOnly() 
          && !recoveryObj.getArchiveLogMode() )
    { // a guaranteed restore point needs archive log mode
      msgBox.put(bundle.getString("ARCHIVELOGMODE"), 
                 bundle.getString("GRP_ARCHIVE_WRN_MSG"));
    }
    // flashback is on
    if( recoveryObj.getDBVer10OrUp() && recoveryObj.getFlashbackOn() )
    {
      // The text depends on whether archive log mode was on before: turning it off warns about
      // that change, while never having had it warns that it must be turned on.
      if( !recoveryObj.getArchiveLogMode() )
      { // when flashback is on, database must be archive log mode
        if( recoveryObj.getOrigArchiveLogMode() )
          msgBox.put(bundle.getString("ARCHIVELOGMODE"), 
                     bundle.getString("FLASH_NOARCHIVE_WRN_MSG"));
        else
          msgBox.put(bundle.getString("ARCHIVELOGMODE"), 
                     bundle.getString("FLASH_ARCHIVE_WRN_MSG"));   
      }
      // A missing or blank recovery area location is warned about, because flashback needs one.
      String directory = recoveryObj.getDBRecoveryFileDest();
      if( directory == null || directory.trim().equals("") )
      { // when flashback is on, db_recovery_file_dest must be set
        msgBox.put(bundle.getString("RECOVERYAREALOCATION"),
                   bundle.getString("FLASH_RECAREA_WRN_MSG"));  
      }
    }

    // Databases of version 9.0.0 or higher that run without an SPFILE get a warning under the
    // literal key "PFILE".
    if( getEMConnection(info).isVersionEqualOrHigher("9.0.0") && !useSPFile(info))
      msgBox.put("PFILE",bundle.getString("PFILE_WARNINGS"));

    // if apply flashback on changes for standby
    if( recoveryObj.isFlashbackModeChanged() && recoveryObj.isStandBy() )
    {
      // A standby whose flashback setting changed while the broker is not enabled gets the Data
      // Guard warning.
      if( !recoveryObj.isDgBrokerEnabled() )
        msgBox.put(bundle.getString("FLASHBACK"),
                    bundle.getString("DG_WARNINGS"));
    }

    // Any warning, and only a warning, leads to the confirmation page; mainText is added after
    // this check so it does not count.
    if( msgBox.size() > 0 )
    {
      msgBox.put("mainText",bundle.getString("MAIN_WRN_MSG"));
      servletRequest.setAttribute("msgBox", msgBox);
      servletRequest.setAttribute("messageType", "warning");
      servletRequest.setAttribute("controllerPath", 
                                   getControllerURI(info));
      servletRequest.setAttribute("YES",bundle.getString("YES"));
      servletRequest.setAttribute("NO",bundle.getString("NO"));

      setPageTitle(info, WARNING_PAGE);
      return recoveryWarning;
    }
    
    // No warnings, so the commit step runs at once.
    return onContinueHandleApply(info);
  }

  /**
   * @hidden
   */
  protected String onApplyRestartDB(PageInfo info) throws AdminObjectException
  { 
    HttpServletRequest servletRequest = info.getServletRequest();
    HttpSession session = servletRequest.getSession(true);
    // The change-state flow uses this URL to return with afterRestartDB, for the current target
    // and type.
    session.setAttribute("cancelURL", ParamUtil.appendParams(getControllerURI(info)
                           + "?event=afterRestartDB", "target,type",servletRequest));

    String target = servletRequest.getParameter("target");
    String type = servletRequest.getParameter("type");
     String initParameters = null;
     InitParameters sysParam = null;
     Recovery recoveryObj = getRecovery(info);
     // Without an SPFILE, startup needs the full parameter text: the instance's current parameters
     // are loaded and the changed values are laid over them.
     if (!useSPFile(info))
     {
      sysParam = (InitParameters)AdminObjectFactory.getExistingObject(
                   ((initParametersClass == null) ? (initParametersClass = loadClass("oracle.sysman.emo.adm.instance.initparam.InitParameters"))
                      : initParametersClass).getName(), 
                    "", new AdminObjectContext(), false);

      sysParam.setEMConnection(getEMConnection( info));
      sysParam.setUseSPFile( false);
      sysParam.reinitialize();

      InitParametersAttributesList sysParamList 
        = ((InitParametersAttributes)sysParam.getCurrentAttributes()).allParameterList;

      InitParametersAttributesList changedList 
        = ((RecoveryAttributes)recoveryObj.getCurrentAttributes()).allParameterList;

      // Every changed parameter found in the system list replaces that entry's value; a parameter
      // not found (index below 0) is skipped.
      for(int i=0; i<changedList.size(); ++i)
      {
        OneInitParameterAttribute changedAttr 
          = (OneInitParameterAttribute)changedList.elementAt(i);

        int index = sysParamList.findParameter(changedAttr);
        if (index >= 0) 
          ((OneInitParameterAttribute)sysParamList.elementAt(index)).value = changedAttr.value;
      }

      // The merged list is turned into init.ora text, one parameter per line.
      initParameters = sysParam.getInitOraStr("\n");
     }
     else
     {
       // The stored SPFILE name is quoted unless it already starts with a quote; for example
       // abc.ora becomes spfile='abc.ora'.
       String spFileName = (String)getPageBean(info).getSPFile();
       if( !spFileName.startsWith("'") && !spFileName.startsWith("\""))
         spFileName = "'" + spFileName + "'";
 
      // continue using spfile
      initParameters = "spfile=" + spFileName;
     }
     // The change-state controller reads the startup parameters from this session key.
     session.setAttribute(RESTARTINITPARAMETERS,initParameters);

    // By default the database is restarted with the parameters only; the page changes when SQL
    // must run in the mount state.
    String pageName = "restartDBWithInitParameters";
    Vector miscSqls = recoveryObj.getSqlsInMountState();
    // Mount-state statements that cannot run now go into the restart, run between mount and open.
    if( miscSqls.size() > 0 && !recoveryObj.isMountStateSqlExecutable() )
    { // mount state sql(s) are not executable now, use restartDBWithIPAndMountStateSqls page
      // if it is standby and has dg_broker enabled, we need to disable it
      // and then enable it
      if( recoveryObj.isStandBy() && recoveryObj.isDgBrokerEnabled() )   
      {
        try 
        {
          // The broker is turned off at once, and its re-enable statement is kept in the session
          // for afterRestartDB; a SQL failure stops the restart as an AdminObjectException.
          EMConnection conn = getEMConnection(info);
          conn.executeDDL( "ALTER SYSTEM SET dg_broker_start=FALSE");
          String enableDgBrokerSql = "ALTER SYSTEM SET dg_broker_start=TRUE";
          session.setAttribute(getSessionKey(info, "DG_BROKER_ENABLE_SQL")
                               , enableDgBrokerSql);
        }
        catch (SQLException e)
        {
          throw new AdminObjectException(e.getMessage());
        }
        // The re-enable statement is also appended to the mount-state list, after the other
        // statements.
        miscSqls.addElement("alter system set dg_broker_start=TRUE");
      }

      pageName = "restartDBWithIPAndMountStateSqls";
      // The list is handed over as a String array under the change-state controller's key.
      session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.mountStateSqls",
        miscSqls.toArray(new String[0]));
    }
    if( pageName.equals("restartDBWithInitParameters") )
    { 
      // A database that is to stay mounted gets MOUNT; otherwise it gets OPEN followed by the
      // object's open mode.
      session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.startupFlag",
        recoveryObj.isMount() ? "MOUNT" : ("OPEN " + recoveryObj.getOpenMode()) );
    }
    else
    {
      // Mounted or standby databases stay mounted after the mount-state statements; any other
      // database is opened with an explicit statement.
      if( recoveryObj.isMount() || recoveryObj.isStandBy() )
      { // if we are staying in mount/standby state, don't need to open
        session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.toOpen"
                               , Boolean.FALSE);
      }
      else
      { // open the database after the mount state sqls
        session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.toOpen"
                               , Boolean.TRUE);
        String openSql = "ALTER DATABASE OPEN " + recoveryObj.getOpenMode();
        session.setAttribute("oracle.sysman.db.adm.inst.ChangeStateController.openSql", openSql);
      }
    }
      
    // before 10g, the archive log start/stop sql is run after the restart
    if( !recoveryObj.getDBVer10OrUp() )
    {
      // Databases older than 10g get an archive-log start or stop that matches auto-archive mode,
      // run later by onAfterRestartDB.
      String sqlStatement = null;
      if( recoveryObj.getAutoArchiveMode() )
      {
        sqlStatement = "ALTER SYSTEM ARCHIVE LOG START";
      }
      else
      {
        sqlStatement = "ALTER SYSTEM ARCHIVE LOG STOP";
      }
        session.setAttribute(getSessionKey(
                              info, "AutoArchiveLogSQL"), sqlStatement);
    }
        
    // Forwards to the change-state controller with the chosen event and the raw target and type;
    // null tells onEvent that no page of its own is chosen.
    setPageForward(info, new PageForward(getAbsolutePath(info, 
                 stateChangeControllerPath + "?event="+pageName + "&target=" + target
            + "&type=" + type), true));
    return null;
  }

  private boolean applySqls( PageInfo info)
  {
    Recovery recoveryObj = getRecovery(info);
    // The commit fills these lists; errors, failedParams and failedSqls line up by index.
    Vector sqlSummaryList = new Vector();        
    Vector errors         = new Vector();
    Vector failedParams   = new Vector();
    Vector failedSqls     = new Vector();
    boolean succeed = false;

    // The commit call passes 1 when an SPFILE is in use and 0 otherwise; the other arguments are
    // the same.
    if( useSPFile( info) )
      succeed = recoveryObj.commitChanges(sqlSummaryList, null, errors, 
                                          failedSqls, failedParams, 1);
    else
      succeed = recoveryObj.commitChanges(sqlSummaryList, null, errors, 
                                          failedSqls, failedParams, 0);

    // Only a successful commit sets the flag that onContinueHandleApply reads to decide on a
    // restart.
    if( succeed )
      setRestartFlag(info, true);

    boolean noChange = false;
    // A failed commit with no SQL summary and no errors means nothing changed.
    if( !succeed && sqlSummaryList.size() == 0 && errors.size() == 0 )
      noChange = true;
    
    HttpServletRequest servletRequest = info.getServletRequest();
    ResourceBundle bundle = getMsgBundle(info);
    if (errors.size() > 0)
    {
      Hashtable msgBox = new Hashtable();
      Hashtable msgUrls = new Hashtable();
      msgBox.put("titleText", bundle.getString("SQLERROR"));
      msgBox.put("mainText", bundle.getString("SQLERRORMSG"));

      InitParametersAttributesList changedList 
        = ((RecoveryAttributes)recoveryObj.getCurrentAttributes()).allParameterList;
      // Each error uses the parameter and SQL at the same index; the label comes from the
      // parameter name, or from the raw object when it is a String.
      for(int i=0; i<errors.size(); ++i)
      {
         String labelName = null;
         OneInitParameterAttribute changedAttr = null;
         Object nameObj = failedParams.elementAt(i);
         if( nameObj instanceof OneInitParameterAttribute )
            changedAttr = (OneInitParameterAttribute)nameObj;
         if( changedAttr != null )
            labelName = getLabelName(changedAttr.name);
         else
            labelName = (String)nameObj;
         // Errors that map to the same label replace one another; for example two log_archive_dest
         // failures leave only the last SQL.
         msgBox.put(labelName, failedSqls.elementAt(i));
         // The anchor lets the message jump to the field with the same label.
         msgUrls.put(labelName, "#" + labelName);
      }

      servletRequest.setAttribute("msgBox", msgBox);
      servletRequest.setAttribute("msgUrls", msgUrls);
      servletRequest.setAttribute("messageType", "error");
    }
    else
    {
      Hashtable msgBox = new Hashtable();
      msgBox.put("titleText", bundle.getString("UPDATE"));
      // The message depends on the outcome: no change, changes applied to the running instance and
      // the file, or SPFILE-only changes.
      if( noChange )
        msgBox.put("mainText", bundle.getString("NOCHANGEMSG"));
      else if( recoveryObj.getApplyToBothModes() )
        msgBox.put("mainText", bundle.getString("CHANGEMADEMSG"));
      else
        msgBox.put("mainText", bundle.getString("SPFILECHANGEMADEMSG"));
      
      servletRequest.setAttribute("msgBox", msgBox);
      servletRequest.setAttribute("messageType", "info");
    }

    // True only when nothing failed and something changed, which is what lets
    // onContinueHandleApply go on.
    return ( errors.size() == 0 && !noChange );
  }

  // convert error name to real printable name, 
  //  simple name might occur in several different locations, so
  //  use general name instead of specific name, like 
  //   LogArchiveDestDS for all log_archive_ parameters
  private String getLabelName(String name)
  {
    // The order matters: log_archive_format is matched before the general log_archive_ check, so
    // "log_archive_dest_2" maps to the destination table label while the format gets its own
    // label.
    if( name.equals("fast_start_mttr_target") )
      return RecoveryPageBean.desiredMTTRLabelName;
    else if( name.equals("log_archive_format") )
      return RecoveryPageBean.logArchiveFormatLabelName;
    else if( name.indexOf("log_archive_") >= 0 )
      return RecoveryPageBean.logArchiveDestDSTableName;
    else if( name.indexOf("ALTER SYSTEM ARCHIVE LOG ") >= 0 )
      return RecoveryPageBean.autoArchiveModeName;
    else if( name.equals("db_recovery_file_dest") )
      return RecoveryPageBean.dbRecoveryFileDestName;
    else if( name.equals("db_recovery_file_dest_size") )
      return RecoveryPageBean.dbRecoveryFileDestSizeName;
    else if( name.indexOf("ALTER DATABASE ARCHIVELOG COMPRESS ") >= 0 )
      return RecoveryPageBean.archiveLogCompressionName;
    else if( name.indexOf("db_flashback_retention_target") >= 0 )
      return RecoveryPageBean.retentionTimeName;
    
    // Any name that matches no rule gets this literal label.
    return "unknown yet";
  }
  
  /**
   * @hidden
   */
  protected void setMTTRAdviceAvailability(PageInfo info)
  {
    // The MTTR advice check runs only for version 9.0.2 or higher; otherwise the availability flag
    // keeps whatever the bean already held.
    if( getRecovery(info).getDBVer902OrUp() )
    {
      HttpServletRequest servletRequest = info.getServletRequest();
      MttrAdviceDataSource mttrDS = 
        new MttrAdviceDataSource(servletRequest.getLocale());
      // Fills the advice data from the target connection; availability depends on whether advice
      // rows came back.
      mttrDS.populate(getEMConnection(info));
      getPageBean(info).setIsMTTRAdviceAvailable(mttrDS.isAdviceAvailable());
    }
  }

  protected String getControllerURI(PageInfo info)
  {
    // The context path plus controllerPath; for example "/em" gives
    // "/em/console/database/instance/recovery".
    HttpServletRequest servletRequest = info.getServletRequest();
    String servletPath = servletRequest.getContextPath();
    return servletPath + controllerPath;
  }

  /**
   * @hidden
   */
  protected String getAbsolutePath(PageInfo info, String relURI)
  {
    // Only the context path is added in front, with no host, and relURI may already carry a query
    // string.
    HttpServletRequest servletRequest = info.getServletRequest();
    String servletPath = servletRequest.getContextPath();
    return servletPath + relURI;
  }

  protected void onRevert(PageInfo info) throws ServletException, IOException
  {
    // The base revert runs first, then an info box reports the revert.
    super.onRevert(info);
    ResourceBundle bundle = getMsgBundle(info);

    HttpServletRequest servletRequest = info.getServletRequest();

    Hashtable msgBox = new Hashtable();
    msgBox.put("titleText", bundle.getString("REVERTTITLE"));
    msgBox.put("mainText", bundle.getString("REVERTMSG"));
    servletRequest.setAttribute("msgBox", msgBox);
    servletRequest.setAttribute("messageType", "info");
  }

  protected String getPageHeader(PageInfo info)
  {
    ResourceBundle bundle = getMsgBundle(info);

    // Every known title code maps to a bundle key; an unknown code returns null.
    switch (getPageTitle(info)) 
    {
    case MAIN_PAGE:
      return bundle.getString("MAINTITLE");
    case CONFIRM_RESTART_DB_PAGE:
      return bundle.getString("CONFIRMATION");
    case SYSOPER_PAGE:
      return bundle.getString("SYSOPERERROR");
    case DB_ERROR_PAGE:
      return bundle.getString("DATABASEERROR");
    case WARNING_PAGE:
      return bundle.getString("WARNING");
    }
    return null;
  }

  protected String handleShowSql(PageInfo info) throws ServletException, IOException
  {
    // The base controller chooses the page; an "info" request attribute replaces the message with
    // the no-change message.
    String page = super.handleShowSql(info);
    
    HttpServletRequest servletRequest = info.getServletRequest();
    if ((Hashtable)servletRequest.getAttribute("info") != null)
    {
      ResourceBundle bundle = getMsgBundle(info);
      Hashtable msgBox = new Hashtable();
      msgBox.put("mainText",bundle.getString("NOSQLCHANGE"));
      servletRequest.setAttribute("msgBox", msgBox);
      servletRequest.setAttribute("messageType","inf");
    }
    return page;
  }
  
  /**
   * @hidden
  */
 protected String getSessionKey(PageInfo info, String key)
 {
   // The key is target + type + key from the request parameters; a missing parameter adds the text
   // "null" through string concatenation, for example "nulloracle_databaseRecoveryPageBean".
   HttpServletRequest servletRequest = info.getServletRequest();
   String target = servletRequest.getParameter("target");
   String type = servletRequest.getParameter("type");
   return target + type + key;
 }
 
   /*------------------------------------------------------------
                     recollect due to archive changes
    ------------------------------------------------------------*/

    /**
     * Gets list of collection names which are affected with archive changes.
     *
     * @return list of collection names
     */
    protected Vector getCollectionNames()
    {
      // Four collections are listed in a fixed order, and the thread sends queries in that order.
      Vector collectionNames = new Vector();

      collectionNames.addElement(COLLECTION_ORACLE_DBCONFIG);
      collectionNames.addElement(COLLECTION_HACONFIG2);
      collectionNames.addElement(COLLECTION_HACONFIG3);
      collectionNames.addElement(COLLECTION_LOG_FULL);

      return collectionNames;
    }

    /**
     * Evaluate listed collections. To make sure pages show up to date data.
     *
     * @param info Requests
     */
    protected void reevaluateCollections(PageInfo info)
    {
      // Recollection runs only in enterprise mode; otherwise nothing happens.
      if(!EMServletUtil.isEnterpriseMode(info.getServletContext()))
        return;
        
      if(s_log.isDebugEnabled())
        s_log.debug("RecoveryController.reevaluateCollections()");
      

      // Get emd
      ConnectionService cs = (ConnectionService)ServiceUtil.getService(info.getServletContext(),((connectionServiceClass == null) ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) :connectionServiceClass).getName());
      EMConnection conn = null;

      try
      {
        // Without a repository connection the method logs the problem and returns, so no
        // collection is requested.
        conn = (EMConnection)cs.getConnection(info.getServletRequest());
      }
      catch(SQLException e)
      {
        s_log.error (e, e);
        return;
      }

      PreparedStatement pStmt = null;
      ResultSet rset = null;
      // emd stays null when the lookup fails or finds no row; otherwise a RecollectThread asks the
      // agent to collect on a new thread so the request does not wait.
      String emd = null;

      // Get EMD url
      HttpServletRequest servletRequest = info.getServletRequest();
      String target_name = servletRequest.getParameter("target");
      String target_type = servletRequest.getParameter("type");

      try 
      {
        // The agent URL for the target is read from the repository, found by target name and type.
        pStmt = conn.prepareStatement
                ("select emd_url from mgmt_targets where target_name = ? and target_type = ? ");
        pStmt.setString(1,target_name);
        pStmt.setString(2,target_type);
        rset = pStmt.executeQuery();
        if( rset.next() )
          emd = rset.getString(1);
      }
      catch (Exception e)
      {
         s_log.error (e, e);
      }
      finally 
      {   
        // Closes the statement and result whether or not the query succeeded.
        JDBCUtil.close(pStmt,rset);
      }

      // Broadcast request
      if(emd != null)
      {
        (new Thread(new RecollectThread(emd, target_type, target_name,
                                        getCollectionNames()))).start();
      }
    }
    /*-----------------------------------------------------------
                  Thread class for re-collection
     -------------------------------------------------------------*/ 
    private class RecollectThread implements Runnable
    {
      /**
       * The agent URL, target type, target name and collection names are fixed when the thread is
       * built, because it runs after the request has ended.
       */
      private String m_emd = null;
      private String m_type = null;
      private String m_target = null;
      private Vector m_collectionNames = null;

      /**
       * Stores the given values only; no work starts until run is called on a new thread.
       */
      RecollectThread(String emd, String type, String target, Vector names)
      {
        m_emd = emd;
        m_type = type;
        m_target = target;
        m_collectionNames = names;
      }

      public void run()
      {
        try
        {
          // Creates a remote client for the agent URL; a null client ends the run with no request.
          EMDClient emdc = EMDClient.createRemoteEMDClient(m_emd);
          if(emdc != null)
          {
            Vector metricQueryOut = new Vector();
            // Builds one MetricQuery per collection name, for the same type and target.
            for (int i =0 ; i < 
              m_collectionNames.size(); i ++)
            {
              String name =(String)m_collectionNames.get(i);
              MetricQuery metricQuery = new MetricQuery(m_type, m_target, name);
              if (metricQuery != null )
                        metricQueryOut.addElement(metricQuery);
            }
            if (metricQueryOut != null)
            {
              // All queries go to the agent in a single collectDefinedColls call.
              emdc.collectDefinedColls(metricQueryOut);  //ask the emd to collect
              if(s_log.isDebugEnabled())
                s_log.debug("RecoveryController.RecollectThread.run()" + " recollect complete");
            }
          }
        }
        catch(Exception e)
        {
          // Any failure is logged with the target, type and agent URL, and the thread ends.
          s_log.error ( "RecoveryController.RecollectThread.run()" + " recollecting "
            + m_target + ", " + m_type + ": " + " from " + m_emd, e);
        }
      }
    } //end of RecollectThread  

    /**
     * Turns on event 19737 for the session and turns it off again unless the
     * archiver of the target database has failed.
     * @param conn EMConnection object of the target database.
     * @param info PageInfo object 
     */
    public void checkArchiverHung(EMConnection conn, PageInfo info)
    {
      // A null connection or request info makes the check a no-op.
      if(conn == null || info == null)
      {
        return;
      }

      // only in database control mode
      if(!EMServletUtil.isEmbeddedDBConsoleMode(info.getServletContext()))
      {
        return;
      }

      // fire events if require 
      if(!RepDownController.isRepDownLinksFeature(info))
      {
        return;
      }

      // fire events if only connected as sysdba
      if( conn.getConnectingRole() == null ||
          !conn.getConnectingRole().equalsIgnoreCase("sysdba"))
        return;

      PreparedStatement pStmt = null; 
      ResultSet rset = null;

      try
      {
        // check whether the archiver of the target db has failed by checking
        // the view v$instance.
        pStmt = conn.prepareStatement("alter session set events '19737 trace name context forever'");
        // The event is turned on first; afterwards it stays on only if the archiver reports
        // FAILED.
        pStmt.execute(); 
        s_log.debug("RecoveryController:checkArchiverHung() events on");  
        // Closes the first statement before its variable is reused for the query.
        JDBCUtil.close(pStmt, rset);
        pStmt = conn.prepareStatement("select archiver from v$instance");
        rset = pStmt.executeQuery();
        if(rset.next())
        {
          // Any archiver status other than FAILED, in any letter case, turns the event off again.
          if(!rset.getString(1).equalsIgnoreCase("FAILED"))
          { // archiver has not failed, turn the event off again
            JDBCUtil.close(pStmt, rset);
            pStmt = conn.prepareStatement("alter session set events '19737 trace name context off'");
            pStmt.execute();  
            s_log.debug("RecoveryController:checkArchiverHung() events off");  
          }
        }
      }
      catch(SQLException se)
      {
        // SQL errors are only logged, so loading the Recovery object still goes ahead.
        s_log.error( "RecoveryController.checkArchiverHung() SQLException: "+se);
      }
      finally
      {
        // Frees whichever statement and result are open last, whichever branch was taken.
        JDBCUtil.close(pStmt,rset);
      }
    }
   /**
    * Looks up a class by its full name for the cached Class fields; a missing class becomes
    * NoClassDefFoundError, an Error that onEvent's catch of Exception does not handle.
    */
   static Class loadClass(String s)
   {
	  try {
	      return Class.forName(s);
	  }
	  catch (ClassNotFoundException e) {
	   throw new NoClassDefFoundError(e.getMessage());
	  }
   }
}
