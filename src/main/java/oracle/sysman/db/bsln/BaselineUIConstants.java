/*
 * Holds the shared constants of the baseline UI: page paths built on a common "baselines" prefix,
 * event names, short request-parameter names, message, attribute and view keys, chart display
 * defaults, image paths and help topic ids. Callers read them as static fields, and the private
 * constructor stops anyone from creating an instance. Several groups are kept in step by hand,
 * such as message keys spelled from parameter names. A value renamed in one group must therefore
 * be changed in each related group as well.
 */
package oracle.sysman.db.bsln;

/**
 *  Definition of various constant used in the Baseline UI 
 */

public class BaselineUIConstants 
{

  // ------------------------------------------ Operation Labels ------------------------------------------

  // Base for Operation labels. Each operation needs to append its label to this String to get the operation
  static final String _JSP_BASE      = "baselines";      

  // Base for Event values that identify action to be performed
  static final String _EVENT_BASE    = "baseline";        
  
  // Page (Operation) definitions
  public static final String MANAGE_BASELINING_PAGE    = _JSP_BASE+"/systemStatus"; 
  /**
   * Each page path joins _JSP_BASE, a slash and a suffix, so this one is "baselines/allBaselines".
   * Changing _JSP_BASE moves every page in this group at once, but not the hide/show names further
   * down, which spell the prefix out.
   */
  public static final String VIEW_TARGET_BASELINES_PAGE= _JSP_BASE+"/allBaselines";    
  public static final String NORMALIZED_BASELINE_PAGE  = _JSP_BASE+"/normalizedBaseline";    
  public static final String CONFIGURE_NORMALIZATION_PAGE  = _JSP_BASE+"/configureNormalization";    
  public static final String CONFIGURE_CUSTOM_NORMALIZATION_PAGE  = _JSP_BASE+"/configureCustomNormalization";    
  /**
   * Resolves to "baselines/defineBaseline", the same page that NAME_HIDESHOW_STATISTICS writes out
   * by hand with a leading slash.
   */
  public static final String DEFINE_BASELINE_PAGE      = _JSP_BASE+"/defineBaseline";   
  /**
   * The suffixes of the two threshold pages differ from their constant names: the view page is
   * "baselines/baselineThresholds" and the edit page is "baselines/supplyBaselineParameters".
   */
  public static final String VIEW_THRESHOLDS_PAGE      = _JSP_BASE+"/baselineThresholds";    
  public static final String EDIT_THRESHOLDS_PAGE      = _JSP_BASE+"/supplyBaselineParameters";
  public static final String BASELINE_CONFIRM_PAGE     = _JSP_BASE+"/baselineConfirm"; 
  /**
   * Resolves to "baselines/metricStatistics", the page whose help id is TOPIC_METRIC_STATISTICS.
   */
  public static final String METRIC_STATISTICS_PAGE    = _JSP_BASE+"/metricStatistics";  
  
  // Other Baseline URLs
  public static final String URI_BASELINE_EVENT     = "/console/baseline";

  public static final String URI_SVG_INSTALL = "http://www.adobe.com/svg/viewer/install/main.html";
  
  // Events
  public static final String EVENT_ENABLECOLLECTION    = "enableCollection";
  /**
   * Events are plain literals with no shared prefix, and several come in opposite pairs
   * (enable/disable collection, activate/deactivate, set/clear thresholds), so a handler that
   * matches one of a pair must not match its partner.
   */
  public static final String EVENT_DISABLECOLLECTION   = "disableCollection";
  public static final String EVENT_CREATE              = "create";
  public static final String EVENT_COMPUTE             = "compute";
  public static final String EVENT_ACTIVATE            = "activate";   
  public static final String EVENT_DEACTIVATE          = "deactivate";
  public static final String EVENT_DROP                = "drop";
  /**
   * The set and clear threshold events line up with the NAME_FORM_SETTHRESHOLDS and
   * NAME_FORM_CLEARTHRESHOLDS form names below.
   */
  public static final String EVENT_SETTHRESHOLDS       = "setThresholds";
  public static final String EVENT_CLEARTHRESHOLDS     = "clearThresholds";
  
  // Parameter Labels used in Manage Baselining URL and JSP/Struts
  
