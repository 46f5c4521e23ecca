// Stand-in for the UI framework's tab bar bean (framework not available).
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * Tabs (links, the indexed children) and the selected one.
 */
public class TabBarBean extends BaseWebBean
{
  public TabBarBean()
  {
    super("tabBar");
  }

  /**
   * Adds a link (text, destination) as the next indexed child.
   */
  public void addLink(String text, String destination)
  {
    addIndexedChild(new LinkBean(text, destination));
  }

  public void setSelectedIndex(int selectedIndex)
  {
    setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, toInteger(selectedIndex));
  }

  public int getSelectedIndex()
  {
    return getIntAttribute(UIConstants.SELECTED_INDEX_ATTR, -1);
  }
}
