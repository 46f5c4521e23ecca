package oracle.sysman.emo.adm.olap;

/**
 * Shared constants for the OLAP pages: paging size, row states, separators and UIX attribute and
 * event names.
 */
public class Definition
{
    // block size of results
    public static final int BLOCK_SIZE = 10;

    // states values for UI elements (tables, trees, etc.)
    public static final int STATE_ADD = -1;
    /**
     * STATE_NORMAL through STATE_NEW double as indexes into STRING_STATE, so their values must
     * stay 0..3 in the same order as that array.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_MODIFY = 1;
    public static final int STATE_DELETE = 2;
    public static final int STATE_NEW = 3;

    // state strings for UI elements (tables, trees, etc.)
    // normally, if the value of the state is less than zero,
    // the state is ADD, or add by user.
    public static final String STRING_STATE_ADD = "Add";
    /**
     * STRING_STATE_ADD has no slot in STRING_STATE because STATE_ADD is negative; getStateString
     * handles it separately.
     */
    public static final String STRING_STATE_NEW = "New";
    public static final String STRING_STATE_NORMAL = "Normal";
    public static final String STRING_STATE_MODIFY = "Modify";
    public static final String STRING_STATE_DELETE = "Delete";
    public static final String STRING_STATE_UNKNOWN = "Unknown";

    // state strings for UI elements (tables, trees, etc.)
    private static final String STRING_STATE[] = {STRING_STATE_NORMAL,
                                                  STRING_STATE_MODIFY,
                                                  STRING_STATE_DELETE,
                                                  STRING_STATE_NEW};

    // field separator and sub separator of a data line such as
    // when a dimension tree contains one or more data lines
    public static final String FIELD_SEPARATOR= "~";
    /**
     * Data lines are split on these, so field values must not contain either character.
     */
    public static final String FIELD_SUB_SEPARATOR= "^";

    // attribute names for UI elements (tables, trees, etc.)
    public static final String ATTRIBUTE_STATE          = "currentState";
    // the state of objects
    public static final String ATTRIBUTE_STATE_OF_OBJECT = "stateOfObject";
    // start index is the index of start item (dimension or level, etc.)
    // of a block (or sublevel) on a UI element (tables, trees, etc.)
    public static final String ATTRIBUTE_START_INDEX    = "startIndex";
    public static final String ATTRIBUTE_LENGTH         = "length";
    public static final String ATTRIBUTE_UI_TABLE       = "UITable";

    // creating list for suggestion tables
    public static final String ATTRIBUTE_UIX_CREATING   = "creating";


    // field separator of the secondary uix form containing db name
    // and other information about the original uix.
    public static final String UIX_FIELD_SEPARATOR= ":";

    // tag name of selected secondary uix form for a multiple select table
    public static final String UIX_SELECTED_SUFFIX      = "selected";

    // selected form name for a multiple select table
    public static final String FORM_UI_TABLE_SELECTED
            = ATTRIBUTE_UI_TABLE + UIX_FIELD_SEPARATOR + UIX_SELECTED_SUFFIX;

    // length form name for a multiple select table
    public static final String FORM_UI_TABLE_LENGTH
            = ATTRIBUTE_UI_TABLE + UIX_FIELD_SEPARATOR + ATTRIBUTE_LENGTH;

    // button event for a menu-bar apply button
    public static final String EVENT_UIX_APPLY          = "apply";

    // button event for a menu-bar showSql button
    public static final String EVENT_UIX_SHOW_SQL       = "showSql";

    // button event for a menu-bar revert button
    public static final String EVENT_UIX_REVERT         = "revert";

    // button event for a menu-bar create button
    public static final String EVENT_UIX_CREATE         = "create";

    // button event for finishing from the show sql window
    public static final String EVENT_UIX_FINISH_SHOW_SQL= "finishShowSql";

    // EVENT NAME of button previous page
    public static final String EVENT_PREVIOUS_PAGE= "prevPage";

    // attribute names for message dialog
    public static final String ATTRIBUTE_MSG_ERROR      = "errors";

    // get the name string of state such as
    // get a string "Modify" from the parameter (state)
    // with a value STATE_MODIFY.
    public static String getStateString(int state)
    {
        // if the state is STATE_ADD, return add state string
        if (state == STATE_ADD)
            return STRING_STATE_ADD;

        // if state is not less than zero,
        // return state string defined in STRING_STATE[]
        if (state >= 0 && state < STRING_STATE.length)
            return STRING_STATE[state];

        // if the value of state is out of boundary, return unknown state string
        return STRING_STATE_UNKNOWN;
    }

    // get the start page index from a current page index.
    // If the currentPage is 35, return 30.
    // If the currentPage is 0, return 0.
    public static int getPageStartIndex(int currentPage)
    {
        // Negative page numbers are clamped to the first block instead of being divided, since
        // integer division would give a negative start.
        if (currentPage <= 0)
            return 0;
        // Integer division truncates to the block boundary, e.g. 35 / 10 * 10 = 30.
        return (currentPage / BLOCK_SIZE) * BLOCK_SIZE;
    }

    // get the index of selected item on a page
    // If the currentPage is 35, return 5.
    // If the currentPage is 0, return 0.
    public static int getPageSelectedIndex(int currentPage)
    {
        // Same clamp as getPageStartIndex, so the result is always between 0 and BLOCK_SIZE - 1.
        if (currentPage <= 0)
            return 0;
        return currentPage - getPageStartIndex(currentPage);
    }
}
