/*
 * Drives a multi-page advisor wizard and its results pages. onEvent, handleGoto and handleSort
 * each read the posted event or source, update cached beans and return the path of the next page;
 * a null return with a PageForward set sends the browser elsewhere instead. State that lives
 * across requests sits in the controller cache: the SqlAccessBean under "objectBean", the
 * scheduler Job under "JOB", plus cancelURL, messages, prevPage and a table of running quick-tune
 * processes. Most handlers call onSubmitForm first so typed values are bound and validated before
 * navigation. Submitting a task or implementation commits a Job whose body the bean generates,
 * while quick tune starts a background process that "refresh" events poll.
 */
package oracle.sysman.db.util.sqlaccess;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.AdvisorTasksMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.JobsMsg;
import oracle.sysman.db.rsc.sqla.SqlAccessMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.Job;
import oracle.sysman.emo.adm.instance.scheduler.Schedule;
import oracle.sysman.emo.adm.instance.scheduler.ScheduleType;
import oracle.sysman.emo.adm.instance.scheduler.Window;
import oracle.sysman.emo.adm.instance.scheduler.WindowGroup;
import oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean;
import oracle.sysman.emo.util.sqlaccess.AccessJournalUIXDataSource;
import oracle.sysman.emo.util.sqlaccess.AccessOptionsUIXDataSource;
import oracle.sysman.emo.util.sqlaccess.AccessRecActionsUIXDataSource;
import oracle.sysman.emo.util.sqlaccess.AccessRecStmtsUIXDataSource;
import oracle.sysman.emo.util.sqlaccess.AccessRecUIXDataSource;
import oracle.sysman.emo.util.sqlaccess.AccessTasksTemplatesUIXDataSource;
import oracle.sysman.emo.util.sqlaccess.AccessWorkloadUIXDataSource;
import oracle.sysman.emo.util.sqlaccess.SqlAccessBean;
import oracle.sysman.emo.util.sqlaccess.SqlAccessProcessBean;

