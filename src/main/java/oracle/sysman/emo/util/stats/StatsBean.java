/*
 * Backs a multi-page web wizard that gathers, deletes, locks, unlocks or restores optimizer
 * statistics on an Oracle target through DBMS_STATS, and edits the database-wide DBMS_STATS
 * defaults. The page state set through the setters drives generateSQL. That state covers the scope
 * (launch type), the action type, the selected schemas or objects, the option sets and the restore
 * time. generateSQL assembles one PL/SQL anonymous block by chaining small option writers that
 * pass a prior-argument flag along to place commas. submitJob wraps that block as a SQLScript job,
 * adds role and override credential parameters, and schedules it on the repository connection
 * inside one transaction. Many getters run live queries against the target connection and some
 * read state another call left behind, so getAutoTaskStatus must run before the next-run getters
 * and initializeDefaults before the defaults diff; target version probes decide which arguments
 * are written and which options the pages show.
 */
package oracle.sysman.emo.util.stats;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.emo.adm.instance.scheduler.Job;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * The target connection, page sequence, stored job name and description, host and target
 * credentials, and job and execution ids that the methods below call are inherited rather than
 * declared here; no constructor is declared, so fields start at their initializers.
 */
public class StatsBean extends DBJobObject
    implements StatsConstants
{
  /**
   * Public limit on the job script length; submitJob compares the assembled script against the
   * same value, 4000 characters, and refuses to schedule anything longer.
   */
  public static final int SQL_SCRIPT_SIZE = 4000;
  /**
   * Log category used by most catch blocks below, which record only the exception message and then
   * either swallow the failure or turn it into a returned error string or hash entry.
   */
  private static final Category s_log =
    Category.getInstance("em.jobs");
  /**
   * Database-wide DBMS_STATS defaults read by initializeDefaults; createEditDefaultsSql diffs
   * against it and setOracleRecommendedDefaults10g copies from it, so both need initializeDefaults
   * to have succeeded first.
   */
  private StatsGatherOptions m_defaultParams;
  /**
   * Text of the last edit-defaults block built by createEditDefaultsSql, exposed through
   * getEditSQL; it holds no statements when no setting differed.
   */
  private String m_editDefaultsSQL;
  /**
   * Created lazily by getSqlDateFormat and reused for every parse in formatDateColumns.
   */
  private SimpleDateFormat m_sqlDateFormat = null;

  /**
   * Holds a localized label (enabled, disabled or unavailable) rather than the raw scheduler flag;
   * getNextRunDate, getNextRunWindow and getDisableConfigureBtn compare it against those labels,
   * so getAutoTaskStatus must run first with the same locale.
   */
  private String m_autoTaskStatus;
  private String m_retentionPeriod;
  /**
   * The last run fields are filled by getAutoTaskInfo; their getters show the UNAVAILABLE label
   * while a field is null.
   */
  private String m_lastRunDate;
  private String m_lastRunStatus;
  private String m_lastRunDuration;
  /**
   * Text form of the number of RUN log entries for the automatic gather job, set in
   * getAutoTaskInfo.
   */
  private String m_autoJobCount;
  /**
   * Localized next start, filled by getAutoTaskStatus according to the schedule type;
   * getNextRunDate hides it unless the task is enabled.
   */
  private String m_nextRunDate;
  private String m_nextRunWindow;
  /**
   * Schedule type name decoded by the getAutoTaskStatus query, such as WINDOW or WINDOW_GROUP; it
   * decides how the next run date is looked up.
   */
  private String m_autoTaskScheduleType;
  /**
   * Last count returned by getCountAutoObjProc; it keeps its old value when a later query finds no
   * row or fails.
   */
  private String m_objProcCount;
  /**
   * Written only by getDisableConfigureBtn; getDisableConfigure and getEnableConfigure read this
   * cached result, so they reflect the last time that method ran.
   */
  private boolean m_disableConfigure;

  /**
   * Scope of the operation; the code recognizes database, schema, tables, indexes, fixedObjects
   * and dictionaryObjects, and many methods call equals on it, so it must stay non-null.
   */
  private String m_launchType = "database";

  /**
   * Operation chosen in the wizard; the code recognizes gather, delete, lock, unlock and restore,
   * and the branches call equals on this field, so it must stay non-null.
   */
  private String      m_actionType = "gather";
  private String      m_optionType = "customize";
  /**
   * Flags for forced deletion, locking statistics after the operation, and forced restore; each
   * adds a force argument or a lock_*_stats call only in the generators that check it.
   */
  private boolean     m_forceDelete = false;
  private boolean     m_lockAfterOp = false;
  private boolean     m_restoreForce = false;
  /**
   * Earliest restorable point returned by getHistoryAvailability; validateRestoreTimestamp rejects
   * restore times before it and skips that check while it is null.
   */
  private java.sql.Timestamp   m_historyAvailability = null;
  /**
   * Restore point chosen in the wizard; the restore generators insert its getStartTIMESTAMPTZStr
   * text directly into the block.
   */
  private StatsRestoreTimestamp   m_statsRestoreTimestamp = null;
  /**
   * Options the user edits and the SQL generators read; it must be set before any gather
   * generation, since every option writer dereferences it.
   */
  private StatsGatherOptions  m_gatherStatsOptions;
  /**
   * Recommended options shown beside the editable ones; the getDisplayOracleRecommended* methods
   * and several getDisplay* predicates test its gather-objects choice to hide fields under GATHER
   * AUTO.
   */
  private StatsGatherOptions  m_oraRecGatherStatsOptions;
  private String                 m_showOptions = "oracleRecommendedOptions";
  private boolean                m_optionsHideShow = false;
  /**
   * Number of wizard pages; getIsLastStep compares the page sequence with it, and the default of 5
   * matches the five headers defined for gather and restore, while lock, unlock and delete define
   * four.
   */
  private int             m_numSteps = 5;
  /**
   * Selected tables or indexes; the generators read column 0 as a dotted qualified name split by
   * getNames and column 1 as a localized type label.
   */
  private StatsSchemaObjectsBean m_selectedSchemaObj = null;
  private String                 m_selectedSchemaObjType = null;
  private String          m_sname = null;
  private String          m_oname = null;
  private String          m_partitionName = null;
  private String          m_subPartitionName = null;
  /**
   * Object type passed in when launched from an object search; the value indexes disables
   * in-context actions, and part types block restore, lock and unlock in
   * validateActionWithObjectType.
   */
  private String          m_objType = null;
  private boolean         m_launchedFromDBObjectsSearch = false;
  /**
   * Selected schemas; the schema generators and alterSchemaMonitoring read the schema name from
   * column 0 of each row.
   */
  private StatsSchemaBean m_selectedSchema = null;
  private String  m_searchType;
  private String  m_searchSchema;
  private String  m_searchObjectName;
  private String  m_searchPartitionName;
  private String  m_searchSubPartitionName;
  /**
   * Report window for analyzed-object searches, held as text; validateSearchCriteria accepts only
   * a positive integer, and the default is 24.
   */
  private String  m_reportLast = "24";
  private String  m_reportLastUnit;
  private String  m_objectStatus;
  /**
   * Statistics message bundle and date format for the current locale, both set by setLocale;
   * getMessage loads the bundle on each call while m_resources is null.
   */
  private ResourceBundle m_resources;
  private DateFormat  m_dateFormat;

  private String m_targetName;
  private String m_pageHeader;
  private boolean m_drillDown = false;

  /**
   * Page context kept for the no-argument getRepositoryConnection; it must be set through
   * setPageInfo before that call.
   */
  private PageInfo m_pageInfo = null;
  private String   m_user = null;

  /**
   * Granularity labels and literal values at matching positions, filled by
   * initializeGranularityKeys; m_granularityChoiceIndex walks both lists during page rendering.
   */
  private ArrayList     m_granularityKeys = new ArrayList();
  private ArrayList     m_granularityValues = new ArrayList();
  private int           m_granularityChoiceIndex = 0;
  /**
   * Start time set through setStartDate and shown only when the schedule option is scheduleJob.
   */
  private java.util.Date      m_taskstartdate = null;
  private String        m_reviewTaskStartDate = null;
  private String        m_scheduleOption = null;
  /**
   * One-shot status set to jobCreated by submitJob(PageInfo); getDisplayConfirmation reports it
   * once and then clears it.
   */
  private String        m_action = null;
  private String               m_jobPage = null;
  private String               m_cancelURL = null;

  /**
   * Column names of the host, normal and SYSDBA credential sets; they label the CredRowRecord rows
   * of override credentials and the credential_columns job parameter, so they must match the
   * stored credential columns.
   */
  private static final String DB_HOST_CREDS_USER = "HostUsername";
  private static final String DB_HOST_CREDS_PASS = "HostPassword";
  private static final String DB_CREDS_NORMAL_ROLE = "role";
  private static final String DB_CREDS_PRIV_USER = "sysDBAUserName";
  private static final String DB_CREDS_PRIV_PASS = "sysDBAPassword";
  private static final String DB_CREDS_PRIV_ROLE = "sysDBARole";


  /**
   * Loads the statistics bundle and a medium date-time format for the locale after the superclass
   * stores it, so later getMessage calls reuse this bundle instead of reloading it.
   */
  public void setLocale(java.util.Locale locale)
  {
    super.setLocale(locale);

    m_resources = ResourceBundle.getBundle(
      (statsMsgClass == null ? (statsMsgClass = loadClass("oracle.sysman.db.rsc.stats.StatsMsg")) : statsMsgClass).getName(), locale);
    m_dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
  }

  /**
   * Zero-based step index: page sequence 1 gives step 0, and sequence 5 gives 4.
   */
  public int getCurrentStep()
  {
    return getPageSequence() - 1;
  }

  /**
   * Reads the target request parameter only while no name is cached, so the first request that
   * supplies it wins and later requests do not replace it; an absent parameter leaves the field
   * null and the next call tries again.
   */
  public String getTargetName(PageInfo pageInfo)
  {
    if ( m_targetName == null )
      m_targetName = pageInfo.getServletRequest().getParameter("target");
    return m_targetName;
  }

  /**
   * Formats the TITLE pattern from the SDK UI bundle in the default locale with the stored page
   * header, whereas getWizardTitle uses the header computed for the current action and page.
   */
  public String getTitle()
  {
    Object[] args = { getBeanPageHeader() };
    ResourceBundle resBndl =
      ResourceBundle.getBundle(
        (sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName());
    return MessageFormat.format(resBndl.getString("TITLE"), args);
  }

  /**
   * Same TITLE pattern as getTitle, filled with getPageHeader so the title follows the action and
   * page sequence.
   */
  public String getWizardTitle()
  {
    Object[] args = { getPageHeader() };
    ResourceBundle resBndl =
      ResourceBundle.getBundle(
        (sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName());
    return MessageFormat.format(resBndl.getString("TITLE"), args);
  }

  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  /**
   * Same caching as getTargetName, but for the type parameter, stored in the inherited
   * m_targetType field.
   */
  public String getTargetType(PageInfo pageInfo)
  {
    if ( m_targetType == null )
      m_targetType = pageInfo.getServletRequest().getParameter("type");
    return m_targetType;
  }

  /**
   * Resolves the logged-in user from the request once and caches it; the no-argument getUser
   * returns null until this has run.
   */
  public String getUser(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    // get the user
    if (m_user == null)
    {
      m_user = LoginUtil.getUserName(req);
    }
    return m_user;
  }

  public String getUser()
  {
    return m_user;
  }

  public String getLaunchType()
  {
    return m_launchType;
  }

  /**
   * Maps the launch type to its localized scope label; an unrecognized launch type yields null.
   */
  public String getScope()
  {
    if (m_launchType.equals("database"))
    {
      return getMessage("SCOPE_DATABASE");
    }
    else if (m_launchType.equals("schema"))
    {
      return getMessage("SCOPE_SCHEMA");
    }
    else if (m_launchType.equals("tables"))
    {
      return getMessage("SCOPE_TABLES");
    }
    else if (m_launchType.equals("indexes"))
    {
      return getMessage("SCOPE_INDEXES");
    }
    else if (m_launchType.equals("fixedObjects"))
    {
      return getMessage("SCOPE_FIXED_OBJECTS");
    }
    else if (m_launchType.equals("dictionaryObjects"))
    {
      return getMessage("SCOPE_DICTIONARY_OBJECTS");
    }

    return null;
  }

  public void setLaunchType(String launchType)
  {
    m_launchType = launchType;
  }

  /**
   * For scheduleJob formats the stored start time in the bean's locale, for runImmediately shows
   * the RUN_IMMED label, and otherwise returns the text set through the setter; the schedule
   * option must be set first, since equals is called on it.
   */
  public String getReviewTaskStartDate()
  {
    if (getScheduleOption().equals("scheduleJob"))
    {
      return NLSUtil.getFormattedDate(getLocale(), m_taskstartdate);
    }
    else if (getScheduleOption().equals("runImmediately"))
    {
      return getMessage("RUN_IMMED");
    }
    else
    {
      return m_reviewTaskStartDate;
    }
  }

  public void setReviewTaskStartDate(String reviewTaskStartDate)
  {
    m_reviewTaskStartDate = reviewTaskStartDate;
  }

  public String getScheduleOption()
  {
    return m_scheduleOption;
  }

  public void setScheduleOption(String scheduleOption)
  {
    m_scheduleOption = scheduleOption;
  }

  public StatsRestoreTimestamp getStatsRestoreTimestamp()
  {
    return m_statsRestoreTimestamp;
  }

  public void setStatsRestoreTimestamp(StatsRestoreTimestamp statsRestoreTimestamp)
  {
    m_statsRestoreTimestamp = statsRestoreTimestamp;
  }

  public StatsGatherOptions getGatherStatsOptions()
  {
    return m_gatherStatsOptions;
  }

  public void setGatherStatsOptions(StatsGatherOptions gatherStatsOptions)
  {
    m_gatherStatsOptions = gatherStatsOptions;
  }

  public StatsGatherOptions getOraRecGatherStatsOptions()
  {
    return m_oraRecGatherStatsOptions;
  }

  public void setOraRecGatherStatsOptions(StatsGatherOptions oraRecGatherStatsOptions)
  {
    m_oraRecGatherStatsOptions = oraRecGatherStatsOptions;
  }

  public void setStartDate(java.util.Date startDate)
  {
    m_taskstartdate = startDate;
  }

  /**
   * Counts rows of sys.stats_target$, joined to obj$ and user$, whose status is not 4 and whose
   * session matches the most recent GATHER_STATS_JOB run, and caches the count in m_objProcCount;
   * it returns null when the query finds no row or fails, with the failure only logged.
   */
  public String getCountAutoObjProc()
  {
    java.sql.PreparedStatement pstmt = null;
    java.sql.ResultSet rset = null;
    String count = null;

    try
    {
      // The inner query orders run details newest first and keeps one row; a session_id survives
      // only when stripping digits and commas leaves nothing, then the text before the first comma
      // becomes sid and the text after the last comma serial#, so 123,4567 gives sid 123 and
      // serial# 4567.
      pstmt = getTargetConnection().prepareStatement("" +
      " select /*+ dynamic_sampling(4) dynamic_sampling_est_cdn */ " +
      " count(*) " +
      " from  sys.stats_target$ st, sys.obj$ o, sys.user$ u " +
      " where  st.obj# = o.obj# " +
      " and o.owner# = u.user# " +
      " and st.status != 4 " +
      " and (st.sid, st.serial#) in " +
      " (select /*+ no_unnest */ " +
      " regexp_replace(session_id,',.*') sid, " +
      " regexp_replace(session_id,'.*,') serial# " +
      " from " +
      " (select  case when  regexp_replace(session_id,'[0-9,]') is null " +
      " then session_id else null end session_id " +
      " from dba_scheduler_job_run_details " +
      " where job_name='GATHER_STATS_JOB' " +
      " order by actual_start_date desc) " +
      " where rownum < 2) ");

      rset = pstmt.executeQuery();

      if (rset.next())
      {
        count = rset.getString(1);
        m_objProcCount = count;
      }
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      // JDBCUtil.close releases both statement and result set whether the query succeeded or not;
      // the target connection itself stays open.
      JDBCUtil.close(pstmt, rset);
    }

    return count;
  }

  /**
   * Runs the count query again and returns true when it produced no count; it also refreshes
   * m_objProcCount as a side effect.
   */
  public boolean getCountAutoObjProcStr()
  {
    if(getCountAutoObjProc()==null)
      return true;

    return false;
  }

  private String getObjProcCount()
  {
      return m_objProcCount;
  }

  /**
   * Reads the enabled flag, next run date, schedule name and decoded schedule type of
   * SYS.GATHER_STATS_JOB, stores the schedule fields, and returns a localized label that later
   * getters compare against.
   */
  public String getAutoTaskStatus()
  {
    java.sql.PreparedStatement pstmt = null;
    java.sql.ResultSet rset = null;
    String autoTaskStatus = null;

    try
    {
      // DECODE turns the masked flag bits into the type names listed in the query, with the final
      // default for any other combination; the to_char format matches the pattern getSqlDateFormat
      // parses.
      pstmt = getTargetConnection().prepareStatement("select enabled, to_char(next_run_date, "+
                                                     "'YYYY-MM-DD HH24:MI:SS' ), schedule_name, " +
                                                     "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), "+
                                                     "       512, 'PLSQL_EXPR',  "+
                                                     "1024, 'NAMED', 1024+1, 'NON_EXIST', "+
                                                     "       2048, 'CALENDAR_STRING', 4096, "+
                                                     "'WINDOW', 4096+2, 'WINDOW_GROUP', "+
                                                     "       8192, 'ONCE', 16384, 'NOW', '') schedule_type " +
                                                     "from dba_scheduler_jobs where job_name='GATHER_STATS_JOB' and owner='SYS'");

      rset = pstmt.executeQuery();
      if (rset.next())
      {
        autoTaskStatus = rset.getString(1);
        java.sql.Timestamp tmpNextRunDate =  rset.getTimestamp(2);
        m_nextRunWindow = rset.getString(3);
        m_autoTaskScheduleType = rset.getString(4);

        // A window-group schedule takes the earliest next start among its member windows, a single
        // window takes that window's next start, and any other type, including null, uses the
        // job's own next run date.
        if(m_autoTaskScheduleType != null && m_autoTaskScheduleType.equals("WINDOW_GROUP"))
        {
          m_nextRunDate = getNextRunDateWindowGroup(m_nextRunWindow);
        }
        else if(m_autoTaskScheduleType != null && m_autoTaskScheduleType.equals("WINDOW"))
        {
          m_nextRunDate = getNextRunDateWindow(m_nextRunWindow);
        }
        else
        {
          m_nextRunDate = NLSUtil.getFormattedDate(getLocale(), tmpNextRunDate);
        }

      }
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    // The enabled column is compared after trimming and ignoring case; no row or a query failure
    // leaves the local status null and yields the UNAVAILABLE label.
    if (autoTaskStatus != null && autoTaskStatus.trim().equalsIgnoreCase("TRUE"))
    {
      m_autoTaskStatus = getMessage("AUTOMATED_TASK_ENABLED");
    }
    else if (autoTaskStatus != null && autoTaskStatus.trim().equalsIgnoreCase("FALSE"))
    {
      m_autoTaskStatus = getMessage("AUTOMATED_TASK_DISABLED");
    }
    else
    {
      m_autoTaskStatus = getMessage("UNAVAILABLE");
    }

    return m_autoTaskStatus;
  }

  /**
   * Disables configuration when the target user is not SYS and holds no direct ALTER grant on
   * SYS.GATHER_STATS_JOB, or when the last getAutoTaskStatus call produced the UNAVAILABLE label;
   * for a SYS user the short-circuit skips the grant query, and the result is cached in
   * m_disableConfigure.
   */
  public boolean getDisableConfigureBtn()
  {

    if ((getNotHaveSysPrivs() && !getHasAlterJobPrivs()) || (m_autoTaskStatus != null && m_autoTaskStatus.equals(getMessage("UNAVAILABLE"))))
      m_disableConfigure = true;
    else
      m_disableConfigure = false;

    return m_disableConfigure;
  }

  /**
   * Returns the formatted earliest next start among the windows in the named group, because the
   * query sorts ascending and only the first row is read; it is null when the group has no windows
   * or the query fails.
   */
  public String getNextRunDateWindowGroup(String windowGroupName) {
    java.sql.PreparedStatement pstmt = null;
    java.sql.ResultSet rset = null;
    String nextRunDateStr = null;
    try {
      pstmt = getTargetConnection().prepareStatement(
        "SELECT to_char(next_start_date, 'YYYY-MM-DD HH24:MI:SS' ) " +
        " FROM dba_scheduler_windows w, dba_scheduler_wingroup_members m " +
        " WHERE window_group_name = ? AND w.window_name = m.window_name " +
        " ORDER BY next_start_date ");
      pstmt.setString(1, windowGroupName);
      rset = pstmt.executeQuery();
      if (rset.next())
      {
        nextRunDateStr = formatDateColumns(rset.getString(1));
      }
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
    return nextRunDateStr;
  }

  /**
   * Returns the formatted next start of the named window, or null when no window has that name or
   * the query fails.
   */
  public String getNextRunDateWindow(String windowName ) {
    java.sql.PreparedStatement pstmt = null;
    java.sql.ResultSet rset = null;
    String nextRunDateStr = null;
    try {
      pstmt = getTargetConnection().prepareStatement(
        "SELECT to_char(next_start_date, 'YYYY-MM-DD HH24:MI:SS' ) " +
        " FROM dba_scheduler_windows where window_name = ? " +
        " ORDER BY next_start_date ");
      pstmt.setString(1, windowName);
      rset = pstmt.executeQuery();
      if (rset.next())
      {
        nextRunDateStr = formatDateColumns(rset.getString(1));
      }
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
    return nextRunDateStr;
  }

  /**
   * Fills the last run status, date and duration and the total run count of the automatic gather
   * job from the scheduler log; it returns nothing, and on failure leaves the fields as they were
   * except the status, which is cleared first.
   */
  public void getAutoTaskInfo()
  {
    java.sql.PreparedStatement pstmt = null;
    java.sql.ResultSet rset = null;
    String autoTaskStatus = "FALSE";
    // Clearing the status first makes getLastRunStatus show UNAVAILABLE when the log has no RUN
    // entry.
    m_lastRunStatus = null;

    try
    {
      EMConnection targetConnection = getTargetConnection();
      // Rows are sorted by log date descending and only the first is read, so it describes the
      // latest run; the duration is in minutes truncated to two decimals, so 1 hour 5 minutes 30
      // seconds becomes 60 + 5 + 0.5 = 65.5.
      pstmt = targetConnection.prepareStatement("select l.status, to_char(l.log_date, "+
                                                "'YYYY-MM-DD HH24:MI:SS'), "+
                                                "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+"+
                                                "EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) "+
                                                "from dba_scheduler_job_log l, dba_scheduler_job_run_details r  "+
                                                "where l.job_name='GATHER_STATS_JOB' and l.owner='SYS' and l.operation='RUN' "+
                                                "and l.log_id=r.log_id order by l.log_date desc ");
      rset = pstmt.executeQuery();
      if (rset.next())
      {
        m_lastRunStatus = rset.getString(1);
        String tmpLastRunDate = rset.getString(2);
        // Empty text is kept when the log date is null; because it is non-null, getLastRunDate
        // returns it rather than the UNAVAILABLE label.
        m_lastRunDate = "";
        if(tmpLastRunDate != null)
        {
           m_lastRunDate = formatDateColumns(tmpLastRunDate);
        }
        m_lastRunDuration = rset.getString(3);
      }
      // The first statement and result set are closed before the variables are reused for the
      // count query; the finally block then closes only the second pair.
      JDBCUtil.close(pstmt, rset);

      pstmt = targetConnection.prepareStatement("select count(*) from dba_scheduler_job_log where job_name="+
                                                "'GATHER_STATS_JOB' and owner='SYS' and operation='RUN'");
      rset = pstmt.executeQuery();
      // count(*) returns exactly one row, so the loop stores that single value.
      while (rset.next())
      {
       m_autoJobCount = rset.getString(1);
      }

    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }

  public void setAutoTaskStatus(String autoTaskStatus)
  {
    m_autoTaskStatus = autoTaskStatus;
  }

  /**
   * Reads the statistics history retention from DBMS_STATS, stores it as text and returns it; on
   * failure the previous stored value, possibly null, is returned.
   */
  public String getRetentionPeriod()
  {
    OracleCallableStatement ocstmt = null;
    java.sql.ResultSet rset = null;
    int currRetentionPeriod = 0;

    try
    {
      ocstmt = (OracleCallableStatement) ((Connection) getTargetConnection()).prepareCall("BEGIN  ? := dbms_stats.get_stats_history_retention(); END;");
      ocstmt.registerOutParameter(1, Types.INTEGER);
      ocstmt.execute();
      currRetentionPeriod = ocstmt.getInt(1);
      m_retentionPeriod = Integer.toString(currRetentionPeriod);
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ocstmt);
    }

    return m_retentionPeriod;
  }
  public void setRetentionPeriod(String retentionPeriod)
  {
    m_retentionPeriod = retentionPeriod;
  }

  /**
   * Returns the earliest restorable time from DBMS_STATS formatted for the locale and keeps the
   * raw timestamp for validateRestoreTimestamp; returns null when the database reports none or the
   * call fails.
   */
  public String getHistoryAvailability()
  {
    OracleCallableStatement ocstmt = null;
    java.sql.ResultSet rset = null;

    try
    {
      ocstmt = (OracleCallableStatement) ((Connection) getTargetConnection()).prepareCall("BEGIN ? := dbms_stats.get_stats_history_availability(); END;");
      ocstmt.registerOutParameter(1, Types.TIMESTAMP);
      ocstmt.execute();
      m_historyAvailability = ocstmt.getTimestamp(1);

      if (m_historyAvailability == null)
      {
        return null;
      }

      return NLSUtil.getFormattedDate(getLocale(), m_historyAvailability);
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ocstmt);
    }

    return null;
  }

  /**
   * Applies m_retentionPeriod through alter_stats_history_retention and returns null on success or
   * a localized message holding the exception text; a non-integer value fails in Integer.parseInt
   * inside the try and is reported the same way.
   */
  public String updateRetentionPeriod()
  {
    OracleCallableStatement ocstmt = null;
    java.sql.ResultSet rset = null;
    String error = null;

    try
    {
      ocstmt = (OracleCallableStatement) ((Connection) getTargetConnection()).prepareCall("BEGIN dbms_stats.alter_stats_history_retention(?); END;");
      ocstmt.setInt(1, Integer.parseInt(m_retentionPeriod));
      ocstmt.execute();
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
      error = new MessageFormat(getMessage("UPDATE_RETENTION_FAILED_EXC")).format(new Object[] { e.getMessage() });
    }
    finally
    {
      JDBCUtil.close(ocstmt);
    }

    return error;
  }

  /**
   * Falls back to the localized UNAVAILABLE label while no last run has been loaded.
   */
  public String getLastRunDate()
  {
    if (m_lastRunDate == null)
    {
      return getMessage("UNAVAILABLE");
    }

    return m_lastRunDate;
  }

  public void setLastRunDate(String lastRunDate)
  {
    m_lastRunDate = lastRunDate;
  }

  /**
   * Depends on the label left by getAutoTaskStatus: disabled gives null so no date is shown,
   * enabled gives the stored date, and anything else, including never loaded, gives the
   * UNAVAILABLE label.
   */
  public String getNextRunDate()
  {
     if (m_autoTaskStatus != null && m_autoTaskStatus.equals(getMessage("AUTOMATED_TASK_DISABLED")))
        return null;
     else if (m_autoTaskStatus != null && m_autoTaskStatus.equals(getMessage("AUTOMATED_TASK_ENABLED")))
        return m_nextRunDate;
     else
        return getMessage("UNAVAILABLE");
  }

  public void setNextRunDate(String nextRunDate)
  {
    m_nextRunDate = nextRunDate;
  }

 /**
  * Same label test as getNextRunDate, but the unavailable case yields null instead of a label.
  */
 public String getNextRunWindow()
 {
     if (m_autoTaskStatus != null && m_autoTaskStatus.equals(getMessage("AUTOMATED_TASK_DISABLED")))
        return null;
     else if (m_autoTaskStatus != null && m_autoTaskStatus.equals(getMessage("AUTOMATED_TASK_ENABLED")))
        return m_nextRunWindow;
     else
        return null;
  }
  public void setNextRunWindow(String nextRunWindow)
  {
    m_nextRunWindow = nextRunWindow;
  }

  public String getAutoTaskScheduleType() {
      return m_autoTaskScheduleType;
  }
  public void setAutoTaskScheduleType(String taskScheduleType)
  {
    m_autoTaskScheduleType = taskScheduleType;
  }

  public String getAutoJobCount() {
      return m_autoJobCount;
  }
  public void setAutoJobCount(String jobCount)
  {
    m_autoJobCount = jobCount;
  }


  public String getLastRunStatus()
  {
    if (m_lastRunStatus == null)
    {
      return getMessage("UNAVAILABLE");
    }

    return m_lastRunStatus;
  }

  public void setLastRunStatus(String lastRunStatus)
  {
    m_lastRunStatus = lastRunStatus;
  }

 public String getLastRunDuration()
 {
    if (m_lastRunDuration == null)
    {
      return getMessage("UNAVAILABLE");
    }

    return m_lastRunDuration;
  }

  public void setLastRunDuration(String lastRunDuration)
  {
    m_lastRunDuration = lastRunDuration;
  }

  public DateFormat getDateFormat()
  {
    return m_dateFormat;
  }

  public String getOptionType()
  {
    return m_optionType;
  }

  public void setOptionType(String optionType)
  {
    m_optionType = optionType;
  }

  public int getNumSteps()
  {
    return m_numSteps;
  }

  public void setNumSteps(int numSteps)
  {
    m_numSteps = numSteps;
  }

  public StatsGatherOptions getDefaultParams()
  {
    return m_defaultParams;
  }

  public void setDefaultParams(StatsGatherOptions defaultParams)
  {
    m_defaultParams = defaultParams;
  }

  public String getActionType()
  {
    return m_actionType;
  }

  public void setActionType(String actionType)
  {
    m_actionType = actionType;
  }


  /**
   * Builds the options section header only for gather, filling SCOPE_OPTIONS with the scope label;
   * gather on fixed objects or an unknown scope returns null, and every other action uses the
   * fixed SCOPE_OPTIONS_HDR text.
   */
  public String getScopeOptionsHeader()
  {
    String scopeOpt = null;
    MessageFormat scopeOpts = new MessageFormat(getMessage("SCOPE_OPTIONS"));

    if (m_actionType.equals("gather"))
    {
      if (m_launchType.equals("database"))
      {
        scopeOpt = scopeOpts.format(new Object[] { getMessage("SCOPE_DATABASE") });
      }
      else if (m_launchType.equals("schema"))
      {
        scopeOpt = scopeOpts.format(new Object[] { getMessage("SCOPE_SCHEMA") });
      }
      else if (m_launchType.equals("tables"))
      {
        scopeOpt = scopeOpts.format(new Object[] { getMessage("SCOPE_TABLES") });
      }
      else if (m_launchType.equals("indexes"))
      {
        scopeOpt = scopeOpts.format(new Object[] { getMessage("SCOPE_INDEXES") });
      }
      else if (m_launchType.equals("dictionaryObjects"))
      {
        scopeOpt = scopeOpts.format(new Object[] { getMessage("SCOPE_DICTIONARY_OBJECTS") });
      }
    }
    else
    {
      scopeOpt = getMessage("SCOPE_OPTIONS_HDR");
    }

    return scopeOpt;
  }

  /**
   * Names the options step in the page train: custom options for gather, time options for restore,
   * and null for actions without an options page.
   */
  public String getOptionsTrain()
  {
    if (m_actionType.equals("gather"))
    {
      return getMessage("TRAIN_CUSTOM_OPTIONS");
    }
    else if (m_actionType.equals("restore"))
    {
      return getMessage("TRAIN_TIME_OPTIONS");
    }

    return null;
  }

  /**
   * Picks the per-action header for the current page sequence and falls back to the stored header
   * when the action is unknown or the sequence has no header, for example page 5 of a lock wizard.
   */
  public String getPageHeader()
  {
    String header = null;

    if (m_actionType.equals("lock"))
    {
      header = getLockHeader();
    }
    else if (m_actionType.equals("unlock"))
    {
      header = getUnlockHeader();
    }
    else if (m_actionType.equals("gather"))
    {
      header = getGatherHeader();
    }
    else if (m_actionType.equals("delete"))
    {
      header = getDeleteHeader();
    }
    else if (m_actionType.equals("restore"))
    {
      header = getRestoreHeader();
    }

    if (header != null)
    {
      return header;
    }

    return m_pageHeader;
  }

  /**
   * Returns only the stored header, ignoring action and page sequence.
   */
  public String getBeanPageHeader()
  {
      return m_pageHeader;
  }

  public void setPageHeader(String pageHeader)
  {
    m_pageHeader = pageHeader;
  }

  /**
   * Lock, unlock and delete define headers for pages 1 to 4 (scope, objects, schedule and the
   * final confirmation page); any other sequence returns null so getPageHeader falls back to the
   * stored header.
   */
  public String getLockHeader()
  {
    if (getPageSequence() == 1)
    {
      return getMessage("LOCK_SCOPE_HDR");
    }
    else if (getPageSequence() == 2)
    {
      return getMessage("LOCK_OBJECTS_HDR");
    }
    else if (getPageSequence() == 3)
    {
      return getMessage("LOCK_SCHEDULE_HDR");
    }
    else if (getPageSequence() == 4)
    {
      return getMessage("LOCK_REVIEW_HDR");
    }

    return null;
  }

  public String getUnlockHeader()
  {
    if (getPageSequence() == 1)
    {
      return getMessage("UNLOCK_SCOPE_HDR");
    }
    else if (getPageSequence() == 2)
    {
      return getMessage("UNLOCK_OBJECTS_HDR");
    }
    else if (getPageSequence() == 3)
    {
      return getMessage("UNLOCK_SCHEDULE_HDR");
    }
    else if (getPageSequence() == 4)
    {
      return getMessage("UNLOCK_REVIEW_HDR");
    }

    return null;
  }

  public String getDeleteHeader()
  {
    if (getPageSequence() == 1)
    {
      return getMessage("DELETE_SCOPE_HDR");
    }
    else if (getPageSequence() == 2)
    {
      return getMessage("DELETE_OBJECTS_HDR");
    }
    else if (getPageSequence() == 3)
    {
      return getMessage("DELETE_SCHEDULE_HDR");
    }
    else if (getPageSequence() == 4)
    {
      return getMessage("DELETE_REVIEW_HDR");
    }

    return null;
  }

  /**
   * Gather and restore have a fifth page because they add an options step between objects and
   * schedule; sequences outside 1 to 5 return null.
   */
  public String getGatherHeader()
  {
    if (getPageSequence() == 1)
    {
      return getMessage("GATHER_SCOPE_HDR");
    }
    else if (getPageSequence() == 2)
    {
      return getMessage("GATHER_OBJECTS_HDR");
    }
    else if (getPageSequence() == 3)
    {
      return getMessage("GATHER_OPTIONS_HDR");
    }
    else if (getPageSequence() == 4)
    {
      return getMessage("GATHER_SCHEDULE_HDR");
    }
    else if (getPageSequence() == 5)
    {
      return getMessage("GATHER_REVIEW_HDR");
    }

    return null;
  }

  public String getRestoreHeader()
  {
    if (getPageSequence() == 1)
    {
      return getMessage("RESTORE_SCOPE_HDR");
    }
    else if (getPageSequence() == 2)
    {
      return getMessage("RESTORE_OBJECTS_HDR");
    }
    else if (getPageSequence() == 3)
    {
      return getMessage("RESTORE_OPTIONS_HDR");
    }
    else if (getPageSequence() == 4)
    {
      return getMessage("RESTORE_SCHEDULE_HDR");
    }
    else if (getPageSequence() == 5)
    {
      return getMessage("RESTORE_REVIEW_HDR");
    }

    return null;
  }

  public boolean getForceDelete()
  {
    return m_forceDelete;
  }

  /**
   * Display text for the force flag; the lock-after and restore-force flags use the same
   * TRUE_LABEL and FALSE_LABEL pair.
   */
  public String getForceDeleteDisplay()
  {
    if (m_forceDelete)
    {
      return getMessage("TRUE_LABEL");
    }
    else
    {
      return getMessage("FALSE_LABEL");
    }
  }

  public void setForceDelete(boolean forceDelete)
  {
    m_forceDelete = forceDelete;
  }

  public boolean getRestoreForce()
  {
    return m_restoreForce;
  }

  public String getRestoreForceDisplay()
  {
    if (m_restoreForce)
    {
      return getMessage("TRUE_LABEL");
    }
    else
    {
      return getMessage("FALSE_LABEL");
    }
  }

  public void setRestoreForce(boolean restoreForce)
  {
    m_restoreForce = restoreForce;
  }

  public boolean getLockAfterOp()
  {
    return m_lockAfterOp;
  }

  public String getLockAfterOpDisplay()
  {
    if (m_lockAfterOp)
    {
      return getMessage("TRUE_LABEL");
    }
    else
    {
      return getMessage("FALSE_LABEL");
    }
  }

  public void setLockAfterOp(boolean lockAfterOp)
  {
    m_lockAfterOp = lockAfterOp;
  }

  public String getShowOptions()
  {
    return m_showOptions;
  }

  public void setShowOptions(String showOptions)
  {
    m_showOptions = showOptions;
  }

  /**
   * Decides whether the options section appears: never for fixed objects, for delete only on a
   * 10.0 or newer target, never for lock or unlock, and otherwise always.
   */
  public boolean getShowOptionsSection()
  {
    if (m_launchType.equals("fixedObjects"))
    {
      return false;
    }

    if (m_actionType.equals("delete") && getIfVersion10OrHigher())
    {
      return true;
    }
    else if (m_actionType.equals("delete"))
    {
      return false;
    }

    if (m_actionType.equals("lock"))
    {
      return false;
    }
    else if (m_actionType.equals("unlock"))
    {
      return false;
    }
    else if (m_actionType.equals("restore"))
    {
      return true;
    }

    return true;
  }

  /**
   * For database, schema or dictionary scope on a 9.0 or newer target, picks the 10i tip when the
   * target is 10.0 or newer and the database tip otherwise; every other scope, and any pre-9
   * target, gets the schema-object tip.
   */
  public String getOptionsDesc()
  {
    if ((m_launchType.equals("database") || m_launchType.equals("schema") || m_launchType.equals("dictionaryObjects")) && getIfVersion9OrHigher())
    {
      if (getIfVersion10OrHigher())
      {
        return getMessage("ACTION_RECOMM_OPTION_10i_TIP");
      }

      return getMessage("ACTION_RECOMM_OPTION_DB_TIP");
    }
    else
    {
      return getMessage("ACTION_RECOMM_OPTION_SCHEMA_OBJ_TIP");
    }
  }

  public boolean getDisplayScopeTip()
  {
    if (m_actionType.equals("gather") || m_actionType.equals("delete") || m_actionType.equals("restore"))
    {
      return true;
    }

    return false;
  }

  /**
   * Selects the privilege hint per action; lock, unlock and unknown actions share the generic
   * USER_PRIVS text.
   */
  public String getUserPrivsTip()
  {
    if (m_actionType.equals("gather"))
    {
      return getMessage("USER_PRIVS_GATHER");
    }
    else if (m_actionType.equals("delete"))
    {
      return getMessage("USER_PRIVS_DELETE");
    }
    else if (m_actionType.equals("restore"))
    {
      return getMessage("USER_PRIVS_RESTORE");
    }

    return getMessage("USER_PRIVS");
  }

  public boolean getOptionsHideShow()
  {
    return m_optionsHideShow;
  }

  public void setOptionsHideShow(boolean optionsHideShow)
  {
    m_optionsHideShow = optionsHideShow;
  }

  public StatsSchemaObjectsBean getSelectedSchemaObj()
  {
    return m_selectedSchemaObj;
  }

  public void setSelectedSchemaObj(StatsSchemaObjectsBean selectedSchemaObj)
  {
    m_selectedSchemaObj = selectedSchemaObj;
  }

  public String getSelectedSchemaObjType()
  {
    return m_selectedSchemaObjType;
  }

  public void setSelectedSchemaObjType(String selectedSchemaObjType)
  {
    m_selectedSchemaObjType = selectedSchemaObjType;
  }

  public StatsSchemaBean getSelectedSchema()
  {
    return m_selectedSchema;
  }

  public void setSelectedSchema(StatsSchemaBean selectedSchema)
  {
    m_selectedSchema = selectedSchema;
  }

  public boolean getDrillDown()
  {
    return m_drillDown;
  }

  public void setDrillDown(boolean drillDown)
  {
    m_drillDown = drillDown;
  }

  /**
   * This method and getDisplayCustomOptions give the same answer: true only for gather and
   * restore.
   */
  public boolean getDisplayOptions()
  {
    if (m_actionType.equals("gather") || m_actionType.equals("restore"))
    {
      return true;
    }

    return false;
  }

  public boolean getDisplayCustomOptions()
  {
    if (m_actionType.equals("gather") || m_actionType.equals("restore"))
    {
      return true;
    }

    return false;
  }

  /**
   * Resets the shared walk index, so each rendering of the granularity choices starts at position
   * 0; callers must fetch the list before reading individual entries.
   */
  public java.util.ArrayList getGranularityKeys()
  {
    m_granularityChoiceIndex = 0;
    return m_granularityKeys;
  }

  public void setGranularityKeys(java.util.ArrayList granularityKeys)
  {
    m_granularityKeys = granularityKeys;
  }

  /**
   * Returns the label at the current index and then advances it, while getGranularityValue reads
   * the index without advancing; for each entry the value must be read before the label to stay on
   * one position, for example value AUTO then its label at index 0, leaving the index at 1.
   */
  public String getGranularityKey()
  {
    return (String) m_granularityKeys.get(m_granularityChoiceIndex++);
  }

  public String getGranularityValue()
  {
    return (String) m_granularityValues.get(m_granularityChoiceIndex);
  }

  /**
   * Job type prefix used by generateTaskId; an unknown action gives the generic Stats prefix, so a
   * gather job name looks like GatherStats_123456.
   */
  public String getJobType()
  {
    if (getActionType().equals("gather"))
    {
      return "GatherStats";
    }
    else if (getActionType().equals("delete"))
    {
      return "DeleteStats";
    }
    else if (getActionType().equals("lock"))
    {
      return "LockStats";
    }
    else if (getActionType().equals("unlock"))
    {
      return "UnlockStats";
    }
    else if (getActionType().equals("restore"))
    {
      return "RestoreStats";
    }

    return "Stats";
  }

  public String getSearchType()
  {
    return m_searchType;
  }

  public void setSearchType(String searchType)
  {
    m_searchType = searchType;
  }

  public String getSearchSchema()
  {
    return m_searchSchema;
  }

  /**
   * Trims its input, so a null argument throws NullPointerException; the partition and object name
   * setters below follow the same rule.
   */
  public void setSearchSchema(String schemaName)
  {
    m_searchSchema = schemaName.trim();
  }

  public String getSearchObjectName()
  {
    return m_searchObjectName;
  }

  public void setSearchObjectName(String objectName)
  {
    m_searchObjectName = objectName.trim();
  }

  public String getSearchPartitionName()
  {
    return m_searchPartitionName;
  }

  public void setSearchPartitionName(String partitionName)
  {
    m_searchPartitionName = partitionName.trim();
  }

  public String getSearchSubPartitionName()
  {
    return m_searchSubPartitionName;
  }

  public void setSearchSubPartitionName(String subPartitionName)
  {
    m_searchSubPartitionName = subPartitionName.trim();
  }

  public String getReportLast()
  {
    return m_reportLast;
  }

  public void setReportLast(String reportLast)
  {
    m_reportLast = reportLast;
  }

  public String getReportLastUnit()
  {
    return m_reportLastUnit;
  }

  public void setReportLastUnit(String reportLastUnit)
  {
    m_reportLastUnit = reportLastUnit;
  }

  public String getObjectStatus()
  {
    return m_objectStatus;
  }

  public void setObjectStatus(String objectStatus)
  {
    m_objectStatus = objectStatus;
  }

  /**
   * Clears the object search filters and the object-search launch flag before a new search; the
   * report window and its unit keep their values.
   */
  public void resetSchemaObjectsSearchCriteria()
  {
    m_searchType = null;
    m_searchSchema = null;
    m_searchObjectName = null;
    m_searchPartitionName = null;
    m_searchSubPartitionName = null;
    m_launchedFromDBObjectsSearch = false;
    m_objectStatus = null;
  }

  /**
   * Shows a fixed mask whenever a target password is stored, so the stored value is not sent to
   * the page; a null or empty password shows an empty field.
   */
  public String getSecretTargetPassword()
  {
    if (getTargetPassword() != null && !getTargetPassword().equals(""))
    {
      return "**********";
    }
    else
    {
      return "";
    }
  }

  /**
   * A posted value equal to the mask means the field was left untouched, so the stored password is
   * kept; null is ignored as well, and any other value replaces it.
   */
  public void setSecretTargetPassword(String value)
  {
    if (value != null && !value.equals("**********"))
    {
      setTargetPassword(value);
    }
  }

  /**
   * True only when the page sequence equals m_numSteps, for example sequence 5 with the default of
   * 5 steps.
   */
  public Boolean getIsLastStep()
  {
    if (getPageSequence() == getNumSteps())
    {
      return Boolean.TRUE;
    }

    return Boolean.FALSE;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  public OracleConnection getRepositoryConnection()
  {
    return getRepositoryConnection(m_pageInfo);
  }

  /**
   * Looks up the connection service from the servlet context and asks it for the repository
   * connection tied to this request; a failure is logged and null is returned, and the caller must
   * close whatever connection it receives.
   */
  private OracleConnection getRepositoryConnection(PageInfo pageInfo)
  {
    ConnectionService cServ =
      (ConnectionService)
        ServiceUtil.getService(pageInfo.
                               getServletContext(),
                               (connectionServiceClass == null
      ? (connectionServiceClass =
         loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
      : connectionServiceClass).
                               getName());
    EMConnection rconn = null;
    try
    {
      rconn =
          (EMConnection)cServ.getConnection(pageInfo.getServletRequest());
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    return rconn;
  }

  /**
   * Opens the repository connection into the inherited m_repConn, caches target name, type and
   * user from the request, and hands submission to the superclass; success sets m_action for the
   * one-shot confirmation, failure returns a localized message with the exception text. The
   * connection is not closed here.
   */
  public String submitJob(PageInfo pageInfo)
  {
    String error = null;

    try
    {
      m_repConn = getRepositoryConnection(pageInfo);
      // The return values are discarded; these calls run for their side effect of caching target
      // name, type and user in fields.
      this.getTargetName(pageInfo);
      this.getTargetType(pageInfo);
      this.getUser(pageInfo);
      super.submitJob();

      m_action = "jobCreated";
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
      error = new MessageFormat(getMessage("SUBMIT_JOB_FAILED_EXC")).format(new Object[] { e.getMessage() });
      e.printStackTrace();
    }

    return error;
  }

  /**
   * Schedules the generated block as a SQLScript job on the repository connection in one
   * transaction and returns a hash of titleText and mainText entries, empty on success. Name,
   * description, schedule and override credentials are resolved first, and the job and execution
   * ids returned by the scheduler are stored on the bean.
   */
  public Hashtable submitJob(PageInfo pageInfo, ScheduleBean schedBean)
  {
    Hashtable errhash = new Hashtable();
    String privPriUser = DB_CREDS_PRIV_USER;
    String privPriPass = DB_CREDS_PRIV_PASS;
    String privPriRole = DB_CREDS_PRIV_ROLE;

    ServletContext ctx = pageInfo.getServletContext();
    ConfigManager cfg = null;
    cfg = ConfigManager.getInstance(ctx);

    HttpServletRequest req = pageInfo.getServletRequest();

    try
    {     String jobname = getJobName();
          // The target name and type calls cache the request parameters; the credential locals
          // read here are not passed on, since the credential helpers read the getters again.
          String targetName = getTargetName(pageInfo);
          String targetType = getTargetType(pageInfo);
          String hostUsername = getHostUserName();
          String hostPassword = getHostPassword();
          String targetUserName = getTargetUserName();
          String targetPassword = getTargetPassword();
          String targetRole = getTargetRole();
          String user = LoginUtil.getUserName(req);
          try
          {
        // Load the Oracle JDBC driver
            Class.forName("oracle.jdbc.driver.OracleDriver");
          } // try
          catch (ClassNotFoundException e)
          {
            System.exit(1);
          } // catch
            // Autocommit is turned off so the scheduling work commits as one unit at the end; the
            // finally block restores autocommit and closes the connection on every path, including
            // the early return for an oversized script.
            m_repConn = getRepositoryConnection(pageInfo);
            m_repConn.setAutoCommit(false);
            Target[] targets = { new Target(targetName, targetType) };
            // One parameter, the script, is enough for a normal login; any other non-empty role
            // such as SYSDBA needs three more: the role suffix, the credential set name and its
            // columns.
            int numparms = 1;
            //add privileged creds here if needed
            if ((targetRole != null) && !targetRole.equals("") &&
                !targetRole.equals("normal"))
            {
              numparms = 4;
            }
            Parameter[] params = new Parameter[numparms];
            // The generated block is followed by a line holding a single period and a line holding
            // run, 7 characters in all, and the whole text counts toward the 4000-character limit,
            // so a 3,995-character block becomes 4,002 and is refused.
            String psh = generateSQL();
            String psh1 = "\n.";
            String psh2 = "\n run";
            StringBuffer sql_scriptsb = new StringBuffer(psh + psh1 + psh2);
            // the script may be at most 4000 characters long
              if(sql_scriptsb.length() <= 4000){
                  params[0] =
                      new Parameter("sql_script", sql_scriptsb.toString());
              }
              else{
                  // An oversized script returns a new hash at once without scheduling; the finally
                  // block still rolls back and closes the connection.
                  Hashtable errhash2 = new Hashtable();
                  errhash2.put("titleText",
                              ResourceBundle.getBundle( (DbObjectMsgClass == null ?
                        (DbObjectMsgClass = this.loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : DbObjectMsgClass).getName(), getLocale()).
                              getString("SQL_ERROR"));
                  errhash2.put("mainText", getMessage("SQL_SCRIPT_LENGTH"));
                  return errhash2;
              }

              // With a role, the suffix becomes as plus the role, for example as SYSDBA, and the
              // SYSDBA credential set with its three column names is named for the job whatever
              // the role value is.
              if (numparms == 4)
              {
              StringBuffer sql_suffixsb = new StringBuffer("as " + targetRole);
              params[1] = new Parameter("db_role_suffix", sql_suffixsb.toString());
              params[2] =
                  new Parameter("credential_set_name", "DBCredsSYSDBA");
              String[] col_targetsb =
                  {
                  privPriUser, privPriPass, privPriRole};
              params[3] = new Parameter("credential_columns", col_targetsb);
            }
            // The job name is fetched again; getJobName generates and stores a name when none is
            // set, so both calls return the same value.
            String Jobname = getJobName();
			String descr = getJobDescription();
			// ScheduleData converts the wizard's schedule bean into the scheduler's Schedule; the
			// override credential array is null when the stored credentials already match the
			// entered ones.
			Schedule Sched = (new ScheduleData(schedBean)).getSchedule();
			String jobstyle = "SQLScript";
			JobCredRecord[] jobcredrecs = getDBJobOverrideCredentials
			    (targetName, targetType, user);
			// scheduleJob returns the job id first and the execution id second, and both are
			// stored before the commit.
			String[] jobsubs = JobManager.instance().scheduleJob(m_repConn,
			    Jobname, jobstyle, descr, targets, params, Sched, jobcredrecs);
            setJobId(jobsubs[0]);
            setExecId(jobsubs[1]);
			m_repConn.commit();
    }
    catch (SQLException e)
    {
      // SQL and other failures are reported the same way, under the SQL_ERROR title from the
      // DBObjectMsg bundle with the exception text as main text.
      s_log.error(e.getMessage());
      errhash = new Hashtable();
      errhash.put("titleText",
                  ResourceBundle.getBundle( (DbObjectMsgClass == null ?
                        (DbObjectMsgClass = this.loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : DbObjectMsgClass).getName(), getLocale()).
                              getString("SQL_ERROR"));
      errhash.put("mainText", e.getMessage());
  }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
      errhash = new Hashtable();
      errhash.put("titleText",
                ResourceBundle.getBundle( (DbObjectMsgClass == null ?
                        (DbObjectMsgClass = this.loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : DbObjectMsgClass).getName(), getLocale()).
                              getString("SQL_ERROR"));
      errhash.put("mainText", e.getMessage());


    }

    finally
    {
      // The rollback discards any uncommitted work after a failure or an early return, and has
      // nothing left to discard after a successful commit; autocommit is restored before the
      // connection is closed.
      if (m_repConn != null)
      {
        try
        {
          m_repConn.rollback();
          m_repConn.setAutoCommit(true);
        }
        catch (SQLException e)
        {
          s_log.error(e.getMessage());
        }
        JDBCUtil.close(m_repConn);
      }
    }

    return errhash;
  }

  /**
   * Builds the override credential array from the no-argument target name, type and user getters:
   * host credentials first, then database credentials, each present only when it differs from what
   * is stored; returns null when neither differs. It relies on m_repConn being open.
   */
  protected JobCredRecord[] getJobOverridenCredentials() throws SQLException
  {
    JobCredRecord dbHostOverrideCreds = null;
    JobCredRecord dbOverrideCreds = null;
    JobCredRecord[] jobOverridenCreds = null;
    String targetName = this.getTargetName();
    String targetType = this.getTargetType();
    String user = this.getUser();
    dbHostOverrideCreds = getDbHostOverrideCredentials(targetName, targetType,
        user);
    dbOverrideCreds = getDbOverrideCredentials(targetName, targetType, user);
    // The array size equals the number of non-null records, 0 to 2, and k fills it in order so no
    // slot stays empty.
    int i = 0;
    if (dbHostOverrideCreds != null)
    {
      i++;
    }
    if (dbOverrideCreds != null)
    {
      i++;
    }
    if (i > 0)
    {
      int k = 0;
      jobOverridenCreds = new JobCredRecord[i];
      if (dbHostOverrideCreds != null)
      {
        jobOverridenCreds[k++] = dbHostOverrideCreds;
      }
      if (dbOverrideCreds != null)
      {
        jobOverridenCreds[k++] = dbOverrideCreds;
      }
    }
    return jobOverridenCreds;
  }

  /**
   * Returns a host credential record with the entered host user and password when
   * CredsUtil.matchCreds finds they differ from the stored DBHostCreds set for this target and
   * user, or null when they match; an empty target type defaults to oracle_database.
   */
  private JobCredRecord getDbHostOverrideCredentials(String targetName, String targetType,
                                                     String user) throws
    SQLException
  {
    if (targetType == null || targetType.equals(""))
      targetType = "oracle_database";

    String dbHostName = "DBHostCreds";
    String[] credColumns = new String[2];
    String[] hostCredentials = new String[2];
    credColumns[0] = DB_HOST_CREDS_USER;
    credColumns[1] = DB_HOST_CREDS_PASS;
    hostCredentials[0] = getHostUserName();
    hostCredentials[1] = getHostPassword();

    boolean jobUptoDate = CredsUtil.matchCreds(m_repConn, targetName, targetType, dbHostName, user, hostCredentials);

    if (!jobUptoDate)
    {
      CredRowRecord[] credRowRecords = new CredRowRecord[2];
      credRowRecords[0] = new CredRowRecord(credColumns[0], hostCredentials[0]);
      credRowRecords[1] = new CredRowRecord(credColumns[1], hostCredentials[1]);
      JobCredRecord dbHostOverridenCreds = new JobCredRecord(targetName,  targetType,  user,
         dbHostName, credRowRecords);
      return dbHostOverridenCreds;
    }

    return null;
  }

 /**
  * Same packing as getJobOverridenCredentials, but with the target name, type and user passed in
  * by submitJob; returns null when both stored sets already match.
  */
 private JobCredRecord[] getDBJobOverrideCredentials(String targetName, String targetType,
                                                     String user) throws SQLException
  {
    JobCredRecord dbHostOverrideCreds = null;
    JobCredRecord dbOverrideCreds = null;
    JobCredRecord[] jobOverridenCreds = null;

    dbHostOverrideCreds = getDbHostOverrideCredentials(targetName, targetType, user);
    dbOverrideCreds = getDbOverrideCredentials(targetName, targetType, user);

    int i = 0;
    if (dbHostOverrideCreds != null)
    {
      i++;
    }
     if (dbOverrideCreds != null)
    {
     i++;
    }

    if (i > 0)
    {
      int k = 0;
      jobOverridenCreds = new JobCredRecord[i];
      if (dbHostOverrideCreds != null)
      {
        jobOverridenCreds[k++] = dbHostOverrideCreds;
      }
      if (dbOverrideCreds != null)
      {
        jobOverridenCreds[k++] = dbOverrideCreds;
      }
    }
    return jobOverridenCreds;
  }

  /**
   * Chooses the SYSDBA credential set and column names when the entered role is SYSDBA in any
   * case, and the normal set otherwise; the role is stored upper-cased, null becomes empty text,
   * and a record is returned only when these values differ from the stored set.
   */
  private JobCredRecord getDbOverrideCredentials(String targetName, String targetType,
                                                     String user) throws SQLException

  {
    String dbTargetUserName = getTargetUserName();
    String dbTargetPassword = getTargetPassword();
    String dbTargetRole = getTargetRole();

    if (targetType == null || targetType.equals(""))
      targetType = "oracle_database";

    String credentialSet = "DBCredsNormal";
    String[] credColumns = new String[3];
    if ((dbTargetRole != null) &&
        dbTargetRole.toUpperCase().equals("SYSDBA"))
    {
        credentialSet = "DBCredsSYSDBA";
        credColumns[0] = DB_CREDS_PRIV_USER;
        credColumns[1] = DB_CREDS_PRIV_PASS;
        credColumns[2] = DB_CREDS_PRIV_ROLE;
    }
    else
    {
        credColumns[0] =  "username";
        credColumns[1] =  "password";
        credColumns[2] = DB_CREDS_NORMAL_ROLE;
    }

    String[] dbTargetCredentials = new String[3];
    dbTargetCredentials[0] = dbTargetUserName;
    dbTargetCredentials[1] = dbTargetPassword;
    dbTargetCredentials[2] = (dbTargetRole != null) ? dbTargetRole.toUpperCase() : "";

    boolean jobUptoDate = CredsUtil.matchCreds(m_repConn, targetName, targetType, credentialSet, user, dbTargetCredentials);

    if (!jobUptoDate)
    {
      CredRowRecord[] credRowRecords = new CredRowRecord[3];
      credRowRecords[0] = new CredRowRecord(credColumns[0], dbTargetCredentials[0]);
      credRowRecords[1] =  new CredRowRecord(credColumns[1], dbTargetCredentials[1]);
      credRowRecords[2] = new CredRowRecord(credColumns[2], dbTargetCredentials[2]);
      JobCredRecord dbOverrideCreds = new JobCredRecord(targetName, targetType, user, credentialSet, credRowRecords);
      return dbOverrideCreds;
    }

    return null;
  }


  /**
   * Builds the same parameter list as submitJob without the 4000-character check: the script
   * first, then the role suffix, the SYSDBA credential set name and the column list when a
   * non-normal role is set.
   */
  public Parameter[] getJobParameters()
  {
    int numparms = 1;
    String targetUsername = getTargetUserName();
    String targetPassword = getTargetPassword();
    String targetRole = getTargetRole();
    String jobname = getJobName();

    if((targetRole != null) && !targetRole.equals("") && !targetRole.equals("normal")){
        numparms = 4;
    }

    Parameter[] params = new Parameter[numparms];
    String psh = generateSQL();
    String psh1 = "\n.";
    String psh2 = "\n run";

    StringBuffer sql_scriptsb = new StringBuffer(psh + psh1 + psh2);

    params[0] = new Parameter("sql_script", sql_scriptsb.toString() );
    if (numparms == 4)
    {
        StringBuffer sql_suffixsb = new StringBuffer("as " + targetRole);
        params[1] = new Parameter("db_role_suffix", sql_suffixsb.toString());
        params[2] = new Parameter("credential_set_name", "DBCredsSYSDBA");
        String[] col_targetsb = {DB_CREDS_PRIV_USER, DB_CREDS_PRIV_PASS, DB_CREDS_PRIV_ROLE};
        params[3] = new Parameter("credential_columns", col_targetsb );
    }
    return params;
  }

  /**
   * Runs DBMS_STATS.ALTER_SCHEMA_TAB_MONITORING for each selected schema by binding its name into
   * one prepared block and executing it per row; the first failure stops the loop and earlier
   * schemas keep the change. Returns null or a localized error.
   */
  public String alterSchemaMonitoring()
  {
    String error = null;
    OracleCallableStatement ocstmt = null;
    java.sql.ResultSet rset = null;

    try
    {
      ocstmt = null;
      ocstmt = (OracleCallableStatement) ((Connection) getTargetConnection()).prepareCall(" DECLARE " + " schema_name VARCHAR2(100); BEGIN schema_name := ?;" + "DBMS_STATS.ALTER_SCHEMA_TAB_MONITORING" + "(ownname => schema_name); END;");

      for (int i = 0, e = m_selectedSchema.getRowCount(); i < e; i++)
      {
        ocstmt.setString(1, (String)m_selectedSchema.getDataAt(i,0));
        ocstmt.execute();
      }
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
      error = new MessageFormat(getMessage("ALTER_SCHEMA_MONITORING_FAILED_EXC")).format(new Object[] { e.getMessage() });
      e.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(ocstmt);
    }

    return error;
  }

  /**
   * Runs ALTER_DATABASE_TAB_MONITORING once, including system objects only when the gather options
   * ask for SYS; the gather options must be set.
   */
  public String alterDatabaseMonitoring()
  {
    String error = null;
    OracleCallableStatement ocstmt = null;
    java.sql.ResultSet rset = null;

    try
    {
      ocstmt = null;
      Connection conn = (Connection) getTargetConnection();

      if (m_gatherStatsOptions.getGatherSys())
      {
        ocstmt = (OracleCallableStatement) conn.prepareCall("BEGIN DBMS_STATS.ALTER_DATABASE_TAB_MONITORING(sysobjs => TRUE); END;");
      }
      else
      {
        ocstmt = (OracleCallableStatement) conn.prepareCall("BEGIN DBMS_STATS.ALTER_DATABASE_TAB_MONITORING(sysobjs => FALSE); END;");
      }

      ocstmt.execute();
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
      error = new MessageFormat(getMessage("ALTER_DATABASE_MONITORING_FAILED_EXC")).format(new Object[] { e.getMessage() });
      e.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(ocstmt);
    }

    return error;
  }

  /**
   * Wraps the generated block in a one-element Vector for display.
   */
  public Vector getGeneratedSQL()
  {
    Vector v = new Vector();
    v.add(generateSQL().toString());
    return v;
  }

  /**
   * Dispatches on launch type and then on action type; combinations without a generator, such as
   * lock on indexes or any action on an unknown scope, return an empty script.
   */
  public String generateSQL()
  {
    // The name and description results are unused, but getJobName assigns a generated name when
    // none is set, so the name is settled here before the job is created.
    String jobname = getJobName();
    String descr = getJobDescription();
    String sql = "";

    // check for a table object
    if (getLaunchType().equals("tables"))
    {
      // The tables check stands apart from the chain below; for tables none of the later branches
      // match, so its result is kept.
      sql = generateTableStatsSql();
    }

    // check for a index object
    if (getLaunchType().equals("indexes"))
    {
      sql = generateIndexStatsSql();
    }
    else if (getLaunchType().equals("database"))
    {
      sql = generateDatabaseStatsSql();
    }
    else if (getLaunchType().equals("fixedObjects"))
    {
      sql = generateFixedObjectsStatsSql();
    }
    else if (getLaunchType().equals("dictionaryObjects"))
    {
      sql = generateDictionaryObjectsStatsSql();
    }
    else if (getLaunchType().equals("schema"))
    {
      sql = generateSchemaStatsSql();
    }

    return sql;
  }

  /**
   * Tables support all five actions, indexes only gather and delete, and the database,
   * fixed-object and dictionary scopes gather, delete and restore.
   */
  private String generateTableStatsSql()
  {
    String sql = "";

    if (getActionType().equals("gather"))
    {
      sql = generateTableGatherStatsSql();
    }
    else if (getActionType().equals("delete"))
    {
      sql = generateTableDeleteStatsSql();
    }
    else if (getActionType().equals("lock"))
    {
      sql = generateTableLockStatsSql();
    }
    else if (getActionType().equals("unlock"))
    {
      sql = generateTableUnlockStatsSql();
    }
    else if (getActionType().equals("restore"))
    {
      sql = generateTableRestoreStatsSql();
    }

    return sql;
  }

  private String generateIndexStatsSql()
  {
    String sql = "";

    if (getActionType().equals("gather"))
    {
      sql = generateIndexGatherStatsSql();
    }
    else if (getActionType().equals("delete"))
    {
      sql = generateIndexDeleteStatsSql();
    }

    return sql;
  }

  private String generateDatabaseStatsSql()
  {
    String sql = "";

    if (getActionType().equals("gather"))
    {
      sql = generateDatabaseGatherStatsSql();
    }
    else if (getActionType().equals("delete"))
    {
      sql = generateDatabaseDeleteStatsSql();
    }
    else if (getActionType().equals("restore"))
    {
      sql = generateDatabaseRestoreStatsSql();
    }

    return sql;
  }

  private String generateFixedObjectsStatsSql()
  {
    String sql = "";

    if (getActionType().equals("gather"))
    {
      sql = generateFixedObjectsGatherStatsSql();
    }
    else if (getActionType().equals("delete"))
    {
      sql = generateFixedObjectsDeleteStatsSql();
    }
    else if (getActionType().equals("restore"))
    {
      sql = generateFixedObjectsRestoreStatsSql();
    }


    return sql;
  }

  private String generateDictionaryObjectsStatsSql()
  {
    String sql = "";

    if (getActionType().equals("gather"))
    {
      sql = generateDictionaryObjectsGatherStatsSql();
    }
    else if (getActionType().equals("delete"))
    {
      sql = generateDictionaryObjectsDeleteStatsSql();
    }
    else if (getActionType().equals("restore"))
    {
      sql = generateDictionaryObjectsRestoreStatsSql();
    }

    return sql;
  }

  /**
   * Schemas support all five actions.
   */
  private String generateSchemaStatsSql()
  {
    String sql = "";

    if (getActionType().equals("gather"))
    {
      sql = generateSchemaGatherStatsSql();
    }
    else if (getActionType().equals("delete"))
    {
      sql = generateSchemaDeleteStatsSql();
    }
    else if (getActionType().equals("lock"))
    {
      sql = generateSchemaLockStatsSql();
    }
    else if (getActionType().equals("unlock"))
    {
      sql = generateSchemaUnlockStatsSql();
    }
    else if (getActionType().equals("restore"))
    {
      sql = generateSchemaRestoreStatsSql();
    }

    return sql;
  }

  /**
   * Builds gather_database_stats: under GATHER AUTO only the options argument is written, so
   * database defaults cover the rest; otherwise arguments follow in a fixed order (cascade,
   * gather_sys, sampling, degree, no_invalidate, granularity, method_opt, options), each writer
   * returning whether an argument now exists so the next adds a comma.
   */
  private String generateDatabaseGatherStatsSql()
  {
    int counter = 0;
    StringBuffer dbGatherStats = new StringBuffer("\nbegin");
    dbGatherStats.append("\ndbms_stats.gather_database_stats( ");

    if (m_gatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
    {
      generateGatherOptionsSql(dbGatherStats, false);
    }
    else
    {
      // With cascade TRUE, SYS excluded, 20 percent row sampling, degree nullDegree, invalidation
      // TRUE, granularity AUTO and stale objects on a 10.0 or newer target, the call reads
      // cascade=> TRUE, gather_sys=> FALSE, estimate_percent=> 20, degree=> null, no_invalidate=>
      // FALSE, granularity=> 'AUTO', method_opt, then options=> 'GATHER STALE'.
      boolean prior = generateCascadeSql(dbGatherStats, false);

      // gather_sys is written only on 9.2 or newer; both branches set prior because an argument
      // now exists.
      if (getIfVersion92OrHigher())
      {
        if (m_gatherStatsOptions.getGatherSys())
        {
          if (prior)
          {
            dbGatherStats.append(", \ngather_sys=> TRUE");
            prior = true;
          }
          else
          {
            dbGatherStats.append(" \ngather_sys=> TRUE");
            prior = true;
          }
        }
        else
        {
          if (prior)
          {
            dbGatherStats.append(", \ngather_sys=> FALSE");
            prior = true;
          }
          else
          {
            dbGatherStats.append(" \ngather_sys=> FALSE");
            prior = true;
          }
        }
      }

      // Sampling is written before degree because the inner call runs first and its result feeds
      // the outer call's comma decision.
      prior = generateParallelDegreeSql(dbGatherStats, generateMethodSql(dbGatherStats, prior));

      if (getIfVersion92OrHigher())
      {
        prior = generateInvalidateCurSql(dbGatherStats, prior);
      }

      prior = generateCreateHistSql(dbGatherStats, generateGranularitySql(dbGatherStats, prior));
      generateGatherOptionsSql(dbGatherStats, prior);
    }

    dbGatherStats.append(");");
    dbGatherStats.append("\n\nend;");
    return dbGatherStats.toString();
  }

  /**
   * force is added only on 10.0 or newer with the force flag set; otherwise the call has no
   * arguments.
   */
  private String generateDatabaseDeleteStatsSql()
  {
    StringBuffer stsm = new StringBuffer("\nbegin");

    stsm.append("\ndbms_stats.delete_database_stats( ");

    if (getIfVersion10OrHigher() && getForceDelete())
    {
      stsm.append(" force => TRUE ");
    }

    stsm.append(" ); ");
    stsm.append("\nend;");

    return stsm.toString();
  }

  /**
   * Restores database statistics as of the chosen time, whose text is inserted exactly as
   * StatsRestoreTimestamp produces it, so it must already be a valid SQL expression; the restore
   * time must be set.
   */
  private String generateDatabaseRestoreStatsSql()
  {
    StringBuffer stsm = new StringBuffer("\nbegin");
    stsm.append("\ndbms_stats.restore_database_stats( as_of_timestamp => ");
    stsm.append(m_statsRestoreTimestamp.getStartTIMESTAMPTZStr());

    if (getRestoreForce())
    {
      stsm.append(", force => TRUE ");
    }
    stsm.append(" ); ");
    stsm.append("\nend;");

    return stsm.toString();
  }

  /**
   * Writes one restore_schema_stats call per selected schema, each followed by lock_schema_stats
   * when locking afterwards; the name passes through BeanUtils.addQuotes before being placed
   * inside single quotes, and an empty selection leaves only begin and end.
   */
  private String generateSchemaRestoreStatsSql()
  {
    String schemaName = null;
    String tmpString = null;
    StringBuffer dbRestoreStats = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchema.getRowCount(); i < e; i++)
    {
      tmpString = (String)m_selectedSchema.getDataAt(i,0);
      schemaName = BeanUtils.addQuotes(tmpString);
      dbRestoreStats.append("\ndbms_stats.restore_schema_stats( ownname=> '");
      dbRestoreStats.append(schemaName);
      dbRestoreStats.append("', ");
      dbRestoreStats.append("as_of_timestamp => ");
      dbRestoreStats.append(m_statsRestoreTimestamp.getStartTIMESTAMPTZStr());

      if (getRestoreForce())
      {
        dbRestoreStats.append(", force => TRUE ");
      }
      dbRestoreStats.append(" );");

      if (getLockAfterOp())
      {
        dbRestoreStats.append("\ndbms_stats.lock_schema_stats( ownname=> '");
        dbRestoreStats.append(schemaName);
        dbRestoreStats.append("' );");
      }
    }

    dbRestoreStats.append("\nend;");

    return dbRestoreStats.toString();
  }

  /**
   * Fixed objects are gathered with no arguments, so none of the chosen options reach the call.
   */
  private String generateFixedObjectsGatherStatsSql()
  {
    int counter = 0;
    StringBuffer dbGatherStats = new StringBuffer("\nbegin");
    dbGatherStats.append("\ndbms_stats.gather_fixed_objects_stats(); ");
    dbGatherStats.append("\nend;");
    return dbGatherStats.toString();
  }

  /**
   * force is added whenever the flag is set, without the version check that the database, schema,
   * table and index deletes apply.
   */
  private String generateFixedObjectsDeleteStatsSql()
  {
    int counter = 0;
    StringBuffer stsm = new StringBuffer("\nbegin");
    stsm.append("\ndbms_stats.delete_fixed_objects_stats( ");

    if (getForceDelete())
    {
      stsm.append(" force => TRUE ");
    }

    stsm.append(" ); ");
    stsm.append("\nend;");

    return stsm.toString();
  }

  private String generateFixedObjectsRestoreStatsSql()
  {
    int counter = 0;
    StringBuffer stsm = new StringBuffer("\nbegin");
    stsm.append("\ndbms_stats.restore_fixed_objects_stats(as_of_timestamp => ");
    stsm.append(m_statsRestoreTimestamp.getStartTIMESTAMPTZStr());

    if (getRestoreForce())
    {
      stsm.append(", force => TRUE ");
    }
    stsm.append(" ); ");
    stsm.append("\nend;");

    return stsm.toString();
  }

  private String generateDictionaryObjectsDeleteStatsSql()
  {
    int counter = 0;
    StringBuffer stsm = new StringBuffer("\nbegin");
    stsm.append("\ndbms_stats.delete_dictionary_stats( ");

    if (getForceDelete())
    {
      stsm.append(" force => TRUE ");
    }

    stsm.append(" ); ");
    stsm.append("\nend;");

    return stsm.toString();
  }

  /**
   * Unlike the other restore calls, the time is passed as the first positional argument instead of
   * by name.
   */
  private String generateDictionaryObjectsRestoreStatsSql()
  {
    int counter = 0;
    StringBuffer stsm = new StringBuffer("\nbegin");
    stsm.append("\ndbms_stats.restore_dictionary_stats( ");
    stsm.append(m_statsRestoreTimestamp.getStartTIMESTAMPTZStr());

    if (getRestoreForce())
    {
      stsm.append(", force => TRUE ");
    }

    stsm.append(" ); ");
    stsm.append("\nend;");

    return stsm.toString();
  }

  /**
   * Same argument order as the database gather without gather_sys, which this scope does not
   * write.
   */
  private String generateDictionaryObjectsGatherStatsSql()
  {
    StringBuffer stsm = new StringBuffer("\nbegin");
    stsm.append("\ndbms_stats.gather_dictionary_stats( ");

    if (m_gatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
    {
      generateGatherOptionsSql(stsm, false);
    }
    else
    {
      boolean prior = generateCascadeSql(stsm, false);
      prior = generateParallelDegreeSql(stsm, generateMethodSql(stsm, prior));

      if (getIfVersion92OrHigher())
      {
        prior = generateInvalidateCurSql(stsm, prior);
      }

      prior = generateCreateHistSql(stsm, generateGranularitySql(stsm, prior));
      generateGatherOptionsSql(stsm, prior);
    }

    stsm.append(");");
    stsm.append("\n\nend;");

    return stsm.toString();
  }

  /**
   * Writes one gather_schema_stats call per selected schema with ownname already present, so every
   * option writer starts with prior true and prefixes a comma; GATHER AUTO again limits the call
   * to the options argument, and a lock call follows when requested.
   */
  private String generateSchemaGatherStatsSql()
  {
    String schemaName = null;
    String tmpString = null;

    StringBuffer fdb = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchema.getRowCount(), count = 0; i < e; i++)
    {
      tmpString = (String)m_selectedSchema.getDataAt(i,0);
      schemaName = BeanUtils.addQuotes(tmpString);
      fdb.append("\n\ndbms_stats.gather_schema_stats( \n");
      fdb.append("ownname=> '");
      fdb.append(schemaName);
      fdb.append("' ");

      if (m_gatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
      {
        generateGatherOptionsSql(fdb, true);
      }
      else
      {
        boolean prior = generateCascadeSql(fdb, true);
        prior = generateParallelDegreeSql(fdb, generateMethodSql(fdb, prior));

        if (getIfVersion92OrHigher())
        {
          prior = generateInvalidateCurSql(fdb, prior);
        }

        prior = generateCreateHistSql(fdb, generateGranularitySql(fdb, prior));
        generateGatherOptionsSql(fdb, prior);
      }

      fdb.append(");");

      if (getLockAfterOp())
      {
        fdb.append("\ndbms_stats.lock_schema_stats( ownname=> '");
        fdb.append(schemaName);
        fdb.append("' );");
      }
    }

    fdb.append("\n\nend;");
    return fdb.toString();
  }

  /**
   * Locks statistics for each selected schema in turn, with no other arguments.
   */
  private String generateSchemaLockStatsSql()
  {
    String schemaName = null;
    String tmpString = null;

    StringBuffer fdb = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchema.getRowCount(), count = 0; i < e; i++)
    {
      tmpString = (String)m_selectedSchema.getDataAt(i,0);
      schemaName = BeanUtils.addQuotes(tmpString);
      fdb.append("\ndbms_stats.lock_schema_stats( ownname=> '");
      fdb.append(schemaName);
      fdb.append("' );");
    }

    fdb.append("\nend;");
    return fdb.toString();
  }

  private String generateSchemaUnlockStatsSql()
  {
    String schemaName = null;
    String tmpString = null;

    StringBuffer stsm = new StringBuffer("\nbegin");

    int i = 0;
    int e = m_selectedSchema.getRowCount();
    int count = 0;

    for (i = 0; i < e; i++)
    {
      tmpString = (String)m_selectedSchema.getDataAt(i,0);
      schemaName = BeanUtils.addQuotes(tmpString);
      stsm.append("\ndbms_stats.unlock_schema_stats(ownname=> '");
      stsm.append(schemaName);
      stsm.append("'); ");
    }

    stsm.append("\nend;");
    return stsm.toString();
  }

  /**
   * force needs a 10.0 or newer target, and a lock call follows each schema when locking
   * afterwards is requested.
   */
  private String generateSchemaDeleteStatsSql()
  {
    String schemaName = null;
    String tmpString = null;

    StringBuffer fdb = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchema.getRowCount(), count = 0; i < e; i++)
    {
      tmpString = (String)m_selectedSchema.getDataAt(i,0);
      schemaName = BeanUtils.addQuotes(tmpString);
      fdb.append("\ndbms_stats.delete_schema_stats( ownname=> '");
      fdb.append(schemaName);
      fdb.append("' ");

      if (getIfVersion10OrHigher() && getForceDelete())
        fdb.append(", force => TRUE ");

      fdb.append(");");

      if (getLockAfterOp())
      {
        fdb.append("\ndbms_stats.lock_schema_stats( ownname=> '");
        fdb.append(schemaName);
        fdb.append("' );");
      }
    }

    fdb.append("\nend;");

    return fdb.toString();
  }

  /**
   * Writes one gather_table_stats call per selected row; the localized type label decides how many
   * parts of the qualified name are used, and names are quote-escaped for the string literals.
   */
  private String generateTableGatherStatsSql()
  {
    // table type strings
    String tables = getMessage("TABLES");
    String tableParts = getMessage("TABLE_PARTS");
    String tableSubParts = getMessage("TABLE_SUB_PARTS");

    StringBuffer fdb = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchemaObj.getRowCount(); i < e; i++)
    {
      String sname = "";
      String tabname = "";
      String partname = null;
      String name = (String)m_selectedSchemaObj.getDataAt(i, 0);
      String type_str = (String)m_selectedSchemaObj.getDataAt(i, 1);
      String type = type_str;
      String[] fullname = null;

      // Labels are compared against the localized TABLES, TABLE_PARTS and TABLE_SUB_PARTS
      // messages, so rows must carry labels made in the same locale; an unmatched label keeps its
      // text and takes the subpartition branch below.
      if (type_str.equals(tables))
      {
        type = "TABLE";
      }
      else if (type_str.equals(tableParts))
      {
        type = "TABLE_PARTITION";
      }
      else if (type_str.equals(tableSubParts))
      {
        type = "TABLE_SUBPARTITION";
      }

      // A subpartition row such as SCOTT.SALES.P1.SP1 splits into four parts and SP1 becomes
      // partname, with P1 unused; a partition row SCOTT.SALES.P1 uses P1.
      fullname = getNames(name);

      if (type.equals("TABLE"))
      {
        sname = fullname[0];
        tabname = fullname[1];
      }
      else if (type.equals("TABLE_PARTITION"))
      {
        sname = fullname[0];
        tabname = fullname[1];
        partname = fullname[2];
      }
      else
      {
        sname = fullname[0];
        tabname = fullname[1];
        partname = fullname[3];
      }

      fdb.append("\n\ndbms_stats.gather_table_stats( \n");
      fdb.append("ownname=> '");
      fdb.append(escapeLiteral(sname));
      fdb.append("', \ntabname=> '");
      fdb.append(escapeLiteral(tabname));
      fdb.append("' ");

      if (partname != null)
      {
        fdb.append(", \npartname=> '");
        fdb.append(escapeLiteral(partname));
        fdb.append("' ");
      }

      // Table calls start with prior true because ownname and tabname are written; the order is
      // sampling, cascade, degree, no_invalidate on 9.2 or newer, granularity and method_opt, and
      // no options argument is written for tables.
      boolean prior = generateParallelDegreeSql(fdb, generateCascadeSql(fdb, generateMethodSql(fdb, true)));

      if (getIfVersion92OrHigher())
      {
        prior = generateInvalidateCurSql(fdb, prior);
      }

      prior = generateCreateHistSql(fdb, generateGranularitySql(fdb, prior));
      fdb.append(");");

      // The lock is added only for whole tables, never for partitions or subpartitions.
      if (type.equals("TABLE") && getLockAfterOp())
      {
        fdb.append("\ndbms_stats.lock_table_stats(ownname=> '");
        fdb.append(sname);
        fdb.append("', tabname=> '");
        fdb.append(tabname);
        fdb.append("' );");
      }
    }


    fdb.append("\n\nend;");
    return fdb.toString();
  }

  /**
   * Same name splitting as the table gather; force needs 10.0 or newer, and the lock follows only
   * whole tables.
   */
  private String generateTableDeleteStatsSql()
  {
    // table type strings
    String tables = getMessage("TABLES");
    String tableParts = getMessage("TABLE_PARTS");
    String tableSubParts = getMessage("TABLE_SUB_PARTS");

    StringBuffer stsm = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchemaObj.getRowCount(); i < e; i++)
    {
      String sname = "";
      String tabname = "";
      String partname = null;
      String name = (String)m_selectedSchemaObj.getDataAt(i, 0);
      String type_str = (String)m_selectedSchemaObj.getDataAt(i, 1);
      String type = type_str;
      String[] fullname = null;

      if (type_str.equals(tables))
      {
        type = "TABLE";
      }
      else if (type_str.equals(tableParts))
      {
        type = "TABLE_PARTITION";
      }
      else if (type_str.equals(tableSubParts))
      {
        type = "TABLE_SUBPARTITION";
      }

      fullname = getNames(name);

      if (type.equals("TABLE"))
      {
        sname = fullname[0];
        tabname = fullname[1];
      }
      else if (type.equals("TABLE_PARTITION"))
      {
        sname = fullname[0];
        tabname = fullname[1];
        partname = fullname[2];
      }
      else
      {
        sname = fullname[0];
        tabname = fullname[1];
        partname = fullname[3];
      }

      stsm.append("\ndbms_stats.delete_table_stats( ownname=> '");
      stsm.append(sname);
      stsm.append("', tabname=> '");
      stsm.append(tabname);
      stsm.append("' ");

      if (partname != null)
      {
        stsm.append(", partname=> '");
        stsm.append(partname);
        stsm.append("' ");
      }

      if (getIfVersion10OrHigher() && getForceDelete())
        stsm.append(", force => TRUE ");

      stsm.append(");");

      if (type.equals("TABLE") && getLockAfterOp())
      {
        stsm.append("\ndbms_stats.lock_table_stats(ownname=> '");
        stsm.append(sname);
        stsm.append("', tabname=> '");
        stsm.append(tabname);
        stsm.append("' );");
      }
    }

    stsm.append("\nend;");

    return stsm.toString();
  }

  /**
   * Only rows labeled with the localized TABLES text get a schema and table name from the split.
   */
  private String generateTableLockStatsSql()
  {
    //Table Objects
    String tables = getMessage("TABLES");

    StringBuffer fdb = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchemaObj.getRowCount(); i < e; i++)
    {
      String sname = null;
      String tabname = null;
      String name = (String)m_selectedSchemaObj.getDataAt(i, 0);
      String type_str = (String)m_selectedSchemaObj.getDataAt(i, 1);
      String type = type_str;
      String[] fullname = null;

      if (type_str.equals(tables))
        type = "TABLE";

      fullname = getNames(name);

      if (type.equals("TABLE"))
      {
        sname = fullname[0];
        tabname = fullname[1];
      }

      fdb.append("\ndbms_stats.lock_table_stats(ownname=> '");
      fdb.append(sname);
      fdb.append("', tabname=> '");
      fdb.append(tabname);
      fdb.append("' ");
      fdb.append(");");
    }

    fdb.append("\nend;");

    return fdb.toString();
  }

  private String generateTableUnlockStatsSql()
  {
    //Table Objects
    String tables = getMessage("TABLES");

    StringBuffer stsm = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchemaObj.getRowCount(); i < e; i++)
    {
      String sname = null;
      String tabname = null;
      String name = (String)m_selectedSchemaObj.getDataAt(i, 0);
      String type_str = (String)m_selectedSchemaObj.getDataAt(i, 1);
      String type = type_str;
      String[] fullname = null;

      if (type_str.equals(tables))
        type = "TABLE";

      fullname = getNames(name);

      if (type.equals("TABLE"))
      {
        sname = fullname[0];
        tabname = fullname[1];
      }

      stsm.append("\ndbms_stats.unlock_table_stats( ownname=> '");
      stsm.append(sname);
      stsm.append("', tabname=> '");
      stsm.append(tabname);
      stsm.append("' ");
      stsm.append(");");
    }

    stsm.append("\nend;");

    return stsm.toString();
  }

  /**
   * Restores each table as of the chosen time, optionally forced, and locks whole tables
   * afterwards when requested.
   */
  private String generateTableRestoreStatsSql()
  {
    //Table Objects
    String tables = getMessage("TABLES");

    StringBuffer stsm = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchemaObj.getRowCount(); i < e; i++)
    {
      String sname = null;
      String tabname = null;
      String name = (String)m_selectedSchemaObj.getDataAt(i, 0);
      String type_str = (String)m_selectedSchemaObj.getDataAt(i, 1);
      String type = type_str;
      String[] fullname = null;

      if (type_str.equals(tables))
        type = "TABLE";

      fullname = getNames(name);

      if (type.equals("TABLE"))
      {
        sname = fullname[0];
        tabname = fullname[1];
      }

      stsm.append("\ndbms_stats.restore_table_stats( ownname=> '");
      stsm.append(sname);
      stsm.append("', tabname=> '");
      stsm.append(tabname);
      stsm.append("', as_of_timestamp => ");
      stsm.append(m_statsRestoreTimestamp.getStartTIMESTAMPTZStr());

      if (getRestoreForce())
        stsm.append(", force => TRUE ");

      stsm.append(");");

      if (type.equals("TABLE") && getLockAfterOp())
      {
        stsm.append("\ndbms_stats.lock_table_stats(ownname=> '");
        stsm.append(sname);
        stsm.append("', tabname=> '");
        stsm.append(tabname);
        stsm.append("' );");
      }
    }

    stsm.append("\nend;");

    return stsm.toString();
  }

  /**
   * Index gather writes sampling without block_sample and adds degree, no_invalidate and
   * granularity only on 9.2 or newer; cascade, method_opt and options are never written for
   * indexes.
   */
  private String generateIndexGatherStatsSql()
  {
    // index type strings
    String indexes = getMessage("INDEXES");
    String indexParts = getMessage("INDEX_PARTS");
    String indexSubParts = getMessage("INDEX_SUB_PARTS");

    StringBuffer fdb = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchemaObj.getRowCount(); i < e; i++)
    {
      String sname = "";
      String indname = "";
      String partname = null;
      String name = (String)m_selectedSchemaObj.getDataAt(i, 0);
      String type_str = (String)m_selectedSchemaObj.getDataAt(i, 1);
      String type = type_str;
      String[] fullname = null;

      if (type_str.equals(indexes))
      {
        type = "INDEX";
      }
      else if (type_str.equals(indexParts))
      {
        type = "INDEX_PARTITION";
      }
      else if (type_str.equals(indexSubParts))
      {
        type = "INDEX_SUBPARTITION";
      }

      fullname = getNames(name);

      if (type.equals("INDEX"))
      {
        sname = fullname[0];
        indname = fullname[1];
      }
      else if (type.equals("INDEX_PARTITION"))
      {
        sname = fullname[0];
        indname = fullname[1];
        partname = fullname[2];
      }
      else
      {
        sname = fullname[0];
        indname = fullname[1];
        partname = fullname[3];
      }

      fdb.append("\n\ndbms_stats.gather_index_stats( \n");
      fdb.append("ownname=> '");
      fdb.append(escapeLiteral(sname));
      fdb.append("', \n");
      fdb.append("indname=> '");
      fdb.append(escapeLiteral(indname));
      fdb.append("' ");

      if (partname != null)
      {
        fdb.append(", \npartname=> '");
        fdb.append(escapeLiteral(partname));
        fdb.append("' ");
      }

      boolean prior = generateIndexMethodSql(fdb, true);

      if (getIfVersion92OrHigher())
      {
        prior = generateParallelDegreeSql(fdb, prior);
      }

      if (getIfVersion92OrHigher())
      {
        prior = generateInvalidateCurSql(fdb, prior);
      }

      if (getIfVersion92OrHigher())
      {
        prior = generateGranularitySql(fdb, prior);
      }

      fdb.append(");");
    }

    fdb.append("\n\nend;");

    return fdb.toString();
  }

  /**
   * Same index name splitting as the gather; force needs 10.0 or newer, and no lock call follows.
   */
  private String generateIndexDeleteStatsSql()
  {
    // index type strings
    String indexes = getMessage("INDEXES");
    String indexParts = getMessage("INDEX_PARTS");
    String indexSubParts = getMessage("INDEX_SUB_PARTS");

    StringBuffer stsm = new StringBuffer("\nbegin");

    for (int i = 0, e = m_selectedSchemaObj.getRowCount(); i < e; i++)
    {
      String sname = "";
      String indname = "";
      String partname = null;
      String name = (String)m_selectedSchemaObj.getDataAt(i, 0);
      String type_str = (String)m_selectedSchemaObj.getDataAt(i, 1);
      String type = type_str;
      String[] fullname = null;

      if (type_str.equals(indexes))
      {
        type = "INDEX";
      }
      else if (type_str.equals(indexParts))
      {
        type = "INDEX_PARTITION";
      }
      else if (type_str.equals(indexSubParts))
      {
        type = "INDEX_SUBPARTITION";
      }

      fullname = getNames(name);

      if (type.equals("INDEX"))
      {
        sname = fullname[0];
        indname = fullname[1];
      }
      else if (type.equals("INDEX_PARTITION"))
      {
        sname = fullname[0];
        indname = fullname[1];
        partname = fullname[2];
      }
      else
      {
        sname = fullname[0];
        indname = fullname[1];
        partname = fullname[3];
      }

      stsm.append("\ndbms_stats.delete_index_stats( ownname=> '");
      stsm.append(sname);
      stsm.append("', indname=> '");
      stsm.append(indname);
      stsm.append("' ");

      if (partname != null)
      {
        stsm.append(", partname=> '");
        stsm.append(partname);
        stsm.append("' ");
      }

      if (getIfVersion10OrHigher() && getForceDelete())
        stsm.append(", force => TRUE ");

      stsm.append(");");
    }

    stsm.append("\nend;");

    return stsm.toString();
  }

  /**
   * Maps the gather-objects choice to the options argument: default gives GATHER AUTO, stale
   * GATHER STALE, empty GATHER EMPTY, and all gives plain GATHER only on 10.0 or newer; otherwise
   * nothing is written and the incoming prior flag is returned unchanged.
   */
  private boolean generateGatherOptionsSql(StringBuffer sb, boolean prior)
  {
    if (m_gatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
    {
      if (prior)
      {
        sb.append(", \noptions=> '");
      }
      else
      {
        sb.append(" \noptions=> '");
      }

      sb.append("GATHER AUTO");
      sb.append("'");
      return true;
    }
    else if (m_gatherStatsOptions.getGatherObjects().equals("gatherObjectsStale"))
    {
      if (prior)
      {
        sb.append(", \noptions=> '");
      }
      else
      {
        sb.append(" \noptions=> '");
      }

      sb.append("GATHER STALE");
      sb.append("'");
      return true;
    }
    else if (m_gatherStatsOptions.getGatherObjects().equals("gatherObjectsEmpty"))
    {
      if (prior)
      {
        sb.append(", \noptions=> '");
      }
      else
      {
        sb.append(" \noptions=> '");
      }

      sb.append("GATHER EMPTY");
      sb.append("'");
      return true;
    }
    else if (m_gatherStatsOptions.getGatherObjects().equals("gatherObjectsAll"))
    {
      if (getIfVersion10OrHigher())
      {
        if (prior)
        {
          sb.append(", \noptions=> '");
        }
        else
        {
          sb.append(" \noptions=> '");
        }

        sb.append("GATHER");
        sb.append("'");

        return true;
      }
    }

    return prior;
  }

  /**
   * Writes degree from the parallel choice: a defined value as a number, default and auto as
   * DBMS_STATS constants, and any other choice such as nullDegree as null on 10.0 or newer only;
   * returns true when it wrote an argument.
   */
  private boolean generateParallelDegreeSql(StringBuffer sb,
                                            boolean prior)
  {
    if (m_gatherStatsOptions.getParallelDegree().equals(
      "definedParallelDegree"))
    {
      if (prior)
      {
        sb.append(", \ndegree=> ");
      }
      else
      {
        sb.append(" \ndegree=> ");
      }

      // numericLiteral keeps a parseable number bare and quotes anything else, so 4 is written as
      // 4 and a non-number as a quoted, escaped string.
      sb.append(numericLiteral(m_gatherStatsOptions.getDegreeValue()));
      return true;
    }
    else if (m_gatherStatsOptions.getParallelDegree().equals(
      "defaultParallelDegree"))
    {
      if (prior)
      {
        sb.append(", \ndegree=> ");
      }
      else
      {
        sb.append(" \ndegree=> ");
      }

      sb.append("DBMS_STATS.DEFAULT_DEGREE");
      return true;
    }
    else if (m_gatherStatsOptions.getParallelDegree().equals(
      "autoParallelDegree"))
    {
      if (prior)
      {
        sb.append(", \ndegree=> ");
      }
      else
      {
        sb.append(" \ndegree=> ");
      }

      sb.append("DBMS_STATS.AUTO_DEGREE");
      return true;
    }
    else
    {
      if (getIfVersion10OrHigher())
      {
        if (prior)
        {
          sb.append(", \ndegree=> ");
        }
        else
        {
          sb.append(" \ndegree=> ");
        }

        sb.append("null");
        return true;
      }
    }

    return prior;
  }

  /**
   * On 10.0 or newer granularity is always written; earlier targets omit it when it is null or
   * DEFAULT, leaving the database's own default in force.
   */
  private boolean generateGranularitySql(StringBuffer sb, boolean prior)
  {
    if (getIfVersion10OrHigher())
    {
      if (prior)
      {
        sb.append(", \ngranularity=> '");
      }
      else
      {
        sb.append(" \ngranularity=> '");
      }

      sb.append(escapeLiteral(m_gatherStatsOptions.getCurrentGranularity()));
      sb.append("'");
      return true;
    }
    else
    {
      if ((m_gatherStatsOptions.getCurrentGranularity()!= null) &&
          (!m_gatherStatsOptions.getCurrentGranularity().equals("DEFAULT")))
      {
        if (prior)
        {
          sb.append(", \ngranularity=> '");
        }
        else
        {
          sb.append(" \ngranularity=> '");
        }

        sb.append(escapeLiteral(m_gatherStatsOptions.getCurrentGranularity()));
        sb.append("'");
        return true;
      }
    }

    return prior;
  }

  /**
   * method_opt follows the same rule, with FOR ALL COLUMNS SIZE 1 as the value omitted before
   * 10.0.
   */
  private boolean generateCreateHistSql(StringBuffer sb, boolean prior)
  {
    if (getIfVersion10OrHigher())
    {
      if (prior)
      {
        sb.append(", \nmethod_opt=> '");
      }
      else
      {
        sb.append(" \nmethod_opt=> '");
      }

      sb.append(escapeLiteral(m_gatherStatsOptions.getCreateHist()));
      sb.append("'");
      return true;
    }
    else
    {
      if ((m_gatherStatsOptions.getCreateHist() != null) &&
          !m_gatherStatsOptions.getCreateHist().equals("FOR ALL COLUMNS SIZE 1"))
      {
        if (prior)
        {
          sb.append(", \nmethod_opt=> '");
        }
        else
        {
          sb.append(" \nmethod_opt=> '");
        }

        sb.append(escapeLiteral(m_gatherStatsOptions.getCreateHist()));
        sb.append("'");
        return true;
      }
    }

    return prior;
  }

  /**
   * Writes estimate_percent: a chosen percentage as a number, the default choice as
   * AUTO_SAMPLE_SIZE, and any other choice such as all rows as null on 10.0 or newer only;
   * block_sample TRUE follows either of the first two when block sampling is chosen.
   */
  private boolean generateMethodSql(StringBuffer sb, boolean prior)
  {
    if (m_gatherStatsOptions.getPercentageMethod().equals("estimatePercentage"))
    {
      if (prior)
      {
        sb.append(", \nestimate_percent=> ");
      }
      else
      {
        sb.append(" \nestimate_percent=> ");
      }

      sb.append(numericLiteral(m_gatherStatsOptions.getCurrentEstimate()));

      if (m_gatherStatsOptions.getSamplingMethod().equals("blockSample"))
      {
        sb.append(", \nblock_sample=> TRUE");
      }

      return true;
    }
    else if (m_gatherStatsOptions.getPercentageMethod().equals(
      "defaultPercentage"))
    {
      if (prior)
      {
        sb.append(", \nestimate_percent=> ");
      }
      else
      {
        sb.append(" \nestimate_percent=> ");
      }

      sb.append("DBMS_STATS.AUTO_SAMPLE_SIZE");

      if (m_gatherStatsOptions.getSamplingMethod().equals("blockSample"))
      {
        sb.append(", \nblock_sample=> TRUE");
      }

      return true;
    }
    else
    {
      if (getIfVersion10OrHigher())
      {
        if (prior)
        {
          sb.append(", \nestimate_percent=> null");
        }
        else
        {
          sb.append(" \nestimate_percent=> null");
        }

        return true;
      }
    }

    return prior;
  }

  /**
   * cascade TRUE and AUTO_CASCADE are written as given; any other value becomes FALSE on 10.0 or
   * newer and is omitted before that.
   */
  private boolean generateCascadeSql(StringBuffer sb, boolean prior)
  {
    if (m_gatherStatsOptions.getCascade().equals("TRUE"))
    {
      if (prior)
      {
        sb.append(",  \ncascade=> TRUE");
      }
      else
      {
        sb.append(" \ncascade=> TRUE");
      }

      return true;
    }
    else if (m_gatherStatsOptions.getCascade().equals("DBMS_STATS.AUTO_CASCADE"))
    {
      if (prior)
      {
        sb.append( ",  \ncascade=> ");
      }
      else
      {
        sb.append(" \ncascade=> ");
      }

      sb.append(m_gatherStatsOptions.getCascade());

      return true;
    }
    else
    {
      if (getIfVersion10OrHigher())
      {
        if (prior)
        {
          sb.append(",  \ncascade=> FALSE");
        }
        else
        {
          sb.append(" \ncascade=> FALSE");
        }

        return true;
      }
    }

    return prior;
  }

  /**
   * The option stores whether cursors are invalidated, the opposite of no_invalidate: FALSE writes
   * no_invalidate TRUE, AUTO_INVALIDATE passes through, and TRUE writes no_invalidate FALSE only
   * on 10.0 or newer; any other value writes nothing.
   */
  private boolean generateInvalidateCurSql(StringBuffer sb, boolean prior)
  {
    if (m_gatherStatsOptions.getInvalidateCur().equals("FALSE"))
    {
      if (prior)
      {
        sb.append(",  \nno_invalidate=> TRUE");
      }
      else
      {
        sb.append(" \nno_invalidate=> TRUE");
      }

      return true;
    }
    else if (m_gatherStatsOptions.getInvalidateCur().equals("DBMS_STATS.AUTO_INVALIDATE"))
    {
      if (prior)
      {
        sb.append(",  \nno_invalidate=> ");
      }
      else
      {
        sb.append(" \nno_invalidate=> ");
      }

      sb.append(m_gatherStatsOptions.getInvalidateCur());

      return true;
    }
    else
    {
      if (getIfVersion10OrHigher())
      {
        if (m_gatherStatsOptions.getInvalidateCur().equals("TRUE"))
        {

          if (prior)
          {
            sb.append(",  \nno_invalidate=> FALSE");
          }
          else
          {
            sb.append(" \nno_invalidate=> FALSE");
          }

          return true;
        }
      }
    }

    return prior;
  }

  /**
   * Index form of generateMethodSql; it never adds block_sample.
   */
  private boolean generateIndexMethodSql(StringBuffer sb, boolean prior)
  {
    if (m_gatherStatsOptions.getPercentageMethod().equals("estimatePercentage"))
    {
      if (prior)
      {
        sb.append(", \nestimate_percent=> ");
      }
      else
      {
        sb.append(" \nestimate_percent=> ");
      }

      sb.append(numericLiteral(m_gatherStatsOptions.getCurrentEstimate()));
      return true;
    }
    else if (m_gatherStatsOptions.getPercentageMethod().equals(
      "defaultPercentage"))
    {
      if (prior)
      {
        sb.append(", \nestimate_percent=> ");
      }
      else
      {
        sb.append(" \nestimate_percent=> ");
      }

      sb.append("DBMS_STATS.AUTO_SAMPLE_SIZE");
      return true;
    }
    else
    {
      if (getIfVersion10OrHigher())
      {
        if (prior)
        {
          sb.append(", \nestimate_percent=> null");
        }
        else
        {
          sb.append(" \nestimate_percent=> null");
        }

        return true;
      }
    }

    return prior;
  }


  /**
   * Copies the database defaults into both the editable and the recommended option sets, forcing
   * GATHER AUTO and row sampling; both option sets and the defaults from initializeDefaults must
   * exist.
   */
  public void setOracleRecommendedDefaults10g()
  {
    m_gatherStatsOptions.setGatherObjects("gatherObjectsDefault");
    m_gatherStatsOptions.setPercentageMethod(m_defaultParams.getPercentageMethod());
    m_gatherStatsOptions.setCurrentEstimate(m_defaultParams.getCurrentEstimate());
    m_gatherStatsOptions.setParallelDegree(m_defaultParams.getParallelDegree());
    m_gatherStatsOptions.setDegreeValue(m_defaultParams.getDegreeValue());
    m_gatherStatsOptions.setCurrentGranularity(m_defaultParams.getCurrentGranularity());
    m_gatherStatsOptions.setCascade(m_defaultParams.getCascade());
    m_gatherStatsOptions.setCreateHist(m_defaultParams.getCreateHist());
    m_gatherStatsOptions.setInvalidateCur(m_defaultParams.getInvalidateCur());
    m_gatherStatsOptions.setSamplingMethod("rowSample");

    m_oraRecGatherStatsOptions.setGatherObjects("gatherObjectsDefault");
    m_oraRecGatherStatsOptions.setPercentageMethod(m_defaultParams.getPercentageMethod());
    m_oraRecGatherStatsOptions.setCurrentEstimate(m_defaultParams.getCurrentEstimate());
    m_oraRecGatherStatsOptions.setParallelDegree(m_defaultParams.getParallelDegree());
    m_oraRecGatherStatsOptions.setDegreeValue(m_defaultParams.getDegreeValue());
    m_oraRecGatherStatsOptions.setCurrentGranularity(m_defaultParams.getCurrentGranularity());
    m_oraRecGatherStatsOptions.setCascade(m_defaultParams.getCascade());
    m_oraRecGatherStatsOptions.setCreateHist(m_defaultParams.getCreateHist());
    m_oraRecGatherStatsOptions.setInvalidateCur(m_defaultParams.getInvalidateCur());
    m_oraRecGatherStatsOptions.setSamplingMethod("rowSample");
  }

  /**
   * Sets fixed recommendations: auto sample size and GATHER AUTO from 9.0 on, all rows and plain
   * gather before that, and cascade TRUE, no SYS, null degree, DEFAULT granularity, cursor
   * invalidation and FOR ALL COLUMNS SIZE 1 in every case.
   */
  public void setOracleRecommendedDefaults()
  {
    if (getIfVersion9OrHigher())
    {
      m_gatherStatsOptions.setPercentageMethod("defaultPercentage");
    }
    else
    {
      m_gatherStatsOptions.setPercentageMethod("allRows");
    }

    m_gatherStatsOptions.setSamplingMethod("rowSample");
    m_gatherStatsOptions.setCascade("TRUE");
    m_gatherStatsOptions.setGatherSys(false);
    m_gatherStatsOptions.setParallelDegree("nullDegree");
    m_gatherStatsOptions.setCurrentGranularity("DEFAULT");
    m_gatherStatsOptions.setInvalidateCur("TRUE");
    m_gatherStatsOptions.setCreateHist("FOR ALL COLUMNS SIZE 1");

    if (getIfVersion9OrHigher())
    {
      m_gatherStatsOptions.setGatherObjects("gatherObjectsDefault");
    }
    else
    {
      m_gatherStatsOptions.setGatherObjects("gatherObjectsAll");
    }

    // The recommended set receives the values just set, as separate field assignments, so later
    // edits to the editable set leave it as it is.
    m_oraRecGatherStatsOptions.setGatherObjects(m_gatherStatsOptions.getGatherObjects());
    m_oraRecGatherStatsOptions.setPercentageMethod(m_gatherStatsOptions.getPercentageMethod());
    m_oraRecGatherStatsOptions.setCurrentEstimate(m_gatherStatsOptions.getCurrentEstimate());
    m_oraRecGatherStatsOptions.setParallelDegree(m_gatherStatsOptions.getParallelDegree());
    m_oraRecGatherStatsOptions.setDegreeValue(m_gatherStatsOptions.getDegreeValue());
    m_oraRecGatherStatsOptions.setCurrentGranularity(m_gatherStatsOptions.getCurrentGranularity());
    m_oraRecGatherStatsOptions.setCascade(m_gatherStatsOptions.getCascade());
    m_oraRecGatherStatsOptions.setCreateHist(m_gatherStatsOptions.getCreateHist());
    m_oraRecGatherStatsOptions.setInvalidateCur(m_gatherStatsOptions.getInvalidateCur());
    m_oraRecGatherStatsOptions.setSamplingMethod(m_gatherStatsOptions.getSamplingMethod());
  }

  /**
   * Builds the granularity choices: on 10.0 or newer six entries starting with AUTO and including
   * GLOBAL AND PARTITION, before that five starting with DEFAULT; labels are localized, but values
   * are the literal keywords written into the generated call.
   */
  public void initializeGranularityKeys()
  {
    if (getIfVersion10OrHigher())
    {
      m_granularityKeys = new ArrayList(6);
      m_granularityKeys.add(getMessage("AUTO"));
      m_granularityKeys.add(getMessage("GLOBAL_AND_PARTITION"));
      m_granularityKeys.add(getMessage("ALL"));
      m_granularityKeys.add(getMessage("GLOBAL"));
      m_granularityKeys.add(getMessage("PARTITION"));
      m_granularityKeys.add(getMessage("SUBPARTITION"));

      m_granularityValues = new ArrayList(6);
      m_granularityValues.add("AUTO");
      m_granularityValues.add("GLOBAL AND PARTITION");
      m_granularityValues.add("ALL");
      m_granularityValues.add("GLOBAL");
      m_granularityValues.add("PARTITION");
      m_granularityValues.add("SUBPARTITION");
    }
    else
    {
      m_granularityKeys = new ArrayList(5);
      m_granularityKeys.add(getMessage("DEFAULT"));
      m_granularityKeys.add(getMessage("ALL"));
      m_granularityKeys.add(getMessage("GLOBAL"));
      m_granularityKeys.add(getMessage("PARTITION"));
      m_granularityKeys.add(getMessage("SUBPARTITION"));

      m_granularityValues = new ArrayList(5);
      m_granularityValues.add("DEFAULT");
      m_granularityValues.add("ALL");
      m_granularityValues.add("GLOBAL");
      m_granularityValues.add("PARTITION");
      m_granularityValues.add("SUBPARTITION");
    }
  }

  /**
   * Asks the target connection whether it is 10.0 or newer; if the check throws, the failure is
   * logged and the method answers true, so an unreachable target counts as the newer release. The
   * three version checks below behave the same way.
   */
  public boolean getIfVersion10OrHigher()
  {
    try
    {
      if (!getTargetConnection().isVersionEqualOrHigher("10.0"))
      {
        return false;
      }

      return true;
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }

    return true;
  }

  public boolean getIfVersion10GR2OrHigher()
  {
    try
    {
      if (!getTargetConnection().isVersionEqualOrHigher("10.2.0.0"))
      {
        return false;
      }

      return true;
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }

    return true;
  }

  public boolean getIfVersion9OrHigher()
  {
    try
    {
      if (!getTargetConnection().isVersionEqualOrHigher("9.0"))
      {
        return false;
      }

      return true;
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }

    return true;
  }

  public boolean getIfVersion92OrHigher()
  {
    try
    {
      if (!getTargetConnection().isVersionEqualOrHigher("9.2"))
      {
        return false;
      }

      return true;
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }

    return true;
  }

  /**
   * Reads from the bundle loaded by setLocale, or loads the statistics bundle for the current
   * locale on every call while setLocale has not run; an unknown key makes ResourceBundle throw
   * MissingResourceException.
   */
  public String getMessage(String key)
  {
    if (m_resources != null)
    {
      return m_resources.getString(key);
    }
    else
    {
      return ResourceBundle.getBundle(
        (statsMsgClass == null ? (statsMsgClass = loadClass("oracle.sysman.db.rsc.stats.StatsMsg")) : statsMsgClass).getName(), getLocale()).getString(key);
    }
  }

  /**
   * Looks a key up in the DBObjectMsg bundle for the current locale.
   */
  public String getDBObjectMessage(String key)
  {
        return ResourceBundle.getBundle(
          (DbObjectMsgClass ==
           null ?
           (DbObjectMsgClass =
            this.loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
          DbObjectMsgClass).
          getName(), getLocale()).getString(key);
  }

  /**
   * Database, schema and dictionary scopes share the database tip and other scopes get the
   * schema-object tip, with no version distinction, unlike getOptionsDesc.
   */
  public String getRecommendedOptionsTip()
  {
    if ((m_launchType.equals("database") || m_launchType.equals("schema")) || m_launchType.equals("dictionaryObjects"))
    {
      return getMessage("ACTION_RECOMM_OPTION_DB_TIP");
    }

    return getMessage("ACTION_RECOMM_OPTION_SCHEMA_OBJ_TIP");
  }

  /**
   * Restore needs a 10.0 or newer target and is offered for database, schema, dictionary, tables
   * and fixed-object scopes; indexes never support it.
   */
  public boolean getSupportsRestore()
  {
    if ((m_launchType.equals("database") || m_launchType.equals("schema")) || m_launchType.equals("dictionaryObjects"))
    {
      if (getIfVersion10OrHigher())
      {
        return true;
      }
    }
    else if (m_launchType.equals("tables") ||  m_launchType.equals("fixedObjects"))
    {
      if (getIfVersion10OrHigher())
      {
        return true;
      }
    }

    return false;
  }

  /**
   * At database scope gather and delete are always allowed and restore needs 10.0 or newer; lock
   * and unlock are never allowed, and the version query runs only for actions other than gather
   * and delete.
   */
  public boolean getIfOpSupportedByDatabase()
  {
    if (m_actionType.equals("gather") || m_actionType.equals("delete"))
    {
      return true;
    }
    else if (getIfVersion10OrHigher())
    {
       if (m_actionType.equals("restore"))
          return true;
    }

    return false;
  }

  /**
   * Fixed objects need 10.0 or newer, one of gather, delete or restore, and either ANALYZE ANY
   * DICTIONARY in the session or a SYSDBA login.
   */
  public boolean getIfOpSupportedByFixedObjects()
  {
    if (getIfVersion10OrHigher())
    {
      if (m_actionType.equals("gather") || m_actionType.equals("delete") || m_actionType.equals("restore"))
      {
        if(getHasAnalyzeAnyDictPrivs() || getTargetRole().equalsIgnoreCase("SYSDBA"))
          return true;
      }
    }

    return false;
  }

  /**
   * Dictionary objects need both ANALYZE ANY DICTIONARY and ANALYZE ANY unless the login is
   * SYSDBA.
   */
  public boolean getIfOpSupportedByDictionaryObjects()
  {
    if (getIfVersion10OrHigher())
    {
      if (m_actionType.equals("gather") || m_actionType.equals("delete") || m_actionType.equals("restore"))
      {
        if((getHasAnalyzeAnyDictPrivs() && getHasAnalyzeAnyPrivs()) || getTargetRole().equalsIgnoreCase("SYSDBA"))
          return true;
      }
    }

    return false;
  }

  /**
   * Schemas allow gather and delete on any release and restore, lock and unlock from 10.0 on;
   * tables follow the same rule below.
   */
  public boolean getIfOpSupportedBySchema()
  {
    if (m_actionType.equals("gather") || m_actionType.equals("delete"))
    {
      return true;
    }
    else if (getIfVersion10OrHigher())
    {
      if (m_actionType.equals("restore") || m_actionType.equals("lock") || m_actionType.equals("unlock"))
        return true;
    }

    return false;
  }

  public boolean getIfOpSupportedByTables()
  {
    if (m_actionType.equals("gather") || m_actionType.equals("delete"))
    {
      return true;
    }
    else if (getIfVersion10OrHigher())
    {
      if (m_actionType.equals("restore") || m_actionType.equals("lock") || m_actionType.equals("unlock"))
        return true;
    }

    return false;
  }

  /**
   * Indexes allow only gather and delete.
   */
  public boolean getIfOpSupportedByIndexes()
  {
    if (m_actionType.equals("gather") || m_actionType.equals("delete"))
    {
      return true;
    }

    return false;
  }

  /**
   * Cascade, sample method and histogram options apply to database, schema, dictionary and tables
   * scopes; indexes and fixed objects return false.
   */
  public boolean getSupportsCascade()
  {
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema"))  || getLaunchType().equals("dictionaryObjects"))
    {
      return true;
    }
    else if (getLaunchType().equals("tables"))
    {
      return true;
    }

    return false;
  }

  public boolean getSupportsSampleMethod()
  {
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema"))  || getLaunchType().equals("dictionaryObjects"))
    {
      return true;
    }
    else if (getLaunchType().equals("tables"))
    {
      return true;
    }

    return false;
  }

  /**
   * Gather-object choices exist only for the scopes whose generators write an options argument:
   * database, schema and dictionary.
   */
  public boolean getSupportsGatherOptions()
  {
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema"))  || getLaunchType().equals("dictionaryObjects"))
    {
      return true;
    }

    return false;
  }

  /**
   * The SYS option appears only at database scope on 9.2 or newer, the same conditions under which
   * gather_sys is written.
   */
  public boolean getSupportsGatherSysOptions()
  {
    if (getLaunchType().equals("database") && getIfVersion92OrHigher())
    {
      return true;
    }

    return false;
  }

  /**
   * Selected objects are listed for schema, tables and indexes scopes.
   */
  public boolean getDisplaySelectedObjects()
  {
  if ((getLaunchType().equals("schema")) || getLaunchType().equals("tables"))
    {
      return true;
    }
    else if (getLaunchType().equals("indexes"))
    {
      return true;
    }

    return false;
  }

  /**
   * The automatic task status area appears only for gather on 10.0 or newer targets.
   */
  public boolean getDisplayAutoTaskStatus()
  {
    if (getActionType().equals("gather") && getIfVersion10OrHigher())
    {
      return true;
    }

    return false;
  }

  public boolean getSupportsCreateHistOptions()
  {
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
    {
      return true;
    }
    else if (getLaunchType().equals("tables"))
    {
      return true;
    }

    return false;
  }

  /**
   * Degree is offered for indexes only from 9.2 on, matching the index generator, and always for
   * other scopes; getSupportsGranularity applies the same rule.
   */
  public boolean getSupportsDegree()
  {
    if (getLaunchType().equals("indexes"))
    {
      if (getIfVersion92OrHigher())
      {
        return true;
      }

      return false;
    }

    return true;
  }

  /**
   * The invalidation choice needs 9.2 or newer, the same check the generators place around
   * generateInvalidateCurSql.
   */
  public boolean getSupportsInvalidateCur()
  {
    if (getIfVersion92OrHigher())
    {
      return true;
    }

    return false;
  }

  public boolean getSupportsGranularity()
  {
    if (getLaunchType().equals("indexes"))
    {
      if (getIfVersion92OrHigher())
      {
        return true;
      }

      return false;
    }

    return true;
  }

  /**
   * In-context actions are unavailable when launched for indexes.
   */
  public boolean getSupportsActionInContext()
  {
    if (m_objType != null && m_objType.equals("indexes"))
    {
      return false;
    }

    return true;
  }

  /**
   * Checks the session for CREATE JOB or CREATE ANY JOB, where sign(count(*)) yields 0 or 1; on
   * failure, or when neither is held, titleText and mainText are put into errors, and the
   * insufficient-privilege text replaces any SQL error text because the flag stays false.
   */
  public boolean getHasCreateJobPrivs(Hashtable errors)
  {
    java.sql.PreparedStatement pstmt = null;
    java.sql.ResultSet rset = null;
    boolean hasCreateJobPrivs = false;
    EMConnection emCon1 = getTargetConnection();

    try
    {
      pstmt = emCon1.prepareStatement("SELECT sign(count(*)) from session_privs WHERE privilege IN ('CREATE JOB', 'CREATE ANY JOB')");
      rset = pstmt.executeQuery();

      if (rset.next())
      {
        if (rset.getInt(1) > 0)
        {
          hasCreateJobPrivs = true;
        }
      }
    }
    catch (SQLException e)
    {
      s_log.error(e.getMessage());
      errors.put("titleText",
             ResourceBundle.getBundle( (DbObjectMsgClass == null ?
                        (DbObjectMsgClass = this.loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : DbObjectMsgClass).getName(), getLocale()).
             getString("ERRORS"));
      errors.put("mainText", e.getMessage());
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
      errors.put("titleText",
             ResourceBundle.getBundle( (DbObjectMsgClass == null ?
                        (DbObjectMsgClass = this.loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : DbObjectMsgClass).getName(), getLocale()).
             getString("ERRORS"));
      errors.put("mainText", e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
    if (!hasCreateJobPrivs)
    {
      errors.put("titleText",
             ResourceBundle.getBundle( (DbObjectMsgClass == null ?
                        (DbObjectMsgClass = this.loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : DbObjectMsgClass).getName(), getLocale()).
             getString("ERRORS"));
      errors.put("mainText", getMessage("INSUFFICIENT_PRIVS"));
    }
    return hasCreateJobPrivs;
  }

  /**
   * Looks for a direct ALTER grant on SYS.GATHER_STATS_JOB to the target user name, bound exactly
   * as entered; a grant received through a role has the role as grantee and is not matched, and
   * failures count as no grant.
   */
  public boolean getHasAlterJobPrivs()
  {
    java.sql.PreparedStatement pstmt = null;
    java.sql.ResultSet rset = null;
    boolean hasAlterJobPrivs = false;
	    EMConnection emCon1 = getTargetConnection();
    try
    {
     pstmt = emCon1.prepareStatement("SELECT sign(count(*)) from  dba_tab_privs WHERE privilege = 'ALTER' and owner = 'SYS' and table_name='GATHER_STATS_JOB' and grantee = ? ");
     pstmt.setString(1, getTargetUserName());
     rset = pstmt.executeQuery();

      if (rset.next())
      {
        if (rset.getInt(1) > 0)
        {
          hasAlterJobPrivs = true;
        }
      }
    }
    catch (SQLException e)
    {
      s_log.error(e.getMessage());
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return hasAlterJobPrivs;
  }


  // database, schema and dictionary scopes hide this option in the recommended GATHER AUTO mode
  public boolean getDisplayOracleRecommendedDegree()
  {
    // Reads the recommended set, not the editable one; indexes show degree only from 9.2 on, and
    // all other scopes always show it.
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
    {
      if (m_oraRecGatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
      {
        return false;
      }

      return true;
    }
    else if (getLaunchType().equals("indexes"))
    {
      if (getIfVersion92OrHigher())
      {
        return true;
      }

      return false;
    }

    return true;
  }

  // database, schema and dictionary scopes hide the degree in GATHER AUTO mode
  public boolean getDisplayDegree()
  {
    // Only gather shows a degree; within gather the rules match the recommended-degree check but
    // read the editable set.
    if (getActionType().equals("gather"))
    {
      if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
      {
        if (m_gatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
        {
          return false;
        }

        return true;
      }
      else if (getLaunchType().equals("indexes"))
      {
        if (getIfVersion92OrHigher())
        {
          return true;
        }

        return false;
      }

      return true;
    }

    return false;
  }

  /**
   * The recommended estimate percentage is hidden only for database, schema and dictionary scopes
   * under GATHER AUTO; every other scope shows it.
   */
  public boolean getDisplayOracleRecommendedEstimatePercentage()
  {
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
    {
      if (m_oraRecGatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
      {
        return false;
      }

      return true;
    }

    return true;
  }

  /**
   * The editable estimate percentage appears only for gather and is hidden under GATHER AUTO for
   * the three database-wide scopes.
   */
  public boolean getDisplayEstimatePercentage()
  {
    if (getActionType().equals("gather"))
    {
      if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
      {
        if (m_gatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
        {
          return false;
        }

        return true;
      }

      return true;
    }

    return false;
  }

  /**
   * Under GATHER AUTO the three wide scopes hide it; otherwise they need 9.2 or newer, while other
   * scopes need only 9.0 or newer.
   */
  public boolean getDisplayInvalidateCur()
  {
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
    {
      if (m_oraRecGatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
      {
        return false;
      }

      if (getIfVersion92OrHigher())
      {
        return true;
      }

      return false;
    }
    else if (getIfVersion9OrHigher())
    {
      return true;
    }

    return false;
  }

  /**
   * Granularity follows the same GATHER AUTO rule, and indexes show it only from 9.2 on.
   */
  public boolean getDisplayGranularity()
  {
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
    {
      if (m_oraRecGatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
      {
        return false;
      }

      return true;
    }
    else if (getLaunchType().equals("indexes"))
    {
      if (getIfVersion92OrHigher())
      {
        return true;
      }

      return false;
    }

    return true;
  }

  /**
   * Cascade is hidden for indexes and, under GATHER AUTO, for the three wide scopes;
   * getDisplayCreateHist applies the same rule.
   */
  public boolean getDisplayCascade()
  {
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
    {
      if (m_oraRecGatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
      {
        return false;
      }

      return true;
    }
    else if (getLaunchType().equals("indexes"))
    {
      return false;
    }

    return true;
  }

  public boolean getDisplayCreateHist()
  {
    if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
    {
      if (m_oraRecGatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
      {
        return false;
      }

      return true;
    }
    else if (getLaunchType().equals("indexes"))
    {
      return false;
    }

    return true;
  }

  /**
   * The gather-objects choice appears only for gather at database, schema or dictionary scope.
   */
  public boolean getDisplayGatherObjects()
  {
    if (getActionType().equals("gather"))
    {
      if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
      {
        return true;
      }

      return false;
    }

    return false;
  }

  /**
   * Block sampling is hidden for indexes, whose generator never writes block_sample, and under
   * GATHER AUTO for the three wide scopes.
   */
  public boolean getDisplayBlockSample()
  {

    if ((getLaunchType().equals("database") || getLaunchType().equals("schema")) || getLaunchType().equals("dictionaryObjects"))
    {
      if (m_oraRecGatherStatsOptions.getGatherObjects().equals("gatherObjectsDefault"))
      {
        return false;
      }

      return true;
    }
    else if (getLaunchType().equals("indexes"))
    {
      return false;
    }

    return true;
  }

  // must be 9i or higher and do not display in fixed objects
  public boolean getSupportsAuto()
  {
    if (getIfVersion9OrHigher() && !getLaunchType().equals("fixedObjects"))
    {
      return true;
    }

    return false;
  }

  /**
   * Locking applies only to tables and schema scopes on 10.0 or newer; the scope test runs first,
   * so other scopes skip the version query.
   */
  public boolean getSupportsLock()
  {
    if ((!m_launchType.equals("tables") && !m_launchType.equals("schema")))
      return false;

    if (getIfVersion10OrHigher())
    {
      return true;
    }

    return false;
  }


  /**
   * The force choice needs the delete action on 10.0 or newer; the restore force below needs the
   * restore action on the same release.
   */
  public boolean getSupportsForce()
  {
    if (m_actionType.equals("delete"))
    {
      if (getIfVersion10OrHigher())
      {
        return true;
      }
    }

    return false;
  }

  public boolean getSupportsRestoreForce()
  {
    if (m_actionType.equals("restore"))
    {
      if (getIfVersion10OrHigher())
      {
        return true;
      }
    }

    return false;
  }

  /**
   * The lock-after-operation choice is offered for delete, restore and gather wherever locking
   * itself is supported.
   */
  public boolean getSupportsLockOperation()
  {
    if (m_actionType.equals("delete") || m_actionType.equals("restore") || m_actionType.equals("gather"))
    {
      if (getSupportsLock())
      {
        return true;
      }
    }

    return false;
  }


  /**
   * Label for that choice per action; lock and unlock get null.
   */
  public String getLockOperationText()
  {
    if (m_actionType.equals("delete"))
    {
      return getMessage("DELETE_LOCK");
    }
    else if (m_actionType.equals("gather"))
    {
      return getMessage("GATHER_LOCK");
    }
    else if (m_actionType.equals("restore"))
    {
      return getMessage("RESTORE_LOCK");
    }

    return null;
  }

  /**
   * Returns false, meaning fixed-object statistics are supported, only for a SYSDBA login on 10.0
   * or newer.
   */
  public boolean getNotSupportsFixedStats()
  {
    if (getIfVersion10OrHigher())
    {
      if (getTargetRole().equalsIgnoreCase("SYSDBA"))
        return false;
      else
        return true;
    }
    else
    {
      return true;
    }
  }

  /**
   * System statistics are supported for a SYSDBA login or a session holding ANALYZE ANY
   * DICTIONARY; the privilege query runs only when the role test fails.
   */
  public boolean getNotSupportsSysStats()
  {
    if (getTargetRole().equalsIgnoreCase("SYSDBA"))
      return false;

    if (getHasAnalyzeAnyDictPrivs())
      return false;

    return true;
  }

  /**
   * True when the session holds ANALYZE ANY; query failures are logged and count as false, and
   * LIKE without wildcards matches the exact privilege name.
   */
  public boolean getHasAnalyzeAnyPrivs()
  {
      PreparedStatement pstmt = null;
      ResultSet rset = null;
      boolean has_analyze_any = false;
      EMConnection conn = getTargetConnection();

      try
      {
        pstmt = conn.prepareStatement("SELECT sign(count(*)) from session_privs WHERE privilege LIKE 'ANALYZE ANY'");
        rset = pstmt.executeQuery();

        if (rset.next())
        {
          if (rset.getInt(1) > 0)
          {
              has_analyze_any = true;
          }
        }
      }
      catch (SQLException e)
      {
        s_log.error(e.getMessage());
      }
      catch (Exception e)
      {
        s_log.error(e.getMessage());
      }
      finally
      {
        JDBCUtil.close(pstmt, rset);
      }

      return has_analyze_any;
  }

  public boolean getHasSysPrivs()
  {

    return getHasSysPrivs( getTargetConnection() );
  }

  /**
   * True only when the session holds ANALYZE ANY and the O7_DICTIONARY_ACCESSIBILITY parameter
   * reads exactly TRUE; each query falls back to false on its own failure, including a null
   * parameter value, which throws inside the try.
   */
  public static boolean getHasSysPrivs(EMConnection conn)
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    boolean has_analyze_any = false;
    boolean has_dict_access = false;

    try
    {
      pstmt = conn.prepareStatement("SELECT sign(count(*)) from session_privs WHERE privilege LIKE 'ANALYZE ANY'");
      rset = pstmt.executeQuery();

      if (rset.next())
      {
        if (rset.getInt(1) > 0)
        {
            has_analyze_any = true;
        }
      }
    }
    catch (SQLException e)
    {
      s_log.error(e.getMessage());
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    try
    {
      pstmt = conn.prepareStatement("SELECT substr(value, 0, 512) from v$parameter WHERE name LIKE 'O7_DICTIONARY_ACCESSIBILITY'");
      rset = pstmt.executeQuery();

      if (rset.next())
      {
        String value = rset.getString(1);

        if (value.equals("TRUE"))
        {
            has_dict_access = true;
        }
      }
    }
    catch (SQLException e)
    {
      s_log.error(e.getMessage());
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return has_analyze_any && has_dict_access;
  }

  public boolean getHasAnalyzeAnyDictPrivs()
  {

    return getHasAnalyzeAnyDictPrivs( getTargetConnection() );
  }

  /**
   * Static form that takes the connection; true when ANALYZE ANY DICTIONARY is among the session
   * privileges, false on failure.
   */
  public static boolean getHasAnalyzeAnyDictPrivs(EMConnection conn)
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    boolean has_analyze_any_dict = false;

    try
    {
      pstmt = conn.prepareStatement("SELECT sign(count(*)) from session_privs WHERE privilege LIKE 'ANALYZE ANY DICTIONARY'");
      rset = pstmt.executeQuery();

      if (rset.next())
      {
        if (rset.getInt(1) > 0)
        {
            has_analyze_any_dict = true;
        }
      }
    }
    catch (SQLException e)
    {
      s_log.error(e.getMessage());
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return has_analyze_any_dict;
  }

  /**
   * Reads the current DBMS_STATS defaults and the history retention in one block into a new
   * m_defaultParams, translating database spellings into the wizard's choice keys; failures are
   * only logged, and a failure after the block runs can leave the new object partly filled.
   */
  public void initializeDefaults()
  {
    OracleCallableStatement ocstmt = null;
    ResultSet rset = null;
    String errMsg = null;

    try
    {
      // All eight outputs are registered as VARCHAR, so the retention period also arrives as text.
      ocstmt = (OracleCallableStatement) ((Connection) getTargetConnection()).prepareCall(
        "BEGIN  " +
        "? := dbms_stats.get_param('estimate_percent'); " +
        " ? := dbms_stats.get_param('degree'); " +
        " ? := dbms_stats.get_param('cascade'); " +
        " ? := dbms_stats.get_param('method_opt'); " +
        " ? := dbms_stats.get_param('no_invalidate'); " +
        " ? := dbms_stats.get_param('granularity'); " +
        " ? := dbms_stats.get_param('autostats_target'); " +
        " ? := dbms_stats.get_stats_history_retention(); " +
        "END;");
      ocstmt.registerOutParameter(1, Types.VARCHAR);
      ocstmt.registerOutParameter(2, Types.VARCHAR);
      ocstmt.registerOutParameter(3, Types.VARCHAR);
      ocstmt.registerOutParameter(4, Types.VARCHAR);
      ocstmt.registerOutParameter(5, Types.VARCHAR);
      ocstmt.registerOutParameter(6, Types.VARCHAR);
      ocstmt.registerOutParameter(7, Types.VARCHAR);
      ocstmt.registerOutParameter(8, Types.VARCHAR);

      ocstmt.execute();

      m_defaultParams = new StatsGatherOptions();
      m_defaultParams.setLocale(getLocale());
      m_defaultParams.setCurrentEstimate(ocstmt.getString(1));

      // AUTO_SAMPLE_SIZE maps to the default-percentage choice and NULL in any case to all rows,
      // both clearing the number; any other text, such as 10, is kept as a chosen percentage.
      if ((m_defaultParams.getCurrentEstimate() != null) && m_defaultParams.getCurrentEstimate().equals("DBMS_STATS.AUTO_SAMPLE_SIZE"))
      {
        m_defaultParams.setPercentageMethod("defaultPercentage");
        m_defaultParams.setCurrentEstimate(null);
      }
      else if ((m_defaultParams.getCurrentEstimate() != null) && m_defaultParams.getCurrentEstimate().equalsIgnoreCase("NULL"))
      {
        m_defaultParams.setPercentageMethod("allRows");
        m_defaultParams.setCurrentEstimate(null);
      }
      else
      {
        m_defaultParams.setPercentageMethod("estimatePercentage");
      }

      m_defaultParams.setDegreeValue(ocstmt.getString(2));

      // Degree follows the same pattern: DEFAULT_DEGREE, AUTO_DEGREE and NULL map to their choices
      // with no value, and anything else, such as 8, becomes a defined degree.
      if ((m_defaultParams.getDegreeValue() != null) && m_defaultParams.getDegreeValue().equals("DBMS_STATS.DEFAULT_DEGREE"))
      {
        m_defaultParams.setParallelDegree("defaultParallelDegree");
        m_defaultParams.setDegreeValue(null);
      }
      else if ((m_defaultParams.getDegreeValue() != null) && m_defaultParams.getDegreeValue().equals("DBMS_STATS.AUTO_DEGREE"))
      {
        m_defaultParams.setParallelDegree("autoParallelDegree");
        m_defaultParams.setDegreeValue(null);
      }
      else if ((m_defaultParams.getDegreeValue() != null) && m_defaultParams.getDegreeValue().equalsIgnoreCase("NULL"))
      {
        m_defaultParams.setParallelDegree("nullDegree");
        m_defaultParams.setDegreeValue(null);
      }
      else
      {
        m_defaultParams.setParallelDegree("definedParallelDegree");
      }

      m_defaultParams.setCascade(ocstmt.getString(3));
      m_defaultParams.setCreateHist(ocstmt.getString(4));

      // The database stores no_invalidate while the wizard stores the opposite flag, so TRUE
      // becomes FALSE and FALSE becomes TRUE; other values, such as DBMS_STATS.AUTO_INVALIDATE,
      // are kept as they are.
      String invalidate = ocstmt.getString(5);
      if ((invalidate != null) && invalidate.equalsIgnoreCase("TRUE"))
      {
        m_defaultParams.setInvalidateCur("FALSE");
      }
      else if ((invalidate != null) && invalidate.equalsIgnoreCase("FALSE"))
      {
        m_defaultParams.setInvalidateCur("TRUE");
      }
      else
      {
        m_defaultParams.setInvalidateCur(invalidate);
      }

      m_defaultParams.setCurrentGranularity(ocstmt.getString(6));
      m_defaultParams.setTargetObjectClass(ocstmt.getString(7));
      m_defaultParams.setRetentionPeriod(ocstmt.getString(8));
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ocstmt);
    }

    return;
  }

  /**
   * Resets all DBMS_STATS parameters to the database defaults and returns null or a localized
   * error; m_defaultParams is not refreshed here, so initializeDefaults must run again before the
   * next diff.
   */
  public String resetDefaults()
  {
    OracleCallableStatement ocstmt = null;
    ResultSet rset = null;
    String error = null;

    try
    {
      ocstmt = (OracleCallableStatement) ((Connection) getTargetConnection()).prepareCall("BEGIN dbms_stats.reset_param_defaults(); END; ");

      ocstmt.execute();
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
      error = new MessageFormat(getMessage("RESET_DEFAULTS_FAILED_EXC")).format(new Object[] { e.getMessage() });
    }
    finally
    {
      JDBCUtil.close(ocstmt);
    }

    return error;
  }

  /**
   * Checks edited defaults: a chosen percentage must parse to a number above 0 and at most 100, so
   * 0.5 passes and 150 fails; a defined degree must parse as an integer from 1 to 100; the
   * histogram text must be non-empty. Errors are keyed by form field.
   */
  public void validateDefaultParams(StatsGatherOptions dparams, Hashtable errors)
  {
    if ((dparams.getPercentageMethod() != null) && dparams.getPercentageMethod().equals("estimatePercentage"))
    {
      if ((dparams.getCurrentEstimate() != null) && !dparams.getCurrentEstimate().equals(""))
      {
        try
        {
          double EstimatePercentage = Double.parseDouble(dparams.getCurrentEstimate());

          if ((EstimatePercentage <= 0) || (EstimatePercentage > 100))
          {
            errors.put("defaultPercentage", getMessage("ESTIMATE_WARNING"));
          }
        }
        catch (NumberFormatException e)
        {
          errors.put("defaultPercentage", getMessage("ESTIMATE_WARNING"));
        }
      }
      else
      {
        errors.put("defaultPercentage", getMessage("ESTIMATE_WARNING"));
      }
    }
    if ((dparams.getParallelDegree() != null) && dparams.getParallelDegree().equals("definedParallelDegree"))
    {
      if ((dparams.getDegreeValue() != null) && !dparams.getDegreeValue().equals(""))
      {
        int degree = Integer.parseInt(dparams.getDegreeValue());

        if ((degree <= 0) || (degree > 100))
        {
          errors.put("defaultDegree", getMessage("DEGREE_WARNING"));
        }
      }
      else
      {
        errors.put("defaultDegree", getMessage("DEGREE_WARNING"));
      }
    }
    if ((dparams.getCreateHist() == null) || (dparams.getCreateHist().equals("")))
    {
      errors.put("defaultCreateHist", getMessage("CREATE_HIST_WARNING"));
    }
  }

  /**
   * Builds the diff block; when nothing changed it returns an informational message from the
   * DBObjectMsg bundle without running anything, otherwise it executes the block and reloads the
   * defaults so the next diff compares against the new values. Returns null on success or a
   * localized error.
   */
  public String saveDefaultParams(StatsGatherOptions dparams)
  {
    OracleCallableStatement ocstmt = null;
    ResultSet rset = null;
    String error = null;

    String sql = createEditDefaultsSql(dparams);

    //If the user made changes back to the original value so the sql is empty return an info message
    if (sql.length() == 0)
    {
        return ResourceBundle.getBundle(
                (DbObjectMsgClass ==
                 null ?
                 (DbObjectMsgClass =
                  this.loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                 DbObjectMsgClass).
          getName(), getLocale()).getString("RESTORED_ORIGINAL");
    }

    try
    {

      ocstmt = (OracleCallableStatement) ((Connection) getTargetConnection()).prepareCall(sql);

      ocstmt.execute();

      initializeDefaults();
    }
    catch (Exception e)
    {
      s_log.error(e.getMessage());
      error = new MessageFormat(getMessage("EDIT_DEFAULTS_FAILED_EXC")).format(new Object[] { e.getMessage() });
    }
    finally
    {
      JDBCUtil.close(ocstmt);
    }

    return error;
  }

  /**
   * Copies the editable options into a new StatsGatherOptions for the defaults editor; the
   * gather-objects choice, sampling method and SYS flag are not copied.
   */
  public StatsGatherOptions createEditDefaultBean()
  {
    StatsGatherOptions dparams = new StatsGatherOptions();

    dparams.setPercentageMethod(m_gatherStatsOptions.getPercentageMethod());
    dparams.setCurrentEstimate(m_gatherStatsOptions.getCurrentEstimate());
    dparams.setParallelDegree(m_gatherStatsOptions.getParallelDegree());
    dparams.setDegreeValue(m_gatherStatsOptions.getDegreeValue());
    dparams.setCurrentGranularity(m_gatherStatsOptions.getCurrentGranularity());
    dparams.setCascade(m_gatherStatsOptions.getCascade());
    dparams.setInvalidateCur(m_gatherStatsOptions.getInvalidateCur());
    dparams.setCreateHist(m_gatherStatsOptions.getCreateHist());
    dparams.setTargetObjectClass(m_gatherStatsOptions.getTargetObjectClass());
    dparams.setRetentionPeriod(m_gatherStatsOptions.getRetentionPeriod());

    return dparams;
  }

  /**
   * True unless the target user name equals SYS ignoring case; only the name is checked, not the
   * role or actual privileges.
   */
  public boolean getNotHaveSysPrivs()
  {
    if ((getTargetUserName() != null) && getTargetUserName().equalsIgnoreCase("SYS"))
      return false;

    return true;
  }

  public boolean getDisableConfigure()
  {
    return m_disableConfigure;
  }

  public boolean getEnableConfigure()
  {
    return !m_disableConfigure;
  }

  public Vector getEditSQL()
  {
    Vector v = new Vector();
    v.add(m_editDefaultsSQL);
    return v;
  }

  /**
   * Emits one DBMS_STATS set_param call per setting that differs from m_defaultParams, plus
   * alter_stats_history_retention for a changed retention, wrapped in BEGIN and END only when
   * something was emitted, and stores the text for getEditSQL. The choice fields of dparams and
   * m_defaultParams must be non-null, since equals is called on them.
   */
  public String createEditDefaultsSql(StatsGatherOptions dparams)
  {
    StringBuffer sql = new StringBuffer();

    // A change of sampling method writes the new method's value; with the method unchanged, a
    // chosen percentage is still written when the number itself changed, such as 10 to 25.
    if (!dparams.getPercentageMethod().equals(m_defaultParams.getPercentageMethod()))
    {
      sql.append("\n BEGIN");

      if ((dparams.getPercentageMethod() != null) && dparams.getPercentageMethod().equals("defaultPercentage"))
      {
        if (sql.length() == 0)
        {
          sql.append("\n BEGIN");
        }

        sql.append(
          "\n dbms_stats.set_param('estimate_percent', '");
        sql.append("DBMS_STATS.AUTO_SAMPLE_SIZE");
        sql.append("');");
      }
      else if ((dparams.getPercentageMethod() != null) && dparams.getPercentageMethod().equals("allRows"))
      {
        if (sql.length() == 0)
        {
          sql.append("\n BEGIN");
        }

        sql.append(
          "\n dbms_stats.set_param('estimate_percent', 'NULL');");
      }
      else
      {
        if (sql.length() == 0)
        {
          sql.append("\n BEGIN");
        }

        sql.append(
          "\n dbms_stats.set_param('estimate_percent', '");

        sql.append(escapeLiteral(dparams.getCurrentEstimate()));
        sql.append("');");
      }
    }
    else if ((dparams.getPercentageMethod() != null) && dparams.getPercentageMethod().equals("estimatePercentage"))
    {
      if (!dparams.getCurrentEstimate().equals(m_defaultParams.getCurrentEstimate()))
      {
        if (sql.length() == 0)
        {
          sql.append("\n BEGIN");
        }

        sql.append("\n dbms_stats.set_param('estimate_percent', '");
        sql.append(escapeLiteral(dparams.getCurrentEstimate()));
        sql.append("');");
      }
    }

    // Degree uses the same pattern: a new choice writes its constant, NULL or value, and an
    // unchanged defined degree is written only when the number changed; for example nullDegree to
    // a defined 4 yields set_param('degree', '4').
    if (!dparams.getParallelDegree().equals(m_defaultParams.getParallelDegree()))
    {
      if (sql.length() == 0)
      {
        sql.append("\n BEGIN");
      }

      if ((dparams.getParallelDegree() != null) && dparams.getParallelDegree().equals("defaultParallelDegree"))
      {
        sql.append("\n dbms_stats.set_param('degree', '");
        sql.append("DBMS_STATS.DEFAULT_DEGREE");
        sql.append("');");
      }
      else if ((dparams.getParallelDegree() != null) && dparams.getParallelDegree().equals("autoParallelDegree"))
      {
        sql.append("\n dbms_stats.set_param('degree', '");
        sql.append("DBMS_STATS.AUTO_DEGREE");
        sql.append("');");
      }
      else if ((dparams.getParallelDegree() != null) && dparams.getParallelDegree().equals("nullDegree"))
      {
        sql.append("\n dbms_stats.set_param('degree', 'NULL');");
      }
      else
      {
        sql.append("\n dbms_stats.set_param('degree', '");
        sql.append(escapeLiteral(dparams.getDegreeValue()));
        sql.append("');");
      }
    }
    else if ((dparams.getParallelDegree() != null) && dparams.getParallelDegree().equals("definedParallelDegree"))
    {
      if (!dparams.getDegreeValue().equals(m_defaultParams.getDegreeValue()))
      {
        if (sql.length() == 0)
        {
          sql.append("\n BEGIN");
        }

        sql.append("\n dbms_stats.set_param('degree', '");
        sql.append(escapeLiteral(dparams.getDegreeValue()));
        sql.append("');");
      }
    }

    // Granularity, autostats target, cascade, invalidation, histogram and retention are each
    // compared as plain values; the autostats target and retention are skipped when the edited
    // value is null.
    if (!dparams.getCurrentGranularity().equals(
      m_defaultParams.getCurrentGranularity()))
    {
      if (sql.length() == 0)
      {
        sql.append("\n BEGIN");
      }

      sql.append("\n dbms_stats.set_param('granularity', '");
      sql.append(escapeLiteral(dparams.getCurrentGranularity()));
      sql.append("');");
    }

    if ((dparams.getTargetObjectClass() != null) && !dparams.getTargetObjectClass().equals(
      m_defaultParams.getTargetObjectClass()))
    {
      if (sql.length() == 0)
      {
        sql.append("\n BEGIN");
      }

      sql.append("\n dbms_stats.set_param('autostats_target', '");
      sql.append(escapeLiteral(dparams.getTargetObjectClass()));
      sql.append("');");
    }

    if (!dparams.getCascade().equals(m_defaultParams.getCascade()))
    {
      if (sql.length() == 0)
      {
        sql.append("\n BEGIN");
      }

      sql.append("\n dbms_stats.set_param('cascade', '");
      sql.append(escapeLiteral(dparams.getCascade()));
      sql.append("');");
    }

    // The invalidation flag is inverted back into no_invalidate, undoing the swap made in
    // initializeDefaults: TRUE writes FALSE and FALSE writes TRUE.
    if (!dparams.getInvalidateCur().equals(m_defaultParams.getInvalidateCur()))
    {
      if (sql.length() == 0)
      {
        sql.append("\n BEGIN");
      }

      sql.append("\n dbms_stats.set_param('no_invalidate', '");

      if (dparams.getInvalidateCur().equals("TRUE"))
      {
        sql.append("FALSE");
      }
      else if (dparams.getInvalidateCur().equals("FALSE"))
      {
        sql.append("TRUE");
      }
      else
      {
        sql.append(escapeLiteral(dparams.getInvalidateCur()));
      }

      sql.append("');");
    }

    if (!dparams.getCreateHist().equals(m_defaultParams.getCreateHist()))
    {
      if (sql.length() == 0)
      {
        sql.append("\n BEGIN");
      }

      sql.append("\n dbms_stats.set_param('method_opt', '");
      sql.append(escapeLiteral(dparams.getCreateHist().toString()));
      sql.append("');");
    }

    if (dparams.getRetentionPeriod() != null && !dparams.getRetentionPeriod().equals(
            m_defaultParams.getRetentionPeriod()))
    {
      if (sql.length() == 0)
      {
        sql.append("\n BEGIN");
      }

      // Retention is written bare when numeric, or as a quoted string otherwise, through
      // numericLiteral.
      sql.append("\n dbms_stats.alter_stats_history_retention(");
      sql.append(numericLiteral(dparams.getRetentionPeriod()));
      sql.append(");");
    }

    // The closing END is added only if a BEGIN was written, so an unchanged form yields no text,
    // which saveDefaultParams treats as no change.
    if (sql.length() != 0)
    {
      sql.append("\n END;");
    }

    m_editDefaultsSQL = sql.toString();

    return sql.toString();
  }

  /**
   * Fills SCOPE_INTRO with the action's operation label; an unknown action returns null.
   */
  public String getScopeIntro()
  {
    MessageFormat stat = new MessageFormat(getMessage("SCOPE_INTRO"));
    String statvalue = null;

    if (m_actionType.equals("gather"))
    {
      statvalue = stat.format(new Object[] { getMessage("ACTION_GATHER_OP") });
    }
    else if (m_actionType.equals("restore"))
    {
      statvalue = stat.format(new Object[] { getMessage("ACTION_RESTORE_OP") });
    }
    else if (m_actionType.equals("delete"))
    {
      statvalue = stat.format(new Object[] { getMessage("ACTION_DELETE_OP") });
    }
    else if (m_actionType.equals("lock"))
    {
      statvalue = stat.format(new Object[] { getMessage("ACTION_LOCK_OP") });
    }
    else if (m_actionType.equals("unlock"))
    {
      statvalue = stat.format(new Object[] { getMessage("ACTION_UNLOCK_OP") });
    }

    return statvalue;
  }

  public String getSchemaAddInstr()
  {
    String mesg = null;

    if (m_actionType.equals("gather"))
    {
      mesg = getMessage("SCHEMA_ADD_INSTR_GATHER");
    }
    else if (m_actionType.equals("restore"))
    {
      mesg = getMessage("SCHEMA_ADD_INSTR_RESTORE");
    }
    else if (m_actionType.equals("delete"))
    {
      mesg = getMessage("SCHEMA_ADD_INSTR_DELETE");
    }
    else if (m_actionType.equals("lock"))
    {
      mesg = getMessage("SCHEMA_ADD_INSTR_LOCK");
    }
    else if (m_actionType.equals("unlock"))
    {
      mesg = getMessage("SCHEMA_ADD_INSTR_UNLOCK");
    }

    return mesg;
  }

  /**
   * The tables scope has instructions for all five actions; every other scope uses the index
   * texts, which exist only for gather and delete, so other combinations return null.
   */
  public String getSchemaObjectsAddInstr()
  {
    String mesg = null;

    if (m_launchType.equals("tables"))
    {
      if (m_actionType.equals("gather"))
      {
        mesg = getMessage("SCHEMA_OBJECTS_INSTR_TABLES_GATHER");
      }
      else if (m_actionType.equals("restore"))
      {
        mesg = getMessage("SCHEMA_OBJECTS_INSTR_TABLES_RESTORE");
      }
      else if (m_actionType.equals("delete"))
      {
        mesg = getMessage("SCHEMA_OBJECTS_INSTR_TABLES_DELETE");
      }
      else if (m_actionType.equals("lock"))
      {
        mesg = getMessage("SCHEMA_OBJECTS_INSTR_TABLES_LOCK");
      }
      else if (m_actionType.equals("unlock"))
      {
        mesg = getMessage("SCHEMA_OBJECTS_INSTR_TABLES_UNLOCK");
      }
    }
    else
    {
      if (m_actionType.equals("gather"))
      {
        mesg = getMessage("SCHEMA_OBJECTS_INSTR_INDEXES_GATHER");
      }
      else if (m_actionType.equals("delete"))
      {
        mesg = getMessage("SCHEMA_OBJECTS_INSTR_INDEXES_DELETE");
      }
    }

    return mesg;
  }

  /**
   * Fills the final-page instruction pattern with the action's operation label through
   * getFormattedMessage; an unknown action gives null.
   */
  public String getReviewInstr()
  {
    MessageFormat mf = new MessageFormat(getMessage("REVIEW_INSTR"));
    return getFormattedMessage(mf);
  }

  private String getFormattedMessage(MessageFormat mf)
  {
    String mesg = null;

    if (m_actionType.equals("gather"))
    {
      mesg = mf.format(new Object[] { getMessage("ACTION_GATHER_OP") });
    }
    else if (m_actionType.equals("restore"))
    {
      mesg = mf.format(new Object[] { getMessage("ACTION_RESTORE_OP") });
    }
    else if (m_actionType.equals("delete"))
    {
      mesg = mf.format(new Object[] { getMessage("ACTION_DELETE_OP") });
    }
    else if (m_actionType.equals("lock"))
    {
      mesg = mf.format(new Object[] { getMessage("ACTION_LOCK_OP") });
    }
    else if (m_actionType.equals("unlock"))
    {
      mesg = mf.format(new Object[] { getMessage("ACTION_UNLOCK_OP") });
    }

    return mesg;
  }


  /**
   * Requires the job name, host user and password, and target user and password; each blank field
   * adds its own error under its form field name.
   */
  public void validateScheduleOptions(Hashtable errors)
  {


      if (getJobName() == null || getJobName().equals(""))
        errors.put("jobName", getMessage("MSG_NO_JOB_NAME"));

      if (getHostUserName() == null || getHostUserName().equals(""))
        errors.put("hostUserName", getMessage("MSG_NO_HOST_USER_NAME"));

      if (getHostPassword() == null || getHostPassword().equals(""))
        errors.put("secretHostPassword", getMessage("MSG_NO_HOST_PASSWORD"));

      if (getTargetUserName() == null || getTargetUserName().equals(""))
         errors.put("targetUserName", getMessage("MSG_NO_TARGET_USER_NAME"));

      if (getTargetPassword() == null || getTargetPassword().equals(""))
        errors.put("secretTargetPassword", getMessage("MSG_NO_TARGET_PASSWORD"));

  }

  /**
   * Checks that the job name is not taken by the target user in dba_scheduler_jobs, then, only
   * while errors is still empty, checks that the chosen named schedule or window exists; lookup
   * failures are logged and add no error.
   */
  public void validateDBScheduleOptions(Hashtable errors, Job job)
  {
      if (getJobName() == null || getJobName().equals(""))
      {
            errors.put("jobName", getMessage("MSG_NO_JOB_NAME"));
      }
      else
      {
          ResourceBundle jobsBundle = ResourceBundle.getBundle(
                (jobsMsgClass ==
                 null ?
                 (jobsMsgClass =
                  this.loadClass("oracle.sysman.db.rsc.inst.JobsMsg")) :
                 jobsMsgClass).
                  getName(), getLocale());

          java.sql.PreparedStatement pstmt = null;
          EMConnection emConn = getTargetConnection();
          ResultSet rset = null;
          boolean jobExists = false;
          String jobname = getJobName();

          String owner = getTargetUserName();
          // The owner is upper-cased for the dictionary comparison, while the job name is bound as
          // entered.
          owner = owner.toUpperCase();


          try
          {
              pstmt = emConn.prepareStatement("SELECT count(*) from dba_scheduler_jobs " + " where job_name = :1 and owner = :2 ");
              pstmt.setString(1, getJobName());
              pstmt.setString(2, owner);
              rset = pstmt.executeQuery();

              if (rset.next())
              {
                if (rset.getInt(1) > 0)
                {
                  jobExists = true;
                }
              }

              if (jobExists)
              {
                errors.put("jobName", getMessage("JOB_EXISTS"));
              }
            }
            catch (SQLException e)
            {
              s_log.error(e.getMessage());
            }
            catch (Exception e)
            {
              s_log.error(e.getMessage());
            }
            finally
            {
              JDBCUtil.close(pstmt, rset);
            }

            // Any entry already in errors, including ones the caller put there before this method,
            // skips the schedule checks.
            if (!errors.isEmpty())
            {
              return;
            }

          try
          {
              // Schedule type 3 looks up a named schedule, and type 4 a window group and then a
              // single window; other types are not checked.
              String schedType = job.getScheduleTypeBean().getUiScheduleType();

              if (schedType != null && schedType.equals("3"))
              {
                String schedulename = job.getScheduleTypeBean().getScheduleName();
                // Text up to the first dot is dropped as an owner prefix, so SYS.NIGHTLY becomes
                // NIGHTLY; with no dot indexOf returns -1 and the whole name is kept. Only the
                // name is matched, not the owner.
                int dot = schedulename.indexOf(".");
                schedulename = schedulename.substring(dot + 1);

                pstmt = emConn.prepareStatement("select schedule_name from dba_scheduler_schedules where schedule_name = ?");
                pstmt.setString(1, schedulename);
                rset = pstmt.executeQuery();

                boolean found = false;

                if (rset.next())
                  found = true;

                if (!found)
                {
                  errors.put("scheduleName", jobsBundle.getString("SCHE_NAME"));
                }
              }
              else if (schedType != null && schedType.equals("4"))
              {

                String windowName = job.getScheduleTypeBean().getWindowName();
                int dot = windowName.indexOf(".");
                windowName = windowName.substring(dot + 1);
                pstmt =
                  emConn.prepareStatement("select window_group_name from dba_scheduler_window_groups where window_group_name = ?");
                pstmt.setString(1, windowName.trim());
                rset = pstmt.executeQuery();

                boolean found = false;

                if (rset.next())
                  found = true;

                // The first statement and result set are closed before the second lookup reuses
                // the variables.
                if (!found)
                {
                   JDBCUtil.close(pstmt, rset);
                   pstmt = emConn.prepareStatement("select window_name from dba_scheduler_windows where window_name = ?");
                   pstmt.setString(1, windowName.trim());
                   rset = pstmt.executeQuery();

                   if (rset.next())
                      found = true;
                }

                if (!found)
                {
                  errors.put("windowName", jobsBundle.getString("SCHE_WINDOW"));
                }
              }
          }
            catch (SQLException e)
            {
              s_log.error(e.getMessage());
            }
            catch (Exception e)
            {
              s_log.error(e.getMessage());
            }
            finally
            {
              JDBCUtil.close(pstmt, rset);
            }
      }
  }


  /**
   * Verifies host credentials through DBVerify on the repository connection, which is closed
   * afterwards; a non-empty error at index 2 of the returned list is stored under the localized
   * host credential header and the method returns false.
   */
  public boolean hostCredentialVerified(PageInfo pageInfo, Hashtable errors)
  {
    boolean success = true;
    OracleConnection rcon = getRepositoryConnection(pageInfo);
    String targetName = getTargetName();
    String targetType = getTargetType();
    String hostUsername = getHostUserName ();
    String hostPassword = getHostPassword();

    ArrayList testCredentials = new ArrayList();
     testCredentials = DBVerify.verifyCredentials(rcon, hostUsername, hostPassword,
                                                            targetName,
                                                            targetType,
                                                            getLocale());
    //Retrieve the values of the credentials after verification
    hostUsername = (String)testCredentials.get(0);
    hostPassword = (String)testCredentials.get(1);
    String error_msg = (String)testCredentials.get(2);


    JDBCUtil.close(rcon);

   if (error_msg.length() != 0)
   {
    String titleKey = getMessage("SCHED_HOST_CRED_HDR") ;
    errors.put(titleKey, error_msg);
    success =  false;
   }

   return success;
 }


  /**
   * Validates the target user and password through the connection service; an SQLException message
   * is stored under the database credential header and the method returns false.
   */
  public boolean dbCredentialVerified(PageInfo pageInfo, Hashtable errors)
  {
    boolean success = true;
    String error_msg = "";

    ConnectionService cServ =
      (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),
                                         (connectionServiceClass == null ?
                                          (connectionServiceClass = this.loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                                          connectionServiceClass).
                                             getName());
    try
    {
      cServ.validateCredential(getTargetUserName(), getTargetPassword());
	} catch (SQLException e)
	{
 	   error_msg = e.getMessage();
	}

    if (error_msg.length() != 0)
    {
     String titleKey = getMessage("SCHED_DB_CRED_HDR") ;
     errors.put(titleKey, error_msg);
     success =  false;
    }

   return success;
 }


 /**
  * Generates and stores a name when the stored one is null or blank, so later calls return the
  * same name.
  */
 public String getJobName()
 {
   String jobName = super.getDBJobName();
   if (jobName == null || jobName.trim().length() == 0 )
   {
       jobName = generateTaskId();
       setDBJobName(jobName);
   }
   return jobName;
 }

 /**
  * Appends a random number from 0 to 9,999,998 to the job type, for example GatherStats_4821.
  */
 protected String generateTaskId() {
    Random ran = new Random();
    int ival = ran.nextInt(9999999);
    String assistType = getJobType();

   return assistType + "_" + String.valueOf(ival);
 }

 /**
  * Uses the stored description unless it is null or empty, and otherwise builds a default from
  * action and scope.
  */
 public String getJobDescription( )
 {
    String description = super.getJobDescription();
  if ( description == null || description.equals("") )
   description = generateDefaultJobDescription();
   return description;
 }

 /**
  * Fills SCHED_JOB_DEFAULT_DESC with the action and scope labels; an unknown action or scope
  * leaves that argument null, which MessageFormat renders as the text null.
  */
 private String generateDefaultJobDescription()
 {
    MessageFormat ret = new MessageFormat(getMessage("SCHED_JOB_DEFAULT_DESC"));
    Object[] args =
      new  Object[2];

      if( m_actionType.equals ( "gather" ))
      {
        args[0] = getMessage( "ACTION_GATHER_DESC" );
      }
      else if(  m_actionType.equals ( "restore" )  )
      {
        args[0] = getMessage( "ACTION_RESTORE_DESC" );
      }
      else if( m_actionType.equals ( "delete" ) )
      {
        args[0] = getMessage( "ACTION_DELETE_DESC" );
      }
      else if( m_actionType.equals ( "lock" )  )
      {
        args[0] = getMessage( "ACTION_LOCK_DESC" );
      }
      else if( m_actionType.equals ( "unlock" ) )
      {
        args[0] = getMessage( "ACTION_UNLOCK_DESC" );
      }

      if( m_launchType.equals ( "database" ))
      {
        args[1] = getMessage( "SCHED_DATABASE" );
      }
      else if(  m_launchType.equals ( "schema" ) )
      {
        args[1] = getMessage( "SCHED_SCHEMA" );
      }
      else if( m_launchType.equals ( "tables" ) )
      {
        args[1] = getMessage( "SCHED_TABLES" );
      }
      else if( m_launchType.equals ( "indexes" )  )
      {
        args[1] = getMessage( "SCHED_INDEXES" );
      }
      else if( m_launchType.equals ( "fixedObjects" ) )
      {
        args[1] = getMessage( "SCHED_FIXED_OBJECTS" );
      }
      else if( m_launchType.equals ( "dictionaryObjects" ))
      {
        args[1] = getMessage( "SCHED_DICTIONARY_OBJECTS" );
      }

     return ret.format(args);
 }



  /**
   * Only the analyzed status needs a report window, which must be a positive integer such as 24;
   * the object status must be set, since equals is called on it.
   */
  public void validateSearchCriteria(Hashtable errors)
  {
    if (getObjectStatus().equals("analyzed"))
    {
      if (getReportLast() != null && !getReportLast().equals(""))
      {
        try
        {
          int rl = Integer.parseInt(getReportLast());

          if (rl <= 0)
          {
            errors.put("reportLast", getMessage("MSG_REPORT_LAST_NAN"));
          }
        }
        catch (NumberFormatException e)
        {
          errors.put("reportLast", getMessage("MSG_REPORT_LAST_NAN"));
        }
      }
      else
      {
        errors.put("reportLast", getMessage("MSG_NO_REPORT_LAST"));
      }
    }
  }

  /**
   * Skips all checks when no restore time is set; a time in the future or before the earliest
   * restorable point is rejected under the same key, so the later message replaces the earlier one
   * when both apply.
   */
  public void validateRestoreTimestamp(Hashtable errors)
  {
    java.util.Date d = new java.util.Date();
    if (m_statsRestoreTimestamp == null)
    {
      return;
    }
    Calendar cal = m_statsRestoreTimestamp.getStartDate();

    if (m_statsRestoreTimestamp != null && cal.getTime().after(d))
    {
      errors.put("startDateSB", getMessage("RESTORE_DATE_FUTURE"));
    }
    if (m_historyAvailability != null && cal.getTime().before(m_historyAvailability))
    {
      errors.put("startDateSB", getMessage("RESTORE_DATE_BEFORE_AVAIL"));
    }
  }

  /**
   * Validates the editable options: a chosen percentage must lie above 0 and at most 100, and a
   * defined degree, parsed as a decimal here, must lie above 0 and at most 100; both choice fields
   * must be non-null.
   */
  public void validateOptions(Hashtable errors)
  {
    if (m_gatherStatsOptions.getPercentageMethod().equals("estimatePercentage"))
    {
      if ((m_gatherStatsOptions.getCurrentEstimate() != null) && !m_gatherStatsOptions.getCurrentEstimate().equals(""))
      {
        try
        {
          double ep = Double.parseDouble(m_gatherStatsOptions.getCurrentEstimate());

          if ((ep <= 0) || (ep > 100))
          {
            errors.put("currentEstimate", getMessage("ESTIMATE_WARNING"));
          }
        }
        catch (NumberFormatException e)
        {
          errors.put("currentEstimate", getMessage("ESTIMATE_WARNING"));
        }
      }
      else
      {
        errors.put("currentEstimate", getMessage("ESTIMATE_WARNING"));
      }
    }
    if (m_gatherStatsOptions.getParallelDegree().equals("definedParallelDegree"))
    {
      if ((m_gatherStatsOptions.getDegreeValue() != null) && !m_gatherStatsOptions.getDegreeValue().equals(""))
      {
        double degree = Double.parseDouble(m_gatherStatsOptions.getDegreeValue());

        if ((degree <= 0) || (degree > 100))
        {
          errors.put("degreeValue", getMessage("DEGREE_WARNING"));
        }
      }
      else
      {
        errors.put("degreeValue", getMessage("DEGREE_WARNING"));
      }
    }
  }


  /**
   * Builds the relative address of the schema picker with the calling page, target name and target
   * type as query parameters; the next method differs only in the calling page it names.
   */
  public String getSchemaLovDestinationTable()
  {
      return new StringBuffer().append("/em/console/database/stats/stats?event=launchSchemaLov&callingPageName=/database/stats/wizAddSchemaTables&target=").append(getTargetName()).append("&type=").append(getTargetType()).toString();
  }


  public String getSchemaLovDestination()
  {
      return new StringBuffer().append("/em/console/database/stats/stats?event=launchSchemaLov&callingPageName=/database/stats/wizAddSchemaObjects&target=").append(getTargetName()).append("&type=").append(getTargetType()).toString();
  }

  /**
   * On 10.0 or newer points to the scheduler job page with a create_ok event and the job name as
   * oname; on older targets points to the job run details with the execution id.
   */
  public String getJobDest(PageInfo pageInfo)
  {
    String jobDest;
    HttpServletRequest req = pageInfo.getServletRequest();

    if ( getIfVersion10OrHigher() )
    {
       HashMap params = new HashMap();
        params.put("event", "create_ok");
        params.put("pageName", getJobPage());
        params.put("type",  getTargetType());
        params.put("target",  getTargetName());
        params.put("oname", getJobName());
       jobDest = URLUtil.getURL(ServletUtil.getServletContextPath
                        (req, "database/instance/schr/jobs"),params,
                                null, true);
    }

    else
    {
       HashMap params = new HashMap();
        params.put("execId", getExecId());
        params.put("jobName", getJobName());
        params.put("type", getTargetType());
        params.put("target", getTargetName());
        params.put("runsOrExecutionsChoice", "run");

      jobDest = URLUtil.getURL(ServletUtil.getServletContextPath
               (req, "jobs/runDetails"), params,
               null, true);
   }
   return  jobDest;
  }


  /**
   * Fills JOB_SUBMITTED with the action label; an unknown action returns null.
   */
  public String getJobAction()
  {
    MessageFormat      fmt;
    String ret = null;
    fmt = new MessageFormat(getMessage("JOB_SUBMITTED"));
    if (m_actionType.equals("gather"))
    {
      ret = fmt.format(new Object[] { getMessage("ACTION_GATHER") });
    }
    else if (m_actionType.equals("restore"))
    {
      ret = fmt.format(new Object[] { getMessage("ACTION_RESTORE") });
    }
    else if (m_actionType.equals("delete"))
    {
      ret = fmt.format(new Object[] { getMessage("ACTION_DELETE") });
    }
    else if (m_actionType.equals("lock"))
    {
      ret = fmt.format(new Object[] { getMessage("ACTION_LOCK") });
    }
    else if (m_actionType.equals("unlock"))
    {
      ret = fmt.format(new Object[] { getMessage("ACTION_UNLOCK") });
    }

    return ret;
  }


  public String getAction()
  {
    return m_action;
  }

  public void setAction(String action)
  {
    m_action = action;
  }

public String  getSname()
  {
    return m_sname;
  }
  public void setSname(String sname)
  {
    m_sname = sname;
  }

public String  getPartitionName()
  {
    return m_partitionName;
  }
  public void setPartitionName(String partitionName)
  {
    m_partitionName = partitionName;
  }

public String  getSubPartitionName()
  {
    return m_subPartitionName;
  }
  public void setSubPartitionName(String subPartitionName)
  {
    m_subPartitionName = subPartitionName;
  }

public String  getOname()
  {
    return m_oname;
  }
  public void setOname(String oname)
  {
    m_oname = oname;
  }


public String  getObjType()
  {
    return m_objType;
  }

  public void setObjType(String objType)
  {
    m_objType = objType;
  }


public boolean getLaunchedFromDBObjectsSearch()
  {
    return m_launchedFromDBObjectsSearch;
  }
  public void setLaunchedFromDBObjectsSearch(boolean launchedFromDBObjectsSearch)
  {
    m_launchedFromDBObjectsSearch = launchedFromDBObjectsSearch;
  }

  public String getJobPage(){
      return m_jobPage;
  }

  public void setJobPage(String jobPage){
      m_jobPage= jobPage;
  }
  public String getMaintPageCancelURL()
  {
    return m_cancelURL;
  }

  public void setMaintPageCancelURL(String newURL)
  {
    m_cancelURL = newURL;
  }

  /**
   * One-shot: returns true the first time after an action was recorded and clears it, so a reload
   * does not show the confirmation again.
   */
  public boolean getDisplayConfirmation()
  {
    if(m_action != null && !m_action.equals(""))
    {
       m_action = null;
       return true;
    }
    else
    return false;
  }


  /**
   * Gather and delete accept every object type; restore, lock and unlock reject table partitions,
   * index partitions and indexes picked from an object search.
   */
  public void validateActionWithObjectType(Hashtable errors)
  {
    if (m_actionType.equals("gather") || m_actionType.equals("delete"))
    {
      return;
    }
    else if (m_actionType.equals("restore") || m_actionType.equals("lock") || m_actionType.equals("unlock"))
    {
      String objType = getObjType();

      if (objType != null && (objType.equals("tableParts") || objType.equals("indexParts") || objType.equals("indexes")))
      {
        errors.put("mainText", getMessage("REPORT_ACTION_ERROR"));
      }
    }
  }


  /**
   * Parses text in the queries' YYYY-MM-DD HH24:MI:SS format and reformats it with a medium date
   * and long time style for the locale; unparseable or null input is returned unchanged.
   */
  private String formatDateColumns(String colText)
  {
        String nlsDateColText;
        Calendar cal = new GregorianCalendar();
        try {
            cal.setTime(getSqlDateFormat().parse(colText));
            nlsDateColText = getNLSDateFormat().format(cal.getTime());
        }
        catch(Exception parseExc){
            nlsDateColText = colText;
        }
        return nlsDateColText;
    }

    /**
     * A new formatter is built on each call for the current locale.
     */
    private DateFormat getNLSDateFormat(){
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, getLocale());
    }

    /**
     * The US locale keeps parsing of the numeric pattern independent of the user's locale.
     */
    private SimpleDateFormat getSqlDateFormat(){
        if(m_sqlDateFormat == null){
            m_sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
        return m_sqlDateFormat;
    }

    /**
     * Returns the alert level for acting on locked objects: gather is an error, restore and delete
     * are warnings, and lock or unlock return null with no message added.
     */
    public String validateActionWithObjectLock(Hashtable errors){
        String alertLevel = null;
        if (m_actionType.equals("gather")){
            errors.put("mainText",getMessage("GATHER_LOCKED_OBJ"));
            alertLevel = "error";
        }
        else if (m_actionType.equals("restore")){
            errors.put("mainText",getMessage("RESTORE_LOCKED_OBJ"));
            alertLevel = "warning";
        }
        else if (m_actionType.equals("delete")){
            errors.put("mainText",getMessage("DELETE_LOCKED_OBJ"));
            alertLevel = "warning";
        }
        return alertLevel;
    }

    /**
     * Splits a dotted name into up to four parts, keeping double-quoted parts whole with their
     * quotes; unused slots stay null and a null name gives four nulls. SCOTT.EMP.P1 gives SCOTT,
     * EMP, P1, null, and "My Tab".P1 gives "My Tab" and P1; a fifth part does not fit the array
     * and throws ArrayIndexOutOfBoundsException.
     */
    public String[] getNames(String name)
  {
    int i = 0;
    String[] splitValue = new String[4];
    boolean finish = false;
    int index = 0;

    if (name == null)
    {
      return splitValue;
    }

    while (!finish)
    {
      int length = name.length();

      if (name.startsWith("\""))
      {
        index = name.indexOf("\"", 1);

        // Skipping to index + 2 passes over the character after the closing quote as the
        // separator; a quoted part at the end of the name is kept as the rest of the string.
        if (index + 1 < length)
        {
          splitValue[i++] = name.substring(0, index + 1);
          name = name.substring(index + 2);
        }
        else
        {
          splitValue[i++] = name;
          finish = true;
        }
      }
      else
      {
        index = name.indexOf(".");

        if (index < 0)
        {
          splitValue[i++] = name;
          finish = true;
        }
        else
        {
          splitValue[i++] = name.substring(0, index);
          name = name.substring(index + 1);
        }
      }
    }

    return splitValue;
  }

  /**
   * Doubles each single quote so the value can sit inside a SQL string literal, so O'Brien becomes
   * O''Brien; a null value becomes the text null through String.valueOf.
   */
  private static String escapeLiteral(String value)
  {
    String text = String.valueOf(value);
    StringBuffer sb = new StringBuffer(text.length() + 8);
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '\'')
      {
        sb.append('\'');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Returns the trimmed text when it parses as a number, so " 25 " becomes 25; null becomes the
   * keyword null, and anything else is quoted and escaped, so abc becomes 'abc'.
   */
  private static String numericLiteral(String value)
  {
    if (value == null)
    {
      return "null";
    }
    String trimmed = value.trim();
    try
    {
      Double.parseDouble(trimmed);
      return trimmed;
    }
    catch (NumberFormatException e)
    {
      return "'" + escapeLiteral(value) + "'";
    }
  }

  /**
   * Resolves a class by name so callers can use its getName as a bundle or service name; a
   * ClassNotFoundException is rethrown as NoClassDefFoundError.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Lazily filled caches for loadClass shared by all instances; each is assigned on first use by
   * the conditional expressions above.
   */
  static Class statsMsgClass;
  static Class sdkUiMsgClass;
  static Class connectionServiceClass;
  static Class DbObjectMsgClass;
  static Class jobsMsgClass;
}
