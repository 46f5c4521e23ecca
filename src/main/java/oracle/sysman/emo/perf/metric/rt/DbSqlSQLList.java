/*
 * Holds the SQL text used by the real-time performance metrics, grouped by task: sessions waiting
 * on an event, top SQL, statement text, cursor statistics, execution plans, profiles,
 * tuning-advisor history, duplicate SQL and user-name lookup. Queries come in variants named 8i,
 * 9i, 10i, 10gR1 and 10gR2. Older variants key a cursor by hash_value plus a hex address passed
 * through HEXTORAW, while the 10i ones key it by sql_id alone. Variants that serve the same
 * purpose keep the same column count and positions by selecting constant columns where a view
 * lacks a value. Callers read the strings directly, and getUserNamesQuery builds the one statement
 * whose IN-list length varies.
 */
package oracle.sysman.emo.perf.metric.rt;

class DbSqlSQLList
{
    // SQL Text related statements

    static final String DbSqlsWaitingSql =
        "SELECT * FROM (SELECT /*+ use_nl (v$sql) */ TO_CHAR(hash_value), rawtohex(address), " +
        "SUBSTR(sql_text, 0, 50),  TO_CHAR(disk_reads/GREATEST(executions,1),'999999.99'), " +
        "disk_reads,  TO_CHAR(buffer_gets/GREATEST(executions,1),'999999.99'),  " +
        "buffer_gets,  executions,  sharable_mem,  parsing_user_id FROM v$sql WHERE " +
        "hash_value IN (SELECT sql_hash_value FROM v$session s, v$session_wait sw " +
        "WHERE event = ? AND s.sid = sw.sid  AND sw.wait_time = 0) ORDER BY disk_reads DESC) aa ";

    /**
     * Ends with "ORDER BY " with nothing after it, so the caller must append the sort column
     * before preparing it. The percentage columns divide by totals summed over all of v$sql, and
     * GREATEST guards against a zero total: 50 disk reads out of 200 in total give 25.
     * Per-execution values use GREATEST(executions,1), so a cursor with 0 executions and 30 reads
     * shows 30.
     */
    static final String topSql80 =
        "SELECT  /*+ first_rows */to_char(hash_value), rawtohex(address), sql_text,  " +
        " disk_reads/greatest(executions,1), disk_reads,  buffer_gets/greatest(executions,1),  buffer_gets,  " +
        "executions,  sharable_mem, " +
        " parsing_user_id, " +
        "(disk_reads/greatest(a.tot_dr,1)) * 100, (buffer_gets/greatest(a.tot_bg,1)) * 100, sorts, " +
        "parse_calls, NVL(module, ' '), length(sql_text),  command_type, 0, child_number, " +
        "parsing_schema_id,  rows_processed FROM v$sql,  " +
        "(SELECT sum(disk_reads) tot_dr, sum(buffer_gets) tot_bg  " +
        " FROM  v$sql ) a  ORDER BY ";

    /**
     * Same 21-column layout as topSql80, so one reader can use the same indexes for both. It
     * differs only in returning the first 50 characters of sql_text and in putting plan_hash_value
     * in column 18, where topSql80 selects the constant 0.
     */
    static final String topSql90 =
        "SELECT  /*+ first_rows */to_char(hash_value), rawtohex(address), substr(sql_text, 0, 50), " +
        " disk_reads/greatest(executions,1), disk_reads,  buffer_gets/greatest(executions,1),  buffer_gets,  " +
        "executions,  sharable_mem, " +
        " parsing_user_id, " +
        "(disk_reads/greatest(a.tot_dr,1)) * 100, (buffer_gets/greatest(a.tot_bg,1)) * 100, sorts, " +
        "parse_calls, NVL(module, ' '), length(sql_text),  command_type, plan_hash_value, child_number, " +
        "parsing_schema_id,  rows_processed FROM v$sql,  " +
        "(SELECT sum(disk_reads) tot_dr, sum(buffer_gets) tot_bg  " +
        " FROM  v$sql ) a  ORDER BY ";

    // GetSQLText
    static final String getSqlTextAndAddress =
        "SELECT piece, sql_text, command_type, " +
        "RAWTOHEX(address) " +
        "FROM v$sqltext_with_newlines " +
        "WHERE hash_value = :1 " +
        "ORDER BY address, piece ASC";
    /**
     * Binds the hash value at :1 and the address hex string at :2, matching the parameter indexes
     * in DbSqlTextQuery. It returns piece, text and command type in columns 1 to 3. Unlike
     * getSqlTextAndAddress, it omits the address column 4 because the caller already has the
     * address.
     */
    static final String getOnlySqlText =
        "SELECT piece, sql_text, command_type " +
        "FROM v$sqltext_with_newlines " +
        "WHERE hash_value = :1 AND address = HEXTORAW(:2) " +
        "ORDER BY piece ASC";
    /**
     * Keyed by sql_id alone, with no address bind or column. DbSqlTextQuery binds its hash-value
     * argument at :1 here.
     */
    static final String getSqlText10i =
        "SELECT piece, sql_text, command_type " +
        "FROM v$sqltext_with_newlines " +
        "WHERE sql_id = :1 " +
        "ORDER BY piece ASC";

