/*
 * Holds the shared constants for the SQL Access Advisor screens. These are the task parameter
 * names, the option values written into those parameters, the wizard parameter-group codes, and
 * the keys that UIX data sources match in selectValue. The class has no state or methods. Each
 * field is a static final compile-time constant, which Java inlines into the classes that use it,
 * so after a value changes every caller must be recompiled. Callers compare by value, as in
 * data.equals(S_SQLID_COL), so renaming a string breaks every match made on it.
 */
package oracle.sysman.emo.util.sqlaccess;

/**
 * A class to hold common parameter names, types etc.
 * To be used in the context of SQL Access Advisor.
 */

public class AccessParameterConstants
{
  /**
   * This is a parameter name. The VALID_ and INVALID_ pairs that follow hold the names after
   * filtering, one pair each for actions, modules, users, tables and SQL strings.
   */
  public static final String ACTION_LIST     = "ACTION_LIST";

  //names of filtered actions
  public static final String VALID_ACTION_LIST = "VALID_ACTION_LIST";
  /**
   * Keep each INVALID_ name distinct from its VALID_ partner, because both are used as keys and a
   * clash would merge the two lists.
   */
  public static final String INVALID_ACTION_LIST = "INVALID_ACTION_LIST";

  public static final String MODULE_LIST     = "MODULE_LIST";

  //names of filtered modules
  public static final String VALID_MODULE_LIST = "VALID_MODULE_LIST";
  public static final String INVALID_MODULE_LIST = "INVALID_MODULE_LIST";

  /**
   * EXECUTION_TYPE names the parameter. The three strings below are the values it can take, so a
   * value check must use those strings and not this name.
   */
  public static final String EXECUTION_TYPE  = "EXECUTION_TYPE";

  //strings to support execution types, under EXECUTION_TYPE
  public static final String MV_EXECUTION_TYPE = "MVIEW_ONLY";
  /**
   * The value is the text INDEX_ONLY, which differs from the constant name. Match on the string,
   * not on the identifier.
   */
  public static final String INDEX_EXECUTION_TYPE = "INDEX_ONLY";
  public static final String EVAL_EXECUTION_TYPE   = "EVAL_ONLY";

  public static final String MODE            = "MODE";

  public static final String ORDER_LIST      = "ORDER_LIST";


  /////////////////////////////////////////////////////////////////////////
  // SQL Access Advisor->Filter Recommendations
  ////////////////////////////////////////////////////////////////////////////

  public static final String SQL_LIMIT       = "SQL_LIMIT";
  /**
   * The constant is named STORAGE_SIZE but its value is STORAGE_CHANGE, so any lookup by text must
   * use STORAGE_CHANGE.
   */
  public static final String STORAGE_SIZE    = "STORAGE_CHANGE";
  public static final String USERNAME_LIST   = "USERNAME_LIST";

  //names of filtered users
  public static final String VALID_USERNAME_LIST = "VALID_USERNAME_LIST";
  public static final String INVALID_USERNAME_LIST = "INVALID_USERNAME_LIST";

  //names of filter tables

  public static final String VALID_TABLE_LIST = "VALID_TABLE_LIST";
  public static final String INVALID_TABLE_LIST = "INVALID_TABLE_LIST";

  public static final String DML_VOLATILITY = "DML_VOLATILITY";
  /**
   * DML_VOLATILITY and WORKLOAD_SCOPE are plain parameter names with no value set defined in this
   * class.
   */
  public static final String WORKLOAD_SCOPE = "WORKLOAD_SCOPE";

  /**
   * The default owner and tablespace names come as pairs, one pair for indexes and one for
   * materialized views.
   */
  public static final String DEF_INDEX_TABLESPACE = "DEF_INDEX_TABLESPACE";
  public static final String DEF_INDEX_OWNER = "DEF_INDEX_OWNER";
  public static final String DEF_MVIEW_TABLESPACE = "DEF_MVIEW_TABLESPACE";
  public static final String DEF_MVIEW_OWNER = "DEF_MVIEW_OWNER";

  //creation of mv logs, status of task parameters
  public static final String JOURNALING = "JOURNALING";
  /**
   * This sits with JOURNALING, whose level values are the J_ strings further down.
   */
  public static final String DEF_MVLOG_TABLESPACE = "DEF_MVLOG_TABLESPACE";

  public static final String CREATION_COST = "CREATION_COST";

  //names of comma delimited sql strings
  public static final String VALID_SQLSTRING_LIST = "VALID_SQLSTRING_LIST";
  /**
   * The comment above describes these lists as comma-delimited, so a single entry that contains a
   * comma would split into two.
   */
  public static final String INVALID_SQLSTRING_LIST = "INVALID_SQLSTRING_LIST";

