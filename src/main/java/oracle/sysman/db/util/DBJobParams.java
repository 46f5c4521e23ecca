/*
 * Shared constants for a set of database console wizards: event names, request and bean keys,
 * numeric page indexes, destination paths, and a table that maps each page index to a page path.
 * The int PG_, SHRINKADV_, REORG_, STATS_ and catalog constants are slots in pageNames, and
 * initPageNames fills those slots once under the class lock. Until initPageNames has run,
 * pageNames is null, so any lookup by index needs that call first. Every index written to the
 * table is below MAX_PAGES, so each slot that is filled fits in the 240-entry array.
 */
package oracle.sysman.db.util;

/**
 * Holds only static members and is never instantiated in the code shown; its only behaviour is the
 * one-time filling of pageNames.
 */
public class DBJobParams
{
  /**
   * Event values are case-sensitive strings. Comparing against these constants, rather than
   * retyping the literals, keeps a sender and a receiver of an event from drifting apart.
   */
  public static final String EVENT_APPLY = "apply";
  public static final String EVENT_CANCEL = "cancel";
  public static final String EVENT_FINISH = "finish";
  public static final String EVENT_GOTO = "goto";
  public static final String EVENT_OK = "ok";
  public static final String EVENT_START = "start";
  public static final String EVENT_DOLOAD = "doLoad";
  public static final String EVENT_SUBMIT = "submit";
  public static final String EVENT_EXPORT = "export";
  public static final String EVENT_SHOW_ADV_OPT = "showAdvancedOptions";
  public static final String EVENT_HIDE_ADV_OPT = "hideAdvancedOptions";
  public static final String EVENT_ADD_EXPORT_FILE = "addExportFile";
  public static final String EVENT_DELETE_EXPORT_FILE = "deleteExportFile";
  public static final String EVENT_MOVEUP_EXPORT_FILE = "moveupExportFile";
  public static final String EVENT_MOVEDOWN_EXPORT_FILE = "movedownExportFile";
  public static final String EVENT_SHOW_SCRIPT = "showScript";
  public static final String EVENT_SUBMIT_JOB = "submitJob";
  public static final String EVENT_EDIT_CONFIG = "editConfig";
  public static final String EVENT_OVERRIDE_CONFIG = "overrideConfig";
  public static final String EVENT_RESTORE_CONTROLFILE = "restoreControlfile";
  public static final String EVENT_RESTORE_SPFILE = "restoreSpfile";
  /**
   * Several event constants have values that differ from their names. For example,
   * SELECT_SCHEMA_EVENT is "selectSchemaLov" and CUSTOMIZE_DEPEND_EVENT is "customize_depend",
   * with an underscore. Matching on the constant avoids guessing the literal.
   */
  public static final String SELECT_TABLES_EVENT = "selectTables";
  public static final String SEARCH_AVAILABLE_TABLES_EVENT = "searchAvailableTables";
  public static final String CANCEL_FROM_SEL_TABLES_EVENT = "cancelFromSelectTables";
  public static final String OK_FROM_SEL_TABLES_EVENT = "okFromSelectTables";
  public static final String SELECT_SCHEMA_EVENT = "selectSchemaLov";
  public static final String CANCEL_FROM_SEL_SCHEMA_EVENT = "cancelFromSelectSchema";
  public static final String OK_FROM_SEL_SCHEMA_EVENT = "okFromSelectSchema";
  public static final String SHOW_DEPEND_EVENT = "showDependencies";
  public static final String OK_FROM_SHOW_DEPEND_EVENT = "okFromShowDepend";
  /**
   * This is the only event value here that uses an underscore instead of camel case. Text built
   * from the constant's name would therefore not match it.
   */
  public static final String CUSTOMIZE_DEPEND_EVENT = "customize_depend";
  public static final String CANCEL_CUSTOMIZE_DEPEND_EVENT = "cancelFromCustomizeDependPage";
  public static final String SELECT_CUSTOMIZE_DEPEND_EVENT = "selectFromCustomizeDependPage";
  /**
   * SELECT_TABLE_EVENT ("selectTableLov") and SELECT_TABLES_EVENT ("selectTables") differ by one
   * letter in their names but carry different values. Swapping them would route a request to the
   * other handler.
   */
  public static final String SELECT_TABLE_EVENT = "selectTableLov";
  public static final String ENTER_COLUMN_NAME_EVENT = "enterColumnName";
  public static final String GET_MATCHED_ROWS_EVENT = "getMatchedRows";
  public static final String SELECT_COLUMNS_EVENT = "selectColumns";
  public static final String CANCEL_FROM_SELECT_COLS_EVENT = "cancelFromSelectColsPage";
  public static final String CONTINUE_FROM_SELECT_COLS_EVENT = "continueFromSelectColsPage";
  public static final String SHOW_TXN_INFO_EVENT = "showTxnInfo";
  public static final String CLICK_ON_SAVE_UNDO_SQL_BTN_EVENT = "clickOnSaveUndoSQLBtn";
  public static final String CHANGE_ANALYZE_TAB_EVENT = "changeAnalyzeTab";
  /**
   * The value names a schema search ("changeSchemaSearchCriteria") even though the constant's name
   * only says search criteria.
   */
  public static final String CHANGE_SEARCH_CRITERIA_EVENT = "changeSchemaSearchCriteria";
  public static final String OK_FROM_ENTER_COL_NAME_PAGE_EVENT = "okFromEnterColNamePage";
  public static final String SHOW_RECYCLE_BIN_EVENT = "showRecycleBin";
  public static final String REDISPLAY_RECYCLE_BIN_EVENT = "redisplayRecycleBin";
  public static final String PURGE_EVENT = "purge";
  public static final String UNDROP_EVENT = "undrop";
  public static final String VIEW_CONTENT_EVENT = "viewContent";
  
  /**
   * Key names, as distinct from the event values above. PAGE_NAME, VALUE, EVENT and RET_URL are
   * the names under which a value is carried, for example the key "event" whose value is one of
   * the event strings.
   */
  public static final String PAGE_NAME = "pageName";
  public static final String VALUE = "value";
  public static final String EVENT = "event";
  public static final String RET_URL = "returnUrl";
  /**
   * This is an upper-case "DOWN", unlike the camel-case values around it. A case-sensitive
   * comparison against "down" would not match.
   */
  public static final String DOWN = "DOWN";
  public static final String TABLES = "tables";
  
