// Stand-in for the management utilities' string encoder: SQL text wrapping (host not available).
package oracle.sysman.util.jdk;

/** Text helpers for SQL statements. */
public class StringEncoder
{
  private StringEncoder()
  {
  }

  /**
   * Breaks SQL text into lines of at most width characters at white space. With keepLiterals
   * true a quoted literal or identifier is not broken. A word longer than width gets its own line.
   */
  public static String SQLStringTokenizer(String sql, int width, boolean keepLiterals)
  {
    if (width <= 0)
      return sql;
    StringBuffer out = new StringBuffer();
    StringBuffer line = new StringBuffer();
    StringBuffer word = new StringBuffer();
    char quote = 0;
    for (int i = 0; i <= sql.length(); i++)
    {
      char ch = (i < sql.length()) ? sql.charAt(i) : ' ';
      if (keepLiterals && quote == 0 && (ch == '\'' || ch == '"'))
        quote = ch;
      else if (quote != 0 && ch == quote)
        quote = 0;
      if (quote != 0 || !Character.isWhitespace(ch))
      {
        word.append(ch);
        continue;
      }
      if (word.length() == 0)
        continue;
      if (line.length() > 0 && line.length() + 1 + word.length() > width)
      {
        out.append(line).append('\n');
        line.setLength(0);
      }
      if (line.length() > 0)
        line.append(' ');
      line.append(word);
      word.setLength(0);
    }
    if (line.length() > 0)
      out.append(line);
    return out.toString();
  }
}
