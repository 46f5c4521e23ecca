/*
 * Backs a session activity page for one database session, identified by SID and serial number. The
 * page shows a wait-event area chart and a details table that holds either aggregated ASH rollup
 * rows or raw ASH samples for the time at the slider's right edge. The constructor builds both
 * tables up front, and the page toggles between them. The session context is built lazily from the
 * SID and serial number and then reused, so both must be set before the first metric fetch. Detail
 * lookups go through getDetailMetricResult, which keeps one cached result per mode keyed by the
 * right-edge millisecond value, while pinning sticks the slider to the chart's end and refreshes
 * the details at once.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraInstance;
import oracle.sysman.emo.perf.bean.BaseActivityBean;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshEventCount;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSessDetailData;
import oracle.sysman.emo.perf.metric.ash.AshWaitClassCount;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.perf.metric.hist.AshHistCtx;
import oracle.sysman.emo.perf.metric.hist.AshHistSessCtx;
import oracle.sysman.emo.perf.metric.hist.AshHistSessRollupCtx;
import oracle.sysman.emo.perf.metric.rt.AshCtx;
import oracle.sysman.emo.perf.metric.rt.AshSessCtx;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Session activity JSP controller
 */
public class RTSessionActivityBean extends BaseActivityBean implements SessionActivityDetails
{
  /* constructors */
  public RTSessionActivityBean()
  {
    super();

    // m_waitAreaChart is not declared here, so it comes from BaseActivityBean and already exists
    // by the time super() returns.
    m_waitAreaChart.setDisplayActivityPct(true);
    // Both tables are created whatever the mode, so getDetailsTable and the toggle in
    // setShowRawDetails always find a table to fill or reset.
    initAggregateDetailsTable();
    initRawDetailsTable();
  }

  /**
   * Picks ASH_ROLLUP or ASH_RAW by the current mode and fetches it for this session with no
   * timestamp, unlike getDetailMetricResult, which looks up a result at a time and caches it.
   */
  protected MetricResult collectDetailMetricResult() throws Exception
  {
    MetricResult metricResult;

    if (!m_bShowRawData)
      metricResult = DBUtil.getMetricResult(
        getServletRequest(), getTargetName(),getTargetType(), "ASH_ROLLUP", getSessCtx());
    else
      metricResult = DBUtil.getMetricResult(
        getServletRequest(), getTargetName(),getTargetType(), "ASH_RAW", getSessCtx());

   return metricResult;
  }

  protected void setupDetailsTable(MetricResult metricResult)
  {
    // The result must match the mode, because each builder casts the data object to its own type:
    // DimensionData for aggregate mode, AshRawData[] for raw mode.
    if (!m_bShowRawData)
    {
      setupAggregateDetailsTable(metricResult);
    }
    else
      setupRawDetailsTable(metricResult);
  }
  // methods that pull things out to the jsp

  public String getHeader()
  {
    return getBundle().getString("ACTIVITY");
  }

  protected String getChartName()
  {
    return "sessDetails.rt.waitEventAreaChart";
  }

  public String getDetailIntervalHeader()
  {
    return (getBundle().getString("SPOT_SQL_DETAIL_HEADER"));
  }

  public void setSid(String sid)
  {
    m_SID = sid;
  }

  public String getSid()
  {
    return m_SID;
  }

  public void setSerialNumber(String serialNumber)
  {
    m_serialNum = serialNumber;
  }

  public String getSerialNumber()
  {
    return m_serialNum;
  }

  public Vector getActivityChartMetric(ServletContext servletContext,
                                       HttpServletRequest request) throws Exception
  {
    // Credentials are stored before the fetch so that getServletRequest inside this method returns
    // this request.
    setCredentials(new Object[]{servletContext, request, null});

    Vector metricResult;
    metricResult = DBUtil.getMetricHistory(getServletRequest(),
                                            getTargetName(), getTargetType(),
                                            "ASH_WAIT_EVENTS", getSessCtx());

    return metricResult;
  }

