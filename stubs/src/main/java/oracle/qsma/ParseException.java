// Stand-in (placeholder, being written).
package oracle.qsma;

public class ParseException extends Exception
{
  public ParseException() { super(); }
  public ParseException(String msg) { super(msg); }
}
