// Stand-in for the console framework's chart bean used by dynamic chart updates (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * A chart being refreshed in place: the request that asked for the update (its context path,
 * query parameters and session), the script function the page should call, and the chart
 * properties the update changes.
 */
public class EmChartBean
{
  private HttpServletRequest m_request;
  private String             m_ctxPath;
  private HashMap            m_params = new HashMap();
  private HttpSession        m_session;
  private String             m_methodScript = null;
  private String             m_methodName = null;
  private String             m_methodArg = null;
  private boolean            m_callMethod = false;
  private Hashtable          m_properties = new Hashtable();

  /** The update asked for by the request: its context path, single-valued parameters, session. */
  public EmChartBean(HttpServletRequest request)
  {
    m_request = request;
    if (request != null)
    {
      m_ctxPath = request.getContextPath();
      m_session = request.getSession();
      for (Enumeration e = request.getParameterNames(); e.hasMoreElements();)
      {
        String n = (String)e.nextElement();
        m_params.put(n, request.getParameter(n));
      }
    }
  }

  public HttpServletRequest getDynamicUpdateRequest()
  {
    return m_request;
  }

  public String getDynamicUpdateCtxPath()
  {
    return m_ctxPath;
  }

  public HashMap getDynamicUpdateCtxQueryParams()
  {
    return m_params;
  }

  public HttpSession getDynamicUpdateSession()
  {
    return m_session;
  }

  /** The script defining a function, the function's name and the argument it is called with. */
  public void setDynamicUpdateMethod(String script, String name, String argument)
  {
    m_methodScript = script;
    m_methodName = name;
    m_methodArg = argument;
  }

  public void setCallDynamicUpdateMethod(boolean b)
  {
    m_callMethod = b;
  }

  public boolean getCallDynamicUpdateMethod()
  {
    return m_callMethod;
  }

  /** A chart property (EmChartConstants) to change; null removes it. */
  public void setDynamicUpdateProperty(String name, Object value)
  {
    if (value == null)
      m_properties.remove(name);
    else
      m_properties.put(name, value);
  }

  public Object getDynamicUpdateProperty(String name)
  {
    return m_properties.get(name);
  }

  public String toString()
  {
    return "EmChartBean(params=" + m_params + ", method=" + m_methodName + "(" + m_methodArg + ")"
      + (m_callMethod ? " called" : "") + ", properties=" + m_properties + ")";
  }
}
