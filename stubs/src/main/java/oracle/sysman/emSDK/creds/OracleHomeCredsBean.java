// Stand-in for the console framework's credential form bean of an installation folder (Oracle home) on a host (host not available).
package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Host credentials for work in one installation folder of a host; the folder is part of what
 * the credentials are kept under.
 */
public class OracleHomeCredsBean extends HostCredsBean
{
  private String m_oracleHome;

  public OracleHomeCredsBean()
  {
  }

  public OracleHomeCredsBean(PageInfo info, String targetName, String targetType)
  {
    super(info, targetName, targetType);
  }

  public OracleHomeCredsBean(PageInfo info, String targetName, String targetType, String oracleHome)
  {
    m_oracleHome = oracleHome;
    setCredType(targetType);
    initCreds(info, targetName);
  }

  public String getOracleHome() { return m_oracleHome; }

  public void setOracleHome(String oracleHome) { m_oracleHome = oracleHome; }

  public String getDefaultCredSet()
  {
    return (m_oracleHome == null) ? "HostCredsNormal" : "HostCredsNormal:" + m_oracleHome;
  }
}