  /**
   * Names for the data sources of the datafile, tablespace and corruption views. These are plain
   * strings, so a lookup by a misspelt name simply finds nothing instead of failing at compile
   * time.
   */
  public static final String BMR_DATAFILES_DATASOURCE = "bmrDatafilesDataSource";
  public static final String BMR_TABLESPACES_DATASOURCE = "bmrTablespacesDataSource";
  public static final String BMR_VIEW_CORRUPTION_DATASOURCE = "bmrViewCorruptionDataSource";
  
  /**
   * Bean names, kept apart from the BMR_ data source names above. The two groups use different
   * suffixes, "DataSourceBean" here and "DataSource" there, and should not be confused.
   */
  public static final String TABLESPACES_DS_BEAN = "tablespacesDataSourceBean";
  public static final String DATAFILES_DS_BEAN = "datafilesDataSourceBean";
  public static final String RESTORE_POINTS_DS_BEAN = "restorePointsDataSourceBean";
  
  /**
   * Names of the default, configuration and schedule beans or bundles, shared so that the code
   * storing an object and the code reading it use the same key.
   */
  public static final String DEFAULT_BEAN = "defaultBean";
  public static final String CONFIG_BEAN = "configBean";
  public static final String SCHEDULE_BUNDLE = "scheduleBundle";

  /**
   * BACKUP and RECOVERY are capitalised, while TSPITR is all lower case. Any comparison using
   * these has to respect that case.
   */
  public static final String BACKUP = "Backup";
  public static final String RECOVERY = "Recovery";
  public static final String TSPITR = "tspitr";
  
  /**
   * Prefix string for pages under the util area. Nothing in the code shown reads it, so how it is
   * joined to a page name is decided elsewhere.
   */
  public static final String PAGE_ROOT = "/util/";

