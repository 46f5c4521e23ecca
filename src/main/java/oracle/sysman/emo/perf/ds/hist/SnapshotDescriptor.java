/*
 * Holds one snapshot's end time, id and level, plus an optional begin time, in final fields that
 * are set only by the constructors. Through Timestamped and Sequenced it exposes the end time and
 * the full long id to code that orders or searches by either.
 */
package oracle.sysman.emo.perf.ds.hist;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.ds.Sequenced;
import oracle.sysman.emo.perf.hist.Timestamped;

/** 
 * Simple class for holding a snapshot id with an end time and a snap level.
 */
public class SnapshotDescriptor implements Timestamped, Sequenced
{
    protected final Timestamp m_time;
    protected final Timestamp m_beginTime;
    protected final long m_snapId;
    protected final int m_snapLevel;
    
    /**
     * The begin time stays null with this constructor and with the two-argument one below.
     */
    public SnapshotDescriptor(Timestamp time, long snap_id, int snap_level)
    { m_time = time; m_snapId = snap_id; m_snapLevel = snap_level; m_beginTime = null; }
    
    public SnapshotDescriptor(Timestamp time, long snap_id, int snap_level,Timestamp beginTime)
      { m_time = time; m_snapId = snap_id; m_snapLevel = snap_level; m_beginTime = beginTime; }

    public SnapshotDescriptor(Timestamp time, long snap_id)
    { this(time, snap_id, 0); }

    /**
     * Private, so only this class can create it: id -1, level 0, the current time, and no begin
     * time.
     */
    private SnapshotDescriptor()
    { this(new Timestamp(System.currentTimeMillis()), -1, 0); }

    public int getSnapId() { 
    	
    	// Narrows the long id to int, so ids outside the int range wrap. getSequenceNumber returns
    	// the full long.
    	int snapId = (int)m_snapId;
    	return snapId;
    	
    }
    public Timestamp getBeginTime() { return m_beginTime; }
    public Timestamp getTime() { return m_time; }
    public long getSequenceNumber() { return m_snapId; }
}
