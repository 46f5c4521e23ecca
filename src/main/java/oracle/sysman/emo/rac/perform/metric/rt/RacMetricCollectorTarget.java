/*
 * Configures collection for RAC cluster metrics on top of the database collector. The
 * s_metricDetails table lists each metric's name, implementing class, thread id and settings, and
 * getMetricDetails hands it to the superclass. createMetric builds each metric through the
 * superclass and links the site-map and ASH rollup metrics to one shared last-access time.
 * createThread supplies RacMetricCollectorThread for each thread, and getThreadInterval gives each
 * thread its interval. getEMDClients and getMasterEMDClient look up agent clients through the
 * target factory's connection service and keep the results in fields.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.rt.DbMetricCollectorTarget;
import oracle.sysman.util.jdbc.ConnectionCache;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *RacMetricCollectorTarget maintains the metric glossary and the database connection.
**/
public class RacMetricCollectorTarget extends DbMetricCollectorTarget{
    private final static int INITIAL_CONNECTION_COUNT = 2;    
    
     //Return the thread interval
    public int getThreadInterval( String s )
    {
        // Every thread id gets 15 except RACHOMETAB_THREAD, which gets 60; a null id throws
        // NullPointerException from equals.
        int i = 15;
        if(s.equals("RACHOMETAB_THREAD"))
            i = 60;
        return i;
    }

    public String getPackagePrefix()
    {
        // The trailing dot lets a simple class name such as RacLock be appended to form a fully
        // qualified name.
        return "oracle.sysman.emo.rac.perform.metric.rt.";
    }
    
    public MetricCached createMetric( MetricCollectorThread thread, String metricName, Object thresholds )
    {
        MetricCached m = super.createMetric(thread, metricName, thresholds);
        // The shared access time goes to RacHosts, RacWait and RacThroughput, which run on
        // RACSITEMAP_THREAD, and to RacAshRollupMetric on RACASH_THREAD; a null from the
        // superclass is returned unchanged.
        if(m != null && (m instanceof RacHosts || m instanceof RacWait || m instanceof RacThroughput 
                                              || m instanceof RacAshRollupMetric))
        {
            m.shareLastAccessTime(m_sitemapSharedAccessTime);
        }
        // If the metric is any other then do nothing
        return m;
    }


    // This is a metric collector for ALL RAC metrics.
    public String getDefaultThreadId()
    {
        return "RACCOLL";
    }

    // Return the thread ID for the metric
    public String getThreadId( String mn )
    {
        return super.getThreadId(mn);
    }
    
    public String[][] getMetricDetails() {
        // Callers receive the static array itself, not a copy, so it is shared by every instance.
        return s_metricDetails;
    }
    
    /**
     * Holds the master agent client; it is replaced only when a master name is found, so a failed
     * lookup returns the previous value, which is null at first.
     */
    private oracle.sysman.emSDK.emd.comm.EMDClient m_emdClient = null;      
    private Hashtable m_emdClients = null;
    private ConnectionCache m_connections;
    protected  Hashtable getEMDClients()
    {
       ConnectionService cConn;
      // Built once per object; once the field is non-null, later calls return the cached table
      // even if it is empty.
      if( m_emdClients == null)
      {
        // An empty table is assigned first, so when no connection service exists an empty table is
        // cached and returned.
        m_emdClients = new Hashtable();
        cConn = getTargetFactory().getConnectionService();
        if( cConn != null )
          m_emdClients = RacTargetUtil.locateRacHostNEMDs( cConn, null, getTargetName(), getTargetType() );
      }
      
      return( m_emdClients );
    }
    
    protected oracle.sysman.emSDK.emd.comm.EMDClient getMasterEMDClient()
    {
      Connection repConnection = null;
      String masterEMD = null;
      ConnectionService cConn = null;
      
      try{
         cConn = getTargetFactory().getConnectionService();
         if( cConn != null )
         {
           repConnection = cConn.getPrivateConnection();
           // Asks the repository which agent is master for this cluster target, using its name and
           // type.
           masterEMD = ClusterUtil.getEMD(repConnection, getTargetName(), getTargetType() );
           // The repository connection is closed right after the lookup. If getEMD throws, this
           // line is skipped, and the catch closes the connection instead.
           JDBCUtil.close( repConnection ); // Now return the connection to the pool
         
           if( masterEMD != null )
           m_emdClient = EMDClient.createRemoteEMDClient(masterEMD);
          }
      }
      catch( SQLException sqle )
      {
        // A SQLException from the lookup is logged only when debug is enabled, and the method then
        // returns the current m_emdClient.
        if( s_log.isDebugEnabled() )
        s_log.debug( sqle, sqle );
        // This close is needed only on the error path, because the normal path has already closed
        // the connection after getEMD.
        if( repConnection != null )
          JDBCUtil.close( repConnection ); // return the connection to the pool
      }
      return( m_emdClient );
    }

    //该对象用于收集Metric数据
    protected MetricCollectorThread createThread(String threadName, int interval, int taskCount) {
          // Each thread receives this target, so its metrics can reach the target's agents and
          // settings.
          return new RacMetricCollectorThread(this, threadName,interval,taskCount);
     }

