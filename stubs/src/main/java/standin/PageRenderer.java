// Stand-in for the console's page renderer: writes a plain HTML page of what a controller prepared (renderer not available).
package standin;

import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Writes the plain page: page name, the messages and errors the controller left, every request
 * attribute with its value (maps, lists, data objects, data object lists, table data sources by
 * their rows and cells, beans by their value getters), and the SQL the stand-in database
 * received for the request.
 */
public class PageRenderer
{
  /** Request attributes in which controllers leave their messages and errors. */
  public static final String[] MESSAGE_ATTRS = {
    "errors", "info", "warnings", "messages", "msgBox", "messageType", "messageTypes",
    "confirmation", "confirmMsg", "infoMessage", "sqlError", "displayError", "retErrors"
  };
  /** Session attributes in which a controller leaves messages for the page after a redirect. */
  public static final String[] SESSION_MESSAGE_ATTRS = { "pageForwardErrors", "pageForwardInfo" };

  private static final int MAX_DEPTH = 4;
  private static final int MAX_ITEMS = 300;
  /** How long the page waits for one getter of a bean (milliseconds). */
  private static final long GETTER_WAIT = 5000;
  private static final Timer s_watch = new Timer("page getter watch", true);
  /** The errors logged on each thread (an int[1]), so that the page knows a getter that failed. */
  private static final ThreadLocal s_errors = new ThreadLocal()
  {
    protected Object initialValue()
    {
      return new int[1];
    }
  };
  private static boolean s_counting;

  private PrintWriter m_out;
  private IdentityHashMap m_seen = new IdentityHashMap();

  public PageRenderer(PrintWriter out)
  {
    m_out = out;
    countErrors();
  }

  /** Counts, by thread, the errors logged through the root logger (once, after the console set up its logging). */
  private static synchronized void countErrors()
  {
    if (s_counting)
      return;
    s_counting = true;
    Logger.getRootLogger().addAppender(new AppenderSkeleton()
    {
      protected void append(LoggingEvent event)
      {
        if (event.getLevel().isGreaterOrEqual(Level.ERROR))
          ((int[]) s_errors.get())[0]++;
      }

      public void close()
      {
      }

      public boolean requiresLayout()
      {
        return false;
      }
    });
  }

  public void render(String pageName, String path, Object handler, HttpServletRequest request,
                     Vector statements)
  {
    render(pageName, path, handler, request, statements, null);
  }

  /**
   * @param redirected the statements of the requests that were redirected to this page (null:
   *        none)
   */
  public void render(String pageName, String path, Object handler, HttpServletRequest request,
                     Vector statements, Vector redirected)
  {
    m_out.println("<html><head><title>" + esc(pageName) + "</title></head><body>");
    m_out.println("<h1>Page: " + esc(pageName) + "</h1>");
    m_out.println("<p>Path: " + esc(path) + (handler == null ? "" : "<br>Handler: "
                  + esc(handler.getClass().getName())) + "</p>");

    m_out.println("<h2>Messages and errors</h2>");
    boolean any = false;
    for (int i = 0; i < MESSAGE_ATTRS.length; i++)
    {
      Object value = request.getAttribute(MESSAGE_ATTRS[i]);
      if (isEmpty(value))
        continue;
      any = true;
      m_out.print("<div class=\"message\"><b>" + esc(MESSAGE_ATTRS[i]) + "</b>: ");
      write(value, 0);
      m_out.println("</div>");
    }
    HttpSession session = request.getSession(false);
    for (int i = 0; session != null && i < SESSION_MESSAGE_ATTRS.length; i++)
    {
      Object value = session.getAttribute(SESSION_MESSAGE_ATTRS[i]);
      if (isEmpty(value))
        continue;
      any = true;
      m_out.print("<div class=\"message\"><b>" + esc(SESSION_MESSAGE_ATTRS[i]) + "</b> (session): ");
      write(value, 0);
      m_out.println("</div>");
    }
    if (!any)
      m_out.println("<p>(none)</p>");

    m_out.println("<h2>Request attributes</h2>");
    Vector names = new Vector(Collections.list(request.getAttributeNames()));
    Collections.sort(names);
    m_out.println("<dl>");
    for (int i = 0; i < names.size(); i++)
    {
      String name = (String) names.elementAt(i);
      if (isInternal(name))
        continue;
      m_out.print("<dt>" + esc(name) + "</dt><dd>");
      if (isPassword(name))
        m_out.print("(not shown)");
      else
        write(request.getAttribute(name), 0);
      m_out.println("</dd>");
    }
    m_out.println("</dl>");

    if (pageName != null && pageName.endsWith("/showSQL"))
      writeSqlLists(request, "getSqlList", "Statements to send");
    if (pageName != null && pageName.endsWith("/generateDDL"))
      writeSqlLists(request, "getGeneratedSQLs", "Generated DDL");
    if (redirected != null && !redirected.isEmpty())
    {
      m_out.println("<h2>SQL of the requests redirected here</h2>");
      writeStatements(redirected);
    }
    m_out.println("<h2>SQL</h2>");
    writeStatements(statements);
    m_out.println("</body></html>");
    m_out.flush();
  }

