/*
 * Supplies the English texts for the resource monitor pages: labels for the consumer group
 * statistics columns, refresh choices, button captions, status messages and the window title. Keys
 * are taken from the RsrcMonitorMsgID constants rather than written as literals, so a caller
 * looking up RsrcMonitorMsgID.YIELDS gets Yields from this table. As the class name has no locale
 * suffix, getBundle treats it as the base bundle, used when no locale-specific class matches the
 * requested locale.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class
    RsrcMonitorMsg extends ListResourceBundle
{
/**
 * Returns the shared table; ListResourceBundle reads it to fill its lookup map on the first key
 * request.
 */
public Object[][]    getContents () { return contents; }

/**
 * Each row is {key constant, text}. Because each RsrcMonitorMsgID value equals its own field name,
 * the key stored for the row with RsrcMonitorMsgID.CPU_WAITS is the string CPU_WAITS, and a lookup
 * by that literal works the same. A key constant holding null would make the bundle throw
 * NullPointerException on first lookup.
 */
static final Object[][] contents =
{
    {RsrcMonitorMsgID.RSRC_MONITORS,                    "Resource Monitors"},
    {RsrcMonitorMsgID.CONSUMER_GROUP_STATISTICS,        "Consumer Group Statistics"},
    {RsrcMonitorMsgID.ACTIVE_PLAN_PROMPT,               "Active Resource Plan"},
    {RsrcMonitorMsgID.AVAILABLE_PLANS_PROMPT,           "Available Resource Plans"},
    {RsrcMonitorMsgID.CONSUMER_GROUP,                   "Consumer Group"},
    {RsrcMonitorMsgID.ACTIVE_SESSIONS,                  "Active Sessions"},
    {RsrcMonitorMsgID.SESSIONS_WAITING,                 "Sessions Waiting"},
    {RsrcMonitorMsgID.REQUESTS,                         "Requests"},
    {RsrcMonitorMsgID.CPU_WAIT_TIME,                    "CPU Wait Time"},
    {RsrcMonitorMsgID.CPU_WAITS,                        "CPU Waits"},
    {RsrcMonitorMsgID.CONSUMED_CPU_TIME,                "Consumed CPU Time"},
    {RsrcMonitorMsgID.YIELDS,                           "Yields"},
    {RsrcMonitorMsgID.REL_CPU_TIME_CONSUMED,            "Relative CPU Time Consumed"},
    {RsrcMonitorMsgID.TOTAL_CPU_WAIT_TIME,              "Total CPU Wait Time"},
    {RsrcMonitorMsgID.ACTIVATE,                         "Activate"},
    {RsrcMonitorMsgID.EDIT,                             "Edit"},
    {RsrcMonitorMsgID.REFRESH,                          "Refresh"},
    {RsrcMonitorMsgID.RESET,                            "Reset"},
    {RsrcMonitorMsgID.SHOW_ELAPSED_STATISTICS,          "Show Elapsed Statistics"},
    {RsrcMonitorMsgID.LAST_RESET_PROMPT,                "Elapsed Statistics Start Time"},
    {RsrcMonitorMsgID.NOT_RESET,                        "(not reset)"},
    {RsrcMonitorMsgID.AUTOMATICALLY_30SEC,                 "Automatically (30 sec)"},
    {RsrcMonitorMsgID.MANUALLY,                         "Manually"},
    {RsrcMonitorMsgID.NO_ITEMS_FOUND,                   "No items found"},
    {RsrcMonitorMsgID.NO_ACTIVE_PLAN_NAME,              "<No Active Plan>"},
    {RsrcMonitorMsgID.NO_ACTIVE_PLAN,                   "No Active Plan"},
    {RsrcMonitorMsgID.NO_ACTIVE_PLAN_EDIT_ERROR,        "Must select a plan to edit."},

    // Done Messages - based off active or inactive
    {RsrcMonitorMsgID.PLAN_ACTIVATED_MSG,               "The resource plan has been activated successfully."},
    {RsrcMonitorMsgID.PLAN_DEACTIVATED_MSG,             "The resource plan has been deactivated successfully."},


    {RsrcMonitorMsgID.OTHER_GROUPS_EDIT_MSG,            "The OTHER_GROUPS consumer group cannot be edited."},

    {RsrcMonitorMsgID.RSRC_MONITORS_TITLE,           "Oracle Enterprise Manager - Resource Monitors"}
};
}
