/*
 * Holds the SQL queries and PL/SQL blocks used to list, inspect, run, stop, drop and purge
 * database scheduler jobs, and to read scheduler defaults. Every member is a public static final
 * String that callers prepare as a statement, binding each "?" in order. Date columns come back as
 * three values: the value cast to a plain TIMESTAMP, its 'TZH:TZM' offset text, and the same
 * instant from sys_extract_utc. Each variant whose name ends in 102 adds "job_subname is NULL"
 * filters.
 */
package oracle.sysman.db.adm.inst.schr;

/**
 * Has no methods or instance state; the only members are constants.
 */
public class JobsSQLList 
{
	/**
	 * Selects every job with its start, last start and next run dates. The DECODE keeps only the
	 * masked flag bits and names the exact combination. For example, flags with bits 1024 and 1
	 * set give 1025, which is 'NON_EXIST'. Any combination not listed gives ''.
	 */
	static public final String allJobs = "SELECT state, job_name, owner, "+ 
 " CAST(start_date AS TIMESTAMP), to_char(start_date, 'TZH:TZM'), "+ 
 "sys_extract_utc(start_date), CAST(last_start_date AS TIMESTAMP), "+ 
 "to_char(last_start_date, 'TZH:TZM'), sys_extract_utc(last_start_date), "+ 
 "CAST(next_run_date AS TIMESTAMP), to_char(next_run_date, 'TZH:TZM'), "+ 
 "sys_extract_utc(next_run_date), job_class, run_count, schedule_owner,"+ 
 " schedule_name, "+ 
 "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), "+ 
 "       512, 'PLSQL_EXPR',  1024, 'NAMED', 1024+1, 'NON_EXIST', "+ 
 "       2048, 'CALENDAR_STRING', 4096, 'WINDOW', 4096+2, 'WINDOW_GROUP', "+ 
 "       8192, 'ONCE', 16384, 'NOW', '') schedule_type, enabled "+ 
 "FROM all_scheduler_jobs";
	/**
	 * Same columns and DECODE as allJobs, but leaves out rows that have a job_subname.
	 */
	static public final String allJobs102 = "SELECT state, job_name, owner, "+ 
 " CAST(start_date AS TIMESTAMP), to_char(start_date, 'TZH:TZM'), "+ 
 "sys_extract_utc(start_date), CAST(last_start_date AS TIMESTAMP), "+ 
 "to_char(last_start_date, 'TZH:TZM'), sys_extract_utc(last_start_date), "+ 
 "CAST(next_run_date AS TIMESTAMP), to_char(next_run_date, 'TZH:TZM'), "+ 
 "sys_extract_utc(next_run_date), job_class, run_count, schedule_owner,"+ 
 " schedule_name, "+ 
 "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), "+ 
 "       512, 'PLSQL_EXPR',  1024, 'NAMED', 1024+1, 'NON_EXIST', "+ 
 "       2048, 'CALENDAR_STRING', 4096, 'WINDOW', 4096+2, 'WINDOW_GROUP', "+ 
 "       8192, 'ONCE', 16384, 'NOW', '') schedule_type, enabled "+ 
 "FROM all_scheduler_jobs WHERE job_subname is NULL";
	/**
	 * The (+) outer join keeps a RUNNING job even when it has no row in
	 * all_scheduler_running_jobs; the r columns are then null. etime turns the elapsed interval
	 * into seconds: 1 day 2 h 3 min 4 s gives 86400+7200+180+4 = 93784. CPU time comes back as
	 * r.cpu_used/100.
	 */
	static public final String runningJobs = "SELECT j.job_name, j.owner, "+ 
 " CAST(j.last_start_date AS TIMESTAMP), to_char(last_start_date, 'TZH:TZM'), "+ 
 "sys_extract_utc(j.last_start_date), j.run_count, "+ 
 "EXTRACT(DAY FROM r.elapsed_time)*24*60*60+EXTRACT(HOUR FROM r.elapsed_time)*60*60 "+ 
 "+EXTRACT(MINUTE FROM r.elapsed_time)*60+EXTRACT(SECOND FROM r.elapsed_time) etime, "+ 
 "r.cpu_used/100, r.session_id, r.resource_consumer_group "+ 
 "FROM all_scheduler_jobs j, all_scheduler_running_jobs r "+ 
 "WHERE j.state = 'RUNNING' AND j.job_name = r.job_name(+) AND j.owner = r.owner(+)";
	/**
	 * Unlike runningJobs, this also returns CHAIN_STALLED jobs. It turns cpu_used into seconds
	 * (ctime) with the same EXTRACT formula used for etime. Both sides of the join must have a
	 * null job_subname.
	 */
	static public final String runningJobs102 = "SELECT j.job_name, j.owner, "+ 
 " CAST(j.last_start_date AS TIMESTAMP), to_char(last_start_date, 'TZH:TZM'), "+ 
 "sys_extract_utc(j.last_start_date), j.run_count, "+ 
 "EXTRACT(DAY FROM r.elapsed_time)*24*60*60+EXTRACT(HOUR FROM r.elapsed_time)*60*60 "+ 
 "+EXTRACT(MINUTE FROM r.elapsed_time)*60+EXTRACT(SECOND FROM r.elapsed_time) etime, "+ 
 "EXTRACT(DAY FROM r.cpu_used)*24*60*60+EXTRACT(HOUR FROM r.cpu_used)*60*60 "+ 
 "+EXTRACT(MINUTE FROM r.cpu_used)*60+EXTRACT(SECOND FROM r.cpu_used) ctime, "+ 
 "r.session_id, r.resource_consumer_group "+ 
 "FROM all_scheduler_jobs j, all_scheduler_running_jobs r "+ 
 "WHERE (j.state = 'RUNNING' OR j.state = 'CHAIN_STALLED') AND j.job_subname is NULL "+ 
 "AND r.job_subname is NULL "+ 
 "AND j.job_name = r.job_name(+) AND j.owner = r.owner(+)";
	/**
	 * Returns every job log entry, newest first. log_id is the key that jobHistLog and
	 * jobHistDetails take.
	 */
	static public final String jobsHistory = "SELECT log_id, job_name, "+ 
 "owner, status, CAST(log_date AS TIMESTAMP), to_char(log_date, 'TZH:TZM'), "+ 
 "sys_extract_utc(log_date), operation "+ 
 "FROM all_scheduler_job_log ORDER by log_date desc";
	/**
	 * Only 'RUN' log entries that have run details. The last column is the duration in minutes,
	 * truncated to two decimals: 1 h 2 min 30 s gives 60+2+0.5 = 62.5.
	 */
	static public final String jobsRunHistory = "SELECT l.log_id, l.job_name, "+ 
 "l.owner, l.status, CAST(l.log_date AS TIMESTAMP), "+ 
 "to_char(l.log_date, 'TZH:TZM'), sys_extract_utc(l.log_date), l.operation, "+ 
 "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+"+ 
 "EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) "+ 
 "FROM all_scheduler_job_log l, all_scheduler_job_run_details r "+ 
 "WHERE operation='RUN' AND l.log_id = r.log_id "+ 
 "ORDER by l.log_date desc";
	/**
	 * Same as jobsRunHistory, limited to one job. Bind job_name first, then owner.
	 */
	static public final String jobRunHistory = "SELECT l.log_id, l.job_name, "+ 
 "l.owner, l.status, CAST(l.log_date AS TIMESTAMP), "+ 
 "to_char(l.log_date, 'TZH:TZM'), sys_extract_utc(l.log_date), l.operation, "+ 
 "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+"+ 
 "EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) "+ 
 "FROM all_scheduler_job_log l, all_scheduler_job_run_details r "+ 
 "WHERE operation='RUN' AND l.log_id = r.log_id AND l.job_name=? AND l.owner=? "+ 
 "ORDER by l.log_date desc";
	/**
	 * Returns log entries of any operation that have run details. The last column pulls a chain
	 * log id out of additional_info. regexp_substr finds text such as CHAIN_LOG_ID="123".
	 * translate then maps 'X' to a space and deletes the other listed characters, so only "123" is
	 * left. If there is no match, the column is null.
	 */
	static public final String jobsRunHistory102 = "SELECT l.log_id, l.job_name, "+ 
 "l.owner, l.status, CAST(l.log_date AS TIMESTAMP), "+ 
 "to_char(l.log_date, 'TZH:TZM'), sys_extract_utc(l.log_date), l.operation, "+ 
 "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+"+ 
 "EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) duration, "+ 
 "translate(regexp_substr(to_char(l.additional_info), 'CHAIN_LOG_ID=\"[0-9]*\"'),'XCHAIN_LOG_ID=\"',' ') "+ 
 "FROM all_scheduler_job_log l, all_scheduler_job_run_details r "+ 
 "WHERE l.log_id = r.log_id "+ 
 "AND l.job_subname is NULL "+ 
 "AND r.job_subname is NULL "+ 
 "ORDER by l.log_date desc";
	/**
	 * The one-job form of jobsRunHistory102. Bind job_name, then owner.
	 */
	static public final String jobRunHistory102 = "SELECT l.log_id, l.job_name, "+ 
 "l.owner, l.status, CAST(l.log_date AS TIMESTAMP), "+ 
 "to_char(l.log_date, 'TZH:TZM'), sys_extract_utc(l.log_date), l.operation, "+ 
 "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+"+ 
 "EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) duration, "+ 
 "translate(regexp_substr(to_char(l.additional_info), 'CHAIN_LOG_ID=\"[0-9]*\"'),'XCHAIN_LOG_ID=\"',' ') "+ 
 "FROM all_scheduler_job_log l, all_scheduler_job_run_details r "+ 
 "WHERE l.log_id = r.log_id "+ 
 "AND l.job_subname is NULL "+ 
 "AND r.job_subname is NULL "+ 
 "AND l.job_name=? AND l.owner=? "+ 
 "ORDER by l.log_date desc";
	/**
	 * Bind a log_id taken from one of the history queries. This returns that single log entry,
	 * additional_info included.
	 */
	static public final String jobHistLog = "SELECT job_name, owner, CAST(log_date AS TIMESTAMP), "+ 
 "to_char(log_date, 'TZH:TZM'), operation, status, user_name, additional_info "+ 
 "FROM all_scheduler_job_log WHERE log_id = ?";
	/**
	 * Run details for one log_id. The duration is in minutes, truncated to two decimals, as in
	 * jobsRunHistory; CPU time is cpu_used/100.
	 */
	static public final String jobHistDetails = "SELECT error#, CAST(req_start_date AS TIMESTAMP), "+ 
 "to_char(req_start_date, 'TZH:TZM'), CAST(actual_start_date AS TIMESTAMP), "+ 
 "to_char(actual_start_date, 'TZH:TZM'), "+ 
 " TRUNC(EXTRACT(DAY FROM run_duration)*24*60+EXTRACT(HOUR FROM run_duration)*60+"+ 
 "EXTRACT(MINUTE FROM run_duration)+EXTRACT(SECOND FROM run_duration)/60,2), "+ 
 " instance_id, session_id, slave_pid, cpu_used/100, additional_info "+ 
 "FROM all_scheduler_job_run_details WHERE log_id = ?";
	/**
	 * Calls run_job with only the job name, so run_job's default for use_current_session applies.
	 */
	static public final String runJobBeta = "BEGIN \n"+ 
 "  dbms_scheduler.run_job( job_name => ?); \n"+ 
 "END;\n";
	/**
	 * use_current_session => FALSE makes run_job start the job in a background session, so the
	 * call does not wait for the run to finish.
	 */
	static public final String runJob = "BEGIN \n"+ 
 "  dbms_scheduler.run_job( job_name => ?, use_current_session => FALSE ); \n"+ 
 "END;\n";
	static public final String stopJob = "BEGIN \n"+ 
 "  dbms_scheduler.stop_job( job_name => ? ); \n"+ 
 "END;\n";
	/**
	 * Forced stop, unlike stopJob, which takes run_job's default for force.
	 */
	static public final String stopJobTrue = "BEGIN \n"+ 
 "  dbms_scheduler.stop_job( job_name => ?, force => TRUE ); \n"+ 
 "END;\n";
	static public final String dropJob = "BEGIN \n"+ 
 "  dbms_scheduler.drop_job( job_name => ?, force => FALSE); \n"+ 
 "END;\n";
	static public final String dropJobTrue = "BEGIN \n"+ 
 "  dbms_scheduler.drop_job( job_name => ?, force => TRUE); \n"+ 
 "END;\n";
	/**
	 * Has two placeholders, and both must be bound to the same job name. The job is disabled and
	 * committed before drop_job runs.
	 */
	static public final String disableAndStopJob = "BEGIN \n"+ 
 "  dbms_scheduler.disable( name => ? ); \n"+ 
 "  commit;\n"+ 
 "  dbms_scheduler.drop_job( job_name => ? ); \n"+ 
 "END;\n";
	/**
	 * Force-stops the running job and commits, then drops it without force. The same job name goes
	 * into both placeholders.
	 */
	static public final String stopAndDropJob = "BEGIN \n"+ 
 "  dbms_scheduler.stop_job( job_name => ?, force => TRUE ); \n"+ 
 "  commit;\n"+ 
 "  dbms_scheduler.drop_job( job_name => ?, force => FALSE ); \n"+ 
 "END;\n";
	static public final String stopAndDropJobTrue = "BEGIN \n"+ 
 "  dbms_scheduler.stop_job( job_name => ?, force => TRUE ); \n"+ 
 "  commit;\n"+ 
 "  dbms_scheduler.drop_job( job_name => ?, force => TRUE ); \n"+ 
 "END;\n";
	static public final String purgeLog = "BEGIN \n"+ 
 "  dbms_scheduler.purge_log( job_name => ?, which_log => 'JOB_LOG'); \n"+ 
 "END;\n";
	/**
	 * The second bind is log_history, which limits how much of that job's log is purged.
	 */
	static public final String purgeDayLog = "BEGIN \n"+ 
 "  dbms_scheduler.purge_log( job_name => ?, log_history => ?, which_log => 'JOB_LOG'); \n"+ 
 "END;\n";
	/**
	 * With no arguments, purge_log clears the scheduler logs for all jobs.
	 */
	static public final String purgeAllLog = "BEGIN \n"+ 
 "  dbms_scheduler.purge_log(); \n"+ 
 "END;\n";
	/**
	 * Bind owner first, then job_name; this order is the reverse of jobRunHistory.
	 */
	static public final String getJobState = "SELECT j.state FROM "+ 
 "all_scheduler_jobs j WHERE j.owner = ? AND j.job_name = ?";
	/**
	 * The second column tells the kinds apart: 1 for a window, 2 for a window group. UNION drops
	 * rows that are exact duplicates.
	 */
	static public final String getWindow = "SELECT window_name, 1 FROM all_scheduler_windows "+ 
 "UNION  SELECT window_group_name, 2 FROM all_scheduler_window_groups";
	/**
	 * Four OUT binds, in this order: logging level name, instance stickiness, job priority,
	 * restartable. The numeric logging level is matched against the package constants to get its
	 * name. If none matches, log_lev keeps the value assigned before the IF.
	 */
	static public final String getDefaultValue = "DECLARE \n"+ 
 "  log_lev VARCHAR2(100); \n"+ 
 "  logging NUMBER; \n"+ 
 "BEGIN \n"+ 
 "  logging := to_number(dbms_scheduler.get_default_value('LOGGING_LEVEL')); \n"+ 
 "  log_lev := ''; \n"+ 
 "  if (logging = dbms_scheduler.logging_runs) THEN \n"+ 
 "     log_lev :='DBMS_SCHEDULER.LOGGING_RUNS'; \n"+ 
 "  ELSIF (logging = dbms_scheduler.logging_off) THEN \n"+ 
 "     log_lev := 'DBMS_SCHEDULER.LOGGING_OFF'; \n"+ 
 "  ELSIF (logging = dbms_scheduler.logging_full) THEN \n"+ 
 "     log_lev := 'DBMS_SCHEDULER.LOGGING_FULL'; \n"+ 
 "  END IF; \n"+ 
 "  ? := log_lev; \n"+ 
 "  ? := dbms_scheduler.get_default_value('INSTANCE_STICKINESS'); \n"+ 
 "  ? := dbms_scheduler.get_default_value('JOB_PRIORITY'); \n"+ 
 "  ? := dbms_scheduler.get_default_value('RESTARTABLE'); \n"+ 
 "END;";
}
