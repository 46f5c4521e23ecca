// Stand-in for the UI framework's flow layout bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * Its indexed children one after another.
 */
public class FlowLayoutBean extends BaseWebBean
{
  public FlowLayoutBean()
  {
    super("flowLayout");
  }
}
