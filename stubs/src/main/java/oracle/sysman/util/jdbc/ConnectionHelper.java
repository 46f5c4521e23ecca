// Stand-in for the console's helper that opens a connection from a URL (console framework not available).
package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public class ConnectionHelper
{
  public static Connection getConnection(String url, String user, String password) throws SQLException
  {
    return ConnectionFactory.getSharedFactory().createConnection(url, user, password, null);
  }
}
