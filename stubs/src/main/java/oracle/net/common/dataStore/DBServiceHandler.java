// Stand-in for the network object library's handler of DBService entries.
package oracle.net.common.dataStore;

public abstract class DBServiceHandler extends NetObjectHandler
{
}
