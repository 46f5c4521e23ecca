// Stand-in for the database driver: jdbc:oracle: URLs sign in to the stand-in target database (driver not available).
package oracle.jdbc;

import java.sql.Connection;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import oracle.sysman.util.jdbc.ConnectionFactory;

public class OracleDriver implements java.sql.Driver
{
  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    Properties p = info == null ? new Properties() : info;
    // Unlike the real driver, this opens no network session; ConnectionFactory builds the
    // connection.
    return new ConnectionFactory().createConnection(url, p);
  }

  public boolean acceptsURL(String url)
  {
    return url != null && url.startsWith("jdbc:oracle:");
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    // Fixed version numbers, not a driver release.
    return 1;
  }

  public int getMinorVersion()
  {
    return 0;
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
  {
    throw new java.sql.SQLFeatureNotSupportedException();
  }
}
