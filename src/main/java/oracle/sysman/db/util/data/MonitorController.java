/*
 * Drives the monitor pages for a single datapump job: onEvent maps each named request event to a
 * handler that attaches to the job, refreshes its details, adds a dump file, changes its state or
 * parallelism, or collects host credentials before the log is shown. Each handler returns either a
 * page path or null after setting a redirecting PageForward. Every handler shares one MonitorBean
 * held in the page cache under "monitorBean". getMonitorBean creates that bean from request
 * parameters on first use and rebinds the repository connection on later calls. Handlers that
 * redirect to the monitor view leave message tables in the cache under "errors" or "info", and the
 * next viewDatapumpJob request displays them once and clears them; handleStopMonitor detaches the
 * job and drops the cached bean.
 */
package oracle.sysman.db.util.data;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.util.data.MonitorBean;
import oracle.sysman.emo.util.data.MonitorJobsBean;
import oracle.sysman.emo.util.data.MonitorJobsTableDS;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Cache access (getCachedObject/setCachedObject), setPageForward and the request hooks overridden
 * below are inherited; this class adds only the monitor event handling and the navigation and
 * cancel URLs.
 */
public class MonitorController extends DBController
{
  /* Pages */
  private static final String MONITOR_PAGE = "/database/data/monitorViewJob";
  /**
   * Page paths are returned to the framework as the next page; HOST_CREDENTIALS_PAGE and
   * CHANGE_PARALLELISM_PAGE are also compared with the submitted "pageName" parameter in
   * onSubmitForm and validatePage to choose what to bind and validate.
   */
  private static final String HOST_CREDENTIALS_PAGE = "/database/data/monitorHostCredentials";
  private static final String VIEW_LOG_PAGE = "/database/data/monitorViewLog";
  private static final String ADD_FILE_PAGE = "/database/data/monitorAddFile";
  private static final String CHANGE_JOB_STATE_PAGE = "/database/data/monitorChangeJobState";
  private static final String CHANGE_PARALLELISM_PAGE = "/database/data/monitorChangeParallelism";
  private static final String CONFIRM_STOP_PAGE = "/database/data/monitorConfirmStop";

  /* Events */
  public static final String MONITOR_DATAPUMPJOB_EVENT = "monitorDatapumpJob";
  public static final String MONITOR_DATAPUMP_JOB_TYPE	= "monitorDatapumpJobType";

  /**
   * Every redirect URL built in this class carries this event, so each completed or cancelled
   * action lands on a freshly built monitor view.
   */
  private static final String VIEW_DATAPUMPJOB_EVENT	= "viewDatapumpJob";
  private static final String VIEW_DATAPUMPJOB_OK_EVENT = "viewDatapumpJobOK";

  private static final String VIEW_LOG_FILE_EVENT = "viewLogFile";
  private static final String VIEW_LOG_FILE_OK_EVENT = "viewLogFileOK";

  private static final String HOST_CREDENTIALS_OK_EVENT = "hostCredentialsOK";
  private static final String HOST_CREDENTIALS_CANCEL_EVENT = "hostCredentialsCancel";

  private static final String ADD_FILE_EVENT = "addFile";
  private static final String ADD_FILE_OK_EVENT = "addFileOK";
  private static final String ADD_FILE_CANCEL_EVENT = "addFileCancel";
  /**
   * A CHANGE_JOB_STATE_OK request whose action is STOP goes to the confirmation page first;
   * CONFIRM_STOP_OK then replays it as CHANGE_JOB_STATE_OK, and CONFIRM_STOP_CANCEL returns to the
   * monitor page.
   */
  private static final String CONFIRM_STOP_OK_EVENT = "confirmStopOK";
  private static final String CONFIRM_STOP_CANCEL_EVENT = "confirmStopCancel";

  private static final String CHANGE_PARALLELISM_EVENT = "changeParallelism";
  private static final String CHANGE_PARALLELISM_OK_EVENT = "changeParallelismOK";
  private static final String CHANGE_PARALLELISM_CANCEL_EVENT = "changeParallelismCancel";

  private static final String CHANGE_JOB_STATE_EVENT = "changeJobState";
  private static final String CHANGE_JOB_STATE_OK_EVENT = "changeJobStateOK";
  private static final String CHANGE_JOB_STATE_CANCEL_EVENT = "changeJobStateCancel";

  private static final String REFRESH_EVENT = "refresh";

  /* Request parameter */
  private static final String ATTACH_JOB = "ATTACH_TO_JOB";

  /**
   * Shared log category for the job monitor; every log call checks the level first.
   */
  private static final Category m_logger = Category.getInstance("em.jobs.datapump");

 /*
  * Class and Resource bundle name definetions
  */
  private static Class monitorMsgClass             = null;
  private static Class connectionServiceClass      = null;
  private static Class exportMsgClass              = null;
  private static Class importMsgClass              = null;
  private static Class dbObjectMsgClass            = null;
  private static Class dbObjectCommandMsgClass     = null;
  private static Class monitorJobsControllerClass  = null;


  
  /**
   * Get the MonitorBean to be used for this request
   * @param info  PageInfo of the request
   * @return MonitorBean object to be used for the request
   */
  protected Object getBean(PageInfo info)
  {
    // Returns the cached MonitorBean and creates it and binds connections if needed, so callers
    // also use it just to make sure the bean exists.
    return getMonitorBean(info);
  }//getBean()


