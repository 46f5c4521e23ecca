package oracle.sysman.emo.perf.metric.rt;

/**
*  List of Sql statements used in this package
*/
public class DbSessionStatsDeltaSQLList 
{
  /** SQL Statement to get the statistics for a session. */
  public final static String  GetSessionStats =
    ("SELECT s.statistic#, s.value FROM v$sesstat s WHERE s.sid = ? AND " +
    "s.value != 0 ORDER BY s.statistic#");
}
