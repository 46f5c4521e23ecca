/*
 * Defines the vocabulary of the XML exchanged with the gdm as string constants in the nested DRC
 * class: action and request words, element names, attribute names and result keywords.
 * StandbyXMLReader compares the root element's name with RESULT, VALUE, DRC, SITE, RESOURCE and
 * TABLE to choose how to parse a reply. TableXMLDoc reads table markup through TABLE, DESCRIPTION,
 * COLUMN, TR and TD. All matching uses String.equals, so each value must match the parsed markup
 * exactly, including case. Renaming a Java constant changes nothing in the markup, but changing
 * its string does.
 */
package oracle.sysman.db.dg.xml;

/**
 * This class holds all of the interface requests to the Xml handler.
 */
public class StandbyXML
{
  /**
   * Has only static constants, so it acts as a namespace: callers write StandbyXML.DRC.RESULT and
   * so on.
   */
  public final static class DRC
  {
    /** Version of the xml document */
    public final static String  XMLVersion = "1.0";

    /* Level 0 */

    /* Actions */
    /** Configure DRC */
    public final static String  DO_CONFIGURE_DRC   = "DO_CONFIGURE_DRC";
    /** Configure Site */
    public final static String  DO_CONFIGURE_SITE  = "DO_CONFIGURE_SITE";
    /** Configure Resource Template */
    public final static String  DO_CONFIGURE_RES_TMPL  = "DO_CONFIGURE_RES_TMPL";
    /** Action to do monitoring */
    public final static String  DO_MONITOR   = "DO_MONITOR";
    /** Action to do control */
    public final static String  DO_CONTROL   = "DO_CONTROL";
    /** Action to do drc move */
    public final static String  DO_MOVE          = "DO_MOVE";
    /** Action to run a command */
    public final static String  DO_COMMAND          = "DO_COMMAND";

    /** Retrieve all attributes and properties */
    public final static String  GetProperty   = "GetProperty";
    /** Take object offline */
    public final static String  GoOffline   = "GoOffline";
    /** Take object online */
    public final static String  GoOnline   = "GoOnline";
    /** Initiate instance startup */
    public final static String  GoDefault   = "GoDefault";
    /** Retrieve a specific status element */
    public final static String  GetStatus   = "GetStatus";
    /** Enables DRC associated databases */
    public final static String  Enable   = "Enable";
    /** Disable DRC associated databases */
    public final static String  Disable   = "Disable";
    /** Switchover */
    public final static String  Switchover   = "Switchover";
    /** Failover */
    public final static String  Failover   = "Failover";
    /** Object id */
    public final static String  object_id   = "object_id";
    /** Notify Switchover Completed */
    public final static String  DO_NOTIFY      = "DO_NOTIFY";
    /** REINSTATE */
    public final static String  REINSTATE   = "Reinst-Enable";

    /* Requests */
    /** Remove the DRC */
    public final static String REMOVE_DRC           = "REMOVE_DRC";
    /** Add a DRC/Site/Instance */
    public final static String ADD           = "ADD";
    /** Edit a DRC/Site/Instance */
    public final static String EDIT          = "EDIT";
    /** Get a DRC/Site/Instance */
    public final static String GET           = "GET";
    /** Remove a DRC/Site/Instance */
    public final static String REMOVE        = "REMOVE";

    /* Responses */
    public final static String EDIT_DRC             = "EDIT_DRC";
    /**
     * Each of these response names has a string equal to its Java name. The reader does not switch
     * on them; it dispatches on DRC, SITE, RESOURCE, RESULT, VALUE and TABLE.
     */
    public final static String EDIT_RESOURCE        = "EDIT_RESOURCE";
    public final static String GET_DRC              = "GET_DRC";
    public final static String GET_SITE             = "GET_SITE";
    public final static String GET_RESOURCE         = "GET_RESOURCE";
    public final static String SITE_RESOURCE        = "SITE_RESOURCE";

    /* Level 1 */
    /** The top level drc object */
    public final static String  DRC          = "DRC";
    /** The top level DRC_SITES object */
    public final static String  DRC_SITES         = "DRC_SITES";
    /** The top level site object */
    public final static String  SITE         = "SITE";
    /** The top level resource object */
    public final static String  RESOURCE         = "RESOURCE";

    /* Miscellaneous */
    /** Property */
    public final static String  PROPERTY     = "PROPERTY";
    /** Value */
    public final static String  VALUE        = "VALUE";
    public final static String  PARENT        = "PARENT";
    public final static String  CHILD        = "CHILD";
    public final static String  RES_TMPL_ID        = "RES_TMPL_ID";
    public final static String  CHILDREN        = "CHILDREN";
    public final static String  INTERVAL        = "INTERVAL";
    public final static String  VERIFY          = "VERIFY";