  /**
   * Handle an event of the monitor pages
   * @param event  name of the event
   * @param info  PageInfo of the request
   * @return String  next page 
   */
  protected String onEvent(String event, PageInfo info) throws ServletException, IOException 
  {
    // Handlers add "titleText" and "mainText" here; if it is not empty after dispatch, it is
    // published at the end of onEvent as an "info" message.
    Hashtable directoryErrors = new Hashtable();
    String pageName = null; // URL of current page
    String nextPage = null; // URL of next page
    // Get the HttpServletRequest object
    HttpServletRequest request = info.getServletRequest();
    pageName = request.getParameter("pageName");
    if(m_logger.isEnabledFor(Priority.DEBUG))
    {
      //get the Enumeration of the listing parameters
      Enumeration requestParams = request.getParameterNames();
      String key = null;
      String param = null;
      // loop and print out all of the listing parameters
      while (requestParams.hasMoreElements())
      {
        key = (String)requestParams.nextElement();
        param = request.getParameter(key);
        // The instanceof test also skips null values; parameters whose name contains "password" in
        // any case are logged as asterisks.
        if (param instanceof String)
        {
          // do not write credentials to the log
          String value = (key.toLowerCase().indexOf("password") >= 0) ? "****" : param.toString();
          m_logger.debug("key = " + key + " value = " + value);
        }
      }
    }
    // Nulls become empty strings so the equals chain below cannot throw; an unknown or empty event
    // matches no branch, and onEvent returns a null next page.
    if (pageName == null) pageName = "";
    if (event == null) event = "";

    if (event.equals(MONITOR_DATAPUMPJOB_EVENT))
    {
      //make sure monitor only from owner
      String errstring = canMonitor(info);
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.error("MonitorController: onEvent(): status = "+errstring);
      if (errstring != null)
      { 
          // The failure title comes from the MonitorMsg bundle in the client locale; the message
          // is shown as "info" on the monitor page without redirecting.
          directoryErrors.put("titleText", ResourceBundle.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("MONITOR_JOB_FAILURE_TITLE"));
          directoryErrors.put("mainText", errstring);
          request.setAttribute("messageType", "info");
          request.setAttribute("errors", directoryErrors);
          //Reset to allow exception to be decoded
          MonitorBean monitorBean = getMonitorBean(info, false);
          return MONITOR_PAGE;
      }
      // Creating the bean with connections before redirecting leaves it cached, so the
      // viewDatapumpJob request finds it along with the cancel URL that creation stored.
      MonitorBean monitorBean = getMonitorBean(info);

      //create with new params
      Hashtable hashparams = new Hashtable();
      hashparams.put("event", MonitorController.VIEW_DATAPUMPJOB_EVENT);
      // URL is context path plus /console/database/data/monitor with event=viewDatapumpJob; the
      // listed request parameters (oname, otype, target, type, cancelURL) are appended so the view
      // request can identify the same job.
      String newurl = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/data/monitor", hashparams), "oname,otype,target,type,cancelURL", request );
      PageForward monitorPF = new PageForward(newurl, true);
      setPageForward(info, monitorPF);

      // Returning null leaves navigation to the PageForward just set.
      return null;
    }
   else if(event.equals(VIEW_LOG_FILE_EVENT))
    {
      // Viewing the log always goes through the host credentials page first.
      nextPage = HOST_CREDENTIALS_PAGE; // check if user setup
    }
    else if(event.equals(HOST_CREDENTIALS_OK_EVENT))
    {
      // save username and password to bean and repository
      Hashtable validationErrors = onSubmitForm(info);
      if ((validationErrors != null) && (!validationErrors.isEmpty()))
      {
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", validationErrors);
        nextPage = request.getParameter("pageName");
      }
      else
      {
        nextPage = VIEW_LOG_PAGE;
      }
    }
    else if(event.equals(HOST_CREDENTIALS_CANCEL_EVENT))
    {
      nextPage = handleAlterCancel(info,directoryErrors);
    }
    else if(event.equals(VIEW_LOG_FILE_OK_EVENT))
    {
      //create with new params
      Hashtable hashparams2 = new Hashtable();
      hashparams2.put("event", MonitorController.VIEW_DATAPUMPJOB_EVENT);
      String newurl2 = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/data/monitor", hashparams2), "oname,otype,target,type,cancelURL", request );

      PageForward monitorPF2 = new PageForward(newurl2, true);
      setPageForward(info, monitorPF2);
      
      return null;
    }
    else if (event.equals(VIEW_DATAPUMPJOB_EVENT))
    {
      Object syncObject = null;
      // Absent or blank means attach; only the exact value "true" enables attaching and refreshing
      // in the view handler.
      String flag = Em2goUtil.getParameterFromRequest(request,ATTACH_JOB);
       if ((flag == null) || (flag.trim().equals("")))
        flag = "true";
      nextPage = handleViewDatapumpJob(info,event,directoryErrors, flag.equals("true"));
    }
    else if (event.equals(VIEW_DATAPUMPJOB_OK_EVENT))
    {
      // Leaving the monitor: detach from the job and redirect to the cancel URL.
      nextPage = handleStopMonitor(info,directoryErrors);
    }
    else if (event.equals(ADD_FILE_EVENT) ||
             event.equals(CHANGE_JOB_STATE_EVENT) ||
             event.equals(CHANGE_PARALLELISM_EVENT))
    {
      nextPage = handleAlterJob(info,event,directoryErrors);
    }
    else if (event.equals(ADD_FILE_OK_EVENT) ||
             event.equals(CHANGE_PARALLELISM_OK_EVENT))
    {
      nextPage = handleAlterJobOK(info,event,directoryErrors);
    }
    else if ( event.equals(ADD_FILE_CANCEL_EVENT) ||
              event.equals(CHANGE_JOB_STATE_CANCEL_EVENT) ||
              event.equals(CHANGE_PARALLELISM_CANCEL_EVENT))
    {
      nextPage = handleAlterCancel(info,directoryErrors);
    }
    else if (event.equals(CHANGE_JOB_STATE_OK_EVENT))
    {

      MonitorBean monitorBean =  getMonitorBean(info);
      // Properties are bound before jobAction is read, so the action tested below is the one just
      // submitted rather than a stale one.
      BeanUtils.setPropertiesFromRequest(monitorBean, request, directoryErrors);
      String jobAction = monitorBean.getJobAction();
      if ((jobAction != null) && (jobAction.equalsIgnoreCase("STOP")))
      {
        Hashtable confirmMessage = new Hashtable();
        // The confirmation table has an empty main text; the confirm page supplies its own wording
        // through messageType "confirmation".
        confirmMessage.put("mainText", "");
        request.setAttribute("messageType", "confirmation");
        request.setAttribute("errors", confirmMessage);
        nextPage = CONFIRM_STOP_PAGE;
      }
      else
        nextPage = handleAlterJobOK(info,event,directoryErrors);
    }
    else if (event.equals(CONFIRM_STOP_OK_EVENT))
    {
      // Replayed as a state change; it relies on the jobAction bound into the cached bean by the
      // earlier CHANGE_JOB_STATE_OK request.
      nextPage = handleAlterJobOK(info, CHANGE_JOB_STATE_OK_EVENT, directoryErrors);
    }
    else if (event.equals(CONFIRM_STOP_CANCEL_EVENT))
    {
      // Declining the stop returns to the monitor page without refreshing the job or redirecting.
      nextPage = MONITOR_PAGE;
    }
    else if (event.equals(REFRESH_EVENT))
      nextPage = handleRefresh(info,directoryErrors);

    // Check for errors
    if ((directoryErrors != null) && (!directoryErrors.isEmpty()))
    {
      request.setAttribute("messageType", "info");
      request.setAttribute("errors",directoryErrors);
    }
    return nextPage;
  } // onEvent()


