// Stand-in for the UI framework's request parameter reader (framework not available).
package oracle.cabo.share.data;

import java.util.Enumeration;

import javax.servlet.ServletRequest;

/**
 * The parameters of a servlet request.
 */
public class ServletRequestParameters
{
  public ServletRequestParameters(ServletRequest request)
  {
    _request = request;
  }

  public String getParameter(String name)
  {
    return (_request == null || name == null) ? null : _request.getParameter(name);
  }

  public String[] getParameterValues(String name)
  {
    return (_request == null || name == null) ? null : _request.getParameterValues(name);
  }

  public Enumeration getParameterNames()
  {
    return (_request == null) ? null : _request.getParameterNames();
  }

  private ServletRequest _request;
}
