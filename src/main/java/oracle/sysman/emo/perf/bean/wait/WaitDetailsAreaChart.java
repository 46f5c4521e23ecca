package oracle.sysman.emo.perf.bean.wait;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.rt.DbAshWaitEvents;
import oracle.sysman.emo.perf.metric.rt.DbWaitEventsByClass;
import oracle.sysman.emo.perf.metric.rt.SgaMetricCollectorTarget;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Acts as the model when displaying an AreaChart
 */
public class WaitDetailsAreaChart extends WaitDetailsAreaChartJspBean {
  /**
   * Set from feature 0 of the connection in setEMConnection. It selects the ASH-based "10i" chart
   * builders over the metric-history "Pre10i" ones, unless the datasource is SGA.
   */
  private boolean m_isSvrMan = false;
  /**
   * Becomes true after the CPU count has been read once from the SGA collector target. Later SGA
   * refreshes then skip that lookup.
   */
  private boolean sgaFirstCpu = false;
  private String m_waitClass;
  /**
   * An index of 0 means the CPU chart, and 100 means the overview of all wait classes. Any other
   * value selects the events of one wait class.
   */
  private int m_waitStateIdx; //set in the setWaitClass method
  private EMConnection m_conn;

  /**
   * Holds one curve of the chart: an event or wait class name, and one value per metric-history
   * point. Points where the name was absent stay 0, so every curve has the same length as the time
   * list.
   */
  private class EventObj {
    private String m_eventName;
    private float[] m_countArr;

    private EventObj(String eventName, int size) {
      m_eventName = eventName;
      m_countArr = new float[size];
      for (int i=0; i<size; i++) {
        m_countArr[i] = 0f;
      }
    }
  }

  public WaitDetailsAreaChart(DBMonitoringObject dbMonObject) {
    super(dbMonObject);
    m_detailWindowMilli = WaitDetails.RT_DETAIL_WINDOW_MILLI;
  }

  /**
   * The wait state index is derived here and nowhere else. The update methods rely on this setter
   * having been called first.
   */
  public void setWaitClass(String waitClass) {
    m_waitClass = waitClass;
    m_waitStateIdx = AshHelper.getWaitStateIndexForClass(m_waitClass);
  }

  public String getWaitClass() {
    return m_waitClass;
  }
  /**
   * A null connection is ignored and any earlier connection is kept. If reading cpu_count fails,
   * the error is logged and the CPU count is left unchanged.
   */
  public void setEMConnection(EMConnection conn) {
    if (conn == null) {
      return;
    }
    m_conn = conn;
    m_isSvrMan = m_conn.isFeatureEnabled(0);

    try {
      Integer cpuCount = m_conn.getDatabaseParameterInt("cpu_count");
      if (cpuCount != null)
        setCpuCount(cpuCount.intValue());
    } catch(Exception e) {
      s_log.error(e, e);
    }
  }
  
  /**
   * With feature 0 enabled, only the superclass flag decides. Otherwise, too little data also
   * forces the chart to be stuck right.
   */
  boolean isStuckRight() {
    if (m_isSvrMan) {
      return m_isStuckRight;
    } else {
      return !m_isSufficientData || m_isStuckRight;
    }
  }

  boolean isCpu() {
    return m_waitStateIdx == 0;
  }

  boolean isOverview() {
    return m_waitStateIdx == 100;
  }

