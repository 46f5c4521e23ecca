package oracle.sysman.dbTarget.db.emSDKOverride.eml;

/**
 * Constants used by EML.
 */
public interface EmlConstants
{
	// ********************************************************************************
	// *** EM Object Model Service constants
	// ********************************************************************************

	/**
	 * Maximum number of rows to fetch.
	 */
	public int MAX_NUM_ROWS_FETCHED								= 200;

	/**
	 * Maximum size of target name.
	 */
	public int MAX_TARGET_NAME_SIZE								= 256;

	/**
	 * Availability value for DOWN.
	 */
	public int AVAIL_DOWN										= 0;

	/**
	 * Availability value for UP.
	 */
	public int AVAIL_UP											= 1;

	/**
	 * Availability value for ERROR.
	 */
	public int AVAIL_ERROR										= 2;

	/**
	 * Availability value for AGENT_DOWN.
	 */
	public int AVAIL_AGENT_DOWN									= 3;

	/**
	 * Availability value for UNREACHABLE.
	 */
	public int AVAIL_UNREACHABLE								= 4;

	/**
	 * Availability value for BLACKOUT.
	 */
	public int AVAIL_BLACKOUT									= 5;

	/**
	 * Availability value for UNKNOWN.
	 */
	public int AVAIL_UNKNOWN									= 6;

	/**
	 * Severity value for COMMENT.
	 */
	public int SEV_COMMENT										= 10;

	/**
	 * Severity value for CLEAR.
	 */
	public int SEV_CLEAR										= 15;

	/**
	 * Severity value for WARNING.
	 */
	public int SEV_WARNING										= 20;

	/**
	 * Severity value for CRITICAL.
	 */
	public int SEV_CRITICAL										= 25;

	/**
	 * Severity value for UNREACHABLE_CLEAR.
	 */
	public int SEV_UNREACHABLE_CLEAR							= 115;

	/**
	 * Severity value for UNREACHABLE_START.
	 */
	public int SEV_UNREACHABLE_START							= 125;

	/**
	 * Severity value for BLACKOUT_END.
	 */
	public int SEV_BLACKOUT_END									= 215;

	/**
	 * Severity value for BLACKOUT_START.
	 */
	public int SEV_BLACKOUT_START								= 225;

	/**
	 * Severity value for METRIC_ERROR_CLEAR.
	 */
	public int SEV_METRIC_ERROR_CLEAR							= 315;

	/**
	 * Severity value for METRIC_ERROR_START.
	 */
	public int SEV_METRIC_ERROR_START							= 325;

	/**
	 * Severity value for NO_BEACONS_CLEAR.
	 */
	public int SEV_NO_BEACONS_CLEAR								= 415;

	/**
	 * Severity value for NO_BEACONS_START.
	 */
	public int SEV_NO_BEACONS_START								= 425;

	/**
	 * Severity value for UNKNOWN.
	 */
	public int SEV_UNKNOWN										= 515;

	/**
	 * Name of EMD repository server host.
	 */
	public String EMD_REP_SERVER								= "oracle.sysman.eml.mntr.emdRepServer";

	/**
	 * Name of EMD repository port.
	 */
	public String EMD_REP_PORT									= "oracle.sysman.eml.mntr.emdRepPort";

	/**
	 * Name of EMD repository SID.
	 */
	public String EMD_REP_SID									= "oracle.sysman.eml.mntr.emdRepSID";

	/**
	 * Name of EMD repository connect descriptor.
	 */
	public String EMD_REP_CONNECTDESCRIPTOR						= "oracle.sysman.eml.mntr.emdRepConnectDescriptor";

	/**
	 * Name of EMD repository user.
	 */
	public String EMD_REP_USER									= "oracle.sysman.eml.mntr.emdRepUser";

	/**
	 * Name of EMD repository password.
	 */
	public String EMD_REP_PWD									= "oracle.sysman.eml.mntr.emdRepPwd";

	/**
	 * Name of whether EMD repository password is encrypted.
	 */
	public String EMD_REP_PWD_ENCRYPTED							= "oracle.sysman.eml.mntr.emdRepPwdEncrypted";

	/**
	 * Name of EMD repository seed.
	 */
	public String EMD_REP_SEED									= "oracle.sysman.eml.mntr.emdRepPwdSeed";

	/**
	 * Name of number of db connections used by console.
	 */
	public String REPOS_UILOAD_CONNS							= "oracle.sysman.emRep.dbConn.numConnForUILoad";

