// Stand-in (placeholder, being written).
package oracle.net.config;

public class ListenerException extends Exception
{
  public ListenerException() { super(); }
  public ListenerException(String msg) { super(msg); }
}
