/*
 * Supplies the current view of one AWR metric column. init passes the parameters to the base bean
 * and keeps the metric name, column and key value for the query. populate runs the base population
 * and then an hour-period AWR query, and the inner PointData walks the returned rows one at a
 * time. close releases the base bean and the query, so init must have run before populate, close
 * or any point read.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailCurrentBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;

import org.apache.log4j.Category;

/**
 * Container class for detailed (time series) metric data from a single target. It remembers the metric name, column name and keyvalue separately for future references.
 */
public class DetailCurrentAwrDB extends DetailCurrentBaseDB
{
    private static final Category m_log = Category
            .getInstance(DetailCurrentAwrDB.class);

    AWRAgentQuery m_agent;

    String m_keyValue;

    String m_metricName;

    String m_metricColumn;

    public DetailCurrentAwrDB() {
        super();
    }

    public void init(ServletContext context, HttpServletRequest request, String targetName,
            String targetType, String metricName, String metricColumn, String keyValue) {
        super.init(context, request, targetName, targetType, metricName, metricColumn, keyValue);

        m_agent = new AWRAgentQuery(context, request, targetName, targetType);
        m_keyValue = keyValue;
        m_metricName = metricName;
        m_metricColumn = metricColumn;
    }

    public boolean populate() throws GetDataException {
		if(m_log.isDebugEnabled()) {
			m_log.debug("Populating databean from AWR");
		}

		int count = 0;
		try
        {
            // The base result is not checked here; the query runs whenever base population returns
            // without throwing.
            super.populate();
            // The period is fixed at AWR_HOUR, and no start or end bounds are sent.
            m_agent.executeQuery(m_metricName, m_metricColumn, m_keyValue, "AWR_HOUR");
		} catch (NoSuchTargetException e) {
			// Each failure is stored on the bean and then rethrown wrapped in GetDataException.
			setException(e);
			throw new GetDataException(e);
		} catch (NoSuchMetricException e) {
			setException(e);
			throw new GetDataException(e);
		} catch (MetricGetException e) {
			setException(e);
			throw new GetDataException(e);
		} catch (CommException e) {
			setException(e);
			throw new GetDataException(e);
		}
		return true;
	}

    public void close() {
        super.close();
        m_agent.close();
    }

    public DetailCurrentBaseDB.PointData getPointData() {
        return new PointData(this);
    }

    public class PointData extends DetailCurrentBaseDB.PointData
    {
        DetailCurrentAwrDB m_parent;

        /**
         * Starts at -1, so the first nextNumeric call moves to row 0. The getters read the current
         * row and are only meaningful after nextNumeric has returned true.
         */
        int m_rowPos;

        public PointData(DetailCurrentAwrDB parent) {
            m_parent = parent;
            m_rowPos = -1;
        }

        public boolean nextNumeric() {
            m_rowPos++;
            return m_rowPos < m_agent.numRows();
        }

        public String getNumericValue() {
            // Reads the row's plain metric value rather than the per-row average used for summary
            // points.
            return m_agent.getMetricValue(m_rowPos);
        }

        public java.sql.Timestamp getNumericTimestamp() {
            return m_agent.getTimeValue(m_rowPos);
        }

        public boolean nextString() {
            // String data is not produced, so string iteration ends immediately.
            m_log.error("AWR does not support String data");
            return false;
        }

        public String getStringValue() {
            m_log.error("AWR does not support String data");
            return null;
        }

        public java.sql.Timestamp getStringTimestamp() {
            m_log.error("AWR does not support String data");
            return null;
        }

        public void close() {

        }
    }
}
