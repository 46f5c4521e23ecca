package oracle.sysman.emo.perf.metric.hist;

/**
 * This class holds only SQL text and static builders for the historical SQL pages. It mixes
 * Oracle-style ":n" positional binds with JDBC "?" markers, so each constant must be bound in the
 * order its own placeholders appear. The AWR queries (dba_hist_*) sum per-snapshot *_delta
 * columns, while the Statspack queries (perfstat.stats$*) return cumulative counters that callers
 * difference themselves. The 8i Statspack variants return the literal -1 for columns that version
 * does not have, which keeps the column positions the same across versions.
 */
public class SqlSQLList
{

    /*------------------------------------------------------------------- 
      getSQLStatistics
    -------------------------------------------------------------------*/

    /** SQL statement used to retrieve sql statistics for a plan in 10g.
     */
    protected static String getSQLStatisticsWithPlan10g = 
        "SELECT SUM(executions_delta) " +
        "FROM dba_hist_sqlstat " +
        "WHERE dbid = :1 " +
        "AND instance_number = :2 " +
        "AND sql_id = :3  " +
        "AND PLAN_HASH_VALUE = :4 " + 
        "AND snap_id >= :5 " + 
        "AND snap_id <= :6";

   /** SQL statement used to retrieve sql statistics for a sql_id in 10g.
    */
    protected static String getSQLStatisticsWithoutPlan10g = 
        "SELECT SUM(executions_delta) " +
        "FROM dba_hist_sqlstat " +
        "WHERE dbid = :1 " +
        "AND instance_number = :2 " +
        "AND sql_id = :3  " +
        "AND snap_id >= :4 " + 
        "AND snap_id <= :5";

    /*------------------------------------------------------------------- 
      getSQLUserExec
    -------------------------------------------------------------------*/

    /** SQL statement used to retrieve sql user execution for sql_id in 10g.
     */
    protected static String getSQLUserExec10g = 
        "SELECT sql_plan_hash_value, MAX(sample_time), count(session_id), snap_id " +
        "FROM dba_hist_active_sess_history " +
        "WHERE dbid = :1 " +
        "AND instance_number = :2 " +
        "AND sql_id=:3 " +
        "AND snap_id >= :4 " + 
        "AND snap_id <= :5 " +
        "GROUP BY sql_id, sql_plan_hash_value, snap_id " +
        "order by 1,2";

    /** SQL statement used to retrieve sql user execution for a plan in 10g.
     */
    protected static String getSQLUserExecPlan10g = 
        "SELECT MAX(sample_time), count(session_id), snap_id " +
        "FROM dba_hist_active_sess_history " +
        "WHERE dbid = :1 " +
        "AND instance_number = :2 " + 
        "AND sql_id=:3 " + 
        "AND snap_id >= :4 " + 
        "AND snap_id <= :5 " +
        "AND sql_plan_hash_value = :6 " + 
        "GROUP BY sql_id, snap_id " +
        "order by 1";

    /*------------------------------------------------------------------- 
      getSQLElapsedExec
    -------------------------------------------------------------------*/

    /** SQL statement used to retrieve the SQL executions for a sql_id in 10g.
     *
     * The five bind variables have the following meaning:
     *
     * 1. Database ID
     * 2. Instance number
     * 3. hash value (aka sql_id)
     * 4. start snap id
     * 5. end snap id
     */

    protected static String getSQLElapsedExec10g = 
        "SELECT snap_id, SUM(executions_delta), SUM(cpu_time_delta), " + 
         "SUM(iowait_delta), SUM(elapsed_time_delta)-SUM(cpu_time_delta)-SUM(iowait_delta), " +
         "SUM(disk_reads_delta), SUM(buffer_gets_delta) " +
         "FROM dba_hist_sqlstat " +
         " WHERE dbid = :1 " +
         "AND instance_number = :2 " +
         "AND sql_id=:3 " + 
         "AND snap_id >= :4 " + 
         "AND snap_id <= :5 " +
         " GROUP BY snap_id, sql_id " + 
         "order by 1 ";

    /** SQL statement used to retrieve the SQL executions for a plan in 10g.
     *
     * The six bind variables have the following meaning:
     *
     * 1. Database ID
     * 2. Instance number
     * 3. hash value (aka sql_id)
     * 4. start snap id
     * 5. end snap id
     * 6. plan hash value
     */
    protected static String getSQLElapsedExecPlan10g = 
        "SELECT snap_id, SUM(executions_delta), SUM(cpu_time_delta), " + 
         "SUM(iowait_delta), SUM(elapsed_time_delta)-SUM(cpu_time_delta)-SUM(iowait_delta), " +
         "SUM(disk_reads_delta), SUM(buffer_gets_delta) " +
         "FROM dba_hist_sqlstat " +
         "WHERE dbid = :1 " +
         "AND instance_number = :2 " +
         "AND sql_id=:3 " + 
         "AND snap_id >= :4 " + 
         "AND snap_id <= :5 " + 
         "AND plan_hash_value = :6 " + 
         "GROUP BY snap_id " + 
         "order by 1"; 

