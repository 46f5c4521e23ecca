/*
 * Starts the console in an embedded Jetty server on port 0, read back through Console.getPort, and
 * drives the active SQL page over HTTP. It signs in, loads sessions 10 and 20, then requests the
 * SQL assessment with row 0 selected. A request listener keeps the ActiveSqls bean each request
 * leaves under dataSourceBean, so the test can inspect the last one after the HTTP calls return.
 */
package oracle.sysman.emo.perf.bean.sesn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

import oracle.sysman.emo.perf.bean.sql.SqlEntity;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.junit.Test;

import standin.Console;

/**
 * J017's SQL assessment of two seeded sessions as the console joins it: each row's status icon (getImageAt) is the one
 * of the severity the assessment computed for its statement.
 */
public class ActiveSqlsTest
{
  /** The active SQL bean the last request put on the page. */
  private ActiveSqls m_bean;

  @Test
  public void assessmentGivesEachRowTheIconOfItsSeverity() throws Exception
  {
    Server server = Console.start(0);
    try
    {
      ((ContextHandler) ((ContextHandlerCollection) server.getHandler()).getHandlers()[0]).addEventListener(
        new ServletRequestListener()
        {
          public void requestInitialized(ServletRequestEvent e)
          {
          }

          // requestDestroyed runs after the page has been served, so the bean kept here holds
          // whatever that request's event left in it.
          public void requestDestroyed(ServletRequestEvent e)
          {
            Object bean = e.getServletRequest().getAttribute("dataSourceBean");
            if (bean instanceof ActiveSqls)
              m_bean = (ActiveSqls) bean;
          }
        });
      // Without a default cookie handler, HttpURLConnection sends no session cookie. Each request
      // would then open a new session and lose the sign-in.
      CookieHandler.setDefault(new CookieManager());
      String base = "http://localhost:" + Console.getPort(server) + "/em/console/";
      get(base + "database/login?target=DB1&type=oracle_database&event=apply&userName=SYS&password=change_on_install&role=SYSDBA");
      String page = base + "database/instance/activeSqls?source=topSessions&sids=10,20&target=DB1&type=oracle_database";
      get(page + "&event=doLoad");
      get(page + "&event=sqlAssessment&twoDUIDataSource:selected=0");
      assertEquals(2, m_bean.getRowCount());
      for (int row = 0; row < 2; row++)
      {
        int severity = ((SqlEntity) m_bean.getSqlDataList().get(row)).getMaxSeverity();
        // The expected icon follows from the computed severity: 25 or more is critical, 20 to 24
        // is warning, and anything lower is ok. For example, severity 22 expects warning.gif.
        String icon = severity >= 25 ? "critical.gif" : severity >= 20 ? "warning.gif" : "ok.gif";
        String image = m_bean.getImageAt(row, ActiveSqls.STATUS_COLUMN);
        assertTrue(row + ": " + image, image != null && image.endsWith("/images/" + icon));
      }
    }
    finally
    {
      // Resetting the JVM-wide cookie handler keeps later tests from inheriting this session's
      // cookies.
      CookieHandler.setDefault(null);
      server.stop();
    }
  }

  private static void get(String url) throws Exception
  {
    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
    // Redirects are not followed, so a 3xx answer passes as it is; any status of 400 or above
    // fails the assertion.
    conn.setInstanceFollowRedirects(false);
    assertTrue(url, conn.getResponseCode() < 400);
    conn.getInputStream().close();
  }
}
