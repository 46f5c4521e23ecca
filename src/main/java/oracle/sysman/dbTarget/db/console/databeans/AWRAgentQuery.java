/*
 * Sends a single AWR metric query to a management agent through an EMDClient and exposes the
 * returned rows by row index and column name. A constructor binds the client and the target name
 * and type. executeQuery then builds a MetricQuery whose name and properties depend on whether a
 * metric group is given and on the time period, and stores the type header, the row vector and the
 * row count. The row accessors read only that stored state, so executeQuery must run first, and
 * close hands the client's connection back once reading is done. runTests and doTest time a fixed
 * series of queries and log their row counts.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import java.sql.Timestamp;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.apache.log4j.Category;

public class AWRAgentQuery {

    private static final Category m_log = Category.getInstance(AWRAgentQuery.class);


    /**
     * Holds the period names that executeQuery and the min/avg/max getters compare by reference
     * with ==, so callers should pass these constants or strings equal to them, which executeQuery
     * interns.
     */
    public class TimePeriod {
	public static final String AWR_HOUR = "AWR_HOUR";
	public static final String AWR_DAY = "AWR_DAY";
	public static final String AWR_WEEK = "AWR_WEEK";
	public static final String AWR_MONTH = "AWR_MONTH";
	public static final String AWR_CUSTOM = "AWR_CUSTOM";
    }


    /**
     * Set by every constructor and used by executeQuery for getMetric and by close for
     * returnConnection.
     */
    EMDClient 	   m_agent;

    /**
     * Set as soon as a query starts, so the accessors count a query whose agent call threw as
     * executed.
     */
    boolean      m_bExecuted = false;
    String	 m_targetName;
    String	 m_targetType;

    // Values associated with the AWR query response
    int		  m_metricRowSize;
    /**
     * Holds ValueRow objects, as the cast in getColumnValue assumes; it stays null until a query
     * returns rows.
     */
    Vector	  m_metricRows;
    TypeHeader 	  m_typeHeader;

    //time period for AWR data being queried
    String m_timePeriod;

    /**
     * Each query gets a new AWRAgentQuery through doTest, so the measured time includes locating
     * the agent and creating the client as well as the query itself.
     */
    public static void runTests(ServletContext ctx, HttpServletRequest request, String targetName, String targetType) {
	// Times a series of AWR queries and logs the duration of each
	// first test should be on instance_efficiency\cpuusage_ps
	long t0 = System.currentTimeMillis();
	doTest(ctx, request, targetName, targetType, "instance_efficiency", "cpuusage_ps",  null, TimePeriod.AWR_HOUR);
	long time = System.currentTimeMillis() - t0;
	m_log.error("TIME of AWR query: " + time);
	
	    
	t0 = System.currentTimeMillis();
	doTest(ctx, request, targetName, targetType, "wait_bottlenecks", "userio_wait_cnt", null, TimePeriod.AWR_HOUR);
	time = System.currentTimeMillis() - t0;
	m_log.error("TIME of AWR query: " + time);
	
	
	// third test should be on wait_sess_cls\dbtime_waitclass_pct\Commit
	t0 = System.currentTimeMillis();
	doTest(ctx, request, targetName, targetType, "wait_sess_cls", "dbtime_waitclass_pct", "Commit", TimePeriod.AWR_HOUR);
	time = System.currentTimeMillis() - t0;
	m_log.error("TIME of AWR query: " + time);
	
	// fourth test should be on service\cpu_cs\SYS$USERS // SYS%24USERS
	t0 = System.currentTimeMillis();
	doTest(ctx, request, targetName, targetType, "service", "cpu_cs", "SYS$USERS", TimePeriod.AWR_HOUR);
	time = System.currentTimeMillis() - t0;
	m_log.error("TIME of AWR query: " + time);
	
	t0 = System.currentTimeMillis();
	doTest(ctx, request, targetName, targetType, "instance_efficiency", "cpuusage_ps",  null, TimePeriod.AWR_DAY);
	time = System.currentTimeMillis() - t0;
	m_log.error("TIME of AWR query: " + time);
		
	t0 = System.currentTimeMillis();
	doTest(ctx, request, targetName, targetType, "instance_efficiency", "cpuusage_ps",  null, TimePeriod.AWR_MONTH);
	time = System.currentTimeMillis() - t0;
	m_log.error("TIME of AWR query: " + time);
	 
						
	t0 = System.currentTimeMillis();
	doTest(ctx, request, targetName, targetType, "problemTbsp", "pctUsed", "NONE", TimePeriod.AWR_WEEK);
	time = System.currentTimeMillis() - t0;
	m_log.error("TIME of AWR query: " + time);

    }

    /**
     * Exceptions from executeQuery are logged and printed but not rethrown, so numRows still runs
     * and reports 0 for a query that failed before any rows were stored.
     */
    public static void doTest(ServletContext ctx, HttpServletRequest request, String targetName, String targetType, String mg, String mc, String keyName, String timePeriod) {
	AWRAgentQuery q = new AWRAgentQuery(ctx, request, targetName, targetType);

	try {
	    q.executeQuery(mg, mc, keyName, timePeriod);
	} catch (Exception e) {
	    m_log.debug("TEST ("+mg+" , "+mc+" , "+timePeriod+") FAILED: ERROR: " + e);
	    e.printStackTrace();
	}

	// This reference comparison works because runTests passes the TimePeriod constants themselves;
	// only hourly tests are checked, and fewer than 61 rows is logged as a failure.
	if (timePeriod == TimePeriod.AWR_HOUR) {
	    if (q.numRows() < 61)
		m_log.debug("TEST ("+mg+" , "+mc+" , "+timePeriod+") FAILED: num rows: " + q.numRows());
	    else
		m_log.debug("TEST ("+mg+" , "+mc+" , "+timePeriod+") SUCCESS: num rows: " + q.numRows());
	}
    }

    /**
     * Finds the agent for the target from the servlet context and request, then creates a remote
     * client for that location.
     */
    public AWRAgentQuery(ServletContext ctx, HttpServletRequest request, String targetName, String targetType) {
	// get an EMDClient object to use for this request
	m_targetName = targetName;
	m_targetType = targetType;
 
	if (m_log.isDebugEnabled()) {
	    m_log.debug("getting EM Client for: " + ctx + request + " : " + targetName + " : " + targetType);
	}
        
	String aLoc = EMDLocator.locateEMD(ctx, request, targetName, targetType);
        
	// makeError only logs, so a missing location does not stop the constructor from continuing to
	// the client creation below.
	if (aLoc == null) {
	    makeError("Failed to find EM AGent location");
	} else {
	    if (m_log.isDebugEnabled()) {
		m_log.debug("creating connection to EM Agent: " + aLoc);
	    }
	    
	}

	m_agent = EMDClient.createRemoteEMDClient(aLoc);
        
	if (m_log.isDebugEnabled()) {
	    m_log.debug("STARTING EMD CLIENT REQUEST FOR AWR DATA.......");
	}
    }

    /**
     * Use this constructor when the agent location is already known, which skips the lookup.
     */
    public AWRAgentQuery(String aLoc, String targetName, String targetType) {
	// get an EMDClient object to use for this request
	m_targetName = targetName;
	m_targetType = targetType;
 
	if (m_log.isDebugEnabled()) {
	    m_log.debug("getting EM Client for: " + aLoc + " : " + targetName + " : " + targetType);
	}
        
            
	m_agent = EMDClient.createRemoteEMDClient(aLoc);
        
	if (m_log.isDebugEnabled()) {
	    m_log.debug("STARTING EMD CLIENT REQUEST FOR AWR DATA.......");
	}
    }

    /**
     * Reuses a client the caller already holds; close on this object will still call
     * returnConnection on it.
     */
    public AWRAgentQuery(EMDClient aClient, String targetName, String targetType) {
	// get an EMDClient object to use for this request
	m_targetName = targetName;
	m_targetType = targetType;
	m_agent = aClient;	
	if (m_log.isDebugEnabled()) {
	    m_log.debug("STARTING EMD CLIENT REQUEST FOR AWR DATA.......");
	}
    }

    /**
     * Every misuse check in this class goes through this method, so none of them interrupts the
     * caller.
     */
    public void makeError(String s) {
	// errors are only logged, callers carry on
	m_log.error(s);
    }

    public void executeQuery(String metricGroup, String metricCol, 
			     String keyName, String timePeriod)
	throws NoSuchTargetException, NoSuchMetricException,
	       MetricGetException, CommException {
	// delegate to full method
	executeQuery(metricGroup, metricCol, 
		     keyName, timePeriod,
		     null, null); // start/end dates n/a
    }

    public void executeQuery(String metricGroup, String metricCol, 
			     String timePeriod)
	throws NoSuchTargetException, NoSuchMetricException,
	       MetricGetException, CommException {
	// delegate to full method
	executeQuery(metricGroup, metricCol, 
		     null, // keyName
		     timePeriod, 
		     null, null); // start/end dates n/a
    }

    // Query sent to the agent:
    //	no metric group: "current_AWR"
    //	hourly data: "hour_AWR" with MetricCategory, MetricName, KeyValue
    //	summary data (day, week, month, custom): "summary_AWR" with
    //	  MetricCategory, MetricName, KeyValue, Duration, StartDate, EndDate
    public void executeQuery(String metricGroup, String metricCol, 
			     String keyName, 
			     String timePeriod, String startDate, String endDate)
	throws NoSuchTargetException, NoSuchMetricException,
	       MetricGetException, CommException {

	if (m_log.isDebugEnabled()) {
	    m_log.debug("inside AWRAgentQuery: executeQuery");
	    m_log.debug("metricCategory:= " + metricGroup);
	    m_log.debug("metricName:= " + metricCol);
	    m_log.debug("keyName:= "+ keyName);
	    m_log.debug("timePeriod:= "+ timePeriod);
	    m_log.debug("startDate:= "+ startDate);
	    m_log.debug("endDate:= "+ endDate );
	}
	// Interning makes an equal string built at run time identical to the TimePeriod constant, so
	// the == branches below can match it.
	if (timePeriod != null)
	    timePeriod = timePeriod.intern();
	m_timePeriod = timePeriod;

	String key = null;

	// An empty key is treated like a missing one and is sent as KeyValue "NONE".
	if ((keyName != null) && (keyName.equals(""))){
	    keyName = null;
	}

	// A second call only logs this message; the query still runs and overwrites the header, rows
	// and period from the first call.
	if (m_bExecuted)
	    makeError("Cannot reexecute a AWR Query");
	m_bExecuted = true;

	NVProperty mgProp = null;
	NVProperty mcProp = null;
	NVProperty keyProp = null;
	// With no metric group, no category, name or key properties are attached and the "current_AWR"
	// query below is used whatever the period is.
	if (metricGroup != null) {
	    mgProp = new NVProperty("MetricCategory", metricGroup, true);
	    mcProp = new NVProperty("MetricName", metricCol, true);    
	    if (keyName == null) {
		keyProp = new NVProperty("KeyValue","NONE", true);
	    } else {
		keyProp = new NVProperty("KeyValue", keyName, true);
	    }
	    // When qualify returns false, any requested period is replaced by the hourly one, and
	    // m_timePeriod records that, so the min/avg/max getters then read metric_value.
	    if (!DatabeanBase.qualify("AWR",metricGroup, metricCol, 8, 1, true)) {
		if (m_log.isDebugEnabled()) {
		    m_log.debug("AWR query DOWNGRADED to one hour data.  Nothing more is available");
		}
		timePeriod = TimePeriod.AWR_HOUR;
		m_timePeriod = TimePeriod.AWR_HOUR;
	    }
	}
	NVProperty fmName = null;
	NVProperty startProp = null;
	NVProperty endProp = null;

	MetricQuery q = null;

	if (m_log.isDebugEnabled()){
	    m_log.debug("TimePeriod := "+timePeriod);
	}

	// Periods are matched by reference with ==; timePeriod was interned above, so an equal string
	// matches the TimePeriod constant. A period matching no branch leaves q null and the
	// addNVProperty calls below throw NullPointerException.
	if (metricGroup == null) {
	    q = new MetricQuery(m_targetType, m_targetName, "current_AWR");
	} else if (timePeriod == TimePeriod.AWR_HOUR){

	    // hourly data takes no duration or dates
	    q = new MetricQuery(m_targetType, m_targetName ,"hour_AWR");
	    
	} else if (timePeriod == TimePeriod.AWR_DAY){
	    q = new MetricQuery(m_targetType, m_targetName, "summary_AWR");

	    fmName = new NVProperty("Duration", "1" ,true);

	    startProp = new NVProperty("StartDate", "NONE",true);
	    endProp = new NVProperty("EndDate", "NONE",true);

	} else if (timePeriod == TimePeriod.AWR_WEEK){
	    q = new MetricQuery(m_targetType, m_targetName, "summary_AWR");

	    fmName = new NVProperty("Duration", "7",true);

	    startProp = new NVProperty("StartDate", "NONE",true);
	    endProp = new NVProperty("EndDate", "NONE",true);

	} else if (timePeriod == TimePeriod.AWR_MONTH){
	    q = new MetricQuery(m_targetType, m_targetName, "summary_AWR");

	    fmName = new NVProperty("Duration", "31",true);

	    startProp = new NVProperty("StartDate", "NONE",true);
	    endProp = new NVProperty("EndDate", "NONE",true);

	} else if (timePeriod == TimePeriod.AWR_CUSTOM){
		
	    q = new MetricQuery(m_targetType, m_targetName, "summary_AWR");

	    // A custom period sends Duration "0" and relies on the start and end dates; each date that
	    // is null is sent as "NONE".
	    fmName = new NVProperty("Duration",Long.toString(0),true);

	    if (startDate != null){
		startProp = new NVProperty("StartDate", startDate,true);
	    } else {
		startProp = new NVProperty("StartDate","NONE", true);
	    }
	    if (endDate != null) {
		endProp = new NVProperty("EndDate", endDate,true);
	    } else {
		endProp = new NVProperty("EndDate","NONE",true);
	    }
	}
	// Only properties built by the branches above are attached; for example an AWR_WEEK call with
	// a metric group sends MetricCategory, MetricName, KeyValue, Duration "7", StartDate "NONE"
	// and EndDate "NONE".
	if (mgProp != null)
	    q.addNVProperty(mgProp);
	if (mcProp != null)
	    q.addNVProperty(mcProp);
	if (keyProp != null)
	    q.addNVProperty(keyProp);
	if (fmName != null)
	    q.addNVProperty(fmName);
	if (startProp != null)
	    q.addNVProperty(startProp);
	if (endProp != null)
	    q.addNVProperty(endProp);

	// Any agent-side or communication failure reaches the caller here as one of the declared
	// exceptions, and the result fields keep their earlier values.
	MetricResult r = m_agent.getMetric(q,false);
	    
	m_typeHeader = r.getTypeHdr();
	        
	m_typeHeader.getColTypes();
	    
	m_metricRows = r.getValueRows();

	// If the agent returns no row vector, m_metricRowSize keeps its earlier value, which is 0 on a
	// first call.
	if (m_metricRows != null)
	    m_metricRowSize = m_metricRows.size();

	if (m_log.isDebugEnabled()){
	    m_log.debug("total rows returned from Agent's AWR query="+ m_metricRowSize);
	}
    }

    /**
     * Returns the count stored by executeQuery; before any query it logs and returns 0.
     */
    public int numRows() {
	// not sure when we'd ever want to call this before query is executed
	if (!m_bExecuted)
	    makeError("AWR Query not yet executed");
	return m_metricRowSize;
    }

    public String getColumnValue(int rowPos, String colName) {
	String colValue = null;

	// not sure when we'd ever want to call this before query is executed
	if (!m_bExecuted)
	    makeError("AWR Query not yet executed");

	// An out-of-range position is only logged, so elementAt below still runs and throws
	// ArrayIndexOutOfBoundsException when rows exist.
	if (rowPos >= m_metricRowSize) makeError("invalid row position requested: " + rowPos);

	// With no row vector, the method logs and returns null instead of reading a row.
	if (m_metricRows != null)
	    colValue = ((ValueRow) m_metricRows.elementAt(rowPos)).getValue(colName);
	else
	    makeError("no rows found in AWR!");

	return colValue;
    }

    /**
     * Returns null when the "time" column is missing or is not in the form Timestamp.valueOf
     * accepts, because valueOf rejects both with IllegalArgumentException, which is logged here.
     */
    public Timestamp getTimeValue(int rowPos) {
	Timestamp res = null;
	String tmp = getColumnValue(rowPos, "time");
	try {
	    res = Timestamp.valueOf(tmp);
	} catch(java.lang.IllegalArgumentException ile) {
	    m_log.error(ile.getMessage(),ile);
	    m_log.error("Failed converting timestamp: " + tmp);
	}
	return res;
    }

    public String getMetricName(int rowPos) {
	return getColumnValue(rowPos, "metric_name");
    }

    public String getMetricCategory(int rowPos) {
	return getColumnValue(rowPos, "metric_category");
    }

    public String getKeyName(int rowPos) {
	return getColumnValue(rowPos, "key_name");
    }

    public String getMetricValue(int rowPos){
	return getColumnValue(rowPos, "metric_value");
    }

    /**
     * Hourly results are read from metric_value, while summary periods read metric_avg; the same
     * split applies to the min and max getters below.
     */
    public String getMetricAvgValue(int rowPos){
	String returnString = null;

	if (m_timePeriod == TimePeriod.AWR_HOUR){
	    returnString = getColumnValue(rowPos, "metric_value");
	} else {
	    returnString = getColumnValue(rowPos, "metric_avg");
	}

	return returnString;
    }

    public String getMetricMinValue(int rowPos){
	String returnString = null;

	if (m_timePeriod == TimePeriod.AWR_HOUR){
	    returnString = getColumnValue(rowPos, "metric_value");
	} else {
	    returnString = getColumnValue(rowPos, "metric_min");
	}

	return returnString;
    }
    public String getMetricMaxValue(int rowPos){
	String returnString = null;

	if (m_timePeriod == TimePeriod.AWR_HOUR){
	    returnString = getColumnValue(rowPos, "metric_value");
	} else {
	    returnString = getColumnValue(rowPos, "metric_max");
	}

	return returnString;
    }

    /**
     * Call once after the rows have been read, because the accessors use only stored state and do
     * not need the connection.
     */
    public void close() {
	m_agent.returnConnection();
	if (m_log.isDebugEnabled()) {
	    m_log.debug("closing agent connection for AWR databean");
	}
    }

}