	/**
	 * Name of number of db connections used by loader.
	 */
	public String REPOS_DATALOAD_CONNS							= "oracle.sysman.emRep.dbConn.maxConnForDataLoad";

	/**
	 * Name of number of db connections used by jobs .
	 */
	public String REPOS_JOBWORKER_CONNS							= "oracle.sysman.emRep.dbConn.maxConnForJobWorkers";

	/**
	 * Name of number of db connections used by notifications.
	 */
	public String REPOS_NOTIFICATION_CONNS						= "oracle.sysman.emRep.dbConn.maxConnForNotifications";

	/**
	 * Property name for whether encryption must be enabled.
	 */
	public String REPOS_ENABLE_ENCRYPTION						= "oracle.sysman.emRep.dbConn.enableEncryption";

	/**
	 * Property name for the fetch size of UI connections.
	 */
	public String REPOS_UI_CONNS_FETCH_SIZE						= "oracle.sysman.emRep.dbConn.fetchSizeForUIConns";

	/**
	 * Name of EMD URL in repository.
	 */
	public String REPOSITORY_EMD_URL							= "EMD_URL";

	/**
	 * Name of database that EMD is using.
	 */
	public String REPOSITORY_DATABASE_NAME						= "oracle.sysman.eml.mntr.emdRepDBName";

	/**
	 * Name of EMD repository DB type (RAC or other).
	 */
	public String REPOSITORY_IS_RAC								= "oracle.sysman.eml.mntr.emdRepRAC";


	// ********************************************************************************
	// *** Em SDK configuration file related constants
	// ********************************************************************************

	/**
	 * Tag name for help location in config file.
	 */
	public String HELP_LOCATION									= "helpLocation";

	/**
	 * Tag name for application types in config file.
	 */
	public String APPLICATION_TYPES							= "Application Types";

	/**
	 * TNS connect descriptor template.
	 */
	public String CONNECTDESCRIPTOR_TEMPLATE					= "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";

	/**
	 * Loader timeout value in repository
	 */
	public String EMD_LOADER_TIMEOUT							= "oracle.sysman.eml.mntr.emdLoaderTimeout";

	/**
	 * Tag name for web app config element in config file.
	 */
	public String CONFIG_ENTRY_WEBAPP							= "webAppConfig";

	/**
	 * Tag name for simple link factory element in config file.
	 */
	public String CONFIG_ENTRY_SIMPLE_LINK_FACTORY				= "simpleLinkFactory";

	/**
	 * Tag name for link factory element in config file.
	 */
	public String CONFIG_ENTRY_LINK_FACTORY						= "linkFactory";

	/**
	 * Tag name for service element in config file.
	 */
	public String CONFIG_ENTRY_SERVICE							= "service";

	/**
	 * Tag name for target display base element in config file.
	 */
	public String CONFIG_ENTRY_TARGET_DISPLAY_BASE				= "targetDisplayBase";

	/**
	 * Tag name for target display element in config file.
	 */
	public String CONFIG_ENTRY_TARGET_DISPLAY					= "targetDisplay";

	/**
	 * Tag name for image factory element in config file.
	 */
	public String CONFIG_ENTRY_IMAGE_FACTORY					= "imageFactory";

	/**
	 * Tag name for page handler element in config file.
	 */
	public String CONFIG_ELEMENT_PAGE_HANDLER					= "pageHandler";

	/**
	 * Attribute name for name of elements in config file.
	 */
	public String CONFIG_ATTR_NAME								= "name";

	/**
	 * Attribute name for value of parameters in config file.
	 */
	public String CONFIG_ATTR_VALUE								= "value";

	/**
	 * Attribute name for label of elements in config file.
	 */
	public String CONFIG_ATTR_LABEL								= "label";

	/**
	 * Attribute name for destination of elements in config file.
	 */
	public String CONFIG_ATTR_DESTINATION						= "destination";

	/**
	 * Attribute name for parent name of elements in config file.
	 */
	public String CONFIG_ATTR_PARENTNAME						= "parentName";

	/**
	 * Attribute name for class of elements in config file.
	 */
	public String CONFIG_ATTR_CLASS								= "class";

	/**
	 * Attribute name for type in config file.
	 */
	public String CONFIG_ATTR_TYPE								= "type";

