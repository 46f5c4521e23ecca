/*
 * Serves the instance activity pages: depending on the selected view it builds a table of every
 * system statistic, a table of the latest values for one group of statistics, or time-series chart
 * data for that group, and it answers the page's requests for headers, dates, links and legends.
 * collectMetricResult is the entry point and dispatches on m_throughputChart, m_formatChoice and
 * m_useSVG to one of four builders. The chart builders leave their results in m_metricResult,
 * m_startDate, and either m_sysstatChart or m_sysstatData, which the date, interval and chart
 * getters read afterwards, so those getters expect a collection to have run first. Each statistic
 * group is a pair of parallel arrays: metric keys carrying a SYSTAT_ prefix, and the display names
 * used for curves and legends.
 */
package oracle.sysman.emo.perf.bean.instAct;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.perf.metric.rt.DbSystatAll;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Baja bean for Instance Activity Table and Charts.
 */
public class InstanceActivity extends DBMonitoringTwoDDataSource
{
  /**
   * Log category for this bean; logStackTrace writes full traces to it at error level.
   */
  private static final Category m_log = Category.getInstance("em.db.perf.instAct");
  /**
   * Only stored by setManualRefresh and returned by getManualRefresh; nothing else in this class
   * reads it.
   */
  private boolean    m_manualRefresh = true;

  /**
   * Values 1 to 7 each select one statistic group; getTabIndex maps them to zero-based tab
   * positions.
   */
  public static final int THROUGHPUT_CHART_CURSORS        = 1;
  public static final int THROUGHPUT_CHART_TRANSACTION    = 2;
  public static final int THROUGHPUT_CHART_SESSION        = 3;
  public static final int THROUGHPUT_CHART_LOGICAL_IO     = 4;
  public static final int THROUGHPUT_CHART_PHYSICAL_IO    = 5;
  public static final int THROUGHPUT_CHART_NET_IO         = 6;
  public static final int THROUGHPUT_CHART_TABLE          = 7;
  /**
   * Selects the all-statistics table, which collectMetricResult serves from the SYSTATS_ALL metric
   * instead of a per-group list.
   */
  public static final int THROUGHPUT_CHART_ALL            = 8;

  /**
   * Chooses which value column the charts plot: statPerSec for RATE_PER_SEC, statPerTran for any
   * other value.
   */
  public static final int RATE_PER_SEC    = 0;
  public static final int RATE_PER_TRANS  = 1;

  /**
   * Values of m_formatChoice, also offered as the "val" entries of getFormatChoices; only an exact
   * "0" leads to a chart.
   */
  public static final String CHART_FORMAT = "0";
  public static final String TABLE_FORMAT = "1";

  /**
   * Metric keys for the cursor group; each key array is index-aligned with its _NAMES array, so
   * the two must keep the same length and order.
   */
  private static String SYSTAT_CURSORS[] =
    { "SYSTAT_opened cursors cumulative",
      "SYSTAT_opened cursors current",
      "SYSTAT_session cursor cache hits",
      "SYSTAT_session cursor cache count",
      "SYSTAT_cursor authentications",
      "SYSTAT_parse count (total)",
      "SYSTAT_parse count (hard)" };

  /**
   * Display names for the curves, in the same order as SYSTAT_CURSORS.
   */
  public static String SYSTAT_CURSORS_NAMES[] =
    { "opened cursors cumulative",
      "opened cursors current",
      "session cursor cache hits",
      "session cursor cache count",
      "cursor authentications",
      "parse count (total)",
      "parse count (hard)" };

  private static String SYSTAT_TRANSACTION[] =
    { "SYSTAT_user commits",
      "SYSTAT_user rollbacks",
      "SYSTAT_user calls",
      "SYSTAT_recursive calls",
      "SYSTAT_execute count" };

  public static String SYSTAT_TRANSACTION_NAMES[] =
    { "user commits",
      "user rollbacks",
      "user calls",
      "recursive calls",
      "execute count" };

  private static String SYSTAT_SESSION[] =
    { "SYSTAT_logons cumulative",
      "SYSTAT_logons current" };

  /**
   * Unlike the other groups, these labels are not simply the keys without their prefix: "logons
   * cumulative" is shown as "logons rate", so links must be derived from the keys, as getCurveURL
   * does.
   */
  public static String SYSTAT_SESSION_NAMES[] =
    { "logons rate",
      "logons current" };

