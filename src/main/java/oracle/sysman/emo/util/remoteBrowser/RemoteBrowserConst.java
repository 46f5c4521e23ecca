package oracle.sysman.emo.util.remoteBrowser;

/**
 * Shared names for the remote file browser: request parameters, page attributes, message keys and
 * platform tables.
 */
public interface RemoteBrowserConst
{

  String CATEGORY = "oracle.sysman.db.util.remoteBrowser";

  // Destinations
  String RB_DESTINATION  = "/console/database/remoteBrowser/remoteBrowser";
  String PAGE_RB = "/database/remoteBrowser/remoteBrowser";
  String PAGE_RB_CRED = "/database/remoteBrowser/remoteBrowserCred";
  String PAGE_FORM_RB = "remoteBrowser";

  // Form parameters
  String PARAM_TARGET_FIELD         = "rbTargetField";        // Target for setting value.  Non-null if displaying the popup for selecting a type.
  /**
   * Its value is one of BOTH, DIRECTORY or FILE, defined at the end of this interface.
   */
  String PARAM_TYPE_BROWSER          = "rbTypeBrowser";        // Determines if Directory, File, or both display
  String PARAM_TARGET              = "target";               // If not null, call SetPageState or Restore on this page id.
  String PARAM_TYPE                = "type";
  String PARAM_HOST                = "host";                 // If not null, set the host name
  String PARAM_TITLE_BUNDLE         = "rbTitleBundle";        // If not null, use this bundle prefix for the title
  String PARAM_TITLE_ID             = "rbTitleID";            // If not null, use this title id
  String PARAM_INFO_BUNDLE          = "rbInfoBundle";        // If not null, use this bundle prefix for the info message
  String PARAM_INFO_ID              = "rbInfoID";            // If not null, use this info message id
  /**
   * Its value is one of the DEFAULT_DIR_* bytes below.
   */
  String PARAM_DEFAULT_DIR          = "rbDefaultDir";        // Specify which default directory to use: ROOT, ORACLE_HOME, or CUSTOM
  String PARAM_CUSTOM_DIR           = "rbCustomDir";          // If "Custom" directory selected, specify a custom directory.
  /**
   * Names UNIX or WINDOWS, which selects the row of PLATFORM to use.
   */
  String PARAM_CUSTOM_DIR_DELIMITER = "rbCustomDirDelimiter"; //            Also specify the delimiter UNIX or WINDOWS directories

  // trips back from Credential page - User clicked Cancel
  String PARAM_CANCEL_CHANGE_CONNECTION   = "rbCancelChangeConnection";

  // Defaults Directories
  byte DEFAULT_DIR_ROOT        = 0;
  byte DEFAULT_DIR_ORACLE_HOME = 1;
  byte DEFAULT_DIR_CUSTOM      = 2;

  // Page Bundle Message Keys
  String RB_MSG_ERRORS     = "rbErrors";
  String RB_MSG_TYPE       = "rbMessageType";
  String RB_MSG_TYPES      = "rbMessageTypes";
  String RB_MSG_TITLE      = "rbTitleText";
  String RB_MSG_TEXT       = "rbMainText";
  String ERROR_TYPE = "error";
  String INFO_TYPE  = "info";

  // Page attributes
  String HEADER                    = "rbHeader";
  String INFO_MESSAGE              = "rbMessage";
  String DESTINATION               = "rbDestination";
  String CURRENT_DIRECTORY         = "rbCurrDir";
  String CURRENT_DIR_LINKS         = "rbCurrDirLinks";
  String PARENT_DIRECTORY          = "rbParentDir";
  String DIRECTORY_TEXT            = "rbDirectoryText"; // Current directory path
  String HOST_NAME                 = "rbHostName";
  String HOST_USER                 = "rbHostUsername";

