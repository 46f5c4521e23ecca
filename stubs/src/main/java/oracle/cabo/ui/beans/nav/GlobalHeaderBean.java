// Stand-in for the UI framework's global header bean (framework not available).
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * The page's global links (the indexed children); one may be selected.
 */
public class GlobalHeaderBean extends BaseWebBean
{
  public GlobalHeaderBean()
  {
    super("globalHeader");
  }

  /**
   * Adds a link (text, destination) as the next indexed child.
   */
  public void addLink(String text, String destination)
  {
    addIndexedChild(new LinkBean(text, destination));
  }

  public void addLink(String text, String destination, boolean selected)
  {
    LinkBean link = new LinkBean(text, destination);
    link.setAttributeValue(UIConstants.SELECTED_ATTR, toBoolean(selected));
    addIndexedChild(link);
    if (selected)
      setSelectedIndex(getIndexedChildCount() - 1);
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
