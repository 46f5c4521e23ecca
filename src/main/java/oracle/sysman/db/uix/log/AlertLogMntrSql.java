/*
 * Holds the SQL text, bind positions and result column positions for reading and managing alertLog
 * metric data in the repository tables. Most statements bind the target name and type at :1 and
 * :2; the purge binds them at :3 and :4. Two private builders produce the entry query from shared
 * text plus an extra WHERE fragment. The four public getters choose an outer or inner join to
 * current severity, and whether to add a look-back filter bound at :3. Each PARAM_* and COLUMN_*
 * value is a 1-based JDBC index that must stay in step with its statement.
 */
package oracle.sysman.db.uix.log;

/**
 * AlertLogMntrSql - contains the SQL statements used to retrieve and manage alert log entries.
 */

public class AlertLogMntrSql {

	/**
	 * Names are spliced into the SQL as quoted literals. The entry queries read the five ErrStack
	 * columns plus traceFileName; thresholds are read for genericErrStack only.
	 */
	public static final String			METRIC_NAME_ALERT_LOG				= "alertLog";
	public static final String			COLUMN_NAME_ALERT_LOG_ENTRY			= "genericErrStack";
	public static final String			COLUMN_NAME_ALERT_LOG_ARCHIVEHUNG	= "archiveHungErrStack";
	public static final String			COLUMN_NAME_ALERT_LOG_BLOCKCORRUPT	= "blockCorruptErrStack";
	public static final String			COLUMN_NAME_ALERT_LOG_SESSTERMINATE	= "sessTerminateErrStack";
	public static final String			COLUMN_NAME_ALERT_LOG_MEDIAFAILURE	= "mediaFailureErrStack";
	public static final String			COLUMN_NAME_TRACE_FILE				= "traceFileName";
	public static final String			KEY_COLUMN_SEPARATOR				= "/";

	/**
	 * PARAM_INTERVAL applies only to the two recent getters, because only their filter contains
	 * :3.
	 */
	public static final int				PARAM_TARGETNAME					= 1;
	public static final int				PARAM_TARGETTYPE					= 2;
	public static final int				PARAM_INTERVAL						= 3;
	public static final int				COLUMN_TIMESTAMP					= 1;
	public static final int				COLUMN_LINE						= 2;
	public static final int				COLUMN_METRIC_COLUMN				= 3;
	public static final int				COLUMN_ERROR_STACK					= 4;
	public static final int				COLUMN_TRACE_FILE					= 5;
	/**
	 * The select uses NVL(severity_code, 15), so this column is never null.
	 */
	public static final int				COLUMN_SEVERITY					= 6;
	public static final int				COLUMN_COLLECTION_TIMESTAMP			= 7;
	/**
	 * In the all-entries queries this is null when no current severity row matched, because of the
	 * outer join. The open queries' equality join always fills it.
	 */
	public static final int				COLUMN_TRIGGER_TIMESTAMP			= 8;
	public static final int				COLUMN_KEY_VALUE					= 9;
	
	/**
	 * These are positions in getCriticalCondition's select list. That query keeps a metric row
	 * only if type_meta_ver matches and each category_prop equals the target's or is a single
	 * space, so a space acts as a wildcard. If no threshold row exists, the result set is empty.
	 */
	public static final int				COLUMN_CRITICAL_OPERATOR				= 1;
	public static final int				COLUMN_CRITICAL_THRESHOLD				= 2;
	public static final int				COLUMN_WARNING_OPERATOR					= 3;
	public static final int				COLUMN_WARNING_THRESHOLD				= 4;

	/**
	 * getCriticalCondition - returns the SQL statement used to retrieve the critical and warning thresholds of the alertLog metric
	 */	
	public static final String	getCriticalCondition				= 
			"SELECT mt.critical_operator, mt.critical_threshold, mt.warning_operator, mt.warning_threshold " +
			"FROM mgmt_targets t, mgmt_metric_thresholds mt, mgmt_metrics m " + 
			"WHERE t.target_name = :1 AND t.target_type = :2 " + 
			"AND t.target_guid = mt.target_guid AND mt.metric_guid = m.metric_guid " +
			"AND m.metric_name= '" + METRIC_NAME_ALERT_LOG + "' AND m.metric_column = '" + COLUMN_NAME_ALERT_LOG_ENTRY + "'" +

