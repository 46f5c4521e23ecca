package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * DBObjectCommandMsg_it.java
 * (Italian version)
 *
 */

public class DBObjectCommandMsg_it extends ListResourceBundle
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
    public DBObjectCommandMsg_it()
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
            {CREATE, "Crea"},
            {VIEW, "Visualizza"},
            {EDIT, "Modifica"},
            {DELETE, "Elimina"},
            {CREATE_LIKE, "Crea con copia"},
            {SHOW_DDL, "Genera DDL"},
            {CREATE_SYNONYM, "Crea sinonimo"},
            {"DATABASE_NOT_AVAILABLE", "Connessione al database non disponibile"},
            {"CONTEXT_NOT_AVAILABLE", "Istanza di AdminObjectContext non disponibile"},
            {"PARAMETER_NOT_AVAILABLE", "Parametro per l'esecuzione di un comando non disponibile"}

        };
}
