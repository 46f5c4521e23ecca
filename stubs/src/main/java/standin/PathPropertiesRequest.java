// Stand-in for the console host's request of a page link with properties in its path (host not available).
package standin;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * The request of a page path "page$name=value$...": the path's properties are also request
 * parameters (before those of the query string and the form).
 */
public class PathPropertiesRequest extends HttpServletRequestWrapper
{
  private Map m_properties;

  public PathPropertiesRequest(HttpServletRequest request, Map properties)
  {
    super(request);
    m_properties = properties;
  }

  public String getParameter(String name)
  {
    String[] values = getParameterValues(name);
    return (values == null || values.length == 0) ? null : values[0];
  }

  public String[] getParameterValues(String name)
  {
    Object value = m_properties.get(name);
    String[] more = super.getParameterValues(name);
    if (value == null)
      return more;
    String[] values = new String[1 + (more == null ? 0 : more.length)];
    values[0] = (String) value;
    for (int i = 1; i < values.length; i++)
      values[i] = more[i - 1];
    return values;
  }

  public Enumeration getParameterNames()
  {
    return Collections.enumeration(getParameterMap().keySet());
  }

  public Map getParameterMap()
  {
    Map map = new HashMap(super.getParameterMap());
    for (Iterator it = m_properties.keySet().iterator(); it.hasNext();)
    {
      String name = (String) it.next();
      map.put(name, getParameterValues(name));
    }
    return Collections.unmodifiableMap(map);
  }
}
