package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * DBObjectCommandMsg_fr.java
 * (French version)
 *
 */

public class DBObjectCommandMsg_fr extends ListResourceBundle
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
    public DBObjectCommandMsg_fr()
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
            {CREATE, "Cr\u00e9er"},
            {VIEW, "Visualiser"},
            {EDIT, "Modifier"},
            {DELETE, "Supprimer"},
            {CREATE_LIKE, "Cr\u00e9er comme"},
            {SHOW_DDL, "G\u00e9n\u00e9rer du code DDL"},
            {CREATE_SYNONYM, "Cr\u00e9er un synonyme"},
            {"DATABASE_NOT_AVAILABLE", "Connexion de base de donn\u00e9es non disponible"},
            {"CONTEXT_NOT_AVAILABLE", "L'instance d'AdminObjectContext n'est pas disponible"},
            {"PARAMETER_NOT_AVAILABLE", "Le param\u00e8tre permettant d'ex\u00e9cuter une commande n'est pas disponible"}

        };
}
