package oracle.sysman.emo.perf.bean.wait;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.ActivityDetails;
import oracle.sysman.emo.perf.bean.BaseActivityBean;
import oracle.sysman.emo.perf.bean.BaseHistActivityBean;
import oracle.sysman.emo.perf.metric.ash.AshEventCount;
import oracle.sysman.emo.perf.metric.ash.AshWaitClassCount;
import oracle.sysman.emo.perf.metric.hist.AshHistCtx;
import oracle.sysman.emo.perf.metric.rt.AshCtx;
import oracle.sysman.emo.perf.metric.rt.DbAshWaitEvents;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Area chart for the activity details page; the parent bean must be an ActivityDetails, since the
 * constructor and several methods cast it without checking.
 */
public class ActivityDetailsAreaChart extends WaitDetailsAreaChartJspBean
{
  private EMConnection m_conn;


  public ActivityDetailsAreaChart(DBMonitoringObject targetInfo)
  {
    super(targetInfo);

    // The detail window is five minutes for real-time data and thirty minutes for historical data.
    if (!((ActivityDetails)m_parentBean).isHistorical())
    {
      m_detailWindowMilli = RT_DETAIL_WINDOW_MILLI;
    }
    else
    {
      m_detailWindowMilli = HIST_DETAIL_WINDOW_MILLI;
    }
  }


  public void setEMConnection(EMConnection conn)
  {
    m_conn = conn;
    // Feature 0 decides which rule isStuckRight follows.
    m_isSvrMan = conn.isFeatureEnabled(0);

    try
    {
      // Set the number of CPUs for the CPU ceiling

      Integer cpuCount = conn.getDatabaseParameterInt("cpu_count");

      if (cpuCount != null)
        setCpuCount(cpuCount);
    }
    catch(Exception e)
    {
      // A failed cpu_count lookup is only logged, so the CPU ceiling keeps whatever value it had
      // before.
      s_log.error(e, e);
    }
  }


  /** This method returns the isStuckRight state (a boolean)
   *  for all 'activity' history chart beans.  It will behave
   *  differently depending on whether the SM Feature pack is
   *  installed.
   */
  public boolean isStuckRight()
  {
    // Without the feature, the chart also counts as stuck right whenever there is not enough data.
    if (m_isSvrMan)
      return m_isStuckRight;
    else
      return (!m_isSufficientData || m_isStuckRight);
  }


  boolean isCpu()
  {
    return false;
  }


  //
  // The ActivityDetailsPage has a different algorithm for updating the
  // chart and the table.  This method determines which is applicable.
  //
  public void updateWaitAreaChart(ServletContext application, HttpServletRequest request)
  {
    if (!((ActivityDetails)m_parentBean).isHistorical())
    {
      update10iWaitAreaChart(application, request);
    }
    else
    {
      update10iHistWaitAreaChart(application, request);
    }
  }


