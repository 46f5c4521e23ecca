package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * DBObjectCommandMsg_pt_BR.java
 * (Brazilian Portuguese version)
 *
 */

public class DBObjectCommandMsg_pt_BR extends ListResourceBundle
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
    public DBObjectCommandMsg_pt_BR()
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
            {CREATE, "Criar"},
            {VIEW, "Exibir"},
            {EDIT, "Editar"},
            {DELETE, "Deletar"},
            {CREATE_LIKE, "Criar Como"},
            {SHOW_DDL, "Gerar DDL"},
            {CREATE_SYNONYM, "Criar Sin\u00f4nimo"},
            {"DATABASE_NOT_AVAILABLE", "Conex\u00e3o com banco de dados n\u00e3o dispon\u00edvel"},
            {"CONTEXT_NOT_AVAILABLE", "Inst\u00e2ncia de AdminObjectContext n\u00e3o dispon\u00edvel"},
            {"PARAMETER_NOT_AVAILABLE", "Par\u00e2metro para execu\u00e7\u00e3o de comando n\u00e3o dispon\u00edvel"}

        };
}
