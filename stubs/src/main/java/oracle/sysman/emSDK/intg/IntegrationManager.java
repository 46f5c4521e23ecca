// Stand-in for the console framework's registry of plug-in links and URL generators (host not available).
package oracle.sysman.emSDK.intg;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.nav.Link;

/**
 * One per servlet context. Plug-ins register here the URL generators of page types
 * (METRIC_DETAILS, ADVISORY, ...) and target home pages, and the related links shown on a page
 * type, each with an optional condition.
 */
public class IntegrationManager
{
  private static final String CTX_ATTR = IntegrationManager.class.getName();

  private Hashtable m_pageGenerators = new Hashtable();
  /** page type -> Vector of Object[] {URLGenerator, Condition} */
  private Hashtable m_pageConditions = new Hashtable();
  private Hashtable m_targetGenerators = new Hashtable();
  /** page type -> Vector of Object[] {Link, Condition} */
  private Hashtable m_relatedLinks = new Hashtable();

  protected IntegrationManager()
  {
  }

  public static IntegrationManager getInstance(ServletContext context)
  {
    synchronized (context)
    {
      IntegrationManager mgr = (IntegrationManager) context.getAttribute(CTX_ATTR);
      if (mgr == null)
      {
        mgr = new IntegrationManager();
        context.setAttribute(CTX_ATTR, mgr);
      }
      return mgr;
    }
  }

  public void setPageURLGenerator(String pageType, URLGenerator generator)
  {
    if (generator == null)
      m_pageGenerators.remove(pageType);
    else
      m_pageGenerators.put(pageType, generator);
  }

  /**
   * Registers a generator of a page type that serves only where its condition holds for the
   * caller's data; such generators are tried before the page type's plain generator.
   */
  public void setPageURLGenerator(String pageType, URLGenerator generator, Condition condition)
  {
    if (condition == null)
    {
      setPageURLGenerator(pageType, generator);
      return;
    }
    synchronized (m_pageConditions)
    {
      Vector v = (Vector) m_pageConditions.get(pageType);
      if (v == null)
      {
        v = new Vector();
        m_pageConditions.put(pageType, v);
      }
      v.addElement(new Object[] { generator, condition });
    }
  }

  public URLGenerator getPageURLGenerator(String pageType)
  {
    return (pageType == null) ? null : (URLGenerator) m_pageGenerators.get(pageType);
  }

  /**
   * The generator of a page type for the caller's data: the first conditional generator whose
   * condition holds, else the plain one (null if there is none).
   */
  public URLGenerator getPageURLGenerator(ServletContext context, ServletRequest request,
                                          String pageType, Map data)
  {
    if (pageType == null)
      return null;
    Vector v = (Vector) m_pageConditions.get(pageType);
    Object[] entries = (v == null) ? new Object[0] : v.toArray();
    for (int i = 0; i < entries.length; i++)
    {
      Object[] entry = (Object[]) entries[i];
      if (((Condition) entry[1]).isSatisified(context, request, pageType, data))
        return (URLGenerator) entry[0];
    }
    return getPageURLGenerator(pageType);
  }

  public void setTargetURLGenerator(String targetType, URLGenerator generator)
  {
    if (generator == null)
      m_targetGenerators.remove(targetType);
    else
      m_targetGenerators.put(targetType, generator);
  }

  public URLGenerator getTargetURLGenerator(String targetType)
  {
    return (targetType == null) ? null : (URLGenerator) m_targetGenerators.get(targetType);
  }

  /** URL of a page type for the given data, or null when no plug-in serves that page type. */
  public static String getPageURL(ServletContext context, ServletRequest request,
                                  String pageType, Map data)
  {
    URLGenerator gen = getInstance(context).getPageURLGenerator(context, request, pageType, data);
    return (gen == null) ? null : gen.getURL(context, request, data);
  }

  /** URL of the home page of a target type, or null when no plug-in serves that type. */
  public static String getTargetHomepageURL(ServletContext context, ServletRequest request,
                                            String targetType, Map data)
  {
    URLGenerator gen = getInstance(context).getTargetURLGenerator(targetType);
    return (gen == null) ? null : gen.getURL(context, request, data);
  }

  public void addRelatedLink(String pageType, Link link)
  {
    addRelatedLink(pageType, link, null);
  }

  public void addRelatedLink(String pageType, Link link, Condition condition)
  {
    synchronized (m_relatedLinks)
    {
      Vector links = (Vector) m_relatedLinks.get(pageType);
      if (links == null)
      {
        links = new Vector();
        m_relatedLinks.put(pageType, links);
      }
      links.addElement(new Object[] { link, condition });
    }
  }

  /** The related links of a page type whose condition holds for the page's data. */
  public static Link[] getRelatedLinks(ServletContext context, ServletRequest request,
                                       String pageType, Map data)
  {
    IntegrationManager mgr = getInstance(context);
    Vector result = new Vector();
    Vector links = (Vector) mgr.m_relatedLinks.get(pageType);
    if (links != null)
    {
      Object[] entries;
      synchronized (mgr.m_relatedLinks)
      {
        entries = links.toArray();
      }
      for (int i = 0; i < entries.length; i++)
      {
        Object[] entry = (Object[]) entries[i];
        Condition cond = (Condition) entry[1];
        if (cond == null || cond.isSatisified(context, request, pageType, data))
          result.addElement(entry[0]);
      }
    }
    Link[] array = new Link[result.size()];
    result.copyInto(array);
    return array;
  }

  /** Sorts related links by name. */
  public static void sortRelatedLinks(ServletContext context, ServletRequest request, Link[] links)
  {
    if (links == null)
      return;
    Arrays.sort(links, new Comparator()
    {
      public int compare(Object a, Object b)
      {
        String na = ((Link) a).getName();
        String nb = ((Link) b).getName();
        if (na == null)
          return (nb == null) ? 0 : -1;
        return (nb == null) ? 1 : na.compareTo(nb);
      }
    });
  }
}
