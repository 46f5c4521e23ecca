package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The throughput of the instance (DB_THROUGHPUT), per second and per
 * transaction. Every result has four rows, in this order: logons, physical
 * reads (KB), redo size (KB) and transactions; the columns are perSec and
 * perTxn.
 * <p>
 * A database with the server metrics (feature 0) is read from v$sysmetric,
 * and its last hour from v$sysmetric_history; an older one from the rates of
 * the statistics collector of the thread; an SGA target from the agent's SGA
 * samples (SGAThroughputSubMetric).
 */
public class DbThroughput extends MetricCached
{
  /**
   * The column names are shared with SGAThroughputSubMetric, so _copy can read its rows under the
   * same names.
   */
  public static final String PER_SEC_COL = SGAThroughputSubMetric.PER_SEC_COL;
  public static final String PER_TXN_COL = SGAThroughputSubMetric.PER_TXN_COL;

  /** Row indexes of a result. */
  public static final int LOGONS_ROW       = 0;
  /**
   * All three sources fill rows by these indexes, and _copy copies SGA rows by position, so the
   * SGA sub metric must use the same order.
   */
  public static final int PHYS_READS_ROW   = 1;
  public static final int REDO_SIZE_ROW    = 2;
  public static final int TRANSACTIONS_ROW = 3;
  /**
   * This sizes every value array and is the fewest rows _copy accepts from the SGA sub metric.
   */
  public static final int ROW_COUNT        = 4;

  private static final String SGA_TARGET_TYPE = "oracle_database_sga";

  /** Logon rates above this are taken as a counter reset and shown as 0. */
  private static final float MAX_RATE = 1000000F;

  private static TypeHeader s_header;
  static
  {
    s_header = new TypeHeader();
    s_header.addColType(new MetricColType(PER_SEC_COL, Metric.TYPES[0], 2));
    s_header.addColType(new MetricColType(PER_TXN_COL, Metric.TYPES[0], 2));
  }

  private static Category s_log = Category.getInstance("em.db.perf.sitemap");

  /**
   * The statistics path reports zeros for the first sample, because no earlier sample exists to
   * form rates from.
   */
  private boolean m_first = true;

  public DbThroughput()
  {
  }

