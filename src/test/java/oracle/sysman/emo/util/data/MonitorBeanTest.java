package oracle.sysman.emo.util.data;

import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.util.Locale;

import org.junit.Test;

/**
 * The data pump job monitor's "Last Updated" (J145) is the current time, not a date 80 years back.
 */
public class MonitorBeanTest
{
  @Test
  public void lastUpdateIsNow() throws Exception
  {
    // Rounded down to whole seconds because the LONG format shows no milliseconds. Otherwise the
    // parsed time could fall just before "before".
    long before = System.currentTimeMillis() / 1000 * 1000;
    String shown = new MonitorBean(Locale.US).getLastUpdate();
    long shownTime = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.US).parse(shown).getTime();
    assertTrue(shown, shownTime >= before && shownTime <= System.currentTimeMillis());
  }
}
