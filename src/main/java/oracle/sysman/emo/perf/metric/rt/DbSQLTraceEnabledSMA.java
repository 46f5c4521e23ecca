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
 * Lists service, module and action triples that have SQL trace enabled, one row per
 * SERVICE_MODULE_ACTION entry.
 */
public class DbSQLTraceEnabledSMA extends MetricCached
{
  private static TypeHeader s_header;

  protected static final Category m_log;

  static
  {
    s_header = new TypeHeader();

    s_header.addColType(new ColType("serv", Metric.TYPES[1]));
    s_header.addColType(new ColType("mod", Metric.TYPES[1]));
    s_header.addColType(new ColType("act", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceWaits", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceBinds", Metric.TYPES[1]));
    // Column order follows the select list: service, module, action, waits, binds, instance.
    s_header.addColType(new ColType("sqlTraceInstName", Metric.TYPES[1]));

    m_log = Category.getInstance("em.db.perf.cnsmr");
  }

  protected MetricResult getData(Date pCollTimestamp, Object pContext) throws Exception
  {
    // Use this log for tracing execution steps into the log file
    if(m_log.isDebugEnabled())
      m_log.debug("DbSQLTraceEnabledSMA.getData() in Thread: " + getCollectorThread().getName());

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
      preparedStatement = conn.prepareStatement("SELECT primary_id, nvl(qualifier_id1,' '), nvl(qualifier_id2,' '), waits, binds, NVL(instance_name, '') FROM dba_enabled_traces WHERE trace_type = 'SERVICE_MODULE_ACTION'");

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
        // A missing module or action comes back from the query as a single space, not null.
        valueRow.setValue("mod", resultSet.getString(2));
        valueRow.setValue("act", resultSet.getString(3));
        valueRow.setValue("sqlTraceWaits", resultSet.getString(4));
        valueRow.setValue("sqlTraceBinds", resultSet.getString(5));
        // An absent instance name comes back as null and is stored as an empty string.
        String instName = resultSet.getString(6);
        valueRow.setValue("sqlTraceInstName", (instName == null ? "" : instName));
      }

      // Set the result for metric's evaluation
      setMetricResult(metricResult);
    }
    catch(Exception exc)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error("ERROR in DbSQLTraceEnabledSMA.getData(): " + exc.toString(), exc);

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
