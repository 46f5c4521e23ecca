/*
 * Declares the lookup keys of the top consumers message bundle as String constants, each equal to
 * its own name, so callers and the bundle's contents array use the same spelling without repeating
 * literals. A lookup by a literal such as "SERVICE" therefore finds the same entry as one by the
 * constant. A key declared here but given no row in the bundle compiles normally, and the mistake
 * shows up only when the key is looked up.
 */
package oracle.sysman.db.rsc.inst;

/**
 * The interface holds only constants. Interface fields are implicitly public, static and final, so
 * the explicit modifiers change nothing. Each value is a compile-time constant that the compiler
 * copies into every class using it, so changing a value means recompiling those classes as well,
 * or they keep looking up the old key. Two constants with the same value would share one bundle
 * entry.
 */
public interface TopConsumersMsgID {

    /**
     * Heading keys for the four kinds of consumer; the displayed words come from the bundle, not
     * from these values.
     */
    public static final String SERVICE = "SERVICE";
    public static final String MODULE = "MODULE";
    public static final String ACTION = "ACTION";
    public static final String CLIENT_ID = "CLIENT_ID";
    /**
     * The statistic headings come in delta and cumulative pairs over the same three measures, and
     * the matching texts already carry the unit, seconds or blocks.
     */
    public static final String ELAPSED_TIME_DELTA = "ELAPSED_TIME_DELTA";
    public static final String CPU_TIME_DELTA = "CPU_TIME_DELTA";
    public static final String PHYSICAL_IO_DELTA = "PHYSICAL_IO_DELTA";
    public static final String ELAPSED_TIME_CUMUL = "ELAPSED_TIME_CUMUL";
    public static final String CPU_TIME_CUMUL = "CPU_TIME_CUMUL";
    public static final String PHYSICAL_IO_CUMUL = "PHYSICAL_IO_CUMUL";
    /**
     * Action labels for trace and aggregation; the _ADMIN keys label the combined enable and
     * disable entries.
     */
    public static final String ENABLE_SQL_TRACE = "ENABLE_SQL_TRACE";
    public static final String DISABLE_SQL_TRACE = "DISABLE_SQL_TRACE";
    public static final String ENABLE_STAT_AGGR = "ENABLE_STAT_AGGR";
    public static final String DISABLE_STAT_AGGR = "DISABLE_STAT_AGGR";
    public static final String VIEW_SQL_TRACE_FILE = "VIEW_SQL_TRACE_FILE";
    public static final String SQL_TRACE_ADMIN = "SQL_TRACE_ADMIN";
    public static final String STAT_AGGR_ADMIN = "STAT_AGGR_ADMIN";
    /**
     * Failure messages: the SESSION_ variants expect two arguments, shown in parentheses as a
     * pair, while the others take none.
     */
    public static final String SESSION_FAILED_TO_ENABLE_SQL_TRACE = "SESSION_FAILED_TO_ENABLE_SQL_TRACE";
    public static final String SESSION_FAILED_TO_DISABLE_SQL_TRACE = "SESSION_FAILED_TO_DISABLE_SQL_TRACE";
    public static final String FAILED_TO_ENABLE_SQL_TRACE = "FAILED_TO_ENABLE_SQL_TRACE";
    public static final String FAILED_TO_DISABLE_SQL_TRACE = "FAILED_TO_DISABLE_SQL_TRACE";
    public static final String FAILED_TO_ENABLE_STAT_AGGR = "FAILED_TO_ENABLE_STAT_AGGR";
    public static final String FAILED_TO_DISABLE_STAT_AGGR = "FAILED_TO_DISABLE_STAT_AGGR";
    public static final String SQL_TRACE_ENABLED = "SQL_TRACE_ENABLED";
    public static final String SWITCH_CONSUMER_GROUP = "SWITCH_CONSUMER_GROUP";
    /**
     * Help texts for choosing cluster instances when turning trace on or off; each text is one
     * fixed string with no arguments.
     */
    public static final String ENABLE_SQL_TRACE_INST = "ENABLE_SQL_TRACE_INST";
    public static final String DISABLE_SQL_TRACE_INST = "DISABLE_SQL_TRACE_INST";
    public static final String ACTIONS = "ACTIONS";
    /**
     * Each _DETAILS key's text expects exactly one argument, the name of the selected item.
     */
    public static final String SERVICE_DETAILS = "SERVICE_DETAILS";
    public static final String SM_DETAILS = "SM_DETAILS";
    public static final String SMA_DETAILS  = "SMA_DETAILS" ;
    public static final String CLIENT_DETAILS  = "CLIENT_DETAILS" ;
    public static final String NAME = "NAME";
    public static final String DELTA_VAL = "DELTA_VAL";
    public static final String CUMUL_VAL = "CUMUL_VAL";
    public static final String MODULE_BREAKDOWN = "MODULE_BREAKDOWN";
    public static final String ACTION_BREAKDOWN = "ACTION_BREAKDOWN";
    public static final String AGGR_ENABLED = "AGGR_ENABLED";
    public static final String WAITS = "WAITS";
    public static final String BINDS = "BINDS";
    public static final String INSTANCE_NAME = "INSTANCE_NAME";
    
