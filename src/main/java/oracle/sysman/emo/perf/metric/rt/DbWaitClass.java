/*
 * Builds a wait-time-by-class metric: one row for CPU Used, then one row per non-discarded wait
 * class, each holding a per-second wait time. prePopulate fills the cached history once. SGA
 * targets copy it from the SGA wait sub metric; other targets read the database's wait-class and
 * system-metric history views and split the time-ordered rows into one MetricResult per interval
 * through _addSample. getData then builds each new sample from one of three sources, chosen by
 * target type and connection feature: the SGA sub metric, the thread-shared stats and wait-event
 * collectors, or the current metric views. The wait class list and its name-to-position map load
 * on first use and are reused for the object's lifetime, so every result lists classes in the same
 * order.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/* 
 * The DbWaitClass class collects the DB wait class rate data and historical data.
 */
public class DbWaitClass extends MetricCached
{

	/**
	 * Maps each wait class name to its position in m_waitClasses. It is used both as a membership
	 * filter and to index per-class totals.
	 */
	private HashMap m_waitClassIndexMap ;
	private String[] m_waitClasses ;
	/**
	 * Set until the first getData call in the stats-collector path, which reports zeros and then
	 * resamples once.
	 */
	private boolean m_first = true ;

    private static final String _WAIT_NAME_COL = "waitName";
    private static final String _WAIT_TIME_COL = "waitTime";

	/**
	 * Column layout shared by every result this class builds: a wait name column and a wait time
	 * column.
	 */
	private static TypeHeader s_header = new TypeHeader() ;

	static
	{
		s_header.addColType (new ColType (_WAIT_NAME_COL, Metric.TYPES[1])) ;
		s_header.addColType (new MetricColType (_WAIT_TIME_COL, Metric.TYPES[0],
			0)) ;
	}

