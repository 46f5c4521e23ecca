// Stand-in for the UI framework's button bean (framework not available).
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A button that goes to a destination.
 */
public class ButtonBean extends BaseWebBean
{
  public ButtonBean()
  {
    super("button");
  }

  public ButtonBean(String text, String destination)
  {
    super("button");
    setAttributeValue(UIConstants.TEXT_ATTR, text);
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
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

  public void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public String getDestination()
  {
    Object o = getAttributeValue(UIConstants.DESTINATION_ATTR);
    return (o instanceof String) ? (String)o : null;
  }
}
