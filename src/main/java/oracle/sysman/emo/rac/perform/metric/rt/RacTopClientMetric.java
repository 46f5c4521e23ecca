/*
 * Collects per-client database statistics from every cluster instance and turns them into metric
 * rows with delta and cumulative values. getTopStatement picks the query by server version.
 * getTopResult runs it and folds the rows into a RacSortEntry list kept in collector thread state
 * under "CLIENT_LIST", and updateResult later reads that same list to emit one row per client and
 * instance. The list survives between samples, so getTopResult must run before updateResult in
 * each round for the output to reflect the latest sample. Entries whose client and instance no
 * longer appear in a sample are dropped from the list.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.rt.DbTopClients;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class RacTopClientMetric extends DbTopClients
{
    /**
     * Gathers the four statistics for one client on one instance, because the query returns a
     * separate row for each statistic name.
     */
    protected class OneResultRow
    {
       protected long[] statValues = null;
       protected String instName   = null;
       protected String clientName = null;
       protected int    instID;

       protected OneResultRow(long[] stat, int instid, String instname,
               String clientname)
       {
          statValues = stat;
          instID = instid;
          instName = instname;
          clientName = clientname;
       }
    }

    protected String getTopStatement(EMConnection conn)
    {
       String sql = null;

       if (m_log.isDebugEnabled())
            m_log.debug("RacTopClientMetric.getTopStatement: sql = " + RacTopConsumersSQLList.getTopClients);

        if( conn.isVersionEqualOrHigher("10.1.0.2"))
            { sql = RacTopConsumersSQLList.getTopClients; }
        else
            { sql = RacTopConsumersSQLList.getTopClientsBeta2; }

        return sql;
    }

    protected void getTopResult(Connection connection, PreparedStatement stmt) throws Exception
    {
        // The list is carried over from the previous sample; deltas are zeroed first so any entry
        // left un-updated, for instance after a failed query, reports zero change instead of the
        // previous round's delta.
        ArrayList list = (ArrayList)(getCollectorThread().getThreadState("CLIENT_LIST"));
        if(list == null)
           list = new ArrayList();
        else
        {
           // since values are going to be updated set the deltas to 0
           for(int i=0; i < list.size(); i++)
              ((RacSortEntry)list.get(i)).resetDeltas();
        }

        ResultSet rs = null;
        try
        {
           rs = stmt.executeQuery();

           HashMap resultHash = new HashMap(64);
           OneResultRow currRow = null;

            while (rs.next ())
            {
               String clientName = rs.getString(1);
               String statName   = rs.getString(2);
               long   statValue  = rs.getLong(3);
               String instName   = rs.getString(4);
               int    instID     = rs.getInt(5);

               // Only the Beta2 query can return a null identifier; mapping it to a single space
               // matches the nvl(...,' ') value of the newer query, so both versions key the same
               // client alike.
               if (clientName == null) clientName = " ";

               // Key is the client name and the instance id, separated by a dot
               StringBuffer mapKeyBuffer = new StringBuffer();
               // For example, client "APP" on instance 2 gives key "APP.2"; the removal loop below
               // rebuilds keys in the same way, so the two formats must stay identical.
               mapKeyBuffer.append(clientName).append(".").append(instID);
               String mapKey = mapKeyBuffer.toString();
               currRow = (OneResultRow) resultHash.get(mapKey);
               if (currRow == null)
               {
                  currRow = new OneResultRow(new long[4],
                                             instID, instName, clientName);
                  resultHash.put(mapKey, currRow);
               }

               // Map the stat name to its column index
               Integer statIndex = (Integer) DbTopClients.getStatMap().get(statName);
               // The stat map must send each of the four queried names to an index from 0 to 3,
               // because updateResult treats indices 0 and 1 as times and adds indices 2 and 3 as
               // physical I/O.
               currRow.statValues[statIndex.intValue()] = statValue;
            }

            Iterator itor = resultHash.entrySet().iterator();
            while (itor.hasNext())
            {
               Map.Entry entry = (Map.Entry) itor.next();

               String k = (String)entry.getKey();

               String client_name = ((OneResultRow) entry.getValue()).clientName;
               long[] stat_value = ((OneResultRow) entry.getValue()).statValues;
               String inst_name = ((OneResultRow) entry.getValue()).instName;
               int inst_id = ((OneResultRow) entry.getValue()).instID;

               // locate the item in the list
               RacSortEntry lookupEntry = new RacSortEntry(client_name);
               lookupEntry.m_secondary_name = inst_name;
               lookupEntry.instID = inst_id;
               // The lookup relies on RacSortEntry equality against a probe carrying client name,
               // instance name and instance id.
               int pos = list.indexOf(lookupEntry);
               // A new pair is added as an entry built from this sample and the current sample
               // time; a known pair gets updateSortEntry with the new totals and time, after which
               // updateResult reads its m_delta_values.
               if (pos == -1) // not found
               {
                  // item should be added to the list
                  RacSortEntry prevEntry = new RacSortEntry(client_name,
                                           stat_value, stat_value.length,
                                           m_cur_sample_time,
                                           inst_name);
                  prevEntry.m_secondary_name = inst_name;
                  prevEntry.instID = inst_id;
                  list.add(prevEntry);
               }
               else
               {
                  // update the entry
                  ((RacSortEntry) list.get(pos)).updateSortEntry(stat_value,
                                                                  stat_value.length, m_cur_sample_time);
               }
            }

            // Remove items from the list for which information isn't available any more.
            for (int i = list.size()-1; i >= 0; --i)
            {
               // The loop walks backwards so that list.remove(i) does not shift entries that have
               // not been visited yet.
               RacSortEntry currentListItem = (RacSortEntry) list.get(i);

               String currentClient = currentListItem.m_name;
               StringBuffer keyBuffer = new StringBuffer();
               // Same key format as the result hashmap
               keyBuffer.append(currentClient).append(".").append(currentListItem.instID);

               // Items that are not found in the result hashmap need to be removed.
               if (!resultHash.containsKey(keyBuffer.toString()))
               {
                  list.remove(i);
               }
            }

        }
        catch (Exception  ex)
        {
           // log message and continue
           RacTargetUtil.logStackTrace(m_log,
                            "RacTopClientMetric.getTopResult: " +
                            "failed to get statistics for client:", ex);

           // Failures are logged and swallowed, so the list is still saved below in whatever state
           // the loops had reached.
           if (m_log.isEnabledFor(Priority.ERROR))
              m_log.error(
                    "RacTopClientMetric.getTopResult: " +
                    "Failed to get statistics for clients: ", ex);
        }
        finally
        {
           // The result set is closed on both paths; the statement belongs to the caller and is
           // left open.
           JDBCUtil.close(rs);
        }

        // store new top entries on thread state for next round
        getCollectorThread().setThreadState("CLIENT_LIST", list);

    }   // getTopResult()

    /**
     * Emits one row per stored entry; when no list has been stored yet, no rows are added.
     */
    protected void updateResult(Connection conn, MetricResult result)
    {
       // entries collected by getTopResult
        ArrayList list = (ArrayList)(getCollectorThread().getThreadState("CLIENT_LIST"));
        if(list == null)
             return;

        for (int i = 0; i < list.size(); i++)
        {
           RacSortEntry currListItem = (RacSortEntry) list.get(i);

           ValueRow row = addValueRow(result);
           // Service, module and action columns stay blank for client rows.
           row.setValue("serv",        "");
           row.setValue("mod",         "");
           row.setValue("act",         "");
           row.setValue("client",      currListItem.m_name);
           row.setValue("aggrEnabled", "TRUE");
           // Times are divided by 1E06 and rounded, e.g. 2,500,000 becomes 3; physical I/O is
           // reads plus writes at indices 2 and 3, e.g. 40 + 10 = 50.
           row.setValue("elapTimeDelta", Math.round(currListItem.m_delta_values[0]/1E06));
           row.setValue("cpuTimeDelta",  Math.round(currListItem.m_delta_values[1]/1E06));
           row.setValue("phyIODelta",      (currListItem.m_delta_values[2] +
                                            currListItem.m_delta_values[3]));
           row.setValue("elapTimeCumul", Math.round(currListItem.m_values[0]/1E06));
           row.setValue("cpuTimeCumul",  Math.round(currListItem.m_values[1]/1E06));
           row.setValue("phyIOCumul",      (currListItem.m_values[2] +
                                            currListItem.m_values[3]));
           row.setValue("instName",      currListItem.getInstName());
        }
    }   // updateResult()

    protected TypeHeader getTypeHeader()
    {
        return s_header;
    }

    protected String getType()
    {
        return "CLIENT";
    }

    /**
     * These column names must match the names updateResult sets; the six descriptive columns use
     * Metric.TYPES[1] and the six statistics use Metric.TYPES[0].
     */
    protected static TypeHeader s_header = new TypeHeader();
    static
    {
        s_header.addColType(new ColType("serv",      Metric.TYPES[1]));
        s_header.addColType(new ColType("mod",       Metric.TYPES[1]));
        s_header.addColType(new ColType("act",      Metric.TYPES[1]));
        s_header.addColType(new ColType("client",      Metric.TYPES[1]));
        s_header.addColType(new ColType("instName",      Metric.TYPES[1]));
        s_header.addColType(new ColType("aggrEnabled", Metric.TYPES[1]));

        s_header.addColType(new ColType("elapTimeDelta", Metric.TYPES[0]));
        s_header.addColType(new ColType("cpuTimeDelta", Metric.TYPES[0]));
        s_header.addColType(new ColType("phyIODelta", Metric.TYPES[0]));
        s_header.addColType(new ColType("elapTimeCumul", Metric.TYPES[0]));
        s_header.addColType(new ColType("cpuTimeCumul", Metric.TYPES[0]));
        s_header.addColType(new ColType("phyIOCumul",  Metric.TYPES[0]));
    }
}
