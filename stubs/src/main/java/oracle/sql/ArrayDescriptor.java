// Stand-in for the database driver's descriptor of a collection type (driver not available).
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class ArrayDescriptor
{
  private String m_name;

  public ArrayDescriptor(String name, Connection conn)
  {
    m_name = name == null ? null : name.toUpperCase();
  }

  /**
   * The connection is ignored and any name is accepted; the driver looks the type up.
   */
  public static ArrayDescriptor createDescriptor(String name, Connection conn) throws SQLException
  {
    return new ArrayDescriptor(name, conn);
  }

  public String getName() { return m_name; }
}