  protected boolean prePopulate()
  {
    // SGA targets never open a database connection here.
    if (_isSga())
      return _prePopulateSga();

    EMConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Vector samples = new Vector(240);
      conn = (EMConnection)getCollectorThread().getConnection();

      // Without the server metrics no history rows are read, and the history is pre-populated with
      // no samples.
      if (conn.isFeatureEnabled(0))
      {
        int blockSize = conn.getDBBlockSize();
        stmt = conn.prepareStatement(_getSysmetricSql(true));
        _bindNames(stmt);
        stmt.setFetchSize(100);
        rs = stmt.executeQuery();

        Timestamp prevTs = null;
        HashMap values = new HashMap(11);
        // rows come ordered by time: a new time closes the previous sample
        while (rs.next())
        {
          Timestamp ts = rs.getTimestamp(1);
          // Grouping relies on the ORDER BY begin_time of the history SQL: the values gathered so
          // far belong to prevTs.
          if (prevTs != null && !prevTs.equals(ts))
          {
            samples.addElement(_createSysmetricResult(values, blockSize, prevTs.getTime()));
            values = new HashMap(11);
          }
          prevTs = ts;
          values.put(rs.getString(2), new Float(rs.getFloat(3)));
        }
        // This closes the last group; with no rows, prevTs stays null and nothing is added.
        if (prevTs != null)
          samples.addElement(_createSysmetricResult(values, blockSize, prevTs.getTime()));
      }

      prePopulateMetricHistory(getCollectorThread().getTarget().getTargetTime(), samples);
    }
    catch (Exception e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug(e, e);
      // A failure is only traced at debug level, and pre-population reports false.
      return false;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }
    return true;
  }

  protected MetricResult getData(Date time, Object context) throws Exception
  {
    MetricResult result = null;

    if (_isSga())
      result = _getSgaData(time);
    else
    {
      EMConnection conn = (EMConnection)getCollectorThread().getConnection();
      // _getSysmetricData closes the connection itself; the statistics path is closed in the
      // finally block below.
      if (conn.isFeatureEnabled(0))
        result = _getSysmetricData(conn, time);
      else
      {
        try
        {
          result = _getStatsData(conn, time);
        }
        finally
        {
          JDBCUtil.close(conn);
        }
      }
    }

    // A null result (an SGA failure) becomes four zero rows, so a result is always cached and
    // returned.
    if (result == null)
      result = createEmptyMetric(time.getTime());

    setMetricResult(result);
    return result;
  }

  protected MetricResult createEmptyMetric(long time)
  {
    return _createResult(new float[ROW_COUNT], new float[ROW_COUNT], time);
  }

  protected long getDataWaitPeriod()
  {
    return 500L;
  }

  //---------------------------------------------------------------------------
  // database with server metrics
  //---------------------------------------------------------------------------

  private MetricResult _getSysmetricData(EMConnection conn, Date time) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      int blockSize = conn.getDBBlockSize();
      stmt = conn.prepareStatement(_getSysmetricSql(false));
      _bindNames(stmt);
      rs = stmt.executeQuery();

      HashMap values = new HashMap(11);
      while (rs.next())
        values.put(rs.getString(1), new Float(rs.getFloat(2)));

      // Current values are stamped with the collection time, not the server's begin time.
      return _createSysmetricResult(values, blockSize, time.getTime());
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }
  }

  /**
   * The current values (metric name, value) or, with history, the last
   * hour of them (begin time, metric name, value) ordered by time; the
   * names are bound.
   */
  private static String _getSysmetricSql(boolean history)
  {
    StringBuffer sql = new StringBuffer();
    if (history)
      sql.append("SELECT begin_time, metric_name, value FROM v$sysmetric_history ");
    else
      sql.append("SELECT metric_name, value FROM v$sysmetric ");
    // The placeholder count follows SYSMETRIC_NAMES, which _bindNames binds in the same order;
    // seven names give "IN (?, ?, ?, ?, ?, ?, ?)".
    sql.append("WHERE group_id = 2 AND metric_name IN (");
    for (int i = 0; i < DbThroughputSQLList.SYSMETRIC_NAMES.length; i++)
      sql.append(i == 0 ? "?" : ", ?");
    sql.append(")");
    if (history)
      sql.append(" ORDER BY begin_time, metric_name");
    return sql.toString();
  }

  private static void _bindNames(PreparedStatement stmt) throws java.sql.SQLException
  {
    for (int i = 0; i < DbThroughputSQLList.SYSMETRIC_NAMES.length; i++)
      stmt.setString(i + 1, DbThroughputSQLList.SYSMETRIC_NAMES[i]);
  }

  /**
   * Builds a result from the values of DbThroughputSQLList.SYSMETRIC_NAMES:
   * physical reads are in blocks and redo in bytes, both shown in KB.
   */
  private static MetricResult _createSysmetricResult(HashMap values, int blockSize, long time)
  {
    String[] names = DbThroughputSQLList.SYSMETRIC_NAMES;
    // Example: 8192-byte blocks give 8 KB per block. An unknown block size (zero or less) counts
    // one block as 1 KB.
    float kbPerBlock = (blockSize > 0) ? blockSize / 1024F : 1F;

    float[] perSec = new float[ROW_COUNT];
    float[] perTxn = new float[ROW_COUNT];

    // These are positions in SYSMETRIC_NAMES: 0 is transactions, 1 and 2 are physical reads, 3 and
    // 4 are logons, 5 and 6 are redo. Reordering that array breaks this mapping.
    perSec[LOGONS_ROW]       = _value(values, names[3]);
    perTxn[LOGONS_ROW]       = _value(values, names[4]);
    perSec[PHYS_READS_ROW]   = _value(values, names[1]) * kbPerBlock;
    perTxn[PHYS_READS_ROW]   = _value(values, names[2]) * kbPerBlock;
    perSec[REDO_SIZE_ROW]    = _value(values, names[5]) / 1024F;
    perTxn[REDO_SIZE_ROW]    = _value(values, names[6]) / 1024F;
    perSec[TRANSACTIONS_ROW] = _value(values, names[0]);
    // One transaction per transaction, by definition.
    perTxn[TRANSACTIONS_ROW] = 1F;

    return _createResult(perSec, perTxn, time);
  }

  private static float _value(HashMap values, String name)
  {
    Float f = (Float)values.get(name);
    // A metric that the query did not return counts as 0.
    return (f == null) ? 0F : f.floatValue();
  }

  //---------------------------------------------------------------------------
  // older database: rates of the statistics collector
  //---------------------------------------------------------------------------

  private MetricResult _getStatsData(EMConnection conn, Date time) throws Exception
  {
    DbMetricStatsCollector stats = (DbMetricStatsCollector)getCollectorThread().getThreadState(
        DbMetricStatsCollector.class, time);

    float[] perSec = new float[ROW_COUNT];
    float[] perTxn = new float[ROW_COUNT];

    // the first sample has no earlier one to form rates from
    if (!m_first)
    {
      // Example: with 8192-byte blocks, 100 physical reads per second become 800 KB per second.
      float kbPerBlock = conn.getDBBlockSize() / 1024F;

      perSec[LOGONS_ROW] = stats.getRateValueByName("logons cumulative");
      perTxn[LOGONS_ROW] = stats.getTranValueByName("logons cumulative");
      perSec[PHYS_READS_ROW] = stats.getRateValueByName("physical reads") * kbPerBlock;
      perTxn[PHYS_READS_ROW] = stats.getTranValueByName("physical reads") * kbPerBlock;
      perSec[REDO_SIZE_ROW] = stats.getRateValueByName("redo size") / 1024F;
      perTxn[REDO_SIZE_ROW] = stats.getTranValueByName("redo size") / 1024F;
      // The transaction rate is commits plus rollbacks per second.
      perSec[TRANSACTIONS_ROW] = stats.getRateValueByName("user commits")
                               + stats.getRateValueByName("user rollbacks");
      perTxn[TRANSACTIONS_ROW] = 1F;
    }
    // The flag is cleared after any call, so only the first call yields zeros.
    m_first = false;

    return _createResult(perSec, perTxn, time.getTime());
  }

  //---------------------------------------------------------------------------
  // SGA target
  //---------------------------------------------------------------------------

  private boolean _isSga()
  {
    return SGA_TARGET_TYPE.equals(getCollectorThread().getTarget().getTargetType());
  }

  private boolean _prePopulateSga()
  {
    try
    {
      SGAThroughputSubMetric sub = (SGAThroughputSubMetric)getCollectorThread().getThreadState(
          SGAThroughputSubMetric.class, new Date(), false);

      Vector samples = new Vector(240);
      ArrayList hist = sub.getTHistoricalData();
      // A null history gives no samples; each entry is { MetricResult, Date }.
      for (int i = 0; hist != null && i < hist.size(); i++)
      {
        Object[] entry = (Object[])hist.get(i);
        // Each sample is stamped with its entry's date; entries with fewer than four rows are
        // dropped.
        MetricResult mr = _copy((MetricResult)entry[0], ((Date)entry[1]).getTime());
        if (mr != null)
          samples.addElement(mr);
      }
      prePopulateMetricHistory(getCollectorThread().getTarget().getTargetTime(), samples);
    }
    catch (Exception e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug(e, e);
      return false;
    }
    return true;
  }

  private MetricResult _getSgaData(Date time)
  {
    try
    {
      SGAThroughputSubMetric sub = (SGAThroughputSubMetric)getCollectorThread().getThreadState(
          SGAThroughputSubMetric.class, time);
      // On error this returns null, and getData then reports zeros.
      return _copy(sub.getTNewData(time), time.getTime());
    }
    catch (Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error("DbThroughput: no SGA throughput data: " + e.getMessage());
      return null;
    }
  }

  /**
   * A result of this metric from one of the sub metric (which keeps its own
   * history), for the given time; null when it has not the four rows.
   */
  private static MetricResult _copy(MetricResult src, long time)
  {
    // Fewer than ROW_COUNT rows gives null; rows beyond the fourth are ignored.
    if (src == null || src.getValueRows() == null || src.getValueRows().size() < ROW_COUNT)
      return null;

    float[] perSec = new float[ROW_COUNT];
    float[] perTxn = new float[ROW_COUNT];
    for (int i = 0; i < ROW_COUNT; i++)
    {
      // Row i of the sub metric becomes row i here, so both must use the same row order.
      ValueRow row = (ValueRow)src.getValueRows().elementAt(i);
      perSec[i] = row.getNumValue(PER_SEC_COL);
      perTxn[i] = row.getNumValue(PER_TXN_COL);
    }
    return _createResult(perSec, perTxn, time);
  }

  //---------------------------------------------------------------------------
  // results
  //---------------------------------------------------------------------------

  private static MetricResult _createResult(float[] perSec, float[] perTxn, long time)
  {
    MetricResult mr = new MetricResult();
    mr.setTypeHdr(s_header);
    mr.setComputeTime(time);

    for (int i = 0; i < ROW_COUNT; i++)
    {
      float sec = perSec[i];
      float txn = perTxn[i];
      // a counter reset or an empty interval gives no sensible rate
      if (Float.isNaN(sec) || Float.isInfinite(sec) || sec < 0)
        sec = 0F;
      if (Float.isNaN(txn) || Float.isInfinite(txn) || txn < 0)
        txn = 0F;
      // a logon rate that high is a bogus sample
      if (i == LOGONS_ROW && sec > MAX_RATE)
        sec = 0F;
      if (i == LOGONS_ROW && txn > MAX_RATE)
        txn = 0F;

      // Each row has as many values as the header has columns, which is two.
      ValueRow row = mr.addValueRow(mr.getTypeHdr().getColTypes().size());
      row.setValue(PER_SEC_COL, sec);
      row.setValue(PER_TXN_COL, txn);
    }
    return mr;
  }
}
