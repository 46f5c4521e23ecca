package oracle.sysman.emo.adm.instance.undo;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * <p>Bean used as a wrapper around Undo Management Advisor's DBMS_Undo_ADV PL/SQL Packages</p>
 */
public class UndoAdvisoryBean
{
     /**
      * log4j logger name for UndoAdvisoryBean
      */
     public static final String LOG_CATEGORY = "em.db.inst.undo";

     /**
      * Number of header elements (sql, column names, column types) preceding the rows in a query result list.
      *
      */
     public static final int RESULT_ARRAYLIST_OFFSET = 3;

     /**
      * log4j logger instance
      */
     private static Category m_logger = Category.getInstance(LOG_CATEGORY);

     /**
      * internal date format used for retrieving from database
      */
     private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

     private static String TO_DATE = "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS')";

     private static String DBMS_UADV_ARR = "SYS.DBMS_UADV_ARR";

     /**
      * Query to get undo retention from init parameter
      */
     private static final String undo_retention_init_parameter_sql = "SELECT value FROM v$parameter WHERE name = 'undo_retention'";

     /**
      * Query to get Up-to-date undo configuration information
      */
     private static final String undo_info_plsql =
          "DECLARE \n" +
          "   auto_extend BOOLEAN;\n" +
          "   retention_guarantee BOOLEAN;\n" +
          "   auto_extend_int BINARY_INTEGER;\n" +
          "   retention_guarantee_int BINARY_INTEGER;\n" +
          "   retVal boolean; \n" +
          "BEGIN \n" +
          "  retVal := dbms_undo_adv.undo_info(?,?,auto_extend,?,retention_guarantee); \n" +
          "  if(auto_extend)\n" +
          "    then auto_extend_int := 1;\n" +
          "    else auto_extend_int := 0;\n" +
          "  end if;\n" +
          "  ? := auto_extend_int;\n" +
          "  if(retention_guarantee)\n" +
          "    then retention_guarantee_int := 1;\n" +
          "    else retention_guarantee_int := 0;\n" +
          "  end if;\n" +
          "  ? := retention_guarantee_int;\n" +
          "END; \n";

     /**
      * Query to check whether autotune is enabled or not
      */
     private static final String undo_autotune_plsql =
          "DECLARE \n" +
          "   undo_autotune BOOLEAN;\n" +
          "   undo_autotune_int BINARY_INTEGER;\n" +
          "   retVal boolean; \n" +
          "BEGIN \n" +
          "  retVal := dbms_undo_adv.undo_autotune(undo_autotune); \n" +
          "  if(undo_autotune)\n" +
          "    then undo_autotune_int := 1;\n" +
          "    else undo_autotune_int := 0;\n" +
          "  end if;\n" +
          "  ? := undo_autotune_int;\n" +
          "END; \n";

     /**
      * Query to get length (in seconds) of the longest query in system
      */
     private static final String longest_query_plsql =
          "DECLARE \n" +
          "   query_length NUMBER;\n" +
          "BEGIN \n" +
          "  query_length := dbms_undo_adv.longest_query(); \n" +
          "  ? := query_length;\n" +
          "END; \n";

     /**
      * Query to get length (in seconds) of the longest query in system
      */
     private static final String longest_query_interval_plsql =
          "DECLARE \n" +
          "   start_time DATE;\n" +
          "   end_time DATE;\n" +
          "   query_length NUMBER;\n" +
          "BEGIN \n" +
          "  start_time := " + TO_DATE + ";\n" +
          "  end_time := " + TO_DATE + ";\n" +
          "  query_length := dbms_undo_adv.longest_query(start_time, end_time); \n" +
          "  ? := query_length;\n" +
          "END; \n";

     /**
      * Query to get system health status for the specified interval of time
      */
     private static final String undo_analysis_plsql =
          "DECLARE \n" +
          "   instance NUMBER;\n" +
          "BEGIN \n" +
          "  instance := ?;\n" +
          "  ? := dbms_undo_adv.longest_query(); \n" +
          "  ? := dbms_undo_adv.undo_health(?, ?, ?, ?, ?); \n" +
          "  ? := dbms_undo_adv.undo_advisor(instance); \n" +
          "END; \n";

     /**
      * Query to get system health status for the specified interval of time
      */
     private static final String undo_analysis_interval_plsql =
          "DECLARE \n" +
          "   start_time DATE;\n" +
          "   end_time DATE;\n" +
          "   instance NUMBER;\n" +
          "BEGIN \n" +
          "  start_time := " + TO_DATE + ";\n" +
          "  end_time := " + TO_DATE + ";\n" +
          "  instance := ?;\n" +
          "  ? := dbms_undo_adv.longest_query(start_time, end_time); \n" +
          "  ? := dbms_undo_adv.undo_health(start_time, end_time, ?, ?, ?, ?, ?); \n" +
          "  ? := ' '; \n" +
          "END; \n";

     /**
      * The recomendations given by the advisor
      * Query to get the required retention and the longest query to set on the system in order to get the best possible retention
      */
     private static final String undo_advisor_plsql =
          "DECLARE \n" +
          "   required_retention NUMBER;\n" +
          "   best_retention NUMBER;\n" +
          "   retention NUMBER;\n" +
          "   required_undo_size NUMBER;\n" +
          "   required_undo_size_low NUMBER;\n" +
          "BEGIN \n" +
          "  retention := ?;\n" +
          "  required_retention := dbms_undo_adv.required_retention(); \n" +
          "  best_retention := dbms_undo_adv.best_possible_retention(); \n" +
          "  required_undo_size := dbms_undo_adv.required_undo_size(retention); \n" +
          "  required_undo_size_low := dbms_undo_adv.required_undo_size(required_retention); \n" +
          "  ? := required_retention;\n" +
          "  ? := best_retention;\n" +
          "  ? := required_undo_size;\n" +
          "  ? := required_undo_size_low;\n" +
          "END; \n";

     /**
      * The recomendations given by the advisor
      * Query to get the required retention and the longest query to set on the system in order to get the best possible retention
      */
     private static final String undo_advisor_interval_plsql =
          "DECLARE \n" +
          "   start_time DATE;\n" +
          "   end_time DATE;\n" +
          "   required_retention NUMBER;\n" +
          "   best_retention NUMBER;\n" +
          "   retention NUMBER;\n" +
          "   required_undo_size NUMBER;\n" +
          "   required_undo_size_low NUMBER;\n" +
          "BEGIN \n" +
          "  start_time := " + TO_DATE + ";\n" +
          "  end_time := " + TO_DATE + ";\n" +
          "  retention := ?;\n" +
          "  required_retention := dbms_undo_adv.required_retention(start_time, end_time); \n" +
          "  best_retention := dbms_undo_adv.best_possible_retention(start_time, end_time); \n" +
          "  required_undo_size := dbms_undo_adv.required_undo_size(retention, start_time, end_time); \n" +
          "  required_undo_size_low := dbms_undo_adv.required_undo_size(required_retention); \n" +
          "  ? := required_retention;\n" +
          "  ? := best_retention;\n" +
          "  ? := required_undo_size;\n" +
          "  ? := required_undo_size_low;\n" +
          "END; \n";

     /**
      * Query to get undo size required for the given retention period
      */
     private static final String required_undo_size_plsql =
          "DECLARE \n" +
          "   retention NUMBER;\n" +
          "   required_undo_size NUMBER;\n" +
          "BEGIN \n" +
          "  retention := ?;\n" +
          "  required_undo_size := dbms_undo_adv.required_undo_size(retention); \n" +
          "  ? := required_undo_size;\n" +
          "END; \n";

     /**
      * Query to get undo size required for the given retention period
      */
     private static final String required_undo_size_interval_plsql =
          "DECLARE \n" +
          "   start_time DATE;\n" +
          "   end_time DATE;\n" +
          "   retention NUMBER;\n" +
          "   required_undo_size NUMBER;\n" +
          "BEGIN \n" +
          "  start_time := " + TO_DATE + ";\n" +
          "  end_time := " + TO_DATE + ";\n" +
          "  retention := ?;\n" +
          "  required_undo_size := dbms_undo_adv.required_undo_size(retention, start_time, end_time); \n" +
          "  ? := required_undo_size;\n" +
          "END; \n";

     private static final String typeSql =
          "CREATE TYPE " + DBMS_UADV_ARR + " AS VARRAY (100) OF NUMBER";

     /**
      * Query to get undo size required for the array of given retention period
      */
     private static final String required_undo_size_array_plsql =
          "DECLARE \n" +
          "   status NUMBER;\n" +
          "   retentionArray " + DBMS_UADV_ARR + ";\n" +
          "   undoSizeArray " + DBMS_UADV_ARR + ";\n" +
          "BEGIN \n" +
          "  retentionArray := ?;\n" +
          "  undoSizeArray := ?;\n" +
          "  status := dbms_undo_adv.required_undo_size(retentionArray, undoSizeArray); \n" +
          "  ? := undoSizeArray;\n" +
          "END; \n";

