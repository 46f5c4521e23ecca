// Stand-in for the database driver's callable statement interface (driver not available).
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.STRUCT;

/**
 * Declares only a few of the driver interface's typed getters and setters; the real one also has
 * getDATE, getTIMESTAMP and more.
 */
public interface OracleCallableStatement extends java.sql.CallableStatement, OraclePreparedStatement
{
  ResultSet getCursor(int index) throws SQLException;

  ARRAY getARRAY(int index) throws SQLException;

  BLOB getBLOB(int index) throws SQLException;

  CLOB getCLOB(int index) throws SQLException;

  NUMBER getNUMBER(int index) throws SQLException;

  RAW getRAW(int index) throws SQLException;

  STRUCT getSTRUCT(int index) throws SQLException;

  void setARRAY(int index, ARRAY value) throws SQLException;

  void setCLOB(int index, CLOB value) throws SQLException;

  void setNUMBER(int index, NUMBER value) throws SQLException;
}
