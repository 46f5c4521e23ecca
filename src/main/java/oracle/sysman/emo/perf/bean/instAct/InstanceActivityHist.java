/*
 * Supplies instance activity data for one time interval: a sortable table of system statistics and
 * time-series charts of one tab's statistics, all values read as interval series from
 * m_oraInstance. doGetData fills one SysStatDataHolder per statistic, taking names from the
 * selected tab's fixed list or, for THROUGHPUT_CHART_ALL, from v$sysstat; getDataAt and
 * RowComparator read those rows as display strings. initSysstatChart aligns every series on one
 * sorted set of timestamps and feeds SysstatChart, while initSysstatChartGIF builds flat rows that
 * getSysstatChartGIF wraps in a SimpleChartDataSource. The shared fields m_throughputChart and
 * m_rateType choose the statistic lists and whether values are per second or per transaction, so
 * they are set before the data and chart methods run.
 */
package oracle.sysman.emo.perf.bean.instAct;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBHistoricalTwoDDataSource;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Much of the state used here is inherited rather than declared: m_oraInstance and m_timeInterval
 * supply the series, m_isInitialized and m_isIntervalValid gate the work, and m_rowNum,
 * m_columnTypes, m_columnNames and m_sortingStatus describe the table.
 */
public class InstanceActivityHist extends DBHistoricalTwoDDataSource {

  /**
   * One table row: a statistic name with its latest value, its change over the interval, its
   * per-second rate and its per-transaction share; values stay raw doubles and are only rounded or
   * formatted when read through _getDataAt.
   */
  protected class SysStatDataHolder {
    protected String m_statName = null;
    protected double m_currValue;
    protected double m_deltaValue;
    protected double m_rateValue;
    protected double m_tranValue;
  }

  /**
   * Rows of SysStatDataHolder in display order; sort reorders this list in place, and it is null
   * before the first doGetData and after an early return there.
   */
  private ArrayList m_sysStatsData;
  // error message from initialization if has one
  private String m_errMessage;
  //true means data access is fine
  private boolean m_isDataAccessOk;
  /** resource bundle        */
  private ResourceBundle m_resourceBundle;

  // table column indices
  private static final int NAME_COLUMN = 0;
  private static final int CURR_VAL_COLUMN = 1;
  private static final int DELTA_VAL_COLUMN = 2;
  private static final int RATE_VAL_COLUMN = 3;
  private static final int TRAN_VAL_COLUMN = 4;
  private static final int RATIO_COLUMN = 1;

  /**
   * Names of every row in v$sysstat, fetched once per instance by getAllStatNames and reused on
   * later calls.
   */
  private String[] m_allStatNames = null;

  private static HashMap m_cumulativeStatMap = null;
  private static final String[] m_cumulativeStat =
  {
    "session pga memory",
    "session pga memory max",
    "session uga memory",
    "session uga memory max",
    "logons current",
    "opened cursors current",
    "process last non-idle time",
    "session cursor cache count",
    "OS Process heap size",
    "OS Process stack size",
    "redo wastage"
  };

  /**
   * Orders SysStatDataHolder rows by the display string of one column as produced by _getDataAt,
   * so numeric columns are compared after reparsing their formatted text.
   */
  protected class RowComparator
    implements Comparator {
    private int columnIndex;
    private boolean ascending;
    public RowComparator(int columnIndex, boolean ascending) {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }
    /**
     * compare two rows given their corresponding column values
     * Note: null values are always sorted last
     */
    public int compare(Object o1, Object o2) {
      String value1 = _getDataAt( (SysStatDataHolder) o1, columnIndex);
      String value2 = _getDataAt( (SysStatDataHolder) o2, columnIndex);
      //first handle the null cases
      if (value1 == null && value2 == null) {
        return 0;
      }
      else if (value1 == null && value2 != null) {
        return 1;
      }
      else if (value1 != null && value2 == null) {
        return -1;
      }

      // getColumnType answers 100 for the name column, so names always take the text branch below;
      // other columns use whatever type the superclass reports.
      int dataType = getColumnType(columnIndex);
      // 1 = numeric column, anything else is compared as text
      if (dataType == 1) {
        double n1;
        double n2;
        // The NumberFormat that formatted the rate and per-transaction cells parses them back;
        // current and delta cells are plain digits from String.valueOf(long).
        NumberFormat nf2 = (NumberFormat) m_sysstatChart.getYAxisLabelFormat();

        try {
          // Descending order swaps which value lands in n1 and n2, so for 3 and 7 ascending
          // returns -1 and descending returns 1.
          if (ascending == true) {
            n1 = nf2.parse(value1).doubleValue();
            n2 = nf2.parse(value2).doubleValue();
            return n1 > n2 ? 1 : (n1 < n2 ? -1 : 0);
          }
          else {
            n2 = nf2.parse(value1).doubleValue();
            n1 = nf2.parse(value2).doubleValue();
            return n1 > n2 ? 1 : (n1 < n2 ? -1 : 0);
          }
        }
        catch (Exception ex) {
          // A cell the format cannot parse compares as equal to the other row rather than failing
          // the whole sort.
          return 0;
        }
      }
      else {
        // Plain String.compareTo orders by UTF-16 code units, not by locale collation, so
        // uppercase names sort before lowercase ones.
        if (ascending == true) {
          return value1.compareTo(value2);
        }
        else {
          return value2.compareTo(value1);
        }
      }

    }

    /**
     * Two comparators are equal when they sort the same column in the same direction.
     */
    public boolean equals(Object o) {
      if (!(o instanceof RowComparator)) {
        return false;
      }
      RowComparator rc = (RowComparator) o;
      return ( (rc.columnIndex == this.columnIndex) && (rc.ascending == this.ascending));
    }

  } // end of RowComparator class


  /** used to log messages */
  static final Category s_log =
    Category.getInstance("em.db.perf.instAct");

  /**
   * The connection is kept here as well because getAllStatNames queries v$sysstat through m_conn,
   * so init has to run before that method.
   */
  public void init(EMConnection conn) throws SQLException {
    super.init(conn);
    m_conn = conn;
  }

