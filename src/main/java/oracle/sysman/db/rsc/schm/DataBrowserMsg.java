/*
 * Holds the default English texts for the data browser messages, keyed by the DataBrowserMsgID
 * constants. ResourceBundle uses this table when no locale-specific class is found. It also makes
 * this table the parent of locale tables such as DataBrowserMsg_de, so a key missing from a locale
 * table falls back to the text here.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class DataBrowserMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The + joins between literals are constant expressions, so each row compiles into one string.
     * In the size warnings that string has {0} for the table or view name and {1} for the row
     * count.
     */
    static final Object[][] contents =
    {
        { DataBrowserMsgID.OPTION_HEADER, "Refine Query for {0}: {1}" },
        { DataBrowserMsgID.DISPLAY_CONTENTS_HEADER, "View Data for {0}: {1}" },
        { DataBrowserMsgID.BIG_TABLE_TO_DISPLAY, "The table " + "{0}" +  " contains more than " + "{1}" + 
                                                  " rows. Displaying all the columns and rows of the table could be time-consuming."},
        { DataBrowserMsgID.BIG_VIEW_TO_DISPLAY, "The view " + "{0}" +  " contains " + "{1}" + 
                                                  " rows. Displaying all the columns and rows of the view could be time-consuming."},
        { DataBrowserMsgID.WOULD_LIKE_TEXT, "Would you like to: " },
        { DataBrowserMsgID.DISPLAY_CONTENT_TIP, "The following columns are either not in viewable format or the size is too big to display, " +
          "they are recommended to be excluded from the result set: {0}" },
        { DataBrowserMsgID.NEED_COLUMN_MSG, "Select at least one column to display." }
    };

}
