/*
 * Lists the segments that make up a database object by querying
 * dbms_space.object_dependent_segments. Each row becomes a RelatedSegmentAttrs, with partition and
 * LOB types reshaped so the parent object stays identifiable. On request, it then calls
 * DBMS_SPACE.OBJECT_SPACE_USAGE once per segment to fill in used, allocated and wasted space,
 * formatted with the stored locale. lobConversion can later resolve LOB entries to their column
 * and partition names. SQL errors are caught and kept as a message read through
 * getInitFailedError, and each initRelatedSegments call replaces the list and the error from an
 * earlier one.
 */
package oracle.sysman.emo.adm.schema.utilities;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Every constructor forwards to the seven-argument initRelatedSegments, with selection and space
 * loading off unless given.
 */
public class RelatedSegments
{
    public RelatedSegments(String schemaName, String objectName, String objectType, EMConnection conn, Locale locale)
    {
        initRelatedSegments(schemaName, objectName, objectType, conn, false, locale);
    }

    public RelatedSegments(String schemaName, String objectName, String objectType, EMConnection conn, boolean loadSpaceInfo, Locale locale)
    {
        initRelatedSegments(schemaName, objectName, objectType, conn, loadSpaceInfo, locale);
    }

    public RelatedSegments(String schemaName, String objectName, String objectType, boolean bSelectAll, EMConnection conn, Locale locale)
    {
        initRelatedSegments(schemaName, objectName, objectType, bSelectAll, conn, false, locale);
    }

    public RelatedSegments(String schemaName, String objectName, String objectType, boolean bSelectAll, EMConnection conn,
            boolean loadSpaceInfo, Locale locale)
    {
        initRelatedSegments(schemaName, objectName, objectType, bSelectAll, conn, loadSpaceInfo, locale);
    }

    final public void initRelatedSegments(String schemaName, String objectName, String objectType, EMConnection conn, Locale locale)
    {
        initRelatedSegments(schemaName, objectName, objectType, false, conn, false, locale);
    }

    final public void initRelatedSegments(String schemaName, String objectName, String objectType, EMConnection conn, boolean loadSpaceInfo,
            Locale locale)
    {
        initRelatedSegments(schemaName, objectName, objectType, false, conn, loadSpaceInfo, locale);
    }

