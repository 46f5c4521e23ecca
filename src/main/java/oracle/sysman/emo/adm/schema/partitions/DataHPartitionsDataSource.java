/*
 * Backs an editable grid of HASH partitions for a table or an index-organized table, and runs a
 * COALESCE PARTITION operation, then reloads the partitions. Grid columns are partition name,
 * tablespace, and a third column that shows the overflow tablespace for table types and the
 * partition status otherwise. While m_bInPMOP is set, the grid shows a single row taken from the
 * pending operation's second partition instead of the partition list. coalescePMOPFinish issues
 * the ALTER TABLE, then empties the partition list and refills it from the dictionary views,
 * attaching segment, overflow and LOB storage to each partition before adding it.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Data source for HASH partitions.
 */
public class DataHPartitionsDataSource extends DataPartitionsDataSource
{
    // unique to H partitions
    private static final byte TABLESPACE_COL = 2;
    /**
     * Column 3 carries the overflow tablespace for table types and the status for others.
     * getDataAt, setDataAt and loadNLSStrings all switch on getIsTableType for this column.
     */
    private static final byte OVERFLOW_TABLESPACE_COL = 3;
    /**
     * This is not a grid column; it only indexes the STATUS label that loadNLSStrings copies into
     * column 3.
     */
    private static final byte IDX_STATUS_COL = 4;

    /**
     * Message keys in column order: key i is looked up as the label for column i.
     */
    private static final String[] COLUMN_NAME_IDS =
    { "ACTION_PENDING", "PNAME", "TS", "OVERTS", "STATUS" };

    /**
     * Five keys give four columns (0 to 3). STATUS has no column of its own; its label is reused
     * for column 3.
     */
    private static final int COLUMN_COUNT = COLUMN_NAME_IDS.length - 1;

    /**
     * Constructor.
     *
     * @param dataPartitions        metadata
     * @param defaultTS    default tablespace
     * @param currLocale   locale
     */

    public DataHPartitionsDataSource(DataPartitions dataPartitions,
                                     String defaultTS, Locale currLocale)
    {
        super(dataPartitions, defaultTS, currLocale);

        // Runs after the superclass constructor because it reads m_partitionMsgs and
        // getIsTableType.
        loadNLSStrings();
    }

    public int getColumnCount()
    {
        return COLUMN_COUNT;
    }

    /**
     * Returns a value for the cell at column and row.
     */
    public Object getDataAt(int iRow, int iCol)
    {
        // During an operation every row reads the same pending operation's second partition, so
        // iRow is ignored.
        if (m_bInPMOP)
        {
            OnePMOP pmop = ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).getPMOP();

            if (iCol == 1)
                return pmop.getPart2().getPartitionName();
            else if (iCol == TABLESPACE_COL)
                return pmop.getPart2().getTablespace();
            else if (iCol == OVERFLOW_TABLESPACE_COL)
            {
                if (getIsTableType())
                    return pmop.getPart2().getOverflowTablespace();
                else
                    return pmop.getPart2().getStatus();
            }
        }
        else
        {
            // iRow is a grid row; getPartitionRowIndex turns it into an index into the partition
            // list.
            OneDataPartitionAttributes part = getPartitionAt(getPartitionRowIndex(iRow));

            if (iCol == 1)
                return BeanUtils.prepForDisplay(part.getPartitionName());

            else if (iCol == TABLESPACE_COL)
            {
                String tmpStr = part.getTablespace();

                // The default tablespace string is returned unchanged, and any other name goes
                // through prepForDisplay. The overflow column below follows the same rule.
                return (m_defaultTS.equals(tmpStr) ? tmpStr : BeanUtils.prepForDisplay(tmpStr));
            }
            else if (iCol == OVERFLOW_TABLESPACE_COL)
            {
                if (getIsTableType())
                {
                    String tmpStr = part.getOverflowTablespace();

                    return (m_defaultTS.equals(tmpStr) ? tmpStr : BeanUtils.prepForDisplay(tmpStr));
                }
                else
                    return part.getStatus();
            }
        }

