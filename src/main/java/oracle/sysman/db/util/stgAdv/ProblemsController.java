/*
 * Drives the storage advisor problems page. Each request's event is routed to loading, tab
 * switching, shrink, reorganize or configure handling. Page state lives in two cached beans, one
 * for segments and one for tablespaces, which are created on first use and reused by later
 * requests. For shrink and reorg events, handleEvent records the current table selections and
 * sends a user who is not logged in to login, stashing a URL whose event ends in "Login" so the
 * action resumes afterwards. The doLoad event drops the cached problems bean and refills both
 * beans from the repository, so the other events work on the data it loaded.
 */
package oracle.sysman.db.util.stgAdv;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.rsc.conf.DBConfigMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.db.util.reorg.ReorgController;
import oracle.sysman.db.util.shrinkAdv.ShrinkAdvController;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.stgAdv.DBObject;
import oracle.sysman.emo.util.stgAdv.StgAdvProblemsBean;
import oracle.sysman.emo.util.stgAdv.StgAdvTablespaceBean;
import oracle.sysman.emo.util.stgAdv.StgConfigBean;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Overrides the login check below so that pages display without login, and makes the check itself
 * in handleEvent only for the six shrink and reorg events.
 */
public class ProblemsController extends SegFindingsController
{
  // Constants
  private static final String S_BEAN_NAME = "stgAdvProblemsBean";
  /**
   * Keys used both in the cache and as request attributes; resetBean in this class removes only
   * the problems bean key, so the tablespace bean stays cached across a doLoad.
   */
  private static final String S_TABLESPACE_BEAN_NAME = "stgAdvTablespaceBean";

  //---------------------------------------------------------------------
  // handleEvent
  //---------------------------------------------------------------------
  protected PageForward handleEvent(PageInfo info) throws ServletException, IOException
  {
    // Returns the login forward when a shrink or reorg event arrives without a login; in every
    // other case it returns the parent's result.
    PageForward pf = null;

    HttpServletRequest req = info.getServletRequest();
    String event = req.getParameter("event");

    // reorg/shrink calls etc. need login
    setupCancelURL(info);
    // The cancel URL is cached before the event check, so any later page, login included, can
    // return to a fresh doLoad of this page. Only these six events require a login.
    if (event != null && (event.equals("shrinkObject") || event.equals("reorgObject") ||
                          event.equals("shrink") || event.equals("reorg") ||
                          event.equals("shrinkTbs") || event.equals("reorgTbs")))
    {
      // Selections are stored on the cached beans before the possible login redirect, so rows
      // checked in this request are kept while the user logs in.
      onSubmitForm(info); // grab table selections
      // Calls the parent's check directly, because this class's own override returns null; a
      // non-null forward means login is required.
      PageForward uf = super.redirectIfNotLoggedIn(info);
      if (uf != null)
      {
        // Caches the cancel URL again, also under the LoginController key, just before the login
        // forward is returned.
        setupCancelURL(info);
        // need to stash post-login redirect on the cache
        String targetURL = null;
        // Bulk events resume through a problems URL whose event has a Login suffix (e.g. shrink
        // becomes shrinkLogin, which onEvent handles like shrink). Single-object events resume at
        // the exact request URI and query, which keeps objIdx. getProblemsURL carries target, type
        // and any tablespace parameter.
        if (event.equals("shrink"))
          targetURL = getProblemsURL(info, "shrinkLogin");
        else if (event.equals("shrinkTbs"))
          targetURL = getProblemsURL(info, "shrinkTbsLogin");
        else if (event.equals("shrinkObject") || event.equals("reorgObject"))
        {
          targetURL = req.getRequestURI();

          String queryString = req.getQueryString();
          // Without a query string the bare URI is used, so no trailing '?' is appended.
          if (queryString != null)
            targetURL = targetURL + "?" + queryString;
        }
        else if (event.equals("reorg"))
          targetURL = getProblemsURL(info, "reorgLogin");
        else if (event.equals("reorgTbs"))
          targetURL = getProblemsURL(info, "reorgTbsLogin");

        setPostLoginRedirect(info, targetURL);
        // Returning here skips super.handleEvent, so the requested action is not performed in this
        // request.
        return uf;
      }
    }

    return super.handleEvent(info);
  }

