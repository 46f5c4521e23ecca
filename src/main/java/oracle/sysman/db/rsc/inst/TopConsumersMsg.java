/*
 * Supplies the English display text for the top consumers pages as a java.util ListResourceBundle,
 * mapping each key from TopConsumersMsgID to a label, column heading, help paragraph or success
 * and failure message. ResourceBundle creates this class through its public no-argument
 * constructor. On the first key lookup it calls getContents and copies the pairs into its own
 * lookup table. The class keeps no state of its own beyond the static contents array, and every
 * instance returns that same array. Texts containing {0}, {1} or {2} are patterns whose arguments
 * the caller must supply; the other texts are used as they stand.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Because the class is public and extends ListResourceBundle, ResourceBundle.getBundle can load it
 * by its fully qualified name as the base bundle for that name. A locale variant would be a class
 * with a locale suffix in the same package, and keys missing from such a variant fall back to this
 * class. A lookup for a key that is absent here and in every parent bundle throws
 * MissingResourceException rather than returning null.
 */
public class TopConsumersMsg extends ListResourceBundle {

    /**
     * ResourceBundle.getBundle instantiates bundle classes reflectively, so this public
     * no-argument constructor is required. Removing it, adding parameters or narrowing its access
     * makes loading the bundle fail. Construction does no work of its own and reads nothing from
     * the contents table.
     */
    public TopConsumersMsg()
    {
        // ListResourceBundle does not read the contents table when it is constructed. It builds
        // its table lazily, on the first call that needs keys or values. A mistake in the contents
        // array, such as a null key or a null text, therefore does not surface here. It surfaces
        // as a NullPointerException at the first lookup.
        super();
    }

    /**
     * ListResourceBundle calls this once per bundle instance, when the first lookup happens. It
     * walks the rows in array order and puts each pair into a hash map, so if a key appears in two
     * rows, the later row replaces the earlier one. Apart from that case, row order has no effect
     * on lookups. The first element of each row must be a String because the library casts it to
     * one. Returning the static array itself means every instance shares the same table.
     */
    public java.lang.Object[][] getContents() {
        // Worked example: getString(TopConsumersMsgID.CPU_TIME_DELTA) looks up the key
        // "CPU_TIME_DELTA" and returns "Delta CPU Time (seconds)". getString on a key that has no
        // row throws MissingResourceException. getString on a row whose value is not a String
        // would throw ClassCastException, but every value in this table is a String literal.
        return contents;
    }

