// Stand-in for the UI framework's labeled field layout bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * Label and field pairs (the indexed children, in turn).
 */
public class LabeledFieldLayoutBean extends BaseWebBean
{
  public LabeledFieldLayoutBean()
  {
    super("labeledFieldLayout");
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

  public void setLabelWidth(String labelWidth)
  {
    setAttributeValue(UIConstants.LABEL_WIDTH_ATTR, labelWidth);
  }

  public String getLabelWidth()
  {
    Object o = getAttributeValue(UIConstants.LABEL_WIDTH_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setFieldWidth(String fieldWidth)
  {
    setAttributeValue(UIConstants.FIELD_WIDTH_ATTR, fieldWidth);
  }

  public String getFieldWidth()
  {
    Object o = getAttributeValue(UIConstants.FIELD_WIDTH_ATTR);
    return (o instanceof String) ? (String)o : null;
  }
}
