/*
 * Restricts the historical activity query to one SQL id and, through an optional plan hash value,
 * filters the detail and event-count data. The query adds the plan hash as an eighth column.
 * getSqlPlanHash reads it, so incrWaitClass keys counts by plan. The default plan hash of -1 lets
 * all data through.
 */
package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emo.perf.metric.ash.AshEventCount;
import oracle.sysman.emo.perf.metric.ash.AshSqlDetailData;

/**
 * ASH-dependent Historical Database Metric Context
 * for a given SQL.
 **/
public class AshHistSqlCtx extends AshHistCtx
{
  public AshHistSqlCtx(long dbID, int instanceNumber, String sqlId)
  {
    super(dbID, instanceNumber);
    m_sqlId = sqlId;
  }

  //Trivial getter/setter
  public long getPlanHashValue() { return m_planHashValue; }
  public void setPlanHashValue(long planHashValue)
  {
    m_planHashValue = planHashValue;
  }

  protected String getQuery()
  {
    // Each bucket takes the max snap, sample id and time. The column order matches what getData
    // reads, and the plan hash comes last.
    return "select max(snap_id), " + 
    "       trunc(sample_id/360), " +
    "       max(sample_id), " + 
    "       max(sample_time), " + 
    "       count(*)/36 count, " +
    "       decode(wait_time, 0, 'W', 'C'), " + /* W waiting, C on cpu */
    "       event_id, " + 
    "       sql_plan_hash_value " + 
    "from dba_hist_active_sess_history " 
    + "where dbid = ? and " + 
    "      snap_id >= ? and " + 
    "      snap_id <= ? and " +
    "      instance_number = ? and " +
    "      sql_id = ? " + 
    "group by trunc(sample_id/360), " + 
    "         decode(wait_time, 0, 'W', 'C'), " + /* W waiting, C on cpu */
    "         event_id, " + 
    "         sql_plan_hash_value " + 
    "order by max(sample_time)";
  }

  long getSqlPlanHash(ResultSet rs, int index) throws SQLException
  {
    // getData passes the position after the event id column, which is 8, the sql_plan_hash_value
    // column.
    return rs.getLong(index++);
  }

  protected int getBindVariableNumber() 
  { 
    return super.getBindVariableNumber() + 1; 
  }
  protected Object[] getBindVariables()
  {
    Object []bindVariables = super.getBindVariables();
    int index = super.getBindVariableNumber();
    // The SQL id fills slot 4 of the five-slot array, after the four base values.
    bindVariables[index++] = new String(m_sqlId);
    return(bindVariables);
  }
  protected int setBindVariables(PreparedStatement stmt) throws SQLException
  {
    int index = super.setBindVariables(stmt);
    stmt.setString(index++,m_sqlId);
    return index;
  }

  public  AshSqlDetailData filter(AshSqlDetailData sqlData)
  {
    AshSqlDetailData filteredData = null;
    // A negative plan hash keeps every row. Otherwise only rows of that plan are kept, and any
    // other row gives null.
    if ( (m_planHashValue < 0) ||
      (sqlData.getSqlPlanHash() == m_planHashValue ))
      filteredData = sqlData;
    return filteredData;
  }

  public AshEventCount filter(AshEventCount encntObj)
  {
    AshEventCount filteredObj = null;
    // This filter passes every row only when the plan hash is exactly -1. The detail filter above
    // passes every row for any negative value.
    if ( (encntObj.getSqlPlanHash() == m_planHashValue ) ||
          (m_planHashValue == -1))
    {
      filteredObj = encntObj;
    }
    return filteredObj;
  }

  private String m_sqlId;
  /**
   * -1 means no plan is selected.
   */
  private long m_planHashValue=-1;
}
