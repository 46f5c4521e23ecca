// Stand-in (placeholder, being written).
package oracle.net.common.netObject;

public class NetObjectException extends Exception
{
  public NetObjectException() { super(); }
  public NetObjectException(String msg) { super(msg); }
}