  /**
   * Reads the snap and sample ids from the first value row of the first and last entries to bound
   * a rollup query for this session. An id stays -1 when its entry is null or has no rows. The
   * vector must hold at least one element, because elementAt(0) runs outside the try block.
   */
  private AshData[] getHistoricalAshDataRollup(Vector rawMetricResult)
  {
    if (rawMetricResult!=null)
    {
      int nd = rawMetricResult.size();

      long beginSnapId=-1;
      long endSnapId=-1;
      long beginSampleId=-1;
      long endSampleId=-1;

      MetricResult firstMetricResult = (MetricResult)rawMetricResult.elementAt(0);
      if(firstMetricResult!=null)
      {
        Vector valueRows = firstMetricResult.getValueRows();
        if( valueRows!=null && valueRows.size() >0)
        {
          ValueRow vr0= (ValueRow)valueRows.elementAt(0);
          if(vr0!=null)
          {
            beginSnapId= (long)vr0.getNumValue("snap_id");
            beginSampleId= (long)vr0.getNumValue("sample_id");
            s_log.error("detail beginSnapId : "+beginSnapId);
            s_log.error("detail beginSampleId : "+beginSampleId);
          }
        }
      }
      // With three entries, the begin ids come from index 0 and the end ids from index 2; with one
      // entry, both bounds come from the same row.
      MetricResult lastMetricResult = (MetricResult)rawMetricResult.elementAt(nd-1);
      if(lastMetricResult!=null)
      {
        Vector valueRows = lastMetricResult.getValueRows();
        if( valueRows!=null && valueRows.size() >0)
        {
          ValueRow vr = (ValueRow)valueRows.elementAt(0);
          if(vr!=null)
          {
            endSnapId= (long)vr.getNumValue("snap_id");
            endSampleId= (long)vr.getNumValue("sample_id");
            s_log.error("detail endSnapId : "+endSnapId);
            s_log.error("detail endSampleId : "+endSampleId);
          }
        }
      }
      // The SID and serial number are parsed inside the try block, so a non-numeric value is
      // logged and the method returns null.
      try
      {
        EMConnection emConnection = getConnection();
        long dbId = emConnection.getDBID();
        int oraInstCount = emConnection.getInstanceNumber();

        AshHistSessRollupCtx ashHistCtx = new AshHistSessRollupCtx(dbId, oraInstCount,
                    Long.parseLong(m_SID),Integer.parseInt(m_serialNum),beginSnapId,endSnapId,beginSampleId,endSampleId);

        OraInstance ora = new OraInstance(emConnection,dbId,oraInstCount);
        HistoricalDataService service = ora.getHistoricalDataService();
        MetricResult result=(MetricResult)service.getData("ASH_HIST_ACTIVITY_ROLLUP",
                        ashHistCtx,dbId,oraInstCount,null);

        AshData[] aShData = null;
        if(result!=null)
        {
          aShData = (AshData[])result.getDataObject();
          // Each element is cast to AshSessDetailData, so a different element type throws a
          // ClassCastException, which the catch below turns into a null return.
          for(int j=0;aShData!=null && j< aShData.length;j++)
          {
            AshSessDetailData data = (AshSessDetailData)aShData[j];

            s_log.error("sqlId : "+data.getSqlId());
            s_log.error("sqlPlanHash : "+data.getSqlPlanHash());

          }
        }
        return aShData;
      }
      catch(Exception sqle)
      {
        // The exception is logged twice: once through log4j with the throwable, and again as full
        // stack-trace text written into a StringWriter.
        s_log.error(sqle,sqle);

        StringWriter sw = new StringWriter( 1000 );
        sqle.printStackTrace(new PrintWriter(sw));
        s_log.error(sw.toString());
        return null;
      }
    }
    return null;
  }

