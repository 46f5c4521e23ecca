// Stand-in for a target instance as the agent knows it (agent not available).
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

public class TargetInstance
{
  private String m_type;
  private String m_name;
  private String m_displayName;
  private String m_version;
  private String m_host;
  private String m_typeDisplayName;
  private TargetProperties m_props = new TargetProperties();
  /** The composite targets it belongs to; null when none (a standalone target) */
  private Vector m_memberships;
  private Vector m_assocs = new Vector();

  public TargetInstance()
  {
    this(null, null);
  }

  public TargetInstance(String type, String name)
  {
    this(type, name, name, null, null);
  }

  public TargetInstance(String type, String name, String displayName, String version, String host)
  {
    m_type = type;
    m_name = name;
    m_displayName = displayName;
    m_version = version;
    m_host = host;
  }

  public String getType() { return m_type; }
  public String getName() { return m_name; }
  public String getDisplayName() { return m_displayName; }
  public void setDisplayName(String s) { m_displayName = s; }
  public String getVersion() { return m_version; }
  public String getHost() { return m_host; }
  public String getTypeDisplayName() { return m_typeDisplayName; }
  public void setTypeDisplayName(String s) { m_typeDisplayName = s; }

  public TargetProperties getProperties() { return m_props; }
  public void setProperties(TargetProperties p) { m_props = (p == null) ? new TargetProperties() : p; }
  public String getProperty(String name) { return m_props.getValue(name); }

  public void addMembership(CompositeTarget c)
  {
    if (m_memberships == null)
      m_memberships = new Vector();
    m_memberships.addElement(c);
  }
  public Vector getMemberships() { return m_memberships; }

  public void addAssocTargetInstance(AssocTargetInstance a) { m_assocs.addElement(a); }
  public Vector getAssocTargetInstances() { return m_assocs; }
}
