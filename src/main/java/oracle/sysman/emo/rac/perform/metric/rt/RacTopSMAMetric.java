/*
 * Gathers per-instance statistics for each service, module and action of a cluster database and
 * turns them into metric rows. getTopStatement picks a query by database version. getTopResult
 * runs it, folds the four statistics of each service/module/action on each instance into one sort
 * entry, and stores the list in the collector thread's state under "SMA_LIST", where the next run
 * finds the previous cumulative values. updateResult reads that same list and writes one value row
 * per entry, using the column names declared in s_header. updateResult adds nothing until
 * getTopResult has stored a list.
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
import oracle.sysman.emo.perf.metric.rt.DbTopSMA;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class RacTopSMAMetric extends DbTopSMA
{
  public RacTopSMAMetric()
  {
  }

  // This is different from DbTopSMA because we have to consider the inst_id
  protected String getTopStatement(EMConnection conn)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("RacTopSMAMetric.getTopStatement: sql = "
             + "SELECT nvl(gv$serv_mod_act_stats.service_name,' '),"
             + "nvl(gv$serv_mod_act_stats.module,' '),"
             + "nvl(gv$serv_mod_act_stats.action,' '),"
             + "gv$serv_mod_act_stats.stat_name,gv$serv_mod_act_stats.value,"
             + "gv$instance.instance_name,gv$instance.inst_id "
             + "FROM gv$serv_mod_act_stats, gv$instance "
             + "WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE_ACTION' "
             + "AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')");
    // For version 10.1.0.2 onwards
    if (conn.isVersionEqualOrHigher("10.1.0.2"))
      return "SELECT nvl(gv$serv_mod_act_stats.service_name,' '),"
             + "nvl(gv$serv_mod_act_stats.module,' '),"
             + "nvl(gv$serv_mod_act_stats.action,' '),"
             + "gv$serv_mod_act_stats.stat_name,gv$serv_mod_act_stats.value,"
             + "gv$instance.instance_name,gv$instance.inst_id "
             + "FROM gv$serv_mod_act_stats, gv$instance "
             + "WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE_ACTION' "
             + "AND stat_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
    else
      return "SELECT gv$serv_mod_act_stats.service_name,"
             + "gv$serv_mod_act_stats.module,"
             + "gv$serv_mod_act_stats.action,"
             + "gv$serv_mod_act_stats.statistic_name,"
             + "gv$serv_mod_act_stats.value,"
             + "gv$instance.instance_name,"
             + "gv$instance.inst_id "
             + "FROM gv$serv_mod_act_stats, gv$instance "
             + "WHERE gv$serv_mod_act_stats.inst_id=gv$instance.inst_id "
             + "AND gv$serv_mod_act_stats.aggregation_type='SERVICE_MODULE_ACTION' "
             + "AND statistic_name in ('DB time', 'DB CPU', 'physical reads', 'physical writes')";
  }

  // This is different from DbTopSMA because we have to consider the inst_id
  protected void getTopResult(Connection conn, PreparedStatement stmt ) throws Exception
  {
    ResultSet rset = null;
    ArrayList smaList = null;
    // retrieve last sortEntry list (containing previous cumulative stats)
    // from collector's ThreadState
    smaList = (ArrayList) getCollectorThread().getThreadState("SMA_LIST");
    // A null list means no earlier run stored one in this collector thread, so every entry found
    // now is new. Otherwise the deltas of every stored entry are reset before this run's values
    // are applied.
    if(smaList == null)
    {
      // first iteration
      smaList = new ArrayList();
    }
    else
    {
      // following iterations
      // reset delta values as this is not the first iteration
      for(int i = 0; i < smaList.size(); i++)
      {
        RacSortEntry thatEntry = (RacSortEntry) smaList.get(i);
        thatEntry.resetDeltas();
      }
    }
    try
    {
 
      rset = stmt.executeQuery();
      // One cursor row per statistic; collect them per service/module/action and instance
      HashMap rowHashMap = new HashMap(64);
      while(rset.next())
      {
        // Column numbers follow the select list: service, module, action, statistic name, value,
        // instance name, inst_id.
        String serv =  rset.getString(1);
        String mod = rset.getString(2);
        String act = rset.getString(3); 
        String statName = rset.getString(4);
        long cumulVal = rset.getLong(5);
        String instName = rset.getString(6);
        int instID = rset.getInt(7);
        // Replace null's by ' '!!
        if (serv == null)
          serv = " ";
        // A single space keeps every part non-empty, which updateResult relies on: StringTokenizer
        // skips empty tokens, so an empty part would leave fewer than three tokens to read.
        if (mod == null)
          mod = " ";
        if (act == null)
          act = " ";
        // Add instID to the hashMap key!
        String key = new StringBuffer().append(serv).append("\b").append(mod).append("\b").append(act).append(".").append(instID).toString();
        // Cursor rows are grouped by service, module, action and instance id. For example, service
        // svc, module m1 and action a1 on instance 2 give the key "svc\bm1\ba1.2", while the same
        // action on instance 3 gets its own group. Each group starts with four slots at zero.
        OneResultRow oneRow = (OneResultRow)rowHashMap.get(key);
        if (oneRow == null)
        {
          oneRow = new OneResultRow(new long[4], instID, instName, serv, mod, act);
          rowHashMap.put(key, oneRow);
        }
        // Get index for statName
        int index = ((Integer)DbTopSMA.getStatMap().get(statName)).intValue();
        // The stat map turns the statistic name into a slot number. A statistic that the query
        // does not return for a group leaves its slot at zero.
        oneRow.statValues[index]  = cumulVal;
      }
      // Now rowHashMap holds everything
      for (Map.Entry rowEntry : (Set<Map.Entry>) rowHashMap.entrySet())
      {
        String serv = ((OneResultRow)rowEntry.getValue()).serviceName;
        String mod = ((OneResultRow)rowEntry.getValue()).modName;
        String act = ((OneResultRow)rowEntry.getValue()).actName;
        // The entry name leaves out the instance id, so one action on several instances shares a
        // name. The instance name and id are therefore set on the search entry before indexOf,
        // which matches through RacSortEntry.equals.
        String key = new StringBuffer().append(serv).append("\b").append(mod).append("\b").append(act).toString();
        long[] cumulVals =  ((OneResultRow)rowEntry.getValue()).statValues;
        String instName = ((OneResultRow)rowEntry.getValue()).instName;
        int instID = ((OneResultRow)rowEntry.getValue()).instID;
        // evaluate if this SMA is already in the list
        // but first create the search RacSortEntry
        RacSortEntry searchRacSort = new RacSortEntry(key);
        searchRacSort.m_secondary_name = instName;
        searchRacSort.instID = instID;
        int i = smaList.indexOf(searchRacSort);
        RacSortEntry thatEntry = null;
        // A new entry starts from this run's cumulative values. An existing entry receives them
        // through updateSortEntry, together with m_cur_sample_time.
        if(i == -1)
        {
          thatEntry = new RacSortEntry(key, cumulVals, cumulVals.length, m_cur_sample_time, instName);
          thatEntry.m_secondary_name = instName;
          thatEntry.instID = instID;
          smaList.add(thatEntry);
        }
        else
        {
          thatEntry = (RacSortEntry) smaList.get(i);
          thatEntry.updateSortEntry(cumulVals, cumulVals.length, m_cur_sample_time);
        }
      }

      // drop entries that are no longer returned by the query
      
      for(int i = smaList.size() - 1; i >= 0; i--)
      {
        // Walking backwards means remove(i) shifts only entries already checked. An entry survives
        // only if its name, plus "." plus its instID, rebuilds a key seen in this run; for example
        // "svc\bm1\ba1" with instID 2 must match "svc\bm1\ba1.2".
        RacSortEntry thatEntry = (RacSortEntry) smaList.get(i);
        String departEntryName = thatEntry.m_name;
        if (!rowHashMap.containsKey(new StringBuffer().append(departEntryName).append(".").append(thatEntry.instID).toString()))
        {
           smaList.remove(i);
           // No decrement of i is necessary!
        }
      }
      
    }
    catch(Exception e)
    {
        // log the error on the server side
        RacTargetUtil.logStackTrace(m_log, "RacTopSMAMetric.getTopResult: failed to get statistics for service/module/actions",
                e);
            // The failure is logged and not rethrown, so the method still goes on to store the
            // list.
            if(m_log.isEnabledFor(Priority.ERROR))
            m_log.error("RacTopSMAMetric.getTopResult: Failed to get statistics for service/module/actions: ", e);                   
    }
    finally
    {
      JDBCUtil.close(rset);
    }   
    // This runs even after a caught failure, so the next run and updateResult see the list as far
    // as it was updated.
    getCollectorThread().setThreadState("SMA_LIST", smaList);
  }

  protected void updateResult(Connection conn, MetricResult metricResult)
  {
    ArrayList smaList = null;
    smaList = (ArrayList) getCollectorThread().getThreadState("SMA_LIST");
        
    // The list is null only when getTopResult has not stored one in this thread; in that case no
    // rows are added.
    if(smaList == null)
    {
        return;
    }

    RacSortEntry thatEntry = null;
    for(int i = 0; i < smaList.size(); i++)
    {
      thatEntry = (RacSortEntry) smaList.get(i);
      // extract service name, module name & action name from departed object identifier
      StringTokenizer stringt = new StringTokenizer(thatEntry.m_name,"\b");
      String serv=null;
      String mod=null;
      String act=null;
      
      // The name holds service, module and action separated by "\b". Nulls were replaced by a
      // space, so three tokens are expected.
      serv = stringt.nextToken();
      mod = stringt.nextToken();
      act = stringt.nextToken();
      
      // Now, create a new valuerow in the metric result
      ValueRow row = addValueRow(metricResult);
      row.setValue("serv",serv);         
      row.setValue("mod",mod);
      row.setValue("act",act);
      row.setValue("client","");
      row.setValue("aggrEnabled", "TRUE");

      // Slots 0 and 1 feed the time columns, divided by 1E06 and rounded; for example 2,500,000
      // becomes 3. Slots 2 and 3 are summed unrounded into the IO columns; for example 10 reads
      // and 5 writes give 15. Delta columns come from m_delta_values and cumulative columns from
      // m_values.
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
    return "SMA";
  }

  /**
   * Built once in the static block and shared by every instance. Its column names must match the
   * keys passed to setValue in updateResult.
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
   * Holds the four statistic values of one service/module/action on one instance while a single
   * getTopResult run groups cursor rows. It is not kept between runs.
   */
  protected class OneResultRow
  {
    /**
     * Indexed by the slot numbers from DbTopSMA.getStatMap().
     */
    protected long[] statValues = null;
    protected String instName = null;
    protected String serviceName = null;
    protected String modName = null;
    protected String actName = null;
    protected int    instID;

    protected OneResultRow(long[] vals, int instID, String instName,
                           String serviceName, String modName, String actName)
    {
      this.statValues = vals;
      this.instID = instID;
      this.instName = instName;
      this.serviceName = serviceName;
      this.modName = modName;
      this.actName = actName;
    }
  }

}