  private static String SYSTAT_LOGICAL_IO[] =
    { "SYSTAT_session logical reads",
      "SYSTAT_db block gets",
      "SYSTAT_consistent gets",
      "SYSTAT_db block changes",
      "SYSTAT_consistent changes" };

  public static String SYSTAT_LOGICAL_IO_NAMES[] =
    { "session logical reads",
      "db block gets",
      "consistent gets",
      "db block changes",
      "consistent changes" };

  private static String SYSTAT_PHYSICAL_IO[] =
    { "SYSTAT_physical reads",
      "SYSTAT_physical writes",
      "SYSTAT_physical reads direct",
      "SYSTAT_physical writes direct",
      "SYSTAT_physical writes non checkpoint",
      "SYSTAT_redo size" };

  public static String SYSTAT_PHYSICAL_IO_NAMES[] =
    { "physical reads",
      "physical writes",
      "physical reads direct",
      "physical writes direct",
      "physical writes non checkpoint",
      "redo size" };

  private static String SYSTAT_NET_IO[] =
    { "SYSTAT_bytes sent via SQL*Net to client",
      "SYSTAT_bytes received via SQL*Net from client",
      "SYSTAT_SQL*Net roundtrips to/from client",
      "SYSTAT_bytes sent via SQL*Net to dblink",
      "SYSTAT_bytes received via SQL*Net from dblink",
      "SYSTAT_SQL*Net roundtrips to/from dblink",
      "SYSTAT_messages sent",
      "SYSTAT_messages received" };

  public static String SYSTAT_NET_IO_NAMES[] =
    { "bytes sent via SQL*Net to client",
      "bytes received via SQL*Net from client",
      "SQL*Net roundtrips to/from client",
      "bytes sent via SQL*Net to dblink",
      "bytes received via SQL*Net from dblink",
      "SQL*Net roundtrips to/from dblink",
      "messages sent",
      "messages received" };

  private static String SYSTAT_TABLE[] =
    { "SYSTAT_table scan rows gotten",
      "SYSTAT_table scan blocks gotten",
      "SYSTAT_table fetch by rowid",
      "SYSTAT_table fetch continued row" };

  public static String SYSTAT_TABLE_NAMES[] =
    { "table scan rows gotten",
      "table scan blocks gotten",
      "table fetch by rowid",
      "table fetch continued row" };

  /**
   * Holds the SVG chart data filled by initSysstatChart; it also supplies the number format that
   * getDataAt uses for table rates.
   */
  public SysstatChart m_sysstatChart = new SysstatChart(this);

  public int m_rateType = RATE_PER_SEC;
  /**
   * Defaults to the all-statistics view, so a fresh bean renders the full table until
   * setThroughputChart picks a group.
   */
  public int m_throughputChart = THROUGHPUT_CHART_ALL;
  private String m_formatChoice = CHART_FORMAT;

  /**
   * Compute date of the first history point of the group's first statistic, set by both chart
   * builders; while it is null, getStartDate falls back to 15 seconds before the latest result.
   */
  private Date m_startDate;

  /**
   * When true, chart views are built by initSysstatChart; when false, by initSysstatChartGIF.
   */
  private boolean m_useSVG = true;

  /**
   * Renders the stack trace into an in-memory string so that it reaches the log as one error
   * message.
   */
  public static final void logStackTrace(Throwable e)
  {
    StringWriter sw = new StringWriter(1000);
    PrintWriter pw = new PrintWriter(sw);
    e.printStackTrace(pw);
    m_log.error(sw.toString());
  }

  public InstanceActivity()
  {
    // Starts the table display at its first row.
    setIndexOfFirstVisibleRow(0);
  }

  /**
  * Colect the MetricResult data for this request.
  */
  public MetricResult collectMetricResult() throws Exception
  {
    // The all-statistics view ignores m_formatChoice and m_useSVG and always returns a table.
    if (m_throughputChart == THROUGHPUT_CHART_ALL)
    {
      return initAllSysstatTable();
    } // if all-statistics table view then...
    else if (m_formatChoice.equals(CHART_FORMAT))
    {
      if (m_useSVG)
      {
        initSysstatChart();
      } // if using SVG
      else
      {
        initSysstatChartGIF();
      }
      // The chart builders return nothing; this is the last history point they stored, or the
      // earlier m_metricResult if no history was read.
      return m_metricResult;
    } // if chart view then...
    else
    {
      return initSysstatTable();
    } // if table view then...
  } // collectMetricResult()

