package oracle.sysman.emo.perf.metric.rt;

/**
 * Context of the SESSION_DETAILS metric: the session (SID and serial
 * number) whose details are read, and whether this is the first read for
 * the page, which fetches every column, or a refresh, which fetches only
 * the columns that change while the session lives.
 */
public class SessionDetailContext
{
  public SessionDetailContext(String sid, String serialNumber, boolean firstTime)
  {
    m_sid = sid;
    m_serialNumber = serialNumber;
    m_firstTime = firstTime;
  }

  public String getSID()
  {
    return m_sid;
  }

  public String getSerialNumber()
  {
    return m_serialNumber;
  }

  public boolean isFirstTime()
  {
    return m_firstTime;
  }

  /**
   * Equal when SID, serial number and first-time flag are equal, so that the
   * same request finds the same metric.
   */
  public boolean equals(Object other)
  {
    // A null argument fails instanceof, so equals(null) is false.
    if (!(other instanceof SessionDetailContext))
      return false;

    SessionDetailContext o = (SessionDetailContext)other;
    return m_firstTime == o.m_firstTime &&
           (m_sid == null ? o.m_sid == null : m_sid.equals(o.m_sid)) &&
           (m_serialNumber == null ? o.m_serialNumber == null : m_serialNumber.equals(o.m_serialNumber));
  }

  public int hashCode()
  {
    // Hashes only the fields equals compares, so equal contexts hash alike. A null field is
    // skipped instead of mixed in; for example (null, null, true) hashes to 1.
    int h = m_firstTime ? 1 : 0;
    if (m_sid != null)
      h = h * 31 + m_sid.hashCode();
    if (m_serialNumber != null)
      h = h * 31 + m_serialNumber.hashCode();
    return h;
  }

  public String toString()
  {
    return "SessionDetailContext[" + m_sid + "," + m_serialNumber + "," + m_firstTime + "]";
  }

  private String m_sid;
  private String m_serialNumber;
  private boolean m_firstTime;
}
