/*
 * Gathers per-instance statistics for each service and module of a cluster database and turns them
 * into metric rows. getTopStatement picks a query by database version. getTopResult runs it,
 * groups the four statistics of each service/module on each instance into one sort entry, and
 * keeps the list in the collector thread's state under "SM_LIST", so the next run can update the
 * stored entries. updateResult reads that list and writes one value row per entry, with the action
 * column left empty. updateResult adds nothing until getTopResult has stored a list.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.rt.DbTopSM;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class RacTopSMMetric extends DbTopSM
{
  public RacTopSMMetric()
  {
  }

  // This is different from DbTopSM because we have to consider the inst_id
  protected String getTopStatement(EMConnection conn)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("RacTopSMMetric.getTopStatement: sql = "
             + "SELECT nvl(gv$serv_mod_act_stats.service_name,' '),"
             + "nvl(gv$serv_mod_act_stats.module,' '),"
             + "gv$serv_mod_act_stats.stat_name,gv$serv_mod_act_stats.value,"
             + "gv$instance.instance_name,gv$instance.inst_id "
             + "FROM gv$serv_mod_act_stats, gv$instance "
             + "WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE' "
             + "AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')");
    // For version 10.1.0.2 onwards
    if (conn.isVersionEqualOrHigher("10.1.0.2"))
      return "SELECT nvl(gv$serv_mod_act_stats.service_name,' '),"
             + "nvl(gv$serv_mod_act_stats.module,' '),"
             + "gv$serv_mod_act_stats.stat_name,gv$serv_mod_act_stats.value,"
             + "gv$instance.instance_name,gv$instance.inst_id "
             + "FROM gv$serv_mod_act_stats, gv$instance "
             + "WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE' "
             + "AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    else
      return "SELECT gv$serv_mod_act_stats.service_name,gv$serv_mod_act_stats.module,"
             + "gv$serv_mod_act_stats.statistic_name,gv$serv_mod_act_stats.value,"
             + "gv$instance.instance_name,gv$instance.inst_id FROM gv$serv_mod_act_stats, "
             + "gv$instance WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id "
             + "AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE' "
             + "AND statistic_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
  }

  // This is different from DbTopSM because we have to account
  // for instName and instID along the whole way.
  protected void getTopResult(Connection conn, PreparedStatement stmt ) throws Exception
  {
    ResultSet rset = null;
    ArrayList smList = null;
    // retrieve last sortEntry list (containing previous cumulative stats)
    // from collector's ThreadState
    smList = (ArrayList) getCollectorThread().getThreadState("SM_LIST");
    // With no stored list, this is the first run in the thread and every entry will be new.
    // Otherwise the deltas of every stored entry are reset before this run's values arrive.
    if(smList == null)
    {
      // first iteration
      smList = new ArrayList();
    }
    else
    {
      // following iterations
      // reset delta values as this is not the first iteration
      for(int i = 0; i < smList.size(); i++)
      {
        RacSortEntry thatEntry = (RacSortEntry) smList.get(i);
        thatEntry.resetDeltas();
      }
    }
    try
    {
 
      rset = stmt.executeQuery();
      HashMap rowHashMap = new HashMap(64);
      // One cursor row per statistic; collect them per service/module and instance
      while(rset.next())
      {
        // Column numbers follow the select list: service, module, statistic name, value, instance
        // name, inst_id.
        String serv =  rset.getString(1);
        String mod = rset.getString(2);
        String statName = rset.getString(3);
        long cumulVal = rset.getLong(4);
        String instName = rset.getString(5);
        int instID = rset.getInt(6);
        // Replace null's by ' '!!
        if (serv == null)
          serv = " ";
        // The space keeps both parts non-empty; StringTokenizer in updateResult skips empty tokens
        // and needs two of them.
        if (mod == null)
          mod = " ";
        // Add instID to the key!
        String key = new StringBuffer().append(serv).append("\b").append(mod).append(".").append(instID).toString();
        // Groups are keyed by service, module and instance id. For example, svc and m1 on instance
        // 2 give "svc\bm1.2", and on instance 3 they give "svc\bm1.3". A new group begins with
        // four zeroed slots.
        OneResultRow oneRow = (OneResultRow)rowHashMap.get(key);
        if (oneRow == null)
        {
          oneRow = new OneResultRow(new long[4], instID, instName, serv, mod);
          rowHashMap.put(key, oneRow);
        }
        // Get index for statName
        int index = ((Integer)DbTopSM.getStatMap().get(statName)).intValue();
        // The slot comes from the name lookup in DbTopSM.getStatMap(). A statistic absent from the
        // cursor for a group leaves that slot at zero.
        oneRow.statValues[index]  = cumulVal;
      }
      // Now rowHashMap holds everything
      for (Map.Entry rowEntry : (Set<Map.Entry>) rowHashMap.entrySet())
      {
        String serv = ((OneResultRow)rowEntry.getValue()).serviceName;
        String mod = ((OneResultRow)rowEntry.getValue()).modName;
        // The entry name has no instance id, so entries for one service/module on several
        // instances share it. The search entry also carries the instance name and id before
        // indexOf compares through RacSortEntry.equals.
        String key = new StringBuffer().append(serv).append("\b").append(mod).toString();
        long[] cumulVals =  ((OneResultRow)rowEntry.getValue()).statValues;
        String instName = ((OneResultRow)rowEntry.getValue()).instName;
        int instID = ((OneResultRow)rowEntry.getValue()).instID;
        // evaluate if this SM is already in the list
        // but first create the search RacSortEntry
        RacSortEntry searchRacSort = new RacSortEntry(key);
        searchRacSort.m_secondary_name = instName;
        searchRacSort.instID = instID;
        int i = smList.indexOf(searchRacSort);
        RacSortEntry thatEntry = null;
        // A new entry is built from the cumulative values just read. An existing one gets them
        // through updateSortEntry with m_cur_sample_time.
        if(i == -1)
        {
          thatEntry = new RacSortEntry(key, cumulVals, cumulVals.length, m_cur_sample_time, instName);
          thatEntry.m_secondary_name = instName;
          thatEntry.instID = instID;
          smList.add(thatEntry);
        }
        else
        {
          thatEntry = (RacSortEntry) smList.get(i);
          thatEntry.updateSortEntry(cumulVals, cumulVals.length, m_cur_sample_time);
        }
      }

      // drop entries that are no longer returned by the query
      for(int i = smList.size() - 1; i >= 0; i--)
      {
        // The loop runs from the end so that remove(i) moves only entries already checked. An
        // entry stays if its name, plus "." plus its instID, is a key from this run; for example
        // "svc\bm1" with instID 2 needs "svc\bm1.2".
        RacSortEntry thatEntry = (RacSortEntry) smList.get(i);
        String departEntryName = thatEntry.m_name;
        if (!rowHashMap.containsKey(new StringBuffer().append(departEntryName).append(".").append(thatEntry.instID).toString()))
        {
           smList.remove(i);
           // No decrement of i is necessary!
        }
      }
      
    }
    catch(Exception e)
    {
        // log the error on the server side
        RacTargetUtil.logStackTrace(m_log, "RacTopSMMetric.getTopResult: failed to get statistics for service/module",
                e);
        // Errors are logged, not rethrown, so the list is still saved below.
        if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error("RacTopSMMetric.getTopResult: Failed to get statistics for service/modules: ", e);
    }
    finally
    {
      JDBCUtil.close(rset);
    }   
    // Saved even after a caught failure, so the next run and updateResult work from the list as it
    // stood then.
    getCollectorThread().setThreadState("SM_LIST", smList);
  }

  protected void updateResult(Connection conn, MetricResult metricResult)
  {
    ArrayList smList = null;
    smList = (ArrayList) getCollectorThread().getThreadState("SM_LIST");
        
    // Null only before getTopResult has stored a list in this thread; then no rows are produced.
    if(smList == null)
    {
        return;
    }

    RacSortEntry thatEntry = null;
    for(int i = 0; i < smList.size(); i++)
    {
      thatEntry = (RacSortEntry) smList.get(i);
      // extract service name & module name from departed object identifier
      StringTokenizer stringt = new StringTokenizer(thatEntry.m_name,"\b");
      String serv=null;
      String mod=null;
      // The name is service and module separated by "\b"; because nulls became a space, exactly
      // two tokens are read.
      serv = stringt.nextToken();
      mod = stringt.nextToken();
      // Now, create a new valuerow in the metric result
      ValueRow row = addValueRow(metricResult);
      row.setValue("serv",serv);         
      row.setValue("mod",mod);
      // This metric has no action level, so act and client are set to empty strings.
      row.setValue("act","");
      row.setValue("client","");
      row.setValue("aggrEnabled", "TRUE");

      // Slots 0 and 1 are divided by 1E06 and rounded for the time columns; for example 1,400,000
      // gives 1. Slots 2 and 3 are added for the IO columns; for example 7 reads and 3 writes give
      // 10. Delta columns use m_delta_values and cumulative columns use m_values.
      row.setValue("elapTimeDelta",              
             Math.round(thatEntry.m_delta_values[0]/1E06));
      row.setValue("cpuTimeDelta",              
             Math.round(thatEntry.m_delta_values[1]/1E06));
      row.setValue("phyIODelta",              
             (thatEntry.m_delta_values[2]+thatEntry.m_delta_values[3]));
      row.setValue("elapTimeCumul",              
             Math.round(thatEntry.m_values[0]/1E06));
      row.setValue("cpuTimeCumul",
             Math.round(thatEntry.m_values[1]/1E06));
      row.setValue("phyIOCumul", 
             (thatEntry.m_values[2]+thatEntry.m_values[3]));
      row.setValue("instName", thatEntry.getInstName());
    }
  }

  protected TypeHeader getTypeHeader()
  {
    return s_header;
  }

  protected String getType()
  {
    return "SM";
  }

  /**
   * Created once in the static block and shared by all instances. Its names must match the keys
   * given to setValue in updateResult, including act, which is always empty here.
   */
  protected static TypeHeader s_header;

  static
  {
    s_header = new TypeHeader();
    s_header.addColType(new ColType("serv", Metric.TYPES[1]));
    s_header.addColType(new ColType("mod", Metric.TYPES[1]));
    s_header.addColType(new ColType("act", Metric.TYPES[1]));
    s_header.addColType(new ColType("client", Metric.TYPES[1]));
    s_header.addColType(new ColType("instName", Metric.TYPES[1]));
    s_header.addColType(new ColType("aggrEnabled", Metric.TYPES[1]));
    s_header.addColType(new ColType("elapTimeDelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("cpuTimeDelta", Metric.TYPES[0])); 
    s_header.addColType(new ColType("phyIODelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("elapTimeCumul", Metric.TYPES[0]));
    s_header.addColType(new ColType("cpuTimeCumul", Metric.TYPES[0]));
    s_header.addColType(new ColType("phyIOCumul", Metric.TYPES[0]));
  }

  /**
   * Collects the four statistic values of one service/module on one instance while getTopResult
   * groups cursor rows in a single run. Only the sort entries outlive the run.
   */
  protected class OneResultRow
  {
    /**
     * Slots follow the numbers from DbTopSM.getStatMap().
     */
    protected long[] statValues = null;
    protected String instName = null;
    protected String serviceName = null;
    protected String modName = null;
    protected int    instID;

    protected OneResultRow(long[] vals, int instID, String instName,
                           String serviceName, String modName)
    {
      this.statValues = vals;
      this.instID = instID;
      this.instName = instName;
      this.serviceName = serviceName;
      this.modName = modName;
    }
  }

}
