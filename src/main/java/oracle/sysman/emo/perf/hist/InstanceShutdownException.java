/*
 * Checked exception with a message and, optionally, the searched interval and the restart sets
 * found in it. With the one-argument constructor, both getters return null.
 */
package oracle.sysman.emo.perf.hist;

public class InstanceShutdownException extends Exception
{
	public InstanceShutdownException( String s )
	{
		super( s );
	}

	public InstanceShutdownException( String s, Interval searchInterval, 
		TimestampAndSnapIDSet[] restarts )
	{
		super( s );
		m_interval = searchInterval;
		m_restarts = restarts;
	}

	public Interval getInterval()
	{
		return m_interval;
	}

	public TimestampAndSnapIDSet[] getRestarts()
	{
		return m_restarts;
	}

	private Interval m_interval = null;
	private TimestampAndSnapIDSet[] m_restarts = null;
}