  /**
   * Page indexes into pageNames. Index 1 has no constant and is never assigned, so pageNames[1]
   * stays null after initPageNames runs. The same holds for 6, 14 and 15 in this group.
   */
  public static final int PG_BACKUP_STRATEGY = 0;
  public static final int PG_BACKUP_TABLESPACES = 2;
  public static final int PG_BACKUP_DATAFILES = 3;
  public static final int PG_BACKUP_ARCHIVELOGS = 4;
  public static final int PG_BACKUP_OPTIONS = 5;
  /**
   * The index jumps from 5 to 7 and from 13 to 16. Adding a page in one of those gaps needs both a
   * new constant and a new assignment in initPageNames, or the slot stays null.
   */
  public static final int PG_BACKUP_CONFIGURATION = 7;
  public static final int PG_BACKUP_SCHEDULE = 8;
  public static final int PG_BACKUP_BASIC_DEST = 9;
  public static final int PG_BACKUP_SUMMARY_ADVANCED = 10;
  public static final int PG_BACKUP_SHOW_SCRIPT = 11;
  public static final int PG_BACKUP_AVAILABLE_TS = 12;
  public static final int PG_BACKUP_AVAILABLE_DF = 13;
  public static final int PG_BACKUP_BASIC_CONFIG = 16;
  public static final int PG_BACKUP_BASIC_SCHEDULE = 17;
  public static final int PG_BACKUP_SUMMARY_BASIC = 18;
  public static final int PG_BACKUP_SUCCESS = 19;
  public static final int PG_BACKUP_FAILURE = 20;
  /**
   * Indexes 21 to 25 are management pages, and 26 to 35 are configuration and catalog pages. Each
   * one is filled in initPageNames under its own heading there, not in numeric order.
   */
  public static final int PG_MNT_OPERATION = 21;
  public static final int PG_MNT_BACKUP = 22;
  public static final int PG_MNT_SUMMARY = 23;
  public static final int PG_MNT_CATALOG_FILES = 24;
  public static final int PG_MNT_STATUS = 25;
  public static final int PG_CONFIG_BACKUP_SET = 26;
  public static final int PG_CONFIG_DEVICE = 27;
  public static final int PG_CONFIG_OVERRIDE_POLICY = 28;
  public static final int PG_CONFIG_POLICY = 29;
  public static final int PG_EXCLUDED_TS = 30;
  public static final int PG_CATALOG_INFO = 31;
  public static final int PG_CATALOG_OPERATION = 32;
  public static final int PG_CATALOG_HOME = 33;
  public static final int PG_CATALOG_FUNCTION = 34;
  public static final int PG_CATALOG_CONFIRMATION = 35;
  /**
   * Recovery and restore pages run without gaps from 41 to 69. Indexes 36 to 40 have no constant
   * and stay null.
   */
  public static final int PG_RECOVERY_OBJECT = 41;
  public static final int PG_RECOVERY_AVAILABLE_TS = 42;
  public static final int PG_RECOVERY_TABLESPACES_PITR = 43;
  public static final int PG_RECOVERY_TSPITR = 44;
  public static final int PG_RECOVERY_DB_PITR = 45;
  public static final int PG_RECOVERY_RENAME = 46;
  public static final int PG_RECOVERY_TABLESPACES = 47;
  public static final int PG_RECOVERY_DATAFILES = 48;
  public static final int PG_RECOVERY_BACKUP = 49;
  public static final int PG_RECOVERY_RANGE = 50;
  public static final int PG_RECOVERY_BLOCK = 51;
  public static final int PG_RECOVERY_BLOCK_ID = 52;
  public static final int PG_RECOVERY_BLOCK_ADDRESS = 53;
  /**
   * PG_RESTORE_CONTROLFILE and the other PG_RESTORE_ pages share the recovery range and all map to
   * files under the recovery folder. The exception is PG_RESTORE_POINT, which is a separate String
   * constant near the end of the class.
   */
  public static final int PG_RESTORE_CONTROLFILE = 54;
  public static final int PG_RECOVERY_FLASHBACK_DB = 55;
  public static final int PG_RECOVERY_VIEW_CORRUPTED_BLOCKS = 56;
  public static final int PG_RECOVERY_SCHEDULE = 57;
  public static final int PG_DB_DOWN = 58;
  public static final int PG_RESTORE_SHOW_SCRIPT = 59;
  public static final int PG_RECOVERY_SUMMARY = 60;
  public static final int PG_RECOVERY_SHOW_SCRIPT = 61;
  /**
   * PG_RECOVERY_SUCCESS and PG_RECOVERY_FAILURE are separate from the backup pair 19 and 20. Each
   * pair points to its own status page.
   */
  public static final int PG_RECOVERY_SUCCESS = 62; 
  public static final int PG_RECOVERY_FAILURE = 63;
  public static final int PG_RECOVERY_AVAILABLE_DF = 64;
  public static final int PG_RESTORE_RC_INFO = 65;
  public static final int PG_RESTORE_CONTROLFILE_OPTIONS = 66;
  public static final int PG_RESTORE_CONFIRM = 67;
  public static final int PG_RESTORE_ERROR_DETAILS = 68;
  public static final int PG_SELECT_RESTORE_POINT = 69;
  /**
   * Index 71 is written as an explicit null in initPageNames. Index 70 has no constant at all, so
   * both look the same in the table, with no page path.
   */
  public static final int PG_RECOVERY_NULL_PAGE = 71;
  //Flashback
  public static final int PG_FB_SCN_TIME = 73;
  /**
   * Flashback pages take 73 to 99 with no gap. Index 72 has no constant and stays null, and so
   * does 100, which sits between this group and the shrink pages.
   */
  public static final int PG_FB_EVALUATE_ROWS = 74;
  public static final int PG_FB_SELECT_EVALUATE_COLS = 75;
  public static final int PG_FB_CHOOSE = 76;
  public static final int PG_FB_TXN_INFO = 77;
  public static final int PG_FB_FLASHBACK_TABLES = 78;
  public static final int PG_FB_SELECT_TABLE = 79;
  public static final int PG_FB_ENTER_COL_NAME = 80;
  public static final int PG_FB_SELECT_TABLES = 81;
  public static final int PG_FB_SELECT_SCHEMA = 82;
  public static final int PG_FB_DEPEND_OPTIONS = 83;
  public static final int PG_FB_SHOW_DEPEND = 84;
  public static final int PG_FB_DEPEND = 85;
  public static final int PG_FB_CUSTOMIZE_DEPEND = 86;
  public static final int PG_FB_SUMMARY = 87;
  public static final int PG_FB_FBTXN_SUMMARY = 88;
  public static final int PG_FB_SHOW_SQL = 89;
  public static final int PG_FB_WARNING = 90;
  public static final int PG_FB_ROW_CHANGES = 91;
  public static final int PG_FB_SHOW_ROW_HISTORY_SQL = 92;
  public static final int PG_FB_RECYCLE_BIN = 93;
  public static final int PG_FB_UNDROP_OBJ_SELECTION = 94;
  public static final int PG_FB_UNDROP_RENAME = 95;
  public static final int PG_FB_UNDROP_SUMMARY = 96;
  public static final int PG_FB_CONFIRMATION = 97;
  public static final int PG_FB_PURGE_CONFIRM = 98;
  /**
   * This is the last flashback index. The shrink group starts at 101, so a new flashback page
   * could use 100 without moving any other constant.
   */
  public static final int PG_FB_PURGE_SHOW_SQL = 99;
  //Shrink Advisor
  public static final int SHRINKADV_START = 101;
  /**
   * Shrink pages run from 101 to 123 with no gap. Unlike the recovery pages, their paths start
   * with "/" and, except for SHRINKADV_SHRINK_OPTIONS, carry no ".jsp" suffix.
   */
  public static final int SHRINKADV_TABLESPACES_DETAILED = 102;
  public static final int SHRINKADV_SEGMENTS = 103;
  public static final int SHRINKADV_SCHEMAS_DETAILED = 104;
  public static final int SHRINKADV_OPTIONS = 105;
  public static final int SHRINKADV_REVIEW = 106;
  public static final int SHRINKADV_TABLESPACES_DETAILED_ADD = 107;
  public static final int SHRINKADV_SCHEMA_OBJECTS_DETAILED_ADD = 108;
  public static final int SHRINKADV_SCHEDULE = 109;
  public static final int SHRINKADV_RECOMMENDATIONS = 110;
  /**
   * The _TB constants are tablespace views. Each has its own index and a path ending in "Tblspc",
   * next to its non-_TB partner.
   */
  public static final int SHRINKADV_RECOMMENDATIONS_TB = 111;  
  public static final int SHRINKADV_RELATED_SEGMENTS_DETAILED = 112;
  public static final int SHRINKADV_SHOW_SQL = 113;
  public static final int SHRINKADV_SHRINK_SCHEDULE = 114;
  public static final int SHRINKADV_SHOW_SHRINK_SQL = 115;
  public static final int SHRINKADV_SHRINK_OPTIONS = 116;
  public static final int SHRINKADV_ALL_RECOMMENDATIONS = 117;
  public static final int SHRINKADV_ALL_RECOMMENDATIONS_TB = 118;
  public static final int SHRINKADV_AUTO_JOB_CONFIG = 119;
  public static final int SHRINKADV_AUTO_RECOMMENDATIONS = 120;
  public static final int SHRINKADV_AUTO_RECOMMENDATIONS_TB = 121;
  public static final int SHRINKADV_SEGS_PROCESSED = 122;
  public static final int SHRINKADV_CHAINED_ROWS = 123;

  /**
   * Reorganisation pages come in groups of steps: object, schema, tablespace, and make-local.
   * Indexes 124 to 140 before this group have no constant and stay null.
   */
  public static final int REORG_OBJ_TYPE             = 141;
  public static final int REORG_OBJ_OBJECTS          = 142;
  public static final int REORG_OBJ_OPTIONS          = 143;
  public static final int REORG_OBJ_IMPACT_REPORT    = 144;
  public static final int REORG_OBJ_SCHEDULE         = 145;
  public static final int REORG_OBJ_REVIEW           = 146;
  public static final int REORG_SCH_TYPE             = 147;
  public static final int REORG_SCH_OBJECTS          = 148;
  public static final int REORG_SCH_OPTIONS          = 149;
  public static final int REORG_SCH_IMPACT_REPORT    = 150;
  public static final int REORG_SCH_SCHEDULE         = 151;
  public static final int REORG_SCH_REVIEW           = 152;
  public static final int REORG_TBSPC_TYPE           = 153;
  public static final int REORG_TBSPC_OBJECTS        = 154;
  public static final int REORG_TBSPC_OPTIONS        = 155;
  public static final int REORG_TBSPC_IMPACT_REPORT  = 156;
  public static final int REORG_TBSPC_SCHEDULE       = 157;
  public static final int REORG_TBSPC_REVIEW         = 158;
  /**
   * The make-local group has five steps and no type step, unlike the three six-step groups above
   * it. It starts at 159, right after REORG_TBSPC_REVIEW.
   */
  public static final int MAKE_LOCAL_TABLESPACE      = 159;
  public static final int MAKE_LOCAL_OPTIONS         = 160;
  public static final int MAKE_LOCAL_IMPACT_REPORT   = 161;
  public static final int MAKE_LOCAL_SCHEDULE        = 162;
  public static final int MAKE_LOCAL_REVIEW          = 163;
  /**
   * Indexes 164 to 170 are named but never assigned in initPageNames, so each of these slots is
   * null after initialisation.
   */
  public static final int REORG_RESERVED_164         = 164;
  public static final int REORG_RESERVED_165         = 165;
  public static final int REORG_RESERVED_166         = 166;
  public static final int REORG_RESERVED_167         = 167;
  public static final int REORG_RESERVED_168         = 168;
  public static final int REORG_RESERVED_169         = 169;
  public static final int REORG_RESERVED_170         = 170;