  public static final String PARAM_TARGET_NAME        = "tgnm"; // Target name
  /**
   * Every parameter name from PARAM_TARGET_NAME to PARAM_REFRESH_RATE is four lowercase letters,
   * and each must stay distinct, since two constants with the same text would read the same
   * request parameter.
   */
  public static final String PARAM_TARGET_TYPE        = "tgtp"; // Target type
  public static final String PARAM_BASELINE_NAME      = "bsln"; // Baseline name
  public static final String PARAM_BASELINE_GUID      = "bgid"; // Baseline GUID
  public static final String PARAM_BASELINE_TYPE      = "bltp"; // Baseline type
  public static final String PARAM_INTERVAL_DAYS      = "ivdy"; // Interval Days
  /**
   * The begin, end and days parameters share the "ivd" stem and differ only in the last letter (b,
   * e, y), while the history pair uses "ivh" with the same b and e endings.
   */
  public static final String PARAM_INTERVAL_BEGIN     = "ivdb"; // Interval Begin Days
  public static final String PARAM_INTERVAL_END       = "ivde"; // Interval End Days
  public static final String PARAM_INTERVALH_BEGIN    = "ivhb"; // Intervals Begin History  
  public static final String PARAM_INTERVALH_END      = "ivhe"; // Intervals End History  
  public static final String PARAM_SUBINTERVAL_KEY    = "sivk"; // Subinterval key (D or W)
  public static final String PARAM_SUBINTERVAL_DAY    = "sivd"; // Subinterval Day
  public static final String PARAM_SUBINTERVAL_WEEK   = "sivw"; // Subinterval Week
  public static final String PARAM_THRESHOLD_METHOD   = "mthd"; // Threshold setting method (absolute/percent)
  /**
   * The level triple (wlvl, clvl, olvl) and the percent triple (wpct, cpct, opct) run in parallel,
   * one triple for each threshold setting method.
   */
  public static final String PARAM_WARNING_LVL        = "wlvl"; // Warning Level
  public static final String PARAM_CRITICAL_LVL       = "clvl"; // Critical Level
  public static final String PARAM_OCCURRENCES_LVL    = "olvl"; // Occurrences for Critical Threshold
  public static final String PARAM_WARNING_PCT        = "wpct"; // Warning Sigma Percent
  public static final String PARAM_CRITICAL_PCT       = "cpct"; // Critical Sigma Percent
  public static final String PARAM_OCCURRENCES_PCT    = "opct"; // Occurrences for Critical Threshold
  public static final String PARAM_THRESHOLD_ACTION   = "idta"; // Action taken when no threshold set 
  public static final String PARAM_BASELINE_METRIC    = "mtrc"; // Baseline metrics
  /**
   * This constant differs from PARAM_BASELINE_METRIC by one letter in both name and value ("mtrx"
   * against "mtrc"), so choosing the wrong one reads a different parameter.
   */
  public static final String PARAM_BASELINE_METRICS   = "mtrx"; // Baseline metricS
  public static final String PARAM_CANCEL_URI         = "curi"; // Cancel URI
  public static final String PARAM_CONFIRMED          = "conf"; // Confirmed  
  public static final String PARAM_NOISE_DAMPENING    = "ndmp"; // Noise Dampening
  public static final String PARAM_REFRESH_RATE       = "rfrt"; // Refresh Rate
  /**
   * Multi-valued parameters join their items with this comma, so metrics a and b travel as "a,b".
   * An item that itself holds a comma would come back as two items if split on this separator.
   */
  public static final String PARAM_SEPARATOR          = ",";    // separator in multi-valued elements
  

  /**
   * Reuses _JSP_BASE, so the link factory name is "baselines" and follows any change to that
   * prefix.
   */
  public static final String NAME_LINKFACTORY       = _JSP_BASE;

