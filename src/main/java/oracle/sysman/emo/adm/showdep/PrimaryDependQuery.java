/*
 * For a primary key constraint, lists snapshot logs on the table that holds the constraint as HARD
 * dependents. No dependency query is run.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class PrimaryDependQuery extends DependQuery
{
  public PrimaryDependQuery(EMConnection con)
  {
    super(con);
  }
  public static String getQuerySourceType(){return "PRIMARY KEY";}
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  /**
   * Runs no query and does not call the superclass method.
   */
  public void getDependencies(String name, String owner) throws AdminObjectException {
    // no dependencies
  }
  public void getDependents(String name, String owner)
    throws AdminObjectException
  {
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    // This SELECT returns six columns, with an extra null last, unlike the five-column queries in
    // the other classes here.
    StringBuffer sql_buffer = new StringBuffer("SELECT 'SNAPSHOT LOG', log_table, ");
    sql_buffer.append("log_owner, 'HARD', 'SNAPSHOT_LOG', null from sys.dba_snapshot_logs where ");
    sql_buffer.append("log_owner = '");
    sql_buffer.append(owner);
    // The subquery finds the table carrying a constraint of this name and owner. Only logs owned
    // by that same owner whose master is that table are returned.
    sql_buffer.append("' and master in (select table_name from sys.dba_constraints where constraint_name='");
    sql_buffer.append(name);
    sql_buffer.append("' and ");
    sql_buffer.append(" owner = '");
    sql_buffer.append(owner);
    sql_buffer.append("')");

    execute(sql_buffer.toString());
  }
  public boolean isConstrRelevant()
  {
    return true;
  }
}
