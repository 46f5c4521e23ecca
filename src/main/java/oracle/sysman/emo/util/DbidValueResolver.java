/*
 * Resolves ids to names, and names back to numbers, for the wait events, statistics and parameters
 * of one database, identified by the dbid and connection given at construction. Each lookup loads
 * its whole category from the database on first use into HashMaps held on the instance, then
 * answers from memory; later calls never query again. A SQL failure is logged and leaves the maps
 * partly or wholly empty, so lookups then return null or -1 rather than throw.
 */
package oracle.sysman.emo.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

class DbidValueResolver
{
    /**
     * Stores the dbid that every loader binds as its only parameter, and the connection that the
     * loaders query; nothing is read until the first lookup.
     */
    DbidValueResolver(long dbid, EMConnection conn)
    {
        m_dbid = dbid;
        m_conn = conn;
    }

    // Event
    String getEventNameFromId(long eventId)
    {
        // -1 matches DbConst.CPU_EVENT and is answered without touching the cache or the database.
        if(eventId == -1)
        {
            return "CPU";  // handle CPU events in an ad hoc fashion
        }
        else
        {
            _setUpWaits10i();
            // Returns null for an id absent from dba_hist_event_name for this dbid, or for any id
            // if the load failed.
            return (String)m_waitEventIdToNameMap10i.get(new Long(eventId));
        }
    }

    /**
     * _setUpWaits10i
     * this routine handles 10i wait events.  It fills in the
     * m_waitEventIdToNameMap10i map with a mapping from wait event
     * IDs to names.
     */
    private void _setUpWaits10i()
    {
        // initialize if needed
        if(m_waitEventIdToNameMap10i == null)
        {
            // The map is filled locally and assigned only after the query, so even a failed load
            // installs a map, possibly empty, and is not retried.
            HashMap map = new HashMap();
            // set up initial state
            PreparedStatement ps = null;
            ResultSet rs = null;
            try
            {
                ps = m_conn.prepareStatement(
                    "select event_id, event_name from "
                    + "dba_hist_event_name where dbid = ?");
                ps.setLong(1, m_dbid);
                rs = ps.executeQuery();
                while(rs.next())
                {
                    long id=0L;
                    int i = 1;
                    id = rs.getLong(i++);
                    String name = rs.getString(i++);
                    if(name != null)
                        name = name.intern(); // space optimization 
                    map.put(new Long(id), name);
                }
            }
            catch(SQLException e)
            {
                s_log.error(e, e);
            }
            finally
            {
                JDBCUtil.close(ps, rs);
            }
            m_waitEventIdToNameMap10i = map;
        }
    }

    // Statistic
    String getStatisticName(long statNum)
    {
        _ensureStatMaps();
        // Null for a number not returned by ResolverSQLList.statisticNameSQL for this dbid.
        return (String)m_statNumToName.get(new Long(statNum));
    }
    /**
     * Returns -1 when the name is unknown or the statistic maps failed to load; names are matched
     * exactly, including case.
     */
    long getStatisticNumber(String statName)
    {
        _ensureStatMaps();
        Long asLong = (Long)m_statNameToNum.get(statName);
        if(asLong != null)
        {
            return asLong.longValue();
        }
        else
        {
            return -1L;
        }
    }

    private void _ensureStatMaps()
    {
        // Both maps are created before the query, so a failure leaves them non-null and this load
        // is not attempted again for this resolver.
        if(m_statNumToName == null || m_statNameToNum == null)
        {
            m_statNumToName = new HashMap();
            m_statNameToNum = new HashMap();
            EMConnection conn = m_conn;
            PreparedStatement ps = null;
            ResultSet rs = null;
            try
            {
                ps = conn.prepareStatement(ResolverSQLList.statisticNameSQL);
                ps.setLong(1, m_dbid);
                rs = ps.executeQuery();
                Long statNum = null;
                String statName = null;
                while(rs.next())
                {
                    statNum = new Long(rs.getLong(1));
                    statName = rs.getString(2);
                    m_statNumToName.put(statNum, statName);
                    // For a name that appears more than once, the reverse map keeps the last
                    // number read.
                    m_statNameToNum.put(statName, statNum);
                }
            }
            catch(Exception e)
            {
                if(s_log.isEnabledFor(Priority.ERROR))
                    s_log.error(e, e);
            }
            finally
            {
                JDBCUtil.close(ps, rs);
            }
        }
    }

    // Parameters
    /**
     * getParameterName
     * Returns the parameter name for the given parameter number,
     * read once from the database and cached.
     *
     * @param paramNum the parameter number to look up
     */
    String getParameterName(long paramNum)
    {
        _ensureParamMaps();
        // Null for an unknown number or after a failed load.
        return (String)m_paramNumToName.get(new Long(paramNum));
    }

    /**
     * Mirrors getStatisticNumber over the parameter maps: -1 for an unknown name or when the maps
     * are not loaded.
     */
    long getParameterNumber(String paramName)
    {
        _ensureParamMaps();
        Long asLong = (Long)m_paramNameToNum.get(paramName);
        if(asLong != null)
        {
            return asLong.longValue();
        }
        else
        {
            return -1L;
        }
    }

    private void _ensureParamMaps()
    {
        if(m_paramNumToName == null || m_paramNameToNum == null)
        {
            m_paramNumToName = new HashMap();
            m_paramNameToNum = new HashMap();
            EMConnection conn = m_conn;
            PreparedStatement ps = null;
            ResultSet rs = null;
            try
            {
                ps = conn.prepareStatement(ResolverSQLList.parameterNameSQL);
                ps.setLong(1, m_dbid);
                ps.setFetchSize(100);  // small batches
                rs = ps.executeQuery();
                Long paramNum = null;
                String paramName = null;
                while(rs.next())
                {
                    paramNum = new Long(rs.getLong(1));
                    paramName = rs.getString(2);
                    m_paramNumToName.put(paramNum, paramName);
                    // As with statistics, a duplicate parameter name keeps the last number read.
                    m_paramNameToNum.put(paramName, paramNum);
                }
            }
            catch(Exception e)
            {
                if(s_log.isEnabledFor(Priority.ERROR))
                    s_log.error(e, e);
            }
            finally
            {
                JDBCUtil.close(ps, rs);
            }
        }
    }

    //fields
    private long m_dbid;  // dbid for the current session
    /**
     * This class does not close the connection; the first lookup in any category needs it to still
     * be open.
     */
    private EMConnection m_conn; // connection for the current sesion

    // Event cache
    private HashMap m_waitEventIdToNameMap10i;

    // Parameter cache
    private HashMap m_paramNumToName;
    private HashMap m_paramNameToNum;

    // Statistic cache
    private HashMap m_statNumToName;
    private HashMap m_statNameToNum;

    // logging
    private static Category s_log =
        Category.getInstance("em.db");
}
