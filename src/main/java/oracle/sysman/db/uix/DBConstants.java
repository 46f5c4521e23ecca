package oracle.sysman.db.uix;

/**
 * Shared keys, page names and literals for the database UIX pages. Classes pick them up by
 * implementing this interface. Several keys reuse the same string, so keep values in step when
 * renaming: "destination", "target", "type", "source" and "tablespaceUsage" each appear twice.
 */
public interface DBConstants {
    /**
     * Page names identify the page to load, so each value must match the registered page name
     * exactly.
     */
    static final String TOP_SESSIONS_PAGE = "topSessions";
    
    static final String DB_LOCKS_PAGE = "locks";
    
    static final String TOP_SQL_PAGE = "topSQL";

    static final String SESSION_DETAILS_PAGE = "sessDetails";

    static final String SESS_ALLSTATS_PAGE = "sessDetailAllStats";    

    static final String TABLESPACE_USAGE_PAGE = "tablespaceUsage";    

    static final String TABLESPACE_DETAILS_PAGE = "tablespaceDetails";    

    static final String WAITS_PAGE = "waits";    

    /**
     * These state keys carry a message and where to go afterwards between pages.
     */
    static final String MESSAGE_TEXT_STATE = "messageText";

    static final String MESSAGE_TYPE_STATE = "messageType";

    static final String DESTINATION_STATE = "destination";

    static final String OK_DEST_STATE = "okDestination";
    

    // keys for various components that internally need to use a key

    static final String COLUMN_HEADERS_KEY = "colHeaders";

    /******** Top Sessions Page Constants *********/

    static final String TS_VIEW_BY_PAGE_PROPERTY = "tsvb";

    /**
     * These view-by values are passed as session statistic names, so the text must match the
     * statistic name exactly, including case and spaces.
     */
    static final String BY_CPU = "CPU used by this session";

    static final String BY_MEMORY = "session pga memory";

    static final String BY_IO = "physical reads";

    static final String BY_DISKSORTS = "sorts (disk)";   

    static final String BY_HARDPARSE = "parse count (hard)";   

    static final String BY_TOTALPARSE = "parse count (total)";    

    static final String BY_LOG_READS = "session logical reads";   
    

    // key to the table title
    static final String TS_HEADER_KEY = "tsHeader";

    static final String SID_PAGE_PROPERTY = "SID";

    static final String TITLE_KEY = "title";

    static final String PAGE_HEADER_KEY = "pageHeader";
    
    static final String VIEW_BY_CPU_KEY = "viewByCPU";

    static final String VIEW_BY_MEMORY_KEY = "viewByMemory";

    static final String VIEW_BY_IO_KEY = "viewByIO";
    
    static final String DETAILS_LINK_KEY = "topSessionDetails";

    static final String SESSID_KEY = "sessId";

    static final String VIEW_SQL_TEXT_KEY = "viewSqlText";    

    // property used to get the sessions when view by is acc session
    static final String AS_SIDS_PAGE_PROPERTY = "sids";   
    
    // property used to get the sessions when view by is acc session
    static final String AS_SESS_SERIALS_PAGE_PROPERTY = "sess_serials";
    
    // page property indicating when the page was last refreshed
    static final String LAST_UPDATED_TIME = "lastUpdatedTime";

    // view specific page properties
    static final String TS_COLUMNS_PAGE_PROPERTY = "tsCols";

    /**
     * Values of TS_COLUMNS_PAGE_PROPERTY that pick the long or short column set.
     */
    static final String LONG_COLS = "l";
    static final String SHORT_COLS = "s";

    static final String TS_DELTA_PAGE_PROPERTY = "tsDelta";

    static final String TS_ROWS_PAGE_PROPERTY = "tsRows";

