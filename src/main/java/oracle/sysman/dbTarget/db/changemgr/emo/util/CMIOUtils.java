package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * CMIOUtils - stream copying and the hash key of captured object
 * definitions for change management.
 */
public class CMIOUtils
{
  /** Buffer size used when the caller gives none. */
  public static final int DEFAULT_BUFFER_SIZE = 8192;

  private CMIOUtils()
  {
  }

  /**
   * Copies the input stream to the output stream until the end of the
   * input, in chunks of bufSize bytes (a size of 0 or less takes the
   * default size). The streams are not closed; the output is flushed.
   *
   * @return the number of bytes copied
   */
  public static int pipe(InputStream in, OutputStream out, int bufSize)
    throws IOException
  {
    // A size of 0 or less uses DEFAULT_BUFFER_SIZE.
    byte[] buf = new byte[(bufSize > 0) ? bufSize : DEFAULT_BUFFER_SIZE];
    int total = 0;
    int n;

    while ((n = in.read(buf)) != -1)
    {
      out.write(buf, 0, n);
      total += n;
    }
    // Only flushed; the caller owns and closes both streams.
    out.flush();
    return total;
  }

  /**
   * The hash key of an object definition (its DDL text): the hex form of
   * the SHA-1 digest of the UTF-8 text. Equal definitions give equal keys,
   * so a captured object can be matched with the previous version. A null
   * text gives null.
   */
  public static String getEncodedKey(String text)
  {
    if (text == null)
      return null;

    try
    {
      MessageDigest md = MessageDigest.getInstance("SHA-1");
      byte[] digest = md.digest(text.getBytes("UTF-8"));
      StringBuffer sb = new StringBuffer(digest.length * 2);
      for (int i = 0; i < digest.length; i++)
      {
        // Masks the signed byte to 0..255. A single hex digit is padded, so 0x0a becomes "0a"; the
        // 20 digest bytes give 40 upper-case characters.
        int b = digest[i] & 0xff;
        if (b < 0x10)
          sb.append('0');
        sb.append(Integer.toHexString(b));
      }
      return sb.toString().toUpperCase();
    }
    catch (NoSuchAlgorithmException e)
    {
      // Every Java platform must provide SHA-1 and UTF-8, so these are not expected.
      throw new IllegalStateException(e.toString());
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }
}
