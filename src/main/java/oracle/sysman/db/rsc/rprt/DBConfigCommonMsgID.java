/*
 * Defines the string keys under which DBConfigCommonMsg stores its English texts, and each
 * constant's value is spelled exactly like its name. The bundle's contents table pairs each
 * constant with a display string, and callers pass the same constants to a ResourceBundle lookup,
 * so the stored key and the looked-up key come from one field. These are compile-time constants,
 * so their values are copied into each class that reads them. A changed value therefore reaches a
 * class only after that class is recompiled.
 */
package oracle.sysman.db.rsc.rprt;

/**
 * This is the resource message ID file for db config common view.  
 * The message string id's are defined here.
 * @see oracle.sysman.db.rsc.rprt.DBConfigCommonMsg
 */

public class DBConfigCommonMsgID 
{
  //---------------------------------------------------------------
  // Constants
  //---------------------------------------------------------------
  /* The titles for the main or out of the box config view */
  public static final String COMPARE_FIRST_TITLE                   = "COMPARE_FIRST_TITLE" ;
  /**
   * Each title key maps to a full window title that starts with a product name. The matching
   * *_HEADER key maps to the same wording without that prefix, e.g. DIFF_REPORT_TITLE against
   * DIFF_REPORT_HEADER.
   */
  public static final String COMPARE_SECOND_TITLE                  = "COMPARE_SECOND_TITLE" ;
  public static final String DIFF_REPORT_TITLE                     = "DIFF_REPORT_TITLE" ;
  public static final String LAST_COLLECTED_CONFIGURATION_TITLE    = "LAST_COLLECTED_CONFIGURATION_TITLE" ;
 
  /* These headers are used for the main out of box view and the historical view*/
  public static final String COMPARE_FIRST_HEADER                   = "COMPARE_FIRST_HEADER" ;
  /**
   * SAVED_CONFIGURATION_HEADER has no *_TITLE counterpart here. Its text, "Viewing Saved
   * Configuration", follows a different pattern from the compare headers.
   */
  public static final String COMPARE_SECOND_HEADER                  = "COMPARE_SECOND_HEADER" ;
  public static final String DIFF_REPORT_HEADER                     = "DIFF_REPORT_HEADER" ;
  public static final String LAST_COLLECTED_CONFIGURATION_HEADER    = "LAST_COLLECTED_CONFIGURATION_HEADER" ;
  public static final String SAVED_CONFIGURATION_HEADER             = "SAVED_CONFIGURATION_HEADER" ;
  
  /* for db config only */
  public static final String DATABASE_CONFIGURATION_HEADER    = "DATABASE_CONFIGURATION_HEADER" ;
   
  /* for all config */
  public static final String SEARCH_FOR_DATABASE       = "SEARCH_FOR_DATABASE" ;
    
  /*strings used for Multiple config compare*/
  public static final String SELECT_FIRST_PROMPT                  = "SELECT_FIRST_PROMPT" ;
  /**
   * The two second-database prompts differ in form. SELECT_SECOND_PROMPT maps to a capitalised
   * heading, while SELECT_SECOND_TO_COMPARE_PROMPT maps to a sentence ending in "with " so that a
   * name can be appended.
   */
  public static final String SELECT_SECOND_PROMPT                 = "SELECT_SECOND_PROMPT" ;
  public static final String SELECT_SECOND_TO_COMPARE_PROMPT      = "SELECT_SECOND_TO_COMPARE_PROMPT" ;
  /**
   * The texts for this key, DATABASE_SHORT_PROMPT and HOST_SHORT_PROMPT end in a space that is
   * part of the stored value. A caller that appends a value gets the separator for free: "Host "
   * plus a host name reads "Host" followed by the name.
   */
  public static final String FIRST_DATABASE_SELECTED              = "FIRST_DATABASE_SELECTED" ;
  public static final String DATABASE_SHORT_PROMPT                = "DATABASE_SHORT_PROMPT" ;
  public static final String HOST_SHORT_PROMPT                    = "HOST_SHORT_PROMPT" ;
    
  /* Compare results filter prompt */
  public static final String DIFF_FILTER_PROMPT = "DIFF_FILTER_PROMPT" ;


  /* for last collected config */
  public static final String LAST_COLLECTED_AT_PROMPT  = "LAST_COLLECTED_AT_PROMPT" ;

  /* for saved config */
  public static final String SHOW_HISTORY_TEXT  = "SHOW_HISTORY_TEXT" ;
  public static final String SAVE_BUTTON_TEXT  = "SAVE_BUTTON_TEXT" ;


