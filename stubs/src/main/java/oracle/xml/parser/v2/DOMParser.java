// Stand-in for the XML parser's DOM parser: Xerces' DOM parser building this package's XMLDocument.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParser
{
  private org.apache.xerces.parsers.DOMParser m_parser;
  private boolean m_preserveWhitespace = true;
  private XMLDocument m_doc;

  public DOMParser()
  {
    reset();
  }

  /** Drops the last document and starts with a fresh underlying parser. */
  public void reset()
  {
    m_doc = null;
    m_parser = new org.apache.xerces.parsers.DOMParser();
    try
    {
      m_parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
      m_parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
                           XMLDocument.class.getName());
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }

  public void setPreserveWhitespace(boolean flag)
  {
    m_preserveWhitespace = flag;
  }

  public void parse(InputSource in) throws XMLParseException, SAXException, IOException
  {
    try
    {
      m_parser.parse(in);
    }
    catch (SAXParseException e)
    {
      XMLParseException xe = new XMLParseException(e.getMessage(), e.getSystemId(),
                                                   e.getLineNumber(), e.getColumnNumber());
      xe.initCause(e);
      throw xe;
    }
    m_doc = (XMLDocument) m_parser.getDocument();
    if (!m_preserveWhitespace && m_doc != null)
      stripWhitespace(m_doc);
  }

  public void parse(InputStream in) throws XMLParseException, SAXException, IOException
  {
    parse(new InputSource(in));
  }

  public void parse(Reader in) throws XMLParseException, SAXException, IOException
  {
    parse(new InputSource(in));
  }

  public void parse(URL url) throws XMLParseException, SAXException, IOException
  {
    parse(new InputSource(url.toExternalForm()));
  }

  public void parse(String systemId) throws XMLParseException, SAXException, IOException
  {
    parse(new InputSource(systemId));
  }

  public XMLDocument getDocument()
  {
    return m_doc;
  }

  /** Removes text nodes that hold only whitespace. */
  static void stripWhitespace(Node node)
  {
    Node child = node.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
        node.removeChild(child);
      else if (child.getNodeType() == Node.ELEMENT_NODE)
        stripWhitespace(child);
      child = next;
    }
  }
}
