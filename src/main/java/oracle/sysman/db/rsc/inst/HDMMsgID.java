/*
 * Names the lookup keys for this package's ADDM message bundles, one constant per key. Each
 * constant's value is exactly its own name, and that string is what a caller passes to the bundle
 * to get localized text. The German bundle lists the same strings as the first element of each
 * row. A constant's value and the bundle row must stay spelled the same, or a lookup through the
 * constant will not find its text.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Constants for Message IDs associated with resource bundles.
 */
public interface HDMMsgID 
{


    /**
     * The key is "HDM", but the German text stored under it reads "ADDM". The product name shown
     * to users comes from the bundle, not from this key.
     */
    public static final String HDM = "HDM";
    public static final String HDM_FINDINGS_HEADER = "HDM_FINDINGS_HEADER";
    public static final String TASK_DETAIL_HEADER = "TASK_DETAIL_HEADER";
    public static final String GENERAL_HEADER = "GENERAL_HEADER";
    public static final String REPORT_HEADER = "REPORT_HEADER";
    public static final String SAVE_TO_FILE = "SAVE_TO_FILE";
    public static final String VIEW_SNAPSHOTS_BUTTON = "VIEW_SNAPSHOTS_BUTTON";
    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";
    /**
     * In the German bundle, DURATION and DB_ELAPSED_TIME both label values in minutes, so the
     * figures shown beside them are expected in that unit.
     */
    public static final String DURATION ="DURATION";
    public static final String DB_ELAPSED_TIME ="DB_ELAPSED_TIME";
    public static final String TASK_OWNER ="TASK_OWNER";
    public static final String TASK_NAME ="TASK_NAME";
    public static final String AVERAGE_ACTIVE_SESSIONS ="AVERAGE_ACTIVE_SESSIONS";
    public static final String FINDING_TABLE_HEADER ="FINDING_TABLE_HEADER";
    public static final String FINDING_TABLE_COL_HEADER ="FINDING_TABLE_COL_HEADER";
    public static final String IMPACT_TABLE_COL_HEADER ="IMPACT_TABLE_COL_HEADER";
    public static final String RECOMMENDATION_SUMMARY_TABLE_COL_HEADER= "RECOMMENDATION_SUMMARY_TABLE_COL_HEADER";
    /**
     * These unit words (milliseconds, seconds, minutes) are plain labels with no placeholders.
     * They are looked up separately and joined with a number by whatever builds the display.
     */
    public static final String MILLISEC = "MILLISEC";
    public static final String SEC = "SEC";
    public static final String MINUTES = "MINUTES";
    public static final String STATUS = "STATUS";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static final String REFRESH_BUTTON = "REFRESH_BUTTON";
    public static final String NO_HDM_TASK_LABEL ="NO_HDM_TASK_LABEL";
    /**
     * The German text carries one placeholder, {0}, which it describes as the task id, so one
     * argument is expected when the text is formatted.
     */
    public static final String INVALID_HDM_TASK = "INVALID_HDM_TASK";
    public static final String NO_HDM_TASK_FOR_SNAPSHOT ="NO_HDM_TASK_FOR_SNAPSHOT";
    public static final String NON_PROBLEMS_HEADER = "NON_PROBLEMS_HEADER";
    public static final String SHOW_NON_PROBLEMS = "SHOW_NON_PROBLEMS";
    public static final String HIDE_NON_PROBLEMS= "HIDE_NON_PROBLEMS";
    public static final String NO_FINDING_MESSAGE= "NO_FINDING_MESSAGE";
    public static final String FINDING_DETAILS_HEADER= "FINDING_DETAILS_HEADER";
    public static final String FINDING_HEADER= "FINDING_HEADER";
    public static final String IMPACT_HEADER= "IMPACT_HEADER";
    public static final String RECOMMENDATION_HEADER= "RECOMMENDATION_HEADER";
    public static final String RECO_COL_HEADER ="RECO_COL_HEADER";
    public static final String BENEFIT_COL_HEADER = "BENEFIT_COL_HEADER";
    public static final String ACTION_LABEL ="ACTION_LABEL";
    public static final String SQL_TEXT_LABEL = "SQL_TEXT_LABEL";
    public static final String SQL_ID_LABEL = "SQL_ID_LABEL";
    public static final String DB_OBJECT_LABEL = "DB_OBJECT_LABEL";
    public static final String RATIONALE_LABEL = "RATIONALE_LABEL";
    public static final String MESSAGE_LABEL = "MESSAGE_LABEL";
    public static final String SQL_TUNING_ADVISOR_BUTTON_LABEL = "SQL_TUNING_ADVISOR_BUTTON_LABEL";
    public static final String SEGMENT_ADVISOR_BUTTON_LABEL = "SEGMENT_ADVISOR_BUTTON_LABEL";
    public static final String VIEW_SQL_TUNING_HISTORY = "VIEW_SQL_TUNING_HISTORY";
    public static final String VIEW_RATIONALE_LINK_LABEL = "VIEW_RATIONALE_LINK_LABEL";
    public static final String ADDITIONAL_INFO_HEADER  = "ADDITIONAL_INFO_HEADER";
    public static final String NO_REC_AVAILABLE_MESSAGE = "NO_REC_AVAILABLE_MESSAGE";
    public static final String WAIT_CLASS_INFO_HEADER ="WAIT_CLASS_INFO_HEADER";
    public static final String WAIT_CLASS_CHART_TITLE = "WAIT_CLASS_CHART_TITLE";
    public static final String WAIT_CLASS = "WAIT_CLASS";
    public static final String WAIT_TIME = "WAIT_TIME";
    public static final String CLOSE_BUTTON = "CLOSE_BUTTON";
    public static final String FINDINGS_PATH_HEADER = "FINDINGS_PATH_HEADER";
    public static final String RUN_SELECTED_SQL_TUNING_ADVISOR = "RUN_SELECTED_SQL_TUNING_ADVISOR";
    public static final String MULTISELECT_REC_TABLE_LABEL = "MULTISELECT_REC_TABLE_LABEL";
    public static final String NO_SQL_TO_TUNE = "NO_SQL_TO_TUNE";

