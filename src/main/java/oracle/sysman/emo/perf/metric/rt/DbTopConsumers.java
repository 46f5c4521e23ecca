/*
 * Base class for metric collectors that read cumulative database statistics for each consumer and
 * report running totals along with the change since the last sample. getData stores the collection
 * date in the collector thread's state, prepares the subclass's query, and lets getTopResult merge
 * the rows into per-type thread state. It then has updateResult turn that state into result rows.
 * Because deltas need two readings, the first collection that runs a query samples a second time
 * 100 ms later. getStatMap maps each statistic name to a slot in the four-element arrays the
 * subclasses fill.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public abstract class DbTopConsumers
        extends MetricCached
        {
        /**
         * Set by the first collection that runs a query and never cleared, so each instance takes
         * the extra 100 ms sample only once.
         */
        protected boolean                   m_done_first_sample = false;
        /**
         * Time in milliseconds of the sample being processed; subclasses stamp new and updated
         * entries with it.
         */
        protected long                      m_cur_sample_time = 0;

        /**
         * Built lazily by getStatMap and shared by every subclass.
         */
        protected static HashMap            m_statMap = null;
        
        protected static final Category m_log = Category.getInstance("em.db.perf.cnsmr");

        // attribute names
        public static final String SERV_COL = "serv";
        public static final String MOD_COL = "mod";
        public static final String ACT_COL = "act";
        public static final String CLIENT_COL = "client";
        public static final String AGGR_ENABLED_COL = "aggrEnabled";
        public static final String SQL_TRACE_ENABLED_COL = "sqlTraceEnabled";
        public static final String SQL_TRACE_WAITS_COL = "sqlTraceWaits";
        public static final String SQL_TRACE_BINDS_COL = "sqlTraceBinds";
        public static final String SQL_TRACE_INST_NAME_COL = "sqlTraceInstName";
        public static final String ELAP_TIME_DELTA_COL = "elapTimeDelta";
        public static final String CPU_TIME_DELTA_COL = "cpuTimeDelta";
        public static final String PHY_IO_DELTA_COL = "phyIODelta";
        public static final String ELAP_TIME_CUMUL_COL = "elapTimeCumul";
        public static final String CPU_TIME_CUMUL_COL = "cpuTimeCumul";
        public static final String PHY_IO_CUMUL_COL = "phyIOCumul";
        public static final String INSTANCE_NAME_COL = "instName";

        // delimiter
        public static final String DELIMITER = "\b";

        protected MetricResult getData(Date i_collectDate, Object i_connectionHandle)
                throws Exception
                {
                    EMConnection conn = (EMConnection)getCollectorThread().getConnection();
    
                // skip the collection when the required feature is not enabled
                if (!conn.isFeatureEnabled(0))
                    {
                    // A null result means nothing was collected and no thread state was touched.
                    return(null);
                    }
    
                    MetricResult result = new MetricResult();
                    PreparedStatement ps = null;
                    ResultSet rs = null;
    
                    try
                        {
                        result.setTypeHdr(getTypeHeader());
                        m_cur_sample_time = i_collectDate.getTime();
                Date lastCollectDate =
                        (Date)getCollectorThread().getThreadState(getType() + "_STATE_DATE");
                        // Only a new collection date triggers a query; a repeat call for the same
                        // date skips it and rebuilds rows from the thread state saved last time.
                        if (lastCollectDate == null || !lastCollectDate.equals(i_collectDate))
                            {
                            if (m_log.isDebugEnabled())
                                 m_log.debug("collectDate = " + i_collectDate.toString());
                                 
                        // The key includes the subclass type, for example SM_STATE_DATE, so each
                        // subclass tracks its own last date.
                        getCollectorThread().setThreadState(getType() + "_STATE_DATE",
                                                            i_collectDate);
                        ps = conn.prepareStatement(getTopStatement(conn));
    
                            getTopResult(conn, ps);
                        
                            // in order to not leave state empty for rate based intervals,
                            // run the collection again in 100ms
                            if (!m_done_first_sample)
                                {
                                m_done_first_sample = true;
                                Thread.sleep(100);
                                // Example: a first call at T queries, sleeps, and recurses with
                                // T+100. In the recursive call the stored date is T, so it queries
                                // again, skips this branch, builds the result and returns it here.
                                return(getData(new Date(i_collectDate.getTime() + 100), i_connectionHandle));
                                }
                            }
    
                updateResult(conn, result);
                        setMetricResult(result);
                        }
                    catch (Exception e)
                        {
                        throw e;
                        }
                    finally
                        {
                        // Also runs after a recursive call returns, closing the statement prepared
                        // by this outer call.
                        JDBCUtil.close(ps, rs);
                        }
    
                return(result);
                }
    
    protected abstract TypeHeader getTypeHeader();
    protected abstract String getTopStatement(EMConnection conn);
    protected abstract String getType();
    protected abstract void getTopResult(Connection conn, PreparedStatement ps)
            throws Exception;
    /**
     * Reads the thread state that getTopResult saved; called after it, or alone when the date
     * repeats.
     */
    protected abstract void updateResult(Connection conn, MetricResult result);
    
    /**
     * Slots: DB time 0, DB CPU 1, physical reads 2, physical writes 3; the updateResult methods
     * read the arrays in this order.
     */
    protected static HashMap getStatMap()
        {
        if (m_statMap == null)
            {
            m_statMap = new HashMap(4);
            m_statMap.put("DB time", new Integer(0));
            m_statMap.put("DB CPU", new Integer(1));
            m_statMap.put("physical reads", new Integer(2));
            m_statMap.put("physical writes", new Integer(3));
            }

        return m_statMap;
        }    
        }