  /* for db config only */
  public static final String COMPARE_CONFIG_BUTTON_TEXT  = "COMPARE_CONFIG_BUTTON_TEXT" ;
  /**
   * Button label keys. Each one is looked up on its own, so relabelling one button never changes
   * another, even where the texts overlap.
   */
  public static final String COMPARE_CONFIG_JOB_BUTTON_TEXT  = "COMPARE_CONFIG_JOB_BUTTON_TEXT" ;
  public static final String CANCEL_BUTTON_TEXT          = "CANCEL_BUTTON_TEXT" ;
  public static final String CONTINUE_BUTTON_TEXT          = "CONTINUE_BUTTON_TEXT" ;
  public static final String GO_BUTTON_TEXT          = "GO_BUTTON_TEXT" ;
  public static final String BACK_BUTTON_TEXT          = "BACK_BUTTON_TEXT" ;
  public static final String COMPARE_BUTTON_TEXT          = "COMPARE_BUTTON_TEXT" ;
  public static final String COMPARE_HOST_BUTTON_TEXT          = "COMPARE_HOST_BUTTON_TEXT" ;
  /**
   * FILTER_DIFFERENT_OPTION gives "Different", the same text as DIFFERENT and COMP_RESULT_DIFF.
   * These are three separate rows, so translating or editing one does not update the other two.
   */
  public static final String FILTER_ALL_OPTION   = "FILTER_ALL_OPTION" ;
  public static final String FILTER_DIFFERENT_OPTION   = "FILTER_DIFFERENT_OPTION" ;

    

  /* All the tabs */
  public static final String GENERAL_TAB          = "GENERAL_TAB" ;
  /**
   * Several tabs also have a *_DISPLAY_NAME key, with the same or a longer text. For example,
   * HA_TAB gives "High Availability" while HA_DISPLAY_NAME gives "High Availability Information",
   * so a tab label and a block title can change independently.
   */
  public static final String SGA_TAB              = "SGA_TAB" ;
  public static final String INIT_PARAMS_TAB      = "INIT_PARAMS_TAB" ;
  public static final String TBSP_TAB             = "TBSP_TAB" ;
  public static final String DATAFILE_TAB         = "DATAFILE_TAB" ;
  public static final String CONTROLFILE_TAB      = "CONTROLFILE_TAB" ;
  public static final String REDO_TAB             = "REDO_TAB" ;
  public static final String ROLLBACK_TAB         = "ROLLBACK_TAB" ;
  public static final String HA_TAB               = "HA_TAB" ;
  public static final String OPTIONS_TAB          = "OPTIONS_TAB" ;
  public static final String LICENSE_TAB          = "LICENSE_TAB" ;

  /* All the block titles/display names for history */
  public static final String INIT_PARAMS_DISPLAY_NAME          = "INIT_PARAMS_DISPLAY_NAME" ;
  /**
   * Gives the parameter block title with "Updates History" appended. It is a separate key from
   * INIT_PARAMS_DISPLAY_NAME, whose text matches INIT_PARAMS_TAB.
   */
  public static final String INIT_PARAMS_HISTORY_DISPLAY_NAME  = "INIT_PARAMS_HISTORY_DISPLAY_NAME" ;
  public static final String DATAFILES_DISPLAY_NAME            = "DATAFILES_DISPLAY_NAME" ;
  public static final String REDO_DISPLAY_NAME                 = "REDO_DISPLAY_NAME" ;
  public static final String TABLESPACES_DISPLAY_NAME          = "TABLESPACES_DISPLAY_NAME" ;
  public static final String INSTANCEINFO_DISPLAY_NAME         = "INSTANCEINFO_DISPLAY_NAME" ;
  public static final String CONTROLFILES_DISPLAY_NAME         = "CONTROLFILES_DISPLAY_NAME" ;
  public static final String SGA_DISPLAY_NAME                  = "SGA_DISPLAY_NAME" ;
  public static final String ROLLBACKSEGS_DISPLAY_NAME         = "ROLLBACKSEGS_DISPLAY_NAME" ;
  public static final String HA_DISPLAY_NAME                   = "HA_DISPLAY_NAME" ;
  public static final String LICENSE_DISPLAY_NAME              = "LICENSE_DISPLAY_NAME" ;
  public static final String OPTIONS_DISPLAY_NAME              = "OPTIONS_DISPLAY_NAME" ;
  /**
   * Maps to "Unknown Report Type", the only display name here that does not name a configuration
   * block.
   */
  public static final String UNKNOWN_DISPLAY_NAME              = "UNKNOWN_DISPLAY_NAME" ;

