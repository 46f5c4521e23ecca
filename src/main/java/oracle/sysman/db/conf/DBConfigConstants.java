/*
 * Holds the shared string and integer constants of the database configuration pages: page numbers
 * and page names, request parameter and property keys, event and action names, target type names
 * and repository type names. Nothing here is computed; every value is a plain literal. Several
 * different names carry the same text, such as CLUSTER_PAGE and CLUSTER_TYPE, or PORT and
 * DATABASE_PORT. A string comparison against one of them therefore also matches its twin, and
 * editing one literal without the other separates them.
 */
package oracle.sysman.db.conf;

public class DBConfigConstants
{
    //page url and return code
    public static final String PAGE_PATH = "database/config/";
    /**
     * PAGE_PATH above ends with a slash, unlike the "database/config" key that DBConfigIntg
     * registers and DBTargetConfigHandler links to, so a page name can follow it directly, as in
     * database/config/properties; ADD_TARGET_PAGE shares the admin/rep/emdConfig/ prefix with the
     * delete page in DBTargetConfigHandler.
     */
    public static final String ADD_TARGET_PAGE = "admin/rep/emdConfig/targetAddSelectHost";

    /**
     * Page numbers run from 0 to 18 with no gaps or repeats, and the page names below are listed
     * in the same order, from PROPERTIES_PAGE for 0 to SAVING_PROGRESS_PAGE for 18; the next free
     * number is 19.
     */
    public static final int PROPERTIES_PAGE_NO = 0;
    public static final int MONITOR_PAGE_NO = 1;
    public static final int PACKAGES_PAGE_NO = 2;
    public static final int PARAMETERS_PAGE_NO = 3;
    public static final int CREDENTIALS_PAGE_NO = 4;
    public static final int SUMMARY_PAGE_NO = 5;
    public static final int PROGRESS_PAGE_NO = 6;
    public static final int METRICS_PAGE_NO = 7;
    public static final int TABLE_SPACE_PAGE_NO = 8;
    public static final int DISCOVER_PAGE_NO = 9;
    public static final int DISCOVERY_PROGRESS_PAGE_NO = 10;
    public static final int METRICST_PAGE_NO = 11;
    public static final int ERROR_PAGE_NO = 12;
    public static final int RAC_INST_PROPERTIES_PAGE_NO = 13;
    public static final int CLUSTER_PAGE_NO = 14;
    public static final int CONFIRM_CONTINUE_PAGE_NO = 15;
    public static final int SYNC_DRILLDOWN_PAGE_NO = 16;
    public static final int ASM_CONFIG_PAGE_NO=17;
    public static final int SAVING_PROGRESS_PAGE_NO=18;

    //page name
    public static final String PROPERTIES_PAGE = "properties";
    public static final String MONITOR_PAGE = "monitor";
    public static final String PACKAGES_PAGE = "packages";
    public static final String PARAMETERS_PAGE = "parameters";
    public static final String CREDENTIALS_PAGE = "credentials";
    public static final String SUMMARY_PAGE = "summary";
    public static final String PROGRESS_PAGE = "progress";
    public static final String METRICS_PAGE = "metrics";
    public static final String TABLE_SPACE_PAGE = "selectTablespace";
    public static final String DISCOVER_PAGE = "discover";
    public static final String DISCOVERY_PROGRESS_PAGE = "discoveryProgress";
    public static final String METRICST_PAGE = "metricst";
    public static final String ERROR_PAGE  = "error";
    public static final String RAC_INST_PROPERTIES_PAGE = "racInstProperties";
    public static final String CLUSTER_PAGE = "cluster";
    public static final String CONFIRM_CONTINUE_PAGE="confirmContinue";
    public static final String SYNC_DRILLDOWN_PAGE = "syncDrilldown";
    public static final String ASM_CONFIG_PAGE = "asmConfig";
    public static final String SAVING_PROGRESS_PAGE = "savingProgress";

    public static final String REFRESH = "refresh";
    public static final String SYNC = "sync";
    /**
     * Same "syncDrilldown" text as SYNC_DRILLDOWN_PAGE, so the action name and the page name
     * cannot be told apart by value.
     */
    public static final String SYNC_DRILLDOWN = "syncDrilldown";

    //parameter name
    public static final String DEFAULT_BEAN = "defaultBean";
    public static final String CONFIG_BUNDLE = "configBundle";
    public static final String CONFIG_SYNC_BUNDLE = "configSyncBundle";
    public static final String DBCONFIG = "DBConfig";
    public static final String STEP = "step";
    /**
     * Same "progress" text as PROGRESS_PAGE.
     */
    public static final String PROGRESS = "progress";
    public static final String INSTALL_SP = "installSP";
    public static final String ISGE92 = "isGT92";
    public static final String ISPJOB = "ispjob";
    public static final String CANCEL_URL = "returnUrl";
    public static final String IS_JOB = "isJob";
    public static final String ISTIP = "isTip";
    public static final String ISTIP_MSG ="isTipMsg";

