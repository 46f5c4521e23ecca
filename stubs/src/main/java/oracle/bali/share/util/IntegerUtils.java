// Stand-in for the UI library's integer helpers (library not available).
package oracle.bali.share.util;

/** Integer objects and strings of small numbers, shared instead of created anew. */
public class IntegerUtils
{
  private static final int CACHED = 256;
  private static final String[] s_strings = new String[CACHED];

  private IntegerUtils()
  {
  }

  public static Integer getInteger(int value)
  {
    return Integer.valueOf(value);
  }

  public static String getString(int value)
  {
    if (value < 0 || value >= CACHED)
      return String.valueOf(value);
    String s = s_strings[value];
    if (s == null)
      s_strings[value] = s = String.valueOf(value);
    return s;
  }
}