  //---------------------------------------------------------------------
  // onEvent
  //---------------------------------------------------------------------
  protected String onEvent(String event, PageInfo info) throws ServletException, IOException
  {
    // Defaults to the segment problems page, and an unrecognized event leaves that default and
    // does nothing else. The shrink and reorg helpers return null when they have set a page
    // forward, and a page name when they have reported an error.
    String forwardPage = "/database/stgAdv/perfProblems";

    // Any Throwable is logged and shown as a page error instead of propagating, including a
    // NumberFormatException from a bad objIdx. forwardPage keeps the value it had before the
    // failure.
    try
    {
      // Reinit here, so that we'll find out if agentDown ver is > 101
      if (event.equals("doLoad"))
      {
        // Dropping the cached problems bean makes getBean build a new one below, so the new bean
        // picks up the agent version flag read from the config bean.
        resetBean(info);
        // Supplies the target GUID and the agent version flag used below.
        StgConfigBean configBean = ConfigController.getAgentDownOKConfigBean(info, true);

        // A communication failure with the agent is only logged, so the page still loads from the
        // repository with whatever the config bean already holds.
        try
        {
          configBean.refreshData(getRepositoryConnection(info), getEMConnection(info));
        }
        catch (CommException commEx)
        {
          logException(commEx);
        }

        forwardPage = "/database/stgAdv/perfProblems";
        // Built fresh here because resetBean removed the cached bean. The agent flag is fixed at
        // creation, since getBean applies it only to new beans.
        StgAdvProblemsBean probBean = (StgAdvProblemsBean)getBean(info, configBean.getAgentVerGT101());
        probBean.setTargetGuid(configBean.getTargetGuid());
        // Refreshed before the tablespace bean, which is filled from this bean's tablespace list
        // and so depends on it.
        probBean.refreshData(getRepositoryConnection(info));

        ((StgAdvTablespaceBean)getTablespaceBean(info)).refreshData(probBean.getTablespaceList(), probBean);
      }
      else if (event.equals("tablespaceTotalTab"))
      {
        StgAdvProblemsBean probBean = getProblemsBean(info);
        // Tab index 1 is the tablespace view and 0 the segment view. The shrink and reorg helpers
        // read this index to choose which page to return to on error.
        probBean.setSelectedTab(1);
        forwardPage = "/database/stgAdv/perfProblemsTbsp";
      }
      else if (event.equals("segmentTotalTab"))
      {
        StgAdvProblemsBean probBean = getProblemsBean(info);
        probBean.setSelectedTab(0);
        forwardPage = "/database/stgAdv/perfProblems";
      }
      else if (event.equals("shrinkObject"))
      {
        // shrink a single object
        forwardPage = shrinkSegments(info, true);
      }
      else if (event.equals("shrink") || event.equals("shrinkLogin"))
      {
        // The Login-suffixed events come from the post-login URL built in handleEvent and run the
        // same code as the plain events.
        forwardPage = shrinkSegments(info, false);
      }
      else if (event.equals("shrinkTbs") || event.equals("shrinkTbsLogin"))
      {
        forwardPage = shrinkTablespace(info);
      }
      else if (event.equals("reorgObject"))
      {
        // Single-object reorg reads the row index from objIdx, just as single-object shrink does.
        forwardPage = reorgSegments(info, true);
      }
      else if (event.equals("reorg") || event.equals("reorgLogin"))
      {
        forwardPage = reorgSegments(info, false);
      }
      else if (event.equals("reorgTbs") || event.equals("reorgTbsLogin"))
      {
        forwardPage = reorgTablespace(info);
      }
      else if (event.equals("configure"))
      {
        // Saves the submitted selections on the cached beans before leaving the page.
        onSubmitForm(info); // grab table selections
        HttpServletRequest req = info.getServletRequest();

        StgConfigBean configBean = ConfigController.getConfigBean(info);

        EMConnection emSession = getRepositoryConnection(info);
        // Only users with target privileges are forwarded. Everyone else stays on the default
        // problems page with the TGT_NO_PRIV message from the config message bundle.
        if (configBean.hasTargetPrivs(LoginUtil.getUserName(req), emSession))
        {
          // Builds the config servlet URL with event=doLoad, then copies target and type from this
          // request so the config page opens on the same target.
          Hashtable params = new Hashtable(3);
          params.put("event", "doLoad"); // onEvent of config servlet

          StringBuffer urlb = new StringBuffer(EMServletUtil.getConsoleServletPath(info.getServletContext()));
          urlb.append("/database/stgAdv/config");
          String configURL = URLUtil.getURL(urlb.toString(), params, null);
          String targetURL = ParamUtil.appendParams(configURL, "target,type", req);
          setPageForward(info, new PageForward(targetURL, true));
        }
        else
          addErrorsToRequest(getString(req, DBConfigMsg.class.getName(), "TGT_NO_PRIV"), null, info, req);
      }
    }
    catch (Throwable ex)
    {
      Hashtable params = new Hashtable(5);

      logException(ex);
      // set the error message
      String mainMsg = ex.getMessage();
      // Falls back to toString when the message is null or empty, so the page never shows a blank
      // error; e.g. a NullPointerException without a message shows as
      // java.lang.NullPointerException.
      if ((mainMsg == null) || (mainMsg.length() == 0))
      {
        mainMsg = ex.toString();
      }
      addErrorsToRequest(mainMsg, params, info, info.getServletRequest());
    }

    return forwardPage;
  }

