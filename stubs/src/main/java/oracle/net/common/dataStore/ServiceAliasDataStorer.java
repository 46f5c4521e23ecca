// Stand-in for the network object library's interface of a data store that keeps ServiceAlias entries.
package oracle.net.common.dataStore;

public interface ServiceAliasDataStorer
{
  public ServiceAliasHandler getServiceAliasHandler() throws DataStoreException;
}
