// Stand-in for one property of a target known to the agent (agent not available).
package oracle.sysman.emSDK.emd.dtd;

public class TargetProperty
{
  private String m_name;
  private String m_value;
  private String m_type;
  private boolean m_dynamic;
  private boolean m_encrypted;

  public TargetProperty(String name, String value)
  {
    this(name, value, null);
  }

  public TargetProperty(String name, String value, String type)
  {
    m_name = name;
    m_value = value;
    m_type = type;
  }

  public String getName() { return m_name; }
  public String getValue() { return m_value; }
  public void setValue(String v) { m_value = v; }
  public String getType() { return m_type; }
  public boolean isDynamic() { return m_dynamic; }
  public void setDynamic(boolean b) { m_dynamic = b; }
  public boolean isEncrypted() { return m_encrypted; }
  public void setEncrypted(boolean b) { m_encrypted = b; }

  /** A copy with the same name, value, type and flags. */
  public Object clone()
  {
    TargetProperty copy = new TargetProperty(m_name, m_value, m_type);
    copy.m_dynamic = m_dynamic;
    copy.m_encrypted = m_encrypted;
    return copy;
  }
}
