package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

// The class contains the localizable strings for Chinese (Simplified) for Table Type classes
// of this Table objects module in DBCP.

public class TableTypeMsg_zh_CN extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on first key lookup and builds its key map from the result, so
     * the same static array serves every lookup.
     */
    public Object[][] getContents()
    {
        // The table itself is returned, not a copy, so writing into its elements changes what
        // every later lookup sees for this locale. Any key left out is looked up in the parent
        // bundle, and the {0}.{1} header entries expect two format arguments filled in that order.
        return contents;
    }

    // The Object array containing the localized strings
    static final Object[][] contents =
    {
        // Oracle object data type
        {"DATATYPE", "\u6570\u636E\u7C7B\u578B"},
        // Oracle object type
        {"TYPE", "\u7C7B\u578B"},
        // Length of the object type if varchar or number
        {"LENGTH", "\u957F\u5EA6"},
        // Precision of the object type if Number
        {"PRECISION", "\u7CBE\u5EA6"},
        // If the user defined object will be a reference
        {"TYPE_REF", "\u7528\u6237\u5B9A\u4E49\u7684\u5BF9\u8C61\u5C06\u6210\u4E3A\u4E00\u4E2A\u5F15\u7528 (REF)"},
        // The legend of OracleType combo box for choosing predefined type
        {"CHOOSE_PREDEF_TYPE", "\u9884\u5B9A\u4E49\u7C7B\u578B"},
        // The legend of OracleType combo box for choosing user defined type
        {"CHOOSE_USER_TYPE", "\u7528\u6237\u5B9A\u4E49\u7684\u5BF9\u8C61\u7C7B\u578B"},
        // Hint that this type field applies only to data types char, varchar, num, float and raw
        {"APPLIES_LENGTH", "\u53EA\u9002\u7528\u4E8E CHAR, VARCHAR, NUM, FLOAT \u548C RAW"},
        // Hint that this type field applies only to data types num
        {"APPLIES_NUMBER", "\u53EA\u9002\u7528\u4E8E NUMBER"},
        // Title of Create TableType Panel
        {"CREATE_TABLETYPE", "\u521B\u5EFA\u8868\u7C7B\u578B"},
        // Title of Edit TableType Panel
        {"EDIT_TABLETYPE", "\u7F16\u8F91\u8868\u7C7B\u578B"},
        // Title of View TableType Panel
        {"VIEW_TABLETYPE", "\u67E5\u770B\u8868\u7C7B\u578B"},
        // Message shown when the created table type has compilation errors
        {"COMPILE_ERROR_MSG", "\u521B\u5EFA\u7684\u8868\u7C7B\u578B\u6709\u7F16\u8BD1\u9519\u8BEF\u3002\u6570\u636E\u5E93\u4E2D\u5DF2\u521B\u5EFA\u4E86\u5177\u6709\u5728\u6B64\u5904\u6307\u5B9A\u540D\u79F0\u7684 INCOMPLETE \u4E34\u65F6\u5BF9\u8C61\u3002"},
        // Error message saying that user did not enter the name of user defined object type
        {"NEED_UD_TYPE_NAME", "\u5FC5\u987B\u6307\u5B9A\u7528\u6237\u5B9A\u4E49\u7684\u5BF9\u8C61\u7C7B\u578B\u3002"},
        // Header of Edit TableType Panel
        {"EDIT_TABLETYPE_HEADER", "\u7F16\u8F91\u8868\u7C7B\u578B: {0}.{1}"},
        // Header of View TableType Panel
        {"VIEW_TABLETYPE_HEADER", "\u67E5\u770B\u8868\u7C7B\u578B: {0}.{1}"}
    };
}
