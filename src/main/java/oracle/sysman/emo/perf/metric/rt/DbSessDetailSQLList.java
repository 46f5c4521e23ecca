package oracle.sysman.emo.perf.metric.rt;

/**
 * Per release, the full and partial queries keep their shared columns in the same relative order,
 * so a reader indexing by position must switch on both release and variant. Every query binds a
 * single sid parameter, and the inner joins to audit_actions (and to v$process in the full
 * variants) drop any session whose command or process address has no match, yielding no row rather
 * than nulls.
 */
public class DbSessDetailSQLList {
	
	//=======================================================
	// Queries On Session Details
	//=======================================================

	/**
	 * This query returns the full session details of the sessions.
	 * Full session details available in 10gR2
	 * Final Exclude "pdml_enabled" "pddl_enabled" "pq_enabled"
	 */
	public static final String GetFullSessDetail10gR2 =
		"SELECT "
			 + "s.status,s.serial#,"    //1-2
			 + "NVL(s.username,SUBSTR(p.program,-5,4)),p.spid,"     //3-4
			 + "TO_CHAR(s.logon_time,'DD-MM-YYYY HH24:MI:SS'),s.server,s.type,"  //5-7
			 + "s.resource_consumer_group,"  //8
			 + "s.osuser,s.process,"    //9-10
			 + "s.machine,s.terminal,"    //11-12
			 + "s.client_identifier,s.client_info,"    //13-14
			 + "s.sql_id,s.sql_child_number,a.name,"   //15-17
			 + "s.last_call_et,"   //18
			 + "s.prev_sql_id,s.prev_child_number,"   //19-20
			 + "s.program,s.service_name,"   //21-22
			 + "s.module,s.action,"   //23-24
			 + "s.blocking_session,"   //25
			 + "s.row_wait_file#,s.row_wait_block#,s.row_wait_row#,"  //26-28
			 + "s.event,s.wait_class,"  //29-30
			 + "decode(s.wait_time,0,s.seconds_in_wait,wait_time)," // 31
			 + "s.p1text,s.p2text,s.p3text,"  //32-34
			 + "s.p1,s.p2,s.p3,"   //35-37
			 + "decode(s.p2text,'object #',s.p2,s.row_wait_obj#)," //38
			 + "s.schemaname,s.failover_type,s.failover_method,s.failed_over,"  //39-42
			 + "s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration,"
			 + "s.sql_trace "
			 + "FROM v$session s, audit_actions a, v$process p "
			 + "WHERE s.sid = ? "
			 + "AND s.paddr = p.addr "
			 + "AND s.command = a.action";	

	/**
	 * This query returns the partial session details of the sessions.
	 * Returns partial session details for 10gR2 excluding non existing columns
	 ***  "lockwait","resource_consumer_group"
	 ***  "server","pdml_enabled","pddl_enabled","pq_enabled"
	 */	
	public static final String GetPartialSessDetail10gR2 =
		"SELECT "
		 + "s.status,"
		 + "s.client_identifier,s.client_info,"
		 + "s.sql_id,s.sql_child_number,a.name,"
		 + "s.last_call_et,"
		 + "s.prev_sql_id,s.prev_child_number,"
		 + "s.module,s.action,"
		 + "s.blocking_session,"
		 + "s.row_wait_file#,s.row_wait_block#,s.row_wait_row#,"
		 + "s.event,s.wait_class,"
		 + "decode(s.wait_time,0,s.seconds_in_wait,wait_time),"
		 + "s.p1text,s.p2text,s.p3text,"
		 + "s.p1,s.p2,s.p3,"
		 + "decode(s.p2text,'object #',s.p2,s.row_wait_obj#),"
		 + "s.failed_over,"
		 + "s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration,"
		 + "s.sql_trace "
		 + "FROM v$session s, audit_actions a "
		 + "WHERE s.sid = ? AND s.command = a.action";

