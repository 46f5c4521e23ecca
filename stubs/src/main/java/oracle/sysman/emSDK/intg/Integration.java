// Stand-in for the console framework's plug-in entry point (host not available).
package oracle.sysman.emSDK.intg;

import javax.servlet.ServletContext;

/**
 * A plug-in of the console. The host creates each configured Integration when it starts and calls
 * init, where the plug-in registers its page handlers, links and URL generators; destroy is
 * called when the console stops.
 */
public abstract class Integration
{
  public Integration()
  {
  }

  public abstract void init(ServletContext context);

  public void destroy(ServletContext context)
  {
  }
}
