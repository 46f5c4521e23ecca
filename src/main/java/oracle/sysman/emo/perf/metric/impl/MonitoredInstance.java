/*
 * Represents one database instance, identified by database id and instance number, whose
 * performance metrics are read from snapshot tables in a given schema. The constructor builds a
 * SnapshotSQLDataSource, and every data-source request returns it whatever time argument is
 * passed. Metric groupings are built lazily, one per snapshot query category supported for the
 * instance's version. Metric lookups search those groupings for one containing the requested
 * Measurable and then hand the computation to it. Name lookups forward ids to the snapshot source
 * at the time of a Timestamped key, and give null or empty results when the source is of another
 * type.
 */
package oracle.sysman.emo.perf.metric.impl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emo.perf.ds.DataSource;
import oracle.sysman.emo.perf.ds.hist.SnapshotSQLDataSource;
import oracle.sysman.emo.perf.ds.hist.SnapshotSQLList;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.HashedTarget;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.Timestamped;
import oracle.sysman.emo.perf.metric.DeltaMetricComputation;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.MeasuredTarget;
import oracle.sysman.emo.perf.metric.MetricComputation;
import oracle.sysman.emo.perf.metric.MetricGrouping;
import oracle.sysman.util.jdbc.EMConnection;

public class MonitoredInstance implements HashedTarget, MeasuredTarget
{
  protected long m_dbId;
  protected int m_instanceNum;
  protected String m_version;

  /**
   * Built in the constructor; stays null if building the snapshot source throws.
   */
  protected DataSource m_historicalDataSource;
  protected DataSource m_realTimeDataSource;
  /**
   * Filled on the first call to supportedMetricGroupingsIterator and never rebuilt afterwards,
   * even if it came out empty.
   */
  protected HashSet m_groupings;
  /**
   * Cache for classifyWaits; null until a call returns a non-null map.
   */
  protected Map   m_waitClassification;
  protected ExceptionLogger m_logger;
 
  
  /**
   * The logger is created before the data source so that a failure building the source can be
   * logged. That failure is not rethrown, so the historical source is left null.
   */
  public MonitoredInstance(EMConnection connect, String schemaName, long id, int instanceNum)
  {
	  m_dbId = id;

	  // An instance number of 0 is treated as instance 1.
	  m_instanceNum = (instanceNum ==0) ?1 : instanceNum;
	  
	  // Initializes logger.
	  m_logger = new ExceptionLogger("em.Database." + m_dbId + "." + m_instanceNum);
	  
	  m_version = connect.getDBVersion();

	  try
	  {
		  m_historicalDataSource = new SnapshotSQLDataSource(this, connect, schemaName);
	  }
	  catch (Exception e)
	  {
		  if(m_logger.isErrorEnabled())
		  {
			  m_logger.logStackTrace(e);
		  }
	  }
  }

  public MonitoredInstance(EMConnection connect, String schemaName) throws Exception
  {
	  // Takes the database id and the instance_number parameter from the live connection. An
	  // instance_number of 0 therefore ends up as instance 1 through the main constructor.
	  this(connect, schemaName, connect.getDBID(),
			  connect.getDatabaseParameterInt("instance_number").intValue());
  }

  public MonitoredInstance(EMConnection connect) throws Exception
  {
	  // Uses PERFSTAT as the snapshot schema.
	  this(connect, "PERFSTAT");
  }

  public long getId()
  {
	  return m_dbId;
  }

 /**
  * return the instance number 
  */
  public int getNumber()
  {
	  return m_instanceNum;
  }

  /**
   * return the database version: for example 9.2.0.1.0
   */
  public String getVersion()
  {
	  return m_version;
  }


  /**
   * Both overloads ignore their argument and return the single historical source.
   */
  public DataSource supplyDataSource(Timestamp fixedPoint)
  {
	  return m_historicalDataSource;
  }

  public DataSource supplyDataSource(Interval timeFrame)
  {   
	  return m_historicalDataSource;
  }
  
