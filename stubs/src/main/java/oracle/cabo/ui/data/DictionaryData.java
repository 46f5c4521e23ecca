// Stand-in for the UI framework's dictionary data object (framework not available).
package oracle.cabo.ui.data;

import java.io.Serializable;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;

/**
 * A data object holding its values in a table keyed by the select. Null values remove the key.
 */
public class DictionaryData implements DataObject, Serializable
{
  public DictionaryData()
  {
    _table = new Hashtable();
  }

  /** Wraps the given table: values put through this object land in it (a null table gives a new one). */
  public DictionaryData(Dictionary table)
  {
    _table = (table != null) ? table : new Hashtable();
  }

  public DictionaryData(Object key, Object value)
  {
    this();
    put(key, value);
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return get(select);
  }

  public void updateValue(RenderingContext context, Object select, Object value)
  {
    put(select, value);
  }

  public Object get(Object key)
  {
    if (key == null)
      return null;
    return _table.get(key);
  }

  public void put(Object key, Object value)
  {
    if (key == null)
      return;
    if (value == null)
      _table.remove(key);
    else
      _table.put(key, value);
  }

  public Object remove(Object key)
  {
    if (key == null)
      return null;
    return _table.remove(key);
  }

  public Enumeration keys(RenderingContext context)
  {
    return _table.keys();
  }

  public int size()
  {
    return _table.size();
  }

  public void clear()
  {
    java.util.Vector keys = new java.util.Vector();
    for (Enumeration e = _table.keys(); e.hasMoreElements();)
      keys.addElement(e.nextElement());
    for (int i = 0; i < keys.size(); i++)
      _table.remove(keys.elementAt(i));
  }

  /**
   * The table's text; a value that is a list of data objects shows its items (a tree node its child
   * nodes). A node being printed (a child's link back to its parent) shows as {...}.
   */
  public String toString()
  {
    java.util.Vector printing = (java.util.Vector) s_printing.get();
    if (printing == null)
    {
      printing = new java.util.Vector();
      s_printing.set(printing);
    }
    for (int i = 0; i < printing.size(); i++)
      if (printing.elementAt(i) == this)
        return "{...}";
    printing.addElement(this);
    try
    {
      StringBuffer sb = new StringBuffer("{");
      for (Enumeration e = _table.keys(); e.hasMoreElements(); )
      {
        Object k = e.nextElement();
        Object v = _table.get(k);
        sb.append(sb.length() > 1 ? ", " : "").append(k).append('=');
        if (v instanceof DataObjectList)
        {
          DataObjectList l = (DataObjectList)v;
          sb.append('[');
          for (int i = 0; i < l.getLength(); i++)
            sb.append(i > 0 ? ", " : "").append(l.getItem(i));
          sb.append(']');
        }
        else
          sb.append(v);
      }
      return sb.append('}').toString();
    }
    finally
    {
      printing.removeElementAt(printing.size() - 1);
    }
  }

  /** The nodes whose text this thread is making, outermost first. */
  private static ThreadLocal s_printing = new ThreadLocal();

  private Dictionary _table;
}
