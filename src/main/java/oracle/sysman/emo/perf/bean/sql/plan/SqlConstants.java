package oracle.sysman.emo.perf.bean.sql.plan;

/**
 * The <b><i>SqlConstants</i></b> describes all the magic ingredients related
 * to explaining plans for SQL statements.
 */
public interface SqlConstants
{
    // SQL cursor-related columns in definition order.
    // Add new columns to the end of this list, then alter the
    // SQLCURSOR_COLUMNCOUNT constant below to match.
    /** SQL cursor column: the statement's textual form = 1. */
    int SQLTEXT_COLUMN = 1;

    /** SQL cursor column: the statement's sharable memory = 2. */
    int SHARABLEMEM_COLUMN = 2;

    /** SQL cursor column: the statement's persistent memory = 3. */
    int PERSISTENTMEM_COLUMN = 3;

    /** SQL cursor column: the statement's runtime memory = 4. */
    int RUNTIMEMEM_COLUMN = 4;

    /** SQL cursor column: the number of sorts the statement has made = 5. */
    int SORTS_COLUMN = 5;

    /** SQL cursor column: the number of versions loaded into the shared pool =
     *  6. */
    int LOADEDVERSIONS_COLUMN = 6;

    /** SQL cursor column: the number of open versions of the statement = 7. */
    int OPENVERSIONS_COLUMN = 7;

    /** SQL cursor column: the number of users opening the statement = 8. */
    int USERSOPENING_COLUMN = 8;

    /** SQL cursor column: the number of executions the statement has taken = 9
     */
    int EXECUTIONS_COLUMN = 9;

    /** SQL cursor column: the number of users executing the statement = 10. */
    int USERSEXECUTING_COLUMN = 10;

    /** SQL cursor column: the number of times the statement has been loaded 
     *  = 11*/
    int LOADS_COLUMN = 11;

    /** SQL cursor column: the time the statement was first loaded = 12. */
    int FIRSTLOADTIME_COLUMN = 12;

    /** SQL cursor column: the number of times the statement has been
     *  invalidated = 13.*/
    int INVALIDATIONS_COLUMN = 13;

    /** SQL cursor column: the number of times the statement has been parsed =
     *  14. */
    int PARSECALLS_COLUMN = 14;

    /** SQL cursor column: the number of disk reads the statement has made =
     *  15. */
    int DISKREADS_COLUMN = 15;

    /** SQL cursor column: the number of buffer reads the statement has made =
     *  16. */
    int BUFFERGETS_COLUMN = 16;

    /** SQL cursor column: the number of rows return from executing the
     *  statement = 17.*/
    int ROWSPROCESSED_COLUMN = 17;

    /** SQL cursor column: the type of SQL statement = 18. */
    int COMMANDTYPE_COLUMN = 18;

    /** SQL cursor column: the optimizer mode = 19. */
    int OPTIMIZERMODE_COLUMN = 19;

    /** SQL cursor column: the parsing user = 20. 
     *  This is a translation of the parsing user ID. */
    int PARSINGUSER_COLUMN = 20;
    
    /** SQL cursor column: the parsing schema = 21.
     *  This is a translation of the parsing schema ID. */
    int PARSINGSCHEMA_COLUMN = 21;

    /** SQL cursor column: the number of kept versions of the statement = 22.*/
    int KEPTVERSIONS_COLUMN = 22;

    /** SQL cursor column: the address to locate the statement with = 23. */
    int ADDRESS_COLUMN = 23;

    /** SQL cursor column: the hash value to locate the statement with = 24. */
    int HASHVALUE_COLUMN = 24;

    /** SQL cursor column: the child number of the statement = 25. */
    int CHILDNUMBER_COLUMN = 25;

    /** SQL cursor column: the name of the module that created the statement
     *  = 26. */
    int MODULE_COLUMN = 26;

    /** SQL cursor column: the hash int for the name of the module that created
     *  the statement = 27. */
    int MODULEHASH_COLUMN = 27;

    /** SQL cursor column: the name of the action associated with the statement
     *  = 28. */
    int ACTION_COLUMN = 28;

    /** SQL cursor column: the hash int for the name of the action associated
     *  with the statement = 29. */
    int ACTIONHASH_COLUMN = 29;

