// Stand-in for the network object library's named object kept in a data store (net service, DB service, alias).
package oracle.net.common.netObject;

public abstract class NetObject
{
  protected String m_name;

  protected NetObject(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  /** The object's value as (KEY=...) text, without its name. */
  public abstract String toValueString();
}
