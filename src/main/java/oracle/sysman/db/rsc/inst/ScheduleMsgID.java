/*
 * Defines the keys under which the schedule screens look up their localized labels, tips and
 * messages. Each key is a public String constant whose value equals its own name. The German,
 * Spanish, French and Italian ListResourceBundle tables in this package each carry one row per
 * constant, keyed by exactly these strings. A key reaches the right language only if that
 * language's table uses the identical, case-sensitive string.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Holds only static final String constants. Java inlines compile-time constants into the code that
 * uses them, so changing a value here takes effect in a caller only after that caller is
 * recompiled.
 */
public class ScheduleMsgID {
 
/**
 * Renaming a constant is harmless. Changing a value needs the same change to the matching key row
 * in all four language tables, or lookups of that key miss.
 */
public static final String IMMEDIATELY = "IMMEDIATELY";
public static final String LATER = "LATER";
public static final String START_HEADER = "START_HEADER";
public static final String START_DATE = "START_DATE";
public static final String START_TIME = "START_TIME";
public static final String AM_LABEL = "AM_LABEL";
public static final String PM_LABEL = "PM_LABEL";
public static final String TIME_ZONE = "TIME_ZONE";
public static final String REPEAT_HEADER = "REPEAT_HEADER";
public static final String ONE_TIME_ONLY = "ONE_TIME_ONLY";
public static final String INTERVAL = "INTERVAL";
public static final String FREQUENCY = "FREQUENCY";
/**
 * SECONDS through YEARS are plural unit words, as the tables show with Sekunden against Sekunde.
 * HOUR, MINUTE and SECOND further down are separate singular keys, and the two sets are not
 * interchangeable.
 */
public static final String SECONDS = "SECONDS";
public static final String MINUTES = "MINUTES";
public static final String HOURS = "HOURS";
public static final String DAYS = "DAYS";
public static final String WEEKS = "WEEKS";
public static final String MONTHS = "MONTHS";
public static final String YEARS = "YEARS";
public static final String REPEAT_UNTIL_HEADER = "REPEAT_UNTIL_HEADER";
public static final String INDEFINITE_LABEL = "INDEFINITE_LABEL";
public static final String CUSTOM_LABEL = "CUSTOM_LABEL";
public static final String REPEAT_UNTIL_DATE = "REPEAT_UNTIL_DATE";
public static final String REPEAT_UNTIL_TIME = "REPEAT_UNTIL_TIME";
public static final String DATE_INPUT_TIP = "DATE_INPUT_TIP";
public static final String END_TIME_IGNORE_TIP = "END_TIME_IGNORE_TIP";
public static final String END_TIMEZONE_DESC = "END_TIMEZONE_DESC";
public static final String BY_SECONDS = "BY_SECONDS";
public static final String BY_MONTHS = "BY_MONTHS";
public static final String BY_YEARS = "BY_YEARS";
/**
 * Each INTERVAL_ key names a whole phrase such as Intervall (Sekunden) in the tables. No text is
 * built by joining INTERVAL with a unit key, so each phrase must be translated on its own.
 */
public static final String INTERVAL_SECONDS = "INTERVAL_SECONDS";
public static final String INTERVAL_MINUTES = "INTERVAL_MINUTES";
public static final String INTERVAL_HOURS = "INTERVAL_HOURS";
public static final String INTERVAL_DAYS = "INTERVAL_DAYS";
public static final String INTERVAL_WEEKS = "INTERVAL_WEEKS";
public static final String INTERVAL_MONTHS = "INTERVAL_MONTHS";
public static final String INTERVAL_YEARS = "INTERVAL_YEARS";
public static final String AVAIL_START = "AVAIL_START";
public static final String NOT_AVAIL_AFTER = "NOT_AVAIL_AFTER";
public static final String REPEAT_TIME = "REPEAT_TIME";
public static final String HOUR = "HOUR";
public static final String MINUTE = "MINUTE";
public static final String SECOND = "SECOND";
public static final String DB_TIME_ZONE = "DB_TIME_ZONE";
public static final String CHANGE_TIMEZONE = "CHANGE_TIMEZONE";
public static final String SELECT_TIME_ZONE = "SELECT_TIME_ZONE";
public static final String SEARCH_TIME_ZONE = "SEARCH_TIME_ZONE";
public static final String SEL_TIME_ZONE_REG = "SEL_TIME_ZONE_REG";
public static final String SEL_TIME_ZONE_OFF = "SEL_TIME_ZONE_OFF";
public static final String SEARCH_HINT = "SEARCH_HINT";
public static final String CAL_EXPRESSION = "CAL_EXPRESSION";
public static final String NEXT_FIVE_DATES = "NEXT_FIVE_DATES";
public static final String REFRESH = "REFRESH";
public static final String DATE_COL = "DATE_COL";
public static final String NO_SCHED_DATES = "NO_SCHED_DATES";
public static final String SEARCH_SEL_AGENT = "SEARCH_SEL_AGENT";
public static final String NO_AGENT_FOUND = "NO_AGENT_FOUND";
public static final String SEARCH_AGENT = "SEARCH_AGENT";

}
