/*
 * Narrows the historical ASH activity query to one session, given by session id and serial number,
 * on top of the database, instance and snap-id range bound by the base context. The query returns
 * columns in the order AshHistActivity.getData reads them: snap id, bucket, sample id, sample
 * time, count, state flag and event id. The two session binds go after the four base binds.
 */
package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * ASH-dependent Historical Database Metric Context
 * for a given session
 **/
public class AshHistSessCtx extends AshHistCtx
{
  public AshHistSessCtx(final long dbId, final int instanceNumber, 
			    final long sessionId, final long sessionSerialNumber)
  {
    super(dbId, instanceNumber);
    m_sessionId = sessionId;
    m_sessionSerialNumber = sessionSerialNumber;
  }
  
  protected String getQuery()
  {
    // Rows are ordered by sample time because getData starts a new histogram point each time the
    // bucket number trunc(sample_id/360) grows.
    return "select min(snap_id), " + 
    "       trunc(sample_id/360), " +
    "       min(sample_id), " + 
    "       min(sample_time), " + 
    "       count(*)/36, " + 
    "       decode(wait_time, 0, 'W', 'C'), " + /* W waiting, C on cpu */
    "       event_id " + 
    "from dba_hist_active_sess_history " 
    + "where dbid = ? and " + 
    "      snap_id >= ? and " + 
    "      snap_id <= ? and " +
    "      instance_number = ? and " +
    "      session_id = ? and " +
    "      session_serial# = ? " +
    "group by trunc(sample_id/360), " + 
    "         decode(wait_time, 0, 'W', 'C'), " + /* W waiting, C on cpu */
    "         event_id " + 
    "order by min(sample_time)";
  }

  protected int getBindVariableNumber() 
  { 
    return super.getBindVariableNumber() + 2; 
  }
  protected Object[] getBindVariables()
  {
    Object []bindVariables = super.getBindVariables();
    // The index starts at the base count of 4, so the session id fills slot 4 and the serial
    // number slot 5 of the six-slot array.
    int index = super.getBindVariableNumber();
    bindVariables[index++] = new Long(m_sessionId);
    bindVariables[index++] = new Long(m_sessionSerialNumber);
    return(bindVariables);
  }
  protected int setBindVariables(PreparedStatement stmt) throws SQLException
  {
    // The base call returns the next free 1-based position, 5, so these become parameters 5 and 6.
    int index = super.setBindVariables(stmt);
    stmt.setLong(index++,m_sessionId);
    stmt.setLong(index++,m_sessionSerialNumber);
    return index;
  }


  private long m_sessionId;
  private long m_sessionSerialNumber;
}
