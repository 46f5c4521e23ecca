// Stand-in for a name/value property of a metric collection (agent not available).
package oracle.sysman.emSDK.emd.dtd;

public class ItemProperty
{
  private String m_name;
  private String m_value;

  public ItemProperty()
  {
  }

  public String getName() { return m_name; }
  public void setName(String s) { m_name = s; }
  public String getValue() { return m_value; }
  public void setValue(String s) { m_value = s; }
}
