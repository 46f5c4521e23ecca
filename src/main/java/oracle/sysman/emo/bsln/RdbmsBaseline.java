package oracle.sysman.emo.bsln;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * <p>RDBMS baseline class.  This class is used to create, query, conduct
 * statistical analysis on, and drop baselines for an Oracle
 * RDBMS.  The instantiable <code>DataSource</code> objects created by this
 * class generate <code>SubdivisionSummary</code> instances based on RDBMS
 * {@link WeeklySubdivision}.</p> 
 */
public class RdbmsBaseline extends Baseline
{
	/**
	 * Cache key for DataSource statistics.
	 */
	private static final String _STAT_CACHE_KEY =
		new StringBuffer(RdbmsBaseline.class.getName()).
		  append('*').append(HashMap.class.getName()).toString();
	/**
	 * Cache key for DataSource custom data.
	 */
	private static final String _CUSTOM_DATA_CACHE_KEY =
		new StringBuffer(RdbmsBaseline.class.getName()).
		  append('*').append(HashMap.class.getName()).
		  append("*CustomData").toString();
	/**
	 * Key for a DataSource statistics cache timeout value.
	 */
	private static final String _STAT_TIMEOUT_KEY = "_STAT_TIMEOUT_KEY";
	/**
	 * Key for a DataSource custom data cache boundary timestamp.
	 */
	private static final String _CUSTOM_DATA_INTERVAL_KEY =
	  "_CUSTOM_DATA_INTERVAL_KEY";
	/**
	 * Statistics cache timeout for static baselines.
	 */
	private static final long STAT_STATIC_TIMEOUT = 24 * 60 * 60 * 1000;
	/**
	 * Statistics cache timeout for rolling baselines.
	 */
	private static final long STAT_ROLLING_TIMEOUT = 1 * 60 * 60 * 1000;
	/**
	 * Custom data cache timeout.
	 */
	private static final long CUSTOM_DATA_CACHE_TIMEOUT = 10 * 60 * 1000;
	/**
	 * The Moving Window real window length.
	 */
	private static final long REAL_TIME_INTERVAL =(8 - 7) * 60 * 60 * 1000;
	protected long
	  m_dbid;							//id of database
    protected String
      m_instanceName;					//name of Oracle instance
    protected int
      m_instanceNumber;					//thread number of Oracle instance
	
	/**
	 * Creates a metric instance for RDBMS baseline computations.
	 * @param name the name of the metric
	 * @param dimension the dimensions of the metric
	 * @param group the category of the metric
	 * @param metricId the ID of the metric
	 * @return an RDBMS metric instance considered for baselines
	 */
	public static BaselineMetric newMetric(
	  String name, String dimension, String group, int metricId)
	{
		return new RdbmsSysMetric(name,dimension,group,metricId);
	}

	/**
	 * <p>Returns the DBID of the database that has the baseline.</p>
	 * @return the DBID
	 */
	public long getDbid()
	{
		return m_dbid;
	}

	/**
	 * <p>Returns the name of the Oracle instance that has the baseline.</p>
	 * @return the instance name
	 */
	public String getInstanceName()
	{
		return m_instanceName;
	}

	/**
	 * <p>Returns the number of the thread executing the Oracle instance that
	 * has the baseline.</p>
	 * @return the thread number
	 */
	public int getInstanceNumber()
	{
		return m_instanceNumber;
	}

	/**
	 * <p>Compares two <code>RdbmsBaseline</code> objects for identical
	 * value.</p>
	 * @param obj the object to be compared
	 * @return <code>true</code> if the objects are identical or
	 * <code>false</code> if not
	 */
	public boolean equals(Object obj)
	{
		boolean x = super.equals(obj);
		// Two baselines that the superclass does not consider equal are still equal when they
		// share a name, DBID and instance number. The instance name is ignored. When this name is
		// null, only the superclass result counts.
		if(!x && obj instanceof RdbmsBaseline)
		{
			RdbmsBaseline b = (RdbmsBaseline)obj;
			if(m_name != null)
			{
				x = m_name.equals(b.m_name) &&
				    m_dbid == b.m_dbid && m_instanceNumber == b.m_instanceNumber;
			}
		}
		return x;
	}

	/**
	 * <p>Returns an RDBMS and baseline-enabled <code>DataSource</code>
	 * instance.  If the baseline engine that created this instance is an
	 * instance of the <code>RdbmsBaselineEngine</code> class, then this
	 * factory method will return an instance of the <code>DataSource</code>
	 * class (or an appropriate sub-class).  Otherwise, a generic
	 * <code>DataSource</code> will be returned.</p>
	 * @param guid the DataSource GUID
	 * @return the DataSource instance
	 */
	public DataSource newDataSource(String guid)
	{
		DataSource datasource;
		// Only an RdbmsBaselineEngine can map a GUID back to its metric. Any other engine gets a
		// generic DataSource.
		if(m_engine instanceof RdbmsBaselineEngine)
		{
			datasource = m_engine.
			  instantiate(m_targetName,
			    ((RdbmsBaselineEngine)m_engine)._getMetric(guid));
			datasource.setBaseline(this);
			datasource._setGuid(guid);
		}
		else
		{
			datasource = new DataSource(m_engine,this,guid);
		}
		return datasource;
	}

