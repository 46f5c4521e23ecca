// Stand-in (placeholder, being written).
package oracle.net.common.netObject;

public class NetService
{
}