  /**
   * The Show SQL page reads the statements its bean would send (getSqlList of the attributes), the
   * Generate DDL page the statements its bean generated (getGeneratedSQLs).
   */
  private void writeSqlLists(HttpServletRequest request, String getter, String heading)
  {
    m_out.println("<h2>" + esc(heading) + "</h2>");
    IdentityHashMap done = new IdentityHashMap();
    for (Enumeration e = request.getAttributeNames(); e.hasMoreElements();)
    {
      Object value = request.getAttribute((String) e.nextElement());
      Method getSqlList = (value == null) ? null : method(value.getClass(), getter, new Class[0]);
      if (getSqlList == null || done.put(value, value) != null)
        continue;
      try
      {
        Object list = getSqlList.invoke(value, new Object[0]);
        if (list instanceof Collection)
          writeStatements(new Vector((Collection) list));
      }
      catch (Exception ex)
      {
        m_out.println("<p>" + esc(String.valueOf(ex.getCause() != null ? ex.getCause() : ex)) + "</p>");
      }
    }
  }

  private void writeStatements(Vector statements)
  {
    if (statements == null || statements.isEmpty())
    {
      m_out.println("<p>(none)</p>");
      return;
    }
    m_out.println("<ol class=\"sql\">");
    for (int i = 0; i < statements.size(); i++)
      m_out.println("<li><pre>" + esc(String.valueOf(statements.elementAt(i))) + "</pre></li>");
    m_out.println("</ol>");
  }

  private static boolean isInternal(String name)
  {
    return name.startsWith("javax.servlet.") || name.startsWith("org.eclipse.jetty.")
      || name.equals("oracle.sysman.emSDK.svlt.PageInfo") || name.equals("oracle.sysman.emSDK.svlt.EMServlet")
      || name.startsWith("standin.");
  }

  private static boolean isEmpty(Object value)
  {
    if (value == null)
      return true;
    if (value instanceof Map)
      return ((Map) value).isEmpty();
    if (value instanceof Collection)
      return ((Collection) value).isEmpty();
    if (value instanceof Dictionary)
      return ((Dictionary) value).isEmpty();
    return value.toString().length() == 0;
  }

  /** Writes a value; containers, data objects and beans are opened up to a few levels. */
  private void write(Object o, int depth)
  {
    if (o == null)
    {
      m_out.print("<i>null</i>");
      return;
    }
    if (isSimple(o))
    {
      m_out.print(esc(o.toString()));
      return;
    }
    if (depth >= MAX_DEPTH || m_seen.containsKey(o))
    {
      m_out.print(esc(shortText(o)));
      return;
    }
    m_seen.put(o, o);
    try
    {
      writeComplex(o, depth);
    }
    catch (Throwable t)
    {
      m_out.print(esc(shortText(o)) + " <i>(" + esc(t.toString()) + ")</i>");
    }
    finally
    {
      m_seen.remove(o);
    }
  }

