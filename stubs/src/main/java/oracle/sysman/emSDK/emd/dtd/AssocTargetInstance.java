// Stand-in for a target associated with another target at the agent (agent not available).
package oracle.sysman.emSDK.emd.dtd;

public class AssocTargetInstance
{
  private String m_assocType;
  private String m_name;
  private String m_type;

  public AssocTargetInstance(String assocType, String name, String type)
  {
    m_assocType = assocType;
    m_name = name;
    m_type = type;
  }

  public String getAssocType() { return m_assocType; }
  public String getName() { return m_name; }
  public String getType() { return m_type; }
}
