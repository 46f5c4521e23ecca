/*
 * Holds the SQL text used by the RAC throughput, wait, cache and host-load metrics. Each query
 * comes in a current form, reading the gv$ views, and a historical form, reading the history views
 * and ordered by begin_time first so rows group by interval. The metric-name lists are spliced
 * into the throughput and cache query strings as quoted literals when the class loads.
 * DBMETRIC_NAMES indexes the first seven entries of DbThroughputSQLList.SYSMETRIC_NAMES, so
 * loading this class fails if that array has fewer than seven entries.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import oracle.sysman.emo.perf.metric.rt.DbThroughputSQLList;

/**
 * Only static strings. The query texts are built once from the name arrays, so editing an array
 * changes the SQL sent.
 */
public class RacSQLList 
{

  /** Name of the data columns we return */
  public static final String DBMETRIC_NAMES[] = new String[] {
       DbThroughputSQLList.SYSMETRIC_NAMES[0],
       DbThroughputSQLList.SYSMETRIC_NAMES[1],
       DbThroughputSQLList.SYSMETRIC_NAMES[2],
       DbThroughputSQLList.SYSMETRIC_NAMES[3],
       DbThroughputSQLList.SYSMETRIC_NAMES[4],
       DbThroughputSQLList.SYSMETRIC_NAMES[5],
       DbThroughputSQLList.SYSMETRIC_NAMES[6]
  };

  /** Name of the data columns we return */
  public static final String CCCMETRIC_NAMES[] = new String[] {
       "Global Cache Average CR Get Time",
       "Global Cache Average Current Get Time",
       "GC CR Block Received Per Second",
       "GC Current Block Received Per Second",
       "Logical Reads Per Sec",
       "Physical Reads Per Sec"
  };

	/**
	 * Gives one row per instance and interval start, newest first, from the wait class history.
	 */
	static final String getHistWaitTimestamp = "SELECT DISTINCT inst_id, begin_time " +
      "FROM gv$waitclassmetric_history " +
      "ORDER BY begin_time DESC";

  /** Get Latest Wait Metrics for all instances */
  static final String getWaitMetrics = "SELECT wc.inst_id, wc.begin_time, en.wait_class class," + 
								       		"wc.time_waited, wc.intsize_csec FROM gv$waitclassmetric wc, " +
								       		"(SELECT UNIQUE wait_class, wait_class# FROM v$event_name) en " +
								       		"WHERE wc.wait_class# = en.wait_class# " +
								       		"UNION ALL " +
								       		"SELECT inst_id, begin_time, metric_name, value, 100 FROM gv$sysmetric " +
								       		"WHERE metric_name='CPU Usage Per Sec' " +
								       		"ORDER BY class ";
  
  /** Get historical Wait Metrics for all instances */
  static final String getHistoricalWaitMetrics = "SELECT wc.inst_id, wc.begin_time begin_time, " +
      "en.wait_class class,wc.time_waited, " + "wc.intsize_csec FROM gv$waitclassmetric_history wc, " +
      "(SELECT UNIQUE wait_class, wait_class# " + "FROM v$event_name) en " +
      "WHERE wc.wait_class# = en.wait_class# " + "UNION ALL " + "SELECT inst_id, begin_time, metric_name, value, 100 " +
      "FROM gv$sysmetric_history WHERE metric_name='CPU Usage Per Sec' " +
      "ORDER BY begin_time, class ";

  /**
   * Has the same five-column shape as getWaitMetrics, but reads the class and class# columns of
   * v$event_name and joins on class_id. The CPU branch fills intsize_csec with the constant 100 so
   * both UNION branches line up. Its metric name lands in the class column, because a UNION takes
   * column names from its first branch. ORDER BY class therefore sorts the CPU row among the wait
   * classes.
   */
  static final String getWaitMetricsBeta2 =
          // wait event class times and CPU usage
          "SELECT wc.inst_id, wc.begin_time, en.class class," +
          "wc.time_waited, wc.intsize_csec " +
          "FROM gv$waitclassmetric wc, (SELECT UNIQUE class, class# FROM v$event_name) en " +
          "WHERE wc.class_id = en.class# " +
          "UNION ALL " +
          "SELECT inst_id, begin_time, metric_name, value, 100 FROM gv$sysmetric WHERE metric_name="+ "'CPU Usage Per Sec' " +
          "ORDER BY class ";

