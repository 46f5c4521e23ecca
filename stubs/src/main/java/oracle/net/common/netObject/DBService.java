// Stand-in for the network object library's database service: a net service with the database's system name, home, SID and global name.
package oracle.net.common.netObject;

public class DBService extends NetObject
{
  private String m_systemName;
  private String m_oracleHome;
  private String m_sid;
  private String m_globalName;
  private NetService m_netService;

  public DBService(String name, String systemName, String oracleHome, String sid, String globalName,
                   NetService netService)
  {
    super(name);
    m_systemName = systemName;
    m_oracleHome = oracleHome;
    m_sid = sid;
    m_globalName = globalName;
    m_netService = netService;
  }

  public String getSystemName() { return m_systemName; }
  public String getOracleHome() { return m_oracleHome; }
  public String getSID() { return m_sid; }
  public String getGlobalName() { return m_globalName; }
  public NetService getNetService() { return m_netService; }

  public void setName(String name)
  {
    super.setName(name);
    if (m_netService != null)
      m_netService.setName(name);
  }

  public String toValueString()
  {
    StringBuffer sb = new StringBuffer("(DB_SERVICE=");
    if (m_systemName != null) sb.append("(SYSTEM_NAME=").append(m_systemName).append(")");
    if (m_oracleHome != null) sb.append("(ORACLE_HOME=").append(m_oracleHome).append(")");
    if (m_sid != null) sb.append("(SID=").append(m_sid).append(")");
    if (m_globalName != null) sb.append("(GLOBAL_NAME=").append(m_globalName).append(")");
    if (m_netService != null) sb.append(m_netService.toValueString());
    return sb.append(")").toString();
  }

  public String toString()
  {
    return m_name + "=" + toValueString();
  }
}
