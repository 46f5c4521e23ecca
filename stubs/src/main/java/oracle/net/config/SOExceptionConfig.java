// Stand-in for the network configuration library's error, carrying an error number.
package oracle.net.config;

public class SOExceptionConfig extends Exception
{
  public int errno;

  public SOExceptionConfig()
  {
    super();
  }

  public SOExceptionConfig(String msg)
  {
    super(msg);
  }

  public SOExceptionConfig(int errno, String msg)
  {
    super(msg);
    this.errno = errno;
  }
}