    // GetCursorStats
    static final String sqlSharedCursorStatsSql8i_sys_priv=
        "SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, " +
        "child_number, -1 plan_hash_value, s.disk_reads, " +
        "s.buffer_gets, s.action, s.module, s.optimizer_mode, null last_load_time, " +
        "NVL(u.name, user) parsingSchema, s.loads, s.invalidations " +
        "FROM v$sql s, sys.user$ u " +
        "WHERE s.hash_value = :1 " +
        "AND s.address = HEXTORAW(:2) " +
        "AND s.parsing_schema_id = u.user#(+)";
    /**
     * Resolves the parsing schema through all_users instead of sys.user$. The (+) outer join keeps
     * the cursor row when no user matches, and NVL then reports the current user. The constant -1
     * and null columns keep 15 columns in the same order as the 9i query. Columns 7 and 8,
     * however, carry disk_reads and buffer_gets here, whereas the 9i query has cpu_time and
     * elapsed_time there.
     */
    static final String sqlSharedCursorStatsSql8i =
        "SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, " +
        "child_number, -1 plan_hash_value, s.disk_reads, " +
        "s.buffer_gets, s.action, s.module, s.optimizer_mode, null last_load_time, " +
        "NVL(u.username, user) parsingSchema, s.loads, s.invalidations " +
        "FROM v$sql s, all_users u " +
        "WHERE s.hash_value = :1 " +
        "AND s.address = HEXTORAW(:2) " +
        "AND s.parsing_schema_id = u.user_id(+)";

    /**
     * last_load_time is a string in v$sql, so it is parsed with the 'YYYY-MM-DD/HH24:MI:SS' mask.
     * A value in any other format makes the query fail.
     */
    static final String sqlSharedCursorStatsSql9i_sys_priv =
        "SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, " +
        "child_number, s.plan_hash_value, s.cpu_time, " +
        "s.elapsed_time, s.action, s.module, s.optimizer_mode, " +
        "to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS'), " +
        "NVL(u.name, user) parsingSchema, s.loads, s.invalidations " +
        "FROM v$sql s, sys.user$ u " +
        "WHERE s.hash_value = :1 " +
        "AND s.address = HEXTORAW(:2) " +
        "AND s.parsing_schema_id = u.user#(+)";
    /**
     * Same columns as sqlSharedCursorStatsSql9i_sys_priv, but the schema name comes from
     * all_users.username rather than sys.user$.name.
     */
    static final String sqlSharedCursorStatsSql9i =
        "SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, " +
        "child_number, s.plan_hash_value, s.cpu_time, " +
        "s.elapsed_time, s.action, s.module, s.optimizer_mode, " +
        "to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS'), " +
        "NVL(u.username, user) parsingSchema, s.loads, s.invalidations " +
        "FROM v$sql s, all_users u " +
        "WHERE s.hash_value = :1 " +
        "AND s.address = HEXTORAW(:2) " +
        "AND s.parsing_schema_id = u.user_id(+)";

    /**
     * Keyed only by sql_id, so it returns one row per child cursor of the statement. It adds
     * fetches, program_id and program_line# as columns 16 to 18.
     */
    static final String sqlSharedCursorStatsSql10i_sys_priv =
        "SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, " +
        "child_number, s.plan_hash_value, s.cpu_time, " +
        "s.elapsed_time, s.action, s.module, s.optimizer_mode, " +
        "to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS'), " +
        "NVL(u.name, user) parsingSchema, s.loads, s.invalidations, " +
        "s.fetches, s.program_id, s.program_line# " +
        "FROM v$sql s, sys.user$ u " +
        "WHERE s.sql_id = :1 " +
        "AND s.parsing_schema_id = u.user#(+)";
    /**
     * Same 18 columns as the sys_priv variant, with the schema looked up in all_users.
     */
    static final String sqlSharedCursorStatsSql10i =
        "SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, " +
        "child_number, s.plan_hash_value, s.cpu_time, " +
        "s.elapsed_time, s.action, s.module, s.optimizer_mode, " +
        "to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS'), " +
        "NVL(u.username, user) parsingSchema, s.loads, s.invalidations, " +
        "s.fetches, s.program_id, s.program_line# " +
        "FROM v$sql s, all_users u " +
        "WHERE s.sql_id = :1 " +
        "AND s.parsing_schema_id = u.user_id(+)";