  /*------------------ Message Tags ----------------------------------------------------*/
  
  
  public static final String MSGTYPE_BASELINE_NAME      = "bslnMessageType";
  /**
   * Each message-type key is a parameter name from above with "MessageType" appended:
   * PARAM_INTERVAL_BEGIN "ivdb" gives "ivdbMessageType". They are typed out as literals, so
   * renaming a parameter does not update them.
   */
  public static final String MSGTYPE_INTERVAL_BEGIN     = "ivdbMessageType";
  public static final String MSGTYPE_INTERVAL_END       = "ivdeMessageType";
  public static final String MSGTYPE_INTERVAL_DAYS      = "ivdyMessageType"; 
  public static final String MSGTYPE_OCCURRENCES_LVL    = "olvlMessageType";
  public static final String MSGTYPE_WARNING_PCT        = "wpctMessageType";
  public static final String MSGTYPE_CRITICAL_PCT       = "cpctMessageType";
  public static final String MSGTYPE_OCCURRENCES_PCT    = "opctMessageType"; 

  // Message codes for Form Validation
  public static final String MSG_BASELINE_NAME      = "bslnMessage";
  /**
   * Validation message keys follow the same pattern with "Message" appended. Only the name field
   * and the three interval fields have one here, while olvl, wpct, cpct and opct have just a
   * message-type key.
   */
  public static final String MSG_INTERVAL_BEGIN     = "ivdbMessage";
  public static final String MSG_INTERVAL_END       = "ivdeMessage";
  public static final String MSG_INTERVAL_DAYS      = "ivdyMessage"; 
  
  // WebApp Attribute Keys
  
  public static final String  ATTR_PAGEVIEW            = "baselinePageView";
  /**
   * The two bundle keys start with a capital letter, unlike the other attribute keys, so a lookup
   * must match that case exactly.
   */
  public static final String  ATTR_BASELINEBUNDLE      = "BaselineMsgs";
  public static final String  ATTR_SDKBUNDLE           = "SDKMsgs";
  /**
   * Holds the same text as VIEW_ATTR_STATE, so the two constants address one entry in any map
   * where both are used.
   */
  public static final String  ATTR_STATE               = "state";
  public static final String  ATTR_RESULTDATA          = "resultData";
  public static final String  ATTR_CONTENTDATA         = "contentData";
  public static final String  ATTR_DATAOBJECT          = "dataObject";
  public static final String  ATTR_SVG_KEYS            = "svgKeys";

  /**
   * Each switcher key's value equals its own constant name, for example "KEY_SWITCHER_SVG".
   */
  public static final String  KEY_SWITCHER_REFRESH    = "KEY_SWITCHER_REFRESH";
  public static final String  KEY_SWITCHER_SVG    = "KEY_SWITCHER_SVG";
  public static final String  KEY_SWITCHER_NO_SVG    = "KEY_SWITCHER_NO_SVG";
  
  /**
   * Holds the same text, "selection", as VIEW_ATTR_SELECTION below, so the two keys collide in any
   * shared map.
   */
  public static final String  KEY_SELECTION          = "selection";
  public static final String  KEY_EXISTS             = "exists";
  public static final String  KEY_ERRORS             = "errors";
  
  /**
   * Uses the page:qualifier form that the hide/show names also use, here the baselineThresholds
   * page with a "proxy" qualifier.
   */
  public static final String  KEY_PROXY_EDITTHRESHOLDS    = "baselineThresholds:proxy";
  
  // Content Data Hashtable
  public static final String  KEY_CATEGORYHEADER        = "categoryHeader";
  public static final String  KEY_METRICTABLENAME       = "metricTableName";
  public static final String  KEY_COLUMNSRELATEDLINKS   = "columnsRelatedLinks";
  /**
   * A parameter name and value pair stored in the content data table under these two keys.
   */
  public static final String  KEY_PARAM_NAME            = "paramName";
  public static final String  KEY_PARAM_VALUE           = "paramValue";
  
  /**
   * The pending key is KEY_CONTENT_PRECREATESTATS followed by ".pending", written out as a
   * literal, so the two must be renamed together.
   */
  public static final String  KEY_PENDING_PRECREATESTATS   = "preCreateStats.pending";
 
  // Baseline Result Data
  public static final String  KEY_CONTENT_PRECREATESTATS  = "preCreateStats";
  public static final String  KEY_CONTENT_EXISTINGSTATS   = "existingStats";
  public static final String  KEY_CONTENT_NORMALIZATION   = "normalization";
  /**
   * The generic "value" key used alongside the three result-data keys above.
   */
  public static final String  KEY_VALUE         = "value";
  
