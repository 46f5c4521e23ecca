/*
 * Holds statements, bind positions, result-column positions and JDBC column-type arrays for
 * drilling into one monitored target's SQL problems: the latest problem list, then cursor details,
 * problem factors, sharing details, the execution plan, plan factors and bind-variable versions
 * for a chosen problem. Each COLTYPES_ array lists a java.sql.Types value per result column, index
 * 0 for column 1. The statements contain {0} where a date format mask must be substituted before
 * execution, since Oracle cannot parse the braces; time strings read through TO_CHAR(..., {0})
 * must be bound back into TO_DATE(:n, {0}) with that same mask.
 */
package oracle.sysman.db.uix;

import java.sql.Types;

public interface SqlMntrSql
{
  // ------------------------------------------------------------
  // get historical sql problems
  // ------------------------------------------------------------

  public static final int PARAM_TARGETNAME_GETSQLPROBLEMS = 1;
  /**
   * Both values are used in each branch of the UNION ALL in getSqlProblems. The first branch takes
   * evaluations with reason_code above 1 and finds their snapshot and summary row; the second
   * takes reason_code 1 and matches mgmt_sql_bind_vars rows grouped by normalized digest, using
   * MAX(digest) as the text digest and a constant plan_id of -1, so only evaluations whose plan_id
   * is -1 match there. The outer filter keeps each target's latest eval_timestamp only.
   */
  public static final int PARAM_TARGETTYPE_GETSQLPROBLEMS = 2;

  public static final int COLUMN_TARGET_GETSQLPROBLEMS =  1;
  /**
   * Evaluation and collection times use the {0} mask, while the _DISP column formats the
   * collection time with the session's default date format.
   */
  public static final int COLUMN_EVALTIMESTAMP_GETSQLPROBLEMS = 2;
  public static final int COLUMN_DIGEST_GETSQLPROBLEMS = 3;
  /**
   * Holds a.plan_id, which is -1 for every row from the reason-code-1 branch.
   */
  public static final int COLUMN_CHILDNUM_GETSQLPROBLEMS =  4;
  /**
   * The scalar subquery returns the first 255 characters of the long text, or NULL when no
   * mgmt_long_text row has that digest.
   */
  public static final int COLUMN_SQLTEXT_GETSQLPROBLEMS = 5;
  /**
   * DECODE maps reason_code 1 or 2 to category 1 and any other code to 2, so reason 3 gives
   * category 2.
   */
  public static final int COLUMN_CATEGORY_GETSQLPROBLEMS =  6;
  public static final int COLUMN_REASON_GETSQLPROBLEMS =  7;
  public static final int COLUMN_COLLECTIONTIMESTAMP_GETSQLPROBLEMS =  8;
  public static final int COLUMN_COLLECTIONTIMESTAMP_DISP_GETSQLPROBLEMS =  9;
  public static final int COLUMN_APPLICATION_GETSQLPROBLEMS =  10;
  public static final int COLUMN_MODULE_GETSQLPROBLEMS = 11;
  public static final int COLUMN_SEVERITY_GETSQLPROBLEMS = 12;

  /**
   * Parallel to the twelve result columns: index 3 is NUMERIC for column 4, the plan id.
   */
  public static final int[] COLTYPES_GETSQLPROBLEMS =
  {Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC,  Types.VARCHAR,
   Types.NUMERIC, Types.NUMERIC, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
   Types.VARCHAR, Types.NUMERIC
  };

