/*
 * Holds only public static final String constants, and each one's text is identical to its own
 * name, so a caller can refer to a checked identifier rather than a raw literal when it needs one
 * of the import message keys. The constants are grouped by comment banners into titles for the
 * file-based import pages, titles for the network import pages, page labels and options, error
 * messages, and network read titles and errors. There is no instance state and no method, so
 * nothing depends on call order. Each value is a compile-time constant that Java inlines into the
 * classes that reference it, so a changed value reaches those callers only after they are
 * recompiled.
 */
package oracle.sysman.db.rsc.impexp;

/**
 * The ImportMsgID is a list of constant IDs used for flagging messages
 * in the import RSC message bundles.
 */
public class ImportMsgID
{
  //----------------------------------------------------------------------------
  //---                 Import Page Titles                                   ---
  //----------------------------------------------------------------------------
  static public final String TITLE_INTRODUCTION              = "TITLE_INTRODUCTION";
  /**
   * Every key in this banner group begins with TITLE_ followed by a page name; the network group
   * below repeats most of these names with a TITLE_NETWORK_ prefix, so a page present in both
   * flows has two separate keys.
   */
  static public final String TITLE_FILES                     = "TITLE_FILES";
  static public final String TITLE_REORDER_FILES             = "TITLE_REORDER_FILES";
  static public final String TITLE_CREDENTIALS               = "TITLE_CREDENTIALS";
  static public final String TITLE_IMPORT_TYPE               = "TITLE_IMPORT_TYPE";
  /**
   * This read-processing title has no counterpart inside the network title block; its network
   * twin, TITLE_NETWORK_READ_PROCESSING, is declared further down with the other network read
   * keys.
   */
  static public final String TITLE_IMPORT_READ_PROCESSING    = "TITLE_IMPORT_READ_PROCESSING";
  static public final String TITLE_SELECT_USERS              = "TITLE_SELECT_USERS";
  static public final String TITLE_SELECT_TABLES             = "TITLE_SELECT_TABLES";
  static public final String TITLE_SELECT_TABLESPACES        = "TITLE_SELECT_TABLESPACES";
  static public final String TITLE_AVAILABLE_USERS           = "TITLE_AVAILABLE_USERS";
  static public final String TITLE_AVAILABLE_TABLES          = "TITLE_AVAILABLE_TABLES";
  static public final String TITLE_AVAILABLE_TABLESPACES     = "TITLE_AVAILABLE_TABLESPACES";
  static public final String TITLE_USER_MAPPING              = "TITLE_USER_MAPPING";
  static public final String TITLE_OPTIONS                   = "TITLE_OPTIONS";
  static public final String TITLE_SCHEDULE                  = "TITLE_SCHEDULE";
  static public final String TITLE_SUMMARY                   = "TITLE_SUMMARY";
  /**
   * Closes the file-flow titles; the network block ends with the matching
   * TITLE_NETWORK_DIRECTORY_OBJECT_CREATE.
   */
  static public final String TITLE_DIRECTORY_OBJECT_CREATE   = "TITLE_DIRECTORY_OBJECT_CREATE";

