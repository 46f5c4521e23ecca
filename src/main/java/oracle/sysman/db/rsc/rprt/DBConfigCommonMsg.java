/*
 * Supplies the English display texts for the database configuration views as a ListResourceBundle.
 * getContents hands the framework the contents table, and each row pairs a key constant from
 * DBConfigCommonMsgID with the text shown for it. Callers fetch texts through ResourceBundle using
 * those constants, and a key with no row makes getString throw MissingResourceException. Window
 * titles, tab labels, column headers, comparison results and page captions all sit in this one
 * table, and a few rows are {0} patterns that the caller must fill in.
 */
package oracle.sysman.db.rsc.rprt;

/**
 * This is the resource file for the db config common main or out of the box
 * view. It has the main titles and all default common field names.
 *
 * @see oracle.sysman.db.rsc.rprt.DBConfigCommonMsgID
 */

public class DBConfigCommonMsg extends java.util.ListResourceBundle
{
  //---------------------------------------------------------------
  // Methods
  //---------------------------------------------------------------
  /**
   * Returns the contents of this resource 
   *
   * @return Object array that represents the contents of this resource
   */
  public java.lang.Object[][] getContents()
  {	
    // Returns the contents array itself, not a copy. ListResourceBundle calls this when it builds
    // its lookup map on the first key lookup, and it throws NullPointerException for any row whose
    // key or text is null. Because contents is an instance field, it is assigned while the bundle
    // is constructed, so it is already set when this method is first called.
    return contents;
  }
  
