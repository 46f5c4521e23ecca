// Stand-in for the XML parser's asynchronous DOM builder event.
package oracle.xml.async;

import java.util.EventObject;

public class DOMBuilderEvent extends EventObject
{
  public DOMBuilderEvent(Object source)
  {
    super(source);
  }
}
