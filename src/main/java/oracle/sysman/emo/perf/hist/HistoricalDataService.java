package oracle.sysman.emo.perf.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/** A realization of the the DataService interface designed to retrieve
 * historical data.
 * All of the low-level gathering and conditioning of the data is encapsualted
 * by getData(String, Object, long, int, Interval).
 *
 */

public class HistoricalDataService
  extends DataService
{
  /** The default name of the Oracle Statspack schema */
  public static final String DEFAULT_STATSPACK_SCHEMA = "PERFSTAT";

  static final Category s_log = Category.getInstance("em.db.perf.hist");

  /** The connection to the repository. */
  private EMConnection m_conn;

  private String m_statspackSchemaName = DEFAULT_STATSPACK_SCHEMA;

  /** Null until loaded by _ensureInstances(). */
  private HistoricalDBTargets m_dbTargets = null;

  /** Maps a metric class to the DataGatherer created for it.
   */
  private HashMap m_gatherers = new HashMap(3);


  private HistoricalDataService (EMConnection conn, String statspackSchemaName)
  {
    m_conn = conn;
    m_statspackSchemaName = statspackSchemaName;
  }

  private HistoricalDataService (EMConnection conn)
  {
    this(conn, DEFAULT_STATSPACK_SCHEMA);
  }


  /** get an instance of the Historical data service
   */
  public static DataService getDataService
    (EMConnection conn, String statspackSchemaName)
  {
    return new HistoricalDataService(conn, statspackSchemaName);
  }

  /** get an instance of the Historical data service
   */
  public static DataService getDataService (EMConnection conn)
  {
    return getDataService(conn, DEFAULT_STATSPACK_SCHEMA);
  }


  public String getStatspackSchemaName()
  {
    return m_statspackSchemaName;
  }


  public boolean isConnected()
  {
    boolean result = m_conn != null;

    if (result) {
      try { result = ! m_conn.isClosed(); }
      catch (SQLException e) { result = false; }
    }

    return result;
  }


  //----------------------------------------------------------
  //
  //              Historical DataService specific methods
  //

  /** Get historical performance data over a time interval for a target.
   * @param name          The metric name (per MetricsManager.getMetricName(Object))
   * @param timeInterval  The historical interval, showing the span of collected
   *                      performance data that is to be queried; a null value
   *                      indicates that the collected data since the targets last
   *                      restart is to be queried.
   */
  public Object getData(String name, Object target,
                        long dbId, int instNum,
                        Interval timeInterval)
    throws Exception
  {
    // Null is returned when the metric class cannot act as a DataGatherer or could not be
    // instantiated.
    DataGatherer gatherer = getDataGatherer (MetricsManager.getMetricClass(name));
    Object data = null;

    if (gatherer != null) {
      data = gatherer.getData (target, dbId, instNum, timeInterval);
    }

    return data;
  }



  /** get the dataGatherer for the specified metric class;
   *  the datagatherer may handle fetching more that one specific metrics
   * @param metricClass     A class that supports the Metric interface
   */
  DataGatherer getDataGatherer (Class metricClass)
  {
     DataGatherer gatherer = null;
     Object obj = m_gatherers.get (metricClass);
     // Gatherers are created once for each metric class and reused; the class must both implement
     // DataGatherer and have a public no-argument constructor.
     if (obj instanceof DataGatherer)
       gatherer = (DataGatherer)obj;
     else if
          ((dataGathererClass == null ? 
            (dataGathererClass =
                 classForName("oracle.sysman.emo.perf.hist.DataGatherer")) : 
            dataGathererClass).isAssignableFrom(metricClass))
        try
        {
          gatherer = (DataGatherer) metricClass.newInstance();
          gatherer.setDataService(this);
          m_gatherers.put(metricClass, gatherer);
        }
        catch (Exception exc)
        {
          (new ExceptionLogger(s_log)).logStackTrace(exc);
          // A failed construction is logged but not cached, so the next call tries again.
          gatherer = null;
        }
     return gatherer;
  }


  /** Get the instance specic DataGatherer

   */
  protected InstanceDataGatherer getInstanceDataGatherer()
  {
    return InstanceDataGatherer.getDataGatherer(this);
  }


  /** Get the SQLRepositoryGatherer

   */
  protected SQLDataGatherer getSQLDataGatherer()
  {
    return SQLDataGatherer.getDataGatherer(this);
  }



  /*
   *  Returns the Top SQL value at the end of the interval;
   *  null for series that are not Top SQL series.
   */
  public Object getValueAtEnd(String[] seriesNames, String topSQLSeriesName,
                              long dbId, int instNum,
                              Interval timeInterval)
    throws StatisticNameNotFoundException,
           SQLException,
           NoSuchInstanceException
  {
    // Only Top SQL series are delegated; the prefix test throws on a null series name.
    if (topSQLSeriesName.startsWith(MetadataConstants.TOPSQL_PREFIX))
    {
	return getSQLDataGatherer().getValueAtEnd(seriesNames,
                                                  topSQLSeriesName,
			        			  dbId, instNum,
							  timeInterval);
    }

    return null;
  }




  // ======================================================================
  //                    Connection Management
  // ======================================================================

  /** Get the connection.
   */
  EMConnection _getConnection() {
    return m_conn;
  }


  /**
   * Refresh the EMConnection for HistoricalDataService.
   *
   * @param emConn        The EMConnection object
   */
 public void refreshConnection(EMConnection emConn) {
    // use the given EMConnection from now on
    m_conn = emConn;
  }


  //-----------------------------------------------------------
  //            Manage HistoricalDBTargets
  //-----------------------------------------------------------

  /** Get the collected snapshot timestamps.
   * The connection associated with this data service must have only
   * one instance of the specified target defined in the repository.
   */
  public Timestamp [] getTimestamps()
    throws SQLException,
           NoSuchInstanceException
  {
    _ensureInstances();
    return getTimestamps (m_dbTargets.getLoneDbId(),
                          m_dbTargets.getLoneInstanceNumber());
  }


  /** Get the collected snapshot timestamps of the given instance.
   */
  public Timestamp [] getTimestamps (long dbId, int instNum)
    throws SQLException,
           NoSuchInstanceException
  {
    _ensureInstances();
    return m_dbTargets.getInstanceSnapshots(dbId, instNum).getTimestamps();
  }

  /** Get the collected snapshot timestamps of the given instance.
   */
  public Timestamp [] getTimestamps (long dbId, int instNum, boolean invalidateCache)
    throws SQLException,
           NoSuchInstanceException
  {
    // The invalidateCache flag has no effect; cached snapshots are returned.
    return getTimestamps(dbId, instNum);
  }


  /** Whether there is sufficient data available for the target over the interval;
   */
  public boolean validate(Interval timeInterval)
    throws SQLException,
           NoSuchInstanceException,
           InstanceShutdownException
  {
     _ensureInstances();
     return validate(m_dbTargets.getLoneDbId(),
                     m_dbTargets.getLoneInstanceNumber(), timeInterval,false);
  }


  /** Whether there is sufficient data available for the target over the interval;
   */
  public boolean validate(long dbId, int instNum, Interval timeInterval,boolean gather)
    throws SQLException,
           NoSuchInstanceException,
           InstanceShutdownException
  {
    // At least two snapshots are needed to form a delta over the interval.
    if (_getSnapshotCount(dbId, instNum, timeInterval) < 2) {
      return false;
    }
    // Only checked once at least two snapshots exist; throws
    // NoSuchInstanceException when no restart precedes the interval
    m_dbTargets.getStartupTimesAndSnapId(dbId, instNum, timeInterval);
    return true;
  }


  private int _getSnapshotCount(long dbId, int instNum, Interval timeInterval)
    throws SQLException,
           NoSuchInstanceException,
           InstanceShutdownException
  {
    _ensureInstances();
    return m_dbTargets.getSnapIdsIn(dbId, instNum, timeInterval).length;
  }



  /** Get the collected snapshot IDs.
   * The connection associated with this data service must have only
   * one instance of the specified target defined in the repository.
   */
  protected int [] getSnapshotIDs(Interval timeInterval)
    throws SQLException, NoSuchInstanceException
  {
    _ensureInstances();
    return getSnapshotIDs(m_dbTargets.getLoneDbId(),
                          m_dbTargets.getLoneInstanceNumber(),
                          timeInterval,
                          false /* cached values OK */);
  }

  /** Get the collected snapshot IDs of the given instance.
   */
  protected int [] getSnapshotIDs(long dbId, int instNum, Interval timeInterval, boolean getLatest)
    throws SQLException, NoSuchInstanceException
  {
    _ensureInstances();
    return m_dbTargets.getSnapIdsIn(dbId, instNum, timeInterval);
  }


  /** Get the collected snapshot timestamp and snapshot ID tupels.
   * The connection associated with this data service must have only
   * one instance of the specified target defined in the repository.
   */
  public TimestampAndSnapIDSet [] getTimestampAndSnapIDSets(Interval timeInterval)
    throws SQLException, NoSuchInstanceException
  {
    _ensureInstances();
    return getTimestampAndSnapIDSets(m_dbTargets.getLoneDbId(),
                                     m_dbTargets.getLoneInstanceNumber(),
                                     timeInterval,
                                     false /* cached values OK */);
  }

  /** Get the collected snapshot timestamp and snapshot ID tupels
   * of the given instance.
   */
  public TimestampAndSnapIDSet [] getTimestampAndSnapIDSets (long dbId, int instNum,
                                                             Interval timeInterval,
                                                             boolean freshFromDB)
    throws SQLException, NoSuchInstanceException
  {
    _ensureInstances();
    return m_dbTargets.getInstanceSnapshots(dbId, instNum).getSnapshotsIn(timeInterval);
  }


  /** get the available hosts, instances, and databases;
   *  the available objects are cached to avoid excessive
   *  repeated polling of the repository
   */
  public synchronized
  HistoricalDBTargets getHistoricalDBTargets(boolean noRefresh)
    throws  SQLException
  {
    // Targets load from the repository only once; after that this returns the same object, and
    // with noRefresh set before any load it returns null.
    if (!noRefresh)
      _ensureInstances();
    return m_dbTargets;
  }


  // ======================================================================
  //                    Private methods
  // ======================================================================


  private void _ensureInstances()
    throws SQLException
  {
    // Loading happens once for the life of this service; later changes in the repository are not
    // seen.
    if (m_dbTargets == null) {
      PreparedStatement findInstancesForDBStmt = null;
      ResultSet findInstancesForDBRS = null;

      try {
        String query;
        // feature 0 selects the 10i query
        if (_getConnection().isFeatureEnabled(0))
          query = DataServiceSQLList.histDBTargetsQuery10i;
        else 
          query = DataServiceSQLList.getHistDBTargetsQuery(m_statspackSchemaName);
        findInstancesForDBStmt = _getConnection().prepareStatement(query);
        findInstancesForDBRS = findInstancesForDBStmt.executeQuery();

        // Assigned only after the query runs, so a failed execute leaves it null and the next call
        // retries; a failure while reading rows leaves a partly filled set that is never reloaded.
        m_dbTargets = new HistoricalDBTargets();

        // Column order must match both queries: dbId, instNum, startup time, host, database,
        // snapshot ID, instance name.
        while (findInstancesForDBRS.next())
          m_dbTargets.addRow
            (this, 
             findInstancesForDBRS.getLong(1),  // dbId
             findInstancesForDBRS.getInt(2),   // instNum
             findInstancesForDBRS.getTimestamp(3), // StartupTime
             findInstancesForDBRS.getString(4),// HostName
             findInstancesForDBRS.getString(5),// DBName
             findInstancesForDBRS.getInt(6),   // snapshotID
             findInstancesForDBRS.getString(7)); // instName
      }
      finally {
        // Runs on success and failure alike, so the statement and result set are never left open.
        JDBCUtil.close(findInstancesForDBStmt, findInstancesForDBRS);
      }
    }
  }

  /**
   * The identifier is the JDBC URL plus the schema, e.g. a URL followed by ":PERFSTAT"; if
   * metadata fails, the connection's toString is used instead, so the value may differ between
   * calls.
   */
  private static String _generateSchemaUID(EMConnection conn, String schemaName) {
    StringBuffer buf;
    try {
      buf = new StringBuffer(conn.getMetaData().getURL());
    }
    catch (SQLException e) {
      buf = new StringBuffer(conn.toString());
    }
    buf.append(':').append(schemaName);
    return buf.toString();
  }

  String getSchemaUID()
  {
    return _generateSchemaUID(m_conn, m_statspackSchemaName);
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
       // A missing class is rethrown as an Error, so callers are not forced to catch a checked
       // exception.
       throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class dataGathererClass;
  
}
