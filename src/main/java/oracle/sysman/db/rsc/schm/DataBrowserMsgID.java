package oracle.sysman.db.rsc.schm;

/**
 * Holds the keys shared by every DataBrowserMsg bundle. Each constant's value is the key string
 * itself, so renaming a value breaks lookups in all locale tables at once.
 */
public class DataBrowserMsgID 
{
    /**
     * The defaultText is: "Refine Query for {0}: {1}"  (EM Argument is string) 
     */
    public static final String OPTION_HEADER = "OPTION_HEADER";
    
    /**
     * The defaultText is: "View Data for {0}: {1}"  (EM Argument is string) 
     */
    public static final String DISPLAY_CONTENTS_HEADER = "DISPLAY_CONTENTS_HEADER";

    /**
     * The defaultText is: "The table {0} contains more than {1} rows. Displaying all the columns
     * and rows of the table could be time-consuming."
     * (EM Argument is string, EM Argument is string) 
     */
    public static final String BIG_TABLE_TO_DISPLAY = "BIG_TABLE_TO_DISPLAY";

    /**
     * The defaultText is: "The view {0} contains {1} rows. Displaying all the columns
     * and rows of the view could be time-consuming."
     * (EM Argument is string, EM Argument is string) 
     */
    public static final String BIG_VIEW_TO_DISPLAY = "BIG_VIEW_TO_DISPLAY";

    /**
     * The defaultText is: "Would you like to: "
     */
    public static final String WOULD_LIKE_TEXT = "WOULD_LIKE_TEXT";
    
    /**
     * The defaultText is: "The following columns are either not in viewable format or the size is too big to display, 
     * they are recommended to be excluded from the result set: {0}"  (EM Argument is string) 
     */
    public static final String DISPLAY_CONTENT_TIP = "DISPLAY_CONTENT_TIP";
    
    /**
     * The defaultText is: "Select at least one column to display."  
     */
    public static final String NEED_COLUMN_MSG = "NEED_COLUMN_MSG";
}
