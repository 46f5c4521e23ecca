package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

// The class contains the localizable strings for Chinese (Traditional) for Table Type classes
// of this Table objects module in DBCP.

public class TableTypeMsg_zh_TW extends ListResourceBundle
{
    /**
     * Called once by ListResourceBundle when the first key is requested; its result becomes the
     * bundle's key map for the Traditional Chinese locale.
     */
    public Object[][] getContents()
    {
        // Hands out the shared static array itself. A key not listed here falls back to the parent
        // bundle, and the {0}.{1} header entries expect two positional format arguments. The ASCII
        // full stops in these strings have no effect on lookup or formatting.
        return contents;
    }

    // The Object array containing the localized strings
    static final Object[][] contents =
    {
        // Oracle object data type
        {"DATATYPE", "\u8CC7\u6599\u985E\u578B"},
        // Oracle object type
        {"TYPE", "\u985E\u578B"},
        // Length of the object type if varchar or number
        {"LENGTH", "\u9577\u5EA6"},
        // Precision of the object type if Number
        {"PRECISION", "\u7CBE\u6E96\u5EA6"},
        // If the user defined object will be a reference
        {"TYPE_REF", "\u4F7F\u7528\u8005\u5B9A\u7FA9\u7684\u7269\u4EF6\u5C07\u4F5C\u70BA\u53C3\u7167 (REF)"},
        // The legend of OracleType combo box for choosing predefined type
        {"CHOOSE_PREDEF_TYPE", "\u9810\u5148\u5B9A\u7FA9\u7684\u985E\u578B"},
        // The legend of OracleType combo box for choosing user defined type
        {"CHOOSE_USER_TYPE", "\u4F7F\u7528\u8005\u5B9A\u7FA9\u7684\u7269\u4EF6\u985E\u578B"},
        // Hint that this type field applies only to data types char, varchar, num, float and raw
        {"APPLIES_LENGTH", "\u50C5\u9069\u7528\u65BC CHAR, VARCHAR, NUM, FLOAT \u548C RAW"},
        // Hint that this type field applies only to data types num
        {"APPLIES_NUMBER", "\u50C5\u9069\u7528\u65BC NUMBER"},
        // Title of Create TableType Panel
        {"CREATE_TABLETYPE", "\u5EFA\u7ACB\u8868\u683C\u985E\u578B"},
        // Title of Edit TableType Panel
        {"EDIT_TABLETYPE", "\u7DE8\u8F2F\u8868\u683C\u985E\u578B"},
        // Title of View TableType Panel
        {"VIEW_TABLETYPE", "\u6AA2\u8996\u8868\u683C\u985E\u578B"},
        // Message shown when the created table type has compilation errors
        {"COMPILE_ERROR_MSG", "\u5EFA\u7ACB\u7684\u300C\u8868\u683C\u985E\u578B\u300D\u6709\u7DE8\u8B6F\u932F\u8AA4. \u5DF2\u5728\u60A8\u7684\u8CC7\u6599\u5EAB\u4E2D\u5EFA\u7ACB\u60A8\u5728\u6B64\u8655\u6307\u5B9A\u4E4B\u540D\u7A31\u7684 INCOMPLETE \u66AB\u6642\u7269\u4EF6."},
        // Error message saying that user did not enter the name of user defined object type
        {"NEED_UD_TYPE_NAME", "\u5FC5\u9808\u6307\u5B9A\u4F7F\u7528\u8005\u5B9A\u7FA9\u7684\u7269\u4EF6\u985E\u578B."},
        // Header of Edit TableType Panel
        {"EDIT_TABLETYPE_HEADER", "\u7DE8\u8F2F\u8868\u683C\u985E\u578B: {0}.{1}"},
        // Header of View TableType Panel
        {"VIEW_TABLETYPE_HEADER", "\u6AA2\u8996\u8868\u683C\u985E\u578B: {0}.{1}"}
    };
}
