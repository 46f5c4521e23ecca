// Stand-in for the console's connection service: connections to the management repository and sign-in to databases (console framework not available).
package oracle.sysman.emSDK.svc.conn;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.ConnectionWrapper;

import standin.db.StandInDatabase;

public class ConnectionService
{
  private String m_user = "SYSMAN";
  private String m_descriptor;
  private String m_name;

  public ConnectionService()
  {
  }

  /** Sets the repository account and address (the stand-in's repository is the one configured database). */
  public void initialize(String user, String password, String host, int port, String sid, int poolSize, String name)
  {
    m_user = user;
    m_descriptor = host + ":" + port + ":" + sid;
    m_name = name;
  }

  /** A connection to the management repository for this request. */
  /** Request attribute holding the request's repository connection (see getConnection). */
  public static final String REQUEST_CONNECTION_ATTR = "standin.repositoryConnection";

  /**
   * The request's repository connection: one for the whole request, the host's. Closing it (as
   * the code does after each step) leaves it open for the later steps of the same request; the
   * host closes it when the request ends (releaseConnection).
   */
  public OracleConnection getConnection(HttpServletRequest request) throws SQLException
  {
    if (request == null)
      return repository();
    ConnectionWrapper conn = (ConnectionWrapper) request.getAttribute(REQUEST_CONNECTION_ATTR);
    if (conn == null)
    {
      conn = (ConnectionWrapper) repository();
      conn.setHeldByRequest(true);
      conn.setConsoleUser(LoginUtil.getUserName(request));
      request.setAttribute(REQUEST_CONNECTION_ATTR, conn);
    }
    return conn;
  }

  /** Closes the request's repository connection when the request ends (the host calls it). */
  public static void releaseConnection(HttpServletRequest request)
  {
    ConnectionWrapper conn = (ConnectionWrapper) request.getAttribute(REQUEST_CONNECTION_ATTR);
    request.removeAttribute(REQUEST_CONNECTION_ATTR);
    if (conn == null)
      return;
    try
    {
      conn.setHeldByRequest(false);
      conn.close();
    }
    catch (SQLException e)
    {
      // already gone
    }
  }

  /** A connection to the repository for views (read-only use). */
  public OracleConnection getViewConnection(HttpServletRequest request) throws SQLException
  {
    return repository();
  }

  /** A connection to the repository of the caller's own (not shared with the request). */
  public OracleConnection getPrivateConnection() throws SQLException
  {
    return repository();
  }

  public OracleConnection getPrivateConnection(HttpServletRequest request) throws SQLException
  {
    return repository();
  }

  /** Signs in to a managed database. */
  public Connection createConnection(String descriptor, String user, String password, String role, boolean oci)
    throws SQLException
  {
    return ConnectionFactory.getSharedFactory().createConnection(descriptor, user, password, role, oci);
  }

  /** Checks a user name and password against the managed database; refuses with the server's error. */
  public void validateCredential(String user, String password) throws SQLException
  {
    StandInDatabase.signIn(user, password, "NORMAL").close();
  }

  private OracleConnection repository() throws SQLException
  {
    OracleConnection conn = StandInDatabase.open(StandInDatabase.REPOSITORY, m_user, "NORMAL");
    return new ConnectionWrapper(conn, ConnectionFactory.getSharedFactory());
  }
}
