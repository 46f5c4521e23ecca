/*
 * Supplies the default English display text for the database feature usage pages as a
 * ListResourceBundle keyed by the string constants of DBFeatureUsageMsgID. The ResourceBundle
 * machinery calls getContents once, on the first lookup, and copies the key/value pairs into its
 * own map; later getString or getObject calls read that map. When a bundle is requested for this
 * base name, a matching locale bundle such as DBFeatureUsageMsg_de is chosen first and this class
 * becomes its parent, so any key the locale bundle lacks resolves here. DBFeatureUsageMsg_en
 * extends this class with an empty body, so English lookups get these same pairs through the
 * inherited getContents.
 */
package oracle.sysman.db.rsc.usage;

import java.util.ListResourceBundle;

/**
 * Contains text for DB Feature Usage Statistics.
 *
 */

public class DBFeatureUsageMsg extends ListResourceBundle 
{
  /**
   * Each row is a {key, value} pair. ListResourceBundle requires the key to be a String and throws
   * NullPointerException while loading the table if either element is null. If two rows carried
   * the same key, the later one would overwrite the earlier in the lookup map. Distinct keys may
   * share text: VERSION and INSTANCE_VERSION both give "Database Version", and HOSTNAME and
   * HOST_NAME both give "Host". A key that is missing from this table and from the chosen locale
   * table makes getString throw MissingResourceException.
   */
  static final Object[][] contents = {
     {DBFeatureUsageMsgID.DB_FEATURE_USAGE_STATS, "Database Usage Statistics"}, 
     {DBFeatureUsageMsgID.USAGE_STATS, "Usage Statistics"}, 
     {DBFeatureUsageMsgID.FEATURE_USAGE, "Feature Usage"}, 
     {DBFeatureUsageMsgID.HIGH_WATER, "High Water Marks"}, 
     {DBFeatureUsageMsgID.HOSTNAME, "Host"}, 
     {DBFeatureUsageMsgID.DATABASE, "Database"}, 
     {DBFeatureUsageMsgID.FEATURE_NAME, "Feature Name"}, 
     {DBFeatureUsageMsgID.CURRENTLY_USED, "Currently Used"}, 
     {DBFeatureUsageMsgID.DETECTED_USAGES, "Detected Usages"}, 
     {DBFeatureUsageMsgID.TOTAL_SAMPLES, "Total Samples"}, 
     {DBFeatureUsageMsgID.FIRST_USAGE_DATE, "First Usage"}, 
     {DBFeatureUsageMsgID.LAST_USAGE_DATE, "Last Usage"}, 
     {DBFeatureUsageMsgID.VERSION, "Database Version"}, 
     {DBFeatureUsageMsgID.NAME, "Name"}, 
     {DBFeatureUsageMsgID.HIGH_WATER_MARK, "High Water Mark"},      
     {DBFeatureUsageMsgID.LAST_SUPPLIED_VALUE, "Last Sampled Value"},     
     {DBFeatureUsageMsgID.LAST_SAMPLED_AT, "Last Sample"},
     {DBFeatureUsageMsgID.NEXT_SAMPLED_AT, "Next Sample"},
     {DBFeatureUsageMsgID.SAMPLE_PERIOD, "Sample Period (days)"},
     {DBFeatureUsageMsgID.SHOW_VERSION, "Show Version"},    
     {DBFeatureUsageMsgID.INSTANCE_NAME, "Instance Name"},
     {DBFeatureUsageMsgID.INSTANCE_VERSION, "Database Version"}, 
     {DBFeatureUsageMsgID.COUNT, "Count"}, 
     {DBFeatureUsageMsgID.LAST_SAMPLE_DATE, "Last Sample"},
     {DBFeatureUsageMsgID.NEXT_SAMPLE_DATE, "Next Sample"}, 
     {DBFeatureUsageMsgID.LAST_SAMPLE_PERIOD, "Last Sample Period (days)"}, 
     {DBFeatureUsageMsgID.DESCRIPTION, "Description"}, 
     {DBFeatureUsageMsgID.FEATURE_INFO, "Additional Feature Information"},
     {DBFeatureUsageMsgID.RELATED_LINKS, "Related Links"},
     {DBFeatureUsageMsgID.PATCH, "Patch"},    
     {DBFeatureUsageMsgID.CONFIGURATION_ADVICE, "Configuration Advice"},
     
     {DBFeatureUsageMsgID.FEATURE_USAGE_DESC, "Database Feature Usage Statistics provide an approximation of how often various database features are used."},
     {DBFeatureUsageMsgID.PRINTABLE_PAGE_BUTTON, "Printable Page"},
     
    // search related
     {DBFeatureUsageMsgID.HOST_NAME, "Host"},
     {DBFeatureUsageMsgID.DATABASE_NAME, "Database"},    
     {DBFeatureUsageMsgID.GROUP_NAME, "Group Name"},
     {DBFeatureUsageMsgID.GROUP_HINT, "Specify groups that contain databases"},
     {DBFeatureUsageMsgID.FIRST_USAGE_START_DATE, "First Usage Start Date"},
     {DBFeatureUsageMsgID.FIRST_USAGE_END_DATE, "First Usage End Date"},
     {DBFeatureUsageMsgID.LAST_USAGE_START_DATE, "Last Usage Start Date"},
     {DBFeatureUsageMsgID.LAST_USAGE_END_DATE, "Last Usage End Date"},   
        
     {DBFeatureUsageMsgID.SEARCH_CONFIGURATIONS_BREADCRUMB, "Search Configurations"},
     {DBFeatureUsageMsgID.FEATURE_USAGE_SEARCH_BREADCRUMB, "Search Database Feature Usage"},
     {DBFeatureUsageMsgID.SEARCH_FEATURE_USAGE_TITLE, "Oracle Enterprise Manager - Search Database Feature Usage"},
     {DBFeatureUsageMsgID.SEARCH_FEATURE_USAGE_HEADER, "Search Database Feature Usage"},
     {DBFeatureUsageMsgID.SEARCH_CRITERIA_TEXT, "Search Criteria"},
     {DBFeatureUsageMsgID.SEARCH_RESULTS_TEXT, "Search Results"},
     {DBFeatureUsageMsgID.SEARCH_BUTTON_TEXT, "Search"},
     {DBFeatureUsageMsgID.CLEAR_BUTTON_TEXT, "Clear"},
     {DBFeatureUsageMsgID.SEARCH_USING_SQL_BUTTON_TEXT, "Search Using SQL"},
     {DBFeatureUsageMsgID.SAVE_TO_FILE_BUTTON_TEXT, "Save to File"},    
     {DBFeatureUsageMsgID.REFRESH_BUTTON_TEXT, "Refresh"},
        
    // search string operators 
     {DBFeatureUsageMsgID.ANY, "any"},
     {DBFeatureUsageMsgID.CONTAINS, "contains"}, 
     {DBFeatureUsageMsgID.MATCHES, "exactly matches"}, 
     {DBFeatureUsageMsgID.NOT_CONTAIN, "does not contain"},
     {DBFeatureUsageMsgID.NOT_MATCH, "does not match"},
     {DBFeatureUsageMsgID.LESS_THAN, "less than"},
     {DBFeatureUsageMsgID.LESS_THAN_EQUAL_TO, "less than or equal to"},
     {DBFeatureUsageMsgID.GREATER_THAN, "greater than"},
     {DBFeatureUsageMsgID.GREATER_THAN_EQUAL_TO, "greater than or equal to"},
     {DBFeatureUsageMsgID.STARTS_WITH, "starts with"},
     {DBFeatureUsageMsgID.NOT_START_WITH, "does not start with"},
     {DBFeatureUsageMsgID.TRUE, "True"},
     {DBFeatureUsageMsgID.FALSE, "False"},
     {DBFeatureUsageMsgID.YES, "Yes"},
     {DBFeatureUsageMsgID.NO, "No"},
        
     {DBFeatureUsageMsgID.FEATURE_USAGE_SEARCH_INSTRUCTION_TEXT, "This search page allows you to search for the collected database feature usage statistics for all Oracle databases installed and monitored by Oracle Enterprise Manager.  For example, you can search for 'all database features that do not have any detected usage'."},
   
     {DBFeatureUsageMsgID.INVALID_CARDINAL_NUMBER_ERROR, "Must be a non-negative integer"},
     
     {DBFeatureUsageMsgID.INTERNAL_ERROR, "Internal Error"},
     {DBFeatureUsageMsgID.INVALID_REP, "Invalid repository connection."},    
     {DBFeatureUsageMsgID.INVALID_QUY, "Invalid query."},
     {DBFeatureUsageMsgID.INVALID_OBJ, "Invalid search object or query generator."},
     {DBFeatureUsageMsgID.SEARCH_ERROR_SQL, "Search Error: SQLException"},
     {DBFeatureUsageMsgID.SEARCH_STATUS, "Search Status"},
     {DBFeatureUsageMsgID.NO_SEARCH_RESULTS_INFO, "No Search Results found matching the criteria specified."},
     {DBFeatureUsageMsgID.SAVE_TO_FILE_ERR, "Save to File Error."},   
    
     {DBFeatureUsageMsgID.HSW_CONFIG_PAGE_HDR, "Hardward & Software Configuration"},
     {DBFeatureUsageMsgID.JOBS_HDR, "Jobs"},
     {DBFeatureUsageMsgID.REFRESHED_AT, "Refreshed At "},
     {DBFeatureUsageMsgID.NO_RESULTS_TO_SAVE, "No Results to Save"},
     {DBFeatureUsageMsgID.NO_RESULTS_TO_SAVE_MSG, "Press Search to populate results table, then press Save to File."},
     {DBFeatureUsageMsgID.CRITICAL, "Critical"},
     {DBFeatureUsageMsgID.WARNING, "Warning"},
     {DBFeatureUsageMsgID.INFORMATION, "Information"},
     {DBFeatureUsageMsgID.IS_DEFAULT, "Is Default"},
     {DBFeatureUsageMsgID.PAGE_REFRESHED, "Page Refreshed"},
     {DBFeatureUsageMsgID.NO_RESULT_FOUND, "(No Results Found)"},
     {DBFeatureUsageMsgID.TARGET_TYPE, "Target Type"},
     {DBFeatureUsageMsgID.AUX_COUNT, "Aux Count"}
   };
  
  /**
   * ListResourceBundle calls this, not page code. Page code reads text through getString with a
   * DBFeatureUsageMsgID key, and that call goes through the map built from this array.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so each call yields the same
    // instance. ListResourceBundle reads it only once, when it builds its lookup map for this
    // bundle object, so a change to the array after the first lookup does not alter what lookups
    // of that bundle return.
    return contents;
  }

}
