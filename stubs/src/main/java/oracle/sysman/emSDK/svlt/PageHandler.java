// Stand-in for the console framework's page handler base class (host not available).
package oracle.sysman.emSDK.svlt;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;

/**
 * Serves the requests for the path prefixes it is registered for with PageHandlerManager.
 * handleRequest wraps the request in a PageInfo and hands it to handleEvent, then, when that
 * forwards nowhere, to prepareData; a subclass fills request attributes and sets the page file
 * name, or returns a PageForward.
 */
public abstract class PageHandler
{
  /** Request attribute under which the PageInfo of the last handled request is left for the host. */
  public static final String PAGE_INFO_ATTR = "oracle.sysman.emSDK.svlt.PageInfo";
  /** Request attribute holding the page's related links (an ArrayList of Link). */
  public static final String RELATED_LINKS_ATTR = "oracle.sysman.emSDK.svlt.RelatedLinks";
  /** Request attribute holding the page's path and properties (see prepareSDKData). */
  public static final String PAGE_PATH_ATTR = "oracle.sysman.emSDK.svlt.PagePath";
  public static final String PAGE_PROPERTIES_ATTR = "oracle.sysman.emSDK.svlt.PageProperties";
  /** Request attribute holding the properties a page link carries in its path (page$name=value). */
  public static final String PATH_PROPERTIES_ATTR = "oracle.sysman.emSDK.svlt.PathProperties";
  /** The request parameters that are page properties wherever they come from. */
  private static final Object[] TARGET_PROPERTIES = { "target", "type" };

  public PageHandler()
  {
  }

  /**
   * Handles one request for the given path (the part after the console servlet).
   * @param path path of the request
   * @param properties candidate properties of the page (request parameters by name, the path's
   *        properties among them); filterPageProperties keeps the page's own
   * @param queryParams query string parameters by name
   * @return the forward to follow, or null to show the page named in the PageInfo
   */
  public PageForward handleRequest(String path, Map properties, Map queryParams,
                                   ServletContext servletContext, HttpServletRequest request,
                                   HttpServletResponse response)
    throws IOException, ServletException
  {
    m_servletContext = servletContext;
    s_pathProperties.set((request == null) ? null : request.getAttribute(PATH_PROPERTIES_ATTR));
    Map pageProperties;
    try
    {
      pageProperties = filterPageProperties(path, properties);
    }
    finally
    {
      s_pathProperties.set(null);
    }
    PageInfo pageInfo = new PageInfo(path, pageProperties, queryParams,
                                     servletContext, request, response);
    if (request != null)
      request.setAttribute(PAGE_INFO_ATTR, pageInfo);
    PageForward forward = validate(pageInfo);
    if (forward == null)
      forward = handleEvent(pageInfo);
    if (forward == null)
      forward = prepareData(pageInfo);
    if (forward == null)
      render(pageInfo);
    return forward;
  }

  /**
   * Called when the page itself is to be shown (no forward). The console servlet writes the page
   * afterwards, so nothing is written here; subclasses add work to do at that point.
   */
  protected void render(PageInfo pageInfo)
    throws IOException, ServletException
  {
  }

  /**
   * Returns the properties the page keeps: by default those its link carries in its path
   * (page$name=value, see PATH_PROPERTIES_ATTR) and the target and type. Subclasses keep more of
   * the candidates (see keepSpecificPageProperties).
   */
  public Map filterPageProperties(String path, Map pageParams)
    throws IllegalArgumentException
  {
    Map kept = new HashMap();
    Map pathProperties = (Map) s_pathProperties.get();
    if (pathProperties != null)
      kept.putAll(pathProperties);
    keepSpecificPageProperties(pageParams, kept, TARGET_PROPERTIES, false);
    return kept;
  }

  /** The path properties of the request this thread handles (set by handleRequest). */
  private static ThreadLocal s_pathProperties = new ThreadLocal();

  /**
   * Copies the named properties from one map to the other.
   * @param required when true a named property missing from the source is an error
   */
  protected void keepSpecificPageProperties(Map from, Map to, Object[] names, boolean required)
    throws IllegalArgumentException
  {
    for (int i = 0; names != null && i < names.length; i++)
    {
      Object value = (from == null) ? null : from.get(names[i]);
      if (value != null)
        to.put(names[i], value);
      else if (required)
        throw new IllegalArgumentException("Missing page property: " + names[i]);
    }
  }

