package oracle.sysman.emo.model;

import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.KeyedMetricDefinition;
import oracle.sysman.emo.perf.hist.MetadataConstants;
import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.MetricNotFoundException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.hist.OraTypeId;
import oracle.sysman.emo.perf.hist.TopSpecification;

/**
 * The Library Cache Shared Memory Area of an Oracle Instance.
 * <p>
 * In addition to providing operations for displaying historical data of the library cache,
 * these objects provide methods for displaying information about hard parses.
 * <p>
 */
public class OraLibraryCache
  extends OraSharedMemoryArea
{

  //--------------------------------------------------------------------------
  // Public class fields

  public final static String METNAME_LIBCACHEHIT = "SysLibCacheHitMet";


  //--------------------------------------------------------------------------
  // Implementation of the OraConcept interface

  /*
   * @return an empty array (the LibraryCache is considered unique).
   */
  public String [] getKey()
  {
    // A zero-length key: there is one library cache per instance, so it needs no distinguishing
    // parts.
    String [] key = new String [0];
    return key;
  }


  //--------------------------------------------------------------------------
  // Public methods

  //------------
  // Getters for "atomic" metrics
  //------------
  /*
   * Get historical data for: Library Cache SQL Buffer Gets
   * @param interval over which historical data requested
   * @return historical data for metric
   */
  public IntervalDataSeries getSQLBufferGets(Interval interval)
    throws Exception
  {
    // interval is ignored.
    if (m_SQLBufferGets == null)
      m_SQLBufferGets = new IntervalDataSeries();
    // The series is created empty once and reused; the interval argument never affects the result.
    return m_SQLBufferGets;
  }


  /*
   * Get historical data for: Library Cache SQL Executions
   * @param interval over which historical data requested
   * @return historical data for metric
   */
  public IntervalDataSeries getSQLExecutions(Interval interval)
    throws Exception
  {
    // interval is ignored.
    if (m_SQLExecutions == null)
      m_SQLExecutions = new IntervalDataSeries();
    return m_SQLExecutions;
  }

  /*
   * Get historical data for: Library Cache SQL Disk Reads
   * @param interval over which historical data requested
   * @return historical data for metric
   */
  public IntervalDataSeries getSQLDiskReads(Interval interval)
    throws Exception
  {
    // interval is ignored.
    if (m_SQLDiskReads == null)
      m_SQLDiskReads = new IntervalDataSeries();
    return m_SQLDiskReads;
  }

  /*
   * Get historical data for: Library Cache SQL Parse Calls
   * @param interval over which historical data requested
   * @return historical data for metric
   */
  public IntervalDataSeries getSQLParseCalls(Interval interval)
    throws Exception
  {
    // interval is ignored.
    if (m_SQLParseCalls == null)
      m_SQLParseCalls = new IntervalDataSeries();
    return m_SQLParseCalls;
  }

  /*
   * Get historical data for: Library Cache SQL Elapsed Time
   * @param interval over which historical data requested
   * @return historical data for metric
   */
  public IntervalDataSeries getSQLElapsedTime(Interval interval)
  {
    // The cached series is rebuilt, and the getTopSQL aggregate lost, whenever a different
    // interval is requested.
    if (m_SQLElapsedTime == null
        || ! m_SQLElapsedTime.getInterval().equals(interval))
    {
      m_SQLElapsedTime = new IntervalDataSeries(interval);
    }
    return m_SQLElapsedTime;
  }

  /*
   * Get historical data for: Library Cache SQL
   * @param metricName an identifier for which result set to return.
   * @param maxOut maximum number of SQL returned.
   * @param interval over which historical data requested
   * @return historical data for metric
   */
  public OraSQL [] getTopSQL(String metricName, int maxOut, Interval interval)
    throws MetricNotFoundException, InvalidIntervalException,
        InstanceShutdownException
  {
    KeyedMetricDefinition md = (KeyedMetricDefinition) m_metadata.
        getMetricDefinition(metricName);
    md.setDataService(getInstance().getHistoricalDataService());

    // Maps the metric name to the column used for ordering; any name not listed falls to index 4,
    // and index 5 is used only for version count.
    int keyIndex = (MetadataConstants.TOPSQL_BUFFER_GETS.equals(metricName)
        ? 0
        : (MetadataConstants.TOPSQL_DISK_READS.equals(metricName)
            ? 1
            : (MetadataConstants.TOPSQL_EXECUTIONS.equals(metricName)
                ? 2
                : (MetadataConstants.TOPSQL_PARSE_CALLS.equals(metricName)
                    ? 3
                    : (MetadataConstants.TOPSQL_VERSION_COUNT.equals(metricName)
                        ? 5
                        : 4)))));

    // Orders on the single chosen column with one direction flag; maxOut caps the number of rows,
    // and -1 is the case that triggers the aggregate below.
    TopSpecification topSpec = new TopSpecification(new int[] { keyIndex },
        new short[] { 1 }, maxOut);
    md.setTopSpec(topSpec);

    // Stays the default list when the lookup throws a caught exception, so callers get an array
    // rather than null.
    OraSQL [] result = OraSQL._LIST_TYPE; // default value
    try
    {
      result = OraSQL.getOrderedSQLFor(getInstance(), md, interval);
      int resultsReturned = result.length;
      // Only an unlimited request (maxOut of -1) rebuilds the elapsed-time aggregate; an empty
      // result leaves the cached series as it was.
      if ( maxOut == -1 && resultsReturned > 0 )
      {
        // compute aggregate
        m_SQLElapsedTime = (IntervalDataSeries)result[0].getElapsedTime(interval).clone();
        for ( int i = 1; (i < resultsReturned); i++)
        {
          m_SQLElapsedTime  = ( IntervalDataSeries )
              m_SQLElapsedTime .add(result[i].getElapsedTime(interval));
        }
      }
    }
    catch (SQLException ex)
    {
      // SQL and missing-instance failures are logged and swallowed; the caller then receives the
      // default list.
      logStackTrace(ex);
    }
    catch (NoSuchInstanceException ex)
    {
      logStackTrace(ex);
    }

    return result;
  }

 /**
  * Get the Parses metric for this LibraryCache.
  * @param interval over which historical data requested
  * @return the metric data.
  */
  public IntervalDataSeries getParses(Interval interval)
    throws Exception
  {
    // The Parses metric is SYSTEM_STATISTIC 'parse count (total)'.
    if (m_parses == null
        || ! m_parses.getInterval().equals(interval))
      m_parses = m_instance._getDataSeriesForSysstat("parse count (total)",
          interval);
    return m_parses;
  }

 /**
  * Get the HardParses metric for this LibraryCache.
  * @param interval over which historical data requested
  * @return the metric data.
  */
  public IntervalDataSeries getHardParses(Interval interval)
    throws Exception
  {
    // The HardParses metric is SYSTEM_STATISTIC 'parse count (hard)'.
    if (m_hardParses == null
        || ! m_hardParses.getInterval().equals(interval))
      m_hardParses = m_instance._getDataSeriesForSysstat("parse count (hard)",
          interval);
    return m_hardParses;
  }

 /**
  * Get the ParseTimeCPU metric for this LibraryCache.
  * @param interval over which historical data requested
  * @return the metric data.
  */
  public IntervalDataSeries getParseTimeCPU(Interval interval)
    throws Exception
  {
    // The ParseTimeCPU metric is SYSTEM_STATISTIC 'parse time cpu'.
    if (m_parseTimeCPU == null)
      m_parseTimeCPU = m_instance._getDataSeriesForSysstat("parse time cpu",
          interval);
    return m_parseTimeCPU;
  }

  public IntervalDataSeries getLibCacheHitPct(Interval interval)
    throws Exception
  {
    // Cached after a fetch and refetched whenever a different interval is requested.
    if (m_libCacheHitPct == null
        || ! m_libCacheHitPct.getInterval().equals(interval))
    {
      m_libCacheHitPct = m_instance._getDataSeriesFor(METNAME_LIBCACHEHIT,
          interval);
    }
    return m_libCacheHitPct;
  }

  /**
   * Create a new OraLibraryCache object.
   * @param m The owning OraInstance
   * @param md The metadata facility for this OraSharedMemoryArea
   */
  OraLibraryCache(OraInstance m, MetadataFacility md)
  {
    // The area is registered under the name "library cache", the same name given to its single
    // latch below.
    super(OraTypeId.SHAREDMEMORYAREA, m, "library cache", md);

    // OraLibraryCache object has a single OraLatch 'added' by default!!
    m_latches = new OraLatch[] {  new OraLatch(m, "library cache",
        this, md)};

    // Starts empty with room for ten namespace names; the list grows beyond that as needed.
    m_namespaces = new ArrayList(10);
  }


  //--------------------------------------------------------------------------
  // Private Attributes

 /**
  * History of library cache SQL Buffer Gets
  */
  private IntervalDataSeries m_SQLBufferGets;


 /**
  * History of library cache SQL Executions
  */
  private IntervalDataSeries m_SQLExecutions;


 /**
  * History of library cache SQL Disk Reads
  */
  private IntervalDataSeries m_SQLDiskReads;


 /**
  * History of library cache SQL Parse Calls
  */
  private IntervalDataSeries m_SQLParseCalls;


 /**
  * History of library cache SQL elapsed time
  */
  private IntervalDataSeries m_SQLElapsedTime;


 /**
  * History of library cache Parses
  */
  private IntervalDataSeries m_parses;


 /**
  * History of library cache Hard Parses
  */
  private IntervalDataSeries m_hardParses;


 /**
  * History of library cache Parse Time CPU
  */
  private IntervalDataSeries m_parseTimeCPU;

 // Computed ratios

 /**
  * History of library cache hit ratios
  */
  private IntervalDataSeries m_libCacheHitPct;


 /**
  * List of namespace names for the library cache statements.
  */
  private ArrayList m_namespaces;

}  // class OraLibraryCache
