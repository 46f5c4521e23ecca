/*
 * Caches the snapshot descriptors and instance restart times that belong to one dbid and instance
 * of a SnapshotSQLDataSource, and fills them with a single query in _freshen. Every public
 * accessor is synchronized and reloads first when isValid reports the cache as not loaded,
 * explicitly invalidated, or older than five minutes. The id and time lookups also reload when
 * asked for something newer than the last snapshot loaded. _freshen rebuilds three collections
 * together: the snapshots in query order, the sorted set of restart times, and the snapshots after
 * which the restart time changes. The interval searches treat those lists as ascending by time.
 */
package oracle.sysman.emo.perf.ds.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/** 
 * A cache for holding snapshot descriptors retrieved from a 
 * SnapshotSQLDataSource.  At the front end there is an assumption that
 * once retrieved the snapshots either do not change or change very 
 * infrequently. */
public class SnapshotDescriptorCache
{
    private SnapshotSQLDataSource m_src;
    /**
     * Descriptors in the order the query returned them; after _freshen, m_snapCount equals its
     * size.
     */
    private ArrayList m_snapshots;
    /**
     * A TreeSet keeps restart times sorted and drops duplicates, so many snapshots that share one
     * restart time add a single entry.
     */
    private Set m_restarts;
    /**
     * Snapshots whose successor row carries a later restart time, meaning the last snapshot of
     * each earlier database session.
     */
    private ArrayList m_endingSnapshots;
    /**
     * Index of the last successful getSnapshot match, where the next search begins; _freshen
     * resets it to 0.
     */
    private int m_recentHit;
    private int m_snapCount;
    /**
     * Last row read by _freshen; getSnapshot compares the requested id or time with it to decide
     * whether newer data must be loaded.
     */
    private SnapshotDescriptor m_lastSnap;
    /**
     * Wall-clock milliseconds at the end of the last successful _freshen; isValid measures
     * staleness from it.
     */
    private long m_lastQueryTime;
    private boolean m_valid;
    
    /**
     * 60 * 1000 * 5 = 300,000 milliseconds.
     */
    private static final long CACHE_TIMEOUT_LIMIT =
        60 * 1000L * 5; // five minutes

    /**
     * Starts invalid, so the first accessor call triggers _freshen.
     */
    SnapshotDescriptorCache(SnapshotSQLDataSource src)
    {
        m_src = src;
        m_snapshots = new ArrayList(100);
        m_restarts  = new TreeSet();
        m_endingSnapshots = new ArrayList();
        m_valid     = false;
        m_recentHit = 0;
        m_snapCount = 0;
        m_lastSnap  = null;
    }

    SnapshotDescriptorCache(SnapshotSQLDataSource src,
                            long[] snapshot_ids,
                            Timestamp[] snapshot_times,
                            Timestamp[] restart_times)
    {
        this(src);
        if (snapshot_ids != null && snapshot_times != null) {
            // Pairs ids with times up to the shorter array; an id whose time is null is dropped
            // along with it.
            int ord_count = Math.min(snapshot_ids.length, snapshot_times.length);
            for (int i = 0; i < ord_count; i++) {
                Timestamp time = snapshot_times[i];
                if (time != null)
                    m_snapshots.add(new SnapshotDescriptor(time, snapshot_ids[i]));
            }
        }
        if (restart_times != null) {
            for (Timestamp time : restart_times)
                if (time != null)
                    m_restarts.add(time);
        }
        // Marks the cache valid without running any query.
        m_valid = true;
    }

    SnapshotDescriptorCache(SnapshotSQLDataSource src,
                            long[] snapshot_ids,
                            Timestamp[] snapshot_times,
                            Timestamp[] restart_times,
                            int [] snapLevels)
    {
        this(src);
        if (snapshot_ids != null && snapshot_times != null) {
            int ord_count = Math.min(snapshot_ids.length, snapshot_times.length);
            for (int i = 0; i < ord_count; i++) {
                Timestamp time = snapshot_times[i];
                if (time != null)
                    m_snapshots.add(new SnapshotDescriptor(time, snapshot_ids[i],snapLevels[i]));
            }
        }
        if (restart_times != null) {
            for (Timestamp time : restart_times)
                if (time != null)
                    m_restarts.add(time);
        }
        m_valid = true;
    }