    /**
     * The locale is stored first because initSpaceInfo formats numbers with it. The list and the
     * error are reset before the null checks, so an early return leaves an empty list rather than
     * stale entries. A null schema name, object name or connection produces an empty list and no
     * error message.
     */
    final public void initRelatedSegments(String schemaName, String objectName, String objectType, boolean bSelectAll, EMConnection conn,
            boolean loadSpaceInfo, Locale locale)
    {
        PreparedStatement stmt = null;
        ResultSet rset = null;
        StringBuffer sb = new StringBuffer("");

        this.setLocale(locale);

        m_relatedSegments.clear();
        m_initFailedError = null;

        if (schemaName == null || objectName == null)
        {
            return;
        }

        try
        {
            // get object dependent segments
            int idx = 1;

            if (conn != null)
            {
                // Schema and object are bound as parameters, while the numeric code from
                // mapObjectType is written into the SQL text and the third function argument is
                // NULL. The columns read are, in order, owner, segment name, tablespace, segment
                // type and partition name.
                stmt = conn.prepareStatement(sb.append("SELECT segment_owner, segment_name, ").append("tablespace_name, segment_type, ").append(
                        "partition_name ").append("FROM table(").append("dbms_space.object_dependent_segments(").append(
                        "?,?, ").append("NULL").append(",").append(mapObjectType(objectType)).append("))")
                        .toString());
                stmt.setString(idx++, schemaName);
                stmt.setString(idx++, objectName);

                rset = stmt.executeQuery();
                RelatedSegmentAttrs seg = null;
                int rowcount = 0;
                while (rset.next())
                {
                    seg = new RelatedSegmentAttrs();

                    // populate possible backend returned attributes
                    seg.setSchemaName(rset.getString(1));
                    seg.setObjectName(rset.getString(2));
                    seg.setTablespace(rset.getString(3));
                    seg.setObjectType(rset.getString(4));

                    seg.setSelected(bSelectAll);

                    // Ids follow row order, starting at 0.
                    seg.setId(rowcount++);

                    // handle special types of partition objects
                    String type = seg.getObjectType();

                    if ("TABLE PARTITION".equals(type) || "TABLE SUBPARTITION".equals(type))
                    {
                        seg.setDependentSegName(rset.getString(5));
                        seg.setDependentSegType(type);
                        seg.setObjectType("TABLE");
                    }
                    else if ("INDEX PARTITION".equals(type) || "INDEX SUBPARTITION".equals(type))
                    {
                        seg.setDependentSegName(rset.getString(5));
                        seg.setDependentSegType(type);
                        seg.setObjectType("INDEX");
                    }
                    else if ("LOB PARTITION".equals(type) || "LOB SUBPARTITION".equals(type))
                    {
                        seg.setDependentSegName(rset.getString(5));
                        seg.setDependentSegType(type);

                        seg.setObjectName(objectName);
                        seg.setObjectType(objectType);
                    }
                    else if ("LOBSEGMENT".equals(seg.getObjectType()))
                    {
                        seg.setDependentSegName(seg.getObjectName());
                        seg.setDependentSegType(type);

                        seg.setObjectName(objectName);
                        seg.setObjectType(objectType);
                    }

                    m_relatedSegments.add(seg);
                }

                // Space info is loaded only after the whole list is built, because initSpaceInfo
                // walks the list by index.
                if (loadSpaceInfo)
                {
                    initSpaceInfo(conn);
                }

            }
        }
        catch (SQLException e)
        {
            m_initFailedError = e.getMessage();
        }
        finally
        {
            // close the statement and result set
            JDBCUtil.close(stmt, rset);
        }
    }

    /**
     * Works on the list passed in, which need not be the one held here. It touches only entries
     * whose dependent type is LOBSEGMENT, LOB PARTITION or LOB SUBPARTITION, walking from the end
     * of the list toward the start. Each matching entry gets its own statement, closed in the
     * finally block before the next. A failure records its message and the loop carries on with
     * the remaining entries.
     */
    public void lobConversion(ArrayList relatedSegs, EMConnection conn)
    {
        PreparedStatement stmt = null;
        ResultSet rset = null;
        for (int i = relatedSegs.size() - 1; i >= 0; i--)
        {
            RelatedSegmentAttrs seg = (RelatedSegmentAttrs) relatedSegs.get(i);
            String type = seg.getDependentSegType();

            if ("LOBSEGMENT".equals(type) || "LOB PARTITION".equals(type) || "LOB SUBPARTITION".equals(type))
            {
                try
                {
                    if ("LOBSEGMENT".equals(type))
                    {
                        stmt = conn
                                .prepareStatement("SELECT column_name FROM sys.dba_lobs WHERE owner=? AND table_name=? AND segment_name=?");
                    }
                    else if ("LOB PARTITION".equals(type))
                    {
                        stmt = conn
                                .prepareStatement("SELECT column_name, partition_name, lob_name FROM sys.dba_lob_partitions WHERE table_owner=? AND table_name=? AND lob_partition_name=?");
                    }
                    else if ("LOB SUBPARTITION".equals(type))
                    {
                        stmt = conn
                                .prepareStatement("SELECT column_name, subpartition_name, lob_name FROM sys.dba_lob_subpartitions WHERE table_owner=? AND table_name=? AND lob_subpartition_name=?");
                    }

                    // All three queries take the owner, table name, and segment or partition name
                    // in the same order, so one binding sequence serves each.
                    int idx = 1;
                    stmt.setString(idx++, seg.getSchemaName());
                    stmt.setString(idx++, seg.getObjectName());
                    stmt.setString(idx++, seg.getDependentSegName());

                    rset = stmt.executeQuery();

                    // Only the first matching row is used; with no row, the entry is left
                    // unchanged.
                    if (rset.next())
                    {
                        seg.setLobColName(rset.getString(1));
                        // For LOB partitions the names shift. The LOB partition name moves to the
                        // LOB part field, the dependent name becomes the table partition or
                        // subpartition name from the second column, and the LOB segment name comes
                        // from the third. Example: dependent name LP1 with row (C1, P1, L1) ends
                        // with column C1, LOB part LP1, dependent P1 and LOB segment L1.
                        if ("LOB PARTITION".equals(type) || "LOB SUBPARTITION".equals(type))
                        {
                            seg.setLobPartName(seg.getDependentSegName());
                            seg.setDependentSegName(rset.getString(2));
                            seg.setLobSegName(rset.getString(3));
                        }
                    }
                }
                catch (SQLException e)
                {
                    m_initFailedError = e.getMessage();
                }
                finally
                {
                    // close the statement and result set
                    JDBCUtil.close(stmt, rset);
                }

            }
        }
        return;
    }

