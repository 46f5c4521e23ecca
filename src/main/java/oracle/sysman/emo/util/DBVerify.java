package oracle.sysman.emo.util;

import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.dbclone.DBCloneUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 *  . The class is used to :
 *      . Check disk space
 *      . Run OS command
 *      . Check file/directory read/write/execute permission
 *      . Create directory
 *      . Check whether 'username'/'password' can log onto the database machine
 * 
 */
public class DBVerify
{
    /*
     ===============================
     Static Class Attributes
     =============================== */

    // Logger for EM jobs
    private static final Category m_logger = Category.getInstance("em.jobs");

    /**
     * This is prepended to the remote scripts so they can call the helpers in db_common.pl.
     * $ENV{EMDROOT} is expanded by Perl on the agent host, not in Java.
     */
    protected static final String DB_COMMON_PL = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n";
    
    // Helper to set error type
    protected static final int D_WARNING = 0x800;

    // Helper to set error type
    protected static final int D_ERROR = 0x1000;

    // Helper to set message code category
    protected static final String MSGTYPE_WARNING = "warning";

    // Helper to set message code category
    protected static final String MSGTYPE_ERROR = "error";
    
    // Error and warning codes
    public static final int ERR_GENERAL           = -(D_ERROR);
    /**
     * Both general codes are negative, so they never equal one of the positive codes below. Their
     * magnitudes, 4096 and 2048, are the bits the callers test.
     */
    public static final int WARN_GENERAL          = -(D_WARNING);
    /**
     * The callers' bit test gives these codes different types. 4101 to 4103 (0x1005 to 0x1007)
     * contain 0x1000 and are reported as "error". 2056 to 2060 (0x808 to 0x80C) do not contain it
     * and are reported as "warning".
     */
    public static final int ERR_NOSETUID          = 4101;
    public static final int ERR_NOSUCHUSER        = 4102;
    public static final int ERR_BADPASSWORD       = 4103;
    public static final int ERR_FAILEDRUN         = 2056;
    public static final int ERR_FAILEDFORK        = 2057;
    public static final int ERR_FAILEDEXEC        = 2058;
    public static final int ERR_INTERRUPTED       = 2060;

    // For parsing output from db_common.pl
    public static final String DELIMITER      = ":::";
    
    // Stored Information for the target passed in from servlet
    public static final int NUM_DB_PROPS  = 5;
    /**
     * These are indexes into the array built by getDBProperties. Each must stay below NUM_DB_PROPS
     * (5).
     */
    public static final int SID_PROP      = 0;
    public static final int DB_NAME_PROP  = 1;
    public static final int OH_PROP       = 2;
    public static final int EMD_URL_PROP  = 3;
    public static final int TNS_PROP      = 4;

    //buffer used for reading in perl script
    public static final int READ_FILE_BUFFERSIZE = 32768;

    //connection service class
    static Class connectionServiceClass;

