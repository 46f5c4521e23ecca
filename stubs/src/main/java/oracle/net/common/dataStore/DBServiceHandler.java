// Stand-in (placeholder, being written).
package oracle.net.common.dataStore;

public class DBServiceHandler
{
}
