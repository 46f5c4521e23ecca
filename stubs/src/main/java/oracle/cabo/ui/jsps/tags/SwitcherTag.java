// Stand-in for the UI framework's switcher JSP tag (framework not available).
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.SwitcherBean;

/**
 * JSP tag that makes a SwitcherBean.
 */
public class SwitcherTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new SwitcherBean();
  }

  public void setChildName(String childName)
  {
    setAttributeValue(UIConstants.CHILD_NAME_ATTR, childName);
  }
}
