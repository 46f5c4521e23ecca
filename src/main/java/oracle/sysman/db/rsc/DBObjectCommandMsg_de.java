package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * DBObjectCommandMsg_de.java
 * (German version)
 *
 */

public class DBObjectCommandMsg_de extends ListResourceBundle
{
    //
    // List of the prefixes/keys of the messages defined in this file
    //
    public static final String DB_OBJECT_COMMAND_PREFIX = "DB_";

    /**
     * These key strings must equal those in DBObjectCommandMsg, or lookups for this locale fall
     * back to the base texts.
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
    public DBObjectCommandMsg_de()
    {
    }

    //
    // Get Contents - returns the keys and values of the messages below
    //
    public Object[][] getContents()
    {
        // Returns the shared array without copying; it must not be changed.
        return (s_contents);
    }

    //
    // Keys and Values of the messages
    //
    static final Object[][] s_contents =
        {
            {CREATE, "Erstellen"},
            {VIEW, "Anzeigen"},
            {EDIT, "Bearbeiten"},
            {DELETE, "L\u00f6schen"},
            {CREATE_LIKE, "\u00c4hnliche erstellen"},
            {SHOW_DDL, "DDL generieren"},
            {CREATE_SYNONYM, "Synonym erstellen"},
            {"DATABASE_NOT_AVAILABLE", "Datenbankverbindung ist nicht verf\u00fcgbar"},
            {"CONTEXT_NOT_AVAILABLE", "Instance von AdminObjectContext ist nicht verf\u00fcgbar"},
            {"PARAMETER_NOT_AVAILABLE", "Parameter zur Ausf\u00fchrung eines Befehls ist nicht verf\u00fcgbar"}

        };
}
