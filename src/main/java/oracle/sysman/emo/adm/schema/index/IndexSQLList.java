/*
 * Holds the SQL text for reading index metadata from the data dictionary views and for dropping
 * indexes. Most queries bind the owner and the index name through ? placeholders. Variants for
 * different database releases keep the same column positions, so one reader can parse any of them.
 * The bitmap join column query is split into two parts, and the caller places a table-owner list
 * between them.
 */
package oracle.sysman.emo.adm.schema.index;

/**
 * This class defines the SQLs used in Index administration.
 */
public class IndexSQLList
{
    /**
     * last_analyzed is returned as text in this fixed pattern, so any code that turns it back into
     * a date must use the same pattern.
     */
    public static final String SQL_DATE_FORMAT =
      "YYYY-MM-DD HH24:MI:SS";

    //+-------------------------+
    //|Index Attributes section |
    //+-------------------------+
    // IDX_TABLE_OWNER	,IDX_TABLE_NAME		,IDX_UNIQUE		,IDX_METHOD		,IDX_STATUS		,IDX_PARTITIONED
    // IDX_FUNCIDX_STATUS	,IDX_FUNCIDX_ENABLED	,IDX_DEGREE		,IDX_INSTANCES		,IDX_COMPRESSION	,IDX_PREFIX_LENGTH
    // IDX_LAST_ANALYZED	,IDX_BLEVEL		,IDX_DISTINCT_KEYS	,IDX_CLUSTERING_FACTOR	,IDX_LEAF_BLOCKS	,IDX_AVG_LEAF_BLOCKS_PER_KEY
    // IDX_AVG_DATA_BLOCKS_PER_KEY IDX_NUM_ROWS		,IDX_SAMPLE_SIZE       	,IDX_JOINIDX		,IDX_DOMIDX_OPSTATUS	,IDX_DOMIDX_STATUS
    public static final String IniIndex9i =
            "SELECT table_type, table_owner, table_name, decode(uniqueness, 'UNIQUE', 1, 0), index_type,"
            + " status, decode(partitioned, 'YES', 1, 0), decode(funcidx_status, null, 0, 1),"
            + " decode(funcidx_status, 'ENABLED', 1, 0), "
            + " degree, instances, decode(compression, 'ENABLED', 1, 0), prefix_length, "
            + " to_char(last_analyzed,'" + SQL_DATE_FORMAT + "') last_analyzed, "
            + " nvl(blevel,-1) blevel, nvl(distinct_keys,-1) distinct_keys, "
            + " nvl(clustering_factor,-1) clustering_factor, nvl(leaf_blocks,-1) leaf_blocks, nvl(avg_leaf_blocks_per_key,-1) avg_leaf_blocks_per_key,"
            + " nvl(avg_data_blocks_per_key,-1) avg_data_blocks_per_key, nvl(num_rows,-1) num_rows, nvl(sample_size,-1) sample_size, "
            + " join_index, "
            + " domidx_opstatus, domidx_status"
            + " FROM sys.dba_indexes WHERE owner = ? AND index_name = ?";

    /**
     * Same columns as IniIndex9i minus the final three: join_index, domidx_opstatus and
     * domidx_status. Yes/enabled flags come back as 1 or 0, and missing statistics come back as
     * -1, so a never-analyzed index reads -1 for blevel. The 8.0 form below selects the literals
     * 0, 0, 0 and -1 where the function-based and compression columns would be, which keeps every
     * later column in the same position.
     */
    public static final String IniIndex81 =
            "SELECT table_type, table_owner, table_name, decode(uniqueness, 'UNIQUE', 1, 0), index_type,"
            + " status, decode(partitioned, 'YES', 1, 0), decode(funcidx_status, null, 0, 1),"
            + " decode(funcidx_status, 'ENABLED', 1, 0), "
            + " degree, instances, decode(compression, 'ENABLED', 1, 0), prefix_length,"
            + " to_char(last_analyzed,'" + SQL_DATE_FORMAT + "') last_analyzed, "
            + " nvl(blevel,-1) blevel, nvl(distinct_keys,-1) distinct_keys, "
            + " nvl(clustering_factor,-1) clustering_factor, nvl(leaf_blocks,-1) leaf_blocks, nvl(avg_leaf_blocks_per_key,-1) avg_leaf_blocks_per_key,"
            + " nvl(avg_data_blocks_per_key,-1) avg_data_blocks_per_key, nvl(num_rows,-1) num_rows, nvl(sample_size,-1) sample_size "
            + " FROM sys.dba_indexes WHERE owner = ? AND index_name = ?";

