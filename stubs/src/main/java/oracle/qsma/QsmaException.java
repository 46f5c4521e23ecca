// Stand-in (placeholder, being written).
package oracle.qsma;

public class QsmaException extends Exception
{
  public QsmaException() { super(); }
  public QsmaException(String msg) { super(msg); }
}
