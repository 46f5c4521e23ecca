/*
 * Holds SQL queries and anonymous PL/SQL blocks as string constants for reading and administering
 * capture processes, with no methods or state of its own. Every statement uses positional ?
 * markers, so a caller must bind values in the order they appear in the text; in many of them the
 * only bind is the capture name. The queries read DBA_CAPTURE, DBA_CAPTURE_PARAMETERS,
 * ALL_STREAMS_RULES and V$ dynamic views. The BEGIN...END blocks call DBMS_CAPTURE_ADM and
 * DBMS_RULE_ADM procedures by named argument. NVL wrappers put the literal 'n/a' in place of null
 * columns, the same text used elsewhere for values that do not apply.
 */
package oracle.sysman.emo.dist.streams.capture;

// SQL statements used for capture processes
public class CaptureSQLList {

  // Queries part of the view details
  public static final String VIEW_GEN =   " SELECT CAPTURE_NAME, QUEUE_NAME, QUEUE_OWNER, "
                                        + "STATUS, ERROR_NUMBER, to_char(STATUS_CHANGE_TIME,'Mon DD, YYYY HH12:MI:SS AM')"
                                        + " FROM DBA_CAPTURE"
                                        + " WHERE CAPTURE_NAME = ? ";

  /**
   * The single bind is the capture name; a name that matches no capture gives an empty result
   * rather than an error.
   */
  public static final String VIEW_DB = " SELECT SOURCE_DATABASE, SOURCE_DBID, CAPTURE_TYPE, USE_DATABASE_LINK, "
                                     + "LOGFILE_ASSIGNMENT, LOGMINER_ID "
                                     + "FROM DBA_CAPTURE "
                                     + " WHERE CAPTURE_NAME = ?";

  /**
   * Each of the four rule set columns falls back to 'n/a' when null, so a capture without a
   * positive or negative rule set still returns four non-null strings.
   */
  public static final String VIEW_RULES =  " SELECT NVL(RULE_SET_NAME,'n/a'), NVL(RULE_SET_OWNER,'n/a'), "
                                         + "NVL(NEGATIVE_RULE_SET_NAME,'n/a'), NVL(NEGATIVE_RULE_SET_OWNER,'n/a') "
                                         + "FROM DBA_CAPTURE WHERE CAPTURE_NAME =? ";

  /**
   * Columns come back as first, start, captured, applied, maximum checkpoint and required
   * checkpoint SCN, and any reader that fetches by position depends on this order.
   */
  public static final String VIEW_SCN = " SELECT FIRST_SCN, START_SCN, CAPTURED_SCN, APPLIED_SCN, "
                                      + "MAX_CHECKPOINT_SCN,REQUIRED_CHECKPOINT_SCN "
                                      + "FROM DBA_CAPTURE WHERE CAPTURE_NAME = ?";

  /**
   * The date columns are cast to TIMESTAMP so they are returned as timestamps rather than DATE
   * values. There are seventeen columns in fixed order, with the time columns at positions 1, 2,
   * 3, 12, 14 and 17.
   */
  public static final String VIEW_STATS1 = " SELECT cast(CAPTURE_TIME as TIMESTAMP),cast(ENQUEUE_TIME as TIMESTAMP) , "
                                         + "cast(STARTUP_TIME as TIMESTAMP), ELAPSED_CAPTURE_TIME, ELAPSED_RULE_TIME, "
                                         + "ELAPSED_LCR_TIME, SID, SERIAL#, "
                                         + "CAPTURE#,TOTAL_MESSAGES_CAPTURED, CAPTURE_MESSAGE_NUMBER,  "
                                         + "cast(CAPTURE_MESSAGE_CREATE_TIME as TIMESTAMP) , AVAILABLE_MESSAGE_NUMBER, "
                                         + "cast(AVAILABLE_MESSAGE_CREATE_TIME as TIMESTAMP), TOTAL_MESSAGES_ENQUEUED, "
                                         + "ENQUEUE_MESSAGE_NUMBER, cast(ENQUEUE_MESSAGE_CREATE_TIME as TIMESTAMP) "
                                         + "FROM v$streams_capture "
                                         + "WHERE capture_name = ?";

  // The following statement updates the parameter of a capture process
  public static final String UPDATE_PARAM =  " BEGIN \n DBMS_CAPTURE_ADM.SET_PARAMETER( "
                                           + "   capture_name  => ? , "
                                           + "   parameter   => ? , "
                                           + "   value   => ? ); "
                                           + " END; \n";