  //
  // This update method is used to display activity over time for 10i.  This
  // is the current (real-time) data which resides in ash_samples.
  //
  void update10iWaitAreaChart(ServletContext application, HttpServletRequest request)
  {
    // Starts below any column sum, so even an all-zero chart raises it to 0; it stays -1 only when
    // no data was returned.
    float actualMax = -1.0f;
    DbAshWaitEvents.WaitStateCount dataObj = null;
    Long sliderLeft = null;
    Long sliderRight = null;
    HashMap waitClsMap = new HashMap();
    HashMap ioWaitClsMap = new HashMap();

    try
    {
      ArrayList times = new ArrayList();
      ArrayList values = new ArrayList();
      ArrayList names = new ArrayList();
      MetricResult curResult = null;

      getWaitAreaChart();

      AshCtx ashCtx;
      Vector waitData =
        ((BaseActivityBean)m_parentBean).getActivityChartMetric(application, request);

      if (waitData != null)
      {
        int count = waitData.size();

        int curveCt;
        CpuDataObj cpuDataObj = null;

        // in single pass through the data, create HashMaps for 'ioWaits'
        // and 'other waits', and a data object for cpu data
        EventObj eventObj = null;

        for (int i = 0; i < count; i++)
        {
          curResult = (MetricResult)waitData.elementAt(i);

          times.add(new Long(curResult.getComputeTime()));

          // With a single sample, sliderRight stays null, because index 0 takes the first branch.
          if (i == 0)
            sliderLeft = new Long(curResult.getComputeTime());
          else if (i == (count - 1))
            sliderRight = new Long(curResult.getComputeTime());

          dataObj = (DbAshWaitEvents.WaitStateCount)curResult.getDataObject();

          float cpuCount = 0;

          if (dataObj != null)
          {
            cpuCount = dataObj.getCountForCpu();

            // check the returned cpu count
            if (cpuCount > 0)
            {
              // The CPU curve is created only once some sample has a positive CPU count; samples
              // without one keep 0 in that slot.
              if (cpuDataObj == null)
                cpuDataObj = new CpuDataObj(count);

              cpuDataObj.m_countArr[i] = cpuCount;
            }

            // The filter can drop an event by returning null, and that event then gets no curve.
            ashCtx = ((ActivityDetails)m_parentBean).getAshCtx();

            // wait states 1 through 11; state 2 holds the I/O waits
            for (int waitState=1; waitState<=11; waitState++)
            {
              ArrayList eventArray = dataObj.getEventsForWaitState(waitState);

              if (eventArray != null)
              {
                for (int j = 0; j < eventArray.size(); j++)
                {
                  DbAshWaitEvents.EventCount eventCount =
                      ashCtx.filter((DbAshWaitEvents.EventCount)eventArray.get(j));

                  if (eventCount != null)
                  {
                    String eventName = eventCount.getEventName();

                    // Events from wait state 2 go into a separate map, so their curves are stacked
                    // just after CPU and ahead of all other waits.
                    if (waitState != 2)
                      eventObj = (EventObj)waitClsMap.get(eventName);
                    else
                      eventObj = (EventObj)ioWaitClsMap.get(eventName);

                    if (eventObj == null)
                    {
                      // Each event row is as long as the whole series, so samples where the event
                      // is absent read as zero.
                      eventObj = new EventObj(eventName, count);

                      if (waitState != 2)
                        waitClsMap.put(eventName, eventObj);
                      else
                        ioWaitClsMap.put(eventName, eventObj);
                    }

                    // If two states report the same event name for one sample, the later state
                    // overwrites the earlier count instead of adding to it.
                    eventObj.m_countArr[i] = eventCount.getCount();
                  }
                }
              }
            }
          }
        }

        // Start building chart arrays

        curveCt = waitClsMap.size();

        // Add a slot for the CPU data
        if (cpuDataObj != null)
          ++curveCt;

        // Row order must match the fill order below: CPU first, then I/O waits, then other waits.
        // HashMap iteration order within each group is not fixed.
        curveCt += ioWaitClsMap.size();

        // N x t matrix for holding event values
        float[][] eventValueMatrix = new float[curveCt][count];

        int currEventNum = 0;

        if (cpuDataObj != null)
        {
          names.add("CPU Used");
          // The row shares the object's array rather than copying it.
          eventValueMatrix[currEventNum] = cpuDataObj.m_countArr;
          ++currEventNum;
        }

        EventObj waitsInHB = null;
        Collection values2;
        Iterator iter1;

        values2 = ioWaitClsMap.values();
        iter1 = values2.iterator();

        while (iter1.hasNext())
        {
          waitsInHB = (EventObj)iter1.next();
          names.add(waitsInHB.m_eventName);
          eventValueMatrix[currEventNum] = waitsInHB.m_countArr;
          ++currEventNum;
        }

        values2 = waitClsMap.values();
        iter1 = values2.iterator();

        while (iter1.hasNext())
        {
          waitsInHB = (EventObj)iter1.next();
          names.add(waitsInHB.m_eventName);
          eventValueMatrix[currEventNum] = waitsInHB.m_countArr;
          ++currEventNum;
        }

        // iterate over the matrix elements (by column).  
        // create a y-coordinate per column.
        for (int col=0; col<count; col++)
        {
          float colSum = 0;

          // Values are flattened column by column: all curves for sample 0, then all for sample 1,
          // and so on. For example, 3 curves over 4 samples give 12 values.
          for (int row=0; row<curveCt; row++)
          {
            float yval = eventValueMatrix[row][col];

            // multiply they y values by 100 so that user sees percentages of 
            // active sessions
            if (m_bDisplayActivityPct)
              yval = yval * 100;

            values.add(new Float(yval));
            colSum += yval;
          }

          // The maximum stacked height over all samples is used for the y-axis ceiling. For
          // example, columns summing to 1.5 and 2.0 give 2.0, or 200 in percentage mode.
          if (colSum > actualMax)
            actualMax = colSum;
        }
      }


      m_waitAreaChart.setNames(names);
      m_waitAreaChart.setTimes(times);
      m_waitAreaChart.setValues(values);
      m_waitAreaChart.setHistorical(false);
      // The chart is drawn only when there is at least one curve and at least two time points.
      m_showChart = (names.size() == 0) ? false : (times.size() > 1);

      setActualMaxValue(actualMax);

      // set the CPU count for this page
      if (!m_bDisplayActivityPct)
        setCpuCount(1);

      // Update the slider and the details table pane
      setSlider(false, sliderLeft, sliderRight, null, null);

      // The details table follows the right slider edge, or the chart end date when there is no
      // slider.
      long detailsTime = -1;

      // Set the time for this chart.
      Long sliderPos = (Long)m_waitAreaChart.getSliderRight();

      if (sliderPos != null)
        detailsTime = sliderPos.longValue();
      else
        detailsTime = m_waitAreaChart.getEndDate().getTime();

      ((BaseActivityBean)m_parentBean).updateDetailsTable(detailsTime, waitData);
    }
    catch (Exception e)
    {
      // Any failure leaves the chart as it was before this call and only logs the trace.
      logStackTrace(e);
    }
  }


