// Stand-in for the database driver's object-type value class (driver not available).
package oracle.sql;

import java.sql.SQLException;
import java.util.Map;

public class STRUCT extends Datum implements java.sql.Struct
{
  private String m_typeName;
  private Object[] m_attributes;

  public STRUCT(String typeName, Object[] attributes)
  {
    m_typeName = typeName == null ? null : typeName.toUpperCase();
    m_attributes = attributes == null ? new Object[0] : attributes;
  }

  public String getSQLTypeName() throws SQLException { return m_typeName; }
  public Object[] getAttributes() throws SQLException { return m_attributes; }
  /**
   * The type map is ignored here; the driver's class applies it to attributes.
   */
  public Object[] getAttributes(Map map) throws SQLException { return m_attributes; }
  public Object toJdbc() { return this; }
}