  //---------------------------------------------------------------------
  // redirectIfNotLoggedIn
  //---------------------------------------------------------------------
  protected PageForward redirectIfNotLoggedIn(PageInfo info)
  {
    // Need to login just before shrink recommendation page
    return null;
  }

  //---------------------------------------------------------------------
  // setRequestAttributes
  //---------------------------------------------------------------------
  protected void setRequestAttributes(PageInfo info)
  {
    // Publishes the config bean, both cached beans and any cached error for rendering, after the
    // parent has set its own attributes.
    super.setRequestAttributes(info);

    HttpServletRequest req = info.getServletRequest();

    StgConfigBean configBean = null;
    // Lookup failures are swallowed so the page still renders. In that case configBean stays null,
    // the GUID stays null and the agent flag defaults to false.
    try
    {
      configBean = ConfigController.getAgentDownOKConfigBean(info, false);
    }
    catch (SQLException sqlEx)
    {
      // errors will come through later, no need to log yet
    }
    catch (NoSuchTargetException targetEx)
    {
      // errors will come through later, no need to log yet
      ;
    }
    catch (CommException commEx)
    {
      ;
    }

    req.setAttribute("stgAdvConfigBean", configBean);
    String targetGUID = (configBean != null) ? configBean.getTargetGuid() : null;
    // The agent flag only matters if getBean has to create the problems bean here; a bean that is
    // already cached keeps its own flag.
    Boolean agentVerGT101 = (configBean != null) ? configBean.getAgentVerGT101() : Boolean.FALSE;

    // resolve the target guid if it is not known yet
    try
    {
      // The GUID is resolved from the repository only when the config bean exists but does not
      // have one yet.
      if (targetGUID == null && configBean != null)
      {
        configBean.setupTargetInfo(getRepositoryConnection(info));
        // May be null if there was an error
        targetGUID = configBean.getTargetGuid();
      }
    }
    catch (SQLException sqlEx)
    {
      logException(sqlEx);
    }

    // The GUID is set on each request, including null when the lookup failed.
    StgAdvProblemsBean probBean = (StgAdvProblemsBean)getBean(info, agentVerGT101);
    probBean.setTargetGuid(targetGUID);

    req.setAttribute(S_BEAN_NAME, probBean);
    req.setAttribute(S_TABLESPACE_BEAN_NAME, (StgAdvTablespaceBean)getTablespaceBean(info));
    String target = req.getParameter("target");
    String type = req.getParameter("type");

    if (s_log.isDebugEnabled())
    {
      s_log.debug("Storage Advisor put bean");
    }

    // Errors cached under "errors" are copied to the request, and the message type is copied only
    // along with them.
    Object errorHashKey = getCachedError(info, "errors");
    if (errorHashKey != null)
    {
      req.setAttribute("errors", errorHashKey);
      Object errType = getCachedError(info, "msgType");
      if (errType != null)
        req.setAttribute("msgType", errType);
    }
  }

