/*
 * Checks what a user entered on each page of a wizard that works with tablespaces, dump files and
 * data files. The checks cover host credentials and DBA group membership, the selected
 * tablespaces, dump and data file paths, an ASM diskgroup and a job name. The public validate
 * methods write localized messages into the caller's Hashtable, keyed by a field label, and return
 * a flag, a Vector of missing directories, an array of file sizes or nothing. File-system checks
 * run on the host as a Perl script built here as text and handed to the inherited runPerlScript.
 * Entry 2 of the returned list is an error text, and the printed OK/NOK tokens from entry 3 on are
 * read by small state counters. Bundle classes are loaded on first use and kept in static fields.
 */
package oracle.sysman.db.util.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.data.TTSObject;
import oracle.sysman.emo.util.data.TTSUtil;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class ValidateTTS extends DBVerify
{
  /**
   * Sentinel file name. When the integrate-files script meets an entry equal to it, it prints NOK,
   * NOK and 0, the same tokens as for a directory, so the entry is parsed like a missing file.
   */
  private static final String NO_DIR = "NO_DIR";

  /**
   * Token separator passed to runPerlScript for the validation scripts. Each check in those
   * scripts prints a result ending in a colon, so output such as OK:NOK: yields the tokens OK and
   * NOK.
   */
  private static final String OUTPUT_DELIMITER = ":";

  /**
   * Separator inside the single disk-space report of the conversion script; validateConversionPage
   * splits that report on it to build the three arguments of the disk-space message.
   */
  private static final String PPP_DELIMITER = "###";

  /**
   * Perl require line that verifyConversion adds after db_common.pl, loading more helper routines
   * for its script.
   */
  private static final String CLONE_UTIL_PL = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/dbclone/clone_util.pl\";\n";

  /**
   * Perl require line that opens the readFileHeader script, which then calls read_file_header.
   */
  private static final String TTS_PL = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/dataUtilities/tts.pl\";\n";

  /**
   * Bundle classes resolved by loadClass on first use and then reused; only their names are read,
   * as base names for ResourceBundle.getBundle.
   */
  static Class classTransportMsg;

  static Class classExportMsg;

  static Class classDbObjectMsg;

  static Class classDbVerifyMsg;

  /**
   * Looks up key in the TransportMsg bundle for locale and fills its {n} placeholders from argv.
   * For example, a pattern Offline: {0} with argv {USERS} gives Offline: USERS. A missing key
   * throws MissingResourceException, and a Vector argument is rendered by its toString, as in [a,
   * b].
   */
  public static String getTransportMsg(String key, Object[] argv, Locale locale) {
    ResourceBundle messages = getRb(locale);
    MessageFormat msgFormat = new MessageFormat(messages.getString(key));

    return msgFormat.format(argv);
  }

  /**
   * Loads the TransportMsg class once into classTransportMsg, then lets getBundle pick the best
   * match for locale. Its texts serve as field labels and as messages.
   */
  public static ResourceBundle getRb(Locale locale) {

    return ResourceBundle.getBundle(
      (classTransportMsg == null
        ? classTransportMsg =
          loadClass("oracle.sysman.db.rsc.impexp.TransportMsg")
        : classTransportMsg).getName(), locale);
  }

  /**
   * Same lazy lookup as getRb, for the ExportMsg bundle that holds the job-name and
   * host-credential texts.
   */
  public static ResourceBundle getExportRb(Locale locale) {

    return ResourceBundle.getBundle(
      (classExportMsg == null
        ? classExportMsg =
          loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")
        : classExportMsg).getName(), locale);
  }

  /**
   * Same lazy lookup for the DBObjectMsg bundle, used here only for the job-name uniqueness
   * message.
   */
  public static ResourceBundle getDbObjectRb(Locale locale) {

    return ResourceBundle.getBundle(
      (classDbObjectMsg == null
        ? classDbObjectMsg = loadClass("oracle.sysman.db.rsc.DBObjectMsg")
        : classDbObjectMsg).getName(), locale);
  }

  // Validate General Page:
  // . HOST user name and password are entered and valid.
  // . The host user is a member of the DBA group, unless already known.

  public static boolean validateTTSGeneralPage(Connection repositoryConnection, Connection targetConnection,
    String targetDatabaseName, String targetDatabaseType, String hostUser, String hostPassword, Locale locale,
    String databaseUserName, Hashtable errors, String databaseRole, boolean checkDatabaseCredentials,
    boolean isDBAMEMBER) {

    // Returns whether the host user is known to be in the DBA group, not whether the credentials
    // are valid; credential problems appear only as entries in errors. A null or closed connection
    // is only logged, and an SQLException from isClosed is ignored, so the checks below run in any
    // case.
    try {
      if (repositoryConnection == null || repositoryConnection.isClosed()) {
        TTSObject.printTTSMesg(
          TTSBean.m_logger,
          Priority.ERROR, "ValidateTTS", "validateTTSGeneralPage",
          "Null or Closed Repository Connection");
      }
      if (targetConnection == null || targetConnection.isClosed()) {
        TTSObject.printTTSMesg(
          TTSBean.m_logger,
          Priority.ERROR, "ValidateTTS", "validateTTSGeneralPage",
          "Null or Closed Target Connection");
      }
    }
    catch (SQLException ex) {}

    // ExportMsg supplies the error texts here, while getRb supplies the labels used as keys in
    // errors.
    ResourceBundle elements =
      ResourceBundle.getBundle(
        (classExportMsg == null
          ? classExportMsg =
            loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")
          : classExportMsg).getName(), locale);

    // Set false by any credential failure. It decides whether the remote credential check runs,
    // but it is not returned.
    boolean isCredentialOK = true;
    // 1.Check HOST user name and password
    if ((hostUser == null) || hostUser.trim().equals("")) {
      // A null or blank user name is reported under the host user label. Both blank checks run, so
      // a form with neither field filled gets two entries.
      String er = elements.getString("HOST_USER_NAME_ERROR");
      errors.put(getRb(locale).getString("HOST_USER_NAME"), er);
      isCredentialOK = false;
    }

    if ((hostPassword == null) || hostPassword.trim().equals("")) {
      String er = elements.getString("HOST_PASSWORD_ERROR");
      errors.put(getRb(locale).getString("HOST_PASSWD"), er);
      isCredentialOK = false;
    }

    // The remote credential check runs only when both the user name and the password are
    // non-blank.
    if (isCredentialOK) {

      // Do not use Database connection just check host credentials
      String versionStr = null;
      ArrayList errorOutputList = null;
      // verifyCredentials goes through the repository connection, not the target connection; only
      // entry 2 of its result is read here.
      errorOutputList =
          verifyCredentials(
            repositoryConnection,
            hostUser, hostPassword, targetDatabaseName, targetDatabaseType, locale);
      // Entry 2 is the error text; an empty string means no error was reported.
      String errorMessage = (String) errorOutputList.get(2);
      if (errorMessage.length() != 0) {
          isCredentialOK = false;

        // The text is compared with the localized ERR_BADPASSWORD message of the DBVerifyMsg
        // bundle. An exact match is replaced by INCORRECT_PASSWORD_ERROR under the password label;
        // any other text is stored unchanged under the host credentials label.
        if (errorMessage.equals(
          ResourceBundle
            .getBundle(
            (classDbVerifyMsg == null
              ? classDbVerifyMsg =
                loadClass("oracle.sysman.db.rsc.DBVerifyMsg")
              : classDbVerifyMsg).getName(),
            locale).getString("ERR_BADPASSWORD"))) {
          String er = elements.getString("INCORRECT_PASSWORD_ERROR");
          errors.put(getRb(locale).getString("HOST_PASSWD"), er);
        }
        else {
          // Misc host credentials error.
          errors.put(getRb(locale).getString("HOST_CREDENTIALS"), errorMessage);
        }
        }
    }
    // 2. Check that the host user is a member of the DBA group
    if (!isDBAMEMBER) {
      ArrayList DBAMemberOutputList = null;

      // The membership check runs even when the credential check failed, as long as the caller did
      // not already pass isDBAMEMBER as true.
      DBAMemberOutputList =
        isDBAMember(
          repositoryConnection,
          targetDatabaseName,
          targetDatabaseType,
          hostUser,
          hostPassword,
          locale);
      String errorMessage1 = (String) DBAMemberOutputList.get(2);

      // An error from the membership check is stored, and the method returns false at once,
      // because isDBAMEMBER is still false here.
      if (errorMessage1.length() != 0) {
        errors.put(getRb(locale).getString("DATABASE_CREDENTIALS"), errorMessage1);

        // exit the function.
        return isDBAMEMBER;
      }
      String statusValue = null;
      // Only a fourth entry equal to OK, in any letter case, marks membership. A shorter list or
      // any other value leaves the flag false.
      if (DBAMemberOutputList.size() > 3) {
        statusValue = (String) DBAMemberOutputList.get(3);
        if (statusValue != null && statusValue.equalsIgnoreCase("OK")) {
          isDBAMEMBER = true;
        }
      }
      // Still false here means the check ran without error but did not confirm membership. That is
      // stored under the fixed key Error.
      if (!isDBAMEMBER) {
        String errorMesg1 =
            getRb(locale).getString("VALIDATE_ERROR_NOT_PRIVILEGED_USER");
          errors.put("Error", errorMesg1);
        }

    }
    return isDBAMEMBER;
  }

  // Validate Tablespaces Page:
  // . At least one tablespace is selected.
  // . None of the selected tablespaces is offline.
  public static void validateTablespacesPage(Connection repositoryConnection, Locale locale, Hashtable errors,
    String availableTablespaces) {

    // availableTablespaces is a single string of selected names. A null or blank value is reported
    // before any database access.
    if ((availableTablespaces == null) || availableTablespaces.trim().equals(""))
    {
      //  No tablespaces selected
      errors.put(
        getRb(locale).getString("TABLESPACE"),
        getRb(locale).getString("VALIDATE_ERROR_NO_TABLESPACES"));
      return;
    }

    PreparedStatement pstmt = null;
    ResultSet rset = null;
    String quotedTbls;
    Vector offlineTablespaces = new Vector();

    try {
      // A null or closed connection is logged and the method returns without adding to errors, so
      // the page passes unchecked.
      if (repositoryConnection == null || repositoryConnection.isClosed()) {
        TTSObject.printTTSMesg(
          TTSBean.m_logger,
          Priority.ERROR, "ValidateTTS", "validateTablespacesPage()",
          "Null or Closed Connection");
        return;
      }
    }
    catch (SQLException ex) {}

    // addQuotes turns the selection into the text placed between the parentheses of the IN clause.
    // The statement is built by concatenation and has no bind parameters.
    quotedTbls = TTSUtil.addQuotes(availableTablespaces);
    TTSObject.printTTSMesg(
      TTSBean.m_logger,
      Priority.DEBUG, "ValidateTTS", "getTransportableDatafiles()",
      "tablespaces: " + quotedTbls);

    try {
      StringBuffer queryBuff = new StringBuffer();
      queryBuff.append(
        "select tablespace_name from sys.dba_tablespaces where tablespace_name in(");
      queryBuff.append(quotedTbls);
      queryBuff.append(" ) and status='OFFLINE'");
      pstmt = repositoryConnection.prepareStatement(queryBuff.toString());
      rset = pstmt.executeQuery();

      // Each row names a selected tablespace whose status is OFFLINE; rows with a null name are
      // skipped.
      while (rset.next()) {
        if (rset.getString(1) != null) {
          offlineTablespaces.addElement(rset.getString(1));
        }
      }

      TTSObject.printTTSMesg(
        TTSBean.m_logger,
        Priority.DEBUG, "ValidateTTS", "validateTablespacesPage()",
        "offlineTablespaces: " + offlineTablespaces);

    }
    catch (SQLException ex) {
      // A query failure is only logged. offlineTablespaces stays empty or partial, and the page
      // may pass.
      TTSObject.printTTSMesg(
        TTSBean.m_logger,
        Priority.ERROR, "ValidateTTS", "validateTablespacesPage()", ex);
    }
    finally {
      // Runs on success and on failure, releasing the statement and the result set.
      JDBCUtil.close(pstmt, rset);
    }

    // error message
    if (!offlineTablespaces.isEmpty()) {
      // All offline names are joined by vector2String into the single argument of
      // VALIDATE_ERROR_TABLESPACES_OFFLINE, stored under the TABLESPACES label.
      Object argv[] = new Object[1];
      argv[0] = TTSUtil.vector2String(offlineTablespaces);

      String message = getTransportMsg("VALIDATE_ERROR_TABLESPACES_OFFLINE", argv, locale);
      errors.put(getRb(locale).getString("TABLESPACES"), message);
    }
  }

  // validateCharactersets

  public static void validateCharactersetsPage(Hashtable errors, String toPlatformCharSet, String toPlatformNCharSet) {
  }
  /**
   * Builds and runs a Perl script that, for each parent directory of the dump files, prints
   * whether the directory exists and a permission result. It then prints one filesSizeChecking
   * result over all file names and sizes. validateConversionPage parses the returned list; errors
   * is not touched here.
   */
  private static ArrayList verifyConversion(
    Connection repositoryConnection,
    String targetDatabaseName,
    String targetDatabaseType,
    String hostUser,
    String hostPassword,
    Locale locale,
    Hashtable errors,
    String[] dmpfilenames,
    String[] filesize) {

    // build an array of parents of each dmpfiles.
    String parentDirs[] =
      TTSObject.getDirsFromFullPath(
        dmpfilenames,
        true);

    // CONVERT dmpfilenames and parentDirs from array to string
    // based on ':::' delimitered.
    String parentDirsStr =
      TTSUtil.stringArray2String(parentDirs, ":::", true);
    // Names, parent directories and sizes are each flattened with the ':::' separator so each fits
    // in one single-quoted Perl literal. Names and sizes are passed in the same order.
    String fileNameStr = TTSUtil.stringArray2String(dmpfilenames, ":::", true);
    String fileSizeStr = TTSUtil.stringArray2String(filesize, ":::", true);

    StringBuffer interpreterFile = new StringBuffer();
    interpreterFile.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n");
    interpreterFile.append(CLONE_UTIL_PL);
    // Each value is escaped before it is embedded, so a quote or backslash in a path cannot end
    // the Perl literal early.
    interpreterFile.append(" my @dirNames = split /$DELIMITER/, ");
    interpreterFile.append(" '" + escapePerlLiteral(parentDirsStr) + "';\n");
    interpreterFile.append(" my $retVal;\n");
    interpreterFile.append(" foreach $dirName(@dirNames) {\n");
    interpreterFile.append("   $retVal = dirsExist($dirName);\n");
    interpreterFile.append("   print STDOUT $retVal;\n");
    // Permission is asked of findNearestExistingParentDir's result rather than of the directory
    // itself, so a missing directory still gets a permission token.
    interpreterFile.append(
      "   $retVal = dirPermission(findNearestExistingParentDir($dirName));\n");
    // The appended colon ends the permission token. The dirsExist output above is printed without
    // one, and verifyGenerateFiles compares that output with 'OK:'.
    interpreterFile.append("   print STDOUT $retVal.':';\n");
    interpreterFile.append(" }\n");
    interpreterFile.append("   $retVal = filesSizeChecking('");
    interpreterFile.append(escapePerlLiteral(fileNameStr));
    interpreterFile.append("', '");
    interpreterFile.append(escapePerlLiteral(fileSizeStr));
    interpreterFile.append("');\n");
    interpreterFile.append("   print STDOUT $retVal;\n");
    // The script exits with 0 whatever the checks found; failures travel only in the printed
    // tokens.
    interpreterFile.append(" exit 0;\n");
    String interpreterFileStr = interpreterFile.toString();
    TTSObject.printTTSMesg(
      TTSBean.m_logger,
      Priority.DEBUG, "ValidateTTS", "validateIntegrateFiles",
      "verifyConversion: script ****:=" + interpreterFileStr);

    // No script arguments are passed, because every input is already inside the script text.
    return runPerlScript(
      repositoryConnection,
      targetDatabaseName,
      targetDatabaseType,
      hostUser,
      hostPassword,
      interpreterFileStr,
      null,
      OUTPUT_DELIMITER,
      locale);
  }

  // Escapes a value for use inside a single-quoted Perl string literal.
  private static String escapePerlLiteral(String value) {
    // Null passes through unchanged, and string concatenation at the call sites then embeds the
    // text null.
    if (value == null) {
      return null;
    }
    // Backslashes are doubled before quotes are escaped; the reverse order would double the
    // backslash just added. For example, a'b\c becomes a\'b\\c.
    return value.replace("\\", "\\\\").replace("'", "\\'");
  }

  /**
   * Tests only whether the text contains a path separator: a slash anywhere, or a backslash after
   * the first character. /tmp/x.dmp gives true; x.dmp, blank and null give false. Nothing on disk
   * is checked.
   */
  private static boolean isDirectory(String fileOrDir) {
    if ((fileOrDir == null) || fileOrDir.trim().equals(""))
      return false;

    if ((fileOrDir.indexOf("/") >= 0) || fileOrDir.indexOf("\\")
      > 0)
      return true;
    else
      return false;
  }

  // Validate Conversion Page:
  // . Each file should use an absolute path name including a file name.
  // . The parent directories exist and are writable.
  // . The expanded size of the dump files must be less than free disk space.

  public static Vector validateConversionPage(Connection repositoryConnection,
                                              String targetDatabaseName,
                                              String targetDatabaseType,
                                              String hostUser,
                                              String hostPassword, Locale locale,
                                              Hashtable errors,
                                              String[] dmpfilenames,
                                              String[] filesize,
                                              boolean isUseExistingCredentials) {

    // No names at all is reported and null is returned. Every failure path returns null; a Vector
    // comes back only after the host script has run.
    if ((dmpfilenames == null) || (dmpfilenames.length == 0)) {
      errors.put(
        getRb(locale).getString("FILES"),
        getRb(locale).getString("VALIDATE_ERROR_NO_FILES"));
      return null;
    }

    // Only the first name is inspected: when it starts with '+', no check runs at all and null is
    // returned.
    String tmp = dmpfilenames[0];

			if (tmp.startsWith("+")) {
				return null;
			}
    Vector errorDirs = new Vector();
			Vector errorDumpFiles = new Vector();
    // if dmpfile is not fully qualified , stop
    // 2. A directory and dumpfile are valid
    for (int i = 0; i < dmpfilenames.length; i++) {
      // Each name either lacks a separator, lacks a leaf name according to getFileNameFromDir, or
      // passes; the first two cases go into separate lists.
      if (!isDirectory(dmpfilenames[i])) {
        errorDirs.addElement(dmpfilenames[i]);
      }
      else {
	    			String leafName = TTSObject.getFileNameFromDir(dmpfilenames[i]);
	    			if ((leafName == null) || (leafName.trim().equals(""))) {
	    				errorDumpFiles.addElement(dmpfilenames[i]);	
	    			}
	    		}
    	}
    // Names without a separator are reported first and stop the method, so leaf-name problems
    // surface only once those are corrected. The Vector itself is the message argument, shown in
    // its toString form.
    if (!errorDirs.isEmpty()) {
      Object argv[] = new Object[1];
      argv[0] = errorDirs;
      String message = getTransportMsg("VALIDATE_ERROR_NO_DIR", argv, locale);
      errors.put(getRb(locale).getString("FILES"), message);
     
      return null;
    }
	    	
		// Names with a blank leaf are reported under the same FILES label and also stop the
		// method.
		if (!errorDumpFiles.isEmpty()) {
			Object argv[] = new Object[1];
			argv[0] = errorDumpFiles;
			String message = getTransportMsg(
				"VALIDATE_ERROR_NO_FILENAME",
				argv,
				locale);
			errors.put(getRb(locale).getString("FILES"), message);

    	return null;
    }
    ArrayList errorOutputList = null;
    // Only now, with all names well formed, is the host contacted.
    errorOutputList =
      verifyConversion(
          repositoryConnection,
        targetDatabaseName,
        targetDatabaseType,
        hostUser,
        hostPassword,
        locale,
        errors,
        dmpfilenames,
        filesize);

    String versionStr = (String) errorOutputList.get(0);
    // Get Error message if available
    String errorMessage = (String) errorOutputList.get(2);
    // A non-empty entry 2 is treated as a failed run. Its text goes under the fixed key Error, and
    // parsing is skipped.
    if (errorMessage.length() != 0) {
      String er = errorMessage;
      errors.put("Error", er);
      return null;
    }

    // Check Permission and other attributes
    int index = -1;
    // 1: next OK/NOK is a directory existence check, 0: a permission check
    int outputIndex = 1;
    String outputStr = null;
    String diskSpaceStr = null;

    Vector noDirList = new Vector();
    Vector noDirPermissionList = new Vector();
    // entries from index 3 on are the output tokens of the script
    for (int i = 3; i < errorOutputList.size(); i++) {
      // Tokens alternate between the existence and permission results for each directory. Any
      // other token is taken as the disk-space report and sets the state back to existence.
      Object checkFile = errorOutputList.get(i);
      outputStr = (String) checkFile;

      if (outputStr.equals("OK") || outputStr.equals("NOK")) {
        // Each existence token advances index, so the n-th directory report maps to
        // dmpfilenames[n]. The bound check ignores reports beyond the array.
        if (outputIndex == 1) {
          // Checking directory existence
          index++;
          if (outputStr.equals("NOK")) {
            // It be made sure that index is less than dmpfiles length
            if (index < dmpfilenames.length) {
              String dmpfile = dmpfilenames[index];
              // A directory is kept once, even if several dump files share it.
              if (!noDirList.contains(TTSObject.getDirFromFullPath(dmpfile)))
                noDirList.add(TTSObject.getDirFromFullPath(dmpfile));
            }
          }
          outputIndex = 0;
        }
        else if (outputIndex == 0) {
          // Checking directory permission
          if (outputStr.equals("NOK")) {
            // Be sure that index is less than dmpfiles length
            if (index < dmpfilenames.length) {
              String dmpfile = dmpfilenames[index];
              // A permission failure uses the index set by the existence token just before it.
              if (!noDirPermissionList
                 .contains(TTSObject.getDirFromFullPath(dmpfile))) {
                noDirPermissionList.add(TTSObject.getDirFromFullPath(dmpfile));
              }
            }
          }
          outputIndex = 1;
        }
      }
      else {
        // check disk space
        if (outputStr != null && !outputStr.trim().equals("")) {
          // Only the last non-blank other token is kept. For two files, the tokens OK, OK, NOK,
          // NOK followed by a report mark the second file's directory as both missing and
          // unwritable, and leave the report in diskSpaceStr.
          diskSpaceStr = outputStr;
        }
        outputIndex = 1;
      }
    }

    String disklist_70_NOT_REQUIRED = null;
    // A non-blank report always becomes a disk-space error. Its first two pieces split on ### are
    // the first two message arguments, and the pieces from the third on are appended with no
    // separator into the third.
    if (diskSpaceStr != null && !diskSpaceStr.trim().equals("")) {
      Vector v = TTSUtil.string2Vector(diskSpaceStr,
                                       PPP_DELIMITER);
      StringBuffer bufSize = new StringBuffer();
      for (int i = 2; i < v.size(); i++) {
        bufSize.append(v.elementAt(i));
      }

      Object argv[] = {v.elementAt(0),
                      v.elementAt(1),
                      bufSize.toString()};


      String message =
        getTransportMsg("VALIDATE_ERROR_NO_DISKSPACE", argv, locale);
      errors.put(getRb(locale).getString("DISKSPACE_VIOLATION"), message);

    }

    // build up a list of directories that do not exist
    if (!noDirList.isEmpty()) {

      // Missing directories are not written to errors; they are joined with commas and returned.
      // For example, /u01/a and /u02/b give /u01/a,/u02/b, and the substring then drops the
      // trailing comma.
      StringBuffer dirBuf70_NOT_REQ = new StringBuffer();
      Enumeration e = noDirList.elements();
      while (e.hasMoreElements()) {
        dirBuf70_NOT_REQ.append(e.nextElement());
        dirBuf70_NOT_REQ.append(",");
      }
      disklist_70_NOT_REQUIRED =
        dirBuf70_NOT_REQ.toString().substring(
          0,dirBuf70_NOT_REQ.toString().length()-1);
    }

    // build up a list of directories without write permission
    if (!noDirPermissionList.isEmpty()) {
      // Unwritable directories are joined the same way into the one argument of
      // VALIDATE_ERROR_CANNOT_CREATE_FILE under the PERMISSION label.
      StringBuffer dirBuf70Above = new StringBuffer();
      Enumeration e = noDirPermissionList.elements();
      while (e.hasMoreElements()) {
        dirBuf70Above.append(e.nextElement());
        dirBuf70Above.append(",");
      }
      String dirs = dirBuf70Above.toString().substring(0,
                                                    dirBuf70Above.toString().length()-
                                                    1);

			Object argv[] = new Object[1];
			argv[0] = dirs;
			errors.put(
				getRb(locale).getString("PERMISSION"),
				getTransportMsg(
					"VALIDATE_ERROR_CANNOT_CREATE_FILE",
					argv,
					locale));
    }
		
	// disklist_70_NOT_REQUIRED stays null when every directory exists, and that null is what
	// string2Vector receives.
	return TTSUtil.string2Vector(disklist_70_NOT_REQUIRED);
  }



  /**
   * Runs a three-token check: whether the dump directory exists, whether the dump file exists, and
   * a permission result for the nearest existing ancestor of the directory. Paths travel as script
   * arguments, ARGV[0] the directory and ARGV[1] the file, so they are not escaped into the text.
   */
  private static ArrayList verifyGenerateFiles
		    (Connection repositoryConnection,
                     String targetDatabaseName,
                      String targetDatabaseType,
                      String hostUser,
                      String hostPassword,
                      Locale locale,
                      Hashtable errors,
                      String dumpFilePath,
                      String dumpFileDir) {

    StringBuffer interpreterFile = new StringBuffer();
    interpreterFile.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n");
    interpreterFile.append(
      " $retVal = dirsExist($ARGV[0]);\n print STDOUT $retVal;\n");
    // The file check runs only when the directory exists. Otherwise NOK: is printed in its place,
    // so the script still prints three tokens.
    interpreterFile.append(" if($retVal eq 'OK:') {\n");
    interpreterFile.append("    $retVal = filesExist($ARGV[1]);\n");
    interpreterFile.append("     print STDOUT $retVal;\n");
    interpreterFile.append(" } else {\n");
    interpreterFile.append("    print STDOUT 'NOK:';\n");
    interpreterFile.append(" }\n");

    // Runs whatever the first two results were.
    interpreterFile.append(
      " $retVal = dirPermission(findNearestExistingParentDir($ARGV[0]));\n");
    interpreterFile.append(" print STDOUT $retVal.':';\n");
    interpreterFile.append(" exit 0;\n");
    String interpreterFileStr = interpreterFile.toString();
    TTSObject.printTTSMesg(
      TTSBean.m_logger,
      Priority.DEBUG, "ValidateTTS", "validateIntegrateFiles",
      "verifyGenerateFiles: script ****:=" + interpreterFileStr);

    // The order of the argument array must match the ARGV indexes used in the script.
    return runPerlScript(
      repositoryConnection,
      targetDatabaseName,
      targetDatabaseType,
      hostUser,
      hostPassword,
      interpreterFileStr,
      new String[] {dumpFileDir, dumpFilePath},
      OUTPUT_DELIMITER,
      locale);
  }

  // Validate Generate Files Page:
  // . Caution dump file name.
  // . A directory and dumpfile are valid and fully qualified; the dump file
  //   must not exist yet and its directory must be writable.

  public static Vector validateGenerateFilesPage(Connection repositoryConnection,
                                             String targetDatabaseName,
                                             String targetDatabaseType,
                                             String hostUser,
                                             String hostPassword,
                                             Locale locale,
                                             Hashtable errors,
                                             String dumpfilePath) {

    // if dumpfilePath is null then stop
    if ((dumpfilePath == null) || dumpfilePath.trim().equals("")) {
      // A blank path gets VALIDATE_ERROR_NO_DUMPFILE under the dump file label, and null is
      // returned.
      String message = getRb(locale).getString("VALIDATE_ERROR_NO_DUMPFILE");
      errors.put(getRb(locale).getString("DUMP_FILE_LABEL"), message);
      return null;
    }

    // 2. A directory and dumpfile are valid
    if (!isDirectory(dumpfilePath)) {
      // A path without any separator is reported as missing its directory.
      String message = getRb(locale).getString("VALIDATE_ERROR_NO_DUMPDIR");
      errors.put(getRb(locale).getString("DUMP_FILE_DIRECTORY_LABEL"), message);
      return null;
    }
    else {
			// A path whose leaf name is blank gets the same message as a blank path.
			String leafName = TTSObject.getFileNameFromDir(dumpfilePath);
			if ((leafName == null) || leafName.trim().equals("")) {
				String message = getRb(locale).getString("VALIDATE_ERROR_NO_DUMPFILE");
				errors.put(getRb(locale).getString("DUMP_FILE_LABEL"), message);
				return null;
			}
		}

    // The directory part is sent to the script and is also what gets returned when it does not
    // exist.
    String dumpfileDir = TTSObject.getDirFromFullPath(dumpfilePath);

    ArrayList errorOutputList = null;
    errorOutputList =
      verifyGenerateFiles(
			repositoryConnection,
        targetDatabaseName,
        targetDatabaseType,
        hostUser,
        hostPassword,
        locale,
        errors,
        dumpfilePath,
        dumpfileDir);


    String outputStr = (String) errorOutputList.get(0);
    // Get Error messge if available
    String errorMessage = (String) errorOutputList.get(2);
    // A failed run goes under the fixed key Error, and null is returned.
    if (errorMessage.length() != 0) {
      errors.put("Error", errorMessage);
      return null;
    }

    // Check Permission and other attributes
    // 1: directory existence, 0: dump file existence, 2: directory permission
    int outputIndex = 1;

    Vector noDirList = new Vector();
    for (int i = 3; i < errorOutputList.size(); i++) {
      Object checkFile = errorOutputList.get(i);
      outputStr = (String) checkFile;

      // Each group of three tokens moves through states 1, 0 and 2 and back to 1. Tokens other
      // than OK and NOK are ignored and do not change the state.
      if (outputStr.equals("OK") || outputStr.equals("NOK")) {
        if (outputIndex == 1) {
          // Checking directory existence
          if (!outputStr.equals("OK")) {
            Object argv[] = new Object[1];
            argv[0] = dumpfileDir;
            // A missing directory is only added to the returned list, not to errors.
            noDirList.add(dumpfileDir);
          }
          outputIndex = 0;
        }
        else if (outputIndex == 0) {
          // Checking that the dump file does not exist yet
          if (outputStr.equals("OK")) {
            // In this state OK means the dump file is already there, which is the error case.
            Object argv[] = new Object[1];
            argv[0] = dumpfilePath;
            String label = getRb(locale).getString("DUMP_FILE_LABEL");
            // The key is the label plus ': ', which differs from the plain DUMP_FILE_LABEL key
            // used by the early checks.
            errors.put(label + ": ",
              getTransportMsg(
                "VALIDATE_ERROR_DUMPFILE_EXISTS",
                argv,
                locale));
          }
          outputIndex = 2;
        }
        else {
          // Checking permission to create the file
          if (!outputStr.equals("OK") ) {
            // An unwritable directory is reported, with the directory as argument, under the FILES
            // label plus ': '.
            Object argv[] = new Object[1];
            argv[0] = dumpfileDir;
            String label = getRb(locale).getString("FILES");
            errors.put(label + ": ",
						getTransportMsg(
              "VALIDATE_ERROR_CANNOT_CREATE_FILE",
              argv,
              locale));
          }
          outputIndex = 1;
        }
      }
	}
	
		// Returns null after an early stop; otherwise the list is empty or holds the one missing
		// directory.
		return noDirList;
	}


  /**
   * Checks the dump file and every data file in one script run, dump file first. For the NO_DIR
   * sentinel or a directory it prints NOK, NOK, 0. For a missing file it prints the existence
   * result, then NOK and 0. For an existing file it prints OK and the read result, plus the size
   * when the file is readable.
   */
  private static ArrayList verifyIntegrateFiles(
    Connection connection,
    String targetDatabaseName,
    String targetDatabaseType,
    String hostUser,
    String hostPassword,
    Locale locale,
    Hashtable errors,
    String dumpFilePath,
    String[] dataFilePaths)

  {

    // Data file paths are flattened with ':::' and split again inside the script.
    String fileName = TTSUtil.stringArray2String(dataFilePaths, ":::", true);

    StringBuffer interpreterFile = new StringBuffer();
    interpreterFile.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n");
    interpreterFile.append(
      " my @fileNames = split /$DELIMITER/, '" + escapePerlLiteral(fileName) + "';\n");
    // unshift puts the dump file first, so its tokens lead the output; validateIntegrateFilesPage
    // relies on that order.
    interpreterFile.append(
      " unshift(@fileNames,'" + escapePerlLiteral(dumpFilePath) + "'); \n");
    interpreterFile.append(" my $retVal;\n");
    interpreterFile.append(" foreach $fileName(@fileNames) {\n");
    interpreterFile.append("   if($fileName eq '" + NO_DIR
                           + "' || -d $fileName) {\n");
    // These three tokens match those of a missing file, so a directory is parsed like one.
    interpreterFile.append("     print STDOUT 'NOK:NOK:0:';\n");
    interpreterFile.append("   } else {\n");
    interpreterFile.append("     $retVal = filesExist($fileName);\n");
    interpreterFile.append("     print STDOUT $retVal;\n");
    interpreterFile.append("     if($retVal eq 'OK:'){\n");
    interpreterFile.append("       $retVal = filesReadPermission($fileName);\n");
    interpreterFile.append("       print STDOUT $retVal;\n");
    interpreterFile.append("       if($retVal eq 'OK:'){\n");
    interpreterFile.append("         $retVal = getFileSize($fileName);\n");

    interpreterFile.append("         print STDOUT $retVal.':';\n");
    interpreterFile.append("       }\n");
    interpreterFile.append("     } else {\n");
    // Printed after filesExist's own result, so a missing file also yields three tokens, with a
    // size of 0.
    interpreterFile.append("       print STDOUT 'NOK:0:';\n");
    interpreterFile.append("      }\n");
    interpreterFile.append("   }\n");

    interpreterFile.append(" }\n");
    interpreterFile.append(" exit 0;\n");
    String interpreterFileStr = interpreterFile.toString();
    TTSObject.printTTSMesg(
      TTSBean.m_logger,
      Priority.DEBUG, "ValidateTTS", "validateIntegrateFiles",
      "verifyIntegrateFiles: script ****:=" + interpreterFileStr);

    return runPerlScript(
      connection,
      targetDatabaseName,
      targetDatabaseType,
      hostUser,
      hostPassword,
      interpreterFileStr,
      null,
      OUTPUT_DELIMITER,
      locale);
  }

  /**
   * Runs read_file_header from tts.pl on the host with the database settings set as Perl globals,
   * and returns the parsed output. It passes ':::' rather than OUTPUT_DELIMITER as the output
   * separator.
   */
  public static ArrayList readFileHeader(
    Connection connection,
    String targetDatabaseName,
    String targetDatabaseType,
    String hostUser,
    String hostPassword,
    Locale locale,
    String[] fileNames,
    String oracle_home,
    String oracle_sid,
    String db_username,
    String db_passwd,
    String db_role) {

    String fileNameStr = TTSUtil.stringArray2String(fileNames, ":::", true);

    StringBuffer interpreterFile = new StringBuffer();
    interpreterFile.append(TTS_PL);
    // The escaped password is kept so that its exact script line can be found again for masking.
    String passwdLiteral = escapePerlLiteral(db_passwd);
    interpreterFile.append(" $oracle_home = '" + escapePerlLiteral(oracle_home) + "';\n");
    interpreterFile.append(" $oracle_sid = '" + escapePerlLiteral(oracle_sid) + "';\n");
    interpreterFile.append(" $db_username = '" + escapePerlLiteral(db_username) + "';\n");
    interpreterFile.append(" $db_passwd = '" + passwdLiteral + "';\n");
    interpreterFile.append(" $db_role = '" + escapePerlLiteral(db_role) + "';\n");
    // db_10_or_higher is always set to TRUE; no version is read here.
    interpreterFile.append(" $db_10_or_higher = 'TRUE';\n");

    interpreterFile.append(
      " read_file_header( '" + escapePerlLiteral(fileNameStr) + "');\n");

    interpreterFile.append(" exit 0;\n");
    String interpreterFileStr = interpreterFile.toString();
    // the database password is masked in the logged script
    String loggedScript = interpreterFileStr.replace(
      " $db_passwd = '" + passwdLiteral + "';\n", " $db_passwd = '****';\n");
    // Only the masked copy reaches the log; the script that runs keeps the real password.
    TTSObject.printTTSMesg(
      TTSBean.m_logger,
      Priority.DEBUG, "ValidateTTS", "validateIntegrateFiles",
      "readFileHeader: script ****:=" + loggedScript);

    return runPerlScript(
      connection,
      targetDatabaseName,
      targetDatabaseType,
      hostUser,
      hostPassword,
      interpreterFileStr,
      null,
      ":::",
      locale);
  }

  // Validate Integrate Files Page:
  // . A dump file and data files exist and are readable.
  // Returns the sizes of the data files.
  public static String[] validateIntegrateFilesPage(Connection repositoryConnection,
                                    String targetDatabaseName,
                                    String targetDatabaseType,
                                    String hostUser,
                                    String hostPassword,
                                    Locale locale,
                                    Hashtable errors,
                                    String dumpfilePath,
                                    String[] dmpfilenames,
                                    boolean isUseExistingCredentials) {

    // if dumpfilePath is null then stop
    if ((dumpfilePath == null)
      || (dumpfilePath.trim().equalsIgnoreCase(""))) {
      // A blank dump path returns an empty array, not null. Callers therefore see an empty array
      // for missing input, null for other stops, and the size array once the script has run.
      String message = getRb(locale).getString("VALIDATE_ERROR_NO_DUMPFILE");
      errors.put(getRb(locale).getString("DUMP_FILE_LABEL"), message);
      return new String[0];
    }

    // No data files is reported under the DATAFILE_HEADER label, with an empty array returned.
    if ((dmpfilenames == null) || (dmpfilenames.length == 0)) {
      errors.put(
        getRb(locale).getString("DATAFILE_HEADER"),
        getRb(locale).getString("VALIDATE_ERROR_NO_FILES"));
      return new String [0];
    }
    // A '+' at the start of the dump path or of the first data file skips every check and returns
    // null.
    if (dumpfilePath.startsWith("+") || dmpfilenames[0].startsWith("+")) {
      return null;
    }

    Vector errorDirs = new Vector();
    Vector errorDumpFiles = new Vector();
		

	    // Dump-path problems are stored but do not return at once, so the data files are still
	    // checked in the same pass.
	    if (!isDirectory(dumpfilePath)) {
	      Object argv[] = new Object[1];
	      argv[0] = dumpfilePath;
	      String message = getTransportMsg("VALIDATE_ERROR_NO_DIR", argv, locale);
	      errors.put(getRb(locale).getString("DUMP_FILE_LABEL"), message);
	 
	    }
	    else {
				// A dump path with a separator but a blank leaf name gets
				// VALIDATE_ERROR_NO_FILE_SPECIFIED_FOR.
				String leafName = TTSObject.getFileNameFromDir(dumpfilePath);
				if ((leafName == null) || leafName.trim().equals("")) {
					Object  argv[] = new Object[1];
					argv[0] = dumpfilePath;	
					String message = getTransportMsg(
					"VALIDATE_ERROR_NO_FILE_SPECIFIED_FOR", argv, locale);
					errors.put(getRb(locale).getString("DUMP_FILE_LABEL"), message);	
	    		}
	    	}	    
	   

    // if dmpfile is not fully qualified , stop
    // 2. A directory and dumpfile are valid

    for (int i = 0; i < dmpfilenames.length; i++) {
      // Data file names are sorted into the same two error lists as on the conversion page.
      if (!isDirectory(dmpfilenames[i])) {
        errorDirs.addElement(dmpfilenames[i]);
      }
      else {
	    			String leafName = TTSObject.getFileNameFromDir(dmpfilenames[i]);
	    			if ((leafName == null) || (leafName.trim().equals(""))) {
	    				errorDumpFiles.addElement(dmpfilenames[i]);	
	    			}
	    		}
    	}

    // Data files without a separator stop the method here, before any leaf-name errors are
    // reported.
    if (!errorDirs.isEmpty()) {
      Object argv[] = new Object[1];
      argv[0] = errorDirs;
      String message = getTransportMsg("VALIDATE_ERROR_NO_DIR", argv, locale);
      errors.put(getRb(locale).getString("DATAFILE_HEADER"), message);
     
      return null;
    }
	    	
		if (!errorDumpFiles.isEmpty()) {
			Object argv[] = new Object[1];
			argv[0] = errorDumpFiles;
			String message = getTransportMsg(
				"VALIDATE_ERROR_NO_FILE_SPECIFIED_FOR",
				argv,
				locale);
			errors.put(
				getRb(locale).getString("DATAFILE_HEADER"),
				message);

    	return null;
    }
	   

    // Any entry in errors stops the method before the host is contacted, including dump-path
    // errors above and any entries the caller passed in.
    if (!errors.isEmpty()) {
      return null;
    }

    ArrayList errorOutputList = null;
    errorOutputList =
      verifyIntegrateFiles(
		repositoryConnection,
        targetDatabaseName,
        targetDatabaseType,
        hostUser,
        hostPassword,
        locale,
        errors,
        dumpfilePath,
        dmpfilenames);


    String outputStr = (String) errorOutputList.get(0);
    // Get Error messge if available
    String errorMessage = (String) errorOutputList.get(2);
    // A failed run goes under the fixed key Error, and null is returned.
    if (errorMessage.length() != 0) {
      errors.put("Error", errorMessage);
      return null;
    }

    // Check Permission and other attributes
    // 1: dump file existence, 0: dump file read permission,
    // 2: data file existence, 3: data file read permission
    int outputIndex = 1;

    Vector noDatafileExistList = new Vector();
    Vector noDatafileReadExistList = new Vector();

    // fileindex counts size tokens plus files that printed no size. The first size belongs to the
    // dump file, so while a data file's tokens are read it sits at dmpfilenames[fileindex - 1].
    int fileindex = 0;
    // One slot per data file; a slot stays null when that file printed no size.
    String[] fileSizeList = new String[dmpfilenames.length];

    for (int i = 3; i < errorOutputList.size(); i++) {
      Object checkFile = errorOutputList.get(i);
      outputStr = (String) checkFile;
      // Example: a readable dump of size 100, a readable data file of size 200 and a missing one
      // give OK OK 100 OK OK 200 NOK NOK 0. The sizes 200 and 0 fill slots 0 and 1. The missing
      // file lands in both noDatafileExistList and noDatafileReadExistList, because its second NOK
      // is read as a read result.
      if (outputStr.equals("OK") || outputStr.equals("NOK")) {
        if (outputIndex == 1) {
          // Checking file existence
          if (!outputStr.equals("OK")) {
            Object argv[] = new Object[1];
            argv[0] = dumpfilePath;
            // Both dump-file checks write to the same key, so for a missing dump file the
            // read-permission message that follows replaces the existence one.
            errors.put(
            getRb(locale).getString("DUMP_FILE_LABEL"),
            getTransportMsg(
              "VALIDATE_NO_DUMPFILE_EXIST",
              argv,
              locale));
          }
          outputIndex = 0;
    }
      else if (outputIndex == 0) {
          if (!outputStr.equals("OK")) {
            Object argv[] = new Object[1];
            argv[0] = dumpfilePath;
            errors.put(
            getRb(locale).getString("DUMP_FILE_LABEL"),
            getTransportMsg(
              "VALIDATE_NO_DUMPFILE_READ_PERMISSION",
              argv,
              locale));
            // no size follows for an existing but unreadable dump file
            if ("OK".equals(errorOutputList.get(i - 1)))
              fileindex++;
          }

          // After the dump file's two results, the state alternates between 2 and 3 for the data
          // files.
          outputIndex = 2;
        }
        else if (outputIndex == 2) {
          // The bound lets fileindex reach the array length, because the element read is fileindex
          // - 1.
          if (!outputStr.equals("OK") && fileindex <= dmpfilenames.length) {

            String dfile = dmpfilenames[fileindex - 1];
            if (dfile != null) {
              noDatafileExistList.add(dfile);
            }
          }

          outputIndex = 3;

        }
        else if (outputIndex == 3) {
          if (!outputStr.equals("OK") && fileindex <= dmpfilenames.length) {
            String dfile = dmpfilenames[fileindex - 1];
            if (dfile != null) {
              noDatafileReadExistList.add(dfile);
            }
            // no size follows for an existing but unreadable data file
            if ("OK".equals(errorOutputList.get(i - 1)))
              fileindex++;
          }

          outputIndex = 2;
        }
      }
      else {
        // A file size; the first one belongs to the dump file
        if (fileindex > 0) {
          // Sizes are stored as the text getFileSize printed, without parsing.
          String fileSize = (String) checkFile;
          fileSizeList[fileindex - 1] = fileSize;
          TTSObject.printTTSMesg(
            TTSBean.m_logger,
            Priority.DEBUG, "ValidateTTS", "validateIntegrateFiles",
            "fileName: " + dmpfilenames[fileindex - 1] + " fileSize: "
            + fileSize);
        }
        // Also incremented for the dump file's size, which is what shifts each data file to
        // fileindex - 1.
        fileindex++;

      }
    }
    // Error message on missing export reconstruct datafiles.
    if (!noDatafileExistList.isEmpty()) {
      // All missing data files are joined into one message argument under DATAFILE_HEADER.
      Object argv[] = new Object[1];
      argv[0] = TTSUtil.vector2String(noDatafileExistList);

      String message =
        getTransportMsg("VALIDATE_NO_DATAFILE_EXIST", argv, locale);
      errors.put(getRb(locale).getString("DATAFILE_HEADER"), message);
    }

    // Unreadable data files use the same DATAFILE_HEADER key, so this put replaces the
    // missing-files message when both lists are non-empty.
    if (!noDatafileReadExistList.isEmpty()) {
      Object argv[] = new Object[1];
      argv[0] = TTSUtil.vector2String(noDatafileReadExistList);

      String message =
        getTransportMsg(
          "VALIDATE_NO_DATAFILE_READ_PERMISSION",
          argv,
          locale);
      errors.put(getRb(locale).getString("DATAFILE_HEADER"), message);
    }

    // Sizes are returned even when parsing added errors, so callers must check errors as well.
    return fileSizeList;
  }

  // Validate Copy Page:
  // . When copying to ASM, the diskgroup name must exist.
  // . Otherwise the files are validated as on the Conversion Page.
  public static Vector validateCopyPage(Connection repositoryConnection,
                                    Connection connection,
                                    String targetDatabaseName,
                                    String targetDatabaseType,
                                    String hostUser,
                                    String hostPassword,
                                    Locale locale,
                                    Hashtable errors,
                                    String[] dmpfilenames,
                                    String[] filesize,
                                    boolean isCopyToASM,
                                    String diskGroup) {

    String tmp;
    // No files is reported and null returned. Every path of this method returns null except the
    // delegation to validateConversionPage.
    if ((dmpfilenames == null) || (dmpfilenames.length == 0)) {
      errors.put(
        getRb(locale).getString("FILES"),
        getRb(locale).getString("VALIDATE_ERROR_NO_FILES"));
      return null;
    }

    tmp = dmpfilenames[0];
    // As on the conversion page, a first name starting with '+' skips all checks.
    if (tmp.startsWith("+")) {
      return null;
    }

    if (isCopyToASM) {

      // A blank diskgroup is not reported; the method just returns null.
      if (diskGroup == null || diskGroup.trim().equals("")) {
        return null;
      }

      PreparedStatement pstmt = null;
      ResultSet rset = null;

      try {
        // The diskgroup query uses the target connection, not the repository one. A null or closed
        // connection is logged, and null is returned with no error entry.
        if (connection == null || connection.isClosed()) {
          TTSObject.printTTSMesg(
            TTSBean.m_logger,
            Priority.ERROR, "ValidateTTS", "validateCopyPage()",
            "Null or Closed Connection");
          return null;
        }
      }
      catch (SQLException ex) {}

      try {
        // the diskgroup name without its leading '+'
        pstmt = connection.prepareStatement(
          "select name from v$asm_diskgroup where name=?");
        // For example, +DATA is looked up as DATA. The name is bound as a parameter and must match
        // the stored name exactly.
        pstmt.setString(1, diskGroup.substring(1));
        rset = pstmt.executeQuery();

      	    // A found row is only logged; no row adds VALIDATE_ERROR_NO_DISKGROUP_EXIST under the
      	    // DISKGROUP label.
      	    if (rset.next() ) {
              TTSObject.printTTSMesg(
                TTSBean.m_logger,
                Priority.DEBUG, "ValidateTTS", "validateCopyPage()",
                "diskgroup: " + diskGroup);
        }
		else {			
				Object  argv[] = new Object[1];
				argv[0] = diskGroup;	
    			String message = getTransportMsg(
    				"VALIDATE_ERROR_NO_DISKGROUP_EXIST", argv, locale);
                                errors.put(getRb(locale).getString("DISKGROUP"), message);
    		}

      }
      catch (SQLException ex) {
        // Query errors are logged, no entry is added, and null is returned.
        TTSObject.printTTSMesg(
          TTSBean.m_logger,
          Priority.ERROR, "ValidateTTS", "validateCopyPage()", ex);
        return null;
      }
      finally {
        JDBCUtil.close(pstmt, rset);
      }

      return null;

    }
    else {
      // Without ASM the dump files get the conversion checks; isCopyToASM, false here, fills the
      // isUseExistingCredentials parameter.
      return validateConversionPage(repositoryConnection,
                                 targetDatabaseName,
                                 targetDatabaseType,
                                 hostUser,
                                 hostPassword,
                                 locale,
                                 errors,
                                 dmpfilenames,
                                 filesize,
                                 isCopyToASM);
    }

  }

  // Schedule Page:
  // . The job name is given, at most 30 characters long, contains no
  //   spaces and is unique.
  public static void validateSchedulePage(Connection repositoryConnection,
                                      String targetDatabaseName,
                                      String targetDatabaseType,
                                      String hostUser,
                                      String hostPassword,
                                      Locale locale,
                                      Hashtable errors,
                                      String jobName) {

    // A null or blank name is reported with JOB_NAME_INCORRECT, and the method stops before the
    // other checks.
    if ((jobName == null) || jobName.trim().equalsIgnoreCase("")) {

      errors.put(
        getExportRb(locale).getString("JOB_NAME"),
        getExportRb(locale).getString("JOB_NAME_INCORRECT"));
      return;
    }

    // Check job name
    StringBuffer buffer = new StringBuffer();
    // Length and space problems build up in one buffer, each message ending in a newline. A
    // 31-character name containing a space therefore yields two lines under the single JOB_NAME
    // key.
    if (jobName.length() > 30) {
      buffer.append(
        getExportRb(locale).getString("JOB_NAME_INCORRECT") + "\n");
    }
    if (jobName.indexOf(' ') != -1) {
      buffer.append(
        getExportRb(locale).getString("JOB_NAME_SPACE_ERROR") + "\n");
    }

    try {
      // The cast requires the repository connection to be an EMConnection; any other Connection
      // type throws ClassCastException here.
      if (!DBJobObject.isJobNameUnique(
             (EMConnection) repositoryConnection,
        jobName)) {
        buffer.append(
          getDbObjectRb(locale).getString(
          "JOB_NAME_NOT_UNIQUE_ERROR") + "\n");
			}

      // Stored only when at least one check failed. If the uniqueness lookup throws, this put is
      // skipped and nothing is stored for the page.
      if (buffer.length() > 0) {
			errors.put(
          getExportRb(locale).getString("JOB_NAME"),
          buffer.toString());
      }
    }
    catch (SQLException e) {
      TTSObject.printTTSMesg(
        TTSBean.m_logger,
        Priority.ERROR, "ValidateTTS", "validateSchedulePage()", e);
    }
		
    return;
  }

  /**
   * Command-line run: connects to the repository and the target with fixed settings, runs
   * validateIntegrateFilesPage once and prints the collected messages.
   */
  public static void main(String[] args) {
    int nargsLeft = 0;
    int i = 0;
    nargsLeft = args.length;

    String repConnStr = "dbhost.example:15091:testdb";
    String targetConnStr = "dbhost.example:15091:testdb";
    String hostUser = "hostuser";
    String hostPassword = "<password>";
    String repUser = "SYSMAN";
    String repPassword = "<password>";
    String targetDatabaseName = "database";
    String targetDatabaseType = "oracle_database";
    String databaseUserName = "sys";
    String databaseRolePassword = "<password>";
    String databaseRole = "sysdba";

    StringBuffer buffer = new StringBuffer();
    // The settings are logged with the repository password masked; the host and database passwords
    // are not appended at all.
    buffer.append("\nrepConnStr: " + repConnStr);
    buffer.append("\ntargetConnStr: " + targetConnStr);
    buffer.append("\nhostUser: " + hostUser);
    buffer.append("\ntargetDatabaseName: " + targetDatabaseName);
    buffer.append("\ntargetDatabaseType: " + targetDatabaseType);
    buffer.append("\ndatabaseUserName: " + databaseUserName);
    buffer.append("\ndatabaseRole: " + databaseRole);
    buffer.append("\nrepUser: " + repUser);
    buffer.append("\nrepPassword: ****");


    TTSObject.printTTSMesg(buffer.toString());

    EMConnection targetConnection = null;
    EMConnection repositoryConnection = null;
    ConnectionFactory connectionFactory = new ConnectionFactory();

    try {
      repositoryConnection =
        (EMConnection)connectionFactory.createConnection(
          repConnStr, repUser, repPassword, null);
      // The target connection is opened with the database role as the fourth argument of
      // createConnection, where the repository connection passes null.
      targetConnection =
        (EMConnection)connectionFactory.createConnection(
          targetConnStr,
          databaseUserName,
          databaseRolePassword,
          databaseRole);

    }
    catch (SQLException ex) {
      // Exits with status 1 on a connection failure, and again below when either connection is
      // null.
      TTSObject.printTTSMesg("Connection: SQLException: " + ex);
      System.exit(1);
    }

    if ((targetConnection == null) || (repositoryConnection == null)) {
      TTSObject.printTTSMesg("Null Target or Repository connection");
      System.exit(1);
    }

    Hashtable errors = new Hashtable();
    DBJobObject dbJobObject = new DBJobObject();
    // DBJobObject is initialized on the target connection before validation runs.
    dbJobObject.initialize(targetConnection);

    String dumpfile = "/tmp/t1/test.dmp";
    String[] filepaths = {"/tmp/df1.dbf", "/tmp/db2.dbf"};
    validateIntegrateFilesPage(repositoryConnection, targetDatabaseName, targetDatabaseType,
                               hostUser, hostPassword, Locale.getDefault(),
                               errors, "dumpfile", filepaths, false);

    // Only the messages are printed, not their keys.
    printErrors(errors);

    errors.clear();
  }

  /**
   * Prints each message in errors on its own line, without its key. Hashtable enumeration order is
   * not guaranteed to follow insertion order.
   */
  public static void printErrors(Hashtable errors) {
    Enumeration e = errors.elements();
    while (e.hasMoreElements()) {
      System.out.println(e.nextElement());

    }

  }

  /**
   * Resolves a bundle class by name. ClassNotFoundException becomes NoClassDefFoundError, an
   * unchecked Error, so the static getters need no throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);

    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