	/**
	 * Attribute name for target type in config file.
	 */
	public String CONFIG_ATTR_TARGET_TYPE						= "targetType";

	/**
	 * Attribute name for encode type in config file.
	 */
	public String CONFIG_ATTR_ENCODE_TYPE						= "encodeType";

	/**
	 * Attribute name for page name in config file.
	 */
	public String CONFIG_ATTR_PAGE_NAME							= "pageName";

	/**
	 * Attribute name for default event in config file.
	 */
	public String CONFIG_ATTR_DEFAULT_EVENT						= "defaultEvent";

	/**
	 * Attribute name for static in config file.
	 */
	public String CONFIG_ATTR_STATIC							= "static";

	/**
	 * Attribute name for method in config file.
	 */
	public String CONFIG_ATTR_METHOD							= "method";

	/**
	 * Attribute name for path in config file.
	 */
	public String CONFIG_ATTR_PATH								= "path";

	/**
	 * Config link name.
	 */
	public String CONFIG_LINK_NAME								= "/admin/rep/main";

	/**
	 * Preferences link name.
	 */
	public String PREF_LINK_NAME								= "/pref/userPreferences";

	/**
	 * Cookie name for user's topologyPage format.
	 */
	public String TOPOLOGY_FORMAT_COOKIE_NAME					= "OracleASTopologyFormat";

	/**
	 * Applet format value
	 */
	public String TOPOLOGY_FORMAT_APPLET_VALUE					= "applet";

	/**
	 * Jsp topology format value
	 */
	public String TOPOLOGY_FORMAT_JSP_VALUE						= "jsp";


	// ********************************************************************************
	// *** Modes in which console runs
	// ********************************************************************************

	/**
	 * Value of mode attribute in servlet context for single node mode.
	 */
	public String SINGLE_NODE_MODE								= "singleNode";

	/**
	 * Value of mode attribute in servlet context for JMX mode.
	 */
	public String JMX_CONSOLE_MODE								= "JMXMode";

	/**
	 * Value of mode attribute in servlet context for Multinode mode.
	 */
	public String ENTERPRISE_MODE								= "enterprise";

	/**
	 * Value of mode attribute in servlet context for database console.
	 */
	public String DATABASE_STANDALONE_MODE						= "dbStandalone";

	/**
	 * Value of mode attribute in servlet context for embedded database console.
	 */
	public String EMBEDDED_DB_CONSOLE_MODE						= "standalone";

	// ********************************************************************************
	// *** Parameter Types
	// ********************************************************************************

	/**
	 * Value of parameter type=REQUEST_PARAMETER
	 */
	public String REQUEST_PARAMETER								= "REQUEST_PARAMETER";

	/**
	 * Value of parameter type=PATHINFO
	 */
	public String PATHINFO										= "PATHINFO";

	/**
	 * Value of parameter type=MIXED
	 */
	public String MIXED											= "MIXED";

	/**
	 * Value of element="request-param"
	 */
	public String CONFIG_ELEMENT_REQUEST_PARAM					= "request-param";

	// ********************************************************************************
	// *** Relative config file related constants
	// ********************************************************************************

	/**
	 * Tag name for console config element in config file.
	 */
	public String CONFIG_ENTRY_CONSOLE							= "consoleConfig";

	/**
	 * Tag name for target home page URL element in config file.
	 */
	public String CONFIG_ENTRY_TGT_HOMEPAGE_URL					= "targetHomePageURL";

	/**
	 * Tag name for link element in config file.
	 */
	public String CONFIG_ENTRY_RELATED_LINK						= "relatedLink";

	/**
	 * Tag name for integrations in config file.
	 */
	public String CONFIG_ENTRY_INTEGRATION						= "integration";

	/**
	 * Tag name for target home page tab element in config file.
	 */
	public String CONFIG_ENTRY_TGT_HOMEPAGE_TAB					= "targetHomePageTab";

	/**
	 * Attribute name for url in config file.
	 */
	public String CONFIG_ATTR_URL								= "url";

	/**
	 * Attribute name for text in config file.
	 */
	public String CONFIG_ATTR_TEXT								= "text";

	/**
	 * Attribute name for pageType in config file.
	 */
	public String CONFIG_ATTR_PAGE_TYPE							= "pageType";

	/**
	 * Attribute name for newWindow in config file.
	 */
	public String CONFIG_ATTR_NEW_WINDOW						= "newWindow";

