// Stand-in for the security library's crypto utilities: a message digest (MD5) over the JCA.
package oracle.security.ssl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils
{
  /** The MD5 digest of the message (16 bytes). */
  public static byte[] getMessageDigest(byte[] message)
  {
    try
    {
      return MessageDigest.getInstance("MD5").digest(message);
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }
}
