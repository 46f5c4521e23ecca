// Stand-in for the UI framework's table cell format bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * One cell of a row layout: alignment, spans and size.
 */
public class CellFormatBean extends BaseWebBean
{
  public CellFormatBean()
  {
    super("cellFormat");
  }

  public CellFormatBean(String hAlign, String vAlign)
  {
    super("cellFormat");
    setAttributeValue(UIConstants.H_ALIGN_ATTR, hAlign);
    setAttributeValue(UIConstants.V_ALIGN_ATTR, vAlign);
  }

  public CellFormatBean(int columnSpan, int rowSpan)
  {
    super("cellFormat");
    setAttributeValue(UIConstants.COLUMN_SPAN_ATTR, toInteger(columnSpan));
    setAttributeValue(UIConstants.ROW_SPAN_ATTR, toInteger(rowSpan));
  }

  public CellFormatBean(int columnSpan, int rowSpan, String hAlign, String vAlign)
  {
    super("cellFormat");
    setAttributeValue(UIConstants.COLUMN_SPAN_ATTR, toInteger(columnSpan));
    setAttributeValue(UIConstants.ROW_SPAN_ATTR, toInteger(rowSpan));
    setAttributeValue(UIConstants.H_ALIGN_ATTR, hAlign);
    setAttributeValue(UIConstants.V_ALIGN_ATTR, vAlign);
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

  public void setHeight(String height)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }

  public String getHeight()
  {
    Object o = getAttributeValue(UIConstants.HEIGHT_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setColumnSpan(int columnSpan)
  {
    setAttributeValue(UIConstants.COLUMN_SPAN_ATTR, toInteger(columnSpan));
  }

  public int getColumnSpan()
  {
    return getIntAttribute(UIConstants.COLUMN_SPAN_ATTR, -1);
  }

  public void setRowSpan(int rowSpan)
  {
    setAttributeValue(UIConstants.ROW_SPAN_ATTR, toInteger(rowSpan));
  }

  public int getRowSpan()
  {
    return getIntAttribute(UIConstants.ROW_SPAN_ATTR, -1);
  }

  public void setWrappingDisabled(boolean wrappingDisabled)
  {
    setAttributeValue(UIConstants.WRAPPING_DISABLED_ATTR, toBoolean(wrappingDisabled));
  }

  public boolean isWrappingDisabled()
  {
    return getBooleanAttribute(UIConstants.WRAPPING_DISABLED_ATTR);
  }
}
