/*
 * Runs a Perl script on an agent host through the EM remote-operation client and returns the
 * outcome as a list of strings. runPerlScript finds the host's agent URL in the repository with
 * getEmdURL and caches one URL and its host in static fields guarded by the class lock. It then
 * builds the argument array and calls remoteOp, which reads the script's output, maps failures to
 * exit codes and messages, and wraps them in a RemoteOperationResult. Failures come back from
 * errBundle as [status, type, message]; success comes back as [exit code, "", "", tokens...].
 * remoteOp reads its error texts from the static bundle the constructor sets, so an instance must
 * exist before a mapped remote error occurs.
 */
package oracle.sysman.emo.ob;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This is business delegate class for Remote EMDClient calls that execute
 * scripts on the agent host.
 */
public class RemoteOp
{
    // Definition of attributes that support accessor methods

    private static final Category m_logger = Category.getInstance("em.ob");

    /** Query for the emd_url entry from MGMT_TARGETS */

    public final static String getEmdURL = "SELECT emd_url" +
        " FROM MGMT_TARGETS" +
        " WHERE target_name = ? AND target_type = ? ";

    /**
     * Warning codes are built as D_WARNING (2048) plus a number and error codes as D_ERROR (4096)
     * plus a number; runPerlScript tests only the 0x1000 bit of the absolute value to tell them
     * apart.
     */
    private static final int D_WARNING = 0x0800;
    protected static final int D_ERROR = 0x1000;
    /*
    ** Type of message text: warning or error
    */
    protected static final String MSGTYPE_WARNING = "warning";
    protected static final String MSGTYPE_ERROR = "error";
    /**
     * Static and shared by every caller: the most recently constructed instance decides which
     * bundle remoteOp uses.
     */
    protected static ResourceBundle obBundle = null;

    /*
     * the EMD url for this host
     */
    private static String url = null;

    /*
     * the host that the cached EMD url belongs to
     */
    private static String urlHost = null;

    /**
     * Has no per-instance state; its only effect is to replace the shared bundle.
     */
    public RemoteOp(ResourceBundle rb)
    {
        obBundle = rb;
    }

