// Stand-in for the UI framework's row layout bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * One row of cells (the indexed children).
 */
public class RowLayoutBean extends BaseWebBean
{
  public RowLayoutBean()
  {
    super("rowLayout");
  }

  public void setHAlign(String HAlign)
  {
    setAttributeValue(UIConstants.H_ALIGN_ATTR, HAlign);
  }

  public String getHAlign()
  {
    Object o = getAttributeValue(UIConstants.H_ALIGN_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setVAlign(String VAlign)
  {
    setAttributeValue(UIConstants.V_ALIGN_ATTR, VAlign);
  }

  public String getVAlign()
  {
    Object o = getAttributeValue(UIConstants.V_ALIGN_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setWidth(String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }

  public String getWidth()
  {
    Object o = getAttributeValue(UIConstants.WIDTH_ATTR);
    return (o instanceof String) ? (String)o : null;
  }
}