  /**
   * Statistics pages run from 171 to 195 with no gap. Their order here, with STATS_SCHEMA at 183
   * after STATS_CONFIGURE at 182, is not the order in which initPageNames assigns them.
   */
  public static final int STATS_SCOPE					     = 171;
  public static final int STATS_SCHEMA_OBJECTS	     = 172;
  public static final int STATS_SCHEMA_OBJECTS_ADD	 = 173;
  public static final int STATS_ACTION       				 = 174;
  public static final int STATS_OPTIONS_DATABASE     = 175;
  public static final int STATS_OPTIONS_PREFERENCES  = 176;
  public static final int STATS_OPTIONS_SELECT       = 177;
  public static final int STATS_OPTIONS_RESTORE      = 178;
  public static final int STATS_SCHEDULE             = 179;
  public static final int STATS_REVIEW               = 180;
  public static final int STATS_DB_SCHEDULE          = 181;
  public static final int STATS_CONFIGURE            = 182;
  /**
   * STATS_SCHEMA, STATS_SCHEMA_ADD and STATS_SCHEMA_TABLES_ADD come after the option and schedule
   * steps in numbering, although they map to selection pages.
   */
  public static final int STATS_SCHEMA = 183;
  public static final int STATS_SCHEMA_ADD = 184;
  public static final int STATS_SCHEMA_TABLES_ADD = 185;
  public static final int STATS_SELECT_SCHEMA = 186;
  public static final int STATS_EDIT_SHOW_SQL = 187;
  public static final int STATS_SHOW_SQL = 188;
  public static final int STATS_REPORT = 189;
  /**
   * STATS_ACTION_PRE10G has its own index and its own page path, separate from STATS_ACTION at
   * 174.
   */
  public static final int STATS_ACTION_PRE10G = 190;
  public static final int STATS_REPORT_OPERATIONS        = 191;
  public static final int STATS_REPORT_OBJ_ANALYZED      = 192;
  public static final int STATS_REPORT_OBJ_STALE_STATS   = 193;
  public static final int STATS_REPORT_OBJ_LOCKED_STATS  = 194;
  public static final int STATS_AUTO_OBJ_PROC            = 195;

  /**
   * ERROR_DETAILS at 200 maps to "/database/rec/errorDetails". That is a different path from
   * PG_RESTORE_ERROR_DETAILS at 68, which maps to a file under the recovery folder.
   */
  public static final int ERROR_DETAILS = 200;
  public static final int RECOVERY_CATALOGS = 201;

  /**
   * Catalog pages use 210 to 214, 220 and 230. Indexes 196 to 199, 202 to 209, 215 to 219 and 221
   * to 229 have no constant and stay null.
   */
  public static final int ADD_CATALOG_DB = 210;
  public static final int ADD_CATALOG_CREDS = 211;
  public static final int ADD_CATALOG_USER = 212;
  public static final int ADD_CATALOG_REVIEW = 213;
  public static final int ADD_CATALOG_SELECT_USER = 214;

  /**
   * REMOVE_CATALOG and UPGRADE_CATALOG are single pages, each standing alone in its own block of
   * ten indexes.
   */
  public static final int REMOVE_CATALOG = 220;

  /**
   * The page for 230 is "/database/rec/catalogItem/upgrade", in the same folder as the add and
   * remove pages.
   */
  public static final int UPGRADE_CATALOG = 230;
  
  /**
   * The rconfig pages at 231 to 237 are the highest indexes in use. The largest, 237, must stay
   * below MAX_PAGES (240) for initPageNames to write it.
   */
  public static final int PG_RCONVERT_CREDENTIALS			           = 231;
  public static final int PG_RCONVERT_HOSTLIST			             = 232;
  public static final int PG_RCONVERT_OPTIONS			             = 233;
  public static final int PG_RCONVERT_SPECIFY_SHARED_STORAGE	 = 234;
  public static final int PG_RCONVERT_REVIEW			             = 235;
  public static final int PG_RCONFIG_SUCCESS                   = 236;
  public static final int PG_RCONFIG_FAILURE                   = 237;  
  
  /**
   * RCONVERT_STEPS is 5, which equals the number of PG_RCONVERT_ page constants (231 to 235). No
   * code shown ties these counts to the page table.
   */
  public static final int RCONVERT_STEPS                       = 5;
  public static final int ADDINSTANCE_STEPS                    = 3;
  public static final int DELETEINSTANCE_STEPS                 = 3;

  /**
   * Size of the pageNames array. An index of 240 or more assigned in initPageNames would throw
   * ArrayIndexOutOfBoundsException there. For example, a new page at index 240 would need
   * MAX_PAGES raised to at least 241.
   */
  public static final int MAX_PAGES = 240;

  /**
   * Destination paths under /console/database. They are separate from the page paths in pageNames
   * and are never stored in the table.
   */
  public static final String BACKUP_DEST = 
    "/console/database/rec/backup";

  public static final String RECOVERY_DEST = 
    "/console/database/rec/recovery";
  
  public static final String FLASHBACK_DEST = 
    "/console/database/rec/flashback";

  public static final String MNT_DEST = 
    "/console/database/rec/mnt";
  
  public static final String CATALOG_DEST = 
    "/console/database/rec/catalog";
  