  /**
   * Fetches ASH_HIST_ACTIVITY for this session over the interval built from the client locale,
   * logs each entry's snap and sample ids plus its per-wait-class event counts, and returns the
   * fetched vector as it came back. Any failure is logged and gives null.
   */
  private Vector getHistoricalAshData(ServletContext servletContext,
                                       HttpServletRequest request)
  {
    try
    {
      // get current oracle instance reference
      EMConnection emConnection = getConnection();

      long dbId = emConnection.getDBID();
      int oraInstCount = emConnection.getInstanceNumber();

      OraInstance ora = new OraInstance(emConnection,dbId,oraInstCount);

      // get historical data service reference
      HistoricalDataService historicalDataService = ora.getHistoricalDataService();

      Locale locale = NLSUtil.getClientLocale(request);
      Interval interval = new TimeInterval(locale,1).getInterval();

      //fetch historical data
      Vector result = (Vector)historicalDataService.getData(
                                     "ASH_HIST_ACTIVITY",
                                     new AshHistSessCtx(dbId, oraInstCount, Long.parseLong(m_SID),
                                                        Integer.parseInt(m_serialNum)),
                                     dbId, oraInstCount,interval);

      if(result!=null)
      {
        int nd = result.size();


        long snapId=-1;
        long sampleId=-1;

        // snapId and sampleId are overwritten on every entry that has a value row, so after the
        // loop they hold the values from the last such entry.
        for(int i=0;i<nd;i++)
        {
          MetricResult metricResult = (MetricResult)result.elementAt(i);

          s_log.error("Timestamp : "+metricResult.getComputeTime());
          if(metricResult!=null)
          {
            Vector valueRows = metricResult.getValueRows();
            if( valueRows!=null && valueRows.size() >0)
            {
              ValueRow vr= (ValueRow)valueRows.elementAt(0);
              if(vr!=null)
              {
                snapId= (long)vr.getNumValue("snap_id");
                sampleId= (long)vr.getNumValue("sample_id");
                s_log.error("snapId : "+snapId);
                s_log.error("sampleId : "+sampleId);
              }
            }
          }

          // The data object of each entry is expected to be an AshWaitClassCount; any other type
          // ends the whole method in the catch block.
          AshWaitClassCount ashWaitClassData = (AshWaitClassCount)metricResult.getDataObject();
          if(ashWaitClassData!=null)
          {
            float cpu = ashWaitClassData.getCountForCpu();
            // CPU count is logged only when positive, so zero and negative counts produce no line.
            if(cpu>0)
              s_log.error("cpu : "+cpu);

            // log the events of each wait class
            for(int a=1;a<12;a++)
            {
              ArrayList list =  ashWaitClassData.getEventsForWaitClass(a);
              // A wait class with no event list is skipped rather than treated as an error.
              if(list!=null)
              {
                for(int q=0;q<list.size();q++)
                {
                  AshEventCount ashEventCount = (AshEventCount)list.get(q);
                  s_log.error("event name : "+ashEventCount.getEventName());
                  s_log.error("event count : "+ashEventCount.getCount());
                }
              }
            }
          }

        }
      }
      return result;
    }
    catch(Exception sqle)
    {
      s_log.error(sqle,sqle);

      StringWriter sw = new StringWriter( 1000 );
      sqle.printStackTrace(new PrintWriter(sw));
      s_log.error(sw.toString());

      return null;
    }
  }


  protected void setupAggregateDetailsTable(MetricResult metricResult)
  {
    if (metricResult != null)
    {
      DimensionData results = (DimensionData) metricResult.getDataObject();
      AggregatedActivityDetailsTable detailsTable = m_aggregateDetailsTable;
      // Only the level data at position (0, 0) of the dimension data is shown in the table.
      detailsTable.setData(results.getLevelData(0, 0));
    }
    else
      resetAggregateDetailsTable();
  }


  protected void setupRawDetailsTable(MetricResult metricResult)
  {
    if (metricResult != null)
    {
      AshRawData[] results = (AshRawData[])metricResult.getDataObject();
      // The raw sample array is handed to the table as returned, with no filtering or sorting.
      m_rawDetailsTable.setData(results);
    }
    else
      resetRawDetailsTable();
  }

  private AshSessCtx getSessCtx()
  {
    // Built once and then reused, so later calls to setSid or setSerialNumber do not change the
    // context used for fetches.
    if (m_sessCtx == null)
      m_sessCtx = new AshSessCtx(m_SID, m_serialNum);
    return m_sessCtx;
  }

  public AshCtx getAshCtx()
  {
    return getSessCtx();
  }

  public AshHistCtx getHistAshCtx() throws SQLException
  {
    // Always returns null, so callers get no historical ASH context from this bean.
    return null;
  }

  private void initAggregateDetailsTable()
  {
    // The flag makes creation run once; the reset methods check the same flag so they never touch
    // a table that was not built.
    if (!m_bAggregateDetailsInit)
    {
      m_aggregateDetailsTable =
      new AggregatedActivityDetailsTable((SessionActivityDetails)this);
      m_bAggregateDetailsInit = true;
    }
  }

