/*
 * Builds a single SQL query that returns cursor details from v$sql for a chosen set of sessions in
 * v$session. Each string constant is the front half of one SELECT and deliberately ends with an
 * open "e.sid IN (" list. getActiveSqlsQuery picks two matching halves for the database release
 * and the privilege level. It then fills both IN lists with numbered bind placeholders, closes
 * them and joins the halves with UNION ALL. The first half reports each session's current
 * statement with current_set 1, and the second reports the previous statement of sessions whose
 * sql_hash_value is 0, with current_set 0.
 */
package oracle.sysman.emo.perf.bean.sesn;

/**
 * This class contains SQL statements which return the SQL details for a list
 * of session ids passed in as bind parameters of the query.
 * For each session both the currently executing SQL and, for idle sessions,
 * the previously executed SQL are returned.
 */
public class ActiveSqlsSQLList {

    // 8i Active SQL queries
    protected static final String ACTIVE_SQLS_8i_part1_sys_priv =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
		"null sql_id, -1 plan_hash_value, "
                + "to_char(hash_value), "
                + "rawtohex(address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.name parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "1 current_set "
		+ "FROM v$session e, v$sql s, sys.user$ u "
		+ "WHERE s.address = e.sql_address "
		+ "AND s.hash_value = e.sql_hash_value "
		+ "AND s.parsing_user_id = u.user# "
		+ "AND e.sid IN (";

    /**
     * Same as the sys_priv 8i query above except for the user lookup: this one joins all_users on
     * user_id and reads u.username, while the sys_priv one joins sys.user$ on user# and reads
     * u.name. Both alias the value as parsing_user, so callers read the same column either way.
     * The ordered use_nl hint asks the optimizer for nested-loop joins in FROM-clause order,
     * starting from v$session.
     */
    protected static final String ACTIVE_SQLS_8i_part1 =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
		"null sql_id, -1 plan_hash_value, "
                + "to_char(hash_value), "
                + "rawtohex(address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.username parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "1 current_set "
		+ "FROM v$session e, v$sql s, all_users u "
		+ "WHERE s.address = e.sql_address "
		+ "AND s.hash_value = e.sql_hash_value "
		+ "AND s.parsing_user_id = u.user_id "
		+ "AND e.sid IN (";

    /**
     * Second half of the 8i union. It joins on prev_sql_addr and prev_hash_value instead of the
     * current address and hash. It also keeps only sessions whose sql_hash_value is 0, so only
     * sessions with no current statement contribute a row here. The literal 0 in current_set lets
     * the reader of the result tell these rows from the current-statement rows, which carry 1.
     */
    protected static final String ACTIVE_SQLS_8i_part2_sys_priv =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
		"null sql_id, -1 plan_hash_value, "
                + "to_char(hash_value), "
                + "rawtohex(address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.name parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "0 current_set "
		+ "FROM v$session e, v$sql s, sys.user$ u "
		+ "WHERE s.address = e.prev_sql_addr "
		+ "AND s.hash_value = e.prev_hash_value "
		+ "AND e.sql_hash_value = "
                + "0 "
		+ "AND s.parsing_user_id = u.user# "
		+ "AND e.sid IN (";

    /**
     * Must keep the same 23 columns, in the same order and of compatible types, as
     * ACTIVE_SQLS_8i_part1. UNION ALL pairs the two halves column by column, so adding or moving a
     * column in only one half breaks the combined query. 8i rows fill sql_id with null and
     * plan_hash_value with -1, because neither value is read from v$sql in this release's queries.
     */
    protected static final String ACTIVE_SQLS_8i_part2 =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
		"null sql_id, -1 plan_hash_value, "
                + "to_char(hash_value), "
                + "rawtohex(address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.username parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "0 current_set "
		+ "FROM v$session e, v$sql s, all_users u "
		+ "WHERE s.address = e.prev_sql_addr "
		+ "AND s.hash_value = e.prev_hash_value "
		+ "AND e.sql_hash_value = "
                + "0 "
		+ "AND s.parsing_user_id = u.user_id "
		+ "AND e.sid IN (";

    // 9i Active SQL queries
    protected static final String ACTIVE_SQLS_9i_part1_sys_priv =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
	    "null sql_id, plan_hash_value, "
		+ "to_char(hash_value), "
                + "rawtohex(address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.name parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "1 current_set "
		+ "FROM v$session e, v$sql s, sys.user$ u "
		+ "WHERE s.address = e.sql_address "
		+ "AND s.hash_value = e.sql_hash_value "
		+ "AND s.parsing_user_id = u.user# "
		+ "AND e.sid IN (";

