/*
 * Gathers the string keys, option values, page paths, bundle names, help topic ids and integer
 * codes used by the cluster database pages, as public static final fields with no methods or
 * state. Every field is a primitive or a String set to a literal, so Java copies each value into
 * any class that reads it when that class is compiled, and a changed value reaches callers only
 * after they are recompiled. Some constants hold the same text as others, so a check on the string
 * value alone cannot tell which of them was meant.
 */
package oracle.sysman.db.rac;

public class RacConstants
{
  // all possible shutdown types
  // note the lower case
  public static final String NORMAL        = "normal";
  public static final String IMMEDIATE     = "immediate";
  public static final String TRANSACTIONAL = "transactional";
  public static final String ABORT         = "abort";

  // all possible open, mount types for startup
  // note the lower case
  public static final String OPEN          = "open";
  public static final String MOUNT         = "mount";
  public static final String NOMOUNT       = "nomount";

  /**
   * STARTUP and SHUTDOWN hold the same text as STARTUP_EVENT and SHUTDOWN_EVENT below, so a value
   * read back from a request equals both constants of each pair.
   */
  public static final String STARTUP       = "startup";
  public static final String SHUTDOWN      = "shutdown";

  // used to determine if user in viewing data state or still configuring
  public static final String VIEWSTATE = "view";

  // values for Performace Summary Page
  public static final String THRUPUT_PERF  = "thruput";
  /**
   * WAIT_PERF and WAIT_ATTR both hold "wait", so the same text serves as a summary page choice and
   * as an attribute name.
   */
  public static final String WAIT_PERF = "wait";
  public static final String HOST_PERF = "host";
  public static final String CUSTOMIZE_LIST = "customize";

  // A constant for the "number of instances to display" field
  // on the Summary Pages
  public static final String INST_NUM    = "instNum";

  // A constant for the "show instances..." link
  // on the Summary Pages
  public static final String SHOW_INSTS  = "showInsts";

  // default number of mutli-lines all instance charts
  public static final int DEFAULT_NUM = 4;

  // message attribute names
  public static final String MSG_TYPE_ATTR = "messageType";
  /**
   * These names are plain strings matched exactly, so whatever stores a message detail and
   * whatever reads it back must use the same constant.
   */
  public static final String MSG_BOX_ATTR  = "msgBox";
  public static final String MSG_DEST_ATTR = "msgUrls";
  public static final String MSG_TITLE_ATTR = "titleText";
  public static final String MSG_TEXT_ATTR   = "mainText";

  // parameters that hold info on linking to
  // one of the sub-pages
  public static final String DRILLDOWN      = "drillDown";
  public static final String OPERATION_ATTR = "operation";
  /**
   * VIEWSTATE_ATTR is the name "viewState", while VIEWSTATE above is the value "view"; one is the
   * key and the other a value, so they are not interchangeable.
   */
  public static final String VIEWSTATE_ATTR = "viewState";
  public static final String STATE_CHANGED_ATTR = "changed";
  public static final String THRUPUT_ATTR   = "throughPut";
  public static final String WAIT_ATTR      = "wait";
  public static final String RATE_TYPE_ATTR = "rateType";
  public static final String ADVANCED_ATTR = "advanced";
  public static final String SELECTED_TARGET_ATTR = "selectedTarget";
  public static final String SELECTED_TYPE_ATTR   = "selectedType";

  // events fired by the client
  public static final String REFRESH_EVENT  = "doLoad";
  /**
   * The text sent for REFRESH_EVENT is "doLoad", not a word matching the constant's name, so a
   * handler must compare against this value.
   */
  public static final String VALIDATE_EVENT = "validate";
  public static final String SHOW_OPTIONS_EVENT = "showOptions";

  public static final String STARTUP_EVENT        = "startup";
  public static final String SHUTDOWN_EVENT       = "shutdown";
  
  // chart names
  public static final String COHERENCY_CHART       = "coherencyChart";
  public static final String COHERENCY_DETAIL_CHART= "coherencyDetailChart";
  public static final String THROUGHPUT_CHART      = "throughPutChart";
  public static final String THROUGHPUT_DETAIL_CHART = "throughPutDetailChart";
  public static final String SERVICETIME_CHART     = "serviceTimeChart";
  public static final String SERVICETIME_DETAIL_CHART="serviceTimeDetailChart";

  public static final String RUNQUEUE_CHART = "runQueueChart";
  public static final String PAGING_CHART   = "pagingChart";
  public static final String PERFORM_CHARTS = "performCharts";
  public static final String CLUSTER_PERFORM_CHARTS = "clusterPerformCharts";

