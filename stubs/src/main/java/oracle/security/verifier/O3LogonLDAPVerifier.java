// Stand-in for the security library's directory password verifier: the DES-based user/password hash, written as {O3LOGON} and hex digits.
package oracle.security.verifier;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class O3LogonLDAPVerifier
{
  private static final byte[] FIXED_KEY = { 0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };

  private String m_value;

  public O3LogonLDAPVerifier()
  {
  }

  /**
   * Computes the verifier: the upper-cased user name and password, as 16-bit characters padded to
   * a multiple of 8 bytes, DES-CBC encrypted with a fixed key; the last block is the key of a second
   * pass, whose last block is the hash.
   */
  public void gen(String user, String password)
  {
    try
    {
      String text = (user + password).toUpperCase();
      byte[] data = new byte[((text.length() * 2 + 7) / 8) * 8];
      for (int i = 0; i < text.length(); i++)
      {
        data[2 * i] = (byte) (text.charAt(i) >> 8);
        data[2 * i + 1] = (byte) text.charAt(i);
      }
      byte[] key2 = lastBlock(des(FIXED_KEY, data));
      byte[] hash = lastBlock(des(key2, data));
      StringBuffer sb = new StringBuffer("{O3LOGON}");
      for (int i = 0; i < hash.length; i++)
      {
        String h = Integer.toHexString(hash[i] & 0xFF).toUpperCase();
        if (h.length() < 2)
          sb.append('0');
        sb.append(h);
      }
      m_value = sb.toString();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot compute the verifier: " + e.getMessage());
    }
  }

  private static byte[] des(byte[] key, byte[] data) throws Exception
  {
    Cipher c = Cipher.getInstance("DES/CBC/NoPadding");
    c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
           new IvParameterSpec(new byte[8]));
    return c.doFinal(data);
  }

  private static byte[] lastBlock(byte[] b)
  {
    byte[] out = new byte[8];
    System.arraycopy(b, b.length - 8, out, 0, 8);
    return out;
  }

  /** The verifier computed by gen, or null before. */
  public String toString()
  {
    return m_value;
  }
}
