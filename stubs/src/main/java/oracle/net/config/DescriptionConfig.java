// Stand-in for the network configuration library's DESCRIPTION element (addresses, connect data, protocol stacks).
package oracle.net.config;

import java.util.Vector;

import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;

public class DescriptionConfig extends SchemaObjectConfig
{
  /** CONNECT_DATA's SERVICE_NAME; written into CONNECT_DATA when set. */
  public String serviceName;
  /** PROTOCOL_STACK pairs, as text. */
  public Vector protocolStacks = new Vector();

  public DescriptionConfig()
  {
  }

  public DescriptionConfig(String text, SchemaObjectConfig parent) throws SOExceptionConfig
  {
    init(text);
    this.parent = parent;
  }

  public int isA()
  {
    return DESCRIPTION;
  }

  protected String keyword()
  {
    return "DESCRIPTION";
  }

  public void initFromNVPair(NVPair pair) throws SOException
  {
    protocolStacks = new Vector();
    serviceName = null;
    super.initFromNVPair(pair);
  }

  protected void other(NVPair c)
  {
    if (c.getName().equalsIgnoreCase("PROTOCOL_STACK"))
      protocolStacks.addElement(c.toString());
    else
    {
      if (c.getName().equalsIgnoreCase("CONNECT_DATA"))
      {
        NVPair s = new NVNavigator().findNVPair(c, "SERVICE_NAME");
        if (s != null)
          serviceName = s.getAtom();
      }
      super.other(c);
    }
  }

  public NVPair toNVPair()
  {
    NVPair p = super.toNVPair();
    if (serviceName != null)
    {
      NVPair cd = new NVNavigator().findNVPair(p, "CONNECT_DATA");
      if (cd == null)
      {
        cd = new NVPair("CONNECT_DATA");
        p.addListElement(cd);
      }
      NVPair s = new NVNavigator().findNVPair(cd, "SERVICE_NAME");
      if (s == null)
        cd.addListElement(new NVPair("SERVICE_NAME", serviceName));
      else
        s.setAtom(serviceName);
    }
    return p;
  }
}