  public static final String MEMORY_CHART   = "memoryChart";
  public static final String CPU_CHART      = "cpuChart";
  public static final String IO_CHART       = "ioChart";

  public static final String BLOCK  = "block";
  public static final String COUNT  = "count";

  // used for rac perform reports
  public static final String  THROUGHPUT_IMAGEMAP  = "throughputImageMap";

  //constant for identifying "All Instances" option on the
  //"Mutli Instance Performance" pages
  public static final String ALL_INSTANCES = "All Instances";

  // RAC block size (8k)
  public static final int BLOCKSIZE = 8;

  //Corresponding srvctl commands for each task.
  public static final int SRVCTL_VERSION     = -1;
  /**
   * The task codes run without gaps from SRVCTL_VERSION at -1 to SRVCTL_DB_RESTART at 13, fifteen
   * distinct values, with TEST_CONNECTION at 10 inside the range despite lacking the SRVCTL
   * prefix. SQL_EXCEPTION at -90 and UNKNOWN_ERROR at -91 lie outside this range, so neither can
   * be mistaken for a task code.
   */
  public static final int SRVCTL_CONFIG      = 0;
  public static final int SRVCTL_STATUS      = 1;
  public static final int SRVCTL_START       = 2;
  public static final int SRVCTL_STOP        = 3;
  public static final int SRVCTL_ENABLE      = 4;
  public static final int SRVCTL_DISABLE     = 5;
  public static final int SRVCTL_RELOCATE    = 6;
  public static final int SRVCTL_ADD         = 7;
  public static final int SRVCTL_MODIFY      = 8;
  public static final int SRVCTL_REMOVE      = 9;
  public static final int TEST_CONNECTION    = 10;
  public static final int SRVCTL_DB_START    = 11;
  public static final int SRVCTL_DB_SHUT     = 12;
  public static final int SRVCTL_DB_RESTART  = 13;

  /**
   * Versions are kept as text; "10" is a prefix of both "10.1" and "10.2", so a startsWith test
   * with SRVCTL_VERS_10 matches either, while equals matches only the bare "10".
   */
  public static final String SRVCTL_VERS_10_1 = "10.1";
  public static final String SRVCTL_VERS_10_2 = "10.2";
  public static final String SRVCTL_VERS_10 = "10";
  public static final String SRVCTL_VERS_9_2 = "9.2";
  public static final String SRVCTL_VERS_9_0 = "9.0";
  public static final String SRVCTL_VERS_8 = "8";

  // error code for SQL errors
  public static final int SQL_EXCEPTION = -90;
  // error code for unknown errors
  public static final int UNKNOWN_ERROR = -91;

  public static final String RAC_CREDS_JSP           = "/rac/credentials";

  /**
   * The state pages share the "/rac/state/" prefix; like the other paths here they start with "/"
   * and carry no file extension.
   */
  public static final String RAC_STATE_STATUS_JSP    = "/rac/state/status";
  public static final String RAC_STATE_STARTUP_JSP   = "/rac/state/startup";
  public static final String RAC_STATE_SHUTDOWN_JSP  = "/rac/state/shutdown";
  public static final String RAC_STATE_CONFIRM_JSP   = "/rac/state/confirm";

  /**
   * The services pages share the "/rac/services/" prefix.
   */
  public static final String RAC_SERVICES_MAIN_JSP   = "/rac/services/servicesMain";
  public static final String RAC_SERVICES_DETAIL_JSP = "/rac/services/servicesDetail";
  public static final String RAC_SERVICES_RELOCATE_JSP = "/rac/services/servicesRelocate";
  public static final String RAC_SERVICES_CONFIRM_JSP  = "/rac/services/servicesConfirm";
  public static final String RAC_SERVICES_ADDMODIFY_JSP  = "/rac/services/servicesAddModify";
  public static final String RAC_SERVICES_REMOVE_JSP  = "/rac/services/servicesRemove";

  /**
   * These role values are upper case, unlike the lower-case startup and shutdown options, and
   * String.equals is case sensitive, so they must be compared in exactly this form.
   */
  public static final String PREFERRED = "PREFERRED";
  public static final String AVAILABLE = "AVAILABLE";
  public static final String NOT_USED  = "NOT_USED";

  /**
   * Only the bundle names live here; the messages looked up through them are held elsewhere.
   */
  public static final String RAC_COMMON_BUNDLE = "racCommonMsgBundle";
  public static final String RAC_SERVICES_BUNDLE = "racServicesMsgBundle";

  /**
   * Unlike the other page paths, this one lies outside "/rac/".
   */
  public static final String GENERAL_ADMIN_JSP = "/database/instance/consumer/generalAdmin";

