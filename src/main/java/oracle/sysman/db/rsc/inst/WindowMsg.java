/*
 * Supplies the base English text for the scheduler window screens as a ListResourceBundle, mapping
 * each WindowMsgID key to a display string. When java.util.ResourceBundle.getBundle is asked for
 * this family, it tries the locale-specific classes beside it first. This class is the fallback
 * and the parent bundle, so a key missing from a locale table resolves here. Entries whose text
 * holds {0} are java.text.MessageFormat-style patterns; the bundle returns them unfilled, so the
 * caller must supply the argument.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Base bundle of the family. Its class name plus a locale suffix (_de, _es, _en) names the
 * localized variants that getBundle searches before it.
 */
public class WindowMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up and loads the pairs into its
   * own lookup map once. It returns the shared static table itself rather than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is {key, value}, and the keys come from WindowMsgID so the base and locale tables
   * agree. A null key or value makes ListResourceBundle throw NullPointerException when it loads
   * the table. A repeated key keeps only the last row's value, and row order has no effect on
   * lookup. Example: getString(WindowMsgID.OPEN_WINDOW_BIND) returns "Open Window: {0}", which
   * MessageFormat.format turns into "Open Window: W1" for the argument "W1".
   */
  static final Object[][] contents = {
     {WindowMsgID.WINDOWS, "Scheduler Windows"},
     {WindowMsgID.START_DATE, "Start Date"},
     {WindowMsgID.NEXT_START_DATE, "Next Open Date"},
     {WindowMsgID.END_DATE, "End Date"},
     {WindowMsgID.DURATION, "Duration (min)"},
     {WindowMsgID.WINDOW_TEXT, "Following are the system windows that" +
        " specify resource usage limits based on time-duration windows."},
     {WindowMsgID.NO_WINDOW, "No system window can be found."},
     {WindowMsgID.WINDOW, "Window"},
     {WindowMsgID.SCHEDULE, "Schedule"},
     {WindowMsgID.PRIORITY, "Priority"},
     {WindowMsgID.COMMENTS, "Description"},
     {WindowMsgID.HIGH, "High"},
     {WindowMsgID.LOW, "Low"},
     {WindowMsgID.SCHE_CAL, "Use a calendar"},
     {WindowMsgID.SCHE_NAME, "Use an existing schedule"},
     {WindowMsgID.JOBS, "Jobs"},
     {WindowMsgID.SCHEDULE_TYPE, "Schedule Type"},
     {WindowMsgID.HOURS, "hour(s)"},
     {WindowMsgID.MINUTES, "minute(s)"},
     {WindowMsgID.CREATE_RESOURCE_PLAN, "Create Resource Plan"},
     {WindowMsgID.FORCE_DROP, "Force Drop"},
     {WindowMsgID.OPEN, "Open"},
     {WindowMsgID.CLOSE, "Close"},
     {WindowMsgID.OPEN_WINDOW, "Open Window"},
     {WindowMsgID.OPEN_WINDOW_TEXT, "Opens a window prematurely and immediately for"+
        " the specified duration. The next open time is not updated and is "+
        "determined by the previously scheduled opening. If the Force Open "+
        "option is not specified and a current window is active, the operation "+
        "will fail unless the window is currently open. If the currently open "+
        "window equals window_name, the closing time is set to the system date " +
        "plus the given duration. For example, the closing time of the current " +
        "window is moved up or down, but no jobs are stopped."},
      {WindowMsgID.CLOSE_WINDOW, "Close Window"},
      {WindowMsgID.CLOSE_WINDOW_TEXT, "Prematurely closes the currently active window." +
        " Any jobs using a window as their schedule which were started at the " +
        "beginning of this window because of that schedule and have indicated " +
        "that they must be stopped on closing of the window will be stopped."},
      {WindowMsgID.FORCE_CLOSE, "Force Close"},
      {WindowMsgID.OPEN_WINDOW_BIND, "Open Window: {0}"},
      {WindowMsgID.CLOSE_WINDOW_BIND, "Close Window: {0}"},
      {WindowMsgID.SCHEDULE_NAME, "Schedule Name"},
      {WindowMsgID.VIEW_RESOURCE_PLAN, "View Resource Plan"},
      {WindowMsgID.CREATE_SCHEDULE, "Create Schedule"},
      {WindowMsgID.SELECT_SCHEDULE, "Select Schedule"},
      {WindowMsgID.FAILED_TO_LOAD_SCH_DETAIL,
        "Failed to load the detail information of the selected schedule."},
      {WindowMsgID.DETAILS, "Details"},
      {WindowMsgID.ACTIVE, "Active"},
      {WindowMsgID.FORCE_OPEN, "Force Open"},
      {WindowMsgID.DEL_QUES, "Are you sure you want to delete window {0}?\n\nThe following jobs are dependent on this window:"},
      {WindowMsgID.DEL_MSG, "Deleting the window will cause those jobs to no longer work."},
     {WindowMsgID.PURGE_LOG, "Purge Log"},
     {WindowMsgID.PURGE_ALL_LOGS, "Purge All Logs"},
     {WindowMsgID.SURE_PURGE_ALL, "Do you want to purge all logs? "},
     {WindowMsgID.SURE_PURGE, "How much log do you want to purge for Job {0}? "},
     {WindowMsgID.PURGE_ALL, "Purge All"},
     {WindowMsgID.PURGE_PART, "Number of days to keep logs"},
     {WindowMsgID.WIN_PURGE, "Window {0} Log is purged."},
     {WindowMsgID.WIN_PURGE_ALL, "All logs are purged."},
     {WindowMsgID.OP_DETAIL, "Operation Detail"},
     {WindowMsgID.LOG_ID, "Log ID"},
     {WindowMsgID.LOG_DATE, "Log Date"},
     {WindowMsgID.NAME, "Name"},
     {WindowMsgID.OPERATION, "Operation"},
     {WindowMsgID.STATUS, "Status"},
     {WindowMsgID.USER_NAME, "User Name"},
     {WindowMsgID.LOG_INFO, "Log Info"},
     {WindowMsgID.REQ_START_DATE, "Request Start Date"},
     {WindowMsgID.ACT_START_DATE, "Actual Start Date"},
     {WindowMsgID.WINDOW_DURATION, "Window Duration"},
     {WindowMsgID.ACT_DURATION, "Actual Duration"},
     {WindowMsgID.INSTANCE_ID, "Instance ID"},
     {WindowMsgID.OK, "OK"},
     {WindowMsgID.GENERAL, "General"},
     {WindowMsgID.VIEW, "View"}
  };
}
