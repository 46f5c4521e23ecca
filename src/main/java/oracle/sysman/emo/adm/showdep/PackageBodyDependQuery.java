/*
 * Builds the queries for a package body. Dependencies are the owning user, every referenced object
 * as SOFT, and the package spec of the same name and owner as a single HARD row labelled PACKAGE.
 * Dependents are fetched through the inherited getDbaDependents helper instead of local SQL.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class PackageBodyDependQuery extends DependQuery
{
  public PackageBodyDependQuery(EMConnection con)
  {
    super(con);

    // package bodies have no user-level dependents
    setNoDependents();
  }
  public static String getQuerySourceType(){return "PACKAGE BODY";}
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  /**
   * Three branches are joined by UNION: the owner row, the SOFT references, and the HARD spec row.
   */
  public void getDependencies(String name, String owner) throws AdminObjectException {
    super.getDependencies(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    String base_query1 = "SELECT 'USER', '";
    String base_query2 = "SELECT referenced_type, referenced_name, referenced_owner, 'HARD', 'PACKAGE' " +
        "FROM SYS.DBA_DEPENDENCIES WHERE type = 'PACKAGE BODY' AND owner = '";
    String base_query3 = "SELECT referenced_type, referenced_name, referenced_owner, 'SOFT', 'REFERENCED' " +
       "FROM SYS.DBA_DEPENDENCIES WHERE type = 'PACKAGE BODY' AND owner = '";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(owner);

    sql_buffer1.append("\', NULL, \'HARD\', \'OWNER\' FROM DUAL ");
    sql_buffer1.append(" UNION ");

    sql_buffer1.append(base_query3);
    sql_buffer1.append(owner);
    sql_buffer1.append("\' AND name = '");
    sql_buffer1.append(name);
    // The implemented spec is left out here so that it is reported only once, by the HARD branch below.
    // NON-EXISTENT entries are dropped as well.
    sql_buffer1.append("\' AND NOT (referenced_type = 'PACKAGE' AND referenced_name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("\' AND referenced_owner = '");
    sql_buffer1.append(owner);
    sql_buffer1.append("\') ");
    // A NON-EXISTENT entry is a dictionary placeholder rather than a real object, so it is not
    // shown.
    sql_buffer1.append("AND referenced_type != 'NON-EXISTENT'");
    sql_buffer1.append(" UNION ");

    // get referenced package relation as HARD
    sql_buffer1.append(base_query2);
    sql_buffer1.append(owner);
    sql_buffer1.append("\' AND name = '");
    sql_buffer1.append(name);
    // The spec is matched on the body's own name and owner. For example, body PAY owned by HR
    // yields the row PACKAGE, PAY, HR, HARD, PACKAGE.
    sql_buffer1.append("\' AND referenced_type = 'PACKAGE' AND referenced_name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("\' AND referenced_owner = '");
    sql_buffer1.append(owner);
    sql_buffer1.append("\'");

    execute(sql_buffer1.toString());
  }
  public void getDependents(String name, String owner)
    throws AdminObjectException
  {
    super.getDependents(name, owner);

    // name and owner go to getDbaDependents unchanged, together with the string "11", and the
    // returned SQL is run by execute.
    String query1 = getDbaDependents(name, owner, "11");
    execute(query1);
  }
}
