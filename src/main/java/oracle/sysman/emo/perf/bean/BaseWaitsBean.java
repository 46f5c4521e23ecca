/*
 * Keeps a time window over the instance's snapshot history and turns it into a three-curve wait
 * chart of CPU, user I/O and other waits, with icons marking the snapshots. Most ways of choosing
 * a window (the init methods, the roll helpers, zoom and scroll) build a TimeInterval from locale
 * short date and time strings. They then pass it through adjustTimeInterval before
 * setTimeInterval, which moves the edges to one minute outside snapshot times and keeps them near
 * the history. doGetData runs setupWaitsData, which fetches the rate series and then calls
 * setupSnapshots and setupWaitsChart; setupWaitsChart in turn builds the table data source.
 * setupSnapshotsIcons must run afterwards, because it reads m_snapshots, and the icon lookups,
 * time bands and close-snapshot queries read what it stores. Shared state includes the cached
 * first, second and last snapshot times, the zoom level held in m_defaultTimeAmount, and the
 * running maximum in m_actualMaxValue.
 */
package oracle.sysman.emo.perf.bean;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.SQLMsg;
import oracle.sysman.emSDK.chart.EmChartTimebandDataSource;
import oracle.sysman.emSDK.chart.EmChartTimebandItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * The window itself lives in the inherited time interval and m_oraInstance; this class only
 * derives and replaces it, and then reads snapshot and rate data for it.
 */
public class BaseWaitsBean extends DBHistoricalObject
{
  /**
   * Created with the bean's locale when the bean is built. setupWaitsChart fills its names, times
   * and values, and setupSnapshotsIcons adds the icon lists that getTimebands later reads.
   */
  protected BaseWaitsAreaChart m_waitsChart = new BaseWaitsAreaChart(getLocale());
  /**
   * Snapshots inside the current window, sorted by timestamp and built by setupSnapshots. The
   * entry at index 0 of the fetched set is left out. It stays null until data is loaded, which is
   * why the close-snapshot lookups call setupWaitsData first.
   */
  protected SnapshotInfo[]     m_snapshots  = null;
  /**
   * These three dates cache the whole snapshot history. They are filled lazily by the getters
   * below and rewritten by each adjustTimeInterval call.
   */
  protected Date               m_firstSnapshotTime = null; 
  protected Date               m_secondSnapshotTime = null; 
  protected Date               m_lastSnapshotTime = null; 
  /**
   * Subset of m_snapshots with distinct icon dates, in the same order as the chart's icon list, so
   * a chart icon index is also an index here.
   */
  protected SnapshotInfo[]     m_snapshotIcons = null;
  
  /**
   * Table of rows holding class name, timestamp and rate, built by setupChartDataSource.
   */
  protected SimpleChartDataSource m_chartDataSource = null;
  
  // default to the last 24 hours.
  protected int    m_defaultTimeUnit     = Calendar.HOUR_OF_DAY;
  /**
   * Together with the unit, this sets the window length used by every resize. zoomIn and zoomOut
   * step this amount through 24, 12, 8 and 4 and leave the unit alone.
   */
  protected int    m_defaultTimeAmount   = 24;

  /**
   * First and last plotted times; both come from the second and the final raw timestamps, because
   * the first data point is dropped.
   */
  protected Date   m_beginDate           = null;
  protected Date   m_endDate             = null;
  /**
   * Largest per-time sum of the three rates. It starts at -1 and is only raised, never lowered,
   * across calls to setupChartDataSource.
   */
  protected double m_actualMaxValue      = -1.0;

  /**
   * Read from the cpu_count database parameter in setupWaitsData; getMaxValue uses it as the lower
   * bound of the chart's maximum.
   */
  protected int    m_cpuCount            = 1;

  /**
   * getIconTimePeriodInMin divides an hour-based window by this value: a 24-hour window gives 1440
   * / 48 = 30 minutes per icon.
   */
  public static final int MAX_ICON_COUNT = 48;
  /**
   * adjustTimeInterval throws when the history holds fewer snapshots than getMinIconCount, which
   * returns this value.
   */
  public static final int MIN_ICON_COUNT = 3;

  /**
   * Maps a wait class name to its position in the list of non-discarded classes; it is built on
   * first use by _initWaitIndexHash.
   */
  private   HashMap     m_waitIndexHash      = null;

  /**
   * Positions of the CPU, user I/O and other series in the array handed to setupWaitsChart; the
   * chart names are added in this same order.
   */
  private static int IDS_CPU    = 0;
  private static int IDS_USER_IO= 1;
  private static int IDS_OTHER  = 2;
  /**
   * 24 * 60 * 60 * 1000 = 86,400,000 ms; also the threshold in getIntervalLessThan1Day and the
   * base of the one-week scan length.
   */
  private static long MILLI_1_DAY   = (24 * 60 * 60 * 1000); 
  /**
   * Passed to zoom to tell it whether the new default length should shrink or grow the current
   * window.
   */
  protected static boolean ZOOM_IN = true;
  protected static boolean ZOOM_OUT = false;

  /**
   * Changes only the length used by later resizes; the current interval is left as it is until one
   * of the init, roll, zoom or scroll methods runs.
   */
  public void setDefaultTimeRange(int timeUnit, int timeAmount)
  {
    m_defaultTimeUnit = timeUnit;
    m_defaultTimeAmount= timeAmount;
  }

  public int getDefaultTimeUnit()
  {
    return m_defaultTimeUnit;
  }

  public int getDefaultTimeAmount()
  {
    return m_defaultTimeAmount;
  }
  