  private void writeComplex(Object o, int depth)
    throws Exception
  {
    if (o instanceof Map)
    {
      writeEntries(((Map) o).entrySet().iterator(), depth);
      return;
    }
    if (o instanceof Dictionary)
    {
      Dictionary d = (Dictionary) o;
      m_out.print("<ul>");
      int n = 0;
      for (Enumeration e = d.keys(); e.hasMoreElements() && n < MAX_ITEMS; n++)
      {
        Object key = e.nextElement();
        writeItem(key, d.get(key), depth);
      }
      m_out.print("</ul>");
      return;
    }
    if (o instanceof Collection)
    {
      writeList(((Collection) o).iterator(), depth);
      return;
    }
    if (o.getClass().isArray())
    {
      m_out.print("<ol>");
      int len = Math.min(Array.getLength(o), MAX_ITEMS);
      for (int i = 0; i < len; i++)
      {
        m_out.print("<li>");
        write(Array.get(o, i), depth + 1);
        m_out.print("</li>");
      }
      m_out.print("</ol>");
      return;
    }
    if (o instanceof TwoDDataSource)
    {
      writeBean(o, depth);
      return;
    }
    Class c = o.getClass();
    // a data object list: getLength() and getItem(int)
    Method getLength = method(c, "getLength", new Class[0]);
    Method getItem = method(c, "getItem", new Class[] { int.class });
    if (getLength != null && getItem != null)
    {
      // a bean of the code's own that is its own data set, while no other thread runs code of its classes: also its
      // getters (written after its rows), which leave its fields as they were before its rows are read
      java.io.StringWriter getters = new java.io.StringWriter();
      if (o instanceof DataObject && own(c) && alone(o))
      {
        Vector held = fields(o);
        PrintWriter out = m_out;
        m_out = new PrintWriter(getters);
        try
        {
          m_out.print("<ul>");
          readGetters(o, getterNames(c, true), depth);
          m_out.print("</ul>");
          m_out.flush();
        }
        finally
        {
          m_out = out;
          restore(o, held, true);
        }
      }
      int len = ((Number) getLength.invoke(o, new Object[0])).intValue();
      m_out.print(esc(c.getName()) + " (" + len + " rows)<ol>");
      for (int i = 0; i < len && i < MAX_ITEMS; i++)
      {
        m_out.print("<li>");
        Object item = getItem.invoke(o, new Object[] { new Integer(i) });
        if (item == o && !overridesToString(c))
          writeCells(o, i, depth);
        else
          write(item, depth + 1);
        m_out.print("</li>");
      }
      m_out.print("</ol>" + getters);
      return;
    }
    // a data object whose keys can be listed: keys() and selectValue(context, key)
    Method selectValue = methodByName(c, "selectValue", 2);
    Method keys = method(c, "keys", new Class[0]);
    if (selectValue != null && keys != null)
    {
      Object k = keys.invoke(o, new Object[0]);
      m_out.print(esc(c.getName()) + "<ul>");
      int n = 0;
      for (Enumeration e = toEnumeration(k); e.hasMoreElements() && n < MAX_ITEMS; n++)
      {
        Object key = e.nextElement();
        writeItem(key, selectValue.invoke(o, new Object[] { null, key }), depth);
      }
      m_out.print("</ul>");
      return;
    }
    // a UI bean whose attributes can be listed: getAttributeNames(context) and getAttributeValue(context, key)
    Method attrNames = methodByName(c, "getAttributeNames", 1);
    Method attrValue = methodByName(c, "getAttributeValue", 2);
    if (attrNames != null && attrValue != null)
    {
      Object k = attrNames.invoke(o, new Object[] { null });
      m_out.print(esc(c.getName()) + "<ul>");
      int n = 0;
      for (Enumeration e = toEnumeration(k); e.hasMoreElements() && n < MAX_ITEMS; n++)
      {
        Object key = e.nextElement();
        writeItem(key, attrValue.invoke(o, new Object[] { null, key }), depth);
      }
      m_out.print("</ul>");
      return;
    }
    if (overridesToString(c) || selectValue != null)
    {
      m_out.print(esc(o.toString()));
      if (selectValue == null)
        writeTables(o, depth);
      return;
    }
    writeBean(o, depth);
  }

