// Stand-in (placeholder, being written).
package oracle.xml.parser.v2;

public class XSLException extends Exception
{
  public XSLException() { super(); }
  public XSLException(String msg) { super(msg); }
}
