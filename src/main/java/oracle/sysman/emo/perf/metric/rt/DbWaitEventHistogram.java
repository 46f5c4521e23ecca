/*
 * Reports a wait event's latency histogram as the per-bucket count increase since the previous
 * sample. For each wait name, a HistogramStorage kept in the collector thread's state holds one
 * item per bucket duration. Each getData queries that event's rows, updates the items through
 * upsert, sorts them by duration and emits one row per bucket. The first call for a name yields
 * only zero increases, so getData pauses half a second and samples again.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/* 
 * The DbWaitEventHistogram class collects the DB wait histogram data.
 */
public class DbWaitEventHistogram extends MetricCached
{
	/**
	 * Column layout shared by every result: count holds a bucket's increase and duration its
	 * wait_time_milli value.
	 */
	private static TypeHeader s_header = new TypeHeader () ;
	static
	{
		s_header.addColType (new ColType ("count", Metric.TYPES [0])) ;
		s_header.addColType (new MetricColType ("duration", Metric.TYPES [0])) ;
	}
	/**
	 * One bucket, identified by its duration, with current and previous cumulative counts and
	 * their difference.
	 */
	private class HistogramItem
	{
		private long m_currCount = 0 ;
		private long m_prevCount = 0 ;
		private long m_diff = 0 ;
		private long m_duration = 0 ;
	}
	/**
	 * Holds one wait event's buckets across calls and acts as its own Comparator to order them by
	 * duration.
	 */
	private class HistogramStorage implements Comparator
	{
		private ArrayList m_items = new ArrayList () ;
		private boolean m_first = true ;	// On the first sample, pause and sample again.


		private HistogramStorage ()
		{
		}

		private void getSample (MetricCollectorThread mcThread, java.lang.String selectedEventName) throws Exception
		{
			ResultSet s = null;
			PreparedStatement p = null ;
			Connection c = null ;
			try
			{
				c = (Connection) mcThread.getConnection () ;
				p = c.prepareStatement("select wait_count, wait_time_milli from v$event_histogram where event = ?") ;

				p.setString(1, selectedEventName) ;

				s = p.executeQuery () ;

				while (s.next())
				{
					long waitCount = s.getLong (1) ;
					long waitTimeMilli = s.getLong (2) ;
					upsert (waitCount, waitTimeMilli) ;
				}
			}
			catch (Exception e)
			{
				if (s_log.isDebugEnabled()) s_log.debug ("ERROR in DbWaitEventHistogram.getSample(): " + e.toString()) ;
				// Logged at debug level and rethrown; the statement and result set are still
				// closed in finally.
				throw e ;
			}
			finally
			{
				JDBCUtil.close ( p, s );
			}
		}

		private void upsert (long waitCount, long waitTimeMilli) throws Exception
		{
			// Linear search that matches buckets by duration alone.
			for (int i=0; i<m_items.size(); i++)
			{
				HistogramItem hi = (HistogramItem) m_items.get (i) ;
				if (hi.m_duration == waitTimeMilli)
				{
					// Shifts the counts and stores the increase, so counts of 100 then 130 give
					// m_diff 30.
					hi.m_prevCount = hi.m_currCount ;
					hi.m_currCount = waitCount ;
					hi.m_diff = hi.m_currCount - hi.m_prevCount ;
					return ;
				}
			}
			// A new bucket starts with both counts equal, so its first reported increase is 0.
			HistogramItem hi = new HistogramItem() ;
			hi.m_prevCount = waitCount ;
			hi.m_currCount = waitCount ;
			hi.m_diff = 0 ;
			hi.m_duration = waitTimeMilli ;
			m_items.add (hi) ;
		}

		public int compare(Object o1, Object o2)
		{
			HistogramItem hi1 = (HistogramItem) o1 ;
			HistogramItem hi2 = (HistogramItem) o2 ;
			if (hi1.m_duration > hi2.m_duration)
				return 1 ;
			if (hi1.m_duration < hi2.m_duration)
				return -1 ;
			return 0 ;
		}

		private void sortOnDuration ()
		{
			Collections.sort (m_items, this) ;
		}
	}
	// logging
	private static Category s_log = Category.getInstance ("em.db.perf.waits") ;

	/* 
	 * getData
	 * @see oracle.sysman.emo.perf.metric.eng.MetricCached#getData(java.util.Date, java.lang.Object)
	 */
	protected MetricResult getData (Date time, Object data) throws Exception
	{
		// data must be the wait event name, which also keys the per-thread storage.
		String waitName = (String)data;
		MetricResult rtn = new MetricResult () ;
		rtn.setTypeHdr (s_header) ;
		HistogramStorage storage ;
		try 
		{
			// get the histogram storage for this wait name
			storage = (HistogramStorage) getCollectorThread().getThreadState("WAIT_HISTOGRAM_STORAGE"+waitName) ;

			// On the first call for this name, the storage is created and registered so later
			// calls see the previous counts.
			if (storage == null)
			{
				storage = new HistogramStorage () ;
				getCollectorThread().setThreadState("WAIT_HISTOGRAM_STORAGE"+waitName, storage) ;
			}

			// take a new sample; previous counts are kept in the storage
			storage.getSample (getCollectorThread(), waitName) ;

			// Sort
			storage.sortOnDuration () ;

			for (int i=0; i<storage.m_items.size(); i++)
			{
				HistogramItem row = (HistogramItem) storage.m_items.get (i);
				ValueRow vRow = addValueRow (rtn) ;
				vRow.setValue ("duration", Long.toString(row.m_duration)) ;
				// The difference since the previous sample is reported, not the raw cumulative count.
				vRow.setValue ("count", Long.toString(row.m_diff)) ;
			}

		 	setMetricResult (rtn) ;

		} 
		catch (Exception e) 
		{
			if (s_log.isDebugEnabled()) s_log.debug ("ERROR in DbWaitEventHistogram.getData(): " + e.toString()) ;
			throw e ;
		} 


		// On the first sample, pause briefly and query again.
		if (storage.m_first) {
			storage.m_first = false ;
			synchronized (this)
			{
				try {
					wait (500) ;
				} catch (Exception e) {
					if (s_log.isDebugEnabled()) s_log.debug ("ERROR in DbWaitEventHistogram.getData()2 : " + e.toString()) ;
				}
			}
			// The resample's increases, taken about half a second later, replace the all-zero
			// first result.
			return getData (new Date (time.getTime() + 500), data) ;
		}

		return rtn  ;
	}
}