    /**
     * This group of keys is for the ADDM summary table on the database home page rather than the
     * full findings page. The German text for DB_HOME_HDM_FINDINGS_NA is a no-runs-available
     * message.
     */
    public static final String  DB_HOME_HDM_FINDINGS_TABLE_HEADER="DB_HOME_HDM_FINDINGS_TABLE_HEADER";
    public static final String  DB_HOME_HDM_FINDINGS_SUMMARY_LABEL= "DB_HOME_HDM_FINDINGS_SUMMARY_LABEL";
    public static final String  DB_HOME_HDM_FINDINGS_NA="DB_HOME_HDM_FINDINGS_NA";


    /**
     * These keys cover picking an analysis period by clicking the icons under the activity chart.
     * CHOOSE_HDM_DESC and CHOOSE_HDM_DESC_2 are two alternative explanation texts.
     */
    public static final String CHOOSE_HDM_TASK="CHOOSE_HDM_TASK";
    public static final String CHOOSE_HDM_DESC = "CHOOSE_HDM_DESC";
    public static final String CHOOSE_HDM_DESC_2 = "CHOOSE_HDM_DESC_2";
    public static final String RUN_HDM_BTN = "RUN_HDM_BTN";



    /**
     * These keys cover the page for creating or editing an ADDM task over a chosen time range,
     * including its date, time and AM/PM labels.
     */
    public static final String RUN_HDM_HEADER = "RUN_HDM_HEADER";
    public static final String CREATE_HDM_TASK= "CREATE_HDM_TASK";
    public static final String EDIT_HDM_TASK = "EDIT_HDM_TASK";
    public static final String SNAPSHOT_RANGE = "SNAPSHOT_RANGE";
    public static final String SNAPSHOT_RANGE_DESC ="SNAPSHOT_RANGE_DESC";
    public static final String  SPECIFY_PERIOD  = "SPECIFY_PERIOD";
    public static final String  START_DATE_LABEL= "START_DATE_LABEL";
    public static final String  START_TIME_LABEL= "START_TIME_LABEL";
    /**
     * Both click hints take two placeholders, {0} and {1}, which the German text uses as the start
     * and end of a span.
     */
    public static final String  CLICK_TO_SELECT_RUNS="CLICK_TO_SELECT_RUNS";
    public static final String CLICK_TO_SELECT_SNAPSHOT = "CLICK_TO_SELECT_SNAPSHOT";
    public static final String END_DATE_LABEL ="END_DATE_LABEL";
    public static final String END_TIME_LABEL = "END_TIME_LABEL";
    public static final String AM_LABEL= "AM_LABEL";
    public static final String PM_LABEL= "PM_LABEL";
    public static final String EDIT_HDM_HEADER="EDIT_HDM_HEADER";
    /**
     * In German, the success text uses {0} for the task. The execution-error text also uses {1}
     * for the error, so it needs two arguments.
     */
    public static final String HDM_RUN_SUCCESS_MSG = "HDM_RUN_SUCCESS_MSG";
    public static final String HDM_CREATED_WITH_EXECUTION_ERROR = "HDM_CREATED_WITH_EXECUTION_ERROR";
    public static final String INVALID_DURATION="INVALID_DURATION";

    public static final String RESET_CONFIRMATION_MSG="RESET_CONFIRMATION_MSG";
    /**
     * The key string must match the bundle row character for character, so this spelling and the
     * next ones are part of the lookup and cannot be changed on one side only.
     */
    public static final String IMPLEMENT_REC_COMFIRMATION="IMPLEMENT_REC_COMFIRMATION";
    /**
     * IMPLEMENT_ALTER_PARAM_REC_COMMON uses {0} to {2} for the parameter, its old value and its
     * new value. NORECVAL uses {0} and {1}. The German REC_COMFIRMATION text refers only to {3},
     * so its value has to sit at the fourth position of the arguments it is formatted with.
     */
    public static final String IMPLEMENT_ALTER_PARAM_REC_COMMON = "IMPLEMENT_ALTER_PARAM_REC_COMMON";
    public static final String IMPLEMENT_ALTER_PARAM_NORECVAL = "IMPLEMENT_ALTER_PARAM_NORECVAL";
    public static final String IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION = "IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION";
    public static final String IMPLEMENT_BUTTON_LABEL = "IMPLEMENT_BUTTON_LABEL";
    