  // get historical sql problems
  public static final String getSqlProblems =
    "SELECT a.target_guid, " +
    "TO_CHAR(a.eval_timestamp, {0}) evaluated_at, " +
    "a.problem_digest, " +
    "a.plan_id, " +
    "(SELECT SUBSTR(t.prefix, 1, 255) FROM mgmt_long_text t WHERE t.digest = a.text_digest) text, " +
    "DECODE(a.reason_code, 1, 1, 2, 1, 2) category, " +
    "a.reason_code, " +
    "TO_CHAR(a.collection_timestamp, {0}) collected_at, " +
    "TO_CHAR(a.collection_timestamp) collected_at_disp, " +
    "a.application, a.module, " +
    "a.severity " +
    "FROM (SELECT /*+ ORDERED INDEX(e) */ " +
          "s.target_guid, n.collection_timestamp, " +
          "s.digest text_digest, s.plan_id, s.application, s.module, " +
          "e.eval_timestamp, e.digest problem_digest, e.reason_code, e.severity " +
          "FROM mgmt_targets t, mgmt_sql_evaluation e, mgmt_snapshot n, mgmt_sql_summary s " +
          "WHERE t.target_name = :1 AND t.target_type = :2 " + // get target guid
          "AND t.target_guid = e.target_guid " + // get evaluation results
          "AND e.target_guid = n.target_guid AND e.collection_timestamp = n.collection_timestamp AND e.reason_code > 1 " + // get problem snapshot
          "AND e.target_guid = s.target_guid AND e.digest = s.digest AND e.plan_id = s.plan_id AND n.snap_id = s.snap_id " +
          "UNION ALL " +
          "SELECT /*+ INDEX(e) */ " +
          "s.target_guid, s.collection_timestamp, " +
          "s.digest text_digest, s.plan_id, s.application, s.module, " +
          "e.eval_timestamp, e.digest problem_digest, e.reason_code, e.severity " +
          "FROM mgmt_targets t, mgmt_sql_evaluation e, " + // get evaluation results
          "(SELECT target_guid, collection_timestamp, normalized_digest, MAX(digest) digest, -1 plan_id, '''' application, '''' module FROM mgmt_sql_bind_vars " +
          "GROUP BY target_guid, collection_timestamp, normalized_digest) s " +
          "WHERE t.target_name = :1 AND t.target_type = :2 " + // get target guid
          "AND t.target_guid = e.target_guid " + // get evaluation results
          "AND e.reason_code = 1 " + // get reason code 1 problem snapshot
          "AND e.target_guid = s.target_guid AND e.digest = s.normalized_digest AND e.plan_id = s.plan_id AND e.collection_timestamp = s.collection_timestamp) a " +
          // get evaluation results as of last evaluation time
          "WHERE a.eval_timestamp = (SELECT MAX(z.eval_timestamp) FROM mgmt_sql_evaluation z WHERE a.target_guid = z.target_guid) ORDER BY a.severity DESC";


  // ------------------------------------------------------------
  // get sql cursor details
  // ------------------------------------------------------------

  public static final int PARAM_TARGETGUID_GETSQLCURSORDETAILS = 1;
  public static final int PARAM_SNAP_ID_GETSQLCURSORDETAILS = 2;
  public static final int PARAM_SQL_ADDRESS_GETSQLCURSORDETAILS = 3;
  public static final int PARAM_HASH_VALUE_GETSQLCURSORDETAILS = 4;
  /**
   * The guid goes through HEXTORAW while the address at bind 3 is compared with s.address as
   * bound. The evaluation join is an outer join restricted to eval_type 1, so summary rows still
   * come back when no matching evaluation exists.
   */
  public static final int PARAM_PLAN_HASH_VALUE_GETSQLCURSORDETAILS = 5;