  private void resetAggregateDetailsTable()
  {
    if (m_bAggregateDetailsInit)
      m_aggregateDetailsTable.reset();
  }

  private void initRawDetailsTable()
  {
    if (!m_bRawDetailsInit)
    {
      m_rawDetailsTable =
      new RawActivityDetailsTable((SessionActivityDetails)this);
      m_bRawDetailsInit = true;
    }
  }

  private void resetRawDetailsTable()
  {
    if (m_bRawDetailsInit)
      m_rawDetailsTable.reset();
  }

  // methods to update details panel
  public void updateDetailsPanel()
  {
    //  determine the time for which the details panel is to be shown
    try {
      // The chart's end date is used as the detail time, which is where a pinned slider's right
      // edge sits. Errors are logged and leave the table as it was.
      long rightEdge = getWaitAreaChart().getEndDate().getTime();
      setupDetailsTable(getDetailMetricResult(new Long(rightEdge)));
    } catch (Exception e) {
      s_log.error(e, e);
    }
  }

  /**
   * Fetches again only when the right edge differs from the last one seen in the same mode.
   * Calling with 5000 and then 5000 again returns the cached result without a lookup. Aggregate
   * and raw mode keep separate last values, so toggling modes does not discard the other mode's
   * cache.
   */
  protected MetricResult getDetailMetricResult(Long rightEdgeSliderMilliseconds) throws Exception
  {
    if (!m_bShowRawData)
    {
      if ((rightEdgeSliderMilliseconds == null) ||
          (rightEdgeSliderMilliseconds.longValue() != m_lastRightEdgeValue))
        m_lastAggregatedResult = getAggregateMetricResult(rightEdgeSliderMilliseconds);

      m_lastRightEdgeValue = rightEdgeSliderMilliseconds.longValue();

      return m_lastAggregatedResult;
    }
    else
    {
      if ((rightEdgeSliderMilliseconds == null) ||
          (rightEdgeSliderMilliseconds.longValue() != m_lastRawRightEdgeValue))
        m_lastRawResult = getRawMetricResult(rightEdgeSliderMilliseconds);

      m_lastRawRightEdgeValue = rightEdgeSliderMilliseconds.longValue();

      return m_lastRawResult;
    }
  }

  /**
   * First looks for a cached ASH_ROLLUP result matching the timestamp at the short slider
   * granularity; only when that finds nothing does it accept a result at that time at any
   * granularity.
   */
  private MetricResult getAggregateMetricResult(Long rightEdgeSliderMilliseconds) throws Exception
  {
    MetricResult metricResult;

    // try to find the displayed metric result in cache for the whole granularity
    metricResult = DBUtil.getMetricForTimestamp(getServletRequest(), getTargetName(),getTargetType(),
                                          "ASH_ROLLUP", getSessCtx(), rightEdgeSliderMilliseconds,
                                          SLIDER_GRANULARITY_SHORT_MILLI);

    // try to find the displayed metric result in cache for any granularity
    if (metricResult == null)
      metricResult = DBUtil.getMetricResultAtTime(getServletRequest(), getTargetName(),getTargetType(),
                                          "ASH_ROLLUP", getSessCtx(), rightEdgeSliderMilliseconds);

    return metricResult;
  }

  public AggregatedActivityDetailsTable getAggregatedDetailsTable()
  {
    return m_aggregateDetailsTable;
  }

  public RawActivityDetailsTable getRawDetailsTable()
  {
    return m_rawDetailsTable;
  }

  public TableUIDataSource getDetailsTable()
  {
    if (!m_bShowRawData)
      return (TableUIDataSource)getAggregatedDetailsTable();
    else
      return (TableUIDataSource)getRawDetailsTable();
  }

  /**
   * Raw data has only the any-granularity lookup; there is no granularity-specific attempt first.
   */
  private MetricResult getRawMetricResult(Long rightEdgeSliderMilliseconds) throws Exception
  {
    MetricResult metricResult;

    // try to find the displayed metric result in cache for any granularity
    metricResult = DBUtil.getMetricResultAtTime(getServletRequest(), getTargetName(),getTargetType(),
                                          "ASH_RAW", getSessCtx(), rightEdgeSliderMilliseconds);

    return metricResult;
  }


  /* details table toggling */
  public boolean isShowRawDetails()
  {
    return m_bShowRawData;
  }

