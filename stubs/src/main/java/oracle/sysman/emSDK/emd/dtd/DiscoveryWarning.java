// Stand-in for a warning from a target discovery script at the agent (agent not available).
package oracle.sysman.emSDK.emd.dtd;

public class DiscoveryWarning
{
  private String m_scriptName;
  private String m_warning;

  public DiscoveryWarning(String scriptName, String warning)
  {
    m_scriptName = scriptName;
    m_warning = warning;
  }

  public String getScriptName() { return m_scriptName; }
  public String getWarning() { return m_warning; }
}
