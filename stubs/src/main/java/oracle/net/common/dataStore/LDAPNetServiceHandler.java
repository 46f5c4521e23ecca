// Stand-in for the network object library's handler of net service entries in the directory.
package oracle.net.common.dataStore;

import java.util.Vector;

public abstract class LDAPNetServiceHandler extends NetServiceHandler
{
  /** DNs of the net service entries under the Oracle context. */
  public String[] enum_(String oracleContext) throws DataStoreException
  {
    Vector v = LDAPDirectory.search(oracleContext, "orclNetService", 1);
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }
}