  public static final String EVALUATION_ONLY = "EVALUATION_ONLY";

  public static final String DAYS_TO_EXPIRE   = "DAYS_TO_EXPIRE";

  public static final String SHOW_RETAINS     = "SHOW_RETAINS";

  //strings for import
  public static final String IMP_EXIT_ON_ERROR = "IMP_EXIT_ON_ERROR";


  //selected Workload source via the workload window
  public static final String WORKLOAD_INPUT_SOURCE = "WORKLOAD_INPUT_SOURCE";
  /**
   * The choices for SCHEDULE_OPTION appear further down as RUN, SCHEDULE and WINDOW.
   */
  public static final String SCHEDULE_OPTION = "SCHEDULE_OPTION";

  public static final String DATA_SOURCE     = "DATA_SOURCE";
  public static final String DEF_DATA_SOURCE = "DEF_DATA_SOURCE";
  public static final String STS             = "STS";
  /**
   * STS and SQLCACHE are values for the data-source parameters just above.
   */
  public static final String SQLCACHE        = "SQLCACHE";

  //filter scope for schema
  public static final String USER            = "USER";
  /**
   * USER and SCHEMA are the filter-scope values for schema filtering.
   */
  public static final String SCHEMA          = "SCHEMA";

  //check if a field is unused or unlimited as defined in server
  public static final String ADVISOR_UNUSED     = "DBMS_ADVISOR.ADVISOR_UNUSED";
  /**
   * The qualified DBMS_ADVISOR forms and the bare UNUSED and UNLIMITED forms are separate strings.
   * A check written against one form does not match the other.
   */
  public static final String ADVISOR_UNLIMITED  = "DBMS_ADVISOR.ADVISOR_UNLIMITED";
  public static final String UNUSED             = "UNUSED";
  public static final String UNLIMITED          = "UNLIMITED";

  //Some constants
  public static final int    ACCESS_PARAMETER_UNSUPPORTED = -1;


  /////////////////////////////////////////////////////////////////
  // Misc. constants
  ////////////////////////////////////////////////////////////////

  //default sql limit for em
  public static final String EM_DEFAULT_SQL_LIMIT         = "25";

  /**
   * BRIEF_MODE holds the text LIMITED. Code that writes MODE must send LIMITED, not BRIEF.
   */
  public static final String BRIEF_MODE                   = "LIMITED";
  public static final String COMPREHENSIVE_MODE           = "COMPREHENSIVE";

  // Types for evaluation
  public static final String BUFFER_GETS                  = "BUFFER_GETS";
  public static final String OPTIMIZER_COST               = "OPTIMIZER_COST";
  public static final String CPU_TIME                     = "CPU_TIME";
  public static final String DISK_READS                   = "DISK_READS";
  /**
   * ELAPSED holds ELAPSED_TIME. It is the only evaluation type here whose value differs from its
   * constant name.
   */
  public static final String ELAPSED                      = "ELAPSED_TIME";
  public static final String EXECUTIONS                   = "EXECUTIONS";

  public static final String PRIORITY                     = "PRIORITY";


  /////////////////////////////////////////////////////////////////////////
  // SQL Access Advisor->Wizard Creation
  ////////////////////////////////////////////////////////////////////////////

  // param var names
  public final static int WORKLOAD_PARAM        = 0;
  /**
   * The codes skip 1: WORKLOAD_PARAM is 0 and ANALYSIS_PARAM is 2. Code that indexes by these
   * numbers must not assume a contiguous range starting at 0.
   */
  public final static int ANALYSIS_PARAM        = 2;
  public final static int WORKLOAD_AND_ANALYSIS_PARAM =3;
  public final static int JOB_PARAM             = 4;
  public final static int WORKLOAD_SOURCE_PARAM = 5;
  public final static int HELPER_PARAM          = 6;

  //param var names for 10gR2 wizard
  public final static int WORKLOAD_10gR2_PARAM  = 7;

  // options
  public final static String FULL        = "FULL";
  /**
   * FULL and PARTIAL are option values, not parameter names.
   */
  public final static String PARTIAL     = "PARTIAL";

  public final static String CACHE       = "CACHE";
  public final static String USER_DEFINED     = "USER_DEFINED";
  public final static String HYPOTHETICAL     = "HYPOTHETICAL";
  /**
   * These four strings identify where workload SQL comes from.
   */
  public final static String SQL_REPOSITORY   = "SQL_REPOSITORY";

  public final static String TUNE_WORKLOAD   = "TUNE_WORKLOAD";
  /**
   * TUNE_WORKLOAD and QUICK_TUNE are the two wizard option values stored together here.
   */
  public final static String QUICK_TUNE      = "QUICK_TUNE";

