package oracle.sysman.emo.adm.instance.rsrcpln;

/**
 * Title:		RsrcplnSQLList
 * Description: This class holds static final strings of SQL statements used
 *				by the resource plan page to interact with the database.
 * 
 */
//Note:
//In order to view older database versions, some of the sql statements have
//dbversion dependent variants. These variants exist only for statements that
//don't create database objects.

public class RsrcplnSQLList
{
	/**
	 * Every "Avail" query leaves out rows whose status is PENDING, and a null status also counts
	 * as not pending, so only plans outside the pending area are listed.
	 */
	public static final String RsrcplnAvailPlans =
	"SELECT plan FROM sys.dba_rsrc_plans WHERE (status <> 'PENDING' OR status IS NULL)";
	public static final String RsrcplnAvailGroups =
	"SELECT consumer_group FROM sys.dba_rsrc_consumer_groups WHERE (status <> 'PENDING' OR status IS NULL)";
	public static final String RsrcplnAvailGroupDirectives =
	"SELECT group_directive FROM sys.dba_rsrc_group_directives WHERE (status <> 'PENDING' OR status IS NULL)";
	/**
	 * The two SELECTs are concatenated with no space between the closing parenthesis and UNION.
	 * UNION also removes duplicates, so a consumer group and a plan with the same name give a
	 * single row.
	 */
	public static final String RsrcplnAvailGroupsSubplans =
	"SELECT consumer_group FROM sys.dba_rsrc_consumer_groups WHERE (status <> 'PENDING' OR status IS NULL)" +
	"UNION SELECT plan FROM sys.dba_rsrc_plans WHERE (status <> 'PENDING' OR status IS NULL)";
	/**
	 * This variant reads the active plan from the resource_manager_plan parameter and is used
	 * where v$rsrc_plan is not consulted. The name is upper-cased so that it compares equal to
	 * plan names in dba_rsrc_plans.
	 */
	public static final String RsrcplnActivePlan_pre10 =
	"SELECT upper(value) value FROM v$parameter WHERE name = 'resource_manager_plan' AND rownum <= 1 ";
	/**
	 * Only the top plan is taken, and rownum <= 1 limits the result to one row even if more rows
	 * match.
	 */
	public static final String RsrcplnActivePlan =
	"SELECT upper(name) value FROM v$rsrc_plan WHERE is_top_plan='TRUE' AND rownum <= 1 ";
	public static final String RsrcplnNoStatusPlanList =
	"SELECT plan, status, comments FROM sys.dba_rsrc_plans WHERE plan like ? AND (status <> 'PENDING' OR status IS NULL)";
	/**
	 * The single placeholder receives the LIKE pattern. A plan is marked 'ACTIVE' only when its
	 * name equals the upper-cased active plan name; every other plan gets null in that column.
	 */
	public static final String RsrcplnPlanList =
	//Get main plans from sys.dba_rsrc_plans and use the alias,
	//"a", to get the active plan and populate its status field.
	//A subquery is used to get the active plan, so the "like"
	//comparator can be used to wildcard search for plans.
	"SELECT p.plan, DECODE( p.plan, a.value, 'ACTIVE', null ), p.comments " +
	"FROM sys.dba_rsrc_plans p, " +
	"( SELECT upper(u.name) value " +
	"FROM (" +
	"      SELECT name " +
	"      FROM v$rsrc_plan " +
	"      WHERE is_top_plan='TRUE' " +
	"      UNION select '' from dual ) u " +
	"WHERE rownum<=1 ORDER BY u.name " +
	" ) a " +
	"WHERE p.plan like ? AND (p.status <> 'PENDING' OR p.status IS NULL)" +
	"ORDER BY p.plan";
	/**
	 * The "a" subquery has no UNION fallback row. If v$parameter returns nothing, the cross join
	 * is empty and no plans are listed.
	 */
	public static final String RsrcplnPlanList_pre10 =
	//Same as above but without the use of v$rsrc_plan to obtain the active plan.
	"SELECT p.plan, DECODE( p.plan, a.value, 'ACTIVE', null ), p.comments " +
	"FROM sys.dba_rsrc_plans p, " +
	"( SELECT upper(value) value " +
	"FROM v$parameter " +
	"WHERE name = 'resource_manager_plan' AND rownum <= 1 " +
	" ) a " +
	"WHERE p.plan like ? AND (p.status <> 'PENDING' OR p.status IS NULL)" +
	"ORDER BY p.plan";
	public static final String RsrcplnInstanceName =
	"SELECT instance_name FROM v$instance";
	/**
	 * The %s placeholder is filled by string formatting rather than bind variables. The pending
	 * area is cleared and recreated first so the submit covers only this deletion.
	 */
	public static final String RsrcplnDropPlan =
	"BEGIN\n" +
	" dbms_resource_manager.clear_pending_area();\n" +
	" dbms_resource_manager.create_pending_area();\n" +
	" dbms_resource_manager.delete_plan( plan=> '%s' );\n" +
	" dbms_resource_manager.submit_pending_area();\n" +
	" END;";
	/**
	 * Clearing, recreating and then submitting an empty pending area leaves no pending changes
	 * open.
	 */
	public static final String RsrcplnClosePendingArea =
	"BEGIN\n" +
	" dbms_resource_manager.clear_pending_area();\n" +
	" dbms_resource_manager.create_pending_area();\n" +
	" dbms_resource_manager.submit_pending_area();\n" +
	" END;";
	public static final String RsrcplnParentPlans =
	"SELECT plan FROM sys.dba_rsrc_plan_directives WHERE group_or_subplan = ? AND (status <> 'PENDING' OR status IS NULL)";
	public static final String RsrcplnDirectives =
	"SELECT group_or_subplan, type, " +
	"cpu_p1, cpu_p2, cpu_p3, cpu_p4, cpu_p5, cpu_p6, cpu_p7, cpu_p8, " +
	"parallel_degree_limit_p1, comments, " +
	"active_sess_pool_p1, queueing_p1, switch_group, switch_time, " +
	"switch_estimate, max_est_exec_time, undo_pool " +
	"FROM sys.dba_rsrc_plan_directives WHERE plan = ? AND (status <> 'PENDING' OR status IS NULL)";
	/**
	 * This variant has three more columns than RsrcplnDirectives. Readers index columns by
	 * position, so the column order must stay aligned with the code that reads these results.
	 */
	public static final String RsrcplnDirectives10 =
	"SELECT group_or_subplan, type, " +
	"cpu_p1, cpu_p2, cpu_p3, cpu_p4, cpu_p5, cpu_p6, cpu_p7, cpu_p8, " +
	"parallel_degree_limit_p1, comments, " +
	"active_sess_pool_p1, queueing_p1, switch_group, switch_time, " +
	"switch_estimate, max_est_exec_time, undo_pool, " +
	"max_idle_time, max_idle_blocker_time, switch_time_in_call " +
	"FROM sys.dba_rsrc_plan_directives WHERE plan = ? AND (status <> 'PENDING' OR status IS NULL)";
	/**
	 * This variant returns only the CPU and parallel-degree columns, up to comments.
	 */
	public static final String RsrcplnDirectives817 =
	"SELECT group_or_subplan, type, " +
	"cpu_p1, cpu_p2, cpu_p3, cpu_p4, cpu_p5, cpu_p6, cpu_p7, cpu_p8, " +
	"parallel_degree_limit_p1, comments " +
	"FROM sys.dba_rsrc_plan_directives WHERE plan = ? AND (status <> 'PENDING' OR status IS NULL)";
	/**
	 * The caller appends the plan name to this prefix before the statement is executed.
	 */
	public static final String RsrcplnActivatePlan =
	"ALTER SYSTEM SET resource_manager_plan = ";
	// Resource Manager allowed automated switches of the current plan
	public static final String RsrcplnAutoSwitchEnabled =
	"SELECT allowed_automated_switches FROM  v$rsrc_plan_history WHERE end_time is NULL";
}
