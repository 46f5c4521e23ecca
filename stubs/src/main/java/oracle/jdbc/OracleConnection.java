// Stand-in for the database driver's connection interface (driver not available).
package oracle.jdbc;

public interface OracleConnection extends java.sql.Connection
{
  String getUserName() throws java.sql.SQLException;
}