			// taking care of the categories
			"  AND m.type_meta_ver = t.type_meta_ver " +
			"  AND (m.category_prop_1 = t.category_prop_1 OR " +
			"          m.category_prop_1 = ' ') " +
			"  AND (m.category_prop_2 = t.category_prop_2 OR " +
			"           m.category_prop_2 = ' ') " +
			"  AND (m.category_prop_3 = t.category_prop_3 OR " +
			"           m.category_prop_3 = ' ') " +
			"  AND (m.category_prop_4 = t.category_prop_4 OR " +
			"           m.category_prop_4 = ' ') " +
			"  AND (m.category_prop_5 = t.category_prop_5 OR " +
			"           m.category_prop_5 = ' ')";

	/**
	 * These are positions of display_name, type_display_name and emd_url in getTargetProperties,
	 * which binds the name at :1 and the type at :2.
	 */
	public static final int	COLUMN_EXTTARGETNAME					= 1;
	public static final int	COLUMN_EXTTARGETTYPE					= 2;
	public static final int	COLUMN_EMDURL							= 3;
		
	/**
	 * getTargetProperties - returns the information of the alertLog target
	 */	
	public static final String	getTargetProperties 		= 
							"SELECT display_name, type_display_name, emd_url " +
  							"FROM mgmt_targets WHERE target_name = :1 AND target_type = :2";

	/**
	 * These positions pass :1 to :8 in order to emd_schema.add_severity_clear, so they must follow
	 * that procedure's parameter order.
	 */
	public static final int PARAM_CLEAR_TARGETNAME          = 1;
	public static final int PARAM_CLEAR_TARGETTYPE          = 2;
	public static final int PARAM_CLEAR_METRICNAME          = 3;
	public static final int PARAM_CLEAR_METRICCOLUMN        = 4;
	public static final int PARAM_CLEAR_KEYVALUE            = 5;
	public static final int PARAM_CLEAR_SEVERITY_TYPE       = 6;
	public static final int PARAM_CLEAR_ANNOTATION          = 7;
	public static final int PARAM_CLEAR_MESSAGE          		= 8;

	/**
   * clearGenericAlertLogEntry - returns the SQL statement to clear a generic log entry
   */
  public static final String  clearGenericAlertLogEntry             = 
  "CALL emd_schema.add_severity_clear(:1, :2, :3, :4, :5, :6, :7, :8)";

	/**
	 * The purge reads :2 with TO_DATE using the 'DD-MON-YYYY HH24:MI:SS' model, the same model the
	 * entry queries use for select position 7, so that text can be bound back unchanged. The
	 * subquery has no metric_column filter, so the purge deletes the history rows of every column
	 * of metric :5 with that key_value and time, traceFileName included.
	 */
	public static final int PARAM_PURGE_KEYVALUE            = 1;
	public static final int PARAM_PURGE_COLLECTIONTIMESTAMP = 2;
	public static final int PARAM_PURGE_TARGETNAME          = 3;
	public static final int PARAM_PURGE_TARGETTYPE          = 4;
	public static final int PARAM_PURGE_METRICNAME          = 5;
	
  /**
   * removeGenericAlertLogEntry - returns the SQL statement to purge a generic log entry
   */
  public static final String  removeGenericAlertLogEntry           = 
  "DELETE FROM mgmt_string_metric_history h " +
    "WHERE (h.target_guid, h.metric_guid, h.key_value, h.collection_timestamp) IN " +
    "(SELECT t.target_guid, m.metric_guid, :1, TO_DATE(:2, 'DD-MON-YYYY HH24:MI:SS') " +
      "FROM mgmt_targets t, mgmt_metrics m " +
        "WHERE t.target_name = :3 AND t.target_type = :4 AND " +
          "m.target_type = t.target_type AND " +
          "m.metric_name = :5 AND " +
          "m.type_meta_ver = t.type_meta_ver AND " +  
          "(m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ') AND " +
          "(m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ') AND " +
          "(m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ') AND " +
          "(m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ') AND " +
          "(m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' '))";
  
