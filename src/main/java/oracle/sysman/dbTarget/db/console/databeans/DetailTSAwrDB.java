/*
 * Reads a time series for one AWR metric column and exposes it row by row. Unlike the other AWR
 * beans, init stores every parameter itself without calling a base init, and populate logs
 * failures and returns false instead of throwing. populate picks the query form from the mapped
 * period: the custom period sends start and end hours formatted by DetailAwrDB, and any other
 * period sends only its name. PointData then walks the rows with next, giving each row's time,
 * average, minimum, maximum and key.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailTSBaseDB;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;

import org.apache.log4j.Category;

/**
 * Container class for detailed (time series) metric data read from AWR
 */

public class DetailTSAwrDB extends DetailTSBaseDB {

    String m_targetType;

    String m_targetName;

    String m_keyValue;

    int m_timePeriod;

    String m_metricName;

    String m_metricColumn;

    /**
     * Bounds used only for the custom period. They stay null unless supplied to init.
     */
    java.sql.Timestamp m_startDateTime = null;

    java.sql.Timestamp m_endDateTime = null;

    /**
     * Formatted forms of the bounds, rewritten on each populate call.
     */
    String startDateTimeStr = null;

    String endDateTimeStr = null;

    int m_mode = 0;

    AWRAgentQuery m_agent;

    private static final Category m_log = Category.getInstance(DetailTSAwrDB.class);

    public void init(ServletContext context, HttpServletRequest request, String targetName,
            String targetType, String metricName, String metricColumn, String keyValue,
            int timePeriod, String[] keyNames, String[] keyValues, int mode,
            java.sql.Timestamp startDateTime, java.sql.Timestamp endDateTime) {

        m_targetType = targetType;
        m_targetName = targetName;
        m_metricName = metricName;
        m_metricColumn = metricColumn;
        m_keyValue = keyValue;
        m_timePeriod = timePeriod;
        m_mode = mode;
        m_startDateTime = startDateTime;
        m_endDateTime = endDateTime;

        if(m_log.isDebugEnabled()) {
            m_log.debug("inside custom DetailTSAwrDB:init");
            m_log.debug("m_startDateTime : " + m_startDateTime);
            m_log.debug("m_endDateTime : " + m_endDateTime);
            m_log.debug("m_mode : " + m_mode);
        }
        // Opened last, from the stored target fields. populate, close and PointData all depend on
        // it.
        m_agent = new AWRAgentQuery(context, request, m_targetName, m_targetType);
    }

    public boolean populate() {

        if(m_log.isDebugEnabled()) {
            m_log.debug("Populating databean from AWR");
        }

        boolean ok = true;

        try {

            String awrPeriod = DatabeanUtil.BeanPeriodToAwrPeriod(m_timePeriod);
            // A fresh DetailAwrDB is used only for its formatting method. That method reads
            // nothing set by init, so this bean is never initialised.
            DetailAwrDB dd = new DetailAwrDB();
            startDateTimeStr = dd.getTimestampAsString(m_startDateTime);
            endDateTimeStr = dd.getTimestampAsString(m_endDateTime);

            // Only AWR_CUSTOM passes the formatted bounds; for every other period they are
            // computed but not sent.
            if("AWR_CUSTOM".equals(awrPeriod)) {
                if(m_log.isDebugEnabled()) {
                    m_log.debug("Custom awrPeriod:= " + awrPeriod);
                }
                m_log.debug("Custom startDateTimeStr:= " + startDateTimeStr);
                m_log.debug("Custom endDateTimeStr:= " + endDateTimeStr);

                // call execute query with enddate and startdate
                m_agent.executeQuery(m_metricName, m_metricColumn, m_keyValue, awrPeriod,
                        startDateTimeStr, endDateTimeStr);
            } else {
                if(m_log.isDebugEnabled()) {
                    m_log.debug("awrPeriod:= " + awrPeriod);
                }
                // call execute query without enddate and startdate
                m_agent.executeQuery(m_metricName, m_metricColumn, m_keyValue, awrPeriod);
            }
        } catch(NoSuchTargetException e1) {
            // Errors are logged with their stack trace and turn the result into false. No
            // exception is kept on the bean, so the return value is the only failure signal.
            m_log.error(e1.getMessage(), e1);
            ok = false;
        } catch(NoSuchMetricException e2) {
            m_log.error(e2.getMessage(), e2);
            ok = false;
        } catch(MetricGetException e3) {
            m_log.error(e3.getMessage(), e3);
            ok = false;
        } catch(CommException e4) {
            m_log.error(e4.getMessage(), e4);
            ok = false;
        }
        return ok;
    }

    public DetailTSBaseDB.PointData getPointData() {
        return new PointData(this);
    }

    public void close() {
        // Only the query is closed here.
        m_agent.close();
    }

    public class PointData extends DetailTSBaseDB.PointData {

        DetailTSAwrDB m_parent;

        /**
         * Starts at -1, and each next call advances one row. The getters read the row reached, so
         * they need next to have returned true first.
         */
        int m_rowPos;

        public PointData(DetailTSAwrDB parent) {
            m_parent = parent;
            m_rowPos = -1;
        }

        public boolean next() {
            m_rowPos++;
            return m_rowPos < m_agent.numRows();
        }

        public Timestamp getTimestamp() {
            return m_agent.getTimeValue(m_rowPos);
        }

        public String getTargetName() {
            // Comes from the enclosing bean, not from the query, so it is the same for every row.
            return m_targetName;
        }

        public String getValue() {
            // The row's average serves as its value.
            return m_agent.getMetricAvgValue(m_rowPos);
        }

        public String getMaxValue() {

            return m_agent.getMetricMaxValue(m_rowPos);
        }

        public String getMinValue() {

            return m_agent.getMetricMinValue(m_rowPos);
        }

        public String getKey() {
            return m_agent.getKeyName(m_rowPos);
        }

        public String[] getCompKey() {
            // Composite keys are not produced; callers get null after an error is logged.
            m_log.error("getCompKey called on AWR data!");
            return null; // not supported
        }

        public int getNumKeys() {
            // A null key name on the current row is reported as zero keys; any other name counts
            // as exactly one key.
            if(m_agent.getKeyName(m_rowPos) == null) {
                return 0;
            } else {
                return 1;
            }
        }

    }
}