    /**
     * Its text tells the user to select a single item before viewing a trace file.
     */
    public static final String MULTI_SEL_FOR_VIEW_SQL_TRACE = "MULTI_SEL_FOR_VIEW_SQL_TRACE";
    /**
     * There is one view-trace help text per consumer level. In declaration order, their patterns
     * take one, two, three and one arguments, and each ends in a newline.
     */
    public static final String VIEW_SQL_TRACE_INST_SERV = "VIEW_SQL_TRACE_INST_SERV";
    public static final String VIEW_SQL_TRACE_INST_SM = "VIEW_SQL_TRACE_INST_SM";
    public static final String VIEW_SQL_TRACE_INST_SMA = "VIEW_SQL_TRACE_INST_SMA";
    public static final String VIEW_SQL_TRACE_INST_CLIENT = "VIEW_SQL_TRACE_INST_CLIENT";
    public static final String TKPROF_INST = "TKPROF_INST";
    /**
     * The success messages mirror the failure keys above: the SESSION_ ones take two arguments and
     * the rest take none.
     */
    public static final String SESSION_SUCCEED_TO_ENABLE_SQL_TRACE = "SESSION_SUCCEED_TO_ENABLE_SQL_TRACE";
    public static final String SESSION_SUCCEED_TO_DISABLE_SQL_TRACE = "SESSION_SUCCEED_TO_DISABLE_SQL_TRACE";
    public static final String SUCCEED_TO_ENABLE_SQL_TRACE = "SUCCEED_TO_ENABLE_SQL_TRACE";
    public static final String SUCCEED_TO_DISABLE_SQL_TRACE = "SUCCEED_TO_DISABLE_SQL_TRACE";
    public static final String SUCCEED_TO_ENABLE_STAT_AGGR  = "SUCCEED_TO_ENABLE_STAT_AGGR" ;
    public static final String SUCCEED_TO_DISABLE_STAT_AGGR = "SUCCEED_TO_DISABLE_STAT_AGGR" ;

