/*
 * Holds the SQL text and the one-based bind and result-column positions needed to run database
 * group problem queries through JDBC: the last SQL evaluation time, SQL problems of a group's
 * members, a SQL text prefix, application and module for a problem, tablespace severities, alert
 * log error stacks and the alert log critical threshold. Each query's PARAM_ constants give bind
 * positions and its COLUMN_ constants give positions in the result row. Times pass between queries
 * as strings in the mask 'HH:MI:SS PM Mon DD YYYY', so a value read from one query can be bound
 * into the next unchanged.
 */
package oracle.sysman.db.uix;

public interface ProblemDbGroupSql
{
  //get last sql evaluation time
  public static final String LAST_SQL_EVAL_TIME_CMD = "SELECT TO_CHAR(MAX(eval_timestamp), 'HH:MI:SS PM Mon DD YYYY') FROM mgmt_sql_evaluation";
  /**
   * Returns a single row, and its one column is NULL when mgmt_sql_evaluation is empty, since MAX
   * over no rows yields NULL; the string uses the mask SQL_PROBLEMS_GROUP_CMD expects at bind 3.
   */
  public static final int COLUMN_EVALTIME_LASTSQLEVALTIME = 1;

  //get all SQL problems for a target group at an evaluation time, ordered by severity
  public static final int PARAM_TARGETGROUP_SQLPROBLEMS   = 1;
  public static final int PARAM_TARGETGROUPTYPE_SQLPROBLEMS = 2;
  /**
   * Bound as a string in the 'HH:MI:SS PM Mon DD YYYY' mask and matched by equality against
   * eval_timestamp, so rows from a single evaluation run come back.
   */
  public static final int PARAM_EVALTIME_SQLPROBLEMS     = 3;

  public static final int COLUMN_SEVERITY_SQLPROBLEMS   = 1;
  public static final int COLUMN_COLLECTTIME_SQLPROBLEMS = 2;
  public static final int COLUMN_REASON_SQLPROBLEMS     = 3;
  public static final int COLUMN_TARGETGUID_SQLPROBLEMS   = 4;
  public static final int COLUMN_DIGEST_SQLPROBLEMS     = 5;
  public static final int COLUMN_PLANID_SQLPROBLEMS     = 6;
  public static final int COLUMN_TARGETNAME_SQLPROBLEMS = 7;

  /**
   * Joins the group's memberships to the evaluations of each member, drops rows whose reason_code
   * is -1 and lists the rest highest severity first; the collection time comes back as a string in
   * the shared mask, ready for bind 4 of SQL_APP_INFO_CMD.
   */
  public static final String SQL_PROBLEMS_GROUP_CMD =
      "SELECT /*+  USE_NL (e) INDEX (e) */ e.severity, to_char(e.collection_timestamp, 'HH:MI:SS PM Mon DD YYYY'), e.reason_code, "+
      "e.target_guid, e.digest, e.plan_id, m.member_target_name " +
      "FROM mgmt_target_memberships m, mgmt_sql_evaluation e WHERE m.composite_target_name = :1 " +
      "AND m.composite_target_type = :2 AND m.member_target_guid = e.target_guid AND reason_code <> -1 "+
      "AND e.eval_timestamp = TO_DATE(:3, 'HH:MI:SS PM Mon DD YYYY') " +
      "ORDER BY e.severity DESC"
      ;


  //group problem SQL by text by evaluation
  public static final int PARAM_DIGEST_SQLTEXTPREFIX = 1;

  /**
   * Oracle treats a SUBSTR start of 0 as 1, so a 300-character prefix comes back as its first 256
   * characters and a 100-character one comes back whole; the digest is bound as a hex string for
   * HEXTORAW.
   */
  public static final int COLUMN_PREFIX_SQLTEXTPREFIX  = 1;

  // get the sql text prefix (at most 256 characters) for a digest
  public static final String SQL_TEXT_PREFIX_CMD =
      "SELECT CASE " +
      "WHEN LENGTH(prefix) > 256 THEN SUBSTR(prefix, 0, 256) " +
      "ELSE prefix " +
      "END " +
      "FROM mgmt_long_text " +
      "WHERE digest = HEXTORAW(:1)"
   ;



  //get application module information
  public static final int PARAM_TARGETGUID_SQLAPPINFO = 1;
  public static final int PARAM_DIGEST_SQLAPPINFO= 2;
  public static final int PARAM_PLANID_SQLAPPINFO = 3;
  /**
   * These four binds line up with columns 4, 5, 6 and 2 of SQL_PROBLEMS_GROUP_CMD; guid and digest
   * go in as hex strings and the time in the shared mask.
   */
  public static final int PARAM_COLLECTTIME_SQLAPPINFO = 4;

  public static final int COLUMN_APPLICATION_SQLAPPINFO  = 1;
  public static final int COLUMN_MODULE_SQLAPPINFO  = 2;

  public static final  String SQL_APP_INFO_CMD= "SELECT " +
      "s.application, s.module " +
      "FROM mgmt_snapshot n, mgmt_sql_summary s " +
      "WHERE s.target_guid = HEXTORAW(:1) " +
      "AND s.digest = HEXTORAW(:2) " +
      "and s.plan_id = :3 "+
      "AND s.snap_id = n.snap_id " +
      "AND s.target_guid = n.target_guid " +
      "AND n.collection_timestamp = TO_DATE(:4, 'HH:MI:SS PM Mon DD YYYY')" ;


  // tablespace group problems
  public static final int PARAM_TARGETGROUP_TBSPPROBLEMS = 1;
  public static final int PARAM_TARGETGROUPTYPE_TBSPPROBLEMS = 2;
  public static final int PARAM_METRICNAME_TBSPPROBLEMS = 3;

