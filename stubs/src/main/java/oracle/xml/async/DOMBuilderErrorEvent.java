// Stand-in for the XML parser's asynchronous DOM builder error event.
package oracle.xml.async;

import java.util.EventObject;

public class DOMBuilderErrorEvent extends EventObject
{
  private Exception m_exception;

  public DOMBuilderErrorEvent(Object source, Exception e)
  {
    super(source);
    m_exception = e;
  }

  public Exception getException()
  {
    return m_exception;
  }
}
