// Stand-in (placeholder, being written).
package oracle.xml.parser.v2;

public class XMLElement extends org.apache.xerces.dom.ElementNSImpl implements XMLNode
{
}
