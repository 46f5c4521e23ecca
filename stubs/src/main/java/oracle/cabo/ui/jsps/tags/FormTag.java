// Stand-in for the UI framework's form JSP tag (framework not available).
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.FormBean;

/**
 * JSP tag that makes a FormBean.
 */
public class FormTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new FormBean();
  }

  public void setName(String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }
}
