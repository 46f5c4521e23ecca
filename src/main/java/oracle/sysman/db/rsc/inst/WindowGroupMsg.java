/*
 * Supplies the base texts for the scheduler window-group screens as a ListResourceBundle keyed by
 * the strings in WindowGroupMsgID. ResourceBundle.getBundle falls back to this class when a
 * locale-specific bundle lacks a key.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class WindowGroupMsg extends ListResourceBundle
{

    /**
     * Returns the static array itself. ListResourceBundle reads it into its lookup map on the
     * first lookup, so every row needs a String key and a non-null value.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * DEL_QUES carries a {0} placeholder and must go through MessageFormat. With the argument
     * NIGHTLY it reads "...delete window group NIGHTLY?", then a blank line from the \n\n, then
     * the jobs line. MEMEBERS and MEMBERS both map to "Members".
     */
    static final Object contents[][] = {
        { "WINDOW_GROUPS", "Scheduler Window Groups" },
        { "WINDOW_GROUP", "Window Group" },
        { "RELATED_LINK", "Related Link:" },
        { "JOBS", "Jobs" },
        { "NUMBER_OF_MEMEBERS", "Number of Members" },
        { "MEMEBERS", "Members" },
        { "ADD_WINDOW", "Add Window" },
        { "FAILED_TO_LOAD_WIN_DETAIL", "Failed to load window detail." },
        { "MEMBERS", "Members" },
        { "SELECT_WINDOW", "Select Window" },
        { "SEARCH_WINDOW_INTS", "To find your item, enter a word in the text field and then press  \"Go\". To see a list of all items, clear the text field and press \"Go\"." },
        { "SEARCH_FOR_WINDOW", "Search for Window" },
        { "ADD_OR_REMOVE_WINDOWS", "Add/Remove Windows" },
        { "FORCE_DROP", "Force Drop" },
        { "DEL_QUES", "Are you sure you want to delete window group {0}?\n\nThe following jobs are dependent on this window group:" },
	{ "DEL_MSG", "Deleting the window group will cause those jobs to no longer work." }
    };
}
