/*
 * Holds the SQL and PL/SQL texts used to read SQL performance data. The data comes from the
 * management repository's mgmt_ tables, the perfstat tables, the dba_hist views and the live v$
 * views, and the class also has texts that manage SQL profiles and outlines. Variants of one query
 * for different database releases or privilege levels keep the same column order by putting
 * constants such as -1, 0 or null where a column is absent, so a reader can fetch by column index
 * whichever variant was run. Callers choose a text, bind its :n or ? markers by position, and read
 * columns by index; the COLUMN_*_GETSQLPLAN numbers give those indexes for the plan queries.
 * Outline statements cannot take binds for object names, so three static methods build them by
 * concatenation and pass each name through sqlName. Everything is static and final except those
 * methods, so no state is shared between calls.
 */
package oracle.sysman.emo.perf.bean.sql;

/**
 * Only constants and stateless helpers live here, so the class is never instantiated for its own
 * data. Its protected members are reachable from subclasses and from other classes in the same
 * package.
 */
public class SqlSQLList
{
  // top SQLs command templates
  public static final String GET_TOP_SQLS =
                "SELECT s.piece, s.sql_text, " + 
                       "s.plan_hash_value, s.module, " +
                       "s.sharable_mem, s.sorts, s.loaded_versions, " +
                       "s.executions, s.loads, s.invalidations, " +
                       "s.parse_calls, s.disk_reads, " +
                       "s.disk_reads / s.executions, " +
                       "s.buffer_gets, s.buffer_gets / s.executions, " +
                       "s.rows_processed, s.command_type, " +
                       "s.address, s.hash_value, s.version_count, " +
                       "s.cpu_time, s.elapsed_time, " +
                       "s.outline_sid, s.outline_category " +
                "FROM mgmt_sql_summary s " +
                "WHERE s.snap_id = :1 " +
                "AND s.target_guid = hextoraw(:2) " +
                "AND s.piece = 0 " +
                "ORDER BY " +
                "s.buffer_gets desc, s.address, s.hash_value, " +
                "s.plan_hash_value, s.piece";

  /**
   * Returns the same 24 columns in the same order as GET_TOP_SQLS, so one row reader can serve
   * both, but it keeps only statements that have evaluation rows with eval_type 1. There are four
   * binds: :1 and :2 (snapshot id, target guid as hex) filter the inline view, and :3 and :4
   * filter the summary rows. The inline view groups on hash value, address and plan hash value, so
   * each statement appears once there however many evaluation rows it has. As a result, each
   * piece-0 summary row joins at most once. Example: three evaluation rows for one statement still
   * yield one output row.
   */
  public static final String GET_BAD_SQLS =
                "SELECT s.piece, s.sql_text, " + 
                       "s.plan_hash_value, s.module, " +
                       "s.sharable_mem, s.sorts, s.loaded_versions, " +
                       "s.executions, s.loads, s.invalidations, " +
                       "s.parse_calls, s.disk_reads, " +
                       "s.disk_reads / s.executions, " +
                       "s.buffer_gets, s.buffer_gets / s.executions, " +
                       "s.rows_processed, s.command_type, " +
                       "s.address, s.hash_value, s.version_count, " +
                       "s.cpu_time, s.elapsed_time, " +
                       "s.outline_sid, s.outline_category " +
                       "FROM mgmt_sql_summary s, " +
                             "(SELECT hash_value, address, plan_hash_value " +
                              "from mgmt_sql_evaluation e " +
                              "WHERE eval_type = 1 " +
                              "AND snap_id = :1 " +
                              "AND target_guid = hextoraw(:2) " +
                              "GROUP BY hash_value, address, plan_hash_value) e " +
                "WHERE s.snap_id = :3 " +
                "AND s.target_guid = hextoraw(:4) AND s.piece = 0 " +
                "AND s.hash_value = e.hash_value AND s.address = e.address " +
                "AND s.plan_hash_value = e.plan_hash_value " +
                "ORDER BY " +
                "s.buffer_gets desc, s.address, s.hash_value, " +
                "s.plan_hash_value, s.piece";
  /**
   * Looks up the target's guid by name (:1) and type (:2), then reads its summary row with piece
   * -1, which carries totals rather than text. Only the summary whose collection time equals the
   * latest eval_type 1 evaluation time for the same target and snapshot is returned. The last
   * column is the collection timestamp minus nvl(elapsed_time, 0), so a null elapsed time gives
   * the collection time itself. With no matching evaluation, the correlated MAX is null, the
   * equality fails and no row comes back.
   */
  public static final String GET_SNAP_ID_AND_SUMM =
                "SELECT s.snap_id, s.target_guid, " +
                       "s.disk_reads, s.buffer_gets, " +
                       "s.collection_timestamp, " +
                       "s.collection_timestamp - " +
                       "nvl(elapsed_time, 0) " +
                       "FROM mgmt_targets t, mgmt_sql_summary s " +
                        "WHERE t.target_name = :1 " +
                        "AND t.target_type = :2 " +
                        "AND t.target_guid = s.target_guid " +
                        "AND s.piece = -1 " +
                        "AND s.collection_timestamp = " +
                        "(SELECT MAX(e.collection_timestamp) " +
                         "FROM mgmt_sql_evaluation e " +
                         "WHERE e.target_guid = s.target_guid " +
                         "AND e.eval_type = 1  " +
                         "AND e.snap_id = s.snap_id)" ;

  /**
   * The {0} marker is not a bind variable: it has to be replaced with a quoted date-format literal
   * before the text reaches the database, or the statement cannot be parsed. :1 is the target guid
   * compared without hextoraw, and :2 is the snapshot id. Because this is an aggregate without
   * GROUP BY, it returns exactly one row, holding null when no evaluation matches.
   */
  public static final String GET_MAX_EVAL_TIME =
              "SELECT MAX(to_char(e.eval_timestamp, {0})) " + // 0 - date format
              "FROM mgmt_sql_evaluation e " +
              "WHERE e.target_guid = :1 " +
              "AND e.eval_type = 1  " +
              "AND e.snap_id = :2";

  /**
   * Lists every evaluated problem for one snapshot (:1) and one target guid given as hex (:2). The
   * rows are ordered by address, hash value and plan hash value, so all reason codes and
   * severities for one statement are adjacent. A reader can then collect them in a single pass.
   */
  public static final String GET_SQL_PROBLEMS =
                "SELECT e.address, e.hash_value, e.plan_hash_value, " +
                       "e.reason_code, e.severity " +
                       "FROM mgmt_sql_evaluation e " +
                "WHERE e.snap_id = :1 " +
                "AND e.target_guid = hextoraw(:2) " +
                "ORDER BY " +
                "e.address, e.hash_value, e.plan_hash_value";

  /**
   * The collection timestamp is compared as text, so :3 must be formatted exactly as 'YYYY-MON-DD
   * HH24:MI:SS', with the month abbreviation in the session's date language, or nothing matches.
   * :1 is the target guid in hex and :2 the normalized text. DISTINCT drops repeated identical
   * combinations of text, application, module and shared memory.
   */
  public static final String GET_DUP_SQLS =
             "SELECT DISTINCT r.sql_text, r.application, r.module, " +
                    "r.sharable_mem " +
             "FROM   mgmt_sql_reuse r " +
             "WHERE  r.target_guid =hextoraw(:1) " +
             "AND r.normalized_sql = :2 " +
             "AND TO_CHAR(r.collection_timestamp, 'YYYY-MON-DD HH24:MI:SS') = :3";
	

  /**
   * Picks evaluation rows with eval_type 2 and reason_code 2 for the target guid (:1, hex) whose
   * evaluation timestamp, rendered as 'YYYY-MON-DD HH24:MI:SS', equals :2. GET_LATEST_EVAL_TIME
   * yields text in that same format, so its result can be bound straight into :2. Both timestamps
   * are returned as text in that format.
   */
  public static final String GET_ALL_NORM_SQL = 
              "SELECT e.SEVERITY , e.sql_text, " +
              "to_char(e.COLLECTION_TIMESTAMP,  'YYYY-MON-DD HH24:MI:SS'), " +
	      "to_char(e.EVAL_TIMESTAMP,  'YYYY-MON-DD HH24:MI:SS') " +
    	      "FROM   mgmt_sql_evaluation e "+
	      "WHERE  e.target_guid =hextoraw(:1) "+
	      "AND to_char(e.eval_timestamp, 'YYYY-MON-DD HH24:MI:SS') = :2 "+
	      "AND e.eval_type = 2 "+	
              "AND e.reason_code = 2";

  /**
   * Uses the same filters and the same :2 format as GET_ALL_NORM_SQL, but returns a single value:
   * the greatest collection timestamp, rendered as 'Mon DD, YYYY HH:MI:SS AM'. The MAX is taken
   * over the formatted strings, not over the dates. As an aggregate, it returns one row even when
   * nothing matches, and that row holds null.
   */
  public static final String GET_COL_TIME = 
       "SELECT MAX( to_char(e.COLLECTION_TIMESTAMP,  'Mon DD, YYYY HH:MI:SS AM') ) " +   
       "FROM   mgmt_sql_evaluation e "+
       "WHERE  e.target_guid =hextoraw(:1) "+
       "AND to_char(e.eval_timestamp, 'YYYY-MON-DD HH24:MI:SS') = :2 "+
       "AND e.eval_type = 2 "+	
       "AND e.reason_code = 2";
  /**
   * Resolves a target name (:1) and type (:2) to its guid. If no target matches, no row is
   * returned.
   */
  public static final String GET_TARGET_ID =             
                "SELECT t.target_guid FROM  " +
                  "mgmt_targets t " +
                  "WHERE t.target_name = :1 " +
                  "AND t.target_type = :2";
  /**
   * Returns, as text in 'YYYY-MON-DD HH24:MI:SS', the latest evaluation time of the eval_type 2
   * and reason_code 2 rows for a target. This is the format GET_ALL_NORM_SQL and GET_COL_TIME
   * expect in their :2. Unlike those two, :1 here is compared directly, with no hextoraw, so the
   * bound value must already match the column's type. With no rows, the result is a single null.
   */
  public static final String GET_LATEST_EVAL_TIME = 
     "SELECT max(to_char(eval_timestamp, 'YYYY-MON-DD HH24:MI:SS'))  "+
     "FROM mgmt_sql_evaluation e "+
     "WHERE e.target_guid = :1 "+
     "AND e.eval_type = 2 "+
     "AND e.reason_code = 2";
   



  /**
   * top_sql_80 and top_sql_9i select the same nineteen columns in the same order. The first
   * supplies -1 for plan_hash_value, cpu_time and elapsed_time, so a reader can use one set of
   * column indexes for both. Both keep only cursors with more than 100 buffer gets or more than
   * 100 disk reads, and take the first 50 characters of the text; a start position of 0 in substr
   * is treated as 1. The two summary texts carry {0} (and {1} in top_sql_summary2) date-format
   * markers that must be replaced before execution. top_sql_summary2 appends a row of zeros with
   * the instance startup time through UNION, which also removes duplicate rows.
   */
  public static final String  
                top_sql_80 = "SELECT hash_value, rawtohex(address), child_number, " +
                                   "substr(sql_text, 0, 50), disk_reads, buffer_gets, " +
                                   "executions, sharable_mem, parsing_user_id, " +
                                   "sorts, parse_calls, module, action, command_type, " +
                                   "parsing_schema_id, rows_processed, " +
                                   "-1 plan_hash_value, -1 cpu_time, -1 elapsed_time " +
                 "FROM v$sql " +
                 "WHERE buffer_gets > 100 OR disk_reads > 100",

