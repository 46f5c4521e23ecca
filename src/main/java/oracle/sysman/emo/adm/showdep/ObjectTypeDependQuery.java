/*
 * Builds the dependency and dependent queries for an object type and runs them through the
 * inherited execute. Type-to-type edges are kept apart from other references and reported in two
 * extra branches. One branch joins DBA_TYPES and labels rows with typecode OBJECT as OBJECT TYPE.
 * The other joins DBA_COLL_TYPES and labels collection types by their coll_type. Both methods
 * escape name and owner after calling the superclass, and every branch uses the escaped values.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class ObjectTypeDependQuery extends DependQuery
{
  public ObjectTypeDependQuery(EMConnection con)
  {
    super(con);
  }
  public static String getQuerySourceType(){return "OBJECT TYPE";}
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  /**
   * The branches come in this order: the owner row, references to anything that is not a type,
   * referenced object types, and referenced collection types.
   */
  public void getDependencies(String name, String owner) throws AdminObjectException
  {
    super.getDependencies(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    String base_query1 = "SELECT 'USER', '";
    String base_query2 = "SELECT referenced_type, referenced_name, "
                         + "referenced_owner, 'SOFT', 'REFERENCED' FROM SYS.DBA_DEPENDENCIES "
                         + "WHERE type = 'TYPE' AND owner = '";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(owner);
    sql_buffer1.append("\', NULL, \'HARD\', \'OWNER\' FROM DUAL ");
    sql_buffer1.append(" UNION ");

    sql_buffer1.append(base_query2);
    sql_buffer1.append(owner);
    sql_buffer1.append("\' AND name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("\' AND ");
    // Type references are left out of this branch because the two branches below report them with
    // a more specific label. UNION would not merge a plain TYPE row with an OBJECT TYPE row, since
    // their first columns differ, so without this filter the same type would be listed twice.
    sql_buffer1.append("referenced_type != 'TYPE' ");
    sql_buffer1.append("UNION ");
    // The join on owner and name with DBA_TYPES keeps only types whose typecode is OBJECT, and
    // each such row is labelled OBJECT TYPE.
    sql_buffer1.append("SELECT 'OBJECT TYPE', d.referenced_name, d.referenced_owner, 'SOFT', 'REFERENCED' ");
    sql_buffer1.append("FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_TYPES t WHERE ");
    sql_buffer1.append("d.referenced_type = 'TYPE' AND ");
    sql_buffer1.append("d.type = 'TYPE' AND ");
    sql_buffer1.append("d.owner = '");
    sql_buffer1.append(owner);
    sql_buffer1.append("\' AND ");
    sql_buffer1.append("d.name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("\' AND ");
    sql_buffer1.append("d.referenced_owner = t.owner AND ");
    sql_buffer1.append("d.referenced_name = t.type_name AND ");
    sql_buffer1.append("t.typecode = 'OBJECT' ");
    sql_buffer1.append("UNION ");
    // decode maps TABLE to TABLE TYPE and VARYING ARRAY to ARRAY TYPE, and any other coll_type to
    // TYPE, so a referenced VARRAY type comes out as ARRAY TYPE. A referenced type that matches
    // neither this join nor the OBJECT typecode branch is not listed.
    sql_buffer1.append("SELECT decode(t.coll_type, 'TABLE', 'TABLE TYPE', 'VARYING ARRAY', 'ARRAY TYPE', 'TYPE'), ");
    sql_buffer1.append("d.referenced_name, d.referenced_owner, 'SOFT', 'REFERENCED' ");
    sql_buffer1.append("FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_COLL_TYPES t WHERE ");
    sql_buffer1.append("d.referenced_type = 'TYPE' AND ");
    sql_buffer1.append("d.type = 'TYPE' AND ");
    sql_buffer1.append("d.owner = '");
    sql_buffer1.append(owner);
    sql_buffer1.append("\' AND ");
    sql_buffer1.append("d.name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("\' AND ");
    sql_buffer1.append("d.referenced_owner = t.owner AND ");
    sql_buffer1.append("d.referenced_name = t.type_name");

    execute(sql_buffer1.toString());
  }
  /**
   * Mirrors getDependencies in the other direction. It lists the type body with the same name and
   * owner as HARD, non-type objects referencing this type as SOFT, and dependent object types and
   * collection types with specific labels.
   */
  public void getDependents(String name, String owner) throws AdminObjectException {
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    // The first branch lists the type body that shares the same name and owner, marked as a HARD
    // dependent.
    String base_query1 = "SELECT 'TYPE BODY', object_name, owner, 'HARD', 'TYPE BODY' "
                          + "FROM SYS.DBA_OBJECTS WHERE object_name = \'";
    String base_query2 = "SELECT type, name, owner, 'SOFT', 'REFERENCED' "
                         + "FROM SYS.DBA_DEPENDENCIES d WHERE referenced_type = 'TYPE' AND "
                         + "referenced_owner = \'";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(name);
    sql_buffer1.append("' AND owner = \'");
    sql_buffer1.append(owner);
    sql_buffer1.append("' AND object_type = 'TYPE BODY' ");
    sql_buffer1.append("UNION ");

    // GET NON-TYPE DEPENDENTS
    sql_buffer1.append(base_query2);
    sql_buffer1.append(owner);
    sql_buffer1.append("' AND referenced_name = '");
    sql_buffer1.append(name);
    sql_buffer1.append("' AND ");
    // Dependent types are excluded here for the same reason as in getDependencies: the two
    // labelled branches below report them.
    sql_buffer1.append("type != 'TYPE' ");
    sql_buffer1.append("UNION ");


    // GET OBJECT TYPE with an OBJECT TYPE dependents
    sql_buffer1.append("SELECT 'OBJECT TYPE', d.name, d.owner, " +
      "'SOFT', 'REFERENCED' FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_TYPES t WHERE d.type = 'TYPE' AND " +
      "d.referenced_type = 'TYPE' AND " +
      "d.referenced_owner = '"+owner+"' AND " +
      "d.referenced_name = '"+name+"' AND " +
      "d.owner = t.owner AND " +
      "d.name = t.type_name AND t.typecode = 'OBJECT' ");
    // The inline concatenations in the branch above and the one below use the escaped name and
    // owner, because both variables were reassigned at the top of the method.
    sql_buffer1.append("UNION ");

    // GET OBJECT TYPE with a COLLECTION TYPE dependent

    sql_buffer1.append("SELECT decode(t.coll_type, 'TABLE', " +
      "'TABLE TYPE', 'VARYING ARRAY', 'ARRAY TYPE', 'TYPE'), d.name, d.owner, " +
      "'SOFT', 'REFERENCED' FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_COLL_TYPES t " +
      "WHERE d.type = 'TYPE' AND " +
      "d.referenced_type = 'TYPE' AND " +
      "d.referenced_owner = '"+owner+"' AND " +
      "d.referenced_name = '"+name+"' AND " +
      "d.owner = t.owner AND " +
      "d.name = t.type_name");


    execute(sql_buffer1.toString());
  }
}
