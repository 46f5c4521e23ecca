/*
 * Holds the shared constants of the convert pages: target types, table, event and page names,
 * option values, step labels, and column positions within each file row. Because interface fields
 * are implicitly static and final, a class that implements this interface, as ConvertUIDataSource
 * does, reads them without qualification. ConvertUIDataSource compares its table type with the
 * *_TABLE names here to choose which columns to hide.
 */
package oracle.sysman.db.util.convert;

public interface ConvertUIConstants
{

  public static final String LOG_CATEGORY = "em.jobs.convert";

  public static final String HOST_TARGET_TYPE = "host";
  public static final String ORACLE_DATABASE_TARGET_TYPE = "oracle_database";
  /**
   * A path containing this sequence is reported as holding a reserved string by
   * isReservedStringInPath and isDelimiterInPath in ConvertUIUtil.
   */
  public static final String PARAM_DELIMITER = ":::";
  /**
   * This value equals the target_type that GET_MANAGED_ASM_INSTANCE filters on, so the two must
   * change together.
   */
  public static final String ASM_INSTANCE = "osm_instance";
  public static final String SYS = "SYS";
  public static final String SYSDBA = "SYSDBA";

  public static final String CLUSTER_DATABASE        = "cluster_database";
  public static final String RAC_DATABASE        = "rac_database";


  public static final String SOURCE_NAME = "source";
  public static final String VALUE_NAME = "value";
  public static final String EVENT_NAME = "event";
  public static final String PAGE_NAME = "pageName";


  public static final String SELECTED = "selected";

  /**
   * These strings double as the table type that ConvertUIDataSource reads from its data source;
   * isColumnHidden matches them with equals, so a renamed value must also match the type the data
   * source returns.
   */
  public static final String DF_TABLE = "datafileListTableConvert";
  public static final String CF_TABLE = "controlfileListTableConvert";
  public static final String LF_TABLE = "logfileListTableConvert";
  public static final String TF_TABLE = "tempfileListTableConvert";
  public static final String RF_TABLE = "recoveryfileListTable";
  public static final String SELECT_DF_DG_TABLE = "selectDfDgTable";
  public static final String SELECT_RF_DG_TABLE = "selectRfDgTable";

  public static final String GOTO_EVENT               = "goto";
  public static final String CUSTOMIZE_EVENT          = "customizeConvert";
  public static final String SUBMIT_JOB_EVENT         = "submitJob";
  public static final String APPLY_CUSTOMIZE_EVENT    = "applyCustomizeConvert";
  public static final String REVERT_CUSTOMIZE_EVENT   = "revertCustomizeConvert";
  public static final String CANCEL_CUSTOMIZE_EVENT   = "cancelCustomizeConvert";
  public static final String MULTIPLEX_EVENT          = "multiplex";
  public static final String APPLY_MULTIPLEX_EVENT    = "applyMultiplex";
  public static final String CANCEL_MULTIPLEX_EVENT   = "cancelMultiplex";
  public static final String VIEW_RECOVERY_FILES_EVENT          = "viewRecoveryFiles";
  public static final String VIEW_REDOLOGS_CONTROLFILES_EVENT   = "viewRedologsControlfiles";
  public static final String FINISH_VIEW_RECOVERY_FILES_EVENT  = "finishViewRecoveryFiles";
  public static final String FINISH_VIEW_REDOLOGS_CONTROLFILES_EVENT  = "finishViewRedologsControlfiles";

  public static final String POPULATE_DF_DIR_EVENT   = "populateDfDiskGroup";
  public static final String POPULATE_CF_DIR_EVENT    = "populateCfDiskGroup";
  public static final String POPULATE_LF_DIR_EVENT    = "populateLfDiskGroup";
  public static final String POPULATE_TF_DIR_EVENT    = "populateTfDiskGroup";
  public static final String RESET_EVENT = "reset";
  public static final String CONTINUE_EVENT           = "continueEvent";

  public static final String SELECT_DF_DG_EVENT    = "selectDfDiskGroup";
  public static final String SELECT_RF_DG_EVENT    = "selectRfDiskGroup";

  public static final String SELECT_DF_CHANGE_SEARCH_EVENT   = "changeDfDgSearchCriteria";
  public static final String SELECT_RF_CHANGE_SEARCH_EVENT   = "changeRfDgSearchCriteria";

  public static final String WARNING_NO_EVENT = "warningNo";
  public static final String WARNING_YES_EVENT = "warningYes";

  public static final String IMMEDIATE = "IMMEDIATE";
  public static final String LATER = "LATER";

  public static final String HOT = "HOT";
  public static final String COLD = "COLD";

  public static final String MIGRATE = "MIGRATE";
  public static final String SETUPONLY = "SETUPONLY";

  // for pages

