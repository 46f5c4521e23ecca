// Stand-in (placeholder, being written).
package oracle.xml.async;

public class ResourceManager
{
}
