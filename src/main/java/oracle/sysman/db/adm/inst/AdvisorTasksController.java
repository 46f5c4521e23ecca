/*
 * Runs the advisor tasks page. Page events are dispatched to handlers that list, delete,
 * interrupt, cancel, reset, reschedule or change the expiration of advisor tasks, and view, edit
 * and create-like requests are forwarded to each advisory type's own pages. Task rows live in an
 * AdvisorTasksDataSource taken from an AdvisorTasksObject bean. That bean, the data source and a
 * ScheduleBean are cached through RootController under this class's name; they are rebuilt when
 * the connection object changes or a doLoad event clears them. Changing operations take two
 * requests: the first checks ownership, status and type and shows a confirmation page whose URL
 * carries the matching do* event, and the second runs the change. After a change the task list is
 * repopulated and the outcome is reported through an ErrorBean message.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.AdvisorTasksMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.HDMMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.ErrorBean;
import oracle.sysman.emo.perf.bean.advfrwk.AdvisorTasksDataSource;
import oracle.sysman.emo.perf.bean.advfrwk.AdvisorTasksObject;
import oracle.sysman.emo.perf.bean.advfrwk.AdvisorTasksUIDataSource;
import oracle.sysman.emo.perf.bean.advfrwk.AdvisoryTypes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Handlers return the JSP path to render, or null; onEvent hands that value back as the
 * destination.
 */
public  class AdvisorTasksController extends DBController
{
  private static final Category s_log= Category.getInstance("em.db.perf.advfrwk");

  /**
   * Context-relative advisor entry paths. getAdvisoryDest prefixes the context path and adds
   * return and target parameters before constructLinks turns them into links.
   */
  public static final String HDM_DEST =
          "/console/database/instance/hdm?event=launchHDM";
  public static final String MEMORY_DEST = "/console/database/instance/memory";
  public static final String SHRINK_DEST = "/console/database/shrinkAdv/shrinkAdv?event=start";
  public static final String TUNING_DEST =
          "/console/database/instance/sqltune?event=start";
  public static final String MTTR_DEST = "/console/database/instance/recovery";

  public static final String UNDO_DEST_2 =
          "/console/database/instance/undoAdvisory?event=reset&id=2";
  public static final String UNDO_DEST_1 =
          "/console/database/instance/undo?id=1";

  public static final String ACCESS_DEST = "/console/database/sqlaccess/sqlAccess?event=load";
  public static final String[] DatabaseWizards =
          {ACCESS_DEST, SHRINK_DEST};

  /**
   * Key prefixes for the link grid: getAdvisorLinks appends the column number 0 to 2, giving keys
   * such as text1 and destination1.
   */
  private static final String TEXT_KEY = "text";
  private static final String DESTINATION_KEY = "destination";
  /**
   * JSP paths returned by handlers. getNavigatorPath and getPageHeader compare the current file
   * name against these values to build breadcrumbs and titles.
   */
  protected final static String ADVISORTASKS_PAGE = "/database/instance/advfrwk/advisorTasks.jsp";
  private final static String RESCHEDULE_PAGE = "/database/instance/advfrwk/reschedule.jsp";
  private final static String CHANGE_EXPIRATION_PAGE = "/database/instance/advfrwk/changeExpiration.jsp";
  private final static String CHANGE_DEFAULT_EXPIRATION_PAGE = "/database/instance/advfrwk/changeDefaultExpiration.jsp";
  private final static String CONFIRMATION_PAGE = "/database/confirmation.jsp";

  /**
   * Cache key under which getAdvisorTasksObject stores the bean, next to the generic defaultBean
   * key.
   */
  protected static final String ADVISOR_BEAN = "advisorCentralBean";

  /**
   * Source name of the UI data source, matched in getSourceObject. It is also the prefix of the
   * selection parameter advisorTasksUIDS:selected that updateSelectedIndex reads.
   */
  private final static String ADVISORTASKS_UIDS = "advisorTasksUIDS";
  /**
   * Serves as both the request attribute name and the cache key for the task data source.
   */
  private final static String ADVISORTASKS_DS = "advisorTasksDS";
  private final static String ADVISOR = "ADVISOR";
  protected final static String SELECTED = "selected";
  /**
   * Name of the parameter that appendAdvisoryCentralToURL adds to advisor links; it carries the
   * URL of this page.
   */
  private static final String ADVISORY_CENTRAL_URL = "advisoryCentralURL";
  private static final String TASK_ID_PARAM = "task_id";
  private static final String VIEW_RESULT = "view_result";
  /**
   * Prefix of scheduler job names: getJobName maps task T to job ADV_T.
   */
  private static final String PREVJOBNAME = "ADV_";
  /**
   * Length of the array built in constructLinks, which fills indices 0 to 6; a new link needs this
   * count raised, or the assignment overflows the array.
   */
  private static final int ADVISOR_LINK_COUNT = 7;

  /**
   * Page shown after load, reload, sort and goto, and when a launch or view request is rejected.
   */
  protected String getDefaultPage()
  {
    return ADVISORTASKS_PAGE;
  }

  /**
   Override get/create bean operation, returning the AdvisorTasksObject.

   @param info
  */

  protected Object getBean(PageInfo info)
  {
    return getAdvisorTasksObject(info);
  }

  /**
   * Looks up a cached bean, first under defaultBean and then under advisorCentralBean. The bean is
   * kept only if it is an AdvisorTasksObject holding the very same EMConnection object as this
   * request. Otherwise a new bean is built and stored under both keys, so a lookup by either key
   * finds it.
   */
  protected AdvisorTasksObject getAdvisorTasksObject(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Object bean = getCachedObject(info, "defaultBean");
    AdvisorTasksObject advisorTasksBean = null;

    // defaultBean may hold another type of object, so the second key is tried when the first is
    // missing or of the wrong class.
    if (bean == null || ! (bean instanceof AdvisorTasksObject))
      bean = getCachedObject(info, ADVISOR_BEAN);

    // ensure we have the correct type and connection

    if (bean != null)
      if ( (bean instanceof AdvisorTasksObject))
      {
        advisorTasksBean = (AdvisorTasksObject) bean;
        // Reference comparison: a bean built on an earlier connection instance would run its
        // queries on that connection, so it is dropped and replaced.
        if (advisorTasksBean.getEMConnection() != getEMConnection(info))
          advisorTasksBean = null;
      }

    if (advisorTasksBean == null)
    {
      String event = request.getParameter("event");
      advisorTasksBean = getNewBean(info, event);

      if (advisorTasksBean != null)
      {
        // Both keys are written so that resetBean, which clears both, fully discards the bean.
        setCachedObject(info,
                        "defaultBean",
                        advisorTasksBean);
        setCachedObject(info, ADVISOR_BEAN, advisorTasksBean);
      }
    }
    return advisorTasksBean;
  }