    /**
     * The 9i queries differ from the 8i ones only in reading plan_hash_value from v$sql rather
     * than returning -1. sql_id is still null. The all_users join gives parsing_user without
     * needing access to sys.user$.
     */
    protected static final String ACTIVE_SQLS_9i_part1 =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
	    "null sql_id, plan_hash_value, "
		+ "to_char(hash_value), "
                + "rawtohex(address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.username parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "1 current_set "
		+ "FROM v$session e, v$sql s, all_users u "
		+ "WHERE s.address = e.sql_address "
		+ "AND s.hash_value = e.sql_hash_value "
		+ "AND s.parsing_user_id = u.user_id "
		+ "AND e.sid IN (";

    /**
     * Previous-statement half for 9i with the sys.user$ lookup. It must stay column-compatible
     * with ACTIVE_SQLS_9i_part1_sys_priv, because the two are always unioned together.
     */
    protected static final String ACTIVE_SQLS_9i_part2_sys_priv =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
	    "null sql_id, plan_hash_value, "
		+ "to_char(hash_value), "
                + "rawtohex(address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.name parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "0 current_set "
		+ "FROM v$session e, v$sql s, sys.user$ u "
		+ "WHERE s.address = e.prev_sql_addr "
		+ "AND s.hash_value = e.prev_hash_value "
		+ "AND e.sql_hash_value = "
                + "0 "
		+ "AND s.parsing_user_id = u.user# "
		+ "AND e.sid IN (";

    /**
     * Non-privileged previous-statement half for 9i, paired with ACTIVE_SQLS_9i_part1. The
     * e.sql_hash_value = 0 filter limits it to sessions that are not running a statement.
     */
    protected static final String ACTIVE_SQLS_9i_part2 =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
	    "null sql_id, plan_hash_value, "
		+ "to_char(hash_value), "
                + "rawtohex(address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.username parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
		+ "0 current_set "
		+ "FROM v$session e, v$sql s, all_users u "
		+ "WHERE s.address = e.prev_sql_addr "
		+ "AND s.hash_value = e.prev_hash_value "
		+ "AND e.sql_hash_value = "
                + "0 "
		+ "AND s.parsing_user_id = u.user_id "
		+ "AND e.sid IN (";

    // 10i Active SQL queries
    protected static final String ACTIVE_SQLS_10i_part1_sys_priv =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
	    "s.sql_id, s.plan_hash_value, "
		+ "to_char(s.hash_value), "
                + "rawtohex(s.address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.name parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "1 current_set "
		+ "FROM v$session e, v$sql s, sys.user$ u "
		+ "WHERE s.address = e.sql_address "
		+ "AND s.hash_value = e.sql_hash_value "
		+ "AND s.child_number = e.sql_child_number "
		+ "AND s.parsing_user_id = u.user# "
		+ "AND e.sid IN (";

    /**
     * The 10i queries read the real sql_id and plan_hash_value and qualify hash_value and address
     * with the alias s. They also match s.child_number to e.sql_child_number, so a session is
     * joined only to the child cursor it is running rather than to every child cursor that shares
     * the address and hash.
     */
    protected static final String ACTIVE_SQLS_10i_part1 =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
	    "s.sql_id, s.plan_hash_value, "
		+ "to_char(s.hash_value), "
                + "rawtohex(s.address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.username parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "1 current_set "
		+ "FROM v$session e, v$sql s, all_users u "
		+ "WHERE s.address = e.sql_address "
		+ "AND s.hash_value = e.sql_hash_value "
		+ "AND s.child_number = e.sql_child_number "
		+ "AND s.parsing_user_id = u.user_id "
		+ "AND e.sid IN (";

    /**
     * Previous-statement half for 10i with the sys.user$ lookup. The prev_child_number condition
     * narrows the join to the one child cursor the session last ran, as the current-statement half
     * does with sql_child_number.
     */
    protected static final String ACTIVE_SQLS_10i_part2_sys_priv =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
	    "s.sql_id, s.plan_hash_value, "
		+ "to_char(s.hash_value), "
                + "rawtohex(s.address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.name parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
                + "0 current_set "
		+ "FROM v$session e, v$sql s, sys.user$ u "
		+ "WHERE s.address = e.prev_sql_addr "
		+ "AND s.hash_value = e.prev_hash_value "
		+ "AND s.child_number = e.prev_child_number "
		+ "AND e.sql_hash_value = "
                + "0 "
		+ "AND s.parsing_user_id = u.user# "
		+ "AND e.sid IN (";

