/*
 * SQL text for RAC resource plan screens, each taking a plan or instance name as a bind value. The
 * pre-10g variants read the resource_manager_plan parameter from gv$parameter. The 10g variants
 * read the top plan from gv$rsrc_plan. All of them join to gv$instance on inst_id to get instance
 * names.
 */
package oracle.sysman.emo.rac.rsrcpln;

/**
 * This class lists RAC resource plan specific SQL statements that do not begin
 * with "SELECT *".
 * 
 * 
 */
public class RacRsrcplnSQLList {

	/**
	 * The null second column is a placeholder that RacRsrcplnMCWInfo.getRows fills with the plan's
	 * instances; plans with PENDING status are left out, and LIKE lets the bind value be a
	 * pattern.
	 */
	public final static String RsrcplnPlanList = "SELECT plan, null, comments " +
												  "FROM sys.dba_rsrc_plans WHERE plan like ? AND (status <> 'PENDING' OR status IS NULL) " +
												  "ORDER BY plan";

	// get list of active instances from gv$instance, gv$parameter
	public final static String ActiveInstanceList = 
										"SELECT instance_name " +
										"FROM gv$instance i, gv$parameter p " + 
										"WHERE name = 'resource_manager_plan' " +
										"AND value = ? " +
										"AND i.inst_id = p.inst_id " +
										"ORDER BY instance_name";

	// get list of active instances from gv$instance, gv$rsrc_plan
	public final static String ActiveInstanceList_10g = 
										"SELECT instance_name " +
										"FROM gv$instance i, gv$rsrc_plan p " + 
										"WHERE p.is_top_plan = 'TRUE' " +
										"AND p.name = ? " +
										"AND i.inst_id = p.inst_id " +
										"ORDER BY instance_name";					
					
	/**
	 * Has no ORDER BY, so names come back in whatever order the database returns.
	 */
	public final static String AllInstanceNames = 
										"SELECT instance_name FROM gv$instance";
	
	/**
	 * Returns the resource_manager_plan parameter of the one instance named by the bind value.
	 */
	public final static String InstanceActivePlan = 
										"SELECT value " +
										"FROM gv$parameter p, gv$instance i " +
										"WHERE name = 'resource_manager_plan' " +
										"AND i.inst_id = p.inst_id " +
										"AND instance_name = ?";

	/**
	 * Returns the top plan of the one instance named by the bind value.
	 */
	public final static String InstanceActivePlan_10g =
									"SELECT p.name " +
									"FROM gv$rsrc_plan p, gv$instance i " +
									"WHERE p.is_top_plan = 'TRUE' " +
									"AND i.inst_id = p.inst_id " +
									"AND instance_name = ?";

	/**
	 * Ordered by plan and then instance, which the grouping in RacRsrcplnMCWInfo.getRows depends
	 * on; instances without the parameter set are excluded.
	 */
	public final static String AllActivePlans = 
										"SELECT value, instance_name " +
										"FROM gv$instance i, gv$parameter p " + 
										"WHERE name = 'resource_manager_plan' " +
                    "AND value IS NOT NULL " +
										"AND i.inst_id = p.inst_id " +
										"ORDER BY value, instance_name";

	/**
	 * Same ordering as the pre-10g query, but only top plans are listed, so each instance appears
	 * at most under its top plan.
	 */
	public final static String AllActivePlans_10g = 
										"SELECT p.name, instance_name " +
										"FROM gv$instance i, gv$rsrc_plan p " + 
										"WHERE p.is_top_plan = 'TRUE' " +
										"AND i.inst_id = p.inst_id " +
										"ORDER BY name, instance_name";										
}
