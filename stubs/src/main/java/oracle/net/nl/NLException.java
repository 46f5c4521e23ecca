// Stand-in (placeholder, being written).
package oracle.net.nl;

public class NLException extends Exception
{
  public NLException() { super(); }
  public NLException(String msg) { super(msg); }
}