    /*------------------------------------------------------------------- 
      getSQLIdStatistics
    -------------------------------------------------------------------*/

    /** SQL statement used to retrieve the SQL_ID statistics in 10g.
     */
    protected static final String sqlIdStats10g_sys_priv =  
    "SELECT MAX(s.sharable_mem),  SUM(s.sharable_mem), SUM(s.loaded_versions), SUM(s.version_count),  " +
    "MAX(s.module), MAX(s.action), MAX(u.name), SUM(s.fetches_delta),  SUM(s.end_of_fetch_count_delta), " +
    "SUM(s.sorts_delta), SUM(s.executions_delta),  SUM(s.loads_delta), SUM(s.invalidations_delta), " +
    "SUM(s.parse_calls_delta),  SUM(s.disk_reads_delta), SUM(s.buffer_gets_delta), SUM(s.rows_processed_delta),  " +
    "SUM(s.cpu_time_delta), SUM(s.elapsed_time_delta), SUM(s.iowait_delta),  " +
    "SUM(s.clwait_delta), SUM(s.apwait_delta), SUM(s.ccwait_delta),  " +
    "SUM(s.direct_writes_delta), SUM(s.plsexec_time_delta), SUM(s.javexec_time_delta) " +
    "FROM dba_hist_sqlstat s, sys.user$ u " + 
    "WHERE dbid = :1 " +
      "AND instance_number = :2 " +
      "AND s.sql_id = :3 "+
      "AND snap_id >= :4 " + 
      "AND snap_id <= :5 " +
      "AND s.parsing_schema_id = u.user#(+)  " +
    "GROUP BY  s.sql_id";

    /** SQL statement used to retrieve the SQL_ID statistics in 10g.
     */
    protected static final String sqlIdStats10g =  
    "SELECT MAX(s.sharable_mem),  SUM(s.sharable_mem), SUM(s.loaded_versions), SUM(s.version_count),  " +
    "MAX(s.module), MAX(s.action), MAX(u.username), SUM(s.fetches_delta),  SUM(s.end_of_fetch_count_delta), " +
    "SUM(s.sorts_delta), SUM(s.executions_delta),  SUM(s.loads_delta), SUM(s.invalidations_delta), " +
    "SUM(s.parse_calls_delta),  SUM(s.disk_reads_delta), SUM(s.buffer_gets_delta), SUM(s.rows_processed_delta),  " +
    "SUM(s.cpu_time_delta), SUM(s.elapsed_time_delta), SUM(s.iowait_delta),  " +
    "SUM(s.clwait_delta), SUM(s.apwait_delta), SUM(s.ccwait_delta),  " +
    "SUM(s.direct_writes_delta), SUM(s.plsexec_time_delta), SUM(s.javexec_time_delta) " +
    "FROM dba_hist_sqlstat s, all_users  u " +
    "WHERE dbid = :1 " +
      "AND instance_number = :2 " +
      "AND s.sql_id = :3 "+
      "AND snap_id >= :4 " + 
      "AND snap_id <= :5 " +
      "AND s.parsing_schema_id = u.user_id(+)  " +
    "GROUP BY  s.sql_id";


    /*------------------------------------------------------------------- 
      getSQLIdPlanHashStatistics
    -------------------------------------------------------------------*/

    /** SQL statement used to retrieve the SQL_ID PLAN_HASH_VALUE statistics in 10g.
     */
    protected static final String sqlIdPlanHashStats10g_sys_priv =
    "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), SUM(s.loaded_versions), SUM(s.version_count), " +
    "MAX(s.module), MAX(s.action), MAX(u.name), SUM(s.fetches_delta),  SUM(s.end_of_fetch_count_delta), " +
    "SUM(s.sorts_delta), SUM(s.executions_delta), SUM(s.loads_delta), SUM(s.invalidations_delta), " +
    "SUM(s.parse_calls_delta), SUM(s.disk_reads_delta), SUM(s.buffer_gets_delta), SUM(s.rows_processed_delta),  " +
    "SUM(s.cpu_time_delta), SUM(s.elapsed_time_delta), SUM(s.iowait_delta), SUM(s.clwait_delta), SUM(s.apwait_delta), SUM(s.ccwait_delta),  " +
    "SUM(s.direct_writes_delta), SUM(s.plsexec_time_delta), SUM(s.javexec_time_delta) " +
    "FROM dba_hist_sqlstat s, sys.user$  u  " +
    "WHERE dbid = :1  " +
      "AND instance_number = :2 " +
      "AND  s.sql_id = :3 " +
      "AND snap_id >= :4 " +
      "AND snap_id <= :5  " +
      "AND s.plan_hash_value = :6 " +
      "AND s.parsing_schema_id = u.user#(+) " +
    "GROUP BY  s.sql_id, s.plan_hash_value";

