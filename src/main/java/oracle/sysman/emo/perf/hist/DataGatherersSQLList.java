package oracle.sysman.emo.perf.hist;

public class DataGatherersSQLList
{
    protected static final int
    PARAM_TOPSQL_BEGIN = 1,
    PARAM_TOPSQL_END = 2,
    PARAM_TOPSQL_ROWCOUNT = 5;
    /**
     * Column definitions for the getTopSQLQuery.
     * <p>
     **/
    protected static final int
    COLUMN_TOPSQL_HASH_VALUE = 1,
    COLUMN_TOPSQL_ADDRESS = 2,
    COLUMN_TOPSQL_BUFFER_GETS_D = 3,
    COLUMN_TOPSQL_BUFFER_GETS_B = 4,
    COLUMN_TOPSQL_DISK_READS_D = 5,
    COLUMN_TOPSQL_DISK_READS_B = 6,
    COLUMN_TOPSQL_EXECUTIONS_D = 7,
    COLUMN_TOPSQL_EXECUTIONS_B = 8,
    COLUMN_TOPSQL_PARSE_CALLS_D = 9,
    COLUMN_TOPSQL_PARSE_CALLS_B = 10,
    COLUMN_TOPSQL_SHARABLE_MEM_D = 11,
    COLUMN_TOPSQL_SHARABLE_MEM_B = 12,
    COLUMN_TOPSQL_ROWS_PROCESSED_D = 13,
    COLUMN_TOPSQL_ROWS_PROCESSED_B = 14,
    COLUMN_TOPSQL_SORTS_D = 15,
    COLUMN_TOPSQL_SORTS_B = 16,
    COLUMN_TOPSQL_VERSION_COUNT_D = 17,
    COLUMN_TOPSQL_VERSION_COUNT_B = 18,
    COLUMN_TOPSQL_MODULE = 19,
    COLUMN_TOPSQL_SQLPIECE = 20,
    COLUMN_TOPSQL_CPU_TIME_D = 21,      /* only with CPU time */
    COLUMN_TOPSQL_CPU_TIME_B = 22,      /* only with CPU time */
    COLUMN_TOPSQL_ELAPSED_TIME_D = 23,  /* only with CPU time */
    COLUMN_TOPSQL_ELAPSED_TIME_B = 24;  /* only with CPU time */
    
    /**
     * Returns -1 as hash_value because these rows are keyed by sql_id and plan_hash_value; the
     * binds are begin snap, end snap, dbid, instance number.
     */
    protected static String get10iTopSQLQuery = "SELECT -1 hash_value, sg.sql_id, sg.plan_hash_value, to_char(substr(t.sql_text, 1, 30)), sg.elapsed_time, sg.cpu_time, sg.executions, sg.module FROM dba_hist_sqltext t, (SELECT s.dbid, -1 hash_value, s.sql_id, s.plan_hash_value, SUM(s.elapsed_time_delta) elapsed_time, SUM(s.cpu_time_delta) cpu_time, SUM(s.executions_delta) executions, MAX(s.module) module FROM dba_hist_sqlstat s WHERE s.snap_id >= :1 AND s.snap_id <= :2 AND s.dbid = :3 AND s.instance_number = :4 GROUP BY s.dbid, s.sql_id, s.plan_hash_value) sg WHERE sg.dbid = t.dbid AND sg.sql_id = t.sql_id";
    
    
    /**
     * Generates the SQL string for a TopSQL query
     * <p>
     * @param schema  the name of the schema of the statspack user
     * @param withRowcountLimit if true, the result is limited to a row count bound as the last parameter
     * @param withCpuTime whether the CPU and elapsed time columns are included
     * @param specification  a long[5] of thresholds adds threshold predicates; otherwise ignored
     * @return  the top SQL query string
     */
    protected static String getTopSQLQuery(String schema, boolean withRowcountLimit, boolean withCpuTime, Object specification)
    {
        // The row count limit wraps the whole query so rownum counts the filtered result; its bind
        // parameter comes after all inner parameters.
        if (withRowcountLimit)
            return new StringBuffer().append("select * from ").append("( ").append( _getTopSqlQuery(schema, withCpuTime, specification) )
            .append(") where rownum <= ?").toString();
        else return _getTopSqlQuery(schema, withCpuTime, specification);
    }    
    
