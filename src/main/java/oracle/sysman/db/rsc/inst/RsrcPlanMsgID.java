/*
 * Defines the string keys under which the resource-plan screens look up their localized text;
 * RsrcPlanMsg_de pairs each key with a German string in its contents table. Each constant's value
 * is spelled exactly as its field name, and no two values repeat, so each key finds exactly one
 * row in a bundle. The keys run in groups: section labels, prompts, CPU level labels, directive
 * fields, validation messages, window titles, table headings, tooltips and instruction text.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Holds only public static final String constants. Being compile-time constants, they are copied
 * into every class that references them, so a changed value reaches those classes only when they
 * are recompiled, and every bundle row keyed by the old value must change with it.
 */
public class
RsrcPlanMsgID
{
    /**
     * Section and tab labels; GENERAL, PARALLELISM, SESSION_POOL, UNDO_POOL, EXECUTION_TIME and
     * GROUP_SWITCHING each have a matching RSRC_PLAN_..._TITLE key further down.
     */
    public static final String RSRC_PLAN_MGMT = "RSRC_PLAN_MGMT";
    public static final String GENERAL     = "GENERAL";
    public static final String PARALLELISM = "PARALLELISM";
    public static final String SESSION_POOL = "SESSION_POOL";
    public static final String UNDO_POOL   = "UNDO_POOL";
    public static final String EXECUTION_TIME = "EXECUTION_TIME";
    public static final String GROUP_SWITCHING = "GROUP_SWITCHING";
    public static final String IDLE_TIME   = "IDLE_TIME";
    public static final String CPU_RSRC_ALLOC = "CPU_RSRC_ALLOC";
    public static final String PLAN_NAME   = "PLAN_NAME";
    public static final String PLAN_PROMPT = "PLAN_PROMPT";
    public static final String DESCRIPTION_PROMPT = "DESCRIPTION_PROMPT";
    public static final String ACTIVATE_PLAN_PROMPT = "ACTIVATE_PLAN_PROMPT";
    public static final String ACTIVE_STATUS_PROMPT = "ACTIVE_STATUS_PROMPT";
    /**
     * Status values shown with ACTIVE_STATUS_PROMPT; the German bundle renders them as Aktiv and
     * Nicht aktiv.
     */
    public static final String ACTIVE      = "ACTIVE";
    public static final String NOTACTIVE   = "NOTACTIVE";
    public static final String CPU_METHOD_PROMPT = "CPU_METHOD_PROMPT";
    public static final String ACTIVE_SESSION_POOL_METHOD_PROMPT = "ACTIVE_SESSION_POOL_METHOD_PROMPT";
    public static final String AUTO_PLAN_SWITCH_ENABLED = "AUTO_PLAN_SWITCH_ENABLED";
    public static final String GROUP       = "GROUP";
    public static final String GROUP_SUBPLAN = "GROUP_SUBPLAN";
    public static final String GROUP_SUBPLAN_TABLE = "GROUP_SUBPLAN_TABLE";
    /**
     * Its German text is CPU{0} (%), a pattern whose {0} the caller must fill in; formatted with
     * MessageFormat and argument 2 it would read CPU2 (%).
     */
    public static final String CPU_LEVEL   = "CPU_LEVEL";

    /**
     * Eight level labels, rendered in German as Ebene 1 to Ebene 8; a ninth level needs both a new
     * constant here and a matching bundle row.
     */
    public static final String LEVEL1      = "LEVEL1";
    public static final String LEVEL2      = "LEVEL2";
    public static final String LEVEL3      = "LEVEL3";
    public static final String LEVEL4      = "LEVEL4";
    public static final String LEVEL5      = "LEVEL5";
    public static final String LEVEL6      = "LEVEL6";
    public static final String LEVEL7      = "LEVEL7";
    public static final String LEVEL8      = "LEVEL8";

    public static final String DIRECTIVE_VALUES_TABLE = "DIRECTIVE_VALUES_TABLE";
    public static final String GROUP_SWITCHING_TABLE = "GROUP_SWITCHING_TABLE";
    public static final String GROUP_DIRECTIVE = "GROUP_DIRECTIVE";
    public static final String GROUP_DIRECTIVES = "GROUP_DIRECTIVES";
    public static final String ADVANCED_FEATURES = "ADVANCED_FEATURES";
    public static final String GROUP_PRIVATE_MEMORY_TARGET = "GROUP_PRIVATE_MEMORY_TARGET";
    public static final String GROUP_UNDO_QUOTA = "GROUP_UNDO_QUOTA";
    public static final String EST_EXEC_TIME = "EST_EXEC_TIME";
    public static final String EXEC_TIME = "EXEC_TIME";
    public static final String SWITCH_TO_GROUP = "SWITCH_TO_GROUP";
    public static final String USE_ESTIMATE_QUESTION = "USE_ESTIMATE_QUESTION";

    /**
     * Directive limit labels; in German TIMEOUT shares its text with ACTIVATION_QUEUE, yet the two
     * are separate keys and must be edited separately.
     */
    public static final String MAX_DEGREE_PARALLELISM = "MAX_DEGREE_PARALLELISM";
    public static final String MAX_NUM_SESSIONS = "MAX_NUM_SESSIONS";
    public static final String TIMEOUT    = "TIMEOUT";
    public static final String MAX_UNDO_SPACE = "MAX_UNDO_SPACE";
    public static final String SESSIONS_PER_USER = "SESSIONS_PER_USER";
    public static final String CPU_PER_STATEMENT = "CPU_PER_STATEMENT";
    public static final String SHARED_SERVER_MAX = "SHARED_SERVER_MAX";
    public static final String MAX_IDLE_TIME = "MAX_IDLE_TIME";
    public static final String MAX_IDLE_BLOCKER_TIME = "MAX_IDLE_BLOCKER_TIME";
    public static final String SWITCH_BACK_AT_CALL_END = "SWITCH_BACK_AT_CALL_END";
    public static final String SWITCH_BACK_AT_CALL_END_QUESTION = "SWITCH_BACK_AT_CALL_END_QUESTION";
    public static final String AVAILABLE_GROUPS_SUBPLANS = "AVAILABLE_GROUPS_SUBPLANS";
    public static final String SELECTED_GROUPS_SUBPLANS = "SELECTED_GROUPS_SUBPLANS";
    public static final String SELECT_GROUPS_SUBPLANS_HDR = "SELECT_GROUPS_SUBPLANS_HDR";
    public static final String SELECT = "SELECT";
    public static final String MODIFY = "MODIFY";

    /**
     * Plan validation messages; per the German text, the four NAME_ keys cover an empty name,
     * spaces, quotes and a leading digit.
     */
    public static final String NAME_ERROR = "NAME_ERROR";
    public static final String NAME_SPACE_ERROR = "NAME_SPACE_ERROR";
    public static final String NAME_QUOTE_ERROR = "NAME_QUOTE_ERROR";
    public static final String NAME_LEAD_NUMBER_ERROR = "NAME_LEAD_NUMBER_ERROR";
    /**
     * Per the German text, a level column's total may not exceed 100, a column totalling 0 cannot
     * pass resources to higher levels, and a plan must contain the group literally named
     * OTHER_GROUPS.
     */
    public static final String LEVEL_TOTAL_ERROR = "LEVEL_TOTAL_ERROR";
    public static final String NONZERO_LEVEL_ERROR = "NONZERO_LEVEL_ERROR";
    public static final String OTHER_GROUPS_ERROR = "OTHER_GROUPS_ERROR";
    public static final String DUP_NAME_ERROR = "DUP_NAME_ERROR";
    public static final String PLAN_DELETE_ERROR = "PLAN_DELETE_ERROR";
    public static final String PLAN_MODIFIED_MSG = "PLAN_MODIFIED_MSG";

    /**
     * Window titles, one per page; each German text is a shared prefix followed by the page name.
     */
    public static final String RSRC_PLAN_SELECT_GROUPS_TITLE = "RSRC_PLAN_SELECT_GROUPS_TITLE";
    public static final String RSRC_PLAN_GENERAL_TITLE = "RSRC_PLAN_GENERAL_TITLE";
    public static final String RSRC_PLAN_GROUP_DIRECTIVES_TITLE = "RSRC_PLAN_GROUP_DIRECTIVES_TITLE";
    public static final String RSRC_PLAN_ADVANCED_FEATURES_TITLE = "RSRC_PLAN_ADVANCED_FEATURES_TITLE";
    public static final String RSRC_PLAN_PARALLELISM_TITLE = "RSRC_PLAN_PARALLELISM_TITLE";
    public static final String RSRC_PLAN_SESSION_POOL_TITLE = "RSRC_PLAN_SESSION_POOL_TITLE";
    public static final String RSRC_PLAN_UNDO_POOL_TITLE = "RSRC_PLAN_UNDO_POOL_TITLE";
    public static final String RSRC_PLAN_EXECUTION_TIME_TITLE = "RSRC_PLAN_EXECUTION_TIME_TITLE";
    public static final String RSRC_PLAN_GROUP_SWITCHING_TITLE = "RSRC_PLAN_GROUP_SWITCHING_TITLE";
    public static final String RSRC_PLAN_DETAILS_TITLE = "RSRC_PLAN_DETAILS_TITLE";
    public static final String RSRC_PLAN_DATABASE_SERVICES_TITLE = "RSRC_PLAN_DATABASE_SERVICES_TITLE";
    public static final String RSRC_PLAN_VIEW_TITLE = "RSRC_PLAN_VIEW_TITLE";
/*Group table column headings*/
    public static final String CPU_ALLOCATION_METHOD="CPU_ALLOCATION_METHOD";
    public static final String EMPHASIS = "EMPHASIS";
    public static final String RATIO = "RATIO";
    public static final String PRIORITY = "PRIORITY";
    public static final String MAX_ACTIVE_SESSIONS = "MAX_ACTIVE_SESSIONS";
    public static final String ACTIVATION_QUEUE = "ACTIVATION_QUEUE";
    public static final String EXEC_TIME_IN_GROUP = "EXEC_TIME_IN_GROUP";
    public static final String EXEC_TIME_IN_CALL = "EXEC_TIME_IN_CALL";
    /**
     * KILL_SESSION and CANCEL_SQL label two of the actions the group-switching instructions list;
     * SWITCH_TO_GROUP_FMT holds a {0} for the target group, so formatted with OTHER_GROUPS its
     * German text reads Zu Gruppe OTHER_GROUPS wechseln.
     */
    public static final String KILL_SESSION = "KILL_SESSION";
    public static final String CANCEL_SQL = "CANCEL_SQL";
    public static final String ACTION_TO_TAKE = "ACTION_TO_TAKE";
    public static final String SWITCH_TO_GROUP_FMT = "SWITCH_TO_GROUP_FMT";
    public static final String USE_EST_TIME = "USE_EST_TIME";
    public static final String SWITCH_BACK_AFTER_CALL = "SWITCH_BACK_AFTER_CALL";
    /**
     * Per the German text, switching back after a call needs a finite maximum execution time, and
     * a limited time needs an action chosen.
     */
    public static final String SWITCH_BACK_ERROR_MSG = "SWITCH_BACK_ERROR_MSG";
    public static final String ACTION_TO_TAKE_ERROR_MSG = "ACTION_TO_TAKE_ERROR_MSG";
    public static final String MAX_EXEC_TIME = "MAX_EXEC_TIME";

    public static final String MAX_EST_EXEC_TIME_TIP = "MAX_EST_EXEC_TIME_TIP";
    public static final String MAX_EST_EXEC_TIME = "MAX_EST_EXEC_TIME";

    /**
     * Instruction paragraphs, one per page; the 10G group-switching text names the three actions
     * and the switch-back checkbox, while the plain one only states the time limit.
     */
    public static final String RSRC_PLAN_TYPE_INSTR = "RSRC_PLAN_TYPE_INSTR";
    public static final String RSRC_EXECUTION_TIME_INSTR = "RSRC_EXECUTION_TIME_INSTR";

    public static final String RSRC_GROUP_SWITCHING_10G_INSTR = "RSRC_GROUP_SWITCHING_10G_INSTR";
    public static final String RSRC_GROUP_SWITCHING_INSTR = "RSRC_GROUP_SWITCHING_INSTR";
    public static final String RSRC_IDLE_TIME_INSTR = "RSRC_IDLE_TIME_INSTR";
    public static final String RSRC_PARALLELISM_INSTR = "RSRC_PARALLELISM_INSTR";
    public static final String RSRC_SESSION_POOL_INSTR = "RSRC_SESSION_POOL_INSTR";
    public static final String RSRC_UNDO_POOL_INSTR = "RSRC_UNDO_POOL_INSTR";

    /**
     * Per its German text, exceeding the in-call limit returns the session to the group it had at
     * login.
     */
    public static final String EXEC_TIME_IN_CALL_TIP = "EXEC_TIME_IN_CALL_TIP";


} /* RsrcPlanMsgID */
