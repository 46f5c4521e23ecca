/*
 * Holds the SQL text and the 1-based result column positions that SqlSetInitializer uses. The
 * COLUMN_* constants follow the select list of getSqlSets, and the STSCONTENT_* constants follow
 * that of getSTSContent. Each SIZE constant equals the last position, which gives the column count
 * because positions start at 1.
 */
package oracle.sysman.emo.adm.instance.sqlset;

/**
 * SQL statements and result column positions for SQL Tuning Sets.
 */
public class SqlSetSQLList
{
    public static final int COLUMN_NAME = 1;

    public static final int COLUMN_OWNER = 2;
    
    public static final int COLUMN_DESCRIPTION = 3;
    
    public static final int COLUMN_CREATED = 4;
    
    public static final int COLUMN_LAST_MODIFIED = 5;

    public static final int COLUMN_ID = 6;

    // Number of columns
    public static final int COLUMN_SIZE = COLUMN_ID;
    
    /**
     * Selects the six columns in the order of the COLUMN_* positions, with no filter, so every
     * definition the view returns is loaded.
     */
    protected static final String getSqlSets =
        "SELECT name, owner, description, created, last_modified, id from dba_sqlset_definitions";

    public static final int STSCONTENT_SQL_TEXT = 1;

    public static final int STSCONTENT_USER_NAME = 2;
    
    public static final int STSCONTENT_ELAPSED_TIME = 3;
    
    public static final int STSCONTENT_CPU_TIME = 4;
    
    public static final int STSCONTENT_EXECUTIONS = 5;

    public static final int STSCONTENT_OPTIMIZER_COST = 6;

    public static final int STSCONTENT_BUFFER_GETS = 7;

    public static final int STSCONTENT_DISK_READS = 8;
    
    public static final int STSCONTENT_MODULE = 9;

    public static final int STSCONTENT_SQL_ID = 10;

    // Number of columns
    public static final int STSCONTENT_SIZE = STSCONTENT_SQL_ID;
    
    /**
     * The (+) outer join keeps statements whose parsing schema has no matching user, and the
     * initializer turns their null username into an empty string; the single placeholder takes the
     * set id.
     */
    protected static final String getSTSContent =
        "select s.sql_text, u.username, s.elapsed_time, s.cpu_time, s.executions, s.optimizer_cost, s.buffer_gets, s.disk_reads, s.module, s.sql_id" +
          " from dba_sqlset_statements s, dba_users u where s.parsing_schema_id = u.user_id(+) and s.sqlset_id = ?";
    
    /**
     * Two named bind values, set name then owner, in the order SqlSetInitializer.deleteSTS binds
     * them.
     */
    protected static final String deleteSTS =
          "begin DBMS_SQLTUNE.DROP_SQLSET(sqlset_name => ?, sqlset_owner => ?); end;";

    /**
     * Takes only the set name and is chosen for connections below the version that deleteSTS
     * checks.
     */
    protected static final String deleteSTS_PRE10gR2 =
          "begin DBMS_SQLTUNE.DROP_SQLSET(sqlset_name => ?); end;";

}
