// Stand-in for the console's listener of connection opening and closing (console framework not available).
package oracle.sysman.util.jdbc;

public interface ConnectionListener
{
  void connectionOpened(ConnectionEvent event);

  void connectionClosing(ConnectionEvent event);
}
