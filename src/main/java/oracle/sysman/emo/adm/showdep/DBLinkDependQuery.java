/*
 * Reports the dependencies and dependents of a database link. Its only dependency is the owning
 * user. Its dependents are synonyms and snapshots that name the link, plus dictionary dependency
 * rows that reference it.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class DBLinkDependQuery extends DependQuery
{

    public DBLinkDependQuery(EMConnection connection)
    {
        super(connection);
    }

    public static String getQuerySourceType()
    {
        return "DATABASE LINK";
    }

    public void getDependencies(String name, String schema)
        throws AdminObjectException
    {
        super.getDependencies(name, schema);
        // Only the schema is escaped, because the name does not appear in this query.
        schema = escapeLiteral(schema);
        execute(new StringBuffer().append("SELECT 'USER', '").append(schema).append("', NULL, 'HARD', 'OWNER' FROM DUAL ").toString());
    }

    public void getDependents(String name, String schema)
        throws AdminObjectException
    {
        super.getDependents(name, schema);
        name = escapeLiteral(name);
        // Lookups match the link name alone across all owners, so the schema argument plays no
        // part in the SQL. The last branch reuses dependency_type as the strength column and skips
        // UNDEFINED entries.
        execute(new StringBuffer().append("SELECT 'SYNONYM', synonym_name, owner, 'SOFT', 'DBLINK' FROM SYS.DBA_SYNONYMS WHERE db_link = '").append(name).append("'").append(" UNION ").append("SELECT 'SNAPSHOT', name, owner, 'HARD', 'DBLINK' ").append("FROM SYS.DBA_SNAPSHOTS WHERE ").append("master_link = '").append(name).append("'").append(" UNION ").append("SELECT type, name, owner, dependency_type, 'DBLINK' ").append("FROM SYS.DBA_DEPENDENCIES ").append("WHERE referenced_link_name = '").append(name).append("' ").append("AND type != 'UNDEFINED'").toString());
    }

    // Doubles single quotes so the value is safe inside a SQL string literal
    private static String escapeLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }
}
