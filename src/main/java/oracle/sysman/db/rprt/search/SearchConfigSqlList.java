/*
 * Collects the SQL text and result-column positions for five configuration searches (init
 * parameters, init parameter changes, tablespaces, datafiles and rules) plus group membership.
 * Each search has a SELECT clause with its FROM view, column expressions and comparison prefixes
 * for WHERE conditions, and an ORDER BY tail. The index constants are zero-based positions in that
 * SELECT list and the counts are its length, so adding or reordering a selected column means
 * updating both. SearchConfigObject reads the database, host and tablespace-name indexes to choose
 * columns for each search type.
 */
package oracle.sysman.db.rprt.search;

/**
 * This interface contains the sql clauses and result column indexes
 * for each type of search.
 */

public interface SearchConfigSqlList
{
    // Index constants
    public static final int INIT_PARAMS_VALUE_COLUMN         = 1;
    /**
     * Position 1 of the delta SELECT holds the new value; the old value at position 2 has no
     * constant.
     */
    public static final int INIT_PARAMS_DELTA_VALUE_COLUMN   = 1;
    /**
     * Same position as RULES_VALUE_COLUMN_INDEX.
     */
    public static final int RULE_VALUE_COLUMN                = 2;

    /**
     * INIT_PARAMS_FIRSTCLAUSE selects name, value, target_name, host_name, isdefault and
     * target_type, which puts the database at 2 and the host at 3.
     */
    public static final int INIT_PARAMS_DB_COLUMN            = 2;
    public static final int INIT_PARAMS_HOST_COLUMN          = 3;
    /**
     * Tablespace name, status and extent management come first, which pushes the database to 3 and
     * the host to 4.
     */
    public static final int TBSP_DB_COLUMN                   = 3;
    public static final int TBSP_HOST_COLUMN                 = 4;

    /**
     * The tablespace name is the first selected column; getTbspNameColumnIndex returns it only for
     * "tbsp".
     */
    public static final int TBSP_NAME_COLUMN                 = 0;

    /**
     * Datafile name and status come before the database at 2 and the host at 3.
     */
    public static final int DATAFILE_DB_COLUMN               = 2;
    public static final int DATAFILE_HOST_COLUMN             = 3;

    /**
     * Name, new value and old value come before the database at 3, the host at 4 and the detection
     * time at 5.
     */
    public static final int INIT_PARAMS_DELTA_DB_COLUMN      = 3;
    public static final int INIT_PARAMS_DELTA_HOST_COLUMN    = 4;
    public static final int INIT_PARAMS_DELTA_TIME_COLUMN    = 5;

    /**
     * Follows RULES_FIRST_CLAUSE: level, rule, value, database, host and message, with the target
     * type last at 6.
     */
    public static final int RULES_LEVEL_COLUMN_INDEX         = 0;
    public static final int RULES_NAME_COLUMN_INDEX          = 1;
    public static final int RULES_VALUE_COLUMN_INDEX         = 2;
    public static final int RULES_DB_COLUMN                  = 3;
    public static final int RULES_HOST_COLUMN                = 4;
    public static final int RULES_MSG_COLUMN_INDEX           = 5;

    public static final int INIT_PARAMS_COLUMN_COUNT         = 6;
    /**
     * The tablespace SELECT converts byte sizes with /1024/1024, so 104857600 becomes 100 MB, and
     * shows the initial extent in kilobytes; NVL turns missing sizes into 0.
     */
    public static final int TBSP_COLUMN_COUNT                = 13;
    public static final int DATAFILE_COLUMN_COUNT            = 10;
    public static final int INIT_PARAMS_DELTA_COLUMN_COUNT   = 7;
    public static final int RULES_COLUMN_COUNT               = 7;

    /**
     * The target type is the last selected column in each search, so each index here is its column
     * count minus one, for example 13 - 1 = 12 for tablespaces.
     */
    public static final int INIT_TARGET_TYPE_COLUMN          = 5;
    public static final int TBSP_TARGET_TYPE_COLUMN          = 12;
    public static final int DATAFILE_TARGET_TYPE_COLUMN      = 9;
    public static final int INIT_PARAMS_DELTA_TARGET_TYPE_COLUMN   = 6;
    public static final int RULES_TARGET_TYPE_COLUMN         = 6;

    // INIT PARAMETERS Search 
    public static final String INIT_PARAMS_FIRSTCLAUSE =
        "SELECT init.name as PARAMETER_NAME, " +
        " init.value as LAST_COLLECTED_VALUE, " +
        " init.target_name as DATABASE_NAME, " +
        " init.host_name as HOST_NAME, " +
        " init.isdefault as IS_DEFAULT, " +
        " init.target_type as TARGET_TYPE FROM mgmt$db_init_params init ";

    /**
     * Bare column names like this carry no operator, so the comparison must be supplied where the
     * condition is built.
     */
    public static final String INIT_PARAMS_NAME_CLAUSE              = "init.name";

    public static final String INIT_PARAMS_VALUE_CLAUSE             = "init.value";