  /**
   * Switches the table mode, passes the pinned flag to the inherited setStuckRight, then reloads
   * the details. When pinned, the slider is reset to the detail window ending at the chart end;
   * otherwise the user's slider is kept and its right edge is used, falling back to the chart end
   * when no slider is set.
   */
  public void setShowRawDetails(boolean bShowRawData)
  {
    m_bShowRawData = bShowRawData;

    setStuckRight(m_bPinned);

                // update right hand end
    long rightEdgeMilli = getWaitAreaChart().getEndDate().getTime();
    // With a chart end of 600000 ms and a 300000 ms detail window, the slider spans 300000 to
    // 600000.
    long leftEdgeMilli = rightEdgeMilli - m_waitAreaChart.getDetailWindowMilli();

    if (m_bPinned)
    {
      m_waitAreaChart.setSlider(false, new Long(leftEdgeMilli), new Long(rightEdgeMilli),null,null);
      updateDetailsPanel();
    }
    else
    {
      try {
        Long sliderRightEdge = (Long)(getWaitAreaChart()).getSliderRight();
        if (sliderRightEdge == null)
          sliderRightEdge = new Long(rightEdgeMilli);

        setupDetailsTable(getDetailMetricResult(sliderRightEdge));
      } catch (Exception e) {
        s_log.error(e, e);
        StringWriter sw = new StringWriter( 1000 );
        e.printStackTrace(new PrintWriter(sw));
        s_log.error(sw.toString());
      }
    }
  }

  // pin & unpin of details panel
  public String getPinLabel()
  {
    String pinLabel;

    // Unpin is offered only when the bean is pinned and the chart is still stuck right; in every
    // other state the page offers pin.
    if (m_bPinned && m_waitAreaChart.isStuckRight())
      pinLabel = getBundle().getString("UNPIN_LABEL");
    else
      pinLabel = getBundle().getString("PIN_LABEL");

    return (pinLabel);
  }

  public String getPinEvent()
  {
    String pinEvent;

    // Uses the same condition as getPinLabel, so the event sent back always matches the label
    // shown.
    if (m_bPinned && m_waitAreaChart.isStuckRight())
      pinEvent = "unpin";
    else
      pinEvent = "pin";

    return pinEvent;
  }

  /**
   * Pinning moves the slider to the chart's end window and refreshes the details; unpinning only
   * releases the chart and leaves the slider and table where they are.
   */
  public void setPinned(boolean pinned)
  {
    this.m_bPinned = pinned;
    m_waitAreaChart.setStuckRight(m_bPinned);

    if (m_bPinned)
    {
      long rightEdgeMilli = getWaitAreaChart().getEndDate().getTime();
      long leftEdgeMilli = rightEdgeMilli - m_waitAreaChart.getDetailWindowMilli();

      m_waitAreaChart.setSlider(false, new Long(leftEdgeMilli), new Long(rightEdgeMilli),null,null);
      updateDetailsPanel();
    }
  }

  public boolean isPinned()
  {
    return m_bPinned;
  }

  /* fields */
  protected String   m_SID;
  protected String   m_serialNum = null;
  /**
   * Lazily filled by getSessCtx and never cleared afterwards.
   */
  protected AshSessCtx m_sessCtx;

  /* aggregated result table */
  private AggregatedActivityDetailsTable m_aggregateDetailsTable;
  /**
   * Guards both creation and reset of the aggregate table.
   */
  private boolean m_bAggregateDetailsInit = false;

  /* hide show raw data panel */
  private boolean m_bShowRawData = false;
  private RawActivityDetailsTable m_rawDetailsTable;   // raw details table
  private boolean m_bRawDetailsInit = false;

  /* pin details panel indicator */
  private boolean m_bPinned = false;

  /* caching for updates to details panel */
  private long m_lastRightEdgeValue;
  /**
   * Last right edge seen in raw mode, kept apart from the aggregate-mode value so each mode's
   * cache survives a toggle.
   */
  private long m_lastRawRightEdgeValue;
  /**
   * Cached results returned by getDetailMetricResult while the right edge is unchanged; one per
   * mode.
   */
  private MetricResult m_lastAggregatedResult;
  private MetricResult m_lastRawResult;

  /**
   * The historical helpers write their trace output through this category at error level.
   */
  private static Category s_log = Category.getInstance("em.db.perf.bean");
}
