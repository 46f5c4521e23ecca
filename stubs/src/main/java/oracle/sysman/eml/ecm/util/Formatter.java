// Stand-in for the configuration pages' text formatter (framework not available).
package oracle.sysman.eml.ecm.util;

public class Formatter
{
  /** The statement with runs of white space folded and lines broken before width characters. */
  public static String formatSQL(String sql, int width)
  {
    if (sql == null)
      return null;
    String[] words = sql.trim().split("\\s+");
    StringBuffer sb = new StringBuffer();
    int line = 0;
    for (int i = 0; i < words.length; i++)
    {
      if (line > 0 && width > 0 && line + 1 + words[i].length() > width)
      {
        sb.append('\n');
        line = 0;
      }
      else if (line > 0)
      {
        sb.append(' ');
        line++;
      }
      sb.append(words[i]);
      line += words[i].length();
    }
    return sb.toString();
  }
}
