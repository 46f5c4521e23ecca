/*
 * Handles HTTP requests for the HDM pages: a results page with a snapshot waits chart and task-run
 * icons, a finding-details page with a recommendation table and a navigation tree, a page for
 * creating and running a new task, and a task report. onEvent reads the "event" and "source"
 * request parameters and prepares cached beans: the results bean, the finding-details bean, the
 * properties bean and two separate waits beans, one for the results chart and one for the run page
 * chart. It then either returns a page path or sets a redirecting PageForward and returns null.
 * setRequestAttributes runs when the page renders; it puts those beans, links and one-shot
 * messages on the request or session. Most cached beans are keyed by their name plus "@@" and the
 * task_id, and the finding-details bean also by the finding ID, so each task and finding has its
 * own cache entry.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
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
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.ErrorBean;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.adm.instance.swrf.SnapshotsInitializer;
import oracle.sysman.emo.perf.bean.BaseWaitsAreaChart;
import oracle.sysman.emo.perf.bean.BaseWaitsBean;
import oracle.sysman.emo.perf.bean.SnapshotInfo;
import oracle.sysman.emo.perf.bean.hdm.FindingInfo;
import oracle.sysman.emo.perf.bean.hdm.HDMConstants;
import oracle.sysman.emo.perf.bean.hdm.HDMFindingDetails;
import oracle.sysman.emo.perf.bean.hdm.HDMProperties;
import oracle.sysman.emo.perf.bean.hdm.HDMResults;
import oracle.sysman.emo.perf.bean.hdm.HDMResultsInitializer;
import oracle.sysman.emo.perf.bean.hdm.HDMWaitsBean;
import oracle.sysman.emo.perf.bean.sqlt.SQLStmt;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * HdmController is in charge of handling HDM findings and problem analysis-related requests.  It allows
 * the user to view the snapshots in the chart and select the snapshots to run ADDM.  It also allows the
 * user to select a task to look at the findings associated.  The findings are displayed in a tree table.
 * A navigation tree is also displayed for the selected finding.
 *
 */
public class HdmController extends BaseController
{

  public HdmController()
  {
  }

  /**
   * Falling back to the default page always lands on the results page, because this delegates to
   * getResultsPage.
   */
  protected String getDefaultPage(PageInfo pageInfo)
  {
    return getResultsPage(pageInfo);
  }
  
  /**
   * The class is loaded by name on first use and kept in the static field; every cast of
   * getBean(pageInfo) to HDMResults in this controller relies on the bean being of the class
   * returned here.
   */
  protected Class getBeanClass(PageInfo pageInfo)
  {
    if (hdmResultsClass == null)
      hdmResultsClass = loadClass("oracle.sysman.emo.perf.bean.hdm.HDMResults");
    return hdmResultsClass;
  }

  /**
   * Name of the cached results bean; the RELOAD_TASK_EVENT branch of onEvent removes the entry
   * under this name, and the task_id suffix added in removeCachedObject means only the current
   * task's bean is dropped.
   */
  protected String getDefaultBeanName(PageInfo pageInfo)
  {
    return "HDMResultsBean";
  }

  /**
   * Page paths returned here are compared with pageInfo.getFileName() in setRequestAttributes,
   * getPageHeader and getNavigatorPath to tell which page is rendering, so they must match the
   * paths onEvent returns.
   */
  public String getResultsPage(PageInfo pageInfo)
  {
    return "/database/instance/hdm/results";
  }

  public String getFindingDetailsPage(PageInfo pageInfo)
  {
    return "/database/instance/hdm/findingDetails";
  }

  public String getViewFullAdditionalInfoPage(PageInfo pageInfo)
  {
    return "/database/instance/hdm/viewFullAdditionalInfo";
  }

  public String getViewRationalePage(PageInfo pageInfo)
  {
    return "/database/instance/hdm/viewRationale";
  }

  public String getRunHdmPage(PageInfo pageInfo)
  {
    return "/database/instance/hdm/runHdmPage";
  }

  public String getTaskReportPage(PageInfo pageInfo)
  {
    return "/database/instance/hdm/report";
  }

  public String getConfirmAlterParametersPage(PageInfo pageInfo)
  {
    return "/database/instance/hdm/confirmAlterParameters";
  }

  public String getConfirmRunADDMNowPage(PageInfo pageInfo)
  {
    return "/database/instance/hdm/confirmRunADDMNow";
  }

  /**
   * Runs at render time, after onEvent has picked the page; it takes one branch by page: finding
   * details, the two popup events, the run page, or the results page. It then adds attributes
   * common to all pages, then shows at most one error from the chain near the end, plus any task
   * report error.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    
    // Redirect from bouncer  
    if(session.getAttribute("pageForwardErrors") != null)
    {
        // An error left in the session before a redirect is shown once; nulling the attribute
        // keeps a later render of any page from showing it again.
        Hashtable hash = (Hashtable)session.getAttribute("pageForwardErrors");      
        if(hash != null)
        {
            setDBError((String)hash.get("mainText"), pageInfo);
            session.setAttribute("pageForwardErrors", null);  
        }    
    }     
    
    super.setRequestAttributes(pageInfo);
    
    String event = request.getParameter("event");
    String source = request.getParameter("source"); // nav tree or table
    String pageName = request.getParameter("pageName");
    String path = pageInfo.getFileName();

    // The confirmation text stored under "ADDMCreateInfo" is a one-shot message as well: it is
    // shown and then cleared from the session.
    if(session.getAttribute("ADDMCreateInfo") != null)
    {
      Hashtable values = (Hashtable)session.getAttribute("ADDMCreateInfo");
      setConfirmation((String)values.get("mainText"), pageInfo);
      session.setAttribute("ADDMCreateInfo", null);
    }
    
    if(isFindingDetailsPage(pageInfo))
    {
      // set the HDMFindingDetails bean first.
      HDMFindingDetails detailsBean = (HDMFindingDetails)getFindingDetailsBean(pageInfo);
      // The details bean is published under the same name that the cache uses, so the page and the
      // cache refer to one object.
      request.setAttribute(FINDING_DETAILS_BEAN_NAME, detailsBean);

      HDMResults resultsBean = (HDMResults) getBean(pageInfo);

      resultsBean.getFindingDetails(detailsBean.getFindingID());

      // Builds the popup link for the full additional info: prefix, context path and middle part,
      // then the task ID and finding ID only when each is non-empty, then target and type from the
      // request, then the suffix. For example, with task 12 and finding 3 the link gains "&" +
      // TASK_ID_PARAM + "=12" and "&" + FINDING_ID_PARAM + "=3" before the target part.
      String destination = HDMConstants.POPUP_LINK_PRE + request.getContextPath() + HDMConstants.POPUP_LINK_ADDTN_INFO_MID;
      String taskID = request.getParameter(HDMConstants.TASK_ID_PARAM);
      if(taskID != null && !taskID.equals(""))
      {
        destination += "&" + HDMConstants.TASK_ID_PARAM + "=" + taskID;
      }
      String findingId = request.getParameter(HDMConstants.FINDING_ID_PARAM);
      if(findingId != null && !findingId.equals(""))
      {
        destination += "&" + HDMConstants.FINDING_ID_PARAM + "=" + findingId;
      }
      destination += "&target=" + request.getParameter("target");
      destination += "&type=" + request.getParameter("type");
      destination += HDMConstants.POPUP_LINK_ADDN_INFO_POST;
      request.setAttribute(VIEW_FULL_ADDN_INFO_ATTR, destination);

      // Show the messages left by the SQL tuning task.
      Hashtable htErr = (Hashtable) getCachedObject(pageInfo, SqltuneController.class.getName(),
                                                            "sqlTuningTask_error");
      // Messages left by the SQL tuning flow are cached under SqltuneController's class name; each
      // one is shown here and then removed, so coming back from the tuning pages shows it a single
      // time.
      if (htErr != null)
        setDBError((String)htErr.get("mainText"), pageInfo);
      removeCachedObject(pageInfo, SqltuneController.class.getName(), "sqlTuningTask_error");

      Hashtable htInfo = (Hashtable) getCachedObject(pageInfo, SqltuneController.class.getName(),
                                                               "sqlTuningTask_info");
      if (htInfo != null)
        setInformation((String)htInfo.get("mainText"), pageInfo);
      removeCachedObject(pageInfo, SqltuneController.class.getName(), "sqlTuningTask_info");

      // The page reads the string "true" or "false"; it is "false" whenever the results bean marks
      // the task invalid, even if the finding itself was found.
      boolean bFindingDetailsAvailable = !resultsBean.isInvalidTask() && detailsBean.isFindingAvailable();
      if (bFindingDetailsAvailable)
        request.setAttribute("findingDetailsAvailable", "true");
      else
        request.setAttribute("findingDetailsAvailable", "false");
    }
    else if (event != null && (event.equals(HDMConstants.VIEW_FULL_ADDN_INFO_EVENT) ||
                               event.equals(HDMConstants.VIEW_RATIONALE_EVENT)))
    {
      // set the bean first.
      HDMFindingDetails detailsBean = (HDMFindingDetails) getFindingDetailsBean(pageInfo);
      // Both popup pages read the details bean from the request; only the full-additional-info
      // popup needs the sub-finding ID and level taken from the request to select what it shows.
      request.setAttribute(FINDING_DETAILS_BEAN_NAME, detailsBean);

      if (event.equals(HDMConstants.VIEW_FULL_ADDN_INFO_EVENT))
      {
        detailsBean.setSubFindingID(request.getParameter(HDMConstants.SUB_FINDING_ID));
        String part = request.getParameter(HDMConstants.SUB_FINDING_LEVEL);
        detailsBean.setSubFindingLevel(part);
      }
    }
    else if (getRunHdmPage(pageInfo).equals(path))
    {
      // The run page uses the create waits bean, cached under its own name, so scrolling or
      // zooming its chart leaves the results page's waits bean alone.
      HDMWaitsBean waitsBean = getCreateWaitsBean(pageInfo);
      HDMProperties propertiesBean = getPropertiesBean(pageInfo);
      request.setAttribute(getPropertiesBeanName(), propertiesBean);
      request.setAttribute("uixDBObjectBundle", 
                new BundleDataObject(NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(),request)));

      // The run page icons are set for the span between the properties bean's start and end times;
      // each failure becomes a message, and rendering goes on.
      try
      {
        Date init = propertiesBean.getStartTime().getTime();
        Date last = propertiesBean.getEndTime().getTime();
        // 1: icons of the run analysis page
        waitsBean.setIconsStatus(1, init, last);
      }
      catch (SQLException e)
      {
        // DB errors
        setDBError(e.getMessage(), pageInfo);
      }
      catch (InvalidIntervalException e)
      {
        // Invalid Input errors
        setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM",
                                    "warning", pageInfo);
      }
      catch (NoSuchInstanceException e)
      {
        // Instance doesnt exist
        setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error",
                                    pageInfo);
      }
      // The chart is kept in the session rather than the request, so it outlives this render; the
      // bean that owns it goes on the request.
      BaseWaitsAreaChart waitsChart = waitsBean.getWaitsChart();
      session.setAttribute(getCreateWaitsChartBeanName(), waitsChart);
      request.setAttribute(getCreateWaitsBeanName(), waitsBean);
      setRefreshInfoForRunHdmPage(pageInfo);
    }
    else if (getResultsPage(pageInfo).equals(path))
    {
      // Same layout as the run page branch, but with the results page's waits bean and chart,
      // which are stored under different attribute names.
      HDMWaitsBean waitsBean = getWaitsBean(pageInfo);
      HDMResults resultsBean = (HDMResults) getBean(pageInfo);
      BaseWaitsAreaChart waitsChart = waitsBean.getWaitsChart();
      session.setAttribute(getWaitsChartBeanName(), waitsChart);

      request.setAttribute(getWaitsBeanName(), waitsBean);

      request.setAttribute("isResultPage", new Boolean(true));

      // The task ID from the request selects which task's icons the results chart marks; it may be
      // null.
      String tid = request.getParameter(HDMConstants.TASK_ID_PARAM);

      try
      {
        // 2: icons of the results page
        waitsBean.setIconsStatus(2, tid);
      }
      catch (SQLException e)
      {
        // DB errors
        setDBError(e.getMessage(), pageInfo);
      }
      catch (InvalidIntervalException e)
      {
        // Invalid Input errors
        setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM",
                                    "warning", pageInfo);
      }
      catch (NoSuchInstanceException e)
      {
        // Instance doesnt exist
        setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error",
                                    pageInfo);
      }
      // The refresh button on the results page reloads the current task; see
      // setRefreshInfoForResultPage.
      setRefreshInfoForResultPage(pageInfo);

	  // The snapshot details link is only built when the results bean knows an end snapshot;
	  // without it the attribute is not set at all.
	  if(resultsBean.getEndSnapshotID() != null) {
		  String snapShotsLink = LinkingUtil.getSwrfSnapshotDetailsURL(request.getContextPath(),
																	   request.getParameter("target"), 
                                                                       request.getParameter("type"),
																	   resultsBean.getEndSnapshotID());
		  request.setAttribute(HDMConstants.SNAPSHOT_DETAILS_LINK, snapShotsLink);
	  }
    }

    // The URI of this request becomes the base that the finding links on the page post back to.
    request.setAttribute(FINDING_DETAILS_URI, request.getRequestURI());

    // A failure to load either bundle is logged and rendering continues without these attributes.
    try
    {
      request.setAttribute(HDM_MSG_BUNDLE_ATTR,
                           new BundleDataObject(NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request)));
      request.setAttribute("uixDBObjectBundle", 
                  new BundleDataObject(NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(),request)));
    }
    catch (Exception e)
    {
      // Bundle initialization problems so print the stack trace
      logStackTrace(e);
    }

    // Of the four messages checked below only the first that applies is set; the task report error
    // after them is checked on its own.
    HDMResults resultsBean = (HDMResults) getBean(pageInfo);
    ResourceBundle bundleDBObject = NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(), request);

    // Check if any errors need to be shown
    if (isFindingDetailsPage(pageInfo) && ((HDMFindingDetails) getFindingDetailsBean(pageInfo)).getErrorMessage() != null)
    {
      // After the details bean's message is shown, setRunAdvisorErrorMessage(null) is called on
      // the same bean.
      setDBError(((HDMFindingDetails) getFindingDetailsBean(pageInfo)).getErrorMessage(), pageInfo);
      ((HDMFindingDetails) getFindingDetailsBean(pageInfo)).setRunAdvisorErrorMessage(null);
    }
    else if (isFindingDetailsPage(pageInfo) && getResultsPage(pageInfo).equals(path) && resultsBean.getErrorMessage() != null)
    {
      setDBError(resultsBean.getErrorMessage(), pageInfo);
    }
    else if (isFindingDetailsPage(pageInfo) && getResultsPage(pageInfo).equals(path) &&
             resultsBean.isInvalidTask())
    {
	  // INVALID_HDM_TASK is a MessageFormat pattern; the task ID fills its first argument, for
	  // example task 57 fills {0} with "57".
	  ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request);
      MessageFormat form = new MessageFormat(bundle.getString("INVALID_HDM_TASK"));
      String msg = form.format(new Object[] {resultsBean.getTaskID()});
      setDBError(msg, pageInfo);
    }
    else if (isFindingDetailsPage(pageInfo) && getResultsPage(pageInfo).equals(path) &&
             resultsBean.isNoTaskForSnapshot())
    {
      ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(), request);
      setInformation(bundle.getString("NO_HDM_TASK_FOR_SNAPSHOT"), pageInfo);
    }

    // Set independently of the chain above, so a report error shows up whichever page is
    // rendering.
    if (resultsBean.getTaskReportError() != null)
    {
      setDBError(resultsBean.getTaskReportError(), pageInfo);
    }
    
    String contextPath = request.getContextPath();
    // The legend link is built from the context path and is added to every page.
    request.setAttribute("iconLegendUrl", contextPath + "/console/database/instance/svrmanIconLegend");

  }

  /*
   * Validates the time interval of the waits bean (a default one is set if missing)
   * and loads the chart data only when no warning or error came up.
   */    
  private void setupWaitsBean(HDMWaitsBean waitsBean, PageInfo pageInfo, boolean bTaskID)
  {
    // Sets up the waits bean for a chart; errorLevel stays null until a warning or an error is
    // shown, and it decides whether the later steps run.
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);

