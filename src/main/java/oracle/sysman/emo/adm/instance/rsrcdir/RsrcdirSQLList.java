/*
 * Holds, as static string constants, the SQL for resource manager directives: queries with JDBC
 * "?" placeholders that list consumer groups or group directives and read directive settings, plus
 * a PL/SQL block that deletes a directive. The delete block holds a "%s" format placeholder
 * instead of a bind parameter.
 */
package oracle.sysman.emo.adm.instance.rsrcdir;

/**
 *  A class that contains the SQL statements used for
 *  resource manager directives.
 */
public class RsrcdirSQLList
{
  // static constants ---------------------------------------------------------
  public static final String RsrcdirDirectiveList = 
    "SELECT consumer_group, comments " +
    "FROM sys.dba_rsrc_consumer_groups " +
    "WHERE consumer_group like ? AND " +
    "NOT consumer_group='OTHER_GROUPS' AND " +
    "status='ACTIVE'";

  /**
   * Lists active group directives; its single "?" takes a LIKE pattern, so a pattern of "%"
   * matches every directive name.
   */
  public static final String RsrcdirDirectiveList_10i =
    "SELECT group_directive, comments " +
    "FROM sys.dba_rsrc_group_directives " +
    "WHERE group_directive like ? AND " +
    "status='ACTIVE'";

  /**
   * Has no placeholder or filter, so it returns every consumer group whatever its status.
   */
  public static final String RsrcdirAvailGroups =
    "SELECT consumer_group " +
    "FROM sys.dba_rsrc_consumer_groups";

  /**
   * The pending area is cleared and created before the delete and submitted after it, so the
   * delete only takes effect on submit.
   */
  public static final String RsrcdirDropDirective =
    "BEGIN\n" +
    " dbms_resource_manager.clear_pending_area();\n" +
    " dbms_resource_manager.create_pending_area();\n" +
    " dbms_resource_manager.delete_group_directive( group_directive => '%s' );\n" +
    " dbms_resource_manager.submit_pending_area();\n" +
    " END;";

  /**
   * Returns every directive of the plan bound to the "?", including the eight CPU levels.
   */
  public static final String RsrcdirDirectives =
    "SELECT group_or_subplan, type, cpu_p1, cpu_p2, cpu_p3, cpu_p4, " +
    "cpu_p5, cpu_p6, cpu_p7, cpu_p8, " +
    "parallel_degree_limit_p1, comments, active_sess_pool_p1, " +
    "queueing_p1, switch_group, switch_time, switch_estimate, " +
    "max_est_exec_time, undo_pool " +
    "FROM sys.dba_rsrc_plan_directives " + 
    "WHERE plan = ?";

  /**
   * Matches the bound directive name exactly rather than with LIKE, and only rows whose status is
   * ACTIVE.
   */
  public static final String RsrcdirDirectives10i =
    "SELECT group_directive, active_time_in_call, active_time_in_call_switch, " +
    "end_call_switch, connect_time, connect_time_switch, idle_time_in_group, " +
    "idle_time_in_group_switch, idle_blocker_time, group_max_sessions, " +
    "use_active_time_estimate, private_memory_target, temp_quota, undo_quota, " +
    "active_session_limit, queue_time_out, parallel_degree_limit " +
    "FROM sys.dba_rsrc_group_directives " +
    "WHERE group_directive = ? AND status = 'ACTIVE'";

} // RsrcdirSQLList
