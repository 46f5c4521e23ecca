/*
 * Collects per-service statistics from v$service_stats and turns them into one metric row per
 * service, with both delta and cumulative values. getTopResult groups the rows of the query from
 * getTopStatement into a four-slot array per service. It merges those arrays into a list of
 * DbSortEntry objects kept in collector thread state under SERVICE_LIST, so the entries survive
 * from one sample to the next. updateResult reads that same list back, so getTopResult must have
 * stored it at least once before.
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

public class DbTopServ extends DbTopConsumers
{

  // Get the SQL string to query the database
  protected String getTopStatement(EMConnection conn)
  {
    String sql = "SELECT service_name, stat_name, value "
      + "FROM v$service_stats "
      + "WHERE stat_name IN ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    if (!conn.isVersionEqualOrHigher("10.1.0.2")) {
      sql = "SELECT service_name, statistic_name, value "
        + "FROM v$service_stats "
        + "WHERE statistic_name IN ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    }
    return sql;
  }

  // Fills service top information based on the results of the executed query 
  protected void getTopResult(Connection conn,
                              PreparedStatement stmt)
    throws Exception
  {
    ArrayList svcList = (ArrayList)
      getCollectorThread().getThreadState("SERVICE_LIST");

    // no list yet
    if (svcList == null) {
      svcList = new ArrayList();
    }
    // array already exists
    else {
      for (int i=0; i<svcList.size(); i++)
        ((DbSortEntry) svcList.get(i)).resetDeltas();
    }

    ResultSet rs = null;
    try {
      rs = stmt.executeQuery();
      long[] values;
      // Maps each service name to a long[4]; a service gets its array on its first row, and each
      // row for it fills one slot.
      HashMap valueMap = new HashMap(64);

      while (rs.next()) {
        String servName = rs.getString(1);
        String statName = rs.getString(2);
        long statValue = rs.getLong(3);

        values = (long[]) valueMap.get(servName);
        if (values==null) {
          values = new long[4];
          valueMap.put(servName, values);
        }
        // The slot comes from getStatMap for the statistic name; a name with no entry there makes
        // the unboxing throw NullPointerException, which the catch below logs and rethrows.
        values[((Integer) getStatMap().get(statName)).intValue()] = statValue;
      }
      // Once all rows are grouped, the map is merged into the list. Then entries whose name did
      // not appear in this sample are dropped, walking from the end so each removal does not shift
      // entries not yet checked.
      Iterator it = valueMap.entrySet().iterator();
      Map.Entry entry;
      String servName;
      int index;
      while (it.hasNext()) {
        entry = (Map.Entry) it.next();
        servName = (String) entry.getKey();
        values = (long[]) entry.getValue();
        // The probe is a name-only DbSortEntry, so matching depends on DbSortEntry.equals; a new
        // service is appended with its first values and the current sample time, and a known one
        // is updated in place.
        index = svcList.indexOf(new DbSortEntry(servName));
        if (index==-1)
          svcList.add(
            new DbSortEntry(servName, values, values.length, m_cur_sample_time));
        else
          ((DbSortEntry) svcList.get(index)).updateSortEntry(
            values, values.length, m_cur_sample_time);
      }

      // Remove vanished services
      for (int i=svcList.size()-1; i>=0; i--)
        if (!valueMap.containsKey(
              ((DbSortEntry) svcList.get(i)).m_name))
          svcList.remove(i);
    }
    catch (Exception ex) {
      if(m_log.isEnabledFor(Priority.ERROR)) {
        m_log.error("Failed to get statistics for services.", ex);
      }
      // Rethrowing skips the setThreadState call below, so a failed sample stores no new list.
      throw ex;
    }
    finally {
      JDBCUtil.close(rs);
    }
    // Storing the list lets the next sample update these same entries and lets updateResult read
    // them.
    getCollectorThread().setThreadState("SERVICE_LIST", svcList);
  }

  // Update the MetricResult object with collected value rows
  protected void updateResult(Connection conn,
                              MetricResult result)
  {
    ArrayList svcList = (ArrayList)
      getCollectorThread().getThreadState("SERVICE_LIST");

    // Emits one row per entry in list order; there is no null check, so this relies on
    // SERVICE_LIST already holding a list.
    for (int i=0; i<svcList.size(); i++) {

      DbSortEntry svcEntry = (DbSortEntry) svcList.get(i);

      ValueRow toprow = addValueRow(result);
      toprow.setValue("serv", svcEntry.m_name);
      toprow.setValue("aggrEnabled", "TRUE");
      // Time slots 0 and 1 are divided by one million and rounded, e.g. 2,500,000 gives 3.
      toprow.setValue("elapTimeDelta",
        Math.round(((double) svcEntry.m_delta_values[0]/1000000.0)));
      toprow.setValue("cpuTimeDelta",
        Math.round(((double) svcEntry.m_delta_values[1]/1000000.0)));
      // I/O columns add slots 2 and 3 with no scaling, e.g. 40 and 10 give 50.
      toprow.setValue("phyIODelta",
                        svcEntry.m_delta_values[2] + svcEntry.m_delta_values[3]);
      toprow.setValue("elapTimeCumul",
        Math.round(((double) svcEntry.m_values[0]/1000000.0)));
      toprow.setValue("cpuTimeCumul",
        Math.round(((double) svcEntry.m_values[1]/1000000.0)));
      toprow.setValue("phyIOCumul", (svcEntry.m_values[2] + svcEntry.m_values[3]));
    }
  }
  
  protected TypeHeader getTypeHeader()
  {
    return s_header;
  }

  protected String getType()
  {
    return "SERVICE";
  }

  protected static TypeHeader s_header = new TypeHeader();
  /**
   * Column names here must match those passed to setValue in updateResult; the two text columns
   * use Metric.TYPES[1] and the six long-valued ones Metric.TYPES[0].
   */
  static
  {
    s_header.addColType(new ColType("serv", Metric.TYPES[1]));
    s_header.addColType(new ColType("aggrEnabled", Metric.TYPES[1]));
    s_header.addColType(new ColType("elapTimeDelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("cpuTimeDelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("phyIODelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("elapTimeCumul", Metric.TYPES[0]));
    s_header.addColType(new ColType("cpuTimeCumul", Metric.TYPES[0]));
    s_header.addColType(new ColType("phyIOCumul", Metric.TYPES[0]));

  }  
}
