/*
 * Collects one CPU figure per sample for a database's host. That figure is the OS load when the
 * host reports one and CPU utilization otherwise, always as a single row of metric name and value
 * laid out by s_header. prePopulate fills the history: from v$sysmetric_history on 10.2+
 * connections, and from the last hour of the repository's raw host Load metric otherwise. getData
 * reads the current value from v$sysmetric, or, for older or SGA targets, from the host Load
 * metric through the target's EMDClient. _hasLoad picks load versus utilization and caches that
 * choice, so every sample of one instance carries the same metric name.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class DbHost extends MetricCached
{
	/**
	 * Set once _getMetricQuery has tried to build the query, so a missing host name is not retried
	 * and m_metricQuery then stays null for good.
	 */
	private boolean m_queryConstructed = false;   
	/**
	 * Cached answer of _hasLoad; null until the first call works it out, after which it never
	 * changes.
	 */
	private Boolean m_hasLoad = null;
   
	public static final String DB_CPU_LOAD      = "Current OS Load";
	public static final String DB_CPU_UTIL      = "Host CPU Utilization (%)";
	/**
	 * Metric ids looked up in v$sysmetric and v$sysmetric_history; _hasLoad picks the load id or
	 * the utilization id.
	 */
	public static final int DB_CPU_LOAD_ID      = 2135;
	public static final int DB_CPU_UTIL_ID      = 2057;

	public static final String CPU_LOAD_COL      = "cpuLoad";
	public static final String CPU_LOAD_1MIN_COL = "cpuLoad_1min";
	public static final String CPU_UTIL_COL      = "cpuUtil";
   
	public static final String LOGICAL_CPU_LOAD_COL = "cpuLoad";
	public static final String LOGICAL_CPU_UTIL_COL = "cpuUtil";

	public static final String CPU_METRIC_NAME   = "cpuMetricName";
	public static final String CPU_METRIC_VALUE  = "cpuMetricValue";

	/**
	 * Marks a column not seen for a timestamp in the repository history. _addSample only takes
	 * load values above 0, so a -1 load falls through to the next choice, while a missing cpuUtil
	 * is passed on as -1.
	 */
	public static final float UNKNOWN_VALUE     = -1.0F;
   
   public static final String CPU_QLEN_COL     = "cpuQLen";
   public static final String PG_SCAN_RATE_COL = "pgScanRate";
   public static final String PG_TRANSFER_RATE_COL = "pgTrnsfrRate";
   
   public static final String LOGICAL_PAGING_COL = "pgScanRate";
   
	/**
	 * Two-column layout shared by every result built here: the metric name (cpuLoad or cpuUtil)
	 * and its value.
	 */
	public static TypeHeader s_header;
	static 
	{
		s_header = new TypeHeader();
		s_header.addColType(new MetricColType(CPU_METRIC_NAME, Metric.TYPES[1], 0));
		s_header.addColType(new MetricColType(CPU_METRIC_VALUE, Metric.TYPES[0], 0));
	}
   /**
    * Logs under the DbMetricCollectorTarget category, and only at debug level, for the SQL and
    * metric errors swallowed below.
    */
   private static Category s_log = Category.getInstance("oracle.sysman.emo.perf.metric.rt.DbMetricCollectorTarget");

	private MetricQuery m_metricQuery;

	/**
	 * Builds the history vector and hands it to prePopulateMetricHistory, stamped with the target
	 * time. Returns false when no connection can be had, when the target factory has no connection
	 * service, or when the repository query fails. The SGA and 10.2+ paths return true even when
	 * they add no samples.
	 */
	protected boolean prePopulate()
	{
		Vector rt = new Vector();
		if ("oracle_database_sga".equals(getCollectorThread().getTarget().getTargetType()))
		{
			// We cannot get historical data from SGA repositories.
			// Signal that prePopulate should not be called again by returning true.
			prePopulateMetricHistory(getCollectorThread().getTarget().getTargetTime(), rt);
			return true;
		}

		EMConnection conn = null;
		try
		{
			conn = (EMConnection)getCollectorThread().getConnection();
		}
		catch (Exception e)
		{
			// assume db repository is not yet available.
			return false;
		}

		// A missing or pre-10.2 database connection falls back to the repository tables reached
		// through the connection service, keyed by the target's host name.
		if (conn == null || !conn.isVersionEqualOrHigher("10.2"))
		{
			DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
			ConnectionService svcCon = target.getTargetFactory().getConnectionService();
			// Without a connection service there is no repository to read, so false is returned
			// before any sample is built.
			if (svcCon == null)
				return false;

			long currTime = target.getTargetTime();
			Connection c = null;
			PreparedStatement ps = null;
			ResultSet rs = null;
			try
			{
				// A private connection, closed in the finally block together with its statement
				// and result set.
				c = svcCon.getPrivateConnection();
				ps = c.prepareStatement("select r.collection_timestamp, r.value, m.metric_column from mgmt_metrics_raw r,      (select target_name, target_type, target_guid, timezone_delta,              TYPE_META_VER, CATEGORY_PROP_1, CATEGORY_PROP_2, CATEGORY_PROP_3,             CATEGORY_PROP_4, CATEGORY_PROP_5       from mgmt_targets       where target_name = ? and             target_type = ?) t,      (select metric_column,metric_guid,              TYPE_META_VER, CATEGORY_PROP_1, CATEGORY_PROP_2, CATEGORY_PROP_3,             CATEGORY_PROP_4, CATEGORY_PROP_5       from mgmt_metrics       where target_type = 'host' and       metric_name = 'Load' and       metric_column in ('cpuLoad','cpuLoad_1min','cpuUtil')) m where r.target_guid = t.target_guid and       r.metric_guid = m.metric_guid and       r.collection_timestamp > ? and       r.collection_timestamp <= ? and         m.type_meta_ver = t.type_meta_ver         AND (m.category_prop_1 = t.category_prop_1 OR                 m.category_prop_1 = ' ')         AND (m.category_prop_2 = t.category_prop_2 OR                 m.category_prop_2 = ' ')         AND (m.category_prop_3 = t.category_prop_3 OR                 m.category_prop_3 = ' ')         AND (m.category_prop_4 = t.category_prop_4 OR                 m.category_prop_4 = ' ')         AND (m.category_prop_5 = t.category_prop_5 OR                 m.category_prop_5 = ' ') order by r.collection_timestamp, m.metric_column");
				int col = 1;
				ps.setString(col++, target.getHostName());
				ps.setString(col++, "host");
				// The window runs from currTime minus 3,600,000 ms (exclusive) up to currTime
				// (inclusive).
				ps.setTimestamp(col++, new Timestamp(currTime - (60 * 60 * 1000))); // 1 hr ago
				ps.setTimestamp(col++, new Timestamp(currTime));

				rs = ps.executeQuery();

				Timestamp tPrev = null;
				float loadValue = UNKNOWN_VALUE;
				float load1MinValue = UNKNOWN_VALUE;
				float utilValue = UNKNOWN_VALUE;
				// Rows are sorted by timestamp, then column, so the three columns of one
				// collection sit together. For example, (t1,1.5,cpuLoad), (t1,0.8,cpuLoad_1min),
				// (t1,40,cpuUtil), (t2,...) emits one sample for t1 when the first t2 row arrives.
				while (rs.next())
				{
					col = 1;
					Timestamp t = rs.getTimestamp(col++);
					float val = rs.getFloat(col++);
					String colName = rs.getString(col++);

					// check if it's a new row.  Save the old row in the vector first.
					if (tPrev != null && !tPrev.equals(t))
					{
						_addSample(rt, tPrev.getTime(), loadValue, load1MinValue, utilValue);
						// The reset keeps a column missing from the next timestamp from inheriting
						// this timestamp's value.
						loadValue = load1MinValue = utilValue = UNKNOWN_VALUE;
					}
					tPrev = t;

					if (CPU_LOAD_COL.equals(colName))
						loadValue = val;
					else if (CPU_LOAD_1MIN_COL.equals(colName))
						load1MinValue = val;
					else if (CPU_UTIL_COL.equals(colName))
						utilValue = val;
				}

				// The last group has no following row to trigger its flush, so it is added here.
				if (tPrev != null)
					_addSample(rt, tPrev.getTime(), loadValue, load1MinValue, utilValue);
			}
			catch (SQLException e)
			{
				if (s_log.isEnabledFor(Priority.DEBUG))
					s_log.debug(e, e);
				// Returns before prePopulateMetricHistory, so nothing read so far is loaded.
				return false;
			}
			finally
			{
				JDBCUtil.close(c, ps, rs);
			}
		}
		else
		{
			// v$sysmetric_history has the following metrics:
			// Host CPU Utilization (%)
			// Current OS Load
			
			// Get historical info from the 1 minute interval samples
			int metric_id = _hasLoad() ? DB_CPU_LOAD_ID : DB_CPU_UTIL_ID;
			PreparedStatement s = null;
			ResultSet rset = null;
			try
			{
				// Only samples with an interval over 5900 centiseconds are taken, which matches
				// the 1-minute rows named above, ordered oldest first.
				s = conn.prepareStatement("select begin_time, value from v$sysmetric_history where intsize_csec > 5900 and       group_id = 2 and       metric_id = ? order by begin_time");
				s.setInt(1, metric_id);
				rset = s.executeQuery();
				while (rset.next())
				{
					int col = 1;
					java.sql.Timestamp t = rset.getTimestamp(col++);
					
					float value = rset.getFloat(col++);
					// On the load path the value goes in as load with a 1-minute load of 0, so
					// _addSample keeps it when positive. On the utilization path it goes in as
					// util.
					if (_hasLoad())
						_addSample(rt, t.getTime(), value, 0, 0);
					else
						_addSample(rt, t.getTime(), 0, 0, value);						
				}
			}
			catch (SQLException e)
			{
				// A failure is only logged. The samples read so far are still loaded below, and
				// true is returned.
				if (s_log.isEnabledFor(Priority.DEBUG))
					s_log.debug(e, e);
			}
			finally
			{
				JDBCUtil.close(s, rset);
			}
		}

		prePopulateMetricHistory(getCollectorThread().getTarget().getTargetTime(), rt);

		return true;
	}

	/**
	 * A placeholder result with one row whose value is 0, named by the same _hasLoad choice as
	 * real samples.
	 */
	protected MetricResult createEmptyMetric(long currTime)
	{
		MetricResult rspDBLoadThru = new MetricResult();
		rspDBLoadThru.setComputeTime(currTime);
		rspDBLoadThru.setTypeHdr(s_header);

		ValueRow vrow = addValueRow(rspDBLoadThru);
		vrow.setValue(CPU_METRIC_NAME, _hasLoad() ? CPU_LOAD_COL  : CPU_UTIL_COL);
		vrow.setValue(CPU_METRIC_VALUE, 0.0F);
		return rspDBLoadThru;
	}
   
	
	/**
	 * Produces the single current sample, stores it with setMetricResult and returns it. val
	 * starts at 0 and stays 0 when no row is read or any lookup fails, so a result is always
	 * produced.
	 */
	protected MetricResult getData(Date currTime, Object obj) throws Exception
	{
		MetricResult rspMetric = null;
		DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
		EMConnection econ = (EMConnection)getCollectorThread().getConnection();
   
		float val = 0.0F;
		// Only 10.2+ connections to non-SGA targets read v$sysmetric; every other case goes to the
		// host Load metric via _getData.
		if (econ != null && econ.isVersionEqualOrHigher("10.2") && !"oracle_database_sga".equals(getCollectorThread().getTarget().getTargetType()))
		{
			// Get CPU load or utilization
			int metric_id = _hasLoad() ? DB_CPU_LOAD_ID : DB_CPU_UTIL_ID;
			PreparedStatement ps = null;
			ResultSet rs = null;
			try
			{
				// Get the current value of the metric.
				ps = econ.prepareStatement("select value from v$sysmetric where group_id = 2 and       metric_id = ?");
				ps.setInt(1, metric_id);
				rs = ps.executeQuery();
				// Only the first row is read; with no row, val keeps 0.
				if (rs.next())
					val = rs.getFloat(1);
			}
			catch (SQLException e)
			{
				if (s_log.isEnabledFor(Priority.DEBUG))
					s_log.debug(e, e);
			}
			finally
			{
				JDBCUtil.close(ps, rs);
			}
		}
		else
		{
			try
			{
				rspMetric = _getData(currTime, obj);
			}
			catch (Exception e)
			{
				if (s_log.isEnabledFor(Priority.DEBUG))
					s_log.debug(e, e);
			}
   
			if (rspMetric != null)
			{
				Vector rows = rspMetric.getValueRows();
				if (rows != null && !rows.isEmpty())
				{
					// firstElement throws on an empty vector, so both a missing and an empty
					// vector are guarded here.
					ValueRow vrow = (ValueRow)rows.firstElement();
					if (vrow != null)
					{
						// Any NullPointerException from the column lookups below is logged and
						// leaves val at 0.
						try
						{
							// For load, the 1-minute column wins when present, then cpuLoad; if
							// neither column exists, val stays 0.
							if (_hasLoad())
							{
								if (rspMetric.findColPos(CPU_LOAD_1MIN_COL) > -1)
									val = vrow.getNumValue(CPU_LOAD_1MIN_COL);
								else if (rspMetric.findColPos(CPU_LOAD_COL) > -1)
									val = vrow.getNumValue(CPU_LOAD_COL);								
							}
							else
								val = vrow.getNumValue(CPU_UTIL_COL);
						}
						catch (NullPointerException npe)
						{
							if (s_log.isEnabledFor(Priority.DEBUG))
								s_log.debug(npe, npe);
						}
					}
				}
			}
      
		}
                
		// A fresh result replaces whatever _getData returned, so callers see the two-column
		// s_header layout and not the Load metric's own columns.
		rspMetric = new MetricResult();
		rspMetric.setTypeHdr(s_header);

		ValueRow vrow = addValueRow(rspMetric);
		vrow.setValue(CPU_METRIC_NAME, _hasLoad() ? CPU_LOAD_COL : CPU_UTIL_COL);
		vrow.setValue(CPU_METRIC_VALUE, val);

		rspMetric.setComputeTime(currTime.getTime());
      
		setMetricResult(rspMetric);
   
		return rspMetric;
	}

	/**
	 * Returns null when the target has no EMDClient or no query could be built because there is no
	 * host name. Exceptions from getMetric propagate to getData, which logs them.
	 */
	private MetricResult _getData(Date currTime, Object obj) throws Exception
	{
		DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
		EMDClient conn = target.getEMDClient();
		MetricResult rspMetric = null;
		MetricQuery query = _getMetricQuery();
		if (conn != null && query != null)
		{
			rspMetric = conn.getMetric(query, false);
		}
		return rspMetric;
	}

	/**
	 * Lazily builds the "host"/"Load" query for the target's host name, at most once per instance.
	 */
	private MetricQuery _getMetricQuery()
	{
		if (m_metricQuery == null && !m_queryConstructed)
		{
			DbMetricCollectorTarget target = (DbMetricCollectorTarget)getCollectorThread().getTarget();
			if (target.getHostName() != null)
				m_metricQuery = new MetricQuery("host", target.getHostName(), "Load");
   
			m_queryConstructed = true;
		}
		return m_metricQuery;
	}
   
   /**
    * Wraps one history point as a result stamped with currTime and appends it to rt. Utilization
    * hosts get util unchanged, -1 included. Load hosts get the value picked below; for example,
    * load 1.5 with a 1-minute load of -1 gives 1.5, and 0.8 with 1.5 gives 0.8.
    */
   private void _addSample(Vector rt, long currTime, float load, float load1Min, float util)
   {
      // Create metric row type
      MetricResult rspMetric = new MetricResult();
      rspMetric.setTypeHdr(s_header);
      rspMetric.setComputeTime(currTime);
      rt.addElement(rspMetric);

		// Add rows to metric response
      float metric_val = 0.0F;
      
      // Prefer the 1 min load if it is positive, otherwise fall back to the
      // load; if neither is positive the value stays 0.
      if (load1Min > 0)
      {
         metric_val = load1Min;
      }
      else if (load > 0)
      {
         metric_val = load;
      }
      
      ValueRow vrow = addValueRow(rspMetric);
      vrow.setValue(CPU_METRIC_NAME, _hasLoad() ? CPU_LOAD_COL  : CPU_UTIL_COL);
      vrow.setValue(CPU_METRIC_VALUE, _hasLoad() ? metric_val : util);
   }

   
   /**
    * Decides once whether the host reports an OS load. On 10.2+ connections it looks for a LOAD
    * row in v$osstat; failing that, for a cpuLoad_1min or cpuLoad column in the host Load metric.
    * Errors or a missing connection or client count as no load, and that false is cached too, so
    * later calls never check again.
    */
   protected boolean _hasLoad()
   {
   	if (m_hasLoad != null)
   		return m_hasLoad.booleanValue();

   	Boolean hasLoad = null;
   	EMConnection econ = null;
   	try 
   	{
   		// A failure to get a connection is ignored; econ stays null, and only the EMDClient check
   		// remains.
   		econ = (EMConnection)getCollectorThread().getConnection();
   	}
   	catch (Exception e) {}

   	if (econ != null && econ.isVersionEqualOrHigher("10.2"))
   	{
   		Statement s = null;
   		ResultSet rs = null;
   		try 
   		{
   			s = econ.createStatement();
   			rs = s.executeQuery("select * from v$osstat where stat_name = 'LOAD'");
   			if (rs.next())
   				hasLoad = Boolean.TRUE;
   		}
   		catch (SQLException e)
   		{
				if (s_log.isEnabledFor(Priority.DEBUG))
					s_log.debug(e, e);
   		}
   		finally
   		{
   			JDBCUtil.close(s, rs);
   		}
   	}

   	if (hasLoad == null)
   	{
   		EMDClient conn = ((DbMetricCollectorTarget)getCollectorThread().getTarget()).getEMDClient();
   		MetricQuery query = _getMetricQuery();
   		if (conn != null && query != null)
   		{
   			try 
   			{
   				// The four exception types below are only logged and leave hasLoad null.
   				MetricResult rspMetric = conn.getMetric(query, true);
   				if (rspMetric != null)
   				{
   					if (rspMetric.findColPos(CPU_LOAD_1MIN_COL) > -1 || rspMetric.findColPos(CPU_LOAD_COL) > -1)
   						hasLoad =  Boolean.TRUE;
   				}
   			}
   			catch (NoSuchTargetException ne)
   			{
   				if (s_log.isEnabledFor(Priority.DEBUG))
   					s_log.debug(ne, ne);
   			}
   			catch (NoSuchMetricException ne)
   			{
   				if (s_log.isEnabledFor(Priority.DEBUG))
   					s_log.debug(ne, ne);
   			}
   			catch (MetricGetException ne)
   			{
   				if (s_log.isEnabledFor(Priority.DEBUG))
   					s_log.debug(ne, ne);
   			}
   			catch (CommException ne)
   			{
   				if (s_log.isEnabledFor(Priority.DEBUG))
   					s_log.debug(ne, ne);
   			}
   		}

   	}
   	
   	// Only a LOAD row or a load column found above yields true.
   	m_hasLoad = (hasLoad == null) ? Boolean.FALSE : Boolean.TRUE;
   	
   	return m_hasLoad.booleanValue();
   }

   /**
    * A fixed 500 handed back to MetricCached.
    */
   protected long getDataWaitPeriod()
   {
   	return 500L; 
   }
   
}