    /** SQL cursor column: the number of times the statement was aborted due to
     *  serialization conflicts = 30. */
    int SERIALIZABLEABORTS_COLUMN = 30;

    /** SQL cursor column: the cost of the operation = 31. */
    int OPTIMIZERCOST_COLUMN = 31;

    /** SQL cursor column: the runtime heap memory reserved by the statement
     * for type checking = 32. */
    int TYPECHKHEAP_COLUMN = 32;

    /** SQL cursor column: the outline category used = 33. */
    int OUTLINECATEGORY_COLUMN = 33;

    /** SQL cursor column: a unique hash value over a certain execution plan =
     *  34. */
    int PLANHASHVALUE_COLUMN = 34;

    /** SQL cursor column: the cpu time consumed by the statement = 35. */
    int CPUTIME_COLUMN = 35;

    /** SQL cursor column: the elapsed execution time = 36. */
    int ELAPSEDTIME_COLUMN = 36;

    /** SQL cursor column: the outline session identifier = 37. */
    int OUTLINESID_COLUMN = 37;

    /** SQL cursor column: the SQL type = 38. */
    int SQLTYPE_COLUMN = 38;

    /** SQL cursor column: the unique hash int for a string containing the
     *  statement = 39. */
    int LITERALHASHVALUE_COLUMN = 39;

    /** SQL cursor column: the address of the child to locate the statement
     *  with = 40. */
    int CHILDADDRESS_COLUMN = 40;

    /** SQL cursor column: indicates whether the statement is remote = 41. */
    int REMOTE_COLUMN = 41;

    /** SQL cursor column: the status of the statement = 42. */
    int OBJECTSTATUS_COLUMN = 42;

    /** SQL cursor column: the time of the last load of the statement = 43. */
    int LASTLOADTIME_COLUMN = 43;

    /** The last (highest-numbered) result column. If you add any more columns do not forget to increment this. */
    int SQLCURSOR_COLUMNCOUNT = 43;

    /** The list of all columns selected from the SQL cursor. */
    String SQLCURSOR_COLUMNNAMES[] = {
            "DECODE(SIGN(LENGTHB(SQL_TEXT)-996), 1, '', SQL_TEXT)",
            "SHARABLE_MEM",
            "PERSISTENT_MEM",
            "RUNTIME_MEM",
            "SORTS",
            "LOADED_VERSIONS",
            "OPEN_VERSIONS",
            "USERS_OPENING",
            "EXECUTIONS",
            "USERS_EXECUTING",
            "LOADS",
            "FIRST_LOAD_TIME",
            "INVALIDATIONS",
            "PARSE_CALLS",
            "DISK_READS",
            "BUFFER_GETS",
            "ROWS_PROCESSED",
            "COMMAND_TYPE",
            "OPTIMIZER_MODE",
            "(SELECT USERNAME FROM ALL_USERS WHERE USER_ID = PARSING_USER_ID)",
            "(SELECT USERNAME FROM ALL_USERS WHERE USER_ID = PARSING_SCHEMA_ID)",
            "KEPT_VERSIONS",
            "ADDRESS",
            "HASH_VALUE",
            "CHILD_NUMBER",
            "MODULE",
            "MODULE_HASH",
            "ACTION",
            "ACTION_HASH",
            "SERIALIZABLE_ABORTS",
            "OPTIMIZER_COST",
            "TYPE_CHK_HEAP",
            "OUTLINE_CATEGORY",
            "PLAN_HASH_VALUE",
            "CPU_TIME",
            "ELAPSED_TIME",
            "OUTLINE_SID",
            "SQLTYPE",
            "LITERAL_HASH_VALUE",
            "CHILD_ADDRESS",
            "REMOTE",
            "OBJECT_STATUS",
            "LAST_LOAD_TIME"
    };

    /** How columns are aggregated. */
    String SQLCURSOR_AGGREGATES[] = {
            "MAX",
            "SUM",
            "SUM",
            "SUM",
            "SUM",
            "MAX",
            "MAX",
            "SUM",
            "SUM",
            "SUM",
            "SUM",
            "MAX",
            "SUM",
            "SUM",
            "SUM",
            "SUM",
            "SUM",
            "MAX",
            "MAX",
            "MAX",  // parsing user
            "MAX",  // parsing schema
            "MAX",
            "MAX",
            "MAX",
            "MAX",
            "MAX",
            "MAX",
            "MAX",
            "MAX",
            "SUM",
            "SUM",
            "MAX",
            "MAX",
            "MAX",
            "SUM",
            "SUM",
            "MAX",
            "MAX",
            "MAX",
            "MAX",
            "MAX",
            "MAX",
            "MAX"
    };

