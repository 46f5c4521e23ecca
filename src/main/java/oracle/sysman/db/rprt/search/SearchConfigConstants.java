package oracle.sysman.db.rprt.search;

/**
 * Constants used for the Search Configuration UI.
 */

public interface SearchConfigConstants extends SearchConfigSqlList
{

    /**
     * A compile-time constant, so code that reads it inlines the value; changing it means
     * recompiling every class that uses it, not just this one.
     */
    static final boolean DEBUG = false;

    //Refers to the name of attribute that encodes the search type.
    static final String SEARCH_TYPE_NAME = "searchType";

    //Refers to the name of attribute that encodes the database name.
    static final String DB_NAME = "dbName";

    //Refers to the name of attribute that encodes the host name.
    static final String HOST_NAME = "hostName";

    //Refers to the name of attribute that encodes the group name.
    static final String GROUP_NAME = "groupName";

    //Refers to the name of attribute that encodes the page name.
    static final String PAGE_NAME = "pageName";

    //Refers to the Tablespace name.
    static final String TABLESPACE_NAME = "tablespace";

    //Refers to the Event name.
    static final String EVENT_NAME = "event";

    //Refers to the Target name.
    static final String TARGET_NAME = "target";

    /**
     * Prefixed to SEARCH_ROOT, it gives "/console" + "/database/reports/search/search" =
     * "/console/database/reports/search/search", which is CONSOLE_SEARCH_ROOT with a leading
     * slash.
     */
    static final String DEFAULT_CONSOLE = "/console";

    //Constant String for the DB_ROOT
    static final String DB_ROOT = "/database/";

    //Constant String for the HOST_ROOT
    static final String HOST_ROOT = "/monitoring/";

    /**
     * Has no leading slash, unlike SEARCH_ROOT and DEFAULT_CONSOLE, so it cannot be appended to a
     * path that ends without a slash.
     */
    static final String CONSOLE_SEARCH_ROOT =
            "console/database/reports/search/search";

    static final String SEARCH_ROOT = "/database/reports/search/search";

    /**
     * The page names carry no leading slash, unlike DB_ROOT and HOST_ROOT, which both begin and
     * end with one.
     */
    static final String ECM_SEARCH_PAGE = "ecm/search/searchConfiguration";

    static final String DELTA_INIT_PARAMS_SEARCH_PAGE =
            "database/reports/search/searchInitParamsDelta";

    static final String INIT_PARAMS_SEARCH_PAGE =
            "database/reports/search/searchInitParams";

    static final String TBSP_SEARCH_PAGE =
            "database/reports/search/searchTbsp";

    static final String DF_SEARCH_PAGE =
            "database/reports/search/searchDatafile";

    static final String RULES_SEARCH_PAGE =
            "database/reports/search/searchRules";

    static final String HOST_TYPE = "host";

    static final String DB_TYPE = "oracle_database";

    //the search types
    static final String DELTA_INIT_PARAMS = "initParamsDelta";
    static final String INIT_PARAMS = "initParams";
    static final String TBSP = "tbsp";
    static final String DATAFILE = "datafile";
    static final String RULES = "rules";

    static final String ANY = "any";
    static final String CONTAINS = "contains";
    /**
     * The criteria values are full phrases with spaces, so any comparison must match the whole
     * string exactly, spaces included.
     */
    static final String MATCHES = "exactly matches";
    static final String NOT_CONTAIN = "does not contain";
    static final String NOT_MATCH = "does not match";
    static final String LESS_THAN = "less than";
    static final String LESS_THAN_EQUAL_TO = "less than or equal to";
    static final String GREATER_THAN = "greater than";
    static final String GREATER_THAN_EQUAL_TO = "greater than or equal to";
    static final String STARTS_WITH = "starts with";
    static final String NOT_START_WITH = "does not start with";

    static final String SEARCH_EVENT = "doSearch";
    static final String REFRESH_EVENT = "doRefresh";
    static final String CLEAR_EVENT = "doClear";
    static final String SQL_SEARCH_EVENT = "doSqlSearch";
    static final String SAVE_TO_FILE_EVENT = "doSaveToFile";
    static final String LOAD_EVENT = "doLoad";
    static final String SET_SESSION_EVENT = "setSession";

    //search UI bean 
    static final String SEARCH_BEAN = "searchConfigBean";

    //search UI data source
    static final String UIDATASOURCE = "searchConfigUIDataSource";

    //search parameters options

    //tablespace status
    static final String TBSP_ONLINE = "ONLINE";
    /**
     * TBSP_OFFLINE and DF_OFFLINE share one value, as do TBSP_ONLINE and DF_ONLINE, so a status
     * string alone does not tell which list it came from.
     */
    static final String TBSP_OFFLINE = "OFFLINE";
    static final String TBSP_READ_ONLY = "READ ONLY";

