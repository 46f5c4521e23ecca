// Stand-in for the network configuration library's directory access: entries of the directory stand-in (oracle.net.ldap.NNFLWrapper).
package oracle.net.config;

import java.util.Vector;

import oracle.net.ldap.NNFLUpdateParam;
import oracle.net.ldap.NNFLWrapper;

public class DirectoryService
{
  private Config m_config;

  DirectoryService(Config config)
  {
    m_config = config;
  }

  /** True when ldap.ora names directory servers. */
  public boolean configured(Config config)
  {
    return config.getDirectoryServers().length > 0;
  }

  /**
   * The entry's DN: cn=name,cn=OracleContext under the default administrative context, or under
   * the dc= components of a dotted name. With checkExists, null when there is no such entry.
   */
  public String qualifyObjectName(Config config, String name, boolean checkExists)
  {
    if (name == null)
      return null;
    String ctx = config.namingContext();
    String cn = name;
    int dot = name.indexOf('.');
    if (dot > 0)
    {
      cn = name.substring(0, dot);
      String[] dc = name.substring(dot + 1).split("\\.");
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < dc.length; i++)
        sb.append(",dc=").append(dc[i]);
      ctx = sb.substring(1);
    }
    String dn = "cn=" + cn + ",cn=OracleContext" + (ctx == null || ctx.length() == 0 ? "" : "," + ctx);
    if (checkExists && !exists(dn))
      return null;
    return dn;
  }

  boolean exists(String dn)
  {
    NNFLWrapper w = new NNFLWrapper();
    boolean found = w.queryByFilter("(objectclass=*)", 0, dn, null, false) == 0 && w.getNextEntry() == 0;
    w.freeResultMemory();
    return found;
  }

  /** Writes the entry with the attribute name and value pairs (a null value removes the attribute). */
  void write(String dn, String[] attrsAndValues) throws ServiceAliasException
  {
    NNFLUpdateParam[] p = new NNFLUpdateParam[attrsAndValues.length / 2];
    for (int i = 0; i < p.length; i++)
    {
      String v = attrsAndValues[2 * i + 1];
      p[i] = new NNFLUpdateParam(attrsAndValues[2 * i], v == null ? new String[0] : new String[] { v });
    }
    if (new NNFLWrapper().updateEntry(dn, p, 0) != 0)
      throw new ServiceAliasException(3, "Directory update failed for " + dn);
  }

  /** The text values of one attribute of the entry (none when there is no entry). */
  String[] values(String dn, String attr)
  {
    NNFLWrapper w = new NNFLWrapper();
    String[] out = new String[0];
    if (w.queryByFilter("(objectclass=*)", 0, dn, null, false) == 0 && w.getNextEntry() == 0)
      while (w.getAttrValues() == 0)
        if (w.currAttr.equalsIgnoreCase(attr))
          out = w.currVals;
    w.freeResultMemory();
    return out;
  }

  void delete(String dn) throws ServiceAliasException
  {
    int rc = new NNFLWrapper().deleteNamedEntry(dn);
    if (rc != 0 && rc != 32)
      throw new ServiceAliasException(3, "Directory delete failed for " + dn);
  }

  /** The Oracle contexts the directory holds (entries of class orclContext), else the default one. */
  String[] namingContexts()
  {
    Vector v = new Vector();
    NNFLWrapper w = new NNFLWrapper();
    if (w.queryByFilter("(objectclass=orclContext)", 2, "", null, false) == 0)
      while (w.getNextEntry() == 0)
        v.addElement(w.currDN);
    w.freeResultMemory();
    if (v.size() == 0 && m_config.namingContext() != null)
      v.addElement(m_config.namingContext());
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }
}
