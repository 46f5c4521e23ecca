// Stand-in for the database driver's character large object class, held in memory (driver not available).
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;

public class CLOB extends Datum implements Clob
{
  public static final int DURATION_SESSION = 10;
  public static final int DURATION_CALL = 12;

  private StringBuffer m_text = new StringBuffer();
  private boolean m_open = false;
  private boolean m_temporary = false;

  public CLOB(String text)
  {
    if (text != null)
      m_text.append(text);
  }

  /**
   * The connection, cache flag and duration are ignored, and the result is an empty in-memory
   * text, unlike the driver, which creates a temporary LOB in the database.
   */
  public static CLOB createTemporary(Connection conn, boolean cache, int duration) throws SQLException
  {
    CLOB clob = new CLOB("");
    clob.m_temporary = true;
    return clob;
  }

  public static void freeTemporary(CLOB clob) throws SQLException
  {
    if (clob != null)
      clob.free();
  }

  public void freeTemporary() throws SQLException { free(); }
  /**
   * Opening and closing only set a flag in this stub, while the driver opens and closes the LOB in
   * the database.
   */
  public void open(int mode) throws SQLException { m_open = true; }
  public void close() throws SQLException { m_open = false; }
  public boolean isOpen() throws SQLException { return m_open; }
  public boolean isTemporary() throws SQLException { return m_temporary; }
  /**
   * Both sizes are fixed at 8192 here, whereas the driver reports them for the stored LOB.
   */
  public int getBufferSize() throws SQLException { return 8192; }
  public int getChunkSize() throws SQLException { return 8192; }
  public Object toJdbc() { return this; }
  public String stringValue() throws SQLException { return m_text.toString(); }
  public String toString() { return m_text.toString(); }
  public Reader characterStreamValue() throws SQLException { return new StringReader(m_text.toString()); }

  public long length() throws SQLException { return m_text.length(); }

  public String getSubString(long pos, int length) throws SQLException
  {
    int from = (int)Math.min(Math.max(pos - 1, 0), m_text.length());
    int to = (int)Math.min((long)from + length, m_text.length());
    return m_text.substring(from, to);
  }

  public Reader getCharacterStream() throws SQLException { return characterStreamValue(); }
  public Reader getCharacterStream(long pos, long length) throws SQLException { return new StringReader(getSubString(pos, (int)length)); }

  public InputStream getAsciiStream() throws SQLException
  {
    try
    {
      return new ByteArrayInputStream(m_text.toString().getBytes("ISO-8859-1"));
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      return new ByteArrayInputStream(m_text.toString().getBytes());
    }
  }

  public long position(String search, long start) throws SQLException { int i = m_text.indexOf(search, (int)start - 1); return i < 0 ? -1 : i + 1; }
  public long position(Clob search, long start) throws SQLException { return position(search.getSubString(1, (int)search.length()), start); }

  public int putString(long pos, String s) throws SQLException { return setString(pos, s); }

  public int setString(long pos, String s) throws SQLException
  {
    return put(pos, s);
  }

  /** Writes at a 1-based position; the driver took position 0 (setCharacterStream(0L)) as the start too. */
  private int put(long pos, String s) throws SQLException
  {
    int at = (int)Math.max(pos, 1L) - 1;
    while (m_text.length() < at)
      m_text.append(' ');
    int end = Math.min(at + s.length(), m_text.length());
    m_text.replace(at, end, s);
    written();
    return s.length();
  }

  /** Called after each change of the text; a locator of a stored value writes it back to its row. */
  protected void written() throws SQLException
  {
  }

  public int setString(long pos, String s, int offset, int len) throws SQLException { return setString(pos, s.substring(offset, offset + len)); }

  /**
   * This always throws in this stub, whereas the driver returns a stream that writes ASCII bytes
   * into the LOB.
   */
  public java.io.OutputStream setAsciiStream(long pos) throws SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }

  public Writer setCharacterStream(final long pos) throws SQLException
  {
    return new Writer()
    {
      private long m_at = pos;
      public void write(char[] b, int off, int len) throws java.io.IOException
      {
        try
        {
          put(m_at, new String(b, off, len));
        }
        catch (SQLException e)
        {
          throw new java.io.IOException(e.getMessage(), e);
        }
        m_at += len;
      }
      public void flush() {}
      public void close() {}
    };
  }

  public Writer getCharacterOutputStream() throws SQLException { return setCharacterStream(1); }

  public void truncate(long len) throws SQLException { if (len < m_text.length()) m_text.setLength((int)len); written(); }

  public void free() throws SQLException { m_text.setLength(0); }
}
