package oracle.sysman.emo.dist.streams;

/**
 * Where a database can be reached: its host, listener port and service name.
 */
public class DBDescriptor
{
  private String m_hostName = null;
  private String m_port = null;
  private String m_serviceName = null;

  public DBDescriptor()
  {
  }

  public String getHostName()
  {
    return m_hostName;
  }

  public void setHostName(String hostName)
  {
    m_hostName = hostName;
  }

  public String getPort()
  {
    return m_port;
  }

  public void setPort(String port)
  {
    m_port = port;
  }

  public String getServiceName()
  {
    return m_serviceName;
  }

  public void setServiceName(String serviceName)
  {
    m_serviceName = serviceName;
  }

  /** The host:port/service form of the address. */
  public String toString()
  {
    // An unset field prints as "null", e.g. host "db1", port "1521" and no service give
    // "db1:1521/null".
    return m_hostName + ":" + m_port + "/" + m_serviceName;
  }
}
