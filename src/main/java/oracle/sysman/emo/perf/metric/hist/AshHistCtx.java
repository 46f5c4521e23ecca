package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emo.perf.metric.ash.AshEventCount;
import oracle.sysman.emo.perf.metric.ash.AshEventData;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSqlDetailData;
import oracle.sysman.emo.perf.metric.ash.AshWaitClassCount;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * ASH-dependent Historical Database Metric Context
 * 
 **/
public class AshHistCtx 
{
  /**
   * Construct an (invalid) ctx object which can be passed to the
   * getData() method of a DataGatherer
   **/
  private AshHistCtx() {}
  
  
  /**
   * Construct a valid ctx object which can be passed to the
   * getData() method of a DataGatherer
   *
   * @param m_dbId           DB ID
   * @param m_instanceNumber instance number
   * @param m_beginSnapId    snap ID range start 
   * @param m_endSnapId      snap ID range end
   **/
  public AshHistCtx(final long m_dbId, final int m_instanceNumber, 
		    final long m_beginSnapId, final long m_endSnapId)
  {
    this.m_dbId = m_dbId;
    this.m_instanceNumber = m_instanceNumber;
    this.m_beginSnapId = m_beginSnapId;
    this.m_endSnapId = m_endSnapId;
  }

  public AshHistCtx(final long m_dbId, final int m_instanceNumber)
  {
    this.m_dbId = m_dbId;
    this.m_instanceNumber = m_instanceNumber;
  }

  /**
   * get the blank ctx object
   **/
  public static AshHistCtx getBlankCtx()
  {
    // Lazily created without synchronization, so concurrent first calls may build separate blank
    // objects.
    if ( s_blankCtx == null )
      s_blankCtx = new AshHistCtx();
    return s_blankCtx;
  }

  public void setBeginSnapId(long beginSnapId) { m_beginSnapId = beginSnapId; }
  public void setEndSnapId(long endSnapId) { m_endSnapId = endSnapId; }
  /**
   * Returns null here; callers need a subclass that supplies the SQL.
   */
  protected String getQuery() { return null; };
  protected int getBindVariableNumber() { return 4; }
  protected Object[] getBindVariables()
  {
    int index = 0;
    int bindvarsNum = getBindVariableNumber();
    Object []bindVariables = new Object[bindvarsNum];
    bindVariables[index++] = new Long(m_dbId);
    bindVariables[index++] = new Long(m_beginSnapId);
    bindVariables[index++] = new Long(m_endSnapId);
    bindVariables[index++] = new Integer(m_instanceNumber);
    return(bindVariables);
  }
  /**
   * Binds dbid, begin snap, end snap and instance in that order and returns the next free index
   * (5), where subclasses continue.
   */
  protected int setBindVariables(PreparedStatement stmt) throws SQLException
  {
    int index = 1;

    stmt.setLong(index++, m_dbId);
    stmt.setLong(index++, m_beginSnapId);
    stmt.setLong(index++, m_endSnapId);
    stmt.setInt (index++, m_instanceNumber);
    return index;
  }

  AshRawData[] filter(AshRawData []rawData)
  { return rawData; }
  public AshEventCount filter(AshEventCount encntObj)
  { return encntObj; }
  /**
   * Returns -1 here without reading a column; contexts that select a plan hash override it.
   */
  long getSqlPlanHash(ResultSet rs, int index) throws SQLException
   { return -1; }
  long getSqlPlanHash(AshRawData data)
  { return -1; }
  void incrWaitClass(AshWaitClassCount wcc, long plan_hash_value, int waitStateIndex, String eventName, float thisCount)
  {
      // Counts for wait state index 12 are dropped.
      if ( waitStateIndex != 12) // wait state index 12 is not counted
      wcc.add(plan_hash_value, waitStateIndex, eventName, thisCount);
  }
  protected AshEventData getRollupData(ResultSet rs, EMConnection conn, ValueResolver rslv) throws SQLException
  {
      return null;
  }

  public AshSqlDetailData filter(AshSqlDetailData sqlData)
  {
    return sqlData;
  }
  
  private static AshHistCtx s_blankCtx = null;
  protected long m_dbId = -1;
  protected int  m_instanceNumber = -1;
  protected long m_beginSnapId = -1;
  protected long m_endSnapId = -1;
}