    /** SQL statement used to retrieve the SQL_ID PLAN_HASH_VALUE statistics in 10g.
     */
    protected static final String sqlIdPlanHashStats10g =
    "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), SUM(s.loaded_versions), SUM(s.version_count), " +
    "MAX(s.module), MAX(s.action), MAX(u.username), SUM(s.fetches_delta),  SUM(s.end_of_fetch_count_delta), " +
    "SUM(s.sorts_delta), SUM(s.executions_delta), SUM(s.loads_delta), SUM(s.invalidations_delta), " +
    "SUM(s.parse_calls_delta), SUM(s.disk_reads_delta), SUM(s.buffer_gets_delta), SUM(s.rows_processed_delta),  " +
    "SUM(s.cpu_time_delta), SUM(s.elapsed_time_delta), SUM(s.iowait_delta), SUM(s.clwait_delta), SUM(s.apwait_delta), SUM(s.ccwait_delta),  " +
    "SUM(s.direct_writes_delta), SUM(s.plsexec_time_delta), SUM(s.javexec_time_delta) " +
    "FROM dba_hist_sqlstat s, all_users  u  " +
    "WHERE dbid = :1  " +
      "AND instance_number = :2 " +
      "AND  s.sql_id = :3 " +
      "AND snap_id >= :4 " +
      "AND snap_id <= :5  " +
      "AND s.plan_hash_value = :6 " +
      "AND s.parsing_schema_id = u.user_id(+) " +
    "GROUP BY  s.sql_id, s.plan_hash_value";

    /*------------------------------------------------------------------- 
      getSQLStatistics - Statspack Queries
    -------------------------------------------------------------------*/

    /** SQL statement used to retrieve sql statistics for a hash value in 8i.
     */
    protected static final String sqlStats8i = 
        "SELECT s.snap_id, s.sharable_mem, s.module,  " + 
            "s.loaded_versions, -1, s.executions, s.loads,  " +
            "s.invalidations, s.parse_calls, s.disk_reads, s.buffer_gets,  " +
            "s.rows_processed, s.version_count, -1, -1, -1 " +
            "FROM perfstat.stats$sql_summary s " +
            "WHERE s.dbid = :1  " +
            "AND s.instance_number = :2 " + 
            "AND  s.hash_value = :3 " +
            "AND  s.snap_id >= :4 " + 
            "AND s.snap_id <= :5 " + 
            "ORDER BY 1";

    /** SQL statement used to retrieve sql statistics for a hash value in 90.
     */
    protected static final String sqlStats90 = 
        "SELECT s.snap_id, s.sharable_mem, s.module, s.loaded_versions, " +
           "-1, s.executions, s.loads, s.invalidations," +
           " s.parse_calls, s.disk_reads," +
           " s.buffer_gets, s.rows_processed, s.version_count," +
           " s.cpu_time, s.elapsed_time, -1 " +
           "FROM perfstat.stats$sql_summary s " +
           "WHERE s.dbid = :1  " +
           "AND s.instance_number = :2 " +
           "AND  s.hash_value = :3  " +
           "AND  s.snap_id >= :4 " +
           "AND s.snap_id <= :5 " +
           "ORDER BY 1";

    /** SQL statement used to retrieve sql statistics for a hash value in 9i.
     */
    protected static final String sqlStats92 = 
        "SELECT s.snap_id, s.sharable_mem, s.module, s.loaded_versions, s.fetches, " +
        "s.executions, s.loads, s.invalidations, s.parse_calls, s.disk_reads," +
        " s.buffer_gets, s.rows_processed, s.version_count, " +
         " s.cpu_time, s.elapsed_time, s.child_latch " +
        "FROM perfstat.stats$sql_summary s " +
        "WHERE s.dbid = :1  " +
         "AND s.instance_number = :2 " +
         "AND  s.hash_value = :3 " +
         "AND  s.snap_id >= :4 " +
         "AND s.snap_id <= :5 " +
        "ORDER BY 1";


    /*------------------------------------------------------------------- 
      getSqlElapsedExec - Statspack Queries
    -------------------------------------------------------------------*/

    /** SQL statement used to retrieve the SQL executions for a hash value in
     * 8i.
     */
    protected static String getSQLElapsedExec8 =
        "SELECT s.snap_id, s.executions, -1, -1 " +
            "FROM perfstat.stats$sql_summary s " +
            "WHERE s.dbid = :1  " +
            "AND s.instance_number = :2 "  +
            "AND s.hash_value = :3 " +
            "AND  s.snap_id >= :4 " +
            "AND s.snap_id <= :5 " +
            "ORDER BY 1";

