package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Base bundle for the schedule messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class ScheduleMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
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
     {"ONE_TIME_ONLY", "Only once"},
     {"INTERVAL", "Interval"},
     {"FREQUENCY", "Frequency"},
     {"SECONDS", "seconds"},
     {"MINUTES", "minutes"},
     {"HOURS", "hour(s)"},
     {"DAYS", "days"},
     {"WEEKS", "Weeks"},
     {"MONTHS", "Months"},
     {"YEARS", "Year"},
     {"REPEAT_UNTIL_HEADER", "Repeat until"},
     {"INDEFINITE_LABEL", "Indefinite"},
     {"CUSTOM_LABEL", "Customized"},
     {"REPEAT_UNTIL_DATE", "Date"},
     {"REPEAT_UNTIL_TIME", "Time"},
     {"DATE_INPUT_TIP", "Example: Mar 19, 2003"},
     {"END_TIME_IGNORE_TIP", "(Ignored except when repeating by minutes or hours.)"},
     {"END_TIMEZONE_DESC", "The same that the time zone of start"},
     {"BY_SECONDS", "By Seconds"},
     {"BY_MONTHS", "By Months"},
     {"BY_YEARS", "By Years"},
     {"INTERVAL_SECONDS", "Interval (Second)"},
     {"INTERVAL_MINUTES", "Interval (Minutes)"},
     {"INTERVAL_HOURS", "Interval (Hours)"},
     {"INTERVAL_DAYS", "Interval (Days)"},
     {"INTERVAL_WEEKS", "Interval (Weeks)"},
     {"INTERVAL_MONTHS", "Interval (Months)"},
     {"INTERVAL_YEARS", "Interval (Years)"},
     {"AVAIL_START", "Available to Initiate"},
     {"NOT_AVAIL_AFTER", "No Available after"},
     {"REPEAT_TIME", "Hour of Repetition"},
     {"HOUR", "Time"},
     {"MINUTE", "minute(s)"},
     {"SECOND", "Seconds"},
     {"DB_TIME_ZONE", "Time Zone of the Database"},
     {"CHANGE_TIMEZONE", "Change Time Zone"},
     {"SELECT_TIME_ZONE", "Look for and Select: Time Zone of the Planificador"},
     {"SEARCH_TIME_ZONE", "Look for Time Zone"},
     {"SEL_TIME_ZONE_REG", "Select a time zone based in region (the works that repeat  will follow adjust them of the schedule of summer)"},
     {"SEL_TIME_ZONE_OFF", "Select a fixed time zone (the works that repeat  will not follow adjust them of the schedule of summer)"},
     {"SEARCH_HINT", "By default, the search returns all uppercase matches beginning with the string you entered. To run an exact or case-sensitive match, double quote the search string. You can use the wildcard symbol (%) in a double quoted string."},
     {"CAL_EXPRESSION", "Expression of Following"},
     {"NEXT_FIVE_DATES", "Diary 5 Dates Scheduled"},
     {"REFRESH", "Refresh"},
     {"DATE_COL", "Date"},
     {"NO_SCHED_DATES", "there is not any date scheduled"},
     {"SEARCH_SEL_AGENT", "Look for and Select: Agent"},
     {"NO_AGENT_FOUND", "has not found  any agent"},
     {"SEARCH_AGENT", "Look for Agent"}
  };
}
