/*
 * Builds the per-session rollup query over a snap range and a sample-id range, and turns each
 * result row into session detail data for AshHistActivityRollup. The binds go in this order: dbid,
 * begin snap, end snap, instance, session id, serial number, begin sample, end sample. This
 * matches the query's eight placeholders. getRollupData reads one row at a time and returns null
 * for rows whose wait state index is 12.
 */
package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emo.perf.metric.ash.AshEventData;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSessDetailData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

public class AshHistSessRollupCtx extends AshHistSessCtx 
{
  public AshHistSessRollupCtx(final long dbId, final int instanceNumber, 
			    final long sessionId, final long sessionSerialNumber,
                            final long beginSnapId, final long endSnapId,
                            final long beginSampleId, final long endSampleId)
  {
    super(dbId, instanceNumber, sessionId, sessionSerialNumber);
    // The session constructor leaves the snap range at -1, and the rollup gatherer never sets it,
    // so both values are stored here.
    m_beginSnapId = beginSnapId;
    m_endSnapId = endSnapId;
    m_beginSampleId = beginSampleId;
    m_endSampleId = endSampleId;
  }
  
  protected String getQuery()
  {
    // For CPU rows the event id is decoded to 0. As a result, all CPU samples with the same SQL,
    // plan, module, action and client group into one row.
    return "SELECT DECODE(wait_time, 0, 'W', 'C'), " +  // W waiting, C on cpu
    "       DECODE(wait_time, 0,event_id,0), " +        // event id, 0 on cpu
    "       sql_id, " + 
    "       sql_plan_hash_value, " + 
    "       max(sql_opcode), " +
    "       module, " +                        
    "       action, " +
    "       client_id, " +
    "       sum(time_waited), " +
    "       count(*) " + 
    "FROM dba_hist_active_sess_history " +
    "WHERE dbid = ? AND " + 
    "      snap_id BETWEEN ? AND ? AND " +
    "      instance_number = ? AND " +
    "      session_id = ? AND " +
    "      session_serial# = ? AND " +
    "      sample_ID BETWEEN ? AND ? " +
    "GROUP BY sql_id, sql_plan_hash_value, module, action, " +
    "         client_id, DECODE(wait_time, 0,event_id,0)," +
    "DECODE(wait_time, 0, 'W', 'C')";
  }

  protected int getBindVariableNumber() 
  { 
    return super.getBindVariableNumber() + 2; 
  }
  protected Object[] getBindVariables()
  {
    Object []bindVariables = super.getBindVariables();
    // The session context reports 6 binds, so the sample range fills slots 6 and 7 of the
    // eight-slot array.
    int index = super.getBindVariableNumber();
    bindVariables[index++] = new Long(m_beginSampleId);
    bindVariables[index++] = new Long(m_endSampleId);
    return(bindVariables);
  }
  protected int setBindVariables(PreparedStatement stmt) throws SQLException
  {
    // These become parameters 7 and 8, the bounds of sample_ID BETWEEN ? AND ?.
    int index = super.setBindVariables(stmt);
    stmt.setLong(index++,m_beginSampleId);
    stmt.setLong(index++,m_endSampleId);
    return index;
  }

  protected AshEventData getRollupData(ResultSet rs, EMConnection conn, ValueResolver rslv) throws SQLException
  {
    AshSessDetailData data = null;
    int index = 1;
    int idx = 12;
   
    int thisWaitStateIndex=-1;
    String thisWaitEvent = null;
    // 'C' marks a row on CPU, and CPU gets wait state index 0. The event id column, which holds 0
    // for CPU, is stepped over so the SQL id is still read from column 3.
    if (rs.getString(index++).equals("C")) // If session is on cpu
    {
      thisWaitStateIndex = 0;
      thisWaitEvent = "CPU";
      index++; // skip event_id
    }
    else
    {
      long wEventId = rs.getLong(index++);
      thisWaitEvent=rslv.getEventNameFromId(m_dbId, wEventId);
      // For a waiting row, the event id is resolved to a name and then mapped to its wait state
      // index.
      thisWaitStateIndex= AshHelper.getWaitStateIndexForEvent(thisWaitEvent, conn);
    }

    // When the index is 12, null is returned and the remaining columns are left unread.
    if (thisWaitStateIndex != idx) // wait state index 12 is not reported
    {
      AshRawData rawData=new AshRawData();
      rawData.setWaitStateIdx(thisWaitStateIndex);
      // Interning lets every row with the same event name share one String instance.
      if ( thisWaitEvent != null )
        thisWaitEvent = thisWaitEvent.intern();
      rawData.setWaitEvent(thisWaitEvent);
      rawData.setSqlId(rs.getString(index++));
      rawData.setSqlPlanHash(rs.getLong(index++));
      rawData.setSqlOpcode(rs.getInt(index++));
      rawData.setModule(rs.getString(index++));
      rawData.setAction(rs.getString(index++));
      rawData.setClientID(rs.getString(index++));
      rawData.setTime(rs.getLong(index++));
      rawData.setCount(rs.getInt(index++));
      data = new AshSessDetailData(rawData);
    }
    return data;
  }

  protected long m_beginSampleId = -1;
  protected long m_endSampleId = -1;
}
