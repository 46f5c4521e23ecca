/*
 * Supplies the English labels for schedule input: start time, repeat interval and units, end of
 * repetition, time zone search and selection, a preview of a calendar expression, and agent
 * search. No text here holds a placeholder, so the string from getString is shown as is, without
 * MessageFormat.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Base bundle for the schedule messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class ScheduleMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle reads these rows on the first lookup into a map keyed by the first column.
   * Keys are matched exactly, so HOUR and HOURS are separate entries even though both read
   * "hour(s)". SECOND gives "Seconds" and SECONDS gives "seconds", which differ only in case.
   */
  public Object[][] getContents()
  {
    // Returns the static table that every instance shares. The percent sign in SEARCH_HINT is
    // literal text, and both getString and MessageFormat leave it unchanged.
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"IMMEDIATELY", "Immediately"},
     {"LATER", "Later"},
     {"START_HEADER", "Start"},
     {"START_DATE", "Date"},
     {"START_TIME", "Time"},
     {"AM_LABEL", "AM"},
     {"PM_LABEL", "PM"},
     {"TIME_ZONE", "Time Zone"},
     {"REPEAT_HEADER", "Repeat"},
     {"ONE_TIME_ONLY", "One Time Only"},
     {"INTERVAL", "Interval"},
     {"FREQUENCY", "Frequency"},
     {"SECONDS", "seconds"},
     {"MINUTES", "minutes"},
     {"HOURS", "hour(s)"},
     {"DAYS", "days"},
     {"WEEKS", "Weeks"},
     {"MONTHS", "Months"},
     {"YEARS", "Years"},
     {"REPEAT_UNTIL_HEADER", "Repeat Until"},
     {"INDEFINITE_LABEL", "Indefinite"},
     {"CUSTOM_LABEL", "Customized"},
     {"REPEAT_UNTIL_DATE", "Date"},
     {"REPEAT_UNTIL_TIME", "Time"},
     {"DATE_INPUT_TIP", "(Example: Dec-12-2002)"},
     {"END_TIME_IGNORE_TIP", "(Ignored except when repeating by minutes or hours)"},
     {"END_TIMEZONE_DESC", "Same as start time zone"},
     {"BY_SECONDS", "By Seconds"},
     {"BY_MONTHS", "By Months"},
     {"BY_YEARS", "By Years"},
     {"INTERVAL_SECONDS", "Interval (seconds)"},
     {"INTERVAL_MINUTES", "Interval (minutes)"},
     {"INTERVAL_HOURS", "Interval (hours)"},
     {"INTERVAL_DAYS", "Interval (days)"},
     {"INTERVAL_WEEKS", "Interval (weeks)"},
     {"INTERVAL_MONTHS", "Interval (months)"},
     {"INTERVAL_YEARS", "Interval (years)"},
     {"AVAIL_START", "Available to Start"},
     {"NOT_AVAIL_AFTER", "Not Available After"},
     {"REPEAT_TIME", "Repeat Duration"},
     {"HOUR", "hour(s)"},
     {"MINUTE", "minute(s)"},
     {"SECOND", "Seconds"},
     {"DB_TIME_ZONE", "Database Time Zone"},
     {"CHANGE_TIMEZONE", "Change Time Zone"},
     {"SELECT_TIME_ZONE", "Search and Select: Scheduler Time Zone"},
     {"SEARCH_TIME_ZONE", "Search for Time Zone"},
     {"SEL_TIME_ZONE_REG", "Select a region-based time zone (repeating jobs follow daylight saving time)"},
     {"SEL_TIME_ZONE_OFF", "Select a fixed time zone (repeating jobs do not follow daylight saving time)"},
     {"SEARCH_HINT", "By default, the search returns all matches beginning with the string you entered. To search for an exact or case-sensitive match, put the search string in double quotes. The wildcard symbol (%) can be used in a string in double quotes."},
     {"CAL_EXPRESSION", "Calendar Expression"},
     {"NEXT_FIVE_DATES", "Next 5 Scheduled Dates"},
     {"REFRESH", "Refresh"},
     {"DATE_COL", "Date"},
     {"NO_SCHED_DATES", "No dates scheduled"},
     {"SEARCH_SEL_AGENT", "Search and Select: Agent"},
     {"NO_AGENT_FOUND", "No agent found"},
     {"SEARCH_AGENT", "Search for Agent"}
  };
}
