/*
 * Builds and runs SQL that lists what a named array type depends on and what depends on it, using
 * the data dictionary views. Each query is a UNION whose branches all yield the same five columns:
 * object type, object name, owner, HARD or SOFT, and a reason string. Each finished query is
 * handed to execute. Both lookup methods first pass the raw name and schema to the superclass,
 * then quote-escape them before splicing them into the SQL text.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class ArrayTypeDependQuery extends DependQuery
{

    public ArrayTypeDependQuery(EMConnection connection)
    {
        super(connection);
    }

    public static String getQuerySourceType()
    {
        return "ARRAY TYPE";
    }

    public void getDependencies(String name, String schema)
        throws AdminObjectException
    {
        super.getDependencies(name, schema);
        name = escapeLiteral(name);
        schema = escapeLiteral(schema);
        // Four branches make up the result. The first gives the owning user as a hard OWNER row,
        // and the second gives referenced objects that are not types. The third gives referenced
        // types whose typecode is OBJECT, labelled OBJECT TYPE. The fourth gives referenced
        // collection types, whose coll_type is decoded so that TABLE becomes TABLE TYPE, VARYING
        // ARRAY becomes ARRAY TYPE and anything else TYPE. UNION also drops duplicate rows.
        execute(new StringBuffer().append("SELECT 'USER', '").append(schema).append("', NULL, 'HARD', 'OWNER' FROM DUAL ").append(" UNION ").append("SELECT referenced_type, referenced_name, ").append("referenced_owner, 'SOFT', 'REFERENCED' FROM SYS.DBA_DEPENDENCIES ").append("WHERE type = 'TYPE' AND owner = '").append(schema).append("' AND name = '").append(name).append("' AND ").append("referenced_type != 'TYPE' ").append("UNION ").append("SELECT 'OBJECT TYPE', d.referenced_name, d.referenced_owner, 'SOFT', 'REFERENCED' ").append("FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_TYPES t WHERE ").append("d.referenced_type = 'TYPE' AND ").append("d.type = 'TYPE' AND ").append("d.owner = '").append(schema).append("' AND ").append("d.name = '").append(name).append("' AND ").append("d.referenced_owner = t.owner AND ").append("d.referenced_name = t.type_name AND ").append("t.typecode = 'OBJECT' ").append("UNION ").append("SELECT decode(t.coll_type, 'TABLE', 'TABLE TYPE', 'VARYING ARRAY', 'ARRAY TYPE', 'TYPE'), d.referenced_name, d.referenced_owner, 'SOFT', 'REFERENCED' ").append("FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_COLL_TYPES t WHERE ").append("d.referenced_type = 'TYPE' AND ").append("d.type = 'TYPE' AND ").append("d.owner = '").append(schema).append("' AND ").append("d.name = '").append(name).append("' AND ").append("d.referenced_owner = t.owner AND ").append("d.referenced_name = t.type_name").toString());
    }

    public void getDependents(String name, String schema)
        throws AdminObjectException
    {
        super.getDependents(name, schema);
        name = escapeLiteral(name);
        schema = escapeLiteral(schema);
        // Mirrors the dependency query in the other direction. It returns the type itself from
        // DBA_OBJECTS as a hard row, then dependents that are not types, then object types that
        // reference it. Last come collection types that reference it, labelled by the same
        // coll_type decode.
        execute(new StringBuffer().append("SELECT 'ARRAY TYPE', object_name, owner, 'HARD', 'ARRAY TYPE' FROM SYS.DBA_OBJECTS WHERE object_name = '").append(name).append("' AND ").append("owner = '").append(schema).append("' AND ").append("object_type = 'TYPE' ").append("UNION ").append("SELECT type, name, owner, 'SOFT', 'REFERENCED' ").append("FROM SYS.DBA_DEPENDENCIES d WHERE ").append("referenced_type = 'TYPE' AND ").append("referenced_owner = '").append(schema).append("' AND ").append("referenced_name = '").append(name).append("' AND ").append("type != 'TYPE' ").append("UNION ").append("SELECT 'OBJECT TYPE', d.name, d.owner, 'SOFT', 'REFERENCED' ").append("FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_TYPES t WHERE ").append("d.type = 'TYPE' AND ").append("d.referenced_type = 'TYPE' AND ").append("d.referenced_owner = '").append(schema).append("' AND ").append("d.referenced_name = '").append(name).append("' AND ").append("d.owner = t.owner AND ").append("d.name = t.type_name AND ").append("t.typecode = 'OBJECT' ").append("UNION ").append("SELECT decode(t.coll_type, 'TABLE', 'TABLE TYPE', 'VARYING ARRAY', 'ARRAY TYPE', 'TYPE'), d.name, d.owner, 'SOFT', 'REFERENCED' ").append("FROM SYS.DBA_DEPENDENCIES d, SYS.DBA_COLL_TYPES t WHERE ").append("d.type = 'TYPE' AND ").append("d.referenced_type = 'TYPE' AND ").append("d.referenced_owner = '").append(schema).append("' AND ").append("d.referenced_name = '").append(name).append("' AND ").append("d.owner = t.owner AND ").append("d.name = t.type_name").toString());
    }

    // Doubles single quotes so the value is safe inside a SQL string literal
    private static String escapeLiteral(String value)
    {
        // For example O'Brien becomes O''Brien; a null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }
}
