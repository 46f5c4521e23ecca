/*
 * Declares the keys for the OidMsg table as string constants whose values equal their own names,
 * so code can name a label through a checked identifier instead of a bare literal. There are 59
 * constants, and each one has a matching row in OidMsg. OidMsg implements this interface but
 * writes its keys as literals, so a renamed constant or key must be changed in both places.
 * Because the fields are compile-time constants, javac copies their values into the classes that
 * use them, and those classes must be recompiled after a value changes.
 */
package oracle.sysman.db.eusr.rsc;

/**
 * Fields declared here are implicitly public, static and final, so the explicit modifiers change
 * nothing. A class that implements the interface can use the names unqualified.
 */
public interface OidMsgID
{
  public final static String LABEL_STOP = "LABEL_STOP";
  public final static String LABEL_RESTART = "LABEL_RESTART";
  public final static String LABEL_OID = "LABEL_OID";
  public final static String LABEL_EUS = "LABEL_EUS";
  public final static String LABEL_LAST_REFRESHED = "LABEL_LAST_REFRESHED";
  public final static String LABEL_RELATED = "LABEL_RELATED";
  public final static String LABEL_GENERAL = "LABEL_GENERAL";
  /**
   * LABEL_CURRENT_STATUS and LABEL_CURRENT_AVAIL_STATUS are distinct keys: in OidMsg the first
   * maps to "Current Status" and the second to "Available Status".
   */
  public final static String LABEL_CURRENT_STATUS = "LABEL_CURRENT_STATUS";
  public final static String LABEL_CURRENT_AVAIL_STATUS = "LABEL_CURRENT_AVAIL_STATUS";
  public final static String LABEL_STATE = "LABEL_STATE";
  public final static String LABEL_NEW_INSTANCE = "LABEL_NEW_INSTANCE";
  public final static String LABEL_SERVER_INSTANCE = "LABEL_SERVER_INSTANCE";
  public final static String LABEL_VERSION = "LABEL_VERSION";
  public final static String LABEL_TOTAL_MEMORY_USAGE = "LABEL_TOTAL_MEMORY_USAGE";
  public final static String LABEL_REPOSITORY = "LABEL_REPOSITORY";
  public final static String LABEL_TOTAL_ALERTS = "LABEL_TOTAL_ALERTS";
  public final static String LABEL_CRITICAL_ALERTS = "LABEL_CRITICAL_ALERTS";
  public final static String LABEL_INSTANCE_NUMBER = "LABEL_INSTANCE_NUMBER";
  public final static String LABEL_HOST_NAME = "LABEL_HOST_NAME";
  public final static String LABEL_PORT_NUMBER = "LABEL_PORT_NUMBER";
  public final static String LABEL_UP_SINCE = "LABEL_UP_SINCE";
  public final static String LABEL_DOWNTIME_COUNT = "LABEL_DOWNTIME_COUNT";
  public final static String LABEL_CONFIG_SET_NUMBER = "LABEL_CONFIG_SET_NUMBER";
  public final static String LABEL_LAST_LOAD_TIME = "LABEL_LAST_LOAD_TIME";
  public final static String LABEL_ALL_METRICS = "LABEL_ALL_METRICS";
  public final static String LABEL_NA = "LABEL_NA";
  public final static String LABEL_STOP_ALL_INST = "LABEL_STOP_ALL_INST";
  public final static String LABEL_START_FIRST_INST = "LABEL_START_FIRST_INST";
  public final static String LABEL_HOME = "LABEL_HOME";
  /**
   * LABEL_REAL_TIME and LABEL_REALTIME are separate keys. In OidMsg the first maps to "(Real
   * Time)" and the second to "Real Time", so swapping them changes only the parentheses shown.
   */
  public final static String LABEL_REAL_TIME = "LABEL_REAL_TIME";
  public final static String LABEL_PERFORMANCE = "LABEL_PERFORMANCE";
  public final static String LABEL_UNDER_CONSTRUCTION = "LABEL_UNDER_CONSTRUCTION";
  public final static String LABEL_CONFIG_SET = "LABEL_CONFIG_SET";
  public final static String LABEL_INSTANCE = "LABEL_INSTANCE";
  public final static String LABEL_MAX_NUM_DB_CONNECT = "LABEL_MAX_NUM_DB_CONNECT";
  public final static String LABEL_NUM_SERVER_PROCESS = "LABEL_NUM_SERVER_PROCESS";
  public final static String LABEL_NON_SSL_PORT = "LABEL_NON_SSL_PORT";
  public final static String LABEL_SSL_ENABLE = "LABEL_SSL_ENABLE";
  public final static String LABEL_SSL_PORT = "LABEL_SSL_PORT";
  public final static String LABEL_SSL_WALLET_URL = "LABEL_SSL_WALLET_URL";
  public final static String LABEL_SSL_VERSION = "LABEL_SSL_VERSION";
  public final static String LABEL_SSL_AUTHENTICATION_TYPE = "LABEL_SSL_AUTHENTICATION_TYPE";
  public final static String LABEL_OID_STATUS = "LABEL_OID_STATUS";
  public final static String LABEL_SECURITY_EVENT = "LABEL_SECURITY_EVENT";
  public final static String LABEL_SECURITY_EVENT_DETAIL = "LABEL_SECURITY_EVENT_DETAIL";
  public final static String LABEL_TOTAL_EVENTS = "LABEL_TOTAL_EVENTS";
  public final static String LABEL_EVENT_NAME = "LABEL_EVENT_NAME";
  public final static String LABEL_EVENT_TIME = "LABEL_EVENT_TIME";
  public final static String LABEL_EVENT_RESULT = "LABEL_EVENT_RESULT";
  public final static String LABEL_USER_DN = "LABEL_USER_DN";
  public final static String LABEL_REALTIME = "LABEL_REALTIME";
  /**
   * In OidMsg these three period keys map to "Last 24 hour", "Last 7 days" and "Last 31 days". The
   * constants carry only the key, not the length of the period.
   */
  public final static String LABEL_BYDAY = "LABEL_BYDAY";
  public final static String LABEL_BYWEEK = "LABEL_BYWEEK";
  public final static String LABEL_BYMONTH = "LABEL_BYMONTH";
  public final static String LABEL_VIEW_DATA = "LABEL_VIEW_DATA";
  public final static String LABEL_OID_PERFORMANCE = "LABEL_OID_PERFORMANCE";
  public final static String LABEL_CPU_USAGE = "LABEL_CPU_USAGE";
  public final static String LABEL_MEMORY_USAGE = "LABEL_MEMORY_USAGE";
  /**
   * The text for this key ends in a colon and a space, ready for a message to follow it.
   */
  public final static String LABEL_GETMETRIC_ERR = "LABEL_GETMETRIC_ERR";
}
