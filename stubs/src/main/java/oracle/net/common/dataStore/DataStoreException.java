// Stand-in for the network object library's data store error.
package oracle.net.common.dataStore;

public class DataStoreException extends Exception
{
  public DataStoreException()
  {
    super();
  }

  public DataStoreException(String msg)
  {
    super(msg);
  }

  public DataStoreException(Exception cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
