/*
 * Builds the queries for a package spec. Dependencies are the owning user plus every referenced
 * object as SOFT. Dependents are the package's own body as a HARD row, followed by every other
 * object that references the spec as SOFT. Name and owner are escaped after the superclass call.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class PackageDependQuery extends DependQuery
{
  public PackageDependQuery(EMConnection con)
  {
    super(con);
  }
  public static String getQuerySourceType(){return "PACKAGE";}
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  /**
   * UNION of the DUAL owner row and the SOFT references made by the spec.
   */
  public void getDependencies(String name, String owner) throws AdminObjectException {
    super.getDependencies(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    String base_query1 = "SELECT 'USER', '";
    String base_query2 = "SELECT referenced_type, referenced_name, referenced_owner, 'SOFT', 'REFERENCED' " +
        "FROM SYS.DBA_DEPENDENCIES WHERE type = 'PACKAGE' AND owner = '";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(owner);
    sql_buffer1.append("\', NULL, \'HARD\', \'OWNER\' FROM DUAL ");
    sql_buffer1.append(" UNION ");
    sql_buffer1.append(base_query2);
    sql_buffer1.append(owner);
    sql_buffer1.append("\' AND name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("\'");

    execute(sql_buffer1.toString());
  }
  public void getDependents(String name, String owner)
    throws AdminObjectException
  {
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    // The body row is labelled PACKAGE and HARD, while the second branch labels rows REFERENCED
    // and SOFT. Because the labels differ, UNION cannot merge the two rows for the same body, so
    // the second branch has to exclude it explicitly.
    String base_query1 = "SELECT object_type, object_name, owner, 'HARD', 'PACKAGE' FROM "
                          + "SYS.DBA_OBJECTS WHERE object_name = \'";
    String base_query2 = "SELECT type, name, owner, 'SOFT', 'REFERENCED' "
                         + "FROM SYS.DBA_DEPENDENCIES WHERE referenced_type = 'PACKAGE' AND "
                         + "referenced_owner = \'";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(name);
    sql_buffer1.append("\' AND ");
    sql_buffer1.append("owner = \'");
    sql_buffer1.append(owner);
    sql_buffer1.append("' AND object_type = 'PACKAGE BODY' ");
    sql_buffer1.append("UNION ");

    // package spec dependents, filtered by type, name and owner
    sql_buffer1.append(base_query2);
    sql_buffer1.append(owner);
    sql_buffer1.append("\' AND referenced_name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("' AND ");
    // The body is already listed above, so that body is left out here. The name and owner conditions
    // drop only the body of the package itself.
    sql_buffer1.append("(type != 'PACKAGE BODY' OR name != '");
    sql_buffer1.append(name);
    sql_buffer1.append("' OR owner != '");
    sql_buffer1.append(owner);
    sql_buffer1.append("')");

    execute(sql_buffer1.toString());
  }
}
