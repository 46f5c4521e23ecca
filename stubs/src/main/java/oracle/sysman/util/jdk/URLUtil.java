// Stand-in for the management utilities' URL helper (host not available).
package oracle.sysman.util.jdk;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

/** URL parsing and decoding over java.net. */
public class URLUtil
{
  private URLUtil()
  {
  }

  /** Parses the text as a URL; text without a protocol is taken as http. */
  public static URL getURL(String text) throws MalformedURLException
  {
    if (text == null)
      throw new MalformedURLException("null URL");
    String t = text.trim();
    if (t.indexOf("://") < 0)
      t = "http://" + t;
    return new URL(t);
  }

  /** Decodes a UTF-8 URL-encoded value; text that does not decode is returned as is. */
  public static String decode(String value)
  {
    if (value == null)
      return null;
    try
    {
      return URLDecoder.decode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      return value;
    }
    catch (IllegalArgumentException e)
    {
      return value;
    }
  }
}
