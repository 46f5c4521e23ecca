// Stand-in for the network address library's error for a malformed connect-descriptor element.
package oracle.net.TNSAddress;

public class SOException extends Exception
{
  public SOException()
  {
    super();
  }

  public SOException(String msg)
  {
    super(msg);
  }
}
