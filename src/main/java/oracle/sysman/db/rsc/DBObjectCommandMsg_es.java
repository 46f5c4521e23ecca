package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * DBObjectCommandMsg_es.java
 * (Spanish version)
 *
 */

public class DBObjectCommandMsg_es extends ListResourceBundle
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
    public DBObjectCommandMsg_es()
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
            {CREATE, "Crear"},
            {VIEW, "Ver"},
            {EDIT, "Editar"},
            {DELETE, "Suprimir"},
            {CREATE_LIKE, "Crear como"},
            {SHOW_DDL, "Generar DDL"},
            {CREATE_SYNONYM, "Crear Sin\u00f3nimo"},
            {"DATABASE_NOT_AVAILABLE", "La conexi\u00f3n a la base de datos no est\u00e1 disponible"},
            {"CONTEXT_NOT_AVAILABLE", "La instancia de AdminObjectContext no est\u00e1 disponible"},
            {"PARAMETER_NOT_AVAILABLE", "El par\u00e1metro para ejecutar un comando no est\u00e1 disponible"}

        };
}
