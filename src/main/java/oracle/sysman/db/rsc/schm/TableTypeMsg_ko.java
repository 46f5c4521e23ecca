package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains the localizable strings for Korean for Table Type classes
 * of this schema objects module in DBCP.
 * <p>
 */



public class TableTypeMsg_ko extends ListResourceBundle
{

    /**
     * Return the content of this resource bundle.
     *
     * @return Object array containing the strings localized for Korean.
     */
    public Object[][] getContents()
    {
        // Returns the shared static table, which ListResourceBundle reads once and keys by the
        // first element of each pair. Each pair must be a String key followed by its value; a null
        // key or value makes the lookup table fail to build. The header strings keep {0}.{1} so
        // that two arguments, for example a schema and a name, fill them in that order.
        return contents;
    }

    // The Object array containing the localized strings
    static final Object[][] contents =
        {
            // Oracle object data type
            {"DATATYPE", "\ub370\uc774\ud130 \uc720\ud615"},
            // Oracle object type
            {"TYPE", "\uc720\ud615"},
            // Length of the object type if varchar or number
            {"LENGTH", "\uae38\uc774"},
            // Precision of the object type if Number
            {"PRECISION", "\uc804\uccb4 \uc790\ub9bf\uc218"},
            // If the user defined object will be a reference
            {"TYPE_REF", "\uc0ac\uc6a9\uc790 \uc815\uc758 \uac1d\uccb4\ub294 \ucc38\uc870(REF)\ub428"},
            // The legend of OracleType combo box for choosing predefined type
            {"CHOOSE_PREDEF_TYPE", "\ubbf8\ub9ac \uc815\uc758\ub41c \uc720\ud615"},
            // The legend of OracleType combo box for choosing user defined type
            {"CHOOSE_USER_TYPE", "\uc0ac\uc6a9\uc790 \uc815\uc758 \uac1d\uccb4 \uc720\ud615"},
            // Hint that this type field applies only to data types char, varchar, num, float and raw
            {"APPLIES_LENGTH", "CHAR, VARCHAR, NUM, FLOAT \ubc0f RAW\uc5d0\ub9cc \uc801\uc6a9\ub428"},
            // Hint that this type field applies only to data types num
            {"APPLIES_NUMBER", "NUMBER\uc5d0\ub9cc \uc801\uc6a9\ub428"},
            // Title of Create TableType Panel
            {"CREATE_TABLETYPE", "\ud14c\uc774\ube14 \uc720\ud615 \uc0dd\uc131"},
            // Title of Edit TableType Panel
            {"EDIT_TABLETYPE", "\ud14c\uc774\ube14 \uc720\ud615 \ud3b8\uc9d1"},
            // Title of View TableType Panel
            {"VIEW_TABLETYPE", "\ud14c\uc774\ube14 \uc720\ud615 \ubcf4\uae30"},
            // Message shown when the created table type has compilation errors
            {"COMPILE_ERROR_MSG", "\uc0dd\uc131\ub41c \ud14c\uc774\ube14 \uc720\ud615\uc5d0 \ucef4\ud30c\uc77c \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4. \uc5ec\uae30\uc5d0\uc11c \uc9c0\uc815\ud55c \uc774\ub984\uc744 \uac00\uc9c4 \ubd88\uc644\uc804\ud55c \uc784\uc2dc \uac1d\uccb4\uac00 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
            // Error message saying that user did not enter the name of user defined object type
            {"NEED_UD_TYPE_NAME", "\uc0ac\uc6a9\uc790 \uc815\uc758 \uac1d\uccb4 \uc720\ud615\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
            // Header of Edit TableType Panel
            {"EDIT_TABLETYPE_HEADER", "\ud14c\uc774\ube14 \uc720\ud615 \ud3b8\uc9d1: {0}.{1}"},
            // Header of View TableType Panel
            {"VIEW_TABLETYPE_HEADER", "\ud14c\uc774\ube14 \uc720\ud615 \ubcf4\uae30: {0}.{1}"}
        };
}