    /** Contains the result set indices for metric columns. */
    int SQLMETRIC_COLUMNS[] =
    {
            SQLTEXT_COLUMN,
            SHARABLEMEM_COLUMN,
            PERSISTENTMEM_COLUMN,
            RUNTIMEMEM_COLUMN,
            SORTS_COLUMN,
            LOADEDVERSIONS_COLUMN,
            EXECUTIONS_COLUMN,
            LOADS_COLUMN,
            FIRSTLOADTIME_COLUMN,
            INVALIDATIONS_COLUMN,
            PARSECALLS_COLUMN,
            DISKREADS_COLUMN,
            BUFFERGETS_COLUMN,
            ROWSPROCESSED_COLUMN,
            COMMANDTYPE_COLUMN,
            OPTIMIZERMODE_COLUMN,
            OPTIMIZERCOST_COLUMN,
            PARSINGUSER_COLUMN,
            PARSINGSCHEMA_COLUMN,
            HASHVALUE_COLUMN,
            PLANHASHVALUE_COLUMN,
            MODULE_COLUMN,
            ACTION_COLUMN,
            OUTLINECATEGORY_COLUMN,
            CPUTIME_COLUMN,
            ELAPSEDTIME_COLUMN,
            OUTLINESID_COLUMN,
            LITERALHASHVALUE_COLUMN,
            LASTLOADTIME_COLUMN
    };

    /** Default values for aggregrated metric columns. */
    String SQLMETRIC_DEFAULTS[] =
    {
            " ",
            "-1",
            "-1",
            "-1",
            "-1",
            "-1",
            "-1",
            "-1",
            " ",
            "-1",
            "-1",
            "-1",
            "-1",
            "-1",
            "-1",
            " ",
            "-1",
            " ",
            " ",
            "-1",
            "-1",
            " ",
            " ",
            " ",
            "-1",
            "-1",
            "-1",
            "-1",
            " "
    };

    /** Declares which metrics columns have values which can be added together. */
    int SQLMETRIC_ADDITIVE_COLUMNS[] =
    {
            -1,
            SHARABLEMEM_COLUMN,
            PERSISTENTMEM_COLUMN,
            RUNTIMEMEM_COLUMN,
            SORTS_COLUMN,
            -1,
            EXECUTIONS_COLUMN,
            LOADS_COLUMN,
            -1,
            INVALIDATIONS_COLUMN,
            PARSECALLS_COLUMN,
            DISKREADS_COLUMN,
            BUFFERGETS_COLUMN,
            ROWSPROCESSED_COLUMN,
            -1,
            -1,
            OPTIMIZERCOST_COLUMN,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            CPUTIME_COLUMN,
            ELAPSEDTIME_COLUMN,
            -1,
            -1,
            -1
    };

    // Interesting overview columns.
    /** The name of the <b><i>SqlEntity</i></b> property representing the
     *  address of this cursor in memory. */
    String PROPERTYNAME_ADDRESS = "Address";

    /** The name of the <b><i>SqlEntity</i></b> property representing the
     *  hash value of this cursor in memory. */
    String PROPERTYNAME_HASHVALUE = "HashValue";

    /** The name of the <b><i>SqlEntity</i></b> property representing the
     *  child number of this cursor in memory. */
    String PROPERTYNAME_CHILDNUMBER = "ChildNumber";
    
    /** The name of the <b><i>SqlEntity</i></b> property representing the
     *  SQL statement's full text. */
    String PROPERTYNAME_SQLTEXT = "SqlText";

    /** The name of the <b><i>SqlEntity</i></b> property representing the
     *  parsing schema. */
    String PROPERTYNAME_PARSINGSCHEMA = "ParsingSchema";

    /** The name of the <b><i>SqlEntity</i></b> property representing the
     * used outline category. */
    String PROPERTYNAME_OUTLINECATEGORY = "OutlineCategory";
}