	/**
	 * This query returns the full session details of the sessions.
	 * Full session details available in 10g
	 * Final Exclude "pdml_enabled" "pddl_enabled" "pq_enabled" "sql_trace"
	 */
	public static final String GetFullSessDetail10g =
		"SELECT "
			 + "s.status,s.serial#,"    //1-2
			 + "NVL(s.username,SUBSTR(p.program,-5,4)),p.spid,"     //3-4
			 + "TO_CHAR(s.logon_time,'DD-MM-YYYY HH24:MI:SS'),s.server,s.type,"  //5-7
			 + "s.resource_consumer_group,"  //8
			 + "s.osuser,s.process,"    //9-10
			 + "s.machine,s.terminal,"    //11-12
			 + "s.client_identifier,s.client_info,"    //13-14
			 + "s.sql_id,s.sql_child_number,a.name,"   //15-17
			 + "s.last_call_et,"   //18
			 + "s.prev_sql_id,s.prev_child_number,"   //19-20
			 + "s.program,s.service_name,"   //21-22
			 + "s.module,s.action,"   //23-24
			 + "s.blocking_session,"   //25
			 + "s.row_wait_file#,s.row_wait_block#,s.row_wait_row#,"  //26-28
			 + "s.event,s.wait_class,"  //29-30
			 + "decode(s.wait_time,0,s.seconds_in_wait,wait_time)," // 31
			 + "s.p1text,s.p2text,s.p3text,"  //32-34
			 + "s.p1,s.p2,s.p3,"   //35-37
			 + "decode(s.p2text,'object #',s.p2,s.row_wait_obj#)," //38
			 + "s.schemaname,s.failover_type,s.failover_method,s.failed_over,"  //39-42
			 + "s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration "
			 + "FROM v$session s, audit_actions a, v$process p "
			 + "WHERE s.sid = ? "
			 + "AND s.paddr = p.addr "
			 + "AND s.command = a.action";

	/**
	 * This query returns the partial session details of the sessions.
	 * Returns partial session details for 10g excluding non existing columns
	 ***  "lockwait","resource_consumer_group"
	 ***  "server","pdml_enabled","pddl_enabled","pq_enabled","sql_trace"
	 */
	public static final String GetPartialSessDetail10g =
		"SELECT "
		 + "s.status,"
		 + "s.client_identifier,s.client_info,"
		 + "s.sql_id,s.sql_child_number,a.name,"
		 + "s.last_call_et,"
		 + "s.prev_sql_id,s.prev_child_number,"
		 + "s.module,s.action,"
		 + "s.blocking_session,"
		 + "s.row_wait_file#,s.row_wait_block#,s.row_wait_row#,"
		 + "s.event,s.wait_class,"
		 + "decode(s.wait_time,0,s.seconds_in_wait,wait_time),"
		 + "s.p1text,s.p2text,s.p3text,"
		 + "s.p1,s.p2,s.p3,"
		 + "decode(s.p2text,'object #',s.p2,s.row_wait_obj#),"
		 + "s.failed_over,"
		 +"s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration "
		 + "FROM v$session s, audit_actions a "
		 + "WHERE s.sid = ? AND s.command = a.action";


	/**
	 * This query returns the full session details of the sessions.
	 * Full session details available in 9i
	 * Exclude "sql_id" "sql_child_number","sql_trace" "pdml_enabled" "pddl_enabled" "pq_enabled"
	 */
	public static final String GetFullSessDetail9i =
		"SELECT "
		 + "s.status,s.serial#,"    //1-2
		 + "NVL(s.username,SUBSTR(p.program,-5,4)),p.spid,"     //3-4
		 + "TO_CHAR(s.logon_time,'DD-MM-YYYY HH24:MI:SS'),s.server,s.type,"  //5-7
		 + "s.resource_consumer_group,"  //8
		 + "s.osuser,s.process,"    //9-10
		 + "s.machine,s.terminal,"    //11-12
		 + "s.client_identifier,s.client_info,"    //13-14
		 + "s.sql_hash_value, "
		 + "s.sql_address,a.name,"   //15-17
		 + "s.last_call_et,"   //18
		 + "s.prev_hash_value,"   //19
		 + "s.prev_sql_addr,"   //20
		 + "s.program,"   //21
		 + "s.module,s.action,"   //22-23
		 + "s.schemaname,s.failover_type,s.failover_method,s.failed_over,"  //24-27
		 + "s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration "
		 + "FROM v$session s, audit_actions a, v$process p "
		 + "WHERE s.sid = ? "
		 + "AND s.paddr = p.addr "
		 + "AND s.command = a.action";

