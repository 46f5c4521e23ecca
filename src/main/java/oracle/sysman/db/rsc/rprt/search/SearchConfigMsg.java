/*
 * Supplies the English display text for the database configuration search pages as a class-based
 * Java resource bundle. It pairs each key string from SearchConfigMsgID with its text: page
 * titles, breadcrumbs, headers, column labels, button captions, comparison-operator words, status
 * values, instruction paragraphs and error messages. Callers never read the array directly in
 * normal use. ResourceBundle looks up this class by its fully qualified name, creates it, and
 * reads its key/value pairs through getContents. Lookups by key then go through the standard
 * getString/getObject methods.
 */
package oracle.sysman.db.rsc.rprt.search;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only has to hand over the pairs. The base class
 * builds a hash lookup from them the first time any key is requested and serves later lookups from
 * that map. The order of rows in the array therefore has no effect on lookup results. A key
 * missing here falls back to any parent bundle, and getString throws MissingResourceException if
 * none has it.
 */
public class  SearchConfigMsg extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates class-based bundles through a public no-argument constructor,
   * so this constructor must stay public and parameterless. The contents field is filled by its
   * initializer before this body runs, so the array is ready before the base class can call
   * getContents.
   */
  public SearchConfigMsg()
  {
  }

  /**
   * ListResourceBundle calls this to build its lookup map. It reads the result once, so changes
   * made to the array after the first lookup are not seen through the bundle. Each row must be a
   * two-element array of a String key and a non-null value; ListResourceBundle rejects a null key
   * or value with NullPointerException when it loads the rows.
   */
  public Object[][] getContents()
  {
    // Returns the field itself, not a copy. Anyone holding the array can overwrite its rows before
    // the bundle's first lookup.
    return contents;
  }

  /**
   * One row per message: the key is a SearchConfigMsgID constant and the value is the English
   * text. If two rows share a key, the later row replaces the earlier one when the lookup map is
   * built. Some pairs carry the same text under different keys so each page can look up its own
   * key. For example, TBSP_ONLINE and DF_ONLINE both map to "ONLINE". REFRESHED_AT ends in a
   * trailing space, so whatever is appended after it stays separated. To add a message, add a
   * constant in SearchConfigMsgID and a matching row here.
   */
  public final Object[][] contents =
  {
     {SearchConfigMsgID.TITLE_SEARCH_DATABASE_CONFIG_DATA,"Search Database Configuration Data"},
     {SearchConfigMsgID.LINK_INIT_PARAMS,"Initialization Parameter Settings"},
     {SearchConfigMsgID.LINK_INIT_PARAMS_DELTA,"Initialization Parameter Setting Changes"},
     {SearchConfigMsgID.LINK_TABLESPACES,"Tablespaces"},
     {SearchConfigMsgID.LINK_DATAFILES,"Datafiles"},
     {SearchConfigMsgID.LINK_RULES,"Configuration Advice"},
     {SearchConfigMsgID.FEATURE_USAGE,"Database Feature Usage"},
     {SearchConfigMsgID.SEARCH_CONFIGURATIONS_BREADCRUMB,"Search Configurations"},
     {SearchConfigMsgID.INIT_PARAMS_BREADCRUMB,"Search Initialization Parameter Settings"},
     {SearchConfigMsgID.INIT_PARAMS_DELTA_BREADCRUMB,"Search Initialization Parameter Setting Changes"},
     {SearchConfigMsgID.TBSP_BREADCRUMB,"Search Tablespace Configuration"},
     {SearchConfigMsgID.DATAFILE_BREADCRUMB,"Search Datafile Configuration"},
     {SearchConfigMsgID.RULES_BREADCRUMB,"Search Configuration Advice"},
    {SearchConfigMsgID.INIT_PARAMS_TITLE,"Oracle Enterprise Manager - Search Initialization Parameter Settings"},
    {SearchConfigMsgID.INIT_PARAMS_DELTA_TITLE,"Oracle Enterprise Manager - Search Initialization Parameter Setting Changes"},
    {SearchConfigMsgID.TBSP_TITLE,"Oracle Enterprise Manager - Search Tablespace Configuration"},
    {SearchConfigMsgID.DATAFILE_TITLE,"Oracle Enterprise Manager - Search Datafile Configuration"},
    {SearchConfigMsgID.RULES_TITLE,"Oracle Enterprise Manager - Search Configuration Advice"},
    {SearchConfigMsgID.INIT_PARAMS_HEADER,"Search Initialization Parameter Settings"},
    {SearchConfigMsgID.INIT_PARAMS_DELTA_HEADER,"Search Initialization Parameter Setting Changes"},
    {SearchConfigMsgID.TBSP_HEADER,"Search Tablespace Configuration"},
    {SearchConfigMsgID.DATAFILE_HEADER,"Search Datafile Configuration"},
    {SearchConfigMsgID.RULES_HEADER,"Search Configuration Advice"},
    {SearchConfigMsgID.SEARCH_CRITERIA_TEXT,"Search Criteria"},
    {SearchConfigMsgID.SEARCH_RESULTS_TEXT,"Search Results"},
    {SearchConfigMsgID.PARAMETER_NAME,"Parameter Name"},
    {SearchConfigMsgID.LAST_COLLECTED_VALUE,"Last Collected Value"},
    {SearchConfigMsgID.DATABASE_NAME,"Database Name"},
    {SearchConfigMsgID.HOST_NAME,"Host Name"},
    {SearchConfigMsgID.UPDATE_TIME_PERIOD,"Update Time Period"},
    {SearchConfigMsgID.TABLESPACE_NAME,"Tablespace Name"},
    {SearchConfigMsgID.STATUS,"Status"},
    {SearchConfigMsgID.EXTENT_MANAGEMENT,"Extent Management"},
    {SearchConfigMsgID.USED_SPACE_PCT,"Used Space (%)"},
    {SearchConfigMsgID.DATAFILE_NAME,"File Name (Full Path)"},
    {SearchConfigMsgID.RULES_NAME,"Rule Name"},
    {SearchConfigMsgID.SEARCH_BUTTON_TEXT,"Search"},
    {SearchConfigMsgID.CLEAR_BUTTON_TEXT,"Clear"},
    {SearchConfigMsgID.SEARCH_USING_SQL_BUTTON_TEXT,"Search Using SQL"},
    {SearchConfigMsgID.SAVE_TO_FILE_BUTTON_TEXT,"Save to File"},
    {SearchConfigMsgID.REFRESH_BUTTON_TEXT,"Refresh"},
    {SearchConfigMsgID.ANY,"any"},
    {SearchConfigMsgID.CONTAINS,"contains"},
    {SearchConfigMsgID.MATCHES,"exactly matches"},
    {SearchConfigMsgID.NOT_CONTAIN,"does not contain"},
    {SearchConfigMsgID.NOT_MATCH,"does not match"},
    {SearchConfigMsgID.LESS_THAN,"less than"},
    {SearchConfigMsgID.LESS_THAN_EQUAL_TO,"less than or equal to"},
    {SearchConfigMsgID.GREATER_THAN,"greater than"},
    {SearchConfigMsgID.GREATER_THAN_EQUAL_TO,"greater than or equal to"},
    {SearchConfigMsgID.STARTS_WITH,"starts with"},
    {SearchConfigMsgID.NOT_START_WITH,"does not start with"},
    {SearchConfigMsgID.TBSP_ONLINE,"ONLINE"},
    {SearchConfigMsgID.TBSP_OFFLINE,"OFFLINE"},
    {SearchConfigMsgID.TBSP_READ_ONLY,"READ ONLY"},
    {SearchConfigMsgID.TBSP_LOCAL,"LOCAL"},
    {SearchConfigMsgID.TBSP_DICTIONARY,"DICTIONARY"},
    {SearchConfigMsgID.DF_ONLINE,"ONLINE"},
    {SearchConfigMsgID.DF_OFFLINE,"OFFLINE"},
    {SearchConfigMsgID.DF_SYSTEM,"SYSTEM"},
    {SearchConfigMsgID.DF_RECOVER,"RECOVER"},
    {SearchConfigMsgID.DF_SYSOFF,"SYSOFF"},
    {SearchConfigMsgID.LAST_COLLECTED_AT,"Last Collected At"},
    {SearchConfigMsgID.OLD_VALUE,"Old Value"},
    {SearchConfigMsgID.LAST_UPDATED_AT,"Last Updated At"},
    {SearchConfigMsgID.TBSP_TYPE,"Type"},
    {SearchConfigMsgID.TBSP_ALLOCATION,"Allocation"},
    {SearchConfigMsgID.TBSP_ENABLE_LOGGING,"Enable Logging"},
    {SearchConfigMsgID.TBSP_SIZE_M,"Size(M)"},
    {SearchConfigMsgID.TBSP_INIT_EXT_K,"Init Ext(K)"},
    {SearchConfigMsgID.TBSP_INC_PCT,"Increase (%)"},
    {SearchConfigMsgID.TBSP_MAX_EXT,"Max Ext"},
    {SearchConfigMsgID.TBSP_COLUMN,"Tablespace"},
    {SearchConfigMsgID.AUTOEXTENSIBLE,"Autoextensible"},
    {SearchConfigMsgID.INCREMENT,"Increment"},
    {SearchConfigMsgID.MAX_SIZE_M,"Max Size(M)"},
    {SearchConfigMsgID.INIT_PARAMS_INSTRUCTION_TEXT,"This search page allows you to ask specific questions about initialization parameter settings in all Oracle databases installed and monitored by Oracle Enterprise Manager.  For example, you can search for 'all undocumented initialization parameters' by specifying that parameter name start with '_'."},
    {SearchConfigMsgID.INIT_PARAMS_DELTA_INSTRUCTION_TEXT,"This search page allows you to ask specific questions about initialization parameter setting changes, during a specified time interval, in all Oracle databases installed and monitored by Oracle Enterprise Manager."},
    {SearchConfigMsgID.TBSP_INSTRUCTION_TEXT,"This search page allows you to ask specific questions about tablespace configuration in all Oracle databases installed and monitored by Oracle Enterprise Manager. For example, you can search for 'all tablespaces that are currently OFFLINE', 'all tablespaces that are locally managed', or 'all tablespaces whose used space has exceeded 80%'."},
    {SearchConfigMsgID.DATAFILE_INSTRUCTION_TEXT,"This search page allows you to ask specific questions about datafile configuration in all Oracle databases installed and monitored by Oracle Enterprise Manager. For example, you can search for 'all datafiles whose status is RECOVER' or 'all datafiles whose used space has exceeded 80%."},
    {SearchConfigMsgID.RULES_INSTRUCTION_TEXT,"This search page allows you to search for all recommended configuration settings that are not being used in all Oracle databases installed and monitored by Oracle Enterprise Manager.  For example, you can search for 'all databases that do not have sufficient control files'."},

    {SearchConfigMsgID.INTERNAL_ERROR,"Internal Error"},
    {SearchConfigMsgID.INVALID_REP,"Invalid repository connection."},
    {SearchConfigMsgID.INVALID_QUY,"Invalid query."},
    {SearchConfigMsgID.INVALID_OBJ,"Invalid search object or query generator."},
    {SearchConfigMsgID.SEARCH_ERROR_SQL,"Search Error: SQLException"},
    {SearchConfigMsgID.SEARCH_STATUS,"Search Status"},
    {SearchConfigMsgID.NO_SEARCH_RESULTS_INFO,"No Search Results found matching the criteria specified."},
    {SearchConfigMsgID.SAVE_TO_FILE_ERR,"Save to File Error."},
    {SearchConfigMsgID.HSW_CONFIG_PAGE_HDR,"Hardward & Software"},
    {SearchConfigMsgID.JOBS_HDR,"Jobs"},
    {SearchConfigMsgID.REFRESHED_AT,"Refreshed At "},
    {SearchConfigMsgID.NO_RESULTS_TO_SAVE,"No Results to Save"},
    {SearchConfigMsgID.NO_RESULTS_TO_SAVE_MSG,"Press Search to populate results table, then press Save to File."},
    
    {SearchConfigMsgID.CRITICAL,"Critical"},
    {SearchConfigMsgID.WARNING,"Warning"},
    {SearchConfigMsgID.INFORMATION,"Information"},
    {SearchConfigMsgID.IS_DEFAULT,"Default"},
    {SearchConfigMsgID.RULE_LEVEL,"Level"},
    {SearchConfigMsgID.RULE_NAME,"Name"},
    {SearchConfigMsgID.RULE_VALUE,"Value"},
    {SearchConfigMsgID.RULE_MESSAGE,"Message"},
    {SearchConfigMsgID.PAGE_REFRESHED,"Page Refreshed"},
    {SearchConfigMsgID.NO_RESULT_FOUND,"(No Results Found)"},
    {SearchConfigMsgID.ADVICE_NAME,"Advice Name"},
    {SearchConfigMsgID.ADVICE_LEVEL,"Advice Level"},
    {SearchConfigMsgID.ADVICE_VALUE,"Advice Value"},
    {SearchConfigMsgID.TARGET_TYPE,"Target Type"},
    {SearchConfigMsgID.NEW_VALUE,"New Value"},
    {SearchConfigMsgID.SIZE_MB,"Size(MB)"},
    {SearchConfigMsgID.INITIAL_EXTENT,"Initial Extent(KB)"},
    {SearchConfigMsgID.MAXIMUM_EXTENTS,"Maximum Extents"},
    {SearchConfigMsgID.MAXIMUM_SIZE,"Maximum Size(MB)"},
    {SearchConfigMsgID.INCREMENT_BLOCKS,"Increment(Blocks)"},
    {SearchConfigMsgID.LAST_UPDATED,"Last Updated"},
    {SearchConfigMsgID.PCT_INCREASE,"PCT Increase"},
    {SearchConfigMsgID.TIME_DETECTED,"Time Detected"},
    
  };
}
