package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.StringTokenizer;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * Metric that gets statistics for a service and module.
 * Context for this metric must be the service/module key.
 */
public class RacSMStats extends RacConsumerStats
{
  /** Get statistics for a service and module. Context is the service/module key */
  protected MetricResult getData(Date time, Object context) throws Exception
  {
    // Statistics for one service and module, read from gv$serv_mod_act_stats with SERVICE_MODULE
    // aggregation.
    if (m_log.isDebugEnabled())
      m_log.debug("RacSMStats.getData() in Thread: " + getCollectorThread().getName());

    // Create Metric result object
    MetricResult metricResult = new MetricResult();

    // Context is the service string
    String serviceModuleKey = (String)context;
    // A null context throws a warning exception, while query errors are only logged and give back
    // an empty result.
    if (context != null) {
      // The key fields are separated by the backspace character (\b)
      StringTokenizer st = new StringTokenizer(serviceModuleKey, "\b");

      // Parse the string to get the service_name and module
      String serviceName = st.nextToken();
      // A key with no \b separator has no second token, so this line throws before the try block.
      String module = st.nextToken();
      
      if (m_log.isDebugEnabled())
        m_log.debug("RacSMStats.getData: service = " + serviceName + ", module = " + module);

      PreparedStatement pStmt = null;
      ResultSet rs = null;

      EMConnection conn = null;
      try {
        // Get shared jdbc connection
        conn = (EMConnection) getCollectorThread().getConnection();

        if (conn.isVersionEqualOrHigher("10.1.0.2"))
        {
          pStmt = conn.prepareStatement("SELECT stat_name, value FROM gv$serv_mod_act_stats " +
                                        "WHERE aggregation_type = 'SERVICE_MODULE' " +
                                        "AND service_name = ? AND module = ?");
        }
        else
        {
          pStmt = conn.prepareStatement("SELECT statistic_name, value FROM gv$serv_mod_act_stats " +
                                        "WHERE aggregation_type = 'SERVICE_MODULE' " +
                                        "AND service_name = ? AND module = ?");
        }
        
        // Set the strings for the prepared statement
        pStmt.setString(1, serviceName);
        pStmt.setString(2, module);

        // Execute the query
        rs = pStmt.executeQuery();

        // Construct the metric result object from value set
        metricResult = constructStatResult(rs, "SM_STATISTICS:" + serviceModuleKey);

        // The first sample is discarded and collected again
        if (!m_done_first_sample)
        {
          m_done_first_sample = true;
          // Runs a second time only once, because the flag is already set. The first result is
          // discarded.
          return getData(time, context);
        }

        setMetricResult(metricResult);
      } catch (Exception e) {
        RacTargetUtil.logStackTrace(m_log, "RacSMStats.getData(): exception getting stat data", e);
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error("RacSMStats.getData(): exception getting stat data: " + e);
        }
      } finally {
        // Resources from the discarded attempt are also closed here, after the recursive call
        // returns.
        JDBCUtil.close(pStmt, rs);
      }
    } else {
      throw new MetricCollectorWarningException("RacSMStats.getData(): Error, expected service name context, none provided.");
    }

    return metricResult;
  }
}
