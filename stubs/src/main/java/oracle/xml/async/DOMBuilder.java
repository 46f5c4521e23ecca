// Stand-in for the XML parser's asynchronous DOM builder: parses on a thread of its own and tells its listeners.
package oracle.xml.async;

import java.io.InputStream;
import java.util.Vector;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.InputSource;

public class DOMBuilder
{
  private int m_id;
  private boolean m_preserveWhitespace = true;
  private Vector m_listeners = new Vector();
  private Vector m_errorListeners = new Vector();
  private XMLDocument m_doc;

  public DOMBuilder()
  {
    this(0);
  }

  public DOMBuilder(int id)
  {
    m_id = id;
  }

  public int getId()
  {
    return m_id;
  }

  public void setPreserveWhitespace(boolean flag)
  {
    m_preserveWhitespace = flag;
  }

  public void addDOMBuilderListener(DOMBuilderListener l)
  {
    m_listeners.addElement(l);
  }

  public void addDOMBuilderErrorListener(DOMBuilderErrorListener l)
  {
    m_errorListeners.addElement(l);
  }

  public synchronized XMLDocument getDocument()
  {
    return m_doc;
  }

  public void parse(InputStream in)
  {
    parse(new InputSource(in));
  }

  /** Starts parsing on a new thread and returns at once. */
  public void parse(final InputSource in)
  {
    Thread t = new Thread("DOMBuilder-" + m_id)
    {
      public void run()
      {
        build(in);
      }
    };
    t.setDaemon(true);
    t.start();
  }

  private void build(InputSource in)
  {
    DOMBuilderEvent ev = new DOMBuilderEvent(this);
    for (int i = 0; i < m_listeners.size(); i++)
      ((DOMBuilderListener) m_listeners.elementAt(i)).domBuilderStarted(ev);
    try
    {
      DOMParser p = new DOMParser();
      p.setPreserveWhitespace(m_preserveWhitespace);
      p.parse(in);
      synchronized (this)
      {
        m_doc = p.getDocument();
      }
    }
    catch (Exception e)
    {
      DOMBuilderErrorEvent ee = new DOMBuilderErrorEvent(this, e);
      for (int i = 0; i < m_errorListeners.size(); i++)
        ((DOMBuilderErrorListener) m_errorListeners.elementAt(i)).domBuilderErrorCalled(ee);
      for (int i = 0; i < m_listeners.size(); i++)
        ((DOMBuilderListener) m_listeners.elementAt(i)).domBuilderError(ev);
      return;
    }
    for (int i = 0; i < m_listeners.size(); i++)
      ((DOMBuilderListener) m_listeners.elementAt(i)).domBuilderOver(ev);
  }
}