	/**
	 * Attribute name for encodeChar in config file.
	 */
	public String CONFIG_ATTR_ENCODE_CHAR						= "encodeChar";

	/**
	 * Integration config file name for Grid Control Console.
	 */
	public String CONSOLE_CONFIG								= "emomsintg.xml";

	/**
	 * Integration config file name for Database Console.
	 */
	public String CONSOLE_CONFIG_STANDALONE						= "emiasconsoleintg.xml";

	/**
	 * Properties file from where console configuration settings are loaded. For
	 * GridControl.
	 */
	public String CONSOLE_PROPS									= "emoms.properties";

	/**
	 * Name of file from which currently implemented gridcontrol application
	 * page classes will be loaded.
	 */
	public String GRIDCONTROL_CLASSES							= "gridcontrol_classes.lst";

	/**
	 * Properties file from where console configuration settings are loaded. For
	 * Database Console.
	 */
	public String CONSOLE_PROPS_STANDALONE						= "emiasconsole.properties";

	/**
	 * Property name for the upload port.
	 */
	public String UPLOAD_PORT									= "upload_port";

	/**
	 * Property name for the secure upload port.
	 */
	public String SECURE_UPLOAD_PORT							= "secure_upload_port";

	/**
	 * Properties file having info like proxy regarding webtier.
	 */
	public String EMD_PROPS										= "emd.properties";

	/**
	 * Parameter name in EMD_PROPS which specifies proxyHost.
	 */
	public String PROXY_HOST_PROP								= "proxyHost";

	/**
	 * Parameter name in EMD_PROPS which specifies proxyPort.
	 */
	public String PROXY_PORT_PROP								= "proxyPort";

	/**
	 * Parameter name in EMD_PROPS which specifies the hosts to exclude.
	 */
	public String DONT_PROXY_FOR_PROP							= "dontProxyFor";


	// ********************************************************************************
	// *** JSP/Servlet specific
	// ********************************************************************************

	/**
	 * Name of the EMServlet object in a servlet context.
	 */
	public String SERVLET_ATTR									= "oracle.sysman.emSDK.svlt.EMServlet";

	/**
	 * Name of the console mode attribute in a servlet context.
	 */
	public String SERVLET_CTX_ATTR_WEBAPP_MODE					= "oracle.sysman.emSDK.svlt.ConsoleMode";

	/**
	 * Name of console servlet path attribute.
	 */
	public String SERVLET_CTX_ATTR_CONSOLE_SERVLET_PATH			= "oracle.sysman.emSDK.svlt.ConsoleServletPath";

	/**
	 * Name of context path attribute.
	 */
	public String SERVLET_CTX_ATTR_CONTEXT_PATH					= "oracle.sysman.emSDK.svlt.ContextPath";

	/**
	 * Name of console server scheme attribute.
	 */
	public String SERVLET_CTX_ATTR_CONSOLE_SERVER_SCHEME		= "oracle.sysman.emSDK.svlt.ConsoleServerScheme";

	/**
	 * Name of console server host attribute.
	 */
	public String SERVLET_CTX_ATTR_CONSOLE_SERVER_HOST			= "oracle.sysman.emSDK.svlt.ConsoleServerHost";

	/**
	 * Name of console server port attribute.
	 */
	public String SERVLET_CTX_ATTR_CONSOLE_SERVER_PORT			= "oracle.sysman.emSDK.svlt.ConsoleServerPort";

	/**
	 * Name of console server secure port attribute.
	 */
	public String SERVLET_CTX_ATTR_CONSOLE_SERVER_SECURE_PORT	= "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort";

	/**
	 * Name of console server attribute.
	 */
	public String SERVLET_CTX_ATTR_CONSOLE_SERVER_NAME			= "oracle.sysman.emSDK.svlt.ConsoleServerName";

	/**
	 * Name of Image servlet path
	 */
	public String SERVLET_CTX_ATTR_IMAGE_SERVLET_PATH			= "oracle.sysman.emSDK.svlt.ImageServletPath";

	/**
	 * Name of isqlplus Url attribute.
	 */
	public String ISQLPLUS_URL									= "oracle.sysman.db.isqlplusUrl";

	/**
	 * Name of Mode marking whether webapplication is running in Development
	 * Mode.
	 */
	public String SERVLET_CTX_ATTR_DEVELOPMENT_MODE				= "oracle.sysman.emSDK.svlt.developmentMode";

