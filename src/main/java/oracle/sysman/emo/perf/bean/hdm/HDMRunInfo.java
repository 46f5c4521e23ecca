/*
 * Holds one analysis run for display: its task, time, link, success flag and an icon position
 * snapped to the chart's time grid. Both constructors compute iconDate through getIconDate and
 * keep millisecond copies of both dates. compareTo orders runs by date, then by numeric task ID.
 */
package oracle.sysman.emo.perf.bean.hdm;

import java.util.Calendar;
import java.util.Date;

import oracle.sysman.emo.perf.bean.BaseWaitsBean;

public class HDMRunInfo
{
  public String taskID;
  public String taskName;
  public Long time;
  public Date date;
  public String url;
  public boolean succeeded;  // whether the run succeeded
  public Date iconDate;
  public Long iconTime;
  public int m_numFindings;

  /**
   * Marks the run as succeeded; otherwise it works like the constructor that takes the flag.
   */
  public HDMRunInfo(String taskID,
                                String taskName,
                                java.util.Date date,
                                String url, Date startTime, Date endTime, int timeUnit, int timeRange)
  {
    this.taskID = taskID;
    this.taskName = taskName;
    this.date = date;
    this.time = new Long(date.getTime());
    this.url = url;
  this.succeeded = true;
  this.iconDate = getIconDate(date, startTime, endTime, timeUnit, timeRange);
  this.iconTime = new Long(iconDate.getTime());
  }

  public HDMRunInfo(String taskID,
                                String taskName,
                                java.util.Date date,
                                String url, Date startTime, Date endTime, int timeUnit, int timeRange,
                     boolean succeeded)
  {
    this.taskID = taskID;
    this.taskName = taskName;
    this.date = date;
    this.time = new Long(date.getTime());
    this.url = url;
  this.succeeded = succeeded;
  this.iconDate = getIconDate(date, startTime, endTime, timeUnit, timeRange);
  this.iconTime = new Long(iconDate.getTime());
  }
  public void setNumFindings(int numFindings)
  {
    m_numFindings = numFindings;
  }
  public static Date getIconDate(Date snapTime, Date min, Date max)
  {
    return getIconDate(snapTime, min, max, 11, 24);
  }
  /**
   * The grid step in minutes comes from BaseWaitsBean for the given unit and range. With a
   * 15-minute step, minute 52 leaves 7, which is not below 15/2 = 7, so it rounds up to 60 and
   * moves to minute 0 of the next hour.
   */
  public static Date getIconDate(Date snapTime, Date min, Date max, int timeUnit, int timeRange)
  {
    // round to the nearest icon interval (e.g. 15 minutes);
    // we always round up to the next second to ensure that the icon is visible and unique
    snapTime = roundUpToSecond(snapTime);
    Calendar snapCal = Calendar.getInstance();
    Calendar iconCal = Calendar.getInstance();
    snapCal.setTime(snapTime);
    iconCal.setTime(snapTime);

    int hour = snapCal.get(Calendar.HOUR_OF_DAY);
    int minute = snapCal.get(Calendar.MINUTE);
    int increment = BaseWaitsBean.getIconTimePeriodInMin(timeUnit, timeRange);

    int desired = 0;
    int leftover = minute%increment;
    if (leftover < increment/2)
    {
      desired = minute-leftover;
    }
    else
    {
      desired = minute+increment-leftover;
    }

    // Setting hour 24 after hour 23 works because the lenient Calendar carries it into the next
    // day.
    if (desired >= 60)
    {
      iconCal.set(Calendar.HOUR_OF_DAY, hour+1);
      desired = desired-60;
    }

    iconCal.set(Calendar.MINUTE, desired);
    iconCal.clear(Calendar.SECOND);

    // keep the icon within the given bounds
    if (min != null && iconCal.getTime().before(min))
    {
      // safe minimal is the next second
      iconCal.setTime(roundUpToSecond(min));
    }
    if (max != null && iconCal.getTime().after(max))
    {
      // safe maximum is the next second
      iconCal.setTime(roundUpToSecond(max));
    }

    return iconCal.getTime();
  }

  /**
   * Truncates milliseconds and always adds one second: 10:00:00.000 and 10:00:00.400 both become
   * 10:00:01.000.
   */
  private static Date roundUpToSecond(Date date)
  {
    long time = date.getTime();
    long roundedMillis = time%1000;
    return new Date(time-roundedMillis+1000);
  }

  /**
   * Equal dates fall back to comparing task IDs as integers, so task 9 sorts before task 10.
   */
  public int compareTo(HDMRunInfo other)
  {
    int res = date.compareTo(other.date);
    if (res == 0)
    {
      int thisTaskID = (new Integer(taskID)).intValue();
      int otherTaskID = (new Integer(other.taskID)).intValue();
      if (thisTaskID < otherTaskID)
      {
        res = -1;
      }
      else if (thisTaskID > otherTaskID)
      {
        res = 1;
      }
      else
      {
        res = 0;
      }
    }
    return res;
  }
} // END HDMRunInfo
