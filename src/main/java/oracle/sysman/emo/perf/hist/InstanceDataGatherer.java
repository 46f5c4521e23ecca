/*
 * Loads per-instance statistics and parameter values for the snapshots in a search interval, and
 * caches them. The HistoricalDataService in m_dataService supplies the snapshot id and timestamp
 * sets. Snapshots not yet cached are read with one SQL query, and getIntervalData builds an
 * IntervalDataSeries for one statistic from the cache. Parameter values are resolved per snapshot,
 * with a query only on a cache miss. Both caches hold SoftReferences, so entries the collector
 * clears are simply reloaded.
 */
package oracle.sysman.emo.perf.hist;

import java.lang.ref.SoftReference;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;

import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class InstanceDataGatherer extends DataGatherer
{
	/** Category used to log messages */
	static final Category s_log = Category.getInstance("em.db.perf.misc");
	static void logStackTrace(Exception ex, Priority priority) {logStackTrace(s_log, ex, priority);}
	static void logStackTrace(Exception ex) { logStackTrace(s_log, ex); }



	/**
	 * Looks up this class by name and passes it, with the data service, to the inherited
	 * getDataGatherer(Class, DataService). If the lookup throws, the exception is ignored and null
	 * is returned.
	 */
	public static InstanceDataGatherer getDataGatherer( DataService ds )
	{
		Class instanceDataGathererClass = null;

		try { instanceDataGathererClass = Class.forName("oracle.sysman.emo.perf.hist.InstanceDataGatherer"); }
		catch( Exception ex ) {}

		return (InstanceDataGatherer)( ( instanceDataGathererClass == null ) ? null :  getDataGatherer( instanceDataGathererClass, ds ) );
	}


	/**
	 * Builds one point per snapshot from _getSnapshots. A snapshot that lacks the statistic keeps
	 * 0.0 and a null timestamp in its slot. So three snapshots where only the middle one lacks it
	 * give values {v0, 0.0, v2} and times {t0, null, t2}.
	 */
	public IntervalDataSeries getIntervalData( String statisticName, Interval searchInterval, 
		long dbId, int instanceNumber, short queryMode )
		throws StatisticNameNotFoundException, SQLException,
			NoSuchInstanceException
	{
		Snapshot snaps[] = _getSnapshots( searchInterval, dbId, instanceNumber, queryMode );
		double doubles[] = new double[ snaps.length ];
		Timestamp times[] = new Timestamp[ snaps.length ];
				
		for( int ii = 0; ii < snaps.length; ii++ )
		{
			StatsRow sr = (StatsRow)snaps[ii].statsTable.get( statisticName );
			if( sr != null )
			{
	 			doubles[ii] = sr.stat;
	 			times[ii] = snaps[ii].snapTime;
		 	}
		}

		return new IntervalDataSeries( searchInterval, times, doubles );
	}

	/**
	 * Cached result for one snapshot: its time, and each statistic name mapped to a StatsRow
	 * holding the value.
	 */
	class Snapshot
	{
        Timestamp snapTime;
        Hashtable statsTable;
	}

	class StatsRow
	{
		public StatsRow( double x )
		{
			this.stat = x;
		}

		double stat;
	}

	private TimestampAndSnapIDSet[] _getTimestampAndSnapIDSets( Interval searchInterval )
		throws SQLException, NoSuchInstanceException
	{
		return( (HistoricalDataService)m_dataService ).getTimestampAndSnapIDSets( searchInterval );
	}
	
	private TimestampAndSnapIDSet[] _getTimestampAndSnapIDSets(
		Interval searchInterval, long dbId, int instanceNumber, boolean startEndLimits )
		throws SQLException, NoSuchInstanceException
	{
		return( (HistoricalDataService)m_dataService ).getTimestampAndSnapIDSets(
				dbId, instanceNumber, searchInterval, startEndLimits );
	}

	/**
	 * Fills the cache first, then reads each snapshot back from m_snapshotTable in set order. A
	 * snapshot whose soft reference was cleared in the meantime is skipped, so the result can be
	 * shorter than the set list. Five sets in query mode 0 yield at most two snapshots.
	 */
	private Snapshot[] _getSnapshots( Interval searchInterval, 
		long dbId, int instanceNumber, short queryMode )
		throws SQLException, NoSuchInstanceException
	{
		TimestampAndSnapIDSet tssets[] = _getTimestampAndSnapIDSets( searchInterval, dbId, instanceNumber, true );
		_fetchUncachedSnapshotFromDB( tssets, dbId, instanceNumber, queryMode );

		ArrayList snapshots = new ArrayList();

		for( int ii = 0; ii < tssets.length; ii++ )
		{
			int intSnapID = tssets[ii].getSnapID();
			Integer snapID = new Integer(intSnapID);

			SoftReference sr = (SoftReference)m_snapshotTable.get( snapID );

			// query mode 0 keeps only the first and the last snapshot
			if( sr != null && sr.get() != null )
				if( queryMode != 0 )
					snapshots.add( (Snapshot)sr.get() );
				else if ( ii == 0 || ii == tssets.length - 1 )
					snapshots.add( (Snapshot)sr.get() );
		}

		return (Snapshot[])snapshots.toArray( new Snapshot[ snapshots.size() ] );
	}

	/**
	 * Returns, in input order, the ids that have no entry or a cleared reference. Before the cache
	 * exists it returns the input array itself. Ids {10, 11, 12} with only 11 cached give {10,
	 * 12}.
	 */
	private int[] _getUncachedSnapIDs( int[] snapIDs )
	{
		int uncachedSnapIDs[] = null;

		if( m_snapshotTable == null )
			uncachedSnapIDs = snapIDs;
		else
		{
			ArrayList arrl = new ArrayList();
			for( int ii = 0; ii < snapIDs.length; ii++ )
			{
				SoftReference sr = (SoftReference)m_snapshotTable.get( new Integer( snapIDs[ii] ) );
				if( sr == null || sr.get() == null )
					arrl.add( new Integer( snapIDs[ii] ) );
			}

			uncachedSnapIDs = new int[ arrl.size() ];

			for( int ii = 0; ii < arrl.size(); ii++ )
				uncachedSnapIDs[ii] = ( (Integer)arrl.get(ii) ).intValue();
		}

		return uncachedSnapIDs; 
	}

	private void _fetchUncachedSnapshotFromDB( TimestampAndSnapIDSet[] tssets, long dbId, int instanceNumber, short queryMode )
		throws SQLException
	{
		// In query mode 0 only the first and last ids are fetched; an empty snapshot set is left
		// as it is.
		int snapIDs[] = TimestampAndSnapIDSet.getSnapIds( tssets );

		if( queryMode == 0 && snapIDs.length > 0 )
		{
			int firstlast[] = new int[2];
			firstlast[0] = snapIDs[0];
			firstlast[1] = snapIDs[ snapIDs.length - 1 ];
			snapIDs = firstlast;
		}

		int uncachedSnapIDs[] = _getUncachedSnapIDs( snapIDs );

		if( uncachedSnapIDs.length == 0 )
			return;

		if( m_snapshotTable == null )
			m_snapshotTable = new Hashtable();
			
		EMConnection conn = _getConnection();
		PreparedStatement pstmt = null;
		ResultSet rset = null;

		try
		{
			String query = null;
			// With connection feature 0 on, version-specific queries return statistic ids that a
			// ValueResolver turns into names. Otherwise a statspack-schema query returns the names
			// directly.
			boolean isManagedDb = conn.isFeatureEnabled(0);
			ValueResolver valueResolver = null;
			
			if( isManagedDb )
			{
				if(conn.isVersionEqualOrHigher("10.1.0.2"))
				{
					query = DataGatherersSQLList.getSysStatsSQL10i(uncachedSnapIDs);
				}
				else
				{
					query = DataGatherersSQLList.getSysStatsSQL10iBeta2(uncachedSnapIDs);		
				}
				try
				{
					valueResolver = ValueResolver.getValueResolver( conn );
				}
				catch( Exception ex )
				{
					s_log.error( ex, ex );
				}
			}
			else
			{
				//Issue the query against statspack table.
				query = DataGatherersSQLList.getSysStatsSQLQuery(_getStatspackSchemaName(), uncachedSnapIDs);
			}
			// The snapshot ids are built into the query text above, so only the database id and
			// instance number are bound, as parameters 1 and 2.
			pstmt = conn.prepareStatement( query );

			pstmt.setLong(1,dbId);
			pstmt.setInt(2, instanceNumber);

			rset = pstmt.executeQuery();
	
			Snapshot snapshot = null;
			int snapID_forThisRow, prevSnapID = -1;
			// Rows must arrive grouped by snapshot id in column 1. On an id change, the finished
			// snapshot is cached under the previous id and a new one starts, with its time taken
			// from tssets.
			while( rset.next() )
			{
				if( snapshot != null && prevSnapID != rset.getInt(1) )
				{
					m_snapshotTable.put( new Integer(prevSnapID),
						new SoftReference( snapshot ) );

					snapshot = null;
				}

				if( snapshot == null )
				{
					snapshot = new Snapshot( );
					snapID_forThisRow = rset.getInt(1);
					snapshot.snapTime = TimestampAndSnapIDSet.getTimestampForSnapID( tssets, prevSnapID = snapID_forThisRow );
					snapshot.statsTable = new Hashtable();
				}
				// Column 2 holds a statistic id or a name, depending on connection type, and
				// column 3 holds the value. A repeated name within one snapshot overwrites the
				// earlier row.
				if( isManagedDb )
					snapshot.statsTable.put( valueResolver.getStatisticName( dbId, rset.getLong(2) ), 
						new StatsRow( rset.getDouble(3) ) );
				else
					snapshot.statsTable.put( rset.getString(2), 
						new StatsRow( rset.getDouble(3) ) );
			}

			// The last snapshot sees no id change after it, so it is stored here.
			if( snapshot != null )
				m_snapshotTable.put( new Integer(prevSnapID), 
					new SoftReference( snapshot ) );
		}
		catch( SQLException sqle )
		{
			throw sqle;
		}
		finally
		{
			JDBCUtil.close(pstmt, rset);
		}
	}

	/**
	 * Searches the sets from the last back to the first and returns the first non-null value.
	 * Returns null when there are no sets or none has a value.
	 */
	protected String getParameterData( String paramName, Interval searchInterval, long dbId, int instanceNumber )
		throws StatisticNameNotFoundException, SQLException,
			NoSuchInstanceException
	{
		TimestampAndSnapIDSet tssets[] = _getTimestampAndSnapIDSets( searchInterval, dbId, instanceNumber, true );

		for( int ii = tssets.length - 1; ii >= 0; ii-- )
		{
			String value = _lookupParameterData( paramName, tssets[ii].getSnapID(), dbId, instanceNumber );
			if( value != null )
				return value;
		}

		return null;
	}

	/**
	 * Uses the snapshot's cached ParameterList and queries only when the list is gone or lacks the
	 * name. Values the query cannot find are never cached, so they are queried again on every
	 * call.
	 */
	private String _lookupParameterData( String paramName, int snapID, long dbId, int instanceNumber )
		throws StatisticNameNotFoundException, SQLException,
			NoSuchInstanceException
	{
		if( m_parametersTable == null )
			m_parametersTable = new Hashtable();
		
		SoftReference sr = (SoftReference)m_parametersTable.get( new Integer(snapID) );

		if( sr == null || sr.get() == null )
			return _fetchParameterData( paramName, snapID, dbId, instanceNumber );
		else
		{
			String val = ((ParameterList)sr.get()).getValue( paramName );
			if( val == null )
				return _fetchParameterData( paramName, snapID, dbId, instanceNumber );
			else return val;
		}
	}

	/**
	 * Caches the first row's value in the snapshot's ParameterList, creating the list when none is
	 * alive, and returns the value, or null when no row comes back. Relies on _lookupParameterData
	 * having created m_parametersTable.
	 */
	private String _fetchParameterData( String paramName, int snapID, 
		long dbId, int instanceNumber )
		throws StatisticNameNotFoundException, SQLException
	{
		EMConnection conn = _getConnection();
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		int index = 0;
		String ret = null;

		try
		{
			String query = null;
			boolean isManagedDb = conn.isFeatureEnabled(0);
			if( isManagedDb )
			{
				if(conn.isVersionEqualOrHigher("10.1.0.2") )
				{
					query = DataGatherersSQLList.parameterSQL10i;
				}
				else
				{
					query = DataGatherersSQLList.parameterSQL10iBeta2;
				}
			}
			else
			{
				//Issue the query against statspack table.
				query = DataGatherersSQLList.getParameterSQLQuery(_getStatspackSchemaName());
			}

			pstmt = conn.prepareStatement( query );
			// Feature-0 queries bind the resolved parameter number, snapshot id, database id and
			// instance. The statspack query binds snapshot id, parameter name, database id and
			// instance.
			if( isManagedDb )
			{
				ValueResolver valueResolver = null;
				
				try
				{
					valueResolver = ValueResolver.getValueResolver( conn );
				}
				catch( Exception ex )
				{
					s_log.error( ex, ex );
				}
				pstmt.setLong(index+1, valueResolver.getParameterNumber( dbId, paramName) );
				pstmt.setInt(index+2, snapID);
				pstmt.setLong(index+3,dbId);
				pstmt.setInt(index+4, instanceNumber);
			}
			else
			{
				pstmt.setInt(index+1, snapID);
				pstmt.setString(index+2,paramName);
				pstmt.setLong(index+3,dbId);
				pstmt.setInt(index+4, instanceNumber);
			}

			rset = pstmt.executeQuery();
	
			if( rset.next() )
			{
				ParameterList parlist = new ParameterList();

				SoftReference sr = (SoftReference)m_parametersTable.get( new Integer(snapID) );
				if( sr == null || sr.get() == null )
				{
					sr = new SoftReference( parlist );
					m_parametersTable.put( new Integer(snapID), sr );
				}
			
				parlist = (ParameterList)sr.get();
			
				String val = rset.getString(1);
				
				parlist.addName( paramName, val );
			
				ret = val;
			}
		}
		catch( SQLException sqle )
		{
			throw sqle;
		}
		finally
		{
			JDBCUtil.close(pstmt, rset);
		}

		return ret;
	}

	class ParameterList
	{
		protected void addName( String name, String value )
		{
			m_parameterNames.put( name, value );
		}

		protected String getValue( String name )
		{
			return (String)m_parameterNames.get( name );
		}
            
		protected Hashtable m_parameterNames = new Hashtable();
	}

	/**
	 * Both tables are null until first needed. Each maps an Integer snapshot id to a SoftReference
	 * whose referent the garbage collector may clear, which forces a reload.
	 */
	protected Hashtable m_snapshotTable = null;           // caches snapshot statistics data
	protected Hashtable m_parametersTable = null;         // caches parameter values per snapshot
}
