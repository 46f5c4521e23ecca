/*
 * Defines the message keys that DBFeatureUsageMsg and DBFeatureUsageMsg_de use as the first
 * element of each row, and that callers pass to the bundle to fetch text. Each constant's value
 * spells its own name, so every key is distinct. The constants are compile-time String literals,
 * which Java inlines into the classes that reference them, so changing a value means recompiling
 * those classes along with the bundles. A key added here needs a row in both bundle tables; if
 * DBFeatureUsageMsg_de lacks the row, lookups fall back to the English text of its parent bundle.
 */
package oracle.sysman.db.rsc.usage;

/**
 * Contains the message keys specific to the Usage statistics
 *
 */
public class DBFeatureUsageMsgID 
{
  /**
   * The keys from here to PRINTABLE_PAGE_BUTTON map to labels for feature usage and high water
   * mark data, the statistics page description and the printable-page button.
   */
  public static final String DB_FEATURE_USAGE_STATS = "DB_FEATURE_USAGE_STATS" ;
  public static final String USAGE_STATS = "USAGE_STATS" ;
  public static final String FEATURE_USAGE = "FEATURE_USAGE" ;
  public static final String HIGH_WATER = "HIGH_WATER" ;
  public static final String HOSTNAME = "HOSTNAME" ;
  public static final String DATABASE = "DATABASE" ;
  public static final String FEATURE_NAME = "FEATURE_NAME" ;
  public static final String CURRENTLY_USED = "CURRENTLY_USED" ;
  public static final String DETECTED_USAGES = "DETECTED_USAGES" ;
  public static final String TOTAL_SAMPLES = "TOTAL_SAMPLES" ;
  public static final String FIRST_USAGE_DATE = "FIRST_USAGE_DATE" ;
  public static final String LAST_USAGE_DATE = "LAST_USAGE_DATE" ;
  /**
   * VERSION and INSTANCE_VERSION are separate keys, although their text is the same in both
   * bundles, so either can be reworded without affecting the other.
   */
  public static final String VERSION = "VERSION" ;
  public static final String NAME = "NAME" ;
  public static final String HIGH_WATER_MARK = "HIGH_WATER_MARK" ;
  public static final String LAST_SUPPLIED_VALUE = "LAST_SUPPLIED_VALUE" ;
  public static final String LAST_SAMPLED_AT = "LAST_SAMPLED_AT" ;
  public static final String NEXT_SAMPLED_AT = "NEXT_SAMPLED_AT" ;
  public static final String SAMPLE_PERIOD = "SAMPLE_PERIOD" ;
  public static final String SHOW_VERSION = "SHOW_VERSION" ;
  public static final String INSTANCE_NAME = "INSTANCE_NAME" ;
  public static final String INSTANCE_VERSION = "INSTANCE_VERSION" ;
  public static final String COUNT = "COUNT" ;
  public static final String LAST_SAMPLE_DATE = "LAST_SAMPLE_DATE" ;
  public static final String NEXT_SAMPLE_DATE = "NEXT_SAMPLE_DATE" ;
  public static final String LAST_SAMPLE_PERIOD = "LAST_SAMPLE_PERIOD" ;
  public static final String DESCRIPTION = "DESCRIPTION" ;
  public static final String FEATURE_INFO = "FEATURE_INFO" ;
  public static final String RELATED_LINKS = "RELATED_LINKS" ;
  public static final String PATCH = "PATCH" ;
  public static final String CONFIGURATION_ADVICE = "CONFIGURATION_ADVICE" ;
  public static final String FEATURE_USAGE_DESC = "FEATURE_USAGE_DESC" ;
  public static final String PRINTABLE_PAGE_BUTTON = "PRINTABLE_PAGE_BUTTON" ;

  
  /**
   * HOST_NAME and DATABASE_NAME are separate keys from HOSTNAME and DATABASE above. Both pairs map
   * to the same text in both bundles, so using the wrong one shows no visible difference until one
   * of the texts changes.
   */
  public static final String HOST_NAME = "HOST_NAME" ;
  public static final String DATABASE_NAME = "DATABASE_NAME" ;  
  public static final String GROUP_NAME = "GROUP_NAME" ;
  public static final String GROUP_HINT = "GROUP_HINT" ;
  public static final String FIRST_USAGE_START_DATE = "FIRST_USAGE_START_DATE" ;
  public static final String FIRST_USAGE_END_DATE = "FIRST_USAGE_END_DATE" ;
  public static final String LAST_USAGE_START_DATE = "LAST_USAGE_START_DATE" ;
  public static final String LAST_USAGE_END_DATE = "LAST_USAGE_END_DATE" ;
  