    // Getters/Setters

    final public ArrayList getRelatedSegments()
    {
        return m_relatedSegments;
    }

    /**
     * Returns 0 rather than failing when the list is null.
     */
    final public int getSegmentCount()
    {
        int count = 0;
        if (m_relatedSegments != null)
        {
            count = m_relatedSegments.size();
        }
        return count;
    }

    //////////////////
    // Helpers

    // maps an object type name to the numeric type code passed to dbms_space
    private final int mapObjectType(String objectTypeIn)
    {
        // Null or unrecognised names, such as "LOB PARTITION" or "LOBSEGMENT", fall back to 1, the
        // same code as TABLE.
        int iObjectTypeOut = 1;

        if (objectTypeIn != null)
        {
            if ("TABLE".equals(objectTypeIn))
                iObjectTypeOut = 1;
            else if ("NESTED TABLE".equals(objectTypeIn))
                iObjectTypeOut = 2;
            else if ("INDEX".equals(objectTypeIn))
                iObjectTypeOut = 3;
            else if ("CLUSTER".equals(objectTypeIn))
                iObjectTypeOut = 4;
            else if ("TABLE PARTITION".equals(objectTypeIn))
                iObjectTypeOut = 7;
            else if ("INDEX PARTITION".equals(objectTypeIn))
                iObjectTypeOut = 8;
            else if ("TABLE SUBPARTITION".equals(objectTypeIn))
                iObjectTypeOut = 9;
            else if ("INDEX SUBPARTITION".equals(objectTypeIn))
                iObjectTypeOut = 10;
            else if ("MATERIALIZED VIEW".equals(objectTypeIn))
                iObjectTypeOut = 13;
            else if ("MATERIALIZED VIEW LOG".equals(objectTypeIn))
                iObjectTypeOut = 14;
            else if ("ROLLBACK SEGMENT".equals(objectTypeIn))
                iObjectTypeOut = 15;
        }
        return iObjectTypeOut;
    }

    /**
     * Partition and subpartition dependent types take precedence over the object type. Example: a
     * LOB PARTITION entry returns "LOB PARTITION", while a LOBSEGMENT entry returns its parent's
     * object type because LOBSEGMENT is not in the list. A null entry yields "".
     */
    public static String getFinalSegmentType(RelatedSegmentAttrs seg)
    {
        if (seg == null)
        {
            return "";
        }

        String type = seg.getObjectType();
        String secondaryType = seg.getDependentSegType();

        if ("TABLE PARTITION".equals(secondaryType) || "TABLE SUBPARTITION".equals(secondaryType) || "INDEX PARTITION".equals(secondaryType)
                || "INDEX SUBPARTITION".equals(secondaryType) || "LOB PARTITION".equals(secondaryType) || "LOB SUBPARTITION".equals(
                secondaryType))
        {
            type = secondaryType;
        }

        return type;
    }