  //----------------------------------------------------------------------------
  //---               Network Import Page Titles                             ---
  //----------------------------------------------------------------------------
  static public final String TITLE_NETWORK_INTRODUCTION              = "TITLE_NETWORK_INTRODUCTION";
  /**
   * The network group mirrors the file group name for name, but it adds ESTIMATE_PROCESSING and
   * ESTIMATE titles that the file group lacks, and it omits the read-processing title.
   */
  static public final String TITLE_NETWORK_FILES                     = "TITLE_NETWORK_FILES";
  static public final String TITLE_NETWORK_REORDER_FILES             = "TITLE_NETWORK_REORDER_FILES";
  static public final String TITLE_NETWORK_CREDENTIALS               = "TITLE_NETWORK_CREDENTIALS";
  static public final String TITLE_NETWORK_IMPORT_TYPE               = "TITLE_NETWORK_IMPORT_TYPE";
  static public final String TITLE_NETWORK_SELECT_USERS              = "TITLE_NETWORK_SELECT_USERS";
  static public final String TITLE_NETWORK_SELECT_TABLES             = "TITLE_NETWORK_SELECT_TABLES";
  static public final String TITLE_NETWORK_SELECT_TABLESPACES        = "TITLE_NETWORK_SELECT_TABLESPACES";
  static public final String TITLE_NETWORK_AVAILABLE_USERS           = "TITLE_NETWORK_AVAILABLE_USERS";
  static public final String TITLE_NETWORK_AVAILABLE_TABLES          = "TITLE_NETWORK_AVAILABLE_TABLES";
  static public final String TITLE_NETWORK_AVAILABLE_TABLESPACES     = "TITLE_NETWORK_AVAILABLE_TABLESPACES";
  static public final String TITLE_NETWORK_USER_MAPPING              = "TITLE_NETWORK_USER_MAPPING";
  static public final String TITLE_NETWORK_OPTIONS                   = "TITLE_NETWORK_OPTIONS";
  /**
   * One of the two estimate-related titles found only in the network group; the other is
   * TITLE_NETWORK_ESTIMATE two lines below.
   */
  static public final String TITLE_NETWORK_ESTIMATE_PROCESSING       = "TITLE_NETWORK_ESTIMATE_PROCESSING";
  static public final String TITLE_NETWORK_SCHEDULE                  = "TITLE_NETWORK_SCHEDULE";
  static public final String TITLE_NETWORK_SUMMARY                   = "TITLE_NETWORK_SUMMARY";
  static public final String TITLE_NETWORK_ESTIMATE                  = "TITLE_NETWORK_ESTIMATE";
  static public final String TITLE_NETWORK_DIRECTORY_OBJECT_CREATE   = "TITLE_NETWORK_DIRECTORY_OBJECT_CREATE";

