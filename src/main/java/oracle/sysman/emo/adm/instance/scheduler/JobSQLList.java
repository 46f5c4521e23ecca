/*
 * Holds, as string constants, the SQL for working with scheduler jobs: queries against the
 * ALL_SCHEDULER_* and related dictionary views that read job details, arguments, history, run
 * details and running chains, plus PL/SQL calls to DBMS_SCHEDULER that change jobs. Queries and
 * the BEGIN/END blocks take JDBC '?' bind values in the order they appear. The set, reset, enable
 * and disable fragments instead carry '%s' slots filled by string formatting, and have no
 * BEGIN/END, so they must be placed inside a PL/SQL block to run. Variant queries return different
 * column lists, so each result must be read by its own column positions.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

/**
 * Only static constants are declared here; nothing holds state or needs a call order.
 */
public class JobSQLList extends SchemaSQLList
{
	//Includes logging level, job priority, restartable, stop on window close, job weight, instance stickiness and auto drop
	//The schedule type is decoded from the bits of the job flags
	public static final String jobDetail = "SELECT program_owner, program_name, job_action, job_type, number_of_arguments, "
										   + "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), "
										   + "       512, 'PLSQL_EXPR', " 
										   + " 1024, 'NAMED', " 
										   + "1024+1, 'NAMED', "
										   + "       2048, 'CALENDAR_STRING', "
										   + "4096, 'WINDOW', "
										   + "4096+2, 'WINDOW_GROUP', "
										   + "       8192, 'ONCE', "
										   + "16384, 'NOW', '') schedule_type, "
										   + "schedule_owner, schedule_name, "
										   + "repeat_interval, "
										   + " CAST(start_date AS TIMESTAMP), decode(extract(timezone_region from start_date), 'UNKNOWN', to_char(start_date, 'TZH:TZM'), extract(timezone_region from start_date)), " 
										   + "CAST(end_date AS TIMESTAMP), decode(extract(timezone_region from end_date), 'UNKNOWN', to_char(end_date, 'TZH:TZM'), extract(timezone_region from end_date)), " 
					  					   + " decode(extract(timezone_region from last_start_date), 'UNKNOWN', to_char(last_start_date, 'TZH:TZM'), extract(timezone_region from last_start_date)), "
					                       + "NVL(EXTRACT(DAY FROM schedule_limit)*24*60+EXTRACT(HOUR FROM schedule_limit)*60+EXTRACT(MINUTE FROM schedule_limit),-1), job_class, comments, "
										   + "job_priority, enabled, NVL(max_runs, -1), NVL(max_failures, -1), logging_level, "
										   + " NVL(job_weight, -1), instance_stickiness, stop_on_window_close, auto_drop, restartable "
										   + "FROM all_scheduler_jobs WHERE owner = ? AND job_name = ?";
	//To include EVENT_QUEUE_OWNER, EVENT_QUEUE_NAME ,EVENT_QUEUE_AGENT,EVENT_CONDITION
	public static final String  jobDetail102 = "SELECT program_owner, program_name, job_action, dbms_scheduler.resolve_name(job_action,owner,1), dbms_scheduler.resolve_name(job_action,owner,2), job_type, number_of_arguments, "
										   + "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), "
										   + "       512, 'PLSQL_EXPR', " 
										   + " 1024, 'NAMED', " 
										   + "1024+1, 'NAMED', "
										   + "       2048, 'CALENDAR_STRING', "
										   + "4096, 'WINDOW', "
										   + "4096+2, 'WINDOW_GROUP', "
										   + "       8192, 'ONCE', "
										   + "16384, 'NOW', '') schedule_type, "
										   + "schedule_owner, schedule_name, "
										   + "repeat_interval, "
										   + " CAST(start_date AS TIMESTAMP), decode(extract(timezone_region from start_date), 'UNKNOWN', to_char(start_date, 'TZH:TZM'), extract(timezone_region from start_date)), " 
										   + "CAST(end_date AS TIMESTAMP), decode(extract(timezone_region from end_date), 'UNKNOWN', to_char(end_date, 'TZH:TZM'), extract(timezone_region from end_date)), " 
					  					   + " decode(extract(timezone_region from last_start_date), 'UNKNOWN', to_char(last_start_date, 'TZH:TZM'), extract(timezone_region from last_start_date)), "
					                       + "NVL(EXTRACT(DAY FROM schedule_limit)*24*60+EXTRACT(HOUR FROM schedule_limit)*60+EXTRACT(MINUTE FROM schedule_limit),-1), job_class, comments, "
										   + "job_priority, enabled, NVL(max_runs, -1), NVL(max_failures, -1), logging_level, "
										   + " NVL(job_weight, -1), instance_stickiness, stop_on_window_close, auto_drop, restartable, "
					                       + "EVENT_QUEUE_OWNER, EVENT_QUEUE_NAME ,EVENT_QUEUE_AGENT,EVENT_CONDITION "
										   + " FROM all_scheduler_jobs WHERE owner = ? AND job_name = ? AND job_subname is NULL";
	
