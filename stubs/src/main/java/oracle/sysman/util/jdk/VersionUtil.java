// Stand-in for the management utilities' version helper (host not available).
package oracle.sysman.util.jdk;

import java.util.StringTokenizer;

/** Compares dotted version strings such as "10.2.0.1". */
public class VersionUtil
{
  private VersionUtil()
  {
  }

  /**
   * Negative, zero or positive as the first version is lower than, equal to or higher than the
   * second. Components compare as numbers, a missing one counts as 0, null is lowest.
   */
  public static int compareVersion(String first, String second)
  {
    if (first == null || second == null)
      return (first == null) ? ((second == null) ? 0 : -1) : 1;
    StringTokenizer a = new StringTokenizer(first.trim(), ".");
    StringTokenizer b = new StringTokenizer(second.trim(), ".");
    while (a.hasMoreTokens() || b.hasMoreTokens())
    {
      long x = number(a.hasMoreTokens() ? a.nextToken() : "0");
      long y = number(b.hasMoreTokens() ? b.nextToken() : "0");
      if (x != y)
        return (x < y) ? -1 : 1;
    }
    return 0;
  }

  private static long number(String s)
  {
    int i = 0;
    while (i < s.length() && Character.isDigit(s.charAt(i)))
      i++;
    return (i == 0) ? 0 : Long.parseLong(s.substring(0, Math.min(i, 18)));
  }
}
