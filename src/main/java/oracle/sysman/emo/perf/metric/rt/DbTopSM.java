/*
 * Collects the four tracked statistics for every service/module pair and keeps them in the
 * collector thread state under SM_LIST between collections. getTopResult reads rows of service,
 * module, statistic and value, and merges them into one four-slot array per pair. Each pair is
 * keyed by service and module joined with DELIMITER. It then updates or adds one DbSortEntry per
 * pair and drops entries for pairs no longer returned. updateResult emits one row per entry,
 * splitting the key back into service and module and scaling the time figures.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class DbTopSM
        extends DbTopConsumers
        {
        
        /**
         * Column order of every result row: the two name columns and aggrEnabled share one column
         * type, and the six figures share another.
         */
        static protected TypeHeader s_header = new TypeHeader();

        static
            {
            s_header.addColType(new ColType(SERV_COL, Metric.TYPES[1]));
            s_header.addColType(new ColType(MOD_COL, Metric.TYPES[1]));
            s_header.addColType(new ColType(AGGR_ENABLED_COL, Metric.TYPES[1]));
            s_header.addColType(new ColType(ELAP_TIME_DELTA_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(CPU_TIME_DELTA_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(PHY_IO_DELTA_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(ELAP_TIME_CUMUL_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(CPU_TIME_CUMUL_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(PHY_IO_CUMUL_COL, Metric.TYPES[0]));
            }

        /**
         * Picks the query spelled for the connected database version; both return the same four
         * columns in the same order.
         */
        protected String getTopStatement(EMConnection conn)
            {
            String ret;
            if (conn.isVersionEqualOrHigher("10.1.0.2"))
                ret = DbTopConsumersSQLList.getTopSM;
            else
                ret = DbTopConsumersSQLList.getTopSMBeta2;
            return ret;
            }

        protected void getTopResult(Connection conn, PreparedStatement ps)
                throws Exception
                {
                // The list outlives a single collection, so entries carry their totals forward.
                // Null means SM_LIST has not been stored yet.
                ArrayList threadState = (ArrayList)getCollectorThread().getThreadState("SM_LIST");
                if (threadState == null)
                    threadState = new ArrayList();
                else
                    {
                    // at this time we want to only purge deltas, and not totals
                    for (int i = 0; i < threadState.size(); i++)
                        ((DbSortEntry)threadState.get(i)).resetDeltas();
                    }
                
                ResultSet rs = null;
                try
                    {
                    rs = ps.executeQuery();

                    // Gathers this sample's arrays by key before any entry is touched, so each
                    // pair is matched once even though it arrives as up to four rows.
                    HashMap tempMap = new HashMap(64);
                    while (rs.next())
                        {
                        // the key joins service and module name with the delimiter
                        String s_name = rs.getString(1);
                        String m_name = rs.getString(2);
                        String stat_name = rs.getString(3);
                        long val = rs.getLong(4);

                        // Example: service S and module M give the key S, a backspace character,
                        // then M. A NULL module arrives from the query's nvl as a space, so the
                        // module part of the key is never empty.
                        String name = s_name + DELIMITER + m_name;
                        long[] values = (long[])tempMap.get(name);

                        if (values == null)
                            {
                            values = new long[4];
                            tempMap.put(name, values);
                            }

                        // The query's IN list returns only names present in getStatMap, so each
                        // value lands in one of slots 0 to 3. Slots with no row stay 0.
                        values[((Integer)getStatMap().get(stat_name)).intValue()] = val;
                        }
                    
                    Iterator it = tempMap.entrySet().iterator();
                    while (it.hasNext())
                        {
                        Map.Entry entry = (Map.Entry) it.next();
                        String v = (String)entry.getKey();
                        StringTokenizer st = new StringTokenizer(v, DELIMITER);

                        st.nextToken(); // service name
                        st.nextToken(); // module name

                        long[] values = (long[])entry.getValue();
                        // Finds an existing entry through list equality with a probe built from
                        // the key alone. A pair not yet in the list gets a new entry stamped with
                        // m_cur_sample_time.
                        int idx = threadState.indexOf(new DbSortEntry(v));
                        if (idx == -1)
                            threadState.add(new DbSortEntry(v, values, values.length, m_cur_sample_time));
                        else
                            ((DbSortEntry)threadState.get(idx)).updateSortEntry(values, values.length, m_cur_sample_time);
                        }

                    // purge old DbSortEntry objects
                    for (int i = threadState.size() - 1; i >= 0; i--)
                        if (!tempMap.containsKey(((DbSortEntry)threadState.get(i)).m_name))
                            threadState.remove(i);
                    }
                catch (Exception e)
                    {
                    // After logging, the exception is rethrown, so the setThreadState call below
                    // is skipped; the finally still closes the result set.
                    if (m_log.isEnabledFor(Priority.ERROR))
                        m_log.error("Failed to get statistics for SM.", e);
                    throw e;
                    }
                finally
                    {
                    JDBCUtil.close(rs);
                    }

                // Stores the list, which also registers it on the first collection, when it was
                // just created.
                getCollectorThread().setThreadState("SM_LIST", threadState);
                }

        /**
         * Reads SM_LIST as left by getTopResult, or as saved by an earlier call when getData
         * skipped the query for a repeated date.
         */
        protected void updateResult(Connection conn, MetricResult result)
            {
            ArrayList threadState = (ArrayList)getCollectorThread().getThreadState("SM_LIST");
            
                // Example: an elapsed-time delta of 2,500,000 becomes 3 after dividing by
                // 1,000,000 and rounding. Physical I/O is reads plus writes without scaling, so 40
                // reads and 10 writes give 50.
                for (int i = 0; i < threadState.size(); i++)
                    {
                DbSortEntry sme = (DbSortEntry)threadState.get(i);
                        ValueRow vr = addValueRow(result);
    
                // extract the service/module names
                StringTokenizer st = new StringTokenizer(sme.m_name, DbTopConsumers.DELIMITER);

                // there should be exactly two tokens
                String s_name = st.nextToken();
                String m_name = st.nextToken();
                
                vr.setValue(DbTopConsumers.SERV_COL, s_name);
                vr.setValue(DbTopConsumers.MOD_COL, m_name);
                // Every row gets TRUE; the value does not depend on the entry.
                vr.setValue(DbTopConsumers.AGGR_ENABLED_COL, "TRUE");
    
                // elapsed time
                vr.setValue(ELAP_TIME_DELTA_COL, Math.round(sme.m_delta_values[0] / 1000000.0));
    
                // cpu time
                vr.setValue(CPU_TIME_DELTA_COL, Math.round(sme.m_delta_values[1] / 1000000.0));
    
                // physical I/O
                vr.setValue(PHY_IO_DELTA_COL, sme.m_delta_values[2] + sme.m_delta_values[3]);
    
                // elapsed time
                vr.setValue(ELAP_TIME_CUMUL_COL, Math.round(sme.m_values[0] / 1000000.0));
    
                // cpu time
                vr.setValue(CPU_TIME_CUMUL_COL, Math.round(sme.m_values[1] / 1000000.0));
    
                // physical I/O
                vr.setValue(PHY_IO_CUMUL_COL, sme.m_values[2] + sme.m_values[3]);
                }
            }
        
        protected TypeHeader getTypeHeader()
            {
            return s_header;
            }

        /**
         * getData uses this to build the date key SM_STATE_DATE, so SM keeps its last collection
         * date apart from other types.
         */
        protected String getType()
            {
            return "SM";
            }
        }
