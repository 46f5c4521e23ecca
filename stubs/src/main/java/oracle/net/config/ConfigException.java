// Stand-in (placeholder, being written).
package oracle.net.config;

public class ConfigException extends Exception
{
  public ConfigException() { super(); }
  public ConfigException(String msg) { super(msg); }
}
