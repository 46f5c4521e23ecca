package oracle.sysman.emo.model;

import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.MetricNotFoundException;
import oracle.sysman.emo.perf.hist.OraTypeId;

/**
 * The shared pool of an Oracle instance. 
 * <P>
 * @see OraResource
 */
public class OraSharedPool extends OraSharedMemoryArea
{
	/**
	 * Gets a sorted, ranked list of SQL statements.
	 * @param stat the statistic to rank by.
	 * @param numItems the number of statements to return.
	 * @param i the requested interval.
	 * @return the sorted, ranked list of SQL statements.
	 * @exception MetricNotFoundException if the metric specified by
	 * <code>stat</code> cannot be found.
	 * @exception InvalidIntervalException if <code>i</code> is not a valid interval.
	 * @exception InstanceShutdownException if the monitored instance was shut down
	 * before or during the method invocation. 
	 */
	public OraSQL[] getTopSQL(String stat, int numItems, Interval i)
		throws MetricNotFoundException, InvalidIntervalException, InstanceShutdownException
	{ return m_libraryCache.getTopSQL(stat, numItems, i); }

	/**
	 * The second key part "%" acts as a wildcard, matching any subcomponent of the shared pool.
	 */
	public String[] getKey()
	{
		return new String[] { m_name, "%" };
	}

	/**
	 * Gets the instance of the library cache component.
	 * @return the instance of the library cache component.
	 */
	public OraLibraryCache getLibraryCache()
	{ return m_libraryCache; }

	OraSharedPool(OraInstance inst, MetadataFacility meta)
	{
		// The pool is created under the shared-memory-area type with the fixed name "shared".
		super(OraTypeId.SHAREDMEMORYAREA, inst, AREA_SHAREDPOOL, meta);
		// The pool owns exactly one latch, named "shared pool", with this pool as its parent.
		m_latches = new OraLatch[] { new OraLatch(inst, "shared pool", this, meta) };
		// getTopSQL delegates to this cache, so it must be built before any call.
		m_libraryCache = new OraLibraryCache(inst, meta);
	}

	private OraLibraryCache m_libraryCache;
}