    // some constants for the columns specific to the top processes page
    static final String SQL_HASH_COL = "sessSqlHash";
    /**
     * Column keys for the top sessions table rows; they must stay distinct from each other.
     */
    static final String SQL_ADDR_COL = "sessSqlAddr";
    static final String STATUS_COL = "sessStatus";
    static final String WAIT_COL = "sessWait";
    //add for session history
    static final String RESUMABLE_STATUS = "resumeStatus";
    /**
     * Column keys for resumable session history.
     */
    static final String RESUMABLE_START_TIME = "resumeStartTime";
    static final String RESUMABLE_SUSPEND_TIME = "resumeSuspendTime";
    static final String RESUMABLE_TIME_OUT = "resumeTimeout";
    static final String RESUMABLE_SQL_TEXT = "resumeSql";
    static final String RESUMABLE_ERROR_MSG = "resumeErrorMessage";

    
    /********Property used to flag a target as being part of database variaties******/
    static final String TARGET_PAGE_PROPERTY = "target";
    static final String TARGET_TYPE_PAGE_PROPERTY = "type";

    /********Literals specific to building the Explain Plan tree ******/
    static final String ROW_KEY = "row";
    static final String IMAGE_KEY = "image";

    /******* Literals used to lookup sql text ************/
    static final String TARGETGUID_PAGE_PROPERTY = "targetGuid";
    // following is also used while fetching explain plan
    static final String SNAP_ID = "snapId";
    static final String PLAN_HASH_VALUE = "planHashValue";

    // following is also used while fetching plan in fetchExplainPlan
    // and explainPlanPopup
    static final String SQL_ID = "sql_id";
    
    /**
     * NODE_KEY holds one of the three node values below and reports how a lookup ended.
     */
    static final String NODE_KEY = "node";
    static final String ERR_NODE_VALUE = "errNode";
    static final String OK_NODE_VALUE = "okNode";
    static final String EMPTY_NODE_VALUE = "emptyNode";

    static final String ERR_TEXT_KEY = "errText";
    /**
     * Boolean flags travel as these strings, so compare them as text and not as booleans.
     */
    static final String TRUE = "true";
    static final String FALSE = "false";

    static final String PLAN_NODE_KEY = "planNode"; // planNode is the value of a node

    static final String DESTINATION_KEY = "destination";

    static final String INSTR_TEXT_KEY = "instrTxt";

    static final String TARGET_KEY = "targetName";
    static final String TARGET_TYPE_KEY = "targetType";

    static final String CREDS_KEY = "targetCredentials"; // a vector which contains the credentials
    static final String DO_LOAD_EVENT = "doLoad";

    /**
     * Layout of the credentials array. CRED_SIZE is one past the last index, so adding a field
     * means raising it and appending an index. DBCredentialsManager fills the same four slots in
     * this order.
     */
    static final int CRED_SIZE = 4;
    static final int USERNAME_IDX = 0;
    static final int PASSWORD_IDX = 1;
    static final int CONNECTAS_IDX = 2;
    static final int CONNECT_STR_IDX = 3;
    
    /********Constants for views by user page********/
    static final String SQL_HASH_PAGE_PROPERTY = "sqlHash";
    static final String SQL_ADDR_PAGE_PROPERTY = "sqlAddr";
    static final String SQL_CHILDNUM_PAGE_PROPERTY = "childNum";
    static final String DB_USER_PAGE_PROPERTY = "dbUser";
    static final String ALL_LOCKS = "allLocks";
    static final String USER_LOCKS = "userLocks";
    static final String BLOCKED_LOCKS = "blockedLocks";
    static final String BLOCKING_LOCKS = "blockingLocks";
    static final String SESSION_LOCKS = "sessionLocks";

    static final String VIEW_ALL_LOCKS_KEY = "viewAllLocks";    
    static final String VIEW_USER_LOCKS_KEY = "viewUserLocks";
    static final String VIEW_BLOCKING_LOCKS_KEY = "viewBlockingLocks";
    static final String VIEW_BLOCKED_LOCKS_KEY = "viewBlockedLocks";
    static final String VIEW_SESSION_LOCKS_KEY = "viewSessionLocks";

