/*
 * Performs file and command operations on remote hosts through the agent Operation class. Every
 * call builds a new Operation and passes it the servlet context and request held since
 * construction. Transfer methods and remoteOp rethrow failures as ContextException. The existence,
 * size and permission checks instead run a short Perl script remotely and report failure as false
 * or -1. Credentials are kept in the HTTP session, keyed per target.
 */
package oracle.sysman.emo.net.common;

import java.io.InputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emo.net.util.agent.Operation;
import oracle.sysman.emo.net.util.agent.OperationException;

import org.apache.log4j.Category;

public class WebIOHandler implements IOHandler
{
  private static final Category s_log = Category.getInstance("emo.net");

  /**
   * Passed to every Operation call; either may be null, and the credential methods skip the
   * session when the request is null.
   */
  private ServletContext m_servletContext = null;
  private HttpServletRequest m_request = null;

  public WebIOHandler( ServletContext servletContext, HttpServletRequest request)
  {
    m_servletContext = servletContext;
    m_request = request;
  }

  public ServletContext getServletContext()
  {
    return m_servletContext;
  }

  public HttpServletRequest getHttpServletRequest()
  {
    return m_request;
  }

  /**
   * Copies a remote file to localPath; failures come back as ContextException carrying only the
   * original message.
   */
  public boolean getFile(String remoteHost, String remotePath, String localPath, String[] credentials) throws ContextException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("WebIOHandler.getFile IN");
    }

    Operation customOp = new Operation();

    try
    {
      String host_type = "host";
      return customOp.getRemoteFile( m_servletContext, m_request, remoteHost, host_type, remotePath, localPath, credentials );
    }
    catch (OperationException e)
    {
      throw new ContextException( e.getMessage() );
    }


  }

  public InputStream getFileStream( String remoteHost, String remotePath, String[] credentials ) throws ContextException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("WebIOHandler.getFile IN");
    }

    Operation customOp = new Operation();

    try
    {
      String host_type = "host";
      return customOp.getRemoteFileStream( m_servletContext, m_request, remoteHost, host_type, remotePath, credentials );
    }
    catch (OperationException e)
    {
      throw new ContextException( e.getMessage() );
    }

  }

  /**
   * Sends sizeOfStream bytes read from iStream to remotePath on the remote host.
   */
  public boolean saveFile( String remoteHost, String remotePath, InputStream iStream, long sizeOfStream, String[] credentials ) throws ContextException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("WebIOHandler.saveFile input stream IN");
    }

    try
    {
      Operation oper = new Operation();
      String host_type = "host";
      return oper.saveFile( m_servletContext, m_request, remoteHost, host_type, remotePath, iStream,sizeOfStream, credentials );
    }
    catch (OperationException e)
    {
      throw new ContextException( e.getMessage() );
    }

  }


  public boolean saveFile( String remoteHost, String remotePath, String localPath, String[] credentials ) throws ContextException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("WebIOHandler.saveFile IN");
    }

    try
    {
      Operation oper = new Operation();
      String host_type = "host";
      return oper.saveFile( m_servletContext, m_request, remoteHost, host_type, remotePath, localPath, credentials );
    }
    catch (OperationException e)
    {
      throw new ContextException( e.getMessage() );
    }
  }

  /**
   * Returns true only when the script exits with 0 and its trimmed output is not "NOK"; a non-zero
   * exit or any exception gives false.
   */
  public boolean fileExists(String host, String remotePath,
                            String[] credentials )
  {
    String cmd;

    boolean result = false;

    try
    {
      StringBuffer sb = new StringBuffer();

      sb.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n");
      sb.append("my @file    = ($ARGV[0]);\n");
      sb.append("my $retVal = filesExist(@file);\n");
      // The helper's result may carry extra colon-separated fields, and only the first is printed,
      // e.g. "OK:detail" becomes "OK".
      sb.append("my @retVals = split /:/, $retVal;\n");
      sb.append("$retVal = $retVals[0];\n");
      sb.append("print \"$retVal\";\n");
      sb.append("`$exit`;\n");

      cmd = "%perlbin%/perl";

      // Perl's "-" argument makes it read the program from standard input, so remotePath becomes
      // $ARGV[0].
      String[] args = new String[] {"-", remotePath};

      Operation op = new Operation();

    RemoteOperationResult output =
        op.remoteOp( m_servletContext, m_request, host, credentials, cmd, args, sb.toString());

    if (output.getExitVal() == 0)
    {
      if (output.getOutput().trim().equals("NOK"))
        result = false;
      else
        result = true;
    }

    }

    catch (Exception e)
    {
      result = false;
    }

    return result;
  }


  /**
   * Same protocol as fileExists, but the output is compared with "NOK" as it arrives, without
   * trimming.
   */
  public boolean directoryExists(String host, String remotePath,
                                        String[] credentials )
  {
    String cmd;

    boolean result = false;

    try
    {
      StringBuffer sb = new StringBuffer();

      sb.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n");
      sb.append("my @dir    = ($ARGV[0]);\n");
      sb.append("my $retVal = dirExists(@dir);\n");
      sb.append("my @retVals = split /:/, $retVal;\n");
      sb.append("$retVal = $retVals[0];\n");
      sb.append("print \"$retVal\";\n");
      sb.append("`$exit`;\n");

      cmd = "%perlbin%/perl";

      String[] args = new String[] {"-", remotePath};

      Operation op = new Operation();

    RemoteOperationResult output =
        op.remoteOp( m_servletContext, m_request, host, credentials, cmd, args, sb.toString());

    if (output.getExitVal() == 0)
    {
      if (output.getOutput().equals("NOK"))
        result = false;
      else
        result = true;
    }

    }

    catch (Exception e)
    {
      result = false;
    }

    return result;
  }

  /**
   * Returns -1 on a non-zero exit, on any exception, or when the output does not parse as an int;
   * in those cases the exception is logged only at debug level.
   */
  public int getFileSize(String host, String remotePath, String[] credentials)
  {
    String cmd;

    int result = -1;

    try
    {
      StringBuffer sb = new StringBuffer();

      sb.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n");
      sb.append("my @file    = ($ARGV[0]);\n");
      sb.append("my $retVal = getFileSize(@file);\n");
      sb.append("print \"$retVal\";\n");
      sb.append("`$exit`;\n");

      cmd = "%perlbin%/perl";

      String[] args = new String[] {"-", remotePath};

      Operation op = new Operation();

    RemoteOperationResult output =
        op.remoteOp( m_servletContext, m_request, host, credentials, cmd, args, sb.toString());

    if (output.getExitVal() == 0)
    {
      String size = output.getOutput().trim();
      result = Integer.parseInt(size);
    }

    }

    catch (Exception e)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("WebIOHandler: Exception caught: " + e.toString());
      }
    }

    return result;
  }

  public boolean changePermissions( String host, String remotePath, int permissions, String[] credentials )
  {
    String cmd;

    boolean result = false;

    try
    {
        StringBuffer sb = new StringBuffer();

        sb.append(
        "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/net/netAdmin.pl\";\n");

        sb.append("my $file    = ($ARGV[0]);\n");
        // The int goes into the script in decimal form inside quotes, e.g. 644 becomes "644".
        sb.append("my $perm    = \"" + permissions + "\";\n");
        sb.append("my $retVal = changePermissions($file, $perm);\n");
        sb.append("my @retVals = split /:/, $retVal;\n");
        sb.append("$retVal = $retVals[0];\n");
        sb.append("print \"$retVal\";\n");
        sb.append("`$exit`;\n");

        cmd = "%perlbin%/perl";

        String[] args = new String[] {"-", remotePath};

        Operation op = new Operation();

        RemoteOperationResult output =
            op.remoteOp( m_servletContext, m_request, host, credentials, cmd, args, sb.toString());

        if (output.getExitVal() == 0)
        {
           // Any output other than exactly "NOK", including empty output, counts as success.
           if (output.getOutput().equals("NOK"))
              result = false;
           else
              result = true;
        }
    }
    catch (Exception e )
    {
        result = false;
    }

    return result;
  }

  /**
   * Returns the command's raw output whatever its exit value; the comment text is forwarded to
   * Operation.remoteOp.
   */
  public String remoteOp( String remoteHost, String command, String[] params, String comment, String[] credentials ) throws ContextException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("WebIOHandler.getFile IN");
    }

    RemoteOperationResult output = null;

    try
    {
      Operation op = new Operation();
      output = op.remoteOp( m_servletContext, m_request, remoteHost, credentials, command, params, comment );
      return output.getOutput();
    }
    catch (Exception e )
    {
      throw new ContextException( e.getMessage() );
    }

  }


    public boolean verifyCredentials( String[] credentials, String host, String credtype,
                                      String spdid ) throws ContextException
    {
    int returncode = 0;

    try
    {
      Operation op = new Operation();
      // Checks against the credential type "host"; any failure is wrapped in ContextException.
      return op.verifyCredentials( m_servletContext, m_request, credentials, host, "host");
    }
    catch (Exception e)
    {
      throw new ContextException( e.getMessage() );
    }

  }

  /**
   * Session keys are the prefix plus "_" plus the target, e.g. "NET_ADMIN_USERNAME_h1" for target
   * "h1". Both elements stay null when there is no request or nothing is stored.
   */
  public String[] getCredentials( String target, String credtype)
  {
    String[] credentials = new String[2];
    if (m_request != null)
    {
      // getSession creates a session if none exists yet.
      HttpSession session = m_request.getSession();

      credentials[0] = (String)session.getAttribute( "NET_ADMIN_USERNAME" + "_" + target);
      credentials[1] = (String)session.getAttribute( "NET_ADMIN_PASSWORD" + "_" + target);
    }
    return credentials;
  }

  /**
   * Element 0 is stored as the user name and element 1 as the password, so the array needs at
   * least two entries; the method does nothing without a request.
   */
  public void setCredentials( String target, String credtype, String[ ] credentials )
  {
    if( m_request != null )
    {
     HttpSession session = m_request.getSession();
     session.setAttribute( "NET_ADMIN_USERNAME" + "_" + target, credentials[0] );
     session.setAttribute( "NET_ADMIN_PASSWORD" + "_" + target, credentials[1] );
    }
  }

}
