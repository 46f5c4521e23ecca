// Stand-in for the network object library's handler of NetService entries.
package oracle.net.common.dataStore;

public abstract class NetServiceHandler extends NetObjectHandler
{
}
