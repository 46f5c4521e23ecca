/*
 * Holds a time range for performance history pages. The range can be fixed Timestamps,
 * locale-formatted date and time strings edited through a form, or snapshot timestamp strings. The
 * constructors set the end date and time to the next full hour and can set the start a chosen
 * interval earlier. getInterval turns whichever form is present into an Interval: fixed timestamps
 * first, then the parsed strings when the choice is "timeInterval", otherwise the snapshot
 * strings. The begin and end accessors, getDateFormatLong and equals all work from that result;
 * getParametersForLink reads the same fields.
 */
package oracle.sysman.emo.adm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import oracle.sysman.emo.perf.hist.Interval;

import org.apache.log4j.Category;

public class TimeInterval
{
  final static Category s_log = Category.getInstance("em.db.perf.hist");
  public final static int INTERVAL_24_HOURS = 1;
  public final static int INTERVAL_7_DAYS = 2;
  public final static int INTERVAL_31_DAYS = 3;
  public final static int INTERVAL_2_HOURS = 4;

private TimeZone        m_timeZone;   // TZ for this object
private Locale          m_locale;     // locale for this object
/**
 * Only stored and returned here; nothing in this class reads it.
 */
private boolean         m_timeFramesSet = false;
private String          m_sDate = "";
private String          m_eDate = "";
private String          m_sTime = "";
private String          m_eTime = "";
/**
 * Set by setNewStartDate and setNewStartTime, cleared by setEndDate and setEndTime. While set,
 * getInterval ignores the end strings and uses a span of exactly 24 hours.
 */
private boolean         m_onlyHaveStartTime = false;
private Timestamp       m_actualStart = null;
private Timestamp       m_actualEnd = null;

/**
 * Only the exact value "timeInterval" makes getInterval parse the date and time strings; any other
 * value selects the snapshot timestamps.
 */
private String          m_snapshotChoice = TIME_SELECTION_CHOICE;
private String          m_startSnapshotTime = "";
private String          m_endSnapshotTime = "";

private static final String TIME_SELECTION_CHOICE = "timeInterval";
private static final String SNAPSHOT_SELECTION_CHOICE = "snapshots";

/**
 * 1000 * 60 * 30 = 1,800,000 ms. getParametersForLink adds it before zeroing the minutes, which
 * rounds to the nearest hour.
 */
private static final long   MILLI_30_MIN = 1000*60*30;  // used to round times to the nearest hour

public TimeInterval(TimeZone tz, Locale loc)
{
  m_locale = loc;
  setupTimes(tz);   // default time = now
}


/**
 * With both timestamps set, getInterval and getParametersForLink use them and ignore the empty
 * date and time strings.
 */
public TimeInterval(Locale loc, Timestamp start, Timestamp end)
{
  m_locale = loc;

  // Don't worry about times 
  m_timeZone = null;

  m_actualStart = start;
  m_actualEnd = end;
}

/**
 * The start keeps the end's clock time and only the date moves back, so the range spans whole
 * days. Example: at 14:37 on day D, INTERVAL_7_DAYS gives 15:00 on D-7 to 15:00 on D.
 */
public TimeInterval(TimeZone tz, Locale loc, int interval)
{
  m_locale = loc;
  setupTimes(tz);   // default time = now

  m_sTime = m_eTime;  // start time = end time;

  // now set the start date to the given interval before now
  Calendar cal = (tz == null)? Calendar.getInstance(m_locale) : 
                                 Calendar.getInstance(tz, m_locale);
  // counted back from the end, the next full hour
  cal.set(Calendar.MINUTE, 0);
  cal.add(Calendar.HOUR_OF_DAY, 1);

  switch (interval)
  {
    case INTERVAL_7_DAYS:
      cal.add(Calendar.DAY_OF_MONTH, -7);   // 7 days ago
      break;

    case INTERVAL_31_DAYS:
      cal.add(Calendar.DAY_OF_MONTH, -31);  // 31 days ago
      break;

    case INTERVAL_2_HOURS:
      // Here the date moves only when crossing midnight. At 00:30 the end is 01:00; 01:00 minus
      // two hours is 23:00 the day before, and getBeginTime(2) yields the matching clock time
      // 23:00.
      cal.add(Calendar.HOUR_OF_DAY, -2);  // 2 hours ago
      m_sTime = getBeginTime(2); 
      break;

    case INTERVAL_24_HOURS:
    // Unknown interval values fall through to the 24-hour case.
    default:
      cal.add(Calendar.DAY_OF_MONTH, -1);   // 1 day ago
  }

  // Set the start date
  DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);
  if (tz != null)
    df.setTimeZone(tz);
  // Only the date comes from cal; the start time set above is kept.
  m_sDate = df.format(cal.getTime());
}

