/*
 * Holds the string keys used to look up resource monitor texts in RsrcMonitorMsg, one public
 * constant per message.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Each field is a compile-time String constant, so the Java compiler copies its value into every
 * class that reads it; a changed value takes effect in those classes only once they are
 * recompiled, and it must still match the key in every bundle of the family.
 */
public class RsrcMonitorMsgID
{
    public static final String RSRC_MONITORS                    = "RSRC_MONITORS";
    public static final String CONSUMER_GROUP_STATISTICS	= "CONSUMER_GROUP_STATISTICS";
    public static final String ACTIVE_PLAN_PROMPT	        = "ACTIVE_PLAN_PROMPT";
    public static final String AVAILABLE_PLANS_PROMPT		= "AVAILABLE_PLANS_PROMPT";
    public static final String CONSUMER_GROUP		        = "CONSUMER_GROUP";
    public static final String ACTIVE_SESSIONS			= "ACTIVE_SESSIONS";
    public static final String SESSIONS_WAITING				= "SESSIONS_WAITING";
    public static final String REQUESTS				= "REQUESTS";
    public static final String CPU_WAIT_TIME				= "CPU_WAIT_TIME";
    public static final String CPU_WAITS				= "CPU_WAITS";
    public static final String CONSUMED_CPU_TIME				= "CONSUMED_CPU_TIME";
    public static final String YIELDS				= "YIELDS";
    public static final String REL_CPU_TIME_CONSUMED				= "REL_CPU_TIME_CONSUMED";
    public static final String TOTAL_CPU_WAIT_TIME				= "TOTAL_CPU_WAIT_TIME";
    public static final String ACTIVATE				        = "ACTIVATE";
    public static final String EDIT						= "EDIT";
    public static final String REFRESH					= "REFRESH";
    public static final String RESET					= "RESET";
    public static final String SHOW_ELAPSED_STATISTICS  = "SHOW_ELAPSED_STATISTICS";
    public static final String LAST_RESET_PROMPT        = "LAST_RESET_PROMPT";
    public static final String NOT_RESET                = "NOT_RESET";
    public static final String AUTOMATICALLY_30SEC      = "AUTOMATICALLY_30SEC";
    public static final String MANUALLY                 = "MANUALLY";
    public static final String NO_ITEMS_FOUND           = "NO_ITEMS_FOUND";
    /**
     * NO_ACTIVE_PLAN_NAME and NO_ACTIVE_PLAN are separate keys: in RsrcMonitorMsg the first maps
     * to the bracketed <No Active Plan> and the second to the plain No Active Plan, so the two
     * cannot be merged without changing a text.
     */
    public static final String NO_ACTIVE_PLAN_NAME      = "NO_ACTIVE_PLAN_NAME";
    public static final String NO_ACTIVE_PLAN           = "NO_ACTIVE_PLAN";
    public static final String NO_ACTIVE_PLAN_EDIT_ERROR = "NO_ACTIVE_PLAN_EDIT_ERROR";

    /**
     * In RsrcMonitorMsg this key and the next give the success messages for activating and for
     * deactivating a resource plan respectively.
     */
    public static final String PLAN_ACTIVATED_MSG	= "PLAN_ACTIVATED_MSG";
    public static final String PLAN_DEACTIVATED_MSG = "PLAN_DEACTIVATED_MSG";
    public static final String OTHER_GROUPS_EDIT_MSG = "OTHER_GROUPS_EDIT_MSG";

    public static final String RSRC_MONITORS_TITLE = "RSRC_MONITORS_TITLE";
}