	/**
  * getAlertLogEntries - returns the common part of SQL statement used to retrieve the alert log entries
  *
  */
	private static String getAlertLogEntries(String extraCondition) {

	// extraCondition goes after the joins and just before GROUP BY, so it must be empty or start
	// with AND and end with a space. The inner query pivots rows grouped by key_value, target and
	// collection time. DECODE sends the traceFileName row's value to traceFileName and other
	// columns' name, guid and value to metric_column, metric_guid and errStack. MAX keeps the
	// non-null value, or the greatest if several error columns share a group. The (+) outer join
	// keeps entries with no mgmt_current_severity row.
	return new StringBuffer()
	
	  // Extract the timestamp and line number from key_value and get distinct error stacks
		// Decode all columns except trace_file
	  .append("SELECT ")
		.append("emd_database.extract_alertLog_timestamp(data.key_value), ")
		.append("data.line, ")
		.append("data.metric_column, ")
		.append("data.errStack, ")
		.append("data.traceFileName, ")
		
	  // appending data from current_severity table
		.append("NVL(errs.severity_code, 15), ") 
		.append("TO_CHAR(data.collection_timestamp, 'DD-MON-YYYY HH24:MI:SS'), ")
  	.append("errs.collection_timestamp, ") 
  	.append("data.key_value ") 
  	
		.append("FROM ")
		.append("(SELECT ")
		.append("d.key_value, ")
		.append("d.target_guid, ")
		.append("d.collection_timestamp, ")
		.append("MAX(DECODE(m.metric_column, 'traceFileName', null, m.metric_column)) metric_column, ")
		.append("MAX(DECODE(m.metric_column, 'traceFileName', null, m.metric_guid)) metric_guid, ")
		.append("MAX(DECODE(m.metric_column, 'traceFileName', null, d.string_value)) errStack, ")
		.append("MAX(DECODE(m.metric_column, 'traceFileName', d.string_value, null)) traceFileName, ")
		.append("SUBSTR(d.key_value, 1, INSTR(d.key_value, '/') - 1) timestamp, ")
		.append("SUBSTR(d.key_value, INSTR(d.key_value, '/') + 1) line ")
		.append("FROM mgmt_targets t, mgmt_metrics m, mgmt_string_metric_history d ")

		.append("WHERE t.target_name = :1 AND t.target_type = :2 AND ")
		.append("m.target_type = t.target_type AND ")
		.append("m.metric_name = '" + METRIC_NAME_ALERT_LOG + "' AND ")
		.append("m.metric_column IN ('" + COLUMN_NAME_ALERT_LOG_ENTRY + "', " )
		.append("'" + COLUMN_NAME_ALERT_LOG_ARCHIVEHUNG + "', " )
		.append("'" + COLUMN_NAME_ALERT_LOG_BLOCKCORRUPT + "', " )
        .append("'" + COLUMN_NAME_ALERT_LOG_SESSTERMINATE + "', " )
        .append("'" + COLUMN_NAME_ALERT_LOG_MEDIAFAILURE + "', " )
		.append("'" + COLUMN_NAME_TRACE_FILE + "') AND ")
		.append("m.type_meta_ver = t.type_meta_ver AND ")          

		.append("(m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ') AND ")
		.append("(m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ') AND ")
		.append("(m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ') AND ")
		.append("(m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ') AND ")
		.append("(m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ') AND ")
 
		.append("d.target_guid = t.target_guid AND d.metric_guid = m.metric_guid ") .append(extraCondition)

		// Get distinct error stacks from multiple collection timestamps and key values
		
    .append("GROUP BY d.key_value, d.target_guid, d.collection_timestamp) data, ")
		// appends data from current_severity
		.append("mgmt_current_severity errs ") 
        .append("WHERE errs.target_guid(+) = data.target_guid ") 
        .append("AND errs.metric_guid(+) = data.metric_guid ") 
		.append("AND errs.collection_timestamp(+) = data.collection_timestamp ") 
        .append("AND errs.key_value(+) = data.key_value ") 

		// Sort the output in reverse chronological order
		.append("ORDER BY emd_database.extract_alertLog_timestamp(data.key_value) DESC, ")
		.append("TO_NUMBER(data.line) DESC") 
    .toString();
  }
  

/**
 * getOpenAlertLogEntries - returns the common part of SQL statement used to retrieve the open alert log entries
 *
 */
private static String getOpenAlertLogEntries(String extraCondition) {

	// This builder matches getAlertLogEntries except that the join to mgmt_current_severity has no
	// (+). As a result, only entries with a matching row on target, metric, collection time and
	// key_value are returned. Any select-list change must be made in both builders to keep the
	// COLUMN_* positions valid.
	return new StringBuffer()
	
	  // Extract the timestamp and line number from key_value and get distinct error stacks
		// Decode all columns except trace_file
	  .append("SELECT ")
		.append("emd_database.extract_alertLog_timestamp(data.key_value), ")
		.append("data.line, ")
		.append("data.metric_column, ")
		.append("data.errStack, ")
		.append("data.traceFileName, ")
		
	  // appending data from current_severity table
		.append("NVL(errs.severity_code, 15), ") 
		.append("TO_CHAR(data.collection_timestamp, 'DD-MON-YYYY HH24:MI:SS'), ")
  	.append("errs.collection_timestamp, ") 
  	.append("data.key_value ") 
  	
		.append("FROM ")
		.append("(SELECT ")
		.append("d.key_value, ")
		.append("d.target_guid, ")
		.append("d.collection_timestamp, ")
		.append("MAX(DECODE(m.metric_column, 'traceFileName', null, m.metric_column)) metric_column, ")
		.append("MAX(DECODE(m.metric_column, 'traceFileName', null, m.metric_guid)) metric_guid, ")
		.append("MAX(DECODE(m.metric_column, 'traceFileName', null, d.string_value)) errStack, ")
		.append("MAX(DECODE(m.metric_column, 'traceFileName', d.string_value, null)) traceFileName, ")
		.append("SUBSTR(d.key_value, 1, INSTR(d.key_value, '/') - 1) timestamp, ")
		.append("SUBSTR(d.key_value, INSTR(d.key_value, '/') + 1) line ")
		.append("FROM mgmt_targets t, mgmt_metrics m, mgmt_string_metric_history d ")

		.append("WHERE t.target_name = :1 AND t.target_type = :2 AND ")
		.append("m.target_type = t.target_type AND ")
		.append("m.metric_name = '" + METRIC_NAME_ALERT_LOG + "' AND ")
		.append("m.metric_column IN ('" + COLUMN_NAME_ALERT_LOG_ENTRY + "', " )
		.append("'" + COLUMN_NAME_ALERT_LOG_ARCHIVEHUNG + "', " )
		.append("'" + COLUMN_NAME_ALERT_LOG_BLOCKCORRUPT + "', " )
        .append("'" + COLUMN_NAME_ALERT_LOG_SESSTERMINATE + "', " )
        .append("'" + COLUMN_NAME_ALERT_LOG_MEDIAFAILURE + "', " )
		.append("'" + COLUMN_NAME_TRACE_FILE + "') AND ")
		.append("m.type_meta_ver = t.type_meta_ver AND ")          

		.append("(m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ') AND ")
		.append("(m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ') AND ")
		.append("(m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ') AND ")
		.append("(m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ') AND ")
		.append("(m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ') AND ")
 
		.append("d.target_guid = t.target_guid AND d.metric_guid = m.metric_guid ") .append(extraCondition)

		// Get distinct error stacks from multiple collection timestamps and key values
		
    .append("GROUP BY d.key_value, d.target_guid, d.collection_timestamp) data, ")
		// appends data from current_severity
		.append("mgmt_current_severity errs ") 
	    .append("WHERE errs.target_guid = data.target_guid ") 
	    .append("AND errs.metric_guid = data.metric_guid ") 
		.append("AND errs.collection_timestamp = data.collection_timestamp ") 
	    .append("AND errs.key_value = data.key_value ") 

		// Sort the output in reverse chronological order
		.append("ORDER BY emd_database.extract_alertLog_timestamp(errs.key_value) DESC, ")
		.append("TO_NUMBER(data.line) DESC") 
	.toString();
  } 
	 
