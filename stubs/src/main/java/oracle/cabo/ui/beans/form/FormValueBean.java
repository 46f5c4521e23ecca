// Stand-in for the UI framework's hidden form value bean (framework not available).
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A hidden form field.
 */
public class FormValueBean extends BaseWebBean
{
  public FormValueBean()
  {
    super("formValue");
  }

  public FormValueBean(String name, String value)
  {
    super("formValue");
    setAttributeValue(UIConstants.NAME_ATTR, name);
    setAttributeValue(UIConstants.VALUE_ATTR, value);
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
}