public TimeInterval(Locale loc)
{
  this(null, loc);
}


public TimeInterval(Locale loc, int interval)
{
  this(null, loc, interval);
}


/**
 * Also records tz as the zone that the date and time formatting methods below use.
 */
public void setupTimes(TimeZone tz)
{
  m_timeZone = tz;

  // end date and time of one moment, the next full hour (getCurrentTime)
  Calendar cal = (m_timeZone == null)? Calendar.getInstance(m_locale) : 
                                       Calendar.getInstance(m_timeZone, m_locale);
  cal.set(Calendar.MINUTE, 0);
  // Carries over midnight: at 23:37 the end becomes 00:00 and the end date moves to the next day.
  cal.add(Calendar.HOUR_OF_DAY, 1);
  DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);
  DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT, m_locale);
  if (m_timeZone != null)
  {
    df.setTimeZone(m_timeZone);
    tf.setTimeZone(m_timeZone);
  }
  m_eDate = df.format(cal.getTime());
  m_eTime = tf.format(cal.getTime());
}


/**
 * Passing null resets the object to the JVM default time zone.
 */
public void setupTimes()
{
  setupTimes(null);
}


public void setTheTimeFramesSet(boolean tf)
{
  m_timeFramesSet = tf;
}


public boolean getTimeFramesSet()
{
  return m_timeFramesSet;
}


public String getStartDate()
{
  return m_sDate;
}


public void setStartDate(String date)
{
  m_sDate = date;
}


public String getStartTime()
{
  return m_sTime;
}


public void setStartTime(String time)
{
  m_sTime = time;
}


public String getNewStartDate()
{
  return getStartDate();
}


public void setNewStartDate(String date)
{
  setStartDate(date);
  m_onlyHaveStartTime = true;
}


public String getNewStartTime()
{
  return getStartTime();
}


public void setNewStartTime(String time)
{
  setStartTime(time);
  m_onlyHaveStartTime = true;
}


public String getEndDate()
{
  return m_eDate;
}


public void setEndDate(String date)
{
  m_eDate = date;
  m_onlyHaveStartTime = false;
}


public String getEndTime()
{
  return m_eTime;
}


public void setEndTime(String time)
{
  m_eTime = time;
  m_onlyHaveStartTime = false;
}



/**
 * Returns 24 labels, one per whole hour from 0 to 23, in the locale's short time style, for
 * example as choices in a time list.
 */
public Vector getTimeValues()
{
  Vector v = new Vector();
  for (int i=0; i<24; i++)
  {
    DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, m_locale);
    Calendar cal = (m_timeZone == null)? Calendar.getInstance() :
                                         Calendar.getInstance(m_timeZone);
    cal.set(Calendar.HOUR_OF_DAY, i);
    cal.set(Calendar.MINUTE, 0);
    v.addElement(df.format(cal.getTime()) );
  }
  return v;
}


/**
 * Unlike getCurrentDateWithLocale, this formats with the default locale's short date style, not
 * m_locale.
 */
public String getCurrentDate()
{
  DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
  Calendar cal = (m_timeZone == null)? Calendar.getInstance() : 
                                       Calendar.getInstance(m_timeZone);
  return df.format(cal.getTime());
}


public String getCurrentDateWithLocale()
{
  DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);

  if (m_timeZone != null)
    df.setTimeZone(m_timeZone);   // set TimeZone if specified

  Calendar cal = (m_timeZone == null)? Calendar.getInstance(m_locale) : 
                                       Calendar.getInstance(m_timeZone, m_locale);

  return df.format(cal.getTime());
}


