// Stand-in for the console framework's page forward (host not available).
package oracle.sysman.emSDK.svlt;

/**
 * Where the console goes after a page handler: a path or URL, reached either by a client
 * redirect or by a forward inside the server.
 */
public class PageForward
{
  private String m_path;
  private boolean m_redirect;

  public PageForward(String path)
  {
    this(path, false);
  }

  public PageForward(String path, boolean redirect)
  {
    m_path = path;
    m_redirect = redirect;
  }

  public String getPath() { return m_path; }

  public void setPath(String path) { m_path = path; }

  public boolean isRedirect() { return m_redirect; }

  public String toString()
  {
    return (m_redirect ? "redirect:" : "forward:") + m_path;
  }
}
