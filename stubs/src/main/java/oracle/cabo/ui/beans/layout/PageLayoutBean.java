// Stand-in for the UI framework's page layout bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A whole page: header, branding, tabs (named children) and its content.
 */
public class PageLayoutBean extends BaseWebBean
{
  public PageLayoutBean()
  {
    super("pageLayout");
  }

  public void setPageHeader(UINode child)
  {
    setNamedChild(UIConstants.PAGE_HEADER_CHILD, child);
  }

  public UINode getPageHeader()
  {
    return getNamedChild(UIConstants.PAGE_HEADER_CHILD);
  }

  public void setProductBranding(UINode child)
  {
    setNamedChild(UIConstants.PRODUCT_BRANDING_CHILD, child);
  }

  public UINode getProductBranding()
  {
    return getNamedChild(UIConstants.PRODUCT_BRANDING_CHILD);
  }

  public void setTabs(UINode child)
  {
    setNamedChild(UIConstants.TABS_CHILD, child);
  }

  public UINode getTabs()
  {
    return getNamedChild(UIConstants.TABS_CHILD);
  }
}
