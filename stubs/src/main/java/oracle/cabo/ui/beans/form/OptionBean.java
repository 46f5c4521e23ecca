// Stand-in for the UI framework's choice option bean (framework not available).
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * One option of a choice: its text and value.
 */
public class OptionBean extends BaseWebBean
{
  public OptionBean()
  {
    super("option");
  }

  public OptionBean(String text)
  {
    super("option");
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  public OptionBean(String text, String value)
  {
    super("option");
    setAttributeValue(UIConstants.TEXT_ATTR, text);
    setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  public String getText()
  {
    Object o = getAttributeValue(UIConstants.TEXT_ATTR);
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