  /* String that are returned from exceptions */
  public static final String SQL_EXCEPTION                   = "SQL_EXCEPTION" ;
 
  /**
   * NO_DATA_FOUND maps to a text that carries its own parentheses, "(No Data Found)", so callers
   * add none.
   */
  public static final String COLLECTED_FROM_TARGET           = "COLLECTED_FROM_TARGET" ;
  public static final String NO_DATA_FOUND                   = "NO_DATA_FOUND" ;

  /* Block column names */

  /* General tab */
  public static final String DATABASE_NAME_COL       = "DATABASE_NAME_COL" ;
  public static final String INSTANCE_NAME_COL       = "INSTANCE_NAME_COL" ;
  public static final String GLOBAL_DB_NAME_COL      = "GLOBAL_DB_NAME_COL" ;
  public static final String DB_VERSION_COL          = "DB_VERSION_COL" ;
  public static final String HOST_NAME_COL           = "HOST_NAME_COL" ;
  public static final String INSTANCE_START_TIME_COL = "INSTANCE_START_TIME_COL" ;

  /* RAC general tab names */
  /* General tab */
  public static final String RESTRICTED_MODE_COL     = "RESTRICTED_MODE_COL" ;
  /**
   * These two keys map to "Restricted Mode" and "Archive Log Mode". The bundle groups them with
   * the general tab columns above.
   */
  public static final String ARCHIVE_LOG_MODE_COL    = "ARCHIVE_LOG_MODE_COL" ;

  /* init params tab */
  public static final String PARAMETER_NAME_COL             = "PARAMETER_NAME_COL" ;
  /**
   * VALUE_COL and NAME_COL give the generic labels "Value" and "Name". OLD_VALUE_COL and
   * NEW_VALUE_COL give "Old Value" and "New Value".
   */
  public static final String VALUE_COL                      = "VALUE_COL" ;
  public static final String DEFAULT_COL                    = "DEFAULT_COL" ;
  public static final String DELTA_TIME_COL                 = "DELTA_TIME_COL" ;
  public static final String OPERATION_COL                  = "OPERATION_COL" ;
  public static final String NAME_COL                       = "NAME_COL" ;
  public static final String OLD_VALUE_COL                  = "OLD_VALUE_COL" ;
  public static final String NEW_VALUE_COL                  = "NEW_VALUE_COL" ;

  /* datafiles tab */
  public static final String SIZE_COL  = "SIZE_COL" ;

  /* tablespaces tab */
  public static final String STATUS_COL                = "STATUS_COL" ;
  public static final String TYPE_COL                  = "TYPE_COL" ;
  public static final String EXT_MANAGEMENT_COL        = "EXT_MANAGEMENT_COL" ;
  public static final String ALLOCATION_COL            = "ALLOCATION_COL" ;
  public static final String ENABLE_LOGGING_COL        = "ENABLE_LOGGING_COL" ;
  /**
   * The unit lives only in the label text: SIZE_M_COL reads "Size(MB)", INIT_EXT_K_COL "Init
   * Ext(KB)" and BLOCK_SIZE_COL "Block Size(B)". Nothing here converts numbers, so data shown
   * under such a label must already be in the named unit.
   */
  public static final String SIZE_M_COL                = "SIZE_M_COL" ;
  public static final String FREE_PCT_COL              = "FREE_PCT_COL" ;
  public static final String INIT_EXT_K_COL            = "INIT_EXT_K_COL" ;
  public static final String INCREASE_PCT_COL          = "INCREASE_PCT_COL" ;
  public static final String MAXIMUM_EXTENTS_COL       = "MAXIMUM_EXTENTS_COL" ;
  public static final String BLOCK_SIZE_COL            = "BLOCK_SIZE_COL" ;
   
  /* datafiles tab */
  public static final String FILE_NAME_COL                = "FILE_NAME_COL" ;
  public static final String TABLESPACE_COL               = "TABLESPACE_COL" ;
  /**
   * Maps to "Autoextensible". MAX_FILE_SIZE_M_COL, like SIZE_M_COL, carries "(MB)" in its label
   * only.
   */
  public static final String AUTO_COL                     = "AUTO_COL" ;
  public static final String INCREMENT_BLOCKS_COL         = "INCREMENT_BLOCKS_COL" ;
  public static final String MAX_FILE_SIZE_M_COL          = "MAX_FILE_SIZE_M_COL" ;