  /**
   * Column 1 carries s.piece and column 2 one piece of SQL text, giving one row per text piece,
   * ordered by piece within each evaluation.
   */
  public static final int COLUMN_DIGEST_GETSQLCURSORDETAILS =  1;
  public static final int COLUMN_SQLTEXT_GETSQLCURSORDETAILS = 2;
  public static final int COLUMN_CATEGORY_GETSQLCURSORDETAILS =  3;
  public static final int COLUMN_TYPE_GETSQLCURSORDETAILS =  4;
  public static final int COLUMN_COLLECTIONTIMESTAMP_GETSQLCURSORDETAILS =  5;
  public static final int COLUMN_COLLECTIONTIMESTAMP_DISP_GETSQLCURSORDETAILS =  6;
  public static final int COLUMN_APPLICATION_GETSQLCURSORDETAILS =  7;
  public static final int COLUMN_MODULE_GETSQLCURSORDETAILS = 8;
  public static final int COLUMN_SCHEMA_GETSQLCURSORDETAILS = 9;
  public static final int COLUMN_SEVERITY_GETSQLCURSORDETAILS = 10;
  /**
   * Reason code, severity and derived metric become -1 when no evaluation matched, and DECODE of a
   * NULL reason yields category 2; Oracle sorts NULLs first under DESC by default, so unmatched
   * rows lead the ordering.
   */
  public static final int COLUMN_DERIVED_GETSQLCURSORDETAILS = 11;
  public static final int COLUMN_SHARABLEMEM_GETSQLCURSORDETAILS = 12;
  public static final int COLUMN_PARSECALLS_GETSQLCURSORDETAILS = 13;
  public static final int COLUMN_VERSIONCOUNT_GETSQLCURSORDETAILS = 14;
  public static final int COLUMN_EXECUTIONS_GETSQLCURSORDETAILS = 15;
  public static final int COLUMN_BUFFERGETS_GETSQLCURSORDETAILS = 16;
  public static final int COLUMN_DISKREADS_GETSQLCURSORDETAILS = 17;
  public static final int COLUMN_ROWSPROCESSED_GETSQLCURSORDETAILS = 18;
  public static final int COLUMN_SORTS_GETSQLCURSORDETAILS = 19;

  /**
   * Nineteen entries, one per result column of getSqlCursorDetails.
   */
  public static final int[] COLTYPES_GETSQLCURSORDETAILS =
  {Types.VARCHAR, Types.VARCHAR, Types.NUMERIC,  Types.NUMERIC, Types.VARCHAR,
   Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC,
   Types.NUMERIC, Types.NUMERIC, Types.NUMERIC, Types.NUMERIC, Types.NUMERIC,
   Types.NUMERIC, Types.NUMERIC, Types.NUMERIC, Types.NUMERIC
  };

  // get sql cursor details
  public static final String getSqlCursorDetails =
  "SELECT /*+INDEX(e) */ " +
         "s.piece, " + // text piece
         "s.sql_text text, " + // sql text
         "DECODE(e.reason_code, 1, 1, 2, 1, 2) category, " +
         "NVL(e.reason_code, -1), " +
         "TO_CHAR(s.collection_timestamp, {0}) collected_at, " + // collection time
         "TO_CHAR(s.collection_timestamp) collected_at_disp, " +
         "s.application, s.module, " +
         "s.parsing_schema, " +
         "NVL(e.severity, -1), " +
         "NVL(e.derived_metric, -1), " +
         "s.sharable_mem, " +
         "s.parse_calls, " +
         "s.version_count, " +
         "s.executions, " +
         "s.buffer_gets, " +
         "s.disk_reads, " +
         "s.rows_processed, " +
         "s.sorts " +
         "FROM mgmt_sql_evaluation e, mgmt_sql_summary s " +
         "WHERE s.target_guid = HEXTORAW(:1) AND s.snap_id = :2 " +
         "AND s.address = :3 AND s.hash_value = :4 AND s.plan_hash_value = :5 " +
         "AND e.target_guid(+) = s.target_guid AND e.address(+) = s.address AND e.hash_value(+) = s.hash_value " +
         "AND e.plan_hash_value(+) = s.plan_hash_value AND e.eval_type(+) = 1 " +
         "ORDER BY e.severity DESC, e.reason_code, e.derived_metric, s.piece ASC";

  // ------------------------------------------------------------
  // get sql emphasis values
  // ------------------------------------------------------------

