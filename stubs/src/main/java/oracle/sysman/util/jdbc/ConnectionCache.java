// Stand-in for the console's cache of connections by key (console framework not available).
package oracle.sysman.util.jdbc;

public class ConnectionCache extends java.util.Hashtable
{
}
