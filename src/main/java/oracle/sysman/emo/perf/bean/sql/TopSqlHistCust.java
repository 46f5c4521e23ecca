package oracle.sysman.emo.perf.bean.sql;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.SQLMsg;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class TopSqlHistCust extends DBHistoricalObject
{
  // P U B L I C   M E T H O D S

  public TopSqlHistCust(TopSqlHist parent)
  {
    m_parent = parent;
  }

  public String getHeader()
  {
    return ResourceBundle.getBundle(SQLMsg.class.getName(), getLocale()).getString("TOP_SQL_BY_SNAP");
  }

  /**
   * Resets the initialization flag, so that the next call to init
   * initializes the object again.
   */
  public void resetInitFlag()
  {
    m_isInitialized = false;
  }

  /**
   * Clears result sets. Resets show report flag.
   */
  public void clearResult()
  {
    m_bShowReport = false;

    if (m_parent != null)
      m_parent.resetTopSqlData();
  }

  public void init(EMConnection conn) throws SQLException
  {
    // Runs only once until resetInitFlag is called, so the user's dates and the parent's data
    // survive repeated calls.
    if (!m_isInitialized)
    {
      super.init(conn);
      initTimestamps();

      // m_parent must be set here, because init dereferences it without a null check, unlike
      // clearResult.
      m_parent.resetTopSqlData();
      m_bShowReport = false;

      m_isInitialized = true;
    }
  }

  /**
   * Get data method; does nothing here, the report is produced by
   * generateTopSqlReport.
   */
  public void doGetData() throws Exception
  {
  }

  public boolean getShowReport()
  {
    return m_bShowReport;
  }

//===========================================================================
// NAME:    validateTimes
// OVERVIEW: This method checks the start time to ensure it
//           is less than the end time. If the check fails, it returns
//           a Hashtable containing error messages to display in the alert
//           window. If the check succeeds, it returns null.
//===========================================================================
  public Hashtable validateTimes()
  {
    // Compares milliseconds, so equal start and end times also fail; null means the range is
    // valid.
    if (m_startDate.getTime().getTime() >= m_endDate.getTime().getTime())
    {
      Hashtable msgs = new Hashtable(2);
      msgs.put("titleText", _getResourceBundle().getString("VALIDATION_ERROR"));
      msgs.put("mainText", _getResourceBundle().getString("SP_BAD_START_DATE_ERR"));
      return msgs;
    }

    return null;
  }

  public String getModule()
  {
    return m_module;
  }

  public void setModule(String val)
  {
    m_module = val;
  }

  private void initTimestamps()
  {
    m_endDate = new GregorianCalendar();
    m_endDate.setTime(now());

    m_startDate = new GregorianCalendar();
    // The default range is the last hour: start is end minus 3,600,000 ms.
    m_startDate.setTime(new Date(m_endDate.getTime().getTime() - LONG_1_HOUR));

    // set up hour and minute arrays for the dropdown lists
    // - hours 1-12
    s_hours = new String[12];

    // Index 0 is not set by this loop; it is filled with "12" just below, so the array holds
    // "12","1",...,"11" for Calendar.HOUR values 0 through 11.
    for (int i=1; i<12; i++)
    {
      s_hours[i] = (new Integer(i)).toString();
    }

    // use "12" not "0" for the zeroth entry
    // - Calendar.HOUR returns a 0 for 12 o'clock
    s_hours[0] = "12";

    // - minutes 0-59
    s_minutes = new String[60];

    for (int i=0; i<60; i++)
    {
      s_minutes[i] = (new Integer(i)).toString();

      // if less than 10 pad with "0"
      if (i < 10)
      {
        s_minutes[i] = "0" + s_minutes[i];
      }
    }
  }

  public String[] getHoursListSource()
  {
    return s_hours;
  }

  public String[] getMinutesListSource()
  {
    return s_minutes;
  }

  public String getCurrentDate()
  {
    // Unlike the other date getters, this uses the default locale rather than getLocale().
    return DateFormat.getDateInstance(DateFormat.SHORT).format(now());
  }

  public String getStartDate()
  {
    return DateFormat.getDateInstance(DateFormat.SHORT, getLocale()).format(m_startDate.getTime());
  }

  public void setStartDate(String strDate)
  {
    // Replaces only the year, month and day of m_startDate; the hour, minute and AM/PM set through
    // the other setters stay as they are.
    setDate(strDate, m_startDate);
  }

  public void setStartTimeHour(String strHour)
  {
    int hour = Integer.parseInt(strHour);

    if (hour == 12)
    {
      hour = 0;
    }

    // Calendar.HOUR covers only 0 to 11 within the current half day, so the AM_PM field decides
    // morning or afternoon; a list value of "12" is stored as 0 to match.
    m_startDate.set(Calendar.HOUR, hour);
  }

  public String getStartTimeHour()
  {
    int hour = m_startDate.get(Calendar.HOUR);

    // the hour list shows "12" for hour 0
    if (hour == 0)
    {
      hour = 12;
    }

    return Integer.toString(hour);
  }

  public void setStartTimeMinute(String strMinute)
  {
    m_startDate.set(Calendar.MINUTE, Integer.parseInt(strMinute));
  }

  public String getStartTimeMinute()
  {
    // Values 0 to 9 are padded, e.g. 7 gives "07", to match the entries of getMinutesListSource.
    String strMinute = Integer.toString(m_startDate.get(Calendar.MINUTE));

    // if minute < 10 then add leading zero (e.g. 07 vs 7)
    if (strMinute.length() == 1)
    {
      strMinute = "0" + strMinute;
    }

    return strMinute;
  }

  public void setStartTimeAmPm(String strAmPm)
  {
    // Any value other than exactly "pm" is treated as morning, including "PM" and null, which
    // throws.
    if (strAmPm.equals("pm"))
    {
      m_startDate.set(Calendar.AM_PM, Calendar.PM);
    }
    else // assume 'am'
    {
      m_startDate.set(Calendar.AM_PM, Calendar.AM);
    }
  }

  public String getStartTimeAmPm()
  {
    if (m_startDate.get(Calendar.AM_PM) == Calendar.PM)
    {
      return "pm";
    }
    else  // assume 'am'
    {
      return "am";
    }
  }

  public String getEndDate()
  {
    return DateFormat.getDateInstance(DateFormat.SHORT, getLocale()).format(m_endDate.getTime());
  }

  public void setEndDate(String strDate)
  {
    setDate(strDate, m_endDate);
  }

  public void setEndTimeHour(String strHour)
  {
    int hour = Integer.parseInt(strHour);

    if (hour == 12)
    {
      hour = 0;
    }

    // Calendar.HOUR covers only 0 to 11, so "12" is stored as 0 and setEndTimeAmPm picks the half
    // day; with "pm" that gives 12:xx noon.
    m_endDate.set(Calendar.HOUR, hour);
  }

  public String getEndTimeHour()
  {
    int hour = m_endDate.get(Calendar.HOUR);

    // the hour list shows "12" for hour 0
    if (hour == 0)
    {
      hour = 12;
    }

    return Integer.toString(hour);
  }

  public void setEndTimeMinute(String strMinute)
  {
    m_endDate.set(Calendar.MINUTE, Integer.parseInt(strMinute));
  }

  public String getEndTimeMinute()
  {
    String strMinute = Integer.toString(m_endDate.get(Calendar.MINUTE));

    // if minute < 10 then add leading zero (e.g. 07 vs 7)
    if (strMinute.length() == 1)
    {
      strMinute = "0" + strMinute;
    }

    return strMinute;
  }

  public void setEndTimeAmPm(String strAmPm)
  {
    if (strAmPm.equals("pm"))
    {
      m_endDate.set(Calendar.AM_PM, Calendar.PM);
    }
    else  // assume am
    {
      m_endDate.set(Calendar.AM_PM, Calendar.AM);
    }
  }

  public String getEndTimeAmPm()
  {
    if (m_endDate.get(Calendar.AM_PM) == Calendar.PM)
    {
      return "pm";
    }
    else  // assume am
    {
      return "am";
    }
  }

  // P R O T E C T E D   M E T H O D S

  protected void setDate(String strDate, GregorianCalendar target)
  {
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());

    try
    {
      // We create a new date based on the generic date format, then
      // we can copy the data into the specific date, keeps the time.
      Date date = df.parse(strDate);

      GregorianCalendar cal = new GregorianCalendar();
      cal.setTime(date);

      // Only the date fields are copied, so the time of day already in target is kept; if the text
      // cannot be parsed, target is left unchanged and only a log entry is written.
      target.set(Calendar.YEAR, cal.get(Calendar.YEAR));
      target.set(Calendar.MONTH, cal.get(Calendar.MONTH));
      target.set(Calendar.DATE, cal.get(Calendar.DATE));
    }
    catch (ParseException pe)
    {
      s_log.error("Parse exception in TopSqlHistCust : " + pe);
    }
  }

  public String generateTopSqlReport()
  {
    String errorMessage = null;

    java.sql.Timestamp startTime = new java.sql.Timestamp(m_startDate.getTime().getTime());
    java.sql.Timestamp endTime = new java.sql.Timestamp(m_endDate.getTime().getTime());

    TimeInterval interval =  new TimeInterval(getLocale(), startTime, endTime);

    try
    {
      // The flag is set before the fetch, so the report is shown even when doGetData throws;
      // m_errors records whether it failed.
      m_bShowReport = true;
      m_parent.setShowStatusColumn(false);

      // On failure interval keeps the requested start and end, and that value is stored by
      // setTimeInterval below.
      interval = m_parent.doGetData(interval, m_module);
      m_errors = false;
    }
    catch (Exception e)
    {
      s_log.error(e,e);

      errorMessage = e.getMessage();
      m_errors = true;
    }

    // Runs on both paths, so getBeginSnapshotTime and getEndSnapshotTime always reflect the last
    // request.
    setTimeInterval(interval);

    // Returns null on success, otherwise the exception message for display.
    return errorMessage;
  }

  public String getExampleDate()
  {
    Calendar hint_date = Calendar.getInstance(getLocale());
    // MONTH is zero based, so 11 is December; the hint shows 15 December 2003 in the locale's
    // short date format.
    hint_date.set(hint_date.YEAR, 2003);
    hint_date.set(hint_date.MONTH, 11);
    hint_date.set(hint_date.DATE, 15);
    ResourceBundle defaultbundle = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());

    String hint = defaultbundle.getString("EXAMPLE_HINT");
    MessageFormat msgformat = new MessageFormat(hint);
    DateFormat shortDate = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());

    String[] date_args = new String[1];
    // The single formatted date fills the {0} placeholder of the EXAMPLE_HINT text.
    date_args[0] = shortDate.format(hint_date.getTime());
    return msgformat.format(date_args);

  }

  public String getBeginSnapshotTime()
  {
    DateFormat mediumDateFmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
    Timestamp startTimestamp = null;

    // Returns null until a report has produced a time interval.
    if (getTimeInterval() != null)
      startTimestamp = getTimeInterval().getInterval().getStartTime();

    if (startTimestamp == null)
    {
      return null;
    }
    else
    {
      return mediumDateFmt.format(startTimestamp);
    }
  }

  public String getEndSnapshotTime()
  {
    DateFormat mediumDateFmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
    Timestamp endTimestamp = null;

    // Returns null until a report has produced a time interval.
    if (getTimeInterval() != null)
      endTimestamp = getTimeInterval().getInterval().getEndTime();

    if (endTimestamp == null)
    {
      return null;
    }
    else
    {
      return mediumDateFmt.format(endTimestamp);
    }
  }

  private ResourceBundle _getResourceBundle()
  {
    return ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
  }

  // protected data members
  protected TopSqlHist m_parent = null;
  protected boolean m_errors = false;
  protected boolean m_bShowReport = false;
  protected java.util.GregorianCalendar m_startDate, m_endDate;
  protected String m_module = null;

  /**
   * These arrays are static and shared by all instances; every initTimestamps call rebuilds them
   * with the same contents.
   */
  private static String[] s_hours = null;
  private static String[] s_minutes = null;

  /**
   * 60 * 60 * 1000 = 3,600,000 ms, one hour.
   */
  private static final int LONG_1_HOUR = (60 /*s*/ * 60 /*m*/ * 1000 /*ms*/);

  // class data members
  private static Category s_log = Category.getInstance("emo.perf.bean.sql");

}
