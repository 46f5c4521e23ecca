// Stand-in for the SQL parser's literal (number, string, NULL ...), kept as written.
package oracle.qsma;

public class QsmaSqlLiteral extends QsmaSqlEntity
{
  public QsmaSqlLiteral()
  {
    super(LITERAL, "NULL");
  }

  public QsmaSqlLiteral(String text)
  {
    super(LITERAL, text);
  }

  public void setLongValue(long value)
  {
    setName(String.valueOf(value));
  }

  public void setStringValue(String value)
  {
    setName("'" + value.replaceAll("'", "''") + "'");
  }
}