  //This is the method to call to update the area chart itself.
  void updateWaitAreaChart(ServletContext context, HttpServletRequest request) {
    // Reading the datasource parameter here lets an SGA request take the Pre10i path even when
    // feature 0 is enabled.
    String datasource  = request.getParameter("datasource");

    //check if cpu count was fetched and if not get it from EMD
    if("SGA".equals(datasource) && (!sgaFirstCpu)) {
      // If the SGA collector target cannot be reached, this logs the error and returns without
      // refreshing the chart. sgaFirstCpu stays false, so the next request tries again.
      try {
        SgaMetricCollectorTarget mTarget = (SgaMetricCollectorTarget)DBUtil.getCollectorTarget(request, m_parentBean.getTargetName(), "oracle_database_sga");
        setCpuCount(Integer.parseInt(mTarget.getCpuCount()));
        sgaFirstCpu = true;
      } catch(Exception e) {
        s_log.error("can't get EMD data", e);
        return;
      }
    }
      
    // The 10i builders are used only when feature 0 is enabled and the datasource is absent or not
    // SGA. Every other case uses the Pre10i builders.
    if(m_isSvrMan && ((datasource == null) || (!datasource.equals("SGA")))) {
      if(isCpu())
        _updateCpuAreaChart10i(context, request);
      else if (m_waitStateIdx == 100) {
        _updateOverviewAreaChart10i(context, request);
      } else {
        _updateWaitAreaChart10i(context, request);
      }
    } else {
      if(isCpu())
        _updateCpuAreaChartPre10i(context, request);
      else if (m_waitStateIdx == 100) {
        _updateOverviewAreaChartPre10i(context, request);
      } else {
        _updateWaitAreaChartPre10i(context, request);
      }
    }
  }

  //the term stuck right is used because these real time charts are displayed from right to
  //left.  A chart should get stuck right when it doesn't hold enough data points to fill
  //the chart.  A non-stuck right chart will be displayed for the same amount of time but
  //it will disappear off the left side of the page as data scrolls off

