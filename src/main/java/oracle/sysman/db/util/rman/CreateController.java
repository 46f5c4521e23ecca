/*
 * Drives the pages that create, edit, view and copy jobs, including the schedule sub-page, and
 * saves or submits the result. prepareData sets request attributes (button flags, cancel text, a
 * text form of the schedule) before a page renders. handleParentEvent acts on the "event" request
 * parameter, calls submitJob, saveJob, submitAndSave or initJobBean, then redirects or reports
 * errors. State is shared through the session: the JobBean under "eml.jobs.jobUIBean", the
 * ScheduleBean under s_JOBS_SCH, and JobCreateData's session info. updateAccess reads the session
 * JobBean and then removes it, so an init event must have stored that bean before a submit or
 * save.
 */
package oracle.sysman.db.util.rman;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class CreateController extends IncludeController
{

  /**
   * Starts from the superclass's filtered map. It then hands the incoming map, the result and the
   * eight job property names below to keepSpecificPageProperties.
   */
  @Override
  public Map filterPageProperties(String path, Map pageParams)
    throws IllegalArgumentException
  {
    Map returnVal = super.filterPageProperties(path, pageParams);
    Object properties[] = { "jobType", "showCredsSide", "action", "jobId",
                            "execId", "jobName", "returnDest", "canEdit" };

    keepSpecificPageProperties(pageParams, returnVal, properties, false);

    return returnVal;
  }

  /**
   * Sets up the request before rendering. showOK defaults to false. A viewJob hides both submit
   * buttons and forces read-only mode, while an editJob outside the library context shows OK
   * instead. A ScheduleBean is then ensured in the session, and in read-only mode its text
   * messages are published. A SQLException is recorded under "mainText" rather than thrown, and
   * super.prepareData always runs afterwards.
   */
  protected PageForward prepareData(PageInfo info)
    throws ServletException, IOException
  {
    ServletContext context = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle bb = NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
    String action = JobUtil.getProperty(info, "action");
    String cancelMessageKey = "CREATE_JOB_CANCEL_BUTTON";
    String ctxType = JobUtil.getProperty(info, "ctxType");
    String canEdit = JobUtil.getProperty(info, "canEdit");

    // Only the exact string "false" makes the page read-only; a null or any other canEdit value
    // leaves it editable.
    boolean viewOnly = Boolean.FALSE.toString().equals(canEdit);

    request.setAttribute("showOK", Boolean.FALSE);

    // A view also writes "false" into the session JobBean's canEdit setting, so this relies on
    // initJobBean having stored that bean earlier.
    if ("viewJob".equals(action)) {
      request.setAttribute("showSubmit", Boolean.FALSE);
      request.setAttribute("showSubmitAndSave", Boolean.FALSE);
      viewOnly = true;
      canEdit = (Boolean.FALSE.toString());
      JobBean jobBean = getJobBean(request);
      jobBean.setCanEditParams(canEdit);
    }
    else if ("editJob".equals(action) && !"ctxLibrary".equals(ctxType)) {
      // This branch is reached only for editJob when ctxType is not "ctxLibrary"; a null ctxType
      // counts as not library.
      request.setAttribute("showOK", Boolean.TRUE);
      request.setAttribute("showSubmit", Boolean.FALSE);
      request.setAttribute("showSubmitAndSave", Boolean.FALSE);
    }

    request.setAttribute("cancelText", bb.getString(cancelMessageKey));

    // The connection is closed in the finally block whatever happens. A SQLException from getting
    // it becomes the page's main error text.
    ConnectionService connService = (ConnectionService) ServiceUtil.getService(context,
                                                                               oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
    OracleConnection conn = null;
    ScheduleBean sch;
    try {
      conn = connService.getConnection(request);
      sch = getExistingScheduleBean(request);
      // getNewScheduleBean also stores the new bean in the session. That is why the next line can
      // read "scheduleBean" back from the session, and why getSchedule below finds a bean.
      if (sch == null) {
        sch = getNewScheduleBean(request, true);
      }

      request.setAttribute("scheduleBean", session.getAttribute(s_JOBS_SCH));

      // Each schedule message is set on the request only when it is non-null, so the page can
      // leave out parts that do not apply.
      if (viewOnly) {
        request.setAttribute("viewOnly", Boolean.TRUE);
        Schedule schedule = getSchedule(request);
        String frequency = schedule.getFrequencyMessage(request);
        String days = schedule.getOnDaysMessage(request);
        String startDate = schedule.getDateMessage(request, context, true);
        String endDate = schedule.getDateMessage(request, context, false);

        if (frequency != null) {
          request.setAttribute("scheduleFrequency", frequency);
        }
        if (days != null) {
          request.setAttribute("scheduleDays", days);
        }
        if (startDate != null) {
          request.setAttribute("scheduleStart", startDate);
        }
        if (endDate != null) {
          request.setAttribute("scheduleEnd", endDate);
        }
      }
    }
    catch (SQLException e) {
      Hashtable errors = JobUtil.getHashtable(request, "errors");
      errors.put("mainText", JobUtil.getSQLExceptionMessage(e, request));
    }
    finally {
      JDBCUtil.close(conn);
    }
    return super.prepareData(info);
  }

  /**
   * Builds the page title from the job type label, looked up in a type-specific bundle, plus the
   * job name, action and context. The schedule page (path "database/rman/jobScheduleDef") is
   * passed showSiteMap false. The header is both stored as the "header" request attribute and
   * returned.
   */
  protected String getPageHeader(PageInfo info)
  {
    ServletContext context = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    String jobType = JobUtil.getProperty(info, "jobType");
    String ctxType = JobUtil.getProperty(info, "ctxType");
    String action = JobUtil.getProperty(info, "action");
    String jobName = JobUtil.getProperty(info, "jobName");
    boolean showSiteMap = true;
    String path = info.getPath();

    if (path.equals("database/rman/jobScheduleDef")) {
      showSiteMap = false;
    }
    ResourceBundle bb = JobUtil.getJobTypeResourceBundle(request, context, jobType);
    String jobTypeStr = JobUtil.getJobTypeString(bb, jobType, jobType);
    String header = JobCreateData.getHeader(request, jobTypeStr, jobName, showSiteMap, action, ctxType);
    request.setAttribute("header", header);
    return header;
  }

  /**
   * Returns the session ScheduleBean, or null if there is none. Each call resets its locale to the
   * current client's, so later messages and date formats follow this request.
   */
  static ScheduleBean getExistingScheduleBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    ScheduleBean out = (ScheduleBean) session.getAttribute(s_JOBS_SCH);

    if (out != null) {
      out.setLocale(NLSUtil.getClientLocale(request));
    }
    return out;
  }

  /**
   * Returns null when no JobBean has been stored in the session under "eml.jobs.jobUIBean".
   */
  private JobBean getJobBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    JobBean jobBean = (JobBean) session.getAttribute("eml.jobs.jobUIBean");

    return jobBean;
  }

  /**
   * Grants access when any requested level matches the bean's level. For example, emFull true with
   * a bean whose level is Full returns true even if emOwner is false. If nothing matches, a fixed
   * message is stored under "access violation" in errors and false is returned.
   */
  protected static boolean isAccessLegal(HttpSession session, Hashtable errors,
                                         JobBean jobBean,
                                         boolean emViewUser, boolean emFull,
                                         boolean emOwner,
                                         boolean emSuperUser)
  {
    boolean isSuperUser = jobBean.isEmTypeSuperUser();
    boolean isOwner = jobBean.isEmAccessLevelOwner();
    boolean isFull = jobBean.isEmAccessLevelFull();
    boolean isViewUser = jobBean.isEmAccessLevelView();

    if ((emSuperUser && isSuperUser) ||
        (emOwner && isOwner) ||
        (emFull && isFull) ||
        (emViewUser && isViewUser)) {
      return true;
    }

    String message = "em user does not have access to this job";
    errors.put("access violation", message);

    return false;
  }

  /**
   * Looks up the connection service and reads canEdit from the page properties, then hands off to
   * the request-based overload.
   */
  protected static JobBean initJobBean(PageInfo info, String action)
    throws SQLException
  {
    HttpServletRequest request = info.getServletRequest();
    ConnectionService connService = (ConnectionService) ServiceUtil.getService(info.getServletContext(),
                                                                               oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());

    return initJobBean(request, connService, action, JobUtil.getProperty(info, "canEdit"));
  }

  /**
   * Builds a fresh JobBean and stores it in the session, replacing any earlier one. For createNew
   * the name and type come from the request. For any other action they come from MGMT_JOB by the
   * jobId parameter. If the query returns several rows the last one wins, and if it returns none
   * both stay null. A SQLException from the lookup propagates to the caller after the resources
   * are closed.
   */
  protected static JobBean initJobBean(HttpServletRequest request,
                                       ConnectionService connService,
                                       String action, String canEdit)
    throws SQLException
  {
    HttpSession session = request.getSession();
    // put in jobname and jobtype in jobBean
    String jobID = request.getParameter("jobId");

    ResourceBundle bb = NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
    JobBean jobBean = new JobBean(request.getContextPath(), bb);
    String jobName = null;
    String jobType = null;

    // action must not be null here, because equals is called on it.
    if (action.equals("createNew")) {
      jobType = request.getParameter("jobType");
      jobName = request.getParameter("jobName");
    }
    else {
      // The job id arrives as hex text and HEXTORAW turns it into the raw key that the WHERE
      // clause compares against JOB_ID.
      String query = "SELECT JOB_NAME,JOB_TYPE FROM MGMT_JOB WHERE JOB_ID = HEXTORAW( ? ) ";
      PreparedStatement stmt = null;
      ResultSet rs = null;
      OracleConnection conn = null;

      try {
        conn = connService.getConnection(request);
        stmt = conn.prepareStatement(query);
        stmt.setString(1, jobID);
        rs = stmt.executeQuery();
        while (rs.next()) {
          jobName = rs.getString(1);
          jobType = rs.getString(2);
        }
      }
      finally {
        JDBCUtil.close(conn, stmt, rs);
      }
    }

    jobBean.setJobName(jobName);
    jobBean.setJobType(jobType);
    jobBean.setJobAction(action);
    jobBean.setJobID(jobID);
    // A null canEdit leaves the JobBean's own canEdit setting unchanged.
    if (canEdit != null) {
      jobBean.setCanEditParams(canEdit);
    }

    // A copy keeps the source job's name and id as its "create like" values and clears the bean's
    // job id, so later submission has no existing id to reuse.
    if (action.equals("createLike")) {
      jobBean.setJobCreateLikeName(jobName);
      jobBean.setJobCreateLikeJobID(jobID);
      jobBean.setJobID(null);
    }

    String ctxType = request.getParameter("ctxType");

    jobBean.setJobCtxType(ctxType);
    jobBean.initJobCredsBean(connService, request);
    // The bean is in the session before setEmUser runs. setEmUser receives the original jobID even
    // for createLike, where the bean's own id was just cleared.
    session.setAttribute("eml.jobs.jobUIBean", jobBean);
    jobBean.setEmUser(connService, request, jobID);
    return jobBean;
  }

  /**
   * Always replaces the session's ScheduleBean with a new one, so any schedule input entered
   * earlier is dropped. With initDefaults the schedule starts as "now", "oneTimeOnly" and
   * "indefinite".
   */
  public static ScheduleBean getNewScheduleBean(HttpServletRequest request,
                                                boolean initDefaults)
  {
    ScheduleBean sch = new ScheduleBean();
    HttpSession session = request.getSession();

    session.setAttribute(s_JOBS_SCH, sch);

    sch.set5MinuteAccuracy();
    sch.setUseLocaleDateFormat(true);

    sch.setLocale(NLSUtil.getClientLocale(request));
    if (initDefaults) {
      // default init bean values
      sch.init("now", "oneTimeOnly", "indefinite", -1, null, null, 0, 0, true);
    }

    return sch;
  }

  /**
   * Returns null when no ScheduleBean is in the session. Otherwise it converts the bean through
   * ScheduleData.
   */
  public static Schedule getSchedule(HttpServletRequest request)
  {
    ScheduleBean sch = getExistingScheduleBean(request);
    if (sch == null) {
      return null;
    }
    ScheduleData data = new ScheduleData(sch);
    return data.getSchedule();
  }

  /**
   * saveToBean
   *
   * @param info PageInfo
   * @return Hashtable
   */
  private Hashtable saveToBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String path = info.getPath();
    boolean showSiteMap = true;

    // The schedule page is detected by an exact path match, as in getPageHeader.
    if (path.equals("database/rman/jobScheduleDef")) {
      showSiteMap = false;
    }

    // Callers use the returned table as their errors table. It stays empty unless this is the
    // schedule page, a ScheduleBean exists, and BeanUtil records entries while copying request
    // parameters into the bean.
    Hashtable saveLocation = new Hashtable();

    // only the schedule page carries schedule properties
    if (!showSiteMap) {
      // populate the session ScheduleBean from the request parameters
      ScheduleBean scheduleBean = getExistingScheduleBean(request);

      if (scheduleBean != null) {
        BeanUtil.setPropertiesFromRequest(scheduleBean, request, saveLocation);
      }
    }

    return saveLocation;
  }

  /**
   * Puts the exception's message into the localized INVALID_PROPERTY_ERROR pattern and overwrites
   * any earlier "mainText".
   */
  private static void setInvalidPropertyError(JobCreateData.InvalidPropertyException e, Hashtable errors, HttpServletRequest request)
  {
    ResourceBundle bb = NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
    String description = e.getMessage();
    String message = MessageFormat.format(bb.getString("INVALID_PROPERTY_ERROR"), description);
    errors.put("mainText", message);
  }

  /**
   * Credentials are checked first when a JobCredsBean exists. Because errors may already hold
   * entries from saveToBean, any entry at that point stops submission with null. For an editJob,
   * the job id comes from the page or else the JobBean. Then the job is submitted, access is
   * updated, and the generated data is returned. Every failure path records a message in errors
   * and returns null, which handleParentEvent treats as failure.
   */
  public static Hashtable submitJob(PageInfo info, Hashtable errors)
  {

    ServletContext context = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession();
    JobBean jobBean = (JobBean) session.getAttribute("eml.jobs.jobUIBean");
    Hashtable gendata = null;

    ConnectionService connService = (ConnectionService) ServiceUtil.getService(context,
                                                                               oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
    OracleConnection conn = null;

    JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);

    if (credsBean != null) {
      JobCredsBean.validateCredentials(credsBean, false, request, connService, errors);
      if (errors != null && !errors.isEmpty()) {
        return null;
      }
    }

    try {
      conn = connService.getConnection(request);

      String action = JobUtil.getProperty(info, "action");

      // When the page carries no action, the one stored by initJobBean is used.
      if (action == null) {
        action = jobBean.getJobAction();
      }
      boolean photoNeeded = "editJob".equals(action);
      String ctxType = JobUtil.getProperty(info, "ctxType");
      String jobID = null;

      if (photoNeeded) {
        jobID = JobUtil.getProperty(info, "jobId");
        if (jobID == null) {
          jobID = jobBean.getJobID();
        }
      }

      if ("ctxLibrary".equals(ctxType) && photoNeeded) { // don't resubmit original job_id
        gendata = JobCreateData.submitJob(conn, request, null);
      }
      else {
        gendata = JobCreateData.submitJob(conn, request, jobID);
      }

      // This runs on the same connection as the submission. It also removes the session JobBean,
      // so a second submit would need a new init event first.
      updateAccess(connService, conn, request, "submit", ctxType);

    }
    catch (SQLException ex) {
      errors.put("mainText", JobUtil.getSQLExceptionMessage(ex, request));
      // Only SQL failures force a rollback; the other failures just record a message.
      JDBCUtil.forceTransactionRollback(conn);
      gendata = null;
    }
    catch (JobCreateData.InvalidPropertyException ex) {
      setInvalidPropertyError(ex, errors, request);
      gendata = null;
    }
    catch (Throwable ex) {
      errors.put("mainText", JobUtil.getExceptionMessage(ex));
      gendata = null;
    }
    finally {
      JDBCUtil.close(conn);
    }

    return gendata;
  }

  /**
   * Follows the same pattern as submitJob but skips the credential check. For an editJob, the job
   * id is also recorded as the id whose access updateAccess will write.
   */
  public static Hashtable saveJob(PageInfo info, Hashtable errors)
  {

    ServletContext context = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession();
    Hashtable gendata = null;

    ConnectionService connService = (ConnectionService) ServiceUtil.getService(context,
                                                                               oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
    OracleConnection conn = null;

    try {
      conn = connService.getConnection(request);

      JobBean jobBean = (JobBean) session.getAttribute("eml.jobs.jobUIBean");
      String ctxType = JobUtil.getProperty(info, "ctxType");
      String action = JobUtil.getProperty(info, "action");

      if (action == null) {
        action = jobBean.getJobAction();
      }
      boolean photoNeeded = "editJob".equals(action);
      String jobID = null;

      if (photoNeeded) {
        jobID = JobUtil.getProperty(info, "jobId");
        if (jobID == null) {
          jobID = jobBean.getJobID();
        }
        if (jobID != null) {
          jobBean.setJobIDUpdateAccess(jobID);
        }
      }

      gendata = JobCreateData.saveJob(conn, request, jobID);
      updateAccess(connService, conn, request, "saveToLibrary", ctxType);

    }
    catch (SQLException ex) {
      errors.put("mainText", JobUtil.getSQLExceptionMessage(ex, request));
      JDBCUtil.forceTransactionRollback(conn);
      gendata = null;
    }
    catch (JobCreateData.InvalidPropertyException ex) {
      setInvalidPropertyError(ex, errors, request);
      gendata = null;
    }
    catch (Throwable ex) {
      errors.put("mainText", JobUtil.getExceptionMessage(ex));
      gendata = null;
    }
    finally {
      JDBCUtil.close(conn);
    }

    return gendata;
  }

  /**
   * Combines the two flows above. It validates credentials like submitJob and records the
   * update-access id like saveJob. Unlike submitJob, it passes the edited job id to JobCreateData
   * whatever the context.
   */
  public static Hashtable submitAndSave(PageInfo info, Hashtable errors)
  {
    ServletContext context = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession();
    Hashtable gendata = null;
    String ctxType = JobUtil.getProperty(info, "ctxType");
    ConnectionService connService = (ConnectionService) ServiceUtil.getService(context,
                                                                               oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
    OracleConnection conn = null;

    JobBean jobBean = (JobBean) session.getAttribute("eml.jobs.jobUIBean");

    JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);

    if (credsBean != null) {
      JobCredsBean.validateCredentials(credsBean, false, request, connService, errors);
      if (errors != null && !errors.isEmpty()) {
        return null;
      }
    }

    try {
      conn = connService.getConnection(request);
      String action = JobUtil.getProperty(info, "action");

      if (action == null) {
        action = jobBean.getJobAction();
      }
      boolean photoNeeded = "editJob".equals(action);
      String jobID = null;

      if (photoNeeded) {
        // get jobId from request
        jobID = JobUtil.getProperty(info, "jobId");
        if (jobID == null) {
          jobID = jobBean.getJobID();
        }
        if (jobID != null) {
          jobBean.setJobIDUpdateAccess(jobID);
        }
      }

      gendata = JobCreateData.submitAndSave(conn, request, jobID);

      updateAccess(connService, conn, request, "submitAndSave", ctxType);

    }
    catch (SQLException ex) {
      errors.put("mainText", JobUtil.getSQLExceptionMessage(ex, request));
      JDBCUtil.forceTransactionRollback(conn);
      gendata = null;
    }
    catch (JobCreateData.InvalidPropertyException ex) {
      setInvalidPropertyError(ex, errors, request);
      gendata = null;
    }
    catch (Throwable ex) {
      errors.put("mainText", JobUtil.getExceptionMessage(ex));
      gendata = null;
    }
    finally {
      JDBCUtil.close(conn);
    }
    return gendata;
  }

  /**
   * Writes access settings through AccessBean.submitAccessPart, choosing its boolean argument from
   * the bean's action, the operation and the context. A null ctxType counts as "ctxActive". For
   * example, editJob with saveToLibrary in ctxActive passes true, while editJob with submit in
   * ctxActive passes false. Session state is cleared only after every write succeeds, so a
   * SQLException leaves the JobBean in place.
   */
  protected static void updateAccess(ConnectionService connService, OracleConnection conn, HttpServletRequest request, String actionProcessed,
                                     String ctxType)
    throws SQLException
  {
    HttpSession session = request.getSession();
    // Need JobBean to tell which JobID is being edited
    JobBean jobBean = (JobBean) session.getAttribute("eml.jobs.jobUIBean");
    if (ctxType == null) {
      ctxType = "ctxActive";
    }
    // The access bean is loaded only for copies and edits, before any access part is written.
    if (jobBean.getJobAction().equals("createLike") ||
        jobBean.getJobAction().equals("editJob")) {
      jobBean.getAccessBean(connService, request);
    }

    String jobIDUpdate = jobBean.getJobIDUpdateAccess(); // could be null
    String jobIDOpSaveUpdate = jobBean.getJobIDSubmitAndSaveOPSavePart(); // could be null

    // The save-part id is cleared before it is used, so it is applied only once. It gets true only
    // for editJob with submitAndSave in ctxActive; every other case gets false.
    if (jobIDOpSaveUpdate != null) {
      jobBean.setJobIDSubmitAndSaveOPSavePart(null);
      if (jobBean.getJobAction().equals("editJob") && "submitAndSave".equals(actionProcessed) && "ctxActive".equals(ctxType)) {
        AccessBean.submitAccessPart(request, conn, jobIDOpSaveUpdate, true);
      }
      else {
        AccessBean.submitAccessPart(request, conn, jobIDOpSaveUpdate, false);
      }
    }
    // jobIDUpdate is passed even when null. Only the two editJob combinations below pass true.
    if (jobBean.getJobAction().equals("editJob")) {
      if ("saveToLibrary".equals(actionProcessed) && "ctxActive".equals(ctxType)) {
        AccessBean.submitAccessPart(request, conn, jobIDUpdate, true);
      }
      else if ("submitAndSave".equals(actionProcessed) && "ctxLibrary".equals(ctxType)) {
        AccessBean.submitAccessPart(request, conn, jobIDUpdate, true);
      }
      else {
        AccessBean.submitAccessPart(request, conn, jobIDUpdate, false);
      }
    }
    else {
      AccessBean.submitAccessPart(request, conn, jobIDUpdate, false);
    }

    // Dropping the JobBean and JobCreateData info means the next create, edit or view flow starts
    // from empty session state.
    resetBean(session);
    JobCreateData.clearInfo(session);
  }

  private static void resetBean(HttpSession session)
  {
    session.removeAttribute("eml.jobs.jobUIBean");
  }

  /**
   * Stores the execution id in the session and checks support by job type. Types starting with
   * "OSCommand" or "RMANScript", or exactly "RefreshFromMetalink", are supported. An unsupported
   * copy throws a localized IllegalArgumentException, while an unsupported edit or view only adds
   * a warning. Job details are then loaded into params, from the library by job id or from an
   * execution by exec id.
   */
  private void setJobData(HttpServletRequest request,
                          ConnectionService connService, String jobId,
                          String execId, String jobType, String returnDest,
                          String action, Hashtable params, Hashtable warnings,
                          boolean readLibraryData)
    throws IllegalArgumentException, SQLException, ParseException, IOException
  {

    ResourceBundle bb = NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);

    request.getSession().setAttribute("selectedExecId", execId);

    String subParams = null;
    String errorStr = null;
    String warnStr = null;

    boolean createLike = action.equals("createLike");
    boolean editJob = action.equals("editJob");
    Boolean added = Boolean.FALSE;
    // jobType must not be null, since startsWith is called on it.
    boolean supported = (jobType.startsWith("OSCommand") ||
                         jobType.startsWith("RMANScript") ||
                         jobType.equals("RefreshFromMetalink"));

    if (!supported) {
      if (createLike) {
        errorStr = bb.getString("CREATE_LIKE_UNSUPPORTED_ERROR");
        throw new IllegalArgumentException(errorStr);
      }
      else {
        String key = null;
        if (editJob) {
          key = "EDIT_UNSUPPORTED_WARNING";
        }
        else {
          key = "VIEW_UNSUPPORTED_WARNING";
        }
        warnStr = bb.getString(key);
        warnings.put("unsupported", warnStr);
      }
    }

    params.put("jobType", jobType);
    if (returnDest != null) {
      params.put("returnDest", returnDest);
    }

    Boolean optimized;

    if (readLibraryData) {
      optimized = JobCreateData.saveLibraryJobInfo(request, connService, jobId, createLike, editJob, params);
    }
    else {
      optimized = JobCreateData.saveJobInfo(request, connService, execId, createLike, editJob, params);
    }

    // The result is compared by reference against the Boolean.TRUE and Boolean.FALSE constants.
    // TRUE means no warning. FALSE means no more executions, so editing is turned off in both the
    // JobBean and params. Any other value, null included, gives the "maybe more" warning.
    if (editJob &&
        (Boolean.TRUE != optimized &&
         Boolean.TRUE != added)) {
      if (Boolean.FALSE == optimized) {
        warnStr = bb.getString("CREATE_JOB_NO_MORE_EXECS");
        JobBean jobBean = getJobBean(request);

        jobBean.setCanEditParams(Boolean.FALSE.toString());
        warnings.put("noMoreExecs", warnStr);
        params.put("canEdit", Boolean.FALSE.toString());
      }
      else {
        warnStr = bb.getString("CREATE_JOB_MAYBE_MORE_EXECS");
        warnings.put("maybeMoreExecs", warnStr);
      }
    }

    // The action is published to both the request and the redirect parameters so the next page
    // knows the mode.
    request.setAttribute("action", action);
    params.put("action", action);
  }

  /**
   * Library data is read only when ctxType is "ctxLibrary" and a jobId is present; otherwise the
   * execution path is used. Any exception, including an unsupported-copy IllegalArgumentException,
   * is logged and becomes "mainText" in errors.
   */
  private void saveCreateInfo(String action, PageInfo info, Hashtable params,
                              Hashtable warnings, Hashtable errors)
  {

    ServletContext context = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    String execId = JobUtil.getProperty(info, "execId");
    String jobType = JobUtil.getProperty(info, "jobType");
    String returnDest = JobUtil.getProperty(info, "returnDest");

    ConnectionService connService = (ConnectionService) ServiceUtil.getService(context,
                                                                               oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());

    try {
      String jobId = JobUtil.getProperty(info, "jobId");
      String ctxType = JobUtil.getProperty(info, "ctxType");
      boolean readLibraryData = "ctxLibrary".equals(ctxType) && jobId != null;

      setJobData(request, connService, jobId, execId, jobType, returnDest,
                 action, params, warnings, readLibraryData);

    }
    catch (Exception e) {
      m_log.error("Error in CreateController.saveCreateInfo", e);
      errors.put("mainText", JobUtil.getExceptionMessage(e));
    }

  }

  /**
   * Joins all values with the separator, or returns null for a null or empty table. The order
   * follows Hashtable enumeration, not insertion. For example, values "x" and "y" with "  \n" give
   * either "x  \ny" or "y  \nx". Every value must be a String.
   */
  private static String getEnumString(Hashtable h, String separator)
  {
    if (h == null || h.size() == 0) {
      return null;
    }

    Enumeration elements = h.elements();
    String value = (String) elements.nextElement();

    while (elements.hasMoreElements()) {
      value = value + separator + (String) elements.nextElement();
    }

    return value;
  }

  /**
   * Handles one event and returns a redirect, or null when errors were recorded. With no event,
   * required parameters are checked and the help topic is set. Otherwise each branch picks newPage
   * and params, runs its action, and may fill errors.
   */
  protected PageForward handleParentEvent(PageInfo info) throws IOException,
      ServletException
  {
    HttpServletRequest request = info.getServletRequest();
    String event = request.getParameter("event");

    ResourceBundle bb = NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
    String ctxType = JobUtil.getProperty(info, "ctxType");

    String newPage = null;

    info.setType("jsp");
    Hashtable params = null;
    Hashtable errors = null;
    String action = JobUtil.getProperty(info, "action");
    boolean editJob = "editJob".equals(action);

    // First display of the page: no event, so newPage stays null and no redirect is built.
    if (event == null) {
      PageData pageData = PageData.getPageData(info.getPath());

      if (pageData != null) {
        Hashtable missing = new Hashtable();

        PageUtil.checkParams(info, pageData.m_requiredParams, missing);
        Help.setHelpTopic(request, pageData.m_helpTopic);
      }
    }
    else if (event.equals("cancel")) {
      // not saving anything back on cancel
      newPage = JobUtil.getProperty(info, "returnDest");
      // Without returnDest, cancel goes back to the jobs table.
      if (newPage == null) {
        newPage = "jobs/jobsTable";
      }
    }
    else if (event.equals("saveScheduleInfo")) {
      // Copies the schedule input into the session bean and returns to the create page. Every
      // non-null job property is carried along so that page keeps its state.
      errors = saveToBean(info);
      newPage = "database/rman/jobCreateDef";

      String jobType = JobUtil.getProperty(info, "jobType");
      String showSide = JobUtil.getProperty(info, "showCredsSide");
      String jobId = JobUtil.getProperty(info, "jobId");
      String jobName = JobUtil.getProperty(info, "jobName");
      String returnDest = JobUtil.getProperty(info, "returnDest");

      String canEdit = JobUtil.getProperty(info, "canEdit");
      params = new Hashtable(3, 3);
      if (jobType != null) {
        params.put("jobType", jobType);
      }
      if (showSide != null) {
        params.put("showCredsSide", showSide);
      }
      if (action != null) {
        params.put("action", action);
      }
      if (jobId != null) {
        params.put("jobId", jobId);
      }
      if (jobName != null) {
        params.put("jobName", jobName);
      }
      if (returnDest != null) {
        params.put("returnDest", returnDest);
      }
      if (canEdit != null) {
        params.put("canEdit", canEdit);
      }
    }
    else if (event.equals("submit")) {
      errors = saveToBean(info);
      params = submitJob(info, errors);
      // After a successful edit, returnDest loses its query string. For example, "a/b?x=1" becomes
      // "a/b". A "?" at index 0 leaves the value unchanged because sepIndex must be greater than
      // 0.
      if (editJob) {
        newPage = JobUtil.getProperty(info, "returnDest");
        if (newPage != null) {
          if (params != null) { // successful submission for editJob
            int sepIndex = newPage.indexOf("?");

            newPage = (sepIndex > 0) ? newPage.substring(0, sepIndex) : newPage;
          }
        }
      }
      if (newPage == null) {
        newPage = "jobs/jobsTable";
      }
    }
    else if (event.equals("onAccessSubtab")) {
      // The AccessController chooses the destination page for the access sub-tab.
      errors = saveToBean(info);
      ConnectionService connService = (ConnectionService) ServiceUtil.getService(info.getServletContext(),
                                                                                 oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
      newPage = getAccessController().onAccessSubtab(connService, request);
    }
    else if ("saveToLibrary".equals(event)) {
      errors = saveToBean(info);
      params = saveJob(info, errors);
      if (editJob) {
        newPage = JobUtil.getProperty(info, "returnDest");
        if (newPage != null) {
          if (params != null) { // successful save library for editJob
            int sepIndex = newPage.indexOf("?");

            newPage = (sepIndex > 0) ? newPage.substring(0, sepIndex) : newPage;
          }
        }
      }
      if (newPage == null) {
        newPage = "jobs/jobsTable";
      }
    }
    else if ("submitAndSave".equals(event)) {
      errors = saveToBean(info);
      params = submitAndSave(info, errors);
      if (editJob) {
        newPage = JobUtil.getProperty(info, "returnDest");
        if (newPage != null) {
          if (params != null) { // successful submitAndSave editJob
            int sepIndex = newPage.indexOf("?");

            newPage = (sepIndex > 0) ? newPage.substring(0, sepIndex) : newPage;
          }
        }
      }
      if (newPage == null) {
        newPage = "jobs/jobsTable";
      }
    }
    else if (event.equals("createNew")) {
      // clear out the session info
      JobCreateData.clearInfo(request.getSession());

      // errors is always null at this point, so a new table is created. A failed JobBean setup
      // records its message but still leaves newPage set.
      newPage = "database/rman/jobCreateDef";
      String jobType = request.getParameter("jobType");

      params = new Hashtable();
      params.put("jobType", jobType);
      if (errors == null) {
        errors = new Hashtable();
      }
      try {
        initJobBean(info, event);
      }
      catch (SQLException ex) {
        errors.put("mainText", JobUtil.getSQLExceptionMessage(ex, request));
      }
    }
    else if (event.equals("editJob") || event.equals("viewJob") || event.equals("createLike")) {
      // clear out the session info
      JobCreateData.clearInfo(request.getSession());
      // Errors and warnings are merged into one "errors" page parameter, and errors is then set to
      // null. Problems are therefore shown on the target page rather than blocking the redirect.
      request.setAttribute("action", event);
      params = new Hashtable();
      errors = new Hashtable();
      Hashtable warnings = new Hashtable();

      try {
        initJobBean(info, event);
      }
      catch (SQLException ex) {
        errors.put("sql exception", JobUtil.getSQLExceptionMessage(ex, request));
      }
      saveCreateInfo(event, info, params, warnings, errors);
      // For example, an error "E" and a warning "W" give "E  \nW". With only the warning, "W" is
      // passed on its own.
      String allErrors = getEnumString(errors, "  \n");
      String allWarns = getEnumString(warnings, "  \n");

      if (allErrors == null) {
        allErrors = allWarns;
      }
      else if (allWarns != null) {
        allErrors += "  \n" + allWarns;
      }
      if (allErrors != null) {
        params.put("errors", allErrors);
        errors = null;
      }
      // access permission can be updated, so read the access level again
      JobBean jobBean = getJobBean(request);
      String jobAction = jobBean.getJobAction();
      String userLevel = jobBean.getEmUserAccessLevel();

      // An edit by a user whose level equals the localized "VIEW" string goes back to the jobs
      // table instead of the edit page.
      if (jobAction.equals("editJob") && userLevel.equals(bb.getString("VIEW"))) {
        newPage = "jobs/jobsTable";
      }
      else {// view or full
        newPage = "database/rman/jobCreateDef";
      }
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("newPage   =" + newPage);
    }

    // Any recorded error cancels navigation: the errors are copied into the request's errors table
    // and null is returned.
    if (errors != null && !errors.isEmpty()) {
      JobUtil.getHashtable(request, "errors").putAll(errors);
      newPage = null;
    }

    PageForward forward = null;

    if (newPage != null) {
      String fullPath = ServletUtil.getServletContextPath(request, newPage);
      // A library context is always kept on the redirect, even when no other parameters were
      // built.
      if ("ctxLibrary".equals(ctxType)) {
        if (params == null) {
          params = new Hashtable(1, 1.0f);
        }
        params.put("ctxType", "ctxLibrary");
      }

      String destPage;

      if (newPage.equals("jobs/jobsTable") || newPage.equals("database/rman/jobScheduleDef")) {
        // jsp file and action mapping both exist
        // use actionmapping, hash returned by submitJob() can be empty
        destPage = URLUtil.getURL(fullPath, params, null);
      }
      else {
        // use only mapping for jsp resolution
        destPage = PageUtil.getDestination(fullPath, params, null);
      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("destPage  =" + destPage);
      }
      forward = new PageForward(destPage, true); // redirect causes all of the URL field to redisplay.
    }

    return forward;
  }

  /**
   * Created lazily on first use and then reused by this controller instance.
   */
  private AccessController m_accessController = null;

  public AccessController getAccessController()
  {
    if (m_accessController == null) {
      m_accessController = new AccessController();
    }
    return m_accessController;
  }

  private static final Category m_log = Category.getInstance(CreateController.class);

  /**
   * Session key for the ScheduleBean. It is shared by getNewScheduleBean, getExistingScheduleBean
   * and prepareData.
   */
  public final static String s_JOBS_SCH = "JOBS_SCH-scheduleBean";

}
