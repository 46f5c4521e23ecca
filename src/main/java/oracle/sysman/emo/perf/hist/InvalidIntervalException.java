/*
 * Checked exception carrying the requested Interval, which can be read and replaced afterwards; it
 * sets no message.
 */
package oracle.sysman.emo.perf.hist;

public class InvalidIntervalException extends Exception
{
	public InvalidIntervalException(Interval requestedInterval)
	{
		m_interval = requestedInterval;
	}
	
	public Interval getInterval()
	{
		return m_interval;
	}
	
	public void setInterval(Interval interval)
	{
		m_interval = interval;
	}

	private Interval m_interval;
}
