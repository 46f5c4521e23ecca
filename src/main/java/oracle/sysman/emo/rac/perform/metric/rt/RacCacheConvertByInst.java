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

/**
 * Each instance within the database puts data blocks into one of two transient states:
 * PI (past image) and SCUR (shared current). A copy of a PI data block is maintained in
 * the buffer cache of the instance that sent the data, while the instance that receives the
 * block maintains the SCUR copy. The residence time of data blocks in the PI or SCUR
 * states varies depending upon global activity. When another instance wants to modify the
 * block, the PI or SCUR blocks are converted into XCUR state (exclusive). Global cache
 * blocks are converted because at a given time only one instance can have a block in the
 * XCUR state. All conversions accumulated by each instance are available in the GV$SYSSTAT
 * view with the statistic LIKE ‘%converts’.
 **/
public class RacCacheConvertByInst extends MetricCached
{
	/**
	 * Column order here is the row layout consumers see: the instance name first, then the two
	 * averages and the two raw deltas.
	 */
	private static TypeHeader s_header = new TypeHeader();
	static
	{
		s_header.addColType(new ColType("instName", Metric.TYPES[1]));
		s_header.addColType(new MetricColType("avgConvertTime", Metric.TYPES[0], 2));
		s_header.addColType(new MetricColType("avgGetTime", Metric.TYPES[0], 2));
		s_header.addColType(new MetricColType("converts", Metric.TYPES[0], 2));
		s_header.addColType(new MetricColType("gets", Metric.TYPES[0], 2));
	}

	/**
	 * Builds one row per instance known to the shared stats state, with average convert and get
	 * times over the last sampling interval.
	 */
	protected MetricResult getData(Date a_timeStamp, Object a_context) throws Exception
	{
		MetricResult 		l_metricResult = new MetricResult();
		l_metricResult.setTypeHdr(s_header);

		RacGVStatsData 		l_statsData;
		double				l_converts;
		double				l_convertTime;
		double				l_avgTimePerConvert;
		double				l_gets;
		double				l_getTime;
		double				l_avgTimePerGet;

		// The stats state is shared per collector thread under this key with other RAC metrics, so
		// whichever metric runs first creates it and the rest reuse it.
		l_statsData = (RacGVStatsData)getCollectorThread().getThreadState("RAC_STATS_COLLECTOR");
		if(l_statsData == null)
		{
			// First time entered input	: New thread state
			l_statsData = new RacGVStatsData(getCollectorThread());
			getCollectorThread().setThreadState("RAC_STATS_COLLECTOR", l_statsData);
		}

		Hashtable l_instsNameTable = l_statsData.getInstsNameTable();
		Enumeration l_enum = l_instsNameTable.keys();
		while (l_enum.hasMoreElements())
		{
			Integer l_instNo = (Integer)l_enum.nextElement();
			String l_instName = (String)l_instsNameTable.get(l_instNo);
			l_converts = l_statsData.getDeltaInstValueByName("global cache converts", l_instNo);
			l_avgTimePerConvert = 0.0;
			// A zero convert delta leaves the average at 0 rather than dividing by zero; the time
			// statistic is then not read at all.
			if(l_converts!= 0.0)
			{
				l_convertTime = l_statsData.getDeltaInstValueByName("global cache convert time", l_instNo);
				// Time is scaled by ten before dividing, e.g. a convert-time delta of 50 over 20
				// converts gives 25.0.
				l_avgTimePerConvert = (l_convertTime * 10.0) / l_converts;
			}

			l_gets = l_statsData.getDeltaInstValueByName("global cache gets", l_instNo);
			l_avgTimePerGet = 0.0;
			if(l_gets != 0.0)
			{
				l_getTime = l_statsData.getDeltaInstValueByName("global cache get time", l_instNo);
				// Same scaling as for converts: a get-time delta of 12 over 4 gets gives 30.0.
				l_avgTimePerGet = (l_getTime * 10.0) / l_gets;
			}

			// Populate metric results into metric table
			ValueRow l_valueRow = addValueRow(l_metricResult);
			l_valueRow.setValue("instName", l_instName);
			// Values are narrowed to float when stored, so very large deltas lose precision.
			l_valueRow.setValue("avgConvertTime", (float)l_avgTimePerConvert);
			l_valueRow.setValue("avgGetTime", (float)l_avgTimePerGet);
			l_valueRow.setValue("converts", (float)l_converts);
			l_valueRow.setValue("gets", (float)l_gets);
		}

		setMetricResult(l_metricResult);
		return l_metricResult;
	}
}
