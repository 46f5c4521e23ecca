package oracle.sysman.emo.util.remoteBrowser;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Locale;

import oracle.sysman.emo.util.DBVerify;

/**
 * Handles all verification calls for Remote Browser
 */
public class RemoteBrowserVerify extends DBVerify
{
  /**
   * Delimiters to use between columns, on each file line
   */
  public static final String PERL_DELIMITER = ":::";
  /**
   * This separates the top-level entries of script output. It is passed both as the script's row
   * delimiter and as the split delimiter for runPerlScript.
   */
  public static final String OUTPUT_DELIMITER = "###";

  /**
   * Logical indices within a file entry
   */
  public static final byte ITEM_NAME = 0;
  /**
   * These indices must follow the column order the listing script writes: name, type, owner,
   * group, size, date. That makes NUM_ITEM_COLS equal to 6.
   */
  public static final byte ITEM_TYPE = (byte)(ITEM_NAME+1);
  public static final byte ITEM_OWNER = (byte)(ITEM_TYPE+1);
  public static final byte ITEM_GROUP = (byte)(ITEM_OWNER+1);
  public static final byte ITEM_SIZE = (byte)(ITEM_GROUP+1);
  public static final byte ITEM_DATE = (byte)(ITEM_SIZE+1);
  /**
   * Specifies the number of columns that are in the items file data return format
   * This number should stay constant
   */
  public static final byte NUM_ITEM_COLS = (byte)(ITEM_DATE+1);

  /**
   * Maximum number of items that the Remote Browser location will 
   * handle and display
   */
  public static final int MAX_ITEMS = 2000;

  /**
   * Statuses
   */
  public static final String OK = "OK";
  /**
   * The script prints this value and RemoteBrowserData compares the returned status entries
   * against it, so both sides must use the same string.
   */
  public static final String NOT_OK = "NOK";

  /**
   * Types
   */
  public static final String DIR = "DIR";
  public static final String FILE = "FILE";

  /**
   * Platform names returned by getHostOS()
   */
  public static final String MSWIN32 = "MSWin32";
  public static final String LINUX = "linux";
  public static final String SOLARIS = "solaris";
  public static final String AIX = "aix";
  public static final String HPUX = "hpux";

  /**
   * Verification perl scripts
   */
  private static final String DB_COMMON_PL =
    "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n";
  private static final String REMOTE_BROWSER_PL =
  "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/remoteBrowser/remoteBrowser.pl\";\n";

  
  // static only methods
  
  /**
   * Lists the directory specified and returns the items in there
   * @param conn a db connection
   * @param targetName the target name
   * @param targetType the target type
   * @param username the username
   * @param password the password
   * @param locale the locale 
   * @param directory the directory to list
   * @param itemMatch pattern to match for items within the directory
   */
  public static ArrayList directoryListing(Connection conn,
                                    String targetName,
                                    String targetType,
                                    String username,
                                    String password,
                                    Locale locale,
                                    String directory,
                                    String itemMatch)
  {
    /*
    - args
    0. directory name
    1. delimiter for columns of a row
    2. delimiter for rows
    3. item matching pattern
    - returns
    - doesn't exist error
    - no directory read permission error
    - row,col output
    */
    if ((itemMatch == null) || (itemMatch.trim().length()==0)) 
      itemMatch = "";
      
    // The output is the exists status, then the read status, then the listing, each followed by
    // OUTPUT_DELIMITER. The script exits right after a NOK status, so the entries after it are
    // absent from the returned list.
    String remoteScript = 
      REMOTE_BROWSER_PL +
      "$directory = $ARGV[0];\n" +
      "$col_delimiter = $ARGV[1];\n" +
      "$row_delimiter = $ARGV[2];\n" +
      "$item_match = $ARGV[3];\n" +
      "$retVal = dirExists($directory);\n" +
      "$retVal .= \"" + OUTPUT_DELIMITER + "\";\n" +
      "if($retVal eq \"" + NOT_OK + OUTPUT_DELIMITER + "\"){\n" +
      "  print \"$retVal\";\n" +
      "  exit 0;\n" +
      "}\n" +
      "$readPerm = dirReadPermission($directory);\n" +
      "$readPerm .= \"" + OUTPUT_DELIMITER + "\";\n" +
      "$retVal .= $readPerm;\n" +
      "if($readPerm eq \"" + NOT_OK + OUTPUT_DELIMITER + "\"){\n" +
      "  print \"$retVal\";\n" +
      "  exit 0;\n" +
      "}\n" +
      "$retVal .= directoryListing($directory,$col_delimiter,$row_delimiter,$item_match);\n" +
      "$retVal .= \"" + OUTPUT_DELIMITER + "\";\n" +
      "print \"$retVal\";\n" +
      "exit 0;\n";
    
    // The order must match $ARGV[0] to $ARGV[3] in the script. A blank pattern has already been
    // reduced to "".
    String[] arguments = new String[]{directory, PERL_DELIMITER, OUTPUT_DELIMITER, itemMatch};
    
    return runPerlScript(conn, username, password, targetName, targetType, remoteScript, arguments, OUTPUT_DELIMITER, locale);
  }
  
  /**
   * Determines the OS platform of the host
   * @param conn a db connection
   * @param targetName the target name
   * @param targetType the target type
   * @param username the username
   * @param password the password
   * @param locale the locale 
   */
  public static ArrayList currentPlatform(Connection conn,
                                    String targetName,
                                    String targetType,
                                    String username,
                                    String password,
                                    Locale locale)
  {
    // Prints only the OS name. After the three leading entries the caller reads it at index 3.
    String remoteScript = 
      REMOTE_BROWSER_PL +
      "$retVal = getHostOS();\n" +
      "$retVal .= \"" + OUTPUT_DELIMITER + "\";\n" +
      "print \"$retVal\";\n" +
      "exit 0;\n";
    
    // The script reads no arguments.
    String[] arguments = new String[]{};
    
    return runPerlScript(conn, username, password, targetName, targetType, remoteScript, arguments, OUTPUT_DELIMITER, locale);
  }
}
