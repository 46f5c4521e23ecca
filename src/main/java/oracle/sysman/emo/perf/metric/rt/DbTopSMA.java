/*
 * Collects the four tracked statistics for every service/module/action triple and keeps them in
 * the collector thread state under SMA_LIST between collections. getTopResult reads rows of
 * service, module, action, statistic and value, and merges them into one four-slot array per
 * triple. Each triple is keyed by the three names joined with DELIMITER. It then updates or adds a
 * DbSortEntry per triple and removes entries for triples the query no longer returns. updateResult
 * writes one row per entry, splitting the key into three names and converting the time figures.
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

public class DbTopSMA
        extends DbTopConsumers
        {
        /**
         * Row layout shared by every SMA result: three name columns and aggrEnabled of one column
         * type, followed by three delta and three cumulative figures of another.
         */
        static protected TypeHeader s_header = new TypeHeader();

        static
            {
            s_header.addColType(new ColType(SERV_COL, Metric.TYPES[1]));
            s_header.addColType(new ColType(MOD_COL, Metric.TYPES[1]));
            s_header.addColType(new ColType(ACT_COL, Metric.TYPES[1]));
            s_header.addColType(new ColType(AGGR_ENABLED_COL, Metric.TYPES[1]));
            s_header.addColType(new ColType(ELAP_TIME_DELTA_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(CPU_TIME_DELTA_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(PHY_IO_DELTA_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(ELAP_TIME_CUMUL_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(CPU_TIME_CUMUL_COL, Metric.TYPES[0]));
            s_header.addColType(new ColType(PHY_IO_CUMUL_COL, Metric.TYPES[0]));
            }
        
        /**
         * Both queries return service, module, action, statistic and value in that order; the
         * choice depends only on the connected version.
         */
        protected String getTopStatement(EMConnection conn)
            {
            String ret;
            if (conn.isVersionEqualOrHigher("10.1.0.2"))
                ret = DbTopConsumersSQLList.getTopSMA;
            else
                ret = DbTopConsumersSQLList.getTopSMABeta2;
            return ret;
            }

        protected void getTopResult(Connection conn, PreparedStatement ps)
                throws Exception
                {
                // Null on the first SMA collection, when a new list is started. Otherwise the
                // stored entries keep their totals across collections.
                ArrayList threadState = (ArrayList)getCollectorThread().getThreadState("SMA_LIST");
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

                    // Merges by key first because one triple arrives as up to four rows, one per
                    // statistic; entries are matched only after all rows are read.
                    HashMap tempMap = new HashMap(64);
                    while (rs.next())
                        {
                        // the key joins service, module and action name with the delimiter
                        String s_name = rs.getString(1);
                        String m_name = rs.getString(2);
                        String a_name = rs.getString(3);
                        String stat_name = rs.getString(4);
                        long val = rs.getLong(5);

                        // Example: service S, module M and action A give S, backspace, M,
                        // backspace, A. NULL module or action arrive as spaces from the query's
                        // nvl, so neither part is empty when the key is split.
                        String name = s_name + DELIMITER + m_name + DELIMITER + a_name;
                        long[] values = (long[])tempMap.get(name);

                        if (values == null)
                            {
                            values = new long[4];
                            tempMap.put(name, values);
                            }

                        // Only the four names in getStatMap pass the query filter, so the lookup
                        // gives a slot from 0 to 3. Statistics missing for a triple leave their
                        // slot at 0.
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
                        st.nextToken(); // action name

                        long[] values = (long[])entry.getValue();
                        // The probe entry holds only the key, so the match depends on DbSortEntry
                        // equality. New triples get an entry stamped with m_cur_sample_time.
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
                    // On failure the list is not stored again by the call below, and the caller
                    // sees the same exception after logging.
                    if (m_log.isEnabledFor(Priority.ERROR))
                        m_log.error("Failed to get statistics for SMA.", e);
                    throw e;
                    }
                finally
                    {
                    JDBCUtil.close(rs);
                    }

                // Saves the list so the next collection and updateResult find it under SMA_LIST.
                getCollectorThread().setThreadState("SMA_LIST", threadState);
                }
            
        /**
         * Reads SMA_LIST after getTopResult, or alone on a repeated date when getData skipped the
         * query.
         */
        protected void updateResult(Connection conn, MetricResult result)
            {
            ArrayList threadState = (ArrayList)getCollectorThread().getThreadState("SMA_LIST");

                // Example: a CPU delta of 1,499,999 becomes 1 after dividing by 1,000,000 and
                // Math.round, while 1,500,000 becomes 2. Physical I/O adds reads and writes
                // without scaling, so 7 and 3 give 10.
                for (int i = 0; i < threadState.size(); i++)
                    {
                DbSortEntry sme = (DbSortEntry)threadState.get(i);

                        ValueRow vr = addValueRow(result);
    
                // extract the service/module/action names from the 'name' object
                StringTokenizer st = new StringTokenizer(sme.m_name, DbTopConsumers.DELIMITER);

                // there should be exactly three tokens
                String s_name = st.nextToken();
                String m_name = st.nextToken();
                // The third token is the action, placed last when the key was built.
                String a_name = st.nextToken();
                
                vr.setValue(DbTopConsumers.SERV_COL, s_name);
                vr.setValue(DbTopConsumers.MOD_COL, m_name);
                vr.setValue(DbTopConsumers.ACT_COL, a_name);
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
         * getData uses this to build the date key SMA_STATE_DATE, so SMA tracks its last
         * collection date apart from SM.
         */
        protected String getType()
            {
            return "SMA";
            }
        }
