/*
 * Holds, as string constants, the SQL and PL/SQL text that the response-time beans run against the
 * dbsnmp response tables and package. Each ? is a positional bind that the caller must fill in
 * order: usually the connection's instance number, plus a capture id for the history queries. The
 * select lists fix column positions that ResponseGeneral and ResponseStatistics read by number, so
 * reordering a list means changing the matching reader.
 */
package oracle.sysman.emo.perf.bean.sql;

public class ResponseBaselineSQLList
{
    // Delete all the contents of the baseline table
    public static final String RESET_BASELINE
        = "begin dbsnmp.mgmt_response.delete_baseline; end;";

    // Delete a given SQL from the baseline
    public static final String DELETE_SQL_FROM_BASELINE_10_2
        = "begin dbsnmp.mgmt_response.delete_sql_from_baseline(?); end;";

    /**
     * Takes two binds, the hash value as a long and then the address as a string.
     * ResponseBaselineUtils.deleteSQLFromBaseline picks this form for any address other than "-1"
     * and the one-bind form for "-1".
     */
    public static final String DELETE_SQL_FROM_BASELINE
        = "begin dbsnmp.mgmt_response.delete_sql_from_baseline(?, ?); end;";

    // Get the package version
    public static final String GET_PACKAGE_VERSION
        = "begin ? := dbsnmp.mgmt_response.getVersion(); end;";

    // Get all the SQLs and associated information from the baseline table
    // for 1020 SQL mode
    public static final String GET_BASELINE_10_2
        = "SELECT b.t_per_exec, b.hash_value, c.executions, c.elapsed_time, " +
          "b.sql_text, b.sql_id, b.executions, c.t_per_exec " +
          "FROM dbsnmp.mgmt_baseline_sql b, " +
          "     (SELECT * FROM dbsnmp.mgmt_latest_sql " +
          "      WHERE capture_id = (SELECT capture_id " +
          "                          FROM dbsnmp.mgmt_latest " +
          "                          WHERE instance_number = ?)) c " +
          "WHERE b.hash_value = c.hash_value(+) " +
          "AND b.instance_number = ? " +
          "ORDER BY c.executions desc";

    // Get all the SQLs and associated information from the baseline table
    public static final String GET_BASELINE
        = "SELECT b.t_per_exec, b.hash_value, b.address, c.executions, " +
          "c.elapsed_time, b.sql_text " +
          "FROM  dbsnmp.mgmt_response_baseline b, " +
          "dbsnmp.mgmt_response_capture c " +
          "WHERE b.hash_value = c.hash_value(+) " +
          "AND b.address = c.address(+) " +
          "AND b.instance_number = c.instance_number(+) " +
          "AND b.instance_number = ? " +
          "ORDER BY b.hash_value, c.capture_id desc";

    // Get all the SQLs and associated information from the baseline table
    // for 9i database, joined on the hash value.
    public static final String GET_HISTORY_9i_DB
        = "SELECT b.sql_id, b.hash_value, b.executions, b.t_per_exec, h.executions, " +
          "h.elapsed_time, b.sql_text, h.t_per_exec " +
          "FROM dbsnmp.mgmt_baseline_sql b, " +
          "     (SELECT * FROM dbsnmp.mgmt_history_sql WHERE capture_id = ?) h " +
          "WHERE b.hash_value = h.hash_value (+) " +
          "AND b.instance_number = ? " +
          "ORDER BY h.sql_id, h.hash_value";

    // Get all the SQLs and associated information from the baseline table
    public static final String GET_HISTORY
        = "SELECT b.sql_id, b.hash_value, b.executions, b.t_per_exec, h.executions, " +
          "h.elapsed_time, b.sql_text, h.t_per_exec " +
          "FROM dbsnmp.mgmt_baseline_sql b, " +
          "     (SELECT * FROM dbsnmp.mgmt_history_sql WHERE capture_id = ?) h " +
          "WHERE b.sql_id = h.sql_id (+) " +
          "AND b.instance_number = ? " +
          "ORDER BY h.sql_id, h.hash_value";

