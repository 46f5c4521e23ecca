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

/**
 * Reports per-statistic delta and cumulative values for one service, using the header and
 * first-sample flag inherited from DbConsumerStats.
 */
public class DbServiceStats extends DbConsumerStats
{
  protected MetricResult getData(Date pCollTimestamp, Object pContext) throws Exception
  {
    if(m_log.isDebugEnabled())
      m_log.debug("DbServiceStats.getData() in Thread: " + getCollectorThread().getName());

    MetricResult metricResult = new MetricResult();
    metricResult.setTypeHdr(s_header);

    ValueRow valueRow = null;
    PreparedStatement preparedStatement = null;
    ResultSet resultSet = null;

    EMConnection conn = null;
    ConsumerStatisticsObject cso = null;
    String name;
    long value;
    int index;

    String context = (String) pContext;

    if(pContext != null)
    {
      // The whole context is the service name; it is not split.
      String serv = context;

      try
      {
        conn = (EMConnection) getCollectorThread().getConnection();

        index = 0;

        if(conn.isVersionEqualOrHigher("10.1.0.2"))
          preparedStatement = conn.prepareStatement("SELECT stat_name, value FROM v$service_stats WHERE service_name = ?");
        else
          preparedStatement = conn.prepareStatement("SELECT statistic_name, value FROM v$service_stats WHERE service_name = ?");

        preparedStatement.setString(1, serv);

        // Get the remembered value of the statistics from the last invocation
        // If the statistics don't exist yet, start with an empty set
        cso = (ConsumerStatisticsObject) getCollectorThread().getThreadState("SERVICE_STATISTICS:" + serv);

        if(cso == null)
          cso = new ConsumerStatisticsObject(serv, new Vector());

        resultSet = preparedStatement.executeQuery();

        while(resultSet.next())
        {
          valueRow = addValueRow(metricResult);

          // Get the statistic name and value from the current row
          name = resultSet.getString(1);
          value = resultSet.getLong(2);

          // For each statistic, get the delta value
          valueRow.setValue("name", name);
          // Deltas pair values by row position, so they are right only while statistics come back
          // in the same order; with no stored value the delta equals the cumulative value, for
          // example 500 stored and 520 now gives 20.
          valueRow.setValue("delta", value - cso.getStatValue(index));
          cso.setStatValue(index, value);
          valueRow.setValue("cumul", value);

          index++;
        }

        // The statistics are cumulative: on the first collection only remember the values
        // and sample again, so that the reported deltas are meaningful
        if(! m_done_first_sample)
        {
          // Saved before recursing so the second call computes deltas from these values.
          getCollectorThread().setThreadState("SERVICE_STATISTICS:" + serv, cso);

          // Set before recursing so the second call does not recurse again.
          m_done_first_sample = true;

          // return the results (session)
          return getData(pCollTimestamp, pContext);
        }

        // Remember the current values for the next invocation
        getCollectorThread().setThreadState("SERVICE_STATISTICS:" + serv, cso);

        setMetricResult(metricResult);
      }
      catch(Exception exc)
      {
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error("ERROR in DbServiceStats.getData(): " + exc.toString(), exc);

        throw exc;
      }
      finally
      {
        // Only the statement and result set are closed; the connection stays with the collector
        // thread.
        JDBCUtil.close(preparedStatement, resultSet);
      }
    }
    else
    {
      throw new MetricCollectorWarningException("DbServiceStats.getData(): Error, expected service name context, none provided.");
    }

    return metricResult;
  }
}
