/*
 * Holds the English labels for the directory-server monitoring pages as one static table of key
 * and text pairs, served through the ListResourceBundle lookup. Because it has no locale suffix,
 * getBundle falls back to it for this base name when no locale-specific class supplies a key.
 * Every key in the table is spelled the same as one of the OidMsgID constants, so callers can pass
 * those constants straight to getString.
 */
package oracle.sysman.db.eusr.rsc;

import java.util.ListResourceBundle;

public class OidMsg extends ListResourceBundle implements OidMsgID
{
  /**
   * Hands back the static array itself. The base class reads it once, on first use, to build its
   * lookup map.
   */
  public Object[][] getContents()
  {
    return  contents;
  }
  /**
   * Rows are a key followed by its text. Some texts carry their own trailing punctuation, such as
   * "View Data:" and the LABEL_GETMETRIC_ERR text ending in a colon and a space, so a value placed
   * after them needs no extra separator.
   */
  static final Object[][] contents = {
    {"LABEL_STOP", "Stop"},
    {"LABEL_RESTART", "Restart"},
    {"LABEL_OID", "OID"},
    {"LABEL_EUS", "Euser Admin"},
    {"LABEL_RELATED", "Related Links"},
    {"LABEL_GENERAL", "General"},
    {"LABEL_LAST_REFRESHED", "Refreshed at"},
    {"LABEL_CURRENT_AVAIL_STATUS", "Available Status"},
    {"LABEL_STATE", "State"},
    {"LABEL_NEW_INSTANCE", "New Instance"},
    {"LABEL_SERVER_INSTANCE", "Server Instances"},
    {"LABEL_REAL_TIME", "(Real Time)"},
    {"LABEL_VERSION", "Version"},
    {"LABEL_TOTAL_MEMORY_USAGE", "Total Memory Usage"},
    {"LABEL_REPOSITORY", "OID Repository"},
    {"LABEL_TOTAL_ALERTS", "Total Alerts"},
    {"LABEL_CRITICAL_ALERTS", "Critical Alerts"},
    {"LABEL_INSTANCE_NUMBER", "Instance Number"},
    {"LABEL_HOST_NAME", "Host Name"},
    {"LABEL_PORT_NUMBER", "Port Number"},
    {"LABEL_UP_SINCE", "Up Since"},
    {"LABEL_DOWNTIME_COUNT", "Downtime Count"},
    {"LABEL_CONFIG_SET_NUMBER", "Configuration Set Number"},
    {"LABEL_LAST_LOAD_TIME", "Last Load Time"},
    {"LABEL_ALL_METRICS", "All Metrics"},
    {"LABEL_CURRENT_STATUS", "Current Status"},
    {"LABEL_NA", "NA"},
    {"LABEL_STOP_ALL_INST", "Stop All"},
    {"LABEL_START_FIRST_INST", "Start First Instance"},
    {"LABEL_HOME", "Home"},
    {"LABEL_PERFORMANCE", "Performance"},
    {"LABEL_UNDER_CONSTRUCTION", "feature under construction"},
    {"LABEL_CONFIG_SET", "Configuration Setting"},
    {"LABEL_INSTANCE", "Instance"},
    {"LABEL_MAX_NUM_DB_CONNECT", "Max. Number of DB Connections"},
    {"LABEL_NUM_SERVER_PROCESS", "Number of Server Processes"},
    {"LABEL_NON_SSL_PORT", "Non SSL Port"},
    {"LABEL_SSL_ENABLE", "SSL Enable"},
    {"LABEL_SSL_PORT", "SSL Port"},
    {"LABEL_SSL_WALLET_URL", "SSL Wallet URL"},
    {"LABEL_SSL_VERSION", "SSL Version"},
    {"LABEL_SSL_AUTHENTICATION_TYPE", "SSL Authentication Type"},
    {"LABEL_OID_STATUS", "Current OID Status"},
    {"LABEL_SECURITY_EVENT", "Security Events"},
    {"LABEL_SECURITY_EVENT_DETAIL", "Security Event Detail"},
    {"LABEL_TOTAL_EVENTS", "Total Events"},
    {"LABEL_EVENT_NAME", "Event Name"},
    {"LABEL_EVENT_TIME", "Event Time"},
    {"LABEL_EVENT_RESULT", "Event Result"},
    {"LABEL_USER_DN", "User DN"},
    {"LABEL_REALTIME", "Real Time"},
    {"LABEL_BYDAY", "Last 24 hour"},
    {"LABEL_BYWEEK", "Last 7 days"},
    {"LABEL_BYMONTH", "Last 31 days"},
    {"LABEL_VIEW_DATA", "View Data:"},
    {"LABEL_OID_PERFORMANCE", "OID Performance"},
    {"LABEL_CPU_USAGE", "CPU Usage"},
    {"LABEL_MEMORY_USAGE", "Memory Usage"},
    {"LABEL_GETMETRIC_ERR", "Retrive Config Set Error: "}
  };
}
