// Stand-in for the UI framework's styled text with prompt bean (framework not available).
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * Text with a style class, shown beside its prompt.
 */
public class MessageStyledTextBean extends BaseWebBean
{
  public MessageStyledTextBean()
  {
    super("messageStyledText");
  }

  public MessageStyledTextBean(String text, String styleClass)
  {
    super("messageStyledText");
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
}
