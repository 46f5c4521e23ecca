// Stand-in for the SQL parser's syntax error.
package oracle.qsma;

public class ParseException extends QsmaException
{
  public ParseException(String msg)
  {
    super(msg);
  }

  public ParseException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