    /**
     * Each row is a {key, text} pair, and the key is always a TopConsumersMsgID constant.
     * Different keys may share a text; for example, ACTIONS and ACTION_BREAKDOWN both give
     * "Actions", because lookup is by key only. Through MessageFormat,
     * SESSION_FAILED_TO_ENABLE_SQL_TRACE with the arguments 42 and 7 gives "Failed to enable SQL
     * trace for session (42,7).". A row number of 1234 passed as a number becomes "1,234" in an
     * English locale. The VIEW_SQL_TRACE_INST_* texts end in a newline, so any text appended after
     * them starts on its own line. A new text containing an apostrophe would need it doubled if it
     * is formatted with MessageFormat.
     */
    static final Object[][] contents = {
        {TopConsumersMsgID.SERVICE,                             "Service"},
        {TopConsumersMsgID.MODULE,                              "Module"},
        {TopConsumersMsgID.ACTION,                              "Action"},
        {TopConsumersMsgID.CLIENT_ID,                           "Client ID"},
        {TopConsumersMsgID.ELAPSED_TIME_DELTA,                  "Delta Elapsed Time (seconds)"},
        {TopConsumersMsgID.CPU_TIME_DELTA,                      "Delta CPU Time (seconds)"},
        {TopConsumersMsgID.PHYSICAL_IO_DELTA,                   "Delta Physical I/O (blocks)"},
        {TopConsumersMsgID.ELAPSED_TIME_CUMUL,                  "Cumulative Elapsed Time (seconds)"},
        {TopConsumersMsgID.CPU_TIME_CUMUL,                      "Cumulative CPU Time (seconds)"},
        {TopConsumersMsgID.PHYSICAL_IO_CUMUL,                   "Cumulative Physical I/O (blocks)"},
        {TopConsumersMsgID.ENABLE_SQL_TRACE,                    "Enable SQL Trace"},
        {TopConsumersMsgID.DISABLE_SQL_TRACE,                   "Disable SQL Trace"},
        {TopConsumersMsgID.ENABLE_STAT_AGGR,                    "Enable Aggregation"},
        {TopConsumersMsgID.DISABLE_STAT_AGGR,                   "Disable Aggregation"},
        {TopConsumersMsgID.VIEW_SQL_TRACE_FILE,                 "View SQL Trace File"},
        {TopConsumersMsgID.SQL_TRACE_ADMIN,                     "Enable/Disable SQL Trace"},
        {TopConsumersMsgID.STAT_AGGR_ADMIN,                     "Enable/Disable Aggregation"},
        {TopConsumersMsgID.SESSION_FAILED_TO_ENABLE_SQL_TRACE,  "Failed to enable SQL trace for session ({0},{1})."},
        {TopConsumersMsgID.SESSION_FAILED_TO_DISABLE_SQL_TRACE, "Failed to disable SQL trace for session ({0},{1})."},
        {TopConsumersMsgID.FAILED_TO_ENABLE_SQL_TRACE,          "Failed to enable SQL trace."},
        {TopConsumersMsgID.FAILED_TO_DISABLE_SQL_TRACE,         "Failed to disable SQL trace."},
        {TopConsumersMsgID.FAILED_TO_ENABLE_STAT_AGGR,          "Failed to enable statistics aggregation."},
        {TopConsumersMsgID.FAILED_TO_DISABLE_STAT_AGGR,         "Failed to disable statistics aggregation."},
        {TopConsumersMsgID.SQL_TRACE_ENABLED,                   "SQL Trace Enabled"},
        {TopConsumersMsgID.ENABLE_SQL_TRACE_INST,               "Enable SQL trace across all cluster database instances or specify an instance on which to enable sql tracing."},
        {TopConsumersMsgID.DISABLE_SQL_TRACE_INST,              "Disable SQL trace across all cluster database instances or specify an instance on which to disable sql tracing.  If tracing was enabled on all instances, it must be disabled for all instances.  If tracing was enabled on specific instances, it must be disabled separately for each instance."},
        {TopConsumersMsgID.SWITCH_CONSUMER_GROUP,               "Switch Consumer Group"},
        {TopConsumersMsgID.ACTIONS,                             "Actions"},
        {TopConsumersMsgID.SERVICE_DETAILS,                     "Service: {0}"},
        {TopConsumersMsgID.SM_DETAILS,                          "Module: {0}"},
        {TopConsumersMsgID.SMA_DETAILS,                         "Action: {0}"},
        {TopConsumersMsgID.CLIENT_DETAILS,                      "Client: {0}"},
        {TopConsumersMsgID.NAME,                                "Name"},
        {TopConsumersMsgID.DELTA_VAL,                           "Delta Value"},
        {TopConsumersMsgID.CUMUL_VAL,                           "Cumulative Value"},
        {TopConsumersMsgID.MODULE_BREAKDOWN,                    "Modules"},
        {TopConsumersMsgID.ACTION_BREAKDOWN,                    "Actions"},
        {TopConsumersMsgID.AGGR_ENABLED,                        "Aggregation Enabled"},
        {TopConsumersMsgID.WAITS,                               "Waits"},
        {TopConsumersMsgID.BINDS,                               "Binds"},
        {TopConsumersMsgID.INSTANCE_NAME,                        "Instance"},
        {TopConsumersMsgID.MULTI_SEL_FOR_VIEW_SQL_TRACE,        "You can view only one SQL Trace file at a time. Select a single item and try it again."},
        {TopConsumersMsgID.VIEW_SQL_TRACE_INST_SERV,            "Oracle provides a tool called Trace Analyzer to collect trace data for a given identifier and produce a single output file. The command to generate the trace output file for service {0} is as below:\n"},
        {TopConsumersMsgID.VIEW_SQL_TRACE_INST_SM,              "Oracle provides a tool called Trace Analyzer to collect trace data for a given identifier and produce a single output file. The command to generate the trace output file for service {0}, module {1} is as below:\n"},
        {TopConsumersMsgID.VIEW_SQL_TRACE_INST_SMA,             "Oracle provides a tool called Trace Analyzer to collect trace data for a given identifier and produce a single output file. The command to generate the trace output file for service {0}, module {1}, action {2} is as below:\n"},
        {TopConsumersMsgID.VIEW_SQL_TRACE_INST_CLIENT,          "Oracle provides a tool called Trace Analyzer to collect trace data for a given identifier and produce a single output file. The command to generate the trace output file for client {0} is as below:\n"},
        {TopConsumersMsgID.TKPROF_INST,                         "The output file produced by Trace Analyzer may be difficult to interpret. You can use TKPROF to format the data. TKPROF provides tabulated statistics for each SQL statement. It can also show the explain plan for each statement."},
        {TopConsumersMsgID.SESSION_SUCCEED_TO_ENABLE_SQL_TRACE,  "SQL Trace has been successfully enabled for session ({0},{1})."},
        {TopConsumersMsgID.SESSION_SUCCEED_TO_DISABLE_SQL_TRACE, "SQL Trace has been successfully disabled for session ({0},{1})."},
        {TopConsumersMsgID.SUCCEED_TO_ENABLE_SQL_TRACE,         "SQL Trace has been successfully enabled for the selected items."},
        {TopConsumersMsgID.SUCCEED_TO_DISABLE_SQL_TRACE,        "SQL Trace has been successfully disabled for the selected items."},
        {TopConsumersMsgID.SUCCEED_TO_ENABLE_STAT_AGGR,         "Statistics aggregation has been successfully enabled for the selected items."},
        {TopConsumersMsgID.SUCCEED_TO_DISABLE_STAT_AGGR,        "Statistics aggregation has been successfully disabled for the selected items."},
        {TopConsumersMsgID.SUCCEED_TO_DISABLE_STAT_AGGR,        "Statistics aggregation has been successfully disabled for the selected items."},
        {TopConsumersMsgID.SQL_TRACE_ENABLE_SM,                 "Enable SQL Trace for Service/Modules"},
        {TopConsumersMsgID.SQL_TRACE_ADMIN_INST_SM,             "Below is a list of service/module that are currently enabled for SQL Trace. To enable SQL Trace for a service/module that is not included in this list, click Add button to add that service/module at the bottom. To disable SQL Trace for a service/module that is currently enabled, select that service/module and click Delete button."},
        {TopConsumersMsgID.MODULE_MISSING,                      "Module name is missing from row:{0}."},
        {TopConsumersMsgID.DUPLICATE_SM,                        "Row:{0} has duplicate names as a previous row."},
        {TopConsumersMsgID.SM,                                  "Service/Module"},
        {TopConsumersMsgID.SMA ,                                "Service/Module/Action"},
        {TopConsumersMsgID.CLIENT ,                             "Client"},
        {TopConsumersMsgID.SQL_TRACE_ENABLE_SMA,                "Enable SQL Trace for Service/Module/Actions"},
        {TopConsumersMsgID.SQL_TRACE_ADMIN_INST_SMA,            "Below is a list of service/module/action that are currently enabled for SQL Trace. To enable SQL Trace for a service/module/action that is not included in this list, click Add button to add that service/module/action at the bottom. To disable SQL Trace for a service/module/action that is currently enabled, select that service/module/action and click Delete button."},
        {TopConsumersMsgID.ACTION_MISSING,                      "Action name is missing from row:{0}."},
        {TopConsumersMsgID.DUPLICATE_SMA,                       "Row:{0} has duplicate names as a previous row."},
        {TopConsumersMsgID.SQL_TRACE_ENABLE_CLIENT,             "Enable SQL Trace for Clients"},
        {TopConsumersMsgID.SQL_TRACE_ADMIN_INST_CLIENT,         "Below is a list of client that are currently enabled for SQL Trace. To enable SQL Trace for a client that is not included in this list, click Add button to add that client at the bottom. To disable SQL Trace for a client that is currently enabled, select that client and click Delete button."},
        {TopConsumersMsgID.CLIENT_MISSING,                      "Client ID is missing from row:{0}."},
        {TopConsumersMsgID.DUPLICATE_CLIENT,                    "Row:{0} has duplicate name as a previous row."},
        {TopConsumersMsgID.STAT_AGGR_ENABLE_SM,                 "Enable Statistics Aggregation for Service/Modules"},
        {TopConsumersMsgID.STAT_AGGR_ADMIN_INST_SM,             "Below is a list of service/module that are currently enabled for statistics aggregation. To enable statistics aggregation for a service/module that is not included in this list, click Add button to add that service/module at the bottom. To disable statistics aggregation for a service/module that is currently enabled, select that service/module and click Delete button."},
        {TopConsumersMsgID.STAT_AGGR_ENABLE_SMA,                "Enable Statistics Aggregation for Service/Module/Actions"},
        {TopConsumersMsgID.STAT_AGGR_ADMIN_INST_SMA,            "Below is a list of service/module/action that are currently enabled for statistics aggregation. To enable statistics aggregation for a service/module/action that is not included in this list, click Add button to add that service/module/action at the bottom. To disable statistics aggregation for a service/module/action that is currently enabled, select that service/module/action and click Delete button."},
        {TopConsumersMsgID.STAT_AGGR_ENABLE_CLIENT,             "Enable Statistics Aggregation for Clients"},
        {TopConsumersMsgID.STAT_AGGR_ADMIN_INST_CLIENT,         "Below is a list of client that are currently enabled for statistics aggregation. To enable statistics aggregation for a client that is not included in this list, click Add button to add that client at the bottom. To disable statistics aggregation for a client that is currently enabled, select that client and click Delete button."},
        {TopConsumersMsgID.ACT_PCT_5_MIN,                       "Activity (% for the last 5 minutes)"},
        {TopConsumersMsgID.ACTIVE_SMA,                          "Active Actions"},
        {TopConsumersMsgID.ENABLED_SMA,                         "Actions with Aggregation Enabled"},
        {TopConsumersMsgID.ACTIVE_SM,                           "Active Modules"},
        {TopConsumersMsgID.ENABLED_SM,                          "Modules with Aggregation Enabled"},
        {TopConsumersMsgID.ACTIVE_SERVICE,                      "Active Services"},
        {TopConsumersMsgID.ENABLED_SERVICE,                     "Services with Aggregation Enabled"},
        {TopConsumersMsgID.ACTIVE_CLIENT,                       "Active Clients"},
        {TopConsumersMsgID.ENABLED_CLIENT,                      "Clients with Aggregation Enabled"},
        {TopConsumersMsgID.STAT_UNAVAILABLE_SERVICE,            "Statistics data is not available because statistics aggregation is not enabled for the selected service"},
        {TopConsumersMsgID.STAT_UNAVAILABLE_SM,                 "Statistics data is not available because statistics aggregation is not enabled for the selected module"},
        {TopConsumersMsgID.STAT_UNAVAILABLE_SMA,                "Statistics data is not available because statistics aggregation is not enabled for the selected action"},
        {TopConsumersMsgID.STAT_UNAVAILABLE_CLIENT,             "Statistics data is not available because statistics aggregation is not enabled for the selected client"},
        {TopConsumersMsgID.TOP_MODULES,                         "Top Modules"},
        {TopConsumersMsgID.TOP_ACTIONS,                         "Top Actions"},
        {TopConsumersMsgID.TOP_MODULES_BY_SERVICE,              "Top Modules (by Service)"},
        {TopConsumersMsgID.TOP_ACTIONS_BY_MODULE_BY_SERVICE,    "Top Actions (by Module) (by Service)"},
        {TopConsumersMsgID.ADD_MODULE,                          "Add Module"},
        {TopConsumersMsgID.ADD_ACTION,                          "Add Action"},
        {TopConsumersMsgID.ADD_CLIENT,                          "Add Client"},
        {TopConsumersMsgID.ADD_ANOTHER_ROW,                     "Add Another Row"},
        {TopConsumersMsgID.ADD_MODULE_TEXT,                     "Adding a module to the list below will cause the module enabled for aggregation."},
        {TopConsumersMsgID.ADD_ACTION_TEXT,                     "Adding an action to the list below will cause the action enabled for aggregation."},
        {TopConsumersMsgID.ADD_CLIENT_TEXT,                     "Adding a client to the list below will cause the client enabled for aggregation."},
        {TopConsumersMsgID.UNNAMED,                             "Unnamed"},
        {TopConsumersMsgID.ENABLED_MODULE,                      "Enabled Modules"},
        {TopConsumersMsgID.ENABLED_ACTION,                      "Enabled Actions"},
        {TopConsumersMsgID.TRACE_WITH_WAIT,                     "Trace with Wait Information"},
        {TopConsumersMsgID.TRACE_WITH_BIND,                     "Trace with Bind Information"},
        {TopConsumersMsgID.NO_SELECTION,                        "No selection."},
        {TopConsumersMsgID.NOP_ENABLE_SQL_TRACE,                "SQL Trace has already been enabled for the selected items."},
        {TopConsumersMsgID.NOP_DISABLE_SQL_TRACE,               "SQL Trace has already been disabled for the selected items."},
        {TopConsumersMsgID.NOP_ENABLE_STAT_AGGR,                "Statistics aggregation has already been enabled for the selected items."},
        {TopConsumersMsgID.NOP_DISABLE_STAT_AGGR,               "Statistics aggregation has already been disabled for the selected items."},
        {TopConsumersMsgID.RAC_TOP_CONSUMERS,                   "Cluster Database Top Consumers"},
        {TopConsumersMsgID.ACTIVE_MODULE,                       "Active Modules"},
        {TopConsumersMsgID.ACTIVE_ACTION,                       "Active Actions"},
        {TopConsumersMsgID.NO_SERVICES_FOUND,                   "No Services Found"},
        {TopConsumersMsgID.NO_MODULES_FOUND,                    "No Modules Found"},
        {TopConsumersMsgID.NO_ACTIONS_FOUND,                    "No Actions Found"},
        {TopConsumersMsgID.NO_CLIENTS_FOUND,                    "No Clients Found"},
        {TopConsumersMsgID.RAC_RUNNING_INSTANCE_LIST_SERVICE,   "Running Instances Serving this Service"},
        {TopConsumersMsgID.RAC_RUNNING_INSTANCE_LIST_MODULE,    "Running Instances Serving this Module"},
        {TopConsumersMsgID.SERVICE_ADMIN_LINKTEXT,              "Cluster Managed Database Services"},
				};
}
