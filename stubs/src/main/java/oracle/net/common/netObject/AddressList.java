// Stand-in for the network object library's ADDRESS_LIST with its FAILOVER, LOAD_BALANCE and SOURCE_ROUTE options.
package oracle.net.common.netObject;

import java.util.Vector;

import oracle.net.common.addr.Address;
import oracle.net.nl.NVPair;

public class AddressList
{
  private Vector m_addresses = new Vector();
  private String m_failover;
  private String m_loadBalance;
  private String m_sourceRoute;
  /** True when the addresses stand directly in the description, without an ADDRESS_LIST. */
  private boolean m_backCompat;

  public AddressList()
  {
  }

  AddressList(NVPair list, boolean backCompat)
  {
    m_backCompat = backCompat;
    for (int i = 0; i < list.getListSize(); i++)
    {
      NVPair c = list.getListElement(i);
      if (c.getName().equalsIgnoreCase("ADDRESS"))
        m_addresses.addElement(new Address(c));
      else if (c.getName().equalsIgnoreCase("FAILOVER"))
        m_failover = c.getAtom();
      else if (c.getName().equalsIgnoreCase("LOAD_BALANCE"))
        m_loadBalance = c.getAtom();
      else if (c.getName().equalsIgnoreCase("SOURCE_ROUTE"))
        m_sourceRoute = c.getAtom();
    }
  }

  public int getNumAddresses()
  {
    return m_addresses.size();
  }

  public Address getAddressAt(int i)
  {
    return (Address) m_addresses.elementAt(i);
  }

  public void addAddress(Address a)
  {
    m_addresses.addElement(a);
  }

  public void insertAddressAt(Address a, int i)
  {
    m_addresses.insertElementAt(a, Math.min(Math.max(i, 0), m_addresses.size()));
  }

  public void removeAddressAt(int i)
  {
    if (i >= 0 && i < m_addresses.size())
      m_addresses.removeElementAt(i);
  }

  public void removeAllAddresses()
  {
    m_addresses.removeAllElements();
  }

  public String getFAILOVER() { return m_failover; }
  public void setFAILOVER(String v) { m_failover = empty(v); }
  public String getLOAD_BALANCE() { return m_loadBalance; }
  public void setLOAD_BALANCE(String v) { m_loadBalance = empty(v); }
  public String getSOURCE_ROUTE() { return m_sourceRoute; }
  public void setSOURCE_ROUTE(String v) { m_sourceRoute = empty(v); }

  private static String empty(String v)
  {
    return v == null || v.trim().length() == 0 ? null : v;
  }

  public boolean isBackCompat()
  {
    return m_backCompat;
  }

  public void setBackCompat(boolean flag)
  {
    m_backCompat = flag;
  }

  /** Adds the list to the description: as ADDRESS_LIST, or its addresses directly when back-compatible. */
  void addTo(NVPair description)
  {
    NVPair target = description;
    if (!m_backCompat)
      target = new NVPair("ADDRESS_LIST");
    for (int i = 0; i < m_addresses.size(); i++)
      if (m_addresses.elementAt(i) != null)
        target.addListElement(((Address) m_addresses.elementAt(i)).getNVPair());
    if (m_failover != null)
      target.addListElement(new NVPair("FAILOVER", m_failover));
    if (m_loadBalance != null)
      target.addListElement(new NVPair("LOAD_BALANCE", m_loadBalance));
    if (m_sourceRoute != null)
      target.addListElement(new NVPair("SOURCE_ROUTE", m_sourceRoute));
    if (target != description && target.getListSize() > 0)
      description.addListElement(target);
  }

  public String toNVString()
  {
    NVPair p = new NVPair("DESCRIPTION");
    boolean b = m_backCompat;
    m_backCompat = false;
    addTo(p);
    m_backCompat = b;
    return p.getListSize() == 0 ? "(ADDRESS_LIST=)" : p.getListElement(0).toString();
  }
}
