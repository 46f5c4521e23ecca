/*
 * Runs dictionary queries for a cluster. Its dependencies are the owning user and the tablespace
 * it is stored in, and its dependents are the tables placed in it and the indexes built on it.
 * Rows share the five-column layout of type, name, owner, HARD or SOFT, and reason, and are passed
 * to execute after the name and schema are quote-escaped.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class ClusterDependQuery extends DependQuery
{

    public ClusterDependQuery(EMConnection connection)
    {
        super(connection);
    }

    public static String getQuerySourceType()
    {
        return "CLUSTER";
    }

    public void getDependencies(String name, String schema)
        throws AdminObjectException
    {
        super.getDependencies(name, schema);
        name = escapeLiteral(name);
        schema = escapeLiteral(schema);
        // The tablespace branch reads DBA_CLUSTERS and leaves the owner column NULL.
        execute(new StringBuffer().append("SELECT 'USER', '").append(schema).append("', NULL, 'HARD', 'OWNER' FROM DUAL ").append(" UNION ").append("SELECT 'TABLESPACE', tablespace_name, ").append("NULL, 'HARD', 'STORAGE' FROM SYS.DBA_CLUSTERS ").append("WHERE owner = '").append(schema).append("' AND cluster_name = '").append(name).append("'").toString());
    }

    public void getDependents(String name, String schema)
        throws AdminObjectException
    {
        super.getDependents(name, schema);
        name = escapeLiteral(name);
        schema = escapeLiteral(schema);
        // The TAB$ column linking a table to its cluster depends on the database version
        String clusterColumn;
        // A comparison result of zero or more selects BOBJ#; a negative one selects CLU#.
        if(compareDBVersionTo("8.0") >= 0)
            clusterColumn = "BOBJ#";
        else
            clusterColumn = "CLU#";
        // Tables are found by joining TAB$ to the cluster's own OBJ$ row through the chosen
        // column, with USER$ resolving both owners by name. Indexes come from DBA_INDEXES entries
        // whose TABLE_TYPE is CLUSTER.
        execute(new StringBuffer().append("SELECT 'TABLE', O.NAME, U.NAME, 'HARD', 'CLUSTER' FROM SYS.OBJ$ O, SYS.USER$ U, SYS.TAB$ T, SYS.OBJ$ CO, SYS.USER$ CU WHERE O.OWNER# = U.USER# AND CO.OWNER# = CU.USER# AND CO.NAME = '").append(name).append("' ").append("AND CU.NAME = '").append(schema).append("' ").append("AND T.OBJ# = O.OBJ# ").append("AND T.").append(clusterColumn).append(" = CO.OBJ#  ").append(" UNION ").append("SELECT 'INDEX', INDEX_NAME, OWNER, 'HARD', 'ON_OBJECT' ").append("FROM SYS.DBA_INDEXES WHERE TABLE_TYPE = 'CLUSTER' AND TABLE_NAME = '").append(name).append("' AND TABLE_OWNER = '").append(schema).append("'").toString());
    }

    // Doubles single quotes so the value is safe inside a SQL string literal
    private static String escapeLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }
}