    /**
     * Fills the space strings of the listed segments in list order, reusing one call, and stops at
     * the first null entry. An SQLException ends the loop and is recorded. Segments not yet
     * reached keep their "N/A" defaults.
     */
    protected void initSpaceInfo(EMConnection conn) throws SQLException
    {
        int nCount = getSegmentCount();
        if (nCount == 0)
        {
            return;
        }

        // get space usage of each segment
        OracleCallableStatement stmt = null;
        try
        {
            String plsql = "BEGIN DBMS_SPACE.OBJECT_SPACE_USAGE(?,?,?,?,?,?,?); END;";
            // At 10.2 or higher, the eight-parameter form is used: parameter 7 becomes an extra
            // numeric output and the partition name moves to parameter 8. Older versions take the
            // partition name as parameter 7.
            boolean bUseTablespace = conn.isVersionEqualOrHigher("10.2");
            if (bUseTablespace)
            {
                plsql = "BEGIN DBMS_SPACE.OBJECT_SPACE_USAGE(?,?,?,?,?,?,?,?); END;";
            }

            stmt = (OracleCallableStatement) conn.prepareCall(plsql);

            RelatedSegmentAttrs seg;

            for (int i = 0; i < nCount; i++)
            {
                seg = (RelatedSegmentAttrs) m_relatedSegments.get(i);
                if (seg == null)
                {
                    return;
                }

                // Parameters are cleared so that values from the previous segment do not carry
                // over. Parameter 4 is set to 0 for every segment.
                stmt.clearParameters();

                stmt.setString(1, seg.getSchemaName()); // in
                stmt.setString(2, seg.getObjectName()); // in
                String type = RelatedSegments.getFinalSegmentType(seg);
                stmt.setString(3, type); // in
                stmt.setInt(4, 0); // in
                stmt.registerOutParameter(5, Types.NUMERIC);
                stmt.registerOutParameter(6, Types.NUMERIC);
                if (bUseTablespace)
                {
                    stmt.registerOutParameter(7, Types.NUMERIC);

                    String tname = seg.getDependentSegName(); // in
                    stmt.setString(8, tname);
                }
                else
                {
                    String tname = seg.getDependentSegName(); // in
                    stmt.setString(7, tname);
                }

                stmt.execute();

                // get output (used and allocated)
                double used = stmt.getDouble(5);
                double allocated = stmt.getDouble(6);
                // Wasted space is the share of allocated space that is not used, as a percentage,
                // and the byte counts are shown in kilobytes with exactly two decimals. Example:
                // used 8192 and allocated 65536 give used "8.00", allocated "64.00" and wasted
                // "87.50". Grouping and the decimal sign follow the locale.
                double wasted = (allocated - used) / allocated * 100;

                NumberFormat nf = NumberFormat.getInstance(this.getLocale());
                nf.setMaximumFractionDigits(2);
                nf.setMinimumFractionDigits(2);

                seg.setSpaceUsed(nf.format((used) / 1024));
                seg.setSpaceAllocated(nf.format((allocated) / 1024));
                seg.setSpaceWasted(nf.format(wasted));
            }
        }
        catch (SQLException e)
        {
            m_initFailedError = e.getMessage();
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Null unless a SQLException has been caught since the last initRelatedSegments call; in that
     * case it holds the most recent message.
     */
    public String getInitFailedError()
    {
        return m_initFailedError;
    }

    // Data
    private ArrayList m_relatedSegments = new ArrayList();
    private String m_initFailedError = null;

    /**
     * holds locale object
     */
    protected Locale m_locale = null;

    /**
     * set locale object
     */
    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * return locale object
     */
    public Locale getLocale()
    {
        return m_locale;
    }
}