	/**
	 * Unlike jobDetail, the flag mask leaves out bits 2 and 1, so there is no WINDOW_GROUP result
	 * and 4096 maps to 'NAMED'. The start, end and last-start zones come back only as 'TZH:TZM'
	 * offsets, never as region names. The column order otherwise matches jobDetail. In the DECODE,
	 * flags are first masked with BITAND so unlisted bits are ignored. For example, flags holding
	 * 1024 and 1 give 1025, which jobDetail maps to 'NAMED'. A mask result with no match, such as
	 * 512+2048, yields '', which Oracle treats as NULL.
	 */
	public static final String jobDetailBeta = "SELECT program_owner, program_name, job_action, job_type, number_of_arguments, "
											   + "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384), "
											   + "       512, 'PLSQL_EXPR', " 
											   + " 1024, 'NAMED', " 
											   + "       2048, 'CALENDAR_STRING', "
											   + "4096, 'NAMED', "
											   + "       8192, 'ONCE', "
											   + "16384, 'NOW', '') schedule_type, "
											   + "schedule_owner, schedule_name, "
											   + "repeat_interval, "
							                   + " CAST(start_date AS TIMESTAMP), to_char(start_date, 'TZH:TZM'), "
							                   + "CAST(end_date AS TIMESTAMP), to_char(end_date, 'TZH:TZM'), "
							                   + "to_char(last_start_date, 'TZH:TZM'), "
							                   + "NVL(EXTRACT(DAY FROM schedule_limit)*24*60+EXTRACT(HOUR FROM schedule_limit)*60+EXTRACT(MINUTE FROM schedule_limit),-1), job_class, comments, "
											   + "job_priority, enabled, NVL(max_runs, -1), NVL(max_failures, -1), logging_level, "
											   + " NVL(job_weight, -1), instance_stickiness, stop_on_window_close, auto_drop, restartable "
											   + "FROM all_scheduler_jobs WHERE owner = ? AND job_name = ?";
	
	/**
	 * Slots are job name, attribute name and value. The value slot is not quoted, so the caller
	 * must pass a complete PL/SQL literal, for example '''abc''' or TRUE.
	 */
	public static final String setJobAttr =
			                  "  sys.dbms_scheduler.set_attribute( name => '%s', attribute => '%s', value => %s); \n";
	/**
	 * Same as setJobAttr, but with a second unquoted value slot for attributes that take value2.
	 */
	public static final String setJobAttr1 =
            				  "  sys.dbms_scheduler.set_attribute( name => '%s', attribute => '%s', value => %s,value2 => %s); \n";	
	/**
	 * Clears an attribute. Both slots are quoted names.
	 */
	public static final String setJobAttrNull =
			                  "  sys.dbms_scheduler.set_attribute_null( name => '%s', attribute => '%s'); \n";
	
	/**
	 * The position slot is unquoted, so it must be a number. The argument value is always wrapped
	 * in quotes, so it is passed as a string literal.
	 */
	public static final String setJobArgPos =
			                  "  sys.dbms_scheduler.set_job_argument_value( job_name => '%s', argument_position => %s, argument_value => '%s'); \n";
	
	/**
	 * Addresses the argument by name instead of position. The value is again quoted as a string.
	 */
	public static final String setJobArgName =
            				  "  sys.dbms_scheduler.set_job_argument_value( job_name => '%s', argument_name => '%s', argument_value => '%s'); \n";
	
	/**
	 * Reverts an argument, chosen by its numeric position, to its unset value.
	 */
	public static final String resetJobArgPos =
			                  "  sys.dbms_scheduler.reset_job_argument_value( job_name => '%s', argument_position => %s); \n";
	
	/**
	 * Reverts an argument chosen by name.
	 */
	public static final String resetJobArgName =
            				  "  sys.dbms_scheduler.reset_job_argument_value( job_name => '%s', argument_name => '%s'); \n";
	
	/**
	 * Returns one row holding 1 if a window of that name exists, and no rows otherwise. It matches
	 * on name only.
	 */
	public static final String checkWindow =
			                  " SELECT 1 FROM all_scheduler_windows WHERE window_name = ?";
	
	/**
	 * The same existence check, for window groups.
	 */
	public static final String checkWindowGroups =
			                  " SELECT 1 FROM all_scheduler_window_groups WHERE window_group_name = ?";
	