  /**
   * A bean as a page reads it: the rows and cells of a table data source, and the getters that
   * give a value (string, number, boolean, date), a table data source, data object or chart data
   * source (shown with its rows). No other getters: some change state. Passwords are not shown.
   * A getter that fails (throws, or logs an error while it runs) leaves behind no data source it
   * built into the bean's fields nor entries it put into the bean's maps (see invokeKeeping).
   */
  private void writeBean(Object o, int depth)
  {
    Class c = o.getClass();
    m_out.print(esc(c.getName()) + "<ul>");
    if (o instanceof TwoDDataSource)
      writeTable((TwoDDataSource) o, depth);
    writeGetters(o, getterNames(c, false), depth);
    m_out.print("</ul>");
  }

  /**
   * The getters writeBean reads of a bean of that class; with kept, also the getters of a list or of an object of the
   * code's own (no data source) that a class of it that is a data object declares: the data its values come from.
   */
  private static Vector getterNames(Class c, boolean kept)
  {
    Method[] methods = c.getMethods();
    Vector names = new Vector();
    for (int i = 0; i < methods.length; i++)
    {
      Method m = methods[i];
      String name = m.getName();
      // a shuttle or choice reads the list it offers (getAvailable..., or a name list get...List)
      boolean offered = m.getReturnType() == Vector.class && name.startsWith("getAvailable")
        || m.getReturnType() == String[].class && name.endsWith("List");
      if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers())
          || !(isReadType(m.getReturnType()) || offered || kept && isKept(m)) || m.getDeclaringClass() == Object.class)
        continue;
      if (!(name.startsWith("get") && name.length() > 3) && !(name.startsWith("is") && name.length() > 2))
        continue;
      // getX of a bean that also has getXNoInit builds X when it has none: a page reads it only where it shows X
      if (methodByName(c, name + "NoInit", 0) != null)
        continue;
      names.addElement(name);
    }
    return names;
  }

  /** A getter of a list or of a concrete object of the code's own (no data source), declared by a data object class. */
  private static boolean isKept(Method m)
  {
    Class type = m.getReturnType();
    return DataObject.class.isAssignableFrom(m.getDeclaringClass()) && (java.util.List.class.isAssignableFrom(type)
      || own(type) && !type.isInterface() && !Modifier.isAbstract(type.getModifiers()) && !isDataSource(type));
  }

  /**
   * The named getters of a bean, in name order, each with the value it gives (see writeBean); the fields they fill with
   * objects of the code's own are emptied after the last of them (see unbuild).
   */
  private void writeGetters(Object o, Vector names, int depth)
  {
    // the bean's fields before its getters run, when no other thread runs code of its classes
    Vector held = alone(o) ? fields(o) : null;
    readGetters(o, names, depth);
    if (held != null)
      unbuild(o, held);
  }

  /** The named getters of a bean, in name order, each with the value it gives (see writeBean and getterNames). */
  private void readGetters(Object o, Vector names, int depth)
  {
    Class c = o.getClass();
    Collections.sort(names);
    for (int i = 0; i < names.size() && i < MAX_ITEMS; i++)
    {
      String name = (String) names.elementAt(i);
      Object value;
      Method m = null;
      try
      {
        m = c.getMethod(name, new Class[0]);
        m.setAccessible(true);
        // a table, data object or chart source the bean keeps in fields that hold none: the getter builds one
        Vector empty = emptyFields(o, m.getReturnType());
        value = invokeKeeping(m, o);
        // a table built over no data is not kept: the bean builds its table when it has the data
        if (empty != null && value instanceof SimpleTableUIDataSource
            && ((SimpleTableUIDataSource) value).getTwoDDataSource() == null)
          for (int f = 0; f < empty.size(); f++)
            if (((Field) empty.elementAt(f)).get(o) == value)
              ((Field) empty.elementAt(f)).set(o, null);
      }
      catch (Throwable t)
      {
        Throwable cause = (t.getCause() != null) ? t.getCause() : t;
        value = "(" + cause + ")";
      }
      if (value == null || isSimple(value) || isReadType(value.getClass()) || value instanceof Vector
          || value instanceof String[] || m != null && isKept(m))
        writeItem(name, value, depth);
    }
  }

  /**
   * Calls a getter; when it fails (throws, or logs an error while it runs) the table, data object
   * or chart source it put into a field of the bean and what it changed in the java.util maps the
   * bean holds (such as the errors it keeps) are put back as they were before the call: a page
   * that has the data does not fail there, and one that shows no such value does not call the
   * getter, so what it built over missing data must not meet the next event. (Other fields may
   * be a background step's, which goes on while the page is written.)
   */
  private static Object invokeKeeping(Method m, Object bean)
    throws Exception
  {
    Vector fields = fields(bean);
    int[] errors = (int[]) s_errors.get();
    int before = errors[0];
    boolean failed = true;
    try
    {
      Object value = invokeWatched(m, bean);
      failed = errors[0] != before;
      return value;
    }
    finally
    {
      if (failed)
        restore(bean, fields, false);
    }
  }

  /**
   * Empties the fields that held none before the bean's getters ran and now hold an object of the code's own that is no
   * data source: a page reads such a getter only where it shows that value, so the object it built from the state of
   * then (a selection not yet made) must not meet the next event. The other getters of the dump still read it.
   */
  private static void unbuild(Object bean, Vector fields)
  {
    for (int i = 0; i < fields.size(); i++)
    {
      Object[] kept = (Object[]) fields.elementAt(i);
      Field field = (Field) kept[0];
      try
      {
        Object now = field.get(bean);
        if (kept[1] == null && now != null && !Modifier.isFinal(field.getModifiers()) && own(now.getClass())
            && !isDataSource(now.getClass()))
          field.set(bean, null);
      }
      catch (Throwable t)
      {
        // a field the host cannot set: left as the getter leaves it
      }
    }
  }

  /** A class of the console's code (its own packages, not the platform's, a library's or a stand-in's own). */
  private static boolean own(Class c)
  {
    String n = c.getName();
    return n.startsWith("oracle.sysman.") && !n.startsWith("oracle.sysman.emSDK.") && !n.startsWith("oracle.sysman.util.");
  }

  /** Whether no other thread runs code of the bean's classes (a background step of the bean), as the bean is written. */
  private static boolean alone(Object bean)
  {
    Vector names = new Vector();
    for (Class c = bean.getClass(); c != null && !c.getName().startsWith("java."); c = c.getSuperclass())
      names.addElement(c.getName());
    Thread me = Thread.currentThread();
    for (Iterator it = Thread.getAllStackTraces().entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      StackTraceElement[] frames = (StackTraceElement[]) e.getValue();
      for (int i = 0; e.getKey() != me && i < frames.length; i++)
        for (int k = 0; k < names.size(); k++)
          if (frames[i].getClassName().equals(names.elementAt(k)) || frames[i].getClassName().startsWith(names.elementAt(k) + "$"))
            return false;
    }
    return true;
  }

  /** The bean's fields with their values, and a copy of the java.util maps they hold. */
  private static Vector fields(Object bean)
  {
    Vector fields = new Vector();
    for (Class c = bean.getClass(); c != null && !c.getName().startsWith("java."); c = c.getSuperclass())
    {
      Field[] declared = c.getDeclaredFields();
      for (int i = 0; i < declared.length; i++)
      {
        if (Modifier.isStatic(declared[i].getModifiers()))
          continue;
        try
        {
          declared[i].setAccessible(true);
          Object value = declared[i].get(bean);
          Object copy = null;
          if (value instanceof Map && value.getClass().getName().startsWith("java.util."))
            copy = new LinkedHashMap((Map) value);
          fields.addElement(new Object[] { declared[i], value, copy });
        }
        catch (Throwable t)
        {
          // a field the host cannot read: left as the getter leaves it
        }
      }
    }
    return fields;
  }

  /** Puts back the data sources (all: every value) in the bean's fields and the contents of its maps as fields(bean) noted them. */
  private static void restore(Object bean, Vector fields, boolean all)
  {
    for (int i = 0; i < fields.size(); i++)
    {
      Object[] kept = (Object[]) fields.elementAt(i);
      Field field = (Field) kept[0];
      try
      {
        Object now = field.get(bean);
        if (now != kept[1] && !Modifier.isFinal(field.getModifiers()) && (all || now != null
            && isDataSource(now.getClass())))
          field.set(bean, kept[1]);
        if (kept[2] != null && !sameEntries((Map) kept[1], (Map) kept[2]))
        {
          ((Map) kept[1]).clear();
          ((Map) kept[1]).putAll((Map) kept[2]);
        }
      }
      catch (Throwable t)
      {
        // a field the host cannot set: left as the getter leaves it
      }
    }
  }

  private static boolean sameEntries(Map now, Map before)
  {
    if (now.size() != before.size())
      return false;
    for (Iterator it = before.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      if (!now.containsKey(e.getKey()) || now.get(e.getKey()) != e.getValue())
        return false;
    }
    return true;
  }

  /**
   * Calls a getter; one that has not answered after GETTER_WAIT (it waits for data no one will
   * send, as a poll for a metric the target's collector does not serve) is interrupted, so the
   * page is written and the request's thread ends.
   */
  private static Object invokeWatched(Method m, Object bean)
    throws Exception
  {
    final Thread reader = Thread.currentThread();
    final boolean[] done = new boolean[1];
    TimerTask stop = new TimerTask()
    {
      public void run()
      {
        synchronized (done)
        {
          if (!done[0])
            reader.interrupt();
        }
      }
    };
    s_watch.schedule(stop, GETTER_WAIT);
    try
    {
      return m.invoke(bean, new Object[0]);
    }
    finally
    {
      synchronized (done)
      {
        done[0] = true;
      }
      stop.cancel();
      Thread.interrupted();
    }
  }

  /**
   * The fields in which the bean keeps values of exactly the given type, a table data source, data
   * object (list) or chart data source, when there are such fields and all are empty; else null.
   */
  private static Vector emptyFields(Object bean, Class type)
  {
    if (!isDataSource(type))
      return null;
    Vector empty = new Vector();
    for (Class c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass())
    {
      Field[] fields = c.getDeclaredFields();
      for (int i = 0; i < fields.length; i++)
      {
        if (fields[i].getType() != type || Modifier.isStatic(fields[i].getModifiers()))
          continue;
        try
        {
          fields[i].setAccessible(true);
          if (fields[i].get(bean) != null)
            return null;
        }
        catch (Exception e)
        {
          return null;                         // a field the host cannot read: the getter answers
        }
        empty.addElement(fields[i]);
      }
    }
    return empty.isEmpty() ? null : empty;
  }

  /**
   * The tables a bean shown by its own text keeps (its getters of a table data source of the type of a field of the bean,
   * as a page reads them from the bean), read as writeBean reads a bean's getters (writeGetters); none: nothing is written.
   */
  private void writeTables(Object o, int depth)
  {
    Class c = o.getClass();
    Method[] methods = c.getMethods();
    Vector names = new Vector();
    for (int i = 0; i < methods.length; i++)
    {
      String name = methods[i].getName();
      if (methods[i].getParameterTypes().length == 0 && !Modifier.isStatic(methods[i].getModifiers())
          && TwoDDataSource.class.isAssignableFrom(methods[i].getReturnType()) && name.startsWith("get")
          && methodByName(c, name + "NoInit", 0) == null)
        for (Class k = c; k != null && k != Object.class; k = k.getSuperclass())
        {
          Field[] fields = k.getDeclaredFields();
          for (int f = 0; f < fields.length; f++)
            if (fields[f].getType() == methods[i].getReturnType() && !Modifier.isStatic(fields[f].getModifiers())
                && !names.contains(name))
              names.addElement(name);
        }
    }
    if (names.isEmpty())
      return;
    m_out.print("<ul>");
    writeGetters(o, names, depth);
    m_out.print("</ul>");
  }

  /**
   * The rows of a table data source from its first visible row, each with its cells (of a cell of
   * items, the first item that holds a value).
   */
  private void writeTable(TwoDDataSource table, int depth)
  {
    int first = 0;
    if (table instanceof TableUIDataSource)
      first = Math.max(0, ((TableUIDataSource) table).getIndexOfFirstVisibleRow());
    int rows = table.getRowCount();
    int columns = table.getColumnCount();
    m_out.print("<li>rows = " + rows + "<ol start=\"" + (first + 1) + "\">");
    for (int row = first; row < rows && row < first + MAX_ITEMS; row++)
    {
      m_out.print("<li>");
      for (int column = 0; column < columns; column++)
      {
        m_out.print(column == 0 ? "" : " | ");
        Object cell;
        try
        {
          cell = table.getDataAt(row, column);
          // a cell of several items (value, icon ...) holds its values in the items
          int items = (table instanceof TableUIDataSource) ? ((TableUIDataSource) table).getItemCount(column) : 1;
          for (int item = 0; cell == null && items > 1 && item < items; item++)
            cell = ((TableUIDataSource) table).getDataAt(row, column, item);
        }
        catch (RuntimeException e)
        {
          cell = "(" + e + ")";
        }
        write(cell, depth + 1);
      }
      m_out.print("</li>");
    }
    m_out.print("</ol></li>");
  }

  /**
   * Row i of a list that is its own row object (its getItem(i) answers the list) and has no text of its own: the cells
   * getDataAt(i, column) of its getNumCols() columns; without those methods, the list's text as before.
   */
  private void writeCells(Object o, int row, int depth) throws Exception
  {
    Method getDataAt = method(o.getClass(), "getDataAt", new Class[] { int.class, int.class });
    Method numCols = null;
    for (Class k = o.getClass(); k != null && numCols == null; k = k.getSuperclass())
      try
      {
        numCols = k.getDeclaredMethod("getNumCols", new Class[0]);
        numCols.setAccessible(true);
      }
      catch (NoSuchMethodException e)
      {
      }
    if (getDataAt == null || numCols == null)
    {
      write(o, depth + 1);
      return;
    }
    int columns = ((Number) numCols.invoke(o, new Object[0])).intValue();
    for (int column = 0; column < columns; column++)
    {
      m_out.print(column == 0 ? "" : " | ");
      write(getDataAt.invoke(o, new Object[] { new Integer(row), new Integer(column) }), depth + 1);
    }
  }

  /** A table data source, data object (list) or chart data source. */
  private static boolean isDataSource(Class type)
  {
    return TwoDDataSource.class.isAssignableFrom(type) || DataObject.class.isAssignableFrom(type)
      || DataObjectList.class.isAssignableFrom(type) || ChartDataSource.class.isAssignableFrom(type);
  }

  /**
   * Types a page reads from a getter: values, table data sources, data objects and chart data sources (and Object,
   * which is shown only when it is a value).
   */
  private static boolean isReadType(Class type)
  {
    if (type.isPrimitive())
      return type != void.class;
    return type == String.class || type == Object.class || Number.class.isAssignableFrom(type) || type == Boolean.class
      || type == Character.class || java.util.Date.class.isAssignableFrom(type) || isDataSource(type);
  }

  private static boolean isPassword(Object key)
  {
    String name = String.valueOf(key).toLowerCase();
    return name.indexOf("password") >= 0 || name.indexOf("passwd") >= 0 || name.endsWith("pwd");
  }

  private void writeEntries(Iterator it, int depth)
  {
    m_out.print("<ul>");
    for (int n = 0; it.hasNext() && n < MAX_ITEMS; n++)
    {
      Map.Entry e = (Map.Entry) it.next();
      writeItem(e.getKey(), e.getValue(), depth);
    }
    m_out.print("</ul>");
  }

  private void writeList(Iterator it, int depth)
  {
    m_out.print("<ol>");
    for (int n = 0; it.hasNext() && n < MAX_ITEMS; n++)
    {
      m_out.print("<li>");
      write(it.next(), depth + 1);
      m_out.print("</li>");
    }
    m_out.print("</ol>");
  }

  private void writeItem(Object key, Object value, int depth)
  {
    m_out.print("<li>" + esc(String.valueOf(key)) + " = ");
    if (isPassword(key) && value != null)
      m_out.print("(not shown)");
    else
      write(value, depth + 1);
    m_out.print("</li>");
  }

  private static Enumeration toEnumeration(Object k)
  {
    if (k instanceof Enumeration)
      return (Enumeration) k;
    if (k instanceof Iterator)
    {
      Vector v = new Vector();
      for (Iterator it = (Iterator) k; it.hasNext() && v.size() < MAX_ITEMS;)
        v.addElement(it.next());
      return v.elements();
    }
    if (k instanceof Collection)
      return Collections.enumeration((Collection) k);
    if (k != null && k.getClass().isArray())
    {
      Vector v = new Vector();
      for (int i = 0; i < Array.getLength(k); i++)
        v.addElement(Array.get(k, i));
      return v.elements();
    }
    return new Vector().elements();
  }

  private static boolean isSimple(Object o)
  {
    return o instanceof String || o instanceof Number || o instanceof Boolean
      || o instanceof Character || o instanceof java.util.Date || o instanceof Class
      || o instanceof Throwable || o instanceof Enum || o instanceof StringBuffer;
  }

  private static boolean overridesToString(Class c)
  {
    try
    {
      return c.getMethod("toString", new Class[0]).getDeclaringClass() != Object.class;
    }
    catch (NoSuchMethodException e)
    {
      return false;
    }
  }

  private static String shortText(Object o)
  {
    return overridesToString(o.getClass()) ? o.toString() : o.getClass().getName();
  }

  private static Method method(Class c, String name, Class[] params)
  {
    try
    {
      Method m = c.getMethod(name, params);
      m.setAccessible(true);
      return m;
    }
    catch (Throwable t)
    {
      return null;
    }
  }

  /** A public method of that name and number of parameters whose parameters are not primitive. */
  private static Method methodByName(Class c, String name, int paramCount)
  {
    Method[] methods = c.getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Class[] p = methods[i].getParameterTypes();
      if (methods[i].getName().equals(name) && p.length == paramCount
          && (p.length == 0 || !p[0].isPrimitive()))
      {
        try
        {
          methods[i].setAccessible(true);
        }
        catch (Throwable t)
        {
          // left as it is
        }
        return methods[i];
      }
    }
    return null;
  }

  /** HTML escape. */
  public static String esc(String s)
  {
    if (s == null)
      return "";
    StringBuffer b = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      switch (ch)
      {
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '&': b.append("&amp;"); break;
        case '"': b.append("&quot;"); break;
        default: b.append(ch);
      }
    }
    return b.toString();
  }
}
