/*
 * Starts the whole console on a free port and signs in as SYSDBA through the login URL with a
 * wrong password, expecting the login page back with the error text rather than a redirect.
 */
package oracle.sysman.db.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.junit.Test;

import standin.Console;

/** The sign-in page as the console joins it: a wrong password stays on the page with ORA-01017. */
public class LoginControllerTest
{
  @Test
  public void wrongPasswordIsRefusedWithOra01017() throws Exception
  {
    // Port 0 lets the server choose a free port, and getPort reads back the one it bound.
    Server server = Console.start(0);
    try
    {
      HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:" + Console.getPort(server)
        + "/em/console/database/login?target=DB1&type=oracle_database&event=apply"
        + "&userName=SYS&password=wrong_password&role=SYSDBA").openConnection();
      // Redirects are not followed, so a 302 to another page fails the 200 check instead of being
      // hidden.
      conn.setInstanceFollowRedirects(false);
      assertEquals(200, conn.getResponseCode());
      BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
      StringBuffer body = new StringBuffer();
      for (String line; (line = reader.readLine()) != null;)
        body.append(line).append('\n');
      reader.close();
      assertTrue(body.toString(), body.indexOf("ORA-01017") >= 0);
    }
    finally
    {
      // Stopped in finally, so a failed assertion does not leave the port bound for later tests.
      server.stop();
    }
  }
}
