// Stand-in for the console framework's XML helper (a SAX reader of the installed parser) (host not available).
package oracle.sysman.emSDK.xml;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Gives a namespace-aware SAX reader.
 */
public class XmlUtil
{
  private XmlUtil()
  {
  }

  public static XMLReader createrXMLReader() throws SAXException
  {
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newSAXParser().getXMLReader();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
  }
}
