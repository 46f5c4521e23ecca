/*
 * Holds the session search query text and the 1-based JDBC result column positions used to read
 * its rows.
 */
package oracle.sysman.emo.perf.bean.searchsess;

public class SearchSessionsSQLList
{
    // The column values returned by the query, identified by their index
    public static final int COLUMN_SID = 1;
    public static final int COLUMN_USERNAME = 2;
    public static final int COLUMN_PROGRAM = 3;
    public static final int COLUMN_SERVICE = 4;
    public static final int COLUMN_MODULE = 5;
    public static final int COLUMN_ACTION = 6;
    public static final int COLUMN_CLIENT = 7;
    public static final int COLUMN_MACHINE = 8;
    public static final int COLUMN_OSUSER = 9;
    /**
     * Equals the number of selected columns, since the positions run from 1 to 9.
     */
    public static final int COLUMN_SIZE = 9;

    // Query to execute
    public static final String searchQuery =
        "SELECT sid, username, program, service_name, module, action, client_info, machine, osuser " +
        "FROM v$session ";

    /**
     * Selects a literal in the SERVICE position so the column order, and with it every COLUMN_
     * constant, is the same for both queries.
     */
    public static final String searchQuery9i =
        "SELECT sid, username, program, '', module, action, client_info, machine, osuser " +
        "FROM v$session ";
}