  public static final int PARAM_TARGETGUID_GETSQLEMPHASISVALUES = 1;
  /**
   * The time string must follow the mask substituted for {0}, otherwise TO_DATE raises an error or
   * lands on a different instant.
   */
  public static final int PARAM_EVALTIME_GETSQLEMPHASISVALUES = 2;
  public static final int PARAM_ADDRESS_GETSQLEMPHASISVALUES = 3;
  public static final int PARAM_HASH_VALUE_GETSQLEMPHASISVALUES = 4;
  public static final int PARAM_PLAN_HASH_VALUE_GETSQLEMPHASISVALUES = 5;
  /**
   * The address is bound as a hex string; each row is one factor recorded for the problem under
   * this reason code.
   */
  public static final int PARAM_REASONCODE_GETSQLEMPHASISVALUES = 6;

  public static final int COLUMN_ATTRIBUTE_GETSQLEMPHASISVALUES =  1;
  public static final int COLUMN_IMPORTANCE_GETSQLEMPHASISVALUES = 2;
  public static final int COLUMN_CONFIDENCE_GETSQLEMPHASISVALUES =  3;

  public static final int[] COLTYPES_GETSQLEMPHASISVALUES =
  {Types.VARCHAR, Types.VARCHAR, Types.VARCHAR};

  // get sql emphasis values
  public static final String getSqlEmphasisValues =
    "SELECT f.attribute, f.importance, f.confidence " +
    "FROM mgmt_sqlproblem_factors f " +
    "WHERE f.target_guid = HEXTORAW(:1) " +
    "AND f.eval_timestamp = TO_DATE(:2, {0}) " +
    "AND f.address = HEXTORAW(:3) AND f.hash_value = :4 " +
    "AND f.plan_hash_value = :5 AND f.reason_code = :6";

  // ------------------------------------------------------------
  // get problem details : sql sharing details
  // ------------------------------------------------------------

  public static final int PARAM_TARGETNAME_GETSQLSHARINGDETAILS = 1;
  public static final int PARAM_TARGETTYPE_GETSQLSHARINGDETAILS = 2;
  public static final int PARAM_EVALTIME_GETSQLSHARINGDETAILS = 3;
  public static final int PARAM_DIGEST_GETSQLSHARINGDETAILS = 4;
  /**
   * The fifth bind is compared with e.plan_id and the fourth with the digest as a hex string. Only
   * reason_code 1 rows are read, so the category column is always 1 here; rows come highest
   * severity first, then newest collection.
   */
  public static final int PARAM_CHILDNUM_GETSQLSHARINGDETAILS = 5;

  public static final int COLUMN_DIGEST_GETSQLSHARINGDETAILS =  1;
  public static final int COLUMN_SQLTEXT_GETSQLSHARINGDETAILS = 2;
  public static final int COLUMN_CATEGORY_GETSQLSHARINGDETAILS =  3;
  public static final int COLUMN_TYPE_GETSQLSHARINGDETAILS =  4;
  public static final int COLUMN_COLLECTIONTIMESTAMP_GETSQLSHARINGDETAILS =  5;
  public static final int COLUMN_COLLECTIONTIMESTAMP_DISP_GETSQLSHARINGDETAILS =  6;
  public static final int COLUMN_SEVERITY_GETSQLSHARINGDETAILS = 7;
  public static final int COLUMN_DERIVED_GETSQLSHARINGDETAILS = 8;

  public static final int[] COLTYPES_GETSQLSHARINGDETAILS =
  {Types.VARCHAR, Types.VARCHAR, Types.NUMERIC,  Types.NUMERIC, Types.VARCHAR,
   Types.VARCHAR, Types.NUMERIC, Types.NUMERIC
  };

