/*
 * Lists past SQL Tuning Advisor runs for one SQL ID and returns them as a list of StatementResults
 * beans, one for each matching row, stored as the data object of the metric result. The SQL ID
 * arrives as a String context. The query keeps tasks whose log status is COMPLETED or INTERRUPTED
 * and whose SQL advisor object holds that ID in attr1.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.bean.sqlt.StatementResults;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DbSqlRecomHistory
  extends MetricCached
{
  //-----------------Constants--------------------

  /**
   * Logger for tracing
   */
  private static final Category s_log = Category
      .getInstance("oracle.sysman.emo.perf.sql");

 protected MetricResult getData(Date collectionTimestamp,
                                 Object ctx)
          throws Exception
	{
    String sSQLID = null;
    if (ctx!=null) {
      // A null context is accepted and null is passed to setString. A context that is not a String
      // raises a warning here, before any connection is taken, so it keeps its warning type.
      if (!(ctx instanceof String)) {
        s_log.error("DbSqlRecomHistory.getData(): Error, expected SQL ID which is not provided.");
        throw new MetricCollectorWarningException("DbSqlRecomHistory.getData(): Error, expected SQL ID context.");
      }
      sSQLID = (String)ctx;
    }

    if(s_log.isInfoEnabled())
      s_log.info("sql id : "+sSQLID);
    // create result object
    //
    MetricResult rawResult = new MetricResult();

    ResultSet rsResults = null;
    PreparedStatement pstmt   = null;
    EMConnection innerConn = null;
    try
     {
        innerConn = (EMConnection) getCollectorThread().getConnection();
        /* Verify its >= 10g version */
        if(!innerConn.isFeatureEnabled(0))
        {
          s_log.error("DbSqlRecomHistory.getData(): Error, database version is not 10i or above.");
          throw new MetricCollectorWarningException("DbSqlRecomHistory.getData(): Error, database version is not 10i or above.");
        }
        String sql;
        sql ="select t.task_name, t.owner, t.task_id, l.execution_start, l.execution_end, o.object_id, o.attr2 as plan_hash_value from  dba_advisor_definitions d, dba_advisor_tasks t, dba_advisor_log l, dba_advisor_objects o where d.advisor_name = 'SQL Tuning Advisor' and t.advisor_name = d.advisor_name and l.task_id = t.task_id and (l.status = 'COMPLETED' or l.status = 'INTERRUPTED') and o.task_id = t.task_id and o.type = 'SQL' and o.attr1 = :1";

 	    if (s_log.isDebugEnabled())
          s_log.debug("SQL: " + sql);

      pstmt   = innerConn.prepareStatement(sql);
      int iCount = 1;
      pstmt.setString(iCount++, sSQLID);

      rsResults = pstmt.executeQuery();
      ArrayList arr = new ArrayList();
      while(rsResults.next())
      {
        StatementResults oAdvHistory = new StatementResults();
        iCount = 1;
        oAdvHistory.setTaskName(rsResults.getString(iCount++));
        oAdvHistory.setTaskOwner(rsResults.getString(iCount++));
        oAdvHistory.setTaskId(rsResults.getInt(iCount++));
        oAdvHistory.setExecutionStartTimestamp(rsResults.getTimestamp(iCount++));
        oAdvHistory.setExecutionEndTimestamp(rsResults.getTimestamp(iCount++));
        oAdvHistory.setAdvisorObjectId(rsResults.getInt(iCount++));
        // The plan hash value comes from the advisor object's attr2 and is kept as a string.
        oAdvHistory.setPlanHashValue(rsResults.getString(iCount++));
        arr.add(oAdvHistory);
      }
      // An empty list is not stored, so with no matching runs the data object is never set. No
      // type header is set on this result.
      if (arr.size()>0)
        rawResult.setDataObject(arr);
    }
    catch(Exception ex)
    {
       // Every exception in the try block, including the feature-check warning above, is rewrapped
       // as a plain Exception that carries only the message.
       throw new Exception("DbSqlRecomHistory.getData(): Error, Unable to get data: "+ ex.getMessage());
    }
    finally
    {
      JDBCUtil.close(innerConn, pstmt, rsResults);
    }
    return rawResult;
  }

}