  //multiplier to apply to value typed in UI
  public final static String SIZE_MULTIPLIER  = "SIZE_MULTIPLIER";
  /**
   * The multipliers are strings, so they must be parsed before use. A 5 entered with GB gives 5 ×
   * 1073741824 = 5368709120 bytes, which is already above Integer.MAX_VALUE (2147483647).
   */
  public final static String MB_MULT          = "1048576";         // 2^20 * helper input value  = in bytes
  public final static String GB_MULT          = "1073741824";      //2^30 * helper input value  = in bytes
  /**
   * 1099511627776 exceeds the int range, so Integer.parseInt throws NumberFormatException on it.
   * Parse it with Long.parseLong, and check products of it for long overflow.
   */
  public final static String TB_MULT          = "1099511627776";   //2^40 * helper input value = in bytes

  /**
   * The values are the short strings RUN, SCHEDULE and WINDOW, not the longer constant names.
   */
  public final static String RUN_IMMEDIATELY  = "RUN";
  public final static String SCHEDULE_JOB     = "SCHEDULE";
  public final static String SCHEDULE_WINDOW  = "WINDOW";


  /**
   * TRUE and FALSE are upper-case strings. String.equals is case-sensitive, so "true" does not
   * match; use equalsIgnoreCase or these exact values.
   */
  public final static String TRUE	          = "TRUE";
  public final static String FALSE       	  = "FALSE";

  public final static String ACCEPT         = "ACCEPT";
  public final static String REJECT         = "REJECT";
  public final static String IGNORE         = "IGNORE";
  public final static String FAILED         = "FAILED";
  /**
   * Compare against the value NOT_ATTEMPTED and keep the constant name as it is, since callers
   * refer to that identifier.
   */
  public final static String NOT_ATTEMPED   = "NOT_ATTEMPTED";

  public final static String SUCCESS        = "SUCCESS";


  /**
   * These are journaling levels kept as numeric strings. The _R2 set below gives a word value for
   * the same four level names, so NONE, BASIC, MODERATE and FULL map one to one between the two
   * sets.
   */
  public final static String J_NONE         = "0";
  public final static String J_BASIC        = "4";
  public final static String J_MODERATE     = "6";
  public final static String J_FULL         = "9";

  /**
   * J_NONE_R2 reuses the text UNUSED, which is also the value of UNUSED above. The two strings
   * compare equal.
   */
  public final static String J_NONE_R2       = "UNUSED";
  public final static String J_BASIC_R2      = "INFORMATION";
  public final static String J_MODERATE_R2   = "INFORMATION3";
  public final static String J_FULL_R2       = "INFORMATION6";


  //scaleup thresholds
  public final static String OVERALL_GREEN_THRESH        = "OVERALL_SCALEUP_GREEN_THRESH";
  public final static String OVERALL_RED_THRESH          = "OVERALL_SCALEUP_RED_THRESH";

  public final static String ADJUSTED_GREEN_THRESH       = "ADJUSTED_SCALEUP_GREEN_THRESH";
  public final static String ADJUSTED_RED_THRESH         = "ADJUSTED_SCALEUP_RED_THRESH";

  //default number of days to expire
  public final static String DEFAULT_EXPIRATION          = "30";

  //block sizes for tables
  public static final int S_BLOCK_SIZE_10                = 10;
  /**
   * Unlike most fields here, the block sizes are ints: candidate rows-per-page counts for tables.
   */
  public static final int S_BLOCK_SIZE_25                = 25;
  public static final int S_BLOCK_SIZE_30                = 30;

  /////////////////////////////////////////////////////////////////
  // SQL Access Advisor -> Show Recommendations
  ////////////////////////////////////////////////////////////////

  public static final String S_SEVERITY_COL           = "severityCol";
  /**
   * The S_ strings are UIX data keys. A _COL key returns a cell value, a _SORT key returns a
   * column's sort status, and a _CLICK key returns a handler string.
   */
  public static final String S_SEVERITY_DESC          = "severityDesc";
  public static final String S_ENTRY_COL              = "entryCol";
  public static final String S_ORDER_COL              = "orderCol";

  public static final String S_SORT_SEVERITY          = "severitySort";
  public static final String S_SORT_ENTRY             = "entrySort";
  public static final String S_SORT_ORDER             = "orderSort";

  public static final String S_MODIFICATION_COL       = "modCol";
  public static final String S_OPTION_COL             = "optCol";
  public static final String S_VALUE_COL              = "valCol";
  public static final String S_DESC_COL               = "descCol";