	/**
	 * <p>Creates the underlying static baseline in the repository.</p>
	 * @throws java.lang.Exception
	 * @param subdivision the subdivision of the baseline
	 * @param intervalBegin start time for the baseline
	 * @param intervalEnd end time for the baseline
	 */
	public void create(String subdivision, Timestamp intervalBegin,
	                   Timestamp intervalEnd)
	   throws Exception
	{
		EMConnection conn = null;
		CallableStatement stmt = null;
    	try
    	{
    		conn = m_engine._getConnection();
    	    stmt = conn.prepareCall(
    	        (new StringBuffer(808)).
		        append("declare l_target_uid dbsnmp.mgmt_bsln_baselines.target_uid%type := dbsnmp.mgmt_bsln.target_uid(?, ?); ").
		        append("l_name dbsnmp.mgmt_bsln_baselines.name%type := ?; ").
		        append("begin ").
		        append("dbsnmp.mgmt_bsln.create_baseline_static(target_uid_in => l_target_uid, ").
        		append("name_in => l_name, subinterval_key_in => ?, interval_begin_in => ?, ").
        		append("interval_end_in => ?); ").
        		append("select b.status, b.bsln_guid into ?, ? ").
        		append("from dbsnmp.mgmt_bsln_baselines b ").
        		append("where b.name = l_name and b.target_uid = l_target_uid; ").
        		append("commit; end;").toString()
    	        );
    	    stmt.setLong(1, m_dbid);
    	    stmt.setInt(2, m_instanceNumber);
    	    stmt.setString(3, m_name);
    	    stmt.setString(4, subdivision);
    	    stmt.setTimestamp(5, intervalBegin);
    	    stmt.setTimestamp(6, intervalEnd);
    	    stmt.registerOutParameter(7, Types.VARCHAR);
    	    stmt.registerOutParameter(8, Types.VARCHAR);
    	    stmt.execute();
    	    _setSubdividedBy(subdivision);
    	    _addInterval(intervalBegin, intervalEnd);
    	    // The out parameters are read only after the PL/SQL block has committed. The baseline
    	    // counts as active only when its status is exactly "ACTIVE".
    	    _setActive("ACTIVE".equals(stmt.getString(7)));
    	    _setGuid(stmt.getString(8));
    	}
    	finally
    	{
    		JDBCUtil.close(stmt);
    		m_engine._putConnection(conn);
    	}
	}

	/**
	 * <p>Creates the Trailing N Days baseline.  This method creates a
	 * baseline with an interval spanning the previous N days.</p>
	 * @throws java.lang.Exception
	 * @param subdivision the subdivision of the baseline
	 * @param intervalDays the interval in days
	 */
	public void create(String subdivision, int intervalDays)
	   throws Exception
	{
		EMConnection conn = null;
		CallableStatement stmt = null;
    	try
    	{
    		conn = m_engine._getConnection();
    	    stmt = conn.prepareCall(
    	        (new StringBuffer(518)).
		        append("declare l_target_uid dbsnmp.mgmt_bsln_baselines.target_uid%type := dbsnmp.mgmt_bsln.target_uid(?, ?); ").
		        append("begin ").
        		append("dbsnmp.mgmt_bsln.update_moving_window(target_uid_in => l_target_uid, ").
        		append("subinterval_key_in => ?, interval_days_in => ?); ").
        		append("select b.name, b.status, b.bsln_guid into ?, ?, ? ").
        		append("from dbsnmp.mgmt_bsln_baselines b ").
        		append("where b.name = 'Trailing N Days' and b.target_uid = l_target_uid; ").
        		append("commit; end;")
        		.toString());
    	    stmt.setLong(1, m_dbid);
    	    stmt.setInt(2, m_instanceNumber);
    	    stmt.setString(3, subdivision);
    	    stmt.setInt(4, intervalDays);
    	    stmt.registerOutParameter(5, Types.VARCHAR);
    	    stmt.registerOutParameter(6, Types.VARCHAR);
    	    stmt.registerOutParameter(7, Types.VARCHAR);
    	    stmt.execute();
    	    _setSubdividedBy(subdivision);
    	    _setIntervalDays(intervalDays);
    	    m_name = stmt.getString(5);
    	    _setActive("ACTIVE".equals(stmt.getString(6)));
    	    _setGuid(stmt.getString(7));
    	}
    	finally
    	{
    		JDBCUtil.close(stmt);
    		m_engine._putConnection(conn);
    	}
	}

