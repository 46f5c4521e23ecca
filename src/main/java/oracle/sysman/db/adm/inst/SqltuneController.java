/*
 * Drives the pages of a SQL tuning advisor: onEvent maps the "event" request parameter to a
 * handler, which returns a JSP path that is stored as the "newPage" request attribute and later
 * read by setRequestAttributes, getNavigatorPath and getPageHeader. Statement, tuning set, task,
 * task result and per-statement result beans are built from request parameters on first use and
 * cached under keys scoped by getEncodedKey. Immediate runs go into a process bean kept in a
 * shared table and polled through the "refresh" event, while scheduled runs create a task and
 * redirect back. Errors and notices travel as Hashtables in request attributes.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.sql.plan.topo.SqlPlanTopoUtil;
import oracle.sysman.emo.perf.bean.sqlt.HintsetRecommendation;
import oracle.sysman.emo.perf.bean.sqlt.InvalidSTSException;
import oracle.sysman.emo.perf.bean.sqlt.InvalidTaskException;
import oracle.sysman.emo.perf.bean.sqlt.OverviewMatrix;
import oracle.sysman.emo.perf.bean.sqlt.SQLStmt;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningException;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;
import oracle.sysman.emo.perf.bean.sqlt.SqlTuningProcessBean;
import oracle.sysman.emo.perf.bean.sqlt.SqltunePlanStepEntity;
import oracle.sysman.emo.perf.bean.sqlt.StatementResults;
import oracle.sysman.emo.perf.bean.sqlt.TuningResults;
import oracle.sysman.emo.perf.bean.sqlt.TuningTask;

import org.apache.log4j.Category;

public class SqltuneController extends BaseController
{
  /**
   * Page shown while an immediate tuning run is in progress; onRefresh keeps returning it until
   * the process bean reports done, cancelled or failed, and getNavigatorPath gives it no
   * breadcrumbs.
   */
  private static String PROCESS_JSP =
    "/database/instance/sqltune/process.jsp";
  private static String PROCESS_CANCEL_JSP =
    "/database/instance/sqltune/process_cancelled.jsp";
  /**
   * Returned by cancelProcess, and by onRefresh when the refresh came from the progress page
   * itself, so finished results are not rendered inside that page.
   */
  private static String REDIRECT_JSP =
    "/database/instance/sqltune/redirect.jsp";
  private static String LINKS_JSP =
    "/database/instance/sqltune/advisorLinks.jsp";
  private static String TEXT_REPORT_JSP =
    "/database/instance/sqltune/textreport.jsp";
  private static String RESULTS_OVERVIEW_JSP =
    "/database/instance/sqltune/result.jsp";
  private static String STS_TUNING_OPTIONS_JSP =
    "/database/instance/sqltune/options.jsp";
  private static String STMT_RESULTS_JSP =
    "/database/instance/sqltune/stmtresult.jsp";
  private static String INDEX_RECOM_JSP =
    "/database/instance/sqltune/indexRecomm.jsp";
  private static String STATISTICS_RECOM_JSP =
    "/database/instance/sqltune/statRecomm.jsp";
  /**
   * Controller path under the context root; setRequestAttributesForPlan prefixes it with the
   * context path to build the frame URLs that call back into this controller.
   */
  private static String SQL_TUNE_CONTROLLER =
    "/console/database/instance/sqltune";
  private static String SQL_PLAN_JSP =
    "/database/instance/sqltune/sqlPlan.jsp";
  private static String ORIG_SQL_PLAN_FRAME_JSP =
    "/database/instance/sqltune/origSqlPlanFrame.jsp";
  private static String NEW_SQL_PLAN_FRAME_JSP =
    "/database/instance/sqltune/newSqlPlanFrame.jsp";
  private static String COMPARE_SQL_PLANS_JSP =
    "/database/instance/sqltune/compareSqlPlans.jsp";
  private static String INNERFRAME_JSP =
    "/database/instance/sqltune/innerFrame.jsp";

  /**
   * Base cache key for the single-statement bean; getEncodedKey prefixes it with sql_id and
   * planHashValue, so each statement and plan gets its own entry.
   */
  private static final String STMT_KEY = "sql_tuning_stmt";
  private static final String RECOMM_TBL_KEY = "RecomTableUI";

  private static String STMT_RESULTS_KEY = "sql_tuning_stmt_results";
  /**
   * Package-visible target returned by onShowSql; unlike the other pages it lies outside the
   * sqltune folder.
   */
  static final String SHOW_SQL_PAGE = "/database/showSQL";
  private static final String CONFIRMATION_PAGE =
    "/database/confirmation.jsp";

  /**
   * Same text as the prefix of the "sts_bean@" + name key that getSQLTuningSetBean reads from
   * RootController's cache.
   */
  public static final String STS_BEAN_KEY = "sts_bean";

  /**
   * Used by doCreateIndexes, doGatherStatistics and onShowSql to log the full exception before
   * only its message is turned into a page error.
   */
  static final Category s_log = Category.getInstance("em.db.perf.sql");

  /**
   * Loads the TuningTask class once into the static tuningTaskClass field and reuses it on later
   * calls.
   */
  protected Class getBeanClass(PageInfo pageInfo)
  {
    return (SqltuneController.tuningTaskClass == null ? (SqltuneController.tuningTaskClass =
                                                           SqltuneController.classForName("oracle.sysman.emo.perf.bean.sqlt.TuningTask")) : SqltuneController.tuningTaskClass);
  }


  /**
   * Delegates to getTuningTaskBean, so the base controller's generic bean is the cached task bean
   * with the current request's properties applied.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    return getTuningTaskBean(pageInfo);
  }

  /**
   * Returns the cached schedule bean, or builds one with the client locale and the run-now,
   * one-time, indefinite defaults when none is cached or the cached one holds a different
   * connection object. The connection test compares references, so any new connection object
   * forces a fresh bean.
   */
  private ScheduleBean getScheduleBean(PageInfo pageInfo)
  {
    ScheduleBean scheduleBean =
      (ScheduleBean)this.getCachedObject(pageInfo, "scheduleBean");
    // A bean whose connection is not the current one is discarded here and then rebuilt and
    // recached below under the same key.
    if (scheduleBean != null &&
        scheduleBean.getConnection() != this.getEMConnection(pageInfo))
    {
      scheduleBean = null;
    }
    if (scheduleBean != null)
    {
      return scheduleBean;
    }
    //handle to the request
    final HttpServletRequest request = pageInfo.getServletRequest();
    scheduleBean = new ScheduleBean();
    scheduleBean.setLocale(NLSUtil.getClientLocale(request));
    scheduleBean.setUseLocaleDateFormat(true);
    // These are the same defaults that acceptScheduleOptions, the options entry pages and the
    // recommendation pages reapply whenever they reset the schedule.
    scheduleBean.init("now", "oneTimeOnly", "indefinite", -1,
                      new GregorianCalendar(), new GregorianCalendar(),
                      -1, -1, true);
    scheduleBean.setConnection(getEMConnection(pageInfo));
    this.setCachedObject(pageInfo, "scheduleBean", scheduleBean);
    return scheduleBean;
  }

  /**
   * Resolves the statement named by sql_id and caches it under STMT_KEY; a cached statement is
   * returned without any connection check. Returns null after recording an error when the
   * statement text cannot be read, and caches nothing in that case, so the next request for the
   * same sql_id tries the lookup again.
   */
  protected SQLStmt getSQLStmtBean(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    SQLStmt stmt =
      (SQLStmt)this.getCachedObject(pageInfo, STMT_KEY);
    if (stmt != null)
    {
      return stmt;
    }

    //get request parameters to create the SQLStmt object

    final String sqlId = request.getParameter("sql_id");

    final String planHarshValueStr = request.getParameter("planHashValue");
    final String beginSnapIdStr = request.getParameter("beginSnapId");
    final String endSnapIdStr = request.getParameter("endSnapId");
    long planHarshValue = -1;
    int beginSnapId = -1;
    int endSnapId = -1;
    try
    {
      // Each parse failure is swallowed on its own, so one bad value does not discard the others;
      // for example planHashValue "x" with beginSnapId "10" leaves -1 and 10.
      if (planHarshValueStr != null)
      {
        planHarshValue = Long.parseLong(planHarshValueStr);
      }
    }
    catch (Exception ex)
    {
    }
    try
    {
      if (beginSnapIdStr != null)
      {
        beginSnapId = Integer.parseInt(beginSnapIdStr);
      }
    }
    catch (Exception ex)
    {
    }
    try
    {
      if (endSnapIdStr != null)
      {
        endSnapId = Integer.parseInt(endSnapIdStr);
      }
    }
    catch (Exception ex)
    {
    }
    // Only snapshot ids other than -1 are set, so a missing or unparsable id leaves the
    // statement's own value in place.
    stmt = new SQLStmt(sqlId, null, planHarshValue);
    try
    {
      if (beginSnapId != -1)
      {
        stmt.setBeginSnapId(beginSnapId);
      }
      if (endSnapId != -1)
      {
        stmt.setEndSnapId(endSnapId);
      }
      // init reads the statement through the connection; an empty first portion of text means it
      // was not found, and getDataSource picks the message: 0 gives SQL_AGED_OUT, any other value
      // SQL_NOT_IN_SWRF. The error is also cached for use after a redirect.
      stmt.init(this.getEMConnection(pageInfo));
      final String sqlText = stmt.getFirstPortion();
      if (sqlText == null || sqlText.length() == 0)
      {
        final ResourceBundle sqlMsgBundle =
          NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                    SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                            request);
        final String msg =
          (stmt.getDataSource() == 0) ? sqlMsgBundle.getString("SQL_AGED_OUT") : sqlMsgBundle.getString("SQL_NOT_IN_SWRF");
        this.setDBError(msg, pageInfo, true);
        return null;
      }
    }
    catch (SQLException ex)
    {
      this.setDBError(ex.getMessage(), pageInfo);
      return null;
    }
    this.setCachedObject(pageInfo, STMT_KEY, stmt);

    //create a StatementTableUI object to show the -- only one --
    // SQLStatement
    final Vector stmts = new Vector(1);
    stmts.add(stmt);
    final StatementTableUI stmtTableUI = new StatementTableUI(stmts);
    stmtTableUI.setLocale(NLSUtil.getClientLocale(request));
    this.setCachedObject(pageInfo, "stmtTableUI", stmtTableUI);
    this.setCachedObject(pageInfo, "stmtTableUIRendered", Boolean.TRUE);
    return stmt;
  }

  /**
   * Returns the tuning set cached as stsObj, or finds one: first under "sts_bean@" +
   * defaultSTSName in RootController's cache keyed by this class's name, else a new bean named by
   * the sts and stsOwner parameters and initialized on the connection. The statement table is then
   * rebuilt from getStatements; an unknown set, a tuning error or an SQL error marks
   * stmtTableUIRendered FALSE and returns null without caching, so the next call tries again.
   */
  protected SQLTuningSet getSQLTuningSetBean(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    SQLTuningSet stsBean =
      (SQLTuningSet)this.getCachedObject(pageInfo, "stsObj");
    if (stsBean == null)
    {
      final String defaultStsName =
        request.getParameter("defaultSTSName");
      if (defaultStsName != null)
      {
        stsBean =
            (SQLTuningSet)RootController.getCachedObject(pageInfo,
                                                         getClass().getName(),
                                                         "sts_bean@" +
                                                         defaultStsName);
      }
      // A set found in RootController's cache skips initialize and is used as it was stored there.
      if (stsBean == null)
      {
        stsBean = new SQLTuningSet();
        stsBean.setSTSName(request.getParameter("sts"));
        stsBean.setSTSOwner(request.getParameter("stsOwner"));
        try
        {
          stsBean.initialize(this.getEMConnection(pageInfo));
        }
        catch (Exception ex)
        {
          this.setDBError(ex.getMessage(), pageInfo);
          return null;
        }
      } //end of stsBean == null


      //create a StatementTableUI object


      StatementTableUI stmtTableUI = null;
      Vector v = null;
      try
      {
        // getStatements is the step that confirms the set exists; each failure below is reported
        // with the redirect flag, so the message survives a redirectBack by the caller.
        v = stsBean.getStatements();
        stmtTableUI = new StatementTableUI(v);
        stmtTableUI.setLocale(NLSUtil.getClientLocale(request));
        this.setCachedObject(pageInfo, "stmtTableUI", stmtTableUI);
        this.setCachedObject(pageInfo, "stmtTableUIRendered", Boolean.TRUE);

      }
      catch (InvalidSTSException ex1)
      {
        // InvalidSTSException gets the localized STS_NOT_EXIST text instead of the exception
        // message.
        final ResourceBundle sqlMsgBundle =
          NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                    SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                            request);
        final String msg = sqlMsgBundle.getString("STS_NOT_EXIST");
        this.setValidationError(msg, pageInfo, true);
        this.setCachedObject(pageInfo, "stmtTableUIRendered", Boolean.FALSE);
        return null;

      }
      catch (SQLTuningException ex2)
      {
        this.setValidationError(ex2.getMessage(),
                                pageInfo,
                                true);
        this.setCachedObject(pageInfo, "stmtTableUIRendered", Boolean.FALSE);
        return null;
      }
      catch (SQLException e)
      {
        this.setDBError(e.getMessage(), pageInfo, true);
        this.setCachedObject(pageInfo, "stmtTableUIRendered", Boolean.FALSE);
        return null;
      }

      // Request properties are copied onto the set only when it is first resolved; later calls
      // return the cached bean as it is, unlike getTuningTaskBean which reapplies them every time.
      if (stsBean != null)
      {
        this.setBeanProperties(pageInfo, stsBean);
        this.setCachedObject(pageInfo, "stsObj", stsBean);
      }
    } //end of stsBean == null

    return stsBean;
  }


  /**
   * Returns the task bean cached as defaultBean, replacing it through the base getNewBean, passed
   * the event parameter, when absent, of another type, or tied to a different connection object.
   * setBeanProperties runs on every call, so values submitted with the current request reach the
   * task before createTaskForSTS or createTaskForOneStmt create and execute it.
   */
  protected TuningTask getTuningTaskBean(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final Object o = this.getCachedObject(pageInfo, "defaultBean");
    TuningTask tuningTaskBean = null;

    //check whether the cached obj exists or not.

    if (o != null && o instanceof TuningTask)
    {
      tuningTaskBean = (TuningTask)o;

    }
    if (tuningTaskBean != null &&
        tuningTaskBean.getEMConnection() != this.getEMConnection(pageInfo))
    {
      tuningTaskBean = null;
    }
    if (tuningTaskBean == null)
    {
      tuningTaskBean =
          (TuningTask)this.getNewBean(pageInfo, request.getParameter("event"));
      // A null from getNewBean is not cached, so the next call asks for a new bean again.
      if (tuningTaskBean != null)
        this.setCachedObject(pageInfo, "defaultBean", tuningTaskBean);
    }
    if (tuningTaskBean != null)
      this.setBeanProperties(pageInfo, tuningTaskBean);
    return tuningTaskBean;
  }


  /**
   * Builds the per-statement action overview table for the results page from the task results'
   * action overview matrix, using the context path's true.gif as the check image, and caches it
   * with an actionOverviewRendered flag the page reads. On failure the flag is FALSE, the error is
   * cached for after a redirect, and null is returned.
   */
  protected OverviewTableUI getOverviewTableUIBean(final PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    OverviewTableUI actionOverview =
      (OverviewTableUI)this.getCachedObject(pageInfo, "actionOverview");

    if (actionOverview != null)
    {
      return actionOverview;
    }
    final String bundleContext = pageInfo.getServletRequest().getContextPath();
    final String checkBoxCheckImage = bundleContext + "/images/true.gif";
    TuningResults resultBean = this.getTuningResultsBean(pageInfo);
    // Without task results there is nothing to show, so a redirect back is recorded and null
    // returned; setRequestAttributes then publishes a null overview.
    if (resultBean == null)
    {
      this.redirectBack(pageInfo);
      return null;
    }
    try
    {
      final OverviewMatrix matrix = resultBean.getActionOverviewMatrix();
      matrix.setLocale(NLSUtil.getClientLocale(request));
      actionOverview = new OverviewTableUI(matrix, checkBoxCheckImage);
      if (actionOverview != null)
      {
        this.setCachedObject(pageInfo, "actionOverview", actionOverview);

      }
      this.setCachedObject(pageInfo, "actionOverviewRendered", Boolean.TRUE);
    }
    catch (SQLException ex)
    {
      this.setDBError(ex.getMessage(), pageInfo, true);
      this.setCachedObject(pageInfo, "actionOverviewRendered", Boolean.FALSE);
      return null;
    }
    catch (InvalidTaskException ex1)
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      final String msg = sqlMsgBundle.getString("TASK_NOT_EXIST");
      this.setValidationError(msg, pageInfo, true);
      this.setCachedObject(pageInfo, "actionOverviewRendered", Boolean.FALSE);
      return null;

    }
    catch (SQLTuningException ex2)
    {
      this.setValidationError(ex2.getMessage(),
                              pageInfo,
                              true);
      this.setCachedObject(pageInfo, "actionOverviewRendered", Boolean.FALSE);
      return null;
    }

    if (actionOverview != null)
    {
      this.setCachedObject(pageInfo, "actionOverview", actionOverview);
    }
    return actionOverview;
  }

  /**
   * Builds the results for one tuned statement: the object id comes from getObjectId and the task
   * from task_id, both required as integers; for example task_id=42 with ovw:selected=3 and
   * ovw:oid:3=7 gives task 42 and object 7. A cached bean is reused unless its connection object
   * differs. Errors in the task-result lookup and the reload are reported, but the bean is still
   * cached and returned, so the page renders what did load.
   */
  protected StatementResults getStatementResultsBean(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    StatementResults sresult =
      (StatementResults)this.getCachedObject(pageInfo, "sresultObj");
    if (sresult != null &&
        sresult.getEMConnection() != this.getEMConnection(pageInfo))
    {
      sresult = null;
    }
    if (sresult == null)
    {
      // getObjectId also stores the id as the objectId request attribute, so from here on
      // getEncodedKey scopes this request's cache keys by task and object.
      final String advisorObjectIdStr = this.getObjectId(pageInfo);
      if (advisorObjectIdStr == null)
      {
        return null;
      }
      final String taskIdStr =
        request.getParameter("task_id");
      // Missing task_id yields PARAM_MISSING with "task_id" filled into the pattern; a non-numeric
      // value such as "4x" yields PARAM_MUST_BE_NUM instead.
      if (taskIdStr == null)
      {
        final ResourceBundle sqlMsgBundle =
          NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                    SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                            request);
        final String msgFragment = "task_id";
        final String msgPattern =
          sqlMsgBundle.getString("PARAM_MISSING");
        setValidationError(MessageFormat.format(msgPattern,
                                                new Object[] { msgFragment }),
                           pageInfo);
        return null;
      }
      int taskId = -1;
      int advisorObjectId = -1;
      try
      {
        taskId = Integer.parseInt(taskIdStr);
      }
      catch (NumberFormatException ex)
      {
        final ResourceBundle sqlMsgBundle =
          NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                    SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                            request);
        final String msgFragment = "task_id";
        final String msgPattern =
          sqlMsgBundle.getString("PARAM_MUST_BE_NUM");
        setValidationError(MessageFormat.format(msgPattern,
                                                new Object[] { msgFragment }),
                           pageInfo);
        return null;
      }

      try
      {
        advisorObjectId = Integer.parseInt(advisorObjectIdStr);
      }
      catch (NumberFormatException ex3)
      {
        final ResourceBundle sqlMsgBundle =
          NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                    SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                            request);
        final String msgFragment = "objectId";
        final String msgPattern =
          sqlMsgBundle.getString("PARAM_MUST_BE_NUM");
        setValidationError(MessageFormat.format(msgPattern,
                                                new Object[] { msgFragment }),
                           pageInfo);
        return null;
      }
      sresult = new StatementResults();
      sresult.setLocale(NLSUtil.getClientLocale(request));
      try
      {
        sresult.initialize(this.getEMConnection(pageInfo));
      }
      catch (Exception ex4)
      {
        this.setDBError(ex4.getMessage(), pageInfo);
        return null;
      }
      // Task and object ids are set only after initialize succeeded, so the bean is never returned
      // half-built when the connection step fails.
      sresult.setTaskId(taskId);
      sresult.setAdvisorObjectId(advisorObjectId);

      try
      {
        // The statement inside the task results supplies the plan hash value, and the task end
        // date gives the completion time in the client locale with medium date and time styles, or
        // an empty string while the task has no end date.
        final TuningResults tr = this.getTuningResultsBean(pageInfo);
        if (tr != null)
        {
          sresult.setTuningResults(tr);
          final SQLStmt stmt =
            tr.findStmtByAdvisorObjectId(advisorObjectId);
          sresult.setPlanHashValue(String.valueOf(stmt.getPlanHashValue()));
          final DateFormat df =
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                           DateFormat.MEDIUM,
                                           NLSUtil.getClientLocale(request));
          Date endTime = tr.getExecutionEndDate();
          if (endTime == null)
            sresult.setTaskCompletedTime("");
          else
            sresult.setTaskCompletedTime(df.format(endTime));
        }
      }
      catch (SQLException ex2)
      {
        this.setDBError(ex2.getMessage(), pageInfo);
      }
      catch (SQLTuningException ex5)
      {
        this.setDBError(ex5.getMessage(), pageInfo);
      }
      try
      {
        // reload runs even when attaching the task results failed, using only the ids set above.
        sresult.reload();
      }
      catch (SQLException ex6)
      {
        this.setDBError(ex6.getMessage(), pageInfo);
      }
      catch (SQLTuningException ex7)
      {
        this.setDBError(ex7.getMessage(), pageInfo);
      }
    }
    // Runs for cached and new beans alike: the original plan root is cached for three
    // plan-topology keys (original, originalInFrame and the default one), the index and hint set
    // plan roots only when present, and a cancel URL that returns through the origPlan event. Any
    // failure here is reported as a database error without discarding the bean.
    if (sresult != null)
    {
      this.setBeanProperties(pageInfo, sresult);
      this.setCachedObject(pageInfo, "sresultObj", sresult);

      //Assume the tree structure exists. no need for checking.
      try
      {
        //cache original plan
        SqltunePlanStepEntity originalPlanRoot =
          sresult.getOrigPlanRootStep();
        SqlPlanTopoUtil.setCachedObject(pageInfo,
                                        SqlPlanTopoUtil.getSqlPlanTopoKey(request,
                                          "original"), originalPlanRoot);
        SqlPlanTopoUtil.setCachedObject(pageInfo,
                                        SqlPlanTopoUtil.getSqlPlanTopoKey(request,
                                          "originalInFrame"), originalPlanRoot);
        SqlPlanTopoUtil.setCachedObject(pageInfo,
                                        SqlPlanTopoUtil.getSqlPlanTopoKey(request),
                                        originalPlanRoot);
        //cache index recommendation plan if it is not null
        SqltunePlanStepEntity indexPlanRoot =
          sresult.getIndPlanRootStep();
        if (indexPlanRoot != null)
          SqlPlanTopoUtil.setCachedObject(pageInfo,
                                          SqlPlanTopoUtil.getSqlPlanTopoKey(request,
                                            "newIndexPlan"), indexPlanRoot);
        //cache hint set recommendation plan if it is not null
        SqltunePlanStepEntity hintsetPlanRoot =
          sresult.getHintPlanRootStep();
        if (hintsetPlanRoot != null)
          SqlPlanTopoUtil.setCachedObject(pageInfo,
                                          SqlPlanTopoUtil.getSqlPlanTopoKey(request,
                                            "newHintsetPlan"), hintsetPlanRoot);
        ////Cache cancelURL
        SqlPlanTopoUtil.setCachedObject(pageInfo,
                                        SqlPlanTopoUtil.getSqlPlanTopoKey(request,
                                          "",
                                          "cancelURL"),
                                        this.getCancelURLForViewObj(pageInfo,
                                          "origPlan"));
      }
      catch (Exception e)
      {
        this.setDBError(e.getMessage(), pageInfo);
      }
    }
    return sresult;
  }
  /**
   * Loads a task's results by task_id, or by task name when task_id is absent; with neither it
   * reports NO_PICKED_TASK and returns null. A cached bean is kept unless its connection object
   * differs, and viewResultsSummary removes it to force a fresh load. Reload errors are reported
   * but the bean is cached anyway, so task_id=42 whose reload fails still yields a bean for task
   * 42.
   */
  protected TuningResults getTuningResultsBean(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    TuningResults resultBean =
      (TuningResults)this.getCachedObject(pageInfo, "resultObj");
    if (resultBean != null &&
        this.getEMConnection(pageInfo) != resultBean.getEMConnection())
    {
      resultBean = null;
    }
    if (resultBean == null)
    {
      String taskName = request.getParameter("task");
      String taskIdStr = request.getParameter("task_id");
      if (taskName == null && taskIdStr == null)
      {
        final ResourceBundle sqlMsgBundle =
          NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                    SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                            request);
        setValidationError(sqlMsgBundle.getString("NO_PICKED_TASK"),
                           pageInfo);
        return null;
      }

      // A failed initialize stops before caching, with the error kept for after a redirect.
      resultBean = new TuningResults();
      resultBean.setLocale(NLSUtil.getClientLocale(request));
      try
      {
        resultBean.initialize(this.getEMConnection(pageInfo));
      }

      catch (Exception e)
      {
        this.setDBError(e.getMessage(), pageInfo, true);
        return null;
      }

      ResourceBundle sqlMsgBundle = null;
      // task_id wins when both are sent; a non-numeric task_id stops with PARAM_MUST_BE_NUM before
      // anything is cached.
      if (taskIdStr != null)
      {
        int taskId = -1;

        try
        {
          taskId = Integer.parseInt(taskIdStr);
        }
        catch (NumberFormatException ex)
        {
          sqlMsgBundle =
              NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                        SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                                request);
          final String msgFragment = "task_id";
          final String msgPattern =
            sqlMsgBundle.getString("PARAM_MUST_BE_NUM");
          setValidationError(MessageFormat.format(msgPattern,
                                                  new Object[] { msgFragment }),
                             pageInfo, true);
          return null;
        }
        resultBean.setTaskId(taskId);
      }
      else
      {
        resultBean.setTaskName(taskName);
      }
      try
      {
        resultBean.reload();
      }

      catch (SQLException ex1)
      {
        this.setDBError(ex1.getMessage(), pageInfo);
      }

      catch (SQLTuningException sqlex1)
      {
        this.setDBError(sqlex1.getMessage(), pageInfo);
      }
    }
    if (resultBean != null)
    {
      this.setBeanProperties(pageInfo, resultBean);
      this.setCachedObject(pageInfo, "resultObj", resultBean);
    }
    return resultBean;

  }

  /**
   * Page used when no other page applies, for example by handleGoto for any source other than
   * stmts.
   */
  protected String getDefaultPage(PageInfo pageInfo)
  {
    return RESULTS_OVERVIEW_JSP;
  }

  /**
   * Accepts a URL only when it points back to this server: null and anything containing a
   * backslash give null; a URI with no scheme, no authority and no leading "//" is returned as is,
   * such as "/console/x?a=1"; an http or https URI is returned only when its host equals the
   * request's server name, ignoring case. Anything else, including text that does not parse as a
   * URI, gives null.
   */
  private static String toLocalURL(HttpServletRequest request, String url)
  {
    if (url == null || url.indexOf('\\') >= 0)
    {
      return null;
    }
    try
    {
      final URI uri = new URI(url.trim());
      final String scheme = uri.getScheme();
      // The authority test and the leading "//" test both turn away scheme-relative forms such as
      // "//host/path", which name a host without a scheme.
      if (scheme == null && uri.getRawAuthority() == null && !url.trim().startsWith("//"))
      {
        return url;
      }
      if (("http".equalsIgnoreCase(scheme) ||
           "https".equalsIgnoreCase(scheme)) &&
          request.getServerName().equalsIgnoreCase(uri.getHost()))
      {
        return url;
      }
    }
    catch (URISyntaxException e)
    {
    }
    return null;
  }

  /**
   * Sends the browser to the backURL parameter when toLocalURL accepts it, otherwise to the
   * advisory central page. It only records a PageForward; callers then return null as their page.
   */
  private void redirectBack(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String backURL = toLocalURL(request, request.getParameter("backURL"));
    if (backURL != null)
    {
      this.setPageForward(pageInfo, new PageForward(backURL, true));
    }
    else
    {
      redirectToAdvisoryCentral(pageInfo);
    }
  }

  /**
   * Prefers an advisoryCentralURL parameter that passes toLocalURL; otherwise builds the advisor
   * task list URL with event=reload and copies target, type and dbPageNum from the request through
   * ParamUtil.appendParams.
   */
  private void redirectToAdvisoryCentral(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    String advisoryCentralURL =
      toLocalURL(request, request.getParameter("advisoryCentralURL"));
    if (advisoryCentralURL == null)
    {
      advisoryCentralURL =
          ParamUtil.appendParams(request.getContextPath() + "/console/database/instance/advisorTasks?event=reload",
                                 "target,type,dbPageNum", request);
    }

    final PageForward forward =
      new PageForward(advisoryCentralURL, true);
    this.setPageForward(pageInfo, forward);

  }

  /**
   * Resets the cached schedule bean to the run-now defaults before copying request properties onto
   * it, so fields the form omits fall back to defaults instead of keeping earlier values.
   * Conversion problems go into the errors table passed in.
   */
  protected ScheduleBean acceptScheduleOptions(PageInfo pageInfo,
                                               Hashtable errors)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final ScheduleBean scheduleBean =
      this.getScheduleBean(pageInfo);

    scheduleBean.init("now", "oneTimeOnly", "indefinite", -1,
                      new GregorianCalendar(), new GregorianCalendar(),
                      -1, -1, true);
    BeanUtil.setPropertiesFromRequest(scheduleBean, request,
                                      errors);
    return scheduleBean;
  }

  /**
   * Handles the submit of the options page. A start date in the past or any property error returns
   * to the options page. For a run-now schedule it builds a SqlTuningProcessBean, registers it in
   * the process table under its id and shows the progress page; the mode is 4 to create and tune a
   * new tuning set, 3 to tune an existing set, 2 for one statement. Any other schedule goes to
   * runAdvisorLater.
   */
  protected String acceptOptions(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final Hashtable errors = new Hashtable();
    final ScheduleBean scheduleBean = acceptScheduleOptions(pageInfo,
                                                            errors);

    // The date check runs before the property errors are looked at, so a past start date shows
    // only INVALID_START_DATE.
    if (!validateStartDate(scheduleBean, pageInfo))
    {
      return this.STS_TUNING_OPTIONS_JSP;
    }

    if (!errors.isEmpty())
    {
      request.setAttribute("errors", errors);
      return this.STS_TUNING_OPTIONS_JSP;
    }
    if (scheduleBean.getScheduleTypeSB().equals("now"))
    {
      final SqlTuningProcessBean process =
        new SqlTuningProcessBean(NLSUtil.getClientLocale(request));
      process.setEMConnection(getEMConnection(pageInfo));
      process.setScheduleBean(scheduleBean);
      process.setTask(this.getTuningTaskBean(pageInfo));
      // isSTS and newSTS come from the submitted form as the strings "true"; any other value,
      // including absence, selects the single-statement or existing-set path.
      if ("true".equals(request.getParameter("isSTS")))
      {
        //tune sts

        if ("true".equals(request.getParameter("newSTS")))
        {
          //create sts first

          process.setSTS(this.getSQLTuningSetBean(pageInfo));
          process.setMode(4);
        }
        else
        {
          //use existing sts

          final String sts = request.getParameter("sts");
          final String stsOwner = request.getParameter("stsOwner");
          final String msg = null;
          String stsName = sts;
          // Without an sts parameter the name comes from the tuning set bean, for example one
          // found through defaultSTSName in RootController's cache.
          if (sts == null || sts.length() == 0)
          {
            final SQLTuningSet stsBean = this.getSQLTuningSetBean(pageInfo);
            if (stsBean == null)
            {
              return this.STS_TUNING_OPTIONS_JSP;
            }
            stsName = stsBean.getSTSName();
          }
          if (stsName == null || stsName.length() == 0)
          {
            final ResourceBundle sqlMsgBundle =
              NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                        SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                                request);
            setValidationError(sqlMsgBundle.getString("NO_PICKED_STS"),
                               pageInfo);
            return this.STS_TUNING_OPTIONS_JSP;
          }
          if (stsName != null)
            process.setSTSName(stsName);
          if (stsOwner != null)
            process.setSTSOwner(stsOwner);
          process.setMode(3);

        }
      }
      else
      {
        //tune sql stmt

        process.setMode(2);
        // The mode is set before the statement is resolved; a statement that cannot be read
        // returns to the options page with the error and the process is never started.
        final SQLStmt sqlStmt = this.getSQLStmtBean(pageInfo);
        if (sqlStmt == null)
        {
          return this.STS_TUNING_OPTIONS_JSP;
        }
        process.setSqlStmt(sqlStmt);
      }
      // The process is started before it is put into the table, and its id is exposed both as
      // processId and together with the bean, so the progress page can poll it with event=refresh.
      process.startProcessing();
      Hashtable processes = this.getProcessTable(pageInfo);
      processes.put(process.getProcessId(), process);
      request.setAttribute("processId", process.getProcessId());
      request.setAttribute("processBean", process);
      return this.PROCESS_JSP;
    } //if


    return runAdvisorLater(pageInfo, scheduleBean);
  }

  /**
   * Creates a new tuning set first when isSTS and newSTS are both "true", then creates and
   * schedules the task for the set or the single statement. Returns null on success, since the
   * create methods have already set a redirect back, and the options page otherwise.
   */
  protected String runAdvisorLater(PageInfo pageInfo, ScheduleBean scheduleBean)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    String nextPage = null;

    boolean noErrors = false;

    //create sts if needed
    try
    {
      // Creating the set must precede the task because createTaskForSTS creates the task from the
      // set by name.
      if ("true".equals(request.getParameter("isSTS")) &&
          "true".equals(request.getParameter("newSTS")))
      {
        //create sts
        this.createSTS(pageInfo);
        noErrors = true;
      }
    }
    catch (final SQLException ex)
    {
      final ResourceBundle sqlMsgBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
      final String errorMsg = ex.getMessage();
      final String msg = sqlMsgBundle.getString("CREATE_STS_ERROR") +
                         errorMsg;
      final String error = msg;
      noErrors = false;

      this.setDBError(error, pageInfo);
    }

    //create task
    try
    {
      // The task step reports its own outcome through its return value; a false return with no
      // exception also leads back to the options page.
      if ("true".equals(request.getParameter("isSTS")))
      {
        //tune sts
        noErrors = this.createTaskForSTS(pageInfo, scheduleBean);
      }
      else
      {
        //tune sql

        noErrors = this.createTaskForOneStmt(pageInfo, scheduleBean);
      }

    }
    catch (final SQLException ex)
    {
      final ResourceBundle sqlMsgBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
      final String errorMsg = ex.getMessage();
      final String msg = sqlMsgBundle.getString("CREATE_TASK_ERROR") + errorMsg;
      final String error = msg;
      noErrors = false;
      this.setDBError(error, pageInfo);
    }


    if (noErrors)
    {
      nextPage = null;
    }
    else
    {
      nextPage = this.STS_TUNING_OPTIONS_JSP;
    }
    return nextPage;
  }

  /**
   * Starts an immediate tuning run for the statement named by request parameters without the
   * options page: it uses createSQLStmt, which also reads childNum and does not load the
   * statement, and sets neither a schedule nor a mode on the process. The process is registered as
   * in acceptOptions and the progress page is returned.
   */
  protected String doOneStepTune(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final TuningTask task = this.getTuningTaskBean(pageInfo);
    final SqlTuningProcessBean process =
      new SqlTuningProcessBean(NLSUtil.getClientLocale(request));
    process.setEMConnection(getEMConnection(pageInfo));
    process.setSqlStmt(this.createSQLStmt(pageInfo));
    process.setTask(task);
    process.startProcessing();
    Hashtable processes = this.getProcessTable(pageInfo);
    processes.put(process.getProcessId(), process);
    request.setAttribute("processId", process.getProcessId());
    request.setAttribute("processBean", process);
    return this.PROCESS_JSP;
  }

  /**
   * Uses the base class cache directly, bypassing getEncodedKey, so one table holds every run
   * whatever sql_id, sts or task_id the request carries; the table is created on first use.
   */
  protected Hashtable getProcessTable(PageInfo pageInfo)
  {
    Hashtable processes =
      (Hashtable)super.getCachedObject(pageInfo, "processTable");
    if (processes == null)
    {
      processes = new Hashtable();
      super.setCachedObject(pageInfo, "processTable", processes);
    }
    return processes;
  }

  /**
   * Asks the named process to cancel and shows the redirect page; a missing or unknown processId
   * leaves the progress page in place. The entry stays in the table until onRefresh sees the
   * cancelled state and removes it.
   */
  public String cancelProcess(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String pid = request.getParameter("processId");
    SqlTuningProcessBean process = null;
    final Hashtable processes = this.getProcessTable(pageInfo);
    if (pid != null)
    {
      process = (SqlTuningProcessBean)processes.get(pid);
    }
    if (process != null)
    {
      process.cancelProcessing();
      return this.REDIRECT_JSP;
    }
    return this.PROCESS_JSP;
  }

  /**
   * Polled from the progress page. While the process is still running it returns the progress page
   * again. When the process is missing, done, cancelled or failed, a refresh sent from the
   * progress page itself only returns the redirect page; otherwise finished processes are removed
   * from the table and the browser is forwarded.
   */
  public String onRefresh(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    // processBackURL takes precedence over backURL, and both must pass toLocalURL.
    String processBackURL =
      toLocalURL(request, request.getParameter("processBackURL"));
    if (processBackURL == null)
    {
      processBackURL = toLocalURL(request, request.getParameter("backURL"));
    }
    final String pid = request.getParameter("processId");
    SqlTuningProcessBean process = null;
    final Hashtable processes = this.getProcessTable(pageInfo);
    if (pid != null)
    {
      process = (SqlTuningProcessBean)processes.get(pid);
    }
    if (process == null || process.processingDone() ||
        process.processingCancelled() || process.encounterErrors())
    {
      final String backPage = request.getParameter("pageName");
      if (this.PROCESS_JSP.equals(backPage))
      {
        return this.REDIRECT_JSP;
      }
      // getAttrs decides where a successful run goes: one value is a task id, two are a task id
      // and an object id. For example {42} forwards to event=view_result&task_id=42 and {42, 7} to
      // event=viewstmt&task_id=42&objectId=7, each with target, type, plan hash and navigation
      // parameters copied.
      if (process != null &&
          (process.processingDone() || process.encounterErrors()))
      {
        processes.remove(pid);
        final int[] attr = process.getAttrs();
        final String error = process.getError();

        // An error goes to the options page when there is no local back URL, otherwise to that URL
        // with the error cached for after the redirect.
        if (error != null)
        {
          final ResourceBundle bundle =
            NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                      SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                              request);
          final String msg = error;
          this.setDBError(msg, pageInfo, true);
          if (processBackURL == null)
          {
            return this.STS_TUNING_OPTIONS_JSP;
          }
          this.setPageForward(pageInfo,
                              new PageForward(processBackURL, true));
        }
        else if (attr.length == 1)
        { // task_id ==> go to result_overview page
          String resultOverviewURL =
            request.getContextPath() + "/console/database/instance/sqltune?event=view_result&task_id=" +
            attr[0];
          resultOverviewURL =
              ParamUtil.appendParams(resultOverviewURL,
                                     "target,type,planHashValue,processBackURL,advisoryCentralURL,dbPageNum",
                                     request);
          this.setPageForward(pageInfo,
                              new PageForward(resultOverviewURL, true));
        }
        else
        { // task id + objectId  ==> go to stmt result page
          String statementResultURL =
            request.getContextPath() + "/console/database/instance/sqltune?event=viewstmt&task_id=" +
            attr[0] + "&objectId=" + attr[1];
          statementResultURL =
              ParamUtil.appendParams(statementResultURL,
                                     "target,type,planHashValue,processBackURL,advisoryCentralURL,dbPageNum",
                                     request);
          this.setPageForward(pageInfo,
                              new PageForward(statementResultURL, true));
        }
      }

      // Cancelled runs are removed from the table too and follow the same back-URL rule as failed
      // ones.
      if (process != null && process.processingCancelled())
      {
        processes.remove(pid);
        final String error = process.getError();
        if (error != null)
        {
          final ResourceBundle bundle =
            NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                      SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                              request);
          final String msg = error;
          this.setDBError(msg, pageInfo, true);
        }
        if (processBackURL == null)
        {
          return this.STS_TUNING_OPTIONS_JSP;
        }
        this.setPageForward(pageInfo, new PageForward(processBackURL, true));
      }
    }
    else
    {
      return this.PROCESS_JSP;
    }
    // Reached after a forward was recorded, or when the process is unknown and no branch applied.
    return null;
  }

  /**
   * A run-now schedule always passes; otherwise a start date before the current time fails with
   * INVALID_START_DATE, so a start one minute in the past is rejected.
   */
  protected boolean validateStartDate(ScheduleBean sb, PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    if (sb.getScheduleTypeSB().equals("now"))
    {
      return true;
    }
    if (sb.getStartDate().before(Calendar.getInstance()))
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      setValidationError(sqlMsgBundle.getString("INVALID_START_DATE"),
                         pageInfo);
      return false;
    }
    return true;
  }

  /**
   * Creates the tuning set in the database from the bean resolved by getSQLTuningSetBean; returns
   * false without creating anything when that bean cannot be resolved. SQL errors propagate to
   * runAdvisorLater, which prefixes them with CREATE_STS_ERROR.
   */
  protected boolean createSTS(PageInfo pageInfo) throws SQLException
  {
    final SQLTuningSet stsBean = this.getSQLTuningSetBean(pageInfo);

    if (stsBean == null)
    {
      return false;
    }
    stsBean.doCreateSTS(this.getEMConnection(pageInfo));
    return true;
  }


  /**
   * Creates a task from the tuning set named by sts and stsOwner, or by the tuning set bean when
   * sts is empty, executes it on the given schedule, then caches a TASK_CREATED_MSG confirmation
   * with the task name and redirects back. Returns false when no set name can be found.
   */
  protected boolean createTaskForSTS(PageInfo pageInfo,
                                     ScheduleBean scheduleBean) throws
      SQLException
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    String sts = request.getParameter("sts");
    String stsOwner = request.getParameter("stsOwner");
    // When the name comes from the bean, its owner replaces the stsOwner parameter as well, so the
    // pair stays consistent.
    if (sts == null || sts.length() == 0)
    {
      final SQLTuningSet stsBean = this.getSQLTuningSetBean(pageInfo);
      if (stsBean == null)
      {
        return false;
      }
      sts = stsBean.getSTSName();
      stsOwner = stsBean.getSTSOwner();
    }

    if (sts == null || sts.length() == 0)
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      setValidationError(sqlMsgBundle.getString("NO_PICKED_STS"),
                         pageInfo);
      return false;
    }

    // The task bean already carries this request's properties from getTuningTaskBean;
    // createFromSTS returns the new task's name used in the confirmation.
    final TuningTask defaultTask = this.getTuningTaskBean(pageInfo);

    final Hashtable table = new Hashtable();
    final String taskName = defaultTask.createFromSTS(sts, stsOwner);
    defaultTask.execute(scheduleBean);
    final ResourceBundle sqlMsgBundle =
      NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                        request);
    final String pattern =
      sqlMsgBundle.getString("TASK_CREATED_MSG");
    final String msg =
      MessageFormat.format(pattern, new Object[] { taskName });
    this.setConfirmation(msg, pageInfo, true);
    redirectBack(pageInfo);
    return true;
  }

  /**
   * Creates and executes a task for the statement from getSQLStmtBean, or returns false when it
   * cannot be read. A confirmation with the task name is cached before redirecting back.
   */
  protected boolean createTaskForOneStmt(PageInfo pageInfo,
                                         ScheduleBean scheduleBean) throws
      SQLException
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final TuningTask defaultTask = this.getTuningTaskBean(pageInfo);
    final SQLStmt bean = this.getSQLStmtBean(pageInfo);
    if (bean == null)
    {
      return false;
    }
    String taskName;
    // A negative end snapshot id selects createFromCacheForOneSQL, any other value
    // createFromSWRFForOneSQL; for example endSnapId=120 in the request yields the second.
    if (bean.getEndSnapId() < 0)
    {
      taskName = defaultTask.createFromCacheForOneSQL(bean);
    }
    else
    {
      taskName = defaultTask.createFromSWRFForOneSQL(bean);
    }
    defaultTask.execute(scheduleBean);
    final ResourceBundle sqlMsgBundle =
      NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                        request);
    final String pattern =
      sqlMsgBundle.getString("TASK_CREATED_MSG");
    final String msg =
      MessageFormat.format(pattern, new Object[] { taskName });
    this.setConfirmation(msg, pageInfo, true);
    redirectBack(pageInfo);
    return true;
  }

  /**
   * Entry for tuning an existing set: isSTS TRUE and newSTS FALSE are cached for the options page,
   * the set is resolved, and the schedule is reset to run-now. When the set cannot be resolved it
   * redirects back instead.
   */
  protected String showStsTuningOptions(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    this.setCachedObject(pageInfo, "isSTS", Boolean.TRUE);
    this.setCachedObject(pageInfo, "newSTS", Boolean.FALSE);
    final SQLTuningSet stsBean = this.getSQLTuningSetBean(pageInfo);
    if (stsBean == null)
    {
      this.redirectBack(pageInfo);
      return null;
    }
    final ScheduleBean scheduleBean = this.getScheduleBean(pageInfo);
    scheduleBean.init("now", "oneTimeOnly", "indefinite", -1,
                      new GregorianCalendar(), new GregorianCalendar(),
                      -1, -1, true);
    return this.STS_TUNING_OPTIONS_JSP;
  }

  /**
   * Same as showStsTuningOptions except newSTS is TRUE, so acceptOptions and runAdvisorLater
   * create the set before tuning it.
   */
  protected String showSqlsTuningOptions(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    this.setCachedObject(pageInfo, "isSTS", Boolean.TRUE);
    this.setCachedObject(pageInfo, "newSTS", Boolean.TRUE);
    final SQLTuningSet stsBean = this.getSQLTuningSetBean(pageInfo);
    if (stsBean == null)
    {
      this.redirectBack(pageInfo);
      return null;
    }
    final ScheduleBean scheduleBean = this.getScheduleBean(pageInfo);
    scheduleBean.init("now", "oneTimeOnly", "indefinite", -1,
                      new GregorianCalendar(), new GregorianCalendar(),
                      -1, -1, true);
    return this.STS_TUNING_OPTIONS_JSP;
  }

  /**
   * Single-statement entry: only isSTS FALSE is cached and the statement is resolved. The schedule
   * is not reinitialized here; resetCachedObject, called first by onEvent, has cleared it so
   * getScheduleBean builds a fresh one with defaults.
   */
  protected String showSqlTuningOptions(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    this.setCachedObject(pageInfo, "isSTS", Boolean.FALSE);
    final SQLStmt stmt = this.getSQLStmtBean(pageInfo);
    if (stmt == null)
    {
      this.redirectBack(pageInfo);
      return null;
    }
    return this.STS_TUNING_OPTIONS_JSP;
  }


  /**
   * Returns the whole seconds between the two dates as text, or an empty string when either is
   * missing; for example 10:00:00 to 10:02:05 gives "125".
   */
  protected String getRunningTime(final Date start, final Date end)
  {
    if (start == null)
    {
      return "";
    }
    if (end == null)
    {
      return "";
    }
    final long sTime = start.getTime();
    final long eTime = end.getTime();
    final long timeSpan = eTime - sTime;
    final long sec = timeSpan / 1000;
    final long min = sec / 60;
    final long hours = min / 60;

    final String timeSpanStr = "" + sec;
    return timeSpanStr;
  }

  /**
   * Re-reads the cached task results for the results page's refresh link, event=reloadResults;
   * errors are shown on the same page.
   */
  protected String reloadResultsSummary(PageInfo pageInfo)
  {
    TuningResults resultBean = this.getTuningResultsBean(pageInfo);
    try
    {
      resultBean.reload();
    }
    catch (final SQLException ex)
    {
      this.setDBError(ex.getMessage(), pageInfo);
    }
    catch (final SQLTuningException ex1)
    {
      this.setDBError(ex1.getMessage(), pageInfo);
    }

    return this.RESULTS_OVERVIEW_JSP;
  }

  /**
   * Drops the cached results for this task before loading, so viewing always reads current data;
   * redirects back when no task is named.
   */
  protected String viewResultsSummary(PageInfo pageInfo)
  {
    this.resetBeans(pageInfo);
    final TuningResults resultBean = this.getTuningResultsBean(pageInfo);
    if (resultBean == null)
    {
      this.redirectBack(pageInfo);
      return null;
    }
    return this.RESULTS_OVERVIEW_JSP;
  }

  /**
   * Only the results bean is removed; the key is scoped as in getTuningResultsBean, by task_id
   * without the object id.
   */
  protected void resetBeans(PageInfo pageInfo)
  {
    this.removeCachedObject(pageInfo, "resultObj");
  }

  /**
   * Re-reads the statement results for the reloadStmtResult event and stays on the statement
   * results page, showing any error there.
   */
  protected String reloadStatementResults(final PageInfo pageInfo)
  {
    final StatementResults sresult =
      this.getStatementResultsBean(pageInfo);
    try
    {
      sresult.reload();
    }
    catch (SQLException e)
    {
      this.setDBError(e.getMessage(), pageInfo);
    }
    catch (SQLTuningException e1)
    {
      this.setDBError(e1.getMessage(), pageInfo);
    }
    return this.STMT_RESULTS_JSP;
  }


  /**
   * Leaves the statement results page: to processBackURL when toLocalURL accepts it, otherwise to
   * the task's results overview with event=view and the task id. Exceptions while reading the task
   * keep the user on the statement results page.
   */
  protected String onCancelStmtResult(final PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String processBackURL =
      toLocalURL(request, request.getParameter("processBackURL"));
    if (processBackURL != null)
    {
      this.setPageForward(pageInfo, new PageForward(processBackURL, true));
      return null;
    }
    try
    {
      final StatementResults sresults = this.getStatementResultsBean(pageInfo);
      final String taskName = sresults.getTaskName();
      final int taskId = sresults.getTaskId();
      //// go to the task result page
      String resultOverViewPage =
        request.getContextPath() + "/console/database/instance/sqltune?event=view&task_id=" +
        taskId;
      resultOverViewPage =
          ParamUtil.appendParams(resultOverViewPage,
                                 "target,type,advisoryCentralURL,dbPageNum",
                                 request);
      final PageForward forward = new PageForward(resultOverViewPage, true);
      this.setPageForward(pageInfo, forward);
      return null;
    }
    catch (SQLException ex)
    {
      this.setDBError(ex.getMessage(), pageInfo);
      return this.STMT_RESULTS_JSP;
    }
    catch (SQLTuningException ex1)
    {
      this.setDBError(ex1.getMessage(), pageInfo);
      return this.STMT_RESULTS_JSP;
    }
  }

  /**
   * A statement result that cannot be built sends the user to the results overview with the error
   * already set.
   */
  protected String viewStatementResults(PageInfo pageInfo)
  {
    final StatementResults sresults =
      this.getStatementResultsBean(pageInfo);
    if (sresults == null)
    {
      return this.RESULTS_OVERVIEW_JSP;
    }
    return this.STMT_RESULTS_JSP;
  }

  /**
   * Reads the selected row from recomTable:selected and asks the recommendation table for its
   * type, then dispatches: 4 to the SQL profile flow, 2 or 3 to the index page, 1 to the
   * statistics page; any other type only shows IMPLEMENT_NOT_SUPPORTED. For example row "0" of
   * type 3 opens the index page with a reset schedule.
   */
  protected String onImplement(PageInfo pageInfo)
  {
    // get selected action type

    final HttpServletRequest request = pageInfo.getServletRequest();
    final String selectedRow =
      request.getParameter("recomTable:selected");
    if (selectedRow == null)
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      final String msgFragment = "recomTable:selected";
      final String msgPattern =
        sqlMsgBundle.getString("PARAM_MISSING");
      setValidationError(MessageFormat.format(msgPattern,
                                              new Object[] { msgFragment }),
                         pageInfo);
      return this.STMT_RESULTS_JSP;
    }
    int index = -1;
    int type = -1;
    try
    {
      // A non-numeric selection such as "a" gives PARAM_MUST_BE_NUM; a null table means
      // getRecommendationTableUIBean has already recorded the error.
      index = Integer.parseInt(selectedRow);
      final RecommendationTableUI recomTable =
        this.getRecommendationTableUIBean(pageInfo);
      if (recomTable == null)
      {
        return this.STMT_RESULTS_JSP;
      }
      type = recomTable.getRecommendationType(index);
    }
    catch (NumberFormatException ex)
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      final String msgFragment = "recomTable:selected";
      final String msgPattern =
        sqlMsgBundle.getString("PARAM_MUST_BE_NUM");
      setValidationError(MessageFormat.format(msgPattern,
                                              new Object[] { msgFragment }),
                         pageInfo);
      return this.STMT_RESULTS_JSP;
    }

    // now dispatch based on the type

    if (type == 4)
    {
      return onImplementHintsetRecommendation(pageInfo);
    }
    else if (type == 2 ||
             type == 3)
    {

      return showIndexRecommendations(pageInfo, true);

    }
    else if (type == 1)
    {

      return showStatisticsRecommendations(pageInfo, true);
    }
    else
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      this.setUpdateMsg(sqlMsgBundle.getString("IMPLEMENT_NOT_SUPPORTED"),
                        pageInfo);
      return this.STMT_RESULTS_JSP;
    }
  }

  /**
   * Reached from the overwrite confirmation: the existing SQL profile is dropped first, and a
   * failure there stops before the new one is created.
   */
  protected String onConfirmedImplementHintset(PageInfo pageInfo)
  {
    final StatementResults sbean = getStatementResultsBean(pageInfo);
    final HttpServletRequest request = pageInfo.getServletRequest();
    try
    {
      sbean.dropSqlProfile();
    }
    catch (SQLException ex)
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      final String errorMsg = ex.getMessage();
      final String msg = sqlMsgBundle.getString("CREATE_SQL_PROFILE_ERROR") +
                         errorMsg;
      final String error = msg;
      this.setDBError(error, pageInfo);
      return this.STMT_RESULTS_JSP;
    }


    return this.doImplementHintsetRecommendation(pageInfo);
  }

  /**
   * Fills the shared confirmation page: titleText and msgText travel in msgTable, deleteURL is the
   * confirm action and backURL the decline action.
   */
  protected String gotoConfirmationPage(PageInfo pageInfo, String message,
                                        String deleteURL, String backURL)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    final Hashtable table = new Hashtable();
    table.put("titleText",
              NLSUtil.getBundle((this.dbObjectMsgClass == null ? (this.dbObjectMsgClass =
                                                                  SqltuneController.classForName("oracle.sysman.db.rsc.DBObjectMsg")) : this.dbObjectMsgClass).getName(),
                                request).getString("CONFIRMATION"));
    table.put("msgText", message);
    request.setAttribute("msgTable", table);
    request.setAttribute("deleteURL", deleteURL);
    request.setAttribute("backURL", backURL);

    return CONFIRMATION_PAGE;

  }

  /**
   * Two confirmation checks come before creating the profile. Unless checkOutline is present, an
   * enabled outline for the statement leads to OUTLINE_EXISTS; the confirm URL adds
   * checkOutline=false so the repeated request skips this check. Then, only on a database passing
   * the version check, an existing SQL profile name leads to OVERWRITE_SQL_PROFILE with a confirm
   * URL to confirmedImplementHintset. With neither, the profile is created at once.
   */
  protected String onImplementHintsetRecommendation(PageInfo pageInfo)
  {
    StatementResults sbean = getStatementResultsBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String sqlProfileName = null;
    try
    {
      String checkOutline = request.getParameter("checkOutline");
      if (checkOutline == null)
      {
        String outlineName = sbean.getEnabledOutlineName();
        if (outlineName != null)
        {
          ResourceBundle bundle =
            NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                      SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                              request);
          String pattern = bundle.getString("OUTLINE_EXISTS");
          Object[] args = { outlineName };
          String msg = MessageFormat.format(pattern, args);
          String overwriteURL =
            request.getContextPath() + "/console/database/instance/sqltune?checkOutline=false" +
            "&event=implement&task_id=" + sbean.getTaskId() +
            "&objectId=" + sbean.getObjectId();
          // The confirm URL keeps recomTable:selected so the repeated implement event finds the
          // same selected row.
          overwriteURL =
              ParamUtil.appendParams(overwriteURL, "target,type,objectId," +
                                                   "advisoryCentralURL,dbPageNum," +
                                                   "recomTable:selected,recomTable:length",
                                     request);
          String notOverwriteURL =
            request.getContextPath() + "/console/database/instance/sqltune?event=viewstmt&task_id=" +
            sbean.getTaskId() + "&objectId=" + sbean.getObjectId();
          notOverwriteURL =
              ParamUtil.appendParams(notOverwriteURL, "target,type,objectId"
                                                      +
                                                      ",advisoryCentralURL,dbPageNum", request);
          Help.setHelpTopic(request,
                            "oemdba_consens_recommendations_for_sql_id_page");
          return gotoConfirmationPage(pageInfo, msg, overwriteURL,
                                      notOverwriteURL);
        }
      }
      String pattern = null;
      // Below the version in the check sqlProfileName stays null, so the overwrite prompt is never
      // shown there.
      if (getEMConnection(pageInfo).isVersionEqualOrHigher("10.1.0.2"))
      {
        sqlProfileName = sbean.getSqlProfileName();
      }
      if (sqlProfileName == null)
      {
        return doImplementHintsetRecommendation(pageInfo);
      }
      else
      {
        ResourceBundle bundle =
          NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                    SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                            request);
        pattern = bundle.getString("OVERWRITE_SQL_PROFILE");
        String overwriteURL =
          request.getContextPath() + "/console/database/instance/sqltune?event=confirmedImplementHintset" +
          "&task_id=" + sbean.getTaskId() + "&objectId=" +
          sbean.getObjectId();
        overwriteURL =
            ParamUtil.appendParams(overwriteURL, "target,type,objectId," +
                                                 "advisoryCentralURL,dbPageNum", request);
        String notOverwriteURL =
          request.getContextPath() + "/console/database/instance/sqltune?event=viewstmt" +
          "&task_id=" + sbean.getTaskId() + "&objectId=" +
          sbean.getObjectId();
        notOverwriteURL =
            ParamUtil.appendParams(notOverwriteURL, "target,type,objectId" +
                                                    ",advisoryCentralURL,dbPageNum", request);
        Help.setHelpTopic(request,
                          "oemdba_consens_recommendations_for_sql_id_page");
        return gotoConfirmationPage(pageInfo, pattern, overwriteURL,
                                    notOverwriteURL);
      }
    }
    catch (SQLException ex)
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      final String errorMsg = ex.getMessage();
      final String msg = sqlMsgBundle.getString("CREATE_SQL_PROFILE_ERROR") +
                         errorMsg;
      final String error = msg;
      setDBError(error, pageInfo);
      return this.STMT_RESULTS_JSP;
    }
    catch (SQLTuningException ex)
    {
      this.setValidationError(ex.getMessage(), pageInfo);
      return this.STMT_RESULTS_JSP;
    }
  }

  /**
   * createHintset reports failure by returning an error text instead of throwing; null means
   * success. On success a local backURL gets the confirmation cached and a forward, returning
   * null; otherwise the confirmation is shown on the results overview page.
   */
  protected String doImplementHintsetRecommendation(PageInfo pageInfo)
  {
    final StatementResults sbean = getStatementResultsBean(pageInfo);
    final HttpServletRequest request = pageInfo.getServletRequest();

    String error = sbean.createHintset();
    if (error != null)
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      final String msg =
        sqlMsgBundle.getString("CREATE_SQL_PROFILE_ERROR") + error;
      this.setDBError(msg, pageInfo);
      return this.STMT_RESULTS_JSP;
    }

    final ResourceBundle sqlMsgBundle =
      NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                        request);
    final String msg =
      sqlMsgBundle.getString("SQL_PROFILE_CREATED_MSG");
    final String backURL = toLocalURL(request, request.getParameter("backURL"));

    if (backURL != null)
    {
      this.setConfirmation(msg, pageInfo, true);
      this.setPageForward(pageInfo, new PageForward(backURL, true));
      return null; //let pageforward handle related issues

    }

    this.setConfirmation(msg, pageInfo);

    return this.RESULTS_OVERVIEW_JSP;

  }

  /**
   * Produces the plain text report for the task named by the task parameter; a missing name, a
   * failed initialize or a report error becomes a ServletException, carrying the full SQLException
   * stack trace as its message in the SQL case.
   */
  protected String displayTextReport(PageInfo pageInfo) throws ServletException
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String taskName = request.getParameter("task");
    if (taskName == null)
    {
      throw new ServletException("Invalid URL: task parameter not supplied");
    }
    final TuningResults tr = new TuningResults();

    try
    {
      tr.initialize(this.getEMConnection(pageInfo));
      final String requestURI = "";
    }
    catch (Exception ex1)
    {
      throw new ServletException(ex1.toString());
    }

    String report = "";
    try
    {
      tr.setTaskName(taskName);
      report = tr.getReportAsText();
    }
    catch (SQLException ex)
    {
      final StringWriter strWtr = new StringWriter();
      final PrintWriter prtWtr = new PrintWriter(strWtr);
      ex.printStackTrace(prtWtr);
      throw new ServletException(strWtr.toString());
    }
    catch (SQLTuningException ex1)
    {
      throw new ServletException(ex1.toString());
    }
    request.setAttribute("report", report);
    return this.TEXT_REPORT_JSP;
  }

  /**
   * Maps a table source name to its cached data source: "stmts" to the statement table, "ovw" to
   * the action overview; other names give null.
   */
  protected Object getSourceObject(PageInfo pageInfo, String source)
  {
    if (source.equals("stmts"))
    {
      return this.getCachedObject(pageInfo, "stmtTableUI");
    }
    else if (source.equals("ovw"))
    {
      return this.getCachedObject(pageInfo, "actionOverview");
    }

    return null;
  }

  /**
   * Handles table paging: applies the form first, then the base goto handling, then moves the
   * named table's first visible row. The value parameter is 1-based, so value=11 shows rows from
   * index 10. The statements table returns to the options page, anything else to the default page.
   */
  protected String handleGoto(PageInfo pageInfo) throws ServletException,
                                                        IOException
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String source = request.getParameter("source");
    this.onSubmitForm(pageInfo);
    this.onGoto(pageInfo);
    final TableUIDataSource ds =
      (TableUIDataSource)this.getSourceObject(pageInfo, source);
    final String valStr = request.getParameter("value");
    if (ds != null && valStr != null && !valStr.equals(""))
    {
      final int v = Integer.parseInt(valStr);
      ds.setIndexOfFirstVisibleRow(v - 1);
    }
    if (source.equals("stmts"))
    {
      return this.STS_TUNING_OPTIONS_JSP;
    }
    return this.getDefaultPage(pageInfo);
  }

  /**
   * Dispatches on the event name; each branch only chooses the handler and the page. The three
   * tune entry events clear the cached beans first so a new run starts from nothing, and events
   * that submit a form call onSubmitForm before the handler so submitted values reach the beans.
   */
  protected String onEvent(String event, final PageInfo pageInfo) throws
      ServletException, IOException
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    String nextPage = null;
    final String source = request.getParameter("source");
    if (event.equals("tunests"))
    {
      this.resetCachedObject(pageInfo);
      nextPage = this.showStsTuningOptions(pageInfo);
    }
    else if (event.equals("tunesql"))
    {
      this.resetCachedObject(pageInfo);
      nextPage = this.showSqlTuningOptions(pageInfo);
    }
    else if (event.equals("tunesqls"))
    {
      this.resetCachedObject(pageInfo);
      nextPage = this.showSqlsTuningOptions(pageInfo);
    }
    else if (event.equals("view"))
    {
      nextPage = this.viewResultsSummary(pageInfo);
    }
    else if (event.equals("view_result"))
    {
      nextPage = this.viewResultsSummary(pageInfo);
    }
    else if (event.equals("reloadResults"))
    {
      nextPage = this.reloadResultsSummary(pageInfo);
    }
    else if (event.equals("reloadStmtResult"))
    {
      nextPage = this.reloadStatementResults(pageInfo);
    }
    else if (event.equals("txtrprt"))
    {
      nextPage = this.displayTextReport(pageInfo);
    }
    else if (event.equals("acceptOptions"))
    {
      this.onSubmitForm(pageInfo);
      nextPage = this.acceptOptions(pageInfo);
    }
    else if (event.equals("viewstmt"))
    {
      nextPage = this.viewStatementResults(pageInfo);
    }
    else if (event.equals("cancelStmtResult"))
    {
      nextPage = this.onCancelStmtResult(pageInfo);
    }
    else if (event.equals("implement"))
    {
      nextPage = this.onImplement(pageInfo);
    }
    else if (event.equals("confirmedImplementHintset"))
    {
      nextPage = this.onConfirmedImplementHintset(pageInfo);
    }
    else if (event.equals("viewStatRecom"))
    {
      nextPage = this.showStatisticsRecommendations(pageInfo, true);
    }
    else if (event.equals("backStatRecom"))
    {
      // force schedule bean not to be reinitialized

      nextPage = this.showStatisticsRecommendations(pageInfo, false);
    }
    else if (event.equals("cancelGatherStats"))
    {
      nextPage = this.onCancelGatherStats(pageInfo);
    }
    else if (event.equals("gatherStats"))
    {
      this.onSubmitForm(pageInfo);
      nextPage = this.doGatherStatistics(pageInfo);
    }
    else if (event.equals("viewIndexRecom"))
    {
      nextPage = this.showIndexRecommendations(pageInfo, true);
    }
    else if (event.equals("backIndexRecom"))
    {
      // force schedule bean not to be reinitialized

      nextPage = this.showIndexRecommendations(pageInfo, false);
    }
    else if (event.equals("createIndex"))
    {
      this.onSubmitForm(pageInfo);
      nextPage = this.doCreateIndexes(pageInfo);
    }
    else if (event.equals("cancelIndexCreate"))
    {
      nextPage = this.onCancelIndexCreate(pageInfo);
    }
    else if (event.equals("cancelOptions"))
    {
      nextPage = this.onCancelOptions(pageInfo);
    }
    else if (event.equals("showSQL"))
    {
      this.onSubmitForm(pageInfo);
      nextPage = this.onShowSql(pageInfo);
    }
    else if (event.equals("oneStepTune"))
    {
      nextPage = this.doOneStepTune(pageInfo);
    }
    else if (event.equals("start"))
    {
      nextPage = this.showLinksPage(pageInfo);
    }
    else if (event.equals("cancelLinksPage"))
    {
      nextPage = this.onCancelLinksPage(pageInfo);
    }
    else if (event.equals("refresh"))
    {
      nextPage = this.onRefresh(pageInfo);
    }
    else if (event.equals("cancelProcess"))
    {
      nextPage = this.cancelProcess(pageInfo);
    }
    else if (event.equals("origPlan"))
    {
      nextPage = this.onShowOriginalPlan(pageInfo);
    }
    else if (event.equals("switchDisplay"))
    {
      onSubmitForm(pageInfo);
      nextPage = this.onShowOriginalPlan(pageInfo);
    }
    else if (event.equals("origPlanInFrame"))
    {
      nextPage = this.onShowOriginalPlanInFrame(pageInfo);
    }
    else if (event.equals("newIndexPlan"))
    {
      nextPage = this.onShowNewIndexPlan(pageInfo);
    }
    else if (event.equals("newHintsetPlan"))
    {
      nextPage = this.onShowNewHintsetPlan(pageInfo);
    }
    else if (event.equals("compareIndexPlan") ||
             event.equals("compareHintsetPlan"))
    {
      // Comparison events need no handler; the page content is prepared later by
      // setRequestAttributesForPlan.
      nextPage = this.COMPARE_SQL_PLANS_JSP;
    }
    else if (event.equals("innerFrame"))
    {
      nextPage = INNERFRAME_JSP;

    }
    // The tree events below override nextPage when they match; every event then gets a tree proxy,
    // published only when source is explainPlans, as proxy, or newExplainPlans, as newProxy.
    final String state = request.getParameter("state");
    String root = request.getParameter("root");
    final String node = request.getParameter("node");
    if (root == null)
    {
      root = request.getParameter("_root");
    }
    ClientStateHGridDataProxy proxy = null;


    //a missing planType counts as the original plan
    final boolean isOriginal = request.getParameter("planType") == null || request.getParameter("planType").equals("original");

    // A missing planType counts as originalInFrame too, so a tree event without planType goes to
    // ORIG_SQL_PLAN_FRAME_JSP; SQL_PLAN_JSP is used only for an explicit planType such as
    // original.
    final boolean isOriginalInFrame = request.getParameter("planType") == null || request.getParameter("planType").equals("originalInFrame");
    final boolean isNewIndexPlan =
      (request.getParameter("planType") == null ? false :
       request.getParameter("planType").equals("newIndexPlan"));
    final boolean isNewHintsetPlan =
      (request.getParameter("planType") == null ? false :
       request.getParameter("planType").equals("newHintsetPlan"));
    // Each tree event rebuilds the grid state from state and root, adding node for expand, or a
    // boolean that is true for expandAll and false for collapseAll.
    if ("expand".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, node);
      if (!isNewIndexPlan && !isNewHintsetPlan)
      {
        if (isOriginalInFrame)
          nextPage = this.ORIG_SQL_PLAN_FRAME_JSP;
        else
          nextPage = this.SQL_PLAN_JSP;
      }
      else
      {
        nextPage = this.NEW_SQL_PLAN_FRAME_JSP;
      }
    }
    else if ("focus".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root);
      if (!isNewIndexPlan && !isNewHintsetPlan)
      {
        if (isOriginalInFrame)
          nextPage = this.ORIG_SQL_PLAN_FRAME_JSP;
        else
          nextPage = this.SQL_PLAN_JSP;
      }
      else
      {
        nextPage = this.NEW_SQL_PLAN_FRAME_JSP;
      }
    }
    else if ("expandAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, true);
      if (!isNewIndexPlan && !isNewHintsetPlan)
      {
        if (isOriginalInFrame)
          nextPage = this.ORIG_SQL_PLAN_FRAME_JSP;
        else
          nextPage = this.SQL_PLAN_JSP;
      }
      else
      {
        nextPage = this.NEW_SQL_PLAN_FRAME_JSP;
      }
    }
    else if ("collapseAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, false);
      if (!isNewIndexPlan && !isNewHintsetPlan)
      {
        if (isOriginalInFrame)
          nextPage = this.ORIG_SQL_PLAN_FRAME_JSP;
        else
          nextPage = this.SQL_PLAN_JSP;
      }
      else
      {
        nextPage = this.NEW_SQL_PLAN_FRAME_JSP;
      }
    }
    else
    {
      proxy = new ClientStateHGridDataProxy();

    }
    // Breadcrumbs inside the plan grid are turned off whichever proxy was built.
    proxy.setBreadCrumbsEnabled(false);
    if ("explainPlans".equals(source))
    {
      request.setAttribute("proxy", proxy);
    }
    else if ("newExplainPlans".equals(source))
    {
      request.setAttribute("newProxy", proxy);
    }
    // Stored for setRequestAttributes, getNavigatorPath and getPageHeader, which decide what to
    // prepare from this value.
    request.setAttribute("newPage", nextPage);
    return nextPage;
  }


  /**
   * Builds the breadcrumb links from the page chosen by onEvent; the progress page gets none.
   * Every other page starts with the target links. Result, statement, recommendation and plan
   * pages then add advisory central, the task and, when deeper, the statement, while the options
   * and links pages add a plain text title. A lookup error drops only the links not yet added.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final ResourceBundle advisorTasksMsgBundle =
      NLSUtil.getBundle((advisorTasksMsgClass == null ? (advisorTasksMsgClass =
                                                         SqltuneController.classForName("oracle.sysman.db.rsc.inst.AdvisorTasksMsg")) : advisorTasksMsgClass).getName(),
                        request);
    final ResourceBundle sqlMsgBundle =
      NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                        request);
    final String newPage =
      (String)request.getAttribute("newPage");
    final Vector linksVect = new Vector();

    if (PROCESS_JSP.equals(newPage))
    {
      return null;
    }

    if (LINKS_JSP.equals(newPage))
    {

      final String target_typeStr = request.getParameter("dbPageNum");
      // The links page takes its target context from dbPageNum, clamped to 1 through 4, so 7
      // becomes 1, and adds advisory central when its URL passes toLocalURL.
      int target_type = 1; //1 for database context
      if (target_typeStr != null)
      {
        target_type = Integer.parseInt(target_typeStr);
      }
      if (target_type < 1 || target_type > 4)
      {
        target_type = 1;
      }
      DBMonitoringLinkFactory.addTargetLinks(pageInfo, linksVect,
                                             target_type);

      //incoming link
      final String advisoryCentralURL =
        toLocalURL(request, request.getParameter("advisoryCentralURL"));
      if (advisoryCentralURL != null)
      {
        final Link link2 = new Link();
        link2.setName("advisoryCentral");
        link2.setDestination(advisoryCentralURL);
        link2.setText(advisorTasksMsgBundle.getString("ADVISORY_CENTRAL"));
        linksVect.addElement(link2);

      }
    }
    else
    {
      // Every page other than the links page uses target context 1.
      final String target_typeStr = "1";
      int target_type = 1; //1 for database context
      if (target_typeStr != null)
      {
        target_type = Integer.parseInt(target_typeStr);
      }
      DBMonitoringLinkFactory.addTargetLinks(pageInfo, linksVect,
                                             target_type);
    }

    if (RESULTS_OVERVIEW_JSP.equals(newPage))
    {
      // The task name and id come from getTuningResultsBean; if that lookup throws, the links
      // added so far are still returned.
      try
      {
        final Link rootLink = new Link();
        rootLink.setName("advisoryCentral");

        String advisorTasksURL =
          request.getContextPath() + "/console/database/instance/advisorTasks?event=reload";
        advisorTasksURL =
            ParamUtil.appendParams(advisorTasksURL, "target,type,dbPageNum",
                                   request);
        rootLink.setDestination(advisorTasksURL);
        rootLink.setText(advisorTasksMsgBundle.getString("ADVISORY_CENTRAL"));
        linksVect.addElement(rootLink);
        final TuningResults results =
          this.getTuningResultsBean(pageInfo);
        final String taskName = results.getTaskName();
        final int taskId = results.getTaskId();
        String resultOverViewPage =
          request.getContextPath() + "/console/database/instance/sqltune?event=view&task_id=" +
          taskId;
        resultOverViewPage =
            ParamUtil.appendParams(resultOverViewPage, "target,type,objectId"
                                                       + ",advisoryCentralURL,dbPageNum", request);
        final Link link2 = new Link();
        link2.setName(taskName);
        link2.setDestination(resultOverViewPage);
        link2.setText(sqlMsgBundle.getString("RST_PAGE_HEADER") +
                      taskName);
        linksVect.addElement(link2);
      }
      catch (SQLException se)
      {
      }
      catch (SQLTuningException sqte)
      {
      }
    }
    else if (newPage != null && newPage.startsWith(this.STMT_RESULTS_JSP))
    {
      // The statement page's last crumb has text but no destination, since it names the current
      // page.
      try
      {
        final Link rootLink = new Link();
        rootLink.setName("advisoryCentral");

        String advisorTasksURL =
          request.getContextPath() + "/console/database/instance/advisorTasks?event=reload";
        advisorTasksURL =
            ParamUtil.appendParams(advisorTasksURL, "target,type,dbPageNum",
                                   request);
        rootLink.setDestination(advisorTasksURL);
        rootLink.setText(advisorTasksMsgBundle.getString("ADVISORY_CENTRAL"));
        linksVect.addElement(rootLink);

        final StatementResults sresults =
          this.getStatementResultsBean(pageInfo);
        final String taskName = sresults.getTaskName();
        final int taskId = sresults.getTaskId();
        final String resultOverViewPage =
          request.getContextPath() + "/console/database/instance/sqltune?event=view&task_id=" +
          taskId;
        final String resultOverViewPage2 =
          ParamUtil.appendParams(resultOverViewPage,
                                 "target,type,advisoryCentralURL,dbPageNum",
                                 request);
        final Link link2 = new Link();
        link2.setName(taskName);
        link2.setDestination(resultOverViewPage2);
        link2.setText(sqlMsgBundle.getString("RST_PAGE_HEADER") +
                      taskName);
        linksVect.addElement(link2);

        final Link link3 = new Link();
        link3.setName("Recommendations");
        link3.setText(sqlMsgBundle.getString("SRT_PAGE_HEADER") +
                      sresults.getSignature());
        linksVect.addElement(link3);
      }
      catch (SQLException se)
      {
      }
      catch (SQLTuningException sqte)
      {
      }
    }
    else if (newPage != null &&
             (newPage.startsWith(this.INDEX_RECOM_JSP) ||
              newPage.startsWith(this.STATISTICS_RECOM_JSP) ||
              newPage.startsWith(SQL_PLAN_JSP) ||
              newPage.startsWith(COMPARE_SQL_PLANS_JSP)))
    {
      // Recommendation and plan pages add a live link back to the statement results, then a final
      // crumb labelled with the compare-plan title or the header attribute.
      try
      {
        final Link rootLink = new Link();
        rootLink.setName("advisoryCentral");

        String advisorTasksURL =
          request.getContextPath() + "/console/database/instance/advisorTasks?event=reload";
        advisorTasksURL =
            ParamUtil.appendParams(advisorTasksURL, "target,type,dbPageNum",
                                   request);
        rootLink.setDestination(advisorTasksURL);
        rootLink.setText(advisorTasksMsgBundle.getString("ADVISORY_CENTRAL"));
        linksVect.addElement(rootLink);

        final StatementResults sresults =
          this.getStatementResultsBean(pageInfo);
        final String taskName = sresults.getTaskName();
        final int taskId = sresults.getTaskId();
        final String resultOverViewPage =
          request.getContextPath() + "/console/database/instance/sqltune?event=view&task_id=" +
          taskId;
        final String resultOverViewPage2 =
          ParamUtil.appendParams(resultOverViewPage,
                                 "target,type,advisoryCentralURL,dbPageNum",
                                 request);
        final Link link2 = new Link();
        link2.setName(taskName);
        link2.setDestination(resultOverViewPage2);
        link2.setText(sqlMsgBundle.getString("RST_PAGE_HEADER") +
                      taskName);
        linksVect.addElement(link2);

        final Link link3 = new Link();
        link3.setName("Recommendations");

        String rcmdURL =
          request.getContextPath() + "/console/database/instance/sqltune?event=viewstmt" +
          "&task_id=" +
          sresults.getTaskId() + "&objectId=" + sresults.getObjectId();
        rcmdURL =
            ParamUtil.appendParams(rcmdURL, "target,type,objectId" +
                                            ",advisoryCentralURL,dbPageNum", request);
        link3.setDestination(rcmdURL);

        link3.setText(sqlMsgBundle.getString("SRT_PAGE_HEADER") +
                      sresults.getSignature());

        linksVect.addElement(link3);

        final Link link5 = new Link();
        link5.setName("createIndex");
        if (newPage.startsWith(COMPARE_SQL_PLANS_JSP))
        {
          link5.setText(sqlMsgBundle.getString("SRT_NEW_EXPLAIN_PLAN"));
        }
        else
        {
          // The label is the header request attribute, so the crumb has no text unless
          // setRequestAttributes set it for this page.
          final String label =
              (String)request.getAttribute("header");
          if (label != null)
            link5.setText(label);
        }
        linksVect.addElement(link5);

      }
      catch (SQLException se)
      {
      }
      catch (SQLTuningException sqte)
      {
      }
    }
    else if (this.STS_TUNING_OPTIONS_JSP.equals(newPage))
    {
      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, linksVect,
                                               sqlMsgBundle.getString("OPT_PAGE_HEADER"));
    }
    else if (this.LINKS_JSP.equals(newPage))
    {
      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, linksVect,
                                               sqlMsgBundle.getString("SQL_TUNING_ADVISOR_LINKS_PG"));
    }

    final Link[] links = new Link[linksVect.size()];
    linksVect.copyInto(links);
    return links;
  }


  /**
   * Builds a relative link to the statement results page for the given bean; task 42 and object 7
   * give STMT_RESULTS_JSP + "?event=viewstmt&task_id=42&objectId=7".
   */
  protected String getStmtResultsPage(final StatementResults r)
  {
    String url = this.STMT_RESULTS_JSP + "?event=viewstmt";

    url += "&task_id=" + r.getTaskId();
    url += "&objectId=" + r.getObjectId();

    return url;
  }

  /**
   * Same link for the current request's statement results, which also sets the header attribute;
   * any failure returns the link with whatever ids were appended.
   */
  protected String getStmtResultsPage(PageInfo pageInfo)
  {
    String url = this.STMT_RESULTS_JSP + "?event=viewstmt";
    try
    {
      final StatementResults r = this.getStatementResultsBean(pageInfo);
      url += "&task_id=" + r.getTaskId();
      url += "&objectId=" + r.getObjectId();

      final HttpServletRequest request = pageInfo.getServletRequest();
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      request.setAttribute("header",
                           sqlMsgBundle.getString("SRT_PAGE_HEADER") +
                           r.getSignature());
    }
    catch (Exception e)
    {
    }

    return url;
  }

  /**
   * Prepares the attributes each page reads, chosen by the newPage attribute from onEvent, then
   * always calls the base implementation. Exceptions thrown while preparing page attributes are
   * swallowed so the base attributes are still set.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String javaScript = null;
    final String newPage =
      (String)request.getAttribute("newPage");

    try
    {
      if (SQL_PLAN_JSP.equals(newPage) ||
          COMPARE_SQL_PLANS_JSP.equals(newPage) ||
          this.NEW_SQL_PLAN_FRAME_JSP.equals(newPage) ||
          this.ORIG_SQL_PLAN_FRAME_JSP.equals(newPage) ||
          this.INNERFRAME_JSP.equals(newPage))
      {
        setRequestAttributesForPlan(pageInfo);
      }
      else if (newPage.equals(this.STMT_RESULTS_JSP))
      {
        //stmt results

        Help.setHelpTopic(request,
                          "oemdba_consens_recommendations_for_sql_id_page");

        // The statement page gets the results bean, a header of SRT_PAGE_HEADER plus the SQL
        // signature, a SQL details link, the recommendation table and whether any row can be
        // implemented, which drives the implement button.
        final StatementResults sbean =
          this.getStatementResultsBean(pageInfo);
        request.setAttribute("sresultObj", sbean);
        final int taskId = sbean.getTaskId();
        final String signature = sbean.getSignature();
        final Vector recommendations = sbean.getRecommendations();

        final ResourceBundle sqlMsgBundle =
          NLSUtil.getBundle((sqlMsgClass == null ?
                             (sqlMsgClass = SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) :
                             sqlMsgClass).getName(), request);
        request.setAttribute("header",
                             sqlMsgBundle.getString("SRT_PAGE_HEADER") +
                             sbean.getSignature());
        String sqlUrl =
          LinkingUtil.getSQLDetailsURL10g(request.getContextPath(),
                                          request.getParameter("target"),
                                          request.getParameter("type"),
                                          signature,
                                          request.getParameter("planHashValue"),
                                          "HIST_CUST", null, null, null,
                                          null, null, "4");
        request.setAttribute("sqlUrl", sqlUrl);
        final RecommendationTableUI recomTableBean =
          getRecommendationTableUIBean(pageInfo);
        request.setAttribute("recomTable", recomTableBean);
        //add attribute for the implement button
        final boolean actionSelected =
          recomTableBean.couldImplement();
        Boolean addColumn = new Boolean(actionSelected);
        request.setAttribute("couldImplement", addColumn);
        // An empty table shows NO_RECOMMENDATION and hides the description.
        if (recomTableBean.getRowCount() == 0)
        {
          this.setUpdateMsg(sqlMsgBundle.getString("NO_RECOMMENDATION"),
                            pageInfo);
        }
        request.setAttribute("showDescription",
                             new Boolean(recomTableBean.getRowCount() > 0));
        request.setAttribute("objectId",
                             String.valueOf(sbean.getObjectId()));

      }
      else if (newPage.equals(this.RESULTS_OVERVIEW_JSP))
      {
        //result

        Help.setHelpTopic(request,
                          "oemdba_consens_sql_tuning_results_page");
        // Results overview: for tuned object type 8 the page labels the object with the tuning set
        // name and shows its owner only when the database passes the version check; any other type
        // shows the sql_id of the first statement in the overview. Dates use medium styles in the
        // client locale.
        final TuningResults resultBean =
          this.getTuningResultsBean(pageInfo);
        request.setAttribute("resultObj", resultBean);
        final int tunedObjectType = resultBean.getTunedObjectType();
        final Date startTime = resultBean.getExecutionStartDate();
        final Date endTime = resultBean.getExecutionEndDate();
        final String runningTime =
          getRunningTime(startTime, endTime);
        String objectName = null;
        String stsOwner = null;
        if (tunedObjectType == 8)
        {
          objectName = resultBean.getTunedStsName();
          stsOwner = resultBean.getTunedStsOwner();
          final ResourceBundle sqlMsgBundle =
            NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                      SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                              request);
          if (getEMConnection(pageInfo).isVersionEqualOrHigher("10.2.0.0.0"))
          {
            request.setAttribute("showSTSOwner", new Boolean(true));
          }
          else
          {
            request.setAttribute("showSTSOwner", new Boolean(false));
          }
          request.setAttribute("stsOwner", stsOwner);
          request.setAttribute("stsNameOrSqlIdLabel",
                               sqlMsgBundle.getString("RST_TUNING_SET_NAME"));
          request.setAttribute("stsNameOrSqlId", objectName);
        }
        else
        {
          final SQLStmt sqlStmt =
            (SQLStmt)resultBean.getStmtActionOverview().elementAt(0);
          final ResourceBundle sqlMsgBundle =
            NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                      SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                              request);
          request.setAttribute("showSTSOwner", new Boolean(false));
          request.setAttribute("stsNameOrSqlIdLabel",
                               sqlMsgBundle.getString("RST_SQL_ID"));
          request.setAttribute("stsNameOrSqlId",
                               sqlStmt.getSqlId());
        }
        final DateFormat df =
          DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                         DateFormat.MEDIUM,
                                         NLSUtil.getClientLocale(request));

        request.setAttribute("stsName", objectName);
        if (startTime == null)
        {
          request.setAttribute("startDate", "");
        }
        else
        {
          request.setAttribute("startDate", df.format(startTime));
        }
        if (endTime == null)
        {
          request.setAttribute("endDate", "");
        }
        else
        {
          request.setAttribute("endDate", df.format(endTime));
        }
        request.setAttribute("runningTime", runningTime);

        request.setAttribute("actionOverview",
                             this.getOverviewTableUIBean(pageInfo));
        request.setAttribute("actionOverviewRendered",
                             this.getCachedObject(pageInfo,
                                                  "actionOverviewRendered"));
        final String taskStatus = resultBean.getTaskStatus();

        // A completed task with no overview rows shows NO_RECOMMENDATION; an unfinished task shows
        // TASK_INCOMPLETED unless an error is already set.
        if (taskStatus != null &&
            taskStatus.equals("COMPLETED"))
        {
          if (this.getOverviewTableUIBean(pageInfo).getRowCount() == 0)
          {
            final ResourceBundle sqlMsgBundle =
              NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                        SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                                request);
            this.setUpdateMsg(sqlMsgBundle.getString("NO_RECOMMENDATION"),
                              pageInfo);
          }
        }
        else
        {
          if (!(request.getAttribute("errors") != null))
          {
            final ResourceBundle sqlMsgBundle =
              NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                        SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                                request);
            this.setUpdateMsg(sqlMsgBundle.getString("TASK_INCOMPLETED"),
                              pageInfo);
          }
        }

        //pass request param for refresh
        final Hashtable table = new Hashtable();
        table.put("event", "reloadResults");
        String refreshURL =
          URLUtil.getURL(request.getRequestURI(), table);
        refreshURL =
            ParamUtil.appendParams(refreshURL, "target,type,task_id"
                                               + ",advisoryCentralURL,dbPageNum", request);
        request.setAttribute("refreshD", refreshURL);
        request.setAttribute("refreshImage",
                             this.getImagePath(pageInfo,
                                               "images/refresh.gif"));
      }
      else if (newPage.equals(this.STS_TUNING_OPTIONS_JSP))
      {
        //options

        Help.setHelpTopic(request,
                          "oemdba_consens_schedule_advisor_page");
        // The options page gets the tuning set or the single statement according to the cached
        // isSTS flag, plus the statement table, its rendered flag and the schedule bean.
        final Boolean isSTS =
          (Boolean)this.getCachedObject(pageInfo, "isSTS");
        request.setAttribute("isSTS", isSTS);
        request.setAttribute("newSTS",
                             (Boolean)this.getCachedObject(pageInfo,
                                                           "newSTS"));

        if (isSTS != null && isSTS.equals(Boolean.TRUE))
        {
          request.setAttribute("stsObj",
                               this.getSQLTuningSetBean(pageInfo));
        }
        else
        {
          request.setAttribute("sqlStmt",
                               this.getSQLStmtBean(pageInfo));
        }
        request.setAttribute("stmtTableUI",
                             this.getCachedObject(pageInfo,
                                                  "stmtTableUI"));
        request.setAttribute("stmtTableUIRendered",
                             this.getCachedObject(pageInfo,
                                                  "stmtTableUIRendered"));
        request.setAttribute("scheduleBean",
                             this.getScheduleBean(pageInfo));
      }
      else if (this.INDEX_RECOM_JSP.equals(newPage))
      {
        //indexRecomm

        Help.setHelpTopic(request,
                          "oemdba_consens_create_recommended_indexes_page");
        // Setting implementation type 2 here is what later lets onShowSql and
        // getBackURLForImplementPage treat the flow as index creation.
        final StatementResults sbean =
          this.getStatementResultsBean(pageInfo);
        sbean.setCurrentImplementationType(2);
        request.setAttribute("sresultObj", sbean);
        final Vector vect =
          sbean.getActionsForIndexRecommendations();
        final String sqlText = sbean.getSQLText();
        String header = null;
        String hintRecomRendered = null;
        // The header and the hintsetRecomRendered flag depend on whether a hint set recommendation
        // accompanies the indexes.
        if (sbean.getHintsetRecommendation() != null)
        {
          header =
              NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                        SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                                request).getString("IDX_SQL_PROFILE_PAGE_HEADER");
          hintRecomRendered = "true";
        }
        else
        {
          header =
              NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                        SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                                request).getString("IDX_PAGE_HEADER");
          hintRecomRendered = "false";
        }
        request.setAttribute("header", header);
        request.setAttribute("hintsetRecomRendered", hintRecomRendered);
        ResourceBundle bundle =
          NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass =
                                                   SqltuneController.classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                            request);
        BundleDataObject bundleObject = new BundleDataObject(bundle);
        request.setAttribute("ResourceBundle", bundleObject);
        String sqlUrl =
          LinkingUtil.getSQLDetailsURL10g(request.getContextPath(),
                                          request.getParameter("target"),
                                          request.getParameter("type"),
                                          sbean.getSignature(),
                                          request.getParameter("planHashValue"),
                                          "HIST_CUST", null, null, null,
                                          null, null, "4");
        request.setAttribute("sqlUrl", sqlUrl);

        final IndexRecomTableUI indexRecomTableUI =
          new IndexRecomTableUI(vect);
        indexRecomTableUI.setLocale(NLSUtil.getClientLocale(request));
        request.setAttribute("recomTable", indexRecomTableUI);
        request.setAttribute("scheduleBean",
                             this.getScheduleBean(pageInfo));
        request.setAttribute("objectId",
                             String.valueOf(sbean.getObjectId()));
      }
      else if (this.STATISTICS_RECOM_JSP.equals(newPage))
      {
        //implement auto recom
        Help.setHelpTopic(request,
                          "oemdba_consens_implement_recommendations_page");
        // Type 0 marks the statistics flow in the same way for onShowSql and
        // getBackURLForImplementPage.
        final StatementResults sbean =
          this.getStatementResultsBean(pageInfo);
        sbean.setCurrentImplementationType(0);
        final Vector vect =
          sbean.getActionsForStatisticsRecommendations();
        request.setAttribute("sresultObj", sbean);
        request.setAttribute("sqlUrl", this.getSqlDetailsURL(pageInfo));
        final String header =
          NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                    SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                            request).getString("STATISTICS_PAGE_HEADER");
        request.setAttribute("header", header);

        final StatRecomTableUI statRecomTableUI =
          new StatRecomTableUI(vect);
        statRecomTableUI.setLocale(NLSUtil.getClientLocale(request));

        request.setAttribute("statTable", statRecomTableUI);
        request.setAttribute("scheduleBean",
                             this.getScheduleBean(pageInfo));
        request.setAttribute("objectId",
                             String.valueOf(sbean.getObjectId()));
      }
      else if (this.PROCESS_JSP.equals(newPage))
      {
        // The progress page gets the process bean again on every poll, looked up by processId in
        // the shared table.
        final String pid = request.getParameter("processId");
        SqlTuningProcessBean process = null;
        final Hashtable processes = this.getProcessTable(pageInfo);
        if (pid != null)
        {
          process = (SqlTuningProcessBean)processes.get(pid);
        }
        if (process != null)
        {
          request.setAttribute("processBean", process);
        }
      }
      else if (CONFIRMATION_PAGE.equals(newPage))
      {
        BundleDataObject bundleObject =
          new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
                                                                              SqltuneController.classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                                 request));
        request.setAttribute("uixDBObjectBundle", bundleObject);
      }

    }
    catch (Exception e)
    {
    }

    super.setRequestAttributes(pageInfo);
  }

  /**
   * Loads the statement results, caching them for the page, and resets the schedule to run-now
   * only when init is true; backIndexRecom passes false so a schedule edited before viewing the
   * SQL is kept.
   */
  protected String showIndexRecommendations(PageInfo pageInfo, boolean init)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final StatementResults sresults =
      this.getStatementResultsBean(pageInfo);
    final ScheduleBean sb = this.getScheduleBean(pageInfo);
    if (init)
    {
      sb.init("now", "oneTimeOnly", "indefinite", -1,
              new GregorianCalendar(), new GregorianCalendar(), -1, -1,
              true);
    }

    return this.INDEX_RECOM_JSP;
  }

  /**
   * Statistics counterpart of showIndexRecommendations with the same init rule.
   */
  protected String showStatisticsRecommendations(PageInfo pageInfo,
                                                 boolean init)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final StatementResults sresults =
      this.getStatementResultsBean(pageInfo);
    final ScheduleBean sb = this.getScheduleBean(pageInfo);
    if (init)
    {
      sb.init("now", "oneTimeOnly", "indefinite", -1,
              new GregorianCalendar(), new GregorianCalendar(), -1, -1,
              true);
    }

    return this.STATISTICS_RECOM_JSP;
  }

  /**
   * Submits index creation as a job on the cached schedule and reports the job name on the results
   * page. On failure the error is logged and the index page is shown again with
   * CREATE_INDEXES_ERROR.
   */
  protected String doCreateIndexes(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final StatementResults sbean =
      this.getStatementResultsBean(pageInfo);
    final Object obj =
      new ServletRequestDataSet(request, "recomTable");
    String job = null;
    String error = null;
    try
    {
      // getActionsForIndexRecommendations runs first so its errors are reported the same way as
      // those of createIndexes.
      sbean.getActionsForIndexRecommendations();
      job = sbean.createIndexes(this.getScheduleBean(pageInfo));
    }
    catch (SQLException sqlex)
    {
      s_log.error(sqlex, sqlex);
      error = sqlex.getMessage();
    }
    catch (SQLTuningException sqltex)
    {
      s_log.error(sqltex, sqltex);
      error = sqltex.getMessage();
    }

    if (error != null)
    {
      final ResourceBundle sqlMsgBundle =
        NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                          request);
      final String msg =
        sqlMsgBundle.getString("CREATE_INDEXES_ERROR") + error;
      this.setDBError(msg, pageInfo);
      return this.INDEX_RECOM_JSP;
    }

    HintsetRecommendation hintsetRecom =
      null;
    try
    {
      hintsetRecom = sbean.getHintsetRecommendation();
    }
    catch (Exception ex)
    {
    }
    final ResourceBundle sqlMsgBundle =
      NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                        request);
    String msgPattern = null;
    // The message names the SQL profile too when a hint set recommendation exists; a failure while
    // checking counts as none.
    if (hintsetRecom == null)
    {
      msgPattern =
          sqlMsgBundle.getString("JOB_CREATED_FOR_INDEXES_MSG");
    }
    else
    {
      msgPattern =
          sqlMsgBundle.getString("JOB_CREATED_FOR_IDX_SQL_PROFILE_MSG");
    }

    final String msg =
      MessageFormat.format(msgPattern, new Object[] { job });
    this.setConfirmation(msg, pageInfo);
    return this.RESULTS_OVERVIEW_JSP;

  }
  /**
   * Submits statistics gathering as a job on the cached schedule; on failure the raw error is
   * shown on the statistics page, otherwise the job name on the results page.
   */
  protected String doGatherStatistics(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final StatementResults sbean =
      this.getStatementResultsBean(pageInfo);
    String job = null;
    String error = null;
    try
    {
      sbean.getActionsForStatisticsRecommendations();
      job = sbean.gatherStatistics(this.getScheduleBean(pageInfo));
    }
    catch (SQLException sqlex)
    {
      s_log.error(sqlex, sqlex);
      error = sqlex.getMessage();
    }
    catch (SQLTuningException sqltex)
    {
      s_log.error(sqltex, sqltex);
      error = sqltex.getMessage();
    }

    if (error != null)
    {
      this.setDBError(error, pageInfo);
      return this.STATISTICS_RECOM_JSP;
    }
    final ResourceBundle sqlMsgBundle =
      NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                        request);
    final String msgPattern =
      sqlMsgBundle.getString("JOB_CREATED_FOR_GATHER_STATS");
    final String msg =
      MessageFormat.format(msgPattern, new Object[] { job });
    this.setConfirmation(msg, pageInfo);
    return this.RESULTS_OVERVIEW_JSP;
  }

  /**
   * Cancelling index creation returns to the statement results page.
   */
  protected String onCancelIndexCreate(PageInfo pageInfo)
  {
    return this.STMT_RESULTS_JSP;
  }

  /**
   * Cancelling statistics gathering returns to the statement results page.
   */
  protected String onCancelGatherStats(PageInfo pageInfo)
  {
    return this.STMT_RESULTS_JSP;
  }

  /**
   * Forwards to the backURL parameter as filtered by toLocalURL.
   */
  protected String onCancelOptions(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String backURL = toLocalURL(request, request.getParameter("backURL"));
    this.setPageForward(pageInfo, new PageForward(backURL, true));
    return null;
  }

  /**
   * Shows the advisor links page with its help topic.
   */
  protected String showLinksPage(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    Help.setHelpTopic(request,
                      "oemdba_consens_sql_tuning_advisor_links_page");

    final String homeURL =
      request.getParameter("advisoryCentralURL");

    return this.LINKS_JSP;
  }

  /**
   * Returns to the advisory central URL given in the request, as filtered by toLocalURL.
   */
  protected String onCancelLinksPage(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String backURL =
      toLocalURL(request, request.getParameter("advisoryCentralURL"));
    this.setPageForward(pageInfo, new PageForward(backURL, true));
    return null;
  }

  /**
   * Shows the SQL that the current implementation, index or statistics, would run. Reading the
   * actions for the current type first validates the selection; on error the same recommendation
   * page is shown again with UNKNOWN_ERROR and the message. Otherwise the bean is published as
   * mainEmoBean with a back URL that returns through backIndexRecom or backStatRecom.
   */
  protected String onShowSql(PageInfo pageInfo) throws ServletException,
                                                       IOException
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final StatementResults sbean =
      this.getStatementResultsBean(pageInfo);

    Hashtable errors = null;
    String error = null;
    int type = -1;
    try
    {
      // this is just to validation
      type = sbean.getCurrentImplementationType();
      if (type == 2)
      {

        sbean.getActionsForIndexRecommendations();
      }
      else if (type == 0)
      {

        sbean.getActionsForStatisticsRecommendations();
      }
    }
        catch (SQLException sqlex)
    {
      s_log.error(sqlex, sqlex);
      error = sqlex.getMessage();
    }
    catch (SQLTuningException sqltex)
    {
      s_log.error(sqltex, sqltex);
      error = sqltex.getMessage();
    }

    if ((errors != null && !errors.isEmpty()) || error != null)
    {
      if (errors == null || errors.isEmpty())
      {
        final ResourceBundle sqlMsgBundle =
          NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                    SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                            request);
        final String msg =
          sqlMsgBundle.getString("UNKNOWN_ERROR") + error;
        this.setDBError(msg, pageInfo);
      }
      request.setAttribute("errors", errors);
      String newPage = null;
      if (type == 2)
      {

        newPage = this.INDEX_RECOM_JSP;
      }
      else if (type == 0)
      {

        newPage = this.STATISTICS_RECOM_JSP;
      }
      return newPage;
    }
    request.setAttribute("mainEmoBean", sbean);
    // getSession(true) creates an HTTP session when none exists yet.
    request.getSession(true);

    request.setAttribute("backURL",
                         this.getBackURLForImplementPage(pageInfo));
    request.setAttribute("uixDBObjectBundle",
                         new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
                                                                                             SqltuneController.classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                                                request)));
    return this.SHOW_SQL_PAGE;

  }
  
  /**
   * Shows the original plan tree. The bean's current URL is set to the origPlan event, root falls
   * back to _root, and a tree state is restored only when state, root and node are all non-empty;
   * otherwise a fresh proxy is used. Any failure while loading the tree shows the statement
   * results page instead.
   */
  protected String onShowOriginalPlan(PageInfo pageInfo)
   {
     final HttpServletRequest request = pageInfo.getServletRequest();
     final StatementResults sbean =
       this.getStatementResultsBean(pageInfo);
     sbean.setCurrentUrl(getCancelURLForViewObj(pageInfo,
                                                "origPlan"));
     final String state = request.getParameter("state");
     String root = request.getParameter("root");
     final String node = request.getParameter("node");
     if (root == null)
     {
       root = request.getParameter("_root");
     }
     try
     {
       sbean.getTreeDataForOrigPlan();
       ClientStateHGridDataProxy proxy = null;
       if (state == null || root == null || node == null ||
           state.equals("") || root.equals("") || node.equals(""))
       {
         proxy = new ClientStateHGridDataProxy();
       }
       else
       {
         proxy = new ClientStateHGridDataProxy(state, root, node);
       }
       proxy.setBreadCrumbsEnabled(false);
       request.setAttribute("proxy", proxy);
     }
     catch (final Exception e)
     {
       this.setDBError(e.getMessage(), pageInfo);
       return this.STMT_RESULTS_JSP;
     }
     return this.SQL_PLAN_JSP;
   }
   
   /**
    * Frame variant of onShowOriginalPlan: the same steps, but the current URL uses origPlanInFrame
    * and the frame page is returned.
    */
   protected String onShowOriginalPlanInFrame(PageInfo pageInfo)
   {
     final HttpServletRequest request = pageInfo.getServletRequest();
     final StatementResults sbean =
       this.getStatementResultsBean(pageInfo);
     sbean.setCurrentUrl(getCancelURLForViewObj(pageInfo,
                                                "origPlanInFrame"));
     final String state = request.getParameter("state");
     String root = request.getParameter("root");
     final String node = request.getParameter("node");
     if (root == null)
     {
       root = request.getParameter("_root");
     }
     try
     {
       sbean.getTreeDataForOrigPlan();
       ClientStateHGridDataProxy proxy = null;
       if (state == null || root == null || node == null ||
           state.equals("") || root.equals("") || node.equals(""))
       {
         proxy = new ClientStateHGridDataProxy();
       }
       else
       {
         proxy = new ClientStateHGridDataProxy(state, root, node);
       }
       proxy.setBreadCrumbsEnabled(false);
       request.setAttribute("proxy", proxy);
     }
     catch (final Exception e)
     {
       this.setDBError(e.getMessage(), pageInfo);
       return this.STMT_RESULTS_JSP;
     }
     return this.ORIG_SQL_PLAN_FRAME_JSP;
   }
   
   /**
    * Also loads the index recommendation plan and publishes it with a fresh proxy as newProxy, so
    * the new plan opens in its default state while the original keeps its expansion.
    */
   protected String onShowNewIndexPlan(PageInfo pageInfo)
   {
     final HttpServletRequest request = pageInfo.getServletRequest();
     final StatementResults sbean =
       this.getStatementResultsBean(pageInfo);
     sbean.setCurrentUrl(getCancelURLForViewObj(pageInfo,
                                                "newIndexPlan"));
     final String state = request.getParameter("state");
     String root = request.getParameter("root");
     final String node = request.getParameter("node");
     if (root == null)
     {
       root = request.getParameter("_root");
     }
     try
     {
       sbean.getTreeDataForOrigPlan();
       ClientStateHGridDataProxy proxy = null;
       if (state == null || root == null || node == null ||
           state.equals("") || root.equals("") || node.equals(""))
       {
         proxy = new ClientStateHGridDataProxy();
       }
       else
       {
         proxy = new ClientStateHGridDataProxy(state, root, node);
       }
       proxy.setBreadCrumbsEnabled(false);
       request.setAttribute("proxy", proxy);
       sbean.getTreeDataForNewIndexPlan();
       ClientStateHGridDataProxy newProxy =
         new ClientStateHGridDataProxy();
       newProxy.setBreadCrumbsEnabled(false);
       request.setAttribute("newProxy", newProxy);
     }
     catch (final Exception e)
     {
       this.setDBError(e.getMessage(), pageInfo);
       return this.STMT_RESULTS_JSP;
     }
     return this.NEW_SQL_PLAN_FRAME_JSP;
   }
   
   /**
    * Hint set counterpart of onShowNewIndexPlan, loading the hint set plan as the new tree.
    */
   protected String onShowNewHintsetPlan(PageInfo pageInfo)
   {
     final HttpServletRequest request = pageInfo.getServletRequest();
     final StatementResults sbean =
       this.getStatementResultsBean(pageInfo);
     sbean.setCurrentUrl(getCancelURLForViewObj(pageInfo,
                                                "newHintsetPlan"));
     final String state = request.getParameter("state");
     String root = request.getParameter("root");
     final String node = request.getParameter("node");
     if (root == null)
     {
       root = request.getParameter("_root");
     }
     try
     {
       sbean.getTreeDataForOrigPlan();
       ClientStateHGridDataProxy proxy = null;
       if (state == null || root == null || node == null ||
           state.equals("") || root.equals("") || node.equals(""))
       {
         proxy = new ClientStateHGridDataProxy();
       }
       else
       {
         proxy = new ClientStateHGridDataProxy(state, root, node);
       }
       proxy.setBreadCrumbsEnabled(false);
       request.setAttribute("proxy", proxy);
       sbean.getTreeDataForNewHintsetPlan();
       ClientStateHGridDataProxy newProxy =
         new ClientStateHGridDataProxy();
       newProxy.setBreadCrumbsEnabled(false);
       request.setAttribute("newProxy", newProxy);
     }
     catch (final Exception e)
     {
       this.setDBError(e.getMessage(), pageInfo);
       return this.STMT_RESULTS_JSP;
     }
     return this.NEW_SQL_PLAN_FRAME_JSP;
   }

   /**
    * Builds the link that returns from the SQL preview page: implementation type 2 adds
    * event=backIndexRecom, 0 adds event=backStatRecom, and any other type adds no event; the
    * listed request parameters are then copied.
    */
   protected String getBackURLForImplementPage(PageInfo pageInfo)
   {
     final HttpServletRequest request = pageInfo.getServletRequest();
     final Hashtable table = new Hashtable();
     final int type =
       this.getStatementResultsBean(pageInfo).getCurrentImplementationType();
     if (type == 2)
     {
       table.put("event", "backIndexRecom");
     }
     else if (type == 0)
     {
       table.put("event", "backStatRecom");
     }
     String backURL =
       URLUtil.getURL(request.getRequestURI(), table);
     backURL =
         ParamUtil.appendParams(backURL, "target,type,objectId, task_id," +
                                         " advisorCentralURL," +
                                         "dbPageNum",
                                request);
     return backURL;
   }
   
   /**
    * Builds a link back to the current request URI with the given event and the listed navigation
    * parameters; origPlan, for instance, yields a link that runs onShowOriginalPlan again.
    */
   protected String getCancelURLForViewObj(PageInfo pageInfo,
                                           String event)
   {
     final HttpServletRequest request = pageInfo.getServletRequest();
     final Hashtable table = new Hashtable();
     table.put("event", event);
     String cancelURL =
       URLUtil.getURL(request.getRequestURI(), table);
     cancelURL =
         ParamUtil.appendParams(cancelURL, "target,type,objectId, task_id," +
                                           " advisorCentralURL," +
                                           "dbPageNum",
                                request);
     return cancelURL;
   }
   
   /**
    * Copies submitted fields onto every bean cached in this request's scope: statement results,
    * schedule, statement and tuning set. The schedule is always reset to run-now defaults by
    * acceptScheduleOptions before its fields are applied. Collected errors are published as the
    * errors attribute only when there are any, and returned.
    */
   protected Hashtable onSubmitForm(PageInfo pageInfo)
   {
     final HttpServletRequest request = pageInfo.getServletRequest();
     Hashtable errors = super.onSubmitForm(pageInfo);
     final StatementResults resultObj =
       (StatementResults)this.getCachedObject(pageInfo,
                                              "sresultObj");
     if (resultObj != null)
     {
       if (errors == null)
       {
         errors = new Hashtable();
       }
       BeanUtil.setPropertiesFromRequest(resultObj, request, errors);
     }

     // Errors for the schedule go into the same table as the other beans' errors.
     this.acceptScheduleOptions(pageInfo, errors);

     final SQLStmt sqlObj =
       (SQLStmt)this.getCachedObject(pageInfo, STMT_KEY);

     if (sqlObj != null)
     {
       if (errors == null)
       {
         errors = new Hashtable();
       }
       BeanUtil.setPropertiesFromRequest(sqlObj, request, errors);
     }
     final SQLTuningSet stsObj =
       (SQLTuningSet)this.getCachedObject(pageInfo, "stsObj");

     if (stsObj != null)
     {
       if (errors == null)
       {
         errors = new Hashtable();
       }
       BeanUtil.setPropertiesFromRequest(stsObj, request, errors);
     }

     if (errors != null && !errors.isEmpty())
     {
       request.setAttribute("errors", errors);
     }
     return errors;
   }
   
   /**
    * fetch recommendation data from DB.
    */
   private RecommendationTableUI getRecommendationTableUIBean(PageInfo pageInfo)
   {
     // Built once per task and object scope from the statement results and cached under
     // RECOMM_TBL_KEY; initialize errors return null with the error set, and nothing is cached
     // then.
     RecommendationTableUI recomTable =
       (RecommendationTableUI)this.getCachedObject(pageInfo,
                                                   this.RECOMM_TBL_KEY);
     if (recomTable == null)
     {
       try
       {
         final StatementResults sbean =
           this.getStatementResultsBean(pageInfo);
         final HttpServletRequest request = pageInfo.getServletRequest();
         recomTable = new RecommendationTableUI(sbean, request);
         recomTable.initialize();
       }
       catch (SQLException sqlex)
       {
         this.setDBError(sqlex.getMessage(), pageInfo);
         return null;
       }
       catch (SQLTuningException sqltex)
       {
         this.setValidationError(sqltex.getMessage(), pageInfo);
         return null;
       }
     }
     if (recomTable != null)
     {
       this.setCachedObject(pageInfo, this.RECOMM_TBL_KEY, recomTable);
     }
     return recomTable;
   }
   
   /**
    * Finds the object id in this order: the objectId parameter, the objectId request attribute,
    * then the overview selection, where ovw:selected=3 means reading parameter ovw:oid:3. Missing
    * or non-numeric values set a validation error and return null. The found id is stored as a
    * request attribute, which changes the cache keys getEncodedKey builds later in the same
    * request.
    */
   private String getObjectId(PageInfo pageInfo)
   {
     final HttpServletRequest request = pageInfo.getServletRequest();

     String objectId = request.getParameter("objectId");
     if (objectId == null)
     {
       objectId = (String)request.getAttribute("objectId");
     }
     if (objectId == null)
     {
       final String ovwSelectedStr =
         request.getParameter("ovw:selected");
       if (ovwSelectedStr == null)
       {
         final ResourceBundle sqlMsgBundle =
           NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                     SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                             request);
         final String msgFragment = "ovw:selected";
         final String msgPattern =
           sqlMsgBundle.getString("PARAM_MISSING");
         setValidationError(MessageFormat.format(msgPattern,
                                                 new Object[] { msgFragment }),
                            pageInfo);
         return null;
       }
       int ovwSelected = -1;
       try
       {
         ovwSelected = Integer.parseInt(ovwSelectedStr);
       }
       catch (NumberFormatException nfex)
       {
         final ResourceBundle sqlMsgBundle =
           NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                     SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                             request);
         final String msgFragment = "ovw:selected";
         final String msgPattern =
           sqlMsgBundle.getString("PARAM_MUST_BE_NUM");
         setValidationError(MessageFormat.format(msgPattern,
                                                 new Object[] { msgFragment }),
                            pageInfo);
         return null;
       }
       final String oidParamName =
         "ovw:oid:" + ovwSelected;
       objectId = request.getParameter(oidParamName);
       if (objectId == null)
       {
         final ResourceBundle sqlMsgBundle =
           NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                     SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                             request);
         final String msgFragment = oidParamName;
         final String msgPattern =
           sqlMsgBundle.getString("PARAM_MISSING");
         setValidationError(MessageFormat.format(msgPattern,
                                                 new Object[] { msgFragment }),
                            pageInfo);
         return null;
       }
     }
     request.setAttribute("objectId", objectId);
     return objectId;
   }
   
   /**
     * create an sql stmt object
     */
   protected SQLStmt createSQLStmt(PageInfo pageInfo)
  {
    // Unlike getSQLStmtBean this also passes childNum, neither loads nor caches the statement, and
    // reports nothing; unparsable numbers stay -1 and are not set.
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String sqlId = request.getParameter("sql_id");
    final String planHarshValueStr = request.getParameter("planHashValue");
    final String childNum = request.getParameter("childNum");
    final String beginSnapIdStr = request.getParameter("beginSnapId");
    final String endSnapIdStr = request.getParameter("endSnapId");
    long planHarshValue = -1;
    int beginSnapId = -1;
    int endSnapId = -1;
    try
    {
      if (planHarshValueStr != null)
      {
        planHarshValue = Long.parseLong(planHarshValueStr);
      }
    }
    catch (Exception ex)
    {
    }
    try
    {
      if (beginSnapIdStr != null)
      {
        beginSnapId = Integer.parseInt(beginSnapIdStr);
      }
    }
    catch (Exception ex)
    {
    }
    try
    {
      if (endSnapIdStr != null)
      {
        endSnapId = Integer.parseInt(endSnapIdStr);
      }
    }
    catch (Exception ex)
    {
    }
    final SQLStmt stmt =
      new SQLStmt(sqlId, childNum, planHarshValue);
    if (beginSnapId != -1)
    {
      stmt.setBeginSnapId(beginSnapId);
    }
    if (endSnapId != -1)
    {
      stmt.setEndSnapId(endSnapId);
    }
    return stmt;
  }
   
   /**
    * Prepares plan pages: URLs for the original plan frame, the new plan frame chosen by planType
    * and the inner frame, the HTML that lays them out, and the tree, column headers and formats
    * for the original plan plus, for newIndexPlan or newHintsetPlan, the new plan. The header and
    * help topic follow the same choice.
    */
   protected void setRequestAttributesForPlan(PageInfo pageInfo) throws
       ServletException
   {
     final HttpServletRequest request = pageInfo.getServletRequest();
     final StatementResults sbean =
       getStatementResultsBean(pageInfo);
     boolean isOriginal =
       (request.getParameter("planType") == null ? true :
        (request.getParameter("planType").equals("original") ?
         true : false));
     boolean isOriginalInFrame =
       (request.getParameter("planType") == null ? true :
        (request.getParameter("planType").equals("originalInFrame") ?
         true : false));
     final boolean isNewIndexPlan =
       (request.getParameter("planType") == null ? false :
        (request.getParameter("planType").equals("newIndexPlan") ?
         true : false));
     final boolean isNewHintsetPlan =
       (request.getParameter("planType") == null ? false :
        (request.getParameter("planType").equals("newHintsetPlan") ?
         true : false));

     final Hashtable table1 = new Hashtable();
     table1.put("event", "origPlanInFrame");
     table1.put("planType", "originalInFrame");
     String planUrl =
       URLUtil.getURL(request.getContextPath() + SQL_TUNE_CONTROLLER,
                      table1);
     planUrl =
         ParamUtil.appendParams(planUrl, "target,type,task_id,backURL, " +
                                         "processBackURL,advisoryCentralURL" +
                                         ",dbPageNum,objectId", request);
     final Hashtable htable = new Hashtable();
     // With neither new plan type the new plan URL carries no event of its own.
     if (isNewIndexPlan)
     {
       htable.put("event", "newIndexPlan");
     }
     else if (isNewHintsetPlan)
     {
       htable.put("event", "newHintsetPlan");
     }
     String newPlanUrl =
       URLUtil.getURL(request.getContextPath() + SQL_TUNE_CONTROLLER,
                      htable);
     newPlanUrl =
         ParamUtil.appendParams(newPlanUrl, "target,type,task_id,backURL, " +
                                            "processBackURL,advisoryCentralURL" +
                                            ",dbPageNum,planType,objectId",
                                request);
     final Hashtable htable1 = new Hashtable();
     htable1.put("event", "innerFrame");
     String innerFrameUrl =
       URLUtil.getURL(request.getContextPath() + SQL_TUNE_CONTROLLER,
                      htable1);
     innerFrameUrl =
         ParamUtil.appendParams(innerFrameUrl, "target,type,task_id," +
                                               "backURL, " +
                                               "processBackURL,advisoryCentralURL" +
                                               ",dbPageNum,planType,objectId",
                                request);
     // The outer iframe loads the inner frame, whose frameset shows the new plan in the left half
     // and the original plan in the right.
     String frameText =
       "<iframe NAME=\"wholeFrame\" frameborder=0 scrolling=no width=\"100%\" height=\"80%\" SRC=\"" +
       innerFrameUrl + "\"></iframe>";
     request.setAttribute("iFrameText", frameText);
     frameText =
         "<frameset COLS=\"50%,*\"><frame NAME=\"newPlanFrame\" SRC=\"" +
         newPlanUrl + "\">" + "<frame NAME=\"origPlanFrame\" SRC=\"" +
         planUrl + "\"></frameset>";
     request.setAttribute("innerFrameText", frameText);
     request.setAttribute("isOriginalWithAdjusted",
                          new Boolean(sbean.isOriginalWithAdjusted()));
     final String changedItemIconURL =
       this.getImagePath(pageInfo,
                         "images/database/sql/changeditemicon_status.gif");
     request.setAttribute("changedItemIcon", changedItemIconURL);
     request.setAttribute("sresultObj", sbean);
     try
     {
       Help.setHelpTopic(request,
                         "oemdba_consens_original_explain_plan_page");
       ResourceBundle bundle =
         NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass =
                                                   SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                           request);
       String header =
         bundle.getString("ORIGINAL_EXPLAIN_PLAN");
       request.setAttribute("treeData",
                            sbean.getTreeDataForOrigPlan());
       request.setAttribute("columnHeaderData",
                            sbean.getColumnHeaderDataForOrigPlan());
       request.setAttribute("columnFormatData",
                            sbean.getColumnFormatsForOrigPlan());
       // planType is normalized to original or originalInFrame, then overridden when a new plan is
       // shown.
       if (isOriginal)
       {
         request.setAttribute("planType", "original");
       }
       else
       {
         request.setAttribute("planType", "originalInFrame");
       }
       if (isNewIndexPlan)
       {
         Help.setHelpTopic(request,
                           "oemdba_consens_new_explain_plan_page");
         header =
             bundle.getString("SRT_NEW_EXPLAIN_PLAN_WITH_INDEX_RECOMM");
         request.setAttribute("newTreeData",
                              sbean.getTreeDataForNewIndexPlan());
         request.setAttribute("newColumnHeaderData",
                              sbean.getColumnHeaderDataForNewIndexPlan());
         request.setAttribute("newColumnFormatData",
                              sbean.getColumnFormatsForNewIndexPlan());
         request.setAttribute("planType", "newIndexPlan");
       }
       if (isNewHintsetPlan)
       {
         Help.setHelpTopic(request,
                           "oemdba_consens_new_explain_plan_page");
         header =
             bundle.getString("SRT_NEW_EXPLAIN_PLAN_WITH_SQLPROFILE");
         request.setAttribute("newTreeData",
                              sbean.getTreeDataForNewHintsetPlan());
         request.setAttribute("newColumnHeaderData",
                              sbean.getColumnHeaderDataForNewHintsetPlan());
         request.setAttribute("newColumnFormatData",
                              sbean.getColumnFormatsForNewHintsetPlan());
         request.setAttribute("planType", "newHintsetPlan");
       }
       request.setAttribute("header", header);

       ResourceBundle dbBundle =
         NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass =
                                                  SqltuneController.classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                           request);
       BundleDataObject dbBundleObject =
         new BundleDataObject(dbBundle);
       request.setAttribute("DBMsgBundle", dbBundleObject);

       request.setAttribute("objectId",
                            String.valueOf(sbean.getObjectId()));

     }
     catch (Exception e)
     {
     }
   }
   
   /**
    * Shows the confirmation only on this request.
    */
   public void setConfirmation(String msg, PageInfo pageInfo)
   {
     setConfirmation(msg, pageInfo, false);
   }
   
   /**
    * Shows a confirmation through the info attribute; with redirect it is also cached under the
    * unscoped key sqlTuningTask_info.
    */
   public void setConfirmation(String msg, PageInfo pageInfo,
                               boolean redirect)
   {
     Hashtable table = new Hashtable();
     final HttpServletRequest request = pageInfo.getServletRequest();
     table.put("titleText",
               NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
                                                              SqltuneController.classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                 request).getString("CONFIRMATION"));
     table.put("mainText", msg);
     if (redirect)
     {
       super.setCachedObject(pageInfo, "sqlTuningTask_info", table);
     }
     request.setAttribute("info", table);
   }
   
   /**
    * Shows the update notice only on this request.
    */
   public void setUpdateMsg(String msg, PageInfo pageInfo)
   {
     setUpdateMsg(msg, pageInfo, false);
   }
   
   /**
    * Same layout as setConfirmation with an UPDATE title, sharing the info attribute and key, so
    * the later of the two in a request wins.
    */
   public void setUpdateMsg(String msg, PageInfo pageInfo,
                            boolean redirect)
   {
     Hashtable table = new Hashtable();
     final HttpServletRequest request = pageInfo.getServletRequest();
     table.put("titleText",
               NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass =
                                                        SqltuneController.classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                                 request).getString("UPDATE"));
     table.put("mainText", msg);
     if (redirect)
     {
       super.setCachedObject(pageInfo, "sqlTuningTask_info", table);
     }
     request.setAttribute("info", table);
   }
   
   /**
    * Shows the validation error only on this request.
    */
   public void setValidationError(String msg, PageInfo pageInfo)
   {
     setValidationError(msg, pageInfo, false);
   }
   
   /**
    * Validation and database errors share the errors attribute and the sqlTuningTask_error key, so
    * the later of the two in a request wins.
    */
   public void setValidationError(String msg, PageInfo pageInfo,
                                  boolean redirect)
   {
     Hashtable table = new Hashtable();
     final HttpServletRequest request = pageInfo.getServletRequest();
     table.put("titleText",
               NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
                                                              SqltuneController.classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                 request).getString("VALIDATION_ERROR"));
     table.put("mainText", msg);
     if (redirect)
     {
       super.setCachedObject(pageInfo, "sqlTuningTask_error", table);
     }
     request.setAttribute("errors", table);
   }
   
   public void setDBError(String msg, PageInfo pageInfo)
   {
     setDBError(msg, pageInfo, false);
   }
   
   /**
    * The message is passed through AdvisorTasksController.enhanceMessage first; a null result
    * leaves only the title in the table.
    */
   public void setDBError(String msg, PageInfo pageInfo, boolean redirect)
   {
     msg = AdvisorTasksController.enhanceMessage(msg, pageInfo);
     Hashtable table = new Hashtable();
     final HttpServletRequest request = pageInfo.getServletRequest();
     table.put("titleText",
               NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
                                                              SqltuneController.classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                 request).getString("DB_ERROR"));
     if (msg != null)
     {
       table.put("mainText", msg);
     }
     if (redirect)
     {
       super.setCachedObject(pageInfo, "sqlTuningTask_error", table);
     }
     request.setAttribute("errors", table);
   }
   
   /**
    * Clears the entries the tune entry events rebuild; keys go through getEncodedKey, so only the
    * scope of the current request's parameters is cleared, and result beans and the process table
    * stay.
    */
   protected void resetCachedObject(PageInfo pageInfo)
   {
     final String scheduleKey = "scheduleBean";
     this.setCachedObject(pageInfo, scheduleKey, null);
     this.setCachedObject(pageInfo, STMT_KEY, null);
     this.setCachedObject(pageInfo, "stmtTableUI", null);
     this.setCachedObject(pageInfo, "stmtTableUIRendered", null);
     this.setCachedObject(pageInfo, "stsObj", null);
     this.setCachedObject(pageInfo, "defaultBean", null);
     this.setCachedObject(pageInfo, "isSTS", null);
     this.setCachedObject(pageInfo, "newSTS", null);
   }
   
   protected String getEncodedKey(PageInfo pageInfo, String key)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String sqlId = request.getParameter("sql_id");
    if (sqlId != null)
    {
      final String planHarsh = request.getParameter("planHashValue");
      if (planHarsh != null)
      {
        return sqlId + "@@" + planHarsh + "@@" + key;
      }
      return sqlId + "@@" + key;

    }
    final String sts = request.getParameter("sts");
    if (sts != null)
    {
      return sts + "@@" + key;
    }
    final String defaultStsName = request.getParameter("defaultSTSName");
    if (defaultStsName != null)
    {
      return defaultStsName + "@@" + key;
    }
    final String taskId = request.getParameter("task_id");
    if (taskId != null)
    {
      String objectId = (String)request.getAttribute("objectId");
      if (objectId == null)
      {
        objectId = request.getParameter("objectId");
      }
      // the task results are cached per task, not per object
      if (objectId != null && !key.equals("resultObj"))
      {
        return taskId + "@@" + objectId + "@@" + key;
      }
      return taskId + "@@" + key;
    }
    return key;
  }


  /**
   * Cache access in this controller goes through these three overrides, except the explicit super
   * calls for the process table and messages.
   */
  protected void setCachedObject(PageInfo pageInfo, String key, Object value)
  {
    super.setCachedObject(pageInfo, this.getEncodedKey(pageInfo, key), value);
  }
  
  protected Object getCachedObject(PageInfo pageInfo, String key)
  {
    return super.getCachedObject(pageInfo, this.getEncodedKey(pageInfo, key));
  }
  
  protected void removeCachedObject(PageInfo pageInfo, String key)
  {
    super.removeCachedObject(pageInfo, this.getEncodedKey(pageInfo, key));
  }
  
  /**
   * SQL details link for the statistics page; it passes RT_MAN where the statement and index pages
   * pass HIST_CUST.
   */
  private String getSqlDetailsURL(PageInfo pageInfo) throws Exception
   {
     final HttpServletRequest request = pageInfo.getServletRequest();
     final StatementResults sbean =
       this.getStatementResultsBean(pageInfo);
     final String url =
       LinkingUtil.getSQLDetailsURL10g(request.getContextPath(),
                                       request.getParameter("target"),
                                       request.getParameter("type"),
                                       sbean.getSignature(),
                                       request.getParameter("planHashValue"),
                                       "RT_MAN", null, null, null, null,
                                       null, "4");
     return url;

   }

   
    /**
     * Page title by file name: the two frame plan pages and the compare page use
     * SRT_EXPLAIN_PLANS_TITLE with the task name and SQL signature, the results page
     * RST_PAGE_HEADER plus task name, the options and links pages fixed texts, and others the
     * header attribute set by setRequestAttributes. A failure keeps the empty title.
     */
    protected String getPageHeader(PageInfo pageInfo) {
    String pageHeader = "";
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String pageName = pageInfo.getFileName();

    ResourceBundle bundle = NLSUtil.getBundle((sqlMsgClass == null? (sqlMsgClass = SqltuneController.classForName("oracle.sysman.db.rsc.inst.SQLMsg")):sqlMsgClass).getName(),
                                              request);
    try {
        if (this.COMPARE_SQL_PLANS_JSP.equals(pageName) || this.NEW_SQL_PLAN_FRAME_JSP.equals(pageName) ||
            this.ORIG_SQL_PLAN_FRAME_JSP.equals(pageName)) {
            final StatementResults sbean = this.getStatementResultsBean(pageInfo);
            Object[] args = new Object[2];
            args[0] = sbean.getTaskName();
            args[1] = sbean.getSignature();
            pageHeader = MessageFormat.format(bundle.getString("SRT_EXPLAIN_PLANS_TITLE"),
                                                     args);
        } else if (RESULTS_OVERVIEW_JSP.equals(pageName)) {
                String taskName = getTuningResultsBean(pageInfo).getTaskName();
                pageHeader = bundle.getString("RST_PAGE_HEADER")+
                                        taskName;
        } else if (STS_TUNING_OPTIONS_JSP.equals(pageName)) {
            pageHeader = bundle.getString("OPT_PAGE_HEADER");
        } else if (this.LINKS_JSP.equals(pageName)) {
            pageHeader = bundle.getString("SQL_TUNING_ADVISOR_LINKS_PG");
        } else {
            pageHeader = (String) request.getAttribute("header");
        }
        
    } catch (Exception ex) {
    }
    return pageHeader;
   }
   
   /**
    * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError so callers
    * need no checked exception.
    */
   static Class classForName(String className) {
       try {
           return Class.forName(className);
       } catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
       }
   }
   
   /**
    * Filled lazily by the null-check expressions throughout, so each class is looked up once and
    * then reused.
    */
   static Class tuningTaskClass;
   static Class sqlMsgClass;
   static Class dbObjectMsgClass;
   static Class advisorTasksMsgClass;
   static Class dbMsgClass;



}
