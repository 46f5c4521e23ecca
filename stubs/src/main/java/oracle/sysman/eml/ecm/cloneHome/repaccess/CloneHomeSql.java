// Stand-in for the home cloning pages' repository queries (framework not available).
package oracle.sysman.eml.ecm.cloneHome.repaccess;

import java.util.HashMap;

import oracle.sysman.eml.ecm.Repository;
import oracle.sysman.util.jdbc.EMConnection;

public class CloneHomeSql
{
  /** "Location" (the OracleHome property) and "HostName" of a target, or null when unknown. */
  public static HashMap getHostHomeforTarget(EMConnection conn, String name, String type)
  {
    String[] r = Repository.row(conn,
      "SELECT t.host_name, p.property_value FROM mgmt_targets t, mgmt_target_properties p"
      + " WHERE t.target_name = ? AND t.target_type = ? AND p.target_guid = t.target_guid"
      + " AND p.property_name = 'OracleHome'", new String[] { name, type });
    if (r == null)
      return null;
    HashMap m = new HashMap();
    m.put("HostName", r[0]);
    m.put("Location", r[1]);
    return m;
  }

  /** A home can be cloned when the repository has its inventory (an oracle_home target on the host). */
  public static boolean isHomeClonable(EMConnection conn, String home, String host)
  {
    String[] r = Repository.row(conn,
      "SELECT COUNT(*) FROM mgmt_targets t, mgmt_target_properties p WHERE t.target_type = 'oracle_home'"
      + " AND t.host_name = ? AND p.target_guid = t.target_guid AND p.property_name = 'OracleHome'"
      + " AND p.property_value = ?", new String[] { host, home });
    return r != null && !"0".equals(r[0]);
  }
}
