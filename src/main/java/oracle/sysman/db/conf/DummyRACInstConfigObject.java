/*
 * Stands in for a cluster instance configuration object built from host, port and SID values given
 * up front, returning them from its getters and always reporting edit mode. The constructor also
 * writes emdUrl into the inherited m_current, which must already exist by the time this
 * constructor body runs.
 */
package oracle.sysman.db.conf;

public class DummyRACInstConfigObject
  extends RACInstConfigObject
{
  protected String m_listenerHost = null;

  protected String m_port = null;

  protected String m_sid = null;

  public DummyRACInstConfigObject(String listenerHost, String port,
                                  String sid, String emdUrl)
  {
    m_listenerHost = listenerHost;
    m_port = port;
    m_sid = sid;

    m_current.m_emdURL = emdUrl;
  }

  public String getHost()
  {
    return m_listenerHost;
  }

  public String getPort()
  {
    return m_port;
  }

  public String getSid()
  {
    return m_sid;
  }

  public boolean isEdit()
  {
    return true;
  }

}
