// Stand-in for the XML parser's element class: a Xerces DOM element that answers XPath selections.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLElement extends ElementNSImpl implements XMLNode
{
  protected XMLElement(CoreDocumentImpl doc, String namespaceURI, String qualifiedName)
  {
    super(doc, namespaceURI, qualifiedName);
  }

  protected XMLElement(CoreDocumentImpl doc, String namespaceURI, String qualifiedName, String localName)
  {
    super(doc, namespaceURI, qualifiedName, localName);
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
