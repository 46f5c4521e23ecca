/*
 * Keeps an in-memory registry of database instances, each keyed by a database id plus an instance
 * number, with the startup times recorded for it and a snapshot cache. Rows are fed one at a time
 * through addRow: a row for a known pair appends a restart, and any other row creates a new entry.
 * Name and host lookups scan the list in insertion order, and the set-returning getters gather
 * distinct values in a HashSet and return null, not an empty array, when nothing matches. The
 * lone-instance accessors need exactly one entry, and the interval restart search walks each
 * restart list in order, treating it as ascending by time.
 */
package oracle.sysman.emo.perf.hist;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class HistoricalDBTargets {
  /**
   * Holds HistoricalDBTarget entries, at most one per dbId and instNum pair, because addRow looks
   * the pair up before adding.
   */
  private ArrayList m_dbTargets = new ArrayList();

  class HistoricalDBTarget {
    protected long m_dbId;
    protected int m_instNum;
    protected String m_hostName;
    protected String m_dbName;
    protected String m_instName;
    /**
     * Restarts in the order added; the first is the startup from the row that created the entry.
     */
    protected ArrayList m_restarts;
    protected SnapshotCache m_snapshots;

    protected HistoricalDBTarget(HistoricalDataService dataService,
                        long dbId, int instNum,
                        Timestamp startup, String hostName,
                        String dbName, int startupSnapID,
                        String instName) {
      m_dbId = dbId;
      m_instNum = instNum;
      m_hostName = hostName;
      m_dbName = dbName;
      m_instName = instName;
      m_restarts = new ArrayList(5);
      addRestart(startup, startupSnapID);
      // The cache is built for the same dbId and instNum; through the shorter constructor it
      // receives a null data service.
      m_snapshots = new SnapshotCache(dataService, m_dbId, m_instNum);
    }

    protected HistoricalDBTarget(long dbId, int instNum,
                        Timestamp startup, String hostName,
                        String dbName, int startupSnapID,
                        String instName)
    {
      this((HistoricalDataService) null, dbId, instNum,
           startup, hostName, dbName, startupSnapID, instName);
    }

    protected void addRestart(Timestamp restart, int snapshotID) {
      m_restarts.add(new TimestampAndSnapIDSet(restart, snapshotID));
    }
  }


  protected HistoricalDBTargets() {
  }



  protected void addRow (HistoricalDataService dataService,
                         long dbId, int instNum,
                         Timestamp startup, String hostName,
                         String dbName, int snapID, String instName)
  {
    try {
      // A repeated pair only records another restart; the host, database and instance names of
      // later rows are not stored.
      _lookupInstance(dbId, instNum).addRestart(startup, snapID);
    }
    catch (NoSuchInstanceException e) {
      // Reaching this branch is how a new pair is detected, so each new instance keeps the names
      // from its first row.
      m_dbTargets.add(new HistoricalDBTarget(dataService, dbId, instNum,
                                             startup, hostName, dbName,
                                             snapID, instName));
    }
  }



  public long getLoneDbId() throws  NoSuchInstanceException {
    // Both zero entries and several entries throw, for example two instances of one database.
    if (m_dbTargets.size() != 1) {
      throw new NoSuchInstanceException();
    }
    return ((HistoricalDBTarget) m_dbTargets.get(0)).m_dbId;
  }

  public int getLoneInstanceNumber() throws  NoSuchInstanceException {
    if (m_dbTargets.size() != 1) {
      throw new NoSuchInstanceException();
    }
    return ((HistoricalDBTarget) m_dbTargets.get(0)).m_instNum;
  }

  public int[] getSnapIdsIn(Interval in)
    throws  SQLException, NoSuchInstanceException
  {
    // Each lone accessor repeats the size check, so both throw together when the list does not
    // hold exactly one entry.
    return getSnapIdsIn(getLoneDbId(), getLoneInstanceNumber(), in);
  }

  public int[] getSnapIdsIn(long dbId, int instNum, Interval in)
    throws  SQLException, NoSuchInstanceException
  {
    TimestampAndSnapIDSet[] tss =
      _lookupInstance(dbId, instNum).m_snapshots.getSnapshotsIn(in);
    // Ids keep the order in which the cache returns the snapshots.
    int[] snapIds = new int[tss.length];
    for (int ii = 0; ii < tss.length; ii++) {
      snapIds[ii] = tss[ii].getSnapID();
    }
    return snapIds;
  }


  public long getDbId(String dbName) {
    HistoricalDBTarget target = null;
    Iterator targetsIter = m_dbTargets.iterator();
    while (targetsIter.hasNext()) {
      target = (HistoricalDBTarget) targetsIter.next();
      // The first match in insertion order wins; entries with a null name never match, and -1 is
      // returned when none match.
      if (target.m_dbName != null && target.m_dbName.equals(dbName))
        return target.m_dbId;
    }

    return -1;
  }

  public long getDbId(String hostName, String instName) {
    HistoricalDBTarget target = null;
    Iterator targetsIter = m_dbTargets.iterator();
    while (targetsIter.hasNext()) {
      target = (HistoricalDBTarget) targetsIter.next();
      // Both the instance name and the host name must match the same entry.
      if (target.m_instName != null && target.m_instName.equals(instName) &&
          target.m_hostName != null && target.m_hostName.equals(hostName))
        return target.m_dbId;
    }

    return -1;
  }

  public int[] getInstNum(long dbId) {
    int retVal[] = null;
    // Values are collected in a HashSet, so the returned array has no set order.
    HashSet targets = new HashSet();
    HistoricalDBTarget target;
   
    Iterator targetsIter = m_dbTargets.iterator();
    while (targetsIter.hasNext()) {
      target = (HistoricalDBTarget)targetsIter.next();
      if (target.m_dbId == dbId)
        targets.add(new Integer(target.m_instNum));
    }

    // With no entry for dbId the method returns null.
    if (targets.size() > 0) { 
      retVal = new int[targets.size()];
      Iterator it = targets.iterator();
      int i = 0;
      while (it.hasNext()) {
        retVal[i++] = ((Integer)it.next()).intValue();
      }
    }
   
    return retVal;
  }

  public String[] getHostNames() {
    String retVal[] = null;
    HashSet hosts = new HashSet();
    HistoricalDBTarget target;
   
    Iterator targetsIter = m_dbTargets.iterator();
    while (targetsIter.hasNext()) {
      target = (HistoricalDBTarget)targetsIter.next();
      if (target.m_hostName != null)
        hosts.add(target.m_hostName);
    }

    // The array order follows HashSet iteration, not insertion or sorting.
    if (hosts.size() > 0)
      retVal = (String[])hosts.toArray (new String[hosts.size()]);
   
    return retVal;
  }

  public String[] getInstNames() {
    String retVal[] = null;
    HashSet names = new HashSet();
    HistoricalDBTarget target;
   
    Iterator targetsIter = m_dbTargets.iterator();
    while (targetsIter.hasNext()) {
      target = (HistoricalDBTarget)targetsIter.next();
      if (target.m_instName != null)
        names.add(target.m_instName);
    }

    if (names.size() > 0)
      retVal = (String[])names.toArray (new String[names.size()]);
   
    return retVal;
  }
 
  public String[] getInstNames(String hostName) {
    String retVal[] = null;
    HashSet names = new HashSet();
    HistoricalDBTarget target;
   
    Iterator targetsIter = m_dbTargets.iterator();
    while (targetsIter.hasNext()) {
      target = (HistoricalDBTarget)targetsIter.next();
      if (target.m_hostName != null && target.m_hostName.equals(hostName) &&
          target.m_instName != null)
        names.add(target.m_instName);
    }

    if (names.size() > 0)
      retVal = (String[])names.toArray(new String [names.size()]);
   
    return retVal;
  }

  public String[] getDBNames() {
    String retVal[] = null;
    HashSet dbNames = new HashSet();
    HistoricalDBTarget target;
   
    Iterator targetsIter = m_dbTargets.iterator();
    while (targetsIter.hasNext()) {
      target = (HistoricalDBTarget)targetsIter.next();
      if (target.m_dbName != null)
        dbNames.add(target.m_dbName);
    }

    if (dbNames.size() > 0)
      retVal = (String[])dbNames.toArray(new String[dbNames.size()]);
   
    return retVal;
  }

  public String[] getDBNames(String hostName) {
    String retVal[] = null;
    HashSet dbNames = new HashSet();
    HistoricalDBTarget target;
   
    Iterator targetsIter = m_dbTargets.iterator();
    while (targetsIter.hasNext()) {
      target = (HistoricalDBTarget)targetsIter.next();
      if (target.m_hostName != null && target.m_hostName.equals(hostName) &&
          target.m_dbName != null)
        dbNames.add(target.m_dbName);
    }

    if (dbNames.size() > 0)
      retVal = (String[])dbNames.toArray(new String [dbNames.size()]);
   
    return retVal;
  }

  public TimestampAndSnapIDSet[] getStartupTimesAndSnapId
    (long dbId, int instNum)
    throws NoSuchInstanceException
  {
    // Returns a new array, so callers cannot change the stored restart list through it.
    ArrayList restarts = _lookupInstance(dbId, instNum).m_restarts;
    return (TimestampAndSnapIDSet[])
      restarts.toArray(new TimestampAndSnapIDSet[restarts.size()]);
  }

  protected TimestampAndSnapIDSet[] getStartupTimesAndSnapId
    (long dbId, int instNum, Interval interval)
    throws  SQLException, NoSuchInstanceException
  {

    // Needs at least one snapshot in the interval, or the indexing below fails; validate calls
    // this only after counting two or more.
    TimestampAndSnapIDSet []tsArr =
      _lookupInstance(dbId, instNum).m_snapshots.getSnapshotsIn(interval);
    // The first and last snapshots are taken as the interval's earliest and latest.
    TimestampAndSnapIDSet startSnap = tsArr[0];
    TimestampAndSnapIDSet endSnap = tsArr[tsArr.length-1];

    ArrayList restarts = _lookupInstance(dbId, instNum).m_restarts;
    TimestampAndSnapIDSet []retTsArr = null;

    int firstRestartInx = -1;
    int lastRestartInx = -1;

    // Find the last restart at or before the start snapshot
    int i;
    // Example: restarts at times 10, 20 and 30 with the start snapshot at 25 stop at i=2 with
    // firstRestartInx=1, the restart at 20.
    for (i = 0; i < restarts.size(); i++) {
      if (((TimestampAndSnapIDSet)restarts.get(i)).getTimestamp().
          compareTo(startSnap.getTimestamp()) > 0) {
        firstRestartInx = i-1;
        break;
      }
      else if (i == restarts.size()-1) {
        // No restart after the start snapshot; the last one applies
        firstRestartInx = i;
      }
    }

    // Stays -1 when the list is empty or the very first restart is later than the start snapshot,
    // so no restart covers the interval start.
    if (firstRestartInx == -1) {
      throw new NoSuchInstanceException();
    }

    // If the first loop ran to the end without breaking, i equals the size, the second loop is
    // skipped, and first and last stay equal.
    lastRestartInx = firstRestartInx;

    // Find the last restart at or before the end snapshot
    for (;i < restarts.size(); i++) {
      // Continues from the first restart after the start snapshot; in the example, an end snapshot
      // at 35 sets lastRestartInx to 2.
      if (((TimestampAndSnapIDSet)restarts.get(i)).getTimestamp().
          compareTo(endSnap.getTimestamp()) > 0) {
        lastRestartInx = i-1;
        break;
      }
      else if (i == restarts.size()-1) {
        lastRestartInx = i;
        break;
      }
    }

    // No restart falls inside the interval, which is reported as null rather than an empty array.
    if (firstRestartInx == lastRestartInx) {
      return null;
    }

    // The restart in effect at the interval start is excluded; the example yields one element, the
    // restart at 30.
    retTsArr = new TimestampAndSnapIDSet[lastRestartInx-firstRestartInx];
    // Set the restart times between first and last restart timestamps
    // if any available

    for (i = 0; i < retTsArr.length; i++) {
      // The +1 skips that starting restart, so only restarts inside the interval are copied.
      retTsArr[i] = (TimestampAndSnapIDSet)(restarts.get(firstRestartInx+i+1));
    }

    return retTsArr;
  }


  public SnapshotCache getInstanceSnapshots(long dbId, int instNum)
    throws SQLException, NoSuchInstanceException
  {
    return _lookupInstance(dbId, instNum).m_snapshots;
  }

  public void setInstanceSnapshots(long dbId, int instNum, SnapshotCache cache)
       throws NoSuchInstanceException
  {
    // Replaces the cache for this instance only; the restart list is unchanged.
    _lookupInstance(dbId, instNum).m_snapshots = cache;
  }


  private HistoricalDBTarget _lookupInstance(long dbId, int instNum)
    throws  NoSuchInstanceException
  {
    HistoricalDBTarget target = null;
    for (Iterator targetsIter=m_dbTargets.iterator();
         targetsIter.hasNext(); )
    {
      Object obj = targetsIter.next();
      // Returns the first entry whose id and instance number both match.
      if (obj instanceof HistoricalDBTarget &&
          (((HistoricalDBTarget) obj).m_dbId == dbId &&
           ((HistoricalDBTarget) obj).m_instNum == instNum))
      {
        target = ((HistoricalDBTarget) obj);
        break;
      }
    }
    if (target == null) {
      // The exception carries the requested pair; addRow depends on this throw to decide when to
      // create an entry.
      throw new NoSuchInstanceException(dbId, instNum);
    }

    return(target);
  }

}
