/*
 * SQL strings for looking up time zone names by LIKE pattern and for turning text into a timestamp
 * with time zone, each taking one bind value.
 */
package oracle.sysman.emo.adm.instance.scheduler.sch;

public class ScheduleSQLList
{
  /**
   * Only tzname is upper-cased, so the bound pattern must already be upper case to match.
   */
  public static final String getDBTimeZones =
    "select distinct tzname from v$timezone_names where upper(tzname) like ?"; // case insensitive

  public static final String getDBTimeZones_caseSens =
    "select distinct tzname from v$timezone_names where tzname like ?";

  public static final String convertToTIMESTAMPTZ =
    "select to_timestamp_tz(?, 'DD-MON-YYYY HH:MI:SSPM TZH:TZM') from dual";
}
