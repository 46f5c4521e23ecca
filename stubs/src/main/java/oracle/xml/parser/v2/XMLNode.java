// Stand-in (placeholder, being written).
package oracle.xml.parser.v2;

public interface XMLNode extends org.w3c.dom.Node
{
}
