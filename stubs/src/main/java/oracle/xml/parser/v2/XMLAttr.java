// Stand-in (placeholder, being written).
package oracle.xml.parser.v2;

public class XMLAttr extends org.apache.xerces.dom.AttrNSImpl implements XMLNode
{
}
