// Stand-in for a page a job type supplies for one use (parameters, summary, logs) (job system not available).
package oracle.sysman.emSDK.job.dtd;

public class UriSource
{
  private int m_use;
  private String m_uri;
  private String m_className;

  public UriSource(int use, String uri, String className)
  {
    m_use = use;
    m_uri = uri;
    m_className = className;
  }

  /** Name of the request attribute for this use. */
  public String getUriUse()
  {
    return "uriUse" + m_use;
  }

  public String getUri() { return m_uri; }

  /** A new instance of the handler class, or null when the job type names none. */
  public Object getClassObject() throws Exception
  {
    if (m_className == null || m_className.trim().length() == 0)
      return null;
    return Class.forName(m_className.trim()).newInstance();
  }
}
