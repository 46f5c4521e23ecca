/*
 * Holds the SQL text used for scheduler schedules. It includes lookup queries, drop blocks, a
 * queue search and PL/SQL templates. The detail queries bind owner then schedule name. The drop
 * blocks bind the schedule name. The set_attribute templates use %s placeholders that
 * ScheduleSQLGenerator fills in argument order.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class ScheduleSQLList extends SchemaSQLList {

    /**
     * Each date is selected three ways: as a plain TIMESTAMP, as TZH:TZM offset text, and as its
     * UTC value.
     */
    public final static String allSchedules =
            "SELECT schedule_name, owner, CAST(start_date AS TIMESTAMP), to_char(start_date, 'TZH:TZM'), sys_extract_utc(start_date), comments, " +
            "CAST(end_date AS TIMESTAMP), to_char(end_date, 'TZH:TZM'), sys_extract_utc(end_date) FROM all_scheduler_schedules";
    /**
     * This block differs from dropScheduleTrue only in the force flag.
     */
    public final static String dropSchedule =
            "BEGIN \n" +
            "  dbms_scheduler.drop_schedule( schedule_name => ? , force => FALSE); \n" +
            "END;\n";
    public final static String dropScheduleTrue =
            "BEGIN \n" +
            "  dbms_scheduler.drop_schedule( schedule_name => ? , force => TRUE); \n" +
            "END;\n";

    /**
     * The first six columns match scheduleDetail so they can be read by position; the four event
     * queue columns are read by name and exist only here. Each zone column yields the region name,
     * or the offset text when the region extracts as 'UNKNOWN'.
     */
    public static final String scheduleDetail10gR2 = "SELECT repeat_interval, " +
        "comments, CAST(start_date AS TIMESTAMP), " +
                           "decode(extract(timezone_region from start_date), 'UNKNOWN', " +
                           "to_char(start_date, 'TZH:TZM'), extract(timezone_region from start_date)), " +
                           " CAST(end_date AS TIMESTAMP), " +
                           " decode(extract(timezone_region from end_date), 'UNKNOWN', " +
                           "to_char(end_date, 'TZH:TZM'), extract(timezone_region from end_date)), "+
        "EVENT_QUEUE_OWNER, EVENT_QUEUE_NAME, EVENT_QUEUE_AGENT, EVENT_CONDITION " +
        " FROM all_scheduler_schedules " +
        " WHERE owner = ? AND schedule_name = ?";

    public final static String scheduleDetail =
            "SELECT repeat_interval, " +
            "comments, CAST(start_date AS TIMESTAMP), " +
                               "decode(extract(timezone_region from start_date), 'UNKNOWN', " +
                               "to_char(start_date, 'TZH:TZM'), extract(timezone_region from start_date)), " +
                               " CAST(end_date AS TIMESTAMP), " +
                               " decode(extract(timezone_region from end_date), 'UNKNOWN', " +
                               "to_char(end_date, 'TZH:TZM'), extract(timezone_region from end_date)) " +
            "FROM all_scheduler_schedules " +
            "WHERE owner = ? AND schedule_name = ?";

    /**
     * The bind value is a LIKE pattern; the first column joins owner and name in the same
     * owner.name form used as a queue spec, and only normal queues are listed, ordered by name.
     */
    final public static String queueSQL = 
            "select a.owner||'.'||a.name, a.name, a.owner,a.queue_table, b.secure  "+
            "from all_queues a, all_queue_tables b  "+
            "where a.queue_table = b.queue_table and a.owner = b.owner "+
            "and a.queue_type = 'NORMAL_QUEUE'  "+
            "and a.name like ? order by a.name";

    /**
     * Name and attribute are wrapped in quotes by the template, but value is not, so callers
     * supply any quoting the value needs.
     */
    public final static String setAttr =
            "  sys.dbms_scheduler.set_attribute( name => '%s', attribute => '%s', value => %s); \n";
    public final static String setAttr1 =
            "  sys.dbms_scheduler.set_attribute( name => '%s', attribute => '%s', value => %s, value2 => %s); \n";
    public final static String setAttrNull =
            "  sys.dbms_scheduler.set_attribute_null( name => '%s', attribute => '%s'); \n";

}
