// Stand-in for the network object library's handler of Service entries.
package oracle.net.common.dataStore;

public abstract class ServiceHandler extends NetObjectHandler
{
}
