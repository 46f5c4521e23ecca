// Stand-in for the console framework's metric helper: availability and severity icons and labels (host not available).
package oracle.sysman.emSDK.util.mtrx;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Icons and labels for a target's availability status (0 down, 1 up, 2 metric error, 3 agent
 * down, 4 unreachable, 5 blackout, 6 pending/unknown) and an alert's severity (15 clear,
 * 20 warning, 25 critical). "Source" methods give the image path under the context root,
 * "Dest" methods the whole path with the request's context path.
 */
public class MetricUtil
{
  public static final int STATUS_DOWN = 0;
  public static final int STATUS_UP = 1;
  public static final int STATUS_METRIC_ERROR = 2;
  public static final int STATUS_AGENT_DOWN = 3;
  public static final int STATUS_UNREACHABLE = 4;
  public static final int STATUS_BLACKOUT = 5;
  public static final int STATUS_UNKNOWN = 6;

  public static final int SEVERITY_CLEAR = 15;
  public static final int SEVERITY_WARNING = 20;
  public static final int SEVERITY_CRITICAL = 25;

  private static final String BUNDLE = "oracle.sysman.resources.CommonResourceBundle";

  private static final String[] STATUS_NAMES = {
    "down", "up", "metricError", "agentDown", "unreachable", "blackout", "unknown" };

  private MetricUtil()
  {
  }

  public static String getAvailShortIconSource(int status)
  {
    return "/images/avail_" + statusName(status) + "_s.gif";
  }

  public static String getAvailShortIconDest(HttpServletRequest request, int status)
  {
    return contextPath(request) + getAvailShortIconSource(status);
  }

  public static String getAvailClickableShortIconSource(int status)
  {
    return "/images/avail_" + statusName(status) + "_link_s.gif";
  }

  public static String getAvailClickableShortIconDest(HttpServletRequest request, int status)
  {
    return contextPath(request) + getAvailClickableShortIconSource(status);
  }

  public static String getAvailClickableShortIconDest(HttpServletRequest request, Integer status)
  {
    return getAvailClickableShortIconDest(request, (status == null) ? STATUS_UNKNOWN : status.intValue());
  }

  public static String getAvailTrafficIconSource(int status)
  {
    return "/images/avail_" + statusName(status) + "_light.gif";
  }

  public static String getAvailTrafficIconDest(HttpServletRequest request, int status)
  {
    return contextPath(request) + getAvailTrafficIconSource(status);
  }

  public static String getAvailabilityLabel(Locale locale, int status)
  {
    return text(locale, "AVAILABILITY_" + statusName(status).toUpperCase(), statusName(status));
  }

  public static String getAvailabilityLabel(HttpServletRequest request, int status)
  {
    return getAvailabilityLabel(NLSUtil.getClientLocale(request), status);
  }

  public static String getSeverityIconSource(int severity)
  {
    return "/images/" + severityName(severity) + ".gif";
  }

  public static String getSeverityIconDest(HttpServletRequest request, int severity)
  {
    return contextPath(request) + getSeverityIconSource(severity);
  }

  public static String getSeverityLabel(HttpServletRequest request, int severity)
  {
    return text(NLSUtil.getClientLocale(request), "SEVERITY_" + severityName(severity).toUpperCase(),
                severityName(severity));
  }

  private static String statusName(int status)
  {
    return (status >= 0 && status < STATUS_NAMES.length) ? STATUS_NAMES[status] : STATUS_NAMES[STATUS_UNKNOWN];
  }

  private static String severityName(int severity)
  {
    if (severity >= SEVERITY_CRITICAL)
      return "critical";
    if (severity >= SEVERITY_WARNING)
      return "warning";
    if (severity == SEVERITY_CLEAR)
      return "clear";
    return "informational";
  }

  private static String contextPath(HttpServletRequest request)
  {
    return (request == null) ? "" : request.getContextPath();
  }

  private static String text(Locale locale, String key, String fallback)
  {
    try
    {
      return ResourceBundle.getBundle(BUNDLE, (locale == null) ? Locale.getDefault() : locale).getString(key);
    }
    catch (MissingResourceException e)
    {
      return fallback;
    }
  }
}
