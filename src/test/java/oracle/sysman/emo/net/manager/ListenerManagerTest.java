/*
 * Checks ListenerManager.isPasswordReqd against canned lsnrctl services output. The manager helper
 * overrides WebIOHandler.remoteOp to return the given text for any remote call, so isPasswordReqd
 * judges only that text. Output with TNS-01169 or TNS-01190 must mean a password is needed, while
 * a services summary that completes must not.
 */
package oracle.sysman.emo.net.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emo.net.common.WebIOHandler;

import org.junit.Test;

/**
 * A listener that refuses lsnrctl's services command run without a password needs a password;
 * one that answers it does not.
 */
public class ListenerManagerTest
{
  private static ListenerManager manager(final String servicesOutput)
  {
    WebIOHandler agent = new WebIOHandler(null, null)
    {
      // Host, command, parameters, script and credentials are all ignored; only the canned output
      // matters.
      public String remoteOp(String host, String command, String[] params, String script, String[] credentials)
      {
        return servicesOutput;
      }
    };
    // The credential pair, host, home and admin path are passed as given and never reach a real
    // host, because remoteOp is overridden.
    return new ListenerManager(new String[] { "oracle", "oracle" }, agent, "dbhost1.example.com",
                               "/u01/app/db_1", "/u01/app/db_1/network/admin");
  }

  @Test
  public void refusedServicesNeedAPassword()
  {
    assertTrue(manager("Current Listener is LISTENER\nConnecting to (ADDRESS=(PROTOCOL=TCP)(HOST=dbhost1.example.com)(PORT=1521))\n"
                       + "TNS-01169: The listener has not recognized the password\n").isPasswordReqd("LISTENER"));
    // This output has no Connecting line, so the error code alone must decide the result.
    assertTrue(manager("Current Listener is LISTENER\nTNS-01190: The user is not authorized to execute the requested listener command\n")
               .isPasswordReqd("LISTENER"));
  }

  @Test
  public void answeredServicesNeedNoPassword()
  {
    // The summary lists a service and ends with a completed command, with no TNS error in it.
    assertFalse(manager("Current Listener is LISTENER\nConnecting to (ADDRESS=(PROTOCOL=TCP)(HOST=dbhost1.example.com)(PORT=1521))\n"
                        + "Services Summary...\nService \"db1.example.com\" has 1 instance(s).\nThe command completed successfully\n")
                .isPasswordReqd("LISTENER"));
  }
}
