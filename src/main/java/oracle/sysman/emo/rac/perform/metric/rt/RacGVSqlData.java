/*
 * Samples per-instance SQL statement statistics from gv$sql across a cluster and accumulates them
 * into a list of DbSortEntry objects keyed by SQL id and instance name. Each getSample call
 * fetches the connection from the collector thread again and reloads the inherited instance-name
 * table when needed. It can also turn a supplied SQL text into an id, or an address plus hash, to
 * filter the query. Result rows either add new entries or update existing ones with the sample
 * timestamp, so the list keeps growing across calls and is read through getInstList.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emo.perf.bean.sql.SqlUtil;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.rt.DbFilterConstants;
import oracle.sysman.emo.perf.metric.rt.DbSortEntry;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RacGVSqlData extends RacSubMetric implements DbFilterConstants
{
    public static final String INSTNAME= "instName";
    public static final String SQLID= "sqlId";
    /**
     * These six names follow the order of the metricsSnaps slots 0 to 5 that getSample fills: disk
     * reads, buffer gets, executions, sharable memory, sorts and parse calls.
     */
    public static final String DISKREADS="diskReads";
    public static final String BUFFERGETS="bufferGets";
    public static final String EXECUTIONS="executions";
    public static final String SHARABLEMEM="sharableMem";
    public static final String SORTS="sorts";
    public static final String PARSECALLS="parseCalls";
    /**
     * Constructs a <code>RacGVSqlData</code> object.
     *
     * @param thread  The metric collector thread that uses this object.
     *
     */
    public RacGVSqlData(MetricCollectorThread thread) throws Exception
    {
        super(thread);
        // This is only the initial connection, because getSample fetches it from the thread again
        // on every call.
        m_connection = (Connection)thread.getConnection();
        m_instList= new ArrayList();
    }


    /**
     * Collects the per-instance gv$sql statistics, optionally restricted to
     * the SQL statement described by the given map.
     *
     * @param timeStamp the time stamp of these collected metrics.
     * @param sqlText   a map holding the SQL text and database user, or null.
     */
    public void getSample(Date timeStamp, Object sqlText) throws Exception
    {
        long st = System.currentTimeMillis();

        long timeStampTS = timeStamp.getTime();
        m_connection = (Connection)getCollectorThread().getConnection();
        // With no connection the method returns without sampling, and m_instList keeps whatever
        // earlier samples stored.
        if (m_connection == null)
            return;
        
        // The table is reloaded when it is missing or its size differs from m_totalInsts; for
        // example, a 3-entry table with 4 instances triggers a reload.
        if(m_instsNameTable == null || m_instsNameTable.size() != m_totalInsts)
            populateInstTable(m_connection);
 
        String sqlIdStr = null;
        String sqlHashStr = null;
        String sqlAddrStr = null;
 
        HashMap parseResult = null;
        if (sqlText != null)
        {
            HashMap sqlTextMap = null;
            sqlTextMap = (HashMap)sqlText;

            String sqlTextStr = null;
            String dbUser = null;
            if (sqlTextMap != null)
            {
                sqlTextStr = (String)sqlTextMap.get(SqlUtil.SQL_TEXT);
                dbUser = (String) sqlTextMap.get(SqlUtil.DB_USER);
                //parse the SQL text for sqlid, hash value and address
                if (sqlTextStr != null && !sqlTextStr.equals(""))
                {
                    // Only non-empty text is parsed; a null map, null text or empty text leaves
                    // all three identifiers null, so the unfiltered query runs.
                    parseResult = new HashMap();
                    try
                    {
                        // call the SQLUtil method to parse the
                        // SQL text and obtain the SQL Id, SQL Address and SQL 
                        // hash
                        SqlUtil.parseSqlText((EMConnection) m_connection, 
                                dbUser, sqlTextStr, parseResult);
                        if (parseResult != null)
                        {
                            sqlIdStr = (String)parseResult.get(SqlUtil.SQL_ID);
                            sqlAddrStr = (String)parseResult.get(SqlUtil.SQL_ADDR);
                            sqlHashStr = (String)parseResult.get(SqlUtil.SQL_HASH);
                        }
                    }
                    catch(Exception ex)
                    {
                        // The parse error is logged and swallowed, so sampling continues over all
                        // of gv$sql instead of failing.
                        RacTargetUtil.logStackTrace(s_log,
                                "Exception in RacGVSqlData.parseSqlText: " +
                                ex.toString(),ex);
                    }
                }
            }
        }


        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            // The unfiltered statement is the default. A SQL id replaces it with the sql_id
            // filter. Otherwise the address and hash must both be present to use the address
            // filter, and having just one of them falls back to unfiltered.
            stmt = m_connection.prepareStatement(RacSqlStats10g);
            if(sqlIdStr != null)
            {
                stmt.close();
                stmt = m_connection.prepareStatement(RacSqlStats10g+RacSqlStats1);
                stmt.setString(1, sqlIdStr);
            }
            else if (sqlAddrStr !=null && sqlHashStr!=null)
            {
                stmt.close();
                // The 9i query aliases address as sql_id, so the row loop's findColumn("sql_id")
                // works for either query.
                stmt = m_connection.prepareStatement(RacSqlStats9i+RacSqlStats2);
                stmt.setString(1, sqlAddrStr);
                stmt.setString(2, sqlHashStr);
            }
            rs = stmt.executeQuery();
            // One array is reused for every row; each row overwrites all six slots before the
            // array is passed to DbSortEntry.
            long[] metricsSnaps = new long[MAX_COLUMNS];
            for(int i=0; i<MAX_COLUMNS; i++)
                metricsSnaps[i]= 0;
            while (rs.next())
            {
                //Get sql_id from results
                int idx = rs.findColumn("sql_id");
                String sql_id = rs.getString(idx);
                //get inst_id from results
                idx = rs.findColumn("inst_id");
                String instNumStr= rs.getString(idx);
                // A non-numeric inst_id throws here and reaches the catch below. An id missing
                // from the name table gives a null instName, which still forms part of the key.
                Integer instId =new Integer(instNumStr);
                String instName=(String)m_instsNameTable.get(instId);
                idx = rs.findColumn("disk_reads");
                metricsSnaps[0] = rs.getLong(idx);
                idx = rs.findColumn("buffer_gets");
                metricsSnaps[1] = rs.getLong(idx);
                idx = rs.findColumn("executions");
                metricsSnaps[2] = rs.getLong(idx);
                idx = rs.findColumn("sharable_mem");
                metricsSnaps[3] = rs.getLong(idx);
                idx = rs.findColumn("sorts");
                metricsSnaps[4] = rs.getLong(idx);
                idx = rs.findColumn("parse_calls");
                metricsSnaps[5] = rs.getLong(idx);
                DbSortEntry snapSortKey = new DbSortEntry(sql_id, instName);
                // indexOf compares with equals, so a match depends on DbSortEntry equality for the
                // pair (sql_id, instName). The search is linear in the list size for each row.
                int indx = m_instList.indexOf(snapSortKey);
                if (indx == -1 )
                {
                    DbSortEntry snapSortEntry = 
                        new DbSortEntry(sql_id, instName, 
                                        metricsSnaps, MAX_COLUMNS, 
                                        timeStampTS);
                    m_instList.add(snapSortEntry);
                }
                else
                {
                    DbSortEntry dbSortEntry = 
                        (DbSortEntry) m_instList.get(indx);
                    dbSortEntry.updateSortEntry(metricsSnaps, MAX_COLUMNS, 
                                                timeStampTS);
                }
            }
            // The logged time is measured from method entry, so it includes SQL parsing and query
            // execution as well as the loop.
            if (s_log.isInfoEnabled())
                s_log.info("## RacGVSqlData:looping through result set takes:" +
                           (System.currentTimeMillis() - st));
        }
        catch(Exception e)
        {
            // The error is logged and then rethrown to the caller; the finally block closes the
            // statement and result set either way.
            RacTargetUtil.logStackTrace(s_log, "Exception in RacGVSqlData.getSample: " + e.toString(), e);
            throw e;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }
    /*
    This method returns the List object which has the DbSortEntry objects which have the data for
    the metrics.
    */
    public List getInstList()
    {
        return m_instList;
    }
    /**
     * Entries are only added or updated in this code, never removed, so the list holds every
     * statement and instance pair seen in earlier samples.
     */
    private ArrayList m_instList = null;
    private Connection m_connection=null;
    /**
     * Six matches the statistic columns read per row and the snapshot array size handed to
     * DbSortEntry.
     */
    private static final int MAX_COLUMNS =6;

    private static final String RacSqlStats10g = "SELECT sql_id, inst_id, " +
            "disk_reads, buffer_gets, executions, sharable_mem, sorts, " + 
            "parse_calls from gv$sql ";   
    private static final String RacSqlStats9i = "SELECT address as sql_id, " +
            "inst_id, disk_reads, buffer_gets, executions, sharable_mem, " + 
            "sorts, parse_calls from gv$sql ";   
    /**
     * These suffixes are appended to the base queries, which end with a space, so the combined SQL
     * stays well formed.
     */
    private static final String RacSqlStats1 = " where sql_id=?";
    private static final String RacSqlStats2 = " where address=? and" +
            " hash_value=?";

    private static Category s_log = Category.getInstance("db.rac");
}