public String getCurrentTime()
{
  DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, m_locale);

  if (m_timeZone != null)
    df.setTimeZone(m_timeZone);   // set TimeZone if specified

  Calendar cal = (m_timeZone == null)? Calendar.getInstance(m_locale) : 
                                       Calendar.getInstance(m_timeZone, m_locale);
  // round up to nearest hour 
  cal.set(Calendar.MINUTE, 0);
  // Moves to the start of the next hour, e.g. 14:37 gives 15:00, and 23:37 gives 00:00 of the
  // next day.
  cal.add(Calendar.HOUR_OF_DAY, 1);
  return df.format(cal.getTime());
}


/**
 * roll changes only the hour field and wraps within the day, so the date never changes. Callers
 * pair the result with a date computed elsewhere. numHours 1 gives the start of the current hour.
 */
public String getBeginTime(int numHours)
{
  DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, m_locale);

  Calendar cal = (m_timeZone == null)? Calendar.getInstance(m_locale) : 
                                       Calendar.getInstance(m_timeZone, m_locale);

  // counted back from the end time, the next full hour: at 01:10 with 2 hours this gives 00:00
  cal.set(Calendar.MINUTE, 0);
  cal.roll(Calendar.HOUR_OF_DAY, 1 - numHours);
  if (m_timeZone != null)
    df.setTimeZone(m_timeZone);   // set TimeZone if specified
  return df.format(cal.getTime());
}


/**
 * Rebuilds the Interval on each call from the current fields. It returns null when the strings
 * fail to parse or the snapshot strings are malformed, since both exceptions are only logged.
 */
public Interval getInterval()
{
  Interval midasInterval = null;
  if (m_actualStart != null && m_actualEnd != null)
  {
    midasInterval = new Interval(m_actualStart, m_actualEnd);
  }
  else
  {
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, m_locale);
    if (m_timeZone != null)
      df.setTimeZone(m_timeZone);   // set TimeZone if specified
    try
    {
      if (getSnapshotChoice().equals(TIME_SELECTION_CHOICE))
      {
        // Date and time are joined with one space and parsed with the locale's combined short
        // date-time format. The two strings must match the formats that setupTimes produces.
        Date start = df.parse(m_sDate + " " + m_sTime);
        Date end = null;
        if (m_onlyHaveStartTime == true)
        {
          // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day after the parsed start.
          end = new Date(start.getTime() + (24*60*60*1000));
        }
        else
          end = df.parse(m_eDate + " " + m_eTime);

        if (start != null && end != null)
          midasInterval = new Interval(new Timestamp(start.getTime()), new Timestamp(end.getTime()));
      }
      else
      {
        // use the snapshot times
        midasInterval = new Interval( Timestamp.valueOf(m_startSnapshotTime), 
                                      Timestamp.valueOf(m_endSnapshotTime));
      }
    } 
 
    catch(java.text.ParseException e)
    {
      s_log.error(" - TimeInterval.getInterval parse exception " + e.toString());
      TimeInterval.logStackTrace(e);   
    }    
    catch(java.lang.IllegalArgumentException e)
    {
      // Timestamp.valueOf throws this for text not in yyyy-mm-dd hh:mm:ss form, including the
      // default empty snapshot strings.
      TimeInterval.logStackTrace(e);
    }
  } 
      return midasInterval;
}


public String getSnapshotChoice()
{
  return m_snapshotChoice;
}


public void setSnapshotChoice(String choice)
{
  m_snapshotChoice = choice;
}


public String getStartSnapshotTime()
{
  return m_startSnapshotTime;
}


public void setStartSnapshotTime(String time)
{
  m_startSnapshotTime = time;
}


public String getEndSnapshotTime()
{
  return m_endSnapshotTime;
}


public void setEndSnapshotTime(String time)
{
  m_endSnapshotTime = time;
}


/**
 * Builds a query string fragment that starts with "&", for appending to a link so the next page
 * can rebuild the same range.
 */