                top_sql_9i = "SELECT hash_value, rawtohex(address), " +
                                   "child_number, substr(sql_text, 0, 50), " +
                                   "disk_reads, buffer_gets, executions, sharable_mem, " +
                                   "parsing_user_id, sorts, parse_calls, module, " +
                                   "action, command_type, parsing_schema_id, " +
                                   "rows_processed, plan_hash_value, " + 
                                   "cpu_time, elapsed_time " +
                 "FROM v$sql " +
                 "WHERE buffer_gets > 100 OR disk_reads > 100",

                top_sql_summary = "SELECT sum(disk_reads), " +
                                         "sum(buffer_gets), " +
                                         "max(to_char(sysdate, {0})) " +// 0 - date format
                 "FROM v$sql",

                top_sql_summary2 = "SELECT sum(disk_reads), sum(buffer_gets), " +
                                          "max(to_char(sysdate, {0})) " + // 0 - date format
                 "FROM v$sql " +
                 "UNION " +
                 "SELECT 0, 0, to_char(startup_time, {1}) " + // 1 - date format
                 "FROM v$instance";

  /**
   * position of item in the sql plan result set
   */
  protected static final int COLUMN_COST_GETSQLPLAN                = 1;
  /**
   * COLUMN_COST_GETSQLPLAN through COLUMN_PLAN_HASH_VALUE_GETSQLPLAN are 1-based JDBC column
   * indexes. They apply to getSqlPlan90, getSqlPlan92, getSqlPlan10i and the historical plan
   * texts, whose first fourteen expressions are, in order: cost, cardinality, bytes, operation,
   * options, object owner, object name, id, parent id, object node, cpu cost, io cost, time and
   * plan hash value. For example, parent id is the ninth expression, hence 9. Reordering any of
   * those select lists requires renumbering these constants.
   */
  protected static final int COLUMN_CARDINALITY_GETSQLPLAN         = 2;
  protected static final int COLUMN_BYTES_GETSQLPLAN               = 3;
  protected static final int COLUMN_OPERATION_GETSQLPLAN           = 4;
  protected static final int COLUMN_OPTIONS_GETSQLPLAN             = 5;
  protected static final int COLUMN_OBJECTOWNER_GETSQLPLAN         = 6;
  protected static final int COLUMN_OBJECTNAME_GETSQLPLAN          = 7;
  protected static final int COLUMN_ID_GETSQLPLAN                  = 8;
  protected static final int COLUMN_PARENTID_GETSQLPLAN            = 9;
  protected static final int COLUMN_OBJECTNODE_GETSQLPLAN          = 10;
  /**
   * Index 11 reads p.cpu_cost in every plan text listed above. In getExecutionPlan10g and the
   * other texts based on v$sql_plan, the column positions differ and these constants do not apply.
   */
  protected static final int COLUMN_CPUCOST_GETSQLPLAN             = 11;
  protected static final int COLUMN_IOCOST_GETSQLPLAN              = 12;
  /**
   * Index 13 is a real time column only in getSqlPlan10i and getHistExecutionPlan10g. The
   * perfstat-based texts select the constant -1 in that slot, so a reader sees -1 there whatever
   * the plan step.
   */
  protected static final int COLUMN_TIME_GETSQLPLAN                = 13;
  /**
   * Index 14 comes from the pu inline view in getSqlPlan90 and getSqlPlan92, but from the plan
   * table itself in getSqlPlan10i. In all cases it equals p.plan_hash_value, because the join
   * requires it.
   */
  protected static final int COLUMN_PLAN_HASH_VALUE_GETSQLPLAN     = 14;

  /**
   * statements to fetch sql plan, ordered by parent id and position
   */
  protected static final String getSqlPlan90 =
                "SELECT p.cost, p.cardinality, p.bytes, " +
                        " p.operation, p.options, p.object_owner, " +
                        "p.object_name, p.id, p.parent_id, " +
                        "p.object_node, p.cpu_cost, p.io_cost, -1 time, " +
                        "pu.plan_hash_value " +
                 "FROM perfstat.stats$sql_plan p, " +
                      "(SELECT u.plan_hash_value, u.hash_value, cost " +
                       "FROM perfstat.stats$sql_plan_usage u " +
                       "WHERE u.hash_value = :1 " +
                       "AND u.text_subset = :2 " +
                       "AND rownum = 1) pu " +
                 "WHERE p.plan_hash_value = pu.plan_hash_value " +
                 "ORDER BY p.parent_id NULLS FIRST, p.position";

  /**
   * Binds are the snapshot time (:1), dbid (:2), instance number (:3), hash value (:4) and text
   * subset (:5). The inline view groups usage rows per plan hash value, so a plan recorded more
   * than once in that snapshot is joined only once, with its largest cost kept. Plan steps are
   * then ordered by parent id with nulls first and by position. The root step, whose parent id is
   * null, therefore comes first, and the children of each parent follow in position order.
   */
  protected static final String getSqlPlan92 =
                "SELECT p.cost, p.cardinality, p.bytes, " +
                        " p.operation, p.options, p.object_owner, " +
                        "p.object_name, p.id, p.parent_id, " +
                        "p.object_node, p.cpu_cost, p.io_cost, -1 time, " +
                        "pu.plan_hash_value " +
                 "FROM perfstat.stats$sql_plan p, " +
                      "(SELECT u.plan_hash_value, u.hash_value, " +
                              "u.snap_id snap_id, MAX(u.cost) " +
                       "FROM perfstat.stats$sql_plan_usage u, " +
                            "perfstat.stats$snapshot s " +
                       "WHERE s.snap_time = :1 " +
                       "AND s.dbid = :2 " +
                       "AND s.instance_number = :3 " +
                       "AND s.dbid = u.dbid " +
                       "AND s.instance_number = u.instance_number " +
                       "AND s.snap_id = u.snap_id " +
                       "AND u.hash_value = :4 " +
                       "AND u.text_subset = :5 " +
                       "GROUP BY u.dbid, u.instance_number, u.snap_id, " +
                                "u.hash_value, u.text_subset, " +
                                "u.plan_hash_value) pu " +
                   "WHERE p.plan_hash_value = pu.plan_hash_value " +
                   "ORDER BY p.parent_id NULLS FIRST, p.position";

  /**
   * Reads a stored plan by dbid (:1), sql id (:2) and plan hash value (:3) from the historical
   * plan view. Unlike the perfstat variants, it returns the real time column at index 13. It keeps
   * the same parent-id-nulls-first ordering, so callers can build the step tree the same way for
   * every variant.
   */
  protected static final String getSqlPlan10i =
                "SELECT p.cost, p.cardinality, p.bytes, " +
                        " p.operation, p.options, p.object_owner, " +
                        "p.object_name, p.id, p.parent_id, " +
                        "p.object_node, p.cpu_cost, p.io_cost, time, " +
                        "p.plan_hash_value " +
                "FROM dba_hist_sql_plan p " +
                "WHERE p.dbid = :1 " +
                "AND p.sql_id = :2 " +
                "AND p.plan_hash_value =:3 " +
                "ORDER BY p.parent_id NULLS FIRST, p.position";

  /**
   * Finds the plan hash value of the most recent snapshot that recorded the statement. The binds
   * are dbid (:1), instance number (:2) and sql id (:3). Sorting happens inside the inline view,
   * by snapshot id descending and then total elapsed time descending, and rownum = 1 is applied
   * outside it. Putting rownum inside the same query block would pick a row before sorting.
   * Example: snapshots 40 and 41 each with two plans give the plan of snapshot 41 with the larger
   * elapsed_time_total. No matching row means no result.
   */
  protected static final String findSqlPlan10iWithoutEndTime =
                "SELECT p.plan_hash_value, p.snap_id, p.end_interval_time " +
                "from (SELECT s.plan_hash_value, s.snap_id, t.end_interval_time " +
                      "FROM dba_hist_sqlstat s, dba_hist_snapshot t " +
                      "WHERE s.dbid = :1 AND s.instance_number = :2 " +
                      "AND s.sql_id = :3 " +
                      "AND s.snap_id = t.snap_id " +
                      "AND s.dbid = t.dbid " +
                      "AND s.instance_number = t.instance_number " +
                      "ORDER BY s.snap_id desc, elapsed_time_total desc) p " +
                "WHERE rownum = 1";

  /**
   * Same as findSqlPlan10iWithoutEndTime, with one extra bind :4 that keeps only snapshots whose
   * interval ended at or before that time. The rownum = 1 pick is therefore the latest snapshot
   * not after :4. If the statement first appeared after :4, no row is returned.
   */
  protected static final String findSqlPlan10iWithEndTime =
                "SELECT p.plan_hash_value, p.snap_id, p.end_interval_time " +
                "from (SELECT s.plan_hash_value, s.snap_id, t.end_interval_time " +
                      "FROM dba_hist_sqlstat s, dba_hist_snapshot t " +
                      "WHERE s.dbid = :1 AND s.instance_number = :2 " +
                      "AND s.sql_id = :3 " +
                      "AND s.snap_id = t.snap_id " +
                      "AND s.dbid = t.dbid " +
                      "AND s.instance_number = t.instance_number " +
                      "AND t.end_interval_time <= :4 " +
                      "ORDER BY s.snap_id desc, elapsed_time_total desc) p " +
                    "WHERE rownum = 1";



  /**
   * statements to fetch sql text
   */
  protected static final String getSqlText =
             "SELECT sql_text, command_type " +
             "FROM perfstat.stats$sqltext " +
             "WHERE hash_value = ? and text_subset = ? " + // YES - position parameters
             "ORDER BY piece";
  /**
   * Takes sql id (:1) and dbid (:2), in that order, which is the reverse of the order
   * getSqlPlan10i uses for dbid and sql id. It has no piece ordering, unlike getSqlText, whose
   * rows are concatenated by piece.
   */
  protected static final String getSqlText10i =
             "SELECT sql_text, command_type " +
             "FROM dba_hist_sqltext " +
             "WHERE sql_id = :1 " +
             "AND dbid = :2";

  /** find the last sql evaluation */
  protected static final String LAST_SQL_EVAL_TIME_CMD =
                "SELECT MAX(eval_timestamp) " +
                "FROM mgmt_sql_evaluation";

  /** statements to create sql report */
  public static final String TOP_SQL_REPORT_GROUP_CMD = 
                "SELECT max(e.target_guid), " +
                        "max(m.member_target_name), max(m.member_target_type), " +
                        "max(e.reason_code), max(e.severity), " +
                        "max(e.collection_timestamp), " +
                        "count(*) " +
                 "FROM mgmt_target_memberships m, " +
                      "mgmt_sql_evaluation e " +
                 "WHERE m.composite_target_name = :1 " +
                 "AND m.composite_target_type = :2 " +
                 "AND m.member_target_guid = e.target_guid " +
                 "AND e.eval_timestamp = :3 " +
                 "group by e.target_guid";