  /**
   * From here the keys have no banner; they mix page labels, option texts, hints and error texts,
   * so the prefix or suffix of a name is the only grouping shown.
   */
  static public final String IMPORT_FILES="IMPORT_FILES";
  static public final String IMPORT_DBLINK="IMPORT_DBLINK";
  static public final String IMPORT_TYPE="IMPORT_TYPE";
  static public final String USER_MAPPING="USER_MAPPING";
  /**
   * The key text is just the bare word, so any lookup that uses the same word in the same bundle
   * resolves to the same entry.
   */
  static public final String DATA="DATA";
  static public final String IMPORT="IMPORT";
  static public final String INTRO_TEXT="INTRO_TEXT";
  static public final String SPECIFY_IMPORT_FILES="SPECIFY_IMPORT_FILES";
  static public final String SELECT_IMPORT_CHOICES="SELECT_IMPORT_CHOICES";
  /**
   * The manual and read choices each come with a _MORE key, and the read and manual choices also
   * split into FILE and DB forms, giving pairs such as IMPORT_CHOICE_READ_FILE with
   * IMPORT_CHOICE_READ_FILE_MORE.
   */
  static public final String IMPORT_CHOICE_MANUAL="IMPORT_CHOICE_MANUAL";
  static public final String IMPORT_CHOICE_MANUAL_MORE="IMPORT_CHOICE_MANUAL_MORE";
  static public final String IMPORT_CHOICE_MANUAL_DB_MORE="IMPORT_CHOICE_MANUAL_DB_MORE";
  static public final String IMPORT_CHOICE_READ_FILE="IMPORT_CHOICE_READ_FILE";
  static public final String IMPORT_CHOICE_READ_DB="IMPORT_CHOICE_READ_DB";
  static public final String IMPORT_CHOICE_READ_FILE_MORE="IMPORT_CHOICE_READ_FILE_MORE";
  static public final String IMPORT_CHOICE_READ_DB_MORE="IMPORT_CHOICE_READ_DB_MORE";
  static public final String IMPORT_FILE_ERROR="IMPORT_FILE_ERROR";
  /**
   * Per-row file error; FILE_AT_ROW_HAS_NO_READ_PERMISSIONS in the error block below is the second
   * key of this per-row kind.
   */
  static public final String FILE_AT_ROW_DOES_NOT_EXIST_ERROR="FILE_AT_ROW_DOES_NOT_EXIST_ERROR";
  /**
   * A single key for comma-separated-list text; the constant carries no separator itself, only the
   * name of the entry.
   */
  static public final String COMMA_SEPARATED_LIST="COMMA_SEPARATED_LIST";
  static public final String WHAT_IMPORT_TYPE="WHAT_IMPORT_TYPE";
  static public final String ENTIRE_FILE="ENTIRE_FILE";
  static public final String ENTIRE_DATABASE="ENTIRE_DATABASE";
  static public final String IMPORT_USER_MANUAL="IMPORT_USER_MANUAL";
  static public final String IMPORT_TABLE_MANUAL="IMPORT_TABLE_MANUAL";
  static public final String IMPORT_TABLESPACE_MANUAL="IMPORT_TABLESPACE_MANUAL";
  static public final String IMPORT_TRANSPORT_TABLESPACE_MANUAL="IMPORT_TRANSPORT_TABLESPACE_MANUAL";
  /**
   * The five _COLON keys that follow are labels for users, tables, tablespaces, owners and
   * datafiles, kept apart from the SPECIFY_ keys further down.
   */
  static public final String USERS_COLON="USERS_COLON";
  static public final String TABLES_COLON="TABLES_COLON";
  static public final String TABLESPACES_COLON="TABLESPACES_COLON";
  static public final String OWNERS_COLON="OWNERS_COLON";
  static public final String DATAFILES_COLON="DATAFILES_COLON";
  /**
   * Two field-level error keys, one for the from-user entry and one for the table entry.
   */
  static public final String FROM_USER_ERROR="FROM_USER_ERROR";
  static public final String TABLES_ERROR="TABLES_ERROR";
  static public final String IMPORT_DATABASE_FILE="IMPORT_DATABASE_FILE";
  static public final String IMPORT_USER_FILE="IMPORT_USER_FILE";
  static public final String IMPORT_TABLE_FILE="IMPORT_TABLE_FILE";
  /**
   * The _10I suffix marks a second key beside IMPORT_TABLE_FILE; SPECIFY_IMPORT_FILES_10I further
   * down follows the same pattern beside SPECIFY_IMPORT_FILES.
   */
  static public final String IMPORT_TABLE_FILE_10I="IMPORT_TABLE_FILE_10I";
  static public final String IMPORT_TABLESPACE_FILE="IMPORT_TABLESPACE_FILE";
  static public final String IMPORT_TRANSPORT_TABLESPACE_FILE="IMPORT_TRANSPORT_TABLESPACE_FILE";
  /**
   * Message key for the files-being-read text, separate from the read-processing page title.
   */
  static public final String IMPORT_FILES_BEING_READ="IMPORT_FILES_BEING_READ";
  static public final String SPECIFY_USERS="SPECIFY_USERS";
  static public final String SPECIFY_TABLES="SPECIFY_TABLES";
  static public final String SPECIFY_TABLESPACES="SPECIFY_TABLESPACES";
  static public final String SPECIFY_TRANSPORT_TABLESPACES="SPECIFY_TRANSPORT_TABLESPACES";
  /**
   * Two keys about table schemas: one for tables from the same schema and one for tables from this
   * schema.
   */
  static public final String TABLES_FROM_SAME_SCHEMA="TABLES_FROM_SAME_SCHEMA";
  static public final String TABLES_FROM_THIS_SCHEMA="TABLES_FROM_THIS_SCHEMA";
  /**
   * Selection errors for the user and table pages; there is no tablespace counterpart in this run.
   */
  static public final String SELECT_USER_ERROR="SELECT_USER_ERROR";
  static public final String SELECT_TABLE_ERROR="SELECT_TABLE_ERROR";
  /**
   * Remapping uses three blocks of four keys, for schemas, tablespaces and datafiles, each block
   * holding a source label, a destination label, a YOU_CAN_MAP_ explanation and a REMAP_..._HEADER
   * key.
   */
  static public final String SOURCE_SCHEMA="SOURCE_SCHEMA";
  static public final String DESTINATION_SCHEMA="DESTINATION_SCHEMA";
  static public final String YOU_CAN_MAP_SCHEMAS="YOU_CAN_MAP_SCHEMAS";
  static public final String REMAP_SCHEMAS_HEADER="REMAP_SCHEMAS_HEADER";
  static public final String SOURCE_TABLESPACE="SOURCE_TABLESPACE";
  static public final String DESTINATION_TABLESPACE="DESTINATION_TABLESPACE";
  static public final String YOU_CAN_MAP_TABLESPACES="YOU_CAN_MAP_TABLESPACES";
  static public final String REMAP_TABLESPACES_HEADER="REMAP_TABLESPACES_HEADER";
  static public final String SOURCE_DATAFILE="SOURCE_DATAFILE";
  static public final String DESTINATION_DATAFILE="DESTINATION_DATAFILE";
  static public final String YOU_CAN_MAP_DATAFILES="YOU_CAN_MAP_DATAFILES";
  static public final String REMAP_DATAFILES_HEADER="REMAP_DATAFILES_HEADER";
  /**
   * The datafile reuse option has a heading, a NO_ form, a plain form and a hint that is attached
   * to the overwrite choice only.
   */
  static public final String DATA_FILES_REUSE="DATA_FILES_REUSE";
  static public final String NO_OVERWRITE_DATA_FILES="NO_OVERWRITE_DATA_FILES";
  static public final String OVERWRITE_DATA_FILES="OVERWRITE_DATA_FILES";
  static public final String OVERWRITE_DATA_FILES_HINT="OVERWRITE_DATA_FILES_HINT";
  /**
   * The object creation error option follows the heading-plus-two-choices shape: a heading, then
   * REPORT_ and NO_REPORT_ forms.
   */
  static public final String OBJECT_CREATION_ERROR="OBJECT_CREATION_ERROR";
  static public final String REPORT_OBJECT_CREATION_ERROR="REPORT_OBJECT_CREATION_ERROR";
  static public final String NO_REPORT_OBJECT_CREATION_ERROR="NO_REPORT_OBJECT_CREATION_ERROR";
  /**
   * Unusable indexes likewise have a heading with a NO_SKIP_ and a SKIP_ choice.
   */
  static public final String UNUSABLE_INDEXES="UNUSABLE_INDEXES";
  static public final String NO_SKIP_UNUSABLE_INDEXES="NO_SKIP_UNUSABLE_INDEXES";
  static public final String SKIP_UNUSABLE_INDEXES="SKIP_UNUSABLE_INDEXES";
  /**
   * The index-file option has a checkbox-style text, a colon label and, three lines down, its own
   * error key; the SQL file error key sits beside it.
   */
  static public final String WRITE_INDEX_CREATION_COMMANDS="WRITE_INDEX_CREATION_COMMANDS";
  static public final String INDEX_FILE_COLON="INDEX_FILE_COLON";
  /**
   * TOID validation has two keys, one to perform it and one to specify the exclusion.
   */
  static public final String PERFORM_TOID_VALIDATION="PERFORM_TOID_VALIDATION";
  static public final String SPECIFY_EXCLUDE_TOID="SPECIFY_EXCLUDE_TOID";
  static public final String INDEX_FILE_ERROR="INDEX_FILE_ERROR";
  static public final String SQL_FILE_ERROR="SQL_FILE_ERROR";
  static public final String ASSOCIATED_OBJECT_TYPES="ASSOCIATED_OBJECT_TYPES";
  /**
   * Commit and statistics options use the heading, NO_ form, plain form layout again; ANALYZE and
   * the recalculate keys each add a further pair under STATISTICS.
   */
  static public final String COMMIT="COMMIT";
  static public final String NO_COMMIT_EACH_INSERT="NO_COMMIT_EACH_INSERT";
  static public final String COMMIT_EACH_INSERT="COMMIT_EACH_INSERT";
  static public final String STATISTICS="STATISTICS";
  static public final String ANALYZE="ANALYZE";
  static public final String NO_EXECUTE_ANALYZE="NO_EXECUTE_ANALYZE";
  static public final String EXECUTE_ANALYZE="EXECUTE_ANALYZE";
  static public final String YOU_CAN_RECALCULATE_STATISTICS="YOU_CAN_RECALCULATE_STATISTICS";
  static public final String NO_RECALCULATE_STATISTICS="NO_RECALCULATE_STATISTICS";
  static public final String RECALCULATE_STATISTICS="RECALCULATE_STATISTICS";
  /**
   * SQL file generation has a label and a separate _TEXT key, while row data file generation has
   * only one key.
   */
  static public final String GENERATE_SQL_FILE="GENERATE_SQL_FILE";
  static public final String GENERATE_SQL_FILE_TEXT="GENERATE_SQL_FILE_TEXT";
  static public final String GENERATE_ROW_DATA_FILE="GENERATE_ROW_DATA_FILE";
  /**
   * Estimate result titles: the failure key carries an ERROR_ prefix, the success key does not,
   * and both must stay exactly as written to match their entries.
   */
  static public final String ERROR_ESTIMATE_FAILURE_TITLE="ERROR_ESTIMATE_FAILURE_TITLE";
  static public final String ESTIMATE_SUCCESS_TITLE="ESTIMATE_SUCCESS_TITLE";
  /**
   * Parallelism has a descriptive _TEXT key and a shorter _LABEL key.
   */
  static public final String PARALLELISM_TEXT="PARALLELISM_TEXT";
  static public final String PARALLELISM_LABEL="PARALLELISM_LABEL";
  static public final String OPERATION_TEXT="OPERATION_TEXT";
  static public final String KEEP_MASTER="KEEP_MASTER";
  static public final String ASSOCIATED_OBJECTS_LABEL="ASSOCIATED_OBJECTS_LABEL";
  /**
   * Content choices are ALL, DATA_ONLY and METADATA_ONLY, each as a _TEXT key under CONTENT_TEXT.
   */
  static public final String CONTENT_TEXT="CONTENT_TEXT";
  static public final String ALL_TEXT="ALL_TEXT";
  static public final String DATA_ONLY_TEXT="DATA_ONLY_TEXT";
  static public final String METADATA_ONLY_TEXT="METADATA_ONLY_TEXT";
  /**
   * Access method choices are AUTOMATIC, DIRECT_PATH and EXTERNAL_TABLE under ACCESS_METHOD_TEXT.
   */
  static public final String ACCESS_METHOD_TEXT="ACCESS_METHOD_TEXT";
  static public final String AUTOMATIC_TEXT="AUTOMATIC_TEXT";
  static public final String DIRECT_PATH_TEXT="DIRECT_PATH_TEXT";
  static public final String EXTERNAL_TABLE_TEXT="EXTERNAL_TABLE_TEXT";
  /**
   * Existing-table handling has four choices, SKIP, APPEND, TRUNCATE and REPLACE, and each has a
   * matching _HINT key declared right after the four choices.
   */
  static public final String TABLE_EXISTS="TABLE_EXISTS";
  static public final String TABLE_EXISTS_SKIP="TABLE_EXISTS_SKIP";
  static public final String TABLE_EXISTS_APPEND="TABLE_EXISTS_APPEND";
  static public final String TABLE_EXISTS_TRUNCATE="TABLE_EXISTS_TRUNCATE";
  static public final String TABLE_EXISTS_REPLACE="TABLE_EXISTS_REPLACE";
  static public final String TABLE_EXISTS_SKIP_HINT="TABLE_EXISTS_SKIP_HINT";
  static public final String TABLE_EXISTS_APPEND_HINT="TABLE_EXISTS_APPEND_HINT";
  static public final String TABLE_EXISTS_TRUNCATE_HINT="TABLE_EXISTS_TRUNCATE_HINT";
  static public final String TABLE_EXISTS_REPLACE_HINT="TABLE_EXISTS_REPLACE_HINT";
  static public final String SPECIFY_IMPORT_FILES_10I="SPECIFY_IMPORT_FILES_10I";
  /**
   * Database link keys for the network flow: a descriptive text and a SPECIFY_ prompt, separate
   * from the IMPORT_DBLINK label above.
   */
  static public final String IMPORT_DBLINK_TEXT="IMPORT_DBLINK_TEXT";
  static public final String SPECIFY_IMPORT_DBLINK="SPECIFY_IMPORT_DBLINK";
  static public final String JOB_TEXT="JOB_TEXT";
  static public final String SQL_FILE="SQL_FILE";
  /**
   * Summary keys for parameters and two PL/SQL views, one of them marked DBL.
   */
  static public final String SUMMARY_PARAMETERS="SUMMARY_PARAMETERS";
  static public final String SUMMARY_PL_SQL="SUMMARY_PL_SQL";
  static public final String SUMMARY_DBL_PL_SQL="SUMMARY_DBL_PL_SQL";
  /**
   * The submit result keys all start with ERROR_, including the two success keys; the prefix is
   * part of the key text and cannot be dropped without changing the entry it names.
   */
  static public final String ERROR_SUBMIT_FAILURE_TITLE="ERROR_SUBMIT_FAILURE_TITLE";
  static public final String ERROR_SUBMIT_SUCCESS_TITLE="ERROR_SUBMIT_SUCCESS_TITLE";
  static public final String ERROR_SUBMIT_SUCCESS_TEXT="ERROR_SUBMIT_SUCCESS_TEXT";
  static public final String ERROR_IMPORT_OPERATION_TITLE="ERROR_IMPORT_OPERATION_TITLE";
  /**
   * Read-result keys come as a failed title, a success title with message, and an in-progress
   * title with message.
   */
  static public final String ERROR_READ_FAILED_TITLE="ERROR_READ_FAILED_TITLE";
  static public final String READ_SUCCESS_TITLE="READ_SUCCESS_TITLE";
  static public final String READ_SUCCESS_MSG="READ_SUCCESS_MSG";
  static public final String ERROR_READ_IN_PROGRESS_TITLE="ERROR_READ_IN_PROGRESS_TITLE";
  static public final String ERROR_READ_IN_PROGRESS_MSG="ERROR_READ_IN_PROGRESS_MSG";

