// Stand-in for the property list of a target known to the agent (agent not available).
package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Vector;

import org.xml.sax.SAXException;

public class TargetProperties
{
  private Vector m_props = new Vector();

  public Enumeration elements()
  {
    return m_props.elements();
  }

  public TargetProperty findProperty(String name)
  {
    for (int i = 0; i < m_props.size(); i++)
    {
      TargetProperty p = (TargetProperty) m_props.elementAt(i);
      if (p.getName().equals(name))
        return p;
    }
    return null;
  }

  public String getValue(String name)
  {
    TargetProperty p = findProperty(name);
    return p == null ? null : p.getValue();
  }

  public void setProperty(TargetProperty prop)
  {
    TargetProperty old = findProperty(prop.getName());
    if (old != null)
      m_props.removeElement(old);
    m_props.addElement(prop);
  }

  /** Sets a value; characters the agent's XML target file cannot hold are refused. */
  public void setValue(String name, String value) throws SAXException
  {
    Condition.checkXml(value);
    TargetProperty p = findProperty(name);
    if (p == null)
      m_props.addElement(new TargetProperty(name, value));
    else
      p.setValue(value);
  }

  public void setValue(String name, String value, boolean encrypted) throws SAXException
  {
    setValue(name, value);
    findProperty(name).setEncrypted(encrypted);
  }
}