  /**
   * Consumer details key
   */
  public static final int TOP_SERVICE_KEY = 0;
  /**
   * The keys run from 0 to 12 without gaps, and each has a class-name constant below with the same
   * prefix, listed in the same order, for example SM_DETAIL_KEY 5 and SM_DETAIL_CLASS; keeping
   * that pairing means a new key needs its own class constant.
   */
  public static final int TOP_SM_KEY = 1;
  public static final int TOP_SMA_KEY = 2;
  public static final int TOP_CLIENT_KEY = 3;
  public static final int SERVICE_DETAIL_KEY = 4;
  public static final int SM_DETAIL_KEY = 5;
  public static final int SMA_DETAIL_KEY = 6;
  public static final int CLIENT_DETAIL_KEY = 7;
  public static final int SM_ADMIN_KEY = 8;
  public static final int SMA_ADMIN_KEY = 9;
  public static final int CLIENT_ADMIN_KEY = 10;
  public static final int MODULE_ADMIN_KEY = 11;
  public static final int ACTION_ADMIN_KEY = 12;

  /**
   * Consumer bean names
   */
  public static final String TOP_SERVICE_CLASS = "oracle.sysman.emo.rac.perform.cnsmr.RacTopServices";
  /**
   * Class names are held as fully qualified strings, so the compiler does not check them and
   * renaming or moving one of these classes leaves its string pointing at the old name. The first
   * eight share one package and the last five another.
   */
  public static final String TOP_SM_CLASS = "oracle.sysman.emo.rac.perform.cnsmr.RacTopSM";
  public static final String TOP_SMA_CLASS = "oracle.sysman.emo.rac.perform.cnsmr.RacTopSMA";
  public static final String TOP_CLIENT_CLASS = "oracle.sysman.emo.rac.perform.cnsmr.RacTopClients";
  public static final String SERVICE_DETAIL_CLASS = "oracle.sysman.emo.rac.perform.cnsmr.RacServiceDetails";
  public static final String SM_DETAIL_CLASS = "oracle.sysman.emo.rac.perform.cnsmr.RacSMDetails";
  public static final String SMA_DETAIL_CLASS = "oracle.sysman.emo.rac.perform.cnsmr.RacSMADetails";
  public static final String CLIENT_DETAIL_CLASS = "oracle.sysman.emo.rac.perform.cnsmr.RacClientDetails";
  public static final String SM_ADMIN_CLASS = "oracle.sysman.emo.perf.bean.cnsmr.SMAdmin";
  public static final String SMA_ADMIN_CLASS = "oracle.sysman.emo.perf.bean.cnsmr.SMAAdmin";
  public static final String CLIENT_ADMIN_CLASS = "oracle.sysman.emo.perf.bean.cnsmr.ClientAdmin";
  public static final String MODULE_ADMIN_CLASS = "oracle.sysman.emo.perf.bean.cnsmr.ModuleAdmin";
  public static final String ACTION_ADMIN_CLASS = "oracle.sysman.emo.perf.bean.cnsmr.ActionAdmin";

  /**
   * JSP pages for consumer details
   */
  public static final String TOP_CONSUMERS_PATH = "racTopConsumers";
  /**
   * These two page names have no leading slash, unlike the "/rac/" paths above.
   */
  public static final String CONSUMER_DETAIL_PATH = "racConsumerDetails";

  /**
   * help topics
   */
  public static final String RAC_CS_INITIALIZATION_PARAMETERS_PAGE = 
    "rac_cs_initialization_parameters_page";
  /**
   * Each help topic id is its constant's name in lower case, for example
   * RAC_CS_RESOURCE_PLANS_PAGE holds "rac_cs_resource_plans_page", so a new topic can follow the
   * same pattern.
   */
  public static final String RAC_CS_RESOURCE_PLANS_PAGE = "rac_cs_resource_plans_page";
  public static final String RAC_CS_RESOURCE_PLAN_ACTIVATE_DEACTIVATE_PAGE = "rac_cs_resource_plan_activate_deactivate_page";
  public static final String RAC_CS_RESOURCE_PLAN_EDIT_INSTANCES_PAGE = 
    "rac_cs_resource_plan_edit_instances_page";
  public static final String RAC_CS_INSTANCE_MAINTENANCE_RECOVERY_SETTINGS_PAGE = 
    "rac_cs_instance_maintenance_recovery_settings_page";
  public static final String RAC_CS_ADD_DATABASE_SPECIFY_SOURCE_PAGE = 
    "rac_cs_add_database_specify_source_page";
  public static final String RAC_CS_CONFIGURE_DATABASE_PROPERTIES_ADD_EDIT_INSTANCE_PAGE = 
    "rac_cs_configure_database_properties_add_edit_instance_page";
}