    /**
     * The SQL statement which returns the statistics deltas of the SQL statements between two snapshots.
     */
    private static String _getTopSqlQuery(String schema, boolean withCpuTime, Object specification)
    {
        StringBuffer sb = new StringBuffer(
            "select e.hash_value, rawtohex(e.address), " + "e.buffer_gets - nvl(b.buffer_gets,0), nvl(b.buffer_gets,0), "
                + "e.disk_reads - nvl(b.disk_reads,0), nvl(b.disk_reads,0), "+
                "e.executions - nvl(b.executions,0), nvl(b.executions,0), "+
                "e.parse_calls - nvl(b.parse_calls,0), nvl(b.parse_calls,0), "+
                "e.sharable_mem - nvl(b.sharable_mem,0), nvl(b.sharable_mem,0), "+
                "e.rows_processed - nvl(b.rows_processed,0), nvl(b.rows_processed,0), "+
                "e.sorts - nvl(b.sorts,0), nvl(b.sorts,0), "+
                "e.version_count - nvl(b.version_count,0), nvl(b.version_count,0), "+
                "e.module, st.sql_text ");
                // With CPU time the result has 24 columns, matching the COLUMN_TOPSQL constants;
                // without it only columns 1 to 20 exist.
                if (withCpuTime)
                    sb.append(", e.cpu_time - nvl(b.cpu_time,0), nvl(b.cpu_time,0), "+
                    "e.elapsed_time - nvl(b.elapsed_time,0), nvl(b.elapsed_time,0) ");
                // The schema is concatenated into the SQL text, not bound, so it must be a valid
                // identifier. Bind order is begin snap, end snap, dbid, instance number.
                sb.append("from " + schema + ".stats$sql_summary e, "+
                          schema + ".stats$sql_summary b, "+
                          schema + ".stats$sqltext st " +
                          "where b.snap_id(+) = ? and e.snap_id = ? ");
                sb.append("and e.dbid = ? and e.instance_number = ? ");
                // Outer joins on b keep statements absent from the begin snapshot; nvl then treats
                // their begin values as 0, so the delta is the full end value.
                sb.append("and b.dbid(+) = e.dbid and b.instance_number(+) = e.instance_number " +
                          "and b.hash_value(+) = e.hash_value and b.address(+) = e.address " +
                          "and b.text_subset(+) = e.text_subset " +
                          "and e.executions  > nvl(b.executions,0) ");
                // Piece 0 gives just the first part of each statement's text; getSQLText fetches
                // the full text.
                sb.append("and st.piece = 0 and st.hash_value = e.hash_value " +
                          "and st.text_subset = e.text_subset ");
                // Any specification that is not a long[] of exactly length 5 adds no thresholds.
                // Only four threshold parameters are bound here; the first compares CPU time when
                // available, otherwise buffer gets.
                if (specification != null && specification instanceof long[]
                && ((long[])specification).length == 5) {
		    if (withCpuTime)
                        sb.append("and (e.cpu_time - nvl(b.cpu_time,0) >= ? ");
                    else sb.append("and (e.buffer_gets - nvl(b.buffer_gets,0) >= ? ");
                    sb.append("or e.disk_reads - nvl(b.disk_reads,0) >= ? ");
                    sb.append("or e.parse_calls - nvl(b.parse_calls,0) >= ? ");
                    sb.append("or e.executions - nvl(b.executions,0) >= ?)");
                }
		
		return sb.toString();
    }
    
    /**
     * Generates the SQL string for a Top SQL query text query
     * <p>
     * The text is returned in pieces ordered by piece; the hash value is bound as parameter.
     * <p>
     * @param schema  the name of the schema of the statspack user
     * @return  the SQL text query string
     */
    public static String getSQLText(String schema)
    {
        return  new StringBuffer()
        .append("select sql_text from ").append(schema)
        .append(".stats$sqltext where hash_value =? ")
        .append("order by piece").toString();

    }
    
    /**
     * Snap ids are inlined into an IN list; only dbid and instance number are bound.
     */
    static String getSystemWaitSQL10i(int [] snapIds) {    
        return new StringBuffer()
          .append("select snap_id, event_id, total_waits, total_timeouts, "
                   + " time_waited_micro from dba_hist_system_event ")
          .append(" where snap_id in ")
          .append(_createSnapIdInClause(snapIds))
          .append(" and dbid = ? and instance_number = ? order by snap_id")
          .toString();
    }
    static String getBGEventSQL10i(int [] snapIds) {   
        return new StringBuffer()
        .append("select snap_id, event_id, total_waits, total_timeouts, "
                 + " time_waited_micro from dba_hist_bg_event_summary ")
          .append(" where snap_id in ")
          .append(_createSnapIdInClause(snapIds))
          .append(" and dbid = ? and instance_number = ? order by snap_id")
          .toString();
    }    
    
