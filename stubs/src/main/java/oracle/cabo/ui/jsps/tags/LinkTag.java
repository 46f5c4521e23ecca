// Stand-in for the UI framework's link JSP tag (framework not available).
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.nav.LinkBean;

/**
 * JSP tag that makes a LinkBean.
 */
public class LinkTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new LinkBean();
  }

  public void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  public void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }
}
