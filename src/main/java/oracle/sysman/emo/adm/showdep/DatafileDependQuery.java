/*
 * Reports which tablespace a data file or temp file belongs to. The constructor marks the query as
 * having no dependencies and getDependencies does nothing, so only getDependents runs SQL.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class DatafileDependQuery extends DependQuery
{

    public DatafileDependQuery(EMConnection connection)
    {
        super(connection);
        setNoDependencies();
    }

    public static String getQuerySourceType()
    {
        return "DATAFILE";
    }

    public void getDependencies(String fileName, String schema)
        throws AdminObjectException
    {
    }

    public void getDependents(String fileName, String schema)
        throws AdminObjectException
    {
        super.getDependents(fileName, schema);
        fileName = escapeLiteral(fileName);
        // The file name is matched in both DBA_DATA_FILES and DBA_TEMP_FILES. The tablespace row
        // has a NULL owner, and UNION merges duplicates.
        execute(new StringBuffer().append("SELECT 'TABLESPACE', tablespace_name, null, 'HARD', 'STORAGE' FROM SYS.DBA_DATA_FILES WHERE file_name = '").append(fileName).append("'").append(" UNION ").append("SELECT 'TABLESPACE', tablespace_name, null, 'HARD', 'STORAGE' ").append("FROM SYS.DBA_TEMP_FILES WHERE file_name = '").append(fileName).append("'").toString());
    }

    // Doubles single quotes so the value is safe inside a SQL string literal
    private static String escapeLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }
}
