/*
 * Defines the key names used to look up display text in the SearchConfigMsg resource bundle. Code
 * refers to these constants instead of literal strings, and SearchConfigMsg pairs the same
 * constants with their English text. Each value is a plain String that matches the constant's own
 * name, except OLD_VALUE, whose value is "OLD_VALUE_COLUMN_NAME". The class has no methods or
 * state beyond these constants.
 */
package oracle.sysman.db.rsc.rprt.search;

/**
 * All members are static final String fields set to literals, so they are compile-time constants.
 * The compiler copies their values into every class that uses them. Changing a value here takes
 * effect only after those classes are recompiled, and the bundle row using it must match.
 */
public class SearchConfigMsgID
{

  /**
   * Keys for the links on the configuration search entry page, one for each search area. The
   * bundle maps LINK_RULES to "Configuration Advice", not to a rules label.
   */
  public final static String TITLE_SEARCH_DATABASE_CONFIG_DATA="TITLE_SEARCH_DATABASE_CONFIG_DATA";
  public final static String LINK_INIT_PARAMS="LINK_INIT_PARAMS";
  public final static String LINK_INIT_PARAMS_DELTA="LINK_INIT_PARAMS_DELTA";
  public final static String LINK_TABLESPACES="LINK_TABLESPACES";
  public final static String LINK_DATAFILES="LINK_DATAFILES";
  public final static String LINK_RULES="LINK_RULES";
  public final static String FEATURE_USAGE="FEATURE_USAGE";
  /**
   * Breadcrumb keys, one for each search page plus the top-level search page.
   */
  public final static String SEARCH_CONFIGURATIONS_BREADCRUMB="SEARCH_CONFIGURATIONS_BREADCRUMB";
  public final static String INIT_PARAMS_BREADCRUMB="INIT_PARAMS_BREADCRUMB";
  public final static String INIT_PARAMS_DELTA_BREADCRUMB="INIT_PARAMS_DELTA_BREADCRUMB";
  public final static String TBSP_BREADCRUMB="TBSP_BREADCRUMB";
  public final static String DATAFILE_BREADCRUMB="DATAFILE_BREADCRUMB";
  public final static String RULES_BREADCRUMB="RULES_BREADCRUMB";
  /**
   * Window title and page header keys, one of each per search area. In the bundle the titles carry
   * a product prefix before the same wording the headers use.
   */
  public final static String INIT_PARAMS_TITLE="INIT_PARAMS_TITLE";
  public final static String INIT_PARAMS_DELTA_TITLE="INIT_PARAMS_DELTA_TITLE";
  public final static String TBSP_TITLE="TBSP_TITLE";
  public final static String DATAFILE_TITLE="DATAFILE_TITLE";
  public final static String RULES_TITLE="RULES_TITLE";
  public final static String INIT_PARAMS_HEADER="INIT_PARAMS_HEADER";
  public final static String INIT_PARAMS_DELTA_HEADER="INIT_PARAMS_DELTA_HEADER";
  public final static String TBSP_HEADER="TBSP_HEADER";
  public final static String DATAFILE_HEADER="DATAFILE_HEADER";
  public final static String RULES_HEADER="RULES_HEADER";
  /**
   * Keys for section labels and result-column labels. Several of them also label the criteria
   * fields.
   */
  public final static String SEARCH_CRITERIA_TEXT="SEARCH_CRITERIA_TEXT";
  public final static String SEARCH_RESULTS_TEXT="SEARCH_RESULTS_TEXT";
  public final static String PARAMETER_NAME="PARAMETER_NAME";
  public final static String LAST_COLLECTED_VALUE="LAST_COLLECTED_VALUE";
  public final static String DATABASE_NAME="DATABASE_NAME";
  public final static String HOST_NAME="HOST_NAME";
  public final static String UPDATE_TIME_PERIOD="UPDATE_TIME_PERIOD";
  public final static String TABLESPACE_NAME="TABLESPACE_NAME";
  public final static String STATUS="STATUS";
  public final static String EXTENT_MANAGEMENT="EXTENT_MANAGEMENT";
  public final static String USED_SPACE_PCT="USED_SPACE_PCT";
  public final static String DATAFILE_NAME="DATAFILE_NAME";
  public final static String RULES_NAME="RULES_NAME";
  public final static String SEARCH_BUTTON_TEXT="SEARCH_BUTTON_TEXT";
  public final static String CLEAR_BUTTON_TEXT="CLEAR_BUTTON_TEXT";
  public final static String SEARCH_USING_SQL_BUTTON_TEXT="SEARCH_USING_SQL_BUTTON_TEXT";
  public final static String SAVE_TO_FILE_BUTTON_TEXT="SAVE_TO_FILE_BUTTON_TEXT";
  public final static String REFRESH_BUTTON_TEXT="REFRESH_BUTTON_TEXT";
  /**
   * Keys for the comparison choices offered in search criteria. The bundle maps them to lower-case
   * phrases. For example, NOT_START_WITH maps to "does not start with".
   */
  public final static String ANY="ANY";
  public final static String CONTAINS="CONTAINS";
  public final static String MATCHES="MATCHES";
  public final static String NOT_CONTAIN="NOT_CONTAIN";
  public final static String NOT_MATCH="NOT_MATCH";
  public final static String LESS_THAN="LESS_THAN";
  public final static String LESS_THAN_EQUAL_TO="LESS_THAN_EQUAL_TO";
  public final static String GREATER_THAN="GREATER_THAN";
  public final static String GREATER_THAN_EQUAL_TO="GREATER_THAN_EQUAL_TO";
  public final static String STARTS_WITH="STARTS_WITH";
  public final static String NOT_START_WITH="NOT_START_WITH";
  /**
   * Keys for tablespace status and extent-management values, mapped to upper-case words.
   */
  public final static String TBSP_ONLINE="TBSP_ONLINE";
  public final static String TBSP_OFFLINE="TBSP_OFFLINE";
  public final static String TBSP_READ_ONLY="TBSP_READ_ONLY";
  public final static String TBSP_LOCAL="TBSP_LOCAL";
  public final static String TBSP_DICTIONARY="TBSP_DICTIONARY";
  /**
   * Datafile status keys. They are separate from the tablespace keys even where the text is the
   * same, for example "ONLINE" and "OFFLINE", so each list can be changed without affecting the
   * other.
   */
  public final static String DF_ONLINE="DF_ONLINE";
  public final static String DF_OFFLINE="DF_OFFLINE";
  public final static String DF_SYSTEM="DF_SYSTEM";
  public final static String DF_RECOVER="DF_RECOVER";
  public final static String DF_SYSOFF="DF_SYSOFF";
  /**
   * Keys for the explanatory paragraph shown at the top of each search page.
   */
  public final static String INIT_PARAMS_INSTRUCTION_TEXT="INIT_PARAMS_INSTRUCTION_TEXT";
  public final static String INIT_PARAMS_DELTA_INSTRUCTION_TEXT="INIT_PARAMS_DELTA_INSTRUCTION_TEXT";
  public final static String TBSP_INSTRUCTION_TEXT="TBSP_INSTRUCTION_TEXT";
  public final static String DATAFILE_INSTRUCTION_TEXT="DATAFILE_INSTRUCTION_TEXT";
  public final static String RULES_INSTRUCTION_TEXT="RULES_INSTRUCTION_TEXT";
  public final static String LAST_COLLECTED_AT="LAST_COLLECTED_AT";
  /**
   * The only key whose string value differs from its constant name. A bundle or properties entry
   * written by hand must use "OLD_VALUE_COLUMN_NAME", not "OLD_VALUE", or the lookup will fail.
   */
  public final static String OLD_VALUE="OLD_VALUE_COLUMN_NAME";
  public final static String LAST_UPDATED_AT="LAST_UPDATED_AT";
  public final static String TBSP_TYPE="TBSP_TYPE";
  public final static String TBSP_ALLOCATION="TBSP_ALLOCATION";
  public final static String TBSP_ENABLE_LOGGING="TBSP_ENABLE_LOGGING";
  public final static String TBSP_SIZE_M="TBSP_SIZE_M";
  public final static String TBSP_INIT_EXT_K="TBSP_INIT_EXT_K";
  public final static String TBSP_INC_PCT="TBSP_INC_PCT";
  public final static String TBSP_MAX_EXT="TBSP_MAX_EXT";
  public final static String TBSP_COLUMN="TBSP_COLUMN";
  public final static String AUTOEXTENSIBLE="AUTOEXTENSIBLE";
  public final static String INCREMENT="INCREMENT";
  public final static String MAX_SIZE_M="MAX_SIZE_M";