	/**
	 * <p>Loads baseline attributes from the repository into the local
	 * baseline instance.</p>
	 * @throws java.lang.Exception
	 */
	public void load()
	   throws Exception
	{
		EMConnection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
    	try
    	{
    		conn = m_engine._getConnection();
    	    stmt =
    	    	conn.prepareStatement(
    	    	  (new StringBuffer(322)).
		          append("select b.bsln_guid, b.subinterval_key, b.type, i.interval_begin, ").
		          append("i.interval_end, i.interval_days, b.status ").
		          append("from dbsnmp.mgmt_bsln_baselines b, dbsnmp.mgmt_bsln_intervals i ").
		          append("where b.target_uid = dbsnmp.mgmt_bsln.target_uid(?, ?) and ").
		          append("b.name = ? and i.bsln_guid = b.bsln_guid").toString()
    	    	  );
    	    stmt.setLong(1, m_dbid);
    	    stmt.setInt(2, m_instanceNumber);
    	    stmt.setString(3, m_name);
    	    rs = stmt.executeQuery();
    	    // Only the first row is read, so a baseline with several intervals loads just one of
    	    // them.
    	    if(rs.next())
    	    {
    	    	m_guid = rs.getString(1);
    	    	m_subdividedBy = rs.getString(2);
			    String bslnType = rs.getString(3);
			    // Type "S" rows carry an explicit interval. Any other type is treated as a moving
			    // window and only the day count is read.
			    if ("S".equals(bslnType))
			    {
    	        	_addInterval(rs.getTimestamp(4), rs.getTimestamp(5));
			    }
			    else
			    {
	    	    	_setIntervalDays(rs.getInt(6));
			    }
    	    	_setActive("ACTIVE".equals(rs.getString(7)));
    	    }
    	    else
    	    {
    	    	// When no baseline with this name exists for the target, the GUID is set to "00"
    	    	// instead of being left null.
    	    	m_guid = "00";
    	    }
    	}
    	finally
    	{
    		JDBCUtil.close(stmt,rs);
    		m_engine._putConnection(conn);
    	}
	}

	/**
	 * <p>Activates or deactivates the Oracle baseline in the
	 * repository.</p>
	 * @param active set to <code>true</code> to make this the active
	 * baseline for an Oracle instance or <code>false</code> to deactivate
	 * the baseline
	 * @throws java.lang.Exception
	 */
	public void setActive(boolean active)
	   throws Exception
	{
		EMConnection conn = null;
		CallableStatement stmt = null;
    	try
    	{
    		conn = m_engine._getConnection();
    		if(active)
    		{
		        stmt = conn.prepareCall(
		            (new StringBuffer(191)).
			        append("begin ").
		        	append("dbsnmp.mgmt_bsln.activate_baseline(target_uid_in => dbsnmp.mgmt_bsln.").
			        append("target_uid(?, ?), name_in => ?); ").append("end;").toString()
		            );    		    
    		    stmt.setLong(1, m_dbid);
    		    stmt.setInt(2, m_instanceNumber);
    		    stmt.setString(3, m_name);
    		}
    		else
    		{
    			stmt = conn.prepareCall(
    	            (new StringBuffer(193)).
    		        append("begin ").
    	        	append("dbsnmp.mgmt_bsln.deactivate_baseline(target_uid_in => dbsnmp.mgmt_bsln.").
    		        append("target_uid(?, ?), name_in => ?); ").append("end;").toString()
    	            );    
        	    stmt.setLong(1, m_dbid);
        	    stmt.setInt(2, m_instanceNumber);
        	    stmt.setString(3, m_name);
    		}
    	    stmt.execute();
    	}
    	finally
    	{
    		JDBCUtil.close(stmt);
    		m_engine._putConnection(conn);
    	}
	}

	/**
	 * <p>Deactivates and drops the baseline from the repository.</p>
	 * @throws java.lang.Exception
	 */
	public void drop()
	   throws Exception
	{
		EMConnection conn = null;
		CallableStatement stmt = null;
    	try
    	{
    		conn = m_engine._getConnection();
    	    stmt = conn.prepareCall(
    	        (new StringBuffer(288)).
	            append("declare l_target_uid dbsnmp.mgmt_bsln_baselines.target_uid%type := dbsnmp.mgmt_bsln.target_uid(?, ?); ").
	            append("l_bsln_name dbsnmp.mgmt_bsln_baselines.name%type := ?; ").
		        append("begin ").
        		append("begin ").
		        append("dbsnmp.mgmt_bsln.deactivate_baseline(target_uid_in => l_target_uid, ").
        		append("name_in => l_bsln_name); ").
		        append("exception when others then null; ").
        		append("end; ").
        		append("dbsnmp.mgmt_bsln.drop_baseline(target_uid_in => l_target_uid, ").
        		append("name_in => l_bsln_name); ").
        		append("end;")
        		.toString());
    	    stmt.setLong(1, m_dbid);
    	    stmt.setInt(2, m_instanceNumber);
    	    stmt.setString(3, m_name);
    	    stmt.execute();
    	}
    	finally
    	{
    		JDBCUtil.close(stmt);
    		m_engine._putConnection(conn);
    	}
	}

