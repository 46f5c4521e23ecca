package oracle.sysman.emo.net.util.agent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emo.util.DBVerify;

import org.apache.log4j.Category;

/**
 * File and command operations on a host of the network configuration pages, carried out by
 * the management agent of that host. The agent is found through the repository (the agent URL
 * of the target); credentials are {user, password} of the host.
 */
public class Operation
{
  /**
   * This is the same category as the rest of the network pages, so the local-agent fallback shows
   * up in their log.
   */
  private static Category s_log = Category.getInstance("emo.net");

  public Operation()
  {
  }

  /**
   * A client of the agent that monitors the target; when the repository knows no agent URL
   * for it, the agent of the console's own host.
   */
  public static EMDClient createRemoteEMDClient(ServletContext context, HttpServletRequest request,
                                                String targetName, String targetType)
    throws OperationException
  {
    String url = null;
    try
    {
      // The repository connection is the request's own. Only SQLException is wrapped; other
      // failures propagate unchanged.
      ConnectionService conns = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      Connection repConn = conns.getConnection(request);
      url = DBVerify.getEmdURL(repConn, targetName, targetType);
    }
    catch (SQLException e)
    {
      throw new OperationException(e.getMessage(), e);
    }
    // With no agent URL the operation runs on the console's host. The warning records that
    // fallback.
    if (url == null)
    {
      s_log.warn("no agent URL for " + targetType + " " + targetName + ", using the local agent");
      return EMDClient.createLocalEMDClient(context);
    }
    return EMDClient.createRemoteEMDClient(url);
  }

  /**
   * Null or too-short credentials give a null user rather than an index exception.
   */
  private static String user(String[] creds)
  {
    return (creds == null || creds.length < 1) ? null : creds[0];
  }

  /**
   * With only {user}, the password is null.
   */
  private static String password(String[] creds)
  {
    return (creds == null || creds.length < 2) ? null : creds[1];
  }

  /** Runs a program on the host with the text as its standard input. */
  public RemoteOperationResult remoteOp(ServletContext context, HttpServletRequest request, String host,
                                        String[] creds, String program, String[] args, String stdin)
    throws OperationException
  {
    try
    {
      // The host name is used as a target name of type "host".
      EMDClient client = createRemoteEMDClient(context, request, host, "host");
      return client.remoteOperation(user(creds), password(creds), program, args, stdin);
    }
    catch (OperationException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new OperationException(e.getMessage(), e);
    }
  }

  /** Reads a file of the host. */
  public InputStream getRemoteFileStream(ServletContext context, HttpServletRequest request, String host,
                                         String hostType, String remotePath, String[] creds)
    throws OperationException
  {
    try
    {
      EMDClient client = createRemoteEMDClient(context, request, host, hostType);
      return client.remoteGet(user(creds), password(creds), remotePath);
    }
    catch (OperationException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new OperationException(e.getMessage(), e);
    }
  }

  /** Copies a file of the host to a file of the console's host. */
  public boolean getRemoteFile(ServletContext context, HttpServletRequest request, String host,
                               String hostType, String remotePath, String localPath, String[] creds)
    throws OperationException
  {
    // The stream is fetched before the local file is opened, so a failed fetch leaves no local
    // file behind.
    InputStream in = getRemoteFileStream(context, request, host, hostType, remotePath, creds);
    OutputStream out = null;
    try
    {
      out = new FileOutputStream(localPath);
      byte[] buf = new byte[4096];
      int n;
      // read returns -1 at end of stream. The test is > 0 because the buffer is never empty.
      while ((n = in.read(buf)) > 0)
        out.write(buf, 0, n);
      // The remote exit value is read only after the stream is drained. A stream of any other kind
      // counts as success once copied.
      return in instanceof RemoteOperationInputStream ? ((RemoteOperationInputStream) in).getExitVal() == 0 : true;
    }
    catch (IOException e)
    {
      throw new OperationException(e.getMessage(), e);
    }
    finally
    {
      // Close failures are ignored so they never replace the result or the copy's exception.
      try { in.close(); } catch (IOException e) {}
      if (out != null)
        try { out.close(); } catch (IOException e) {}
    }
  }

  /** Writes the stream to a file of the host. */
  public boolean saveFile(ServletContext context, HttpServletRequest request, String host, String hostType,
                          String remotePath, InputStream in, long size, String[] creds)
    throws OperationException
  {
    try
    {
      EMDClient client = createRemoteEMDClient(context, request, host, hostType);
      RemoteOperationInputStream r = client.remotePut(user(creds), password(creds), in, 4096, remotePath);
      return r.getExitVal() == 0;
    }
    catch (OperationException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new OperationException(e.getMessage(), e);
    }
  }

  /** Copies a file of the console's host to a file of the host. */
  public boolean saveFile(ServletContext context, HttpServletRequest request, String host, String hostType,
                          String remotePath, String localPath, String[] creds)
    throws OperationException
  {
    try
    {
      EMDClient client = createRemoteEMDClient(context, request, host, hostType);
      RemoteOperationInputStream r = client.remotePut(user(creds), password(creds), localPath, remotePath);
      return r.getExitVal() == 0;
    }
    catch (OperationException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new OperationException(e.getMessage(), e);
    }
  }

  /**
   * Checks the host credentials by running a harmless command as that user; an
   * OperationException with the agent's message when the agent refuses them.
   */
  public boolean verifyCredentials(ServletContext context, HttpServletRequest request, String[] creds,
                                   String host, String hostType)
    throws OperationException
  {
    // A missing or empty user is rejected without contacting the agent.
    if (user(creds) == null || user(creds).length() == 0)
      return false;
    try
    {
      EMDClient client = createRemoteEMDClient(context, request, host, hostType);
      // /bin/true does nothing and exits 0, so exit value 0 shows the agent could run a command as
      // this user.
      RemoteOperationResult r = client.remoteOperation(user(creds), password(creds), "/bin/true", new String[0], "");
      return r.getExitVal() == 0;
    }
    catch (OperationException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new OperationException(e.getMessage(), e);
    }
  }

  /**
   * The scripts run on the host print NOK (or ERROR), optionally followed by ':' and the
   * reason, when they fail; such output becomes an OperationException with the bundle's
   * REMOTE_OP_ERROR text.
   */
  public static void processRemoteOpError(String result, ResourceBundle bundle)
    throws OperationException
  {
    if (result == null)
      return;
    // Trimming lets output with leading blank lines or spaces still be recognised.
    String r = result.trim();
    if (!(r.startsWith("NOK") || r.startsWith("ERROR")))
      return;
    int colon = r.indexOf(':');
    // The reason starts at the first colon. "NOK: no such file" gives "no such file", "ERROR:a:b"
    // gives "a:b", and a bare "NOK" is its own reason.
    String reason = (colon >= 0) ? r.substring(colon + 1).trim() : r;
    String text = reason;
    // MessageFormat fills {0} with the reason. A null bundle or missing key falls back to the bare
    // reason.
    try
    {
      if (bundle != null)
        text = MessageFormat.format(bundle.getString("REMOTE_OP_ERROR"), new Object[] {reason});
    }
    catch (java.util.MissingResourceException e)
    {
    }
    // Any output starting with NOK or ERROR always ends here.
    throw new OperationException(text);
  }
}