  void _updateWaitAreaChartPre10i(ServletContext context, HttpServletRequest request) {
    // This method builds one curve per wait event in the selected class, using the
    // WAIT_EVENTS_BY_CLASS metric history. The curve values are wait times.
    float actualMax = -1f;
    ArrayList alNames = null;
    ArrayList alValues = null;
    ArrayList alTimes = null;
    HashMap hmEvents = new HashMap();

    try {
      ArrayList alTimeList = new ArrayList();
      ArrayList alValueList = new ArrayList();
      ArrayList alNameList = new ArrayList();

      Object dbConn = null;
      Long startTime = null;
      Long endTime = null;
      float actualCeiling = 0f;

      getWaitAreaChart();  //first call to this method - have the superclass fetch the
                           // data caching mechanism object

      Object[] args = new Object[] { context, request, dbConn };
      m_parentBean.setCredentials(args);

      dbConn = null;
      // The datasource comes from the parent WaitDetails bean when there is one, and from the
      // request otherwise. SGA switches the metric target type to oracle_database_sga.
      String datasource = (m_parentBean instanceof WaitDetails) ? ((WaitDetails)m_parentBean).getDatasource() : m_parentBean.getServletRequest().getParameter("datasource");
      String targetType = ("SGA".equals(datasource) ? "oracle_database_sga" : m_parentBean.getTargetType());

      java.util.Vector mresults = DBUtil.getMetricHistory(m_parentBean.getServletRequest(), m_parentBean.getTargetName(), targetType, "WAIT_EVENTS_BY_CLASS");

      if (mresults != null) {
        int numberOfPoints = mresults.size();
        LinkedList alEvents = null;
        ArrayList alTempEvents = null;

        for (int i=0; i < numberOfPoints; i++) {
          MetricResult mresult = (MetricResult)mresults.elementAt(i);

          alTimeList.add(new Long(mresult.getComputeTime()));  //timestamps should be the same but using current event's for convenience

          // startTime is the first point and endTime the last. With a single point, endTime stays
          // null.
          if (i == 0) {
            startTime = new Long(mresult.getComputeTime());
          } else if (i == (numberOfPoints - 1)) {
            endTime = new Long(mresult.getComputeTime());
          }

          DbWaitEventsByClass.EventsByClass eventsByClass = (DbWaitEventsByClass.EventsByClass) mresult.getDataObject();
          alTempEvents = null;

          if (eventsByClass != null)  {
            alTempEvents = eventsByClass.getEventsForWaitState(m_waitStateIdx);
          }

          if (alTempEvents != null) {
            for (int j=0; j < alTempEvents.size(); j++) {
              //Roll through all data points extracting the event name and count
              //key: event name
              //value: EventObj where store the count (added in via the row's col array index) and
              // event name itself for convenience
              String evtName = ((DbWaitEventsByClass.EventAndWaitTime)alTempEvents.get(j)).getEventName();
              EventObj evtObj = (EventObj) hmEvents.get(evtName);

              if (evtObj == null) {
                // The array is sized to the full point count, so an event that first shows up at a
                // later point still lines up with the time list.
                evtObj = new EventObj(evtName, numberOfPoints);
                hmEvents.put(evtName, evtObj);
              }

              evtObj.m_countArr[i] = ((DbWaitEventsByClass.EventAndWaitTime)alTempEvents.get(j)).getWaitTime();
            }
          }
        }

        // Curve order follows HashMap iteration. Names and area rows are filled in the same pass,
        // so each name stays paired with its values.
        Iterator hmIter = hmEvents.values().iterator();
        EventObj evtObj = null;
        int numCurves = hmEvents.size();

        m_waitAreaChart.setCurveCount(numCurves);
        float[][] area = new float[numCurves][numberOfPoints]; //array to hold data
        int idx = 0;

        while (hmIter.hasNext()) {
          evtObj = (EventObj) hmIter.next();
          alNameList.add(evtObj.m_eventName);
          //one m_countArr per curve
          area[idx] = evtObj.m_countArr;
          idx++;
        }

        // Values are added time-major: all curves for point k, then point k+1. For example, with 3
        // curves and 4 points, the list holds 12 values, and curve m at point k is at index k*3+m.
        for (int k=0; k < numberOfPoints; k++) {
          // Curves are stacked, so the ceiling is the sum over curves at one time. For example,
          // values 2, 3 and 5 give a ceiling of 10. actualCeiling keeps the largest such sum over
          // all points.
          float ceiling = 0f; //should get the actual max for a given data row (time)
          for (int m=0; m < numCurves; m++) {
            float curvePt = area[m][k];
            alValueList.add(new Float(curvePt));
            ceiling += curvePt;
          }

          if (ceiling > actualCeiling) {
            actualCeiling = ceiling;
          }
        }
      }

      m_waitAreaChart.setNames(alNameList);
      m_waitAreaChart.setTimes(alTimeList);
      m_waitAreaChart.setValues(alValueList);
      m_waitAreaChart.setHistorical(false);

      // At least two time points are required here, as well as at least one curve.
      m_showChart = ((alNameList.size() != 0) && (alTimeList.size() > 1));
      setActualMaxValue(actualCeiling);
      setSlider(false, startTime, endTime, null, null);
    } catch (Exception e) {
      logStackTrace(e);
    }
  }