  /**
   * Titles for the empty-result cases; the matching message keys NO_DIRECTORY_OBJECTS and
   * NO_DATABASE_LINKS are in the error block below.
   */
  static public final String NO_DIRECTORY_OBJECTS_TITLE="NO_DIRECTORY_OBJECTS_TITLE";
  static public final String NO_DATABASE_LINKS_TITLE="NO_DATABASE_LINKS_TITLE";

  /**
   * Disk space estimate keys: a descriptive text, a none choice and an estimate-now choice.
   */
  static public final String  ESTIMATE_DISK_SPACE_TEXT="ESTIMATE_DISK_SPACE_TEXT";
  static public final String ESTIMATE_NONE = "ESTIMATE_NONE";
  static public final String ESTIMATE_NOW_TEXT = "ESTIMATE_NOW_TEXT";


  /**
   * Version choice keys: a text, a hint and two options, one for 10i or later and one for prior to
   * 10i.
   */
  static public final String PRE10I_TEXT="PRE10I_TEXT";
  static public final String PRE10I_HINT="PRE10I_HINT";
  static public final String PRE10I_10I_OR_LATER="PRE10I_10I_OR_LATER";
  static public final String PRE10I_PRIOR_TO_10I="PRE10I_PRIOR_TO_10I";
  /**
   * Read-consistent-view option text, followed by filter, available-users and file-table-hint
   * texts.
   */
  static public final String EXPORT_READ_CONSISTENT_VIEW="EXPORT_READ_CONSISTENT_VIEW";
  static public final String FILTER_TEXT="FILTER_TEXT";
  static public final String AVAILABLE_USERS_TEXT="AVAILABLE_USERS_TEXT";
  static public final String FILE_TABLE_HINT="FILE_TABLE_HINT";

