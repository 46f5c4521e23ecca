/*
 * Abstract base for Measurables categorizations that may keep a database version string for
 * subclasses.
 */
package oracle.sysman.emo.perf.metric.impl;

public abstract class OraMeasurables implements MeasurablesCategorization
{
	protected String m_version;
	
	protected OraMeasurables()
	{
	    // do nothing
	}

	protected OraMeasurables(String version)
	{
		m_version = version;
	}

}
