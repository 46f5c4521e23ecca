// Stand-in for the console framework's generated image (host not available).
package oracle.sysman.emSDK.img;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The encoded bytes of an image an image factory made. */
public class DynamicImage
{
  private byte[] m_bytes;

  public DynamicImage(ByteArrayOutputStream encoded)
  {
    m_bytes = encoded == null ? new byte[0] : encoded.toByteArray();
  }

  public byte[] getBytes()
  {
    return m_bytes;
  }

  /** "image/png" or "image/gif" from the bytes' signature, else "application/octet-stream". */
  public String getContentType()
  {
    if (m_bytes.length > 3 && m_bytes[0] == 'G' && m_bytes[1] == 'I' && m_bytes[2] == 'F')
      return "image/gif";
    if (m_bytes.length > 3 && m_bytes[1] == 'P' && m_bytes[2] == 'N' && m_bytes[3] == 'G')
      return "image/png";
    return "application/octet-stream";
  }

  public void writeTo(OutputStream out) throws IOException
  {
    out.write(m_bytes);
  }

  public String toString()
  {
    return "DynamicImage(" + getContentType() + ", " + m_bytes.length + " bytes)";
  }
}
