/*
 * Holds the row state for one host: name, instance name, whether software is installed, selected
 * and disabled flags, and an integer status. Each has a plain getter and setter, with no checks
 * and no defaults beyond Java's false, zero and null.
 */
package oracle.sysman.emo.util.rconfig;

public class HostListItem
{

  private boolean m_selected;

  private boolean m_disabled;

  private String m_name;

  private String m_instanceName;

  private boolean m_isSoftwareInstalled;

  /**
   * The value is stored exactly as given; no range is enforced.
   */
  private int m_status;

  public void setName(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setIsSoftwareInstalled(boolean isSoftwareInstalled)
  {
    m_isSoftwareInstalled = isSoftwareInstalled;
  }

  public boolean getIsSoftwareInstalled()
  {
    return m_isSoftwareInstalled;
  }
  
  public void setStatus(int status)
  {
    m_status = status;
  }

  public int getStatus()
  {
    return m_status;
  }
  
  public void setSelected(boolean selected)
  {
    m_selected = selected;
  }

  public boolean getSelected()
  {
    return m_selected;
  }

  public void setDisabled(boolean disabled)
  {
    m_disabled = disabled;
  }

  public boolean getDisabled()
  {
    return m_disabled;
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  public void setInstanceName(String instanceName)
  {
    m_instanceName = instanceName;
  }

}