  /**
   * Database link creation keys: info text, field label and success message.
   */
  static public final String DBLINK_CREATE_INFO="DBLINK_CREATE_INFO";
  static public final String DBLINK_CREATE_LABEL="DBLINK_CREATE_LABEL";
  static public final String DBLINK_CREATE_SUCCESS="DBLINK_CREATE_SUCCESS";
  /**
   * A network options title declared outside the network title block, so a search of that block
   * alone will miss it.
   */
  static public final String TITLE_NETWORK_OPTIONS_FILTER="TITLE_NETWORK_OPTIONS_FILTER";

  /**
   * Each INVALID_IMP_..._ERR key names one kind of invalid value: incremental type, import type,
   * parameter file, statistics type and table-exists choice; the READDUMP key covers a generation
   * error.
   */
  static public final String INVALID_IMP_INCREMENTAL_TYPE_ERR="INVALID_IMP_INCREMENTAL_TYPE_ERR";
  static public final String INVALID_IMP_IMPORT_TYPE_ERR="INVALID_IMP_IMPORT_TYPE_ERR";
  static public final String READDUMP_TCL_GENERATION_ERR="READDUMP_TCL_GENERATION_ERR";
  static public final String INVALID_IMP_IMPORT_FILE_PARAMETERFILE_ERR="INVALID_IMP_IMPORT_FILE_PARAMETERFILE_ERR";
  static public final String INVALID_IMP_STATISTICS_TYPE_ERR="INVALID_IMP_STATISTICS_TYPE_ERR";
  static public final String INVALID_IMP_TABLE_EXISTS_ERR="INVALID_IMP_TABLE_EXISTS_ERR";

