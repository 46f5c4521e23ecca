// Stand-in for the XML parser's parse error: a SAX parse exception.
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

public class XMLParseException extends SAXParseException
{
  public XMLParseException(String msg)
  {
    super(msg, null);
  }

  public XMLParseException(String msg, String systemId, int line, int column)
  {
    super(msg, null, systemId, line, column);
  }
}