  /** The title of the page; none by default. */
  protected String getPageHeader(PageInfo pageInfo)
  {
    return null;
  }

  /** The links of the path leading to the page; none by default. */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    return null;
  }

  /**
   * Leaves the page's path and properties in the request for the page.
   */
  protected void prepareSDKData(String path, Map properties, ServletContext servletContext,
                                HttpServletRequest request, HttpServletResponse response)
  {
    request.setAttribute(PAGE_PATH_ATTR, path);
    request.setAttribute(PAGE_PROPERTIES_ATTR, properties);
    getRelatedLinks(request);
  }

  /** Adds a link to the page's related links. */
  protected void addRelatedLink(PageInfo pageInfo, Link link)
  {
    if (link != null)
      getRelatedLinks(pageInfo.getServletRequest()).add(link);
  }

  /** Adds the related links plug-ins registered for the page type. */
  protected void addIntegratedRelatedLinks(PageInfo pageInfo, String pageType)
  {
    addIntegratedRelatedLinks(pageInfo, pageType, false, null);
  }

  /**
   * Adds the related links plug-ins registered for the page type whose condition holds for the
   * page's data (its properties and request parameters).
   * @param sort whether to sort the links
   * @param hiddenLinks names of links to leave out (null: none)
   */
  protected void addIntegratedRelatedLinks(PageInfo pageInfo, String pageType, boolean sort,
                                           String[] hiddenLinks)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Map data = new HashMap();
    for (Enumeration e = request.getParameterNames(); e.hasMoreElements();)
    {
      String name = (String) e.nextElement();
      data.put(name, request.getParameter(name));
    }
    if (pageInfo.getProperties() != null)
      data.putAll(pageInfo.getProperties());
    Link[] links = IntegrationManager.getRelatedLinks(context, request, pageType, data);
    if (sort)
      IntegrationManager.sortRelatedLinks(context, request, links);
    for (int i = 0; i < links.length; i++)
    {
      boolean hidden = false;
      for (int j = 0; hiddenLinks != null && j < hiddenLinks.length; j++)
        if (hiddenLinks[j] != null && hiddenLinks[j].equals(links[i].getName()))
          hidden = true;
      if (!hidden)
        addRelatedLink(pageInfo, links[i]);
    }
  }

  private static ArrayList getRelatedLinks(HttpServletRequest request)
  {
    ArrayList links = (ArrayList) request.getAttribute(RELATED_LINKS_ATTR);
    if (links == null)
    {
      links = new ArrayList();
      request.setAttribute(RELATED_LINKS_ATTR, links);
    }
    return links;
  }

  /** The console's context, known from the first request handled. */
  private ServletContext m_servletContext;

  /**
   * The console URL of a page (path relative to the console servlet, under the console's context
   * path) carrying the given properties as request parameters.
   */
  protected String buildURL(String relativePath, Map properties)
  {
    StringBuffer url = new StringBuffer(EMServletUtil.getConsoleServletPath(m_servletContext))
      .append('/').append(relativePath);
    char sep = (relativePath.indexOf('?') >= 0) ? '&' : '?';
    if (properties != null)
    {
      for (Iterator it = properties.entrySet().iterator(); it.hasNext();)
      {
        Map.Entry e = (Map.Entry) it.next();
        if (e.getValue() == null)
          continue;
        url.append(sep).append(encode(String.valueOf(e.getKey()))).append('=')
           .append(encode(String.valueOf(e.getValue())));
        sep = '&';
      }
    }
    return url.toString();
  }

  private static String encode(String s)
  {
    try
    {
      return URLEncoder.encode(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      return s;
    }
  }

  /**
   * Checks a request before its event is handled; a forward returned here is followed instead of
   * handling the event. None by default.
   */
  protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
  {
    return null;
  }

  /**
   * Handles the event of a request. Nothing by default.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    return null;
  }

  /**
   * Called when the request has been answered (the page written or the forward followed): the
   * handler gives back what it kept for the request. Nothing by default.
   */
  protected void cleanup(PageInfo pageInfo)
  {
  }

  /** The host's end of a request this handler handled: calls cleanup. */
  public void endRequest(PageInfo pageInfo)
  {
    cleanup(pageInfo);
  }

  /**
   * Prepares the data the page shows, after handleEvent when it forwards nowhere. Nothing by default.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    return null;
  }
}