  /**
   * This is the same layout as the Pre10i version, but it reads ASH_WAIT_EVENTS. The curve values
   * are event counts rather than wait times.
   */
  void _updateWaitAreaChart10i(ServletContext context, HttpServletRequest request) {
    float actualMax = -1f;
    ArrayList alNames = null;
    ArrayList alValues = null;
    ArrayList alTimes = null;
    HashMap hmEvents = new HashMap();

    try {
      ArrayList alTimeList = new ArrayList();
      ArrayList alValueList = new ArrayList();
      ArrayList alNameList = new ArrayList();

      Object dbConn = null;
      Long startTime = null;
      Long endTime = null;
      float actualCeiling = 0f;

      getWaitAreaChart();  //first call to this method - have the superclass fetch the
                           // data caching mechanism object

      Object[] args = new Object[] { context, request, dbConn };
      m_parentBean.setCredentials(args);

      java.util.Vector mresults = DBUtil.getMetricHistory(m_parentBean.getServletRequest(), m_parentBean.getTargetName(), m_parentBean.getTargetType(), "ASH_WAIT_EVENTS");

      if (mresults != null) {
        int numberOfPoints = mresults.size();
        LinkedList alEvents = null;
        ArrayList alTempEvents = null;

        for (int i=0; i < numberOfPoints; i++) {
          MetricResult mresult = (MetricResult)mresults.elementAt(i);

          alTimeList.add(new Long(mresult.getComputeTime()));  //timestamps should be the same but using current event's for convenience

          if (i == 0) {
            startTime = new Long(mresult.getComputeTime());
          } else if (i == (numberOfPoints - 1)) {
            endTime = new Long(mresult.getComputeTime());
          }

          DbAshWaitEvents.WaitStateCount waitStateCount = (DbAshWaitEvents.WaitStateCount) mresult.getDataObject();
          alTempEvents = null;

          if (waitStateCount != null)  {
            alTempEvents = waitStateCount.getEventsForWaitState(m_waitStateIdx);
          }

          if (alTempEvents != null) {
            for (int j=0; j < alTempEvents.size(); j++) {
              //Roll through all data points extracting the event name and count
              //key: event name
              //value: EventObj where store the count (added in via the row's col array index) and
              // event name itself for convenience
              String evtName = ((DbAshWaitEvents.EventCount)alTempEvents.get(j)).getEventName();
              EventObj evtObj = (EventObj) hmEvents.get(evtName);

              if (evtObj == null) {
                evtObj = new EventObj(evtName, numberOfPoints);
                hmEvents.put(evtName, evtObj);
              }

              evtObj.m_countArr[i] = ((DbAshWaitEvents.EventCount)alTempEvents.get(j)).getCount();
            }
          }

        }

        Iterator hmIter = hmEvents.values().iterator();
        EventObj evtObj = null;
        int numCurves = hmEvents.size();

        m_waitAreaChart.setCurveCount(numCurves);
        float[][] area = new float[numCurves][numberOfPoints]; //array to hold data
        int idx = 0;

        while (hmIter.hasNext()) {
          evtObj = (EventObj) hmIter.next();
          alNameList.add(evtObj.m_eventName);
          //one m_countArr per curve
          area[idx] = evtObj.m_countArr;
          idx++;
        }

        for (int k=0; k < numberOfPoints; k++) {
          float ceiling = 0f; //should get the actual max for a given data row (time)
          for (int m=0; m < numCurves; m++) {
            float curvePt = area[m][k];
            alValueList.add(new Float(curvePt));
            ceiling += curvePt;
          }

          if (ceiling > actualCeiling) {
            actualCeiling = ceiling;
          }
        }
      }

      m_waitAreaChart.setNames(alNameList);
      m_waitAreaChart.setTimes(alTimeList);
      m_waitAreaChart.setValues(alValueList);
      m_waitAreaChart.setHistorical(false);

      // Unlike the Pre10i builder, a single time point is enough to show the chart here.
      m_showChart = (alNameList.size() != 0);
      setActualMaxValue(actualCeiling);
      setSlider(false, startTime, endTime, null, null);
    } catch (Exception e) {
      logStackTrace(e);
    }
  }

