/*
 * Constants shared across the database clone wizard. They cover event and request names, table
 * identifiers, page paths, option values and column positions within file-table rows. Because the
 * interface extends DBCloneSqlList, a class that implements it sees every SQL string here and
 * there by simple name, as DBCloneUIDataSource does. That class matches a data source's type
 * against the *_TABLE values and hides columns by the *_INDEX values, so changing one of those
 * numbers changes which column it hides.
 */
package oracle.sysman.db.util.dbclone;

/**
 * There are no methods. Every field in an interface is implicitly public, static and final, so the
 * repeated modifiers below add nothing. Strings built only from literals and other constants are
 * constant expressions, and their values are copied into the classes that use them, so those
 * classes must be rebuilt when a value here changes.
 */
public interface DBCloneConstants extends DBCloneSqlList
{
    /**
     * Set to false, so any branch that tests this flag never runs. Switching it on takes effect
     * only once the classes that read it are rebuilt.
     */
    public static final boolean DEBUG = false;

    /**
     * The literal 'host' is also written directly into the OH_LIST_FIRSTCLAUSE and
     * GET_MANAGED_HOST_NAMES queries, so changing this value does not change them.
     */
    public final static String HOST_TARGET_TYPE                 = "host";
    public static final String LOG_CATEGORY                     = "em.jobs.dbclone";
    /**
     * These three are bare file names with no directory part.
     */
    public static final String LSNR_FILE_NAME                   = "listener.ora";
    public static final String TNSNAMES_FILE_NAME               = "tnsnames.ora";
    public static final String SQLNET_FILE_NAME                 = "sqlnet.ora";
    /**
     * The literal 'oracle_database' also appears directly in the SRC_DB_HOST_NAME and
     * GET_MANAGED_DATABASE_NAMES queries.
     */
    public static final String ORACLE_DATABASE_TARGET_TYPE      = "oracle_database";
    /**
     * Holds the same text as SOURCE further down, so a string comparison cannot tell the two
     * apart.
     */
    public static final String SOURCE_NAME                      = "source";
    public static final String VALUE_NAME                       = "value";
    public static final String EVENT_NAME                       = "event";
    public static final String PAGE_NAME                        = "pageName";
    public static final String SELECTED                         = "selected";
    public static final String SELECT_DEST_TABLE                = "selectDestTable";
    /**
     * These table names are compared by DBCloneUIDataSource against a data source's type. DF, CF,
     * LF, TF and EF tables each have columns it hides, while DO_TABLE matches none of its rules,
     * so a directory-object table shows every column.
     */
    public static final String DF_TABLE                         = "datafileListTable";
    public static final String CF_TABLE                         = "controlfileListTable";
    public static final String LF_TABLE                         = "logfileListTable";
    public static final String TF_TABLE                         = "tempfileListTable";
    public static final String DO_TABLE                         = "directoryObjListTable";
    public static final String EF_TABLE                         = "externalFileListTable";
    /**
     * Evaluates to 'selectDestTable:selected', joining the table name and SELECTED with a colon.
     */
    public static final String DEST_SELECTED_NAME               = SELECT_DEST_TABLE  + ":" + SELECTED;
    /**
     * For a data source of this type or SELECT_HOST_TABLE, DBCloneUIDataSource gives every column
     * the form value name 'Hidden'.
     */
    public static final String SELECT_DATABASE_TABLE            = "selectDatabaseTable";
    public static final String SELECT_HOST_TABLE                = "selectHostTable";    
    public static final String GOTO_EVENT                       = "goto";
    public static final String CUSTOMIZE_EVENT                  = "customize";
    public static final String SUBMIT_CLONE_JOB_EVENT           = "submitCloneJob";
    public static final String APPLY_CUSTOMIZE_EVENT            = "applyCustomize";
    public static final String REVERT_CUSTOMIZE_EVENT           = "revertCustomize";
    public static final String CANCEL_CUSTOMIZE_EVENT           = "cancelCustomize";
    public static final String POPULATE_DF_DIR_EVENT            = "populateDfDir";
    public static final String POPULATE_CF_DIR_EVENT            = "populateCfDir";
    public static final String POPULATE_LF_DIR_EVENT            = "populateLfDir";
    public static final String POPULATE_TF_DIR_EVENT            = "populateTfDir";
    public static final String POPULATE_DO_DIR_EVENT            = "populateDoDir";    
    public static final String POPULATE_EF_DIR_EVENT            = "populateEfDir";    
    public static final String RESET_EVENT                      = "reset";
    /**
     * The same text appears as the literal 'event=resetECM' in the link built by
     * DBCloneData.getDBCloneLink, so renaming this value alone would not change that link.
     */
    public static final String RESET_EVENT_ECM                  = "resetECM";
    public static final String START_WIZ_ECM                    = "startWizECM";
    public static final String CONTINUE_EVENT                   = "continueEvent";
    public static final String SEARCH_HOST_EVENT                = "searchHost";
    public static final String SELECT_DATABASE_EVENT            = "selectDatabase";
    public static final String SELECT_HOST_EVENT                = "selectHost";
    public static final String SELECT_DATABASE_CHANGE_SEARCH_EVENT = "changeDatabaseSearchCriteria";
    public static final String SELECT_HOST_CHANGE_SEARCH_EVENT  = "changeHostSearchCriteria";
    public static final String WARNING_NO_EVENT                 = "warningNo";
    public static final String WARNING_YES_EVENT                = "warningYes";
    /**
     * Matched exactly as spelled, so every sender and handler of this event must use this same
     * string.
     */
    public static final String ADD_ASM_EVENT                   = "addAsmTaget";    
    /**
     * Each option value from here down to ASM_STORAGE is the constant's own name as a string; for
     * example NEW_BS holds 'NEW_BS'.
     */
    public static final String NEW_BS                           = "NEW_BS";
    public static final String EXISTING_BS                      = "EXISTING_BS";
    public static final String KEEP_SOURCE_DIR                  = "KEEP_SOURCE_DIR"; 
    public static final String CONVERT_OFA_DIR                  = "CONVERT_OFA_DIR";
    public static final String DELETE_BS                        = "DELETE_BS";
    public static final String RETAIN_BS                        = "RETAIN_BS";
    public static final String TRANSFER                         = "TRANSFER";
    public static final String FTP                              = "FTP";
    public static final String NFS                              = "NFS";
    public static final String HTTP                             = "HTTP";
    public static final String IMMEDIATE                        = "IMMEDIATE";
    public static final String LATER                            = "LATER";
    public static final String NOARCHIVELOG                     = "NOARCHIVELOG";
    public static final String ARCHIVELOG                       = "ARCHIVELOG";
    public static final String FILE_SYSTEM                      = "FILE_SYSTEM";
    public static final String RAW_DEVICES                      = "RAW_DEVICES";
    public static final String ASM_STORAGE                      = "ASM_STORAGE";
    /**
     * Ends with a slash, so each page path below is made by plain concatenation; for example
     * STARTING_PAGE becomes 'database/dbclone/dbClone_StartingPage'.
     */
    public static final String DBCLONE_ROOT                     = "database/dbclone/";
    public static final String STARTING_PAGE                    = DBCLONE_ROOT + "dbClone_StartingPage";
    public static final String SOURCE_OPTIONS_PAGE              = DBCLONE_ROOT + "dbClone_SourceOptions";
    public static final String ARCHIVING_MODE_PAGE              = DBCLONE_ROOT + "dbClone_ArchivingMode";
    public static final String SELECT_DEST_PAGE                 = DBCLONE_ROOT + "dbClone_SelectDest";
    public static final String ASM_INSTANCE_PAGE                = DBCLONE_ROOT + "dbClone_AsmInstance";
    public static final String ASM_INSTANCE_LOGIN_PAGE          = DBCLONE_ROOT + "dbClone_AsmInstanceLogin";    
    public static final String DEST_OPTIONS_PAGE                = DBCLONE_ROOT + "dbClone_DestOptions";
    public static final String DEST_OPTIONS_DIF_HOST_PAGE       = DBCLONE_ROOT + "dbClone_DestOptionsDiffHost";
    public static final String MULTIPLEX_PAGE                   = DBCLONE_ROOT + "dbClone_MultiplexLocations";
    public static final String MULTIPLEX_OMF_PAGE               = DBCLONE_ROOT + "dbClone_MultiplexLocationsOmf";
    public static final String REDOLOGS_CONTROLFILES_PAGE       = DBCLONE_ROOT + "dbClone_RedologsControlfiles";
    /**
     * Unlike its neighbours, this name has no _PAGE suffix, but it is built the same way from
     * DBCLONE_ROOT.
     */
    public static final String REDOLOGS_CONTROLFILES_OMF        = DBCLONE_ROOT + "dbClone_RedologsControlfilesOmf";
    public static final String ADV_DEST_OPTIONS_PAGE            = DBCLONE_ROOT + "dbClone_AdvDestOptions";
    public static final String ADV_DEST_OPTIONS_ASM_PAGE        = DBCLONE_ROOT + "dbClone_AdvDestOptionsAsm";
    public static final String SCHEDULE_PAGE                    = DBCLONE_ROOT + "dbClone_Schedule";
    public static final String REVIEW_PAGE                      = DBCLONE_ROOT + "dbClone_Review";
    public static final String VIEW_SOURCE_DB_FILES_PAGE        = DBCLONE_ROOT + "dbClone_ViewSourceDatabaseFiles";
    public static final String SUBMIT_CONFIRM_PAGE              = DBCLONE_ROOT + "dbClone_Confirm";
    public static final String SUBMIT_ERROR_PAGE                = DBCLONE_ROOT + "dbClone_Error";
    public static final String SELECT_DATABASE_PAGE             = DBCLONE_ROOT + "dbClone_SelectDatabase";
    public static final String SELECT_HOST_PAGE                 = DBCLONE_ROOT + "dbClone_SelectHost";
    public static final String WARNING_PAGE                     = DBCLONE_ROOT + "dbClone_Warning";
    /**
     * Step numbers are held as the strings '1' to '7', not as ints, so they compare with equals
     * rather than ==.
     */
    public static final String STEP_1_INDEX                     = "1";
    public static final String STEP_2_INDEX                     = "2";
    public static final String STEP_3_INDEX                     = "3";
    public static final String STEP_4_INDEX                     = "4";
    public static final String STEP_5_INDEX                     = "5";
    public static final String STEP_6_INDEX                     = "6";
    public static final String STEP_7_INDEX                     = "7";
    /**
     * Plain ints, unlike the string step indexes above. The value with no archiving (6) is one
     * greater than the one with archiving (5).
     */
    public static final int MAX_NAV_VALUE_ARCH                  = 5;
    public static final int MAX_NAV_VALUE_NO_ARCH               = 6;
    public static final String DBCLONE_BEAN                     = "dbCloneBean";
    public static final String INDEX                            = "index";
    public static final String ALL_DIR                          = "allDir";
    public static final String SOURCE                           = "source";
    public static final String DESTINATION                      = "destination";
    /**
     * Same text as the key that DBCloneData.getDBCloneLink puts into its dictionary, where it is
     * written as a literal rather than through this constant.
     */
    public static final String DBCLONE_LINK                     = "DBCloneLink";
    /**
     * An OS type string, 'Windows'; DIR_TOKEN and NT_DIR_TOKEN hold the two path separators.
     */
    public static final String OS_TYPE_NT                       = "Windows";
    public static final String DIR_TOKEN                        = "/";
    /**
     * The escaped literal holds a single backslash, so the string's length is 1.
     */
    public static final String NT_DIR_TOKEN                     = "\\";
    public static final String DBS                              = "dbs";
    public static final String DBS_NT                           = "database";
    public static final String ORADATA                          = "oradata";
    /**
     * Extensions are stored without a leading dot, so a file name ending in .dbf needs the dot
     * added when it is put together.
     */
    public static final String DBF                              = "dbf";
    public static final String CTL                              = "ctl";
    public static final String LOG                              = "log";
    public static final String NETWORK                          = "network";
    public static final String ADMIN                            = "admin"; 
    public static final String FLASH_RECOVERY_AREA              = "flash_recovery_area";    
    /**
     * Positions 0 to 5 in a datafile row. DBCloneUIDataSource always hides DATAFILE_ID_INDEX (5)
     * and hides DATAFILE_NAME_INDEX (4) only when destinations are hidden.
     */
    public static final int DATAFILE_ORIG_NAME_INDEX            = 0;
    public static final int DATAFILE_TABLESPACE_INDEX           = 1;
    public static final int DATAFILE_STATUS_INDEX               = 2;
    public static final int DATAFILE_SIZE_INDEX                 = 3;
    public static final int DATAFILE_NAME_INDEX                 = 4;
    public static final int DATAFILE_ID_INDEX                   = 5;
    /**
     * Positions 0 to 8 in a temp file row. The first six match the datafile layout.
     * DBCloneUIDataSource always hides 5 to 8 (id, autoextend, next size, max size), leaving 0 to
     * 4 visible unless destinations are hidden, which also drops 4.
     */
    public static final int TEMP_FILE_ORIG_NAME_INDEX           = 0;
    public static final int TEMP_FILE_TABLESPACE_INDEX          = 1;
    public static final int TEMP_FILE_STATUS_INDEX              = 2;
    public static final int TEMP_FILE_SIZE_INDEX                = 3;
    public static final int TEMP_FILE_NAME_INDEX                = 4;
    public static final int TEMP_FILE_ID_INDEX                  = 5;
    public static final int TEMP_FILE_AUTOEXTEND_INDEX          = 6;
    public static final int TEMP_FILE_NEXTSIZE_INDEX            = 7;
    public static final int TEMP_FILE_MAXSIZE_INDEX             = 8;
    /**
     * Control file rows have three positions. Status (2) is always hidden and name (1) is hidden
     * along with destinations, which then leaves only the original name showing.
     */
    public static final int CONTROL_FILE_ORIG_NAME_INDEX        = 0;
    public static final int CONTROL_FILE_NAME_INDEX             = 1;
    public static final int CONTROL_FILE_STATUS_INDEX           = 2;
    /**
     * Log file rows put the id first at 0, whereas datafile rows put it last at 5. Status (4) is
     * always hidden, and name (3) is hidden along with destinations.
     */
    public static final int LOG_FILE_ID_INDEX                   = 0;
    public static final int LOG_FILE_ORIG_NAME_INDEX            = 1;
    public static final int LOG_FILE_SIZE_INDEX                 = 2;
    public static final int LOG_FILE_NAME_INDEX                 = 3;
    public static final int LOG_FILE_STATUS_INDEX               = 4;
    /**
     * No position in a directory object row is hidden by DBCloneUIDataSource, even when
     * destinations are hidden.
     */
    public static final int DIRECTORY_OBJ_NAME_INDEX            = 0;
    public static final int DIRECTORY_OBJ_ORIG_PATH_INDEX       = 1;
    public static final int DIRECTORY_OBJ_PATH_INDEX            = 2;
    /**
     * In external file rows the id (4) is always hidden. Destination hiding does not apply to this
     * table type.
     */
    public static final int EXTERNAL_FILE_NAME_INDEX            = 0;
    public static final int EXTERNAL_FILE_ORIG_DIR_NAME_INDEX   = 1;
    public static final int EXTERNAL_FILE_SIZE_INDEX            = 2;
    public static final int EXTERNAL_FILE_DIR_NAME_INDEX        = 3;
    public static final int EXTERNAL_FILE_ID_INDEX              = 4;             
    /**
     * Message severity strings, in lower case, unlike the upper-case option values above.
     */
    public static final String  ERROR                           = "error";
    public static final String  WARNING                         = "warning";
    public static final String  INFO                            = "info";    
}
