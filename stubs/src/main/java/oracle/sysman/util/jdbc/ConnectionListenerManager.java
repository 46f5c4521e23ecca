// Stand-in for the console's holder of connection listeners (console framework not available).
package oracle.sysman.util.jdbc;

public interface ConnectionListenerManager
{
  void addConnectionListener(ConnectionListener listener);

  void removeConnectionListener(ConnectionListener listener);

  void fireConnectionOpened(EMConnection conn);

  void fireConnectionClosing(EMConnection conn);
}