  /**
   * This method builds one stacked curve per wait class, using ASH_WAIT_EVENTS. Each value is the
   * sum of the event counts in that class at that point.
   */
  void _updateOverviewAreaChart10i(ServletContext context, HttpServletRequest request) {
    float actualMax = -1f;
    ArrayList alNames = null;
    ArrayList alValues = null;
    ArrayList alTimes = null;
    HashMap hmEvents = new HashMap();

    try {
      ArrayList alTimeList = new ArrayList();
      ArrayList alValueList = new ArrayList();
      ArrayList alNameList = new ArrayList();

      Object dbConn = null;
      Long startTime = null;
      Long endTime = null;
      float actualCeiling = 0f;

      getWaitAreaChart();  //first call to this method - have the superclass fetch the
                           // data caching mechanism object

      Object[] args = new Object[] { context, request, dbConn };
      m_parentBean.setCredentials(args);

      java.util.Vector mresults = DBUtil.getMetricHistory(m_parentBean.getServletRequest(), m_parentBean.getTargetName(), m_parentBean.getTargetType(), "ASH_WAIT_EVENTS");

      if (mresults != null) {
        int numberOfPoints = mresults.size();
        LinkedList alEvents = null;
        ArrayList alTempEvents = null;
        // Use rac flags determined in collection
        int numCurves = 11;
        if ((m_conn != null) && WaitsList.isRac(m_conn))
          numCurves++; // Need to account for additional RAC wait class

        for (int i=0; i<numberOfPoints; i++) {
          MetricResult mresult = (MetricResult)mresults.elementAt(i);

          alTimeList.add(new Long(mresult.getComputeTime()));  //timestamps should be the same but using current event's for convenience

          if (i == 0) {
            startTime = new Long(mresult.getComputeTime());
          } else if (i == (numberOfPoints - 1)) {
            endTime = new Long(mresult.getComputeTime());
          }

          DbAshWaitEvents.WaitStateCount waitStateCount = (DbAshWaitEvents.WaitStateCount) mresult.getDataObject();
          ArrayList alWaitClassCounts;

          // Without RAC, index 10 is skipped, so the indices used are 0 to 9 and 11. That is 11
          // curves. With RAC, indices 0 to 11 are all used.
          for (int j = 0; j < numCurves; j++) {
            if (!WaitsList.isRac(m_conn)) {
              if (j == 10)
                j++; // Adjust for RAC index if not RAC.
            }

            alTempEvents = null;

            if (waitStateCount != null)  {
              alTempEvents = waitStateCount.getEventsForWaitState(j);
            }

            if (alTempEvents != null) {
              float waitCount = 0;

              for (int k=0; k<alTempEvents.size(); k++) {
                waitCount += ((DbAshWaitEvents.EventCount)alTempEvents.get(k)).getCount();
              }

              // Index 0 replaces the summed event counts with the CPU count from the same
              // WaitStateCount.
              if (j == 0) {
                waitCount = waitStateCount.getCountForCpu(); // there is only one "event" for CPU waits
              }

              // Curves are keyed by wait class name, so each class keeps one array across all
              // points.
              String waitClass = AshHelper.getClassForWaitStateIndex(j);
              EventObj evtObj = (EventObj) hmEvents.get(waitClass);
              if (evtObj == null) {
                evtObj = new EventObj(waitClass, numberOfPoints);
                hmEvents.put(waitClass, evtObj);
              }

              evtObj.m_countArr[i] = waitCount;
            }
          }
        }

        m_waitAreaChart.setCurveCount(numCurves);
        float[][] area = new float[numCurves][numberOfPoints]; //array to hold data
        int idx = 0;

        // Set up names going from left to right top to bottom on the chart
        for (int j=0; j<numCurves; j++) {
          if (!WaitsList.isRac(m_conn)) {
            if (j == 10)
              j++; // Adjust for RAC index if not RAC.
          }

          EventObj evtObj = (EventObj) hmEvents.get(AshHelper.getClassForWaitStateIndex(j));
          alNameList.add(evtObj.m_eventName);
          //one m_countArr per curve
          area[idx] = evtObj.m_countArr;
          idx++;
        }

        for (int k=0; k<numberOfPoints; k++) {
          float ceiling = 0f; // Determine ceiling for current time/column
          for (int m=0; m<numCurves; m++) {
            float curvePt = area[m][k];
            alValueList.add(new Float(curvePt));
            ceiling += curvePt;
          }

          if(ceiling>actualCeiling)
            actualCeiling = ceiling;
        }
      }

      m_waitAreaChart.setNames(alNameList);
      m_waitAreaChart.setTimes(alTimeList);
      m_waitAreaChart.setValues(alValueList);
      m_waitAreaChart.setHistorical(false);

      m_showChart = (alNameList.size() != 0);
      setActualMaxValue(actualCeiling);
      setSlider(false, startTime, endTime, null, null);
    } catch (Exception e) {
      logStackTrace(e);
    }
  }

