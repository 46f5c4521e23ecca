/*
 * Works out how many standby redo logs each reachable database needs, so that for every primary
 * thread and every online log size it has at least one more than the primary's online groups of
 * that size. It then shows the planned files as an editable table and creates them. getSRLsNeeded
 * must run first: it reads the primary's online groups, each database's standby groups and the
 * missing counts into shared hashtables, then fills m_neededStandbyLogs and m_totalNeeded. The
 * table methods and getUpdatedSRLNames read and rename those rows. createSRLs then grows each
 * control file's log section where needed, adds each log, and pauses physical apply around the
 * work.
 */
package oracle.sysman.db.dg;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.DGConnectionMgr;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.rprt.NumericComparator;
import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**   
* This class represents the table data source for the standby redo logs screen
*/
public class StandbyRedoLogsTable extends SimpleTableUIDataSource 
{

    private ConfigInfo      m_configInfo  = null;
    private DGConnectionMgr m_connectMgr  = null;
    /**
     * Column count reported to the table: 4 by default, which hides the thread column, or 5 when
     * any database is RAC; the sixth row slot (the OMF tag) is never shown because getDataAt
     * rejects any column at or beyond this count.
     */
    private int             m_columnLength = 1;
    private ResourceBundle  m_DGBundle    = null;

    // constant for the log file names
    public static final int NAME_COLUMN_INDEX     = 0;
    public static final int HOST_COLUMN_INDEX     = 1;
    public static final int SIZE_COLUMN_INDEX     = 2;
    public static final int LOGFILENAME_COLUMN_INDEX = 3;
    public static final int THREAD_COLUMN_INDEX   = 4;
    public static final int OMF_COLUMN_INDEX   = 5;

    /**
     * Filled per instance from the resource bundle in the constructor; entry 1 is swapped to the
     * cluster header when a RAC database is present.
     */
    private String[] s_columnNames;

    /**
     * Read before any other query on a connection; only the first row's status is looked at.
     */
    private final static String s_getDBState = "select status from v$instance";
    private final static String s_getNumThreads    = "select count(*) from v$thread";
    /**
     * The three online queries form a chain: group numbers for one thread, then the byte size of
     * each group, then a check that the group has an ONLINE member.
     */
    private final static String s_getOnlineGroups  = "select group# from v$log where thread#=?";
    private final static String s_getOnlineGroupSize = "select bytes from v$log where group#=?";
    private final static String s_getOnlineLogs    = "select member from v$logfile where group#=? and type='ONLINE'";

    /**
     * Standby counterparts of the online chain; the thread-less variant is used when the primary
     * is not multi-threaded, and the max(thread#) query decides how many threads to scan.
     */
    private final static String s_getStandbyGroups = "select group# from v$standby_log where thread#=?";
    private final static String s_getStandbyGroupsSingle = "select group# from v$standby_log";
    private final static String s_getStandbyGroupSize = "select bytes from v$standby_log where group#=?";
    private final static String s_getStandbyLogs   = "select member from v$logfile where group#=? and type='STANDBY'";
    private final static String s_getStandbyThreads = "select max(thread#) from v$standby_log";
    /**
     * Gives used and total record slots of the control file's redo log section; the free slots are
     * total minus used.
     */
    private final static String s_getMaxLogFiles   = "select records_used,records_total from v$controlfile_record_section where type like 'REDO LOG'";
    /**
     * Anonymous PL/SQL block: bind 1 is the number of slots to add to the log file section, and
     * binds 2 and 3 return the record counts before and after the resize.
     */
    private final static String resizeCFile = "declare  " +
                                              "before_numrecs  binary_integer;" +
                                              "  after_numrecs   binary_integer;" +
                                              "  begin " +
                                              " sys.dbms_backup_restore.cfileResizeSection " +
                                              "    (dbms_backup_restore.RTYP_LOGFILE, " +
                                              "     before_numrecs, " + 
                                              "     after_numrecs, " +
                                              "     ?); " +
                                              " ? := before_numrecs; " +
                                              " ? := after_numrecs; " +
                                              " end; ";
    /**
     * Used only when a database has no standby logs, to take a directory from any log member;
     * s_getLogFile tests whether a proposed file name is already a member.
     */
    private static String s_getAllLogs     = "select member from v$logfile";
    private static String s_getLogFile     = "select member from v$logfile where member=?";

    /**
     * Stays 1 unless the primary is multi-threaded, in which case it becomes the row count of
     * v$thread.
     */
    private int    m_numThreads              = 1;
    /**
     * Thread number as a string ("1", "2", ...) mapped to a table of size-in-bytes string to the
     * number of primary online groups of that size.
     */
    private Hashtable m_onlineGroupSizes     = new Hashtable();
    /**
     * Database name mapped to a DBLogInfo whose group sizes map thread string to (size string to
     * standby group count); databases that were skipped have no entry.
     */
    private Hashtable m_standbyGroupInfo     = new Hashtable();  // None, One, or Many per Inst
    /**
     * Database name mapped to a DBLogInfo whose group sizes hold, per thread and size, how many
     * more standby logs must be created.
     */
    private Hashtable m_neededGroupInfo      = new Hashtable();
    /**
     * Database name mapped to the total number of table rows planned for it;
     * resizeControlFileIfNeeded compares this to free control file slots.
     */
    private Hashtable m_totalNeeded          = new Hashtable();
    /**
     * Table rows, each a String[6] laid out by the *_COLUMN_INDEX constants; the size column holds
     * raw bytes and is only formatted on display.
     */
    private Vector    m_neededStandbyLogs    = new Vector();
    /**
     * Databases whose state createSRLs switched to PHYSICAL-APPLY-READY, keyed by name, so
     * turnOnLogApply can switch them back.
     */
    private Hashtable m_physicalApplyOnline  = new Hashtable();
    /**
     * When true, every planned log is marked OMF without checking the database parameters; it
     * stays false when the bean has no EditProtBean.
     */
    private boolean   overrideOMF;

    // column types: 0 = string, 1 = numeric
    public static final int s_columnTypes[] = {
        0,   // NAME_COLUMN_INDEX
        0,   // HOST_COLUMN_INDEX
        1,   // SIZE_COLUMN_INDEX
        0,   // LOGFILENAME_COLUMN_INDEX
        1    // THREAD_COLUMN_INDEX
    };

    // Sorting on the pages
    private int[] m_sortingStatus = {
                       1,
                       1,
                       1,
                       1,
                       1
            };

    /**
      * StandbyRedoLogsTable Constructor.
      * Creates a new StandbyRedoLogsTable.
      * @param bean to get information from
    */
    StandbyRedoLogsTable(ConfigBean bean)
    { 
        // Configuration, connection manager and message bundle come from the bean and are shared
        // by every query and message below.
        m_configInfo         = bean.getConfig();
        m_connectMgr         = bean.getConnMgr();
        m_DGBundle           = bean.getBundle();
        if (bean.getEditProtBean() != null)
        {
            overrideOMF          = bean.getEditProtBean().getOmfSRLs();
        }
        s_columnNames = new String[5];
        s_columnNames[0] = m_DGBundle.getString("DATABASE_NAME");
        s_columnNames[1] = m_DGBundle.getString("HOST_NAME");
        s_columnNames[2] = m_DGBundle.getString("SRL_SIZE");
        s_columnNames[3] = m_DGBundle.getString("SRL_LOGFILE");
        s_columnNames[4] = m_DGBundle.getString("LFD_THREAD_COL");
        
        setTwoDDataSource(this);
        setIndexOfFirstVisibleRow(0);
        // Without a RAC database the last column (thread) is hidden by reporting one column fewer.
        m_columnLength = s_columnNames.length - 1;
        // cluster db
        Vector databases = m_configInfo.getDBList();
        // The first RAC database found is enough to show the thread column and relabel the host
        // header as cluster.
        for (int i = 0; i < databases.size(); i++)
        {
            DBInfo dbInfo = (DBInfo)databases.elementAt(i);
            if (dbInfo.isRAC()) 
            {
                s_columnNames[1] = m_DGBundle.getString("HOST_CLUSTER_NAME");
                m_columnLength   = s_columnNames.length; 
                break;
            }
        }
    }


