/*
 * Reports global cache ratios for a cluster database as name/value rows: cluster-wide values
 * first, then the same seven names suffixed with ":" and each instance name. Every method shares
 * one RacGVStatsData stored in collector-thread state under "RAC_STATS_COLLECTOR", which the first
 * method to need it creates. When connection feature 0 is enabled, history and live data come from
 * that object's CCC methods. Otherwise getData samples the statistics itself and computes only the
 * current-block and CR ratios, emitting zero for the other five.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class RacCacheCoherencyByInst extends MetricCached
{
    
	public RacCacheCoherencyByInst()
        {
        super();
    }
    
    /**
     * Seeds metric history. Returns false when there is no connection or any step throws, after
     * logging the exception at debug level, and true otherwise.
     */
    protected boolean prePopulate()
    {
        Vector metricHistory = new Vector();
        
        try
        {            
            EMConnection conn = (EMConnection)(getCollectorThread().getConnection());                       
            if (conn == null)
            {
                return false;
            }
            
            RacGVStatsData stats = (RacGVStatsData)(getCollectorThread().getThreadState("RAC_STATS_COLLECTOR"));
            
            if (stats == null)
            {
                // first time run. Create it and save it
                stats = new RacGVStatsData(getCollectorThread());
                getCollectorThread().setThreadState("RAC_STATS_COLLECTOR", stats);
            }        
            
            // Only the feature-enabled path loads cached CCC history. prePopulateMetricHistory
            // runs in both cases, with an empty vector when the feature is disabled.
            if (conn.isFeatureEnabled(0))
            {   
                // Get and process the history (from cached CCC entries)
                stats.prePopulateV2CCC(getCollectorThread(), metricHistory);
                setMetricHistory(metricHistory);
            }
                        
            prePopulateMetricHistory(getCollectorThread().getTarget().getTargetTime(), metricHistory);
            return true;
            
        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug(e, e);
            }
            return false;
        }
        
    }
    
    /**
     * Builds a placeholder result for the given timestamp in which all seven ratio names map to 0.
     * The map and the result are passed to the shared stats object's addToCCCResult.
     */
    protected MetricResult createEmptyMetric(long timestamp)
    {
        MetricResult emptyMetricResult = new MetricResult();
        emptyMetricResult.setTypeHdr(s_header);
        emptyMetricResult.setComputeTime(timestamp);
        HashMap addResultRow = new HashMap();
        
        addResultRow.put(AVGCRTIME, new Float(0));
        addResultRow.put(AVGCURTIME, new Float(0));
        addResultRow.put(CRRATIO, new Float(0));
        addResultRow.put(CURRATIO, new Float(0));
        addResultRow.put(PHYSICAL, new Float(0));
        addResultRow.put(TOTAL, new Float(0));
        addResultRow.put(LOGICAL, new Float(0));
        
        RacGVStatsData stats = (RacGVStatsData)(getCollectorThread().getThreadState("RAC_STATS_COLLECTOR"));
        
        if (stats == null)
        {
            // Creation failures here are logged at debug level and not rethrown.
            try
            {
                // first time run. Create it and save it
                stats = new RacGVStatsData(getCollectorThread());
                getCollectorThread().setThreadState("RAC_STATS_COLLECTOR", stats);
            }
            catch (Exception e)
            {
                if (s_log.isDebugEnabled())
                {
                    s_log.debug(e, e);
                }
            }
        }
        
        stats.addToCCCResult(addResultRow, emptyMetricResult);
        
        return emptyMetricResult;
    }
    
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
            
        EMConnection conn = (EMConnection)(getCollectorThread().getConnection());                       
        // With feature 0 enabled, getV2CCC fills the result, and the sampling and ratio code below
        // is skipped.
        if (conn.isFeatureEnabled(0))
        {            
           stats.getV2CCC(this.getCollectorThread(), oracleNow, metricResult); 
           setMetricResult(metricResult);
        }
        else
        {            
            // The date of the last sample is kept in collector-thread state under
            // "RAC_STATS_DATE", next to the stats object, rather than in this instance.
            Date d = (Date)(getCollectorThread().getThreadState("RAC_STATS_DATE"));
            
            // Keying the sample on oracleNow means repeated calls for the same collection time
            // reuse one getSample. The stored date is replaced before sampling, so a failed sample
            // is not retried for that time.
            if ((d == null) || (!d.equals(oracleNow)))
            {       
                // ASSERT: either this is the first collection or we have a different time, so we need to get
                // new statistics (since they might have changed from the last time we fetched them)
                d = oracleNow;
                getCollectorThread().setThreadState("RAC_STATS_DATE", d);
                stats.getSample(oracleNow);
            }
            
            // These are cluster-wide deltas since the previous sample, and logical reads are the
            // denominator for both ratios.
            double totalGets = stats.getDeltaValueByName("session logical reads");
            double curGets = stats.getDeltaValueByName(stats.getGCCurBlocks());
            double crGets = stats.getDeltaValueByName(stats.getGCCRBlocks());
                    
            /* Add to row */
            ValueRow row = addValueRow(metricResult);
            row.setValue(CCCNAME, CURRATIO);       
            // Percentage of logical reads that were current-block gets. For example, 150 gets over
            // 2000 logical reads give 7.5. A zero or negative total yields 0 instead of dividing.
            row.setValue(CCCVALUE, (float)(totalGets > 0 ? ((curGets * 100) / totalGets) : 0));
            /* Add to row */
            row = addValueRow(metricResult);
            row.setValue(CCCNAME, CRRATIO);       
            row.setValue(CCCVALUE, (float)(totalGets > 0 ? ((crGets * 100) / totalGets) : 0));
            // Each remaining ratio is emitted in its own row with a zero value.
            row = addValueRow(metricResult);
            row.setValue(CCCNAME, AVGCRTIME);       
            row.setValue(CCCVALUE, (float)0);
            row = addValueRow(metricResult);
            row.setValue(CCCNAME, AVGCURTIME);       
            row.setValue(CCCVALUE, (float)0);
            row = addValueRow(metricResult);
            row.setValue(CCCNAME, PHYSICAL);       
            row.setValue(CCCVALUE, (float)0);
            row = addValueRow(metricResult);
            row.setValue(CCCNAME, TOTAL);       
            row.setValue(CCCVALUE, (float)0);
            row = addValueRow(metricResult);
            row.setValue(CCCNAME, LOGICAL);       
            row.setValue(CCCVALUE, (float)0);
            
            // Per-instance rows repeat the same seven names through getInstTitle, using
            // per-instance deltas. With two instances the result holds 7 + 14 = 21 rows, and
            // instance order follows Hashtable enumeration.
            Hashtable instsNameTable = stats.getInstsNameTable();
            Enumeration instIds = instsNameTable.keys();
            while (instIds.hasMoreElements())
            {      
                Integer instId = (Integer)instIds.nextElement();
                String instName = (String)instsNameTable.get(instId);
                // These reuse the cluster-wide variables, which are no longer needed once the
                // first seven rows are written.
                totalGets = stats.getDeltaInstValueByName("session logical reads", instId);
                curGets = stats.getDeltaInstValueByName(stats.getGCCurBlocks(), instId);
                crGets = stats.getDeltaInstValueByName(stats.getGCCRBlocks(), instId);
        
                /* Add to row */
                row = addValueRow(metricResult);
                row.setValue(CCCNAME, getInstTitle(CURRATIO,instName));       
                row.setValue(CCCVALUE, (float)(totalGets > 0 ? ((curGets * 100) / totalGets) : 0));
                /* Add to row */
                row = addValueRow(metricResult);
                row.setValue(CCCNAME, getInstTitle(CRRATIO, instName));       
                row.setValue(CCCVALUE, (float)(totalGets > 0 ? ((crGets * 100) / totalGets) : 0));
                // As above, each remaining ratio is emitted in its own row with a zero value.
                row = addValueRow(metricResult);
                row.setValue(CCCNAME, getInstTitle(AVGCRTIME, instName));       
                row.setValue(CCCVALUE, (float)0);
                row = addValueRow(metricResult);
                row.setValue(CCCNAME, getInstTitle(AVGCURTIME, instName));       
                row.setValue(CCCVALUE, (float)0);
                row = addValueRow(metricResult);
                row.setValue(CCCNAME, getInstTitle(PHYSICAL, instName));       
                row.setValue(CCCVALUE, (float)0);
                row = addValueRow(metricResult);
                row.setValue(CCCNAME, getInstTitle(TOTAL, instName));       
                row.setValue(CCCVALUE, (float)0);
                row = addValueRow(metricResult);
                row.setValue(CCCNAME, getInstTitle(LOGICAL, instName));       
                row.setValue(CCCVALUE, (float)0);
            }   /* while */
            // The result is registered only after all cluster-wide and per-instance rows have been
            // added.
            setMetricResult(metricResult);
        }
        return metricResult;
    }
    
    /**
     * Joins a ratio name and an instance name with a colon; for example, CRRATIO and inst1 give
     * "CRRATIO:inst1".
     */
    private String getInstTitle(String colName, String instName)
    {
        StringBuffer sbName = new StringBuffer();
        sbName.setLength(0);
        sbName.append(colName);
        sbName.append(":");
        sbName.append(instName);
        return sbName.toString();
    }
            
    // Column names
    
    public static final String CCCNAME = "ratioName";
    public static final String CCCVALUE = "ratioValue";
    
    /**
     * CCCNAME and CCCVALUE are the two columns of every row. The seven names below are values
     * written into the name column, not columns themselves.
     */
    public static final String AVGCRTIME = "AVGCRTIME";
    public static final String AVGCURTIME = "AVGCURTIME";
    public static final String CRRATIO = "CRRATIO";
    public static final String CURRATIO = "CURRATIO";
    public static final String TOTAL = "TOTAL";
    public static final String PHYSICAL = "PHYSICAL";
    public static final String LOGICAL = "LOGICAL";
    
    /**
     * Declares the name column and a numeric value column. Every result this class builds uses it,
     * including the placeholders from createEmptyMetric.
     */
    protected static TypeHeader s_header = new TypeHeader();
    private static Category s_log = Category.getInstance("db.rac");
    
    static {
        s_header.addColType(new ColType(CCCNAME, Metric.TYPES[1]));
        s_header.addColType(new MetricColType(CCCVALUE, Metric.TYPES[0], 2));        
    }
}