  //----------------------------------------------------------------------------
  //---                     Error Messages                                   ---
  //----------------------------------------------------------------------------
  static public final String INVALID_IMPORT_READ       ="INVALID_IMPORT_READ";
  /**
   * File read permission errors come as a general key and a per-row key, matching the
   * FILE_AT_ROW_DOES_NOT_EXIST_ERROR key above.
   */
  static public final String FILE_HAS_NO_READ_PERMISSIONS  ="FILE_HAS_NO_READ_PERMISSIONS";
  static public final String FILE_AT_ROW_HAS_NO_READ_PERMISSIONS="FILE_AT_ROW_HAS_NO_READ_PERMISSIONS";
  /**
   * Link validity and execute-permission errors.
   */
  static public final String DATABASE_LINK_NOT_VALID  ="DATABASE_LINK_NOT_VALID";
  static public final String NO_EXECUTE_PERMISSION    ="NO_EXECUTE_PERMISSION";

  /**
   * Message keys paired with the NO_DIRECTORY_OBJECTS_TITLE and NO_DATABASE_LINKS_TITLE keys
   * above.
   */
  static public final String NO_DIRECTORY_OBJECTS     ="NO_DIRECTORY_OBJECTS";
  static public final String NO_DATABASE_LINKS        ="NO_DATABASE_LINKS";
  /**
   * Dictionary access and dump file set errors.
   */
  static public final String SELECT_ANY_DICTIONARY_ERROR="SELECT_ANY_DICTIONARY_ERROR";
  static public final String DUMP_FILE_SET_ERROR                  ="DUMP_FILE_SET_ERROR";

