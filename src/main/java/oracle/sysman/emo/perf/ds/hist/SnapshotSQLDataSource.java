package oracle.sysman.emo.perf.ds.hist;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emo.perf.ds.KeyedStructuredList;
import oracle.sysman.emo.perf.ds.MonitoredTarget;
import oracle.sysman.emo.perf.ds.QueryCriteria;
import oracle.sysman.emo.perf.ds.QuerySignature;
import oracle.sysman.emo.perf.ds.SQLDataSource;
import oracle.sysman.emo.perf.ds.StandardQueryCriteria;
import oracle.sysman.emo.perf.ds.StructuredList;
import oracle.sysman.emo.perf.ds.StructuredResult;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.HashedTarget;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.hist.Timestamped;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SnapshotSQLDataSource extends SQLDataSource {

  public static final String SNAPSHOTLIST_PLACEHOLDER = "$$snapshots";

  /*=========================================================================
   * Instance variables
   *=======================================================================*/

  protected final String m_schema;
  protected final MonitoredTarget m_target;
  protected final SnapshotDescriptorCache m_snapshots;
  protected final HashMap m_fileMapping;
  protected final HashMap m_objectMapping;
  protected final HashMap m_tablespaceMapping;

  /*=========================================================================
   * Constructors
   *=======================================================================*/


  public SnapshotSQLDataSource(
    MonitoredTarget target, Connection cxn, String schema)
    throws Exception
  {
    super(cxn);
    m_schema = schema;

    // Snapshot mechanism requires *specific* types of targets
    if (!(target instanceof HashedTarget)) {
      throw new Exception("Target must expose dbId, instanceNum!");
    }
    m_target = target;

    // The cache keeps a reference to this object for its queries, so it is created here, after the
    // fields it may use are set.
    m_snapshots = new SnapshotDescriptorCache(this);
    m_fileMapping = new HashMap();
    m_tablespaceMapping = new HashMap();
    m_objectMapping = new HashMap();
  }


  /*=========================================================================
   * Accessors
   *=======================================================================*/


  public String getSchema()
  {
    return m_schema;
  }


  public MonitoredTarget getMonitoredTarget()
  {
    return m_target;
  }


  public long getDbId()
  {
    return ((HashedTarget)m_target).getId();
  }


  public int getInstanceNum()
  {
    return ((HashedTarget)m_target).getNumber();
  }


  public SnapshotDescriptorCache _getSnapshotDescriptorCache()
  {
    return m_snapshots;
  }


  Connection _getConnection()
  {
    return m_cxn;
  }


  /*=========================================================================
   * Public utility methods
   *=======================================================================*/


  public QuerySignature getQuerySignature(String queryName)
  {
    return (QuerySignature)
      SnapshotSQLList.getSupportedQueries(m_target.getVersion()).get(queryName);
  }


  public SnapshotDescriptor[] getBoundingSnapshots(Interval interval)
    throws NoSuchInstanceException, InvalidIntervalException
  {
    SnapshotDescriptor[] snaps;

    // Ask snapshot cache for all snapshots within interval
    try {
      snaps = m_snapshots.getSnapshotsIn(interval);
    } catch (Throwable t) {
      ExceptionLogger logger = m_target.getLogger();
      if (logger.isErrorEnabled()) logger.logStackTrace(t);
      // Database access failed
      if (t instanceof SQLException) {
        throw new NoSuchInstanceException(getDbId(), getInstanceNum());
      }
      // Any other failure is reported as an unusable interval
      else {
        throw new InvalidIntervalException(interval);
      }
    }

    // At least two snapshots are needed to bound a delta. Only the first and last snapshots are
    // returned, so the array always has length 2.
    if (snaps.length >= 2) {
      return new SnapshotDescriptor[] {snaps[0], snaps[snaps.length-1]};
    }
    // if only one snapshot, we don't have enough info to create beg/end times
    else {
      throw new InvalidIntervalException(interval);
    }
  }


  /**
   * Given an interval that may or may not exactly correspond to the times
   * of specific snapshots, trim it so that it *does* precisely span the
   * times of the first and last snapshots within it.
   *
   * @param interval Represents a desired time range
   * @exception NoSuchInstance if the snapshots could not be read
   * @exception InvalidInterval if the interval does not contain at least
   *                            two snapshots
   * @return an Interval delimited by exactly two snapshots
   */
  public Interval getBoundingInterval(Interval interval)
    throws NoSuchInstanceException, InvalidIntervalException
  {
    SnapshotDescriptor[] snaps = getBoundingSnapshots(interval);

    return new Interval(snaps[0].getTime(), snaps[1].getTime());
  }



  /**
   * Obtain list of all recent (current) snapshots.
   *
   * @return Array of current snapshots
   */

  public SnapshotDescriptor[] getAllSnapshots()
    throws SQLException
  {
    return m_snapshots._getAllSnapshots();
  }


  /**
   * Obtain list of ending snapshot ids corresponding to all instance
   * restart times.
   *
   * @return Array of all ending snapshot ids
   */

  public SnapshotDescriptor[] getAllEndingSnapshots()
    throws SQLException
  {
    return m_snapshots._getAllEndingSnapshots();
  }


  /**
   * Obtain list of all restart times for the specified instance.
   *
   * @return Array of timestamps representing successive instance restarts
   */

  public Timestamp[] getAllRestarts()
    throws SQLException
  {
    return m_snapshots._getAllRestarts();
  }


  /**
   * Obtain list restart times for the specified instance, within
   * the time bounds of the specified interval.
   *
   * @param interval The interval of interest
   *
   * @return Array of timestamps representing successive instance restarts
   */

  public Timestamp[] getRestartsIn(Interval interval)
    throws SQLException
  {
    Timestamp[] restarts = m_snapshots._getAllRestarts();

    int nbr = restarts.length;
    ArrayList filtered = new ArrayList();

    for (int i = 0; i < nbr; i++) {
      if (interval.includes(restarts[i])) {
        filtered.add(restarts[i]);
      }
    }
    return (Timestamp[])filtered.toArray(new Timestamp[0]);
  }


  /*=========================================================================
   * Querying support
   *=======================================================================*/


  public StructuredResult query(
    QuerySignature signature, QueryCriteria criteria)
    throws Exception
  {
    PreparedStatement pstmt;

    pstmt = _createStatement(signature, criteria);

    // Parameters are bound only for the dbid-aware signature with standard criteria. Other query
    // types rely on super._instantiateCommand for their parameters.
    if (criteria instanceof StandardQueryCriteria &&
        criteria.hasQueryParameters() &&
        signature instanceof DbidQuerySignature)
    {
      _bindInputs(pstmt, (DbidQuerySignature) signature,
                  (StandardQueryCriteria) criteria);
    }
    return new StructuredResult(signature, _executeQuery(pstmt, signature));
  }


  public Map lookupFileNames(ArrayList fno, Timestamp time) {
    Map result = new HashMap();

    if (fno != null) {
      long dbId = ((HashedTarget)m_target).getId();
      int nbr = fno.size();
      // The set holds each uncached file number once, so duplicates in the input produce one bind
      // each. Entries that are not Long values are ignored.
      HashSet notCached = new HashSet();

      for (int i = 0; i < nbr; i++) {
        Object fileNo = fno.get(i);
        if (fileNo instanceof Long) {
          Object fileName = m_fileMapping.get(fileNo);
          if (fileName instanceof String) {
            result.put(fileNo, fileName);
          }
          else {
            notCached.add(fileNo);
          }
        }
      }

      nbr = notCached.size();
      if (nbr > 0) {
        // One "?" is added per distinct uncached number. For example, 3 numbers give "(?, ?, ?)".
        StringBuffer inClause = new StringBuffer("(?");
        for (int i = 1; i < nbr; i++) {
          inClause.append(", ?");
        }
        inClause.append(")");

        PreparedStatement pstmt = null;
        ResultSet rset = null;

        try {
          String fno_cmd = SnapshotSQLList.getFileMappingCommand(inClause.toString());
          pstmt = m_cxn.prepareStatement(fno_cmd);
          int arg_idx = 0;
          // The dbid occupies the first bind position, so the file numbers start at position 2.
          pstmt.setLong(++arg_idx, dbId); // set DBID parameter
          Iterator iter = notCached.iterator();
          while (iter.hasNext()) {
            pstmt.setLong(++arg_idx, ((Long)iter.next()).longValue());
          }

          rset = pstmt.executeQuery();
          while (rset.next()) {
            Long key = new Long(rset.getLong(1));
            String filename = rset.getString(2);
            String tsname = rset.getString(3);
            result.put(key, filename);
            // The file and tablespace caches are filled from the same row and share the file
            // number as key. Both are kept for the life of this object, and the time argument is
            // not used.
            m_fileMapping.put(key, filename);
            m_tablespaceMapping.put(key, tsname);
          }
        }
        catch (Exception e) {
          ExceptionLogger logger = m_target.getLogger();
          if (logger.isErrorEnabled()) {
            logger.error(e + ": " + e.getMessage());
            logger.logStackTrace(e);
          }
        }
        finally {
          JDBCUtil.close(pstmt, rset);
        }
      }
    }

    return result;
  }

  /**
   * Obtain the filename for the specified file number.
   *
   * @param fno File number
   * @return String representation of file name
   */

  public String toFileName(long fno, Timestamp time)
    throws Exception
  {
    Long key = new Long(fno);
    ArrayList list = new ArrayList(1);
    list.add(key);

    Map filenameMap = lookupFileNames(list, time);
    Object filename = filenameMap.get(key);

    return filename instanceof String ? (String)filename : "";
  }

  public String toTablespaceName(long fno, Timestamp time)
    throws Exception
  {
    Long key = new Long(fno);
    ArrayList list = new ArrayList(1);
    list.add(key);

    // Populates the tablespace cache as a side effect
    lookupFileNames(list, time);
    Object tablespace = m_tablespaceMapping.get(key);

    return tablespace instanceof String ? (String)tablespace : "";
  }


  public Map lookupObjectNames(ArrayList oids, Timestamp time) {
    Map result = new HashMap();

    if (oids != null) {
      int nbr = oids.size();
      HashSet notCached = new HashSet();

      for (int i = 0; i < nbr; i++) {
        Object oid = oids.get(i);
        if (oid instanceof Long) {
          Object names = m_objectMapping.get(oid);
          if (names instanceof String[]) {
            result.put(oid, names);
          }
          else {
            notCached.add(oid);
          }
        }
      }

      nbr = notCached.size();
      if (nbr > 0) {
        StringBuffer inClause = new StringBuffer("(?");
        for (int i = 1; i < nbr; i++) {
          inClause.append(", ?");
        }
        inClause.append(")");

        PreparedStatement pstmt = null;
        ResultSet rset = null;

        try {
          String oid_cmd = SnapshotSQLList.getObjectMappingCommand(inClause.toString());
          // Unlike the file-number lookup, object ids are bound from position 1 with no dbid
          // parameter.
          pstmt = m_cxn.prepareStatement(oid_cmd);
          int arg_idx = 0;
          Iterator iter = notCached.iterator();
          while (iter.hasNext()) {
            pstmt.setLong(++arg_idx, ((Long)iter.next()).longValue());
          }

          rset = pstmt.executeQuery();
          while (rset.next()) {
            Long key = new Long(rset.getLong(1));
            // Columns 2 to 5 of each row are stored as a four-element name array per object id.
            String[] names = new String[] {
              rset.getString(2),
              rset.getString(3),
              rset.getString(4),
              rset.getString(5)
            };
            result.put(key, names);
            m_objectMapping.put(key, names);
          }
        }
        catch (Exception e) {
          ExceptionLogger logger = m_target.getLogger();
          if (logger.isErrorEnabled()) {
            logger.error(e + ": " + e.getMessage());
            logger.logStackTrace(e);
          }
        }
        finally {
          JDBCUtil.close(pstmt, rset);
        }
      }
    }

    return result;
  }


  /**
   * Obtain the name for the object, given its oid.
   *
   * @param oid Object id
   * @return String array representing object owner, type, name, etc.
   */

  public String[] toObjectName(long oid, Timestamp time)
    throws Exception
  {
    Long key = new Long(oid);
    ArrayList list = new ArrayList(1);
    list.add(key);

    Map nameMap = lookupObjectNames(list, time);
    Object names = nameMap.get(key);

    // An unknown or failed object id yields an empty array, not null.
    return names instanceof String[] ? (String[])names : new String[0];
  }


  public String toUserName(long uid, Timestamp time)
    throws Exception
  {
    // This cast requires the connection given to the constructor to be an EMConnection.
    return ValueResolver
      .getValueResolver((EMConnection)m_cxn).getUserName(uid);
  }

  /*=========================================================================
   * Private utility methods
   *=======================================================================*/


  protected PreparedStatement _createStatement(
    QuerySignature signature, QueryCriteria criteria)
    throws Exception
  {
    PreparedStatement pstmt;

    if (signature instanceof DbidQuerySignature &&
        ((DbidQuerySignature)signature).getCursorParamPos() >= 1) {
      pstmt = m_cxn.prepareCall(_instantiateCommand(signature, criteria));
    }
    else {
      pstmt = m_cxn.prepareStatement(_instantiateCommand(signature, criteria));
    }

    return pstmt;
  }


  protected void _bindInputs(
    PreparedStatement pstmt,
    DbidQuerySignature signature,
    StandardQueryCriteria criteria)
    throws Exception
  {
    try {
      int dbidParam         = signature.getDbidParamPos();
      int instanceParam     = signature.getInstanceNumParamPos();
      int snapidListStart   = signature.getStartSnapIdParamPos();
      int snapidListEnd     = -1;
      int cursorParam       = signature.getCursorParamPos();

      Timestamped[] snapIds = null;
      if (snapidListStart > 0) {
        snapIds = criteria.getTimes();
        // The last snap-id parameter index is inclusive. For example, a start of 3 with 4
        // snapshots gives positions 3 to 6.
        snapidListEnd = snapidListStart + snapIds.length - 1;

        // Since a cursor param must be at end of params list, if
        // there is a cursor, ensure we don't bind a "regular" parameter
        // at that point
        if (cursorParam != -1) {
          // The snap-id list is capped just before the cursor out-parameter, so snapshots that do
          // not fit are not bound.
          snapidListEnd = Math.min(snapidListEnd, cursorParam-1);
        }
      }

      short[] signatureTypes = signature.getParamTypes();
      for (int i = 0; i < signatureTypes.length; i++) {
        int idx = i + 1;

        if (idx == dbidParam) {
          pstmt.setLong(idx, getDbId());
        }
        else if (idx == instanceParam) {
          pstmt.setInt(idx, getInstanceNum());
        }
        else {
          // Assumes NO ambient dbid or instance num
          int params_idx = getTypelocalParamPos(signature, i);

          // The type codes here must match those in getReturnTypes in _executeQuery: 9 long, 12
          // snap id, 17 double, 68 timestamp, 33 string and 34 string key. Unknown codes are left
          // unbound.
          switch (signatureTypes[i]) {
          case 9 :
            pstmt.setLong(idx, criteria.getLong(params_idx));
            break;
          case 12 :
            // Snap-id parameters are skipped here when a snapshot list exists, because the loop
            // after this one binds them by position.
            if (snapIds == null) {
              pstmt.setLong(idx, criteria.getTimeAsLong(params_idx));
            }
            break;
          case 17 :
            pstmt.setDouble(idx, criteria.getDouble(params_idx));
            break;
          case 68 :
            pstmt.setTimestamp(idx, criteria.getTimeAsTimestamp(params_idx));
            break;
          case 33 :
          case 34 :
            pstmt.setString(idx, criteria.getString(params_idx));
            break;
          }
        }
      } // for

      if (snapIds != null) {
        int bind_idx;

        for (bind_idx = snapidListStart; bind_idx<= snapidListEnd; bind_idx++) {
          pstmt.setInt(bind_idx,
            ((SnapshotDescriptor)snapIds[bind_idx-snapidListStart]).getSnapId());
        }

        // If there were too many snaps for the IN list,
        // bind last snapshot for remaining snapshot parameters
        if (cursorParam >= 1) {
          for (; bind_idx < cursorParam; bind_idx++) {
            pstmt.setInt(bind_idx,
              ((SnapshotDescriptor)snapIds[snapidListEnd-snapidListStart]).getSnapId());
          }
        }
      }

      if (cursorParam >= 1) {
        ((OracleCallableStatement)pstmt)
          .registerOutParameter(cursorParam, OracleTypes.CURSOR);
      }
    }
    catch (Throwable t) {
      // The statement is closed before rethrowing so that a failed bind does not leak it. The
      // caller never receives it in that case.
      JDBCUtil.close(pstmt);
      if (t instanceof Error) {
        throw (Error)t;
      }
      else if (t instanceof RuntimeException) {
        throw (RuntimeException)t;
      }
      else if (t instanceof Exception) {
        throw (Exception)t;
      }
      else {
	ExceptionLogger logger = m_target.getLogger();
	if (logger.isErrorEnabled()) logger.logStackTrace(t);
      }
    }
  }


  protected ArrayList _executeQuery(
    PreparedStatement pstmt, QuerySignature signature)
    throws Exception
  {
    ArrayList result = new ArrayList();
    ResultSet rset = null;

    try {
      pstmt.setFetchSize(100);

      int dblCount = getReturnTypeCount(signature, (short) 17);
      int intCount = getReturnTypeCount(signature, (short) 9);
      int strCount = getReturnTypeCount(signature, (short) 33);
      int keyCount = getKeySize(signature);
      short[] returnTypes = signature.getReturnTypes();

      int cursor_idx = -1;
      if (signature instanceof DbidQuerySignature) {
        cursor_idx = ((DbidQuerySignature)signature).getCursorParamPos();
        if (cursor_idx >= 1) {
          // Execute pstmt and get output cursor
          OracleCallableStatement ocstmt = (OracleCallableStatement)pstmt;
          ocstmt.execute();
          rset = ocstmt.getCursor(cursor_idx);
        }
      }

      // Don't execute pstmt if we've already got results cursor
      if (rset == null) {
        rset = pstmt.executeQuery();
      }

      // One StructuredList (or KeyedStructuredList) per row
      while (rset.next()) {
        SnapshotDescriptor times = null;
        int dblIdx = 0; double[] dblList = new double[dblCount];
        int intIdx = 0; long[] intList = new long[intCount];
        int strIdx = 0; String[] strList = new String[strCount];
        int keyIdx = 0; String[] keyList = new String[keyCount];

        for (int i = 0; i < returnTypes.length; i++) {
          switch (returnTypes[i]) {

          case 68:
            // A raw timestamp row has no snapshot id, so -1 marks the descriptor as not tied to a
            // snapshot.
            times = new SnapshotDescriptor(rset.getTimestamp(i+1), -1L);
            break;

          case 12:
            // Convert snap ID to snapshot descriptor
            times = m_snapshots.getSnapshot(rset.getInt(i+1));
            break;

          case 9:
            intList[intIdx++] = rset.getLong(i+1);
            break;

          case 17:
            dblList[dblIdx++] = rset.getDouble(i+1);
            break;

          case 33:
            strList[strIdx++] = rset.getString(i+1);
            break;

          case 34:
            keyList[keyIdx++] = rset.getString(i+1);
            break;

          } // inner switch
        } // for I

        // Only create an entry of some sort if we got a timestamp.
        if (times != null) {
          // Rows with string key columns become keyed lists, and all other rows become plain
          // lists.
          if (keyList.length > 0) { // if there are VARCHAR keys...
            result.add(new KeyedStructuredList(
              keyList, dblList, intList, strList, times));
          }
          else {
            result.add(new StructuredList(
              dblList, intList, strList, times));
          }
        }

      } // while more rows
    }
    finally {
      // The statement and result set are closed here on every path, so callers must not reuse the
      // statement after query().
      JDBCUtil.close(pstmt, rset);
    }

    return result;
  }


  public SnapshotDescriptor getSnapshot(int snapId) throws SQLException {
    return m_snapshots.getSnapshot(snapId);
  }


  public SnapshotDescriptor getSnapshot(Timestamp time) throws SQLException {
    return m_snapshots.getSnapshot(time);
  }


  public SnapshotDescriptor getLatestSnapshot() throws SQLException {
    SnapshotDescriptor[] snaps = m_snapshots._getAllSnapshots();
    // This is only guarded against null. An empty snapshot array would make the index -1.
    return snaps == null ? null : snaps[snaps.length-1];
  }


  /**
   * Whatever normal parameter processing obtains from QuerySignature.
   * Then replace sentinel with list of snapshots, and set ambient criteria
   * for execution.
   */

  protected String _instantiateCommand(
    QuerySignature signature, QueryCriteria criteria)
    throws Exception
  {
    StringBuffer command =
      new StringBuffer(super._instantiateCommand(signature, criteria));
    String result = command.toString();

    if ((signature instanceof DbidQuerySignature) &&
        (criteria instanceof StandardQueryCriteria)) {
      DbidQuerySignature sig = (DbidQuerySignature)signature;
      StandardQueryCriteria ctxt = (StandardQueryCriteria)criteria;

      if (ctxt.isIntervalBased()) {
        SnapshotDescriptor[] snaps = _chooseSnapshots(ctxt);
        if (snaps != null && snaps.length > 0) {
          int token_idx;
          // The placeholder is replaced by one "?" per chosen snapshot. For example, 3 snaps give
          // "?, ?, ?". _bindInputs later binds these in order starting at the signature's start
          // snap-id position.
          if ((token_idx = result.indexOf(SNAPSHOTLIST_PLACEHOLDER)) != -1) {
            StringBuffer inClause = new StringBuffer("?");
            int i = 0;
            for (i=0; i < snaps.length-1; i++) {
              inClause.append(',').append(' ').append('?');
            }
            result = inClause.toString();

            // Replace SS sentinel in SQL with substitute string
            command.replace(
              token_idx, token_idx + SNAPSHOTLIST_PLACEHOLDER.length(), result);

            // Save off snapshot for later when actual binding to stmt
            result = command.toString();
            // The chosen snapshots are stored in the criteria so that _bindInputs binds exactly
            // the snapshots the IN list was sized for. The statement must be created before
            // binding for this reason.
            ctxt.setTimes((Timestamped[])snaps);
          }
          else if (sig.getCursorParamPos() >= 1) {
            ctxt.setTimes((Timestamped[])snaps);
          }
        }
      }
    }

    return result;
  }


  /**
   * Identify which snapshots to use in query.
   *
   * @param ctxt Criteria
   * @return Array of snapshots to use
   */
  private SnapshotDescriptor[] _chooseSnapshots(StandardQueryCriteria ctxt)
    throws InvalidIntervalException, SQLException
  {
    SnapshotDescriptor[] snaps = m_snapshots.getSnapshotsIn(ctxt.getInterval());
    int nbrSnaps = snaps.length;
    ArrayList chosenSnaps = new ArrayList();

    // With few enough snapshots no thinning is needed, so clear the
    // sparsity and let isSparse() below short-circuit.
    if (nbrSnaps <= 49) {
      ctxt.setSparsity(0);
    }

    if (ctxt.isSparse()) {
      // The sparsity is in seconds and is converted to milliseconds. The int product overflows
      // once the sparsity exceeds about 2147483 seconds.
      int msChunk = ctxt.getSparsity() * 1000;

      // With a single snapshot nothing is chosen and an empty array is returned.
      // _instantiateCommand then leaves the placeholder unreplaced.
      if (nbrSnaps > 1) {
        int i = 0;

        // Always use the first snapshot
        SnapshotDescriptor snap = snaps[i];
        chosenSnaps.add(snap);

        // Timestamp at which next sample is needed
        long stamp = snap.getTime().getTime();
        stamp += msChunk;

        // If following snapshot falls within range msChunk,
        // skip it.  Otherwise, add another snapshot to chosen set.
        for (i = 1; i < nbrSnaps-1; i++) {
          snap = snaps[i];
          if (snap.getTime().getTime() >= stamp) {
            // Sampling advances the target by one msChunk from the previous target, not from the
            // chosen snapshot's time, so gaps do not accumulate. Example: sparsity 3600 gives
            // msChunk 3600000; with a first snapshot at t, the next ones are chosen at or after
            // t+1h, t+2h, and so on.
            chosenSnaps.add(snap);
            stamp += msChunk;
          }
        }

        // Always use the last snapshot
        snap = snaps[i];
        chosenSnaps.add(snap);
      }
    }
    else {
      // All snaps are chosen
      for (int i = 0; i < nbrSnaps; i++) {
        chosenSnaps.add(snaps[i]);
      }
    }

    return (SnapshotDescriptor[])
      chosenSnaps.toArray(new SnapshotDescriptor[chosenSnaps.size()]);
  }
}
