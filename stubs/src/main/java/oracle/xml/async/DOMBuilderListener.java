// Stand-in for the XML parser's asynchronous DOM builder listener.
package oracle.xml.async;

import java.util.EventListener;

public interface DOMBuilderListener extends EventListener
{
  public void domBuilderStarted(DOMBuilderEvent e);

  public void domBuilderError(DOMBuilderEvent e);

  public void domBuilderOver(DOMBuilderEvent e);
}
