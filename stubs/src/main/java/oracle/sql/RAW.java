// Stand-in for the database driver's RAW (bytes) value class (driver not available).
package oracle.sql;

public class RAW extends Datum
{
  private byte[] m_bytes;

  public RAW(byte[] bytes) { m_bytes = bytes; }

  public byte[] getBytes() { return m_bytes; }
  public Object toJdbc() { return m_bytes; }

  /** The bytes as upper-case hexadecimal text, as the server shows RAW values. */
  public String stringValue()
  {
    if (m_bytes == null)
      return null;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < m_bytes.length; i++)
    {
      String h = Integer.toHexString(m_bytes[i] & 0xff).toUpperCase();
      if (h.length() < 2)
        sb.append('0');
      sb.append(h);
    }
    return sb.toString();
  }

  public String toString() { return stringValue(); }
}
