/*
 * Korean message bundle holding the same ten keys as the base bundle, with values given as Unicode
 * escapes. ResourceBundle.getBundle chooses it for a Korean locale; any key absent here is
 * resolved through the base bundle, its parent.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * DBObjectCommandMsg_ko.java
 * (Korean version)
 *
 */

public class DBObjectCommandMsg_ko extends ListResourceBundle
{
    //
    // List of the prefixes/keys of the messages defined in this file
    //
    public static final String DB_OBJECT_COMMAND_PREFIX = "DB_";

    /**
     * These values must equal the base bundle's key strings, because callers may look messages up
     * through either class's constants.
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
    public DBObjectCommandMsg_ko()
    {
    }

    //
    // Get Contents - returns the keys and values of the messages below
    //
    public Object[][] getContents()
    {
        // ListResourceBundle copies this shared array into its own table on first lookup, so
        // editing the array afterwards has no effect.
        return (s_contents);
    }

    //
    // Keys and Values of the messages
    //
    static final Object[][] s_contents =
        {
            {CREATE, "\uc0dd\uc131"},
            {VIEW, "\ubcf4\uae30"},
            {EDIT, "\ud3b8\uc9d1"},
            {DELETE, "\uc0ad\uc81c"},
            {CREATE_LIKE, "\ub2e4\uc74c\uacfc \uac19\uc774 \uc0dd\uc131"},
            {SHOW_DDL, "DDL \uc0dd\uc131"},
            {CREATE_SYNONYM, "\ub3d9\uc758\uc5b4 \uc0dd\uc131"},
            {"DATABASE_NOT_AVAILABLE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc811\uc18d\uc774 \ubd88\uac00\ub2a5\ud568"},
            {"CONTEXT_NOT_AVAILABLE", "AdminObjectContext \uc778\uc2a4\ud134\uc2a4\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc74c"},
            {"PARAMETER_NOT_AVAILABLE", "\uba85\ub839 \uc2e4\ud589 \ub9e4\uac1c\ubcc0\uc218\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc74c"}

        };
}
