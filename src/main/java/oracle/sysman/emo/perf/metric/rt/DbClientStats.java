/*
 * Collects the statistics of one client identifier from v$client_stats, giving each statistic's
 * name, its cumulative value and its change since the previous call. Previous values are kept per
 * client in collector-thread state under "CLIENT_STATISTICS:" plus the id, as a
 * ConsumerStatisticsObject matched to rows by position. The first call on an instance reruns
 * itself once, so the deltas it returns cover a real interval.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class DbClientStats extends DbConsumerStats
{  
  protected MetricResult getData(Date currentTime, Object context)
    throws Exception
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("DbClientStats.getData() in Thread: " +
        getCollectorThread().getName());
    }

    String name;

    long delta_value;
    long new_value;
    MetricResult dataObj = new MetricResult();
    dataObj.setTypeHdr(s_header);
    Vector v = null;
    
    if (context != null)
    {
      String clientId = (String)context;
      PreparedStatement ps = null;
      ResultSet rs = null;

      try
      {
        EMConnection c = (EMConnection)
          getCollectorThread().getConnection();
   
        if (c.isVersionEqualOrHigher("10.1.0.2"))
        {
          ps = c.prepareStatement
            ("SELECT stat_name, value FROM v$client_stats WHERE " + 
            "client_identifier = ?");
        }
        else
        {
          ps = c.prepareStatement
            ("SELECT statistic_name, value FROM v$client_stats WHERE " +
              "client_identifier = ?");
        }
        ps.setString(1, clientId);

        ConsumerStatisticsObject obj = null;
        
        // First get the previous data
        obj = (ConsumerStatisticsObject)getCollectorThread().getThreadState(
          "CLIENT_STATISTICS:" + clientId);

        // If obj is null, we have not collected the data before
        if (obj == null)
        {
          // With no saved state, every previous value reads as 0, so the first deltas equal the
          // cumulative values.
          obj = new ConsumerStatisticsObject(clientId, new Vector());
        }
        
        rs = ps.executeQuery();
        
        int i = 0;
        
        while (rs.next())
        {
          ValueRow vr = this.addValueRow(dataObj);
          name = rs.getString(1);
          new_value = rs.getLong(2);
          // Deltas pair rows by position i, not by name, so they match up only while the query
          // returns the statistics in the same order each time.
          delta_value = new_value - obj.getStatValue(i);                           

          // Save this value for delta computation next time
          obj.setStatValue(i, new_value);
          
          vr.setValue(NAME_COL, name);
          vr.setValue(DELTA_COL, delta_value);
          vr.setValue(CUMUL_COL, new_value);
          
          i++;
        } 
          
        // Saved before the recursive call below, so that call finds these values as its baseline.
        getCollectorThread().setThreadState("CLIENT_STATISTICS:" + clientId, obj);

        // deltas can't be computed on the first run, so collect once more
        if (!m_done_first_sample)
        {
          m_done_first_sample = true;
          return this.getData(currentTime, context); 
        }
        this.setMetricResult(dataObj);
      }
      catch (Exception e)
      {
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error("ERROR in DbClientStats.getData(): " + e.toString(), e);
        }
        throw e;
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }
    }
    else
    {
      // A null context is rejected with a warning exception rather than an empty result.
      throw new MetricCollectorWarningException("DbClientStats.getData(): " + 
        "Error, expected client id context, none provided.");
    }
    
    return dataObj;
  }
}
