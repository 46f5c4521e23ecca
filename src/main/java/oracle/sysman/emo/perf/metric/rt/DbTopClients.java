/*
 * Builds the per-client rows of a top consumers metric from a query whose rows are (client,
 * statistic name, value). getTopResult runs the statement that getTopStatement picks, then groups
 * the rows into one long[4] per client, using getStatMap to map each name to a slot. It merges
 * these arrays into the DbSortEntry list kept under "CLIENT_LIST" in the collector thread state
 * and stores the list back. updateResult then reads that same list to write one value row per
 * client, so it has no rows until getTopResult has stored a list.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * Per-client rows for the top consumers metric, keyed by client identifier
 * (a null identifier is shown as a single space); running values are kept
 * across samples in the collector thread state under "CLIENT_LIST".
 */
public class DbTopClients extends DbTopConsumers
{
  // Get the SQL string to query the database
  protected String getTopStatement(EMConnection conn)
  {
    if (conn.isVersionEqualOrHigher("10.1.0.2"))
      return DbTopConsumersSQLList.getTopClients;
    return DbTopConsumersSQLList.getTopClientsBeta2;
  }

  // Fills client top information based on the results of the executed query
  protected void getTopResult(Connection conn, PreparedStatement stmt)
    throws Exception
  {
    ArrayList clientList = (ArrayList)getCollectorThread().getThreadState("CLIENT_LIST");

    // No stored list means no earlier sample, so the list starts empty and there are no deltas to
    // reset.
    if (clientList == null)
    {
      clientList = new ArrayList();
    }
    else
    {
      // clients without rows this time must not report the last deltas
      for (int i = 0; i < clientList.size(); i++)
        ((DbSortEntry)clientList.get(i)).resetDeltas();
    }

    ResultSet rs = null;
    try
    {
      rs = stmt.executeQuery();

      HashMap values = new HashMap(64);
      while (rs.next())
      {
        String client = rs.getString(1);
        String statName = rs.getString(2);
        long val = rs.getLong(3);

        // Mapping null to a single space lets the client act as a key in both the map and the
        // list, like any other name.
        if (client == null)
          client = " ";

        // Names missing from getStatMap are skipped. A name repeated for one client overwrites the
        // earlier value in its slot.
        Integer idx = (Integer)getStatMap().get(statName);
        if (idx == null)
          continue;

        long[] stats = (long[])values.get(client);
        if (stats == null)
        {
          // Slots with no row for this client stay 0.
          stats = new long[4];
          values.put(client, stats);
        }
        stats[idx.intValue()] = val;
      }

      Iterator it = values.entrySet().iterator();
      while (it.hasNext())
      {
        Map.Entry entry = (Map.Entry)it.next();
        String client = (String)entry.getKey();
        long[] stats = (long[])entry.getValue();

        // The lookup uses an entry built from the name alone. Unknown clients are added with this
        // sample's values; known ones are updated with them and m_cur_sample_time.
        int pos = clientList.indexOf(new DbSortEntry(client));
        if (pos == -1)
          clientList.add(new DbSortEntry(client, stats, stats.length, m_cur_sample_time));
        else
          ((DbSortEntry)clientList.get(pos)).updateSortEntry(stats, stats.length, m_cur_sample_time);
      }

      // drop clients that are gone
      for (int i = clientList.size() - 1; i >= 0; i--)
      {
        // Going from the end means a removal at i shifts only entries that are already checked.
        if (!values.containsKey(((DbSortEntry)clientList.get(i)).m_name))
          clientList.remove(i);
      }
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("Failed to get statistics for clients.", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(rs);
    }

    // Storing the list back lets the next sample update its entries and lets updateResult read
    // them.
    getCollectorThread().setThreadState("CLIENT_LIST", clientList);
  }

  // Update the MetricResult object with collected value rows
  protected void updateResult(Connection conn, MetricResult result)
  {
    ArrayList clientList = (ArrayList)getCollectorThread().getThreadState("CLIENT_LIST");
    // With no stored list, no rows are added.
    if (clientList == null)
      return;

    for (int i = 0; i < clientList.size(); i++)
    {
      DbSortEntry entry = (DbSortEntry)clientList.get(i);

      ValueRow row = addValueRow(result);
      row.setValue(CLIENT_COL, entry.m_name);
      // only aggregated clients have rows in v$client_stats
      row.setValue(AGGR_ENABLED_COL, "TRUE");
      // Slots 0 and 1 are divided by one million and rounded, so 2,500,000 gives 3. Slots 2 and 3
      // are summed into the single I/O value.
      row.setValue(ELAP_TIME_DELTA_COL, Math.round(entry.m_delta_values[0] / 1000000.0));
      row.setValue(CPU_TIME_DELTA_COL, Math.round(entry.m_delta_values[1] / 1000000.0));
      row.setValue(PHY_IO_DELTA_COL, entry.m_delta_values[2] + entry.m_delta_values[3]);
      row.setValue(ELAP_TIME_CUMUL_COL, Math.round(entry.m_values[0] / 1000000.0));
      row.setValue(CPU_TIME_CUMUL_COL, Math.round(entry.m_values[1] / 1000000.0));
      row.setValue(PHY_IO_CUMUL_COL, entry.m_values[2] + entry.m_values[3]);
    }
  }

  protected TypeHeader getTypeHeader()
  {
    return s_header;
  }

  protected String getType()
  {
    return "CLIENT";
  }

  /**
   * Two string columns come first, then six numeric ones, matching the columns that updateResult
   * sets.
   */
  protected static TypeHeader s_header = new TypeHeader();
  static
  {
    s_header.addColType(new ColType(CLIENT_COL, Metric.TYPES[1]));
    s_header.addColType(new ColType(AGGR_ENABLED_COL, Metric.TYPES[1]));
    s_header.addColType(new ColType(ELAP_TIME_DELTA_COL, Metric.TYPES[0]));
    s_header.addColType(new ColType(CPU_TIME_DELTA_COL, Metric.TYPES[0]));
    s_header.addColType(new ColType(PHY_IO_DELTA_COL, Metric.TYPES[0]));
    s_header.addColType(new ColType(ELAP_TIME_CUMUL_COL, Metric.TYPES[0]));
    s_header.addColType(new ColType(CPU_TIME_CUMUL_COL, Metric.TYPES[0]));
    s_header.addColType(new ColType(PHY_IO_CUMUL_COL, Metric.TYPES[0]));
  }
}
