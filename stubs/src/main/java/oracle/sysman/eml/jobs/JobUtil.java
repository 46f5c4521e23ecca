// Stand-in for the job pages' helpers (framework not available).
package oracle.sysman.eml.jobs;

public class JobUtil
{
  /**
   * A time zone region as the repository stores it, made usable by java.util.TimeZone:
   * offsets like "+05:30" become "GMT+05:30"; null or blank gives "GMT".
   */
  public static String fixReposRegionValue(String region)
  {
    if (region == null || region.trim().length() == 0)
      return "GMT";
    String r = region.trim();
    if (r.startsWith("+") || r.startsWith("-"))
      return "GMT" + r;
    return r;
  }
}
