/*
 * Serves the em2go console's initialization-parameters page by overriding hooks of
 * InitParametersController with em2go page paths, em2go data sources and Em2goUtil for reading the
 * event. handleRequest sends "saveToFile" to its own handler and everything else to the
 * superclass. handleEvent and onEvent then choose a handler for each event and return a page path,
 * or null with a PageForward set. The page bean from getPageBean holds the InitParameters object
 * and its RUNNING and CONFIGURED UI data sources, which setUIDataSource builds on first use.
 * Applying edits runs from handleApply through onSubmitForm, validateData, applyChanges and
 * applySqls, and can end in a restart confirmation and onApplyRestartDB; results reach the JSPs
 * through the "msgBox", "msgUrls" and "messageType" request attributes.
 */
package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.inst.InitParametersController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.inst.InitParametersMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.instance.initparam.InitParameters;
import oracle.sysman.emo.adm.instance.initparam.InitParametersPageBean;
import oracle.sysman.emo.adm.instance.initparam.InitParametersUIDataSource;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.adm.instance.initparam.em2go.ConfiguredInitParametersTwoDDSEm2go;
import oracle.sysman.emo.adm.instance.initparam.em2go.ConfiguredInitParametersUIDSEm2go;
import oracle.sysman.emo.adm.instance.initparam.em2go.RunningInitParametersTwoDDSEm2go;
import oracle.sysman.emo.adm.instance.initparam.em2go.RunningInitParametersUIDSEm2go;
import oracle.sysman.emo.rac.initparam.RACConfiguredInitParametersTwoDDS;
import oracle.sysman.emo.rac.initparam.RACConfiguredInitParametersUIDS;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Each override keeps the base controller's contract but resolves pages under /database/em2go and
 * builds em2go variants of the running and configured data sources.
 */
public class InitParametersControllerEm2go extends InitParametersController
{
  /**
   * getControllerURI prefixes this with the context path; the result is used for the breadcrumb
   * link, the restart confirmation form and the cancel URL cached before a restart.
   */
  public static final String controllerPath = "/console/database/em2go/instance/initParameters";

  public static final String changeStateControllerPath = "/console/database/em2go/instance/changeState";

  /**
   * onApplyRestartDB appends this to the console servlet path, not the context path, to build the
   * restart forward.
   */
  public static final String changeStateControllerPath1 = "/database/em2go/instance/changeState";

  /**
   * _handleShowSql returns this for em2go requests, and getNavigatorPath compares the current file
   * name against the same literal to add the SHOWSQL breadcrumb.
   */
  public static final String showSQLPage = "/database/em2go/showSQL";

  public static final String defaultPage = "/database/em2go/instance/initparam/initParametersPage.jsp";

  /**
   * setUIDataSource shows this page instead of the parameter list when the connection's role is
   * sysoper.
   */
  public static final String sysoperPage = "/database/em2go/instance/initparam/initParamBad.jsp";

  /**
   * setDBErrorMessageBox returns this for any exception that escapes onEvent.
   */
  public static final String dbErrorPage = "/database/em2go/instance/initparam/dbError.jsp";

  public static final String revertPage = "/database/em2go/instance/initparam/initParamRevert.jsp";

  /**
   * applyChanges returns this when the applied changes call for a database restart.
   */
  public static final String confirmRestartPage = "/database/em2go/instance/initparam/initParamConfirmRestartDB.jsp";

  /**
   * handleApply returns this when validateData classified its findings as a RAC warning rather
   * than an error.
   */
  public static final String warningPage = "/database/em2go/instance/initparam/initParamWarning.jsp";

  /**
   * Each UI data source receives this path prefixed with the context path, through
   * getAbsolutePath.
   */
  public static final String yesImagePath = "/images/true.gif";

  public static final String tipImagePath = "/images/tipicon_status.gif";

  public static final String initParamHisChgLink = "/console/database/reports/search/search?searchType=initParamsDelta&dbCriteria=";

  public static final String initParamHisLink = "/console/database/reports/search/search?searchType=initParams&dbCriteria=";

  protected static final String PAGEBEAN = "InitParamPageBean";

  /**
   * Cache key under which onApplyRestartDB stores either the full init.ora text or an "spfile="
   * clause for the restart handler to pick up.
   */
  protected static final String RESTARTINITPARAMETERS = "oracle.sysman.db.adm.inst.ChangeStateController.restartInitParameters";

  protected static final String PAGE_TITLE_KEY = "InitParameters.Title";

  protected static final short MAIN_PAGE = 0;

  /**
   * Page identifiers passed to setPageTitle: applyChanges uses 1, setUIDataSource uses 2 and
   * setDBErrorMessageBox uses 3.
   */
  protected static final short CONFIRM_RESTART_DB_PAGE = 1;

  protected static final short SYSOPER_PAGE = 2;

