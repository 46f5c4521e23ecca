/*
 * Provides the default English text for the ADDM screens: the findings and recommendation tables,
 * the dialogs for running ADDM over a snapshot range, confirmation prompts, and the task and
 * snapshot icon legend. It has no locale suffix, so it is the class getBundle loads for the HDMMsg
 * base name itself and the root of the lookup chain for that name. getContents supplies the
 * key/text table, and callers fetch strings by key and fill any numbered placeholders before
 * display.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Inherits key lookup, the keySet view and parent chaining from ListResourceBundle, which calls
 * getContents lazily and keeps the resulting map for the life of the bundle instance. Values
 * displayed beside these labels must match the unit each label states: DURATION and
 * DB_ELAPSED_TIME say minutes, WAIT_TIME says seconds, IMPACT_TABLE_COL_HEADER is a percentage
 * while IMPACT_HEADER and BENEFIT_COL_HEADER are minutes.
 */
public class HDMMsg extends ListResourceBundle
{
    /**
     * Must return String keys paired with non-null values. The base class casts each key to String
     * and rejects null keys or values with NullPointerException while building its map.
     */
    public Object[][] getContents()
    {
        // The field is returned directly, so every bundle instance built from this class reads the
        // same rows. A row added to the table becomes available to every lookup that reaches this
        // bundle.
        return contents;
    }
  
