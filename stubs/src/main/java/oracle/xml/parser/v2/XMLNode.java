// Stand-in for the XML parser's node type: a DOM node that also answers XPath selections and prints itself.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public interface XMLNode extends Node
{
  /** Nodes matching the XPath expression, evaluated with this node as context. */
  public NodeList selectNodes(String xpath) throws XSLException;

  /** First node matching the XPath expression, or null. */
  public Node selectSingleNode(String xpath) throws XSLException;

  /** Writes this node as XML text (UTF-8). */
  public void print(OutputStream out) throws IOException;
}