    /**
     * Needs three binds: hash value, hex address and child number. It outer-joins all_users twice,
     * once for the parsing user and once for the parsing schema, and each falls back to the
     * current user when unmatched. The application column is always the empty string.
     */
    static final String sqlChildCursorStatsSql =
        "SELECT s.sharable_mem, s.executions, s.parse_calls, s.open_versions, " +
        "s.disk_reads, s.buffer_gets, s.rows_processed, s.sorts, " +
        "s.child_number, '' application, s.module, NVL(u.username, user) parsingUser, " +
        "NVL(c.username, user) parsingSchema " +
        "FROM v$sql s, all_users u, all_users c " +
        "WHERE s.hash_value = :1 " +
        "AND s.address = HEXTORAW(:2) " +
        "AND s.child_number = :3 " +
        "AND s.parsing_user_id = u.user_id(+) " +
        "AND s.parsing_schema_id = c.user_id(+)";

    // SQL Statement Advisor related
    protected static final String getPlanFromAdvisory =
        "SELECT STATEMENT_ID, TIMESTAMP, REMARKS, " +
        "OPERATION, OPTIONS, OBJECT_NODE, " +
        "OBJECT_OWNER, OBJECT_NAME, NVL(OBJECT_INSTANCE, -1), OBJECT_TYPE, " +
        "OPTIMIZER, NVL(SEARCH_COLUMNS, -1), NVL(ID, -1), NVL(PARENT_ID, -1), " +
        "NVL(POSITION, -1), NVL(COST, -1), NVL(CARDINALITY, -1), " +
        "NVL(BYTES, -1), OTHER_TAG, PARTITION_START, PARTITION_STOP, " +
        "NVL(PARTITION_ID, -1), OTHER, DISTRIBUTION, NVL(CPU_COST, -1), " +
        "NVL(IO_COST, -1), NVL(TEMP_SPACE, -1), -1 OBJECT#, -1 DEPTH, " +
        "NVL(TIME, -1), attribute " +
        "FROM dba_sqltune_plans " +
        "WHERE task_id = :1 and object_id = :2 and attribute like :3 " +
        "ORDER BY id, attribute desc";
    
    /**
     * Returns 31 columns in the same order as getPlanFromAdvisory, with constant values where
     * v$sql_plan has no such column. NVL(...,-1) turns null numbers into -1. Rows are ordered by
     * child_number and then id, so each child's steps come out together and in step order.
     */
    protected static final String getPlan10i =
        "SELECT '' STATEMENT_ID, sysdate TIMESTAMP, '' REMARKS, " +
        "OPERATION, OPTIONS, OBJECT_NODE, " +
        "OBJECT_OWNER, OBJECT_NAME, -1 OBJECT_INSTANCE, OBJECT_TYPE, " +
        "OPTIMIZER, NVL(SEARCH_COLUMNS, -1), NVL(ID, -1) ID, NVL(PARENT_ID, -1), " +
        "NVL(POSITION, -1), NVL(COST, -1), NVL(CARDINALITY, -1), " +
        "NVL(BYTES, -1), OTHER_TAG, PARTITION_START, PARTITION_STOP, " +
        "NVL(PARTITION_ID, -1), OTHER, DISTRIBUTION, NVL(CPU_COST, -1), " +
        "NVL(IO_COST, -1), NVL(TEMP_SPACE, -1), NVL(OBJECT#, -1), NVL(DEPTH, -1), " +
        "NVL(TIME, -1), child_number " +
        "FROM v$sql_plan " +
        "WHERE sql_id = :1 and plan_hash_value = :2 " +
        "ORDER BY child_number, id";