  /**
   * This is the overview built from WAIT_EVENTS_BY_CLASS, with the CPU curve taken from
   * DB_WAIT_CLASS. Both histories are read by the same index i.
   */
  void _updateOverviewAreaChartPre10i(ServletContext context, HttpServletRequest request) {
    float actualMax = -1f;
    ArrayList alNames = null;
    ArrayList alValues = null;
    ArrayList alTimes = null;
    HashMap hmEvents = new HashMap();

    try {
      ArrayList alTimeList = new ArrayList();
      ArrayList alValueList = new ArrayList();
      ArrayList alNameList = new ArrayList();

      Object dbConn = null;
      Long startTime = null;
      Long endTime = null;
      float actualCeiling = 0f;

      getWaitAreaChart();  //first call to this method - have the superclass fetch the
                           // data caching mechanism object

      Object[] args = new Object[] { context, request, dbConn };
      m_parentBean.setCredentials(args);

      dbConn = null;
      String datasource = (m_parentBean instanceof WaitDetails) ? ((WaitDetails)m_parentBean).getDatasource() : m_parentBean.getServletRequest().getParameter("datasource");
      String targetType = ("SGA".equals(datasource) ? "oracle_database_sga" : m_parentBean.getTargetType());

      java.util.Vector mresultsEvts = DBUtil.getMetricHistory(m_parentBean.getServletRequest(), m_parentBean.getTargetName(), targetType, "WAIT_EVENTS_BY_CLASS");
      java.util.Vector mresultsWaitClass = DBUtil.getMetricHistory(m_parentBean.getServletRequest(), m_parentBean.getTargetName(), targetType, "DB_WAIT_CLASS");

      // The DB_WAIT_CLASS history must have at least as many points as the event history, because
      // elementAt(i) is called on both. If it has fewer, no curves are built.
      if ((mresultsEvts != null) && (mresultsWaitClass != null) && (mresultsEvts.size() <= mresultsWaitClass.size())) {
        int numberOfPoints = mresultsEvts.size();
        LinkedList alEvents = null;
        ArrayList alTempEvents = null;
        // Use rac flags determined in collection
        int numCurves = 11;
        if ((m_conn != null) && WaitsList.isRac(m_conn))
          numCurves++; // Need to account for additional RAC wait class

        for (int i=0; i<numberOfPoints; i++) {
          MetricResult mresult = (MetricResult)mresultsEvts.elementAt(i);
          MetricResult mresultWaitClass = (MetricResult)mresultsWaitClass.elementAt(i);

          alTimeList.add(new Long(mresult.getComputeTime()));  //timestamps should be the same but using current event's for convenience

          if (i == 0) {
            startTime = new Long(mresult.getComputeTime());
          } else if (i == (numberOfPoints - 1)) {
            endTime = new Long(mresult.getComputeTime());
          }

          DbWaitEventsByClass.EventsByClass eventsByClass = (DbWaitEventsByClass.EventsByClass) mresult.getDataObject();
          ArrayList alWaitClassCounts;

          for (int j=0; j<numCurves; j++) {
            if (!WaitsList.isRac(m_conn)) {
              if (j == 10)
                j++; // Adjust for RAC index if not RAC.
            }

            alTempEvents = null;

            if (eventsByClass != null) {
              alTempEvents = eventsByClass.getEventsForWaitState(j);
            }

            if (alTempEvents != null) {
              float waitTime = 0;

              for (int k=0; k<alTempEvents.size(); k++) {
                waitTime += ((DbWaitEventsByClass.EventAndWaitTime)alTempEvents.get(k)).getWaitTime();
              }

              // Index 0 uses the waitTime column of the first DB_WAIT_CLASS row, divided by 100.
              // For example, 250 becomes 2.5.
              if (j == 0) {
                // Special wait_cpu handling
                waitTime = ((Float.valueOf(((ValueRow)(mresultWaitClass.getValueRows().
                                                      elementAt(0))).getValue("waitTime"))).
                            floatValue()) / 100;
              }

              String waitClass = AshHelper.getClassForWaitStateIndex(j);
              EventObj evtObj = (EventObj) hmEvents.get(waitClass);
              if (evtObj == null) {
                evtObj = new EventObj(waitClass, numberOfPoints);
                hmEvents.put(waitClass, evtObj);
              }

              evtObj.m_countArr[i] = waitTime;
            }
          }
        }

        m_waitAreaChart.setCurveCount(numCurves);
        float[][] area = new float[numCurves][numberOfPoints]; //array to hold data
        int idx = 0;

        // Set up names going from left to right top to bottom on the chart
        for (int j=0; j<numCurves; j++) {
          if (!WaitsList.isRac(m_conn)) {
            if (j == 10)
              j++; // Adjust for RAC index if not RAC.
          }

          EventObj evtObj = (EventObj) hmEvents.get(AshHelper.getClassForWaitStateIndex(j));
          alNameList.add(evtObj.m_eventName);
          //one m_countArr per curve
          area[idx] = evtObj.m_countArr;
          idx++;
        }

        for (int k=0; k<numberOfPoints; k++) {
          float ceiling = 0f; // Determine ceiling for current time/column
          for (int m=0; m<numCurves; m++) {
            float curvePt = area[m][k];
            alValueList.add(new Float(curvePt));
            ceiling += curvePt;
          }

          if(ceiling>actualCeiling)
            actualCeiling = ceiling;
        }
      }

      m_waitAreaChart.setNames(alNameList);
      m_waitAreaChart.setTimes(alTimeList);
      m_waitAreaChart.setValues(alValueList);
      m_waitAreaChart.setHistorical(false);

      // As in the other Pre10i builder, at least two time points are required.
      m_showChart = ((alNameList.size() != 0) && (alTimeList.size() > 1));
      setActualMaxValue(actualCeiling);
      setSlider(false, startTime, endTime, null, null);
    } catch (Exception e) {
      logStackTrace(e);
    }
  }

