/*
 * For a sequence, the only dependency is the owning user. Dependents are every object that
 * references the sequence, as SOFT rows sorted by type.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class SequenceDependQuery extends DependQuery
{
  public SequenceDependQuery(EMConnection con)
  {
    super(con);
  }
  public static String getQuerySourceType(){return "SEQUENCE";}
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  public void getDependencies(String name, String owner) throws AdminObjectException {
    super.getDependencies(name, owner);
    // Only the owner is escaped, since the dependency query uses no name.
    owner = escapeLiteral(owner);

    String base_query1 = "SELECT 'USER', '";
    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(owner);
    sql_buffer1.append("\', NULL, \'HARD\', \'OWNER\' ");
    sql_buffer1.append("FROM DUAL");

    execute(sql_buffer1.toString());
  }
  public void getDependents(String name, String owner) throws AdminObjectException {
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    // Matches DBA_DEPENDENCIES on referenced type SEQUENCE plus the escaped owner and name.
    String base_query1 = "SELECT type, name, owner, 'SOFT', 'REFERENCED' ";
    String base_query2 = "FROM SYS.DBA_DEPENDENCIES WHERE referenced_type = 'SEQUENCE' AND ";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(base_query2);

    sql_buffer1.append("referenced_owner = '");
    sql_buffer1.append(owner);
    sql_buffer1.append("\' AND ");

    sql_buffer1.append("referenced_name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("'");
    // The only query in these classes with an ORDER BY; its rows come back grouped by object type.
    sql_buffer1.append(" ORDER BY type");

    execute(sql_buffer1.toString());
  }
}
