/*
 * Backs the details page for a single RAC service. It labels the page from resource bundles and
 * lazily builds a RacModules data source scoped to that service. It also feeds a top-modules pie
 * from processed ASH data. init runs the superclass setup and then refreshChart. setPieChart keeps
 * only the ASH entries whose resolved service name equals m_service, adds their counts into
 * m_count, prunes them to the top count and hands them to the pie. getDataSource must run before
 * the SQL trace data-source getters, because those read m_racModuleDS directly.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsPie;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshDatabaseLevel;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshProcessedData;
import oracle.sysman.emo.rac.perform.metric.ash.RacDimensionData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Priority;

public class RacServiceDetails extends RacConsumerDetails
{
    /**
     * Created on the first getDataSource call and reused after that; later calls only refresh its
     * credentials.
     */
    protected RacModules m_racModuleDS = null;
    // Pie chart.
    private RacTopModulesPie	m_topModulesPie;
    /**
     * Cached Class for the TopConsumersMsg bundle, filled on the first getInstListLabel call.
     */
    static Class topConsumersMsgClass;

    protected void init(EMConnection conn) throws Exception
    {
        super.init(conn);
        // Field data is not available.  Refresh charts only.
        refreshChart();
    }
    
    protected String getType() 
    {
        return "SERVICE";
    }

    protected String getKey()
    {
        // The service name is the key that identifies this details page.
        return m_service;
    }

    /**
     * return the Page header for this Details Page
     *
     * @return String - Header
     */
    public String getHeader()
    {
        String sName = m_service;
        // A blank or whitespace-only name is shown as the UNNAMED label; m_service must be
        // non-null because trim is called on it.
        if (sName.trim().equals(""))
            sName = getBundle().getString("UNNAMED");
        
        String[] params = { sName };
        // For example, with the name "sales" the {0} placeholder of the SERVICE_DETAILS pattern
        // becomes "sales".
        return MessageFormat.format(getBundle().getString(
				    			      "SERVICE_DETAILS"),
                                    params);
    }

    /**
     * Get string for general table header.
     *
     * @return string
     */
    public String getGeneralTabHeader()
    {
        return getBundle().getString("MODULE_BREAKDOWN");
    }

    /**
     * Get string for Statistic tab -- No Stat info available.
     *
     * @return string
     */
    public String getNoStatText()
    {
        return getBundle().getString("STAT_UNAVAILABLE_SERVICE");
    }

    /**
     * Get string for Pie or Bar chart header.
     *
     * @return string
     */
    public String getPieHeaderText()
    {
        return getBundle().getString("TOP_MODULES");
    }

    public String getInstList()
    {
        try
        {
            // Any exception from building or reading the data source is logged at ERROR, and null
            // is returned instead of propagating it.
            return getDataSource().getPrettyInstList();
        }
        catch (Exception ex)
        {
            if (m_log.isEnabledFor(Priority.ERROR))
				m_log.error("RacServiceDetails.getInstList: error retrieving RacModules data source: " + ex);
            return null;
        }
    }

    public String getInstListLabel()
    {
    	// The ternary loads the message class only on the first call and caches it; the bundle is
    	// then resolved for the page locale.
    	return ResourceBundle.
			getBundle(((topConsumersMsgClass != null) ? topConsumersMsgClass :
			(topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg"))).getName(), 
				  getLocale()).getString("RAC_RUNNING_INSTANCE_LIST_SERVICE");
    }

    public RacTopConsumers getDataSource() throws Exception
    {
        // The first call builds RacModules for m_service, copies the page context into it and
        // links it back with setParent. It then initializes the column headers before initialize
        // loads data over m_conn, and it keeps the resulting metric result in m_metricResult.
        if (m_racModuleDS == null)
        {
            m_racModuleDS = new RacModules(m_service);
            m_racModuleDS.setCredentials(getCredentials());
            m_racModuleDS.setTargetName(getTargetName());
            m_racModuleDS.setTargetType(getTargetType());
            m_racModuleDS.setLocale(getLocale());
            m_racModuleDS.setContextPath(getContextPath());
            m_racModuleDS.setTimestamp(getTimestamp());
            m_racModuleDS.setPageInfo(getPageInfo());
            m_racModuleDS.setEMConnection(getConnection());
            m_racModuleDS.setParent(this);
            m_racModuleDS.doInitColumnHeaderData();
            m_racModuleDS.initialize(m_conn);
            
            m_metricResult  = m_racModuleDS.getMetricResult();
        }
        else
            m_racModuleDS.setCredentials(getCredentials());
        
        return m_racModuleDS;
    }

    protected void initPieChart()
    {
	// m_isPieInit ensures the pie is created only once per bean, so repeated set or reset calls
	// reuse it.
	if (!m_isPieInit)
        {
            m_topModulesPie = new RacTopModulesPie(this);
            m_isPieInit = true;
        }
    }
    
    protected void setPieChart(RacAshProcessedData processed)
    { // Always compare service name.

	initPieChart();
        // Reads dimension 4 and the level data at indexes 1 and 3 across all wait states; the same
        // (1, 3) top count is used both to prune the data and to size the pie.
        RacDimensionData dimData = processed.getDimensionData(4);
        AshData[] ashData = filter(dimData.getLevelDataForWaitState
					       (1,
						3,
						RacAshDatabaseLevel.ALL_STATE_INDEX));
        
	// Pruning runs after filter, so m_count still holds the total of every matching entry, not
	// only the kept ones.
	ashData = prune(ashData,dimData.getTopCount(1,3));
        m_topModulesPie.setData(ashData,m_count,dimData.getTopCount(1, 3));    
    }

    protected void resetPieChart()
    {
	initPieChart();
        m_topModulesPie.reset();
    }

    public WaitDetailsPie getPieChart()
    {
        return m_topModulesPie;
    }

    protected AshData[] filter(AshData[] dataArr)
    {
	// m_count is reset before the null check, so null input yields both a null result and a count
	// of 0.
	m_count = 0;
	
	if (dataArr == null)
	    return null;
	
	Vector newArr = new Vector();
	AshSMClassData ashSmClass;
	for (int k = 0; k < dataArr.length; k++)
        {
            ashSmClass= (AshSMClassData)(dataArr[k]);
	    // Each entry's service is resolved through ValueResolver on m_conn and compared trimmed
	    // with m_service. Matches are kept in input order and their counts summed, for example two
	    // matching entries with counts 3 and 5 give an m_count of 8.
	    if ((m_service.trim()).equals(ValueResolver.getServiceName(ashSmClass.getService(), m_conn).trim()))
	    {
		newArr.add(ashSmClass);
		m_count += ashSmClass.getCount();
	    }
        }

	// When nothing matches, the result is an empty array, unlike the null returned for null input.
	AshSMClassData[] filteredArr = new AshSMClassData[newArr.size()];
	newArr.copyInto(filteredArr);
        return filteredArr;
    }
    
    /**
     * Method for GenericTable SQL Trace Enable JSP
     */
    public SQLTraceEnableDataSource getSQLTraceEnableDataSource()
    {
       	// Reads m_racModuleDS directly, so getDataSource must already have built it.
       	return m_racModuleDS.getSQLTraceEnableDataSource();
    }

    /**
     * Method for GenericTable SQL Trace Disable JSP
     */
    public SQLTraceDisableDataSource getSQLTraceDisableDataSource()
    {
	return m_racModuleDS.getSQLTraceDisableDataSource();
    }
    
    /**
     * Rethrows the checked ClassNotFoundException as NoClassDefFoundError, so the ternary bundle
     * lookups need no try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className); } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