	/**
	 * <p>Returns an array of all baselined metrics within this baseline
	 * for the provisioned target.</p>
	 * @return an array of datasource instances
	 * @throws java.lang.Exception
	 */
	public DataSource[] getBaselinedDataSources()
	   throws Exception
	{
	    java.util.List datasources = new java.util.ArrayList(12);
		EMConnection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
    	{
    		conn = m_engine._getConnection();
    	    stmt = conn.prepareStatement(
    	        (new StringBuffer(587)).
			    append("select m.metric_name, m.metric_column, m.metric_id, ").
		        append("m.datasource_guid, nvl(tb.threshold_method, 'NULL') threshold_method, ").
			    append("tb.warning_param, tb.critical_param, tb.num_occurrences, ").
			    append("tb.fail_action ").
			    append("from (select a.internal_metric_category metric_name, a.internal_metric_name ").
        		append("metric_column, ds.metric_id metric_id, b.bsln_guid, ds.datasource_guid ").
			    append("from dbsnmp.mgmt_bsln_baselines b, dbsnmp.mgmt_bsln_datasources ds, ").
			    append("v$alert_types a, v$threshold_types ta, dbsnmp.mgmt_bsln_metrics e ").
        		append("where b.name = ? and b.target_uid = ds.target_uid and ").
			    append("ds.dbid = ? and ds.instance_num = ? and ds.metric_id = ta.metrics_id and ").
			    append("e.metric_uid = ds.metric_uid and ta.alert_reason_id = a.reason_id) m, ").
        		append("dbsnmp.mgmt_bsln_threshold_parms tb where ").
        		append("tb.bsln_guid(+) = m.bsln_guid and ").
        		append("tb.datasource_guid(+) = m.datasource_guid"
      		  		).toString());
    	    stmt.setString(1, m_name);
    	    stmt.setLong(2, m_dbid);
    	    stmt.setInt(3, m_instanceNumber);
    	    rs = stmt.executeQuery();
    	    while(rs.next())
    	    {
    	    	String metricName = rs.getString(1);
    	    	String metricDimension = rs.getString(2);
    	    	int metricId = rs.getInt(3);
    	    	String metricCategory =
    	    	  m_engine.categoryOf(m_targetType,metricName,metricDimension);
    	    	RdbmsSysMetric metric = 
    	    	  new RdbmsSysMetric(metricName,metricDimension,
    	    	    metricCategory,metricId);
    	    	String datasourceGuid = rs.getString(4); 
    	    	DataSource datasource =
    	    	  m_engine.instantiate(m_targetName,metric);
   	    		datasource.setBaseline(this);
   	    		datasource._setGuid(datasourceGuid);
    	    	if(m_engine instanceof RdbmsBaselineEngine)
    	    	{
    	    		((RdbmsBaselineEngine)m_engine).
    	    		  _addGuidMetricMapping(datasourceGuid,metric);
    	    	}
    	    	String tm = rs.getString(5);
    	    	// The query maps a null threshold method to the string 'NULL', so this test always
    	    	// passes. Datasources with no threshold row then get the 'NULL' method, and a null
    	    	// parameter stays null, as setThresholdParameters records it.
    	    	if(tm != null)
    	    	{
    	    		datasource.setThresholdMethod(tm);
    	    		datasource.setWarningParameter(rs.getString(6) == null ? null : new Float(rs.getFloat(6)));
    	    		datasource.setCriticalParameter(rs.getString(7) == null ? null : new Float(rs.getFloat(7)));
    	    		datasource.setOccurrences(rs.getString(8) == null ? null : new Integer(rs.getInt(8)));
    	    		datasource.setNoDataAction(rs.getString(9));
    	    	}
    	    	datasources.add(datasource);
    	    }
    	}
		finally
		{
			JDBCUtil.close(stmt,rs);
			m_engine._putConnection(conn);
		}
		return (DataSource[])
		  datasources.toArray(new DataSource[datasources.size()]);
	}

	/**
	 * <p>Loads the given datasources of this baseline with metric
	 * observations collected for the last hour and with their
	 * statistics.</p>
	 * @param request the HTTP request
	 * @param datasources the datasources to be loaded
	 * @throws java.lang.Exception
	 */
	public void getDataSourceTrends(HttpServletRequest request,
	  DataSource[] datasources)
	   throws Exception
	{
		// The baseline is reloaded before the statistics are read, so the subdivision and active
		// status come from the repository.
		this.load();
		int length = datasources.length;
		if(length > 0)
		{
			final Timestamp t0 = null;
		    final Timestamp t = new Timestamp(System.currentTimeMillis());
		    // The observation window covers the last REAL_TIME_INTERVAL, which is 1 hour
		    // (3,600,000 ms) before now.
		    final Timestamp d = new Timestamp(t.getTime() - REAL_TIME_INTERVAL);
		    for(int i = 0;i < length;i++)
		    {
		    	DataSource datasource = datasources[i];
		    	datasource.setBaseline(this);
		    	datasource._setObservationInterval(d,t);
		    }
		    RegisteredDataSources.
		      getCurrentDataSources(request,datasources);
		}
		// Statistics are fetched even when there are no datasources. In that case every datasource
		// loaded from the repository ends up only in the cache.
		this.getStatistics(request,datasources);
	}

