// Stand-in for the SSL toolkit's crypto utilities (message digest through java.security).
package oracle.security.ssl;

public class CryptoUtils
{
  /** MD5 digest of the given bytes. */
  public static byte[] getMessageDigest(byte[] data)
  {
    try
    {
      return java.security.MessageDigest.getInstance("MD5").digest(data);
    }
    catch (java.security.NoSuchAlgorithmException e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }
}
