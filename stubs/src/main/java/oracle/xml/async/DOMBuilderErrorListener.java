// Stand-in for the XML parser's asynchronous DOM builder error listener.
package oracle.xml.async;

import java.util.EventListener;

public interface DOMBuilderErrorListener extends EventListener
{
  public void domBuilderErrorCalled(DOMBuilderErrorEvent e);
}
