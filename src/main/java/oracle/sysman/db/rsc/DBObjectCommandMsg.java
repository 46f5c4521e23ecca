package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * DBObjectCommandMsg.java
 *
 */

public class DBObjectCommandMsg extends ListResourceBundle
{
    //
    // List of the prefixes/keys of the messages defined in this file
    //
    public static final String DB_OBJECT_COMMAND_PREFIX = "DB_";

    /**
     * Every key starts with DB_OBJECT_COMMAND_PREFIX; the locale bundles repeat these same key
     * strings, and they must keep matching.
     */
    public static final String CREATE = "DB_CREATE";

    public static final String VIEW = "DB_VIEW";

    public static final String EDIT = "DB_EDIT";

    public static final String DELETE = "DB_DELETE";

    public static final String CREATE_LIKE = "DB_CREATE_LIKE";

    public static final String SHOW_DDL = "DB_SHOW_DDL";

    public static final String CREATE_SYNONYM = "DB_CREATE_SYNONYM";

    //
    // Constructor
    //
    public DBObjectCommandMsg()
    {
    }

    //
    // Get Contents - returns the keys and values of the messages below
    //
    public Object[][] getContents()
    {
        // The shared static array is returned without copying, so callers must not change it.
        return (s_contents);
    }

    //
    // Keys and Values of the messages
    //
    static final Object[][] s_contents =
        {
            {CREATE, "Create"},
            {VIEW, "View"},
            {EDIT, "Edit"},
            {DELETE, "Delete"},
            {CREATE_LIKE, "Create Like"},
            {SHOW_DDL, "Generate DDL"},
            {CREATE_SYNONYM, "Create Synonym"},
            {"DATABASE_NOT_AVAILABLE", "Database connection is not available"},
            {"CONTEXT_NOT_AVAILABLE", "Instance of AdminObjectContext is not available"},
            {"PARAMETER_NOT_AVAILABLE", "Parameter for executing a command is not available"}

        };
}
