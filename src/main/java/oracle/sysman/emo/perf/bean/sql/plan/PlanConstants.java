package oracle.sysman.emo.perf.bean.sql.plan;

/**
 * Constants describing the query plan rows: the 30 columns every plan query
 * returns, in order (the plan table's columns, or constants standing in for
 * those a version lacks), and the column types used when a plan table is
 * created.
 */
public interface PlanConstants
{
    /** The plan columns; column n of a plan row is entry n - 1. */
    public static final String[] PLANTABLE_COLUMNNAMES =
    {
        "STATEMENT_ID",         //  1
        "TIMESTAMP",            //  2
        "REMARKS",              //  3
        "OPERATION",            //  4
        "OPTIONS",              //  5
        "OBJECT_NODE",          //  6
        "OBJECT_OWNER",         //  7
        "OBJECT_NAME",          //  8
        "OBJECT_INSTANCE",      //  9
        "OBJECT_TYPE",          // 10
        "OPTIMIZER",            // 11
        "SEARCH_COLUMNS",       // 12
        "ID",                   // 13
        "PARENT_ID",            // 14
        "POSITION",             // 15
        "COST",                 // 16
        "CARDINALITY",          // 17
        "BYTES",                // 18
        "OTHER_TAG",            // 19
        "PARTITION_START",      // 20
        "PARTITION_STOP",       // 21
        "PARTITION_ID",         // 22
        "OTHER",                // 23
        "DISTRIBUTION",         // 24
        "CPU_COST",             // 25
        "IO_COST",              // 26
        "TEMP_SPACE",           // 27
        "DEPTH",                // 28, cached cursor plans only
        "PLAN_HASH_VALUE",      // 29, cached cursor plans only
        "TIME"                  // 30
    };

    /** The types of PLANTABLE_COLUMNNAMES, for creating a plan table. */
    public static final String[] PLANTABLE_COLUMNTYPES =
    {
        "VARCHAR2(30)",         // STATEMENT_ID
        "DATE",                 // TIMESTAMP
        "VARCHAR2(80)",         // REMARKS
        "VARCHAR2(30)",         // OPERATION
        "VARCHAR2(255)",        // OPTIONS
        "VARCHAR2(128)",        // OBJECT_NODE
        "VARCHAR2(30)",         // OBJECT_OWNER
        "VARCHAR2(30)",         // OBJECT_NAME
        "NUMBER(38)",           // OBJECT_INSTANCE
        "VARCHAR2(30)",         // OBJECT_TYPE
        "VARCHAR2(255)",        // OPTIMIZER
        "NUMBER",               // SEARCH_COLUMNS
        "NUMBER(38)",           // ID
        "NUMBER(38)",           // PARENT_ID
        "NUMBER(38)",           // POSITION
        "NUMBER(38)",           // COST
        "NUMBER(38)",           // CARDINALITY
        "NUMBER(38)",           // BYTES
        "VARCHAR2(255)",        // OTHER_TAG
        "VARCHAR2(255)",        // PARTITION_START
        "VARCHAR2(255)",        // PARTITION_STOP
        "NUMBER(38)",           // PARTITION_ID
        "LONG",                 // OTHER
        "VARCHAR2(30)",         // DISTRIBUTION
        "NUMBER(38)",           // CPU_COST
        "NUMBER(38)",           // IO_COST
        "NUMBER(38)",           // TEMP_SPACE
        "NUMBER(38)",           // DEPTH
        "NUMBER",               // PLAN_HASH_VALUE
        "NUMBER(38)"            // TIME
    };
}
