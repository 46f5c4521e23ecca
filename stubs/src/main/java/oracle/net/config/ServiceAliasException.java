// Stand-in (placeholder, being written).
package oracle.net.config;

public class ServiceAliasException extends Exception
{
  public ServiceAliasException() { super(); }
  public ServiceAliasException(String msg) { super(msg); }
}
