// Stand-in (placeholder, being written).
package oracle.net.config;

public class ProfileException extends Exception
{
  public ProfileException() { super(); }
  public ProfileException(String msg) { super(msg); }
}
