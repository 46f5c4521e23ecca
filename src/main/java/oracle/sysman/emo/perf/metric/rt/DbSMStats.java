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
 * Reports per-statistic delta and cumulative values for one service and module pair, using the
 * header and first-sample flag inherited from DbConsumerStats.
 */
public class DbSMStats extends DbConsumerStats
{
  protected MetricResult getData(Date pCollTimestamp, Object pContext) throws Exception
  {
    if(m_log.isDebugEnabled())
      m_log.debug("DbSMStats.getData() in Thread: " + getCollectorThread().getName());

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
      // The context holds the service and module names separated by a backspace
      StringTokenizer st = new StringTokenizer(context, "\010");
      // The context must hold two tokens; a missing module token makes nextToken throw
      // NoSuchElementException, which the surrounding code does not catch.
      String serv = st.nextToken();
      String mod = st.nextToken();

      try
      {
        conn = (EMConnection) getCollectorThread().getConnection();

        index = 0;

        if(conn.isVersionEqualOrHigher("10.1.0.2"))
          preparedStatement = conn.prepareStatement("SELECT stat_name, value FROM v$serv_mod_act_stats WHERE aggregation_type = 'SERVICE_MODULE' AND service_name = ? AND nvl(module,' ') = ?");
        else
          preparedStatement = conn.prepareStatement("SELECT statistic_name, value FROM v$serv_mod_act_stats WHERE aggregation_type = 'SERVICE_MODULE' AND service_name = ? AND nvl(module,' ') = ?");

        preparedStatement.setString(1, serv);
        // The module is compared against nvl(module,' '), so a caller wanting rows with no module
        // must pass a single space.
        preparedStatement.setString(2, mod);

        // Get the remembered value of the statistics from the last invocation
        // If the statistics don't exist yet, start with an empty set
        cso = (ConsumerStatisticsObject) getCollectorThread().getThreadState("SM_STATISTICS:" + context);

        if(cso == null)
          cso = new ConsumerStatisticsObject(context, new Vector());

        resultSet = preparedStatement.executeQuery();

        while(resultSet.next())
        {
          valueRow = addValueRow(metricResult);

          // Get the statistic name and value from the current row
          name = resultSet.getString(1);
          value = resultSet.getLong(2);

          // For each statistic, get the delta value
          valueRow.setValue("name", name);
          // Deltas are matched by row position, not by name, so they stay correct only while the
          // query returns statistics in the same order each time; with no stored value the delta
          // is the full cumulative value.
          valueRow.setValue("delta", value - cso.getStatValue(index));
          cso.setStatValue(index, value);
          valueRow.setValue("cumul", value);

          index++;
        }

        // The statistics are cumulative: on the first collection only remember the values
        // and sample again, so that the reported deltas are meaningful
        if(! m_done_first_sample)
        {
          // The recursive call reads this stored state, so it must be saved before recursing or
          // the second pass would again see no previous values.
          getCollectorThread().setThreadState("SM_STATISTICS:" + context, cso);

          // The flag is set before recursing so the second call falls through and does not recurse
          // forever.
          m_done_first_sample = true;

          // return the results (context)
          return getData(pCollTimestamp, pContext);
        }

        // Remember the current values for the next invocation
        getCollectorThread().setThreadState("SM_STATISTICS:" + context, cso);

        setMetricResult(metricResult);
      }
      catch(Exception exc)
      {
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error("ERROR in DbSMStats.getData(): " + exc.toString(), exc);

        throw exc;
      }
      finally
      {
        // Only the statement and result set are closed; the connection belongs to the collector
        // thread and is left open.
        JDBCUtil.close(preparedStatement, resultSet);
      }
    }
    else
    {
      // A null context is reported as a collector warning rather than a plain failure.
      throw new MetricCollectorWarningException("DbSMStats.getData(): Error, expected service and module name context, none provided.");
    }

    return metricResult;
  }
}