    //messages class
    static Class dbVerifyMsgClass;

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of the Database specified by the user
     * @param locale The locale the error message should be in
     * @return ArrayList[0]: error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     *                 [3]: Agent version
     */
    public static ArrayList getAgentVersion(Connection emConnection, String targetName, String targetType, Locale locale)
    {
        String remoteEmdUrl = null;
        EMDClient emdClient = null;
        String msgType      = null;
        int errCode         = 0;
        String message  = null;
        ArrayList info   = null;
        
        if(emConnection == null)
        {
            info = errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON"));
        }
        else if((targetName == null) || (targetType == null))
        {
            info = errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET"));
        }
        else
        {
            try
            {
                remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);

                if(remoteEmdUrl == null)
                {
                    info = errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL"));
                }
            }
            catch(SQLException e)
            {
                info = errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage());
            }

            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                info = errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT"));
            }
            
            // The agent is queried only when no earlier step produced an error bundle.
            if((info == null) && (emdClient != null))
            {
                try 
                {
                    String agentVersion = emdClient.getAgentVersion();
                    
                    info = new ArrayList();
                    // The layout matches errBundle, with the version added at index 3.
                    info.add(new Integer(errCode).toString());
                    info.add("");
                    info.add("");
                    info.add(agentVersion);
                }
                catch(CommException e)
                {
                    // An empty translated message falls back to the raw exception message.
                    String errMsg  = e.getTranslatedMessage(locale);
                    
                    if((errMsg == null) || (errMsg.equals("")))
                    {
                        errMsg = e.getMessage();
                    }

                    info = errBundle(ERR_GENERAL, MSGTYPE_ERROR, errMsg);
                }            
            }
        }
        
        return info;
    }

    /**
     * This method runs a Perl script on a remote agent.
     *
     * @param emConnection    - The connection used to communicate with the database.
     * @param targetName      - The name of the target.
     * @param targetType      - The type of target.
     * @param osUser          - OS user id.
     * @param osPassword      - User's password.
     * @param script          - Perl script to run.
     * @param args            - Arguments to pass to Perl scripts (can be null).
     * @param delimiter       - Delimiter used to separate different pieces of information returned from the script.
     *                          If null then a single value will be returned.
     * @param locale          - Locale that error messages should be in.
     * 
     * @return ArrayList      - Strings: index = 0, exit code. index = 1, error message type.
     *                                   index = 2, error message (internationalized)
     *                                   index = 3... - Values returned from the script.
     */
    public static ArrayList runPerlScript(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                          String script, String[] args, String delimiter, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String programName          = null;
        String output               = null;
        String msgType              = null;
        String errCode              = null;
        String errMsg               = null;
        int exitCode                = 0;
        int i                       = 0;
        ArrayList tokens            = null;

        // This is checked before getEmdURL, which calls prepareStatement on the connection without
        // a null test.
        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        // The script text is sent as the Perl program unchanged.
        String cmd = script;        

        if(exitCode == 0)
        {
            try
            {
                remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
            }
            catch(SQLException e)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
            }
            
            if(remoteEmdUrl == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
            }

            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;

            perlPath = "%perlbin%/perl";            
                
            // Perl reads the program from standard input when its first argument is "-". The
            // entries after it become @ARGV, so args[0] is $ARGV[0] in the script.
            if((args != null) && (args.length > 0))
            {
                // There are args to pass to Perl scripts.
                String params[] = new String[args.length + 1];

                // First params is always "-".
                params[0] = "-";
                
                // Now add the rest of each argument.
                for(i = 0; i < args.length; i++)
                {
                    params[i + 1] = args[i];
                }
                
                result = remoteOp(emdClient, osUser, osPassword, perlPath, params, cmd, locale);
            }
            else
            {
                // With no args, a single empty string is passed instead of "-". Scripts run this
                // way read nothing from @ARGV, as in checkIfWinPlatform and getORACLE_BASE.
                String params[] = new String[]{""};
                
                // No args to pass.
                result = remoteOp(emdClient, osUser, osPassword, perlPath, params, cmd, locale);
            }

            exitCode = result.getExitVal();

            if(exitCode != 0)
            {                    
                // Callers classify a failure by bit 0x1000 of the code's magnitude. ERR_GENERAL
                // (-4096) and 4101 to 4103 have it, so they come back as "error". WARN_GENERAL
                // (-2048), 2056 to 2060, and a raw script exit such as 1 lack it, so they come
                // back as "warning".
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                // On failure the agent output is returned as the message at index 2, and no script
                // values follow.
                return(errBundle(exitCode, msgType, result.getOutput()));
            }
            
            tokens = new ArrayList();
            if(delimiter != null)
            {
                if(m_logger.isEnabledFor(Priority.DEBUG))
                {
                    m_logger.debug("DBVerify.runPerlScript(): Output: " + result.getOutput());
                }
                // With a delimiter, the output is split by getTokens, and each field becomes one
                // entry from index 3 onward.
                tokens = getTokens(result.getOutput(), delimiter);
            }
            else
            {
                // No token processing needed.
                tokens.add(result.getOutput());
            }
        }

        // On success the layout is "0", "", "", followed by the script values, the same first
        // three slots as errBundle.
        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);

        for(i = 0; i < tokens.size(); i++)
        {
            // Return output (value(s)) from the script.
            info.add(tokens.get(i));
        }
        
        return info;
    }

    public static ArrayList runOsScript(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                        String script, String[] args, String delimiter, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String programName          = null;
        String output               = null;
        String msgType              = null;
        String errCode              = null;
        String errMsg               = null;
        int exitCode                = 0;
        int i                       = 0;
        ArrayList tokens            = null;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        // The command runs inside Perl backticks, so it goes through the remote shell and only its
        // standard output is printed back. The command text must not contain a backtick. The
        // command's own exit status is not checked, so the perl run itself decides exitCode.
        String cmd = "print `" + script + "`"; // to run OS script
        
        if(exitCode == 0)
        {
            try
            {
                remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
            }
            catch(SQLException e)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
            }
            
            if(remoteEmdUrl == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
            }

            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;

            perlPath = "%perlbin%/perl";            
                
            if((args != null) && (args.length > 0))
            {
                // There are args to pass to Perl scripts.
                String params[] = new String[args.length + 1];

                // First params is always "-".
                params[0] = "-";
                
                // Now add the rest of each argument.
                for(i = 0; i < args.length; i++)
                {
                    params[i + 1] = args[i];
                }
                
                result = remoteOp(emdClient, osUser, osPassword, perlPath, params, cmd, locale);
            }
            else
            {
                String params[] = new String[]{""};
                
                // No args to pass.
                result = remoteOp(emdClient, osUser, osPassword, perlPath, params, cmd, locale);
            }

            exitCode = result.getExitVal();

            if(exitCode != 0)
            {                    
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }
            
            tokens = new ArrayList();
            if(delimiter != null)
            {
                tokens = getTokens(result.getOutput(), delimiter);
            }
            else
            {
                // No token processing needed.
                tokens.add(result.getOutput());
            }
        }

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);

        for(i = 0; i < tokens.size(); i++)
        {
            // Return output (value(s)) from the script.
            info.add(tokens.get(i));
        }
        
        return info;
    }

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param dirName The name of the directory to check space for
     * @param locale The locale the error message should be in
     * @return ArrayList[0]: error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     *                 [3]: free space in K Bytes
     *                 [4]: Free space in Bytes
     */
    public static ArrayList getFreeSpace(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                         String dirName, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String programName          = null;
        String output               = null;
        String msgType              = null;
        String errCode              = null;
        String errMsg               = null;
        String warningMsg = "";
        int exitCode                = 0;
        long freeKB                 = 0;
        long freeBytes              = 0;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        String cmd = (DB_COMMON_PL +
                      "$dirName     = $ARGV[0];\n" +
                      "$freeKB = getFreeSpace($dirName);\n" +
                      "print \"$freeKB\";\n" +
                      "`$exit`;\n" );
        try
        {
            remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
        }
        catch(SQLException e)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
        }
        
        if(remoteEmdUrl == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
        }

        if(exitCode == 0)
        {
            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;

            perlPath    = "%perlbin%/perl";            
            // "-" makes perl read the program from standard input, and dirName becomes $ARGV[0].
            String[] options = new String[]{"-", dirName};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd, locale);                
            exitCode = result.getExitVal();
                        
            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }
               
            warningMsg = "";
            // Only the first comma-separated field is used, trimmed. For example, output "1048576"
            // gives freeKB 1048576 and freeBytes 1073741824. Empty output leaves both at 0 and is
            // still returned as success.
            StringTokenizer tok = new StringTokenizer(result.getOutput(), ",");

            if(tok.hasMoreTokens() == true)
            {
                String temp = tok.nextToken().trim();
                try 
                {
                    freeKB     = parseLong(temp);
                    freeBytes      = freeKB * 1024;                    
                }
                catch(Exception e)
                {
                    // Non-numeric output becomes ERR_GENERAL with the exception text as the
                    // message, and no sizes are returned.
                    return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.toString()));
                }
            }
        }
        

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);
        info.add(new Long(freeKB).toString());
        info.add(new Long(freeBytes).toString());
        return info;
    }

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param filePath The absolute path of the file to find the size for
     * @param locale The locale the error message should be in
     * @return ArrayList[0]: error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     *                 [3]: size in K Bytes
     *                 [4]: size in Bytes
     */
    public static ArrayList getFileSize(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                        String filePath, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String programName          = null;
        String output               = null;
        String msgType              = null;
        String errCode              = null;
        String errMsg               = null;
        String warningMsg = "";
        int exitCode                = 0;
        long sizeKB                 = 0;
        long sizeBytes              = 0;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        String cmd = (DB_COMMON_PL +
                      "$fileName    = $ARGV[0];\n" +
                      "$needKB = getFileSize($fileName);\n" +
                      "print \"$needKB\";\n" +
                      "`$exit`;\n" );
        try
        {
            remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
        }
        catch(SQLException e)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
        }
        
        if(remoteEmdUrl == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
        }

        if(exitCode == 0)
        {
            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;

            perlPath    = "%perlbin%/perl";            
            String[] options = new String[]{"-", filePath};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd, locale);                
            exitCode = result.getExitVal();
                        
            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }
               
            warningMsg = "";
            StringTokenizer tok = new StringTokenizer(result.getOutput(), ",");

            if(tok.hasMoreTokens() == true)
            {
                String temp = tok.nextToken().trim();
                try 
                {
                    // The parsed value is treated as bytes here.
                    sizeBytes  = parseLong(temp);
                }
                catch(Exception e)
                {
                    return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.toString()));
                }
                // KB is integer division, so it truncates: 1500 bytes gives 1 KB and 1023 bytes
                // gives 0.
                sizeKB     = sizeBytes / 1024;
            }
        }
        

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);
        info.add(new Long(sizeKB).toString());
        info.add(new Long(sizeBytes).toString());
        return info;
    }

    /**
     * The failure is logged and the same exception is rethrown. The callers turn it into an
     * ERR_GENERAL bundle.
     */
    private static long parseLong(String s) throws Exception
    {
        long retNum = 0;
        try
        {
            retNum = Long.parseLong(s);
        }
        catch(Exception e)
        {
            if(m_logger.isEnabledFor(Priority.ERROR))
            {
                m_logger.error("DBVerify.parseLong(): Exception: " + e.getMessage());
            }
            throw e;
        }

        return retNum;
    }

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param locale The locale the error message should be in
     * @return ArrayList[0] : error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     */
    public static ArrayList verifyCredentials(Connection emConnection, String osUser, String osPassword, String targetName,
                                              String targetType, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String programName          = null;
        String output               = null;
        String msgType              = null;
        String errCode              = null;
        String errMsg               = null;
        int exitCode                = 0;
        String warningMsg           = "";
        int i                       = 0;

        try
        {
            // The URL lookup runs before the credential check, so a repository SQL error is
            // reported even when the credentials are empty.
            remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
        }
        catch(SQLException e)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
        }
        
        return _verifyCredentials(emConnection, osUser, osPassword, targetName, targetType, locale, remoteEmdUrl);
    }

    /**
     * This overload does no repository lookup. The caller supplies the agent URL, and a null URL
     * yields ERR_NOURL.
     */
    public static ArrayList verifyCredentials(Connection emConnection, String osUser, String osPassword, String targetName,
                                              String targetType, Locale locale, String remoteEmdUrl)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        EMDClient emdClient         = null;
        String programName          = null;
        String output               = null;
        String msgType              = null;
        String errCode              = null;
        String errMsg               = null;
        int exitCode                = 0;
        String warningMsg           = "";
        int i                       = 0;

        return _verifyCredentials(emConnection, osUser, osPassword, targetName, targetType, locale, remoteEmdUrl);
    }

    /**
     * This is the shared check behind both verifyCredentials overloads. A null target name or type
     * is rejected first. Empty credentials are rejected next. Only then is the agent contacted.
     */
    public static ArrayList _verifyCredentials(Connection emConnection, String osUser, String osPassword, String targetName,
                                               String targetType, Locale locale, String remoteEmdUrl)
    {
        ArrayList info              = new ArrayList();
        EMDClient emdClient         = null;
        String msgType              = null;
        String errMsg               = null;
        String emdCmdString         = "";
        int exitCode                = 0;
        String perlPath             = null;

        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        // An empty user or password is rejected before any agent contact.
        if((osUser != null) && (!osUser.equals("")) && (osPassword != null) && (!osPassword.equals("")))
        {
            // The script does nothing but exit 0. Success therefore only shows that the agent
            // accepted the OS login and could start perl. A bad login comes back through remoteOp
            // as ERR_NOSUCHUSER or ERR_BADPASSWORD.
            emdCmdString = "exit 0;\n";
        }
        else
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCREDENTIALS")));
        }

        if(exitCode == 0)
        {
            if(remoteEmdUrl == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
            }

            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;
            perlPath = "%perlbin%/perl";
            String[] programArgs = new String[]{""};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, programArgs, emdCmdString, locale);            
            exitCode = result.getExitVal();
            
            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }
        }

        info.add(new Integer(exitCode).toString());        
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);

        return info;
    }
    
    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param filePath The absolute path of the file to check existence for
     * @param locale The locale the error message should be in
     * @return ArrayList[0]: error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     *                 [3]: Exists or ""
     */
    public static ArrayList fileExists(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                       String filePath, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String programName          = null;
        String msgType              = null;
        String errMsg               = null;
        int exitCode                = 0;
        String exists               = null;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        // Only the first ':'-separated field of the helper's result is printed. main treats "OK"
        // there as "exists".
        String cmd = (DB_COMMON_PL +
                      "my $fileName    = $ARGV[0];\n" +
                      "my $retVal = filesExist($fileName);\n" + 
                      "my @retVals = split /:/, $retVal;\n" +
                      "$retVal = $retVals[0];\n" +
                      "print \"$retVal\";\n" +
                      "`$exit`;\n" );

        try
        {
            remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
        }
        catch(SQLException e)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
        }
        
        if(remoteEmdUrl == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
        }

        if(exitCode == 0)
        {
            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            perlPath = "%perlbin%/perl";
            RemoteOperationResult result;
            // filePath becomes $ARGV[0].
            String[] options = new String[]{"-", filePath};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd, locale);            
            exitCode = result.getExitVal();
            
            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }

            exists = result.getOutput();
        }

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);
        info.add(exists);

        return info;
    }

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param filePaths The absolute paths of the files to check existence for
     * @param locale The locale the error message should be in
     * @return ArrayList[0]: error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     *                 [3...]: one result per file
     */

    public static ArrayList filesExist(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                       String[] filePaths, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String programName          = null;
        String msgType              = null;
        String errMsg               = null;
        int exitCode                = 0;
        ArrayList tokens            = null;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        if(filePaths == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOFILE")));
        }

        if(exitCode == 0)
        {
            try
            {
                remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
            }
            catch(SQLException e)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
            }
            
            if(remoteEmdUrl == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
            }

            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            perlPath = "%perlbin%/perl";
            StringBuffer initFiles = new StringBuffer();

            for(i = 0; i < filePaths.length; i++)
            {
                // Each path is trimmed and followed by ":::". For example, {"/a", " /b "} becomes
                // "/a:::/b:::". A null element throws NullPointerException here.
                initFiles.append(filePaths[i].trim());
                initFiles.append(DELIMITER); // delimiter
            }

            // The backslash conversion runs before the escaping, so the backslashes added for '"',
            // '$' and '@' reach Perl unchanged. The result goes inside a double-quoted Perl
            // literal. Unlike dirsExist, the names are embedded in the script and not passed
            // through @ARGV.
            String fileName = perlEscapeInterpolation(DBCloneUtil.convertBackslash(initFiles.toString()));
            
            StringBuffer cmd = new StringBuffer();
            cmd.append(DB_COMMON_PL);
            cmd.append("my $fileName = \"");
            cmd.append(fileName);
            cmd.append("\";\n");
            cmd.append("my $retVal = filesExist($fileName);\n");
            cmd.append("print \"$retVal\";\n");
            cmd.append("`$exit`;\n");
            
            RemoteOperationResult result;
            // The file names are embedded in the script; only "-" is passed as argument.
            String[] options = new String[]{"-"};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd.toString(), locale);            
            exitCode = result.getExitVal();
            
            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }

            tokens = new ArrayList();
            String warningMsg = "";
            // The script output is split on a single ':', not on DELIMITER. StringTokenizer drops
            // empty fields, so result i lines up with filePaths[i] only while every field is
            // non-empty. main relies on this order when it prints hc_two[i-3].
            StringTokenizer tok = new StringTokenizer(result.getOutput(), ":");

            while(tok.hasMoreTokens())
            {
                String aDir = tok.nextToken().trim();
                tokens.add(aDir);
            }
        }

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);

        for(i = 0; i < tokens.size(); i++)
        {
            info.add(tokens.get(i));
        }

        return info;
    }

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param dirName The absolute path of the dirctory to check existence for
     * @param locale The locale the error message should be in
     * @return ArrayList[0] : error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     *                 [3]: Exists or ""
     */

    public static ArrayList dirExists(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                      String dirName, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String programName          = null;
        String msgType              = null;
        String errMsg               = null;
        int exitCode                = 0;
        String exists               = null;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        String cmd = (DB_COMMON_PL +
                      "$dirName    = $ARGV[0];\n" +
                      "$retVal = dirExists($dirName);\n" +
                      "print \"$retVal\";\n" +
                      "`$exit`;\n" );
        try
        {
            remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
        }
        catch(SQLException e)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
        }
        
        if(remoteEmdUrl == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
        }

        if(exitCode == 0)
        {            
            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;
            perlPath = "%perlbin%/perl";
            String[] options = new String[]{"-", dirName};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd, locale);            
            exitCode = result.getExitVal();
            
            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }

            exists = result.getOutput();            
        }

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);
        info.add(exists);

        return info;
    }

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param dirNames The absolute paths of the directories to check existence for
     * @param locale The locale the error message should be in
     * @return ArrayList[0]: error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     *                 [3...]: one result per directory
     */

    public static ArrayList dirsExist(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                      String[] dirNames, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String programName          = null;
        String msgType              = null;
        String errMsg               = null;
        int exitCode                = 0;
        ArrayList tokens            = null;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        if(dirNames == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NODIR")));
        }
        
        String cmd = (DB_COMMON_PL + "my $dirNames = $ARGV[0];\n" +
                      "my $retVal = dirsExist($dirNames);\n" +
                      "print \"$retVal\";\n" +
                      "`$exit`;\n" );
        if(exitCode == 0)
        {
            try
            {
                remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
            }
            catch(SQLException e)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
            }
            
            if(remoteEmdUrl == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
            }

            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            perlPath = "%perlbin%/perl";
            StringBuffer initDirs = new StringBuffer();

            for(i = 0; i < dirNames.length; i++)
            {
                // All names travel as one "dir1:::dir2:::" argument in $ARGV[0], so they need no
                // Perl escaping. A null element throws NullPointerException.
                initDirs.append(dirNames[i].trim());
                initDirs.append(DELIMITER);
            }

            String dirNamesStr = initDirs.toString();

            RemoteOperationResult result;
            String[] options = new String[]{"-", dirNamesStr};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd, locale);            
            exitCode = result.getExitVal();
            
            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }

            tokens = new ArrayList();
            String warningMsg = "";
            // This uses the same ':' split as filesExist. Empty fields are skipped, so a result
            // lines up with dirNames by position only when none is empty.
            StringTokenizer tok = new StringTokenizer(result.getOutput(), ":");

            while(tok.hasMoreTokens())
            {
                String aDir = tok.nextToken().trim();
                tokens.add(aDir);
            }            
        }

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);

        for(i = 0; i < tokens.size(); i++)
        {
            info.add(tokens.get(i));
        }

        return info;
    }

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param filePath The absolute path of the file to check read permission for
     * @param locale The locale the error message should be in
     * @return ArrayList[0] : error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     *                 [3]: output of the check
     */
    public static ArrayList fileReadPermission(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                               String filePath, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String msgType              = null;
        String errMsg               = null;
        int exitCode                = 0;
        String permission           = null;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        String cmd = (DB_COMMON_PL +
                      "$fileName    = $ARGV[0];\n" +
                      "$retVal = fileReadPermission($fileName);\n" +
                      "print \"$retVal\";\n" +
                      "`$exit`;\n" );

        try
        {
            remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
        }
        catch(SQLException e)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
        }
        
        if(remoteEmdUrl == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
        }

        if(exitCode == 0)
        {
            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;
            perlPath = "%perlbin%/perl";
            String[] options = new String[]{"-", filePath};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd, locale);            
            exitCode = result.getExitVal();
            
            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }

            permission = result.getOutput();            
        }

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);
        info.add(permission);

        return info;
    }

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param commandToRun The command to check execute permission for
     * @param oracleHome The Oracle home on the remote host
     * @param oracleSid The Oracle SID on the remote host
     * @param locale The locale the error message should be in
     * @return ArrayList[0] : error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     *                 [3]: output of the check
     */
    public static ArrayList fileExecutePermission(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                               String commandToRun, String oracleHome, String oracleSid, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String msgType              = null;
        String errMsg               = null;
        int exitCode                = 0;
        String permission           = null;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        String cmd = (DB_COMMON_PL +
                      "$commandToRun    = $ARGV[0];\n" +
                      "$oracleHome      = $ARGV[1];\n" +
                      "$oracleSid    = $ARGV[2];\n" +
                      "$retVal = fileExecutePermission($commandToRun, $oracleHome, $oracleSid);\n" +
                      "print \"$retVal\";\n" +
                      "`$exit`;\n" );
        try
        {
            remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
        }
        catch(SQLException e)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
        }
        
        if(remoteEmdUrl == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
        }

        if(exitCode == 0)
        {
            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;
            perlPath = "%perlbin%/perl";
            // The order must match the script: commandToRun is $ARGV[0], oracleHome is $ARGV[1]
            // and oracleSid is $ARGV[2].
            String[] options = new String[]{"-", commandToRun, oracleHome, oracleSid};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd, locale);            
            exitCode = result.getExitVal();
            
            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }

            permission = result.getOutput();            
        }

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);
        info.add(permission);

        return info;
    }

    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param dirName The absolute path of directory to check permissions for
     * @param locale The locale the error message should be in
     * @return ArrayList[0] : error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     */
    public static ArrayList dirPermission(Connection emConnection, String targetName, String targetType, String osUser, String osPassword,
                                          String dirName, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String msgType              = null;
        String errMsg               = null;
        int exitCode                = 0;
        String permission           = null;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        String cmd = (DB_COMMON_PL + "$dirName    = $ARGV[0];\n" +
                      "$retVal = dirPermission($dirName);\n" +
                      "print \"$retVal\";\n" +
                      "`$exit`;\n" );
        try
        {
            remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
        }
        catch(SQLException e)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
        }
        
        if(remoteEmdUrl == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
        }

        if(exitCode == 0)
        {
            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;
            perlPath = "%perlbin%/perl";            
            String[] options = new String[]{"-", dirName};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd, locale);            
            exitCode = result.getExitVal();                            

            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }
            permission = result.getOutput();
        }

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);
        info.add(permission);

        return info;
    }

    
    /**
     * 
     * @param emConnection The Connection used to communicate with the database
     * @param targetName The name of the Database specified by the user
     * @param targetType The type of Database specified by the user
     * @param osUser The username to log into the remote process with
     * @param osPassword The password to log into the remote process with
     * @param dirName The absolute path of the dorectory to create
     * @param locale The locale the error message should be in
     * @return ArrayList[0] : error code
     *                 [1]: Error Message type e.g. "error"
     *                 [2]: Internationalized error message
     */
    public static ArrayList mkDir(Connection emConnection, String targetName, String targetType, String osUser,
                                  String osPassword, String dirName, Locale locale)
    {
        ArrayList info              = new ArrayList();
        String contactServletUrl    = null;
        String remoteEmdUrl         = null;
        EMDClient emdClient         = null;
        String perlPath             = null;
        String msgType              = null;
        String errMsg               = null;
        int exitCode                = 0;
        String mk_retVal           = null;
        int i                       = 0;

        if(emConnection == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON")));
        }
        
        if((targetName == null) || (targetType == null))
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET")));
        }

        String cmd = (DB_COMMON_PL + "$dirName    = $ARGV[0];\n" +
                      "$retVal = mkDir($dirName);\n" +
                      "print \"$retVal\";\n" +
                      "`$exit`;\n" );
        try
        {
            remoteEmdUrl = getEmdURL(emConnection, targetName, targetType);
        }
        catch(SQLException e)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, e.getMessage()));
        }
        
        if(remoteEmdUrl == null)
        {
            return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL")));
        }

        if(exitCode == 0)
        {
            emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);
            if(emdClient == null)
            {
                return(errBundle(ERR_GENERAL, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT")));
            }
            
            RemoteOperationResult result;
            perlPath = "%perlbin%/perl";            
            String[] options = new String[]{"-", dirName};
            result = remoteOp(emdClient, osUser, osPassword, perlPath, options, cmd, locale);            
            exitCode = result.getExitVal();                            

            if(exitCode != 0)
            {
                if((Math.abs(exitCode) & D_ERROR) > 0)
                {
                    msgType = MSGTYPE_ERROR;
                }
                else
                {
                    msgType = MSGTYPE_WARNING;
                }

                return(errBundle(exitCode, msgType, result.getOutput()));
            }

            mk_retVal = result.getOutput();            
            
        }

        info.add(new Integer(exitCode).toString());
        info.add(msgType == null ? "" : msgType);
        info.add(errMsg == null ? "" : errMsg);
        info.add(mk_retVal);

        return info;
    }

    /**
     * osUser is passed as $ARGV[0]. With no delimiter, the whole output comes back as a single
     * value at index 3.
     */
    public static ArrayList isDBAMember(Connection emConnection, String targetName, String targetType, String osUser, 
                                        String osPassword, Locale locale)
    {
        String cmdString = (DB_COMMON_PL +
                            "my $user = $ARGV[0];\n" +
                            "my $retVal = isDBAMember($user);\n" +
                            "print \"$retVal\";\n" +
                            "`$exit`;\n" );

        return runPerlScript(emConnection, targetName, targetType, osUser, osPassword, cmdString, new String[]{osUser}, null, locale);
    }

    public static ArrayList isOSAuthenticated(Connection emConnection, String targetName, String targetType, String osUser, 
                                              String osPassword, String hostOracleHome, String hostOracleSid, String sourceDBUser,
                                              String sourcePassword, Locale locale, PageInfo pageInfo) throws IOException
    {
        // The helper script is read from WEB-INF/perl on the console side and sent as the program
        // text. Its file must exist there, or IOException is thrown to the caller.
        String cmdString = getFileContent(getOMSPerlPath(pageInfo, null) + System.getProperty("file.separator") + "clone_util_10_2.pl");

        // This code is appended after the file content, which getFileContent ends with a newline.
        // The source user and password are embedded as quoted literals. The Oracle home and SID
        // are passed as $ARGV[0] and $ARGV[1].
        cmdString +=  ("my $oracleHome = $ARGV[0];\n" +
                       "my $oracleSid = $ARGV[1];\n" +
                       "my $sourceDBUserName = " + perlQuote(sourceDBUser) + ";\n" +
                       "my $sourceDBPassword = " + perlQuote(sourcePassword) + ";\n" +
                       "my $retVal = testLocalConnection($oracleHome, $oracleSid, $sourceDBUserName, $sourceDBPassword);\n" +
                       "print \"$retVal\";\n" +
                       "exit 0;\n");
        
        return runPerlScript(emConnection, targetName, targetType, osUser, osPassword, cmdString, 
                             new String[]{hostOracleHome, hostOracleSid}, null, locale);
    }

    // Quotes a value as a Perl single-quoted string literal.
    private static String perlQuote(String value)
    {
        String s = String.valueOf(value);
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
        // quote is not doubled again. For example, it's becomes 'it\'s' and a\b becomes 'a\\b'. A
        // null value becomes the literal 'null' through String.valueOf.
        return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    // Escapes the characters that end or interpolate a Perl double-quoted string.
    private static String perlEscapeInterpolation(String value)
    {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // These are the three characters that end or interpolate a Perl double-quoted string.
            // For example, a$b"c becomes a\$b\"c. The input must not be null.
            if((c == '"') || (c == '$') || (c == '@'))
            {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * This script ends with "exit 0" rather than the `$exit` line used above. oracleHome is passed
     * as $ARGV[0].
     */
    public static ArrayList getTNS_ADMIN(Connection emConnection, String targetName, String targetType, String osUser, 
                                           String osPassword, Locale locale, String oracleHome)
    {
        String cmdString = (DB_COMMON_PL +
                            "$oracleHome = $ARGV[0];\n" +
                            "my $retVal = getTNS_ADMIN($oracleHome);\n" +
                            "print \"$retVal\";\n" +
                            "exit 0;\n" );
        
        return runPerlScript(emConnection, targetName, targetType, osUser, osPassword, cmdString, new String[]{oracleHome}, null, locale);
    }

    /**
     * This takes no arguments, so runPerlScript sends the single empty parameter.
     */
    public static ArrayList getORACLE_BASE(Connection emConnection, String targetName, String targetType, String osUser, 
                                           String osPassword, Locale locale)
    {
        String cmdString = (DB_COMMON_PL +
                            "my $retVal = getORACLE_BASE();\n" +
                            "print \"$retVal\";\n" +
                            "exit 0;\n" );
        
        return runPerlScript(emConnection, targetName, targetType, osUser, osPassword, cmdString, null, null, locale);
    }


    /*
    =======================================
    Helper functions                                                  */
    /* ======================================= */

    /**
     * Bundles an error code, error level and error message into an ArrayList.
     * 
     * @param errNum
     * @param errLevel
     * @param errMsg
     * @return ArrayList of return values
     * 
     * 
     */
    protected static ArrayList errBundle(int errNum, String errLevel, String errMsg)
    {
        // All return lists share this head: the code as a decimal string, the type, then the
        // message. Null type or message becomes "", so callers can test message length without a
        // null check.
        ArrayList info   = new ArrayList();
        
        info.add(new Integer(errNum).toString());
        info.add((errLevel == null) ? "" : errLevel);
        info.add((errMsg == null) ? "" : errMsg);

        return info;
    }

    /***
     * remoteOp(String InemdUrl, String osUser, String osPassword, String programPath, String[] args, String script, Locale locale, boolean exitCodeOnError)
     * @param InemdUrl
     * @param osUser
     * @param osPassword
     * @param programPath
     * @param args
     * @param script
     * @param locale
     * @param exitCodeOnError
     * @return RemoteOperationResult, or null if no client could be created
     * 
     * run a remote operation on the remote host using a client for the given URL and user info
     */
    public static RemoteOperationResult remoteOp(String InemdUrl, String osUser, String osPassword, String programPath, 
                                                 String[] args, String script, Locale locale, boolean exitCodeOnError)
    {
        // This returns null when the URL is null or no client can be created. Unlike the EMDClient
        // overloads, this one can return null.
        RemoteOperationResult result = null;
        if(InemdUrl != null)
        {
            EMDClient emdClient = EMDClient.createRemoteEMDClient(InemdUrl);
            if(emdClient != null)
            {
                result = remoteOp(emdClient, osUser, osPassword, programPath, args, script, locale, exitCodeOnError);
            }
            else
            {
                m_logger.error("DBVerify.remoteOp: EMDClient is NULL");
            }
        }
        else
        {
            m_logger.error("DBVerify.remoteOp: emdURL is NULL");
        }
        
        return result;
    }
    
    /**
     * This overload passes exitCodeOnError as false, so a nonzero script exit always reaches the
     * caller as ERR_GENERAL.
     */
    public static RemoteOperationResult remoteOp(EMDClient emdClient, String osUser, String osPassword, String programPath, 
                                                  String[] args, String script, Locale locale)
    {
        return remoteOp(emdClient, osUser, osPassword, programPath, args, script, locale, false);
    }
    
    public static RemoteOperationResult remoteOp(EMDClient emdClient, String osUser, String osPassword, String programPath, 
                                                  String[] args, String script, Locale locale, boolean exitCodeOnError)
    {
        RemoteOperationResult result;
        String output = null;
        String msgType = null;
        String errStr;
        // This is the default code for every failure path that does not set its own, including the
        // CommException path.
        int exitCode = ERR_GENERAL;
        
        try
        {
            result = emdClient.remoteOperation(osUser, osPassword, programPath, args, script);
            // A nonzero exit is replaced by a new result that keeps the output. The code becomes
            // ERR_GENERAL unless exitCodeOnError is true. The public wrappers above all go through
            // the overload that passes false, so a failing script always reaches them as
            // ERR_GENERAL with its output as the message.
            if(result.getExitVal() != 0)
            {
                output = result.getOutput();
                if(exitCodeOnError)
                {
                    exitCode = result.getExitVal();
                }
                m_logger.error("DBVerify.remoteOp(): Error: " + output);
                result = new RemoteOperationResult(output, exitCode);
            }
        }
        catch(CommException e)
        {
            // The translated text is used when present. An empty translation falls back to the raw
            // message.
            errStr  = e.getTranslatedMessage(locale);
            if((errStr == null) || (errStr.equals("")))
            {
                errStr = e.getMessage();
            }
            msgType = MSGTYPE_ERROR;            
            m_logger.error("DBVerify.remoteOp(): CommException: " + errStr);
            result = new RemoteOperationResult(errStr, exitCode);
        }
        catch(RemoteOperationException e)
        {
            errStr  = e.getTranslatedMessage(locale);
            if((errStr == null) || (errStr.equals("")))
            {
                errStr = e.getMessage();
            }
            else
            {
                errStr = errStr.trim();
            }
            
            // Go through error string and see if we can determine the exit code from error string.
            msgType = MSGTYPE_ERROR;
            m_logger.error("DBVerify.remoteOp(): RemoteOperationException: " + errStr);
            // The agent reports a failed perl run as a message ending in a number. Only that
            // trailing number is read, and it is mapped to a code and a localized text. Codes 5, 6
            // and 7 map to ERR_NOSETUID, ERR_NOSUCHUSER and ERR_BADPASSWORD, which is how a wrong
            // OS login shows up. A number not listed here (for example " 14") keeps exitCode at
            // ERR_GENERAL and keeps the agent's own message text.
            if(errStr.startsWith("Error from external process: "))
            {
                // Each test needs the leading space, so " 1" matches "...: 1" but not "...: 11".
                // This is why the order of these branches does not matter.
                if(errStr.endsWith(" 1"))
                {
                    exitCode = ERR_GENERAL;
                    errStr = getMessage(locale, "ERR_EXTERNAL");
                }
                else if(errStr.endsWith(" 2"))
                {
                    exitCode = WARN_GENERAL;
                    errStr = getMessage(locale, "ERR_EXTERNAL");
                }
                else if(errStr.endsWith(" 3"))
                {
                    exitCode = WARN_GENERAL;
                    errStr = getMessage(locale, "ERR_EXTERNAL");
                }
                else if(errStr.endsWith(" 4"))
                {
                    exitCode = WARN_GENERAL;
                    errStr = getMessage(locale, "ERR_EXTERNAL");
                }
                else if(errStr.endsWith(" 5"))
                {
                    exitCode = ERR_NOSETUID;
                    errStr = getMessage(locale, "ERR_NOSETUID");
                }
                else if(errStr.endsWith(" 6"))
                {
                    exitCode = ERR_NOSUCHUSER;
                    errStr = getMessage(locale, "ERR_NOSUCHUSER");
                }
                else if(errStr.endsWith(" 7"))
                {
                    exitCode = ERR_BADPASSWORD;
                    errStr = getMessage(locale, "ERR_BADPASSWORD");
                }
                else if(errStr.endsWith(" 8"))
                {
                    exitCode = ERR_FAILEDRUN;
                    errStr = getMessage(locale, "ERR_FAILEDRUN");
                }
                else if(errStr.endsWith(" 9"))
                {
                    exitCode = ERR_FAILEDFORK;
                    errStr = getMessage(locale, "ERR_FAILEDFORK");
                }
                else if(errStr.endsWith(" 10"))
                {
                    exitCode = ERR_FAILEDEXEC;
                    errStr = getMessage(locale, "ERR_FAILEDEXEC");
                }
                else if(errStr.endsWith(" 11"))
                {
                    exitCode = WARN_GENERAL;
                    errStr = getMessage(locale, "ERR_EXTERNAL");
                }
                else if(errStr.endsWith(" 12"))
                {
                    exitCode = ERR_INTERRUPTED;
                    errStr = getMessage(locale, "ERR_INTERRUPTED");
                }
                else if(errStr.endsWith(" 13"))
                {
                    exitCode = WARN_GENERAL;
                    errStr = getMessage(locale, "ERR_EXTERNAL");
                }
            }
            else
            {
                // Unknown exception.
                exitCode = ERR_GENERAL;
            }

            result = new RemoteOperationResult(errStr, exitCode);
        }
        catch(Exception e)
        {
            errStr = e.getMessage();
            if(errStr == null)
            {
                errStr = e.toString();
                // This code is used only when the exception has no message. An exception with a
                // message keeps ERR_GENERAL. Under the callers' bit test, 2147 (0x863) lacks
                // 0x1000 and is reported as "warning".
                exitCode = 2147;
            }

            m_logger.error("DBVerify.remoteOp(): Exception: " + errStr);
            result = new RemoteOperationResult(errStr, exitCode);
        }

        if(m_logger.isEnabledFor(Priority.DEBUG))
        {
            m_logger.debug("DBVerify.remoteOp(): output = " + result.getOutput());
            m_logger.debug("DBVerify.remoteOp(): exitCode = " + result.getExitVal());
        }

        return result;
    }

    /***
     * createRemoteEMDClient(Connection repConnection, String targetName, String targetType)

     * @param repConnection
     *        - The connection for communicating with database
     * @param targetName
     *        - The console target name
     * @param targetType
     *        - The console target type
     *@return EMDClient 
     */
    public static EMDClient createRemoteEMDClient(Connection repConnection, String targetName, String targetType) 
        throws SQLException
    {
        // A null URL or client is only logged, not thrown. The caller must test the returned
        // client for null.
        String remoteEmdUrl = null;
        EMDClient emdClient = null;

        remoteEmdUrl = getEmdURL(repConnection, targetName, targetType);

        if(remoteEmdUrl == null)
        {
            m_logger.error("DBVerify.createRemoteEMDClient(): NULL URL! Remote EMD URL not loaded!");
        }

        emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);

        if(emdClient == null)
        {
            m_logger.error("DBVerify.createRemoteEMDClient(): NULL EMDClient!");
        }

        return emdClient;
    }

    /***
     * createRemoteEMDClient(Connection repConnection, String targetName, String targetType, String remoteEmdUrl)

     * @param repConnection
     *        - The connection for communicating with database
     * @param targetName
     *        - The console target name
     * @param targetType
     *        - The console target type
     * @param remoteEmdUrl
     *        - the server url
     *@return EMDClient 
     */
    public static EMDClient createRemoteEMDClient(Connection repConnection, String targetName, String targetType, String remoteEmdUrl)
        throws SQLException
    {
        EMDClient emdClient = null;

        // This overload does not read the repository. Its result depends only on remoteEmdUrl.
        if(remoteEmdUrl == null)
        {
            m_logger.error("DBVerify.createRemoteEMDClient(): NULL URL! Remote EMD URL not loaded!");
        }

        emdClient = EMDClient.createRemoteEMDClient(remoteEmdUrl);

        if(emdClient == null)
        {
            m_logger.error("DBVerify.createRemoteEMDClient(): NULL EMDClient!");
        }

        return emdClient;
    }

    /***
     * getEmdURL(Connection emConnection, String targetName, String targetType)
     * @param emConnection
     *        - The connection for communicating with database
     * @param targetName
     *        - The console target name
     * @param targetType
     *        - The console target type
     * @return          - The URL of the remote machine associated with targetName and targetType.
     *                      Returns null if URL does not exist.
     */
    public static String getEmdURL(Connection emConnection, String targetName, String targetType) throws SQLException
    {
        final String GET_URL =
            "SELECT emd_url " +
            "FROM MGMT_TARGETS " +
            "WHERE target_name = ? AND target_type = ? ";

        PreparedStatement preStmt = null;
        ResultSet resultSet = null;
        String url = null;

        try
        {
            // emConnection must not be null. Every public caller except verifyCredentials checks
            // it first.
            preStmt = emConnection.prepareStatement(GET_URL);
            preStmt.setString(1, targetName);
            preStmt.setString(2, targetType);
            resultSet = preStmt.executeQuery();

            // Only the first matching row is read. When no row matches, the result is null, which
            // callers report as ERR_NOURL.
            if (resultSet.next())
            {
                url = resultSet.getString(1);
            }
        }
        catch(SQLException e)
        {
            if(m_logger.isEnabledFor(Priority.ERROR))
            {
                m_logger.error("DBVerify.getEmdURL(): SQLException: " + e.getMessage());
            }
            // The error is logged and rethrown. The statement and result set are closed in every
            // case.
            throw e;
        }
        finally
        {
            JDBCUtil.close(preStmt, resultSet);
        }
        return url;
    }

    /**
     * getRepConnection()
     * @param pageInfo          - The PageInfo object passed in from the servlet
     * @param getprivateCon        - the service to call getConnection or getPrivateConnection
     * @return                  - returns the repository connection from the service
     */
    public static EMConnection getRepConnection(PageInfo pageInfo, boolean getprivateCon)
    {
        ServletContext sc = pageInfo.getServletContext();
        // The ConnectionService class is loaded on first use and cached. The service is looked up
        // by its class name.
        ConnectionService conService = (ConnectionService) ServiceUtil.getService(sc, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

        try
        {
            // A private connection belongs to the caller, who must close it.
            return getprivateCon ? (EMConnection) conService.getPrivateConnection(pageInfo.getServletRequest()) : 
                                   (EMConnection) conService.getConnection(pageInfo.getServletRequest());
        } 
        catch(SQLException e)
        {
            // Failure is logged and turned into null, never thrown.
            m_logger.error("DBVerify.getRepConnection(): SQLException: " + e.getMessage());
            return null;
        }
    }

    /**
     * getDBProperties()
     * @param pageInfo           - The PageInfo object passed in from the servlet
     * @param targetName         - The name of the Database specified by the user
     * @param targetType         - the type of database
     * @param getPrivateCon      - the service to call getConnection or getPrivateConnection
     * @return                   - an array of the DB properties
     */
    public static String[] getDBProperties(PageInfo pageInfo, String targetName, String targetType, boolean getPrivateCon)
    {
        // A null result (an SQLException inside getRepConnection) falls through to the
        // configuration-based lookup in the other overload.
        EMConnection emConnection = getRepConnection(pageInfo, getPrivateCon);
        String[] dbProps = getDBProperties(emConnection, pageInfo.getServletContext(), targetName, targetType);

        // Only a private connection is closed here. The shared one from getConnection is left
        // open.
        if(getPrivateCon)
        {
            try
            {
                emConnection.close();
            }
            catch(SQLException e)
            {
                m_logger.error("DBVerify.getDBProperties(): SQLException: " + e.getMessage());
            }
        }
        return dbProps;
    }
    
    /**
    * getDBProperties():
    * @param emConnection        - The repository connection to pass to ClusterUtil
    * @param sc                  - The ServletContext used to read the console configuration
    * @param targetName          - The name of the Database passed in to the Servlet
    * @param targetType          - The type of the Database passed in to the Servlet
    * @return dbProps            - The String array which contains all the DB info
    */   
    public static String[] getDBProperties(Connection emConnection, ServletContext sc, String targetName, String targetType)
    {
        // Slots that no branch fills stay null. If both the connection and the context are null,
        // the whole array is null entries.
        String[] dbProps = new String[NUM_DB_PROPS];

        if(emConnection != null)
        {
            // targetType must not be null here or in the configuration branch, because
            // equalsIgnoreCase is called on it.
            if(targetType.equalsIgnoreCase("rac_database"))
            {
                // DBNAME
                dbProps[DB_NAME_PROP] = RacDatabaseUtil.getDynPropValue(
                                                emConnection, 
                                                targetName,
                                                targetType, 
                                                "DBName");
                // TNS STRING
                dbProps[TNS_PROP] = RacDatabaseUtil.getConnectionString(emConnection, targetName, targetType, false);

            }
            else
            {
                // Only rac_database fills the database name and TNS slots. Other types leave them
                // null.
                dbProps[DB_NAME_PROP] = null;
                dbProps[TNS_PROP] = null;

            }
            
            // SID
            dbProps[SID_PROP] =     ClusterUtil.getPropValue(emConnection, targetName, targetType, "SID");
            
            // ORACLE_HOME
            dbProps[OH_PROP] =      ClusterUtil.getPropValue(emConnection, targetName, targetType, "OracleHome");

            // EMD_URL
            dbProps[EMD_URL_PROP] = ClusterUtil.getEMD      (emConnection, targetName, targetType);
        }
        else if((emConnection == null) && (sc != null))
        {
            // The configuration is used only in embedded console mode. Outside it, a null
            // connection leaves all five slots null.
            if(EMServletUtil.isEmbeddedDBConsoleMode(sc))
            {
                ConfigManager configMgr = ConfigManager.getInstance(sc);
            
                if(targetType.equalsIgnoreCase("rac_database"))
                {
                    String rDatabase = configMgr.getProperty("oracle.sysman.eml.mntr.emdRepDBName");

                    // The repository database name is cut at the first dot, so "orcl.world"
                    // becomes "orcl". A name without a dot is kept whole.
                    int dotIndex = rDatabase.indexOf(".");
                    if(dotIndex >= 0)
                    {
                        try
                        {
                            rDatabase = rDatabase.substring(0, dotIndex);
                        }
                        catch(IndexOutOfBoundsException e)
                        {
                            // leave rDatabase unchanged
                        }
                    }                
                    dbProps[DB_NAME_PROP] = rDatabase;
                    dbProps[SID_PROP] = configMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
                }
                else if(targetType.equalsIgnoreCase("oracle_database"))
                {
                    dbProps[DB_NAME_PROP] = null;
                    dbProps[SID_PROP] = configMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
                }
                else
                {
                    // Give up.  
                    if(m_logger.isEnabledFor(Priority.ERROR))
                    {
                        m_logger.error("DBVerify.getDBProperties(): targetType = " + targetType + 
                                       " is not valid, DB_NAME_PROP NOT set.");
                    }
                }
            
                // If repRacOH is not configured, the ORACLE_HOME system property of this JVM is
                // used.
                dbProps[OH_PROP] = configMgr.getProperty("oracle.sysman.eml.mntr.repRacOH");
                if(dbProps[OH_PROP] == null)
                {
                    dbProps[OH_PROP] = System.getProperty("ORACLE_HOME");
                }
            
                dbProps[EMD_URL_PROP] = configMgr.getProperty("EMD_URL");
            }
        }
        return dbProps;
    }

    /**
     * Output goes to the log at INFO, not to standard output.
     */
    public static void _printMesg(String msg)
    {
        if(m_logger.isEnabledFor(Priority.INFO))
        {
            m_logger.info(msg);
        }
    }

    public static String getMessage(Locale locale, String msgId)
    {
        // The message class is loaded once and cached. An unknown msgId makes ResourceBundle throw
        // MissingResourceException.
        ResourceBundle resBundle = ResourceBundle.getBundle((dbVerifyMsgClass == null ? (dbVerifyMsgClass = loadClass("oracle.sysman.db.rsc.DBVerifyMsg")) : dbVerifyMsgClass).getName(), locale);
        return resBundle.getString(msgId);
    }

    /**
     * The script reads no arguments. The helper's printed value is returned as one string at index
     * 3.
     */
    public static ArrayList checkIfWinPlatform(Connection emConnection, String targetName, String targetType, String osUser,
                                               String osPassword, Locale locale)
    {
        String cmdString = (DB_COMMON_PL +
                            "my $retVal = isWinOS();\n" +
                            "print \"$retVal\";\n" +
                            "exit 0;\n");

        return runPerlScript(emConnection, targetName, targetType, osUser, osPassword, cmdString, null, null, locale);
    }

    /**
     * 
     * Basic test case for the DBVerify class, Takes Connection parameters from the 
     * CommandLine
     * 
     * SEE: help below for parameter usage
     *                                          
     */
    public static void main(String [] args) throws Exception
    {
        _printMesg("DBVerify.main(): Started.");

        int apos = 0;
        int argc = args.length;

        // Seven positional arguments are required. The OS user and password are optional 8th and
        // 9th arguments.
        if(argc < 7)
        {
            _printMesg("Usage: runclass em oracle.sysman.emo.util.DBVerify " +
                       "<Host> <port> <SID> <targetName> <targetType> <dirName> <full fileName> <username> <password>");
            return;
        }

        String host = args[apos++];
        String port = args[apos++];
        String sid = args[apos++];
        String targetName = args[apos++];
        String targetType = args[apos++];
        String dirName = args[apos++];
        String fileName = args[apos++];
        String osUser = null;
        String osPassword = null;

        if (apos < argc) {
            osUser = args[apos++];
        }
        
        if (apos < argc) {
            osPassword = args[apos++];
        }
        
        ConnectionService conService = new ConnectionService();
        conService.initialize(
            "SYSMAN", 
            "SYSMAN", 
            host, 
            Integer.parseInt(port), 
            sid, 
            10, 
            "DBVerify");

        // This private connection is closed at the end of main.
        Connection con = conService.getPrivateConnection();

        Locale locale = Locale.US;

        String errorCode = null;
        String errType = null;
        String errMsg = null;

        /**
         * 1) Free space of a directory
         */

        ArrayList fromServlet = getFreeSpace(con, targetName, targetType, osUser, osPassword, dirName, locale);

        errorCode = (String) fromServlet.get(0);
        errType   = (String) fromServlet.get(1);
        errMsg    = (String) fromServlet.get(2);

        // A step counts as failed when its message slot is non-empty.
        if(errMsg.length() != 0)
        {
            _printMesg("DBVerify.main(): Error: " + errMsg);
        }
        else
        {
            _printMesg("DBVerify.main(): Free space in " + dirName + " = " + (String) fromServlet.get(3) + " K bytes");
            _printMesg("DBVerify.main(): Free space in " + dirName + " = " + (String) fromServlet.get(4) + " bytes");
        }
                
        /**
         * 1a) OS command
         */

        String testcmd = "cd /private2/tmp; ls -la";
        
        fromServlet = runOsScript(con, targetName, targetType, osUser, osPassword, testcmd, null, null, locale);
        
        errorCode = (String) fromServlet.get(0);
        errType   = (String) fromServlet.get(1);
        errMsg    = (String) fromServlet.get(2);

        if(errMsg.length() != 0)
        {
            _printMesg("DBVerify.main(): Error: " + errMsg);
        }
        else
        {
            _printMesg("DBVerify.main(): OS command Output: " + (String) fromServlet.get(3));
        }
                
        /**
         * 2) File size
         */

        fromServlet = getFileSize(con, targetName, targetType, osUser, osPassword, fileName, locale);

        errorCode = (String) fromServlet.get(0);
        errType   = (String) fromServlet.get(1);
        errMsg    = (String) fromServlet.get(2);

        if(errMsg.length() != 0)
        {
            _printMesg("DBVerify.main(): Error: " + errMsg);
        }
        else
        {
            _printMesg("DBVerify.main(): Size of " + fileName + " = " + (String) fromServlet.get(3) + " K bytes");
            _printMesg("DBVerify.main(): Size of " + fileName + " = " + (String) fromServlet.get(4) + " bytes");
        }
        
        /**
         * 3) File existence
         */
        // same file as used by getFileSize above
        // note: paths are on the remote agent host, not the calling servlet
        
        fromServlet = fileExists(con, targetName, targetType, osUser, osPassword, fileName, locale); 
            
        errorCode = (String) fromServlet.get(0);
        errType   = (String) fromServlet.get(1);
        errMsg    = (String) fromServlet.get(2);

        if(errMsg.length() != 0)
        {
            _printMesg("DBVerify.main(): Error: " + errMsg);
        }
        else
        {
            if(((String) fromServlet.get(3)).equals("OK")) 
            {
                _printMesg("DBVerify.main(): " + fileName +" exists");
            }
            else
            {
                _printMesg("DBVerify.main(): " + fileName +" does not exists");
            }

        }
        
        /**
         * 4) Existence of several files
         */
        // first file is the one used by getFileSize above
        // note: paths are on the remote agent host, not the calling servlet

        String[] hc_two = new String[]{
                                       fileName,
                                       "/private/test",
                                       "/private1/test1"
        };

        fromServlet = filesExist(con, targetName, targetType, osUser, osPassword, hc_two, locale); 

        errorCode = (String) fromServlet.get(0);
        errType   = (String) fromServlet.get(1);
        errMsg    = (String) fromServlet.get(2);

        if(errMsg.length() != 0)
        {
            _printMesg("DBVerify.main(): Error: " + errMsg);
        }
        else
        {
            String exists = "";
            // Result i belongs to hc_two[i-3], because the first three slots are the code, type
            // and message.
            for(int i = 3; i < fromServlet.size(); i++)
            {
                if(((String) fromServlet.get(i)).equals("OK")) 
                {
                    _printMesg("DBVerify.main(): " + hc_two[i-3] +" exists");
                }
                else
                {
                    _printMesg("DBVerify.main(): " + hc_two[i-3] +" does not exists");
                }
            }

        }
        

        /**
         * 5) Directory permission
         */
        // note: paths are on the remote agent host, not the calling servlet

        fromServlet = dirPermission(con, targetName, targetType, osUser, osPassword, dirName, locale); 
            
        errorCode = (String) fromServlet.get(0);
        errType   = (String) fromServlet.get(1);
        errMsg    = (String) fromServlet.get(2);

        if(errMsg.length() != 0)
        {
            _printMesg("DBVerify.main(): Error: " + errMsg);
        }
        else
        {
            if(((String) fromServlet.get(3)).equals("OK")) 
            {
                _printMesg("DBVerify.main(): " + dirName +" read/write permission OK");
            }
            else
            {
                _printMesg("DBVerify.main(): " + dirName +" read/write permission NOT OK");
            }
        }
        
        /**
         * 6) Directory existence
         */
        // note: paths are on the remote agent host, not the calling servlet

        String newdirName = dirName + "/test/subtest";

        fromServlet = dirExists(con, targetName, targetType, osUser, osPassword, newdirName, locale); 
            
        errorCode = (String) fromServlet.get(0);
        errType   = (String) fromServlet.get(1);
        errMsg    = (String) fromServlet.get(2);

        if(errMsg.length() != 0)
        {
            _printMesg("DBVerify.main(): Error: " + errMsg);
        }
        else
        {
            if(((String) fromServlet.get(3)).equals("OK")) 
            {
                _printMesg("DBVerify.main(): " + newdirName +" exists");
            }
            else
            {
                _printMesg("DBVerify.main(): " + newdirName +" does not exists");
            }
        }
        
        /**
         * 7) Existence of several directories
         */
        // note: paths are on the remote agent host, not the calling servlet

        String[] hc_one = new String[]{
                                       newdirName,
                                       "/private/test1",
                                       "/private1/test2"
        };

        fromServlet = dirsExist(con, targetName, targetType, osUser, osPassword, hc_one, locale); 

        errorCode = (String) fromServlet.get(0);
        errType   = (String) fromServlet.get(1);
        errMsg    = (String) fromServlet.get(2);

        if(errMsg.length() != 0)
        {
            _printMesg("DBVerify.main(): Error: " + errMsg);
        }
        else
        {
            String exists = "";
            for(int i = 3; i < fromServlet.size(); i++)
            {
                if(((String) fromServlet.get(i)).equals("OK")) 
                {
                    _printMesg("DBVerify.main(): " + hc_one[i-3] +" exists");
                }
                else
                {
                    _printMesg("DBVerify.main(): " + hc_one[i-3] +" does not exists");
                }
            }
        }
        
        /**
         * 8) Directory creation
         */
        // note: paths are on the remote agent host, not the calling servlet

        fromServlet = mkDir(con, targetName, targetType, osUser, osPassword, newdirName, locale); 
            
        errorCode = (String) fromServlet.get(0);
        errType   = (String) fromServlet.get(1);
        errMsg    = (String) fromServlet.get(2);

        if(errMsg.length() != 0)
        {
            _printMesg("DBVerify.main(): Error: " + errMsg);
        }
        else
        {
            if(((String) fromServlet.get(3)).equals("OK")) 
            {
                _printMesg("DBVerify.main(): " + newdirName +" created");
            }
            else
            {
                _printMesg("DBVerify.main(): " + newdirName +" not created");
            }
        }
        
        // Credentials are verified only when both were given on the command line.
        if((osUser != null) && (osPassword != null))
        { 
            /**
             * 9) Credential verification
             */
            fromServlet = verifyCredentials(con, osUser, osPassword, targetName, targetType, locale);

            errorCode = (String) fromServlet.get(0);
            errType   = (String) fromServlet.get(1);
            errMsg    = (String) fromServlet.get(2);

            if(errMsg.length() != 0)
            {
                _printMesg("DBVerify.main(): Error: " + errMsg);
            }
            else
            {
                _printMesg("DBVerify.main(): Credential verified!\n");
            }
        }
        
        /**
         * Attempt to close the Connection.
         */
        JDBCUtil.close(con);

        _printMesg("DBVerify.main(): Done!");
    }

    /**
     * This splits on a whole multi-character delimiter and keeps empty fields, which
     * StringTokenizer would drop. Every field is trimmed. For example, "a:::b:::" gives ["a","b"],
     * ":::x" gives ["","x"], and "a::::::b" gives ["a","","b"]. Null or empty input gives an empty
     * list.
     */
    public static ArrayList getTokens(String stringToParse, String delimiter)
    {
        ArrayList allStrings = new ArrayList();
        int lastPos = 0;
        int offSet = 0;
        String newStr;

        if((stringToParse == null) || (stringToParse.length() == 0))
        {
            return(allStrings);
        }

        // A null delimiter falls back to a single space.
        if(delimiter == null)
        {
            // Caller must be using a space as the delimiter
            delimiter = " ";
        }

        try
        {
            int delimLen = delimiter.length();
            int pos = stringToParse.indexOf(delimiter);

            while(pos != -1)
            {
                if(pos == 0)
                {
                    // Blank entry, return a ""
                    newStr = "";
                }
                else
                {
                    newStr = stringToParse.substring(0, pos).trim();
                }

                allStrings.add(newStr);
                
                pos = pos + delimLen;
                
                // If the delimiter ends the string, the remainder becomes "", so no empty trailing
                // field is added.
                if(pos < stringToParse.length())
                {
                    stringToParse = stringToParse.substring(pos, stringToParse.length());
                }
                else
                {
                    stringToParse = "";
                }
                
                pos = stringToParse.indexOf(delimiter);
            }

            if(stringToParse.length() > 0)
            {
                // Last string, after last token.
                allStrings.add(stringToParse.trim());
            }
        }
        catch(NullPointerException npe)
        {
        }

        return(allStrings);
    }

    /**
     * Reads the whole file and returns its content followed by a newline.
     * @param fileNamePath - path of the file to read
     * @return - the content of the file
     * 
     * @throws IOException 
     */
    public static String getFileContent(String fileNamePath) throws IOException
    {
        StringBuffer tempStrBuff  = new StringBuffer();
        // If the file cannot be opened, this throws before the try block, so there is no reader to
        // close.
        FileReader fReader = new FileReader(fileNamePath);
        char[] buff =  new char[READ_FILE_BUFFERSIZE];
        int offset = 0;
        int totread = 0;
        int nread;
        
        try
        {
            // The file is read in chunks of up to 32768 chars into offset 0 and appended until
            // read returns -1. FileReader decodes with the platform default charset.
            while((nread = fReader.read(buff, offset, READ_FILE_BUFFERSIZE)) >= 0) 
            {
                tempStrBuff.append(buff, 0, nread);
                totread += nread;
            }
        }
        finally
        {
            fReader.close();
        }
        
        // totread already equals the buffer length here. The added newline keeps any code appended
        // by a caller on its own line.
        tempStrBuff.setLength(totread);
        tempStrBuff.append("\n");
        
        return tempStrBuff.toString();
    }

    /**
     * getOMSPerlPath()
     * @param pageInfo          - The PageInfo object passed in from the servlet
     * @param toAppend          - a String array to append to the standard OMS perl path
     * @return                  - the location on the OMS of the perl scripts passed in in path
     */
    public static String getOMSPerlPath(PageInfo pageInfo, String[] toAppend)
    {
        return getOMSPerlPath(pageInfo.getServletContext(), toAppend);
    }

    /**
     * getOMSPerlPath()
     * @param sc                - the ServletContext
     * @param toAppend          - a String array to append to the standard OMS perl path
     * @return                  - the location on the OMS of the perl scripts passed in in path
     */
    public static String getOMSPerlPath(ServletContext sc, String[] toAppend)
    {
        // This builds "/WEB-INF/perl" plus each appended part using the platform separator. On
        // Unix, {"db","x.pl"} gives "/WEB-INF/perl/db/x.pl". getRealPath returns null when the
        // container cannot map the path to a file.
        String eSep = System.getProperty("file.separator");
        String path = (eSep + "WEB-INF" + eSep + "perl");
        if(toAppend != null && toAppend.length > 0)
        {
            for(int i = 0; i < toAppend.length; i ++)
            {
                path += (eSep + toAppend[i]);
            }
        }
        return sc.getRealPath(path);
    }

    /**
     * ClassNotFoundException is turned into an unchecked NoClassDefFoundError, so the lazy caching
     * sites need no try block.
     */
    static Class loadClass(String pName) 
    {
        try 
        {
            return Class.forName(pName);
        } 
        catch(ClassNotFoundException e) 
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
