// Stand-in for the console host's JAXP document builder, which was its XML parser: Xerces building oracle.xml.parser.v2.XMLDocument.
package standin;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;

/**
 * The JAXP factory of the console (named in META-INF/services): documents parsed through
 * DocumentBuilderFactory.newInstance() are made of the parser's node types (XMLDocument, XMLElement,
 * XMLText), as the code that casts parsed nodes to them expects.
 */
public class XmlDocumentBuilderFactory extends DocumentBuilderFactoryImpl
{
  public XmlDocumentBuilderFactory()
  {
    super();
    setAttribute("http://apache.org/xml/properties/dom/document-class-name", "oracle.xml.parser.v2.XMLDocument");
  }
}