  //---------------------------------------------------------------------
  // getBean
  //---------------------------------------------------------------------
  public Object getBean(PageInfo info)
  {
    // Delegates with the flag false, which takes effect only when no problems bean is cached yet.
    return getBean(info, Boolean.FALSE);
  }

  //---------------------------------------------------------------------
  // getBean
  //---------------------------------------------------------------------
  public Object getBean(PageInfo info, Boolean agentVerGT101)
  {
    // Returns the cached problems bean, or creates one for the request's target and type in the
    // client locale and caches it. A failure is logged and added to the request as an error, and
    // if construction did not complete the result is null.
    HttpServletRequest req = info.getServletRequest();
    StgAdvProblemsBean bean = (StgAdvProblemsBean)getCachedObject(info, S_BEAN_NAME);
    try
    {
      if (bean == null)
      {
        String target = req.getParameter("target");
        String type = req.getParameter("type");
        
        // The result is discarded; the call makes a repository connection failure reach the catch
        // below before any bean is built.
        getRepositoryConnection(info);
        Locale locale = NLSUtil.getClientLocale(req);
        bean = new StgAdvProblemsBean(locale, target, type);
        bean.setContextPath(req.getContextPath());
        bean.setAgentVerGT101(agentVerGT101);

        // cache the bean
        setCachedObject(info, S_BEAN_NAME, bean);
      }

    }
    catch (Throwable ex)
    {
      logException(ex);
      String mainMsg = ex.getMessage();
      if ((mainMsg == null) || (mainMsg.length() == 0))
      {
        mainMsg = ex.toString();
      }
      addErrorsToRequest(mainMsg, new Hashtable(), info, req);
    }

    return bean;
  }

  //---------------------------------------------------------------------
  // getTablespaceBean
  //---------------------------------------------------------------------
  public Object getTablespaceBean(PageInfo info)
  {
    // Uses the same cache-or-create pattern as getBean, under S_TABLESPACE_BEAN_NAME, but with no
    // repository check, context path or agent flag.
    HttpServletRequest req = info.getServletRequest();
    StgAdvTablespaceBean bean = (StgAdvTablespaceBean) getCachedObject(info, 
                                                                       S_TABLESPACE_BEAN_NAME);
    try
    {
      if (bean == null)
      {
        String target = req.getParameter("target");
        String type = req.getParameter("type");
        Locale locale = NLSUtil.getClientLocale(req);
        bean = new StgAdvTablespaceBean(locale, target, type);
        // cache the bean
        setCachedObject(info, S_TABLESPACE_BEAN_NAME, bean);
      }

    }
    catch (Throwable ex)
    {
      logException(ex);
      String mainMsg = ex.getMessage();
      if ((mainMsg == null) || (mainMsg.length() == 0))
      {
        mainMsg = ex.toString();
      }
      addErrorsToRequest(mainMsg, new Hashtable(), info, req);
    }

    return bean;
  }
  
  //---------------------------------------------------------------------
  // getProblemsBean
  //---------------------------------------------------------------------
  private StgAdvProblemsBean getProblemsBean(PageInfo info)
  {
    // Always passes the false flag, so a bean created through this path, e.g. before any doLoad,
    // gets agentVerGT101 false.
    return(StgAdvProblemsBean)getBean(info);
  }

  //---------------------------------------------------------------------
  // getRepositoryConnection
  //---------------------------------------------------------------------
  public static EMConnection getRepositoryConnection(PageInfo info)  throws SQLException
  {
    // Looks up the connection service in the servlet context and asks it for this request's
    // connection. The method is static, so it needs no controller state.
    ConnectionService svc = (ConnectionService) ServiceUtil.getService(info.getServletContext(), ConnectionService.class.getName());
    EMConnection conn = null;

    conn = (EMConnection)svc.getConnection(info.getServletRequest());
    return conn;
  }

