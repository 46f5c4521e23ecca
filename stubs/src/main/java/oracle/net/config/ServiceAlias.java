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

  /** Writes the entry: into tnsnames.ora, or as a directory entry when the configuration uses the directory. */
  public void save(Config config, boolean overwrite) throws ServiceAliasException
  {
    if (config.netConfigUsesLDAP())
    {
      DirectoryService ds = config.getDS();
      String dn = ds.qualifyObjectName(config, m_name, false);
      if (!overwrite && ds.exists(dn))
        throw new ServiceAliasException(4, "Directory entry " + dn + " exists");
      ds.write(dn, directoryAttributes());
      return;
    }
    NLParamParser p = config.getNlpa(Config.TNSNAMES);
    if (!overwrite && p.getNLPListElement(m_name) != null)
      throw new ServiceAliasException(4, "Net service name " + m_name + " exists");
    p.addNLPListElement(toNVPair());
    write(config);
  }

  /** The directory entry's attributes, as name and value pairs. */
  protected String[] directoryAttributes()
  {
    return new String[] { "objectclass", "orclNetService", "cn", m_name,
                          "orclNetDescString", toNVPair().valueToString() };
  }

  static void write(Config config) throws ServiceAliasException
  {
    try
    {
      config.save(Config.TNSNAMES);
    }
    catch (IOException e)
    {
      throw new ServiceAliasException(3, e.getMessage());
    }
  }

  public static boolean exists(Config config, String name)
  {
    if (config.netConfigUsesLDAP())
      return config.getDS().qualifyObjectName(config, name, true) != null;
    return config.getNlpa(Config.TNSNAMES).getNLPListElement(name) != null;
  }

  public static void delete(Config config, String name) throws ServiceAliasException
  {
    if (config.netConfigUsesLDAP())
    {
      DirectoryService ds = config.getDS();
      ds.delete(ds.qualifyObjectName(config, name, false));
    }
    else if (config.getNlpa(Config.TNSNAMES).removeNLPListElement(name) != null)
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
