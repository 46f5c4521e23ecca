// Stand-in for the UI framework's styled text bean (framework not available).
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UIConstants;

/**
 * Text shown with a style class.
 */
public class StyledTextBean extends BaseWebBean
{
  public StyledTextBean()
  {
    super("styledText");
  }

  public StyledTextBean(String text)
  {
    super("styledText");
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  public StyledTextBean(String text, String styleClass)
  {
    super("styledText");
    setAttributeValue(UIConstants.TEXT_ATTR, text);
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, styleClass);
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

  public void setTextBinding(String select)
  {
    setBinding(UIConstants.TEXT_ATTR, select);
  }
}