  /* redo tab */
  public static final String GROUP_NUM_COL                = "GROUP_NUM_COL" ;
  public static final String MEMBERS_COL                  = "MEMBERS_COL" ;
  public static final String LOG_FILE_COL                 = "LOG_FILE_COL" ;
  public static final String ARCHIVED_COL                 = "ARCHIVED_COL" ;
  /**
   * SIZE_K_COL gives "Size(KB)", a different unit from the "Size(MB)" of SIZE_M_COL. The plain
   * SIZE_COL gives "Size" with no unit at all.
   */
  public static final String SIZE_K_COL                   = "SIZE_K_COL" ;
  public static final String SEQUENCE_NUM_COL             = "SEQUENCE_NUM_COL" ;
  public static final String FIRST_CHANGE_NUM_COL         = "FIRST_CHANGE_NUM_COL" ;
  public static final String CREATION_DATE_COL            = "CREATION_DATE_COL" ;
  public static final String LAST_CHANGE_SCN_COL          = "LAST_CHANGE_SCN_COL" ;
  public static final String LAST_MODIFIED_AT_COL         = "LAST_MODIFIED_AT_COL" ;

  /* Roll back segments tab */
  public static final String EXTENTS_COL             = "EXTENTS_COL" ;
  /**
   * The rollback segment size labels both carry "(KB)" in the text, giving "Initial Size(KB)" and
   * "Next Size(KB)".
   */
  public static final String INITIAL_SIZE_K_COL         = "INITIAL_SIZE_K_COL" ;
  public static final String NEXT_SIZE_K_COL            = "NEXT_SIZE_K_COL" ;

  /* High availability tab */
  public static final String MAXIMUM_SESSIONS_COL        = "MAXIMUM_SESSIONS_COL" ;
  /**
   * Session count labels. The High availability group comment in the bundle places these keys
   * alongside MAXIMUM_SESSIONS_COL.
   */
  public static final String WARNING_SESSIONS_COL        = "WARNING_SESSIONS_COL" ;
  public static final String CURRENT_SESSIONS_COL        = "CURRENT_SESSIONS_COL" ;
  public static final String HIGHWATER_SESSIONS_COL   = "HIGHWATER_SESSIONS_COL" ;

  /* License tab */
  public static final String MAXIMUM_USERS_COL   = "MAXIMUM_USERS_COL" ;

  /* Options tab */
  public static final String PARAMETER_COL   = "PARAMETER_COL" ;
  public static final String LAST_COLLECTION_TIME_COL   = "LAST_COLLECTION_TIME_COL" ;

  /* Diff report column names */
  public static final String RESULT_COL              = "RESULT_COL" ;
  /**
   * FIRST_DATABASE_COL and SECOND_DATABASE_COL map to patterns with a {0} slot that the bundle
   * returns unfilled. A caller must substitute the database name: given db1, "First Database: {0}"
   * becomes "First Database: db1".
   */
  public static final String FIRST_DATABASE_COL         = "FIRST_DATABASE_COL" ;
  public static final String SECOND_DATABASE_COL        = "SECOND_DATABASE_COL" ;

  /* Tablespace */
  public static final String TABLESPACE_NAME             = "TABLESPACE_NAME" ;
  /**
   * These keys lack the _COL suffix, yet some repeat column texts. LOGGING gives "Enable Logging"
   * like ENABLE_LOGGING_COL, and INCREMENT_BY gives "Increase %" like INCREASE_PCT_COL.
   * INITIAL_EXT_SIZE gives "Init Ext" with no unit, unlike the "Init Ext(KB)" of INIT_EXT_K_COL.
   */
  public static final String ALLOCATION_TYPE             = "ALLOCATION_TYPE" ;
  public static final String CONTENTS                    = "CONTENTS" ;
  public static final String EXTENT_MANAGEMENT           = "EXTENT_MANAGEMENT" ;
  public static final String INCREMENT_BY                = "INCREMENT_BY" ;
  public static final String INITIAL_EXT_SIZE            = "INITIAL_EXT_SIZE" ;
  public static final String LOGGING                     = "LOGGING" ;
  public static final String MAX_EXTENTS                 = "MAX_EXTENTS" ;
  public static final String NEXT_EXTENT                 = "NEXT_EXTENT" ;
  public static final String STATUS                      = "STATUS" ;
  public static final String TABLESPACE_SIZE             = "TABLESPACE_SIZE" ;
  public static final String TABLESPACE_USED_SIZE        = "TABLESPACE_USED_SIZE" ;