	// logging
	private static Category s_log = Category.getInstance ("em.db.perf.sitemap") ;

	
	/* 
	 * prePopulate
	 * @see oracle.sysman.emo.perf.metric.eng.MetricCached#prePopulate()
	 */
	protected boolean prePopulate ()
	{
		EMConnection conn = null ;
		PreparedStatement stmt = null ;
		ResultSet rs = null ;
		try {

			// SGA targets take their history from the SGA wait sub metric.
			String target_type = getCollectorThread ().getTarget ().getTargetType () ;
			if ("oracle_database_sga".equals(target_type)) {
				return _getSGAHistoricalData() ;
			}
			
			conn = (EMConnection) getCollectorThread ().getConnection () ;
			ValueResolver vr = ValueResolver.getValueResolver(conn);
			
			// get historical data, one MetricResult per timestamp
			Vector samples = new Vector (240) ;
			
			// Without feature 0 no history is queried, and an empty sample list is still passed to
			// prePopulateMetricHistory below.
			if (conn.isFeatureEnabled(0))
			{
				// The two queries differ only in the class id column name. Both tag CPU usage rows
				// with class -1 and sort by time, then class, so each interval's rows arrive
				// together.
				if(conn.isVersionEqualOrHigher("10.1.0.2"))
					stmt = conn.prepareStatement ("select begin_time, wait_class#, "
					 + "       (time_waited)/(intsize_csec/100) from v$waitclassmetric_history "
					 + "union all "
					 + "select begin_time, -1, value from v$sysmetric_history "
					 + "where metric_name = 'CPU Usage Per Sec' and group_id = 2 "
					 + "order by begin_time, wait_class#") ;
				else
					stmt = conn.prepareStatement ("select begin_time, class_id, "
				  + "       (time_waited)/(intsize_csec/100) from v$waitclassmetric_history "
				  + "union all "
				  + "select begin_time, -1, value from v$sysmetric_history "
				  + "where metric_name = 'CPU Usage Per Sec' and group_id = 2 "
				  + "order by begin_time, class_id") ;
				stmt.setFetchSize (100) ;
				rs = stmt.executeQuery () ;
				String wait_class = null ;
				Timestamp prev_ts = null ;
				HashMap waitTimes = _getWaitClassIndexMap () ;
				HashMap sample = new HashMap (17) ;
	
				// Loop through the table, create a MetricResult when the timestamp changes.
				while (rs.next ())
				{
					// Column 2 is the class id, resolved to a name, and column 3 is the rate.
					// Column 1, begin_time, is read only when a new interval starts.
					int i = 2 ;
					String wc = vr.getWaitClassName(rs.getString (i++)) ;
	
					float time = rs.getFloat (i++) ;
	
					// Intervals are detected by class, not by time. The name on the very first row
					// is remembered, and seeing it again means the next interval has begun. For
					// rows (t1,X),(t1,Y),(t2,X), the third row adds the t1 sample and moves
					// prev_ts to t2.
					if (wait_class == null || wait_class.equals (wc))
					{
						// Back at the first wait class -- a new timestamp starts, so add the last sample.
						if (wait_class == null)
							wait_class = wc ;
						else
							_addSample (samples, sample, prev_ts.getTime ()) ;
	
						prev_ts = rs.getTimestamp (1) ;
					}
	
					// Classes outside the non-discarded list are dropped. The same sample map is
					// reused across intervals, and each row overwrites its class's entry.
					if (waitTimes.containsKey (wc) || "CPU Used".equals(wc))
						sample.put (wc, new Float (time)) ;
				}
				
				// Fenceposting: Add last sample.
				if (prev_ts != null)
				{
					_addSample (samples, sample, prev_ts.getTime ());
				}

                /*
                 * Get the number of processors and keep CPU used from exceeding the available processor count.
                 */
                Integer num_cpus = conn.getDatabaseParameterInt("cpu_count");
                // When cpu_count is unavailable the history is left unclipped.
                if(num_cpus != null) {
                    // The ceiling is cpu_count times 100, so 4 CPUs cap CPU Used at 400.
                    float max_cpu_util = ((float)num_cpus)*100;
                    float max_cpu_util_carry_over = 0;
                    // Walks from newest to oldest sample and carries any excess above the cap into
                    // older samples. With a cap of 200, a newest 250 is set to 200 and carries 50.
                    // An older 180 then tests 230, is set to 200 and carries 30. An older 100
                    // tests 130, stays unchanged, and the carry stays at 30.
                    for(int i=samples.size()-1; i>=0; i--) {
                        MetricResult mr = (MetricResult) samples.elementAt(i);
                        // Row 0 is CPU Used because _addSample writes that row first.
                        ValueRow row = (ValueRow) mr.getValueRows().elementAt(0);
                        float cpu_used = row.getNumValue(_WAIT_TIME_COL);
                        if(cpu_used + max_cpu_util_carry_over > max_cpu_util) {
                            row.setValue(_WAIT_TIME_COL, max_cpu_util);
                            max_cpu_util_carry_over = Math.max(cpu_used + max_cpu_util_carry_over - max_cpu_util, 0) ;
                        }
                    }
                }
			}
			
			// write to MetricCached
			prePopulateMetricHistory (getCollectorThread ().getTarget ().getTargetTime (), samples) ;
		}
		catch (Exception e)
		{
			// Any failure, including one from the SGA history path, is logged only at debug level
			// and reported as false.
			if (s_log.isDebugEnabled())
				s_log.debug (e, e);
			return false ;
		}
		finally
		{
			// Runs on every exit, including the early SGA return.
			JDBCUtil.close(conn, stmt, rs);
		}

		return true ;
	}

