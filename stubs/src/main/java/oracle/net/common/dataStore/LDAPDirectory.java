// Stand-in helper for the directory data store: entries of one kind under an Oracle context, read and written through the directory stand-in.
package oracle.net.common.dataStore;

import java.util.Hashtable;
import java.util.Vector;

import oracle.net.ldap.NNFLUpdateParam;
import oracle.net.ldap.NNFLWrapper;

final class LDAPDirectory
{
  private LDAPDirectory() {}

  /** DNs of the entries of the object class at one level below the base. */
  static Vector search(String base, String objectClass, int scope) throws DataStoreException
  {
    NNFLWrapper w = new NNFLWrapper();
    if (w.queryByFilter("(objectclass=" + objectClass + ")", scope, base, null, false) != 0)
      throw new DataStoreException("Directory search failed under " + base);
    Vector v = new Vector();
    while (w.getNextEntry() == 0)
      v.addElement(w.currDN);
    w.freeResultMemory();
    return v;
  }

  /** The attributes of one entry (lower-case names, first values), or null. */
  static Hashtable read(String dn)
  {
    NNFLWrapper w = new NNFLWrapper();
    if (w.queryByFilter("(objectclass=*)", 0, dn, null, false) != 0 || w.getNextEntry() != 0)
      return null;
    Hashtable h = new Hashtable();
    while (w.getAttrValues() == 0)
      if (w.currVals.length > 0)
        h.put(w.currAttr.toLowerCase(), w.currVals[0]);
    return h;
  }

  /** Writes the entry: attribute name and value pairs; a null value removes the attribute. */
  static void write(String dn, String[] attrsAndValues) throws DataStoreException
  {
    NNFLUpdateParam[] p = new NNFLUpdateParam[attrsAndValues.length / 2];
    for (int i = 0; i < p.length; i++)
    {
      String v = attrsAndValues[2 * i + 1];
      p[i] = new NNFLUpdateParam(attrsAndValues[2 * i], v == null ? new String[0] : new String[] { v });
    }
    if (new NNFLWrapper().updateEntry(dn, p, 0) != 0)
      throw new DataStoreException("Directory update failed for " + dn);
  }

  static void delete(String dn) throws DataStoreException
  {
    int rc = new NNFLWrapper().deleteNamedEntry(dn);
    if (rc != 0 && rc != 32)
      throw new DataStoreException("Directory delete failed for " + dn);
  }

  /** The value of the first RDN: cn=sales,cn=OracleContext gives sales. */
  static String cn(String dn)
  {
    if (dn == null)
      return null;
    int comma = dn.indexOf(',');
    String rdn = comma < 0 ? dn : dn.substring(0, comma);
    int eq = rdn.indexOf('=');
    return eq < 0 ? rdn.trim() : rdn.substring(eq + 1).trim();
  }
}