    /**
     * The bind order is address (:1), hash value (:2), child number (:3), which is the reverse of
     * the hash-then-address order used by the text queries. OBJECT_TYPE, SEARCH_COLUMNS and TIME
     * are constants here, keeping the 31-column layout.
     */
    protected static final String getPlan9i =
        "SELECT '' STATEMENT_ID, SYSDATE TIMESTAMP, '' REMARKS, " +
        "OPERATION, OPTIONS, OBJECT_NODE, " +
        "OBJECT_OWNER, OBJECT_NAME, -1 OBJECT_INSTANCE,  '' OBJECT_TYPE, " +
        "OPTIMIZER, -1 SEARCH_COLUMNS, NVL(ID, -1) ID, NVL(PARENT_ID, -1) PARENT_ID, " +
        "NVL(POSITION, -1) POSITION, NVL(COST, -1) COST, NVL(CARDINALITY, -1) CARDINALITY, " +
        "NVL(BYTES, -1) BYTES, OTHER_TAG, PARTITION_START, PARTITION_STOP, " +
        "NVL(PARTITION_ID, -1) PARTITION_ID, OTHER, DISTRIBUTION, NVL(CPU_COST, -1) CPU_COST, " +
        "NVL(IO_COST, -1) IO_COST, NVL(TEMP_SPACE, -1) TEMP_SPACE, NVL(OBJECT#, -1) OBJECT#, NVL(DEPTH, -1) DEPTH, " +
        "-1 TIME, child_number " +
        "FROM v$sql_plan " +
        "WHERE address = HEXTORAW(:1) AND hash_value = :2 AND child_number = :3 " +
        "ORDER BY id";

    /**
     * Matches a profile by computing the signature from each cursor's full text. One profile row
     * is produced per child cursor of the sql_id, so the same profile can appear more than once.
     */
    protected static final String getSqlProfile =
        "SELECT sp.name, sp.status, sp.category " +
        "FROM dba_sql_profiles sp, v$sql sq " +
        "WHERE sq.sql_id = :1 " +
        "AND sp.signature = dbms_sqltune.sqltext_to_signature(sq.sql_fulltext)";

    /**
     * Returns no row when the object id is not visible in all_objects to the connected user.
     */
    protected static final String getProgramInfo = 
        "SELECT owner, object_name, object_type " +
        "FROM all_objects " +
        "WHERE object_id = :1";

    /**
     * Yields one row per matching advisor log entry and SQL object pair, limited to SQL Tuning
     * Advisor tasks whose executions ended COMPLETED or INTERRUPTED. The statement is matched by
     * o.attr1 against the bind.
     */
    protected static final String getRecommendationHistory=
    "select t.task_name, t.owner, t.task_id, l.execution_start, l.execution_end, o.object_id, o.attr2 as plan_hash_value "+
    "from  dba_advisor_definitions d, dba_advisor_tasks t, dba_advisor_log l, dba_advisor_objects o "+
    "where d.advisor_name = 'SQL Tuning Advisor' and t.advisor_name = d.advisor_name "+
    "and l.task_id = t.task_id "+
    "and (l.status = 'COMPLETED' or l.status = 'INTERRUPTED') "+
    "and o.task_id = t.task_id "+
    "and o.type = 'SQL' "+
    "and o.attr1 = :1";

    //Get duplicate SQL
    protected static final String getDuplicateSql9i =
        "SELECT plan_hash_value, hash_value, address, substr(sql_text,1,100) " +
        "FROM v$sql " +
        "WHERE plan_hash_value > 0 AND executions = 1 AND rownum <= 2000";

    /**
     * Keeps the same four columns as the 9i query. sql_id replaces hash_value in column 2, and
     * column 3 is the constant -1 where the 9i query returns address. Like the other duplicate
     * queries, it considers only cursors executed exactly once with a nonzero plan hash, and it
     * stops after 2000 rows.
     */
    protected static final String getDuplicateSql10gR1 =
        "SELECT plan_hash_value, sql_id, -1, substr(sql_text,1,100) " +
        "FROM v$sql " +
        "WHERE plan_hash_value > 0 AND executions = 1 AND rownum <= 2000";

    /**
     * Column 3 carries force_matching_signature, and rows whose signature is 0 are excluded.
     */
    protected static final String getDuplicateSql10gR2 =
        "SELECT plan_hash_value, sql_id, force_matching_signature, substr(sql_text,1,100) " +
        "FROM v$sql " +
        "WHERE plan_hash_value > 0 AND force_matching_signature > 0 AND executions = 1 AND rownum <= 2000";


    //Get that puts on username for parsing_user_id
    static final String get_user_sql =
    "SELECT username, user_id FROM all_users WHERE user_id in ";

    /**
     * get_user_sql with a list of count bind parameters, one per user id.
     */
    static String getUserNamesQuery(int count)
    {
        // Appends one "?" per user id after the opening parenthesis. For example, count 3 gives
        // "... user_id in (?, ?, ?)", while count 0 gives an empty "()" list.
        StringBuffer buf = new StringBuffer(get_user_sql).append('(');
        // The first marker has no leading comma, so the markers come out comma-separated.
        for (int i = 0; i < count; i++)
            buf.append(i == 0 ? "?" : ", ?");
        return buf.append(')').toString();
    }

    /**
     * Only static constants and a static builder live here, so the class is never instantiated.
     */
    private DbSqlSQLList()
    {
    }
}
