// Stand-in for the UI framework's stack layout bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * Its indexed children one above the other, with an optional separator.
 */
public class StackLayoutBean extends BaseWebBean
{
  public StackLayoutBean()
  {
    super("stackLayout");
  }

  public void setSeparator(UINode child)
  {
    setNamedChild(UIConstants.SEPARATOR_CHILD, child);
  }

  public UINode getSeparator()
  {
    return getNamedChild(UIConstants.SEPARATOR_CHILD);
  }
}