    static final String SID_KEY = "sid";
    
    static final String ICON_KEY = "iconText";    
    
    // keys used in the blocked locks page
    static final String NUMBLOCKED_LINK_KEY = "numBlockedDetails";
    static final String NUMBLOCKED_KEY = "numBlocked";

    // constants used by view session from database target
    static final String CACHED_LOCKS = "cachedLocks";
    
    //---------------------------------------------------------
    // Generic properties used to store and reference selected
    // rows for several components.
    //---------------------------------------------------------
    
    // The value of this property indicates the column name whose value identifies 
    // the selected row. e.g. SID for Top sessions page, SQL_ID for Top SQL page
    static final String ROW_NUM_PROPERTY = "rowNum";
    
    // Property used to differentiate between selecting row in top sessions/top sql table
    // and clicking on link in the BlockedLocks page or SQL Id column in Top sessions/Top SQL page or in Session locks popup
    static final String SOURCE_PAGE_PROPERTY = "source";
    
    /******** Page property used to store the selection in the TopSQL page ******/
    static final String TSQL_VIEW_BY_PAGE_PROPERTY = "tsqlvb";    

    /*****************Top SQL Page Specific Contants *************************/
    
    static final String TSQL_BAD_SQL_ASSESS_PROPERTY = "badSqlAssess";

    /**
     * Top SQL view-by keys. BY_READS is also reused by the tablespace and file tables page.
     */
    static final String BY_DISK_PER_EXEC = "sqlDiskPerExec";

    static final String BY_READS = "sqlDisk";
    
    static final String BY_BUFFER_PER_EXEC = "sqlBufferPerExec";

    static final String BY_GETS = "sqlBuffer";

    static final String BY_EXECS = "sqlExec";

    static final String BY_SHARE_MEM = "sqlShareableMem";
    
    static final String BY_PERC_DISK_READS = "sqlPercDisk";

    static final String BY_PERC_LOG_READS = "sqlPercBuffer";

    static final String BY_SQL_SORTS="sqlSorts";

    static final String BY_PARSE_CALLS = "sqlParses";
    // view by options selection keys
    
    static final String VIEW_BY_GETS_KEY = "viewByGets";
    
    static final String VIEW_BY_READS_KEY = "viewByReads";
    
    static final String VIEW_BY_EXECS_KEY = "viewByExecutions";
    
    static final String VIEW_BY_SHAREMEM_KEY = "viewByShareMem";
    
    // key to the table used in the Top SQL page
    static final String TSQL_ROWS_PAGE_PROPERTY = "tsqlRows";

    /**********  Keys (also used as literals instead of a corresponding Global String)  *********/
    
    static final String TSQL_HEADER_KEY = "tsqlHeader";    
    static final String APPLICATION_PAGE_PROPERTY = "application";
    static final String MODULE_PAGE_PROPERTY = "module";
    static final String INDEX_PAGE_PROPERTY = "index";
    static final String BEAN_NAME_PAGE_PROPERTY = "beanName";
    
    // Key to indicate the selection in the View By popup
    static final String TFILE_BY_PAGE_PROPERTY = "tfViewBy";    

    // keys to indicate the user's choice in the view by popup
    // BY_READS is also used for Tablespace and File Tables page
    static final String VIEW_BY_WRITES_KEY = "viewByWrites";    
    
    // Constants used in the schema name - "sortby" bindings       
    static final String TFILE_SORT_BY_PAGE_PROPERTY = "tfSortBy";    
    /**
     * Sort-by values for the tablespace file table; they are stored under
     * TFILE_SORT_BY_PAGE_PROPERTY.
     */
    static final String BY_IO_PERSEC = "byIoPerSec";
    static final String BY_BLOCKIO_PERSEC = "byBlockIoPerSec";
    static final String BY_PCT_TOTAL_IO = "byPctTotalIo";
    
