/*
 * Builds one rollup result from active-session-history samples for a cluster database. _getData
 * takes raw rows from the collector thread's RacAshSubMetric. These are either the array cached at
 * its last sample or a fresh fetch for a requested timestamp. It runs them through the client
 * dimension and then the SMA dimension, and stores both outputs in a RacAshProcessedData that
 * becomes the result's data object. The result is registered through setMetricResult, or through
 * setMetricResultAtTime for on-demand calls. The two dimension objects are instance fields, so
 * every call on the same metric reuses them.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.Date;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.rt.DbAshRollupMetric;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshClientDimension;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshProcessedData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshRawData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshSMADimension;
import oracle.sysman.emo.rac.perform.metric.ash.RacClientData;
import oracle.sysman.emo.rac.perform.metric.ash.RacSMAData;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class RacAshRollupMetric extends DbAshRollupMetric
{
    protected MetricResult _getData(boolean onDemand, Date oracleNow, Object dummy, long timestamp) throws Exception
    {
        MetricResult metricResult = new MetricResult();
        metricResult.setTypeHdr(s_header);

        try
        {
            EMConnection conn = (EMConnection)(getCollectorThread().getConnection());
            // When the connection reports feature 0 disabled, null is returned and no result is
            // registered.
            if (!conn.isFeatureEnabled(0))
            {
                return null;
            }

            RacAshSubMetric subMetric = (RacAshSubMetric)(getCollectorThread().getThreadState(RacAshSubMetric.class, oracleNow));

            RacAshRawData[] arrRd;
            // On-demand requests query the window ending at the given timestamp. Scheduled ones
            // reuse whatever the sub-metric stored at its last getSample, which is null until one
            // has completed.
            if (onDemand)
            {
                arrRd = subMetric.getRacAshRawDataForTime(timestamp);
            }
            else
            {
                arrRd = subMetric.getRacAshRawData();
            }

            // Process the rollups
            RacAshProcessedData data = new RacAshProcessedData(6);

            m_clientDim.processHierarchies(arrRd);
            data.setDimensionData(5, (RacClientData)m_clientDim.getData());

            m_smaDim.processHierarchies(arrRd);
            data.setDimensionData(4, (RacSMAData)m_smaDim.getData());         
            
            metricResult.setDataObject(data);

            if (onDemand)
            {
                metricResult.setComputeTime(timestamp);
                setMetricResultAtTime(metricResult, timestamp);
            }
            else
            {
                setMetricResult(metricResult);
            }

        }
        catch (Exception e)
        {
            // Failures are logged as a stack trace and then as the message at error level, and
            // rethrown, so no result is registered for that call.
            RacTargetUtil.logStackTrace(s_log, "RacAshRollupMetric.getData exception ", e);
            if (s_log.isEnabledFor(Priority.ERROR))
                                {s_log.error("RacAshRollupMetric.getData exception: " + e);}
            throw e;

        }
        return metricResult;
    }
    
    private RacAshClientDimension m_clientDim = new RacAshClientDimension();
    private RacAshSMADimension m_smaDim = new RacAshSMADimension();

    private static Category s_log = Category.getInstance ("em.rac.perform.metric");
    private static TypeHeader s_header = new TypeHeader();
    
    static {
        // Add dimension ID column
        s_header.addColType(new MetricColType("dbObj", Metric.TYPES[1], 0));
    }
}