public class SqlAccessController
  extends DBController
{
  /**
   * Page paths below serve both as return values naming the next page and as the values compared
   * against the posted "pageName" parameter and the cached "pageName", so each must match exactly
   * what the pages post back.
   */
  private static String QT_PROCESS_PAGE = "/database/sqlaccess/process";

  private static String QUICK_TUNE_PAGE = "/database/sqlaccess/quickTune";

  private static String TUNE_OPTIONS_PAGE =
    "/database/sqlaccess/tuneOptions";

  private static String VIEW_OPTIONS_PAGE =
    "/database/sqlaccess/viewOptions";

  private static String WORKLOAD_OPTIONS_PAGE =
    "/database/sqlaccess/workload";

  private static String TASK_OPTIONS_PAGE =
    "/database/sqlaccess/accessMethods";

  private static String REVIEW_INPUTS_PAGE =
    "/database/sqlaccess/reviewInputs";

  private static String IMPLEMENT_PAGE =
    "/database/sqlaccess/implement";

  private static String EDIT_REC_ACTIONS =
    "/database/sqlaccess/editRecActions";

  private static String REVIEW_REC_PAGE =
    "/database/sqlaccess/reviewRec";

  private static String SHOW_SQL_PAGE =
    "/database/sqlaccess/showSql";

  private static String SHOW_SQL_WIZ_PAGE =
    "/database/sqlaccess/showSqlWiz";

  private static String SCHEDULE_PAGE =
    "/database/sqlaccess/schedule";

  private static String EDIT_CONFIRM_PAGE =
    "/database/sqlaccess/editConfirm";

  /**
   * Servlet path of this controller. Links built here add the context path in front and an event
   * such as show, OK, reviewRecRefresh or view_result after it.
   */
  protected final static String SQL_ACCESS_DESTINATION =
    "/console/database/sqlaccess";

  /**
   * Path of the scheduler job page that addSchedulerJobLink links to, with event=view and the
   * job's owner and name.
   */
  protected final static String SCHEDULER_JOB_DESTINATION =
    "/console/database/instance/schr/job";

  private final static String BEAN_CLASS = SqlAccessBean.class.getName();


  public SqlAccessController()
  {
  }

  // Determines the default page for a given task.
  protected String getDefaultPage()
  {
    // Also returned by onEvent whenever the event is null or empty, before any bean is created or
    // any form is bound.
    return TUNE_OPTIONS_PAGE;
  }

  // Invoked when an event occurs. Determines the next page to navigate to
  // based on the event and the request parameters.
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Each branch below returns the next page path. Branches that set a PageForward return null so
    // the forward is followed, and events that match no branch reach the final null return.
    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = request.getParameter( "pageName" );
    // Echoed as a request attribute on every event, including the empty-event path that returns
    // before anything else runs.
    request.setAttribute("target",
                         request.getParameter("target"));

    if (event == null || event.equals(""))
    {
      return getDefaultPage();
    } // end if

    // Fresh per request. Filled by the privilege check in "load" and by updateRecActions in the
    // edit-actions OK and Apply branches.
    Hashtable errors = new Hashtable();

    // Reset and load the bean. If the validation for the required privileges
    // fails then report an error and return to the cancel URL.
    if ( event.equals("load") )
    {
      // Clears the cached bean and related keys, so getBean below builds a new bean with the
      // current connection, target, type and cancelURL instead of reusing a previous task's state.
      resetBean(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      bean.checkRequiredPrivs(errors);
      if (errors.size() > 0)
      {
        request.setAttribute("errors", errors);
        // Cached under the advisor tasks controller's key as well as on the request, so the page
        // at cancelURL can still show the privilege errors after the forward set below.
        RootController.setCachedObject(pageInfo,
                                 "oracle.sysman.db.adm.inst.AdvisorTasksController",
                                 "errors",
                                 errors);
        // getBean above has just cached cancelURL, so it is present here. Returning null makes the
        // forward to it take effect instead of a wizard page.
        String cancelURL = (String)getCachedObject(pageInfo, "cancelURL");
        PageForward forward = new PageForward(cancelURL, true);
        setPageForward(pageInfo, forward);
        return null;
      }

      // A posted tuning set name skips template selection. With stsowner "A" and sts "B", both are
      // URL-decoded and joined into "A.B" before addQuotes, and that becomes the workload
      // repository.
      String sts = request.getParameter("sts");
      String stsOwner = request.getParameter("stsowner");
      if (sts != null && ! sts.equals(""))
      {
        // user selected STS to create task from, therefore create the task by skipping
        // the template selection and goto second page
        bean.initParamValuesFromDefTemplate();
        bean.setWorkloadOption("SQL_REPOSITORY");
        bean.setWkldRepos(bean.addQuotes(URLUtil.decode(stsOwner) + "." + URLUtil.decode(sts)));
        return WORKLOAD_OPTIONS_PAGE;
      }
      else
      {
        return TUNE_OPTIONS_PAGE;
      }
    }
    else if (event.equals("qt"))
    {
      // Quick tune always starts from the default template values, never from a selected table
      // row, and marks the bean as quick tune before the header is built.
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      bean.initParamValuesFromDefTemplate();
      bean.setIsQuickTune(true);
      bean.setViewOptionsHeader();
      return QUICK_TUNE_PAGE;
    }
    else if (event.equals("continue"))
    {
      // load the task parameters and go to the workload page
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      // Posted index of the selected row in the tasks and templates table. It is parsed as an int
      // only when it is used, so a non-numeric value throws NumberFormatException.
      String selected = request.getParameter(
                              "accessTasksTemplatesTableUI:selected");

      // only populate template parameters if spec from template is selected
      if (! "TUNE_WORKLOAD".equals(request.getParameter("tuneOption")) &&
             selected != null)
      {
        // load in template
        bean.setSelectedIndex(Integer.parseInt(selected));
        // Reached only when tuneOption is not TUNE_WORKLOAD and a row was posted. The row index
        // must be set before initParamValuesFromSelection reads it.
        bean.initParamValuesFromSelection();
      }
      else
      {
        // Load default template
        bean.initParamValuesFromDefTemplate();
      }
      return WORKLOAD_OPTIONS_PAGE;
    }
    else if (event.equals("hideTemplates"))
    {
      // submit form first in case check boxes checked/unchecked
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      bean.setShowTemplates(false);
      return TUNE_OPTIONS_PAGE;
    }
    else if (event.equals("showTemplates"))
    {
      // submit form first in case check boxes checked/unchecked
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      bean.setShowTemplates(true);
      return TUNE_OPTIONS_PAGE;
    }
    else if (event.equals( "refresh"))
    {
      return onRefresh(pageInfo);
    }
    // use spec from wizard to create a task and start processing it
    else if (event.equals("quickTune"))
    {
      // Only this branch and a few others act on onSubmitForm's result. On errors the quick-tune
      // page is shown again with a localized title added and the errors cached for display.
      Hashtable tmpErrors = onSubmitForm(pageInfo);
      if ((tmpErrors != null) && (! tmpErrors.isEmpty()))
      {
        // report validation errors
        ResourceBundle b =
          NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
        tmpErrors.put("titleText",
                      b.getString("VALIDATION_ERROR"));
        setCachedObject(pageInfo, "errors", tmpErrors);
        return QUICK_TUNE_PAGE;
      }
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      // The process bean runs the task on its own. It is kept in the cached process table under
      // its id so later "refresh" events (onRefresh) can find it, and id and bean also go on the
      // request for the processing page.
      SqlAccessProcessBean processBean = new SqlAccessProcessBean(
                              bean, NLSUtil.getClientLocale(request));
      processBean.startProcessing();
      getProcessTable(pageInfo).put(processBean.getProcessId(), processBean);

      request.setAttribute("processId",
                           processBean.getProcessId());
      request.setAttribute("processBean", processBean);
      return QT_PROCESS_PAGE;
    }
    else if (event.equals("viewOptions"))
    {
      // show the options of the selected task or template
      onSubmitForm(pageInfo);
      // Remembers the page the options were opened from. The "OK" event and the navigation link
      // return to it.
      setCachedObject(pageInfo, "prevPage", pageName);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      // The posted selection index must be present and numeric, and it must be set before
      // initParamValuesFromTaskOrTemplate reads the chosen row.
      bean.setSelectedIndex(
                     Integer.parseInt(request.getParameter(
                     "accessTasksTemplatesTableUI:selected")));
      bean.initParamValuesFromTaskOrTemplate();
      bean.setViewOptionsHeader();
      return VIEW_OPTIONS_PAGE;
    }
    else if (event.equals("hide"))
    {
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      String source = request.getParameter("source");
      // "source" names the hide/show control that was clicked. The workload and options cases bind
      // the form before changing the flag, so typed values are kept when the section is collapsed.
      if (source.equals("workloadHideShow"))
      {
        // Hide the 'Advanced' section of the Workload.  Also, store data entered on Workloads Page
        onSubmitForm(pageInfo);
        bean.setWorkloadShowAdvanced(false);
        return WORKLOAD_OPTIONS_PAGE;
      }
      else if (source.equals("optionsHideShow"))
      {
        // Hide the 'Advanced' section of the Options Page.
        //  Note, need to store data entered on the Options Page b/c when
        //  displaying the Advanced section, the "Minimum Payback" and the
        //  "Maximum Space For Recommendations" need to be restored to the UI.
        onSubmitForm(pageInfo);
        bean.setOptionsShowAdvanced(false);
        return TASK_OPTIONS_PAGE;
      }
      else if (source.equals("quickTuneHideShow"))
      {
        // Hide the 'Options' section of the Quick Tune Page
        bean.setQuickTuneShowOptions(false);
        onSubmitForm(pageInfo);
        return QUICK_TUNE_PAGE;
      }
      else if(source.equals("stmtHideShow"))
      {
        // Hide the statement breakdown details in the REC details page
        bean.setShowStmtBreakdown(false);
        // Review page branches publish the cached "valerrors" warning again as "info" and rebuild
        // the scheduler link, because request attributes from the earlier request are gone.
        request.setAttribute("info",
                    (Hashtable)getCachedObject(pageInfo, "valerrors"));
        addSchedulerJobLink(pageInfo);
        return REVIEW_REC_PAGE;
      }
      else if(source.equals("recCountHideShow"))
      {
        // Hide the statement count details in the REC details page
        bean.setShowRecBreakdown(false);
        request.setAttribute("info",
                    (Hashtable)getCachedObject(pageInfo, "valerrors"));
        addSchedulerJobLink(pageInfo);
        return REVIEW_REC_PAGE;
      }
    }
    else if (event.equals("show"))
    {
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      String source = request.getParameter("source");
      if (source.equals("workloadHideShow"))
      {
        // Re-display the 'Advanced' section of the Workload Page.
        onSubmitForm(pageInfo);
        bean.setWorkloadShowAdvanced(true);
        return WORKLOAD_OPTIONS_PAGE;
      }
      else if (source.equals("optionsHideShow"))
      {
        // Re-display the 'Advanced' section of the Options Page.
        //  Note, need to store data entered on the Options Page b/c when
        //  re-displaying the Advanced section, the "Minimum Payback" and the
        //  "Maximum Space For Recommendations" need to be restored to the UI.
        onSubmitForm(pageInfo);
        bean.setOptionsShowAdvanced(true);
        return TASK_OPTIONS_PAGE;
      }
      else if (source.equals("quickTuneHideShow"))
      {
        // Re-display the 'Options' section of the Quick Tune Page
        bean.setQuickTuneShowOptions(true);
        onSubmitForm(pageInfo);
        return QUICK_TUNE_PAGE;
      }
      else if (source.equals("stmtHideShow"))
      {
        // Re-display the statement breakdown details in the REC details page
        bean.setShowStmtBreakdown(true);
        request.setAttribute("info",
                    (Hashtable)getCachedObject(pageInfo, "valerrors"));
        addSchedulerJobLink(pageInfo);
        return REVIEW_REC_PAGE;
      }
      else if (source.equals("recCountHideShow"))
      {
        // Re-display the statement count details in the REC details page
        bean.setShowRecBreakdown(true);
        request.setAttribute("info",
                    (Hashtable)getCachedObject(pageInfo, "valerrors"));
        addSchedulerJobLink(pageInfo);
        return REVIEW_REC_PAGE;
      }
    }
    else if (event.equals("view_result") || event.equals("view"))
    {
      // Entered from onRefresh's forward and from links carrying task_id. The bean is reset so
      // handleReviewREC loads that task's data into a fresh bean.
      resetBean(pageInfo);
      return handleReviewREC(((SqlAccessBean)getBean(pageInfo)),
                             pageInfo);
    }
    else if (event.equals("edit"))
    {
      resetBean(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      // Unlike createLike below, edit also loads the task's own info through initTaskInfoFromTask
      // before copying its parameters, so the wizard works on that task rather than only reusing
      // its settings.
      String taskId = request.getParameter("task_id");
      // set basic info
      bean.initTaskInfoFromTask(taskId);
      // set template parameters
      bean.initParamValuesFromTask(taskId);
      return WORKLOAD_OPTIONS_PAGE;
    }
    else if (event.equals("createLike"))
    {
      resetBean(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      String taskId = request.getParameter("task_id");
      // Only the task's parameters are copied into the freshly reset bean. The wizard then starts
      // at the workload page like a new task.
      bean.initParamValuesFromTask(taskId);
      // Goto Workload page
      return WORKLOAD_OPTIONS_PAGE;
    }  // Implement DB Job
    else if (event.equals("implement"))
    {
      // Called only for its side effect: the bean and cancelURL are created and cached if absent
      // before the form is bound.
      getBean(pageInfo);
      //  Store data entered on the various other tabs b/c we do not validate these
      //  tabs but the data is used to create the recommendation actions script.
      onSubmitForm(pageInfo);
      // cache value so can return back to correct page
      setCachedObject(pageInfo, "prevImplPage", pageName);

      // The same Job instance goes on the request and into the cache, so the implement page and
      // the next request (submitImplJob or SHOW_SQL) see the same schedule choices.
      Job jobBean = (Job)getJobBean( pageInfo );
      request.setAttribute("JOB", jobBean);
      setCachedObject(pageInfo, "JOB", jobBean);
      request.setAttribute("scheduleBean", jobBean.getScheduleBean());

      return IMPLEMENT_PAGE;
    }
    // return to previous page after canceling implementation page
    else if (event.equals("implcancel"))
    {
      addSchedulerJobLink(pageInfo);
      // Returns the page name cached by the "implement" branch. It is null if the implement page
      // was never opened since the cache was set.
      return (String) getCachedObject(pageInfo, "prevImplPage");
    }
    else if (event.equals("reviewRecRefresh"))
    {
      addSchedulerJobLink(pageInfo);
      return REVIEW_REC_PAGE;
    }
    else if (event.startsWith("rec_details"))
    {
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      // The record id is carried in the event name itself. For example, "rec_details12" sets rec
      // id "12" and then reloads the actions data with true.
      bean.setRecId(event.substring("rec_details".length()));
      // refresh data
      bean.refreshRecActions(true);
      return EDIT_REC_ACTIONS;
    }
    else if (event.equals("viewRecDetails"))
    {
      // used to view details of all actions for a task
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      // Uses rec id "0" instead of a real record id, then reloads the actions data the same way as
      // rec_details.
      bean.setRecId("0");
      // refresh data
      bean.refreshRecActions(true);
      return EDIT_REC_ACTIONS;
    }
    else if (event.equals("setActionsSchema"))
    {
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      bean.setSchemaAllActions();
      return EDIT_REC_ACTIONS;
    }
    else if (event.equals("setActionsTablespace"))
    {
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      bean.setTablespaceAllActions();
      return EDIT_REC_ACTIONS;
    }
    else if (event.equals("changeRetains"))
    {
      // update showRetains indicator
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      // Binds the form first so the new checkbox state is in the bean, then toggles the retains
      // indicator and shows the review page again.
      bean.changeRetains();
      addSchedulerJobLink(pageInfo);
      return REVIEW_REC_PAGE;
    }
    else if (event.equals("changeShowAffectedSQL"))
    {
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      bean.changeShowAffectedSQL();
      addSchedulerJobLink(pageInfo);
      return REVIEW_REC_PAGE;
    }
    else if (event.equals("changeTaskView"))
    {
      // Set the type of task list to view
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      // viewType must be a numeric string. Integer.parseInt throws on null or non-numeric input.
      bean.changeTaskView(Integer.parseInt(request.getParameter("viewType")));
      return TUNE_OPTIONS_PAGE;
    }
    else if (event.equals("editRecActionsCancel"))
    {
      // The form is not bound here, so values edited on the actions page never reach the actions
      // data source. Only the cached warning and the scheduler link are restored.
      request.setAttribute("info",
                    (Hashtable)getCachedObject(pageInfo, "valerrors"));
      addSchedulerJobLink(pageInfo);
      return REVIEW_REC_PAGE;
    }
    else if (event.equals("editRecActionsOK") )
    {
      // assume updateRecActions will validate data
      onSubmitForm(pageInfo);
      ((SqlAccessBean)getBean(pageInfo)).updateRecActions(errors);
      // updateRecActions adds its validation messages to the shared errors table. Any message
      // keeps the user on the actions page with a localized title, otherwise the review page is
      // shown.
      if ((errors != null) && (! errors.isEmpty()))
      {
        // report validation errors
        ResourceBundle b =
          NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
        errors.put("titleText",
                      b.getString("VALIDATION_ERROR"));
        setCachedObject(pageInfo, "errors", errors);
        return EDIT_REC_ACTIONS;
      }
      addSchedulerJobLink(pageInfo);
      return REVIEW_REC_PAGE;
    }
    else if (event.equals("editRecActionsApply") )
    {
      // assume updateRecActions will validate data
      onSubmitForm(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      bean.updateRecActions(errors);

      if ((errors != null) && (! errors.isEmpty()))
      {
        // report validation errors
        ResourceBundle b =
          NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
        errors.put("titleText",
                      b.getString("VALIDATION_ERROR"));
        setCachedObject(pageInfo, "errors", errors);
      }
      else
      {
        // On a clean Apply the actions are reloaded with false, unlike the true used when the page
        // is first opened, and the same page is returned.
        bean.refreshRecActions(false);
      }
      // return to same page
      return EDIT_REC_ACTIONS;
    }
    else if (event.equals("SHOW_SQL") )
    {
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);

      onSubmitForm(pageInfo);
      setCachedObject(pageInfo, "prevPage", pageName);
      // The page the request came from chooses which script is listed. Review inputs uses
      // setSqlList(1) and the wizard script page. Schedule uses the job create SQL from getJobSQL.
      // Implement and review results use setSqlList(3). Any other page keeps the current list.
      if (pageName.equals(REVIEW_INPUTS_PAGE))
      {
        bean.setSqlList(1);
        return SHOW_SQL_WIZ_PAGE;
      }
      else if (pageName.equals(SCHEDULE_PAGE))
      {
        // Previews the scheduler job's create SQL without committing anything (see getJobSQL).
        bean.setSqlList(getJobSQL(pageInfo));
        return SHOW_SQL_WIZ_PAGE;
      }
      else if (pageName.equals(IMPLEMENT_PAGE))
      {
        bean.setSqlList(3);
        return SHOW_SQL_PAGE;
      }
      else if (pageName.equals(REVIEW_REC_PAGE))
      {
        bean.setSqlList(3);
        return SHOW_SQL_PAGE;
      }
      return SHOW_SQL_PAGE;
    }
    else if (event.equals("OK") )
    {
      // Returns to the page cached as prevPage by SHOW_SQL, viewOptions or a show_* event, after
      // binding the current form.
      String prevPage = (String) getCachedObject(pageInfo, "prevPage");
      getBean(pageInfo);
      //  Store data entered on the various other tabs b/c we do not validate these
      //  tabs but the data is used to create the recommendation actions script.
      onSubmitForm(pageInfo);
      // Filter warnings and their links were cached by handleGoto's step 4. They are published
      // again so the review inputs page still shows them after a visit to the script page.
      if (SqlAccessController.REVIEW_INPUTS_PAGE.equals(prevPage))
      {
        request.setAttribute("info",
                    (Hashtable)getCachedObject(pageInfo, "nofilters"));
        request.setAttribute("urls",
                    (Hashtable)getCachedObject(pageInfo, "urls"));
      }
      return prevPage;
    }
    else if (event.equals("show_stmt") )
    {
      onSubmitForm(pageInfo);
      setCachedObject(pageInfo, "prevPage", pageName);
      ((SqlAccessBean)getBean(pageInfo)).setStmtSqlList(
                                           request.getParameter("recid"),
                                           request.getParameter("sqlid") );
      return SHOW_SQL_PAGE;
    }
    // show SQL statement under stmt count cell
    else if (event.startsWith("show_sql"))
    {
      onSubmitForm(pageInfo);
      setCachedObject(pageInfo, "prevPage", pageName);
      // The suffix must hold recid and sqlid split by the first colon. For example, "show_sql5:17"
      // gives tmp "5:17", ind 1, recid "5" and sqlid "17".
      String tmp = event.substring("show_sql".length());
      int ind = tmp.indexOf(":");
      String recid = tmp.substring(0, ind);
      String sqlid = tmp.substring(ind + 1);
      ((SqlAccessBean)getBean(pageInfo)).setStmtSqlList(recid, sqlid);
      return SHOW_SQL_PAGE;
    }
    // show SQL statement under Action column
    else if (event.startsWith("show_action"))
    {
      onSubmitForm(pageInfo);
      setCachedObject(pageInfo, "prevPage", pageName);
      // Same layout as show_sql. "show_action3:8" gives task id "3" and action id "8".
      String tmp = event.substring("show_action".length());
      int ind = tmp.indexOf(":");
      String taskid = tmp.substring(0, ind);
      String actionid = tmp.substring(ind + 1);
      ((SqlAccessBean)getBean(pageInfo)).setActionSqlList(taskid, actionid);
      return SHOW_SQL_PAGE;
    }
    else if (event.startsWith("recViewChange"))
    {
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      onSubmitForm(pageInfo);
      // Suffix "1" picks SUMM, "3" picks SQL, "3AllSQL" picks SQL with showAffectedSQL cleared,
      // and "4" picks TASK. Any other suffix, e.g. "recViewChange2", falls to REC.
      if (event.equals("recViewChange1"))
      {
        bean.setRecView("SUMM");
      }
      else if (event.equals("recViewChange3"))
      {
        bean.setRecView("SQL");
      }
      else if (event.equals("recViewChange3AllSQL"))
      {
        // Turning off showAffectedSQL before switching lets the SQL view list all statements, not
        // only those affected.
        bean.setShowAffectedSQL(false);
        bean.setRecView("SQL");
      }
      else if (event.equals("recViewChange4"))
      {
        bean.setRecView("TASK");
      }
      else
      {
        bean.setRecView("REC");
      }
      addSchedulerJobLink(pageInfo);
      return REVIEW_REC_PAGE;
    }
    else if (event.equals( "submitDBJob" ))
    {
      String nextPage = REVIEW_REC_PAGE;
      // A new task is submitted at once. For an existing task the edit confirmation page is shown
      // first, and the "doSubmitDBJob" event then submits without this check.
      boolean taskExists = ((SqlAccessBean)getBean(pageInfo)).getTaskExists();
      if (!taskExists)
        nextPage = handleDBJobSubmit(pageInfo, "submitDBJob");
      else
        nextPage = EDIT_CONFIRM_PAGE;

      return nextPage;
    }
    else if (event.equals( "doSubmitDBJob" ))
    {
      // Same submit path as "submitDBJob", with no task-exists check.
      String nextPage = handleDBJobSubmit(pageInfo, "doSubmitDBJob");
      return nextPage;
    }
    else if (event.equals( "submitImplJob" ))
    {
      onSubmitForm(pageInfo);
      // do jobName and schedule validation
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      Job jobBean = (Job)getJobBean(pageInfo);
      Hashtable tmpErrors = new Hashtable();
      // Job name and schedule are checked before anything is committed. On failure the implement
      // page is shown with the errors on the request only.
      bean.validateDBImplementOptions(tmpErrors, jobBean);
      if (!tmpErrors.isEmpty())
      {
        request.setAttribute("errors", tmpErrors);
        return IMPLEMENT_PAGE;
      }
      String nextPage = handleDBJobSubmit(pageInfo,  "submitImplJob");
      return nextPage;
    }
    // Recurring Schedule Selection
    else if (event.equals("changeRepeatType")
             || event.equals("changeMonthInYear")
             || event.equals("removeDateInYear")
             || event.equals("addRows"))
    {
      // Recurring-schedule widget events only rebind the form and redisplay the posted page, so
      // the schedule controls show the updated choices.
      onSubmitForm(pageInfo);
      String returnedPage = pageName;
      return returnedPage;
    }
    else if (event.equals( "go" ) ||
             event.equals( "show_win" ) ||
             event.equals( "show_sched" )||
             event.equals( "doSubmit" ))
    {
      // Same as above: bind the form and return the posted page name unchanged.
      onSubmitForm(pageInfo);
      String returnedPage = pageName;
      return returnedPage;
    }
    return null;
  }


  protected void addSchedulerJobLink(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The link target's job name has no quotes. For example, task id 42 gives "ADV_42", while job
    // submission names the same job with quotes.
    SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
    // The scheduler job for a task is named "ADV_" plus the task id, and the link opens that job
    // in the scheduler.
    String jobName = "ADV_" + bean.getTaskID();
    request.setAttribute("SCHED_JOB_NAME", jobName );

    // set fromPage according to task status
    String taskStatus = bean.getTaskStatus();
    // COMPLETED or FATAL ERROR maps to history, INITIAL or CREATED to scheduled, EXECUTING to
    // running. A null or any other status keeps unscheduled.
    String fromPage = "unscheduled";
    if ("COMPLETED".equals(taskStatus) ||
        "FATAL ERROR".equals(taskStatus))
    {
      fromPage = "history";
    }
    else if ("INITIAL".equals(taskStatus) ||
             "CREATED".equals(taskStatus))
    {
      fromPage = "scheduled";
    }
    // any other status keeps the unscheduled default
    else if ("EXECUTING".equals(taskStatus))
    {
      fromPage = "running";
    }

    String schedOwner = bean.getTaskOwner();
    // For example, owner U1, status EXECUTING and task 42 give
    // ".../instance/schr/job?event=view&fromPage=running&sname=U1&oname=ADV_42", then target and
    // type are appended from the request.
    String url = request.getContextPath()
               + SCHEDULER_JOB_DESTINATION
               + "?event=view"
               + "&fromPage="+ fromPage
               + "&sname="+ schedOwner
               + "&oname="+jobName;
    url = ParamUtil.appendParams(url, "target,type", request);
    request.setAttribute("SCHED_JOB_URL", url);
  }


  protected boolean isVersion10gR2OrHigher(PageInfo pageInfo)
  {
    // Compares the connection's database version with "10.2.0.0.0". getJobBean uses the result to
    // choose a new job's default UI schedule type.
    return getEMConnection(pageInfo).isVersionEqualOrHigher("10.2.0.0.0");
  }

  private String getFilterOptionsURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The event=show&source=workloadHideShow pair is handled in onEvent by reopening the workload
    // page with its advanced section shown. handleGoto's step 4 attaches this URL to the filter
    // warning.
    String url = request.getContextPath() + SQL_ACCESS_DESTINATION +
                 "?event=show&source=workloadHideShow";
    url = ParamUtil.appendParams(url, "target,type,advisoryCentralURL,dbPageNum", request);
    return url;
  }

  protected Object getBean(PageInfo pageInfo)
  {
    return getSqlAccessBean(pageInfo);
  }

  private Object getSqlAccessBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Built once per reset and then reused from the cache, so target, type, locale, connection and
    // cancelURL are read from the request that first creates it.
    SqlAccessBean bean =
      (SqlAccessBean)getCachedObject(pageInfo, "objectBean");
    if (bean == null)
    {
      bean = new SqlAccessBean();
      bean.setLocale(NLSUtil.getClientLocale(request));
      // Here set connection
      bean.setEMConnection(getEMConnection(pageInfo));
      // Set pageInfo information
      bean.setRequestInfo(request.getParameter("target"),
                          request.getParameter("type"),
                          request.getContextPath());

      // set cancelURL parameter value for reuse in JSP
      String cancelURL = request.getParameter("advisoryCentralURL");

      // cancelURL is looked up in order: the advisoryCentralURL parameter, then the cancelURL
      // parameter, then the request attribute, then the cached value. For example, "//host/page"
      // fails isLocalURL, so the next source is tried.
      if (!isLocalURL(cancelURL))
      {
        cancelURL = request.getParameter("cancelURL");
      }
      if (!isLocalURL(cancelURL))
      {
        cancelURL = null;
      }
      // Only the two parameters go through isLocalURL. The request attribute and cached value are
      // used as they are, and an empty string counts as missing.
      if (cancelURL == null || cancelURL.equals(""))
      {
        cancelURL = (String)request.getAttribute("cancelURL");
      }
      if (cancelURL == null || cancelURL.equals(""))
      {
        cancelURL = (String)getCachedObject(pageInfo, "cancelURL");
      }

      // if cancelURL not specified then generate default one
      if (cancelURL == null || cancelURL.equals(""))
      {
        // Default: the advisor tasks page with event=doload and dbPageNum (default "1") built by
        // URLUtil.getURL, followed by the target and type parameters.
        String dbPageNum = request.getParameter("dbPageNum");
        if (dbPageNum == null)
        {
          dbPageNum = "1";
        }
        HashMap requestParams = new HashMap();
        requestParams.put("event", "doload");
        requestParams.put("dbPageNum", dbPageNum);
        String baseURL = request.getContextPath() + "/console/database/instance/advisorTasks";
        baseURL = URLUtil.getURL(baseURL, requestParams);
        cancelURL = ParamUtil.appendParams(baseURL, "target,type", request);
      }

      // Stored both for the JSP and in the cache, where the load error path, onRefresh and
      // handleDBJobSubmit read it back.
      request.setAttribute("cancelURL", cancelURL);
      setCachedObject(pageInfo, "cancelURL", cancelURL);

      // cache object
      setCachedObject(pageInfo, "objectBean", bean);
    }
    // Returns the cached bean unchanged on later calls. No request values are reread then.
    return bean;
  }



  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // Runs before rendering and publishes the Job, its schedule bean and schedule type bean along
    // with the time zone, schedule and window URLs the schedule pages use. getJobBean creates and
    // caches a job if none exists yet.
    super.setRequestAttributes( pageInfo );
    HttpServletRequest request = pageInfo.getServletRequest();

    Job jobBean = (Job)getJobBean(pageInfo);
    request.setAttribute("JOB", jobBean);
    request.setAttribute("scheduleBean", jobBean.getScheduleBean());
    if (jobBean != null)
    {
      ScheduleType schedTypeBean = jobBean.getScheduleTypeBean();

      jobBean.setLocale(NLSUtil.getClientLocale(request));
      request.setAttribute("selectTimeZoneURL",
               schedTypeBean.getSelectTimeZoneURLWithPath( pageInfo ));
      request.setAttribute("scheduleURL",
               schedTypeBean.getScheduleURLWithPath( pageInfo ));
      request.setAttribute("windowURL",
               schedTypeBean.getWindowURLWithPath( pageInfo ));
      request.setAttribute("scheduleTypeBean", schedTypeBean);
    }
    request.setAttribute("scheduleBean", jobBean.getScheduleBean());


    // add view bean if it exists
    Object viewBean = getViewSchedBean( pageInfo );
    // The view bean comes from the schedule type bean. A WindowGroup gives its members as a table
    // data source. Anything else is treated as a Window whose named schedule, when present,
    // replaces viewSchedBean.
    if (viewBean != null)
    {
      request.setAttribute( "viewSchedBean", viewBean);
    }

    // for a window group, add its members as dataSource for the view;
    // for a window, add its named schedule, if any, as the view schedule bean
    if (viewBean != null)
    {
      request.setAttribute( "viewBean", viewBean);
      if (viewBean instanceof WindowGroup)
      {
        request.setAttribute("dataSourceBean",
        ((WindowGroup)viewBean).getMembers().getTwoDUIDataSource());
      }
      else // viewBean is a window
      {
        try
        {
          // Any exception from the window lookup is swallowed, which leaves viewSchedBean set to
          // the view bean itself.
          Schedule sched =
          ((Window)viewBean).getNamedSchedule();
          if (sched != null)
            request.setAttribute( "viewSchedBean", sched);
        }
        catch (Exception e)
        {}
      }
    }
  }



  private Object getViewSchedBean(PageInfo pageInfo)
  {
    // Goes through getJobBean, so asking for the view bean also creates and caches a Job if none
    // exists.
    return ((Job)getJobBean( pageInfo )).getScheduleTypeBean().getViewSchedBean();
  }


  protected void resetBean( PageInfo pageInfo )
  {
    // The superclass reset runs first, then this controller's own cache keys are cleared.
    // processTable and prevImplPage are not among the keys removed here.
    super.resetBean( pageInfo );
    // Removing cancelURL makes the next getBean resolve it again from the new request.
    removeCachedObject(pageInfo, "objectBean");
    removeCachedObject(pageInfo, "JOB");
    removeCachedObject(pageInfo, "errors");
    removeCachedObject(pageInfo, "valerrors");
    removeCachedObject(pageInfo, "prevPage");
    removeCachedObject(pageInfo, "info");
    removeCachedObject(pageInfo, "cancelURL");
    removeCachedObject(pageInfo, "nofilters");
    removeCachedObject(pageInfo, "urls");
  }


  // This method is invoked when form on a page is to be processed. It stores
  // the submitted values in the beans and returns a Hashtable of validation
  // errors, where the key is field name and the value is error message for
  // that field.
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Workload and task-options pages return their own errors early without calling
    // super.onSubmitForm. Every other page, and a null pageName, ends in super.onSubmitForm with
    // attrNames.
    Hashtable errors = new Hashtable();

    String pageName =
      request.getParameter(
                   "pageName");

    SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);

    // Need to load the valerrors on return to this page
    if ( REVIEW_REC_PAGE.equals(pageName) )
    {
      // On the review page the cached warning stays visible. On any other page the cached errors
      // and info are dropped so messages do not follow the user to the next page.
      request.setAttribute("info",
                    (Hashtable)getCachedObject(pageInfo, "valerrors"));
    }
    else
    {
      // Remove cached objects to prevent them from showing up on other pages
      removeCachedObject(pageInfo, "errors");
      // Removing info here keeps a confirmation or warning from reappearing on unrelated pages.
      removeCachedObject(pageInfo, "info");
    }

    // Stays null unless a page below needs extra attributes bound by super.onSubmitForm.
    Vector attrNames = null;
    if (pageName != null)
    {
      // The schedule and implement pages bind the posted values into the Job, then its schedule
      // bean (followed by bindData), then the schedule type bean, in that order.
      if (pageName.equals(SCHEDULE_PAGE) || pageName.equals(IMPLEMENT_PAGE))
      {
        Job jobBean=(Job)getJobBean( pageInfo );
        BeanUtils.setPropertiesFromRequest(jobBean, request, errors);

        if (jobBean != null)
        {
          Object scheduleBean = jobBean.getScheduleBean();

          BeanUtils.setPropertiesFromRequest(scheduleBean, request, errors);
          ((ScheduleBean)scheduleBean).bindData( pageInfo );
        }


        ScheduleType schedTypeBean = jobBean.getScheduleTypeBean();

        BeanUtils.setPropertiesFromRequest(schedTypeBean, request, errors);
        // An unchecked checkbox posts nothing, so without this the stop-on-window-exit flag could
        // never be turned off once set.
        String stopWinExit1 = request.getParameter("stopWinExit1");
        String stopWinExit = request.getParameter("stopWinExit");
        if (stopWinExit1 != null && stopWinExit == null)
        {
          // stopWinExit1 indicates checkbox is on page, stopWinExit not set indicates unchecked
          schedTypeBean.setStopWinExit(false);
        }

        if ( pageName.equals( IMPLEMENT_PAGE ))
        {
          // On the implement page, impExitOnError is passed to super.onSubmitForm as an extra
          // attribute to bind.
          attrNames = new Vector();
          attrNames.addElement("impExitOnError");
        }
      }
      if ( pageName.equals(WORKLOAD_OPTIONS_PAGE) )
      {
        // Validation runs only if binding produced no errors. Each message is stored under the
        // localized field label, so one field holds at most one message.
        BeanUtils.setPropertiesFromRequest(bean, request, errors);
        if (errors.isEmpty())
        {
          // validate the following:
          // - User workload table is valid and has the required columns
          // - SQL tuning set is valid
          // - Hypothetical workload table list, where all tables entered are valid
          // - Check filter list (excluded users), where all users entered are valid
          // - Check filter list (valid tables), where all tables entered are valid
          // - Check filter list (invalid tables), where all tables entered are valid

          ResourceBundle b = NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
          ResourceBundle sb = NLSUtil.getBundle(SqlAccessMsg.class.getName(),request);

          // Only the branch for the selected workload kind runs (user table, tuning set or
          // hypothetical). Within a branch the first failed check wins.
          if (bean.getIsWorkloadUser())
          {
            // Get User workload table name
            String workloadTbl = bean.getWorkloadTable();
            // A table name must not be blank, must be an existing table, and must have the columns
            // isValidUserColumns requires.
            if (!isValidString(workloadTbl))
              errors.put(sb.getString("WKLD_TABLENAME"), sb.getString("TABLE_SPECIFIED"));
            else if (!bean.isValidSchemaTable(workloadTbl, false))
              errors.put(sb.getString("WKLD_TABLENAME"),
                         sb.getString("INVALID_TABLE")+workloadTbl);
            else if (!bean.isValidUserColumns(workloadTbl))
              errors.put(sb.getString("WKLD_TABLENAME"),
                         sb.getString("WKLD_USER_DESC"));
          }
          else if (bean.getIsWorkloadSTS())
          {
            // Get User STS
            String stsName = bean.getWkldRepos();
            // A tuning set name must not be blank and must pass isValidSTS. The name is appended
            // to the message.
            if (!isValidString(stsName))
              errors.put(sb.getString("WKLD_SQLTUNINGSET"), sb.getString("STS_SPECIFIED"));
            else if (!bean.isValidSTS(stsName))
              errors.put(sb.getString("WKLD_SQLTUNINGSET"),
                         sb.getString("INVALID_STS")+stsName);
          }      // User with Hypothetical
        else if (bean.getIsWorkloadHypo())
          {
            // The hypothetical workload needs a non-blank comma-separated table list.
            String tablelist = bean.getHypoSchema();
            if (!isValidString(tablelist))
              errors.put(sb.getString("WKLDFLT_TABLIST"), sb.getString("TABLE_SPECIFIED"));
            else
            {
              // Each comma-separated name is checked and the bad ones are joined with ", ". For
              // example, "A.T1,B.T2,C.T3" with T1 and T3 bad gives "A.T1, C.T3", ii = 2 and the
              // plural message. Tokens are not trimmed.
              int ii = 0;
              StringBuffer badlist = new StringBuffer();
              String delimiter = "";
              StringTokenizer st = new StringTokenizer(tablelist, ",");
              while (st.hasMoreTokens())
              {
                String token = st.nextToken();
                if (!bean.isValidSchemaTable(token, true))
                {
                  badlist.append(delimiter + token);
                  delimiter = ", ";
                  ii++;
                }
              }
              if (badlist.length() > 0)
              {
                // ii counts bad names: exactly one gives the singular message, more than one the
                // plural.
                String bundlestr = (ii > 1) ? sb.getString("INVALID_TABLES") :
                  sb.getString("INVALID_TABLE");
                errors.put(sb.getString("WKLDFLT_TABLIST"),
                           bundlestr + badlist.toString());
              }
            }
          }
          // All three filter lists are skipped when getFilterChecksDisabled is true, and a blank
          // list is not checked.
          if (!bean.getFilterChecksDisabled())
          {
            // Get Filter list of Users to exclude
            String excuserlist = bean.getUserFilterList();
            if (isValidString(excuserlist))
            {
              int ii = 0;
              StringBuffer badlist = new StringBuffer();
              String delimiter = "";
              // Each user name is checked with isValidUser. Bad ones are joined and counted the
              // same way as the table lists.
              StringTokenizer st = new StringTokenizer(excuserlist, ",");
              while (st.hasMoreTokens())
              {
                String token = st.nextToken();
                if (!bean.isValidUser(token))
                {
                  badlist.append(delimiter + token);
                  delimiter = ", ";
                  ii++;

                }
              }
              if (badlist.length() > 0)
              {
                String bundlestr = (ii > 1) ? sb.getString("INVALID_USERS") :
                  sb.getString("INVALID_USER");
                errors.put(sb.getString("WKLDFLT_USER_LIST"),
                           bundlestr + badlist.toString());
              }
            }
            // Get Filter list of Tables to include
            String includetbllist = bean.getValidTableList();
            // The include list reports under the same WKLDFLT_TABLIST key as the hypothetical
            // list, so Hashtable.put keeps only the last failing list's message for that key.
            if (isValidString(includetbllist))
            {
              int ii = 0;
              StringBuffer badlist = new StringBuffer();
              String delimiter = "";
              StringTokenizer st = new StringTokenizer(includetbllist, ",");
              while (st.hasMoreTokens())
              {
                String token = st.nextToken();
                if (!bean.isValidSchemaTable(token, true))
                {
                  badlist.append(delimiter + token);
                  delimiter = ", ";
                  ii++;
                }
              }
              if (badlist.length() > 0)
              {
                String bundlestr = (ii > 1) ? sb.getString("INVALID_TABLES") :
                  sb.getString("INVALID_TABLE");
                // The exclude list below also uses this key and can replace this message.
                errors.put(sb.getString("WKLDFLT_TABLIST"),
                           bundlestr + badlist.toString());
              }
            }
            // Get Filter list of Tables to exclude
            String excludetbllist = bean.getInvalidTableList();
            if (isValidString(excludetbllist))
            {
              int ii = 0;
              StringBuffer badlist = new StringBuffer();
              String delimiter = "";
              StringTokenizer st = new StringTokenizer(excludetbllist, ",");
              while (st.hasMoreTokens())
              {
                String token = st.nextToken();
                if (!bean.isValidSchemaTable(token, true))
                {
                  badlist.append(delimiter + token);
                  delimiter = ", ";
                  ii++;
                }
              }
              if (badlist.length() > 0)
              {
                String bundlestr = (ii > 1) ? sb.getString("INVALID_TABLES") :
                  sb.getString("INVALID_TABLE");
                errors.put(sb.getString("WKLDFLT_TABLIST"),
                           bundlestr + badlist.toString());
              }
            }
          }
          // The title and main text are added only when field errors exist, so callers can still
          // treat an empty table as success.
          if (!errors.isEmpty())
          {
            errors.put("titleText", b.getString("VALIDATION_ERROR"));
            errors.put("mainText", b.getString("CORRECT_ERROR"));
          }
        }
        // Returns early, so super.onSubmitForm is never called for the workload page.
        return errors;
      }
      // Handle Advanced section
      if ( pageName.equals( TASK_OPTIONS_PAGE ))
      {
        // creationCostSelected is bound as an extra attribute only while the advanced section is
        // displayed.
        if (bean.getOptionsShowAdvanced())
        {
          // Add the 'creationCostSelected' property to the list of attributes that need to be saved.
          // This is a special case since the checkbox uses a one/zero representation.
          attrNames = new Vector();
          attrNames.addElement("creationCostSelected");
        }
        // This overload binds the bean and also binds the names in attrNames, which is null when
        // the advanced section is hidden.
        BeanUtils.setPropertiesFromRequest(bean, request, errors, attrNames);
        String value = request.getParameter("value");
        String source = request.getParameter("source");

        // Runs only on a wizard step link to a step other than "1". For example, value "3"
        // validates, while going back with "1" does not, and neither does a paging link.
        if ((errors.isEmpty()) &&
            (isValidString(value)) &&
            (isValidString(source)) &&
            (source.equals("step")) && (!value.equals("1")))
        {
          // validate the options when moving to a step other than the first:
          //    - the input values for tablespace and schema refer to existing ones
          //    - Space limit value is valid
          ResourceBundle s = NLSUtil.getBundle(SqlAccessMsg.class.getName(),request);
          String ts, sch;
          // Tablespace and schema are checked only when non-blank. The storage size check below
          // always runs.
          ts = bean.getIndexTablespace();
          if ( isValidString(ts) && !bean.isValidTablespace(ts) )
          {
            errors.put( s.getString( "OPT_INDEX_TBLSPACE" ),
                        s.getString( "INVALID_TABLESPACE" ) +
                        ts );
          }
          sch = bean.getIndexSchema();
          if ( isValidString(sch) )
          {
            if (!bean.isValidUser(sch))
              errors.put(s.getString("OPT_INDEX_SCHEMA"),
                         s.getString("INVALID_SCHEMA") + sch);
          }

          ts = bean.getMvTablespace();
          if ( isValidString(ts) && !bean.isValidTablespace(ts) )
          {
            errors.put( s.getString( "OPT_MV_TBLSPACE" ),
                        s.getString( "INVALID_TABLESPACE" ) +
                        ts );
          }
          sch = bean.getMvSchema();
          if ( isValidString(sch) )
          {
            if (!bean.isValidUser(sch))
              errors.put(s.getString("OPT_MV_SCHEMA"),
                         s.getString("INVALID_SCHEMA") + sch);
          }
          // The rejected storage size is appended to the message.
          if ( !bean.isValidStorageSize() )
          {
            errors.put( s.getString( "OPT_SPACE_LIMIT" ),
                        s.getString( "OPT_SPACE_LIMIT_ERR" ) +
                        bean.getStorageSize() );
          }

          if (!errors.isEmpty())
          {
            ResourceBundle b = NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
            errors.put("titleText", b.getString("VALIDATION_ERROR"));
            errors.put("mainText", b.getString("CORRECT_ERROR"));
          }
        }
        // Also returns early without calling super.onSubmitForm.
        return errors;
      }

      if ( pageName.equals(REVIEW_REC_PAGE) )
      {
        // update info related to any selected recommendations
        String jtlength = request.getParameter("accessRecTableUI" +
                                               ":" + "length");
        // "length" holds how many rows each table rendered. Only the rec table or, if it is
        // absent, the workload table is processed.
        String jtlength2 = request.getParameter("accessWorkloadTableUI" +
                                               ":" + "length");

        // Load attributes that require special handling
        String resTab = request.getParameter( "resTab" );
        // resTab picks which one-or-zero checkbox property super.onSubmitForm binds: showRetains
        // for "rec", showAffectedSQL for "sql".
        if ( resTab != null && resTab.equals("rec") )
        {
          // Add the 'showRetains' property to the list of attributes that need to be saved.
          // This is a special case since the checkbox uses a one/zero representation.
          attrNames = new Vector();
          attrNames.addElement("showRetains");
        }
        else if ( resTab != null && resTab.equals("sql") )
        {
          // Add the 'showAffectedSQL' property to the list of attributes that need to be saved.
          // This is a special case since the checkbox uses a one/zero representation.
          attrNames = new Vector();
          attrNames.addElement("showAffectedSQL");
        }


        // For example, length "3" with selected:0 and selected:2 posted adds rows 0 and 2 and
        // removes row 1. A missing length leaves existing selections untouched.
        if ((jtlength != null) && (!jtlength.equals("")))
        {
          int maxval = Integer.parseInt(jtlength);
          String selectedname = null;
          Object selectedobj = null;

          // Row indexes are positions in the rendered table, starting at 0.
          for (int i = 0; i < maxval; i++)
          {
            selectedname = "accessRecTableUI" + ":";
            selectedname += "selected";
            selectedname += ":" + i;

            selectedobj = request.getParameter(selectedname);

            if (selectedobj != null)
            {
              bean.addSelectedRec(i, "accessRecTableUI");
            }
            else
            {
              bean.removeSelectedRec(i, "accessRecTableUI");
            }
          }
        } // end if check of jtable present to prevent overwrite of true values
        // update info related to any selected stmts
        else if ((jtlength2 != null) && (!jtlength2.equals("")))
        {
          // Every unselected row is removed first, then every selected row is added, in two
          // separate passes over the same indexes.
          int maxval2 = Integer.parseInt(jtlength2);
          String selectedname2 = null;
          Object selectedobj2 = null;

          // Loop through all table values and if value is null then remove stmt from nav urls
          for (int i = 0; i < maxval2; i++)
          {
            selectedname2 = "accessWorkloadTableUI" + ":";
            selectedname2 += "selected";
            selectedname2 += ":" + i;
            selectedobj2 = request.getParameter(selectedname2);
            if (selectedobj2 == null)
              bean.removeSelectedRec(i, "accessWorkloadTableUI");
          }
          // Loop through and add to stmt nav urls where value set
          for (int i = 0; i < maxval2; i++)
          {
            selectedname2 = "accessWorkloadTableUI" + ":";
            selectedname2 += "selected";
            selectedname2 += ":" + i;
            selectedobj2 = request.getParameter(selectedname2);
            if ( selectedobj2 != null )
              bean.addSelectedRec(i, "accessWorkloadTableUI");
          }
        }
      }

      if (pageName.equals(EDIT_REC_ACTIONS))
      {
        // update actions table with data from page
        String jtlength = request.getParameter("accessRecActionsTableUI" +
                                               ":" + "length");
        if ( ( jtlength != null ) &&
             ( ! jtlength.equals("") ))
        {
          // The actions table's posted cell edits are written straight into the bean's actions
          // data source.
          AccessRecActionsUIXDataSource ds =
            ((SqlAccessBean)getBean(pageInfo)).getAccessRecActionsTableUI();
          int maxval = Integer.parseInt(jtlength);
          String value = null;
          for (int i=0;i<maxval;i++)
          {
            // For each row, a posted nameCol value goes to column 3, ownerCol to column 7 and
            // tablespaceCol to column 8. A missing parameter leaves that cell as it was.
            value = request.getParameter("accessRecActionsTableUI" + ":" +
                                         "nameCol" + ":" + i);
            if ( value != null )
              ds.setDataAt(i, 3, value);
            value = request.getParameter("accessRecActionsTableUI" + ":" +
                                         "ownerCol" + ":" + i);
            if ( value != null )
              ds.setDataAt(i,
                           7,
                           value);
            value = request.getParameter("accessRecActionsTableUI" + ":" +
                                         "tablespaceCol" + ":" + i);
            if ( value != null )
              ds.setDataAt(i,
                           8,
                           value);
          }
        } // end check of tables present in page
      }
    }
    // A null attrNames means only the superclass's default binding applies.
    return super.onSubmitForm(pageInfo, attrNames);
  }




  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Handles table paging (source names a table and value is a start index or "all") and wizard
    // steps (source "step" and value "1" to "4").
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter( "pageName" );

    String value = request.getParameter("value");
    String source = request.getParameter("source");

    // handle page header and title update
    String nextPage = null;
    request.setAttribute("target",
                         request.getParameter("target"));

    // If pageName, value or source is missing, paging is left to onGoto and null is returned.
    if (pageName == null || pageName.equals("") ||
        value == null || value.equals("") ||
        source == null || source.equals(""))
    {
      // check for go in jtable
      onGoto( pageInfo );
      return nextPage;
    }

    // make sure we save typed values in input fields of page
    Hashtable tmpErrors = onSubmitForm(pageInfo);

    // Values are bound before navigating. Any validation error keeps the user on the posted page
    // with the errors cached.
    if ((tmpErrors != null) && (! tmpErrors.isEmpty()))
    {
      // error on page, continue on page with error display
      setCachedObject(pageInfo, "errors", tmpErrors);
      return pageName;
    }

    if (source.equals("accessWorkloadTableUI"))
    {
      // value cannot be null here after the earlier check. "all" shows every row from index 1,
      // while for example "11" shows the chunk starting at row 11, and a non-numeric value throws
      // NumberFormatException.
      AccessWorkloadUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessWorkloadTableUI();
      // default to beginning
      if (value == null || "all".equals(value))
      {
          ds.setStartIndex(1);
          ds.setShowAll(true);
      }
      else
      {
        // go to right chunk to display
        ds.setStartIndex(Integer.parseInt(value));
        ds.setShowAll(false);
      }
      return pageName;
    }

     else if (source.equals("accessRecTableUI"))
    {
      AccessRecUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessRecTableUI();
      // default to beginning
      if (value == null || "all".equals(value) )
      {
          ds.setStartIndex(1);
          ds.setShowAll(true);
      }
      else
      {
        // go to right chunk to display
        ds.setStartIndex(Integer.parseInt(value));
        ds.setShowAll(false);
      }
      return pageName;
    }
    else if (source.equals("accessRecActionsTableUI"))
    {
      AccessRecActionsUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessRecActionsTableUI();
      // default to beginning
      if (value == null || "all".equals(value) )
      {
          ds.setStartIndex(1);
          ds.setShowAll(true);
      }
      else
      {
        // go to right chunk to display
        ds.setStartIndex(Integer.parseInt(value));
        ds.setShowAll(false);
      }
      return pageName;
    }
    else if (source.equals("accessRecStmtsTableUI"))
    {
      AccessRecStmtsUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessRecStmtsTableUI();
      // default to beginning
      if (value == null || "all".equals(value) )
      {
          ds.setStartIndex(1);
          ds.setShowAll(true);
      }
      else
      {
        // go to right chunk to display
        ds.setStartIndex(Integer.parseInt(value));
        ds.setShowAll(false);
      }
      return pageName;
    }
    else if (source.equals("accessRecDetailsTableUI"))
    {
      AccessJournalUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessRecDetailsTableUI();
      // default to beginning
      if (value == null || "all".equals(value) )
      {
          ds.setStartIndex(1);
          ds.setShowAll(true);
      }
      else
      {
        // go to right chunk to display
        ds.setStartIndex(Integer.parseInt(value));
        ds.setShowAll(false);
      }
      return pageName;
    }
    else if (source.equals("accessTasksTemplatesTableUI"))
    {
      AccessTasksTemplatesUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessTasksTemplatesTableUI();
      // default to beginning
      if (value == null || "all".equals(value) )
      {
          ds.setStartIndex(1);
          ds.setShowAll(true);
      }
      else
      {
        // go to right chunk to display
        ds.setStartIndex(Integer.parseInt(value));
        ds.setShowAll(false);
      }
      // Paging the templates table also resets the selection to row 0, so a row from the previous
      // chunk stays unselected.
      ds.setSelectedIndex(0);
      return pageName;
    }
    else if (source.equals("accessReviewInputTableUI"))
    {
      AccessOptionsUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessReviewInputTableUI();
      // default to beginning
      if (value == null || "all".equals(value) )
      {
          ds.setStartIndex(1);
          ds.setShowAll(true);
      }
      else
      {
        // go to right chunk to display
        ds.setStartIndex(Integer.parseInt(value));
        ds.setShowAll(false);
      }
      return pageName;
    }
    else if (source.equals("step"))
    {
      // Go to proper page
      if (value.equals("1"))
      {
        // Step "1" goes to workload, "2" to options, "3" to schedule and "4" to review inputs. Any
        // other value leaves nextPage null.
        nextPage = WORKLOAD_OPTIONS_PAGE;
      }
      if (value.equals("2"))
      {
        nextPage = TASK_OPTIONS_PAGE;
      }
      if (value.equals("3"))
      {
        // The Job is cached and published so the schedule page and later steps share one instance.
        Job jobBean = (Job)getJobBean(pageInfo);
        request.setAttribute("JOB", jobBean);
        setCachedObject(pageInfo, "JOB", jobBean);
        request.setAttribute("scheduleBean", jobBean.getScheduleBean());
        nextPage = SCHEDULE_PAGE;
      }
      if (value.equals("4"))
      {
        // Step 4 first checks the job name and schedule. Failing that, the schedule page is shown
        // again with the cached errors and the review is not built.
        SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
        Job jobBean = (Job)getJobBean(pageInfo);

        // do jobName and schedule validation
        Hashtable errors = new Hashtable();
        // Errors come back in this fresh table, which is cached on failure for display.
        bean.validateDBScheduleOptions(errors, jobBean);
        if (!errors.isEmpty())
        {
          // return to schedule page with errors
          setCachedObject(pageInfo, "errors", errors);
          nextPage = SCHEDULE_PAGE;
        }
        else
        {
          // Val jobname and schedule successful, now make sure inputs are ok
          bean.refreshReviewInputs(errors);
          // Messages from refreshReviewInputs are shown as information, not errors, and navigation
          // continues.
          if ((errors != null) && (!errors.isEmpty()))
          {
            ResourceBundle bundle =NLSUtil.getBundle(SqlAccessMsg.class.getName(),request);
            String workLabel = bundle.getString("WKLDFLT_FILTER");
            // The empty-valued entry under the filter label pairs with the URL in "urls", which
            // reopens the workload filter options.
            errors.put(workLabel, "");
            request.setAttribute("info", errors);
            Hashtable urls = new Hashtable( 1 );
            urls.put(workLabel, getFilterOptionsURL(pageInfo));
            request.setAttribute("urls", urls);
            // Both tables are cached so the "OK" event can show them again after a visit to the
            // script page. A clean review removes them.
            setCachedObject(pageInfo, "nofilters", errors);
            setCachedObject(pageInfo, "urls", urls);
          }
          else
          {
            removeCachedObject(pageInfo, "nofilters");
            removeCachedObject(pageInfo, "urls");
          }

          // initialize bean review schedule section with info from jobName and schedule
          bean.setStartDate(((ScheduleBean)jobBean.getScheduleBean()).getStartDate().getTime());
          // "now" gives RUN and "later" gives SCHEDULE. Anything else gives WINDOW, with the name
          // taken from the schedule type bean.
          String schedType = request.getParameter("scheduleTypeSB");
          if (schedType != null && schedType.equals("now"))
          {
            bean.setScheduleOption("RUN");
          }
          else if (schedType != null && schedType.equals("later"))
          {
            bean.setScheduleOption("SCHEDULE");
          }
          else // we used windows or define our own schedule
          {
            bean.setScheduleOption("WINDOW");
            // UI schedule type "3" takes the schedule name and "4" the window name. Any other type
            // passes null to setReviewTaskStartDate.
            String selectedKey = jobBean.getScheduleTypeBean().getUiScheduleType();
            String windowName = null;
            if (selectedKey != null && selectedKey.equals("3"))
            {
              windowName = jobBean.getScheduleTypeBean().getScheduleName();
            }
            else if (selectedKey != null && selectedKey.equals("4"))
            {
              windowName = jobBean.getScheduleTypeBean().getWindowName();
            }

            bean.setReviewTaskStartDate(windowName);
          }
          // filter warnings are displayed on the review inputs page
          nextPage = REVIEW_INPUTS_PAGE;
        }
      }
    }
    return nextPage;
  }


  private String handleReviewREC(SqlAccessBean bean,
                                 PageInfo pageInfo)
  {
    // A null bean returns null. Otherwise the review page is always returned, at most with a
    // warning set.
    HttpServletRequest request = pageInfo.getServletRequest();
    if (bean != null)
    {
      // Loads the task named by the task_id parameter before the privilege and owner checks, which
      // read from the loaded data.
      bean.initializeAdvisorData(
                    request.getParameter("task_id"));
      if (! bean.hasAdvisorPriv())
      {
        ResourceBundle bundle = NLSUtil.getBundle(SqlAccessMsg.class.getName(), request);
        String errMsg = bundle.getString("INSUFFICIENT_PRIVS2");
        setValidationWarning(errMsg, pageInfo);
      }
      else
      {
        // check if we are the owner of the task
        String taskOwner = bean.getTaskOwner();
        // A task owned by another user, compared case-insensitively, only triggers a warning. A
        // null owner skips the check.
        String loginName = getLoggedInUserName(pageInfo);
        if (taskOwner != null && !taskOwner.equalsIgnoreCase(loginName) )
        {
          ResourceBundle bundle =NLSUtil.getBundle(SqlAccessMsg.class.getName(), request);
          String msg = bundle.getString("NOT_OWNER_ERROR3");
          setValidationWarning(msg, pageInfo);
        }
      }
      addSchedulerJobLink(pageInfo);
      return REVIEW_REC_PAGE;
    }
    return null;
  }



  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Builds breadcrumb links in order: environment links, advisor central, the wizard or results
    // link, then one trailing link for sub-pages.
    Vector links = new Vector();
    HttpServletRequest request = pageInfo.getServletRequest();
    String target = request.getParameter( "target" );
    String type =
      request.getParameter( "type" );
    String advisorCentralUrl =
      request.getParameter( "advisoryCentralURL" );

    if ( target == null )
      target = "";
    if ( type == null )
      type = "";

    // dbPageNum defaults to "1" and is parsed as an int, so a non-numeric value throws.
    String dbPageNum = request.getParameter("dbPageNum");
    if ( dbPageNum == null )
      dbPageNum = "1";

    // any run-time parameters go here
    if ( EMServletUtil.isEnterpriseMode( pageInfo.getServletContext() ) )
    {
      // The link source depends on enterprise mode and on whether RacTargetUtil reports a launch
      // from a RAC instance, giving four combinations.
      if ( RacTargetUtil.isLaunchedFromRacInstance( pageInfo ))
      {
        RacLinkFactory.addCompositeLinks(
                               pageInfo, target, type,
                               Integer.parseInt(dbPageNum),  links );
      }
      else
      {
        DBMonitoringLinkFactory.addTargetLinks( pageInfo, links,
                                                Integer.parseInt(dbPageNum) );
      }
    }
    else
    {
      if ( RacTargetUtil.isLaunchedFromRacInstance( pageInfo ))
      {
        // add links related to RAC
        RacLinkFactory.addCompositeLinks( pageInfo, links,
                                          Integer.parseInt(dbPageNum) );
      }
      else
      {
        DBObjectLinkFactory.addTabsInfo(pageInfo, links);
      }
    }

    // Now add Advisor Central link
    Link advLink = new Link();
    // cancelURL should be returnURL passed from advisor central
    if (!isLocalURL(advisorCentralUrl))
      advisorCentralUrl = (String)getCachedObject(pageInfo, "cancelURL");
    // advisoryCentralURL is used only if it is a local path, otherwise the cached cancelURL is
    // used. The link is left out when the result is null or empty.
    if ( (advisorCentralUrl != null) && (!advisorCentralUrl.equals(""))
      )
    {
      ResourceBundle bundle = NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request);
      advLink.setDestination(advisorCentralUrl);
      advLink.setText( bundle.getString("ADVISORY_CENTRAL") );
      links.addElement(advLink);
    }

    // Now add Select/Edit Workload link
    Link editWorkLoadLink = new Link();
    // The middle link's text is the bean's recommendation header on results pages, "QT" on quick
    // tune, and the default options title elsewhere.
    ResourceBundle b = NLSUtil.getBundle(SqlAccessMsg.class.getName(), request);
    // A destination is set only on the script, implement, edit-actions and view-options pages.
    // Elsewhere this link is added without one.
    if (pageInfo.getFileName().equals(REVIEW_REC_PAGE) ||
        pageInfo.getFileName().equals(EDIT_REC_ACTIONS) ||
        pageInfo.getFileName().equals(IMPLEMENT_PAGE) ||
        pageInfo.getFileName().equals(SHOW_SQL_PAGE))
    {
      editWorkLoadLink.setText(((SqlAccessBean)getBean(pageInfo)).getRecommendationHeader());
    }
    else if (pageInfo.getFileName().equals(QUICK_TUNE_PAGE))
    {
       editWorkLoadLink.setText( b.getString("QT") );
    }
    else
    {
      editWorkLoadLink.setText( b.getString("DEF_OPT_TITLE") );
    }
    if (pageInfo.getFileName().equals(SHOW_SQL_PAGE))
    {
      // A script page opened from edit actions or implement links back to the results page through
      // reviewRecRefresh. Otherwise it uses "OK", which returns to the cached prevPage.
      String prevPage = (String) getCachedObject(pageInfo, "prevPage");
      if (prevPage != null && (prevPage.equals(EDIT_REC_ACTIONS) ||
                               prevPage.equals(IMPLEMENT_PAGE)))
        editWorkLoadLink.setDestination(
                           request.getContextPath()
                           + SQL_ACCESS_DESTINATION
                           + "?event=" + "reviewRecRefresh");
      else
        editWorkLoadLink.setDestination(
                           request.getContextPath()
                           + SQL_ACCESS_DESTINATION
                           + "?event=" + "OK");
      editWorkLoadLink.setDestination(
                           ParamUtil.appendParams(
                            editWorkLoadLink.getDestination(),
                            "target,type,advisoryCentralURL,dbPageNum",
                            request));
    }
    else if (pageInfo.getFileName().equals(IMPLEMENT_PAGE))
    {
      editWorkLoadLink.setDestination(
                           request.getContextPath()
                           + SQL_ACCESS_DESTINATION
                           + "?event=" + "implcancel");
      editWorkLoadLink.setDestination(
                           ParamUtil.appendParams(
                            editWorkLoadLink.getDestination(),
                            "target,type,advisoryCentralURL,dbPageNum",
                            request));
    }
    else if (pageInfo.getFileName().equals(EDIT_REC_ACTIONS))
    {
      editWorkLoadLink.setDestination(
                           request.getContextPath()
                           + SQL_ACCESS_DESTINATION
                           + "?event=" + "editRecActionsCancel");
      editWorkLoadLink.setDestination(
                           ParamUtil.appendParams(
                            editWorkLoadLink.getDestination(),
                            "target,type,advisoryCentralURL,dbPageNum",
                            request));
    }
    else if (pageInfo.getFileName().equals(VIEW_OPTIONS_PAGE))
    {
      editWorkLoadLink.setDestination(
                           request.getContextPath()
                           + SQL_ACCESS_DESTINATION
                           + "?event=" + "OK");
      editWorkLoadLink.setDestination(
                           ParamUtil.appendParams(
                            editWorkLoadLink.getDestination(),
                            "target,type,advisoryCentralURL,dbPageNum",
                            request));
    }
    // Added on every page, after the advisor central link when that link is present.
    links.addElement(editWorkLoadLink);

    // Now add links for the pages below the recommendations page
    if (pageInfo.getFileName().equals(SHOW_SQL_PAGE))
    {
      // On the script page opened from edit actions or implement, an extra link back (through
      // "OK") comes before the final script link.
      String prevPage = (String) getCachedObject(pageInfo, "prevPage");
      if (prevPage != null && prevPage.equals(EDIT_REC_ACTIONS))
      {
        Link editActionsLink = new Link();
        editActionsLink.setText(((SqlAccessBean)getBean(pageInfo)).getEditRecActionsHeader());
        editActionsLink.setDestination(request.getContextPath()
                                       + SQL_ACCESS_DESTINATION
                                       + "?event=" + "OK");
        editActionsLink.setDestination(
                           ParamUtil.appendParams(
                            editActionsLink.getDestination(),
                            "target,type,advisoryCentralURL,dbPageNum",
                            request));
        links.addElement(editActionsLink);
      }
      else if (prevPage != null && prevPage.equals(IMPLEMENT_PAGE))
      {
         Link implementLink = new Link();
         implementLink.setText(b.getString("IMPLEMENT"));
         implementLink.setDestination(request.getContextPath()
                                      + SQL_ACCESS_DESTINATION
                                      + "?event="+ "OK");
        implementLink.setDestination(
                           ParamUtil.appendParams(
                           implementLink.getDestination(),
                           "target,type,advisoryCentralURL,dbPageNum",
                           request));
         links.addElement(implementLink);
      }
      // The last crumb on each sub-page has text but no destination.
      Link showSqlLink = new Link();
      showSqlLink.setText(b.getString("SHOWSQL"));
      links.addElement(showSqlLink);
    }
    else if (pageInfo.getFileName().equals(IMPLEMENT_PAGE))
    {
      Link implementLink = new Link();
      implementLink.setText(b.getString("IMPLEMENT"));
      links.addElement(implementLink);
    }
    else if (pageInfo.getFileName().equals(EDIT_REC_ACTIONS))
    {
      Link editActionsLink = new Link();
      editActionsLink.setText(((SqlAccessBean)getBean(pageInfo)).getEditRecActionsHeader());
      links.addElement(editActionsLink);
    }
    else if (pageInfo.getFileName().equals(VIEW_OPTIONS_PAGE))
    {
      Link viewOptionsLink = new Link();
      viewOptionsLink.setText(((SqlAccessBean)getBean(pageInfo)).getViewOptionsHeader());
      links.addElement(viewOptionsLink);
    }

    // copyInto keeps the Vector's order in the returned array.
    Link[] lnks = new Link[links.size()];
    links.copyInto(lnks);
    return lnks;
  }


  protected String getHelpTopic(PageInfo info)
  {
    String helpTopic = null;
    HttpServletRequest request = info.getServletRequest();
    // Reads the cached pageName rather than the request parameter, and returns null when none is
    // cached.
    String pageName = (String) getCachedObject(info, "pageName");
    if (pageName == null)
      return null;
    // creating task page
    if (pageName.equals(SqlAccessController.WORKLOAD_OPTIONS_PAGE))
    {
      helpTopic = "oemdba_consens_sql_access_advisor_wizard_workload_page";
    }
    else if (pageName.equals(SqlAccessController.TASK_OPTIONS_PAGE))
    {
      helpTopic = "oemdba_consens_sql_access_advisor_wizard_recommendation_options_page";
    }
    else if (pageName.equals(SqlAccessController.SCHEDULE_PAGE))
    {
      helpTopic = "oemdba_consens_sql_access_advisor_schedule_page";
    }
    else if (pageName.equals(SqlAccessController.REVIEW_INPUTS_PAGE))
    {
      helpTopic = "oemdba_consens_sql_access_advisor_wizard_review_page";
    }
    else if (pageName.equals(SqlAccessController.SHOW_SQL_PAGE) ||
             pageName.equals(SqlAccessController.SHOW_SQL_WIZ_PAGE))
    {
      helpTopic = "oemdba_consens_sql_access_advisor_sql_script_page";
    }
    else if (pageName.equals(SqlAccessController.REVIEW_REC_PAGE))
    {
      // The review page topic follows the bean's current rec view. A view other than SUMM, SQL or
      // TASK gets the recommendations topic.
      String view = ((SqlAccessBean)getBean(info)).getRecView();
      if (view.equals("SUMM"))
      {
        helpTopic = "oemdba_consens_sql_access_advisor_results_for_task_summary_page";
      }
      else if (view.equals("SQL"))
      {
        helpTopic = "oemdba_consens_sql_access_advisor_results_for_task_sql_statements_page";
      }
      else if (view.equals("TASK"))
      {
        helpTopic = "oemdba_consens_sql_access_advisor_results_for_task_details_page";
      }
      else // default is the recommendations view
      {
        helpTopic = "oemdba_consens_sql_access_advisor_results_for_task_recommendations_page";
      }
    }
    else if (pageName.equals(SqlAccessController.EDIT_REC_ACTIONS))
    {
      helpTopic = "oemdba_consens_sql_access_advisor_actions_for_recommendation_page";
    }
    else if (pageName.equals(SqlAccessController.IMPLEMENT_PAGE))
    {
      helpTopic = "oemdba_consens_sql_access_advisor_schedule_implementation_page";
    }
    else if (pageName.equals(SqlAccessController.TUNE_OPTIONS_PAGE))
    {
      helpTopic = "oemdba_consens_sql_access_advisor_default_options_page";
    }
    else if (pageName.equals(SqlAccessController.VIEW_OPTIONS_PAGE))
    {
      helpTopic = "oemdba_consens_sql_access_advisor_view_options_page";
    }
    return helpTopic;
  }



  private Object getJobBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Looks in the request first, then the cache, and creates a new Job only when both are empty.
    Job jobBean=(Job)request.getAttribute("JOB");
    if ( jobBean == null )
    {
      jobBean = (Job)getCachedObject(pageInfo, "JOB");
    }

    // New jobs get the connection and locale, and their schedule type bean is set up once here.
    if (jobBean == null)
    {
      jobBean = (Job)createJobBean( pageInfo );
      jobBean.setEMConnection( getEMConnection( pageInfo ));
      jobBean.setLocale(NLSUtil.getClientLocale(request));

      // default schedule type depends on the database version
      if (isVersion10gR2OrHigher(pageInfo))
      {
        // UI type "1" is the default when isVersion10gR2OrHigher is true, otherwise "4".
        jobBean.getScheduleTypeBean().setUiScheduleType("1");
      }
      else
      {
        jobBean.getScheduleTypeBean().setUiScheduleType("4");
      }
      jobBean.getScheduleTypeBean().setEMConnection( getEMConnection( pageInfo ));
      jobBean.getScheduleTypeBean().setLocale(NLSUtil.getClientLocale(request));
      // Creating windows or schedules from this job's schedule controls is turned off.
      jobBean.getScheduleTypeBean().setShowCreateWin(false);
      jobBean.getScheduleTypeBean().setShowCreateSched(false);
    }
    // refresh locale of the schedule bean
    ((ScheduleBean)jobBean.getScheduleBean()).setLocale(NLSUtil.getClientLocale(request));
    // Every call refreshes the schedule locale and caches the job again, so all callers within a
    // request share one Job.
    request.setAttribute("JOB", jobBean);
    setCachedObject(pageInfo, "JOB", jobBean);
    return jobBean;
  }

  private String getJobSQL(PageInfo pageInfo)
  {
    // fill the job from the task and generate its create SQL
    HttpServletRequest request = pageInfo.getServletRequest();
    SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
    Job jobBean = (Job)getJobBean(pageInfo);
    // Names the job with quotes, e.g. "\"ADV_42\"" for task 42, matching the name used on submit.
    jobBean.setJobName("\"ADV_"+bean.getTaskID()+"\"");
    // The job body is the task script from generateSQLScript(false). Nothing is committed; only
    // the create SQL text is returned for display.
    jobBean.setPlsql(bean.generateSQLScript(false).toString());
    // generate sql for job
    return jobBean.getSQLGenerator().getCreateSQL( jobBean );
  }

  private Object createJobBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Job jobObj=null;
    try
    {
      // The connection is set both before and after initializeAll.
      jobObj = (Job)AdminObjectFactory.getObjectForCreate(Job.class.getName());
      jobObj.setEMConnection(getEMConnection(pageInfo));
      jobObj.initializeAll();
      jobObj.setEMConnection(getEMConnection(pageInfo));
    }
    catch ( AdminObjectException ex )
    {
      // On failure the error is shown through the request's "errors" attribute and null is
      // returned.
      ResourceBundle b = NLSUtil.getBundle(JobsMsg.class.getName(),
        request);
      Hashtable errors = new Hashtable();
      errors.put("titleText", b.getString("ERROR"));
      errors.put( "mainText", ex.toString() );
      request.setAttribute("errors", errors);
    }
    // Null when creation failed.
    return jobObj;
  }

  ////////////////////////////////////////
  // Database Job Methods
  ///////////////////////////////////////
  protected Hashtable onDBJobSubmit(PageInfo pageInfo, String eventName)
    throws ServletException, IOException
  {
    // Stays null on success. It is set only when an AdminObjectException is caught, and any other
    // exception propagates.
    Hashtable errors  = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    try
    {
      // Submit-task and doSubmitDBJob create the task or delete its old "ADV_" job, save EM data,
      // then point the job at the task script. Any other event builds the implementation job
      // instead.
      Job jobBean = (Job)getJobBean(pageInfo);
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);

      // create recommendation task in EM if doesn't exists yet and save EM data
      // to database

      if (eventName.equals("submitDBJob") ||
          eventName.equals("doSubmitDBJob"))
      {
        // create task if it does not exist yet, otherwise drop its old job
        if (!bean.getTaskExists())
          bean.createTask();
        else
          bean.deleteJobIfExists("ADV_"+bean.getTaskID());
        // first save EM data to check for errors
        bean.saveEMData();

        // used to pass task id and owner of created/edited task to job
        jobBean.setJobName("\"ADV_"+bean.getTaskID()+"\"");
        // The job created here reuses the "ADV_" plus task id name, which is why an existing
        // task's old job is deleted first.
        jobBean.setPlsql(bean.generateSQLScript(false).toString());
        // Both kinds of job are marked not restartable.
        jobBean.setRestartable("FALSE");
      }
      else //Implement
      {
        // Implementation jobs take the user-entered job name and the implementation script instead
        // of the task script.
        jobBean.setJobName(bean.getImplJobName());
        jobBean.setPlsql(bean.generateDBImplementationSQL().toString());
        jobBean.setRestartable("FALSE");
      }

      // The job is committed only if the object is an AdminObject.
      if (jobBean instanceof AdminObject)
      {
        ((AdminObject)jobBean).commit();
      }
    }
    catch (AdminObjectException ex)
    {
      // The exception message becomes the main text, under a localized SQL error title.
      errors = new Hashtable();
      errors.put("titleText",
                 NLSUtil.getBundle(DBObjectMsg.class.getName(),request)
                  .getString("SQL_ERROR"));
      errors.put("mainText", ex.getMessage());
      request.setAttribute("errors", errors);
    }
    // Null or empty means success to handleDBJobSubmit.
    return errors;
  }

  protected String handleDBJobSubmit(PageInfo pageInfo, String eventName)
    throws ServletException, IOException
  {
    // save form first before submitting the job
    onSubmitForm(pageInfo);
    // The form is bound before submitting so the latest schedule and name values are used.
    Hashtable errors = onDBJobSubmit(pageInfo, eventName);
    HttpServletRequest request = pageInfo.getServletRequest();
    String nextPage = null;
    if ((errors == null) || (errors.isEmpty()))
    {
      SqlAccessBean bean = (SqlAccessBean)getBean(pageInfo);
      Job jobBean = (Job)getJobBean(pageInfo);
      // The owner is read after commit and shown in the implementation confirmation.
      String owner = jobBean.getSchemaName();

      if (!eventName.equals("submitDBJob") &&
          !eventName.equals("doSubmitDBJob"))
      {
        ResourceBundle b = NLSUtil.getBundle(DBMsg.class.getName(),request);
        ResourceBundle s = NLSUtil.getBundle(SqlAccessMsg.class.getName(),request);
        Hashtable info = new Hashtable();
        // set jobName to show in confirmation dialog, it may be
        // task name if no job name is set
        String jobName = jobBean.getJobName();
        // A null or empty job name falls back to the task name in the message.
        if (jobName == null || jobName.equals(""))
          jobName = bean.getTaskName();

        info.put("titleText", b.getString("CONFIRMATION"));
        // IMPL_CONFIRMATION is filled with { owner, jobName } by MessageFormat.
        info.put("mainText",
                 new MessageFormat(s.getString("IMPL_CONFIRMATION")).
                 format(new Object[] { owner, jobName }));
        request.setAttribute("info", info);
        addSchedulerJobLink(pageInfo);
        // return to the recommendations page after submitting the implementation job
        nextPage = REVIEW_REC_PAGE;
      }
      else
      {
        ResourceBundle b = NLSUtil.getBundle(DBMsg.class.getName(),request);
        ResourceBundle s = NLSUtil.getBundle(SqlAccessMsg.class.getName(),request);
        Hashtable info = new Hashtable();
        info.put("titleText", b.getString("CONFIRMATION"));
        // TASK_CONFIRMATION gets the task id. The user then leaves the wizard through a forward,
        // so nextPage ends up null.
        info.put("mainText",
                 new MessageFormat(s.getString("TASK_CONFIRMATION")).
                 format(new Object[] { bean.getTaskID() }));
        request.setAttribute("info", info);


        // With advisoryCentralURL posted, the forward goes to the advisor tasks page with
        // event=reload, dbPageNum (default "1") and the filter values below. Without it, the
        // forward goes to the cached cancelURL.
        if (request.getParameter("advisoryCentralURL") != null)
        {
          // redirect to task central after task created
          HashMap requestParams = new HashMap();

          String dbPageNum = request.getParameter("dbPageNum");
          if (dbPageNum == null)
            dbPageNum = "1";
          requestParams.put("dbPageNum", dbPageNum);
          requestParams.put("event", "reload");
          requestParams.put("advisoryNameFilter", "SQL Access Advisor");
          requestParams.put("taskNameFilter", "");
          requestParams.put("advisorRunsFilter", "All");

          // The confirmation is cached under the advisor tasks controller so the forwarded page
          // can show it.
          RootController.setCachedObject(pageInfo,
                          "oracle.sysman.db.adm.inst.AdvisorTasksController",
                          "info",
                          info);
          String destPath = request.getContextPath() +
                            "/console/database/instance/advisorTasks";
          String taskCentralPage = URLUtil.getURL(destPath, requestParams);
          taskCentralPage = ParamUtil.appendParams(taskCentralPage, "target,type", request);

          PageForward forward = new PageForward(taskCentralPage,
                                              true);
          setPageForward(pageInfo, forward);
        }
        else
        {
          // Go back to task advisor central, cancelURL should contain URL to redirect to
          PageForward forward = new PageForward((String)getCachedObject(pageInfo, "cancelURL"),
                                              true);
          // Uses the cancelURL cached by getSqlAccessBean.
          setPageForward(pageInfo, forward);
        }
        // no page is returned since the request is forwarded
        nextPage = null;
      }
    }
    else // return to same page with error
    {
      // On failure, task submits return to the schedule page and implementation submits to the
      // implement page. The errors were already set on the request by onDBJobSubmit.
      if (eventName.equals("submitDBJob") ||
          eventName.equals("doSubmitDBJob"))
        nextPage = SqlAccessController.SCHEDULE_PAGE;
      else //Implement
        nextPage = SqlAccessController.IMPLEMENT_PAGE;
    }
    return nextPage;
  }


  private String getSchemaName( PageInfo pageInfo )
  {
    // The sname parameter is used if present, otherwise the logged-in user name, otherwise "".
    String schemaName = pageInfo.getServletRequest().getParameter("sname");
    if ( schemaName == null )
    {
      schemaName = getLoggedInUserName( pageInfo );
      if (schemaName == null) schemaName ="";
    }
    return schemaName;
  }


  public static void setDBError(String msg, PageInfo pageInfo)
  {
    // Set only as a request attribute, so it shows only on the page rendered for this request.
    Hashtable errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    errors.put("titleText",
               NLSUtil.getBundle(DBObjectMsg.class.getName(),request)
               .getString("DB_ERROR"));
    errors.put("mainText", msg);
    request.setAttribute("errors", errors);
  }

  public void setValidationWarning(String msg, PageInfo pageInfo)
  {
    // Shown as info now and cached as "valerrors", which review page events publish again until
    // resetBean clears it.
    Hashtable warning = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    warning.put("titleText",
               NLSUtil.getBundle(DBObjectMsg.class.getName(),request)
               .getString("INFORMATION"));
    warning.put("mainText", msg);
    request.setAttribute("info", warning);
    setCachedObject(pageInfo, "valerrors", warning);
  }


  // Check if the URL is a path within this server
  private boolean isLocalURL(String url)
  {
    // Accepts only server-relative paths. "/em/x" passes, while "//host/x", "/\\host" and any
    // absolute URL with a scheme fail, as does null.
    return url != null && url.startsWith("/") &&
           !url.startsWith("//") && !url.startsWith("/\\");
  }

  // Check if string is not null nor empty and has non white space character
  private boolean isValidString(String mytest)
  {
    // Whitespace-only strings such as "  " count as empty.
    if ((mytest != null) && (mytest.trim().length() > 0))
      return true;
    return false;
  }

  protected Hashtable getProcessTable(PageInfo pageInfo)
  {
    // Created once and cached. quickTune adds processes and onRefresh looks them up and removes
    // them.
    Hashtable table =
      (Hashtable)getCachedObject(pageInfo, "processTable");

    if (table == null)
    {
      table = new Hashtable();
      setCachedObject(pageInfo, "processTable", table);
    }

    return table;
  }


  private String onRefresh(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String processId =
      request.getParameter( "processId" );

    // An unknown or missing processId returns null, so no page is chosen.
    SqlAccessProcessBean processBean = null;
    Hashtable processTable = getProcessTable(pageInfo);
    if (processId != null)
      processBean = (SqlAccessProcessBean)processTable.get(processId);
    if (processBean == null)
    {
      return null;
    }

    // A finished or failed process is removed before the outcome is read, so each result is acted
    // on once.
    if (processBean.processingDone() || processBean.haveError())
    {
      // Remove entry from table in any case
      processTable.remove(processId);

      // Precedence: a create error shows the quick-tune page with a DB error, then a status error
      // forwards to cancelURL, otherwise the task results page is opened.
      String createError = processBean.getCreateError();
      if (createError != null)
      {
        // Error during task creation, report it
        setDBError(createError, pageInfo);
        return QUICK_TUNE_PAGE;
      }
      else if (processBean.getStatusError() != null)
      {
        // Error checking task status, goto caller URL
        PageForward forward = new PageForward((String)getCachedObject(pageInfo, "cancelURL"),
                                              true);
        setPageForward(pageInfo, forward);
      }
      else // this means task is done, go to task results page
      {
        // create URL to execute and set as forward page
        String taskId = processBean.getTaskId();
        // For example, task 7 gives ".../sqlaccess?event=view_result&task_id=7" plus target, type,
        // advisoryCentralURL and dbPageNum.
        String destPage = request.getContextPath() + SQL_ACCESS_DESTINATION +
                          "?event=view_result&task_id=" + taskId;
        String nextForwardPage = ParamUtil.appendParams(destPage, "target,type,advisoryCentralURL,dbPageNum", request);
        PageForward forward = new PageForward(nextForwardPage, true);
        setPageForward(pageInfo, forward);
      }
      return null; // the page forward set above is followed
    }
    else // not done, continue with waiting
    {
      // Still running, so the processing page is shown again with the same id and bean for the
      // next poll.
      request.setAttribute( "processId", processId );
      request.setAttribute( "processBean", processBean );
      return QT_PROCESS_PAGE;
    }
  }

  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The form is bound before sorting, for every source including ones passed to the superclass.
    String source = request.getParameter("source");
    // Take values from page
    onSubmitForm(pageInfo);

    if (source != null && source.equals("accessRecTableUI"))
    {
      AccessRecUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessRecTableUI();

      String temp = request.getParameter("value");
      if (temp != null)
      {
        // value is a column index and must be numeric. A missing value skips the sort but still
        // returns the page.
        int column = Integer.parseInt(temp);
        String status = ds.getColumnSortingStatusString(column);
        // Sort direction toggles. A column already "ascending" sorts descending, while any other
        // state, including null, sorts ascending.
        boolean isAscending  =
          ( status == null ||
            ! status.equals("ascending") );
        ds.sort(column, isAscending);
      }
      addSchedulerJobLink(pageInfo);
      return REVIEW_REC_PAGE;
    }
    // sort workload table
    else if (source != null && source.equals("accessWorkloadTableUI"))
    {
      AccessWorkloadUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessWorkloadTableUI();

      String temp = request.getParameter("value");
      if (temp != null)
      {
        int column = Integer.parseInt(temp);
        String status = ds.getColumnSortingStatusString(column);
        boolean isAscending  =
          ( status == null ||
            ! status.equals("ascending") );
        ds.sort(column, isAscending);
      }
      addSchedulerJobLink(pageInfo);
      return REVIEW_REC_PAGE;
    }
    // Sort statements page table
    else if (source != null && source.equals("accessRecStmtsTableUI"))
    {
      AccessRecStmtsUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessRecStmtsTableUI();

      String temp = request.getParameter("value");
      if (temp != null)
      {
        int column = Integer.parseInt(temp);
        String status = ds.getColumnSortingStatusString(column);
        boolean isAscending  =
          ( status == null ||
            ! status.equals("ascending") );
        ds.sort(column, isAscending);
      }
      // The statements and actions tables are shown on the edit-actions page. The review-page
      // tables also rebuild the scheduler link.
      return EDIT_REC_ACTIONS;
    }
    // sort options page table
    else if (source != null && source.equals("accessTasksTemplatesTableUI"))
    {
      AccessTasksTemplatesUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessTasksTemplatesTableUI();

      String temp = request.getParameter("value");
      if (temp != null)
      {
        int column = Integer.parseInt(temp);
        String status = ds.getColumnSortingStatusString(column);
        boolean isAscending  =
          ( status == null ||
            ! status.equals("ascending") );
        ds.sort(column, isAscending);
      }
      // The templates table lives on the default options page.
      return TUNE_OPTIONS_PAGE;
    }
    // sort rec actions page table
    else if (source != null && source.equals("accessRecActionsTableUI"))
    {
      AccessRecActionsUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessRecActionsTableUI();
      String temp = request.getParameter("value");
      if (temp != null)
      {
        int column = Integer.parseInt(temp);
        String status = ds.getColumnSortingStatusString(column);
        boolean isAscending  =
          ( status == null ||
            ! status.equals("ascending") );
        ds.sort(column, isAscending);
      }
      return EDIT_REC_ACTIONS;
    }
    // sort task details table
    else if (source != null && source.equals("accessRecDetailsTableUI"))
    {
      AccessJournalUIXDataSource ds =
        ((SqlAccessBean)getBean(pageInfo)).getAccessRecDetailsTableUI();
      String temp = request.getParameter("value");
      if (temp != null)
      {
        int column = Integer.parseInt(temp);
        String status = ds.getColumnSortingStatusString(column);
        boolean isAscending  =
          ( status == null ||
            ! status.equals("ascending") );
        ds.sort(column, isAscending);
      }
      addSchedulerJobLink(pageInfo);
      // Any other source, including null, falls through to super.handleSort.
      return REVIEW_REC_PAGE;
    }

    // Invoke default
    return super.handleSort(pageInfo);
  }


  // implemented to show page header information
  protected String getPageHeader(PageInfo pageInfo)
  {
    // Chooses the header from the cached pageName. The results, edit-actions and view-options
    // headers come from the bean, the rest from SqlAccessMsg keys.
    HttpServletRequest request = pageInfo.getServletRequest();
    // The cached pageName is used without a null check.
    String pageName = (String) getCachedObject(pageInfo, "pageName");

    String myPageHeader = null;
    ResourceBundle b = NLSUtil.getBundle(SqlAccessMsg.class.getName(),
                           request);
    // A page not listed below leaves the header null.
    if (pageName.equals(SqlAccessController.REVIEW_REC_PAGE))
    {
      myPageHeader = ((SqlAccessBean)getBean(pageInfo)).getRecommendationHeader();
    }
    else if (pageName.equals(SqlAccessController.EDIT_REC_ACTIONS))
    {
      myPageHeader = ((SqlAccessBean)getBean(pageInfo)).getEditRecActionsHeader();
    }
    else if (pageName.equals(SqlAccessController.SHOW_SQL_PAGE))
    {
      myPageHeader = b.getString("SHOWSQL");
    }
    else if (pageName.equals(SqlAccessController.SHOW_SQL_WIZ_PAGE))
    {
      myPageHeader = b.getString("REV_SHOWSQL");
    }
    else if (pageName.equals(SqlAccessController.TUNE_OPTIONS_PAGE))
    {
      myPageHeader = b.getString("DEF_OPT_TITLE");
    }
    else if (pageName.equals(SqlAccessController.WORKLOAD_OPTIONS_PAGE))
    {
      myPageHeader = b.getString("WORKLOAD_TITLE");
    }
    else if (pageName.equals(SqlAccessController.TASK_OPTIONS_PAGE))
    {
      myPageHeader = b.getString("METHOD_TITLE");
    }
    else if (pageName.equals(SqlAccessController.SCHEDULE_PAGE))
    {
      myPageHeader = b.getString("SCHED_TITLE");
    }
    else if (pageName.equals(SqlAccessController.REVIEW_INPUTS_PAGE))
    {
      myPageHeader = b.getString("REVI_TITLE");
    }
    else if (pageName.equals(SqlAccessController.VIEW_OPTIONS_PAGE))
    {
      myPageHeader = ((SqlAccessBean)getBean(pageInfo)).getViewOptionsHeader();
    }
    else if (pageName.equals(SqlAccessController.IMPLEMENT_PAGE))
    {
      myPageHeader = b.getString("IMPLEMENT");
    }
    else if (pageName.equals(SqlAccessController.EDIT_CONFIRM_PAGE))
    {
      myPageHeader = b.getString("CONFIRMATION");
    }
    else if (pageName.equals(SqlAccessController.QUICK_TUNE_PAGE))
    {
      myPageHeader = b.getString("QT");
    }
    else if (pageName.equals(SqlAccessController.QT_PROCESS_PAGE))
    {
      myPageHeader = b.getString("QT_PROCESSING");
    }

    // Null for pages without a header entry.
    return myPageHeader;
  }
}
