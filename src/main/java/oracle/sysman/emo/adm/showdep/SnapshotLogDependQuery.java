/*
 * Lists what a snapshot log depends on: a USER row for the owner and, from DBA_SNAPSHOT_LOGS, the
 * master table of the log whose log_table matches the given name. The constructor marks the query
 * as having no dependents, and getDependents does nothing, not even the base call.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class SnapshotLogDependQuery extends DependQuery
{
  public SnapshotLogDependQuery(EMConnection conn)
  {
    super(conn);
    setNoDependents();
  }

  public static String getQuerySourceType()
  {
    return "SNAPSHOT";
  }

  public void getDependencies(String name, String owner)
    throws AdminObjectException
  {
    super.getDependencies(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    // SELECT UNIQUE collapses repeated rows for the same master; the owner column of the TABLE row
    // is taken from log_owner.
    StringBuffer sql = new StringBuffer(
      "SELECT 'USER', '").append(owner).append("', NULL, 'HARD', 'OWNER' ")
      .append("FROM DUAL")
      .append(" UNION ")
      .append("SELECT UNIQUE 'TABLE', master, log_owner, 'HARD', 'ON_OBJECT' ")
      .append("FROM SYS.DBA_SNAPSHOT_LOGS ")
      .append(" WHERE ")
      .append("log_table = '").append(name).append("' AND log_owner = '")
      .append(owner).append("'");
    execute(sql.toString());
  }

  public void getDependents(String name, String owner)
    throws AdminObjectException
  {
  }

  /**
   * Doubles single quotes as in the other query classes: A'B becomes A''B, and null passes
   * through.
   */
  private static String escapeLiteral(String value)
  {
    if (value == null || value.indexOf('\'') < 0)
      return value;
    StringBuffer buf = new StringBuffer(value.length() + 8);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      buf.append(c);
      if (c == '\'')
        buf.append(c);
    }
    return buf.toString();
  }
}