  /**
   * Builds a bean on the request's connection and gives it the client's locale, so its formatted
   * values match the browser language.
   */
  private AdvisorTasksObject getNewBean(PageInfo info, String event)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksObject bean = null;
    bean = new AdvisorTasksObject(getEMConnection(info));
    bean.setLocale(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(request));
    return bean;
  }

  /**
   * Do the work for doLoad event
   *
   * @param info  PageInfo of the HTTP request being handled
   * @return The JSP page that should be launched
   */
  protected String onDoLoad(PageInfo info, boolean arg_check)
  {
    HttpServletRequest request = info.getServletRequest();
    // The help topic is set first so it applies even when the privilege check below fails.
    oracle.sysman.emSDK.util.help.Help.
          setHelpTopic(request,
                       "oemdba_consens_advisory_central_page");
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    try {
       // arg_check is true only for doLoad, so redisplay skips the privilege query. Missing
       // privileges produce a warning, not an error, and the default page is still shown. The
       // wording depends on whether the database is 10.2.0.0.0 or later.
       if( arg_check && !bean.hasSufficientPrivs(getEMConnection(info)) )
       {
          final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
          if(isVersion10gR2OrHigher(info)){
            setWarning(bundle.getString("INSUFFICIENT_PRIVS_WARNING_R2"),
                                        info);
          }else{
            setWarning(bundle.getString("INSUFFICIENT_PRIVS_WARNING"),
                          info);
          }
      }
     } catch ( SQLException e )
     {
       // A failing privilege query is reported as a database error, but the page is still
       // returned.
       setDBError(e.getMessage(),info);
     }
    return getDefaultPage();
  }

  /**
   * Each warning builder reads the task name of the selected row and substitutes it into a
   * localized pattern; these texts fill the confirmation page before the real operation runs.
   */
  private String getDeleteWarningMsg(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("DELETE_WARNING_MSG"),
               new Object[]
               {taskname});

  }

  private String getInterruptWarningMsg(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("INTERRUPT_WARNING_MSG"),
               new Object[]
               {taskname});

  }

  private String getResetWarningMsg(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("RESET_WARNING_MSG"),
               new Object[]
               {taskname});

  }

  private String getCancelWarningMsg(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("CANCEL_WARNING_MSG"),
               new Object[]
               {taskname});

  }

  /**
   * The reschedule pattern receives the task name twice, as arguments {0} and {1}.
   */
  private String getRescheduleWarningMsg(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("RESCHEDULE_WARNING_MSG"),
               new Object[]
               {taskname, taskname});

  }

  /**
   * The confirm builders receive the task name as an argument. Callers capture it from the
   * selected row before the operation and the list refresh.
   */
  private String getDeleteConfirmMsg(PageInfo info, String taskname)
  {
    HttpServletRequest request = info.getServletRequest();
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("DELETE_CONFIRM_MSG"),
               new Object[]
               {taskname});

  }

  private String getInterruptConfirmMsg(PageInfo info, String taskname)
  {
    HttpServletRequest request = info.getServletRequest();
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("INTERRUPT_CONFIRM_MSG"),
               new Object[]
               {taskname});

  }

  private String getCancelConfirmMsg(PageInfo info, String taskname)
  {
    HttpServletRequest request = info.getServletRequest();
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("CANCEL_CONFIRM_MSG"),
               new Object[]
               {taskname});

  }

  private String getResetConfirmMsg(PageInfo info, String taskname)
  {
    HttpServletRequest request = info.getServletRequest();
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("RESET_CONFIRM_MSG"),
               new Object[]
               {taskname});

  }

  /**
   * Reads the new expiration from the bean, so it must run before onDoChangeExpiration clears
   * selectedExpiresIn.
   */
  private String getChangeExpirationConfirmMsg(PageInfo info, String taskname)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    String expiration = bean.getSelectedExpiresIn();
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("CHANGE_EXPIRATION_CONFIRM_MSG"),
               new Object[]
               {taskname, expiration});
  }

  private String getRescheduleConfirmMsg(PageInfo info, String taskname)
  {
    HttpServletRequest request = info.getServletRequest();
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    return MessageFormat.format(
               bundle.getString("RESCHEDULE_CONFIRM_MSG"),
               new Object[]
               {taskname});

  }

  /**
   * Each do* URL points back to the current request URI with the event that carries out the
   * confirmed operation. It also copies target, type and dbPageNum from the request, so the
   * follow-up request addresses the same database page.
   */
  private String getDeleteURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable params = new Hashtable();
    params.put("event", "doDeleteTask");
    return ParamUtil.appendParams(URLUtil.getURL(request.getRequestURI(), params), "target,type,dbPageNum", request);
  }
  private String getInterruptURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable params = new Hashtable();
    params.put("event", "doInterruptTask");
    return ParamUtil.appendParams(URLUtil.getURL(request.getRequestURI(), params), "target,type,dbPageNum", request);
  }
  private String getCancelURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable params = new Hashtable();
    params.put("event", "doCancelTask");
    return ParamUtil.appendParams(URLUtil.getURL(request.getRequestURI(), params), "target,type,dbPageNum", request);
  }

  private String getResetURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable params = new Hashtable();
    params.put("event", "doResetTask");
    return ParamUtil.appendParams(URLUtil.getURL(request.getRequestURI(), params), "target,type,dbPageNum", request);
  }

  /**
   * The confirmed reschedule leads to confirmedReschedule, which only opens the schedule page; the
   * reset happens later, in onDoReschedule.
   */
  private String getRescheduleURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable params = new Hashtable();
    params.put("event", "confirmedReschedule");
    return ParamUtil.appendParams(URLUtil.getURL(request.getRequestURI(), params), "target,type,dbPageNum", request);
  }

  protected String getBackURL(PageInfo info)
  {
    return getBackURL(info, false);
  }

  /**
   * With reload, onEvent copies the form and repopulates the task list. With redisplay, onDoLoad
   * runs without the privilege check and without a refresh.
   */
  protected String getBackURL(PageInfo info, boolean doReload)
  {
    HttpServletRequest request = info.getServletRequest();
    /** preserve the target/type info **/
    Hashtable params = new Hashtable();
    if (doReload)
      params.put("event", "reload");
    else
      params.put("event", "redisplay");
    return ParamUtil.appendParams(URLUtil.getURL(request.getRequestURI(), params), "target,type,dbPageNum", request);
  }

  /**
   * The task counts as running only when the selected row's status equals EXECUTING exactly; any
   * other status string counts as not running.
   */
  private boolean isSelectedTaskRunning(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskStatus = ds.getTaskStatus(ds.getSelectedIndex());
    if (taskStatus.equals("EXECUTING"))
      return true;
    return false;
  }

  /**
   * Compares the task's owner with the connection's user name, ignoring case, so ADMIN and admin
   * match. Reading the user name can throw SQLException.
   */
  private boolean isSelectedTaskOwner(PageInfo info) throws SQLException
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskUser = ds.getTaskUser(ds.getSelectedIndex());
    String dbUser = getEMConnection(info).getUserName();

    if (taskUser.equalsIgnoreCase(dbUser))
      return true;
    return false;

  }

  /********
    on EVENT_KEY: deleteTask

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/

  protected String onDeleteTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    // Only the task's owner may delete it. A non-owner gets a validation error naming the
    // operation, and the handler returns null without a confirmation page.
    try {
      if (!isSelectedTaskOwner(info))
      {
        final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        String opname = bundle.getString("DELETE_OP");
        setValidationError(MessageFormat.format(
                bundle.getString("NOT_OWNER_ERROR"),
                new Object[]
                {opname}
                ), info);
        oracle.sysman.emSDK.util.help.Help.
                setHelpTopic(request,
                             "oemdba_consens_advisory_central_page");
        return null;
      }
    } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }


    // Nothing is deleted yet. The confirmation page is shown with deleteURL set to the
    // doDeleteTask URL and backURL set to redisplay; onDoDeleteTask performs the delete.
    String msg = getDeleteWarningMsg(info);

    if (msg != null)
    {
      setConfirmation(msg,
                      info, "msgText", "msgTable");
      request.setAttribute("deleteURL", getDeleteURL(info));
      request.setAttribute("backURL", getBackURL(info));
      return CONFIRMATION_PAGE;
    } else
    {
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
      return null;
    }

  }
  /********
   * on EVENT_KEY: doDeleteTask
   *
   * @param info  PageInfo of the HTTP request being handled
   * @return The JSP page that should be launched
   ********/
  protected String onDoDeleteTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    // onEvent does not re-read the selection for do* events. Task name, job state and type
    // therefore come from the row selected when the confirmation was shown.
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    String jobstate = ds.getJobState(ds.getSelectedIndex());
    String jobname = getJobName(taskname);
    String tasktype = ds.getAdvisoryType(ds.getSelectedIndex());
    try
    {
      // The job is dropped only if a job of that name exists for the connected user and the row
      // has a nonempty job state, which dropJob checks.
      if (bean.doesJobExist(getEMConnection(info).getUserName(), jobname))
        dropJob(info, jobname, jobstate);
      if (tasktype.equals("SQL Access Advisor")) {
         // SQL Access Advisor tasks also remove the workloads they reference
         ArrayList workloads = bean.saveWorkloadNames(taskname);
         bean.deleteTask(taskname);
         if (workloads.size() > 0 )
           bean.deleteWorkloads(workloads);
      }
      else {
         bean.deleteTask(taskname);
      }
    } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }

    // The confirmation appears only if the list refresh succeeds. On failure
    // rePopulateAdvisorTasksDS has already recorded a database error.
    if (rePopulateAdvisorTasksDS(info))
    {
      String msg = getDeleteConfirmMsg(info, taskname);
      if (msg != null)
        setConfirmation(msg,
                        info);
    }

    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");
    return null;
  }

  /********
    on EVENT_KEY: doOperation

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/

  protected String onDoOperation(PageInfo info) throws ServletException,
          IOException
  {
    // Compares the submitted operation with the localized labels from the bundle, so the value
    // must be the label text in the client's language. An unmatched value falls through to the
    // default page.
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    HttpServletRequest request = info.getServletRequest();
    String opname = bean.getSelectedAdvOperation();
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    if (bundle.getString("RESCHEDULE").equals(opname))
      return onRescheduleTask(info);
    else if (bundle.getString("INTERRUPT").equals(opname))
      return onInterruptTask(info);
    else if (bundle.getString("CANCEL").equals(opname))
      return onCancelTask(info);
    else if (bundle.getString("RESET").equals(opname))
      return onResetTask(info);
    else if (bundle.getString("CHANGE_EXPIRATION").equals(opname))
      return onChangeExpiration(info);
    else if (bundle.getString("CREATE_LIKE").equals(opname))
      return onCreateLikeTask(info);
     else if (bundle.getString("EDIT_BTN").equals(opname)) {
      return onEditTask(info);
    }

    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");
    return getDefaultPage();
  }

  /********
    on EVENT_KEY: interruptTask

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/

  protected String onInterruptTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    // Ownership is checked first; a non-owner, or a failure while reading the user name, ends the
    // request with a message.
    try {
      if (!isSelectedTaskOwner(info))
      {
        final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        String opname = bundle.getString("INTERRUPT_OP");
        setValidationError(MessageFormat.format(
                bundle.getString("NOT_OWNER_ERROR"),
                new Object[]
                {opname}
                ), info);
        oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
        return null;
      }
     } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String tasktype = ds.getAdvisoryType(ds.getSelectedIndex());
    // Interrupt is refused for Segment Advisor tasks, and for SQL Access Advisor tasks on
    // databases older than 10.2.0.0.0. The type is compared with exact display strings.
    if ((tasktype.equals("SQL Access Advisor") && !isVersion10gR2OrHigher(info)) ||
       tasktype.equals("Segment Advisor"))
    {
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      String optype = bundle.getString("INTERRUPT_OP");
      setValidationError(MessageFormat.format(
              bundle.getString("NOT_SUPPORTED_OP"),
              new Object[]
              {optype}
              ), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    // Only a task whose status is EXECUTING can be interrupted.
    if (!isSelectedTaskRunning(info))
    {
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      String opname = bundle.getString("INTERRUPT_OP");
      setValidationError(MessageFormat.format(
              bundle.getString("TASK_NOT_RUNNING_ERROR"),
              new Object[]
              {opname}
              ), info);

      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
      return null;
    }

    String msg = getInterruptWarningMsg(info);

    if (msg != null)
    {
      setConfirmation(msg,
                      info, "msgText", "msgTable");
      // The confirmation page reads its action from the deleteURL attribute whatever the
      // operation, so the doInterruptTask URL is stored under that name.
      request.setAttribute("deleteURL", getInterruptURL(info));
      request.setAttribute("backURL", getBackURL(info));
      return CONFIRMATION_PAGE;
    } else
    {
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
      return null;
    }
  }

  /********
    on EVENT_KEY: doInterruptTask

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/
  protected String onDoInterruptTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    String jobstate = ds.getJobState(ds.getSelectedIndex());
    String jobname = getJobName(taskname);
    try
    {
      // The task is interrupted before its job is stopped. stopJob acts only when the row's job
      // state is RUNNING. An SQLException from either step skips the refresh and the confirmation.
      bean.interruptTask(taskname);
      stopJob(info, jobname, jobstate);// stop only when is running
    } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }

    if (rePopulateAdvisorTasksDS(info))
    {
      String msg = getInterruptConfirmMsg(info, taskname);
      if (msg != null)
        setConfirmation(msg,
                        info);
    }

    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");
    return null;
  }

  /********
    on EVENT_KEY: cancelTask

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/

  protected String onCancelTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    try {
      if (!isSelectedTaskOwner(info))
      {
        final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        String opname = bundle.getString("CANCEL_OP");
        setValidationError(MessageFormat.format(
                bundle.getString("NOT_OWNER_ERROR"),
                new Object[]
                {opname}
                ), info);
        oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
        return null;
      }
      } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    // Here the running check comes before the type check, so a Segment Advisor task that is not
    // running reports "not running" rather than "not supported".
    if (!isSelectedTaskRunning(info))
    {
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      String opname = bundle.getString("CANCEL_OP");
      setValidationError(MessageFormat.format(
              bundle.getString("TASK_NOT_RUNNING_ERROR"),
              new Object[]
              {opname}
              ), info);

      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
      return null;
    }
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String tasktype = ds.getAdvisoryType(ds.getSelectedIndex());
    // Cancel is refused for Segment Advisor tasks only, on any database version.
    if (tasktype.equals("Segment Advisor"))
    {
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      String optype = bundle.getString("CANCEL_OP");
      setValidationError(MessageFormat.format(
              bundle.getString("NOT_SUPPORTED_OP"),
              new Object[]
              {optype}
              ), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }

    final String msg = getCancelWarningMsg(info);

    if (msg != null)
    {
      setConfirmation(msg,
                      info, "msgText", "msgTable");
      request.setAttribute("deleteURL", getCancelURL(info));
      request.setAttribute("backURL", getBackURL(info));
      return CONFIRMATION_PAGE;
    } else
    {
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
      return null;
    }
  }

  /********
    on EVENT_KEY: doCancelTask

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/
  protected String onDoCancelTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    String jobname = getJobName(taskname);
    String jobstate = ds.getJobState(ds.getSelectedIndex());
    try
    {
      // Cancels the task, then stops its job only if the job state is RUNNING.
      bean.cancelTask(taskname);
      stopJob(info, jobname, jobstate); // stop only when is running
    } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }

    if (rePopulateAdvisorTasksDS(info))
    {
      String msg = getCancelConfirmMsg(info, taskname);
      if (msg != null)
        setConfirmation(msg,
                        info);
    }

    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");
    return null;
  }

  /********
    on EVENT_KEY: resetTask

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/
  protected String onResetTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    try {
      // Reset checks ownership only; no status or type test follows.
      if (!isSelectedTaskOwner(info))
      {
        final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        String opname = bundle.getString("RESET_OP");
        setValidationError(MessageFormat.format(
                bundle.getString("NOT_OWNER_ERROR"),
                new Object[]
                {opname}
                ), info);
        oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
        return null;
      }
    } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }

    // The confirmation leads to doResetTask, which resets the task and drops its job.
    String msg = getResetWarningMsg(info);

    if (msg != null)
    {
      setConfirmation(msg,
                      info, "msgText", "msgTable");
      request.setAttribute("deleteURL", getResetURL(info));
      request.setAttribute("backURL", getBackURL(info));
      return CONFIRMATION_PAGE;
    } else
    {
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
      return null;
    }
  }

  /********
   * on EVENT_KEY: doResetTask
   *
   * @param info  PageInfo of the HTTP request being handled
   * @return The JSP page that should be launched
   ********/
  protected String onDoResetTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    String jobstate = ds.getJobState(ds.getSelectedIndex());
    String jobname = getJobName(taskname);
    try
    {
      // Resets the task, then drops its job whenever the row has a nonempty job state; this path
      // does not call doesJobExist first.
      bean.resetTask(taskname);
      dropJob(info, jobname, jobstate);
    } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }

    if (rePopulateAdvisorTasksDS(info))
    {
      String msg = getResetConfirmMsg(info, taskname);
      if (msg != null)
        setConfirmation(msg,
                        info);
    }

    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");
    return null;
  }

  /********
   * on EVENT_KEY: rescheduleTask
   *
   * @param info  PageInfo of the HTTP request being handled
   * @return The JSP page that should be launched
   ********/
  protected String onRescheduleTask(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // Ownership comes first, then the type and status tests below.
    try {
      if (!isSelectedTaskOwner(info))
      {
        final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        String opname = bundle.getString("RESCHEDULE_OP");
        setValidationError(MessageFormat.format(
                bundle.getString("NOT_OWNER_ERROR"),
                new Object[]
                {opname}
                ), info);
        oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
        return null;
      }
      } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String tasktype = ds.getAdvisoryType(ds.getSelectedIndex());
    // ADDM tasks cannot be rescheduled
    if (tasktype.equals("ADDM"))
    {
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      String optype = bundle.getString("RESCHEDULE_OP");
      setValidationError(MessageFormat.format(
              bundle.getString("NOT_SUPPORTED_OP"),
              new Object[]
              {optype}
              ), info);

      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    // An EXECUTING task cannot be rescheduled; the error message includes the status.
    String taskstatus = ds.getTaskStatus(ds.getSelectedIndex());

    if (taskstatus.equals("EXECUTING"))
    {
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      setValidationError(MessageFormat.format(
              bundle.getString("RESCHEDULE_INVALID"),
              new Object[]
              {taskstatus}
              ), info);

      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }

    // finished tasks must be confirmed, since rescheduling resets them
    if (taskstatus.equals("COMPLETED")
      || taskstatus.equals("FATAL ERROR")
      || taskstatus.equals("INTERRUPTED")
      || taskstatus.equals("CANCELLED"))
    {
      // A finished task goes through a confirmation that leads to confirmedReschedule. If no
      // warning text results, the code falls through to the schedule page directly. Statuses not
      // listed here skip the confirmation.
      String msg = getRescheduleWarningMsg(info);

      if (msg != null)
      {
        setConfirmation(msg,
                        info, "msgText", "msgTable");
        request.setAttribute("deleteURL", getRescheduleURL(info));
        request.setAttribute("backURL", getBackURL(info));
        return CONFIRMATION_PAGE;
      }
    }

    // Loads or creates the cached ScheduleBean that the reschedule page edits. A null result means
    // its query failed, and an error is already set.
    ScheduleBean scheduleBean = getScheduleBean(info);

     if (scheduleBean == null)
     {
     oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
       return null;
     }
    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request, "oemdba_consens_reschedule_page");
    return RESCHEDULE_PAGE;
  }

  /********
   * on EVENT_KEY: editTask
   *
   * @param info  PageInfo of the HTTP request being handled
   * @return The JSP page that should be launched
   ********/
  protected String onEditTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String tasktype = ds.getAdvisoryType(ds.getSelectedIndex());
    String taskid = ds.getTaskID(ds.getSelectedIndex());
    // Operation index 0 asks AdvisoryTypes for this type's edit URI; view, create-like and
    // view-result use 1, 2 and 3.
    String taskURI  = AdvisoryTypes.getTaskURI(tasktype, 0);
    if (taskURI == null)//no URI, not supported
    {
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      String optype = bundle.getString("EDIT_OP");
      setValidationError(MessageFormat.format(
              bundle.getString("NOT_SUPPORTED_OP"),
              new Object[]
              {optype}
              ), info);

      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }

    // Support is checked before ownership, so an unsupported type is reported as such even to
    // non-owners.
    try {
      if (!isSelectedTaskOwner(info))
      {
        final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        String opname = bundle.getString("EDIT_OP");
        setValidationError(MessageFormat.format(
                bundle.getString("NOT_OWNER_ERROR"),
                new Object[]
                {opname}
                ), info);
        oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
        return null;
      }
      } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    // Builds the context path + taskURI?event=edit&task_id=<id>, adds the advisoryCentralURL
    // parameter and target, type and dbPageNum, and sets a PageForward to it; the handler itself
    // returns null.
    Hashtable params = new Hashtable();
    params.put("event", "edit");
    params.put(TASK_ID_PARAM, taskid);
    String editURL = URLUtil.getURL(taskURI, params);
    editURL = appendAdvisoryCentralToURL(info, editURL);
    String dest = new StringBuffer().
            append(request.getContextPath())
            .append(editURL).toString();
    dest = ParamUtil.appendParams(dest,
                                  "target,type,dbPageNum", request);
    setPageForward(info, new PageForward(dest, true));
    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");

    return null;
  }

  /********
   * on EVENT_KEY: viewTask
   *
   * @param info  PageInfo of the HTTP request being handled
   * @return The JSP page that should be launched
   ********/


  protected String onViewTask(PageInfo info) throws ServletException,
          IOException
  {
     HttpServletRequest request = info.getServletRequest();
     // request values take precedence over the selected row
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String tasktype = request.getParameter("advisoryType");
    if(tasktype == null)
    {
        tasktype = ds.getAdvisoryType(ds.getSelectedIndex());
    }
    String taskid = request.getParameter("taskID");
    if(taskid == null)
    {
        taskid = ds.getTaskID(ds.getSelectedIndex());
    }
    // A task ID missing from both the request and the selected row gives a no-selection error and
    // the default page.
    if(taskid == null)
    {
        setValidationError(NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request).getString("NO_SELECTION_ERROR"),
                           info);
        oracle.sysman.emSDK.util.help.Help.
                    setHelpTopic(request, "oemdba_consens_advisory_central_page");
        return getDefaultPage();
    }
    String taskURI  = AdvisoryTypes.getTaskURI(tasktype,1);

    if (taskURI == null)//no URI, not supported
    {
        final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        String optype = bundle.getString("VIEW_OP");
        setValidationError(MessageFormat.format(bundle.getString("NOT_SUPPORTED_OP"),
                                               new Object[] {optype}),
                           info);
      oracle.sysman.emSDK.util.help.Help.setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    Hashtable params = new Hashtable();
    params.put("event", "view");
    params.put(TASK_ID_PARAM, taskid);
    String viewURL = URLUtil.getURL(taskURI, params);

    viewURL = appendAdvisoryCentralToURL(info, viewURL);
    String dest = new StringBuffer().
            append(request.getContextPath())
            .append(viewURL).toString();
    // getViewTaskUrl may retarget a cluster database request to one instance. It returns null when
    // no instance can be found; then no forward is set and the error it recorded is shown.
    dest = getViewTaskUrl(dest, info);

    if (dest != null)
        setPageForward(info, new PageForward(dest, true));

    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");

    return null;
  }

  /********
   * on EVENT_KEY: viewResultTask
   *
   * @param info  PageInfo of the HTTP request being handled
   * @return The JSP page that should be launched
   ********/


  protected String onViewResultTask(PageInfo info) throws ServletException,
          IOException
  {
     HttpServletRequest request = info.getServletRequest();
     // request values take precedence over the selected row
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String tasktype = request.getParameter("advisoryType");
    if(tasktype == null)
    {
        tasktype = ds.getAdvisoryType(ds.getSelectedIndex());
    }
    String taskid = request.getParameter("taskID");
    if(taskid == null)
    {
        taskid = ds.getTaskID(ds.getSelectedIndex());
    }
    if(taskid == null)
    {
        setValidationError(NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request).getString("NO_SELECTION_ERROR"),
                           info);
        oracle.sysman.emSDK.util.help.Help.
                    setHelpTopic(request, "oemdba_consens_advisory_central_page");
        return getDefaultPage();
    }
    // Operation index 3 selects the result page URI, and the event sent to that page is
    // view_result.
    String taskURI  = AdvisoryTypes.getTaskURI(tasktype,3);

    if (taskURI == null)//no URI, not supported
    {
        final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        String optype = bundle.getString("VIEW_RESULT_OP");
        setValidationError(MessageFormat.format(bundle.getString("NOT_SUPPORTED_OP"),
                                               new Object[] {optype}),
                           info);
      oracle.sysman.emSDK.util.help.Help.setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    Hashtable params = new Hashtable();
    params.put("event", VIEW_RESULT);
    params.put(TASK_ID_PARAM, taskid);
    String viewURL = URLUtil.getURL(taskURI, params);
    viewURL = appendAdvisoryCentralToURL(info, viewURL);
    String dest = new StringBuffer().append(request.getContextPath()).append(viewURL).toString();
    // Same target resolution as onViewTask, including the null result for an unavailable cluster
    // instance.
    dest = getViewTaskUrl(dest, info);
    if (dest != null)
        setPageForward(info, new PageForward(dest, true));

    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");

    return null;
  }

 /********
   * on EVENT_KEY: createLike operation
   *
   * @param info  PageInfo of the HTTP request being handled
   * @return The JSP page that should be launched
   ********/
  protected String onCreateLikeTask(PageInfo info) throws ServletException,
          IOException
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String tasktype = ds.getAdvisoryType(ds.getSelectedIndex());
    String taskid = ds.getTaskID(ds.getSelectedIndex());
    // Operation index 2. Type and ID come only from the selected row, not from request parameters,
    // and there is no ownership check.
    String taskURI  = AdvisoryTypes.getTaskURI(tasktype,2);
    if (taskURI == null)//no URI, not supported
    {
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      String optype = bundle.getString("CREATE_LIKE_OP");
      setValidationError(MessageFormat.format(
              bundle.getString("NOT_SUPPORTED_OP"),
              new Object[]
              {optype}
              ), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
      return null;
    }

    Hashtable params = new Hashtable();
    params.put("event", "createLike");
    params.put(TASK_ID_PARAM, taskid);
    String viewURL = URLUtil.getURL(taskURI, params);
    viewURL = appendAdvisoryCentralToURL(info, viewURL);

   String dest = new StringBuffer().
            append(request.getContextPath())
            .append(viewURL).toString();
    dest = ParamUtil.appendParams(dest,
                                  "target,type,dbPageNum", request);
    setPageForward(info, new PageForward(dest, true));

    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");
    return null;
  }

  // the job of a task is named after the task with the ADV_ prefix
  private String getJobName(String taskname)
  {
    // Example: task MYTASK gives job ADV_MYTASK; the task name is used as is, without case
    // conversion.
    String jname = PREVJOBNAME + taskname;
    if(taskname.toUpperCase().equals(taskname))
      return jname;
    else
      return jname;
  }

  /**
   * Shows the reschedule page after the user confirmed rescheduling a finished task.
   */
  protected String onConfirmedReschedule(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    String status = ds.getTaskStatus(ds.getSelectedIndex());
    // Creates the cached schedule bean if needed. The task is not reset here; onDoReschedule does
    // that when the schedule is submitted.
    if(getScheduleBean(info) == null)
    {
     oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
    return null;
    }
    // reload makes the return from the schedule page repopulate the task list.
    request.setAttribute("backURL",getBackURL(info, true));//need reload
    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_reschedule_page");
   return RESCHEDULE_PAGE;
  }

  /**
   * Applies the schedule submitted from the reschedule page. A task in COMPLETED, FATAL ERROR,
   * INTERRUPTED or CANCELLED state is reset first. Then the existing ADV_ job is rescheduled, or a
   * new job is created, with the bean's schedule type and start timestamp string. A database error
   * keeps the user on the reschedule page. Success clears the cached ScheduleBean, refreshes the
   * list and sets a confirmation.
   */
  protected String onDoReschedule(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    String status = ds.getTaskStatus(ds.getSelectedIndex());
    String jobstate = ds.getJobState(ds.getSelectedIndex());
    ScheduleBean scheduleBean = getScheduleBean(info);
    try
    {
      if (status.equals("COMPLETED")
        || status.equals("FATAL ERROR")
        || status.equals("INTERRUPTED")
        || status.equals("CANCELLED"))
        {
            bean.resetTask(taskname);
        }
        String jobname = getJobName(taskname);
      if(bean.doesJobExist(getEMConnection(info).getUserName(), jobname))
      {
        bean.rescheduleJob(jobname,
                          scheduleBean.getScheduleTypeSB(),
                           scheduleBean.getStartTIMESTAMPTZStr());
      }
      else{
       bean.createJob(getJobName(taskname),
                      taskname,
                      scheduleBean.getScheduleTypeSB(),
                      scheduleBean.getStartTIMESTAMPTZStr());
      }
    } catch (SQLException e)
    {
      setDBError(e.getMessage(),info);
      oracle.sysman.emSDK.util.help.Help.
             setHelpTopic(request, "oemdba_consens_reschedule_page");
      return RESCHEDULE_PAGE;
    }
    // Cleared only on success; after an error the bean keeps the entered values for the
    // redisplayed page.
    resetScheduleBean(info);

    if (rePopulateAdvisorTasksDS(info))
    {
      String msg = getRescheduleConfirmMsg(info, taskname);
      if (msg != null)
        setConfirmation(msg,
                        info);
    }
    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");
    return null;
  }

  /********
    on change expiration operation

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/
  protected String onChangeExpiration(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    try {
      if (!isSelectedTaskOwner(info))
      {
        final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        String opname = bundle.getString("CHANGE_EXPIRATION_OP");
        setValidationError(MessageFormat.format(
                bundle.getString("NOT_OWNER_ERROR"),
                new Object[]
                {opname}
                ), info);
        oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
        return null;
      }
    } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    // The expiration cannot be changed while the task is EXECUTING.
    if (isSelectedTaskRunning(info))
    {
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      String opname = bundle.getString("CHANGE_EXPIRATION_OP");
      setValidationError(MessageFormat.format(
              bundle.getString("RUNNING_TASK_INVALID_OP"),
              new Object[]
              {opname}
              ), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request,
                           "oemdba_consens_advisory_central_page");
      return null;
    }
    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request, "oemdba_consens_change_expiration_page");
    return CHANGE_EXPIRATION_PAGE;
  }

  /********
    on EVENT_KEY: doChangeExpiration

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/
  protected String onDoChangeExpiration(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    String taskname = ds.getTaskName(ds.getSelectedIndex());
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    try
    {
      // Passes the new value and the row's days-created value. A NumberFormatException returns to
      // the form with the INVALID_VALUE message, and an SQLException returns there with a database
      // error.
      bean.changeExpiration(taskname, bean.getSelectedExpiresIn(),
                            ds.getDaysCreated(ds.getSelectedIndex()));
    } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_change_expiration_page");
      return CHANGE_EXPIRATION_PAGE;
    } catch (NumberFormatException e)
    {
      setValidationError(NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request).getString("INVALID_VALUE"),
                         info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_change_expiration_page");
      return CHANGE_EXPIRATION_PAGE;
    }

    if (rePopulateAdvisorTasksDS(info))
    {
      String msg = getChangeExpirationConfirmMsg(info, taskname);
      if (msg != null)
        setConfirmation(msg,
                        info);
    }
    // Cleared only after getChangeExpirationConfirmMsg has read the value; errors return earlier
    // and keep it.
    bean.setSelectedExpiresIn(null);
    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(request,
                         "oemdba_consens_advisory_central_page");
    return null;
  }

  /********
    on EVENT_KEY: changeDefaultParameters

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/
  protected String onChangeDefaultParameters(PageInfo info)
  {
    oracle.sysman.emSDK.util.help.Help.
            setHelpTopic(info.getServletRequest(),
                         "oemdba_consens_change_default_expiration_page");
    return CHANGE_DEFAULT_EXPIRATION_PAGE;
  }

  /********
    on EVENT_KEY: doChangeDefaultParameters

    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
   ********/
  protected String onDoChangeDefaultParameters(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
    try
    {
      // An SQLException or NumberFormatException returns to the defaults page, using the
      // change-expiration help topic.
      bean.changeDefaultParameters();
    } catch (SQLException e)
    {
      setDBError(e.getMessage(), info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_change_expiration_page");
      return CHANGE_DEFAULT_EXPIRATION_PAGE;
    } catch (NumberFormatException e)
    {
      setValidationError(NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request).getString("INVALID_VALUE"),
                         info);
      oracle.sysman.emSDK.util.help.Help.
              setHelpTopic(request, "oemdba_consens_change_expiration_page");
      return CHANGE_DEFAULT_EXPIRATION_PAGE;
    }
    // On success the bean's own confirmation text is shown. resetDefaultParameters runs only after
    // that text has been read.
    String msg = bean.getConfirmationMessage();
    if (msg != null)
      setConfirmation(msg, info);
    bean.resetDefaultParameters();
    return null;
  }

  /**
   * Adds target, type and dbPageNum to a view URL and retargets cluster databases to a single
   * instance. For type rac_database without an instName parameter, the instance name is looked up
   * in ds.getInstNames() using the instance number in column 2 of the selected row. A found name
   * replaces the target, and the type becomes oracle_database. If a cluster database still has no
   * name, an error is set and null is returned.
   */
  private String getViewTaskUrl(String dest, PageInfo info) {
      HttpServletRequest request = info.getServletRequest();
      // For target and type, request attributes take precedence over request parameters.
      String target = (String) request.getAttribute("target");
      if(target == null)
          target = request.getParameter("target");
      String type = (String) request.getAttribute("type");
      if(type == null)
          type = request.getParameter("type");
      String instName = request.getParameter("instName");

      AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
      if(ds != null) {
          if(instName == null) {
              if(type != null && type.equals("rac_database")) {
                  // column 2 of the selected row holds the instance number
                  String instNum = (String) ds.getDataAt(ds.getSelectedIndex(), 2);
                  // new Integer throws NumberFormatException for null or non-numeric text; the
                  // catch turns any lookup failure into a missing instance name.
                  try {
                      if(ds.getInstNames() != null)
                        instName = (String) ds.getInstNames().get(new Integer(instNum));
                      }catch(Exception ex) {
                        instName = null;
                      }
                      if(instName == null) {
                          if(instNum != null && instNum.equals("UNUSED"))
                            instName = "UNUSED";
                      }
              }
          }

          // UNUSED marks a row without an instance. Only SQL Tuning Advisor rows are mapped to the
          // connection's own instance number; other rows keep UNUSED and are sent with the
          // original target.
          if(instName != null && instName.equals("UNUSED")) {
              String advisorType = ds.getAdvisoryType(ds.getSelectedIndex());
              String taskName = null;
              try {
                  if(advisorType != null && advisorType.equals("SQL Tuning Advisor")) {
                      String instNum = String.valueOf(getEMConnection(info).getInstanceNumber());
                      if(ds.getInstNames() != null)
                        instName = (String) ds.getInstNames().get(new Integer(instNum));
                  }
              } catch (Exception e) {
                  instName = null;
              }
          }
      }
      // Example: target db1 of type rac_database, whose instance number 2 maps to db12, becomes
      // target db12 with type oracle_database.
      if(instName != null && !instName.equals("UNUSED")) {
          if(type != null && type.equals("rac_database")) {
              target = instName;
              type = "oracle_database";
          }
      }else if(instName == null) {
          if(type != null && type.equals("rac_database")) {
              setValidationError(NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request).getString("REMOTE_INSTNACE_NOT_AVAILABLE"), info);
              return null; // target unavailable, don't continue
          }
      }
      HashMap params = new HashMap();
      params.put("target", target);
      params.put("type", type);
      String dbPageNum = request.getParameter("dbPageNum");
      // dbPageNum is copied only when the request has it.
      if(dbPageNum != null)
          params.put("dbPageNum", dbPageNum);
      dest = ParamUtil.appendParams(dest, params);

      return dest;
  }
  /**
   * Lays the sorted links into rows of three columns. Link i goes to row i/3, under the keys textN
   * and destinationN with N = i mod 3. With seven links the rows hold 3, 3 and 1 entries. A
   * destination key is left out when a link has none.
   */
  public GenDataObjectList getAdvisorLinks(PageInfo info) {
      Link[] links = constructLinks(info);
      sortLinks(info, links);
      GenDataObjectList glist = new GenDataObjectList(false);
      DictionaryData data = null;
      int index = 0;
      int rowIdx = 0;
      for (int i = 0; i < links.length; i++) {
          rowIdx = index % 3;
          if (rowIdx == 0) { // create new data set
              data = new DictionaryData();
              glist.addItem(data);
          }
          data.put(TEXT_KEY + rowIdx, links[i].getText());
          String dest = links[i].getDestination();
          if (dest != null)
              data.put(DESTINATION_KEY + rowIdx, dest);
          index++;
      }
      return glist;
  }
  /**
   * Builds the seven advisor links. Each name is a fixed identifier, each text comes from one of
   * three resource bundles, and each destination comes from getAdvisoryDest.
   */
  private Link[] constructLinks(PageInfo info) {
        Link[] links = new Link[ADVISOR_LINK_COUNT];
        HttpServletRequest request = info.getServletRequest();
        ResourceBundle rb = NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
        ResourceBundle hrb = NLSUtil.getBundle(HDMMsg.class.getName(), request);
        ResourceBundle rb2 = NLSUtil.getBundle(DBMsg.class.getName(), request);
        java.util.Locale locale = NLSUtil.getClientLocale(request);
        Link link;

        link = new Link();
        link.setLocale(locale);
        link.setName("ADDM");
        link.setText(hrb.getString("HDM"));
        link.setDestination(getAdvisoryDest(info, HDM_DEST));
        links[0]= link;

        link = new Link();
        link.setLocale(locale);
        link.setName("SQL TUNING");
        link.setText(rb2.getString("TUNING_ADVISOR"));
        link.setDestination(getAdvisoryDest(info,TUNING_DEST));
        links[1]= link;

        link = new Link();
        link.setLocale(locale);
        link.setName("SQL ACCESS");
        link.setText(rb2.getString("SQLACCESS_ADVISOR"));
        link.setDestination(getAdvisoryDest(info, ACCESS_DEST));
        links[2]= link;

        link = new Link();
        link.setLocale(locale);
        link.setName("MEMORY");
        link.setText(rb.getString("MEMORY_ADVISOR"));
        link.setDestination(getAdvisoryDest(info,MEMORY_DEST));
        links[3] = link;

        link = new Link();
        link.setLocale(locale);
        link.setName("MTTR");
        link.setText(rb.getString("MTTR_ADVISOR"));
        link.setDestination(getAdvisoryDest(info,MTTR_DEST));
        links[4] = link;

        link = new Link();
        link.setLocale(locale);
        link.setName("SEGMENT");
        link.setText(rb2.getString("SHRINK_ADVISOR"));
        link.setDestination(getAdvisoryDest(info,SHRINK_DEST));
        links[5] = link;

        link = new Link();
        link.setLocale(locale);
        link.setName("UNDO");
        if(isVersion10iOrHigher(info))
        {
          link.setText(rb2.getString("UNDO_MGMT"));
          link.setDestination(getAdvisoryDest(info, UNDO_DEST_2));
        } else
        {
          link.setText(rb2.getString("UNDOTITLE"));
          link.setDestination(getAdvisoryDest(info, UNDO_DEST_1));
        }
        links[6] = link;

        return links;
  }
  /**
   * Sorts in place by display text, using a Collator for the client locale, so the order follows
   * that language's rules rather than character codes. The keys and the links are passed together
   * for reordering. A null array is left as is.
   */
  public static void sortLinks(PageInfo info, Link[] links) {
        if (links == null)
            return;
        HttpServletRequest request = info.getServletRequest();
        java.text.Collator collator = java.text.Collator.getInstance(NLSUtil.getClientLocale(request));

        final java.text.CollationKey [] keys = new java.text.CollationKey[links.length];

        for (int i = 0; i < links.length; i++)
            keys[i] = collator.getCollationKey(links[i].getText());

        SortVector.quickSortItemsByCollKey(keys, links);
    }
