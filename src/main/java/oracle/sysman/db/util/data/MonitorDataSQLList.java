/*
 * Holds the two queries that MonitorData runs; each takes one bind value, the execution id as hex
 * text, which HEXTORAW converts to a raw value.
 */
package oracle.sysman.db.util.data;

public class MonitorDataSQLList
{

    /**
     * Joins the execution to its job and then to the job's targets; TARGET_LIST_INDEX = 1 keeps
     * only the first list entry.
     */
    public static final String GetJobTargets =
	"SELECT t.display_name, t.target_name, t.target_type " + 
	" FROM MGMT_TARGETS t, MGMT_JOB_TARGET jt, MGMT_JOB_HISTORY JobExec " + 
	"  WHERE jt.target_guid = t.target_guid " + 
        "    AND jt.job_id = JobExec.job_id " +  
        "     AND JobExec.execution_id = HEXTORAW(?) " + 
	"   AND jt.TARGET_LIST_INDEX = 1 "; 

    public static final String GetJobParameters =
        " select parameter_name, scalar_value from mgmt_job_parameter " +
        "where execution_id= HEXTORAW(?) and (parameter_name='db_10_or_higher' " +
        "or parameter_name='db_username' or parameter_name='job_name')";

}