  public static final int COLUMN_TARGETNAME_TBSPPROBLEMS = 1;
  public static final int COLUMN_TABLESPACE_TBSPPROBLEMS = 2;
  /**
   * Rows are grouped per member guid and key_value keeping the highest severity_code, so codes 20
   * and 25 on one key of one member give a single row with 25; equal severities are ordered by
   * key_value ascending.
   */
  public static final int COLUMN_SEVERITY_TBSPPROBLEMS = 3;

  // get tablespace problems (notifications) for target group in order of severity
  public static final String TBSP_PROBLEMS_GROUP_CMD =
      "SELECT t.target_name, cs.key_value, max(cs.severity_code) severity " +
      "FROM mgmt_target_memberships g, mgmt_targets t, mgmt_metrics m, mgmt_current_severity cs " +
      "WHERE g.composite_target_name = :1 " +
      "AND g.composite_target_type = :2 " +
      "AND g.member_target_guid = t.target_guid " +
      "AND g.member_target_guid = cs.target_guid " +
      "AND m.metric_name = :3 " +
      "AND m.metric_guid = cs.metric_guid " +
      "GROUP BY cs.target_guid, t.target_name, m.metric_name, cs.key_value " +
      "ORDER BY severity DESC, cs.key_value ASC" ;


  // alert log error stacks of the group members, newest first
  public static final int PARAM_TARGETNAME_ALERTLOGERRORSTACKS = 1;
  public static final int PARAM_TARGETTYPE_ALERTLOGERRORSTACKS = 2;

  public static final int COLUMN_TIMESTAMP_ALERTLOGERRORSTACKS   = 1;
  public static final int COLUMN_LINE_ALERTLOGERRORSTACKS        = 2;
  public static final int COLUMN_STRING_VALUE_ALERTLOGERRORSTACKS = 3;
  public static final int COLUMN_TRACE_FILE_ALERTLOGERRORSTACKS = 4;
  public static final int COLUMN_SEVERITY_ALERTLOGERRORSTACKS   = 5;
  public static final int COLUMN_TARGET_GUID_ALERTLOGERRORSTACKS = 6;
  public static final int COLUMN_TARGET_NAME_ALERTLOGERRORSTACKS = 7;

  /**
   * The inner query pivots the alertLog metric's genericErrStack and traceFileName columns into
   * one row per member and key through MAX(DECODE(...)), keeping the genericErrStack metric_guid
   * so the severity join matches that column. Only severity codes 20 and 25 pass. key_part1_value
   * must parse with 'DY MON DD HH24:MI:SS YYYY' and key_part2_value as a number, since both drive
   * the descending sort.
   */
  public static final  String ALERTLOGERRORSTACKS_CMD =
      "SELECT keys.key_part1_value, keys.key_part2_value, data.errStack, data.traceFileName, errs.severity_code, errs.target_guid, data.target_name " +
      "FROM (SELECT d.key_value, d.target_guid, t.target_name, " +
      "MAX(DECODE(m.metric_column, 'genericErrStack', m.metric_guid, null)) metric_guid, " +
      "MAX(DECODE(m.metric_column, 'genericErrStack', d.string_value, null)) errStack, " +
      "MAX(DECODE(m.metric_column, 'traceFileName', d.string_value, null)) traceFileName " +
      "FROM mgmt_target_memberships g, mgmt_targets t, mgmt_metrics m, mgmt_current_metrics d " +
      "WHERE g.composite_target_name = :1 " +
      "AND g.composite_target_type = :2 " +
      "AND t.target_guid = g.member_target_guid " +
      "AND m.target_type = t.target_type " +
      "AND m.metric_name = 'alertLog' " +
      "AND (m.metric_column = 'genericErrStack' " +
      "OR m.metric_column = 'traceFileName') " +
      "AND d.target_guid = t.target_guid " +
      "AND d.metric_guid = m.metric_guid " +
      "GROUP BY d.key_value, d.target_guid, t.target_name) data, " +
      "mgmt_current_severity errs, mgmt_metrics_composite_keys keys " +
      "WHERE errs.target_guid = data.target_guid " +
      "AND errs.metric_guid = data.metric_guid " +
      "AND errs.key_value = data.key_value " +
      "AND errs.severity_code IN (20, 25) " +
      "AND RAWTOHEX(keys.composite_key) = errs.key_value " +
      "AND keys.target_guid = errs.target_guid " +
      "ORDER BY TO_DATE(keys.key_part1_value, 'DY MON DD HH24:MI:SS YYYY') DESC, TO_NUMBER(keys.key_part2_value) DESC";

  // Get the alert log critical metric threshold
  public static final int PARAM_TARGETGUID_ALERTLOGMETRICCRIT = 1;

  public static final int COLUMN_OPERATOR_ALERTLOGMETRICCRIT = 1;
  public static final int COLUMN_THRESHOLD_ALERTLOGMETRICCRIT = 2;

  /**
   * Reads the critical operator and threshold of the alertLog metric's alertLogEntry column for
   * one target given as a hex guid; a target with no such threshold row yields no rows.
   */
  public static final  String ALERT_LOG_METRIC_CRIT_CMD =
      "SELECT mt.critical_operator, mt.critical_threshold " +
      "FROM mgmt_metric_thresholds mt, mgmt_metrics m " +
      "WHERE mt.target_guid = HEXTORAW(:1) " +
      "AND mt.metric_guid = m.metric_guid " +
      "AND m.metric_name= 'alertLog' " +
      "and m.metric_column = 'alertLogEntry'";



}
