// Stand-in for the management utilities' string helper (host not available).
package oracle.sysman.util.jdk;

/** String conversions. */
public class StringUtil
{
  private StringUtil()
  {
  }

  /**
   * The bytes written by a string of ASCII hex digits, two digits per byte, as a RAW value such
   * as a GUID is shown ("0A1B..."). Text that is not hex digits gives its ASCII bytes.
   */
  public static byte[] asciiStringToByteArray(String text)
  {
    if (text == null)
      return null;
    String s = text.trim();
    if (s.length() % 2 == 0 && s.matches("[0-9A-Fa-f]*"))
    {
      byte[] bytes = new byte[s.length() / 2];
      for (int i = 0; i < bytes.length; i++)
        bytes[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
      return bytes;
    }
    byte[] bytes = new byte[s.length()];
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte)s.charAt(i);
    return bytes;
  }
}