  // get historical sql sharing problems
  public static final String getSqlSharingDetails =
    "SELECT e.digest, " +
           "(SELECT t.prefix FROM mgmt_long_text t WHERE t.digest = e.digest) text, " +
           "DECODE(e.reason_code, 1, 1, 2, 1, 2) category, " +
           "e.reason_code, " + // reason code
           "TO_CHAR(e.collection_timestamp, {0}) collected_at, " + // collection time
           "TO_CHAR(e.collection_timestamp) collected_at_disp, " +
           "e.severity, e.derived_metric " +
           "FROM mgmt_sql_evaluation e, mgmt_targets t " +
           "WHERE t.target_name = :1 AND t.target_type = :2 " + // get target guid
           "AND t.target_guid = e.target_guid " + // get evaluation results
           "AND e.eval_timestamp = TO_DATE(:3, {0}) " + // get evaluation results as of informed time
           "AND e.reason_code = 1 " + // get reason code 1 problem snapshot
           "AND e.digest = HEXTORAW(:4) AND e.plan_id = :5 " + // get problem snapshot
           "ORDER BY e.severity DESC, e.collection_timestamp DESC";

  // ------------------------------------------------------------
  // get sql plan
  // ------------------------------------------------------------

  public static final int PARAM_TARGETGUID_GETSQLPLAN = 1;
  public static final int PARAM_COLLECTTIME_GETSQLPLAN = 2;
  /**
   * getSqlPlan compares bind 2 with p.snap_id, and both constants hold that position.
   */
  public static final int PARAM_EVALTIME_GETSQLPLAN = 2;
  public static final int PARAM_DIGEST_GETSQLPLAN = 3;
  /**
   * getSqlPlan takes five binds in this order: target guid as hex, snap id, address as hex, hash
   * value and plan hash value.
   */
  public static final int PARAM_CHILDNUM_GETSQLPLAN = 4;

  public static final int COLUMN_COST_GETSQLPLAN =  1;
  public static final int COLUMN_CARDINALITY_GETSQLPLAN = 2;
  public static final int COLUMN_BYTES_GETSQLPLAN =  3;
  public static final int COLUMN_OPERATION_GETSQLPLAN =  4;
  public static final int COLUMN_OPTIONS_GETSQLPLAN = 5;
  public static final int COLUMN_OBJECTOWNER_GETSQLPLAN = 6;
  public static final int COLUMN_OBJECTNAME_GETSQLPLAN = 7;
  public static final int COLUMN_ID_GETSQLPLAN = 8;
  /**
   * Rows are ordered by parent_id with NULLS FIRST, so the root step with no parent comes first,
   * then the children of step 0 by position, then the children of step 1, and so on.
   */
  public static final int COLUMN_PARENTID_GETSQLPLAN = 9;

  public static final int[] COLTYPES_GETSQLPLAN =
  {Types.NUMERIC, Types.NUMERIC, Types.NUMERIC,  Types.VARCHAR, Types.VARCHAR,
   Types.VARCHAR, Types.VARCHAR, Types.NUMERIC, Types.NUMERIC
  };

  // get sql plan
  public static final String getSqlPlan =
    "SELECT p.cost, p.cardinality, p.bytes, p.operation, p.options, " +
           "p.object_owner, p.object_name, p.id, p.parent_id " +
           "FROM mgmt_sql_plan p " +
           "WHERE p.target_guid = HEXTORAW(:1) AND p.snap_id = :2 " +
           "AND p.address = HEXTORAW(:3) AND p.hash_value = :4 AND p.plan_hash_value = :5 " +
           "ORDER BY p.parent_id NULLS FIRST, p.position";

  // ------------------------------------------------------------
  // get plan emphasis values
  // ------------------------------------------------------------

  public static final int PARAM_TARGETGUID_GETPLANEMPHASISVALUES = 1;
  public static final int PARAM_EVALTIME_GETPLANEMPHASISVALUES = 2;
  public static final int PARAM_DIGEST_GETPLANEMPHASISVALUES = 3;
  /**
   * getPlanEmphasisValues takes the same first five binds as getSqlEmphasisValues but no reason
   * code, and returns factors for every reason in reason_code order.
   */
  public static final int PARAM_CHILDNUM_GETPLANEMPHASISVALUES = 4;