	/**
	 * ListResourceBundle reads each row with the key at index 0 and the text at index 1, and
	 * stores the pairs in a map, so a key listed twice keeps only the later text. Trailing spaces
	 * in texts such as "Host " are part of the value. A {0} is returned as written: "Tablespace:
	 * {0}" still needs the caller to put in the tablespace name. Several keys share a text (SAME
	 * and COMP_RESULT_SAME both give "Same"), so editing one row leaves the other unchanged.
	 */
	public final Object[][] contents =
	{
			  
  /* The titles for the main or out of the box config view */
  {DBConfigCommonMsgID.COMPARE_FIRST_TITLE, "Oracle Enterprise Manager - Compare Database Configuration: First Database" },
  {DBConfigCommonMsgID.COMPARE_SECOND_TITLE,"Oracle Enterprise Manager - Compare Database Configuration: Second Database" },
  {DBConfigCommonMsgID.DIFF_REPORT_TITLE,   "Oracle Enterprise Manager - Compare Database Configuration: Results" },
  {DBConfigCommonMsgID.LAST_COLLECTED_CONFIGURATION_TITLE, "Oracle Enterprise Manager - Last Collected Configuration" },

  {DBConfigCommonMsgID.COMPARE_FIRST_HEADER,  "Compare Database Configuration: First Database" },
  {DBConfigCommonMsgID.COMPARE_SECOND_HEADER, "Compare Database Configuration: Second Database" },
  {DBConfigCommonMsgID.DIFF_REPORT_HEADER,    "Compare Database Configuration: Results" },
  {DBConfigCommonMsgID.LAST_COLLECTED_CONFIGURATION_HEADER, "Last Collected Configuration" },
  {DBConfigCommonMsgID.SAVED_CONFIGURATION_HEADER, "Viewing Saved Configuration" },
  /* for db config only */
  {DBConfigCommonMsgID.DATABASE_CONFIGURATION_HEADER, "Database Configuration" },

  {DBConfigCommonMsgID.SEARCH_FOR_DATABASE,              "Search for database" },
  
  /*strings used for Multiple config compare*/
  {DBConfigCommonMsgID.SELECT_FIRST_PROMPT,               "Select the first database to compare." },
  {DBConfigCommonMsgID.SELECT_SECOND_PROMPT,              "Select Second Database To Compare" },
  {DBConfigCommonMsgID.SELECT_SECOND_TO_COMPARE_PROMPT,  "Select the second database to compare with " },
  {DBConfigCommonMsgID.FIRST_DATABASE_SELECTED,           "First Database Selected: "},   
  {DBConfigCommonMsgID.DATABASE_SHORT_PROMPT,             "Database "},
  {DBConfigCommonMsgID.HOST_SHORT_PROMPT,                 "Host "}, 
  
  /* Compare results filter prompt */
  {DBConfigCommonMsgID.DIFF_FILTER_PROMPT, "Show Results "},

  /* for last collected config */
  {DBConfigCommonMsgID.LAST_COLLECTED_AT_PROMPT, "Data Last Collected At:" },

  /* for saved config */
  {DBConfigCommonMsgID.SHOW_HISTORY_TEXT, "Show History" },
  {DBConfigCommonMsgID.SAVE_BUTTON_TEXT, "Save" },

  /* for db config only */
  {DBConfigCommonMsgID.COMPARE_CONFIG_BUTTON_TEXT, "Compare Configuration" },
  {DBConfigCommonMsgID.COMPARE_CONFIG_JOB_BUTTON_TEXT, "Compare to Multiple Configurations(Job)" },
  {DBConfigCommonMsgID.CANCEL_BUTTON_TEXT, "Cancel" },   
  {DBConfigCommonMsgID.CONTINUE_BUTTON_TEXT, "Continue" },    
  {DBConfigCommonMsgID.GO_BUTTON_TEXT, "Go" },    
  {DBConfigCommonMsgID.BACK_BUTTON_TEXT, "Back" },    
  {DBConfigCommonMsgID.COMPARE_BUTTON_TEXT, "Compare" },    
  {DBConfigCommonMsgID.COMPARE_HOST_BUTTON_TEXT, "Compare Hosts" },
  {DBConfigCommonMsgID.FILTER_ALL_OPTION, "All" },
  {DBConfigCommonMsgID.FILTER_DIFFERENT_OPTION, "Different" },    

  /* All the tabs */
  {DBConfigCommonMsgID.GENERAL_TAB,         "General" },
  {DBConfigCommonMsgID.SGA_TAB,             "System Global Area" },
  {DBConfigCommonMsgID.INIT_PARAMS_TAB,     "Initialization Parameters" },
  {DBConfigCommonMsgID.TBSP_TAB,            "Tablespaces" },
  {DBConfigCommonMsgID.DATAFILE_TAB,        "Datafiles" },
  {DBConfigCommonMsgID.CONTROLFILE_TAB,     "Control Files" },
  {DBConfigCommonMsgID.REDO_TAB,            "Redologs" },
  {DBConfigCommonMsgID.ROLLBACK_TAB,        "Rollback Segments" },
  {DBConfigCommonMsgID.HA_TAB,              "High Availability" },
  {DBConfigCommonMsgID.OPTIONS_TAB,         "Options" },
  {DBConfigCommonMsgID.LICENSE_TAB,         "License" },

  /* All the block titles/display names for history */
  {DBConfigCommonMsgID.INIT_PARAMS_DISPLAY_NAME,           "Initialization Parameters" },
  {DBConfigCommonMsgID.INIT_PARAMS_HISTORY_DISPLAY_NAME,   "Initialization Parameters Updates History" },
  {DBConfigCommonMsgID.DATAFILES_DISPLAY_NAME,             "Datafiles" },  
  {DBConfigCommonMsgID.REDO_DISPLAY_NAME,                  "Redologs" }, 
  {DBConfigCommonMsgID.TABLESPACES_DISPLAY_NAME,           "Tablespaces" },
  {DBConfigCommonMsgID.INSTANCEINFO_DISPLAY_NAME,          "Database and Instance Information" },
  {DBConfigCommonMsgID.CONTROLFILES_DISPLAY_NAME,          "Control Files" },
  {DBConfigCommonMsgID.SGA_DISPLAY_NAME,                   "System Global Area" },
  {DBConfigCommonMsgID.ROLLBACKSEGS_DISPLAY_NAME,          "Rollback Segments" },
  {DBConfigCommonMsgID.HA_DISPLAY_NAME,                    "High Availability Information" },
  {DBConfigCommonMsgID.LICENSE_DISPLAY_NAME,               "License" },
  {DBConfigCommonMsgID.OPTIONS_DISPLAY_NAME,               "Options" },
  {DBConfigCommonMsgID.UNKNOWN_DISPLAY_NAME,               "Unknown Report Type" },

  /* String that are returned from exceptions */
  /* For db config only */
  {DBConfigCommonMsgID.SQL_EXCEPTION,                     "Database Error: SQLException" },

  {DBConfigCommonMsgID.COLLECTED_FROM_TARGET,             "Collected From Target" },
  {DBConfigCommonMsgID.NO_DATA_FOUND,                     "(No Data Found)" },

  /* Block column names */
  /* General tab */
  {DBConfigCommonMsgID.DATABASE_NAME_COL,               "Database Name" },
  {DBConfigCommonMsgID.INSTANCE_NAME_COL,               "Instance Name" },
  {DBConfigCommonMsgID.GLOBAL_DB_NAME_COL,              "Global Name" },
  {DBConfigCommonMsgID.DB_VERSION_COL,                  "Version" },
  {DBConfigCommonMsgID.HOST_NAME_COL,                   "Host Name" },
  {DBConfigCommonMsgID.INSTANCE_START_TIME_COL,         "Instance Start Time" },
   
  /* RAC general tab names */
  /* General tab */
  {DBConfigCommonMsgID.RESTRICTED_MODE_COL,  "Restricted Mode" },
  {DBConfigCommonMsgID.ARCHIVE_LOG_MODE_COL, "Archive Log Mode" },

  /* init params tab */
  {DBConfigCommonMsgID.PARAMETER_NAME_COL, "Parameter Name" },
  {DBConfigCommonMsgID.VALUE_COL,          "Value" },
  {DBConfigCommonMsgID.DEFAULT_COL,        "Default" },
  {DBConfigCommonMsgID.DELTA_TIME_COL,     "Delta Time" },
  {DBConfigCommonMsgID.OPERATION_COL,      "Operation" },
  {DBConfigCommonMsgID.NAME_COL,           "Name" },
  {DBConfigCommonMsgID.OLD_VALUE_COL,      "Old Value" },
  {DBConfigCommonMsgID.NEW_VALUE_COL,      "New Value" },

  /* datafiles tab */
  {DBConfigCommonMsgID.SIZE_COL, "Size" }, 
  /* tablespaces tab */
  {DBConfigCommonMsgID.STATUS_COL,          "Status" },
  {DBConfigCommonMsgID.TYPE_COL,            "Type" },
  {DBConfigCommonMsgID.EXT_MANAGEMENT_COL,  "Ext Management" },
  {DBConfigCommonMsgID.ALLOCATION_COL,      "Allocation" },
  {DBConfigCommonMsgID.ENABLE_LOGGING_COL,  "Enable Logging" }, 
  {DBConfigCommonMsgID.SIZE_M_COL,          "Size(MB)" },	
  {DBConfigCommonMsgID.FREE_PCT_COL,        "Free %" },
  {DBConfigCommonMsgID.INIT_EXT_K_COL,      "Init Ext(KB)" },	
  {DBConfigCommonMsgID.INCREASE_PCT_COL,    "Increase %" },	
  {DBConfigCommonMsgID.MAXIMUM_EXTENTS_COL, "Maximum Extents" },	
  {DBConfigCommonMsgID.BLOCK_SIZE_COL,      "Block Size(B)" },	

  /* datafiles tab */	
  {DBConfigCommonMsgID.FILE_NAME_COL,           "File Name" },
  {DBConfigCommonMsgID.TABLESPACE_COL,          "Tablespace" },
  {DBConfigCommonMsgID.AUTO_COL,                "Autoextensible" },
  {DBConfigCommonMsgID.INCREMENT_BLOCKS_COL,    "Increment(Blocks)" },
  {DBConfigCommonMsgID.MAX_FILE_SIZE_M_COL,	    "Max Size(MB)" },

  /* redo tab */
  {DBConfigCommonMsgID.GROUP_NUM_COL,        "Group #" },
  {DBConfigCommonMsgID.MEMBERS_COL,          "Members" },
  {DBConfigCommonMsgID.LOG_FILE_COL,         "Log file" },
  {DBConfigCommonMsgID.ARCHIVED_COL,         "Archived" },
  {DBConfigCommonMsgID.SIZE_K_COL,           "Size(KB)" },
  {DBConfigCommonMsgID.SEQUENCE_NUM_COL,     "Sequence #" },
  {DBConfigCommonMsgID.FIRST_CHANGE_NUM_COL, "First Change #" },
  {DBConfigCommonMsgID.CREATION_DATE_COL,    "Creation Date" },
  {DBConfigCommonMsgID.LAST_CHANGE_SCN_COL,  "Last Change SCN" },
  {DBConfigCommonMsgID.LAST_MODIFIED_AT_COL, "Last Modified" },
  
  /* Roll back segments tab */
  {DBConfigCommonMsgID.EXTENTS_COL,      "Extents" },
  {DBConfigCommonMsgID.INITIAL_SIZE_K_COL,  "Initial Size(KB)" },
  {DBConfigCommonMsgID.NEXT_SIZE_K_COL, "Next Size(KB)" },
  
  /* High availability tab */
  {DBConfigCommonMsgID.MAXIMUM_SESSIONS_COL,  "Maximum Sessions" },
  {DBConfigCommonMsgID.WARNING_SESSIONS_COL,  "Warning Sessions" },
  {DBConfigCommonMsgID.CURRENT_SESSIONS_COL,  "Current Sessions" },
  {DBConfigCommonMsgID.HIGHWATER_SESSIONS_COL,  "Highwater Sessions" },
  
  /* License tab */
  {DBConfigCommonMsgID.MAXIMUM_USERS_COL,  "Maximum Users" },
  
  /* Options tab */
  {DBConfigCommonMsgID.PARAMETER_COL,      "Parameter" },
  {DBConfigCommonMsgID.LAST_COLLECTION_TIME_COL,     "Last Collected" },
   
  /* Diff report column names */
  {DBConfigCommonMsgID.RESULT_COL,    "Result" },
  {DBConfigCommonMsgID.FIRST_DATABASE_COL,   "First Database: {0}" },
  {DBConfigCommonMsgID.SECOND_DATABASE_COL,  "Second Database: {0}" },
    
  /* Tablespace */
  {DBConfigCommonMsgID.TABLESPACE_NAME, "Tablespace Name" },
  {DBConfigCommonMsgID.ALLOCATION_TYPE, "Allocation" },
  {DBConfigCommonMsgID.CONTENTS, "Contents" },
  {DBConfigCommonMsgID.EXTENT_MANAGEMENT, "Extent Management" },
  {DBConfigCommonMsgID.INCREMENT_BY, "Increase %" },
  {DBConfigCommonMsgID.INITIAL_EXT_SIZE, "Init Ext" },
  {DBConfigCommonMsgID.LOGGING, "Enable Logging" },
  {DBConfigCommonMsgID.MAX_EXTENTS, "Maximum Extents" },
  {DBConfigCommonMsgID.NEXT_EXTENT, "Next Extent" },
  {DBConfigCommonMsgID.STATUS, "Status" },
  {DBConfigCommonMsgID.TABLESPACE_SIZE, "Tablespace Size" },
  {DBConfigCommonMsgID.TABLESPACE_USED_SIZE, "Tablespace Used Size" },

  /* Compare - cluster database instance configs */
  {DBConfigCommonMsgID.FIRST_DB,  "First Database" },
  {DBConfigCommonMsgID.SECOND_DB, "Second Database" },
  {DBConfigCommonMsgID.FIRST_RACINST, "First Cluster Database Instance" },
  {DBConfigCommonMsgID.SECOND_RACINST, "Second Cluster Database Instance" },
  {DBConfigCommonMsgID.RAC_PROMPT, "Cluster Database Instance" },

  /* History view: Extra tab entries */
  {DBConfigCommonMsgID.FORCE_LOGGING_COL, "Force Logging" },
  {DBConfigCommonMsgID.MTTR_COL, "Instance Recovery Time (seconds)" },
  {DBConfigCommonMsgID.LAST_BACKUP_COL, "Last Backup" },
  {DBConfigCommonMsgID.CTL_AUTOBACKUP_STATE_COL, "Control File Autobackup" },
  {DBConfigCommonMsgID.CTL_AUTOBACKUP_FORMAT_COL, "Control File Autobackup Format" },
  {DBConfigCommonMsgID.REC_AREA_LOC_COL, "Flash Recovery Area Location" },
  {DBConfigCommonMsgID.REC_AREA_SIZE_COL, "Flash Recovery Area Size (bytes)" },

  /* Comparison result string values */

  {DBConfigCommonMsgID.COMP_RESULT_SAME, "Same" }, 
  {DBConfigCommonMsgID.COMP_RESULT_DIFF, "Different" },
  {DBConfigCommonMsgID.COMP_RESULT_NOTINFIRST, "Not in First" },
  {DBConfigCommonMsgID.COMP_RESULT_NOTINSECOND, "Not in Second" },

  /* Comparison result strings */

  {DBConfigCommonMsgID.SAME, "Same" },
  {DBConfigCommonMsgID.DIFFERENT, "Different" },
  {DBConfigCommonMsgID.RIGHT_ONLY, "Not in First" },
  {DBConfigCommonMsgID.LEFT_ONLY, "Not in Second" },

  /* DDP - Difference Diagnosis Pages for various block types */
  {DBConfigCommonMsgID.TABLESPACE_DDP, "Tablespace: {0}" },
  {DBConfigCommonMsgID.DATAFILE_DDP, "Datafile: {0}" },
  {DBConfigCommonMsgID.CONTROLFILE_DDP, "Control File: {0}" },
  {DBConfigCommonMsgID.REDOLOG_DDP, "Redo Log: {0}" },
  {DBConfigCommonMsgID.ROLLBACKSEG_DDP, "Rollback Segment: {0}" },

  /* Used for History view - RAC (Cluster) database instance list */
  {DBConfigCommonMsgID.RAC_CHOICE, "View Instance" },

  /* Used for History view to indicate that database related info is
   * unavailable for a specific member target
   */
  {DBConfigCommonMsgID.UNAVAILABLE, "Unavailable" },
  {DBConfigCommonMsgID.TIME_DETECTED,  "Time Detected" },

  };

}