    //errors
    public static final String NO_REPORT_ALLOWED= "NO_REPORT_ALLOWED";

    /**
     * Sits apart from END_TIME: in German, END_TIME reads "Endzeit" while this key reads "Endzeit
     * von Zeitraum", matching START_TIME.
     */
    public static final String PERIOD_END_TIME = "PERIOD_END_TIME";

    public static final String SNAPSHOT_RANGE_DESC_2 = "SNAPSHOT_RANGE_DESC_2";
    /**
     * These keys cover taking a new snapshot to trigger an immediate ADDM run, from the button
     * through the progress texts to the success message.
     */
    public static final String RUN_ADDM_NOW = "RUN_ADDM_NOW";
    public static final String PICK_SNAPSHOT_RANGE = "PICK_SNAPSHOT_RANGE";
    public static final String RUN_ADDM_PROCESSING = "RUN_ADDM_PROCESSING";
    public static final String RUNNING_ADDM = "RUNNING_ADDM";
    public static final String RUN_ADDM_NOW_SUCCESSFUL = "RUN_ADDM_NOW_SUCCESSFUL";

    /**
     * These keys cover the icon legend. Each task state has a plain key and a SELECTED_ key, so a
     * selected icon gets its own caption.
     */
    public static final String ICON_LEGEND_HEADER = "ICON_LEGEND_HEADER";
    public static final String ICON_LEGEND_TEXT = "ICON_LEGEND_TEXT";
    public static final String ADDM_SECTION = "ADDM_SECTION";
    public static final String ADDM_TASK_WITH_FINDINGS = "ADDM_TASK_WITH_FINDINGS";
    public static final String SELECTED_ADDM_TASK_WITH_FINDINGS = "SELECTED_ADDM_TASK_WITH_FINDINGS";
    public static final String ADDM_TASK_WITH_NO_FINDINGS = "ADDM_TASK_WITH_NO_FINDINGS";
    public static final String SELECTED_ADDM_TASK_WITH_NO_FINDINGS = "SELECTED_ADDM_TASK_WITH_NO_FINDINGS";
    public static final String ADDM_TASK_WITH_ERRORS = "ADDM_TASK_WITH_ERRORS";
    public static final String SELECTED_ADDM_TASK_WITH_ERRORS = "SELECTED_ADDM_TASK_WITH_ERRORS";
    public static final String MULTI_ADDM_TASKS = "MULTI_ADDM_TASKS";
    public static final String SELECTED_MULTI_ADDM_TASKS = "SELECTED_MULTI_ADDM_TASKS";
    public static final String SNAPSHOT_SECTION = "SNAPSHOT_SECTION";
    public static final String SNAPSHOT = "SNAPSHOT";
    public static final String START_SNAPSHOT = "START_SNAPSHOT";
    public static final String END_SNAPSHOT = "END_SNAPSHOT";

    /**
     * The German RUN_ADDM_NOW_DESC names EXECUTE privilege on DBMS_WORKLOAD_REPOSITORY as a
     * requirement, and RUN_ADDM_NOW_CONFIRM asks for confirmation before a snapshot is created.
     */
    public static final String RUN_ADDM_NOW_HEADER = "RUN_ADDM_NOW_HEADER";
    public static final String RUN_ADDM_NOW_DESC = "RUN_ADDM_NOW_DESC";
    public static final String ZOOM = "ZOOM";
    public static final String RUN_ADDM_NOW_CONFIRM = "RUN_ADDM_NOW_CONFIRM";
    public static final String RUN = "RUN";

    /**
     * The German text explains that no active session data exists because the AWR data was
     * removed, so the selected task may not appear.
     */
    public static final String NO_ACTIVE_SESSIONS_DATA_AVAILABLE = "NO_ACTIVE_SESSIONS_DATA_AVAILABLE";

    /**
     * These are the messages for the chart's left and right scroll limits, shown when no AWR data
     * exists before or after the displayed period.
     */
    public static final String NO_SCROLL_LEFT = "NO_SCROLL_LEFT";
    public static final String NO_SCROLL_RIGHT = "NO_SCROLL_RIGHT";
    public static final String TIME_RANGE = "TIME_RANGE";
    /**
     * TIME_RANGE_VALUE has no words of its own in German ("{0} bis {1}"); it joins the two
     * formatted range ends supplied as its arguments.
     */
    public static final String TIME_RANGE_VALUE = "TIME_RANGE_VALUE";


    

}
