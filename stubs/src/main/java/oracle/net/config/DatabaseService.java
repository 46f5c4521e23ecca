// Stand-in for the network configuration library's database service entry: a net service name that also records the database's identity.
package oracle.net.config;

import java.util.Vector;

import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVPair;

public class DatabaseService extends ServiceAlias
{
  public String serviceType;
  public String globalDBName;
  public String oracleHome;
  public String sid;
  public String version;

  public DatabaseService(Config config, String name)
  {
    super(config, name);
  }

  protected NVPair toNVPair()
  {
    NVPair e = super.toNVPair();
    if (m_endpoints.size() == 0 && sid != null)
    {
      NVPair d = new NVPair("DESCRIPTION");
      NVPair cd = new NVPair("CONNECT_DATA");
      cd.addListElement(new NVPair("SID", sid));
      if (globalDBName != null)
        cd.addListElement(new NVPair("SERVICE_NAME", globalDBName));
      d.addListElement(cd);
      e.addListElement(d);
    }
    return e;
  }

  /** Records the database as a member of the security domain in the directory file. */
  public static void addDBToSecurityDomain(Config config, String dbName, String domain) throws ServiceAliasException
  {
    NLParamParser p = config.getNlpa(Config.DIRECTORY);
    String key = "DOMAIN." + domain;
    NVPair d = p.getNLPListElement(key);
    if (d == null)
    {
      d = new NVPair(key);
      p.addNLPListElement(d);
    }
    for (int i = 0; i < d.getListSize(); i++)
      if (dbName.equalsIgnoreCase(d.getListElement(i).getAtom()))
        return;
    d.addListElement(new NVPair("MEMBER", dbName));
    try
    {
      config.save(Config.DIRECTORY);
    }
    catch (java.io.IOException e)
    {
      throw new ServiceAliasException(3, e.getMessage());
    }
  }
}
