package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emo.perf.metric.ash.AshEventData;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSqlDetailData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class provides information needed to access an aggregate level of historical ASH data
 * specific to a given SQL statement.
 */
public class AshHistSqlRollupCtx extends AshHistSqlCtx
{
  /**
   * Instantiate the context.
   *
   * @param dbId the internal database identifier
   * @param instanceNumber the internal instance number
   * @param sqlId the ID of the SQL statement
   * @param beginSnapId the beginning snapshot identifier for the range
   * @param endSnapId the end snapshot identifier for the range
   * @param beginSampleId the beginning sample identifier for the range
   * @param endSampleId the end sample identifier for the range
   */
  public AshHistSqlRollupCtx(long dbId, int instanceNumber, String sqlId,
                             long beginSnapId, long endSnapId,
                             long beginSampleId, long endSampleId)
  {
    // The parent stores the database, instance and SQL ID; this class adds only the sample ID
    // range used by the last two bind variables.
    super(dbId, instanceNumber, sqlId);

    m_beginSnapId = beginSnapId;
    m_endSnapId = endSnapId;
    
    m_beginSampleId = beginSampleId;
    m_endSampleId = endSampleId;
  }
  
  /**
   * {@inheritDoc}
   */
  protected String getQuery()
  {
    // Rows are grouped per session, user, program, service, plan and wait state, so each row sums
    // time_waited and counts samples for one combination. CPU rows ('C') group under event 0, so
    // all CPU samples for a session merge into one row.
    return
      "SELECT DECODE(wait_time, 0, 'W', 'C'), " +
      "       DECODE(wait_time, 0,event_id,0), " +
      "       session_id, " +
      "       session_serial#, " +
      "       user_id, " +
      "       program, " +
      "       sum(time_waited), " +
      "       count(*), " +
      "       service_hash, " +
      "       sql_plan_hash_value FROM dba_hist_active_sess_history WHERE dbid = ? AND " +
      "      snap_id BETWEEN ? AND ? AND " +
      "      instance_number = ? AND sql_id = ? AND " +
      "      sample_ID BETWEEN ? AND ? " +
      "GROUP BY session_id, session_serial#, " +
      "         user_id, program, service_hash, sql_plan_hash_value, " +
      "         DECODE(wait_time, 0,event_id,0), " +
      "         DECODE(wait_time, 0, 'W', 'C')";    
  }
  
  /**
   * {@inheritDoc}
   */
  protected int getBindVariableNumber()
  {
    // Seven placeholders: dbid, two snap bounds, instance, sql_id and two sample bounds, in that
    // order.
    return 7;
  }
  
  /**
   * {@inheritDoc}
   */
  protected Object[] getBindVariables()
  {
    Object[] bindVars = super.getBindVariables();
    
    // The parent fills the slots before this index, so the sample bounds go in the last two
    // positions.
    int number = super.getBindVariableNumber();
    bindVars[number++] = new Long(m_beginSampleId);
    bindVars[number++] = new Long(m_endSampleId);
    
    return bindVars;
  }
  
  /**
   * {@inheritDoc}
   */
  protected int setBindVariables(PreparedStatement stmt) throws SQLException
  {
    // The parent returns the next free 1-based parameter index, so the sample bounds bind after
    // its values and match the query's final two placeholders.
    int number = super.setBindVariables(stmt);
    
    stmt.setLong(number++, m_beginSampleId);
    stmt.setLong(number++, m_endSampleId);
    
    return number;
  }
  
  /**
   * Reads one grouped row; returns null when the wait state index is 12, so callers must handle
   * null.
   */
  protected AshEventData getRollupData(ResultSet rseRollupData, EMConnection conn,
                                     ValueResolver valueResolver) throws SQLException
  {
    AshSqlDetailData eventData = null;
    
    int field = 1;
    // The initial 12 means ignored; it is replaced below on both branches.
    int waitStateIdx = 12;
    String waitEvent = null;
    
    if (rseRollupData.getString(field++).equals("C"))
    {
      waitStateIdx = 0;
      waitEvent = "CPU";
      // Moves past column 2 so the columns read later line up the same way as in the wait branch.
      field++; // Skip event ID field
    }
    else
    {
      long waitEventId = rseRollupData.getLong(field++);
      waitEvent = valueResolver.getEventNameFromId(m_dbId, waitEventId);
      waitStateIdx = AshHelper.getWaitStateIndexForEvent(waitEvent, conn);
    }
    
    // Only return detail rollup events for states whose consolidation is not ignored (index 12)
    if (waitStateIdx != 12)
    {
      AshRawData dataRow = new AshRawData();
      dataRow.setWaitStateIdx(waitStateIdx);
      
      // Interning lets repeated event names across many rows share one string instance.
      if (waitEvent != null)
        waitEvent = waitEvent.intern();
    
      dataRow.setWaitEvent(waitEvent);
      // Columns 3 to 10 follow the select order: session, serial#, user, program, summed time,
      // sample count, service hash, plan hash.
      dataRow.setSessionId(rseRollupData.getLong(field++));
      dataRow.setSessionSerialNumber(rseRollupData.getLong(field++));
      dataRow.setUserId(rseRollupData.getLong(field++));
      dataRow.setProgram(rseRollupData.getString(field++));
      dataRow.setTime(rseRollupData.getLong(field++));
      dataRow.setCount(rseRollupData.getInt(field++));
      dataRow.setService(rseRollupData.getLong(field++));
      dataRow.setSqlPlanHash(rseRollupData.getLong(field++));
    
      eventData = new AshSqlDetailData(dataRow);
    }
    
    return eventData;
  }
  
  /**
   * Begin sample ID.
   */
  protected long m_beginSampleId = -1;
  
  /**
   * End sample ID.
   */
  protected long m_endSampleId = -1;
}
