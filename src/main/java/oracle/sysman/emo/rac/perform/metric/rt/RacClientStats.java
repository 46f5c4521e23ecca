package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/** Client statistics RT collector
  */

public class RacClientStats extends RacConsumerStats
{

	/**
	 * Returns the metric data 
	 * @param a_currentTime Date of the current sample
	 * @param a_context Object representing the context for which metric data is being collected.
	 *                  Should be an object of class String containing a client name
	 * @return MetricResult Metric result object containing complete metric data
	 *
	 * @throws Exception If no context is provided.
	 */
	protected MetricResult getData(Date a_currentTime, Object a_context)
		throws Exception
	{
		// Returns cumulative and delta values per statistic for the client named by the context.
		if (m_log.isDebugEnabled())
			m_log.debug("RacClientStats.getData() in Thread: " + getCollectorThread().getName());

		MetricResult l_results = new MetricResult();
		if (a_context != null)
		{
			// Get client name
			String l_client = (String)a_context;
			if (m_log.isDebugEnabled())
				m_log.debug("RacClientStats.getData: client = " + l_client);

			PreparedStatement 	l_stmt = null;
			ResultSet 			l_rs = null;
			EMConnection		l_emConn = null;

			try
			{
				l_emConn = (EMConnection)getCollectorThread().getConnection();

				if (l_emConn.isVersionEqualOrHigher("10.1.0.2"))
				{
					l_stmt = l_emConn.prepareStatement(
						"SELECT stat_name, value " +
						"FROM gv$client_stats " +
						"WHERE client_identifier = ?");
				}
				else
				{
					l_stmt = l_emConn.prepareStatement(
						"SELECT statistic_name, value " +
						"FROM gv$client_stats " +
						"WHERE client_identifier = ?");
				}
				l_stmt.setString(1, l_client);
				l_rs = l_stmt.executeQuery();
				// The state key includes the client name, so each client keeps its own previous
				// totals.
				l_results = constructStatResult(l_rs, "CLIENT_STATISTICS:" + l_client);

				// The first result has every delta set to 0 because there are no previous totals,
				// so the query runs once more straight away. After that, deltas cover the time
				// between the two runs.
				if (!m_done_first_sample)
				{
					m_done_first_sample = true;
					return getData(a_currentTime, a_context);
				}
				setMetricResult(l_results);
			}
			catch(Exception l_e)
			{
				RacTargetUtil.logStackTrace(m_log, "RacClientStats.getData(): exception getting stat data", l_e);
				if (m_log.isEnabledFor(Priority.ERROR))
					m_log.error("RacClientStats.getData(): exception getting stat data: " + l_e);
			}
			finally
			{
				// Close rs and ps
				JDBCUtil.close(l_stmt, l_rs);
			}

		}
		else
		{
			// A null context is the only case that throws.
			throw new MetricCollectorWarningException("RacClientStats.getData(): Error, expected service name context, none provided.");
		}

		return l_results;
	}

}
