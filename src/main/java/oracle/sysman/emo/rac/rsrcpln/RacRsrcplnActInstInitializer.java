/*
 * Fills a caller-supplied instance list from the database. initializeActInst adds the instances
 * running a given resource plan, and initializeAllInst adds every instance name. The plan lookup
 * picks its query by database version. From 10.0 up it matches the top plan in gv$rsrc_plan; below
 * that it matches the resource_manager_plan parameter. Only the first column of each row is
 * appended, and the list is never cleared, so a second call on the same list adds its names again.
 */
package oracle.sysman.emo.rac.rsrcpln;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class initializes the list of instances, on which the 
 * resource plan is activated.
 * 
 */
public class RacRsrcplnActInstInitializer {
	// Logger
	private final static Category s_log = Category.getInstance("Console.DB.RAC");

	public static void initializeActInst(RacRsrcplnActiveInstanceList actInstList, String planName, EMConnection emc) 
		throws SQLException {
		java.util.List res;
		String sql = null;

		// Both branches bind the plan name to the single placeholder; only the SQL text differs.
		if (emc.isVersionEqualOrHigher("10.0")) {
			
		/* 10g implementation looks like this:
		 *
		 * SELECT instance_name
		 * FROM gv$instance i, gv$rsrc_plan p 
		 * WHERE p.is_top_plan = 'TRUE'
		 * AND p.name = 'plan_name'
		 * AND i.inst_id = p.inst_id
		 * ORDER BY instance_name
		 */

			sql = RacRsrcplnSQLList.ActiveInstanceList_10g;
			if(s_log.isEnabledFor(Priority.INFO))
			{
				s_log.info(" - RacRsrcplnActInstInitializer.initializeActInst - " +
						   "/* OEM_SQL */ " + sql);
				s_log.info(" - RacRsrcplnActInstInitializer.initializeActInst - " +
						   "bound value 1: " + planName);
			}
			res = emc.executeQuery(sql, new String[] {planName}, 1);
		} else {
			sql = RacRsrcplnSQLList.ActiveInstanceList;
			if(s_log.isEnabledFor(Priority.INFO))
			{
				s_log.info(" - RacRsrcplnActInstInitializer.initializeActInst - " +
							"/* OEM_SQL */ " + sql);
				s_log.info(" - RacRsrcplnActInstInitializer.initializeActInst - " +
							"bound value 1: " + planName);
			}
			res = emc.executeQuery(sql, new String[] {planName}, 1);
		}

		if(res != null)
		{
			for(int i = 0; i < res.size(); i++)
			{
				// Each row is a String[] whose column 0 is the instance name; rows come back
				// ordered by instance_name, so the list keeps that order.
				actInstList.addElement(((String[]) res.get(i))[0]);
			}
		}
	}
	
	public static void initializeAllInst(RacRsrcplnActiveInstanceList allInstList, EMConnection emc) 
		throws SQLException {
		java.util.List res;
		String query = null;

		query = RacRsrcplnSQLList.AllInstanceNames;
		if(s_log.isEnabledFor(Priority.INFO))
		{
			s_log.info(" - RacRsrcplnActInstInitializer.initializeActInst - " +
					   "/* OEM_SQL */ " + query);
		}

		// A null result leaves the list unchanged, the same as an empty one.
		res = emc.executeQuery(query, 1);
		if(res != null)
		{
			for(int i = 0; i < res.size(); i++)
			{
				allInstList.addElement(((String[]) res.get(i))[0]);
			}
		}
	}
}