    /**
     * Placeholders are numbered per message, and callers must pass arguments in that order.
     * TIME_RANGE_VALUE with 10:00 and 11:00 reads 10:00 to 11:00; CLICK_TO_SELECT_RUNS takes the
     * same two bounds; INVALID_HDM_TASK takes only a task id; HDM_CREATED_WITH_EXECUTION_ERROR
     * takes the task, then the error text. IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION starts with a
     * space and uses {3}, one past the {0} to {2} of IMPLEMENT_ALTER_PARAM_REC_COMMON. That fits
     * text appended to that message and formatted with one four-element argument array.
     */
    static final Object[][] contents = {
     
      { "HDM", "ADDM" },
      { "HDM_FINDINGS_HEADER", "Automatic Database Diagnostic Monitor (ADDM)" },
      { "TASK_DETAIL_HEADER", "Performance Analysis" },
      { "GENERAL_HEADER", "General" },
      { "REPORT_HEADER", "View Report" },
      { "SAVE_TO_FILE", "Save to File" },
      { "VIEW_SNAPSHOTS_BUTTON", "View Snapshots" },
      { "START_TIME", "Period Start Time" },
      { "END_TIME", "End Time" },
      { "DURATION", "Period Duration (minutes)" },
      { "DB_ELAPSED_TIME", "Database Time (minutes)" },
      { "TASK_OWNER", "Task Owner" },
      { "TASK_NAME", "Task Name" },
      { "AVERAGE_ACTIVE_SESSIONS", "Average Active Sessions" },
      { "FINDING_TABLE_HEADER", "Findings" },
      { "FINDING_TABLE_COL_HEADER", "Finding" },
      { "IMPACT_TABLE_COL_HEADER", "Impact (%)" },
      { "RECOMMENDATION_SUMMARY_TABLE_COL_HEADER","Recommendations" },
      { "MILLISEC", "milliseconds" },
      { "SEC", "seconds" },
      { "MINUTES", "minutes" },
      { "STATUS", "Status" },
      { "ERROR_MESSAGE", "Error Message" },
      { "REFRESH_BUTTON", "Refresh" },
      { "NO_HDM_TASK_LABEL", "No ADDM run is available" },
      { "INVALID_HDM_TASK", "Task with task id {0} no longer exists" },
      { "NO_HDM_TASK_FOR_SNAPSHOT", "No ADDM run exists for this snapsnot range."},
      { "NON_PROBLEMS_HEADER", "Informational Findings" },
      { "SHOW_NON_PROBLEMS", "Show Informational Findings" },
      { "HIDE_NON_PROBLEMS", "Hide Informational Findings" },
      { "NO_FINDING_MESSAGE", "ADDM did not find any problems during this period" },
      { "FINDING_DETAILS_HEADER", "Performance Finding Details" },
      { "FINDING_HEADER", "Finding" },
      { "IMPACT_HEADER", "Impact (minutes)" },
      { "RECOMMENDATION_HEADER", "Recommendations" },
      { "RECO_COL_HEADER", "Category" },
      { "BENEFIT_COL_HEADER", "Benefit (minutes)" },
      { "ACTION_LABEL", "Action" },
      { "SQL_TEXT_LABEL", "SQL Text" },
      { "SQL_ID_LABEL", "SQL ID" },      
      { "DB_OBJECT_LABEL", "Database Object" },
      { "RATIONALE_LABEL", "Rationale" },
      { "MESSAGE_LABEL", "Message" },
      { "SQL_TUNING_ADVISOR_BUTTON_LABEL", "Run Advisor Now" },
      { "SEGMENT_ADVISOR_BUTTON_LABEL", "Run Segment Advisor" },
      { "VIEW_SQL_TUNING_HISTORY", "View Tuning History" },
      { "VIEW_RATIONALE_LINK_LABEL", "View Rationale" },
      { "ADDITIONAL_INFO_HEADER", "Additional Information" },
      { "NO_REC_AVAILABLE_MESSAGE", "No recommendation is available" },
      { "WAIT_CLASS_INFO_HEADER", "Wait Class Information"},
      { "WAIT_CLASS_CHART_TITLE", "Database Time Breakdown For Analysis Period" },
      { "WAIT_CLASS", "Wait class" },
      { "WAIT_TIME", "Wait (seconds)" },
      { "CLOSE_BUTTON", "Close"},
      { "FINDINGS_PATH_HEADER", "Findings Path"},
      { "RUN_SELECTED_SQL_TUNING_ADVISOR", "Schedule SQL Tuning Advisor" },
      {"MULTISELECT_REC_TABLE_LABEL", "Select Item(s) and..."},
      { "NO_SQL_TO_TUNE", "No SQL statements have been selected to run SQL Tuning Advisor" },
      { "CHOOSE_HDM_TASK", "Database Activity" },
      { "CHOOSE_HDM_DESC", "The icon selected below the graph identifies the ADDM analysis period. Click on a different icon to select a different analysis period." },
      { "CHOOSE_HDM_DESC_2", "The shaded section on the graph identifies the period covered by the analysis. Click on the icons below the graph to select a different analysis period." },
      { "RUN_HDM_BTN", "Run ADDM..." },
      { "RUN_HDM_HEADER", "Run ADDM" },
      { "CREATE_HDM_TASK", "Run ADDM" },
      { "EDIT_HDM_TASK", "Edit ADDM Task" },
      { "SNAPSHOT_RANGE", "Run ADDM to analyze past instance performance" },
      { "SNAPSHOT_RANGE_DESC", "Select Start Time or End Time to specify those times, then choose a snapshot to select the time." },
      { "SPECIFY_PERIOD", "Duration" },
      { "START_DATE_LABEL", "Start Date" },
      { "START_TIME_LABEL", "Start Time" },
      { "CLICK_TO_SELECT_RUNS", "Click here to select the ADDM runs from {0} to {1}" },
      { "CLICK_TO_SELECT_SNAPSHOT", "Click here to select the snapshot from {0} to {1}" },
      { "END_DATE_LABEL", "End Date" },
      { "END_TIME_LABEL", "End Time" },
      { "AM_LABEL", "AM" },
      { "PM_LABEL", "PM" },
      { "EDIT_HDM_HEADER", "ADDM Advisor" },
      { "HDM_RUN_SUCCESS_MSG", "Task {0} has been created and executed successfully" },
      { "HDM_CREATED_WITH_EXECUTION_ERROR", "Task {0} has been created, but following error occurs during the execution time : {1}" },
      { "INVALID_DURATION", "The end time has to be after the start time." },
      { "RESET_CONFIRMATION_MSG", "All existing recommendations and intermediate data for this task will be removed. Do you want to continue your operation ?" },
      { "IMPLEMENT_REC_COMFIRMATION", "Are you sure you want to alter the parameter to the recommended value?" },
      { "IMPLEMENT_ALTER_PARAM_REC_COMMON", "ADDM recommends modifying parameter {0} from {1} to {2}." },
      { "IMPLEMENT_ALTER_PARAM_NORECVAL", "ADDM recommends modifying parameter {0}. Its current value is {1}." },
      { "IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION", " Note that at the time the recommendation was made, the parameter was set to {3}." },
      { "IMPLEMENT_BUTTON_LABEL", "Implement" },
      { "DB_HOME_HDM_FINDINGS_TABLE_HEADER", "ADDM Analysis" },
      { "DB_HOME_HDM_FINDINGS_SUMMARY_LABEL", "ADDM Findings" },
      { "DB_HOME_HDM_FINDINGS_NA", "No ADDM run available" },
      { "NO_REPORT_ALLOWED", "You are not allowed to view the report of other user's ADDM task." },
      { "PERIOD_END_TIME", "Period End Time" },
      {"SNAPSHOT_RANGE_DESC_2", "ADDM analysis requires a pair of AWR snapshots to specify the analysis period. Specify the analysis period by selecting the Period Start Time or the Period End Time option and clicking on an icon below the graph." },
      { "RUN_ADDM_NOW", "Run ADDM Now" },
      { "PICK_SNAPSHOT_RANGE", "Pick Snapshot Range" },
      { "RUN_ADDM_PROCESSING", "A snapshot is being taken which will automatically result in an ADDM run" },
      { "RUNNING_ADDM", "Taking snapshot to run ADDM" },
      { "RUN_ADDM_NOW_SUCCESSFUL", "ADDM has been run successfully" },
      { "ICON_LEGEND_HEADER", "Icon Key" },
      { "ICON_LEGEND_TEXT", "This is the legend for the various ADDM Task and Snapshot icons" },
      { "ADDM_SECTION", "ADDM Task Legend" },
      { "ADDM_TASK_WITH_FINDINGS", "Task(s) with findings" },
      { "SELECTED_ADDM_TASK_WITH_FINDINGS", "Selected task with findings" },
      { "ADDM_TASK_WITH_NO_FINDINGS", "Task(s) with no findings" },
      { "SELECTED_ADDM_TASK_WITH_NO_FINDINGS", "Selected task with no findings" },
      { "ADDM_TASK_WITH_ERRORS", "Task(s) with errors" },
      { "SELECTED_ADDM_TASK_WITH_ERRORS", "Selected task with errors" },
      { "MULTI_ADDM_TASKS", "Multiple tasks" },
      { "SELECTED_MULTI_ADDM_TASKS", "Selected multiple tasks" },
      { "SNAPSHOT_SECTION", "Snapshot Legend" },
      { "SNAPSHOT", "Snapshot" },
      { "START_SNAPSHOT", "Start snapshot" },
      { "END_SNAPSHOT", "End snapshot" },
      { "RUN_ADDM_NOW_HEADER", "Run ADDM to analyze current instance performance" },
      { "RUN_ADDM_NOW_DESC", "Create a new AWR snapshot and run ADDM on the new and the previous snapshot. You must have EXECUTE privilege on DBMS_WORKLOAD_REPOSITORY to complete this." },
      { "RUN_ADDM_NOW_CONFIRM", "Are you sure you want to create a new AWR snapshot and run ADDM on this and the previous snapshot?" },
      { "ZOOM", "Zoom" },
      { "RUN", "Run" },
      { "NO_ACTIVE_SESSIONS_DATA_AVAILABLE", "There is no active sessions data available for the time period of the selected task, because the AWR data has been purged. Therefore, the selected task could not be shown" },
      { "NO_SCROLL_LEFT", "No AWR data is available before this time period." },
      { "NO_SCROLL_RIGHT", "No AWR data is available after this time period." },
      { "TIME_RANGE", "Time Range" },
      { "TIME_RANGE_VALUE", "{0} to {1}" }
    };
}
