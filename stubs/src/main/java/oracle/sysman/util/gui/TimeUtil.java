// Stand-in for the management utilities' page time-stamp helper (host not available).
package oracle.sysman.util.gui;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Sets the request attributes of a page's time stamp ("Page Refreshed", "Data Collected from
 * Target" ...): the kind of stamp, the formatted time(s) in the client's locale and the link
 * that refreshes the page.
 */
public class TimeUtil
{
  public static final String TIME_TYPE_ATTR = "oracle.sysman.util.gui.timeType";
  public static final String TIME_ATTR = "oracle.sysman.util.gui.time";
  public static final String TIME_TO_ATTR = "oracle.sysman.util.gui.timeTo";
  public static final String REFRESH_DEST_ATTR = "oracle.sysman.util.gui.refreshDest";

  public static final String REFRESHED = "refreshed";
  public static final String COLLECTED_FROM_TARGET = "collectedFromTarget";
  public static final String COLLECTED_FROM_TO = "collectedFromTo";
  public static final String LATEST_FROM_TARGET = "latestFromTarget";

  private TimeUtil()
  {
  }

  public static void setRefreshTime(HttpServletRequest request, Date time, String refreshDest)
  {
    set(request, REFRESHED, time, null, refreshDest);
  }

  public static void setCollectedFromTarget(HttpServletRequest request, Date time, String refreshDest)
  {
    set(request, COLLECTED_FROM_TARGET, time, null, refreshDest);
  }

  public static void setCollectedFromTo(HttpServletRequest request, Date from, Date to, String refreshDest)
  {
    set(request, COLLECTED_FROM_TO, from, to, refreshDest);
  }

  public static void setLatestFromTarget(HttpServletRequest request, Date time, String refreshDest)
  {
    set(request, LATEST_FROM_TARGET, time, null, refreshDest);
  }

  private static void set(HttpServletRequest request, String type, Date time, Date to, String refreshDest)
  {
    Locale locale = NLSUtil.getClientLocale(request);
    request.setAttribute(TIME_TYPE_ATTR, type);
    request.setAttribute(TIME_ATTR, format(locale, time));
    if (to != null)
      request.setAttribute(TIME_TO_ATTR, format(locale, to));
    else
      request.removeAttribute(TIME_TO_ATTR);
    if (refreshDest != null)
      request.setAttribute(REFRESH_DEST_ATTR, refreshDest);
  }

  private static String format(Locale locale, Date time)
  {
    if (time == null)
      return "";
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, locale).format(time);
  }
}
