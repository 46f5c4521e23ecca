// Stand-in for the network object library's interface of a data store that keeps Service entries.
package oracle.net.common.dataStore;

public interface ServiceDataStorer
{
  public ServiceHandler getServiceHandler() throws DataStoreException;
}
