/*
 * Defines the string keys that the DBGrpMsg bundles and their callers share, so both sides refer
 * to an entry by a constant instead of a repeated literal. Each constant's value equals its own
 * name. Because these are compile-time constants, referencing classes inline the values, so after
 * a value changes those classes must be recompiled to agree.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Holds only fields, which are implicitly public, static and final in an interface, so
 * implementing it just brings the names into scope.
 */
public interface DBGrpMsgID
{
  /**
   * The text for this key carries a {0} placeholder that the caller has to fill in.
   */
  public static final String MAIN_HEADER = "MAIN_HEADER";
  public static final String PCT_BOTTLENECK_HEADER = "PCT_BOTTLENECK_HEADER";
  public static final String ALERT_HISTORY_HEADER = "ALERT_HISTORY_HEADER";
  public static final String SHORT_PCT_BOTTLENECK_HEADER = "SHORT_PCT_BOTTLENECK_HEADER";
  public static final String SHORT_ALERT_HISTORY_HEADER = "SHORT_ALERT_HISTORY_HEADER";
  public static final String DETAIL_HEADER = "DETAIL_HEADER";
  public static final String PERF_SUBTAB = "PERF_SUBTAB";
  public static final String MAINTENANCE_SUBTAB = "MAINTENANCE_SUBTAB";
  public static final String HOURS_2 = "HOURS_2";
  public static final String HOURS_24 = "HOURS_24";
  public static final String DAYS_7 = "DAYS_7";
  public static final String NAME = "NAME";
  public static final String STATUS = "STATUS";
  public static final String ALERTS = "ALERTS";
  public static final String RECOMM = "RECOMM";
  public static final String POLICY_VIOLATIONS = "POLICY_VIOLATIONS";
  public static final String BOTTLENECK_CHART_DESC = "BOTTLENECK_CHART_DESC";
  public static final String ALERT_HIST = "ALERT_HIST";
  public static final String NO_DATA_LEGEND = "NO_DATA_LEGEND";
  public static final String STORAGE_ISSUES = "STORAGE_ISSUES";
  public static final String PROBLEM_TBSP = "PROBLEM_TBSP";
  /**
   * Both DBGrpMsg and DBGrpMsg_de define this key, with text that contains a literal percent sign.
   */
  public static final String ARCHIVE_AREA = "ARCHIVE_AREA";
  public static final String DUMP_AREA = "DUMP_AREA";
  public static final String SQL_ISSUES = "SQL_ISSUES";
  public static final String PROBLEM_SQL = "PROBLEM_SQL";
  public static final String CONF_RECOM = "CONF_RECOM";
  public static final String RULE = "RULE";
  public static final String DETECTED = "DETECTED";
  public static final String HARD_SOFT_CONFIG = "HARD_SOFT_CONFIG";
  public static final String SOFT_MAINTENANCE = "SOFT_MAINTENANCE";
  public static final String PATCH = "PATCH";
  public static final String SEARCH = "SEARCH";
  public static final String COMPARE_HOSTS = "COMPARE_HOSTS";
  public static final String COMPARE_DATABASES = "COMPARE_DATABASES";
  public static final String FOUND_ON = "FOUND_ON";
  public static final String ERROR = "ERROR";
  public static final String NO_RULE_FOUND = "NO_RULE_FOUND";
  public static final String CONFIG_TYPES = "CONFIG_TYPES";
  public static final String VIEW = "VIEW";
  public static final String GO = "GO";
  public static final String NO_DATA = "NO_DATA";
  public static final String DB_SOFTWARE = "DB_SOFTWARE";
  public static final String MESSAGE = "MESSAGE";
  public static final String DATABASES = "DATABASES";
  public static final String VALUE = "VALUE";
  /**
   * Every constant from MAIN_HEADER down to this one has a row in both DBGrpMsg and DBGrpMsg_de. A
   * new constant needs a row in each bundle, or lookups in the German locale fall back to the
   * English text.
   */
  public static final String ADVICE = "ADVICE";
}