    /**
     * Same query keyed by event# instead of event_id.
     */
    static String getSystemWaitSQL10iBeta2(int [] snapIds){
        return new StringBuffer()
          .append("select snap_id, event#, total_waits, total_timeouts, "
                   + " time_waited_micro from dba_hist_system_event ")
          .append(" where snap_id in ")
          .append(_createSnapIdInClause(snapIds))
          .append(" and dbid = ? and instance_number = ? order by snap_id")
          .toString();
    }
    
    static String getBGEventSQL10iBeta2(int [] snapIds){
        return new StringBuffer()
          .append("select snap_id, event#, total_waits, total_timeouts, "
                   + " time_waited_micro from dba_hist_bg_event_summary ")
          .append(" where snap_id in ")
          .append(_createSnapIdInClause(snapIds))
          .append(" and dbid = ? and instance_number = ? order by snap_id")
          .toString();
    }
    
    static String getSystemWaitSQL9i(String schema, int [] snapIds){
        return new StringBuffer()
          .append("select snap_id, event, total_waits, total_timeouts, "
                   + " time_waited_micro from ").append(schema)
              .append(".stats$system_event ")
          .append(" where snap_id in ")
          .append(_createSnapIdInClause(snapIds))
          .append(" and dbid = ? and instance_number = ? order by snap_id")
          .toString();
    }
    
    static String getBGEventSQL9i(String schema, int [] snapIds){
        return new StringBuffer()
          .append("select snap_id, event, total_waits, total_timeouts, "
                   + " time_waited_micro from ").append(schema)
              .append(".stats$bg_event_summary ")
          .append(" where snap_id in ")
          .append(_createSnapIdInClause(snapIds))
          .append(" and dbid = ? and instance_number = ? order by snap_id")
          .toString();
    }
    
    static String getIdleEventSQL9i(String schema){
        return new StringBuffer().append("select event from ")
            .append(schema).append(".stats$idle_event order by event")
            .toString();
    }
    static String idleEventSQL10i = 
        "select event_name from dba_hist_idle_event order by event_name";
    
    static String getSysStatsSQLQuery(String schema, int [] snapIds) {
      return new StringBuffer()
        .append("select snap_id, name, value from ").append(schema)
            .append(".stats$sysstat").append(" where snap_id in ")
            .append(_createSnapIdInClause(snapIds))
        .append(" and dbid = ? and instance_number = ? order by snap_id")
        .toString();
    }
    
    static String getSysStatsSQL10i(int [] snapIds){
        return new StringBuffer()
        .append("select snap_id, stat_id, value from dba_hist_sysstat where snap_id in ")
        .append(_createSnapIdInClause(snapIds))
        .append(" and dbid = ? and instance_number = ? ")
        .append(" order by snap_id")
        .toString();
    }
    
    static String getSysStatsSQL10iBeta2(int [] snapIds){
        return new StringBuffer()
        .append("select snap_id, statistic#, value from dba_hist_sysstat where snap_id in ")
        .append(_createSnapIdInClause(snapIds))
        .append(" and dbid = ? and instance_number = ? ")
        .append(" order by snap_id")
        .toString();
    }
    
