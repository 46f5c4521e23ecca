// Stand-in for the network object library's error for a malformed net service, DB service or alias.
package oracle.net.common.netObject;

public class NetObjectException extends Exception
{
  public NetObjectException()
  {
    super();
  }

  public NetObjectException(String msg)
  {
    super(msg);
  }
}
