/*
 * Holds the English text for the database group pages as the base ListResourceBundle for the
 * DBGrpMsg family. Its keys come from the constants in DBGrpMsgID, so the callers and DBGrpMsg_de
 * name each entry the same way. ResourceBundle.getBundle falls back to this class when no
 * locale-specific DBGrpMsg class matches. It also serves as the parent of DBGrpMsg_de and
 * DBGrpMsg_en, so their missing keys resolve here.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class DBGrpMsg extends ListResourceBundle
{

  /**
   * Filled once by the static initializer and returned unchanged by getContents.
   */
  static final Object[][] contents;

  public Object[][] getContents()
  {
    // Returns the shared static table; ListResourceBundle turns it into its lookup map on the
    // first lookup.
    return contents;
  }
  static
  {
    // Each DBGrpMsgID constant appears exactly once, in the interface's order. MAIN_HEADER holds a
    // {0} slot in java.text.MessageFormat syntax, so formatting it with the group name sales gives
    // Database Group: sales, while plain getString returns the braces as written.
    contents = (new Object[][] {
      {
        DBGrpMsgID.MAIN_HEADER, "Database Group: {0}"
      }, {
        DBGrpMsgID.PCT_BOTTLENECK_HEADER, "Top 5 Databases by Wait Time (%)"
      }, {
        DBGrpMsgID.ALERT_HISTORY_HEADER, "Top 5 Databases by Alert History"
      }, {
        DBGrpMsgID.SHORT_PCT_BOTTLENECK_HEADER, "Wait Time (%)"
      }, {
        DBGrpMsgID.SHORT_ALERT_HISTORY_HEADER, "Alert History"
      }, {
        DBGrpMsgID.DETAIL_HEADER, "Databases"
      }, {
        DBGrpMsgID.PERF_SUBTAB, "Home"
      }, {
        DBGrpMsgID.MAINTENANCE_SUBTAB, "Maintenance"
      }, {
        DBGrpMsgID.HOURS_2, "Last 2 Hours"
      }, {
        DBGrpMsgID.HOURS_24, "Last 24 Hours"
      }, {
        DBGrpMsgID.DAYS_7, "Last 7 Days"
      }, {
        DBGrpMsgID.NAME, "Name"
      }, {
        DBGrpMsgID.STATUS, "Availability"
      }, {
        DBGrpMsgID.ALERTS, "Alerts"
      }, {
        DBGrpMsgID.RECOMM, "Config Advice"
      }, {
        DBGrpMsgID.POLICY_VIOLATIONS, "Policy Violations"
      }, {
        DBGrpMsgID.BOTTLENECK_CHART_DESC, "This chart shows databases with the most change in wait time (%) over this time period."
      }, {
        DBGrpMsgID.ALERT_HIST, "Alert History"
      }, {
        DBGrpMsgID.NO_DATA_LEGEND, "No Data"
      }, {
        DBGrpMsgID.STORAGE_ISSUES, "Storage Issues"
      }, {
        DBGrpMsgID.PROBLEM_TBSP, "Problem Tablespaces"
      }, {
        DBGrpMsgID.ARCHIVE_AREA, "Archive Area:% used"
      }, {
        DBGrpMsgID.DUMP_AREA, "Dump Area:% used"
      }, {
        DBGrpMsgID.SQL_ISSUES, "SQL Issues"
      }, {
        DBGrpMsgID.PROBLEM_SQL, "Top SQL Report"
      }, {
        DBGrpMsgID.CONF_RECOM, "Configuration Advice"
      }, {
        DBGrpMsgID.RULE, "Rule"
      }, {
        DBGrpMsgID.DETECTED, "Detected"
      }, {
        DBGrpMsgID.HARD_SOFT_CONFIG, "Deployments Summary"
      }, {
        DBGrpMsgID.SOFT_MAINTENANCE, "Software Maintenance"
      }, {
        DBGrpMsgID.PATCH, "Patch"
      }, {
        DBGrpMsgID.SEARCH, "Search"
      }, {
        DBGrpMsgID.COMPARE_HOSTS, "Compare Hosts"
      }, {
        DBGrpMsgID.COMPARE_DATABASES, "Compare Databases"
      }, {
        DBGrpMsgID.FOUND_ON, "found on"
      }, {
        DBGrpMsgID.ERROR, "Error"
      }, {
        DBGrpMsgID.NO_RULE_FOUND, "No rule found"
      }, {
        DBGrpMsgID.CONFIG_TYPES, "Config Types"
      }, {
        DBGrpMsgID.VIEW, "View"
      }, {
        DBGrpMsgID.GO, "Go"
      }, {
        DBGrpMsgID.NO_DATA, "No Data Found"
      }, {
        DBGrpMsgID.DB_SOFTWARE, "Database Software"
      }, {
        DBGrpMsgID.MESSAGE, "Message"
      }, {
        DBGrpMsgID.DATABASES, "Databases"
      }, {
        DBGrpMsgID.VALUE, "Value"
      }, {
        DBGrpMsgID.ADVICE, "Advice"
      }
    });
  }
}
