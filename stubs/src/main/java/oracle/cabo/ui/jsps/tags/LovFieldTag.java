// Stand-in for the UI framework's value picker field JSP tag (framework not available).
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.TextInputBean;

/**
 * JSP tag that makes a TextInputBean.
 */
public class LovFieldTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new TextInputBean();
  }

  public void setName(String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  /**
   * The page that lists the values to pick from.
   */
  public void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public void setLovDest(String destination)
  {
    setDestination(destination);
  }
}