     /**
      * Query to get undo size required for the array of given retention period
      */
     private static final String required_undo_size_array_interval_plsql =
          "DECLARE \n" +
          "   start_time DATE;\n" +
          "   end_time DATE;\n" +
          "   status NUMBER;\n" +
          "   retentionArray " + DBMS_UADV_ARR + ";\n" +
          "   undoSizeArray " + DBMS_UADV_ARR + ";\n" +
          "BEGIN \n" +
          "  start_time := " + TO_DATE + ";\n" +
          "  end_time := " + TO_DATE + ";\n" +
          "  retentionArray := ?;\n" +
          "  undoSizeArray := ?;\n" +
          "  status := dbms_undo_adv.required_undo_size(retentionArray, undoSizeArray, start_time, end_time); \n" +
          "  ? := undoSizeArray;\n" +
          "END; \n";

     /**
      * Query to get Undo Usage & Autotuning Retention data
      */
     private static final String undo_usage_sql =
          "SELECT begin_time, undoblks, activeblks, unexpiredblks, expiredblks, maxquerylen, TUNED_UNDORETENTION \n" +
          "FROM dba_hist_undostat UNION ";

     /**
      * Query to get Undo Usage & Autotuning Retention data
      */
     private static final String undo_usage_last_sql =
          "SELECT begin_time, undoblks, activeblks, unexpiredblks, expiredblks, maxquerylen, TUNED_UNDORETENTION \n" +
          "FROM v$undostat \n" +
          "ORDER BY 1 \n";

     /**
      * Query to get Undo Usage & Autotuning Retention data
      */
     private static final String undo_usage_interval_sql =
          "SELECT begin_time, undoblks, activeblks, unexpiredblks, expiredblks, maxquerylen, TUNED_UNDORETENTION \n" +
          "FROM dba_hist_undostat \n" +
          "WHERE begin_time >= " + TO_DATE + " and \n" +
          "      end_time <= " + TO_DATE + " \n" +
          "UNION ";

     /**
      * Query to get Undo Usage & Autotuning Retention data
      */
     private static final String undo_usage_last_interval_sql =
          "SELECT begin_time, undoblks, activeblks, unexpiredblks, expiredblks, maxquerylen, TUNED_UNDORETENTION \n" +
          "FROM v$undostat \n" +
          "WHERE begin_time >= " + TO_DATE + " and \n" +
          "      end_time <= " + TO_DATE + " \n" +
          "ORDER BY 1 \n";

     /**
      * Query to get block size
      */
     private static final String block_size_sql =
          "SELECT block_size \n" +
          "FROM sys.dba_tablespaces \n" +
          "WHERE tablespace_name = ? \n";

     /**
      * Query to check whether the specified start and end interval is valid or not
      */
     private static final String validate_interval_sql =
          "SELECT 1 \n" +
          "FROM dual \n" +
          "WHERE " + TO_DATE + " > " + TO_DATE + " \n";

     /**
      * Query to turn autotune on
      */
     private static final String turn_on_auto_tune =
          "ALTER SYSTEM SET UNDO_RETENTION = 0 \n";

     /**
      * Query to get undo necessary to migrate from RBU to AUM
      */
     private static final String rbu_migration_plsql =
          "DECLARE \n" +
          "   required_tbs_size NUMBER;\n" +
          "BEGIN \n" +
          "  required_tbs_size := dbms_undo_adv.rbu_migration(); \n" +
          "  ? := required_tbs_size;\n" +
          "END; \n";

     /**
      * Query to get undo necessary to migrate from RBU to AUM for the specified interval
      */
     private static final String rbu_migration_interval_plsql =
          "DECLARE \n" +
          "   start_time DATE;\n" +
          "   end_time DATE;\n" +
          "   required_tbs_size NUMBER;\n" +
          "BEGIN \n" +
          "  start_time := " + TO_DATE + ";\n" +
          "  end_time := " + TO_DATE + ";\n" +
          "  required_tbs_size := dbms_undo_adv.rbu_migration(start_time, end_time); \n" +
          "  ? := required_tbs_size;\n" +
          "END; \n";

     /**
      * Query to get Undo tablespace metrics
      */
     private static final String undo_tablespaces_sql =
          "SELECT d.tablespace_name, d.status, d.extent_management, d.RETENTION, a.AUTOEXTENSIBLE, a.mb \n" +
          "FROM sys.dba_tablespaces d, (select tablespace_name, AUTOEXTENSIBLE, sum(bytes)/1024/1024 mb from dba_data_files group by tablespace_name, AUTOEXTENSIBLE) a \n" +
          "WHERE d.tablespace_name = a.tablespace_name(+) AND d.contents = 'UNDO' AND d.tablespace_name = UPPER(d.tablespace_name)\n";

     /**
      * Query to get size of the specified tablespace
      */
     private static final String tablespace_size_sql =
          "SELECT sum(bytes)/1024/1024 \n" +
          "FROM sys.dba_data_files \n" +
          "WHERE tablespace_name = ? \n";

     /**
      * Query to get Undo generation rates data when no interval is given
      */
     private static final String undo_generation_rates_sql =
          "SELECT avg(undoblks), max(undoblks), max(TUNED_UNDORETENTION) \n"+
          "FROM (SELECT begin_time, undoblks, TUNED_UNDORETENTION FROM v$undostat UNION "+
          "SELECT begin_time, undoblks, TUNED_UNDORETENTION FROM dba_hist_undostat)";

     /**
      * Query to get the latest Undo autotuned retention
      */
     private static final String autotuned_retention_sql =
          "SELECT tuned_undoretention \n"+
          "FROM v$undostat \n" +
          "WHERE begin_time = (select max(begin_time) from v$undostat) \n";

     /**
      * Query to get Undo autotuned retention for the given interval
      */
     private static final String autotuned_retention_interval_sql =
          "select begin_time, maxquerylen, tuned_undoretention from v$undostat WHERE begin_time >= " + TO_DATE + " and \n" +
          "      end_time <= " + TO_DATE + " \n" +
          "ORDER BY 1 \n";

     /**
      * Query to get Undo generation rates data for the given interval
      */
     private static final String undo_generation_rates_interval_sql =
          "SELECT avg(undoblks), max(undoblks), max(TUNED_UNDORETENTION) \n"+
          "FROM v$undostat \n" +
          "WHERE begin_time >= " + TO_DATE + " and \n" +
          "      end_time <= " + TO_DATE + " \n";

     /**
      * Query to check if connected user has been granted DBA role
      */
     private static final String dba_role_granted_sql =
          "SELECT count(*) \n"+
          "FROM sys.dba_role_privs \n" +
          "WHERE granted_role = 'DBA' and grantee = ? \n";

     /**
      * SQL list
      */
     private Vector sqllist = null;

     /**
      *    EM Connection
      */
     private EMConnection m_emConn = null;

     /**
      *    Flag to indicate whether undo is in auto mode.
      */
     private boolean m_autoUndoManagement = false;

     /**
      *    Current instance number
      */
     private int m_instance = 0;

     /**
      *    Current DB Id
      */
     private long m_dbid = 0L;

     /**
      *    Undo tablespace name
      */
     private String m_undoTableSpace = "";

     /**
      *    Undo tablespace size
      */
     private long m_undoTableSpaceSize = 0L;
     /**
      *    Undo retention
      */
     private long m_undoRetention = 0L;
     /**
      *    Is undo tablespace in auto-extend mode
      */
     private boolean m_undoTbsAutoExtend = false;

     /**
      *    Retention guarantee
      */
     private boolean m_retentionGuarantee = false;

     /**
      *    Auto-tune retention
      */
     private boolean m_undo_autotune = true;

     /**
      *    Longest Query
      */
     private long m_longestQuery = 0L;

     /**
      *    Required retention
      */
     private long m_requiredRetention = 0L;

     /**
      *    Best retention
      */
     private long m_bestRetention = 0L;

     /**
      *    Required Undo Tablespace low threshold
      */
     private long m_reqTblLowThreshold = 0L;

     /**
      *    Maximum Auto-Tuned retention
      */
     private long m_maximumAutoTuned = 0L;

     /**
      *    Required Undo Tablespace when the retention reaches maximum Auto-Tuned
      */
     private long m_undoSizeMaximumAutoTuned = 0L;

     /**
      *   Required Undo size
      */
     private long m_requiredUndoSize = 0L;


     /**
      *    Healthiness of the system
      */
     private boolean m_healthy = false;

     /**
      *    Healthiness indicator: healthy: 0, increase tablespace(recommend): 1,
      *			     increase retention(recommend): 2, increase both(recommend): 3
      */
     private int m_healthIndicator = -1;


     /**
      * Problem Statement
      */
     private String m_problem = "";

     /**
      * Recomendation
      */
     private String m_recommendation = "";

