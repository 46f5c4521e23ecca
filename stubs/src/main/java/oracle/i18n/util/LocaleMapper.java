// Stand-in for the globalization library's character set mapper (library not available).
package oracle.i18n.util;

import java.nio.charset.Charset;

/** Maps the database server's character set names to Java character set names. */
public class LocaleMapper
{
  /** Kind of name getJavaCharacterSet returns: the Java (IANA) name. */
  public static final int JAVA = 1;

  /** Server character set name, Java character set name. */
  private static final String[][] CHARSETS = {
    { "AL32UTF8", "UTF-8" }, { "UTF8", "UTF-8" }, { "AL16UTF16", "UTF-16" },
    { "US7ASCII", "US-ASCII" }, { "WE8ISO8859P1", "ISO-8859-1" }, { "WE8ISO8859P15", "ISO-8859-15" },
    { "EE8ISO8859P2", "ISO-8859-2" }, { "SE8ISO8859P3", "ISO-8859-3" }, { "NEE8ISO8859P4", "ISO-8859-4" },
    { "CL8ISO8859P5", "ISO-8859-5" }, { "AR8ISO8859P6", "ISO-8859-6" }, { "EL8ISO8859P7", "ISO-8859-7" },
    { "IW8ISO8859P8", "ISO-8859-8" }, { "WE8ISO8859P9", "ISO-8859-9" }, { "WE8MSWIN1252", "windows-1252" },
    { "EE8MSWIN1250", "windows-1250" }, { "CL8MSWIN1251", "windows-1251" }, { "EL8MSWIN1253", "windows-1253" },
    { "TR8MSWIN1254", "windows-1254" }, { "IW8MSWIN1255", "windows-1255" }, { "AR8MSWIN1256", "windows-1256" },
    { "BLT8MSWIN1257", "windows-1257" }, { "VN8MSWIN1258", "windows-1258" }, { "CL8KOI8R", "KOI8-R" },
    { "JA16SJIS", "Shift_JIS" }, { "JA16SJISTILDE", "Shift_JIS" }, { "JA16EUC", "EUC-JP" },
    { "JA16EUCTILDE", "EUC-JP" }, { "ZHS16GBK", "GBK" }, { "ZHS32GB18030", "GB18030" },
    { "ZHS16CGB231280", "GB2312" }, { "ZHT16BIG5", "Big5" }, { "ZHT16HKSCS", "Big5-HKSCS" },
    { "ZHT32EUC", "x-EUC-TW" }, { "KO16KSC5601", "EUC-KR" }, { "KO16MSWIN949", "x-windows-949" },
    { "TH8TISASCII", "TIS-620" }, { "WE8PC850", "IBM850" }, { "US8PC437", "IBM437" },
    { "WE8EBCDIC37", "IBM037" }, { "WE8EBCDIC500", "IBM500" } };

  private LocaleMapper()
  {
  }

  /** The server character set names this mapper knows. */
  public static String[] getAvailableOraCharacterSets()
  {
    String[] names = new String[CHARSETS.length];
    for (int i = 0; i < CHARSETS.length; i++)
      names[i] = CHARSETS[i][0];
    return names;
  }

  /** The Java name of a server character set, or null when there is none on this Java. */
  public static String getJavaCharacterSet(int kind, String oraName)
  {
    // Only the names in CHARSETS map here and any other gives null; the globalization library
    // knows far more server character sets.
    if (oraName == null)
      return null;
    for (int i = 0; i < CHARSETS.length; i++)
    {
      if (CHARSETS[i][0].equalsIgnoreCase(oraName.trim()))
      {
        try
        {
          return Charset.isSupported(CHARSETS[i][1]) ? CHARSETS[i][1] : null;
        }
        catch (IllegalArgumentException e)
        {
          return null;
        }
      }
    }
    return null;
  }
}