  /**
   * Fetches the text pieces and statistics of one statement for a snapshot from the repository.
   * The binds are target guid (:1, hex), snapshot id (:2), address (:3, hex), hash value (:4) and
   * plan hash value (:5). Ordering ends with piece ascending, so appending sql_text row by row
   * rebuilds the statement in its original order. The statistics columns repeat on every piece
   * row.
   */
  public static final String REPOSITORY_SQL_TEXT_AND_STATISTICS =
                "SELECT s.piece, s.sql_text, s.application, s.module, s.parsing_schema, " +
                "s.sharable_mem, s.parse_calls, " +
                "s.version_count, s.executions, " +
                "s.buffer_gets, s.disk_reads, " +
                "s.rows_processed, s.sorts " +
                "FROM mgmt_sql_summary s " +
                "WHERE s.target_guid = HEXTORAW(:1) " +
                "AND s.snap_id = :2 " +
                "AND s.address = HEXTORAW(:3) " +
                "AND s.hash_value = :4 " +
                "AND s.plan_hash_value = :5 " +
                "ORDER BY s.hash_value, s.address, s.plan_hash_value, s.piece ASC";

/** get sql assessment information from the repository */
  public static final String REPOSITORY_SQL_ASSESSMENT =
                "SELECT NVL(e.reason_code, -1), NVL(e.severity, -1), " +
                "NVL(e.derived_metric, -1), f.attribute, f.importance, f.confidence " +
                "FROM mgmt_sqlproblem_factors f, mgmt_sql_evaluation e " +
                "WHERE f.eval_timestamp(+) = e.eval_timestamp " +
                "AND f.address(+) = e.address " +
                "AND f.hash_value(+) = e.hash_value " +
                "AND f.plan_hash_value(+) = e.plan_hash_value " +
                "AND f.target_guid(+) = e.target_guid " +
                "AND f.reason_code(+) = e.reason_code " +
                "AND e.target_guid = HEXTORAW(:1) " +
                "AND e.SNAP_ID =:2 " +
                "AND e.address = HEXTORAW(:3) " +
                "AND e.hash_value = :4 " +
                "AND e.plan_hash_value = :5 " +
                "AND e.eval_type = :6";

  /** get explain plan for sql from the repository */
  public static final String REPOSITORY_SQL_EXPLAIN_PLAN =
                "SELECT p.cost, p.cardinality, p.bytes, p.operation, " +
                "p.options, p.object_owner, p.object_name, p.id, p.parent_id, " +
                "p.object_node, p.cpu_cost, p.io_cost " +
                "FROM mgmt_sql_plan p " +
                "WHERE p.target_guid = HEXTORAW(:1) " +
                "AND p.snap_id = :2 " +
                "AND p.address = HEXTORAW(:3) " +
                "AND p.hash_value = :4 " +
                "AND p.plan_hash_value = :5 " +
                "ORDER BY p.parent_id NULLS FIRST, p.position";

  // history statements
  public static final String HISTORICAL_SQL_TEXT_AND_STATISTICS_9 =
                           "select es.snap_time, e.buffer_gets, e.disk_reads, " +
                                  "e.executions, e.parse_calls, e.sharable_mem, " +
                                  "e.rows_processed, e.sorts, e.version_count, " +
                                  "e.module, e.cpu_time, e.elapsed_time " +                                  
                           "from perfstat.stats$sql_summary e, " +
                                "perfstat.stats$snapshot es " +
                             "where e.snap_id = es.snap_id " +
                               "and e.hash_value = :1 " +
                               "and e.text_subset = :2 " +
                               "and (es.snap_time = :3 or es.snap_time = :4)";

  /**
   * Returns the same twelve columns as HISTORICAL_SQL_TEXT_AND_STATISTICS_9, but with the constant
   * 0 in the cpu time and elapsed time positions. A reader using indexes 11 and 12 therefore gets
   * zeros here. The OR on :3 and :4 returns rows for either of two snapshot times, so one call
   * yields up to one row per snapshot for the given hash value and text subset.
   */
  public static final String HISTORICAL_SQL_TEXT_AND_STATISTICS_8 =
                           "select es.snap_time, e.buffer_gets, e.disk_reads, " +
                                  "e.executions, e.parse_calls, e.sharable_mem, " +
                                  "e.rows_processed, e.sorts, e.version_count, " +
                                  "e.module, 0, 0 " +                                  
                           "from perfstat.stats$sql_summary e, " +
                                "perfstat.stats$snapshot es " +
                             "where e.snap_id = es.snap_id " +
                               "and e.hash_value = :1 " +
                               "and e.text_subset = :2 " +
                               "and (es.snap_time = :3 or es.snap_time = :4)";

  // sql profile statements
  protected static final String dropSqlProfile =
                "begin dbms_sqltune.drop_sql_profile(:1); end;";
  /**
   * A PL/SQL block calling dbms_sqltune.alter_sql_profile with three binds: the profile name, the
   * attribute name and the new value. The same call therefore serves any attribute the procedure
   * accepts.
   */
  protected static final String enableDisableSqlProfile =
                "begin dbms_sqltune.alter_sql_profile(:1, :2, :3); end;";
  /**
   * Calls the same three-argument procedure as enableDisableSqlProfile, but with JDBC ? markers
   * instead of :n binds. The leading space has no effect on parsing. Binding is still by position:
   * name, attribute name, value.
   */
  protected static final String changeSqlProfileCategory =
                " begin DBMS_SQLTUNE.ALTER_SQL_PROFILE(?, ?, ?); end;";

  // statements to find hashValue and address using SQL text

  /**
   * Parses the given sql text as the given user and returns the hash values
   * and addresses of the matching open cursors.
   */
  public static final String getHashAddr =
      // BEGIN - input variables
    "declare\n" +
    "  sqltext_in varchar2(32767) := :1;\n" +
    "  parseuser_in varchar2(40) := :2;\n" +
    "  my_username   varchar2(30) := :3;\n" +
    "  my_sid        number;\n" +
    "  cursor_id  integer;  \n" +
      // BEGIN - return variables
    "  return_hashvalue  varchar2(4000);\n" +
    "  return_addr varchar2(4000);\n" +
      // BEGIN OF PROCEDURE
    "begin\n" +
      // Find the SID of this connection use it to filter open cursors
    "   select sid into my_sid from v$mystat where rownum=1;\n" +
      // switch context for parsing if required
    "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||parseuser_in;\n" +
      // parse the input sql to get cursor
    "   cursor_id := sys.dbms_sql.open_cursor;\n" +
    "   sys.dbms_sql.parse(cursor_id,sqltext_in,sys.dbms_sql.native);\n" +
      // fetch the hashvalue, addresses
    "   for hash_rec in \n" +
    "      (select hash_value, rawtohex(address) addr \n" +
    "         from sys.v_$open_cursor " +
    "where sid=my_sid and sqltext_in like substr(sql_text,1,length(sql_text)-1) || '%' )\n" +
    "   loop\n" +
    "      return_hashvalue := return_hashvalue  || to_char(hash_rec.hash_value) || ' ';\n" +
    "      return_addr := return_addr  || hash_rec.addr || ' ';\n" +
    "   end loop; \n" +   
    "   sys.dbms_sql.close_cursor(cursor_id);\n" +   
    "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +
      // Set the output variables
    "   :4 := return_hashvalue;\n" +
    "   :5 := return_addr;\n" +
    "exception\n" +
    "   when others then\n" +
    "      if sys.dbms_sql.is_open(cursor_id) then\n" +
    "         sys.dbms_sql.close_cursor(cursor_id);\n" +
    "      end if;\n" +
    "      execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +
    "      raise;\n" +
    "end;\n";  

  /** create a temp lob */
  public static final String createCLOB =
    "declare xclob CLOB; " +
    "begin dbms_lob.createtemporary(xclob, FALSE,dbms_lob.SESSION); " +
    " ? := xclob; end;";


  /** same as getHashAddr, with the sql text passed as a CLOB */
  public static final String getHashAddrLarge =
      // BEGIN - input variables
    "declare\n" +
    "  c_lob CLOB := :1;\n" +
    "  parseuser_in varchar2(40) := :2;\n" +
    "  my_username   varchar2(30) := :3;\n" +
    "  my_sid        number;\n" +
    "  cursor_id  integer;  \n" +
      // BEGIN - return variables
    "  return_hashvalue  varchar2(4000);\n" +
    "  return_addr varchar2(4000);\n" +
    "  chunk  number := 255;\n" +
    "  len    number;\n" +
    "  offset number;\n" +
    "  amount number;\n" +
    "  cnt number;\n" +
    "  sqltext_in sys.dbms_sql.varchar2s;\n" +
      // BEGIN OF PROCEDURE
    "begin\n" +
    "   len := DBMS_LOB.GETLENGTH(c_lob);\n" +
    "   offset := 1;\n" +
    "   cnt := 0;\n" +
    "   while offset <= len loop \n" +
    "      if len - (offset-1) > chunk then\n" +
    "         amount := chunk;\n" +
    "      else\n" +
    "         amount := len - (offset-1);\n" +
    "      end if;\n" +
    "      cnt := cnt+1;\n" +
    "      sqltext_in(cnt) := null;\n" +
    "      DBMS_LOB.READ(c_lob,amount,offset,sqltext_in(cnt));\n" +
    "      offset := offset + amount;\n" +
    "   end loop;\n" +
      // Find the SID of this connection use it to filter open cursors
    "   select sid into my_sid from v$mystat where rownum=1;\n" +
      // switch context for parsing if required
    "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||parseuser_in;\n" +
      // parse the input sql to get cursor
    "   cursor_id := sys.dbms_sql.open_cursor;\n" +
    "   sys.dbms_sql.parse(cursor_id,sqltext_in,1,cnt,false,sys.dbms_sql.native);\n" +
      // fetch the hashvalue, addresses
    "   for hash_rec in \n" +
    "      (select hash_value, rawtohex(address) addr \n" +
    "         from sys.v_$open_cursor " +
    "where sid=my_sid and sqltext_in(1) like substr(sql_text,1,length(sql_text)-1) || '%' )\n" +
    "   loop\n" +
    "      return_hashvalue := return_hashvalue  || to_char(hash_rec.hash_value) || ' ';\n" +
    "      return_addr := return_addr  || hash_rec.addr || ' ';\n" +
    "   end loop; \n" +   
    "   sys.dbms_sql.close_cursor(cursor_id);\n" +   
    "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +
      // Set the output variables
    "   :4 := return_hashvalue;\n" +
    "   :5 := return_addr;\n" +
    " DBMS_LOB.FREETEMPORARY(c_lob); end;\n" ;


  /**
   * Parses the given sql text as the given user and returns the sql ids
   * of the matching open cursors.
   */
  public static final String getSqlId =
      // BEGIN - input variables
    "declare\n" +
    "  sqltext_in varchar2(32767) := :1;\n" +
    "  parseuser_in varchar2(40) := :2;\n" +
    "  my_username   varchar2(30) := :3;\n" +
    "  my_sid        number;\n" +
    "  cursor_id  integer;\n" +
      // BEGIN - return variables
    "  return_sqlid  varchar2(4000);\n" +
      // BEGIN OF PROCEDURE
    "begin\n" +
      // Find the SID of this connection use it to filter open cursors
    "   select sid into my_sid from v$mystat where rownum=1;\n" +
      // switch context for parsing if required
    "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||parseuser_in;\n" +
      // parse the input sql to get cursor
    "   cursor_id := sys.dbms_sql.open_cursor;\n" +
    "   sys.dbms_sql.parse(cursor_id,sqltext_in,sys.dbms_sql.native);\n" +
      // fetch the sql ids
    "   for hash_rec in \n" +
    "      (select sql_id\n" +
    "         from sys.v_$open_cursor " +
    "where sid=my_sid and sqltext_in like substr(sql_text,1,length(sql_text)-1) || '%' )\n" +
    "   loop\n" +
    "      return_sqlid  := return_sqlid || hash_rec.sql_id || ' ';\n" +
    "   end loop;\n" +   
    "   sys.dbms_sql.close_cursor(cursor_id);\n" +   
    "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +
      // Set the output variables
    "   :4 := return_sqlid;\n" +
    "end; \n";  