  protected static final short DB_ERROR_PAGE = 3;

  protected static final short GENERATED_INITORA_PAGE = 4;

  /**
   * Logger that logStackTraceEm2go writes to at error level.
   */
  private static Category s_log = Category.getInstance("em.db.adm.parameter");

  // Classes whose names are used for bundle, service and session lookups.
  static final Class initParametersMsgClass =
                classForName("oracle.sysman.db.rsc.inst.InitParametersMsg");

  /**
   * Its class name, optionally followed by target and type, is the session key that
   * setUIDataSource removes for sysoper logins.
   */
  static final Class emConnectionClass =
                classForName("oracle.sysman.util.jdbc.EMConnection");

  /**
   * Its class name is the key passed to ServiceUtil.getService to fetch the connection service.
   */
  static final Class connectionServiceClass =
                classForName("oracle.sysman.emSDK.svc.conn.ConnectionService");

  /**
   * Bundle for the "Information" text in _handleShowSql and for the uixDBObjectBundle request
   * attribute.
   */
  static final Class dbObjectMsgClass =
                classForName("oracle.sysman.db.rsc.DBObjectMsg");

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#getDefaultPage()
   *
   */
  protected String getDefaultPage()
  {
    return (defaultPage);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#getControllerURI(PageInfo)
   */
  protected String getControllerURI(PageInfo pi)
  {
    // With context path "/em" this gives "/em/console/database/em2go/instance/initParameters".
    String ctx = pi.getServletRequest().getContextPath();
    return(ctx + controllerPath);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#getAbsolutePath(PageInfo, String)
   */
  protected String getAbsolutePath(PageInfo pi, String rel_path)
  {
    String ctx = pi.getServletRequest().getContextPath();
    return(ctx + rel_path);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#onEvent(String, PageInfo)
   */
  protected String onEvent(String name, PageInfo pi) throws ServletException
  {
    HttpServletRequest req = pi.getServletRequest();
    Em2goUtil.getParameterFromRequest(req, "event");
    // Handlers that finish the request return null so handleEvent falls back to getNewPage.
    // "afterRestartDB" and any unmatched name drop out of the chain, reset the session attributes
    // and rebuild the data sources. "redisplay" and "cancelRestart" return at once without
    // resetting anything.
    try
    {
      if(name.equalsIgnoreCase("changeTab"))
      {
        onChangeTab(pi);
        return null;
      }
      else if(name.equalsIgnoreCase("search"))
      {
        onSearch(pi);
        return null;
      }
      else if(name.equalsIgnoreCase("applyRestart"))
        return onApplyRestartDB(pi);
      else if(name.equalsIgnoreCase("gotoError"))
      {
        onGotoError(pi);
        return null;
      }
      else if(name.equalsIgnoreCase("switchShowAll"))
      {
      	onSwitchShowAll(pi);
        return null;
      }
      else if(name.equalsIgnoreCase("redisplay") ||
              name.equalsIgnoreCase("cancelRestart"))
        return null;
      else if(name.equalsIgnoreCase("addParam"))
      {
        onAddParameter(pi);
        return null;
      }
      else if(name.equalsIgnoreCase("resetParam"))
      {
        onResetParameter(pi);
        return null;
      }
      else if(name.equalsIgnoreCase("cancelApply"))
      {
        onCancelApply(pi);
        return null;
      }
      else if(name.equalsIgnoreCase("continueApply"))
        return applyChanges(pi);
      else if(name.equalsIgnoreCase("showSql"))
        return handleShowSql(pi);
      else if(name.equalsIgnoreCase("afterRestartDB"))
        setAfterRestartDBMessageBox(pi);
      // Runs before setUIDataSource so that, after a restart, it can build fresh InitParameters
      // when the page bean has none.
      resetSessionAttributes(pi);
      return setUIDataSource(pi);
    }
    catch(Exception e)
    {
      // Any exception from a handler, including validation and SQL failures raised as exceptions,
      // becomes the database error page.
      return setDBErrorMessageBox(pi, name, e);
    }
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#setDBErrorMessageBox(PageInfo, String)
   */
  protected String setDBErrorMessageBox(PageInfo pi, String name, Exception err)
  {
    HttpServletRequest req = pi.getServletRequest();

    ResourceBundle bundle = ResourceBundle.getBundle(initParametersMsgClass.getName(),
                                                     req.getLocale());
    Hashtable mb = null;
    // After a restart, the box already stored by setAfterRestartDBMessageBox is reused, so its
    // other entries survive and only titleText and mainText are replaced by the error.
    if(name.equalsIgnoreCase("afterRestartDB"))
      mb = (Hashtable)req.getAttribute("msgBox");
    if(mb == null)
      mb = new Hashtable();
    logStackTraceEm2go(err);
    mb.put("titleText", bundle.getString("DATABASEERROR"));
    // Shows the exception's toString, which carries its class name and message.
    mb.put("mainText", err.toString());
    req.setAttribute("msgBox", mb);
    req.setAttribute("messageType", "error");
    setPageTitle(pi, DB_ERROR_PAGE);
    return(dbErrorPage);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#onChangeTab(PageInfo)
   */
  protected void onChangeTab(PageInfo pi) throws AdminObjectException
  {
    HttpServletRequest req = pi.getServletRequest();
    // The tab name is read before the form is bound. If binding or validation reports any error,
    // the mode stays on the current tab.
    String tab_text = req.getParameter("value");
    Em2goUtil.getParameterFromRequest(req, "value");
    Hashtable errors = onSubmitForm(pi);
    if(errors != null && errors.size() > 0)
      return;
    setParamMode(pi, tab_text);
    return;
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#replace(String, String, String)
   */
  protected String replace(String str, String from, String to)
  {
    // The tokenizer returns each delimiter as a token of its own, so each character of "from"
    // splits the string. A token equals "from" only when "from" is a single character. Example:
    // replace(" db_% ", "%", ".*") trims to "db_%", yields tokens "db_" and "%", and returns
    // "db_.*". An empty or all-blank string returns "".
    StringTokenizer st = new StringTokenizer(str.trim(), from, true);
    String toStr = "";
    while(st.hasMoreTokens())
    {
      String temp = st.nextToken();
      if(temp.equals(from))
        toStr = toStr + to;
      else
        toStr = toStr + temp;
    }
    return(toStr);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#onSearch(PageInfo)
   */
  protected void onSearch(PageInfo pi) throws AdminObjectException
  {
    // Search runs only after the form binds cleanly, so pending edits are kept in the page bean
    // before the list is filtered.
    Hashtable errors = onSubmitForm(pi);
    if(errors != null && errors.size() > 0)
      return;
    HttpServletRequest req = pi.getServletRequest();
    String simplePattern = req.getParameter("initParamName");
    setSearchName(pi, simplePattern);
    RunningInitParametersUIDSEm2go uids =
                             (RunningInitParametersUIDSEm2go)getUIDataSource(pi);
    // A SQL-style pattern such as "sga%" is turned into the regular expression "sga.*". A blank or
    // absent pattern falls back to filterByAlpha with "*" and 0.
    if(simplePattern != null && !simplePattern.trim().equals(""))
    {
      String pattern = replace(simplePattern, "%", ".*");
      uids.filterByName(pattern);
    }
    else
      uids.filterByAlpha("*", 0);
    // A new data source id and a selected index of 0 are set because the filtered row set has
    // changed.
    setUniqueUIDataSourceID(pi);
    setSelectedIndex(pi, 0);
    return;
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#setUIDataSource(PageInfo)
   */
  protected String setUIDataSource(PageInfo pi) throws AdminObjectException
  {
    // Callable on each event. Parameters are loaded only when the page bean has none yet;
    // otherwise this only checks the role and resets the mode to RUNNING.
    InitParametersPageBean ppb = (InitParametersPageBean)getPageBean(pi);
    EMConnection conn = getEMConnection(pi);
    String role = conn.getConnectingRole();
    if(role.equalsIgnoreCase("sysoper"))
    {
      HttpServletRequest req = pi.getServletRequest();
      HttpSession s = req.getSession(true);
      String target = req.getParameter("target");
      String type = req.getParameter("type");
      // With target "db1" and type "t" the removed key is the EMConnection class name followed by
      // "db1t". Without a target only the bare class name is removed, so the next request must
      // obtain a new connection.
      if(target != null)
        s.removeAttribute(emConnectionClass.getName() + target + type);
      else
        s.removeAttribute(emConnectionClass.getName());
      setPageTitle(pi, SYSOPER_PAGE);
      return(sysoperPage);
    }
    ppb.setConnectingRole(role);
    // A non-null InitParameters on the page bean means the data sources already exist, so
    // reloading is skipped and edits held in them persist across events.
    InitParameters ip = (InitParameters)ppb.getInitParameters();
    if(ip == null)
    {
      HttpServletRequest req = pi.getServletRequest();
      req.getSession(true);
      ip = getInitParametersObject();
      boolean supportsSpfile = useSPFile(pi);
      EMConnection newConn = null;
      String target = req.getParameter("target");
      if(target == null)
        target = "";
      // The second connection comes from the connection service only when the login is not
      // DB-admin-only. A SQLException is logged and newConn is passed on as null.
      if(!LoginUtil.isDBAdminOnly(pi))
      {
        try
        {
        	newConn = (EMConnection)((ConnectionService)ServiceUtil.
                          getService(pi.getServletContext(),
                                     connectionServiceClass.getName())).
                                            getConnection(req);
        }
        catch(SQLException e)
        {
          logStackTraceEm2go(e);
        }
      }
      initializeInitParametersObject(ip, supportsSpfile, getEMConnection(pi),
                                     newConn, target);
      InitParametersMsg bundle = (InitParametersMsg)ResourceBundle.getBundle(initParametersMsgClass.getName(),
                                                                             req.getLocale());
      ppb.setUIDataSource("RUNNING",
                          (RunningInitParametersUIDSEm2go)createRunningUIDS(ip,
                                                                            bundle,
                                                                            pi));
      // The CONFIGURED tab gets a data source only when useSPFile is true; without an spfile only
      // RUNNING exists.
      if(supportsSpfile)
        ppb.setUIDataSource("CONFIGURED", createConfiguredUIDS(ip, bundle, pi));
      ppb.setInitParameters(ip);
    }
    setParamMode(pi, "RUNNING"); // on entry the page always displays
    // the running mode.
    return(null);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#createRunningUIDS(InitParameters, InitParametersMsg, PageInfo)
   */
  protected InitParametersUIDataSource createRunningUIDS(InitParameters ip,
                                                         InitParametersMsg bundle,
                                                         PageInfo pi)
  {
    // Wraps every parameter from getAllParameterList in the em2go running data source. A missing
    // target parameter becomes "".
    HttpServletRequest req = pi.getServletRequest();
    req.getSession(true);
    String target = req.getParameter("target");
    if (target == null)
      target = "";
    RunningInitParametersTwoDDSEm2go tds =
           new RunningInitParametersTwoDDSEm2go(ip.getAllParameterList(),
                                                bundle);
    InitParametersUIDataSource uids =
                     new RunningInitParametersUIDSEm2go(tds, target);
    uids.setYesImagePath(getAbsolutePath(pi, yesImagePath));
    return(uids);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#createConfiguredUIDS(InitParameters, InitParametersMsg, PageInfo)
   */
  protected InitParametersUIDataSource createConfiguredUIDS(InitParameters ip,
                                                            InitParametersMsg bundle,
                                                            PageInfo pi)
  {
    InitParametersUIDataSource uids = null;
    HttpServletRequest req = pi.getServletRequest();
    req.getSession(true);
    String target = req.getParameter("target");
    if (target == null)
      target = "";
    // Both branches read getAllSPParameterList. The RAC branch builds the RAC data source from the
    // SIDs on the current connection; otherwise the em2go data source is bound to the request's
    // target, or "" when there is none.
    if(isRACSupported(pi))
    {
      RACConfiguredInitParametersTwoDDS tds =
        new RACConfiguredInitParametersTwoDDS(ip.getAllSPParameterList(),
                                              bundle);
      uids = new RACConfiguredInitParametersUIDS(tds,
                                                 getAllRACSids(getEMConnection(pi)));
    }
    else
    {
      ConfiguredInitParametersTwoDDSEm2go tds =
        new ConfiguredInitParametersTwoDDSEm2go(ip.getAllSPParameterList(),
                                                bundle);
      uids = new ConfiguredInitParametersUIDSEm2go(tds, target);
    }
    uids.setYesImagePath(getAbsolutePath(pi, yesImagePath));
    return(uids);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#setRequestAttributes(PageInfo)
   */
  protected void setRequestAttributes(PageInfo pi)
  {
    // The "Show all" control appears only when the data source has more than 25 rows: 26 rows make
    // it visible and 25 rows do not. A null data source leaves both page bean values unchanged.
    RunningInitParametersUIDSEm2go uids =
                              (RunningInitParametersUIDSEm2go)getUIDataSource(pi);
    InitParametersPageBean ppb = (InitParametersPageBean)getPageBean(pi);
    if(uids != null)
    {
       ppb.setFirstVisibleIndex(uids.getIndexOfFirstVisibleRow());
       ppb.setIsShowAllVisible(uids.getRowCount() > 25);
    }
    HttpServletRequest req = pi.getServletRequest();
    req.setAttribute("pageBean", ppb);
    req.setAttribute("oraclelogo", req.getContextPath() +
                                   "/images/em2go/pdaOracle.gif");
    req.setAttribute("initParametersMsgBundle",
                     new BundleDataObject(NLSUtil.getBundle(initParametersMsgClass.getName(), req)));
    req.setAttribute("uixDBObjectBundle",
                     new BundleDataObject(NLSUtil.getBundle(dbObjectMsgClass.getName(), req)));
    req.setAttribute("tipImage", req.getContextPath() + tipImagePath);
    // Stored as the string "true" or "false" for the JSP to test.
    String s = String.valueOf(EMServletUtil.isEnterpriseMode(pi.getServletContext()));
    req.setAttribute("enterpriseMode", s);
    setLoggedInUserNameInRequest(pi);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#getNavigatorPath(PageInfo)
   */
  public Link[] getNavigatorPath(PageInfo pi)
  {
    // The breadcrumb ends with the parameters page link. An extra text-only SHOWSQL entry with no
    // destination is added only while the show-SQL page is the current file.
    Vector v = new Vector();
    addLinksUpToInitParamPage(pi, v);

    ResourceBundle bundle = ResourceBundle.getBundle(initParametersMsgClass.getName(),
                                                     pi.getServletRequest().getLocale());
    Link l = null;
    String event = pi.getFileName();
    if(event != null && event.equals("/database/em2go/showSQL"))
    {
      l = new Link();
      l.setText(bundle.getString("SHOWSQL"));
      v.addElement(l);
    }
    Link[] path = new Link[v.size()];
    v.copyInto(path);
    return(path);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#addLinksUpToInitParamPage(PageInfo, Vector)
   */
  protected void addLinksUpToInitParamPage(PageInfo pi, Vector v)
  {
    // The link posts "redisplay", which onEvent answers with null without resetting anything, so
    // returning keeps the current edits. ParamUtil.appendParams copies the request's target and
    // type onto the URL.
    DBObjectLinkFactory.addEm2GoTargetLinks(pi, v);
    Link l = new Link();
    l.setName("InitialParameters");
    String cpath = getControllerURI(pi);
    String url = cpath + "?event=" + "redisplay";
    HttpServletRequest hsr = pi.getServletRequest();

    url =
       ParamUtil.appendParams(url, "target,type", hsr);
    l.setDestination(url);

    ResourceBundle bundle = ResourceBundle.getBundle(initParametersMsgClass.getName(),
                                                     pi.getServletRequest().getLocale());
    l.setText(bundle.getString("INITPARAMETERSTITLE"));
    v.addElement(l);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#handleApply(PageInfo)
   */
  protected String handleApply(PageInfo pi)
  {
    // When the form has errors, a page bean message type of "warning" selects the warning page.
    // Any other type returns null, so handleEvent redisplays through getNewPage.
    Hashtable errors = onSubmitForm(pi);
    if(errors != null && errors.size() > 0)
    {
      InitParametersPageBean pp = (InitParametersPageBean)getPageBean(pi);
      String messageType = (String)pp.getMessageType();
      if("warning".equals(messageType))
        return(warningPage);
      else
        return(null);
    }
    return(applyChanges(pi));
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#applyChanges(PageInfo)
   */
  protected String applyChanges(PageInfo pi)
  {
    // On SQL errors applySqls has already put the error box on the request and the page bean, so
    // null redisplays the current page with it.
    if(!applySqls(pi))
{
      return (null);
}
    // The flag is cleared right after it is read, so a restart request raised by an earlier apply
    // does not carry over to the next one.
    boolean needRestart = getRestartFlag(pi);
    setRestartFlag(pi, false);
    InitParameters ip = (InitParameters)getInitParameters(
                                          pi);
    // With an spfile, a restart is prompted only when commitChanges asked for one and the changes
    // apply to both modes. Example: spfile, flag true, applyToBothModes false gives no prompt.
    // Without an spfile, any changed non-dynamic parameter forces the prompt even when the flag is
    // false.
    if(needRestart && useSPFile(pi) &&
       !(ip.getApplyToBothModes()))
      needRestart = false;
    if(!needRestart)
      if(!useSPFile(pi))
        if(ip.getChangedNonDynParams().size() > 0)
          needRestart = true;
    // The confirmation box carries controllerPath and localized YES/NO labels so the page can post
    // its choice back to this controller.
    if(needRestart)
    {
      HttpServletRequest req = pi.getServletRequest();

      InitParametersMsg bundle = (InitParametersMsg)ResourceBundle.getBundle(initParametersMsgClass.getName(),
                                                                             req.getLocale());
      Hashtable mb = new Hashtable();
      mb.put("mainText", bundle.getString("RESTARTDBMSG"));
      mb.put("titleText", bundle.getString("CONFIRMATIONTITLE"));
      req.setAttribute("msgBox", mb);
      req.setAttribute("messageType", "confirmation");
      req.setAttribute("controllerPath", getControllerURI(pi));
      req.setAttribute("YES", bundle.getString("YES"));
      req.setAttribute("NO", bundle.getString("NO"));
      setPageTitle(pi, CONFIRM_RESTART_DB_PAGE);
      return(confirmRestartPage);
    }
    return(null);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#onApplyRestartDB(PageInfo)
   */
  protected String onApplyRestartDB(PageInfo pi)
  {
    // The cancel URL returns to this controller with "afterRestartDB" plus the original target and
    // type, and is cached for the restart flow.
    HttpServletRequest req = pi.getServletRequest();
    req.getSession(true);
    String cancelURL = getControllerURI(pi);
    cancelURL = cancelURL + "?event=afterRestartDB";

    cancelURL =
       ParamUtil.appendParams(cancelURL, "target,type", req);
    setCachedObject(pi, "cancelURL", cancelURL);
    String target = req.getParameter("target");
    String type = req.getParameter("type");
    String initPara = null;
    // Without an spfile the whole init.ora content, joined with newlines, is handed to the
    // restart. With one, only an spfile clause is handed on.
    if(!useSPFile(pi))
    {
      InitParameters ip = (InitParameters)getInitParameters(
                                          pi);
      initPara = ip.getInitOraStr("\n");
    }
    else
    {
      String sShowSQL = (String)((InitParametersPageBean)getPageBean(pi)).getSPFile();

      // quote the spfile name unless it is already quoted
	  if (!sShowSQL.startsWith("'") && !sShowSQL.startsWith("\""))
      {
    	sShowSQL = "'" + sShowSQL + "'";
      }
      initPara = "spfile=" + sShowSQL;
    }

    setCachedObject(pi, RESTARTINITPARAMETERS, initPara);
    String event = "restartDBWithInitParameters";
    // The forward goes to the change-state controller under the console servlet path with target,
    // type and event=restartDBWithInitParameters. Returning null makes handleEvent use this
    // PageForward.
    String ctx = EMServletUtil.getConsoleServletPath(pi.getServletContext());
    HashMap m = new HashMap();
    m.put("target", target);
    m.put("type", type);
    m.put("event", event);
    String url = URLUtil.getURL(ctx + changeStateControllerPath1, m);
    setPageForward(pi, new PageForward(url, true));
    return(null);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#applySqls(PageInfo)
   */
  protected boolean applySqls(PageInfo pi)
  {
    // commitChanges fills list, errors, oneDeadErrors and oneDeadErrorsExts and returns whether a
    // restart is needed; a restart result sets the flag that applyChanges reads.
    InitParameters ip = (InitParameters)getInitParameters(
                                          pi);
    Vector errors = new Vector();
    Vector list = new Vector();
    Vector oneDeadErrors = new Vector();
    Vector oneDeadErrorsExts = new Vector();
    boolean needRestartDB = ip.commitChanges(list, null, errors,
                                             oneDeadErrors, oneDeadErrorsExts,
                                             2);
    if(needRestartDB)
      setRestartFlag(pi, true);
    // True only when nothing was produced in list, no error occurred and no restart was requested.
    // It selects NOCHANGEMSG over CHANGEMADEMSG.
    boolean noChange = (!needRestartDB && list.size() == 0 &&
                        errors.size() == 0);
    HttpServletRequest req = pi.getServletRequest();

    InitParametersMsg bundle = (InitParametersMsg)ResourceBundle.getBundle(initParametersMsgClass.getName(),
                                                                           req.getLocale());
    if(errors.size() > 0)
    {
      Hashtable mb = new Hashtable();
      Hashtable urls = new Hashtable();
      mb.put("titleText", bundle.getString("SQLERROR"));
      mb.put("mainText", bundle.getString("SQLERRORMSG"));
      // Entry u of oneDeadErrors and oneDeadErrorsExts is read for each index of errors, so those
      // lists must hold at least as many entries as errors. Messages and whereIs URLs are keyed by
      // parameter name, and a repeated name keeps only the last entry.
      for(int u = 0; u < errors.size(); u++)
      {
        OneInitParameterAttribute oipp =
                                  (OneInitParameterAttribute)oneDeadErrorsExts.elementAt(u);
        mb.put(oipp.name, oneDeadErrors.elementAt(u));
        String whereIs = whereIs(pi, ip, oipp);
        urls.put(oipp.name, whereIs);
      }
      req.setAttribute("msgBox", mb);
      req.setAttribute("msgUrls", urls);
      req.setAttribute("messageType", "error");
      InitParametersPageBean pp = (InitParametersPageBean)getPageBean(pi);
      pp.setErrorMsgs(mb);
      pp.setErrorUrls(urls);
    }
    else
    {
      Hashtable mb = new Hashtable();
      mb.put("titleText", bundle.getString("UPDATE"));
      if(noChange)
        mb.put("mainText", bundle.getString("NOCHANGEMSG"));
      else
        mb.put("mainText", bundle.getString("CHANGEMADEMSG"));
      req.setAttribute("msgBox", mb);
      req.setAttribute("messageType", "info");
    }
    // True exactly when no SQL error was collected; applyChanges stops on false.
    return(errors.size() == 0);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#onSubmitForm(PageInfo)
   */
  protected Hashtable onSubmitForm(PageInfo pi)
  {
    // Order matters: the mode check runs first, then form binding, then RAC validation. Validation
    // runs only when binding produced no errors and the event is "showSql" or "apply".
    HttpServletRequest req = pi.getServletRequest();
    Hashtable errors = new Hashtable();

    /*
     * when the submit is from configured tab, it means that
     * apply to both mode should be set to false
     */

    String pm = (String)getParamMode(pi);
    // A submit from the configured tab switches applyToBothModes off before binding, so the later
    // restart decision in applyChanges treats these changes as configured-only.
    if(pm.equalsIgnoreCase("CONFIGURED"))
      ((InitParameters)getInitParameters(pi)).setApplyToBothModes(false);
    errors = _onSubmitForm(pi);
    if(errors.size() > 0)
      return(errors);
    String event1 = Em2goUtil.getParameterFromRequest(req, "event");
    if(event1.equals("showSql") || event1.equals("apply"))
      if(!validateData(pi))
      {
        if(errors == null)
          errors = new Hashtable();
        // A failed validateData adds a single "error" entry; the detailed messages are already on
        // the request and the page bean.
        errors.put("error", "validation error");
      }
    return(errors);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#_onSubmitForm(PageInfo)
   */
  protected Hashtable _onSubmitForm(PageInfo pi)
  {
    // Returns null without binding when there is no page bean.
    Object pageBean = getPageBean(pi);
    if(pageBean == null)
      return(null);
    HttpServletRequest req = pi.getServletRequest();
    Hashtable errors = new Hashtable();
    // Request values are copied into the page bean as UTF-8, with binding problems collected in
    // errors. The bean's own validate runs only when binding was clean and the bean implements
    // Validation.
    BeanUtils.setPropertiesFromRequestEm2go(pageBean, req, errors, "UTF-8");
    if(errors == null || errors.isEmpty())
      if(pageBean instanceof Validation)
        ((Validation)pageBean).validate(errors);
    return(errors);
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#validateData(PageInfo)
   */
  protected boolean validateData(PageInfo pi)
  {
    // Only RAC page beans are checked; for a single instance this always returns true.
    InitParametersPageBean pp = (InitParametersPageBean)getPageBean(pi);
    if(!pp.getIsRAC())
      return(true);
    HttpServletRequest req = pi.getServletRequest();
    InitParameters ip = (InitParameters)getInitParameters(pi);
    Vector errors = new Vector();
    Vector errorbundles = new Vector();
    String type = "error";
    // The first pass, with false, reports errors. Only for "apply" with no errors does the second
    // pass, with true, run, and its findings are downgraded to a warning.
    ip.validate(errorbundles, errors, false);
    String event = Em2goUtil.getParameterFromRequest(req, "event");
    if(errors.size() == 0 && event.equals("apply"))
    {
      ip.validate(errorbundles, errors, true);
      if(errors.size() > 0)
        type = "warning";
    }

    // process Errors
    if(errors.size() > 0)
    {
      Hashtable mb = new Hashtable();
      Hashtable urls = new Hashtable();

      InitParametersMsg bundle = (InitParametersMsg)ResourceBundle.getBundle(initParametersMsgClass.getName(),
                                                                             req.getLocale());
      if("error".equals(type))
      {
        mb.put("titleText", bundle.getString("VALIDATIONERROR"));
        mb.put("mainText", bundle.getString("SQLERRORMSG"));
      }
      else
        mb.put("mainText", bundle.getString("RAC_CONSTRAINT_WARNING"));
      // errors and errorbundles are read in step: entry u pairs a parameter with the bundle key of
      // its message. A warning box gets no titleText.
      for(int u = 0; u < errors.size(); u++)
      {
        OneInitParameterAttribute oipp =
                                  (OneInitParameterAttribute)errors.elementAt(u);
        mb.put(oipp.name, bundle.getString((String)errorbundles.elementAt(u)));
        String whereIs = whereIs(pi, ip, oipp);
        urls.put(oipp.name, whereIs);
      }
      req.setAttribute("msgBox", mb);
      req.setAttribute("msgUrls", urls);
      req.setAttribute("messageType", type);
      pp.setErrorMsgs(mb);
      pp.setErrorUrls(urls);
      // The message type stored here is what handleApply reads to choose warningPage.
      pp.setMessageType(type);
      return(false);
    }
    return(true);
  }


  /**
   * @see oracle.sysman.emSDK.svlt.SwitchBoardController#handleRequest(String, java.util.Map, java.util.Map, javax.servlet.ServletContext, javax.servlet.http.HttpServletRequest,  javax.servlet.http.HttpServletResponse)
   */
  public PageForward handleRequest(String controllerPath, Map cookies,
                                   Map params, ServletContext context,
                                   HttpServletRequest req,
                                   HttpServletResponse resp) throws
                                                             IOException,
                                                             ServletException
  {
    // "saveToFile" is handled before the generic dispatch, while the event is still read with
    // Em2goUtil; every other event goes through the superclass's request handling.
    String event = Em2goUtil.getParameterFromRequest(req, "event");
    if(event != null && event.equals("saveToFile"))
    {
      return(handleSaveToFile(controllerPath, cookies, params, context, req,
                              resp));
    }
    else
      return(super.handleRequest(controllerPath, cookies, params, context, req,
                                 resp));
  }

  /**
   * logs the stack trace and message using Category
   * @param t the exception
   */
  public static final void logStackTraceEm2go(Throwable t)
  {
    // The whole stack trace is written as one error entry; 1000 is only the buffer's starting
    // capacity.
    StringWriter sw = new StringWriter(1000);
    PrintWriter pw = new PrintWriter(sw);
    t.printStackTrace(pw);
    s_log.error(sw.toString());
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#handleShowSql(PageInfo)
   */
  protected String _handleShowSql(PageInfo pi) throws ServletException,
                                                      IOException
  {
    // Bound-form errors go into the "errors" request attribute, and the page named by the
    // request's pageName parameter is shown again.
    Hashtable errors = onSubmitForm(pi);
    if(errors != null && !errors.isEmpty())
    {
      HttpServletRequest req = pi.getServletRequest();
      if(errors != null && !errors.isEmpty())
        req.setAttribute("errors", errors);
      return(req.getParameter("pageName"));
    }
    // onShowSql prepares the SQL list. An empty list, or one holding a single empty string, means
    // the edits restore the original values, so an "Information" box is shown instead of the SQL
    // page.
    onShowSql(pi);
    Object bean = getMainBean(pi);
    if(bean instanceof DBObject)
    {
      Vector sql = ((DBObject)bean).getSqlList();
      if(sql == null || sql.isEmpty()
         || (sql.size() == 1 && sql.elementAt(0).equals("")))
      {
        HttpServletRequest req = pi.getServletRequest();
        ResourceBundle msgBundle = NLSUtil.getBundle(dbObjectMsgClass.getName(),
                                                     req);
        if(errors == null)
          errors = new Hashtable();
        errors.put("titleText", "Information");
        errors.put("mainText", msgBundle.getString("RESTORED_ORIGINAL"));
        req.setAttribute("info", errors);
        return(req.getParameter("pageName"));
      }
    }
    // em2go requests get the em2go show-SQL page; others get the standard one.
    if(EMServletUtil.isEm2goApp(pi.getServletRequest()))
      return(showSQLPage);
    else
      return("/database/showSQL");
  }

  /**
   * @see oracle.sysman.db.adm.inst.InitParametersController#handleEvent(PageInfo)
   */
  protected PageForward handleEvent(PageInfo pi) throws ServletException,
                                                        IOException
  {
    // Steps run in order: redirect to login when needed, defer any request with a non-empty otype
    // to the superclass, then dispatch the five events handled here and hand any other event to
    // the superclass.
    HttpServletRequest req = pi.getServletRequest();
    String event = "";
    String page = null;
    PageForward pf = redirectIfNotLoggedIn(pi);
    if(pf != null)
      return(pf);
    event = Em2goUtil.getParameterFromRequest(req, "event");
    if(event == null)
      event = "";
    boolean handled = false;
    handled = (req.getParameter("otype") != null &&
               !(req.getParameter("otype").equals(""))) ? true : false;
    if(handled)
      return(super.handleEvent(pi));
    if(page == null)
    {
      if(event.equals("goto"))
        page = handleGoto(pi);
      else if(event.equals("showSql"))
        page = handleShowSql(pi);
      else if(event.equals("finishShowSql"))
        page = handleFinishShowSql(pi);
      else if(event.equals("apply"))
        page = handleApply(pi);
      else if(event.equals("revert"))
        page = handleRevert(pi);
      else
        return(super.handleEvent(pi));
    }
    // A PageForward set by a handler wins over the page. One without a path is treated as an
    // expired session.
    pf = getPageForward(pi);
    if(pf != null)
    {
      if(pf.getPath() == null)
        return(new PageForward(req.getContextPath() + "/console/database/sessionTimeout", true));
      else
        return(pf);
    }
    // When no page was chosen, getNewPage picks one. A page that fails validateFileNameState also
    // goes to the session-timeout page.
    if(page == null)
      page = getNewPage(pi);
    if(!validateFileNameState(page, pi))
      return(new PageForward(req.getContextPath() + "/console/database/sessionTimeout", true));
    // The chosen page is saved in the session as "pageName" and on pi before the request
    // attributes are filled; null tells the caller no forward is needed.
    HttpSession sess = req.getSession(true);
    sess.setAttribute("pageName", page);
    pi.setFileName(page);
    setRequestAttributes(pi);
    return(null);
  }

  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    // Turns the checked ClassNotFoundException into an error so the static fields can be
    // initialized from it; a missing class then fails this class's initialization.
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
