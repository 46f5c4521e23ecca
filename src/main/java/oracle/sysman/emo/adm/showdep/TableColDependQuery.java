/*
 * Dependency query for table columns. getDependencies is empty, and getDependents reports the
 * snapshot logs whose master matches the given name under the given log owner. Its rows carry a
 * sixth NULL column, in the six-column shape used by TableDependQuery.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class TableColDependQuery extends DependQuery
{
  public TableColDependQuery(EMConnection conn)
  {
    super(conn);
  }

  public static String getQuerySourceType()
  {
    return "TABLE COLUMNS";
  }

  public void getDependencies(String name, String owner)
    throws AdminObjectException
  {
    // No dependencies for columns
  }

  public void getDependents(String name, String owner)
    throws AdminObjectException
  {
    // The base call receives the unescaped name and owner; only the SQL uses the escaped copies.
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    StringBuffer sql = new StringBuffer(
      "SELECT 'SNAPSHOT LOG', log_table, log_owner, 'HARD', 'SNAPSHOT_LOG', null from sys.dba_snapshot_logs where master = '").append(name).append("' and ").append("log_owner = '").append(owner).append("'");
    execute(sql.toString());
  }

  public boolean isConstrRelevant()
  {
    return true;
  }

  /**
   * Doubles single quotes (A'B becomes A''B); null passes through.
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
