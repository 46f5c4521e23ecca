package oracle.sysman.emo.util.data;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emo.util.DBVerify;

/**
 * This class does database verification for ExportPage options validation
 */

public class ValidateExportPage extends DBVerify
{
  private static final String NO_DIR = "NO_DIR";
  private static final String NO_FILE = "NO_FILE";
  private static final String OUTPUT_DELIMITER = ":";

  /**
   * This method validates the Export Options page. It takes the log file
   * directory name and calls the perl methods dirExists() and dirPermission().
   * This method returns an ArrayList which contains strings OK or NOK, depending
   * upon the results of the perl method calls.
   *
   * @param connection  JDBC connection
   * @param host        destination host
   * @param port        destination port
   * @param sid         destination sid
   * @param user        destination os user
   * @param dirName     log file directory name
   * @param locale      locale
   * @return ArrayList with the results of the directory checks
   *
   * @see DBVerify#runPerlScript
   */
  public static ArrayList validateOptionsPage (Connection connection, 
                                               String host, String port, 
                                               String sid, String user,
                                               String dirName,
                                               Locale locale)
  {
    if (dirName == null || dirName.equals(""))
    {
      // The script checks for this marker to skip the directory and print NOK:NOK:, keeping two
      // results either way.
      dirName = NO_DIR;
    }

    // Prints exactly two colon-terminated results: directory existence, then permission. A failed
    // existence check prints NOK for permission so the count stays fixed.
    String perlCommands = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/" +
              "db_common.pl\";\n" +
             " $logDirName = $ARGV[0];\n" + 
             " if ($logDirName !~ /" + NO_DIR + "/){\n" +
             "   $retVal = dirExists($logDirName);\n" +
             "   print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "   if($retVal eq \"OK\"){\n" +
             "     $retVal = dirPermission($logDirName);\n" + 
             "     print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             "   else {\n" +
             "     print \"NOK"+ OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             " } \n" +
             "else {\n" +
             "  print \"NOK"+ OUTPUT_DELIMITER + "NOK"+ OUTPUT_DELIMITER + "\";\n" +
             " } \n" +
             "  exit 0;\n";

    String[] args = {dirName};
    return runPerlScript(connection, host, port, sid, user, perlCommands,
                         args, OUTPUT_DELIMITER, locale);

  }

  /**
   * This method validates the Export Files page. It takes 2 maps, containing
   * the file and directory names. Then this method returns an ArrayList
   * containing strings OK or NOK, depending upon the results of the
   * dirsExist(), dirPermission() and filesExist() methods.
   *
   * @param connection  JDBC connection
   * @param host        destination host
   * @param port        destination port
   * @param sid         destination sid
   * @param user        destination os user
   * @param fileMap     file names keyed by Integer index
   * @param dirMap      directory names keyed by Integer index
   * @param locale      locale
   *
   * @return ArrayList with the results of the file and directory checks
   * @see DBVerify#runPerlScript
   */
  public static ArrayList validateFilesPage (Connection connection, 
                                             String host, String port, 
                                             String sid, String user,
                                             HashMap fileMap, HashMap dirMap,
                                             Locale locale)
  {
    // convert fileMap into a ":::"-delimited string
    StringBuffer fileNames = new StringBuffer();
    // Keys must be Integer 0 to size-1; a missing key is treated as an empty name.
    int num_files = fileMap.size();
    String fileName = "";
    
    for (int i = 0; i < num_files; i++) 
    {
      fileName = (String)fileMap.get(new Integer(i));

      if ((fileName == null) || (fileName.equals(""))) 
      {
        // The marker holds the slot, so the file list stays index-aligned with the directory list.
        fileName = NO_FILE;
      }

      fileNames.append(fileName);
      // Example: names "a" and "b" become "a:::b:::"; Perl's split drops the trailing empty field.
      fileNames.append(":::");
    }
    
    // convert dirMap into a ":::"-delimited string
    StringBuffer dirNames = new StringBuffer();
    int num_dirs = dirMap.size();
    String dirName = "";
    
    for (int i = 0; i < num_dirs; i++) 
    {
      dirName = (String)dirMap.get(new Integer(i));

      if ((dirName == null) || (dirName.equals(""))) 
      {
        dirName = NO_DIR;
      }

      dirNames.append(dirName);
      dirNames.append(":::");
    }
    
    String files = fileNames.toString();
    String dirs = dirNames.toString();

    // Prints three results per directory: existence, permission, then the file at the same index.
    // dirsExist and filesExist are expected to print their own trailing colon, since their output
    // is compared with "OK:".
    String perlCommands = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/" +
              "db_common.pl\";\n" +
             " $files = $ARGV[0];\n" + 
             " $dirs = $ARGV[1];\n" + 
             " my @dirNames = split /:::/, $dirs;\n" + 
             " my @fileNames = split /:::/, $files;\n" + 
             " my $count=0;\n" + 
             " foreach $dirNames (@dirNames) {\n" +
             " if ($dirNames =~ /" + NO_DIR + "/){\n" +
             "   print \"NOK" + OUTPUT_DELIMITER + "NOK" + OUTPUT_DELIMITER + "NOK" + OUTPUT_DELIMITER + "\";\n" +
             "   } \n" +
             "   else { \n" +
             "     $retVal = dirsExist($dirNames);\n" +
             "     print \"$retVal\";\n" +
             " EMD_PERL_DEBUG(\"validateFilePage:dirExist $dirNames:$retVal\");\n" +
             "     if($retVal eq \"OK:\"){\n" +
             "       $retVal = dirPermission($dirNames);\n" +
             " EMD_PERL_DEBUG(\"validateFilePage:dirPermission: $dirNames:$retVal\");\n" +
             "       print \"$retVal" + OUTPUT_DELIMITER + "\";\n" +
             "       if($retVal eq \"OK\"){\n" +
             "         if($fileNames[$count] =~ /" + NO_FILE + "/) {" +
             "           print \"NOK:\";\n" +
             "         } \n" +
             "         else { \n" +
             "           $retVal = filesExist($fileNames[$count]);\n" +
             "           print \"$retVal\";\n" +
             "         } \n" +
             "       } \n" +
             "       else {\n" +
             "         print \"NOK" + OUTPUT_DELIMITER + "\";\n" +
             "       }\n" +
             "     } \n" +
             "     else {\n" +
             "       print \"NOK" + OUTPUT_DELIMITER + "NOK"+ OUTPUT_DELIMITER + "\";\n" +
             "     } \n" +
             "   } \n" +
             "   $count++;\n" +
             "  } \n" +
             "  exit 0;\n";

    // Files come before directories, matching $ARGV[0] and $ARGV[1].
    String[] args = {files, dirs};
    return runPerlScript(connection, host, port, sid, user, perlCommands, args, 
                         OUTPUT_DELIMITER, locale);
  }

}
