// Stand-in for the UI framework's message text bean (framework not available).
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A message and its type (error, warning, info).
 */
public class MessageTextBean extends BaseWebBean
{
  public MessageTextBean()
  {
    super("messageText");
  }

  public void setMessage(String message)
  {
    setAttributeValue(UIConstants.MESSAGE_ATTR, message);
  }

  public String getMessage()
  {
    Object o = getAttributeValue(UIConstants.MESSAGE_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setMessageBinding(String select)
  {
    setBinding(UIConstants.MESSAGE_ATTR, select);
  }

  public void setMessageType(String messageType)
  {
    setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, messageType);
  }

  public String getMessageType()
  {
    Object o = getAttributeValue(UIConstants.MESSAGE_TYPE_ATTR);
    return (o instanceof String) ? (String)o : null;
  }
}
