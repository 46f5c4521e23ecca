// Stand-in for the UI framework's page event over a servlet request (framework not available).
package oracle.cabo.servlet.event;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;

/**
 * A page event whose parameters are the request's parameters; the given parameters (may be null)
 * come first.
 */
public class PageEventImpl extends PageEvent
{
  public PageEventImpl(Page page, HttpServletRequest request, Dictionary parameters)
  {
    super(page);
    _request = request;
    _parameters = parameters;
  }

  public String getParameter(String name)
  {
    if (name == null)
      return null;
    if (_parameters != null)
    {
      Object value = _parameters.get(name);
      if (value instanceof String[])
        return (((String[])value).length == 0) ? null : ((String[])value)[0];
      if (value != null)
        return value.toString();
    }
    return (_request == null) ? null : _request.getParameter(name);
  }

  public String[] getParameterValues(String name)
  {
    if (name == null)
      return null;
    if (_parameters != null)
    {
      Object value = _parameters.get(name);
      if (value instanceof String[])
        return (String[])value;
      if (value != null)
        return new String[]{value.toString()};
    }
    return (_request == null) ? null : _request.getParameterValues(name);
  }

  public Enumeration getParameterNames()
  {
    Vector names = new Vector();
    if (_parameters != null)
    {
      Enumeration e = _parameters.keys();
      while (e.hasMoreElements())
        names.addElement(e.nextElement().toString());
    }
    if (_request != null)
    {
      Enumeration e = _request.getParameterNames();
      while (e.hasMoreElements())
      {
        Object n = e.nextElement();
        if (!names.contains(n))
          names.addElement(n);
      }
    }
    return names.elements();
  }

  public HttpServletRequest getServletRequest()
  {
    return _request;
  }

  private HttpServletRequest _request;
  private Dictionary _parameters;
}
