// Stand-in for the database driver's collection value class (driver not available).
package oracle.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class ARRAY extends Datum implements java.sql.Array
{
  private ArrayDescriptor m_desc;
  private Object[] m_elements;

  /**
   * The descriptor's connection argument is ignored in this stub, and the elements live only in
   * memory.
   */
  public ARRAY(ArrayDescriptor desc, Connection conn, Object elements) throws SQLException
  {
    m_desc = desc;
    if (elements == null)
      m_elements = new Object[0];
    else if (elements instanceof Object[])
      m_elements = (Object[])elements;
    else
    {
      int n = java.lang.reflect.Array.getLength(elements);
      m_elements = new Object[n];
      for (int i = 0; i < n; i++)
        m_elements[i] = java.lang.reflect.Array.get(elements, i);
    }
  }

  public int length() throws SQLException { return m_elements.length; }

  public Object toJdbc() { return m_elements; }

  /** Elements that are driver values, as such; others wrapped in the matching value class. */
  public Datum[] getOracleArray() throws SQLException
  {
    Datum[] d = new Datum[m_elements.length];
    for (int i = 0; i < d.length; i++)
    {
      Object o = m_elements[i];
      if (o == null || o instanceof Datum)
        d[i] = (Datum)o;
      else if (o instanceof java.math.BigDecimal)
        d[i] = new NUMBER((java.math.BigDecimal)o);
      else if (o instanceof Number)
        d[i] = new NUMBER(o.toString());
      else if (o instanceof byte[])
        d[i] = new RAW((byte[])o);
      else
        d[i] = new CHAR(o.toString());
    }
    return d;
  }

  public String getBaseTypeName() throws SQLException { return m_desc == null ? null : m_desc.getName(); }
  /**
   * In this stub this is always Types.OTHER, unlike the driver, which gives the SQL type code of
   * the elements.
   */
  public int getBaseType() throws SQLException { return java.sql.Types.OTHER; }
  public Object getArray() throws SQLException { return m_elements; }
  public Object getArray(Map map) throws SQLException { return m_elements; }
  public Object getArray(long index, int count) throws SQLException
  {
    Object[] o = new Object[count];
    System.arraycopy(m_elements, (int)index - 1, o, 0, count);
    return o;
  }
  public Object getArray(long index, int count, Map map) throws SQLException { return getArray(index, count); }
  /**
   * Each result-set view throws SQLFeatureNotSupportedException in this stub, while the driver
   * returns rows of index and value.
   */
  public ResultSet getResultSet() throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public ResultSet getResultSet(Map map) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public ResultSet getResultSet(long index, int count) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public ResultSet getResultSet(long index, int count, Map map) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void free() {}

  /** Text element of a collection. */
  static class CHAR extends Datum
  {
    private String m_s;
    CHAR(String s) { m_s = s; }
    public Object toJdbc() { return m_s; }
    public String toString() { return m_s; }
  }
}