    //--------For Oracle8.0----
    public static final String IniIndex80 =
            "SELECT table_type, table_owner, table_name, decode(uniqueness, 'UNIQUE', 1, 0), index_type,"
            + " status, decode(partitioned, 'YES', 1, 0), 0, 0, degree, instances, 0, -1, to_char(last_analyzed,'" + SQL_DATE_FORMAT + "') last_analyzed, "
            + " nvl(blevel,-1) blevel, nvl(distinct_keys,-1) distinct_keys, "
            + " nvl(clustering_factor,-1) clustering_factor, nvl(leaf_blocks,-1) leaf_blocks, nvl(avg_leaf_blocks_per_key,-1) avg_leaf_blocks_per_key,"
            + " nvl(avg_data_blocks_per_key,-1) avg_data_blocks_per_key, nvl(num_rows,-1) num_rows, nvl(sample_size,-1) sample_size "
            + " FROM sys.dba_indexes WHERE owner = ? AND index_name = ?";

    //+-------------------------+
    //|Index Segment section	|
    //+-------------------------+
    public static final String IniIndexSegment =
            "SELECT NVL(TABLESPACE_NAME, ''), NVL(PCT_FREE, -1), NVL(INI_TRANS, -1),"
            + " NVL(MAX_TRANS, -1), (NVL(INITIAL_EXTENT, -1024) / 1024),"
            + " (NVL(NEXT_EXTENT, -1024) / 1024), "
            + "NVL(MIN_EXTENTS, -1), NVL(MAX_EXTENTS, -1), NVL(PCT_INCREASE, -1),"
            + " NVL(FREELISTS, -1), NVL(FREELIST_GROUPS, -1), NVL(BUFFER_POOL, 'DEFAULT'),"
            + " DECODE(LOGGING, 'YES', 1, 'NO', 0, -1)"
            + " FROM sys.dba_indexes WHERE owner = ? AND index_name = ?";

    /**
     * Takes three binds: owner, then the index name twice (once for sdo_index_name and once for
     * index_name). Unlike IniIndexSegment, whose extents are divided by 1024 (a 65536-byte initial
     * extent reads 64), the SDO extent values here are returned as stored.
     */
    public static final String IniIndexSpatialSegment =
            "SELECT NVL(TABLESPACE_NAME, ''), NVL(PCT_FREE, -1), NVL(INI_TRANS, -1),"
            + " NVL(MAX_TRANS, -1),"
            + " NVL(SDO_INITIAL_EXTENT, -1),"
            + " NVL(SDO_NEXT_EXTENT, -1024),"
            + " NVL(SDO_MIN_EXTENTS, -1),"
            + " NVL(SDO_MAX_EXTENTS, -1),"
            + " NVL(SDO_PCTINCREASE, -1), NVL(FREELISTS, -1),"
            + " NVL(FREELIST_GROUPS, -1), NVL(BUFFER_POOL, 'DEFAULT'),"
            + " DECODE(LOGGING, 'YES', 1, 'NO', 0, -1)"
            + " FROM sys.dba_indexes,"

   //the spatial metadata is matched on the index name via sdo_index_name
    + " all_sdo_index_metadata WHERE owner = ? AND sdo_index_name = ? AND index_name = ?";


