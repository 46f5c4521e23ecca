// Stand-in for the security library's checksum utility, over the JCA MD5 digest.
package oracle.security.misc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Checksum
{
  /** MD5 of the data followed by the extra bytes (none when null). */
  public static byte[] MD5(byte[] data, byte[] extra)
  {
    try
    {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(data);
      if (extra != null)
        md.update(extra);
      return md.digest();
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }
}
