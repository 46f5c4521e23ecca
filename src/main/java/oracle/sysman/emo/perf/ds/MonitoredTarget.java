package oracle.sysman.emo.perf.ds;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;

/**
 * Supplies data sources for either a snapshot time or a historical interval.
 */
public interface MonitoredTarget
{
	public String getVersion();
	
	/**
	 * Get a data source that returns the most recent observations for a
	 * specific point in time.
	 * @param snapshot a timestamp
	 * @return a data source for making queries
	 */
	public DataSource supplyDataSource(Timestamp snapshot);
	
	/**
	 * Get a data source that maps to a specific historical interval.
	 * @param interval an interval
	 * @return a data source for making queries
	 */	
	public DataSource supplyDataSource(Interval interval);

	/**
	 * The logger that callers use to report exceptions for this target.
	 */
	public ExceptionLogger getLogger();
}