	/**
	 * <p>Loads the given datasources of this baseline with metric
	 * observations collected within a specific time interval and with
	 * their statistics.</p>
	 * @param request the HTTP request
	 * @param datasources the datasources to be loaded
	 * @param fromTime the start time of the observation interval
	 * @param toTime the end time of the observation interval
	 * @throws java.lang.Exception
	 */
	public void getDataSourceTrends(HttpServletRequest request,
	  DataSource[] datasources, Timestamp fromTime, Timestamp toTime)
	   throws Exception
	{
		// A null argument, or a start time later than the end time, is rejected before any
		// datasource is changed.
		if(datasources == null || fromTime == null || toTime == null ||
		   fromTime.after(toTime))
		{
			throw new IllegalArgumentException();
		}
		int length = datasources.length;
		if(length > 0)
		{
	    	for(int i = 0;i < length;i++)
	    	{
	    		DataSource datasource = datasources[i];
	    		datasource._setObservationInterval(fromTime,toTime);
	    		datasource.setBaseline(this);
	    	}
	    	this.load();
	    	this.getCustomDataSources(request,datasources,fromTime,toTime);
	    	this.getStatistics(request,datasources);
		}
	}

	/**
	 * <p>Sets threshold parameters for the baseline.  If a DataSource
	 * parameter is <code>null</code>, then the corresponding parameter
	 * is recorded as <code>null</code>.  Otherwise, the DataSource's
	 * parameter will be recorded in the repository.</p>
	 * @throws java.lang.Exception
	 * @param datasources the datasources that are having
	 * the threshold parameters set
	 */
	public void setThresholdParameters(DataSource[] datasources)
	   throws Exception
	{
		if(datasources != null)
		{
			int len = datasources.length;
			if(len > 0)
			{
	    		EMConnection conn = null;
    			CallableStatement stmt = null;
    	    	try
    	    	{
    	    		conn = m_engine._getConnection();
    	    	    stmt = conn.prepareCall(
    	    	      BaselineSQLList.CMD_DB_SETTHRESHOLDS(len));
    	    		stmt.setLong(1, m_dbid);
    	    		stmt.setInt(2, m_instanceNumber);
    	    		stmt.setString(3, m_name);
    	    		for(int i = 0;i < len;i++)
    	    		{
    	    			DataSource d = datasources[i];
    	    			// Each datasource takes six parameters after the three leading ones. For
    	    			// example, datasource 0 uses positions 4 to 9, and datasource 1 uses 10 to
    	    			// 15. The SQL built for len datasources must expect exactly 3 + 6 * len
    	    			// parameters.
    	    			int index = 3 + 6 * i;
    	    			stmt.setString(1 + index, d.getGuid());
						String threshMeth = d.getThresholdMethod();
						Float warning = d.getWarningParameter();
						Float critical = d.getCriticalParameter();
						Integer occur = d.getOccurrences();
						String action = d.getNoDataAction();
    	    			// The string "NULL" is the placeholder that getBaselinedDataSources uses
    	    			// for a missing threshold method (through nvl), so it is written back as a
    	    			// real SQL NULL.
    	    			if("NULL".equals(threshMeth) || threshMeth == null)
    	    			{
    	    				stmt.setNull(2 + index, Types.VARCHAR);
    	    			}
    	    			else
    	    			{
    	    				stmt.setString(2 + index, threshMeth);
    	    			}
    	    			if(warning != null)
    	    			{
    	    				stmt.setFloat(3 + index, warning.floatValue());
    	    			}
    	    			else
    	    			{
    	    				stmt.setNull(3 + index, Types.NUMERIC);
    	    			}
    	    			if(critical != null)
    	    			{
    	    				stmt.setFloat(4 + index, critical.floatValue());
    	    			}
    	    			else
    	    			{
    	    				stmt.setNull(4 + index, Types.NUMERIC);
    	    			}
    	    			if(occur != null)
   	    				{
   	    					stmt.setInt(5 + index, occur.intValue());
   	    				}
    	    			else
    	    			{
    	    				stmt.setNull(5 + index, Types.NUMERIC);
    	    			}
    	    			// A missing no-data action is stored as "UNSET" rather than as NULL.
    	    			stmt.setString(6 + index, action == null ? "UNSET" : action);
    	    		}
    	    		stmt.execute();
    	    	}
	    	    finally
    	    	{
	    	    	JDBCUtil.close(stmt);
    	    		m_engine._putConnection(conn);
    	    	}
			}
		}			
	}

