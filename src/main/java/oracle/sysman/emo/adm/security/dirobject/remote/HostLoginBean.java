/*
 * Credential bean for a host that also records the host name and Oracle home, which
 * HostCredLoginHelper sets when it builds a new bean.
 */
package oracle.sysman.emo.adm.security.dirobject.remote;

import oracle.sysman.emSDK.creds.HostCredsBean;

public class HostLoginBean extends HostCredsBean
{
  private String hostName;
  private String oracleHome;

  public HostLoginBean()
  {
  }
  
  public String getHostName()
  {
    return hostName;
  }

  public String getOracleHome()
  {
    return oracleHome;
  }

  public void setHostName(String h)
  {
    hostName = h;
  }

  public void setOracleHome(String o)
  {
    oracleHome = o;
  }
}
