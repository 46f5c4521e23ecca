package oracle.sysman.emo.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

/**
 * The period tab's default windows (J018) in the last hour of a day: in a zone where it is now 23:xx,
 * the window ends at the next full hour, 00:00 of the next day, and the 24-hour window starts a day before.
 */
public class TimeIntervalTest
{
  @Test
  public void windowEndsAtTheNextHourInTheLastHourOfTheDay()
  {
    // Picks the offset at which local time is 23:xx. Example: at UTC hour 10, (23 - 10 + 24) % 24
    // = 13, which becomes 13 - 24 = -11.
    int offset = (23 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
    // Gives an ID such as "GMT-11:00" or "GMT+03:00", with offsets kept between -12 and +11.
    TimeZone tz = TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 11 ? offset - 24 : offset));
    TimeZone original = TimeZone.getDefault();
    // The default zone is restored in finally, so a failed assertion does not change the zone for
    // later tests.
    TimeZone.setDefault(tz);
    try
    {
      long now = System.currentTimeMillis();
      TimeInterval interval = new TimeInterval(Locale.US, TimeInterval.INTERVAL_24_HOURS);
      Date end = interval.getEndInterval();
      assertTrue(interval.getEndDate() + " " + interval.getEndTime(), end.getTime() > now && end.getTime() <= now + 3600000L);
      // 24 * 3600000 ms is 86,400,000 ms, exactly one day before the end.
      assertEquals(24 * 3600000L, end.getTime() - interval.getBeginInterval().getTime());
    }
    finally
    {
      TimeZone.setDefault(original);
    }
  }
}
