/*
 * Holds the single query that groups cluster-wide active session history over a time window. It
 * also holds the 1-based JDBC positions of the query's two bind parameters and its fifteen
 * select-list columns.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

public class RacAshSQLList {
    static final int PARAM_ROLLUP_BEGIN = 1;
    static final int PARAM_ROLLUP_END = 2;

    /**
     * Each value must match the item's position in the SELECT list of rollupByEvent, because
     * RacAshSubMetric reads every column by these numbers.
     */
    static final int COLUMN_ROLLUP_WAITEVENT = 1;
    static final int COLUMN_ROLLUP_INSTID = 2;
    static final int COLUMN_ROLLUP_SQLID = 3;
    static final int COLUMN_ROLLUP_SQLPLANHASH = 4;
    static final int COLUMN_ROLLUP_SQLOPCODE = 5;
    static final int COLUMN_ROLLUP_SESSIONID = 6;
    static final int COLUMN_ROLLUP_P1 = 7; // file number
    static final int COLUMN_ROLLUP_OBJ_NUM = 8; // Object Number
    static final int COLUMN_ROLLUP_MODULE = 9;
    static final int COLUMN_ROLLUP_ACTION = 10;
    static final int COLUMN_ROLLUP_CLIENTID = 11;
    static final int COLUMN_ROLLUP_CPU_INDICATOR = 12;
    static final int COLUMN_ROLLUP_COUNT = 13;
    static final int COLUMN_ROLLUP_SUM_TIMEWAITED = 14;
    static final int COLUMN_ROLLUP_SERVICE_HASH = 15;
  /**
   * Samples are grouped by event, instance, SQL, session and client attributes. Plan hash and
   * opcode are taken with max because they are not grouped. The window is (begin, end], so
   * adjacent windows never count a sample twice.
   */
  static final String rollupByEvent = "SELECT event#, " +
      "inst_id, " +
      "sql_id, " +
      "max(sql_plan_hash_value), " +
      "max(sql_opcode), " +
      "session_id, " +
      "p1, " +
      "current_obj#, " +
      "module, " +
      "action, " +
      "client_id, " +
                   "DECODE(wait_time, 0, 'W', 'C'), " + 
      "COUNT(*), " +
      "SUM(time_waited), " +
      "service_hash " +
      "FROM gv$active_session_history " +
      "WHERE sample_time > ? AND " +
      "sample_time <= ? " +
      "GROUP BY event#, " +
      "inst_id, " +
      "sql_id, " +
      "session_id, " +
      "p1, " +
      "current_obj#, " +
      "module, " +
      "action, " +
      "client_id, " +
                   "DECODE(wait_time, 0, 'W', 'C'), " + 
                   "service_hash";
}
