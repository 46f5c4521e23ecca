// Stand-in for the UI framework's event handler result (framework not available).
package oracle.cabo.servlet.event;

import java.util.Hashtable;

import oracle.cabo.servlet.Page;

/**
 * What an event handler answers: the page to show next, and properties for it.
 */
public class EventResult
{
  public EventResult(Page page)
  {
    _page = page;
  }

  public Page getPage()
  {
    return _page;
  }

  public void setPage(Page page)
  {
    _page = page;
  }

  public Object getProperty(Object key)
  {
    return (key == null) ? null : _properties.get(key);
  }

  public void setProperty(Object key, Object value)
  {
    if (key == null)
      return;
    if (value == null)
      _properties.remove(key);
    else
      _properties.put(key, value);
  }

  public String toString()
  {
    return "EventResult[" + _page + "]";
  }

  private Page _page;
  private Hashtable _properties = new Hashtable();
}