  /**
   * Builds the window straight from epoch milliseconds and then widens it to the snapshots around
   * it. Unlike the other init paths, it does not call adjustTimeInterval, and its formats keep the
   * JVM default time zone.
   */
  public void initDefaultTimeInterval(long beginTime, long endTime)
           throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    // Short date and time formats carry the window into TimeInterval, so the interval keeps only
    // the precision those formats print.
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
    DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());
    java.util.Date bDate = new java.util.Date(beginTime);
    java.util.Date eDate = new java.util.Date(endTime);
    
    TimeInterval tm = new TimeInterval(getLocale());
    tm.setStartDate(df.format(bDate));
    tm.setStartTime(tf.format(bDate));
    tm.setEndDate(df.format(eDate));
    tm.setEndTime(tf.format(eDate));
    // add check for snapshot window.

    Timestamp beginSnapshot = m_oraInstance.getPrevSnapshotTimestamp(tm.getInterval());
    // The timestamps returned by getPrevSnapshotTimestamp and getNextSnapshotTimestamp for the
    // window are moved one minute outward, so each falls strictly inside the new edges. A null
    // from either call leaves that edge as given.
    Timestamp endSnapshot = m_oraInstance.getNextSnapshotTimestamp(tm.getInterval());
    if (beginSnapshot != null)
    {
      java.util.Date beginDate = roll(beginSnapshot, Calendar.MINUTE, -1);
      tm.setStartDate(df.format(beginDate));
      tm.setStartTime(tf.format(beginDate));
    }
    if (endSnapshot != null)
    {
      java.util.Date endDate = roll(endSnapshot, Calendar.MINUTE, 1);
      tm.setEndDate(df.format(endDate));
      tm.setEndTime(tf.format(endDate));
    }  
    // Stored as built, with no check against the snapshot history.
    setTimeInterval(tm);
  }

  /**
   * Ends the window at the current time and starts it one default length earlier; with the default
   * of 24 hours, that is now minus 86,400,000 ms. adjustTimeInterval then fits the result to the
   * snapshots.
   */
  public void initDefaultTimeInterval()
         throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {    
    Calendar cal    = Calendar.getInstance(getLocale());
    DateFormat df   = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
    DateFormat tf   = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());
    // The formats use the instance's time zone so that "now" is written as the database instance's
    // wall clock, which TimeInterval then reads back.
    df.setTimeZone(getInstance().getInstanceTimeZone());
    tf.setTimeZone(getInstance().getInstanceTimeZone());
    TimeInterval tm = new TimeInterval(getLocale());
    tm.setEndDate(df.format(cal.getTime()));
    tm.setEndTime(tf.format(cal.getTime()));
    Date beginDate  = roll(cal.getTime(), m_defaultTimeUnit, -1 * m_defaultTimeAmount);
    tm.setStartDate(df.format(beginDate));
    tm.setStartTime(tf.format(beginDate));
    
    setTimeInterval(adjustTimeInterval(tm));

  }

  /**
   * Loads the snapshot history the first time and returns null when it holds fewer than two
   * snapshots. A later call queries the database again while the cache is still empty.
   */
  protected java.util.Date getFirstSnapshotTime()
    throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    // The cache is refilled only while the first or last value is missing; the second value is
    // always written together with them, so it is not tested.
    if ((m_firstSnapshotTime == null) || (m_lastSnapshotTime == null))
    {
      // This goes to the database!
      Timestamp allSnapshots[] = m_oraInstance.getSnapshotTimestamps();

      if(allSnapshots.length < 2)
      {  return null;
      }     
      // The snapshot list is indexed as ordered oldest first: index 0 is cached as the first
      // snapshot, index 1 as the second and the last index as the latest.
      m_firstSnapshotTime = allSnapshots[0];
      m_secondSnapshotTime = allSnapshots[1];
      m_lastSnapshotTime  = allSnapshots[allSnapshots.length - 1];
               
    }
    
    return m_firstSnapshotTime;
  }       
  
  /**
   * Same lazy load as getFirstSnapshotTime; getCloseSnapshots passes this value to
   * SnapshotInfo.getIconDate.
   */
  protected java.util.Date getSecondSnapshotTime()
            throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    if ((m_firstSnapshotTime == null) || (m_lastSnapshotTime == null))
    {
      // This goes to the database!
      Timestamp allSnapshots[] = m_oraInstance.getSnapshotTimestamps();
           if(allSnapshots.length < 2)
           {  return null;
           }     
      m_firstSnapshotTime = allSnapshots[0];
      m_secondSnapshotTime = allSnapshots[1];
      m_lastSnapshotTime  = allSnapshots[allSnapshots.length - 1];
    }
    
    return m_secondSnapshotTime;
  }

  /**
   * Same lazy load; scrollRight and canScrollRight compare this time against the window end.
   */
  protected java.util.Date getLastSnapshotTime()
    throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    if ((m_firstSnapshotTime == null) || (m_lastSnapshotTime == null))
    {
      // This goes to the database!
      Timestamp allSnapshots[] = m_oraInstance.getSnapshotTimestamps();
           if(allSnapshots.length < 2)
           {  return null;
           }  
      m_firstSnapshotTime = allSnapshots[0];
      m_secondSnapshotTime = allSnapshots[1];
      m_lastSnapshotTime  = allSnapshots[allSnapshots.length - 1];
    }

    return m_lastSnapshotTime;
  }       

  /**
   * Makes sure the window contains a chosen time. A null time falls back to the default window,
   * and a history with fewer than two snapshots leaves everything unchanged.
   */
  public void initDefaultTimeInterval(java.util.Date selectedTime)
         throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    if(selectedTime == null)
    {         
        initDefaultTimeInterval();
        return;
    }
    if ((getFirstSnapshotTime() == null) || (getLastSnapshotTime() == null))
    {

      return;
    }
    
    
    // A time outside the history is clamped to half a default length inside it. With 24 hours, a
    // time before the first snapshot becomes first snapshot + 12 h, and a time after the last
    // becomes last snapshot - 12 h.
    if (selectedTime.before(getFirstSnapshotTime()))
    {
      selectedTime = roll(getFirstSnapshotTime(), m_defaultTimeUnit, m_defaultTimeAmount/2);
          
    }
    else if (selectedTime.after(getLastSnapshotTime()))
    {
      selectedTime = roll(getLastSnapshotTime(), m_defaultTimeUnit, -1 * m_defaultTimeAmount/2);
    }    

    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
    DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());

    // Guarantees an interval exists before its bounds are read below.
    if (getTimeInterval() == null)
    {    
      initDefaultTimeInterval();
    }

    //
    // If the timeInterval doesn't include the selected time,
    // create one that does!
    //
    java.util.Date iStart = getTimeInterval().getInterval().getStartTime();              
    java.util.Date iEnd   = getTimeInterval().getInterval().getEndTime();              

      // The start is pushed forward by one icon period before the test, so a time in the first
      // slot also counts as outside. With 24 hours, anything earlier than start + 30 min, or after
      // the end, re-centres the window.
      if (selectedTime.before(roll(iStart,Calendar.MINUTE,getIconTimePeriodInMin(m_defaultTimeUnit, m_defaultTimeAmount))) ||
          selectedTime.after(iEnd))
      {
      // Centres a default-length window on the selected time, e.g. 14:00 with 24 hours gives 02:00
      // to 02:00 the next day, before adjustTimeInterval fits it to snapshots.
      Date beginDate  = roll(selectedTime, m_defaultTimeUnit, -1 * m_defaultTimeAmount/2);
      TimeInterval tm = new TimeInterval(getLocale());
      tm.setStartDate(df.format(beginDate));
      tm.setStartTime(tf.format(beginDate));
      Date endDate    = roll(beginDate, m_defaultTimeUnit, m_defaultTimeAmount);
      tm.setEndDate(df.format(endDate));
      tm.setEndTime(tf.format(endDate));

      setTimeInterval(adjustTimeInterval(tm));
    }
  }
  
  /*
   * This is used to initialize the begin and end date time
   * in to a time interval
   */
  public void initTimeInterval(long beginTime, long endTime)
         throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    // -1 in either argument means no range was given; otherwise a Timestamp-based interval is
    // built and still passed through adjustTimeInterval.
    if(beginTime == -1 || endTime == -1)
    {// no range given, fall back to the default interval
     initDefaultTimeInterval();
    }
    else
    {// use the given beginning and ending DateTime
     setTimeInterval(adjustTimeInterval(new TimeInterval(getLocale(), new Timestamp(beginTime),new Timestamp(endTime))));
    }
  }

  /**
   * The base class has no header text to return.
   */
  public String getHeader()
  {
     return null;
  }  

  /**
   * Fits an interval to the snapshot history and returns the same TimeInterval object, changed in
   * place. It throws InvalidIntervalException when the history has too few snapshots, or when a
   * short interval has no snapshot on either side. A null interval is returned unchanged.
   */
  protected TimeInterval adjustTimeInterval(TimeInterval tm)
         throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    if(tm == null)
      return tm;
    
    //
    // If there are not enough snapshots, this is an invalid
    // interval.
    //

    Timestamp allSnapshots[] = m_oraInstance.getSnapshotTimestamps();
    // Queries the whole history on every call, and also refreshes the first, second and last cache
    // below.
    int n_snaps = allSnapshots.length;
    if (n_snaps < getMinIconCount())
    {
       // With MIN_ICON_COUNT of 3, a history of two snapshots cannot be shown at all.
       throw new InvalidIntervalException(null);
    }

    m_firstSnapshotTime = allSnapshots[0];
    m_secondSnapshotTime = allSnapshots[1];
    m_lastSnapshotTime  = allSnapshots[n_snaps - 1];
            
    DateFormat df       = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
    DateFormat tf       = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());

    Timestamp btsInterval[] = m_oraInstance.getSnapshotTimestamps(tm.getInterval());
    // The selected bounds lie one minute outside the oldest and newest snapshots, and the default
    // bounds lie two minutes outside. An interval clamped to the selected bounds therefore passes
    // the range test on the next round.
    java.util.Date selectedStartDate = roll(allSnapshots[0], Calendar.MINUTE, -1);
    java.util.Date selectedEndDate = roll(allSnapshots[n_snaps - 1], Calendar.MINUTE, 1);
    java.util.Date defaultStartDate = roll(allSnapshots[0], Calendar.MINUTE, -2);
    java.util.Date defaultEndDate = roll(allSnapshots[n_snaps - 1], Calendar.MINUTE, 2);

    // Enough snapshots inside the snapshot range: fit the interval around them.
    if ((btsInterval.length >= getMinIconCount())
        && !tm.getInterval().getStartTime().before(defaultStartDate)
        && !tm.getInterval().getEndTime().after(defaultEndDate))
    {
      // Tight fit: the edges move to one minute outside the first and last snapshot inside the
      // interval. Snapshots at 10:00, 10:30 and 11:00 give 09:59 to 11:01.
      tm.setStartDate(df.format(roll(btsInterval[0], Calendar.MINUTE, -1)));
      tm.setStartTime(tf.format(roll(btsInterval[0], Calendar.MINUTE, -1)));
      tm.setEndDate(df.format(roll(btsInterval[btsInterval.length - 1], Calendar.MINUTE, 1)));
      tm.setEndTime(tf.format(roll(btsInterval[btsInterval.length - 1], Calendar.MINUTE, 1)));
      return tm;
    }

    // Too few snapshots inside: each edge is stretched to the neighbouring snapshot outside the
    // interval, plus or minus a minute.
    if
    (btsInterval.length < getMinIconCount())
    {
      Timestamp bt = m_oraInstance.getPrevSnapshotTimestamp(tm.getInterval());
      Timestamp et = m_oraInstance.getNextSnapshotTimestamp(tm.getInterval());
            if((bt == null) && (et == null))
      {
         throw new InvalidIntervalException(null);
      }

      if (bt != null)
      {
        java.util.Date beginDate  = roll(bt, Calendar.MINUTE, -1);
        tm.setStartDate(df.format(beginDate));
        tm.setStartTime(tf.format(beginDate));
      }
      if (et != null)
      {
        java.util.Date endDate    = roll(et, Calendar.MINUTE, 1);
        tm.setEndDate(df.format(endDate));
        tm.setEndTime(tf.format(endDate));
      }
    }
    
    // A start earlier than the history is moved to one minute before the first snapshot. The end
    // becomes start + default length only when that falls before the selected end bound; otherwise
    // the end is left for the next check.
    if (tm.getInterval().getStartTime().before(defaultStartDate))
    {
      tm.setStartDate(df.format(selectedStartDate));
      tm.setStartTime(tf.format(selectedStartDate));

      // Example: history from 08:00 to 20:00 with a 4-hour default gives 07:59 to 11:59; with 24
      // hours, 07:59 the next day is past 20:01, so the end is kept as it was.
      java.util.Date endDate    = roll(selectedStartDate, m_defaultTimeUnit, m_defaultTimeAmount  );
            if (endDate.before(selectedEndDate))
            {
               tm.setEndDate(df.format(endDate));
            tm.setEndTime(tf.format(endDate));
            }          
      }
    
    // Mirror of the start case: the end is pulled back to one minute after the last snapshot, and
    // the start moves to one default length earlier only if that stays after the selected start
    // bound.
    if (tm.getInterval().getEndTime().after(defaultEndDate))
    {
      tm.setEndDate(df.format(selectedEndDate));
      tm.setEndTime(tf.format(selectedEndDate));

      java.util.Date startDate    = roll(selectedEndDate, m_defaultTimeUnit, -1 * m_defaultTimeAmount  );
            if (startDate.after(selectedStartDate))
            {
         tm.setStartDate(df.format(startDate));
             tm.setStartTime(tf.format(startDate));
            }      
    }
      
    // The changed interval is checked again from the top by calling this method on it.
    return adjustTimeInterval(tm);
  }

  /**
   * When the window shows the newest snapshot, the interval is cleared so that the next
   * setupWaitsData builds a fresh default window. This requires m_snapshots to have been built
   * with at least one entry.
   */
  public void refresh()
         throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    if (getTimeInterval() == null)
    {
      return;
    }

    if (getLastSnapshotTime() == null)
    {
      return;
    }
    
    // If we're displaying the last snapshot, let's go recompute the default start, end times, etc.

    if (m_snapshots[m_snapshots.length-1].date.equals(getLastSnapshotTime()))
    {
      // A null interval is what makes setupWaitsData call initDefaultTimeInterval.
      setTimeInterval(null);
    }
  }
  public BaseWaitsAreaChart getWaitsChart()
  {
    return m_waitsChart;
  }

  /**
   * Entry point for loading data; it only delegates to setupWaitsData, which the icon setup must
   * follow.
   */
  public void doGetData()
          throws Exception
  {
    setupWaitsData();
  }

  //
  // Some helper functions to maniplulate dates.
  //
  public static Date roll(Date begin, int unit, long amount)
  {
    // Turns the unit into milliseconds through getTotalLengthInMilliSec. A unit that method does
    // not handle gives 0, so the date comes back unchanged.
    long totalMillis = getTotalLengthInMilliSec(unit, amount);
    
    return roll(begin, totalMillis);
  }

  /**
   * Handles DATE, HOUR_OF_DAY, MINUTE and MILLISECOND only. The per-unit factor is computed as an
   * int (at most 86,400,000, which fits) and then multiplied by the long amount, e.g. HOUR_OF_DAY
   * and -24 give -86,400,000.
   */
  protected static long getTotalLengthInMilliSec(int unit, long amount)
  {
    long amountInMillis = 0;
    switch (unit)
    {
    case Calendar.DATE:      
                  amountInMillis = 1000 * 60 * 60 * 24;    
                  break;
    case Calendar.HOUR_OF_DAY:
                  amountInMillis = 1000 * 60 * 60;    
                  break;
    case Calendar.MINUTE:
                  amountInMillis = 1000 * 60;
                  break;
    case Calendar.MILLISECOND:
                  amountInMillis = 1;
                  break;
    default:
                  break;
    }
    
    return (amountInMillis * amount);
  }
  
  /**
   * Returns a new Date; a Timestamp passed in contributes only its getTime() milliseconds.
   */
  public static Date roll(Date begin, long totalMillis)
  {
    return new Date(begin.getTime() + totalMillis);
  }
  
  protected static long getIntervalLengthInMilliSec(TimeInterval ti)
  {
    Date beginDate = ti.getInterval().getStartTime();
    Date endDate   = ti.getInterval().getEndTime();

    return getIntervalLengthInMilliSec(beginDate, endDate);
  }
  
  /**
   * Returns the absolute difference, so callers may pass the two dates in either order; scroll
   * relies on this.
   */
  protected static long getIntervalLengthInMilliSec(Date beginDate, Date endDate)
  {
    long beginTime = beginDate.getTime();
    long endTime   = endDate.getTime();
    long timeInMilli = beginTime > endTime ? (beginTime - endTime) : (endTime - beginTime);

    return timeInMilli;
  }
  
  /**
   * Shifts the window by a fraction of its length, to the right for a positive fraction and to the
   * left for a negative one. It snaps to the neighbouring snapshot when the move would skip it,
   * then stretches a short window to the default length and fits the result to the snapshots.
   */
  protected boolean roll(double movePercentage)
          throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    Locale locale  = getLocale();
    DateFormat dtf = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
    DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    Timestamp beginDate = getTimeInterval().getInterval().getStartTime();              
    Timestamp endDate   = getTimeInterval().getInterval().getEndTime();              

    long totalMillis = getIntervalLengthInMilliSec(getTimeInterval());
    // The product is kept as a double and cut to whole milliseconds by longValue when the dates
    // are moved.
    Double moveMillis = new Double(totalMillis * movePercentage);

    // When the displayed interval is shorter than the default range,
    // move by a share of the default range instead.
    long requestedTotalMillis = getTotalLengthInMilliSec(m_defaultTimeUnit, m_defaultTimeAmount);
    // A window shorter than the default moves by the share of the default instead, as long as that
    // move is still shorter than the window. Example: a 10 h window, a 12 h default and 0.75 give
    // 12 × 0.75 = 9 h < 10 h, so it moves 9 h rather than 7.5 h.
    if ((requestedTotalMillis > totalMillis) &&
      (((movePercentage > 0.0) && (requestedTotalMillis * movePercentage < totalMillis)) ||
      ((movePercentage < 0.0) && (requestedTotalMillis * -1 * movePercentage < totalMillis))))
    {
      moveMillis = new Double(requestedTotalMillis * movePercentage);
    }

    Date newBeginDate    = roll(beginDate, moveMillis.longValue());
    Date newEndDate    = roll(endDate, moveMillis.longValue());
    TimeInterval tm = new TimeInterval(locale);
    tm.setStartDate(df.format(newBeginDate));
    tm.setStartTime(tf.format(newBeginDate));
    tm.setEndDate(df.format(newEndDate));
    tm.setEndTime(tf.format(newEndDate));

    // These neighbours are looked up for the old window, not the shifted one.
    Timestamp bt = m_oraInstance.getPrevSnapshotTimestamp(getTimeInterval().getInterval());
    Timestamp et = m_oraInstance.getNextSnapshotTimestamp(getTimeInterval().getInterval());
    // When moving left past the snapshot before the old window, the new window starts one minute
    // before that snapshot and runs one default length from there.
    if ((bt != null) && (movePercentage < 0.0) && !tm.getInterval().includes(bt))
    {
      java.util.Date firstSnapshot   = roll(bt, Calendar.MINUTE, -1);
      tm.setStartDate(df.format(firstSnapshot));
      tm.setStartTime(tf.format(firstSnapshot));
      java.util.Date firstEnd    = roll(firstSnapshot, m_defaultTimeUnit, m_defaultTimeAmount);
      tm.setEndDate(df.format(firstEnd));
      tm.setEndTime(tf.format(firstEnd));
    }
    // Mirror for moving right: the window ends one minute after the next snapshot and starts one
    // default length earlier.
    if ((et != null) && (movePercentage > 0.0) && !tm.getInterval().includes(et))
    {
      java.util.Date lastEnd   = roll(et, Calendar.MINUTE, 1);
      tm.setEndDate(df.format(lastEnd));
      tm.setEndTime(tf.format(lastEnd));
      java.util.Date first = roll(lastEnd, m_defaultTimeUnit, -1 * m_defaultTimeAmount);
      tm.setStartDate(df.format(first));
      tm.setStartTime(tf.format(first));
    }

    Date newB = tm.getInterval().getStartTime();              
    Date newE   = tm.getInterval().getEndTime();              
    // A window shorter than the default grows on the side it moved toward. With an 8 h window, a
    // 12 h default and a right move, the end becomes start + 12 h.
    if (getIntervalLengthInMilliSec(tm) < getTotalLengthInMilliSec(m_defaultTimeUnit,m_defaultTimeAmount))
    {
      if (movePercentage > 0.0)
      {
        java.util.Date newEnd    = roll(tm.getInterval().getStartTime(), m_defaultTimeUnit, m_defaultTimeAmount  );
        tm.setEndDate(df.format(newEnd));
        tm.setEndTime(tf.format(newEnd));
      }
      else
      {
        java.util.Date one    = roll(tm.getInterval().getEndTime(), m_defaultTimeUnit, -1 * m_defaultTimeAmount  );
        tm.setStartDate(df.format(one));
        tm.setStartTime(tf.format(one));
      }
    } 

    setTimeInterval(adjustTimeInterval(tm));
    return true;
  }
 
  /**
   * Shifts the window by a fixed amount of a calendar unit, for example MILLISECOND steps from
   * scroll. Only one snap can apply here; each needs the shifted window to neither include the
   * neighbour nor pass the Interval before or after test for it. The length is not restored.
   */
  protected void roll(int unit, long amount)
          throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    Locale locale  = getLocale();
    DateFormat dtf = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
    DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    Timestamp beginDate = getTimeInterval().getInterval().getStartTime();              
    Timestamp endDate   = getTimeInterval().getInterval().getEndTime();              
    long totalMillis = getIntervalLengthInMilliSec(beginDate, endDate);
    Date newBeginDate    = roll(beginDate, unit, amount);
    Date newEndDate    = roll(endDate, unit, amount);
    TimeInterval tm = new TimeInterval(locale);
    tm.setStartDate(df.format(newBeginDate));
    tm.setStartTime(tf.format(newBeginDate));
    tm.setEndDate(df.format(newEndDate));
    tm.setEndTime(tf.format(newEndDate));
    Timestamp bt = m_oraInstance.getPrevSnapshotTimestamp(getTimeInterval().getInterval());
    Timestamp et = m_oraInstance.getNextSnapshotTimestamp(getTimeInterval().getInterval());
    // The amount's sign gives the direction, so only a left move looks at the previous snapshot.
    if ((bt != null) && (amount < 0) && !tm.getInterval().includes(bt) && !tm.getInterval().before(bt))
    {
      java.util.Date firstSnapshot   = roll(bt, Calendar.MINUTE, -1);
      tm.setStartDate(df.format(firstSnapshot));
      tm.setStartTime(tf.format(firstSnapshot));
      java.util.Date firstEnd    = roll(firstSnapshot, m_defaultTimeUnit, m_defaultTimeAmount);
      tm.setEndDate(df.format(firstEnd));
      tm.setEndTime(tf.format(firstEnd));
    }
    else if ((et != null) && (amount > 0) && !tm.getInterval().includes(et) && !tm.getInterval().after(et))
    {
      java.util.Date lastEnd   = roll(et, Calendar.MINUTE, 1);
      tm.setEndDate(df.format(lastEnd));
      tm.setEndTime(tf.format(lastEnd));
      java.util.Date first = roll(lastEnd, m_defaultTimeUnit, -1 * m_defaultTimeAmount);
      tm.setStartDate(df.format(first));
      tm.setStartTime(tf.format(first));
    }

    setTimeInterval(adjustTimeInterval(tm));
  }
  /**
   * 4 is the smallest zoom step, so zooming in further is disabled there.
   */
  public boolean isZoomInDisabled(){
      if(m_defaultTimeAmount == 4)
          return true;
      else
          return false;
  }
  /**
   * 24 is the largest zoom step, so zooming out further is disabled there.
   */
  public boolean isZoomOutDisabled(){
      if(m_defaultTimeAmount == 24)
          return true;
      else
          return false;
  }
  /**
   * Replaces the window with one of the new default length, centred on the current window's
   * midpoint. zoomIn and zoomOut change m_defaultTimeAmount before calling here, so an early
   * return still leaves the new amount in place for later resizes.
   */
  protected void zoom(boolean in)
      throws InvalidIntervalException, SQLException, NoSuchInstanceException
  { 

      Locale locale  = getLocale();
      DateFormat dtf = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
      DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
      DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
      Timestamp beginDate = getTimeInterval().getInterval().getStartTime();              
      Timestamp endDate   = getTimeInterval().getInterval().getEndTime(); 

      long requestedInterval = getIntervalLengthInMilliSec(getTimeInterval());
      long defaultTimeIntervalInMS = getTotalLengthInMilliSec(m_defaultTimeUnit, m_defaultTimeAmount);

      // Zooming in has no effect when the window is already no longer than the new length, and
      // zooming out none when it is already no shorter.
      if(in && requestedInterval <= defaultTimeIntervalInMS)
        // current interval is already smaller or equal to the desired interval; no effect
        return;

      if(!in && requestedInterval >= defaultTimeIntervalInMS)
        // current interval is already larger or equal to the desired interval; no effect
        return;

      // Both values are halved: the first gives the offset from start to midpoint, the second the
      // half-width of the new window.
      requestedInterval = requestedInterval/2;
      defaultTimeIntervalInMS = defaultTimeIntervalInMS/2;        

      // center the new interval on the middle of the current one
      Date begin = roll(beginDate, requestedInterval);
      // These two locals hold the new start and end, not snapshot times. Example: 00:00 to 24:00
      // zoomed in to 12 h gives midpoint 12:00 and a window of 06:00 to 18:00.
      Date lastSnapshotTime = roll(begin, -1*defaultTimeIntervalInMS);
      Date nextSnapshotTime = roll(begin, defaultTimeIntervalInMS);
      TimeInterval tm = new TimeInterval(locale);
      tm.setStartDate(df.format(lastSnapshotTime));
      tm.setStartTime(tf.format(lastSnapshotTime));
      tm.setEndDate(df.format(nextSnapshotTime));
      tm.setEndTime(tf.format(nextSnapshotTime));
      setTimeInterval(adjustTimeInterval(tm));

  }
  /**
    *  Zoom in to the next level.
    */
  public void zoomIn()
         throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    // Without a complete interval there is nothing to centre on, so the zoom level also stays
    // unchanged.
    if (getTimeInterval() == null || getTimeInterval().getInterval() == null ||
        getTimeInterval().getInterval().getStartTime() == null ||
        getTimeInterval().getInterval().getEndTime() == null)
    {
      return;
    }

    int curText = m_defaultTimeAmount;
    // Steps down 24 → 12 → 8 → 4. Any other amount, such as one set through setDefaultTimeRange,
    // matches no step and causes no zoom.
    if (m_defaultTimeAmount == 24)
    {
      m_defaultTimeAmount = 12;
    }
    else if (m_defaultTimeAmount == 12)
    {
      m_defaultTimeAmount = 8;
    }
    else if (m_defaultTimeAmount == 8)
    {
      m_defaultTimeAmount = 4;
    }

    // curText holds the amount before the step; a change means a valid step was found.
    if (curText != m_defaultTimeAmount) // means it is changed.
    {
      zoom(ZOOM_IN);
    }
  }
  
  /**
    *  Zoom out to the next level.
    */
