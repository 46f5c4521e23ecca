package oracle.sysman.emo.perf.metric.rt;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emo.perf.metric.ash.AshDimension;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSqlDimension;

/**
 * ASH-dependent real-time Database Metric Context.
 * <p>
 * The context of the ASH metrics (ASH_ROLLUP, ASH_WAIT_EVENTS, ASH_RAW): it
 * gives the SQL that reads the active session history, the values bound to
 * it, and filters the raw samples down to what the context is about. The
 * blank context (getBlankCtx) covers the whole instance; subclasses narrow
 * it to one SQL statement (AshSqlCtx) or one session (AshSessCtx).
 */
public class AshCtx
{
  /**
   * Builds the blank context; subclasses add their own restriction.
   */
  protected AshCtx()
  {
  }

  /**
   * Returns the shared blank context, which covers every sample.
   */
  public static AshCtx getBlankCtx()
  {
    // Any two plain AshCtx instances are equal (see equals). If two threads race here and create
    // two blank contexts, they still compare and hash the same.
    if (s_blankCtx == null)
      s_blankCtx = new AshCtx();
    return s_blankCtx;
  }

  //---------------------------------------------------------------------------
  // SQL
  //---------------------------------------------------------------------------

  /**
   * Returns the query of raw samples between two times: bind 1 is the start
   * (exclusive), bind 2 the end (inclusive), then getBindVariables() from
   * bind 3. Columns: event#, sql id, plan hash, opcode, session id, serial#,
   * module, action, client id, state ('C' on CPU, 'W' waiting), count, time
   * waited, service hash, user id, program, sample time, p1, p2, p3, file#,
   * object#, block#, query coordinator session and instance.
   */
  public String getRawAshSql()
  {
    // The restriction follows the time condition, so its bind markers are numbered from 3, after
    // start and end.
    return RAW_ASH_SELECT + getRestriction() + " ORDER BY sample_time DESC";
  }

  /**
   * Returns the query of the last hour of samples grouped in 15 second
   * intervals, bound with getBindVariables() from bind 1. Columns: event#,
   * state ('C' on CPU, 'W' waiting), sample count, latest sample time,
   * interval index, then the columns read by getSqlPlanHash(ResultSet).
   * Rows come in ascending interval order.
   */
  public String getPrePopulateSql()
  {
    String planCol = getPlanHashColumn();
    StringBuffer sql = new StringBuffer();
    sql.append("SELECT event#, DECODE(wait_time, 0, 'W', 'C'), COUNT(*), MAX(sample_time), ");
    // This groups samples into intervals of 15 sample ids: ids 0 to 14 give interval 0, ids 15 to
    // 29 give interval 1.
    sql.append("TRUNC(sample_id/15)");
    // When a plan column is selected, it must also appear in the GROUP BY below, or the query is
    // rejected.
    if (planCol != null)
      sql.append(", ").append(planCol);
    sql.append(" FROM v$active_session_history");
    // Only the latest 3600 sample ids are read, counted back from the highest one present.
    sql.append(" WHERE sample_id > (SELECT MAX(sample_id) - 3600 FROM v$active_session_history)");
    sql.append(getRestriction());
    sql.append(" GROUP BY TRUNC(sample_id/15), event#, DECODE(wait_time, 0, 'W', 'C')");
    if (planCol != null)
      sql.append(", ").append(planCol);
    sql.append(" ORDER BY TRUNC(sample_id/15)");
    return sql.toString();
  }

  /**
   * The values bound to the context's restriction, in order; null when the
   * context has no restriction.
   */
  public Object[] getBindVariables()
  {
    return null;
  }

  /**
   * The extra WHERE condition of the context, starting with " AND ", using
   * bind markers for getBindVariables(); empty for the blank context.
   */
  protected String getRestriction()
  {
    return "";
  }

  /**
   * The plan hash column the pre-populate query also groups by, or null.
   */
  protected String getPlanHashColumn()
  {
    return null;
  }

