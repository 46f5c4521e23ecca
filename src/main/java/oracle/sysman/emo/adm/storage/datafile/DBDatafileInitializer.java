/*
 * Fills a DatafileAttributes from the database for an existing datafile or tempfile, and offers
 * static helpers that callers can also use on their own. initialize decides from the file name
 * whether the file lives in ASM, runs one callable statement from DatafileSQLList, and reads its
 * out cursors in a fixed order: the file type first, then size and autoextend data, then disk
 * groups and templates for ASM files. The fix* helpers take the disk group and storage type from a
 * '+' name, turn block counts into KB or MB, and rebuild the disk group and template lists from
 * the V$ASM views. SQL failures in the helpers are only logged, so callers get back the same attr,
 * filled as far as the queries got.
 */
package oracle.sysman.emo.adm.storage.datafile;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is the datafile object initializer class, used to gather information about an existing 
 * datafile.
 */
public class DBDatafileInitializer extends EMObjectInitializer
{
    /**
     * Lazily created shared instance returned by getInstance; DBDatafileInitializer80 keeps a
     * separate one of its own.
     */
    private static DBDatafileInitializer s_instance = null;

    public static DBDatafileInitializer getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new DBDatafileInitializer();
        }
        return s_instance;
    }

    /**
     * Reads attr.name and fills in tablespace, temp flag, online state, status, size and
     * autoextend settings, plus disk group, lists and template for ASM files. A null connection,
     * or any SQLException from the call or the cursors, becomes an AdminObjectException carrying
     * the SQL message; attrs must be a DatafileAttributes or the cast fails.
     */
    public void initialize(Attributes attrs, EMConnection conn) throws AdminObjectException
    {
        DatafileAttributes attr = (DatafileAttributes) attrs;
        OracleCallableStatement ocst = null;
        ResultSet rs = null;
        boolean fromAsm = false;

        // ASM file names start with '+'
        if (conn != null && conn.isVersionEqualOrHigher("10.0"))
        {
            if (attr.name != null && attr.name.length() > 0)
            {
                if (attr.name.startsWith("+"))
                {
                    fromAsm = true;
                    int pos = -1;
                    // The disk group is the text between the leading '+' and the first '/':
                    // "+DG1/db/f1.dbf" gives "DG1", while a bare "+DG1" keeps everything after the
                    // '+'.
                    if ((pos = attr.name.indexOf("/")) > 0)
                    {
                        attr.m_diskGroup = attr.name.substring(1, pos);
                    }
                    else
                    {
                        attr.m_diskGroup = attr.name.substring(1);
                    }
                    // OSM is the storage type string this code uses for ASM files; other files
                    // keep whatever m_storageType already holds.
                    attr.m_storageType = "OSM";
                }
            }
        }

        try
        {
            // Thrown only to reach the catch below, so a missing connection is reported the same
            // way as a failed query.
            if (conn == null)
            {
                throw new SQLException();
            }

            // Cleared so that a file matching no row ends with an empty tablespace rather than a
            // stale one.
            attr.m_tablespace = "";
            String sql;


            // execute sql statement
            if (fromAsm)
            {
                sql = DatafileSQLList.INIT_DATAFILE_INFO_DG;
            }
            else
            {
                sql = DatafileSQLList.INIT_DATAFILE_INFO;
            }

            // Parameter layout: 1 is the file name and 2 to 4 are out cursors; the ASM statement
            // adds the disk group name as 5 and two more cursors as 6 and 7, so the binds must
            // stay in step with the SQL chosen above.
            ocst = (OracleCallableStatement) conn.prepareCall(sql);

            ocst.setString(1, attr.name);
            ocst.registerOutParameter(2, oracle.jdbc.driver.OracleTypes.CURSOR);
            ocst.registerOutParameter(3, oracle.jdbc.driver.OracleTypes.CURSOR);
            ocst.registerOutParameter(4, oracle.jdbc.driver.OracleTypes.CURSOR);
            if (fromAsm)
            {
                ocst.setString(5, attr.m_diskGroup);
                ocst.registerOutParameter(6, oracle.jdbc.driver.OracleTypes.CURSOR);
                ocst.registerOutParameter(7, oracle.jdbc.driver.OracleTypes.CURSOR);
            }

            ocst.execute();

            // check to see if the object is an existing Datafile
            rs = ocst.getCursor(2);
            // Cursor 2 yields the tablespace name and a temp flag. It must be read before cursor 3
            // or 4, because the flag picks which of them holds the detail row.
            if (rs.next())
            {
                attr.m_tablespace = rs.getString(1);
                attr.m_bTemp = rs.getBoolean(2);
            }
            else
            {
                attr.m_bTemp = true; // special case
            }
            
            JDBCUtil.close(rs);
            rs = null;

            // Temp files take their details from cursor 4 and other datafiles from cursor 3; both
            // are read with the same column order.
            if (attr.m_bTemp)
            {
                rs = ocst.getCursor(4);
            }
            else
            {
                rs = ocst.getCursor(3);
            }

            // Columns in order: tablespace, online flag, status code, size, increment, max size,
            // autoextend flag, block size. If no row comes back, the size and autoextend fields
            // keep their prior values.
            if (rs.next())
            {
                attr.m_tablespace = rs.getString(1);
                attr.m_bOnline = rs.getBoolean(2);
                attr.m_status = rs.getInt(3);
                attr.m_size = rs.getInt(4);
                String increment = rs.getString(5);
                String maxsize = rs.getString(6);
                attr.m_bAutoExtend = rs.getBoolean(7);
                int blockSize = rs.getInt(8);

                // Unit code 2 marks kilobytes; fixAutoExtendSizeAndUnit uses 3 for megabytes.
                attr.m_sizeUnit = 2; // size is returned in KB
                attr.m_bReuse = true;

                // Increment and max size arrive as block counts and are converted only when
                // autoextend is on; otherwise m_increment and m_maxSize keep their prior values.
                if (attr.m_bAutoExtend)
                {
                    fixAutoExtendSizeAndUnit(attr, increment, maxsize, blockSize);
                }
            }
            
            JDBCUtil.close(rs);
            rs = null;

            if (fromAsm)
            {
                // fix the disk group name
                fixDiskGroupName(attr, conn, attr.name);
                // get DiskGroups list
                rs = ocst.getCursor(6);

                // Each row becomes a DictionaryData with text, value and rendered keys. Both
                // branches store the same text and value; the row whose trimmed name equals
                // m_diskGroup also sets m_diskGroupNumber.
                attr.m_diskGroups = new GenDataObjectList(false);
                while (rs.next())
                {
                    DictionaryData dd = new DictionaryData();
                    // is the datafile's diskgroup name consistant
                    if (attr.m_diskGroup.equals(rs.getString(1).trim()))
                    {
                        // then set the groupNumber
                        attr.m_diskGroupNumber = rs.getString(2);
                        dd.put("text", rs.getString(1));
                        dd.put("value", attr.m_diskGroupNumber);
                    }
                    else
                    {
                        dd.put("text", rs.getString(1));
                        dd.put("value", rs.getString(2));
                    }
                    dd.put("rendered", Boolean.TRUE);
            	
                    attr.m_diskGroups.addItem(dd);
                }
                
                JDBCUtil.close(rs);
                rs = null;

                // get templates list
                rs = ocst.getCursor(7);
                // Templates use their name as both text and value, and m_template is reset to an
                // empty string.
                attr.m_templates = new GenDataObjectList(false);
                attr.m_template = "";
                while (rs.next())
                {
                    DictionaryData dd = new DictionaryData();
                    dd.put("text", rs.getString(1));
                    dd.put("value", rs.getString(1));
                    dd.put("rendered", Boolean.TRUE);
                    attr.m_templates.addItem(dd);
                }
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize Datafile object: " + e.getMessage());
        }
        finally
        {
            // Closes the statement and any cursor left open when an exception cut the reads short;
            // rs is nulled after each normal close so it is not closed twice.
            JDBCUtil.close(ocst, rs);
        }
    }

    /**
     * Rebuilds m_diskGroups and m_templates with standalone queries on V$ASM_DISKGROUP and
     * V$ASM_TEMPLATE, for callers that have no initialize cursors. The group to match is
     * m_diskGroup when it is set, otherwise dfname as given; nothing is queried before release
     * 10.0 or when neither yields a name.
     */
    public static DatafileAttributes fixDiskGroupsTemplates(DatafileAttributes attr, EMConnection conn,
            String dfname)
    {
        String dgname = "";
        if (attr.m_diskGroup != null && attr.m_diskGroup.length() > 0)
        {
            dgname = attr.m_diskGroup;
        }
        else if (dfname != null)
        {
            dgname = dfname;
        }

        if (conn != null && conn.isVersionEqualOrHigher("10.0") && dgname != null && dgname.length() > 0)
        {
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            try
            {
                String sqlText;
                // Only groups that are not dismounted are listed, sorted by name; the one whose
                // trimmed name equals dgname sets m_diskGroupNumber, which the template query
                // below needs.
                sqlText = "SELECT NAME, GROUP_NUMBER FROM V$ASM_DISKGROUP WHERE STATE!='DISMOUNTED' "
                        + "ORDER BY NAME";
                pstmt = conn.prepareStatement(sqlText);
                rs = pstmt.executeQuery();
                attr.m_diskGroups = new GenDataObjectList(false);
                while (rs.next())
                {
                    DictionaryData dd = new DictionaryData();
                    // is the datafile's diskgroup name consistant
                    if (dgname.equals(rs.getString(1).trim()))
                    {
                        // then set the groupNumber
                        attr.m_diskGroupNumber = rs.getString(2);
                        dd.put("text", rs.getString(1));
                        dd.put("value", attr.m_diskGroupNumber);
                    }
                    else
                    {
                        dd.put("text", rs.getString(1));
                        dd.put("value", rs.getString(2));
                    }
                    dd.put("rendered", Boolean.TRUE);
            	
                    attr.m_diskGroups.addItem(dd);
                }
                
            	// The first statement and its rows are closed before pstmt is reassigned for the
            	// template query.
            	JDBCUtil.close(pstmt, rs);
                rs = null;
                                 
                sqlText = "SELECT NAME FROM V$ASM_TEMPLATE WHERE GROUP_NUMBER=? "
                        + "ORDER BY NAME";
                pstmt = conn.prepareStatement(sqlText);
                // If no group matched, m_diskGroupNumber keeps whatever value it held before this
                // call.
                pstmt.setString(1, attr.m_diskGroupNumber);
                rs = pstmt.executeQuery();

                attr.m_templates = new GenDataObjectList(false);
                attr.m_template = "";
                while (rs.next())
                {
                    DictionaryData dd = new DictionaryData();
                    dd.put("text", rs.getString(1));
                    dd.put("value", rs.getString(1));
                    dd.put("rendered", Boolean.TRUE);
                               	
                	attr.m_templates.addItem(dd);
                }
            }
            catch (SQLException e)
            {
                // Errors are only logged, and attr comes back with the lists built so far.
                logException(e);
            }
            finally
            {
                JDBCUtil.close(pstmt, rs);
            }
        }
        return attr;
    }

    /*
     * Check if the datafile uses asm storage, if so, fix the disk group name for it, also set the
     * storage type.
     */
    public static DatafileAttributes fixDiskGroupName(DatafileAttributes attr, EMConnection conn,
            String dfname)
    {
        String dgname = "";

        // attr.name is used when it is an ASM name; otherwise dfname is tried, so callers can pass
        // a name that attr does not hold.
        if (attr.name != null && attr.name.length() > 0 && attr.name.startsWith("+"))
        {
            dgname = attr.name;
        }
        else if (dfname != null)
        {
            dgname = dfname;
        }

        // Before release 10.0, or for a name without the leading '+', the file is marked
        // FILESYSTEM and m_diskGroup is left untouched.
        if (conn != null && conn.isVersionEqualOrHigher("10.0") && dgname != null && dgname.startsWith("+"))
        {
            int pos = -1;
            // pos > 0 holds whenever a '/' exists, since position 0 is the '+'.
            if ((pos = dgname.indexOf("/")) > 0)
            {
                attr.m_diskGroup = dgname.substring(1, pos);
            }
            else
            {
                attr.m_diskGroup = dgname.substring(1);
            }
            attr.m_storageType = "OSM";
        }
        else
        {
            attr.m_storageType = "FILESYSTEM";
        }

        return attr;
    }

    /*
     * Fix auto extend fields if autoextend is on. increment, maxsize come from GetMetric,
     * where the unit is Oracle block. The result is stored in Kilobyte or Megabyte.
     */
    public static DatafileAttributes fixAutoExtendSizeAndUnit(DatafileAttributes attr, String increment,
            String maxsize, int blockSize)
    {
        try
        {
            // A null or non-numeric increment throws NumberFormatException, which is logged and
            // leaves m_increment and m_incrementUnit unchanged.
            long incrementSize = Long.parseLong(increment);
            // The threshold is 100 MB expressed in blocks: with 8192-byte blocks it is 104857600 /
            // 8192 = 12800. At or above it the result is in MB (unit 3); below it, it is in KB
            // (unit 2).
            if (incrementSize >= (1024 * 1024 * 100) / blockSize)
            {
                // For 104857600 blocks or more, dividing by 1048576 before multiplying keeps the
                // product small enough for the int cast. For example, 209715200 blocks / 1048576 =
                // 200, and 200 times 8192 = 1638400 MB. Integer division drops any remainder.
                if (incrementSize >= (1024 * 1024 * 100))
                {
                    incrementSize = incrementSize / (1024 * 1024);
                    attr.m_increment = (int) ((incrementSize) * (long) blockSize);
                }
                else
                {
                	// For example, 12800 blocks of 8192 bytes: 12800 * 8192 / 1048576 = 100 MB.
                	attr.m_increment = (int) ((incrementSize * blockSize)/(1024 * 1024));
                }
                attr.m_incrementUnit = 3;
            }
            else
            {
                // For example, 128 blocks of 8192 bytes: 128 * 8192 / 1024 = 1024 KB.
                attr.m_increment = (int) ((incrementSize * blockSize) / 1024);
                attr.m_incrementUnit = 2;
            }
        }
        catch (NumberFormatException e)
        {
            logException(e);
        }

        try
        {
            // Cleared before parsing, so even a max size that fails to parse is no longer flagged
            // unlimited.
            attr.m_maxSizeUnlimited = false;
            long maxSize = Long.parseLong(maxsize);
            // Same thresholds and arithmetic as the increment above, stored in m_maxSize and
            // m_maxSizeUnit.
            if (maxSize >= (1024 * 1024 * 100) / blockSize)
            {
                if (maxSize >= (1024 * 1024 * 100))
                {
                    maxSize = maxSize / (1024 * 1024);
                    attr.m_maxSize = (int) ((maxSize) * (long) blockSize);
                }
                else
                {
                	attr.m_maxSize = (int) ((maxSize * blockSize) / (1024*1024));
                }
                attr.m_maxSizeUnit = 3;
            }
            else
            {
                attr.m_maxSize = (int) ((maxSize * blockSize) / 1024);
                attr.m_maxSizeUnit = 2;
            }
        }
        catch (NumberFormatException e)
        {
            logException(e);
        }

        return attr;
    }

    /*
     * Fix auto extend fields if autoextend is on. increment, maxsize come from the DB,
     * where the unit is Oracle block. The block size is looked up for the tablespace.
     */
    public static DatafileAttributes fixAutoExtendSizeAndUnit(DatafileAttributes attr, String increment,
            String maxsize, EMConnection conn)
    {
        // Returns attr unchanged unless autoextend is on.
        if (attr.m_bAutoExtend)
        {
            // 1024 is used only when there is no connection. Otherwise the database block size
            // replaces it, and on release 9.0 and later the block size recorded for m_tablespace
            // takes precedence.
            int blockSize = 1024;
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            try
            {
                if (conn != null)
                {
                    // Get the block size
                    blockSize = conn.getDBBlockSize();
                    // get block size for this tablespace
                    if (conn.isVersionEqualOrHigher("9.0"))
                    {
                        String sql = "SELECT block_size FROM sys.dba_tablespaces WHERE tablespace_name = ?";
                        pstmt = conn.prepareStatement(sql);
                        pstmt.setString(1, attr.m_tablespace);
                        rs = pstmt.executeQuery();
                        if (rs.next())
                        {
                            blockSize = Integer.parseInt(rs.getString(1));
                        }
                    }
                }
            }
            catch (SQLException e)
            {
                // A failed lookup is logged, and the conversion still runs with the block size
                // obtained so far.
                logException(e);
            }
            finally
            {
                JDBCUtil.close(pstmt, rs);
            }

            return fixAutoExtendSizeAndUnit(attr, increment, maxsize, blockSize);
        }
        return attr;
    }

    private String getDatafileInitializationSQL()
    {
        String sql = "SELECT d.tablespace_name, " + "decode(v.status, 'ONLINE', 1, 'SYSTEM', 1, 0), "
                + " decode(v.status, 'ONLINE', 0, 'SYSTEM', 0, 'OFFLINE', 1, 'SYSOFF', 1, 2), "
                + " (d.bytes / 1024), d.increment_by, d.maxblocks, " + "decode(d.autoextensible, 'YES', 1, 0) "
                + " FROM sys.dba_data_files d, sys.v_$datafile v " + " WHERE  d.file_name = ?"
                + " AND d.file_name = v.name";
        return sql;
    }

    private String getTempfileInitializationSQL()
    {
        String sql = "SELECT d.tablespace_name, " + "decode(v.status, 'ONLINE', 1, 'SYSTEM', 1, 0), "
                + " decode(v.status, 'ONLINE', 0, 'SYSTEM', 0, 'OFFLINE', 1, 'SYSOFF', 1, 2),"
                + " (d.bytes / 1024), d.increment_by, d.maxblocks, " + "decode(d.autoextensible, 'YES', 1, 0) "
                + " FROM sys.dba_temp_files d, sys.v_$tempfile v " + " WHERE  d.file_name = ?"
                + " AND d.file_name = v.name";
        return sql;
    }

    private String getTablespaceInfoSQL()
    {
        String sql = "SELECT f.tsname, "
                + "decode(t.contents, 'TEMPORARY', 1, 0) * decode(t.extent_management, 'LOCAL', 1, 0) "
                + " FROM sys.sysfiles f, sys.dba_tablespaces t "
                + " WHERE f.fname = ? and f.tsname = t.tablespace_name";
        return sql;
    }

    /**
     * Looks up the tablespace and temp flag for attr.name; the flag is 1 only for a temporary,
     * locally managed tablespace. With no matching row the file is taken as temp, as initialize
     * does for an empty cursor 2. SQL errors propagate to the caller.
     */
    protected void checkForTempFiles(DatafileAttributes attr, EMConnection conn) throws SQLException
    {
        attr.m_bTemp = false;
        PreparedStatement pstmt = null;
        ResultSet rset = null;

        try
        {
            pstmt = conn.prepareStatement(getTablespaceInfoSQL());
            pstmt.setString(1, attr.name);
            rset = pstmt.executeQuery();

            if (rset.next())
            {
                attr.m_tablespace = rset.getString(1);
                attr.m_bTemp = rset.getBoolean(2);
            }
            else
            {
                attr.m_bTemp = true; // special case
            }
        }
        finally
        {
            JDBCUtil.close(pstmt, rset);
        }
    }

    // Log4j category
    private static Category logger = 
        Category.getInstance("oracle.sysman.emo.adm.storage.datafile.DBDatafileInitializer");

    /**
     * Writes the full stack trace, not just the message, to the class's log4j category at error
     * level.
     */
    protected static final void logException(Throwable th)
    {
        StringWriter sw = new StringWriter(1000);
        th.printStackTrace(new PrintWriter(sw));

        logger.error(sw.toString());
    }
}