    /**
     * Keys for the SQL trace admin page at the SM level: its title, its help paragraph and two
     * validation messages.
     */
    public static final String SQL_TRACE_ENABLE_SM      = "SQL_TRACE_ENABLE_SM"         ;
    public static final String SQL_TRACE_ADMIN_INST_SM  = "SQL_TRACE_ADMIN_INST_SM"     ;
    /**
     * MODULE_MISSING and DUPLICATE_SM each take a row number as their single argument.
     */
    public static final String MODULE_MISSING           = "MODULE_MISSING"              ;
    public static final String DUPLICATE_SM             = "DUPLICATE_SM"                ;
    /**
     * SM, SMA and CLIENT are level names. The keys that follow repeat the trace admin set for SMA
     * and CLIENT, and each level has its own missing-name and duplicate-row message.
     */
    public static final String SM                       = "SM"                          ;
    public static final String SMA                      = "SMA"                         ;
    public static final String CLIENT                   = "CLIENT"                      ;
    public static final String SQL_TRACE_ENABLE_SMA     = "SQL_TRACE_ENABLE_SMA"        ;
    public static final String SQL_TRACE_ADMIN_INST_SMA = "SQL_TRACE_ADMIN_INST_SMA"    ;
    public static final String ACTION_MISSING           = "ACTION_MISSING"              ;
    public static final String DUPLICATE_SMA            = "DUPLICATE_SMA"               ;
    public static final String SQL_TRACE_ENABLE_CLIENT  = "SQL_TRACE_ENABLE_CLIENT"     ;
    public static final String SQL_TRACE_ADMIN_INST_CLIENT = "SQL_TRACE_ADMIN_INST_CLIENT" ;
    public static final String CLIENT_MISSING           = "CLIENT_MISSING"              ;
    public static final String DUPLICATE_CLIENT         = "DUPLICATE_CLIENT"            ;
    /**
     * The statistics aggregation admin keys have one title and one help text per level, with no
     * validation keys of their own.
     */
    public static final String STAT_AGGR_ENABLE_SM          = "STAT_AGGR_ENABLE_SM"         ;
    public static final String STAT_AGGR_ADMIN_INST_SM      = "STAT_AGGR_ADMIN_INST_SM"     ;
    public static final String STAT_AGGR_ENABLE_SMA         = "STAT_AGGR_ENABLE_SMA"        ;
    public static final String STAT_AGGR_ADMIN_INST_SMA     = "STAT_AGGR_ADMIN_INST_SMA"    ;
    public static final String STAT_AGGR_ENABLE_CLIENT      = "STAT_AGGR_ENABLE_CLIENT"     ;
    public static final String STAT_AGGR_ADMIN_INST_CLIENT  = "STAT_AGGR_ADMIN_INST_CLIENT" ;
    /**
     * ACTIVE_SM and ACTIVE_MODULE are separate keys whose texts match, as are ACTIVE_SMA and
     * ACTIVE_ACTION, so changing one text leaves the other unchanged.
     */
    public static final String ACT_PCT_5_MIN                = "ACT_PCT_5_MIN"               ;
    public static final String ACTIVE_SMA                   = "ACTIVE_SMA"                  ;
    public static final String ENABLED_SMA                  = "ENABLED_SMA"                 ;
    public static final String ACTIVE_SM                    = "ACTIVE_SM"                   ;
    public static final String ENABLED_SM                   = "ENABLED_SM"                  ;
    public static final String ACTIVE_SERVICE               = "ACTIVE_SERVICE"              ;
    public static final String ENABLED_SERVICE              = "ENABLED_SERVICE"             ;
    public static final String ACTIVE_CLIENT                = "ACTIVE_CLIENT"               ;
    public static final String ENABLED_CLIENT               = "ENABLED_CLIENT"              ;
    /**
     * One key per level for the message given when statistics are unavailable because aggregation
     * is off for the selected item.
     */
    public static final String STAT_UNAVAILABLE_SERVICE     = "STAT_UNAVAILABLE_SERVICE"    ;
    public static final String STAT_UNAVAILABLE_SM          = "STAT_UNAVAILABLE_SM"         ;
    public static final String STAT_UNAVAILABLE_SMA         = "STAT_UNAVAILABLE_SMA"        ;
    public static final String STAT_UNAVAILABLE_CLIENT      = "STAT_UNAVAILABLE_CLIENT"     ;
    /**
     * Titles and add-button labels for the top modules and top actions views.
     */
    public static final String TOP_MODULES                  = "TOP_MODULES"                 ;
    public static final String TOP_ACTIONS                  = "TOP_ACTIONS"                 ;
    public static final String TOP_MODULES_BY_SERVICE       = "TOP_MODULES_BY_SERVICE"      ;
    public static final String TOP_ACTIONS_BY_MODULE_BY_SERVICE  = "TOP_ACTIONS_BY_MODULE_BY_SERVICE" ;
    public static final String ADD_MODULE                   = "ADD_MODULE"                  ;
    public static final String ADD_ACTION                   = "ADD_ACTION"                  ;
    public static final String ADD_CLIENT                   = "ADD_CLIENT"                  ;
    public static final String ADD_ANOTHER_ROW              = "ADD_ANOTHER_ROW"             ;
    public static final String ADD_MODULE_TEXT              = "ADD_MODULE_TEXT"             ;
    public static final String ADD_ACTION_TEXT              = "ADD_ACTION_TEXT"             ;
    public static final String ADD_CLIENT_TEXT              = "ADD_CLIENT_TEXT"             ;
    public static final String UNNAMED                      = "UNNAMED"                     ;
    public static final String ENABLED_MODULE               = "ENABLED_MODULE"              ;
    public static final String ENABLED_ACTION               = "ENABLED_ACTION"              ;
    /**
     * The two trace-option labels, separate from the shorter WAITS and BINDS headings.
     */
    public static final String TRACE_WITH_WAIT              = "TRACE_WITH_WAIT"             ;
    public static final String TRACE_WITH_BIND              = "TRACE_WITH_BIND"             ;
    public static final String NO_SELECTION                 = "NO_SELECTION"                ;
    /**
     * The NOP_ keys' texts say the items were already in the requested state; none of them take
     * arguments.
     */
    public static final String NOP_ENABLE_SQL_TRACE         = "NOP_ENABLE_SQL_TRACE"        ;
    public static final String NOP_DISABLE_SQL_TRACE        = "NOP_DISABLE_SQL_TRACE"       ;
    public static final String NOP_ENABLE_STAT_AGGR         = "NOP_ENABLE_STAT_AGGR"        ;
    public static final String NOP_DISABLE_STAT_AGGR        = "NOP_DISABLE_STAT_AGGR"       ;
    /**
     * Cluster database title, followed by one empty-list message key per consumer kind.
     */
    public static final String RAC_TOP_CONSUMERS            = "RAC_TOP_CONSUMERS"           ;
    public static final String ACTIVE_MODULE                = "ACTIVE_MODULE"               ;
    public static final String ACTIVE_ACTION                = "ACTIVE_ACTION"               ;
    public static final String NO_SERVICES_FOUND            = "NO_SERVICES_FOUND"           ;
    public static final String NO_MODULES_FOUND             = "NO_MODULES_FOUND"            ;
    public static final String NO_ACTIONS_FOUND             = "NO_ACTIONS_FOUND"            ;
    public static final String NO_CLIENTS_FOUND             = "NO_CLIENTS_FOUND"            ;
    /**
     * The last keys in the list. A key added after them also needs a row in the bundle's contents
     * array, or looking it up throws MissingResourceException.
     */
    public static final String RAC_RUNNING_INSTANCE_LIST_SERVICE   = "RAC_RUNNING_INSTANCE_LIST_SERVICE";
    public static final String RAC_RUNNING_INSTANCE_LIST_MODULE    = "RAC_RUNNING_INSTANCE_LIST_MODULE";
    public static final String SERVICE_ADMIN_LINKTEXT        = "SERVICE_ADMIN_LINKTEXT";
}
