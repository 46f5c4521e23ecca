// Stand-in (placeholder, being written).
package oracle.net.nl;

public class NVPair
{
}
