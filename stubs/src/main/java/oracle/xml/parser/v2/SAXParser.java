// Stand-in for the XML parser's SAX parser: Xerces' SAX parser, parse errors reported as XMLParseException.
package oracle.xml.parser.v2;

import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SAXParser extends org.apache.xerces.parsers.SAXParser
{
  public SAXParser()
  {
    super();
  }

  public void parse(InputSource in) throws SAXException, IOException
  {
    try
    {
      super.parse(in);
    }
    catch (XMLParseException e)
    {
      throw e;
    }
    catch (SAXParseException e)
    {
      XMLParseException xe = new XMLParseException(e.getMessage(), e.getSystemId(),
                                                   e.getLineNumber(), e.getColumnNumber());
      xe.initCause(e);
      throw xe;
    }
  }
}