  /** same as getSqlId, with the sql text passed as a CLOB */
  public static final String getSqlIdLarge =
      // BEGIN - input variables
    "declare\n" +
    "  c_lob CLOB := :1;\n" +
    "  parseuser_in varchar2(40) := :2;\n" +
    "  my_username   varchar2(30) := :3;\n" +
    "  my_sid        number;\n" +
    "  cursor_id  integer;\n" +
      // BEGIN - return variables
    "  return_sqlid  varchar2(4000);\n" +
    "  chunk  number := 255;\n" +
    "  len    number;\n" +
    "  offset number;\n" +
    "  amount number;\n" +
    "  cnt number;\n" +
    "  sqltext_in sys.dbms_sql.varchar2s;\n" +
      // BEGIN OF PROCEDURE
    "begin\n" +
    "   len := DBMS_LOB.GETLENGTH(c_lob);\n" +
    "   offset := 1;\n" +
    "   cnt := 0;\n" +
    "   while offset < len loop \n" +
    "      if len - (offset-1) > chunk then\n" +
    "         amount := chunk;\n" +
    "      else\n" +
    "         amount := len - (offset-1);\n" +
    "      end if;\n" +
    "      cnt := cnt+1;\n" +
    "      sqltext_in(cnt) := null;\n" +
    "      DBMS_LOB.READ(c_lob,amount,offset,sqltext_in(cnt));\n" +
    "      offset := offset + amount;\n" +
    "   end loop;\n" +
      // Find the SID of this connection use it to filter open cursors
    "   select sid into my_sid from v$mystat where rownum=1;\n" +
      // switch context for parsing if required
    "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||parseuser_in;\n" +
      // parse the input sql to get cursor
    "   cursor_id := sys.dbms_sql.open_cursor;\n" +
    "   sys.dbms_sql.parse(cursor_id,sqltext_in,1,cnt,false,sys.dbms_sql.native);\n" +
      // fetch the sql ids
    "   for hash_rec in \n" +
    "      (select sql_id\n" +
    "         from sys.v_$open_cursor " +
    "where sid=my_sid and sqltext_in(1) like substr(sql_text,1,length(sql_text)-1) || '%' )\n" +
    "   loop\n" +
    "      return_sqlid  := return_sqlid || hash_rec.sql_id || ' ';\n" +
    "   end loop;\n" +   
    "   sys.dbms_sql.close_cursor(cursor_id);\n" +   
    "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +
      // Set the output variables
    "   :4 := return_sqlid;\n" +
    " DBMS_LOB.FREETEMPORARY(c_lob); end;\n" ;     



  /** statements to find the child cursor numbers of a sql */
  public static final String getChildNum8 =
             "select child_number " +
             "from v$sql " +
             "where  hash_value=:1 " +
             "and rawtohex(address)=:2 " +
             "and parsing_schema_id=(select user_id from all_users where upper(username)=:3)";
  /**
   * Lists the child cursors for a hash value (:1) and a hex address (:2), restricted to the schema
   * whose upper-cased user name equals :3. :3 itself is not upper-cased, so a lower-case or
   * mixed-case value matches nothing. Rows are sorted by elapsed time descending, so the first row
   * is the child that has used the most time, together with its plan hash value.
   */
  public static final String getChildNum9 =
             "select child_number, plan_hash_value " +
             "from v$sql " +
             "where  hash_value=:1 " +
             "and rawtohex(address)=:2 " +
             "and parsing_schema_id=(select user_id from all_users where upper(username)=:3) " +
             "order by elapsed_time desc";
  /**
   * Keyed only by sql id, with no schema filter, so every child of the statement is listed. As in
   * getChildNum9, the child with the largest elapsed time comes first.
   */
  public static final String getChildNum10 =
             "select child_number, plan_hash_value " +
             "from v$sql " +
             "where sql_id=:1 " +
             "order by elapsed_time desc";
  /**
   * statements to fetch sql text from v$sqltext_with_newlines 
   * corresponding to hash_address pair
   */
  public static final String getSqlPieceText =
             "SELECT piece, sql_text " +
             "FROM v$sqltext_with_newlines " +
             "WHERE hash_value = :1 AND address = HEXTORAW(:2) " +
             "ORDER BY piece ASC";
  /**
   * Reads text pieces by sql id instead of the hash value and address pair used in
   * getSqlPieceText. Piece ascending order lets a reader concatenate the rows into the full text,
   * newlines included.
   */
  public static final String getSqlPieceText10 =
             "SELECT piece, sql_text " +
             "FROM v$sqltext_with_newlines " +
             "WHERE sql_id = :1 " +
             "ORDER BY piece ASC";

  /*
   * statements to fetch sql text from stats$sqltext
   * corresponding to a hash value
   */
  protected static final String getSqlTextFromHash =
             "SELECT sql_text, command_type " +
             "FROM perfstat.stats$sqltext " +
             "WHERE hash_value = ? " + // YES - position parameters
             "ORDER BY piece";

  /** statements to fetch historical sql statistics per sql from awr */
  protected static final String sqlIdStatsHist10g =
              "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " +
                     "SUM(s.loaded_versions), " +
                     "MAX(s.module), MAX(s.action), MAX(s.parsing_schema_id), " +
                     "SUM(s.fetches_delta), SUM(s.end_of_fetch_count_delta), " +
                     "SUM(s.sorts_delta), SUM(s.executions_delta), " +
                     "SUM(s.loads_delta), SUM(s.invalidations_delta), " +
                     "SUM(s.disk_reads_delta), SUM(s.buffer_gets_delta), " +
                     "SUM(s.rows_processed_delta), SUM(s.cpu_time_delta), " +
                     "SUM(s.elapsed_time_delta), SUM(s.iowait_delta), " +
                     "SUM(s.clwait_delta), SUM(s.apwait_delta), " +
                     "SUM(s.ccwait_delta), SUM(s.direct_writes_delta), " +
                     "SUM(s.plsexec_time_delta), SUM(s.javexec_time_delta) " +
              "FROM dba_hist_sqlstat s " +
              "WHERE s.sql_id = :1 " +
              "AND s.snap_id = :2 " +
              "AND s.dbid = :3 " +
              "AND s.instance_number = :4 " +
              "GROUP BY  s.sql_id";

  /** statements to fetch historical sql statistics per sql and plan from awr */
  protected static final String sqlIdPlanHashStatsHist10g =
              "SELECT s.sharable_mem, s.sharable_mem, " +
                     "s.loaded_versions, " +
                     "s.module, s.action, s.parsing_schema_id, " +
                     "s.fetches_delta, s.end_of_fetch_count_delta, " +
                     "s.sorts_delta, s.executions_delta, " +
                     "s.loads_delta, s.invalidations_delta, " +
                     "s.disk_reads_delta, s.buffer_gets_delta, " +
                     "s.rows_processed_delta, s.cpu_time_delta, " +
                     "s.elapsed_time_delta, s.iowait_delta, " +
                     "s.clwait_delta, s.apwait_delta, " +
                     "s.ccwait_delta, s.direct_writes_delta, " +
                     "s.plsexec_time_delta, s.javexec_time_delta " +
              "FROM dba_hist_sqlstat s " +
              "WHERE s.sql_id = :1 " +
              "AND s.snap_id = :2 " +
              "AND s.dbid = :3 " +
              "AND s.instance_number = :4 " +
              "AND s.plan_hash_value = :5";

  /** statements to fetch sql statistics per sql*/
  protected static final String sqlIdStats10g =
              "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " +
                     "AVG(s.persistent_mem), AVG(s.runtime_mem), " +
                     "SUM(s.sorts), SUM(s.loaded_versions), " +
                     "SUM(s.fetches), SUM(s.end_of_fetch_count), " +
                     "SUM(s.executions), SUM(s.loads), " +
                     "MIN(to_date(s.first_load_time, " +
                     "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " +
                     "SUM(s.parse_calls), SUM(s.disk_reads), " + 
                     "SUM(s.direct_writes), SUM(s.buffer_gets), " +
                     "SUM(s.application_wait_time),  " +
                     "SUM(s.concurrency_wait_time), " +
                     "SUM(s.cluster_wait_time), " +
                     "SUM(s.user_io_wait_time), " +
                     "SUM(s.plsql_exec_time), SUM(s.java_exec_time), " +
                     "SUM(s.rows_processed), MAX(s.command_type), " +
                     "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " +
                     "SUM(s.serializable_aborts), " +
                     "MAX(s.module), MAX(s.action), " +
                     "SUM(s.cpu_time), SUM(s.elapsed_time), " +
                     "MAX(s.remote), MAX(to_date(s.last_load_time, " +
                     "'YYYY-MM-DD/HH24:MI:SS')), " + 
                     "MAX(s.is_obsolete), SUM(s.child_latch), " +
                     "MAX(s.program_id), MAX(s.program_line#), " +
                     "MAX(NVL(u.username, user)) parsingSchema, " +
                     "MAX(NVL(u1.username, user)) parsingUser, count(1) " +
                     "FROM v$sql s, all_users u , all_users u1 " +
                     "WHERE s.sql_id = :1 " + // 1 - sql id
                     "AND s.parsing_schema_id = u.user_id(+) " +
                     "AND s.parsing_user_id = u1.user_id(+) " +
                     "GROUP BY  s.sql_id";

  /** statements to fetch sql statistics per sql*/
  protected static final String sqlIdStats10g_sys_priv = 
              "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " +
                     "AVG(s.persistent_mem), AVG(s.runtime_mem), " +
                     "SUM(s.sorts), SUM(s.loaded_versions), " +
                     "SUM(s.fetches), SUM(s.end_of_fetch_count), " +
                     "SUM(s.executions), SUM(s.loads), " +
                     "MIN(to_date(s.first_load_time, " +
                     "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " +
                     "SUM(s.parse_calls), SUM(s.disk_reads), " + 
                     "SUM(s.direct_writes), SUM(s.buffer_gets), " +
                     "SUM(s.application_wait_time),  " +
                     "SUM(s.concurrency_wait_time), " +
                     "SUM(s.cluster_wait_time), " +
                     "SUM(s.user_io_wait_time), " +
                     "SUM(s.plsql_exec_time), SUM(s.java_exec_time), " +
                     "SUM(s.rows_processed), MAX(s.command_type), " +
                     "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " +
                     "SUM(s.serializable_aborts), " +
                     "MAX(s.module), MAX(s.action), " +
                     "SUM(s.cpu_time), SUM(s.elapsed_time), " +
                     "MAX(s.remote), MAX(to_date(s.last_load_time, " +
                     "'YYYY-MM-DD/HH24:MI:SS')), " + 
                     "MAX(s.is_obsolete), SUM(s.child_latch), " +
                     "MAX(s.program_id), MAX(s.program_line#), " +
                     "MAX(NVL(u.name, user)) parsingSchema, " +
                     "MAX(NVL(u1.name, user)) parsingUser, count(1) " +
                     "FROM v$sql s, sys.user$ u , sys.user$ u1 " +
                     "WHERE s.sql_id = :1 " + // 1 - sql id
                     "AND s.parsing_schema_id = u.user#(+) " +
                     "AND s.parsing_user_id = u1.user#(+) " +
                     "GROUP BY  s.sql_id";

