/*
 * Holds the SQL text of dictionary queries that list schema objects (views, tables, indexes,
 * packages and package bodies, procedures, functions, triggers, synonyms, sequences) plus resource
 * consumer groups and rollback segments. Each constant is a prepared-statement string with LIKE
 * bind values: the object queries take two, the owner pattern first and the name pattern second,
 * while the consumer-group and rollback-segment queries take one name pattern. Object queries read
 * the ALL_ views, so rows are limited to objects the connected user can access, while the last two
 * read SYS.DBA_ views.
 */
package oracle.sysman.db.uix;

/**
 * Only static final strings; the column order in each SELECT is the order a caller reading columns
 * by index must follow. The tables query folds iot_type and cluster_name into YES/NO flags, the
 * index query leaves out IOT - TOP indexes, and the rollback query converts segment bytes to
 * megabytes with three decimals, e.g. 2097152 bytes gives 2.000.
 */
public class DBObjectsSQLList {

    //-------------------------------------------------------------------------------------------------------
    // SQL_View
    //-------------------------------------------------------------------------------------------------------
    public static final String ViewsList  =
            "SELECT owner, "
            + "object_name, "
            + "NLS_INITCAP(status) "
            + " FROM all_objects "
            + "WHERE object_type = 'VIEW' AND "
            + " OWNER like ? AND OBJECT_NAME like ? "
            + "ORDER BY 1";

    //-------------------------------------------------------------------------------------------------------
    // SQL_Table
    //-------------------------------------------------------------------------------------------------------
    public static final String TablesList =
            "SELECT owner, "
            + "table_name,"
            + " nvl(tablespace_name, ''), "
            + "partitioned, "
            + "decode(nvl(iot_type, 'NO'), 'NO', 'NO', 'YES'), "
            + "decode(nvl(cluster_name, 'NO'), 'NO', 'NO', 'YES') "
            + "FROM all_tables "
            + "WHERE owner like ? AND table_name like ? "
            + "ORDER BY 1,2,3";

    //-------------------------------------------------------------------------------------------------------
    // SQL_Index
    //-------------------------------------------------------------------------------------------------------
    public static final String IndexesList =
                        "SELECT owner, "
                           + "index_name, "
                           + "table_owner, "
                           + "table_name, "
                           + "index_type, "
                           + "table_type, "
                           + "tablespace_name, "
                           + "NLS_INITCAP(partitioned), "
                           + "NLS_INITCAP(status), "
                           + "last_analyzed "
                        + "FROM all_indexes "
                        + "WHERE owner like ? AND index_name like ? AND index_type <> 'IOT - TOP' ORDER BY 1, 2";

    //-------------------------------------------------------------------------------------------------------
    // SQL_Packages
    //-------------------------------------------------------------------------------------------------------
    public static final String PackagesList =
            "SELECT owner, "
            + "object_name, "
            + "created, "
            + "last_ddl_time, "
            + "status "
            + "FROM all_objects "
            + "WHERE object_type = 'PACKAGE' AND owner like ? AND  object_name like ? ORDER BY 1,2,3";
    /**
     * Same shape as the package query but for PACKAGE BODY objects: owner, name, creation time,
     * last DDL time and status, sorted by owner, name, then creation time.
     */
    public static final String PackageBodysList =
            "SELECT owner, "
            + "object_name, "
            + "created, "
            + "last_ddl_time, "
            + "status "
            + "FROM all_objects "
            + "WHERE object_type = 'PACKAGE BODY' AND owner like ? AND  object_name like ?  ORDER BY 1,2,3"; 

    /**
     * Same columns and ordering for PROCEDURE objects, with owner and name patterns bound in that
     * order.
     */
    public static final String ProceduresList =
            "SELECT owner, "
            + "object_name, "
            + "created, "
            + "last_ddl_time, "
            + "status "
            + "FROM all_objects "
            + "WHERE object_type = 'PROCEDURE' AND owner like ? AND  object_name like ?  ORDER BY 1,2,3";
    /**
     * Same columns and ordering for FUNCTION objects, with owner and name patterns bound in that
     * order.
     */
    public static final String FunctionsList =
            "SELECT owner, "
            + "object_name, "
            + "created, "
            + "last_ddl_time, "
            + "status "
            + "FROM all_objects "
            + "WHERE object_type = 'FUNCTION' AND owner like ? AND  object_name like ?  ORDER BY 1,2,3";
    
    /**
     * Reads ALL_TRIGGERS; table_owner and table_name identify the object the trigger is defined
     * on, and base_object_type gives the kind of that object.
     */
    public static final String TriggersList =
            "SELECT owner, trigger_name, trigger_type, triggering_event, base_object_type, table_owner, table_name, status " +
            "FROM all_triggers " +
            "WHERE owner like ? AND trigger_name like ?  " +
            "ORDER BY 1,2,3";
    /**
     * The inner join to ALL_OBJECTS keeps a synonym only when its target owner and name match a
     * visible object, and yields one row per matching object type. The NOT clause drops the row
     * where the matched object is the synonym itself, which only arises when table_owner equals
     * owner and table_name equals the synonym name.
     */
    public static final String SynonymsList =
            "SELECT s.owner, s.synonym_name, s.table_owner, s.table_name, o.object_type, s.db_link " +
            "FROM all_synonyms s, all_objects o " +
            "WHERE s.owner like ? AND o.owner = s.table_owner AND s.synonym_name like ? AND o.object_name = s.table_name  " +
                  "AND NOT (o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') " +
            "ORDER BY 1,2,3";

    /**
     * One row per sequence with its bounds, step, cycle and order flags and cache size, sorted by
     * owner, name, then minimum value.
     */
    public static final String SequencesList =
            "SELECT sequence_owner, sequence_name, min_value, max_value, increment_by, cycle_flag, order_flag, cache_size " +
            "FROM all_sequences " +
            "WHERE sequence_owner like ? AND sequence_name like ?  " +
            "ORDER BY 1,2,3";

    //-------------------------------------------------------------------------------------------------------
    // SQL_ConsumerGroup
    //-------------------------------------------------------------------------------------------------------
    public static final String ConsumerGroupsList =
            "SELECT DISTINCT consumer_group , mandatory , comments "
            + "FROM sys.dba_rsrc_consumer_groups "
            + "WHERE consumer_group like ? "
            + "ORDER BY 1,2,3";

    //-------------------------------------------------------------------------------------------------------
    // SQL_RollbackSeg
    //-------------------------------------------------------------------------------------------------------
    public static final String RollbackSegmentsList =
            "SELECT r.segment_name, "
            + "r.status, "
            + "r.tablespace_name, "
            + "s.extents, "
            + "TO_CHAR((s.bytes / 1024 / 1024), '99999990.000') "
            + "FROM sys.dba_rollback_segs r, sys.dba_segments s "
            + "WHERE r.segment_name like ? AND r.segment_name = s.segment_name AND s.segment_type = 'ROLLBACK' "
            + "ORDER BY 1,2,3";

}