	/* 
	 * getData
	 * @see oracle.sysman.emo.perf.metric.eng.MetricCached#getData(java.util.Date, java.lang.Object)
	 */
	protected MetricResult getData (Date time, Object data) throws Exception
	{
		// SGA targets take their new data from the SGA wait sub metric.
		String target_type = getCollectorThread ().getTarget ().getTargetType () ;
		if ("oracle_database_sga".equals(target_type)) {
			MetricResult mr = _getSGANewData(time) ;
			setMetricResult (mr) ;
			return mr ;
		}
	
		// Wait Class
		MetricResult rtn = new MetricResult () ;
		rtn.setTypeHdr (s_header) ;

		
		// Get current data from DB.
		EMConnection conn = (EMConnection) getCollectorThread ().getConnection () ;
		
		// Without the extended feature, build the values from collected stats and wait events; otherwise query v$waitclassmetric.
		if (!conn.isFeatureEnabled (0))
		{
			// The collector is shared per thread and keyed by its class. The ternary loads that
			// class once and caches it in the static field.
			DbMetricStatsCollector stats = (DbMetricStatsCollector) getCollectorThread ().getThreadState (
					dbMetricStatsCollectorClass != null ? dbMetricStatsCollectorClass : (dbMetricStatsCollectorClass = classForName ("oracle.sysman.emo.perf.metric.rt.DbMetricStatsCollector")), time) ;

			// The CPU rate comes from statistic 71 of the stats collector and is truncated to a
			// whole number.
			long cpu_used = (long) stats.getRateValueByStatNum (71) ;

			ValueRow vr = addValueRow (rtn) ;
			vr.setValue (_WAIT_NAME_COL, "CPU Used") ;
			// The first call reports zero for every row; the real values come from the resample
			// below.
			vr.setValue (_WAIT_TIME_COL, m_first ? (long) 0 : cpu_used) ;

			DbWaitSubMetric dbws = (DbWaitSubMetric) getCollectorThread ().getThreadState (
				dbWaitSubMetricClass != null ? dbWaitSubMetricClass : (dbWaitSubMetricClass = classForName ("oracle.sysman.emo.perf.metric.rt.DbWaitSubMetric")), time) ;

			String[] waitClassNames = _getWaitClasses () ;
			String[] waitNames = dbws.getWaitEvents() ;
			// Sums each wait event's rate into its class slot. Slot order matches _getWaitClasses,
			// so slot i pairs with waitClassNames[i].
			float []  waitClassValueArray = new float[_getWaitClassCount()] ;
			for(int i=0; i<waitClassValueArray.length; i++){
				waitClassValueArray[i] = 0.0f ;
			}

			for (int i=0; i<waitNames.length; i++)
			{
				// Every event's class must be a key of the index map, or _getWaitClassIndex
				// throws.
				String wc = WaitsList.getWaitClass (waitNames[i], conn) ;
				int wcIndex = _getWaitClassIndex (wc) ;
				
				DbSortEntry dse = dbws.getSortEntry (waitNames[i]) ;
				waitClassValueArray[wcIndex] += dse.getRateValues ()[DbWaitSubMetric.WAIT_TIME_COL] ;
			}
			
			String waitClass;
			float waitTime;
			for (int i=0; i<waitClassValueArray.length; i++)
			{
				waitClass = waitClassNames[i];
				waitTime = (m_first)? 0.0f: waitClassValueArray[i];
				vr = addValueRow (rtn);
				vr.setValue (_WAIT_NAME_COL, waitClass);
				vr.setValue (_WAIT_TIME_COL, waitTime);
			}

			// Clips the CPU row against the cached history while holding the history lock.
			DbWait.clipCpu (conn, rtn, _WAIT_TIME_COL, getMetricHistory(), getHistoryLock ()) ;

			setMetricResult (rtn) ;

			// On the first sample, pause briefly and collect again.
			if (m_first)
			{
				// Cleared before the recursive call, so the resample happens once per instance.
				m_first = false ;
				// wait needs this object's monitor. Here it serves as a 500 ms pause, and an
				// interruption is only logged.
				synchronized (this)
				{
					try
					{
						wait (500L) ;
					}
					catch (Exception e)
					{
						if (s_log.isEnabledFor (Priority.ERROR))
							s_log.error (e, e) ;
					}
				}
				// The resample replaces the zero result set above, and its result is what the
				// caller receives.
				return getData (new Date (time.getTime() + 500L), data) ;
			}
		}
		else
		{
			PreparedStatement stmt = null ;
			ResultSet rs = null ;
			ValueResolver vr = ValueResolver.getValueResolver(conn);
			try
			{
				if(conn.isVersionEqualOrHigher("10.1.0.2"))
				{
					stmt = conn.prepareStatement ("select begin_time, wait_class#, "
					  + "       (time_waited)/(intsize_csec/100) from v$waitclassmetric " 
					  + "union all "
					  + "select begin_time, -1, value from v$sysmetric "
					  + "where metric_name = 'CPU Usage Per Sec' and group_id = 2 "
					  + "order by begin_time, wait_class#") ;
				}
				else
				{
					stmt = conn.prepareStatement ("select begin_time, class_id, "
					  + "       (time_waited)/(intsize_csec/100) from v$waitclassmetric "
					  + "union all "
					  + "select begin_time, -1, value from v$sysmetric "
					  + "where metric_name = 'CPU Usage Per Sec' and group_id = 2 "
					  + "order by begin_time, class_id") ;
				}
				stmt.setFetchSize (100) ;
				rs = stmt.executeQuery () ;
				HashMap waitTimes = _getWaitClassIndexMap () ;
				HashMap sample = new HashMap (17) ;

				while (rs.next ())
				{
					int i = 1 ;
					// The timestamp is read and discarded. If rows from several intervals came
					// back, the last value for each class wins.
					rs.getTimestamp (i++) ;
					String wc = vr.getWaitClassName(rs.getString (i++)) ;
					float timeVal = rs.getFloat (i++) ;
	
					if (waitTimes.containsKey (wc) || "CPU Used".equals(wc))
						sample.put (wc, new Float (timeVal)) ;
				}
	
				// Create sample results.
				rtn.setComputeTime (time.getTime ()) ;
				String[] waitClassNames = _getWaitClasses () ;
	
				// Index -1 emits CPU Used first, then each class in list order. A class with no
				// row reports 0.
				for (int i=-1; i<waitClassNames.length; i++)
				{
					String wc = (i == -1) ? "CPU Used" : waitClassNames[i] ;
					Float timeF = (Float) sample.get (wc) ;
					float waitTime = (timeF == null) ? 0.0f : timeF.floatValue () ;
	
					ValueRow valRow = addValueRow (rtn) ;
					valRow.setValue (_WAIT_NAME_COL, wc) ;
					valRow.setValue (_WAIT_TIME_COL, waitTime) ;
				}
	
				// clip cpu
				DbWait.clipCpu (conn, rtn, _WAIT_TIME_COL, getMetricHistory(), getHistoryLock ()) ;
				setMetricResult (rtn) ;
			}
			finally
			{
				// Closes the statement, result set and connection even when the query fails; the
				// failure then propagates to the caller.
				JDBCUtil.close(conn, stmt, rs);
			}
		}

		return rtn ;
	}
	
