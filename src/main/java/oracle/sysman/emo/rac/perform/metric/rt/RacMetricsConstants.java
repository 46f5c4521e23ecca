/*
 * Holds string keys shared by the RAC performance metric classes. Collector names come with
 * matching date keys. RacRowCacheLock passes the row cache collector key to getThreadState and
 * setThreadState on its collector thread to find or store a shared RacGVRowCacheData, so code that
 * reads and code that creates a collector's state must use the same constant. The other groups
 * name metrics, table and time-series metrics, SQL trace switches and statistics aggregation
 * switches. Each value is a compile-time constant, so other classes inline the literal and must be
 * recompiled when a value changes.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

/**
 * Holds only static final strings, so callers reach every key through the class name and never
 * need an instance.
 */
public class RacMetricsConstants
{
  // Collector Names
  public static final String RAC_STATS_COLLECTOR = "RAC_STATS_COLLECTOR";
  /**
   * Collector keys name state kept per collector thread. Each one sits beside its own date key.
   */
  public static final String RAC_GCSTATS_COLLECTOR = "RAC_GCSTATS_COLLECTOR";
  public static final String RAC_STATS_DATE = "RAC_STATS_DATE";
  public static final String RAC_GCSTATS_DATE = "RAC_GCSTATS_DATE";

  public static final String RAC_LIB_CACHE_COLLECTOR =  "RAC_LIB_CACHE";
  public static final String RAC_LIB_CACHE_DATE = "RAC_LIB_CACHE_DATE";

  /**
   * RacRowCacheLock uses this as the thread-state key. The first metric that finds nothing stored
   * under it creates the RacGVRowCacheData and stores it, and later calls on that thread reuse the
   * same object.
   */
  public static final String RAC_ROW_CACHE_COLLECTOR =  "RAC_ROW_CACHE";
  public static final String RAC_ROW_CACHE_DATE = "RAC_ROW_CACHE_DATE";

  public static final String RAC_WAITS_COLLECTOR =  "RAC_WAITS_COLLECTOR";
  public static final String RAC_WAITS_DATE = "RAC_WAITS_DATES";

  public static final String RAC_SEGSTATS_COLLECTOR = "RAC_SEGSTATS_COLLECTOR";
  public static final String RAC_SEGSTATS_DATE  = "RAC_SEGSTATS_DATE";

  public static final String RAC_CACHETRANSFER_COLLECTOR = "RAC_CACHETRANSFER_COLLECTOR";
  public static final String RAC_CACHETRANSFER_DATE = "RAC_CACHETRANSFER_DATE";

  public static final String RAC_HOSTS_COLLECTOR = "RAC_HOSTS_COLLECTOR";
  public static final String RAC_HOSTS_DATE = "RAC_HOSTS_DATE";

  public static final String RAC_SQL_COLLECTOR = "RAC_SQL_COLLECTOR";
  public static final String RAC_SQL_DATE = "RAC_SQL_DATE";

  /**
   * Plain metric-name keys. Unlike the collector keys above, these are not paired with date keys.
   */
  public static final String RAC_HOMETAB =   "RAC_HOMETAB";
  public static final String RAC_THROUGH_PUT =  "RAC_THROUGH_PUT";
  public static final String RAC_DB_THROUGH_PUT = "RAC_DB_THROUGH_PUT";
  public static final String RAC_WAIT_BOTTLE_NECKS =  "RAC_WAIT_BOTTLE_NECKS";
  public static final String RAC_WAIT = "RAC_WAIT";
  public static final String RAC_LOAD = "RAC_LOAD";

  public static final String RAC_TOTAL_TRANSFER =   " RAC_TOTAL_TRANSFER";
  public static final String RAC_TOTAL_TRANSFER_BY_INST =  "RAC_TOTAL_TRANSFER_BY_INST";
  public static final String RAC_CACHE_CONVERT = "RAC_CACHE_CONVERT";
  public static final String RAC_CACHE_CONVERT_BY_INST = "RAC_CACHE_CONVERT_BY_INST";
  public static final String RAC_CACHE_CURBLK_REQUEST = "RAC_CACHE_CURBLK_REQUEST";
  public static final String RAC_CACHE_CURBLK_REQUEST_BY_INST = "RAC_CACHE_CURBLK_REQUEST_BY_INST";
  public static final String RAC_CACHE_CRBLK_REQUEST_BY_INST = "RAC_CACHE_CRBLK_REQUEST_BY_INST";

  public static final String RAC_LIBRARY_CACHE =  "RAC_LIBRARY_CACHE";
  public static final String TOP_RAC_LIBRARY_CACHE = "TOP_RAC_LIBRARY_CACHE";

  public static final String RAC_ROW_CACHE  =  "RAC_ROW_CACHE";
  public static final String TOP_RAC_ROW_CACHE  =  "TOP_RAC_ROW_CACHE";
  public static final String TOP_RAC_SESSION = "TOP_RAC_SESSION";
  public static final String RAC_LOCK =  "RAC_LOCK";
  public static final String RAC_CACHE_COHERENCY_BY_INST = "RAC_CACHE_COHERENCY_BY_INST";
  public static final String RAC_HOSTS = "RAC_HOSTS";

  public static final String TOP_RAC_SEG_STATS = "TOP_RAC_SEG_STATS";
  public static final String  RAC_SEG_STATS_BY_INST = "RAC_SEG_STATS_BY_INST";

  public static final String  RAC_CACHE_TRANSFER_BY_INST = "RAC_CACHE_TRANSFER_BY_INST";

  public static final String RAC_SQL_BY_INST = "RAC_SQL_BY_INST";
  
  // Table Metrics
  public static final String TOP_RAC_SERVICE = "TOP_RAC_SERVICE";
  /**
   * Table-metric names for the same four groupings that the time-series, trace and aggregation
   * keys below use.
   */
  public static final String TOP_RAC_SM = "TOP_RAC_SM";
  public static final String TOP_RAC_SMA = "TOP_RAC_SMA";
  public static final String TOP_RAC_CLIENT = "TOP_RAC_CLIENT";
  // TimeSeries Metrics
  public static final String RAC_SERVICE_STATS = "RAC_SERVICE_STATS";
  /**
   * Time-series counterparts of the table metrics, in the same order.
   */
  public static final String RAC_SM_STATS = "RAC_SM_STATS";
  public static final String RAC_SMA_STATS = "RAC_SMA_STATS";
  public static final String RAC_CLIENT_STATS = "RAC_CLIENT_STATS";
  
  // Managing SQL Trace
  public static final String SQL_TRACE_ENABLED_SERVICE = "SQL_TRACE_ENABLED_SERVICE";
  /**
   * SQL trace keys cover all four groupings, including the service level.
   */
  public static final String SQL_TRACE_ENABLED_SM = "SQL_TRACE_ENABLED_SM";
  public static final String SQL_TRACE_ENABLED_SMA = "SQL_TRACE_ENABLED_SMA";
  public static final String SQL_TRACE_ENABLED_CLIENT = "SQL_TRACE_ENABLED_CLIENT";
 
  // Managing Statistics Collection
  public static final String STAT_AGGR_ENABLED_SM = "STAT_AGGR_ENABLED_SM";
  public static final String STAT_AGGR_ENABLED_SMA = "STAT_AGGR_ENABLED_SMA";
  public static final String STAT_AGGR_ENABLED_CLIENT = "STAT_AGGR_ENABLED_CLIENT";

  /**
   * Stands alone and is not paired with a collector or date key.
   */
  public static final String RAC_ASH_ROLLUP = "RAC_ASH_ROLLUP";
}
