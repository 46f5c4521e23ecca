package oracle.sysman.emo.perf.metric.impl;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emo.perf.ds.hist.SnapshotSQLDataSource;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.StandardMetric;
import oracle.sysman.emo.perf.metric.UnitType;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.VersionUtil;

/**
 * Sets of representative &ldquo;measurable&rdquo;s for core Oracle wait
 * events and wait classes.
 */
public
class OraWaitMeasurables
  extends oracle.sysman.emo.perf.metric.impl.OraMeasurables {
  /**
   * The three system_event metrics count waits and timeouts and total the time waited; the
   * constructor binds each to the matching return column only for versions 8.1.7 and up.
   */
  public static final Measurable SYSTEM_EVENT_TOTAL_WAITS =
    new StandardMetric("system_total_waits", UnitType.COUNT);

  public static final Measurable SYSTEM_EVENT_TOTAL_TIMEOUTS =
    new StandardMetric("system_total_timeouts", UnitType.COUNT);

  public static final Measurable SYSTEM_EVENT_TIME_WAITED =
    new StandardMetric("system_time_waited", UnitType.TIME);


  public static final Measurable CLASS_EVENT_TOTAL_WAITS =
    new StandardMetric("class_total_waits", UnitType.COUNT);

  public static final Measurable CLASS_EVENT_TOTAL_TIMEOUTS =
    new StandardMetric("class_total_timeouts", UnitType.COUNT);

  public static final Measurable CLASS_EVENT_TIME_WAITED =
    new StandardMetric("class_time_waited", UnitType.TIME);


  /**
   * Session-history metrics, each bound in the constructor to either the samples or the wait_time
   * column; the per-dimension frequency metrics use PCT_SAMPLE units, while the system-wide
   * frequency uses COUNT.
   */
  public static final Measurable ASH_WAIT_SYSTEM_FREQ =
    new StandardMetric("system_wait_frequency", UnitType.COUNT);

  public static final Measurable ASH_WAIT_SYSTEM_TIME =
    new StandardMetric("system_wait_time", UnitType.TIME);

  public static final Measurable ASH_WAIT_SESSION_FREQ =
    new StandardMetric("session_wait_frequency", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_SQL_FREQ =
    new StandardMetric("sql_wait_frequency", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_CLIENT_FREQ =
    new StandardMetric("client_wait_frequency", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_SERVICE_FREQ =
    new StandardMetric("service_wait_frequency", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_MODULE_FREQ =
    new StandardMetric("module_wait_frequency", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_ACTION_FREQ =
    new StandardMetric("action_wait_frequency", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_RESOURCE_FREQ =
    new StandardMetric("resource_wait_frequency", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_FILE_FREQ =
    new StandardMetric("file_wait_frequency", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_FILE_TIME =
    new StandardMetric("file_wait_time", UnitType.TIME);

  public static final Measurable ASH_WAIT_OBJECT_FREQ =
    new StandardMetric("object_wait_frequency", UnitType.PCT_SAMPLE);

  /**
   * Overview variants of the per-dimension session-history metrics; the constructor gives each one
   * wait class, not wait event, as its first dimension.
   */
  public static final Measurable ASH_WAIT_SESSION_FREQ_OVERVIEW =
    new StandardMetric("session_wait_frequency_overview", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_SQL_FREQ_OVERVIEW =
    new StandardMetric("sql_wait_frequency_overview", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_CLIENT_FREQ_OVERVIEW =
    new StandardMetric("client_wait_frequency_overview", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_SERVICE_FREQ_OVERVIEW =
    new StandardMetric("service_wait_frequency_overview", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_MODULE_FREQ_OVERVIEW =
    new StandardMetric("module_wait_frequency_overview", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_ACTION_FREQ_OVERVIEW =
    new StandardMetric("action_wait_frequency_overview", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_FILE_FREQ_OVERVIEW =
    new StandardMetric("file_wait_frequency_overview", UnitType.PCT_SAMPLE);

  public static final Measurable ASH_WAIT_FILE_TIME_OVERVIEW =
    new StandardMetric("file_wait_time_overview", UnitType.TIME);

  public static final Measurable ASH_WAIT_OBJECT_FREQ_OVERVIEW =
    new StandardMetric("object_wait_frequency_overview", UnitType.PCT_SAMPLE);


  /**
   * Wait class name for Administrative events.
   */
  public static final String
    CLASS_ADMINISTRATIVE = "Administrative";

  /**
   * Wait class name for Application events.
   */
  public static final String
    CLASS_APPLICATION = "Application";

  /**
   * Wait class name for Cluster events.
   */
  public static final String
    CLASS_CLUSTER = "Cluster";

  /**
   * Wait class name for Commit events.
   */
  public static final String
    CLASS_COMMIT = "Commit";

  /**
   * Wait class name for Concurrency events.
   */
  public static final String
    CLASS_CONCURRENCY = "Concurrency";

  /**
   * Wait class name for Configuration events.
   */
  public static final String
    CLASS_CONFIGURATION = "Configuration";

  /**
   * Wait class name for Idle events.
   */
  public static final String
    CLASS_IDLE = "Idle";

  /**
   * Wait class name for Network events.
   */
  public static final String
    CLASS_NETWORK = "Network";

  /**
   * Wait class name for Other events.
   */
  public static final String
    CLASS_OTHER = "Other";

  /**
   * Wait class name for Scheduler events.
   */
  public static final String
    CLASS_SCHEDULER = "Scheduler";

  /**
   * Wait class name for System I/O events.
   */
  public static final String
    CLASS_SYSTEM_IO = "System I/O";

  /**
   * Wait class name for User I/O events.
   */
  public static final String
    CLASS_USER_IO = "User I/O";


  /**
   * Answers a subset of predetermined bindable Measurable instances associated
   * with a particular RDBMS table reference (at some level of granularity)
   * supported by the associated DataSource.  The Measurables are divided into
   * groups called <i>categories</i>.
   * @param  category  The name of the category of Measurable instances to be
   * returned.
   * @return an unmodifiable Set of Measurables belonging to the selected category.
   */
  public
  Set getMeasurablesFor(String category) {
    // Starts empty, so a null or unknown category yields an empty set instead of failing.
    HashSet measurables = new HashSet();

    // Categories match by exact, case-sensitive name, and the literal comes first, so a null
    // category just fails every test.
    if ("system_event".equals(category)) {
      measurables = m_systemEvent;
    }
    else if ("class_event".equals(category)) {
      measurables = m_classEvent;
    }
    else if ("active_session_history(rollup)".equals(category)) {
      measurables = m_activeSessionHistory;
    }
    else if ("active_session_history_overview(rollup)".equals(category)) {
      measurables = m_activeSessionHistoryOverview;
    }

    // The result is a read-only view of this instance's set, not a copy, so every call for one
    // category sees the same contents, which are fixed after construction.
    return Collections.unmodifiableSet(measurables);
  }

  /**
   * Answers the MeasurableCategorization suitable for data associated with a
   * particular Oracle version supported (typically) by a specific DataSource.
   * @param  version  Version string describing any of the supported Oracle versions.
   * @return an instance of a MeasurablesCategorization tuned to the supplied version.
   */
  public static synchronized
  oracle.sysman.emo.perf.metric.impl.OraWaitMeasurables getMeasurableCategorization(String version) {
    // Keyed by the exact version string, so two spellings of one release each get their own
    // instance.
    oracle.sysman.emo.perf.metric.impl.OraWaitMeasurables
      measurables = (oracle.sysman.emo.perf.metric.impl.OraWaitMeasurables)
      s_measurableCategorizations.get(version);

    // The check and the put run under the class lock, so concurrent first calls for one version
    // build a single instance.
    if (measurables == null) {
      measurables = new OraWaitMeasurables(version);
      s_measurableCategorizations.put(version, measurables);
    }

    return measurables;
  }

  public static
  Map classifyWaits(MonitoredInstance db)
    throws Exception {
    // Maps each wait class name to the set of its event names; an event repeated within a class is
    // kept once, and a repeated class name replaces the earlier entry.
    HashMap waitProfiles = new HashMap();
    // The data source is requested for the current moment and must be a SnapshotSQLDataSource
    // whose connection is an EMConnection, or a cast throws ClassCastException.
    SnapshotSQLDataSource dataSource =
      (SnapshotSQLDataSource) db.supplyDataSource(
          new Timestamp(System.currentTimeMillis()));
    EMConnection connection = (EMConnection) dataSource.getConnection();
    // The class list comes from WaitsList on this connection, and each class's events are then
    // fetched one class at a time; an empty class array gives an empty map.
    String waitClassNames[] = WaitsList.getNonDiscardedWaitClasses(connection);

    for (int i = 0; i < waitClassNames.length; i++) {
      String waitEventNames[] = WaitsList.getWaitEvents(waitClassNames[i], connection);

      HashSet waitClassEvents = new HashSet();

      for (int j = 0; j < waitEventNames.length; j++) {
        waitClassEvents.add(waitEventNames[j]);
      }

      waitProfiles.put(waitClassNames[i], waitClassEvents);
    }

    return waitProfiles;
  }

  /**
   * Construct a categorization for one of the Oracle versions supported
   * (typically) by a specific DataSource.
   * @param  version  Description of the supported Oracle version to be used.
   */
  private
  OraWaitMeasurables(String version) {
    super(version);

    m_classEvent = new HashSet();
    // 10g metrics
    m_activeSessionHistory = new HashSet();
    m_activeSessionHistoryOverview = new HashSet();

    if (VersionUtil.compareVersion(version, "10.1.0.0") >= 0) {
      // Each SelectedMetricAdapter pairs a metric with the return column that carries its value,
      // here total_waits, total_timeouts and time_waited.
      m_classEvent.add(new SelectedMetricAdapter(CLASS_EVENT_TOTAL_WAITS,
          "total_waits"));
      m_classEvent.add(new SelectedMetricAdapter(CLASS_EVENT_TOTAL_TIMEOUTS,
          "total_timeouts"));
      m_classEvent.add(new SelectedMetricAdapter(CLASS_EVENT_TIME_WAITED,
          "time_waited"));

      // The two system-wide session-history metrics have no dimensions: frequency reads the
      // samples column and time reads wait_time.
      m_activeSessionHistory.add(new SelectedMetricAdapter(
          ASH_WAIT_SYSTEM_FREQ, "samples"));
      m_activeSessionHistory.add(new SelectedMetricAdapter(
          ASH_WAIT_SYSTEM_TIME, "wait_time"));
      // Dimensioned adapters add the columns a value is grouped by; session frequency is grouped
      // by wait event and by the session id and serial# pair.
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_SESSION_FREQ,
          new String[] {
          "wait event",
          "session id",
          "session serial#"
        },
          "samples"));
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_SQL_FREQ,
          new String[] {
          "wait event",
          "sql_id"
        },
          "samples"));
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_CLIENT_FREQ,
          new String[] {
          "wait event",
          "client"
        },
          "samples"));
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_SERVICE_FREQ,
          new String[] {
          "wait event",
          "service"
        },
          "samples"));
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_MODULE_FREQ,
          new String[] {
          "wait event",
          "service",
          "module"
        },
          "samples"));
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_ACTION_FREQ,
          new String[] {
          "wait event",
          "service",
          "module",
          "action"
        },
          "samples"));
      // Resource frequency breaks waits down by the p1, p2 and p3 columns, together with the wait
      // event.
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_RESOURCE_FREQ,
          new String[] {
          "wait event",
          "p1",
          "p2",
          "p3"
        },
          "samples"));
      // The two file metrics are the only non-overview dimensioned ones without a wait event
      // dimension; both group by current_file# alone, one counting samples and one reading
      // wait_time.
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_FILE_FREQ,
          new String[] {"current_file#"},
          "samples"));
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_FILE_TIME,
          new String[] {"current_file#"},
          "wait_time"));
      m_activeSessionHistory.add(new DimensionedMetricAdapter(
          ASH_WAIT_OBJECT_FREQ,
          new String[] {
          "wait event",
          "current_obj#"
        },
          "samples"));

      // The overview set mirrors the dimensioned metrics above, with wait class in place of wait
      // event as the first dimension; its file metrics add wait class before current_file#.
      m_activeSessionHistoryOverview.add(new DimensionedMetricAdapter(
          ASH_WAIT_SESSION_FREQ_OVERVIEW,
          new String[] {
          "wait class",
          "session id",
          "session serial#"
        },
          "samples"));
      m_activeSessionHistoryOverview.add(new DimensionedMetricAdapter(
          ASH_WAIT_SQL_FREQ_OVERVIEW,
          new String[] {
          "wait class",
          "sql_id"
        },
          "samples"));
      m_activeSessionHistoryOverview.add(new DimensionedMetricAdapter(
          ASH_WAIT_CLIENT_FREQ_OVERVIEW,
          new String[] {
          "wait class",
          "client"
        },
          "samples"));
      m_activeSessionHistoryOverview.add(new DimensionedMetricAdapter(
          ASH_WAIT_SERVICE_FREQ_OVERVIEW,
          new String[] {
          "wait class",
          "service"
        },
          "samples"));
      m_activeSessionHistoryOverview.add(new DimensionedMetricAdapter(
          ASH_WAIT_MODULE_FREQ_OVERVIEW,
          new String[] {
          "wait class",
          "service",
          "module"
        },
          "samples"));
      m_activeSessionHistoryOverview.add(new DimensionedMetricAdapter(
          ASH_WAIT_ACTION_FREQ_OVERVIEW,
          new String[] {
          "wait class",
          "service",
          "module",
          "action"
        },
          "samples"));
      m_activeSessionHistoryOverview.add(new DimensionedMetricAdapter(
          ASH_WAIT_FILE_FREQ_OVERVIEW,
          new String[] {
          "wait class",
          "current_file#"
        },
          "samples"));
      m_activeSessionHistoryOverview.add(new DimensionedMetricAdapter(
          ASH_WAIT_FILE_TIME_OVERVIEW,
          new String[] {
          "wait class",
          "current_file#"
        },
          "wait_time"));
      m_activeSessionHistoryOverview.add(new DimensionedMetricAdapter(
          ASH_WAIT_OBJECT_FREQ_OVERVIEW,
          new String[] {
          "wait class",
          "current_obj#"
        },
          "samples"));
    }

    // metrics for 8.1.7 and later
    m_systemEvent = new HashSet();

    if (VersionUtil.compareVersion(version, "8.1.7") >= 0) {
      m_systemEvent.add(new SelectedMetricAdapter(SYSTEM_EVENT_TOTAL_WAITS,
          "total_waits"));
      m_systemEvent.add(new SelectedMetricAdapter(SYSTEM_EVENT_TOTAL_TIMEOUTS,
          "total_timeouts"));
      m_systemEvent.add(new SelectedMetricAdapter(SYSTEM_EVENT_TIME_WAITED,
          "time_waited"));
    }
  }

  private
  OraWaitMeasurables() {
  }


  private static
  Set _buildWaitClass(String[] constituents) {
    HashSet waitClass = new HashSet();

    if (constituents != null) {
      for (int i = 0; i < constituents.length; i++) {
        waitClass.add(constituents[i]);
      }
    }

    return waitClass;
  }

  /*
   * Instance cache for categorization singletons.
   */
  private static HashMap s_measurableCategorizations = new HashMap();



  /**
   * Holds three adapters for versions 8.1.7 and up and is empty otherwise; it is served for the
   * system_event category.
   */
  private HashSet m_systemEvent;
  private HashSet m_classEvent;

  // 10g measurable categorizations
  private
  HashSet m_activeSessionHistory;
  /**
   * Overview counterpart of the session-history set, served for the
   * active_session_history_overview(rollup) category.
   */
  private
  HashSet m_activeSessionHistoryOverview;
}