  // Default values
  public static final int     VALUE_DEFAULT_INTERVAL     = 30;
  /**
   * One day, compared with the 30 of the default interval just above.
   */
  public static final int     VALUE_DEFAULT_NORMALIZE_DAYS     = 1;
  
  /**
   * Flags are single lowercase letters, so an exact equals check treats "Y" or "yes" as neither
   * VALUE_YES nor VALUE_NO.
   */
  public static final String VALUE_YES = "y";
  public static final String VALUE_NO = "n";
  
  /**
   * The refresh choices are 0 for manual and 60 and 300 for the timed rates. VALUE_CUSTOM is -1,
   * negative unlike every other choice, so it can mark a custom entry without clashing with any of
   * them.
   */
  public static final int VALUE_MANUAL_REFRESH = 0;
  public static final int VALUE_ONE_MINUTE_REFRESH = 60; 
  public static final int VALUE_FIVE_MINUTE_REFRESH = 300;
  public static final int VALUE_CUSTOM = -1;
  
  /**
   * The performance, demand and workload charts each get their own height, legend-column,
   * time-click, hide-x-label and stacked constant. All three share 145, 1 and "false", yet each
   * chart can be changed without touching the others.
   */
  public static final int VALUE_PERFORMACE_WINDOW_HEIGHT = 145;
  public static final int VALUE_DEMAND_WINDOW_HEIGHT = 145;
  public static final int VALUE_WORKLOAD_WINDOW_HEIGHT = 145;
  
  public static final int VALUE_PERFORMACE_LEGEND_COLUMNS = 1;
  public static final int VALUE_DEMAND_LEGEND_COLUMNS = 1;
  public static final int VALUE_WORKLOAD_LEGEND_COLUMNS = 1;
  
  /**
   * These flags hold the text "false", not a boolean; Boolean.parseBoolean on any of them gives
   * false.
   */
  public static final String VALUE_PERFORMANCE_TIME_CLICK =  "false";
  public static final String VALUE_DEMAND_TIME_CLICK =  "false";
  public static final String VALUE_WORKLOAD_TIME_CLICK =  "false";
  
  public static final String VALUE_PERFORMANCE_HIDE_X_LABEL = "false";
  public static final String VALUE_DEMAND_HIDE_X_LABEL = "false";
  public static final String VALUE_WORKLOAD_HIDE_X_LABEL = "false";
  
  public static final String VALUE_PERFORMANCE_STACKED = "false";
  public static final String VALUE_DEMAND_STACKED = "false";
  public static final String VALUE_WORKLOAD_STACKED = "false";
  
  // Table Field Labels
  
  public static final String NAME_TABLE_ALLBASELINES          = "allBaselinesTable";
  /**
   * Table names, one each for the all-baselines list, the pre-create statistics and the threshold
   * settings.
   */
  public static final String NAME_TABLE_PRECREATESTATISTICS   = "preCreateStatisticsTable";
  public static final String NAME_TABLE_SETTHRESHOLDS         = "setThresholdsTable";
  
  // Form Labels
  public static final String NAME_FORM_RENDER          = "renderForm";
  /**
   * Unlike the other form names, "manageBaselining" carries no "Form" suffix, so it has to be
   * matched as written.
   */
  public static final String NAME_FORM_MANAGEBASELINING= "manageBaselining";   
  public static final String NAME_FORM_ALLBASELINES    = "allBaselinesForm";
  public static final String NAME_FORM_DEFINEBASELINE  = "defineBaselineForm";   
  public static final String NAME_FORM_SETTHRESHOLDS   = "setThresholdsForm";  
  public static final String NAME_FORM_CLEARTHRESHOLDS = "clearThresholdsForm";          
  public static final String NAME_FORM_BASELINECONFIRM = "baselineConfirmForm";  
  
  // Hide/Show Labels
  public static final String NAME_HIDESHOW_STATISTICS   = "/baselines/defineBaseline:hideShow:statistics";   
  /**
   * Hide/show names write "/baselines/" out with a leading slash instead of using _JSP_BASE, so
   * they do not follow a change to that prefix. The three threshold categories share the
   * "baselineThresholds" page part and differ only in their last segment.
   */
  public static final String NAME_HIDESHOW_PERFORMANCE    = "/baselines/baselineThresholds:hideShow:performance";   
  public static final String NAME_HIDESHOW_WORKLOAD   = "/baselines/baselineThresholds:hideShow:workload";   
  public static final String NAME_HIDESHOW_DEMAND   = "/baselines/baselineThresholds:hideShow:demand"; 
    
