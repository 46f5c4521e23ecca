package standin;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.GZIPInputStream;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * One request a job of JOBS.md on the running console: each line of standin/jobs.txt names the job,
 * its URL (relative to /em/console/) and a text its controller puts on the page (the page name it sets,
 * an attribute or its own message). The answer must come from the controller: status 200 and that
 * text, not the console's "no handler" answer or an error page. Each job signs in with a seeded
 * account in a session of its own.
 */
@RunWith(Parameterized.class)
public class JobsTest
{
  /** The login page's apply event with a seeded account (the session keeps the connection). */
  static final String SIGN_IN = "database/login?target=DB1&type=oracle_database&event=apply"
    + "&userName=SYS&password=change_on_install&role=SYSDBA";
  /**
   * Static, so all rows share one console. JUnit makes a new instance for each row.
   */
  private static Server s_server;
  /** The answer of the line before, for a line that goes on with the job execution it named. */
  private static String s_lastAnswer = "";
  /** The value each {name} took in the lines of this session. */
  private static java.util.Hashtable s_values = new java.util.Hashtable();
  private final boolean m_sameSession;
  private final String m_url;
  private final String m_expected;

  public JobsTest(String id, String url, String expected)
  {
    // An id that ends in "+" continues the previous row's session instead of signing in again.
    m_sameSession = id.endsWith("+");
    m_url = url;
    // "\n" in the expected text stands for a line break of the page (a statement's next line)
    m_expected = expected.replace("\\n", "\n");
  }

  @Parameters(name = "{0} {1}")
  public static Collection jobs() throws Exception
  {
    Collection jobs = new ArrayList();
    InputStream in = JobsTest.class.getClassLoader().getResourceAsStream("standin/jobs.txt");
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
    for (String line; (line = reader.readLine()) != null;)
    {
      // Only blank is tested after trim. A comment needs "#" as its very first character.
      if (line.trim().length() == 0 || line.startsWith("#"))
        continue;
      // Each line needs three tab-separated fields, and any after the third are ignored. split
      // drops trailing empty fields, so a line with an empty expected text fails with an index
      // error.
      String[] f = line.split("\t");
      jobs.add(new Object[] { f[0], f[1], f[2] });
    }
    reader.close();
    return jobs;
  }

  @BeforeClass
  public static void start() throws Exception
  {
    // a fresh agent folder for each run: the jobs change its files (listener.ora, tnsnames.ora, the directory)
    System.setProperty("standin.agent.home", "target/agent-jobs-" + System.currentTimeMillis());
    s_server = Console.start(0);
  }

  @AfterClass
  public static void stop() throws Exception
  {
    if (s_server != null)
      s_server.stop();
  }

  @Test
  public void reachesItsController() throws Exception
  {
    // Each job has a session of its own, signed in afresh, unless its id ends with "+": such a job
    // goes on in the session of the line before it (a wizard step that the previous line starts).
    if (!m_sameSession)
    {
      // The default CookieHandler is JVM-wide and serves every HttpURLConnection, so a new manager
      // drops the previous row's session cookie.
      CookieHandler.setDefault(new CookieManager());
      HttpURLConnection signIn = (HttpURLConnection) new URL("http://localhost:" + Console.getPort(s_server)
        + "/em/console/" + SIGN_IN).openConnection();
      signIn.setInstanceFollowRedirects(false);
      // The apply event answers with a redirect. Redirects are not followed, so the 302 itself is
      // what is checked.
      assertTrue("signed in", signIn.getResponseCode() == 302);
    }
    // A refresh of a processing page (event=refresh&pageName=P) that answers P again while a background step
    // runs is asked again after a pause, as the page refreshes itself, up to ten seconds. P may be the last
    // part of the page's file name (pageName=savingProgress for database/config/savingProgress).
    if (!m_sameSession)
      s_values.clear();
    // Saved {name} values belong to one session. A "+" row keeps them.
    String answer = request();
    java.util.regex.Matcher page = java.util.regex.Pattern.compile("[?&]pageName=([^&]+)").matcher(m_url);
    boolean refresh = m_url.matches(".*[?&]event=refresh(&.*)?") && page.find();
    // At most 40 tries of 250 ms, about ten seconds. Polling goes on only while the page heading
    // is still P, or ends in "/P".
    for (int i = 0; i < 40 && refresh && answer.indexOf(m_expected) < 0
         && (answer.indexOf("Page: " + page.group(1) + "</h1>") >= 0
             || answer.matches("(?s).*Page: [^<]*/" + java.util.regex.Pattern.quote(page.group(1)) + "</h1>.*")); i++)
    {
      Thread.sleep(250);
      answer = request();
    }
    s_lastAnswer = answer;
    // A redirect counts as the controller's answer too, because its Location line is part of the
    // text that is searched.
    assertTrue(answer, answer.startsWith("200 ") || answer.startsWith("302 "));
    assertTrue(answer, answer.indexOf(m_expected) >= 0);
  }

  private String request() throws Exception
  {
    // {port} in a line stands for the console's port (an agent address the page is given, as the seed has it);
    // any other {name} for the value of the first name=... the answer before gave (a submit's status link
    // names its execId, a redirect its catalogGuid)
    URL url = new URL("http://localhost:" + Console.getPort(s_server) + "/em/console/"
      + fromLastAnswer(m_url.replace("{port}", String.valueOf(Console.getPort(s_server)))));
    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    conn.setInstanceFollowRedirects(false);
    int status = conn.getResponseCode();
    // Statuses of 400 and above put their body on the error stream, which may be null. The checks
    // below handle that.
    InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
    // a chart answers gzip-compressed, as a browser reads it
    if (in != null && "gzip".equals(conn.getContentEncoding()))
      in = new GZIPInputStream(in);
    StringBuffer body = new StringBuffer();
    if (in != null)
    {
      BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
      for (String line; (line = reader.readLine()) != null;)
        body.append(line).append('\n');
      reader.close();
    }
    // A missing Location header shows as "null", so the first line always reads "status location".
    return status + " " + conn.getHeaderField("Location") + "\n" + body;
  }

  /** The url with each {name} replaced by the letters and digits after the first "name=" of the answer before. */
  private static String fromLastAnswer(String url)
  {
    // Only a '{' that has a '}' after it is replaced. The rest of the URL is left as it is.
    for (int b; (b = url.indexOf('{')) >= 0 && url.indexOf('}', b) > 0;)
    {
      String name = url.substring(b + 1, url.indexOf('}', b));
      // name=..., or a request attribute as the page dump shows it (<dt>name</dt><dd>...)
      String mark = (s_lastAnswer.indexOf(name + "=") < 0) ? "<dt>" + name + "</dt><dd>" : name + "=";
      int i = s_lastAnswer.indexOf(mark);
      // When no mark is found, i and j are both 0, and i == 0 marks that case below.
      int j = (i < 0) ? 0 : i + mark.length();
      i = j;
      // Takes letters and digits only. For example, "execId=AB12&x" gives AB12 for {execId}.
      while (i > 0 && j < s_lastAnswer.length() && Character.isLetterOrDigit(s_lastAnswer.charAt(j)))
        j++;
      // an answer that no longer names it (a redirect page): the value a line before took in this session
      String value = (i == 0 && s_values.get(name) != null) ? (String) s_values.get(name) : s_lastAnswer.substring(i, j);
      // Stored even when empty, so later "+" rows of this session reuse it.
      s_values.put(name, value);
      url = url.substring(0, b) + value + url.substring(url.indexOf('}', b) + 1);
    }
    return url;
  }
}
