package oracle.sysman.emo.perf.metric.rt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.ash.AshClientDimension;
import oracle.sysman.emo.perf.metric.ash.AshFileDimension;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.ash.AshObjDimension;
import oracle.sysman.emo.perf.metric.ash.AshProcessedData;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSMADimension;
import oracle.sysman.emo.perf.metric.ash.AshSessionDimension;
import oracle.sysman.emo.perf.metric.ash.AshSqlDimension;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Wait activity rolled up by dimension (WAIT_ROLLUP) for databases whose
 * active session history is not used, and for SGA targets. At each
 * collection the sessions on CPU or in a non-idle wait are sampled (from
 * v$session and v$session_wait, or from the agent's SGA samples), the samples
 * of the detail window (the last five minutes) are kept, and each result
 * carries them rolled up like ASH_ROLLUP: an AshProcessedData with the SQL,
 * session, file, object, service/module/action and client dimensions.
 */
public class DbWaitRollup extends MetricCached
{
  public DbWaitRollup()
  {
  }

  protected MetricResult getData(Date dateCollectedFor, Object context)
    throws Exception
  {
    long sampleTime = dateCollectedFor.getTime();

    try
    {
      LinkedList samples;
      // The target type picks the source: agent SGA samples for SGA targets, a session query for
      // the others.
      if (SGA_TARGET_TYPE.equals(getCollectorThread().getTarget().getTargetType()))
        samples = _getSgaSamples();
      else
        samples = _getSessionSamples(sampleTime);

      AshProcessedData data;
      // The window is also cleared by suspending(), so both paths lock it.
      synchronized (m_window)
      {
        // newest first, like the ASH slices
        while (samples.size() > 0)
          m_window.addFirst(samples.removeFirst());

        // samples that left the window
        long windowStart = sampleTime - DbAshSubMetric.WINDOW_WIDTH_MILLI;
        // Trimming from the tail relies on the newest-first order: the first sample still inside
        // the window stops it. A sample exactly at windowStart is dropped.
        while (m_window.size() > 0 &&
               ((AshRawData)m_window.getLast()).getSampleTime() <= windowStart)
          m_window.removeLast();

        // The whole window is rolled up again at every collection, not just the new samples.
        data = _rollup((AshRawData[])m_window.toArray(new AshRawData[m_window.size()]));
      }

      MetricResult result = new MetricResult();
      result.setTypeHdr(s_header);
      result.setComputeTime(sampleTime);
      result.setDataObject(data);

      setMetricResult(result);
      return result;
    }
    catch (Exception ex)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error(ex, ex);
      // When sampling fails, the exception escapes before the window is touched, so the window
      // keeps its earlier samples.
      throw ex;
    }
  }

  protected MetricResult createEmptyMetric(long time)
  {
    MetricResult result = new MetricResult();
    result.setTypeHdr(s_header);
    result.setComputeTime(time);
    // Rolling up no samples gives empty dimensions rather than a null data object.
    result.setDataObject(_rollup(new AshRawData[0]));
    return result;
  }

  public void suspending()
  {
    super.suspending();
    synchronized (m_window)
    {
      m_window.clear();
    }
    // With no last agent date, the next SGA collection reads the whole history again, refilling
    // the cleared window.
    m_lastSgaDate = null;
  }

  //---------------------------------------------------------------------------
  // Sampling
  //---------------------------------------------------------------------------

  /**
   * One sample of the sessions of the instance, taken at the given time.
   */
  private LinkedList _getSessionSamples(long sampleTime) throws Exception
  {
    LinkedList list = new LinkedList();
    EMConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      conn = (EMConnection)getCollectorThread().getConnection();
      stmt = conn.prepareStatement(WaitSQLList.waitEventsPre10i);
      stmt.setFetchSize(100);
      rs = stmt.executeQuery();

      while (rs.next())
      {
        String state = rs.getString(WaitSQLList.COLUMN_PRE10I_CPU_INDICATOR);
        String event = rs.getString(WaitSQLList.COLUMN_PRE10I_EVENT_NAME);
        // "C" marks a session on CPU; any other session is classified by its wait event.
        int stateIdx = "C".equals(state) ? AshHelper.CPU_IDX
                                         : AshHelper.getWaitStateIndexForEvent(event, conn);
        if (stateIdx == AshHelper.IDLE_IDX)
          continue;

        // A null p1 becomes zero, so the file number taken from it in _createSample is never read
        // from null.
        BigDecimal p1 = rs.getBigDecimal(WaitSQLList.COLUMN_PRE10I_FILE_NUM);
        list.add(_createSample(stateIdx,
                               event,
                               rs.getLong(WaitSQLList.COLUMN_PRE10I_SESSIONID),
                               rs.getLong(WaitSQLList.COLUMN_PRE10I_SERIAL_NUMBER),
                               rs.getLong(WaitSQLList.COLUMN_PRE10I_USERID),
                               rs.getString(WaitSQLList.COLUMN_PRE10I_PROGRAM),
                               rs.getString(WaitSQLList.COLUMN_PRE10I_SQLHASH),
                               (p1 == null) ? BigInteger.ZERO : p1.toBigInteger(),
                               sampleTime));
      }
    }
    finally
    {
      // The connection is closed along with the statement and result set.
      JDBCUtil.close(conn, stmt, rs);
    }
    return list;
  }

  /**
   * The agent's samples of the waiting sessions newer than the last one
   * taken, oldest first; the rows have the columns of the sessions query.
   */
  private LinkedList _getSgaSamples()
  {
    LinkedList list = new LinkedList();

    DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
    EMDClient client = target.getEMDClient();
    if (client == null)
      return list;

    // the whole window at first, then the latest sample
    ArrayList payloads = SGASubMetricUtils.getPayloads(
        SGASubMetricUtils.getData(client, target.getTargetName(), "oracle_database",
                                  m_lastSgaDate == null ? "WAITEVENTSHISTORY" : "WAITEVENTS"));
    if (payloads == null)
      return list;

    // Starting from the last date keeps it unchanged when no newer sample arrives.
    Date newest = m_lastSgaDate;
    // the agent gives the newest sample first
    for (int p = payloads.size() - 1; p >= 0; p--)
    {
      Object[] payload = (Object[])payloads.get(p);
      Date date = (Date)payload[1];
      // Samples not newer than the last one taken are skipped, so overlapping reads are not
      // counted twice.
      if (m_lastSgaDate != null && !date.after(m_lastSgaDate))
        continue;
      if (newest == null || date.after(newest))
        newest = date;

      ArrayList rows = SGASubMetricUtils.getPayloadRows((String)payload[0]);
      for (int i = 0; rows != null && i < rows.size(); i++)
      {
        ArrayList row = (ArrayList)rows.get(i);
        // Rows too short to hold the 1-based CPU indicator column are skipped; columns beyond a
        // row's end read as null or 0.
        if (row.size() <= WaitSQLList.COLUMN_PRE10I_CPU_INDICATOR - 1)
          continue;

        String state = _col(row, WaitSQLList.COLUMN_PRE10I_CPU_INDICATOR);
        String event = _col(row, WaitSQLList.COLUMN_PRE10I_EVENT_NAME);
        int stateIdx = "C".equals(state) ? AshHelper.CPU_IDX
            : AshHelper.getWaitStateIndexForClass(WaitsList.getWaitClass(event, SGA_RELEASE));
        if (stateIdx == AshHelper.IDLE_IDX)
          continue;

        list.add(_createSample(stateIdx,
                               event,
                               _num(row, WaitSQLList.COLUMN_PRE10I_SESSIONID),
                               _num(row, WaitSQLList.COLUMN_PRE10I_SERIAL_NUMBER),
                               _num(row, WaitSQLList.COLUMN_PRE10I_USERID),
                               _col(row, WaitSQLList.COLUMN_PRE10I_PROGRAM),
                               _col(row, WaitSQLList.COLUMN_PRE10I_SQLHASH),
                               BigInteger.valueOf(_num(row, WaitSQLList.COLUMN_PRE10I_FILE_NUM)),
                               date.getTime()));
      }
    }
    m_lastSgaDate = newest;

    return list;
  }

  /** the value of a 1-based column of an agent row, null when missing */
  private static String _col(ArrayList row, int column)
  {
    // Columns are 1-based, like the query's columns; a column past the end of the row gives null.
    if (column - 1 >= row.size())
      return null;
    return ((String)row.get(column - 1)).trim();
  }

  private static long _num(ArrayList row, int column)
  {
    String value = _col(row, column);
    try
    {
      // A missing or non-numeric value gives 0.
      return (value == null) ? 0L : Long.parseLong(value);
    }
    catch (NumberFormatException e)
    {
      return 0L;
    }
  }

  private static AshRawData _createSample(int stateIdx, String event, long sid, long serial,
                                          long userId, String program, String sqlHash,
                                          BigInteger p1, long sampleTime)
  {
    AshRawData data = new AshRawData();
    // Each sample stands for one session at one time.
    data.setCount(1);
    data.setWaitStateIdx(stateIdx);
    // A CPU sample is recorded under the AshHelper.CPU event, whatever the event column holds.
    data.setWaitEvent(stateIdx == AshHelper.CPU_IDX ? AshHelper.CPU : event);
    // before the active session history, a statement is known by its hash value
    data.setSqlId(sqlHash == null ? "0" : sqlHash);
    data.setSqlPlanHash(AshHelper.INVALID_SQL_PLAN_HASH);
    data.setSessionId(sid);
    data.setSessionSerialNumber(serial);
    data.setUserId(userId);
    data.setProgram(program);
    data.setModule(null);
    data.setAction(null);
    data.setClientID(null);
    data.setSampleTime(sampleTime);
    data.setP1(p1);
    data.setP2(BigInteger.ZERO);
    data.setP3(BigInteger.ZERO);
    // p1 of the I/O waits is the file number
    data.setFileNum(stateIdx == AshHelper.USER_IO_IDX || stateIdx == AshHelper.SYSTEM_IO_IDX
                    ? p1.intValue() : 0);
    // No object or block is known for these samples, so both are -1.
    data.setObjNum(-1);
    data.setBlockNum(-1);
    return data;
  }

  //---------------------------------------------------------------------------
  // Rollup
  //---------------------------------------------------------------------------

  /**
   * The samples rolled up through the dimensions, in the slots of
   * ASH_ROLLUP (AshHelper.SQL_DIMENSION ... CLIENT_DIMENSION).
   */
  private static AshProcessedData _rollup(AshRawData[] samples)
  {
    AshSqlDimension sqlDim = new AshSqlDimension();
    AshSessionDimension sessionDim = new AshSessionDimension();
    AshFileDimension fileDim = new AshFileDimension();
    AshObjDimension objDim = new AshObjDimension();
    AshSMADimension smaDim = new AshSMADimension();
    AshClientDimension clientDim = new AshClientDimension();

    sqlDim.processHierarchies(samples);
    sessionDim.processHierarchies(samples);
    fileDim.processHierarchies(samples);
    objDim.processHierarchies(samples);
    smaDim.processHierarchies(samples);
    clientDim.processHierarchies(samples);

    AshProcessedData data = new AshProcessedData(AshHelper.TOTAL_DIMENSION_COUNT);
    data.setDimensionData(AshHelper.SQL_DIMENSION, (DimensionData) sqlDim.getData(0));
    data.setDimensionData(AshHelper.SESSION_DIMENSION, (DimensionData) sessionDim.getData(0));
    data.setDimensionData(AshHelper.FILE_DIMENSION, (DimensionData) fileDim.getData(0));
    data.setDimensionData(AshHelper.OBJ_DIMENSION, (DimensionData) objDim.getData(0));
    data.setDimensionData(AshHelper.SMA_DIMENSION, (DimensionData) smaDim.getData());
    data.setDimensionData(AshHelper.CLIENT_DIMENSION, (DimensionData) clientDim.getData());
    return data;
  }

  //--------------
  // MEMBERS
  //--------------

  /** The samples of the detail window, newest first. */
  private LinkedList m_window = new LinkedList();

  /** The time of the last agent sample taken (SGA targets). */
  private Date m_lastSgaDate = null;

  //--------------
  // STATICs
  //--------------

  private static final String SGA_TARGET_TYPE = "oracle_database_sga";

  /** The release whose wait class tables name the classes of SGA events. */
  private static final String SGA_RELEASE = "9.2";

  private static TypeHeader s_header;

  static
  {
    s_header = new TypeHeader();
    // The single column carries the whole processed-data object.
    s_header.addColType(new MetricColType("dbObj", Metric.TYPES[1], 0));
  }

  private static Category s_log = Category.getInstance("em.db.perf.sitemap");
}
