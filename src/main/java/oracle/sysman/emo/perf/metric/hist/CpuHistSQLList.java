/*
 * Holds the SQL that CpuHist runs against dba_hist_sysmetric_summary. Its five binds are dbid,
 * instance number, end snapshot, start snapshot and metric ID, and rows come back ordered by
 * end_time.
 */
package oracle.sysman.emo.perf.metric.hist;

class CpuHistSQLList
{
    static final String getCpuMetric = "select average, end_time from dba_hist_sysmetric_summary where dbid = ? and " + 
                          "      instance_number = ? and " + 
                          "      snap_id <= ? and " + 
                          "      snap_id >= ? and " +  
                          "      group_id = 2 and " + 
                          "      metric_id = ? order by end_time";
    
    // intentionally left blank private constructor.
    private CpuHistSQLList()
    {
    }
}
