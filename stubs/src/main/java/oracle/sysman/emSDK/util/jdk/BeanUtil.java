// Stand-in for the console framework's bean helper: reads and fills bean properties (host not available).
package oracle.sysman.emSDK.util.jdk;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

import org.apache.log4j.Category;

/**
 * JavaBeans helpers over java.beans: read one property, or copy the request parameters into the
 * bean's writable properties of the same name (list-typed ones get all the values of a
 * multi-select) and the posted table cells into its table data source.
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
      else if (type == Vector.class || type == java.util.List.class || type == java.util.Collection.class)
      {
        // a list-typed field (a multi-select): all the values posted under its name
        String[] values = request.getParameterValues(name);
        if (values == null)
          continue;
        value = new Vector(Arrays.asList(values));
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
          refuse(errors, name, text, request);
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
        Throwable cause = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getTargetException() : e;
        refuse(errors, name, cause.toString(), request);
      }
    }
    setCellsFromRequest(bean, pds, request);
  }

  /**
   * A value the bean refused: its message under the property's name, and the error box's title and
   * text (titleText, mainText) from the common UI bundle, as the controllers show binding errors.
   */
  private static void refuse(Hashtable errors, String name, String message, HttpServletRequest request)
  {
    if (errors == null)
      return;
    errors.put(name, message);
    if (!errors.containsKey("titleText"))
    {
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", request.getLocale());
      errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
      errors.put("mainText", bundle.getString("PLEASE_CORRECT_ERROR"));
    }
  }

  /**
   * Table cells posted as "table:column:row" go to the table data source's setDataAt: the bean's
   * own cells when it is a table data source, else those of its table-typed property named
   * "table". The column is its index or its name (case and blanks aside); the row counts from
   * the table's first visible row.
   */
  private static void setCellsFromRequest(Object bean, PropertyDescriptor[] pds, HttpServletRequest request)
  {
    for (Enumeration e = request.getParameterNames(); e.hasMoreElements();)
    {
      String param = (String) e.nextElement();
      StringTokenizer st = new StringTokenizer(param, ":");
      if (st.countTokens() != 3)
        continue;
      String tableName = st.nextToken();
      String field = st.nextToken();
      int row;
      try
      {
        row = Integer.parseInt(st.nextToken());
      }
      catch (NumberFormatException ex)
      {
        continue;
      }
      TwoDDataSource table = (bean instanceof TwoDDataSource) ? (TwoDDataSource) bean : null;
      for (int i = 0; table == null && i < pds.length; i++)
      {
        Method getter = pds[i].getReadMethod();
        if (getter != null && pds[i].getName().equals(tableName))
        {
          try
          {
            Object value = getter.invoke(bean, new Object[0]);
            if (value instanceof TwoDDataSource)
              table = (TwoDDataSource) value;
          }
          catch (Exception ex)
          {
            s_log.debug("cannot read table " + tableName, ex);
          }
        }
      }
      int column = (table == null) ? -1 : columnOf(table, field);
      if (column < 0)
        continue;
      if (table instanceof TableUIDataSource)
        row += ((TableUIDataSource) table).getIndexOfFirstVisibleRow();
      if (row >= 0 && row < table.getRowCount())
        table.setDataAt(row, column, request.getParameter(param));
    }
  }

  /** The column of a table named by its index or by its name or form value name; -1 if none. */
  private static int columnOf(TwoDDataSource table, String field)
  {
    int count = table.getColumnCount();
    try
    {
      int index = Integer.parseInt(field);
      return (index >= 0 && index < count) ? index : -1;
    }
    catch (NumberFormatException e)
    {
      // a name
    }
    String[] names = table.getColumnNames();
    String wanted = field.replaceAll("\\s", "");
    for (int i = 0; i < count; i++)
    {
      if (names != null && i < names.length && names[i] != null
          && names[i].replaceAll("\\s", "").equalsIgnoreCase(wanted))
        return i;
      if (table instanceof TableUIDataSource && field.equals(((TableUIDataSource) table).getFormValueName(i)))
        return i;
    }
    return -1;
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
