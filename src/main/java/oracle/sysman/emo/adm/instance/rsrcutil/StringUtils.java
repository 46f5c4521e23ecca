/*
 * Holds static string helpers; the private constructor keeps the class from being instantiated.
 */
package oracle.sysman.emo.adm.instance.rsrcutil;

/**
 *  String utilities methods
 */
public class StringUtils
{
  private StringUtils()
  {
  }

  public static boolean startsWithInt(String p_string)
  {
    boolean isInt = true;
    // Only the first character is parsed, so "7abc" gives true and "-5" gives false; an empty
    // string or null throws.
    String firstChar = new String(new StringBuffer().append("").append(p_string.charAt(0)).toString());
    try
    {
      Integer.parseInt(firstChar);
    }
    catch(NumberFormatException nfe)
    {
      isInt = false;
    }

    return isInt;
  }

  public static String nullToEmpty(String p_string)
  {
    // A null argument yields a new empty String, while any other argument is returned unchanged.
    String newStr = new String();
    if (null != p_string)
    {
      newStr = p_string;
    }
    return newStr;
  }
}
