/*
 * Produces per-instance global cache block request rates for a cluster database. getData takes the
 * RacGVStatsData kept in collector-thread state under "RAC_STATS_COLLECTOR", creating and storing
 * it on first use so that later callers on the thread find the same object. When connection
 * feature 0 is enabled, getV2CCC fills the result with the "GC_TRANSFER_RATE" key. Otherwise one
 * row is added per instance, holding its cur and CR request rates.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;

public class RacCRBlkRequestByInst extends MetricCached {
	 
    protected MetricResult getData(Date oracleNow, Object userData) throws Exception
    {
        MetricResult metricResult = new MetricResult();
        metricResult.setTypeHdr(s_header);
        
        RacGVStatsData stats = (RacGVStatsData)(getCollectorThread().getThreadState("RAC_STATS_COLLECTOR"));
        
        if (stats == null)
        {
            // first time run. Create it and save it
            stats = new RacGVStatsData(getCollectorThread());
            getCollectorThread().setThreadState("RAC_STATS_COLLECTOR", stats);
        }                
                    
        EMConnection conn = (EMConnection)(this.getCollectorThread().getConnection());
        
        if (conn.isFeatureEnabled(0))
        {
            stats.getV2CCC(this.getCollectorThread(), oracleNow, metricResult, "GC_TRANSFER_RATE");         
        }        
        else
        {            
            // This branch never calls getSample itself, so the rates reflect whatever the shared
            // stats object last sampled. Row order follows Hashtable key enumeration and is not
            // fixed.
            Hashtable instsNameTable = stats.getInstsNameTable();
            Enumeration instIds = instsNameTable.keys();
            while (instIds.hasMoreElements())
            {       
                Integer instId = (Integer)instIds.nextElement();
                String instName = (String)instsNameTable.get(instId);
                double curRate = stats.getRateInstValueByName(stats.getGCCurBlocks(), instId);
                double crRate = stats.getRateInstValueByName(stats.getGCCRBlocks(), instId);
                ValueRow row = addValueRow(metricResult);
                row.setValue("instName", instName);
                // Rates are computed as doubles and narrowed to float for the two numeric columns
                // declared in s_header.
                row.setValue("curRequests", (float)curRate);
                row.setValue("crRequests", (float)crRate);      
            }
        }
         setMetricResult(metricResult);
         return metricResult;
    }    
    
    private static TypeHeader s_header = new TypeHeader();
    
    static {
        s_header.addColType(new ColType("instName", Metric.TYPES[1]));
        s_header.addColType(new MetricColType("curRequests", Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("crRequests", Metric.TYPES[0], 2));
    }
}