    public static final String ISGE90 = "isGE90";
    public static final String INSTALL_DM="installDM";
    public static final String INSTALL_DMO ="installDMO";

    public static final String TABLESPACE  = "tablespace";

    public static final String ERRORS  =  "errors";

    public static final String INFO = "info";
    /**
     * The two error-type values are "error" and "none"; "error" is also the value of ERROR_PAGE.
     */
    public static final String ERROR_ERRORTYPE = "error";
    public static final String NOERROR_ERRORTYPE = "none";
    public static final  String TITLE_TEXT = "titleText";
    public static final String MSG_TEXT = "mainText";

    public static final String PASSWORD = "Password";
    public static final String DBSNMP_PASSWORD = "dbmPassword";
    public static final String PERFSTAT_Password = "spPassword";
    public static final String PERFSTAT_CONFIRMPWD = "spConfirmPassword";
    public static final String Default_Tablespace = "spDefTbsp";
    public static final String Temporary_Tablespace = "spTmpTbsp";
    public static final String Collection_Interval = "spColInterval";
    public static final String Purge_Interval = "spPurgeInterval";

    public static final String Host_Username = "hostUserName";
    public static final String Host_Password = "hostPassword";

    public static final String NAME = "name";
    public static final String CONFIG_DEST ="configDest";
    public static final String CONFIG_ICON ="configIcon";
    public static final String METRIC_DEST ="metricDest";

    /**
     * Both levels are zero, so the default level is already the minimum.
     */
    public static final int  DEFAULT_LEVEL = 0;
    public static final int  MIN_LEVEL = 0;

    public static final String DB_TYPE_DISPLAY_NAME="Database Instance";
    /**
     * DATABASE_HOST, DATABASE_PORT and DATABASE_SID are the three property names that
     * DBConfigSQLList.getDBConnectString filters on, and DummyRACInstConfigUI reads a target's
     * host, port and SID through MACHINENAME_ATTR, DATABASE_PORT and DATABASE_SID.
     */
    public static final String DATABASE_HOST="MachineName";
    public static final String DATABASE_PORT="Port";
    public static final String DATABASE_SID="SID";
    public static final String DATABASE_USERNAME="UserName";
    public static final String DATABASE_PASSWORD="password";
    public static final String DATABASE_ROLE="Role";

    public static final String USER="user";
    public static final String SYS_PASSWORD="sysUserPassword";
    /**
     * Equals the value written into DBConfigSQLList.alterJobQueue, which sets job_queue_processes
     * to 2; the two are separate literals, so changing one leaves the other unchanged.
     */
    public static final int    JOB_QUEUE_PROCESSES = 2;

    //CSF type
    public static final String CTXTYPE = "ctxType";
    public static final String EVENT = "event";
    public static final String PAGENAME = "pageName";
    public static final String TARGET ="target";
    public static final String VALUE = "value";
    public static final String MODE = "mode";
    public static final String ADD = "add";
    public static final String EDIT = "edit";
    public static final String EMD_URL="emdUrl";

    /**
     * PROPS_TABLE_UI and SELECTED start and end with a colon, and PROPS_TABLE_UI_LEN and LENGTH
     * hold the same ":length" text.
     */
    public static final String PROPS_TABLE_UI=":propTab:";
    public static final String PROPS_TABLE_UI_LEN=":length";

    public static final String SELECTED=":selected:";
    public static final String LENGTH=":length";
    public static final String CONFIG = ":c";
    public static final String SIZE = "size";

    //CSF action
    public static final String SOURCE = "source";
    public static final String GOTO = "goto";
    public static final String FINISH = "finish";
    public static final String FINISH_PROPS = "finish_props";
    public static final String CANCEL = "cancel";
    public static final String TEST_CONN = "testConn";
    public static final String VIEW_JOB = "viewJob";
    public static final String VIEW_THRES = "view_thres";
    public static final String VIEW_REC_THRES = "view_rec_thres";
    public static final String VIEW_COMP_THRES = "view_comp_thres";
    public static final String OK = "ok";
    public static final String SELECT_DEF_TBSP = "selectDefTbsp";
    public static final String SELECT_TMP_TBSP = "selectTmpTbsp";
    public static final String SHOW_METRICS = "showMetrics";
    public static final String DB="db";
    public static final String LISTENER="listener";
    public static final String OSM="osm";
    public static final String OK_T="ok_t";

    public static final String  GOTO_INST = "gotoInst";
    public static final String  SHOW_CLUSTER_FOUND_PAGE = "showClusterFoundPage";