    /** SQL statement used to retrieve the SQL executions for a hash value in
     * 9i.
     */
    protected static String getSQLElapsedExec9 =
        "SELECT s.snap_id, s.executions, s.cpu_time, s.elapsed_time " +
            "FROM perfstat.stats$sql_summary s " +
            "WHERE s.dbid = :1  " +
            "AND s.instance_number = :2 "  +
            "AND s.hash_value = :3 " +
            "AND  s.snap_id >= :4 " +
            "AND s.snap_id <= :5 " +
            "ORDER BY 1";


    /*------------------------------------------------------------------- 
      getSQLDiskReadBufGets - Statspack Queries
    -------------------------------------------------------------------*/

    /** SQL statement used to retrieve the executions, disk reads and buffer
     * gets for a hash value.
     */
    protected static String getSQLDiskReadBufGets =
        "SELECT s.snap_id, s.executions,s.disk_reads, s.buffer_gets " +
            "FROM perfstat.stats$sql_summary s " +
            "WHERE s.dbid = :1  " +
            "AND s.instance_number = :2 "  +
            "AND s.hash_value = :3 " +
            "AND  s.snap_id >= :4 " +
            "AND s.snap_id <= :5 " +
            "ORDER BY 1";



    /*------------------------------------------------------------------
      getPrevSnapId - Statspack Queries

      SQL statement used to retrieve the previous SnapShot ID for a Hash Value.
    -------------------------------------------------------------------*/
    protected static String getPrevSnapId =
        "SELECT MAX(s.snap_id), MAX(n.snap_time) " +
            "FROM perfstat.stats$sql_summary s, perfstat.stats$snapshot n " +
            " WHERE s.dbid = :1  " +
            "AND s.instance_number = :2 "  +
            "AND s.hash_value = :3 " +
            "AND  s.snap_id <:4 " +
            "AND s.snap_id=n.snap_id";


    /*------------------------------------------------------------------- 
      getSessionAshActivity
    -------------------------------------------------------------------*/

    /** Session specific ASH query
     */
    protected static final String getSessionAshActivity =
        "select min(snap_id), " +
        "       trunc(sample_id/360), " +
        "       min(sample_id), " +
        "       min(sample_time), " +
        "       count(*)/36, " +
        "       decode(wait_time, 0, 'W', 'C'), " +
        "       event_id " +
        "from dba_hist_active_sess_history " +
        "where dbid = ? and " +
        "      snap_id >= ? and " +
        "      snap_id <= ? and " +
        "      instance_number = ? and " +
        "      session_id = ? and " +
        "      session_serial# = ? " +
        "group by trunc(sample_id/360), " +
        "         decode(wait_time, 0, 'W', 'C'), " +
        "         event_id " +
        "order by min(sample_time)";


    /*------------------------------------------------------------------- 
      getSessionAshActivityDetailRollup
    -------------------------------------------------------------------*/


    /** getSessionAshActivityDetailRollup
     */
    protected static final String getSessionAshActivityDetailRollup =
        "SELECT DECODE(wait_time, 0, 'W', 'C'), " +
        "       DECODE(wait_time, 0,event_id,0), " + // For cpu, group by 0
        "       sql_id, " +
        "       sql_plan_hash_value, " +
        "       max(sql_opcode), " +
        "       module, " +
        "       action, " +
        "       client_id, " +
        "       sum(time_waited), " +
        "       count(*) " +
        "FROM dba_hist_active_sess_history " +
        "WHERE dbid = ? AND " +
        "      snap_id BETWEEN ? AND ? AND " +
        "      instance_number = ? AND " +
        "      session_id = ? AND " +
        "      session_serial# = ? AND " +
        "      sample_ID BETWEEN ? AND ? " +
        "GROUP BY sql_id, sql_plan_hash_value, module, action, " +
        "         client_id, DECODE(wait_time, 0,event_id,0)," +
        "DECODE(wait_time, 0, 'W', 'C')";


    /*------------------------------------------------------------------- 
      getSqlAshActivity
    -------------------------------------------------------------------*/

    /** SQL ASH query
     */
    protected static final String getSqlAshActivity =
        "select max(snap_id), " +
        "       trunc(sample_id/360), " +
        "       max(sample_id), " +
        "       max(sample_time), " +
        "       count(*)/36 count, " +
        "       decode(wait_time, 0, 'W', 'C'), " +
        "       event_id, " +
        "       sql_plan_hash_value " +
        "from dba_hist_active_sess_history " +
        "where dbid = ? and " +
        "      snap_id >= ? and " +
        "      snap_id <= ? and " +
        "      instance_number = ? and " +
        "      sql_id = ? " +
        "group by trunc(sample_id/360), " +
        "         decode(wait_time, 0, 'W', 'C'), " +
        "         event_id, " +
        "         sql_plan_hash_value " +
        "order by max(sample_time)";


    /*------------------------------------------------------------------- 
      getSqlAshActivityDetailRollup
    -------------------------------------------------------------------*/