    /**
      *  Get needed standby logs
    */
    public void getSRLsNeeded() throws SQLException, VxxStandbyException
    {
        // Order matters: the needed count compares the online table against the standby table, and
        // both must be filled first.
        getActualOnlineCount();
        getActualStandbyCount();
        getNeededStandbyCount();
    }

    /**
      *  Get actual number of online logs
    */
    private void getActualOnlineCount() throws SQLException, VxxStandbyException
    {
        if (StandbyUtil.logger.isInfoEnabled()) 
            StandbyUtil.logger.info("StandbyRedoLogsTable:getActualOnlineCount()");

        ResultSet       rs     = null;
        ResultSet       rs2    = null;
        PreparedStatement  stmt = null;
        PreparedStatement  innerStmt = null;

        try
        {
            // get the key
            DBInfo primaryInfo = m_configInfo.getPrimary();
            // A missing primary ends the whole calculation, since all needed counts are measured
            // against its online groups.
            if (primaryInfo == null)
            {
                StandbyUtil.logger.error("StandbyRedoLogsTable:getActualOnlineCount() primary db not found");
                throw new VxxStandbyException("Internal error: Primary database not found to determine online redo logs.");
            }
            String       dbName   = primaryInfo.getName();

            // check the database
            // ensure that database is not offline or disabled
            if (!primaryInfo.isDBEnabled() || primaryInfo.isDBOffline())
            {
                // Unlike standby databases, which are skipped, an unusable primary fails the whole
                // run with a localized message.
                StandbyUtil.logger.error("StandbyRedoLogsTable:getActualOnlineCount() primary db is disabled or offline");
                throw new VxxStandbyException(m_DGBundle.getString("SRL_PRMY_OFFLINE_ERR"));
            }

            // get the connection for this db
            EMConnection connection = m_connectMgr.getConnection(dbName);

            // If connection is null, then see if the primary site is a cloned target retry
            if(connection == null && primaryInfo.getDBTargetInfo()!=null )
                connection = m_connectMgr.getConnection( primaryInfo.getDBTargetInfo().getTargetName() );
            
            // The connection is looked up by database name first and then by the target name; only
            // if both give null does this fail.
            if ( connection == null)
            {
                StandbyUtil.logger.error("StandbyRedoLogsTable:getActualOnlineCount() primary connection not found");
                throw new VxxStandbyException(m_DGBundle.getString("SRL_PRIMARY_DB_CONN_ERR"));
            }

            // ensure that database is open or mounted
            stmt = connection.prepareStatement(s_getDBState); 
            // If the status query returns no row the state check is passed over; the comparison
            // ignores case.
            rs = stmt.executeQuery();
            if (rs.next())
            {
                String state = rs.getString(1);
                if (!state.equalsIgnoreCase("OPEN") && !state.equalsIgnoreCase("MOUNTED"))
                {
                    StandbyUtil.logger.error("StandbyRedoLogsTable:getActualOnlineCount() primary db is not open or mounted");
                    throw new VxxStandbyException(m_DGBundle.getString("SRL_PRMY_DBSTATE_ERR"));
                }
            }
            // Each result set and statement is closed before the variable is reused, so at most
            // one outer and one inner statement are open at a time; the finally block closes
            // whatever is left.
            JDBCUtil.close(rs);

            // get the number of threads
            if (m_configInfo.getPrimary() != null && m_configInfo.getPrimary().isMultiThreadedPrimary())
            {
                if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("StandbyRedoLogsTable:getActualOnlineCount() get the number of threads");
                JDBCUtil.close(stmt);
                stmt  = connection.prepareStatement(s_getNumThreads);
                ResultSet rs3 = stmt.executeQuery();
                if (rs3.next())
                {
                    // For example a two-instance primary gives 2 here, and the loop below then
                    // scans threads 1 and 2.
                    m_numThreads = rs3.getInt(1);
                    if (StandbyUtil.logger.isInfoEnabled()) 
                        StandbyUtil.logger.info("StandbyRedoLogsTable:getActualOnlineCount() thread count=" + m_numThreads);
                }
                JDBCUtil.close(rs3);
            }

            // for every thread, get the online group numbers
            for (int i = 1; i <= m_numThreads; i++)
            {
                if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("StandbyRedoLogsTable:getActualOnlineCount() get the group numbers for thread " + i);
                // A fresh group query is prepared for each thread with the thread number bound,
                // e.g. thread#=2 on the second pass.
                JDBCUtil.close(stmt);
                stmt = connection.prepareStatement(s_getOnlineGroups);
                stmt.setInt(1, i);
                rs = stmt.executeQuery();

                // Per-thread table of size string to group count, e.g. {"52428800"=3} for three 50
                // MB groups.
                Hashtable sizeInfo = new Hashtable();

                // for every group number
                while (rs.next())
                {
                    int groupNumber = rs.getInt(1);

                    // get the group size
                    if (StandbyUtil.logger.isInfoEnabled()) 
                        StandbyUtil.logger.info("StandbyRedoLogsTable:getActualOnlineCount() get the size in bytes for group#=" + groupNumber);
                    JDBCUtil.close(innerStmt);
                    innerStmt = connection.prepareStatement(s_getOnlineGroupSize);
                    innerStmt.setInt(1, groupNumber);
                    rs2  = innerStmt.executeQuery();

                    if (rs2.next())
                    {
                        // The size is kept as the text the driver returns; it serves as the hash
                        // key, the SIZE clause in the ALTER statement and the input to formatMB,
                        // so sizes on different databases match only when the text is identical.
                        String sizeOfSRL = rs2.getString(1);
                        Double sizeNum   = Double.valueOf(sizeOfSRL);
                        double size = sizeNum.doubleValue();

                        // ensure that this group has at LEAST 1 online redo log
                        if (StandbyUtil.logger.isInfoEnabled()) 
                            StandbyUtil.logger.info("StandbyRedoLogsTable:getActualOnlineCount() ensure that this group has at least 1 online redo log");
                        JDBCUtil.close(innerStmt);
                        innerStmt = connection.prepareStatement(s_getOnlineLogs);
                        innerStmt.setInt(1, groupNumber);
                        ResultSet rs4 = innerStmt.executeQuery();
                        
                        // Only the presence of at least one member is checked, so each group adds
                        // exactly 1 to the count for its size whatever its member count.
                        if (rs4.next())  // at least one found!
                        {
                            JDBCUtil.close(rs4);
                            Integer onlineCount = new Integer(1);
                            if (StandbyUtil.logger.isInfoEnabled()) 
                            {
                                StandbyUtil.logger.info("\tfound " + onlineCount.intValue() +
                                                         " primary online logs of size " + sizeOfSRL);
                            }

                            // Create the entry for the size info
                            if (sizeInfo.containsKey(sizeOfSRL))
                            {
                                // A repeated size adds 1 to the earlier count; groups 1, 2 and 3
                                // of the same size end as a count of 3.
                                Integer oldCount = (Integer)sizeInfo.get(sizeOfSRL);
                                onlineCount = new Integer(oldCount.intValue() + onlineCount.intValue());
                                if (StandbyUtil.logger.isInfoEnabled()) 
                                    StandbyUtil.logger.info("\thave " + onlineCount.intValue() +
                                                              " total primary online logs of size " + sizeOfSRL);
                            }

                            if (StandbyUtil.logger.isInfoEnabled()) 
                            {
                                StandbyUtil.logger.info("\tput" + onlineCount.intValue() +
                                                         " primary online logs of size " + sizeOfSRL);
                            }
                            sizeInfo.put(sizeOfSRL, onlineCount);
                        }
                        else
                        {
                            // A group that has a size row but no ONLINE member stops the
                            // calculation.
                            StandbyUtil.logger.error("StandbyRedoLogsTable:getActualOnlineCount() s_getOnlineLogs");
                            throw new VxxStandbyException(m_DGBundle.getString("SRL_GET_ONLINE_ERR"));
                        }
                    }
                    else
                    {
                        // No size row for a group number just listed also stops the calculation
                        // with the same message.
                        StandbyUtil.logger.error("StandbyRedoLogsTable:getActualOnlineCount() s_getOnlineGroupSize");
                        throw new VxxStandbyException(m_DGBundle.getString("SRL_GET_ONLINE_ERR"));
                    }

                    JDBCUtil.close(rs2);
                }

                JDBCUtil.close(rs);

                Integer threadKey = new Integer(i);
                // The thread key is stored as a string so it lines up with the keys used for
                // standby data and for the THREAD column.
                m_onlineGroupSizes.put(threadKey.toString(), sizeInfo);

            }  // for a thread
        }
        catch (SQLException s)
        {   
            // SQL errors are turned into one localized message naming the primary, with the
            // driver's text appended.
            Object args[] = { m_configInfo.getPrimary().getName() };
            String msg = StandbyUtil.getMessage("SRL_GET_INFO_ERR", args, m_DGBundle) + s.getMessage();
            throw new VxxStandbyException(msg);
        }

        finally
        {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
            JDBCUtil.close(innerStmt);
        }

    }  /* End getActualOnlineCount */


