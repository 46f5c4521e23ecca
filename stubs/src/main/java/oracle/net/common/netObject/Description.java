// Stand-in for the network object library's DESCRIPTION: addresses, connect data and options such as SDU.
package oracle.net.common.netObject;

import java.util.Vector;

import oracle.net.nl.NVPair;

public class Description
{
  private AddressList m_addressList = new AddressList();
  private ConnectData m_connectData = new ConnectData();
  private String m_sdu;
  private String m_typeOfService;
  /** Other pairs of the description, kept as they are. */
  private Vector m_other = new Vector();

  public Description()
  {
  }

  Description(NVPair d)
  {
    NVPair direct = new NVPair("DESCRIPTION");
    boolean haveList = false;
    for (int i = 0; i < d.getListSize(); i++)
    {
      NVPair c = d.getListElement(i);
      String n = c.getName().toUpperCase();
      if (n.equals("ADDRESS_LIST") && !haveList)
      {
        m_addressList = new AddressList(c, false);
        haveList = true;
      }
      else if (n.equals("ADDRESS") || n.equals("FAILOVER") || n.equals("LOAD_BALANCE") || n.equals("SOURCE_ROUTE"))
        direct.addListElement(c);
      else if (n.equals("CONNECT_DATA"))
        m_connectData = ConnectData.of(c);
      else if (n.equals("SDU"))
        m_sdu = c.getAtom();
      else if (n.equals("TYPE_OF_SERVICE"))
        m_typeOfService = c.getAtom();
      else
        m_other.addElement(c);
    }
    if (!haveList)
      m_addressList = new AddressList(direct, true);
  }

  public AddressList getAddressList() { return m_addressList; }
  public void setAddressList(AddressList l) { m_addressList = l == null ? new AddressList() : l; }
  public ConnectData getConnectData() { return m_connectData; }
  public void setConnectData(ConnectData cd) { m_connectData = cd == null ? new ConnectData() : cd; }
  public String getSDU() { return m_sdu; }
  public void setSDU(String v) { m_sdu = v == null || v.length() == 0 ? null : v; }
  public String getTYPE_OF_SERVICE() { return m_typeOfService; }
  public void setTYPE_OF_SERVICE(String v) { m_typeOfService = v == null || v.length() == 0 ? null : v; }

  /** The heterogeneous-services flag, CONNECT_DATA's HS value. */
  public String getHService()
  {
    return m_connectData.getHS();
  }

  public void setHService(String v)
  {
    m_connectData.setHS(v);
  }

  NVPair toNVPair()
  {
    NVPair p = new NVPair("DESCRIPTION");
    m_addressList.addTo(p);
    if (m_sdu != null)
      p.addListElement(new NVPair("SDU", m_sdu));
    if (m_typeOfService != null)
      p.addListElement(new NVPair("TYPE_OF_SERVICE", m_typeOfService));
    for (int i = 0; i < m_other.size(); i++)
      p.addListElement((NVPair) m_other.elementAt(i));
    p.addListElement(m_connectData.getNVPair());
    return p;
  }

  public String toNVString()
  {
    return toNVPair().toString();
  }

  public String toString()
  {
    return toNVString();
  }
}
