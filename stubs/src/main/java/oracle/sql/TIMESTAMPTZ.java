// Stand-in for the database driver's time-stamp-with-zone value class (driver not available).
package oracle.sql;

import java.sql.SQLException;
import java.sql.Connection;
import java.sql.Timestamp;

public class TIMESTAMPTZ extends Datum
{
  // Bytes are the UTF-8 text "yyyy-mm-dd hh:mm:ss.fffffffff" (JDBC escape form, in the JVM's zone).
  private byte[] m_bytes;

  /**
   * These bytes are read as text, while the driver's class holds its binary zoned timestamp
   * format.
   */
  public TIMESTAMPTZ(byte[] bytes) { m_bytes = bytes; }

  public TIMESTAMPTZ(Timestamp t)
  {
    m_bytes = utf8(t.toString());
  }

  public byte[] toBytes() { return m_bytes; }

  public Timestamp timestampValue() throws SQLException { return Timestamp.valueOf(text(m_bytes)); }

  public Object toJdbc() { return Timestamp.valueOf(text(m_bytes)); }

  public static java.sql.Date toDate(Connection conn, byte[] bytes) throws SQLException
  {
    return new java.sql.Date(Timestamp.valueOf(text(bytes)).getTime());
  }

  public static String toString(Connection conn, byte[] bytes)
  {
    return text(bytes);
  }

  public String stringValue() { return text(m_bytes); }

  public String toString() { return text(m_bytes); }

  private static String text(byte[] b)
  {
    try
    {
      return new String(b, "UTF-8");
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      return new String(b);
    }
  }

  private static byte[] utf8(String s)
  {
    try
    {
      return s.getBytes("UTF-8");
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      return s.getBytes();
    }
  }
}
