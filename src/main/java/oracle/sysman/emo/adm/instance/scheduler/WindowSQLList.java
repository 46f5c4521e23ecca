/*
 * Holds the SQL text used to manage scheduler windows: queries with ? binds that read window data,
 * and PL/SQL blocks for DBMS_SCHEDULER calls whose %s slots WindowSQLGenerator fills. A slot
 * wrapped in quotes takes escaped text. A bare slot takes an SQL expression such as NULL, TRUE or
 * a numtodsinterval call.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class WindowSQLList extends SchemaSQLList
{

  /**
   * Reads one window's details. Each date comes back three ways: as the raw value, as a TIMESTAMP,
   * and as its time zone region, or its TZH:TZM offset when the region is UNKNOWN. Duration is
   * flattened to whole minutes: 1 day 2 hours 30 minutes gives 1440 + 120 + 30 = 1590, and seconds
   * are dropped.
   */
  public static final String GetWindowInfo =
             "SELECT resource_plan, enabled, window_priority, comments, "
             +" start_date, CAST(start_date AS TIMESTAMP), "
             +" decode(extract(timezone_region from start_date), 'UNKNOWN', to_char(start_date, 'TZH:TZM'), extract(timezone_region from start_date)), "
             +" end_date, CAST(end_date AS TIMESTAMP), "
             +" decode(extract(timezone_region from end_date), 'UNKNOWN', to_char(end_date, 'TZH:TZM'), extract(timezone_region from end_date)), "
             +" EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration), "
             +"  schedule_name, schedule_owner, repeat_interval "
             +"FROM all_scheduler_windows "
             +"WHERE window_name = ?";
             

  /**
   * Eight slots, in this order: name, plan, start date, duration, repeat interval, end date,
   * priority, comments.
   */
  public static final String CreateWindowUsingCalendar = 
             "BEGIN\n"
             + "  DBMS_SCHEDULER.CREATE_WINDOW(\n"
             + "    window_name=>'%s',\n"
             + "    resource_plan=>'%s',\n"
             + "    start_date=>%s,\n"
             + "    duration=>%s,\n"
             + "    repeat_interval=>%s,\n"
             + "    end_date=>%s,\n"
             + "    window_priority=>'%s',\n"
             + "    comments=>%s);\n"
             + "END;\n";

  /**
   * Six slots: name, plan, schedule name, duration, priority, comments; no dates or repeat
   * interval.
   */
  public static final String CreateWindowUsingSchedule = 
             "BEGIN\n"
             + "  DBMS_SCHEDULER.CREATE_WINDOW(\n"
             + "    window_name=>'%s',\n"
             + "    resource_plan=>'%s',\n"
             + "    schedule_name=>'%s',\n"
             + "    duration=>%s,\n"
             + "    window_priority=>'%s',\n"
             + "    comments=>%s);\n"
             + "END;\n";
  
  public static final String DropWindow = 
             "BEGIN\n"
             + "  DBMS_SCHEDULER.DROP_WINDOW(\n"
             + "    window_name=>'%s',\n"
             + "    force=>%s);\n"
             + "END;\n";
  
  /**
   * Sets one attribute; the value slot is bare, so any quoting is up to the caller.
   */
  public static final String AlterWindow = 
             "BEGIN\n"
             + "  DBMS_SCHEDULER.SET_ATTRIBUTE(\n"
             + "    name=>'%s',\n"
             + "    attribute=>'%s',\n"
             + "    value=>%s);\n"
             + "END;\n";

  /**
   * Clears one attribute to null and has only the name and attribute slots.
   */
  public static final String AlterWindowNull = 
             "BEGIN\n"
             + "  DBMS_SCHEDULER.SET_ATTRIBUTE_NULL(\n"
             + "    name=>'%s',\n"
             + "    attribute=>'%s');\n"
             + "END;\n";

  /**
   * Eight columns, in the order of the Windows column headers, earliest next start date first.
   * Duration is in minutes, computed as in GetWindowInfo.
   */
  public static final String GetWindows = 
             "SELECT window_name, resource_plan, enabled, CAST(next_start_date AS TIMESTAMP), "
             +"CAST(end_date AS TIMESTAMP), EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration), "
             + "active, comments"
             + " FROM all_scheduler_windows"
             + " ORDER BY next_start_date";
  
  public static final String GetResourcePlans =  
             "SELECT plan " +
             "FROM dba_rsrc_plans";

  public static final String OpenWindow = 
             "BEGIN\n"
             + "  DBMS_SCHEDULER.OPEN_WINDOW(\n"
             + "    window_name=>'%s',\n"
             + "    duration=>%s,\n"
             + "    force=>%s);\n"
             + "END;\n";

  public static final String CloseWindow = 
             "BEGIN\n"
             + "  DBMS_SCHEDULER.CLOSE_WINDOW(\n"
             + "    window_name=>'%s');\n"
             + "END;\n";

  public static final String EnableWindow = 
             "BEGIN\n"
             + "  DBMS_SCHEDULER.ENABLE(\n"
             + "    name=>'%s');\n"
             + "END;\n";
  
  /**
   * Always forces the disable, unlike DropWindow and OpenWindow, where force is a slot.
   */
  public static final String DisableWindow = 
             "BEGIN\n"
             + "  DBMS_SCHEDULER.DISABLE(\n"
             + "    name=>'%s',\n"
             + "    force=>TRUE);\n"
             + "END;\n";

  /**
   * Lists each dependent job as owner.job_name for the schedule name bound to the ? parameter.
   */
  public static final String GetDependentJobs =
             "SELECT CONCAT(owner, CONCAT('.', job_name)) FROM all_scheduler_jobs WHERE schedule_name = ?";
  
}