	/**
	 * The single slot is the job name, placed inside quotes.
	 */
	public static final String enableJob = "  sys.dbms_scheduler.enable( '%s' ); \n";
	
	public static final String disableJob = "  sys.dbms_scheduler.disable( '%s' ); \n"; 

    /**
     * Both binds are LIKE patterns, so the caller supplies any '%' or '_' wildcards.
     */
    public static final String programOwner = " SELECT owner, program_name FROM all_scheduler_programs WHERE owner like ? AND program_name like ?";	
	public static final String classes = " SELECT job_class_name FROM all_scheduler_job_classes WHERE job_class_name like ?";	
	public static final String schedOwner = " SELECT owner, schedule_name FROM all_scheduler_schedules WHERE owner like ? AND schedule_name like ?";
	/**
	 * The second column tags each row as 'Window' or 'Window Group'. UNION removes duplicate rows
	 * across the two lists. Both binds take the name pattern, usually the same value.
	 */
	public static final String windows = " SELECT window_name, 'Window' FROM all_scheduler_windows WHERE window_name like ? UNION " 
		                                + " SELECT window_group_name, 'Window Group' FROM all_scheduler_window_groups WHERE window_group_name like ?";

	/**
	 * NVL turns a null position into -1, so arguments without a position sort first under "order
	 * by ap". Binds are program name, then owner.
	 */
	public static final String progArg =  "SELECT argument_name, NVL(argument_position, -1) ap, argument_type, default_value FROM " 
		 								  + " all_scheduler_program_args WHERE program_name = ? AND owner = ? order by ap";	
	
	/**
	 * Binds are owner, then job name, which is the reverse order from progArg.
	 */
	public static final String jobArg =  "SELECT argument_name, NVL(argument_position, -1) ap, argument_type, value, owner FROM " 
		                                  + " all_scheduler_job_args WHERE owner = ? AND job_name = ? order by ap";	
	
	/**
	 * Lists only standalone procedures. ORDER BY 1, 2 sorts by owner, then object name.
	 */
	public static final String procOwner = "SELECT owner, object_name FROM all_objects WHERE object_type = 'PROCEDURE' AND owner like ? AND object_name like ? ORDER BY 1, 2";
	
	/**
	 * Counts the IN arguments of a standalone procedure. Package members are excluded by the null
	 * package_name test.
	 */
	public static final String  procArg = "SELECT count(1) FROM all_arguments WHERE owner = ? AND object_name = ? AND in_out = 'IN' AND package_name is null";
	
	/**
	 * Newest entries come first. Each row gives the local timestamp with its offset, and also the
	 * same instant converted to UTC.
	 */
	public static final String jobHistory =  "SELECT log_id,  CAST(log_date AS TIMESTAMP), to_char(log_date, 'TZH:TZM'), "
			                                 + "sys_extract_utc(log_date), operation, status FROM " 
			                                 + "all_scheduler_job_log WHERE  owner = ? AND job_name = ? ORDER by log_date desc";

	/**
	 * Reads a single log entry by its log_id.
	 */
	public static final String jobHistLog =  "SELECT job_name, owner, CAST(log_date AS TIMESTAMP), to_char(log_date, 'TZH:TZM'), "
			                                 + "operation, status, user_name, additional_info FROM " 
			                                 + "all_scheduler_job_log WHERE log_id = ?";
	/**
	 * Run duration is turned into minutes truncated to two decimals. For example, 0 days 1 hour 5
	 * minutes 30 seconds gives 60+5+0.5 = 65.5. The cpu_used column is divided by 100.
	 */
	public static final  String jobHistDetails =  "SELECT error#, CAST(req_start_date AS TIMESTAMP), to_char(req_start_date, 'TZH:TZM'), "
												+ "CAST(actual_start_date AS TIMESTAMP), to_char(actual_start_date, 'TZH:TZM'),  "
							                    + "TRUNC(EXTRACT(DAY FROM run_duration)*24*60+EXTRACT(HOUR FROM run_duration)*60+EXTRACT(MINUTE FROM run_duration)+EXTRACT(SECOND FROM run_duration)/60,2),  "
							                    + "instance_id, session_id, slave_pid, cpu_used/100, additional_info FROM " 
							                    + "all_scheduler_job_run_details WHERE log_id = ?";	
	