    /**
      *  Get actual number of standby logs for each instance for each db
    */
    private void getActualStandbyCount() throws SQLException, VxxStandbyException
    {
        if (StandbyUtil.logger.isInfoEnabled()) 
            StandbyUtil.logger.info("StandbyRedoLogsTable:getActualStandbyCount()");

        ResultSet rs  = null;
        PreparedStatement  stmt = null;
        PreparedStatement  innerStmt = null;
        // Declared outside the loop so the catch block can name the database that was being read
        // when the SQL error occurred.
        DBInfo dbInfo = null;

        try 
        {

        // for every database
        Enumeration dbList = m_configInfo.getDBEnum();
        while (dbList.hasMoreElements()) 
        {

            // create a hashtable containing data for this database
            Hashtable dbLogInfo = new Hashtable();
            // Directory later used to build names for new files on this database; taken from the
            // first standby member found, otherwise from any log member.
            String    dbDefaultPath = null;

            // get info for this database
            dbInfo = (DBInfo)dbList.nextElement();
            String dbName  = dbInfo.getName();

            // ensure that database is not offline or disabled
            if(!dbInfo.isDBEnabled() || dbInfo.isDBOffline() || !dbInfo.isStatusHealthy())
            {
                // A skipped database gets no entry in m_standbyGroupInfo, so no logs are ever
                // planned for it.
                if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("StandbyRedoLogsTable:getActualStandbyCount() db is disabled or offline=" + dbName);
                continue;
            }

            // get the connection for this db
            EMConnection connection = m_connectMgr.getConnection(dbName);
            // If connection is null, then see if a physical target or cloned target retry
            if(connection == null && dbInfo.getDBTargetInfo()!=null )
                connection = m_connectMgr.getConnection( dbInfo.getDBTargetInfo().getTargetName() );

            // Databases without a connection by name or target name are skipped rather than
            // failing the run.
            if (connection == null)
            {
                if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("StandbyRedoLogsTable:getActualStandbyCount() db connection not found=" + dbName);
                continue;
            }

            // ensure that database is open or mounted
            JDBCUtil.close(stmt);
            stmt = connection.prepareStatement(s_getDBState); 
            rs = stmt.executeQuery();
            if (rs.next())
            {
                String state = rs.getString(1);
                if (!state.equalsIgnoreCase("OPEN") && !state.equalsIgnoreCase("MOUNTED"))
                {
                    if (StandbyUtil.logger.isInfoEnabled()) 
                        StandbyUtil.logger.info("StandbyRedoLogsTable:getActualStandbyCount() db is not open or mounted=" + dbName);
                    // The result set is closed before this skip.
                    JDBCUtil.close(rs);
                    continue;
                }
            }
            JDBCUtil.close(rs);

            // get the primary thread count for the standby call
            int primaryThreadCount = 1;
            // max(thread#) of existing standby logs sets how many threads are scanned; with no
            // standby logs the SQL result is NULL, getInt yields 0 and a multi-threaded primary
            // scans no threads, leaving this database with an empty thread table.
            JDBCUtil.close(stmt);
            stmt  = connection.prepareStatement(s_getStandbyThreads);
            ResultSet rs3 = stmt.executeQuery();
            if (rs3.next())
            {
                primaryThreadCount = rs3.getInt(1);
            }
            String getStandbyGroups = s_getStandbyGroups;
            // a single-threaded primary uses one thread and the query without a thread number
            if (! m_configInfo.getPrimary().isMultiThreadedPrimary())
            {
                // For a single-threaded primary exactly thread 1 is scanned, using the query that
                // ignores thread numbers.
                primaryThreadCount = 1;
                getStandbyGroups   = s_getStandbyGroupsSingle;
            }
            JDBCUtil.close(rs3);

            // for each thread
            for (int i = 1; i <= primaryThreadCount; i++)
            {
                // get the group numbers
                if (StandbyUtil.logger.isInfoEnabled()) 
                {
                    StandbyUtil.logger.info("StandbyRedoLogsTable:getActualStandbyCount() get the group numbers for " + dbName +
                                            " thread " + i);
                }

                JDBCUtil.close(stmt);
                // The thread number is bound only for a multi-threaded primary because the
                // thread-less query has no placeholder.
                stmt = connection.prepareStatement(getStandbyGroups);
                if (m_configInfo.getPrimary().isMultiThreadedPrimary())
                    stmt.setInt(1, i);
                rs = stmt.executeQuery();
   
                // Same shape as the online table: size string to number of standby groups of that
                // size for this thread.
                Hashtable sizeInfo = new Hashtable();  // Create a table for this thread
   
                // for every group number
                while (rs.next())
                {
                    int groupNumber = rs.getInt(1);
   
                    // get the group size
                    if (StandbyUtil.logger.isInfoEnabled()) 
                        StandbyUtil.logger.info("StandbyRedoLogsTable:getActualStandbyCount() get the size in bytes for group#=" + groupNumber);
                    JDBCUtil.close(innerStmt);
                    innerStmt = connection.prepareStatement(s_getStandbyGroupSize);
                    innerStmt.setInt(1, groupNumber);
                    ResultSet rs2  = innerStmt.executeQuery();
   
                    if (rs2.next())
                    {
                        // Sizes stay strings here too, so they compare against the online keys by
                        // exact text.
                        String sizeOfSRL = rs2.getString(1);
                        Double sizeNum   = Double.valueOf(sizeOfSRL);
                        double size = sizeNum.doubleValue();
   
                        // ensure that this group has at LEAST 1 standby redo log
                        if (StandbyUtil.logger.isInfoEnabled()) 
                        StandbyUtil.logger.info("StandbyRedoLogsTable:getActualStandbyCount() ensure that this group has at least 1 standby redo log");
                        JDBCUtil.close(innerStmt);
                        innerStmt = connection.prepareStatement(s_getStandbyLogs);
                        innerStmt.setInt(1, groupNumber);
                        ResultSet rs4 = innerStmt.executeQuery();
                        // As on the primary, one member is enough for the group to count once.
                        if (rs4.next())  // at least one found!
                        {
                            // keep the default path
                            if (dbDefaultPath == null)
                                dbDefaultPath = getPathName(rs4.getString(1));

                            JDBCUtil.close(rs4);
                            Integer standbyCount = new Integer(1);
                            if (StandbyUtil.logger.isInfoEnabled()) 
                            {
                                StandbyUtil.logger.info("\tfound " + standbyCount.intValue() +
                                                         " standby logs of size " + sizeOfSRL);
                            }
   
                            // Create the entry for the size info
                            if (sizeInfo.containsKey(sizeOfSRL))
                            {
                                Integer oldCount = (Integer)sizeInfo.get(sizeOfSRL);
                                standbyCount = new Integer(oldCount.intValue() + standbyCount.intValue());
                                if (StandbyUtil.logger.isInfoEnabled()) 
                                    StandbyUtil.logger.info("\thave " + standbyCount.intValue() +
                                                              " total standby logs of size " + sizeOfSRL);
                            }

                            if (StandbyUtil.logger.isInfoEnabled()) 
                            {
                                StandbyUtil.logger.info("\tput1 " + standbyCount.intValue() +
                                                         " standby online logs of size " + sizeOfSRL);
                            }
                            // Each standby group found adds 1 to its size's count, e.g. two 50 MB
                            // groups give {"52428800"=2}.
                            sizeInfo.put(sizeOfSRL, standbyCount);
 
                        }
                        else
                        {
                            StandbyUtil.logger.error("StandbyRedoLogsTable:getActualStandbyCount() s_getStandbyLogs");
                            throw new VxxStandbyException(m_DGBundle.getString("SRL_GET_STANDBY_ERR"));
                        }
                    }
                    else
                    {
                        StandbyUtil.logger.error("StandbyRedoLogsTable:getActualStandbyCount() s_getStandbyGroupSize");
                        throw new VxxStandbyException(m_DGBundle.getString("SRL_GET_STANDBY_ERR"));
                    }
   
                    JDBCUtil.close(rs2);
                }

                // The thread's table is stored under "1", "2", ... even when it is empty, so a
                // thread with no standby groups still has a key.
                JDBCUtil.close(rs);

                // store the information 
                dbLogInfo.put((new Integer(i)).toString(), sizeInfo);

            } // for each thread

            // Handle the case where no standby logs exist at all,
            // use an online log instead.
            if (dbDefaultPath == null)
            {
                // Without any standby member the directory of the first row from v$logfile is used
                // instead.
                if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("\tno standby logs for site " + dbInfo.getName() + ", using online log entry");
                JDBCUtil.close(stmt);
                stmt = connection.prepareStatement(s_getAllLogs);
                rs = stmt.executeQuery();
                if (rs.next())
                {
                    // A null member leaves the default path null.
                    if (rs.getString(1) != null)
                      dbDefaultPath = getPathName(rs.getString(1));
                }
                JDBCUtil.close(rs);
            }

            // store the information
            DBLogInfo db = new DBLogInfo(dbInfo.getName(), dbInfo.getSid(), 
                                         dbInfo.getHostName(), dbDefaultPath, dbInfo.isRAC(), dbLogInfo);
            // The stored record keeps the SID as the instance name, the host, the RAC flag and the
            // per-thread size tables, keyed by database name.
            if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("\tput2 " + dbInfo.getName());
            m_standbyGroupInfo.put(dbInfo.getName(), db);  // Store the data

        }

        }
        catch (SQLException s)
        {   
            // dbInfo holds the database in progress when the error happened, so the message names
            // it.
            Object args[] = { dbInfo.getName() };
            String msg = StandbyUtil.getMessage("SRL_GET_INFO_ERR", args, m_DGBundle) + s.getMessage();
            throw new VxxStandbyException(msg);
        }
        finally
        {
            // Statements are closed here; result sets are closed along the normal path.
            JDBCUtil.close(stmt);
            JDBCUtil.close(innerStmt);
        }


    }  /* End getActualStandbyCount */

