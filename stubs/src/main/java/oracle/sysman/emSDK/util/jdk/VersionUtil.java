// Stand-in for the console framework's version helper (host not available).
package oracle.sysman.emSDK.util.jdk;

import java.util.StringTokenizer;

/** Compares dotted version strings such as "10.2.0.1". */
public class VersionUtil
{
  private VersionUtil()
  {
  }

  /**
   * Negative, zero or positive as the first version is older than, the same as or newer than
   * the second. Components are compared as numbers; a missing component counts as 0; a null
   * version is older than any other.
   */
  public static int compareVersions(String first, String second)
  {
    if (first == null || second == null)
      return (first == null) ? ((second == null) ? 0 : -1) : 1;
    StringTokenizer a = new StringTokenizer(first.trim(), ".");
    StringTokenizer b = new StringTokenizer(second.trim(), ".");
    while (a.hasMoreTokens() || b.hasMoreTokens())
    {
      int result = compareComponent(a.hasMoreTokens() ? a.nextToken() : "0",
                                    b.hasMoreTokens() ? b.nextToken() : "0");
      if (result != 0)
        return result;
    }
    return 0;
  }

  private static int compareComponent(String a, String b)
  {
    long x = leadingNumber(a);
    long y = leadingNumber(b);
    if (x != y)
      return (x < y) ? -1 : 1;
    return 0;
  }

  private static long leadingNumber(String s)
  {
    int i = 0;
    while (i < s.length() && Character.isDigit(s.charAt(i)))
      i++;
    return (i == 0) ? 0 : Long.parseLong(s.substring(0, Math.min(i, 18)));
  }
}
