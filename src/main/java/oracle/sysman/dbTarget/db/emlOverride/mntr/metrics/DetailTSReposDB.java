/*
 * Fetches a metric's time-series detail from the repository through a stored procedure call and
 * exposes its rows through the PointData reader. Calls must come in order: init stores the request
 * values and looks up the connection service; populate opens a connection, binds the arguments,
 * runs the call and keeps the returned cursor in m_result; getPointData wraps that cursor; close
 * releases connection, statement and cursor together. PointData reads only the row the cursor is
 * on, so callers advance it with next before reading.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailTSBaseDB;
import oracle.sysman.dbTarget.db.emlOverride.mntr.util.MntrUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DetailTSReposDB extends DetailTSBaseDB
{
	String m_targetType;
	String m_targetName;
	ConnectionService m_connSrv;
	/**
	 * Null until populate succeeds; each PointData captures this cursor when it is built, so
	 * readers made before populate hold null.
	 */
	ResultSet m_result;
	HttpServletRequest m_request;
	String m_keyValue;
	String m_pageType;
	String m_metricName;
	String m_metricColumn;
	String[] m_targets;
	String[] m_keyValues;

	OracleConnection m_conn = null;
	OracleCallableStatement m_stmt = null;
	int               m_mode                = 0;

	Timestamp m_startDateTime = null;
	Timestamp m_endDateTime   = null;

	private static final Category m_log = Category.getInstance(DetailTSReposDB.class);

	public class PointData extends DetailTSBaseDB.PointData
	{		
		ResultSet m_result;
		DetailTSReposDB m_parent;
		int		  m_timestampIdx;
		int		  m_valueIdx;

		/**
		 * Column positions are found once per reader: "byDay" pages read raw collection_timestamp
		 * and value, every other page type reads rollup_timestamp and value_average. If a lookup
		 * fails the error is logged and the index stays 0.
		 */
		public PointData(DetailTSReposDB parent)
		{
			this.m_parent = parent;
			this.m_result = this.m_parent.m_result;
			try {
				// m_pageType is set by init, so init must run before any reader is created.
				if (this.m_parent.m_pageType.equals("byDay")) {
					m_timestampIdx = m_result.findColumn("collection_timestamp");
					m_valueIdx     = m_result.findColumn("value");
				} else {
					m_timestampIdx = m_result.findColumn("rollup_timestamp");
					m_valueIdx     = m_result.findColumn("value_average");
				}
			}
			catch (SQLException e) {
				m_log.error(e.getMessage(), e);
			}
		}

		/**
		 * Returns false both at the end of the cursor and on a SQL error, so a failure ends
		 * iteration without an exception.
		 */
		public boolean next()
		{
			boolean result = false;
			try {
				result = m_result.next();
			} catch (SQLException e) {
				m_log.error(e.getMessage(), e);
			}
			return result;
		}

		public Timestamp getTimestamp()
		{
			// Like the other getters, yields null after logging if the read fails.
			Timestamp t = null;
			try {
				t = m_result.getTimestamp(m_timestampIdx);
			} catch (SQLException e) {
				m_log.error(e.getMessage(), e);
			}
			return t;
		}

		public String getTargetName()
		{
			String s = null;
			try {
				// Unlike timestamp and value, this column is looked up by name on every call.
				s = m_result.getString(m_result.findColumn("target_name"));
			} catch (SQLException e) {
				m_log.error(e.getMessage(), e);
			}
			return s;
		}

		public String getValue()
		{
			String s = null;
			try {
				s = m_result.getString(m_valueIdx);
			} catch (SQLException e) {
				m_log.error(e.getMessage(), e);
			}
			return s;
		}

		public String getMaxValue()
		{
			String s = null;
			try {
				s = m_result.getString(m_result.findColumn("value_maximum"));
			} catch (SQLException e) {
				m_log.error(e.getMessage(), e);
			}
			return s;
		}

		public String getMinValue()
		{
			String s = null;
			try {
				s = m_result.getString(m_result.findColumn("value_minimum"));
			} catch (SQLException e) {
				m_log.error(e.getMessage(), e);
			}
			return s;
		}

		public String getKey()
		{
			String s = null;
			try {
				s = m_result.getString(m_result.findColumn("key_value"));
			} catch (SQLException e) {
				m_log.error(e.getMessage(), e);
			}
			return s;
		}

		public String[] getCompKey()
		{
			// Passes the current row's num_keys to the parent, which reads the key parts from the
			// same cursor.
			return (m_parent.getCompKey(m_result, getNumKeys()));
		}

		public int getNumKeys()
		{
			// Stays 0 when the column cannot be read.
			int numKeys = 0;
			try {
				numKeys = m_result.getInt(m_result.findColumn("num_keys"));
			} catch (SQLException e) {
				m_log.error(e.getMessage(), e);
			}
			return numKeys;
		}

	}

	public void init(ServletContext context, HttpServletRequest request,
					 String targetName, String targetType, String metricName,
					 String columnName, String keyValue, int timePeriod,
					 String[] targets, String[] keyValues, int mode, Timestamp startDateTime,
					 Timestamp endDateTime) {
		m_connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
		m_request = request;
		m_targetType = targetType;
		m_targetName = targetName;
		m_metricName = metricName;
		m_metricColumn = columnName;
		m_keyValue = keyValue;
		m_pageType = MntrUtil.timePeriodToPageType(timePeriod);
		m_targets = targets;
		m_keyValues = keyValues;
		m_mode = mode;
		m_startDateTime = startDateTime;
		m_endDateTime = endDateTime;
	}

	public boolean populate() {
		if (m_log.isDebugEnabled())
			m_log.debug("Populating databean from EM REPOS");
		boolean result = true;
		try
		{
			Vector results = new Vector();
			ResultSet rs = null;
			// The connection comes from the request and is kept in a field so close can release it
			// later.
			m_conn = m_connSrv.getConnection(m_request);
			m_stmt = (OracleCallableStatement) m_conn.prepareCall
				("begin emd_mntr.get_metric_details_ts(?,?,?,?,?,?,?,?,?); end;");
			// Both arrays are bound with the same SQL collection type, created from the plain Java
			// string arrays given to init.
			ArrayDescriptor tgtNames       = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", m_conn);
			ARRAY           targetsArray      = new ARRAY           (tgtNames, m_conn, m_targets);
			ArrayDescriptor keyValues   = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", m_conn);
			ARRAY           keyValuesArray    = new ARRAY           (keyValues, m_conn, m_keyValues);
			m_stmt.clearParameters();
			m_stmt.setString(1,m_targetName);
			m_stmt.setString(2,m_targetType);
			m_stmt.setString(3,m_metricName);
			m_stmt.setString(4,m_metricColumn);
			m_stmt.setString(5,m_keyValue);
			m_stmt.setString(6,m_pageType);
			m_stmt.setARRAY(7,targetsArray);
			m_stmt.setARRAY(8,keyValuesArray);
			// The ninth argument returns a ref cursor, read back after execute.
			m_stmt.registerOutParameter(9, OracleTypes.CURSOR);
			m_stmt.execute();
			rs      = m_stmt.getCursor(9);
			// Set only after execute succeeds; on failure m_result keeps its earlier value and
			// populate returns false.
			m_result = rs;
		}
		catch(SQLException e)
		{
			m_log.error(e.getMessage(), e);
			result = false;
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			result = false;
		}
		return result;
	}

	public DetailTSBaseDB.PointData getPointData() {
		return new PointData(this);
	}

	public void close() {
		 // Releases all three resources in one call, so it should follow the last read from any
		 // PointData.
		 JDBCUtil.close(m_conn,m_stmt,m_result);
	}
}
