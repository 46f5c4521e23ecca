package oracle.sysman.emo.perf.bean;

import java.util.Calendar;
import java.util.Date;

/**
 * Snapshot details plus the time its chart icon is drawn at, rounded to the icon period.
 */
public class SnapshotInfo {
  public int snapid;
  public Long time;
  public Date date;
  public String url;
  public Date iconDate;
  public Long iconTime;
  
  public SnapshotInfo(int snapid, Date date, String url, int startHour, int endHour){
    this.snapid = snapid;
    this.time = new Long(date.getTime());
    this.date = date;
    this.url = url;
    this.iconDate = getIconDate(date, startHour, endHour);
    // iconTime is the icon date in milliseconds, for comparison with chart time values.
    this.iconTime = new Long(iconDate.getTime());
  }
  
  public SnapshotInfo(int snapid, Date date, String url){
    this.snapid = snapid;
    this.time = new Long(date.getTime());
    this.date = date;
    this.url = url;
    this.iconDate = getIconDate(date);
    this.iconTime = new Long(iconDate.getTime());
  }
  
  /**
   * Returns the icon date for the given date, using start hour 11 and end hour 24.
   * @param date Date for computed icon date to surround.
   */
  public static Date getIconDate(Date date) {
    // Icon period defaults to the 11 to 24 hour range.
    return getIconDate(date, 11, 24);
  }
    
  public static Date getIconDate(Date date, Date minSnapshotDate, Date maxSnapshotDate) {
    return getIconDate(date, minSnapshotDate, maxSnapshotDate, 11, 24); 
  }
  
  /*
   * Rounds the date to the nearest multiple of the icon time period within the hour.
   */
  
  public static Date getIconDate(Date date, int startHour, int endHour) {
    // The time is first moved up to the next whole second, even when it is already whole.
    Date newDate =  roundUpToSecond(date);
    Calendar calendarForDate = Calendar.getInstance();
    Calendar chartIconCal = Calendar.getInstance();
    
    calendarForDate.setTime(newDate);
    chartIconCal.setTime(newDate);

    int hour = calendarForDate.get(Calendar.HOUR_OF_DAY);
    int min = calendarForDate.get(Calendar.MINUTE);
    int mins = BaseWaitsBean.getIconTimePeriodInMin(startHour, endHour);
    // Rounds to the nearest period multiple; with a 15-minute period, 22 goes to 15 and 23 goes to
    // 30.
    if(min % mins < mins/2){  
      min -= min % mins;
    }
    else {
      min += mins - min % mins;
    }
    // Rounding past the hour's end moves to the next hour, e.g. 55 with a 10-minute period becomes
    // hour+1 at minute 0.
    if(min >= 60){
      chartIconCal.set(Calendar.HOUR_OF_DAY, hour + 1);
      min -= 60;
    }
    chartIconCal.set(Calendar.MINUTE, min);
    chartIconCal.clear(Calendar.SECOND);
    
    return chartIconCal.getTime();
  }
  
  /*
   * Keeps the icon time within the range of the first and last snapshot.
   */
  
  public static Date getIconDate(Date date, Date minSnapshotDate, Date maxSnapshotDate,int startHour, int endHour) {
    Date newDate = roundUpToSecond(date);
    
    Calendar calendarForDate = Calendar.getInstance();
    Calendar chartIconCal = Calendar.getInstance();
    
    calendarForDate.setTime(newDate);
    // Rounding may push the icon outside the snapshot range, so it is clamped below.
    chartIconCal.setTime(getIconDate(newDate, startHour, endHour));

    if(minSnapshotDate != null && chartIconCal.getTime().before(minSnapshotDate)){
      // Set icon time to the snapshot time
      chartIconCal.setTime(roundUpToSecond(minSnapshotDate));
    }
    if (maxSnapshotDate != null && chartIconCal.getTime().after(maxSnapshotDate)) {
      // Set icon time to the given end time.
      chartIconCal.setTime(roundUpToSecond((maxSnapshotDate)));
    }
      
    // Seconds are cleared after clamping, so a clamped icon may sit up to a minute before the
    // boundary snapshot.
    chartIconCal.clear(Calendar.SECOND);
    
    return chartIconCal.getTime();
  }

  public static Date getIconDate(Date date, Date minSnapshotDate, Date maxSnapshotDate,
      Date minDisplayDate, Date maxDisplayDate, int startHour, int endHour) {
    return adjustIconsToAvoidMissingSnapshotsInChart(
        getIconDate(date, minSnapshotDate, maxSnapshotDate, startHour, endHour),
        minDisplayDate, maxDisplayDate);
  }
  
  /**
   * Orders by snapshot date; a null date throws NullPointerException.
   */
  public int compareTo(SnapshotInfo snapshotInfo){
    return this.date.compareTo(snapshotInfo.date);
  }


  /**
   * Moves the date into the range given by the first and last snapshot date.
   * 
   * @param date Date representing the snapshot time.
   * @param minSnapshotDate Date for the first snapshot.
   * @param maxSnapshotDate Date for the last snapshot.
   * @return the adjusted date
   */

  public static Date adjustIconsToAvoidMissingSnapshotsInChart(Date date, Date minSnapshotDate, Date maxSnapshotDate) {
    Date newDate = date;
    if (minSnapshotDate != null) {
      // A null bound leaves that side unclamped.
      if (newDate.before(minSnapshotDate)) {
        // Set snapshot time as the icon time so that, if checked, we would get the exact match.
        newDate = roundUpToSecond(minSnapshotDate);
      }
    }
    if (maxSnapshotDate != null) {
      if (newDate.after(maxSnapshotDate)) {
        // Set snapshot time as the icon time so that, if checked, we would get the exact match.
        newDate = roundUpToSecond(maxSnapshotDate);
      }
    }
    return newDate;
  }

  private static Date roundUpToSecond(Date date) {
    long ms = date.getTime();
    // E.g. 12345 ms gives 13000 and 12000 gives 13000 as well.
    long lastSecondMilliSeconds = ms  % 1000;
    // Start of the next whole second
    return new Date(ms - lastSecondMilliSeconds + 1000);
  }

}