  /**
   * The historical form of the query above. It orders by begin_time then class, so each interval's
   * wait classes and CPU row arrive together.
   */
  static final String getHistoricalWaitMetricsBeta2 =
          // wait event class times and CPU usage
          "SELECT wc.inst_id, wc.begin_time begin_time, en.class class," +
          "wc.time_waited, wc.intsize_csec " +
          "FROM gv$waitclassmetric_history wc, (SELECT UNIQUE class, class# FROM v$event_name) en " +
          "WHERE wc.class_id = en.class# " +
          "UNION ALL " +
          "SELECT inst_id, begin_time, metric_name, value, 100 FROM gv$sysmetric_history WHERE metric_name="+ "'CPU Usage Per Sec' " +
          "ORDER BY begin_time, class ";

  /**
   * Gives distinct instance and interval-start pairs from the system metric history, newest first.
   */
  static final String getHistThroughputTimestamp = "SELECT DISTINCT inst_id, begin_time " +
      "FROM gv$sysmetric_history " +
      "ORDER BY begin_time DESC";


  /**
   * intsize_csec is in centiseconds, so the filter over 5900 keeps only intervals longer than 59
   * seconds. Rows come back for every instance, grouped by metric name.
   */
  static final String getThroughputMetrics = "select inst_id, begin_time, metric_name, value " +
        "from gv$sysmetric where intsize_csec > 5900 and " +
        "      metric_name in ('" +
                             DBMETRIC_NAMES[0] + "', " +
        "                      '" + DBMETRIC_NAMES[1] + "', " +
        "                      '" + DBMETRIC_NAMES[2] + "', " +
        "                      '" + DBMETRIC_NAMES[3] + "', " +
        "                      '" + DBMETRIC_NAMES[4] + "', " +
        "                      '" + DBMETRIC_NAMES[5] + "', " +
        "                      '" + DBMETRIC_NAMES[6] + "') order by metric_name";

  /**
   * The historical form of the throughput query. Ordering by begin_time then metric_name keeps
   * each interval's seven metrics together.
   */
  static final String getHistoricalThroughputMetrics =
                "select inst_id, begin_time, metric_name, value " +
                "from gv$sysmetric_history where intsize_csec > 5900 and " +
                "      metric_name in ('" +
                                     DBMETRIC_NAMES[0] + "', " +
                "                      '" + DBMETRIC_NAMES[1] + "', " +
                "                      '" + DBMETRIC_NAMES[2] + "', " +
                "                      '" + DBMETRIC_NAMES[3] + "', " +
                "                      '" + DBMETRIC_NAMES[4] + "', " +
                "                      '" + DBMETRIC_NAMES[5] + "', " +
                "                      '" + DBMETRIC_NAMES[6] + "') " +
                "order by begin_time, metric_name";


  /**
   * Unlike the throughput query, this selects intsize_csec as a fifth column so the caller can see
   * each row's interval length. It covers the six CCCMETRIC_NAMES entries.
   */
  static final String getCCCMetrics = "select inst_id, begin_time, metric_name, value, intsize_csec  " +
                    "from gv$sysmetric where intsize_csec > 5900 and " +
                    "      metric_name in ('" +
                                         CCCMETRIC_NAMES[0] + "', " +
                    "                      '" + CCCMETRIC_NAMES[1] + "', " +
                    "                      '" + CCCMETRIC_NAMES[2] + "', " +
                    "                      '" + CCCMETRIC_NAMES[3] + "', " +
                    "                      '" + CCCMETRIC_NAMES[4] + "', " +
                    "                      '" + CCCMETRIC_NAMES[5] + "') order by metric_name";

