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
 * Lists services that have SQL trace enabled, one row per SERVICE entry in dba_enabled_traces.
 */
public class DbSQLTraceEnabledServices extends MetricCached
{
  private static TypeHeader s_header;

  private static final Category m_log;

  static
  {
    s_header = new TypeHeader();

    s_header.addColType(new ColType("serv", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceWaits", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceBinds", Metric.TYPES[1]));
    // Column names here must match the keys passed to setValue below.
    s_header.addColType(new ColType("sqlTraceInstName", Metric.TYPES[1]));

    m_log = Category.getInstance("em.db.perf.cnsmr");
  }

  protected MetricResult getData(Date pCollTimestamp, Object pContext) throws Exception
  {
    // Use this log for tracing execution steps into the log file
    if(m_log.isDebugEnabled())
      m_log.debug("DbSQLTraceEnabledServices.getData() in Thread: " + getCollectorThread().getName());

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
      preparedStatement = conn.prepareStatement("SELECT primary_id, waits, binds, NVL(instance_name, '') FROM dba_enabled_traces WHERE trace_type = 'SERVICE'");

      // Retrieve and populate required metric values
      //   - Get a new "ValueRow" object (one row in the collected data table) for each returned row
      resultSet = preparedStatement.executeQuery();

      // No rows yields an empty result carrying only the header.
      while(resultSet.next())
      {
        // Create a row in the table (Type) where data will be stored
        valueRow = addValueRow(metricResult);

        // Populate the data row
        valueRow.setValue("serv", resultSet.getString(1));
        // Waits and binds are read as strings to match the declared string column types.
        valueRow.setValue("sqlTraceWaits", resultSet.getString(2));
        valueRow.setValue("sqlTraceBinds", resultSet.getString(3));
        String inst_name = resultSet.getString(4);
        // NVL with an empty string still yields NULL in Oracle, so this check supplies the empty
        // instance name.
        valueRow.setValue("sqlTraceInstName", (inst_name == null ? "" : inst_name));
      }

      // Set the result for metric's evaluation
      setMetricResult(metricResult);
    }
    catch(Exception exc)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error("ERROR in DbSQLTraceEnabledServices.getData(): " + exc.toString(), exc);

      throw exc;
    }
    finally
    {
      // The connection is closed together with the statement and result set.
      JDBCUtil.close(conn, preparedStatement, resultSet);
    }

    // Return the metric result to the Receiver |metric evaluation engine
    return metricResult;
  }
}
