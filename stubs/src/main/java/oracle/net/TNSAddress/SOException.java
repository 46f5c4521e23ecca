// Stand-in (placeholder, being written).
package oracle.net.TNSAddress;

public class SOException extends Exception
{
  public SOException() { super(); }
  public SOException(String msg) { super(msg); }
}
