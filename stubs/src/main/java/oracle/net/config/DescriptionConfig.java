// Stand-in (placeholder, being written).
package oracle.net.config;

public class DescriptionConfig
{
}