    /**
     * Builds "(a, b, c)"; for {3, 5} it gives "(3, 5)". An empty array gives "()", which is not
     * valid SQL, so callers must pass at least one id.
     */
    private static String _createSnapIdInClause(int [] snapIds) {
      StringBuffer in = new StringBuffer("(");
      for(int inCnt = 0; inCnt < snapIds.length; inCnt ++) {
        if(inCnt != 0) 
          in.append(", ");
        in.append(snapIds[inCnt]);
      }
      in.append(")");
      return in.toString();
    }
    
    
    /**
     * Statistics series of a SQL statement from the statspack schema.
     * <p>
        Param  1 - Hash value of the SQL statement
        Param  2 - Low snapshot time
        Param  3 - High snapshot time
        Param  4 - DBID of the target database
        Param  5 - Instance Number of target instance
     
        Column  1 - snap_id
        Column  2 - Buffer Gets
        Column  3 - Disk Reads
        Column  4 - Executions
        Column  5 - CPU Time (0 unless timesRequired)
        Column  6 - ELAPSED Time (0 unless timesRequired)
     * @param schema  the name of the schema of the statspack user
     * @param timesRequired whether CPU and elapsed times are selected
     * @return the query string
     */
    protected static String getSQLStatisticsSeries(String schema, boolean timesRequired)
    {
         StringBuffer sb = new StringBuffer();
         sb.append("SELECT s.snap_id, ")
         .append("s.buffer_gets, s.disk_reads, s.executions, ");
         
         if(timesRequired)
         {
             sb.append("s.cpu_time, s.elapsed_time ");
         }   
         else
         {
             // Constant zeros keep the column count at six so callers read the same positions
             // either way.
             sb.append("0, 0 ");                 
         }
         
        sb.append("from ").append(schema).append(".stats$sql_summary s, ")
        .append(schema).append(".stats$snapshot st ")
        .append("WHERE s.hash_value = ? AND ")
        .append("s.snap_id = st.snap_id AND ")
        .append("st.snap_time >= ? AND ")
        .append("st.snap_time <= ? AND ")
        .append("st.dbid =  ? AND ")
        .append("st.instance_number =  ?");
        return sb.toString();
    }
    
    /**
     * Param  1 - DBID of the target database
        Param  2 - Instance Number of target instance
        Param  3 - PLAN_HASH_VALUE
        Param  4 - SQL_ID
        Param  5 - Low Value for the result interval
        Param  6 - High Value for the result interval
     */
    protected static String getSQLStatisticsSeries10i = "SELECT snap_id, buffer_gets_delta, disk_reads_delta, "+
      "executions_delta, cpu_time_delta, elapsed_time_delta "+
      "FROM dba_hist_sqlstat WHERE dbid = :1 AND instance_number = :2 "+ 
      "AND PLAN_HASH_VALUE = :3 AND sql_id = :4 "+
      "AND snap_id >= :5 AND snap_id <= :6";
      
    protected static String getSQLStatisticsSeriesWithSqlId10i = "SELECT snap_id, buffer_gets_delta, disk_reads_delta, "+
     "executions_delta, cpu_time_delta, elapsed_time_delta "+
       "FROM dba_hist_sqlstat WHERE dbid = :1 AND instance_number = :2 "+
         "AND sql_id = :3 "+
         "AND snap_id >= :4 AND snap_id <= :5";

    /* 
    * Query for parameter values:
    * :1 snap_id, :2 parameter_name, :3 dbid, :4 instance_number
    **/ 
    static String getParameterSQLQuery(String schema) {
        return new StringBuffer()
        .append("select value from ").append(schema)
            .append(".stats$parameter")
        .append(" where snap_id = ? and name = ? and dbid = ? and")
        .append(" instance_number = ?").toString();
    }

    /**
     * Keyed by parameter_hash first, unlike the statspack query, which binds snap_id first.
     */
    static String parameterSQL10i = "select value from dba_hist_parameter"
    		+ " where parameter_hash = ? and snap_id = ? "
    		+ "and dbid = ? and instance_number = ?";
    static String parameterSQL10iBeta2 = "select value from dba_hist_parameter"
        + " where parameter# = ? and snap_id = ? "
        + "and dbid = ? and instance_number = ?";

    /**
     * The Beta2 name queries use numeric ids instead of hashes and ids, to match the Beta2 value
     * queries.
     */
    static String parameterNameSQLBeta2 = "select parameter#, parameter_name "
  		+ "from dba_hist_parameter_name where dbid = ?";
    static String parameterNameSQL = "select parameter_hash, parameter_name "
        + "from dba_hist_parameter_name where dbid = ?";
    static String eventNameSQL = "select event_id, event_name "
            + "from dba_hist_event_name where dbid = ?";
    static String statisticNameSQL = "select stat_id, stat_name "
            + "from dba_hist_stat_name where dbid = ?";
    static String eventNameSQLBeta2 = "select event#, event_name "
            + "from dba_hist_event_name where dbid = ?";
    static String statisticNameSQLBeta2 = "select statistic#, statistic_name "
            + "from dba_hist_stat_name where dbid = ?";
}
