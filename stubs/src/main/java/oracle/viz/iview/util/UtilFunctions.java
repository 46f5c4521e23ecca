// Stand-in for the topology library's string and debugging helpers (the library is a renderer and is not rebuilt).
package oracle.viz.iview.util;

import java.io.PrintStream;

/** Small helpers. */
public class UtilFunctions
{
  /** Prints the caller's stack. */
  public static void printStackTrace(PrintStream out)
  {
    new Throwable("stack trace").printStackTrace(out);
  }

  /** Replaces every occurrence of pattern in src by replacement (null counts as empty). */
  public static String patternReplace(String src, String pattern, String replacement)
  {
    if (src == null || pattern == null || pattern.length() == 0)
      return src;
    if (replacement == null)
      replacement = "";
    StringBuffer sb = new StringBuffer();
    int from = 0;
    int at;
    while ((at = src.indexOf(pattern, from)) != -1)
    {
      sb.append(src.substring(from, at)).append(replacement);
      from = at + pattern.length();
    }
    return sb.append(src.substring(from)).toString();
  }
}
