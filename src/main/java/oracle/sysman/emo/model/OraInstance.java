/*
 * Models one monitored database instance and answers performance questions about it over a time
 * interval. The questions cover wait classes, actionable waits broken down by session, SQL,
 * client, service, module, action, file and segment, top waits, system statistics, metrics and
 * snapshot timestamps. Nearly every request goes through the MonitoredInstance delegate, which
 * supplies a data source for an interval and computes delta metrics. Snapshot lookups always ask
 * for the data source covering the last 24 hours and do nothing unless it is a
 * SnapshotSQLDataSource. Results are cached in per-instance maps keyed by event name, statistic
 * name or Measurable. Most cached series are reused only while their bounding interval from
 * _toBoundingInterval equals that of the new request.
 */
package oracle.sysman.emo.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import oracle.sysman.emo.perf.ds.DataSource;
import oracle.sysman.emo.perf.ds.SQLDataSource;
import oracle.sysman.emo.perf.ds.hist.SnapshotDescriptor;
import oracle.sysman.emo.perf.ds.hist.SnapshotSQLDataSource;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.MetadataConstants;
import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.MetricDefinition;
import oracle.sysman.emo.perf.hist.MetricNotFoundException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.hist.ObjectArrayMap;
import oracle.sysman.emo.perf.hist.OraTypeId;
import oracle.sysman.emo.perf.hist.ParameterMet;
import oracle.sysman.emo.perf.hist.SnapshotCache;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.emo.perf.hist.Timestamped;
import oracle.sysman.emo.perf.metric.DeltaMetricComputation;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.OrderingSpecification;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.impl.MonitoredInstance;
import oracle.sysman.emo.perf.metric.impl.OraInstanceMeasurables;
import oracle.sysman.emo.perf.metric.impl.OraWaitMeasurables;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Priority;

/**
 * Acts as a concept of type INSTANCE with an empty key, so it is its own instance and metric
 * computations for it pass that empty key.
 */
