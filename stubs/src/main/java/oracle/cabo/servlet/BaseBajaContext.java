// Stand-in for the UI framework's basic servlet request context (framework not available).
package oracle.cabo.servlet;

import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.state.SessionStateManager;
import oracle.cabo.servlet.state.StateManager;

/**
 * The request context over the servlet objects. Properties last for the request; page states are
 * kept in the HTTP session.
 */
public class BaseBajaContext implements BajaContext
{
  public BaseBajaContext(ServletContext servletContext, PageBroker pageBroker,
                         HttpServletRequest request, HttpServletResponse response)
  {
    _servletContext = servletContext;
    _pageBroker = pageBroker;
    _request = request;
    _response = response;
  }

  public HttpServletRequest getServletRequest()
  {
    return _request;
  }

  public HttpServletResponse getServletResponse()
  {
    return _response;
  }

  public ServletContext getServletContext()
  {
    return _servletContext;
  }

  public PageBroker getPageBroker()
  {
    return _pageBroker;
  }

  /**
   * Answers the servlet context and the HTTP session; other services are not known here.
   */
  public Object getService(Class serviceType, Object options)
  {
    if (serviceType == null)
      return null;
    if (serviceType.isInstance(this))
      return this;
    if (ServletContext.class.equals(serviceType))
      return getServletContext();
    if (HttpSession.class.equals(serviceType))
      return (_request == null) ? null : _request.getSession(true);
    return null;
  }

  public Object getProperty(String namespace, Object key)
  {
    return _properties.get(namespace + "#" + key);
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    if (value == null)
      _properties.remove(namespace + "#" + key);
    else
      _properties.put(namespace + "#" + key, value);
  }

  public StateManager getStateManager(boolean create)
  {
    if (_request == null)
      return null;
    return SessionStateManager.getStateManager(_request.getSession(create));
  }

  private ServletContext _servletContext;
  private PageBroker _pageBroker;
  private HttpServletRequest _request;
  private HttpServletResponse _response;
  private Hashtable _properties = new Hashtable();
}
