package oracle.sysman.emo.net.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a listener password into the form kept in listener.ora (PASSWORDS_listener): a one-way
 * digest, written as hexadecimal digits. Checking a password compares digests, so the clear
 * text is never stored.
 */
public class WorkBench
{
  private WorkBench()
  {
  }

  /** The digest of the password. */
  public static byte[] getEncryptBytes(String password)
  {
    try
    {
      // SHA-1 is a digest every Java platform must provide, and UTF-8 a charset it must support,
      // so neither catch below is expected to run in practice.
      MessageDigest md = MessageDigest.getInstance("SHA-1");
      // UTF-8 keeps the digest independent of the platform's default charset. A null password
      // fails here, so callers go through encrypt.
      byte[] d = md.digest(password.getBytes("UTF-8"));
      // eight bytes are kept, the length the password entries have
      byte[] out = new byte[8];
      // SHA-1 yields 20 bytes, so copying the first eight never runs past the digest.
      System.arraycopy(d, 0, out, 0, out.length);
      return out;
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }

  /** The digest of the password as hexadecimal digits, or null for no password. */
  public static String encrypt(String password)
  {
    // Null stays null, which keeps "no password" apart from the digest of an empty one.
    if (password == null)
      return null;
    return RepConversion.bArray2Nibbles(getEncryptBytes(password));
  }
}
