// Stand-in for the network object library's interface of a data store that keeps DBService entries.
package oracle.net.common.dataStore;

public interface DBServiceDataStorer
{
  public DBServiceHandler getDBServiceHandler() throws DataStoreException;
}