     /**
      * Rationale
      */
     private String m_rationale = "";

     /**
      *    Recommended retention
      */
     private long m_recommendedRetention = 0L;

     /**
      *    Recommended undo tablespace size
      */
     private long m_recommendedTbsSize = 0L;

     /**
      * Advisor string
      */
     private String m_advisor = "";


     /**
      * Undo Usage Data
      */
     private ArrayList m_undoUsage = null;

     /**
      * Undo Auto Tuning Data
      */
     private ArrayList m_undoAutoTuning = null;

     /**
      * block size of the undo tablespace
      */
     private long m_blockSize = 0L;

     /**
      * average undo generation rate
      */
     private double m_average_undo_rate = 0.0;

     /**
      * max undo generation rate
      */
     private long m_max_undo_rate = 0L;

     /**
      * whether no undo generation data is available
      */
     private boolean m_noDataAvailable = true;

     /**
      * autotuned retention
      */
     private long m_autotuned_retention = 0L;

     /**
      * analysis start time
      */
     private String m_startTime = null;

     /**
      * analysis end time
      */
     private String m_endTime = null;

     /**
      * time interval object
      */
     private TimeInterval m_interval = null;

     /**
      * Undo tablespace size for RBU to AUM migration
      */
     private long m_tbsSizeMigratoin = 0L;

     /**
      * Constructor
      */
     public UndoAdvisoryBean(Locale locale)
     {
          // The second argument selects the default window of the TimeInterval; the start and end
          // strings are then rebuilt from it.
          m_interval = new TimeInterval(locale, 2);
          // get the default interval
          m_startTime = m_interval.getStartDate() + " " + m_interval.getStartTime();
          // convert time to DATE_FORMAT used for database compatability
          m_startTime = getDateTimeStringWithoutLocale (locale, m_startTime);

          m_endTime = m_interval.getEndDate() + " " + m_interval.getEndTime();
          // convert time to DATE_FORMAT used for database compatability
          m_endTime = getDateTimeStringWithoutLocale (locale, m_endTime);
     }

     /**
      * Constructor with an SQL list.
      */
     public UndoAdvisoryBean(Vector sqllist)
     {
          this.sqllist = sqllist;
     }

     /**
      * Constructor.
      * @param emConn EMConnection
      */
     public UndoAdvisoryBean(EMConnection emConn)
     {
          this.setEMConnection(emConn);
     }

     /**
      * Convert formated string date to string without containing locale
      *
      */
     private static String getDateTimeStringWithoutLocale (Locale locale, String target)
     {
          // Parsing uses the same SHORT date and SHORT time style that the interval strings are
          // expected to carry; any other shape raises ParseException.
          DateFormat format = DateFormat.getDateTimeInstance(
                              DateFormat.SHORT, DateFormat.SHORT, locale);
          java.util.Date date = null;
          try
          {
               date = format.parse(target);
          }
          catch (ParseException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.getDateTimeStringWithoutLocale(): ParseException: " + e);
               }
               // On a parse failure the input is passed through unchanged, so TO_DATE will later
               // receive the locale text and may fail in the database.
               return target;
          }

