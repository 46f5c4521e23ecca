// Stand-in for the console framework's registry of page handlers by path prefix (host not available).
package oracle.sysman.emSDK.svlt;

import java.util.Hashtable;

import javax.servlet.ServletContext;

/**
 * One per servlet context: maps path prefixes (e.g. "database/storage") to the page handler that
 * serves them. A path is served by the handler of its longest registered prefix, matching whole
 * path segments.
 */
public class PageHandlerManager
{
  private static final String CTX_ATTR = PageHandlerManager.class.getName();

  private Hashtable m_handlers = new Hashtable();

  protected PageHandlerManager()
  {
  }

  public static PageHandlerManager getInstance(ServletContext context)
  {
    synchronized (context)
    {
      PageHandlerManager mgr = (PageHandlerManager) context.getAttribute(CTX_ATTR);
      if (mgr == null)
      {
        mgr = new PageHandlerManager();
        context.setAttribute(CTX_ATTR, mgr);
      }
      return mgr;
    }
  }

  public void setPageHandler(String prefix, PageHandler handler)
  {
    String key = trim(prefix);
    if (handler == null)
      m_handlers.remove(key);
    else
      m_handlers.put(key, handler);
  }

  public PageHandler getPageHandler(String prefix)
  {
    return (PageHandler) m_handlers.get(trim(prefix));
  }

  /**
   * The longest registered prefix that covers the given path in whole segments, or null.
   */
  public String getPrefix(String path)
  {
    String p = trim(path);
    while (p.length() > 0)
    {
      if (m_handlers.containsKey(p))
        return p;
      int slash = p.lastIndexOf('/');
      if (slash < 0)
        break;
      p = p.substring(0, slash);
    }
    return null;
  }

  private static String trim(String path)
  {
    if (path == null)
      return "";
    String p = path;
    while (p.startsWith("/"))
      p = p.substring(1);
    while (p.endsWith("/"))
      p = p.substring(0, p.length() - 1);
    return p;
  }
}