  /** statements to fetch sql statistics per sql used in 10g */
  protected static final String sqlIdPlanHashStats10g_sys_priv =
             "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                    "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                    "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                    "SUM(s.fetches), SUM(s.end_of_fetch_count), " + // 6,7
                    "SUM(s.executions), SUM(s.loads), " + // 8,9
                    "MIN(to_date(s.first_load_time, " + // 10
                    "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 11
                    "SUM(s.parse_calls), SUM(s.disk_reads), " + // 12,13
                    "SUM(s.direct_writes), SUM(s.buffer_gets), " + // 14,15
                    "SUM(s.application_wait_time),  " + // 16
                    "SUM(s.concurrency_wait_time), " + // 17
                    "SUM(s.cluster_wait_time), " + // 18
                    "SUM(s.user_io_wait_time), " + // 19
                    "SUM(s.plsql_exec_time), SUM(s.java_exec_time), " + // 20,21
                    "SUM(s.rows_processed), MAX(s.command_type), " + // 22,23
                    "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 24,25
                    "SUM(s.serializable_aborts), " + // 26
                    "MAX(s.module), MAX(s.action), " + // 27,28
                    "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 29,30
                    "MAX(s.remote), MAX(to_date(s.last_load_time, " + //31,32
                      "'YYYY-MM-DD/HH24:MI:SS')), " + // 32
                    "MAX(s.is_obsolete), SUM(s.child_latch), " + // 33,34
                    "MAX(s.program_id), MAX(s.program_line#), " + // 35,36
           	    "MAX(NVL(u.name, user)) parsingSchema, " + // 37
                    "MAX(NVL(u1.name, user)) parsingUser, count(1) " + // 38
                "FROM v$sql s, sys.user$ u, sys.user$ u1 " +
                "WHERE s.sql_id = :1 " + // 1 - sql id
                "AND s.plan_hash_value = :2 " +  // 2 - plan_hash
                "AND s.parsing_schema_id = u.user#(+) " +
                "AND s.parsing_user_id = u1.user#(+) " +
                "GROUP BY  s.sql_id, s.plan_hash_value";


  /** statements to fetch sql statistics per sql used in 10g */
  protected static final String sqlIdPlanHashStats10g =
             "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                    "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                    "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                    "SUM(s.fetches), SUM(s.end_of_fetch_count), " + // 6,7
                    "SUM(s.executions), SUM(s.loads), " + // 8,9
                    "MIN(to_date(s.first_load_time, " + // 10
                    "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 11
                    "SUM(s.parse_calls), SUM(s.disk_reads), " + // 12,13
                    "SUM(s.direct_writes), SUM(s.buffer_gets), " + // 14,15
                    "SUM(s.application_wait_time),  " + // 16
                    "SUM(s.concurrency_wait_time), " + // 17
                    "SUM(s.cluster_wait_time), " + // 18
                    "SUM(s.user_io_wait_time), " + // 19
                    "SUM(s.plsql_exec_time), SUM(s.java_exec_time), " + // 20,21
                    "SUM(s.rows_processed), MAX(s.command_type), " + // 22,23
                    "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 24,25
                    "SUM(s.serializable_aborts), " + // 26
                    "MAX(s.module), MAX(s.action), " + // 27,28
                    "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 29,30
                    "MAX(s.remote), MAX(to_date(s.last_load_time, " + //31,32
                      "'YYYY-MM-DD/HH24:MI:SS')), " + // 32
                    "MAX(s.is_obsolete), SUM(s.child_latch), " + // 33,34
                    "MAX(s.program_id), MAX(s.program_line#), " + // 35,36
           	    "MAX(NVL(u.username, user)) parsingSchema, " + // 37
                    "MAX(NVL(u1.username, user)) parsingUser, count(1) " + // 38
                 "FROM v$sql s, all_users u, all_users u1 " +
                 "WHERE s.sql_id = :1 " + // 1 - sql id
                 "AND s.plan_hash_value = :2 " +  // 2 - plan_hash
                 "AND s.parsing_schema_id = u.user_id(+) " +
                 "AND s.parsing_user_id = u1.user_id(+) " +
                 "GROUP BY  s.sql_id, s.plan_hash_value";

  /** statements to fetch sql statistics used in 9.2 */
  protected static final String sqlIdStats92_sys_priv =
                "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                     "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                     "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                     "SUM(s.fetches), " + // 6
                     "SUM(s.executions), SUM(s.loads), " + // 7,8
                     "MIN(to_date(s.first_load_time, " + // 9
                     "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                     " SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                     "SUM(s.buffer_gets), " + // 13
                     "SUM(s.rows_processed), MAX(s.command_type), " + // 14,15
                     "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 16,17
                     "SUM(s.serializable_aborts), " + // 18
                     "MAX(s.module), MAX(s.action), " + // 19,20
                     "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 21,22
                     "MAX(s.remote), MAX(to_date(s.last_load_time, " + // 23,24
                      "'YYYY-MM-DD/HH24:MI:SS')), " + // 24
                     "MAX(s.is_obsolete), SUM(s.child_latch), " + // 25,26
           	     "MAX(NVL(u.name, user)) parsingSchema, " + // 27
                     "MAX(NVL(u1.name, user)) parsingUser, count(1) " + // 28
                "FROM v$sql s, sys.user$ u, sys.user$ u1 " +
                "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                "AND s.address = HEXTORAW(:2) " + // 2
                "AND s.parsing_schema_id = u.user#(+) " +
                "AND s.parsing_user_id = u1.user#(+) " +
                "GROUP BY s.hash_value, s.address";

  /** statements to fetch sql statistics used in 9.2 */
  protected static final String sqlIdStats92 =
                "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                     "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                     "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                     "SUM(s.fetches), " + // 6
                     "SUM(s.executions), SUM(s.loads), " + // 7,8
                     "MIN(to_date(s.first_load_time, " + // 9
                     "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                     " SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                     "SUM(s.buffer_gets), " + // 13
                     "SUM(s.rows_processed), MAX(s.command_type), " + // 14,15
                     "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 16,17
                     "SUM(s.serializable_aborts), " + // 18
                     "MAX(s.module), MAX(s.action), " + // 19,20
                     "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 21,22
                     "MAX(s.remote), MAX(to_date(s.last_load_time, " + // 23,24
                      "'YYYY-MM-DD/HH24:MI:SS')), " + // 24
                     "MAX(s.is_obsolete), SUM(s.child_latch), " + // 25,26
           	     "MAX(NVL(u.username, user)) parsingSchema, " + // 27
                     "MAX(NVL(u1.username, user)) parsingUser, count(1) " + // 28
                 "FROM v$sql s, all_users u, all_users u1 " +
                 "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                 "AND s.address = HEXTORAW(:2) " + // 2
                 "AND s.parsing_schema_id = u.user_id(+) " +
                 "AND s.parsing_user_id = u1.user_id(+) " +
                 "GROUP BY s.hash_value, s.address";


  /** statements to fetch sql statistics used in 9.2 */
  protected static final String sqlIdPlanHashStats92_sys_priv =
               "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                     "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                     "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                     "SUM(s.fetches), " + // 6
                     "SUM(s.executions), SUM(s.loads), " + // 7,8
                     "MIN(to_date(s.first_load_time, " + // 9
                     "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                     " SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                     "SUM(s.buffer_gets), " + // 13
                     "SUM(s.rows_processed), MAX(s.command_type), " + // 14,15
                     "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 16,17
                     "SUM(s.serializable_aborts), " + // 18
                     "MAX(s.module), MAX(s.action), " + // 19,20
                     "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 21,22
                     "MAX(s.remote), MAX(to_date(s.last_load_time, " + // 23,24
                      "'YYYY-MM-DD/HH24:MI:SS')), " + // 24
                     "MAX(s.is_obsolete), SUM(s.child_latch), " + // 25,26
           	     "MAX(NVL(u.name, user)) parsingSchema, " + // 27
                     "MAX(NVL(u1.name, user)) parsingUser, count(1) " + // 28
                 "FROM v$sql s, sys.user$ u, sys.user$ u1 " +
                 "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                 "AND s.address = HEXTORAW(:2) " + // 2
                 "AND s.plan_hash_value = :3 " + // 3 - plan_hash
                 "AND s.parsing_schema_id = u.user#(+) " +
                 "AND s.parsing_user_id = u1.user#(+) " +
                 "GROUP BY s.hash_value, s.address, s.plan_hash_value";

  /** statements to fetch sql statistics used in 9.2 */
  protected static final String sqlIdPlanHashStats92 =
                 "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                        "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                        "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                        "SUM(s.fetches), " + // 6
                        "SUM(s.executions), SUM(s.loads), " + // 7,8
                        "MIN(to_date(s.first_load_time, " + // 9
                        "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                        " SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                        "SUM(s.buffer_gets), " + // 13
                        "SUM(s.rows_processed), MAX(s.command_type), " + // 14,15
                        "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 16,17
                        "SUM(s.serializable_aborts), " + // 18
                        "MAX(s.module), MAX(s.action), " + // 19,20
                        "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 21,22
                        "MAX(s.remote), MAX(to_date(s.last_load_time, " + // 23,24
                         "'YYYY-MM-DD/HH24:MI:SS')), " + // 24
                        "MAX(s.is_obsolete), SUM(s.child_latch), " + // 25,26
           	        "MAX(NVL(u.username, user)) parsingSchema, " + // 27
                        "MAX(NVL(u1.username, user)) parsingUser, count(1) " + // 28
                        "FROM v$sql s, all_users u, all_users u1 " +
                        "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                        "AND s.address = HEXTORAW(:2) " + // 2
                        "AND s.plan_hash_value = :3 " + // 3 - plan_hash
                        "AND s.parsing_schema_id = u.user_id(+) " +
                        "AND s.parsing_user_id = u1.user_id(+) " +
                        "GROUP BY s.hash_value, s.address, s.plan_hash_value";


  /** statements to fetch sql statistics used in 9.0 */
  protected static final String sqlIdStats90_sys_priv =
                "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                       "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                       "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                       "-1, " + // 6
                       "SUM(s.executions), SUM(s.loads), " + // 7,8
                      "MIN(to_date(s.first_load_time, " + // 9
                      "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                      "SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                      "SUM(s.buffer_gets), " + // 13
                      "SUM(s.rows_processed), MAX(s.command_type), " + // 14,15
                      "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 16,17
                      "SUM(s.serializable_aborts), " + // 18
                      "MAX(s.module), MAX(s.action), " + // 19,20
                      "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 21,22
                      "MAX(s.remote), MAX(to_date(s.last_load_time, " + // 23,24
                       "'YYYY-MM-DD/HH24:MI:SS')), " + // 24
                       "MAX(s.is_obsolete), -1, " + // 25,26
          	       "MAX(NVL(u.name, user)) parsingSchema, " + // 27
                       "MAX(NVL(u1.name, user)) parsingUser, count(1) " + // 28
                "FROM v$sql s, sys.user$ u, sys.user$ u1 " +
                "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                "AND s.address = HEXTORAW(:2) " + // 2
                "AND s.parsing_schema_id = u.user#(+) " +
                "AND s.parsing_user_id = u1.user#(+) " +
                "GROUP BY s.hash_value, s.address";

