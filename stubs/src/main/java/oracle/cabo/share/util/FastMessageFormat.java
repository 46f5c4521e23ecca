// Stand-in for the UI framework's simple message formatter (framework not available).
package oracle.cabo.share.util;

/**
 * Replaces {0}, {1} ... in a pattern by the given values; two single quotes give one quote and
 * text between single quotes is copied as it is.
 */
public class FastMessageFormat
{
  public FastMessageFormat(String pattern)
  {
    _pattern = (pattern == null) ? "" : pattern;
  }

  public String format(Object[] values)
  {
    StringBuffer sb = new StringBuffer(_pattern.length() + 32);
    int n = _pattern.length();
    boolean quoted = false;
    for (int i = 0; i < n; i++)
    {
      char c = _pattern.charAt(i);
      if (c == '\'')
      {
        if (i + 1 < n && _pattern.charAt(i + 1) == '\'')
        {
          sb.append('\'');
          i++;
        }
        else
          quoted = !quoted;
      }
      else if (c == '{' && !quoted)
      {
        int end = _pattern.indexOf('}', i);
        int index = -1;
        if (end > i + 1)
        {
          try
          {
            index = Integer.parseInt(_pattern.substring(i + 1, end).trim());
          }
          catch (NumberFormatException e)
          {
            index = -1;
          }
        }
        if (index < 0)
        {
          sb.append(c);
          continue;
        }
        if (values != null && index < values.length)
          sb.append(values[index]);
        i = end;
      }
      else
        sb.append(c);
    }
    return sb.toString();
  }

  private String _pattern;
}