  public ExceptionLogger getLogger()
  {
 	 return m_logger;
  }

  /**
   * True when any grouping built for this version lists a Measurable equal to metric. The time
   * frame does not change the result, because the grouping iterator ignores it.
   */
  public boolean supportsMetric(Measurable metric, Interval timeFrame)
  {
	  return _identifyMetricGrouping(metric, timeFrame) != null;
  }


  public MetricComputation computeMetric(Measurable metric,
                                         Timestamp fixedPoint,
                                         String[] keyComponent) throws Exception
  {
	  MetricComputation computation = null;

	  SimpleMetricGrouping grouping = _identifyMetricGrouping(metric,
			  fixedPoint);// Search m_groupings for specific metrics.
	  computation = grouping.computeMetrics(m_historicalDataSource, fixedPoint,
			  keyComponent);

	  return computation;
  }


  /**
   * Picks the grouping containing the metric, then lets it compute deltas over timeFrame from the
   * historical source, restricted by keyComponent.
   */
  public DeltaMetricComputation computeMetric(Measurable metric,
                                              Interval timeFrame,
                                              String[] keyComponent) throws Exception
  {
	DeltaMetricComputation computation = null;

	SimpleMetricGrouping grouping = _identifyMetricGrouping(metric, timeFrame);// Search m_groupings for specific metrics.
	computation = grouping.computeMetrics(m_historicalDataSource, timeFrame, keyComponent);
	
	return computation;
  }

  /**
   * Resolves through the snapshot source at the timestamp of timeKey. Any other source type,
   * including a null source, fails the instanceof test and gives null.
   */
  public String toTablespaceName(long id, Timestamped timeKey) throws Exception
  {
	  String   tablespaceName = null;
	  Timestamp fixedPoint = timeKey.getTime();
	  DataSource ds = supplyDataSource(fixedPoint);
	  
	  if (ds instanceof SnapshotSQLDataSource)
	  {
		tablespaceName = ((SnapshotSQLDataSource)ds).toTablespaceName(id, fixedPoint);	
	  }
	  return tablespaceName;
  }

  public String toFileName(long id, Timestamped timeKey) throws Exception
  {
	  String   filename = null;    
	  Timestamp fixedPoint = timeKey.getTime();	
	  DataSource ds = supplyDataSource(fixedPoint);
	  
	  if (ds instanceof SnapshotSQLDataSource)
	  {
			filename = ((SnapshotSQLDataSource)ds).toFileName(id, fixedPoint);	
	  }
	  return filename;
  }
  

  /**
   * With no snapshot source this returns the shared immutable Collections.EMPTY_MAP, so callers
   * must not modify the result.
   */
  public Map toFileNames(ArrayList ids, Timestamped timeKey)
  {
	  Map fileNames = Collections.EMPTY_MAP;
	  Timestamp fixedPoint = timeKey.getTime();
	  DataSource ds = supplyDataSource(fixedPoint);
	  
	  if (ds instanceof SnapshotSQLDataSource)
	  {
		fileNames = ((SnapshotSQLDataSource)ds).lookupFileNames(ids, fixedPoint);
	  }
	  
	  return fileNames;
  }
  
  
  /**
   * Returns a zero-length array rather than null when no snapshot source is present.
   */
  public String[] toObjectName(long id, Timestamped timeKey) throws Exception
  {
	  String[] names = new String[0];    
	  Timestamp fixedPoint = timeKey.getTime();
	  DataSource ds = supplyDataSource(fixedPoint);
	  
	  if (ds instanceof SnapshotSQLDataSource)
	  {
		names = ((SnapshotSQLDataSource)ds).toObjectName(id, fixedPoint);
	  }
	  return names;
  }


  public Map toObjectNames(ArrayList ids, Timestamped timeKey)
  {
	  Map objectNames = Collections.EMPTY_MAP;
	  Timestamp fixedPoint = timeKey.getTime();
	  DataSource ds = supplyDataSource(fixedPoint);
	  
	  if (ds instanceof SnapshotSQLDataSource)
	  {
		objectNames = ((SnapshotSQLDataSource)ds).lookupObjectNames(ids, fixedPoint);
	  }
	
	  return objectNames;
  }
  