    //DEF_TABLESPACE_NAME	,DEF_PCT_FREE		,DEF_INI_TRANS		,DEF_MAX_TRANS		,DEF_INITIAL_EXTENT
    //DEF_NEXT_EXTENT		,DEF_MIN_EXTENTS	,DEF_MAX_EXTENTS	,DEF_PCT_INCREASE	,DEF_FREELISTS
    //DEF_FREELIST_GROUPS	,DEF_BUFFER_POOL	,DEF_LOGGING
    public static final String IniPartitionIndexSegment =
            "SELECT DEF_TABLESPACE_NAME, DEF_PCT_FREE, DEF_INI_TRANS, DEF_MAX_TRANS,"
            + " DECODE(DEF_INITIAL_EXTENT, 'DEFAULT', -1, (DEF_INITIAL_EXTENT/1024)),"
            + " DECODE(DEF_NEXT_EXTENT, 'DEFAULT', -1, (DEF_NEXT_EXTENT/1024)),"
            + " DECODE(DEF_MIN_EXTENTS, 'DEFAULT', -1, DEF_MIN_EXTENTS),"
            + " DECODE(DEF_MAX_EXTENTS, 'DEFAULT', -1, DEF_MAX_EXTENTS),"
            + " DECODE(DEF_PCT_INCREASE, 'DEFAULT', -1, DEF_PCT_INCREASE),"
            + " DEF_FREELISTS, DEF_FREELIST_GROUPS, DEF_BUFFER_POOL,"
            + " DECODE(DEF_LOGGING, 'YES', 1, 'NO', 0, -1)"
            + " FROM sys.dba_part_indexes WHERE owner = ? AND index_name = ?";


    //+--------------------------+
    //|Index Columns section	|
    //+--------------------------+
    // IC_POSITION	,IC_COL		,IC_COLTYPE	,IC_ORDER

    public static final String IniIndexColumns =
            "SELECT a.column_name, b.data_type, a.column_position, decode(a.descend, 'DESC', 1, 'Y', 1, 0) "
            + "FROM sys.dba_ind_columns a, sys.dba_tab_columns b "
            + "WHERE a.table_owner = b.owner and a.table_name = b.table_name and "
            + "a.column_name = b.column_name and a.index_owner = ? and a.index_name = ? and "
            + "a.table_owner = ? and a.table_name = ? ORDER BY a.column_position";


   //The following is used for getting 'displayname' of the index column(s), the returned string
   //will be 'OWNER.TABLE.COLUMN', for example 'SCOTT.EMP.ENAME'
    public static final String InitBitmapJoinIndexColsFirstPart =
            "SELECT a.table_owner ||'.'|| a.table_name ||'.'|| a.column_name, b.data_type, a.column_position, decode(a.descend, 'DESC', 1, 'Y', 1, 0) "
            + "FROM sys.dba_ind_columns a, sys.dba_tab_columns b "
            + "WHERE a.table_owner = b.owner and a.table_name = b.table_name and "
            + "a.column_name = b.column_name and a.index_owner = ? and a.index_name = ? and "
            + "a.table_owner in ";

    /**
     * Appended after InitBitmapJoinIndexColsFirstPart once the caller inserts a parenthesised
     * owner list such as ('SCOTT','HR') after "in". That list is plain text, not a bind, and the
     * two ? binds in the first part are the index owner and name.
     */
    public static final String InitBitmapJoinIndexColsSecondPart =
            " ORDER BY a.column_position";


    /**
     * Returns one row per joining column, with no DISTINCT. A table that joins on two columns
     * therefore appears in two rows, as OWNER.TABLE text for each side.
     */
    public static final String GetBitmapJoinIndexDependTables =
            "SELECT inner_table_owner||'.'||inner_table_name, outer_table_owner||'.'||outer_table_name "
            + "FROM sys.dba_join_ind_columns "
            + "WHERE index_owner = ? and index_name = ? ";

    /**
     * The same rows as GetBitmapJoinIndexDependTables, but only the owner of each side, duplicates
     * included.
     */
    public static final String GetTableOwnersForBitmapJoinIndex =
            "SELECT inner_table_owner, outer_table_owner "
            + "FROM sys.dba_join_ind_columns "
            + "WHERE index_owner = ? and index_name = ? ";