	/**
	 * <p>Computes the statistics for the baselined metrics.  There is
	 * a row for each <code>WeeklySubdivision</code> and a distinct
	 * statistical summary.</p>
	 * @throws java.lang.Exception
	 * @return the datasources with their subdivision summaries
	 */
	public DataSource[] computeStatistics()
	   throws Exception
	{
	    java.util.List datasources = new java.util.ArrayList(13);
		EMConnection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
    	{
    		conn = m_engine._getConnection();
    	    stmt = conn.prepareStatement(BaselineSQLList.CMD_DB_COMPUTE_STATISTICS);
    	    stmt.setString(1, m_name);
    	    Timestamp tfrom, tto;
    	    if(isStatic())
    	    {
    	    	// A static baseline uses only its first interval.
    	    	tfrom = (Timestamp)m_intervalBegins.get(0);
    	    	tto = (Timestamp)m_intervalEnds.get(0);
    	    }
    	    else
    	    {
    	    	// moving window: the last m_intervalDays days up to now
    	    	long currentTime = System.currentTimeMillis(); 
    	    	// The window length in days is widened to long before multiplying. For example, 7
    	    	// days gives 7 * 86,400,000 = 604,800,000 ms, counted back from now.
    	    	tfrom = new Timestamp( currentTime - 
    	    	                       (m_intervalDays * 24L * 60L * 60L * 1000L) );
    	    	tto = new Timestamp( currentTime );
    	    }
  	    	stmt.setTimestamp(2, tfrom);
	    	stmt.setTimestamp(3, tto);
	    	stmt.setString(4, m_subdividedBy);
	    	stmt.setLong(5,m_dbid);
	    	stmt.setInt(6,m_instanceNumber);
    	    rs = stmt.executeQuery();
    	    DataSource pendingDataSource = null;
    	    while(rs.next())
    	    {
    	    	String metricName = rs.getString(1);
		    	String metricDimension = rs.getString(2);
		    	int metricId = rs.getInt(3);
		    	String metricCategory =
		    	  m_engine.categoryOf
		    	    (m_targetType,metricName,metricDimension);
    	    	// Rows must arrive grouped by metric ID. A datasource is closed off and added to
    	    	// the result when the metric ID changes, so metric IDs that are not contiguous
    	    	// would produce duplicate datasources.
    	    	if(pendingDataSource != null && 
    	    	   metricId != pendingDataSource.getMetricId())
    	    	{
    	    		datasources.add(pendingDataSource);
    	    	}
    	    	if(pendingDataSource == null || 
    	    	   metricId != pendingDataSource.getMetricId())
    	    	{
    	    		RdbmsSysMetric metric = 
    	    	  	  new RdbmsSysMetric(metricName,metricDimension,
    	    	    	metricCategory,metricId);
    	    		String datasourceGuid = rs.getString(4); 
    	    		pendingDataSource =
    	    		  m_engine.instantiate(m_targetName,metric);
    	    		pendingDataSource.setBaseline(this);
    	    		pendingDataSource._setGuid(datasourceGuid);
    	    		if(m_engine instanceof RdbmsBaselineEngine)
    	    		{
    	    			((RdbmsBaselineEngine)m_engine).
    	    			  _addGuidMetricMapping(datasourceGuid,metric);
    	    		}
    	    	}
    	    	String subdivKey = rs.getString(5);
    	    	// A row with a null or empty subdivision key still creates the datasource above,
    	    	// but it adds no summary to it.
    	    	if(subdivKey != null && subdivKey.length() > 0)
    	    	{
    	    		SubdivisionSummary summary =
       	    		  new SubdivisionSummary(new WeeklySubdivision
       	    		    (m_subdividedBy,subdivKey),
       	    		      rs.getLong(6), rs.getDouble(7), rs.getDouble(8),
       	    		      rs.getDouble(9), rs.getDouble(10), rs.getDouble(11),
       	    		      rs.getDouble(12), rs.getDouble(13), rs.getDouble(14),
       	    			  rs.getDouble(15), rs.getDouble(16), rs.getLong(17),
       	    			  rs.getDouble(18), rs.getDouble(19), rs.getDouble(20));
    	    		summary._setDataOkSignificanceLevel(rs.getInt(21) == 1);
    	    		pendingDataSource._addSubdivisionSummary(summary);
    	    	}
    	    }
    	    // The last group is never followed by a change of metric ID, so it has to be added
    	    // after the loop. With no rows at all, the result is empty.
    	    if(pendingDataSource != null)
    	    {
    	    	datasources.add(pendingDataSource);
    	    }
    	}
		finally
		{
			JDBCUtil.close(stmt,rs);
			m_engine._putConnection(conn);
		}
		return (DataSource[])
		  datasources.toArray(new DataSource[datasources.size()]);
	}

