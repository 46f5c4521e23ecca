/*
 * Builds the SQL that finds what a Java source object depends on and what depends on it, and
 * passes each finished string to the inherited execute. Each query is a UNION of SELECTs with five
 * columns: object type, object name, owner, a HARD or SOFT strength, and a relation label. Each
 * method first calls the superclass version with the raw name and owner. It then doubles their
 * single quotes before splicing them into string literals.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class JavaSourceDependQuery extends DependQuery
{
  public JavaSourceDependQuery(EMConnection con){
    super(con);

    // java source objects have no user-level dependents
    setNoDependents();
  }
  public static String getQuerySourceType(){return "JAVA SOURCE";}
  /**
   * Doubles every single quote so the value can sit inside a SQL string literal, for example A'B
   * becomes A''B. A null stays null, and StringBuffer.append writes it as the text null.
   */
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  public void getDependencies(String name, String owner) throws AdminObjectException
  {
    // The superclass receives the values before escaping; only the SQL text below uses the escaped
    // copies.
    super.getDependencies(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    // The first branch is a single DUAL row naming the owning user as a HARD OWNER dependency with
    // a NULL owner column. The second branch lists every object this source references as SOFT.
    String base_query1 = "SELECT 'USER', '";
    String base_query2 = "SELECT referenced_type, referenced_name, "
                         + "referenced_owner, 'SOFT', 'REFERENCED' FROM SYS.DBA_DEPENDENCIES "
                         + "WHERE type = 'JAVA SOURCE' AND owner = '";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(owner);

    sql_buffer1.append("\', NULL, \'HARD\', \'OWNER\' FROM DUAL ");
    // UNION removes rows that are identical across branches.
    sql_buffer1.append(" UNION ");

    sql_buffer1.append(base_query2);
    sql_buffer1.append(owner);
    sql_buffer1.append("\' AND name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("\'");

    execute(sql_buffer1.toString());
  }
  public void getDependents(String name, String owner) throws AdminObjectException {
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    // The first branch lists the Java class with the same name and owner as a HARD dependent. The
    // second branch lists objects that reference this source as SOFT.
    String base_query1 = "SELECT object_type, object_name, owner, 'HARD', 'JAVA OBJECT' "
                          + "FROM SYS.DBA_OBJECTS WHERE object_name = \'";
    String base_query2 = "SELECT type, name, owner, 'SOFT', 'REFERENCED' "
                         + "FROM SYS.DBA_DEPENDENCIES WHERE referenced_type = 'JAVA SOURCE' AND "
                         + "referenced_owner = \'";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(name);
    sql_buffer1.append("' AND owner = \'");
    sql_buffer1.append(owner);
    sql_buffer1.append("' AND object_type = 'JAVA CLASS' ");
    sql_buffer1.append(" UNION ");

    sql_buffer1.append(base_query2);
    sql_buffer1.append(owner);
    sql_buffer1.append("' AND referenced_name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("'");

    execute(sql_buffer1.toString());
  }
}