  /**
   * Always refreshes; used by handleRefresh.
   */
  private String handleViewDatapumpJob(PageInfo info,String event, Hashtable errors) throws ServletException, IOException
  {
    return handleViewDatapumpJob(info,event,errors,true);
  }

  /**
   * When refresh is true, the method reattaches if the bean's handle is no longer valid and then
   * reloads job details. In either case it moves any message a redirecting handler left in the
   * cache onto this request and clears it, so each message is shown once. A failure is turned into
   * a title and reason in errors, which onEvent then publishes as "info".
   */
  private String handleViewDatapumpJob(PageInfo info,String event, Hashtable errors, boolean refresh) throws ServletException, IOException
  {
    String nextPage = null;
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle monitorBundle = ResourceBundle.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), NLSUtil.getClientLocale(request) );
    Exception ex = null;
    MonitorBean monitorBean = null;
    try
    {
      if (refresh)
      {
        monitorBean =  getMonitorBean(info);
        if (!monitorBean.isHandleValid())
        {
          monitorBean.attachJob();
        }
        monitorBean.refreshJobInformation();
      }
      // Cached errors take precedence: when both are present, only "errors" is shown, and "info"
      // stays cached for a later request.
      Hashtable directoryErrors = (Hashtable)getCachedObject(info, "errors");
      if (directoryErrors != null)
      {
        setCachedObject(info, "errors", null);
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", directoryErrors);
      }
      else
      {
        Hashtable messages = (Hashtable)getCachedObject(info, "info");
        if (messages != null)
        {
          setCachedObject(info, "info", null);
          request.setAttribute("messageType", "info");
          request.setAttribute("errors", messages);
        }
      }
    }
    // Keep the exception for the error message
    catch (Exception e)
    {
      ex = e;
    }

    if (ex != null)
    {
      //decipher exception
      errors.put("titleText", monitorBundle.getString("MONITOR_JOB_FAILURE_TITLE"));
      String reason = decipherException(monitorBean,ex,info);
      errors.put("mainText", reason);
    }

    // Only the view and refresh events get MONITOR_PAGE; any other event returns null.
    if ((event.equals(REFRESH_EVENT)) || (event.equals(VIEW_DATAPUMPJOB_EVENT)))
      nextPage = MONITOR_PAGE;

    //save url of the monitor view for the navigation links
    saveMonitorViewUrl(info);

    return nextPage;
  }

  /**
   * Opens the form sub-page for adding a file, changing job state or changing parallelism. If the
   * bean is flagged for a delayed attach, it first attaches and refreshes, and it clears the flag
   * only when both succeed.
   */
  private String handleAlterJob(PageInfo info,String event, Hashtable errors)
  {
    HttpServletRequest request = info.getServletRequest();
    String nextPage = null;
    Object monitorObj = null;
    ResourceBundle monitorBundle = ResourceBundle.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), NLSUtil.getClientLocale(request) );
    MonitorBean monitorBean = getMonitorBean(info);
    Exception ex = null;

    // for case where it is an abandoned handle due to a refresh after exception occurred. It shall be preserved
    // but must be attach for the job activity
    if (monitorBean.isDelayedAttach())
    {
      try
      {
        monitorBean.attachJob();
        monitorBean.refreshJobInformation();
        monitorBean.setDelayedAttach(false);
      }
      catch (Exception e)
      {
        ex = e;
        if(m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("MonitorController: handleAlterJob: " + e);
      }
    }

    if (ex != null)
    {

      // decipher
      if (monitorBean.isHandleValid())
      {
        processInfo(info, event,ex);
      }
      else
        processException(info, event,ex,errors);

      nextPage = request.getParameter("pageName");
    }
    else
    {
      // An event other than the three mapped here leaves nextPage null.
      if (event.equals(ADD_FILE_EVENT))
        nextPage = ADD_FILE_PAGE;
      else if (event.equals(CHANGE_JOB_STATE_EVENT))
        nextPage = CHANGE_JOB_STATE_PAGE;
      else if (event.equals(CHANGE_PARALLELISM_EVENT))
        nextPage = CHANGE_PARALLELISM_PAGE;
    }
    return nextPage;
  }

  /**
   * Applies the submitted form action. On success it redirects to the monitor view and caches a
   * success message; on failure it stays on the page named by "pageName" and shows the error
   * there.
   */
  private String handleAlterJobOK(PageInfo info,String event, Hashtable errors) 
  {
    HttpServletRequest request = info.getServletRequest();
    String nextPage = null;
    Object monitorObj = null;

    // getBean and getMonitorBean return the same cached bean; monitorObj is the untyped reference
    // that property binding expects.
    monitorObj = getBean(info);
    MonitorBean monitorBean = getMonitorBean(info);
    String redirectPage = request.getParameter("pageName");
    Exception ex = null;
    try
    {
      if (event.equals(ADD_FILE_OK_EVENT))
      {
        String fileDirectoryName = request.getParameter("fileDirectoryObject");
        String fileName = request.getParameter("dumpFileName");
        String fileSize = request.getParameter("fileSize");
        // An auto-extendible file is added with an empty size rather than the submitted one.
        if (request.getParameter("autoExtendible").equalsIgnoreCase("true"))
          fileSize = "";
        monitorBean.addDumpFile(fileDirectoryName,fileName,fileSize);
        monitorBean.addDatabaseDumpFiles();
      }
      else if (event.equals(CHANGE_JOB_STATE_OK_EVENT))
      {
        //get the job state action and apply it
        BeanUtils.setPropertiesFromRequest(monitorObj, request, errors);
        monitorBean.changeJobState();
        // The execution id is exposed to the page as request attribute "execId" after the state
        // change.
        request.setAttribute("execId",monitorBean.getExecId());
      } 
      else if (event.equals(CHANGE_PARALLELISM_OK_EVENT))
      {
        // Parallelism input is validated through onSubmitForm first; on errors the method returns
        // early, so no redirect and no process call happens and the form is redisplayed.
        errors = onSubmitForm(info);
        if ((errors != null) && (!errors.isEmpty()))
        {
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);
          nextPage = request.getParameter("pageName");
          return nextPage;
        }
        else
        {
          BeanUtils.setPropertiesFromRequest(monitorObj,request,errors);
          monitorBean.changeParallelism();
        }
      }
    }
    catch (Exception e)
    {
      ex = e;
    }
    if (ex == null)
    {
      // Returning null on success hands navigation to the redirect built below.
      redirectPage = null;
      //create with new params
      Hashtable hashparams2 = new Hashtable();
      hashparams2.put("event", MonitorController.VIEW_DATAPUMPJOB_EVENT);
      String jobAction = null;
      if (event.equals(CHANGE_JOB_STATE_OK_EVENT))
      {
        jobAction = monitorBean.getJobAction();
        // After a state change the view skips attaching and refreshing, because ATTACH_TO_JOB is
        // "false".
        hashparams2.put(ATTACH_JOB, "false");
      }

      String newurl2 = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/data/monitor", hashparams2), "oname,otype,target,type,cancelURL", request );
      PageForward monitorPF2 = new PageForward(newurl2, true);
      setPageForward(info, monitorPF2);
    }

    //if exception or info then cache in PageInfo to be displayed after monitor job jsp.
    //if detached diplay error text in current page and keep current page
    if ((ex != null)  && (!monitorBean.isHandleValid()))
    {
       // decipher
       processException(info, event,ex,errors);
     
    }
    else
    {
      processInfo(info, event,ex);
    }

    return redirectPage;
  }

  /**
   * With no exception, caches a success title and text under "info" for handleViewDatapumpJob to
   * show after the redirect. With an exception, it uses the exception message, replaces it with
   * the formatted error stack when one can be read, and sets it on the current request.
   */
  private void processInfo(PageInfo info, String event, Exception ex)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle monitorBundle = ResourceBundle.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), NLSUtil.getClientLocale(request));
    Hashtable directoryErrors = new Hashtable();
    String errorText = "";
    String titleText = "";
    if (ex == null)
    {
      if (event.equals(ADD_FILE_OK_EVENT))
      {
        titleText = monitorBundle.getString("ADD_FILE_SUCCESS_TITLE");
        errorText = monitorBundle.getString("ADD_FILE_SUCCESS_TEXT");
      }
      else if (event.equals(CHANGE_JOB_STATE_OK_EVENT))
      {
        titleText = monitorBundle.getString("CHANGE_JOB_STATE_SUCCESS_TITLE");
        errorText = monitorBundle.getString("CHANGE_JOB_STATE_SUCCESS_TEXT");
      }
      else if (event.equals(CHANGE_PARALLELISM_OK_EVENT))
      {
        titleText = monitorBundle.getString("CHANGE_PARALLELISM_SUCCESS_TITLE");
        errorText = monitorBundle.getString("CHANGE_PARALLELISM_SUCCESS_TEXT");
      }
      directoryErrors.put("titleText", titleText);
      directoryErrors.put("mainText", errorText);
      // An event other than the three OK events caches empty title and text.
      setCachedObject(info, "info", directoryErrors);
    }
    else
    {
      String reason = ex.getMessage();
      String reason2 = "";

      //check if error stack available
      MonitorBean monitorBean =  getMonitorBean(info);
      if( monitorBean.isHandleValid() )
      {
        try
        {
          Vector v_text = new Vector();
          Vector v_code = new Vector();
          String handle = monitorBean.getHandle();
          EMConnection rcw = getEMConnection(info);
          // The handle string is parsed as an int to read the job's error stack; a false result or
          // a SQLException keeps the plain exception message.
          if (MonitorBean.readErrorStack(rcw,Integer.parseInt(handle),v_text,v_code))
          {
            reason2 = MonitorBean.formatError(v_text, v_code,
                                     reason,NLSUtil.getClientLocale(request),2);
          }
        }
        catch ( SQLException e )
        {
          if(m_logger.isEnabledFor(Priority.ERROR)) m_logger.error("MonitorBean: processInfo(): readErrorStack Exception: "+e);
        }
      }
      // The formatted stack wins only when it is non-empty.
      if ((reason2 != null) && (!reason2.equals("")))
        reason = reason2;
      if (event.equals(ADD_FILE_OK_EVENT) || event.equals(ADD_FILE_EVENT))
        titleText = monitorBundle.getString("ERROR_ADD_FILE_FAILURE_TITLE");
      else if (event.equals(CHANGE_JOB_STATE_OK_EVENT) || event.equals(CHANGE_JOB_STATE_EVENT))
        titleText = monitorBundle.getString("ERROR_CHANGE_JOB_STATE_FAILURE_TITLE");
      else if (event.equals(CHANGE_PARALLELISM_OK_EVENT) || event.equals(CHANGE_PARALLELISM_EVENT))
        titleText = monitorBundle.getString("ERROR_CHANGE_PARALLELISM_FAILURE_TITLE");

      directoryErrors.put("titleText", titleText);
      directoryErrors.put("mainText", reason);
      request.setAttribute("messageType", "info");
      request.setAttribute("errors",directoryErrors);
    }
  }

  /**
   * Like the error branch of processInfo, but it writes into the caller's errors table instead of
   * request attributes. It also tries the error stack when the handle is invalid, passing handle 0
   * in that case.
   */
  private void processException(PageInfo info, String event, Exception ex,Hashtable errors)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle monitorBundle = ResourceBundle.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), NLSUtil.getClientLocale(request) );
    Hashtable directoryErrors = new Hashtable();
    String errorText = "";
    String titleText = "";
    if (ex != null)
      errorText = ex.getMessage();

    String reason2 = "";

    //check if error stack available
    MonitorBean monitorBean =  getMonitorBean(info);
    int handle = 0;
    if( monitorBean.isHandleValid() )
      handle = Integer.parseInt(monitorBean.getHandle());

    try
    {
      Vector v_text = new Vector();
      Vector v_code = new Vector();
      EMConnection rcw = getEMConnection(info);
      // The error stack read is attempted whether or not the handle is valid; with an invalid
      // handle the id used is the initial 0.
      if (MonitorBean.readErrorStack(rcw,handle,v_text,v_code))
      {
        reason2 = MonitorBean.formatError(v_text, v_code,
                                     errorText,NLSUtil.getClientLocale(request),2);
      }
    }
    catch ( SQLException e )
    {
      if(m_logger.isEnabledFor(Priority.ERROR)) m_logger.error("MonitorBean: processInfo(): readErrorStack Exception: "+e);
    }
    if ((reason2 != null) && (!reason2.equals("")))
      errorText = reason2;

    errors.put("mainText", errorText);

    // Both the open events and the OK events are mapped, so either kind of failure gets the
    // matching title; other events leave the title empty.
    if (event.equals(CHANGE_JOB_STATE_EVENT))
      titleText = monitorBundle.getString("ERROR_CHANGE_JOB_STATE_FAILURE_TITLE");
    else if (event.equals(ADD_FILE_EVENT))
      titleText = monitorBundle.getString("ERROR_ADD_FILE_FAILURE_TITLE");
    else if (event.equals(CHANGE_PARALLELISM_EVENT))
      titleText = monitorBundle.getString("ERROR_CHANGE_PARALLELISM_FAILURE_TITLE");
    else if (event.equals(ADD_FILE_OK_EVENT))
      titleText = monitorBundle.getString("ERROR_ADD_FILE_FAILURE_TITLE");
    else if (event.equals(CHANGE_JOB_STATE_OK_EVENT))
      titleText = monitorBundle.getString("ERROR_CHANGE_JOB_STATE_FAILURE_TITLE");
    else if (event.equals(CHANGE_PARALLELISM_OK_EVENT))
      titleText = monitorBundle.getString("ERROR_CHANGE_PARALLELISM_FAILURE_TITLE");

    errors.put("titleText",titleText);
  }

  /**
   * Produces the main text for a monitor failure: a lost target connection gives the localized
   * DATABASE_NOT_AVAILABLE text, otherwise the exception message, and an empty string for a null
   * exception or message. monitorBean must be non-null because it is read first.
   */
  private String decipherException(MonitorBean monitorBean,Exception ex,PageInfo info)
  {
    String line = null;
    if ((monitorBean.lostTargetConnection()))
    {
       HttpServletRequest request = info.getServletRequest();
       ResourceBundle monitorBundle = ResourceBundle.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), NLSUtil.getClientLocale(request) );
       line = monitorBundle.getString("DATABASE_NOT_AVAILABLE");
     }
     else
     {
       if (ex == null)
       {
         line = "";
       }
       else
       {
         line = ex.getMessage();
         if (line == null)
           line = "";
       }
     }
    return line;
  }

  /**
   * Leaves a form sub-page. It refreshes job details, caches any failure under "errors" for the
   * view request, and always redirects to the monitor view without ATTACH_TO_JOB, so that view
   * attaches and refreshes again.
   */
  private String handleAlterCancel(PageInfo info,Hashtable errors)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle monitorBundle = ResourceBundle.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), NLSUtil.getClientLocale(request) );
    MonitorBean monitorBean = null;
    Exception ex = null;
    // Save current bean
    Object dummy = getBean(info);
    try
    {
      monitorBean =  getMonitorBean(info);
      monitorBean.refreshJobInformation();
    }
    // Keep the exception for the error message
    catch (Exception e)
    {
      ex = e;
    }
    if (ex != null)
    {
      //decipher exception
      errors.put("titleText", monitorBundle.getString("MONITOR_JOB_FAILURE_TITLE"));
      String reason = decipherException(monitorBean,ex,info);
      errors.put("mainText", reason);
      // The same table is also in errors, so onEvent shows it on this request as well, although
      // navigation goes through the redirect.
      setCachedObject(info, "errors", errors);
    }

    //create with new params
    Hashtable hashparams2 = new Hashtable();
    hashparams2.put("event", MonitorController.VIEW_DATAPUMPJOB_EVENT);
    String newurl2 = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/data/monitor", hashparams2), "oname,otype,target,type,cancelURL", request );

    PageForward monitorPF2 = new PageForward(newurl2, true);
    setPageForward(info, monitorPF2);

    return null;
  }

  /**
   * Stores the submitted refresh choice on the bean, then runs the refreshing view path, which
   * returns MONITOR_PAGE.
   */
  private String handleRefresh(PageInfo info,Hashtable errors) throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    Object syncObject = null;
    MonitorBean monitorBean =  getMonitorBean(info);
    monitorBean.setRefreshChoice(request.getParameter("refreshChoice"));
    return handleViewDatapumpJob(info, REFRESH_EVENT,errors);
  }

  /**
   * Ends monitoring. A failed detach is only logged, and navigation back to the cancel URL still
   * happens.
   */
  private String handleStopMonitor(PageInfo info,Hashtable errors)
  {
    // Save current bean
    MonitorBean monitorBean = getMonitorBean(info);
    if (monitorBean == null)
      return null;
    // Detach the job before returning to the calling page
    try
    {
      monitorBean.detachHandle();
    }
    catch (Exception e)
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.error("MonitorController: handleStopMonitor(): Detach Failed"+e);
    }
    // The cancel URL is resolved before the bean is cleared, because getCancelURL may read the
    // bean; clearing first would make it create and cache a new one.
    PageForward pageForward = new PageForward(getCancelURL(info),true);
    //Clear session cache after going back to calling page
    setCachedObject(info, "monitorBean", null);
    setPageForward(info, pageForward);
    return null;
  }

  private MonitorBean getMonitorBean(PageInfo info)
  {
    return getMonitorBean(info,true);
  }

  /**
   * A bean is created only when none is cached; creation also computes the cancel URL from the
   * request's execId, and marks the bean as invoked from the job system when execId is present.
   * For example, a request without execId gives invokedFromJobSystem false and a cancel URL whose
   * execId is null. With reConnect true, every call rebinds the repository connection, so a bean
   * from an earlier request gets this request's connection.
   */
  private MonitorBean getMonitorBean(PageInfo info,boolean reConnect)
  {
    HttpServletRequest request = info.getServletRequest();
    MonitorBean monitorBean = (MonitorBean)getCachedObject(info, "monitorBean");
    if (monitorBean == null)
    {
      Locale locale = NLSUtil.getClientLocale(request);
      setCancelURL(info);
      monitorBean = new MonitorBean(locale);
      String target = request.getParameter("target");
      String type = request.getParameter("type");
      String oname = request.getParameter("oname");
      String username = getJobOwner(info);
      String execId = request.getParameter("execId");
      monitorBean.setInvokedFromJobSystem((execId != null));
      monitorBean.init(reConnect?(getEMConnection(info)):null,oname,oname,username,execId,target,type);
      if (reConnect)
        monitorBean.setEMUser(LoginUtil.getUserName(request));
      setCachedObject(info, "monitorBean", monitorBean);
    }
    if (reConnect)
      monitorBean.setRepositoryConnection(getRepositoryConnection(info));
    return monitorBean;
  }

  /**
   * Looks up the connection service by class name in the servlet context; a SQLException is logged
   * and null is returned.
   */
  protected EMConnection getRepositoryConnection(PageInfo info)
  {
    ConnectionService connService = (ConnectionService)
              ServiceUtil.getService(info.getServletContext(),((connectionServiceClass == null)?(connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
    EMConnection repositoryConnection = null;
    try
    {
      repositoryConnection = (EMConnection) connService.getConnection(info.getServletRequest());
    }
    catch (SQLException e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("MonitorController: getRepositoryConnection(): " + e);
      }
    }
    return repositoryConnection;
  }

  /**
   * Exposes to the pages the bean, its refresh choice, bundle wrappers for four message bundles in
   * the request locale, and the host credentials bean; the files table gets this request so it can
   * render against it.
   */
  protected void setRequestAttributes(PageInfo info) 
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    // provide the request object to the files table
    MonitorBean monitorBean = getMonitorBean(info);
    monitorBean.getMonitorFilesTableUI().setRequestObject(request);

    request.setAttribute("monitorBean", monitorBean);
    request.setAttribute("refreshChoice",monitorBean.getRefreshChoice());
    request.setAttribute("monitorBundle", new BundleDataObject(NLSUtil.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), request)));
    request.setAttribute("exportBundle", new BundleDataObject(NLSUtil.getBundle(((exportMsgClass == null)?(exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")):exportMsgClass).getName(), request)));
    request.setAttribute("importBundle", new BundleDataObject(NLSUtil.getBundle(((importMsgClass == null)?(importMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ImportMsg")):importMsgClass).getName(), request)));
    request.setAttribute("DBObjectBundle", new BundleDataObject(NLSUtil.getBundle(((dbObjectMsgClass == null)?(dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request)));
    request.setAttribute("credsBean", monitorBean.getDBHostCredsBean(info));
  }

  /**
   * Both overloads delegate to LoginController for the database connection tied to the request.
   */
  protected EMConnection getEMConnection(PageInfo info) 
  {
    return LoginController.getEMConnection(info.getServletRequest());
  }

  public static EMConnection getEMConnection(HttpServletRequest request) 
  {
    return LoginController.getEMConnection(request);
  }

  /**
   * Builds the breadcrumb: the tabs, then the parent page linked to the cancel URL, then an intro
   * link with an empty destination. On a sub-page event the intro link points to the saved monitor
   * view URL and the sub-page title follows as a last link with no URL. For example, event
   * changeParallelism gives tabs, parent, intro linking to the monitor view, then
   * CHANGE_PARALLELISM_TITLE; on the view event itself the intro link stays empty and nothing
   * follows.
   */
  public Link[] getNavigatorPath(PageInfo info) 
  { 
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle monitorBundle = ResourceBundle.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), NLSUtil.getClientLocale(request) );
    Vector links = new Vector();
    DBObjectLinkFactory.addTabsInfo(info, links);
    MonitorBean bean = getMonitorBean(info);
    if (bean == null)
      return null;
    String parentPageTitle = bean.getParentTitle();
    Link pageLink = createLink(parentPageTitle, getCancelURL(info), parentPageTitle);
    links.add(pageLink);
    String event = request.getParameter("event");
    String monitorViewURL = getMonitorViewUrl(info);
    // General link for jobs pages with empty URL
    pageLink = createLink(monitorBundle.getString("TITLE_INTRO"), "", monitorBundle.getString("TITLE_INTRO"));
    links.add(pageLink);
    String pageTitle = null;
    
    if (event.equals(ADD_FILE_EVENT))
    {
      pageLink.setDestination(monitorViewURL);
      pageTitle = bean.getAddFileHeader();
    }
    else if (event.equals(CHANGE_JOB_STATE_EVENT))
    {
      pageLink.setDestination(monitorViewURL);
      pageTitle = monitorBundle.getString("CHANGE_JOB_STATE_TITLE");
    }
    else if (event.equals(CHANGE_PARALLELISM_EVENT))
    {
      pageLink.setDestination(monitorViewURL);
      pageTitle = monitorBundle.getString("CHANGE_PARALLELISM_TITLE");
    }
    else if (event.equals(VIEW_LOG_FILE_EVENT) || event.equals(HOST_CREDENTIALS_OK_EVENT))
    {
      pageLink.setDestination(monitorViewURL);
      pageTitle = monitorBundle.getString("VIEW_LOG_FILE");
    }
    if (pageTitle != null)
    {
      // Link for second tier page with empty URL
      pageLink = createLink(pageTitle, "", pageTitle);
      links.add(pageLink);
    }
    Link[] navPath = new Link[links.size()];
    links.copyInto(navPath);
    return navPath;
  }
  
  private static Link createLink(String text, String url, String name) {
    Link link = new Link();
    link.setText(text);
    link.setDestination(url);
    link.setName(name);
    return link;
  }

  /**
   * Uses the request's cancelURL only when isLocalUrl accepts it; otherwise it returns the URL
   * cached under "monitorbean.cancelurl". If the bean's action is RESUME, that cached URL is
   * rebuilt first from the bean's execId.
   */
  private String getCancelURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String cancelURL = request.getParameter("cancelURL");
    if ((cancelURL != null) && isLocalUrl(cancelURL))
    {
      return cancelURL;
    }
    else
    {
      // happens on resume after pause
      MonitorBean monitorBean = getMonitorBean(info);
      if (monitorBean != null)
      {
        String jobAction = monitorBean.getJobAction();
        if ((jobAction != null) && (jobAction.equalsIgnoreCase("RESUME")))
        {
          setCancelURL(info,monitorBean.getExecId());
        }
      }
    }
    return (String)getCachedObject(info, "monitorbean.cancelurl");
  }

  /**
   * Checks that a URL points into this application: no scheme and no host.
   */
  private static boolean isLocalUrl(String url)
  {
    // Characters at or below space, including controls, are dropped first, so a prefix padded with
    // spaces or tabs is checked in its compacted form.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < url.length(); i++)
    {
      char c = url.charAt(i);
      if (c > ' ')
        sb.append(c);
    }
    String u = sb.toString();
    // Protocol-relative forms such as "//host/x", and backslash forms, are refused before the
    // colon test.
    if (u.startsWith("//") || u.startsWith("/\\") || u.startsWith("\\"))
      return false;
    int colon = u.indexOf(':');
    if (colon < 0)
      return true;
    for (int i = 0; i < colon; i++)
    {
      char c = u.charAt(i);
      if (c == '/' || c == '?' || c == '#')
        return true;
    }
    return false;
  }

  /**
   * Caches the jobs results page for the given execution (ctxType=ctxSummary, execId, plus the
   * request's target and type) as the cancel URL; a null execId is passed along as is.
   */
  private void setCancelURL(PageInfo info, String execId)
  {
    HttpServletRequest request = info.getServletRequest();
    HashMap params = new HashMap();
    params.put("ctxType", "ctxSummary");
    params.put("execId", execId);

    setCachedObject(info, "monitorbean.cancelurl", ParamUtil.appendParams(
                URLUtil.getURL(request.getContextPath() +
                               ("/console/" + "jobs/results"), params), "target,type", request));

  }

  private void setCancelURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String execId = request.getParameter("execId");
    setCancelURL(info,execId);
  }

  private String getMonitorViewUrl(PageInfo info)
  {
    return (String)getCachedObject(info, "monitorbean.monitorviewurl");
  }

  /**
   * The query string is appended only when present, so the link reproduces this exact view
   * request.
   */
  private void saveMonitorViewUrl(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String requestURI = request.getRequestURI();
    String urlQuery = request.getQueryString();
    if (urlQuery != null)
      requestURI += "?" + urlQuery;
    setCachedObject(info, "monitorbean.monitorviewurl", requestURI);
  }

  /**
   * Binds request parameters into the bean and, for the host credentials page, into the
   * credentials bean. The credential username and password are also copied onto the monitor bean.
   * Binding errors are returned without running validation, validatePage runs only when the bean
   * implements Validation, and a null return means no bean was available.
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    Object monitorObj = getBean(info);
    if (monitorObj == null)
      return null;

    HttpServletRequest request = info.getServletRequest();
    Hashtable errors = new Hashtable();
    Vector eStack = new Vector();

    String page = request.getParameter("pageName");
    if(page==null) page="";

    if(page.equals(HOST_CREDENTIALS_PAGE) )
    {
      MonitorBean monitorBean = (MonitorBean)monitorObj;
      DBHostCredsBean credsBean = monitorBean.getDBHostCredsBean(info);
      if (credsBean != null)
      {
        errors = new Hashtable();
        BeanUtils.setPropertiesFromRequest(credsBean, request, errors);
        //always overwrite monitor bean and save for this execution only
        monitorBean.setHostUserName(credsBean.getUserName());
        monitorBean.setHostPassword(credsBean.getPassword());
      }
    }
    BeanUtils.setPropertiesFromRequest(monitorObj, request, errors);
    // Check for errors
    if ((errors != null) && (!errors.isEmpty()))
    {
      return errors;
    }

    if (monitorObj instanceof Validation)
    {
      validatePage(info,page,errors);
    }

    return errors;
  } // onSubmitForm()

  private void validatePage (PageInfo info, String page, Hashtable errors)
  {
    MonitorBean monitorBean = getMonitorBean(info);
    if (monitorBean == null)
      return;

    if ((page.equals(CHANGE_PARALLELISM_PAGE)))
      monitorBean.validateChangeParallelismPage(errors);
    else if (page.equals(HOST_CREDENTIALS_PAGE))
    {
      monitorBean.validateHostCredentialsPage(errors);
      DBHostCredsBean credsBean = monitorBean.getDBHostCredsBean(info);
      // Credentials are saved only when validation left no errors.
      if ((credsBean != null) &&
          (errors.isEmpty()))
        credsBean.saveCreds(info);
    }
  }

  /**
   * Returns null when monitoring is allowed. Without a connection it returns
   * DATABASE_NOT_AVAILABLE from the command bundle; otherwise the connected user must equal the
   * job owner ignoring case ("ABC" matches "abc"), and a missing user or owner counts as a
   * mismatch.
   */
  private String canMonitor(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    EMConnection rcw = getEMConnection(info);
    if (rcw == null)
      return ResourceBundle.getBundle(((dbObjectCommandMsgClass == null)?(dbObjectCommandMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectCommandMsg")):dbObjectCommandMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("DATABASE_NOT_AVAILABLE");

    String user = rcw.getUsername();
    String joboner = getJobOwner(info);
    //allow to monitor only for owner
    if ( (user == null) ||
         (joboner == null) ||
         (!user.equalsIgnoreCase(joboner)))
    {

      return ResourceBundle.getBundle(((monitorMsgClass == null)?(monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")):monitorMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("MONITOR_NOT_OWNER_ERROR");
    }
    return  null;
  }

  /**
   * Resolves the job owner. With execId, it reads "db_username" from the job parameters over a
   * repository connection that is closed in finally. Without execId but with rowId, it reads
   * column 1 of that row from the jobs table held by the jobs list controller's cached bean. In
   * any other case, or on any failure, it returns null.
   */
  private String getJobOwner(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String joboner = null;
    String execId = request.getParameter("execId");
    String rowId = request.getParameter("rowId");
    if (execId != null)
    {
      ConnectionService connService = (ConnectionService)
                ServiceUtil.getService(info.getServletContext(), ((connectionServiceClass == null)?(connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
      Connection repositoryConnection = null;
      try {
        repositoryConnection = connService.getConnection(request); // get EM repository connection
        joboner = (String)MonitorData.getJobParameters(repositoryConnection, execId).get("db_username");
      }
      catch(SQLException e) {
        if(m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("MonitorController: getJobOwner(): " + e);
      } finally {
        JDBCUtil.close(repositoryConnection);
      }
    }
    else if (rowId != null)
    {
      // Try to get the data from the bean (only works if user has selected a job and hit the monitor button)
      MonitorJobsBean jobBean = 
        (MonitorJobsBean)getCachedObject(info, ((monitorJobsControllerClass == null)?(monitorJobsControllerClass = loadClass("oracle.sysman.db.util.data.MonitorJobsController")):monitorJobsControllerClass).getName(), "monitorJobsBean");
      if (jobBean != null)
      {
        MonitorJobsTableDS jobTableDS = jobBean.getMonitorJobsTableDS();
        if (jobTableDS != null)
        {
          try
          {
            // A non-numeric or out-of-range rowId is swallowed by the catch below and leaves the
            // owner null.
            int index = Integer.parseInt(rowId);
            // column 1 holds the job owner
            joboner = (String)jobTableDS.getDataAt(index, 1);
          }
          catch (Exception e)
          {
          }
        }
      }

    }
    return joboner;
  }

  protected PageForward prepareData(PageInfo info) throws IOException, ServletException
  {
    // The help topic is set before the superclass prepares the page.
    setHelpTopic(info);
    return super.prepareData(info);
  }

  protected void setHelpTopic(PageInfo info)
  {
    Help.setHelpTopic(info.getServletRequest(), "oemdba_consens_monitor_data_pump_job_page");
  }

  /**
   * Class.forName failure is rethrown as NoClassDefFoundError, an unchecked Error, so the lazy
   * class fields can be loaded inside expressions without declaring exceptions.
   */
  static Class loadClass(String name) 
  {
    Class lcl = null;
    
    try { 
      lcl =  Class.forName(name); 
    } catch(ClassNotFoundException lex) {
      throw new java.lang.NoClassDefFoundError(lex.getMessage());
    }
    return lcl;
  }
}
