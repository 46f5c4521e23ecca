// Stand-in for the XML parser's attribute class: a Xerces DOM attribute that answers XPath selections.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.xerces.dom.AttrNSImpl;
import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLAttr extends AttrNSImpl implements XMLNode
{
  protected XMLAttr(CoreDocumentImpl doc, String namespaceURI, String qualifiedName)
  {
    super(doc, namespaceURI, qualifiedName);
  }

  protected XMLAttr(CoreDocumentImpl doc, String namespaceURI, String qualifiedName, String localName)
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
    out.write(getValue().getBytes("UTF-8"));
    out.flush();
  }
}
