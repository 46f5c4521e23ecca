/*
 * Runs one console for the whole class and checks it from two sides. The first test re-reads the
 * Integrations list from the class path, skipping blank lines and lines that start with #. It
 * checks that each listed name appears in exactly one of the loaded and skipped reports, and that
 * the totals match. The second test requests a path no handler owns and checks the status and the
 * error body.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the console on a free port, checks the start-up report of the Integrations and the
 * answer for a path no handler is registered for.
 */
public class ConsoleTest
{
  /**
   * Shared by both tests; set once in start and stopped once in stop.
   */
  private static Server s_server;

  @BeforeClass
  public static void start() throws Exception
  {
    s_server = Console.start(0);
  }

  @AfterClass
  public static void stop() throws Exception
  {
    // Null when start failed, so stop does not hide that failure behind a NullPointerException.
    if (s_server != null)
      s_server.stop();
  }

  @Test
  public void everyListedIntegrationIsLoadedOrSkipped() throws Exception
  {
    Vector loaded = Console.getLoaded(s_server);
    Hashtable skipped = Console.getSkipped(s_server);
    InputStream in = getClass().getClassLoader().getResourceAsStream(Console.INTEGRATIONS);
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
    int listed = 0;
    for (String line; (line = reader.readLine()) != null;)
    {
      String name = line.trim();
      if (name.length() == 0 || name.startsWith("#"))
        continue;
      listed++;
      // != on two booleans is an exclusive or: it is true only when the name is in exactly one
      // report.
      assertTrue(name + " reported once", loaded.contains(name) != skipped.containsKey(name));
    }
    reader.close();
    // A fixed count, so adding a line to the list or removing one must change this number.
    assertEquals(11, listed);
    // Together with the check in the loop, equal totals mean the reports hold no entries beyond
    // the listed names.
    assertEquals(listed, loaded.size() + skipped.size());
  }

  @Test
  public void unregisteredPathAnswers404() throws Exception
  {
    URL url = new URL("http://localhost:" + Console.getPort(s_server) + "/em/console/no/such/page");
    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    assertEquals(404, conn.getResponseCode());
    // A 404 body is read from getErrorStream, because getInputStream throws on this status.
    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getErrorStream(), "UTF-8"));
    StringBuffer body = new StringBuffer();
    for (String line; (line = reader.readLine()) != null;)
      body.append(line).append('\n');
    reader.close();
    // The body must hold the message constant followed directly by the requested path.
    assertTrue(body.toString(), body.indexOf(ConsoleServlet.NO_HANDLER_MSG + "/em/console/no/such/page") >= 0);
  }
}
