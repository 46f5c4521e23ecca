/*
 * Base for whole-document objects: adds a document-type name, a buildDoc that returns null until a
 * subclass overrides it, and an attribute lookup that yields an empty string for a missing
 * attribute.
 */
package oracle.sysman.db.dg.xml;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class StandbyXMLDoc extends StandbyXMLObject
{
  XMLDocument m_doc;

  String      m_docType;

  public StandbyXMLDoc(String type)
  {
    super(type);
    m_doc = null;
  }

  public StandbyXMLDoc(Element element)
  {
    super(element);
    m_doc = null;
  }

  public StandbyXMLDoc()
  {
    super();
    m_doc = null;
  }

  /**
   * Returns m_docType, which no constructor here sets, rather than the name the superclass stores.
   */
  public String getName()
  {
    return m_docType;
  }

  protected Element buildDoc(XMLDocument newDoc)
  {
    return(null);
  }

  protected String getNamedItem(String name, NamedNodeMap attrs)
  {
    Node  namedNode = attrs.getNamedItem(name);
    String  ret = "";

    if (namedNode != null)
    {
      ret = namedNode.getNodeValue();
    }
    return(ret);
  }
  
}
