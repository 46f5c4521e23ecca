/*
 * Builds time-series chart data for cluster performance pages from metric histories fetched
 * through DBUtil.getMetricHistory for a cluster target or its hosts. Each collector walks the
 * MetricResult value rows, matches columns by name and fills two parallel tables keyed by series
 * name: one holds compute times, the other Float values. Callers turn these into
 * SimpleChartDataSource rows of (label, Date, value), or pass them to RacHostsSVGChart,
 * RacLinesSVGChart or RacWaitsSVGChart, and companion image-map methods link the same series names
 * to drill-down pages. Some calls depend on state shared across calls: throughput collection sets
 * the time window that the host and roll-up collectors use, detail collectors fill m_instNames and
 * the default selection that later filtering and image maps read, and chart margins only ever grow
 * to the largest seen.
 */
package oracle.sysman.db.rac.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.rac.RacCommonMsg;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.chart.EMDChartTarget;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.rac.RacTopNInstsDS;
import oracle.sysman.emo.rac.perform.metric.rt.RacGVWaitData;
import oracle.sysman.emo.rac.perform.metric.rt.RacInstsInfo;
import oracle.sysman.emo.rac.perform.metric.rt.RacSubMetric;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class RacChartDataSource
{
	public static final String UNKNOWN = "Unknown";
	/**
	 * One log4j category shared by every instance; most collectors log failures here and return
	 * partial or empty data instead of throwing.
	 */
	private static Category     s_log = Category.getInstance("db.rac"); 

	//Cluster fields
	private String 	m_clusterName;
	/**
	 * Together with m_clusterName, passed to RacTargetUtil by getEmdTargets to list the cluster's
	 * components and derive their target type.
	 */
	private String 	m_clusterType;
	//Hosts metrics
	private Vector 	m_hosts;
	/**
	 * Set only by the two-argument constructor.
	 */
	private Vector 	m_insts;
	private String 	m_hostMetricName;
	/**
	 * Value-row column names read from each host's "Load" history; each name becomes one chart
	 * keyed by that name in getHostsDataSource and getHostsSVGChart.
	 */
	private String[] m_hostMetricColumns;
	/**
	 * Lazily filled by getEmdTargets and returned as-is on later calls.
	 */
	private EMDChartTarget[] m_emdTargets = null;
	//Cluster metrics
	private String[] m_racMetricNames;
	/**
	 * Column name holding the value to chart; getThruputDetailData reads the column with this
	 * name, and the detail chart receives it through setRateType.
	 */
	private String 	m_rateType;
	//Page info
	private PageInfo m_pageInfo;
	//Rac metrics fields
	private String 	m_racMetricName;
	/**
	 * Name of the cluster target whose histories are fetched; it is also placed in drill-down URLs
	 * and combined with "_[INST]" plus an instance name to resolve instance targets.
	 */
	private String 	m_racTargetName;
	/**
	 * Compared with "rac_database" in getHostsImgMapDataSource to decide whether host names must
	 * be resolved to host targets.
	 */
	private String 	m_racTargetType;

	/**
	 * Rows of {name, current, average, max} built by getTopInstsList; replaced by every
	 * setTopNList call.
	 */
	private ArrayList        m_topInstsList;      // contains values for inst and host
	/**
	 * Series names to keep. When null or empty, setTopNList fills it with the first m_instNum
	 * names of the sorted top list. Once filled it stays, so later collections on the same object
	 * keep the same selection, and filterUnselInsts drops every other series whenever more names
	 * than selections are present.
	 */
	private ArrayList        m_selInsts = null;
	/**
	 * Filled by the most recent detail collector; the per-instance image-map methods iterate it,
	 * so the matching data or chart method must run first on this object.
	 */
	private ArrayList        m_instNames; //used to save the names of instances
	/**
	 * -1 means the CPU maximum is not yet known; both getMaxCpu variants recompute while it is -1.
	 */
	private int              m_maxCpu = -1;
	/**
	 * Total and up instance counts taken from the last result's RacInstsInfo, or from the database
	 * queries in getTotalInsts and getMaxCpu(Connection).
	 */
	private int              m_totalInsts = 0;
	private int              m_activeInsts = 0;
	//layout of chart
	private int              m_hChart = 0;
	/**
	 * "up/total" text built from RacInstsInfo, for example "3/4" when three of four instances are
	 * up.
	 */
	private String           m_currUpInsts = null;
	// Keep track of the maximum left and right metrics so that we can adjust
	// the size of the chart area.
	private int              m_lMargin = -1;
	/**
	 * -1 until the first SVG chart reports its margin; each chart builder raises these to the
	 * largest margin seen so charts on one page can share the same width.
	 */
	private int              m_rMargin = -1;
	/**
	 * Compute time of the first throughput result, or -1. getInstsData prepends it to each host's
	 * times, and getRollUpInstsData uses it as the lower bound of its window.
	 */
	private long             m_firstTime = -1;
	/**
	 * Compute time of the last throughput result, or -1. getInstsData appends it with repeated
	 * values, and getRollUpInstsData uses it as the upper bound of its window.
	 */
	private long             m_lastTime = -1;
	/**
	 * Separate margins raised only by getCoherencySVGChart, across all coherency types.
	 */
	private int              m_lCCCMargin = -1;
	private int              m_rCCCMargin = -1;
	// Used to hold instance level cpu cores.
	private RacInstsInfo 	 m_instsInfo;
	/**
	 * Only stored and returned; no method in this class reads it.
	 */
	private Locale           m_locale;
	
	// Maximum cpu cores of all RAC instances, keyed by compute time.
	private TreeMap			m_maxCpus;
	
	/**
	 * Replaced by each getCoherencyDataSource call with a single entry, so
	 * getCoherencyImgMapDataSource finds names only for the type collected last.
	 */
	private HashMap          m_namesMap;     //This map is used to make the right category names
	                                         //which are used to show on the right-hand side.
	private boolean 		 m_onSitemap = false;
	/**
	 * Default count of series selected by setTopNList; it is lowered in place to the number of
	 * available series, and later calls never raise it again.
	 */
	private int              m_instNum = 4;   //Number of top RAC instances shown
	//for hosts metrics, keep them in an array
	private ArrayList 		 m_hostNames = null;
	/**
	 * null until a RAC_HOSTS result carries a Boolean data object; the last such result wins, and
	 * hasLoad() treats null as true.
	 */
	private Boolean          m_hasLoad = null;

	
	/**
	 * This method is used to create RacChartDataSource for hosts metric,cpuLoad and pgscan rate.
	 * @param hosts
	 * @param hostMetricName
	 * @param hostMetricColumns
	 * @param pageInfo
	 */
	public RacChartDataSource(Vector hosts,String hostMetricName, String[] hostMetricColumns,PageInfo pageInfo)
	{
		// Only host fields are set; the cluster target type stays null, so
		// getHostsImgMapDataSource links each host by its own name without resolving it.
		m_hosts = hosts; 
		m_hostMetricName = hostMetricName;
		m_hostMetricColumns = hostMetricColumns;
		m_pageInfo = pageInfo;
	}
	
	/**
	 * This method is used to create RacChartDataSource used for getting all of hosts for instance metric.
	 * @param insts
	 * @param pageInfo
	 */
	public RacChartDataSource(Vector insts,PageInfo pageInfo)
	{
		m_insts = insts;
		m_pageInfo = pageInfo;
	}
	/**
	 * This method is used to create RacChartDataSource for Throughput.
	 * @param targetName
	 * @param targetType
	 * @param metricNames
	 * @param rateType
	 * @param pageInfo
	 */
	public RacChartDataSource(String targetName, String targetType, String[] metricNames, String rateType, PageInfo pageInfo)
	{
		m_racTargetName = targetName;
		m_racTargetType = targetType;
		m_racMetricNames = metricNames;
		m_rateType = rateType;
		m_pageInfo = pageInfo;
	}
	
	/**
	 * This method is used to create RacChartDataSource for Instance/Host/point detail metric.
	 * @param targetName
	 * @param targetType
	 * @param metricName
	 * @param rateType
	 * @param pageInfo
	 */
	public RacChartDataSource(String targetName, String targetType, String metricName, String rateType, PageInfo pageInfo)
	{
		// m_racMetricName is matched as a substring of statName values in getThruputDetailData,
		// and m_rateType names the value column read there.
		m_racTargetName = targetName;
		m_racTargetType = targetType;
		m_racMetricName = metricName;
		m_rateType = rateType;
		m_pageInfo = pageInfo;
	}

	/**
	 * This method is used to create RacChartDataSource for Wait,Coherency metrics and other Wait/Coherency metric detail 
	 * @param targetName
	 * @param targetType
	 * @param metricName
	 * @param pageInfo
	 */
	public RacChartDataSource(String targetName, String targetType, String metricName, PageInfo pageInfo)
	{
		// m_racMetricName here is the history fetched by getWaitRatioSVGChart, or the wait class
		// text matched by getWaitDetailData and sent as waitClass in instance links.
		m_racTargetName = targetName;
		m_racTargetType = targetType;
		m_racMetricName = metricName;
		m_pageInfo = pageInfo;
	}
	
	/**
	 * This method is used to create RacChartDataSource for Interconnect devices metric.
	 * @param targetName
	 * @param targetType
	 * @param pageInfo
	 */
	public RacChartDataSource(String targetName, String targetType, PageInfo pageInfo)
	{
		m_racTargetName = targetName;
		m_racTargetType = targetType;
		m_pageInfo = pageInfo;
	}
	
	public PageInfo getPageInfo() {
		return m_pageInfo;
	}

	public String getRacTargetName() {
		return m_racTargetName;
	}

	public String getRacTargetType() {
		return m_racTargetType;
	}

	/**
	 * The first call with a repository connection builds one EMDChartTarget per component returned
	 * by RacTargetUtil.getComps, with the EMD value looked up for each host; array order follows
	 * the Vector's enumeration order. When no connection is available, it returns null and caches
	 * nothing, so a later call tries again.
	 */
	public EMDChartTarget[] getEmdTargets() throws Exception {
    	if (m_emdTargets != null)
    		return m_emdTargets;
    	
    	EMConnection repc = RacTargetUtil.getRepConnection(m_pageInfo);
    	if (repc == null)
    		return null;
    	
    	Vector hosts = RacTargetUtil.getComps(repc, m_clusterName, m_clusterType);
    	m_emdTargets = new EMDChartTarget[hosts.size()];
    	String hostType = RacTargetUtil.getCompType(m_clusterType);
    	int i = 0;
    	for (Enumeration e = hosts.elements(); e.hasMoreElements(); i++) {
    		String hostName = (String) e.nextElement();
    		String hostEmd = ClusterUtil.getEMDFromRep(repc, hostName, hostType);
    		EMDChartTarget emdTarget = new EMDChartTarget(hostName, hostType, hostEmd, true);
    		m_emdTargets[i] = emdTarget;
    	}
    	return m_emdTargets;
	}
	
	/**
	 * Builds a single row of image-map items, one per host, in list order; null hosts gives null.
	 */
	public EmChartImageMapDataSource getHostsImgMapDataSource(ServletContext context,
			HttpServletRequest request, Vector hosts) throws Exception 
	{
		if (hosts == null)
			return null;
		
		EmChartImageMapItem[] mapItems = new EmChartImageMapItem[hosts.size()];
		int numItems = hosts.size();
		for (int i=0; i<numItems; i++) {
			String hostName = (String)hosts.elementAt(i);
			String hostTargetName = hostName;
			// For a rac_database target, the names are resolved to host target names by passing
			// the value RacTargetUtil.getInBracket returns for each name to
			// getHostTargetFromInstName; for any other type the name is used directly as the host
			// target.
			if(getRacTargetType() != null && getRacTargetType().equals("rac_database")) {
				hostTargetName = RacTargetUtil.getHostTargetFromInstName(context,request, getRacTargetName(), getRacTargetType(),		
						RacTargetUtil.getInBracket(hostName));
			}
			String url = "./monitoring/hostSummary";
			Hashtable defaultParams = new Hashtable();
			Hashtable modifiedParams = new Hashtable();
			defaultParams.put("pageType","current");
			defaultParams.put("target", hostTargetName);
			defaultParams.put("type", "host");
			// PageUtil.getDestination turns the relative host summary page and its parameters into
			// a destination, which is prefixed with "/em/console/".
			url = "/em/console/" + PageUtil.getDestination(url, defaultParams, modifiedParams);
			mapItems[i] = new EmChartImageMapItem(hostName,url);
		}
		return new EmChartImageMapDataSource((EmChartImageMapItem[][])null, mapItems, null);
	}
	
	public void setHChart(int hChart) {
		m_hChart = hChart;
	}
	
	public int getHChart() {
		return m_hChart;
	}
	
	public EmChartImageMapDataSource getHostImgMapDataSource(ServletContext context, 
			HttpServletRequest request) throws Exception 
	{
		return getHostsImgMapDataSource(context, request, m_hosts);
	}

    /**
     * Gets a data collection for host metrics. The format of hashtable is like this:
     * key[metric column]---->value--->key[hostName]--->value
     * @return
     * @throws Exception
     */
    public Hashtable getHostsDataSource() throws Exception {
        // The host list is copied from m_hosts and then rebuilt by getHostsData, so result rows
        // follow m_hosts order without duplicates. The result maps each metric column to a
        // SimpleChartDataSource. A column with no collected values gets an empty table, so every
        // host in it gets one zero row at the current time from getChartDataSource.
        Hashtable host_acv = new Hashtable();
        ArrayList hosts = new ArrayList();
        
        int numElements = m_hosts.size();
        for (int i=0; i<numElements; i++) {
            hosts.add((String)m_hosts.elementAt(i));
        }
        
        // get the data
        Hashtable host_aTime = new Hashtable();
        getHostsData(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), hosts, host_aTime, host_acv);
        
        // We need to return a hash table for the chart, whose keys are the
        // metric columns and whose values are simple chart data sources.
        Hashtable rslt = new Hashtable();
        int i = 0;
        for (i=0; i<m_hostMetricColumns.length; i++) {
            // Shape of host_acv: column name, then host name, then a list of Floats; all hosts
            // share one time list in host_aTime, so times and values line up by index.
            Hashtable hst_acv = (Hashtable) host_acv.get(m_hostMetricColumns[i]);
            if (hst_acv == null)
                hst_acv = new Hashtable();
            rslt.put(m_hostMetricColumns[i],
                     getChartDataSource(hosts, host_aTime, hst_acv));
        }
        return rslt;
    }
	
    /**
     * Same collection as getHostsDataSource, but each column becomes a RacHostsSVGChart.
     * setYValues can receive null when no host produced a value for that column.
     */
    public Hashtable getHostsSVGChart(ServletContext context, 
    		HttpServletRequest request) throws Exception 
	{
		ArrayList hosts = new ArrayList();
		for (int i=0,numElements = m_hosts.size(); i<numElements; i++) {
			hosts.add((String)m_hosts.elementAt(i));
		}

		Hashtable host_aTime = new Hashtable();
		Hashtable host_acv = new Hashtable();
		getHostsData(context, request, hosts, host_aTime, host_acv);
		
		// We need to return a hash table for the charts whose keys are the metric columns
		// and whose values are RacHostsSVGChart.
		// host_aTime contains x values, which are timestamps
		// host_acv contains y values
		Hashtable rslt = new Hashtable();
		for (int i=0; i<m_hostMetricColumns.length; i++) {
			RacHostsSVGChart hostSVGChart = new RacHostsSVGChart(this, m_hostMetricColumns[i]);
			hostSVGChart.setCNames(hosts);
			hostSVGChart.setXTimes(host_aTime);
			Hashtable hst_acv = (Hashtable) host_acv.get(m_hostMetricColumns[i]);
			hostSVGChart.setYValues(hst_acv);
			rslt.put(m_hostMetricColumns[i], hostSVGChart);
		}
		return rslt;
	}
    
	private void getHostsData(ServletContext context,HttpServletRequest request, ArrayList hosts, 
			Hashtable host_aTime, Hashtable host_acv)
	{
		long start_t = System.currentTimeMillis();
		Exception err = null;
		MetricResult mr = null;
		// The metric history of the current host
		Vector mhst = new Vector();
		// The metric history of each host
		Hashtable host_metricHist = new Hashtable();
		// longestCv is the host with the most history points, and maxs is that count; -1 means no
		// host has returned a history yet.
		String longestCv = "";
		int maxs = -1;

		// Clears the caller's list and refills it in m_hosts order, adding each distinct name
		// once, including hosts whose history fetch failed.
		hosts.clear(); 
		int mavals = 0, axis=0;
		ValueRow vr = null;
		// Get history for the load metric from each host and store
		// the results in a Hashtable keyed by host name. Keep track of
		// the longest metric history so that the observations can be
		// lined up in time across hosts.
		int hostCount = m_hosts.size();
		for (int i=0; i<hostCount; i++) {
			String hn = (String)m_hosts.elementAt(i);
			err = null;
			try {
				// Fetches the "Load" history of each host separately, using the "host" target
				// type.
				mhst = DBUtil.getMetricHistory(request, hn,
												"host",
												"Load", null);
			}
			catch (Exception e) {
				err = e;
				s_log.error(e.getMessage(), e);
			}
			// err is reset for each host. A host whose history fails is skipped from
			// host_metricHist and is charted with padded values.
			if (err==null) {
				host_metricHist.put(hn, mhst);
				mavals = mhst.size();
				// The comparison is strict, so on a tie the first host keeps its place. Example:
				// sizes 10, 12 and 12 make the second host longestCv with maxs 12.
				if ((maxs == -1) || (maxs < mavals)) {
					longestCv = hn;
					maxs = mavals;
				}
				
			}
		}
		
		// Collect the time points and the values of each host.
		ArrayList aTime = new ArrayList();
		int numElements = m_hosts.size();
		for (int i=0; i<numElements; i++) {
			String hn = (String)m_hosts.elementAt(i);
			MetricResult mres = null;
			Vector mvals = (Vector) host_metricHist.get(hn);
			if (mvals == null)
				mvals = new Vector();
			if (! hosts.contains(hn))
				hosts.add(hn);
			try {
				// The number of observations per host is not uniform.
				// Shorter histories are padded at the front with empty
				// results to the length of the longest one.
				for (int mi=0; mi<maxs; mi++) {
					if (mvals.size() == maxs)
						mres = (MetricResult)mvals.elementAt(mi);
					else if (mi < maxs - mvals.size())
						mres = null;
					else
						mres = (MetricResult)mvals.elementAt(mi - (maxs-mvals.size()));
                    //put time for the longest time
					if (hn.equals(longestCv))
						aTime.add(new Long(mres.getComputeTime()));
					// For each column, the value comes from the first value row of the result. A
					// padded (null) point, or a read that throws, is charted as 0 and logged only
					// at debug level.
					for (axis = 0; axis < m_hostMetricColumns.length; axis++) { 
						String cn = m_hostMetricColumns[axis];
						float lhd = 0;
						try { 
							if (mres != null){
								vr = (ValueRow)mres.getValueRows().firstElement();
								if(vr != null){
									lhd = vr.getNumValue(cn);
								}
							}
						}
						catch (Exception e) {
							if (s_log.isDebugEnabled())
								s_log.debug(e,e);
						}
						// The first value for a column creates the host table; later values append
						// to that host's list, so each host's list ends up with maxs entries,
						// matching the shared time list.
						if (host_acv.get(cn) == null) {
							Hashtable axisAcv = new Hashtable();
							ArrayList acvs = new ArrayList();
							acvs.add(new Float(lhd));
							axisAcv.put(hn,acvs);
							host_acv.put(cn, axisAcv);
						}
						else {
							Hashtable axisAcv = (Hashtable)host_acv.get(cn);
							ArrayList axisAcvs = (ArrayList)axisAcv.get(hn);
							if (axisAcvs == null)
								axisAcvs = new ArrayList();
							axisAcvs.add(new Float(lhd));
							axisAcv.put(hn, axisAcvs);
							host_acv.put(cn,axisAcv);
						}
					}
				}
			}
			catch (Exception e) {
				err = e;
				s_log.error(e.getMessage(),e);
			}
			// The same list object is stored for every host, so all hosts report identical times.
			host_aTime.put(hn, aTime);
		}
		
        long end_t = System.currentTimeMillis();
        // The elapsed time of the whole collection is logged at info level on every call.
        s_log.info("+++++++++++++ host SVG:" + (end_t - start_t));
	}
	
	/**
	 * Uses m_hostNames, which is filled by getInstsDataSource or getInstsSVGChart, so one of them
	 * must run first on this object.
	 */
	public EmChartImageMapDataSource getInstsHostImgMapDataSource(ServletContext context, HttpServletRequest request) throws Exception 
	{
		return getHostsImgMapDataSource(context, request, new Vector(m_hostNames));
	}
	
	/**
	 * m_hostNames is reset and filled by getInstsData. Each host is labelled with its own name.
	 * Two fixed charts, cpuLoad and pgScanRate, are returned, and a metric with no data gets an
	 * empty table so each host gets a zero row.
	 */
	public Hashtable getInstsDataSource() throws Exception {
		Hashtable host_acv = new Hashtable();  
		m_hostNames = new ArrayList();
        Hashtable host_aTime = new Hashtable();
        getInstsData(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), m_hostNames, host_aTime, host_acv);
        
        Hashtable instsName_Map = new Hashtable();
        
        if(m_hostNames != null ) {
        	int numElements = m_hostNames.size();
        	for (int i=0; i<numElements;i++) {
        		String hostName = (String)m_hostNames.get(i);
        		String instsName = hostName; 
	        	if (instsName != null) {
	        		instsName_Map.put(hostName,instsName);
	        	}
        	}
        }

        Hashtable rslt = new Hashtable();
       
        Hashtable cpuLoad_acv = (Hashtable) host_acv.get("cpuLoad");
        if (cpuLoad_acv == null)
            cpuLoad_acv = new Hashtable();
        // getInstsChartDataSource may trim m_hostNames and host_aTime in place to the selected
        // series, so the pgScanRate call below already sees the trimmed name list.
        rslt.put("cpuLoad",getInstsChartDataSource(m_hostNames, instsName_Map, host_aTime, cpuLoad_acv));
        
        Hashtable scanLoad_acv = (Hashtable) host_acv.get("pgScanRate");
        if (scanLoad_acv == null)
        	scanLoad_acv = new Hashtable();
        rslt.put("pgScanRate",
                 getInstsChartDataSource(m_hostNames,
                                   instsName_Map,
                                   host_aTime,
                                   scanLoad_acv));
        return rslt;
	}
	
	/**
	 * Builds cpuLoad and pgScanRate host charts from one RAC_HOSTS collection.
	 */
	public Hashtable getInstsSVGChart(ServletContext context,
			HttpServletRequest request) throws Exception 
	{
		m_hostNames = new ArrayList();
		Hashtable host_aTime = new Hashtable();
		Hashtable host_acv = new Hashtable();
		getInstsData(context, request, m_hostNames, host_aTime, host_acv);
		// We need to return a hash table for the charts the keys are metric names (cpuLoad and pgscan rate)
		// and whose values are RacHostsSVGChart.
		// host_aTime contains x values, which are timestamps.
		// host_acv contains y values
		Hashtable rslt = new Hashtable();
		RacHostsSVGChart hostSVGChart = null;
		
		hostSVGChart  = new RacHostsSVGChart(this, "cpuLoad");
		Hashtable hst_acv_cpu = (Hashtable) host_acv.get("cpuLoad");
		
		// The selection filter runs once, with the cpuLoad values, but it trims m_hostNames and
		// host_aTime in place, so the pgScanRate chart below uses the same trimmed hosts.
		if (m_selInsts != null && m_selInsts.size() != 0 && m_hostNames.size() > m_selInsts.size())
			filterUnselInsts(m_hostNames, host_aTime, hst_acv_cpu);
		hostSVGChart.setCNames(m_hostNames);
		hostSVGChart.setXTimes(host_aTime);
		hostSVGChart.setYValues(hst_acv_cpu);
		// getMaxValue gives -1 when no values exist, and otherwise the largest value over the
		// listed hosts.
		hostSVGChart.setMaxValue(getMaxValue(m_hostNames,hst_acv_cpu));
		rslt.put("cpuLoad", hostSVGChart);
		// Margins only grow, so after both charts m_lMargin and m_rMargin hold the larger of the
		// two charts' margins and anything recorded earlier.
		if(m_lMargin < hostSVGChart.getMaxLeftMargin())
			m_lMargin = hostSVGChart.getMaxLeftMargin();
		if(m_rMargin < hostSVGChart.getMaxRightMargin())
			m_rMargin = hostSVGChart.getMaxRightMargin();
		
		hostSVGChart  = new RacHostsSVGChart(this, "pgScanRate");
		hostSVGChart.setCNames(m_hostNames);
		hostSVGChart.setXTimes(host_aTime);
		Hashtable hst_acv_pgRate = (Hashtable) host_acv.get("pgScanRate");
		hostSVGChart.setYValues(hst_acv_pgRate);
		hostSVGChart.setMaxValue(getMaxValue(m_hostNames,hst_acv_pgRate));
		rslt.put("pgScanRate", hostSVGChart);
		if(m_lMargin < hostSVGChart.getMaxLeftMargin())
			m_lMargin = hostSVGChart.getMaxLeftMargin();
		if(m_rMargin < hostSVGChart.getMaxRightMargin())
			m_rMargin = hostSVGChart.getMaxRightMargin();
		
		return rslt;
	}
	
	/**
	 * Reads the cluster target's RAC_HOSTS history once and splits each value row by its hostName
	 * column. Rows whose hostName is MIN, MAX or AVG are skipped here; getRollUpInstsData handles
	 * those.
	 */
	private void getInstsData(ServletContext context,HttpServletRequest request, ArrayList hostNames, 
			Hashtable host_aTime, Hashtable host_acv)
	{
		long start_t = System.currentTimeMillis();
		Exception err = null;
		MetricResult mr = null;
		ValueRow vr = null;
		ColType colTp = null;
		// Get the history of the cluster hosts metric; the values are
		// collected per host name.
		Vector mhst = new Vector();

		try {
			mhst = DBUtil.getMetricHistory(request, m_racTargetName,
					m_racTargetType, "RAC_HOSTS", null);
		}
		catch (Exception e) {
			if (s_log.isDebugEnabled())
				s_log.debug(e,e);
			err = e;
		}
		if (err == null) {
			try {
				MetricResult mres = null;
				Vector mvals = mhst;
				TypeHeader mtp = null;
				float lhd = 0;
				String cn = null;
				Vector colTps = null;
				int ncoltps = 0, nvrs=0, ri=0, ci=0, numElse = mvals.size();   
				for (int mi=0; mi<numElse; mi++) {
					mres = (MetricResult)mvals.elementAt(mi);
					// Any result whose data object is a Boolean overwrites m_hasLoad, so the last
					// such result decides it.
					if(mres.getDataObject() != null && mres.getDataObject() instanceof Boolean){
						m_hasLoad = (Boolean)mres.getDataObject();
					}
					mtp =  mres.getTypeHdr();
					colTps = (mtp != null)? mtp.getColTypes() : new Vector();   // get all instances for different metrics 
					ncoltps = (colTps != null) ? colTps.size() : 0;
					Vector vRows = mres.getValueRows();
					// A result without value rows ends the whole collection at once, which skips
					// the last-time padding and setTopNList below.
					if(vRows == null ) 
						return;
					nvrs = vRows.size();	
					for (ri=0; ri<nvrs; ri++) {
						vr = (ValueRow)vRows.elementAt(ri);
						String hn = null;
						// hn is set when the hostName column is reached, so the hostName column
						// must come before cpuLoad and pgScanRate in the column order; values seen
						// before it in a row are dropped.
						for (ci=0; ci<ncoltps; ci++) {
							colTp = (ColType)colTps.elementAt(ci);
							cn = colTp.getName();    //get the column     	   
							String str_value = vr.getValue(ci);
							if ((cn.equals("hostName"))   && (str_value != null ) &&   
									! ((str_value != null ) && ( str_value.equals("MIN")  || 
											str_value.equals("MAX")  || str_value.equals("AVG")))){
								hn = str_value;
								if (hn != null &&  !(hostNames.contains(hn))) 
									hostNames.add(hn);
							} else if (("cpuLoad".equals(cn) || "pgScanRate".equals(cn)) 
									&& (str_value != null)){
								lhd = 0;
								try { 
									lhd = vr.getNumValue(ci);
								}
								catch(Exception e) {
									s_log.error(e.getMessage(),e);
								}
								if (hn != null) {
									ArrayList aTime = (ArrayList)host_aTime.get(hn);
									if(aTime == null) {
										aTime = new ArrayList();
									}
									Hashtable axisAcv = (Hashtable)host_acv.get(cn);
									if (axisAcv == null) {
										axisAcv = new  Hashtable();
									}
									ArrayList acvs = (ArrayList)axisAcv.get(hn);
									if (acvs == null) {
										acvs = new ArrayList();
									}

									// On the first result only, the throughput window start is
									// prepended when set, giving the host chart the same left edge
									// as the throughput chart.
									if(mi == 0 && m_firstTime != -1 && !aTime.contains(new Long(m_firstTime))) {
										aTime.add(new Long(m_firstTime));
									}

									// Each time is added only once per host, and each column adds
									// its value until its list is as long as the time list, so the
									// time and value lists stay the same length.
									if(!aTime.contains(new Long(mres.getComputeTime()))) {
										aTime.add(new Long(mres.getComputeTime()));
									}
									// Example: on the first result with m_firstTime set, the times
									// become [firstTime, t0], and cpuLoad's list gets two copies
									// of its t0 value; pgScanRate then finds both times present
									// and also pads its list to two.
									while(acvs.size() < aTime.size())
										acvs.add(new Float(lhd));
									axisAcv.put(hn, acvs);
									host_acv.put(cn,axisAcv);
									host_aTime.put(hn,aTime);
								}
							}
						}
					}
				}
				Hashtable tmpH_s = (Hashtable)host_acv.get("cpuLoad"); 
				Hashtable tmpH_ss = (Hashtable)host_acv.get("pgScanRate"); 
				for (int i=0,numElement=hostNames.size(); i<numElement; i++) {
					String tmpStr = (String)hostNames.get(i);
					ArrayList tmpA = (ArrayList)host_aTime.get(tmpStr);
					if (tmpA == null)
						continue;
					if (s_log.isEnabledFor(Priority.DEBUG)) {
						// The check is for debug, but the message is written at info level.
						s_log.info("## RacChartDataSource:762 ******* host is:"+tmpStr+
							" hostTimes size  is:" +tmpA.size()+
							" first point is:"+ new Timestamp(((Long)tmpA.get(0)).longValue())+
							" last point is:"+ new Date(((Long)tmpA.get(tmpA.size()-1)).longValue()));
					}

					// A host whose times stop before the throughput window's end gets m_lastTime
					// appended and its last cpuLoad and pgScanRate values repeated, so lines reach
					// the same right edge; for example times ending at t9 with m_lastTime t10 gain
					// t10 carrying t9's values.
					if((!tmpA.contains(new Long(m_lastTime))) && m_lastTime != -1){
						tmpA.add(new Long(m_lastTime));
						// Repeat the latest values at the last time point
						ArrayList tmpAs = (ArrayList)tmpH_s.get(tmpStr);
						if(tmpAs != null && tmpAs.size() >0)
							tmpAs.add(tmpAs.get(tmpAs.size()-1));
						ArrayList tmpAss = (ArrayList)tmpH_ss.get(tmpStr);
						if(tmpAss != null && tmpAss.size() >0)
							tmpAss.add(tmpAss.get(tmpAss.size()-1));
					}
				}
				// The top-N ranking and the default selection are based on cpuLoad values only.
				setTopNList(hostNames,host_aTime,tmpH_s); 
			} 
			catch (Exception e) {
				err = e;
				s_log.error(e.getMessage(),e);
			}
		}

		if (s_log.isEnabledFor(Priority.DEBUG)) {
			long end_t = System.currentTimeMillis();
			s_log.info("+++++++++++++ HOSTS:" + (end_t - start_t));
		}
	}

	/**
	 * Three fixed items in the order MAX, AVG, MIN, each labelled through getNLSHosts; all of them
	 * link to the same host drill-down page of the cluster target.
	 */
	public EmChartImageMapDataSource getRollUpInstsImgMapDataSource(ServletContext context, HttpServletRequest request) throws Exception 
	{
		EmChartImageMapItem[] mapItems = new EmChartImageMapItem[3];
		Hashtable params = new Hashtable();
		String targetName = getRacTargetName();
		String targetType = getRacTargetType();
		params.put("target", targetName);
		params.put("type", targetType);
		params.put("drillDown","host");
		params.put("event","doLoad");
		String url = URLUtil.getURL("/em/console/rac/racPerfDetails", params);
		mapItems[0] = new EmChartImageMapItem(RacTargetUtil.getNLSHosts(request,"MAX"), url);
		mapItems[1] = new EmChartImageMapItem(RacTargetUtil.getNLSHosts(request,"AVG"), url);
		mapItems[2] = new EmChartImageMapItem(RacTargetUtil.getNLSHosts(request,"MIN"), url);
		
		return new EmChartImageMapDataSource((EmChartImageMapItem[][])null, mapItems, null);
	}

	/**
	 * Returns one "ROLLUP" chart whose series are the roll-up names found (MIN, MAX, AVG in
	 * first-seen order), labelled through getNLSHosts.
	 */
	public Hashtable getRollUpInstsDataSource() throws Exception {
		ArrayList rollup_ArrayList = new ArrayList();
		Hashtable rollUp_aTime = new Hashtable();
		Hashtable rollUp_acv = new Hashtable();
		getRollUpInstsData(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), rollup_ArrayList, rollUp_aTime, rollUp_acv);

		Hashtable rollup_Map = new Hashtable();
		        
		if(rollup_ArrayList != null ) {
			int _numElement = rollup_ArrayList.size();
			for (int i=0; i<_numElement;i++) {
				String rollupName = (String)rollup_ArrayList.get(i);
				String nlsName = RacTargetUtil.getNLSHosts(m_pageInfo.getServletRequest(), rollupName);
				rollup_Map.put(rollupName,nlsName);  
			}
		}
		
		Hashtable rslt = new Hashtable();

		rslt.put("ROLLUP",getChartDataSource(rollup_ArrayList, rollup_Map, rollUp_aTime, rollUp_acv));

		return rslt;
	}

	/**
	 * Unlike getRollUpInstsDataSource, the series keep their raw roll-up names as labels.
	 */
	public Hashtable getRollUpInstsSVGChart(ServletContext context,
			HttpServletRequest request) throws Exception 
	{
		Hashtable rslt = new Hashtable();
		ArrayList rollup_ArrayList = new ArrayList();
		Hashtable rollUp_aTime = new Hashtable();
		Hashtable rollUp_acv = new Hashtable();
		getRollUpInstsData(context, request, rollup_ArrayList, rollUp_aTime, rollUp_acv);

		RacHostsSVGChart rollupSVGChart = new RacHostsSVGChart(this, "ROLLUP");
		rollupSVGChart.setCNames(rollup_ArrayList);
		rollupSVGChart.setXTimes(rollUp_aTime);
		rollupSVGChart.setYValues(rollUp_acv);
		rslt.put("ROLLUP", rollupSVGChart);

		return rslt;
	}

	/**
	 * Collects only the MIN, MAX and AVG rows of RAC_HOSTS, and only the cpuLoad column.
	 */
	private void getRollUpInstsData(ServletContext context,HttpServletRequest request, ArrayList hostNames, 
			Hashtable rollUp_aTime, Hashtable rollUp_acv)
	{
		long start_t = System.currentTimeMillis();
		Exception err = null;
		MetricResult mr = null;
		ValueRow vr = null;
		ColType colTp = null;
		/* 
		 * Get the history of the cluster hosts metric and collect the
		 * MIN, MAX and AVG rows between the first and the last time point.
		 */
		Vector mhst = new Vector();

		try {
			mhst = DBUtil.getMetricHistory(request, m_racTargetName,
					m_racTargetType, "RAC_HOSTS", null);
		}
		catch (Exception e) {
			if (s_log.isDebugEnabled())
				s_log.debug(e,e);
			err = e;
		}
		if (err == null) {
			try {
				MetricResult mres = null;
				Vector mvals = mhst;
				TypeHeader mtp = null;
				float lhd = 0;
				String cn = null, str_value = null, hn = null;
				Vector colTps = null;
				int ncoltps = 0, nvrs=0, ri=0, ci=0, numElemVs = mvals.size();   
				for (int mi=0; mi<numElemVs; mi++) {
					mres = (MetricResult)mvals.elementAt(mi);
					if(mres.getDataObject() != null && mres.getDataObject() instanceof Boolean){
						m_hasLoad = (Boolean)mres.getDataObject();
					}
					// Results outside [m_firstTime, m_lastTime] are skipped. Both bounds stay -1
					// until getThruputData runs, so until then every result with a positive
					// compute time fails the upper bound and nothing is collected. m_hasLoad is
					// still updated before this check.
					if(mres.getComputeTime() < m_firstTime || mres.getComputeTime() > m_lastTime){
						continue;
					}
					mtp =  mres.getTypeHdr();
					colTps = (mtp != null)? mtp.getColTypes() : new Vector();   
					ncoltps = (colTps != null) ? colTps.size() : 0;
					Vector vRows = mres.getValueRows();
					if(vRows == null ) 
						return;
					nvrs = vRows.size();	
					for (ri=0; ri<nvrs; ri++) {
						vr = (ValueRow)vRows.elementAt(ri);
						hn = null;
						for (ci=0; ci<ncoltps; ci++) {
							colTp = (ColType)colTps.elementAt(ci);
							cn = colTp.getName();    // get the column     	   
							str_value = vr.getValue(ci);
							if ((cn != null) && (cn.equals("hostName")) && (str_value != null)
									&& ((str_value.equals("MIN")) || (str_value.equals("MAX")) || (str_value.equals("AVG")))){
								hn = str_value;
								if ( hn != null &&  !(hostNames.contains(hn)) )
									hostNames.add(hn);

							}else if ("cpuLoad".equals(cn)){
								lhd = 0;
								try { 
									lhd = vr.getNumValue(ci);
								}
								catch (Exception e) {
									s_log.error(e.getMessage(), e);
								}
								if (hn != null) {
									ArrayList aTime = (ArrayList)rollUp_aTime.get(hn);
									if(aTime == null) {
										aTime = new ArrayList();
									}
									ArrayList acvs = (ArrayList)rollUp_acv.get(hn);
									if (acvs == null) {
										acvs = new ArrayList();
									}

									// Each compute time is added once per roll-up name, together
									// with its value, so time and value lists stay equal in
									// length; a later duplicate row for the same time is dropped.
									if(!aTime.contains(new Long(mres.getComputeTime()))) {
										aTime.add(new Long(mres.getComputeTime()));
										acvs.add(new Float(lhd));
									}
									rollUp_acv.put(hn, acvs);
									rollUp_aTime.put(hn,aTime);
								}
							}
						}
					}
				}    
			} 
			catch (Exception e) {
				err = e;
				s_log.error(e.getMessage(), e);
			}
		}
		if (s_log.isEnabledFor(Priority.DEBUG)) {
			long end_t = System.currentTimeMillis();
			s_log.info("+++++++++++++ HOSTS:" + (end_t - start_t));
		}
	}
	//RAC Global Cache Throughput
	private void populateLegends(ArrayList tmp_ArrayList, final String blockOrCount, final String blocksShippedReceived)
	{
		// The list is cleared first. For "count" it holds logons cumulative, plus user commits
		// only when the rate is "statPerSec"; for any other value it holds physical reads and redo
		// size. These strings are the statName values that getThruputData keeps.
		tmp_ArrayList.clear();
		if (blockOrCount.equals("count")) {
			tmp_ArrayList.add("logons cumulative");
			if(blocksShippedReceived.equals("statPerSec"))
				tmp_ArrayList.add("user commits");
		}
		else {
			tmp_ArrayList.add("physical reads");
			tmp_ArrayList.add("redo size");
		}
	}
	/**
	 * One item per legend from populateLegends, labelled through getNLSThroughput and linking to
	 * the throughput drill-down with the stat name and the rate type.
	 */
	public EmChartImageMapDataSource getThruputImgMapDataSource(ServletContext context, HttpServletRequest request, final String blockOrCount, final String blocksShippedReceived) throws Exception 
	{
		ArrayList tmp_ArrayList = new ArrayList();
		populateLegends(tmp_ArrayList, blockOrCount, blocksShippedReceived);

		EmChartImageMapItem[] mapItems =
			new EmChartImageMapItem[tmp_ArrayList.size()];    
		int numberElemet = tmp_ArrayList.size();
		for (int i=0; i < numberElemet; i++) {
			String title = (String)tmp_ArrayList.get(i);// metricName
			Hashtable params = new Hashtable();        
			params.put("target", m_racTargetName);
			params.put("type", m_racTargetType);
			params.put("throughPut",title);
			params.put("drillDown","thruput");
			params.put("rateType",blocksShippedReceived);
			params.put("event","doLoad");
			String url = URLUtil.getURL("/em/console/rac/racPerfDetails", params);
			mapItems[i] = new EmChartImageMapItem(
					RacTargetUtil.getNLSThroughput(request, title), url);
		}

		return new EmChartImageMapDataSource(
				(EmChartImageMapItem[][])null, mapItems, null);
	}

	/**
	 * Note the parameter order, with rate first, which is the reverse of
	 * getThruputImgMapDataSource. The legends fix both the series order and their NLS labels; a
	 * legend with no data gets a single zero row at the current time.
	 */
	public SimpleChartDataSource getThruputDataSource(final String blocksShippedReceived, final String blockOrCount) throws Exception 
	{
		ArrayList tmp_ArrayList = new ArrayList();
		Hashtable thruput_aTime = new Hashtable();
		Hashtable thruput_acv = new Hashtable();
		populateLegends(tmp_ArrayList, blockOrCount, blocksShippedReceived);

		Hashtable tmp_Map = new Hashtable();
		int _numElement = tmp_ArrayList.size();
		for (int i=0; i < _numElement; i++) {
			String tmpName = (String)tmp_ArrayList.get(i);
			String nlsName = RacTargetUtil.getNLSThroughput(m_pageInfo.getServletRequest(),tmpName);
			tmp_Map.put(tmpName,nlsName);
		}
		
		getThruputData(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), tmp_ArrayList,
				thruput_aTime, thruput_acv, blocksShippedReceived, blockOrCount);

        // Turn the collected time points and values into chart data.
        return getChartDataSource(tmp_ArrayList, tmp_Map, thruput_aTime, thruput_acv);
	}

	/**
	 * Besides building the chart, getThruputData sets m_firstTime, m_lastTime and the instance
	 * counts on this object, which the host and roll-up collectors depend on.
	 */
	public RacLinesSVGChart getThruputSVGChart(ServletContext context,
			HttpServletRequest request, final String blocksShippedReceived, 
			final String blockOrCount) throws Exception 
	{
		RacLinesSVGChart thruputSVGChart = new RacLinesSVGChart(this, "1", blocksShippedReceived, blockOrCount);

		ArrayList tmp_ArrayList = new ArrayList();
		Hashtable thruput_aTime = new Hashtable();
		Hashtable thruput_acv = new Hashtable();
		populateLegends(tmp_ArrayList, blockOrCount, blocksShippedReceived);

		getThruputData(context, request, tmp_ArrayList, thruput_aTime,
				thruput_acv, blocksShippedReceived, blockOrCount);
		thruputSVGChart.setCNames(tmp_ArrayList);
		thruputSVGChart.setXTimes(thruput_aTime);
		thruputSVGChart.setYValues(thruput_acv);
		// The chart maximum is the largest value over all legends, already divided by 1024 for
		// block stats; it is -1 if nothing was collected.
		thruputSVGChart.setMaxValue(getMaxValue(tmp_ArrayList, thruput_acv));
		
		// Margins only grow; see the note on m_lMargin.
		if(m_lMargin < thruputSVGChart.getMaxLeftMargin())
			m_lMargin = thruputSVGChart.getMaxLeftMargin();
		if(m_rMargin < thruputSVGChart.getMaxRightMargin())
			m_rMargin = thruputSVGChart.getMaxRightMargin();

		return thruputSVGChart;
	}

	/**
	 * Reads RAC_DB_THROUGH_PUT. The list argument is not filled here; the series keys come from
	 * statName values.
	 */
	private void getThruputData(ServletContext context,HttpServletRequest request, 
			ArrayList thruput_ArrayList, Hashtable thruput_aTime, Hashtable thruput_acv, final String rateType, final String blockOrCount)
	{
		long start_t = System.currentTimeMillis();
		String metricName = m_racTargetName;
		Exception err = null;
		MetricResult mr = null;
		ValueRow vr = null;
		ColType colTp = null;
		Vector mhst = new Vector();
		try {
			mhst = DBUtil.getMetricHistory(request, metricName,
					m_racTargetType, "RAC_DB_THROUGH_PUT", null);
		}
		catch (Exception e) {
			RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getThruputSVGChart", e);
			err = e;
		}
		if (err == null) {
			try {
				Vector mvals = mhst;
				Vector colTps =null;
				float lhd = 0;
				String cn = null;
				ArrayList aTime = null;
				ArrayList tmp_acv = null;
				int ci=0, nvrs=0, ri=0, ncoltps = 0;
				String cv = null;
				for (int mi=0; mi<mvals.size(); mi++) {
					mr = (MetricResult)mvals.elementAt(mi);
					Object dataObject = mr.getDataObject();
					// The first and last results set the window shared with getInstsData and
					// getRollUpInstsData. The last result's RacInstsInfo sets the instance totals
					// and m_currUpInsts.
					if(mi == 0){
						m_firstTime = mr.getComputeTime();
					}
					if (mi == mvals.size() - 1) {  
						m_lastTime = mr.getComputeTime();
						if(dataObject != null && dataObject instanceof RacInstsInfo){
							m_instsInfo = (RacInstsInfo)dataObject;
							if(m_instsInfo != null){
								m_totalInsts = m_instsInfo.getTotalInstNum();
								m_activeInsts = m_instsInfo.getUpInstNum();
								m_currUpInsts = "" + m_instsInfo.getUpInstNum() + "/" + m_totalInsts;
							}
						}
					}
					colTps = mr.getTypeHdr().getColTypes();
					ncoltps = (colTps != null ? colTps.size() : 0); 
					if(mr == null || mr.getValueRows() == null ) 
						continue;
					nvrs = mr.getValueRows().size();	
					for (ri = 0; ri < nvrs; ri++) {
						vr = (ValueRow)mr.getValueRows().elementAt(ri);
						cv = null; 
						for (ci=0; ci < ncoltps; ci++) {
							colTp = (ColType)colTps.elementAt(ci);
							cn = colTp.getName();  
							String str_value = vr.getValue(ci);
							if ("statName".equals(cn)) {
								// A statName containing ':' is a per-instance row used by the
								// detail charts, so the rest of that row is skipped.
								if (! ((str_value.indexOf(":")) == -1 )){
									break;
								}
								// Skip the stats that belong to the other legend group
								if ((blockOrCount.equals("block") ) ? isCount(str_value) : isBlock(str_value)){
									break;
								}
								cv = str_value;
							}else if (rateType.equals(cn)){
								lhd = 0;
								try { 
									lhd = vr.getNumValue(ci);
								}
								catch(Exception e) {
									if (s_log.isDebugEnabled())
										s_log.info("## RacChartDataSource: getThroughputSVG, colName is:" + cn + " rateType is:" + rateType+ " ratename is:" + cv );
								}
								if (cv != null){
									// Block stats are divided by 1024, so 2048 is charted as 2.0.
									// The time and the value are appended together, keeping the
									// two lists the same length.
									if (isBlock(cv))
										lhd = lhd/1024;
									aTime = (ArrayList)thruput_aTime.get(cv);
									if (aTime == null) 
										aTime = new ArrayList();
									aTime.add(new Long(mr.getComputeTime()));
									thruput_aTime.put(cv,aTime);

									tmp_acv = (ArrayList)thruput_acv.get(cv);
									if (tmp_acv == null)
										tmp_acv = new ArrayList();
									tmp_acv.add(new Float(lhd));
									thruput_acv.put(cv,tmp_acv);
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getThruputSVGChart", e);
				err = e;
			}
		}
		long end_t = System.currentTimeMillis();
		s_log.info("+++++++++++++ thruput SVG:" + (end_t - start_t));
	}

	/**
	 * Resets m_instNames; series are labelled by instance name, and the selection filter applies
	 * inside getInstsChartDataSource.
	 */
	public SimpleChartDataSource getThruputDetailDataSource() throws Exception 
	{
		m_instNames = new ArrayList();
		Hashtable thruputDetail_aTime = new Hashtable();
		Hashtable thruputDetail_acv = new Hashtable();
		getThruputDetailData(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), m_instNames,
				thruputDetail_aTime, thruputDetail_acv);
		return getInstsChartDataSource(m_instNames,
				thruputDetail_aTime, thruputDetail_acv);
	}

	public RacLinesSVGChart getThruputDetailSVGChart(ServletContext context,
			HttpServletRequest request) throws Exception {

		RacLinesSVGChart thruputDetailSVGChart = new RacLinesSVGChart(this, "2");
		thruputDetailSVGChart.setRateType(m_rateType);
		// The instance list is reset before collection, so the instance image map reflects only
		// this call.
		m_instNames = new ArrayList();
		Hashtable thruputDetail_aTime = new Hashtable();
		Hashtable thruputDetail_acv = new Hashtable();
		getThruputDetailData(context, request, m_instNames,
				thruputDetail_aTime, thruputDetail_acv);
		// The filter runs only when a selection exists and more instances than selections were
		// collected; it trims the lists in place.
		if (m_selInsts != null && m_selInsts.size() != 0 && m_instNames.size() > m_selInsts.size())
			filterUnselInsts(m_instNames, thruputDetail_aTime, thruputDetail_acv);
		thruputDetailSVGChart.setCNames(m_instNames);
		thruputDetailSVGChart.setXTimes(thruputDetail_aTime);
		thruputDetailSVGChart.setYValues(thruputDetail_acv);

		return thruputDetailSVGChart;
	}

	/**
	 * Reads RAC_DB_THROUGH_PUT, keeping only per-instance rows for m_racMetricName.
	 */
	private void getThruputDetailData(ServletContext context,HttpServletRequest request, ArrayList instNames,
			Hashtable thruputDetail_aTime, Hashtable thruputDetail_acv)
	{
		Exception err = null;
		MetricResult mr = null;
		ValueRow vr = null;
		ColType colTp = null;
		Vector mhst = new Vector();
		try {
			mhst = DBUtil.getMetricHistory(request, m_racTargetName,m_racTargetType,
					"RAC_DB_THROUGH_PUT", null);
		}
		catch (Exception e) {
			RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getRacThroughputDetailSVGChart", e);
			err = e;
		}
		if (err == null) {
			try {
				MetricResult mres = null;
				Vector mvals = mhst;
				Vector colTps =null;
				float lhd = 0;
				String cn = null;

				ArrayList aTime = null;
				ArrayList acvs = null;
				int ci=0, nvrs=0, ri=0, ncoltps = 0;
				String str_value = null, instN = null;
				for (int mi=0; mi<mvals.size(); mi++) {
					mres = (MetricResult)mvals.elementAt(mi);
					Object dataObject = mres.getDataObject();
					if (mi == mvals.size() - 1 && dataObject != null && dataObject instanceof RacInstsInfo) {  
						m_instsInfo = (RacInstsInfo)dataObject;
						if( m_instsInfo != null){
							m_totalInsts = m_instsInfo.getTotalInstNum();
							m_activeInsts = m_instsInfo.getUpInstNum();
							m_currUpInsts = ""+m_instsInfo.getUpInstNum() + "/" + m_totalInsts;
						}
					}
					colTps = mres.getTypeHdr().getColTypes();
					ncoltps = (colTps != null ? colTps.size() : 0);    
					nvrs = mres.getValueRows().size();	
					for (ri=0; ri<nvrs; ri++) {
						vr = (ValueRow)mres.getValueRows().elementAt(ri);
						instN = null;
						for (ci=0; ci<ncoltps; ci++) {
							colTp = (ColType)colTps.elementAt(ci);
							cn = colTp.getName();  
							str_value = vr.getValue(ci);
							if (cn.equals("statName")) {
								// The metric name may appear anywhere in statName. The text after
								// the first ':' becomes the instance name, so "physical
								// reads:inst2" yields "inst2".
								if (str_value.indexOf(m_racMetricName) == -1) 
									break;
								int index = str_value.indexOf(":");
								if (index== -1) 
									break;
								instN = str_value.substring(index+1, vr.getValue(ci).length());
							}
							else if (cn.equals(m_rateType)) {
								// A value that fails to read is skipped for this time point by
								// continuing to the next column, so no time or value is appended
								// for it.
								try { 
									lhd = vr.getNumValue(ci);
								}
								catch(Exception e) {
									RacTargetUtil.logStackTrace(s_log, 
											"ERROR in RacChartDataSource.getThruputDetailSVGChart(): "
											+ e.toString(), e);
									continue;
								}
								// Block stats are scaled by 1024, as in getThruputData.
								if(isBlock(m_racMetricName)){
									lhd = lhd /1024;
								}
								if (instN != null){
									if(!instNames.contains(instN)) {
										instNames.add(instN);
									}
									aTime = (ArrayList)thruputDetail_aTime.get(instN);
									if (aTime == null) 
										aTime = new ArrayList();
									aTime.add(new Long(mres.getComputeTime()));
									thruputDetail_aTime.put(instN,aTime);

									acvs = (ArrayList)thruputDetail_acv.get(instN);
									if (acvs == null)
										acvs = new ArrayList();
									acvs.add(new Float(lhd));
									thruputDetail_acv.put(instN,acvs);
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				RacTargetUtil.logStackTrace(s_log,
						"ERROR in RacChartDataSource.getThruputDetailSVGChart(): " +
						e.toString(), e);
			}
		}
		// Runs even when the fetch failed; with an empty list the top list is empty and m_instNum
		// drops to 0 for this object.
		setTopNList(instNames, thruputDetail_aTime,thruputDetail_acv);
	}
	
	/**
	 * Needs m_instNames from a throughput detail call. Each instance target is resolved from the
	 * cluster name plus "_[INST]" plus the instance name, and linked to its top sessions view for
	 * m_racMetricName.
	 */
	public EmChartImageMapDataSource getThruputInstImgMapDataSource(ServletContext context, HttpServletRequest request) throws Exception {
		
		EmChartImageMapItem[] mapItems =
			new EmChartImageMapItem[m_instNames.size()];    
		int _size = m_instNames.size();
		for (int i=0; i < _size; i++) {
			String instName = (String)m_instNames.get(i);
			String url = LinkingUtil.getTopSessionsViewBy("/em", 
					RacTargetUtil.getRacInstTargetName(context,request,m_racTargetName + "_[INST]" + instName,
							"oracle_database"), "oracle_database", m_racMetricName);

			mapItems[i] = new EmChartImageMapItem(instName, url);
		}

		return new EmChartImageMapDataSource(
				(EmChartImageMapItem[][])null, mapItems, null);
	}
	
	//RAC Global Cache Wait Ratios
	public SimpleChartDataSource getWaitRatioDataSource() throws Exception 
	{
		return null;
	}

	/**
	 * Fetches the history named by m_racMetricName. Each row's instname value is resolved to an
	 * instance target name, which becomes the series key, and the row's waittimeratio value is
	 * charted; a failed read gives 0.
	 */
	public RacLinesSVGChart getWaitRatioSVGChart(ServletContext context,
			HttpServletRequest request) throws Exception 
	{
		RacLinesSVGChart waitRatioSVGChart = new RacLinesSVGChart(this, "0");
		long start_t = System.currentTimeMillis();
		Exception err = null;
		MetricResult mr = null;

		Vector mhst = new Vector();
		ArrayList inst_ArrayList = new ArrayList();
		Hashtable waitRatio_aTime = new Hashtable();
		Hashtable waitRatio_acv = new Hashtable();

		try {
			mhst = DBUtil.getMetricHistory(request, m_racTargetName,
					m_racTargetType, m_racMetricName , null);
		}
		catch (Exception e) {
			RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getWaitRatioSVGChart", e);
			err = e;
		}
		if (err == null) {
			try {
				MetricResult mres = null;
				Vector mvals = mhst, colTps =null;
				int ncoltps = 0, ci=0, nvrs=0, ri=0;
				float lhd = 0;
				String cn = null, instN = null;
				ValueRow vr = null;
				ArrayList aTime = null;
				ArrayList acvs = null;
				ColType colTp = null;
				for (int mi=0; mi<mvals.size(); mi++) {
					mres = (MetricResult)mvals.elementAt(mi);
					colTps = mres.getTypeHdr().getColTypes();
					ncoltps = (colTps != null ? colTps.size() : 0); 
					nvrs = mres.getValueRows().size();
					for (ri=0; ri<nvrs; ri++) {
						vr = (ValueRow)mres.getValueRows().elementAt(ri);
						instN = null;
						for (ci=0; ci<ncoltps; ci++) {
							colTp = (ColType)colTps.elementAt(ci);
							cn = colTp.getName();
							// The instance is registered even when the row has no readable ratio,
							// so it appears as a series name possibly without data.
							if (cn.equals("instname")){
								instN = RacTargetUtil.getRacInstTargetName(context,request, vr.getValue(ci),"oracle_database");
								if(! inst_ArrayList.contains(instN)){
									inst_ArrayList.add(instN);
								}
							}
							else if (cn.equals("waittimeratio")){
								try {
									lhd = vr.getNumValue(ci);
								}
								catch(Exception e) {
									RacTargetUtil.logStackTrace(s_log,
											"ERROR in RacChartDataSource.getWaitRatioSVGChart(): " +
											e.toString(), e);
									lhd = 0;
								}
								if (instN != null){
									aTime = (ArrayList)waitRatio_aTime.get(instN);
									if (aTime == null) 
										aTime = new ArrayList();
									aTime.add(new Long(mres.getComputeTime()));
									waitRatio_aTime.put(instN,aTime);

									acvs = (ArrayList)waitRatio_acv.get(instN);
									if (acvs == null)
										acvs = new ArrayList();
									acvs.add(new Float(lhd));
									waitRatio_acv.put(instN,acvs);
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				RacTargetUtil.logStackTrace(s_log,
						"ERROR in RacChartDataSource.getWaitRatioSVGChart(): " +
						e.toString(), e);
			}
		}

		if (s_log.isEnabledFor(Priority.DEBUG)) {
			long end_t = System.currentTimeMillis();
			s_log.info("+++++++++++++ wait ratio SVG:" + (end_t - start_t));
		}
		waitRatioSVGChart.setCNames(inst_ArrayList);
		waitRatioSVGChart.setXTimes(waitRatio_aTime);
		waitRatioSVGChart.setYValues(waitRatio_acv);
		return waitRatioSVGChart;
	}

    /**
     * Returns null for users limited to database administration; otherwise it links each component
     * instance of the cluster to its target page.
     */
    public EmChartImageMapDataSource getInstImgMapDataSource(ServletContext context,
                                                             HttpServletRequest request)
         throws Exception 
    {
        // DB-admin-only users don't get the links to the instances.
        if (LoginUtil.isDBAdminOnly(context, request))
            return null;

        EMConnection repc = RacTargetUtil.getRepConnection(m_pageInfo);
        Vector instances = RacTargetUtil.getComps(repc, m_racTargetName,
                                                  m_racTargetType);
        EmChartImageMapItem[] mapItems =
            new EmChartImageMapItem[instances.size()];
        int instCount = instances.size();
        for (int i=0; i<instCount; i++) {
            String instName = (String)instances.elementAt(i);
            String instUrl =
                TargetUtil.getTargetDest(context, request, null, instName ,
                                         "oracle_database", null, null);
            mapItems[i] = new EmChartImageMapItem(instName, instUrl);
        }

        return new EmChartImageMapDataSource(
                    (EmChartImageMapItem[][])null, mapItems, null);
    }
	
	//RAC Global Cache Block Wait Times Details
	public EmChartImageMapDataSource getWaitImgMapDataSource(ServletContext context,HttpServletRequest request) throws Exception {

		// "CPU Used" followed by every non-discarded wait class, the same order used by
		// getWaitDataSource and getWaitsSVGChart, so legends and links line up.
		String[] other_wait = RacGVWaitData.getAllNonDiscardedWaitClasses();
		String[] classNames = new String[other_wait.length + 1];
		classNames[0] = "CPU Used";
		for(int i =1 ;i < classNames.length; i ++){
			classNames[i] = other_wait[i-1];
		}
		EmChartImageMapItem[] mapItems = new EmChartImageMapItem[classNames.length];
		for (int i=0; i < classNames.length; i++) {
			Hashtable params = new Hashtable();
			String targetName = m_racTargetName;
			String targetType = m_racTargetType;
			params.put("target", targetName);
			params.put("type", targetType);
			params.put("wait",classNames[i]);
			params.put("drillDown","wait");
			params.put("event","doLoad");
			String url = URLUtil.getURL("/em/console/rac/racPerfDetails", params);
			
			
			mapItems[i] = new EmChartImageMapItem(classNames[i], url);
		}
		return new EmChartImageMapDataSource((EmChartImageMapItem[][])null,
				mapItems, null);
	}
	/**
	 * A fresh m_maxCpus map is created on every call and filled by getWaitsData for getMaxCpu and
	 * getMaxCpus.
	 */
	public SimpleChartDataSource getWaitDataSource() throws Exception {
		ArrayList wait_ArrayList = new ArrayList();

		String[] other_wait = RacGVWaitData.getAllNonDiscardedWaitClasses();
		wait_ArrayList.add("CPU Used");
		for(int i =0 ;i < other_wait.length; i ++){
			wait_ArrayList.add(other_wait[i]);
		}
		Hashtable wait_aTime = new Hashtable();
		Hashtable wait_acv = new Hashtable();
		m_maxCpus = new TreeMap();
		getWaitsData(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), wait_ArrayList, wait_aTime, wait_acv, m_maxCpus);
		// The stacked source aligns every wait class to the longest time list before building
		// rows.
		return getStackedChartDataSource(wait_ArrayList, wait_aTime, wait_acv, false);
	}
	

	public RacWaitsSVGChart getWaitsSVGChart(ServletContext context,
			HttpServletRequest request) throws Exception 
	{
		RacWaitsSVGChart waitsSVGChart = new RacWaitsSVGChart(this, "1");
		ArrayList wait_ArrayList = new ArrayList();
		String[] other_wait = RacGVWaitData.getAllNonDiscardedWaitClasses();
		wait_ArrayList.add("CPU Used");
		for(int i =0 ;i < other_wait.length; i ++){
			wait_ArrayList.add(other_wait[i]);
		}

		Hashtable wait_aTime = new Hashtable();
		Hashtable wait_acv = new Hashtable();	
		m_maxCpus = new TreeMap();
		getWaitsData(context, request, wait_ArrayList, wait_aTime, wait_acv, m_maxCpus);
		waitsSVGChart.setCNames(wait_ArrayList);
		waitsSVGChart.setXTimes(wait_aTime);
		waitsSVGChart.setYValues(wait_acv);
		// The y maximum is the largest CPU core count collected, not the largest wait value.
		waitsSVGChart.setMaxValue(getMaxCpu());
				
		// Margins only grow; see the note on m_lMargin.
		if(m_lMargin < waitsSVGChart.getMaxLeftMargin())
			m_lMargin = waitsSVGChart.getMaxLeftMargin();
		if(m_rMargin < waitsSVGChart.getMaxRightMargin())
			m_rMargin = waitsSVGChart.getMaxRightMargin();
			
		return waitsSVGChart;
	}

	/**
	 * Reads RAC_WAIT and keeps only cluster-level rows; a waitName containing ':' is a
	 * per-instance row and is skipped.
	 */
	private void getWaitsData(ServletContext context,HttpServletRequest request, ArrayList waits, Hashtable wait_aTime,
			Hashtable wait_acv, TreeMap maxCpus)
	{
		long start_t = System.currentTimeMillis();
		Exception err = null;
		MetricResult mr = null;

		Vector mhst = new Vector();
		int istart = 0;
		try {
			mhst = DBUtil.getMetricHistory(request, m_racTargetName,
					m_racTargetType, "RAC_WAIT", null);
		}
		catch (Exception e) {
			RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getWaitsSVGChart", e);
			err = e;
		}
		if (err == null) {
			try {
				MetricResult mres = null;
				Vector mvals = mhst, colTps =null;
				int ncoltps = 0, ci=0, nvrs=0, ri=0;
				float lhd = 0;
				String cn = null, wn = null;
				ValueRow vr = null;
				ArrayList aTime = null;
				ArrayList acvs = null;
				ColType colTp = null;
				String str_value = null;
				for (int mi=0; mi<mvals.size(); mi++) {
					mres = (MetricResult)mvals.elementAt(mi);
					Object dataObject = mres.getDataObject();
					colTps = mres.getTypeHdr().getColTypes();
					ncoltps = (colTps != null ? colTps.size() : 0); 
					Vector mvalsLoc = mres.getValueRows();
					nvrs = mvalsLoc.size();	
					for (ri=0; ri < nvrs; ri++) {
						vr = (ValueRow)mvalsLoc.elementAt(ri);
						wn = null;   
						for (ci=0; ci < ncoltps; ci++) {
							colTp = (ColType)colTps.elementAt(ci);
							cn = colTp.getName();     
							str_value = vr.getValue(ci);
							if ("waitName".equals(cn)){
								if ((str_value.indexOf(":")) != -1 )
									break;
								wn = str_value;
							}
							else if ("waitTime".equals(cn)){
								try {
									lhd = vr.getNumValue(ci);	
								}
								catch(Exception e) {
									RacTargetUtil.logStackTrace(s_log,
											"", e);
									lhd = 0;
								}
								if (wn != null){
									aTime = (ArrayList)wait_aTime.get(wn);
									if (aTime == null) 
										aTime = new ArrayList();
									aTime.add(new Long(mres.getComputeTime()));
									wait_aTime.put(wn,aTime);	

									acvs = (ArrayList)wait_acv.get(wn);
									if (acvs == null)
										acvs = new ArrayList();
									acvs.add(new Float(lhd));
									wait_acv.put(wn,acvs);
									
									// For each compute time, only the first RacInstsInfo seen
									// records its max CPU in maxCpus; m_instsInfo ends as the last
									// one seen.
									if(dataObject != null && dataObject instanceof RacInstsInfo){
										m_instsInfo = (RacInstsInfo)dataObject;
										if(maxCpus == null)
											maxCpus = new TreeMap();
										if(!(maxCpus.containsKey(new Long(mres.getComputeTime())))){
											int value = m_instsInfo.getMaxCpu();
											maxCpus.put(new Long(mres.getComputeTime()), new Integer(value));
										}	
									}
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				// Failures while walking rows are logged only at debug level, and the data
				// collected up to that point is kept.
				if (s_log.isDebugEnabled())
					s_log.debug(e,e);
			}
		}

		if (s_log.isEnabledFor(Priority.DEBUG)) {
			long end_t = System.currentTimeMillis();
			s_log.info("+++++++++++++ wait SVG:" + (end_t - start_t));
		}
	}
	/**
	 * Resets m_instNames; after selection filtering, each instance is aligned to the longest time
	 * list.
	 */
	public SimpleChartDataSource getWaitDetailDataSource() throws Exception {
		m_instNames = new ArrayList();
		Hashtable waitDetail_aTime = new Hashtable();
		Hashtable waitDetail_acv = new Hashtable();
		getWaitDetailData(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), m_instNames, waitDetail_aTime,
				waitDetail_acv);
		
		return getStackedChartDataSource(m_instNames,
				waitDetail_aTime, waitDetail_acv, true);
	}

	public void setMetricName(String metricName)
	{
		m_racMetricName = metricName;
	}
	
	public String getMetricName()
	{
		return m_racMetricName;
	}
	
	/**
	 * Needs m_instNames from a wait detail call. The waitClass parameter is added only when
	 * m_racMetricName is set.
	 */
	public EmChartImageMapDataSource getWaitInstImgMapDataSource(ServletContext context, HttpServletRequest request) throws Exception {
		
		EmChartImageMapItem[] mapItems =
			new EmChartImageMapItem[m_instNames.size()];    
		for (int i=0, _size = m_instNames.size(); i < _size; i++) {
			String instName = (String)m_instNames.get(i);
			final String racTargetNameCombined = RacTargetUtil.getRacInstTargetName(context, request,(m_racTargetName + "_[INST]" + instName),"oracle_database");
			String instLabel = "";
			Hashtable params = new Hashtable();
			params.put("target", racTargetNameCombined);
			params.put("type", "oracle_database");
			if (m_racMetricName != null)
				params.put("waitClass",m_racMetricName);
			params.put("event","doLoad");
			String url = URLUtil.getURL("/em/console/database/instance/waitDetails", params);
			mapItems[i] = new EmChartImageMapItem(instName, url);
		}
		return new EmChartImageMapDataSource((EmChartImageMapItem[][])null, mapItems, null);
	}
	
	public RacWaitsSVGChart getWaitDetailsSVGChart(ServletContext context,
			HttpServletRequest request) throws Exception {
		RacWaitsSVGChart waitDetailSVGChart = new RacWaitsSVGChart(this, "2");
		m_instNames = new ArrayList();
		
		Hashtable waitDetail_aTime = new Hashtable();
		Hashtable waitDetail_acv = new Hashtable();
		// The lists are reset first, so only instances from this collection appear.
		getWaitDetailData(context, request, m_instNames, waitDetail_aTime, waitDetail_acv);
		
		if (m_selInsts != null && m_selInsts.size() != 0 && m_instNames.size() > m_selInsts.size())
			filterUnselInsts(m_instNames, waitDetail_aTime, waitDetail_acv);
		waitDetailSVGChart.setCNames(m_instNames);
		waitDetailSVGChart.setXTimes(waitDetail_aTime);
		waitDetailSVGChart.setYValues(waitDetail_acv);
		
		return waitDetailSVGChart;
	}
	
	/**
	 * Reads RAC_WAIT per-instance rows: a waitName with ':' names the instance after the first
	 * ':', and only rows whose waitName contains m_racMetricName contribute values.
	 */
	public void getWaitDetailData(ServletContext context,HttpServletRequest request, ArrayList instNames_Al, Hashtable _aTime, Hashtable _acv)
	{
		long start_t = System.currentTimeMillis();
		Exception err = null;
		MetricResult mr = null;

		Vector mhst = new Vector();
		int istart = 0;
		try {
			mhst = DBUtil.getMetricHistory(request, m_racTargetName,
					m_racTargetType, "RAC_WAIT", null);
		}
		catch (Exception e) {
			RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getWaitsSVGChart", e);
			err = e;
		}
		if (err == null) {
			try {
				MetricResult mres = null;
				Vector mvals = mhst, colTps =null;
				int ncoltps = 0, ci=0, nvrs=0, ri=0;
				float lhd = 0;
				String cn = null, instN = null;
				ValueRow vr = null;
				ArrayList aTime = null;
				ArrayList acvs = null;
				ColType colTp = null;
				String str_value = null;
				for (int mi=0; mi<mvals.size(); mi++) {
					mres = (MetricResult)mvals.elementAt(mi);
					Object dataObject = mres.getDataObject();
					colTps = mres.getTypeHdr().getColTypes();
					ncoltps = (colTps != null ? colTps.size() : 0); 
					Vector mvalsLoc = mres.getValueRows();
					nvrs = mvalsLoc.size();	
					for (ri=0; ri < nvrs; ri++) {
						vr = (ValueRow)mvalsLoc.elementAt(ri);
						instN = null;
						for (ci=0; ci < ncoltps; ci++) {
							colTp = (ColType)colTps.elementAt(ci);
							cn = colTp.getName();     
							str_value = vr.getValue(ci);
							if ("waitName".equals(cn)) {
								int index = str_value.indexOf(":");
								if (index == -1)
									break;
								instN = str_value.substring(index+1, str_value.length());
								// The instance is listed before the wait-class check, so an
								// instance with no row for this class is still named but has no
								// time or value lists; the stacked source then gives it no rows.
								if(! instNames_Al.contains(instN))
									instNames_Al.add(instN);
								if (str_value.indexOf(m_racMetricName) == -1)
									break;	
							}
							else if ("waitTime".equals(cn)){
								try {
									lhd = vr.getNumValue(ci);	
								}
								catch(Exception e) {
									RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getWaitDetailSVG", e);
									lhd = 0;
								}
								if (instN != null){
									
									aTime = (ArrayList)_aTime.get(instN);
									if (aTime == null) 
										aTime = new ArrayList();
									aTime.add(new Long(mres.getComputeTime()));
									_aTime.put(instN,aTime);	
									
									acvs = (ArrayList)_acv.get(instN);
									if (acvs == null)
										acvs = new ArrayList();
									acvs.add(new Float(lhd));
									_acv.put(instN,acvs);
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				if (s_log.isDebugEnabled())
					s_log.debug(e,e);
			}
		}
		// Runs even after a failed fetch; instances without value lists are left out of the top
		// list.
		setTopNList(instNames_Al,_aTime, _acv);
		
		if (s_log.isEnabledFor(Priority.DEBUG)) {
			long end_t = System.currentTimeMillis();
			s_log.info("+++++++++++++ wait detail SVG:" + (end_t - start_t));
		}
	}
	
	/**
	 * Ranks the collected series and, when no selection exists yet, picks the defaults.
	 */
	private void setTopNList(ArrayList instNames,Hashtable _aTime, Hashtable _acv) {
	
		m_topInstsList = getTopInstsList(instNames, _aTime, _acv);
		// Example: with m_instNum 4 and 3 series, m_instNum becomes 3 and stays there for later
		// calls on this object.
		if (m_instNum > m_topInstsList.size())
			m_instNum = m_topInstsList.size();
		if (s_log.isEnabledFor(Priority.DEBUG)) {
			s_log.info("++ RacChartDataSource:setTopNList,specified instance number is:"+ m_instNum + " Available Instance List size is:" + m_topInstsList.size());
		}
		RacTopNInstsDS rtnids = new RacTopNInstsDS(m_topInstsList);
		rtnids.sort(1,false);// 1: the current value column
		//Take the default selection from the top instances
		if(m_selInsts == null || m_selInsts.size() == 0){
			m_selInsts = new ArrayList();
			// Takes the name column of the first m_instNum rows after sorting on the current-value
			// column.
			for(int i = 0; i< m_instNum; i++ ){
				m_selInsts.add( rtnids.getDataAt(i,0)); //0: the name column
			}
		}
	}
	
    /**
     * Creates an image map data source for the cache coherency chart of the
     * given type, linking each category name collected by
     * getCoherencyDataSource to its drill-down page.
     * Returns null if no names are known for the type.
     *
     * @param context ServletContext for the calling servlet
     * @param request HttpRequest for the calling servlet
     * @param cccType the cache coherency chart type
     */
    public EmChartImageMapDataSource getCoherencyImgMapDataSource
    	(ServletContext context, HttpServletRequest request, final String cccType)
         throws Exception 
    {
    	if(m_namesMap != null){
    		ArrayList names = (ArrayList)m_namesMap.get(cccType);
    		if(names != null){
    			EmChartImageMapItem[] mapItems =
                    new EmChartImageMapItem[names.size()];

    			for (int i=0, _size = names.size(); i < _size; i++) {

    				Hashtable params = new Hashtable();
    				String targetName = m_racTargetName;

    				String targetType = m_racTargetType;

    				String currCategory = (String)names.get(i);
    				params.put("target", targetName);
    				params.put("type", targetType);
    				params.put("drillDown",currCategory);
    				params.put("event","doLoad");
    				
					String url = URLUtil.getURL("/em/console/rac/racDrillDowns", params);

    				// For type "5", while on the sitemap, items link to the cluster health chart
    				// view instead of the drill-down page.
    				if(cccType.equals("5") && m_onSitemap){
    					Hashtable healthParams = new Hashtable();
    					healthParams.put("target", targetName);
    					healthParams.put("type", targetType);
    					healthParams.put("viewChoice", "CHART");
    					healthParams.put("event","doLoad");
    					url =  URLUtil.getURL("/em/console/rac/racHealth", healthParams);
    				}

    				mapItems[i] = new EmChartImageMapItem(RacTargetUtil.getNLSCCC(request, currCategory), url);
    			}

    			EmChartImageMapDataSource emImgMapDS = new
    			EmChartImageMapDataSource((EmChartImageMapItem[][])null, mapItems, null);

    			return emImgMapDS;
    		}
    		else 
    			return null;
    	}
    	else
    		return null;
     }

    /**
     * Creates a lines svg chart for the cache coherency values of the given
     * type ("3" ratios, "4" block transfers, "5" times).
     * @param context
     * @param request
     * @param cccType
     * @return RacLinesSVGChart 
     * @exception Exception
     */
    
    public RacLinesSVGChart getCoherencySVGChart(ServletContext context,
					HttpServletRequest request, final String cccType) throws Exception {

		// One line per category name accepted for cccType by mapCCCName.
		RacLinesSVGChart cacheCoherencySVGChart =  new RacLinesSVGChart(this, cccType);

		ArrayList coherency_ArrayList = new ArrayList();
		Hashtable coherency_aTime = new Hashtable();
		Hashtable coherency_acv = new Hashtable();
		getCoherencyData(context, request, coherency_ArrayList, coherency_aTime, coherency_acv, cccType);
		
		cacheCoherencySVGChart.setCNames(coherency_ArrayList);
		cacheCoherencySVGChart.setXTimes(coherency_aTime);
		cacheCoherencySVGChart.setYValues(coherency_acv);
		cacheCoherencySVGChart.setMaxValue(getMaxValue(coherency_ArrayList, coherency_acv));
		
		ResourceBundle rb;
		Class ccClass = RacCommonMsg.class;
		rb = NLSUtil.getBundle(ccClass.getName(),request);
		// Header and y-axis unit per type: "3" percent, "5" milliseconds, "4" blocks. Any other
		// type gets neither. Only type "5" also raises the shared page margins.
		if (cccType.equals("3")){
			cacheCoherencySVGChart.setChartHeader(rb.getString("RATIO_HEADER"));
			cacheCoherencySVGChart.setYAxisTitle(rb.getString("PERC_UNIT"));
		}else if (cccType.equals("5")){
			cacheCoherencySVGChart.setChartHeader(rb.getString("TIME_HEADER"));
			cacheCoherencySVGChart.setYAxisTitle(rb.getString("MS_UNIT"));
			if(m_lMargin < cacheCoherencySVGChart.getMaxLeftMargin())
				m_lMargin = cacheCoherencySVGChart.getMaxLeftMargin();
			if(m_rMargin < cacheCoherencySVGChart.getMaxRightMargin())
				m_rMargin = cacheCoherencySVGChart.getMaxRightMargin();
		}else if (cccType.equals("4")){
			cacheCoherencySVGChart.setChartHeader(rb.getString("TRANSFER_HEADER"));
			cacheCoherencySVGChart.setYAxisTitle(rb.getString("BLOCKS_UNIT"));
		}
		
		// Every coherency chart raises the separate coherency margins.
		if(m_lCCCMargin < cacheCoherencySVGChart.getMaxLeftMargin())
			m_lCCCMargin = cacheCoherencySVGChart.getMaxLeftMargin();
		if(m_rCCCMargin < cacheCoherencySVGChart.getMaxRightMargin())
			m_rCCCMargin = cacheCoherencySVGChart.getMaxRightMargin();

		return cacheCoherencySVGChart;
	}
    
	/**
	 * Must run before getCoherencyImgMapDataSource for the same type, since it is what stores the
	 * names that method reads.
	 */
	public SimpleChartDataSource getCoherencyDataSource(final String cccType) throws Exception 
	{
		ArrayList coherency_ArrayList = new ArrayList();
		Hashtable coherency_aTime = new Hashtable();
		Hashtable coherency_acv = new Hashtable();
		getCoherencyData(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), coherency_ArrayList,
						coherency_aTime, coherency_acv, cccType);
		
	   //the map about cccType --- a list of names, to generate the links in the image map  
	   m_namesMap = new HashMap();
	   m_namesMap.put(cccType, coherency_ArrayList);
		
	   Hashtable tmp_Map = new Hashtable();
	   int _numElement = coherency_ArrayList.size();
	   for (int i=0; i < _numElement; i++) {
		   String tmpName = (String)coherency_ArrayList.get(i);
		   String nlsName = RacTargetUtil.getNLSCCC(m_pageInfo.getServletRequest(), tmpName);
		   tmp_Map.put(tmpName,nlsName);
	   }
	   
       return getChartDataSource (coherency_ArrayList,tmp_Map,coherency_aTime,coherency_acv);
	}

	/**
	 * Reads RAC_CACHE_COHERENCY_BY_INST and keeps only cluster-level rows, those whose ratioName
	 * has no ':'.
	 */
	private void getCoherencyData(ServletContext context,HttpServletRequest request, 
			ArrayList coherency_ArrayList, Hashtable coherency_aTime, Hashtable coherency_acv, 
			final String cccType)
	{
		long start_t = System.currentTimeMillis();
		String metricName = m_racTargetName;
		Exception err = null;
		MetricResult mr = null;
		ValueRow vr = null;
		ColType colTp = null;
		Vector mhst = new Vector();

		try {
			mhst = DBUtil.getMetricHistory(request, metricName, m_racTargetType,
					"RAC_CACHE_COHERENCY_BY_INST", null);
		} catch (Exception e) {
			RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getCacheCoherencySVGChart", e);
			err = e;
		}
		if (err == null) {
			try {
				MetricResult mres = null;
				Vector mvals = mhst;
				int ncoltps = 0, ci=0, nvrs=0, ri=0;
				float lhd = 0;
				String cn = null, str_value = null,cv = null;
				ArrayList aTime = null;
				ArrayList tmp_acv = null;
				int numberElem = mvals.size();
				for (int mi=0; mi<numberElem; mi++) {
					mres = (MetricResult)mvals.elementAt(mi);
					Vector colTps = mres.getTypeHdr().getColTypes();
					ncoltps = (colTps != null ? colTps.size() : 0); 
					Vector vRows = mres.getValueRows();
					nvrs = vRows.size();
					for (ri=0; ri<nvrs; ri++) {
						vr = (ValueRow)vRows.elementAt(ri);
						cv = null; 
						for (ci = 0; ci < ncoltps; ci++) {
							colTp = (ColType)colTps.elementAt(ci);
							cn = colTp.getName();  
							str_value = vr.getValue(ci);
							if ("ratioName".equals(cn)) {
								if ((str_value.indexOf(":")) != -1 ){
									break;
								}
								// mapCCCName returns null for names outside this type's group, so
								// their values are dropped. Example: for type "4", rows CRRATIO,
								// CURRATIO and TOTAL give two series, and TOTAL is ignored.
								cv = mapCCCName(cccType, str_value);
							}else if ("ratioValue".equals(cn)) {
								try {
									lhd = vr.getNumValue(ci);
								} catch (Exception e) {
									RacTargetUtil.logStackTrace(s_log, "", e);
									lhd = 0;
								}
								if (cv != null) {
									if(!coherency_ArrayList.contains(cv))
										coherency_ArrayList.add(cv);
									aTime = (ArrayList)coherency_aTime.get(cv);
									if (aTime == null) 
										aTime = new ArrayList();
									aTime.add(new Long(mres.getComputeTime()));
									coherency_aTime.put(cv,aTime);
									tmp_acv = (ArrayList)coherency_acv.get(cv);
									if(tmp_acv == null)
										tmp_acv = new ArrayList();	
									tmp_acv.add(new Float(lhd));
									coherency_acv.put(cv,tmp_acv);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getCoherencySVGChart", e);
				err = e;
			}
		}
		if (s_log.isEnabledFor(Priority.DEBUG)) {
			long end_t = System.currentTimeMillis();
			s_log.info("+++++++++++++ Coherency SVG:" + (end_t - start_t));
		}	
	}
    
	/**
	 * Here cccType is a single ratio name, and its y-axis unit is chosen by the group mapCCCName
	 * places it in, checking "3", then "5", then "4". Example: "CURRATIO" belongs to group "4" and
	 * gets BLOCKS_UNIT.
	 */
	public RacLinesSVGChart getCoherencyDetailSVGChart(ServletContext context,
			HttpServletRequest request, final String cccType) throws Exception {
		RacLinesSVGChart cacheCoherencyDetailSVGChart =  new RacLinesSVGChart(this, cccType);
		m_instNames = new ArrayList();
		Hashtable coherencyDetail_aTime = new Hashtable();
		Hashtable coherencyDetail_acv = new Hashtable();
		getCoherencyDetailData(context, request, m_instNames, coherencyDetail_aTime, coherencyDetail_acv, cccType);
		
		if (m_selInsts != null && m_selInsts.size() != 0 && m_instNames.size() > m_selInsts.size()) {
			filterUnselInsts(m_instNames, coherencyDetail_aTime, coherencyDetail_acv);
		}
		cacheCoherencyDetailSVGChart.setCNames(m_instNames);
		cacheCoherencyDetailSVGChart.setXTimes(coherencyDetail_aTime);
		cacheCoherencyDetailSVGChart.setYValues(coherencyDetail_acv);
		ResourceBundle rb;
        Class ccClass = RacCommonMsg.class;
		rb = NLSUtil.getBundle(ccClass.getName(),request);
		if( mapCCCName("3", cccType) != null){
			cacheCoherencyDetailSVGChart.setYAxisTitle(rb.getString("PERC_UNIT"));
		}else if( mapCCCName("5", cccType) != null ){
			cacheCoherencyDetailSVGChart.setYAxisTitle(rb.getString("MS_UNIT"));
		}else if( mapCCCName("4", cccType) != null ){
			cacheCoherencyDetailSVGChart.setYAxisTitle(rb.getString("BLOCKS_UNIT"));
		}
		return cacheCoherencyDetailSVGChart;

	}
	
    /**
     * Resets m_instNames; series are labelled by instance name and filtered to the selection.
     */
    public SimpleChartDataSource getCoherencyDetailDataSource(final String cccType) throws Exception {
		m_instNames = new ArrayList();
		Hashtable coherencyDetail_aTime = new Hashtable();
		Hashtable coherencyDetail_acv = new Hashtable();
		getCoherencyDetailData(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), m_instNames, coherencyDetail_aTime,
				coherencyDetail_acv, cccType);
		
		return getInstsChartDataSource(m_instNames, coherencyDetail_aTime, coherencyDetail_acv);
	}
    
	/**
	 * Needs m_instNames from a coherency detail call. AVGCURTIME and AVGCRTIME link to the cache
	 * transfer drill-down for the local instance; every other type links to segment statistics
	 * filtered by instance and ranked by the type.
	 */
	public EmChartImageMapDataSource getCoherencyInstImgMapDataSource(ServletContext context, HttpServletRequest request, final String cccType) throws Exception {
		
		EmChartImageMapItem[] mapItems =
			new EmChartImageMapItem[m_instNames.size()];    
		for (int i=0, _size = m_instNames.size(); i < _size; i++) {
			String instName = (String)m_instNames.get(i);
			String instLabel = "";
	
			String url;
			if(cccType.equals("AVGCURTIME") || cccType.equals("AVGCRTIME")) {
				Hashtable params = new Hashtable();
				params.put("target", m_racTargetName);
				params.put("type", m_racTargetType);
				params.put("drillDown","cacheTransfer");
				params.put("localInstance",instName);
				params.put("transferType",cccType);			
				url = URLUtil.getURL("/em/console/rac/racDrillDowns", params);
			}
			else {
				final String targetType = "oracle_database";
				// drill-down to the segment statistics
				Hashtable params = new Hashtable();
				params.put("target", m_racTargetName);
				params.put("type", m_racTargetType);
				params.put("drillDown","segStats");
				params.put("instanceFilter",instName);
				params.put("topBy",cccType);			
				url = URLUtil.getURL("/em/console/rac/racDrillDowns", params);
			}
			mapItems[i] = new EmChartImageMapItem(instName, url);
		}
		return new EmChartImageMapDataSource((EmChartImageMapItem[][])null, mapItems, null);
	}
    
	/**
	 * Keeps per-instance rows "NAME:instance" whose NAME part equals cccType exactly.
	 */
	private void getCoherencyDetailData(ServletContext context,HttpServletRequest request, ArrayList _instName, Hashtable _aTime, Hashtable _acv, final String cccType)
	{
		long start_t = System.currentTimeMillis();
		String metricName = m_racTargetName;
		Exception err = null;
		MetricResult mr = null;

		Vector mhst = new Vector();
		try {
			mhst = DBUtil.getMetricHistory(request, metricName,
					m_racTargetType, "RAC_CACHE_COHERENCY_BY_INST",
					null);
		}
		catch (Exception e) {
			RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getCacheCoherencyDetailSVGChart", e);
			err = e;
		}
		if (err == null) {
			try {

				MetricResult mres = null;
				Vector mvals = mhst, colTps = null;
				ValueRow vr = null;
				ColType colTp = null;
				int ncoltps = 0, ci=0, nvrs=0, ri=0;
				float lhd = 0;
				String cn = null, valk = null;
				String str_value = null, instN = null;
				ArrayList aTime = null;
				ArrayList acvs = null;

				for (int mi=0; mi<mvals.size(); mi++) {
					mres = (MetricResult)mvals.elementAt(mi);
					colTps = mres.getTypeHdr().getColTypes();
					ncoltps = (colTps != null ? colTps.size() : 0); 
					nvrs = mres.getValueRows().size();
					for (ri=0; ri<nvrs; ri++) {
						vr = (ValueRow)mres.getValueRows().elementAt(ri);
						instN = null;
						valk = null;
						for (ci=0; ci<ncoltps; ci++) {
							colTp = (ColType)colTps.elementAt(ci);
							cn = colTp.getName();
							str_value = vr.getValue(ci);
							if ("ratioName".equals(cn)) {
								int index = str_value.indexOf(":");
								if (index == -1)
									break;
								// Example: "AVGCRTIME:inst2" with cccType "AVGCRTIME" adds a point
								// to inst2; rows without ':' end processing of that row.
								instN = str_value.substring(index+1, str_value.length());
								valk = str_value.substring(0 , index);
							}
							else if ("ratioValue".equals(cn)){
								try {
									lhd = vr.getNumValue(ci);
								}
								catch(Exception e) {
									RacTargetUtil.logStackTrace(s_log,
											"", e);
									lhd = 0;
								}
								if (instN != null && valk.equals(cccType)){
									if(!_instName.contains(instN))
										_instName.add(instN);
									aTime = (ArrayList)_aTime.get(instN);
									if (aTime == null) 
										aTime = new ArrayList();
									aTime.add(new Long(mres.getComputeTime()));
									_aTime.put(instN,aTime);	

									acvs = (ArrayList)_acv.get(instN);
									if (acvs == null)
										acvs = new ArrayList();
									acvs.add(new Float(lhd));
									_acv.put(instN,acvs);
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				RacTargetUtil.logStackTrace(s_log, "RacChartDataSource:getCoherencySVGChart", e);
				err = e;
			}
		}

		// Ranks the collected instances and fills the default selection when none exists.
		setTopNList(_instName,_aTime, _acv);
		
		if (s_log.isEnabledFor(Priority.DEBUG)) {
			long end_t = System.currentTimeMillis();
			s_log.info("+++++++++++++ Coherency SVG:" + (end_t - start_t));
		}
	}

	/**
	 * True only for the two stats whose values the throughput collectors divide by 1024.
	 */
	public boolean isBlock(String metricName)
	{
		boolean isMetricNameBlock = false;
		if (metricName != null && (metricName.equals("redo size") || metricName.equals("physical reads") ) )
			isMetricNameBlock = true;
		return isMetricNameBlock;
	}

	/**
	 * True only for the stats that make up the "count" legend group.
	 */
	public boolean isCount(String blockOrCount)
	{
		boolean isMetricNameCount = false;
		if (blockOrCount != null && (blockOrCount.equals("user commits") || blockOrCount.equals("logons cumulative") ) )
			isMetricNameCount = true;
		return isMetricNameCount;
	}
	/**
	 * Milliseconds between the result's compute time and now; positive for past results.
	 */
	public long getDeltaTime(MetricResult mr)
	{
		long ctime = mr.getComputeTime();
		long curTime = System.currentTimeMillis();
		return (curTime - ctime);
	}
    
	public TreeMap getMaxCpus() {
		return m_maxCpus;
	}
	
    /**
     * Recomputes while the maximum is unknown, no instance is counted up, or not all instances are
     * up. It starts from the current m_maxCpu, so the value can only grow; null entries count as
     * -1. Example: collected values 8, 16 and 12 give 16.
     */
    public int getMaxCpu()
    {
		// Recompute from the collected cpu cores while not all instances are up.
		if ((m_maxCpu == -1) || (m_activeInsts == 0) || ( (m_activeInsts != m_totalInsts)  )){
			if(m_maxCpus != null){
				Iterator itor = m_maxCpus.values().iterator();
				while(itor.hasNext()){
					int value =-1;
					Integer tmp = (Integer)itor.next();
					if(tmp != null)
						value = tmp.intValue();
					if(value > m_maxCpu)
						m_maxCpu = value;
				}
			}
		}
		return m_maxCpu;
    }
    
    /**
     * Any failure is logged at debug level and gives null.
     */
    public EMConnection getRTConnection(ServletContext context,
										HttpServletRequest request, String targetName, String targetType) {
		EMConnection emc = null;
		try {
			emc = (EMConnection)DBUtil.getCollectorTarget(request,
					targetName, targetType).getConnection(null);
		} catch (Exception ex) {
			if (s_log.isDebugEnabled()){
				s_log.debug(ex,ex);
			}
		}
		return emc;
	}
    
    /**
     * Counts the cpu_count parameter rows across running instances and sums their values, then
     * scales the sum to all instances with integer division. Example: 3 active instances summing
     * 24 cores with 4 total give 24*4/3 = 32. A null connection returns the current value
     * unchanged.
     */
    public int getMaxCpu(Connection cnx)
    {
    	if ((m_maxCpu == -1) || (m_activeInsts == 0) || ( (m_activeInsts != m_totalInsts)  )){
    		PreparedStatement ps = null;
    		ResultSet rs = null;

    		String maxCpu_query = "select count(*), sum(value) from gv$parameter where name='cpu_count'";

    		try {
    			if (cnx == null)
    				return m_maxCpu;
	    		ps = cnx.prepareStatement(maxCpu_query);
	    		rs = ps.executeQuery();
	    		if(rs != null && rs.next()){
	    			m_activeInsts = rs.getInt(1);
	    			m_maxCpu = rs.getInt(2);
	    		}
	    		if(m_activeInsts != 0 && m_totalInsts !=0 )
	    			m_maxCpu = m_maxCpu*m_totalInsts/m_activeInsts ;
    		}
    		catch(SQLException sqlex){
    			s_log.error(sqlex.getMessage(), sqlex);
    		}
    		finally {
    			JDBCUtil.close(ps, rs);
    		}
    	}
		return m_maxCpu;
    }
    
    public int getActiveInsts() {
    	return m_activeInsts;
    }

    /**
     * Queried once; after a non-zero count is stored, later calls return it without a query. The
     * count is the first column of the first row of RacSubMetric.instNumQuery.
     */
    public int getTotalInsts(Connection cnx)
    {
    	if( m_totalInsts == 0){
    		PreparedStatement ps = null;
    		ResultSet rs = null;
    		String instNumQuery = RacSubMetric.instNumQuery;
    		try{
    			if (cnx == null)
    				return m_totalInsts;
    			ps = cnx.prepareStatement(instNumQuery);
    			rs = ps.executeQuery();
    			if(rs != null && rs.next()){
    				m_totalInsts = rs.getInt(1);
    			}
    		}
    		catch(SQLException sqlex){
    			s_log.error(sqlex.getMessage(),sqlex);
    		}
    		finally{
    			JDBCUtil.close(ps, rs);
    		}
    	}
    	return m_totalInsts;
    }

	/**
	 * Labels each series with its own name.
	 */
	private SimpleChartDataSource getChartDataSource(ArrayList subs, Hashtable aTime, Hashtable acv) throws Exception
	{
		Hashtable tmpNames = new Hashtable();
		int _numElements = subs.size();
		for(int i = 0; i < _numElements; i++){
			String subN = (String)subs.get(i);
			tmpNames.put(subN,subN);
		}
		return getChartDataSource(subs,tmpNames,aTime,acv);
	}
	/**
	 * Emits one (label, Date, Float) row per point. A series whose lists are missing, empty or of
	 * unequal length gets a single zero row at the current time instead, so its legend still
	 * appears; for example 5 times and 4 values give one zero row.
	 */
	private SimpleChartDataSource getChartDataSource(ArrayList subs, Hashtable _nlsMap, Hashtable aTime, Hashtable acv) throws Exception
	{
		Vector v = new Vector();
		int _numElements = subs.size();
		for(int i = 0; i < _numElements; i++){
			String subN = (String)subs.get(i);
			ArrayList axisTime = (ArrayList)aTime.get(subN);
			ArrayList timeVal = (ArrayList)acv.get(subN);
			if(axisTime != null && timeVal != null && axisTime.size() == timeVal.size() && axisTime.size() !=0){
				for(int m = 0, _size = axisTime.size(); m < _size; m++) {
					//put stack line here
					Object[] data = new Object[3];
					data[0] = (String)_nlsMap.get(subN);
					data[1] = new java.util.Date(((Long)axisTime.get(m)).longValue());
					data[2] = (Float)timeVal.get(m);
					v.add(data);                                                            
				}
			}
			else {
				Object[] data = new Object[3];
				data[0] = (String)_nlsMap.get(subN);
				data[1] = new java.util.Date();
				data[2] = new Float(0);
				v.add(data);
			}
		}
		return new SimpleChartDataSource(v);
	}
	private SimpleChartDataSource getInstsChartDataSource(ArrayList subs, Hashtable aTime, Hashtable acv) throws Exception
	{
		Hashtable tmpNames = new Hashtable();
		int _numElements = subs.size();
		for(int i = 0; i < _numElements; i++){
			String subN = (String)subs.get(i);
			tmpNames.put(subN,subN);
		}
		return getInstsChartDataSource(subs,tmpNames,aTime,acv);
	}
	/**
	 * Same as getChartDataSource, but first trims subs, aTime and acv in place to the selected
	 * series.
	 */
	private SimpleChartDataSource getInstsChartDataSource(ArrayList subs, Hashtable _nlsMap, Hashtable aTime, Hashtable acv) throws Exception
	{
		Vector v = new Vector();
		if (m_selInsts != null && m_selInsts.size() != 0 && subs.size() > m_selInsts.size())
			filterUnselInsts(subs, aTime, acv);
		int _numElements = subs.size();
		for(int i = 0; i < _numElements; i++){
			String subN = (String)subs.get(i);
			ArrayList axisTime = (ArrayList)aTime.get(subN);
			ArrayList timeVal = (ArrayList)acv.get(subN);
			if(axisTime != null && timeVal != null && axisTime.size() == timeVal.size() && axisTime.size() !=0){

				for(int m = 0, _size = axisTime.size(); m < _size; m++) {
					//put stack line here
					Object[] data = new Object[3];
					data[0] = (String)_nlsMap.get(subN);
					data[1] = new java.util.Date(((Long)axisTime.get(m)).longValue());
					data[2] = (Float)timeVal.get(m);
					v.add(data);                                                            
				}
			}
			else {
				Object[] data = new Object[3];
				data[0] = (String)_nlsMap.get(subN);
				data[1] = new java.util.Date();
				data[2] = new Float(0);
				v.add(data);
			}
		}
		return new SimpleChartDataSource(v);
	}
	/**
	 * Size of the longest time list among the named series, or -1 if none has one.
	 */
	private int getTheTimeIndex(ArrayList subs, Hashtable aTime) 
	{
		int _max = -1;
		if(subs !=null){
			int _numElements = subs.size();
			for(int i = 0; i < _numElements; i++){
				String subN = (String)subs.get(i);
				ArrayList axisTime = (ArrayList)aTime.get(subN);
				if(axisTime != null){
					if(_max < axisTime.size())
						_max = axisTime.size();
				}
			}
		}
		return _max;
	}
	// Returns the longest list of time points.
	public ArrayList getTheTimes(ArrayList subs, Hashtable aTime) 
	{
		int sizeMax = getTheTimeIndex(subs, aTime);
		String theCatNm = "";
		int _numElements = subs.size();
		for(int i = 0; i < _numElements; i++){
			String subN = (String)subs.get(i);
			ArrayList axisTime = (ArrayList)aTime.get(subN);
			if(axisTime != null && sizeMax == axisTime.size()){
				theCatNm = subN;
				break;
			}
		}
		return (ArrayList)aTime.get(theCatNm);
	}
	
	/**
	 * Fills gaps so every series shares the longest time list, then emits rows labelled by raw
	 * name.
	 */
	private SimpleChartDataSource getStackedChartDataSource(ArrayList subs, Hashtable aTime, Hashtable acv, boolean isFillZeroValue) throws Exception
	{
		Vector v = new Vector();

		if (m_selInsts != null && m_selInsts.size() != 0 && subs.size() > m_selInsts.size())
			filterUnselInsts(subs, aTime, acv);	

		ArrayList theTimes = this.getTheTimes(subs, aTime);
		int _numElements = subs.size();

		for(int i = 0; i < _numElements; i++){
			String subN = (String)subs.get(i);
			ArrayList axisTime = (ArrayList)aTime.get(subN);
			ArrayList timeVal = (ArrayList)acv.get(subN);
			if(theTimes != null){
				// A missing time at index m is inserted at m with the value of the previous point,
				// or 0 at index 0. Example: reference [t1,t2,t3] and series [t1,t3] with values
				// [5,7] become [t1,t2,t3] with [5,5,7].
				if(axisTime != null && timeVal != null && axisTime.size() < theTimes.size() ){
					for(int m = 0, _size= theTimes.size(); m < _size ; m ++) {
						Long tmpL = (Long)theTimes.get(m);
						int _m = m;
						boolean _exist = axisTime.contains(tmpL)?true:false;
						if(!_exist){
							Object tmpO = new Float(0.0f);
							if(_m >= 1 && _m <= axisTime.size())
								tmpO = timeVal.get(_m-1);// value of the preceding point
							axisTime.add(_m,tmpL);
							timeVal.add(_m,tmpO);

						}
					}
				}
			}
			// Unlike getChartDataSource, a series with missing or mismatched lists gets no rows at
			// all.
			if(axisTime != null && timeVal != null && axisTime.size() == timeVal.size() && axisTime.size() !=0){
				for(int m = 0; m < axisTime.size(); m++) {
					Object[] data = new Object[3];
					data[0] = subN;
					data[1] = new java.util.Date(((Long)axisTime.get(m)).longValue());
					data[2] = (Float)timeVal.get(m);    //stack line here
					v.add(data);
				}
			}
		}
		return new SimpleChartDataSource(v);
	}
	//for calculate the max values for RacLinesSVGChart
	public double getMaxValue(ArrayList subs, Hashtable acv)
	{
		double tmp = -1;
		if(subs != null) {
			for (int i=0,_size = subs.size();i<_size; i++) {
				try {
					ArrayList valTmp = (ArrayList)acv.get((String)subs.get(i));
					double myVal = 0;
					if(valTmp != null ) {
						for (int mi=0,_numberElem = valTmp.size();mi<_numberElem;mi++) {
							Object dataVal = null;
							Float data = (Float)valTmp.get(mi);
							if(data != null)
								tmp = Math.max(tmp, data.floatValue());
						}
					}
				}
				catch(Exception e) {
					if (s_log.isDebugEnabled())
						s_log.debug(e,e);
				}
			}
		}
		return tmp;
	}
	
	/**
	 * Each margin getter returns -1 until an SVG chart built by this object has reported a margin.
	 */
	public int getMaxLeftMargin()
	{
		return m_lMargin;
	}
	public int getMaxRightMargin()
	{
		return m_rMargin;
	}
	public int getMaxCCCLeftMargin()
	{
		return m_lCCCMargin;
	}
	public int getMaxCCCRightMargin()
	{
		return m_rCCCMargin;
	}
	
	public ArrayList getTopInstsList() {
		return m_topInstsList;
	}
	
	public ArrayList getSelInsts() {
		return m_selInsts;
	}
	
	public void setSelInsts(ArrayList selInsts) {
		this.m_selInsts = selInsts;
	}
	
	public String getCurrentUpInsts(){
		return m_currUpInsts;
	}
	
	public Locale getLocale() {
		return m_locale;
	}

	public void setLocale(Locale m_locale) {
		this.m_locale = m_locale;
	}
	
	/**
	 * Keeps the selected names in their original order and removes every other name from both
	 * tables, changing the caller's list in place.
	 */
	private void filterUnselInsts(ArrayList subs, Hashtable aTime, Hashtable acv) {
		ArrayList retSubs = new ArrayList(10);
		int _numElements = subs.size();
		for(int i = 0; i < _numElements; i++){
			String subN = (String)subs.get(i);
			if (m_selInsts != null && !m_selInsts.contains(subN)) {
				aTime.remove(subN);
				acv.remove(subN);
			}else {
				retSubs.add(subN);
			}
		}
		
		subs.clear();
		_numElements = retSubs.size();
		for(int i = 0; i < _numElements; i++){
			subs.add((String)retSubs.get(i));
		}
	}
	
	/**
	 * Returns the name itself when it belongs to the type's group, otherwise null; any type other
	 * than "3", "4" or "5" always gives null.
	 */
	public String mapCCCName(final String cccType, final String oldName){
		String newName = null;
		if(cccType.equals("3")){
			if(oldName.equals("TOTAL") || oldName.equals("PHYSICAL")){
				newName = oldName;
			}
		}else if(cccType.equals("4")){
			if(oldName.equals("CRRATIO") || oldName.equals("CURRATIO")){
				newName = oldName;
			}
		}else if(cccType.equals("5")){
			if(oldName.equals("AVGCRTIME") || oldName.equals("AVGCURTIME")){
				newName = oldName;
			}
		}
		return newName;
	}
	
	/**
	 * One row {name, current, average, max} per series that has a value list; a series whose row
	 * throws is logged and skipped. Example: [2,6,4] gives current 4, average 4, max 6.
	 */
	public ArrayList getTopInstsList(ArrayList subs, Hashtable aTime, Hashtable acv) {
		ArrayList top_insts_list = new ArrayList();
		int _numElements = subs.size();

		for(int i = 0; i < _numElements; i++){
			String subN = (String)subs.get(i);
			try {
				ArrayList axisTime = (ArrayList)aTime.get(subN);
				ArrayList timeVal = (ArrayList)acv.get(subN);
				if(timeVal!= null){
					Object[] data = new Object[4];
					data[0] = subN;
					data[1] = this.getCurrent(timeVal);
					data[2] = this.getAverage(timeVal);
					data[3] = this.getMax(timeVal);
					top_insts_list.add(data);
				}
			}catch(Exception e) {
				s_log.error(e.getMessage(),e);
			}
		}
		return top_insts_list;
	}

	public RacInstsInfo getInstsInfo() {
		return m_instsInfo;
	}
	
	public void setOnSitemap(boolean onSitemap) {
		m_onSitemap = onSitemap;
	}
	
	public boolean getOnSitemap() {
		return m_onSitemap;
	}
	
	public void setInstNum(int instNum) {
		m_instNum = instNum;
	}
	
	public int getInstNum() {
		return m_instNum;
	}
	
	/**
	 * Defaults to true until a RAC_HOSTS result supplies a Boolean.
	 */
	public boolean hasLoad(){
		if(m_hasLoad != null)
				return m_hasLoad;
		return true;// default is true , we assume we has load value;
	}
	
	/**
	 * The last value in the list.
	 */
	private Float getCurrent(ArrayList param) {
		return (Float)param.get(param.size()-1);
	}
	/**
	 * The running maximum starts at 0, so a list of only negative values yields 0.
	 */
	private Float getMax(ArrayList param) {
		float max = 0;
		for(int i=0,len = param.size();i< len;i++){
			Float value = (Float)param.get(i);
			max = (max < value) ? value:max; 
		}
		return new Float(max);
	}
	
	private Float getMin(ArrayList param) {
		float min = 0;
		for(int i=0,len = param.size();i< len;i++){
			Float value = (Float)param.get(i);
			min = (min > value) ? value:min; 
		}
		return new Float(min);
	}
	
	/**
	 * An empty list yields 0 instead of dividing by zero.
	 */
	private Float getAverage(ArrayList param) {
		float total = 0;
		for(int i =0,len =param.size();i<len;i++){
			total += ((Float)param.get(i)).floatValue();
		}
		return param.size() == 0 ? new Float(total):new Float(total/param.size()) ;
	}	
}
