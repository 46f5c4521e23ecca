// Stand-in for the network object library's data store: where net services, DB services and aliases are kept.
package oracle.net.common.dataStore;

public abstract class DataStore
{
  /** Re-reads the store, so entries changed elsewhere are seen. */
  public abstract void refresh() throws DataStoreException;
}
