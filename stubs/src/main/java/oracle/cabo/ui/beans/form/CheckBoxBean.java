// Stand-in for the UI framework's check box bean (framework not available).
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A check box: name, value and whether it is checked.
 */
public class CheckBoxBean extends BaseWebBean
{
  public CheckBoxBean()
  {
    super("checkBox");
  }

  public CheckBoxBean(String name, String value, boolean checked)
  {
    super("checkBox");
    setAttributeValue(UIConstants.NAME_ATTR, name);
    setAttributeValue(UIConstants.VALUE_ATTR, value);
    setAttributeValue(UIConstants.CHECKED_ATTR, toBoolean(checked));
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

  public void setChecked(boolean checked)
  {
    setAttributeValue(UIConstants.CHECKED_ATTR, toBoolean(checked));
  }

  public boolean isChecked()
  {
    return getBooleanAttribute(UIConstants.CHECKED_ATTR);
  }
}
