package oracle.sysman.emo.perf.metric.rt;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emo.perf.metric.ash.AshDimension;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSqlDetailData;
import oracle.sysman.emo.perf.metric.ash.AshSqlDetailDimension;

/**
 * ASH-dependent real-time Database Metric Context for a given SQL, and
 * optionally one of its plans (a plan hash of -1 means every plan).
 */
public class AshSqlCtx extends AshCtx
{
  public AshSqlCtx(String sqlId)
  {
    // A plan hash of -1 selects every plan of the SQL.
    this(sqlId, -1);
  }

  public AshSqlCtx(String sqlId, long planHashValue)
  {
    m_sqlId = sqlId;
    m_planHashValue = planHashValue;
  }

  /**
   * Changing the plan hash changes equals and hashCode, so do not change it while the context is a
   * key in a hash map or set.
   */
  public void setPlanHashValue(long planHashValue)
  {
    m_planHashValue = planHashValue;
  }

  public Object[] getBindVariables()
  {
    // Only the SQL id is bound, matching the single placeholder of getRestriction; the plan is not
    // restricted by this SQL.
    return new Object[] { m_sqlId };
  }

  protected String getRestriction()
  {
    return " AND sql_id = ?";
  }

  protected String getPlanHashColumn()
  {
    return "sql_plan_hash_value";
  }

  /**
   * The plan hash is the sixth column of the pre-populate query.
   */
  public long getSqlPlanHash(ResultSet rs) throws SQLException
  {
    // The index is tied to the column order of the pre-populate query; moving its columns breaks
    // this.
    return rs.getLong(6);
  }

  public long getSqlPlanHash(AshRawData data)
  {
    return data.getSqlPlanHash();
  }

  /**
   * Samples of this SQL, and of the chosen plan when one is set.
   */
  protected boolean accept(AshRawData data)
  {
    // A context without a SQL id accepts no sample.
    if (m_sqlId == null || !m_sqlId.equals(data.getSqlId()))
      return false;
    // Any negative plan hash accepts every plan.
    return m_planHashValue < 0 || data.getSqlPlanHash() == m_planHashValue;
  }

  public DbAshWaitEvents.EventCount filter(DbAshWaitEvents.EventCount eventCount)
  {
    if (eventCount == null)
      return null;
    if (m_planHashValue == -1 || eventCount.getSqlPlanHash() == m_planHashValue)
      return eventCount;
    return null;
  }

  /**
   * Returns the detail when it belongs to the chosen plan (or any plan when
   * none is chosen), null otherwise.
   */
  public AshSqlDetailData filter(AshSqlDetailData sqlData)
  {
    if (sqlData == null)
      return null;
    if (m_planHashValue < 0 || sqlData.getSqlPlanHash() == m_planHashValue)
      return sqlData;
    return null;
  }

  public AshDimension createDimension()
  {
    return new AshSqlDetailDimension();
  }

  public boolean equals(Object other)
  {
    if (!(other instanceof AshSqlCtx))
      return false;
    AshSqlCtx o = (AshSqlCtx)other;
    return m_planHashValue == o.m_planHashValue &&
           (m_sqlId == null ? o.m_sqlId == null : m_sqlId.equals(o.m_sqlId));
  }

  public int hashCode()
  {
    // Folds the high and low 32 bits of the plan hash, so plans that differ only in the high bits
    // still hash apart.
    return ((m_sqlId == null) ? 0 : m_sqlId.hashCode()) * 31 + (int)(m_planHashValue ^ (m_planHashValue >>> 32));
  }

  public String toString()
  {
    return "AshSqlCtx[" + m_sqlId + "," + m_planHashValue + "]";
  }

  private String m_sqlId;
  private long m_planHashValue = -1;
}