	/**
	 * Maximum number of rows allowed.
	 */
	public String SERVLET_CTX_ATTR_MAX_ROWS_ALLOWED				= "oracle.sysman.emSDK.eml.maxRows";

	/**
	 * Value specifying whether class loading must be disabled.
	 */
	public String SERVLET_CTX_ATTR_DISABLE_CLASS_LOADING		= "oracle.sysman.emSDK.svlt.disableClassLoading";

	/**
	 * Value specifying isqlplus Url attribute for DBA/OPERATOR
	 */
	public String ISQLPLUS_DBA_URL								= "oracle.sysman.db.isqlplusWebDBAUrl";

	/**
	 * Name of servlet request attribute holding the page title.
	 */
	public String SERVLET_REQ_ATTR_PAGE_TITLE					= "_emSDK_PageTitle";


	// ********************************************************************************
	// *** Link name specific constants
	// ********************************************************************************

	/**
	 * Link name root
	 */
	public String LINK_NAME_ROOT								= "/";

	/**
	 * Link name targets
	 */
	public String LINK_NAME_TARGETS								= "targets";

	/**
	 * Link name functions
	 */
	public String LINK_NAME_FUNCTIONS							= "functions";

	/**
	 * Link name for alerts, alongside LINK_NAME_TARGETS and LINK_NAME_FUNCTIONS.
	 */
	public String LINK_NAME_ALERTS								= "alerts";

	/**
	 * Link name for management; the value is the full word "management", not the shortened
	 * constant name.
	 */
	public String LINK_NAME_MGMT								= "management";

	/**
	 * Link property name.
	 */
	public String LINK_PROPERTY_NAME							= "name";

	/**
	 * Link property text.
	 */
	public String LINK_PROPERTY_TEXT							= "text";

	/**
	 * Link property destination.
	 */
	public String LINK_PROPERTY_DESTINATION						= "destination";

	/**
	 * Link property image name.
	 */
	public String LINK_PROPERTY_IMAGE							= "image";

	/**
	 * Link property rendered (i.e. to show whether link should be displayed or
	 * not).
	 */
	public String LINK_PROPERTY_RENDERED						= "rendered";

	/**
	 * Link property selected (i.e. to show whether link is currently
	 * selected).
	 */
	public String LINK_PROPERTY_SELECTED						= "selected";

	/**
	 * Link property context type.
	 */
	public String LINK_PROPERTY_CONTEXT_TYPE					= "ctxType";

	/**
	 * Link property context name.
	 */
	public String LINK_PROPERTY_CONTEXT_NAME					= "ctxName";

	/**
	 * Link property short desc.
	 */
	public String LINK_PROPERTY_SHORT_DESC						= "shortDesc";

	/**
	 * Link property bundle class name.
	 */
	public String LINK_PROPERTY_BUNDLE_CLASS					= "bundleClass";

	/**
	 * Link property text bundle key.
	 */
	public String LINK_PROPERTY_TEXT_KEY						= "textKey";

	/**
	 * Corresponds to stack trace level.
	 */
	public String PERORMANCE_LOG_STACK_TRACE_LEVEL				= "perfLogStackTraceLevel";


	// ********************************************************************************
	// *** Page property names
	// ********************************************************************************

	/**
	 * Target page property.
	 */
	public String TARGET_PAGE_PROPERTY							= "target";

	/**
	 * Target type page property.
	 */
	public String TARGET_TYPE_PAGE_PROPERTY						= "type";

	/**
	 * Metric page property.
	 */
	public String METRIC_PAGE_PROPERTY							= "metric";

	/**
	 * Metric column page property.
	 */
	public String METRIC_COL_PAGE_PROPERTY						= "metricColumn";

	/**
	 * KeyValue page property.
	 */
	public String KEY_VALUE_PAGE_PROPERTY						= "keyValue";

	/**
	 * Time Period page property.
	 */
	public String TIME_PERIOD_PAGE_PROPERTY						= "timePeriod";

	/**
	 * Page type page property.
	 */
	public String PAGE_TYPE_PAGE_PROPERTY						= "pageType";

	/**
	 * Page name page property.
	 */
	public String PAGE_NAME_PAGE_PROPERTY						= "pageName";

	/**
	 * Alert type page property.
	 */
	public String ALERT_TYPE_PAGE_PROPERTY						= "alertType";

	/**
	 * Member status property.
	 */
	public String MEMBER_STATUS_PROPERTY						= "memberStatus";

