// Stand-in for the console framework's registry of target configuration handlers by target type (host not available).
package oracle.sysman.emSDK.tgt;

import java.util.Hashtable;

import javax.servlet.ServletContext;

/**
 * One per servlet context: the handler registered for each target type.
 */
public class ConfigHandlerManager
{
  private static final String ATTR = ConfigHandlerManager.class.getName();

  private final Hashtable m_handlers = new Hashtable();

  protected ConfigHandlerManager()
  {
  }

  public static ConfigHandlerManager getInstance(ServletContext context)
  {
    synchronized (context)
    {
      ConfigHandlerManager mgr = (ConfigHandlerManager) context.getAttribute(ATTR);
      if (mgr == null)
      {
        mgr = new ConfigHandlerManager();
        context.setAttribute(ATTR, mgr);
      }
      return mgr;
    }
  }

  public void setConfigHandler(String targetType, TargetConfigHandler handler)
  {
    if (handler == null)
      m_handlers.remove(targetType);
    else
      m_handlers.put(targetType, handler);
  }
}
