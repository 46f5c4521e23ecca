// Stand-in for the console framework's base class of navigation-path providers (host not available).
package oracle.sysman.emSDK.nav;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Holds the link name a factory answers for; subclasses build the path.
 */
public abstract class BaseLinkFactory implements LinkFactory
{
  private String m_name;

  public BaseLinkFactory()
  {
  }

  public String getName() { return m_name; }

  public void setName(String name) { m_name = name; }

  public abstract Link[] getNavigatorPath(ServletContext context, HttpServletRequest request,
                                          Link link);
}
