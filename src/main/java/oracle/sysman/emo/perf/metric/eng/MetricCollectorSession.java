package oracle.sysman.emo.perf.metric.eng;

import javax.servlet.http.HttpSession;

/**
 * The caller's side of a metric collection: wraps the HTTP session on whose
 * behalf metrics are requested, so that shared collector targets can be
 * bound to the session that uses them.
 */
public class MetricCollectorSession
{
  /**
   * Wraps the given HTTP session; a null session is kept as null and makes
   * target lookups fail with an "invalid context" error.
   */
  public MetricCollectorSession(HttpSession session)
  {
    // The session is kept as given, null included.
    m_httpSession = session;
  }

  /**
   * Returns the wrapped HTTP session.
   */
  public HttpSession getHttpSession()
  {
    return m_httpSession;
  }

  public String toString()
  {
    // A null session prints "no session" instead of calling getId().
    return "MetricCollectorSession[" +
           ((m_httpSession == null) ? "no session" : m_httpSession.getId()) + "]";
  }

  private HttpSession m_httpSession;
}
