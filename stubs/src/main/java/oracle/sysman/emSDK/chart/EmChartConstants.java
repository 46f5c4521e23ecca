// Stand-in for the console framework's chart property names (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/** Names of chart properties a dynamic chart update may change. */
public interface EmChartConstants
{
  public static final String XAXISMIN_ATTR = "xAxisMin";
  public static final String XAXISMAX_ATTR = "xAxisMax";
  public static final String AXISMAX_ATTR = "axisMax";
  public static final String INTERVALTIMESEC_ATTR = "intervalTimeSec";
  public static final String NUMBANDSSELECTED_ATTR = "numBandsSelected";
  public static final String SELECTEDMINDATE_ATTR = "selectedMinDate";
  public static final String SELECTEDMAXDATE_ATTR = "selectedMaxDate";
}
