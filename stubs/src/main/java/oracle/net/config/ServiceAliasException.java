// Stand-in for the network configuration library's error, carrying an error number.
package oracle.net.config;

public class ServiceAliasException extends Exception
{
  public int errno;

  public ServiceAliasException()
  {
    super();
  }

  public ServiceAliasException(String msg)
  {
    super(msg);
  }

  public ServiceAliasException(int errno, String msg)
  {
    super(msg);
    this.errno = errno;
  }
}
