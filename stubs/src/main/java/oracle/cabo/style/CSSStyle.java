// Stand-in for the UI framework's CSS style (framework not available).
package oracle.cabo.style;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.bali.share.collection.ImmutableArray;

/**
 * A style made of CSS properties set one by one; toString gives the inline CSS text.
 */
public class CSSStyle implements Style
{
  public CSSStyle()
  {
  }

  public void setProperty(String name, String value)
  {
    if (name == null)
      return;
    if (value == null)
    {
      _properties.remove(name);
      _order.removeElement(name);
    }
    else
    {
      if (!_properties.containsKey(name))
        _order.addElement(name);
      _properties.put(name, value);
    }
  }

  public String getProperty(String name)
  {
    return (name == null) ? null : (String)_properties.get(name);
  }

  public Enumeration getPropertyNames()
  {
    return _order.elements();
  }

  /**
   * FONT_FAMILIES_KEY gives the font-family property as a list of names.
   */
  public Object getParsedProperty(Object key)
  {
    if (!FONT_FAMILIES_KEY.equals(key))
      return null;
    String families = getProperty("font-family");
    if (families == null)
      return null;
    Vector names = new Vector();
    StringTokenizer st = new StringTokenizer(families, ",");
    while (st.hasMoreTokens())
    {
      String n = st.nextToken().trim();
      if (n.length() > 1 && (n.charAt(0) == '"' || n.charAt(0) == '\''))
        n = n.substring(1, n.length() - 1);
      if (n.length() > 0)
        names.addElement(n);
    }
    return new ImmutableArray(names.toArray());
  }

  public static StyleMap getDefaultStyleMap()
  {
    return _DEFAULT_MAP;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < _order.size(); i++)
    {
      String name = (String)_order.elementAt(i);
      sb.append(name).append(':').append(_properties.get(name)).append(';');
    }
    return sb.toString();
  }

  private Hashtable _properties = new Hashtable();
  private Vector _order = new Vector();
  private static final StyleMap _DEFAULT_MAP = new DefaultStyleMap();
}