    /**
     * Non-privileged previous-statement half for 10i. It pairs with ACTIVE_SQLS_10i_part1 and must
     * keep the same column list for the UNION ALL.
     */
    protected static final String ACTIVE_SQLS_10i_part2 =  "SELECT "
		+ "/*+ use_nl (e s) ordered */ " +
	    "s.sql_id, s.plan_hash_value, "
		+ "to_char(s.hash_value), "
                + "rawtohex(s.address), "
                + "s.sql_text, "
                + "s.disk_reads, "
                + "s.buffer_gets, "
                + "s.executions, "
                + "s.sharable_mem, "
                + "s.parsing_user_id, "
                + "s.sorts, "
                + "s.parse_calls, "
                + "s.command_type, "
                + "s.child_number, "
                + "s.parsing_schema_id, "
                + "s.rows_processed, "
                + "e.username dbuser, "
                + "u.username parsing_user, "
                + "e.sid, "
                + "s.module, "
                + "s.action, "
                + "s.open_versions, "
		+ "0 current_set "
		+ "FROM v$session e, v$sql s, all_users u "
		+ "WHERE s.address = e.prev_sql_addr "
		+ "AND s.hash_value = e.prev_hash_value "
		+ "AND s.child_number = e.prev_child_number "
		+ "AND e.sql_hash_value = "
                + "0 "
		+ "AND s.parsing_user_id = u.user_id "
		+ "AND e.sid IN (";



    // ------------------------------------------------------------
    // This API returns the appropriate query depending on which
    // database release it is connected to.
    // ------------------------------------------------------------
    public static String getActiveSqlsQuery(int sessionCount, boolean is10i, boolean is9i, boolean isSysUser)
    {
        // With no sessions there is nothing to put in the IN lists, so the method returns null
        // instead of a query. Callers must check for null before preparing the statement.
        if (sessionCount == 0) {
            return null;
        }

	// Each half is copied into a new buffer so the shared constants stay unchanged and every call
	// starts from a fresh prefix.
	StringBuffer part1, part2;

        // is10i is tested before is9i, so if both flags are true the 10i queries are used. If
        // neither flag is set, the method falls back to the 8i queries.
        if (is10i) {
            // isSysUser picks the variant that joins sys.user$; otherwise the all_users variant is
            // used.
            if (isSysUser) {
                part1 = new StringBuffer(ACTIVE_SQLS_10i_part1_sys_priv);
                part2 = new StringBuffer(ACTIVE_SQLS_10i_part2_sys_priv);
            } else {
                part1 = new StringBuffer(ACTIVE_SQLS_10i_part1);
                part2 = new StringBuffer(ACTIVE_SQLS_10i_part2);
            }
        } else if (is9i) {
            if (isSysUser) {
                part1 = new StringBuffer(ACTIVE_SQLS_9i_part1_sys_priv);
                part2 = new StringBuffer(ACTIVE_SQLS_9i_part2_sys_priv);
            } else {
                part1 = new StringBuffer(ACTIVE_SQLS_9i_part1);
                part2 = new StringBuffer(ACTIVE_SQLS_9i_part2);
            }
        } else {
            if (isSysUser) {
                part1 = new StringBuffer(ACTIVE_SQLS_8i_part1_sys_priv);
                part2 = new StringBuffer(ACTIVE_SQLS_8i_part2_sys_priv);
            } else {
                part1 = new StringBuffer(ACTIVE_SQLS_8i_part1);
                part2 = new StringBuffer(ACTIVE_SQLS_8i_part2);
            }
        }
        // bind variables :1..:n for the first part, :n+1..:2n for the second
        int i, j;
        // Each pass adds one placeholder to each half. The first half gets :i and the second gets
        // :i+sessionCount. For sessionCount 3, part1 receives :1, :2, :3 and part2 receives :4,
        // :5, :6. The caller therefore binds six values, and each session id must appear in both
        // halves for that session to be covered by both.
        for (i = 1; i <= sessionCount; i++) {
            j = i + sessionCount;
            // The first placeholder is written without a leading comma, so the list reads "(:1,
            // :2" and never starts with a separator.
            if (i == 1) {
                part1.append(":1");
                part2.append(":"+j);
            } else {
                part1.append(", "+":"+i);
                part2.append(", "+":"+j);
            }
        }
        // Closes the IN list that every constant leaves open.
        part1.append(")");
	part2.append(")");

        // UNION ALL puts the second half's rows after the first's without removing duplicates, so
        // a session's current-statement and previous-statement rows both survive. The current_set
        // column tells them apart.
        part1.append(" UNION ALL ").append(part2);

        // For sessionCount 2 the result ends with "e.sid IN (:1, :2) UNION ALL SELECT ... e.sid IN
        // (:3, :4)", a single statement with 2n bind positions.
        return part1.toString();
    }
}
