package oracle.sysman.emo.perf.metric.rt;

/**************************************************************************
 * SQL strings and system metric names used by the throughput and I/O
 * performance metrics.
 **************************************************************************
 */
public class DbThroughputSQLList
{
  /**
   * The system metrics (v$sysmetric metric_name) that make up the
   * throughput chart: transactions, physical reads, logons and redo, per
   * second and per transaction.
   */
  public static final String SYSMETRIC_NAMES[] = new String[] {
      "User Transaction Per Sec",
      "Physical Reads Per Sec",
      "Physical Reads Per Txn",
      "Logons Per Sec",
      "Logons Per Txn",
      "Redo Generated Per Sec",
      "Redo Generated Per Txn"
  };

  /**
   * The system metric ids of the I/O chart: total and physical read
   * requests and bytes, total and physical write requests and bytes.
   */
  public static final Integer HISTORICAL_IOMETRIC_ID[] = new Integer[] {
      new Integer(2092),    // read requests per second (all)
      new Integer(2093),    // read bytes per second (all)
      new Integer(2125),    // physical read requests per second
      new Integer(2126),    // physical read bytes per second
      new Integer(2100),    // write requests per second (all)
      new Integer(2124),    // write bytes per second (all)
      new Integer(2127),    // physical write requests per second
      new Integer(2128)     // physical write bytes per second
  };

  /**
   * Current values of the I/O metrics: metric_id, value.
   */
  public static final String getIOMetrics =
      "SELECT metric_id, value FROM v$sysmetric "
    + "WHERE group_id = 2 AND metric_id IN (" + _idList() + ")";

  /**
   * The last hour of one minute samples of the I/O metrics: begin_time,
   * metric_id, value, ordered by time and then metric id, so that each
   * sample starts with the same metric id.
   */
  public static final String getHistoricalIOMetrics =
      "SELECT begin_time, metric_id, value FROM v$sysmetric_history "
    + "WHERE group_id = 2 AND intsize_csec > 5900 AND metric_id IN (" + _idList() + ") "
    + "ORDER BY begin_time, metric_id";

  /**
   * The comma separated ids of HISTORICAL_IOMETRIC_ID (constants, not user
   * values).
   */
  private static String _idList()
  {
    // HISTORICAL_IOMETRIC_ID is declared before the query strings that call this during class
    // initialization. Moving it below them would leave it null here and make class loading fail.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < HISTORICAL_IOMETRIC_ID.length; i++)
    {
      // The separator goes before every id but the first, giving "2092, 2093, 2125, ...".
      if (i > 0)
        sb.append(", ");
      // Ids are written as plain integers, so the query text is fixed when the class loads.
      sb.append(HISTORICAL_IOMETRIC_ID[i].intValue());
    }
    return sb.toString();
  }
}
