// Stand-in for the UI framework's page state interface (framework not available).
package oracle.cabo.servlet.state;

import java.util.Enumeration;

/**
 * Values a page keeps between requests.
 */
public interface State
{
  public Object getValue(String key);

  public Enumeration getKeys();

  public String getToken();
}
