// Stand-in (placeholder, being written).
package oracle.xml.parser.v2;

public class SAXParser
{
}