    /**
     * Each row holds a metric name, a class in this package, a thread id, then three or four
     * settings read by the superclass. Only the four "true" site-map rows and RAC_ASH_ROLLUP carry
     * a seventh value of "60". RAC_HOMETAB's thread is the one getThreadInterval gives 60.
     */
    private final static String s_metricDetails[][] = {
        {"RAC_HOSTS",                     "RacHosts",                  "RACSITEMAP_THREAD",       "true",   "180", "false", "60"},
        {"RAC_WAIT",                      "RacWait",                   "RACSITEMAP_THREAD",       "true",   "180", "false", "60"},
        {"RAC_DB_THROUGH_PUT",            "RacThroughput",             "RACSITEMAP_THREAD",       "true",   "180", "false", "60"},
        {"RAC_CACHE_COHERENCY_BY_INST",   "RacCacheCoherencyByInst",   "RACSITEMAP_THREAD",       "true",   "180", "false", "60"},        
        {"RAC_TOTAL_TRANSFER_BY_INST",    "RacTotalTransferByInst",    "RACSITEMAP_THREAD",       "false",   "0",  "false" },
        {"RAC_CACHE_CONVERT_BY_INST",     "RacCacheConvertByInst",     "RACSITEMAP_THREAD",       "false",   "0",  "false" },        
        {"RAC_CACHE_CURBLK_REQUEST_BY_INST",     "RacCurBlkRequestByInst",     "RACSITEMAP_THREAD",       "false",   "0",  "false" },        
        {"RAC_CACHE_CRBLK_REQUEST_BY_INST",      "RacCRBlkRequestByInst",      "RACSITEMAP_THREAD",       "false",   "0",  "false" },        
        {"RAC_SEG_STATS_BY_INST",         "RacSegStatsByInst",         "RACSITEMAP_THREAD",       "false",   "0",  "false" },
        {"RAC_CACHE_TRANSFER_BY_INST",    "RacCacheTransferByInst",    "RACSITEMAP_THREAD",       "false",   "0",  "false" },
        
        {"TOP_RAC_LIBRARY_CACHE",         "RacTopLibCacheLock",        "RACHEALTH_THREAD",       "false",   "0",  "false" },           
        {"RAC_LIBRARY_CACHE",             "RacLibCacheLock",           "RACHEALTH_THREAD",       "false",   "0",  "false" },           
        {"TOP_RAC_ROW_CACHE",             "RacTopRowCacheLock",        "RACHEALTH_THREAD",       "false",   "0",  "false" },           
        {"RAC_ROW_CACHE",                 "RacRowCacheLock",           "RACHEALTH_THREAD",       "false",   "0",  "false" },
        {"RAC_LOCK",                      "RacLock",                   "RACLOCK_THREAD",         "false",   "0",  "false" },                     
        
        {"RAC_SQL_BY_INST",               "RacSqlByInst",              "RACSQL_THREAD",          "false",   "0",  "false" },
        
        {"RAC_HOMETAB",                   "RacHomeTab",                "RACHOMETAB_THREAD",      "true",    "1",  "true" },
        // this group of metrics is for RAC end to end monitoring        
        {"TOP_RAC_SESSION",               "RacTopSess",                "RACE2E_THREAD",          "true",    "0",  "false" },
        {"TOP_RAC_SERVICE",               "RacTopServMetric",          "RACE2E_THREAD",          "true",    "0",  "false" },
        {"TOP_RAC_SM",                    "RacTopSMMetric",            "RACE2E_THREAD",          "true",    "0",  "false" },
        {"TOP_RAC_SMA",                   "RacTopSMAMetric",           "RACE2E_THREAD",          "true",    "0",  "false" },
        {"TOP_RAC_CLIENT",                "RacTopClientMetric",        "RACE2E_THREAD",          "true",    "0",  "false" },
        {"RAC_SERVICE_STATS",             "RacServiceStats",           "RACE2E_THREAD",          "true",    "0",  "false" },
        {"RAC_SM_STATS",                  "RacSMStats",                "RACE2E_THREAD",          "true",    "0",  "false" },
        {"RAC_SMA_STATS",                 "RacSMAStats",               "RACE2E_THREAD",          "true",    "0",  "false" },
        {"RAC_CLIENT_STATS",              "RacClientStats",            "RACE2E_THREAD",          "true",    "0",  "false" },
        {"SQL_TRACE_ENABLED_SERVICE",     "RacSQLTraceEnabledService", "RACE2E_THREAD",          "false",   "0",  "false" },
        {"SQL_TRACE_ENABLED_SM",          "RacSQLTraceEnabledSM",      "RACE2E_THREAD",          "false",   "0",  "false" },
        {"SQL_TRACE_ENABLED_SMA",         "RacSQLTraceEnabledSMA",     "RACE2E_THREAD",          "false",   "0",  "false" },
        {"SQL_TRACE_ENABLED_CLIENT",      "RacSQLTraceEnabledClient",  "RACE2E_THREAD",          "false",   "0",  "false" },
        {"STAT_AGGR_ENABLED_SM",          "RacStatAggrEnabledSM",      "RACE2E_THREAD",          "false",   "0",  "false" },
        {"STAT_AGGR_ENABLED_SMA",         "RacStatAggrEnabledSMA",     "RACE2E_THREAD",          "false",   "0",  "false" },
        {"STAT_AGGR_ENABLED_CLIENT",      "RacStatAggrEnabledClient",  "RACE2E_THREAD",          "false",   "0",  "false" },
        
        {"RAC_ASH_ROLLUP",                "RacAshRollupMetric",        "RACASH_THREAD",          "true",   "240", "true", "60"}
    };

    //写日志
    private static Category s_log = Category.getInstance( "db.rac");

}