    /**
     * The _getAll methods test the m_valid field directly rather than calling isValid, so the
     * five-minute limit does not cause a reload here.
     */
    synchronized SnapshotDescriptor[] _getAllSnapshots()
        throws SQLException
    {
        if (!m_valid)
            _freshen();
        // toArray fills a new array, so callers cannot change the cached list, but they share the
        // descriptor objects.
        return (SnapshotDescriptor[])m_snapshots.toArray(new SnapshotDescriptor[0]);
    }
    
    synchronized SnapshotDescriptor[] _getAllEndingSnapshots()
        throws SQLException
    {
        if (!m_valid)
            _freshen();
        return (SnapshotDescriptor[]) m_endingSnapshots.toArray(new SnapshotDescriptor[0]);
    }
    

    synchronized Timestamp[] _getAllRestarts()
        throws SQLException
    {
        if (!m_valid)
            _freshen();
        // Times come out in ascending order because they are copied from the TreeSet.
        return (Timestamp[]) new ArrayList(m_restarts).toArray(new Timestamp[m_restarts.size()]);
    }

    /**
     * Returns times in the same order as getSnapIds returns ids, so index i of each refers to the
     * same snapshot.
     */
    public synchronized Timestamp[] getTimestamps()
        throws SQLException
    {
        if (!isValid())
            _freshen();
        int count = m_snapshots.size();
        Timestamp[] times = new Timestamp[count];
        for (int i = 0; i < count; i++)
            times[i] = ((SnapshotDescriptor) m_snapshots.get(i)).getTime();
        return times;
    }

    public synchronized int[] getSnapIds()
        throws SQLException
    {
        if (!isValid())
            _freshen();
        int count = m_snapshots.size();
        int[] snap_ids = new int[count];
        for (int i = 0; i < count; i++)
            snap_ids[i] = ((SnapshotDescriptor) m_snapshots.get(i)).getSnapId();
        return snap_ids;
    }


    /**
     * Returns an empty array when either bound is null, the cache is empty (max index -1), the
     * start is not before the end, or the interval lies wholly after the last or before the first
     * snapshot.
     */
    public synchronized SnapshotDescriptor[] getSnapshotsIn(Interval interval)
        throws SQLException
    {
        if (!isValid())
            _freshen();
        
        int min_snap_index = 0;
        int max_snap_index = m_snapshots.size() - 1;
                
        Timestamp t_min = interval.getStartTime();
        Timestamp t_max = interval.getEndTime();
         
        
        if (!(t_min != null && t_max != null &&
              0 <= min_snap_index && 0 <= max_snap_index &&
              t_min.before(t_max) &&
              !(t_min.after(((SnapshotDescriptor)m_snapshots.get(max_snap_index)).getTime()) ||
                t_max.before(((SnapshotDescriptor) m_snapshots.get(min_snap_index)).getTime()))))
            return new SnapshotDescriptor[0];
        
        Timestamp snap_i_t  =
            ((SnapshotDescriptor)m_snapshots.get(max_snap_index)).getTime();
        Timestamp snap_im1_t = null;

        // Moves the upper index down to the earliest snapshot at or after t_max. With times 10,
        // 20, 30, 40 and the interval 15..25, it steps from 40 to 30 and stops there because 25 is
        // after 20. The earlier range check guarantees t_max is not before index 0, so the loop
        // never reads index -1.
        while (t_max.before(snap_i_t) &&
               !t_max.after(snap_im1_t =
                ((SnapshotDescriptor)m_snapshots.get(max_snap_index - 1)).getTime())) {
            max_snap_index --; snap_i_t = snap_im1_t;
        }

        int infl_snap_index = max_snap_index;
        // Moves down to the last snapshot at or before t_min, or to index 0. For 15..25 it passes
        // 30 and 20 and stops at 10, so the result 10, 20, 30 brackets the whole interval.
        while (t_min.before(snap_i_t) && infl_snap_index > 0) {
            infl_snap_index --;
            snap_i_t =
                ((SnapshotDescriptor)m_snapshots.get(infl_snap_index)).getTime();
        }
        
        int snap_count = max_snap_index - infl_snap_index + 1;
        SnapshotDescriptor[] snaps_in_interval =
            new SnapshotDescriptor[snap_count];
        
        for (int i = 0; i < snap_count; i++)
            snaps_in_interval[i] =
                (SnapshotDescriptor) m_snapshots.get(i + infl_snap_index);
        
        return snaps_in_interval;
    }

