// Stand-in for a threshold condition on a metric column of a collection (agent not available).
package oracle.sysman.emSDK.emd.dtd;

import org.xml.sax.SAXException;

public class Condition
{
  private String m_columnName;
  private String m_warning;
  private String m_critical;

  public Condition()
  {
  }

  public String getColumnName() { return m_columnName; }
  public void setColumnName(String s) { m_columnName = s; }
  public String getWarning() { return m_warning; }
  public void setWarning(String s) throws SAXException { checkXml(s); m_warning = s; }
  public String getCritical() { return m_critical; }
  public void setCritical(String s) throws SAXException { checkXml(s); m_critical = s; }

  /** Values end up in the agent's XML collection files; characters XML cannot hold are refused. */
  static void checkXml(String s) throws SAXException
  {
    for (int i = 0; s != null && i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c < 0x20 && c != '\t' && c != '\n' && c != '\r')
        throw new SAXException("character " + (int) c + " is not allowed in a collection value");
    }
  }

}