  /**
   * init column names & column type related
   */
  public void initTable() throws SQLException {
    // Called at the start of every doGetData, so column setup and every sorting status are rebuilt
    // on each data load.
    try {
      m_columnTypes = _setupColumnTypes();
      m_columnNames = _setupColumnNames();
      _setupSortingStatus();
    }
    catch (Exception ex) {
      // A failure marks the source uninitialized, which makes doGetData return with zero rows and
      // getNode report errNode, while getNoData exposes the message.
      m_isInitialized = false;
      m_errMessage = ex.toString();
      if (s_log.isEnabledFor(Priority.ERROR)) {
        s_log.error(" - TopSqlHist.init failed with exception: " + ex.toString());
      }
    }
  }

  /**
   * Type codes sit at the same indices as the columns; RowComparator treats code 1 as numeric.
   */
  private int[] _setupColumnTypes() {
    int columnNum = 5;
    int types[] = new int[columnNum];
    // 0 = string column, 1 = numeric column
    types[NAME_COLUMN] = 0;
    types[CURR_VAL_COLUMN] = 1;
    types[DELTA_VAL_COLUMN] = 1;
    types[RATE_VAL_COLUMN] = 1;
    types[TRAN_VAL_COLUMN] = 1;
    return types;
  }

  /**
   * Header texts come from the DB message bundle by key; a missing key makes getString throw
   * MissingResourceException, which initTable catches.
   */
  private String[] _setupColumnNames() {
    ResourceBundle rb = _getResourceBundle();
    String names[] = new String[5];
    names[NAME_COLUMN] = rb.getString("2301");
    names[CURR_VAL_COLUMN] = rb.getString("2304");
    names[DELTA_VAL_COLUMN] = rb.getString("2302");
    names[RATE_VAL_COLUMN] = rb.getString("SP_PER_SECOND");
    names[TRAN_VAL_COLUMN] = rb.getString("SP_PER_TRANSACTION");

    return names;
  }

  /**
   * Every column starts at status 1 (sortable, not yet sorted), which sort reads to force the
   * first sort of a column to descending.
   */
  private void _setupSortingStatus() {
    m_sortingStatus = new int[getColumnCount()];
    for (int i = 0; i < getColumnCount(); i++) {
      m_sortingStatus[i] = 1;
    }
  }