    /** Get the directory part of a file name. 
     * @param path
     * @return path up to and including the last separator
     */
    private String getPathName(String path)
    {
       // The last slash, backslash or closing bracket ends the directory part; e.g.
       // "/u01/oradata/redo01.log" gives "/u01/oradata/", and a name with none of these is
       // returned unchanged.
       int a = path.lastIndexOf('/');
       int b = path.lastIndexOf('\\');
       int c = path.lastIndexOf(']');

       int i = Math.max(Math.max(a, b), c);
       if (i != -1)
          return path.substring(0, i+1);
       else
          return path;
    }


    /**
      *  For each DB, compare online count to each group size's standby count.
      *  Arrive at the number of standby redo logs needed for each site.
    */
    private void getNeededStandbyCount() throws SQLException, VxxStandbyException
    {
        if (StandbyUtil.logger.isInfoEnabled()) 
            StandbyUtil.logger.info("StandbyRedoLogsTable:getNeededStandbyCount()");

        // For every primary thread
        Enumeration e6        = m_onlineGroupSizes.keys();

        // gather group sizes per thread
        while (e6.hasMoreElements())
        {
            String threadNum = (String)e6.nextElement();
            Hashtable sizeInfo1 = (Hashtable)m_onlineGroupSizes.get(threadNum);
    
            // gather group size info for this thread
            Enumeration e1 = sizeInfo1.keys();
    
            while (e1.hasMoreElements())
            {
                if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("\tcomparing requirements against current stby logs for thread " + threadNum);
                // Each online size of this thread is a requirement that every database is checked
                // against.
                String size = (String)e1.nextElement();
                Integer countToBeat   = (Integer)sizeInfo1.get(size);
                int     numberToBeat  = countToBeat.intValue();
                // The target is one more than the primary's groups of that size: 3 online groups
                // of 52428800 bytes require 4 standby logs of that size.
                Integer intNumberToBeat = new Integer(numberToBeat + 1);
    
                // Create an Integer to store
                if (StandbyUtil.logger.isInfoEnabled()) 
                {
                    StandbyUtil.logger.info("StandbyRedoLogsTable:getNeededStandbyCount() online group size of " +
                                        size + " count=" + intNumberToBeat.intValue() + " thread=" + threadNum);
                }
    
                // For every standby db
                Enumeration e2 = m_standbyGroupInfo.elements();
                // Every database collected by getActualStandbyCount is checked, the primary
                // included if it was reachable.
                while (e2.hasMoreElements())
                {

                    // get the information for this db
                    DBLogInfo dbLogInfo = (DBLogInfo)e2.nextElement();

                    // convert into primitives
                    String dbname      = dbLogInfo.getDBName();
                    String instanceName   = dbLogInfo.getInstanceName();
                    String hostname    = dbLogInfo.getHostName();
                    String dbDefaultPath = dbLogInfo.getDefaultPath();
                    boolean isRAC        = dbLogInfo.isRAC();

                    // get the actual numbers for this db
                    if (StandbyUtil.logger.isInfoEnabled()) 
                    {
                        StandbyUtil.logger.info("StandbyRedoLogsTable:getNeededStandbyCount() " +
                                                  "dbName=" + dbname +
                                                  " instanceName=" + instanceName +
                                                  " hostName=" + hostname +
                                                  " dbDefaultPath=" + dbDefaultPath +
                                                  " isRAC=" + isRAC);
                    }
                    // Null when the database has no table for this thread, for example when its
                    // thread scan ran zero times; this is then treated like having no logs of the
                    // size.
                    Hashtable groupSize2 = (Hashtable)dbLogInfo.getGroupSizes().get(threadNum);
    
                    Hashtable neededData = null;
                    // Reusing the stored table lets sizes and threads from earlier passes
                    // accumulate for the same database instead of being lost.
                    if (m_neededGroupInfo.containsKey(dbname))  // existing entry found
                    {
                        if (StandbyUtil.logger.isInfoEnabled()) 
                            StandbyUtil.logger.info("StandbyRedoLogsTable:getNeededStandbyCount() existing entry");
                        DBLogInfo d = (DBLogInfo)m_neededGroupInfo.get(dbname);
                        neededData  = d.getGroupSizes();
                    }
                    else  // create new entry to insert later
                    {
                        if (StandbyUtil.logger.isInfoEnabled()) 
                            StandbyUtil.logger.info("StandbyRedoLogsTable:getNeededStandbyCount() new entry");
                        neededData = new Hashtable();
                    }
                    // A fresh record is made on each pass and replaces any earlier one in
                    // m_neededGroupInfo; it carries the accumulated table once set.
                    DBLogInfo ne = new DBLogInfo(dbname, instanceName,
                                                 hostname, dbDefaultPath, 
                                                 isRAC, null);
    
                    // check if this group size is in use
                    if (groupSize2!=null && groupSize2.containsKey(size))
                    {
                        Integer countInUse = (Integer)groupSize2.get(size);
                        if (StandbyUtil.logger.isInfoEnabled()) 
                        {
                            StandbyUtil.logger.info("\talready have " + countInUse.intValue() + 
                                                    " logs of size " + size + " on db" + dbname
                                                    + " thread " + threadNum);
                        }
    
                        // if so, compare counts
                        if (intNumberToBeat.intValue() <= countInUse.intValue())
                        {
                            // enough, continue
                            if (StandbyUtil.logger.isInfoEnabled()) 
                            {
                                StandbyUtil.logger.info("\thave enough logs of size " + size + " on db " + dbname +
                                                        " thread " + threadNum);
                            }
                            // Skips to the next database; a database that has enough of every size
                            // never gets an entry and so no rows.
                            continue;
                        }
                        else  // add'l logs needed
                        {
                            // Only the shortfall is recorded: target 4 with 2 present gives 2.
                            int numNeeded = intNumberToBeat.intValue() - countInUse.intValue();
                            Integer addl = new Integer(numNeeded);
                            if (StandbyUtil.logger.isInfoEnabled()) 
                            {
                                StandbyUtil.logger.info("\tneed " + addl.intValue() + " add'l logs of size " 
                                                         + size + " on db " + dbname + " thread " + threadNum);
                            }
                            // store so we don't create too many m_neededStandbyLogs!
                            Hashtable newData = (Hashtable)neededData.get(threadNum);
                            if (newData == null)
                                newData = new Hashtable();
                            newData.put(size, addl);
                            // This adds to the size table for the thread, keeping sizes recorded
                            // earlier for the same thread by the other branch for this database.
                            neededData.put(threadNum, newData);
                            ne.setGroupSizes(neededData);
                            // The updated record replaces the earlier one under the same database
                            // name.
                            m_neededGroupInfo.put(dbname, ne);
                        }
                    }
                    else // no logs of this size!  This won't be so easy!
                    {
                        // No logs of this size at all: the full target, e.g. 4, is recorded.
                        if (StandbyUtil.logger.isInfoEnabled()) 
                        {
                            StandbyUtil.logger.info("\tno existing standby redo logs of size " +
                                                     size + " on db " + dbname + " thread " + threadNum);
                            StandbyUtil.logger.info("\tneed " + intNumberToBeat.intValue() + " total logs"
                                                     + " of size " + size + " on db " + dbname + 
                                                       " thread " + threadNum);
                        }
                        // Store data in hashtable
                        Hashtable newData = (Hashtable)neededData.get(threadNum);
                        if (newData == null)
                            newData = new Hashtable();
                        // The thread table is created on first use, so a database can collect
                        // several sizes for a thread.
                        newData.put(size, intNumberToBeat);
                        neededData.put(threadNum, newData);
                        ne.setGroupSizes(neededData);
                        m_neededGroupInfo.put(dbname, ne);
    
                    } // no existing log check
    
                }  // for each db
    
            }  // for standby logfile sizes
        }  // for each thread

        // Now convert to a vector
        convertNeededToVector();

    }  /* End getNeededStandbyCount */



