package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.rt.DbTopServ;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * Collects per-service, per-instance statistics across the cluster and keeps them between samples
 * in the SERVICE_LIST thread state, so that each sample can report both the cumulative values and
 * the change since the previous sample.
 */
public class RacTopServMetric extends DbTopServ
{
  /**
   * One row per service and instance pair, gathering the four statistic values that the query
   * returns as separate rows.
   */
  protected class OneResultRow
  {
    // stat values: 0: DB TIME; 1: CPU Time; 2: phyIOReads; 3: phyIOWrites
    protected long[] statValues = null;
    protected String instName = null;
    protected String serviceName = null;
    protected int instID;

    protected OneResultRow(long[] pStatValues, int pInstID, String pInstName, String pServiceName) {
      statValues = pStatValues;
      instID = pInstID;
      instName = pInstName;
      serviceName = pServiceName;
    }
  }

  // get query stmt
  protected String getTopStatement(EMConnection pEC)
  {
    /**
     * From 10.1.0.2 on, GV$SERVICE_STATS has the column "STAT_NAME";
     * older releases only have "STATISTIC_NAME". So the code checks the version
     * number to apply the appropriate SQL.
     */
    String qry;
    if (m_log.isDebugEnabled())
    {
      m_log.debug("RacTopServMetric.getTopStatement: sql = SELECT nvl(gv$service_stats.service_name,' '),gv$service_stats.stat_name,gv$service_stats.value,gv$instance.instance_name,gv$instance.inst_id FROM gv$service_stats, gv$instance WHERE gv$service_stats.inst_id=gv$instance.inst_id AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')");
    }
    // The debug line above always logs the STAT_NAME form, even when the older STATISTIC_NAME
    // query is the one chosen here.
    if (pEC.isVersionEqualOrHigher("10.1.0.2"))
    {
      // 10.1.0.2 or higher: use "STAT_NAME"
      qry = "SELECT nvl(gv$service_stats.service_name,' '),gv$service_stats.stat_name,gv$service_stats.value,gv$instance.instance_name,gv$instance.inst_id FROM gv$service_stats, gv$instance WHERE gv$service_stats.inst_id=gv$instance.inst_id AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')"; // "STAT_NAME"
    }
    else
    {
      // older releases: use "STATISTIC_NAME"
      qry = "SELECT gv$service_stats.service_name,gv$service_stats.statistic_name,gv$service_stats.value,gv$instance.instance_name,gv$instance.inst_id FROM gv$service_stats, gv$instance WHERE gv$service_stats.inst_id=gv$instance.inst_id AND statistic_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')"; // "STATISTIC_NAME"
    }
    return qry;
  }

  // get execute statement result
  @SuppressWarnings("unchecked")
  protected void getTopResult(Connection pC, PreparedStatement pPS)
          throws Exception
  {
    ArrayList<RacSortEntry> svcList = null;
    ResultSet result = null;

    // get the server svcList  by thread state
    svcList = (ArrayList<RacSortEntry>)getCollectorThread().getThreadState("SERVICE_LIST");

    //  If the svcList is null, we need to create it
    if (svcList == null)
    {
      // On the first sample no list exists yet, so every entry is created fresh below.
      svcList = new ArrayList<RacSortEntry>();
    }
    else
    {
      // Reset the deltas kept from the previous sample.
      for (int i = 0; i < svcList.size(); i ++)
      {
        // Deltas are cleared first so that an entry with no new row in this sample does not carry
        // the previous sample's deltas into the result.
        svcList.get(i).resetDeltas();
      }
    }

    try
    {
      result = pPS.executeQuery();
      // Maps the key "service.instID" to the OneResultRow being built for that pair. It is rebuilt
      // on every sample and also serves as the set of pairs present now.
      HashMap threadState2 = new HashMap(64);

      while (result.next())
      {
        String sn = result.getString(1);
        String statName = result.getString(2);
        long value = result.getLong(3);
        String instName = result.getString(4);
        int instID = result.getInt(5);
        String servName;

        // Set service to " " if null.
        if (sn == null)
          servName = " ";
        else
          servName = sn;

        // The key joins the service name and instance ID with a dot, for example "SYS$USERS" on
        // instance 2 gives "SYS$USERS.2". The removal loop below rebuilds the same format, so the
        // two must stay in step.
        String key = new StringBuffer().append(servName).append(".").append(instID).toString();
        OneResultRow resultRow = (OneResultRow)threadState2.get(key); // get from current sqlRuns


        if (resultRow == null)
        {
          // hold the column values in resultRow
          // column 1: statNames[0]: DB TIME
          // Column 2: statNames[1]: DB CPU
          // Column 3: statNames[2]: physical reads
          // Column 4: statNames[3]: physical writes
          long[] statValues = new long[4];
          resultRow = new OneResultRow(statValues, instID, instName, servName);
          threadState2.put(key, resultRow);
        }

        // The slot comes from the base class's stat map. A stat name missing from that map would
        // give a null here and end the sample through the catch block.
        int pos = ((Integer)getStatMap().get(statName)).intValue();

        resultRow.statValues[pos] = value;
      } // while (result.next())

      Set sqlRuns = threadState2.entrySet();
      for (Iterator it = sqlRuns.iterator(); it.hasNext();)
      {
        Map.Entry current = (Map.Entry)it.next();

        String iid = (String)current.getKey();
        String servName = ((OneResultRow)current.getValue()).serviceName;
        long[] stats = ((OneResultRow)current.getValue()).statValues;
        String instName = ((OneResultRow)current.getValue()).instName;
        int instID = ((OneResultRow)current.getValue()).instID;

        // Attempt to find this svcList.
        RacSortEntry tempEntry = new RacSortEntry(servName);
        tempEntry.m_secondary_name = instName;
        tempEntry.instID = instID;

        // Lookup relies on RacSortEntry.equals, using a probe entry that carries the name,
        // instance name and instance ID.
        int i = svcList.indexOf(tempEntry);

        if (i == -1)  // Not found. Create it and add it to the svcList.
        {
          // A new entry starts from the cumulative values, and m_cur_sample_time marks when they
          // were taken.
          RacSortEntry entry = new RacSortEntry(servName, stats, stats.length, m_cur_sample_time, instName);
          entry.m_secondary_name = instName;
          entry.instID = instID;
          svcList.add(entry);
        }
        else // Found need to update it
        {
          svcList.get(i).updateSortEntry(stats, stats.length, m_cur_sample_time);
        }

      } // for


      // loop through all the entries in the svcList to see if they are still exist
      // in the current snapshot
      for (int i = svcList.size() - 1; i >= 0; i --)
      {
        RacSortEntry tempEntry = svcList.get(i);
        String servName = tempEntry.m_name;

        // Entries whose service and instance pair did not appear in this sample are dropped, so
        // the list only holds pairs that currently exist.
        if (!threadState2.containsKey(servName + "." + tempEntry.instID))
        {
          // This service is no longer in the current snapshot,
          // remove it from the server svcList
          svcList.remove(i);
        }
      }
    }
    catch (Exception e)
    {
      // Failed to get the stats for the services. Log it and continue.
      RacTargetUtil.logStackTrace(m_log, "RacTopServMetric.getTopResult: failed to get statistics for services", e);

      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopServMetric.getTopResult: Failed to get statistics for services: ", e);
      } // if
    } // catch Exception
    finally
    {
      // The statement itself is not closed here; only the result set is.
      JDBCUtil.close(result);
    } // finally