  public String toUserName(long id, Timestamped timeKey) throws Exception
  {
	  String  userName = null;    
	  Timestamp fixedPoint = timeKey.getTime();
	  DataSource ds = supplyDataSource(fixedPoint);
	  
	  if (ds instanceof SnapshotSQLDataSource)
	  { 
		userName = ((SnapshotSQLDataSource)ds).toUserName(id, fixedPoint);
	  }
	  return userName;
  }

  
  /**
   * Computed from OraWaitMeasurables on first use and then reused. A null result is not kept, so
   * the next call computes it again.
   */
  public Map classifyWaits() throws Exception
  {
	  if(m_waitClassification == null)
	  {
		  m_waitClassification = OraWaitMeasurables.classifyWaits(this);
	  }
	  return m_waitClassification;
  }
  
  /**
   * Linear search by exact name over all groupings; a null name or no match returns null. Passing
   * a null time frame to the iterator has no effect, since the iterator ignores it.
   */
  public MetricGrouping getMetricGrouping(String name)
  {
	  MetricGrouping grouping = null;
	  
	  if (name != null)
	  {
		  Iterator groupings = supportedMetricGroupingsIterator(null);
		  
		  while(groupings.hasNext() && grouping == null)
		  {
			  grouping = (MetricGrouping) groupings.next();
			  
			  if(!name.equals(grouping.getName()))
			  {
				  grouping = null;
			  }
		  }
	  }
	  return grouping;
  }
  
  /**
   * timeFrame is not used; the set depends only on m_version and on the type of the historical
   * data source.
   */
  public Iterator supportedMetricGroupingsIterator(Interval timeFrame)
  {

	  if(m_groupings == null)
	  {
		  m_groupings = new HashSet();
		  
		  if(m_historicalDataSource instanceof SnapshotSQLDataSource)
		  {
			  Iterator categories;
			  String temp;
			  Set measurables;
		  
			  // Populates metric groupings from the supported snapshot queries.
			  categories = (SnapshotSQLList.getSupportedQueries(m_version).keySet()).iterator();
			  while (categories.hasNext())
			  {
				  temp = categories.next().toString();
				  measurables = SimpleMetricGrouping._getMeasurablesFor(temp, m_version);
				  m_groupings.add(new SimpleMetricGrouping(temp,measurables));
			  }
		  }
	  }
	  return m_groupings.iterator();
  }


  protected SimpleMetricGrouping _identifyMetricGrouping(Measurable item,
                                                         Timestamp fixedPoint)
  {
	  SimpleMetricGrouping mg = null;
	  return mg;
  }

  /**
   * Scans the groupings, and the measurables inside each, with equals until one matches. mg is
   * reset to null after each grouping without a match, so an unsuccessful scan returns null.
   * Example: groupings A{x} and B{y}, item y: A is checked and cleared, then B matches and is
   * returned. If several groupings hold the item, HashSet iteration order decides which one is
   * returned.
   */
  protected SimpleMetricGrouping _identifyMetricGrouping(Measurable item,
                                                         Interval timeFrame)
  {
	  SimpleMetricGrouping mg = null;
	  
	  // Does the HistoricalDataSource support metrics for this Measurable?
	  boolean foundGrouping = false;
	  Iterator groupings = supportedMetricGroupingsIterator(timeFrame);
	  
	  while (groupings.hasNext() && foundGrouping == false)
	  {
		  mg = (SimpleMetricGrouping)groupings.next();
		  Iterator measurables = mg.getMeasurables().iterator();
		  
		  while (measurables.hasNext() && foundGrouping == false)
		  {
			  Object nextItem = measurables.next();
			  if (nextItem.equals(item))
			  {
				  foundGrouping = true;
			  }
		  }
		  
		  if(foundGrouping == false)
		  {
			  mg = null;
		  }
	  }
	  return mg;
  }
}
