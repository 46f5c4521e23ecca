package oracle.sysman.emo.perf.ds;

import java.util.ArrayList;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.Timestamped;

/**
 * The standard <code>QueryCriteria</code> implementation and wrapper around
 * structured lists.  
 */
public class StandardQueryCriteria
	extends StructuredList
	implements QueryCriteria
{
	/**
	 * A value of zero in both limit and sparsity means the feature is off.
	 */
	public static final int _LIMIT_NONE = 0;
	public static final int _SPARSITY_NONE = 0;
	
	/**
	 * The maximum sparsity, set by elevateSparsity.
	 */
	public static final int _SPARSITY_FULL = Integer.MAX_VALUE;
	
	public static final int _DEFAULT_GRANULARITY = 48;
	public static final int _DEFAULT_HOURS_SPARSITY_NONE = 1;
	
	protected int     m_limit;
	
	protected int     m_sparsity;
	
	/**
	 * Limit and sparsity are reset after the super constructor runs, because sparsity depends on
	 * the times it has stored.
	 */
	public StandardQueryCriteria(ArrayList structuredList, short[] valueTypes) {
		super(structuredList, valueTypes);
		
		resetLimit();
		resetSparsity();
	}
	
	public StandardQueryCriteria(Object[] structuredList, short[] valueTypes) {
		super(structuredList, valueTypes);
		
		resetLimit();
		resetSparsity();
	}
	
	public StandardQueryCriteria() { this(new Object[0], new short[0]); }
	
	/**
	 * {@inheritDoc}
	 */
	public boolean hasQueryParameters() {
		// A criteria object built with no arguments has no parameters.
		return (m_doubles.length > 0 || m_longs.length > 0 || m_strings.length > 0 || m_times.length > 0);
	}

	/**
	 * Return an interval corresponding to the start and end arguments or
	 * <code>null</code>.
	 * @return an interval or <code>null</code>
	 * @see StructuredList#isIntervalBased
	 */
	public Interval getInterval() {
		Interval interval = null;
		// An interval exists only when exactly two times are held. Index 0 is the start and index
		// 1 is the end.
		if (isIntervalBased()) {
			interval = new Interval(getTimeAsTimestamp(0), getTimeAsTimestamp(1));
		}
		return interval;
	}
	
	public Timestamped[] getTimes() { return m_times; }
	
	/**
	 * Sparsity is not recomputed here, so call resetSparsity after changing the times.
	 */
	public void setTimes(Timestamped[] times) { m_times = times; }
	
	public boolean isLimited() { return m_limit > 0; }
	
	public int getLimit() { return m_limit; }
	
	public void setLimit(int limit) { m_limit = limit; }
	
	public void resetLimit() { m_limit = _LIMIT_NONE; }
	
	public boolean isSparse() { return m_sparsity > 0; }
	
	public int getSparsity() { return m_sparsity; }
	
	public void setSparsity(int sparsity) {
		m_sparsity = sparsity;
	}
	
	/**
	 * Reset the sparsity.  If an interval of at least two hours is available,
	 * the sparsity is the interval length in seconds divided by the default
	 * granularity; otherwise it is {@link #_SPARSITY_NONE}.
	 * @see #_DEFAULT_GRANULARITY
	 */
	public void resetSparsity() {
		// Intervals shorter than two hours are not sparse. For example, a 24-hour interval is
		// 86400 s, and 86400 / 48 = 1800.
		m_sparsity = _SPARSITY_NONE;
		
		Interval interval = getInterval();
		if (interval != null) {
			long intervalSeconds = (interval.getEndTime().getTime() - interval.getStartTime().getTime()) / 1000L;
			if (intervalSeconds >= 7200L) {
				m_sparsity = (int) (intervalSeconds / _DEFAULT_GRANULARITY);
			}
		}
	}
	
	/**
	 * Set the sparsity to its maximum.
	 */
	public void elevateSparsity() {
		m_sparsity = _SPARSITY_FULL;
	}	
}