    // update in the SERVICE_LIST thread state
    getCollectorThread().setThreadState("SERVICE_LIST", svcList);
  } // getTopResult


  /**
   * This method updateResult takes the current snapShot and adds it to the MetricResult.
   *
   * @param pEC Connection
   * @param pMResult
   */
  // updateResult
  @SuppressWarnings("unchecked")
  protected void updateResult(Connection pEC, MetricResult pMResult)
  {
    ArrayList<RacSortEntry> svcList = null;
    RacSortEntry sEntry = null;
    ValueRow vRow = null;

    // Get the sql list
    svcList = (ArrayList<RacSortEntry>)getCollectorThread().getThreadState("SERVICE_LIST");

    // Nothing is reported until getTopResult has stored a list at least once.
    if (svcList == null) return;

    // Add all the service metrics to the List
    for (int i = 0; i < svcList.size(); i ++)
    {
      sEntry = svcList.get(i);

      vRow = addValueRow(pMResult);

      vRow.setValue("serv", sEntry.m_name);
      vRow.setValue("mod", "");
      vRow.setValue("act", "");
      vRow.setValue("client", ""); // not available in RAC case.
      vRow.setValue("aggrEnabled", "TRUE");
      // 0: DB TIME; 1: CPU Time; 2: phyIOReads; 3: phyIOWrites
      vRow.setValue("elapTimeDelta", Math.round((sEntry.m_delta_values[0])/ 1E06)); // microsecond To second
      vRow.setValue("cpuTimeDelta",  Math.round((sEntry.m_delta_values[1])/ 1E06)); // microsecond To second
      // Physical IO is reported as the sum of reads (slot 2) and writes (slot 3).
      vRow.setValue("phyIODelta", sEntry.m_delta_values[2] + sEntry.m_delta_values[3]);
      vRow.setValue("elapTimeCumul", Math.round((sEntry.m_values[0])/ 1E06)); // microsecond To second
      vRow.setValue("cpuTimeCumul",  Math.round((sEntry.m_values[1])/ 1E06)); // microsecond To second
      vRow.setValue("phyIOCumul",  sEntry.m_values[2] + sEntry.m_values[3]);
      vRow.setValue("instName", sEntry.getInstName());
    }
  } // updateResult


  // getTypeHeader
  protected TypeHeader getTypeHeader()
  {
    return s_header;
  }

  // getType
  protected String getType()
  {
    return "SERVICE";
  }

  // ------ static variables section -------------------------------------------
  protected static TypeHeader  s_header = new TypeHeader();
  static
  {
    // These column names must match the keys passed to setValue in updateResult.
    s_header.addColType(new ColType("serv", Metric.TYPES[1])); // Service
    s_header.addColType(new ColType("mod", Metric.TYPES[1])); // Module
    s_header.addColType(new ColType("act", Metric.TYPES[1])); // Action
    s_header.addColType(new ColType("client", Metric.TYPES[1])); // Client ID
    s_header.addColType(new ColType("instName", Metric.TYPES[1])); // Instance name
    s_header.addColType(new ColType("aggrEnabled", Metric.TYPES[1])); // Aggregation flag
    s_header.addColType(new ColType("elapTimeDelta", Metric.TYPES[0])); // Elapsed Time Delta
    s_header.addColType(new ColType("cpuTimeDelta", Metric.TYPES[0])); // CPU Time Delta
    s_header.addColType(new ColType("phyIODelta", Metric.TYPES[0])); // Physical IO Delta
    s_header.addColType(new ColType("elapTimeCumul", Metric.TYPES[0])); // Elapsed Time Cumul
    s_header.addColType(new ColType("cpuTimeCumul", Metric.TYPES[0])); // CPU Time Cumul
    s_header.addColType(new ColType("phyIOCumul", Metric.TYPES[0])); // Physical IO Cumul
  }
}
