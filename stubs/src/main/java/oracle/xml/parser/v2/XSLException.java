// Stand-in for the XML parser's XPath/XSLT error.
package oracle.xml.parser.v2;

public class XSLException extends Exception
{
  public XSLException()
  {
    super();
  }

  public XSLException(String msg)
  {
    super(msg);
  }
}