    /**
     * The caller must pass a non-null resBundle, because the early checks read their messages from
     * it. resBundle serves only this method's own errors; messages from remoteOp come from
     * obBundle.
     */
    public static ArrayList runPerlScript(Connection conn, 
            String   host, 
            String   targetType, 
            String   libDir, 
            String   scriptName, 
            String   stdinString, 
            String[] scriptArgs, 
            String   delim, 
            ResourceBundle   resBundle,
            Locale lc)
    {
        int      exitVal               = 0;
        String   outputStr             = null;
        String   stdoutStr             = null;
        String   stderrStr             = null;
        String   inputStr              = stdinString;
        String[] outputArr             = null;
        ArrayList tokens               = null;
        ArrayList remoteOpResult       = new ArrayList();
        RemoteOperationResult result   = null;

        // Status D_ERROR + 1 is 4097, so the caller classes it as an error.
        if (conn == null)
            return errBundle(D_ERROR + 1,MSGTYPE_ERROR,resBundle.getString("ERR_NOREPCON"));

        if (host == null || targetType == null)
            return errBundle(D_ERROR + 1,MSGTYPE_ERROR,resBundle.getString("ERR_NOTARGET"));

                if(exitVal == 0)
                 {
            /*
            ** Get the emd url for this host for remoteOperation
            */
            String hostUrl;
            // The check and the refresh of url and urlHost happen under one lock so the pair
            // always matches. The cache holds a single host, so calls that alternate hosts query
            // the repository each time. If the query finds no row, url stays null and the next
            // call queries again.
            synchronized (RemoteOp.class)
            {
                if ((url == null) || !host.equals(urlHost))
                {
                    try
                    {
                        url = getEmdURL(conn, host, targetType);
                        urlHost = host;
                    } 
                    catch (SQLException sqle)
                    {
                        // Returning here leaves the lock and keeps the old cache values.
                        return errBundle(D_ERROR + 1,MSGTYPE_ERROR,sqle.getMessage());
                    }
                }
                // Copied inside the lock so another thread that refreshes the cache later cannot
                // change the URL this call uses.
                hostUrl = url;
            }
            // Null means no row matched the target name and type.
            if (hostUrl == null)
                return errBundle(D_ERROR + 1,MSGTYPE_ERROR,resBundle.getString("ERR_NOURL"));

            /*
            ** Get the EM client for remote operation execution
            */
            EMDClient emdClient=EMDClient.createRemoteEMDClient(hostUrl);
            if (emdClient == null)
                return errBundle(D_ERROR + 1,MSGTYPE_ERROR,resBundle.getString("ERR_NOCLIENT"));

            /*
            ** Get array of arguments to pass to the perl script
            */
            String   rScript = "%perlbin%/perl";
            String[] rArgs;
            // With arguments the array is "-" followed by them, e.g. {"a","b"} becomes
            // {"-","a","b"}.
            if (scriptArgs != null && scriptArgs.length > 0)
            {
                rArgs = new String[scriptArgs.length + 1];
                rArgs[0] = "-";
                for (int i = 0; i < scriptArgs.length; i++)
                    rArgs[i+1] = scriptArgs[i];
            }
            else // need to pass at least one arg
            {
                // Without arguments a single empty string is passed, so the array is never empty.
                rArgs = new String[1];
                rArgs[0] = "";
            }

            /*
            ** Execute remote Perl script
            */

            result = remoteOp(emdClient,libDir, scriptName, rScript, rArgs, inputStr,lc);

            // Any nonzero code, positive or negative, turns into an error bundle whose message is
            // the script output.
            exitVal = result.getExitVal();
            if (exitVal != 0)
            {
                // For example 4101 (D_ERROR + 5) has bit 0x1000 set and is an error; 2056
                // (D_WARNING + 8) and -2048 do not, so they are warnings.
                String msgType = ((Math.abs(exitVal) & D_ERROR) > 0) ? MSGTYPE_ERROR : MSGTYPE_WARNING;
                return errBundle(exitVal,msgType,result.getOutput());
            }

            tokens = new ArrayList();

            if (delim != null)
            {
                /*
                ** Get tokens from the string buffer output delimited by the
                ** specified delimiter.
                */
                outputStr = "";
                // Each character of delim is a separator, and empty fields are dropped: output
                // "a|b||c" with "|" gives a, b, c, each trimmed.
                StringTokenizer st = new StringTokenizer(result.getOutput(), delim);
                if (m_logger.isEnabledFor(Priority.DEBUG))
                    m_logger.debug(new StringBuffer()
                            .append("DBVerify.runPerlScript(): Output: ")
                            .append(result.getOutput()).toString());

                while (st.hasMoreTokens())
                {
                    String token = st.nextToken().trim();
                    tokens.add(token);

                    if (m_logger.isEnabledFor(Priority.DEBUG))
                        m_logger.debug(new StringBuffer()
                                .append("DBVerify.runPerlScript(): token ")
                                .append(tokens.size()).append(" :")
                                .append(token).toString());
                }
            }
            else
            {
                // Without a delimiter the whole trimmed output is one token.
                tokens.add(result.getOutput());
            }


                }
        // Success layout: exit code as text, two empty strings, then the tokens, e.g. ["0", "",
        // "", "a", "b"].
        remoteOpResult.add(new Integer(exitVal).toString());
        remoteOpResult.add((stdoutStr == null) ? "" : stdoutStr);
        remoteOpResult.add((stderrStr == null) ? "" : stderrStr);

        for (int i=0; i<tokens.size(); i++)
            remoteOpResult.add(tokens.get(i));

        return remoteOpResult;
    } // End of runPerlScript()

    /**
     * Always three strings, with null type or msg replaced by "". Callers check element 0 against
     * "0" to tell success from failure.
     */
    protected static ArrayList errBundle(int  status, 
            String type, 
            String msg)
    {
        ArrayList alErrList = new ArrayList();
        alErrList.add(new Integer(status).toString());
        alErrList.add((type == null) ? "" : type);
        alErrList.add((msg == null) ? "" : msg);
        return alErrList;
    } 