  /* Compare - cluster database instance configs */
  public static final String FIRST_DB          = "FIRST_DB" ;
  /**
   * FIRST_DB and SECOND_DB give plain database labels, and FIRST_RACINST and SECOND_RACINST give
   * the cluster instance counterparts. RAC_PROMPT gives "Cluster Database Instance".
   */
  public static final String SECOND_DB         = "SECOND_DB" ;
  public static final String FIRST_RACINST     = "FIRST_RACINST" ;
  public static final String SECOND_RACINST    = "SECOND_RACINST" ;
  public static final String RAC_PROMPT        = "RAC_PROMPT" ;

  /* History view: Extra tab entries */
  public static final String FORCE_LOGGING_COL  = "FORCE_LOGGING_COL" ;
  /**
   * MTTR_COL gives "Instance Recovery Time (seconds)", so the unit appears only in the label.
   */
  public static final String MTTR_COL           = "MTTR_COL" ;
  public static final String LAST_BACKUP_COL    = "LAST_BACKUP_COL" ;
  
  /* RMAN Configuration values */
  public static final String CTL_AUTOBACKUP_STATE_COL  = "CTL_AUTOBACKUP_STATE_COL" ;
  /**
   * Map to "Control File Autobackup" and "Control File Autobackup Format".
   */
  public static final String CTL_AUTOBACKUP_FORMAT_COL = "CTL_AUTOBACKUP_FORMAT_COL" ;

  
  /* Flashback Recovery Area values */
  public static final String REC_AREA_LOC_COL  = "REC_AREA_LOC_COL" ;
  /**
   * REC_AREA_SIZE_COL gives "Flash Recovery Area Size (bytes)", so a size shown under it must be
   * in bytes.
   */
  public static final String REC_AREA_SIZE_COL = "REC_AREA_SIZE_COL" ;

  /* Comparison result strings */
  public static final String COMP_RESULT_SAME  = "COMP_RESULT_SAME" ;
  /**
   * Two key sets carry the same four result texts: COMP_RESULT_SAME/DIFF/NOTINFIRST/NOTINSECOND
   * and SAME/DIFFERENT/RIGHT_ONLY/LEFT_ONLY. Both sets map to "Same", "Different", "Not in First"
   * and "Not in Second", one row per key.
   */
  public static final String COMP_RESULT_DIFF  = "COMP_RESULT_DIFF" ;
  public static final String COMP_RESULT_NOTINFIRST  = "COMP_RESULT_NOTINFIRST" ;
  public static final String COMP_RESULT_NOTINSECOND = "COMP_RESULT_NOTINSECOND" ;
  public static final String SAME  = "SAME" ;
  public static final String DIFFERENT  = "DIFFERENT" ;
  /**
   * LEFT_ONLY maps to "Not in Second" and RIGHT_ONLY to "Not in First". A left-only item is
   * therefore one present only in the first database, and a right-only item one present only in
   * the second.
   */
  public static final String LEFT_ONLY               = "LEFT_ONLY" ;
  public static final String RIGHT_ONLY              = "RIGHT_ONLY" ;
  
  /* DDP - Difference Diagnosis Pages for various block types */
  public static final String TABLESPACE_DDP  = "TABLESPACE_DDP" ;
  /**
   * Each DDP key maps to a "<block type>: {0}" pattern. With a file name such as users01.dbf,
   * "Datafile: {0}" becomes "Datafile: users01.dbf" once the caller fills in the slot.
   */
  public static final String DATAFILE_DDP    = "DATAFILE_DDP" ;
  public static final String CONTROLFILE_DDP = "CONTROLFILE_DDP" ;
  public static final String REDOLOG_DDP     = "REDOLOG_DDP" ;
  public static final String ROLLBACKSEG_DDP = "ROLLBACKSEG_DDP" ;

  /* Used for History view - RAC (Cluster) database instance list */
  public static final String RAC_CHOICE               = "RAC_CHOICE" ;


  /* Used for History view to indicate that database related info is
   * unavailable for a specific member target
   */
  public static final String UNAVAILABLE             = "UNAVAILABLE" ;
  /**
   * Maps to "Time Detected". UNAVAILABLE maps to "Unavailable".
   */
  public static final String TIME_DETECTED             = "TIME_DETECTED" ;
  public static final String SNAPSHOT_UNAVAILABLE    = "SNAPSHOT_UNAVAILABLE" ;
}
