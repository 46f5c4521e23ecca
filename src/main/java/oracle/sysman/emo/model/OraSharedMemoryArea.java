package oracle.sysman.emo.model;

import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.OraTypeId;

/**
 * The one of the concrete areas that live in the Oracle shared memory structure (the SGA).
 * <P>
 * @see OraResource
 */
public abstract class OraSharedMemoryArea extends OraResource
{
	/**
	 * The full or abbreviated name of the buffer cache.
	 */
	public static final String AREA_BUFFERCACHE = "buffer_cache";

	/**
	 * The full or abbreviated name of the log buffer.
	 */
	public static final String AREA_LOGBUFFER = "log_buffer";

	/**
	 * The name of the shared pool.
	 */
	public static final String AREA_SHAREDPOOL = "shared";

	/**
	 * The name of the library cache within the shared pool.
	 */
	public static final String AREA_LIBRARYCACHE = "library cache";

	/**
	 * The name of the data dictionary cache within the shared pool.
	 */
	public static final String AREA_DATADICTIONARY = "data dictionary";

	/**
	 * Returns the full name of the area.
	 * @return the name of the area.
	 */
	public String getFullName()
	{ return getName(); }

	/**
	 * Returns the name of the area.
	 * @return the name of the area.
	 */
	public String getName()
	{ return m_name; }

	/**
	 * Gets the size of the area as a non-null
	 * <code>long</code> representing the number
	 * of bytes.
	 * @return the size of the area.
	 */
	public long getSize()
	{ return m_size; }

	/**
	 * Gets the collection of latches of the area. The array is of
	 * fixed size.
	 * @return the collection of latches of the area.
	 */
	public OraLatch[] getLatches()
	{
		// Null is returned, not an empty array, when no latches were set.
		OraLatch[] latches = null;
		if(m_latches != null)
		{
			// The copy means callers can replace entries in the returned array without touching
			// m_latches; the latch objects themselves are shared.
			final int numLatches = m_latches.length;
			latches = new OraLatch[numLatches];
			for(int i=0; i<numLatches; i++)
				latches[i] = m_latches[i];
		}
		return latches;
	}

	/**
	 * m_size and m_latches are left for subclasses to fill; until then the size is 0 and
	 * getLatches returns null.
	 */
	protected OraSharedMemoryArea(OraTypeId type, OraInstance inst, String name, MetadataFacility meta)
	{
		super(type, inst, meta);
		m_name = name;
	}

	protected final String m_name;
	protected long m_size;
	protected OraLatch[] m_latches;
}
