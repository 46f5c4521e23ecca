/*
 * Renders the alert history images whose URL properties AlertHistBean builds. getImage picks the
 * image by the imageName property and returns null for any other name. For a severity strip, it
 * reads rows from an AlertHistBean in the session cache and keeps the requested target's run of
 * rows. It then turns each gap between consecutive timestamps into a colored bar segment scaled to
 * the chart width. The time line image plots two zero-valued points at the start and end times
 * from the URL, with Y-axis labels turned off.
 */
package oracle.sysman.db.grp;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.charts.axischart.AxisChart;
import oracle.charts.types.NumAxisDesc;
import oracle.sql.RAW;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.EMBarChart;
import oracle.sysman.emSDK.chart.EMChart;
import oracle.sysman.emSDK.chart.EMTimeSeriesChart;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class AlertTLImageFactory implements ImageFactory {
  /**
   * Must match the path part AlertHistBean appends to the image servlet path.
   */
  public static final String  NAME             = "database/grp/alert/image";
  public static final String  SEVERITYCHART = "severityChart";
  public static final String  TIMELINECHART = "timelineChart";
  private static final Category s_log       = Category.getInstance(DBDetailsBean.class.getName());
  /**
   * Also used as the pixel total that segment lengths are scaled to, and as the axis maximum.
   */
  private static final int      s_CHART_WIDTH   = 360;
  private static final int      s_CHART_HEIGHT  = 20;
  private static final String   s_CLEAR_STATUS    = "CLEAR";
  private static final String   s_WARNING_STATUS  = "WARNING";
  private static final String   s_CRITICAL_STATUS = "CRITICAL";
  private static final String   s_UNKNOWN_STATUS  = "UNKNOWN";
  private static final String   s_DOWN_STATUS     = "DOWN";
  private static final String   s_BLACKOUT_STATUS = "BLACKOUT";

  

  public DynamicImage getImage(DynamicImageContext context, Properties props) {
    String imageName = props.getProperty("imageName");

    if (SEVERITYCHART.equals(imageName)) {
      return getSeverityChart(context.getServletContext(), context.getHttpServletRequest(), props);
    } else if (TIMELINECHART.equals(imageName)) {
      return getTimeLine(context.getServletContext(), context.getHttpServletRequest(), props);
    }
    return null;
  }

  public String getName() {
    return NAME;
  }

  private DynamicImage getSeverityChart(ServletContext context, HttpServletRequest request, Properties props) {

    HttpSession session = request.getSession();
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
   
    DynamicImage conv = null;
    
    String group_name = props.getProperty(AlertHistBean.GROUP_NAME_PROPERTY);
    String target_name = props.getProperty("target");
    String target_type = props.getProperty("type");
    String metric_name = props.getProperty("metric");
    String metric_column = props.getProperty("metricColumn");
    String metric_guid = props.getProperty("metricGuid");
    String key_value = props.getProperty("keyValue");
    String pageType = props.getProperty("pageType");

    if(metric_name != null && metric_name.trim().length() == 0) {
      metric_name = null;
    }
    if(metric_column != null && metric_column.trim().length() == 0) {
      metric_column = null;
    }
    if(key_value != null && key_value.trim().length() == 0) {
      key_value = null;
    }
    RAW guid = null;
    if(metric_guid != null && metric_guid.trim().length() > 0) {
      guid = new RAW(StringUtil.asciiStringToByteArray(metric_guid));
    }


    // Window length in days; byDay and any other unmatched page type keep 1. A missing pageType
    // throws NullPointerException on the next line.
    float factor= (float) 1;

    if (pageType.equals("byWeek"))
      factor = (float) 7;
    else if (pageType.equals("byMonth"))
      factor = (float) 31;
    else if (pageType.equals("by2hr"))
        factor = (float) 1.0/12f;
    
    
    // Cache key is the group name followed by the AlertHistBean class name; if nothing is found,
    // no image is returned.
    AlertHistBean alertTL =  (AlertHistBean)cacheManager.getCachedObject(session, group_name + AlertHistBean.class.getName());
    if (alertTL == null ) {
      return null;
    }
    
    ArrayList dataList = alertTL.getDataList();
    ArrayList severityList = new ArrayList();
    // Skips rows until the first match, then stops at the first other target. Rows A,B,B,C asked
    // for B give two entries, which assumes a target's rows are next to each other.
    for (int i=0; i<dataList.size(); i++) {
      Object[] oneAlert = (Object[])dataList.get(i);
      String targetName = (String)oneAlert[0];
      Timestamp timeStamp = (Timestamp)oneAlert[1];
      String severity = (String)oneAlert[2];
      if (!targetName.equals(target_name)) {
        if (severityList.size() != 0) break;
        else continue;
      }
      Object[] timeAndSeverity = new Object[2];
      timeAndSeverity[0] = timeStamp;
      timeAndSeverity[1] = severity;
      severityList.add(timeAndSeverity);
    }
    
    try {
      // Any rendering failure is logged, and null is returned in place of an image.
      conv = _generateSeverityImage(factor, severityList);
    }
    catch (Exception e) {
      s_log.error(e.getMessage(), e);
    }

    return conv;
  }

  /**
   * Changes severityList in place by adding boundary entries at both ends.
   */
  private DynamicImage _generateSeverityImage(float factor, ArrayList severityList) throws Exception {
    if (severityList == null)
        return null;
    long currentTime = System.currentTimeMillis();
    String statusStr = s_UNKNOWN_STATUS;
    long deltaTime = (long)(factor*24*60*60*1000);
    long viewStartTime = currentTime - deltaTime;
    // Despite the names, startStatus carries the current time and goes last, and endStatus carries
    // the window start and goes first. Both are UNKNOWN, so time before the first alert is drawn
    // in the unknown color.
    Object[] startStatus = new Object[2];
    startStatus[0] = new Timestamp(currentTime);
    startStatus[1] = statusStr;
    Object[] endStatus = new Object[2];
    endStatus[0] = new Timestamp(viewStartTime);
    endStatus[1] = statusStr;
    severityList.add(0, endStatus);
    severityList.add(severityList.size(), startStatus);

    // Slot 0 holds the empty row key; each following slot holds a segment between two adjacent
    // list entries.
    Object[] barSizeArr = new Object[severityList.size() + 1];
    Color[] barColorArr = new Color[barSizeArr.length];
    barSizeArr[0] = "";
    barColorArr[0] = null;
    for (int i = 0; i < severityList.size()-1; i++)
    {
      Object[] barStart = (Object[])severityList.get(i);
      Object[] barEnd = (Object[])severityList.get(i+1);
      long barStartTime = ((Timestamp)barStart[0]).getTime();
      long barEndTime = ((Timestamp)barEnd[0]).getTime();
      // Pixels are proportional to duration, e.g. with factor 1 a 6-hour gap gives 21,600,000 *
      // 360 / 86,400,000 = 90. This is then clamped to 0..360.
      int barLen = (int)(((barEndTime - barStartTime) * s_CHART_WIDTH)/deltaTime);
      if (barLen < 0)   barLen = 0;
      else if (barLen > s_CHART_WIDTH) barLen = s_CHART_WIDTH;
      barSizeArr[i+1] = "" + barLen;
      // A segment takes the status of its starting entry, which holds until the next timestamp;
      // unrecognized statuses get the unknown color.
      String status = (String)barStart[1];
      if (s_CLEAR_STATUS.equals(status))
        barColorArr[i+1] =  ChartColorTable.getColorFromString("upColor");
      else if (s_WARNING_STATUS.equals(status))
        barColorArr[i+1] = ChartColorTable.getColorFromString("warningColor");
      else if (s_CRITICAL_STATUS.equals(status))
        barColorArr[i+1] = ChartColorTable.getColorFromString("downColor");
      else if (s_DOWN_STATUS.equals(status))
        barColorArr[i+1] = ChartColorTable.getColorFromString("agentDownColor"); 
      else if (s_BLACKOUT_STATUS.equals(status))
        barColorArr[i+1] = ChartColorTable.getColorFromString("blackoutColor");
      else if (s_UNKNOWN_STATUS.equals(status))
        barColorArr[i+1] = ChartColorTable.getColorFromString("unknownColor");
      else 
        barColorArr[i+1] = ChartColorTable.getColorFromString("unknownColor");
    }
    
    Vector dataSet = new Vector(1);
    dataSet.add(barSizeArr);
    SimpleChartDataSource ds = new SimpleChartDataSource(dataSet);
    ds.setKey(0, "", "String");
    // Each segment is its own column, so the stacked bar lays the segments end to end, each in its
    // own color.
    for (int i=1; i<barSizeArr.length; i++) {
      ds.addColumn(i, "a" + i, "Number",barColorArr[i]);
    }
    
    EMBarChart chart = null; 
    chart = new EMBarChart(ds);
    chart.setSize(s_CHART_WIDTH, s_CHART_HEIGHT);
    chart.setBackgroundColor(Color.white);
    chart.setStacked("true");
    chart.setDisableLegend();
    chart.setBarWidthFraction("1.0");
    chart.getData();
    NumAxisDesc desc = new NumAxisDesc();
    // Fixing the axis to 0..360 makes the summed segment lengths map directly onto the chart
    // width.
    desc.setExtentMin(0.0);
    desc.setExtentMax((double)s_CHART_WIDTH);
    AxisChart axisChart = (AxisChart)chart.getChart();
    axisChart.setChartAttributes(desc);
    axisChart.setYAxisLabelsOff();
    axisChart.getGridDesc(2).setDrawGridOff();
    axisChart.setPlotAxisLineColor(Color.white);
    axisChart.setBorderLeft(0);
    axisChart.setBorderRight(0);
    axisChart.setBorderTop(0);
    axisChart.setBorderBottom(0);
    ByteArrayOutputStream cs = chart.getRenderer("foo.gif").getChartGIF();

    return new DynamicImage(cs);
  }

  private DynamicImage getTimeLine(ServletContext context, HttpServletRequest request, Properties props) {
    DynamicImage conv = null;
    String pageType = props.getProperty("pageType");
    String startTimeStr = props.getProperty("startTime");
    String endTimeStr = props.getProperty("endTime");
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    try {
      // Two points, window start and end, both with value 0, so the chart draws the time axis and
      // no visible bars.
      Object[][] data = new Object[2][2];
      data[0][0] = sdf.parse(startTimeStr);
      data[0][1] = "0";
      data[1][0] = sdf.parse(endTimeStr);
      data[1][1] = "0";
      SimpleChartDataSource ds = new SimpleChartDataSource(data);

      ds.setTimeSeriesColumn(0, "a", "String", null);
      ds.addColumn(1, "b", "String");
      
      
      EMTimeSeriesChart chart = null; 
      if (pageType.equals("byDay"))
        chart = new EMTimeSeriesChart(ds, 12);
      else
        chart = new EMTimeSeriesChart(ds, 10);
      if (chart != null) {
        chart.setLocale(request.getLocale());
        // The em2go app gets a narrower chart; byMonth uses a shorter height than the other page
        // types.
        if(EMServletUtil.isEm2goApp(request))
          chart.setSize(200,pageType.equals("byMonth")?52:68);
        else
          chart.setSize(360,pageType.equals("byMonth")?52:68);
        chart.setBackgroundColor(Color.white);
        chart.setOrientation(1);
        chart.setStacked("true");
        chart.setDisableLegend();
        chart.setChartType("timeSeriesBarChart");
        chart.setBarWidthFraction("1.0");
        chart.setTimeAxisGranularity(1);
        chart.getData();
        // Sets a static field shared by all EMChart users to the web application's root path
        // before rendering.
        EMChart.GIF_DIRECTORY = context.getRealPath("/");
        AxisChart axisChart = (AxisChart)chart.getChart();
        axisChart.setYAxisLabelsOff();
        axisChart.setBorderRight(8);
        ByteArrayOutputStream cs = chart.getRenderer("foo.gif").getChartGIF();
        conv = new DynamicImage(cs);
      }
    }
    catch (Exception e) {
      // Reached when startTime or endTime is missing or doesn't match the pattern; the error is
      // logged and null is returned.
      s_log.error(e);
    }
    return conv;
  }
}