/********
    on EVENT_KEY: reload
    @param info  PageInfo of the HTTP request being handled
    @return The JSP page that should be launched
 ********/
  protected String onReload(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // A refresh failure sets a database error, but the default page is still shown.
    rePopulateAdvisorTasksDS(info);
    oracle.sysman.emSDK.util.help.Help.setHelpTopic(request, "oemdba_consens_advisory_central_page");
    return getDefaultPage();
  }

  /**
   * Adds an advisoryCentralURL parameter that points back to this page with event=reload and the
   * current target, type and dbPageNum. An advisor page can then return to a refreshed task list.
   */
  protected String appendAdvisoryCentralToURL(PageInfo info, String dest)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable params = new Hashtable();
    params.put("event", "reload");
    String target = request.getParameter("target");
    if(target != null)
        params.put("target", target);
    String type = request.getParameter("type");
    if(type != null)
        params.put("type", type);
    String dbPageNum = request.getParameter("dbPageNum");
    if(dbPageNum != null)
        params.put("dbPageNum", dbPageNum);
    String advisoryURL = URLUtil.getURL(request.getRequestURI(), params, null, true);
    // For cluster databases the return path is /em/console/rac/racAdvisorTasks instead of the
    // current request URI.
    if(type != null && type.equals("rac_database")) {
        advisoryURL = URLUtil.getURL("/em/console/rac/racAdvisorTasks", params, null, true);
    }
    HashMap m = new HashMap();
    m.put(ADVISORY_CENTRAL_URL, advisoryURL);
    dest = ParamUtil.appendParams(dest, m);
    return dest;
  }
    /**
     * Append key-value pairs to a URL.  If the URL already has parameters (a "?"), then the new parameters are appended,
     * otherwise the first parameter is added with a "?".
     */
  private static String appendPropsToURL(String url, Map params) {
        // String values add key=value; String[] values repeat the key once per element. Example:
        // url /a?x=1 with {k: [p, q]} gives /a?x=1&k=p&k=q.
        final int size = params.size();

        // An empty map returns the URL unchanged, without a trailing ? or &.
        if ( size == 0 )
            return url;

        final StringBuffer destBuffer = new StringBuffer(url);

        if ( url.indexOf('?') < 0 ){
            destBuffer.append('?');
        }else{
            // Already has one or more properties
            destBuffer.append('&');
        }

        // start suppresses the separator before the first entry, because the ? or & has already
        // been written.
        boolean start = true;

        for (Iterator p = params.entrySet().iterator(); p.hasNext();) {
            if ( start )
                start = false;
            else
                destBuffer.append('&');

            Map.Entry entry = (Map.Entry)p.next();

            final String key = (String) entry.getKey();
            final Object val = entry.getValue();

            if ( val instanceof String ) {
                destBuffer.append(key);
                destBuffer.append('=');
                destBuffer.append((String) val);
            } else if ( val instanceof String[] ) {
                final String[] strParams = (String[]) val;
                for ( int k = 0; k < strParams.length; ++k ) {
                    if ( k > 0 )
                        destBuffer.append('&');
                    destBuffer.append(key);
                    destBuffer.append('=');
                    destBuffer.append(strParams[k]);
                }
            }
        }

        return destBuffer.toString();
    }

  protected String onLaunchAdvisor(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // The path comes from the request. It is used only if isApplicationPath accepts it; otherwise
    // the default page is shown and nothing is forwarded.
    String dest = request.getParameter("advisorURL");
    if (!isApplicationPath(dest))
    {
      oracle.sysman.emSDK.util.help.Help.setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return getDefaultPage();
    }
    dest = new StringBuffer().
            append(request.getContextPath())
            .append(dest).toString();
    dest = appendAdvisoryCentralToURL(info, dest);
    dest = ParamUtil.appendParams(dest,
                                  "target,type,dbPageNum", request);
    setPageForward(info, new PageForward(dest, true));
    oracle.sysman.emSDK.util.help.Help.setHelpTopic(request, "oemdba_consens_advisory_central_page");
    return null;
  }
  private static boolean isApplicationPath(String path)
  {
    return path != null
        && path.startsWith("/")
        && !path.startsWith("//")
        && path.indexOf('\\') < 0;
  }
  /**
   * Turns a context-relative advisor path into a full link: the context path prefix, then the
   * advisoryCentralURL parameter, then target, type and dbPageNum from the request.
   */
  protected String getAdvisoryDest(PageInfo info, String taskDest) {
     HttpServletRequest request = info.getServletRequest();
     taskDest = new StringBuffer().
        append(request.getContextPath())
        .append(taskDest).toString();
     taskDest = appendAdvisoryCentralToURL(info, taskDest);
     return ParamUtil.appendParams(taskDest, "target,type,dbPageNum", request);
   }
   /**
    * on EVENT_KEY when occurrs.
    *
    * @param event  event String from the page
    * @param info  PageInfo of the HTTP request being handled
    * @return The JSP page that should be launched
    */
  protected String onEvent(String event, PageInfo info)
          throws ServletException, IOException
  {
    // Events from the task table (delete, view, view result, edit, doOperation) first copy the
    // form into the cached objects and then store the submitted row selection, so their handlers
    // read the newly chosen row. The confirmed do* events for delete, interrupt, cancel and reset,
    // and confirmedReschedule, skip both steps and act on the selection kept from the first step.
    // An unlisted event returns null.
    String dest = null;

    if(event.equals("doLoad"))
    {
      // Clearing the caches makes the next lookup build a new bean and data source.
      resetBean(info);
      dest = onDoLoad(info, true);
    }
    else if(event.equals("reload"))
    {
      onSubmitForm(info);
      dest = onReload(info);
    }else if(event.equals("redisplay"))
    {
      dest = onDoLoad(info, false);

    }else if ( event.equals("launchAdvisor") ) {
      onSubmitForm(info);
      dest = onLaunchAdvisor(info);
    } else if ( event.equals("deleteTask") ) {
      onSubmitForm(info);
      updateSelectedIndex(info);
      dest = onDeleteTask(info);
    } else if ( event.equals("viewTask") ) {
      onSubmitForm(info);
      updateSelectedIndex(info);
      dest = onViewTask(info);
    } else if ( event.equals("viewResultTask") ) {
      onSubmitForm(info);
      updateSelectedIndex(info);
      dest = onViewResultTask(info);
    } else if ( event.equals("editTask") ) {
      onSubmitForm(info);
      updateSelectedIndex(info);
      dest = onEditTask(info);
    } else if ( event.equals("doOperation") ) {
      onSubmitForm(info);
      updateSelectedIndex(info);
      dest = onDoOperation(info);
    } else if ( event.equals("doDeleteTask") ){
       dest = onDoDeleteTask(info);
    } else if ( event.equals("doInterruptTask") ){
       dest = onDoInterruptTask(info);
    } else if ( event.equals("doCancelTask") ){
       dest = onDoCancelTask(info);
    } else if ( event.equals("doResetTask") ){
       dest = onDoResetTask(info);
    }
    else if ( event.equals("confirmedReschedule") ){
       dest = onConfirmedReschedule(info);
    }
     else if ( event.equals("doReschedule") ){
       onSubmitForm(info);
       dest = onDoReschedule(info);
     } else if ( event.equals("doChangeExpiration") ){
        onSubmitForm(info);
        dest = onDoChangeExpiration(info);
     } else if ( event.equals("changeDefaultParameters") ){
         onSubmitForm(info);
         dest = onChangeDefaultParameters(info);
      } else if ( event.equals("doChangeDefaultParameters") ){
          onSubmitForm(info);
          dest = onDoChangeDefaultParameters(info);
       }
    return dest;
  }

  protected boolean isVersion10iOrHigher(PageInfo info)
  {
    EMConnection emconn = getEMConnection(info);
    int version = 0;
    return emconn.isVersionEqualOrHigher("10.1.0.0");
  }

  protected boolean isVersion10gR2OrHigher(PageInfo info){
    return isVersion10gR2OrHigher(getEMConnection(info));
  }

  /**
   * Static form of the version check, used by enhanceMessage, which has only an EMConnection.
   */
  protected static boolean isVersion10gR2OrHigher(EMConnection emconn){
    return emconn.isVersionEqualOrHigher("10.2.0.0.0");
  }

  /**
   * Prepares every rendered page. Exposes the data source, a default backURL, the cached
   * ScheduleBean, a reload URL for refresh, the version flag, the form destination and the link
   * grid. The request's target and type are copied into the bean.
   */
  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    request.setAttribute(ADVISORTASKS_DS, getAdvisorTasksDataSource(info));
    // Confirmation and reschedule steps set their own backURL earlier in the request; the default
    // is used only when none is present.
    if(request.getAttribute("backURL") == null)
      request.setAttribute("backURL", getBackURL(info));
    request.setAttribute("scheduleBean",getCachedObject(info, "ADVISORscheduleBean"));
    request.setAttribute("refreshDest", ParamUtil.appendParams(URLUtil.getURL(request.getRequestURI(), new Hashtable() {
    { put("event", "reload");}
    }), "target,type,dbPageNum", request));
    if(isVersion10iOrHigher(info))
    {
      request.setAttribute("version10iOrHigher", "true");
    } else
    {
      request.setAttribute("version10iOrHigher", "false");
    }

    AdvisorTasksObject bean = (AdvisorTasksObject)getBean(info);
    String host = request.getParameter("target");
    if(bean != null && host != null)
      bean.setTargetName(host);
    String targetType = request.getParameter("type");
    if(bean != null && targetType != null)
      bean.setTargetType(targetType);
    request.setAttribute("formDest", request.getRequestURI());
    request.setAttribute("advisorLinks", getAdvisorLinks(info));
    /** Show an information message left behind by the SQL tuning controller or in the cache **/
     Object cachedObject = getCachedObject(info,
                       SqltuneController.class.getName(), "sqlTuningTask_info");
     // A message cached by the SQL tuning controller takes precedence over this controller's own
     // info entry. The message that is shown is removed from the cache, so it does not appear on
     // the next page.
     if (cachedObject != null) {
        Hashtable infoTable = (Hashtable)cachedObject;
        setInformation((String) infoTable.get("mainText"), info);
        RootController.removeCachedObject(info, 
                     SqltuneController.class.getName(), "sqlTuningTask_info");
     } else {
        if (getCachedObject(info, "info") != null) {
           Hashtable infoTable = (Hashtable)getCachedObject(info, "info");
           setInformation((String) infoTable.get("mainText"), info);
           super.setCachedObject(info, 
                     "info", (Hashtable)null);
        }
     }
  }
  /**
   * Looks in the controller cache first and falls back to a session attribute of the same name.
   * Writes go only to the controller cache.
   */
  public Object getCachedObject(PageInfo info, String name) {
     Object value = super.getCachedObject(info, name);
     if (value == null) {
        HttpSession session = info.getServletRequest().getSession();
        value = session.getAttribute(name);
     }
     return value;
  }
  /**
   * Stores the value under this class's name and a key from getCachedKey, so entries belong to
   * this controller. The reset methods pass null here.
   */
  public void setCachedObject(PageInfo info, String name, Object value) {
         RootController.setCachedObject(info, getClass().getName(), 
                                 getCachedKey(info, name), value);
  }
  public void removeCachedObject(PageInfo info, String name)
  {
    RootController.removeCachedObject(info, getClass().getName(), 
                                     getCachedKey(info, name));
  }
  /** Prefixes the image path with the context path **/
  protected String getImagePath(PageInfo info, String path) {
     // Example: context /em and path images/x.gif give /em/images/x.gif; a path that starts with a
     // slash would produce two slashes.
     HttpServletRequest request =info.getServletRequest();
     return new StringBuffer().append(request.getContextPath()).append("/").
                    append(path).toString();
  }
  /**
   * Reached through getSourceObject when the page asks for the advisorTasksUIDS source.
   */
  protected AdvisorTasksUIDataSource getAdvisorTasksUIDataSource(PageInfo info)
  {
    AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
    return ds.getAdvisorTasksUIDS();
  }

  /**
   * On a cache miss, takes the bean's data source, sets the client locale, loads the rows and
   * caches it under advisorTasksDS. Later calls reuse that instance until resetBean clears it. If
   * the first load fails, the data source is still cached and the database error is already set.
   */
  private AdvisorTasksDataSource getAdvisorTasksDataSource(PageInfo info)
  {
    AdvisorTasksDataSource ds =  (AdvisorTasksDataSource) getCachedObject(info, ADVISORTASKS_DS);
    HttpServletRequest request = info.getServletRequest();

    if (ds==null) {
      AdvisorTasksObject bean = (AdvisorTasksObject)getBean(info);
      ds = bean.getAdvisorTasksDataSource();// use same ds as bean
      ds.setLocale(NLSUtil.getClientLocale(request));
      rePopulateAdvisorTasksDS(info);
      setCachedObject(info, ADVISORTASKS_DS,ds);
    }
    return ds;
  }

  /** Overriden getSourceObject() **/
  protected Object getSourceObject(PageInfo info, String sourceName)
  {
    // Any other source name yields null.
    Object sourceObject = null;
    if (sourceName.equals(ADVISORTASKS_UIDS)) {
      /** Retrieve advisorTasksUIDataSource from the AdvisorTasksDataSource attribute **/
      sourceObject = getAdvisorTasksUIDataSource(info);
    }
    return sourceObject;
  }

  protected String handleSort(PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    // The form is applied before sorting, so the submitted values reach the cached objects first.
    onSubmitForm(info);
    onSort(info);
    oracle.sysman.emSDK.util.help.Help.setHelpTopic(request, "oemdba_consens_advisory_central_page");
    return getDefaultPage();
  }

  protected String handleGoto(PageInfo info) throws ServletException,
          IOException {
        HttpServletRequest request = info.getServletRequest();
        onSubmitForm(info);
        onGoto(info);
        oracle.sysman.emSDK.util.help.Help.setHelpTopic(request, "oemdba_consens_advisory_central_page");
        return getDefaultPage();
    }

  /**
   * Clears the bean under both keys and the data source, so the next getBean and
   * getAdvisorTasksDataSource calls rebuild them. The cached ScheduleBean is left alone.
   */
  protected void resetBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    setCachedObject(info,
                    "defaultBean", null);
    setCachedObject(info, ADVISOR_BEAN, null);
    setCachedObject(info, ADVISORTASKS_DS, null);
  }

  /**
   * Reloads the task rows through the bean on the current connection. It returns false after
   * recording a database error; handlers use this result to decide whether to show their
   * confirmation.
   */
  protected boolean rePopulateAdvisorTasksDS(PageInfo info)
  {
    AdvisorTasksObject bean = (AdvisorTasksObject)getBean(info);
    try {
      bean.rePopulateAdvisorTasksDS(getEMConnection(info));
      return true;
    } catch (SQLException e)
    {
      setDBError(e.getMessage(),info);
      return false;
    }
  }

   /** Takes the selected row index from the request and stores it in the data source. **/
  protected void updateSelectedIndex(PageInfo info) {
     // A missing advisorTasksUIDS:selected parameter keeps the previous selection. A non-numeric
     // value throws NumberFormatException out of the event handler.
     HttpServletRequest request = info.getServletRequest();
     String selected = request.getParameter(ADVISORTASKS_UIDS+":"+SELECTED);
     if (selected != null) {
        int index = Integer.parseInt(selected);
        AdvisorTasksDataSource ds = getAdvisorTasksDataSource(info);
        ds.setSelectedIndex(index);
     }
  }

    /**
     * Sets only a plain info request attribute; unlike setInformation, it builds no ErrorBean.
     */
    public static void setInfo(String msg, PageInfo info)
     {
       HttpServletRequest request =info.getServletRequest();
       request.setAttribute("info", msg);
     }

   /**
    * The message setters build an ErrorBean with a localized title from DBObjectMsg.
    * Confirmations, validation errors and information use the info type, database errors the error
    * type and warnings the warning type.
    */
   public static void setConfirmation(String msg, PageInfo info, String text, String table)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle bundle= NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      ErrorBean ebean = new ErrorBean(msg, bundle.getString("CONFIRMATION"));
      ebean.setMessageType("info");

      setErrorBean(request,ebean);
  }

   public static void setConfirmation(String msg, PageInfo info) {
      setConfirmation(msg, info, "mainText", "info");
   }
  /**
   * Validation errors use the info message type, the same as confirmations.
   */
  public static void setValidationError(String msg, PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle bundle= NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
    ErrorBean ebean = new ErrorBean(msg, bundle.getString("VALIDATION_ERROR"));
    ebean.setMessageType("info");

    setErrorBean(request,ebean);
  }

  public static void setInformation(String msg, PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle bundle= NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
    ErrorBean ebean = new ErrorBean(msg, bundle.getString("INFORMATION"));
    ebean.setMessageType("info");

    setErrorBean(request,ebean);
  }

   public static void setDBError(String msg, PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle bundle= NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      ErrorBean ebean = new ErrorBean(msg, bundle.getString("DB_ERROR"));
      ebean.setMessageType("error");

      setErrorBean(request,ebean);
  }

   public static void setWarning(String msg, PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle bundle= NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      ErrorBean ebean = new ErrorBean(msg, bundle.getString("WARNING"));
      ebean.setMessageType("warning");

      setErrorBean(request,ebean);
  }

  /**
   * Returns the cached ScheduleBean, or gets one from the bean, sets the client locale and locale
   * date format on it, and caches it. A database error is recorded and null returned without
   * caching, so the next call tries again.
   */
  private ScheduleBean getScheduleBean(PageInfo info)
  {
    ScheduleBean bean = (ScheduleBean) getCachedObject(info, "ADVISORscheduleBean");
    if (bean != null)
      return bean;
    HttpServletRequest request = info.getServletRequest();
    AdvisorTasksObject asbean = (AdvisorTasksObject)getBean(info);
    
    try
    {
      bean = asbean.getScheduleBean();
      bean.setLocale(NLSUtil.getClientLocale(request));
      bean.setUseLocaleDateFormat(true);
    } catch (SQLException e)
    {
      setDBError(e.getMessage(),info);
      oracle.sysman.emSDK.util.help.Help.setHelpTopic(request, "oemdba_consens_advisory_central_page");
      return null;
    }
    setCachedObject(info, "ADVISORscheduleBean", bean);
    return bean;
  }
  private void resetScheduleBean(PageInfo info)
  {
    setCachedObject(info, "ADVISORscheduleBean", null);
  }
  /** Copies the submitted form values into the cached schedule bean and data source **/
  protected Hashtable onSubmitForm(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable formData = super.onSubmitForm(info);
    // Only objects already in the cache receive the values; nothing is created here.
    ScheduleBean sbean = (ScheduleBean) getCachedObject(info, "ADVISORscheduleBean");
    if (sbean != null) {
      BeanUtils.setPropertiesFromRequest(sbean, request, formData);
    }
    AdvisorTasksDataSource ds = (AdvisorTasksDataSource) getCachedObject(info, ADVISORTASKS_DS);
    if(ds != null) {
      BeanUtils.setPropertiesFromRequest(ds, request, formData);
    }
    return formData;
  }

  /**
   * Acts only on a nonempty state string; a null or empty state skips the call without touching
   * the database.
   */
  private void dropJob(PageInfo info, String jobname, String state)
          throws SQLException
  {
    // drop the job only if it has a state
    if (state != null && state.length() > 0)
    {
      HttpServletRequest request = info.getServletRequest();
      AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
      bean.dropJob(jobname);
    }
  }
  /**
   * Only the exact state RUNNING triggers a stop; for example, SCHEDULED or null skip it.
   */
  private void stopJob(PageInfo info, String jobname, String state)
          throws SQLException
  {
    // stop the job only while it is running
    if (state != null && state.equals("RUNNING"))
    {
      HttpServletRequest request = info.getServletRequest();
      AdvisorTasksObject bean = (AdvisorTasksObject) getBean(info);
      bean.stopJob(jobname);
    }
  }

  /**
   * Falls back to 1 when dbPageNum is missing, empty, non-numeric or outside 1 to 4. Example: 3
   * stays 3, while 7 and abc both become 1.
   */
  protected int getDBPageNum(PageInfo info)
  {
  	HttpServletRequest request = info.getServletRequest();
  	final String dbPageNumStr = request.getParameter("dbPageNum");
  	int dbPageNum = 1;
  	if(dbPageNumStr != null && ! dbPageNumStr.equals("")){
  		try{
  			dbPageNum = Integer.parseInt(dbPageNumStr);
  		}catch(NumberFormatException nfe){
  		}
  	}
  	if(dbPageNum < 1 || dbPageNum > 4)
  		dbPageNum = 1;
  	return dbPageNum;
  }

   /**
   * prepare the navigator path for the Oracle Navigator according to the page
   * shown. It composes a vector of Link entries and then converts it to
   * Link[].
  */

  public Link[] getNavigatorPath(PageInfo info)
  {
    java.util.Vector v = new java.util.Vector();
    Link link;
    HttpServletRequest request = info.getServletRequest();
    final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);

    // Target links come first. On the main page, the advisor link is the last crumb and has no
    // link.
    DBMonitoringLinkFactory.addTargetLinks(info,v, getDBPageNum(info));
    // On the other pages the advisor crumb links back with event=reload, and one more unlinked
    // crumb names the reschedule, expiration, defaults or confirmation page.
    if (ADVISORTASKS_PAGE.equals(info.getFileName()))
    {
      link = new Link();
      link.setName("advisoryCentral");
      link.setDestination("");
      link.setText(bundle.getString("ADVISORY_CENTRAL"));
      v.addElement(link);
    }

    else{
      link = new Link();
      link.setName("advisoryCentral");
      link.setDestination(ParamUtil.appendParams(request.getContextPath() +
        "/console/database/instance/advisorTasks?event=reload","target,type,dbPageNum", request));
      link.setText(bundle.getString("ADVISORY_CENTRAL"));
      v.addElement(link);

    if (RESCHEDULE_PAGE.equals(info.getFileName())) {
      link = new Link();
      link.setName("reschedule");
      link.setDestination("");
      link.setText(bundle.getString("RESCHEDULE_PAGE"));
      v.addElement(link);
    }
    else if (CHANGE_EXPIRATION_PAGE.equals(info.getFileName())) {
      link = new Link();
      link.setName("changeExpiration");
      link.setDestination("");
      link.setText(bundle.getString("CHANGE_EXPIRATION_PAGE"));
      v.addElement(link);
    } else if (CHANGE_DEFAULT_EXPIRATION_PAGE.equals(info.getFileName())) {
      link = new Link();
      link.setName("changeDefaultExpiration");
      link.setDestination("");
      link.setText(bundle.getString("CHANGE_GLOBAL_PARAMETERS"));
      v.addElement(link);
    } else if (CONFIRMATION_PAGE.equals(info.getFileName())) {
         final ResourceBundle bundle2= NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
         link = new Link();
         link.setName("confirmation");
         link.setDestination("");
         link.setText(bundle2.getString("CONFIRMATION"));
         v.addElement(link);
    }
    }
    Link result[] = new Link[v.size()];
    v.copyInto(result);
    return result;
  }

   /**
    * Returns an empty string for pages not listed, such as the confirmation page.
    */
   protected String getPageHeader(PageInfo info) {
      String header = "";
      HttpServletRequest request = info.getServletRequest();
      String fileName = info.getFileName();
      final ResourceBundle bundle= NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      if (ADVISORTASKS_PAGE.equals(fileName))
      {
         header = bundle.getString("ADVISORY_CENTRAL");
      } else if (CHANGE_DEFAULT_EXPIRATION_PAGE.equals(fileName)) {
         header = bundle.getString("CHANGE_GLOBAL_PARAMETERS");
      } else if (CHANGE_EXPIRATION_PAGE.equals(fileName)) {
         header = bundle.getString("CHANGE_EXPIRATION_PAGE");
      } else if (RESCHEDULE_PAGE.equals(fileName)) {
         header = bundle.getString("RESCHEDULE_PAGE");
      }
      return header;
   }

  /** To enhance the messages for certain repository errors **/
  public static String enhanceMessage(String errorMsg, PageInfo info) {
    // Replaces a message that contains both parts of a known pattern with localized text, for
    // example ORA-13616 together with ADVISOR. The three insufficient-privileges patterns use the
    // R2 text on 10.2.0.0.0 or later databases; PLS-00201 with DBMS_WORKLOAD_REPOSITORY maps to
    // NO_EXEC_WR_PRIV. Checks run in order, the first match wins, and any other message is
    // returned unchanged. The connection comes from the request, since this static method has no
    // controller instance.
    HttpServletRequest request = info.getServletRequest();
    EMConnection emc = RootController.getEMConnection(request);
    ResourceBundle rb = NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
    String msg = errorMsg;
    if (errorMsg.indexOf("ORA-13750") >= 0 && errorMsg.indexOf("ADMINISTER SQL TUNING SET") >= 0)
    {
      if (isVersion10gR2OrHigher(emc)) {
        msg = rb.getString("INSUFFICIENT_PRIVS_WARNING_R2");
      } else {
        msg = rb.getString("INSUFFICIENT_PRIVS_WARNING");
      }
    } else if (errorMsg.indexOf("ORA-13616") >= 0 && errorMsg.indexOf("ADVISOR") >= 0)
    {
      if (isVersion10gR2OrHigher(emc)) {
        msg = rb.getString("INSUFFICIENT_PRIVS_WARNING_R2");
      } else {
        msg = rb.getString("INSUFFICIENT_PRIVS_WARNING");
      }
    } else if (errorMsg.indexOf("ORA-27486") >= 0)
    {
      if (isVersion10gR2OrHigher(emc)) {
        msg = rb.getString("INSUFFICIENT_PRIVS_WARNING_R2");
      } else {
        msg = rb.getString("INSUFFICIENT_PRIVS_WARNING");
      }
    } else if (errorMsg.indexOf("PLS-00201") >= 0 && errorMsg.indexOf("DBMS_WORKLOAD_REPOSITORY") >= 0)
    {
      msg = rb.getString("NO_EXEC_WR_PRIV");
    }
    return msg;
  }
}
