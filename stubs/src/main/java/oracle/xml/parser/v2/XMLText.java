// Stand-in for the XML parser's text node class: a Xerces DOM text node that prints itself.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.TextImpl;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLText extends TextImpl implements XMLNode
{
  protected XMLText(CoreDocumentImpl doc, String data)
  {
    super(doc, data);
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
