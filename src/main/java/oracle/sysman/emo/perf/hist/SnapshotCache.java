/*
 * Holds the snapshot ids and times of one database id and instance, or passes every call to a
 * SnapshotDescriptorCache when it is built with one. In local mode, the list is seeded from arrays
 * or loaded by _freshen with a query picked by a connection feature flag. Each public read first
 * calls isValid, which lets the data expire 30 minutes after the last query, and reloads when it
 * is no longer valid. Every public method is synchronized, so reloads and reads of the shared list
 * happen under the instance lock.
 */
package oracle.sysman.emo.perf.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.sysman.emo.perf.ds.hist.SnapshotDescriptor;
import oracle.sysman.emo.perf.ds.hist.SnapshotDescriptorCache;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class SnapshotCache
{
  /**
   * When non-null, all six public methods forward to it and the local fields go unused; the
   * one-argument constructor leaves m_snapshots null.
   */
  private SnapshotDescriptorCache m_delegate;

  private HistoricalDataService m_svc;

  private long m_dbId;

  private int m_instanceNum;

  /**
   * getSnapshotsIn walks this list assuming it is in ascending time order.
   */
  private ArrayList m_snapshots; // TimestampAndSnapIDSet objects

  /**
   * Set only after a query has read all of its rows; isValid measures the timeout from here.
   */
  private long m_lastQueryTime;

  private boolean m_valid;

  /**
   * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
   */
  private static final long CACHE_TIMEOUT_LIMIT = 30 * 60 * 1000; // Milliseconds

  public SnapshotCache(SnapshotDescriptorCache delegate)
  {
    m_delegate = delegate;
  }

  public SnapshotCache(HistoricalDataService svc, long dbId, int instanceNum)
  {
    m_svc = svc;
    m_dbId = dbId;
    m_instanceNum = instanceNum;
    m_snapshots = new ArrayList(100);
    m_valid = false;
    m_delegate = null;
  }

  public SnapshotCache(HistoricalDataService svc, long dbId, int instnum, int[] snap_ids,
      Timestamp[] times)
  {
    this(svc, dbId, instnum);

    if (snap_ids != null && times != null)
    {
      // Pairs entries by index up to the shorter array and skips null times, so a skipped time
      // drops its id as well.
      int numSnaps = Math.min(snap_ids.length, times.length);
      for (int i = 0; i < numSnaps; i++)
      {
        if (times[i] != null)
        {
          m_snapshots.add(new TimestampAndSnapIDSet(times[i], snap_ids[i]));
        }
      }
      // Marked valid only when both arrays were given; otherwise the first read triggers a query.
      m_valid = true;
    }
  }

  public synchronized Timestamp[] getTimestamps() throws SQLException
  {
    if (m_delegate != null)
      return m_delegate.getTimestamps();

    if (!isValid())
      _freshen();

    int sz = m_snapshots.size();
    Timestamp[] out = new Timestamp[sz];

    for (int i = 0; i < sz; i++)
      out[i] = ((TimestampAndSnapIDSet) m_snapshots.get(i)).getTimestamp();

    return out;
  }

  public synchronized int[] getSnapIds() throws SQLException
  {
    if (m_delegate != null)
      return m_delegate.getSnapIds();

    if (!isValid())
      _freshen();

    int sz = m_snapshots.size();
    int[] out = new int[sz];

    for (int i = 0; i < sz; i++)
      out[i] = ((TimestampAndSnapIDSet) m_snapshots.get(i)).getSnapID();

    return out;
  }

  /**
   * Matches the timestamp exactly with equals and returns -1 when no snapshot has that time.
   */
  public synchronized int getSnapIdForTimestamp(Timestamp m_time) throws SQLException
  {
    if (m_delegate != null)
      return m_delegate.getSnapshot(m_time).getSnapId();

    if (!isValid())
      _freshen();

    int sz = m_snapshots.size();
    TimestampAndSnapIDSet timestampAndSnapID;
    for (int i = 0; i < sz; i++)
    {
      timestampAndSnapID = ((TimestampAndSnapIDSet) m_snapshots.get(i));
      if (m_time.equals(timestampAndSnapID.getTimestamp()))
        return timestampAndSnapID.getSnapID();
    }
    return -1;
  }

  public synchronized TimestampAndSnapIDSet[] getSnapshotsIn(Interval m_range) throws SQLException
  {
    if (m_delegate != null)
    {
      SnapshotDescriptor[] sds = m_delegate.getSnapshotsIn(m_range);
      int l = sds.length;
      TimestampAndSnapIDSet[] out = new TimestampAndSnapIDSet[sds.length]; 
                          
      for (int i = 0, j = l; i < j; i++)
        {
        // Copies the begin time, end time and id of each descriptor into the local pair type.
        out[i] = new TimestampAndSnapIDSet(sds[i].getBeginTime(), sds[i].getTime(), sds[i].getSnapId());
        }
      return out; 
    }

    if (!isValid())
      _freshen();

    int s = 0;
    int e = m_snapshots.size() - 1;
    Timestamp startTime = m_range.getStartTime();
    Timestamp endTime = m_range.getEndTime();

    TimestampAndSnapIDSet[] out;

    // Assumes a list sorted by time; an empty cache yields an empty result.
    if (e >= 0 && startTime != null && endTime != null && startTime.before(endTime)
        && !startTime.after(((TimestampAndSnapIDSet) m_snapshots.get(e)).getTimestamp())
        && !endTime.before(((TimestampAndSnapIDSet) m_snapshots.get(s)).getTimestamp()))
    {
      Timestamp aStart = ((TimestampAndSnapIDSet) m_snapshots.get(s)).getTimestamp();

      // Moves s to the last snapshot at or before startTime; with times 10, 20, 30, 40 and start
      // 25, s stops at 20, so the result keeps a snapshot before the range.
      while (startTime.after(aStart) && !startTime.before(((TimestampAndSnapIDSet) m_snapshots.get(s + 1)).getTimestamp()))
      {
        s++;
        aStart = ((TimestampAndSnapIDSet) m_snapshots.get(s)).getTimestamp();
      }

      Timestamp bEnd = ((TimestampAndSnapIDSet) m_snapshots.get(e)).getTimestamp();

      // Moves e back to the first snapshot at or after endTime; with end 33, e stays at 40, so
      // times 10 to 40 with range 25 to 33 give 20, 30, 40.
      while (endTime.before(bEnd) && !endTime.after(((TimestampAndSnapIDSet) m_snapshots.get(e - 1)).getTimestamp()))
      {
        e--;
        bEnd = ((TimestampAndSnapIDSet) m_snapshots.get(e)).getTimestamp();
      }

      out = new TimestampAndSnapIDSet[e - s + 1];

      for (int x = 0, k = e - s + 1; x < k; x++)
        out[x] = ((TimestampAndSnapIDSet) m_snapshots.get(x + s));
    }
    else
    {
      out = new TimestampAndSnapIDSet[0];
    }

    return out;
  }

  /**
   * Has a side effect: once the timeout has passed, it clears the flag so the caller reloads.
   */
  public synchronized boolean isValid()
  {
    if (m_delegate != null)
      return m_delegate.isValid();

    if (m_valid)
    {
      long timeSinceQueryMillis = System.currentTimeMillis() - m_lastQueryTime;

      if (timeSinceQueryMillis > CACHE_TIMEOUT_LIMIT)
      {
        if (HistoricalDataService.s_log.isEnabledFor(Priority.DEBUG))
          HistoricalDataService.s_log.debug(" - SnapshotCache.isValid  cache being invalidated");
        m_valid = false;
      }
    }

    return m_valid;
  }

  /**
   * In local mode, the next read queries again.
   */
  public synchronized void invalidate()
  {
    if (m_delegate != null)
      m_delegate.invalidate();
    else
      m_valid = false;
  }

  /**
   * Called only from synchronized methods, so the caller holds the lock while the list is cleared
   * and refilled.
   */
  private void _freshen() throws SQLException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      boolean is10i = m_svc._getConnection().isFeatureEnabled(0);

      String query = (is10i)
          ? DataServiceSQLList.allSnapsOfTargetQuery10i
          : DataServiceSQLList.getAllSnapsOfTargetQuery(m_svc.getStatspackSchemaName());

      ps = m_svc._getConnection().prepareStatement(query);
      // The query binds the database id as parameter 1 and the instance number as parameter 2.
      ps.setLong(1, m_dbId);
      ps.setInt(2, m_instanceNum);
      rs = ps.executeQuery();

      // replace the previously cached snapshots instead of appending to them
      m_snapshots.clear();

      while (rs.next())
      {
        Timestamp beginTime = null;

        // Only the query used when the feature is enabled supplies a begin time in column 3;
        // otherwise each entry's begin time is null.
        if (is10i)
        {
          beginTime = rs.getTimestamp(3); // TIME_BEGIN
        }

        m_snapshots.add(new TimestampAndSnapIDSet(beginTime, rs.getTimestamp(2), rs.getInt(1)));
        // TIME and SNAP_ID
      }

      // The query time and the valid flag are set only after all rows are read; if a SQLException
      // is thrown, they keep their old values, and the finally block closes the statement and
      // result set either way.
      m_lastQueryTime = System.currentTimeMillis();
      m_valid = true;
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  } // _freshen()
} // class SnapshotCache