  //
  // This update method is used to display activity over time for historical
  // data (for 10i) which resides in hist_active_sess_history
  //
  void update10iHistWaitAreaChart(ServletContext application, HttpServletRequest request)
  {
    // This is the historical counterpart of update10iWaitAreaChart, built from AshWaitClassCount
    // data and the historical filter. Unlike the real-time path, it does not set m_showChart and
    // does not reset the CPU count.
    float actualMax = -1.0f;
    Long sliderLeft = null;
    Long sliderRight = null;
    HashMap waitClsMap = new HashMap();
    HashMap ioWaitClsMap = new HashMap();

    try
    {
      ArrayList times = new ArrayList();
      ArrayList values = new ArrayList();
      ArrayList names = new ArrayList();
      MetricResult curResult = null;

      getWaitAreaChart();

      Vector waitData =
        ((BaseHistActivityBean)m_parentBean).getActivityChartMetric(application, request);

      if (waitData != null)
      {
        int count = waitData.size();

        AshWaitClassCount dataObj = null;
        int curveCt;
        CpuDataObj cpuDataObj = null;

        AshHistCtx histAshCtx = ((BaseHistActivityBean)m_parentBean).getHistAshCtx();

        // in single pass through the data, create HashMaps for 'ioWaits'
        // and 'other waits', and a data object for cpu data
        EventObj eventObj = null;

        for (int i = 0; i < count; i++)
        {
          curResult = (MetricResult)waitData.elementAt(i);

          times.add(new Long(curResult.getComputeTime()));

          if (i == 0)
            sliderLeft = new Long(curResult.getComputeTime());
          else if (i == (count - 1))
            sliderRight = new Long(curResult.getComputeTime());

          dataObj = (AshWaitClassCount)curResult.getDataObject();
          float cpuCount = 0;

          if (dataObj != null)
          {
            cpuCount = dataObj.getCountForCpu();

            // check the returned cpu count
            if (cpuCount > 0)
            {
              if (cpuDataObj == null)
                cpuDataObj = new CpuDataObj(count);

              cpuDataObj.m_countArr[i] = cpuCount;
            }

            // wait classes 1 through 11; class 2 holds the I/O waits
            for (int waitClass=1; waitClass<=11; waitClass++)
            {
              ArrayList eventArray = dataObj.getEventsForWaitClass(waitClass);

              if (eventArray != null)
              {
                for (int j = 0; j < eventArray.size(); j++)
                {
                  AshEventCount eventCount = 
                    histAshCtx.filter((AshEventCount)eventArray.get(j));

                  if (eventCount!=null)
                  {
                    String eventName = eventCount.getEventName();

                    // Class 2 is grouped as I/O waits, the same way as state 2 in the real-time
                    // path.
                    if (waitClass != 2)
                      eventObj = (EventObj)waitClsMap.get(eventName);
                    else
                      eventObj = (EventObj)ioWaitClsMap.get(eventName);

                    if (eventObj == null)
                    {
                      eventObj = new EventObj(eventName, count);

                      if (waitClass != 2)
                        waitClsMap.put(eventName, eventObj);
                      else
                        ioWaitClsMap.put(eventName, eventObj);
                    }

                    eventObj.m_countArr[i] = eventCount.getCount();
                  }
                }
              }
            }
          }
        }

        // Start building chart arrays

        curveCt = waitClsMap.size();

        // Add a slot for the CPU data
        if (cpuDataObj != null)
          ++curveCt;

        curveCt += ioWaitClsMap.size();

        // N x t matrix for holding event values
        float[][] eventValueMatrix = new float[curveCt][count];

        int currEventNum = 0;

        if (cpuDataObj != null)
        {
          names.add("CPU Used");
          eventValueMatrix[currEventNum] = cpuDataObj.m_countArr;
          ++currEventNum;
        }

        EventObj waitsInHB = null;
        Collection values2;
        Iterator iter1;

        values2 = ioWaitClsMap.values();
        iter1 = values2.iterator();

        while (iter1.hasNext())
        {
          waitsInHB = (EventObj)iter1.next();
          names.add(waitsInHB.m_eventName);
          eventValueMatrix[currEventNum] = waitsInHB.m_countArr;
          ++currEventNum;
        }

        values2 = waitClsMap.values();
        iter1 = values2.iterator();

        while (iter1.hasNext())
        {
          waitsInHB = (EventObj)iter1.next();
          names.add(waitsInHB.m_eventName);
          eventValueMatrix[currEventNum] = waitsInHB.m_countArr;
          ++currEventNum;
        }

        // iterate over the matrix elements (by column).  
        // create a y-coordinate per column.
        for (int col=0; col<count; col++)
        {
          float colSum = 0;

          for (int row=0; row<curveCt; row++)
          {
            float yval = eventValueMatrix[row][col];

            // multiply they y values by 100 so that user sees percentages of active sessions
            if (m_bDisplayActivityPct)
              yval = yval * 100;

            values.add(new Float(yval));
            colSum += yval;
          }

          if (colSum > actualMax)
            actualMax = colSum;
        }
      }


      m_waitAreaChart.setNames(names);
      m_waitAreaChart.setTimes(times);
      m_waitAreaChart.setValues(values);
      // The chart is flagged as non-historical even on this path.
      m_waitAreaChart.setHistorical(false);

      setActualMaxValue(actualMax);

      // Update the slider and the details table pane
      setSlider(false, sliderLeft, sliderRight, null, null);

      long detailsTime = -1;

      // Set the time for this chart.
      Long sliderPos = (Long)m_waitAreaChart.getSliderRight();

      if (sliderPos != null)
        detailsTime = sliderPos.longValue();
      else
        detailsTime = m_waitAreaChart.getEndDate().getTime();

      ((BaseHistActivityBean)m_parentBean).updateDetailsTable(detailsTime, waitData);
    }
    catch (Exception e)
    {
      logStackTrace(e);
    }
  }






