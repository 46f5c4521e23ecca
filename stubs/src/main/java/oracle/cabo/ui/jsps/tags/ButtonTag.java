// Stand-in for the UI framework's button JSP tag (framework not available).
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.nav.ButtonBean;

/**
 * JSP tag that makes a ButtonBean.
 */
public class ButtonTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new ButtonBean();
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