    /**
     * Lower-case constants follow the pattern seen where the shown code uses them. name, type,
     * max_length, property_name, value and error_num are all read as attribute names through
     * getNamedItem. Upper-case ones such as ERROR_TEXT and COLUMN are matched as element names.
     */
    public final static String  level             = "level";
    public final static String  major             = "major";
    public final static String  minor             = "minor";
    /**
     * Template ids are carried as strings. DEFAULT_DB_TEMPLATE_ID below is the string "256", so
     * compare it with equals rather than ==, and parse it only where a number is needed.
     */
    public final static String  res_tmpl_id       = "res_tmpl_id";
    /** DEFAULT_DB_TEMPLATE_ID */
    public final static String  DEFAULT_DB_TEMPLATE_ID      = "256";  // 0x100
    public final static String  default_value     = "default_value";
    public final static String  PLSQL             = "PLSQL";
    public final static String  name              = "name";
    public final static String  config_id         = "config_id";
    public final static String  default_state             = "default_state";
    public final static String  intended_state             = "intended_state";
    /**
     * intended_state and INTENDED_STATE, like ENABLED and enabled just after, are distinct
     * constants with distinct values. Because XML names are case-sensitive, choosing the wrong one
     * makes a lookup quietly miss.
     */
    public final static String  INTENDED_STATE             = "INTENDED_STATE";
    public final static String  ENABLED             = "ENABLED";
    public final static String  enabled           = "enabled";
    public final static String  length             = "length";
    public final static String  length_units             = "length_units";
    public final static String  args      = "args";
    public final static String  protect_mode      = "protect_mode";
    /**
     * Here the Java name and the string differ: afo_mode holds fast_start_failover, afo_target
     * holds fsfo_target and afo_observer holds observer_info. Searching documents for the
     * constant's name will not find them.
     */
    public final static String  afo_mode             = "fast_start_failover";
    public final static String  afo_target             = "fsfo_target";
    public final static String  afo_observer                    = "observer_info";
    /**
     * SITE_ID and site_id are another pair that differ only in case, as are MANAGER_TYPE and
     * manager_type further down.
     */
    public final static String  SITE_ID             = "SITE_ID";
    public final static String  site_id             = "site_id";
    public final static String  host          = "host";
    public final static String  sid           = "sid";
    public final static String  connect           = "connect";
    public final static String  explicit_disable       = "explicit_disable";
    public final static String  required       = "required";
    public final static String  standby_type       = "standby_type";
    public final static String  line       = "line";
    public final static String  request_id = "request_id";
    public final static String  RESOURCE_ID       = "RESOURCE_ID";
    /** threaded_properties for those properties which are modified and need restart */
    public final static String  THREADED_PROPERTIES       = "THREADED_PROPERTIES";
    public final static String  res_id            = "res_id";
    public final static String  parent_id             = "parent_id";
    public final static String  parent_state             = "parent_state";
    public final static String  MANAGER_TYPE             = "MANAGER_TYPE";
    public final static String  manager_type             = "manager_type";
    public final static String  internal             = "internal";
    public final static String  generic=      "generic";
    public final static String  RESOURCE_TMPL_ID =      "RESOURCE_TMPL_ID";
    public final static String  VALID_STATES=      "VALID_STATES";
    public final static String  STATE            =      "STATE";
    public final static String  PROPERTY_LIST=      "PROPERTY_LIST";
    public final static String  property_type=      "property_type";
    public final static String  EDIT_PROPERTY_LIST=      "EDIT_PROPERTY_LIST";

    /* messages returned from the gdm */
    /** Message returned from the GDM */
    public final static String  RESULT       = "RESULT";
    /** Message returned from the GDM */
    public final static String  MESSAGE      = "MESSAGE";
    /**
     * parseResultDoc matches FAILURE, SUCCESS and WARNING as child element names inside MESSAGE,
     * and getSeverity returns these same strings. A change here alters both parsing and the
     * reported severity.
     */
    public final static String  FAILURE      = "FAILURE";
    public final static String  SUCCESS      = "SUCCESS";
    public final static String  WARNING      = "WARNING";
    public final static String  ACTION      = "ACTION";
    /**
     * ERROR_TEXT is the element whose text children parseError trims and joins with newlines into
     * the error message.
     */
    public final static String  ERROR_TEXT   = "ERROR_TEXT";
    public final static String  ERROR_NUM   = "ERROR_NUM";
    /**
     * parseError reads only this lower-case error_num, as an attribute of a FAILURE or WARNING
     * element. ERROR_NUM above is not what it looks for.
     */
    public final static String error_num      = "error_num";

    /**
     * TABLE through TD describe the markup read by TableXMLDoc: a TABLE root whose DESCRIPTION
     * lists COLUMN elements, followed by TR rows whose TD children hold the cell text in column
     * order.
     */
    public final static String TABLE         = "TABLE";
    public final static String DESCRIPTION   = "DESCRIPTION";
    public final static String COLUMN        = "COLUMN";
    public final static String TR            = "TR";
    public final static String TD            = "TD";
    /**
     * type and max_length are COLUMN attributes passed to TableInfo.addColumn as raw strings;
     * max_length is not parsed into a number here.
     */
    public final static String type            = "type";
    public final static String max_length            = "max_length";
    /**
     * property_name and value are attributes of a VALUE reply. parseValueDoc stores the value
     * attribute as the reader's result, or an empty string when it is absent.
     */
    public final static String property_name  = "property_name";
    public final static String value          = "value";
    public final static String value_type     = "value_type";
    public final static String STATUS         = "STATUS";
    public final static String INVALID         = "INVALID";

    /* DRC constants */
    public final static String  ENUM_DRC   = "ENUM_DRC";

    // role
    public final static String  DATABASE   = "DATABASE";
    public final static String  INSTANCE   = "INSTANCE";
    public final static String  role   = "role";
    public final static String  RAC   = "RAC";
    public final static String id="id";

    /**
     * These strings are mixed case, unlike their Java names, as is STATUS_SUMMARY below with its
     * value StatusSummary.
     */
    public final static String  DBDISPLAYNAME = "DbDisplayName";
    public final static String  CLUSTERNAME = "ClusterName";
    public final static String remove_dest = "remove_dest";
    public final static String GUIProperty3 = "GUIProperty3";
    public final static String GUIProperty2 = "GUIProperty2";

    /** Stop the observer */
    public final static String  STOP_OBSERVER = "STOP_OBSERVER";

    public final static String details = "details";
    public final static String STATUS_SUMMARY = "StatusSummary";
  }
}