    /** getSqlAshActivityDetailRollup
     */
    protected static final String getSqlAshActivityDetailRollup =
        "SELECT DECODE(wait_time, 0, 'W', 'C'), " +
        "       DECODE(wait_time, 0,event_id,0), " + // For cpu, group by 0
        "       session_id, " +
        "       session_serial#, " +
        "       user_id, " +
        "       program, " +
        "       sum(time_waited), " +
        "       count(*), " +
        "       service_hash, " +
        "       sql_plan_hash_value " +
        "FROM dba_hist_active_sess_history " +
        "WHERE dbid = ? AND " +
        "      snap_id BETWEEN ? AND ? AND " +
        "      instance_number = ? AND " +
        "sql_id = ? AND " +
        "      sample_ID BETWEEN ? AND ? " +
        "GROUP BY session_id, session_serial#, " +
        "         user_id, program, service_hash, sql_plan_hash_value, " +
        "         DECODE(wait_time, 0,event_id,0), " +
        "         DECODE(wait_time, 0, 'W', 'C')";


    /*------------------------------------------------------------------- 
      getSQLActivity
    -------------------------------------------------------------------*/

    /** Scan for SQL activity in ASH backward
     */
    protected static final String scanASHSQLActivityBackward =
        "SELECT * " +
        "FROM (SELECT sample_time " +
        "FROM dba_hist_active_sess_history " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "sql_id = ? " +
        "ORDER BY snap_id DESC) " +
        "WHERE rownum = 1";

    /** Scan for SQL activity in ASH forward
     */
    protected static final String scanASHSQLActivityForward =
        "SELECT * " +
        "FROM (SELECT sample_time " +
        "FROM dba_hist_active_sess_history " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "sql_id = ? " +
        "ORDER BY snap_id ASC) " +
        "WHERE rownum = 1";





    /*------------------------------------------------------------------- 
      getSQLWithPlanActivity
    -------------------------------------------------------------------*/

    /** Scan for SQL/PLAN activity in ASH backward
     */
    protected static final String scanASHSQLWithPlanActivityBackward =
        "SELECT * " +
        "FROM (SELECT sample_time " +
        "FROM dba_hist_active_sess_history " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "sql_id = ? AND " +
        "sql_plan_hash_value = ? " +
        "ORDER BY snap_id DESC) " +
        "WHERE rownum = 1";

    /** Scan for SQL/PLAN activity in ASH forward
     */
    protected static final String scanASHSQLWithPlanActivityForward =
        "SELECT * " +
        "FROM (SELECT sample_time " +
        "FROM dba_hist_active_sess_history " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "sql_id = ? AND " +
        "sql_plan_hash_value = ? " +
        "ORDER BY snap_id ASC) " +
        "WHERE rownum = 1";


    /** Scan for SQL activity in AWR backward
     */
    protected static final String scanAWRSQLActivityBackward =
        "SELECT * " +
        "FROM (SELECT snap_id " +
        "FROM dba_hist_sqlstat " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "sql_id = ? " +
        "ORDER BY snap_id DESC) " +
        "WHERE rownum = 1";

    /** Scan for SQL activity in AWR forward
     */
    protected static final String scanAWRSQLActivityForward =
        "SELECT * " +
        "FROM (SELECT snap_id " +
        "FROM dba_hist_sqlstat " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "sql_id = ? " +
        "ORDER BY snap_id ASC) " +
        "WHERE rownum = 1";


    /** Scan for SQL/PLAN activity in AWR backward
     */
    protected static final String scanAWRSQLWithPlanActivityBackward =
        "SELECT * " +
        "FROM (SELECT snap_id " +
        "FROM dba_hist_sqlstat " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "sql_id = ? AND " +
        "plan_hash_value = ? " +
        "ORDER BY snap_id DESC) " +
        "WHERE rownum = 1";

    /** Scan for SQL/PLAN activity in AWR forward
     */
    protected static final String scanAWRSQLWithPlanActivityForward =
        "SELECT * " +
        "FROM (SELECT snap_id " +
        "FROM dba_hist_sqlstat " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "sql_id = ? AND " +
        "plan_hash_value = ? " +
        "ORDER BY snap_id ASC) " +
        "WHERE rownum = 1";

    /** Scan for SQL activity in statspack backward
     */ 
    protected static final String scanStatspackActivityBackward =
        "SELECT * " +
        "FROM (SELECT snap_id " +
        "FROM perfstat.stats$sql_summary " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "hash_value = ? " +
        "ORDER BY snap_id DESC) " +
        "WHERE rownum = 1";

    /** Scan for SQL activity in statspack forward
     */     
    protected static final String scanStatspackActivityForward =
        "SELECT * " +
        "FROM (SELECT snap_id " +
        "FROM perfstat.stats$sql_summary " +
        "WHERE dbid = ? AND " +
        "snap_id >= ? AND " +
        "snap_id <= ? AND " +
        "instance_number = ? AND " +
        "hash_value = ? " +
        "ORDER BY snap_id ASC) " +
        "WHERE rownum = 1";
          
