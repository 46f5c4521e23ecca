// Stand-in for the console framework's chart helpers (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import javax.servlet.http.HttpSession;

/** Chart helpers. */
public class EmChartUtils
{
  /** Session attribute in which the sign-in keeps the SVG viewer version the browser reported. */
  public static final String SVG_VERSION_ATTR = "svgVersion";

  /** Whether the session's browser reported an SVG viewer (a version at sign-in); without a report, no. */
  public static boolean hasSvgPlugin(HttpSession session)
  {
    if (session == null)
      return false;
    Object v = session.getAttribute(SVG_VERSION_ATTR);
    return v != null && v.toString().trim().length() > 0;
  }
}
