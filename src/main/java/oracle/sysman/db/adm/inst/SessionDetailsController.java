/*
 * Serves the session details console: it maps request events to page paths and keeps the beans
 * those pages read. A SessionDetails bean comes from the base controller, and a session activity
 * bean is cached per mode, SID and serial number. Lock or blocking-sessions beans live in the HTTP
 * session cache. Most handlers end in onDoLoad or a page getter chosen by the pageNum parameter (1
 * general, 2 activity, 3 statistics, 4 open cursors, 5 locks, 6 wait events). Those getters switch
 * to the activity page for a disconnected session, or for historical mode on 10.0 and higher
 * databases. Class objects are looked up by name on first use and kept in static fields.
 */
package oracle.sysman.db.adm.inst;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.BaseHistActivityBean;
import oracle.sysman.emo.perf.bean.BaseWaitsBean;
import oracle.sysman.emo.perf.bean.lock.TopLock;
import oracle.sysman.emo.perf.bean.sesn.BlockingSessions;
import oracle.sysman.emo.perf.bean.sesn.RTSessionActivityBean;
import oracle.sysman.emo.perf.bean.sesn.SessionActivityDetails;
import oracle.sysman.emo.perf.bean.sesn.SessionDetails;
import oracle.sysman.emo.perf.bean.sesn.SessionStatistics;
import oracle.sysman.emo.perf.bean.wait.ActivityDetailsAreaChart;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class SessionDetailsController extends BaseController
{
  /**
   * Shared log4j category for the error reports of this controller, including the static
   * chart-update path.
   */
  private static final Category m_log
    = Category.getInstance("em.db.perf.session");

  private static String RT_SESSION_ACTIVITY_BEAN_NAME = "rtSessionActivityBean";

  /**
   * Distinct prefixes keep the historical and the real-time activity bean for the same session
   * under separate cache keys, so a mode switch never hands back a bean of the other class.
   */
  private static String HIST = "HIST";
  private static String RT   = "RT";

  /**
   * Page used when no event chooses one; it is the same path getGeneralPage() returns.
   */
  public String getDefaultPage(PageInfo goto_)
  {
    return "/database/instance/session/general";
  }

  /**
   * The SessionDetails class is resolved once through classForName and then served from the static
   * sessionDetailsClass field; getSessionDetailsBean relies on this class to cast the base
   * controller's bean.
   */
  public Class  getBeanClass(PageInfo pi)
  {
    return sessionDetailsClass == null ? ( sessionDetailsClass = classForName("oracle.sysman.emo.perf.bean.sesn.SessionDetails")) : sessionDetailsClass;
  }

  /**
   * Return the default bean name string.
   */
  public String getDefaultBeanName(PageInfo goto_)
  {
    return "sessionDetailsBean";
  }

  /**
   * initializes the request attributes
   */
  protected void setRequestAttributes(PageInfo pi)
  {
    // Base attributes are set first so the help topics and attributes below can replace any with
    // the same name.
    super.setRequestAttributes(pi);

    HttpServletRequest request = pi.getServletRequest();

    /* Get the appropriate help file depending on the page */
    Help.setHelpTopic(request, "oemdba_consens_session_details_page");

    // The session details help topic set above stays unless the event opens the trace form or a
    // kill confirmation, which have their own topics.
    String event = request.getParameter("event");
    if ("enableSQLTrace".equals(event))
    {
      Help.setHelpTopic(request, "oemdba_consens_top_consumers_enable_sql_trace_page");
    }
    else if ("loadKillSession".equals(event) || "internalLoadKillSession".equals(event))
    {
      Help.setHelpTopic(request, "oemdba_consens_top_sessions_confirmation_page");
    }

    // Fetched outside the try because the tab destinations and collected-time tags after the catch
    // also read it.
    SessionDetails sessionDetailsBean = getSessionDetailsBean(pi);

    try
    {
      // Each bundle is wrapped in a BundleDataObject for the pages to look up messages by key; an
      // exception anywhere in this block is logged and the method still goes on to set the tab
      // destinations.
      request.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle(( dbMsgClass == null ? ( dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),request)));
      
      request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass==null? (dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(),request)));

      request.setAttribute("TopConsumersMsgBundle", new BundleDataObject(NLSUtil.getBundle((topConsumersMsgClass == null ? (topConsumersMsgClass = classForName( "oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), request)));

      //Initialize the refresh choice.
      String refreshChoice = request.getParameter("refreshChoice");
      // A refreshChoice parameter wins and is saved into the bean, so later requests without the
      // parameter show the last choice; without one the bean's stored choice is published.
      if (refreshChoice == null)
        request.setAttribute("refreshChoice", sessionDetailsBean.getRefreshChoice());
      else
      {
        request.setAttribute("refreshChoice", refreshChoice);
        sessionDetailsBean.setRefreshChoice(refreshChoice);
      }
    }
    catch(Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("SessionStatisticsController.setRequestAttributes() failed.", e);
    }

    // Set the tab destinations

    request.setAttribute("defaultDest",      "/em/console/database/instance/sessionDetails");
    // The pageNum might not be set, default to the general page
    String pageNum = request.getParameter("pageNum");
    // With no pageNum the general tab (1) is assumed, so the refresh link and the collected-time
    // tag below refer to it.
    if (pageNum == null)
      pageNum = "1";

    // The refresh link fires "reload" for the current tab, which onEvent routes to onReload and so
    // to onDoLoad.
    request.setAttribute("refreshDest",      sessionDetailsBean.getSessionDetailsURL("reload", pageNum));

    // Each tab link fires doLoad with its page number; the numbers are not in display order, so
    // wait events is 6 while open cursors and locks are 4 and 5.
    request.setAttribute("generalDest",      sessionDetailsBean.getSessionDetailsURL("doLoad", "1"));
    request.setAttribute("activityDest",     sessionDetailsBean.getSessionDetailsURL("doLoad", "2"));
    request.setAttribute("allStatDest",      sessionDetailsBean.getSessionDetailsURL("doLoad", "3"));
    request.setAttribute("waitEventDest",    sessionDetailsBean.getSessionDetailsURL("doLoad", "6"));
    request.setAttribute("openCursorDest",   sessionDetailsBean.getSessionDetailsURL("doLoad", "4"));
    request.setAttribute("locksDest",        sessionDetailsBean.getSessionDetailsURL("doLoad", "5"));

    /* Set time collected/time from tags */
    if ("3".equals(pageNum))
    {
      // In the statistics page, still need to show the Collected/From tag
      // Although the data is real-time
      try
      {
        // The statistics tab shows a from/to range taken from the statistics bean; any exception
        // is swallowed and the tag is simply not set.
        SessionStatistics sessStatsBean = sessionDetailsBean.getStatistics();

        TimeUtil.setCollectedFromTo(request, sessStatsBean.getStartDate(), sessStatsBean.getEndDate(), sessionDetailsBean.getSessionDetailsURL("reload", pageNum));
      }
      catch (Exception ex) {}
    }
    else if ("4".equals(pageNum))
    {
      try {
        // The open cursors tab takes its collected time from the cursor data source; failures are
        // ignored like the other tabs.
        TimeUtil.setCollectedFromTarget(request, sessionDetailsBean.getOpenCursorDataSource().getDateCollected(), sessionDetailsBean.getSessionDetailsURL("reload", pageNum));
      }
      catch(Exception e)
      {
        // ignore
      }
    }
    else if("5".equals(pageNum))
    {
      try
      {
        // On 10.0 and later the locks tab shows blocking sessions, otherwise the lock tree; the
        // same test picks the page in onDoLoad, onLockEvent, handleGoto and handleSort. Both
        // getters refresh or rebuild their cached bean, so setting this tag queries the database.
        if (getEMConnection(pi).isVersionEqualOrHigher("10.0") )
          TimeUtil.setCollectedFromTarget(request, getBlockingSessionsBean(pi).getDateCollected(), sessionDetailsBean.getSessionDetailsURL("reload", pageNum));
        else
          TimeUtil.setCollectedFromTarget(request, getLocksBean(pi).getDateCollected(), sessionDetailsBean.getSessionDetailsURL("reload", pageNum));
      }
      catch(Exception e)
      {
        // Ignore
      }
    }
    else if("6".equals(pageNum))
    {
      try
      {
        // The wait events tab uses the collected date of the wait details bean.
        TimeUtil.setCollectedFromTarget(request, sessionDetailsBean.getWaitDetails().getDateCollected(), sessionDetailsBean.getSessionDetailsURL("reload", pageNum));
      }
      catch(Exception e)
      {
        // Ignore
      }
    }
    else
    {
      // Tabs 1, 2 and any unrecognised number fall here and use the details bean's own collected
      // date; unlike the other branches this call is not guarded by a try.
      TimeUtil.setCollectedFromTarget (request, sessionDetailsBean.getDateCollected(), sessionDetailsBean.getSessionDetailsURL("reload", pageNum));
    }

    // Get the URL for modifying resumable timeout of a session
    request.setAttribute("updateResumableTimeoutDest", sessionDetailsBean.getSessionDetailsURL("toUpdateResumableTimeout", "1"));

    // Get the URL for aborting suspended statement of a session
    request.setAttribute("abortSuspendedStmt", sessionDetailsBean.getSessionDetailsURL("toAbortSuspendedStmt", "1"));

    request.setAttribute("confirmationIcon",                  getImagePath(pi, "images/confirmation.gif"));
    
    // Current server time formatted for the client's locale, shown as the locks refresh time.
    request.setAttribute("locksRefreshTime", 
                         NLSUtil.getFormattedDate(NLSUtil.getClientLocale(request), new Date()));
    

    // Common SessionActivity attributes
    setRequestAttributesForActivityPage(pi);

  }

  /**
   * get the value of the bean of this controller
   */
  protected Object getBean(PageInfo pi)
  {
    // Routed through the typed getter so the base controller and this class work on one and the
    // same instance.
    return getSessionDetailsBean(pi);
  }


/**
 * Gets the session details bean of this controller.
 */
  protected SessionDetails getSessionDetailsBean(PageInfo pi)
  {
    // The cast holds because getBeanClass names SessionDetails as the class the base controller
    // creates.
    return (SessionDetails)super.getBean(pi);
  }

  /**
   * Handle UI events.
   */

  protected String onEvent(String event,
      PageInfo pi) throws ServletException, IOException
  {
    // Only the activity-view branches below read parameters from the request directly.
    HttpServletRequest request = pi.getServletRequest(); 

    // Dispatch on exact event names; event must be non-null because the first test calls
    // event.equals, and any name not listed returns null.
    if (event.equals("loadKillSession"))
    {
      return onLoadKillSession(pi);
    }
    if (event.equals("internalLoadKillSession"))
    {
      return onInternalLoadKillSession(pi);
    }
    else if (event.equals("killSession"))
    {
      return onKillSession(pi);
    }
    else if (event.equals("reload"))
    {
      // Reload and cancel both go through onDoLoad, so the bean is refreshed and the tab named by
      // pageNum is shown again.
      return onReload(pi);
    }
    else if (event.equals("changeRefreshChoice"))
    {
      return onChangeRefreshChoice(pi);
    }
    else if (event.equals("showSQL"))
    {
      return onShowSQL(pi);
    }
    else if (event.equals("finishShowSQL"))
    {
      return onFinishShowSQL(pi);
    }
    else if (event.equals("toUpdateResumableTimeout"))
    {
      return onToUpdateResumableTimeout(pi);
    }
    else if (event.equals("updateResumableTimeout"))
    {
      return onUpdateResumableTimeout(pi);
    }
    else if (event.equals("toAbortSuspendedStmt"))
    {
      return onToAbortSuspendedStmt(pi);
    }
    else if (event.equals("abortSuspendedStmt"))
    {
      return onAbortSuspendedStmt(pi);
    }
    // Cancelling reloads the page
    else if (event.equals("cancel"))
    {
      return onReload(pi);
    }
    else if (event.equals("showUpdateTimeoutSQL"))
    {
      return onShowUpdateTimeoutSQL(pi);
    }
    else if (event.equals("finishShowUpdateTimeoutSQL"))
    {
      return onFinishShowUpdateTimeoutSQL(pi);
    }
    else if (event.equals("showAbortStmtSQL"))
    {
      return onShowAbortStmtSQL(pi);
    }
    else if (event.equals("finishShowAbortStmtSQL"))
    {
      return onFinishShowAbortStmtSQL(pi);
    }
    else if (event.equals("expand") ||
             event.equals("focus"))
    {
      // The four tree events share onLockEvent, which rebuilds the grid proxy from the state, root
      // and node parameters.
      return onLockEvent(pi, event);
    }
    else if (event.equals("expandAll") ||
             event.equals("collapseAll"))
    {
      return onLockEvent(pi, event);
    }
    else if (event.equals("enableSQLTrace"))
    {
      return onEnableSQLTrace(pi);
    }
    else if (event.equals("disableSQLTrace"))
    {
      return onDisableSQLTrace(pi);
    }   
    else if (event.equals("doEnableSQLTrace"))
    {
      return onDoEnableSQLTrace(pi);
    }
    else if (event.equals(MOVE_SLIDER_EVENT))
    {
      // Slider moves and chart scrolling act on the session activity bean and always return the
      // activity page.
      return handleMoveSlider(pi, event);
    }
    else if (SCROLL_CHART_EVENT.equals(event))
    {
      return handleScrollChart(pi, event);
    }    
    else if (event.equals(CHANGE_REF_CHOICE_EVENT))
    {
      // Only the wait chart is re-initialised here; the other activity page attributes are set by
      // setRequestAttributes.
      handleChangeRefreshChoice(pi);
      return getActivityPage();
    }
    else if (event.equals(SHOW_AGGREGATED_DATA_EVENT))
    {
      // These view events cast to RTSessionActivityBean, which holds only when refreshChoice is
      // not historical. Credentials are rebuilt from servlet context and request, with a null
      // third entry, before the bean is changed.
      RTSessionActivityBean bean = (RTSessionActivityBean)getSessionActivityBean(pi);
      bean.setCredentials(new Object[] { 
                                        pi.getServletContext(), 
                                        pi.getServletRequest(), 
                                        null });
      // The aggregated view always unpins the bean.
      bean.setPinned(false);
      bean.setShowRawDetails(false);
      return getActivityPage();
    }
    else if (event.equals(SHOW_RAW_DATA_EVENT))
    {
      RTSessionActivityBean bean = (RTSessionActivityBean)getSessionActivityBean(pi);
      bean.setCredentials(new Object[] { 
                                        pi.getServletContext(), 
                                        pi.getServletRequest(), 
                                        null });
      
      String leftEdge = request.getParameter(LEFT_EDGE_PARAM);
      
      // The raw view pins the bean unless a slider position arrives: with no leftEdge (or an empty
      // one) pinned is true, with leftEdge "1000" it is false.
      bean.setPinned((leftEdge != null && !leftEdge.equals(""))==false);
      bean.setShowRawDetails(true);
      return getActivityPage();
    }
    else if (event.equals(CHANGED_DETAIL_VIEW_OPTION_EVENT))
    {
      String detailViewValue = request.getParameter(DETAIL_VIEW_OPTION);
      // A missing or empty option counts as the aggregated view.
      if (detailViewValue==null || detailViewValue.equals(""))
              detailViewValue = SHOW_AGGREGATED_DATA_EVENT;            

      boolean showAggregated = detailViewValue.equals(SHOW_AGGREGATED_DATA_EVENT);            
      RTSessionActivityBean bean = (RTSessionActivityBean)getSessionActivityBean(pi);
      bean.setCredentials(new Object[] { 
                                        pi.getServletContext(), 
                                        pi.getServletRequest(), 
                                        null });
      
      if (showAggregated)
      {
                      bean.setPinned(false);
      }
      else
      {
          String leftEdge = request.getParameter(LEFT_EDGE_PARAM);
              
              // As in the raw-data event, the bean stays unpinned only when a leftEdge parameter
              // is present.
              bean.setPinned((leftEdge != null && !leftEdge.equals(""))==false);
      }
      
      bean.setShowRawDetails(!showAggregated);              
      return getActivityPage();
    }    
    else if(event.equals(PIN_EVENT) || event.equals(UNPIN_EVENT))
    {
              RTSessionActivityBean bean = (RTSessionActivityBean)getSessionActivityBean(pi);
              bean.setCredentials(new Object[] { 
                                                pi.getServletContext(), 
                                                pi.getServletRequest(), 
                                                null });
              // Pinned is true exactly for the pin event and false for unpin.
              bean.setPinned(event.equals(PIN_EVENT));
              return getActivityPage();
    }    
    else if (event.equals("hide"))
    {
      // Hide and show flip the advanced-section flag on the bean and then run a full reload.
      return onHide(pi);
    }
    else if (event.equals("show"))
    {
      return onShow(pi);
    }    
    else if (event.equals(""))
    {
      // An empty event falls back to the resumable timeout page.
      return "/database/instance/session/updateResumableTimeout";
    }
    // Unrecognised events return null and no page is chosen here.
    return null;
  }

  /** Handle lock events
   */
  private String onLockEvent(PageInfo pi, String event)
  {
    HttpServletRequest request = pi.getServletRequest();
    // These parameters describe the client's tree state; root falls back to the "_root" parameter
    // when absent.
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String level = request.getParameter("node");//node is the level parameter

    if (root == null)
      root = request.getParameter("_root");

    // onEvent calls this method only with the four names tested here, so the proxy is always
    // assigned before setBreadCrumbsEnabled.
    ClientStateHGridDataProxy proxy = null;
    if (event.equals("expand"))
    {
      // Expand uses the node level, focus only state and root, and the two boolean forms expand
      // (true) or collapse (false) the whole tree.
      proxy = new ClientStateHGridDataProxy(state, root, level);
    }
    else if (event.equals("focus"))
    {
      proxy = new ClientStateHGridDataProxy(state, root);
    }
    else if (event.equals("expandAll"))
    {
      proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if (event.equals("collapseAll"))
    {
      proxy = new ClientStateHGridDataProxy(state, root, false);
    }
    proxy.setBreadCrumbsEnabled(false);
    // The locks and blocking-sessions pages render the tree from this "proxy" attribute.
    request.setAttribute("proxy", proxy);
    // Return a different page based on the version of the DB
    if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
    {
      //Put blockingSessionsBean in the request
      request.setAttribute("blockingSessionsBean", getBlockingSessionsBean(pi));
      // The bean is put in the request under the name the matching page reads, then the page
      // getter may still divert to the activity page.
      return getBlockingSessionsPage(pi);
    }
    else
    {
      request.setAttribute("lockBean", getLocksBean(pi));
      return getLocksPage(pi);
    }
  }

  /**
   * Invoked when the "killSession" button is clicked. Resets the bean
   * and loads the kill session page.
   */
  private String onLoadKillSession(PageInfo pi)
  {
    // Differs from onInternalLoadKillSession only by resetting the bean first; other callers use
    // the internal variant when the bean is already set up.
    resetBean(pi);
    return onInternalLoadKillSession(pi);
  }

  /**
   * Load the kill session page.  This method does not do getBean(),
   * which is initialized in the calling function.
   */
  protected String onInternalLoadKillSession(PageInfo pi)
  {
    // setKillSessAttributes fills the confirmation form, including the kill action URL and the
    // cancel target.
    setKillSessAttributes(pi);
    return "/database/instance/session/killSess";
  }

  protected String onKillSession(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    // The immedRadio choice is passed unchanged to killSession, just as onShowSQL passes it when
    // building the statement to display.
    String sqlArgument = request.getParameter("immedRadio");
    String waitText = null;
    String resourceStr = null;
    ResourceBundle rb;
    String cancelURL = request.getParameter("cancelURL");
    // A cancelURL is kept only when isLocalURL accepts it; otherwise it is dropped and the
    // redirect below falls back to the session details page.
    if (cancelURL != null && !isLocalURL(cancelURL))
      cancelURL = null;
    // The kill link names its session: a bean cached for another session is dropped first.
    if (request.getParameter("SID") != null && !request.getParameter("SID").equals(getSessionDetailsBean(pi).getSID()))
      resetBean(pi);
    try {
      // Any exception from the kill builds an "errors" map with the localized SQL_ERROR title and
      // the exception text, then redisplays the tab given by pageNum instead of redirecting.
      getSessionDetailsBean(pi).killSession(sqlArgument);
    }
    catch (Exception e)
    {
      rb = NLSUtil.getBundle((dbObjectMsgClass==null? (dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request);
      String sqlError = rb.getString("SQL_ERROR");

      String errString = e.toString();
      Hashtable props = new Hashtable();
      props.put("titleText", sqlError);
      props.put("mainText", errString);
      request.setAttribute("errors", props);

      //Make sure bean refresh actual data.
      String pageNum = request.getParameter("pageNum");
      // For tabs 3, 6 and 4 the matching data is refreshed on the bean before its page is
      // returned; tab 1 and a missing pageNum show the general page.
      if(pageNum == null || pageNum.equals("1") )
      {
        return getGeneralPage(pi);
      } else
      //session activity is a special tab that is controlled by one jsp(activity.jsp) in the session details console
      // always return activity.jsp to show the tab properly during rendering.
      if(pageNum.equals("2"))
      {
         return handleOnDoLoadSessionActivityPage(pi);
      } else if(pageNum.equals("3"))
      {
        SessionDetails bean=getSessionDetailsBean(pi);
        bean.refreshStatistics();

        return getStatsPage(pi);
      } else if(pageNum.equals("6"))
      {
        SessionDetails bean=getSessionDetailsBean(pi);
        bean.refreshWaitDetails();

        return getWaitEventPage(pi);
      } else if(pageNum.equals("4"))
      {
        SessionDetails bean=getSessionDetailsBean(pi);
        
        bean.refreshOpenCursors();

        return getOpenCursorPage(pi);
      } else if(pageNum.equals("5"))
      {
        // Return a different page based on the version of the DB
        if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
          return getBlockingSessionsPage(pi);
        else
          return getLocksPage(pi);
      } else if(cancelURL != null)
      {
        // Reached only for an unrecognised pageNum: the error text goes into the HTTP session as
        // killSessionStatus for the cancel page. With no cancelURL, execution leaves the catch and
        // redirects like a success to the details page.
        request.getSession(true).setAttribute("killSessionStatus", errString);
        setPageForward(pi, new PageForward(cancelURL, true));
        return null;
      }
    }

    // With no cancelURL, or one containing "sessionDetails" after its first character such as
    // "/em/console/database/instance/sessionDetails?...", the redirect goes to the general tab;
    // otherwise the caller's page receives the status and the killed SID through the HTTP session.
    if (cancelURL == null || cancelURL.indexOf("sessionDetails") > 0)
    {
      cancelURL = getSessionDetailsBean(pi).getSessionDetailsURL("doLoad", "1");
    }
    else
    {
      request.getSession(true).setAttribute("killSessionStatus", "SUCCEED");
      
      // kill session succeeds and store the sid in session. During topactivity onDoLoad, 
      // the kill session warning message can be found based on this
      request.getSession(true).setAttribute("killSessionSID", getSessionDetailsBean(pi).getSID());
    }
    // Control leaves through the page forward; null is returned so no page path is chosen here.
    setPageForward(pi, new PageForward(cancelURL, true));
    return null;
  }

  /**
   *  launch the updateResumableTimeout page
   */
  private String onToUpdateResumableTimeout(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    // Set request attributes based on session details
    setSessAttributes(pi);

    // The form reads the target, type and SID attributes that setSessAttributes just set.
    return "/database/instance/session/updateResumableTimeout";
  }
   
  /** 
   * update the resumable timeout and reload the page
   */
  private String onUpdateResumableTimeout(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    // Messages come from the DBMsg bundle looked up with the request's locale directly, not
    // through NLSUtil as elsewhere.
    ResourceBundle resources = ResourceBundle.getBundle(( dbMsgClass == null ? ( dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                                                        request.getLocale());    

    // The submitted form values are applied to the bean first so validation checks what the user
    // entered.
    onSubmitForm(pi);

    // An invalid timeout redisplays the form with an extra "timeout" entry for the field message;
    // no statement is run.
    if(!getSessionDetailsBean(pi).validateForResumableTimeout())
    {
      // When the timeout is invalid
      Hashtable props = new Hashtable();
      props.put("titleText", resources.getString("VALIDATION_ERROR"));
      props.put("mainText", resources.getString("CORRECT_ERROR"));
      props.put("timeout", resources.getString("RESUMABLE_VALIDATE_TIMEOUT"));
      
      request.setAttribute("errors", props);

      // Set attributes to re-create updateResumableTimeout page
      setSessAttributes(pi);

      return "/database/instance/session/updateResumableTimeout";
    }

    // Launch update timeout
    int checkEffectedRow = 0;
    boolean isEffected;

    try
    {
      // The bean reports whether anything changed; a SQLException instead yields an error message
      // and a reload of the details page.
      isEffected = getSessionDetailsBean(pi).updateResumableTimeout(getEMConnection(pi));
    }
    catch (SQLException e)
    {
      // SQL error
      Hashtable props = new Hashtable();
      props.put("titleText", resources.getString("SQL_ERROR"));
      props.put("mainText", e.toString());
      
      request.setAttribute("errors", props);
      // Only display one type of message
      request.setAttribute("messageType", "error");

      return onReload(pi);
    }

    // Success also uses the "errors" key, with messageType "info" set below; isEffected false
    // shows NO_CHANGES_MSG instead of CHANGEMADE_MSG.
    Hashtable props = new Hashtable();
    props.put("titleText", resources.getString("UPDATE"));

    if (isEffected)
    {
      // update sucessfully
      props.put("mainText", resources.getString("CHANGEMADE_MSG"));
    }
    else
    {
      // no change was made
      props.put("mainText", resources.getString("NO_CHANGES_MSG"));
    }
    request.setAttribute("errors", props);
    // Indicate it is a none error message
    request.setAttribute("messageType", "info");

    // The reload refreshes the bean, so the page shows the new timeout alongside the message.
    return onReload(pi);
  }

  /**
   *  launch the confirmAbortSuspendedStmt page
   */
  private String onToAbortSuspendedStmt(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    // Set request attributes based on session details
    setSessAttributes(pi);

    return "/database/instance/session/confirmAbortSuspendedStmt";
  }

  /**
   *  abort the suspended statement and reload the page
   */
  private String onAbortSuspendedStmt(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    ResourceBundle resources = ResourceBundle.getBundle(( dbMsgClass == null ? ( dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),request.getLocale());

    // Launch aborting suspended statement
    try
    {
      // As for the timeout update, a SQLException becomes an error message followed by a reload.
      getSessionDetailsBean(pi).abortSuspendedStmt(getEMConnection(pi));
    }
    catch (SQLException e)
    {
      // SQL error
      Hashtable props = new Hashtable();
      props.put("titleText", resources.getString("SQL_ERROR"));
      props.put("mainText", e.toString());
      
      request.setAttribute("errors", props);
      // Only display one type of message
      request.setAttribute("messageType", "error");

      return onReload(pi);
    }

    // The abort call returns nothing, so success always shows CHANGEMADE_MSG.
    Hashtable props = new Hashtable();
    props.put("titleText", resources.getString("UPDATE"));
    props.put("mainText", resources.getString("CHANGEMADE_MSG"));
    request.setAttribute("errors", props);
    // Indicate it is a none error message
    request.setAttribute("messageType", "info");
    
    return onReload(pi);
  }

  public Link[] getNavigatorPath(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession(true);
    String event = request.getParameter("event");

    // Breadcrumbs are built in order: target links, the activity details link, the session details
    // link, then one or two links for the current sub-page.
    Vector vec = new Vector();

    // initialize refreshChoice
    Interval timeInterval = null;
    Interval detailInterval = null;
    String refreshChoice = request.getParameter("refreshChoice");
    if(refreshChoice == null || refreshChoice.length() == 0)
      refreshChoice = getSessionDetailsBean(pi).getRefreshChoice();
    // Historical mode forces "HIST_CUST" and passes the activity bean's intervals to the links;
    // the cast holds because getSessionActivityBeanClass picks the historical class in this mode.
    if(_isHistorical(pi))
    {
      refreshChoice = "HIST_CUST";
      BaseHistActivityBean baseSessionActivityBean = (BaseHistActivityBean) getSessionActivityBean(pi);
      if(baseSessionActivityBean.getTimeInterval() != null)
      {
        timeInterval = baseSessionActivityBean.getTimeInterval().getInterval();
        detailInterval = baseSessionActivityBean.getDetailInterval();
      }

    }
    
    // top link
    DBMonitoringLinkFactory.addSessionTargetLinks(pi, vec, 2, timeInterval);
    // refreshChoice here comes from the request, else the bean, and in historical mode the forced
    // value above.
    DBMonitoringLinkFactory.addActivityDetailsLink(pi, vec, timeInterval, detailInterval, refreshChoice);

    String target = (String) session.getAttribute("target");
    String type = (String) session.getAttribute("type");

    Link link = new Link();
    ResourceBundle resources = ResourceBundle.getBundle((dbMsgClass==null?(dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),request.getLocale());

    Link sessionLink =  new Link();
    // The visible text is the bean's header; the name is an identifier, not shown text.
    sessionLink.setName("Session Details");
    sessionLink.setDestination(getSessionDetailsBean(pi).getSessionDetailsURL("doLoad", "1"));
    sessionLink.setText(getSessionDetailsBean(pi).getHeader());
    vec.addElement(sessionLink);

    // The Show SQL page reached from the kill form gets a link back to that form on the current
    // tab, then a Show SQL crumb with an empty destination for the current page.
    if ((event != null) && (event.equals("showSQL")))
    {
      Link link10 =  new Link();
      link10.setName("killSession");
      String pageNum = request.getParameter("pageNum");
      if(pageNum == null)
        pageNum = "1";
      link10.setDestination(getSessionDetailsBean(pi).getSessionDetailsURL("loadKillSession", pageNum));
      link10.setText(resources.getString("KILL_SESSION"));
      vec.addElement(link10);

      Link link11 =  new Link();
      link11.setName("showSQL");
      link11.setDestination("");
      link11.setText(resources.getString("SHOW_SQL"));
      vec.addElement(link11);
    }
    // update resumable timeout.
    else if ((event != null) && (event.equals("toUpdateResumableTimeout")))
    {
      Link link10 =  new Link();
      link10.setName("toUpdateResumableTimeout");
      link10.setDestination("");
      link10.setText(resources.getString("RESUMABLE_MODIFY_TIMEOUT_HEADER"));
      vec.addElement(link10);
    }
    else if ((event != null) && (event.equals("showUpdateTimeoutSQL")))
    {
      // The Show SQL page for the timeout update links back to the timeout form, always on tab 1.
      Link link10 =  new Link();
      link10.setName("toUpdateResumableTimeout");
      link10.setDestination(getSessionDetailsBean(pi).getSessionDetailsURL("toUpdateResumableTimeout", "1"));
      link10.setText(resources.getString("RESUMABLE_MODIFY_TIMEOUT_HEADER"));
      vec.addElement(link10);
      Link link11 =  new Link();
      link11.setName("showSQL");
      link11.setDestination("");
      link11.setText(resources.getString("SHOW_SQL"));
      vec.addElement(link11);
    }
    // abort suspended statement.
    else if ((event != null) && (event.equals("showAbortStmtSQL")))
    {
      Link link10 =  new Link();
      link10.setName("toAbortSuspendedStmt");
      link10.setDestination(getSessionDetailsBean(pi).getSessionDetailsURL("toAbortSuspendedStmt", "1"));
      link10.setText(resources.getString("RESUMABLE_ABORT_STMT"));
      vec.addElement(link10);
      Link link11 =  new Link();
      link11.setName("showSQL");
      link11.setDestination("");
      link11.setText(resources.getString("SHOW_SQL"));
      vec.addElement(link11);
    }
    else if ((event != null) && event.equals("enableSQLTrace"))
    {
      // The trace crumb text comes from the TopConsumersMsg bundle rather than DBMsg.
      Link link12 =  new Link();
      link12.setName("enableSQLTrace");
      link12.setDestination("");
      link12.setText(ResourceBundle.getBundle(( topConsumersMsgClass == null ? ( topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), request.getLocale()).getString("ENABLE_SQL_TRACE"));
      vec.addElement(link12);
    }

    // The last link is not clickable
      
    Link[] links = new Link[vec.size()];
    // The Vector is copied in insertion order, so the crumbs render in the order they were added.
    vec.copyInto(links);
    return links;
 }

  private String onReload(PageInfo pi)
  {
    // Reload and doLoad share one path: refresh the bean, then pick the tab by pageNum.
    return onDoLoad(pi);
  }

  /**
   * Check if the session is disconnected or not.
   * For historical mode, check end-timestamp if it has been provided
   */
  protected boolean isDisconnectedSession(PageInfo pi)
  {
    SessionDetails bean = getSessionDetailsBean(pi);
    final HttpServletRequest request = pi.getServletRequest();
    
    // Historical mode
    if (_isHistorical(pi))
    {
      // In historical mode an endTimestamp older than the instance startup time marks the session
      // as disconnected; both values are compared as longs, so 1000 against a startup time of 2000
      // returns true.
      String endTimestampStr = request.getParameter("endTimestamp");
      if (endTimestampStr != null)
      {
        try
        {
          // hasResult is also cleared on the bean, so later calls in the same request see the
          // session as disconnected without the parameter.
          if (Long.parseLong(endTimestampStr) < getEMConnection(pi).getStartupTime())
          {
            bean.setHasResult(false);
            
            // This session is disconnected
            return true;
          }
        }
        catch (Exception e)
        {
          // Make sure no exception is thrown
          // When this method is called
        }
      }  
    }

    // An unparsable timestamp is ignored and the answer then depends only on whether the bean
    // found the session.
    return !(bean.getHasResult());
  }

  protected String getGeneralPage(PageInfo pi)
  {
    // For a disconnected session or historical mode, show the activity page on 10.0 and higher.
    if (isDisconnectedSession(pi) || _isHistorical(pi))
    {
      // Disconnected and historical sessions go to the activity page on 10.0 and later; on older
      // databases both branches give the general page.
      if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
        return handleOnDoLoadSessionActivityPage(pi);
      else
        return getGeneralPage();
    }
    else
    {
      return getGeneralPage();
    }
  }

  protected String getGeneralPage()
  {
    return "/database/instance/session/general";
  }

  /**
   * Same choice as getGeneralPage; only the normal case differs, returning the statistics page.
   */
  private String getStatsPage(PageInfo pi)
  {
    // For a disconnected session or historical mode, show the activity page on 10.0 and higher.
    if (isDisconnectedSession(pi) || _isHistorical(pi))
    {
      if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
        return handleOnDoLoadSessionActivityPage(pi);
      else
        return getGeneralPage();
    }
    else
    {
      return getStatsPage();
    }
  }

  private String getStatsPage()
  {
    return "/database/instance/session/sessStats";
  }

  protected String getWaitEventPage(PageInfo pi)
  {
    // For a disconnected session or historical mode, show the activity page on 10.0 and higher.
    if (isDisconnectedSession(pi) || _isHistorical(pi))
    {
      if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
        return handleOnDoLoadSessionActivityPage(pi);
      else
        return getGeneralPage();
    }
    else
    {
      return getWaitEventPage();
    }
  }

  protected String getWaitEventPage()
  {
    return "/database/instance/session/waitEvent";
  }

  protected String getActivityPage()
  {
    return "/database/instance/session/activity";
  }

  protected String getOpenCursorPage(PageInfo pi)
  {
    // For a disconnected session or historical mode, show the activity page on 10.0 and higher.
    if (isDisconnectedSession(pi) || _isHistorical(pi))
    {
      if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
        return handleOnDoLoadSessionActivityPage(pi);
      else
        return getGeneralPage();
    }
    else
    {
      return getOpenCursorPage();
    }
  }

  protected String getOpenCursorPage()
  {
    return "/database/instance/session/openCursor";
  }

  protected String getLocksPage(PageInfo pi)
  {
    // For a disconnected session or historical mode, show the activity page on 10.0 and higher.
    if (isDisconnectedSession(pi) || _isHistorical(pi))
    {
      if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
        return handleOnDoLoadSessionActivityPage(pi);
      else
        return getGeneralPage();
    }
    else
    {
      return getLocksPage();
    }
  }

  protected String getLocksPage()
  {
    return "/database/instance/session/locks";
  }

  /**
   * Same rule as the other tab getters: disconnected or historical sessions on 10.0 and later see
   * the activity page instead.
   */
  protected String getBlockingSessionsPage(PageInfo pi)
  {
    if (isDisconnectedSession(pi) || _isHistorical(pi))
    {
      if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
          return handleOnDoLoadSessionActivityPage(pi);
        else
          return getGeneralPage();
    }
    else
    {
      return getBlockingSessionsPage();
    }
  }

  protected String getBlockingSessionsPage()
  {
    return "/database/instance/session/blockingSessionsTab";
  }

  private String onChangeRefreshChoice(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    String refreshChoice = request.getParameter("refreshChoice");

    // Same handling as in setRequestAttributes: a given choice is saved to the bean before the
    // reload.
    if(refreshChoice == null)
      request.setAttribute("refreshChoice", getSessionDetailsBean(pi).getRefreshChoice());
    else
    {
      request.setAttribute("refreshChoice", refreshChoice);
      getSessionDetailsBean(pi).setRefreshChoice(refreshChoice);
    }
    return onDoLoad(pi);
  }

  /** Do a reload */
  protected String onDoLoad(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();

    // "refresh" the bean
    try
    {
      // A failed refresh is swallowed so the tab still renders from whatever the bean last held.
      SessionDetails bean = getSessionDetailsBean(pi);
      bean.refresh(getEMConnection(pi));
    }
    catch (Exception e1)
    {
    }

    // pageNum comes from the request, then from the PageInfo properties; if both are missing the
    // general page is shown.
    String pageNum = request.getParameter("pageNum");
      if (pageNum == null)
        pageNum = (String)pi.getProperties().get("pageNum");

      if ((pageNum == null) || (pageNum.equals("1")))
      {
              return getGeneralPage(pi);
      }
      else if (pageNum.equals("2"))
      {
              return handleOnDoLoadSessionActivityPage(pi);
      }
      else if(pageNum.equals("3"))
    {
        // Statistics, wait details and open cursors are refreshed only when their own tab is
        // shown, on top of the general refresh above.
        SessionDetails bean=getSessionDetailsBean(pi);
        bean.refreshStatistics();
        return getStatsPage(pi);

      }else if(pageNum.equals("6"))
    {
        SessionDetails bean=getSessionDetailsBean(pi);
        bean.refreshWaitDetails();
        return getWaitEventPage(pi);
      }
      else if(pageNum.equals("4"))
    {
        SessionDetails bean=getSessionDetailsBean(pi);
        bean.refreshOpenCursors();
        return getOpenCursorPage(pi);
      }
      else if(pageNum.equals("5"))
      {
        // The locks tab starts from a new proxy with no client tree state, unlike onLockEvent,
        // which rebuilds it from the state parameters.
        ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
        proxy.setBreadCrumbsEnabled(false);
        request.setAttribute("proxy", proxy);

        // Return a different page based on the version of the DB
        if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
        {
          //Put blockingSessionsBean in the request
          request.setAttribute("blockingSessionsBean", getBlockingSessionsBean(pi));
          return getBlockingSessionsPage(pi);
        }
        else
        {
          request.setAttribute("lockBean", getLocksBean(pi));
          return getLocksPage(pi);
        }
      }
      // Any other pageNum also lands on the general page.
      return getGeneralPage(pi);
   
  }

  protected void setBeanProperties(PageInfo pi, DBMonitoringObject bean)
  {
    super.setBeanProperties(pi, bean);

    SessionDetails sessionDetailsBean = (SessionDetails)bean;
    // The SID is taken from the PageInfo properties first and only then from the request
    // parameter.
    String sid = (String)pi.getProperties().get("SID");
    if (sid == null)
      sid = pi.getServletRequest().getParameter("SID");

    sessionDetailsBean.setSid(sid);

    HttpServletRequest request = pi.getServletRequest();
    /* The serial number is also needed to get the session details */
    String serialNumber = request.getParameter("serialNum");
    // The serial number is set only when given, so a missing parameter leaves the bean's earlier
    // value.
    if (serialNumber != null)
      sessionDetailsBean.setSerialNumber(serialNumber);

    /* The current request is used as the cancel URL */
    String requestURI = request.getRequestURI();
    String queryString = request.getQueryString();
    // The full current URL becomes the bean's cancel URL; with no query string the concatenation
    // gives "uri?null".
    sessionDetailsBean.setCancelURL(requestURI + "?" + queryString);
  }

  protected String onShowSQL(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();

    // First update the stored SQL in the bean.
    String sqlArgument = request.getParameter("immedRadio");
    String sid = request.getParameter("SID");
    String serialNum = request.getParameter("serialNum");

    SessionDetails st = getSessionDetailsBean(pi);
    // The kill statement is rebuilt from the request's SID, serial number and immedRadio choice,
    // and the mode tells the bean which statement to expose.
    st.updateKillSessionSQL(sid, serialNum, sqlArgument);
    st.setCurrentSQLMode("killSession");

    // Set up the request attributes for the show SQL page.
    request.setAttribute("mainEmoBean", st);
    
    // The back link returns to the kill form on the same tab; a non-blank cancelURL is encoded and
    // appended so setKillSessAttributes can read it again after the round trip.
    String newURL = getSessionDetailsBean(pi).getSessionDetailsURL("finishShowSQL", request.getParameter("pageNum"));
    String cancelURL = request.getParameter("cancelURL");
    if(cancelURL != null && !cancelURL.trim().equals(""))
    {
      newURL += "&cancelURL=" + URLUtil.encode(cancelURL);
    }

    request.setAttribute("backURL", newURL);

    // The shared DDL page shows the statement of mainEmoBean and links to backURL.
    return "/database/showDDL";
  }

  protected String onFinishShowSQL(PageInfo pi)
  {
    // The kill form is rebuilt from the bean, so it shows the same session as before the Show SQL
    // detour.
    setKillSessAttributes(pi);
    return "/database/instance/session/killSess";
  }

  // Called by the call for KillSession JSP page.
  // And from the showSQL page as well.
  protected void setKillSessAttributes(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    SessionDetails bean = getSessionDetailsBean(pi);
    
    String pageNum = request.getParameter("pageNum");
    // pageNum travels with the kill action so onKillSession can redisplay the same tab after a
    // failure.
    String killSessDest = bean.getKillSessionURL() + "&pageNum=" + pageNum;
    request.setAttribute("killSessDest", killSessDest);
    request.setAttribute("target", bean.getTargetName());
    request.setAttribute("type", bean.getTargetType());
    // Cancel target precedence: a local cancelURL parameter, then a "cancelURL" property on
    // PageInfo, then a reload of the current tab.
    String cancelURL = request.getParameter("cancelURL");
    if (cancelURL != null && !isLocalURL(cancelURL)) {
        cancelURL = null;
    }
    if (cancelURL == null) {
        cancelURL = (String) (pi.getProperties().get("cancelURL"));
    }
    if (cancelURL == null)
    {
      cancelURL = bean.getSessionDetailsURL("reload", pageNum);
    }
    request.setAttribute("killSessionCancelURL", cancelURL);
    request.setAttribute("killSessSID", bean.getSid());
    // The serial number is trimmed here, as it is when the activity bean is set up.
    request.setAttribute("killSessSerialNum", bean.getSessSerial().trim());
    request.setAttribute("killSessDBUser", bean.getSessUser());
    request.setAttribute("killSessProgram", bean.getSessProgram());
    
    request.setAttribute("confirmationIcon",                  getImagePath(pi, "images/confirmation.gif"));
    request.setAttribute("killSessMode", bean.getKillSessMode());
    request.setAttribute("pageNum", request.getParameter("pageNum"));
  }

  protected String onShowUpdateTimeoutSQL(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();

    // Apply the values submitted by the user
    onSubmitForm(pi);

    // Set up the request attributes for the show SQL page.
    SessionDetails st = getSessionDetailsBean(pi);
    // The mode selects the timeout statement for the DDL page; the form values were applied just
    // before, so the statement reflects them.
    st.setCurrentSQLMode("updateTimeout");
    request.setAttribute("mainEmoBean", st);

    // return to the updateResumableTimeout page
    request.setAttribute("backURL", st.getSessionDetailsURL("finishShowUpdateTimeoutSQL", "1"));

    return "/database/showDDL";
  }

  protected String onFinishShowUpdateTimeoutSQL(PageInfo pi)
  {
    // The kill-form attribute setup is reused because it also supplies the target and type the
    // timeout form needs.
    setKillSessAttributes(pi);
    return "/database/instance/session/updateResumableTimeout";
  }     

  protected String onShowAbortStmtSQL(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();

    // Apply the values submitted by the user
    onSubmitForm(pi);

    // Set up the request attributes for the show SQL page.
    SessionDetails st = getSessionDetailsBean(pi);
    st.setCurrentSQLMode("abortSuspended");
    request.setAttribute("mainEmoBean", st);

    // return to the confirmAbortSuspendedStmt page
    request.setAttribute("backURL", st.getSessionDetailsURL("finishShowAbortStmtSQL", "1"));

    return "/database/showDDL";
  }

  protected String onFinishShowAbortStmtSQL(PageInfo pi)
  {
    setKillSessAttributes(pi);
    return "/database/instance/session/confirmAbortSuspendedStmt";
  }     
  // Set request attributes based on session details
  protected void setSessAttributes(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    SessionDetails bean = getSessionDetailsBean(pi);
    // These three attributes are all the timeout and abort forms read from the bean.
    request.setAttribute("target", bean.getTargetName());
    request.setAttribute("type", bean.getTargetType());
    request.setAttribute("SID", bean.getSid());
  }

  /**
   * Return the object to be used as the table data source for the
   * given source name, or null if there is none.
   */
  protected Object getSourceObject(PageInfo pi, String sourceName)
           throws IntrospectionException,
           InvocationTargetException,
           IllegalAccessException
  {
    // Any exception yields null so that rendering can continue.
    try
    {
            // Maps the source names the pages bind to: the open cursor table, wait details, the
            // activity details table for both the aggregated and raw views, and statistics; any
            // other name gives null.
            if( sourceName.equals("openCursorTable") ) 
            {
                    return getSessionDetailsBean(pi).getOpenCursorDataSource();
            }
            else if( sourceName.equals("sessionWaitDetails") )
            {
                    return getSessionDetailsBean(pi).getWaitDetails();
            }
            else if( sourceName.equals("aggregatedDetailsTable") || 
                    sourceName.equals("rawDetailsTable"))
            {
                    return getSessionActivityBean(pi).getDetailsTable();
            }
            else if( sourceName.equals("statTable") )
            {
                    return getSessionDetailsBean(pi).getStatistics();
            }
    }
    catch (Exception e)
    {
      // Ignore
    }
    return null;
  }

  /** Handles the goto event */
  protected String handleGoto(PageInfo pi)       throws ServletException, IOException
  {
    // After the base handling the tab is chosen by pageNum; tab 2 returns the activity page
    // directly without the chart re-initialisation onDoLoad performs.
    super.handleGoto(pi);

    HttpServletRequest request = pi.getServletRequest();
    String pageNum = request.getParameter("pageNum");
    if (pageNum == null)
      return getGeneralPage(pi);
    else if (pageNum.equals("2"))
      return getActivityPage();
    else if (pageNum.equals("3"))
      return getStatsPage(pi);
    else if (pageNum.equals("6"))
      return getWaitEventPage(pi);
    else if (pageNum.equals("4"))
      return getOpenCursorPage(pi);
    else if (pageNum.equals("5"))
    {
        // Return a different page based on the version of the DB
        if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
          return getBlockingSessionsPage(pi);
        else
          return getLocksPage(pi);
    }
    //default is general page
    else
      return getGeneralPage(pi);
  }

  /** Handles the sort event */
  protected String handleSort(PageInfo pi)   throws ServletException, IOException
  {
    super.handleSort(pi);

    HttpServletRequest request = pi.getServletRequest();
    String pageNum = request.getParameter("pageNum");
    
    // A missing pageNum returns the plain general page, skipping the disconnected and historical
    // check that handleGoto applies.
    if (pageNum == null)
      return getGeneralPage();
    else if(pageNum.equals("2"))
      return getActivityPage();
    else if(pageNum.equals("3"))
      return getStatsPage(pi);
    else if(pageNum.equals("6"))
      return getWaitEventPage(pi);
    else if(pageNum.equals("4"))
      return getOpenCursorPage(pi);
    else if(pageNum.equals("5"))
    {
      // Return a different page based on the version of the DB
      if (getEMConnection(pi).isVersionEqualOrHigher("10.0"))
        return getBlockingSessionsPage(pi);
      else
        return getLocksPage(pi);
    }
    //Default is general as well.
    else
      return getGeneralPage(pi);
  }


  protected String getPageHeader(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    String event = request.getParameter("event");
    // Only the trace form gets its own header; every other page uses the session header from the
    // bean.
    if ( (event != null)  && event.equals("enableSQLTrace"))
    {
      ResourceBundle resources = NLSUtil.getBundle(( topConsumersMsgClass == null ? ( topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(),request);
      return resources.getString("ENABLE_SQL_TRACE");
    }
    else
    {
      return getSessionDetailsBean(pi).getHeader();
    }
  }

  protected TopLock getLocksBean(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession(true);
    String event = request.getParameter("event");
    // One TopLock bean is cached per HTTP session under "sessLockBean", whatever the SID.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pi.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    TopLock bean = (TopLock)cacheMgr.getCachedObject(session, "sessLockBean");
    
    // A cached bean is refreshed for the current session unless the event is doLoad; doLoad or an
    // empty cache builds a new bean that replaces the cached one.
    if ((event == null || !(event.equals("doLoad"))) && bean != null)
    {
      try {
        // refresh the cached lock bean for the current session
        SessionDetails sessBean=getSessionDetailsBean(pi);
        bean.setCredentials(sessBean.getCredentials());
        // A SID that does not parse as an int throws here; the exception is logged and the bean is
        // returned without the refresh.
        bean.init(getEMConnection(pi), 4, Integer.parseInt(sessBean.getSID()));
      }
      catch (Exception e)
      {
        if (m_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
          m_log.error("Failed to refresh" , e);
      }
    }
    else
    {
      bean = (TopLock)getNewLocksBean(pi);
    }
    return bean;
  }

  protected Object getNewLocksBean(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession(true);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pi.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    TopLock lock = null;

    try
    {
      // The base setBeanProperties is called rather than this class's override, which casts its
      // argument to SessionDetails.
      lock = (TopLock)(topLockClass==null? (topLockClass = classForName("oracle.sysman.emo.perf.bean.lock.TopLock")):topLockClass).newInstance();
      super.setBeanProperties(pi, lock);
      String sid = (String)pi.getProperties().get("SID");
      if (sid == null)
        sid = request.getParameter("SID");

      // sid is not used as key for cache
      lock.init(getEMConnection(pi), 4, Integer.parseInt(sid));
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        m_log.error("Failed in SessionDetailsController.getNewLocksBean()" , e);
    }

    // The bean is cached whenever instantiation succeeded, even if init failed, using
    // Long.MAX_VALUE as the lifetime argument; a failed instantiation returns null and leaves the
    // cache alone.
    if (lock != null)
    {
      cacheMgr.setCachedObject(session, "sessLockBean", lock, Long.MAX_VALUE);
    }

    return lock;
  }

  protected BlockingSessions getBlockingSessionsBean(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession(true);
    String event = request.getParameter("event");
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pi.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    // One BlockingSessions bean per HTTP session under "sessBlockingSessionsBean", reused and
    // refreshed under the same rule as the lock bean.
    BlockingSessions bean = (BlockingSessions)cacheMgr.getCachedObject(session, "sessBlockingSessionsBean");
    
    if ((event == null || !(event.equals("doLoad"))) && bean != null)
    {
      try {
        bean.setCredentials(getSessionDetailsBean(pi).getCredentials());
        // The SID is set as a string before refresh, so the cached bean follows whichever session
        // this request shows.
        bean.setSID(getSessionDetailsBean(pi).getSID());
        bean.refresh(getEMConnection(pi));
      }
      catch (Exception e)
      {
        if (m_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
          m_log.error("Failed to refresh" , e);
      }
    }
    else
    {
      bean = (BlockingSessions)getNewBlockingSessionsBean(pi);
    }
    return bean;
  }

  protected Object getNewBlockingSessionsBean(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session = request.getSession(true);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pi.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    BlockingSessions blockingSessions = null;

    try
    {
      blockingSessions = (BlockingSessions)(blockingSessionsClass==null? (blockingSessionsClass = classForName("oracle.sysman.emo.perf.bean.sesn.BlockingSessions")):blockingSessionsClass).newInstance();
      super.setBeanProperties(pi, blockingSessions);
      String sid = (String)pi.getProperties().get("SID");
      if (sid == null)
        sid = request.getParameter("SID");

      // sid is not used as key for cache
      blockingSessions.setSID(sid);
      // Init failures are logged; the bean is still cached and returned, as with the lock bean.
      blockingSessions.init(getEMConnection(pi));
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        m_log.error("Failed in SessionDetailsController.getNewBlockingSessionsBean()" , e);
    }

    if (blockingSessions != null)
    {
      cacheMgr.setCachedObject(session, "sessBlockingSessionsBean", blockingSessions, Long.MAX_VALUE);
    }

    return blockingSessions;
  }

    protected String onEnableSQLTrace(PageInfo pi)
    {

            HttpServletRequest request = pi.getServletRequest();
            SessionDetails bean = getSessionDetailsBean(pi);
            
            // The trace form gets the session identity, a cancel link that reloads the current
            // tab, and the current refreshChoice.
            request.setAttribute("sid",  bean.getSID()); 
            request.setAttribute("selectedSerial",  bean.getSessSerial());
            String pageNum = request.getParameter("pageNum");
            request.setAttribute("cancelURL",  bean.getSessionDetailsURL("reload", pageNum));
            request.setAttribute("target", bean.getTargetName());
            request.setAttribute("type", bean.getTargetType());
            request.setAttribute("refreshChoice", request.getParameter("refreshChoice"));

      // getPageHeader returns the ENABLE_SQL_TRACE text here, because this path is reached with
      // the event "enableSQLTrace".
      request.setAttribute("pageHeader", getPageHeader(pi));

            return "/database/instance/session/enableSQLTrace";
    }

    protected String onDoEnableSQLTrace(PageInfo pi)
    {
            HttpServletRequest request = pi.getServletRequest();

            SessionDetails bean = getSessionDetailsBean(pi);

            // The waits and binds flags are passed as raw parameter strings to enableSQLTrace.
            String withWaits = request.getParameter("waits");
            String withBinds = request.getParameter("binds");
            String sid = bean.getSID();
            String serialNum = bean.getSessSerial();

            String cancelURL = request.getParameter("cancelURL");
      // A missing or non-local cancelURL is replaced by a reload of the current tab.
      if (cancelURL == null || !isLocalURL(cancelURL))
      {
        String pageNumStr = request.getParameter("pageNum");
        cancelURL = bean.getSessionDetailsURL("reload", pageNumStr);
      }

            // Pass the success/error message on to the forwarded page
            HttpSession session = request.getSession(true);
            Hashtable hash = new Hashtable();
            ResourceBundle m_dbObjectRes = NLSUtil.getBundle((dbObjectMsgClass==null? (dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request);
      ResourceBundle m_topConsumersRes = NLSUtil.getBundle(  ( topConsumersMsgClass  == null ? ( topConsumersMsgClass  = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), request);
      // SID and serial number are the MessageFormat arguments for the success and failure
      // messages.
      Object[] arguments = new Object[2];
            arguments[0] = sid;
            arguments[1] = serialNum;
            try
            {
                    // The messages go into the HTTP session, success under pageForwardInfo and
                    // failure under pageForwardErrors with the exception message appended, so the
                    // page reached through the forward can read them.
                    bean.enableSQLTrace(sid, serialNum, withWaits, withBinds);
                    hash.put("titleText", m_dbObjectRes.getString("INFORMATION"));
                    hash.put("mainText", MessageFormat.format(m_topConsumersRes.getString("SESSION_SUCCEED_TO_ENABLE_SQL_TRACE"),arguments));
                    session.setAttribute("pageForwardInfo", hash);
            }
            catch(Exception e)
            {
                    // The failure case also uses the INFORMATION title; only the attribute name
                    // and message key differ.
                    hash.put("titleText", m_dbObjectRes.getString("INFORMATION"));
                    hash.put("mainText", MessageFormat.format(m_topConsumersRes.getString("SESSION_FAILED_TO_ENABLE_SQL_TRACE"),arguments) + e.getMessage());
                    session.setAttribute("pageForwardErrors", hash);
            }
            setPageForward(pi, new PageForward(cancelURL, true));
            return null;
    }

    protected String onDisableSQLTrace(PageInfo pi)
    {
            HttpServletRequest request = pi.getServletRequest();

            SessionDetails bean = getSessionDetailsBean(pi);

            request.setAttribute("target", bean.getTargetName());
            request.setAttribute("type", bean.getTargetType());
            String sid = bean.getSID();
            String serialNum = bean.getSessSerial();
            String pageNumStr = request.getParameter("pageNum");

            // Disabling always returns to the current tab; unlike enabling, it takes no cancelURL
            // parameter.
            String cancelURL = bean.getSessionDetailsURL("reload", pageNumStr);

            HttpSession session = request.getSession(true);
            Hashtable hash = new Hashtable();
            ResourceBundle m_dbObjectRes = NLSUtil.getBundle((dbObjectMsgClass==null? (dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName() , request);
            ResourceBundle m_topConsumersRes = NLSUtil.getBundle((topConsumersMsgClass==null? (topConsumersMsgClass=classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")):topConsumersMsgClass).getName(), request);
            Object[] arguments = new Object[2];
            arguments[0] = sid;
            arguments[1] = serialNum;
            try
            {
                    bean.disableSQLTrace(sid, serialNum);
                    hash.put("titleText", m_dbObjectRes.getString("INFORMATION"));
                    hash.put("mainText", MessageFormat.format(m_topConsumersRes.getString("SESSION_SUCCEED_TO_DISABLE_SQL_TRACE"), arguments));
                    session.setAttribute("pageForwardInfo", hash);
            }
            catch(Exception e)
            {
                    hash.put("titleText", m_dbObjectRes.getString("INFORMATION"));
                    hash.put("mainText", MessageFormat.format(m_topConsumersRes.getString("SESSION_FAILED_TO_DISABLE_SQL_TRACE"), arguments) + e.getMessage());
                    session.setAttribute("pageForwardErrors", hash);
            }
            setPageForward(pi, new PageForward(cancelURL, true));
            return null;
    }

    /* Hide/Show Advanced Section */

    protected String onHide(PageInfo pi)
    {
      // The flag lives on the details bean, so it persists across requests until the other event
      // flips it.
      getSessionDetailsBean(pi).setShowAdvanced(false);
      return onDoLoad(pi);
    }
 
    protected String onShow(PageInfo pi)
    {
      getSessionDetailsBean(pi).setShowAdvanced(true);
      return onDoLoad(pi);
    }

  private String handleMoveSlider(PageInfo pi, String event)
  {
    HttpServletRequest request = pi.getServletRequest();
        SessionActivityDetails bean =
          getSessionActivityBean(pi);

        String leftEdgeStr =
          request.getParameter(LEFT_EDGE_PARAM);
        String rightEdgeStr =
          request.getParameter(RIGHT_EDGE_PARAM);

        try
        {
          // Edges are parsed as doubles and truncated to longs, so "1.2345678901E12" becomes
          // 1234567890100; a missing parameter throws here, the exception is logged and the
          // activity page is still returned.
          Double leftEdgeNum = new Double(leftEdgeStr);
          Double rightEdgeNum = new Double(rightEdgeStr);
                Long leftEdge = new Long(leftEdgeNum.longValue());
                Long rightEdge = new Long(rightEdgeNum.longValue());
                
                // Only DBMonitoringObject beans take credentials; they are set before updateSlider
                // so the bean can query with the current request.
                if (bean instanceof DBMonitoringObject)
                {
                  // Manually set the credentials
                  Object[] creds = new Object[] { 
                                                  pi.getServletContext(), 
                                                  pi.getServletRequest(), 
                                                  null };
                  ((DBMonitoringObject)bean).setCredentials(creds);
                }
                
                bean.updateSlider(new Long(leftEdgeNum.longValue()), new Long(rightEdgeNum.longValue()));
        }
        catch (Exception e)
        {
          logStackTrace(e);
        } 

        return getActivityPage();
  }

  private String handleScrollChart(PageInfo pi, String event)
  {
    HttpServletRequest request = pi.getServletRequest();
    String scrollDir = request.getParameter("direction");
    SessionActivityDetails bean = getSessionActivityBean(pi);
    // Only historical beans scroll; for a real-time bean the event just redisplays the activity
    // page.
    if(bean instanceof BaseHistActivityBean)
    {
      final BaseHistActivityBean baseHist = (BaseHistActivityBean)bean;
      ResourceBundle messages = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
      try
      {
        if (scrollDir.equals(BaseWaitsBean.SCROLL_LEFT))
        {
          // A false return means there is nothing further in that direction, reported as an
          // information message rather than an error.
          if(!baseHist.scrollLeft())
            setInformation(messages.getString("NO_SCROLL_LEFT"), pi);
        }
        else if (scrollDir.equals(BaseWaitsBean.SCROLL_RIGHT))
        {
          if(!baseHist.scrollRight())
            setInformation(messages.getString("NO_SCROLL_RIGHT"), pi);
        }
      }
      catch(InvalidIntervalException e)
      {
        // An invalid interval is a warning, a database error goes into "errors", and a missing
        // instance is an interval error.
        setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM", "warning", pi);
      }
      catch(SQLException e)
      {
        setDBError(e.getMessage(), pi);
      }
      catch(NoSuchInstanceException e)
      {
        setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error", pi);
      }
    }

    return getActivityPage();
  }

  private void handleChangeRefreshChoice(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    
    try
    {
      // Exceptions while re-initialising the chart are logged and the caller still returns the
      // activity page.
      SessionActivityDetails bean = getSessionActivityBean(pi);

      handleInitWaitAreaChart(pi, bean);
    }
    catch (Exception e)
    {
       logStackTrace(e);
    }
  }

  protected SessionActivityDetails getSessionActivityBean(PageInfo pi)
    {
          HttpServletRequest request = pi.getServletRequest();
          // Activity beans are cached by getSessionActivityBeanName, so each mode, SID and serial
          // number combination gets its own bean.
          SessionActivityDetails bean = (SessionActivityDetails)super.getCachedObject(pi, getSessionActivityBeanName(pi));
          
          // Creation happens only on a cache miss; locale and initialize apply just to
          // DBMonitoringObject beans.
          if (bean == null)
          {
                try
                {
                  Locale locale = oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(request);
                  
                        // The class depends on the mode of this request: real-time or historical.
                        bean = (SessionActivityDetails)getSessionActivityBeanClass(pi).newInstance();
                        setSessionActivityBeanProperties(pi, bean);
                        if(bean instanceof DBMonitoringObject)
                        {
                          ((DBMonitoringObject)bean).setLocale(locale);
                          ((DBMonitoringObject)bean).initialize(getEMConnection(pi));
                        }
                }
                catch (Exception e)
                {
                  logStackTrace(e);
                }
      
                // A failed creation is logged and nothing is cached, so the next request tries
                // again; the caller gets null.
                if (bean != null)
                {
                        super.setCachedObject(pi, getSessionActivityBeanName(pi), bean); 
                }
          }
          return bean;
    }


    protected static String getSessionActivityBeanName(PageInfo pi) {
      HttpServletRequest request = pi.getServletRequest();
      String sid = request.getParameter("SID");
      // Missing SID or serial number become empty strings, so a request with neither gives
      // "RTrtSessionActivityBean@@@@".
      if (sid == null) sid = "";

      String serialNum = request.getParameter("serialNum");
      if (serialNum == null) serialNum = "";
      String prefix = _isHistorical(pi) ? HIST : RT;
      // The parentheses make no difference: string concatenation is associative.
      return prefix + (RT_SESSION_ACTIVITY_BEAN_NAME + "@@" + sid + "@@" + serialNum);
    }
    

    /**
     * Util method to find session activity's beanName based on the
     * query parameters of the activity chart.
     * 
     * @param args   map with the "SID", "serialNum" and "refreshChoice" values
     */
    protected static String getSessionActivityBeanName(Map args) {
      String sid = "";
      String serialNum = "";
      // Used where only chart query parameters are available; an absent key yields the text
      // "null", whereas the PageInfo version uses an empty string.
      if (args != null)
      {
        sid = (String)args.get("SID");
        serialNum = (String)args.get("serialNum");
      }
      
      // Historical only when refreshChoice equals "HIST_CUST", the same test as _isHistorical.
      final boolean refreshChoiceHistorical = args != null && HISTORICAL.equals((String)args.get("refreshChoice"));
      String prefix = refreshChoiceHistorical ? HIST : RT;      
      return prefix + (RT_SESSION_ACTIVITY_BEAN_NAME + "@@" + sid + "@@" + serialNum);
    }    

    public Class getSessionActivityBeanClass(PageInfo pi)
    {
      // Both classes are resolved once and kept in static fields.
      if(!_isHistorical(pi))
          return rtSessionActivityBeanClass==null?(rtSessionActivityBeanClass=classForName("oracle.sysman.emo.perf.bean.sesn.RTSessionActivityBean")):rtSessionActivityBeanClass;
      else
          return histSessionActivityBeanClass==null?(histSessionActivityBeanClass=classForName("oracle.sysman.emo.perf.bean.sesn.HistSessionActivityBean")):histSessionActivityBeanClass;
    }

  protected void setSessionActivityBeanProperties(PageInfo pi, SessionActivityDetails bean)
  {
    if (bean instanceof DBMonitoringObject)
      super.setBeanProperties(pi, (DBMonitoringObject)bean);

    // The SID comes from the request but the serial number from the details bean, so the details
    // bean must hold the session before an activity bean is created.
    String sid = pi.getServletRequest().getParameter("SID");
    String serialNum = getSessionDetailsBean(pi).getSessSerial().trim();
    bean.setSid(sid);
    bean.setSerialNumber(serialNum);
    // The SVG setting is copied at creation only; a cached bean keeps it.
    bean.setUseSVG(usingSVG(pi));
  }

  /**
   * Returns the wait chart data for a dynamic chart update and sets
   * the update method and properties on the chart bean.
   */
  public static Vector updateChartData(RenderingContext context, EmChartBean chartBean)
  {
    // Static entry for dynamic chart updates: finds the cached activity bean, repopulates its wait
    // chart and returns the chart data, or an empty Vector when PageInfo is missing or anything
    // fails.
    PageInfo pi = getPageInfo(context, chartBean);
    Vector data = new Vector();
    if (pi != null)
    {
      HttpServletRequest request = pi.getServletRequest();
      try
      {
        SessionActivityDetails details;
        // With no rendering context the key is rebuilt from the query parameters stored on the
        // chart bean; otherwise from the current request.
        if (context == null)
        {
          details = (SessionActivityDetails)getCachedObject(pi,
              chartBean.getDynamicUpdateCtxQueryParams(),
              (sessionDetailsControllerClass == null ? (sessionDetailsControllerClass = classForName("oracle.sysman.db.adm.inst.SessionDetailsController")) : sessionDetailsControllerClass).getName(),
              getSessionActivityBeanName(chartBean.getDynamicUpdateCtxQueryParams()));
        }
        else
        {
          details = (SessionActivityDetails)getCachedObject(pi,
              (sessionDetailsControllerClass == null ? (sessionDetailsControllerClass = classForName("oracle.sysman.db.adm.inst.SessionDetailsController")) : sessionDetailsControllerClass).getName(),
              getSessionActivityBeanName(pi));
        }
        // Details mode is switched off and the details chart is fetched before the wait chart is
        // populated.
        details.setUpdateDetailsMode(false);
        details.getActivityDetailsChart();
        WaitEventAreaChart waitAreaChart = details.getWaitAreaChart();
        // The chart is populated with a null servlet context, unlike handleInitWaitAreaChart,
        // which passes the real one.
        waitAreaChart.populate(null, request);
        data = waitAreaChart.getChartTagDataSource();
        // The callback URL reloads the activity page for this session.
        chartBean.setDynamicUpdateMethod("function sliderOffLeft(loc){ \n  parent.sliderOffLeft(loc); }",
            "sliderOffLeft", getSessionActivityURL(pi, details));

        // The slider fell off the left edge of the chart
        if (waitAreaChart.getSliderLeft() != null
            && waitAreaChart.getBeginDate().getTime() > ((Long)waitAreaChart.getSliderLeft()).longValue())
        {
          // The chart start has moved past the slider's left edge, for example a chart starting at
          // 10:05 with the slider at 10:03, so the browser callback runs to reload.
          chartBean.setCallDynamicUpdateMethod(true);
        }
        else
        {
          // Otherwise only the axes are updated: x range from the chart's begin and end dates, y
          // maximum from its largest value.
          chartBean.setCallDynamicUpdateMethod(false);
          chartBean.setDynamicUpdateProperty(EmChartConstants.XAXISMIN_ATTR, waitAreaChart.getBeginDate());
          chartBean.setDynamicUpdateProperty(EmChartConstants.XAXISMAX_ATTR, waitAreaChart.getEndDate());
          chartBean.setDynamicUpdateProperty(EmChartConstants.AXISMAX_ATTR, waitAreaChart.getActualMaxValue());
        }

        if (waitAreaChart.checkEventCountChanged())
        {
          long midTime = (waitAreaChart.getBeginDate().getTime() + waitAreaChart.getEndDate().getTime()) / 2;
          // A change in event count forces the callback again, now carrying the chart's current
          // begin and end as leftEdge and rightEdge, overriding the decision above.
          chartBean.setDynamicUpdateMethod("function sliderOffLeft(loc){ \n  parent.sliderOffLeft(loc); }",
              "sliderOffLeft",
              getSessionActivityURL(pi, details)
              + "&leftEdge=" + String.valueOf(waitAreaChart.getBeginDate().getTime())
              + "&rightEdge=" + String.valueOf(waitAreaChart.getEndDate().getTime()));
          chartBean.setCallDynamicUpdateMethod(true);
        }
      }
      catch (Exception e)
      {
        // Any exception is logged and the data gathered so far, possibly the empty Vector, is
        // returned.
        m_log.error(e, e);
      }
    }
    return data;
  }

  /**
   * Initializes the time interval of historical beans and populates
   * the wait chart.
   */
  private void handleInitWaitAreaChart(PageInfo pi, SessionActivityDetails bean) throws Exception
  {    
    HttpServletRequest request = pi.getServletRequest();

    if (bean!=null)
    {
      if (bean instanceof BaseHistActivityBean)
      {
        try
        {
                // -1 marks a timestamp that was not supplied; values are parsed through Double and
                // truncated, so "1.5E12" gives 1500000000000.
                long startTimestamp = -1;
                long endTimestamp = -1;
          
          String startTimestampStr = null;
          startTimestampStr = request.getParameter("startTimestamp");
          if (startTimestampStr!=null)
            startTimestamp = Double.valueOf(startTimestampStr).longValue();  
          
          String endTimestampStr = null;
          endTimestampStr = request.getParameter("endTimestamp");
            if (endTimestampStr!=null)
            endTimestamp = Double.valueOf(endTimestampStr).longValue();  

          // With either timestamp missing the bean keeps its current interval, or takes the
          // default if it has none; with both present the interval is set explicitly.
          if (startTimestamp==-1 || endTimestamp==-1)
          {
            // pick up default historical vals
            final TimeInterval interval = ((BaseHistActivityBean)bean).getTimeInterval();
            if (interval==null)
            {
              ((BaseHistActivityBean)bean).initDefaultTimeInterval();
            }
          }
          else
          {
            ((BaseHistActivityBean)bean).initTimeInterval(startTimestamp, endTimestamp);
          }
          
        }
        catch (InvalidIntervalException e)
        {
          setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM", "warning", pi); 
        }
        catch (SQLException e) 
        {
          setDBError(e.getMessage(), pi);
        }
        catch (NoSuchInstanceException e)
        {
          setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error", pi);
        }
              
      }      
    }
    // Population runs for real-time and historical beans alike, after any interval setup.
    bean.getWaitAreaChart().populate(pi.getServletContext(), request);
  }

  public static String getSessionActivityURL(PageInfo pi, SessionActivityDetails bean)
  {
    HttpServletRequest request = pi.getServletRequest();
        String serialNum = bean.getSerialNumber();
    
        String controllerServletURI = request.getContextPath() + "/console/database/instance/sessionDetails";
        // Parameter values are appended without encoding; SID 12 and serial 345 give
        // "...sessionDetails?event=doLoad&target=...&type=...&SID=12&serialNum=345&pageNum=2", and
        // a null serial leaves out serialNum.
        return controllerServletURI + "?event=doLoad" +
          "&target=" + bean.getTargetName() +
          "&type=" + bean.getTargetType() +
          "&SID=" + bean.getSid() + 
        (serialNum==null? "" : ("&serialNum=" + serialNum)) +
        "&pageNum=2";
    }
    
    private static boolean _isHistorical(PageInfo pi) {
        final HttpServletRequest request = pi.getServletRequest();
        final String currRefChoice = request.getParameter("refreshChoice");
        // The mode is read only from this request's refreshChoice, not from the value saved on
        // either bean.
        return HISTORICAL.equals(currRefChoice);
    }    

    private static final void logStackTrace(Throwable e)
    {
      // The trace is rendered into one string so it is logged as a single error entry.
      StringWriter writer = new StringWriter(1000);
      e.printStackTrace(new PrintWriter(writer));
      if (new ExceptionLogger(m_log).isErrorEnabled())
        m_log.error(writer.toString());
    }

    /**
     * Returns true if the given URL is a path on this server.
     */
    private static boolean isLocalURL(String url)
    {
      if (!url.startsWith("/") || url.startsWith("//") || url.startsWith("/\\"))
        return false;
      for (int i = 0; i < url.length(); i++)
      {
        // Any control character below 0x20, such as CR or LF, rejects the URL.
        if (url.charAt(i) < 0x20)
          return false;
      }
      return true;
    }

    private static final Class classForName(String cname) {
      try {
        // A missing class becomes a NoClassDefFoundError, an Error that the catch (Exception)
        // blocks in this class do not trap.
        return Class.forName(cname);
      } catch (ClassNotFoundException cnfe) {
        throw new NoClassDefFoundError(cnfe.getMessage()); 
      }
    }
        
    private String handleOnDoLoadSessionActivityPage(PageInfo pi)
  {
          HttpServletRequest request = pi.getServletRequest();

          SessionActivityDetails bean = getSessionActivityBean(pi);
          
          // forceRefresh turns true only when a leftEdge parameter is given; without it the chart
          // is populated for its default range.
          boolean forceRefresh = false;
          long leftEdge  = 0;
          long rightEdge = 0;
          long timeDuration =  TIME_5_MINUTES; // for real time mode.
          try
          {
            String offsetLowStr = request.getParameter("leftEdge");
            String offsetHighStr = request.getParameter("rightEdge");
                  
                // An empty leftEdge is treated like a missing one.
                if (offsetLowStr!=null && !offsetLowStr.equals(""))  
                {
                        leftEdge = Long.parseLong(offsetLowStr);
                        if (_isHistorical(pi))
                                timeDuration = TIME_30_MINUTES;
                        // Without a rightEdge the window spans the mode's duration: leftEdge
                        // 1000000 gives 1300000 in real time and 2800000 in historical mode.
                        rightEdge = leftEdge + timeDuration; // default value when no right edge is given
                        
                        if (offsetHighStr!=null && !offsetHighStr.equals(""))                        
                                rightEdge = Long.parseLong(offsetHighStr);

                        // Details mode is set to !forceRefresh before population and, when forced,
                        // switched back on afterwards.
                        forceRefresh = true;
                }

            // The details mode is set again below when a slider position is given.
            bean.setUpdateDetailsMode(!forceRefresh);

            // This will update the ChartDataSets with object from db.
            handleInitWaitAreaChart(pi, bean);
                
                // Only a given slider position moves the slider, after the chart data is loaded so
                // the clamping below can use its dates.
                if(forceRefresh)
                {
                        bean.setUpdateDetailsMode(true);
      
                        WaitEventAreaChart waitAreaChart = bean.getWaitAreaChart();
                        
                // Check to see if data for the time period has been retrieved.
                // Note: If data has not been retrieved then new data must be retrieved.
                // If the left edge or right edge are included in the retrieved data then
                // some of the retrieved data is unnecessary.
                if(waitAreaChart.getBeginDate().before( new Date(rightEdge)) || 
                   waitAreaChart.getEndDate().after(new Date(leftEdge))) 
                {
                    // Modify leftEdge and rightEdge so that slider slides just 
                        // inside begin or end date if the user slides enough beyond.
                        
                        if(waitAreaChart.getBeginDate().getTime() > leftEdge) 
                        {           
                                // A window starting before the chart is moved to begin at the
                                // chart's start, keeping its duration.
                                leftEdge = waitAreaChart.getBeginDate().getTime();
                                rightEdge = leftEdge + timeDuration;
                        }
                        // A window ending after the chart is moved to end at the chart's end: a
                        // real-time chart ending at 2000000 with edges 1900000 and 2200000 becomes
                        // 1700000 to 2000000.
                        if(waitAreaChart.getEndDate().getTime() < rightEdge)
                        {
                                rightEdge = waitAreaChart.getEndDate().getTime();
                                leftEdge = rightEdge - timeDuration;    
                        }
                        
                        // Retrieve other data for moved bands.
                        bean.updateSlider(new Long(leftEdge), new Long(rightEdge));
                        
                } // end of if check for new data.
                }
          }
          catch (Exception e)
          {
      // Any failure is logged and the activity page is still returned.
      m_log.error(e, e);
          }

        return getActivityPage();
    }
    
    public static void setIntervalWarningsOrErrors(String statement, String warningType, PageInfo pi)
    {
      // A null type does nothing; "warning" sets intervalWarning, and any other value sets
      // intervalError, with the message under "exceptionText".
      if(warningType != null)
      {
            HttpServletRequest request = pi.getServletRequest();
            Locale locale = oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(request);

            ResourceBundle messages = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), locale);
        String mainText = messages.getString(statement);
            Hashtable props = new Hashtable();
            
        props.put("exceptionText", mainText);
            
            // The message comes from DBMsg in the client's locale.
            if(warningType.equals("warning"))
              request.setAttribute("intervalWarning", props);
            else
              request.setAttribute("intervalError", props);
        }
    }
    
  public static void setInformation(String mainText, PageInfo pi)
  {
    Hashtable props = new Hashtable();
    HttpServletRequest request = pi.getServletRequest();
    ResourceBundle resources = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),request);
        final String titleText = resources.getString("INFORMATION");
        props.put("titleText", titleText);
        // The title is always set; mainText is left out when null.
        if (mainText != null) props.put("mainText", mainText);
    request.setAttribute("info", props);
  }

  public static void setDBError(String mainText, PageInfo pi)
  {
    Hashtable props = new Hashtable();
    HttpServletRequest request = pi.getServletRequest();
    ResourceBundle resources = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),request);
        // Database errors use the same "errors" attribute as the other failures in this class.
        final String titleText = resources.getString("DB_ERROR");
        props.put("titleText", titleText);
        props.put("mainText", mainText);
    request.setAttribute("errors", props);
  }
    
    
  public static void setWarningsorErrors(String statement, String warningType, PageInfo pi)
  {
      // Same as setIntervalWarningsOrErrors but under the "warning" and "error" attributes.
      if(warningType != null)
      {
            HttpServletRequest request = pi.getServletRequest();
            Locale locale = oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(request);

            ResourceBundle messages = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), locale);
        String mainText = messages.getString(statement);
            Hashtable props = new Hashtable();
            
        props.put("exceptionText", mainText);
            
            if(warningType.equals("warning"))
              request.setAttribute("warning", props);
            else
              request.setAttribute("error", props);
        }      
  }
  private void _setRefreshChoice(PageInfo pi, SessionActivityDetails bean) {
    HttpServletRequest request = pi.getServletRequest();
    // Precedence: the request parameter, then the bean's saved choice, then a default of RT_MAN
    // with accessibility on or RT_15 otherwise; the result is saved back to the bean.
    String refChoice = request.getParameter("refreshChoice");
    // If refreshChoice not set, get last value from details bean
    if (refChoice==null)
    {
      refChoice = bean.getRefreshChoice();
    }
    // First time, figure out based on accessibility...
    if (refChoice==null)
    {
      if (isAccessibilityOn(pi))
        refChoice = REAL_TIME_MANUAL;
      else
        refChoice = REAL_TIME_15;    
    }    
    request.setAttribute(REF_CHOICE_SEL_ATTR, refChoice);
    bean.setRefreshChoice(refChoice);

    // Manual and historical modes neither update the SVG chart nor refresh the page.
    if (refChoice.equals(REAL_TIME_MANUAL) || refChoice.equals(HISTORICAL))
    {
      request.setAttribute("svgUpdateRate", "-1");
      request.setAttribute("autoRefresh", "false");  
    }
    else
    {
      // svgUpdateRate is either -1 (never update) or otherwise 15 seconds,
      // autoRefresh is always set to true or false as well.
      final String event = request.getParameter("event");
      // SVG updates run only when the bean is not stuck at the right edge, SVG is in use, and the
      // event is not pin.
      if (!bean.isStuckRight() && getUseSVG(pi) && (event==null || !event.equals(PIN_EVENT)))      
      {
        // realtime
        request.setAttribute("svgUpdateRate", "15");
        request.setAttribute("autoRefresh", "false");  
        // When the slider right hand value is not set in real time
        // mode, refresh the whole page instead of the SVG chart
        WaitEventAreaChart chart = bean.getWaitAreaChart();
        // RT_15 with no right slider value switches back to refreshing the whole page.
        if (chart.getSliderRight() == null && refChoice.equals(REAL_TIME_15))
        {
          request.setAttribute("autoRefresh", "true");          
          request.setAttribute("svgUpdateRate", "-1");
        }
      }
      else
      {
        // no SVG updates, refresh the whole page instead
        request.setAttribute("svgUpdateRate", "-1");
        // Without SVG updates the whole page refreshes instead.
        request.setAttribute("autoRefresh", "true");          
      }            
    }
    
  }

    protected void setRequestAttributesForActivityPage(PageInfo pi)
    {
      HttpServletRequest request = pi.getServletRequest();
      // The activity bean is created on demand here, so every page rendered by this controller
      // causes one to be cached.
      SessionActivityDetails bean = getSessionActivityBean(pi);
      request.setAttribute("sessionActivityBean", bean);

      // resource bundles
      request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(( dbMsgClass == null ? ( dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),request)));

      request.setAttribute("ChartMsgBundle", new BundleDataObject(NLSUtil.getBundle(( chartMsgClass == null ? ( chartMsgClass = classForName( "oracle.sysman.emSDK.chart.ChartMsg")) : chartMsgClass).getName(),request)));
      
      request.setAttribute("destURI", request.getRequestURI());
      // Links the activity page back to itself for this session.
      request.setAttribute("sessionActivityDest", getSessionActivityURL(pi, bean));

      // Sets refreshChoiceSelected, svgUpdateRate and autoRefresh from the current mode.
      _setRefreshChoice(pi, bean);
      
      // The detail view option is set only for real-time beans; historical beans have no raw view.
      if (bean instanceof RTSessionActivityBean)
      {      
              String detailViewVal = SHOW_AGGREGATED_DATA_EVENT;
              
              if (((RTSessionActivityBean)bean).isShowRawDetails())
                      detailViewVal = SHOW_RAW_DATA_EVENT;
              request.setAttribute(DETAIL_VIEW_OPTION, detailViewVal);
      }      
    
      HttpSession httpSession = request.getSession(true);

      WaitEventAreaChart waitAreaChart = bean.getWaitAreaChart();    
      ActivityDetailsAreaChart activityDetailsChart = bean.getActivityDetailsChart();    
      // Grouped as (feature 0 disabled and historical) or details chart hidden; either case hides
      // the details section.
      if( (!getEMConnection(pi).isFeatureEnabled(0)) && (_isHistorical(pi)) || activityDetailsChart.getShowChart()==false)
              request.setAttribute("showDetails", Boolean.FALSE);
      else
              request.setAttribute("showDetails", Boolean.TRUE);
    
      // Set min and max values.
      // If slider exists set those for both min and max dates.
      // Otherwise set min a max to min and max for chart.
      if(waitAreaChart.getSliderLeft()!=null && waitAreaChart.getSliderRight()!=null)
    {  
        // With a slider, historical mode gets 900-second intervals with 2 bands selected, real
        // time 60 seconds with 5.
        if(_isHistorical(pi))
        {
          request.setAttribute("intervalTimeSec", "900");
          request.setAttribute("numBandsSelected", "2");
        }
        else
        {      	
          request.setAttribute("intervalTimeSec", "60");
          request.setAttribute("numBandsSelected", "5");
        }
        
        // Set dates used in the dropdown box so that selected option depends on slider
        request.setAttribute("selectedMinDate", new Date((((Long)waitAreaChart.getSliderLeft()).longValue())));
        // Both selected dates come from the slider edges so the dropdown matches the slider.
        request.setAttribute("selectedMaxDate", new Date((((Long)waitAreaChart.getSliderRight()).longValue())));

        // The edges are published as millisecond strings for the page to send back as leftEdge and
        // rightEdge.
        request.setAttribute("leftEdge", ""+String.valueOf(((Long)waitAreaChart.getSliderLeft()).longValue()));
        request.setAttribute("rightEdge", ""+String.valueOf(((Long)waitAreaChart.getSliderRight()).longValue()));
    }
    else
    { // Set intervalTime but this will only allow showing one band.

      // calculate the total interval time in seconds.
      final long intervalTimeMilliSec = 
        waitAreaChart.getEndDate().getTime() - 
        waitAreaChart.getBeginDate().getTime(); 
      
      // Without a full slider the whole chart range is selected as one band.
      request.setAttribute("selectedMinDate", waitAreaChart.getBeginDate());
      request.setAttribute("selectedMaxDate", waitAreaChart.getEndDate());
      // Span converted from milliseconds to seconds: a one-hour chart of 3600000 ms gives "3600".
      request.setAttribute("intervalTimeSec", Integer.toString((int)(intervalTimeMilliSec/1000)));
      request.setAttribute("numBandsSelected", "1");
    }
    
    // Checked again for the flag below; in historical mode the first call may already have cleared
    // hasResult on the bean.
    if(isDisconnectedSession(pi))
    {
      setWarningsorErrors("SESSION_EXPIRED", "warning", pi);
    }
  
    // Pages read this to hide actions that need a live session.
    request.setAttribute("isNotDisconnected", new Boolean(!isDisconnectedSession(pi)));    
        }
    

    // event and parameter names
    private static final String PIN_EVENT                = "pin";
    private static final String UNPIN_EVENT              = "unpin";
    private static final String SHOW_AGGREGATED_DATA_EVENT = "showAggregatedData";
    private static final String SHOW_RAW_DATA_EVENT = "showRawData";
    /**
     * The same names appear as literals in handleOnDoLoadSessionActivityPage and in URLs built by
     * updateChartData, so renaming one means changing all of them.
     */
    private static final String LEFT_EDGE_PARAM = "leftEdge";
    private static final String RIGHT_EDGE_PARAM = "rightEdge";
    private static final String CHANGED_DETAIL_VIEW_OPTION_EVENT = "changedDetailViewOption";
    private static final String MOVE_SLIDER_EVENT = "moveSlider";
    private static final String CHANGE_REF_CHOICE_EVENT = "updateRefreshChoice";
    private static final String DETAIL_VIEW_OPTION = "detailViewOption";
    private static final String SCROLL_CHART_EVENT = "scrollChart";    
    /**
     * Request attribute read by the activity page for the selected refresh choice.
     */
    private static final String REF_CHOICE_SEL_ATTR = "refreshChoiceSelected";

    // bean keys
    private static final String REAL_TIME_15 = "RT_15";
    private static final String REAL_TIME_MANUAL = "RT_MAN";
    /**
     * Compared with the refreshChoice parameter to decide historical mode; getNavigatorPath uses
     * the same text as a literal.
     */
    private static final String HISTORICAL = "HIST_CUST";

    // time durations
    private static final long TIME_5_MINUTES                 = 300000;  // 5 mins, in ms
    /**
     * Default slider window in historical mode, against five minutes in real time.
     */
    private static final long TIME_30_MINUTES        = 1800000; // 30 mins, in ms 
    private static final long TIME_6_HOURS                 = 21600000; // 6 hours, in ms    
    
   // classes for reflection calls
   
    static Class sessionDetailsClass;
    /**
     * Each field is filled on first use by the ternary at its call sites and reused afterwards;
     * sessionDetailsControllerClass supplies the name used for cache lookups in updateChartData.
     */
    static Class dbMsgClass;
    static Class dbObjectMsgClass;
    static Class topConsumersMsgClass;
    static Class topLockClass;
    static Class blockingSessionsClass;
    static Class rtSessionActivityBeanClass;
    static Class histSessionActivityBeanClass;
    static Class sessionDetailsControllerClass;
    static Class chartMsgClass;
}
