// Stand-in for the console framework's navigation-path provider interface (host not available).
package oracle.sysman.emSDK.nav;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Gives the breadcrumb path (root first) for the pages whose link names it owns.
 */
public interface LinkFactory
{
  /** The link name (page path prefix) this factory answers for. */
  public String getName();

  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link);
}