  //---------------------------------------------------------------------
  // getNavigatorPath
  //---------------------------------------------------------------------
  public Link[] getNavigatorPath(PageInfo info)
  {
    // Builds the breadcrumb: the target links from DBMonitoringLinkFactory first, then a plain
    // link carrying the problems bean's page header, copied into an array in that order.
    Vector tmpPath = new Vector();
    HttpServletRequest request = info.getServletRequest();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    
    if (target == null)
    {
      target = "";
    }

    if (type == null)
    {
      type = "";
    }
    // Add Home-Target
    DBMonitoringLinkFactory.addTargetLinks(info, tmpPath, 1);
    DBObjectLinkFactory.addPlainLink(tmpPath, getProblemsBean(info).getPageHeader());

    // Create a Link array to return
    int linkCount = tmpPath.size();
    Link[] retArr = new Link[linkCount];
    tmpPath.copyInto(retArr);

    return retArr;
  }

  //---------------------------------------------------------------------
  // getPageHeader
  //---------------------------------------------------------------------
  protected String getPageHeader(PageInfo info)
  {
    // The header text comes from the problems bean, which is created on demand if it is not
    // cached.
    String headerStr = getProblemsBean(info).getPageHeader();
    return headerStr;
  }

  //---------------------------------------------------------------------
  // handleGoto
  //---------------------------------------------------------------------
  protected String handleGoto(PageInfo info) throws ServletException, IOException
  {
    // Saves selections first, so rows checked on the current page are recorded before the start
    // index moves. The start index is then set on the list named by source, and value must parse
    // as an integer. A missing or unknown source leaves both indexes untouched and shows the
    // segment page.
    onSubmitForm(info);
    String forwardPage = "/database/stgAdv/perfProblems";
    HttpServletRequest req = info.getServletRequest();
    String value = req.getParameter("value");
    String source = req.getParameter("source");

    if ((source != null) && (source.equals("tableList")))
    {
      getProblemsBean(info).setStartIndex(Integer.parseInt(value));
      forwardPage = "/database/stgAdv/perfProblems";
    }
    else
    if ((source != null) && (source.equals("tablespaceList")))
    {
      ((StgAdvTablespaceBean)getTablespaceBean(info)).setStartIndex(Integer.parseInt(value));
      forwardPage = "/database/stgAdv/perfProblemsTbsp";
    }
    return forwardPage;
  }

  //---------------------------------------------------------------------
  // shrinkSegments
  //---------------------------------------------------------------------
  private String shrinkSegments(PageInfo info, boolean oneSegment)
  {
    // Either sets a page forward (to the shrink flow or the timeout page) and returns null, or
    // adds an error and returns the page of the selected tab. The selection is resolved first, a
    // bulk selection must not be empty, and then the user must have advisor privileges.
    HttpServletRequest req = info.getServletRequest();
    String forwardPage = null;
    PageForward fwd = null;
    Hashtable errors = null;
    boolean hasError = false;

    String cancelURL = setupCancelURL(info);
    ShrinkAdvController shrinkCtrl = new ShrinkAdvController();
    // The launch forward is built up front but is applied only after the checks below pass.
    fwd = shrinkCtrl.getLaunchShrinkSchema(info, cancelURL);

    StgAdvProblemsBean probBean = getProblemsBean(info);
    if (oneSegment)
    {
      // A missing or non-numeric objIdx throws and is caught in onEvent. When no object is found,
      // the forward becomes the timeout page and the privilege check below still runs before it is
      // applied.
      int selIdx = Integer.parseInt(req.getParameter("objIdx"));
      DBObject segmentObj = probBean.getDBObject(selIdx);
      if (segmentObj == null)
      {
        // Session timed out
        fwd = new PageForward(req.getContextPath() + "/console/database/sessionTimeout", true);
      }
      else
      {
        ArrayList selectedObjs = new ArrayList(1);
        selectedObjs.add(segmentObj);
        shrinkCtrl.setSelectedObjects(info, selectedObjs);
      }
    }
    else
    {
      ArrayList selectedObjs = probBean.getShrinkableObjects();
      // An empty result gives NO_REC_OBJECTS when nothing is selected, and NO_SHRINK_OBJECTS when
      // rows are selected but none can be shrunk.
      if (selectedObjs.size() == 0)
      {
        String msgId = "NO_SHRINK_OBJECTS";
        if (!probBean.hasSelections())
        {
          msgId = "NO_REC_OBJECTS";
        }
        // error message can depend on whether selection is involved or not
        addErrorsToRequest(getString(req, msgId),
                           new Hashtable(),
                           info,
                           req);

        // Returns to the tab the user was on: 0 means the segment page, and any other value means
        // the tablespace page.
        int selectedTab = probBean.getSelectedTab();
        if (selectedTab == 0)
          forwardPage = "/database/stgAdv/perfProblems";
        else
          forwardPage = "/database/stgAdv/perfProblemsTbsp";
        hasError = true;
      }
      else
      {
        shrinkCtrl.setSelectedObjects(info, selectedObjs);
      }
    }

    if (!hasError)
    {
      errors = new Hashtable();
      // The privilege check fills errors, and its mainText entry becomes the page error.
      if (!shrinkCtrl.hasAdvisorPrivs(info, errors))
      {
        addErrorsToRequest((String)errors.get("mainText"),
                           new Hashtable(),
                           info,
                           req);
        int selectedTab = probBean.getSelectedTab();
        if (selectedTab == 0)
          forwardPage = "/database/stgAdv/perfProblems";
        else
          forwardPage = "/database/stgAdv/perfProblemsTbsp";
        hasError = true;
      }
    }

    // The forward is set only when no error was reported, so a failed check leaves the user on the
    // current tab.
    if (!hasError)
    {
      setPageForward(info, fwd);
    }
    return forwardPage;
  }

