// Stand-in for the network object library's handler of ServiceAlias entries.
package oracle.net.common.dataStore;

public abstract class ServiceAliasHandler extends NetObjectHandler
{
}
