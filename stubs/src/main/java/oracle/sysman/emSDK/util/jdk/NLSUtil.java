// Stand-in for the console framework's NLS helper: bundles, client locale, date formats (host not available).
package oracle.sysman.emSDK.util.jdk;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;

/**
 * Static NLS helpers. Resource bundles are loaded by name for the locale of the browser that
 * made the request; dates are formatted with java.text in that locale.
 */
public class NLSUtil
{
  /** Session attribute that overrides the browser's locale when set (a Locale or "ll_CC"). */
  public static final String CLIENT_LOCALE_ATTR = "oracle.sysman.emSDK.util.jdk.clientLocale";

  private NLSUtil()
  {
  }

  /** Loads the bundle named by its class name for the client locale of the request. */
  public static ResourceBundle getBundle(String bundleName, HttpServletRequest request)
  {
    return ResourceBundle.getBundle(bundleName, getClientLocale(request));
  }

  /** The locale of the client: a session override, else the browser's preferred locale. */
  public static Locale getClientLocale(HttpServletRequest request)
  {
    if (request == null)
      return Locale.getDefault();
    HttpSession session = request.getSession(false);
    Object override = (session == null) ? null : session.getAttribute(CLIENT_LOCALE_ATTR);
    if (override instanceof Locale)
      return (Locale)override;
    if (override instanceof String)
      return toLocale((String)override);
    Locale locale = request.getLocale();
    return (locale == null) ? Locale.getDefault() : locale;
  }

  public static String getFormattedDate(Locale locale, Date date)
  {
    return getFormattedDate(locale, date, DateFormat.MEDIUM);
  }

  /** Formats date and time with the given DateFormat style (SHORT, MEDIUM, LONG, FULL). */
  public static String getFormattedDate(Locale locale, Date date, int style)
  {
    if (date == null)
      return "";
    return getFormat(locale, style).format(date);
  }

  public static String getFormattedDate(BajaContext context, Date date)
  {
    return getFormattedDate(getClientLocale(requestOf(context)), date);
  }

  public static String getFormattedDate(ServletContext context, HttpServletRequest request, Date date)
  {
    return getFormattedDate(getClientLocale(request), date);
  }

  /** Formats the date as seen in the named time zone, zone name appended. */
  public static String getFormattedDateWithTZ(Locale locale, Date date, String timeZone)
  {
    if (date == null)
      return "";
    if (locale == null)
      locale = Locale.getDefault();
    DateFormat format = getFormat(locale, DateFormat.MEDIUM);
    TimeZone zone = (timeZone == null || timeZone.length() == 0)
      ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZone);
    format.setTimeZone(zone);
    return format.format(date) + " " + zone.getDisplayName(zone.inDaylightTime(date), TimeZone.SHORT, locale);
  }

  /**
   * Parses a date written by getFormattedDate(BajaContext, Date) in the client's locale; text
   * that is not such a date throws IllegalArgumentException.
   */
  public static Date parseDate(BajaContext context, String text)
  {
    if (text == null)
      throw new IllegalArgumentException("no date given");
    try
    {
      return getFormat(getClientLocale(requestOf(context)), DateFormat.MEDIUM).parse(text.trim());
    }
    catch (ParseException e)
    {
      throw new IllegalArgumentException("not a date: " + text);
    }
  }

  private static DateFormat getFormat(Locale locale, int style)
  {
    if (locale == null)
      locale = Locale.getDefault();
    if (style < DateFormat.FULL || style > DateFormat.SHORT)
      style = DateFormat.MEDIUM;
    return DateFormat.getDateTimeInstance(style, style, locale);
  }

  private static HttpServletRequest requestOf(BajaContext context)
  {
    return (context == null) ? null : context.getServletRequest();
  }

  private static Locale toLocale(String name)
  {
    String[] parts = name.replace('-', '_').split("_");
    if (parts.length == 1)
      return new Locale(parts[0]);
    if (parts.length == 2)
      return new Locale(parts[0], parts[1]);
    return new Locale(parts[0], parts[1], parts[2]);
  }
}
