/*
 * For one user-defined type, named by sourceName and owned by ns, finds the objects it relies on
 * and the objects that rely on it. Each method first calls the inherited method of the same name,
 * then quote-escapes both inputs. It then builds one UNION query over the SYS dictionary views and
 * passes it to execute. Every row carries a kind label, a name, an owner, 'HARD' or 'SOFT', and a
 * relation label.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class TableTypeDependQuery extends DependQuery
{
  public static String getQuerySourceType()
  { return ("TABLE TYPE");
  }

  public TableTypeDependQuery(EMConnection conn)
  { super(conn);
  }

  // doubles single quotes so a name can be embedded in a SQL string literal
  private static String escapeQuotes(String value)
  { return (value == null ? null : value.replace("'", "''"));
  }

  /**
   * Unions four branches. The first is a one-row DUAL select that names the owner ns as a HARD
   * 'OWNER' dependency. Next come referenced objects that are not types. Then come referenced
   * types found in DBA_TYPES with typecode 'OBJECT', relabelled 'OBJECT TYPE', and finally
   * referenced types found in DBA_COLL_TYPES. UNION drops identical rows.
   */
  public void getDependencies(String sourceName, String ns)
    throws AdminObjectException
  { super.getDependencies(sourceName, ns);

    // Escaping must come before concatenation, so a name such as A'B becomes A''B and the literal
    // stays closed. A null input stays null and is concatenated as the text null.
    sourceName = escapeQuotes(sourceName);
    ns = escapeQuotes(ns);

    // In the last branch, decode maps coll_type 'TABLE' to 'TABLE TYPE', 'VARYING ARRAY' to 'ARRAY
    // TYPE' and anything else to 'TYPE'. For example, a referenced nested-table type yields a
    // 'TABLE TYPE' row.
    String stmt = 
        "SELECT 'USER', '" + ns + 
                "', NULL, 'HARD', 'OWNER' FROM DUAL " + 
        " UNION " + 
        "SELECT referenced_type, referenced_name, " + 
                "referenced_owner, 'SOFT', 'REFERENCED' " +
        "FROM SYS.DBA_DEPENDENCIES " + 
        "WHERE type = 'TYPE' AND owner = '" + ns + "' AND " + 
              "name = '" + sourceName + "' AND " + 
              "referenced_type != 'TYPE' " + 
         // handle object-ref: dependants listed as TYPE
        "UNION " + 
        "SELECT 'OBJECT TYPE', d.referenced_name, d.referenced_owner, " + 
               "'SOFT', 'REFERENCED' " + 
        "FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_TYPES t WHERE " + 
              "d.referenced_type = 'TYPE' AND " + 
              "d.type = 'TYPE' AND " + 
              "d.owner = '" + ns + "' AND " + 
              "d.name = '" + sourceName + "' AND " + 
              "d.referenced_owner = t.owner AND " + 
              "d.referenced_name = t.type_name AND " + 
              "t.typecode = 'OBJECT' " + 
        "UNION " + 
           // handle collection type dependants: a collection type is
           // reported as a table type or an array type depending on
           // the kind of collection
        "SELECT decode(t.coll_type, " +
                      "'TABLE', 'TABLE TYPE', " +
                      "'VARYING ARRAY', 'ARRAY TYPE', " +
                      "'TYPE'), " +
                    "d.referenced_name, d.referenced_owner, " +
               "'SOFT', 'REFERENCED' " + 
        "FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_COLL_TYPES t WHERE " + 
              "d.referenced_type = 'TYPE' AND " + 
              "d.type = 'TYPE' AND " + 
              "d.owner = '" + ns + "' AND " + 
              "d.name = '" + sourceName + "' AND " + 
              "d.referenced_owner = t.owner AND " + 
              "d.referenced_name = t.type_name";

    execute(stmt);

  }

  /**
   * Mirrors getDependencies with the owning and referenced_ columns swapped. It opens with a HARD
   * 'TABLE TYPE' row for the type itself, taken from DBA_OBJECTS with object_type 'TYPE', so that
   * row is absent when no such object exists.
   */
  public void getDependents(String sourceName, String ns)
    throws AdminObjectException
  { super.getDependents(sourceName, ns);

    sourceName = escapeQuotes(sourceName);
    ns = escapeQuotes(ns);

    // Non-type dependents keep their own type column. Dependents that are types are labelled by
    // joining DBA_TYPES (typecode 'OBJECT') or DBA_COLL_TYPES on the dependent's owner and name. A
    // dependent type found in neither view yields no row.
    String stmt = 
        "SELECT 'TABLE TYPE', " + 
        "object_name, owner, 'HARD', 'TABLE TYPE' FROM " + 
          "SYS.DBA_OBJECTS WHERE " + 
          "object_name = '" + sourceName + "' AND " + 
          "owner = '" + ns + "' AND " + 
          "object_type = 'TYPE' " + 

        "UNION " + 
        "SELECT type, name, owner, 'SOFT', 'REFERENCED' " +
        "FROM SYS.DBA_DEPENDENCIES d WHERE " + 
              "referenced_type = 'TYPE' AND " + 
              "referenced_owner = '" + ns + "' AND " + 
              "referenced_name = '" + sourceName + "' AND " + 
              "type != 'TYPE' " + 
         // handle object-ref: dependants listed as TYPE
        "UNION " + 
        "SELECT 'OBJECT TYPE', d.name, d.owner, " + 
               "'SOFT', 'REFERENCED' " +
        "FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_TYPES t WHERE " + 
              "d.type = 'TYPE' AND " + 
              "d.referenced_type = 'TYPE' AND " + 
              "d.referenced_owner = '" + ns + "' AND " + 
              "d.referenced_name = '" + sourceName + "' AND " + 
              "d.owner = t.owner AND " + 
              "d.name = t.type_name AND " + 
              "t.typecode = 'OBJECT' " + 
        "UNION " + 
           // handle collection type dependants: a collection type is
           // reported as a table type or an array type depending on
           // the kind of collection
        "SELECT decode(t.coll_type, " +
                      "'TABLE', 'TABLE TYPE', " +
                      "'VARYING ARRAY', 'ARRAY TYPE', " +
                      "'TYPE'), " +
               "d.name, d.owner, " +
               "'SOFT', 'REFERENCED' " +
        "FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_COLL_TYPES t WHERE " + 
              "d.type = 'TYPE' AND " + 
              "d.referenced_type = 'TYPE' AND " + 
              "d.referenced_owner = '" + ns + "' AND " + 
              "d.referenced_name = '" + sourceName + "' AND " + 
              "d.owner = t.owner AND " + 
              "d.name = t.type_name";

    execute(stmt);

  }
}