	/**
	 * Recursive page property.
	 */
	public String RECURSIVE_PAGE_PROPERTY						= "recursive";

	/**
	 * Return URL.
	 */
	public String RETURN_URL_PAGE_PROPERTY						= "returnUrl";

	/**
	 * EMD URL page property.
	 */
	public String AGENT_URL_PAGE_PROPERTY						= "emdUrl";

	/**
	 * Refresh flag page property.
	 */
	public String REFRESH_PAGE_PROPERTY						= "refreshFlag";
	/**
	 * Advisory ID for which we want advisory details
	 */
	public String ADVISORY_ID_PAGE_PROPERTY						= "advisoryID";

	/**
	 * Character that denotes start of a property in a URL.
	 */
	public char PAGE_PROPERTY_TOKEN								= '$';

	/**
	 * Character that denotes start of an event property in a URL.
	 */
	public char EVENT_PROPERTY_TOKEN							= '&';

	/**
	 * Character denoting that a property will have some value specified after
	 * it.
	 */
	public char PROPERTY_EQUALS_TOKEN							= '=';

	/**
	 * Page time period property value.
	 */
	public String REAL_TIME										= "current";

	/**
	 * Refresh setting for manual refresh only. The REFRESH_* values are alternatives for the
	 * refresh page property, so each must stay unique.
	 */
	public String REFRESH_MANUAL								= "refreshManual";

	/**
	 * Refresh setting for refreshing every 30 seconds.
	 */
	public String REFRESH_30SEC									= "refresh30secs";

	/**
	 * Refresh setting for refreshing every minute.
	 */
	public String REFRESH_1MIN									= "refresh1min";

	/**
	 * Refresh setting for refreshing every 5 minutes.
	 */
	public String REFRESH_5MIN									= "refresh5mins";

	/**
	 * Time period value for the last 2 hours. The LAST_* values and REAL_TIME are alternatives for
	 * TIME_PERIOD_PAGE_PROPERTY, so no two may share a string.
	 */
	public String LAST_2_HRS									= "by2hr";

	/**
	 * Time period value for the last hour.
	 */
	public String LAST_1_HRS									= "by1hr";

	/**
	 * Time period value for the last 24 hours; the string says "byDay", not a number of hours.
	 */
	public String LAST_24_HRS									= "byDay";

	/**
	 * Time period value for the last 7 days, stored as "byWeek".
	 */
	public String LAST_7_DAYS									= "byWeek";

	/**
	 * Time period value for the last 31 days, stored as "byMonth", so a month here always means 31
	 * days.
	 */
	public String LAST_31_DAYS									= "byMonth";

	/**
	 * Value of ALERT_TYPE_PAGE_PROPERTY selecting warning alerts.
	 */
	public String ALERT_TYPE_WARNING							= "warning";

	/**
	 * Value of ALERT_TYPE_PAGE_PROPERTY selecting critical alerts.
	 */
	public String ALERT_TYPE_CRITICAL							= "critical";

	/**
	 * Page property value.
	 */
	public String UIX_PAGE_TYPE									= "uix";

	/**
	 * Page property value.
	 */
	public String JSP_PAGE_TYPE									= "jsp";

	/**
	 * OEM title property.
	 */
	public String OEM_TITLE										= "Oracle Enterprise Manager";

	/**
	 * Table size for tables that allow only single selection.
	 */
	public int TABLE_SIZE_SINGLE								= 25;

	/**
	 * Table size for tables that allow multiple selection.
	 */
	public int TABLE_SIZE_MULTIPLE								= 10;

	/**
	 * Location of servlet
	 */
	public String LOCATION										= "location";

	/**
	 * Initial values for page properties.
	 */
	public String INIT_PAGE_PROPERTY							= "init";

	// ********************************************************************************
	// *** Strings used to define target/patch preference values.
	// ********************************************************************************

	/**
	 * Preference to first target then patch.
	 */
	public String PATCH_TARGET_FIRST_VALUE						= "targetFirst";

	/**
	 * Preference to first patch then target.
	 */
	public String PATCH_FIRST_VALUE								= "patchFirst";

	/**
	 * Patch find key - bug number.
	 */
	public String PATCH_NUMBER									= "bugNo";

	/**
	 * Patch find key - platform.
	 */
	public String PATCH_PLATFORM								= "platform";