public void zoomOut()
       throws InvalidIntervalException, SQLException, NoSuchInstanceException
{
  // Same guard as zoomIn: no change to the zoom level without a complete interval.
  if (getTimeInterval() == null || getTimeInterval().getInterval() == null ||
      getTimeInterval().getInterval().getStartTime() == null ||
      getTimeInterval().getInterval().getEndTime() == null)
  {
    return;
  }

  int curText = m_defaultTimeAmount;
  // Steps up 4 → 8 → 12 → 24; 24 itself or any unlisted amount causes no zoom.
  if (m_defaultTimeAmount == 12)
  {
    m_defaultTimeAmount = 24;
  }
  else if (m_defaultTimeAmount == 8)
  {
    m_defaultTimeAmount = 12;
  }
  else if (m_defaultTimeAmount == 4)
  {
    m_defaultTimeAmount = 8;
  }

  if (curText != m_defaultTimeAmount) // means it is changed.
  {
    zoom(ZOOM_OUT);
  }
}

/**
 * Refuses, returning false, when there is no history or the newest snapshot lies before the window
 * end, that is, when the window already reaches past the latest data.
 */
public boolean scrollRight(double movePercentage)
        throws InvalidIntervalException, SQLException, NoSuchInstanceException
{
  if ((getLastSnapshotTime() == null) ||
     (getLastSnapshotTime().before(getTimeInterval().getInterval().getEndTime())))
  {
    return false;
  }
  roll(movePercentage);

  return true;
}