    //tablespace extent management
    static final String TBSP_LOCAL = "LOCAL";
    static final String TBSP_DICTIONARY = "DICTIONARY";

    //datafile status
    static final String DF_ONLINE = "ONLINE";
    static final String DF_OFFLINE = "OFFLINE";
    static final String DF_SYSTEM = "SYSTEM";
    static final String DF_RECOVER = "RECOVER";
    static final String DF_SYSOFF = "SYSOFF";

    /**
     * Every field here is implicitly public, static and final. An array constant is one shared
     * instance, so a write to any element is seen by every user of the interface.
     */
    static final String[] NAME_CRITERIA_OPTIONS =
    { CONTAINS, NOT_CONTAIN, STARTS_WITH, NOT_START_WITH, MATCHES, NOT_MATCH };

    /**
     * The first six entries repeat NAME_CRITERIA_OPTIONS in the same order; the four comparisons
     * follow them.
     */
    static final String[] VALUE_CRITERIA_OPTIONS =
    { CONTAINS, NOT_CONTAIN, STARTS_WITH, NOT_START_WITH, MATCHES, NOT_MATCH,
            LESS_THAN, LESS_THAN_EQUAL_TO, GREATER_THAN,
            GREATER_THAN_EQUAL_TO };

    /**
     * ANY comes first in each status, extent and used list, but it is absent from the name and
     * value criteria lists.
     */
    static final String[] TBSP_STATUS_OPTIONS =
    { ANY, TBSP_ONLINE, TBSP_OFFLINE, TBSP_READ_ONLY };

    static final String[] TBSP_EXTMGMT_OPTIONS =
    { ANY, TBSP_LOCAL, TBSP_DICTIONARY };

    /**
     * Holds only ANY and the four comparisons, none of the text-matching criteria.
     */
    static final String[] USED_CRITERIA_OPTIONS =
    { ANY, LESS_THAN, LESS_THAN_EQUAL_TO, GREATER_THAN,
            GREATER_THAN_EQUAL_TO };

    static final String[] DF_STATUS_OPTIONS =
    { ANY, DF_ONLINE, DF_OFFLINE, DF_SYSTEM, DF_RECOVER, DF_SYSOFF };

    /**
     * The levels are plain literals with no named constants, so code that checks them must repeat
     * these exact strings.
     */
    static final String[] RULE_LEVEL_OPTIONS =
    { ANY, "Critical", "Warning", "Information" };

    //---------------------
    //  search parameters
    //---------------------
    //name criteria (combo box)
    static final String NAME_CRITERIA_KEY = "nameCriteria";

    //name to match (text field for all search types)
    static final String NAME_TEXTINPUT_KEY = "nameTextInput";

    //database name criteria (combo box)
    static final String DBNAME_CRITERIA_KEY = "dbNameCriteria";

    //database name to match (text field for all search types)
    static final String DBNAME_TEXTINPUT_KEY = "dbNameTextInput";

    //host name criteria (combo box)
    static final String HOSTNAME_CRITERIA_KEY = "hostNameCriteria";

    //host name to match (text field for all search types)
    static final String HOSTNAME_TEXTINPUT_KEY = "hostNameTextInput";

    //group name criteria (combo box)
    static final String GRP_CRITERIA_KEY = "grpCriteria";

    //group name (text input field)
    static final String GRP_TEXTINPUT_KEY = "grpTextInput";

    //value criteria (combo box)
    static final String VALUE_CRITERIA_KEY = "valueCriteria";

    //value to compare (text input field)
    static final String VALUE_TEXTINPUT_KEY = "valueTextInput";

    //start date (calendar)
    static final String DELTA_FROMTIME_KEY = "deltaFromTime";

    //end date (calendar)
    static final String DELTA_TOTIME_KEY = "deltaToTime";

    //tablespace status
    static final String STATUS_KEY = "status";

    //tablespace extent management
    static final String EXTENT_KEY = "extent";

    //used criteria (combo box)
    static final String USED_CRITERIA_KEY = "usedCriteria";

    //used to compare (text input field)
    static final String USED_TEXTINPUT_KEY = "usedTextInput";

    //rule name
    static final String RULE_NAME_KEY = "rule";

    //rule level
    static final String RULE_LEVEL_KEY = "level";

    /**
     * Each data key ends in "Link" and differs from the matching search type string, such as
     * INIT_PARAMS "initParams" versus "searchInitParamsLink".
     */
    static final String INIT_PARAMS_DATA = "searchInitParamsLink";
    static final String TBSP_DATA = "searchTbspLink";
    static final String DATAFILE_DATA = "searchDatafileLink";
    static final String INIT_PARAMS_DELTA_DATA = "searchInitParamsDeltaLink";
    static final String RULES_DATA = "searchRulesLink";

}