    /**
      *  Convert the hashtable to a vector that can be displayed
      *  Here we also give names to standby logs. 
    */
    private void convertNeededToVector() throws SQLException, VxxStandbyException
    {
        // for every db needing standby redo logs
        Enumeration e1 = m_neededGroupInfo.elements();
        // Each database with a shortfall becomes one table row per missing log.
        while (e1.hasMoreElements())
        {
            // get the needed data for this db
            DBLogInfo dbLogInfo = (DBLogInfo)e1.nextElement();

            // convert into primitives
            String dbname        = dbLogInfo.getDBName();
            String instanceName     = dbLogInfo.getInstanceName();
            String hostname      = dbLogInfo.getHostName();
            boolean isRAC        = dbLogInfo.isRAC();
            // The connection is needed here for the parameter checks and later for name checks;
            // getDBConnection throws if the database has no connection.
            EMConnection connection = getDBConnection(dbname);
            // True means the database creates file names itself (OMF), so rows carry no explicit
            // file name.
            boolean nextUp       = false;

            // determine if OMF or not
            if (overrideOMF)
               nextUp = true;
            else
            { 
               // Check if the DB path is set
               for (int i = 1; i <= 5; i++)
               {
                  // Parameters with suffixes 1 to 5 are read in order; the first one for which
                  // checkEmpty returns false switches to OMF.
                  if (!StandbyUtil.checkEmpty(connection.
                          getDatabaseParameter(DB_CREATE_ONLINE_LOG_DEST + i)))
                  {
                      nextUp = true;
                      break;
                  }
               } 

            // The recovery area parameter and then the create file destination are checked only
            // when no online log destination switched OMF on.
            if (!nextUp && !StandbyUtil.checkEmpty(connection.getDatabaseParameter(DB_RECOVERY_FILE_DEST)))
                nextUp = true;

            // db_create_file_dest will be checked anyway since default
            if (!nextUp && !StandbyUtil.checkEmpty(connection.getDatabaseParameter(DB_CREATE_FILE_DEST)))
                nextUp = true;
            }

            // Rows are produced per thread and then per size within the thread.
            Hashtable groupSizes = dbLogInfo.getGroupSizes();

            // for every thread
            Enumeration e2 = groupSizes.keys();
            while (e2.hasMoreElements())
            {
                String threadNum = (String)e2.nextElement();
                Hashtable sizes  = (Hashtable)groupSizes.get(threadNum);
                // File numbers restart at 0 for each thread but are shared by all sizes of that
                // thread, so two sizes do not produce the same name.
                int fileNum  = 0;
                Enumeration e3 = sizes.keys();

                // for every size of standby log for this thread
                while (e3.hasMoreElements())
                {
                    String size = (String)e3.nextElement();
                    Integer quantity = (Integer)sizes.get(size);
                    int quantNum = quantity.intValue();

                    // One row per log still needed, e.g. a shortfall of 2 gives two rows with the
                    // same size.
                    for (int i = 0; i < quantNum; i++)
                    {
                        // The row keeps raw bytes in the size slot; formatting happens only in
                        // getDataAt, so createSRLs uses bytes in the SIZE clause.
                        String[] data = new String[6];
                        data[NAME_COLUMN_INDEX] = dbname;
                        data[HOST_COLUMN_INDEX] = hostname;
                        data[SIZE_COLUMN_INDEX] = size;
                        String logName = null;

                        // OMF rows show the bundle's USING_OMF text, which isReadOnly uses to lock
                        // the name cell.
                        if (nextUp)
                            logName = m_DGBundle.getString("USING_OMF");
                        else
                        { 
                            // Need to make sure that the name is not taken already: increment fileNum
                            String fixedFileNum = String.valueOf(fileNum++);

                            // The number was taken before this branch, so ASM rows also advance
                            // fileNum.
                            String dbDefaultPath = dbLogInfo.getDefaultPath();
                            // ASM check
                            if (dbDefaultPath.startsWith("+"))
                            {   
                                // A path starting with "+" is cut at the first slash or backslash,
                                // e.g. "+DATA/orcl/onlinelog/" becomes "+DATA", so only the disk
                                // group name is given.
                                logName = dbDefaultPath;
                                if (dbDefaultPath.indexOf("/") != -1)
                                    logName = dbDefaultPath.substring(0, dbDefaultPath.indexOf("/"));
                                else if (dbDefaultPath.indexOf("\\") != -1)
                                    logName = dbDefaultPath.substring(0, dbDefaultPath.indexOf("\\"));
                            }
                            else
                            {
                                // always append the db name (RAC) or the instance name
                                if (isRAC){
                                    // RAC databases use the database name and others the instance
                                    // name, e.g. "/u01/oradata/" plus "orcl".
                                    dbDefaultPath = dbDefaultPath + dbname;
                                }
                                else{
                                    dbDefaultPath = dbDefaultPath + instanceName;
                                }

                                // one instance per dbname on standby
                                if (m_configInfo.getPrimary().isMultiThreadedPrimary())
                                {
                                    // Multi-threaded primaries put the thread into the name, e.g.
                                    // "/u01/oradata/orcl_1srl0.f" for thread 1, file 0.
                                    logName = dbDefaultPath + "_" + threadNum + "srl" + fixedFileNum + ".f";
                                }
                                else
                                {
                                    // Otherwise the name is like "/u01/oradata/orcl_srl0.f".
                                    logName = dbDefaultPath + "_srl" + fixedFileNum + ".f";
                                }
                                // GUI does not allow submission with spaces.  Use "_" instead.
                                logName = logName.replace(' ', '_');

                                // Lastly check if the name is already taken
                                while (!checkName(getDBConnection(dbname), logName))
                                {
                                    // While the name is already a member of v$logfile, the name is
                                    // rebuilt from the default path with the next number, e.g.
                                    // orcl_srl0.f taken gives orcl_srl1.f.
                                    dbDefaultPath = dbLogInfo.getDefaultPath();
                                    fixedFileNum = String.valueOf(fileNum++);
                                    if (isRAC){
                                        dbDefaultPath = dbDefaultPath + dbname;
                                    }
                                    else {
                                        dbDefaultPath = dbDefaultPath + instanceName;
                                    }
                                    if (m_configInfo.getPrimary().isMultiThreadedPrimary())
                                    {
                                        logName = dbDefaultPath + "_" + threadNum + "srl" + fixedFileNum + ".f";
                                    }
                                    else
                                    {
                                        logName = dbDefaultPath + "_srl" + fixedFileNum + ".f";
                                    }
                                    if (StandbyUtil.logger.isInfoEnabled())  {
                                    StandbyUtil.logger.info("\tchecking name " + logName + " on db " +
                                                               dbname);
                                    }
                                }

                                if (StandbyUtil.logger.isInfoEnabled())  {
                                    StandbyUtil.logger.info("\tusing log file name " + logName);
                                }

                            }  // not ASM
                        }  // not OMF

                        // Thread is stored as its string key and the OMF slot as the OMF or
                        // NON_OMF tag that addStandbyRedoLog tests.
                        data[LOGFILENAME_COLUMN_INDEX] = logName;
                        data[THREAD_COLUMN_INDEX]     = threadNum;
                        data[OMF_COLUMN_INDEX] = nextUp ? OMF : NON_OMF;
                        m_neededStandbyLogs.addElement(data);

                        // store information about how many total standby logs
                        // are needed per site
                        if (m_totalNeeded.containsKey(dbname))
                        {
                            // Counts rows per database, e.g. 2 sizes with shortfalls 2 and 4 give
                            // 6; this drives the control file resize.
                            Integer numNeeded = (Integer)m_totalNeeded.get(dbname);
                            int number = numNeeded.intValue() + 1;
                            Integer newNumNeeded = new Integer(number);
                            m_totalNeeded.put(dbname, newNumNeeded);
                        }
                        else
                        {
                            m_totalNeeded.put(dbname, new Integer(1));
                        }

                    }  // for each needed

                }  // for every size standby log

            }  // for every thread

        }  // for every db

    }  /* End convertNeededToVector */


