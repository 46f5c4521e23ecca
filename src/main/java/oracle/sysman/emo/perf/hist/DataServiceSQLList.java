package oracle.sysman.emo.perf.hist;

public class DataServiceSQLList
{
    /**
     * Used to identify the column indices for the result set of HistDBTargetsQuery.
     */
    protected static final int
        COLUMN_HISTDBTARGETS_DBID=1,
        COLUMN_HISTDBTARGETS_INST_NUM=2,
        COLUMN_HISTDBTARGETS_START_TIME=3,
        COLUMN_HISTDBTARGETS_HOST_NAME=4,
        COLUMN_HISTDBTARGETS_DB_NAME=5,
        COLUMN_HISTDBTARGETS_SNAP_ID=6,
        COLUMN_HISTDBTARGETS_INST_NAME=7;

    /**
     * Query against the statspack database_instance table.
     */
    protected static String getHistDBTargetsQuery(String schema)
    {
        // Ordering by dbid, instance and startup time groups the rows of one target together in
        // startup order.
        return new StringBuffer()
            .append("select dbid, instance_number, startup_time, host_name, db_name, snap_id, instance_name from ")
            .append(schema).append(".stats$database_instance ")
            .append("order by dbid, instance_number, startup_time")
            .toString();
    }
    
    /**
     * Each startup time is paired with its earliest snapshot, so snap_id marks the first snapshot
     * after that startup.
     */
    static String histDBTargetsQuery10i =  "select dbid, instance_number, " + 
    "a.startup_time, host_name, db_name, snap_id, instance_name from " +
    "(select dbid, instance_number, startup_time, host_name, db_name, " +
       "instance_name from dba_hist_database_instance) a, " +
       "(select startup_time, min(snap_id) snap_id from dba_hist_snapshot " +
           "group by startup_time) b "+ 
           "where a.startup_time = b.startup_time order by dbid, instance_number, a.startup_time";
        
    
    /**
     * Used to identify the column indices for the result set of the snapshots-of-target query.
     * <p>
     * Gets all the snapshots of a target ordered by time (earliest to latest) 
     */
    
    static final int
        COLUMN_SNAPSOFTARGET_SNAPID=1,
        COLUMN_SNAPSOFTARGET_TIMESTAMP=2;
    /**
     * Param  1 - DBID value
       Param  2 - Instance Number
     */
    static final int
        PARAM_SNAPSOFTARGET_DBID=1,
        PARAM_SNAPSOFTARGET_INSTNUM=2;
    
    
    // the schema prefix is left out when no schema is given
    static String getAllSnapsOfTargetQuery(String schema) {
        // A null or empty schema leaves the table name unqualified.
        return  new StringBuffer("SELECT snap_id, snap_time FROM ")
            .append((schema!=null && schema.length()>0) ?  (schema+".") : "" )
            .append ("stats$snapshot WHERE dbid = :1 AND instance_number = :2 ")
            .append("ORDER BY snap_time ASC").toString();
    }
    
    /**
     * Unlike the statspack query, this returns a third column, begin_interval_time, and orders by
     * end time.
     */
    static String allSnapsOfTargetQuery10i = " SELECT snap_id, end_interval_time, begin_interval_time " +
    "FROM dba_hist_snapshot WHERE dbid = :1 AND instance_number = :2 ORDER BY end_interval_time ASC";
	

    
	/**
	 * Holds only constants and query builders, so it is never instantiated.
	 */
	private DataServiceSQLList(){}
}