    public static final String INIT_PARAMS_DB_NAME_CLASE            = "init.target_name";

    public static final String INIT_PARAMS_HOST_NAME_CLAUSE         = "init.host_name";

    public static final String INIT_PARAMS_TARGET_TYPE_CLAUSE       = "init.target_type";

    /**
     * Yields the value only where datatype is 'NUMBER' and NULL otherwise; comparisons with NULL
     * are never true in SQL, so numeric conditions on it drop non-numeric parameters.
     */
    public static final String INIT_PARAMS_VALUE_NUMERIC_CLAUSE     =
        " CASE init.datatype WHEN 'NUMBER' THEN init.value ELSE NULL END ";

    /**
     * These use db. and host. aliases, whereas the per-search names use the alias of their own
     * view.
     */
    public static final String DB_NAME_CLAUSE                 = "db.target_name";
    public static final String HOST_NAME_CLAUSE               = "host.target_name";

    /**
     * Sorts by parameter name and belongs after any WHERE condition.
     */
    public static final String INIT_PARAMS_ORDERBY_CLAUSE           =
        " ORDER BY init.name ";

    // INIT PARAMETERS Delta Search
    public static final String INIT_PARAMS_DELTA_FIRSTCLAUSE =
        "SELECT delta.name as PARAMETER_NAME, " +
        " delta.new_value as NEW_VALUE, " +
        " delta.old_value as OLD_VALUE, " +
        " delta.target_name as DATABASE_NAME, " +
        " delta.host_name as HOST_NAME, " +
        " delta.delta_time as TIME_DETECTED, " +
        " delta.target_type as TARGET_TYPE FROM mgmt$delta_init delta ";

    public static final String INIT_PARAMS_DELTA_NAME_CLAUSE        = "delta.name";

    /**
     * Filters on the new value, the column that the delta value index points to.
     */
    public static final String INIT_PARAMS_DELTA_VALUE_CLAUSE       = "delta.new_value";

    /**
     * The detection time, returned at INIT_PARAMS_DELTA_TIME_COLUMN.
     */
    public static final String INIT_PARAMS_DELTA_TIME_CLAUSE        = "delta.delta_time";

    public static final String INIT_PARAMS_DELTA_DB_NAME_CLAUSE     = "delta.target_name";

    public static final String INIT_PARAMS_DELTA_HOST_NAME_CLAUSE   = "delta.host_name";

    public static final String INIT_PARAMS_DELTA_TARGET_TYPE_CLAUSE     = "delta.target_type";

    public static final String INIT_PARAMS_DELTA_ORDERBY_CLAUSE     =
        " ORDER BY delta.name ";

    /**
     * Applies the same numeric guard as the init parameter clause, but to new_value.
     */
    public static final String INIT_PARAMS_DELTA_VALUE_NUMERIC_CLAUSE =
        " CASE delta.datatype WHEN 'NUMBER' THEN delta.new_value ELSE NULL END ";

    // TABLESPACE Search
    public static final String TBSP_FIRST_CLAUSE =
        "SELECT ts.tablespace_name as TABLESPACE_NAME, " +
        " ts.status as STATUS,  " +
        " ts.extent_management as EXTENT_MANAGEMENT, " +
        " ts.target_name as DATABASE_NAME, " +
        " ts.host_name as HOST_NAME, " +
        " ts.contents as TBSP_TYPE, " +
        " ts.allocation_type as TBSP_ALLOCATION, " +
        " ts.logging as TBSP_ENABLE_LOGGING, " +
        " " + "TO_CHAR(NVL(ts.tablespace_size/1024/1024, 0),'99G999G990D900')"+" as SIZE_MB, " +
        " " + "TO_CHAR(NVL(ts.initial_ext_size/1024,0),'99G999G990')"+" as INITIAL_EXTENT, " +
        " " + "TO_CHAR(NVL(ts.increment_by,0),'999999990D00')"+ " as PCT_INCREASE, " +
        " " + "DECODE(ts.max_extents,null,'UNLIMITED',TO_CHAR(ts.max_extents))" + " as MAXIMUM_EXTENTS, " +
        " ts.target_type as TARGET_TYPE " +
        "FROM mgmt$db_tablespaces ts ";

    public static final String TBSP_NAME_CLAUSE                     = "ts.tablespace_name";

    /**
     * Ends with an equals sign, so a value must be appended directly, unlike the bare column
     * clauses.
     */
    public static final String TBSP_STATUS_CLAUSE                   = " ts.status = ";

    public static final String TBSP_EXT_CLAUSE                      = " ts.extent_management = ";

    /**
     * Percentage of the tablespace in use: size 200 with 50 free gives (200-50)*100/200 = 75. A
     * size of 0 yields 100 instead of dividing by zero.
     */
    public static final String TBSP_USED_CLAUSE                    =
        " DECODE(ts.tablespace_size,0,100,((ts.tablespace_size-ts.free_size)*100" +
        "/ts.tablespace_size)) ";

    public static final String TBSP_DB_NAME_CLASE                   = "ts.target_name";

