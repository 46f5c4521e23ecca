// Stand-in for the console framework's admin-object factory (framework not available).
package oracle.sysman.emSDK.admObj;

import org.apache.log4j.Category;

/**
 * Makes admin objects by class name: a new object to be created, an existing object to be edited
 * (found by its name), or a new object copied from another one. The objects are not loaded here;
 * the caller sets the connection and calls initialize().
 */
public class AdminObjectFactory
{
  private static final Category s_log = Category.getInstance("emSDK.admObj");

  private AdminObjectFactory()
  {
  }

  public static AdminObject getObjectForCreate(String className)
    throws AdminObjectException
  {
    return getObjectForCreate(className, null);
  }

  /** A new object of the class, in create mode. */
  public static AdminObject getObjectForCreate(String className, AdminObjectContext context)
    throws AdminObjectException
  {
    AdminObject object = newObject(className);
    object.setContext(context != null ? context : new AdminObjectContext());
    object.setCreating(true);
    return object;
  }

  /**
   * The existing object of the class with the given name, in edit mode.
   * @param initialize true to load the object before it is returned
   */
  public static AdminObject getExistingObject(String className, String name,
                                              AdminObjectContext context, boolean initialize)
    throws AdminObjectException
  {
    AdminObject object = newObject(className);
    object.setContext(context != null ? context : new AdminObjectContext());
    object.setCreating(false);
    object.setExistingName(name);
    if (initialize)
      object.initialize();
    return object;
  }

  /**
   * A new object of the class, in create mode, holding a copy of the source object's current
   * attributes.
   */
  public static AdminObject getObjectForCreateLike(String className, AdminObjectContext context,
                                                   AdminObject source)
    throws AdminObjectException
  {
    AdminObject object = newObject(className);
    object.setContext(context != null ? context : new AdminObjectContext());
    object.setCreating(true);
    object.initializeCreating(source);
    return object;
  }

  private static AdminObject newObject(String className) throws AdminObjectException
  {
    if (className == null)
      throw new AdminObjectException("No admin object class given.");
    Class cls;
    try
    {
      cls = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      try
      {
        if (loader == null)
          throw e;
        cls = Class.forName(className, true, loader);
      }
      catch (ClassNotFoundException e2)
      {
        throw new AdminObjectException("Admin object class not found: " + className);
      }
    }
    if (!AdminObject.class.isAssignableFrom(cls))
      throw new AdminObjectException("Not an admin object class: " + className);
    try
    {
      // The class or its constructor need not be public.
      java.lang.reflect.Constructor ctor = cls.getDeclaredConstructor(new Class[0]);
      ctor.setAccessible(true);
      AdminObject object = (AdminObject) ctor.newInstance(new Object[0]);
      if (s_log.isDebugEnabled())
        s_log.debug("AdminObjectFactory: made " + className);
      return object;
    }
    catch (NoSuchMethodException e)
    {
      throw new AdminObjectException("Admin object class has no constructor without arguments: " + className);
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable cause = e.getTargetException();
      if (cause instanceof AdminObjectException)
        throw (AdminObjectException) cause;
      throw new AdminObjectException("Cannot create admin object " + className + ": " + cause);
    }
    catch (InstantiationException e)
    {
      throw new AdminObjectException("Cannot create admin object " + className + ": " + e.getMessage());
    }
    catch (IllegalAccessException e)
    {
      throw new AdminObjectException("Cannot create admin object " + className + ": " + e.getMessage());
    }
    catch (RuntimeException e)
    {
      throw new AdminObjectException("Cannot create admin object " + className + ": " + e.toString());
    }
  }
}
