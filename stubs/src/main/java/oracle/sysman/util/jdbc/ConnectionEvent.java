// Stand-in for the console's connection event (console framework not available).
package oracle.sysman.util.jdbc;

public class ConnectionEvent extends java.util.EventObject
{
  public ConnectionEvent(EMConnection conn)
  {
    super(conn);
  }

  public EMConnection getConnection()
  {
    return (EMConnection)getSource();
  }
}
