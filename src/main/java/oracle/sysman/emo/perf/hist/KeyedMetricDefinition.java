/*
 * Abstract base for metrics whose values are split by key. Subclasses list key-value pairs and
 * build per-key interval series for a database id, instance number and query mode. The overloads
 * without a query mode pass mode 1 to the abstract versions. An optional type id and top
 * specification are stored through plain setters.
 */
package oracle.sysman.emo.perf.hist;

import java.sql.SQLException;

public abstract class KeyedMetricDefinition extends MetricDefinition
{
	/**
	 * Reports only the inherited metric name.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer("KeyedMetricDefinition :");

		sb.append(" metricName = ");
		sb.append( m_metricName );

		return( sb.toString() );
	}

	public void setTypeId( OraTypeId typeId )
	{
		m_typeId = typeId;
	}
	
	public OraTypeId getTypeId()
	{
		return m_typeId;
	}

	public void setTopSpec( TopSpecification topSpec )
	{
		m_topSpec = topSpec;
	}

	public TopSpecification getTopSpec()
	{
		return m_topSpec;
	}

	/*
	 *	Get the set of Key-Value pairs within the given Interval
	 */
	public abstract String[][] getKeyValues( Interval searchInterval, long dbId, int instanceNumber, 
		short queryMode )
		throws MetricNotFoundException, SQLException, InstanceShutdownException, 
			NotEnoughSnapshotsException, InternalDataServiceException, NoSuchInstanceException;

	public String[][] getKeyValues( Interval searchInterval, long dbId, int instanceNumber )
		throws MetricNotFoundException, SQLException, InstanceShutdownException, 
			NotEnoughSnapshotsException, InternalDataServiceException, NoSuchInstanceException
	{
		return getKeyValues( searchInterval, dbId, instanceNumber, (short) 1 );
	}

	/**
	 * The base version always returns null and queries nothing; subclasses can override it.
	 */
	public IntervalDataSeries getIntervalData( Interval searchInterval, long dbId, int instanceNumber, 
		short queryMode )
		throws StatisticNameNotFoundException, SQLException, NotEnoughSnapshotsException, NoSuchInstanceException
	{
		return null;
	}

	/*
	 *	Get the IntervalDataSeries within the given Interval for a
	 *	given set of keys
	 */
	public IntervalDataSeries getIntervalDataWithKeys( String[] keys,
		Interval searchInterval, long dbId, int instanceNumber )
		throws MetricNotFoundException, KeyNotFoundException, SQLException, NotEnoughSnapshotsException, 
			InternalDataServiceException, NoSuchInstanceException
	{
		return getIntervalDataWithKeys( keys, searchInterval, dbId, instanceNumber, (short) 1 );
	}

	public abstract IntervalDataSeries getIntervalDataWithKeys( String[] keys,
		Interval searchInterval, long dbId, int instanceNumber, short queryMode )
		throws MetricNotFoundException, KeyNotFoundException, SQLException, NotEnoughSnapshotsException, 
			InternalDataServiceException, NoSuchInstanceException;

	/*
	 *	Get the IntervalDataSeries within the given Interval for each
	 *	of the keys within that interval
	 */
	public IntervalDataSeries[] getIntervalDataWithKeys( Interval searchInterval, long dbId, int instanceNumber )
		throws MetricNotFoundException, InternalDataServiceException, SQLException, InstanceShutdownException, NotEnoughSnapshotsException, NoSuchInstanceException
	{
		return getIntervalDataWithKeys( searchInterval, dbId, instanceNumber, (short) 1 );
	}

	public abstract IntervalDataSeries[] getIntervalDataWithKeys( Interval searchInterval,
		long dbId, int instanceNumber, short queryMode )
		throws MetricNotFoundException, InternalDataServiceException, SQLException, InstanceShutdownException,
			NotEnoughSnapshotsException, NoSuchInstanceException;
	

	/**
	 * Both are null until their setters are called, and the getters return them as stored.
	 */
	private OraTypeId m_typeId = null;
	private TopSpecification m_topSpec = null;
}