    /*------------------------------------------------------------------- 
      getTopSQLs
    -------------------------------------------------------------------*/

    /** SQL statement used to retrieve the top SQLs in 10g.
     */
    protected static final String getTopSQLs10g = 
      "SELECT sg.sql_id, sg.plan_hash_value, to_char(substr(t.sql_text, 1, 30)), " +
             "sg.elapsed_time, " +
             "sg.cpu_time, sg.executions, sg.module " +
        "FROM dba_hist_sqltext t, " +
             "(SELECT s.dbid, s.sql_id, s.plan_hash_value, " +
                     "SUM(s.elapsed_time_delta) elapsed_time, " +
                     "SUM(s.cpu_time_delta) cpu_time, " +
                     "SUM(s.executions_delta) executions, " +
                     "MAX(s.module) module " +
                "FROM dba_hist_sqlstat s " +
               "WHERE s.snap_id >= :1 " +
                 "AND s.snap_id <= :2 " +
                 "AND s.dbid = :3 " +
                 "AND s.instance_number = :4 " +
               "GROUP BY s.dbid, s.sql_id, s.plan_hash_value) sg " +
       "WHERE sg.dbid = t.dbid " +
         "AND sg.sql_id = t.sql_id "+
       "ORDER BY sg.elapsed_time";

    /** SQL statement used to retrieve the top SQLs for a module in 10g.
     */
    protected static final String getTopSQLs10gWithModule = 
      "SELECT sg.sql_id, sg.plan_hash_value, to_char(substr(t.sql_text, 1, 30)), " +
             "sg.elapsed_time, " +
             "sg.cpu_time, sg.executions, sg.module " +
        "FROM dba_hist_sqltext t, " +
             "(SELECT s.dbid, s.sql_id, s.plan_hash_value, " +
                     "SUM(s.elapsed_time_delta) elapsed_time, " +
                     "SUM(s.cpu_time_delta) cpu_time, " +
                     "SUM(s.executions_delta) executions, " +
                     "MAX(s.module) module " +
                "FROM dba_hist_sqlstat s " +
               "WHERE s.snap_id >= :1 " +
                 "AND s.snap_id <= :2 " +
                 "AND s.dbid = :3 " +
                 "AND s.instance_number = :4 " +   
                 "AND upper(s.module) like upper(:5) " +
               "GROUP BY s.dbid, s.sql_id, s.plan_hash_value) sg " +
       "WHERE sg.dbid = t.dbid " +
         "AND sg.sql_id = t.sql_id "+
       "ORDER BY sg.elapsed_time";



    /*------------------------------------------------------------------- 
      getTopSQLs - Statspack Queries
    -------------------------------------------------------------------*/


    /** SQL statement used to retrieve the closed top SQLs in 9i.
     * Traffic is not included
     * Execution plan unavailable
     */
    protected static final String getClosedTopSql9i =
        "select e.hash_value, " +
            "e.buffer_gets - nvl(b.buffer_gets,0) buffer_gets, " +
            "e.disk_reads - nvl(b.disk_reads,0) disk_reads, " +
            "e.executions - nvl(b.executions,0) executions, " +
            "e.parse_calls - nvl(b.parse_calls,0) parse_calls,  " +
            "e.sharable_mem - nvl(b.sharable_mem,0) sharable_mem, " +
            "e.sorts - nvl(b.sorts,0) sorts, " +
            "e.module, " +
            "e.text_subset, " +
            "e.cpu_time - nvl(b.cpu_time,0) cpu_time, " +
            "e.elapsed_time - nvl(b.elapsed_time,0) elapsed_time " +
        "from perfstat.stats$sql_summary e, perfstat.stats$sql_summary b " +
        "where b.snap_id(+) = ? " +
            "and e.snap_id = ? " +
            "and e.dbid = ? " +
            "and e.instance_number = ? " +
            "and b.dbid(+) = e.dbid " +
            "and b.instance_number(+) = e.instance_number " +
            "and b.hash_value(+) = e.hash_value " +
            "and b.address(+) = e.address " +
            "and b.text_subset(+) = e.text_subset " +
            "and e.executions  > nvl(b.executions,0) " +
            "and (e.cpu_time - nvl(b.cpu_time,0) >= ? " +
                "or e.disk_reads - nvl(b.disk_reads,0) >= ? " +
                "or e.parse_calls - nvl(b.parse_calls,0) >= ? " +
                "or e.executions - nvl(b.executions,0) >= ?)";
    // @1 = prevSnapId
    // @2 = snapId
    // @3 = dbid
    // @4 = internal instance number
    // @5 = min cpu delta
    // @6 = min disk read delta
    // @7 = min parse delta
    // @8 = min exec delta
    // Distinguishing SQL Areas using ADDRESS as well AS HASH VALUE


