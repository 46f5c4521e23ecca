package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * DBObjectCommandMsg_zh_CN.java
 * (Simplified Chinese version)
 *
 */

public class DBObjectCommandMsg_zh_CN extends ListResourceBundle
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
    public DBObjectCommandMsg_zh_CN()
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
            {CREATE, "\u521b\u5efa"},
            {VIEW, "\u67e5\u770b"},
            {EDIT, "\u7f16\u8f91"},
            {DELETE, "\u5220\u9664"},
            {CREATE_LIKE, "\u7c7b\u4f3c\u521b\u5efa"},
            {SHOW_DDL, "\u751f\u6210 DDL"},
            {CREATE_SYNONYM, "\u521b\u5efa\u540c\u4e49\u8bcd"},
            {"DATABASE_NOT_AVAILABLE", "\u6570\u636e\u5e93\u8fde\u63a5\u4e0d\u53ef\u7528"},
            {"CONTEXT_NOT_AVAILABLE", "AdminObjectContext \u7684\u5b9e\u4f8b\u4e0d\u53ef\u7528"},
            {"PARAMETER_NOT_AVAILABLE", "\u6267\u884c\u547d\u4ee4\u7684\u53c2\u6570\u4e0d\u53ef\u7528"}

        };
}