    /**
     * Uses the same bracketing search as getSnapshotsIn, but over the session-ending snapshots
     * only.
     */
    public synchronized SnapshotDescriptor[] getEndingSnapshotsIn(Interval interval)
        throws SQLException
    {
        if (!isValid())
            _freshen();
        
        int min_snap_index = 0;
        int max_snap_index = m_endingSnapshots.size() - 1;
                
        Timestamp t_min = interval.getStartTime();
        Timestamp t_max = interval.getEndTime();
         
        
        if (!(t_min != null && t_max != null &&
              0 <= min_snap_index && 0 <= max_snap_index &&
              t_min.before(t_max) &&
              !(t_min.after(((SnapshotDescriptor)m_endingSnapshots.get(max_snap_index)).getTime()) ||
                t_max.before(((SnapshotDescriptor) m_endingSnapshots.get(min_snap_index)).getTime()))))
            return new SnapshotDescriptor[0];
        
        Timestamp snap_i_t  =
            ((SnapshotDescriptor)m_endingSnapshots.get(max_snap_index)).getTime();
        Timestamp snap_im1_t = null;

        while (t_max.before(snap_i_t) &&
               !t_max.after(snap_im1_t =
                ((SnapshotDescriptor)m_endingSnapshots.get(max_snap_index - 1)).getTime())) {
            max_snap_index --; snap_i_t = snap_im1_t;
        }

        int infl_snap_index = max_snap_index;
        
        while (t_min.before(snap_i_t) && infl_snap_index > 0) {
            infl_snap_index --;
            snap_i_t =
                ((SnapshotDescriptor)m_endingSnapshots.get(infl_snap_index)).getTime();
        }
        
        int snap_count = max_snap_index - infl_snap_index + 1;
        SnapshotDescriptor[] snaps_in_interval =
            new SnapshotDescriptor[snap_count];
        
        for (int i = 0; i < snap_count; i++)
            snaps_in_interval[i] =
                (SnapshotDescriptor) m_endingSnapshots.get(i + infl_snap_index);
        
        return snaps_in_interval;
    }


    public synchronized SnapshotDescriptor getSnapshot(int snap_id)
        throws SQLException
    {
        SnapshotDescriptor snap_desc = null;

        // Reloads when the cache is invalid, when nothing has been loaded, or when the id is
        // beyond the last loaded one; each request for an unknown higher id therefore runs the
        // query again.
        if (!isValid())
            _freshen();
        else if (m_lastSnap == null || snap_id > m_lastSnap.getSnapId())
            _freshen();
        
        if (m_snapCount > 0) {
            // Checks the last hit first, then scans the rest, wrapping around. With 5 entries and
            // m_recentHit 3, it tries 3, then 4, 0, 1 and 2. It returns null if nothing matches.
            snap_desc = (SnapshotDescriptor)m_snapshots.get(m_recentHit);
            if (snap_desc.getSnapId() != snap_id) {
                snap_desc = null;
                // Scan the rest of the cache, wrapping around to the last hit.
                int stop_index = m_recentHit;
                for (int i = (m_recentHit + 1) % m_snapCount; i != stop_index && snap_desc == null; i = (i + 1) % m_snapCount) {
                    snap_desc = (SnapshotDescriptor) m_snapshots.get(i);
                    if (snap_desc.getSnapId() == snap_id)
                        m_recentHit = i;
                    else
                        snap_desc = null;
                }
            }
        }

        return snap_desc;
    }

    public synchronized SnapshotDescriptor getSnapshot(Timestamp time)
        throws SQLException
    {
        SnapshotDescriptor snap_desc = null;

        // A null time returns null without checking validity or touching the cache.
        if (time != null) {

            if (!isValid())
                _freshen();
            else if (m_lastSnap == null || time.after(m_lastSnap.getTime()))
                _freshen();
            if (m_snapCount > 0) {
                snap_desc = (SnapshotDescriptor)m_snapshots.get(m_recentHit);
                // Matching uses exact Timestamp equality, including nanoseconds, so a time that
                // falls between snapshots yields null.
                if (!time.equals(snap_desc.getTime())) {
                    snap_desc = null;
                    // Scan the rest of the cache, wrapping around to the last hit.
                    int stop_index = m_recentHit;
                    for (int i = (m_recentHit + 1) % m_snapCount; i != stop_index && snap_desc == null; i = (i + 1) % m_snapCount) {
                        snap_desc = (SnapshotDescriptor) m_snapshots.get(i);
                        if (time.equals(snap_desc.getTime()))
                            m_recentHit = i;
                        else
                            snap_desc = null;
                    }
                }
            }
        }

        return snap_desc;
    }

