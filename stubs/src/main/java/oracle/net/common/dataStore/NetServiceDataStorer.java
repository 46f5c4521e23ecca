// Stand-in for the network object library's interface of a data store that keeps NetService entries.
package oracle.net.common.dataStore;

public interface NetServiceDataStorer
{
  public NetServiceHandler getNetServiceHandler() throws DataStoreException;
}