  /**
   * Each empty-read case has a title key and a read-error key, one pair for tables and one for
   * tablespaces; the key text must be kept exactly as written here.
   */
  static public final String NO_TABLLES_TITLE = "NO_TABLLES_TITLE";
  static public final String NO_TABLES_READ_ERROR ="NO_TABLES_READ_ERROR";
  static public final String NO_TABLLESPACES_TITLE = "NO_TABLLESPACES_TITLE";
  static public final String NO_TABLESPACES_READ_ERROR ="NO_TABLESPACES_READ_ERROR";

  /**
   * Separate in-progress keys for the file import and the network import.
   */
  static public final String IMPORT_IN_PROGRESS = "IMPORT_IN_PROGRESS";
  static public final String NETWORK_IN_PROGRESS = "NETWORK_IN_PROGRESS";


  //----------------------------------------------------------------------------
  //---                    Title and error strings
  //----------------------------------------------------------------------------
  static public final String TITLE_NETWORK_READ_PROCESSING             = "TITLE_NETWORK_READ_PROCESSING";
  /**
   * The network read keys follow the same layout as the file read keys above: an in-progress title
   * and message, a success title and message, and a failed title, plus a progress description.
   */
  static public final String ERROR_NETWORK_READ_IN_PROGRESS_TITLE      = "ERROR_NETWORK_READ_IN_PROGRESS_TITLE";
  static public final String ERROR_NETWORK_READ_IN_PROGRESS_MSG        = "ERROR_NETWORK_READ_IN_PROGRESS_MSG";
  static public final String NETWORK_READ_PROGRESS_DESCRIPTION ="NETWORK_READ_PROGRESS_DESCRIPTION";
  static public final String NETWORK_READ_SUCCESS_TITLE        = "NETWORK_READ_SUCCESS_TITLE";
  static public final String NETWORK_READ_SUCCESS_MSG          = "NETWORK_READ_SUCCESS_MSG";
  static public final String ERROR_NETWORK_READ_FAILED_TITLE   = "ERROR_NETWORK_READ_FAILED_TITLE";

  /**
   * A remap tip and an error key for a schema import attempted in table mode.
   */
  static public final String TABLE_SCHEMA_REMAP_TIP = "TABLE_SCHEMA_REMAP_TIP";
  static public final String TABLE_MODE_SCHEMA_IMPORT_ERROR = "TABLE_MODE_SCHEMA_IMPORT_ERROR";

}
