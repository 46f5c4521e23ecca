/*
 * Japanese message bundle with the same ten keys as the base bundle; the values are written as
 * Unicode escapes. ResourceBundle.getBundle picks this class for a Japanese locale, and a key
 * missing here is looked up in its parent, the base bundle.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * DBObjectCommandMsg_ja.java
 * (Japanese version)
 *
 */

public class DBObjectCommandMsg_ja extends ListResourceBundle
{
    //
    // List of the prefixes/keys of the messages defined in this file
    //
    public static final String DB_OBJECT_COMMAND_PREFIX = "DB_";

    /**
     * Key strings must match the base bundle exactly, or lookups miss this bundle and fall back to
     * the base text.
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
    public DBObjectCommandMsg_ja()
    {
    }

    //
    // Get Contents - returns the keys and values of the messages below
    //
    public Object[][] getContents()
    {
        // Returns the same static array each time; ListResourceBundle reads it once to build its
        // lookup table, so later changes to the array are not seen.
        return (s_contents);
    }

    //
    // Keys and Values of the messages
    //
    static final Object[][] s_contents =
        {
            {CREATE, "\u4f5c\u6210"},
            {VIEW, "\u8868\u793a"},
            {EDIT, "\u7de8\u96c6"},
            {DELETE, "\u524a\u9664"},
            {CREATE_LIKE, "\u985e\u4f3c\u4f5c\u6210"},
            {SHOW_DDL, "DDL\u306e\u751f\u6210"},
            {CREATE_SYNONYM, "\u30b7\u30ce\u30cb\u30e0\u306e\u4f5c\u6210"},
            {"DATABASE_NOT_AVAILABLE", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093"},
            {"CONTEXT_NOT_AVAILABLE", "AdminObjectContext\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093"},
            {"PARAMETER_NOT_AVAILABLE", "\u30b3\u30de\u30f3\u30c9\u3092\u5b9f\u884c\u3059\u308b\u305f\u3081\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093"}

        };
}
