/*
 * Job command that rewrites the job's target list before the job runs. Each rac_database or
 * cluster target is replaced by one of its members: the first member whose agent URL, read from
 * the repository, answers a ping. Other targets pass through unchanged. The rewritten names and
 * types go back through the command manager's addJobParams, and the outcome is reported as a
 * two-element int array.
 */
package oracle.sysman.db.rac.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;

import org.apache.log4j.Category;

public class ElectTarget implements CommandExecutor {
	
	private static final Category s_log = Category.getInstance("em.jobs");
	
	private static final String TARGETTYPE_PARAM = "targetType";

	
	/**
	 * Names and types are read as parallel vectors by the same index, so the types vector must
	 * hold at least as many entries as the names vector. Returns {3,1} when either vector is
	 * missing, {3,7} if a repository call throws SQLException, and {5,0} otherwise.
	 */
	public int[] executeCommand(String i_jobName, 
			  HashMap job_params, 
			  CommandManager cmdManager) {
		s_log.info("ElectTarget: IN executeCommand");

		// Read the job target names and types
	    Vector target_names, target_types;
	    if ((target_names = (Vector)job_params.get("job_target_names")) == null) {
	    	// A failure to write the message is ignored, so the missing-parameter result is still
	    	// returned.
	    	try {
	         cmdManager.writeOutput("Missing job_target_names");
	    	} catch(SQLException e) {}
	         return new int[] { 3, 1 };
	    }

	    if ((target_types = (Vector)job_params.get("job_target_types")) == null) {
	    	try {
	         cmdManager.writeOutput("Missing job_target_types");
	    	} catch(SQLException e) {}
	         return new int[] { 3, 1 };
	    }
	    
	    Vector new_target_names = new Vector();
	    Vector new_target_types = new Vector();
	    Connection conn=null;

	    try {
		    
		    for(int cnt=0; cnt<target_names.size(); cnt++) {
		    	String target_name = (String)target_names.elementAt(cnt); 
		    	String target_type = (String)target_types.elementAt(cnt); 
		    	StringBuffer sb;
		    	// Replace a RAC database or cluster by its first member whose agent is reachable
		    	if(target_type.equals("rac_database") || target_type.equals("cluster")) {
		    		sb = new StringBuffer("Target "+target_name+"("+target_type+")");
		    		conn=cmdManager.getConnection();
		    		Vector v = RacTargetUtil.getComps(conn, target_name, target_type);
		    		// The type is switched to the member type before the search, so getEMDFromRep
		    		// looks members up under that type. If no member answers the ping, the type
		    		// stays switched but the composite name is kept.
		    		target_type = RacTargetUtil.getCompType(target_type);
		    		for(int cnt1=0; cnt1<v.size(); cnt1++) {
				    	String emdurl=ClusterUtil.getEMDFromRep(conn, (String)v.elementAt(cnt1), target_type);
		    			if(emdurl!=null && ClusterUtil.pingEMDURL(emdurl)>=0) {
		    				target_name = (String)v.elementAt(cnt1);
		    				break;
		    			}
		    		}
		    		sb.append(" is executed on Target "+target_name+"("+target_type+")");
		    		cmdManager.writeOutput(sb.toString());
		    	}
		    	new_target_names.addElement(target_name);
		    	new_target_types.addElement(target_type);
	    	}

		    // The vectors are copied into String arrays here because the Parameter objects built
		    // below are given arrays.
		    String[] final_target_names = new String[new_target_names.size()];
		    new_target_names.copyInto(final_target_names);

		    String[] final_target_types = new String[new_target_types.size()];
		    new_target_types.copyInto(final_target_types);

		    Parameter parameters[] = new Parameter[2];
		    parameters[0] = new Parameter("job_target_names", final_target_names);
		    parameters[1] = new Parameter("job_target_types", final_target_types);
		    cmdManager.addJobParams(parameters);		    
	    
	    } 
	    catch (SQLException e) {
	       return new int[] { 3, 7 };
	    }

	    // return success
	    return new int[] { 5, 0 };
	}

}