	/* 
	 * createEmptyMetric.  Builds a zero-valued result for every wait class.
	 * 
	 * @see oracle.sysman.emo.perf.metric.eng.MetricCached#createEmptyMetric(long)
	 */
	protected MetricResult createEmptyMetric (long time)
	{
		MetricResult rtn = new MetricResult () ;
		rtn.setTypeHdr (s_header) ;
		rtn.setComputeTime (time) ;
		
		// If loading the wait class list fails, the error is logged and the result is returned
		// with whatever rows were added, possibly none.
		try
		{
			// Create one sample
			String wc ;
			String[] waitClassNames = _getWaitClasses () ;
			for (int i=-1; i<waitClassNames.length; i++)
			{
				wc = ( i == -1 ) ? "CPU Used" : waitClassNames [i] ;
				float waitTime = (float)0.0 ;
				ValueRow valRow = addValueRow (rtn) ;
				valRow.setValue (_WAIT_NAME_COL, wc) ;
				valRow.setValue (_WAIT_TIME_COL, waitTime) ;
			}
		}
		catch (Exception e)
		{
			if (s_log.isDebugEnabled())
				s_log.debug (e, e) ;
		}
		
		return rtn ;
	}

	/**
	 * _addSample
	 * @param rtn
	 * @param sample
	 * @param epoch
	 * 
	 * This adds a metric result to a list with the wait class and time values supplied in the sample hash.
	 */
	private void _addSample (Vector rtn, HashMap sample, long epoch) throws Exception
	{
		// The result is appended before its rows are filled. Rows go CPU Used first, which the CPU
		// clipping in prePopulate depends on. A null sample yields all zeros.
		MetricResult mr = new MetricResult () ;
		mr.setTypeHdr (s_header) ;
		mr.setComputeTime (epoch) ;

		rtn.addElement (mr) ;
		String wc ;
		String[] waitClassNames = _getWaitClasses () ;
		for (int i=-1; i<waitClassNames.length; i++)
		{
			wc = ( i == -1 ) ? "CPU Used" : waitClassNames [i] ;
			Float timeF = null ;
			if (sample != null)
				timeF = (Float) sample.get (wc) ;
			float waitTime = (timeF == null) ? 0.0f : timeF.floatValue () ;
			ValueRow row = addValueRow (mr) ;
			row.setValue (_WAIT_NAME_COL, wc) ;
			row.setValue (_WAIT_TIME_COL, waitTime) ;
		}
	}
		
