// Stand-in for the database driver's result set interface (driver not available).
package oracle.jdbc;

import java.sql.SQLException;

import oracle.sql.CLOB;
import oracle.sql.RAW;
import oracle.sql.TIMESTAMPTZ;

public interface OracleResultSet extends java.sql.ResultSet
{
  CLOB getCLOB(int index) throws SQLException;

  RAW getRAW(int index) throws SQLException;

  TIMESTAMPTZ getTIMESTAMPTZ(int index) throws SQLException;
}