/**
 * Same refusal test as above, then a fixed-unit move forward.
 */
public boolean scrollRight(int unit, long amount)
        throws InvalidIntervalException, SQLException, NoSuchInstanceException
{
  if ((getLastSnapshotTime() == null) ||
     (getLastSnapshotTime().before(getTimeInterval().getInterval().getEndTime())))
  {
    return false;
  }
  roll(unit, amount);

  return true;
}

public boolean scrollRight(int unit)
        throws InvalidIntervalException, SQLException, NoSuchInstanceException
{
  // Moves by one of the given unit.
  return scrollRight(unit, 1L);
}
  
/**
 * Refuses when there is no history or the oldest snapshot lies after the window start; the
 * fraction is negated so roll moves backward.
 */
public boolean scrollLeft(double movePercentage)
        throws InvalidIntervalException, SQLException, NoSuchInstanceException
{
  if ((getFirstSnapshotTime() == null) ||
      (getFirstSnapshotTime().after(getTimeInterval().getInterval().getStartTime())))
  {
    return false;
  }
  roll(-1.0 * movePercentage);

  return true;
}

public boolean scrollLeft(int unit, long amount)
        throws InvalidIntervalException, SQLException, NoSuchInstanceException
{
  if ((getFirstSnapshotTime() == null) ||
      (getFirstSnapshotTime().after(getTimeInterval().getInterval().getStartTime())))
  {
    return false;
  }
  // The amount is negated because roll(int, long) takes the direction from its sign.
  roll(unit, -1* amount);
  return true;
}

public boolean scrollLeft(int unit)
        throws InvalidIntervalException, SQLException, NoSuchInstanceException
{
  return scrollLeft(unit, 1L);
}

/**
 * Keeps the window end and sets the start one default length earlier. The result is stored without
 * adjustTimeInterval, so the caller in scroll fits it afterwards.
 */
private void _resetStartTime()
{
  DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
  DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());

  Date befores = getTimeInterval().getInterval().getEndTime();
  Date newStartDate    = roll(befores, m_defaultTimeUnit, -1 * m_defaultTimeAmount  );
  TimeInterval tm = new TimeInterval(getLocale());
  tm.setStartDate(df.format(newStartDate));
  tm.setStartTime(tf.format(newStartDate));
  tm.setEndDate(df.format(befores));
  tm.setEndTime(tf.format(befores));
  setTimeInterval(tm);
}

/**
 * Keeps the window start and sets the end one default length later; like _resetStartTime, it
 * relies on the caller to fit the result.
 */
private void _resetEndTime()
{
  DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
  DateFormat tf = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());

  Date befores = getTimeInterval().getInterval().getStartTime();
  Date newEndDate    = roll(befores, m_defaultTimeUnit, 1 * m_defaultTimeAmount  );
  TimeInterval tm = new TimeInterval(getLocale());
  tm.setEndDate(df.format(newEndDate));
  tm.setEndTime(tf.format(newEndDate));
  tm.setStartDate(df.format(befores));
  tm.setStartTime(tf.format(befores));
  setTimeInterval(tm);
}


protected void setupWaitsData()
              throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
{
  // Retrieve rate data from the view
  IntervalDataSeries[] retData = new IntervalDataSeries[3];
  retData[0] = null;        
  retData[1] = null;        
  retData[2] = null;
  IntervalDataSeries cpuRetArray = null;
  IntervalDataSeries ioRetArray = null;
  IntervalDataSeries waitRetArray = null;  
  // A missing window is replaced by the default one before the series are fetched.
  if (m_timeInterval == null)
  {
    initDefaultTimeInterval();
  }

  // getTimeSelector returns its own array, in the order CPU, total waits and I/O, which replaces
  // the three-slot array built above.
  retData = m_oraInstance.getTimeSelector(m_timeInterval.getInterval());

  cpuRetArray = retData[0];
  waitRetArray =  retData[1];
  ioRetArray =  retData[2];
  
  // Other waits are the total waits minus the I/O waits and the CPU
  IntervalDataSeries otherRetArray = IntervalDataSeries.substractValues(
                   (IntervalDataSeries.substractValues( waitRetArray, ioRetArray )),cpuRetArray);


  // After this reordering, slot 1 holds I/O and slot 2 the derived other waits. This matches the
  // name order CPU_HDR, IO_HDR, WAIT_HDR used by the chart.
  retData[IDS_CPU]    = cpuRetArray;
  retData[IDS_USER_IO]    = ioRetArray;
  retData[IDS_OTHER]    = otherRetArray;
  EMConnection conn = m_connection;
  
  // Re-read on every load; getMaxValue uses it as the lower bound of the axis.
  m_cpuCount = conn.getDatabaseParameterInt("cpu_count");
  // Snapshots are built before the chart, so setupSnapshotsIcons can run afterwards against both.
  setupSnapshots();
  setupWaitsChart(retData);
}

