/*
 * Reports the sessions involved in blocking. Each row of v$session that has a valid blocker, or
 * that is itself such a blocker, becomes one value row with identity, SQL, blocker, wait and
 * wait-parameter data. When the context holds a session id, the rows are narrowed to that session,
 * the sessions it blocks, the sessions blocking it, and the other sessions waiting on those same
 * blockers. Wait parameters p1 to p3 are handed, together with the row, to WaitParamTranslator.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashSet;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DbBlockingSessions extends MetricCached
{  
  protected MetricResult getData(Date currentTime, Object context)
    throws Exception
  {
    MetricResult dataObj = new MetricResult();
    dataObj.setTypeHdr(s_header);
    String sessId = null;
    
    // The context, when given, must be a String session id. It is compared as text against the
    // sessId and blockingSessId values.
    if (context != null)
    {
      sessId = (String)context;
    }
    
    PreparedStatement ps = null;
    ResultSet rs = null;
    ValueRow vr = null;
    
    try
    {
      EMConnection conn = (EMConnection)
        getCollectorThread().getConnection();
      
      ps = conn.prepareStatement
        ("select sid, username, serial#, process, nvl(sql_id,0), sql_address, " +
         "blocking_session,  wait_class, event, p1, p2, p3, seconds_in_wait " +
         "from v$session where blocking_session_status = 'VALID' " +
         "OR sid IN (select blocking_session from v$session where " +
         "blocking_session_status = 'VALID') ");
      rs = ps.executeQuery();
      WaitParamTranslator paramTrans = WaitParamTranslator.getWaitParamTranslator(conn);
      while (rs.next())
      {
        vr = addValueRow(dataObj);
        int col = 1;
        int x = -1;
        String sessionId = rs.getString(col++);
        vr.setValue("sessId", sessionId);
        vr.setValue("userName", rs.getString(col++));
        vr.setValue("serialNum", rs.getString(col++));
        vr.setValue("process", rs.getString(col++));
        vr.setValue("sqlHashValue", rs.getString(col++));
        vr.setValue("sqlAddress", rs.getString(col++));
        // A blocker id that is not positive, including the 0 that getInt returns for SQL NULL, is
        // stored as -1, the marker the filter below treats as no blocker.
        int blockSessId = rs.getInt(col++);
        if (blockSessId <= 0)
          blockSessId = -1;
        
        String blockingSessionId = Integer.toString(blockSessId);
        vr.setValue("blockingSessId", blockingSessionId);
        vr.setValue("waitClass", rs.getString(col++));
        vr.setValue("waitEvent", rs.getString(col++));
        // Reads column 13, seconds_in_wait, without advancing col, so col still points at p1
        // (column 10) for the three reads below.
        vr.setValue("secondsInWait", Long.toString(rs.getLong(col+3)));
       
        // p1, p2 and p3 are read as BigDecimal and passed as BigInteger. getData sets none of the
        // p columns of the header itself; it hands the three values and the row to the translator.
        paramTrans.translateParams(conn, vr, rs.getBigDecimal(col++).toBigInteger(),
          rs.getBigDecimal(col++).toBigInteger(), rs.getBigDecimal(col++).toBigInteger());
      }
      
      
      // context should be a session id, we need to filter out the sessions
      // we are not interested in
      if (sessId != null && dataObj.getValueRows() != null)
      {
        MetricResult newDataObj = new MetricResult();
        newDataObj.setTypeHdr(s_header);
        HashSet blockingSessions = new HashSet();
        
        // The first pass keeps the target's own row and the rows of sessions it blocks. It also
        // collects the sessions blocking the target, skipping -1 and the target itself.
        for (int i = 0; i < dataObj.getValueRows().size(); i++)
        {
          vr = (ValueRow)dataObj.getValueRows().elementAt(i);
          
          if ((vr.getValue("sessId").equals(sessId)) ||
            (vr.getValue("blockingSessId").equals(sessId)))
          {
            // the blocking session is just somebody whom this particular session is
            // being blocked on, so we can just add it without walking down the value 
            // rows of blocking session to see who is blocked on it
            newDataObj.addValueRow(vr);
            
            if (! vr.getValue("blockingSessId").equals("-1") &&
              (! vr.getValue("blockingSessId").equals(sessId)))
              blockingSessions.add(vr.getValue("blockingSessId"));
          }
        }
        
        // The second pass adds the blockers' own rows and the rows of other sessions waiting on
        // those blockers, skipping the target, whose row is already in. For example, with 5
        // blocked by 7, 9 blocked by 7 and 11 blocked by 5, target 5 gives rows 5 and 11, then 7
        // and 9.
        for (int i = 0; i < dataObj.getValueRows().size(); i++)
        {
          vr = (ValueRow)dataObj.getValueRows().elementAt(i);
          // either this sesssion is being blocked on or it is blocking this session
          // from running without running backwards to ourself
          if ((blockingSessions.contains(vr.getValue("sessId"))) ||
            (blockingSessions.contains(vr.getValue("blockingSessId")) &&
            ! sessId.equals(vr.getValue("sessId"))))
          {
            newDataObj.addValueRow(vr);
          }
        }
        dataObj = newDataObj;
      }
    }
    
    catch (Exception e)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("ERROR in DbBlockingSessions.getData(): " + e.toString());
      }
      throw e;
    }
    finally
    {
      // Closes only the statement and the result set; the connection is not passed to
      // JDBCUtil.close here.
      JDBCUtil.close(ps, rs);
    }
    
    return dataObj;
  }
  
  //-------------------------------------------------------------
  // Private members
  //------------------------------------------------------------- 
  private static  TypeHeader s_header = new TypeHeader();
  private static Category s_log=Category.getInstance("em.db.perf.session");
  
  /**
   * Column names here must match the keys used in vr.setValue, since values are set by name.
   */
  static
  {
    s_header.addColType(new ColType("sessId", Metric.TYPES[0]));
    s_header.addColType(new ColType("userName", Metric.TYPES[1]));
    s_header.addColType(new ColType("serialNum", Metric.TYPES[0]));
    s_header.addColType(new ColType("process", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlHashValue", Metric.TYPES[0]));
    s_header.addColType(new ColType("sqlAddress", Metric.TYPES[0]));
    s_header.addColType(new ColType("blockingSessId", Metric.TYPES[0]));
    s_header.addColType(new ColType("waitClass", Metric.TYPES[1]));
    s_header.addColType(new ColType("waitEvent", Metric.TYPES[1]));
    s_header.addColType(new ColType("p1", Metric.TYPES[0]));
    s_header.addColType(new ColType("isP1Trans", Metric.TYPES[1]));
    s_header.addColType(new ColType("p1Type", Metric.TYPES[1]));
    s_header.addColType(new ColType("p2", Metric.TYPES[0]));
    s_header.addColType(new ColType("isP2Trans", Metric.TYPES[1]));
    s_header.addColType(new ColType("p2Type", Metric.TYPES[1]));
    s_header.addColType(new ColType("p3", Metric.TYPES[0]));
    s_header.addColType(new ColType("isP3Trans", Metric.TYPES[1]));
    s_header.addColType(new ColType("p3Type", Metric.TYPES[1]));
    s_header.addColType(new ColType("secondsInWait", Metric.TYPES[0]));
  }
}
