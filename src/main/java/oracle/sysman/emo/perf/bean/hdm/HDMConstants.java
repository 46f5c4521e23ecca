package oracle.sysman.emo.perf.bean.hdm;

/**
 *
  A container for all the constants
  required by the HDM Pages.
 */
public class HDMConstants
{
  
  //Log category
  public static String LOG_CATEGORY_NAME = "em.db.inst.hdm";
  
  // Event names used in the HDM Pages.
  public static String FINDING_DETAILS_EVENT = "findingDetails";
  public static String FINDING_DETAILS_RELOAD_EVENT = "findingDetailsReload";
  public static String VIEW_FULL_ADDN_INFO_EVENT = "viewFullAdditionalInfo";
  public static String VIEW_RATIONALE_EVENT = "viewRationale";
  public static String RELOAD_TASK_EVENT = "reloadTask";
  public static String RELOAD_FINDING_EVENT = "reloadFinding";
  public static String LAUNCH_SEGMENT_ADV_EVENT = "tolaunchSegAdv";
  public static String TASK_REPORT_EVENT = "viewReport";
  public static String RUN_SQLTUNING_ADVISOR_EVENT = "runSqlTuningAdvisor";
  
  //Link names
  public static String SNAPSHOT_DETAILS_LINK = "snapshotDetailsLink";
  
  // Parameter names used in the HDM Pages.
  public static String TASK_ID_PARAM = "task_id";
  public static String END_SNAPSHOT_ID_PARAM = "endSnapID";
  public static String START_SNAPSHOT_ID_PARAM = "startSnapID";
  public static String FINDING_ID_PARAM = "findingID";
  public static String REC_ID_PARAM = "recID";
  public static String TIME_CONTEXT_PARAM = "timeContext";
  public static String SUB_FINDING_ID = "subFindingID";
  public static String SUB_FINDING_LEVEL = "subFindingLevel";
  public static String OBJECT_ID_PARAM = "object_id";

  /**
   * A task id parameter value asking for the most recent task instead of a numeric id.
   */
  public static String LATEST_HDM_TASK = "latest";
  
  // Popup strings used in the HDM Pages
  public static String POPUP_LINK_PRE = "javascript:window.open('";
  /**
   * Same path as HDM_CONTROLLER_URL with the same event value as VIEW_FULL_ADDN_INFO_EVENT; change
   * all three together.
   */
  public static String POPUP_LINK_ADDTN_INFO_MID = "/console/database/instance/hdm?event=viewFullAdditionalInfo";
  public static String POPUP_LINK_ADDN_INFO_POST = "','addnInfoWindow','resizable=yes,height=480,width=450')";
  /**
   * Same window features as POPUP_LINK_ADDN_INFO_POST but a separate window name, so both popups
   * can be open at once.
   */
  public static final String POPUP_LINK_VIEW_RATIONALE_POST="','viewRationaleWindow','resizable=yes,height=480,width=450')";
  
  // HDM controller URL
  public static final String HDM_CONTROLLER_URL = "/console/database/instance/hdm";

  /**
   ** Returned When a HDMPage Could Not Find the
   ** HDM Task to be used or
   ** if there is no suitable HDM Task that can be displayed
   ** This will be used instead of check for a null bean for
   ** errors
   */
  public static final String INVALID_HDM_TASK_ID = "-1";
  
  /**
   ** Returned When a task is not available for a snapshot 
   */
  public static final String NO_TASKID_FOR_SNAPSHOT = "-2";
  
    // event names
    public static final String SLIDER_CHANGED_EVENT = "sliderChanged";
    public static final String RUN_HDM_EVENT = "runHDM";
    public static final String SCROLL_CHART = "scrollChart";
    public static final String CANCEL_FROM_HDM = "cancelFromHDM";
    public static final String OK_FROM_HDM = "okFromHDM";
    public static final String DIRECTION = "direction";
    public static final String LAUNCH_HDM_EVENT = "launchHDM";
    public static final String ICON_CLICKED = "iconClicked";
    public static final String ICON_INDEX = "iconIndex";
    public static final String TIME_IN_MILLI_SEC = "timeInMilliSec";
    public static final String REFRESH_WAITS_CHART = "refreshWaitsChart";
    public static final String DO_RESET_AND_RUN_TASK = "doResetAndRunTask";
    /**
     * Compared with recommendation type text, so the exact spelling and spacing matter.
     */
    public static final String REC_TYPE_SQL_TUNING = "SQL Tuning";
    public static final String ACTION_ATTR1_PARAM = "actionAttr1";
    public static final String ACTION_ATTR2_PARAM = "actionAttr2";
    public static final String ACTION_ATTR3_PARAM = "actionAttr3";
    public static final String CUR_INITPARAM_VAL_PARAM = "curParamVal";
    public static final String CONFIRM_ALTER_PARAM_EVENT = "confirmAlterParam";
    public static final String CHOOSE_TASK = "chooseTask";
    public static final String SELECTED_TASK_NAME = "selectedTaskName";
    public static final String CHOOSE_START_TIME = "chooseStartTime";
    public static final String CHOOSE_END_TIME = "chooseEndTime";
    public static final String RUN_ADDM_MODE = "runADDMMode";
    /**
     * Same value as RUN_ADDM_NOW_EVENT, so a check against one also matches the other.
     */
    public static final String RUN_ADDM_NOW_MODE = "runADDMNow";
    public static final String PICK_SNAPSHOT_MODE = "pickSnapshot";
    public static final String RUN_ADDM_NOW_EVENT = "runADDMNow";
    public static final String DO_RUN_ADDM_NOW_EVENT = "doRunADDMNow";
    public static final String CHANGE_RUN_ADDM_MODE_EVENT = "changeRunADDMMode";
    //Icons to select tasks in the HDM timeline chart
    public static String ICON_START_SNAPSHOT = "start_snapshot.gif"; 
    public static String ICON_END_SNAPSHOT =  "end_snapshot.gif"; 
    public static String ICON_SELECTED_HDM_RUN =  "selected_task.gif";
    public static String ICON_SELECTED_ERROR_HDM_RUN = "selected_error_task.gif";
    public static String ICON_ERROR_HDM_RUN = "error_task.gif";
    public static String ICON_HDM_RUN =  "task.gif";
    public static String ICON_SNAPSHOT = "snapshot.gif"; 
    public static String ICON_MULTI_HDM_RUN = "multiHdm.gif";
    public static String ICON_SELECTED_MULTI_HDM_RUN = "multiHdmSelected.gif";
    public static String ICON_NO_FINDING_RUN = "noFindingHdm.gif";
    public static String ICON_SELECTED_NO_FINDING_RUN = "noFindingHdmSelected.gif";
    /**
     * Both leading and trailing slashes are included, so it is joined directly with a file name.
     */
    public static String IMAGES_FOLDER = "/images/";
 
   // Used by the Task Report Page
   public static final String VIEW_RESULT_EVENT = "view_result";
   public static final String ZOOM_IN_EVENT = "zoomIn";
   public static final String ZOOM_OUT_EVENT = "zoomOut";
   public static final String RESET_TIME_INTERVAL = "resetTimeInterval";
   public static final String START_TIMESTAMP = "startTimestamp";
   public static final String END_TIMESTAMP = "endTimestamp";
   
  
}
