// Stand-in for the console framework's per-request page information (host not available).
package oracle.sysman.emSDK.svlt;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * What a page handler knows about one request: the path it was reached by, the page (file) name
 * it is to show, the handler's properties, the query parameters, and the servlet objects.
 */
public class PageInfo
{
  private String m_path;
  private String m_fileName;
  private String m_type;
  private Map m_properties;
  private Map m_queryParams;
  private ServletContext m_context;
  private HttpServletRequest m_request;
  private HttpServletResponse m_response;

  public PageInfo(String path, Map properties, Map queryParams, ServletContext context,
                  HttpServletRequest request, HttpServletResponse response)
  {
    m_path = path;
    m_fileName = path;
    m_properties = (properties != null) ? properties : new HashMap();
    m_queryParams = queryParams;
    m_context = context;
    m_request = request;
    m_response = response;
  }

  /** The path (after the console servlet) the request was made for. */
  public String getPath() { return m_path; }

  /** The name of the page to show; the path until a handler sets another. */
  public String getFileName() { return m_fileName; }

  public void setFileName(String fileName) { m_fileName = fileName; }

  /** The kind of page the file name names (for example "jsp"); null by default. */
  public String getType() { return m_type; }

  public void setType(String type) { m_type = type; }

  public Map getProperties() { return m_properties; }

  public Map getQueryParams() { return m_queryParams; }

  public ServletContext getServletContext() { return m_context; }

  public HttpServletRequest getServletRequest() { return m_request; }

  public HttpServletResponse getServletResponse() { return m_response; }

  public String toString()
  {
    return "PageInfo[path=" + m_path + ", fileName=" + m_fileName + "]";
  }
}