  /**
   * Reads the whole SYSTATS_ALL metric in one request, unlike initSysstatTable, which fetches one
   * metric per statistic.
   */
  public MetricResult initAllSysstatTable() throws Exception
  {
    getBajaContext();
    String targetName = getTargetName();
    String targetType = getTargetType();
    String metricPath = "SYSTATS_ALL";

    // poll until the metric data is available
    MetricResult mr = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, metricPath, null);
    // Retries once a second, at most 30 times, until the metric service returns data for the
    // all-statistics view (the first collection of a new metric takes a few seconds); the result
    // may still be null.
    for (int nTry = 0; mr == null && nTry < 30; nTry++)
    {
      Thread.sleep(1000);
      mr = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, metricPath, null);
    }
    return mr;
  }

  /**
   * Builds the table for one group by fetching each statistic's own metric and merging their first
   * rows into one result.
   */
  public MetricResult initSysstatTable() throws Exception
  {
    getBajaContext();
    String targetName = getTargetName();
    String targetType = getTargetType();

    // Builds a fresh result with the same header as the all-statistics metric, so the five columns
    // from getColumns apply to it.
    MetricResult mr = new MetricResult();

    mr.setTypeHdr(DbSystatAll.getHeader());
    // Falls back to the session group for any value outside 1 to 7; collectMetricResult never
    // calls this for THROUGHPUT_CHART_ALL.
    String SYSTAT_SQL[] = SYSTAT_SESSION;

    switch(m_throughputChart)
    {
      case THROUGHPUT_CHART_CURSORS:
            SYSTAT_SQL = SYSTAT_CURSORS; break;
      case THROUGHPUT_CHART_TRANSACTION:
            SYSTAT_SQL = SYSTAT_TRANSACTION; break;
      case THROUGHPUT_CHART_SESSION:
            SYSTAT_SQL = SYSTAT_SESSION; break;
      case THROUGHPUT_CHART_LOGICAL_IO:
            SYSTAT_SQL = SYSTAT_LOGICAL_IO; break;
      case THROUGHPUT_CHART_PHYSICAL_IO:
            SYSTAT_SQL = SYSTAT_PHYSICAL_IO; break;
      case THROUGHPUT_CHART_NET_IO:
            SYSTAT_SQL = SYSTAT_NET_IO; break;
      case THROUGHPUT_CHART_TABLE:
            SYSTAT_SQL = SYSTAT_TABLE; break;
    } // switch

    MetricResult sysStatMR = null;
    String syStatName = null;
    for (int i = 0; i < SYSTAT_SQL.length; i++)
    {
      syStatName = SYSTAT_SQL[i];
      sysStatMR = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, syStatName);

      // Stops at the first statistic that has no data and keeps the rows already copied; the
      // compute date below then stays unset because sysStatMR is null.
      if (sysStatMR == null) break;
      // Only the first value row of each per-statistic result is used; its five columns are copied
      // into a new row bound to the combined result.
      ValueRow r1 = (ValueRow) sysStatMR.getValueRows().elementAt(0);
      ValueRow r2 = new ValueRow(5);
      r2.setResult(mr);
      r2.setValue("statName", r1.getValue("statName"));
      r2.setValue("statCurrent", r1.getValue("statCurrent"));
      r2.setValue("statDelta", r1.getValue("statDelta"));
      r2.setValue("statPerSec", r1.getValue("statPerSec"));
      r2.setValue("statPerTran", r1.getValue("statPerTran"));
      mr.addValueRow(r2);
    }
    // Takes the compute date of the last statistic fetched, so for the seven cursor statistics it
    // is the seventh one's time.
    if (sysStatMR != null) mr.setComputeDate(sysStatMR.getComputeDate());
    return mr;
  }

  public String getHeader()
  {
    return getBundle().getString("INSTANCE_ACTIVITY");
  } // getHeader()

  protected String[][] getColumns()
  {
    int col = 0;
    // Column keys in [i][0] match the value-row names set in initSysstatTable; [i][1] holds the
    // localized header.
    String thiscols[][] = new String[5][2];
    thiscols[col][0]    = "statName";
    thiscols[col++][1]  = getBundle().getString("2301");

    // Current columns
    thiscols[col][0]    = "statCurrent";
    thiscols[col++][1]  = getBundle().getString("2304");

    // Delta
    thiscols[col][0]    = "statDelta";
    thiscols[col++][1]  = getBundle().getString("2302");

    // per sec
    thiscols[col][0]    = "statPerSec";
    thiscols[col++][1]  = getBundle().getString("SP_PER_SECOND");

    // per trans
    thiscols[col][0]    = "statPerTran";
    thiscols[col++][1]  = getBundle().getString("SP_PER_TRANSACTION");

    return thiscols;

  } // getColumns()

  static Class dbMsgClass;

  /**
   * Resolves the message class once and caches it in the static dbMsgClass, then loads the bundle
   * named after that class for the current locale; a missing class surfaces as
   * NoClassDefFoundError from classForName.
   */
  private ResourceBundle getBundle()
  {
    return ResourceBundle.getBundle(
    (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
    getLocale());
  } // getBundle()

  public MetricResult getMetricResult()
  {
    return m_metricResult;
  } // getMetricResult()

  /**
   * Expects m_metricResult to be set; formats its compute date for the current locale.
   */
  public String getLastUpdatedTime()
  {
    String time = NLSUtil.getFormattedDate(getLocale(), m_metricResult.getComputeDate());
    return time;
  }

  /**
   * Returns the strings "true" or "false" for page binding: "true" only when a result exists and
   * its formatted time is not blank.
   */
  public String getShowTime()
  {
    // Get the Metric Result.
    MetricResult metricResult = getMetricResult();
    String showTime = "false";

    if(metricResult != null)
    {
      // Get the Last Updated Time.
      String time = getLastUpdatedTime();

      if(time.trim().length() != 0)
      {
        showTime = "true";
      }
    }
    return showTime;
  } // getShowTime()

  /**
   * @param manualRefresh default is true
   */
  public void setManualRefresh(boolean manualRefresh)
  {
    m_manualRefresh = manualRefresh;
  } // setManualRefresh()

  public boolean getManualRefresh()
  {
    return m_manualRefresh;
  } // getManualRefresh()

  public int getColumnType(int i)
  {
    // The first column, the statistic name, gets type code 100; all other columns keep the
    // inherited type.
    if (i == 0)
     return 100;
    return super.getColumnType(i);
  } // getColumnType()

  public Date getStartDate()
  {
    // Without a chart start date, the window is the 15 seconds ending at the latest compute date:
    // a compute time of 100000 ms gives a start of 85000 ms. With no result at all, the start is
    // the current time.
    if (m_startDate == null)
    {
      if (m_metricResult != null)
        return new Date(m_metricResult.getComputeDate().getTime() - 15*1000);
      else
        return new Date();
    }
    else
      return m_startDate;
  }

  /**
   * Ends at the latest compute date, matching getStartDate's window; returns the current time when
   * nothing was collected.
   */
  public Date getEndDate()
  {
    if (m_metricResult != null)
      return m_metricResult.getComputeDate();
    else
      return new Date();
  }

  /**
   * Builds the localized interval text from the TIME_INTERVAL_DESC pattern, with {0} as the start
   * and {1} as the end; requires m_metricResult to be set.
   */
  public String getCollectionInterval()
  {
    Date d1 = new Date(m_metricResult.getComputeDate().getTime() - 15*1000);
    // Chart views cover the whole history, so they start at the first history point rather than at
    // the 15-second default used by the tables.
    if (m_throughputChart != THROUGHPUT_CHART_ALL && m_formatChoice.equals(CHART_FORMAT))
    {
      d1 = m_startDate;
    }
    Date d2 = m_metricResult.getComputeDate();
    String dateFormat1 = NLSUtil.getFormattedDate(getLocale(), d1);
    String dateFormat2 = NLSUtil.getFormattedDate(getLocale(), d2);
    MessageFormat mf = new MessageFormat(getBundle().getString("TIME_INTERVAL_DESC"));
    String[] replacements = new String[2];
    replacements[0] = dateFormat1;
    replacements[1] = dateFormat2;
    return mf.format(replacements);
  } // getCollectionInterval()

  /**
   * Fills m_sysstatChart with one curve per statistic of the selected group, taken from each
   * statistic's metric history; per-statistic failures are logged, not thrown.
   */
  public void initSysstatChart() throws SQLException
  {
    Exception e = null;
    getBajaContext();
    String targetName = getTargetName();
    String targetType = getTargetType();
    Vector valueRows = null;
    Vector mrhist = new Vector(2);
    ArrayList times = new ArrayList(2);
    ArrayList values = new ArrayList(2);
    ArrayList curveNames = new ArrayList(2);

    String SYSTAT_SQL[] = SYSTAT_SESSION, NAMES[] = SYSTAT_SESSION_NAMES;
    switch(m_throughputChart)
    {
      case THROUGHPUT_CHART_CURSORS:
            SYSTAT_SQL = SYSTAT_CURSORS; NAMES = SYSTAT_CURSORS_NAMES; break;
      case THROUGHPUT_CHART_TRANSACTION:
            SYSTAT_SQL = SYSTAT_TRANSACTION; NAMES = SYSTAT_TRANSACTION_NAMES; break;
      case THROUGHPUT_CHART_SESSION:
            SYSTAT_SQL = SYSTAT_SESSION; NAMES = SYSTAT_SESSION_NAMES; break;
      case THROUGHPUT_CHART_LOGICAL_IO:
            SYSTAT_SQL = SYSTAT_LOGICAL_IO; NAMES = SYSTAT_LOGICAL_IO_NAMES; break;
      case THROUGHPUT_CHART_PHYSICAL_IO:
            SYSTAT_SQL = SYSTAT_PHYSICAL_IO; NAMES = SYSTAT_PHYSICAL_IO_NAMES; break;
      case THROUGHPUT_CHART_NET_IO:
            SYSTAT_SQL = SYSTAT_NET_IO; NAMES = SYSTAT_NET_IO_NAMES; break;
      case THROUGHPUT_CHART_TABLE:
            SYSTAT_SQL = SYSTAT_TABLE; NAMES = SYSTAT_TABLE_NAMES; break;
    }

    ArrayList curveDescriptions = new ArrayList();
    // One curve per statistic; this is reset to zero below if the first statistic has no history,
    // which leaves the chart empty.
    m_sysstatChart.setCurveCount(SYSTAT_SQL.length);

    for (int i = 0; i < SYSTAT_SQL.length; i++)
    {
      try
      {
        mrhist = DBUtil.getMetricHistory(getServletRequest(),
                                                 targetName, targetType,
                                                 SYSTAT_SQL[i]);
        // The name is added only after its history fetch returns without an exception.
        curveNames.add(NAMES[i]);
        // Only the first statistic fixes the chart's start date.
        if (i == 0)
        {
          if (mrhist.size() > 0)
            m_startDate = ((MetricResult) mrhist.elementAt(0)).getComputeDate();
          else
            m_sysstatChart.setCurveCount(0);
        }
      }
      catch (Exception ignored)
      {
        e = ignored;
        logStackTrace(e);
        if (m_log.isDebugEnabled()) m_log.debug("can't get EMD data");
      }

      // e is never cleared, so after the first failure neither this statistic nor any later one
      // adds points.
      if (e == null)
      {
        try
        {
          // Each statistic sets the point count from its own history size, so the count from the
          // last statistic processed is the one that remains.
          m_sysstatChart.setPointCount(mrhist.size());
          String colName = m_rateType == RATE_PER_SEC ? "statPerSec" : "statPerTran";
          // The current logons count is always plotted from its current-value column, whatever the
          // rate type.
          if (SYSTAT_SQL[i].equals("SYSTAT_logons current"))
            colName = "statCurrent";
          for (int indxPoint = 0; indxPoint < mrhist.size(); indxPoint++)
          {
            MetricResult mr = (MetricResult) mrhist.elementAt(indxPoint);
            // The newest point of each statistic becomes m_metricResult, so after the loop it is
            // the last point of the last statistic read, which getEndDate and getLastUpdatedTime
            // then report.
            if (indxPoint == mrhist.size() - 1)
              m_metricResult = mr;
  
            // The time axis comes from the first statistic alone; all curves share those
            // timestamps.
            if (i == 0)
              times.add(new Long(mr.getComputeTime()));
  
            Vector cl = mr.getTypeHdr().getColTypes();
            int colCount = cl != null ? cl.size() : 0;
            valueRows = mr.getValueRows();
            ValueRow vr = (ValueRow) valueRows.firstElement();
            float val = 0;
            // Scans the header for the chosen column by name and reads the value by position; if
            // no column matches, or the read fails, the point is plotted as 0.
            for (int indx = 0; indx < colCount; indx++)
            {
              ColType col = (ColType) cl.elementAt(indx);
              if (colName.equals(col.getName()))
              {
                try
                {
                  val = vr.getNumValue(indx);
                }
                catch (Exception ignored2) { logStackTrace(ignored2); }
              } // if
            } // for
            // Values from all curves go into one flat list, one curve after another: with 7 cursor
            // statistics of 10 points each, the list holds 70 values and the third curve occupies
            // indices 20 to 29.
            values.add(new Float(val));
          } // for
        }
        catch (Exception ignored2) { e = ignored2; logStackTrace(e); }
      } // if
    } // for
    // Names, times and values are handed over together at the end, even when a failure cut
    // collection short.
    m_sysstatChart.setNames(curveNames);
    m_sysstatChart.setTimes(times);
    m_sysstatChart.setValues(values);
  } // initSysstatChart()

  public void setThroughputChart(int i)
  {
    m_throughputChart = i;
  } // setThroughputChart()

  public int getRateType()
  {
    return m_rateType;
  } // getRateType()

  public void setRateType(int i)
  {
    m_rateType = i;
  } // setRateType()

  public SysstatChart getSysstatChart()
  {
    return m_sysstatChart;
  } // getSysstatChart()

  // choices - chart or table
  public DataObjectList getFormatChoices()
  {
    // Two options, graphic and tabular, each with a localized "text" and a "val" of CHART_FORMAT
    // or TABLE_FORMAT that matches setFormatChoice.
    GenDataObjectList obj = new GenDataObjectList(false);
    DictionaryData dd = new DictionaryData();
    dd.put("text",getBundle().getString("GRAPHIC"));
    dd.put("val",CHART_FORMAT);
    obj.addItem(dd);

    dd = new DictionaryData();
    dd.put("text",getBundle().getString("TABULAR"));
    dd.put("val",TABLE_FORMAT);
    obj.addItem(dd);
    return obj;
  } // getFormatChoices()

  public String getFormatChoice()
  {return m_formatChoice;} // getFormatChoice()

  public void setFormatChoice(String opt)
  {m_formatChoice = opt;} // setFormatChoice()

  // sort the all-statistics table by its first column after a refresh
  public void refresh(EMConnection conn)
    throws Exception
  {
    super.refresh(conn);
    if (m_throughputChart == THROUGHPUT_CHART_ALL)
      sort(0, true);
  }

  public Object getDataAt(int row, int column)
  {
    // The first three columns (name, current, delta) come from the inherited lookup; the
    // per-second and per-transaction columns are formatted here.
    if (column < 3)
      return super.getDataAt(row, column);

    ValueRow row1 = (ValueRow)m_metricResult.getValueRows().elementAt(row);
    Object value = row1.getValue(m_cols[column][0]);

    // Formats with the chart's Y-axis format so table rates read like the chart labels; the cast
    // requires that format to be a NumberFormat.
    NumberFormat nf = (NumberFormat)m_sysstatChart.getYAxisLabelFormat();
    value = nf.format(row1.getNumValue(m_cols[column][0]));
    return value;
  }

  /**
   * Link for curve i into the top-sessions view for that statistic; null for the all-statistics
   * view or any other value outside 1 to 7.
   */
  public String getCurveURL(int i)
  {
    String ctx = getContextPath();
    String tName = getTargetName();
    String tType = getTargetType();
    String SYSTAT_SQL[] = null;
    switch(m_throughputChart)
    {
      case THROUGHPUT_CHART_CURSORS:
            SYSTAT_SQL = SYSTAT_CURSORS; break;
      case THROUGHPUT_CHART_TRANSACTION:
            SYSTAT_SQL = SYSTAT_TRANSACTION; break;
      case THROUGHPUT_CHART_SESSION:
            SYSTAT_SQL = SYSTAT_SESSION; break;
      case THROUGHPUT_CHART_LOGICAL_IO:
            SYSTAT_SQL = SYSTAT_LOGICAL_IO; break;
      case THROUGHPUT_CHART_PHYSICAL_IO:
            SYSTAT_SQL = SYSTAT_PHYSICAL_IO; break;
      case THROUGHPUT_CHART_NET_IO:
            SYSTAT_SQL = SYSTAT_NET_IO; break;
      case THROUGHPUT_CHART_TABLE:
            SYSTAT_SQL = SYSTAT_TABLE; break;
      default:
            return null;
    }
    // Strips the 7-character prefix: "SYSTAT_user commits" becomes "user commits".
    int len = "SYSTAT_".length();
    return LinkingUtil.getTopSessionsViewBy(ctx,
                                            tName,
                                            tType,
                                            SYSTAT_SQL[i].substring(len));
  } // getCurveURL()

  /**
   * Treats the cell text as a statistic name, so it suits the name column; on other columns
   * getDataAt returns a formatted number or the inherited value.
   */
  public String getUrlAt(int row, int column)
  {
    String ctx = getContextPath();
    String tName = getTargetName();
    String tType = getTargetType();
    String name = (String)getDataAt(row, column);
    return LinkingUtil.getTopSessionsViewBy(ctx, tName, tType, name);
  }

  public void setUseSVG(boolean tf)
  {
    m_useSVG = tf;
  }

  public boolean getUseSVG()
  {
    return m_useSVG;
  }

  /**
   * Rows of {display name, compute Date, Float value}, built by initSysstatChartGIF and read by
   * getSysstatChartGIF; the whole list is replaced on each build.
   */
  private ArrayList m_sysstatData = new ArrayList();
  /**
   * GIF counterpart of initSysstatChart with the same group selection, rate column and failure
   * handling, but it emits one row per point instead of parallel lists, and it does not touch the
   * curve count when the history is empty.
   */
  protected void initSysstatChartGIF()
  {
    Exception e = null;
    getBajaContext();
    String targetName = getTargetName();
    String targetType = getTargetType();
    Vector valueRows = null;
    Vector mrhist = new Vector(2);
    String SYSTAT_SQL[] = SYSTAT_SESSION, NAMES[] = SYSTAT_SESSION_NAMES;
    switch(m_throughputChart)
    {
      case THROUGHPUT_CHART_CURSORS:
            SYSTAT_SQL = SYSTAT_CURSORS; NAMES = SYSTAT_CURSORS_NAMES; break;
      case THROUGHPUT_CHART_TRANSACTION:
            SYSTAT_SQL = SYSTAT_TRANSACTION; NAMES = SYSTAT_TRANSACTION_NAMES; break;
      case THROUGHPUT_CHART_SESSION:
            SYSTAT_SQL = SYSTAT_SESSION; NAMES = SYSTAT_SESSION_NAMES; break;
      case THROUGHPUT_CHART_LOGICAL_IO:
            SYSTAT_SQL = SYSTAT_LOGICAL_IO; NAMES = SYSTAT_LOGICAL_IO_NAMES; break;
      case THROUGHPUT_CHART_PHYSICAL_IO:
            SYSTAT_SQL = SYSTAT_PHYSICAL_IO; NAMES = SYSTAT_PHYSICAL_IO_NAMES; break;
      case THROUGHPUT_CHART_NET_IO:
            SYSTAT_SQL = SYSTAT_NET_IO; NAMES = SYSTAT_NET_IO_NAMES; break;
      case THROUGHPUT_CHART_TABLE:
            SYSTAT_SQL = SYSTAT_TABLE; NAMES = SYSTAT_TABLE_NAMES; break;
    } // switch

    ArrayList data = new ArrayList();
    Object row[];
    for (int i = 0; i < SYSTAT_SQL.length; i++)
    {
      try
      {
        mrhist = DBUtil.getMetricHistory(getServletRequest(),
                                                 targetName, targetType,
                                                 SYSTAT_SQL[i]);
        if (i == 0)
        {
          if (mrhist.size() > 0)
            m_startDate = ((MetricResult) mrhist.elementAt(0)).getComputeDate();
        }
      } // try block
      catch (Exception ignored)
      {
        e = ignored;
        logStackTrace(e);
        if (m_log.isDebugEnabled()) m_log.debug("can't get EMD data");
      } // catch block

      if (e == null)
      {
        try
        {
          String colName = m_rateType == RATE_PER_SEC ? "statPerSec" : "statPerTran";
          if (SYSTAT_SQL[i].equals("SYSTAT_logons current"))
            colName = "statCurrent";
          for (int indxPoint = 0; indxPoint < mrhist.size(); indxPoint++)
          {
            MetricResult mr = (MetricResult) mrhist.elementAt(indxPoint);
            if (indxPoint == mrhist.size() - 1)
              m_metricResult = mr;
            row = new Object[3];
            row[0] = NAMES[i];
            row[1] = new Date(mr.getComputeTime());
            valueRows = mr.getValueRows();
            ValueRow vr = (ValueRow) valueRows.firstElement();
            // Reads the column by name rather than by scanning the header; any exception here ends
            // collection for this statistic and every later one.
            float val = vr.getNumValue(colName);
            row[2] = new Float(val);
            data.add(row);
          } // for each record
        } // try block
        catch (Exception ignored2) { e = ignored2; logStackTrace(e); }
      } // if
    } // for each type of stats
    m_sysstatData = data;
  } // initSysstatChartGIF()

  public SimpleChartDataSource getSysstatChartGIF()
  {
    // Copies the rows into a fixed array of three-element rows for the chart source; an empty list
    // gives an empty source.
    Object dat[][] = new Object[m_sysstatData.size()][3];
    for (int i = 0; i < m_sysstatData.size(); i++)
    {
      dat[i] = (Object[])m_sysstatData.get(i);
    } // for each record
    return new SimpleChartDataSource(dat);
  } // getSysstatChartGIF()

  /**
   * One image-map item per curve, each with an empty label and that curve's link. For the
   * all-statistics view, the size comes from the session names while getCurveURL returns null, so
   * both items have no URL.
   */
  public EmChartImageMapItem[] getSystatLegendItems()
  {
    String NAMES[] = null;
    switch(m_throughputChart)
    {
      case THROUGHPUT_CHART_CURSORS:
            NAMES = SYSTAT_CURSORS_NAMES; break;
      case THROUGHPUT_CHART_TRANSACTION:
            NAMES = SYSTAT_TRANSACTION_NAMES; break;
      case THROUGHPUT_CHART_SESSION:
            NAMES = SYSTAT_SESSION_NAMES; break;
      case THROUGHPUT_CHART_LOGICAL_IO:
            NAMES = SYSTAT_LOGICAL_IO_NAMES; break;
      case THROUGHPUT_CHART_PHYSICAL_IO:
            NAMES = SYSTAT_PHYSICAL_IO_NAMES; break;
      case THROUGHPUT_CHART_NET_IO:
            NAMES = SYSTAT_NET_IO_NAMES; break;
      case THROUGHPUT_CHART_TABLE:
            NAMES = SYSTAT_TABLE_NAMES; break;
      default:
            NAMES = SYSTAT_SESSION_NAMES; break;
    }
    int size = NAMES.length;
    EmChartImageMapItem[] choices = new EmChartImageMapItem[size];
    for (int i=0; i<size; i++)
    {
      String url = getCurveURL(i);
      choices[i] = new EmChartImageMapItem("", url);
    }
    return choices;
  }

  public String getNode()
  {
    return "okNode";
  }

  /**
   * The chart number as a string, for example "8" for the all-statistics view.
   */
  public String getPageNum()
  {
    return String.valueOf(m_throughputChart);
  }

  /**
   * Zero-based tab position: cursors give 0, table gives 6, and the all-statistics view gives 7.
   */
  public int getTabIndex()
  {
    return m_throughputChart-1;
  }

  public String getChartTitle()
  {
    return getChartTitle(getBundle(), m_throughputChart);
  }

  /**
   * Localized title for each group; the all-statistics view and unknown values get an empty
   * string.
   */
  public static String getChartTitle(ResourceBundle bundle, int throughput)
  {
    switch(throughput)
    {
      case THROUGHPUT_CHART_CURSORS:
          return bundle.getString("CURSORS");
      case THROUGHPUT_CHART_TRANSACTION:
          return bundle.getString("TRANSACTION");
      case THROUGHPUT_CHART_SESSION:
          return bundle.getString("SESSION");
      case THROUGHPUT_CHART_LOGICAL_IO:
          return bundle.getString("LOGICAL_IO");
      case THROUGHPUT_CHART_PHYSICAL_IO:
          return bundle.getString("PHYSICAL_IO");
      case THROUGHPUT_CHART_NET_IO:
          return bundle.getString("NET_IO");
      case THROUGHPUT_CHART_TABLE:
          return bundle.getString("TABLE");
    }
    return "";
  }

  /**
   * @return 3, 4 or 5, or an empty string for other charts
   */
  public String getLegendColumns()
  {
    return getLegendColumns(m_throughputChart);
  }

  public static String getLegendColumns(int throughput)
  {
    // Transaction and logical I/O give "5", net I/O gives "3", and the other groups give "4".
    switch(throughput)
    {
      case THROUGHPUT_CHART_CURSORS:
          return "4";
      case THROUGHPUT_CHART_TRANSACTION:
          return "5";
      case THROUGHPUT_CHART_SESSION:
          return "4";
      case THROUGHPUT_CHART_LOGICAL_IO:
          return "5";
      case THROUGHPUT_CHART_PHYSICAL_IO:
          return "4";
      case THROUGHPUT_CHART_NET_IO:
          return "3";
      case THROUGHPUT_CHART_TABLE:
          return "4";
    }
    return "";
  }

  // Loads a class by name, used to resolve the message bundle class.
  static Class classForName(String s) {try {return Class.forName(s); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());} }
}
