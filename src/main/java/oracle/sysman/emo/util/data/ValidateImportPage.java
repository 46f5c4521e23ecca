package oracle.sysman.emo.util.data;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emo.util.DBVerify;

/**
 * This class does database verification for ImportPage options validation
 */
 
public class ValidateImportPage extends DBVerify
{
  private static final String NO_DIR = "NO_DIR";
  private static final String OUTPUT_DELIMITER = ":";

  /** This method validates the Import Options page. It takes the index and
    * log directory names, and calls the perl methods dirExists() and
    * dirPermission().  This method returns an ArrayList which contains strings
    * OK or NOK, depending upon the results of the perl method calls.
    *
    * @param connection - JDBC connection
    * @param host - destination host
    * @param port - destination port
    * @param sid - destination sid
    * @param user - destination os user
    * @param indexDirName - index file directory name
    * @param logDirName - log file directory name
    * @param locale - locale
    * @return ArrayList with the results of the directory checks
    * @see DBVerify#runPerlScript
    **/
  public static ArrayList validateOptionsPage (Connection connection, 
                                               String host, String port, 
                                               String sid, String user,
                                               String indexDirName, 
                                               String logDirName,
                                               Locale locale)
  {
    // Each empty directory becomes the marker so the script still prints two results for it.
    if (indexDirName == null || indexDirName.equals(""))
    {
      indexDirName = NO_DIR;
    }
    if (logDirName == null || logDirName.equals(""))
    {
      logDirName = NO_DIR;
    }

    // Prints four results: index directory existence and permission, then log directory existence
    // and permission, in that order.
    String perlCommands = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/" +
              "db_common.pl\";\n" +
             "$indexDirName = $ARGV[0];\n" + 
             " $logDirName = $ARGV[1];\n" + 
             " if ($indexDirName !~ /" + NO_DIR + "/){\n" +
             "   $retVal = dirExists($indexDirName);\n" +
             "   print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "   if($retVal eq \"OK\"){\n" +
             "     $retVal = dirPermission($indexDirName);\n" + 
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
             "  print \"NOK:NOK:\";\n" +
             " } \n" +
             "  exit 0;\n";

    // Argument order must match $ARGV[0] for the index directory and $ARGV[1] for the log
    // directory.
    String[] args = {indexDirName, logDirName};
    ArrayList returnVals = runPerlScript(connection, host, port, sid, user,
                                         perlCommands, args, OUTPUT_DELIMITER,
                                         locale);
    return returnVals;
  }

  /** This method validates the Import Files page.  It takes a hashmap of strings
    * containing the file or directory names.  Then this method returns
    * an ArrayList containing strings OK or NOK, depending upon the 
    * results of the existence and read permission checks.
    *
    * @param connection - JDBC connection
    * @param host - destination host
    * @param port - destination port
    * @param sid - destination sid
    * @param user - destination os user
    * @param fileMap - file names keyed by Integer index
    * @param locale - locale
    * @param isDirExist - true to check the names as directories instead of files
    * @return ArrayList with the results of the file or directory checks
    * @see DBVerify#runPerlScript
    **/
public static ArrayList validateFilesPage (Connection connection, 
                                               String host, String port, 
                                               String sid, String user,
                                               HashMap fileMap,
                                               Locale locale,
                                               boolean isDirExist)
  {
    // convert fileMap into a ":::"-delimited string
    StringBuffer fileNames = new StringBuffer();
    // Keys must be Integer 0 to size-1. An empty or missing name takes the directory marker, which
    // here also stands for a missing file.
    int num_files = fileMap.size();
    String fileName = "";
    
    for (int i = 0; i < num_files; i++) 
    {
      fileName = (String)fileMap.get(new Integer(i));

      if ((fileName == null) || (fileName.equals(""))) 
      {
        fileName = NO_DIR;
      }

      fileNames.append(fileName);
      fileNames.append(":::");
    }
    
    String files = fileNames.toString();

    // Prints two results per name: existence, then read permission. filesExist and
    // filesReadPermission output is printed as is, so each is expected to end in a colon.
    String perlCommands = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/" +
              "db_common.pl\";\n" +
             " $files = $ARGV[0];\n" + 
             " my @fileNames = split /:::/, $files;\n" + 
             " foreach $fileNames (@fileNames) {\n" +
             " if ($fileNames =~ /" + NO_DIR + "/){\n" +
             "   print \"NOK" + OUTPUT_DELIMITER + "NOK" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             "   else { \n" +
             "     $retVal = filesExist($fileNames);\n" +
             "     print \"$retVal\";\n" +
             " EMD_PERL_DEBUG(\"validateFilePage:filesExist" + "$fileNames:$retVal\");\n" +
             "     if($retVal eq \"OK:\"){\n" +
             "       $retVal = filesReadPermission($fileNames);\n" +
             " EMD_PERL_DEBUG(\"validateFilePage:filesReadPermission" + "$fileNames:$retVal\");\n" +
             "       print \"$retVal\";\n" +
             "     } \n" +
             "     else {\n" +
             "       print \"NOK" + OUTPUT_DELIMITER + "\";\n" +
             "     } \n" +
             "   } \n" +
             "  } \n" +
             "  exit 0;\n";

   // Same as the file script, but for directories; unlike the file script, dirReadPermission
   // output gets the delimiter added here.
   String dirCommands = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/" +
              "db_common.pl\";\n" +
             " $files = $ARGV[0];\n" + 
             " my @fileNames = split /:::/, $files;\n" + 
             " foreach $fileNames (@fileNames) {\n" +
             " if ($fileNames =~ /" + NO_DIR + "/){\n" +
             "   print \"NOK" + OUTPUT_DELIMITER + "NOK" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             "   else { \n" +
             "     $retVal = dirsExist($fileNames);\n" +
             "     print \"$retVal\";\n" +
             " EMD_PERL_DEBUG(\"validateFilePage:dirsExist" + "$fileNames:$retVal\");\n" +
             "     if($retVal eq \"OK:\"){\n" +
             "       $retVal = dirReadPermission($fileNames);\n" +
             " EMD_PERL_DEBUG(\"validateFilePage:dirReadPermission" + "$fileNames:$retVal\");\n" +
             "       print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "     } \n" +
             "     else {\n" +
             "       print \"NOK" + OUTPUT_DELIMITER + "\";\n" +
             "     } \n" +
             "   } \n" +
             "  } \n" +
             "  exit 0;\n";
    String[] args = {files};

    ArrayList returnVals;
    // Both scripts are built on every call, and the flag only chooses which one runs.
    if (isDirExist) {
        perlCommands = dirCommands;
    }
    returnVals = runPerlScript (connection, host, port, sid, user,
                                perlCommands, args, OUTPUT_DELIMITER, locale);
    return returnVals;
  }
}
