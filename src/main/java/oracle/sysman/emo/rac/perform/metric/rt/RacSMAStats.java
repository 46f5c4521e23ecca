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
 * Metric that gets statistics for a service, module and action.
 * Context for this metric must be the service/module/action key.
 */
public class RacSMAStats extends RacConsumerStats
{
  /** Get statistics for a service, module and action. Context is the service/module/action key */
  protected MetricResult getData(Date time, Object context) throws Exception
  {
    // Statistics for one service, module and action, read from gv$serv_mod_act_stats.
    if (m_log.isDebugEnabled())
      m_log.debug("RacSMAStats.getData() in Thread: " + getCollectorThread().getName());

    // Create Metric result object
    MetricResult metricResult = new MetricResult();

    // Context is the service string
    String serviceSMAKey = (String)context;
    // A null context throws a warning exception, while query errors are only logged and give back
    // an empty result.
    if (context != null) {
      // The key fields are separated by the backspace character (\b)
      StringTokenizer st = new StringTokenizer(serviceSMAKey, "\b");

      // Parse the string to get the service_name, module and action
      String serviceName = st.nextToken();
      // Each missing field throws NoSuchElementException, which is thrown before the try block and
      // so is not caught.
      String module = st.nextToken();
      String action = st.nextToken();

      if (m_log.isDebugEnabled())
        m_log.debug("RacSMAStats.getData: service = " + serviceName + ", module = " + module + ", action = " + action);

      PreparedStatement pStmt = null;
      ResultSet rs = null;

      EMConnection conn = null;
      try {
        // Get shared jdbc connection
        conn = (EMConnection) getCollectorThread().getConnection();

        if (conn.isVersionEqualOrHigher("10.1.0.2"))
        {
          pStmt = conn.prepareStatement("SELECT stat_name, value FROM gv$serv_mod_act_stats " +
                                        "WHERE aggregation_type = 'SERVICE_MODULE_ACTION' " +
                                        "AND service_name = ? AND module = ? AND action = ?");
        }
        else
        {
          pStmt = conn.prepareStatement("SELECT statistic_name, value FROM gv$serv_mod_act_stats " +
                                        "WHERE aggregation_type = 'SERVICE_MODULE_ACTION' " +
                                        "AND service_name = ? AND module = ? AND action = ?");
        }
        
        // Set the strings for the prepared statement
        pStmt.setString(1, serviceName);
        pStmt.setString(2, module);
        pStmt.setString(3, action);

        // Execute the query
        rs = pStmt.executeQuery();

        // Construct the metric result object from value set
        metricResult = constructStatResult(rs, "SMA_STATISTICS:" + serviceSMAKey);

        // The first sample is discarded and collected again
        if (!m_done_first_sample)
        {
          m_done_first_sample = true;
          // The retry runs only once, because the flag is set before the recursive call. The
          // result that was just built is thrown away.
          return getData(time, context);
        }

        setMetricResult(metricResult);
      } catch (Exception e) {
        RacTargetUtil.logStackTrace(m_log, "RacSMAStats.getData(): exception getting stat data", e);
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error("RacSMAStats.getData(): exception getting stat data: " + e);
        }
      } finally {
        // In the discard path this finally block runs after the inner call has finished, so each
        // statement gets closed.
        JDBCUtil.close(pStmt, rs);
      }
    } else {
      throw new MetricCollectorWarningException("RacSMAStats.getData(): Error, expected service name context, none provided.");
    }

    return metricResult;
  }
}
