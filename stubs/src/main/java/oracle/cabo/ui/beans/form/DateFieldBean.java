// Stand-in for the UI framework's date field bean (framework not available).
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;

/**
 * A text field for a date.
 */
public class DateFieldBean extends TextInputBean
{
  public DateFieldBean()
  {
    super();
  }

  public DateFieldBean(String name, String text)
  {
    super(name, text);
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

  public void setValueBinding(String select)
  {
    setBinding(UIConstants.VALUE_ATTR, select);
  }
}
