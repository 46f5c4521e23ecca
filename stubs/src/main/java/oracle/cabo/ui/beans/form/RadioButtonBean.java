// Stand-in for the UI framework's radio button bean (framework not available).
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A radio button of a group (the name).
 */
public class RadioButtonBean extends BaseWebBean
{
  public RadioButtonBean()
  {
    super("radioButton");
  }

  public RadioButtonBean(String name)
  {
    super("radioButton");
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public void setName(String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public String getName()
  {
    Object o = getAttributeValue(UIConstants.NAME_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setValue(String value)
  {
    setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public String getValue()
  {
    Object o = getAttributeValue(UIConstants.VALUE_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setSelected(boolean selected)
  {
    setAttributeValue(UIConstants.SELECTED_ATTR, toBoolean(selected));
  }

  public boolean isSelected()
  {
    return getBooleanAttribute(UIConstants.SELECTED_ATTR);
  }
}
