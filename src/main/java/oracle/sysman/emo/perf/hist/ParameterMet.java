package oracle.sysman.emo.perf.hist;

import java.sql.SQLException;

/**
 * A ParameterMet inherits from MetricDefinition and represents a
 * single instance of a parametric metric.
 * <br>
 * <br>
 * For metrics which are parametric in nature. The first part of the name
 * should be PARAMETER_ and the second part of the name should be the parameter
 * name whose values we need to retrieve.
 */
public class ParameterMet extends MetricDefinition
{

	public void setMetricName(String name)
	{
		super.setMetricName(name);
	}

	/**
	 * @return historical data for database parameters
	 */
	public String getParameterData(Interval interval, long dbid, int instNum)
			throws StatisticNameNotFoundException, SQLException, NotEnoughSnapshotsException,
			NoSuchInstanceException 
	{
	    // Validates the instance and snapshot range first so a missing instance or too few
	    // snapshots is reported before any data is read.
	    try 
	    {
		((HistoricalDataService) m_dataService)
			.validate(dbid, instNum, interval, true);
	    } catch (InstanceShutdownException e) 
	    {
		// a shut down instance is acceptable here
	    }
		// Strips the "PARAMETER_" prefix to get the parameter name, e.g. "PARAMETER_sga_target"
		// gives "sga_target"; a name shorter than the prefix throws
		// StringIndexOutOfBoundsException.
		return m_dataService
				.getInstanceDataGatherer()
				.getParameterData(
						m_metricName.substring("PARAMETER_".length(),
								m_metricName.length()), interval, dbid,
						instNum);
	}

	/**
	 * Parameter metrics have no interval series; always returns null.
	 */
	public IntervalDataSeries getIntervalData(Interval interval, short type)
			throws StatisticNameNotFoundException, SQLException,
			NotEnoughSnapshotsException, NoSuchInstanceException 
	{
		return null;
	}

	/**
	 * Always returns null for the same reason as the overload above.
	 */
	public IntervalDataSeries getIntervalData(Interval interval, long dbid,
			int instNum, short type) throws StatisticNameNotFoundException,
			SQLException, NotEnoughSnapshotsException, NoSuchInstanceException 
	{
		return null;
	}

}