  /**
   * Takes three binds: the new rule set name, then the capture name, then the negative rule set
   * name. The rule set is created first in the same block so that ALTER_CAPTURE can attach it as
   * the capture's negative rule set.
   */
  public static final String CREATE_CAPTURE_RULESET = " BEGIN \n DBMS_RULE_ADM.CREATE_RULE_SET( "
                                                    + "   rule_set_name  => ? ); \n "
                                                    + " DBMS_CAPTURE_ADM.ALTER_CAPTURE( "
                                                    + "   capture_name           => ? , "
                                                    + "   negative_rule_set_name => ? ); "
                                                    + "\n  END; \n";

  /**
   * Returns one row per parameter with name, value and set-by-user flag in that order, the same
   * three-column shape as a row of the parameter table.
   */
  public static final String SELECT_PARAM =  " SELECT PARAMETER, VALUE, SET_BY_USER "
                                           + "FROM DBA_CAPTURE_PARAMETERS WHERE CAPTURE_NAME = ?";


  /**
   * Binds the capture name first, then a LIKE pattern for the rule name. The pattern is used
   * exactly as bound, so the caller must add any % wildcards; a pattern without them matches only
   * that exact name.
   */
  public static final String SEARCH_POSITIVE = " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, "
                                             + "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
                                             + " FROM ALL_STREAMS_RULES WHERE "
                                             + " RULE_SET_TYPE = 'POSITIVE'"
                                             + " AND STREAMS_TYPE = 'CAPTURE'"
                                             + " AND STREAMS_NAME = ? AND RULE_NAME LIKE ?";

  /**
   * Identical to the positive search except that RULE_SET_TYPE is 'NEGATIVE'; the binds are again
   * the capture name, then the rule name pattern.
   */
  public static final String SEARCH_NEGATIVE = " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, "
                                             + "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
                                             + " FROM ALL_STREAMS_RULES WHERE "
                                             + " RULE_SET_TYPE = 'NEGATIVE'"
                                             + " AND STREAMS_TYPE = 'CAPTURE'"
                                             + " AND STREAMS_NAME = ? AND RULE_NAME LIKE ?";

  /**
   * Unfiltered form of the positive search: with only the capture name bound, it lists every
   * positive-set capture rule for that capture.
   */
  public static final String SEARCH_POSITIVE_NOCRIT = " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, "
                                                    + "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
                                                    + " FROM ALL_STREAMS_RULES WHERE "
                                                    + " RULE_SET_TYPE = 'POSITIVE'"
                                                    + " AND STREAMS_TYPE = 'CAPTURE'"
                                                    + " AND STREAMS_NAME = ?";

  /**
   * Negative counterpart of the unfiltered search, also bound only by the capture name.
   */
  public static final String SEARCH_NEGATIVE_NOCRIT = " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, "
                                                    + "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
                                                    + " FROM ALL_STREAMS_RULES WHERE "
                                                    + " RULE_SET_TYPE = 'NEGATIVE'"
                                                    + " AND STREAMS_TYPE = 'CAPTURE'"
                                                    + " AND STREAMS_NAME = ?";

   /**
    * Fetches objects for global rule set that has 'streams_rule_type' equal to bind variable 1.
    */
  public static final String SEARCH_CAPTURE_OBJECTS_STREAMS_RULE_TYPE =
      " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, RULE_NAME, "
    + "STREAMS_RULE_TYPE, SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE "
    + " STREAMS_RULE_TYPE = ? AND STREAMS_TYPE = 'CAPTURE' AND "
    + "STREAMS_NAME = ? ";

    /**
     * Fetches objects from global rule set that has a change condition of type bind variable 1.
     */
  public static final String SEARCH_CAPTURE_OBJECTS_CHANGE_TYPE =
      " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER,"
    + "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION "
    + "FROM ALL_STREAMS_RULES WHERE  RULE_TYPE = ? AND STREAMS_TYPE = 'CAPTURE' AND "
    + "STREAMS_NAME = ? ";

  /**
   * Binds the capture name twice, once for each subquery that looks up the queue name and owner.
   * The two sums are spilled messages and messages still in memory; for example, 100 messages with
   * 30 spilled give 30 and 70. If no capture matches, no queue matches either, and the aggregate
   * still returns one row with both sums null.
   */
  public static final String QUEUE_STATS = " SELECT SUM(SPILL_MSGS),"
                                         + "SUM(NUM_MSGS)-SUM(SPILL_MSGS) FROM V$BUFFERED_QUEUES"
                                         + " WHERE QUEUE_NAME = (SELECT QUEUE_NAME FROM DBA_CAPTURE WHERE CAPTURE_NAME = ?)"
                                         + " AND QUEUE_SCHEMA = (SELECT QUEUE_OWNER FROM DBA_CAPTURE WHERE CAPTURE_NAME = ?)";

