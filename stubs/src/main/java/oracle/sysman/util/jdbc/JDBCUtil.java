// Stand-in for the console's JDBC helpers: quiet closing, rollback, collection and object values (console framework not available).
package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;

import org.apache.log4j.Category;

public class JDBCUtil
{
  private static Category s_log = Category.getInstance(JDBCUtil.class.getName());

  public static void close(Connection conn)
  {
    if (conn != null)
    {
      try
      {
        conn.close();
      }
      catch (SQLException e)
      {
        s_log.debug("close failed", e);
      }
    }
  }

  public static void close(Statement stmt)
  {
    if (stmt != null)
    {
      try
      {
        stmt.close();
      }
      catch (SQLException e)
      {
        s_log.debug("close failed", e);
      }
    }
  }

  public static void close(ResultSet rs)
  {
    if (rs != null)
    {
      try
      {
        rs.close();
      }
      catch (SQLException e)
      {
        s_log.debug("close failed", e);
      }
    }
  }

  public static void close(Statement stmt, ResultSet rs)
  {
    close(rs);
    close(stmt);
  }

  public static void close(Connection conn, Statement stmt)
  {
    close(stmt);
    close(conn);
  }

  public static void close(Connection conn, Statement stmt, ResultSet rs)
  {
    close(rs);
    close(stmt);
    close(conn);
  }

  /** Rolls back the open transaction, ignoring errors. */
  public static void forceTransactionRollback(Connection conn)
  {
    if (conn != null)
    {
      try
      {
        conn.rollback();
      }
      catch (SQLException e)
      {
        s_log.debug("rollback failed", e);
      }
    }
  }

  /** Binds a collection of the named type at a parameter. */
  public static void setArray(Connection conn, OracleCallableStatement stmt, int index, String typeName, Object[] values)
    throws SQLException
  {
    stmt.setARRAY(index, new ARRAY(ArrayDescriptor.createDescriptor(typeName, conn), conn, values));
  }

  /** A value of the named object type with the given attributes. */
  public static STRUCT getStruct(Connection conn, String typeName, Object[] attributes) throws SQLException
  {
    return new STRUCT(typeName, attributes);
  }
}
