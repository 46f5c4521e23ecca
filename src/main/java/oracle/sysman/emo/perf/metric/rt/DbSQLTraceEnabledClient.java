package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Lists client identifiers that have SQL trace enabled, one row per entry in dba_enabled_traces.
 */
public class DbSQLTraceEnabledClient extends MetricCached
{
  private static TypeHeader s_header;

  private static final Category m_log;

  static
  {
    s_header = new TypeHeader();

    s_header.addColType(new ColType("client", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceWaits", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceBinds", Metric.TYPES[1]));
    // sqlTraceInstName is declared but never filled by this class, so it stays unset in every row.
    s_header.addColType(new ColType("sqlTraceInstName", Metric.TYPES[1]));

    m_log = Category.getInstance("em.db.perf.cnsmr");
  }

  protected MetricResult getData(Date pCollTimestamp, Object pContext) throws Exception
  {
    // Use this log for tracing execution steps into the log file
    if(m_log.isDebugEnabled())
      m_log.debug("DbSQLTraceEnabledClient.getData() in Thread: " + getCollectorThread().getName());

    // Create a new "MetricResult" for the current "Type" ('Metric set')
    MetricResult metricResult = new MetricResult();

    // Use the "s_header" static data member (initialized in the static initializer)
    // to set metric's Type Header (the data collected here will use the header definition
    metricResult.setTypeHdr(s_header);

    // Create a 'ValueRow' object that will store "rows" of collected data
    ValueRow valueRow = null;

    // Define the resources (JDBC objects) used in this code
    PreparedStatement preparedStatement = null;
    ResultSet resultSet = null;
    Connection conn = null;

    // Unused in this method.
    int index = 0;

    try
    {
      // Get a connection from the collector thread
      conn = (Connection) getCollectorThread().getConnection();

      // Define and execute the query
      preparedStatement = conn.prepareStatement("SELECT primary_id, waits, binds FROM dba_enabled_traces WHERE trace_type = 'CLIENT_ID'");

      // Retrieve and populate required metric values
      resultSet = preparedStatement.executeQuery();

      // No rows yields an empty but valid result with only the header.
      while(resultSet.next())
      {
        // Create a row in the table (Type) where data will be stored
        valueRow = addValueRow(metricResult);

        // Populate the data row
        valueRow.setValue("client", resultSet.getString(1));
        // Waits and binds are read as strings to match the string column types declared in the
        // header.
        valueRow.setValue("sqlTraceWaits", resultSet.getString(2));
        valueRow.setValue("sqlTraceBinds", resultSet.getString(3));
      }

      // Set the result for metric's evaluation
      setMetricResult(metricResult);
    }
    catch(Exception exc)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error("ERROR in DbSQLTraceEnabledClient.getData(): " + exc.toString(), exc);

      throw exc;
    }
    finally
    {
      // Unlike the statistics collectors, this closes the connection obtained from the collector
      // thread as well.
      JDBCUtil.close(conn, preparedStatement, resultSet);
    }

    // Return the metric result to the Receiver |metric evaluation engine
    return metricResult;
  }
}
