/*
 * Holds the SQL text that the schema pages hand to JDBC, with each "?" filled as a bind value by
 * the caller. Most lookups come in pairs: one reads the dba_ dictionary views, and a "Priv"
 * variant reads the sys base tables directly. Both forms take the same bind values in the same
 * order and return the same number of columns, so either can feed the same result handling. The
 * STOR_ constants are 1-based column positions into the result of either default tablespace
 * storage query.
 */
package oracle.sysman.emo.adm.schema;

/**
 * Container for all SQL used inside the package oracle.sysman.emo.adm.schema.
 */

public class SchemaSQLList
{
    // Table for "Objects" pull down menus in different schema pages.
    public static final String GetSchemas = "SELECT username FROM sys.dba_users WHERE username LIKE ? ORDER BY username";

    /**
     * Same binding and result shape as GetSchemas, but reads sys.user$ and keeps only rows with
     * type#=1.
     */
    public static final String GetSchemasPriv = "SELECT name FROM sys.user$ WHERE type#=1 and name LIKE ? ORDER BY name";

    /**
     * The owner is matched with "=", so no wildcards apply, unlike the LIKE-based lookups that
     * follow.
     */
    public static final String GetTables = "SELECT table_name FROM sys.dba_tables WHERE owner = ? order by table_name";

    /**
     * Both binds are LIKE patterns, so "%" matches every owner or table name. NESTED = 'NO' drops
     * nested tables from the list.
     */
    public static final String GetSchemaTables = "SELECT owner, table_name FROM sys.dba_tables WHERE owner like ? and table_name like ? and NESTED = 'NO' ORDER BY table_name";
    /**
     * Identical to GetSchemaTables except for the extra dropped='NO' filter.
     */
    public static final String GetSchemaTables10g= "SELECT owner, table_name FROM sys.dba_tables WHERE owner like ? and table_name like ? and NESTED = 'NO'   AND dropped='NO' ORDER BY table_name";

    /**
     * Returns owner and table name in the same order as GetSchemaTables, built by joining obj$ to
     * its owner in user$ and to its row in tab$.
     */
    public static final String GetSchemaTablesPriv = "SELECT u.name, o.name FROM sys.user$ u, sys.obj$ o, "
            + "sys.tab$ t WHERE u.name like ? and o.name like ? and o.owner# = u.user# and t.obj# = o.obj# and "
            + "bitand(t.property, 1) = 0 ORDER BY o.name";

    /**
     * Adds a bit test on o.flags to GetSchemaTablesPriv; the joins and the output are otherwise
     * unchanged.
     */
    public static final String GetSchemaTablesPriv10g = "SELECT u.name, o.name FROM sys.user$ u, sys.obj$ o, "
            + "sys.tab$ t WHERE u.name like ? and o.name like ? and o.owner# = u.user# AND "
            + "bitand(o.flags, 128) != 128 AND "
            + "t.obj# = o.obj# and "
            + "bitand(t.property, 1) = 0 ORDER BY o.name";

    public static final String GetSchemaViews = "SELECT owner, view_name FROM sys.dba_views WHERE owner like ? and view_name like ? ORDER BY view_name";

    /**
     * Lists objects of a single object type, type#=4, without going through tab$.
     */
    public static final String GetSchemaViewsPriv = "SELECT u.name,o.name FROM sys.user$ u, "
            + "sys.obj$ o WHERE u.name like ? and o.name like ? and o.owner# = u.user# and o.type#=4 ORDER BY o.name";

    /**
     * ORDER BY 1, 2 sorts by owner first and then by object name.
     */
    public static final String GetSchemaProcedures = "SELECT owner, object_name FROM sys.dba_objects WHERE object_type = 'PROCEDURE' AND owner like ? AND object_name like ? ORDER BY 1, 2";

    /**
     * Same shape as GetSchemaProceduresPriv's view-based pair, filtered to type#=7.
     */
    public static final String GetSchemaProceduresPriv = "SELECT u.name,o.name FROM sys.user$ u, sys.obj$ o WHERE u.name like ? and o.name like ? and o.owner# = u.user# and o.type#=7 ORDER BY 1,2";

    public static final String GetSchemaClusters = "SELECT owner, cluster_name FROM sys.dba_clusters WHERE owner like ? AND cluster_name like ? ORDER BY 1, 2";

    /**
     * Filtered to type#=3.
     */
    public static final String GetSchemaClustersPriv = "SELECT u.name,o.name FROM sys.user$ u, sys.obj$ o WHERE u.name like ? and o.name like ? and o.owner# = u.user# and o.type#=3 ORDER BY 1,2";

    /**
     * Reads all_scheduler_schedules without the sys. prefix and has no Priv variant.
     */
    public static final String GetSchemaSchedules = "SELECT owner, schedule_name FROM all_scheduler_schedules WHERE owner like ? AND schedule_name like ? ORDER BY 1, 2";

    public static final String GetSchemaType = "SELECT owner, type_name FROM sys.dba_types WHERE owner like ? and type_name like ? ORDER BY type_name";

