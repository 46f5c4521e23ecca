// Stand-in for the console framework's chart helpers (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import javax.servlet.http.HttpSession;

/** Chart helpers. */
public class EmChartUtils
{
  /** Session attribute recording that the browser reported an SVG viewer. */
  public static final String SVG_PLUGIN_ATTR = "emSDK.chart.hasSvgPlugin";

  /** Whether the session's browser reported an SVG viewer; without a report, no. */
  public static boolean hasSvgPlugin(HttpSession session)
  {
    if (session == null)
      return false;
    Object v = session.getAttribute(SVG_PLUGIN_ATTR);
    return Boolean.TRUE.equals(v) || "true".equals(v);
  }
}
