// Stand-in for the console framework's registry of navigation-path providers (host not available).
package oracle.sysman.emSDK.nav;

import java.util.Vector;

import javax.servlet.ServletContext;

/**
 * One per servlet context: the link factories the integrations registered, found by link name
 * (the factory whose name is the longest path prefix of the link name).
 */
public class LinkFactoryManager
{
  private static final String ATTR = LinkFactoryManager.class.getName();

  private Vector m_factories = new Vector();

  protected LinkFactoryManager()
  {
  }

  public static LinkFactoryManager getInstance(ServletContext context)
  {
    synchronized (context)
    {
      LinkFactoryManager mgr = (LinkFactoryManager) context.getAttribute(ATTR);
      if (mgr == null)
      {
        mgr = new LinkFactoryManager();
        context.setAttribute(ATTR, mgr);
      }
      return mgr;
    }
  }

  public synchronized void addLinkFactory(LinkFactory factory)
  {
    if (factory != null && !m_factories.contains(factory))
      m_factories.addElement(factory);
  }

  /** The factory owning the link name, or null when no registered factory covers it. */
  public synchronized LinkFactory getLinkFactoryOfLink(String linkName)
  {
    if (linkName == null)
      return null;
    LinkFactory best = null;
    int bestLen = -1;
    for (int i = 0; i < m_factories.size(); i++)
    {
      LinkFactory f = (LinkFactory) m_factories.elementAt(i);
      String name = f.getName();
      if (name == null)
        continue;
      boolean covers = linkName.equals(name)
        || (linkName.startsWith(name) && (name.endsWith("/") || linkName.charAt(name.length()) == '/'));
      if (covers && name.length() > bestLen)
      {
        best = f;
        bestLen = name.length();
      }
    }
    return best;
  }
}