          // A new SimpleDateFormat per call avoids sharing a non thread-safe formatter.
          SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);

          String ret = formatter.format(date);

          return ret;
     }

     /**
      * Parse a locale formatted date string into a Date
      *
      */
     private static Date getDate (Locale locale, String target)
     {
          DateFormat format = DateFormat.getDateTimeInstance(
                              DateFormat.SHORT, DateFormat.SHORT, locale);
          java.util.Date date = null;
          try
          {
               date = format.parse(target);
          }
          catch (ParseException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.getDate(): ParseException: " + e);
               }
          }
          // Returns null when parsing fails.
          return date;
     }

     /**
      * get the Date that is one hour before the date provided for the specified locale
      */
     private static Date getDateOneHourBefore(java.util.Date date, Locale locale)
     {
          GregorianCalendar gc = new GregorianCalendar (locale);
          gc.setTime(date);
          gc.add(Calendar.HOUR_OF_DAY, -1);

          java.util.Date hourBefore = gc.getTime();
          return hourBefore;
     }

     /**
      * get the Date String for the specified locale
      */
     private static String getDateStringWithLocale (Locale locale, java.util.Date date)
     {
          DateFormat format = DateFormat.getDateInstance(
                              DateFormat.SHORT, locale);
          return format.format(date);
     }

     /**
      * get the Time String for the specified locale
      */
     private static String getTimeStringWithLocale (Locale locale, java.util.Date date)
     {
          DateFormat format = DateFormat.getTimeInstance(
                              DateFormat.SHORT, locale);
          return format.format(date);
     }

     /**
      * Returns the SQL list, creating it if needed.
      */
     public Vector getSqlList()
     {
          if(this.sqllist == null)
          {
               this.sqllist = new Vector();
          }
          return this.sqllist;
     }

     /**
      * Get Undo & Autotuning retention configuration data
      * @param instance instance number
      * @param dbid database id
      *
      */
     public void initUndoManagement(int instance, long dbid) throws SQLException
     {
          m_instance = instance;
          m_dbid = dbid;
          // initialize undo management info
          initUndoManagementInfo();

          // initialize undo info
          initUndoInfo();
          // initialize autotune
          initUndoAutotune();

          // Analysis runs last because it overwrites m_longestQuery and depends on the instance
          // just stored.
          initAnalysis(m_startTime, m_endTime, instance);
     }

     /**
      * Get the system health, use the current interval
      *
      */
     public void initAnalysis() throws SQLException
     {
          initAnalysis(m_startTime, m_endTime, m_instance);
     }

     /**
      * Get Undo Advisor recommendation
      *
      */
     public void initUndoAdvisor(long retention) throws SQLException
     {
          initAdvisor(m_startTime, m_endTime, retention);
     }

     /**
      * Get Undo Usage data
      *
      */
     public void initUndoUsage() throws SQLException
     {
          // initialize undo tablespace size
          initUndoTablespaceBlockSize();

          // init undo usage data
          initUndoUsageData(m_startTime, m_endTime);

          // init undo generation rates data like average and max
          initUndoGenerationRates(m_startTime, m_endTime);

          // init undo auto tuning data
          initUndoAutoTuningData(m_startTime, m_endTime);

          // init autotuned retention
          initAutotunedRetention();
     }

     /**
      * Set EMConnection.
      * @param emconn EMConnection
      */
     public void setEMConnection(EMConnection emconn)
     {
          m_emConn = emconn;
     }

     /**
      * Retrieve undo management information from v$parameter
      *
      */
     private void initUndoManagementInfo() throws SQLException
     {
          PreparedStatement pstmt = null;
          ResultSet rs = null;
          long retention_parameter = -1L;

          // Check if undo management is in auto mode
          m_autoUndoManagement = m_emConn.getDatabaseParameter("undo_management").equalsIgnoreCase("AUTO");

          if (m_logger.isEnabledFor(Priority.DEBUG))
          {
               m_logger.debug("UndoAdvisoryBean.initUndoManagementInfo(): m_autoUndoManagement: " + m_autoUndoManagement);
          }

          try
          {
               // Retrieve undo retention time
               pstmt = m_emConn.prepareStatement(undo_retention_init_parameter_sql);
               rs = pstmt.executeQuery();

               // If the parameter row is missing, retention_parameter stays -1; the value is only
               // logged, not stored in a field.
               while (rs.next())
               {
                    retention_parameter = rs.getLong(1);
               }

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initUndoManagementInfo(): retention_parameter: " + retention_parameter);
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.initUndoManagementInfo(): SQLException: " + e);
               }
               throw e;
          }
          finally
          {
               try
               {
                    JDBCUtil.close(pstmt, rs);
               }
               catch(Exception e)
               {
                    // No operation
               }
          }
     }

     /**
      * Check if rollback operation is in auto-management mode or not
      *
      */
     public boolean isAutoUndoManagement()
     {
          return m_autoUndoManagement;
     }

     /**
      * checked if retention auto tune is enabled
      *
      */
     public boolean isAutoTuneRetention()
     {
          return m_undo_autotune;
     }

     /**
      * <p> Auxiliary PROCEDURE that retrieves undo configuration information by the the dbms_undo_adv.undo_info procedure. </p>
      */
     public void initUndoInfo() throws SQLException
     {
          OracleCallableStatement undo_info_pstmt = null;

          try
          {
               // The plain EMConnection is cast to OracleConnection so the Oracle callable
               // statement API can be used.
               undo_info_pstmt = (OracleCallableStatement)((OracleConnection)m_emConn).prepareCall(undo_info_plsql);

               if (m_logger.isDebugEnabled())
               {
                    m_logger.debug("UndoAdvisoryBean.initUndoInfo(): plsql: " + "\n" + undo_info_plsql);
               }

               // Clear parameters
               undo_info_pstmt.clearParameters();
               // Register OUT parameters
               undo_info_pstmt.registerOutParameter(1, Types.VARCHAR);
               // Positions 1 to 5 match the five placeholders in undo_info_plsql: tablespace name,
               // size, retention, then the two booleans converted to 1 or 0 in PL/SQL because JDBC
               // cannot bind PL/SQL BOOLEAN.
               undo_info_pstmt.registerOutParameter(2, Types.NUMERIC);
               undo_info_pstmt.registerOutParameter(3, Types.NUMERIC);
               undo_info_pstmt.registerOutParameter(4, Types.INTEGER);
               undo_info_pstmt.registerOutParameter(5, Types.INTEGER);
               // Execute undo_info plsql
               boolean ignore = undo_info_pstmt.execute();

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initUndoInfo(): ignore: " + ignore);
               }

               // Get undo tablespace name, size, undo retention and undo tbs auto extend attribute
               m_undoTableSpace = undo_info_pstmt.getString(1);
               m_undoTableSpaceSize = undo_info_pstmt.getLong(2);
               m_undoRetention = undo_info_pstmt.getLong(3);
               // Check if undo tablespace is in auto-extend mode or not
               m_undoTbsAutoExtend = false;
               // Get retention guarantee
               m_retentionGuarantee = false;

               // PL/SQL maps TRUE to 1 and everything else, including NULL, to 0, so only 1 means
               // enabled.
               if (undo_info_pstmt.getInt(4) == 1)
               {
                    m_undoTbsAutoExtend = true;
               }

               // Get retention guarantee
               if (undo_info_pstmt.getInt(5) == 1)
               {
                    m_retentionGuarantee = true;
               }

               // The size from undo_info is replaced by the sum of data file sizes in MB; the
               // undo_info value is used only when that sum cannot be parsed.
               m_undoTableSpaceSize = getTablespaceSize (m_undoTableSpace, m_undoTableSpaceSize);

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initUndoInfo(): m_undoTableSpace: " + m_undoTableSpace);
                    m_logger.debug("UndoAdvisoryBean.initUndoInfo(): m_undoTableSpaceSize: " + m_undoTableSpaceSize);
                    m_logger.debug("UndoAdvisoryBean.initUndoInfo(): m_undoRetention: " + m_undoRetention);
                    m_logger.debug("UndoAdvisoryBean.initUndoInfo(): m_undoTbsAutoExtend: " + m_undoTbsAutoExtend);
                    m_logger.debug("UndoAdvisoryBean.initUndoInfo(): m_retentionGuarantee: " + m_retentionGuarantee);
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.initUndoInfo(): SQLException: " + e);
               }
               throw e;
          }
          finally
          {
               try
               {
                    JDBCUtil.close(undo_info_pstmt);
               }
               catch(Exception e)
               {
                    // No operation
               }
          }
     }

     /**
      * <p> checks if retention is Auto-Tuned.  Using the undo_autotune function, Oracle tries to automatically tune the retention to optimize the undo table size. </p>
      */
     private void initUndoAutotune() throws SQLException
     {
          OracleCallableStatement undo_autotune_pstmt = null;

          try
          {
               undo_autotune_pstmt = (OracleCallableStatement)((OracleConnection)m_emConn).prepareCall(undo_autotune_plsql);

               if (m_logger.isDebugEnabled())
               {
                    m_logger.debug("UndoAdvisoryBean.initUndoAutotune(): plsql: " + "\n" + undo_autotune_plsql);
               }

               // Clear parameters
               undo_autotune_pstmt.clearParameters();
               // Register OUT parameters
               undo_autotune_pstmt.registerOutParameter(1, Types.INTEGER);
               // Execute undo_autotune plsql
               boolean ignore = undo_autotune_pstmt.execute();

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initUndoAutotune(): ignore: " + ignore);
               }

               // Get undo autotune
               m_undo_autotune = true;

               // Only 0 disables autotune; the PL/SQL block never returns any other value than 0
               // or 1.
               if (undo_autotune_pstmt.getInt(1) == 0)
               {
                    m_undo_autotune = false;
               }

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initUndoAutotune(): m_undo_autotune: " + m_undo_autotune);
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.initUndoAutotune(): SQLException: " + e);
               }
               throw e;
          }
          finally
          {
               try
               {
                    JDBCUtil.close(undo_autotune_pstmt);
               }
               catch(Exception e)
               {
                    // No operation
               }
          }
     }

     /**
      * get undo tablespace name
      *
      */
     public String getUndoTableSpace()
     {
          return m_undoTableSpace;
     }

     /**
      * get undo tablespace size
      *
      */
     public long getUndoTableSpaceSize()
     {
          return m_undoTableSpaceSize;
     }

     /**
      * check if undo tablespace is auto extensible
      *
      */
     public boolean getUndoTbsAutoExtend()
     {
          return m_undoTbsAutoExtend;
     }

     /** retention length
      *
      */
     public long getUndoRetention()
     {
          return m_undoRetention;
     }

     /**
      * check if retention guarantee is enabled
      *
      */
     public boolean getRetentionGuarantee( )
     {
          return m_retentionGuarantee;
     }

     /**
      * <p> Auxiliary PROCEDURE that retrieves length (in seconds) of the longest query in system by the the dbms_undo_adv.longest_query procedure. </p>
      * @param start_time starting time in the form 'YYYY-MM-DD HH24:MI:SS'
      * @param end_time ending time in the form 'YYYY-MM-DD HH24:MI:SS'
      */
     private void initLongestQuery(String start_time, String end_time) throws SQLException
     {
          OracleCallableStatement longest_query_pstmt = null;

          try
          {
               String plsql = longest_query_plsql;
               // Both bounds must be set to use the interval form; a single null bound falls back
               // to the whole history.
               if (start_time != null && end_time != null)
               {
                    plsql = longest_query_interval_plsql;
               }

               longest_query_pstmt = (OracleCallableStatement)((OracleConnection)m_emConn).prepareCall(plsql);

               if (m_logger.isDebugEnabled())
               {
                    m_logger.debug("UndoAdvisoryBean.initLongestQuery(): plsql: " + "\n" + plsql);
               }

               // Clear parameters
               longest_query_pstmt.clearParameters();
               // Set IN parameters
               int index = 0;
               // IN binds are numbered in the order the placeholders appear: the two TO_DATE
               // values first, then the OUT.
               if (start_time != null && end_time != null)
               {
                    index++;
                    longest_query_pstmt.setString(index, start_time);
                    index++;
                    longest_query_pstmt.setString(index, end_time);
               }
               // Register OUT parameters
               index++;
               longest_query_pstmt.registerOutParameter(index, Types.NUMERIC);
               // Execute longest_query plsql
               boolean ignore = longest_query_pstmt.execute();

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initLongestQuery(): ignore: " + ignore);
               }

               // Get longest query
               m_longestQuery = longest_query_pstmt.getLong(1);

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initLongestQuery(): m_longestQuery: " + m_longestQuery);
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.initLongestQuery(): SQLException: " + e);
               }
               throw e;
          }
          finally
          {
               try
               {
                    JDBCUtil.close(longest_query_pstmt);
               }
               catch(Exception e)
               {
                    // No operation
               }
          }
     }

     /**
      * longest query retention period
      *
      */
     public long getLongestQuery( )
     {
          return m_longestQuery;
     }

     private void initAnalysis (String start_time, String end_time, int instance) throws SQLException
     {
          OracleCallableStatement analysis_pstmt = null;

          try
          {
               String plsql = undo_analysis_plsql;
               if (start_time != null && end_time != null)
               {
                    plsql = undo_analysis_interval_plsql;
               }

               analysis_pstmt = (OracleCallableStatement)((OracleConnection)m_emConn).prepareCall(plsql);

               if (m_logger.isDebugEnabled())
               {
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): plsql: " + "\n" + plsql);
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): given instance: " + "\n" + instance);
               }

               // Clear parameters
               analysis_pstmt.clearParameters();

               int inIndex = 0;
               // OUT parameters in the interval SQL come after the two TO_DATE start and end
               // binds, so the first OUT position is shifted by two when an interval is used;
               // outIndex is incremented before each read, so it starts one below the first OUT
               // position.
               int outIndex = 1;
               // Set interval parameters
               if (start_time != null && end_time != null)
               {
                    inIndex++;
                    analysis_pstmt.setString(inIndex, start_time);
                    inIndex++;
                    analysis_pstmt.setString(inIndex, end_time);
                    outIndex += 2;
               }
               // Set Instance parameter
               inIndex++;
               analysis_pstmt.setInt(inIndex, instance);

               // Register OUT parameters
               inIndex++;
               // The eight registrations must match the placeholder order in the PL/SQL text:
               // longest query, health result, then the five undo_health OUT values, then the
               // advisor string.
               analysis_pstmt.registerOutParameter(inIndex, Types.NUMERIC);
               inIndex++;
               analysis_pstmt.registerOutParameter(inIndex, Types.NUMERIC);
               inIndex++;
               analysis_pstmt.registerOutParameter(inIndex, Types.VARCHAR);
               inIndex++;
               analysis_pstmt.registerOutParameter(inIndex, Types.VARCHAR);
               inIndex++;
               analysis_pstmt.registerOutParameter(inIndex, Types.VARCHAR);
               inIndex++;
               analysis_pstmt.registerOutParameter(inIndex, Types.NUMERIC);
               inIndex++;
               analysis_pstmt.registerOutParameter(inIndex, Types.NUMERIC);
               inIndex++;
               analysis_pstmt.registerOutParameter(inIndex, Types.VARCHAR);

               // Execute analysis plsql
               boolean ignore = analysis_pstmt.execute();

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): ignore: " + ignore);
               }
               // Without an interval the first OUT is parameter 2 (after the instance IN); with an
               // interval it is 4, after start, end and instance.
               outIndex ++;
               // Longest Query
               m_longestQuery = analysis_pstmt.getLong(outIndex);
               outIndex ++;
               // Health Indicator
               m_healthIndicator = analysis_pstmt.getInt(outIndex);
               // health flag
               m_healthy = (m_healthIndicator == 0);
               outIndex ++;
               // Problem Statement
               m_problem = analysis_pstmt.getString(outIndex);
               outIndex ++;
               // Recomendation
               m_recommendation = analysis_pstmt.getString(outIndex);
               outIndex ++;
               // Rationale
               m_rationale = analysis_pstmt.getString(outIndex);
               outIndex ++;
               // Recommended Retention
               m_recommendedRetention = analysis_pstmt.getLong(outIndex);
               outIndex ++;
               // Recommended Tablespace Size
               m_recommendedTbsSize = analysis_pstmt.getLong(outIndex);
               outIndex ++;
               // Advisor string
               m_advisor = analysis_pstmt.getString(outIndex);
               // clear recommended values that don't apply to the health indicator
               if (m_healthIndicator != 2 && m_healthIndicator != 3)
               {
                    m_recommendedRetention = 0L;
               }

               if (m_healthIndicator != 1 && m_healthIndicator != 3)
               {
                    m_recommendedTbsSize = 0L;
               }

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): m_longestQuery: " + m_longestQuery);
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): m_healthIndicator: " + m_healthIndicator);
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): m_healthy: " + m_healthy);
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): m_problem: " + m_problem);
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): m_recommendation: " + m_recommendation);
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): m_rationale: " + m_rationale);
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): m_recommendedRetention: " + m_recommendedRetention);
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): m_recommendedTbsSize: " + m_recommendedTbsSize);
                    m_logger.debug("UndoAdvisoryBean.initAnalysis(): m_advisor: " + m_advisor);
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.initAnalysis(): SQLException: " + e);
               }
               throw e;
          }
          finally
          {
               try
               {
                    JDBCUtil.close(analysis_pstmt);
               }
               catch(Exception e)
               {
                    // No operation
               }
          }
     }

     /**
      * get system health status indicator
      *
      */
     public int getHealthIndicator()
     {
          return m_healthIndicator;
     }

     /** health status
      *
      */
     public boolean isHealthy()
     {
          return m_healthy;
     }

     /** problem description from advisor
      *
      */
     public String getProblem()
     {
          return m_problem;
     }

     /** recommendation description from advisor
      *
      */
     public String getRecommendation()
     {
          return m_recommendation;
     }

     /** rationale description from advisor
      *
      */
     public String getRationale()
     {
          return m_rationale;
     }


     /** recommended retention from advisor
      *
      */
     public long getRecommendedRetention()
     {
          return m_recommendedRetention;
     }

     /** recommended tablespace size from advisor
      *
      */
     public long getRecommendedTbsSize()
     {
          return m_recommendedTbsSize;
     }

     /** Advisor string
      *
      */
     public String getAdvisor()
     {
          return m_advisor;
     }

     /**
      * <p> Auxiliary PROCEDURE that retrieves the required retention and the longest query to set on the system in order to get the best possible retention by the the dbms_undo_adv.undo_advisor procedure. </p>
      * @param start_time starting time in the form 'YYYY-MM-DD HH24:MI:SS'
      * @param end_time ending time in the form 'YYYY-MM-DD HH24:MI:SS'
      * @param retention retention period
      */
     private void initAdvisor(String start_time, String end_time, long retention) throws SQLException
     {
          OracleCallableStatement advisor_pstmt = null;

          try
          {
               String plsql = undo_advisor_plsql;
               if (start_time != null && end_time != null)
               {
                    plsql = undo_advisor_interval_plsql;
               }

               advisor_pstmt = (OracleCallableStatement)((OracleConnection)m_emConn).prepareCall(plsql);

               if (m_logger.isDebugEnabled())
               {
                    m_logger.debug("UndoAdvisoryBean.initAdvisor(): plsql: " + "\n" + plsql);
                    m_logger.debug("UndoAdvisoryBean.initAdvisor(): given retention: " + "\n" + retention);
               }

               // Clear parameters
               advisor_pstmt.clearParameters();

               int inIndex = 0;
               // Layout mirrors initAnalysis: the retention IN bind comes after the optional two
               // dates, so the first OUT is 2 without an interval and 4 with one.
               int outIndex = 1;
               // Set interval parameters
               if (start_time != null && end_time != null)
               {
                    inIndex++;
                    advisor_pstmt.setString(inIndex, start_time);
                    inIndex++;
                    advisor_pstmt.setString(inIndex, end_time);
                    outIndex += 2;
               }
               // Set Retention parameter
               inIndex++;
               advisor_pstmt.setLong(inIndex, retention);

               // Register OUT parameters
               inIndex++;
               // Four OUTs in order: required retention, best retention, size for the given
               // retention, size for the required retention.
               advisor_pstmt.registerOutParameter(inIndex, Types.NUMERIC);
               inIndex++;
               advisor_pstmt.registerOutParameter(inIndex, Types.NUMERIC);
               inIndex++;
               advisor_pstmt.registerOutParameter(inIndex, Types.NUMERIC);
               inIndex++;
               advisor_pstmt.registerOutParameter(inIndex, Types.NUMERIC);

               // Execute advisor plsql
               boolean ignore = advisor_pstmt.execute();

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initAdvisor(): ignore: " + ignore);
               }
               outIndex ++;
               // Required retention
               m_requiredRetention = advisor_pstmt.getLong(outIndex);
               outIndex ++;
               // best possible retention
               m_bestRetention = advisor_pstmt.getLong(outIndex);
               outIndex ++;
               // required undo tablespace size
               m_requiredUndoSize = advisor_pstmt.getLong(outIndex);
               outIndex ++;
               // required undo tablespace size for the required retention
               m_reqTblLowThreshold = advisor_pstmt.getLong(outIndex);

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initAdvisor(): m_requiredRetention: " + m_requiredRetention);
                    m_logger.debug("UndoAdvisoryBean.initAdvisor(): m_bestRetention: " + m_bestRetention);
                    m_logger.debug("UndoAdvisoryBean.initAdvisor(): m_requiredUndoSize: " + m_requiredUndoSize);
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.initAdvisor(): SQLException: " + e);
               }
               throw e;
          }
          finally
          {
               try
               {
                    JDBCUtil.close(advisor_pstmt);
               }
               catch(Exception e)
               {
                    // No operation
               }
          }
     }

     /**
      * get undo size required for the given retention at the same instance as main
      *
      */
     public long getRequiredUndoSize(long retention) throws SQLException
     {
          OracleCallableStatement undosize_pstmt = null;
          long undo_size = 0L;

          try
          {
               String plsql = required_undo_size_plsql;
               if (m_startTime != null && m_endTime != null)
               {
                    plsql = required_undo_size_interval_plsql;
               }

               undosize_pstmt = (OracleCallableStatement)((OracleConnection)m_emConn).prepareCall(plsql);

               if (m_logger.isDebugEnabled())
               {
                    m_logger.debug("UndoAdvisoryBean.getRequiredUndoSize(): plsql: " + "\n" + plsql);
                    m_logger.debug("UndoAdvisoryBean.getRequiredUndoSize(): given retention: " + "\n" + retention);
               }

               // Clear parameters
               undosize_pstmt.clearParameters();

               int inIndex = 0;
               // One IN (retention) precedes the OUT, plus two dates when an interval is set, so
               // the OUT is read at 2 or 4.
               int outIndex = 1;
               // Set interval parameters
               if (m_startTime != null && m_endTime != null)
               {
                    inIndex++;
                    undosize_pstmt.setString(inIndex, m_startTime);
                    inIndex++;
                    undosize_pstmt.setString(inIndex, m_endTime);
                    outIndex += 2;
               }
               // Set Retention parameter
               inIndex++;
               undosize_pstmt.setLong(inIndex, retention);

               // Register OUT parameters
               inIndex++;
               undosize_pstmt.registerOutParameter(inIndex, Types.NUMERIC);

               // Execute get undo size plsql
               boolean ignore = undosize_pstmt.execute();

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.getRequiredUndoSize(): ignore: " + ignore);
               }
               outIndex ++;
               // size of undo table
               undo_size = undosize_pstmt.getLong(outIndex);

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.getRequiredUndoSize(): undo_size: " + undo_size);
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.getRequiredUndoSize(): SQLException: " + e);
               }
               throw e;
          }
          finally
          {
               try
               {
                    JDBCUtil.close(undosize_pstmt);
               }
               catch(Exception e)
               {
                    // No operation
               }
          }

          return undo_size;
     }

     /** required retention
      *
      */
     public long getRequiredRetention()
     {
          return m_requiredRetention;
     }

     /** required tablespace size lower threshold for auto-tuning
      *
      */
     public long getRequiredUndoSizeLowThreshold()
     {
          return m_reqTblLowThreshold;
     }

     /** get the required undo size for maximum auto-tuned retention period
      *
      */
     public long getRequiredUndoSizeMaximumAutoTuned()
     {
          return m_undoSizeMaximumAutoTuned;
     }

     /** get the maximum auto-tuned retention period
      *
      */
     public long getMaximumAutoTuned()
     {
          return m_maximumAutoTuned;
     }

     /** best possible retention
      *
      */
     public long getBestRetention()
     {
          return m_bestRetention;
     }

     /** required undo size
      *
      */
     public long getRequiredUndoSize()
     {
          return m_requiredUndoSize;
     }

     /**
      * <p> Auxiliary PROCEDURE that retrieves undo size required for a given array of retention values </p>
      *
      */
     public long[] getRequiredUndoSizeArray(long[] retentions) throws SQLException
     {
          OracleCallableStatement undosize_pstmt = null;
          long[] undo_sizes = null;

          try
          {
               String plsql = required_undo_size_array_plsql;
               if (m_startTime != null && m_endTime != null)
               {
                    plsql = required_undo_size_array_interval_plsql;
               }

               undosize_pstmt = (OracleCallableStatement)((OracleConnection)m_emConn).prepareCall(plsql);

               if (m_logger.isDebugEnabled())
               {
                    m_logger.debug("UndoAdvisoryBean.getRequiredUndoSizeArray(): plsql: " + "\n" + plsql);
                    m_logger.debug("UndoAdvisoryBean.getRequiredUndoSizeArray(): number of retentions: " + "\n" + retentions.length);
                    // dump retentions array
                    for (int i = 0; i < retentions.length; i ++)
                    {
                         m_logger.debug("UndoAdvisoryBean.getRequiredUndoSizeArray(): retention " + i + ": " + retentions[i]);
                    }
               }

               // Clear parameters
               undosize_pstmt.clearParameters();

               int inIndex = 0;
               // Two array INs (retentions, empty result array) precede the OUT, so the OUT sits
               // at 3, or 5 with the two interval dates.
               int outIndex = 2;
               // Set interval parameters
               if (m_startTime != null && m_endTime != null)
               {
                    inIndex++;
                    undosize_pstmt.setString(inIndex, m_startTime);
                    inIndex++;
                    undosize_pstmt.setString(inIndex, m_endTime);
                    outIndex += 2;
               }
               // Set Retention parameter
               inIndex++;

               OracleConnection unWrapped = m_emConn.getUnWrappedConnection();
               JDBCUtil.setArray(unWrapped, undosize_pstmt, inIndex, DBMS_UADV_ARR, toBigDecArray(retentions));
               // Set empty undoSizeArray
               long[] emptyArray = new long[0];
               unWrapped = m_emConn.getUnWrappedConnection();
               inIndex ++;
               // The undo-size array is passed in empty and is returned filled through the later
               // OUT placeholder.
               JDBCUtil.setArray(unWrapped, undosize_pstmt, inIndex, DBMS_UADV_ARR, toBigDecArray(emptyArray));

               // Register OUT parameters
               inIndex++;
               // The OUT is registered as the named SQL collection type so the driver can
               // materialise it as an ARRAY.
               undosize_pstmt.registerOutParameter(inIndex, Types.ARRAY, DBMS_UADV_ARR);

               // Execute get undo size plsql
               boolean ignore = undosize_pstmt.execute();

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.getRequiredUndoSizeArray(): ignore: " + ignore);
               }
               outIndex ++;

               ARRAY current = undosize_pstmt.getARRAY(outIndex);

               // NUMBER elements of the collection come back as BigDecimal; longValue drops any
               // fraction.
               BigDecimal[] undo_sizes_array = (BigDecimal[])current.getArray();

               undo_sizes = new long[undo_sizes_array.length];
               for (int i = 0; i < undo_sizes_array.length; i ++)
               {
                    undo_sizes[i] = undo_sizes_array[i].longValue();
               }

               // Get undo size arrays
               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    for (int i = 0; i < undo_sizes_array.length; i ++)
                    {
                         m_logger.debug("UndoAdvisoryBean.getRequiredUndoSizeArray(): tbs size " + i + ": " + undo_sizes[i]);
               	    }
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.getRequiredUndoSizeArray(): SQLException: " + e);
               }
               throw e;
          }
          finally
          {
               try
               {
                    JDBCUtil.close(undosize_pstmt);
               }
               catch(Exception e)
               {
                    // No operation
               }
          }

          return undo_sizes;
     }

     /**
      * Converts long values to BigDecimal values
      *
      */
     private BigDecimal [] toBigDecArray(long []input)
     {
          BigDecimal [] output = new BigDecimal[input.length];
          for (int i = 0; i < input.length; i++)
          {
               // The value passes through double, so longs above 2^53 lose precision, e.g.
               // 9007199254740993 becomes 9007199254740992.
               output[i] = new BigDecimal((double)input[i]);
          }
          return output;
     }

     /**
      * Executes the SQL query and returns a result as ArrayList.
      * The column names and column types are put to the list as arrays. The column
      * types are 1 for numeric columns, 2 for date and timestamp columns and 0 for
      * all other columns, to allow the JSP to do the appropriate typecast when outputing.
      *
      * @param String connection EMConnection object
      * @param String query Sql query string
      * @param String[] params Parameters for the query string, used by setString in PrepredStatement class
      *
      * @return ArrayList object that stores the returned value. The object structure is:
      *         First element is an empty string.
      *         Second element is the String array of column names.
      *         Third element is the int array stores the column datatype.
      *         Fourth and above elements are each rows returned as String array.
      *
      */
     public static ArrayList executeQuery(EMConnection connection, String query, String[] params) throws SQLException
     {
          if (connection == null)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    // A null connection or query yields null rather than an exception, so callers
                    // that call size() on the result would fail.
                    m_logger.error("UndoAdvisoryBean.executeQuery(): Trace info - Connection is not established.");
               }
               return null;
          }

          if (query == null)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.executeQuery(): Trace info - sql is either empty or an invalid object.");
               }
               return null;
          }

          PreparedStatement pstmt = null;
          ResultSet rs = null;
          String[] items = null;
          ArrayList results = new ArrayList();

          if (m_logger.isDebugEnabled())
          {
               m_logger.debug("UndoAdvisoryBean.executeQuery(): SQL: " + query);
          }

          try
          {
               pstmt = connection.prepareStatement(query);
               if (params != null)
               {
                    for (int i = 0; i < params.length; i++)
                    {
                         // Every parameter is bound as a string, so date and number conversion
                         // happens in the SQL text, e.g. through TO_DATE.
                         pstmt.setString(i + 1, params[i]);
                    }
               }

               rs = pstmt.executeQuery();
               // handle metadata
               ResultSetMetaData metaDataResults = rs.getMetaData();
               int colCount = metaDataResults.getColumnCount();

               if (m_logger.isDebugEnabled())
               {
                    m_logger.debug("UndoAdvisoryBean.executeQuery(): Column count: " + colCount);
               }

               String[] colNames = new String[colCount];
               int[] colTypes = new int[colCount];
               for (int i = 0; i < colCount; i++)
               {
                    colNames[i] = metaDataResults.getColumnName(i+1);
                    int tempColType = metaDataResults.getColumnType(i+1);

                    // Type codes for the JSP: 1 numeric, 2 date or timestamp, 0 everything else.
                    if (tempColType == Types.NUMERIC)
                    {
                         colTypes[i] = 1;
                    }
                    else if (tempColType == Types.DATE ||
                             tempColType == Types.TIMESTAMP)
                    {
                         colTypes[i] = 2;
                    }
                    else
                    {
                         colTypes[i] = 0;
                    }
               }

               if (m_logger.isDebugEnabled())
               {
                    for (int i = 0; i < colCount; i++)
                    {
                         m_logger.debug("UndoAdvisoryBean.executeQuery(): Column types:" + i + " " +
                              colTypes[i]);
                    }
               }

               // Add query to result list
               results.add("");
               // Add colNames to result list
               results.add(colNames);
               // Add colTypes to result list
               results.add(colTypes);

               while (rs.next())
               {
                    // store each return value of this row into an array
                    items = new String[colCount];
                    // Read each column as string
                    for (int i = 0; i < colCount; i++)
                    {
                         // All values are read as strings; a SQL NULL becomes a null array
                         // element.
                         items[i] = rs.getString(i+1);
                    }
                    // Add this row to result list
                    results.add(items);
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.executeQuery(): SQLException: " + e.getMessage() + " SQL is " + query);
               }
               throw e;
          }
          finally
          {
               JDBCUtil.close(pstmt, rs);
          }

          return results;
     }

     /**
      * Initialize undo usage data
      *
      */
     private void initUndoUsageData (String start_time, String end_time) throws SQLException
     {
          String query = undo_usage_sql + undo_usage_last_sql;
          String[] params = null;
          if (start_time != null && end_time != null)
          {
               // The history query ends with UNION, so it is joined to the current-statistics
               // query and the UNION also removes duplicate rows; parameters repeat start and end
               // once per half.
               query = undo_usage_interval_sql + undo_usage_last_interval_sql;
               params = new String[4];
               params[0] = start_time;
               params[1] = end_time;
               params[2] = start_time;
               params[3] = end_time;

          }

          m_undoUsage = executeQuery(m_emConn, query, params);
     }

     /**
      * Initialize undo auto tuning retention data
      *
      */
     private void initUndoAutoTuningData (String start_time, String end_time) throws SQLException
     {
          String query = autotuned_retention_sql;
          String[] params = null;
          if (start_time != null && end_time != null)
          {
               query = autotuned_retention_interval_sql;
               params = new String[2];
               params[0] = start_time;
               params[1] = end_time;
          }

          m_undoAutoTuning = executeQuery(m_emConn, query, params);
     }

     /**
      * Logs every header and data element of a list built by executeQuery at debug level.
      */
     public static void dumpList(AbstractList values, boolean hasQuery)
     {
          if (values == null)
          {
               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.dumpList(): NULL List");
               }
               return;
          }
          // With hasQuery the three header elements are skipped; otherwise only the first element
          // is skipped.
          int offset = 1;
          if (hasQuery)
          {
               offset = RESULT_ARRAYLIST_OFFSET;
          }

          if (values.size() < offset)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.dumpList(): Empty List!");
               }
               return;
          }

          if (hasQuery && m_logger.isEnabledFor(Priority.DEBUG))
          {
               String query = (String)values.get(0);
               m_logger.debug("UndoAdvisoryBean.dumpList(): list name: " + query);
          }
          if (m_logger.isEnabledFor(Priority.DEBUG))
          {
               if (hasQuery) {
                    // get column names
                    String[] colNames = (String[])values.get(1);
                    for (int col = 0; col < colNames.length; col ++)
                    {
                         m_logger.debug("UndoAdvisoryBean.dumpList(): column names " + (col + 1) + " :" + colNames[col]);
                    }
                    // get column types
                    int[] colTypes = (int[])values.get(2);
                    for (int col = 0; col < colTypes.length; col ++)
                    {
                         m_logger.debug("UndoAdvisoryBean.dumpList(): column types " + (col + 1) + " :" + colTypes[col]);
                    }
               }

               for (int row = offset; row < values.size(); row++)
               {
                    String[] current = (String[]) values.get(row);
                    for (int col = 0; col < current.length; col ++)
                    {
                         if (current[col] == null)
                         {
                              // Row labels print row - 1, so they are not zero-based relative to
                              // the first data row when the offset is 3.
                              m_logger.debug("UndoAdvisoryBean.dumpList(): row " + (row - 1) + " column " + (col + 1) + " : NULL");
                         }
                         else
                         {
                              m_logger.debug("UndoAdvisoryBean.dumpList(): row " + (row - 1) + " column " + (col + 1) + " :" + current[col]);
                         }
                    }
               }
          }
     }

     public static void dumpTwoDArray(Object[][] values)
     {
          if (values == null)
          {
               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.dumpTwoDArray(): NULL List");
               }
               return;
          }


          if (values.length < 1)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.dumpTwoDArray(): Empty List!");
               }
               return;
          }

          if (m_logger.isEnabledFor(Priority.DEBUG))
          {
               for (int row = 0; row < values.length; row++)
               {
                    // Each row must be a String array or the cast fails.
                    String[] current = (String[]) values[row];
                    for (int col = 0; col < current.length; col ++)
                    {
                         if (current[col] == null)
                         {
                              m_logger.debug("UndoAdvisoryBean.dumpTwoDArray(): row " + (row - 1) + " column " + (col + 1) + " : NULL");
                         }
                         else
                         {
                              m_logger.debug("UndoAdvisoryBean.dumpTwoDArray(): row " + (row - 1) + " column " + (col + 1) + " :" + current[col]);
                         }
                    }
               }
          }
     }

     /**
      * get undo usage data
      *
      */
     public ArrayList getUndoUsage()
     {
          return m_undoUsage;
     }

     /**
      * get undo retention autotuning data
      *
      */
     public ArrayList getUndoRetentionAutoTuning()
     {
          return m_undoAutoTuning;
     }

     /**
      * initialize the block size of the undo tablespace
      *
      */
     private void initUndoTablespaceBlockSize() throws SQLException
     {
          String query = block_size_sql;
          String[] params = new String[1];
          params[0] = m_undoTableSpace;

          ArrayList result = executeQuery(m_emConn, query, params);

          // Size greater than 3 means at least one data row follows the header elements.
          if (result.size() > RESULT_ARRAYLIST_OFFSET)
          {
               String[] values = (String[]) result.get(3);
               if (values != null && values.length > 0)
               {
                    // A null block_size value would make parseLong throw NumberFormatException.
                    m_blockSize = Long.parseLong(values[0]);
               }
          }
     }

     /**
      * get block size
      *
      */
     public long getBlockSize()
     {
          return m_blockSize;
     }

     /**
      * get TimeInterval bean
      *
      */
     public TimeInterval getTimeInterval()
     {
          return m_interval;
     }

     /**
      * Set interval and database formated start and end time
      *
      */
     public void setTimeInterval(TimeInterval interval, Locale locale)
     {
          m_interval = interval;
          m_startTime = m_interval.getStartDate() + " " + m_interval.getStartTime();
          // convert time to DATE_FORMAT used for database compatability
          m_startTime = getDateTimeStringWithoutLocale (locale, m_startTime);

          m_endTime = m_interval.getEndDate() + " " + m_interval.getEndTime();
          // convert time to DATE_FORMAT used for database compatability
          m_endTime = getDateTimeStringWithoutLocale (locale, m_endTime);
     }

     /**
      * Check if the specified interval is valid
      *
      */
     public boolean isIntervalValid(String start_time, String end_time, Locale locale) throws SQLException
     {
          String query = validate_interval_sql;
          String[] params = new String[2];
          // The parameters are passed end first, so the query returns a row only when end is
          // strictly later than start; equal times are invalid.
          params[0] = getDateTimeStringWithoutLocale (locale, end_time);
          params[1] = getDateTimeStringWithoutLocale (locale, start_time);

          ArrayList result = executeQuery(m_emConn, query, params);

          int intVar = 0;

          if (result.size() > RESULT_ARRAYLIST_OFFSET)
          {
               String[] values = (String[]) result.get(3);
               if (values != null && values.length > 0)
               {
                    intVar = Integer.parseInt(values[0]);
               }
          }

          if (intVar == 1)
          {
               return true;
          }

          return false;
     }

     /**
      * Get last one hour time interval
      *
      */
     public static TimeInterval getLastOneHourInterval (Locale locale) throws NumberFormatException
     {
          // get current date and time
          Calendar gc = Calendar.getInstance();
          // get date object
          java.util.Date end_date = gc.getTime();

          // set the calendar to hour before for 1 hour window interval
          gc.add(Calendar.HOUR_OF_DAY, -1);
          // get date object
          java.util.Date start_date = gc.getTime();

          // get the current interval
          TimeInterval interval = null;

          // make sure the timeinterval and new created intervals are conform to the new interval
          interval = new TimeInterval(locale, new java.sql.Timestamp(start_date.getTime()), new java.sql.Timestamp(end_date.getTime()));

          // The date and time strings are set in the locale SHORT forms so setTimeInterval can
          // parse them back.
          interval.setStartDate(getDateStringWithLocale(locale, start_date));
          interval.setStartTime(getTimeStringWithLocale(locale, start_date));
          interval.setEndDate(getDateStringWithLocale(locale, end_date));
          interval.setEndTime(getTimeStringWithLocale(locale, end_date));

          return interval;
     }

     /**
      * Return true if the specified interval is less than 24 hours
      *
      */
     public boolean isIntervalLessThanOneDay(Locale locale)
     {
          TimeInterval yesterdayInterval = new TimeInterval(locale, 1);
          Interval oneDayInterval = yesterdayInterval.getInterval();
          Interval interval = m_interval.getInterval();
          // True when the interval starts after the start of the one-day default window, i.e. the
          // window is shorter than a day measured from its start.
          return oneDayInterval.getStartTime().before(interval.getStartTime());
     }

     /**
      * Turn autotuned retention on by setting undo_retention = 0
      *
      */
     public void turnOnAutoTune() throws SQLException
     {
          // Execute the command
          m_emConn.executeDDL(turn_on_auto_tune);

          // Re-reading parameters and undo_info picks up the retention value just changed;
          // autotune state is not re-read here.
          initUndoManagementInfo();
          initUndoInfo();
     }

     /**
      * <p> Auxiliary PROCEDURE that retrieves undo size required for a given migration from RBU to Automatic Undo Retention Management </p>
      *
      */
     public void initRbuMigration() throws SQLException
     {
          OracleCallableStatement tbssize_pstmt = null;

          try
          {
               String plsql = rbu_migration_plsql;
               if (m_startTime != null && m_endTime != null)
               {
                    plsql = rbu_migration_interval_plsql;
               }

               tbssize_pstmt = (OracleCallableStatement)((OracleConnection)m_emConn).prepareCall(plsql);

               if (m_logger.isDebugEnabled())
               {
                    m_logger.debug("UndoAdvisoryBean.initRbuMigration(): plsql: " + "\n" + plsql);
               }

               // Clear parameters
               tbssize_pstmt.clearParameters();

               int inIndex = 0;
               // Only the OUT placeholder follows the optional dates, so it is at 1, or 3 with an
               // interval; outIndex starts at 0 here unlike the other methods.
               int outIndex = 0;
               // Set interval parameters
               if (m_startTime != null && m_endTime != null)
               {
                    inIndex++;
                    tbssize_pstmt.setString(inIndex, m_startTime);
                    inIndex++;
                    tbssize_pstmt.setString(inIndex, m_endTime);
                    outIndex += 2;
               }
               // Register OUT parameters
               inIndex++;
               tbssize_pstmt.registerOutParameter(inIndex, Types.NUMERIC);

               // Execute rbu_migration plsql
               boolean ignore = tbssize_pstmt.execute();

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initRbuMigration(): ignore: " + ignore);
               }
               outIndex ++;
               // size of undo tablespace required for migating from RBU to AUM
               m_tbsSizeMigratoin = tbssize_pstmt.getLong(outIndex);

               if (m_logger.isEnabledFor(Priority.DEBUG))
               {
                    m_logger.debug("UndoAdvisoryBean.initRbuMigration(): m_tbsSizeMigratoin: " + m_tbsSizeMigratoin);
               }
          }
          catch (SQLException e)
          {
               if (m_logger.isEnabledFor(Priority.ERROR))
               {
                    m_logger.error("UndoAdvisoryBean.initRbuMigration(): SQLException: " + e);
               }
               throw e;
          }
          finally
          {
               try
               {
                    JDBCUtil.close(tbssize_pstmt);
               }
               catch(Exception e)
               {
                    // No operation
               }
          }
     }

     /**
      * Get undo tablespace size when migration to Automatic Undo Retention Management tpe
      *
      */
     public long getTbsSizeMigration( )
     {
          return m_tbsSizeMigratoin;
     }

     /**
      * Gets current undo tablespace list
      * @return list of undo tablespaces
      * @exception SQLException
      */
     public ArrayList getUndoTablespaceList () throws SQLException
     {
          return executeQuery(m_emConn, undo_tablespaces_sql, null);
     }

     /**
      * get tablespace size
      * @return tablespace size
      */
     private long getTablespaceSize (String tablespace, long defaultSize) throws SQLException
     {
          String query = tablespace_size_sql;
          String[] params = new String[1];
          params[0] = tablespace;
          // With no row, or a null sum (no data files), -1 is returned, not the default; the
          // default is used only when the value does not parse.
          long size = -1L;

          ArrayList result = executeQuery(m_emConn, query, params);

          if (result.size() > RESULT_ARRAYLIST_OFFSET)
          {
               String[] values = (String[]) result.get(3);
               // if no data found keep this unchanged
               if (values != null && values.length > 0)
               {
                    try
                    {
                         if (values[0] != null)
                         {
                              // The sum in MB may have a fraction, which makes parseLong fail and
                              // falls back to the default size.
                              size = Long.parseLong(values[0]);
                         }
                    }
                    catch (NumberFormatException e)
                    {
                         if (m_logger.isEnabledFor(Priority.ERROR))
                         {
                              m_logger.error("UndoAdvisoryBean.getTablespaceSize(): NumberFormatException: " + e);
                         }
                         size = defaultSize;
                    }
               }
          }
          return size;
     }

     /**
      * check is connected user has DBA role
      *
      */
     public boolean hasDBARole (String user) throws SQLException
     {
          String query = dba_role_granted_sql;
          String[] params = new String[1];
          // The grantee is matched in upper case as stored in the dictionary view.
          params[0] = user.toUpperCase();

          ArrayList result = executeQuery(m_emConn, query, params);

          if (result.size() > RESULT_ARRAYLIST_OFFSET)
          {
               String[] values = (String[]) result.get(3);
               if (values != null && values.length > 0)
               {
                    try
                    {
                         // Only a count of exactly 1 counts as having the role.
                         if (values[0] != null && Integer.parseInt(values[0]) == 1)
                         {
                              return true;
                         }
                    }
                    catch (NumberFormatException e)
                    {
                         if (m_logger.isEnabledFor(Priority.ERROR))
                         {
                              m_logger.error("UndoAdvisoryBean.hasDBARole(): NumberFormatException: " + e);
                         }
                    }
               }
          }
          return false;
     }


     /**
      * Initialize undo generation rates data for the given interval like average, max...
      *
      */
     private void initUndoGenerationRates (String start_time, String end_time) throws SQLException
     {
          String query = undo_generation_rates_sql;
          String[] params = null;
          if (start_time != null && end_time != null)
          {
               query = undo_generation_rates_interval_sql;
               params = new String[2];
               params[0] = start_time;
               params[1] = end_time;
          }
          ArrayList result = executeQuery(m_emConn, query, params);

          m_average_undo_rate = 0.0;
          m_max_undo_rate = 0L;
          m_maximumAutoTuned = 0L;
          m_undoSizeMaximumAutoTuned = 0L;
          // assume we don't have data and there for we call it NA
          m_noDataAvailable = true;

          if (result.size() > RESULT_ARRAYLIST_OFFSET)
          {
               String[] values = (String[]) result.get(3);
               // The check asks for more than one column but then reads index 2; the query always
               // returns three columns.
               if (values != null && values.length > 1)
               {
                    if (values[0] != null)
                    {
                         m_average_undo_rate = Double.parseDouble(values[0]);
                         m_noDataAvailable = false;
                    }

                    if (values[1] != null)
                    {
                         m_max_undo_rate = Long.parseLong(values[1]);
                         m_noDataAvailable = false;
                    }

                    // A max tuned retention triggers a further advisor call, so this method also
                    // needs a working interval or falls back to the whole history.
                    if (values[2] != null)
                    {
                         m_maximumAutoTuned = Long.parseLong(values[2]);
                         // get the required undo tablespace size for maximum auto tuned undo retention
                         m_undoSizeMaximumAutoTuned = getRequiredUndoSize(m_maximumAutoTuned);
                    }
               }
          }
     }

     /**
      * <p> Gets current autotuned retention </p>
      *
      */
     private void initAutotunedRetention() throws SQLException
     {
          String query = autotuned_retention_sql;

          ArrayList result = executeQuery(m_emConn, query, null);

          m_autotuned_retention = 0L;

          if (result.size() > RESULT_ARRAYLIST_OFFSET)
          {
               String[] values = (String[]) result.get(3);
               if (values != null && values.length >= 1)
               {
                    if (values[0] != null)
                    {
                         // The latest v$undostat row is used regardless of the chosen interval.
                         m_autotuned_retention = Long.parseLong(values[0]);
                    }
               }
          }
     }

     /**
      * Gets average undo generation rate
      *
      */
     public double getAverageUndoRate()
     {
          return m_average_undo_rate;
     }

     /**
      * Gets maximum undo generation rate
      *
      */
     public long getMaxUndoRate( )
     {
          return m_max_undo_rate;
     }

     /**
      * is there no data available for average and maximum undo generation rate
      *
      */
     public boolean getNoDataAvailable()
     {
          return m_noDataAvailable;
     }

     /**
      * get undo tablespace sql
      *
      */
     public String getUndoTablespaceSql ()
     {
          return undo_tablespaces_sql;
     }

     /** autotuned retention
      *
      */
     public long getAutotunedRetention( )
     {
          return m_autotuned_retention;
     }
}
