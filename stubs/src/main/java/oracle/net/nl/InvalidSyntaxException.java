// Stand-in (placeholder, being written).
package oracle.net.nl;

public class InvalidSyntaxException extends NLException
{
  public InvalidSyntaxException() { super(); }
  public InvalidSyntaxException(String msg) { super(msg); }
}
