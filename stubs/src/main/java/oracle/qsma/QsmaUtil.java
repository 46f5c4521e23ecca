// Stand-in for the SQL parser's set-up utility.
package oracle.qsma;

public class QsmaUtil
{
  private static boolean s_ready;

  /** Prepares the parser once (loads the underlying SQL grammar). */
  public static synchronized void setup() throws QsmaException
  {
    if (s_ready)
      return;
    try
    {
      net.sf.jsqlparser.parser.CCJSqlParserUtil.parse("SELECT 1 FROM DUAL");
      s_ready = true;
    }
    catch (Exception e)
    {
      throw new QsmaException("SQL parser set-up failed: " + e.getMessage(), e);
    }
  }
}