  /**
   * Caches the names after the first successful query; an empty result still leaves a non-null
   * array, so the query is not repeated.
   */
  private String[] getAllStatNames() throws Exception {
    if (m_allStatNames != null) {
      return m_allStatNames;
    }

    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      // No ORDER BY, so names arrive in whatever order the database returns; refresh sorts the
      // THROUGHPUT_CHART_ALL table afterwards.
      ps = m_conn.prepareStatement("SELECT name FROM v$sysstat");
      rs = ps.executeQuery();
      Vector vecName = new Vector();
      while (rs.next()) {
        vecName.add(rs.getString(1));
      }
      m_allStatNames = new String[vecName.size()];
      vecName.copyInto(m_allStatNames);
    }
    catch (Exception e) {
      if (s_log.isEnabledFor(Priority.ERROR)) {
        s_log.error(
          "InstanceActivityHist.initAllStatNames got error "
          + e.toString(), e);
      }
      // Rethrown after logging so doGetData's handler records the error text and leaves zero rows.
      throw e;
    }
    finally {
      // Released in finally so the statement and result set are closed on both success and
      // failure.
      JDBCUtil.close(ps, rs);
    }
    return m_allStatNames;
  }

  /**
   * Rebuilds the table rows for the current tab and interval: reset state, stop early when not
   * ready, pick the names, then build one row per name.
   */
  public void doGetData() throws Exception {
    initTable();
    setIndexOfFirstVisibleRow(0);
    m_rowNum = 0;
    // Rows are cleared before the readiness check, so an early return leaves m_sysStatsData null
    // and m_rowNum 0.
    m_sysStatsData = null;
    if ( (!m_isInitialized) || (!m_isIntervalValid)) {
      if (s_log.isEnabledFor(Priority.DEBUG)) {
        s_log.debug(" - InstanceActivityHist.doGetData num statement: " +
                    m_rowNum);
      }
      return;
    }

    try {
      String[] statNames;
      // Each tab index picks its fixed name list; THROUGHPUT_CHART_ALL and any unknown value reach
      // the default and list every statistic in v$sysstat.
      switch (m_throughputChart) {
        case THROUGHPUT_CHART_CURSORS:
          statNames = InstanceActivityHist.SYSTAT_CURSORS;
          break;
        case THROUGHPUT_CHART_TRANSACTION:
          statNames = InstanceActivityHist.SYSTAT_TRANSACTION;
          break;
        case THROUGHPUT_CHART_SESSION:
          statNames = InstanceActivityHist.SYSTAT_SESSION;
          break;
        case THROUGHPUT_CHART_LOGICAL_IO:
          statNames = InstanceActivityHist.SYSTAT_LOGICAL_IO;
          break;
        case THROUGHPUT_CHART_PHYSICAL_IO:
          statNames = InstanceActivityHist.SYSTAT_PHYSICAL_IO;
          break;
        case THROUGHPUT_CHART_NET_IO:
          statNames = InstanceActivityHist.SYSTAT_NET_IO;
          break;
        case THROUGHPUT_CHART_TABLE:
          statNames = InstanceActivityHist.SYSTAT_TABLE;
          break;
        default:
          // sysstat tab
          statNames = getAllStatNames();
          break;
      }
      // m_rowNum is set from the name count before any row exists; the catch block resets it to 0
      // if building the rows fails.
      m_rowNum = statNames.length;
      m_sysStatsData = new ArrayList(m_rowNum);
      // Transactions over the whole interval, truncated to int, serve as the divisor for every
      // row's per-transaction value.
      int tranNum = (int) m_oraInstance.getTransactions(m_timeInterval.
        getInterval()).getDiff();

      // Start and end are widened across all series, keeping the earliest first timestamp and the
      // latest last one; a series without timestamps leaves them unchanged, and if none has any
      // both stay null and getStartDate/getEndDate fall back to now.
      m_startTimestamp = null;
      m_endTimestamp = null;
      for (int i = 0; i < m_rowNum; i++) {
        String stat = statNames[i];
        IntervalDataSeries intervalDataSeries;
        intervalDataSeries = m_oraInstance.getStatistic(stat,
          m_timeInterval.getInterval());
        SysStatDataHolder sysstatdata = new SysStatDataHolder();
        Timestamp[] timestamps = intervalDataSeries.getTimestamps();
        if (timestamps != null && timestamps.length > 0) {
          if (m_startTimestamp == null || m_startTimestamp.after(timestamps[0])) {
            m_startTimestamp = timestamps[0];
          }
          if (m_endTimestamp == null ||
              m_endTimestamp.before(timestamps[timestamps.length - 1])) {
            m_endTimestamp = timestamps[timestamps.length - 1];
          }
        }
        sysstatdata.m_statName = stat;
        sysstatdata.m_currValue = intervalDataSeries.getLatestValue();
        sysstatdata.m_deltaValue = intervalDataSeries.getDiff();
        sysstatdata.m_rateValue = _replaceNaNs(intervalDataSeries.getRate());
        // Example: a delta of 500 over 200 transactions gives 2.5; with no transactions the value
        // is set to 0 instead of dividing by zero.
        if (tranNum > 0) {
          sysstatdata.m_tranValue = sysstatdata.m_deltaValue / tranNum;
        }
        else {
          sysstatdata.m_tranValue = 0;
        }
        m_sysStatsData.add(sysstatdata);
      }
      m_isDataAccessOk = true;
    }
    catch (Exception ex) {
      // On failure m_rowNum drops to 0 so no rows are shown, though rows added before the failure
      // remain in m_sysStatsData.
      m_isDataAccessOk = false;
      m_rowNum = 0;
      m_errMessage = ex.toString();
      if (s_log.isEnabledFor(Priority.ERROR)) {
        s_log.error(
          " - InstanceActivityHist.doGetData failed with exception: " +
          ex.toString());
        new ExceptionLogger(s_log).logStackTrace(ex);
      }
    }
    if (s_log.isEnabledFor(Priority.DEBUG)) {
      s_log.debug(
        " - InstanceActivityHist.doGetData num statement: " + m_rowNum);
    }
  }

  private static boolean isCumulativeStat(String strStatisticName) {
    if (m_cumulativeStatMap == null) {
      HashMap h = new HashMap(14);
      for (int i = 0; i < m_cumulativeStat.length; i++) {
        h.put(m_cumulativeStat[i], null);
      }
      m_cumulativeStatMap = h;
    }
    return m_cumulativeStatMap.containsKey(strStatisticName);
  }

  public TwoDDataSource getTwoDUIDataSource() {
    return this;
  }

  /**
   * okNode only when initialization, the interval and the last data load all succeeded; any one
   * failing gives errNode.
   */
  public String getNode() {
    if (m_isInitialized && m_isIntervalValid && m_isDataAccessOk) {
      return "okNode";
    }
    else {
      return "errNode";
    }
  }

  public String getHeader() {
    return _getResourceBundle().getString("TOP_SQL_HEADER");
  }

  /**
   * Returns the last recorded error text, or null if none was recorded.
   */
  public String getNoData() {
    return m_errMessage;
  }

  public String getCollectionInterval() {
    // Start and end are formatted for the current locale and passed as arguments 0 and 1 of the
    // TIME_INTERVAL_DESC pattern.
    String startStr = NLSUtil.getFormattedDate(getLocale(), m_startTimestamp);
    String endStr = NLSUtil.getFormattedDate(getLocale(), m_endTimestamp);
    MessageFormat mf = new MessageFormat(_getResourceBundle().getString("TIME_INTERVAL_DESC"));
    return mf.format(new String[] {startStr, endStr});
  }

  public Date getStartDate() {
    // Falls back to the current time when doGetData saw no timestamps, so callers never get null.
    return ( (m_startTimestamp == null) ? new Date() : m_startTimestamp);
  }

  public Date getEndDate() {
    return ( (m_endTimestamp == null) ? new Date() : m_endTimestamp);
  }

  /**
   * rowIndex addresses m_sysStatsData in its current sorted order; the value returned is a String
   * or null.
   */
  public Object getDataAt(int rowIndex, int columnIndex) {
    return _getDataAt( (SysStatDataHolder) m_sysStatsData.get(rowIndex),
                      columnIndex);
  }

  private String _getDataAt(SysStatDataHolder rowData, int columnIndex) {
    String strVal = null;

    switch (columnIndex) {
      case NAME_COLUMN:
        strVal = rowData.m_statName;
        break;
      case CURR_VAL_COLUMN:
        strVal = String.valueOf(formatDoubleToLong(rowData.m_currValue));
        break;
      case DELTA_VAL_COLUMN:
        strVal = String.valueOf(formatDoubleToLong(rowData.m_deltaValue));
        break;
      case RATE_VAL_COLUMN:
        // Rate and per-transaction cells use the chart's y-axis format, so table and chart show
        // the same precision.
        strVal = ( (NumberFormat) this.m_sysstatChart.getYAxisLabelFormat()).
            format(rowData.m_rateValue);
        break;
      case TRAN_VAL_COLUMN:
        strVal = ( (NumberFormat) this.m_sysstatChart.getYAxisLabelFormat()).
            format(rowData.m_tranValue);
        break;
      // An unknown column yields null, which RowComparator sorts after every non-null value.
      default:
        if (s_log.isEnabledFor(Priority.DEBUG)) {
          s_log.debug(" - InstanceActivityHist.getDataAt columnIndex " +
                      columnIndex);
        }
    }

    return strVal;
  }

  /**
   * Math.round rounds to the nearest long with ties going up, so 2.5 shows as 3, -2.5 as -2, and
   * NaN as 0.
   */
  private static long formatDoubleToLong(double val) {
    return Math.round(val);
  }

  /**
   * sorting status: 0 = not sortable, 1 = sortable, 2 = ascending, 3 = descending
   */
  public void sort(int columnIndex, boolean ascending) {
    // A column still at status 1 has not been sorted yet, so its first sort is forced to
    // descending whatever the caller asked; later calls honour the argument.
    if (m_sortingStatus[columnIndex] == 1) {
      ascending = false;
    }
    Collections.sort(m_sysStatsData, new RowComparator(columnIndex, ascending));
    // Every sortable column falls back to 1 and only the sorted column keeps 2 or 3, while columns
    // marked 0 stay unsortable; sorting column 3 after column 1 leaves column 1 at 1.
    for (int i = 0; i < m_sortingStatus.length; i++) {
      if (m_sortingStatus[i] != 0) {
        m_sortingStatus[i] = 1;
      }
    }
    m_sortingStatus[columnIndex] = (ascending) ? 2 : 3;
  }

  private ResourceBundle _getResourceBundle() {
    // Loads the bundle named after the DBMsg class for the current locale once per instance; the
    // Class itself is cached statically in dbMsgClass.
    if (m_resourceBundle == null) {
      m_resourceBundle = ResourceBundle.getBundle((dbMsgClass == null ?
                                                  (dbMsgClass = loadClass(
                                                    "oracle.sysman.db.rsc.inst." +
                                                    "DBMsg")) : dbMsgClass)
                                                  .getName(), getLocale());
    }
    return m_resourceBundle;
  }

  private String[] m_statNames = null;

  /**
   * chart tab indices
   */
  public final static int THROUGHPUT_CHART_CURSORS = 1;
  public final static int THROUGHPUT_CHART_TRANSACTION = 2;
  public final static int THROUGHPUT_CHART_SESSION = 3;
  public final static int THROUGHPUT_CHART_LOGICAL_IO = 4;
  public final static int THROUGHPUT_CHART_PHYSICAL_IO = 5;
  public final static int THROUGHPUT_CHART_NET_IO = 6;
  public final static int THROUGHPUT_CHART_TABLE = 7;
  /**
   * doGetData lists every v$sysstat statistic for this value, while the chart builders fall back
   * to the session lists for it.
   */
  public final static int THROUGHPUT_CHART_ALL = 8;

  /**
   * Selects how chart values are normalized: per second uses the series rates, per transaction
   * divides diffs by the transactions of the same interval.
   */
  public static final int RATE_PER_SEC = 0;
  public static final int RATE_PER_TRANS = 1;

  /**
   * Values carried by the two entries of getFormatChoices.
   */
  public static final String CHART_FORMAT = "0";
  public static final String TABLE_FORMAT = "1";

  private static final String _LOGONS_CURRENT = "logons current";

  /**
   * Built during field initialization with this source as its argument; table cells also borrow
   * its y-axis NumberFormat.
   */
  public SysstatChart m_sysstatChart = new SysstatChart(this);
  public int m_rateType = RATE_PER_SEC;
  public int m_throughputChart = THROUGHPUT_CHART_ALL;
  private String m_formatChoice = CHART_FORMAT;

  private EMConnection m_conn;

  /**
   * Each private list holds the names queried from m_oraInstance, and the public *_NAMES array
   * beside it holds the curve labels at the same positions; the chart builders index both with one
   * counter, so each pair must keep equal length and order.
   */
  private static String[] SYSTAT_CURSORS =
  {
    "opened cursors cumulative", "opened cursors current",
    "session cursor cache hits", "session cursor cache count",
    "cursor authentications", "parse count (total)", "parse count (hard)"
  };
  public static String[] SYSTAT_CURSORS_NAMES =
  {
    "opened cursors cumulative", "opened cursors current",
    "session cursor cache hits", "session cursor cache count",
    "cursor authentications", "parse count (total)", "parse count (hard)"};

  private static String[] SYSTAT_TRANSACTION =
  {
    "user commits", "user rollbacks",
    "user calls", "recursive calls", "execute count"
  };
  public static String[] SYSTAT_TRANSACTION_NAMES =
  {
    "user commits", "user rollbacks", "user calls", "recursive calls",
    "execute count"
  };

  private static String[] SYSTAT_SESSION =
  {
    "logons cumulative", "logons current"
  };
  /**
   * The one pair whose entries differ: "logons cumulative" is labeled "logons rate" and is charted
   * through its rates or diffs, not its raw values.
   */
  public static String[] SYSTAT_SESSION_NAMES =
  {
    "logons rate", "logons current"};

  private static String[] SYSTAT_LOGICAL_IO =
  {
    "session logical reads", "db block gets", "consistent gets",
    "db block changes", "consistent changes"
  };
  public static String[] SYSTAT_LOGICAL_IO_NAMES =
  {
    "session logical reads", "db block gets", "consistent gets",
    "db block changes", "consistent changes"};

  private static String[] SYSTAT_PHYSICAL_IO =
  {
    "physical reads", "physical writes", "physical reads direct",
    "physical writes direct", "physical writes non checkpoint", "redo size"
  };
  public static String[] SYSTAT_PHYSICAL_IO_NAMES =
  {
    "physical reads", "physical writes", "physical reads direct",
    "physical writes direct", "physical writes non checkpoint", "redo size"};

  private static String[] SYSTAT_NET_IO =
  {
    "bytes sent via SQL*Net to client",
    "bytes received via SQL*Net from client",
    "SQL*Net roundtrips to/from client",
    "bytes sent via SQL*Net to dblink",
    "bytes received via SQL*Net from dblink",
    "SQL*Net roundtrips to/from dblink",
    "messages sent", "messages received"
  };
  public static String[] SYSTAT_NET_IO_NAMES =
  {
    "bytes sent via SQL*Net to client",
    "bytes received via SQL*Net from client",
    "SQL*Net roundtrips to/from client",
    "bytes sent via SQL*Net to dblink",
    "bytes received via SQL*Net from dblink",
    "SQL*Net roundtrips to/from dblink",
    "messages sent", "messages received"};

  private static String[] SYSTAT_TABLE =
  {
    "table scan rows gotten", "table scan blocks gotten",
    "table fetch by rowid",
    "table fetch continued row"
  };
  public static String[] SYSTAT_TABLE_NAMES =
  {
    "table scan rows gotten", "table scan blocks gotten",
    "table fetch by rowid",
    "table fetch continued row"
  };

  private boolean m_useSVG = true;

  public InstanceActivityHist() {
    // Starts empty so getSysstatChartGIF returns zero rows before initSysstatChartGIF has run.
    m_sysstatData = new ArrayList();
  }

  public void initSysstatChart() throws SQLException {
    // Builds the curves for SysstatChart: all series are aligned on one sorted set of timestamps,
    // each point is divided by a per-point divisor (1 or the interval's transactions), and values
    // are handed over as one flat list.
    if (!m_isIntervalValid)
      return;

    String[] statNames = null;
    String[] statNamesNames = null;

    switch (m_throughputChart) {
      case THROUGHPUT_CHART_CURSORS:
        statNames = InstanceActivityHist.SYSTAT_CURSORS;
        statNamesNames = InstanceActivityHist.SYSTAT_CURSORS_NAMES;
        break;
      case THROUGHPUT_CHART_TRANSACTION:
        statNames = InstanceActivityHist.SYSTAT_TRANSACTION;
        statNamesNames = InstanceActivityHist.SYSTAT_TRANSACTION_NAMES;
        break;
      case THROUGHPUT_CHART_SESSION:
        statNames = InstanceActivityHist.SYSTAT_SESSION;
        statNamesNames = InstanceActivityHist.SYSTAT_SESSION_NAMES;
        break;
      case THROUGHPUT_CHART_LOGICAL_IO:
        statNames = InstanceActivityHist.SYSTAT_LOGICAL_IO;
        statNamesNames = InstanceActivityHist.SYSTAT_LOGICAL_IO_NAMES;
        break;
      case THROUGHPUT_CHART_PHYSICAL_IO:
        statNames = InstanceActivityHist.SYSTAT_PHYSICAL_IO;
        statNamesNames = InstanceActivityHist.SYSTAT_PHYSICAL_IO_NAMES;
        break;
      case THROUGHPUT_CHART_NET_IO:
        statNames = InstanceActivityHist.SYSTAT_NET_IO;
        statNamesNames = InstanceActivityHist.SYSTAT_NET_IO_NAMES;
        break;
      case THROUGHPUT_CHART_TABLE:
        statNames = InstanceActivityHist.SYSTAT_TABLE;
        statNamesNames = InstanceActivityHist.SYSTAT_TABLE_NAMES;
        break;
      default:
        statNames = InstanceActivityHist.SYSTAT_SESSION;
        statNamesNames = InstanceActivityHist.SYSTAT_SESSION_NAMES;
    }

    ArrayList yAxisValList = new ArrayList();
    ArrayList arrsevStats = new ArrayList();
    ArrayList alIntervalSysStatNames = new ArrayList();
    Interval i = m_timeInterval.getInterval();
    IntervalDataSeries ids = null;
    double arrvaluesTx[] = null;
    Timestamp arrtsTx[] = null;
    HashMap hmIdsarr = new HashMap();

    try {
      // Transactions are fetched only in per-transaction mode; the code below reads arrtsTx[j + 1]
      // for each diff j, relying on diff j covering timestamps j to j+1.
      if (m_rateType == RATE_PER_TRANS) {
        ids = m_oraInstance.getTransactions(i);
        arrvaluesTx = ids.getDiffs();
        arrtsTx = ids.getTimestamps();
      }
    }
    catch (Exception ex) {
      logStackTrace(ex);
    }
    finally {
      // Reached when per-second mode skipped the fetch or the fetch failed; a series built from
      // the interval alone then supplies the arrays.
      if (ids == null) {
        ids = new IntervalDataSeries(i);
        arrvaluesTx = ids.getDiffs();
        arrtsTx = ids.getTimestamps();
      }
    }

    //some graphs need minutes since arbitrary date to be present for all the
    //timestamps of all statistics so populate this tree set with collection
    //timestamps and corresponding millis value
    TreeSet ts = new TreeSet();
    for (int z = 0; z < arrtsTx.length; z++) {
      ts.add(arrtsTx[z]);
    }

    // A statistic that throws or comes back empty is left out of hmIdsarr but, through the finally
    // block, still gets its label, so the names list always matches statNames in length.
    for (int k = 0; k < statNames.length; k++) {
      try {
        ids = m_oraInstance.getStatistic(statNames[k], i);
        if (!ids.isEmpty()) {
          hmIdsarr.put(statNames[k], ids);
          //some graphs need minutes since arbitrary date to be present for all the
          //timestamps of all statistics so populate this tree set with collection
          //timestamps and corresponding millis value
          Timestamp[] thisStamps = ids.getTimestamps();
          for (int z = 0; z < thisStamps.length; z++) {
            ts.add(thisStamps[z]);
          }
        }

      }
      catch (Throwable t) {
        logStackTrace(t);
        if (t instanceof Exception) {
          Exception ex = (Exception) t;
        }
        if (s_log.isDebugEnabled()) {
          s_log.debug("can't get historical data for statistic: " + statNames[k]);
        }
      }
      finally {
        alIntervalSysStatNames.add(statNamesNames[k]);
      }

    }

    // The earliest collected timestamp only opens the first interval and has no value of its own,
    // so it is dropped before the x axis is built; with no timestamps left the x axis is empty.
    Timestamp firstTimestamp = null;
    if (!ts.isEmpty()) {
      firstTimestamp = (Timestamp) ts.first();
      ts.remove(firstTimestamp);
    }
    //now, for this statistic name, create an arraylist of millis since arbitrary date for every timestamp in the tree set
    if (!ts.isEmpty()) {
      // Example: timestamps 10:00, 10:05 and 10:10 give an x axis of 10:05 and 10:10 with
      // firstTimestamp = 10:05; with a single timestamp the axis is empty and firstTimestamp keeps
      // the dropped value.
      firstTimestamp = (Timestamp) ts.first();
    }
    Iterator iter = ts.iterator();
    while (iter.hasNext()) {
      Timestamp t = (Timestamp) iter.next();
      // X values are epoch milliseconds as Long, in ascending order because TreeSet keeps the
      // timestamps sorted and free of duplicates.
      arrsevStats.add(new Long(t.getTime()));
    }

    int colNum = arrsevStats.size();
    // The curve count comes from statNames, not from the series that loaded, so a failed statistic
    // still takes a curve.
    m_sysstatChart.setCurveCount(statNames.length);
    m_sysstatChart.setPointCount(colNum);
    m_sysstatChart.setNames(alIntervalSysStatNames);
    m_sysstatChart.setTimes(arrsevStats);

    // Per-point divisor shared by every curve: the interval's transactions in per-transaction
    // mode, else 1.
    double arrvalues[] = new double[colNum];
    if (m_rateType == RATE_PER_TRANS) {
      //the commit values for this particular timestamp
      //have to take into account that there might have been
      //other statistics with more datapoints than transactions
      //for the same interval
      Arrays.fill(arrvalues, Double.NaN);
      int txIndex = 0;
      int resultIndex = 0;
      //skip ahead to a transaction time which is > firstTimestamp
      while (txIndex < arrvaluesTx.length) {
        // Skips transaction intervals that end before the first axis point; with tx timestamps t0,
        // t1, t2, diffs d0, d1 and firstTimestamp t1 nothing is skipped, and the walk below sets
        // divisors d0 at t1 and d1 at t2.
        if (arrtsTx[txIndex + 1].before(firstTimestamp)) {
          txIndex++;
        }
        else {
          break;
        }
      }

      iter = ts.iterator();
      while (txIndex < arrvaluesTx.length && iter.hasNext()) {
        Timestamp t = (Timestamp) iter.next();
        //for this time we might have a transaction and a diff, so fill in an appropriate number in tranactions
        if (t.equals(arrtsTx[txIndex + 1])) {
          arrvalues[resultIndex] =
            (arrvaluesTx[txIndex] != 0) ? arrvaluesTx[txIndex] : 1;
          txIndex++;
        }
        resultIndex++;
      }
    }
    else {
      //return array of one's
      Arrays.fill(arrvalues, 1.0);
    }

    // Reused buffer for one curve's values, one slot per axis point.
    double arrresult[] = new double[colNum];
    for (int k = 0; k < statNames.length; k++) {
      double arrstat[] = null;

      //for each diff or rate value for a statistic, we need to get the correct commit number which corresponds to
      //the interval between timestamp[index] and timestamp[index+1] which corresponds to DATA in position[index].
      //datum i is valid for the interval between datum timestamp [i] and datum timestamp[i+1]

      Arrays.fill(arrresult, Double.NaN);
      // Statistics that failed to load or came back empty were never put into hmIdsarr, so an
      // empty series stands in for them here.
      ids = (IntervalDataSeries) hmIdsarr.get(statNames[k]);
      if (ids == null) {
        ids = new IntervalDataSeries(i);
      }
      Timestamp[] arrtsDatum = ids.getTimestamps();
      // Raw values align with their own timestamps (index j at j), unlike diffs and rates, which
      // align with the end of their interval (j at j+1); they are still divided by the point's
      // divisor, so they are plotted unchanged only in per-second mode.
      if ("logons current".equals(statNames[k])) {
        //logons current uses the raw values instead of rates or diffs
        double[] values = ids.getValues();
        int dataIndex = 0;
        int resultIndex = 0;
        //skip ahead to a data timestamp time which is > firstTimestamp
        while (dataIndex < values.length) {
          if (arrtsDatum[dataIndex].before(firstTimestamp)) {
            dataIndex++;
          }
          else {
            break;
          }
        }

        iter = ts.iterator();
        // resultIndex advances for every axis point and dataIndex only on a match; since every
        // series timestamp was added to ts, each remaining datum finds its point, and points the
        // series lacks stay NaN.
        while (dataIndex < values.length && iter.hasNext()) {
          Timestamp t = (Timestamp) iter.next();
          if (t.equals(arrtsDatum[dataIndex])) {
            arrresult[resultIndex] = (values[dataIndex++] / arrvalues[resultIndex]);
          }
          resultIndex++;
        }
      }
      else {
        // Rates for per-second mode, diffs for anything else, including per-transaction mode.
        if (m_rateType == InstanceActivityHist.RATE_PER_SEC) {
          arrstat = ids.getRates();
        }
        else {
          //assume m_rateType = InstanceActivityHist.RATE_PER_TRANS
          arrstat = ids.getDiffs();
        }

        int dataIndex = 0;
        int resultIndex = 0;
        //skip ahead to a data timestamp time which is > firstTimestamp
        while (dataIndex < arrstat.length) {
          if (arrtsDatum[dataIndex + 1].before(firstTimestamp)) {
            dataIndex++;
          }
          else {
            break;
          }
        }

        iter = ts.iterator();
        while (dataIndex < arrstat.length && iter.hasNext()) {
          Timestamp t = (Timestamp) iter.next();
          if (t.equals(arrtsDatum[dataIndex + 1])) {
            arrresult[resultIndex] = (arrstat[dataIndex++] / arrvalues[resultIndex]);
          }
          resultIndex++;
        }
      }

      // Points left as NaN are handed to _replaceNaNs before the curve is stored.
      arrresult = _replaceNaNs(arrresult);

      // yAxisValList is curve-major: with 2 curves and 3 points, entries 0 to 2 belong to curve 0
      // and 3 to 5 to curve 1; values narrow to float.
      for (int z = 0; z < colNum; z++) {
        yAxisValList.add(new Float( (float) arrresult[z]));
      }
    }

    m_sysstatChart.setValues(yAxisValList);
  }

  public void setThroughputChart(int tc_choice) {
    m_throughputChart = tc_choice;
  }

  public int getRateType() {
    return m_rateType;
  }

  public void setRateType(int rateType) {
    m_rateType = rateType;
  }

  public SysstatChart getSysstatChart() {
    return m_sysstatChart;
  }

  public DataObjectList getFormatChoices() {
    // Two entries keyed "text" (a localized label) and "val" (CHART_FORMAT or TABLE_FORMAT), with
    // the graphic choice first.
    GenDataObjectList list = new GenDataObjectList(false);

    DictionaryData dictData = new DictionaryData();
    dictData.put("text",
                 _getResourceBundle().getString("GRAPHIC"));
    dictData.put("val", CHART_FORMAT);
    list.addItem(dictData);

    dictData = new DictionaryData();
    dictData.put("text",
                 _getResourceBundle().getString("TABULAR"));
    dictData.put("val", TABLE_FORMAT);
    list.addItem(dictData);

    return list;
  }

  public String getFormatChoice() {
    return m_formatChoice;
  }

  public void setFormatChoice(String formatChoice) {
    m_formatChoice = formatChoice;
  }

  /**
   * refresh data & chart
   */
  public void refresh(EMConnection conn) throws Exception {
    super.refresh(conn);

    // After the superclass refresh only THROUGHPUT_CHART_ALL re-sorts, on the name column; sort
    // applies its own status rules, so the direction passed is not necessarily the one used.
    if (m_throughputChart == THROUGHPUT_CHART_ALL) {
      sort(0, true);
    }
  }

  /**
   * subclass may override it to provide its own URL
   */
  public String getCurveURL(int curveIndex) {
    // Maps a curve position to the queried statistic name, not its label, and links to the top
    // sessions view for it; THROUGHPUT_CHART_ALL and unknown tabs get null, and curveIndex must be
    // below the list length.
    String urlString = null;
    String contextPath = getContextPath();
    String targetName = getTargetName();
    String targetType = getTargetType();
    String[] statNames = null;

    switch (m_throughputChart) {
      case THROUGHPUT_CHART_CURSORS:
        statNames = InstanceActivityHist.SYSTAT_CURSORS;
        break;
      case THROUGHPUT_CHART_TRANSACTION:
        statNames = InstanceActivityHist.SYSTAT_TRANSACTION;
        break;
      case THROUGHPUT_CHART_SESSION:
        statNames = InstanceActivityHist.SYSTAT_SESSION;
        break;
      case THROUGHPUT_CHART_LOGICAL_IO:
        statNames = InstanceActivityHist.SYSTAT_LOGICAL_IO;
        break;
      case THROUGHPUT_CHART_PHYSICAL_IO:
        statNames = InstanceActivityHist.SYSTAT_PHYSICAL_IO;
        break;
      case THROUGHPUT_CHART_NET_IO:
        statNames = InstanceActivityHist.SYSTAT_NET_IO;
        break;
      case THROUGHPUT_CHART_TABLE:
        statNames = InstanceActivityHist.SYSTAT_TABLE;
        break;
      default:
        return null;
    }
    // chart clicking leads to top session activity
    urlString = LinkingUtil.getTopSessionsViewBy(contextPath, targetName,
        targetType, statNames[curveIndex]);
    return urlString;
  }

  /**
   * subclass may override it to provide its own URL
   */
  public String getUrlAt(int rowIndex, int columnIndex) {
    String contextPath = getContextPath();
    String targetName = getTargetName();
    String targetType = getTargetType();
    // The link uses the clicked cell's display text as the statistic, which is the statistic name
    // only in NAME_COLUMN.
    String stat = (String) getDataAt(rowIndex, columnIndex);
    // row clicking leads to top session activity
    return LinkingUtil.getTopSessionsViewBy(contextPath, targetName,
        targetType, stat);
  }

  public int getColumnType(int colIndex) {
    // 100 keeps the name column out of RowComparator's numeric branch, which only handles type 1.
    if (colIndex == NAME_COLUMN) {
      return 100;
    }
    else {
      return super.getColumnType(colIndex);
    }
  }

  /**
   * SysstatChart display as svg  or gif
   */
  public void setUseSVG(boolean useSVG) {
    this.m_useSVG = useSVG;
  }

  public boolean getUseSVG() {
    return m_useSVG;
  }

  /**
   * SysstatChart display as gif
   */
  private ArrayList m_sysstatData;

  public void initSysstatChartGIF() {
    // Builds the chart as flat rows of label, interval end as Date and Float value for
    // getSysstatChartGIF; unlike initSysstatChart it does not check the interval and pairs
    // statistic and transaction diffs by index, not by timestamp.
    String[] statNames = null;
    String[] statNamesNames = null;

    switch (m_throughputChart) {
      case THROUGHPUT_CHART_CURSORS:
        statNames = InstanceActivityHist.SYSTAT_CURSORS;
        statNamesNames = InstanceActivityHist.SYSTAT_CURSORS_NAMES;
        break;
      case THROUGHPUT_CHART_TRANSACTION:
        statNames = InstanceActivityHist.SYSTAT_TRANSACTION;
        statNamesNames = InstanceActivityHist.SYSTAT_TRANSACTION_NAMES;
        break;
      case THROUGHPUT_CHART_SESSION:
        statNames = InstanceActivityHist.SYSTAT_SESSION;
        statNamesNames = InstanceActivityHist.SYSTAT_SESSION_NAMES;
        break;
      case THROUGHPUT_CHART_LOGICAL_IO:
        statNames = InstanceActivityHist.SYSTAT_LOGICAL_IO;
        statNamesNames = InstanceActivityHist.SYSTAT_LOGICAL_IO_NAMES;
        break;
      case THROUGHPUT_CHART_PHYSICAL_IO:
        statNames = InstanceActivityHist.SYSTAT_PHYSICAL_IO;
        statNamesNames = InstanceActivityHist.SYSTAT_PHYSICAL_IO_NAMES;
        break;
      case THROUGHPUT_CHART_NET_IO:
        statNames = InstanceActivityHist.SYSTAT_NET_IO;
        statNamesNames = InstanceActivityHist.SYSTAT_NET_IO_NAMES;
        break;
      case THROUGHPUT_CHART_TABLE:
        statNames = InstanceActivityHist.SYSTAT_TABLE;
        statNamesNames = InstanceActivityHist.SYSTAT_TABLE_NAMES;
        break;
      default:
        statNames = InstanceActivityHist.SYSTAT_SESSION;
        statNamesNames = InstanceActivityHist.SYSTAT_SESSION_NAMES;
    }

    ArrayList seriesData = new ArrayList();

    for (int i = 0; i < statNames.length; i++) {
      try {
        // A failure for one statistic is logged and the loop goes on to the next; rows already
        // added for it are kept.
        IntervalDataSeries ids = m_oraInstance.getStatistic(statNames[i],
          m_timeInterval.getInterval());
        IntervalDataSeries txids = m_oraInstance.getTransactions(
          m_timeInterval.getInterval());
        Timestamp[] arrts = ids.getTimestamps();
        double[] arrvalues = _replaceNaNs(ids.getDiffs());
        double[] arrstat = _replaceNaNs(ids.getRates());
        double[] arrtxvalues = _replaceNaNs(txids.getDiffs());
        double[] realvalues = null;
        if ("logons current".equals(statNames[i])) {
          realvalues = ids.getValues();
        }

        for (int k = 0; k < arrvalues.length; k++) {
          Object[] t = new Object[3];
          t[0] = statNamesNames[i];
          // Diff k covers timestamps k to k+1, so each row is stamped with the interval end
          // arrts[k + 1].
          t[1] = new Date(arrts[k + 1].getTime());
          double value = 0.0;
          if (m_rateType == RATE_PER_SEC) {
            value = arrstat[k];
          }
          else {
            // Divides the statistic's diff k by transaction diff k, so both series need the same
            // interval boundaries for the pairing to hold.
            value = arrvalues[k] / arrtxvalues[k];
          }
          // "logons current" is plotted as its raw value at the interval end, whichever rate
          // type is chosen.
          if ("logons current".equals(statNames[i])) {
            value = realvalues[k + 1];
          }
          t[2] = new Float(value);

          seriesData.add(t);
        }

      }
      catch (Exception ex) {
        logStackTrace(ex);
        if (s_log.isDebugEnabled()) {
          s_log.debug("can't get EMD data");
        }
      }
    }

    // Replaced wholesale, so rows from an earlier tab or rate type never mix with the new ones.
    m_sysstatData = seriesData;
  }

  public SimpleChartDataSource getSysstatChartGIF() {
    // The preallocated inner arrays are replaced by the stored rows, each keeping label, date and
    // value in that order.
    Object[][] arrObj = new Object[m_sysstatData.size()][3];
    for (int i = 0; i < m_sysstatData.size(); i++) {
      arrObj[i] = (Object[]) m_sysstatData.get(i);
    }
    return new SimpleChartDataSource(arrObj);
  }

  public EmChartImageMapItem[] getSystatLegendItems() {
    // One legend entry per label of the current tab, each with an empty label and its curve link;
    // for THROUGHPUT_CHART_ALL the two session labels are used and getCurveURL returns null for
    // them.
    String statNames[] = null;
    switch (m_throughputChart) {
      case THROUGHPUT_CHART_CURSORS:
        statNames = SYSTAT_CURSORS_NAMES;
        break;
      case THROUGHPUT_CHART_TRANSACTION:
        statNames = SYSTAT_TRANSACTION_NAMES;
        break;
      case THROUGHPUT_CHART_SESSION:
        statNames = SYSTAT_SESSION_NAMES;
        break;
      case THROUGHPUT_CHART_LOGICAL_IO:
        statNames = SYSTAT_LOGICAL_IO_NAMES;
        break;
      case THROUGHPUT_CHART_PHYSICAL_IO:
        statNames = SYSTAT_PHYSICAL_IO_NAMES;
        break;
      case THROUGHPUT_CHART_NET_IO:
        statNames = SYSTAT_NET_IO_NAMES;
        break;
      case THROUGHPUT_CHART_TABLE:
        statNames = SYSTAT_TABLE_NAMES;
        break;
      default:
        statNames = SYSTAT_SESSION_NAMES;
    }

    int length = statNames.length;

    EmChartImageMapItem[] items = new EmChartImageMapItem[length];

    for (int i = 0; i < length; i++) {
      String url = getCurveURL(i);
      String label = "";
      items[i] = new EmChartImageMapItem(label, url);
    }
    return items;
  }

  public String getPageNum() {
    // The tab constant itself as text, for example "3" for the session tab.
    return String.valueOf(m_throughputChart);
  }

  public int getTabIndex() {
    // Tab constants start at 1, so the cursors tab is index 0 and THROUGHPUT_CHART_ALL index 7.
    return m_throughputChart - 1; // 0-based index
  }

  public String getChartTitle() {
    // Title and legend layout come from InstanceActivity, keyed by the current tab number.
    return InstanceActivity.getChartTitle(_getResourceBundle(),
                                          m_throughputChart);
  }

  public String getLegendColumns() {
    return InstanceActivity.getLegendColumns(m_throughputChart);
  }

  /**
   * prints the exception stack trace to the current
   * logging destination
   * @param t the throwable to log
   */
  public static final void logStackTrace(Throwable t) {
    // Renders the whole trace into one string so it is logged as a single error message; the
    // buffer grows past its initial 1000 characters as needed.
    StringWriter sw = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(sw));
    s_log.error(sw.toString());
  }

  /**
   * Class representing a DB message bundle
   */
  private static Class dbMsgClass;

  /**
   * Loads a class thru Class.forName()
   */
  static Class loadClass(String clsname) {
    try {
      // ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so
      // _getResourceBundle needs no checked-exception handling.
      return Class.forName(clsname);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
