// Stand-in (placeholder, being written).
package oracle.xml.parser.v2;

public class XMLDocument extends org.apache.xerces.dom.DocumentImpl implements XMLNode
{
}
