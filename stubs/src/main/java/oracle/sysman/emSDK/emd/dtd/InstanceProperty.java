// Stand-in for an instance property a target type declares (agent metadata not available).
package oracle.sysman.emSDK.emd.dtd;

public class InstanceProperty
{
  private String m_name;
  private String m_displayLabel;
  private String m_defaultValue;
  private boolean m_credential;
  private boolean m_optional;

  public InstanceProperty(String name, String displayLabel, String defaultValue, boolean credential, boolean optional)
  {
    m_name = name;
    m_displayLabel = displayLabel;
    m_defaultValue = defaultValue;
    m_credential = credential;
    m_optional = optional;
  }

  public String getName() { return m_name; }
  public String getDisplayLabel() { return m_displayLabel; }
  public String getdefaultValue() { return m_defaultValue; }
  public boolean isCredential() { return m_credential; }
  public boolean isOptional() { return m_optional; }
}