        // Column 0, and any column not matched above, yields null in both modes.
        return null;
    }

    public boolean isReadOnly(int iRow, int iCol)
    {
        // When editing an existing object, a row for a partition that already exists is locked in
        // every column. When the partition type is 7, column 3 is also locked on new rows.
        if (!isCreating())
        {
            if (m_bInPMOP)
            {
                // While an operation is pending with m_currentOp equal to 4, only the tablespace
                // cell stays editable.
                if ((m_currentOp == 4) && (iCol != TABLESPACE_COL))
                    return true;
            }
            // If old partition, then no editing
            else if ((!getPartitionAt(getPartitionRowIndex(iRow)).getIsNew())
                     // READONLY for HASH partition status
                     || (m_partitions.getPartitionType() == 7 &&
                         iCol == OVERFLOW_TABLESPACE_COL))
                return true;

        }
        else
            if ((m_partitions.getPartitionType() == 7) && getPartsDisabled()) {
                // While creating, partition type 7 combined with getPartsDisabled locks every
                // cell.
                return true;
            }

        return false;
    }

    public int getRowCount()
    {
        // Matches getDataAt, which reads a single pending operation rather than the list.
        if (m_bInPMOP)
            return 1;

        return getPartitionRowCount();
    }

    /**
     * Sets the object value for the cell at column and row.
     */

    public void setDataAt(int iRow, int iCol, Object obj)
    {
        // iRow is mapped once here to a partition index, and the non-operation branch below uses
        // it as is.
        iRow = getPartitionRowIndex(iRow);

        // In this branch the mapped iRow is not used; values go to the pending operation's second
        // partition. Names are passed through prepForSQL, but status is stored as given.
        if (m_bInPMOP)
        {
            OnePMOP pmop = ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).getPMOP();

            if (iCol == 1)
                pmop.getPart2().setPartitionName(BeanUtils.prepForSQL((String)obj));
            else if (iCol == TABLESPACE_COL)
                pmop.getPart2().setTablespace(BeanUtils.prepForSQL((String)obj));
            else if (iCol == OVERFLOW_TABLESPACE_COL)
                if (getIsTableType())
                    pmop.getPart2().setOverflowTablespace(BeanUtils.prepForSQL((String)obj));
                else
                    pmop.getPart2().setStatus((String)obj);
        }
        else
        {
            OneDataPartitionAttributes rowPart = getPartitionAt(iRow);

            if (iCol == 1)
                rowPart.setPartitionName(BeanUtils.prepForSQL((String)obj));

            else if (iCol == TABLESPACE_COL)
            {
                String tmpStr = (String)obj;

                // As in getDataAt, the default tablespace string is stored unconverted and any
                // other name goes through prepForSQL.
                rowPart.setTablespace((m_defaultTS.equals(tmpStr) ? tmpStr : BeanUtils.prepForSQL(tmpStr)));
            }
            else if (iCol == OVERFLOW_TABLESPACE_COL)
            {
                if (getIsTableType())
                {
                    String tmpStr = (String)obj;

                    rowPart.setOverflowTablespace((m_defaultTS.equals(tmpStr) ? tmpStr : BeanUtils.prepForSQL(tmpStr)));
                }
                else
                    rowPart.setStatus((String)obj);
            }
        }
    }

    /**
     * Returns true if editing operations are allowed.
     */
    public boolean getCanEditOpts()
    {
        // HASH partitions expose no per-partition option editing.
        return false;
    }

    /**
     * Returns true if HASH partition.
     */
    public boolean getIsHash()
    {
        return true;
    }

    // Nothing to do for H partitions
    public void splitPMOP() { }
    public void mergePMOP() { }
    public void editValsPMOP() { }

    protected OneDataPartitionAttributes getOneNewPart()
    {
        return new OneDataPartitionAttributes();
    }

    protected OneDataPartitionAttributes getOneCopyPart(OneDataPartitionAttributes origPart)
    {
        // For H partitions, just copy over partition name, tablespaces and status
        OneDataPartitionAttributes part = new OneDataPartitionAttributes();

        part.setPartitionName(origPart.getPartitionName());
        part.setTablespace(origPart.getTablespace());

        // The overflow tablespace is copied only when it is non-null, so a missing value leaves
        // the new part's own initial value.
        String tmpStr = origPart.getOverflowTablespace();

        if (tmpStr != null)
            part.setOverflowTablespace(tmpStr);

        // Status is copied only for non-table types, the case where column 3 displays it.
        if (!getIsTableType())
            part.setStatus(origPart.getStatus());

        return part;
    }


    /**
     * @return the Index of the tablespace column
     */
    protected int getPartTablespaceColIndex()
    {
        return TABLESPACE_COL;
    }

    // Returns the index of the overflow tablespace column.
    protected int getPartOverflowTablespaceColIndex()
    {
        return OVERFLOW_TABLESPACE_COL;
    }


    // COALESCE HASH partition methods
    public boolean getCanCoalesce()
    {
        // Coalesce is offered only while editing an existing object, never while creating.
        return isEditing();
    }

    /**
     * Example: editing with 1 partition gives true, and editing with 4 partitions and no pending
     * operations gives false. When not editing, the result is always false.
     */
    public boolean getDisableCoalesce()
    {
        // Disable coalesce when editing with at most one partition or with pending PMOPs
        if (isEditing() && ((getNumberPartitions() <= 1) ||
                            ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).pendingPMOPs()))
            return true;

        return false;
    }

    public boolean getDisableDelete()
    {
        // While creating, delete is enabled only when more than one partition remains: 2
        // partitions give false, 1 gives true. While editing, it is enabled only when
        // getNewPartitions reports unsaved partitions.
        if (isCreating())
        {
            if (getNumberPartitions() > 1)
                return false;
            else
                return true;
        }
        else if (getNewPartitions())
            return false;
        else
            return true;
    }

    public boolean allowDelete()
    {
        // While creating, any partition may be removed. Otherwise only a partition flagged as new
        // may go, judged by m_currPart.
        if (isCreating())
            return true;

        return m_currPart.getIsNew();
    }

    private void loadNLSStrings()
    {
        // The array holds all five labels even though getColumnCount reports four columns.
        m_columnNames = new String[COLUMN_NAME_IDS.length];

        for (byte i = 0; i < COLUMN_NAME_IDS.length; i++)
            m_columnNames[i] = m_partitionMsgs.getString(COLUMN_NAME_IDS[i]);

        // For non-table types, show STATUS in same location as OVERFLOW_TABLESPACE column
        if (!getIsTableType())
            m_columnNames[OVERFLOW_TABLESPACE_COL] = m_columnNames[IDX_STATUS_COL];
    }

    /**
     * Coalesce on the server, then rebuild the local list from the database so it matches the
     * reduced partition set. Any failure is passed on to the caller.
     */
    public void coalescePMOPFinish()
    {
        //first coalesce, followed by refresh
        try {

            // The order matters. The server change comes first; then the local list is cleared and
            // re-read with segments, so the names and count reflect what remains on the server.
            // Finally the attributes are reset and the search reference is rebuilt over the new
            // list.
            coalescePartition();
            m_partitions.removeAllPartitions();
            initDataHPartitions(true);
            ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).reset();
            buildSearchReference();
        } catch (Exception e) {
            // Any failure, including AdminObjectException, is rethrown unchecked with its message
            // and the original exception as cause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    private void coalescePartition() throws AdminObjectException
    {
        // The statement is built as ALTER TABLE owner.table COALESCE PARTITION, followed by an
        // optional index clause and an optional PARALLEL clause. Both names pass through
        // addQuotes.
        EMConnection conn = m_partitions.getEMConnection();
        PreparedStatement stmt = null;

        try
        {
            // Begin generating query
            StringBuffer s = new StringBuffer("ALTER TABLE ");

            s.append(BeanUtils.addQuotes(m_partitions.getSchemaName()));
            s.append(".");
            s.append(BeanUtils.addQuotes(m_partitions.getTableName()));

            s.append(" COALESCE PARTITION");

            OnePMOP pmop = getCurrentPMOP();

            // Updating of indexes
            if (pmop.getUpdateIndexes())
            {
                // On 10i connections the clause is UPDATE INDEXES; otherwise it is UPDATE GLOBAL
                // INDEXES.
                if (getIs10i())
                    s.append(" UPDATE INDEXES");
                else
                    s.append(" UPDATE GLOBAL INDEXES");
            }

            // Add parallel clause if enabled
            if (pmop.getParallel())
            {
                s.append(" PARALLEL");

                // A degree is appended only when the default degree is off and the degree is
                // positive. Degree 4 gives " PARALLEL 4", while degree 0, a negative degree, or
                // the default degree leaves a plain " PARALLEL".
                if (!(pmop.getDefaultDegree()))
                {
                    int degree = pmop.getDegree();

                    if (degree > 0)
                    {
                        s.append(" ");
                        s.append(degree);
                    }
                }
            }

            // Exec the query
            stmt = conn.prepareStatement(s.toString());
            stmt.execute();
        }
        catch (SQLException e)
        {
            String msg = e.getMessage();

            // getMessage can be null, so toString supplies the text for the AdminObjectException.
            if (msg == null)
                msg = e.toString();

            AdminObjectException ex = new AdminObjectException(msg);

            throw ex;
        }
        finally
        {
            // The statement is closed whether execution succeeds or throws.
            JDBCUtil.close(stmt);
        }
    }


    /** initialize partition metadata (initial) */
    private void initDataHPartitions(boolean bInitSegments) throws AdminObjectException
    {
        EMConnection conn = m_partitions.getEMConnection();
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        SchemaObject parentObject =
            ((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).
            getParentObject();

        try
        {
            // For an IOT parent the partitions come from the primary key index, so bind 2 is the
            // primary key name instead of the table name.
            boolean bIsParentIOT = m_partitions.isParentIOT();

            //  get information from DBA_TAB_PARTITIONS or DBA_IND_PARTITIONS
            pstmt = conn.prepareStatement(
                getInitDataPartitionsSql( conn, bInitSegments, bIsParentIOT ));
            // Rows are fetched 100 at a time.
            pstmt.setFetchSize(100);

            pstmt.setString(1, m_partitions.getSchemaName());

            if ( bIsParentIOT )
                pstmt.setString(2, m_partitions.getPrimaryKeyName());
            else
                pstmt.setString(2, m_partitions.getTableName());

            rs = pstmt.executeQuery();

            while ( rs.next() )
            {
                OneDataPartitionAttributes part =
                        new OneDataPartitionAttributes();

                part.setPartitionName(rs.getString(1));
                // Column 3 is tablespace_name in every query variant. high_value in column 2 is
                // not read here.
                part.setTablespace(rs.getString(3));

                if ( bInitSegments )
                {
                    // The segment reads its storage values from the current row, so it relies on
                    // the column order of the segment queries in getInitDataPartitionsSql.
                    part.getSegment(true).initialize(parentObject, rs, false);

                    // Each partition can trigger two more queries, one for overflow and one for
                    // LOBs, so N partitions can cost up to 2N extra round trips.
                    if ( m_partitions.isParentOverflowSet() )
                        initOverflowSegment(parentObject, conn, part);

                    if ( m_partitions.hasLOBs() )
                        initLOBSegment(parentObject, conn, part,false,false);
                }

                // A partition is added only after all of its segments are filled.
                m_partitions.addPartition(part);
            }
        }
        catch ( SQLException e)
        {
            // The cause is kept only as message text; the SQLException itself is not attached.
            String msg ="Failed to initialize HASH data partitions: " + e.getMessage();

            throw new AdminObjectException(msg);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Returns the SQL to retrieve storage information for the HASH partitions.
     *
     * @param conn     current DB connection
     * @param bFetchSegment whether to get segment information on partitions
     * @param bIsIOT true if the parent is an index-organized table
     */
    private String getInitDataPartitionsSql( EMConnection conn, boolean bFetchSegment, boolean bIsIOT )
    {
        // Every segment query returns 19 columns. Where a connection's version lacks a dictionary
        // column, a constant holds its place: below 9.0 segment_space_management becomes 0, the
        // table forms below 9.2 give -1 for compression, and the IOT forms give -1 where pct_used
        // sits.
        if ( bFetchSegment )
        {
            if ( bIsIOT )
            {
                    // NVL(x, -1024) / 1024 converts bytes to KB and maps null to -1. For example,
                    // 65536 gives 64, and null gives -1024 / 1024 = -1.
                    if (conn.isVersionEqualOrHigher("9.0"))
                        return "SELECT p.partition_name, p.high_value, p.tablespace_name, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), (NVL(p.initial_extent, -1024) / 1024), (NVL(p.next_extent, -1024) / 1024), NVL(p.pct_increase, -1), NVL(p.min_extent, -1), NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) FROM sys.dba_ind_partitions p, sys.dba_tablespaces t WHERE index_owner = ? AND index_name = ? AND p.tablespace_name = t.tablespace_name ORDER BY p.partition_position";
                    else
                        return "SELECT p.partition_name, p.high_value, p.tablespace_name, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), (NVL(p.initial_extent, -1024) / 1024), (NVL(p.next_extent, -1024) / 1024), NVL(p.pct_increase, -1), NVL(p.min_extent, -1), NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), 0, -1, DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) FROM sys.dba_ind_partitions p, sys.dba_tablespaces t WHERE index_owner = ? AND index_name = ? AND p.tablespace_name = t.tablespace_name ORDER BY p.partition_position";
            }
            else
            {
                if (conn.isVersionEqualOrHigher("9.2"))
                    return "SELECT p.partition_name, p.high_value, p.tablespace_name, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), (NVL(p.initial_extent, -1024) / 1024), (NVL(p.next_extent, -1024) / 1024), NVL(p.pct_increase, -1), NVL(p.min_extent, -1), NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) FROM sys.dba_tab_partitions p, sys.dba_tablespaces t WHERE p.table_owner = ? AND p.table_name = ? AND p.tablespace_name = t.tablespace_name ORDER BY partition_position";
                else if (conn.isVersionEqualOrHigher("9.0"))
                    return "SELECT p.partition_name, p.high_value, p.tablespace_name, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), (NVL(p.initial_extent, -1024) / 1024), (NVL(p.next_extent, -1024) / 1024), NVL(p.pct_increase, -1), NVL(p.min_extent, -1), NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 FROM sys.dba_tab_partitions p, sys.dba_tablespaces t WHERE p.table_owner = ? AND p.table_name = ? AND p.tablespace_name = t.tablespace_name ORDER BY partition_position";
                else
                    return "SELECT p.partition_name, p.high_value, p.tablespace_name, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), (NVL(p.initial_extent, -1024) / 1024), (NVL(p.next_extent, -1024) / 1024), NVL(p.pct_increase, -1), NVL(p.min_extent, -1), NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 FROM sys.dba_tab_partitions p, sys.dba_tablespaces t WHERE p.table_owner = ? AND p.table_name = ? AND p.tablespace_name = t.tablespace_name ORDER BY partition_position";
            }
        }


        // Without segments only the first three columns are read. The last two are status and 0
        // for an IOT, and 0 and 0 otherwise.
        if ( bIsIOT )
            return "SELECT partition_name, high_value, tablespace_name, status, 0 FROM sys.dba_ind_partitions WHERE index_owner = ? AND index_name = ? ORDER BY partition_position";

        return "SELECT partition_name, high_value, tablespace_name, 0, 0 FROM sys.dba_tab_partitions WHERE table_owner = ? AND table_name = ? ORDER BY partition_position";

    }

    private void initOverflowSegment(SchemaObject parentObject, EMConnection conn,
                                     OneDataPartitionAttributes part)
                                     throws AdminObjectException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
                // Binds owner, parent table name and partition name. The overflow table is found
                // in dba_tables as the row whose iot_name is the parent and whose iot_type is
                // IOT_OVERFLOW.
                stmt = conn.prepareStatement(getInitIOTOverflowPartitionStorageSql(conn));
                stmt.setString(1, m_partitions.getSchemaName());
                stmt.setString(2, m_partitions.getTableName());
                stmt.setString(3, part.getPartitionName());

                rs = stmt.executeQuery();

                // Only the first row is used. With no row, the partition gets neither an overflow
                // tablespace nor an overflow segment.
                if ( rs.next() )
                {
                    part.setOverflowTablespace(rs.getString(1));

                    part.getOverflowSegment(true).initialize(parentObject, rs,  true );
                }

        }
        catch (SQLException e )
        {
            String msg ="Failed to initialize IOT overflow segment: " + e.getMessage();

            throw new AdminObjectException(msg);
        }
        finally {
            JDBCUtil.close(stmt, rs);
        }
    }

    private String getInitIOTOverflowPartitionStorageSql( EMConnection conn )
    {
        // Both forms return 17 columns; below 9.0, segment_space_management is replaced by 0.
        // Extents are converted to KB the same way as in the partition queries.
        if (conn.isVersionEqualOrHigher("9.0"))
            return "SELECT p.tablespace_name, (NVL(p.initial_extent, -1024) / 1024), (NVL(p.next_extent, -1024) / 1024), NVL(p.pct_increase, -1), NVL(p.min_extent, -1), NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), DECODE(ts.extent_management, 'LOCAL', 1, 0), DECODE(ts.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 FROM sys.dba_tab_partitions p, sys.dba_tables t, sys.dba_tablespaces ts WHERE p.table_owner = ? AND t.iot_name = ? AND t.iot_type = 'IOT_OVERFLOW' AND p.table_owner = t.owner AND p.table_name = t.table_name AND p.partition_name = ? AND p.tablespace_name = ts.tablespace_name";
        else
            return "SELECT p.tablespace_name, (NVL(p.initial_extent, -1024) / 1024), (NVL(p.next_extent, -1024) / 1024), NVL(p.pct_increase, -1), NVL(p.min_extent, -1), NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, NVL(p.freelists, -1), NVL(p.freelist_groups, -1), p.buffer_pool, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), DECODE(ts.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 FROM sys.dba_tab_partitions p, sys.dba_tables t, sys.dba_tablespaces ts WHERE p.table_owner = ? AND t.iot_name = ? AND t.iot_type = 'IOT_OVERFLOW' AND p.table_owner = t.owner AND p.table_name = t.table_name AND p.partition_name = ? AND p.tablespace_name = ts.tablespace_name";
    }

    /**
     * The only call here passes false for both bFetchSegment and bSubpart, so the
     * dba_lob_partitions form runs.
     */
    private void initLOBSegment(SchemaObject parentObject, EMConnection conn, OneDataPartitionAttributes part, boolean bFetchSegment,boolean bSubpart )
            throws AdminObjectException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        PartitionLOB lob = null;

        // DECODE maps a null or 'DEFAULT' storage value to -1 and divides extents by 1024. cache
        // YES, NO and CACHEREADS become 1, 2 and 3, and anything else becomes 0. Fixed -1 values
        // fill positions 7 to 9 and 14 to 17, ahead of the LOB columns 18 to 23.
        try
        {
            // Query to get most of the LOB specific information is the
            // same for both LOB(s) and LOB composite
            // subpartitions. So, use the same function for both

            if (!bSubpart)
            stmt = conn.prepareStatement(
            "SELECT p.tablespace_name, " +
                "DECODE(p.initial_extent, null, -1, 'DEFAULT', -1, p.initial_extent/1024), " +
                "DECODE(p.next_extent, null, -1, 'DEFAULT', -1, p.next_extent/1024), " +
                "DECODE(p.pct_increase, null, -1, 'DEFAULT', -1, p.pct_increase), " +
                "DECODE(p.min_extents, null, -1, 'DEFAULT', -1, p.min_extents), " +
                "DECODE(p.max_extents, null, -1, 'DEFAULT', -1, p.max_extents), " +
                "-1, " +
                "-1, " +
                "-1, " +
                "DECODE(p.freelists, null, -1, 'DEFAULT', -1, p.freelists), " +
                "DECODE(p.freelist_groups, null, -1, 'DEFAULT', -1, p.freelist_groups), " +
                "p.buffer_pool, " +
                "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
                "-1, " +
                "-1, " +
                "-1, " +
                "-1, " +
                "p.column_name, " +
                "p.lob_partition_name, " +
                "NVL(p.chunk, -1), " +
                "NVL(p.pctversion, -1), " +
                "DECODE(p.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), " +
                "DECODE(p.in_row, 'YES', 1, 0) " +
            "FROM sys.dba_lob_partitions p " +
            "WHERE p.table_owner = ? AND p.table_name = ? AND p.partition_name = ?");
            else
                stmt = conn.prepareStatement(
                    "SELECT p.tablespace_name, " +
                "DECODE(p.initial_extent, null, -1, 'DEFAULT', -1, p.initial_extent/1024), " +
                "DECODE(p.next_extent, null, -1, 'DEFAULT', -1, p.next_extent/1024), " +
                "DECODE(p.pct_increase, null, -1, 'DEFAULT', -1, p.pct_increase), " +
                "DECODE(p.min_extents, null, -1, 'DEFAULT', -1, p.min_extents), " +
                "DECODE(p.max_extents, null, -1, 'DEFAULT', -1, p.max_extents), " +
                "-1, " +
                "-1, " +
                "-1, " +
                "DECODE(p.freelists, null, -1, 'DEFAULT', -1, p.freelists), " +
                "DECODE(p.freelist_groups, null, -1, 'DEFAULT', -1, p.freelist_groups), " +
                "p.buffer_pool, " +
                "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
                "-1, " +
                "-1, " +
                "-1, " +
                "-1, " +
                "p.column_name, " +
                "p.lob_subpartition_name, " +
                "NVL(p.chunk, -1), " +
                "NVL(p.pctversion, -1), " +
                "DECODE(p.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), " +
                "DECODE(p.in_row, 'YES', 1, 0) " +
            "FROM sys.dba_lob_subpartitions p " +
            "WHERE p.table_owner = ? AND p.table_name = ? AND p.subpartition_name = ?");



            // Both query forms take three binds in this order. In the subpartition form the third
            // value is matched against subpartition_name.
            stmt.setString(1, m_partitions.getSchemaName());
            stmt.setString(2, m_partitions.getTableName());
            stmt.setString(3, part.getPartitionName());

            rs = stmt.executeQuery();
            lob = null;

            // Each row is one LOB column of the partition; each builds its own PartitionLOB and
            // passes it to part.setLOB.
            while ( rs.next() )
            {
                lob = new PartitionLOB( parentObject );
                lob.initialize(conn, rs, bFetchSegment);

                part.setLOB(lob);
            }
        }
        catch (SQLException e)
        {
            String msg ="Failed to initialize partition LOB segment: " + e.getMessage();

            throw new AdminObjectException( msg );
        }
        finally
        {
            // The statement and result set are closed on both the success and failure paths.
            JDBCUtil.close(stmt, rs);
        }
    }
}
