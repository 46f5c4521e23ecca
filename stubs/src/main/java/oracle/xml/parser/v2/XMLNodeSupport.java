// Stand-in helper for the XML parser's nodes: XPath through javax.xml.xpath, printing through the JDK's identity transform.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class XMLNodeSupport
{
  private XMLNodeSupport() {}

  /** The JDK's own XSLT (the Xalan on the class path lacks its serializer). */
  static TransformerFactory transformerFactory()
  {
    try
    {
      return TransformerFactory.newInstance(
        "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl", null);
    }
    catch (javax.xml.transform.TransformerFactoryConfigurationError e)
    {
      return TransformerFactory.newInstance();
    }
  }

  private static XPath xpath()
  {
    return XPathFactory.newInstance().newXPath();
  }

  static NodeList selectNodes(Node ctx, String expr) throws XSLException
  {
    try
    {
      return (NodeList) xpath().evaluate(expr, ctx, XPathConstants.NODESET);
    }
    catch (Exception e)
    {
      throw new XSLException(e.getMessage());
    }
  }

  static Node selectSingleNode(Node ctx, String expr) throws XSLException
  {
    try
    {
      return (Node) xpath().evaluate(expr, ctx, XPathConstants.NODE);
    }
    catch (Exception e)
    {
      throw new XSLException(e.getMessage());
    }
  }

  static void print(Node node, OutputStream out) throws IOException
  {
    try
    {
      Transformer t = XMLNodeSupport.transformerFactory().newTransformer();
      t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      if (node.getNodeType() != Node.DOCUMENT_NODE)
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      t.transform(new DOMSource(node), new StreamResult(out));
      out.flush();
    }
    catch (javax.xml.transform.TransformerException e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