    public static final String TBSP_HOST_NAME_CLAUSE                = "ts.host_name";

    public static final String TBSP_TARGET_TYPE_CLAUSE              = "ts.target_type";

    public static final String TBSP_ORDERBY_CLAUSE = " ORDER BY ts.tablespace_name ";

    // DATAFILE Search
    public static final String DATAFILE_FIRST_CLAUSE =
        "SELECT df.file_name as DATAFILE_NAME, " +
        " df.status as STATUS, " +
        " df.target_name as DATABASE_NAME, " +
        " df.host_name as HOST_NAME, " +
        " df.tablespace_name as TBSP_COLUMN, " +
        " " + "TO_CHAR(NVL(df.file_size/1024/1024, 0), '99999990D000')"+" as SIZE_MB, " +
        " df.autoextensible as AUTOEXTENSIBLE, " +
        " " + "TO_CHAR(df.increment_by,'999999990D000')"+" as INCREMENT_BLOCKS, " +
        " " + "DECODE(df.max_file_size,0,'UNLIMITED',TO_CHAR(NVL(df.max_file_size/1024/1024,0),'99999990D000'))"+" as MAXIMUM_SIZE, " +
        " df.target_type as TARGET_TYPE " +
        "FROM mgmt$db_datafiles df ";

    public static final String DATAFILE_NAME_CLAUSE                 = "df.file_name";

    /**
     * Ends with an equals sign, like the tablespace status clause.
     */
    public static final String DATAFILE_STATUS_CLAUSE               = " df.status = ";

    /**
     * Uses the same percentage formula as tablespaces, on file size and free size; a zero-size
     * file counts as 100 percent used.
     */
    public static final String DATAFILE_USED_CLAUSE                 =
        " DECODE(df.file_size,0,100,((df.file_size-df.free_size)*100" +
        "/df.file_size)) ";

    public static final String DATAFILE_DB_NAME_CLASE               = "df.target_name";

    public static final String DATAFILE_HOST_NAME_CLAUSE            = "df.host_name";

    public static final String DATAFILE_TARGET_TYPE_CLAUSE          = "df.target_type";

    public static final String DATAFILE_ORDERBY_CLAUSE =
        " ORDER BY df.file_name ";

    // Distinct rule names
    public static final String RULE_NAMES_SQL =
        "SELECT DISTINCT name FROM mgmt_dbconfig_rule_ids ORDER BY 1";

    // RULES Search
    public static final String RULES_FIRST_CLAUSE =
        "SELECT rule_level as RULE_LEVEL, " +
        " rule as RULE_NAME, " +
        " value as RULE_VALUE, " +
        " target_name as DATABASE_NAME, " +
        " host as HOST_NAME, " +
        " description as RULE_MESSAGE, " +
        " target_type as TARGET_TYPE " +
        "FROM mgmt$dbconfig_rule_results ";

    /**
     * Rule level and rule name are matched by equality; the value, database, host and target type
     * clauses carry no operator.
     */
    public static final String RULE_LEVEL_CLAUSE                    = " rule_level = ";

    public static final String RULE_NAME_CLAUSE                     = " rule = ";

    public static final String RULE_VALUE_CLAUSE                    = " value ";

    public static final String RULE_DB_CLAUSE                       = " target_name ";

    public static final String RULE_HOST_CLAUSE                     = " host ";

    public static final String RULE_TARGET_TYPE_CLAUSE              = " target_type ";

    /**
     * Groups on all seven selected columns, which removes duplicate result rows, then lists higher
     * levels first and databases alphabetically within a level. Because it begins with GROUP BY,
     * it must follow any WHERE conditions.
     */
    public static final String RULES_ORDERBY_CLAUSE =
        " GROUP BY rule_level, rule, target_name, host, description, value, target_type " +
        " ORDER BY rule_level DESC, target_name ASC ";

    // Group Search
    public static final String GROUP_FIRST_CLAUSE =
        "SELECT MEMBER_TARGET_NAME, MEMBER_TARGET_TYPE FROM MGMT$TARGET_COMPOSITE WHERE ";

    /**
     * GROUP_FIRST_CLAUSE ends with WHERE, so a condition such as one on COMPOSITE_NAME must come
     * before this clause, which returns each member name and type once.
     */
    public static final String GROUP_GROUP_BY_CLAUSE =
        " GROUP BY MEMBER_TARGET_NAME, MEMBER_TARGET_TYPE ";

    /**
     * This alias matches the members. prefix of the two member column clauses below.
     */
    public static final String GROUP_TABLE_NAME                     = " members ";

    public static final String GROUP_NAME_CLAUSE                    = " COMPOSITE_NAME ";

    public static final String MEMBERS_TARGET_NAME_CLAUSE           = " members.member_target_name ";

    public static final String MEMBERS_TARGET_TYPE_CLAUSE           = " members.member_target_type ";

    // validates all rules
    public static final String VALIDATE_ALL_SQL = "BEGIN mgmt_dbconfig_rule.validate_rules; COMMIT; END;";
} // end class SearchConfigSqlList
