// Stand-in for the network object library's protocol address (ADDRESS=(PROTOCOL=..)(HOST=..)...).
package oracle.net.common.addr;

import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;

public class Address
{
  private NVPair m_pair;

  public Address(NVPair pair)
  {
    m_pair = pair;
  }

  public String getProtocol()
  {
    return _getParameter("PROTOCOL");
  }

  /** One address parameter (HOST, PORT, KEY ...), or null. */
  public String _getParameter(String name)
  {
    NVPair p = new NVNavigator().findNVPair(m_pair, name);
    return p == null ? null : p.valueToString();
  }

  public NVPair getNVPair()
  {
    return m_pair;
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
