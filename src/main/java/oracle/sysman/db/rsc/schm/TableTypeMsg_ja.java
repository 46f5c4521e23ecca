package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains the localizable strings for Japanese for Table Type classes
 * of this schema objects module in DBCP.
 * <p>
 */



public class TableTypeMsg_ja extends ListResourceBundle
{

    /**
     * Return the content of this resource bundle.
     *
     * @return Object array containing the strings localized for Japanese.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call and ListResourceBundle indexes it on
        // first use. The values are written as Unicode escapes so the source file stays ASCII
        // whatever encoding the compiler uses; the escapes are resolved when the source is
        // compiled. The {0}.{1} placeholders in the header entries must stay intact, because they
        // are filled in by position, first argument then second, when the header is formatted.
        return contents;
    }

    // The Object array containing the localized strings
    static final Object[][] contents =
        {
            // Oracle object data type
            {"DATATYPE", "\u30c7\u30fc\u30bf\u578b"},
            // Oracle object type
            {"TYPE", "\u30bf\u30a4\u30d7"},
            // Length of the object type if varchar or number
            {"LENGTH", "\u9577\u3055"},
            // Precision of the object type if Number
            {"PRECISION", "\u7cbe\u5ea6"},
            // If the user defined object will be a reference
            {"TYPE_REF", "\u30e6\u30fc\u30b6\u30fc\u5b9a\u7fa9\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306f\u53c2\u7167(REF)\u3068\u306a\u308a\u307e\u3059"},
            // The legend of OracleType combo box for choosing predefined type
            {"CHOOSE_PREDEF_TYPE", "\u4e8b\u524d\u5b9a\u7fa9\u30bf\u30a4\u30d7"},
            // The legend of OracleType combo box for choosing user defined type
            {"CHOOSE_USER_TYPE", "\u30e6\u30fc\u30b6\u30fc\u5b9a\u7fa9\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7"},
            // Hint that this type field applies only to data types char, varchar, num, float and raw
            {"APPLIES_LENGTH", "CHAR\u3001VARCHAR\u3001NUM\u3001FLOAT\u304a\u3088\u3073RAW\u306b\u306e\u307f\u9069\u7528\u3055\u308c\u307e\u3059"},
            // Hint that this type field applies only to data types num
            {"APPLIES_NUMBER", "NUMBER\u306b\u306e\u307f\u9069\u7528\u3055\u308c\u307e\u3059"},
            // Title of Create TableType Panel
            {"CREATE_TABLETYPE", "\u8868\u30bf\u30a4\u30d7\u306e\u4f5c\u6210"},
            // Title of Edit TableType Panel
            {"EDIT_TABLETYPE", "\u8868\u30bf\u30a4\u30d7\u306e\u7de8\u96c6"},
            // Title of View TableType Panel
            {"VIEW_TABLETYPE", "\u8868\u30bf\u30a4\u30d7\u306e\u8868\u793a"},
            // Message shown when the created table type has compilation errors
            {"COMPILE_ERROR_MSG", "\u4f5c\u6210\u3055\u308c\u305f\u8868\u30bf\u30a4\u30d7\u306b\u306f\u30b3\u30f3\u30d1\u30a4\u30eb\u30fb\u30a8\u30e9\u30fc\u304c\u3042\u308a\u307e\u3059\u3002\u3053\u3053\u3067\u6307\u5b9a\u3057\u305f\u540d\u524d\u306eINCOMPLETE\u4e00\u6642\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u4f5c\u6210\u3055\u308c\u307e\u3057\u305f\u3002"},
            // Error message saying that user did not enter the name of user defined object type
            {"NEED_UD_TYPE_NAME", "\u30e6\u30fc\u30b6\u30fc\u5b9a\u7fa9\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},
            // Header of Edit TableType Panel
            {"EDIT_TABLETYPE_HEADER", "\u8868\u30bf\u30a4\u30d7\u306e\u7de8\u96c6: {0}.{1}"},
            // Header of View TableType Panel
            {"VIEW_TABLETYPE_HEADER", "\u8868\u30bf\u30a4\u30d7\u306e\u8868\u793a: {0}.{1}"}
        };
}