    /**
     * Get the connection for the db with the given name
    */
    private EMConnection getDBConnection(String dbName)
       throws VxxStandbyException 
    {
      // Returns null when no configured database has this name; throws when a matching database
      // has no connection by name or target name.
      EMConnection connection = null;

      // get the connection
      Enumeration dbEnum = m_configInfo.getDBEnum();
      while (dbEnum.hasMoreElements())
      {
          DBInfo db = (DBInfo)dbEnum.nextElement();
          // Names are compared exactly, case included.
          if (db.getName().equals(dbName))
          {
              connection = m_connectMgr.getConnection(dbName);
              if (connection == null && db.getDBTargetInfo() != null )
                 connection = m_connectMgr.getConnection(db.getDBTargetInfo().getTargetName());

              if (connection == null)
              {
                  StandbyUtil.logger.error("StandbyRedoLogsTable:getDBConnection() db connection not found");
                  throw new VxxStandbyException(m_DGBundle.getString("SRL_DB_CONN_SET_STANDBY_ERR"));
              }
              break;
          }  
      }

      if (StandbyUtil.logger.isInfoEnabled()) 
          StandbyUtil.logger.info("StandbyRedoLogsTable:getDBConnection() found db connection for " + dbName);

      return connection;
    }



    /**
      * See if a name used by standby db is not in use currently 
    */
    private boolean checkName(EMConnection connection, String logFile)
       throws SQLException, VxxStandbyException 
    {
        if (StandbyUtil.logger.isInfoEnabled()) 
            StandbyUtil.logger.info("StandbyRedoLogsTable:checkName()");

        // True means free: the name is reported as taken only when v$logfile holds a member with
        // exactly this text.
        boolean notFound = true;
        ResultSet rs = null;
        PreparedStatement stmt = null;

        try
        {
            stmt = connection.prepareStatement(s_getLogFile);
            stmt.setString(1, logFile);
            rs  = stmt.executeQuery();
            if (rs.next())
            {
                if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("\tstandby redo log " + logFile + " already exists");
                notFound = false;
            }
        }
        finally
        {
            JDBCUtil.close(stmt,rs);
        }

        return notFound;
    }


    /**
      * When OK button is pressed on Standby Redo Logs screen, this updates
      * the data that was entered
    */
    public void getUpdatedSRLNames(PageInfo pageInfo)
    {
        if (StandbyUtil.logger.isInfoEnabled()) 
            StandbyUtil.logger.info("StandbyRedoLogsTable:getUpdatedSRLNames()");
        // Edited names come back as request parameters keyed by table name, column 3 (file name)
        // and row index.
        HttpServletRequest request = pageInfo.getServletRequest();
        for (int i = 0; i < m_neededStandbyLogs.size(); i++)
        {
            String[] data = (String[])m_neededStandbyLogs.elementAt(i);
            // try the original sheet name standbyRedoLogsTable first
            String name = request.getParameter("standbyRedoLogsTable:3:" + i);
            // The first parameter name is tried before "SRLsTable"; a missing or empty value in
            // both keeps the current name.
            if (name == null || name.length() == 0)
            {
                name = request.getParameter("SRLsTable:3:" + i);
                if (name == null || name.length() == 0)
                   continue;      
            }
            // Only a changed name is written back into the row array.
            if (!data[LOGFILENAME_COLUMN_INDEX].equals(name))  // You got a new name!
            {
                if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("StandbyRedoLogsTable:getUpdatedSRLNames() : renaming " + 
                                             data[LOGFILENAME_COLUMN_INDEX] + " to " + name);
                data[LOGFILENAME_COLUMN_INDEX] = name;
            }
        }
    }


    /**
      * Create standby redo logs for sites needing them.
     *
     * <p>If a database is already in physical standby mode, then when
     * changing a log entry, based on the change, change the state of
     * the site to physical-apply-ready and turn on logging
     *
      * @throws SQLException
    */
    public void createSRLs() throws SQLException, VxxStandbyException
    {
        // Control file slots are grown first, for all databases, before any log is added.
        if (StandbyUtil.logger.isInfoEnabled()) 
            StandbyUtil.logger.info("StandbyRedoLogsTable:createSRLs()");

        // resize cont files if needed
        resizeControlFileIfNeeded();

        try
        {
            // Rows are processed in their current table order; values[0] is the database name.
            for (int i = 0; i < m_neededStandbyLogs.size(); i++)
            {
                String[] values = (String[])m_neededStandbyLogs.elementAt(i);

                // get the db info for this site
                DBInfo dbInfo = getDBInfo(values[0]);
                // A row whose database cannot be matched stops creation; logs already added stay.
                if(dbInfo == null)
                {
                    StandbyUtil.logger.error("StandbyRedoLogsTable:createSRLs() dbInfo is null");
                    throw new VxxStandbyException(m_DGBundle.getString("SRL_CREATE_STANDBY_ERR"));
                }

                // if physical standby and online, then turn off and remember
                if(dbInfo.isPhysicalStandby() && dbInfo.isDBOnline())
                {
                    // Make sure we're only doing this once in a run of 
                    // editPropState
                    if (!m_physicalApplyOnline.containsKey(dbInfo.getName()))
                    {
                        // An online physical standby is moved to PHYSICAL-APPLY-READY before its
                        // first log is added, and only once per database per run.
                        String objectID = dbInfo.getDBObjectID();
                        String newState = "PHYSICAL-APPLY-READY";

                        // set state to log-apply-ready
                        dbInfo.setState(newState);
                        if (StandbyUtil.logger.isInfoEnabled()) 
                        {
                            StandbyUtil.logger.info("\tsetting db state " + dbInfo.getName() +
                                                     " to apply off ... DONE!");
                        }
                        // The state is set on both the DBInfo and the configuration through the
                        // config bean, using the database's object ID.
                        m_configInfo.getConfigBean().getConfigImpl().setState(
                                                    objectID, newState);

                        // add this to a list of those that need
                        // to be turned on afterwards
                        m_physicalApplyOnline.put(dbInfo.getName(), dbInfo);
                    }
                }
    
                // Values are file name (3), size in bytes (2), thread (4) and the OMF tag (5).
                EMConnection connection = getDBConnection(values[0]);
                addStandbyRedoLog(connection, values[3], values[2], values[4], values[5]);
            }
        }
        finally
        {
            // Runs even when adding a log fails, so databases switched above are set back to
            // PHYSICAL-APPLY-ON.
            turnOnLogApply();
        }
    }

