// Stand-in for the UI framework's attribute key (framework not available).
package oracle.cabo.ui;

import java.util.Hashtable;

/**
 * The name of a node attribute; one shared instance per name.
 */
public final class AttributeKey
{
  public static AttributeKey getAttributeKey(String name)
  {
    synchronized (_keys)
    {
      AttributeKey key = (AttributeKey)_keys.get(name);
      if (key == null)
      {
        key = new AttributeKey(name);
        _keys.put(name, key);
      }
      return key;
    }
  }

  private AttributeKey(String name)
  {
    _name = name;
  }

  public String getAttributeName()
  {
    return _name;
  }

  public String toString()
  {
    return _name;
  }

  private final String _name;
  private static final Hashtable _keys = new Hashtable();
}
