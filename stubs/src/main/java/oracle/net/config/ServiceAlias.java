// Stand-in for the network configuration library's net service name: an entry of tnsnames.ora (or of the directory file when the directory is in use).
package oracle.net.config;

import java.io.IOException;
import java.util.Vector;

import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVPair;

public class ServiceAlias
{
  protected String m_name;
  protected Vector m_endpoints = new Vector();

  public ServiceAlias(Config config, String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  /** Replaces the connect descriptors (SchemaObjectConfig elements, or their NV text). */
  public void setEndpoints(Vector endpoints) throws SOExceptionConfig
  {
    Vector v = new Vector();
    for (int i = 0; i < endpoints.size(); i++)
    {
      Object o = endpoints.elementAt(i);
      if (o instanceof SchemaObjectConfig)
        v.addElement(o);
      else if (o != null)
        v.addElement(SchemaObjectConfig.createConfig(SchemaObjectConfig.parse(o.toString())));
    }
    m_endpoints = v;
  }

  protected NVPair toNVPair()
  {
    NVPair e = new NVPair(m_name);
    for (int i = 0; i < m_endpoints.size(); i++)
      if (m_endpoints.elementAt(i) != null)
        e.addListElement(((SchemaObjectConfig) m_endpoints.elementAt(i)).toNVPair());
    return e;
  }

  public void save(Config config, boolean overwrite) throws ServiceAliasException
  {
    NLParamParser p = config.getNlpa(config.namesFile());
    if (!overwrite && p.getNLPListElement(m_name) != null)
      throw new ServiceAliasException(4, "Net service name " + m_name + " exists");
    p.addNLPListElement(toNVPair());
    write(config);
  }

  static void write(Config config) throws ServiceAliasException
  {
    try
    {
      config.save(config.namesFile());
    }
    catch (IOException e)
    {
      throw new ServiceAliasException(3, e.getMessage());
    }
  }

  public static boolean exists(Config config, String name)
  {
    return config.getNlpa(config.namesFile()).getNLPListElement(name) != null;
  }

  public static void delete(Config config, String name) throws ServiceAliasException
  {
    if (config.getNlpa(config.namesFile()).removeNLPListElement(name) != null)
      write(config);
  }

  /**
   * Writes NAME=(DESCRIPTION=(ADDRESS_LIST=addresses...)(CONNECT_DATA=(SERVICE_NAME=service)(SERVER=server))).
   */
  public static void createSimpleAlias(Config config, boolean overwrite, String name, String[] addresses,
                                       String sid, String serviceName, String server)
    throws ServiceAliasException, SOExceptionConfig
  {
    DescriptionConfig d = new DescriptionConfig();
    AddressListConfig al = new AddressListConfig();
    for (int i = 0; addresses != null && i < addresses.length; i++)
      al.addChild(new AddressConfig(addresses[i], al));
    d.addChild(al);
    StringBuffer cd = new StringBuffer("(CONNECT_DATA=");
    if (sid != null)
      cd.append("(SID=").append(sid).append(")");
    if (serviceName != null)
      cd.append("(SERVICE_NAME=").append(serviceName).append(")");
    if (server != null)
      cd.append("(SERVER=").append(server).append(")");
    d.other(SchemaObjectConfig.parse(cd.append(")").toString()));
    ServiceAlias a = new ServiceAlias(config, name);
    a.m_endpoints.addElement(d);
    a.save(config, overwrite);
  }
}
