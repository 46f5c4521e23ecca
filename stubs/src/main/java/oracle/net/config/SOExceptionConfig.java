// Stand-in (placeholder, being written).
package oracle.net.config;

public class SOExceptionConfig extends Exception
{
  public SOExceptionConfig() { super(); }
  public SOExceptionConfig(String msg) { super(msg); }
}
