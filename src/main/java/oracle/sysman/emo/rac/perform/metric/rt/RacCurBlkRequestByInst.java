/*
 * Reports the average request time for current and CR global cache blocks for each instance. It
 * reads its counters from the RacGVStatsData object kept in collector thread state under
 * "RAC_STATS_COLLECTOR", the same key RacCacheConvertByInst uses, so both metrics on one thread
 * work from one stats object. When the connection reports feature 0 enabled, getV2CCC fills the
 * whole result for "GC_TRANSFER_TIME". Otherwise one row is built per instance from delta values.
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

public class RacCurBlkRequestByInst extends MetricCached
{
	private static TypeHeader s_header = new TypeHeader();
	static
	{
		s_header.addColType(new ColType("instName", Metric.TYPES[1]));
		s_header.addColType(new MetricColType("curRequestTime", Metric.TYPES[0], 2));
		s_header.addColType(new MetricColType("crRequestTime", Metric.TYPES[0], 2));
	}

	protected MetricResult getData(Date a_timeStamp, Object a_context) throws Exception
	{
		MetricResult 		l_metricResult = new MetricResult();
		l_metricResult.setTypeHdr(s_header);

		RacGVStatsData 		l_statsData;
		double				l_gcCRBlocks;
		double				l_avgTimePerRequest;
		double				l_gcCurBlocks;
		double				l_gcCRTime;
		double				l_gcCurTime;

		l_statsData = (RacGVStatsData)getCollectorThread().getThreadState("RAC_STATS_COLLECTOR");
		if(l_statsData == null)
		{
			// First time entered input	: New thread state
			l_statsData = new RacGVStatsData(getCollectorThread());
			getCollectorThread().setThreadState("RAC_STATS_COLLECTOR", l_statsData);
		}


		// The two branches are exclusive, so the per-instance loop runs only when feature 0 is
		// off.
		if (((EMConnection)getCollectorThread().getConnection()).isFeatureEnabled(0) )
		{
			l_statsData.getV2CCC(getCollectorThread(), a_timeStamp, l_metricResult, "GC_TRANSFER_TIME");
		}
		else
		{
			Hashtable l_instsNameTable = l_statsData.getInstsNameTable();
			Enumeration l_enum = l_instsNameTable.keys();
			while (l_enum.hasMoreElements())
			{
				Integer l_instNo = null;
				l_instNo = (Integer)l_enum.nextElement();
				String l_instName = (String)l_instsNameTable.get(l_instNo);

				// Statistic names come from the stats object's getters, not from literal strings.
				l_gcCurBlocks = l_statsData.getDeltaInstValueByName(l_statsData.getGCCurBlocks(), l_instNo);
				l_avgTimePerRequest = 0.0;
				// The guard prevents division by zero, and an instance with no block delta reports
				// 0. For example, a time delta of 30 over 60 blocks gives 30 * 10 / 60 = 5.0.
				if(l_gcCurBlocks != 0.0)
				{
					l_gcCurTime = l_statsData.getDeltaInstValueByName(l_statsData.getGCCurTime(), l_instNo);
					l_avgTimePerRequest = (l_gcCurTime * 10.0) / l_gcCurBlocks;
				}
	
				l_gcCRBlocks = l_statsData.getDeltaInstValueByName(l_statsData.getGCCRBlocks(), l_instNo);
				double l_avgTimePerCRRequest = 0.0;
				if(l_gcCRBlocks != 0.0)
				{
					l_gcCRTime = l_statsData.getDeltaInstValueByName(l_statsData.getGCCRTime(), l_instNo);
					l_avgTimePerCRRequest = (l_gcCRTime * 10.0) / l_gcCRBlocks;
				}
	
				// Populate metric results into metric table
				ValueRow l_valueRow = addValueRow(l_metricResult);
				// Rows follow Hashtable key order, so their order between instances is not fixed.
				l_valueRow.setValue("instName", l_instName);
				l_valueRow.setValue("curRequestTime", (float)l_avgTimePerRequest);
				l_valueRow.setValue("crRequestTime", (float)l_avgTimePerCRRequest);
			}
		}

		// Both branches reach this point, so the result is passed to setMetricResult on either
		// path.
		setMetricResult(l_metricResult);
		return l_metricResult;
	}
}
