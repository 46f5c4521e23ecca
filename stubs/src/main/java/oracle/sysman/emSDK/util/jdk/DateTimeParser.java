// Stand-in for the console framework's date/time helper (host not available).
package oracle.sysman.emSDK.util.jdk;

import java.util.Date;

/** Date and time helpers. */
public class DateTimeParser
{
  private DateTimeParser()
  {
  }

  /** The current time of this server. */
  public static Date getCurrentTime()
  {
    return new Date();
  }
}
