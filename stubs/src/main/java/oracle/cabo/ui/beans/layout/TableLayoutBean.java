// Stand-in for the UI framework's table layout bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A layout table whose rows are row layouts (the indexed children).
 */
public class TableLayoutBean extends BaseWebBean
{
  public TableLayoutBean()
  {
    super("tableLayout");
  }

  public TableLayoutBean(String width)
  {
    super("tableLayout");
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }

  public void addRowLayout(RowLayoutBean row)
  {
    addIndexedChild(row);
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

  public void setWidth(int width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, String.valueOf(width));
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

  public void setBorderWidth(int borderWidth)
  {
    setAttributeValue(UIConstants.BORDER_WIDTH_ATTR, toInteger(borderWidth));
  }

  public int getBorderWidth()
  {
    return getIntAttribute(UIConstants.BORDER_WIDTH_ATTR, -1);
  }

  public void setCellSpacing(int cellSpacing)
  {
    setAttributeValue(UIConstants.CELL_SPACING_ATTR, toInteger(cellSpacing));
  }

  public int getCellSpacing()
  {
    return getIntAttribute(UIConstants.CELL_SPACING_ATTR, -1);
  }
}
