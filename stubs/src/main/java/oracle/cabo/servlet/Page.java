// Stand-in for the UI framework's page (a page name with properties) (framework not available).
package oracle.cabo.servlet;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.servlet.state.State;

/**
 * A page to show: its name, its properties (name to text) and the state it keeps.
 */
public class Page
{
  public Page(String name)
  {
    this(name, null);
  }

  public Page(String name, Dictionary properties)
  {
    _name = name;
    if (properties != null)
    {
      Enumeration keys = properties.keys();
      while (keys.hasMoreElements())
      {
        Object key = keys.nextElement();
        Object value = properties.get(key);
        if (key != null && value != null)
          _properties.put(key.toString(), value.toString());
      }
    }
  }

  public String getName()
  {
    return _name;
  }

  public String getProperty(String name)
  {
    return (name == null) ? null : (String)_properties.get(name);
  }

  public void setProperty(String name, String value)
  {
    if (name == null)
      return;
    if (value == null)
      _properties.remove(name);
    else
      _properties.put(name, value);
  }

  public Enumeration getPropertyNames()
  {
    return _properties.keys();
  }

  /**
   * A copy of the properties; changing it does not change the page.
   */
  public Hashtable getProperties()
  {
    return (Hashtable)_properties.clone();
  }

  public State getState()
  {
    return _state;
  }

  public void setState(State state)
  {
    _state = state;
  }

  public String toString()
  {
    return "Page[" + _name + " " + _properties + "]";
  }

  private String _name;
  private Hashtable _properties = new Hashtable();
  private State _state;
}