    /**
      * Resize the number of slots in the control file for standby logs
      *
      * @throws SQLException
    */
    private void resizeControlFileIfNeeded() throws SQLException, VxxStandbyException
    {
        ResultSet           rs     = null;
        PreparedStatement   stmt   = null;
        OracleCallableStatement cs = null;
 
        try 
        {
            // One check per database that has planned rows.
            Enumeration e1 = m_totalNeeded.keys();
    
            // compare number used against number needed
            while (e1.hasMoreElements())
            {
                String dbName   = (String)e1.nextElement();
                Integer numToCheck = (Integer)m_totalNeeded.get(dbName);
 
                // get the db connection
                EMConnection connection = getDBConnection(dbName);       
    
                // get the number of entries used
                stmt = connection.prepareStatement(s_getMaxLogFiles);
                // Without a row both counts stay 0, so every needed slot is treated as missing.
                rs = stmt.executeQuery();
                int total = 0;
                int used  = 0;
                if (rs.next())
                {
                    used  = rs.getInt(1);
                    total = rs.getInt(2);
                }
                // Closed right away because the statement is prepared again for the next database.
                JDBCUtil.close(stmt, rs);
    
                if (StandbyUtil.logger.isInfoEnabled()) 
                    StandbyUtil.logger.info("\tneeded SRLs: " + numToCheck + " used: " + used + " total: " + total);
                // Shortfall of free slots: 6 needed with 16 total and 12 used leaves 4 free, so 2
                // slots are added; 0 or less means no resize.
                int remove = (numToCheck.intValue()-(total-used));
                if (remove > 0)
                {
                   if (StandbyUtil.logger.isInfoEnabled()) 
                       StandbyUtil.logger.info("\tNeed more slots: " + remove);
  
                   // resize controlfile!
                   cs = (OracleCallableStatement)connection.prepareCall(resizeCFile);
                   // The shortfall is bound as the block's input, and the before and after counts
                   // are read back only for the log.
                   cs.setInt(1, remove);
                   cs.registerOutParameter(2, java.sql.Types.INTEGER);
                   cs.registerOutParameter(3, java.sql.Types.INTEGER);
                   cs.executeQuery();
                   int before = cs.getInt(2);
                   int after  = cs.getInt(3);
                   if (StandbyUtil.logger.isInfoEnabled()) 
                   {
                       StandbyUtil.logger.info("\tSuccessfully resized from " + before +
                                                 " to " + after);
                   }
                   // Closed per database; the finally block closes whatever is still open after an
                   // error.
                   JDBCUtil.close(cs);
                }
            }
        }
        finally
        {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
            JDBCUtil.close(cs);
        }
            
    }

    /**
      * Add a standby redo log to the specified db
      * @param connection is the connection
      * @param logFile is the name of the file
      * @param size is the size in bytes
      * @param thread is the thread number
      * @param type is OMF or NON_OMF
      * @throws SQLException
    */
    private void addStandbyRedoLog(EMConnection connection, String logFile, String size, 
                                   String thread, String type)
       throws SQLException, VxxStandbyException
    {
        if (StandbyUtil.logger.isInfoEnabled()) 
            StandbyUtil.logger.info("StandbyRedoLogsTable:addStandbyRedoLog()");

        // Rows tagged OMF give statements without a file name.
        boolean isOMF = false;
        if (type.equals(OMF)) {
            isOMF = true;   
        }

        PreparedStatement stmt = null;

        try
        {
            // A null connection is reported with the same message as a missing database
            // connection.
            if (connection == null)
            {
                StandbyUtil.logger.error("StandbyRedoLogsTable:addStandbyRedoLog() db connection is null");
                throw new VxxStandbyException(m_DGBundle.getString("SRL_DB_CONN_SET_STANDBY_ERR"));
            }
   
            if (StandbyUtil.logger.isInfoEnabled()) 
                StandbyUtil.logger.info("StandbyRedoLogsTable:addStandbyRedoLog() logFile=" + logFile + " size:" + size);
            // the file name is user-editable: escape quotes for the SQL literal
            String quotedFile = logFile == null ? null : logFile.replace("'", "''");
            // The name is quoted as a SQL literal with single quotes doubled, e.g. SQL of the form
            // ALTER DATABASE ADD STANDBY LOGFILE '/u01/oradata/orcl_srl0.f' SIZE 52428800.
            String SQLtext = "ALTER DATABASE ADD STANDBY LOGFILE '" + quotedFile + "' SIZE " + size;
            // OMF rows drop the file name and keep only the size.
            if (isOMF)
               SQLtext = "ALTER DATABASE ADD STANDBY LOGFILE SIZE " + size;
   
            // Multi-threaded added
            if (m_configInfo.getPrimary().isMultiThreadedPrimary())
            {
                // Multi-threaded primaries add a THREAD clause, e.g. THREAD 2 before the file name
                // or, for OMF, just before SIZE.
                SQLtext = "ALTER DATABASE ADD STANDBY LOGFILE THREAD " + thread + " '" + 
                           quotedFile + "' SIZE " + size;
               if (isOMF)
                  SQLtext = "ALTER DATABASE ADD STANDBY LOGFILE THREAD " + thread + " SIZE " + size;
            }

            stmt = connection.prepareStatement(SQLtext);
            stmt.executeUpdate();
            if (StandbyUtil.logger.isInfoEnabled()) 
                StandbyUtil.logger.info("StandbyRedoLogsTable:addStandbyRedoLog() added standby logfile " +
                                        logFile + " size " + size);
        }
        finally
        {
            JDBCUtil.close(stmt);
        }

    }

    /**
      * Match the db name to the object
      * @param dbName to match
    */
    private DBInfo getDBInfo(String dbName)
    {
        // Linear search over the configuration by exact database name.
        DBInfo db = null;
        Enumeration dbEnum = m_configInfo.getDBEnum();
        while (dbEnum.hasMoreElements())
        {
             db = (DBInfo)dbEnum.nextElement();
             if (db.getName().equals(dbName))
                 break;
        }
        return db;
    }


    /**
     * Turn on log-apply again,
     * set the database state back to physical-apply-on
    */
    private void turnOnLogApply() throws VxxStandbyException 
    {
        // Each database is removed from the table as it is handled, so a later run starts with an
        // empty table.
        Enumeration e = m_physicalApplyOnline.keys();
        while (e.hasMoreElements())
        {
            String key  = (String)e.nextElement();
            // The state is set both on DBInfo and through the config bean, the reverse of what
            // createSRLs did.
            DBInfo dbInfo = (DBInfo)m_physicalApplyOnline.remove(key);
            if (dbInfo != null)
            {
               String objectID = dbInfo.getDBObjectID();
               String newState = "PHYSICAL-APPLY-ON";
 
               dbInfo.setState(newState);
               m_configInfo.getConfigBean().getConfigImpl().setState(
                                          objectID, newState);
               if (StandbyUtil.logger.isInfoEnabled()) 
               {
                   StandbyUtil.logger.info("\tsetting database state " + key +
                                            " to online ");
               }
            }
        } 
    }