	/**
	 * <p>Collects metric observations for DataSource instances for a
	 * baseline.</p>
 	 * @param request the HTTP request
 	 * @param datasources the datasources to be loaded
 	 * @param fromTime the start time of the observation interval
 	 * @param toTime the end time of the observation interval
 	 * @throws java.lang.Exception
 	 */
	public void getCustomDataSources(HttpServletRequest request,
	  DataSource[] datasources, Timestamp fromTime, Timestamp toTime)
	   throws Exception
	{
		EMConnection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		int len = datasources.length;
		HttpSession session = request.getSession();
		CacheManager cm = (CacheManager)ServiceUtil.getService(session.getServletContext(), CacheManager.class.getName());
		HashMap customDataHash = (HashMap)cm.getCachedObject(session,_CUSTOM_DATA_CACHE_KEY);
		boolean validCustomDataCache = false;
		DataSource customDataSource = null;
		if(customDataHash != null && customDataHash.size() != 0)
		{
			Timestamp[] customDataInterval = (Timestamp[])customDataHash.
			  get(_CUSTOM_DATA_INTERVAL_KEY);
			// The cache map also holds the Timestamp[] interval under its own key. It is skipped
			// here so that any entry that is a DataSource can supply the baseline to compare
			// against.
			for(Iterator customDataSources = customDataHash.values().iterator();
				customDataSources.hasNext();)
			{
				Object possibleDataSource = customDataSources.next();
				if(possibleDataSource != null &&
				   !possibleDataSource.equals(customDataInterval))
				{
					customDataSource = (DataSource)possibleDataSource;
					break;
				}
			}
			final Baseline octb = customDataSource == null ?
			  null : customDataSource.getBaseline();
			// The cached observations are reused only when the requested interval lies inside the
			// cached interval, the cached baseline has the same target name, target type and
			// subdivision, and every requested metric is in the cache. For example, with a cached
			// interval of 10:00 to 12:00, a request for 10:30 to 11:00 is served from the cache,
			// and a request for 9:00 to 11:00 goes back to the repository.
			validCustomDataCache = customDataInterval != null &&
			  octb != null &&
			  fromTime.compareTo(customDataInterval[0]) >= 0 &&
			  fromTime.compareTo(customDataInterval[1]) <= 0 &&
			  toTime.compareTo(customDataInterval[1]) <= 0 &&
			  toTime.compareTo(customDataInterval[0]) >= 0 &&
			  octb.getTargetName().equals(m_targetName) &&
			  octb.getTargetType().equals(m_targetType) &&
			  octb.getSubdividedBy().equals(m_subdividedBy);
			for(int i = 0;validCustomDataCache && i < len;i++)
			{
				validCustomDataCache = customDataHash.
				  containsKey(new Integer(datasources[i].getMetricId()));
			}
		}
		if(!validCustomDataCache)
		{
			try
	    	{
	    		conn = m_engine._getConnection();
	    	    stmt = conn.prepareStatement(BaselineSQLList.CMD_DB_DS_HISTORIC);
	    	    stmt.setInt(3, m_instanceNumber);
	    	    stmt.setLong(2, m_dbid);
		    	stmt.setString(1, m_subdividedBy);
		    	stmt.setTimestamp(4, fromTime);
		    	stmt.setTimestamp(5, toTime);
		    	HashMap customDataSourceHash = new HashMap();
		    	for(int i = 0;i < len;i++)
		    	{
		    		DataSource datasource = datasources[i];
		    		customDataSourceHash.put
		    		  (new Integer(datasource.getMetricId()),datasource);
		    	}
		    	rs = stmt.executeQuery();
	    	    while(rs.next())
	    	    {
	    	    	DataSource datasource =
	    	    		(DataSource)customDataSourceHash.
	    	    		  get(new Integer(rs.getInt(4)));
    	    		if(datasource != null)
    	    		{
    	    			datasource._setGuid(rs.getString(1));
		    			datasource._addObservation
		    			  (rs.getDouble(2), rs.getTimestamp(3), rs.getString(5));
	    			}
	    	    }
    	    	// The interval is stored in the same map as the datasources, keyed by a String.
    	    	// Metric entries use Integer keys, so the two kinds of key never collide.
    	    	customDataSourceHash.put
    	    	  (_CUSTOM_DATA_INTERVAL_KEY,new Timestamp[] {fromTime,toTime});
	    	    cm.setCachedObject(session, _CUSTOM_DATA_CACHE_KEY,
	    	      customDataSourceHash,CUSTOM_DATA_CACHE_TIMEOUT);
	    	}
			finally
			{
				JDBCUtil.close(stmt,rs);
				m_engine._putConnection(conn);
			}
		}
		else
		{
			// Each datasource is filled from the cached datasource with the same metric ID,
			// cropped to the requested interval.
			for(int i = 0;i < len;i++)
			{
				DataSource datasource = datasources[i];
				DataSource ds0 = (DataSource)customDataHash.
				  get(new Integer(datasources[i].getMetricId()));
				if(ds0 != null)
				{
					datasource._setObservationInterval(fromTime, toTime);
					ds0.cropInto(datasource,fromTime,toTime);
				}
			}
		}
	}

