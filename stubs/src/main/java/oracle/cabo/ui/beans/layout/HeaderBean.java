// Stand-in for the UI framework's section header bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A section header: its text and its content (the indexed children).
 */
public class HeaderBean extends BaseWebBean
{
  public HeaderBean()
  {
    super("header");
  }

  public HeaderBean(String text)
  {
    super("header");
    setAttributeValue(UIConstants.TEXT_ATTR, text);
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
