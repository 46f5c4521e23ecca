// Stand-in for the console framework's bean helper: reads and fills bean properties (host not available).
package oracle.sysman.emSDK.util.jdk;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.log4j.Category;

/**
 * JavaBeans helpers over java.beans: read one property, or copy the request parameters into the
 * bean's writable properties of the same name.
 */
public class BeanUtil
{
  private static final Category s_log = Category.getInstance(BeanUtil.class.getName());

  protected BeanUtil()
  {
  }

  /** The value of the bean's readable property, or null when it has none of that name. */
  public static Object readBeanProperty(Object bean, String propertyName)
    throws IntrospectionException, InvocationTargetException, IllegalAccessException
  {
    PropertyDescriptor pd = find(bean, propertyName);
    if (pd == null || pd.getReadMethod() == null)
      return null;
    return pd.getReadMethod().invoke(bean, new Object[0]);
  }

  public static void setPropertiesFromRequest(Object bean, HttpServletRequest request, Hashtable errors)
  {
    setPropertiesFromRequest(bean, request, errors, null);
  }

  /**
   * Sets each writable property that has a request parameter of its name, converting the text
   * to the property's type. A value that does not convert is put in errors (property name ->
   * message). Check boxes named in checkBoxNames that are absent from the request are set false.
   */
  public static void setPropertiesFromRequest(Object bean, HttpServletRequest request, Hashtable errors,
                                              Vector checkBoxNames)
  {
    if (bean == null || request == null)
      return;
    PropertyDescriptor[] pds;
    try
    {
      pds = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
    }
    catch (IntrospectionException e)
    {
      if (errors != null)
        errors.put(bean.getClass().getName(), e.toString());
      return;
    }
    for (int i = 0; i < pds.length; i++)
    {
      Method setter = pds[i].getWriteMethod();
      if (setter == null)
        continue;
      String name = pds[i].getName();
      Class type = pds[i].getPropertyType();
      Object value = null;
      if (type != null && type.isArray() && type.getComponentType() == String.class)
      {
        value = request.getParameterValues(name);
        if (value == null)
          continue;
      }
      else
      {
        String text = request.getParameter(name);
        if (text == null)
        {
          if (checkBoxNames != null && checkBoxNames.contains(name)
              && (type == Boolean.TYPE || type == Boolean.class || type == String.class))
            text = (type == String.class) ? "" : "false";
          else
            continue;
        }
        try
        {
          value = convert(text, type);
        }
        catch (IllegalArgumentException e)
        {
          if (errors != null)
            errors.put(name, text);
          continue;
        }
      }
      try
      {
        setter.invoke(bean, new Object[] { value });
      }
      catch (Exception e)
      {
        s_log.debug("cannot set property " + name, e);
        if (errors != null)
          errors.put(name, e.toString());
      }
    }
  }

  /**
   * Like setPropertiesFromRequest for requests of the handheld console, whose parameter bytes
   * were read as ISO-8859-1 but sent in the given encoding: each value is decoded again first.
   */
  public static void setPropertiesFromRequestEm2go(Object bean, HttpServletRequest request, Hashtable errors,
                                                   String encoding)
  {
    setPropertiesFromRequest(bean, new ReencodingRequest(request, encoding), errors, null);
  }

  /** A request whose parameter values are re-read from ISO-8859-1 bytes in another encoding. */
  private static class ReencodingRequest extends HttpServletRequestWrapper
  {
    private final String m_encoding;

    ReencodingRequest(HttpServletRequest request, String encoding)
    {
      super(request);
      m_encoding = encoding;
    }

    public String getParameter(String name)
    {
      return reencode(super.getParameter(name));
    }

    public String[] getParameterValues(String name)
    {
      String[] values = super.getParameterValues(name);
      if (values == null)
        return null;
      String[] result = new String[values.length];
      for (int i = 0; i < values.length; i++)
        result[i] = reencode(values[i]);
      return result;
    }

    private String reencode(String value)
    {
      if (value == null || m_encoding == null)
        return value;
      try
      {
        return new String(value.getBytes("ISO-8859-1"), m_encoding);
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        return value;
      }
    }
  }

  private static PropertyDescriptor find(Object bean, String propertyName) throws IntrospectionException
  {
    if (bean == null || propertyName == null)
      return null;
    PropertyDescriptor[] pds = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
    for (int i = 0; i < pds.length; i++)
      if (pds[i].getName().equals(propertyName))
        return pds[i];
    return null;
  }

  private static Object convert(String text, Class type)
  {
    if (type == String.class || type == Object.class)
      return text;
    String t = text.trim();
    if (type == Boolean.TYPE || type == Boolean.class)
      return Boolean.valueOf("true".equalsIgnoreCase(t) || "on".equalsIgnoreCase(t)
                            || "yes".equalsIgnoreCase(t) || "1".equals(t));
    if (t.length() == 0 && !type.isPrimitive())
      return null;
    if (type == Integer.TYPE || type == Integer.class)
      return Integer.valueOf(t);
    if (type == Long.TYPE || type == Long.class)
      return Long.valueOf(t);
    if (type == Double.TYPE || type == Double.class)
      return Double.valueOf(t);
    if (type == Float.TYPE || type == Float.class)
      return Float.valueOf(t);
    if (type == Short.TYPE || type == Short.class)
      return Short.valueOf(t);
    throw new IllegalArgumentException("unsupported type " + type.getName());
  }
}