  // BackgroundProcessor Labels

  public static final String NAME_PROCESSING_COMPUTE   = "defineBaselineComputeProcessing";
   
  // View Attribute Key Labels
  public static final String VIEW_ATTR_RESULTS         = "results";
  /**
   * The encoded form of the results sits under its own key, separate from VIEW_ATTR_RESULTS.
   */
  public static final String VIEW_ATTR_ENCODEDRESULTS  = "encodedResults";  
  public static final String VIEW_ATTR_STATE           = "state";  
  public static final String VIEW_ATTR_ROWSRELATEDLINKS= "rowsRelatedLinks";  
  
  public static final String VIEW_ATTR_PAGETITLE       = "pageTitle";  
  public static final String VIEW_ATTR_TARGETNAME      = "targetName";
  public static final String VIEW_ATTR_TARGETTYPE      = "targetType";  
  public static final String VIEW_ATTR_BASELINENAME    = "baselineName";
  public static final String VIEW_ATTR_GUID            = "guid";  
  /**
   * "baselinesView" and "baselineView" differ only by one letter, so a typo silently reads the
   * other entry.
   */
  public static final String VIEW_ATTR_BASELINES       = "baselinesView";
  public static final String VIEW_ATTR_BASELINE        = "baselineView";
  
  public static final String VIEW_ATTR_ACTIVEBASELINE  = "activeBaseline";
  public static final String VIEW_ATTR_STATICBASELINES = "staticBaselines";
  public static final String VIEW_ATTR_DATASOURCE      = "dataSource";
  public static final String VIEW_ATTR_DATASOURCES     = "dataSources";
  public static final String VIEW_ATTR_EMPTY           = "empty";
  public static final String VIEW_ATTR_NAME            = "name";
  public static final String VIEW_ATTR_TYPE            = "type";
  public static final String VIEW_ATTR_INTERVAL        = "interval";
  public static final String VIEW_ATTR_INTERVALBEGIN   = "intervalBegin";
  /**
   * Each interval bound has an example counterpart key, kept distinct from the real intervalBegin
   * and intervalEnd keys.
   */
  public static final String VIEW_ATTR_EXAMPLEINTERVALBEGIN  = "exampleIntervalBegin";
  public static final String VIEW_ATTR_INTERVALEND     = "intervalEnd";
  public static final String VIEW_ATTR_EXAMPLEINTERVALEND  = "exampleIntervalEnd";
  public static final String VIEW_ATTR_INTERVALDAYS    = "intervalDays";
  public static final String VIEW_ATTR_INTERVALDAYSSTYLE    = "intervalDaysStyle";
  public static final String VIEW_ATTR_MOVINGINTERVALS = "movingIntervals";  
  public static final String VIEW_ATTR_SUBDIVIDEDBY    = "subdividedBy";  
  /**
   * The per-day and per-week keys sit beside the plural "subdividedBys" key and the singular
   * "subdividedBy" key, all four distinct.
   */
  public static final String VIEW_ATTR_SUBDIVIDEDBYDAY = "subdividedByDay";  
  public static final String VIEW_ATTR_SUBDIVIDEDBYWEEK= "subdividedByWeek";  
  public static final String VIEW_ATTR_SUBDIVIDEDBYS   = "subdividedBys";  
  /**
   * The key text is "activeStatus", not "status", so a page must read it under that name.
   */
  public static final String VIEW_ATTR_STATUS          = "activeStatus";  
  public static final String VIEW_ATTR_STATUSICON      = "statusIcon";
  public static final String VIEW_ATTR_STATUSSTYLE     = "statusStyle";
  public static final String VIEW_ATTR_ACCUMULATION    = "accumulation";  
  public static final String VIEW_ATTR_RETENTION       = "retention";
  public static final String VIEW_ATTR_DROPICON        = "dropIcon";
  public static final String VIEW_ATTR_DROPURI         = "dropURI";    
  public static final String VIEW_ATTR_THRESHOLDTYPE   = "thresholdType";
  public static final String VIEW_ATTR_WARNINGLEVEL    = "warningLevel";
  public static final String VIEW_ATTR_CRITICALLEVEL   = "criticalLevel";
  public static final String VIEW_ATTR_OCCURRENCES     = "occurrences";
  public static final String VIEW_ATTR_NODATAACTION    = "noDataAction";
  public static final String VIEW_ATTR_SELECTION       = "selection";  
  public static final String VIEW_ATTR_PERFORMANCECATEGORY       = "performanceCategory";
  public static final String VIEW_ATTR_WORKLOADCATEGORY       = "workloadCategory";
  public static final String VIEW_ATTR_DEMANDCATEGORY       = "demandCategory";
  public static final String VIEW_ATTR_DATASOURCEGUIDS = "dataSourceGuids";
  public static final String VIEW_ATTR_METRICLIST      = "metricList";  
  public static final String VIEW_ATTR_METRICLABEL     = "metricLabel";      
  public static final String VIEW_ATTR_CHOOSESIGLVLTEXT = "chooseSiglvlText";
  public static final String VIEW_ATTR_CHOOSEPCTMAXTEXT = "choosePctmaxText";
  /**
   * The three "Chosen" keys (siglvl, pctmax, clear) stand next to the two "choose...Text" keys
   * above and are separate entries from them.
   */
  public static final String VIEW_ATTR_SIGLVLCHOSEN    = "siglvlChosen";
  public static final String VIEW_ATTR_PCTMAXCHOSEN    = "pctmaxChosen";
  public static final String VIEW_ATTR_CLEARCHOSEN     = "clearChosen";
  public static final String VIEW_ATTR_MANAGEURI       = "manageBaselinesURI";
  public static final String VIEW_ATTR_ALLURI          = "allBaselinesURI";
  public static final String VIEW_ATTR_TARGETGRANULARITY = "targetGranularity";
  public static final String VIEW_ATTR_BASELININGDISABLED = "baseliningDisabled";
  public static final String VIEW_ATTR_BASELININGENABLED = "baseliningEnabled";
  public static final String VIEW_ATTR_ENABLEBASELININGACTION = "enableBaseliningAction";
  public static final String VIEW_ATTR_ENABLEBASELININGURI = "enableBaseliningURI";  
  public static final String VIEW_ATTR_DATASOURCEGRANULARITY  = "dataSourceGranularity";
  /**
   * The constant name carries AWRRETENTION, but its key is just "retentionURI", and code reading
   * the view must use that text.
   */
  public static final String VIEW_ATTR_AWRRETENTIONURI = "retentionURI";
  public static final String VIEW_ATTR_REGISTERDATASOURCESURI  = "registerDataSourcesURI";
  public static final String VIEW_ATTR_THRESHOLDSURI   = "baselineThresholdsURI";
  public static final String VIEW_ATTR_DEFINEURI       = "defineBaselineURI";
  public static final String VIEW_ATTR_CANCELURI       = "cancelURI";
  public static final String VIEW_ATTR_OKURI           = "okURI";
  public static final String VIEW_ATTR_DETAILIMAGE     = "detailImage";
  public static final String VIEW_ATTR_DETAILURI       = "detailURI";
  public static final String VIEW_ATTR_DISTRIBUTIONCHARTDATASOURCE = "distributionChartDataSource";    
  /**
   * The distribution and normalization charts each take their data source from a separate key.
   */
  public static final String VIEW_ATTR_NORMALIZATIONCHARTDATASOURCE = "normalizationChartDataSource";    
  public static final String VIEW_ATTR_REFRESHINTERVAL = "refreshInterval";  
  public static final String VIEW_ATTR_PRECREATECOMPUTED = "preCreateComputed";
  public static final String VIEW_ATTR_PRECREATEDATASOURCES = "preCreateDataSources";
  public static final String VIEW_ATTR_DATASUFFICIENCYIMAGE = "dataSufficiencyImage";
  public static final String VIEW_ATTR_MODELFITQUALITYIMAGE = "modelFitQualityImage";
  public static final String VIEW_ATTR_CONFIRMREASONS  = "confirmReasons";  
  public static final String VIEW_ATTR_CONFIRMQUESTION = "confirmQuestion";
  public static final String VIEW_ATTR_EVENTPARAMS     = "eventParams";  
  public static final String VIEW_ATTR_NORMALIZEDMETRICSURI = "normalizedMetricsURI";
  public static final String VIEW_ATTR_CONFIGUREURI    = "configureURI";
  public static final String VIEW_ATTR_HOURS           = "hours";
  public static final String VIEW_ATTR_VIEWOPTIONS     = "viewOptions";
  /**
   * "refreshRate" is a different key from VIEW_ATTR_REFRESHINTERVAL's "refreshInterval".
   */
  public static final String VIEW_ATTR_REFRESH_RATE     = "refreshRate";
  public static final String VIEW_ATTR_EDITURI         = "editURI";  
  /**
   * These chart keys pair with the VALUE_*_STACKED, LEGEND_COLUMNS, HIDE_X_LABEL, TIME_CLICK and
   * WINDOW_HEIGHT defaults above. Note the plural "windowsHeight" in the last key.
   */
  public static final String VIEW_ATTR_STACKED         = "stacked";
  public static final String VIEW_ATTR_LEGEND_COLUMNS  = "legendColumns";
  public static final String VIEW_ATTR_HIDE_X_LABELS   = "hideXLabels";
  public static final String VIEW_ATTR_TIME_CLICK      = "timeClick";
  public static final String VIEW_ATTR_WINDOWS_HEIGHT  = "windowsHeight";
  
