// Stand-in for the UI framework's writable page state interface (framework not available).
package oracle.cabo.servlet.state;

/**
 * A page state whose values can be set.
 */
public interface MutableState extends State
{
  public void putValue(String key, Object value);
}
