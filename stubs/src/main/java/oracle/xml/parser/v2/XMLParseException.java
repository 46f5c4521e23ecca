// Stand-in (placeholder, being written).
package oracle.xml.parser.v2;

public class XMLParseException extends org.xml.sax.SAXParseException
{
  public XMLParseException(String msg) { super(msg, null); }
}
