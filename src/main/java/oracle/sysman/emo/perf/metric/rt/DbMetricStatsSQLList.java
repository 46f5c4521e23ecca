/*
 * Fixed SQL text read by the statistics collector; none of these queries take bind parameters.
 */
package oracle.sysman.emo.perf.metric.rt;

// SQL statements used by DbMetricStatsCollector
class DbMetricStatsSQLList
{
  private DbMetricStatsSQLList(){}

  /**
   * Counts only non-null values; this count sizes every per-statistic array that the other
   * v$sysstat queries fill.
   */
  static final String numStatsQuery = 
    "select count(value) from v$sysstat";

  static final String allStatsQuery = 
    "select value from v$sysstat";

  static final String library_cache_sql = 
    "select sum(pins),sum(pinhits) from  v$librarycache";

  static final String statsNamesQuery = 
    "select name, class from v$sysstat";

  static final String statsNumQuery = 
    "select name, statistic# from v$statname";
}
