/*
 * Loads the general properties of one existing index from sys.dba_indexes into an IndexAttributes
 * object. initialize() picks a version-specific query from getGeneralInitializationSQL(), binds
 * the owner and index name, and hands the first row to initializeGeneralAttributes(), which reads
 * the columns by position. The 9+ query returns 25 columns and the older queries return 22, so the
 * reader's version flag and the SQL branch must agree. The static initializeAttributes()
 * separately fills segment and storage settings from any result set, starting at a column the
 * caller gives.
 */
package oracle.sysman.emo.adm.schema.index;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * 
 * This class will initialize the a DBIndexAdmin object.
 * 
 */
public class DBIndexInitializer extends EMObjectInitializer
{
    /**
     * Shared instance behind getInstance(); the class keeps no other state, so one instance serves
     * all callers.
     */
    private static DBIndexInitializer s_instance = null;
    public static DBIndexInitializer getInstance()
    {
        // Created lazily on the first call and returned unchanged on every later call.
        if (s_instance == null)
        {
            s_instance = new DBIndexInitializer();
        }
        return s_instance;
    }
    /**
     * Constructor
     */
    private DBIndexInitializer()
    {
        super();
    }

    /**
     * Initialize the attributes of a DBIndexAdmin object.
     * 
     * @param attrs
     *                Attributes of the DBIndexAdmin to be initialized.
     * 
     * @throws AdminObjectException
     */
    public void initialize(Attributes attrs, EMConnection conn)
            throws AdminObjectException
    {
        // The caller must pass an IndexAttributes; any other type raises ClassCastException, which
        // the SQLException handler below does not catch.
        IndexAttributes attr = (IndexAttributes) attrs;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            int i = 1;
            // A null connection is turned into a SQLException so it leaves through the same
            // wrapping catch; a no-arg SQLException has a null message, so the text ends in
            // "null".
            if (conn == null)
            {
                throw new SQLException();
            }
            // The same connection decides both the SQL text here and the column count read later,
            // so the two stay aligned.
            ps = conn.prepareStatement(getGeneralInitializationSQL(conn));

            // Binding order follows the WHERE clause: owner first (the index's schema), then
            // index_name.
            ps.setString(i++, attr.m_schemaName);
            ps.setString(i++, attr.name);

            // Only the first row is used; if the index is not found, attrs is left untouched and
            // its original name is not recorded, with no error raised.
            rs = ps.executeQuery();

            // get the attributes of this index
            if (rs.next())
            {
                // set old name
                attr.setOrigObjName(attr.name);

                // Passing the "9" version check again tells the reader whether the three extra 9+
                // columns (join_index, domidx_opstatus, domidx_status) are present at positions
                // 23–25.
                initializeGeneralAttributes(attr, rs, conn
                        .isVersionEqualOrHigher("9"));

            }
        }
        catch (SQLException e)
        {
            // Failures are rethrown as AdminObjectException with only the message kept; the
            // SQLException itself is not attached.
            throw new AdminObjectException("Failed initialize "
                    + "Index object: " + e.getMessage());
        }
        finally
        {
            // Runs on success and on failure, so the statement and result set are handed back on
            // every path.
            JDBCUtil.close(ps, rs);
        }
    }

    /**
     * Initialize the general attributes.
     * 
     * @param attrs
     *                IndexAttributes
     * @param rs
     *                Result set which contains the data.
     *                              
     * @throws AdminObjectException
     */
    protected void initializeGeneralAttributes(IndexAttributes attrs,
            ResultSet rs, boolean bIsv9) throws AdminObjectException
    {
        try
        {
            int i = 1;
            // Column 1 is table_type; any value other than "CLUSTER" marks the index as built on a
            // table.
            attrs.m_bOnTable = !rs.getString(i++).equals("CLUSTER");

            attrs.m_onSchemaName = rs.getString(i++);
            attrs.m_onObjectName = rs.getString(i++);
            // 1(unique) or 0(not unique)
            // + non unique index for cluster case
            attrs.m_bUnique = rs.getBoolean(i++) && attrs.m_bOnTable;
            // Index type is upper-cased with null mapped to "", then reused twice: "BITMAP" or
            // "FUNCTION-BASED BITMAP" sets the bitmap flag, and any "/REV" in it (for example
            // "NORMAL/REV") sets the reverse flag.
            String idxType = rs.getString(i++);
            idxType = (idxType == null ? "" : idxType.toUpperCase());
            attrs.m_bBitmap = idxType.equals("BITMAP")
                    || idxType.equals("FUNCTION-BASED BITMAP");
            // status : valid, unusable
            attrs.m_status = rs.getString(i++);

            // index is reverse or not
            attrs.m_bReverse = idxType.indexOf("/REV") >= 0;

            // 1(partitioned) or 0 + partitioned index
            attrs.m_bPartitioned = rs.getBoolean(i++);
            // 1(functional index) or 0(normal one)
            attrs.m_bFunctionalIndex = rs.getBoolean(i++);
            // 1(Enabled) or 0(Disabled) + FBI processing
            attrs.m_bFunctionalIndexEnabled = rs.getBoolean(i++);

            // degree
            String degree = rs.getString(i++).trim();
            // Degree arrives as trimmed text: "DEFAULT" means parallel with the default degree and
            // stores -1 as the degree.
            if (degree.equals("DEFAULT"))
            {
                attrs.m_bParallel = true; // parallel
                attrs.m_bDefaultDegree = true; // default degree
                attrs.m_degree = -1;
            }
            else
            {
                attrs.m_degree = Integer.parseInt(degree);
                attrs.m_bDefaultDegree = false;
                // A numeric degree counts as parallel only above 1; "4" keeps degree 4 and
                // parallel true, while "1" stores -1 and parallel false.
                if (attrs.m_degree > 1)
                {
                    attrs.m_bParallel = true;
                }
                else
                {
                    attrs.m_bParallel = false;
                    attrs.m_degree = -1;
                }
            }

            // instances number
            String instaces = rs.getString(i++).trim();
            // Instances follows degree and can only switch parallel on: "DEFAULT" stores -1 and
            // sets parallel, "2" keeps 2 and sets parallel, "1" stores -1 and leaves parallel as
            // the degree step set it.
            if (instaces.equals("DEFAULT"))
            {
                attrs.m_instancesNumber = -1;
                attrs.m_bDefaultInstancesNumber = true;
                attrs.m_bParallel = true;
            }
            else
            {
                attrs.m_instancesNumber = Integer.parseInt(instaces);
                if (attrs.m_instancesNumber > 1)
                {
                    attrs.m_bDefaultInstancesNumber = false;
                    attrs.m_bParallel = true;
                }
                else
                {
                    attrs.m_instancesNumber = -1;
                    attrs.m_bDefaultInstancesNumber = false;
                }
            }

            // compress
            attrs.m_bCompress = rs.getBoolean(i++);
            // Prefix length is read only when compression is on, otherwise -1; the index is
            // advanced on the next line in both cases so later columns stay aligned.
            attrs.m_prefixLength = (attrs.m_bCompress ? rs.getInt(i) : -1);
            i++;

            // last analyze
            attrs.m_lastAnalyzed = rs.getString(i++);
            // The statistics columns are kept as strings; the query maps missing values to -1, so
            // an unanalyzed index yields "-1" here rather than null.
            attrs.m_blevel = rs.getString(i++);
            attrs.m_distinctKeys = rs.getString(i++);
            attrs.m_clusteringFactor = rs.getString(i++);
            attrs.m_leafBlocks = rs.getString(i++);
            attrs.m_avgLeafBlocksPerKey = rs.getString(i++);
            attrs.m_avgDataBlocksPerKey = rs.getString(i++);
            attrs.m_numRows = rs.getString(i++);
            attrs.m_sampleSize = rs.getString(i++);

            // Only the 9+ query has these three trailing columns; reading them against the shorter
            // query would run past the last column.
            if (bIsv9)
            {
                String joinIndex = rs.getString(i++);
                String domidxOpStatus = rs.getString(i++);
                String domidxStatus = rs.getString(i++);
                
                // join index:
                attrs.m_bBitmapJoin = joinIndex.equals("YES");
                
                // status: valid, unusable, failed
                if ("FAILED".equals(domidxStatus) || 
                    "FAILED".equals(domidxOpStatus))
                {
                    // A FAILED domain index status or operation status overrides the status read
                    // from column 6.
                    attrs.m_status = "FAILED";
                }
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(e.getMessage());
        }
    }

    /** Initialize the general attributes related to index admin object.
     * @param attrs The segment attributes which need to be initialized.
     * @param rs ResultSet which contains index storage information.
     * @param iCurPos Starting column position in result set.
     * @throws AdminObjectException
     */
    public static void initializeAttributes(SchemaObjectSegmentAttributes attrs, ResultSet rs, int iCurPos)
        throws AdminObjectException
    {
        // Reads 14 consecutive columns starting at iCurPos: tablespace, logging, pctfree, pctused,
        // initrans and maxtrans, then eight storage values. The caller must order its SELECT the
        // same way; for example, with iCurPos 3 the buffer pool is column 16.
        int iPos = iCurPos;
        try
        {
            attrs.setTblspcName(rs.getString(iPos++));
            attrs.setLogging(rs.getInt(iPos++));
            attrs.setPctFree(rs.getInt(iPos++));
            attrs.setPctUsed(rs.getInt(iPos++));
            attrs.setInitTrans(rs.getInt(iPos++));
            attrs.setMaxTrans(rs.getInt(iPos++));

            // An existing storage attributes object is reused and overwritten; a new one is
            // created only when none is attached.
            if (attrs.getStorageAttributes() == null)
            {
        	attrs.setStorageAttributes(new SchemaObjectStorageClauseAttributes());
            }
            SchemaObjectStorageClauseAttributes storageAttrs = 
        	attrs.getStorageAttributes();
            storageAttrs.setInitExtentSize(rs.getInt(iPos++));
            storageAttrs.setNextExtentSize(rs.getInt(iPos++));
            storageAttrs.setMinExtents(rs.getInt(iPos++));
            storageAttrs.setMaxExtents(rs.getInt(iPos++));
            storageAttrs.setPctIncrease(rs.getInt(iPos++));
            storageAttrs.setFreeLists(rs.getInt(iPos++));
            storageAttrs.setFreeListGroups(rs.getInt(iPos++));
            // The last column is read without advancing the position, since nothing is read after
            // it.
            storageAttrs.setBufferPool(rs.getString(iPos));
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(e.getMessage());
        }
    }

    // -----------------------------------------------------
    // Version helper methods
    // -----------------------------------------------------
    /**
     * Returns the SQL string for initializing the general index attributes.
     */
    protected String getGeneralInitializationSQL(EMConnection conn)
    {
        String sql = null;

        // Three query variants are chosen by server version. All of them keep the same first 22
        // column positions, so initializeGeneralAttributes can read them in one fixed order.
        if (conn.isVersionEqualOrHigher("9"))
        {
            sql = "SELECT table_type, table_owner, table_name,"
                    + " decode(uniqueness, 'UNIQUE', 1, 0), index_type, status,"
                    + " decode(partitioned, 'YES', 1, 0),"
                    +
                    // functional based index
                    " decode(funcidx_status, null, 0, 1), decode(funcidx_status, 'ENABLED', 1, 0), "
                    + " degree, instances, "
                    +
                    // compress
                    "decode(compression, 'ENABLED', 1, 0), prefix_length, "
                    +
                    // last analyzed date, blevel, distinct_keys
                    " to_char(last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed, "
                    + " nvl(blevel,-1) blevel, nvl(distinct_keys,-1) distinct_keys, "
                    +
                    // clustering_factor, leaf_blocks, avg_leaf_block, avg_data_blocks
                    " nvl(clustering_factor,-1) clustering_factor, nvl(leaf_blocks,-1) leaf_blocks,"
                    + " nvl(avg_leaf_blocks_per_key,-1) avg_leaf_blocks_per_key,"
                    + " nvl(avg_data_blocks_per_key,-1) avg_data_blocks_per_key, "
                    +
                    // num_rows, sample_size
                    "nvl(num_rows,-1) num_rows, nvl(sample_size,-1) sample_size, "
                    +
                    // join
                    " join_index, "
                    +
                    // domain 
                    " domidx_opstatus, domidx_status "
                    +
                    // general where
                    "FROM sys.dba_indexes WHERE owner = ? AND index_name = ?";
        }
        else
        {
            // The 8.1 query drops the three trailing 9+ columns but otherwise matches the 9+
            // select list column for column.
            if (conn.isVersionEqualOrHigher("8.1"))
            {
                sql = "SELECT table_type, table_owner, table_name,"
                        + " decode(uniqueness, 'UNIQUE', 1, 0), index_type, status,"
                        + " decode(partitioned, 'YES', 1, 0),"
                        +
                        // functional based index
                        " decode(funcidx_status, null, 0, 1), decode(funcidx_status, 'ENABLED', 1, 0), "
                        + " degree, instances, "
                        +
                        // compress
                        "decode(compression, 'ENABLED', 1, 0), prefix_length, "
                        +
                        // last analyzed date, blevel, distinct_keys
                        "to_char(last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed, "
                        + " nvl(blevel,-1) blevel, nvl(distinct_keys,-1) distinct_keys, "
                        +
                        // clustering_factor, leaf_blocks, avg_leaf_block, avg_data_blocks
                        " nvl(clustering_factor,-1) clustering_factor, nvl(leaf_blocks,-1) leaf_blocks,"
                        + " nvl(avg_leaf_blocks_per_key,-1) avg_leaf_blocks_per_key,"
                        + " nvl(avg_data_blocks_per_key,-1) avg_data_blocks_per_key, "
                        +
                        // num_rows, sample_size
                        "nvl(num_rows,-1) num_rows, nvl(sample_size,-1) sample_size "
                        +
                        // general where
                        " FROM sys.dba_indexes WHERE owner = ? AND index_name = ?";
            }
            else
            // version 8.0
            {
                // The 8.0 query puts constants 0, 0 where the function-based columns go and 0, -1
                // where the compression columns go. This keeps positions intact and makes those
                // indexes read as non-functional and uncompressed, with prefix length -1.
                sql = "SELECT table_type, table_owner, table_name,"
                        + " decode(uniqueness, 'UNIQUE', 1, 0), index_type, status,"
                        + " decode(partitioned, 'YES', 1, 0),"
                        +
                        // functional based index
                        " 0, 0,"
                        +
                        // degree, instances
                        " degree, instances, "
                        +
                        // compress
                        "0, -1, "
                        +
                        // last analyzed date, blevel, distinct_keys
                        "to_char(last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed, "
                        + " nvl(blevel,-1) blevel, nvl(distinct_keys,-1) distinct_keys, "
                        +
                        // clustering_factor, leaf_blocks, avg_leaf_block, avg_data_blocks
                        " nvl(clustering_factor,-1) clustering_factor, nvl(leaf_blocks,-1) leaf_blocks,"
                        + " nvl(avg_leaf_blocks_per_key,-1) avg_leaf_blocks_per_key,"
                        + " nvl(avg_data_blocks_per_key,-1) avg_data_blocks_per_key, "
                        +
                        // num_rows, sample_size
                        "nvl(num_rows,-1) num_rows, nvl(sample_size,-1) sample_size "
                        +
                        // general where clause
                        " FROM sys.dba_indexes WHERE owner = ? AND index_name = ?";
            }
        }

        return sql;
    }
}
