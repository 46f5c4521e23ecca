// Stand-in for the job system's schedule form bean: start, repeat and end choices (job system not available).
package oracle.sysman.emSDK.sch;

import java.sql.Connection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sql.TIMESTAMPTZ;

public class ScheduleBean
{
  /** Units of setRepeatIntervalConstSB. */
  public static final int MINUTES = 1;
  public static final int HOURS = 2;
  public static final int DAYS = 3;
  public static final int WEEKS = 4;

  private String m_scheduleType = "now";
  private String m_repeatType = "oneTimeOnly";
  private String m_repeatUntilType = "indefinite";
  private int m_repeatCount = -1;
  private int m_repeatIntervalConst = MINUTES;
  private Calendar m_startDate = new GregorianCalendar();
  private Calendar m_endDate;
  private Locale m_locale = Locale.getDefault();
  private boolean m_useLocaleDateFormat = true;
  private boolean m_showTimeZone = true;
  private boolean m_showDuration = true;
  private boolean m_showOneTimeOnly = true;
  private Connection m_conn;

  public ScheduleBean()
  {
  }

  /** Sets the choices; start and end given as calendars (null: now / none). */
  public void init(String scheduleType, String repeatType, String repeatUntilType, int repeatCount,
                   Calendar startDate, Calendar endDate, int repeatIntervalConst, int unused,
                   boolean useLocaleDateFormat)
  {
    m_scheduleType = scheduleType;
    m_repeatType = repeatType;
    m_repeatUntilType = repeatUntilType;
    m_repeatCount = repeatCount;
    m_startDate = (startDate == null) ? new GregorianCalendar() : startDate;
    m_endDate = endDate;
    if (repeatIntervalConst > 0)
      m_repeatIntervalConst = repeatIntervalConst;
    m_useLocaleDateFormat = useLocaleDateFormat;
  }

  /** Sets the choices; start and end given as database time stamps (null: now / none). */
  public void init(String scheduleType, String repeatType, String repeatUntilType, TIMESTAMPTZ start,
                   TIMESTAMPTZ end, int repeatCount, int repeatIntervalConst, boolean useLocaleDateFormat)
  {
    init(scheduleType, repeatType, repeatUntilType, repeatCount, toCalendar(start), toCalendar(end),
         repeatIntervalConst, 0, useLocaleDateFormat);
  }

  private static Calendar toCalendar(TIMESTAMPTZ t)
  {
    if (t == null)
      return null;
    try
    {
      java.util.Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t.toString());
      Calendar c = new GregorianCalendar();
      c.setTime(d);
      return c;
    }
    catch (java.text.ParseException e)
    {
      return null;
    }
  }

  /** Rounds the start time up to the next five minutes. */
  public void set5MinuteAccuracy()
  {
    int m = m_startDate.get(Calendar.MINUTE);
    int r = (5 - m % 5) % 5;
    m_startDate.add(Calendar.MINUTE, r);
    m_startDate.set(Calendar.SECOND, 0);
    m_startDate.set(Calendar.MILLISECOND, 0);
  }

  public Connection getConnection() { return m_conn; }
  public void setConnection(Connection conn) { m_conn = conn; }
  public Locale getLocale() { return m_locale; }
  public void setLocale(Locale locale) { m_locale = (locale == null) ? Locale.getDefault() : locale; }
  public void setUseLocaleDateFormat(boolean b) { m_useLocaleDateFormat = b; }
  public void setShowTimeZone(boolean b) { m_showTimeZone = b; }
  public boolean getShowTimeZone() { return m_showTimeZone; }
  public void setShowDurationSB(boolean b) { m_showDuration = b; }
  public boolean getShowDurationSB() { return m_showDuration; }
  public void setShowOneTimeOnlyRepeatTypeSB(boolean b) { m_showOneTimeOnly = b; }
  public boolean getShowOneTimeOnlyRepeatTypeSB() { return m_showOneTimeOnly; }

  public String getScheduleTypeSB() { return m_scheduleType; }
  public void setScheduleTypeSB(String s) { m_scheduleType = s; }
  public String getRepeatTypeSB() { return m_repeatType; }
  public void setRepeatTypeSB(String s) { m_repeatType = s; }
  public String getRepeatUntilTypeSB() { return m_repeatUntilType; }
  public void setRepeatUntilTypeSB(String s) { m_repeatUntilType = s; }
  public int getRepeatCountSB() { return m_repeatCount; }
  public void setRepeatCountSB(int n) { m_repeatCount = n; }
  public int getRepeatIntervalConstSB() { return m_repeatIntervalConst; }
  public void setRepeatIntervalConstSB(int c) { m_repeatIntervalConst = c; }

  public Calendar getStartDate() { return m_startDate; }
  public Calendar getEndDate() { return m_endDate; }
  public void setStartDate(Calendar c) { m_startDate = c; }
  public void setEndDate(Calendar c) { m_endDate = c; }

  public String getStartDateSB()
  {
    return dateFormat().format(m_startDate.getTime());
  }

  /** The start day as the form posts it, in the form getStartDateSB writes; the time of day is kept. */
  public void setStartDateSB(String date) throws ParseException
  {
    Calendar day = new GregorianCalendar();
    day.setTime(dateFormat().parse(date.trim()));
    m_startDate.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
  }

  private DateFormat dateFormat()
  {
    DateFormat f = m_useLocaleDateFormat ? DateFormat.getDateInstance(DateFormat.SHORT, m_locale)
                                         : new SimpleDateFormat("MM/dd/yyyy");
    f.setLenient(false);
    return f;
  }

  public String getStartHourSB()
  {
    int h = m_startDate.get(Calendar.HOUR);
    return String.valueOf(h == 0 ? 12 : h);
  }

  public void setStartHourSB(String h)
  {
    int v = Integer.parseInt(h.trim()) % 12;
    m_startDate.set(Calendar.HOUR, v);
  }

  public String getStartMinuteSB()
  {
    int m = m_startDate.get(Calendar.MINUTE);
    return (m < 10 ? "0" : "") + m;
  }

  public void setStartMinuteSB(String m)
  {
    m_startDate.set(Calendar.MINUTE, Integer.parseInt(m.trim()));
    m_startDate.set(Calendar.SECOND, 0);
    m_startDate.set(Calendar.MILLISECOND, 0);
  }

  /** "AM_VALUE" or "PM_VALUE". */
  public String getStartAmPmSB()
  {
    return m_startDate.get(Calendar.AM_PM) == Calendar.PM ? "PM_VALUE" : "AM_VALUE";
  }

  public void setStartAmPmSB(String s)
  {
    m_startDate.set(Calendar.AM_PM, "PM_VALUE".equals(s) ? Calendar.PM : Calendar.AM);
  }

  /** The start as a SQL expression of type TIMESTAMP WITH TIME ZONE ("sysdate" when it starts now). */
  public String getStartTIMESTAMPTZStr()
  {
    if ("now".equals(m_scheduleType))
      return "sysdate";
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    TimeZone tz = m_startDate.getTimeZone();
    f.setTimeZone(tz);
    int off = tz.getOffset(m_startDate.getTimeInMillis()) / 60000;
    int a = Math.abs(off);
    String o = (off < 0 ? "-" : "+") + (a / 60 < 10 ? "0" : "") + (a / 60) + ":" + (a % 60 < 10 ? "0" : "") + (a % 60);
    return "TO_TIMESTAMP_TZ('" + f.format(m_startDate.getTime()) + " " + o
           + "', 'YYYY-MM-DD HH24:MI:SS TZH:TZM')";
  }
}