	/**
	 * Reads cpu_used as an interval and converts it to seconds rather than dividing it. For
	 * example, 1 minute 2.5 seconds gives 60+2.5 = 62.5.
	 */
	public static final  String jobHistDetails102 =  "SELECT error#, CAST(req_start_date AS TIMESTAMP), to_char(req_start_date, 'TZH:TZM'), "
												 + "CAST(actual_start_date AS TIMESTAMP), to_char(actual_start_date, 'TZH:TZM'),  "
							                     + "TRUNC(EXTRACT(DAY FROM run_duration)*24*60+EXTRACT(HOUR FROM run_duration)*60+EXTRACT(MINUTE FROM run_duration)+EXTRACT(SECOND FROM run_duration)/60,2),  "
												 + "instance_id, session_id, slave_pid, "
												 + "EXTRACT(DAY FROM cpu_used)*24*60*60+EXTRACT(HOUR FROM cpu_used)*60*60+EXTRACT(MINUTE FROM cpu_used)*60+EXTRACT(SECOND FROM cpu_used), "	    	
										         + " additional_info FROM " 
							                     + "all_scheduler_job_run_details WHERE log_id = ?";	
	
	//Added to identify if the job is exe or not
    public static final String progExe = "SELECT decode(program_type, 'EXECUTABLE', 1, 0) FROM all_scheduler_programs WHERE program_name=? AND owner=? ";

	//For chains
			
	public static final String chainOwner = "SELECT owner, chain_name FROM all_scheduler_chains WHERE owner like ? AND chain_name like ? ORDER BY 1, 2";

	/**
	 * Returns one row per step of the chain running for the job. Duration is in minutes, as in
	 * jobHistDetails. Binds are job name, then owner.
	 */
	public static final String runChain = "SELECT step_name, chain_owner, chain_name, state, error_code, CAST(start_date AS TIMESTAMP), to_char(start_date, 'TZH:TZM'), "
										  + "TRUNC(EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration)+EXTRACT(SECOND FROM duration)/60,2), "
			                              + " skip, pause, step_job_subname, step_job_log_id, job_subname FROM all_scheduler_running_chains WHERE job_name=? AND owner=?";
	
	/**
	 * The only bind is the job name of the running chain to re-evaluate.
	 */
	public static final String evaluateChain = "BEGIN \n" + 
		                          "  dbms_scheduler.evaluate_running_chain( job_name => ?); \n" +
		                          "END;\n";
	
	/**
	 * Takes the same single job-name bind as evaluateChain.
	 */
	public static final String evalRunningChain = "BEGIN \n" + 
				                                          "  dbms_scheduler.evaluate_running_chain( job_name => ?); \n" +
	                                                      "END;\n";
	
	/**
	 * The job, step and attribute names are binds. The boolean is written into the text, because
	 * TRUE/FALSE cannot be bound here, which is why a separate FALSE version exists.
	 */
	public static final String alterRunningChainTrue = "BEGIN \n" + 
        								"  dbms_scheduler.alter_running_chain( job_name => ?, step_name => ?, attribute => ?, value => TRUE); \n" +
        								"END;\n";
	/**
	 * Same call as alterRunningChainTrue, with value FALSE.
	 */
	public static final String alterRunningChainFalse = "BEGIN \n" + 
        								"  dbms_scheduler.alter_running_chain( job_name => ?, step_name => ?, attribute => ?, value => FALSE); \n" +
        								"END;\n";
		
	/**
	 * force => TRUE is always used. The only bind is the job name.
	 */
	public static final String stopJob =  "BEGIN \n" + 
			                              "  dbms_scheduler.stop_job( job_name => ?, force => TRUE); \n" +
			                              "END;\n";
	
	/**
	 * Joins the job log to its run details by log_id and keeps only rows whose job_subname is
	 * null. Binds are job name, owner and log id. Duration is in minutes, truncated to two
	 * decimals.
	 */
	public static final String jobStatus =  "SELECT l.status, CAST(l.log_date AS TIMESTAMP), to_char(l.log_date, 'TZH:TZM'), " +
			                                "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) " +
			                                "FROM all_scheduler_job_log l, " + "all_scheduler_job_run_details r WHERE l.log_id = r.log_id AND l.job_subname is NULL "
			                                + "AND r.job_subname is NULL AND l.job_name=? AND l.owner=? " + "AND l.log_id=? ";

	/**
	 * Has the same columns and binds as jobStatus. It filters on operation='RUN' instead of the
	 * job_subname tests.
	 */
	public static final String jobStatus101 =  "SELECT l.status, CAST(l.log_date AS TIMESTAMP), to_char(l.log_date, 'TZH:TZM'), " +
			                                "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) " +
			                                "FROM all_scheduler_job_log l, all_scheduler_job_run_details r WHERE operation='RUN' AND l.log_id = r.log_id "
			                                + "AND l.job_name=? AND l.owner=? " + "AND l.log_id=? ";

	
}