  public static final String S_STATUS_COL             = "statCol";
  public static final String S_STATUS_DESC            = "statDesc";
  /**
   * AccessRecStmtsUIXDataSource.selectValue matches recIdCol, costImprCol and costImprPercCol, so
   * these keys are shared by more than one table.
   */
  public static final String S_RECID_COL              = "recIdCol";
  public static final String S_ACTION_COL             = "actionCol";
  public static final String S_COST_IMPR_COL          = "costImprCol";
  public static final String S_COST_IMPR_PERC_COL     = "costImprPercCol";
  public static final String S_SPACE_COL              = "spaceCol";
  public static final String S_STMT_COL               = "stmtCol";

  public static final String S_SORT_STATUS            = "statSort";
  public static final String S_SORT_RECID             = "recIdSort";
  public static final String S_SORT_ACTION            = "actionSort";
  public static final String S_SORT_COST_IMPR         = "costImprSort";
  public static final String S_SORT_COST_IMPR_PERC    = "costImprPercSort";
  public static final String S_SORT_SPACE             = "spaceSort";
  public static final String S_SORT_STMT              = "stmtSort";

  /**
   * This is the click key for a recommendation id, kept separate from the statement-level
   * sqlIdClick key.
   */
  public static final String S_RECID_CLICK           = "recIdClick";

  /**
   * selectValue maps these five keys, together with recIdCol, costImprCol and costImprPercCol, to
   * the statement data source's eight columns, indices 0 through 7.
   */
  public static final String S_SQLID_COL             = "sqlIdCol";
  public static final String S_SQL_TEXT_COL          = "sqlTextCol";
  public static final String S_ORIG_COST_COL         = "origCostCol";
  public static final String S_NEW_COST_COL          = "newCostCol";
  public static final String S_EXEC_COL              = "execCol";

  /**
   * Each sort key makes selectValue return getColumnSortingStatusString for the matching column.
   */
  public static final String S_SORT_SQLID             = "sqlIdSort";
  public static final String S_SORT_SQL_TEXT          = "sqlTextSort";
  public static final String S_SORT_ORIG_COST         = "origCostSort";
  public static final String S_SORT_NEW_COST          = "newCostSort";
  public static final String S_SORT_EXEC              = "execSort";

  /**
   * For this key selectValue builds a submitForm handler whose event is show_sql followed by the
   * rec id, a colon and the SQL id. Rec 3 with SQL id 17 gives 'show_sql3:17'.
   */
  public static final String S_SQLID_CLICK           = "sqlIdClick";

  //flag telling whether all recommendations are shown
  public static final String S_ALLRECS_FLAG          = "allRecs";

  //action names and stuff
  public static final String S_NAME_COL              = "nameCol";
  /**
   * Together with nameCol and typeCol, these are keys for an actions table, and the four sort keys
   * that follow match them.
   */
  public static final String S_MOD_DATE_COL          = "modDateCol";
  public static final String S_TYPE_COL              = "typeCol";

  public static final String S_SORT_NAME              = "nameSort";
  public static final String S_SORT_DESC              = "descSort";
  public static final String S_SORT_MOD_DATE          = "modDateSort";
  public static final String S_SORT_TYPE              = "typeSort";

  //index specific stuff
  public static final String S_OWNER_COL              = "ownerCol";
  /**
   * These are index-table keys; the S_SORT_ keys below have a matching sort key for each.
   */
  public static final String S_TABLE_COL              = "tableCol";
  public static final String S_TABLESPACE_COL         = "tablespaceCol";
  public static final String S_INDEX_COLS_COL         = "indexColsCol";

  public static final String S_SORT_OWNER             = "ownerSort";
  public static final String S_SORT_TABLE             = "tableSort";
  public static final String S_SORT_TABLESPACE        = "tablespaceSort";
  public static final String S_SORT_INDEX_COLS        = "indexColsSort";

  //actions
  public static final String S_ACTION_CLICK          = "actionClick";
  /**
   * haveIndex is a flag key, not a column key. Its value is a yes or no answer rather than a cell.
   */
  public static final String S_HAVE_INDEX_FLAG       = "haveIndex";

  //rename-related strings
  public static final String S_NAME_READONLY          = "nameReadOnly";
  /**
   * Each renamable field has a read-only key and an editable key, so a page can ask which
   * rendering applies.
   */
  public static final String S_NAME_EDITABLE          = "nameEdit";

  public static final String S_OWNER_READONLY         = "ownerReadOnly";
  public static final String S_OWNER_EDITABLE         = "ownerEdit";

  public static final String S_TABLESPACE_READONLY    = "tablespaceReadOnly";
  public static final String S_TABLESPACE_EDITABLE    = "tablespaceEdit";

  //schema and tablespace lovs
  public static final String S_SCHEMA_LOV             = "schemaLOV";
  /**
   * These keys name the list-of-values pickers for schema and tablespace, matching the owner and
   * tablespace fields above.
   */
  public static final String S_TABLESPACE_LOV         = "tablespaceLOV";

}
