/*
 * Span between a start and an end timestamp, with containment, ordering, union and intersection
 * tests, plus a URL query fragment holding both bounds in milliseconds. The constructor guarantees
 * that start never lies after end, and no method changes the bounds afterwards.
 */
package oracle.sysman.emo.perf.hist;

import java.sql.Timestamp;

public class Interval implements Timestamped
{
	/**
	 * A null end means now. A null start, or a start after the end, collapses to the end, so start
	 * 10:05 with end 10:00 gives an empty interval at 10:00.
	 */
	public Interval(Timestamp start, Timestamp end)
	{
		m_endTime = (end != null) ? end : new Timestamp(System.currentTimeMillis());
		m_startTime = ((start != null) && (!start.after(m_endTime))) ? start
			: m_endTime;
	}

	public Timestamp getStartTime()
	{
		return m_startTime;
	}
	
	public Timestamp getEndTime()
	{
		return m_endTime;
	}
	
	public Timestamp getTime()
	{
		return getEndTime();
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer(m_startTime.toString());
		sb.append(' ').append('-').append(' ');
		sb.append(m_endTime.toString());
		return sb.toString();
	}

	public boolean equals(Interval otherInterval)
	{
		return (m_startTime.equals(otherInterval.getStartTime()) &&
			m_endTime.equals(otherInterval.getEndTime()));
	}

	/**
	 * Both bounds count as inside, and null is never included.
	 */
	public boolean includes(Timestamp t)
	{
		boolean result = false;

		if (t != null)
		{
			result = (!t.before(m_startTime)) &&
				(!t.after(m_endTime));
		}
		return result;
	}
	
	/**
	 * True only when the whole interval ends strictly before t. The after method mirrors this
	 * using the start.
	 */
	public boolean before(Timestamp t)
	{
		boolean result = false;
		
		if (t != null)
		{
			result = m_endTime.before(t);
		}
		return result;
	}
	
	public boolean after(Timestamp t)
	{
		boolean result = false;
		
		if (t != null)
		{
			result = m_startTime.after(t);
		}
		return result;
	}
	
	public boolean includes(Interval otherInterval)
	{
		int temp = 0;
		
		return (includes(otherInterval.m_startTime) &&
			includes(otherInterval.m_endTime));
	}

	/**
	 * True for zero length, which the constructor produces whenever the start was missing or later
	 * than the end.
	 */
	public boolean isEmpty()
	{
		return (_getMilliseconds() == 0);
	}

	public Interval union(Interval otherInterval)
	{
		Interval result = null;
		
		if (otherInterval != null)
		{
			// The union, by convention, is an expression of the extreme
			// boundaries of the included intervals.  Thus, disjoint
			// intervals will yield an unrealistic union.
			
			result = new Interval(
				new Timestamp(Math.min(m_startTime.getTime(),
					otherInterval.m_startTime.getTime())),
				new Timestamp(Math.max(m_endTime.getTime(),
					otherInterval.m_endTime.getTime())));
		}
		return result;
	}
	
	/**
	 * Returns the overlap, or null when the intervals are disjoint. [1000, 5000] and [3000, 8000]
	 * give [3000, 5000], and intervals touching at one instant give a non-null empty interval.
	 */
	public Interval intersection(Interval otherInterval)
	{
		Interval result = null;
		
		if (otherInterval != null)
		{
			long maxStart = Math.max(m_startTime.getTime(), otherInterval.m_startTime.getTime());
			long minEnd = Math.min(m_endTime.getTime(), otherInterval.m_endTime.getTime());

			if (maxStart <= minEnd) {
				result = new Interval(new Timestamp(maxStart),new Timestamp(minEnd));
			}
		}
		return result;
	}
	
	private Interval() { }
	
	private long _getMilliseconds()
	{
		return (m_endTime.getTime() - m_startTime.getTime());
	}
	
	/**
	 * Yields, for example, "&startLong=1000&endLong=2000". The bounds are null only after the
	 * private no-argument constructor.
	 */
	public String getParametersForLink()
	{
		if ((m_startTime == null) || (m_endTime == null)) {
			return "";
		}
		StringBuffer sb = new StringBuffer("&");
		
		sb.append(PARAM_START_TIME).append("=").append(Long.toString(m_startTime.getTime()));
		sb.append("&").append(PARAM_END_TIME).append("=").append( Long.toString(m_endTime.getTime()));

		return sb.toString();
	}
	
	private Timestamp m_startTime;
	private Timestamp m_endTime;


	public static final String PARAM_START_TIME = "startLong";
	public static final String PARAM_END_TIME = "endLong";
}