    /*
     * Getter method
    */
    public ConfigInfo getConfig()
    {
        return m_configInfo;
    }

    //*************** TableUIDataSource implementation ****************

    /**
      *  Get the number of columns
      * @return column count
    */
    public int getColumnCount() 
    {
        // 4 or 5 as set in the constructor.
        return m_columnLength;
    }


    /**
      * Get column type
      * @param columnIndex for type
    */
    public int getColumnType(int columnIndex) 
    {
        // Indexes outside the five type entries throw ArrayIndexOutOfBoundsException.
        return s_columnTypes[columnIndex];
    }


    /**
      * Get column names
    */
    public String[] getColumnNames() 
    {
        return s_columnNames;
    }


    /**
      * Get column sorting status
      * @param columnIndex to check status for
    */
    public int getColumnSortingStatus(int columnIndex) 
    {
        // Statuses change only when sort is called.
        return m_sortingStatus[columnIndex];
    }



    /**
      * Get row count
      * @return row count
    */
    public int getRowCount() 
    {
        // One row per standby log still to be created.
        return m_neededStandbyLogs.size();
    };




    /**
      * Get data at a particular row, column
      * @param rowIndex to get value for
      * @param columnIndex to get value for
      * @return Object containing data
    */
    public Object getDataAt(int rowIndex,  int columnIndex) 
    {
        // Row and column indexes outside the table give null.
        if (rowIndex < 0 || rowIndex >= getRowCount())
        {
            return null;
        }
        if (columnIndex < 0 || columnIndex >= getColumnCount())
        {
           return null;
        }
        String[] values = (String[])m_neededStandbyLogs.elementAt(rowIndex);
        // Sizes are stored as bytes and shown in megabytes; other cells are returned as stored.
        if (columnIndex == SIZE_COLUMN_INDEX) {
            String size = values[columnIndex];
            return formatMB(size);	
        }
        else
        {
         	
            return values[columnIndex];
        }
        
    }
    
    /**
     * Bytes are divided by 1048576 and printed with one decimal, e.g. "52428800" gives "50.0";
     * zero or negative values are formatted as they are.
     */
    private String formatMB(String size){
       double value = Double.valueOf(size).doubleValue();
       if (value > 0)
    	  value = value / (1024 * 1024);
       DecimalFormat df = new DecimalFormat("0.0");    
       return df.format(value);
        
    }



    /**
     *  Convert value to boolean.
    */
    private static boolean booleanValueOf(Object value) 
    {
        // Boolean and Integer values are read directly (non-zero is true); anything else is true
        // only for "true" or "on", case ignored.
        if (value instanceof Boolean)
        {
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof Integer)
        {
            return ((Integer) value).intValue() != 0;
        }
        String str = value.toString();
        return str.equalsIgnoreCase("true") || str.equalsIgnoreCase("on");
    }
    


    /**
      *  Set data marking page as dirty
    */
    public void setDataAt(int rowIndex, int columnIndex, Object value) 
    {
        if (StandbyUtil.logger.isInfoEnabled()) 
        {
            StandbyUtil.logger.info("StandbyRedoLogsTable:setDataAt row=" + rowIndex +  
                                      " column=" + columnIndex);
        }

        // rename data if needed
        if (columnIndex == 3)
        {
            // Only the file name column (3) can be changed; writes to other columns are ignored.
            String name = (String)value;
            String[] data = (String[])m_neededStandbyLogs.elementAt(rowIndex);
            data[columnIndex] = name;
            m_neededStandbyLogs.setElementAt(data, rowIndex);
        }
    }

    /**
      *  Check if editable or not
      * @param rowIndex to check
      * @param columnIndex to check
    */
    public boolean isReadOnly(int rowIndex, int columnIndex) 
    {
        // The file name is editable unless the row shows the OMF label; size and every other
        // column are read-only.
        boolean isReadOnly  = false;
        switch (columnIndex)
        {
            case LOGFILENAME_COLUMN_INDEX:
                if (((String)getDataAt(rowIndex, columnIndex)).equals(m_DGBundle.getString("USING_OMF")))
                    isReadOnly  = true;
                break;

            case SIZE_COLUMN_INDEX:
            default:
                isReadOnly = true;
                break;
        }
        return isReadOnly;
    }
    

    /**
      *  Sort rows or dataattached to the given column.
    */
    public void sort(int columnIndex, boolean sortOrder) 
    {
            //Call the static sorting functions in Collections
        if(s_columnTypes[columnIndex] == 0)
            Collections.sort(m_neededStandbyLogs, new StringComparator(columnIndex,sortOrder));
        else if(s_columnTypes[columnIndex] == 1)
            Collections.sort(m_neededStandbyLogs, new NumericComparator(columnIndex,sortOrder));

        //Set the sorting status
        for(int index=0;index<m_sortingStatus.length;index++)
           m_sortingStatus[index] = 1;
            
       // After the rows are sorted by the column's comparator, every status is reset to 1 and the
       // sorted column gets 2 for a true sort order and 3 otherwise.
       m_sortingStatus[columnIndex] = 
           sortOrder ? 2 
                       : 3;

    }

    /**
      *  Get maximum length of a cell type
      * @param columnIndex to check maximum length of
    */
    public int getMaximumLength(int columnIndex) 
    {
        // Name, host, size and file name get 31, 31, 10 and 50; any other column, such as thread,
        // gets 5.
        int maxLength = 5;

        switch (columnIndex)
        {
        case 0: maxLength = 31; break;
        case 1: maxLength = 31; break;
        case 2: maxLength = 10;  break;
        case 3: maxLength = 50;  break;
        }
        return maxLength;

    }   

    // Helper class for holding various data
    private class DBLogInfo
    {
        /**
         * Per-database holder shared by the standby-count and needed-count steps; the group size
         * table's meaning depends on which of the two maps stores the record.
         */
        private String m_dbName;
        private String m_instanceName;
        private String m_hostName;
        private String m_defaultPath;
        private boolean m_isRAC;
        /**
         * The initial table is replaced by the constructor argument, which may be null until
         * setGroupSizes is called.
         */
        private Hashtable m_groupSizes = new Hashtable();

        public DBLogInfo(String dbName, String instanceName, String hostName, String defaultPath,
                         boolean isRAC, Hashtable groupSizes)
        {
           m_dbName = dbName;
           m_instanceName = instanceName;
           m_hostName = hostName;
           m_defaultPath = defaultPath;
           m_isRAC = isRAC;
           m_groupSizes = groupSizes;
        }

        public String getDBName() 
        {
            return m_dbName;
        }

        public String getInstanceName() 
        {
            return m_instanceName;
        }

        public String getHostName() 
        {
            return m_hostName;
        }

        public String getDefaultPath() 
        {
            return m_defaultPath;
        }

        public boolean isRAC() 
        {
            return m_isRAC;
        }

        public Hashtable getGroupSizes() 
        {
            return m_groupSizes;
        }

        /**
         * getNeededStandbyCount fills records created with null through this method.
         */
        public void setGroupSizes(Hashtable groupSizes) 
        {
            m_groupSizes = groupSizes;
        }
    }

    // Constants
    public static final String DB_CREATE_FILE_DEST          = "db_create_file_dest";
    /**
     * Parameter names read in convertNeededToVector to decide whether a database uses OMF.
     */
    public static final String DB_RECOVERY_FILE_DEST        = "db_recovery_file_dest";
    /**
     * The suffixes 1 to 5 are appended to this prefix.
     */
    public static final String DB_CREATE_ONLINE_LOG_DEST    = "db_create_online_log_dest_";
    /**
     * Values of a row's sixth slot; addStandbyRedoLog tests for OMF to omit the file name.
     */
    public static final String OMF                       = "OMF";
    public static final String NON_OMF                   = "NON_OMF";
}
