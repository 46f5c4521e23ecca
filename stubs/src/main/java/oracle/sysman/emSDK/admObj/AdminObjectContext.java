// Stand-in for the console framework's admin-object context (framework not available).
package oracle.sysman.emSDK.admObj;

import java.util.Hashtable;

/**
 * Named values shared by the objects made through one factory call chain and by the command
 * handlers: object type and names ("otype", "sname", "oname", "snames", "onames"), connections
 * ("RepConn"), locale, configuration contexts and the like.
 */
public class AdminObjectContext
{
  private Hashtable m_attributes = new Hashtable();

  public AdminObjectContext()
  {
  }

  /**
   * Stores a value under the name; a null value removes the name.
   */
  public void setContextAttribute(String name, Object value)
  {
    if (name == null)
      return;
    if (value == null)
      m_attributes.remove(name);
    else
      m_attributes.put(name, value);
  }

  /**
   * Returns the value stored under the name, or null.
   */
  public Object getContextAttribute(String name)
  {
    if (name == null)
      return null;
    return m_attributes.get(name);
  }

  public String toString()
  {
    return "AdminObjectContext" + m_attributes.keySet();
  }
}
