package oracle.sysman.emo.perf.bean.hdm;

import static org.junit.Assert.assertFalse;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * The icon of a diagnostic run (J032) whose rounded time falls before the lower bound, a snapshot taken at
 * 11:02:30, is held at that bound and does not fall back to 11:02:00.
 */
public class HDMRunInfoTest
{
  @Test
  public void iconHeldAtTheLowerBoundKeepsItsSeconds()
  {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(2026, Calendar.DECEMBER, 16, 11, 2, 30);
    Date min = cal.getTime();
    cal.set(Calendar.SECOND, 40);
    Date run = cal.getTime();
    cal.set(Calendar.HOUR_OF_DAY, 20);
    Date max = cal.getTime();

    Date icon = HDMRunInfo.getIconDate(run, min, max);
    assertFalse(icon + " before " + min, icon.before(min));
  }
}
