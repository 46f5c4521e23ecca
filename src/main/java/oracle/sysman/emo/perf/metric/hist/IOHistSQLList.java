/*
 * Holds the SQL that IOHist runs, with binds for dbid, instance, end snapshot and start snapshot.
 * Ordering by end_time and then metric_id keeps each end time's eight metric rows next to each
 * other for grouping.
 */
package oracle.sysman.emo.perf.metric.hist;

class IOHistSQLList
{
    static final String getIOMetric = "select end_time, metric_id, average from dba_hist_sysmetric_summary where dbid = ? and " + 
                          "      instance_number = ? and " + 
                          "      snap_id <= ? and " + 
                          "      snap_id >= ? and " +  
                          "      group_id = 2 and " +  
                          "      metric_id in (2092,2093,2125,2126,2100,2124,2127,2128) order by end_time, metric_id";
    
    // intentionally left blank private constructor.
    private IOHistSQLList()
    {
    }
}