  /**
   * This method builds a single CPU curve from the CPU count of each ASH_WAIT_EVENTS point. The
   * ceiling is the largest single value, since there is nothing to stack.
   */
  void _updateCpuAreaChart10i(ServletContext context, HttpServletRequest request) {
    float actualMax = -1f;
    ArrayList alNames = null;
    ArrayList alValues = null;
    ArrayList alTimes = null;

    try {
      ArrayList alTimeList = new ArrayList();
      ArrayList alValueList = new ArrayList();
      ArrayList alNameList = new ArrayList();

      Long startTime = null;
      Long endTime = null;
      float actualCeiling = 0f;

      getWaitAreaChart();  //first call to this method - have the superclass fetch the
                           // data caching mechanism object

      Object[] args = new Object[] { context, request, null };
      m_parentBean.setCredentials(args);

      java.util.Vector mresults = DBUtil.getMetricHistory(m_parentBean.getServletRequest(), m_parentBean.getTargetName(), m_parentBean.getTargetType(), "ASH_WAIT_EVENTS");

      if (mresults != null) {
        int numberOfPoints = mresults.size();

        for (int i = 0; i < numberOfPoints; i++) {
          MetricResult mresult = (MetricResult)mresults.elementAt(i);
          alTimeList.add(new Long(mresult.getComputeTime()));  //timestamps should be the same but using current event's for convenience

          if (i==0) {
            startTime = new Long(mresult.getComputeTime());
          } else if (i == numberOfPoints - 1) {
            endTime = new Long(mresult.getComputeTime());
          }

          DbAshWaitEvents.WaitStateCount waitStateCount = (DbAshWaitEvents.WaitStateCount) mresult.getDataObject();

          // This assumes every point carries a WaitStateCount. Any exception here is caught below
          // and only logged.
          float value = waitStateCount.getCountForCpu();
          alValueList.add(new Float(value));
          // true if value is actually bigger than any we check against
          float floatCeiling = (value > actualCeiling)?value:actualCeiling;
          actualCeiling = floatCeiling;
        }

        m_waitAreaChart.setCurveCount(1);
        // The curve is named after the current wait class.
        alNameList.add(m_waitClass);
      }

      m_waitAreaChart.setNames(alNameList);
      m_waitAreaChart.setTimes(alTimeList);
      m_waitAreaChart.setValues(alValueList);
      m_waitAreaChart.setHistorical(false);

      m_showChart = (alNameList.size() != 0);
      setActualMaxValue(actualCeiling);
      setSlider(false, startTime, endTime, null, null);
    } catch (Exception e) {
      logStackTrace(e);
    }
  }

