// Stand-in (placeholder, being written).
package oracle.net.common.addr;

public class Address
{
}