  //---------------------------------------------------------------------
  // shrinkTablespace
  //---------------------------------------------------------------------
  private String shrinkTablespace(PageInfo info)
  {
    // Shrinks the objects of the tablespace named by the tablespace parameter. The problems bean
    // maps that name to its shrinkable objects, which are handed to the shrink controller before
    // the privilege check.
    HttpServletRequest req = info.getServletRequest();
    String forwardPage = null;
    PageForward fwd = null;
    Hashtable errors = null;
    boolean hasError = false;

    String cancelURL = setupCancelURL(info);
    ShrinkAdvController shrinkCtrl = new ShrinkAdvController();
    fwd = shrinkCtrl.getLaunchShrinkTablespace(info, cancelURL);

    StgAdvTablespaceBean tablespaceBean = (StgAdvTablespaceBean)
                                              getTablespaceBean(info);
    StgAdvProblemsBean probBean = getProblemsBean(info);
    String selectedTbsIdxStr = req.getParameter("tablespace");

    ArrayList selectedTbs = new ArrayList();
    // Wraps the single tablespace parameter in a list, the form getTablespaceWithShrinkableObjects
    // accepts.
    selectedTbs.add(selectedTbsIdxStr);
    
    if (selectedTbs.size() == 0)
    {
      addErrorsToRequest(getString(req, "NO_REC_OBJECTS"), 
                         new Hashtable(), info, req);
      int selectedTab = probBean.getSelectedTab();
      if (selectedTab == 0)
        forwardPage = "/database/stgAdv/perfProblems";
      else
        forwardPage = "/database/stgAdv/perfProblemsTbsp";
      hasError = true;
    }
    ArrayList selectedObjs =
      probBean.getTablespaceWithShrinkableObjects(selectedTbs);

    // An empty result adds NO_SHRINK_OBJECTS and returns to the current tab instead of launching
    // the shrink.
    if (selectedObjs.size() == 0)
    {
      addErrorsToRequest(getString(req, "NO_SHRINK_OBJECTS"), 
                         new Hashtable(), info, req);
      int selectedTab = probBean.getSelectedTab();
      if (selectedTab == 0)
        forwardPage = "/database/stgAdv/perfProblems";
      else
        forwardPage = "/database/stgAdv/perfProblemsTbsp";
      hasError = true;
    }
    else
    {
      shrinkCtrl.setSelectedTablespace(info, selectedObjs);
    }

    if (!hasError)
    {
      errors = new Hashtable();
      // A failure here uses the mainText entry filled in by the check.
      if (!shrinkCtrl.hasAdvisorPrivs(info, errors))
      {
        addErrorsToRequest((String)errors.get("mainText"), new Hashtable(), 
                           info, req);
        int selectedTab = probBean.getSelectedTab();
        if (selectedTab == 0)
          forwardPage = "/database/stgAdv/perfProblems";
        else
          forwardPage = "/database/stgAdv/perfProblemsTbsp";
        hasError = true;
      }
    }

    if (!hasError)
    {
      setPageForward(info, fwd);
    }

    return forwardPage;
  }