  /**
   * The historical form of the cache query, ordered by interval and then by metric name.
   */
  static final String getHistoricalCCCMetrics =
                    "select inst_id, begin_time, metric_name, value, intsize_csec " +
                    "from gv$sysmetric_history where intsize_csec > 5900 and " +
                    "      metric_name in ('" +
                                         CCCMETRIC_NAMES[0] + "', " +
                    "                      '" + CCCMETRIC_NAMES[1] + "', " +
                    "                      '" + CCCMETRIC_NAMES[2] + "', " +
                    "                      '" + CCCMETRIC_NAMES[3] + "', " +
                    "                      '" + CCCMETRIC_NAMES[4] + "', " +
                    "                      '" + CCCMETRIC_NAMES[5] + "') " +
                    "order by begin_time, metric_name";

   /**
    * Takes eight binds: five host target names, the target type, then a collection window that
    * includes its start and excludes its end. A caller must bind all eight. A metric row joins a
    * target when each category property is equal or when the metric's value is a single space,
    * which matches any target value. Results are ordered by timestamp, then by load column.
    */
   public static final String getHistoricalHostLoadSql =
       "select t.target_name, r.collection_timestamp, r.value, m.metric_column " +
       "from mgmt_metrics_raw r, " +
       "     (select target_name, target_type, target_guid, timezone_delta, " +
       "             TYPE_META_VER, CATEGORY_PROP_1, CATEGORY_PROP_2, CATEGORY_PROP_3, " +
       "            CATEGORY_PROP_4, CATEGORY_PROP_5 " + 
       "      from mgmt_targets " +
       "    where target_name in (?, ?, ?, ?, ?) and " +
       "            target_type = ?) t, " +
       "     (select metric_column,metric_guid, " +
       "             TYPE_META_VER, CATEGORY_PROP_1, CATEGORY_PROP_2, CATEGORY_PROP_3, " +
       "            CATEGORY_PROP_4, CATEGORY_PROP_5 " + 
       "      from mgmt_metrics " +
       "      where target_type = 'host' and " +
       "      metric_name = 'Load' and " +
       "      metric_column in ('cpuLoad','cpuLoad_1min','cpuQLen','pgScanRate','pgTrnsfrRate')) m " + 
       "where r.target_guid = t.target_guid and " +
       "      r.metric_guid = m.metric_guid and " +
       "      r.collection_timestamp >= ? and r.collection_timestamp < ? and " +
       "        m.type_meta_ver = t.type_meta_ver " +
       "        AND (m.category_prop_1 = t.category_prop_1 OR " +
       "                m.category_prop_1 = ' ') " +
       "        AND (m.category_prop_2 = t.category_prop_2 OR " +
       "                m.category_prop_2 = ' ') " +
       "        AND (m.category_prop_3 = t.category_prop_3 OR " +
       "                m.category_prop_3 = ' ') " +
       "        AND (m.category_prop_4 = t.category_prop_4 OR " +
       "                m.category_prop_4 = ' ') " +
       "        AND (m.category_prop_5 = t.category_prop_5 OR " +
       "                m.category_prop_5 = ' ') " +
       "order by r.collection_timestamp, m.metric_column";

   /**
    * DISTINCT collapses repeated snapshots that have the same value. An instance whose cpu_count
    * changed still returns one row per distinct value.
    */
   public static String getHistCPUCount =  "SELECT DISTINCT instance_number, parameter_name, value " +
                                           "FROM dba_hist_parameter " +
                                           "WHERE parameter_name='cpu_count'";

   /**
    * Takes one bind, the metric name. It keeps only intervals longer than 59 seconds and returns
    * them oldest first, across all instances.
    */
   public static String getHistoricalHostRunqueue = "select inst_id, begin_time, value, intsize_csec from gv$sysmetric_history " +
                                                    "where intsize_csec > 5900 and metric_name =? order by begin_time";

   /**
    * The current form of the run-queue query, with the same single bind. It has no ORDER BY, so
    * row order is unspecified.
    */
   public static String getHostRunqueue =  "select inst_id, begin_time, value, intsize_csec  " +
                                           "from gv$sysmetric where intsize_csec > 5900 " +
                                           "and metric_name =? ";

}
