package oracle.sysman.emo.util.data;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Locale;

import oracle.sysman.emo.util.DBVerify;

/**
 * This class does database verification for the Perl calls from LoadOptionsPage
 * and LoadFilePage. Common methods are provided here.
 */

public class ValidateLoadPage extends DBVerify
{
  private static final String NO_DIR = "NO_DIR";
  private static final String OUTPUT_DELIMITER = ":";

 /**
  * This method validates the Load Options page. It takes three strings
  * containing the directory locations, and calls the perl methods
  * dirExists() and dirPermission().  This method returns an ArrayList which
  * contains strings OK or NOK, depending upon the results of the perl
  * method calls.
  *
  * @param connection   JDBC connection
  * @param host         destination host
  * @param port         destination port
  * @param sid          destination sid
  * @param user         destination os user
  * @param bad_dir      bad file directory name
  * @param discard_dir  discard file directory name
  * @param log_dir      log file directory name
  * @param locale       locale
  *
  * @return ArrayList with the results of the directory checks
  *
  * @see   DBVerify#runPerlScript
  * @see   #validateDataFilePage
  */
  public static ArrayList validateOptionsPage (Connection connection, 
                                               String host, String port, 
                                               String sid, String user,
                                               String bad_dir, 
                                               String discard_dir,
                                               String log_dir,
                                               Locale locale)
  {
    // Each empty directory becomes the marker so every directory still yields exactly two results.
    if (bad_dir == null || bad_dir.equals(""))
    {
      bad_dir = NO_DIR;
    }
    if (discard_dir == null || discard_dir.equals(""))
    {
      discard_dir = NO_DIR;
    }
    if (log_dir == null || log_dir.equals(""))
    {
      log_dir = NO_DIR;
    }

    // Prints six results in argument order: existence and permission for the bad, discard and log
    // directories.
    String perlCommands = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/" +
              "db_common.pl\";\n" +
             "$badDirName = $ARGV[0];\n" + 
             " $discardDirName = $ARGV[1];\n" + 
             " $logDirName = $ARGV[2];\n" + 
             " if ($badDirName !~ /" + NO_DIR + "/){\n" +
             "   $retVal = dirExists($badDirName);\n" +
             "   print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "   if($retVal eq \"OK\"){\n" +
             "     $retVal = dirPermission($badDirName);\n" + 
             "     print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             "   else {\n" +
             "     print \"NOK" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             " } \n" +
             "else {\n" +
             "print \"NOK" + OUTPUT_DELIMITER + "NOK" + OUTPUT_DELIMITER + "\";\n" +
             " } \n" +
             " if ($discardDirName !~ /" + NO_DIR + "/){\n" +
             "   $retVal = dirExists($discardDirName);\n" +
             "   print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "   if($retVal eq \"OK\"){\n" +
             "     $retVal = dirPermission($discardDirName);\n" + 
             "     print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             "   else {\n" +
             "     print \"NOK" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             " } \n" +
             "else {\n" +
             "print \"NOK" + OUTPUT_DELIMITER + "NOK" + OUTPUT_DELIMITER + "\";\n" +
             " } \n" +
             " if ($logDirName !~ /" + NO_DIR + "/){\n" +
             "   $retVal = dirExists($logDirName);\n" +
             "   print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "   if($retVal eq \"OK\"){\n" +
             "     $retVal = dirPermission($logDirName);\n" + 
             "     print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             "   else {\n" +
             "     print \"NOK" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             " } \n" +
             "else {\n" +
             "  print \"NOK" + OUTPUT_DELIMITER + "NOK" + OUTPUT_DELIMITER + "\";\n" +
             " } \n" +
             "  exit 0;\n";

    // The order must match $ARGV[0..2] in the script above.
    String[] args = {bad_dir, discard_dir, log_dir};

    ArrayList returnVal = runPerlScript (connection, host, port, sid, user,
                                         perlCommands, args,
                                         OUTPUT_DELIMITER, locale);
    return returnVal;

  }

 /*
  * This method validates the DataFile page. It takes one string representing
  * the data file name, and calls the perl methods filesExist() and
  * filesReadPermission().  This method returns an ArrayList containing 
  * strings OK or NOK, depending upon the results of the perl method calls.
  *
  * @param connection    JDBC connection
  * @param host          destination host
  * @param port          destination port
  * @param sid           destination sid
  * @param user          destination os user
  * @param dataFileName  full data file name
  * @param locale        locale
  *
  * @return ArrayList with the results of the file checks
  *
  * @see DBVerify#runPerlScript
  * @see #validateOptionsPage
  */
  public static ArrayList validateDataFilePage (Connection connection,
                                                 String host, String port, 
                                                 String sid, String user,
                                                 String dataFileName,
                                                 Locale locale)
  {

    // No empty-name marker here, so the name goes to filesExist as is. Prints two results:
    // existence, then read permission.
    String perlCommands    = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/" + 
                                                "db_common.pl\";\n" +
                               "$dataFileName = $ARGV[0];\n" +
                               "   $retVal = filesExist($dataFileName);\n" +
                               "   print \"$retVal\";\n" +
                               " EMD_PERL_DEBUG(\"validateDataFilePage:filesExist:$retVal\");\n" +
                               "   if($retVal eq \"OK:\"){\n" +
                               "     $retVal = filesReadPermission($dataFileName);\n" +
                               " EMD_PERL_DEBUG(\"validateDataFilePage:filesReadPermission:$retVal\");\n" +
                               "     print \"$retVal\";\n" +
                               "   } \n" +
                               "   else {\n" +
                               "     print \"NOK" + OUTPUT_DELIMITER + "\";\n" +
                               "   } \n" +
                               "  exit 0;\n";

    String[] args = {dataFileName};

    ArrayList returnVal = runPerlScript (connection, host, port, sid, user, 
                                         perlCommands, args, OUTPUT_DELIMITER,
                                         locale);
    return returnVal;
  }

 /*
  * This method validates the Control File page.  It takes 4 strings, 
  * containing the control file name, load program executable file name, 
  * Oracle home directory name and Oracle SID. Then this method returns an
  * ArrayList containing strings OK or NOK, depending upon the results of the
  * filesExist(), filesReadPermission() and fileExecutePermission() methods.
  *
  * @param connection       JDBC connection
  * @param host             destination host
  * @param port             destination port
  * @param sid              destination sid
  * @param user             destination os user
  * @param controlFileName  full control file name
  * @param loadExeFile      full load program executable file name
  * @param oracleHome       full Oracle home directory name
  * @param oracleSid        Oracle SID
  * @param locale           locale
  *
  * @return ArrayList with the results of the file checks
  *
  * @see   DBVerify#runPerlScript
  * @see   #validateDataFilePage
  */
  public static ArrayList validateControlFilePage (Connection connection,
                                                   String host, String port, 
                                                   String sid, String user,
                                                   String controlFileName,
                                                   String loadExeFile,
                                                   String oracleHome,
                                                   String oracleSid,
                                                   Locale locale)
  {
    // Prints three results: control file existence, its read permission, then execute permission
    // of the load program. The execute check runs even when the control file checks fail.
    String perlCommands    = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/" + 
                                                "db_common.pl\";\n" +
                               
                               "$controlFileName = $ARGV[0];\n" +
                               "$loadExeFile = $ARGV[1];\n" +
                               "$oracleHome = $ARGV[2];\n" +
                               "$oracleSid = $ARGV[3];\n" +
                               
                               "   $retVal = filesExist($controlFileName);\n" +
                               "   print \"$retVal\";\n" +
                               " EMD_PERL_DEBUG(\"validateControlFilePage:filesExist:$retVal\");\n" +
                               "   if($retVal eq \"OK" + OUTPUT_DELIMITER + "\"){\n" +
                               "     $retVal = filesReadPermission($controlFileName);\n" +
                               "     print \"$retVal\";\n" +
                               " EMD_PERL_DEBUG(\"validateControlFilePage:filesReadPermission:$retVal\");\n" +
                               "   } \n" +
                               "   else {\n" +
                               "     print \"NOK" + OUTPUT_DELIMITER + "\";\n" +
                               "   } \n" +
                               
                               "  $retVal = fileExecutePermission($loadExeFile, $oracleHome, $oracleSid);\n" +
                               " EMD_PERL_DEBUG(\"validateControlFilePage:fileExecutePermission:$loadExeFile:$retVal\");\n" +
                               "  print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
                               "  exit 0;\n";
    
    // Order must match $ARGV[0..3]: control file, load program, Oracle home, Oracle SID.
    String[] args = {controlFileName, loadExeFile, oracleHome, oracleSid};
    
    ArrayList returnVal = runPerlScript (connection, host, port, sid, user, 
                                         perlCommands, args, 
                                         OUTPUT_DELIMITER, locale);
    return returnVal;
  }
}
