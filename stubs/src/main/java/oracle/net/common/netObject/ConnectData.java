// Stand-in for the network object library's CONNECT_DATA section (SERVICE_NAME, SID, SERVER ...).
package oracle.net.common.netObject;

import oracle.net.nl.NVPair;

public class ConnectData
{
  private NVPair m_pair;
  private boolean m_backCompat;

  public ConnectData()
  {
    m_pair = new NVPair("CONNECT_DATA");
  }

  /** From a (CONNECT_DATA=...) pair. */
  public ConnectData(NVPair pair) throws NetObjectException
  {
    if (!pair.getName().equalsIgnoreCase("CONNECT_DATA") || (pair.getListSize() == 0 && pair.getAtom() != null))
      throw new NetObjectException("Not a CONNECT_DATA list: " + pair);
    m_pair = pair;
  }

  /** Connect data read from a description, whatever it holds. */
  static ConnectData of(NVPair pair)
  {
    ConnectData cd = new ConnectData();
    if (pair.getListSize() > 0)
      cd.m_pair = pair;
    return cd;
  }

  NVPair getNVPair()
  {
    return m_pair;
  }

  private String get(String n) { return NVPairs.get(m_pair, n); }
  private void set(String n, String v) { NVPairs.set(m_pair, n, v == null || v.length() == 0 ? null : v); }

  public String getSERVICE_NAME() { return get("SERVICE_NAME"); }
  public void setSERVICE_NAME(String v) { set("SERVICE_NAME", v); }
  public String getSID() { return get("SID"); }
  public void setSID(String v) { set("SID", v); }
  public String getSERVER() { return get("SERVER"); }
  public void setSERVER(String v) { set("SERVER", v); }
  public String getSRVR() { return get("SRVR"); }
  public void setSRVR(String v) { set("SRVR", v); }
  public String getINSTANCE_NAME() { return get("INSTANCE_NAME"); }
  public void setINSTANCE_NAME(String v) { set("INSTANCE_NAME", v); }
  public String getGLOBAL_NAME() { return get("GLOBAL_NAME"); }
  public void setGLOBAL_NAME(String v) { set("GLOBAL_NAME", v); }
  public String getORACLE_HOME() { return get("ORACLE_HOME"); }
  public void setORACLE_HOME(String v) { set("ORACLE_HOME", v); }
  public String getRDB_DATABASE() { return get("RDB_DATABASE"); }
  public void setRDB_DATABASE(String v) { set("RDB_DATABASE", v); }
  public String getHS() { return get("HS"); }
  public void setHS(String v) { set("HS", v); }

  /** When set, the connect data names the SID only (older clients). */
  public void setBackCompat(boolean flag)
  {
    m_backCompat = flag;
  }

  public boolean isBackCompat()
  {
    return m_backCompat;
  }

  public String toNVString()
  {
    return m_pair.toString();
  }

  public String toString()
  {
    return toNVString();
  }
}