	/**
	 * <p>Collects statistical summaries for DataSource instances for a
	 * baseline.  If the summaries are not already recorded in the
	 * application server, they will be obtained from the repository and
	 * cached for future use.</p>
 	 * @param request the HTTP request
 	 * @param datasources the datasources to be loaded
  	 * @throws java.lang.Exception
 	 */
	public void getStatistics(HttpServletRequest request, DataSource[] datasources)
	   throws Exception
	{
		EMConnection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		CacheManager cm = (CacheManager)ServiceUtil.getService(request.getSession().getServletContext(), CacheManager.class.getName());
		Map guidDatasources = (Map) cm.getCachedObject(_getStatCacheKey());
		DataSource pendingDataSource = null;
		// A missing or empty cache triggers a reload of statistics for every datasource of this
		// DBID and instance. Rows whose GUID matches none of the given datasources still get a new
		// datasource, so the cache also holds statistics for datasources that were not requested.
		if(guidDatasources == null || guidDatasources.size() == 0)
		{
			guidDatasources = new HashMap();
			Map datasourceHash = new HashMap();
			int len = datasources.length;
			for(int i = 0; i < len; i++)
			{
				DataSource datasource = datasources[i];
    	    	datasourceHash.put(datasource.getGuid(),datasource);
			}
			try
	    	{
	    		conn = m_engine._getConnection();
	    	    stmt = conn.prepareStatement(BaselineSQLList.CMD_DB_DS_STATS);
	    	    stmt.setLong(1,m_dbid);
	    	    stmt.setInt(2,m_instanceNumber);
	    	    rs = stmt.executeQuery();
	    	    while(rs.next())
	    	    {
	    	    	String subdivKey = rs.getString(2);
	    	    	if(subdivKey != null && subdivKey.length() > 0)
	    	    	{
	    	    		SubdivisionSummary summary =
	       	    		  new SubdivisionSummary(new WeeklySubdivision
	       	    		    (m_subdividedBy,subdivKey),
	       	    		      rs.getLong(3), rs.getDouble(4), rs.getDouble(5),
	       	    		      rs.getDouble(6), rs.getDouble(7), rs.getDouble(8),
	       	    		      rs.getDouble(9), rs.getDouble(10), rs.getDouble(11),
	       	    			  rs.getDouble(12), rs.getDouble(13), rs.getLong(14),
	       	    			  rs.getDouble(15), rs.getDouble(16), rs.getDouble(17));
	    	    		String datasourceGuid = rs.getString(1);
	    	    		pendingDataSource = (DataSource)datasourceHash.
	    	    		  get(datasourceGuid);
	    	    		if(pendingDataSource != null)
	    	    		{
	    	    			pendingDataSource._addSubdivisionSummary(summary);
	    	    			guidDatasources.put(datasourceGuid,pendingDataSource);	    	    			
	    	    		}
	    	    		else
	    	    		{
	    	    			pendingDataSource = newDataSource(datasourceGuid);
		    	    		pendingDataSource._addSubdivisionSummary(summary);
		    	    		datasourceHash.put(datasourceGuid,pendingDataSource);
	    	    			guidDatasources.put(datasourceGuid,pendingDataSource);
	    	    		}
	    	    	}
	    	    }
	    	    // The cache timeout follows the baseline of the last datasource read: 24 hours if
	    	    // that baseline is static, otherwise 1 hour. When no row had a subdivision key,
	    	    // the 1 hour rolling timeout applies.
	    	    synchronized(guidDatasources)
	    	    {
		    	    cm.setCachedObject(
		    	      _getStatCacheKey(),guidDatasources,
		    	        pendingDataSource != null && 
		    	        pendingDataSource.getBaseline().isStatic() ?
		    	          STAT_STATIC_TIMEOUT : STAT_ROLLING_TIMEOUT,
		    	        1);
	    	    }
	    	}
			finally
			{
				JDBCUtil.close(stmt,rs);
				m_engine._putConnection(conn);
			}
		}
		else
		{
			// When the cache is hit, summaries are appended to the caller's datasources. A
			// datasource with a null GUID, or a GUID that is not in the cache, receives none.
			synchronized(guidDatasources)
			{
				int len = datasources.length;
				for(int i = 0; i < len; i++)
				{
					DataSource datasource = datasources[i];
					String datasourceGuid = datasource.getGuid();
					if(datasourceGuid != null)
					{
						DataSource datasource0 = (DataSource)guidDatasources.get(datasourceGuid);
						if(datasource0 != null)
						{
							SubdivisionSummary[] summaries =
								datasource0.getSummaries();
							for(int j = 0, k = summaries.length; j < k; j++)
							{
								datasources[i].
								  _addSubdivisionSummary(summaries[j]);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * <p>Returns the key for a set of retrieved cached baseline DataSource
	 * metrics statistical summaries.</p>
	 * @return a cache key
	 */
	private String _getStatCacheKey()
	{
		// The key includes the baseline name, target name and target type. Baselines that share
		// all three share cached statistics, whatever their DBID.
		return new StringBuffer().
		  append(_STAT_CACHE_KEY).
		  append("*").append(m_name).
		  append("*").append(m_targetName).
		  append("*").append(m_targetType).
		  toString();
	}

	/**
	 * <p>Baseline constructor.</p>
	 * @param engine the baseline engine
	 * @param name the baseline name
	 * @param targetName the target name
	 * @param dbid the DBID
	 * @param instance the Oracle instance name
	 * @param instanceNumber the Oracle thread
	 */
	RdbmsBaseline(BaselineEngine engine, String name, String targetName, long dbid, String instance, int instanceNumber)
	{
		// The target type is always "oracle_database".
		super(engine,name,targetName,"oracle_database");
	    m_dbid = dbid;
		m_instanceName = instance;
		m_instanceNumber = instanceNumber;
	}
}