  /** This class represents a contiguous array of float values
  *   where each value represents a data point in a sequence
  *   of history.  This structure is typical of the data-model
  *   needed for the history stacked area chart.
  */
  private class EventObj
  {
    private EventObj(String eventName, int count)
    {
      m_eventName = eventName;
      m_countArr = new float[count];

      for (int i = 0; i < count; i++)
        m_countArr[i] = 0.0f;
    }

    private String m_eventName;
    private float[] m_countArr;
  }





  /**
   * Holds the per-sample CPU counts, which form the first curve of the chart.
   */
  private class CpuDataObj
  {
    private float[] m_countArr;

    private CpuDataObj(int count)
    {
      m_countArr = new float[count];

      for (int i = 0; i < count; i++)
        m_countArr[i] = 0.0f;
    }
  }

  /**
   * Set only by setEMConnection; until then, isStuckRight uses the rule for when the feature is
   * absent.
   */
  private boolean m_isSvrMan = false;

  private boolean m_bDisplayActivityPct = false;

  private static final void logStackTrace(Throwable thr)
  {
    StringWriter sw = new StringWriter(1000);
    PrintWriter pw = new PrintWriter(sw);
    thr.printStackTrace(pw);
    // The whole trace is written as one log entry.
    s_log.error(sw.toString());
  }