  public static final String CONFIG_DEST = 
    "/console/database/rec/config";
  
  public static final String RESTORE_POINT_DEST = 
    "/console/database/rec/restorePoint";
  
  public static final String CATALOG_LIST_DEST =
    "/console/database/rec/catalogList";
  
  public static final String CATALOG_ITEM_DEST =
    "/console/database/rec/catalogItem";
  
  /**
   * The rconfig destinations use a "rconfig" folder, unlike the "rec" folder used by the backup,
   * recovery, flashback and catalog destinations above.
   */
  public static final String RCONVERT_DEST =
    "/console/database/rconfig/rconvert";

  public static final String ADD_DEST =
    "/console/database/rconfig/addinstance";

  public static final String DELETE_DEST =
    "/console/database/rconfig/deleteinstance";

  /**
   * Table from page index to page path, indexed by the int constants above. It is null until
   * initPageNames runs, and afterwards any slot that was not assigned, such as index 1, holds
   * null.
   */
  public static String pageNames[];

  // Fills the page table on the first call; later calls leave it as is.
  public static synchronized void initPageNames()
  {
    // The check runs while holding the class lock, so two threads making the first call at once
    // build only one array, and the second one returns here.
    if (pageNames != null)
    {
      return;
    }
    // The array is assigned to the field before any slot is filled. From this point the null check
    // above makes every later call return at once.
    pageNames = new String[MAX_PAGES];
    // Backup Pages
    pageNames[PG_BACKUP_STRATEGY] = "database/rec/backup/backupStrategy.jsp";
    // Assignment order does not matter for the result, because each statement writes a different
    // slot. No index is assigned twice in this method, so no entry overrides an earlier one.
    pageNames[PG_BACKUP_TABLESPACES] = "database/rec/backup/backupTablespaces.jsp";
    pageNames[PG_BACKUP_DATAFILES] = "database/rec/backup/backupDatafiles.jsp";
    pageNames[PG_BACKUP_ARCHIVELOGS] = "database/rec/backup/backupArchivelogs.jsp";
    pageNames[PG_BACKUP_OPTIONS] = "database/rec/backup/backupOptions.jsp";
    pageNames[PG_BACKUP_CONFIGURATION] = "database/rec/backup/backupConfiguration.jsp";
    pageNames[PG_BACKUP_SCHEDULE] = "database/rec/backup/backupSchedule.jsp";
    pageNames[PG_BACKUP_SUMMARY_ADVANCED] = "database/rec/backup/backupSummaryAdvanced.jsp";
    pageNames[PG_BACKUP_SHOW_SCRIPT] = "database/rec/backup/backupShowScript.jsp";
    pageNames[PG_BACKUP_AVAILABLE_TS] = "database/rec/backup/backupAvailableTS.jsp";
    pageNames[PG_BACKUP_AVAILABLE_DF] = "database/rec/backup/backupAvailableDF.jsp";
    pageNames[PG_BACKUP_BASIC_DEST] = "database/rec/backup/backupBasicDest.jsp";
    pageNames[PG_BACKUP_BASIC_CONFIG] = "database/rec/backup/backupBasicConfig.jsp";
    pageNames[PG_BACKUP_BASIC_SCHEDULE] = "database/rec/backup/backupBasicSchedule.jsp";
    pageNames[PG_BACKUP_SUMMARY_BASIC] = "database/rec/backup/backupSummaryBasic.jsp";
    pageNames[PG_BACKUP_SUCCESS] = "database/rec/backup/backupStatusSuccess.jsp";
    pageNames[PG_BACKUP_FAILURE] = "database/rec/backup/backupStatusFailure.jsp";

    // Recovery Pages
    pageNames[PG_RECOVERY_OBJECT] = "database/rec/recovery/recoveryObject.jsp";
    // Recovery page paths are relative ("database/rec/...") and end in ".jsp", like the backup
    // pages. Code joining them to a root has to supply any leading slash itself.
    pageNames[PG_RECOVERY_AVAILABLE_TS] = "database/rec/recovery/recoveryAvailableTS.jsp";
    pageNames[PG_RECOVERY_AVAILABLE_DF] = "database/rec/recovery/recoveryAvailableDF.jsp";
    pageNames[PG_RECOVERY_TSPITR] = "database/rec/recovery/recoveryTSPITR.jsp";
    pageNames[PG_RECOVERY_TABLESPACES_PITR] = "database/rec/recovery/recoveryTablespacesPITR.jsp";
    pageNames[PG_RECOVERY_DB_PITR] = "database/rec/recovery/recoveryDatabasePITR.jsp";
    pageNames[PG_RECOVERY_RENAME] = "database/rec/recovery/recoveryRename.jsp";
    pageNames[PG_RECOVERY_TABLESPACES] = "database/rec/recovery/recoveryTablespaces.jsp";
    pageNames[PG_RECOVERY_DATAFILES] = "database/rec/recovery/recoveryDatafiles.jsp";
    pageNames[PG_RECOVERY_BACKUP] = "database/rec/recovery/recoveryBackup.jsp";
    pageNames[PG_RECOVERY_RANGE] = "database/rec/recovery/recoveryRange.jsp";
    pageNames[PG_RECOVERY_BLOCK] = "database/rec/recovery/recoveryBlock.jsp";
    pageNames[PG_RECOVERY_BLOCK_ID] = "database/rec/recovery/recoveryBlockID.jsp";
    pageNames[PG_RECOVERY_BLOCK_ADDRESS] = "database/rec/recovery/recoveryBlockAddress.jsp";
    pageNames[PG_RESTORE_CONTROLFILE] = "database/rec/recovery/restoreControlfile.jsp";
    pageNames[PG_RESTORE_CONTROLFILE_OPTIONS] = "database/rec/recovery/restoreControlfileOptions.jsp";
    pageNames[PG_RESTORE_CONFIRM] = "database/rec/recovery/restoreConfirm.jsp";
    pageNames[PG_RESTORE_ERROR_DETAILS] = "database/rec/recovery/errorDetails.jsp";
    pageNames[PG_RECOVERY_FLASHBACK_DB] = "database/rec/recovery/recoveryFlashbackDB.jsp";
    pageNames[PG_RECOVERY_VIEW_CORRUPTED_BLOCKS] = "database/rec/recovery/recoveryViewCorruptedBlocks.jsp";
    pageNames[PG_RECOVERY_SCHEDULE] = "database/rec/recovery/recoverySchedule.jsp";
    pageNames[PG_DB_DOWN] = "database/rec/recovery/dbDown.jsp";
    pageNames[PG_RECOVERY_SUMMARY] = "database/rec/recovery/recoverySummary.jsp";
    pageNames[PG_RESTORE_RC_INFO] = "database/rec/recovery/restoreRCInfo.jsp";
    pageNames[PG_SELECT_RESTORE_POINT] = "database/rec/recovery/selectRestorePoint.jsp";
    pageNames[PG_RESTORE_SHOW_SCRIPT] = "database/rec/recovery/restoreShowScript.jsp";
    pageNames[PG_RECOVERY_SHOW_SCRIPT] = "database/rec/recovery/recoveryShowScript.jsp";
    pageNames[PG_RECOVERY_SUCCESS] = "database/rec/recovery/recoveryStatusSuccess.jsp";
    pageNames[PG_RECOVERY_FAILURE] = "database/rec/recovery/recoveryStatusFailure.jsp";
    // This slot is set to null on purpose for PG_RECOVERY_NULL_PAGE. A reader of pageNames[71]
    // gets null, the same as for an index that was never assigned.
    pageNames[PG_RECOVERY_NULL_PAGE] = null; //empty page for no-op

    // Flashback Pages 
    pageNames[PG_FB_SCN_TIME] ="database/rec/flashback/flashbackSCNTime.jsp";
    // Flashback page paths follow the relative ".jsp" form. Three of them, SCN_TIME, EVALUATE_ROWS
    // and SELECT_EVALUATE_COLS, come first here, matching the lowest indexes in the flashback
    // range.
    pageNames[PG_FB_EVALUATE_ROWS] ="database/rec/flashback/evaluateRows.jsp";
    pageNames[PG_FB_SELECT_EVALUATE_COLS]= "database/rec/flashback/selectEvaluateColumns.jsp";
    pageNames[PG_FB_CHOOSE]= "database/rec/flashback/choose.jsp";
    pageNames[PG_FB_TXN_INFO]= "database/rec/flashback/transactionInfo.jsp";
    pageNames[PG_FB_FLASHBACK_TABLES]= "database/rec/flashback/flashbackTables.jsp";
    pageNames[PG_FB_SELECT_TABLE]= "database/rec/flashback/selectTableToEvaluate.jsp";
    pageNames[PG_FB_ENTER_COL_NAME]= "database/rec/flashback/enterColName.jsp";
    pageNames[PG_FB_SELECT_TABLES]= "database/rec/flashback/selectTablesToFlashback.jsp";
    pageNames[PG_FB_SELECT_SCHEMA]= "database/rec/flashback/selectSchemaPage.jsp";
    pageNames[PG_FB_DEPEND_OPTIONS]= "database/rec/flashback/dependOptions.jsp";
    pageNames[PG_FB_SHOW_DEPEND]= "database/rec/flashback/showDepend.jsp";
    pageNames[PG_FB_DEPEND]= "database/rec/flashback/depend.jsp";
    pageNames[PG_FB_CUSTOMIZE_DEPEND]= "database/rec/flashback/customizeDepend.jsp";
    pageNames[PG_FB_SUMMARY]= "database/rec/flashback/flashbackSummary.jsp";
    pageNames[PG_FB_FBTXN_SUMMARY]= "database/rec/flashback/fbTxnSummary.jsp";
    pageNames[PG_FB_SHOW_SQL]= "database/rec/flashback/showSQL.jsp";
    pageNames[PG_FB_WARNING]= "database/rec/flashback/warning.jsp";
    pageNames[PG_FB_ROW_CHANGES]= "database/rec/flashback/showRowChanges.jsp";
    pageNames[PG_FB_SHOW_ROW_HISTORY_SQL]= "database/rec/flashback/showRowHistorySQL.jsp";
    pageNames[PG_FB_RECYCLE_BIN]= "database/rec/flashback/recycleBin.jsp";
    pageNames[PG_FB_UNDROP_OBJ_SELECTION]= "database/rec/flashback/undropObjSelection.jsp";
    pageNames[PG_FB_UNDROP_RENAME]= "database/rec/flashback/undropRename.jsp";
    pageNames[PG_FB_UNDROP_SUMMARY]= "database/rec/flashback/undropSummary.jsp";
    pageNames[PG_FB_CONFIRMATION]= "database/rec/flashback/confirmation.jsp";
    pageNames[PG_FB_PURGE_CONFIRM]= "database/rec/flashback/purgeConfirm.jsp";
    pageNames[PG_FB_PURGE_SHOW_SQL]= "database/rec/flashback/purgeShowSQL.jsp";

    // Management Pages
    pageNames[PG_MNT_OPERATION] = "database/rec/mnt/mntOperation.jsp";
    // PG_MNT_OPERATION and PG_MNT_SUMMARY are filled here, while PG_MNT_BACKUP,
    // PG_MNT_CATALOG_FILES and PG_MNT_STATUS are filled further down under a separate heading. All
    // five still land under database/rec/mnt.
    pageNames[PG_MNT_SUMMARY] = "database/rec/mnt/mntSummary.jsp";

    // Configuration Pages
    pageNames[PG_CONFIG_BACKUP_SET] = "database/rec/config/configBackupSet.jsp";
    pageNames[PG_CONFIG_DEVICE] = "database/rec/config/configDevice.jsp";
    pageNames[PG_CONFIG_OVERRIDE_POLICY] = "database/rec/config/configOverridePolicy.jsp";
    pageNames[PG_CONFIG_POLICY] = "database/rec/config/configPolicy.jsp"; 
    pageNames[PG_EXCLUDED_TS] = "database/rec/config/excludedTS.jsp";

    // Backup Management Pages
    pageNames[PG_MNT_BACKUP] = "database/rec/mnt/mntBackupMgt.jsp";
    // The PG_MNT_ constants in the 21 to 25 range are split across two headings in this method. A
    // new management page can be added under either heading with the same result.
    pageNames[PG_MNT_CATALOG_FILES] = "database/rec/mnt/mntCatalogFiles.jsp";
    pageNames[PG_MNT_STATUS] = "database/rec/mnt/mntStatus.jsp"; 

    // Catalog Pages
    pageNames[PG_CATALOG_INFO] = "database/rec/catalog/catalogInfo.jsp";
    pageNames[PG_CATALOG_OPERATION] = "database/rec/catalog/catalogOperation.jsp";
    pageNames[PG_CATALOG_HOME] = "database/rec/catalog/catalogHome.jsp";
    // These two catalog entries have no ".jsp" suffix, unlike the three catalog entries before
    // them. Code that expects every recovery-area path to end in ".jsp" will not match them.
    pageNames[PG_CATALOG_FUNCTION] = "database/rec/catalog/catalogFunction";
    pageNames[PG_CATALOG_CONFIRMATION] = "database/rec/catalog/catalogConfirmation";
    
    //Shrink Advisor Pages
    pageNames[SHRINKADV_START] =  "/database/shrinkAdv/wizScope";
    // Shrink advisor paths are absolute, starting with "/", and extensionless, a different form
    // from the rec pages above.
    pageNames[SHRINKADV_TABLESPACES_DETAILED] =  "/database/shrinkAdv/wizSelectTablespacesDetailed";
    pageNames[SHRINKADV_SEGMENTS] =  "/database/shrinkAdv/wizSelectSegments";
    pageNames[SHRINKADV_SCHEMAS_DETAILED] =  "/database/shrinkAdv/wizSelectSchemaObjectsDetailed";
    pageNames[SHRINKADV_OPTIONS] =  "/database/shrinkAdv/wizOptions";
    pageNames[SHRINKADV_REVIEW] =  "/database/shrinkAdv/wizReview";
    pageNames[SHRINKADV_TABLESPACES_DETAILED_ADD] = "/database/shrinkAdv/wizAddTablespacesDetailed";
    pageNames[SHRINKADV_SCHEMA_OBJECTS_DETAILED_ADD] = "/database/shrinkAdv/wizAddSchemaObjectsDetailed";
    pageNames[SHRINKADV_SCHEDULE] =  "/database/shrinkAdv/wizSchedule";
    pageNames[SHRINKADV_RECOMMENDATIONS] = "/database/shrinkAdv/shrinkAdvRecommendations";
    pageNames[SHRINKADV_RECOMMENDATIONS_TB] = "/database/shrinkAdv/shrinkAdvRecommendationsTblspc";
    pageNames[SHRINKADV_RELATED_SEGMENTS_DETAILED] = "/database/shrinkAdv/wizRelatedSegmentsDetailed";
    pageNames[SHRINKADV_SHOW_SQL] = "/database/shrinkAdv/wizShowSql";
    pageNames[SHRINKADV_SHRINK_SCHEDULE] = "/database/shrinkAdv/shrinkSchedule";
    pageNames[SHRINKADV_SHOW_SHRINK_SQL] = "/database/shrinkAdv/showShrinkSql";
    // SHRINKADV_SHRINK_OPTIONS is the only shrink page here whose path ends in ".jsp".
    pageNames[SHRINKADV_SHRINK_OPTIONS] = "/database/shrinkAdv/shrinkAdvOptions.jsp";
    pageNames[SHRINKADV_ALL_RECOMMENDATIONS] = "/database/shrinkAdv/shrinkAdvAllRecommendations";
    pageNames[SHRINKADV_ALL_RECOMMENDATIONS_TB] = "/database/shrinkAdv/shrinkAdvAllRecommendationsTblspc";
    pageNames[SHRINKADV_AUTO_JOB_CONFIG] = "/database/shrinkAdv/shrinkAdvAutoJobConfig";
    pageNames[SHRINKADV_AUTO_RECOMMENDATIONS] = "/database/shrinkAdv/shrinkAdvAutoRecommendations";
    pageNames[SHRINKADV_AUTO_RECOMMENDATIONS_TB] = "/database/shrinkAdv/shrinkAdvAutoRecommendationsTblspc";
    pageNames[SHRINKADV_SEGS_PROCESSED] = "/database/shrinkAdv/shrinkAdvSegsProcessed";
    pageNames[SHRINKADV_CHAINED_ROWS] = "/database/shrinkAdv/shrinkAdvChainedRows";

    //Reorg Advisor Pages
    pageNames[REORG_OBJ_TYPE]		   = "/database/reorg/wizSelectReorgTypeStep"; 
    // Reorg page paths are shared between groups. For example, REORG_OBJ_TYPE, REORG_SCH_TYPE and
    // REORG_TBSPC_TYPE all map to "/database/reorg/wizSelectReorgTypeStep". A path therefore
    // cannot be mapped back to a single index.
    pageNames[REORG_OBJ_OBJECTS]	   = "/database/reorg/wizSelectSchemaObjectsStep";
    pageNames[REORG_OBJ_OPTIONS]	   = "/database/reorg/wizOptionsStep";
    pageNames[REORG_OBJ_IMPACT_REPORT] = "/database/reorg/wizImpactReportStep";
    pageNames[REORG_OBJ_SCHEDULE]	   = "/database/reorg/wizScheduleStep";
    pageNames[REORG_OBJ_REVIEW]		   = "/database/reorg/wizReviewStep";	 
				  
    // Within each group, only the objects step differs from the object group above: the schema
    // group uses wizSelectSchemaStep, and the other steps reuse the same paths.
    pageNames[REORG_SCH_TYPE]		   = "/database/reorg/wizSelectReorgTypeStep"; 
    pageNames[REORG_SCH_OBJECTS]	   = "/database/reorg/wizSelectSchemaStep";
    pageNames[REORG_SCH_OPTIONS]	   = "/database/reorg/wizOptionsStep";
    pageNames[REORG_SCH_IMPACT_REPORT] = "/database/reorg/wizImpactReportStep";
    pageNames[REORG_SCH_SCHEDULE]	   = "/database/reorg/wizScheduleStep";
    pageNames[REORG_SCH_REVIEW]		   = "/database/reorg/wizReviewStep";	 

    pageNames[REORG_TBSPC_TYPE]		   = "/database/reorg/wizSelectReorgTypeStep"; 
    pageNames[REORG_TBSPC_OBJECTS]	   = "/database/reorg/wizSelectTablespaceStep";
    pageNames[REORG_TBSPC_OPTIONS]	   = "/database/reorg/wizOptionsStep";
    pageNames[REORG_TBSPC_IMPACT_REPORT]= "/database/reorg/wizImpactReportStep";
    pageNames[REORG_TBSPC_SCHEDULE]	   = "/database/reorg/wizScheduleStep";
    pageNames[REORG_TBSPC_REVIEW]	   = "/database/reorg/wizReviewStep";	 

    // The make-local group reuses the tablespace-selection path of REORG_TBSPC_OBJECTS for its
    // first step, and the shared options, impact, schedule and review paths for the rest.
    pageNames[MAKE_LOCAL_TABLESPACE]	= "/database/reorg/wizSelectTablespaceStep";
    pageNames[MAKE_LOCAL_OPTIONS]	    = "/database/reorg/wizOptionsStep";
    pageNames[MAKE_LOCAL_IMPACT_REPORT] = "/database/reorg/wizImpactReportStep";
    pageNames[MAKE_LOCAL_SCHEDULE]	    = "/database/reorg/wizScheduleStep";
    pageNames[MAKE_LOCAL_REVIEW]	    = "/database/reorg/wizReviewStep";	 

    //Statistics Pages
    pageNames[STATS_SCOPE] = "/database/stats/wizScope";
    // Statistics pages are assigned in an order different from their index order.
    // STATS_SCHEMA_TABLES_ADD (185) is written before STATS_SCHEMA (183), which does not change
    // the table's contents.
    pageNames[STATS_SCHEMA_OBJECTS] = "/database/stats/wizSelectSchemaObjects";
    pageNames[STATS_SCHEMA_OBJECTS_ADD] = "/database/stats/wizAddSchemaObjects";
    pageNames[STATS_SCHEMA_TABLES_ADD] = "/database/stats/wizAddSchemaTables";
    pageNames[STATS_SCHEMA] = "/database/stats/wizSelectSchemas";
    pageNames[STATS_SCHEMA_ADD] = "/database/stats/wizAddSchemas";
    pageNames[STATS_ACTION]	= "/database/stats/wizAction";
    pageNames[STATS_OPTIONS_DATABASE] = "/database/stats/wizOptionsDatabase";
    pageNames[STATS_OPTIONS_SELECT] = "/database/stats/wizOptionsSelect";
    pageNames[STATS_OPTIONS_PREFERENCES] = "/database/stats/wizPreferences";
    pageNames[STATS_OPTIONS_RESTORE] = "/database/stats/wizOptionsRestore";
    pageNames[STATS_SCHEDULE] = "/database/stats/wizSchedule";
    pageNames[STATS_REVIEW] = "/database/stats/wizReview";
    pageNames[STATS_DB_SCHEDULE] = "/database/stats/wizDBSchedule";
    pageNames[STATS_CONFIGURE] = "/database/stats/wizConfigure";
    pageNames[STATS_SELECT_SCHEMA] = "/database/stats/wizSchemaLov";

    pageNames[STATS_EDIT_SHOW_SQL] = "/database/stats/wizPrefShowSQL";
    pageNames[STATS_SHOW_SQL] = "/database/stats/wizShowSql";
    pageNames[STATS_REPORT] = "/database/stats/wizReport";
    // STATS_ACTION_PRE10G maps to its own wizActionPre10g page, separate from the wizAction page
    // used for STATS_ACTION.
    pageNames[STATS_ACTION_PRE10G]	= "/database/stats/wizActionPre10g";
    
    pageNames[STATS_REPORT_OPERATIONS]        = "/database/stats/statsReportOperations";
    pageNames[STATS_REPORT_OBJ_ANALYZED]      = "/database/stats/statsReportObjAnalyzed";
    pageNames[STATS_REPORT_OBJ_STALE_STATS]   = "/database/stats/statsReportObjStaleStats";
    pageNames[STATS_REPORT_OBJ_LOCKED_STATS]  = "/database/stats/statsReportObjLockedStats";
    pageNames[STATS_AUTO_OBJ_PROC]            = "/database/stats/statsAutoObjProc";

    // Absolute, extensionless paths for the error-details page and the catalog list, matching the
    // ERROR_DETAILS and RECOVERY_CATALOGS indexes 200 and 201.
    pageNames[ERROR_DETAILS] = "/database/rec/errorDetails";
    pageNames[RECOVERY_CATALOGS] = "/database/rec/catalogList/listCatalog";

    // The add-catalog pages at 210 to 214 all live under catalogItem, the same folder as
    // REMOVE_CATALOG and UPGRADE_CATALOG below.
    pageNames[ADD_CATALOG_DB] = "/database/rec/catalogItem/addDatabase";
    pageNames[ADD_CATALOG_CREDS] = "/database/rec/catalogItem/addCredentials";
    pageNames[ADD_CATALOG_USER] = "/database/rec/catalogItem/addUser";
    pageNames[ADD_CATALOG_REVIEW] = "/database/rec/catalogItem/addReview";
    pageNames[ADD_CATALOG_SELECT_USER] = "/database/rec/catalogItem/selectUser";
    
    pageNames[REMOVE_CATALOG] = "/database/rec/catalogItem/remove";
    
    pageNames[UPGRADE_CATALOG] = "/database/rec/catalogItem/upgrade";
    
    // Rconfig paths return to the relative ".jsp" form. These are the last slots filled, and the
    // highest index here, 237, stays below MAX_PAGES.
    pageNames[PG_RCONVERT_CREDENTIALS]         = "database/rconfig/getCreds.jsp";
    pageNames[PG_RCONVERT_HOSTLIST]            = "database/rconfig/hostList.jsp";
    pageNames[PG_RCONVERT_OPTIONS]             = "database/rconfig/options.jsp";
    pageNames[PG_RCONVERT_SPECIFY_SHARED_STORAGE]    = "database/rconfig/specifySharedStorage.jsp";
    pageNames[PG_RCONVERT_REVIEW]              = "database/rconfig/review.jsp";
    pageNames[PG_RCONFIG_SUCCESS]              = "database/rconfig/rconfigStatusSuccess.jsp";
    pageNames[PG_RCONFIG_FAILURE]              = "database/rconfig/rconfigStatusFailure.jsp";

  }
  
  /**
   * Restore point pages are plain String constants, not indexes into pageNames. They are available
   * without calling initPageNames and cannot be looked up by number.
   */
  public static final String PG_RESTORE_POINT = "database/rec/restorePoint/restorePointMgmt.jsp";
  public static final String PG_RESTORE_POINT_CREATE = "database/rec/restorePoint/restorePointCreate.jsp";
  public static final String PG_RESTORE_POINT_CONFIRM = "database/rec/restorePoint/restorePointConfirm.jsp";
}
