// Stand-in for the database driver's binary large object class, held in memory (driver not available).
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

public class BLOB extends Datum implements Blob
{
  private byte[] m_bytes;
  private Sink m_sink;

  /** Where a LOB of a database row sends its bytes when they are written (the stand-in database's row). */
  public interface Sink
  {
    void write(byte[] bytes) throws SQLException;
  }

  public BLOB(byte[] bytes)
  {
    m_bytes = bytes == null ? new byte[0] : bytes;
  }

  /** A LOB of a database row: what is written to it goes to the sink (null: held in memory only). */
  public BLOB(byte[] bytes, Sink sink)
  {
    this(bytes);
    m_sink = sink;
  }

  public Object toJdbc() { return this; }
  public int getBufferSize() throws SQLException { return 8192; }
  public long length() throws SQLException { return m_bytes.length; }

  /**
   * A pos below 1 is clamped to the start here; java.sql.Blob.getBytes throws SQLException for it.
   */
  public byte[] getBytes(long pos, int length) throws SQLException
  {
    int from = (int)Math.max(pos - 1, 0);
    int n = Math.max(0, Math.min(length, m_bytes.length - from));
    byte[] b = new byte[n];
    System.arraycopy(m_bytes, from, b, 0, n);
    return b;
  }

  public InputStream getBinaryStream() throws SQLException { return new ByteArrayInputStream(m_bytes); }
  public InputStream getBinaryStream(long pos, long length) throws SQLException { return new ByteArrayInputStream(getBytes(pos, (int)length)); }

  public long position(byte[] pattern, long start) throws SQLException
  {
    for (int i = (int)start - 1; i >= 0 && i + pattern.length <= m_bytes.length; i++)
    {
      int k = 0;
      while (k < pattern.length && m_bytes[i + k] == pattern[k])
        k++;
      if (k == pattern.length)
        return i + 1;
    }
    return -1;
  }

  public long position(Blob pattern, long start) throws SQLException { return position(pattern.getBytes(1, (int)pattern.length()), start); }

  public int setBytes(long pos, byte[] bytes) throws SQLException { return setBytes(pos, bytes, 0, bytes.length); }

  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException
  {
    return put(pos, bytes, offset, len);
  }

  /** Writes at pos (the first byte is 1; the driver takes 0 as the start too) and hands the bytes to the sink. */
  private int put(long pos, byte[] bytes, int offset, int len) throws SQLException
  {
    int at = (int)Math.max(pos, 1) - 1;
    if (at + len > m_bytes.length)
    {
      byte[] n = new byte[at + len];
      System.arraycopy(m_bytes, 0, n, 0, m_bytes.length);
      m_bytes = n;
    }
    System.arraycopy(bytes, offset, m_bytes, at, len);
    if (m_sink != null)
      m_sink.write(m_bytes);
    return len;
  }

  public OutputStream setBinaryStream(final long pos) throws SQLException
  {
    return new ByteArrayOutputStream()
    {
      public void close() throws java.io.IOException
      {
        byte[] b = toByteArray();
        try
        {
          put(pos, b, 0, b.length);
        }
        catch (SQLException e)
        {
          throw new java.io.IOException(e.getMessage());
        }
      }
    };
  }

  /**
   * A length past the end is silently ignored here; java.sql.Blob.truncate throws SQLException for
   * it.
   */
  public void truncate(long len) throws SQLException
  {
    if (len < m_bytes.length)
      m_bytes = getBytes(1, (int)len);
  }

  public void free() throws SQLException { m_bytes = new byte[0]; }
}