    /******** Page Property "toptblspcb" used to store the tablespace def usage selection in the top tblspc page ******/
    static final String TBLSPC_BY_PAGE_PROPERTY = "toptblspcb";
    
    // Used in toptablespacesfiles.xsql
    static final String COL_NAME_PAGE_PROPERTY = "colName";
    
    /********* Constants for Tablespace and File Tables Page**************/

    // the key used by the tablespace and file tables page to plot a chart for file reads.
    static final String BY_FILE_READS = "tblspcFileReads";
    static final String BY_FILE_WRITES = "tblspcFileWrites";

    /*********Chart, Bar, and Accordion constants**********/
    // keys for the various components that need to use a key
    // Literals specific to Image node attrs    
    static final String TBLSPACE_DETAILS_KEY = "tablespaceDetails";

    /******Page Property used for Tablespace Usage Table Page*****/
    static final String TBLSPACE_USAGE_PROPERTY = "tablespaceUsage";        

    /******Page Property used as a key to the row in the chart bar node******/
    static final String TBLSPACE_NAME_PROPERTY = "tablespaceName";
    
    /******Page Property representing the extent management for a tablespace******/
    static final String TBLSPACE_EXTMAN_PROPERTY = "extent";  
    
    /******Page Property used to store the picked tablespace key******/
    static final String IS_DICTMAN_VALUE = "DICTIONARY"; // the literal kept in the dbviews
    static final String IS_DICTMAN_KEY = "isDictMan"; // the property used
    
    // Page property used for caching tablespace info
    static final String TBLSPACE_CACHE = "tblspaceCache";
    
    /* Constants for Top SQL Page */
    static final String TOP_SQL_HASH = "sqlHashValue";
    static final String TOP_SQL_ADDR = "sqlAddress";
    static final String TOP_SQL_USER = "sqlParsingUser";
    
    /* URL parameters for Explain Plan pages */
    static final String EXPLAIN_PLAN_OBJECT_NAME_PROPERTY = "explainObjName";
    static final String EXPLAIN_PLAN_OBJECT_OWNER_PROPERTY = "explainObjOwner";

    /*****************************************************************************************/
    /*********************Generic Constants*****************************/
    static final String CHART_KEY = "chart";
    static final String GENERIC_BAR = "bar";
    static final String DATA_KEY = "data";
    static final String UNIT_KEY = "unit";
    static final String WIDTH_KEY = "width";
    static final String HEIGHT_KEY = "height";
    
    // Literals specific to Image node attrs - to be replaced with constants defined in UIX
    /******** Constants for chart pages**************/    
    static final String METRIC_ID_PAGE_PROPERTY = "metricId";
    
    // top sessions page specifics
    static final String RS_TOP_SESS_ROW_COUNT = "5";
    
    /******** Page property used to track the view by state on the locks page***/
    static final String WAIT_PAGE_PROPERTY = "wait";
    
    /******** Constants for Top Sessions Page **************/    
    static final String VIEW_BY_PAGE_PROPERTY = "viewBy";    
    
    static final String BY_USERCALLS = "byUserCalls";
    
    static final String BY_LOGONS = "byLogons";
    
    static final String BY_TRANSACTION = "byTransaction";
    
    /********* Constants for Wait Page**************/
    static final String SNUM_PAGE_PROPERTY = "serialNum";

    // default wls bean
    static final String DEFAULT_BEAN = "defaultBean";

    //Used by the instance down page
    static final String EVENT = "event";
    // Used by all pages
    static final String CANCEL_URL = "cancelURL";
    static final String TARGET = "target";
    static final String TYPE = "type";
    static final String SOURCE = "source";
    static final String PAGE_NAME = "pageName";
    static final String VALUE = "value";
    static final String DEFAULT_STARTUP_MODE = "defaultStartupMode";
    /**
     * Values allowed for DEFAULT_STARTUP_MODE.
     */
    static final String DEFAULT_STARTUP_MOUNT = "mount";
    static final String DEFAULT_STARTUP_NOMOUNT = "nomount";

}