  /** statements to fetch sql statistics used in 9.0 */
  protected static final String sqlIdStats90 =
                 "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                        "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                        "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                        "-1, " + // 6
                        "SUM(s.executions), SUM(s.loads), " + // 7,8
                      "MIN(to_date(s.first_load_time, " + // 9
                      "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                      "SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                      "SUM(s.buffer_gets), " + // 13
                      "SUM(s.rows_processed), MAX(s.command_type), " + // 14,15
                      "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 16,17
                      "SUM(s.serializable_aborts), " + // 18
                      "MAX(s.module), MAX(s.action), " + // 19,20
                      "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 21,22
                      "MAX(s.remote), MAX(to_date(s.last_load_time, " + // 23,24
                       "'YYYY-MM-DD/HH24:MI:SS')), " + // 24
                       "MAX(s.is_obsolete), -1, " + // 25,26
          	       "MAX(NVL(u.username, user)) parsingSchema, " + // 27
                       "MAX(NVL(u1.username, user)) parsingUser, count(1) " + // 28
                 "FROM v$sql s, all_users u, all_users u1 " +
                 "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                 "AND s.address = HEXTORAW(:2) " + // 2
                 "AND s.parsing_schema_id = u.user_id(+) " +
                 "AND s.parsing_user_id = u1.user_id(+) " +
                 "GROUP BY s.hash_value, s.address";



   /** statements to fetch sql statistics used in 9.0 */
   protected static final String sqlIdPlanHashStats90_sys_priv =
                    "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                           "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                           "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                           "-1, " + // 6
                           "SUM(s.executions), SUM(s.loads), " + // 7,8
                         "MIN(to_date(s.first_load_time, " + // 9
                         "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                         "SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                         "SUM(s.buffer_gets), " + // 13
                         "SUM(s.rows_processed), MAX(s.command_type), " + // 14,15
                         "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 16,17
                         "SUM(s.serializable_aborts), " + // 18
                         "MAX(s.module), MAX(s.action), " + // 19,20
                         "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 21,22
                         "MAX(s.remote), MAX(to_date(s.last_load_time, " + // 23,24
                          "'YYYY-MM-DD/HH24:MI:SS')), " + // 24
                          "MAX(s.is_obsolete), -1, " + // 25,26
          	          "MAX(NVL(u.name, user)) parsingSchema, " + // 27
                          "MAX(NVL(u1.name, user)) parsingUser, count(1) " + // 28
                   "FROM v$sql s, sys.user$ u, sys.user$ u1 " +
                   "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                   "AND s.address = HEXTORAW(:2)  " + // 2
                   "AND s.plan_hash_value = :3  " + // 3 - plan_hash
                   "AND s.parsing_schema_id = u.user#(+) " +
                   "AND s.parsing_user_id = u1.user#(+) " +
                   "GROUP BY s.hash_value, s.address, s.plan_hash_value";

   /** statements to fetch sql statistics used in 9.0 */
   protected static final String sqlIdPlanHashStats90 =
                "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                      "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                      "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                      "-1, " + // 6
                      "SUM(s.executions), SUM(s.loads), " + // 7,8
                      "MIN(to_date(s.first_load_time, " + // 9
                      "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                      "SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                      "SUM(s.buffer_gets), " + // 13
                      "SUM(s.rows_processed), MAX(s.command_type), " + // 14,15
                      "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 16,17
                      "SUM(s.serializable_aborts), " + // 18
                      "MAX(s.module), MAX(s.action), " + // 19,20
                      "SUM(s.cpu_time), SUM(s.elapsed_time), " + // 21,22
                      "MAX(s.remote), MAX(to_date(s.last_load_time, " + // 23,24
                       "'YYYY-MM-DD/HH24:MI:SS')), " + // 24
                       "MAX(s.is_obsolete), -1, " + // 25,26
        	       "MAX(NVL(u.username, user)) parsingSchema, " + // 27
                       "MAX(NVL(u1.username, user)) parsingUser, count(1) " + // 28
                 "FROM v$sql s, all_users u, all_users u1 " +
                 "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                 "AND s.address = HEXTORAW(:2)  " + // 2
                 "AND s.plan_hash_value = :3 " + // 3 - plan_hash
                 "AND s.parsing_schema_id = u.user_id(+) " +
                 "AND s.parsing_user_id = u1.user_id(+) " +
                 "GROUP BY s.hash_value, s.address, s.plan_hash_value";


  /** statements to fetch sql statistics used in 8i */
  protected static final String sqlIdStats8i_sys_priv =
               "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                      "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                      "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                      "-1, " + // 6
                      "SUM(s.executions), SUM(s.loads), " + // 7,8
                        "MIN(to_date(s.first_load_time, " + // 9
                      "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                                "SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                                "SUM(s.buffer_gets), " + // 13
                                "SUM(s.rows_processed), MAX(s.command_type), " + // 14,15
                                "MAX(s.parsing_user_id), MAX(s.parsing_schema_id), " + // 16,17
                                "SUM(s.serializable_aborts), " + // 18
                                "MAX(s.module), MAX(s.action), " + // 19,20
                                "-1, -1, " + // 21,22
               	                "null, null, " + // 23,24
                                "-1, " + // 25
           	                "MAX(NVL(u.name, user)) parsingSchema, " + // 26
                                 "MAX(NVL(u1.name, user)) parsingUser, count(1) " +
                          "FROM v$sql s, sys.user$ u, sys.user$ u1 " +
                          "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                          "AND s.address = HEXTORAW(:2) " + // 2
                          "AND s.parsing_schema_id = u.user#(+) " +
                          "AND s.parsing_user_id = u1.user#(+) " +
                          "GROUP BY s.hash_value, s.address";

 /** statements to fetch sql statistics used in 8i */
  protected static final String sqlIdStats8i =
                   "SELECT MAX(s.sharable_mem), SUM(s.sharable_mem), " + // 0,1
                          "AVG(s.persistent_mem), AVG(s.runtime_mem), " + // 2,3
                          "SUM(s.sorts), SUM(s.loaded_versions), " + // 4,5
                          "-1, " + // 6
                          "SUM(s.executions), SUM(s.loads), " + // 7,8
                            "MIN(to_date(s.first_load_time, " + // 9
                          "'YYYY-MM-DD/HH24:MI:SS')), SUM(s.invalidations), " + // 10
                                 " SUM(s.parse_calls), SUM(s.disk_reads), " + // 11,12
                                 "SUM(s.buffer_gets), " + // 13
                                 "SUM(s.rows_processed), " + // 14
                                 " MAX(s.command_type), MAX(s.parsing_user_id), " + // 15,16
                                 "MAX(s.parsing_schema_id), " + // 17
                                 " SUM(s.serializable_aborts), " + // 18
                                 "MAX(s.module), MAX(s.action), " + // 19,20
                                 "-1, -1, " + // 21,22
                                 "null, null, " + // 23,24
                                 "-1, " + // 25
           	                 "MAX(NVL(u.username, user)) parsingSchema, " + // 26
                                 "MAX(NVL(u1.username, user)) parsingUser, count(1) " + // 27
                           "FROM v$sql s, all_users u, all_users u1 " +
                           "WHERE s.hash_value = :1 " + // 1 - sql hash and address
                           "AND s.address = HEXTORAW(:2) " + // 2
                           "AND s.parsing_schema_id = u.user_id(+) " +
                           "AND s.parsing_user_id = u1.user_id(+) " +
                           "GROUP BY s.hash_value, s.address";
  /** statements to fetch program info */
  protected static final String getProgramInfo =
              "SELECT owner, object_name, object_type " +
              "FROM all_objects " +
              "WHERE object_id = :1";

  /** statements to fetch list of plan hash values */
  protected static final String getPlanHashList10g =
              "SELECT distinct plan_hash_value " +
              "FROM v$sql " +
              "WHERE sql_id = :1 order by 1";

  /** statements to fetch list of plan hash values */
  protected static final String getPlanHashList =
              "SELECT distinct plan_hash_value " +
              "FROM v$sql " +
              "WHERE hash_value = :1 " +
              "AND address = HEXTORAW(:2) order by 1";

  /** statements to fetch SQL profiles */
  protected static final String getSQLProfiles =
             "SELECT name, category, status, created " +
             "FROM dba_sql_profiles " +
             "WHERE signature = :1";

  // outline statements
  protected static String dropOutline(String outlineName)
  {
    // DDL object names cannot be bind variables, so the name is concatenated after passing through
    // sqlName. Example: "OL1" gives DROP OUTLINE OL1, while "my outline" gives DROP OUTLINE "my
    // outline".
    return new StringBuffer("DROP OUTLINE ").append(sqlName(outlineName)).toString();
  }
  /**
   * Builds ALTER OUTLINE <name> ENABLE when enable is true, and ALTER OUTLINE <name> DISABLE
   * otherwise. The name is quoted by sqlName when needed.
   */
  protected static String enableDisableOutline(String outlineName, boolean enable)
  {
    // The name goes through sqlName before being appended, so a name with spaces or lower-case
    // letters is sent quoted and keeps its exact spelling.
    StringBuffer buffer = new StringBuffer("ALTER OUTLINE ").append(sqlName(outlineName));
    // Exactly one of the two keywords is appended, so the result always ends with either ENABLE or
    // DISABLE.
    if (enable)
    {
      // Example: enableDisableOutline("OL1", true) gives ALTER OUTLINE OL1 ENABLE.
      buffer.append(" ENABLE");
    }
    else
    {
      // Example: enableDisableOutline("OL1", false) gives ALTER OUTLINE OL1 DISABLE.
      buffer.append(" DISABLE");
    }
    // The buffer is local to this call and is not reused, so each call returns an independent
    // string.
    return buffer.toString();
  }
  /**
   * Both the outline name and the category are identifiers, so both go through sqlName. For
   * example, changeOutlineCategory("OL1", "DEFAULT") gives ALTER OUTLINE OL1 CHANGE CATEGORY TO
   * DEFAULT.
   */
  protected static String changeOutlineCategory(String outlineName, String category)
  {
    // A category given as "test cat" becomes "test cat" in double quotes, so the statement stays
    // one valid command instead of splitting at the space.
    return new StringBuffer("ALTER OUTLINE ").append(
    sqlName(outlineName)).append(" CHANGE CATEGORY TO ").append(sqlName(category)).toString();
  }

  /**
   * Returns the name as is when it is a plain or already quoted identifier,
   * otherwise as a quoted identifier.
   */
  private static String sqlName(String name)
  {
    // String.matches must match the whole string. The first pattern accepts a letter followed by
    // letters, digits, underscore, dollar or hash; the letters can be any Unicode letters. The
    // second accepts text already wrapped in double quotes with no quote inside. Examples:
    // "SYS_OL$1" and "\"My Ol\"" pass unchanged, "1abc" fails the first pattern because it starts
    // with a digit, and "a b" fails both patterns.
    if (name == null
        || name.matches("[\\p{L}][\\p{L}\\p{N}_$#]*")
        || name.matches("\"[^\"]+\""))
    {
      // A name returned here is used unquoted unless it was already quoted. The database folds an
      // unquoted identifier to upper case, so "myOutline" refers to MYOUTLINE, whereas
      // "\"myOutline\"" keeps its case.
      return name;
    }
    // Each embedded double quote is doubled and the whole name is wrapped in double quotes, so the
    // database reads it as one identifier with exact case. Examples: a b becomes "a b", a"b
    // becomes "a""b", and 1abc becomes "1abc". Doubling happens before wrapping, so the outer
    // quotes themselves are never doubled.
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }
  /**
   * The outline signature is bound as hex text and turned back into raw by hextoraw. The
   * getSignatures block returns its outline signature as hex through rawtohex in its :3 output, so
   * that value can be passed straight to :1 here.
   */
  protected static final String getOutlines =
             "SELECT name, owner, category, enabled, timestamp created " +
             "FROM dba_outlines " +
             "WHERE signature = hextoraw(:1)";
    