  //---------------------------------------------------------------------------
  // Samples
  //---------------------------------------------------------------------------

  /**
   * Returns the samples that belong to this context; null stays null.
   */
  public AshRawData[] filter(AshRawData[] rawData)
  {
    if (rawData == null)
      return null;

    ArrayList kept = new ArrayList(rawData.length);
    for (int i = 0; i < rawData.length; i++)
    {
      if (rawData[i] != null && accept(rawData[i]))
        kept.add(rawData[i]);
    }
    // When no sample is dropped, the same array is returned, not a copy. Null entries always count
    // as dropped.
    if (kept.size() == rawData.length)
      return rawData;
    return (AshRawData[])kept.toArray(new AshRawData[kept.size()]);
  }

  /**
   * Filters each slice of samples (decrement and increment slices).
   */
  public AshRawData[][] filter(AshRawData[][] slices)
  {
    if (slices == null)
      return null;

    // Each slice keeps its index, and a null slice stays null.
    AshRawData[][] res = new AshRawData[slices.length][];
    for (int i = 0; i < slices.length; i++)
      res[i] = filter(slices[i]);
    return res;
  }

  /**
   * Returns the event count when it belongs to this context, null otherwise.
   */
  public DbAshWaitEvents.EventCount filter(DbAshWaitEvents.EventCount eventCount)
  {
    return eventCount;
  }

  /**
   * True when the sample belongs to this context.
   */
  protected boolean accept(AshRawData data)
  {
    return true;
  }

  /**
   * Creates the dimension the context's samples are rolled up through.
   */
  public AshDimension createDimension()
  {
    return new AshSqlDimension();
  }

  /**
   * The plan hash a pre-populate row is counted under; -1 when the context
   * does not tell plans apart.
   */
  public long getSqlPlanHash(ResultSet rs) throws SQLException
  {
    return -1;
  }

  /**
   * The plan hash a sample is counted under; -1 when the context does not
   * tell plans apart.
   */
  public long getSqlPlanHash(AshRawData data)
  {
    return -1;
  }

  /**
   * Adds a count to the wait state counts; idle waits (state index 12) are
   * not counted.
   */
  public void incrWaitState(DbAshWaitEvents.WaitStateCount waitStateCount,
                            long sqlPlanHash, int waitStateIdx,
                            String eventName, float count)
  {
    // Only state indexes 0 to 11 are counted. Negative indexes, the idle state and anything above
    // it are ignored, and so is a null counter.
    if (waitStateCount == null || waitStateIdx < 0 || waitStateIdx >= IDLE_WAIT_STATE)
      return;
    waitStateCount.add(sqlPlanHash, waitStateIdx, eventName, count);
  }

  public boolean equals(Object other)
  {
    // Both sides must be exactly AshCtx. A subclass instance is never equal to the blank context,
    // so subclasses must define their own equality.
    return other != null && other.getClass() == AshCtx.class && getClass() == AshCtx.class;
  }

  public int hashCode()
  {
    // All blank contexts are equal, so they all share this hash.
    return AshCtx.class.hashCode();
  }

  public String toString()
  {
    return "AshCtx[all]";
  }

  private static final int IDLE_WAIT_STATE = 12;

  /**
   * The constant 1 is the count column: each raw row is one sample. NVL turns missing plan hashes
   * into -1, and missing wait times and parameters into 0.
   */
  private static final String RAW_ASH_SELECT =
      "SELECT event#, sql_id, NVL(sql_plan_hash_value, -1), sql_opcode, session_id, session_serial#, "
    + "module, action, client_id, DECODE(wait_time, 0, 'W', 'C'), 1, NVL(time_waited, 0), "
    + "service_hash, user_id, program, sample_time, NVL(p1, 0), NVL(p2, 0), NVL(p3, 0), "
    + "current_file#, current_obj#, current_block#, qc_session_id, qc_instance_id "
    + "FROM v$active_session_history "
    + "WHERE sample_time > ? AND sample_time <= ?";

  private static AshCtx s_blankCtx = null;
}