  private static Category s_log = Category.getInstance("em.db.perf.waits");

  public ArrayList getWaitColorsTable()
  {
    return PerfColorUtil.getWaitEventColors(getWaitAreaChart(), m_parentBean.getConnection());
  }

  private static final long TIME_1_HOUR = 60 * 60 * 1000;

  /**
   * For real-time data, the visible range is stretched to at least one hour. For example, a
   * 20-minute span ending at 10:00 begins at 9:00.
   */
  public Date getAdjustedBeginDate()
  {
    Date realBeginDate = m_waitAreaChart.getBeginDate();

    if (((ActivityDetails)m_parentBean).isHistorical())
      return realBeginDate;

    // Show at least one hour: if the chart spans less than an hour,
    // begin at (endDate - 1 hour)

    Date endDate = m_waitAreaChart.getEndDate();
    long timeStretch = endDate.getTime() - realBeginDate.getTime();

    Date hardCodedDate;

    if (endDate.getTime() - realBeginDate.getTime() < TIME_1_HOUR)
      hardCodedDate = new Date(endDate.getTime() - TIME_1_HOUR);
    else
      hardCodedDate = realBeginDate;

    return hardCodedDate;
  }

  public Date getSelectedMinDate()
  {
    // The slider edges are stored as Long milliseconds.
    if ((m_waitAreaChart != null) && (m_waitAreaChart.getSliderLeft() != null))
      return new Date(((Long)m_waitAreaChart.getSliderLeft()).longValue());
    else
      return null;
  }

  public Date getSelectedMaxDate()
  {
    if ((m_waitAreaChart != null) && (m_waitAreaChart.getSliderRight() != null))
      return new Date(((Long)m_waitAreaChart.getSliderRight()).longValue());
    else
      return null;
  }

  public boolean scrollButtonsAvailable()
  {
    return ((ActivityDetails)m_parentBean).isHistorical();
  }

  public String getScrollButtonsAvailable()
  {
    Boolean bVal = new Boolean(scrollButtonsAvailable());
    return bVal.toString();
  }

  public void setDisplayActivityPct(boolean bDisplayActivityPct)
  {
    m_bDisplayActivityPct = bDisplayActivityPct;
  }

  public String getActualMaxValue()
  {
    // In percentage mode the axis maximum is at least 100, and larger values are truncated to
    // whole numbers.
    if (m_bDisplayActivityPct)
      return m_actualMaxValue < 100 ? "100" : Integer.toString((int)m_actualMaxValue);
    else
      return super.getActualMaxValue();
  }

  /**
   * Neither value is final, so code in this package can change them.
   */
  static long RT_DETAIL_WINDOW_MILLI = 5 * 60 * 1000;
  static long HIST_DETAIL_WINDOW_MILLI = 30 * 60 * 1000;

  public static final int CPU_COLOR_INDEX = 0;
}
