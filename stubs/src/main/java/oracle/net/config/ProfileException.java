// Stand-in for the network configuration library's error, carrying an error number.
package oracle.net.config;

public class ProfileException extends Exception
{
  public int errno;

  public ProfileException()
  {
    super();
  }

  public ProfileException(String msg)
  {
    super(msg);
  }

  public ProfileException(int errno, String msg)
  {
    super(msg);
    this.errno = errno;
  }
}
