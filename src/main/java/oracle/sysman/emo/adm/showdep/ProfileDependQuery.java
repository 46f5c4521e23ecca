/*
 * Lists the users assigned a profile as SOFT dependents labelled PROFILE. The constructor marks
 * that there are no dependencies, and getDependencies does nothing.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class ProfileDependQuery extends DependQuery
{
  public ProfileDependQuery(EMConnection con)
  {
    super(con);
    // no dependencies on profile objects
    setNoDependencies();
  }
  public static String getQuerySourceType(){return "PROFILE";}
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  public void getDependencies(String name, String owner) throws AdminObjectException
  {
    // no dependencies
  }
  public void getDependents(String name, String owner) throws AdminObjectException {
    super.getDependents(name, owner);
    // Only the name is escaped, because profiles are matched in DBA_USERS by name alone and owner
    // does not appear in the SQL.
    name = escapeLiteral(name);

    // The owner column is null since a user row has no owner.
    String base_query1 = "SELECT 'USER', username, null, 'SOFT', 'PROFILE' FROM SYS.DBA_USERS WHERE profile = '";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(name);
    sql_buffer1.append("\'");

    execute(sql_buffer1.toString());
  }
}
