package oracle.sysman.emo.util.dbclone;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emo.util.DBVerify;

import org.apache.log4j.Category;

/**
 * Helper class for verifying capability of a remote host for cloning use.
 */
public class DBCloneVerify extends DBVerify {

    private static final Category m_logger =
            Category.getInstance("em.jobs.dbclone");

    // Perl require statements prepended to the scripts run on the remote host
    private static final String DB_COMMON_PL =
            "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n";

    private static final String CLONE_UTIL_PL =
            "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/dbclone/clone_util.pl\";\n";

    private static final String DB_CLONE_PL =
            "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/dbclone/db_clone.pl\";\n";

    // Returns the value as a single-quoted Perl string literal
    private static String perlLiteral(String value) {
        // String.valueOf turns a null argument into the four characters "null", so a null value
        // becomes the Perl string 'null' and never an undefined value.
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer("'");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Inside single quotes Perl treats only backslash and the single quote as special, so
            // escaping just these two keeps any other character, including $ and @, from being
            // interpolated. For example, it's -> 'it\'s' and a\b -> 'a\\b'.
            if (c == '\\' || c == '\'') {
                sb.append('\\');
            }
            sb.append(c);
        }
        sb.append('\'');
        return sb.toString();
    }


    /***************************************************************************
     * Verify SID by checking oratab on Source Host
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param sid
     *            - target database SID
     * @return PerlScriptOutput
     **************************************************************************/
    public static ArrayList verifySidWithOratab(Connection conn, String host,
                                                String platform, String user,
                                                String pass, String sid,
                                                Locale locale) {
        String script = CLONE_UTIL_PL +

                // parse parameters
                "$sid = $ARGV[0];\n" +
                // perl script call
                "$retVal = oratabCheck($sid);\n" + "print \"$retVal\";\n" +
                // exit
                "exit 0;\n";

        String args[] = { sid };

        return runPerlScript(conn, host, platform, user, pass, script, args,
                             null, locale);
    }

    /***************************************************************************
     * Verify SID by checking the process list on Source Host
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param sid
     *            - target database SID
     * @return PerlScriptOutput
     **************************************************************************/
    public static ArrayList verifySidWithProcess(Connection conn, String host,
                                                 String platform, String user,
                                                 String pass, String sid,
                                                 Locale locale) {
        String script = CLONE_UTIL_PL +

                // parse parameters
                "$sid = $ARGV[0];\n" +
                // perl script call
                "$retVal = instanceCheck($sid);\n" + "print \"$retVal\";\n" +
                // exit
                "exit 0;\n";

        String args[] = { sid };

        return runPerlScript(conn, host, platform, user, pass, script, args,
                             null,
                             locale);
    }

    /***************************************************************************
     * Verify SID by checking oratab, and the process list on Source Host and
     * also verify if the dababase has spfile.
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param sid
     *            - target database SID
     * @param oracleHome
     *            - target database oracle home
     * @return PerlScriptOutput
     **************************************************************************/
    public static ArrayList verifySid(Connection conn, String host,
                                      String platform, String user,
                                      String pass, String sid,
                                      String oracleHome, Locale locale) {
        String script = CLONE_UTIL_PL +

                // parse parameters
                "$sid = $ARGV[0];\n" + "$oracleHome = $ARGV[1];\n" +
                "$user = $ARGV[2];\n" +

                // perl script call
                "$retVal = instanceCheck($sid, $oracleHome);\n" +
                "$retVal .= \"###\";\n" + "$retVal .= oratabCheck($sid);\n" +
                "$retVal .= \"###\";\n" +
                "$retVal .= initoraSpfileCheck($oracleHome, $sid);\n" +
                "$retVal .= \"###\";\n" +
                "$retVal .= isOwnerOfOracleExecutable($user, $oracleHome);\n" +
                "$retVal .= \"###\";\n" + "$tns = getTNS_ADMIN($oracleHome);\n" +
                "if($tns eq \"\"){\n" + "  $retVal .= \" \";\n" + "}\n" +
                "else {\n" + "  $retVal .= $tns;\n" + "}\n" +
                "$retVal .= \"###\";\n" + "$orab = getORACLE_BASE();\n" +
                "if($orab eq \"\"){\n" + "  $retVal .= \" \";\n" + "}\n" +
                "else {\n" + "  $retVal .= $orab;\n" + "}\n" +

                "print \"$retVal\";\n" +
                // exit
                "exit 0;\n";

        String args[] = { sid, oracleHome, user };
        String delim = "###";

        return runPerlScript(conn, host, platform, user, pass, script, args,
                             delim, locale);
    }

    /***************************************************************************
     * Creates an empty file on the destination host
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - host's platform
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param file
     *            - file path
     * @return PerlScriptOutput
     **************************************************************************/
    public static ArrayList createEmptyFile(Connection conn, String host,
                                            String platform, String user,
                                            String pass, String file,
                                            Locale locale) {
        String script = CLONE_UTIL_PL +

                // parse parameters
                "$dir = $ARGV[0];\n" +

                // perl script call
                "$retVal = createZeroSizeFile($dir);\n" +
                "print \"$retVal\";\n" +

                // exit
                "exit 0;\n";

        String args[] = { file };

        return runPerlScript(conn, host, platform, user, pass, script, args,
                             null,
                             locale);
    }

    /***************************************************************************
     * Removes a file on the destination host
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - host's platform
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param file
     *            - file path
     * @return PerlScriptOutput
     **************************************************************************/
    public static ArrayList removeFile(Connection conn, String host,
                                       String platform, String user,
                                       String pass, String file, Locale locale) {
        String script = DB_COMMON_PL +

                // parse parameters
                "$fileName = $ARGV[0];\n" +

                // perl script call
                "removeFile($fileName);\n" +

                // exit
                "exit 0;\n";

        String args[] = { file };

        return runPerlScript(conn, host, platform, user, pass, script, args,
                             null,
                             locale);
    }

    /***************************************************************************
     * ftpGet a remote file from SourceHost to EMAgent machine
     *
     * @param conn
     *            - repository connection
     * @param srcHost
     *            - source host
     * @param srcPlatform
     *            - source host's platform
     * @param srcUsername
     *            - source host's username
     * @param srcPassword
     *            - source host's password
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - destination host's platform
     * @param username
     *            - destination machine's username
     * @param password
     *            - destination machine's password
     * @param srcFile
     *            - source host's file to be get
     * @param destFile
     *            - where to store this file at EMAGENT machine
     * @return PerlScriptOutput
     **************************************************************************/
    public static ArrayList ftpGet(Connection conn, String srcHost,
                                   String srcPlatform, String srcUsername,
                                   String srcPassword, String host,
                                   String platform, String username,
                                   String password, String srcFile,
                                   String destFile, Locale locale) {
        String script =

                DB_CLONE_PL +

                // parse parameters
                "$srcTargetName = $ARGV[0];\n" + "$srcUsername = $ARGV[1];\n" +

                // the password is quoted into the script, not passed as an argument
                "$srcPassword = " + perlLiteral(srcPassword) + ";\n" +

                "$srcFile = $ARGV[2];\n" + "$destFile = $ARGV[3];\n" +
                "$format = $ARGV[4];\n" +

                "mkdir(getDirname($destFile));\n" +

                // suppress the "ftp" statements
                "my $hideOutput = \"\";\n" +

                // perl script call
                "ftpGet($srcTargetName, $srcUsername, $srcPassword, " +
                "$srcFile, $destFile, $format, $hideOutput);\n" +

                // check the fetched file, then remove it
                "my $retVal = filesExist($destFile);\n" +

                "my @retVals = split /:/, $retVal;\n" + "$retVal = $retVals[0];\n" +
                "removeFile($destFile);\n" +

                "print \"ftpGet:\";\n" + "print \"$retVal\";\n" +

                "exit 0;\n";

        // "binary" is the transfer format, read by the script as $ARGV[4].
        String args[] =
            { srcHost, srcUsername, srcFile, destFile, "binary" };

        return runPerlScript(conn, host, platform, username, password, script,
                             args, null, locale);
    }

    /***************************************************************************
     * Verify cloning options for new backup set
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - host's platform
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param location
     *            - staging location
     * @param subDirPath
     *            - unique directory to be created under staging points
     * @param locale
     *            - locale selected for user session
     * @param oracleHome
     *            - source database oracle home
     * @param oracleSid
     *            - source database instance name
     * @param sourceDBUserName
     *            - source database user name
     * @param sourceDBPassword
     *            - source database user password
     * @param fileNames
     *            - source database files
     * @param scriptDir
     *            - where all the scripts are located
     * @return PerlScriptOutput
     * @throws IOException
     **************************************************************************/
    public static ArrayList
            verifySrcOptionsForNewBS(Connection conn, String host,
                                     String platform, String user, String pass,
                                     String location, String subDirPath,
                                     Locale locale, String oracleHome,
                                     String oracleSid, String sourceDBUserName,
                                     String sourceDBPassword,
                                     String fileNames[], String scriptDir) throws IOException {
        // convert list of files into single string with ::: separator
        String sFileNames = "";
        // A null array yields "", so the Perl side receives an empty file list. Every element is
        // trimmed and followed by ":::", for example {" a ","b"} -> "a:::b:::".
        if (fileNames != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < fileNames.length; i++) {
                sb.append(fileNames[i].trim());
                sb.append(":::");
            }

            // list of files as a single string
            sFileNames = sb.toString();
        }

        // pull in clone_util_10_2.pl from the scripts directory
        String fileContents = "";

        // This throws IOException when the file is missing, before any remote work starts. Its
        // contents are inlined after clone_util.pl, so later definitions can replace earlier ones.
        fileContents =
                getFileContent(scriptDir + System.getProperty("file.separator") +
                               "clone_util_10_2.pl");

        String script =

                CLONE_UTIL_PL + fileContents +

                // staging point
                "my $fileNames = " + perlLiteral(sFileNames) + ";\n" +
                "my $location = $ARGV[0];\n" + "my $subDirPath = $ARGV[1];\n" +
                "my $user = $ARGV[2];\n" + "my $oracleHome = $ARGV[3];\n" +
                "my $oracleSid = $ARGV[4];\n" +

                // credentials are quoted into the script, not passed as arguments
                "my $sourceDBUserName = " + perlLiteral(sourceDBUserName) + ";\n" +
                "my $sourceDBPassword = " + perlLiteral(sourceDBPassword) + ";\n" +

                "my $existingDir = findNearestExistingParentDir($location);\n" +

                "my $retVal = \"$existingDir\";\n" + "$retVal .= \"###\";\n" +

                // if parent dir cannot be found, no permission
                "if(($existingDir eq \"\") || ($existingDir eq \".\")){\n" +
                "  $retVal = \"###\";\n" + "  print \"$retVal\";\n" +
                "  exit 0;\n" + "}\n" +

                "$retVal .= dirWritePermission($existingDir);\n" +
                "$retVal .= \"###\";\n" + "$retVal .= getFreeSpace($existingDir);\n" +
                "$retVal .= \"###\";\n" +
                "$retVal .= getUniqueDirName($subDirPath);\n" +
                "$retVal .= \"###\";\n" +
                "$retVal .= testLocalConnection($oracleHome, $oracleSid, $sourceDBUserName, $sourceDBPassword);\n" +
                "$retVal .= \"###\";\n" +
                "$retVal .= isOwnerOfOracleExecutable($user, $oracleHome);\n" +
                "$retVal .= \"###\";\n" + "$retVal .= getFilesSize($fileNames);\n" +

                "print \"$retVal\";\n" + "exit 0;\n";

        // delimiter used to seperate between each stage
        String delim = "###";

        String args[] = { location, subDirPath, user, oracleHome, oracleSid };

        return runPerlScript(conn, host, platform, user, pass, script, args,
                             delim, locale);

    }

    /***************************************************************************
     * Verify cloning backup options for existing backup set
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - host's platform
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param location
     *            - staging location
     * @param filePath
     *            - backup file path
     * @param locale
     *            - locale selected for user session
     * @return PerlScriptOutput
     **************************************************************************/
    public static ArrayList
            verifySrcOptionsForExistBS(Connection conn, String host,
                                       String platform, String user,
                                       String pass, String location,
                                       String filePath, Locale locale) {
        String script = CLONE_UTIL_PL +

                "$location = $ARGV[0];\n" + "$filePath = $ARGV[1];\n" +

                "$retVal = dirExists($location);\n" + "$retVal .= \":\";\n" +

                // parent dir does not exist!
                "if($retVal eq \"NOK:\"){\n" + "  print \"$retVal\";\n" +
                "  exit 0;\n" + "}\n" +

                "$retVal .= dirReadPermission($location);\n" + "$retVal .= \":\";\n" +
                "$retVal .= filesExist($filePath);\n" +

                "print \"$retVal\";\n" + "exit 0;\n";

        String args[] = { location, filePath };

        return runPerlScript(conn, host, platform, user, pass, script, args,
                             ":", locale);
    }

    /***************************************************************************
     * Verify cloning archiving option
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - host's platform
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param location
     *            - staging location
     * @param filePath
     *            - backup file path
     * @param locale
     *            - locale selected for user session
     * @return PerlScriptOutput
     **************************************************************************/
    public static ArrayList
            verifyArchivingPage(Connection conn, String host, String platform,
                                String user, String pass, String location,
                                String filePath, Locale locale) {
        String script = CLONE_UTIL_PL +

                "$location = $ARGV[0];\n" + "$filePath = $ARGV[1];\n" +

                "$retVal = dirExists($location);\n" + "$retVal .= \":\";\n" +

                // parent dir does not exist!
                "if($retVal eq \"NOK:\"){\n" + "  print \"$retVal\";\n" +
                "  exit 0;\n" + "}\n" +

                "$retVal .= dirWritePermission($location);\n" + "$retVal .= \":\";\n" +

                // file path is not mandatory
                "if($filePath eq \"\"){\n" + "  print \"$retVal\";\n" +
                "  exit 0;\n" + "}\n" +

                "$retVal .= filesExist($filePath);\n" +
                "$retVal .= dirPermission($filePath);\n" + "$retVal .= \":\";\n" +

                "print \"$retVal\";\n" + "exit 0;\n";

        String args[] = { location, filePath };

        return runPerlScript(conn, host, platform, user, pass, script, args,
                             ":", locale);
    }

    /***************************************************************************
     * Check if network config file locaion is valid on SRC host
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - host's platform
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param location
     *            - location of network config files
     * @param files
     *            - network config files
     * @param locale
     *            - locale selected for user session
     * @return A list containing script exit status,script output.
     **************************************************************************/
    public static ArrayList
            verifyNetConfigFileLocation(Connection conn, String host,
                                        String platform, String user,
                                        String pass, String location,
                                        String files[], Locale locale) {

        // convert list of files into single string with ::: separator
        StringBuffer sb = new StringBuffer();

        // A null files array throws NullPointerException here. An empty array sends "" to the
        // script.
        for (int i = 0; i < files.length; i++) {
            sb.append(files[i].trim());
            sb.append(":::");
        }

        // list of files as a single string
        String fileNames = sb.toString();

        String script = CLONE_UTIL_PL +

                // shared directory path
                "$fileNames = " + perlLiteral(fileNames) + ";\n" +

                "$location = $ARGV[0];\n" +

                "$retVal = dirExists($location);\n" + "$retVal .= \":\";\n" +

                // location does not exist!
                "if($retVal eq \"NOK:\"){\n" + "  print \"$retVal\";\n" +
                "  exit 0;\n" + "}\n" +

                "$retVal .= dirWritePermission($location);\n" + "$retVal .= \":\";\n" +
                "$retVal .= filesExist($fileNames);\n" +
                "$retVal .= dirsPermission($fileNames);\n" + "$retVal .= \":\";\n" +

                "print \"$retVal\";\n" +

                "exit 0;\n";

        String args[] = { location };

        return runPerlScript(conn, host, platform, user, pass, script, args,
                             ":", locale);
    }

    /***************************************************************************
     * Verify if the files' path is valid
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - destination host's platform
     * @param username
     *            - destination host's username
     * @param password
     *            - destination host's password
     * @param filePath
     *            - file path
     * @param locale
     *            - locale selected for user session
     * @return An array containing script exit status,script output
     **************************************************************************/
    public static ArrayList filesValidated(Connection conn, String host,
                                           String platform, String username,
                                           String password, String[] filePath,
                                           Locale locale) {

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < filePath.length; i++) {
            sb.append(filePath[i].trim());
            sb.append(":::");
        }

        String sFilePath = sb.toString();

        String script = CLONE_UTIL_PL +

                "my $fileName = " + perlLiteral(sFilePath) + ";\n" +

                "my $retVal = filesChecking($fileName);\n" +

                "print \"$retVal\";\n" + "exit 0;\n";

        // A null args array means the script takes no arguments, and all of its input is inlined
        // as Perl literals.
        return runPerlScript(conn, host, platform, username, password, script,
                             null, ":", locale);

    }

    /***************************************************************************
     * Verify if the files' size matches user update
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - destination host's platform
     * @param username
     *            - destination host's username
     * @param password
     *            - destination host's password
     * @param fileName
     *            - file path
     * @param fileSize
     *            - file size
     * @param locale
     *            - locale selected for user active session
     * @return An array containing script exit status,script output
     **************************************************************************/
    public static ArrayList filesSizeChecking(Connection conn, String host,
                                              String platform, String username,
                                              String password,
                                              String[] fileName,
                                              String[] fileSize, Locale locale) {

        StringBuffer sb = new StringBuffer();

        // The names and sizes are joined independently, so entries are matched by position. Both
        // arrays must have the same order and length for the pairs to line up.
        for (int i = 0; i < fileName.length; i++) {
            sb.append(fileName[i].trim());
            sb.append(":::");
        }

        String sFilePath = sb.toString();

        StringBuffer sizeBuf = new StringBuffer();

        for (int i = 0; i < fileSize.length; i++) {
            sizeBuf.append(fileSize[i].trim());
            sizeBuf.append(":::");
        }

        String sFileSize = sizeBuf.toString();

        String script = CLONE_UTIL_PL +

                "my $fileName = " + perlLiteral(sFilePath) + ";\n" +
                "my $fileSize = " + perlLiteral(sFileSize) + ";\n" +

                "my $retVal = filesSizeChecking($fileName, $fileSize);\n" +

                "print \"$retVal\";\n" + "exit 0;\n";

        // Unlike the other file checks, this output is split on "###".
        return runPerlScript(conn, host, platform, username, password, script,
                             null, "###", locale);

    }

    /***************************************************************************
     * Get a file from the remote host and store it in a local temp file
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param destPlatform
     *            - destination host's platform
     * @param destUsername
     *            - destination host's username
     * @param destPassword
     *            - destination host's password
     * @param emdFile
     *            - file on the remote host
     * @param prefix
     *            - temp file prefix
     * @param suffix
     *            - temp file suffix
     * @return Return the path of the local temp file
     **************************************************************************/
    public static String getFileFromEMD(Connection conn, String host,
                                        String destPlatform,
                                        String destUsername,
                                        String destPassword, String emdFile,
                                        String prefix, String suffix,
                                        Locale locale) throws Exception {

        if (conn == null) {
            m_logger.error("DBCloneVerify.getFileFromEMD(): No repository connection!");
            throw new Exception(getMessage(locale, "ERR_NOREPCON"));
        }

        if ((host == null) || (destPlatform == null)) {
            m_logger.error("DBCloneVerify.getFileFromEMD(): No target specified!");
            throw new Exception(getMessage(locale, "ERR_NOTARGET"));
        }

        InputStream inputStream = null;
        FileWriter output = null;
        InputStreamReader reader = null;
        String fileName = null;

        File tmpFile = null;

        try {

            if (m_logger.isDebugEnabled()) {
                m_logger.debug("DBCloneVerify.getFileFromEMD(): EMDFilePath on Destination: " +
                               emdFile);
            }

            // Create EMDClient and do remoteGet
            EMDClient client = createRemoteEMDClient(conn, host, destPlatform);

            if (client == null) {
                m_logger.error("DBCloneVerify.getFileFromEMD(): Null EMDClient!");
                throw new Exception(getMessage(locale, "ERR_NOCLIENT"));
            }

            inputStream =
                    client.remoteGet(destUsername, destPassword, emdFile);

            // Create a local temp file
            tmpFile = File.createTempFile(prefix, suffix);
            fileName = tmpFile.getAbsolutePath();

            if (m_logger.isDebugEnabled()) {
                m_logger.debug("DBCloneVerify.getFileFromEMD(): " + fileName +
                               " created.");
            }

            output = new FileWriter(tmpFile);
            reader = new InputStreamReader(inputStream);

            // This copies in 32 KB chunks until read returns -1. The characters are decoded with
            // the platform default charset, so binary or non-default-encoded files may change.
            int bufsize = 32 * 1024;
            char buf[] = new char[bufsize];
            int num = 0;
            do {
                // read some bytes
                num = reader.read(buf, 0, bufsize);

                // write read bytes
                if (num >= 0) {
                    output.write(buf, 0, num);
                    // Flushing after every chunk pushes each block to disk as it is written, at
                    // the cost of one write call per chunk.
                    output.flush();
                }
            } while (num >= 0);
        } catch (Exception e) {
            m_logger.error("DBCloneVerify.getFileFromEMD(): Exception: " +
                           emdFile + ": " + e.toString());
            // The original exception is replaced by a new one whose message is the file path and
            // the cause's text. The temp file may stay behind after a failure.
            throw new Exception(emdFile + ": " + e.toString());
        } finally {
            // The reader wraps inputStream, so closing the stream is enough to release it.
            // Exceptions thrown while closing are only logged.
            try {
                if (output != null) {
                    output.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                m_logger.error("DBCloneVerify.getFileFromEMD(): Finally Exception: " +
                               e.toString());
            }
        }

        return fileName;
    }

    /***************************************************************************
     * Put a local file to the remote host.
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param destPlatform
     *            - destination host's platform
     * @param destUsername
     *            - destination host's username
     * @param destPassword
     *            - destination host's password
     * @param localFile
     *            - local file to put
     * @param emdFile
     *            - file path on the remote host
     **************************************************************************/
    public static void putFileToEMD(Connection conn, String host,
                                    String destPlatform, String destUsername,
                                    String destPassword, String localFile,
                                    String emdFile, Locale locale) throws Exception {

        if (conn == null) {
            m_logger.error("DBCloneVerify.putFileToEMD(): No repository connection!");
            throw new Exception(getMessage(locale, "ERR_NOREPCON"));
        }

        if ((host == null) || (destPlatform == null)) {
            m_logger.error("DBCloneVerify.putFileToEMD(): No target specified!");
            throw new Exception(getMessage(locale, "ERR_NOTARGET"));
        }

        InputStream inputStream = null;
        BufferedReader stdOut = null;

        try {
            if (m_logger.isDebugEnabled()) {
                m_logger.debug("DBCloneVerify.putFileToEMD(): EMDFilePath on Destination: " +
                               emdFile);
            }

            // Create EMDClient
            EMDClient client = createRemoteEMDClient(conn, host, destPlatform);

            if (client == null) {
                m_logger.error("DBCloneVerify.putFileToEMD(): Null EMDClient!");
                throw new Exception(getMessage(locale, "ERR_NOCLIENT"));
            }

            // Do remotePut
            inputStream =
                    client.remotePut(destUsername, destPassword, localFile,
                                     emdFile);

            // Drain the command output
            stdOut = new BufferedReader(new InputStreamReader(inputStream));

            String currentText = null;

            // The output is read and thrown away so the remote put can run to completion before
            // the stream is closed.
            while ((currentText = stdOut.readLine()) != null) {

            }

        } catch (Exception e) {
            m_logger.error("DBCloneVerify.putFileToEMD(): Exception: " +
                           e.toString());
            // The original exception is rethrown unchanged after it is logged.
            throw e;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                m_logger.error("DBCloneVerify.putFileToEMD(): Finally Exception: " +
                               e.toString());
            }
        }

    }

    // Runs checkAndSwitchLogMode of db_clone.pl on the remote host.
    public static ArrayList
            checkAndSwitchLogMode(Connection conn, String host,
                                  String platform, String user, String pass,
                                  String oracle_home, String oracle_sid,
                                  String sourceDBUserName,
                                  String sourceDBPassword,
                                  String emDelimitedCommand,
                                  String delimitedParams, InitParamAttributes iParams, Locale locale) {
        ArrayList returnInfo = new ArrayList(); // return value.
        Integer exitValue = null; // exit status of Perl script run.
        String stdout = null;
        String stderr = null;
        ArrayList errorInfo = new ArrayList(); // error info bundle.
        String sOldLogModeOut = "";
        ArrayList oldLogModeInfo = new ArrayList();
        String modifiedParamsNames = ":::";
        String modifiedParamsValues = ":::";
        String delimitedParams2 = ":::";

        EMDClient client = null; // remote emds client handle.
        RemoteOperationResult result;

        // An empty or null parameter string becomes ":::". Passing "" as a command-line argument
        // would make the matching $ARGV entry empty, and the positional $ARGV[3..5] passed to
        // checkAndSwitchLogMode would then receive empty values.
        if (delimitedParams != null && !delimitedParams.equals("")) {
            delimitedParams2 = delimitedParams;
        }
        if (iParams != null) {
            modifiedParamsNames = iParams.getUserModifiedInitParametersNames();
            modifiedParamsValues = iParams.getUserModifiedInitParametersValues();

            // The same ":::" placeholder stands in for an empty name or value list, so $ARGV[4]
            // and $ARGV[5] always have a non-empty value.
            if (modifiedParamsNames.equals("")) {
                modifiedParamsNames = ":::";
            }

            if (modifiedParamsValues.equals("")) {
                modifiedParamsValues = ":::";
            }

        }

        // These null checks come after the iParams calls, so a null connection or host still lets
        // iParams be read first. The failure is reported in an error bundle with code 4097 instead
        // of by throwing.
        if (conn == null) {
            errorInfo =
                    errBundle(4097, "error", getMessage(locale,
                                                        "ERR_NOREPCON"));
            return errorInfo;
        }

        if ((host == null) || (platform == null)) {
            errorInfo =
                    errBundle(4097, "error", getMessage(locale,
                                                        "ERR_NOTARGET"));
            return errorInfo;
        }

        // emDelimitedCommand is inserted as raw Perl source between set_env and the call that
        // follows, so it runs with the environment already set for this home and SID.
        String targetOpts =

                DB_CLONE_PL +

                "$oracle_home = $ARGV[0]; \n" + "$oracle_sid = $ARGV[1]; \n" +

                // the password is quoted into the script, not passed as an argument
                "$sourceDBUserName = $ARGV[2]; \n" +
                "$sourceDBPassword = " + perlLiteral(sourceDBPassword) + ";\n" +

                "set_env($oracle_home, $oracle_sid); \n" +

                emDelimitedCommand +

                "checkAndSwitchLogMode($ARGV[3], $ARGV[4], $ARGV[5]); \n" +
                "exit 0;\n";

        // Run perl script and return status

        if (exitValue == null) {
            try {
                client = createRemoteEMDClient(conn, host, platform);
            } catch (SQLException e) {
                // No repository connection

                errorInfo =
                        errBundle(4097, "error", e.getMessage());
                return errorInfo;
            }

            if (client == null) {
                // Unable to create remote EM TCP client

                errorInfo =
                        errBundle(4097, "error", getMessage(locale,
                                                            "ERR_NOCLIENT"));
                return errorInfo;
            }

            // Run script on the remote host

            result =
                    remoteOp(client, user, pass, "%perlbin%/perl", new String[] {
                             "-", oracle_home, oracle_sid, sourceDBUserName, delimitedParams2,
                              modifiedParamsNames, modifiedParamsValues }, targetOpts,
                             locale);

            // error may be present

            exitValue = new Integer(result.getExitVal());

            // A non-zero exit returns the error bundle in place of the normal three-element list.
            // Callers have to tell the two shapes apart.
            if (exitValue.intValue() != 0) {
                errorInfo =
                        errBundle(exitValue.intValue(), "error", result.getOutput());
                return errorInfo;
            }

            // script output, only logged

            String output = result.getOutput();

            if (m_logger.isDebugEnabled()) {
                m_logger.debug("DBCloneObject.checkAndSwitchLogMode(): Output: " +
                               output + "\n");
            }

        }

        // stdout and stderr are never assigned in this method, so slots 1 and 2 are always "". The
        // script output is only written to the debug log.
        returnInfo.add(exitValue.toString());
        returnInfo.add((stdout == null) ? "" : stdout);
        returnInfo.add((stderr == null) ? "" : stderr);

        return returnInfo;
    }

    // Obtains the current maximum log sequence and timestamp information of
    // the database.
    public static ArrayList
            getMaxLogSequenceNum(Connection conn, String host, String platform,
                                 String user, String pass, String oracle_home,
                                 String oracle_sid, String sourceDBUserName,
                                 String sourceDBPassword,
                                 String emDelimitedCommand, Locale locale, String scriptsDir) throws
            IOException {
        ArrayList returnInfo = new ArrayList(); // return value.
        Integer exitValue = null; // exit status of Perl script run.
        String stdout = null;
        String stderr = null;
        ArrayList errorInfo = new ArrayList(); // error info bundle.
        String maxLogSequence = null;
        String maxLogTimeStamp = null;
        String secondLogOut = "";

        EMDClient client = null; // remote emds client handle.
        RemoteOperationResult result;

        if (conn == null) {
            errorInfo =
                    errBundle(4097, "error", getMessage(locale,
                                                        "ERR_NOREPCON"));
            return errorInfo;
        }

        if ((host == null) || (platform == null)) {
            errorInfo =
                    errBundle(4097, "error", getMessage(locale,
                                                        "ERR_NOTARGET"));
            return errorInfo;
        }

        // Unlike the other callers, scriptsDir is used here as the full path of the file to
        // include, and nothing is appended to it.
        String fileContents = getFileContent(scriptsDir);

        String targetOpts =

                DB_CLONE_PL +

                "$oracle_home = $ARGV[0]; \n" + "$oracle_sid = $ARGV[1]; \n" +

                // the password is quoted into the script, not passed as an argument
                "$sourceDBUserName = $ARGV[2]; \n" +
                "$sourceDBPassword = " + perlLiteral(sourceDBPassword) + ";\n" +

                "set_env($oracle_home, $oracle_sid); \n" +

                emDelimitedCommand +

                fileContents +

                "getMaxStamp();\n" + "getMaxSeqNum(); \n" + "exit 0;\n";

        // Run perl script and return status

        if (exitValue == null) {
            try {
                client = createRemoteEMDClient(conn, host, platform);
            } catch (SQLException e) {
                // No repository connection

                errorInfo =
                        errBundle(4097, "error", e.getMessage());
                return errorInfo;
            }

            if (client == null) {
                // Unable to create remote EM TCP client

                errorInfo =
                        errBundle(4097, "error", getMessage(locale,
                                                            "ERR_NOCLIENT"));
                return errorInfo;
            }

            // Run script on the remote host

            result =
                    remoteOp(client, user, pass, "%perlbin%/perl", new String[] { "-",
                             oracle_home, oracle_sid, sourceDBUserName }, targetOpts,
                             locale);

            // error may be present

            exitValue = new Integer(result.getExitVal());

            if (exitValue.intValue() != 0) {
                errorInfo =
                        errBundle(exitValue.intValue(), "error", result.getOutput());
                return errorInfo;
            }

            String output = result.getOutput();

            if (m_logger.isDebugEnabled()) {
                m_logger.debug("DBCloneObject.getMaxLogSequenceNum(): output START: " +
                               output);
                m_logger.debug("DBCloneObject.getMaxLogSequenceNum(): output END");
            }

            // one value per output line, after a fixed-length label
            StringTokenizer tok = new StringTokenizer(output, "\n");
            if (tok.hasMoreTokens()) {
                // The fixed offsets 11, 9 and 8 assume each line starts with a label of that
                // length. A line shorter than its offset throws StringIndexOutOfBoundsException,
                // which is not caught here. Fewer than three lines leaves the later values null,
                // or "" for secondLogOut.
                maxLogTimeStamp = tok.nextToken().substring(11).trim();
            }
            if (tok.hasMoreTokens()) {
                maxLogSequence = tok.nextToken().substring(9).trim();
            }
            if (tok.hasMoreTokens()) {
                secondLogOut = tok.nextToken().substring(8).trim();
            }
        }

        returnInfo.add(exitValue.toString());
        returnInfo.add((stdout == null) ? "" : stdout);
        returnInfo.add((stderr == null) ? "" : stderr);

        // The caller reads values by position: exit value, stdout, stderr, then sequence, second
        // log output and timestamp. Note that this order differs from the order the values were
        // parsed in.
        returnInfo.add(maxLogSequence);
        returnInfo.add(secondLogOut);

        returnInfo.add(maxLogTimeStamp);
        return returnInfo;
    }


    /***************************************************************************
     * Start the given listener on the remote host.
     **************************************************************************/

    public static ArrayList startLsnr(Connection conn,
                                      String host,
                                      String platform,
                                      String user,
                                      String pass,
                                      String oracle_home,
                                      String oracle_sid,
                                      String listenerName,
                                      String listenerFile,
                                      Locale locale) {
        ArrayList returnInfo = new ArrayList(); // return value.

        String stdout = null;
        String stderr = null;

        Integer exitValue = null; // exit status of Perl script run.
        ArrayList errorInfo = new ArrayList(); // error info bundle.

        EMDClient client = null; // remote emds client handle.
        RemoteOperationResult result;


        // This method has no null check on conn, host or platform. Bad values surface from
        // createRemoteEMDClient or remoteOp instead.
        String targetOpts =

                DB_CLONE_PL +

                "$oracle_home = $ARGV[0]; \n"
                + "$oracle_sid = $ARGV[1]; \n"
                + "$listenerName = $ARGV[2]; \n"
                + "$listenerFile = $ARGV[3]; \n"
                + "set_env($oracle_home, $oracle_sid); \n" +
                "startLsnr($listenerName, $listenerFile); \n" + "exit 0;\n"

                ;

        // Run perl script and return status

        if (exitValue == null) {

            try {
                client = createRemoteEMDClient(conn, host, platform);
            } catch (SQLException e) {
                // No repository connection

                errorInfo =
                        errBundle(4097, "error", e.getMessage());
                return errorInfo;
            }

            if (client == null) {
                // Unable to create remote EM TCP client

                errorInfo =
                        errBundle(4097, "error", getMessage(locale,
                                                            "ERR_NOCLIENT"));
                return errorInfo;
            }

            // Run script on the remote host
            String frontendHostCmd = "%perlbin%/perl";
            String[] args = new String[] { "-", oracle_home, oracle_sid, listenerName, listenerFile };

            result =
                    remoteOp(client, user, pass, frontendHostCmd, args, targetOpts,
                             locale);

            // error may be present

            exitValue = new Integer(result.getExitVal());

            // Only args[0] through args[3] are logged, and args[0] is the "-" marker, so
            // listenerFile never appears in the log.
            if (m_logger.isDebugEnabled())
                m_logger.debug("DBCloneObject.startLsnr(): args: " + args[0] + " " +
                               args[1] + " " + args[2] + " " + args[3]);

            if (exitValue.intValue() != 0) {
                errorInfo =
                        errBundle(exitValue.intValue(), "error", result.getOutput());
                return errorInfo;
            }
        }

        // stdout and stderr are never assigned here, so the list is always {exitValue, "", ""} on
        // success.
        returnInfo.add(exitValue.toString());
        returnInfo.add((stdout == null) ? "" : stdout);
        returnInfo.add((stderr == null) ? "" : stderr);

        return returnInfo;
    }

    // Obtains the current maximum log sequence, timestamp, version and
    // control file information of the database.

    public static ArrayList
            getMaxInfo(Connection conn, String host, String platform,
                       String user, String pass, String oracle_home,
                       String oracle_sid, String sourceDBUserName,
                       String sourceDBPassword, String emDelimitedCommand,
                       Locale locale) {
        ArrayList returnInfo = new ArrayList(); // return value.
        Integer exitValue = null; // exit status of Perl script run.
        String stdout = null;
        String stderr = null;
        ArrayList errorInfo = new ArrayList(); // error info bundle.
        String maxLogSequence = null;
        String maxLogTimeStamp = null;
        String maxVersion = null;
        String minVersion = null;
        String osVersion = null;
        String controlfile = null;

        EMDClient client = null; // remote emds client handle.
        RemoteOperationResult result;

        // getMaxInfo also skips the null checks on conn, host and platform that
        // getMaxLogSequenceNum does.
        String targetOpts =


                DB_CLONE_PL +

                "$oracle_home = $ARGV[0]; \n" + "$oracle_sid = $ARGV[1]; \n" +
                // the password is quoted into the script, not passed as an argument
                "$sourceDBUserName = $ARGV[2]; \n" +
                "$sourceDBPassword = " + perlLiteral(sourceDBPassword) + ";\n" +

                "set_env($oracle_home, $oracle_sid); \n" +

                emDelimitedCommand + "getMaxInfo(); \n" +

                "exit 0;\n";

        // Run perl script and return status

        if (exitValue == null) {

            try {
                client = createRemoteEMDClient(conn, host, platform);
            } catch (SQLException e) {
                // No repository connection

                errorInfo =
                        errBundle(4097, "error", e.getMessage());
                return errorInfo;
            }

            if (client == null) {
                // Unable to create remote EM TCP client

                errorInfo =
                        errBundle(4097, "error", getMessage(locale,
                                                            "ERR_NOCLIENT"));
                return errorInfo;
            }

            String frontendHostCmd = "%perlbin%/perl";
            String[] args = new String[] { "-", oracle_home, oracle_sid, sourceDBUserName };
            result =
                    remoteOp(client, user, pass, frontendHostCmd, args, targetOpts,
                             locale);

            // error may be present

            exitValue = new Integer(result.getExitVal());


            if (m_logger.isDebugEnabled())
                m_logger.debug("DBCloneObject.getMaxLogSequenceNum(): args: " + args[0] + " " +
                               args[1] + " " + args[2] + " " + args[3]);

            if (exitValue.intValue() != 0) {
                errorInfo =
                        errBundle(exitValue.intValue(), "error", result.getOutput());
                return errorInfo;
            }

            String output = result.getOutput();

            if (m_logger.isDebugEnabled())
                m_logger.debug("DBCloneObject.getMaxLogSequenceNum(): output: " +
                               output);

            // one value per output line, after a 7 character label
            StringTokenizer tok = new StringTokenizer(output, "\n");

            if (tok.hasMoreTokens()) {
                // Every line is assumed to carry a 7 character label. A shorter line throws
                // StringIndexOutOfBoundsException. Missing lines leave the matching values null in
                // the returned list.
                maxLogTimeStamp = tok.nextToken().substring(7).trim();
            }
            if (tok.hasMoreTokens()) {
                maxLogSequence = tok.nextToken().substring(7).trim();
            }
            if (tok.hasMoreTokens()) {
                maxVersion = tok.nextToken().substring(7).trim();
            }
            if (tok.hasMoreTokens()) {
                minVersion = tok.nextToken().substring(7).trim();
            }
            if (tok.hasMoreTokens()) {
                osVersion = tok.nextToken().substring(7).trim();
            }
            if (tok.hasMoreTokens()) {
                controlfile = tok.nextToken().substring(7).trim();
            }
        }

        returnInfo.add(exitValue.toString());
        returnInfo.add((stdout == null) ? "" : stdout);
        returnInfo.add((stderr == null) ? "" : stderr);

        // The positions after the first three are timestamp, sequence, max version, min version,
        // OS version and control file, in the same order the lines were parsed.
        returnInfo.add(maxLogTimeStamp);
        returnInfo.add(maxLogSequence);
        returnInfo.add(maxVersion);
        returnInfo.add(minVersion);
        returnInfo.add(osVersion);
        returnInfo.add(controlfile);
        return returnInfo;
    }


    /***************************************************************************
     *  backupNetworkConfigFiles
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - host's platform
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param listenerFile
     *            - listener.ora
     * @param listenerBK
     *            - listener.ora
     * @param tnsnamesFile
     *            - tnsnames.ora
     * @param tnsnamesBK
     *            - tnsnames.ora
     * @param sqlnetFile
     *            - sqlnet.ora
     * @return PerlScriptOutput
     **************************************************************************/

    public static ArrayList backupNetworkConfigFiles(Connection conn,
                                                     String host,
                                                     String platform,
                                                     String user,
                                                     String pass,
                                                     String listenerFile,
                                                     String listenerBK,
                                                     String tnsnamesFile,
                                                     String tnsnamesBK,
                                                     String sqlnetFile,
                                                     Locale locale) {

        ArrayList returnInfo = new ArrayList(); // return value.
        Integer exitValue = null; // exit status of Perl script run.
        String stdout = null;
        String stderr = null;
        ArrayList errorInfo = new ArrayList(); // error info bundle.

        EMDClient client = null; // remote emds client handle.
        RemoteOperationResult result;

        if (conn == null) {
            errorInfo =
                    errBundle(4097, "error", getMessage(locale,
                                                        "ERR_NOREPCON"));
            return errorInfo;
        }

        if ((host == null) || (platform == null)) {
            errorInfo =
                    errBundle(4097, "error", getMessage(locale,
                                                        "ERR_NOTARGET"));
            return errorInfo;
        }

        String targetOpts =

                CLONE_UTIL_PL +

                "$listenerFile = $ARGV[0]; \n" +
                "$listenerBk = $ARGV[1]; \n" +
                "$tnsnamesFile = $ARGV[2]; \n" +
                "$tnsnamesBk = $ARGV[3]; \n" +
                "$sqlnetFile = $ARGV[4]; \n" +
                "backupNetConfigFiles($listenerFile, $listenerBk, $tnsnamesFile, $tnsnamesBk, $sqlnetFile);\n" +
                "`$exit`;\n";

        // Run perl script and return status

        if (exitValue == null) {
            try {
                client = createRemoteEMDClient(conn, host, platform);
            } catch (SQLException e) {
                // No repository connection

                errorInfo =
                        errBundle(4097, "error", e.getMessage());
                return errorInfo;
            }

            if (client == null) {
                // Unable to create remote EM TCP client

                errorInfo =
                        errBundle(4097, "error", getMessage(locale,
                                                            "ERR_NOCLIENT"));
                return errorInfo;
            }

            // Run script on the remote host

                result =
                        remoteOp(client, user, pass, "%perlbin%/perl",
                                new String[] { "-", listenerFile, listenerBK,
                                tnsnamesFile, tnsnamesBK, sqlnetFile },
                                targetOpts, locale);

            // error may be present

            exitValue = new Integer(result.getExitVal());

            if (exitValue.intValue() != 0) {
                errorInfo =
                        errBundle(exitValue.intValue(), "error", result.getOutput());
                return errorInfo;
            }
        }

        // On success the list is always {exitValue, "", ""}, because stdout and stderr are never
        // set in this method.
        returnInfo.add(exitValue.toString());
        returnInfo.add((stdout == null) ? "" : stdout);
        returnInfo.add((stderr == null) ? "" : stderr);
        return returnInfo;
    }

    /***************************************************************************
     *  backupFile
     *
     * @param conn
     *            - repository connection
     * @param host
     *            - host where we should connect to
     * @param platform
     *            - host's platform
     * @param user
     *            - oracle user
     * @param pass
     *            - password for oracle user
     * @param file
     *            - file to be backedup
     * @param fileBackup
     *            - backup file
     * @return PerlScriptOutput
     **************************************************************************/
    public static ArrayList backupFile(Connection conn,
                                       String host,
                                       String platform,
                                       String user,
                                       String pass,
                                       String file,
                                       String fileBackup,
                                       Locale locale) {

        ArrayList returnInfo = new ArrayList(); // return value.
        Integer exitValue = null; // exit status of Perl script run.
        String stdout = null;
        String stderr = null;
        ArrayList errorInfo = new ArrayList(); // error info bundle.

        EMDClient client = null; // remote emds client handle.
        RemoteOperationResult result;

        if (conn == null) {
            errorInfo =
                    errBundle(4097, "error", getMessage(locale,
                                                        "ERR_NOREPCON"));
            return errorInfo;
        }

        if ((host == null) || (platform == null)) {
            errorInfo =
                    errBundle(4097, "error", getMessage(locale,
                                                        "ERR_NOTARGET"));
            return errorInfo;
        }

        String targetOpts =

                DB_COMMON_PL +

                "$file = $ARGV[0]; \n" + "$fileBk = $ARGV[1]; \n" +
                "copyFile($file, $fileBk);\n" +
                "`$exit`;\n";

        // Run perl script and return status

        if (exitValue == null) {
            try {
                client = createRemoteEMDClient(conn, host, platform);
            } catch (SQLException e) {
                // No repository connection

                errorInfo =
                        errBundle(4097, "error", e.getMessage());
                return errorInfo;
            }

            if (client == null) {
                // Unable to create remote EM TCP client

                errorInfo =
                        errBundle(4097, "error", getMessage(locale,
                                                            "ERR_NOCLIENT"));
                return errorInfo;
            }

            // Run script on the remote host

                result =
                        remoteOp(client, user, pass, "%perlbin%/perl",
                                new String[] { "-", file, fileBackup },
                                targetOpts, locale);

            // error may be present

            exitValue = new Integer(result.getExitVal());

            if (exitValue.intValue() != 0) {
                errorInfo =
                        errBundle(exitValue.intValue(), "error", result.getOutput());
                return errorInfo;
            }
        }

        // On success the list is always {exitValue, "", ""}, because stdout and stderr are never
        // set in this method.
        returnInfo.add(exitValue.toString());
        returnInfo.add((stdout == null) ? "" : stdout);
        returnInfo.add((stderr == null) ? "" : stderr);
        return returnInfo;
    }

    // Find a port that is available to use
    public static ArrayList getFreePort(Connection conn, String host,
                                        String platform, String user,
                                        String pass, Locale locale) {
        // With both args and delimiter null, the output is returned unsplit.
        return runPerlScript(conn, host, platform, user, pass, CLONE_UTIL_PL +
                             "$retVal = getFreePort();\n" +

                             "print \"$retVal\";\n" +

                             // exit
                             "exit 0;\n", null, null, locale);
    }

    /*
     Search for a free port starting at the given starting port.
     */
    public static ArrayList getFreePortAfterStartingPort(Connection conn,
                                                         String host,
                                                         String platform,
                                                         String user,
                                                         String pass,
                                                         String startingPort,
                                                         String scriptsDir,
                                                         Locale locale) throws
            IOException {

        // The script is made of this file alone, with no clone_util.pl require in front of it, so
        // getFreePortAfterStartingPort must be defined in the file.
        String fileContents =
                getFileContent(scriptsDir + System.getProperty("file.separator") +
                               "clone_util_10_2.pl");

        // startingPort is embedded as a Perl string literal. A null value becomes 'null'.
        return runPerlScript(conn, host, platform, user, pass,
                fileContents +
                // parse parameters
                "my $startingPort = " + perlLiteral(startingPort) + ";\n" +
                // perl script call
                "my $retVal = getFreePortAfterStartingPort($startingPort);\n" +
                "print \"$retVal\";\n" +
                // exit
                "exit 0;\n",
                null, null, locale);
    }

    /*
     Test if files exist and have read permission
     */
    public static ArrayList filesPermissonCheck(Connection conn, String host,
                                                String platform,
                                                String username,
                                                String password,
                                                String[] filePath1,
                                                String[] filePath2,
                                                Locale locale) {

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < filePath1.length; i++) {
            sb.append(filePath1[i].trim());
            sb.append(":::");
        }

        String sFilePath1 = sb.toString();

        StringBuffer path2Buf = new StringBuffer();

        for (int i = 0; i < filePath2.length; i++) {
            path2Buf.append(filePath2[i].trim());
            path2Buf.append(":::");
        }

        String sFilePath2 = path2Buf.toString();

        String script = CLONE_UTIL_PL +

                "my $fileName1 = " + perlLiteral(sFilePath1) + ";\n" +
                "my $fileName2 = " + perlLiteral(sFilePath2) + ";\n" +

                "my $retVal = filesReadPermission($fileName1);\n" +
                "$retVal .= dirsPermission($fileName2);\n" + "$retVal .= \":\";\n" +

                "print \"$retVal\";\n" + "exit 0;\n";

        return runPerlScript(conn, host, platform, username, password, script,
                             null, ":", locale);
    }
    
    // Check whether the given files are raw devices, using clone_util_10_2.pl
    public static ArrayList areRawDevices(Connection conn,
			String host, String platform, String username, String password,
			String[] devices, Locale locale, String scriptsDir)
			throws IOException {

    	StringBuffer sb = new StringBuffer();

        for (int i = 0; i < devices.length; i++) {
            sb.append(devices[i].trim());
            sb.append(":::");
        }
    	
        String sRawDevices = sb.toString();

        String fileContents = "";

        fileContents =
                getFileContent(scriptsDir + System.getProperty("file.separator") +
                               "clone_util_10_2.pl");
        
        // Only the contents of clone_util_10_2.pl are used here, with no require of clone_util.pl
        // before them.
        String script = fileContents +
        // parse parameters
        "my $fileName = " + perlLiteral(sRawDevices) + ";\n" +
        // perl script call
        "my $retVal = checkRawDevices($fileName);\n" +

        "print \"$retVal\";\n" + "exit 0;\n";
        return runPerlScript(conn, host, platform, username, password, script,
                             null, ":", locale);

    }

}