  public static final String CONVERT_ROOT = "database/convert/";
  /**
   * Each page path is CONVERT_ROOT joined to a page name; for example, STARTING_PAGE becomes
   * "database/convert/convert_StartingPage". mapHelpPage compares the whole joined string with
   * equals, and any page it does not match gets the intro help topic.
   */
  public static final String STARTING_PAGE = CONVERT_ROOT
                                    + "convert_StartingPage";
  public static final String SOURCE_OPTIONS_PAGE = CONVERT_ROOT
                                    + "convert_SourceOptions";
  public static final String DEST_OPTIONS_PAGE = CONVERT_ROOT
                                    + "convert_DestOptions";
  public static final String MULTIPLEX_LOCATIONS_PAGE = CONVERT_ROOT
                                    + "convert_MultiplexLocations";
  public static final String REDOLOGS_CONTROLFILES_PAGE = CONVERT_ROOT
                                    + "convert_RedologsControlfiles";
  public static final String ADV_DEST_OPTIONS_PAGE = CONVERT_ROOT
                                    + "convert_AdvDestOptions";
  public static final String RECOVERY_RELATED_PAGE = CONVERT_ROOT
                                    + "convert_RecoveryRelatedFiles";
  public static final String SCHEDULE_PAGE = CONVERT_ROOT
                                    + "convert_Schedule";
  public static final String REVIEW_PAGE = CONVERT_ROOT
                                    + "convert_Review";
  public static final String SUBMIT_CONFIRM_PAGE = CONVERT_ROOT
                                    + "convert_Confirm";
  public static final String SUBMIT_ERROR_PAGE = CONVERT_ROOT
                                    + "convert_Error";
  public static final String SELECT_DISK_GROUP_PAGE = CONVERT_ROOT
                                    + "convert_SelectDiskGroup";
  public static final String SELECT_DISK_GROUP_RF_PAGE = CONVERT_ROOT
                                    + "convert_SelectDiskGroupRF";
  public static final String WARNING_PAGE = CONVERT_ROOT
                                    + "convert_Warning";

  /**
   * Step indexes are kept as strings, not integers, so callers compare them as text.
   */
  public static final String STEP_1_INDEX = "1";
  public static final String STEP_2_INDEX = "2";
  public static final String STEP_3_INDEX = "3";
  public static final String STEP_4_INDEX = "4";
  public static final String STEP_5_INDEX = "5";
  public static final String STEP_6_INDEX = "6";
  public static final String STEP_7_INDEX = "7";

  public static final int MAX_NAV_VALUE = 4;

  // bean
  public static final String CONVERT_BEAN = "convertBean";

  public static final String INDEX = "index";

  // os type string
  public static final String OS_TYPE_NT = "Windows";

  // token for directory
  public static final String DIR_TOKEN = "/";
  /**
   * The literal holds one backslash, escaped for Java. addSubdir joins with it when the last
   * backslash in the path lies to the right of the last forward slash, and with DIR_TOKEN in the
   * opposite case.
   */
  public static final String NT_DIR_TOKEN = "\\";

  public static final String DBS = "dbs";

  public static final String DBS_NT = "database";

  // files
  public static final int DATAFILE_ORIG_NAME_INDEX  = 0;
  /**
   * Each index gives a field's column within one row of its table. For DF_TABLE, isColumnHidden
   * hides column 5, the position given here to the datafile id, so moving the id means changing
   * that check too.
   */
  public static final int DATAFILE_SIZE_INDEX       = 1;
  public static final int DATAFILE_STATUS_INDEX     = 2;
  public static final int DATAFILE_CONTENTS_INDEX   = 3;
  public static final int DATAFILE_NAME_INDEX       = 4;
  public static final int DATAFILE_ID_INDEX         = 5;
  /**
   * Temp file rows use a different order from datafile rows: the new name is at 1 and the size at
   * 3. isColumnHidden hides every TF_TABLE column from 4 on, which covers the id, tablespace,
   * autoextend, next size and max size given here.
   */
  public static final int TEMP_FILE_ORIG_NAME_INDEX = 0;
  public static final int TEMP_FILE_NAME_INDEX      = 1;
  public static final int TEMP_FILE_STATUS_INDEX      = 2;
  public static final int TEMP_FILE_SIZE_INDEX      = 3;
  public static final int TEMP_FILE_ID_INDEX        = 4;
  public static final int TEMP_FILE_TABLESPACE_INDEX= 5;
  public static final int TEMP_FILE_AUTOEXTEND_INDEX= 6;
  public static final int TEMP_FILE_NEXTSIZE_INDEX  = 7;
  public static final int TEMP_FILE_MAXSIZE_INDEX   = 8;
  /**
   * Log file rows put the id first at 0, unlike the other file rows. For LF_TABLE, isColumnHidden
   * always hides column 4, the status, and hides column 3, the name, when hide-to-location is set.
   */
  public static final int LOG_FILE_ID_INDEX         = 0;
  public static final int LOG_FILE_ORIG_NAME_INDEX  = 1;
  public static final int LOG_FILE_SIZE_INDEX       = 2;
  public static final int LOG_FILE_NAME_INDEX       = 3;
  public static final int LOG_FILE_STATUS_INDEX     = 4;
  /**
   * For CF_TABLE, isColumnHidden always hides column 2, the status, and hides column 1, the name,
   * when hide-to-location is set.
   */
  public static final int CONTROL_FILE_ORIG_NAME_INDEX = 0;
  public static final int CONTROL_FILE_NAME_INDEX   = 1;
  public static final int CONTROL_FILE_STATUS_INDEX   = 2;
  /**
   * For RF_TABLE, the name at column 3 is the only column hidden, and only when hide-to-location
   * is set.
   */
  public static final int RECOVERY_FILE_ORIG_NAME_INDEX = 0;
  public static final int RECOVERY_FILE_STATUS_INDEX     = 1;
  public static final int RECOVERY_FILE_SIZE_INDEX = 2;
  public static final int RECOVERY_FILE_NAME_INDEX   = 3;

  public static final String ERROR = "error";
  public static final String WARNING = "warning";
  public static final String INFO = "info";
}
