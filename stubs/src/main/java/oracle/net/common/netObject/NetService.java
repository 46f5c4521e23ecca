// Stand-in for the network object library's net service name: a name with one or more connect descriptions.
package oracle.net.common.netObject;

import oracle.net.common.addr.Address;
import oracle.net.nl.NVPair;

public class NetService extends NetObject
{
  private DList m_descriptions = new DList();

  /** Reads the descriptions from the text: (DESCRIPTION=...), (DESCRIPTION_LIST=...) or NAME=(...). */
  public NetService(String name, String text) throws NetObjectException
  {
    super(name);
    String t = text.trim();
    int eq = t.indexOf('=');
    if (!t.startsWith("(") && eq > 0)
      t = t.substring(eq + 1).trim();
    if (!t.startsWith("(DESCRIPTION") && !t.toUpperCase().startsWith("(DESCRIPTION"))
      t = "(" + name + "=" + t + ")";
    NVPair p = NVPairs.parse(t);
    read(p);
  }

  /** One description with one address and a connect data naming the service (or the SID). */
  public NetService(String name, String serviceOrSid, Address address, boolean useSid) throws NetObjectException
  {
    super(name);
    Description d = new Description();
    if (address != null)
      d.getAddressList().addAddress(address);
    if (useSid)
      d.getConnectData().setSID(serviceOrSid);
    else
      d.getConnectData().setSERVICE_NAME(serviceOrSid);
    m_descriptions.addListElement(d);
  }

  NetService(String name, NVPair value)
  {
    super(name);
    read(value);
  }

  private void read(NVPair p)
  {
    String n = p.getName().toUpperCase();
    if (n.equals("DESCRIPTION"))
      m_descriptions.addListElement(new Description(p));
    else
      for (int i = 0; i < p.getListSize(); i++)
        read(p.getListElement(i));
  }

  public DList getDescriptionList()
  {
    return m_descriptions;
  }

  public Description getFirstDescription()
  {
    return m_descriptions.getListSize() == 0 ? null : m_descriptions.getElementAt(0);
  }

  /** (DESCRIPTION=...) or, for several, (DESCRIPTION_LIST=(DESCRIPTION=...)...). */
  public String toDescriptionString()
  {
    return toValueString();
  }

  public String toValueString()
  {
    if (m_descriptions.getListSize() == 1)
      return m_descriptions.getElementAt(0).toNVString();
    NVPair l = new NVPair("DESCRIPTION_LIST");
    for (int i = 0; i < m_descriptions.getListSize(); i++)
      l.addListElement(m_descriptions.getElementAt(i).toNVPair());
    return l.toString();
  }

  NVPair toNVPair()
  {
    NVPair p = new NVPair(m_name);
    if (m_descriptions.getListSize() == 1)
      p.addListElement(m_descriptions.getElementAt(0).toNVPair());
    else
    {
      NVPair l = new NVPair("DESCRIPTION_LIST");
      for (int i = 0; i < m_descriptions.getListSize(); i++)
        l.addListElement(m_descriptions.getElementAt(i).toNVPair());
      p.addListElement(l);
    }
    return p;
  }

  /** The descriptions in parameter file layout, to follow the "NAME = " its callers write. */
  public String toFormattedString()
  {
    String s = toNVPair().toFormattedString();
    return s.substring(s.indexOf('\n')).trim();
  }

  public String toString()
  {
    return m_name + "=" + toValueString();
  }
}