  // Image Definitions
  public static final String IMG_STATUS_ACTIVE         = "/images/completeind_status.gif";
  
  /**
   * The enabled and disabled drop icons are two separate image files.
   */
  public static final String ENABLEDIMG_ACTION_DROP    = "/images/deleteicon_enabled.gif";
  public static final String DISABLEDIMG_ACTION_DROP   = "/images/deleteicon_disabled.gif";  
  
  /**
   * The data-sufficiency and model-fit-quality scales point to the same three status images, with
   * poor, fair and good mapping to the critical, warning and ok files. Changing one image path
   * here therefore changes both scales.
   */
  public static final String IMG_DATASUFFICIENCY_POOR = "/images/criticalind_status.gif";
  public static final String IMG_DATASUFFICIENCY_FAIR= "/images/warningind_status.gif";
  public static final String IMG_DATASUFFICIENCY_GOOD   = "/images/okind_status.gif";
  
  public static final String IMG_MODELFITQUALITY_POOR= "/images/criticalind_status.gif";
  public static final String IMG_MODELFITQUALITY_FAIR   = "/images/warningind_status.gif";
  public static final String IMG_MODELFITQUALITY_GOOD = "/images/okind_status.gif";

  /**
   * The detail image is stored under VIEW_ATTR_DETAILIMAGE, next to VIEW_ATTR_DETAILURI.
   */
  public static final String IMG_DATASOURCE_DETAILS= "/images/eyeglasses.gif"; 

