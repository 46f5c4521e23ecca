// Stand-in for the XML parser's document class: a Xerces DOM document whose nodes are this package's node types.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XMLDocument extends DocumentImpl implements XMLNode
{
  public XMLDocument()
  {
    super();
  }

  public Element createElement(String tagName) throws DOMException
  {
    return new XMLElement(this, null, tagName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException
  {
    return new XMLElement(this, namespaceURI, qualifiedName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName, String localpart) throws DOMException
  {
    return new XMLElement(this, namespaceURI, qualifiedName, localpart);
  }

  public Attr createAttribute(String name) throws DOMException
  {
    return new XMLAttr(this, null, name);
  }

  public Attr createAttributeNS(String namespaceURI, String qualifiedName) throws DOMException
  {
    return new XMLAttr(this, namespaceURI, qualifiedName);
  }

  public Attr createAttributeNS(String namespaceURI, String qualifiedName, String localName) throws DOMException
  {
    return new XMLAttr(this, namespaceURI, qualifiedName, localName);
  }

  public Text createTextNode(String data)
  {
    return new XMLText(this, data);
  }

  public NodeList selectNodes(String xpath) throws XSLException
  {
    return XMLNodeSupport.selectNodes(this, xpath);
  }

  public Node selectSingleNode(String xpath) throws XSLException
  {
    return XMLNodeSupport.selectSingleNode(this, xpath);
  }

  public void print(OutputStream out) throws IOException
  {
    XMLNodeSupport.print(this, out);
  }
}
