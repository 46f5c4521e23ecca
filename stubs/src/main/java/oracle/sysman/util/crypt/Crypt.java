// Stand-in for the management utilities' password encryption (host not available).
package oracle.sysman.util.crypt;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts short secrets (passwords) with a key derived from a key name.
 * AES-GCM; the key comes from PBKDF2 over the key name and a secret of this installation
 * (system property standin.crypt.secret). The result is hex: 12 bytes of IV, then the cipher text.
 */
public class Crypt
{
  private static final String SECRET_PROPERTY = "standin.crypt.secret";
  private static final byte[] SALT = "standin-crypt-salt".getBytes();
  private static final int IV_LENGTH = 12;

  private final SecureRandom m_random = new SecureRandom();

  public Crypt()
  {
  }

  public String encrypt(String text, String keyName)
  {
    if (text == null)
      return null;
    try
    {
      byte[] iv = new byte[IV_LENGTH];
      m_random.nextBytes(iv);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, key(keyName), new GCMParameterSpec(128, iv));
      byte[] data = cipher.doFinal(text.getBytes("UTF-8"));
      byte[] all = new byte[iv.length + data.length];
      System.arraycopy(iv, 0, all, 0, iv.length);
      System.arraycopy(data, 0, all, iv.length, data.length);
      return toHex(all);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot encrypt: " + e);
    }
  }

  /** Decrypts what encrypt gave for the same key name; anything else is refused. */
  public String decrypt(String hex, String keyName)
  {
    if (hex == null)
      return null;
    try
    {
      byte[] all = fromHex(hex);
      if (all.length <= IV_LENGTH)
        throw new IllegalArgumentException("not an encrypted value");
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, key(keyName), new GCMParameterSpec(128, all, 0, IV_LENGTH));
      return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), "UTF-8");
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalArgumentException("cannot decrypt: " + e);
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  private static SecretKeySpec key(String keyName) throws GeneralSecurityException
  {
    String secret = System.getProperty(SECRET_PROPERTY, "standin");
    char[] material = (secret + ":" + ((keyName == null) ? "" : keyName)).toCharArray();
    SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
    byte[] key = factory.generateSecret(new PBEKeySpec(material, SALT, 10000, 128)).getEncoded();
    return new SecretKeySpec(key, "AES");
  }

  private static String toHex(byte[] bytes)
  {
    StringBuffer sb = new StringBuffer(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++)
    {
      sb.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16));
      sb.append(Character.forDigit(bytes[i] & 0xF, 16));
    }
    return sb.toString().toUpperCase();
  }

  private static byte[] fromHex(String hex)
  {
    String s = hex.trim();
    if (s.length() % 2 != 0)
      throw new IllegalArgumentException("not an encrypted value");
    byte[] bytes = new byte[s.length() / 2];
    for (int i = 0; i < bytes.length; i++)
    {
      int hi = Character.digit(s.charAt(2 * i), 16);
      int lo = Character.digit(s.charAt(2 * i + 1), 16);
      if (hi < 0 || lo < 0)
        throw new IllegalArgumentException("not an encrypted value");
      bytes[i] = (byte)((hi << 4) | lo);
    }
    return bytes;
  }
}