	/**
	 * Patch find key - language.
	 */
	public String PATCH_LANGUAGE								= "language";

	/**
	 * Patch find key - host.
	 */
	public String PATCH_TARGET_HOST								= "host";

	/**
	 * Patch find key - directory.
	 */
	public String PATCH_TARGET_DIRECTORY						= "dir";

	/**
	 * Secret string used for checking secret preferences.
	 */
	public String SECRET_STRING									= "**********";

	// ********************************************************************************
	// *** Strings used in support info search functionality.
	// ********************************************************************************

	public String EVENT_PARAM									= "?event=";

	/**
	 * Event value for running a search. The trailing "#RESULTS" is a URL fragment, so appending it
	 * after EVENT_PARAM, as in "?event=doSearch#RESULTS", also scrolls the page to the RESULTS
	 * anchor. Anything appended after this string would land inside the fragment and would not be
	 * sent as a request parameter.
	 */
	public String EVENT_DOSEARCH								= "doSearch#RESULTS";

	/**
	 * Event value for showing the search page without running it; it has no anchor, unlike
	 * EVENT_DOSEARCH.
	 */
	public String EVENT_SEARCH									= "search";

	/**
	 * Key holding a home location; the key and its value are the same upper-case text.
	 */
	public String HOME_LOCATION									= "HOME_LOCATION";

	/**
	 * Preference to first sourceName then nonSourceName .
	 */
	public String SOURCE_FIRST_VALUE							= "srcFirst";

	/**
	 * Key holding the host name used in support info searches.
	 */
	public String HOST_NAME										= "hostName";

	/**
	 * Key holding the type of search being run.
	 */
	public String SEARCH_TYPE									= "searchType";

	/**
	 * Key holding the value being searched for.
	 */
	public String SEARCH_VALUE									= "searchValue";
	/**
	 * Flag name set when summary metric preferences have been updated.
	 */
	public String SUMMARY_METRIC_PREF_UPDATED					= "SummaryMetricPrefUpdated";

	/**
	 * Name of the servlet context attribute recording how console initialization ended. Its value
	 * is compared against the CTX_INIT_COMPLETE_* codes below, so it belongs in the same
	 * "oracle.sysman.emSDK.svlt" namespace as the other context attributes and must not be renamed
	 * on one side only.
	 */
	public String SERVLET_CTX_CORRECTLY_INITALIZED				= "oracle.sysman.emSDK.svlt.ConsoleInitStatus";

	/**
	 * Status code stored under SERVLET_CTX_CORRECTLY_INITALIZED when initialization completed with
	 * a valid connection service. It is a String, not an int, so comparisons must use equals()
	 * rather than ==.
	 */
	public String CTX_INIT_COMPLETE_VALID_CONN_SRVC				= "1";

	/**
	 * Status code stored under SERVLET_CTX_CORRECTLY_INITALIZED when initialization completed but
	 * the connection service was invalid. It must stay distinct from
	 * CTX_INIT_COMPLETE_VALID_CONN_SRVC, or the two outcomes become indistinguishable.
	 */
	public String CTX_INIT_COMPLETE_INVALID_CONN_SRVC			= "2";

	/**
	 * Key holding the current status.
	 */
	public String CUR_STATUS_KEY								= "curStatus";

	/**
	 * Key under which a cache of resource bundles is kept.
	 */
	public String RESRC_BUNDLE_CACHE							= "resBundleCache";

	/**
	 * Key under which a resource bundle name is kept.
	 */
	public String RESRC_BUNDLE_NAME								= "resBundle";

	/**
	 * Key for the NLS id of a type, used together with TYPE_DISPLAY_NAME.
	 */
	public String TYPE_NLS_ID									= "typeNlsId";

	/**
	 * Key for the display name of a type.
	 */
	public String TYPE_DISPLAY_NAME								= "typeDisplayName";

	/**
	 * Key for the URL to return to when an action is cancelled.
	 */
	public String CANCEL_URL									= "cancelUrl";

	/**
	 * Key for a configuration type.
	 */
	public String CONFIG_TYPE									= "configType";

	/**
	 * Key for the GUID of a configuration.
	 */
	public String CONFIG_GUID									= "configGuid";

	/**
	 * Upper bound on the number of key columns in a composite key. Code sizing arrays or loops by
	 * this value assumes no key has more than five parts.
	 */
	public int MAX_COMPOSITE_KEYS								= 5;
}
