package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerDetails;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsPie;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshProcessedData;

import org.apache.log4j.Priority;

/**
 * This class essentially provides all the common methods and variables to all
 * the Order 1 detail beans
 */
abstract public class RacConsumerDetails extends ConsumerDetails {
    /** the name of the service of interest */
    protected String m_service;
    /** the name of the module of interest */
    protected String m_module;
    /** the name of the action of interest */
    protected String m_action;
    /** the name of the client of interest */
    protected String m_client;
    /**
     * Shared state for the service, module, action and client detail pages; getType() and getKey()
     * choose which statistics are fetched.
     */
    protected int m_count;
    /** boolean whether wait pie charts have been initialized */
    protected boolean m_isPieInit = false;
    
    /** data source for ASH metrics */
    protected MetricResult m_ashMetricResult = null;
    
    /**
     * Data source for RAC statistics
     */
    protected RacConsumerStatistics m_racStatDS = null;
    
    /**
     * Empty constructor
     */
    public RacConsumerDetails() {
        super();
        
    }
    
    /**
     * Implementation of abstract method
     * Gets pie chart object showing break up of various wait events
     * @return null- Not used for performance/wait event pie.
     */
    public WaitDetailsPie getPieChart() {
        // The pie methods here do nothing; subclasses override the ones they need.
        return null;
    } //getPieChart()
    
    /**
     * Implementation of abstract method
     * @return blank string This is not used
     */
    public String getPieHeaderText() {
        return "";
    } //getPieHeaderText()
    
    /**
     * set the pie chart with the given data
     * @param racAshProcessedData - data to populate the pie charts with
     */
    protected void  setPieChart(RacAshProcessedData racAshProcessedData) {
        
    }
    
    /**
     * initialize the pie chart so that it can be reused
     */
    protected void initPieChart() {
        
    }
    
    /**
     * reset the contents of the pieChart to blank values
     */
    protected void resetPieChart() {
        
    }
    
    
    
  /**
   * Filters the given wait event data; subclasses override this.
   * @param ashData - wait event data to be used for populating the tables
   * @return null here
   */
    protected AshData[] filter(AshData[] ashData) {
        // Returns null unless a subclass overrides it.
        return null;
    }
    
    /** refresh the data source */
    public void refreshDataSource() {
        // The connection has to be set before refresh(), and refreshChart() reads the ASH result
        // the refresh produced; any failure is logged and the previous charts are kept.
        try {
            setDSConnection();
            getDataSource().refresh(null);
            refreshChart();
        } catch(Exception e) {
            if(m_log.isEnabledFor(Priority.ERROR))
                m_log.error("RacConsumerDetails.refreshDataSource: error retrieving data source: "+e);
        }
    }
    
    /**
     * refresh the statistics data for this details page
     */
    public void refreshStatistics() {
        try {
            // The second getRacStatisticsDataSource() call returns the same cached instance and
            // only sets the credentials again.
            getRacStatisticsDataSource().refresh(null);
            m_metricResult = getRacStatisticsDataSource().getMetricResult();
        } catch (Exception e) {
            if(m_log.isEnabledFor(Priority.ERROR))
                m_log.error("RacConsumerDetails.refreshStatistics: error retrieving RacConsumerStatistics data source: "+e);
        }
    } // refreshStatistics()
    
    /** 
    * Get the RAC Statistics Data source for this details page 
    * @return ConsumerStatistics data source
    * @throw Exception
    */ 
    public RacConsumerStatistics getRacStatisticsDataSource() throws Exception {
        // Built once and reused; getType() and getKey() are read only on this first call, so later
        // changes to the key don't reach the cached statistics source.
        if (m_racStatDS == null) {
            m_racStatDS = new RacConsumerStatistics();
            m_racStatDS.setCredentials(getCredentials());
            m_racStatDS.setTargetName(getTargetName());
            m_racStatDS.setTargetType(getTargetType());
            m_racStatDS.setLocale(getLocale());
            m_racStatDS.setContextPath(getContextPath());
            m_racStatDS.setTimestamp(getTimestamp());
            m_racStatDS.setType(getType());
            m_racStatDS.setKey(getKey());
            m_racStatDS.setParent(this);
            m_racStatDS.initialize(m_conn);
            m_metricResult = m_racStatDS.getMetricResult();
        } else {
            // Later calls only refresh the credentials on the cached instance.
            m_racStatDS.setCredentials(getCredentials());
        }
        return m_racStatDS;
    }
    
    public abstract RacTopConsumers getDataSource() throws Exception;
    
    public void setDSConnection() throws Exception {
        getDataSource().setEMConnection(m_conn);
    } // end setDSConnection()

    /**
     * Returns the general tab header text.
     * @return String general tab header
     */
    public abstract String getGeneralTabHeader();
    
    /**
     * Returns the text shown when no statistics are available.
     *  @return String - "Statistics for this performance attribute is unavailable"
     */
    public abstract String getNoStatText();
    
    /**
     * refresh the ASH result and set up the pie charts from it
     */
    protected void refreshChart() throws Exception
    {
        m_ashMetricResult = getDataSource().getAshResult();
        setUpPieCharts();
    } // refreshChart()
    
    /**
     * prune the given data to better understandable data for the pie charts.
     * @param ashData - the ash data to be pruned
     * @param topNum - number of slices to be shown on pie
     * @return the pruned data
     */
    protected AshData[] prune(AshData[] ashData, int topNum) {
        // Keeps the first topNum entries and assumes the input is already sorted descending; for
        // example, 8 entries with topNum 5 leave 5; null, or an array no longer than topNum, comes
        // back unchanged.
        if(ashData != null && ashData.length > topNum) {
            AshData[] ashDataT = new AshData[topNum];
            for(int i = 0; i < topNum; i++) {
                ashDataT[i] = ashData[i];
            }
            return ashDataT;
        }
        return ashData;
    } // end prune(AshData[], int)
    
    /** set up all the pie charts */
    protected void setUpPieCharts() {
        // A null ASH result resets the pies to blank instead of leaving the old data on screen.
        if(m_ashMetricResult != null) {
            RacAshProcessedData racAshProcessedData = (RacAshProcessedData)m_ashMetricResult.getDataObject();
            setPieChart(racAshProcessedData);
        } else {
            resetPieChart();
        }
    } // end setUpPieCharts()

    /**
     * Setting the service name
     *
     * @param service  service name
     */
    public void setService(String service)
    {
        m_service = service;
    }

    
    /**
     * Get the service name
     *
     * @return The service name
     */
    public String getService()
    {
        return m_service;
    }

    /**
     * setting the module name
     *
     * @param module module name
     */
    public void setModule(String module)
    {
        m_module = module;
    }

    /**
     * Get the module name
     * @return module name
     */
    public String getModule()
    {
        return m_module;
    }

    /**
     * setting the action name
     *
     * @param action action name
     */
    public void setAction(String action)
    {
        m_action = action;
    }

    /**
     * Get the action name
     *
     * @return The action name
     */
    public String getAction()
    {
        return m_action;
    }
    
    /**
     * setting the client name
     *
     *@param client client name
     */
    public void setClient(String client)
    {
        m_client = client;
    }

    /**
     * Get the client name
     *
     * @return The client name
     */
    public String getClient()
    {
        return m_client;
    }
    
}