    public synchronized boolean isValid()
    {
        // Impose the five-minute time-limit on the freshness of
        // the cache.
        if (m_valid) {
            if (System.currentTimeMillis() - m_lastQueryTime > CACHE_TIMEOUT_LIMIT) {
                ExceptionLogger logger = new ExceptionLogger("em.database.snapshots");
                if (logger.isDebugEnabled())
                    logger.debug("Snapshot cache has become stale.");
                // Once timed out, m_valid stays false until the next _freshen succeeds.
                m_valid = false;
            }
        }
        return m_valid;
    }

    public synchronized void invalidate()
    {
        ExceptionLogger logger = new ExceptionLogger("em.database.snapshots");
        if (logger.isDebugEnabled())
            logger.debug("Caller explicitly invalidated the snapshot cache.");
        // Forces the next accessor call to query the database again.
        m_valid = false;
    }

    private void _freshen()
        throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rset = null;
        try {
            EMConnection con = (EMConnection)m_src._getConnection();
            String allSnapshotsSQL;
            // Chooses the query by database version; the pre-10.1.0 query also needs the schema
            // name from the source.
            boolean is10gOrHigher = con.isVersionEqualOrHigher("10.1.0");
            if (is10gOrHigher)
 		allSnapshotsSQL =
                    SnapshotSQLList.getAllSnapsOf10iTargetQuery();
            else
            	allSnapshotsSQL =
                    SnapshotSQLList.getAllSnapsOf9iTargetQuery(m_src.getSchema());
 	    

            stmt = con.prepareStatement(allSnapshotsSQL);
            stmt.setFetchSize(100);
            // Binds the dbid and the instance number as parameters 1 and 2 for either query.
            stmt.setLong(1, m_src.getDbId());
            stmt.setInt(2, m_src.getInstanceNum());
            rset = stmt.executeQuery();
            
            // The collections are cleared only after the query has executed, so if preparing or
            // executing it throws, the previous contents and m_valid stay as they were.
            m_snapshots.clear();       // cleaning snapshot cache
            m_restarts.clear();        // Cleaning snapshot restart time before freshen them
            m_endingSnapshots.clear(); // Cleaning ACTUAL_ENDINGSNAPSHOTS before freshen them.
            m_snapCount = 0;
            m_recentHit = 0;
            
            Timestamp last_restart_time = null;
            SnapshotDescriptor last_snap_desc = null;
            Timestamp begin_time = null ;
            
            while (rset.next()) {
         	
                // Column 5 is read only on 10.1.0 or higher; on older versions begin_time stays
                // null.
                if (is10gOrHigher)
		    begin_time = rset.getTimestamp(5); // Getting the 10g begin time
                m_lastSnap =
                 
                    new SnapshotDescriptor(rset.getTimestamp(2), // TIME
                                           rset.getLong(1),      // SNAP_ID
                                           rset.getInt(3),       // SNAP_LEVEL
                                           begin_time);          //10g BEGIN_TIME
                
                m_snapshots.add(m_lastSnap);
                m_snapCount++;
                // Column 4 is added to the set for every row; the TreeSet collapses repeats.
                Timestamp restart_time = rset.getTimestamp(4);
                m_restarts.add(restart_time);
                //
                // If the previous and the current restart times are in different
                // database sessions, then save the previous snapshot descriptor
                // as an one that ends a database session.
                //
                if (last_restart_time != null &&
                    last_restart_time.before(restart_time))
                    m_endingSnapshots.add(last_snap_desc);
                last_restart_time = restart_time;
                // Assign this snapshot descriptor to be the one we've seen previously.
                last_snap_desc = m_lastSnap;
                // Cleaning the begin_time for New snapshot.
                begin_time = null;
            }
            
            // The time stamp and the valid flag are set only after every row has been read.
            m_lastQueryTime = System.currentTimeMillis();
            m_valid = true;
        } finally {
            // Closes the statement and result set even when the query or the row loop throws.
            JDBCUtil.close(stmt, rset);
        }
    }
    
}