  // Help Topic Definitions

  public static final String TOPIC_METRIC_BASELINING          = "oemdba_consens_metric_baselines_page";
  public static final String TOPIC_VIEW_TARGET_BASELINES      = "oemdba_consens_manage_metric_baselines_page";
  public static final String TOPIC_NORMALIZED_BASELINE        = "oemdba_consens_normalized_metrics_page";
  public static final String TOPIC_CONFIGURE_NORMALIZATION	  = "oemdba_consens_configure_normalization_metrics_page";	
  /**
   * Holds the same topic id as TOPIC_NORMALIZED_BASELINE, so both pages open one help topic.
   */
  public static final String TOPIC_CONFIGURE_CUSTOM_NORMALIZATION = "oemdba_consens_normalized_metrics_page";  	
  public static final String TOPIC_DEFINE_BASELINE            = "oemdba_consens_create_metric_baseline_page";
  public static final String TOPIC_VIEW_THRESHOLDS   		  = "oemdba_consens_manage_adaptive_thresholds_page";      
  public static final String TOPIC_EDIT_THRESHOLDS            = "oemdba_consens_configure_adaptive_thresholds_page";
  public static final String TOPIC_METRIC_STATISTICS   	 	  = "oemdba_consens_baseline_statistics_visualization_page";  

  /**
   * The empty private constructor blocks instances, and every member is static, so callers use
   * BaselineUIConstants.NAME directly.
   */
  private BaselineUIConstants()
  {
  }

}
