// Stand-in for the network object library's generic service entry (a name with a value kept as text).
package oracle.net.common.netObject;

public class Service extends NetObject
{
  private String m_value;

  public Service(String name, String value)
  {
    super(name);
    m_value = value;
  }

  public String toValueString()
  {
    return m_value;
  }

  public String toString()
  {
    return m_name + "=" + m_value;
  }
}