protected SnapshotInfo[] setupSnapshots()
         throws SQLException, InvalidIntervalException, NoSuchInstanceException
{
  // This goes to the database!
  TimestampAndSnapIDSet[] allSnapshots = m_oraInstance.getHistoricalDataService().getTimestampAndSnapIDSets(
        m_oraInstance.getDbId(), m_oraInstance.getInstanceNumber(),
        m_timeInterval.getInterval(), true );

  // The loop starts at 1, so the first timestamp and ID pair of the window is left out, matching
  // the first data point dropped by setupWaitsChart.
  ArrayList timeList = new ArrayList(); 
  // Make a list of snapshots to match the timestamps array (with snapshot ids)
  for(int b = 1; b < allSnapshots.length; b++)
    timeList.add(new SnapshotInfo(allSnapshots[b].getSnapID(), allSnapshots[b].getTimestamp(), null, m_defaultTimeUnit, m_defaultTimeAmount));

  // now sort based on timestamps and rebuild the snapshots array
  Collections.sort(timeList, new SnapshotInfoComparator());
  // The sorted list becomes the array that refresh, setupSnapshotsIcons and the close-snapshot
  // lookups index into.
  m_snapshots = (SnapshotInfo[]) timeList.toArray(new SnapshotInfo[0]);
  
  return m_snapshots;
}
 
 /**
  * Orders SnapshotInfo objects by their own compareTo. Any other pair must both be Strings,
  * because the fallback casts both to String.
  */
 class SnapshotInfoComparator implements Comparator
 {
  public int compare(Object o1, Object o2)
  {
    if ((o1 instanceof SnapshotInfo) && (o2 instanceof SnapshotInfo))
    {
      return ((SnapshotInfo) o1).compareTo((SnapshotInfo) o2);
    }
    else  // assume they are strings
    {
      String value1 = (String) o1;
      String value2 = (String) o2;
      return value1.compareTo(value2);
    }
  }
  
}
/**
 * Fills the area chart from the three series in the order CPU, I/O and other. The times skip the
 * first timestamp, the values hold every rate of one curve after another, and the maximum is then
 * handed to the chart before the table source is built.
 */
