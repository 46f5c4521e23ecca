// Stand-in for the network configuration library's error, carrying an error number.
package oracle.net.config;

public class ConfigException extends Exception
{
  public int errno;

  public ConfigException()
  {
    super();
  }

  public ConfigException(String msg)
  {
    super(msg);
  }

  public ConfigException(int errno, String msg)
  {
    super(msg);
    this.errno = errno;
  }
}
