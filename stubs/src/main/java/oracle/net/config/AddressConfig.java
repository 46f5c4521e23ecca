// Stand-in for the network configuration library's protocol address (ADDRESS=(PROTOCOL=..)(HOST=..)(PORT=..)).
package oracle.net.config;

import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;

public class AddressConfig extends SchemaObjectConfig
{
  /** The address as (ADDRESS=...) text. */
  public String addr;
  /** The protocol, e.g. TCP or IPC. */
  public String prot;
  private NVPair m_pair;

  public AddressConfig()
  {
    m_pair = new NVPair("ADDRESS");
    addr = m_pair.toString();
    prot = "";
  }

  public AddressConfig(String text, SchemaObjectConfig parent) throws SOExceptionConfig
  {
    m_pair = new NVPair("ADDRESS");
    init(text);
    this.parent = parent;
  }

  public int isA()
  {
    return ADDRESS;
  }

  protected String keyword()
  {
    return "ADDRESS";
  }

  public void initFromNVPair(NVPair pair) throws SOException
  {
    if (!pair.getName().equalsIgnoreCase("ADDRESS"))
      throw new SOException("Not an address: " + pair);
    m_pair = pair;
    addr = pair.toString();
    String p = getProtocolParam("PROTOCOL");
    prot = p == null ? "" : p;
  }

  public String getProtocol()
  {
    return prot;
  }

  /** The value of one address parameter (HOST, PORT, KEY ...), or null. */
  public String getProtocolParam(String name)
  {
    NVPair p = new NVNavigator().findNVPair(m_pair, name);
    return p == null ? null : p.valueToString();
  }

  public NVPair toNVPair()
  {
    return m_pair;
  }

  public String toString()
  {
    return addr;
  }
}
