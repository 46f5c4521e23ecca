// Stand-in for the console framework's link whose destination a URL generator builds on demand (host not available).
package oracle.sysman.emSDK.nav;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.URLGenerator;

/**
 * A link whose destination is computed for each use by its URL generator from the caller's data
 * (target, type, keyValue ...).
 */
public class DynamicLink extends Link
{
  private URLGenerator m_generator;

  public DynamicLink(URLGenerator generator)
  {
    m_generator = generator;
  }

  public URLGenerator getURLGenerator()
  {
    return m_generator;
  }

  /** Builds the destination for the given data; falls back to the fixed destination. */
  public String getDestination(ServletContext context, ServletRequest request, Map data)
  {
    if (m_generator == null)
      return getDestination();
    return m_generator.getURL(context, request, data);
  }
}