    // fetch sql profile and outline signatures
    protected static final String getSignatures =
    "DECLARE v_sqltext CLOB := null; " +
            "v_sql_id  varchar(200)  := :1; " +
            "v_sig_sql_profile varchar(200) := null; " +
            "v_sig_outline_raw raw(40) := null; " +
            "v_sig_outline varchar2(200) := null; " +
        "BEGIN " +
            "BEGIN " +
                "SELECT sql_fulltext " +
                  "INTO v_sqltext  " +
                  "FROM v$sql " +
                 "WHERE sql_id = v_sql_id " +
                   "and rownum = 1; " +
            "EXCEPTION " +
                "WHEN OTHERS THEN " +
                "null; " +
            "END; " +
            "BEGIN " +
            "IF v_sqltext is null THEN " +
                "SELECT sql_text " +
                  "INTO v_sqltext  " +
                  "FROM dba_hist_sqltext " +
                 "WHERE sql_id = v_sql_id " +
                   "and rownum = 1; " +
            "END IF; " +
            "EXCEPTION " +
                "WHEN OTHERS THEN " +
                "null; " +
            "END; " +
            "IF v_sqltext is not NULL THEN " +
                "V_sig_sql_profile := dbms_sqltune.sqltext_to_signature(v_sqltext); " +
                "dbms_outln_edit.GENERATE_SIGNATURE (v_sqltext, " +
                "v_sig_outline_raw); " +
                "v_sig_outline := rawtohex(v_sig_outline_raw ); " +
            "END IF; " +
            ":2 := v_sig_sql_profile; " +
            ":3 := v_sig_outline;  " +
        "END; ";

    /**
     * Lists runs of tasks belonging to the advisor named 'SQL Tuning Advisor' whose log status is
     * COMPLETED or INTERRUPTED. Each run is joined to the task's objects of type SQL whose attr1
     * equals :1. attr2 is returned under the alias plan_hash_value. A task with several such
     * objects or several log rows produces one row per combination.
     */
    protected static final String getSQLTuningRecomms =
      "select t.task_name, t.owner, t.task_id, l.execution_start, " +
      "l.execution_end, o.object_id, o.attr2 as plan_hash_value " +
      "from  dba_advisor_definitions d, dba_advisor_tasks t, dba_advisor_log l, " +
      "dba_advisor_objects o " +
      "where d.advisor_name = 'SQL Tuning Advisor' " +
      "and t.advisor_name = d.advisor_name " +
      "and l.task_id = t.task_id and (l.status = 'COMPLETED' or l.status = 'INTERRUPTED') " + 
      "and o.task_id = t.task_id and o.type = 'SQL' and o.attr1 = :1";
      

  /**
   * Lists each plan hash value recorded for the sql id (:3) in the inclusive snapshot range :4 to
   * :5, along with the latest snapshot in which it appears. The remaining binds are dbid (:1) and
   * instance number (:2). Example: a plan seen in snapshots 10, 12 and 15, with a range of 10 to
   * 14, gives that plan with 12.
   */
  protected static final String getPlanHashListAwr10g =
            "SELECT  plan_hash_value, MAX(snap_id) FROM dba_hist_sqlstat " +
            "WHERE dbid=:1 " + //1 - dbid
              "AND instance_number=:2 " + // 2 - instance number
              "AND sql_id =:3 " + // 3 - sqlid
              "AND snap_id >= :4 " + // 4 - begin snapshot id
              "AND snap_id <= :5 "  +// 5 - end snapshot id 
            "GROUP BY plan_hash_value";

  /**
   * Same binds and result shape as getPlanHashListAwr10g, but it draws on the sampled session
   * history. The plan hash column there is named sql_plan_hash_value, so a plan can show up here
   * even when the stat view has no row for it in the range, and the reverse is also possible.
   */
  protected static final String getPlanHashListAsh10g =
            "SELECT  sql_plan_hash_value, MAX(snap_id) FROM dba_hist_active_sess_history " +
            "WHERE dbid=:1 " + //1 - dbid
             "AND instance_number=:2 " + // 2 - instance number
             "AND sql_id=:3 " + // 3 - sqlid
             "AND snap_id >= :4 " + // 4 - begin snapshot id
             "AND snap_id <= :5 "  +// 5 - end snapshot id 
            "GROUP BY sql_plan_hash_value"; 

  /** statements to fetch list of plan hash values in 9.0 */
  protected static final String getPlanHashList90 =
              "SELECT distinct s.plan_hash_value " +
              "FROM perfstat.stats$sql_plan_usage s " +
              "WHERE s.hash_value = :1";

  /** statements to fetch list of plan hash values in 9.2 */
  protected static final String getPlanHashList92 =
              "SELECT distinct s.plan_hash_value " +
              "FROM perfstat.stats$sql_plan_usage s " +
              "WHERE s.dbid=:1 " +
              "AND s.instance_number=:2 " +
              "AND s.hash_value = :3 " +
              "AND s.snap_id >= :4 " +
              "AND s.snap_id <= :5";

  /** statement to fetch execution plan (i.e. plan by optimizer) */
  protected static final String getExecutionPlan10g =
              "SELECT sysdate TIMESTAMP, OPERATION, OPTIONS, OBJECT_NODE, " +
                     "OBJECT_OWNER, OBJECT_NAME, -1 OBJECT_INSTANCE, " +
                     "OBJECT_TYPE, OPTIMIZER, " +
                     "NVL(SEARCH_COLUMNS, -1), NVL(ID, -1) ID, " +
                     "NVL(PARENT_ID, -1), NVL(POSITION, -1), " +
                     "NVL(COST, -1), NVL(CARDINALITY, -1), " +
                     "NVL(BYTES, -1), OTHER_TAG, " +
                     "PARTITION_START, PARTITION_STOP, " +
                     "NVL(PARTITION_ID, -1), OTHER, " +
                     "DISTRIBUTION, NVL(CPU_COST, -1), " +
                     "NVL(IO_COST, -1), NVL(TEMP_SPACE, -1), " +
                     "NVL(OBJECT#, -1), NVL(DEPTH, -1), " +
                     "NVL(TIME, -1), child_number " +
             "FROM v$sql_plan " +
             "WHERE sql_id = :1 and plan_hash_value = :2 " +
             "ORDER BY child_number, id";

    /**
     * Returns every cached plan for the sql id (:1) regardless of plan hash value. The plan hash
     * is added as a 29th column, after child_number, so a reader can tell the plans apart. Rows
     * are sorted by child number and then step id, so each child's steps are contiguous and in id
     * order. NVL turns missing numeric values into -1, so a reader does not need null checks on
     * those columns.
     */
    protected static final String getAnyExecutionPlan10g =
              "SELECT sysdate TIMESTAMP, OPERATION, OPTIONS, OBJECT_NODE, " +
                     "OBJECT_OWNER, OBJECT_NAME, -1 OBJECT_INSTANCE, " +
                     "OBJECT_TYPE, OPTIMIZER, " +
                     "NVL(SEARCH_COLUMNS, -1), NVL(ID, -1) ID, " +
                     "NVL(PARENT_ID, -1), NVL(POSITION, -1), " +
                     "NVL(COST, -1), NVL(CARDINALITY, -1), " +
                     "NVL(BYTES, -1), OTHER_TAG, " +
                     "PARTITION_START, PARTITION_STOP, " +
                     "NVL(PARTITION_ID, -1), OTHER, " +
                     "DISTRIBUTION, NVL(CPU_COST, -1), " +
                     "NVL(IO_COST, -1), NVL(TEMP_SPACE, -1), " +
                     "NVL(OBJECT#, -1), NVL(DEPTH, -1), " +
                     "NVL(TIME, -1), child_number, plan_hash_value " +
             "FROM v$sql_plan " +
             "WHERE sql_id = :1 " +
             "ORDER BY child_number, id";


    /**
     * Returns the parsing schema id and user name of one cursor with the given plan hash value
     * (:1), without filtering by sql id. The join to all_users is an inner join, so a schema id
     * missing from that view yields no row. rownum = 1 keeps a single arbitrary match.
     */
    protected static final String getParsingSchema =
              "SELECT v.parsing_schema_id, u.username " +
              "FROM v$sql v, all_users u " +
              "WHERE v.plan_hash_value = :1 " +
              "AND v.parsing_schema_id = u.user_id " +
              "AND rownum = 1";
  /** statement to fetch execution plan (i.e. plan by optimizer) */
  protected static final String getExecutionPlan9iWithChildNumber =
              "SELECT SYSDATE TIMESTAMP, OPERATION, OPTIONS, OBJECT_NODE, " +
                     "OBJECT_OWNER, OBJECT_NAME, -1 OBJECT_INSTANCE, " +
                     " '' OBJECT_TYPE, OPTIMIZER, " +
                     "-1 SEARCH_COLUMNS, NVL(ID, -1) ID, " +
                     "NVL(PARENT_ID, -1) PARENT_ID, NVL(POSITION, -1) POSITION, " +
                     "NVL(COST, -1) COST, NVL(CARDINALITY, -1) CARDINALITY, " +
                     "NVL(BYTES, -1) BYTES, OTHER_TAG, " +
                     "PARTITION_START, PARTITION_STOP, " +
                     "NVL(PARTITION_ID, -1) PARTITION_ID, OTHER, " +
                     "DISTRIBUTION, NVL(CPU_COST, -1) CPU_COST, " +
                     "NVL(IO_COST, -1) IO_COST, NVL(TEMP_SPACE, -1) TEMP_SPACE, " +
                     "NVL(OBJECT#, -1) OBJECT#, NVL(DEPTH, -1) DEPTH, " +
                     "-1 TIME, child_number " +
             "FROM v$sql_plan " +
             "WHERE address = HEXTORAW(:1) AND hash_value = :2 " +
             "AND child_number = :3 " +
             "ORDER BY id";

  /** statement to fetch execution plan (i.e. plan by optimizer) */
  protected static final String getExecutionPlan9i =
              "SELECT SYSDATE TIMESTAMP, p.OPERATION, p.OPTIONS, p.OBJECT_NODE, " +
                     "p.OBJECT_OWNER, p.OBJECT_NAME, -1 OBJECT_INSTANCE, " +
                     " '' OBJECT_TYPE, p.OPTIMIZER, " +
                     "-1 SEARCH_COLUMNS, NVL(p.ID, -1) ID, " +
                     "NVL(p.PARENT_ID, -1) PARENT_ID, NVL(p.POSITION, -1) POSITION, " +
                     "NVL(p.COST, -1) COST, NVL(p.CARDINALITY, -1) CARDINALITY, " +
                     "NVL(p.BYTES, -1) BYTES, p.OTHER_TAG, " +
                     "p.PARTITION_START, p.PARTITION_STOP, " +
                     "NVL(p.PARTITION_ID, -1) PARTITION_ID, p.OTHER, " +
                     "p.DISTRIBUTION, NVL(p.CPU_COST, -1) CPU_COST, " +
                     "NVL(p.IO_COST, -1) IO_COST, NVL(p.TEMP_SPACE, -1) TEMP_SPACE, " +
                     "NVL(p.OBJECT#, -1) OBJECT#, NVL(p.DEPTH, -1) DEPTH, " +
                     "-1 TIME, s.child_number " +
             "FROM v$sql_plan p, v$sql s " +
             "WHERE p.address = s.address AND p.hash_value = s.hash_value " +
             "AND p.child_number = s.child_number " +
             "AND p.hash_value = :1 AND s.plan_hash_value = :2 " +
             "ORDER BY p.hash_value, p.address, p.child_number, p.id";

