package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * Reports the cumulative and delta statistics for one combination of service, module and action.
 */
public class DbSMAStats extends DbConsumerStats
{
  protected MetricResult getData (Date sampleTime, Object batchData)
  throws Exception
  {
    if(m_log.isDebugEnabled())
      m_log.debug("DbSMAStats.getData() in Thread: " +
        this.getCollectorThread().getName());

    // Create a new MetricResult to contain all the data values that will be returned
    MetricResult res = new MetricResult();

    // Set the TypeHeader of the MetricResult
    res.setTypeHdr(s_header);

    String service = null;
    String module = null;
    String action = null;
    
    String context = (String)batchData;
    StringTokenizer tokens = null;
    
    if (batchData != null)
    {
      // The context string holds service, module and action separated by backspace; fewer than
      // three tokens makes nextToken throw.
      tokens = new StringTokenizer(context, "\b");
      
      service = tokens.nextToken();
      module  = tokens.nextToken();
      action  = tokens.nextToken();
      
      // Perform SQL query to get stats
      ResultSet rs = null;
      PreparedStatement pstmt = null;
      EMConnection conn = null;
      
      try
      {
        conn = (EMConnection) super.getCollectorThread().getConnection();

        if (conn.isVersionEqualOrHigher("10.1.0.2"))
          pstmt = conn.prepareStatement("SELECT stat_name, value FROM v$serv_mod_act_stats WHERE aggregation_type = 'SERVICE_MODULE_ACTION' AND service_name = ? AND nvl(module,' ') = ? AND nvl(action,' ') = ?");
        else
          pstmt = conn.prepareStatement("SELECT statistic_name, value FROM v$serv_mod_act_stats WHERE aggregation_type = 'SERVICE_MODULE_ACTION' AND service_name = ? AND nvl(module,' ') = ? AND nvl(action,' ') = ?");
        
        pstmt.setString(1, service);
        pstmt.setString(2, module);
        pstmt.setString(3, action);
        
        // Get the ThreadState object containing the old data
        ConsumerStatisticsObject oldStats = (ConsumerStatisticsObject) 
            this.getCollectorThread().getThreadState("SMA_STATISTICS:"+context);
      
        // If there is no old thread state, initialize to 0
        if(oldStats == null)
          oldStats = new ConsumerStatisticsObject(context, new Vector());

        // Execute the Statement
        rs = pstmt.executeQuery();

        int counter = 0;

        // Retrieve the new data
        while (rs.next())
        {
          ValueRow row = this.addValueRow(res);
          
          // retrieve the results from the resultset
          row.setValue("name", rs.getString(1));
          
          long cumul = rs.getLong(2);
          // The old values are matched by row position, so a change in row order or row count
          // breaks the pairing.
          long old_cumul = oldStats.getStatValue(counter);
          
          row.setValue("delta", cumul-old_cumul);
          oldStats.setStatValue(counter, cumul);
          row.setValue("cumul", cumul);
          
          counter++;
        }
      
        // Put the new stat values into the ThreadState
        this.getCollectorThread().setThreadState("SMA_STATISTICS:" + context, 
          oldStats);

        // Initiate a second collection if we have not, and return
        if(m_done_first_sample == false)
        {
          m_done_first_sample = true;
          // The first call only records a baseline; the recursive call then returns real deltas.
          return getData(sampleTime, batchData);
        }

        setMetricResult(res);
      }
      catch (Exception e)
      {
        if(m_log.isEnabledFor(Priority.ERROR)) m_log.error("ERROR in DbSMAStats.getData(): "+e.toString(), e);
        throw e;
      }
      finally
      {
        // Clean up all db resources
        JDBCUtil.close(pstmt, rs);
      }
      
      return res;
    }
    else
    {
      // Raised when no service, module and action context is given.
      throw new MetricCollectorWarningException("DbSMAStats.getData(): Error, expected service, module, action context, none provided.");
    }
  }
}
