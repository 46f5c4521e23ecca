// Stand-in (placeholder, being written).
package oracle.net.common.dataStore;

public class DataStoreException extends Exception
{
  public DataStoreException() { super(); }
  public DataStoreException(String msg) { super(msg); }
}
