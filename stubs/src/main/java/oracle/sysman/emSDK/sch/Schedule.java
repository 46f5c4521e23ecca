// Stand-in for the job system's schedule of a job: start, repeat, end and time zone (job system not available).
package oracle.sysman.emSDK.sch;

import java.sql.Timestamp;
import java.text.DateFormat;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class Schedule
{
  public static final int ONCE = 1;
  public static final int INTERVAL = 2;
  public static final int DAILY = 3;
  public static final int WEEKLY = 4;
  public static final int MONTHLY = 5;
  public static final int YEARLY = 6;

  private Timestamp m_start;
  private Timestamp m_end;
  private TimeZoneInfo m_tz;
  private int m_frequency = ONCE;
  private int m_intervalMinutes;
  private int[] m_days = new int[0];

  /** Runs once at the given time. */
  public Schedule(Timestamp start, TimeZoneInfo tz)
  {
    m_start = start;
    m_tz = (tz == null) ? new TimeZoneInfo() : tz;
  }

  public Schedule(int frequency, Timestamp start, Timestamp end, int intervalMinutes, int[] days, TimeZoneInfo tz)
  {
    this(start, tz);
    m_frequency = frequency;
    m_end = end;
    m_intervalMinutes = intervalMinutes;
    m_days = (days == null) ? new int[0] : days;
  }

  public Timestamp getStartTime() { return m_start; }
  public Timestamp getEndTime() { return m_end; }
  public TimeZoneInfo getTimeZoneInfo() { return m_tz; }
  public int getFrequency() { return m_frequency; }
  public int getIntervalMinutes() { return m_intervalMinutes; }
  public int[] getDays() { return m_days; }

  public String getDateMessage(HttpServletRequest request, ServletContext context, boolean start)
  {
    Timestamp t = start ? m_start : m_end;
    if (t == null)
      return start ? "Immediately" : "Indefinite";
    DateFormat f = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT,
                                                  request == null ? java.util.Locale.getDefault() : request.getLocale());
    return f.format(t) + " (" + m_tz + ")";
  }

  public String getFrequencyMessage(HttpServletRequest request)
  {
    switch (m_frequency)
    {
      case INTERVAL: return "Every " + m_intervalMinutes + " minutes";
      case DAILY: return "Daily";
      case WEEKLY: return "Weekly";
      case MONTHLY: return "Monthly";
      case YEARLY: return "Yearly";
      default: return "One time only";
    }
  }

  public String getOnDaysMessage(HttpServletRequest request)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < m_days.length; i++)
      sb.append(i > 0 ? ", " : "").append(m_days[i]);
    return sb.toString();
  }
}