  //---------------------------------------------------------------------
  // reorgSegments
  //---------------------------------------------------------------------
  private String reorgSegments(PageInfo info, boolean oneSegment)
  {
    // Reorg has no privilege check here. The problems bean builds the reorg URL with the cancel
    // URL, the selected objects are stored through ReorgController, and the forward is set
    // whenever the selection list is not empty.
    HttpServletRequest req = info.getServletRequest();
    String forwardPage = null;
    PageForward fwd = null;

    StgAdvProblemsBean probBean = getProblemsBean(info);
    String cancelURL = setupCancelURL(info);
    String reorgURL = probBean.getReorgURL(null, cancelURL);
    fwd = new PageForward(reorgURL, true);

    ArrayList selectedObjs;
    ReorgController reorgCtrl = new ReorgController();
    if (oneSegment)
    {
      int selIdx = Integer.parseInt(req.getParameter("objIdx"));
      DBObject segmentObj = probBean.getDBObject(selIdx);
      if (segmentObj == null)
      {
        // Session timed out
        fwd = new PageForward(req.getContextPath() + "/console/database/sessionTimeout", true);

      }
      selectedObjs = new ArrayList(1);
      selectedObjs.add(segmentObj);
    }
    else
    {
      // Bulk reorg takes the objects the bean reports for reorganization; an empty list gives
      // NO_REC_OBJECTS and returns the current tab's page.
      selectedObjs = probBean.getReorgObjects();
    }

    if (selectedObjs.size() == 0)
    {
      addErrorsToRequest(getString(req, "NO_REC_OBJECTS"), 
                         new Hashtable(), info, req);
      int selectedTab = probBean.getSelectedTab();
      if (selectedTab == 0)
        forwardPage = "/database/stgAdv/perfProblems";
      else
        forwardPage = "/database/stgAdv/perfProblemsTbsp";
    }
    else
    {
      reorgCtrl.setSelectedObjects(info, selectedObjs);
      setPageForward(info, fwd);
    }
    return forwardPage;
  }

  //---------------------------------------------------------------------
  // reorgTablespace
  //---------------------------------------------------------------------
  private String reorgTablespace(PageInfo info)
  {
    // Always sets a forward and returns null. The problems bean builds the reorg URL directly from
    // the tablespace parameter and the cancel URL, with no selection or privilege check here.
    HttpServletRequest req = info.getServletRequest();
    String forwardPage = null;
    PageForward fwd = null;

    StgAdvProblemsBean probBean = getProblemsBean(info);
    String cancelURL = setupCancelURL(info);
    String selTbsStr = req.getParameter("tablespace");
    String reorgURLTablespace = probBean.getReorgURLTablespace(selTbsStr, 
                                                               cancelURL);

    fwd = new PageForward(reorgURLTablespace, true);
    setPageForward(info, fwd);
    return forwardPage;
  }


  //---------------------------------------------------------------------
  // setupCancelURL
  //---------------------------------------------------------------------
  private String setupCancelURL(PageInfo info)
  {
    // The cancel URL reloads this page with event=doLoad and the current target, type and
    // tablespace. It is placed on the request, in this controller's cache, and in the cache under
    // LoginController's class name, always under the key cancelURL.
    HttpServletRequest req = info.getServletRequest();

    String cancelURL = getProblemsURL(info, "doLoad");
    req.setAttribute("cancelURL", cancelURL);

    setCachedObject(info, "cancelURL", cancelURL);
    setCachedObject(info, LoginController.class.getName(), "cancelURL",cancelURL);
    return cancelURL;
  }

  //---------------------------------------------------------------------
  // getProblemsURL
  //---------------------------------------------------------------------
  private String getProblemsURL(PageInfo info,String event)
  {
    // Rebuilds this page's URL from its path plus target, type, an optional tablespace and the
    // given event; e.g. event reorgLogin on a segment request gives the page path with target,
    // type and event=reorgLogin.
    HttpServletRequest req = info.getServletRequest();

    String url = resolveURLPrefix(info, "/" + info.getPath());
    HashMap map = new HashMap(5);
    String target = req.getParameter("target");
    String type = req.getParameter("type");
    map.put("target", target);
    map.put("type", type);

    // tablespace is added only when the request carries it, so URLs from segment requests have no
    // tablespace parameter.
    if(req.getParameter("tablespace") != null)
      map.put("tablespace", req.getParameter("tablespace"));
    
    map.put("event", event);

    url = URLUtil.getURL(url, map);
    return url;
  }