  /**
   * getAllAlertLogEntries - Extract all alertLog entries from metric_history
   *
   */
  public static String getAllAlertLogEntries() { 
    // Returns every collected entry for the target, whether or not it has a current severity row.
    return getAlertLogEntries("");
  }
  
  /**
   * getAllOpenAlertLogEntries - Extract all open alertLog entries from metric_history
   *
   */
  public static String getAllOpenAlertLogEntries() { 
    return getOpenAlertLogEntries("");
  }

 /**
  * getRecentAlertLogEntries - Extract only recent alertLog entries from metric_history
  * :3 is the interval to look back
  *
  */
 public static String getRecentAlertLogEntries() { 
   // Keeps rows collected after emd_database.to_tz of SYSDATE, the database hour offset in minutes
   // (TZH +05 gives 300) and the target's timezone_delta, minus :3. Subtracting a number from an
   // Oracle DATE goes back that many days, so binding 7 looks back seven days.
   // ALERT_LOG_ALL_INTERVAL is not numeric.
   return getAlertLogEntries(
					// To check for local time zones
		"AND d.collection_timestamp > " +
		"emd_database.to_tz(SYSDATE, " +
		"TO_NUMBER(TO_CHAR(SYSTIMESTAMP, 'TZH')) * 60, t.timezone_delta) - :3 ");
 }
 
 /**
  * getRecentOpenAlertLogEntries - Extract only recent open alertLog entries from metric_history
  * :3 is the interval to look back
  *
  */
 public static String getRecentOpenAlertLogEntries() { 
   // This is the same look-back filter on the open-entries builder, so :3 must be bound along with
   // :1 and :2.
   return getOpenAlertLogEntries(
					// To check for local time zones
		"AND d.collection_timestamp > " +
		"emd_database.to_tz(SYSDATE, " +
		"TO_NUMBER(TO_CHAR(SYSTIMESTAMP, 'TZH')) * 60, t.timezone_delta) - :3 ");
 }
 
}
