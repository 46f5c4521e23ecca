// Stand-in for the console framework's target search and selection page bean (host not available).
package oracle.sysman.emSDK.uiBeans;

import java.util.ArrayList;

import oracle.sysman.emSDK.nav.Link;

/**
 * What the target selection page offers (types, search modes, single or multiple choice, the
 * navigation path and the URL to return to) and what the user selected there: a list of maps
 * with keys TARGET_NAME and TARGET_TYPE.
 */
public class TargetSearchUIBean
{
  private TargetTypesOption m_targetTypes;
  private TargetTypesOption m_childTypes;
  private boolean m_showByNone = true;
  private boolean m_showByMembership;
  private boolean m_showByMembers;
  private boolean m_showByHosts;
  private boolean m_multipleSelection = true;
  private String m_returnURL;
  private Link[] m_navPath;
  private final ArrayList m_selected = new ArrayList();

  public TargetSearchUIBean()
  {
  }

  public void setTargetTypesOption(TargetTypesOption option) { m_targetTypes = option; }

  public TargetTypesOption getTargetTypesOption() { return m_targetTypes; }

  public void setChildTypesOption(TargetTypesOption option) { m_childTypes = option; }

  public TargetTypesOption getChildTypesOption() { return m_childTypes; }

  public void setShowByNone(boolean show) { m_showByNone = show; }

  public void setShowByMembership(boolean show) { m_showByMembership = show; }

  public void setShowByMembers(boolean show) { m_showByMembers = show; }

  public void setShowByHosts(boolean show) { m_showByHosts = show; }

  public boolean getShowByNone() { return m_showByNone; }

  public boolean getShowByMembership() { return m_showByMembership; }

  public boolean getShowByMembers() { return m_showByMembers; }

  public boolean getShowByHosts() { return m_showByHosts; }

  public void setIsMultipleSelection(boolean multiple) { m_multipleSelection = multiple; }

  public boolean getIsMultipleSelection() { return m_multipleSelection; }

  public void setReturnURL(String url) { m_returnURL = url; }

  public String getReturnURL() { return m_returnURL; }

  public void setNavPath(Link[] path) { m_navPath = path; }

  public Link[] getNavPath() { return m_navPath; }

  public ArrayList getSelectedTargetsList()
  {
    return m_selected;
  }
}