  /**
   * The keys from here to REFRESH_BUTTON_TEXT map to the search page's breadcrumbs, title, section
   * headers and button captions.
   */
  public static final String SEARCH_CONFIGURATIONS_BREADCRUMB = "SEARCH_CONFIGURATIONS_BREADCRUMB" ;
  public static final String FEATURE_USAGE_SEARCH_BREADCRUMB = "FEATURE_USAGE_SEARCH_BREADCRUMB" ;
  public static final String SEARCH_FEATURE_USAGE_TITLE = "SEARCH_FEATURE_USAGE_TITLE" ;
  public static final String SEARCH_FEATURE_USAGE_HEADER = "SEARCH_FEATURE_USAGE_HEADER" ;
  public static final String SEARCH_CRITERIA_TEXT = "SEARCH_CRITERIA_TEXT" ;
  public static final String SEARCH_RESULTS_TEXT = "SEARCH_RESULTS_TEXT" ;
  public static final String SEARCH_BUTTON_TEXT = "SEARCH_BUTTON_TEXT" ;
  public static final String CLEAR_BUTTON_TEXT = "CLEAR_BUTTON_TEXT" ;
  public static final String SEARCH_USING_SQL_BUTTON_TEXT = "SEARCH_USING_SQL_BUTTON_TEXT" ;
  public static final String SAVE_TO_FILE_BUTTON_TEXT = "SAVE_TO_FILE_BUTTON_TEXT" ;
  public static final String REFRESH_BUTTON_TEXT = "REFRESH_BUTTON_TEXT" ;
    
  // search string operators 
  public static final String ANY = "ANY";
  /**
   * The bundles supply only display phrases for these comparison operators and attach no matching
   * behaviour to them.
   */
  public static final String CONTAINS = "CONTAINS";
  public static final String MATCHES = "MATCHES";
  public static final String NOT_CONTAIN = "NOT_CONTAIN";
  public static final String NOT_MATCH = "NOT_MATCH";
  public static final String LESS_THAN = "LESS_THAN";
  public static final String LESS_THAN_EQUAL_TO = "LESS_THAN_EQUAL_TO";
  public static final String GREATER_THAN = "GREATER_THAN";
  public static final String GREATER_THAN_EQUAL_TO = "GREATER_THAN_EQUAL_TO";
  public static final String STARTS_WITH = "STARTS_WITH";
  public static final String NOT_START_WITH = "NOT_START_WITH";
  /**
   * TRUE and FALSE keep the text "True" and "False" in both bundles, while YES and NO are
   * translated.
   */
  public static final String TRUE = "TRUE";
  public static final String FALSE = "FALSE";
  public static final String YES = "YES";
  public static final String NO = "NO";
  
  
  public static final String FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT = "FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT" ; 
 
  public static final String INVALID_CARDINAL_NUMBER_ERROR = "INVALID_CARDINAL_NUMBER_ERROR" ; 
  
  /**
   * The keys from here to SAVE_TO_FILE_ERR map to search status and error messages: a bad
   * repository connection, query or search object, a SQLException during search, an empty result
   * and a failed save.
   */
  public static final String INTERNAL_ERROR = "INTERNAL_ERROR" ; 
  public static final String INVALID_REP = "INVALID_REP" ; 
  public static final String INVALID_QUY = "INVALID_QUY" ; 
  public static final String INVALID_OBJ = "INVALID_OBJ" ; 
  public static final String SEARCH_ERROR_SQL = "SEARCH_ERROR_SQL" ; 
  public static final String SEARCH_STATUS = "SEARCH_STATUS" ; 
  public static final String NO_SEARCH_RESULTS_INFO = "NO_SEARCH_RESULTS_INFO" ; 
  public static final String SAVE_TO_FILE_ERR = "SAVE_TO_FILE_ERR" ; 
    
  /**
   * The remaining keys map to the configuration page header, refresh notices, empty-result
   * messages, severity words and assorted column labels.
   */
  public static final String HSW_CONFIG_PAGE_HDR = "HSW_CONFIG_PAGE_HDR" ; 
  public static final String JOBS_HDR = "JOBS_HDR" ; 
  public static final String REFRESHED_AT = "REFRESHED_AT" ;
  public static final String NO_RESULTS_TO_SAVE = "NO_RESULTS_TO_SAVE" ;
  public static final String NO_RESULTS_TO_SAVE_MSG = "NO_RESULTS_TO_SAVE_MSG" ;
  public static final String CRITICAL = "CRITICAL" ;
  public static final String WARNING = "WARNING" ;
  public static final String INFORMATION = "INFORMATION" ;
  public static final String IS_DEFAULT = "IS_DEFAULT" ;
  public static final String PAGE_REFRESHED = "PAGE_REFRESHED" ;
   
  public static final String NO_RESULT_FOUND = "NO_RESULT_FOUND";
  public static final String TARGET_TYPE = "TARGET_TYPE";
  public static final String AUX_COUNT = "AUX_COUNT";

  

}