    /** SQL statement used to retrieve the closed top SQLs in 8i.
     * Traffic is not included
     * Execution plan unavailable
     * latch statistics unavailable
     */
    protected static final String getClosedTopSql8i =
        "select e.hash_value, " +
            "e.buffer_gets - nvl(b.buffer_gets,0) buffer_gets, " +
            "e.disk_reads - nvl(b.disk_reads,0) disk_reads, " +
            "e.executions - nvl(b.executions,0) executions, " +
            "e.parse_calls - nvl(b.parse_calls,0) parse_calls,  " +
            "e.sharable_mem - nvl(b.sharable_mem,0) sharable_mem, " +
            "e.sorts - nvl(b.sorts,0) sorts, " +
            "e.module, " +
            "e.text_subset, " +
            "-1 cpu_time, -1 elapsed_time " +
        "from perfstat.stats$sql_summary e, perfstat.stats$sql_summary b " +
        "where b.snap_id(+) = ? " +
            "and e.snap_id = ? " +
            "and e.dbid = ? " +
            "and e.instance_number = ? " +
            "and b.dbid(+) = e.dbid " +
            "and b.instance_number(+) = e.instance_number " +
            "and b.hash_value(+) = e.hash_value " +
            "and b.address(+) = e.address " +
            "and b.text_subset(+) = e.text_subset " +
            "and e.executions  > nvl(b.executions,0) " +
            "and (e.buffer_gets - nvl(b.buffer_gets,0) >= ? " +
                "or e.disk_reads - nvl(b.disk_reads,0) >= ? " +
                "or e.parse_calls - nvl(b.parse_calls,0) >= ? " +
                "or e.executions - nvl(b.executions,0) >= ?)";
    // @1 = prevSnapId
    // @2 = snapId
    // @3 = dbid
    // @4 = internal instance number
    // @5 = min buffer gets delta
    // @6 = min disk read delta
    // @7 = min parse delta
    // @8 = min exec delta



    /** SQL statement used to retrieve the open top SQLs in 9i.
     * Traffic is not included
     * Execution plan unavailable
     */
    protected static final String getOpenTopSql9i =
        "select e.hash_value, e.buffer_gets, " +
            "e.disk_reads, e.executions, e.parse_calls, " +
            "e.sharable_mem, e.sorts, e.module, e.text_subset, " +
            "e.cpu_time, e.elapsed_time  " +
        "from perfstat.stats$sql_summary e " +
        "where e.snap_id = ? " +
            "and e.dbid = ? " +
            "and e.instance_number = ? " +
            "and e.executions  > 0 " +
            "and (e.cpu_time >= ? " +
                "or e.disk_reads >= ? " +
                "or e.parse_calls >= ? " +
                "or e.executions  >= ?)";
    // @1 = snapId
    // @2 = dbid
    // @3 = internal instance number
    // @4 = min cpu time
    // @5 = min disk read delta
    // @6 = min parse delta
    // @7 = min exec delta


    /** SQL statement used to retrieve the open top SQLs in 8i.
     * Traffic is not included
     * Execution plan unavailable
     * latch statistics unavailable
     */
    protected static String getOpenTopSql8i =
        "select e.hash_value, e.buffer_gets, " +
            "e.disk_reads, e.executions, e.parse_calls, " +
            "e.sharable_mem, e.sorts, e.module, e.text_subset, " +
            "-1 cpu_time, -1 elapsed_time  " +
        "from perfstat.stats$sql_summary e " +
        "where e.snap_id = ? " +
            "and e.dbid = ? " +
            "and e.instance_number = ? " +
            "and e.executions  > 0 " +
            "and (e.buffer_gets >= ? " +
                "or e.disk_reads >= ? " +
                "or e.parse_calls >= ? " +
                "or e.executions  >= ?)";
    // @1 = snapId
    // @2 = dbid
    // @3 = internal instance number
    // @4 = min buffer gets
    // @5 = min disk read delta
    // @6 = min parse delta
    // @7 = min exec delta


    /** SQL statement used to build the select clause for the group by query to
     * retrieve topSQL activities before 10g. The full query looks like:
     *<p>
     * select hash_value, sum(buffer_gets) ... from (select hash_value,
     *    buffer_gets, disk_reads, executions, parse_calls, sharable_mem,
     *    sorts, module, text_subset from stats$sql_summary where
     *    bget_id in (?, ?, ?, ...))
     *    group by hash_value order by buffer_gets;
     *<p>
     * The where clause with all the bget_ids must be appended to this select
     * clause.
     */
    protected static String getTopSqlSelectClauseForGroupByPre10g =
        "select hash_value, sum(buffer_gets) buffer_gets, sum(disk_reads), " +
            "sum(executions), sum(parse_calls), max(sharable_mem), " +
            "sum(sorts), max(module), max(text_subset), sum(cpu_time), " +
            "sum(elapsed_time) elapsed_time from (  ";
    // This select clause retrieves topSQL. It must be appended with the
    // condition for all distinct bgetIds and the dbid and instance number.