    /**
     * Returns the plans of every child cursor with the given hash value (:1), adding the child
     * number and plan hash value from v$sql as the last two columns. The join repeats the hash
     * value, address and child number so that each plan step pairs only with its own cursor. The
     * ordering puts all steps of one cursor together in id order. Columns missing in this variant
     * are filled with constants such as -1 for search columns and time, which keeps the positions
     * aligned with the other execution plan texts.
     */
    protected static final String getAnyExecutionPlan9i =
              "SELECT SYSDATE TIMESTAMP, p.OPERATION, p.OPTIONS, p.OBJECT_NODE, " +
                     "p.OBJECT_OWNER, p.OBJECT_NAME, -1 OBJECT_INSTANCE, " +
                     " '' OBJECT_TYPE, p.OPTIMIZER, " +
                     "-1 SEARCH_COLUMNS, NVL(p.ID, -1) ID, " +
                     "NVL(p.PARENT_ID, -1) PARENT_ID, NVL(p.POSITION, -1) POSITION, " +
                     "NVL(p.COST, -1) COST, NVL(p.CARDINALITY, -1) CARDINALITY, " +
                     "NVL(p.BYTES, -1) BYTES, p.OTHER_TAG, " +
                     "p.PARTITION_START, p.PARTITION_STOP, " +
                     "NVL(p.PARTITION_ID, -1) PARTITION_ID, p.OTHER, " +
                     "p.DISTRIBUTION, NVL(p.CPU_COST, -1) CPU_COST, " +
                     "NVL(p.IO_COST, -1) IO_COST, NVL(p.TEMP_SPACE, -1) TEMP_SPACE, " +
                     "NVL(OBJECT#, -1) OBJECT#, NVL(p.DEPTH, -1) DEPTH, " +
                     "-1 TIME, s.child_number, s.plan_hash_value " +
            "FROM v$sql_plan p, v$sql s " +
             "WHERE p.hash_value = s.hash_value " +
             "AND p.address = s.address " +
             "AND p.child_number = s.child_number " +
             "AND p.hash_value = :1 " +
             "ORDER BY p.hash_value, p.address, p.child_number, p.id";

    /** statement to find schema name */
    protected static final String findSchemaName =
             "SELECT username FROM all_users WHERE user_id = :1";

    // sql statements to fetch plan from awr - begin
    /** statement to find sql plan hash value in a 
     *  specific interval using sql id */
    protected static final String findPlan10g =
     "SELECT p.plan_hash_value, p.parsing_schema_id, p.snap_id, " +
      "p.end_interval_time " +
     "from (SELECT s.plan_hash_value, s.parsing_schema_id, s.snap_id, " +
            "t.end_interval_time " +
           "FROM dba_hist_sqlstat s, dba_hist_snapshot t " +
           "WHERE s.dbid = :1 " +
           "AND s.instance_number = :2 " +
           "AND s.sql_id = :3 " +
           "AND s.snap_id = t.snap_id " +
           "AND s.dbid = t.dbid " +
           "AND s.instance_number = t.instance_number " +
           "AND t.begin_interval_time >= :4 " +
           "AND t.end_interval_time <= :5 " +
           "ORDER BY s.snap_id desc, elapsed_time_total desc) p " +
      "WHERE rownum = 1";

    /** statement to find sql plan hash value in a 
     *  specific interval using sql id */
    protected static final String findPlanInfo10g =
     "SELECT p.plan_hash_value, p.parsing_schema_id, p.snap_id, " +
      "p.end_interval_time " +
     "from (SELECT s.plan_hash_value, s.parsing_schema_id, s.snap_id, " +
            "t.end_interval_time " +
           "FROM dba_hist_sqlstat s, dba_hist_snapshot t " +
           "WHERE s.dbid = :1 " +
           "AND s.instance_number = :2 " +
           "AND s.sql_id = :3 " +
           "AND s.snap_id = t.snap_id " +
           "AND s.dbid = t.dbid " +
           "AND s.instance_number = t.instance_number " +
           "AND t.begin_interval_time >= :4 " +
           "AND t.end_interval_time <= :5 " +
           "AND s.plan_hash_value = :6 " +
           "ORDER BY s.snap_id desc, elapsed_time_total desc) p " +
      "WHERE rownum = 1";


    /** statement to find the latest sql plan hash value 
     *  within the last given days using sql id */
    protected static final String findlatestPlan10g =
     "SELECT p.plan_hash_value, p.parsing_schema_id, p.snap_id, " +
      "p.end_interval_time " +
     "from (SELECT s.plan_hash_value, s.parsing_schema_id, s.snap_id, " +
            "t.end_interval_time " +
           "FROM dba_hist_sqlstat s, dba_hist_snapshot t " +
           "WHERE s.dbid = :1 " +
           "AND s.instance_number = :2 " +
           "AND s.sql_id = :3 " +
           "AND s.snap_id = t.snap_id " +
           "AND s.dbid = t.dbid " +
           "AND s.instance_number = t.instance_number " +
	   "AND t.begin_interval_time >= sysdate - :4 " +
	    "ORDER BY s.snap_id desc, elapsed_time_total desc) p " +
      "WHERE rownum = 1";


    /** statement to find the latest sql plan hash value 
     *  within the last given days using sql id */
    protected static final String findlatestPlanInfo10g =
     "SELECT p.plan_hash_value, p.parsing_schema_id, p.snap_id, " +
      "p.end_interval_time " +
     "from (SELECT s.plan_hash_value, s.parsing_schema_id, s.snap_id, " +
            "t.end_interval_time " +
           "FROM dba_hist_sqlstat s, dba_hist_snapshot t " +
           "WHERE s.dbid = :1 " +
           "AND s.instance_number = :2 " +
           "AND s.sql_id = :3 " +
           "AND s.snap_id = t.snap_id " +
           "AND s.dbid = t.dbid " +
           "AND s.instance_number = t.instance_number " +
	   "AND t.begin_interval_time >= sysdate - :4 " +
	   "AND s.plan_hash_value = :5 " +
	    "ORDER BY s.snap_id desc, elapsed_time_total desc) p " +
      "WHERE rownum = 1";

    /** statement to fetch execution plan from the 
     *  historical sql plan table */
    protected static final String getHistExecutionPlan10g =
              "SELECT p.cost, p.cardinality, p.bytes, " +
                     " p.operation, p.options, p.object_owner, " +
                     "p.object_name, p.id, p.parent_id, " +
                     "p.object_node, p.cpu_cost, p.io_cost, time, " +
                     "p.plan_hash_value, p.optimizer, " +
                     "p.object_type " +
             "FROM dba_hist_sql_plan p " +
             "WHERE p.dbid = :1 " +
             "AND p.sql_id = :2 " +
             "AND p.plan_hash_value =:3 " +
             "ORDER BY p.parent_id NULLS FIRST, p.position";

    /** statement to fetch execution plan from the 
     *  historical sql plan table */
    protected static final String getHistExecutionPlan92 =
               "SELECT p.cost, p.cardinality, p.bytes, " +
                      " p.operation, p.options, p.object_owner, " +
                      "p.object_name, p.id, p.parent_id, " +
                      "p.object_node, p.cpu_cost, p.io_cost, -1 time, " +
                      "pu.plan_hash_value, p.optimizer, " +
                      "'' object_type, pu.snapId, pu.ending_interval_time " +
                "FROM perfstat.stats$sql_plan p, " +
                 "(SELECT u.plan_hash_value, u.hash_value, " +
                         "u.snap_id snap_id, " +
                         "MAX(u.cost), s.snapId, " +
                         "s.ending_interval_time " +
                  "FROM perfstat.stats$sql_plan_usage u, " +
                        "perfstat.stats$snapshot s " +
                  "WHERE s.snap_id = :1 " + // snapshot id
                  "AND s.dbid = :2 " +  // db id
                  "AND s.instance_number = :3 " + // instance number
                  "AND s.dbid = u.dbid " +
                  "AND s.instance_number = u.instance_number " + // instance number
                  "AND s.snap_id = u.snap_id " +  // snapshot id
                  "AND u.hash_value = :4 " + // hash value
                  "AND u.text_subset = :5 " + // text subset
                  "GROUP BY u.dbid, u.instance_number, u.snap_id, " +
                           "u.hash_value, u.text_subset, " +
                           "u.plan_hash_value, s.snapId, s.ending_interval_time) pu " +
               "WHERE p.plan_hash_value = pu.plan_hash_value " +
               "ORDER BY p.plan_hash_value, p.parent_id NULLS FIRST, p.position";

   /** statement to fetch any execution plan from the 
    *  historical sql plan table */
    protected static final String getAnyHistExecutionPlan92 =
               "SELECT p.cost, p.cardinality, p.bytes, " +
                      " p.operation, p.options, p.object_owner, " +
                      "p.object_name, p.id, p.parent_id, " +
                      "p.object_node, p.cpu_cost, p.io_cost, -1 time, " +
                      "pu.plan_hash_value, p.optimizer, " +
                      "'' object_type, pu.snapId, pu.ending_interval_time " +
                "FROM perfstat.stats$sql_plan p, " +
                 "(SELECT u.plan_hash_value, u.hash_value, " +
                         "u.snap_id snap_id, MAX(u.cost), s.snapId, " +
                         "s.ending_interval_time " +
                  "FROM perfstat.stats$sql_plan_usage u, " +
                        "perfstat.stats$snapshot s " +
                  "WHERE s.dbid = :1 " +  // db id
                  "AND s.instance_number = :2 " + // instance number
                  "AND s.dbid = u.dbid " +
                  "AND s.instance_number = u.instance_number " + // instance number
                  "AND s.snap_id = u.snap_id " +  // snapshot id
                  "AND u.hash_value = :3 " + // hash value
                  "AND u.text_subset = :4 " + // text subset
                  "GROUP BY u.dbid, u.instance_number, u.snap_id, " +
                           "u.hash_value, u.text_subset, " +
                           "u.plan_hash_value, s.snapId, s.ending_interval_time) pu " +
               "WHERE p.plan_hash_value = pu.plan_hash_value " +
               "ORDER BY p.plan_hash_value, p.parent_id NULLS FIRST, p.position";


  /** statement to fetch execution plan from the 
   *  historical sql plan table */
   protected static final String getHistExecutionPlan9i =
               "SELECT p.cost, p.cardinality, p.bytes, " +
                      " p.operation, p.options, p.object_owner, " +
                      "p.object_name, p.id, p.parent_id, " +
                      "p.object_node, p.cpu_cost, p.io_cost, -1 time, " +
                      "pu.plan_hash_value, p.optimizer, " +
                      "'' object_type, -1 snapId, null ending_interval_time " +
                "FROM perfstat.stats$sql_plan p, " +
                "(SELECT u.plan_hash_value, u.hash_value, cost " +
                  "FROM perfstat.stats$sql_plan_usage u " +
                  "WHERE u.hash_value = :1 " +
                  "AND u.text_subset = :2 " +
                  "AND rownum = 1) pu " +
               "WHERE p.plan_hash_value = pu.plan_hash_value " +
               "ORDER BY p.parent_id NULLS FIRST, p.position";

  // sql statements to fetch plan from awr - end

  // addresses of the cursors with a given hash value
  public static final String getAddrs = 
         "SELECT rawtohex(address) " +
         "FROM v$sql " +
         "WHERE hash_value = :1";

  // cpu and parse time system statistics
  public static final String getParseAndCPUTime =
          "SELECT value FROM v$sysstat WHERE name = 'CPU used by this session' OR name = 'parse time cpu'";
}