    /**
     * Returns each capture time and id for one instance, newest id first. Because rows arrive
     * sorted by capture_id, equal ids sit next to each other, so getCaptureTimes can keep just the
     * first row of each id by comparing it with the previous one.
     */
    public static final String GET_HIST_CAPTURE_TIMES
        = "SELECT unique capture_time, capture_id " +
          "FROM dbsnmp.mgmt_history " +
          "WHERE instance_number = ? " +
          "ORDER BY capture_id desc";

    // Round a value to the first decimal
    public static final String ROUND_UP_VALUE_TO_THE_FIRST_DECIMAL
        = "select round(?, 1) from dual";

    /**
     * Takes one bind, the instance number. ResponseGeneral.populate reads columns 1, 3 and 4 as
     * response-time numbers, 5 and 6 as the latest capture and previous capture times, and 7 and 8
     * as the baseline's pair.
     */
    public static final String GET_LATEST_GEN
        = "SELECT relative_sql_response_time, sql_response_time, " +
          "adjusted_sql_response_time, baseline_sql_response_time, " +
          "l.capture_time, l.prev_capture_time, " +
          "b.capture_time, b.prev_capture_time " +
          "FROM dbsnmp.mgmt_latest l, dbsnmp.mgmt_baseline b " +
          "WHERE l.instance_number = ? " +
          "AND l.instance_number = b.instance_number";

    /**
     * Returns twelve columns: six from the latest capture followed by the same six from the
     * baseline in the same order. ResponseStatistics therefore pairs column n with column n + 6.
     */
    public static final String GET_LATEST_STAT
        = "SELECT l.db_time, l.cpu_time, l.user_io_wait_time, " +
          "l.application_wait_time, l.cluster_wait_time, " +
          "l.concurrency_wait_time, " +
          "b.db_time, b.cpu_time, b.user_io_wait_time, " +
          "b.application_wait_time, b.cluster_wait_time, " +
          "b.concurrency_wait_time " +
          "FROM dbsnmp.mgmt_latest l, dbsnmp.mgmt_baseline b " +
          "WHERE l.instance_number = ? " +
          "AND l.instance_number = b.instance_number";

    /**
     * Matches GET_LATEST_GEN column for column, but reads the history table and takes the capture
     * id as a second bind, so one reader handles both.
     */
    public static final String GET_HISTORY_GEN
        = "SELECT relative_sql_response_time, sql_response_time, " +
          "adjusted_sql_response_time, baseline_sql_response_time, " +
          "h.capture_time, h.prev_capture_time, " +
          "b.capture_time, b.prev_capture_time " +
          "FROM dbsnmp.mgmt_history h, dbsnmp.mgmt_baseline b " +
          "WHERE h.instance_number = ? " +
          "AND h.instance_number = b.instance_number " +
          "AND h.capture_id = ?";

    /**
     * Matches GET_LATEST_STAT column for column, with the capture id as a second bind on the
     * history rows.
     */
    public static final String GET_HISTORY_STAT
        = "SELECT h.db_time, h.cpu_time, h.user_io_wait_time, " +
          "h.application_wait_time, h.cluster_wait_time, " +
          "h.concurrency_wait_time, " +
          "b.db_time, b.cpu_time, b.user_io_wait_time, " +
          "b.application_wait_time, b.cluster_wait_time, " +
          "b.concurrency_wait_time " +
          "FROM dbsnmp.mgmt_history h, dbsnmp.mgmt_baseline b " +
          "WHERE h.instance_number = ? " +
          "AND h.instance_number = b.instance_number " +
          "AND h.capture_id = ?";

    // Get all the SQLs and associated information from the baseline table
    // used for 10.2 only
    public static final String GET_BASELINE_ONLY_10_2
        = "SELECT hash_value, sql_id, sql_text, t_per_exec, executions " +
          "FROM dbsnmp.mgmt_baseline_sql " +
          "WHERE instance_number = ? " +
          "ORDER BY executions desc";

    // Get all the SQLs and associated information from the baseline table
    public static final String GET_BASELINE_ONLY
        = "SELECT hash_value, address, sql_text, t_per_exec " +
          "FROM  dbsnmp.mgmt_response_baseline " +
          "WHERE instance_number = ? " +
          "ORDER BY hash_value desc";
}