  public static final int COLUMN_ID_GETPLANEMPHASISVALUES =  1;
  public static final int COLUMN_REASONCODE_GETPLANEMPHASISVALUES = 2;
  public static final int COLUMN_ATTRIBUTE_GETPLANEMPHASISVALUES = 3;
  public static final int COLUMN_IMPORTANCE_GETPLANEMPHASISVALUES = 4;
  public static final int COLUMN_CONFIDENCE_GETPLANEMPHASISVALUES =  5;

  public static final int[] COLTYPES_GETPLANEMPHASISVALUES =
  {Types.NUMERIC, Types.NUMERIC, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR};

  // get plan emphasis values
  public static final String getPlanEmphasisValues =
  "SELECT /*+ INDEX(f) */ f.id, f.reason_code, f.attribute, f.importance, f.confidence " +
          "FROM mgmt_planproblem_factors f " +
          "WHERE f.target_guid = HEXTORAW(:1) " +
          "AND f.eval_timestamp = TO_DATE(:2, {0}) " +
          "AND f.address = HEXTORAW(:3) AND f.hash_value = :4 " +
          "AND f.plan_hash_value = :5 ORDER BY f.reason_code";

  // ------------------------------------------------------------
  // get sql sharing versions
  // ------------------------------------------------------------

  public static final int PARAM_TARGETNAME_GETSQLSHARINGVERSIONS = 1;
  public static final int PARAM_TARGETTYPE_GETSQLSHARINGVERSIONS = 2;
  public static final int PARAM_DIGEST_GETSQLSHARINGVERSIONS = 3;
  /**
   * Bind 3 is compared with e.digest as bound, without HEXTORAW, and bind 4 with e.plan_id. Only
   * the target's latest evaluation with reason_code 1 is used, and every bind-variable row with
   * the same collection time and normalized digest is listed, ordered by application and module.
   */
  public static final int PARAM_CHILDNUM_GETSQLSHARINGVERSIONS = 4;

  public static final int COLUMN_SQLTEXT_GETSQLSHARINGVERSIONS =  1;
  public static final int COLUMN_APPLICATION_GETSQLSHARINGVERSIONS = 2;
  public static final int COLUMN_MODULE_GETSQLSHARINGVERSIONS = 3;
  public static final int COLUMN_COLLECTTIMEDISP_GETSQLSHARINGVERSIONS = 4;

  /**
   * The ORDERED hint asks the optimizer to join targets, evaluations and bind variables in FROM
   * order.
   */
  public static final int[] COLTYPES_GETSQLSHARINGVERSIONS =
  {Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR};

  // get sql sharing versions
  public static final String getSqlSharingVersions =
    "SELECT /*+ ORDERED INDEX(e) */ " +
           "(SELECT t.prefix FROM mgmt_long_text t WHERE t.digest = s.digest) text, " +
           "s.application, " +
           "s.module, " +
           "TO_CHAR(s.collection_timestamp) " +
           "FROM mgmt_targets t, mgmt_sql_evaluation e, mgmt_sql_bind_vars s " +
           // get target guid
           "WHERE t.target_name = :1 AND t.target_type = :2 " +
           // get latest evaluation results
           "AND t.target_guid = e.target_guid AND e.eval_timestamp = (SELECT MAX(a.eval_timestamp) FROM mgmt_sql_evaluation a WHERE a.target_guid = t.target_guid) " +
           // problem snapshot
           "AND e.reason_code = 1 " + // get reason code 1 problem snapshot
           "AND e.digest = :3 AND e.plan_id = :4 " +
           // bind values
           "AND t.target_guid = s.target_guid AND e.collection_timestamp = s.collection_timestamp AND e.digest = s.normalized_digest " +
           "ORDER BY s.application, s.module";
}