    /**
     * In LIKE, "_" matches exactly one character, so these patterns accept one or two characters
     * between "Oracle" and a space.
     */
    public static final String GetDBBanner = "SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Oracle_ %'"
            + " OR BANNER LIKE '%Oracle__ %'";

    public static final String GetTablespaces = "SELECT tablespace_name FROM sys.dba_tablespaces WHERE tablespace_name LIKE ? ORDER BY 1";
    public static final String GetDBLinks = "SELECT db_link FROM sys.dba_db_links WHERE db_link LIKE ? ORDER BY 1";
    /**
     * The owner, then the name, are bound exactly; rows come back in the order of the sequence
     * column.
     */
    public static final String GetErrors = "SELECT line, position, text FROM sys.dba_errors "
            + "WHERE owner = ? AND name = ? AND type = 'TYPE' ORDER BY sequence";
    /**
     * Differs from GetErrors only in the type value it selects.
     */
    public static final String GetBodyErrors = "SELECT line, position, text FROM sys.dba_errors "
            + "WHERE owner = ? AND name = ? AND type = 'TYPE BODY' ORDER BY sequence";
    public static final String GetUserTablespace = "SELECT default_tablespace FROM sys.dba_users"
            + " WHERE username = ?";
    /**
     * Takes no bind values.
     */
    public static final String GetRollbackSegments = "SELECT segment_name FROM sys.dba_rollback_segs";
    public static final String GetObjectPrivileges = "SELECT privilege, grantee, grantor, grantable FROM sys.dba_tab_privs WHERE owner = ? and table_name = ?";

    /**
     * The output columns line up with GetObjectPrivileges: privilege name, grantee (ue), grantor
     * (ur), then 'YES' when option$ is odd and 'NO' otherwise. The oa.col# is null test skips
     * grants that carry a column number.
     */
    public static final String GetObjectPrivilegesPriv = "SELECT "
            + "tpm.name, "
            + "ue.name, "
            + "ur.name, "
            + "       decode(mod(oa.option$,2), 1, 'YES', 'NO') "
            + "FROM sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, sys.user$ ue, "
            + "     table_privilege_map tpm "
            + "WHERE oa.obj# = o.obj# "
            + "  and oa.grantor# = ur.user# "
            + "  and oa.grantee# = ue.user# "
            + "  and oa.col# is null "
            + "  and oa.privilege# = tpm.privilege "
            + "  and u.user# = o.owner# "
            + "  and u.name = ? "
            + "  and o.name = ? ";

    // Column ordinals used to index the result of the storage queries below.

    // for GetDefaultTablespaceStorage.
    public static final byte STOR_INITIAL_EXTENT_COL = 1;
    public static final byte STOR_NEXT_EXTENT_COL = 2;
    public static final byte STOR_MIN_EXTENTS_COL = 3;
    public static final byte STOR_MAX_EXTENTS_COL = 4;
    public static final byte STOR_PCT_INCREASE_COL = 5;
    public static final byte STOR_LOGGING_COL = 6;
    public static final byte STOR_EXTENT_MANAGEMENT_COL = 7;
    public static final byte STOR_SEGMENT_SPACE_MANAGEMENT_COL = 8;
    /**
     * These positions must follow the select-list order of both queries below; reordering a column
     * there without renumbering here would read the wrong value.
     */
    public static final byte STOR_SEGMENT_EXTENT_ALLOCATION_COL = 9;

    /**
     * Extent sizes are returned divided by 1024, so an initial_extent of 65536 comes back as 64.
     * The DECODEs reduce text to numbers: 1 or 0 for the logging, extent and segment flags, and 1
     * (UNIFORM), 2 (SYSTEM) or 0 for allocation.
     */
    public static final String GetDefaultTablespaceStorage90 = "SELECT "
            + "(initial_extent / 1024)"
            + ", (next_extent / 1024)"
            + ", min_extents"
            + ", max_extents"
            + ", pct_increase"
            + ", DECODE(logging, 'LOGGING', 1, 0) logging"
            + ", DECODE(extent_management, 'DICTIONARY', 1, 0) extent_mgmt "
            + ", DECODE(segment_space_management, 'AUTO', 1, 0) seg_space_mgmt"
            + ", DECODE(allocation_type, 'UNIFORM', 1, 'SYSTEM',  2, 0) extent_allocation "
            + "FROM sys.dba_tablespaces WHERE tablespace_name = ?";
    
       /**
        * Selects a constant 0 as seg_space_mgmt, so column 8 still exists and every STOR_ position
        * stays valid for this query.
        */
       public static final String GetDefaultTablespaceStorage = "SELECT "
            + "(initial_extent / 1024)"
            + ", (next_extent / 1024)"
            + ", min_extents"
            + ", max_extents"
            + ", pct_increase"
            + ", DECODE(logging, 'LOGGING', 1, 0) logging"
            + ", DECODE(extent_management, 'DICTIONARY', 1, 0) extent_mgmt"
            + ", 0 seg_space_mgmt"
            + ", DECODE(allocation_type, 'UNIFORM', 1, 'SYSTEM',  2, 0) extent_allocation "
            + "FROM sys.dba_tablespaces WHERE tablespace_name = ?";


}
