// Stand-in for the UI framework's switcher bean (framework not available).
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UIConstants;

/**
 * Shows the one named child whose name is the child name.
 */
public class SwitcherBean extends BaseWebBean
{
  public SwitcherBean()
  {
    super("switcher");
  }

  public void setChildName(String childName)
  {
    setAttributeValue(UIConstants.CHILD_NAME_ATTR, childName);
  }

  public String getChildName()
  {
    Object o = getAttributeValue(UIConstants.CHILD_NAME_ATTR);
    return (o instanceof String) ? (String)o : null;
  }
}
