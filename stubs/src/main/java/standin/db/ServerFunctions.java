// Stand-in for built-in SQL functions of the database server that H2 lacks (seed aliases FOR these methods).
package standin.db;

public class ServerFunctions
{
  /** NLS_UPPER(s): each character in upper case, one for one (a sharp s stays as it is). */
  public static String nlsUpper(String s)
  {
    if (s == null)
      return null;
    StringBuffer b = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
      b.append(Character.toUpperCase(s.charAt(i)));
    return b.toString();
  }

  /** NLS_UPPER(s, 'NLS_SORT = sort'): as the one-argument form; a German sort (XGERMAN ...) turns a sharp s into SS. */
  public static String nlsUpper(String s, String nlsParam)
  {
    if (s != null && nlsParam != null && nlsParam.replaceAll("\\s", "").toUpperCase().matches("NLS_SORT=X?GERMAN.*"))
      return s.toUpperCase(java.util.Locale.GERMAN);
    return nlsUpper(s);
  }
}
