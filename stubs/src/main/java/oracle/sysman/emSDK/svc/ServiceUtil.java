// Stand-in for the console framework's service locator (one service object per servlet context and class name) (host not available).
package oracle.sysman.emSDK.svc;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;

/**
 * Services (cache manager, connection service, link factory manager ...) are found by class
 * name. A service the host put in the servlet context as an attribute named by the class name
 * is used as it is. Otherwise the first request for a name creates the service: through the class's static
 * getInstance(ServletContext) when it has one, else a constructor taking the servlet context,
 * else its no-argument constructor. Later requests get the same object.
 */
public class ServiceUtil
{
  private static final String ATTR = ServiceUtil.class.getName() + ".services";

  private ServiceUtil()
  {
  }

  public static Object getService(ServletContext context, String serviceName)
  {
    if (context == null || serviceName == null)
      return null;
    Object registered = context.getAttribute(serviceName);
    if (registered != null)
      return registered;
    Hashtable services;
    synchronized (context)
    {
      services = (Hashtable) context.getAttribute(ATTR);
      if (services == null)
      {
        services = new Hashtable();
        context.setAttribute(ATTR, services);
      }
    }
    synchronized (services)
    {
      Object service = services.get(serviceName);
      if (service == null)
      {
        service = create(context, serviceName);
        if (service != null)
          services.put(serviceName, service);
      }
      return service;
    }
  }

  public static Object getService(BajaContext context, String serviceName)
  {
    return (context == null) ? null : getService(context.getServletContext(), serviceName);
  }

  private static Object create(ServletContext context, String serviceName)
  {
    try
    {
      Class cls = Class.forName(serviceName);
      try
      {
        Method m = cls.getMethod("getInstance", new Class[] { ServletContext.class });
        if (Modifier.isStatic(m.getModifiers()))
          return m.invoke(null, new Object[] { context });
      }
      catch (NoSuchMethodException e)
      {
        // try the constructors
      }
      try
      {
        Constructor c = cls.getDeclaredConstructor(new Class[] { ServletContext.class });
        c.setAccessible(true);
        return c.newInstance(new Object[] { context });
      }
      catch (NoSuchMethodException e)
      {
        Constructor c = cls.getDeclaredConstructor(new Class[0]);
        c.setAccessible(true);
        return c.newInstance(new Object[0]);
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException("service " + serviceName + " not available: " + e);
    }
  }
}