	/**
	 * _getSGAHistoricalData loads the historical data from the SGA wait sub metric.
	 * 
	 * @return
	 */
	private boolean _getSGAHistoricalData() throws Exception
	{
		// The thread state is fetched with the current time as its date.
		SGAWaitSubMetric sgams = (SGAWaitSubMetric) getCollectorThread ().getThreadState (
				sgaWaitSubMetricClass != null ? sgaWaitSubMetricClass : (sgaWaitSubMetricClass = classForName ("oracle.sysman.emo.perf.metric.rt.SGAWaitSubMetric")), new Date()) ;

		// Get rate values
		Vector samples = new Vector (240) ;

		ArrayList cHistoricalData = sgams.getCHistoricalData() ;
		for (int i=0; i<cHistoricalData.size(); i++)
		{
			// Each history entry pairs a result with its sample Date, and that Date becomes the
			// compute time.
			Object[] oA = (Object[]) cHistoricalData.get(i) ;
			MetricResult mr = (MetricResult) oA[0] ;
			mr.setComputeTime (((Date) oA[1]).getTime()) ;
			samples.addElement (mr) ;
		}

		prePopulateMetricHistory (getCollectorThread ().getTarget ().getTargetTime (), samples) ;
		return true ;
	}

	/**
	 * _getSGANewData gets the most recent sample from the SGA wait sub metric.
	 * 
	 * @return
	 */
	private MetricResult _getSGANewData (Date time)
	{
		MetricResult rtn = null ;

		try
		{
			SGAWaitSubMetric sgams = (SGAWaitSubMetric) getCollectorThread ().getThreadState (
				sgaWaitSubMetricClass != null ? sgaWaitSubMetricClass : (sgaWaitSubMetricClass = classForName ("oracle.sysman.emo.perf.metric.rt.SGAWaitSubMetric")), time) ;
			rtn = sgams.getCNewData (time) ;
		}
		catch (Exception e)
		{
			// Errors are logged and fall through to the empty-result fallback below.
			s_log.error ("DBWaitClass._getSGANewData threw "+e.toString()+": "+e.getMessage ()) ;
		}

		// Ensures a non-null result: zero rows for CPU Used and every wait class at the requested
		// time.
		if (rtn == null)
			rtn = createEmptyMetric (time.getTime()) ;
		return rtn ;
	}
	
	private int _getWaitClassCount () throws Exception
	{
		return _getWaitClassIndexMap ().size () ;
	}

	private int _getWaitClassIndex (String wait_class) throws Exception
	{
		// Throws if wait_class is not a key, since the null lookup cannot be unboxed.
		return ((Integer) _getWaitClassIndexMap ().get (wait_class)).intValue() ;
	}

	private HashMap _getWaitClassIndexMap () throws Exception
	{
		// Built once from the cached class list: classes {A,B} give A→0 and B→1.
		if (m_waitClassIndexMap == null)
		{
			m_waitClassIndexMap = new HashMap () ;
			String [] wc = _getWaitClasses () ;
			for (int i=0; i<wc.length; i++)
				m_waitClassIndexMap.put (wc [i], new Integer (i)) ;
		}
		return m_waitClassIndexMap ;
	}

	private String[] _getWaitClasses () throws Exception
	{
		// The connection is fetched on every call, but the class list is queried only while
		// m_waitClasses is null.
		EMConnection con =  (EMConnection) getCollectorThread ().getConnection () ;
		if (m_waitClasses == null)
			m_waitClasses = WaitsList.getNonDiscardedWaitClasses (con) ;
		return m_waitClasses ;
	}

	// Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	static Class classForName(String className) {
		// Rethrows a missing class as an Error, so call sites need no checked exception handling.
		// The call sites cache the result in the static fields below.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Each field holds a class loaded by classForName, filled on first use at the getThreadState
	 * call sites.
	 */
	static Class dbMetricStatsCollectorClass;
	static Class dbWaitSubMetricClass;
	static Class sgaWaitSubMetricClass;

    private static int PRE_POPULATE_TIME_INTERVAL_SEC = 15;
}