  /**
   * Keys for error and status messages, including the texts shown when a search or a save to file
   * has nothing to return.
   */
  public final static String INTERNAL_ERROR="INTERNAL_ERROR";
  public final static String INVALID_REP="INVALID_REP";
  public final static String INVALID_QUY="INVALID_QUY";
  public final static String INVALID_OBJ="INVALID_OBJ";
  public final static String SEARCH_ERROR_SQL="SEARCH_ERROR_SQL";
  public final static String SEARCH_STATUS="SEARCH_STATUS";
  public final static String NO_SEARCH_RESULTS_INFO="NO_SEARCH_RESULTS_INFO";
  public final static String SAVE_TO_FILE_ERR="SAVE_TO_FILE_ERR";
  public final static String HSW_CONFIG_PAGE_HDR="HSW_CONFIG_PAGE_HDR";
  public final static String JOBS_HDR="JOBS_HDR";
  public final static String REFRESHED_AT="REFRESHED_AT";
  public final static String NO_RESULTS_TO_SAVE="NO_RESULTS_TO_SAVE";
  public final static String NO_RESULTS_TO_SAVE_MSG="NO_RESULTS_TO_SAVE_MSG";

  /**
   * Keys for advice severity levels and for the advice and rule columns in search results.
   */
  public final static String CRITICAL="CRITICAL";
  public final static String WARNING="WARNING";
  public final static String INFORMATION="INFORMATION";
  public final static String IS_DEFAULT="IS_DEFAULT";
  public final static String RULE_LEVEL="RULE_LEVEL";
  public final static String RULE_NAME="RULE_NAME";
  public final static String RULE_VALUE="RULE_VALUE";
  public final static String RULE_MESSAGE="RULE_MESSAGE";
  public final static String PAGE_REFRESHED="PAGE_REFRESHED";
  public final static String NO_RESULT_FOUND="NO_RESULT_FOUND";
  public final static String ADVICE_NAME="ADVICE_NAME";
  public final static String ADVICE_LEVEL="ADVICE_LEVEL";
  public final static String ADVICE_VALUE="ADVICE_VALUE";
  public final static String TARGET_TYPE="TARGET_TYPE";

  /**
   * Further column-label keys. Several of them overlap in meaning with the TBSP_ keys above but
   * map to different wording. For example, SIZE_MB maps to "Size(MB)" while TBSP_SIZE_M maps to
   * "Size(M)".
   */
  public final static String NEW_VALUE="NEW_VALUE";
  public final static String INITIAL_EXTENT="INITIAL_EXTENT";
  public final static String MAXIMUM_EXTENTS="MAXIMUM_EXTENTS";
  public final static String MAXIMUM_SIZE="MAXIMUM_SIZE";
  public final static String INCREMENT_BLOCKS="INCREMENT_BLOCKS";
  public final static String LAST_UPDATED="LAST_UPDATED";
  public final static String PCT_INCREASE="PCT_INCREASE";
  public final static String SIZE_MB="SIZE_MB";
  public final static String TIME_DETECTED="TIME_DETECTED";


}