protected void setupWaitsChart(IntervalDataSeries[] retData) throws SQLException, ParseException
{
  ArrayList times = new ArrayList(); 
  ArrayList values = new ArrayList(); 
  ArrayList waitsClasses = new ArrayList();
  
  // Initialize values and times
  
  // points is the array of data points that WaitCart expects. Ordered by wait class.
  // We add the times to the times list to pass them over.

  BaseWaitsAreaChart areaChart = m_waitsChart;

  // Three curves; the names, the values and the retData slots must all keep this same order.
  areaChart.setCurveCount(3);
  
  ResourceBundle bundle = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
  waitsClasses.add(bundle.getString("CPU_HDR"));
  waitsClasses.add(bundle.getString("IO_HDR"));
  waitsClasses.add(bundle.getString("WAIT_HDR"));

  areaChart.setNames(waitsClasses); // Let's set names now

  // Needs at least two timestamps in the CPU series, because index 1 is read below.
  Timestamp timestamps[] = retData[0].getTimestamps();

  // We're ignoring the first data-point the timestamps are the end times, let's ignore the first slot.
  for (int i=1; i<timestamps.length; i++)
  {
    times.add(new Long(timestamps[i].getTime()));
  }
  areaChart.setTimes(times);

  // The begin date is the second raw timestamp and the end date the last one, matching the plotted
  // times.
  m_beginDate = new Date(timestamps[1].getTime());  
  m_endDate   = new Date(timestamps[timestamps.length-1].getTime());  
  for (int i = 0; i < 3; i++)
  {
    double rates[] = retData[i].getRates();
    // Make sure no Infinities and NaNs get past us.
    rates = _replaceNaNs(rates);

    for (int j=0; j<rates.length; j++)
    {
      values.add(new Double(rates[j]));
    }
  }

  // The list is flat: with n rates per curve, indexes 0 to n-1 are CPU, n to 2n-1 I/O and 2n to
  // 3n-1 other waits.
  areaChart.setValues(values);
  
  double maxVal = -1.0;
  // Scans the first times.size() values; starting at -1 means an empty series leaves -1 as the
  // maximum.
  for (int i=0; i<times.size(); i++)
  {
    double aCurrentVal = ((Double) values.get(i)).doubleValue();
    if (aCurrentVal > maxVal)
      maxVal = aCurrentVal;
  }

  areaChart.setMaxValue(maxVal);
  m_waitsChart = areaChart;  
  
  setupChartDataSource(retData);
}
  
  
  /**
   * Builds one row per series and time, holding class name, timestamp and rate. Rate j is paired
   * with timestamp j + 1, because the first timestamp is skipped. The table is sized from the CPU
   * series, so all three series are expected to have the same length.
   */
  protected void setupChartDataSource(IntervalDataSeries[] retData)
  {   
      Object[][] data = new Object[(retData[0].getRates()).length * 3][3];
      double[] totalValues = null;
      ResourceBundle bundle = null;
      
      for (int i=0; i<3 ; i++)
      {
          IntervalDataSeries retArray = retData[i];
          double[]   rates = retArray.getRates();
          rates = _replaceNaNs(rates);
          Timestamp timestamps[] = retArray.getTimestamps();
         
          bundle = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
          String className = "";
          if (i == 0)
            className = bundle.getString("CPU_HDR");
          else if (i == 1)
            className = bundle.getString("IO_HDR");
          else
            className = bundle.getString("WAIT_HDR");

          // Sets the same begin and end dates as setupWaitsChart, taken here from each series in
          // turn.
          m_beginDate = new Date(timestamps[1].getTime());  
          m_endDate   = new Date(timestamps[timestamps.length-1].getTime());  
          // The totals array is sized once, from the first series' timestamps minus the dropped
          // first one, and every later series adds into the same slots.
          if(totalValues == null)
          {
              totalValues = new double[timestamps.length-1] ;
              for(int b = 0; b < (timestamps.length-1); b++)
                  totalValues[b] = 0.0D;        
          }
          for(int j = 0; j < rates.length; j++)
          {
              // Row index j + i × n places all CPU rows first; with n = 4, CPU uses rows 0 to 3,
              // I/O rows 4 to 7 and other waits rows 8 to 11.
              data[j + i*rates.length][0] = className;
              data[j + i*rates.length][1] = timestamps[j+1];
              // A negative rate is shown as 0 in the table, but the raw value still goes into the
              // total. CPU 1.2, I/O 0.5 and other -0.1 give rows of 1.2, 0.5 and 0.0 and a total
              // of 1.6.
              if(rates[j] < 0.0D)
                  data[j + i*rates.length][2] = new Double(0.0D);
              else
                  data[j + i*rates.length][2] = new Double(rates[j]);
              totalValues[j] += rates[j];        
          }
      }
            
      for(int b = 0; b < totalValues.length; b++)
      {
          // Takes the largest per-time total; with >= and a start of -1, any real total replaces
          // the initial value.
          if(totalValues[b] >= m_actualMaxValue)
              m_actualMaxValue = totalValues[b];      
      }
      
      m_chartDataSource = new SimpleChartDataSource(data);
  }

  /**
   * The axis top is the larger of the observed maximum and the CPU count. A maximum of 3.7 with 4
   * CPUs gives "4", and 5.2 gives "5.2".
   */
  public String getMaxValue()
  {
    if (m_actualMaxValue > m_cpuCount)
    {
      return Double.toString(m_actualMaxValue);
    }
    else
    {
      return Integer.toString(m_cpuCount);
    }
  }

  /**
   * Makes the shown range at least one hour long. With an end of 12:00, a begin of 11:30 or a null
   * begin becomes 11:00, while 09:00 is kept; with no end date, the stored begin is returned as it
   * is.
   */
  public Date getBeginDate()
  {
    Date stChMnt = m_beginDate;
    Date spKet = getEndDate();  
    if (spKet != null)
    {
      if(stChMnt == null || 
         stChMnt.getTime() > spKet.getTime() - 60 * 60 * 1000)
      {
         stChMnt = new Date(spKet.getTime() - (60*60*1000));  // one hour
      }
    }
    return stChMnt;
  }

  public Date getEndDate()
  {
    return m_endDate;
  }

  
  public SimpleChartDataSource getChartDataSource()
  {
    return m_chartDataSource;

  }
  
  /**
   * Returns the index of the wait class of the given event among the
   * non-discarded wait classes, or -1 if it is not one of them.
   */
  private int _getWaitIndex(String sWaitEvent, EMConnection conn)
  {
    // The class is looked up before the map is checked, so every call asks WaitsList even when the
    // map already exists.
    String sClassName = WaitsList.getWaitClass(sWaitEvent, conn);

    // The map is built once, from the connection passed on the first call, and reused on all later
    // calls.
    if (m_waitIndexHash == null)
    {
      // Initialize
      _initWaitIndexHash(conn);
    }
    
    // An unknown class, or one not in the non-discarded list, maps to -1 below.
    Integer index = (Integer) m_waitIndexHash.get(sClassName);
    
    if (index == null)
    {
      return -1;
    }
    return index.intValue();

  }

  private String _getWaitClass(String sWaitEvent, EMConnection conn)
  {
    return WaitsList.getWaitClass(sWaitEvent, conn);
  }
  
  /**
   * Each class gets its position in the array returned by getNonDiscardedWaitClasses.
   */
  private void _initWaitIndexHash(EMConnection conn)
  {

    String[] aClasses  = WaitsList.getNonDiscardedWaitClasses(conn); 
    
    m_waitIndexHash = new HashMap(aClasses.length);
    for (int i = 0; i < aClasses.length; i++)
    {
      m_waitIndexHash.put(aClasses[i], new Integer(i));
    }
  }        
  

  /**
   * Requires setupSnapshotsIcons to have run; the index is not range-checked here, unlike
   * getSnapshotInfo.
   */
  public long getSnapshotTime(int index)
  {
    return m_snapshotIcons[index].time;
  }

  public SnapshotInfo[] getSnapshots()
  {
    return m_snapshots;
  }   

  /* Hook for subclasses that need to set up icon URLs.
   */
  public void setupSnapshotsIconsURL()
  {
  }
 
  /**
   * Linear search that compares dates by millisecond value, since distinct Date objects may hold
   * the same time.
   */
  private boolean _sameTimeExists(ArrayList snapshots, Date date)
  {
    for (int i = 0; i < snapshots.size(); i++)
    {
             if(((Date)snapshots.get(i)).getTime() == date.getTime())
             return true;
    }
    return false;
  }
  /**
   * Builds the chart icons from m_snapshots. Each icon date is first adjusted against the oldest
   * and newest snapshot dates, and this changes the m_snapshots entries in place. Icons whose date
   * was already used are dropped, so several snapshots can share one icon.
   */
  public void setupSnapshotsIcons()
  {
    ArrayList icons = new ArrayList(); 
    ArrayList iconTimes = new ArrayList(); 
    ArrayList iconTimesDate = new ArrayList(); 
    ArrayList snapshotsIcons = new ArrayList(); 

    // Without loaded snapshots the chart keeps whatever icons it had before.
    if(m_snapshots == null)
     return;
     
    for(int i = 0; i < m_snapshots.length; i++)
        {
        m_snapshots[i].iconDate = SnapshotInfo.adjustIconsToAvoidMissingSnapshotsInChart(m_snapshots[i].iconDate, m_snapshots[0].date, m_snapshots[m_snapshots.length - 1].date);

      //check for duplicate icons
      if(_sameTimeExists(iconTimesDate, m_snapshots[i].iconDate))
        continue;

      // The four lists grow together, so icon i, its time and type, and m_snapshotIcons[i] always
      // refer to the same snapshot.
      iconTimesDate.add(m_snapshots[i].iconDate);
      iconTimes.add(m_snapshots[i].iconTime);
      icons.add((Object) ICON_SNAPSHOT);
      snapshotsIcons.add(m_snapshots[i]);
      
    }
        
    // Duplicates are detected by iconDate, but the chart receives iconTime for each kept snapshot.
    m_waitsChart.setIcons(iconTimes);
    m_waitsChart.setIconTypes(icons);  
    m_snapshotIcons = (SnapshotInfo[]) snapshotsIcons.toArray(new SnapshotInfo[0]);  
    // Runs after the icon array is complete, so an override can read m_snapshotIcons.
    setupSnapshotsIconsURL();
  }
  
  /**
   * Builds one clickable band per chart icon, reaching half an icon period to each side, with the
   * edges trimmed near both ends of the chart.
   */
  public EmChartTimebandDataSource getTimebands()
  {
  EmChartTimebandItem[] timeBands = new EmChartTimebandItem[m_waitsChart.m_icons.size()];

  for (int i = 0; i < timeBands.length; i++)
  {
        // Half an icon period in milliseconds: a 24-hour window gives 30 min / 2 = 900,000 ms on
        // each side.
        long surroundTime = getIconTimePeriodInMin(m_defaultTimeUnit, m_defaultTimeAmount)*1000*60/2;
        long surroundBefore = (getIconTimePeriodInMin(m_defaultTimeUnit, m_defaultTimeAmount)-0)*1000*60/2;
        long surroundAfter = surroundTime;
    
    long timeInMS = ((Long) m_waitsChart.m_icons.get(i)).longValue();
    // Last band: nothing after it, and 30% more before, giving 15 min × 1.3 = 19.5 min.
    // Second-to-last band: 70% less after, giving 4.5 min.
    if(i == (timeBands.length-1))
    {
      surroundAfter = 0;
      surroundBefore = (long)(surroundBefore + (surroundBefore * 0.3));
    }
    else if (i == (timeBands.length-2))
    {
      surroundAfter = (long)(surroundAfter - (surroundAfter * 0.7));
    }
    // These tests run after the end-of-chart ones, so for short icon lists they win. With one
    // icon, the band shrinks to zero width; with two, the first band gets no before and 4.5 min ×
    // 1.3 = 5.85 min after.
    if(i == 0)
    {
        surroundBefore = 0;
                surroundAfter = (long)(surroundAfter + (surroundAfter * 0.3));
    }
    else if (i == 1)
    {
            surroundBefore = (long)(surroundBefore - (surroundBefore * 0.7));
    }
    timeBands[i] = new EmChartTimebandItem(new Date(timeInMS - surroundBefore), new Date(timeInMS + surroundAfter), (String) m_waitsChart.m_iconTypes.get(i), true);
    // The centre time is passed, not the band edges, so alt text names the icon's own time.
    setSelectionAltText(timeBands[i], new Date(timeInMS));
  }

        return (new EmChartTimebandDataSource(timeBands));
  }
    
    /**
     * Base behaviour adds no alt text to the band.
     */
    protected  void setSelectionAltText(EmChartTimebandItem item, java.util.Date selectedDate)
    {   
    }
  /**
   * Builds bands that each run from the previous icon to the current one and are aligned right.
   * The first band is one millisecond wide and ends at the first icon, so at least one icon is
   * needed.
   */
  public EmChartTimebandDataSource getRightAlignedTimebands()
  {
    EmChartTimebandItem timeBands[] = new EmChartTimebandItem[m_waitsChart.m_icons.size()];

    timeBands[0] = new EmChartTimebandItem(new Date(((Long) m_waitsChart.m_icons.get(0)).longValue() - 1), new Date(((Long) m_waitsChart.m_icons.get(0)).longValue()), (String) m_waitsChart.m_iconTypes.get(0), true);

    for (int i = 0; i < timeBands.length-1; i++)
    {
      timeBands[i+1] = new EmChartTimebandItem(new Date(((Long) m_waitsChart.m_icons.get(i)).longValue()), new Date(((Long) m_waitsChart.m_icons.get(i+1)).longValue()), (String) m_waitsChart.m_iconTypes.get(i+1), true);
      timeBands[i+1].setAlignment("right");
    }

    return (new EmChartTimebandDataSource(timeBands));  
  }

  public int getIndexOfSelectedIcon()
  {
    return m_waitsChart.getIndexOfSelectedIcon();
  }
  
  public  void setIndexOfSelectedIcon(int selectedIndex)
  {
    m_waitsChart.setIndexOfSelectedIcon(selectedIndex);
  }

  public String[] getCloseSnapshotTimeStrings(java.util.Date selectedTime)
        throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
  {
    // Returns null for a null time, or when no snapshot history is available; otherwise one
    // FULL-style date-time string per matching snapshot.
    if (selectedTime == null)
    {
      return null;
    }
    ArrayList timesIndex = getCloseSnapshots(selectedTime);

    if (timesIndex == null)
    {
      return null;
    }

    String[] times = new String[timesIndex.size()];

    DateFormat dtf = DateFormat.getDateTimeInstance(DateFormat.FULL,DateFormat.FULL,getLocale());


    for (int i = 0; i < timesIndex.size(); i++)
    {
      times[i] = dtf.format(((SnapshotInfo)timesIndex.get(i)).date);
    }

    return times;

  }

  /**
   * Matches by the icon's snapshot date with seconds cleared, through getCloseSnapshotsRoundSec;
   * the index must be valid for m_snapshotIcons.
   */
  public ArrayList getCloseSnapshots(int selectedIndex)
        throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
  {
    return getCloseSnapshotsRoundSec(m_snapshotIcons[selectedIndex].date);
  } 

  /**
   * Out-of-range indexes and missing icons give null instead of an exception.
   */
  public SnapshotInfo getSnapshotInfo(int selectedIndex)
  {
    if((m_snapshotIcons != null) && (selectedIndex >= 0) && (selectedIndex < m_snapshotIcons.length))
    {
      return m_snapshotIcons[selectedIndex];
    }
    else
    {
      return null;
    }
  }

  /**
   * Matches by SnapshotInfo.compareTo, not by identity; returns -1 when icons are missing or none
   * compares equal.
   */
  public int getSnapshotIndex(SnapshotInfo info)
  {
    if(m_snapshotIcons == null)
    {
        return -1;
      }
          
    for(int i = 0; i < m_snapshotIcons.length; i++)
    {
      if(m_snapshotIcons[i].compareTo(info) == 0)
      {
       return i;
      }
    }    
    return -1;
  }
  
  /**
   * Maps the selected time to its icon date the same way the icons were built, then returns every
   * snapshot whose icon date is exactly equal. It may load data first, and it needs m_snapshots to
   * hold at least one entry.
   */
  public ArrayList getCloseSnapshots(java.util.Date selectedTime)
        throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
  {
    if (m_snapshots == null)
    {
      // Just in case we don't have the snapshots, fetch them.
      setupWaitsData();      
    }

    // Returns null without a selected time or with fewer than two snapshots in history; no match
    // gives an empty list.
    if (selectedTime == null || getSecondSnapshotTime() == null || getLastSnapshotTime() == null)
    {
      return null;
    }
    
    ArrayList timesIndex = new ArrayList();

    java.util.Date iconDate = SnapshotInfo.adjustIconsToAvoidMissingSnapshotsInChart(
                              SnapshotInfo.getIconDate(selectedTime, getSecondSnapshotTime(), getLastSnapshotTime(), m_snapshots[0].date, m_snapshots[m_snapshots.length-1].date, 
      m_defaultTimeUnit, m_defaultTimeAmount), m_snapshots[0].date, m_snapshots[m_snapshots.length-1].date);

    for (int i = 0; i < m_snapshots.length; i++)
    {

      if (m_snapshots[i].iconDate.compareTo(iconDate) == 0)
      {
        timesIndex.add(m_snapshots[i]);
      }
    }
    
    return timesIndex;
  }
  
  /**
   * Same as getCloseSnapshots(Date), except both sides are compared with the seconds field
   * cleared. Only seconds are cleared, so the dates must still agree in every other field,
   * milliseconds included.
   */
  private ArrayList getCloseSnapshotsRoundSec(java.util.Date selectedTime)
        throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
  {
    if (m_snapshots == null)
    {
      // Just in case we don't have the snapshots, fetch them.
      setupWaitsData();      
    }

    if (selectedTime == null || getSecondSnapshotTime() == null || getLastSnapshotTime() == null)
    {
      return null;
    }
    
    ArrayList timesIndex = new ArrayList();

    java.util.Date iconDate = SnapshotInfo.adjustIconsToAvoidMissingSnapshotsInChart(
                              SnapshotInfo.getIconDate(selectedTime, getSecondSnapshotTime(), getLastSnapshotTime(), m_snapshots[0].date, m_snapshots[m_snapshots.length-1].date, 
      m_defaultTimeUnit, m_defaultTimeAmount), m_snapshots[0].date, m_snapshots[m_snapshots.length-1].date);

    Calendar cal = Calendar.getInstance();
    cal.setTime(iconDate);
    cal.clear(Calendar.SECOND);
    
    for (int i = 0; i < m_snapshots.length; i++)
    {
      Calendar cal1 = Calendar.getInstance();
      cal1.setTime(m_snapshots[i].iconDate);
      cal1.clear(Calendar.SECOND);
      if (cal1.getTime().compareTo(cal.getTime()) == 0)
      {
        timesIndex.add(m_snapshots[i]);
      }
    }
    
    return timesIndex;
  }
  
  // returns true if the given snapshot id comes before the first
  // known snapshot, or if the snapshot ids cannot be read

  public boolean isSnapshotIDBeforeTheFirstSnapshot(int aSnapID)
  {
        // Compares against the first entry of getSnapshotIDs. Any exception, including an empty ID
        // array, is treated as before the first snapshot and gives true.
        try
        {
             return(aSnapID < (m_oraInstance.getSnapshotIDs())[0]);
        }
        catch(Exception e)
        {
             return(true);
        }

  }
  
  /**
   * For hour units, the icon period is the window in minutes over 48, in integer division: 24 →
   * 30, 12 → 15, 8 → 10, 4 → 5. Any other unit gives a fixed 30 minutes.
   */
  public  static int getIconTimePeriodInMin(int defaultTimeUnit, int defaultTimeAmount)
  {
    if (defaultTimeUnit == Calendar.HOUR_OF_DAY) // we are talking of hours!
    {
      return (defaultTimeAmount * 60) / MAX_ICON_COUNT;
    }
    else
    {
                  return 30;
      
    }
  }

    /**
     * True when either plotted date is missing, or when they are less than 86,400,000 ms apart.
     */
    public boolean getIntervalLessThan1Day()
    {
    if (m_beginDate != null && m_endDate != null)
        return ((getIntervalLengthInMilliSec(m_beginDate, m_endDate) < MILLI_1_DAY));
    else
        return true;
    }
  
    /**
     * Walks the timestamp and ID arrays in parallel, which assumes entry b of each describes the
     * same snapshot. Returns null when the ID is absent or either query fails.
     */
    public Timestamp getTimestamp(int snapID)
        {
                Timestamp retVal = null;
                try
                {
                    Timestamp allSnapshots[] = m_oraInstance.getSnapshotTimestamps();
             int allSnapshotIDs[] = m_oraInstance.getSnapshotIDs();
             for(int b = 0; b < allSnapshots.length; b++)
             {
                         if(allSnapshotIDs[b] == snapID)
                         {
                                     retVal = allSnapshots[b];
                                     break;
                         }
             }
            
                }
                catch(Exception e)
                {
                retVal = null;
                }
                return(retVal);
        }

  /**
   * Fixed pattern with the JVM default time zone, independent of the bean's locale.
   */
  protected static String dateToString(Date date)
  {
    SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
    return df.format(date);
  }
  
  /**
   * Subclasses can raise or lower the snapshot minimum that adjustTimeInterval and scroll enforce.
   */
  protected int getMinIconCount()
  {
    return MIN_ICON_COUNT;
  }  

  /**
   * The exact negation of the refusal test in scrollRight, so scroll can check before it moves.
   */
  protected boolean canScrollRight()
             throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    boolean ret = ((getLastSnapshotTime() == null) || (getLastSnapshotTime().before(getTimeInterval().getInterval().getEndTime())));
    return(!ret);
  } 

  /**
   * Negation of the refusal test in scrollLeft.
   */
  protected boolean canScrollLeft()
              throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    boolean ret = ((getFirstSnapshotTime() == null) || (getFirstSnapshotTime().after(getTimeInterval().getInterval().getStartTime())));
    return(!ret);
  } 
  private static Category s_log = Category.getInstance("em.db.inst");

  /**
   * Writes the whole stack trace as one error entry in the em.db.inst category.
   */
  private static final void logStackTrace(Throwable t)
  {
    StringWriter sw = new StringWriter(1000);
  
    t.printStackTrace(new PrintWriter(sw));
    
    s_log.error(sw.toString());
  }
  
   /*
   * Scroll the current time interval to the left or right. When periods
   * with no activity are skipped, the interval jumps towards the closest
   * activity found in the scan window.
   */
  public boolean scroll(boolean isScrollLeft)
          throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    // Scrolls one step left or right. In skip mode it may jump across a quiet stretch to the
    // nearest activity found in the scan window. After that, a window longer than the default is
    // trimmed back. It returns false only when scrolling is impossible, or when skip mode finds
    // neither activity nor further snapshots.
    resetScrollInfoMsg();

    TimeInterval ti = getTimeInterval();

    if (ti == null)
    {
      // A missing window is created before the direction checks read its bounds.
      initDefaultTimeInterval();

      ti = getTimeInterval();
    }

    Interval displayInterval = ti.getInterval();
    boolean bCanScroll = isScrollLeft ? canScrollLeft()  : canScrollRight();
    
    // When the window already touches the history edge, the message is NO_SCROLL_LEFT or
    // NO_SCROLL_RIGHT and nothing moves.
    if (!bCanScroll)
    {
      // can't scroll direction requested
      setScrollInfo(null, displayInterval, null, isScrollLeft, false);

      return false;
    }

    Timestamp activityTime = null;
    long diff = -1;           // number of milliseconds to scroll when skipping

    Interval scanInterval = null;

    boolean bSkipNoActiPeriod = getSkipNoActivityPeriod();

    boolean bMoreSnapshots = true;   // assume there are more snapshots

    // The first value is the default length and the second the current window's length; the
    // branches below compare the distance to both.
    long displayIntervalLength = getTotalLengthInMilliSec(m_defaultTimeUnit, m_defaultTimeAmount);
    long requestedTotalMillis = getIntervalLengthInMilliSec(getTimeInterval());

    if (bSkipNoActiPeriod) // should skip period with no activity
    {
      // Scan interval bigger than the displayInterval
      scanInterval = getScanInterval(displayInterval, isScrollLeft);

      try
      {
        // Failures during the scan are logged and treated like finding no activity.
        activityTime = scanForActivity(scanInterval, isScrollLeft);
      }
      catch (Exception e)
      {
        logStackTrace(e);  
      }

      if (activityTime == null)
      {
        // no activity; check whether there are more snapshots available

        try
        {
          // A failed lookup is logged and leaves bMoreSnapshots true, so scrolling goes on as if
          // more snapshots existed.
          bMoreSnapshots = isScrollLeft ? m_oraInstance.getPrevSnapshotTimestamp(scanInterval) != null : 
                                          m_oraInstance.getNextSnapshotTimestamp(scanInterval) != null;
        }
        catch (Exception e)
        {
          logStackTrace(e);  
        }
        if (!bMoreSnapshots) // scan reaches the boundary
        {
          setScrollInfo(scanInterval, displayInterval, null, isScrollLeft, bMoreSnapshots);
          return false;
        }
      }
      
      Timestamp closestTs = activityTime;

      // With no activity but more snapshots, a time is made up so that the jump lands the window
      // on the far edge of the scan window.
      if (activityTime == null) // no activity, but has snapshots. Let's set it up anyway for the following code to work
      {
        long tmpts = -1;

        if (isScrollLeft) // set tmpts to be the end of display interval to the start
        {
          // Left: the jump puts the new end at scanStart + current length, so the window starts at
          // the scan start. Right: the new start is scanEnd - current length, so the window ends
          // at the scan end.
          tmpts = scanInterval.getStartTime().getTime() + requestedTotalMillis;
        }
        else  // set tmpts to be the starting of display interval to the end
        {
          tmpts = scanInterval.getEndTime().getTime() - requestedTotalMillis;
        }

        closestTs = new Timestamp(tmpts);
      }

      if (isScrollLeft)
      {
        // The distance runs from the target to the window edge that moves toward it, so shifting
        // by it puts that edge on the target.
        diff = getIntervalLengthInMilliSec(closestTs, displayInterval.getEndTime() );
      }
      else  // scroll right
      {
        // Example: window 00:00 to 12:00 and activity three days later at 00:00 give diff = 72 h;
        // shifting right by 72 h starts the window at the activity.
        diff = getIntervalLengthInMilliSec(displayInterval.getStartTime(), closestTs);
      }
    }


    boolean bSuccess = false;   // assume failed

    // A jump is used only when it is longer than both the current and the default length.
    // Otherwise, a window longer than the default moves by 75% of the default amount, cut to whole
    // units: 24 → 18, 12 → 9, 8 → 6, 4 → 3.
    if (bSkipNoActiPeriod && (diff > requestedTotalMillis) && (diff > displayIntervalLength))
                // can scroll more than 1 full page of data
    {
      bSuccess = isScrollLeft ? scrollLeft(Calendar.MILLISECOND, diff) :
                                scrollRight(Calendar.MILLISECOND, diff);

      if (bSuccess)
      {
        // The scroll message is set only after a successful jump; plain moves leave the message
        // reset.
        setScrollInfo(scanInterval, displayInterval, activityTime, isScrollLeft, bMoreSnapshots);
      }
    }
    else if(requestedTotalMillis > displayIntervalLength)
    {
        // the displayed interval is longer than the default range
        if(isScrollLeft)
            bSuccess = scrollLeft(m_defaultTimeUnit, (long)(m_defaultTimeAmount * 0.75));
        else
            bSuccess = scrollRight(m_defaultTimeUnit, (long)(m_defaultTimeAmount * 0.75));
    }      
    else  // scroll 75% of the display window
    {
      // The default move shifts by 75% of the current window through roll(double).
      bSuccess = isScrollLeft ? scrollLeft(0.75) : scrollRight(0.75);
    }
    
    // If the new interval is longer than the default range, shrink it
    // back to the default range on the side we scrolled to.
    if ((m_oraInstance.getSnapshotTimestamps(getTimeInterval().getInterval())).length > getMinIconCount()&& 
            (getIntervalLengthInMilliSec(getTimeInterval())) > getTotalLengthInMilliSec(m_defaultTimeUnit, m_defaultTimeAmount))
    {
        // Keeps the side the window moved toward and trims the other to one default length, then
        // fits the result to the snapshots again.
        if(isScrollLeft)
            _resetStartTime();
        else
            _resetEndTime();
        
        TimeInterval tm = adjustTimeInterval(getTimeInterval());
        setTimeInterval(tm);
    } 

    // Returns true even when the scroll helper refused the move, since only the checks above
    // report failure.
    return true;
  }
  public boolean scrollLeft()
          throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    return scroll(true);
  }

  public boolean scrollRight()
          throws InvalidIntervalException, SQLException, NoSuchInstanceException
  {
    return scroll(false);
  }

  /**
   * 7 × 86,400,000 = 604,800,000 ms; subclasses can scan a different span.
   */
  protected long getScanIntervalLengthInMilliSec()
  {
    return WEEK_IN_MILLI_SECS; // one week
  }

  /**
   * Builds a scan window of getScanIntervalLengthInMilliSec next to the current one. Before: it
   * ends at the current start. After: it starts at the current end.
   */
  protected Interval getScanInterval(Interval baseInterval, boolean bBefore)
          throws SQLException, NoSuchInstanceException
  {
    Timestamp begin = null, end = null;
    long totalMills = getScanIntervalLengthInMilliSec();

    if (bBefore)
    {
      end = baseInterval.getStartTime();
      begin = new Timestamp(end.getTime() - totalMills);

      Interval entireInterval = new Interval(begin, end);
  
      Timestamp prevSnapshot = m_oraInstance.getPrevSnapshotTimestamp(entireInterval);

      // If the neighbouring snapshot lies beyond the week, the scan window is stretched to reach
      // it; a null neighbour leaves the week as it is.
      if (prevSnapshot != null && prevSnapshot.before(begin))
      {
        begin = prevSnapshot;
      }
    }
    else  // scan after
    {
      begin = baseInterval.getEndTime();
      end = new Timestamp(begin.getTime() + totalMills);

      Interval entireInterval = new Interval(begin, end);

      Timestamp nextSnapshot = m_oraInstance.getNextSnapshotTimestamp(entireInterval);

      if (nextSnapshot != null && nextSnapshot.after(end))
      {
        end = nextSnapshot;
      }
    }

    return new Interval(begin, end);
  }

  /**
   * Scans a given interval for activity as defined by the activity
   * metric.
   *
   * @param scanInterval interval to scan with.
   * @param goBackward true - means go backward.
   * @return timestamp of activity, or null when there is no activity
   *         metric or no activity is found.
   */
  protected Timestamp scanForActivity(Interval scanInterval, boolean goBackward) 
            throws Exception
  {
    // Without a scan window or an activity metric, this returns null. The base
    // getMetricForActivityScan returns null, so skip mode finds activity only in subclasses that
    // name a metric.
    if (scanInterval == null)
    {
      return null;
    }

    Timestamp timestamp = null;

    String metric = getMetricForActivityScan();

    if (metric != null)
    {
      EMConnection conn = getConnection();
    
      long dbid = conn.getDBID();
      int instanceNo = conn.getInstanceNumber();
      // The historical data service result is cast to Timestamp, so the metric must yield a
      // timestamp or null.
      timestamp = (Timestamp)getInstance().getHistoricalDataService().getData( 
        metric,
        getContextForActivityScan(goBackward),
        dbid, instanceNo, scanInterval ); 
    }

    return timestamp;
  }

  /**
   * Returns a context can be used to scan in time for a 'metric'.
   *
   * @param goBackward true if scanning is happening backward, false otherwise.
   */
  protected Object getContextForActivityScan(boolean goBackward)
  {
    // Base behaviour passes no scan context.
    return null;
  }

  protected String getMetricForActivityScan()
  {
    // Base behaviour defines no activity metric.
    return null;
  }

  /**
   * Sets an information msg which can be shown by some sort like a tablestatus.
   */
  protected void setScrollInfo(Interval scanInterval, Interval displayInterval, Timestamp activityTime, 
                               boolean isLeft, boolean bMoreSnapshots)
  {
    // Messages come from the SQLMsg bundle, with MEDIUM date-time values filled into the
    // MessageFormat placeholders.
    ResourceBundle bundle = ResourceBundle.getBundle(SQLMsg.class.getName(), getLocale());
    String theMsg = null;

    // A null scan window with no more snapshots is the plain at-the-edge case from scroll.
    if (scanInterval == null && isLeft && !bMoreSnapshots)
    {
        theMsg = bundle.getString("NO_SCROLL_LEFT");
    }
    else if (scanInterval == null && !isLeft && !bMoreSnapshots)
    {
        theMsg = bundle.getString("NO_SCROLL_RIGHT");
    }
    else // we have valid parameters to construct a scroll information.
    {
      DateFormat dtf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
      String displayStartStr = dtf.format(displayInterval.getStartTime());
      String displayEndStr = dtf.format(displayInterval.getEndTime());
      String activityTimeStr = null;

      if (activityTime != null)
      {
        activityTimeStr = dtf.format(activityTime);
      }

      if (activityTime != null)
      {
        // Activity found: the quiet stretch named runs from the activity to the window start for
        // left, and from the window end to the activity for right.
        if (isLeft)
            theMsg = (new MessageFormat(bundle.getString("NO_ACTIVITY_BETWEEN"))).format(new String[] { activityTimeStr, displayStartStr });
        else
            theMsg = (new MessageFormat(bundle.getString("NO_ACTIVITY_BETWEEN"))).format(new String[] { displayEndStr, activityTimeStr });
      }
      else
      {
        String scanStartStr = dtf.format(scanInterval.getStartTime());
        String scanEndStr = dtf.format(scanInterval.getEndTime());

        // Without activity, either the history ended (NO_ACTIVITY_BEFORE or NO_ACTIVITY_AFTER) or
        // only the scanned span was quiet (NO_ACTIVITY_BETWEEN2, filled with the scan edge and the
        // window end).
        if (!bMoreSnapshots && isLeft)
        {
            theMsg = (new MessageFormat(bundle.getString("NO_ACTIVITY_BEFORE"))).format(new String[] { displayStartStr });
        }
        else if (!bMoreSnapshots && !isLeft)
        {
            theMsg = (new MessageFormat(bundle.getString("NO_ACTIVITY_AFTER"))).format(new String[] { displayEndStr });
        }
        else if (bMoreSnapshots && isLeft)
        {
            theMsg = (new MessageFormat(bundle.getString("NO_ACTIVITY_BETWEEN2"))).format(new String[] { scanStartStr, displayEndStr });
        }
        else if (bMoreSnapshots && !isLeft)
        {
            theMsg = (new MessageFormat(bundle.getString("NO_ACTIVITY_BETWEEN2"))).format(new String[] { displayEndStr, scanEndStr });
        }
      }
    }

    // A null message is stored when no branch set one.
    setScrollInfoMsg(theMsg);
  }

  /**
   * Null after resetScrollInfoMsg at the start of each scroll, unless setScrollInfo ran during it.
   */
  public String getScrollInfoMsg()
  {
    return m_scrollInfoMsg;
  }

  protected void setScrollInfoMsg(String msg)
  {
    m_scrollInfoMsg = msg;
  }

  protected void resetScrollInfoMsg()
  {
    m_scrollInfoMsg = null;
  }

  /**
   * Read by scroll on every call; when it is true, scroll performs the activity scan and may jump.
   */
  public void setSkipNoActivityPeriod(boolean skip)
  {
    m_bSkipNoActiPeriod = skip;
  }

  public boolean getSkipNoActivityPeriod()
  {
    return m_bSkipNoActiPeriod;
  }

  private String m_scrollInfoMsg = null;

  // convenient variable to avoid recompute the length 
  // of a week every time it is needed.
  private static final long WEEK_IN_MILLI_SECS = 7*MILLI_1_DAY;

  /**
   * Off unless setSkipNoActivityPeriod turns it on, so scroll moves by fixed steps by default.
   */
  private boolean m_bSkipNoActiPeriod = false;    // do not skip periods with no activity by default

  public static String SCROLL_LEFT = "1";
  public static String SCROLL_RIGHT = "2";
  
  // ICONS
  public static String ICON_SNAPSHOT="snapshot.gif";
  }