    /** SQL statement used to ground the group by query to
     * retrieve topSQL activities in 9i.

     * This clause specifies groupby and order by.
     */
    protected final static String getTopSqlGroupByClause9i =
        ") group by hash_value order by elapsed_time";

    /** SQL statement used to ground the group by query to
     * retrieve topSQL activities in 8i.

     * This clause specifies groupby and order by.
     */
    protected final static String getTopSqlGroupByClause8i =
        ") group by hash_value order by buffer_gets";
    // @1 <= bget_id value
    // @2 = dbid
    // @3 = instance number
    // @n = last bget_id value



    /*------------------------------------------------------------------- 
      SysStats
    -------------------------------------------------------------------*/

    /** Builds a SysStats SQL query for 10g (if is10g = <code>true</code>)
     * or pre 10g (if is10g = <code>false</code>) Statspack repository.
     *
     */
    protected static String getSysStatsSQLQuery(int numberOfSnapIds, boolean extended, boolean is10g)
    {
        // Only the pre-10g path looks at the extended flag. The 10g query always carries a single
        // stat_name placeholder, whatever extended is set to.
        if (is10g)
        {
            // The 10g path reads the AWR view dba_hist_sysstat and binds one stat name.
            return getSysStatsSQLQuery10g(numberOfSnapIds);
        }
        else
        {
            // The pre-10g path reads Statspack tables and binds four or five stat names, depending
            // on extended.
            return getSysStatsSQLQueryPre10g(numberOfSnapIds, extended);
        }
    }

    /** Builds a SysStats SQL query for 10g
     * 
     * @param numberOfSnapIds number of snap id.
     *
     */
    protected static String getSysStatsSQLQuery10g(int numberOfSnapIds)
    {
        // Both builders produce one "?" placeholder per snap id, so the caller must bind exactly
        // numberOfSnapIds snap ids first, then dbid, then instance number, then the stat names, in
        // that order. For example, with numberOfSnapIds = 3 the list reads "(?, ?, ?)" and dbid is
        // bind 4.
        StringBuffer sqlQuery= new StringBuffer();

        sqlQuery.append("select snap_id, stat_name, value from dba_hist_sysstat ");
        sqlQuery.append("where snap_id in ("); // range

        // If numberOfSnapIds is zero or negative, the loop appends nothing and the query gets
        // "snap_id in ()", which the database rejects as invalid SQL. The caller has to pass at
        // least one snap id.
        for (int i=0; i< numberOfSnapIds; i++)
        {
            // The separator is written only before the second and later placeholders, so the list
            // never starts or ends with a comma.
            if (i > 0) sqlQuery.append(", ");
            sqlQuery.append('?');
        }

        // The dbid and instance number placeholders come right after the snap id list, so their
        // bind positions move with numberOfSnapIds. For example, with 5 snap ids, dbid is bind 6
        // and the instance number is bind 7.
        sqlQuery.append(") and dbid = ? and instance_number = ? ");
        // This is a single placeholder, so the IN list matches exactly one stat name per
        // execution. Binding a comma-separated string here compares against that whole string as
        // one literal, not against several names.
        sqlQuery.append("and stat_name in (?) ");
    
        // Rows are ordered only by snap_id, so the order of stat rows within one snapshot is not
        // fixed.
        sqlQuery.append("order by snap_id");

        return sqlQuery.toString();

    }

    /** Builds a SysStats SQL query for pre 10g
     * 
     * @param numberOfSnapIds number of snap id.
     *
     */
    protected static String getSysStatsSQLQueryPre10g(int numberOfSnapIds, boolean extended)
    {
        // This builds the same layout as the 10g query, but reads the Statspack table
        // perfstat.stats$sysstat, whose column is "name" rather than "stat_name".
        StringBuffer sqlQuery= new StringBuffer();

        sqlQuery.append("select snap_id, name, value from perfstat.stats$sysstat ");
        sqlQuery.append("where snap_id in ("); // range

        // With zero snap ids this produces "snap_id in ()", which is invalid SQL, so at least one
        // snap id is required.
        for (int i=0; i< numberOfSnapIds; i++)
        {
            if (i > 0) sqlQuery.append(", ");
            sqlQuery.append('?');
        }

        // The bind order is every snap id first, then dbid, then instance number, then the name
        // values. The name placeholders therefore start at position numberOfSnapIds + 3.
        sqlQuery.append(") and dbid = ? and instance_number = ? ");
    
        // The extended form expects five name binds and the plain form expects four. The caller
        // must bind exactly that many names, or execution fails with a missing or extra bind.
        if(extended)
        {
            sqlQuery.append("and name in (?, ?, ?, ?, ?) ");
        }
        else
        {
            sqlQuery.append("and name in (?, ?, ?, ?) ");
        }

        sqlQuery.append("order by snap_id");

        return sqlQuery.toString();

    }
}