  /**
   * This method builds a single CPU curve from the first DB_WAIT_CLASS row's waitTime of each
   * point.
   */
  void _updateCpuAreaChartPre10i(ServletContext context, HttpServletRequest request) {
    float actualMax = -1f;
    ArrayList alNames = null;
    ArrayList alValues = null;
    ArrayList alTimes = null;

    try {
      ArrayList alTimeList = new ArrayList();
      ArrayList alValueList = new ArrayList();
      ArrayList alNameList = new ArrayList();

      Long startTime = null;
      Long endTime = null;
      float actualCeiling = 0f;

      getWaitAreaChart();  //first call to this method - have the superclass fetch the
                           // data caching mechanism object

      Object[] args = new Object[] { context, request, null };
      m_parentBean.setCredentials(args);

      String datasource = (m_parentBean instanceof WaitDetails) ? ((WaitDetails)m_parentBean).getDatasource() : m_parentBean.getServletRequest().getParameter("datasource");
      String targetType = ("SGA".equals(datasource) ? "oracle_database_sga" : m_parentBean.getTargetType());
      java.util.Vector mresults = DBUtil.getMetricHistory(m_parentBean.getServletRequest(), m_parentBean.getTargetName(), targetType, "DB_WAIT_CLASS");

      if (mresults != null) {
        int numberOfPoints = mresults.size();

        for (int i = 0; i < numberOfPoints; i++) {
          MetricResult mresult = (MetricResult)mresults.elementAt(i);
          alTimeList.add(new Long(mresult.getComputeTime()));  //timestamps should be the same but using current event's for convenience

          if (i==0) {
            startTime = new Long(mresult.getComputeTime());
          } else if (i == numberOfPoints - 1) {
            endTime = new Long(mresult.getComputeTime());
          }

          float value = (Float.valueOf(((ValueRow)(mresult.getValueRows().elementAt(0))).getValue("waitTime"))).floatValue();
          // This is scaled the same way as the overview CPU curve: 250 becomes 2.5.
          value = value / 100;

          alValueList.add(new Float(value));
          // true if value is actually bigger than any we check against
          float floatCeiling = (value > actualCeiling)?value:actualCeiling;
          actualCeiling = floatCeiling;
        }

        m_waitAreaChart.setCurveCount(1);
        alNameList.add(m_waitClass);
      }

      m_waitAreaChart.setNames(alNameList);
      m_waitAreaChart.setTimes(alTimeList);
      m_waitAreaChart.setValues(alValueList);
      m_waitAreaChart.setHistorical(false);

      m_showChart = (alNameList.size() != 0);
      setActualMaxValue(actualCeiling);
      setSlider(false, startTime, endTime, null, null);
    } catch (Exception e) {
      logStackTrace(e);
    }
  }

  /**
   * Fields for logging
   */
  private static Category s_log = Category.getInstance("em.db.perf.waits");
  /**
   * Writes the full stack trace as one error entry on the em.db.perf.waits category. The update
   * methods use it so that a failure leaves the chart partly set instead of throwing to the page.
   */
  private static final void logStackTrace(final Throwable t)
  {
    StringWriter errorOut = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(errorOut));
    s_log.error(errorOut.toString());
  }

}
