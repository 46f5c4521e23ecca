package oracle.sysman.emo.perf.metric.rt;

import oracle.sysman.emo.perf.metric.eng.CollectionEvent;
import oracle.sysman.emo.perf.metric.eng.CollectionListener;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;

/**
 * Implements a collection thread for db specific metrics. 
 *
 */
public class DbMetricCollectorThread extends MetricCollectorThread implements CollectionListener {
	
	/**
	 * One entry of 60 * 1000 = 60000 ms, so home tab threads offer a single one-minute period.
	 */
	private static final long[] s_hometabPreferredPeriods = {60 * 1000};
	/**
	 * Same single 60000 ms period for data source threads; kept as a separate array so the two can
	 * diverge.
	 */
	private static final long[] s_dataSourcesPreferredPeriods = {60 * 1000};
	
	/**
	 * Master collector this collector listens ("snoops") on. When set, this collector registers itself as a
	 * collection listener of the master and is woken up whenever the master starts collecting; its wait
	 * period between collections is then derived from the master's collection interval.
	 */
	private MetricCollectorThread m_masterThread; 
	
	/**
	 * Thread id prefixes; getPreferredPeriods matches ids with startsWith, so a new id that begins
	 * with one of these names inherits its periods.
	 */
	static final String SGA_THREAD 			= "SGA_THREAD";
	static final String SGA_THREAD2  		= "SGA_THREAD2";
	static final String SITEMAP_THREAD 		= "SITEMAP_THREAD";
	static final String E2E_THREAD	 		= "E2E_THREAD";
	static final String HOMETAB_THREAD 		= "HOMETAB_THREAD";
	static final String DATASOURCES_THREAD 	= "DATASOURCES_THREAD";
	
	static final String HOST_THREAD	= "HOST_THREAD";
	
	/**
	 * Constructor 
	 * @param target Target the collections are for 
	 * @param threadId  Id of the collection thread 
	 * @param interval Base interval at which to collect 
	 * @param timeout Timeout
	 */
	 
	public DbMetricCollectorThread(MetricCollectorTarget target, String threadId,
			int interval, int timeout
			) 
	{
		// The interval is passed on unchanged; when a master is set, calculateNextWait instead
		// uses the master's interval times 1000 as milliseconds.
		super(target, threadId, interval, timeout);
	}

	/* 
	 * For the snooping collection thread--  when master prompts for collection, the thread that's snooping wakes up. 
	 * @see oracle.sysman.emo.perf.metric.eng.CollectionListener#startCollecting(oracle.sysman.emo.perf.metric.eng.CollectionEvent)
	 */
	public void startCollecting(CollectionEvent event) 
	{
		// notify the sleeping(waiting) collector and kick off this collection cycle.
		
		synchronized(this) {
			// Taking this object's monitor is required before notifyAll; without it the call
			// throws IllegalMonitorStateException.
			notifyAll();
		}
	}
	
	/**
	 * Establishes relationship b/w master collector and this one. Before this method is called we don't have master collector and thereby
	 * no relation with master collector. 
	 * @param masterThread Master collection thread
	 */
	void setMasterThread(MetricCollectorThread masterThread) {
		
		// Add ourself as a collection listener,  so that when master collector start sampling we can start as well.
		masterThread.addCollectionListener(this);  
		// Registration happens before the field is set, so the master may call startCollecting
		// before calculateNextWait sees a master.
		m_masterThread = masterThread; // Remember the master thread 
	}
	
	/**
	 * For the snooping thread the wait period is determined by the collection interval of the master. If there's no master specified,
	 * logic used is same as that of the super class. 
	 * @param elapsedTime Time spent in last collection cycle 
	 * @param previousWait Previous wait period
	 * @return Wait period in milliseconds
	 */
	protected long calculateNextWait(long elapsedTime, long previousWait) 
	{
		// With a master, the wait follows the master's interval and ignores elapsedTime and
		// previousWait.
		if (m_masterThread != null) { // Is there one master 
			// For the snooper collection thread wait time between collections be the wait for master
			return m_masterThread.getCollectionInterval() * 1000;  
		}
		
		// No master, calculate the normal way.
		return super.calculateNextWait(elapsedTime, previousWait);
	}
	
	
	/**
	 * Clean up the thread. 
	 * @param permaDisconnect Permanent disconnect 
	 * @throws Exception
	 */
	protected void disconnect(boolean permaDisconnect) throws Exception 
	{
		try {
			// Running the super disconnect inside try keeps the listener removal below from being
			// skipped if it throws.
			super.disconnect(permaDisconnect);  // This will take care disconnecting the collection.
		} finally {
			// A temporary disconnect keeps the master link so snooping resumes on reconnect; only
			// a permanent one drops it.
			if(permaDisconnect ) { // If permanent disconnect, cleanup master too.
				if(m_masterThread != null) {
					m_masterThread.removeCollectionListener(this);	
					// Cleared after removal so calculateNextWait falls back to the super class
					// logic.
					m_masterThread = null;
				}
			}
		}
	}
	
	
	/**
	 * Home tab and data source threads use their own preferred periods; all others use the super class's.
	 * 
	 * @return Collection periods supported by the collector thread 
	 */
	protected long[] getPreferredPeriods()
	{
		// Matched by prefix, so ids such as "HOMETAB_THREAD" followed by a suffix still get the
		// home tab periods; the shared static array is returned, so callers must not modify it.
		if (getThreadId().startsWith(HOMETAB_THREAD)) {
			return s_hometabPreferredPeriods;
		}
		else if (getThreadId().startsWith(DATASOURCES_THREAD)) {
			// Checked only when the id does not start with the home tab prefix.
			return s_dataSourcesPreferredPeriods;
		}
		else {
			return super.getPreferredPeriods();
		}
	}
	
}