    public static final String TARGET_DISPLAY_NAME="targetName";
    public static final String HOST_NAME="hostName";
    public static final String TARGET_DISPLAY_TYPE="targetType";
    public static final String INSTANCE_TYPE="INSTANCE";
    public static final String PROP_SECRET = "propSecret";
    public static final String IS_SECRET = "isSecret";
    public static final String PROP_VALUE = "propValue";
    public static final String IS_REQUIRED = "isRequired";
    public static final String IS_READONLY = "isReadOnly";

    public static final String DISP_NAME = "dispName";
    public static final String PROP_NAME = "propName";

    public static final String DBSNMP="dbsnmp";
    public static final String TARGET_PROPERTY_LIST_TYPE="MGMT_TARGET_PROPERTY_LIST";


    public static final String TARGET_PROPERTY_TYPE="MGMT_TARGET_PROPERTY";
    public static final String COLLECTION_IDS="MGMT_COLLECTION_IDS";
    public static final String COLLECTION_ID="MGMT_COLLECTION_ID";
    /**
     * YES and NO are "1" and "0", the two strings that DBConfigSQLList.checkDBMObjects and
     * checkDBMObjects81 can return, so their single result compares directly against YES.
     */
    public static final String YES = "1";
    public static final String NO = "0";
    public static final String EXPANDED_KEY="expanded";
    public static final String COLLAPSED_KEY="collapsed";
    public static final String LEAF_KEY="no";
    public static final String TYPE="type";
    public static final String INT_NAME="int_name";
    public static final String CTEXT="ctext";
    public static final String CVAL="cval";
    public static final String CNAME="cname";
    public static final String CSELVAL="cselval";
    public static final String CDATA="cdata";
    public static final String VAL="val";
    public static final String MVAL = "mval";
    public static final String POS = "POS";
    public static final String SELECT="select";
    public static final String MANUAL_CONF = "manual_conf";
    /**
     * Same target type string under which DBConfigIntg registers DBTargetConfigHandler.
     */
    public static final String ORACLE_DB = "oracle_database";
    /**
     * Same "UserName" text as DATABASE_USERNAME.
     */
    public static final String USER_NAME = "UserName";
    public static final String SYSDBA = "SYSDBA";
    public static final String NORMAL = "NORMAL";

    public static final String ORACLE_LISTENER = "oracle_listener";
    public static final String LSNRNAME = "LsnrName";
    public static final String ORACLE_HOME = "OracleHome";
    /**
     * Same "Port" text as DATABASE_PORT.
     */
    public static final String PORT = "Port";
    public static final String LISTENER_ORA_DIR = "ListenerOraDir";
    public static final String ERROR_DEST ="errorDest";
    public static final String CONFPRIV_EDIT = "ConfPrivEdit_";
    public static final String CONFPRIV_ADD = "ConfPrivAdd_";
    public static final String SECRET_STR = "******";
    public static final String IS_EMPTY="isEmpty";
    public static final String PRIV_MSG="privMsg";

    public static final String HOST_TYPE = "host";
    /**
     * Same "cluster" text as CLUSTER_PAGE; DBTargetConfigHandler.getModifyURL sends targets of
     * this type to the inherited modify link instead of the config page.
     */
    public static final String CLUSTER_TYPE = "cluster";
    public static final String RACDB_TYPE="rac_database";
    public static final String RAC_DISCOVERY_ERROR_TYPE = "rac_discovery_error";

    /**
     * Same "MachineName" text as DATABASE_HOST.
     */
    public static final String MACHINENAME_ATTR="MachineName";
    public static final String MESSAGE_ATTR="Message";

    public static final String DBTYPE_SINGLE="singledb";
    public static final String DBTYPE_RACDB = "racdb";
    public static final String DBTYPE_RACINST="racinst";

    public static final String MONITOR_USERNAME = "Monitor Username";
    public static final String MONITOR_PASSWORD = "Monitor Passoword";

    public static final String ORACLE_STGMGER_TYPE = "osm_instance";

    /**
     * DBConfigSQLList.getTablespaces excludes only SYSTEM and offline tablespaces, so either of
     * these names can appear in its result when online.
     */
    public static final String DEFAULT_TBS="TOOLS";
    public static final String TEMP_TBS="TEMP";

    public static final int SNAP_LEVEL = 6;

    /**
     * NOTHING, PARTIAL and COMPLETE rise from "0" to "2". UNINSTALL shares "2" with COMPLETE, and
     * NOTHING shares "0" with NO, so a comparison of the bare string cannot tell these apart.
     */
    public static final String NOTHING = "0";
    public static final String PARTIAL = "1";
    public static final String COMPLETE = "2";

    public static final String UNINSTALL = "2";

    public static final String RTEXT = "rtext";
    public static final String RVAL = "rval";

    /**
     * SYSOPER is a role value alongside SYSDBA and NORMAL.
     */
    public static final String SYSOPER = "SYSOPER";

    public static final String CHANGE_ROLE = "changeRole";
}
