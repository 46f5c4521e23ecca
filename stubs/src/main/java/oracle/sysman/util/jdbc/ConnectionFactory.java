// Stand-in for the console's connection factory: signs in to the stand-in database and wraps the connection (console framework not available).
package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import oracle.jdbc.OracleConnection;

import standin.db.StandInDatabase;

public class ConnectionFactory implements ConnectionListenerManager
{
  private static ConnectionFactory s_sharedFactory = null;

  private Vector m_listeners = new Vector();

  public ConnectionFactory()
  {
  }

  public ConnectionFactory(ConnectionListener listener)
  {
    addConnectionListener(listener);
  }

  public static ConnectionFactory getSharedFactory()
  {
    if (s_sharedFactory == null)
      s_sharedFactory = new ConnectionFactory();
    return s_sharedFactory;
  }

  /** Thick (client library) connections are not available; only thin ones. */
  public static boolean tryThickJDBC()
  {
    return false;
  }

  /** URL for a connect descriptor (host:port:sid, a descriptor, or a name). */
  public static String getJDBCURL(String descriptor, boolean oci, boolean thinFallback)
  {
    // thinFallback is ignored; the URL follows the oci flag alone, so "host:1521:orcl" with oci
    // false becomes "jdbc:oracle:thin:@host:1521:orcl".
    if (descriptor != null && descriptor.startsWith("jdbc:"))
      return descriptor;
    return (oci ? "jdbc:oracle:oci:@" : "jdbc:oracle:thin:@") + descriptor;
  }

  public static Properties createConnectionProperties(String user, String password, String role)
  {
    Properties p = new Properties();
    if (user != null)
      p.put("user", user);
    if (password != null)
      p.put("password", password);
    if (role != null && role.length() > 0 && !"NORMAL".equalsIgnoreCase(role))
      p.put("internal_logon", role.toLowerCase());
    return p;
  }

  public Connection createConnection(String descriptor, String user, String password, String role)
    throws SQLException
  {
    return createConnection(descriptor, user, password, role, false);
  }

  public Connection createConnection(String descriptor, String user, String password, String role, boolean oci)
    throws SQLException
  {
    return createConnection(getJDBCURL(descriptor, oci, true), createConnectionProperties(user, password, role));
  }

  /** Signs in to the database the URL names with the properties user, password and internal_logon (the role) and wraps the connection. */
  public Connection createConnection(String url, Properties props) throws SQLException
  {
    String role = props.getProperty("internal_logon");
    OracleConnection conn = StandInDatabase.signIn(StandInDatabase.kindOf(url), props.getProperty("user"), props.getProperty("password"),
                                                   role == null ? "NORMAL" : role);
    ConnectionWrapper w = getWrappedConnection(conn);
    w.setSignIn(url, props.getProperty("password"));
    fireConnectionOpened(w);
    return w;
  }

  protected ConnectionWrapper getWrappedConnection(Connection conn)
  {
    return new ConnectionWrapper((OracleConnection)conn, this);
  }

  public void addConnectionListener(ConnectionListener listener)
  {
    if (listener != null && !m_listeners.contains(listener))
      m_listeners.addElement(listener);
  }

  public void removeConnectionListener(ConnectionListener listener)
  {
    m_listeners.removeElement(listener);
  }

  public void fireConnectionOpened(EMConnection conn)
  {
    for (int i = 0; i < m_listeners.size(); i++)
      ((ConnectionListener)m_listeners.elementAt(i)).connectionOpened(new ConnectionEvent(conn));
  }

  public void fireConnectionClosing(EMConnection conn)
  {
    for (int i = 0; i < m_listeners.size(); i++)
      ((ConnectionListener)m_listeners.elementAt(i)).connectionClosing(new ConnectionEvent(conn));
  }
}