public  class OraInstance
  extends OraConcept
{
  
  //
  // visualizable value sources
  /** 
   * CPU 
   */
  public static final int TIMESELECTOR_COL_CPU = 0;
  
  /** 
   * DBTIME 
   */
  public static final int TIMESELECTOR_COL_DBTIME = 1;
  
  /** 
   * IOTIME 
   */
  public static final int TIMESELECTOR_COL_IO = 2;

  
  //
  // keep state to delegate requests
  protected MonitoredInstance m_monitoredInstance;
  private String              m_instanceName;
    
  /**
   * Starts empty and is filled once by _getWaitClassification from the delegate's classifyWaits.
   * The list object itself also serves as the lock for that fill.
   */
  protected ArrayList           m_waitClassification;
  /**
   * Kept apart from the classified list: getWaitClassificationWithCPU prepends it, and
   * getWaitClass returns it for the name "CPU Used".
   */
  protected OraCPUWaitClass     m_cpuWaitClass;
  /**
   * Created lazily by getSharedPool with this instance and the shared metadata facility.
   */
  private   OraSharedPool       m_sharedPool;
  /**
   * Created lazily by getBufferCache, the same way as the shared pool.
   */
  private   OraBufferCache      m_bufferCache;
  /**
   * Latch name to OraLatch, filled on demand by getLatch so that repeated lookups of one name
   * yield the same object.
   */
  private   HashMap             m_latches;
  private   ArrayList           m_sessions;

  //
  // interval of the cached wait profile
  protected Interval m_interval;
  // UI caller has a transient process model, so
  // cache results where used often by consumers
  protected HashMap  m_metricProfile;
  /**
   * Event name to OraWait. getTopWaits rebuilds it whenever the bounding interval changes, and
   * getWait adds single entries. The map also serves as the lock for the rebuild, and m_interval
   * records the interval it was built for.
   */
  protected HashMap  m_waitProfile;
  /**
   * Assigned only by the connection-based constructors through _locateHistoricalDataService. It is
   * attached to metric and parameter definitions before they are queried.
   */
  private HistoricalDataService m_histSvc;
  /**
   * Holds two kinds of key: statistic name strings stored by getStatistic, and Measurable objects
   * stored by _processComputation for getStatisticData. The map also locks getStatistic.
   */
  protected HashMap  m_statisticProfile;

  // derived measurements, cache for reuse
  private IntervalDataSeries    m_sorts;
  /**
   * Cached sum of commits and rollbacks, recomputed when the bounding interval of its own interval
   * differs from that of the request.
   */
  private IntervalDataSeries    m_transactions ;
  /**
   * Taken from the connection when one is given. Otherwise getInstanceTimeZone fills it lazily
   * with the JVM default zone.
   */
  private TimeZone m_timeZone;


  // the only cost for servicing these metrics is
  // the instance requires a measurement to be
  // done across the waits - it seems resonable
  // to take a shot at storing the results as
  // vectors of OraWaits
  protected ArrayList m_actionableWaitsOverview;
  /**
   * The interval for which m_actionableWaitsOverview was built. It is compared with equals on the
   * raw interval, not on the bounding interval.
   */
  protected Interval m_actionableWaitIntervalOverview;

  /**
   * The order matters: metadata comes from the connection for the superclass, the delegate must
   * exist before _locateHistoricalDataService (which asks it for a data source and for the db id
   * and instance number), and the caches are allocated last.
   */
  public OraInstance ( EMConnection connection, String schemaOwner ) throws Exception
  {
    super(OraTypeId.INSTANCE, MetadataFacility.getMetadataFacility( connection ));
    m_timeZone = connection.getInstanceTimeZone();
    m_monitoredInstance = new MonitoredInstance(connection, schemaOwner);
    // The schema owner is passed on as the data service locator, so this must follow the creation
    // of m_monitoredInstance.
    _locateHistoricalDataService(connection,schemaOwner);
    _initializeContentionData();
    _initializeConsumptionData();
    // An initial capacity of 205 only presizes the latch map; getLatch grows it as needed.
    m_latches = new HashMap(205);
    m_sessions = new ArrayList(20);
  }
  
  /**
   * Uses "PERFSTAT" as the schema owner when none is given.
   */
  public OraInstance ( EMConnection connection) throws Exception
  {
  	this(connection, "PERFSTAT");
  }
  
  
  /**
   * Wraps an existing delegate with a null metadata facility. It does not set the time zone, the
   * historical data service, the latch map or the session list; getInstanceTimeZone then falls
   * back to the default zone.
   */
  public OraInstance(MonitoredInstance monitoredInstance) throws Exception
  {
    super(OraTypeId.INSTANCE, null);
    m_monitoredInstance = monitoredInstance;
    _initializeContentionData();
    _initializeConsumptionData();
  }

  /**
   * Like the two-argument connection constructor, but the delegate is bound to an explicit
   * database id and instance number instead of resolving them itself.
   */
  public OraInstance ( EMConnection connection, String schemaOwner, long dbId, int instNum )
    throws Exception
  {
    super ( OraTypeId.INSTANCE, MetadataFacility.getMetadataFacility( connection ) );
    m_timeZone = connection.getInstanceTimeZone();
    m_monitoredInstance = new MonitoredInstance(connection, schemaOwner, dbId, instNum );
    _locateHistoricalDataService ( connection , schemaOwner );
    _initializeContentionData ( );
    _initializeConsumptionData();
    m_latches = new HashMap(205);
    m_sessions = new ArrayList(20);
  }
  
  public OraInstance ( EMConnection connection, long dbId, int instNum )
  throws Exception
{
	// Same defaulting of the schema owner to "PERFSTAT" as the single-argument constructor.
	this(connection, "PERFSTAT", dbId, instNum);
}
  
  public String[] getKey()
  {
    // The empty key is what computeMetric and getMetricDeltaValue receive for instance-wide
    // values, for example in _processComputation.
    return new String[0];
  }
  
  public long getDbId()
  {
    return m_monitoredInstance.getId();
  }

  public int getInstanceNumber()
  {
    return m_monitoredInstance.getNumber();
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }
  
  /**
   * Works on the zone from the connection. When that is null, as after the MonitoredInstance
   * constructor, the default zone from Calendar is cached and returned on later calls.
   */
  public TimeZone getInstanceTimeZone()
  {
	  if (m_timeZone == null)
		  m_timeZone = Calendar.getInstance().getTimeZone();
	  return m_timeZone;
  }

  public OraInstance getInstance ( )
  {
    // consider self as a unique instance
    return this;
  }

  /**
   * A null connection is ignored. Otherwise the data source for the last 24 hours gets the new
   * connection when it is SQL-based, and then the historical data service gets it too.
   */
  public void refreshConnection ( EMConnection dbc )
  {
    
    if (dbc != null)
    {
      long currentTime = System.currentTimeMillis();
      DataSource dds = getDataSource(new Interval(
        new Timestamp(currentTime - 24 * 60 * 60 * 1000),
        new Timestamp(currentTime)));
      if (dds instanceof SQLDataSource)
      {
        SQLDataSource sds = (SQLDataSource) dds;
        sds.refreshConnection(dbc);
      }

      m_histSvc.refreshConnection(dbc);
    }
  }
  
  /**
   * Same checks as validateAvailable, but a restart inside the interval is only logged at INFO and
   * does not reach the caller. Invalid-interval and missing-instance errors still propagate.
   */
  public void validate ( Interval data )  throws InvalidIntervalException, NoSuchInstanceException, InstanceShutdownException
  {
  	try
	{
  		validateAvailable( data, false );
	}
  	catch ( InstanceShutdownException i )
   	{
  		if (s_log.isEnabledFor(Priority.INFO))
  		s_log.info("ignoring instance shutdowns, at caller's bequest");
   	}
  }
  
  /**
   * Passes ignoreRestarts as false, so any restart inside the interval raises
   * InstanceShutdownException.
   */
  public void validateAvailable ( Interval data )  throws InvalidIntervalException, NoSuchInstanceException, InstanceShutdownException
  {
  	validateAvailable( data, false );
  }
  
  /**
   * Checks apply only when the delegate supplies a SnapshotSQLDataSource; other data sources pass
   * without checks. An SQLException while checking is logged and not rethrown, so the method then
   * returns normally.
   */
  public void validateAvailable ( Interval data, boolean ignoreRestarts )  throws InvalidIntervalException, NoSuchInstanceException, InstanceShutdownException
  {
    try
    {
      DataSource ds = m_monitoredInstance.supplyDataSource ( data );

      // SQL based data source permits interval to be exposed to the
      // caller. Check that the data source supports snapshot descriptors
      if (ds instanceof SnapshotSQLDataSource)
      {
        SnapshotSQLDataSource ssds = (SnapshotSQLDataSource) ds;

        // there should be only start and end snapshots
        if (ssds.getBoundingSnapshots(data).length != 2)
        {
          throw new InvalidIntervalException(data);
        }
        if ( ! ignoreRestarts )
        {
	        // Each restart timestamp becomes one TimestampAndSnapIDSet in the exception. For
	        // example, two restarts inside the interval give an array of two.
	        Timestamp[] tss = ssds.getRestartsIn( data );
	        int ntimes = tss.length;
	        if ( ntimes > 0 )
	        {
	          TimestampAndSnapIDSet[] xtradata = 
	          	new TimestampAndSnapIDSet[ ntimes ];
	          for ( int i = 0; i < ntimes; i++ )
	          {
	          	// Only the restart time is known here, so the snapshot id slot is filled with -1.
	          	xtradata[i] = new TimestampAndSnapIDSet( tss[i], -1 );
	          }
	          throw new InstanceShutdownException("", data, xtradata );
	        }
        }        
      }
    }
    catch (SQLException sqle)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        logStackTrace(sqle);
      }
    }
  }
    

  
  /**
   * Only WAIT and LATCH types resolve, each by key[0], through getWait and getLatch. Every other
   * type, including SHAREDMEMORYAREA, returns null.
   */
  public OraConcept identify(OraTypeId typeId, String[] key)
  {
    OraConcept oc = null;

    // TODO: be more resilient - key may not contain
    // enough elements - but probably should
    if (OraTypeId.WAIT.equals(typeId))
    {
      oc = getWait(key[0]);
    }
    else if (OraTypeId.LATCH.equals(typeId))
    {
      oc = getLatch(key[0]);
    }
    else if (OraTypeId.SHAREDMEMORYAREA.equals(typeId))
    {
      // return memory area
    }
    return oc;
  }

  public OraSharedPool getSharedPool ( )
  {
    if ( m_sharedPool == null )
    {
      m_sharedPool = new OraSharedPool ( this, m_metadata );
    }
    
    return m_sharedPool;
  }
  
 
  public OraBufferCache getBufferCache ( )
  {
    if ( m_bufferCache == null )
    {
      m_bufferCache = new OraBufferCache(this, m_metadata);
    }
    return m_bufferCache;
  }
  
   
  /**
   * Returns a new array over the cached list. Its order is the iteration order of the map returned
   * by classifyWaits.
   */
  public OraWaitClass[] getWaitClassification()
  {
    ArrayList classifications = _getWaitClassification();
    
    return (OraWaitClass[]) classifications.toArray( new OraWaitClass[ classifications.size() ]);
  }

  public OraWaitClass[] getWaitClassificationWithCPU()
  {
    // Copies the cached list first, so sorting here does not reorder the list shared by
    // getWaitClassification and getWaitClass.
    ArrayList classifications = new ArrayList(_getWaitClassification());
    
    Collections.sort( classifications, new WaitClassComparator() );
    // CPU will always be the first wait classification
    classifications.add( 0,m_cpuWaitClass ); 
    
    return (OraWaitClass[]) classifications.toArray( new OraWaitClass[ classifications.size() ]);
  }

  /**
   * Orders wait classes by the wait-state index that AshHelper gives each class name. The
   * subtraction means a class with index 2 sorts before one with index 5, since 2 - 5 = -3 is
   * negative.
   */
  class WaitClassComparator implements Comparator
  {

	/**
	 * Every WaitClassComparator counts as equal to every other, since none carries state.
	 */
	public boolean equals(Object obj)
	{
		if ( ! (obj instanceof WaitClassComparator) )
			return false;
		return true;
	}

	public int compare(Object o1, Object o2)
	{
		OraWaitClass owc1 = (OraWaitClass)o1;
		OraWaitClass owc2 = (OraWaitClass)o2;
		
		return AshHelper.getWaitStateIndexForClass( owc1.getName() ) - 
			AshHelper.getWaitStateIndexForClass( owc2.getName() );
	}
  	
  }
  
  /**
   * "CPU Used" maps to the separate CPU class. Any other non-null name is matched by a linear scan
   * of the classification. A null name or a name with no match returns null.
   */
  public OraWaitClass getWaitClass( String name )
  {
    OraWaitClass oraWcl = null;
    if ( "CPU Used".equals( name ) )
    {
      oraWcl = (OraWaitClass) m_cpuWaitClass; 
    }
    else if ( name != null )
    {
      Iterator iter = _getWaitClassification().iterator();
      // Stops as soon as a class with a matching name is found. A non-matching candidate is reset
      // to null so the scan goes on.
      while( iter.hasNext() && oraWcl == null )
      {
        oraWcl = (OraWaitClass) iter.next();
        if ( ! name.equals( oraWcl.getName() ) )
          oraWcl = null;
      }
    }
    
    return oraWcl;
  }

  public OraWait[] getClassifiedWaits( OraWaitClass oraWC, Interval snapspan ) throws Exception
  {
    // Delegates to OraWait, passing this instance as the owner of the waits it builds.
    return OraWait.getClassifiedWaits( this, oraWC, snapspan );
  }
  
  /**
   * Builds actionable waits for the whole instance from one ASH overview computation, which
   * returns several measurables, one for each dimension. Each key of a measurable becomes one
   * OraActionableWait attached to an owner object (session, SQL, client, service, file or segment)
   * and collected into one list. Module and action measurables are only remembered during the
   * first pass and handled afterwards, so that the services they hang from can be shared with the
   * service measurable. The list is cached and rebuilt only when a different interval is
   * requested.
   */
  public OraActionableWait[] getActionableClassifiedWaitsOverview(
    Interval snapspan) throws Exception
  {
    Measurable m;
    DeltaMetricComputation dmc;
    String[] key, sqlkey, modulekey, actionkey;
    ObjectArrayMap oraclobjs, waitsfound, actionsfound;
    Set measurables, waitKeys;
    OraActionableWait actwait;
    OraSession ss;
    OraSQL sql;
    OraClient clnt;
    OraService svc;
    OraModule module;
    OraAction action;
    OraSegment seg;
    IntervalData metdata;
    Measurable modMeas, actMeas;
    OraFile fi;

    if (m_actionableWaitIntervalOverview == null
      || ! m_actionableWaitIntervalOverview.equals(snapspan))
    {
      modMeas = actMeas = null;
      
      // services, shared by the service, module and action measurables
      oraclobjs = new ObjectArrayMap();

      ArrayList tmpresults = new ArrayList();
      
      // A null key asks for the instance-wide overview instead of one wait class.
      dmc = m_monitoredInstance.computeMetric(
        OraWaitMeasurables.ASH_WAIT_SESSION_FREQ_OVERVIEW,
        snapspan, null );
      
      measurables = dmc.getMeasurables();
      for ( Iterator iter = measurables.iterator();
        iter.hasNext();)
      {
        m = (Measurable) iter.next();
        if ( OraWaitMeasurables.ASH_WAIT_SESSION_FREQ_OVERVIEW.equals(m) )
        {
          // A fresh map for each measurable, so waits of one session within that measurable attach
          // to a single OraSession. For example, keys {"User I/O","41","7"} and
          // {"Commit","41","7"} both map to sqlkey {"41","7"}.
          waitsfound = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);

          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/sid/sqid"
            sqlkey = new String[]{key[1],key[2]};
            ss = (OraSession) waitsfound.get(sqlkey);
            
            if ( ss == null)
            {
              ss = new OraSession( this, sqlkey[0], sqlkey[1] );
              waitsfound.put(sqlkey, ss);
              // add in user id and program information
              ss.setUserId( dmc.getAttributeDelta( "user_id",
                ss.getTypeId().getComponents(), ss.getKey() ).getLatestValue() );
              ss.setProgram( dmc.getAttributeDelta( "program",
                ss.getTypeId().getComponents(), ss.getKey() ).getLatestValue() );
            }
                          
            metdata = dmc.getMetricDeltaValue( m , key );
            // A null or empty metric value adds no wait, but the owner object created above stays
            // in the map.
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], ss );
              actwait._setFrequency( metdata );
              ss._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_SQL_FREQ_OVERVIEW.equals(m) )
        {
          waitsfound = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/sql_id"
            sqlkey = new String[]{key[1]};
            sql = (OraSQL) waitsfound.get(sqlkey);
            
            if ( sql == null)
            {
              sql = new OraSQL( this, sqlkey[0] );
              waitsfound.put(sqlkey, sql);
              // add in sql_opcode information
              sql.setSqlOpcode( dmc.getAttributeDelta( "sql_opcode",
              	sql.getTypeId().getComponents(), new String[] { sql.getHashValue() } ).getLatestValue() );
            }
            
            metdata = dmc.getMetricDeltaValue( m , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], sql );
              actwait._setFrequency( metdata );
              sql._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_CLIENT_FREQ_OVERVIEW.equals(m) )
        {
          waitsfound = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/client"
            sqlkey = new String[]{key[1]};
            clnt = (OraClient) waitsfound.get(sqlkey);
            
            if ( clnt == null)
            {
              clnt = new OraClient( this, sqlkey[0] );
              waitsfound.put(sqlkey, clnt);
            }
            
            metdata = dmc.getMetricDeltaValue( m , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], clnt );
              actwait._setFrequency( metdata );
              clnt._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_SERVICE_FREQ_OVERVIEW.equals(m) )
        {
          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/service"
            sqlkey = new String[]{key[1]};
            // Uses the shared services map instead of a fresh one, so the module and action
            // sections below find these same OraService objects.
            svc = (OraService) oraclobjs.get(sqlkey);
            
            if ( svc == null)
            {
              svc = new OraService( this, sqlkey[0] );
              oraclobjs.put(sqlkey, svc);
            }
            
            metdata = dmc.getMetricDeltaValue( m , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], svc );
              actwait._setFrequency( metdata );
              svc._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_MODULE_FREQ_OVERVIEW.equals(m) )
          modMeas = m;
        else if ( OraWaitMeasurables.ASH_WAIT_ACTION_FREQ_OVERVIEW.equals(m) )
          actMeas = m;
        else if ( OraWaitMeasurables.ASH_WAIT_FILE_FREQ_OVERVIEW.equals(m) ||
          OraWaitMeasurables.ASH_WAIT_FILE_TIME_OVERVIEW.equals(m) )
        {
          waitsfound = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/fileno"
            sqlkey = new String[]{key[1]};
            // A file number that is not numeric throws NumberFormatException, which leaves this
            // method without caching anything.
            long fileno = Long.parseLong(sqlkey[0]);
            // Keeps only positive file numbers on "User I/O" waits. For example, key {"User
            // I/O","5"} is kept, while {"User I/O","0"} or any other wait name is skipped.
            if ( fileno > 0 && "User I/O".equals(key[0]))
            {
              fi = (OraFile) waitsfound.get(sqlkey);
              
              if ( fi == null)
              {
                fi = new OraFile( this, fileno );
                waitsfound.put(sqlkey, fi);
              }
              
              metdata = dmc.getMetricDeltaValue( m , key );
              if ( metdata != null && ! metdata.isEmpty() )
              {
                actwait = new OraActionableWait( this, key[0], fi );
                // The measurable decides the setter. Because the file map is fresh for each
                // measurable, the frequency and the time measurable each produce their own OraFile
                // and wait objects here.
                if ( OraWaitMeasurables.ASH_WAIT_FILE_FREQ_OVERVIEW.equals(m) )
                  actwait._setFrequency( metdata );
                else
                  actwait._setAverageTime( metdata );
                fi._addActionableWait( actwait, snapspan );
                tmpresults.add( actwait );
              }
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_OBJECT_FREQ_OVERVIEW.equals(m) )
        {
          waitsfound = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/objno"
            sqlkey = new String[]{key[1]};
            long objno = Long.parseLong(sqlkey[0]);
            // Applies the same positive-number and "User I/O" filter to object numbers as the file
            // section does.
            if ( objno > 0 && "User I/O".equals(key[0]) )
            {
              seg = (OraSegment) waitsfound.get(sqlkey);
              
              if ( seg == null)
              {
                seg = new OraSegment( this, objno );
                waitsfound.put(sqlkey, seg);
              }
              
              metdata = dmc.getMetricDeltaValue( m , key );
              if ( metdata != null && ! metdata.isEmpty() )
              {
                actwait = new OraActionableWait( this, key[0], seg );
                actwait._setFrequency( metdata );
                seg._addActionableWait( actwait, snapspan );
                tmpresults.add( actwait );
              }
            }
          }
        }
      }
      
      // Modules, then Actions
      if ( modMeas != null )
      {
        waitsfound = new ObjectArrayMap();
        waitKeys = dmc.getKeys(modMeas);
        for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
        {
          key = (String[]) keyIter.next();
          
          sqlkey = new String[]{key[1]};
          // Modules are keyed by service and module name. For example, key
          // {"Network","svcA","modX"} gives sqlkey {"svcA"} and modulekey {"svcA","modX"}.
          modulekey = new String[]{sqlkey[0],key[2]};
          
          svc = (OraService) oraclobjs.get(sqlkey);
          if ( svc == null )
          {
            svc = new OraService( this, sqlkey[0] );
            oraclobjs.put(sqlkey, svc);
          }
          
          module = (OraModule) waitsfound.get(modulekey);
          if ( module == null )
          {
            module = new OraModule( this, svc, modulekey[1]);
            waitsfound.put(modulekey, module);
          }
            
          metdata = dmc.getMetricDeltaValue( modMeas , key );
          if ( metdata != null && ! metdata.isEmpty() )
          {
            actwait = new OraActionableWait( this, key[0], module );
            actwait._setFrequency( metdata );
            module._addActionableWait( actwait, snapspan );
            tmpresults.add( actwait );
          }
        }
        
        if ( actMeas != null )
        {
          actionsfound = new ObjectArrayMap();
          waitKeys = dmc.getKeys(actMeas);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            
            sqlkey = new String[]{key[1]};
            modulekey = new String[]{sqlkey[0],key[2]};
            // Actions are keyed by service, module and action. For example, key
            // {"Network","svcA","modX","act1"} gives actionkey {"svcA","modX","act1"}.
            actionkey = new String[]{modulekey[0], modulekey[1], key[3]};
          
            // An action may name a module that had no entry of its own. The module is then created
            // under its service so that the action still has a parent.
            module = (OraModule) waitsfound.get(modulekey);
            if ( module == null )
            {
              svc = (OraService) oraclobjs.get(sqlkey);
              if ( svc == null )
              {
                svc = new OraService( this, sqlkey[0] );
                oraclobjs.put(sqlkey, svc);
              }
              
              module = new OraModule( this, svc, modulekey[1]);
              waitsfound.put(modulekey, module);
            }

            action = (OraAction) actionsfound.get(actionkey);
            if ( action == null)
            {
              action = new OraAction( this, module, actionkey[2] );
              actionsfound.put(actionkey, action);
            }
              
            metdata = dmc.getMetricDeltaValue( actMeas , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], action );
              actwait._setFrequency( metdata );
              action._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
      }
    
      // cache the results for repeat requests
      m_actionableWaitsOverview = tmpresults;
      m_actionableWaitIntervalOverview = snapspan;
    }
        
    // Each call returns a new array, but the OraActionableWait objects in it are the cached ones.
    return (OraActionableWait[]) m_actionableWaitsOverview.toArray(new OraActionableWait[0]);     
  }
  
  /**
   * Same breakdown as the overview but restricted to one wait class, whose key is passed to the
   * computation. The cached result and its interval live on the OraWaitClass rather than on this
   * instance. File waits differ from the overview: keys hold only the file number, and frequency
   * and average time are merged into one wait for each file. When a module measurable was
   * returned, the wait class also counts its actionable waits from the computation.
   */
  public OraActionableWait[] getActionableClassifiedWaits(
      OraWaitClass owc, Interval snapspan) throws Exception
  {
    Measurable m;
    DeltaMetricComputation dmc;
    String[] key, sqlkey, filekey, modulekey, actionkey;
    Interval metInt;
    ObjectArrayMap oraclobjs, waitsfound, found, modulesfound, actionsfound;
    Set measurables, waitKeys;
    OraActionableWait actwait;
    OraSession ss;
    OraSQL sql;
    OraClient clnt;
    OraService svc;
    OraModule module;
    OraAction action;
    OraSegment seg;
    IntervalData metdata;
    Measurable modMeas, actMeas;
    OraFile fi;
    boolean isnew;

    // make certain the request is not serviced by cache
    if ((metInt = owc._getActionableWaitInterval()) == null
      || ! metInt.equals(snapspan))
    {
      modMeas = actMeas = null;
      
      // services, shared by the service, module and action measurables
      oraclobjs = new ObjectArrayMap();
      // file waits
      waitsfound = new ObjectArrayMap();

      ArrayList tmpresults = new ArrayList();
      
      dmc = m_monitoredInstance.computeMetric(
        OraWaitMeasurables.ASH_WAIT_SESSION_FREQ, snapspan, owc.getKey() );
      
      measurables = dmc.getMeasurables();
      for ( Iterator iter = measurables.iterator();
        iter.hasNext();)
      {
        m = (Measurable) iter.next();
        if ( OraWaitMeasurables.ASH_WAIT_SESSION_FREQ.equals(m) )
        {
          found = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/sid/sqid"
            sqlkey = new String[]{key[1],key[2]};
            ss = (OraSession) found.get(sqlkey);
            
            if ( ss == null)
            {
              ss = new OraSession( this, sqlkey[0], sqlkey[1] );
              found.put(sqlkey, ss);
              // add in user id and program information
              ss.setUserId( dmc.getAttributeDelta( "user_id",
                ss.getTypeId().getComponents(), ss.getKey() ).getLatestValue() );
              ss.setProgram( dmc.getAttributeDelta( "program",
                ss.getTypeId().getComponents(), ss.getKey() ).getLatestValue() );
            }
                          
            metdata = dmc.getMetricDeltaValue( m , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], ss );
              actwait._setFrequency( metdata );
              ss._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_SQL_FREQ.equals(m) )
        {
          found = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/sql_id"
            sqlkey = new String[]{key[1]};
            sql = (OraSQL) found.get(sqlkey);
            
            if ( sql == null)
            {
              sql = new OraSQL( this, sqlkey[0] );
              found.put(sqlkey, sql);
              // add in sql_opcode
              sql.setSqlOpcode( dmc.getAttributeDelta( "sql_opcode",
                sql.getTypeId().getComponents(), new String[] { sql.getHashValue() } ).getLatestValue() );
            }
            
            metdata = dmc.getMetricDeltaValue( m , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], sql );
              actwait._setFrequency( metdata );
              sql._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_CLIENT_FREQ.equals(m) )
        {
          found = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/client"
            sqlkey = new String[]{key[1]};
            clnt = (OraClient) found.get(sqlkey);
            
            if ( clnt == null)
            {
              clnt = new OraClient( this, sqlkey[0] );
              found.put(sqlkey, clnt);
            }
            
            metdata = dmc.getMetricDeltaValue( m , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], clnt );
              actwait._setFrequency( metdata );
              clnt._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_SERVICE_FREQ.equals(m) )
        {
          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/service"
            sqlkey = new String[]{key[1]};
            svc = (OraService) oraclobjs.get(sqlkey);
            
            if ( svc == null)
            {
              svc = new OraService( this, sqlkey[0] );
              oraclobjs.put(sqlkey, svc);
            }
            
            metdata = dmc.getMetricDeltaValue( m , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], svc );
              actwait._setFrequency( metdata );
              svc._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_MODULE_FREQ.equals(m) )
          modMeas = m;
        else if ( OraWaitMeasurables.ASH_WAIT_ACTION_FREQ.equals(m) )
          actMeas = m;
        else if ( OraWaitMeasurables.ASH_WAIT_FILE_FREQ.equals(m) ||
          OraWaitMeasurables.ASH_WAIT_FILE_TIME.equals(m) )
        {
          found = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "fileno"
            sqlkey = new String[]{"%",key[0]};
            filekey = new String[]{sqlkey[1]};
            // The OraFile map is fresh for each measurable, but a wait already in waitsfound keeps
            // the OraFile it was created with.
            fi = (OraFile) found.get(filekey);
            
            if ( fi == null)
            {
              fi = new OraFile( this, Long.parseLong(filekey[0]) );
              found.put(filekey, fi);
            }
            
            metdata = dmc.getMetricDeltaValue( m , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              isnew = false;
              actwait = (OraActionableWait) waitsfound.get(sqlkey);
              if ( actwait == null )
              {
                actwait = new OraActionableWait( this, sqlkey[0], fi );
                isnew = true;
              
                waitsfound.put(sqlkey, actwait);
              }
              
              // The first measurable to see a file creates the wait, and the second only sets its
              // own value on that same wait.
              if ( OraWaitMeasurables.ASH_WAIT_FILE_FREQ.equals(m) )
                actwait._setFrequency( metdata );
              else
                actwait._setAverageTime( metdata );
              
              // Only a newly created wait is attached to its file and added to the results, which
              // keeps each file wait in the list once.
              if ( isnew )
              {
                fi._addActionableWait( actwait, snapspan );
                tmpresults.add( actwait );
              }
            }
          }
        }
        else if ( OraWaitMeasurables.ASH_WAIT_OBJECT_FREQ.equals(m) )
        {
          found = new ObjectArrayMap();

          waitKeys = dmc.getKeys(m);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            // key must contain "event/objno"
            sqlkey = new String[]{key[1]};
            seg = (OraSegment) found.get(sqlkey);
            
            if ( seg == null)
            {
              // Unlike the overview, every object number is kept here, with no positive-number or
              // wait-name filter.
              seg = new OraSegment( this, Long.parseLong(sqlkey[0]) );
              found.put(sqlkey, seg);
            }
              
            metdata = dmc.getMetricDeltaValue( m , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], seg );
              actwait._setFrequency( metdata );
              seg._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
      }
      
      // Modules, then Actions
      if ( modMeas != null )
      {
        modulesfound = new ObjectArrayMap();
        waitKeys = dmc.getKeys(modMeas);
        for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
        {
          key = (String[]) keyIter.next();
          
          sqlkey = new String[]{key[1]};
          modulekey = new String[]{sqlkey[0],key[2]};
          
          svc = (OraService) oraclobjs.get(sqlkey);
          if ( svc == null )
          {
            svc = new OraService( this, sqlkey[0] );
            oraclobjs.put(sqlkey, svc);
          }
          
          module = (OraModule) modulesfound.get(modulekey);
          if ( module == null )
          {
            module = new OraModule( this, svc, modulekey[1]);
            modulesfound.put(modulekey, module);
          }
            
          metdata = dmc.getMetricDeltaValue( modMeas , key );
          if ( metdata != null && ! metdata.isEmpty() )
          {
            actwait = new OraActionableWait( this, key[0], module );
            actwait._setFrequency( metdata );
            module._addActionableWait( actwait, snapspan );
            tmpresults.add( actwait );
          }
        }
        
        if ( actMeas != null )
        {
          actionsfound = new ObjectArrayMap();
          waitKeys = dmc.getKeys(actMeas);
          for (Iterator keyIter = waitKeys.iterator(); keyIter.hasNext();)
          {
            key = (String[]) keyIter.next();
            
            sqlkey = new String[]{key[1]};
            modulekey = new String[]{sqlkey[0],key[2]};
            actionkey = new String[]{modulekey[0], modulekey[1], key[3]};
          
            module = (OraModule) modulesfound.get(modulekey);
            if ( module == null )
            {
              svc = (OraService) oraclobjs.get(sqlkey);
              if ( svc == null )
              {
                svc = new OraService( this, sqlkey[0] );
                oraclobjs.put(sqlkey, svc);
              }
              
              module = new OraModule( this, svc, modulekey[1]);
              modulesfound.put(modulekey, module);
            }

            action = (OraAction) actionsfound.get(actionkey);
            if ( action == null)
            {
              action = new OraAction( this, module, actionkey[2] );
              actionsfound.put(actionkey, action);
            }
              
            metdata = dmc.getMetricDeltaValue( actMeas , key );
            if ( metdata != null && ! metdata.isEmpty() )
            {
              actwait = new OraActionableWait( this, key[0], action );
              actwait._setFrequency( metdata );
              action._addActionableWait( actwait, snapspan );
              tmpresults.add( actwait );
            }
          }
        }
      
        // Runs only when a module measurable was returned, after modules and actions have been
        // built.
        owc._countActionableWaits( dmc );
      }
    
      // The class's list is cleared and refilled before the interval is stored, so the cache is
      // marked current only once its contents are complete.
      owc._clearActionableWaits();
      for (int i = 0; i < tmpresults.size(); i++)
        owc._addActionableWait( (OraActionableWait) tmpresults.get(i) );
    
      owc._setActionableWaitInterval( snapspan );
    }
    
    // Returns what the wait class holds, whether it was just rebuilt or was already cached.
    return owc.getActionableWaits();
  }
    
  public IntervalData getWaitSamples( OraWaitClass owc, Interval intv )
  {
    // Delegates to the wait class's count of actionable waits for the interval.
    return owc.getActionableWaitCount( intv );
  }

  public DataSource getDataSource( Interval snapspan )
  {
    // Null when there is no delegate. Otherwise it is whatever data source the delegate chooses
    // for the interval.
    DataSource ds = null;
    if ( m_monitoredInstance != null )
    {
      ds = m_monitoredInstance.supplyDataSource( snapspan );
    }
    return ds;
  }
  
  /**
   * Clears the snapshot descriptor cache of the last-24-hours data source, so the next snapshot
   * lookup reads descriptors again. Other data source types are left untouched.
   */
  public void invalidateSnapshots()
  {
    // get a snapshot descriptor cache via the datasource and invalidate it
    if (m_monitoredInstance != null)
    {
      long currentTime = System.currentTimeMillis();
      DataSource ds = m_monitoredInstance.supplyDataSource(new Interval(
          new Timestamp(currentTime - 24*60*60*1000),new Timestamp(currentTime)));
      if (ds instanceof SnapshotSQLDataSource)
      {
        SnapshotSQLDataSource ssds = (SnapshotSQLDataSource)ds;
        ssds._getSnapshotDescriptorCache().invalidate();
      }
    }
  } 
  
  
  
  //
  // call made against the historical service
  public Timestamp getPrevSnapshotTimestamp ( Interval snapspan ) throws SQLException, NoSuchInstanceException
  {
    // Walks the snapshots in the data source's order and returns the one just before the first
    // snapshot inside the interval. With snapshots at 10:00, 11:00 and 12:00 and an interval from
    // 10:30 to 12:00, ret becomes 10:00, then 11:00 is included and the loop stops, returning
    // 10:00. If no snapshot falls inside, the last one seen is returned.
    SnapshotDescriptor[] sds = _getAllSnapshots();
    int nds = sds.length;
    Timestamp ret = null, cand;
    for ( int ip = 0; ip < nds; ip++ )
    {
      cand = sds[ip].getTime();
      if ( snapspan.includes( cand ) )
      {
        break; // so you dont move ret to snapspan first
      }
      ret = cand;
    }
    return ret;
  }
  
  public Timestamp getNextSnapshotTimestamp ( Interval snapspan ) throws SQLException, NoSuchInstanceException
  {
    // Returns the first snapshot for which the interval lies before it, or null when there is
    // none.
    SnapshotDescriptor[] sds = _getAllSnapshots();
    Timestamp ret = null;
    Timestamp cand = null;
    
    for ( int ip = 0, ns = sds.length; ip < ns; ip++ )
    {
      cand = sds[ip].getTime();
      if ( snapspan.before( cand ) )
      {
        ret = cand;
        break;
      }
    }
    return ret;
  }
  
  public Timestamp[] getSnapshotTimestamps( Interval snapspan ) throws SQLException, NoSuchInstanceException
  {
    // cull the wanted timestamps from the total set
    SnapshotDescriptor[] sds = _getAllSnapshots();
    int nds = sds.length;
    ArrayList tmpret = new ArrayList();
    Timestamp cand;
    for ( int ip = 0; ip < nds; ip++ )
    {
      cand = sds[ip].getTime();
      if ( snapspan.includes( cand ) )
        tmpret.add( cand );
    }
    return (Timestamp[]) tmpret.toArray( new Timestamp[0] );
  }
  
  public SnapshotDescriptor[] getEndingSnapshots( Interval snapspan ) throws SQLException, NoSuchInstanceException
  {
    // cull the wanted snapshots from the total set
    SnapshotDescriptor[] sds = _getAllEndingSnapshots();
    int nds = sds.length;
    ArrayList tmpret = new ArrayList();
    for ( int ip = 0; ip < nds; ip++ )
    {
      if ( snapspan.includes( sds[ip].getTime() ) )
        tmpret.add( sds[ip] );
    }
    return (SnapshotDescriptor[]) tmpret.toArray( new SnapshotDescriptor[0] );
  }
  
  public Timestamp[] getSnapshotTimestamps() throws SQLException, NoSuchInstanceException
  {
    // Every snapshot time, in the order the data source returns them. The array is empty when
    // there is no snapshot data source.
    SnapshotDescriptor[] sds = _getAllSnapshots();
    int nds = sds.length;
    Timestamp[] tmpret = new Timestamp[nds];
    for ( int ip = 0; ip < nds; ip++ )
    {
      tmpret[ip] = sds[ip].getTime();
    }
    return tmpret;
  }
  
  public int[] getSnapshotIDs() throws SQLException, NoSuchInstanceException
  {
    // Snapshot ids in the same order as getSnapshotTimestamps, so index i of each refers to the
    // same snapshot.
    SnapshotDescriptor[] sds = _getAllSnapshots();
    int nds = sds.length;
    int[] tmpret = new int[nds];
    for ( int ip = 0; ip < nds; ip++ )
    {
      tmpret[ip] = sds[ip].getSnapId();
    }
    return tmpret;
  }
  
  public int getSnapIdForTimestamp( Timestamp ts ) throws SQLException,
    NoSuchInstanceException
  {
    // A timestamp with no matching snapshot, or no snapshot data source at all, is reported as
    // NoSuchInstanceException.
    SnapshotDescriptor sd = _getSnapshot( ts );
    if ( sd == null )
      throw new NoSuchInstanceException();
    return sd.getSnapId();
  }
  
  public Timestamp getLatestSnapshotTime() throws SQLException
  {
    // Latest means the last descriptor in the list. The result is null when there are no
    // snapshots.
    SnapshotDescriptor sd = _getLatestSnapshot();
    Timestamp ts = null;
    if ( sd != null)
      ts = sd.getTime();
    return ts;
  }
  
  public int getLatestSnapshotId() throws SQLException
  {
    SnapshotDescriptor sd = _getLatestSnapshot();
    // -1 signals that no snapshot exists.
    int snapId = -1;
    if ( sd != null)
      snapId = sd.getSnapId();
    return snapId;
  }
  
  public Timestamp[] getStartupTimestamps( Interval snapspan ) throws SQLException, NoSuchInstanceException
  {
    // Returns every restart that the snapshot data source for the last 24 hours knows of, or an
    // empty array when no snapshot data source is found.
    Timestamp[] allrestarts = new Timestamp[0];
    if (m_monitoredInstance != null)
    {
      long currentTime = System.currentTimeMillis();
      DataSource ds = m_monitoredInstance.supplyDataSource(new Interval(
          new Timestamp(currentTime - 24*60*60*1000),new Timestamp(currentTime)));
      if (ds instanceof SnapshotSQLDataSource)
      {
        SnapshotSQLDataSource ssds = (SnapshotSQLDataSource)ds;
        allrestarts = ssds.getAllRestarts();
      }
    }
    return allrestarts;
  }
  
  public OraSQL[] getTopSQL( String topSqlCategory, int nrec, Interval snapspan )
  throws MetricNotFoundException, InvalidIntervalException, InstanceShutdownException 
  {
    // Delegates to the shared pool, creating it on first use.
    return getSharedPool().getTopSQL( topSqlCategory, nrec, snapspan );
  }

  /**
   * 
   * @param measurableWait
   * @param nrec
   */
  public OraWait[] getTopWaits( String measurableWait, int nrec, Interval snapspan )
    throws MetricNotFoundException, InvalidIntervalException,
      InstanceShutdownException
  {
    // Only "TOPEVENT_TOTALWAITS" ranks by total waits. Any other string, null included, ranks by
    // time waited.
    Measurable m = ( "TOPEVENT_TOTALWAITS".equals( measurableWait ) ?
      OraWaitMeasurables.SYSTEM_EVENT_TOTAL_WAITS :
        OraWaitMeasurables.SYSTEM_EVENT_TIME_WAITED );
    // a limit of 0 requests all waits
    OrderingSpecification ospec = new OrderingSpecification( m, snapspan, nrec == -1 ? 0 : nrec );
    
    Collection vals = null;

    // synchronize the section; data across the waits is requested again
    // when the bounding interval changes
    synchronized (m_waitProfile)
    {
      // The profile is refetched only when no interval is cached or the bounding intervals differ.
      // Two requests that resolve to the same bounding interval reuse it.
      if ( m_interval == null || 
        ! _toBoundingInterval(m_interval).equals(_toBoundingInterval(snapspan)) )
      {
        try
        {
          OraWait[] results = OraWait.getAllWaits( this, ospec.getMeasurable(), snapspan );
          int num = results.length;
          // make caller's request the current interval
          m_interval = snapspan;
          
          // Clearing also drops waits that getWait had added, so the profile holds exactly the
          // fetched waits.
          m_waitProfile.clear();
          
          for (int i = 0; i < num; i++)
          {
            m_waitProfile.put( results[i].getEvent(), results[i] );
          }
        }
        catch ( MetricNotFoundException mnf )
        {
          // These three checked exceptions reach the caller. Any other exception is only logged,
          // and the method continues with whatever the profile holds.
          throw mnf;
        }
        catch ( InvalidIntervalException iex )
        {
          throw iex;
        }
        catch ( InstanceShutdownException ise )
        {
          throw ise;
        }
        catch (Exception e)
        {
          if (s_log.isEnabledFor(Priority.ERROR))
          {
            logStackTrace (e);
          }
        }
      }
      
      // make independent copy of collection of waits - allow caller to navigate
      vals = new LinkedList( m_waitProfile.values() );
    }
    int origCount = vals.size();
    // For example, 30 waits with a limit of 5 give 5 slots, 3 waits with a limit of 5 give 3, and
    // unlimited gives all 30.
    int topN = ospec.isUnlimited() ? origCount : Math.min( origCount, ospec.getLimit() );
    // The specification serves as the comparator. If it ranks two waits as equal the set keeps
    // one, and trailing array slots then stay null.
    TreeSet sortvals = new TreeSet(ospec);
    sortvals.addAll( vals );
    
    // cull accurate count from list of OraWaits
    int nCounted = 0;
    OraWait[] waits = new OraWait[ topN ];
    Iterator iter = sortvals.iterator();
    while ( nCounted < waits.length && iter.hasNext() )
    {
      waits[nCounted++] = (OraWait) iter.next();
    }
   
    return waits;
  }
    
  public OraWait[] getTopWaits( String measurableWait, Interval snapspan )
    throws MetricNotFoundException, InvalidIntervalException,
    InstanceShutdownException
  {
    // Passes -1, meaning every wait, in ranked order.
    return getTopWaits( measurableWait, -1, snapspan );
  }
  
  public OraLatch getLatch( String name )
  {
    Object latch;
    // The instanceof test also covers an absent entry, since null is not an OraLatch.
    if (! ((latch = m_latches.get(name)) instanceof OraLatch) )
    {
      latch = new OraLatch( this, name, m_metadata );
      m_latches.put(name, latch);
    }
    return (OraLatch) latch;
  }
  
  public OraWait getWait(String event)
  {
    Object wait;
    // A missing event gets a new OraWait, which is stored so later lookups return the same object
    // until getTopWaits clears the profile.
    if (! ((wait = m_waitProfile.get(event)) instanceof OraWait) )
    {
      wait = new OraWait( this, event );
      m_waitProfile.put(event, wait);
    }
    return (OraWait) wait;
  }
  
  /**
   * Names known to the version's measurable categorization go through getStatisticData, which
   * caches them under their Measurable. Other names are read through the "SYSSTAT_" metric
   * definition and cached under the name itself. The result is never null: when nothing usable was
   * found, an empty series for the interval is returned.
   */
  public IntervalDataSeries getStatistic( String sysstat, Interval snapspan ) throws Exception
  {
    /* use a synchronized block to ensure that requests are not
     * serviced simultaneously
     */
    Object data = null;
    synchronized (m_statisticProfile)
    {
      data = m_statisticProfile.get(sysstat);

      _toBoundingInterval( snapspan );
      // A cache hit needs a series whose bounding interval equals that of the request. Anything
      // else, including a missing entry, is recomputed.
      if ( ! (data instanceof IntervalDataSeries) ||
        ! _toBoundingInterval( ((IntervalDataSeries)data).getInterval() )
          .equals(_toBoundingInterval( snapspan )) )
      {
        Measurable m = OraInstanceMeasurables.getMeasurableCategorization(m_monitoredInstance.getVersion())
          .getMeasurableByName( sysstat );
        if ( m != null )
        {
          data = getStatisticData( m, snapspan );
        }
        else
        {
          data = _getDataSeriesForSysstat(sysstat, snapspan);
          m_statisticProfile.put(sysstat, data);
        }
      }
    }
    // A missing value, or one that is not a series, becomes an empty series for the interval.
    if (! (data instanceof IntervalDataSeries))
      data = new IntervalDataSeries(snapspan);
    
    return (IntervalDataSeries)data;
  }

  /**
   * On a miss, _processComputation stores every measurable the computation returned, not only m,
   * so related statistics may already be cached for the next call. A computation that yields
   * nothing for m gives an empty series instead of null.
   */
  public IntervalData getStatisticData( Measurable m, Interval snapspan ) throws Exception
  {
    IntervalData idt = (IntervalData) m_statisticProfile.get(m);
    if ( idt == null || ! _toBoundingInterval( idt.getInterval() )
      .equals(_toBoundingInterval( snapspan )) )
    {
      DeltaMetricComputation dmc =
        m_monitoredInstance.computeMetric( m, snapspan, this.getKey() );
      _processComputation( dmc, m_statisticProfile );
      idt = (IntervalData) m_statisticProfile.get(m);
    }
    if ( idt == null )
      idt = new IntervalDataSeries(snapspan);
    return idt;
  }
  
  public IntervalDataSeries getRedoSize( Interval snapspan ) throws Exception
  {
    // Prefers the throughput statistic and falls back to the system statistic when the delegate
    // does not support it for the interval.
    Measurable m = OraInstanceMeasurables.THROUGHPUTSTAT_REDOSIZE;
    if ( ! m_monitoredInstance.supportsMetric( m, snapspan ) )
      m = OraInstanceMeasurables.SYSSTATISTICS_REDOSIZE;
    return (IntervalDataSeries) getStatisticData( m, snapspan );
  }
  
  public IntervalDataSeries getLogicalReads( Interval snapspan ) throws Exception
  {
    OraBufferCache bc = getBufferCache();
    
    // Logical reads come from the buffer cache, which is created on first use.
    return bc.getLogicalReads(snapspan);
  }
  
  public IntervalDataSeries getDBBlockChanges( Interval snapspan ) throws Exception
  {
      Measurable m = OraInstanceMeasurables.SYSSTATISTICS_DBBLOCKCHANGES;
    return (IntervalDataSeries) getStatisticData(m, snapspan);
  }
  
  public IntervalDataSeries getPhysicalReads( Interval snapspan ) throws Exception
  {
    OraBufferCache bc = getBufferCache();
    
    return bc.getPhysicalReads(snapspan);
  }
  
  public IntervalDataSeries getPhysicalWrites( Interval snapspan ) throws Exception
  {
    Measurable m = OraInstanceMeasurables.SYSSTATISTICS_PHYSICALWRITES;

    return (IntervalDataSeries) getStatisticData( m, snapspan );
  }
  
  public IntervalDataSeries getUserCalls( Interval snapspan ) throws Exception
  {
    Measurable m = OraInstanceMeasurables.SYSSTATISTICS_USERCALLS;
    return (IntervalDataSeries) getStatisticData(m, snapspan);
  }
  
  public IntervalDataSeries getParses( Interval snapspan ) throws Exception
  {
    return getSharedPool().getLibraryCache().getParses( snapspan );
  }
  
  public IntervalDataSeries getHardParses( Interval snapspan ) throws Exception
  {
    return getSharedPool().getLibraryCache().getHardParses( snapspan );
  }
  
  public IntervalDataSeries getMemorySorts( Interval snapspan ) throws Exception
  {
    Measurable m = OraInstanceMeasurables.SYSSTATISTICS_MEMORYSORTS;
    return (IntervalDataSeries) getStatisticData( m, snapspan );
  }
  
  public IntervalDataSeries getDiskSorts( Interval snapspan ) throws Exception
  {
    return (IntervalDataSeries)getStatisticData(
      OraInstanceMeasurables.SYSSTATISTICS_DISKSORTS, snapspan);
  }
  
  public IntervalDataSeries getSorts( Interval snapspan ) throws Exception
  {
    // The sum of memory and disk sorts is recomputed only when the bounding interval of the cached
    // sum differs from that of the request.
    if ( m_sorts == null || ! _toBoundingInterval(m_sorts.getInterval())
      .equals(_toBoundingInterval( snapspan )) )
    {
      IntervalDataSeries memsort = getMemorySorts( snapspan );
      IntervalDataSeries dsksort = getDiskSorts( snapspan );
      m_sorts = IntervalDataSeries.addValues( memsort , dsksort );
    }
    
    return m_sorts;
  }
  
  public IntervalDataSeries getLogons( Interval snapspan ) throws Exception
  {
    // fill in the metric with Statistics data if necessary
    Measurable m = OraInstanceMeasurables.THROUGHPUTSTAT_LOGONS;
    // Prefers the throughput logons metric and falls back to the system statistic when it is
    // unsupported for the interval.
    if ( ! m_monitoredInstance.supportsMetric( m, snapspan ) )
      m = OraInstanceMeasurables.SYSSTATISTICS_LOGONS;
    return (IntervalDataSeries) getStatisticData( m, snapspan );
  }
  
  public IntervalDataSeries getExecutions( Interval snapspan ) throws Exception
  {
    return (IntervalDataSeries) getStatisticData(OraInstanceMeasurables.
      SYSSTATISTICS_EXECUTIONS, snapspan);
  }
    
  public IntervalDataSeries getUserCommits( Interval snapspan ) throws Exception
  {
    // fill in the metric with Statistics data if necessary
    Measurable selected = OraInstanceMeasurables.THROUGHPUTSTAT_COMMITS;
    // Same fallback as logons, here from throughput commits to the commits statistic.
    if ( ! m_monitoredInstance.supportsMetric( selected, snapspan ) )
      selected = OraInstanceMeasurables.SYSSTATISTICS_COMMITS;
    
    return (IntervalDataSeries) getStatisticData( selected, snapspan );
  }
  
  public IntervalDataSeries getUserRollbacks( Interval snapspan ) throws Exception
  {
    // fill in the metric with Statistics data if necessary
    Measurable selected = OraInstanceMeasurables.THROUGHPUTSTAT_ROLLBACKS;
    if ( ! m_monitoredInstance.supportsMetric( selected, snapspan ) )
      selected = OraInstanceMeasurables.SYSSTATISTICS_ROLLBACKS;
    
    return (IntervalDataSeries) getStatisticData( selected, snapspan );
  }
  
  public IntervalDataSeries getPhysicalReadsDirect( Interval snapspan ) throws Exception
  {
    // Goes through getStatistic by name, so the value is cached under the string "physical reads
    // direct" or its Measurable.
    return getStatistic( "physical reads direct", snapspan );
  }
  
  public IntervalDataSeries getPhysicalWritesDirect( Interval snapspan ) throws Exception
  {
    return getStatistic( "physical writes direct", snapspan );
  }
  
  public IntervalDataSeries getConsistentChanges( Interval snapspan ) throws Exception
  {
    Measurable m = OraInstanceMeasurables.SYSSTATISTICS_CONSISTENTCHANGES;
    return (IntervalDataSeries) getStatisticData(m, snapspan);
  }
  
  public IntervalDataSeries getCpuUsed( Interval snapspan ) throws Exception
  {
    Measurable m = OraInstanceMeasurables.THROUGHPUTSTAT_CPUUSAGE;
    // fill in the metric with Statistics data if necessary
    if ( ! m_monitoredInstance.supportsMetric( m, snapspan ) )
      m = OraInstanceMeasurables.SYSSTATISTICS_CPUUSAGE;
    return (IntervalDataSeries)getStatisticData(m, snapspan);
  }
  
  public IntervalDataSeries getTransactions( Interval snapspan ) throws Exception
  {
    // Like getSorts, but adds commits and rollbacks; each of those chooses its own throughput or
    // statistic source.
    if (m_transactions == null || 
      ! _toBoundingInterval(m_transactions.getInterval())
        .equals(_toBoundingInterval( snapspan )) )
    {
      IntervalDataSeries commits = getUserCommits( snapspan );
      IntervalDataSeries rollbacks = getUserRollbacks( snapspan );
      m_transactions = IntervalDataSeries.addValues( commits , rollbacks );
    }
    
    return m_transactions;
  } 

  
  
  /**
   * Works like getStatisticData but on m_metricProfile under its lock. There is no empty-series
   * fallback, so the result is null when the computation yields nothing for m.
   */
  public IntervalData getMetricData( Measurable m, Interval snapspan ) throws Exception
  {
    /* use a synchronized block to ensure that
     * requests are not serviced simultaneously
     */
    Object idt = null;
    synchronized (m_metricProfile)
    {
      idt = (IntervalData) m_metricProfile.get(m);
      if ( idt == null || ! _toBoundingInterval( ((IntervalData)idt).getInterval() )
        .equals(_toBoundingInterval( snapspan )) )
      {
        DeltaMetricComputation dmc = m_monitoredInstance.computeMetric( m, snapspan, this.getKey() );
        _processComputation( dmc, m_metricProfile );
        idt = (IntervalData) m_metricProfile.get(m);
      }
    }
    
    return (IntervalData) idt;
  } 
  
  public String[] userNamesFromUserIds( long[] userids, Interval snapspan )
  {
    // The result always has one entry per input id, and a null input gives an empty array.
    int len = userids == null ? 0 : userids.length;
    String[] res = new String[ len ];
    
    try {
    
	    EMConnection emc = _getConnection();
	    ValueResolver vr = ValueResolver.getValueResolver( emc );
	    // kick off population of user cache
	    vr.updateUsersMap( userids, emc );
	    for (int i = 0; i < len; i++ )
	    {
	      res[i] = vr.getUserName( userids[i] );
	    }
    }
    catch ( Exception e )
    {
    	// do nothing, a string null is ok
    }
    return res;
  }
  
  public IntervalDataSeries[] getTimeSelector( Interval snapspan ) throws Exception
  {
    Measurable m;
    // The order of this array matches the TIMESELECTOR_COL_* constants: CPU at 0, DB time at 1 and
    // I/O at 2.
    Measurable[] miset = new Measurable[]
    {
      OraInstanceMeasurables.TIMESELECTOR_CPU,
      OraInstanceMeasurables.TIMESELECTOR_DBTIME,
      OraInstanceMeasurables.TIMESELECTOR_IO
    };
    
    DeltaMetricComputation dmc;
    IntervalDataSeries idt, args[] = new IntervalDataSeries[miset.length];
    /* use a synchronized block to ensure that
     * requests are not serviced simultaneously
     */
    synchronized (m_metricProfile)
    {
      for ( int im = 0, nm = miset.length; im < nm; im++ )
      {
        m = miset[im];
        idt = (IntervalDataSeries) m_metricProfile.get(m);
        // Each of the three series is reused or recomputed on its own, by comparing bounding
        // intervals, while the lock is held.
        if ( idt == null || 
          ! _toBoundingInterval(idt.getInterval())
            .equals(_toBoundingInterval( snapspan )) )
        {
          dmc = m_monitoredInstance.computeMetric( m, snapspan, this.getKey() );
          _processComputation( dmc, m_metricProfile );
          idt = (IntervalDataSeries) m_metricProfile.get(m);  
        }
        
        args[im] = idt;
      }
    }
    
    return args;
  } 
  
  public IntervalData getServiceTimePerCall( Interval snapspan ) throws Exception
  {
    return getMetricData( OraInstanceMeasurables.SYSMETRICS_RESPONSETIME_PE, snapspan );
  }
  
  public IntervalData getServiceTimePerTransaction( Interval snapspan ) throws Exception
  {
    return getMetricData( OraInstanceMeasurables.SYSMETRICS_RESPONSETIME_PT, snapspan );
  }

  public String getParameterData( String param, Interval snapspan ) throws Exception
  {
    // The parameter's metric definition is named "PARAMETER_" plus the parameter. It gets the
    // historical data service before it is queried for this database id and instance number.
    ParameterMet pmet = (ParameterMet) m_metadata.getMetricDefinition( "PARAMETER_" + param );
    pmet.setDataService( getHistoricalDataService() );
    return pmet.getParameterData( snapspan, getDbId(), getInstanceNumber() );
  }

  
  public Interval getBoundingInterval( Interval snapspan )
    throws InvalidIntervalException
  {
    // Exposes the private resolution so callers can compare intervals the same way the caches do.
    return _toBoundingInterval( snapspan );
  }
  
  //
  // harness / sanity testing
  public static void main ( String[] args )
  {
    // A command-line harness: it logs load statistics, the top five waits and the top ten SQL by
    // disk reads for an interval given as five arguments.
    BasicConfigurator.configure();
    s_log.setPriority( Priority.DEBUG );
    
    if ( args.length == 5 )
    {
      String dbuser = args[0];
      String dbupwd = args[1];
      String dbsvc = args[2];
      String intvstart = args[3];
      String intvend = args[4];
      Connection dbc = null;
      
      try
      {
        // Timestamp.valueOf requires the yyyy-mm-dd hh:mm:ss[.f...] form that the usage message
        // shows.
        Interval snapspan = new Interval(
          Timestamp.valueOf(intvstart),
          Timestamp.valueOf(intvend));
        
        s_log.debug ( snapspan.getStartTime() );
        s_log.debug ( snapspan.getEndTime() );
        
        dbc = new ConnectionFactory().createConnection(dbsvc, dbuser, dbupwd, "NORMAL");

        // The database user also serves as the schema owner of the historical data.
        OraInstance oinst = new OraInstance((EMConnection)dbc, dbuser);
  
        s_log.debug ( "=== Load Overview ===" );
        // --------------------------------------------
        // Instance top 6
        s_log.debug ( "redo size: "+oinst.getRedoSize( snapspan ) );
        s_log.debug ( "session logical reads: "+oinst.getLogicalReads( snapspan ) );
        s_log.debug ( "db block changes: "+oinst.getDBBlockChanges( snapspan ) );
        s_log.debug ( "physical reads: "+oinst.getPhysicalReads( snapspan ) );
        s_log.debug ( "physical writes: "+oinst.getPhysicalWrites( snapspan ) );
        s_log.debug ( "user calls: "+oinst.getUserCalls( snapspan ) );
        
        // --------------------------------------------
        // Instance bottom
        s_log.debug ( "parse count (total): "+oinst.getParses( snapspan ) );
        s_log.debug ( "parse count (hard): "+oinst.getHardParses( snapspan ) );
        s_log.debug ( "logons cumulative: "+oinst.getLogons( snapspan ) );
        s_log.debug ( "execute count: "+oinst.getExecutions( snapspan ) );
        
        // --------------------------------------------
        // Top Waits, top Top SQL, ...
        s_log.debug ( "=== Top Waits by Wait Count ===" );
        // Any string other than "TOPEVENT_TOTALWAITS" ranks the waits by time waited.
        OraWait[] waits = oinst.getTopWaits( "TOPEVENT_TIMEWAITEDMICRO", 5, snapspan );
        for ( int iw = 0; iw < waits.length; iw++ )
        {
          OraWait w = waits[iw];
          s_log.debug ( w.getEvent() + ": counts - " + w.getCount( snapspan ) +
            ", time - " + w.getTotalTime( snapspan ) );
        }
        
        s_log.debug ( "=== Top SQL by Disk Reads ===" );
        OraSQL[] sqls = oinst.getTopSQL( MetadataConstants.TOPSQL_DISK_READS, 10, snapspan );
        for ( int isql = 0; isql < sqls.length; isql++ )
        {
          OraSQL onesql = sqls[isql];
          s_log.debug ( onesql.getHashValue() + ": " + "reads - " + onesql.getDiskReads( snapspan ) +
            ", executions - " + onesql.getExecutions( snapspan )+ ", text [" + onesql.getText()+"]" );
        }
      }
      catch ( Exception e )
      {
        logStackTrace(e);
      }
      finally
      {
        try
        {
          // Errors on close are ignored so that they cannot hide an earlier failure that was
          // already logged.
          if ( dbc != null ) dbc.close();
        }
        catch ( Throwable closeex ) { }
      }
    }
    else
    {
      s_log.warn( "Usage: OraInstance <username> <password> <service> <startTime> <endTime>" );
      s_log.warn( "Time format: yyyy-mm-dd hh:mm:ss.fffffffff" );
    }
  }
  
  // intraclass; accessors
  MonitoredInstance _getMonitoredInstance()
  {
    return m_monitoredInstance;
  }
  
  // query without exposing measurable
  IntervalDataSeries _getDataSeriesForSysstat( String keyword, Interval snapspan ) throws Exception
  {
    // Statistic names are turned into metric definition names by the "SYSSTAT_" prefix.
    return _getDataSeriesFor("SYSSTAT_" + keyword, snapspan);
  }
    
  IntervalDataSeries _getDataSeriesFor( String measurable, Interval snapspan ) throws Exception
  {
    IntervalDataSeries idt = null;
    // The definition gets the historical data service before it reads the series for this database
    // id and instance number. The series then passes through _encodeStartups.
    MetricDefinition m = 
      m_metadata.getMetricDefinition(measurable);
    m.setDataService(getHistoricalDataService());
    idt = m.getIntervalData(snapspan,
      getDbId(), getInstanceNumber());
    return _encodeStartups(idt);
  }
  
  String _toTablespaceName( String tsNum, Timestamped t )
  {
    String tsName = null;
    // convert number to tablespace name
    try
    {
      // A non-numeric input or a failed lookup is logged, and null is returned instead of an
      // exception.
      tsName = m_monitoredInstance.toTablespaceName( Long.parseLong(tsNum), t );
    }
    catch ( Throwable th )
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error ( "Unable to lookup tablepace name for file# "+tsNum );
        logStackTrace(th);
      }
    }
    return tsName;
  }
  
  String _toFileName( String fileNum, Timestamped t )
  {
    String fileName = null;
    // convert file number to file name
    try
    {
      // Same contract as _toTablespaceName: any failure is logged and gives null.
      fileName = m_monitoredInstance.toFileName( Long.parseLong(fileNum), t );
    }
    catch ( Throwable th )
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error ( "Unable to lookup file name for file# "+fileNum );
        logStackTrace(th);
      }
    }
    return fileName;
  }
  
  Map _toFileNames(ArrayList fileNums, Timestamped t)
  {
  	// Unlike the single-name lookups, errors from the batch lookup are not caught here.
  	return m_monitoredInstance.toFileNames(fileNums, t);
  }
  
  String[] _toObjectName( String objNum, Timestamped t )
  {
    String[] objData = null;
    // convert object number to object name
    try
    {
      // Returns the delegate's array for the object, or null when the number is not numeric or the
      // lookup fails.
      objData = m_monitoredInstance.toObjectName( Long.parseLong(objNum), t );
    }
    catch ( Throwable th )
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error ( "Unable to lookup object name for obj# "+objNum );
        logStackTrace(th);
      }
    }
    return objData;
  }
  
  Map _toObjectNames(ArrayList objNums, Timestamped t)
  {
  	return m_monitoredInstance.toObjectNames(objNums, t);
  }
  
  String _toUserName( String userId, Timestamped t )
  {
    String userName = null;
    try
    {
      // Any failure, including a non-numeric id, is logged and gives null.
      userName = m_monitoredInstance.toUserName( Long.parseLong(userId), t );
    }
    catch ( Throwable th )
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error ( "Unable to lookup user name for userid "+userId );
        logStackTrace(th);
      }
    }
    return userName;
  }
  
  public HistoricalDataService getHistoricalDataService()
  {
    return m_histSvc;
  }
  
  MetadataFacility getMetadata()
  {
    return m_metadata;
  }
  
  /**
   * The request is resolved against the data source for the last 24 hours, but the data source's
   * own lookup decides the bounds. A null result means no snapshot source exists; an instance that
   * was not found raises InvalidIntervalException.
   */
  Interval _toBoundingInterval( Interval snapspan )
  throws InvalidIntervalException
  {
    Interval bndIntv = null;
    if (m_monitoredInstance != null)
    {
      long currentTime = System.currentTimeMillis();
      DataSource ds = m_monitoredInstance.supplyDataSource(new Interval(
          new Timestamp(currentTime - 24*60*60*1000),new Timestamp(currentTime)));
      if (ds instanceof SnapshotSQLDataSource)
      {
        SnapshotSQLDataSource ssds = (SnapshotSQLDataSource)ds;
        try
        {
          // Callers compare these results with equals to decide whether data cached for one
          // interval can serve another.
          bndIntv = ssds.getBoundingInterval( snapspan );
        }
        catch (NoSuchInstanceException nsie)
        {
          if (s_log.isEnabledFor(Priority.ERROR))
          {
            s_log.error(nsie.getMessage());
            logStackTrace(nsie);
          }
          throw new InvalidIntervalException(snapspan);
        }
      }
    }
    return bndIntv; 
  }
  
  // initializers / privates
  private void _initializeContentionData ( ) throws Exception
  {
    // Allocates the classification list, the CPU class and the wait profile, which every
    // constructor needs before any wait lookup.
    this.m_waitClassification = new ArrayList(12);
    m_cpuWaitClass = new OraCPUWaitClass( this );
    m_waitProfile = new HashMap(45);
  }
  
  private void _initializeConsumptionData ( )
  {
    // Both maps also serve as locks, so they must exist before the first statistic or metric
    // request.
    m_statisticProfile = new HashMap(100);
    m_metricProfile = new HashMap(100);
  }
  
  // reuse the connection of the data source covering the last day
  EMConnection _getConnection()
  {
    // Null unless the delegate supplies a SnapshotSQLDataSource for the last 24 hours. The cast
    // assumes that source's connection is an EMConnection.
    EMConnection dbc = null;
    if (m_monitoredInstance != null)
    {
      long currentTime = System.currentTimeMillis();
      DataSource ds = m_monitoredInstance.supplyDataSource(new Interval(
          new Timestamp(currentTime - 24*60*60*1000),new Timestamp(currentTime)));
      if (ds instanceof SnapshotSQLDataSource)
      {
        SnapshotSQLDataSource ssds = (SnapshotSQLDataSource)ds;
        dbc = (EMConnection)ssds.getConnection();
      }
    }
    return dbc;
  }
  
  /**
   * The constructors pass the schema owner as dburi. After the service is located, it is given a
   * SnapshotCache built on the data source's own descriptor cache, under this database id and
   * instance number, so both read the same snapshot descriptors.
   */
  private void _locateHistoricalDataService ( EMConnection dbc, String dburi )
  {
    m_histSvc = (HistoricalDataService)HistoricalDataService.getDataService( dbc, dburi );
    try
    {
      long currentTime = System.currentTimeMillis();
      DataSource ds = m_monitoredInstance.supplyDataSource(new Interval(
          new Timestamp(currentTime - 24*60*60*1000),new Timestamp(currentTime)));
      if (ds instanceof SnapshotSQLDataSource)
      {
        m_histSvc.getHistoricalDBTargets( false )
          .setInstanceSnapshots(getDbId(), getInstanceNumber(),
          new SnapshotCache(((SnapshotSQLDataSource)ds)
              ._getSnapshotDescriptorCache()));
      }
    }
    catch ( Exception e )
    {
      // Failures are logged in the "em.database.historical" category and not rethrown, so
      // construction still completes.
      ExceptionLogger exlog = new ExceptionLogger("em.database.historical");
      if(exlog.isErrorEnabled())
      {
          exlog.error( e+": "+e.getMessage() );
          exlog.logStackTrace(e);
      }
    }
  }
  
  private ArrayList _getWaitClassification()
  {
    synchronized (m_waitClassification)
    {
      ArrayList cat = null;
      // The list is filled only while it is empty. If classifyWaits fails or returns null, it
      // stays empty and the next call tries again.
      if (this.m_waitClassification.isEmpty())
      {
        Map ws = null;
        try
        {
          ws = this.m_monitoredInstance.classifyWaits();
        }
        catch ( Exception e )
        {
          if (s_log.isEnabledFor(Priority.ERROR))
          {
            s_log.error("unable to classify waits");
          }
        }
        
        if ( ws != null )
        {
          Set affiliatedWaits;
          for ( Iterator iter = ws.keySet().iterator(); iter.hasNext(); )
          {
            String classification = iter.next().toString();
            affiliatedWaits = (Set) ws.get(classification);
            // Each class's wait names are copied from the set into an array in the set's iteration
            // order.
            String[] waits = new String[affiliatedWaits.size()];
            Iterator waitIter = affiliatedWaits.iterator();

            for ( int j = 0; waitIter.hasNext();j++)
            {
              waits[j] = waitIter.next().toString();
            }

            m_waitClassification.add( new OraWaitClass( this, classification, waits ) );
          }
        }
      }
      // Returns the live cached list, not a copy, so callers that reorder it must copy it first,
      // as getWaitClassificationWithCPU does.
      cat = m_waitClassification;

      return cat;
    }
  }

  
  /**
   * Stores the value of every measurable in the computation into target under its Measurable, all
   * read with the instance's empty key. Series are passed through _encodeStartups first; other
   * IntervalData values are stored as they are.
   */
  private void _processComputation ( DeltaMetricComputation d, Map target )
  {
    Measurable m;
    Set metrics = d.getMeasurables();
    for ( Iterator iterm = metrics.iterator();
      iterm.hasNext(); )
    {
      m = (Measurable)iterm.next();
      IntervalData idt = d.getMetricDeltaValue(m, this.getKey());

      // encode instance startups
      if ( idt instanceof IntervalDataSeries )
        idt = _encodeStartups( (IntervalDataSeries) idt );
        
      target.put(m, idt);
    }
  }
  
  private SnapshotDescriptor _getLatestSnapshot()
  throws SQLException
  {
    SnapshotDescriptor[] sds = _getAllSnapshots();
    // The last descriptor in source order counts as the latest, and null is returned when there
    // are none.
    return sds.length > 0 ? sds[ sds.length - 1 ] : null;
  }
  
  private SnapshotDescriptor[] _getAllSnapshots()
  throws SQLException
  { 
    // Starts as an empty array, so callers get no snapshots rather than null when there is no
    // delegate or no snapshot data source.
    SnapshotDescriptor[] sds = new SnapshotDescriptor[0];
    if (m_monitoredInstance != null)
    {
      long currentTime = System.currentTimeMillis();
      DataSource ds = m_monitoredInstance.supplyDataSource(new Interval(
          new Timestamp(currentTime - 24*60*60*1000),new Timestamp(currentTime)));
      if (ds instanceof SnapshotSQLDataSource)
      {
        SnapshotSQLDataSource ssds = (SnapshotSQLDataSource)ds;
        sds = ssds.getAllSnapshots();
      }
    }
    return sds;
  }
  
  private SnapshotDescriptor[] _getAllEndingSnapshots()
  throws SQLException
  { 
    // Same lookup as _getAllSnapshots, but asks the data source for its ending snapshots.
    SnapshotDescriptor[] sds = new SnapshotDescriptor[0];
    if (m_monitoredInstance != null)
    {
      long currentTime = System.currentTimeMillis();
      DataSource ds = m_monitoredInstance.supplyDataSource(new Interval(
          new Timestamp(currentTime - 24*60*60*1000),new Timestamp(currentTime)));
      if (ds instanceof SnapshotSQLDataSource)
      {
        SnapshotSQLDataSource ssds = (SnapshotSQLDataSource)ds;
        sds = ssds.getAllEndingSnapshots();
      }
    }
    return sds;
  }
  
  private SnapshotDescriptor _getSnapshot( Timestamp aTimestamp )
  throws SQLException
  {
    // Null when there is no delegate, no snapshot data source, or no snapshot at that time.
    SnapshotDescriptor snapshot = null;
    if (m_monitoredInstance != null)
    {
      long currentTime = System.currentTimeMillis();
      DataSource ds = m_monitoredInstance.supplyDataSource(new Interval(
          new Timestamp(currentTime - 24*60*60*1000),new Timestamp(currentTime)));
      if (ds instanceof SnapshotSQLDataSource)
      {
        SnapshotSQLDataSource ssds = (SnapshotSQLDataSource)ds;
        snapshot = ssds.getSnapshot( aTimestamp );
      }
    }
    return snapshot;

  }
  
  private SnapshotDescriptor _getSnapshot( int snapId )
  throws SQLException
  {
    // Same lookup by snapshot id instead of timestamp.
    SnapshotDescriptor snapshot = null;
    if (m_monitoredInstance != null)
    {
      long currentTime = System.currentTimeMillis();
      DataSource ds = m_monitoredInstance.supplyDataSource(new Interval(
          new Timestamp(currentTime - 24*60*60*1000),new Timestamp(currentTime)));
      if (ds instanceof SnapshotSQLDataSource)
      {
        SnapshotSQLDataSource ssds = (SnapshotSQLDataSource)ds;
        snapshot = ssds.getSnapshot( snapId );
      }
    }
    return snapshot;

  }
  
  private OraInstance()
  {
  	super(OraTypeId.INSTANCE, null);
  }

}
