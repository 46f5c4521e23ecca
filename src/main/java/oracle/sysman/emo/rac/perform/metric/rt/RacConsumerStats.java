/*
 * Abstract base for the consumer statistics collectors that turns a result set of statistic name
 * and cumulative value pairs into one row per statistic with its cumulative total and its change
 * since the previous sample. The previous sample is kept in collector thread state under a key
 * chosen by the subclass, such as RacClientStats with "CLIENT_STATISTICS:" plus the client name.
 * Because the first sample has no previous map and reports zero deltas, RacClientStats uses the
 * first-sample flag to sample twice on its first call.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;

import org.apache.log4j.Category;

/** Base class for the Consumer group statistics RT collectors
  */

public abstract class RacConsumerStats extends MetricCached
{
	protected static final Category m_log = Category.getInstance("em.db.perf.cnsmr");
	
	public static final String NAME_COL  = "name";
	public static final String DELTA_COL = "delta";
	public static final String CUMUL_COL = "cumul";

	/**
	 * Starts false and is set true by a subclass once it has taken its throwaway first sample.
	 */
	protected boolean 	m_done_first_sample = false;

	protected MetricResult constructStatResult(ResultSet a_rs, String a_stateKeyName)
		throws SQLException
	{
		MetricResult 		l_results = new MetricResult();
		l_results.setTypeHdr(s_header);

		HashMap 			l_prevStats;
		HashMap 			l_curStats = new HashMap();
		String	 			l_stat;
		long				l_cumul;
		ValueRow 			l_declaredRow;
			
		l_prevStats = (HashMap)getCollectorThread().getThreadState(a_stateKeyName);
		// On the first sample no previous map exists, so the empty map makes every delta 0.
		if (l_prevStats == null)
		{
			l_prevStats = new HashMap();
		}

		// Fill l_curStats up
		while (a_rs.next())
		{
			l_stat = a_rs.getString(1);
			l_cumul = a_rs.getLong(2);
			// Rows with the same statistic name are summed, e.g. values 5 and 7 give a cumulative
			// of 12.
			if (l_curStats.get(l_stat) == null)
				l_curStats.put(l_stat, new Long(l_cumul));
			else
			// there can be several rows for the same statistic,
			// therefore sum their values
			{
				long l_temp = ((Long)l_curStats.get(l_stat)).longValue();
				l_curStats.put(l_stat, new Long(l_temp + l_cumul));
			}
		}

		Iterator it = l_curStats.keySet().iterator();
		while (it.hasNext())
		{
			l_declaredRow = addValueRow(l_results);
			l_stat = (String)it.next();
			l_cumul = ((Long)l_curStats.get(l_stat)).longValue();

			l_declaredRow.setValue(NAME_COL, l_stat);
			l_declaredRow.setValue(CUMUL_COL, l_cumul);
			// Delta is the current sum minus the previous sum, e.g. 20 now against 12 before gives
			// 8; a statistic not seen before gets 0.
			if (l_prevStats.get(l_stat) != null)
			{
				l_declaredRow.setValue(DELTA_COL, (l_cumul - ((Long)l_prevStats.get(l_stat)).longValue()));
			}
			else
				l_declaredRow.setValue(DELTA_COL, 0.0f);
		}

		// Replaces the stored map, so the next call measures against this sample and statistics
		// missing now are forgotten.
		getCollectorThread().setThreadState(a_stateKeyName, l_curStats);
		
		return l_results;
	}

	/**
	 * One header shared by every subclass: name is a string column, and delta and cumul are
	 * numeric columns.
	 */
	protected static TypeHeader s_header = new TypeHeader();
	static
	{
		s_header.addColType(new ColType(NAME_COL,  Metric.TYPES[1]));
		s_header.addColType(new ColType(DELTA_COL, Metric.TYPES[0]));	
		s_header.addColType(new ColType(CUMUL_COL, Metric.TYPES[0]));	
	}
}
