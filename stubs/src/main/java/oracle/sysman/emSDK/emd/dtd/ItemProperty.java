// Stand-in for a name/value property of a metric collection (agent not available).
package oracle.sysman.emSDK.emd.dtd;

import org.xml.sax.SAXException;

public class ItemProperty
{
  private String m_name;
  private String m_value;

  public ItemProperty()
  {
  }

  public String getName() { return m_name; }
  public void setName(String s) throws SAXException { Condition.checkXml(s); m_name = s; }
  public String getValue() { return m_value; }
  public void setValue(String s) throws SAXException { Condition.checkXml(s); m_value = s; }
}