   //returned results looks like 'SCOTT.EMP.DEPTNO', 'SCOTT.DEPT.DEPTNO'
   public static final String GetBitmapJoinIndexJoiningColumns =
            "SELECT inner_table_owner||'.'||inner_table_name||'.'||inner_table_column, outer_table_owner||'.'||outer_table_name||'.'||outer_table_column "
            + "FROM sys.dba_join_ind_columns "
            + "WHERE index_owner = ? and index_name = ? ";


    /**
     * The decode gives 'NO' when funcidx_status is null. Any other value equals itself, so both
     * ENABLED and DISABLED return 'YES'.
     */
    public static final String FuncIdxEnabled =
            "SELECT decode(funcidx_status, null, 'NO', funcidx_status, 'YES') "
            + "FROM sys.dba_indexes WHERE owner = ? and index_name = ?";


    /**
     * Reads the mdsys table directly, not the all_sdo_index_metadata view. A count of 0 means no
     * spatial metadata row exists for that owner and name.
     */
    public static final String CheckSpatialExists =
      "SELECT count(*) FROM mdsys.sdo_index_metadata_table where sdo_index_owner = ? and sdo_index_name = ? ";


    /**
     * Mirrors the four-column layout of IniIndexColumns: the expression text stands in for the
     * column name, the literal 'COLUMN EXPRESSION' stands in for the data type, then the position
     * and a descending flag. The join on column_position takes the DESC flag from dba_ind_columns.
     * Only expression positions return rows.
     */
    public static final String IniFuncIdxExpression =
            "SELECT e.column_expression, 'COLUMN EXPRESSION', e.column_position, decode(c.descend,'DESC', 1, 'Y', 1, 0) "
            + "FROM sys.dba_ind_expressions e, sys.dba_ind_columns c "
            + "WHERE e.table_owner = c.table_owner and e.table_name = c.table_name and e.index_owner = c.index_owner and "
            + "e.index_name = c.index_name and e.column_position = c.column_position and "
            + "e.index_owner = ? and e.index_name = ? ORDER BY e.column_position";

    /**
     * The double quotes make both names case-sensitive, so they must match the dictionary exactly,
     * e.g. SCOTT and EMP_IDX. The owner fills the first %s and the index name the second.
     */
    public static final String IndexDrop =
            "DROP INDEX \"%s\".\"%s\"";


    /**
     * Rows come in table-definition order via column_id. data_type_owner and data_type_mod are
     * read alongside the type name, so user-defined or modified types can be told apart.
     */
    public static String TableColumns =
            "SELECT column_name, data_type_owner, data_type, data_type_mod "
            + "FROM sys.dba_tab_columns WHERE owner = ? AND table_name = ? "
            + "ORDER BY column_id";


    //used for spatial indexes:
    static final String  IniIndexSpatialList9i =
            "SELECT NVL(SDO_INDEX_DIMS, ''), NVL(SDO_LAYER_GTYPE, 'COLLECTION'),"
            + " NVL(SDO_RTREE_PCTFREE, -1), NVL(SDO_TABLESPACE, '')"
            + " FROM all_sdo_index_metadata WHERE sdo_index_owner = ? AND sdo_index_name = ?";

    /**
     * The release 8.1 form returns only the spatial tablespace. The 9i form above adds dimensions,
     * a layer type that defaults to 'COLLECTION', and an R-tree pctfree of -1 when unset.
     */
    static final String IniIndexSpatialList81 =
            "SELECT NVL(SDO_TABLESPACE, '') FROM all_sdo_index_metadata"
            + " WHERE sdo_index_owner = ? AND sdo_index_name = ?";


    /**
     * Binds the table owner and table name, not the index. It returns 1 for a partitioned table, 0
     * otherwise, and no row if the table is absent. The XML query below returns a row only when
     * the table is listed as an XMLType table.
     */
    public static final String IsOnPartitioned =
            "SELECT DECODE(partitioned, 'YES', 1, 0) FROM sys.dba_tables "
            + "WHERE owner = ? AND table_name = ?";

    //check if the underlying table is XMLType table
    public static final String IsXMLTable =
            "SELECT xmlschema FROM SYS.DBA_XML_TABLES "
            + "WHERE owner = ? AND table_name = ?";

} // end of class IndexSQLList
