// Stand-in for the UI framework's servlet request context interface (framework not available).
package oracle.cabo.servlet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.state.StateManager;

/**
 * What an event handler sees of one request: the servlet objects, services, properties and
 * the page state manager.
 */
public interface BajaContext
{
  public HttpServletRequest getServletRequest();

  public HttpServletResponse getServletResponse();

  public ServletContext getServletContext();

  public PageBroker getPageBroker();

  public Object getService(Class serviceType, Object options);

  public Object getProperty(String namespace, Object key);

  public void setProperty(String namespace, Object key, Object value);

  public StateManager getStateManager(boolean create);
}