    /**
     * Reads only the first matching row and returns null when there is none. A SQL failure is
     * logged and rethrown, so runPerlScript can report its message.
     */
    public static String getEmdURL(Connection conn, 
            String   target_name,
            String   target_type) throws SQLException
    {	
        ResultSet        rset   = null;		
        PreparedStatement pstmt = null;
        String           sql    = getEmdURL;
        String           emdUrl = null;

        try	
        {
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, target_name);
            pstmt.setString(2, target_type);
            rset = pstmt.executeQuery();

            if (rset.next())	
            {
                emdUrl = rset.getString(1);
            }
        } 
        catch (SQLException e)
        {
            if (m_logger.isEnabledFor(Priority.ERROR))
                m_logger.error(new StringBuffer()
                        .append("DBVerify.getEmdURL(): SQLException: ")
                        .append(e.getMessage()).toString());
            throw e;
        } 
        finally 
        {
            // Runs on success and on failure alike, so the statement and result set are released
            // either way.
            JDBCUtil.close(pstmt, rset);
        } 

        return emdUrl;

    } // getEmdURL()


    /*
        Invoke remote execution of commands via remoteOperation
    */
    public static RemoteOperationResult remoteOp(String url,
            String   libDir,
            String   scriptName,
            String   rScript,
            String[] rArgs,
            String   input,
            Locale lc)
    {
        // A null client is only logged before the call goes on. The delegate's call on it then
        // throws inside its try and is handled by the general Exception branch.
        EMDClient emdClient=EMDClient.createRemoteEMDClient(url);
        if (emdClient == null)
            m_logger.error("RemoteOp.remoteOp: EMDClient is NULL");
        return remoteOp(emdClient,libDir,scriptName,rScript,rArgs,input,lc);
    }

    /*
        Invoke remote execution of commands via remoteOperation
    */
    public static RemoteOperationResult remoteOp(EMDClient emdClient,
            String   libDir,
            String   scriptName,
            String   rScript,
            String[] rArgs,
            String   input,
            Locale lc)
    {
        RemoteOperationInputStream    iStream     = null;
        RemoteOperationResult         result      = null;
        // Starts at -D_ERROR (-4096). It stays there when no stream comes back, when a
        // CommException occurs, and when a general exception carries a message.
        int                           exitCode    = -D_ERROR;

        StringBuffer                  buffer      = null;
        byte[]                        bytes       = null;
        String                        token       = null;
        int                           totalBytes  = 0;
        int                           readBytes   = 0;
        String                        output      = "";

        try
        {
            /*
            ** Run the command and wait for the result
            */
            iStream = emdClient.remoteOperation(libDir, 
                    scriptName, 
                    rScript, 
                    rArgs, 
                    new ByteArrayInputStream(input.getBytes()));

            // The script's input is encoded with the platform default charset, but output is
            // decoded below as UTF-8. A null input throws inside the try and goes to the general
            // handler.
            bytes = new byte[1024];
            output = null;
            buffer = new StringBuffer();
            totalBytes = 0;

            /*
            ** Get the result back as a iStream and convert to a string
            */
            if (iStream != null)
            {
                // Reads up to 1024 bytes at a time until read returns zero or less, decoding each
                // chunk on its own.
                while ( (readBytes = iStream.read(bytes, 0, bytes.length)) > 0)
                {
                    buffer.append( new String(bytes, 0, readBytes, "UTF-8"));
                    for (int i=0; i<bytes.length; i++) bytes[i] = 0;
                }
                // The real exit code is taken only after the whole output has been read.
                exitCode = iStream.getExitVal();
            }

            // Output is trimmed, so leading and trailing whitespace and newlines are lost.
            result = new RemoteOperationResult(buffer.toString().trim(), exitCode);

            // Positive codes are logged as errors; the rebuilt result carries the same output and
            // code.
            if (result.getExitVal() > 0)
            {
                output = result.getOutput();
                m_logger.error(new StringBuffer()
                        .append("RemoteOp.remoteOp(): Error: ").append(output).toString());
                result = new RemoteOperationResult(output, exitCode);
            }
        }
        catch (CommException e)
        {
            output = e.getMessage();
            m_logger.error(new StringBuffer()
                    .append("RemoteOp.remoteOp(): CommException: ")
                    .append(output).toString());

            result = new RemoteOperationResult(output, exitCode);
        }
        catch (RemoteOperationException e)
        {
            // A message such as "Error from external process: 5" is replaced by bundle text and a
            // code. The suffixes keep their leading space, so " 2" does not match a message ending
            // in 12. Unlisted codes such as 10 keep the raw message and the exit code unchanged.
            String msgError = e.getErrMsg().trim();
            m_logger.error(new StringBuffer()
                    .append("RemoteOp.remoteOp(): RemoteOperationException: ")
                    .append(msgError).toString());
            /*
            ** The message includes the exit code of the script. Determine the exact
            ** error by the exit code in the message, and replace the message string
            ** with the string from the properties file for that error.
            */
            if (msgError.startsWith("Error from external process: "))
            {
                if (msgError.endsWith(" 1")
                        || msgError.endsWith(" 2")
                        || msgError.endsWith(" 3")
                        || msgError.endsWith(" 4")
                        || msgError.endsWith(" 11")
                        || msgError.endsWith(" 13"))
                {
                    // -D_WARNING is -2048, which runPerlScript reports as a warning.
                    msgError = obBundle.getString("ERR_EXTERNAL");
                    exitCode = -D_WARNING;
                }
                else if (msgError.endsWith(" 5"))
                {
                    msgError = obBundle.getString("ERR_NOSETUID");
                    // D_ERROR + 5 is 4101.
                    exitCode = D_ERROR + 5;
                }
                else if (msgError.endsWith(" 6"))
                {
                    msgError = obBundle.getString("ERR_NOSUCHUSER");
                    exitCode = D_ERROR + 6;
                }
                else if (msgError.endsWith(" 7"))
                {
                    msgError = obBundle.getString("ERR_BADPASSWORD");
                    exitCode = D_ERROR + 7;
                }
                else if (msgError.endsWith(" 8"))
                {
                    msgError = obBundle.getString("ERR_FAILEDRUN");
                    // D_WARNING + 8 is 2056, a warning for the caller.
                    exitCode = D_WARNING + 8;
                }
                else if (msgError.endsWith(" 9"))
                {
                    msgError = obBundle.getString("ERR_FAILEDFORK");
                    exitCode = D_WARNING + 9;
                }
                else if (msgError.endsWith(" 12"))
                {
                    msgError = obBundle.getString("ERR_INTERRUPTED");
                    exitCode = D_WARNING + 12;
                }
            }
            else
            {
                // Messages without the external-process prefix are always reported as errors.
                exitCode = -D_ERROR;
            }

            result = new RemoteOperationResult(msgError, exitCode);
        }
        catch (Exception e)
        {
            String msgError = e.getMessage();

            if (msgError == null)
            {
                msgError = e.toString();
                // 2147 is 0x863, which lacks the 0x1000 bit, so runPerlScript labels this case a
                // warning. When the exception has a message, the code stays -D_ERROR.
                exitCode = 2147;
            }
            m_logger.error(new StringBuffer()
                    .append("RemoteOp.remoteOp(): Exception: ")
                    .append(msgError).toString());

            result = new RemoteOperationResult(msgError, exitCode);
        } // End of catching exceptions

        if (m_logger.isEnabledFor(Priority.DEBUG))
        {
            m_logger.debug(new StringBuffer()
                    .append("RemoteOp.remoteOp(): output   = ")
                    .append(result.getOutput()).toString());
            m_logger.debug(new StringBuffer()
                    .append("RemoteOp.remoteOp(): exitCode = ")
                    .append(result.getExitVal()).toString());
        }

        return result;
    } // End of remoteOp()

} // End of class RemoteOp
