// Stand-in (placeholder, being written).
package oracle.xml.parser.v2;

public class XMLText extends org.apache.xerces.dom.TextImpl implements XMLNode
{
}
