// Stand-in for the network configuration library's error, carrying an error number.
package oracle.net.config;

public class ListenerException extends Exception
{
  public int errno;

  public ListenerException()
  {
    super();
  }

  public ListenerException(String msg)
  {
    super(msg);
  }

  public ListenerException(int errno, String msg)
  {
    super(msg);
    this.errno = errno;
  }
}