public String getParametersForLink()
{
  String s = "";

  // If we have the timestamps, use them
  if (m_actualStart != null && m_actualEnd != null)
  {
    DateFormat df1 = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);
    DateFormat df2 = DateFormat.getTimeInstance(DateFormat.SHORT, m_locale);

    // round the times to the nearest hour
    Calendar cStart = Calendar.getInstance(m_locale);
    // Rounds to the nearest hour: 14:40 plus 30 minutes is 15:10, then minutes are zeroed to
    // 15:00; 14:20 becomes 14:50 and then 14:00.
    Date dateStart = new Date(m_actualStart.getTime() + MILLI_30_MIN);
    cStart.setTime(dateStart);
    cStart.set(Calendar.MINUTE, 0);

    Calendar cEnd = Calendar.getInstance(m_locale);
    Date dateEnd = new Date(m_actualEnd.getTime() + MILLI_30_MIN);
    cEnd.setTime(dateEnd);
    cEnd.set(Calendar.MINUTE, 0);

    // The dates come from the unrounded timestamps. A start of 23:45 keeps its own day's date,
    // while the rounded time shows 00:00.
    s = "&startDate=" + df1.format(new Date(m_actualStart.getTime())) +
        "&startTime=" + df2.format(cStart.getTime()) +
        "&endDate=" + df1.format(new Date(m_actualEnd.getTime())) + 
        "&endTime=" + df2.format(cEnd.getTime());
  }
  else
  {
    // Use the previously set values
    s = "&snapshotChoice=" + getSnapshotChoice() +
        "&startDate=" + getStartDate() +
        "&startTime=" + getStartTime() +
        "&endTime=" + getEndTime() +
        "&endDate=" + getEndDate() +   
        "&startSnapshotTime=" + getStartSnapshotTime() +
        "&endSnapshotTime=" + getEndSnapshotTime();
  }
  return s;
}

/**
 * Each call runs getInterval again, so parsing and logging repeat. The result is null whenever the
 * interval or its start is missing.
 */
public Date getBeginInterval()
{
   Date beginInterval = null;
   Interval interval = getInterval(); 
   if (interval != null && interval.getStartTime() != null)
   {
      beginInterval  = new java.util.Date(interval.getStartTime().getTime());
   }
   
   return beginInterval;
}

public Date getEndInterval()
{
   Date endInterval = null;
   Interval interval = getInterval(); 
   if (interval != null && interval.getEndTime() != null)
   {
      endInterval  = new java.util.Date(interval.getEndTime().getTime());
   }
   
   return endInterval;
}

/**
 * Yields "begin COLLECTED_TO end" in long date and short time style, using the localized connector
 * from the message bundle. It yields "" unless both ends resolve.
 */
public String getDateFormatLong(Locale loc)
{
  String resultDate = "";
  if (getBeginInterval() != null && getEndInterval() != null)
  {
    ResourceBundle res = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), loc);
    
    DateFormat dfd = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, loc);
    String middle = " " + res.getString("COLLECTED_TO") + " ";

    resultDate = dfd.format(getBeginInterval()) + 
          middle + 
          dfd.format(getEndInterval());
  }   
  return resultDate;
}

/**
 * Any TimeInterval argument goes to the typed overload below; null or other types give false.
 */
public boolean equals(Object obj)
{
  boolean equal = false;
  if (obj != null && obj instanceof TimeInterval)
      equal = this.equals((TimeInterval) obj);

  return equal;
}

/**
 * Compares resolved begin and end instants, not fields. An object built from timestamps equals one
 * built from strings when both resolve to the same range.
 */
public boolean equals(TimeInterval ti)
{
  boolean equal = false;
  if (ti != null)
  {
     if ((getBeginInterval().equals(ti.getBeginInterval())) &&
         (getEndInterval().equals(ti.getEndInterval())))
     { 
        equal = true;
     }
  }

  return equal;
}

/**
 * Writes the whole stack trace as one error entry in the em.db.perf.hist log.
 */
public final static void logStackTrace(Throwable e)
{
  StringWriter stackTraceStr = new StringWriter(1000);
  PrintWriter stackTracePWriter = new PrintWriter(stackTraceStr);   
  e.printStackTrace(stackTracePWriter);
  s_log.error(stackTraceStr.toString());
}

  static Class sdkUiMsgClass;
  
  /**
   * Same lookup helper as in StorageClauseUINLS: a missing class is raised as
   * NoClassDefFoundError. It serves the cached sdkUiMsgClass.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
