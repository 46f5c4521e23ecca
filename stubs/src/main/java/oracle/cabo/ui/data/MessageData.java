// Stand-in for the UI framework's page message holder (framework not available).
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * Values plus a list of messages for a page: the page message ("message"), its type ("messageType")
 * and one entry per message under "messages" (name, message, destination, description,
 * longDescription, messageType).
 */
public class MessageData extends DictionaryData
{
  public MessageData()
  {
    super();
    put("messages", _messages);
  }

  public void setMessage(String message)
  {
    put("message", message);
  }

  public String getMessage()
  {
    return (String)get("message");
  }

  public void setMessageType(String type)
  {
    put("messageType", type);
  }

  public void addError(String name, String message, String destination)
  {
    addError(name, message, destination, null, null);
  }

  public void addError(String name, String message, String destination,
                       String description, String longDescription)
  {
    _add(name, message, destination, description, longDescription, "error");
    put("messageType", "error");
  }

  public void addMessage(String name, String message, String destination,
                         String messageType)
  {
    _add(name, message, destination, null, null, messageType);
    if (get("messageType") == null && messageType != null)
      put("messageType", messageType);
  }

  public DataObjectList getMessages()
  {
    return _messages;
  }

  public boolean hasErrors()
  {
    return "error".equals(get("messageType"));
  }

  /**
   * A provider that answers every name with this object.
   */
  public DataProvider toDataProvider()
  {
    final MessageData self = this;
    return new DataProvider()
    {
      public DataObject getDataObject(RenderingContext context, String namespace, String name)
      {
        return self;
      }
    };
  }

  private void _add(String name, String message, String destination,
                    String description, String longDescription, String type)
  {
    DictionaryData entry = new DictionaryData();
    entry.put("name", name);
    entry.put("message", message);
    entry.put("destination", destination);
    entry.put("description", description);
    entry.put("longDescription", longDescription);
    entry.put("messageType", type);
    _messages.addItem(entry);
  }

  private ListDataObjectList _messages = new ListDataObjectList();
}