  String BAD_HOST_CREDS   = "rbBadHostCreds";
  String GOOD_HOST_CREDS   = "rbGoodHostCreds";
  String DIRECTORY_DELIMITER       = "rbDirectoryDelimiter";
  String NO_DATA_AVAILABLE_MSG     = "rbTblDataAvailableMsg";
  String BLOCK_SIZE                = "rbBlockSize";

  // Details table attributes
  String DETAILS_TABLE              = "rbTbl";
  /**
   * Column order is fixed by position, so the row layout and the columns have to agree.
   */
  String ROW_DATA                   = "rbTblRowData"; // Array of arrays: Element 0 - Name, 1 - Modified, 2 - Type, 3 - Owner, 4 - Group, 5 - Size
  String MAX_VALUE                  = "rbTblMaxValue";
  String START_INDEX                = "rbTblStartIdx";
  /**
   * Counted within the current page, not from the start of the list; START_INDEX gives the page
   * offset.
   */
  String SELECTED_INDEX             = "rbTblSelectedIdx"; // Index into the selected row in the selected page of data.
  String SEARCH_TEXT                = "rbTblSearchText";
  String SUB_DIRECTORY              = "rbTblSubDirName";
  /**
   * 0 means single select, -1 means multi select, and a String value disables selection.
   */
  String SELECT_DISABLED            = "rbTblSelectDisabled"; // 0 - Single select, -1 - Multi select, String - disabled
  String NAME_COL                   = "rbTblName";
  String NAME_COL_LINK              = "rbTblNameLink";
  String NAME_COL_SELECT            = "rbTblNameSelect";
  String OWNER_COL                  = "rbTblOwner";
  String GROUP_COL                  = "rbTblGroup";
  String SIZE_COL                   = "rbTblSize";
  String MODIFIED_COL               = "rbTblModified";
  String TYPE_COL                   = "rbTblType";
  String NAME_SORT                  = "rbTblNameSort"; // ASCEND, DESCEND, NONE
  String OWNER_SORT                  = "rbTblOwnerSort";
  String GROUP_SORT                 = "rbTblGroupSort";
  String SIZE_SORT                  = "rbTblSizeSort";
  String MODIFIED_SORT              = "rbTblModifiedSort";
  String TYPE_SORT                  = "rbTblTypeSort";
  String GROUP_SHOW                 = "rbTblGroupShow"; // Show group column when UNIX select
  String OWNER_SHOW                 = "rbTblOwnerShow";
  String IS_TYPE_DIRECTORY          = "rbTblIsTypeDirectory";
  String INT_ITEM_TYPE              = "rbTblIntItemType";
  String IS_TYPE_FILE               = "rbTblIsTypeFile";

  // Buttons
  String SELECT            = "rbSelect";
  String LAUNCH_WINDOW     = "rbLaunchWindow";
  String GOTO_DIRECTORY    = "rbGotoDirectory";
  String GOTO_SUB_DIRECTORY= "rbGotoSubDirectory";
  String GOTO_BREADCRUMB_DIRECTORY = "rbGotoBreadcrumbDirectory";
  String TEST_CONNECTION   = "rbTestConnection";
  String CHANGE_CONNECTION = "rbChangeConnection";
  String CANCEL_CHANGE_CONNECTION = "rbCancelChangeConnection";

  // Platforms
  byte UNIX                  = 0;
  byte WINDOWS               = 1;
  byte PLATFORM_DIR_DELIMITER = 0;
  byte PLATFORM_ROOT_DIR     = 1;
  /**
   * For example, PLATFORM[WINDOWS][PLATFORM_ROOT_DIR] is "C:\", and
   * PLATFORM[UNIX][PLATFORM_DIR_DELIMITER] is "/".
   */
  String[][] PLATFORM = {{"/","/"},
    {"\\","C:\\"}};

  // Browser types.
  // BOTH - File OR Directory
  int BOTH      = 2;
  int DIRECTORY = 0;
  int FILE      = 1;
}
