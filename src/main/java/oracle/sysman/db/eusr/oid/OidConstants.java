package oracle.sysman.db.eusr.oid;

 /**
 * Provides constants  used in Oid target.
 */
public interface OidConstants
{
  String OID_HOME = "OID Home";
  String TARGETS = "targets";
  String PREF = "pref";
  String DO_LOAD_EVENT="doLoad";
  String PARAM_EVENT ="event";

  //location of web content (HTML and JSP pages) within metrics jar files.
  //path is relative from root of the file.
  String PAGE_PATH ="euser/oid/";
  String EUS_PAGE_PATH ="euser/userAdmin/";

  //images path predefined in the system
  String STATUS_UP_IMAGE = "/images/up.gif";  
  String STATUS_DOWN_IMAGE = "/images/down.gif";  
  String STATUS_UNKNOWN_IMAGE = "/images/unknown.gif";  

  /**
   * Compared as literal strings, so the spelling must stay as it is.
   */
  String STATUS_DOWN = "stoped";  
  String STATUS_UP = "running";  

  //remote operations
  String REMOTE_OP_USER = "oidguest";
  /**
   * Sent with REMOTE_OP_USER on every remote script run.
   */
  String REMOTE_OP_PWD = "<REMOTE_OP_PASSWORD>";

  String CONTEXT_TYPE_PROPERTY = "ctxType";
  String ALL_METRICS_PATH = "/metrics/allMetrics";

  //predefined objects
  String ALL_TARGETS = "All Targets";
  
  //oid repository package and functions
  String LDAP_MAIN_QUERY = "begin ldap_mntr.get_ldap_home_info(?,?,?,?,?,?,?,?,?); end;";

  //security events query
  String SECURITY_EVENT_QUERY = "begin ldap_mntr.get_security_event_info(?,?,?,?); end;";

  //propeety in a page
  String TARGET_PAGE_PROPERTY ="target";
  String TARGET_TYPE_PAGE_PROPERTY ="type";
  String INSTANCE_NUM ="instanceNum";
  String CONFIG_SET_NUM ="configSetNum";

  //for availibulity
  int AVAIL_OBJ_LENGTH=5;
  String AVAIL_OBJ = "SMP_EMD_AVAIL_OBJ";  

  //--------------------------------------------------------
  //emd metric names 
  //--------------------------------------------------------

  //configuration related metrics
  String LDAP_SERVER_RUNNING_INSTANCES = "LDAPserverRunningInstances";
  String OID_NOT_RUNNING_INSTANCES = "OIDserverNotRunningInstances";
  String OID_SECURITY_EVENTS = "OIDserverSecRefreshEvents";

  //----------------------------------------------------------
  //page names (HTML, JSP or servlet)
  //-----------------------------------------------------------
  String PAGE_OID_HOME = "oidHome";
  String PAGE_NEW_INSTANCE = "newInstance";
  String PAGE_ALL_METRICS = "allMetrics";
  String PAGE_EUSER_ADMIN = "euserAdmin";
  String PAGE_CONFIG_SET = "oidConfigSet";
  String PAGE_SECURITY_EVENTS = "securityEvents";
  String PAGE_OID_PERFORMANCE = "oidPerformance";

  //---------------------------------------------------------------
  //html view configuration for OID performance page
  //----------------------------------------------------------------
  String REALTIME = "Real Time";
  String BYDAY = "byDay";
  String BYWEEK = "byWeek";
  String BYMONTH = "byMonth";

}
