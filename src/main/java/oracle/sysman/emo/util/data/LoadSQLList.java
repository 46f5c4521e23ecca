package oracle.sysman.emo.util.data;

/**
 * Shared SQL text; the ? placeholders are bound in order to owner then table name.
 */
public class LoadSQLList
{
    // SELECT to determine if a user has DBA privileges
    public static final String isDBA =
            "SELECT * FROM user_role_privs WHERE granted_role=\'DBA\'";

    // Make sure the table in which we wish to load data exists
    public static final String validateLoadTable =
            "select owner, table_name from all_tables where owner=? and " +
            "table_name=?";

    // To validate user-supplied field_names and get data type and length
    public static final String getTableColumnsInfo =
            "select column_name, data_type, data_length from all_tab_columns "+
            "where owner=? and table_name=?";

}  // end class LoadSQLList
