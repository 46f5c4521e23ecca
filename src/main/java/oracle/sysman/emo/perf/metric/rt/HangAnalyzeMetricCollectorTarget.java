/*
 * Collector target for the hang analysis metrics, which read their data through an agent client
 * rather than a database connection.
 */
package oracle.sysman.emo.perf.metric.rt;

import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;

import org.apache.log4j.Category;

public class HangAnalyzeMetricCollectorTarget
extends DbMetricCollectorTarget
{
	/**
	 * Declares two metrics: HANG_ANALYSIS, served by DbHangAnalyze, and HANG_DRILLDOWN, served by
	 * HAMetric, both on the SGA_THREAD2 thread.
	 */
	private static final String[][] s_metricDetails = {
		{ "HANG_ANALYSIS", "DbHangAnalyze", "SGA_THREAD2", "true", "2","true","60" },
		{ "HANG_DRILLDOWN", "HAMetric", "SGA_THREAD2", "false", "1","false","60" }
	};

	@Override
	public String[][] getMetricDetails()
	{
		return s_metricDetails;
	}

	public synchronized Object getConnection(MetricCollectorThread metricCollectorThread) throws Exception
	{
		// This target hands out no JDBC connection; it returns null for every caller.
		return null;
	}

	EMDClient getEMDClient()
	{
		// The agent client is created on first use and then reused. With no connection service it
		// stays null, and creation is tried again on the next call.
		if (m_emdClient == null)
		{
			ConnectionService conService = getTargetFactory().getConnectionService();
			if (conService != null)
			{
				m_emdClient = EMDClient.createRemoteEMDClient(
						EMDLocator.locateEMD(conService, getTargetName(), "oracle_database"));
			}
		}

		return m_emdClient;
	}


	private static Category s_log;

	static 
	{
		s_log = Category.getInstance("em.db.perf.sgatarget");
	}
}