    // Only a missing interval gets a default; an interval kept from an earlier request (for
    // example after a scroll or zoom) is validated as it is.
    TimeInterval timeInt = waitsBean.getTimeInterval();
    String errorLevel = null;

    /* If time interval is null, initialize a default one
     */
    if (timeInt == null)
    {
      // A SQLException from the default setup is shown as a DB error but leaves errorLevel null,
      // so validation below still runs on whatever interval the bean ended up with.
      try
      {
        waitsBean.initDefaultTimeInterval();
      }
      catch (InvalidIntervalException e)
      {
        errorLevel = "warning";
        setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM", errorLevel,
                                    pageInfo);
      }
      catch (SQLException e)
      {
        setDBError(e.getMessage(), pageInfo);
      }
      catch (NoSuchInstanceException e)
      {
        errorLevel = "error";
        setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", errorLevel,
                                    pageInfo);
      }
      // The interval is read again because initDefaultTimeInterval may have replaced the null one.
      timeInt = waitsBean.getTimeInterval();
    }

    // The loop ends after a successful check or after any of the first three failures; an
    // InstanceShutdownException falls through without setting done, so the whole validation runs
    // again.
    if (errorLevel == null)
    {
      boolean done = false;
      while (!done)
      {
        try
        {
          // check timeInterval validity
          waitsBean.validateTimeInterval();
          // check if interval contains at least 3 snaps
          if (waitsBean.getInstance().getSnapshotTimestamps(timeInt.getInterval()).length < 3)
          {
            // An interval with fewer than three snapshots is marked invalid and reported through
            // the same catch as any other invalid interval. For example, two snapshot timestamps
            // give length 2, which is less than 3, so setIntervalValid(false) runs and the
            // INTERVAL_INVALID_SNAP_NUM warning follows.
            waitsBean.setIntervalValid(false);
            throw new InvalidIntervalException(null);
          }

          done = true;
        }
        catch (InvalidIntervalException e)
        {
          // Invalid Input errors
          errorLevel = "warning";
          setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM",
                                      errorLevel, pageInfo);
          done = true;
        }
        catch (NoSuchInstanceException e)
        {
          // Instance doesnt exist
          errorLevel = "error";
          setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", errorLevel,
                                      pageInfo);
          done = true;
        }
        catch (SQLException e)
        {
          // A database error during validation is reported as an invalid-interval warning, not as
          // a DB error.
          errorLevel = "warning";
          setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM",
                                      errorLevel, pageInfo);
          done = true;
        }
        catch (InstanceShutdownException e)
        {
          // retry the validation
        }
      }
    }

    // Chart data is loaded only when validation raised nothing; with any warning or error the bean
    // keeps its earlier data.
    if (errorLevel == null)
    {
      try
      {
        waitsBean.doGetData();
        // HDM runs, which drive the task icons on the results chart, are loaded only when bTaskID
        // is true; run page callers pass false.
        if (bTaskID)
          waitsBean.initHDMRuns();
      }
      catch (Exception e)
      {
        // Any exception from loading is split into a DB error for SQLException and a validation
        // error for everything else, both using the exception message.
        if (e instanceof SQLException)
          setDBError(e.getMessage(), pageInfo);
        else
          setValidationError(e.getMessage(), pageInfo);
      }
    }
  }

  /**
   * Returns the header text for the page about to render; this is also the text of the last
   * breadcrumb in getNavigatorPath.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(), request);

    String event = request.getParameter("event");
    String source = request.getParameter("source"); // nav tree or table

    String path = pageInfo.getFileName();

    HDMResults resultsBean = (HDMResults) getBean(pageInfo);

    // The finding-details check comes first because it is decided by the event and source
    // parameters, not by the page path.
    if (isFindingDetailsPage(pageInfo))
    {
      HDMFindingDetails detailsBean = (HDMFindingDetails) getFindingDetailsBean(pageInfo);
      return (bundle.getString("FINDING_DETAILS_HEADER"));
    }
    else if (getDefaultPage(pageInfo).equals(path))
    {
      return (bundle.getString("HDM_FINDINGS_HEADER"));
    }
    else if (getRunHdmPage(pageInfo).equals(path))
    {
      // The run page header comes from the properties bean rather than from the bundle.
      HDMProperties propertiesBean = getPropertiesBean(pageInfo);
      return propertiesBean.getHeader();
    }
    else if (getTaskReportPage(pageInfo).equals(path))
    {
      return (bundle.getString("REPORT_HEADER"));
    }
    else
    {
      return (bundle.getString("HDM_FINDINGS_HEADER"));
    }
  }

  /**
   * Copies request data into a bean before it is used: a results bean gets the task ID only when
   * the parameter is non-empty, waits beans get the target name and type they put into their
   * links, and every bean gets the client locale before the base class adds its own settings.
   */
  protected void setBeanProperties(PageInfo pageInfo,
                                   DBMonitoringObject bean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String taskID = request.getParameter(HDMConstants.TASK_ID_PARAM);

    if (bean instanceof HDMResults)
    {
      if (taskID != null && !taskID.equals(""))
        ((HDMResults) bean).setTaskID(taskID);
    }
    else if (bean instanceof HDMWaitsBean)
    {
      ((HDMWaitsBean) bean).setTargetNameForURL(request.getParameter("target"));
      ((HDMWaitsBean) bean).setTargetTypeForURL(request.getParameter("type"));
    }

    // Client locale
    bean.setLocale(NLSUtil.getClientLocale(request));

    super.setBeanProperties(pageInfo, bean);
  }

  /**
   * The refresh link reloads the current task with RELOAD_TASK_EVENT and resetTimeInterval=false,
   * and it carries over the target, type, page number, task and snapshot parameters present in
   * this request.
   */
  protected void setRefreshInfoForResultPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable urlParams = new Hashtable();
    urlParams.put("resetTimeInterval", "false");
    urlParams.put("event", HDMConstants.RELOAD_TASK_EVENT);

    String dest = URLUtil.getURL(request.getRequestURI(), urlParams);
    dest = ParamUtil.appendParams(dest,
                                  "target,type,dbPageNum,task_id,endSnapID,startSnapID",
                                  request);
    request.setAttribute("refreshDest", dest);
    request.setAttribute("refreshImage", 
                         getImagePath(pageInfo, "images/refresh.gif"));
  }

  /**
   * On the run page, refresh only re-reads the chart through the "refreshWaitsChart" event; the
   * start and end images mark the chosen snapshots on that chart.
   */
  protected void setRefreshInfoForRunHdmPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable urlParams = new Hashtable();
    urlParams.put("event", "refreshWaitsChart");

    String dest = URLUtil.getURL(request.getRequestURI(), urlParams);
    dest = ParamUtil.appendParams(dest,
                                  "target,type,dbPageNum,task_id,endSnapID,startSnapID",
                                  request);
    request.setAttribute("refreshDest", dest);
    request.setAttribute("refreshImage", 
                         getImagePath(pageInfo, "images/refresh.gif"));
    request.setAttribute("startTimeImage", 
                         getImagePath(pageInfo, "images/start_snapshot.gif"));
    request.setAttribute("endTimeImage", 
                         getImagePath(pageInfo, "images/end_snapshot.gif"));
  }

  /**
   * Stores in the results bean the tasks that the waits bean reports as sharing the given task's
   * end time, for the task chooser.
   */
  private void initTaskNameChoices(HDMResults resultsBean,
                                   HDMWaitsBean waitsBean, String task_id) throws 
          SQLException, ParseException, InvalidIntervalException, 
          NoSuchInstanceException
  {
    resultsBean.setSameEndTimeTasks(waitsBean.getSameEndTimeTasks(task_id));
  }

  /**
   * Stores in the results bean the time range text the waits bean gives for the task.
   */
  private void initTimeRange(HDMResults resultsBean, HDMWaitsBean waitsBean,
                             String task_id) throws SQLException, 
          ParseException, InvalidIntervalException, NoSuchInstanceException
  {
    resultsBean.setTimeRangeString(waitsBean.getTimeRangeString(task_id));
  }

  /**
   * Main dispatcher: it first refreshes cached data for view-type events, then handles the "view"
   * family by redirecting until a task ID is known, and finally routes every other event to its
   * handler. A null return means a PageForward was set and the response is a redirect.
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException,
                                                                   IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    // bTaskID is passed to setupWaitsBean; it turns false only for "refreshWaitsChart", so the run
    // page chart is loaded without HDM runs.
    boolean bTaskID = true;

    // For these events the cached HDM runs and the instance's cached snapshots are dropped, so the
    // chart set up later in this request reads them again from the database.
    if (event == null ||event.equals(HDMConstants.RELOAD_TASK_EVENT) || event.equals("refreshWaitsChart") || event.equals("") || event.equals("view") || event.equals("view_result")
        || event.equals("runHDM") || event.equals("launchHDM"))
    {
        // refresh the HDM run list after the chart has been refreshed
        refreshHDMRuns(pageInfo);
        refreshSnapshots(pageInfo);   
    }
    
    // need to refresh the run list before this
    if(event == null || event.equals("") || event.equals("view") || event.equals("view_result") ) {
        // For a plain view the same-end-time task list is cleared, so the task chooser is rebuilt
        // for whichever task the request ends up showing.
        HDMWaitsBean waitsBean = getWaitsBean(pageInfo);
    
        waitsBean.resetSameEndTimeTasks();
    }   
    
    // Process Displayed Table
    try
    {
      // Dropping the cached details bean makes getFindingDetailsBean build a new one, initialized
      // from the database, later in this request; the key includes task and finding, so only that
      // finding's bean is dropped.
      if (event != null && event.equals(HDMConstants.FINDING_DETAILS_RELOAD_EVENT))
      {
        // reload on click of choose another task. 
        removeCachedObject(pageInfo, getFindingDetailsBeanName(pageInfo));
      }

      // Reloading a task drops the results bean cached for this task, refreshes and sets up the
      // shared results waits bean, and then rebuilds the task name choices and the time range for
      // the task.
      if (event != null && event.equals(HDMConstants.RELOAD_TASK_EVENT))
      {
        removeCachedObject(pageInfo, getDefaultBeanName(pageInfo));

        HDMWaitsBean waitsBean = getWaitsBean(pageInfo);
        waitsBean.refresh();
        setupWaitsBean(waitsBean, pageInfo, bTaskID);

        String task_id = request.getParameter(
           HDMConstants.TASK_ID_PARAM);
        HDMResults resultsBean = (HDMResults) getBean(pageInfo);
        // The task choices are only rebuilt when a task ID was passed; getBean recreates the
        // results bean removed above.
        if(resultsBean != null && waitsBean != null && task_id != null)
        {
          initTaskNameChoices(resultsBean, waitsBean, task_id);
          initTimeRange(resultsBean, waitsBean, task_id);
        }
      }
      else if (event != null && event.equals("refreshWaitsChart"))
      {
        // A chart refresh on the run page works on the create waits bean and marks the properties
        // bean as just updated.
        HDMWaitsBean waitsBean = getCreateWaitsBean(pageInfo);
        waitsBean.refresh();
        bTaskID = false;

        setupWaitsBean(waitsBean, pageInfo, bTaskID);
        HDMProperties propertiesBean = getPropertiesBean(pageInfo);
        propertiesBean.updateLastUpdatedTime();
      }
    }
    catch (ParseException e)
    {
      // Parse input errors
      setValidationError(e.getMessage(), pageInfo);
    }
    catch (SQLException e)
    {
      // DB errors
      setDBError(e.getMessage(), pageInfo);
    }
    catch (InvalidIntervalException e)
    {
      // Invalid Input errors
      setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM",
                                  "warning", pageInfo);
    }
    catch (NoSuchInstanceException e)
    {
      // Instance doesnt exist
      setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error",
                                  pageInfo);
    }

    // Tree parameters used by the finding tree events further down; the root ID falls back to
    // "_root" when "root" is absent.
    String opinionUniqueNumber = request.getParameter("state");
    String opinionId = request.getParameter("root");
    String nodeId = request.getParameter("node");

    String source = request.getParameter("source"); // nav tree or table
    if (opinionId == null)
    {
      opinionId = request.getParameter("_root");
    }

    String target = null;
    // The view-type events need a task ID; cases 1 to 3 find one and redirect with it, so the next
    // request reaches case 4 carrying a task_id and skips the lookups.
    if (event == null || event.equals("") || event.equals("view") ||
        event.equals("view_result") || event.equals(HDMConstants.RELOAD_TASK_EVENT))
    {
      // Fetch the required parameters that have been passed.
      String task_id = request.getParameter(
         HDMConstants.TASK_ID_PARAM);
      String endSnapID = request.getParameter(
         HDMConstants.END_SNAPSHOT_ID_PARAM);
      String startSnapID = request.getParameter(
         HDMConstants.START_SNAPSHOT_ID_PARAM);
      String timeContext = request.getParameter(HDMConstants.TIME_CONTEXT_PARAM);

      // CASE 1: No task id but an end snapshot id was passed,
      // so find the task for the snapshots and redirect to it.
      if ((task_id == null || task_id.equals("")) && (endSnapID != null))
      {
        // The end snapshot ID is required here while the start one may be null; the redirect keeps
        // both snapshot IDs together with target, type and page number.
        task_id = HDMResultsInitializer.getTaskIDFromSnapshot(
           getEMConnection(pageInfo), endSnapID, startSnapID);
        target = ParamUtil.appendParams(request.getContextPath() + "/console/database/instance/hdm", 
        "target,type,dbPageNum,endSnapID,startSnapID", request);
        // a task id of -1 is passed on as -2
        if (task_id.equals("-1")) 
           task_id = "-2";      

        setPageForward(pageInfo, new PageForward(target + "&" +
                                                 HDMConstants.TASK_ID_PARAM +
                                                 "=" + task_id, true));
        return null;
      }

      // CASE 2: No task id but a time context was passed,
      // so find the task for the time context and redirect to it.
      if ((task_id == null || task_id.equals("")) &&
          (timeContext != null))
      {
        // When no task matches the time context, the redirect drops both the task ID and the time
        // context, so the next request falls to case 3 and shows the latest task. A match keeps
        // the time context in the URL.
        task_id =
            HDMResultsInitializer.getTaskIDFromTimeContext(getEMConnection(pageInfo),
                                                             timeContext);
        String target_base;
        if (task_id.equals("-1"))
        { 
          task_id="";
          target_base = request.getContextPath() + "/console/database/instance/hdm";
          target = ParamUtil.appendParams(target_base, 
          "target,type,dbPageNum", request);
        }
       else
        {
          target_base = request.getContextPath() + "/console/database/instance/hdm";
          target = ParamUtil.appendParams(target_base, 
          "target,type,dbPageNum,timeContext", request);
        }
       setPageForward(pageInfo, new PageForward(target + "&" +
                                                 HDMConstants.TASK_ID_PARAM +
                                                 "=" + task_id, true));
        return null;
      }

      // CASE 3: We dont have a task id passed, so lets fetch the latest task and do a redirect
      // to the same controller.
      if (task_id == null || task_id.equals(""))
      {

        // Now lets query the repository to find the latest task id
        task_id = HDMResultsInitializer.getLatestTaskID(getEMConnection(pageInfo));

        // With no latest task either, nothing redirects and case 4 runs with an empty or null task
        // ID.
        if (task_id != null && !task_id.equals(""))
        {
          String target_base = request.getContextPath() + "/console/database/instance/hdm";
          target = ParamUtil.appendParams(target_base, "target,type,dbPageNum",
                                        request);
          setPageForward(pageInfo,
                         new PageForward(target + "&" +
                                         HDMConstants.TASK_ID_PARAM +
                                         "=" + task_id, true));
          return null;
        }
      } // end if no task id also no latest task

      // CASE 4 : We have a task id so now lets do our actual job of
      //          retrieving and displaying the details.
      HDMResults resultsBean = null;
      // The results waits bean is cached without a task suffix, so the same instance carries the
      // chart state from task to task.
      HDMWaitsBean waitsBean = getWaitsBean(pageInfo);

      // Only the plain view events rebuild the time interval; RELOAD_TASK_EVENT reaches this point
      // with the interval it set up earlier.
      if (((event == null || event.equals("view") || event.equals("view_result") || event.equals("")) && task_id != null) )
      {
        try
        {
          Date timestamp = HDMProperties.getTaskEndTime(task_id,
                                                   getEMConnection(pageInfo));

          // A task with a known end time centers the chart on that task; without one, a default
          // interval is used and no task choices are built.
          if (timestamp != null)
          {
            String reset = request.getParameter("resetTimeInterval");
            // Unless resetTimeInterval is "false", the range goes back to 24 hours and the kept
            // interval is cleared; onIconClicked sends "false" so clicking a task icon keeps the
            // current range.
            if(reset == null || reset.equals("true"))
            {
              waitsBean.setDefaultTimeRange(Calendar.HOUR_OF_DAY, 24);
              waitsBean.setTimeInterval(null);
            }
            String startSnapTimestamp = request.getParameter("startTimestamp");
            String endSnapTimestamp = request.getParameter("endTimestamp");
            // Explicit start and end timestamps from the request, given in milliseconds, take
            // precedence over the task end time.
            if(startSnapTimestamp != null && endSnapTimestamp != null)
              waitsBean.initDefaultTimeInterval(Long.parseLong(startSnapTimestamp), Long.parseLong(endSnapTimestamp));
            else
              waitsBean.initDefaultTimeInterval(timestamp);
            setupWaitsBean(waitsBean, pageInfo, bTaskID);
            String task_idInner = request.getParameter(
               HDMConstants.TASK_ID_PARAM);
            // The results bean is fetched after the interval is set so that the task choices and
            // time range come from the updated waits bean.
            resultsBean = (HDMResults) getBean(pageInfo);
            if(resultsBean != null && waitsBean != null && task_idInner != null)
            {
              initTaskNameChoices(resultsBean, waitsBean, task_idInner);
              initTimeRange(resultsBean, waitsBean, task_idInner);
            }
          }
          else
          {
            String reset = request.getParameter("resetTimeInterval");
            if(reset == null || reset.equals("true"))
            {
              waitsBean.setDefaultTimeRange(Calendar.HOUR_OF_DAY, 24);
              waitsBean.setTimeInterval(null);
            }
            waitsBean.initDefaultTimeInterval();
            setupWaitsBean(waitsBean, pageInfo, bTaskID);
          }
        }
        catch (ParseException e)
        {
          // Parse input errors
          setValidationError(e.getMessage(), pageInfo);
        }
        catch (SQLException e)
        {
          // DB errors
          setDBError(e.getMessage(), pageInfo);
          // A database error here also sets the help topic, which is set again below for every
          // view.
          Help.setHelpTopic(request,
                              "oemdba_consens_addm_page");
        }
        catch (InvalidIntervalException e)
        {
          // Invalid Input errors
          setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM",
                                      "warning", pageInfo);
        }
        catch (NoSuchInstanceException e)
        {
          // Instance doesnt exist
          setIntervalWarningsOrErrors("NO_STATSPACK_FOUND",
                                      "error", pageInfo);
        }
      }

      // Read again because case 4 may have skipped the branch above that assigns it.
      resultsBean = (HDMResults) getBean(pageInfo);

      // updateLastUpdatedTime must be called after all getBean(pageInfo) have been
      // called, otherwise the last updated date will be wrong.
      resultsBean.updateLastUpdatedTime();

      // These parameters are set by doRunHDM and doEditHDM when they redirect here, so the outcome
      // of a task run appears on the results page that follows.
      String operation_successful = request.getParameter(
         "operation_successful");
      String operation_failed = request.getParameter("operation_failed");
      if (operation_successful != null)
      {
        setConfirmation(operation_successful, pageInfo);
      }
      if (operation_failed != null)
      {
        setDBError(operation_failed, pageInfo);
      }

      String statspack_error = request.getParameter("statspack_error");
      if (statspack_error != null)
      {
        // statspack_error holds a bundle key, such as NO_STATSPACK_FOUND, that
        // setIntervalWarningsOrErrors looks up in the DB message bundle.
        setIntervalWarningsOrErrors(statspack_error, "error",
                                    pageInfo);
      }

      Help.setHelpTopic(request,
                          "oemdba_consens_addm_page");

      if(resultsBean.getEndSnapshotID()!=null)
      {
        // The end snapshot ID must be numeric; when it falls before the first snapshot the chart
        // knows, an information message says there is no active session data.
        int endSnapshotIDInt = Integer.parseInt(resultsBean.getEndSnapshotID());

        if(waitsBean.isSnapshotIDBeforeTheFirstSnapshot(endSnapshotIDInt))
        {
          ResourceBundle bundle1 = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request);
          String informationMsg = bundle1.getString("NO_ACTIVE_SESSIONS_DATA_AVAILABLE");
          setInformation(informationMsg, pageInfo);
        }
      }

      // Every view-type event ends here on the results page.
      return getDefaultPage(pageInfo); //initialized the results
    } // end call controller with no event

    HDMResults resultsBean;
    // Remaining events are matched in order; the first match returns, and the final else handles
    // anything unrecognized.
    if (event != null && !event.equals("") && !event.equals("view") &&
        !event.equals("view_result") &&
        !event.equals(HDMConstants.RELOAD_TASK_EVENT))
    {
      if (event.equals(HDMConstants.FINDING_DETAILS_EVENT) ||
          event.equals(HDMConstants.FINDING_DETAILS_RELOAD_EVENT))
      {
        // A proxy without tree state shows the tree from its start; the same breadcrumb setting is
        // used in every finding-details branch.
        ClientStateHGridDataProxy cproxy = new ClientStateHGridDataProxy();
        // Disabling breadcrumbs: we do not have tasknames and root
        cproxy.setBreadCrumbsEnabled(false);
        request.setAttribute(PROXY_ATTR, cproxy);
        Help.setHelpTopic(request,
                            "oemdba_consens_addm_finding_details_page");
        return getFindingDetailsPage(pageInfo);
      }
      else if (source != null && source.equals(FINDING_TREE_SOURCE))
      {
        ClientStateHGridDataProxy cproxy;
        // The tree events rebuild the proxy from the "state", root and node parameters: expand
        // opens one node, focus shows one root, expandAll and collapseAll open or close
        // everything, and any other event gets an empty proxy.
        if ("expand".equals(event))
        {
          cproxy = new ClientStateHGridDataProxy(opinionUniqueNumber,
                                                 opinionId, nodeId);
        }
        else if ("focus".equals(event))
          cproxy = new ClientStateHGridDataProxy(opinionUniqueNumber, opinionId);
        else if ("expandAll".equals(event))
          cproxy = new ClientStateHGridDataProxy(opinionUniqueNumber,
                                                 opinionId, true);
        else if ("collapseAll".equals(event))
          cproxy = new ClientStateHGridDataProxy(opinionUniqueNumber,
                                                 opinionId, false);
        else
          cproxy = new ClientStateHGridDataProxy();

        // Disabling breadcrumbs: we do not have tasknames and root
        cproxy.setBreadCrumbsEnabled(false);
        request.setAttribute(PROXY_ATTR, cproxy);

        Help.setHelpTopic(request,
                            "oemdba_consens_addm_finding_details_page");
        return getFindingDetailsPage(pageInfo);

      }
      // called only when hide or show button clicked
      else if (source != null && source.equals(REC_TABLE_SOURCE) &&
               (event.equals("show") || event.equals("hide")))
      {
        // Show and hide on the recommendation table keep the tree in its initial state and change
        // only the rows' details state.
        ClientStateHGridDataProxy cproxy = new ClientStateHGridDataProxy();
        // Disabling breadcrumbs: we do not have tasknames and root
        cproxy.setBreadCrumbsEnabled(false);
        request.setAttribute(PROXY_ATTR, cproxy);
        HDMFindingDetails detailsBean = (HDMFindingDetails) getFindingDetailsBean(pageInfo);
        String value = request.getParameter("value");

        // A value of "all" toggles every row; any other value is taken as one row number, for
        // example event "show" with value "2" calls setDetailsState(true, 2).
        if (value != null && value.equals("all"))
          detailsBean.setDetailsState(event.equals("show"));
        else
          detailsBean.setDetailsState(event.equals("show"), Integer.valueOf(value).intValue());
          
        // The page reads the resulting state to draw the show and hide links.
        request.setAttribute(REC_TABLE_CURR_DETAILS_STATE_ATTR, detailsBean.getDetailsState()); 
        
        Help.setHelpTopic(request,
                            "oemdba_consens_addm_finding_details_page");
        return getFindingDetailsPage(pageInfo);

      }
      else if (event.equals(HDMConstants.VIEW_FULL_ADDN_INFO_EVENT))
      {
        Help.setHelpTopic(request,
                            "oemdba_consens_addm_finding_details_page");
        return getViewFullAdditionalInfoPage(pageInfo);
      }
      else if (event.equals(HDMConstants.VIEW_RATIONALE_EVENT))
      {
        // The rationale popup needs the recommendation ID from the request; the details bean
        // itself comes from the cache for this task and finding.
        HDMFindingDetails detailsBean = (HDMFindingDetails) getFindingDetailsBean(pageInfo);
        detailsBean.setRecID(request.getParameter(HDMConstants.REC_ID_PARAM));

        Help.setHelpTopic(request,
                            "oemdba_consens_addm_finding_details_page");
        return getViewRationalePage(pageInfo);
      }
      else if (event.equals("changeRunADDMMode"))
      {
        // The form is copied into the properties bean first, so a mode change keeps whatever the
        // user had already entered.
        onSubmitForm(pageInfo);
        HDMProperties propertiesBean = getPropertiesBean(pageInfo);

        String runMode = request.getParameter("runADDMMode");
        if (runMode != null)
          propertiesBean.setRunADDMMode(runMode);

        Help.setHelpTopic(request,
                            "oemdba_consens_run_addm_page");
        return getRunHdmPage(pageInfo);
      }
      else if (event.equals("runHDM") || event.equals("launchHDM"))
      {
        return onRunOrLaunchHDM(event, pageInfo);
      }
      else if (event.equals("iconClicked"))
      {
        // Each of these handlers starts with onSubmitForm so that the properties bean holds the
        // posted form values before the handler reads them.
        onSubmitForm(pageInfo);
        return onIconClicked(pageInfo);
      }
      else if (event.equals("refreshWaitsChart"))
      {
        Help.setHelpTopic(request,
                            "oemdba_consens_run_addm_page");
        return getRunHdmPage(pageInfo);
      }
      else if (event.equals("scrollChart"))
      {
        onSubmitForm(pageInfo);
        return onScrollChart(pageInfo);
      }
      else if (event.equals("zoomIn") || event.equals("zoomOut"))
      {
        onSubmitForm(pageInfo);
        return onZoomInOut(event, pageInfo);
      }
      else if (event.equals("cancelFromHDM"))
      {
        return onCancelFromHDM(pageInfo);
      }
      else if (event.equals("okFromHDM"))
      {
        return onOKFromHDM(pageInfo);
      }
      else if (event.equals("doResetAndRunTask"))
      {
        return doEditHDM(pageInfo);
      }

      else if (event.equals(HDMConstants.TASK_REPORT_EVENT))
      {
        resultsBean = (HDMResults) getBean(pageInfo);
        if(!getEMConnection(pageInfo).isVersionEqualOrHigher("10.1.0.2") && //old behavior for 10g
           !getEMConnection(pageInfo).getUsername().equalsIgnoreCase(resultsBean.getOwner()))
        {
            ResourceBundle bdl = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(), request);
            String errorMsg = bdl.getString("NO_REPORT_ALLOWED");
            setValidationError(errorMsg, pageInfo);
            return getDefaultPage(pageInfo);
        }
            
            // The report is loaded once per results bean; later requests for the same task reuse
            // it until the bean is dropped, for example by a task reload.
            if (!resultsBean.isTaskReportInitialized())
            {
          HDMResultsInitializer.initializeTaskReport(getEMConnection(pageInfo), resultsBean);
            }

            Help.setHelpTopic(request,
                                "oemdba_consens_addm_view_report_page");
            return getTaskReportPage(pageInfo);
      }
      else if (event.equals(HDMConstants.RUN_SQLTUNING_ADVISOR_EVENT))
      {
        // which rec buttons was clicked.
        setSelectedRows(pageInfo, REC_TABLE_SOURCE);
        // setSelectedRows has just marked the checked rows in this bean, so the selected SQL IDs
        // reflect this request's checkboxes.
        HDMFindingDetails detailsBean = (HDMFindingDetails) getFindingDetailsBean(pageInfo);
        String sqlID[] = detailsBean.getSelectedSQLIDs();
        
        // With no statement selected the user stays on the finding details page.
        if(sqlID == null || sqlID.length == 0)
        {      
          ClientStateHGridDataProxy cproxy = new ClientStateHGridDataProxy();

          // Disabling breadcrumbs: we do not have tasknames and root
          cproxy.setBreadCrumbsEnabled(false);
          request.setAttribute(PROXY_ATTR, cproxy);
          Help.setHelpTopic(request, "oemdba_consens_addm_finding_details_page");
          return getFindingDetailsPage(pageInfo);
        }
        
        // Go to SQL Tuning Advisor window (single or multiple)
        target = request.getParameter("target");
        String targetType = request.getParameter("type");
        
        Hashtable urlParams = new Hashtable();
        urlParams.put("event", HDMConstants.FINDING_DETAILS_EVENT);
       
        // After tuning, the user comes back to this finding's details page, selected by the task
        // and finding parameters.
        String returnUrl = URLUtil.getURL(request.getRequestURI(), urlParams);
        returnUrl = ParamUtil.appendParams(returnUrl, "target,type,dbPageNum,task_id,findingID", request);           

        // One statement goes to the single statement advisor, several go into a tuning set
        String advisorUrl = null; 
    // Several statements are gathered into a tuning set, which is cached under SqltuneController's
    // class name with the key "sts_bean@" plus the set name; the URL passes that set name on. A
    // single statement goes to the one-statement page with the snapshot range of the finding.
    if (sqlID != null && sqlID.length > 1)
    {
       try {
          SQLTuningSet sqlBean = createSQLTuningSetBean(pageInfo, getEMConnection(pageInfo), sqlID, detailsBean.getStartSnapshotID(), detailsBean.getEndSnapshotID() );   
          RootController.setCachedObject(pageInfo, SqltuneController.class.getName(), 
                                                  "sts_bean@"+sqlBean.getSTSName(), sqlBean);           
          advisorUrl = LinkingUtil.getSqlTuningOptionsURL( request.getContextPath(), 
                                                           request.getParameter("target"), 
                                                           request.getParameter("type"), 
                                                           sqlBean.getSTSName(), 
                                                           returnUrl);
        } catch (SQLException e){
     	        // Setting error bean
                  this.setDBError(e.getMessage(), pageInfo);

                  // Setting help page
                  Help.setHelpTopic(request,"oemdba_consens_addm_finding_details_page");

                  // Returning finding details page
                  return getFindingDetailsPage(pageInfo);
        }
     } else {           
           advisorUrl = LinkingUtil.getSqlTuningOneStmtURLHist( request.getContextPath(),
                                                                request.getParameter("target"), 
                                                                request.getParameter("type"), 
                                                                sqlID[0], "-1", returnUrl, detailsBean.getStartSnapshotID(),detailsBean.getEndSnapshotID());
        }
        // The advisor is reached by redirect, so this method returns null.
        PageForward pf = new PageForward(advisorUrl, true);
        setPageForward(pageInfo, pf);
        return null;        
      }
      else if(source != null && source.equals(HIDE_SHOW_INFO_SOURCE))
      {
        // On the hide/show info source, "show" turns the non-problem findings on and every other
        // event turns them off.
        resultsBean = (HDMResults) getBean(pageInfo);
        if (event.equals("show"))
        {
          resultsBean.setShowNonProblems(true);
        }
        else  
        {
          resultsBean.setShowNonProblems(false);
        }

        // Stay on the results page.
        return getDefaultPage(pageInfo);
      }
      else if (event.equals("chooseTask"))
      {
        return onChooseTask(pageInfo);
      }
      else if (event.equals("chooseStartTime") ||
               event.equals("chooseEndTime"))
      {
        // Choosing a start or end time only copies the form into the properties bean and redraws
        // the run page.
        onSubmitForm(pageInfo);
        return getRunHdmPage(pageInfo);
      }
      else if(event.equals("runADDMNow"))
      {
        // "runADDMNow" only shows the confirmation page; the confirmed request comes back as
        // "doRunADDMNow".
        return getConfirmRunADDMNowPage(pageInfo);
      }
      else if(event.equals("doRunADDMNow"))
      {
          return runADDMNow(pageInfo);
      }
      else if(event.equals("refresh"))
      {
          return onProcessRefresh(pageInfo);
      }
      else
      {
        // Unknown events redraw the results page from the current waits bean, with HDM runs
        // loaded.
        HDMWaitsBean waitsBean = getWaitsBean(pageInfo);
        setupWaitsBean(waitsBean, pageInfo, bTaskID);

        resultsBean = (HDMResults) getBean(pageInfo);
        resultsBean.updateLastUpdatedTime();

        Help.setHelpTopic(request, "oemdba_consens_addm_page");
        return getDefaultPage(pageInfo);
      }

    }

    return getDefaultPage(pageInfo);
  } // end of onEvent

  /**
   * Creates and then executes a task from the properties bean, and reports the outcome by
   * redirecting to the results page with outcome parameters that onEvent turns into messages.
   */
  private String doRunHDM(PageInfo pageInfo)
  {
    HDMProperties propertiesBean = getPropertiesBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable hash = new Hashtable();
    String operation_message = null;
    String taskID = null;

    try
    {
      // A creation failure is logged and recorded; whether to go on depends only on whether the
      // bean now has a task ID.
      propertiesBean.createHDMTask();
    }
    catch (SQLException e)
    {
      logStackTrace(e);
      hash.put("operation_failed", e.getMessage());
    }
    taskID = propertiesBean.getHDMTaskID();

    // Without a task ID the user stays on the run page with the recorded error.
    if (taskID == null)
    {
      Help.setHelpTopic(request,
                          "oemdba_consens_addm_page");
      setDBError((String) hash.get("operation_failed"), pageInfo);
      return getRunHdmPage(pageInfo);
    }

    try
    {
      propertiesBean.executeHDMTask();
    }
    catch (NoSuchInstanceException e)
    {
      logStackTrace(e);
      // Execution failures are recorded under the same keys that onEvent reads after the redirect.
      // For example, NoSuchInstanceException gives statspack_error=NO_STATSPACK_FOUND, which then
      // shows as an error on the results page.
      hash.put("statspack_error", "NO_STATSPACK_FOUND");
    }
    catch (SQLException e)
    {
      logStackTrace(e);
      // HDM_CREATED_WITH_EXECUTION_ERROR takes the task name as {0} and the database message as
      // {1}, since the task was created even though it did not run.
      ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request);
      MessageFormat messageForm = new MessageFormat(bundle.getString("HDM_CREATED_WITH_EXECUTION_ERROR"));
      Object[] arguments = new Object[]{propertiesBean.getHDMTaskName(),
                                        e.getMessage()};
      String displayString = messageForm.format(arguments);                                                                                                                                      
      operation_message = displayString;
      hash.put("operation_failed", operation_message);
    }
    
    // The empty check must come before "event" and the task ID are added, because only the outcome
    // keys can be in the table at this point.
    if(hash.size() == 0)
    {
       ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request);
       MessageFormat messageForm = new MessageFormat(bundle.getString("HDM_RUN_SUCCESS_MSG"));
       Object[] arguments = new Object[]{propertiesBean.getHDMTaskName()};     
       String displayString = messageForm.format(arguments);
       operation_message = displayString;
        
       hash.put("operation_successful", operation_message);
    }

    // view_result with the new task ID makes the results page open on the task just run.
    hash.put("event", "view_result");
    hash.put(HDMConstants.TASK_ID_PARAM, taskID);

    // URLUtil.getURL turns every entry of the table into a query parameter of the request URI, and
    // the target, type and page number are then copied from the current request.
    String destination = URLUtil.getURL(request.getRequestURI(), hash);
    destination = ParamUtil.appendParams(destination,
                                         "target,type,dbPageNum",
                                         request);

    setPageForward(pageInfo,
                   new PageForward(destination, true));
    return null;
  }


  /**
   * Re-executes the task already held by the properties bean, after the user has confirmed the
   * reset in onOKFromHDM.
   */
  private String doEditHDM(PageInfo pageInfo)
  {
    HDMProperties propertiesBean = getPropertiesBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    String taskID = null;

    // Without a task in the properties bean there is nothing to re-run, so the results page is
    // shown directly.
    taskID = propertiesBean.getHDMTaskID();
    if (taskID == null)
    {
      Help.setHelpTopic(request,
                          "oemdba_consens_addm_page");
      return getDefaultPage(pageInfo);
    }

    Hashtable hash = new Hashtable();
    String operation_message = null;

    try
    {
      propertiesBean.executeHDMTask();
    }
    catch (NoSuchInstanceException e)
    {
      logStackTrace(e);
      hash.put("statspack_error", "NO_STATSPACK_FOUND");
    }
    catch (SQLException e)
    {
      logStackTrace(e);
      operation_message = e.getMessage();
      hash.put("operation_failed", operation_message);
    }

     // Same outcome encoding as doRunHDM, with the success text fixed in the code instead of read
     // from the bundle.
     if(hash.size() == 0)
     {
        operation_message = "The task has been created and executed";
        hash.put("operation_successful", operation_message);
     }
 
    // Redirecting with RELOAD_TASK_EVENT drops the cached results bean for this task, so the
    // re-run findings are read again.
    hash.put("event", HDMConstants.RELOAD_TASK_EVENT);
    hash.put(HDMConstants.TASK_ID_PARAM, taskID);

    String destination = URLUtil.getURL(request.getRequestURI(), hash);
    destination = ParamUtil.appendParams(destination,
                                         "target,type,dbPageNum",
                                         request);

    setPageForward(pageInfo,
                   new PageForward(destination, true));
    return null;
  }
  
  /**
   * Used when the results waits bean has lost its snapshots: it redirects to the plain controller
   * URL with no event, so the next request takes the view path, which refreshes runs and snapshots
   * and rebuilds the chart.
   */
  private String handleWaitBeanTimeout(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String target_base = request.getContextPath() + "/console/database/instance/hdm";
    String dest = ParamUtil.appendParams(target_base, "target,type,dbPageNum, task_id", request);
    PageForward pageForward = new PageForward(dest, true);
    setPageForward(pageInfo, pageForward);
    return null;
  }
  
  /**
   * Rebuilds the create waits bean without HDM runs and puts the properties bean back in run mode;
   * the cancel URL points to the advisor tasks page only when the request has no task ID.
   */
  private void handleCreateWaitBeanTimeout(PageInfo pageInfo, HDMWaitsBean bean, HDMProperties properties)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    setupWaitsBean(bean, pageInfo, false);
            
    properties.setMode("RUN_MODE");
    if (request.getParameter(HDMConstants.TASK_ID_PARAM) == null)
      properties.setCancelURL(getAdvisorCentralURL(pageInfo));

	  // With snapshots available, the end time becomes the last snapshot and the start time the
	  // one before it. For example, with snapshots s1 to s5 the span runs from s4 to s5. A single
	  // Calendar is reused, so each value is cloned before it is stored.
	  SnapshotInfo[] snapshots = bean.getSnapshots(); 
    if(snapshots == null)
      properties.resetStartAndEndTime();
    else 
    {
      int snapshotsSize = snapshots.length;
      Calendar cal =  GregorianCalendar.getInstance();
      cal.setTime(snapshots[snapshotsSize-1].date);   
      properties.setEndTime((Calendar)cal.clone());
      cal.setTime(snapshots[snapshotsSize - 2].date);
      properties.setStartTime((Calendar)cal.clone());      
    }        
  }

  private static String getTargetInfoForLink(String targetName, String targetType)
  {
    return ("&target=" + targetName + "&type=" + targetType);
  }


  /**
   * The link for the advisor tasks page, with event=reload, keeping target, type and page number;
   * it serves as a cancel destination and as a breadcrumb.
   */
  public String getAdvisorCentralURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest = request.getContextPath() + "/console/database/instance/advisorTasks?event=reload";
    dest = ParamUtil.appendParams(dest, "target,type,dbPageNum", request);
    return dest;
  }

  /**
   * Builds the breadcrumb links for the HDM pages.
   */
  public Link[] getNavigatorPath(
        oracle.sysman.emSDK.svlt.PageInfo pageInfo)
  {
     // Builds the breadcrumbs in order: target links, an advisor central link for non-RAC targets,
     // an HDM findings link on pages below the results page, and finally the current page's header
     // with no destination.
     HttpServletRequest request = pageInfo.getServletRequest();  
     Vector links = new Vector();
     Link link;

     // dbPageNum selects the target links; a non-numeric value keeps 1, and a value outside 1 to 4
     // becomes 1, so "7" and "abc" both give 1.
     int pageNum = 1;
     String dbPageNum = request.getParameter("dbPageNum");
     if(dbPageNum != null && !dbPageNum.equals(""))
     {
       try
        {
          pageNum = Integer.parseInt(dbPageNum);            
        }
        catch(NumberFormatException nfe)
        {
          // do nothing
        }
     }
     
     // Validate the values 
     if(pageNum < 1 || pageNum > 4)
         pageNum = 1;
               
     link = new Link();
     String target = request.getParameter("target");
     String type = request.getParameter("type");
 
     // RAC database targets get their links, including the advisor central one, from
     // RacLinkFactory instead of the branch below.
     if (type != null && type.equals("rac_database"))
     {
       // With refreshChoice HIST_CUST on page 2 the target links also get the results chart's
       // interval.
       RacLinkFactory.addRacAdvisoryCentralLinks(pageInfo, target, 
                                                type,links, pageNum);
     }
     else
     {   if( this._isHistorical(pageInfo) && pageNum == 2 )
             DBMonitoringLinkFactory.addTargetLinks(pageInfo, links, pageNum, getWaitsBean(pageInfo).getTimeInterval().getInterval());
         else
             DBMonitoringLinkFactory.addTargetLinks(pageInfo, links, pageNum);
      
         link.setName("advisoryCentral");
     
         String dest = request.getContextPath() + "/console/database/instance/advisorTasks?event=reload";
     
         dest = ParamUtil.appendParams(dest, "target,type,dbPageNum", request);

     link.setDestination(dest);

         ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.AdvisorTasksMsg.class.getName(), request);
     link.setText(bundle.getString("ADVISORY_CENTRAL"));
         links.addElement(link);
     }

     // Adding HDM Findings, if any
     link = new Link();
     String event = request.getParameter("event");
     String source = request.getParameter("source");
     String path = pageInfo.getFileName();

     // The findings link leads back to the results page for the task in the request; it is added
     // only when a task_id parameter exists.
     if (isFindingDetailsPage(pageInfo) ||
         getRunHdmPage(pageInfo).equals(path) || 
         getTaskReportPage(pageInfo).equals(path) )
     {
       ResourceBundle bdl = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(), request);
       String findings = bdl.getString("HDM_FINDINGS_HEADER");
       link.setName(findings);
       link.setText(findings);

       String dest = "/console/database/instance/hdm";
       String task_id = request.getParameter(HDMConstants.TASK_ID_PARAM);
       dest += "?" + HDMConstants.TASK_ID_PARAM + "=" + task_id;
       dest = ParamUtil.appendParams(dest, "target,type,dbPageNum", request);
       link.setDestination(request.getContextPath() + dest);
       if(task_id != null)
       {
         links.addElement(link);
       }       
     }

     // The current page
     link = new Link();

     // Set the link header
     String header = getPageHeader(pageInfo);
     // The current page's breadcrumb has a name and text but no destination.
     link.setName(header);
     link.setText(header);
     links.addElement(link);

     // Move the links in
     Link[] retVal = new Link[links.size()];
     // The Vector's elements are copied into an array of the same size, in the order added.
     links.copyInto(retVal);
     return retVal;
 
  }

  /**
   * True for the finding-details events, for the finding tree and recommendation table sources,
   * and for the SQL tuning event; setRequestAttributes, getPageHeader and getNavigatorPath use
   * this to pick the details page.
   */
  protected boolean isFindingDetailsPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String source = request.getParameter("source"); // nav tree or table

    if(event != null && (event.equals(HDMConstants.FINDING_DETAILS_EVENT) ||
                         event.equals(HDMConstants.FINDING_DETAILS_RELOAD_EVENT)) || 
       source != null && source.equals(FINDING_TREE_SOURCE) || 
       source != null && source.equals(REC_TABLE_SOURCE) ||
       ( event != null && event.equals(HDMConstants.RUN_SQLTUNING_ADVISOR_EVENT) ) )
      {
       return true;
      }
    else
      return false;
  }

  /**
   * Matches any name that contains the details bean name, not only an exact match.
   */
  protected boolean isHDMFindingDetailsBean(PageInfo pageInfo, String name)
  {
    if (name.indexOf(FINDING_DETAILS_BEAN_NAME) != -1)
      return true;

    return false;
  }

  protected void setCachedObject(PageInfo pageInfo, String name,
                                 Object bean)
  {
    String newName = name;
    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = pageInfo.getServletRequest().getParameter("pageName");

    // the process table key gets no task suffix
    if (name == null || !name.equals("processTable"))
    {
      if (pageInfo.getServletRequest().getParameter(HDMConstants.TASK_ID_PARAM) != null)
        newName += "@@" + pageInfo.getServletRequest().getParameter(HDMConstants.TASK_ID_PARAM);
    }

    if (isHDMFindingDetailsBean(pageInfo, name))
    {
      if (pageInfo.getServletRequest().getParameter(HDMConstants.FINDING_ID_PARAM) != null)
        newName += "@@" + pageInfo.getServletRequest().getParameter(HDMConstants.FINDING_ID_PARAM);
    }

    super.setCachedObject(pageInfo, newName, bean);
  }

  /**
   * Same key rules as setCachedObject; a different key here would leave the entry in the cache.
   */
  protected void removeCachedObject(PageInfo pageInfo, String name)
  {
    String newName = name;
    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = pageInfo.getServletRequest().getParameter("pageName");

    if (name == null || !name.equals("processTable"))
    {
      if (pageInfo.getServletRequest().getParameter(HDMConstants.TASK_ID_PARAM) != null)
        newName += "@@" + pageInfo.getServletRequest().getParameter(HDMConstants.TASK_ID_PARAM);
    }

    if (isHDMFindingDetailsBean(pageInfo, name))
    {
      if (pageInfo.getServletRequest().getParameter(HDMConstants.FINDING_ID_PARAM) != null)
        newName += "@@" + pageInfo.getServletRequest().getParameter(HDMConstants.FINDING_ID_PARAM);
    }

    super.removeCachedObject(pageInfo, newName);
  }

  /**
   * Same key rules again; a request lacking the task or finding parameters looks up a different
   * entry than one that has them.
   */
  protected Object getCachedObject(PageInfo pageInfo, String name)
  {
    String newName = name;
    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = pageInfo.getServletRequest().getParameter("pageName");

    if (name == null || !name.equals("processTable"))
    {
      if (pageInfo.getServletRequest().getParameter(HDMConstants.TASK_ID_PARAM) != null)
        newName += "@@" + pageInfo.getServletRequest().getParameter(HDMConstants.TASK_ID_PARAM);
    }

    if (isHDMFindingDetailsBean(pageInfo, name))
    {
      if (pageInfo.getServletRequest().getParameter(HDMConstants.FINDING_ID_PARAM) != null)
        newName += "@@" + pageInfo.getServletRequest().getParameter(HDMConstants.FINDING_ID_PARAM);
    }

    return super.getCachedObject(pageInfo, newName);
  }

  /**
   * return the bean class of the findingDetails (HDMFindingDetails)
   */

  protected Class getFindingDetailsBeanClass(PageInfo pageInfo)
  {
    // Loaded by name on first use and kept in the static field, like the results bean class.
    if (hdmFindingDetailsClass == null)
      hdmFindingDetailsClass = loadClass("oracle.sysman.emo.perf.bean.hdm.HDMFindingDetails");
    return hdmFindingDetailsClass;
  }

  /**
   * return finding details bean name (HDMFindingDetails)
   */
  protected String getFindingDetailsBeanName(PageInfo info)
  {
    return FINDING_DETAILS_BEAN_NAME;
  }

  /**
   * Returns the details bean for the current task and finding, building and caching it on a cache
   * miss; a cached bean gets fresh credentials on each use instead.
   */
  private Object getFindingDetailsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    Object bean = null;
    bean = getCachedObject(pageInfo, getFindingDetailsBeanName(pageInfo));

    // A bean that failed to build may come back null and is then not cached, so the next request
    // tries again.
    if (bean == null)
    {
      bean = getNewFindingDetailsBean(pageInfo, request.getParameter(
         "event"));

      if (bean != null)
      {
        setCachedObject(pageInfo, getFindingDetailsBeanName(pageInfo),
                        bean);
      }
    }
    else if (bean instanceof DBMonitoringObject)
    {
      setCredentials(pageInfo, (DBMonitoringObject) bean);
    }

    return bean;
  }

  protected Object getNewFindingDetailsBean(PageInfo pageInfo,
                                            String event)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    DBMonitoringObject bean = null;

    try
    {
      // The details bean copies the task, snapshot range, elapsed time and period dates from the
      // results bean, so the results bean for the same task must be available first.
      bean = (DBMonitoringObject) getFindingDetailsBeanClass(pageInfo).newInstance();
      HDMResults resultsBean = (HDMResults) getBean(pageInfo);

      String taskID = resultsBean.getTaskID();
      String startSnapshotID = resultsBean.getStartSnapshotID();
      String endSnapshotID = resultsBean.getEndSnapshotID();
      long elapsedTime = resultsBean.getDBElapsedTime();
      String target = request.getParameter("target");
      String targetType = request.getParameter("type");

      ((HDMFindingDetails)bean).setTaskID(taskID);
      ((HDMFindingDetails)bean).setStartSnapshotID(startSnapshotID);
      ((HDMFindingDetails)bean).setEndSnapshotID(endSnapshotID);
      ((HDMFindingDetails)bean).setDBElapsedTime(elapsedTime);
      ((HDMFindingDetails)bean).setTargetName(target);
      ((HDMFindingDetails)bean).setTargetType(targetType);
      ((HDMFindingDetails)bean).setStartPeriodDate(resultsBean.getStartPeriodDate());
      ((HDMFindingDetails)bean).setEndPeriodDate(resultsBean.getEndPeriodDate());

      // The task and finding parameters become a query string for the bean; a leading "?" is
      // removed, so "?a=1&b=2" is stored as "a=1&b=2".
      String queryParams = ParamUtil.appendParams("",
                                                  HDMConstants.TASK_ID_PARAM +
                                                  "," +
                                                  HDMConstants.FINDING_ID_PARAM,
                                                  request);
      if (queryParams.indexOf("?") == 0)
        queryParams = queryParams.substring(1);

      ((HDMFindingDetails)bean).setQueryParams(queryParams);

      String findingID = request.getParameter(HDMConstants.FINDING_ID_PARAM);
      if (findingID != null && !findingID.equals(""))
        ((HDMFindingDetails)bean).setFindingID(findingID);

      // Bean properties are set before initialize, so the locale and target are in place when the
      // bean reads from the database.
      setBeanProperties(pageInfo, bean);      

      FindingInfo fd = resultsBean.getFindingDetails(findingID);
      if (fd != null)
      {
        Locale locale = NLSUtil.getClientLocale(request);
        java.text.NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
        // The impact percentage is shown with at most one fraction digit in the client locale;
        // 12.345 is shown as "12.3" with an English locale.
        numberFormat.setMaximumFractionDigits(1);

        ((HDMFindingDetails)bean).setImpactInPct(numberFormat.format(fd.getImpactInPct()));
        ((HDMFindingDetails)bean).setImpactInMin(resultsBean.getTimeInMin(fd.getImpactInMin()));
        ((HDMFindingDetails)bean).setMessage(fd.getMessage());

      }
      // initialize gets this request's connection; it runs after every setter above.
      bean.initialize(this.getEMConnection(pageInfo)); 
      
      HttpSession session = request.getSession(true);
      String cancelURL = request.getParameter("cancelURL");
      // Only a cancel URL that is a local path is kept; anything else clears the session value.
      session.setAttribute("cancelURL", isLocalPath(cancelURL) ? cancelURL : null);         
    }
    catch (Exception e)
    {
      // Any failure while building is logged and the bean is returned as it stands, which is null
      // when instantiation itself failed.
      logStackTrace(e);
    }

    return bean;
  }

    /*
     ** Utility method to log any thrown exceptions
     */
  public static final void logStackTrace(Throwable e)
  {
    // The full stack trace is written into a buffer and logged as one error entry, and only when
    // error logging is enabled.
    StringWriter sw = new StringWriter(1000);
    e.printStackTrace(new PrintWriter(sw));
    ExceptionLogger logger = new ExceptionLogger(s_log);
    if (logger.isErrorEnabled())
      s_log.error(sw.toString());
  }    

  /**
   * return the property bean name.
   */
  protected String getPropertiesBeanName()
  {
    return "propertiesBean";
  }

  /**
   * return the waits chart bean name.
   */
  protected String getWaitsBeanName()
  {
    return "waitsBean";
  }
  protected String getCreateWaitsBeanName()
  {
    return "createWaitsBean";
  }
  protected String getWaitsChartBeanName()
  {
    return "waitsChart";
  }
  
  protected String getCreateWaitsChartBeanName()
  {
    return "createWaitsChart";
  }

  /**
   * Get properties bean for loading and saving HDM properties
   */
  protected HDMProperties getPropertiesBean(PageInfo pageInfo)
  {
    // Returns the properties bean for the current task, building it on a cache miss; it is linked
    // to the create waits bean so that both describe the same run.
    HttpServletRequest request = pageInfo.getServletRequest();
    HDMProperties propertiesBean =
      (HDMProperties) getCachedObject(pageInfo, getPropertiesBeanName());

    if (propertiesBean == null)
    {
        Locale locale = NLSUtil.getClientLocale(request);

      try
      {
        // Any failure in creation or init is logged; a bean that was created is still cached even
        // if init failed.
        propertiesBean = HDMProperties.class.newInstance();
        propertiesBean.setLocale(locale);

          propertiesBean.setCreateWaitsBean(getCreateWaitsBean(pageInfo));
        setBeanProperties(pageInfo, propertiesBean);

        propertiesBean.init(this.getEMConnection(pageInfo));
      }
      catch (Exception e)
      {
        logStackTrace(e);
      }

      if (propertiesBean != null)
      {
        setCachedObject(pageInfo, getPropertiesBeanName(),
                        propertiesBean);
      }
    }

    return propertiesBean;
  }

  /**
   * returns the waits chart bean for HDM
   */

  protected HDMWaitsBean getWaitsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The base class cache methods are used here, so the key has no task or finding suffix and one
    // waits bean serves the results page for every task.
    HDMWaitsBean waitsBean =
        (HDMWaitsBean) super.getCachedObject(pageInfo,
                                        getWaitsBeanName());

    if (waitsBean == null)
    {
      Locale locale = NLSUtil.getClientLocale(request);

      try
      {
        waitsBean = HDMWaitsBean.class.newInstance();
        waitsBean.setLocale(locale);
        setBeanProperties(pageInfo, waitsBean);

        waitsBean.init(this.getEMConnection(pageInfo));
        // A new bean starts with a range of 24 hours.
        waitsBean.setDefaultTimeRange(Calendar.HOUR_OF_DAY, 24); 
      }
      catch (Exception e)
      {
        logStackTrace(e);
      }

      if (waitsBean != null)
      {
        super.setCachedObject(pageInfo, getWaitsBeanName(),
                              waitsBean);
      }
    }

    return waitsBean;
  }
  
  protected HDMWaitsBean getCreateWaitsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Unlike the results waits bean, this one goes through this class's cache methods, so each
    // task_id gets its own create waits bean.
    HDMWaitsBean waitsBean =
        (HDMWaitsBean) getCachedObject(pageInfo,
                                        getCreateWaitsBeanName());

    if (waitsBean == null)
    {
      Locale locale = NLSUtil.getClientLocale(request);

      try
      {
        waitsBean = HDMWaitsBean.class.newInstance();
        waitsBean.setLocale(locale);
        setBeanProperties(pageInfo, waitsBean);

        waitsBean.init(this.getEMConnection(pageInfo));
        waitsBean.setDefaultTimeRange(Calendar.HOUR_OF_DAY, 24); 
      }
      catch (Exception e)
      {
        logStackTrace(e);
      }

      if (waitsBean != null)
      {
        setCachedObject(pageInfo, getCreateWaitsBeanName(),
                              waitsBean);
      }
    }

    return waitsBean;
  }

  /**
   * Copies the posted form values into the cached properties bean.
   * 
   * @param pageInfo  PageInfo     
   * @return the values of the form
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    // Copies the posted values into the properties bean only when one is already cached; this
    // never creates one.
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable hash = super.onSubmitForm(pageInfo);

    HDMProperties propertiesBean =
      (HDMProperties) getCachedObject(pageInfo, getPropertiesBeanName());
    // The values the base class read from the form are applied to the properties bean's matching
    // properties.
    if (propertiesBean != null)
      BeanUtils.setPropertiesFromRequest(propertiesBean, request, hash);

    return hash;
  }  
  
  //  Messages from resource bundle for showing warnings or errors
  public static void setIntervalWarningsOrErrors(String messageKey,
                                                 String errorLevel,
                                                 PageInfo pageInfo)
  {
      // A null level shows nothing; "warning" uses the WARNING header, and any other level uses
      // ERROR_HEADER.
      if (errorLevel != null)
      {
          HttpServletRequest request = pageInfo.getServletRequest();
          Locale locale = NLSUtil.getClientLocale(request);

          // The message text comes from the DB message bundle for the client locale, so messageKey
          // must be a key of that bundle.
          ResourceBundle dbMsgBundle = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(), locale);
          String message = dbMsgBundle.getString(messageKey);

          String errorHeader = null;

          ResourceBundle dbObjectMsgBundle =
              NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(),
                                request);
          if (errorLevel.equals("warning"))
          {
              errorHeader = dbObjectMsgBundle.getString("WARNING");
          }
          else
          {
              errorHeader = dbMsgBundle.getString("ERROR_HEADER");
          }

          ErrorBean bean = new ErrorBean(message, errorHeader);
          bean.setMessageType(errorLevel);
          setErrorBean(request, bean);

      }
  }  
  
  /**
   * Shows msg as an error under the VALIDATION_ERROR header.
   */
  public static void setValidationError(String msg, PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle dbObjectMsgBundle =
      NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(),
                        request);
    ErrorBean bean = new ErrorBean(msg, 
                                   dbObjectMsgBundle.getString(
                                      "VALIDATION_ERROR"));
    bean.setMessageType("error");
    setErrorBean(request, bean);

  }  
  
    /**
     * Shows msg with the "info" type under the INFORMATION header.
     */
    public static void setInformation(String msg, PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle dbObjectMsgBundle =
            NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(),
                              request);
        ErrorBean bean = new ErrorBean(msg, dbObjectMsgBundle.getString("INFORMATION"));
        bean.setMessageType("info");
        setErrorBean(request, bean);
    }   

  /* Sets the database error bean; the message is first enhanced by AdvisorTasksController.
   * @param msg database error message which caused the bean to be displayed
 */    
  public static void setDBError(String msg, PageInfo pageInfo){
        // The message passes through AdvisorTasksController.enhanceMessage before it is shown
        // under the DB_ERROR header.
        msg = AdvisorTasksController.enhanceMessage(msg, pageInfo);      //enhance database error

        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle dbObjectMsgBundle = NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(),
                                                             request);
        ErrorBean bean = new ErrorBean(msg, dbObjectMsgBundle.getString("DB_ERROR"));
        bean.setMessageType("error");
        setErrorBean(request, bean);
    }

  /**
   * Shows msg as an "info" message under the CONFIRMATION header.
   */
  public static void setConfirmation(String msg, PageInfo pageInfo, String msgKey, String msgTable)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle dbObjectMsgBundle =
      NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(),
                        request);
    ErrorBean bean = new ErrorBean(msg,dbObjectMsgBundle.getString("CONFIRMATION"));

    bean.setMessageType("info");
    setErrorBean(request,bean);
    
  }    

  /**
   * The shorter form used by most callers.
   */
  public static void setConfirmation(String msg, PageInfo pageInfo)  
  {
    setConfirmation(msg, pageInfo, "mainText","info");
  }     

  /**
   * Maps the task name chosen in the list back to a task ID and reloads the results page for it
   * without resetting the chart range.
   */
  protected String onChooseTask(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // No selection leaves the page unchanged.
    String selectedTaskName = request.getParameter("selectedTaskName");
    if (selectedTaskName == null)
    {
      return getDefaultPage(pageInfo);
    }

    ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request);
    StringBuffer buffer = new StringBuffer();
    buffer.append(" (");
    buffer.append(bundle.getString("END_TIME"));
    buffer.append(":");
    // The list entries carry a suffix made of " (", the bundle's END_TIME text and ":", and
    // everything from that suffix on is cut off. For example, with END_TIME as "X", the entry
    // "Task A (X: ...)" becomes "Task A".
    String newSelectedTaskName = selectedTaskName.substring(0,
                                                   selectedTaskName.indexOf(buffer.toString()));
    HDMWaitsBean waitsBean = getWaitsBean(pageInfo);

    try
    {
      // Any failure while looking up the task falls back to the results page.
      String task_id = waitsBean.getTaskID(newSelectedTaskName);

      Hashtable hash = new Hashtable();
      // resetTimeInterval=false and RELOAD_TASK_EVENT mean the chosen task is reloaded and the
      // chart keeps its span.
      hash.put("resetTimeInterval", "false");
      hash.put("event", HDMConstants.RELOAD_TASK_EVENT);
      hash.put(HDMConstants.TASK_ID_PARAM, task_id);

      String destination = URLUtil.getURL(request.getRequestURI(), hash);
      destination = ParamUtil.appendParams(destination,
                                           "target,type,dbPageNum",
                                           request);

      setPageForward(pageInfo,
                     new PageForward(destination,
                                     true));
      return null;
    }
    catch (Exception e)
    {
      return getDefaultPage(pageInfo);
    }
  }


  /**
   * Handles OK on the run page, in this order: "now" asks for confirmation; an invalid duration
   * returns to the page with an error; edit mode asks for confirmation before re-running;
   * otherwise the task is created and run.
   */
  protected String onOKFromHDM(PageInfo pageInfo)
  {
    // The form is copied first so that the checks below see the values just posted.
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    HDMProperties propertiesBean = getPropertiesBean(pageInfo);

    String nowOrLater = propertiesBean.getNowOrLater();
    if(nowOrLater.equals("now"))
    {
      return getConfirmRunADDMNowPage(pageInfo);
    }
    if (!propertiesBean.validateDuration())
    {
      // After an invalid duration the user returns to the page named in pageName, or to the run
      // page when that parameter is absent.
      String name = request.getParameter("pageName");
      ResourceBundle durationBundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request);
      setValidationError(durationBundle.getString("INVALID_DURATION"),pageInfo);

      if (name == null)
      {
        Help.setHelpTopic(request,
                            "oemdba_consens_run_addm_page");
        return (getRunHdmPage(pageInfo));
      }
      else
      {
        return (name);
      }
    }

    // In edit mode the confirmation page deletes through "doResetAndRunTask", which doEditHDM
    // handles, and "back" goes to advisor central.
    if (propertiesBean.getMode().equals("EDIT_MODE"))
    {
      ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request);
      setConfirmation(bundle.getString("RESET_CONFIRMATION_MSG"), pageInfo, "msgText","msgTable");

      Hashtable hash = new Hashtable();
      hash.put("event", "doResetAndRunTask");

      String destination = URLUtil.getURL(request.getRequestURI(), hash);
      destination = ParamUtil.appendParams(destination,
                                           "target,type,dbPageNum,task_id",
                                           request);

        request.setAttribute("deleteURL", destination);
        request.setAttribute("backURL", getAdvisorCentralURL(pageInfo));

        request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(),request)));
        return "/database/confirmation.jsp";
    }

    // Only run mode with a valid duration and a later run reaches the create-and-run step.
    return doRunHDM(pageInfo);

  }

  /**
   * Leaves the run page: a local cancel URL wins, taken from the request parameter, then the
   * request attribute, then the properties bean; without one the results page is rebuilt around
   * the task from the request.
   */
  protected String onCancelFromHDM(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HDMProperties propertiesBean = getPropertiesBean(pageInfo);
    HDMWaitsBean waitsBean = getWaitsBean(pageInfo);
     
    /* If a cancelURL within this application is present follow it 
     */
    String cancelURL = request.getParameter("cancelURL");
    if (!isLocalPath(cancelURL))
      cancelURL = (String) request.getAttribute("cancelURL");
    if (!isLocalPath(cancelURL))
      cancelURL = propertiesBean.getCancelURL();
    
    if (isLocalPath(cancelURL))
    {
      setPageForward(pageInfo, new PageForward(cancelURL, true));
      return null;
    }

    // Without a task ID the results page is shown with whatever the waits bean already holds.
    String task_id = request.getParameter(HDMConstants.TASK_ID_PARAM);
    if (task_id != null)
    {
      try
      {
        Date timestamp = HDMProperties.getTaskEndTime(task_id,
                                                 getEMConnection(pageInfo));
        // The chart interval is rebuilt around the task's end time, when one is known, before the
        // bean is set up again.
        if (timestamp != null)
            waitsBean.initDefaultTimeInterval(timestamp);
      }
      catch (SQLException e)
      {
        // DB errors
        setDBError(e.getMessage(), pageInfo);
      }
      catch (InvalidIntervalException e)
      {
        // Invalid Input errors
        setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM",
                                    "warning",
                                    pageInfo);
      }
      catch (NoSuchInstanceException e)
      {
        // Instance doesnt exist
        setIntervalWarningsOrErrors("NO_STATSPACK_FOUND",
                                    "error", pageInfo);
      }

      // Update the time interval based on the passed task name
      // set it after you access it so that the change is reflected.
      setupWaitsBean(waitsBean, pageInfo, true);

      // updateLastUpdatedTime must be called after all getBean(pageInfo) have been
      // called, otherwise the last updated date will be wrong.
      HDMResults resultsBean = (HDMResults) getBean(pageInfo);
      // Updated after getBean, matching the order needed in onEvent.
      resultsBean.updateLastUpdatedTime();
    }

    Help.setHelpTopic(request, "oemdba_consens_addm_page");
    return getDefaultPage(pageInfo);
  }

  /**
   * Prepares the run page: the properties bean loses its task name and span and goes to run mode,
   * and the create waits bean gets its range from the event.
   */
  protected String onRunOrLaunchHDM(String event, PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HDMProperties propertiesBean = getPropertiesBean(pageInfo);
    propertiesBean.setHDMTaskName(null);
    propertiesBean.setMode("RUN_MODE");
    propertiesBean.resetStartAndEndTime();

      HDMWaitsBean waitsBeanCorrect = getCreateWaitsBean(pageInfo);
      // "launchHDM" starts from a fresh 24-hour chart and cancels to advisor central; "runHDM"
      // copies the results chart's interval and range, so the run page opens where the user was.
      if (event.equals("launchHDM"))
      {
          propertiesBean.setCancelURL(getAdvisorCentralURL(pageInfo));
          waitsBeanCorrect.setTimeInterval(null);
          waitsBeanCorrect.setDefaultTimeRange(Calendar.HOUR_OF_DAY,24);
      }
      else 
      {
          propertiesBean.setCancelURL(null);
          HDMWaitsBean waitsBean = getWaitsBean(pageInfo);
        
          waitsBeanCorrect.setTimeInterval(waitsBean.getTimeInterval());
          waitsBeanCorrect.setDefaultTimeRange(waitsBean.getDefaultTimeUnit(),
                                               waitsBean.getDefaultTimeAmount());
      }             
      
    // Loaded without HDM runs, because the run page marks snapshots rather than tasks.
    setupWaitsBean(waitsBeanCorrect, pageInfo, false);  
    SnapshotInfo[] snapshots =  waitsBeanCorrect.getSnapshots();      
    if (snapshots == null)
      propertiesBean.resetStartAndEndTime();
    else {
      int snapshotsSize = snapshots.length;
      // The span is taken only when there are more than two snapshots. For example, 5 snapshots
      // give start = 4th and end = 5th, while 2 snapshots leave the reset times in place.
      if (snapshotsSize > 2)
      {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(snapshots[snapshotsSize - 1].date);     
        propertiesBean.setEndTime((Calendar) cal.clone());
        cal.setTime(snapshots[snapshotsSize - 2].date);
        propertiesBean.setStartTime((Calendar) cal.clone());
      }
    }
   
    propertiesBean.updateLastUpdatedTime();
    Help.setHelpTopic(request, "oemdba_consens_run_addm_page");
    return getRunHdmPage(pageInfo);
  }
  
  protected String onIconClicked(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // pageName tells which chart was clicked, and iconIndex must be numeric.
    String name = request.getParameter("pageName");
    int iconIndex = Integer.parseInt(request.getParameter("iconIndex"));
    String taskId = null;
    if (getResultsPage(pageInfo).equals(name))
    {
      HDMWaitsBean waitsBean = getWaitsBean(pageInfo);
      
      // The results chart needs its snapshots to map the icon to a task; when they are gone, a
      // redirect rebuilds the chart.
      if (waitsBean.getSnapshots() == null)
        return handleWaitBeanTimeout(pageInfo);
         
      // The icon is mapped to a task ID; when no task matches, nothing redirects and the same page
      // is returned.
      taskId = waitsBean.getHDMRunTaskID(iconIndex);
      if (taskId != null)
      {
        String destination =request.getContextPath() + "/console/database/instance/hdm";
        destination = ParamUtil.appendParams(destination, 
                                             "target,type,dbPageNum,endSnapID,startSnapID", 
                                             request);
        // a task id of -1 is passed on as -2
        if (taskId.equals("-1")) 
          taskId = "-2";
        // The redirect opens the task with view_result and resetTimeInterval=false, so the chart
        // keeps its current range.
        setPageForward(pageInfo, 
                       new PageForward( destination + 
                                        "&" + HDMConstants.TASK_ID_PARAM + 
                                        "=" + taskId + 
                                        "&event=" + "view_result" + 
                                        "&" + "resetTimeInterval" + 
                                        "=false", true));
        return null;
      }
    }
    else if (getRunHdmPage(pageInfo).equals(name))
    {
      HDMWaitsBean waitsBean = getCreateWaitsBean(pageInfo);    
      HDMProperties propertiesBean = getPropertiesBean(pageInfo);
            
      // On the run page the clicked snapshot's time goes into the properties bean; a bean without
      // snapshots is rebuilt instead, and the click is then ignored.
      if (waitsBean.getSnapshots() == null)
      {
        handleCreateWaitBeanTimeout(pageInfo, waitsBean, propertiesBean);              
      }
      else
      {        
        GregorianCalendar greg = new GregorianCalendar();                                
        Date date = new Date(waitsBean.getSnapshotTime(iconIndex));
        greg.setTime(date);
        propertiesBean.setTime(greg);
      }
    }
    return name;
  }

  protected String onScrollChart(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // direction is compared with BaseWaitsBean.SCROLL_LEFT and SCROLL_RIGHT; any other value
    // scrolls nothing but still sets the chart up again.
    String direction = request.getParameter("direction"); // <, >
    String name = request.getParameter("pageName");
    HDMWaitsBean waitsBean = null;
    // A results chart without snapshots redirects at once, while a run chart is rebuilt in place
    // and the scroll goes on.
    if (getResultsPage(pageInfo).equals(name))
    {      
      waitsBean = getWaitsBean(pageInfo);
      if (waitsBean.getSnapshots() == null)
        return handleWaitBeanTimeout(pageInfo);
    }
    else
    {      
      HDMProperties propertiesBean = getPropertiesBean(pageInfo);
      waitsBean = getCreateWaitsBean(pageInfo);
      if (waitsBean.getSnapshots() == null)
        handleCreateWaitBeanTimeout(pageInfo, waitsBean, propertiesBean);                
    }

    // The bean is read again from the cache after the checks above.
    if (getResultsPage(pageInfo).equals(name))
    {
      waitsBean = getWaitsBean(pageInfo);
    }
    else
    {
      waitsBean = getCreateWaitsBean(pageInfo);
    }

    ResourceBundle bundle =  NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request);
    try
    {
      // A scroll that cannot move shows an information message instead of an error.
      if (direction.equals(BaseWaitsBean.SCROLL_LEFT))
      {
        if (!waitsBean.scrollLeft())
        {
          String informationMsg =
              bundle.getString("NO_SCROLL_LEFT");
          setInformation(informationMsg, pageInfo);
        }
      }
      else if (direction.equals(BaseWaitsBean.SCROLL_RIGHT))
      {
        if (!waitsBean.scrollRight())
        {
          String informationMsg =
              bundle.getString("NO_SCROLL_RIGHT");
          setInformation(informationMsg, pageInfo);
        }
      }

      // The run page sets up the chart without HDM runs; the results page loads them and rebuilds
      // the task choices and time range for the current task.
      if (getRunHdmPage(pageInfo).equals(name))
      {
        //update the saved interval with the new timeInterval calculated
        setupWaitsBean(waitsBean, pageInfo, false);
        HDMProperties propertiesBean = getPropertiesBean(pageInfo);
        propertiesBean.updateLastUpdatedTime();
      }
      else if (getResultsPage(pageInfo).equals(name))
      {
        setupWaitsBean(waitsBean, pageInfo, true);
        HDMResults bean = (HDMResults) getBean(pageInfo);
        bean.updateLastUpdatedTime();

        String task_id = request.getParameter(
           HDMConstants.TASK_ID_PARAM);
        if(bean != null && waitsBean != null && task_id != null)
        {
           waitsBean.resetSameEndTimeTasks();
           initTaskNameChoices(bean, waitsBean, task_id);
           initTimeRange(bean, waitsBean, task_id);
        }

      }
    }
    catch (ParseException e)
    {
      // Parse input errors
      setValidationError(e.getMessage(), pageInfo);
    }
    catch (SQLException e)
    {
      // DB errors
      setDBError(e.getMessage(), pageInfo);
    }
    catch (InvalidIntervalException e)
    {
      // Invalid Input errors
        setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM",
                                    "warning", pageInfo);
    }
    catch (NoSuchInstanceException e)
    {
      // Instance doesnt exist
      setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error",
                                  pageInfo);
    }
    return name;
  }

  protected String onZoomInOut(String event, PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String name = request.getParameter("pageName");
    HDMWaitsBean waitsBean = null;
    // Same check and rebuild of an empty chart as in onScrollChart.
    if (getResultsPage(pageInfo).equals(name))
    {      
      waitsBean = getWaitsBean(pageInfo);
      if (waitsBean.getSnapshots() == null)
        return handleWaitBeanTimeout(pageInfo);
    }
    else
    {
      HDMProperties propertiesBean = getPropertiesBean(pageInfo);
      waitsBean = getCreateWaitsBean(pageInfo);
      if (waitsBean.getSnapshots() == null)
        handleCreateWaitBeanTimeout(pageInfo, waitsBean, propertiesBean);
    }
     
    String task_id = request.getParameter(
       HDMConstants.TASK_ID_PARAM);

    try
    {
      // Call the waits histogram bean for getting the lastest data
      if (getRunHdmPage(pageInfo).equals(name))
      {

        // Run page zooms take no task; the results page zooms pass the task ID to the waits bean.
        if (event.equals("zoomIn"))
          waitsBean.zoomIn();
        else if (event.equals("zoomOut"))
          waitsBean.zoomOut();

        //update the saved interval with the new timeInterval calculated
        setupWaitsBean(waitsBean, pageInfo, false);

        HDMProperties propertiesBean = getPropertiesBean(pageInfo);
        propertiesBean.updateLastUpdatedTime();
      }
      else if (getResultsPage(pageInfo).equals(name))
      {
        if (event.equals("zoomIn"))
          waitsBean.zoomIn(task_id);
        else if (event.equals("zoomOut"))
          waitsBean.zoomOut(task_id);

        //update the saved interval with the new timeInterval calculated
        setupWaitsBean(waitsBean, pageInfo, true);

        HDMResults bean = (HDMResults) getBean(pageInfo);
        bean.updateLastUpdatedTime();

        // - set the new tasknames with the same end time - ZOOM
        // - set the timeranges with the same end time - ZOOM
        if(bean != null && waitsBean != null && task_id != null)
        {
           // The same-end-time list is cleared before the choices are rebuilt, so it reflects the
           // new interval.
           waitsBean.resetSameEndTimeTasks();
           initTaskNameChoices(bean, waitsBean, task_id);
           initTimeRange(bean, waitsBean, task_id);
        }

      }
    }
    catch (ParseException e)
    {
      // Parse input errors
      setValidationError(e.getMessage(), pageInfo);
    }
    catch (SQLException e)
    {
      // DB errors
      setDBError(e.getMessage(), pageInfo);
    }
    catch (InvalidIntervalException e)
    {
      // Invalid Input errors
        setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM",
                                    "warning",pageInfo);
    }
    catch (NoSuchInstanceException e)
    {
      // Instance doesnt exist
      setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error",
                                  pageInfo);
    }

    return name;
  }

  protected void onSort(PageInfo pageInfo) throws 
    ServletException, 
    IOException 
  {     
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");
    // Only the recommendation table sorts here; every other source is handled by the base class.
    if (source != null && source.equals(REC_TABLE_SOURCE))
    {
      try
      {
        String event = source;
  
        if (event != null && !event.equals(""))
        {
          // value is the column index and state the current sort state; without a column index,
          // column 0 is used and the state stays empty.
          String columnIndex = request.getParameter("value");
          String state = "";
          int maxcol = 0;
          if(columnIndex != null && !columnIndex.equals(""))
          {
              maxcol = Integer.parseInt(columnIndex);

              state = request.getParameter("state");
          }

    
          HDMFindingDetails bean = (HDMFindingDetails)getFindingDetailsBean(pageInfo);
          // A state of "ascending" passes false as the second argument, any other non-blank state
          // passes true, and a blank state passes false.
          if (state != null && !(state.trim().equals("")))
          {
            boolean asc = false;
            if(state.equals("ascending"))
              asc = true;

            bean.sortRecTable(maxcol, !asc);
          }
          else {
            bean.sortRecTable(maxcol, false);
          }
        }
      }
      catch (Exception e)
      {
        // Any failure, including a non-numeric column index, is logged and rethrown as a
        // ServletException.
        logException(e);
        throw new ServletException(e.toString());
      }
    }
    else 
      super.onSort(pageInfo);
  }

  protected String handleSort(PageInfo pageInfo) throws 
    ServletException, 
    IOException 
  {
    // The form is copied before sorting, and the page then follows the source: the details page
    // for the recommendation table, the results page otherwise.
    onSubmitForm(pageInfo);
    onSort(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");
    if (source != null && source.equals(REC_TABLE_SOURCE))
    {
      Help.setHelpTopic(request,
                          "oemdba_consens_addm_finding_details_page");
      return getFindingDetailsPage(pageInfo);
    }
    else
    {
      Help.setHelpTopic(request,
                          "oemdba_consens_addm_page");
      return getDefaultPage(pageInfo);
    }
  }

  protected String handleGoto(PageInfo pageInfo) throws 
    ServletException, 
    IOException 
  {
    // Same pattern as handleSort, for paging.
    onSubmitForm(pageInfo);
    onGoto(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");
    if (source != null && source.equals(REC_TABLE_SOURCE))
    {
      Help.setHelpTopic(request, "oemdba_consens_addm_finding_details_page");
      return getFindingDetailsPage(pageInfo);
    }
    else
    {
      Help.setHelpTopic(request, "oemdba_consens_addm_page");
      return getDefaultPage(pageInfo);
    }
  }

  protected void onGoto(PageInfo pageInfo) throws 
    ServletException, 
    IOException 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source"); // which subtask

    if (source != null && source.equals(REC_TABLE_SOURCE))
    {
      // For the recommendation table, value is the first row to show; a missing or non-numeric
      // value leaves it at 1.
      String value = request.getParameter("value");
      if (value == null)
        value = "1";


      int start = 1;
      try
      {
        start = Integer.parseInt(value);
      }
      catch (NumberFormatException nfe)
      {
        /* if page number is not parsable, ignore it */
      }

      HDMFindingDetails bean = (HDMFindingDetails)getFindingDetailsBean(pageInfo);
      bean.setRecStartIndex(start);
    }
    else
      super.onGoto(pageInfo);
  }
  
    /*
     * which rec table row checkboxes were selected
     */
    private void setSelectedRows( PageInfo pageInfo, String source) 
    {
        // Marks each recommendation row as selected or not from the request, because the client
        // sends only the selected rows.
        HttpServletRequest request = pageInfo.getServletRequest();
        HDMFindingDetails bean = (HDMFindingDetails) getFindingDetailsBean(pageInfo);

        int rowIndexOffset = 0;
        try
        {        
            rowIndexOffset = 0;

        }
        catch (Exception e){}        

        /** First, get the number of rows from the hidden length field.
        */
        String value = request.getParameter(source + ":length");
        // "<source>:length" gives the row count; without it, no row is set to unselected.
        String lastFocused = request.getParameter(source + ":selected");
        int numRows = 0;

        /** We have to set all the rows first to false. There is no notion of "deselection" on the
        * client side; its only a matter of whether selected exists.
        */
        if( null != value )
        {       
            numRows = Integer.parseInt( value );
        }    
        Vector all = new Vector();
        {            
            // Row indices 0 to numRows-1 are collected as strings so that selected rows can be
            // removed by value.
            for( int i = 0; i < numRows; i++ )
            {                
                all.addElement( Integer.toString(i + rowIndexOffset));
            }
        }

        /** OK, now handle the selected rows, this explicitly assigns values to the selected rows.
        *  By virtue of what is passed by the client, selected must be true
        */       
        for( Enumeration enames = request.getParameterNames(); enames.hasMoreElements(); )
        {
            String namet = (String)enames.nextElement();

            StringTokenizer tg = new StringTokenizer(namet, ":");

            // Only parameters whose name begins with the source and whose second part is
            // "selected" are used; the parameter's value is the row index.
            if (!source.equals(tg.nextToken()))
            {
                continue;
            }

            if( !"selected".equals(tg.nextToken()))
            {
                continue;
            }

            // The name must be ":selected" at this point; its value is the row index.
            String selRow = request.getParameter(namet);
            String val = Integer.toString(Integer.parseInt(selRow) + rowIndexOffset);            
            // remove one by one
            all.remove(val);
            // For example, with length 4 and selected rows 1 and 3, rows 1 and 3 are set true here
            // and rows 0 and 2 are set false in the loop below.
            bean.setRecSelected(Integer.valueOf(val), true);
        }      

        for( Enumeration es = all.elements(); es.hasMoreElements(); )
        {
            // the remaining rows are not selected
            bean.setRecSelected(Integer.valueOf((String)es.nextElement()), false );
        }
    }   
   /**
   * HdmController has an additional event to handle ("saveToFile").  The method below captures
   * this event and calls the handleSaveToFile() method.  For the rest of the events, it calls
   * the super class (BaseController) implementation.
   *
   * @param pageDest Destination file name
   * @param urlParams URL parameters passed in the URL
   * @param requestAttributes Attributes passed in the request
   * @param servletContext Servlet context
   * @param request HTTP servlet request
   * @param response HTTP servlet response
   *
   * @return PageForward
   */
  public PageForward handleRequest(String pageDest, Map urlParams,
                                   Map requestAttributes,
                                   ServletContext servletContext,
                                   HttpServletRequest request,
                                   HttpServletResponse response) 
	throws IOException, ServletException 
  {
    // "saveToFile" is handled before the base class processes the request; every other event goes
    // to the base class.
    String event = request.getParameter("event");
    if (event != null && event.equals("saveToFile")) {
        return handleSaveToFile(pageDest, urlParams, requestAttributes, 
            		                    servletContext, request, response);
	}
    return super.handleRequest(pageDest, urlParams, requestAttributes, 
			                         servletContext, request, response);
  }

  /**
   * Saves the ADDM task report of the current results bean to an HTML file.
   *
   * @param pageDest Destination file name
   * @param urlParams URL parameters passed in the URL
   * @param requestAttributes Attributes passed in the request
   * @param servletContext Servlet context
   * @param request HTTP servlet request
   * @param response HTTP servlet response
   *
   * @return PageForward
   */
  private PageForward handleSaveToFile(String pageDest, Map urlParams, 
		   Map requestAttributes, ServletContext servletContext, 
		   HttpServletRequest request, HttpServletResponse response) {
	// A PageInfo is built here because this path does not pass through the base request handling.
	PageInfo pageInfo = new PageInfo(pageDest, urlParams, requestAttributes,
                                   servletContext, request, response);

    HDMResults results = (HDMResults) getBean(pageInfo);
    String fileContent = results.getTaskReport();
    // The task report of the current results bean is saved as "addm_" + task ID + ".html", for
    // example "addm_57.html".
    return super.handleSaveToFileHelper("addm_" + results.getTaskID() + ".html",
    		                    fileContent, pageDest, urlParams, requestAttributes,
                                servletContext, request, response); 
  }

  /*
   * Method to refresh the HDM runs
  */
  private void refreshHDMRuns(PageInfo pageInfo)
  {
    // Clears the HDM runs held by the results waits bean so that they are read again the next time
    // the chart is set up with bTaskID true.
    HDMWaitsBean waitsBean = getWaitsBean(pageInfo);
    waitsBean.resetHDMRuns();
  }
  
  /*
   * Method to invalidate the cached snapshots of the instance
  */
  private void refreshSnapshots(PageInfo pageInfo)
  {
    // Invalidates the instance's cached snapshots; any Throwable is logged and not rethrown, so
    // the request goes on.
    try
    {
      oracle.sysman.emo.model.OraInstance controller = BaseController.getInstance(pageInfo);
      controller.invalidateSnapshots();
    }
    
    catch (Throwable t)
    {
        ExceptionLogger logger = new ExceptionLogger(s_log);

      if (logger.isErrorEnabled())
      {
          logger.error(t + ": " + t.getMessage());
          logger.logStackTrace(t);
      }
    }
  }
  
  /**
   * Starts a background process that takes a snapshot, and sends success, failure and a default
   * cancel back to the results page.
   */
  protected String runADDMNow(PageInfo pageInfo)
	   throws ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
	     
    ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.HDMMsg.class.getName(),request);
            
	SimpleProcessBean processBean = new SimpleProcessBean(NLSUtil.getClientLocale(request), new TakeSnapshotThread());    
	processBean.setEMConnection(getEMConnection(pageInfo));
          
    // If the snapshot fails, return to the HDM Results page
	processBean.setErrorURL(getHDMResultsURL(pageInfo));
  
    // If the snapshot succeeds, return to the HDM Results page
    processBean.setSuccessURL(getHDMResultsURL(pageInfo));
      
    // Make the return destination of the cancel the HDM Results page
    String cancelUrl = request.getParameter("cancelURL");    
    // Only a local cancel URL from the request is kept; otherwise cancel also returns to the
    // results page.
    if(!isLocalPath(cancelUrl))
        cancelUrl = getHDMResultsURL(pageInfo);
    processBean.setCancelURL(cancelUrl);

    processBean.setSuccessMsg(bundle.getString("RUN_ADDM_NOW_SUCCESSFUL"));
    processBean.setTitle(bundle.getString("RUN_ADDM_NOW"));
    processBean.setInstructionText(bundle.getString("RUN_ADDM_PROCESSING"));	
    processBean.setControllerDest("/console/database/instance/hdm");
    processBean.addStep(bundle.getString("RUNNING_ADDM"));
	  // The process runs the single step listed above; startProcessing decides the page shown
	  // while it runs.
	  return startProcessing(pageInfo, processBean);
  }
  
  private String getHDMResultsURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();  
  
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String dbPageNum = request.getParameter("dbPageNum");
  
    // When either target or type is missing, both are sent empty.
    if(target == null || type == null)
    {
      target = "";
      type = "";
    }

    String dest = request.getContextPath() + "/console/database/instance/hdm" +
                  "?target=" + target + 
                  "&type=" + type +
                  "&dbPageNum=" + dbPageNum;
    return dest;
  }
  
  /**
   * Process thread whose work is to take one snapshot on the process bean's connection.
   */
  private class TakeSnapshotThread extends SimpleProcessThread
  {
    public TakeSnapshotThread()
    {
    }

    protected String doRun()
    {
      // The string returned by takeSnapshot becomes the thread's result.
      return SnapshotsInitializer.takeSnapshot(getEMConnection());
    }
  }

    /**
   * @param eMConnection
   * @param sqlIDs the statements to tune                   
   */
    public SQLTuningSet createSQLTuningSetBean(PageInfo pageInfo, EMConnection eMConnection, String[] sqlIDs, String startSnapId, String endSnapId) throws SQLException
    {

        // Create SQLStmt objects will all information we have at this time
        Vector sqlStmts = new Vector();
        // One statement per SQL ID, each limited to the finding's snapshot range; both snapshot
        // IDs must be numeric, or parseInt throws.
        for (int i = 0; i < sqlIDs.length; i++)
        {
            SQLStmt stmt = new SQLStmt(sqlIDs[i], null,-1L);
            stmt.setBeginSnapId(Integer.parseInt(startSnapId));
            stmt.setEndSnapId(Integer.parseInt(endSnapId));
            stmt.setDataSource(1);
            sqlStmts.addElement(stmt);
        }
        // Get the resource bundles for translation.
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle;
        bundle = NLSUtil.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(),request);

        // Get the initializeAll method to initialize all available data first
        SQLStmt.initAll(eMConnection, (SQLStmt[]) sqlStmts.toArray(new SQLStmt[0]));

        // Create a SQLTuningSet
        SQLTuningSet bean = new SQLTuningSet();

        // Provide a unique name for the STS
        java.util.Date now = new java.util.Date();
        // The set name is "TUNING_SET_" followed by the current time in milliseconds, so two sets
        // made in the same millisecond get the same name.
        bean.setSTSName("TUNING_SET_"+ now.getTime());

        // The owner (i.e. connected user)
            bean.setSTSOwner(eMConnection.getUserName());

        // The owner is the connected user, and the description comes from the DB message bundle.
        bean.setSTSDescription(bundle.getString("STS_DESC_BY_ADDM"));
        
        bean.setStatements(sqlStmts);
        bean.setStartSnapID(startSnapId);
        bean.setEndSnapID(endSnapId);


        return bean;
  }

    private static boolean isLocalPath(String url)
    {
        return url != null && url.startsWith("/") && !url.startsWith("//")
               && !url.startsWith("/\\");
    }

    private static boolean _isHistorical(PageInfo pi)
    {
        // True only when the refreshChoice parameter is exactly "HIST_CUST".
        return "HIST_CUST".equals(pi.getServletRequest().getParameter("refreshChoice"));
    }
  

  static Class loadClass(String className) {
	    try {
	        // A missing class becomes a NoClassDefFoundError, which callers do not need to catch.
	        return Class.forName(className);
	    } catch(ClassNotFoundException ex) {
	        throw new NoClassDefFoundError(ex.getMessage());
	    }
	}

  /**
   * Filled on first use by getBeanClass and getFindingDetailsBeanClass.
   */
  static Class hdmResultsClass;
  static Class hdmFindingDetailsClass;

  /**
   * Used both as the request attribute name and as the base of the cache key for the details bean.
   */
  private static String FINDING_DETAILS_BEAN_NAME = "HDMFindingDetailsBean";
  private static String HDM_MSG_BUNDLE_ATTR = "HDMMsgBundle";
  private static String FINDING_MESSAGE_ATTR = "findingMessage";
  private static String FINDING_IMPACT_MIN_ATTR = "findingImpactInMin";
  private static String FINDING_IMPACT_PCT_ATTR = "findingImpactInPct";
  private static String WAIT_DS_ATTR = "waitsDS";
  /**
   * Request attribute holding the full-additional-info popup link built in setRequestAttributes.
   */
  private static String VIEW_FULL_ADDN_INFO_ATTR = "viewFullAdditionalInfoDest";
  private static String REC_TABLE_CURR_DETAILS_STATE_ATTR = "currDetailsState";
  private static String PROXY_ATTR = "proxy";
  private static String FINDING_DETAILS_URI = "findingDetailsURI";
  /**
   * Values of the "source" parameter that route events to the recommendation table, the finding
   * tree and the hide/show info control.
   */
  private static String REC_TABLE_SOURCE = "recTable";
  private static String FINDING_TREE_SOURCE = "findingTree";
  private static String HIDE_SHOW_INFO_SOURCE = "hideShowInfo";

  /**
   * Logger used by logStackTrace and refreshSnapshots.
   */
  private static Category s_log = Category.getInstance(HDMConstants.LOG_CATEGORY_NAME);
}
