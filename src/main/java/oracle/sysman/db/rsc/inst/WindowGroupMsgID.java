/*
 * Names all 16 keys of the window-group bundles as constants whose values equal their names, and
 * WindowGroupMsg and WindowGroupMsg_de each define exactly these 16 keys. As interface fields they
 * are implicitly public, static and final.
 */
package oracle.sysman.db.rsc.inst;

public interface WindowGroupMsgID {
    public static final String WINDOW_GROUPS = "WINDOW_GROUPS";
    public static final String WINDOW_GROUP = "WINDOW_GROUP";
    public static final String RELATED_LINK = "RELATED_LINK";
    public static final String JOBS = "JOBS";
    /**
     * NUMBER_OF_MEMEBERS and MEMEBERS are separate keys from MEMBERS. A lookup needs the exact
     * spelling, even where two keys resolve to the same text.
     */
    public static final String NUMBER_OF_MEMEBERS = "NUMBER_OF_MEMEBERS";
    public static final String MEMEBERS = "MEMEBERS";
    public static final String ADD_WINDOW = "ADD_WINDOW";
    public static final String FAILED_TO_LOAD_WIN_DETAIL = "FAILED_TO_LOAD_WIN_DETAIL";
    public static final String MEMBERS = "MEMBERS";
    public static final String SELECT_WINDOW = "SELECT_WINDOW";
    public static final String SEARCH_WINDOW_INTS = "SEARCH_WINDOW_INTS";
    public static final String SEARCH_FOR_WINDOW = "SEARCH_FOR_WINDOW";
    public static final String ADD_OR_REMOVE_WINDOWS = "ADD_OR_REMOVE_WINDOWS";
    public static final String FORCE_DROP = "FORCE_DROP";
    public static final String DEL_QUES = "DEL_QUES";
    public static final String DEL_MSG = "DEL_MSG";
}