  //---------------------------------------------------------------------
  // resetBean
  //---------------------------------------------------------------------
  public void resetBean(PageInfo info)
  {
    // Clears the parent's state and then only the problems bean; the tablespace bean stays cached
    // and is refilled by doLoad.
    super.resetBean(info);

    removeCachedObject(info, S_BEAN_NAME);
  }

  //---------------------------------------------------------------------
  // getHelpTopic
  //---------------------------------------------------------------------
  protected String getHelpTopic(PageInfo info)
  {
    // Fixed help topic for this page, whatever the request.
    return "oemdba_consens_fragmentation_issues_page";
  }

  //---------------------------------------------------------------------
  // onSubmitForm
  //---------------------------------------------------------------------
  protected Hashtable onSubmitForm(PageInfo info)
  {

    /* the form looks like --- <form xyz> <include config_filter> <include table> </form>
     * we need to isolate the relevant selections. So we need to parse and separate out
     * the parameters.
     */
    HttpServletRequest req = info.getServletRequest();
    String source = req.getParameter("source");

    // The parent handles the rest of the form first, and its errors are returned unchanged.
    Hashtable errors = super.onSubmitForm(info);

    // Each table's selection is read under its own name, tableList or tablespaceList, so the
    // checks in one table are stored only on that table's bean.
    ServletRequestDataSet reqTableParams = new ServletRequestDataSet(req, "tableList");
    int[] tableSels = SelectionUtils.getSelectedIndices(reqTableParams);
    getProblemsBean(info).setTableSelections(tableSels);

    // tablespace list selections
    ServletRequestDataSet reqTablespaceParams = new ServletRequestDataSet(req, "tablespaceList");
    int[] tablespaceSels = SelectionUtils.getSelectedIndices(reqTablespaceParams);
    ((StgAdvTablespaceBean)getTablespaceBean(info)).setTableSelections(tablespaceSels);


    return errors;

  }

  //-------------------------------------------------------------------------
  // onSort
  //-------------------------------------------------------------------------
  public void onSort(PageInfo info) throws ServletException, IOException
  {
    // Sorts the list named by source on the numeric column in value; a missing or empty value does
    // nothing. The second sort argument is true unless state equals "ascending".
    HttpServletRequest req = info.getServletRequest();
    String value = req.getParameter("value");
    String source = req.getParameter("source");
    if ((source != null) && (source.equals("tableList")))
    {
      if ((value != null) && !(value.equals("")))
      {
        int col = Integer.parseInt(value);
        String state = req.getParameter("state");

        StgAdvProblemsBean probBean = (StgAdvProblemsBean)getBean(info);

        // for comments - when no sort key is set pass ascending
        if (col == 10 && (state == null || state.length() == 0))
        {
          state = "ascending";
        }

        probBean.sort(col, !(state != null && state.equals("ascending")));
      }
    }
    else
    if ((source != null) && (source.equals("tablespaceList")))
    {
      if ((value != null) && !(value.equals("")))
      {
        // map the list column to the tablespace bean's sort key
        int col = Integer.parseInt(value);
        // e.g. value 1 sorts on key 3, value 2 on key 6, and any other value such as 4 passes
        // through unchanged.
        if (col == 1)
          col = 3;
        else if (col == 2)
          col = 6;
        String state = req.getParameter("state");

        StgAdvTablespaceBean tbsBean = (StgAdvTablespaceBean)getTablespaceBean(info);

        // for comments - when no sort key is set pass ascending
        if (col == 10 && (state == null || state.length() == 0))
        {
          state = "ascending";
        }

        // The column 10 check above runs after the mapping, so it applies only when value is 10
        // itself.
        tbsBean.sort(col, !(state != null && state.equals("ascending")));
      }
    }
  }
}
