// Stand-in for the UI framework's bulleted list bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * Its indexed children as a bulleted list, in the given number of rows.
 */
public class BulletedListBean extends BaseWebBean
{
  public BulletedListBean()
  {
    super("bulletedList");
  }

  public void setRows(int rows)
  {
    setAttributeValue(UIConstants.ROWS_ATTR, toInteger(rows));
  }

  public int getRows()
  {
    return getIntAttribute(UIConstants.ROWS_ATTR, -1);
  }
}