  /**
   * DUAL has exactly one row, so the join keeps one row per matching V$STREAMS_CAPTURE row, each
   * stamped with the current database time as text.
   */
  public static final String MSG_STATS = " SELECT to_char(SYSDATE,'DD/MM/YYYY HH24:MI AM'), TOTAL_MESSAGES_CAPTURED, "
                                       + " TOTAL_MESSAGES_ENQUEUED FROM V$STREAMS_CAPTURE , DUAL"
                                       + " WHERE CAPTURE_NAME = ? ";

  /**
   *This will fetch the values of the parallel_max_servers and processes parameters of v$parameter
   */
  public static final String PARALLEL_MAX_SERVERS = "SELECT VALUE FROM v$parameter WHERE NAME='parallel_max_servers' OR NAME='processes'";

  /**
   * Has no WHERE clause and no binds, so it returns every capture. There are eleven columns, and
   * QUEUE_OWNER comes last, after ERROR_NUMBER.
   */
  public static final String CAPTURE_MAIN = " SELECT CAPTURE_NAME, SOURCE_DATABASE, RULE_SET_NAME, "
                                          + "NEGATIVE_RULE_SET_NAME, QUEUE_NAME, STATUS, FIRST_SCN, START_SCN, "
                                          + "CAPTURE_TYPE, ERROR_NUMBER,QUEUE_OWNER "
                                          + "FROM DBA_CAPTURE ";

  /**
   * Runtime state comes from the V$ view rather than the STATUS column of DBA_CAPTURE, so the
   * caller must handle an empty result for a capture that the main listing does show.
   */
  public static final String CAPTURE_MAIN_STATE =  " SELECT STATE FROM V$STREAMS_CAPTURE "
                                                 + "WHERE CAPTURE_NAME = ?";

  // scn update sql
  public static final String UPDATE_SCN =  " BEGIN\n DBMS_CAPTURE_ADM.ALTER_CAPTURE( "
                                        + "  capture_name => ?, "
                                        + "  start_scn    => ?, "
                                        + "  first_scn    => ?); "
                                        + "END; \n";


  /**
   * Reads only the dictionary STATUS of one capture, with the capture name as the single bind.
   */
  public static final String CAPTURE_STATUS = "SELECT STATUS FROM DBA_CAPTURE WHERE CAPTURE_NAME = ?";

  /**
   * Executed as a PL/SQL call, not a query; the capture name is its only bind.
   */
  public static final String START_CAPTURE = " BEGIN\n DBMS_CAPTURE_ADM.START_CAPTURE( "
                                           + "  capture_name => ?);\n END; \n";

  /**
   * Same shape as the start block, calling STOP_CAPTURE with the capture name as its only bind.
   */
  public static final String STOP_CAPTURE = " BEGIN\n DBMS_CAPTURE_ADM.STOP_CAPTURE( "
                                          + "  capture_name => ?);\n END; \n";


  /**
   * drop_unused_rule_sets => true also drops the capture's rule sets when no other client uses
   * them, so deleting a capture can remove more than the capture itself.
   */
  public static final String DELETE_CAPTURE = " BEGIN\n  DBMS_CAPTURE_ADM.DROP_CAPTURE( "
                                            + "    capture_name          => ?, "
                                            + "    drop_unused_rule_sets => true);\n  END;";

/*
 Capture details popup
*/
 public static final String VIEW_CAPTURE_DETAILS = " SELECT CAPTURE_NAME, QUEUE_NAME, QUEUE_OWNER, STATUS, "
                                                 + "ERROR_MESSAGE, cast(STATUS_CHANGE_TIME as TIMESTAMP), SOURCE_DATABASE, "
                                                 + "SOURCE_DBID, CAPTURE_TYPE, USE_DATABASE_LINK, LOGFILE_ASSIGNMENT, "
                                                 + "LOGMINER_ID, NVL(RULE_SET_NAME, 'n/a' ), NVL(RULE_SET_OWNER, 'n/a' ), "
                                                 + "NVL(NEGATIVE_RULE_SET_NAME, 'n/a' ), NVL(NEGATIVE_RULE_SET_OWNER, 'n/a' ),"
                                                 + "FIRST_SCN, START_SCN, CAPTURED_SCN, APPLIED_SCN, MAX_CHECKPOINT_SCN,"
                                                 + "REQUIRED_CHECKPOINT_SCN FROM DBA_CAPTURE WHERE CAPTURE_NAME = ?";

 /**
  * Wraps the message in NVL so a capture with no recorded error returns 'n/a' instead of null;
  * ERROR_NUMBER is not wrapped and can still be null.
  */
 public static final String CAPTURE_ERROR = " SELECT ERROR_NUMBER, NVL(ERROR_MESSAGE,'n/a') FROM SYS.DBA_CAPTURE "
                                          + "WHERE CAPTURE_NAME = ?";

}
