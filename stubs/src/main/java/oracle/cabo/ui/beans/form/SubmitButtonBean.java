// Stand-in for the UI framework's submit button bean (framework not available).
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A button that submits the named form.
 */
public class SubmitButtonBean extends BaseWebBean
{
  public SubmitButtonBean()
  {
    super("submitButton");
  }

  public SubmitButtonBean(String text, String formName)
  {
    super("submitButton");
    setAttributeValue(UIConstants.TEXT_ATTR, text);
    setAttributeValue(UIConstants.FORM_NAME_ATTR, formName);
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

  public void setFormName(String formName)
  {
    setAttributeValue(UIConstants.FORM_NAME_ATTR, formName);
  }

  public String getFormName()
  {
    Object o = getAttributeValue(UIConstants.FORM_NAME_ATTR);
    return (o instanceof String) ? (String)o : null;
  }
}
