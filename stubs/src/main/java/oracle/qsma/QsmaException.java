// Stand-in for the SQL parser's error.
package oracle.qsma;

public class QsmaException extends Exception
{
  public QsmaException()
  {
    super();
  }

  public QsmaException(String msg)
  {
    super(msg);
  }

  public QsmaException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