	/**
	 * This query returns the partial session details of the sessions.
	 * Returns partial session details for 9i excluding non existing columns
	 ***  "lockwait","resource_consumer_group"
	 ***  "row_wait_file#","row_wait_block#","row_wait_row#"
	 ***  "wait_class","seconds_in_wait","state","wait_time",
	 ***  "p1text","p2text","p3text","p1","p2","p3","row_wait_obj#"
	 ***  "server","pdml_enabled","pddl_enabled","pq_enabled"
	 ***  "sql_id", "sql_child_number", "prev_sql_id","prev_child_number"
	 ***  "st.sql_text", "sql_trace", "wait_event", "wait_time", wait_text
	 ** "schemaname"
	 */

	public static final String GetPartialSessDetail9i =
		"SELECT "
		 + "s.status,"
		 + "s.client_identifier,s.client_info,"
		 + "s.sql_hash_value,s.sql_address,a.name,"
		 + "s.last_call_et,"
		 + "s.prev_hash_value,"
		 + "s.prev_sql_addr,"
		 + "s.module,s.action,"
		 + "s.failed_over,"
		 + "s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration "
		 + "FROM v$session s, audit_actions a "
		 + "WHERE s.sid = ? AND s.command = a.action";
	/**
	 * This query returns the full session details of the sessions.
	 * Full session details available in 8i
	 * Exclude "sql_id" "sql_child_number"
	 *  "wait_class","seconds_in_wait","wait_time","wait_event"
	 *  Exclude "current_queue_duration","sql_trace","client_identifier"
	 */
	public static final String GetFullSessDetail8i =
		"SELECT "
		 + "s.status,s.serial#,"    //1-2
		 + "NVL(s.username,SUBSTR(p.program,-5,4)),p.spid,"     //3-4
		 + "TO_CHAR(s.logon_time,'DD-MM-YYYY HH24:MI:SS'),s.server,s.type,"  //5-7
		 + "s.resource_consumer_group,"  //8
		 + "s.osuser,s.process,"    //9-10
		 + "s.machine,s.terminal,"    //11-12
		 + "s.client_info,"    //13
		 + "s.sql_hash_value, "
		 + "s.sql_address,a.name," //14-16
		 + "s.last_call_et,"   //17
		 + "s.prev_hash_value,"   //18
		 + "s.prev_sql_addr," //19
		 + "s.program,"
		 + "s.module,s.action,"
		 + "s.schemaname,s.failover_type,s.failover_method,s.failed_over,"
		 + "s.pdml_status,s.pddl_status,s.pq_status "
		 + "FROM v$session s, audit_actions a, v$process p "
		 + "WHERE s.sid = ? "
		 + "AND s.paddr = p.addr "
		 + "AND s.command = a.action";

	/**
	 * This query returns the partial session details of the sessions.
	 * Returns partial session details for 8i excluding non existing columns
	 ***  "lockwait","resource_consumer_group"
	 ***  "row_wait_file#","row_wait_block#","row_wait_row#"
	 ***  "serial#","wait_class","seconds_in_wait","state","wait_time",
	 ***  "p1text","p2text","p3text","p1","p2","p3","row_wait_obj#"
	 ***  "server","pdml_enabled","pddl_enabled","pq_enabled"
	 ***  "sql_id", "sql_child_number", "prev_sql_id","prev_child_number"
	 ***  "st.sql_text", "sql_trace", "sid", "serial#", "wait_event", "wait_time", wait_text
	 ** Exclude "schemaname","current_queue_duration"
	 */
	public static final String GetPartialSessDetail8i =
		"SELECT "
		 + "s.status,"
		 + "s.client_info,"
		 + "s.sql_hash_value,s.sql_address,a.name,"
		 + "s.last_call_et,"
		 + "s.prev_hash_value,"
		 + "s.prev_sql_addr,"
		 + "s.module,s.action,"
		 + "s.failed_over,"
		 + "s.pdml_status,s.pddl_status,s.pq_status "
		 + "FROM v$session s, audit_actions a "
		 + "WHERE s.sid = ? AND s.command = a.action";

	// total number of open cursors per session
	public static final String GetOpenCursorCount =
		"SELECT count(*) FROM v$open_cursor WHERE sid = ?";

	// check if sql is currently suspended
	public static final String ResumableSql = "select "
		+ "status, start_time, suspend_time, timeout, sql_text,"
		+ "error_msg, error_number "
		+ "from dba_resumable where session_id =?";

	/**
	 * Returns a row only while the session has an entry in v$resumable, so callers can treat an
	 * empty result as not resumable before running ResumableSql.
	 */
	public static final String CheckResumable =
		"select sid from v$resumable where sid = ?";

} // End Of Class Definition
