// Stand-in for the network configuration library's database service entry: a net service name that also records the database's identity.
package oracle.net.config;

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

  protected String[] directoryAttributes()
  {
    return new String[] { "objectclass", "orclDBServer", "cn", m_name,
                          "orclServiceType", serviceType, "orclDBGlobalName", globalDBName,
                          "orclOracleHome", oracleHome, "orclSid", sid, "orclVersion", version,
                          "orclNetDescString", toNVPair().valueToString() };
  }

  /** Adds the database's entry to the members of the security domain's directory entry. */
  public static void addDBToSecurityDomain(Config config, String dbName, String domain) throws ServiceAliasException
  {
    DirectoryService ds = config.getDS();
    String db = ds.qualifyObjectName(config, dbName, false);
    String ctx = db.substring(db.indexOf(",cn=OracleContext") + 1);
    String dn = "cn=" + domain + ",cn=OracleDBSecurity," + ctx;
    String[] members = ds.values(dn, "uniquemember");
    for (int i = 0; i < members.length; i++)
      if (members[i].equalsIgnoreCase(db))
        return;
    oracle.net.ldap.NNFLUpdateParam[] p = {
      new oracle.net.ldap.NNFLUpdateParam("objectclass", new String[] { "orclDBEnterpriseDomain" }),
      new oracle.net.ldap.NNFLUpdateParam("cn", new String[] { domain }),
      new oracle.net.ldap.NNFLUpdateParam("uniquemember", append(members, db)) };
    if (new oracle.net.ldap.NNFLWrapper().updateEntry(dn, p, 0) != 0)
      throw new ServiceAliasException(3, "Directory update failed for " + dn);
  }

  private static String[] append(String[] a, String v)
  {
    String[] out = new String[a.length + 1];
    System.arraycopy(a, 0, out, 0, a.length);
    out[a.length] = v;
    return out;
  }
}
