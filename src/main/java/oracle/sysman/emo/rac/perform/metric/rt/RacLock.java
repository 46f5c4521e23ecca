/*
 * Builds and runs the cluster-wide lock query for the RAC lock metric. getSQL assembles the
 * statement from fragments in RacLockSql, choosing dictionary tables or catalog views by the
 * connection's privileges and a column list by database version. getBGSQL supplies the
 * background-process lookup. getInstNameTable loads an instance-number-to-name map once per object
 * and caches it in a field for later calls.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emo.perf.metric.rt.DbLockManagerQuery;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RacLock extends DbLockManagerQuery{
     
    /**
     * Instance number (Integer) to instance name; null until the first getInstNameTable call, then
     * reused.
     */
    private Hashtable m_instsNameTable= null;
    private static Category s_log = Category.getInstance( "db.rac");

    
    protected Hashtable getInstNameTable()  {
        if (m_instsNameTable != null) {
            return m_instsNameTable;
        }
        long t1 = System.currentTimeMillis();
        s_log.info("## start retrieving lock info!");

        PreparedStatement ps = null;
        ResultSet rs         = null;
        Connection con       = null;
        
        try {
            con = (Connection)(getCollectorThread().getConnection());
            // The table is created before the query runs, so if the query fails an empty or
            // partial table is cached and returned on later calls without retrying.
            m_instsNameTable = new Hashtable();
            ps = con.prepareStatement( RacGVStatsData.instQuery );
            rs = ps.executeQuery();
            
            for( ; rs.next();) {
                // Column 1 (instance number) is the key and column 2 the name; a repeated number
                // overwrites the earlier name.
                m_instsNameTable.put( new Integer(rs.getInt(1)), 
                                       rs.getString(2) );
            }           
        } catch (Exception e) {                    
            RacTargetUtil.logStackTrace( s_log, "ERROR in RacLock.getData(): "+e.toString(), e );          
        } finally {
            // Connection, statement and result set are closed whether the query succeeded or
            // threw.
            JDBCUtil.close( con,ps, rs );
        } 
        s_log.info("## takes:"+ (System.currentTimeMillis()-t1));
        return m_instsNameTable;
    }
    
    
    protected String getSQL( int noCri, EMConnection conn )
    {
        String prolog=null;
        if (conn.hasAdditionalDbappsPrivs()) {
            prolog = RacLockSql.getLocksSqlPart0;
        } else {
            prolog = RacLockSql.getLocksSqlPart0NoPrivs;
        }
        // Fragments join in this order: select list, inner from/where, optional MR filter, then
        // the text that closes the subquery and joins object names. For example, noCri=1 on a
        // version-10 database with extra privileges gives Part0 + Part1_10g + NoMR + Part2.
        String sql = prolog + 
                     (conn.isVersionEqualOrHigher("10")?RacLockSql.getLocksSqlPart1_10g:RacLockSql.getLocksSqlPart1)+
                              ((noCri!=0)? RacLockSql.getLocksSqlNoMR : "");
        
        if (conn.hasAdditionalDbappsPrivs()) {
            sql = sql + RacLockSql.getLocksSqlPart2;
        } else {
            sql = sql + RacLockSql.getLocksSqlPart2NoPrivs;
        }
        return sql;
    }

    protected  String getBGSQL() {
        return RacLockSql.getLocksBackgroundNames;
    }



}
