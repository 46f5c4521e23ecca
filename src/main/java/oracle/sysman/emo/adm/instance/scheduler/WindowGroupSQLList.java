/*
 * Holds the SQL texts for window group administration. It has lookup queries with '?' binds for a
 * group's enabled flag, all groups, a group's member windows, windows matching a LIKE pattern, a
 * single window, and jobs that use a schedule. It also has PL/SQL templates with '%s' slots that
 * match the blocks WindowGroupSQLGenerator writes inline.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

/**
 * The members and window queries report duration as whole minutes: days*24*60 plus hours*60 plus
 * minutes. For example, 1 day 2 hours 30 minutes gives 1440+120+30 = 1590, and any seconds are
 * dropped.
 */
public class WindowGroupSQLList extends SchemaSQLList
{
    // Window Group Information
    public static final String GetWindowGroupInfo =     
        "SELECT enabled " +
        "FROM all_scheduler_window_groups " +
        "WHERE window_group_name = ?";    
                                                                      
    // Create Statement                                                                      
    public static final String CreateWindowGroup = 
        "BEGIN\n" +
        "  DBMS_SCHEDULER.CREATE_WINDOW_GROUP(\n" +
        "    group_name=>'%s',\n" +
        "    window_list=>'%s');\n" +
        "END;\n";
    
    // Drop Statement
    public static final String DropWindowGroup = 
        "BEGIN\n" +
        "  DBMS_SCHEDULER.DROP_WINDOW_GROUP(\n" +
        "    group_name=>'%s',\n" +
        "    force=>%s);\n" +
        "END;\n";
    
    // Add Window Group Member
    public static final String AddGroupMember = 
        "BEGIN\n" +
        "  DBMS_SCHEDULER.ADD_WINDOW_GROUP_MEMBER(\n" +
        "    group_name=>'%s',\n" +
        "    window_list=>'%s');\n" +
        "END;\n";
    
    // Remove Window Group Member
    public static final String RemoveGroupMember = 
        "BEGIN\n" +
        "  DBMS_SCHEDULER.REMOVE_WINDOW_GROUP_MEMBER(\n" +
        "    group_name=>'%s',\n" +
        "    window_list=>'%s');\n" +
        "END;\n";
    
    // ENABLE / DISABLE Window Group
    public static final String EnableWindowGroup =          
        "BEGIN\n" +
        "  DBMS_SCHEDULER.ENABLE(\n" +
        "    name=>'%s');\n" +
        "END;\n";
    
    /**
     * The force slot is unquoted, so it takes a bare boolean such as TRUE.
     */
    public static final String DisableWindowGroup =         
        "BEGIN\n" +
        "  DBMS_SCHEDULER.DISABLE(\n" +
        "    name=>'%s',\n" +
        "    force=>%s);\n" +
        "END;\n";
    
    // Members Table
    public static final String GetMembers =
            "SELECT w.window_name, resource_plan, enabled, " +
            "CAST(next_start_date AS TIMESTAMP), " +
            "CAST(end_date AS TIMESTAMP), " +
            "EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration), " +
            "comments " +
            "FROM all_scheduler_windows w, all_scheduler_wingroup_members m " +
            "WHERE window_group_name = ? " +
            "AND w.window_name = m.window_name " +
            "ORDER BY next_start_date"; 
    
    // All window groups
    public static final String GetWindowGroups =
            "SELECT window_group_name, enabled, number_of_windows " +
            "FROM all_scheduler_window_groups " +
            "ORDER BY 1";
    
    // Windows matching a name pattern
    public static final String GetSchemaWindows =
            "SELECT window_name " +
            "FROM all_scheduler_windows " +
            "WHERE window_name like ? " +
            "ORDER BY 1";
    
    // Window Info
    public static final String GetWindowInfo = 
            "SELECT resource_plan, enabled, " +
            "CAST(next_start_date AS TIMESTAMP), " +
            "CAST(end_date AS TIMESTAMP), " +
            "EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration), " +
            "comments " +
            "FROM all_scheduler_windows " +
            "WHERE window_name = ?";

    /**
     * Each row is one owner.job_name string, built with nested CONCAT calls.
     */
    public static final String GetDependentJobs = 
            "SELECT CONCAT(owner, CONCAT('.', job_name)) " +
            "FROM all_scheduler_jobs " +
            "WHERE schedule_name = ?";
}
