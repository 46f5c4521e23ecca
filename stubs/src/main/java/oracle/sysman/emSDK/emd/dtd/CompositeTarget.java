// Stand-in for a target's membership in a composite target (agent not available).
package oracle.sysman.emSDK.emd.dtd;

public class CompositeTarget
{
  private String m_type;
  private String m_name;
  private String m_assocName;

  public CompositeTarget(String type, String name, String assocName)
  {
    m_type = type;
    m_name = name;
    m_assocName = assocName;
  }

  public String getType() { return m_type; }
  public String getName() { return m_name; }
  public String getAssocName() { return m_assocName; }
}
