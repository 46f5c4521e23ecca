// Stand-in for the database driver's prepared statement interface (driver not available).
package oracle.jdbc;

import java.sql.SQLException;

import oracle.sql.RAW;

public interface OraclePreparedStatement extends java.sql.PreparedStatement
{
  void setRAW(int index, RAW value) throws SQLException;

  void setDisableStmtCaching(boolean disable);

  void setRowPrefetch(int rows) throws SQLException;
}
