/*
 * Backs a detail page for one service/module pair: it keeps the pair, builds the page header and a
 * row key, lazily creates an Actions data source for the pair, and draws a top-actions pie chart
 * from ASH rollup metric data. Both init and refreshActions go through refreshChart, which fetches
 * the ASH result and then either fills the pie or resets it. In setTopActionsPieChart, filter
 * keeps only this pair's rows and sets m_count, the session total that the pie receives, before
 * prune trims the rows.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshProcessedData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

/////////////////////////////////////////////////////////////////////////

/**
 * The SMDetails class provides the function to get the detail information
 * about a SQL Trace enabled table row in Modules Manager pane. It provides
 * data and function for a SM level detail page. 
 */

public class SMDetails extends ConsumerDetails
{
	protected String m_service;
	protected String m_module;
	
	/* User mode actions data source */
    protected Actions m_actionDS = null;
    
    /* Top actions pierchart */
    protected TopActionsPie m_topActionsPie;
    
    /* If top action pierchart is initiated */
    protected boolean m_isTopActionsInit = false;
    
    /*Total active session count*/
    protected int m_count;
    
    protected MetricResult  m_ashMetricResult = null;
    
	/**
	 * Sets service name
	 */
	public void setService(String service)
	{
		m_service = service;
	}
	
	/**
	 * Gets service name
	 */
	public String getService()
	{
		return m_service;
	}
	
	/**
	 * Sets module name
	 */
	public void setModule(String module)
	{
		m_module = module;
	}
	
	/**
	 * Gets module name
	 */
	public  String getModule()
	{
		return m_module;
	}
	
	/**
	 *  Gets the page description text that appears at the top of the SM 
	 *  details page.
	 */	
	public String getHeader()
	{
		String name = m_module;
		// A whitespace-only module name, such as "  ", is shown as the bundle's UNNAMED text.
		if (name.trim().equals(""))
			name = getBundle().getString("UNNAMED");
		String[] params = { name };
		return MessageFormat.format(getBundle().getString("SM_DETAILS"), params);
	}
	
	/**
	 * Gets the type of consumer	 
	 */
	protected String getType()
	{
		return "SM";
	}
	
	/**
	 * Gets unique key to identify a single row.
	 */
	protected String getKey()
	{
		// The backspace character separates the parts, so service "svc" and module "mod" give the
		// key "svc\bmod".
		return m_service + "\b" + m_module;
	}
	
	/////////////////////////// ACCESSORS ///////////////////////////
	
	public Actions getActionsDataSource() throws Exception
	{
		// The Actions source is built and initialized with m_conn only on the first call, which
		// also copies its metric result; later calls only pass on the current credentials.
		if (m_actionDS == null) 
		{
			m_actionDS = new Actions(m_service, m_module);
            m_actionDS.setCredentials(getCredentials());
           	m_actionDS.setTargetName(getTargetName());
			m_actionDS.setTargetType(getTargetType());
			m_actionDS.setLocale(getLocale());
			m_actionDS.setContextPath(getContextPath());
            m_actionDS.setTimestamp(getTimestamp());
			m_actionDS.setParent(this);
			m_actionDS.initialize(m_conn);
			m_metricResult = m_actionDS.getMetricResult();
		}
        else
        {
            m_actionDS.setCredentials(getCredentials());
        }
		return m_actionDS;
	}
	
	public void refreshActions()
	{
        try
        {
            // Any exception from the refresh, the metric copy or refreshChart is swallowed, so a
            // failure leaves the earlier data in place.
            getActionsDataSource().refresh(m_conn);
            m_metricResult = getActionsDataSource().getMetricResult();
            refreshChart();
        }
        catch (Exception e)
        {
            // bail out of action gathering
        }
	}
    
    protected void init(EMConnection conn) throws Exception
    {
        super.init(conn);
        refreshChart();
    }

    protected void refreshChart()
    throws Exception
    {
    	m_ashMetricResult = collectAshMetricResult();
        // Sometimes results aren't ready yet, so retry until they are
		int ntry = 0;
		// At most 100 retries 100 ms apart, so about ten seconds; if the result is still null,
		// setUpPieCharts resets the pie.
		while ((m_ashMetricResult == null) && (ntry++ < 100))
        {
			Thread.sleep(100);
			m_ashMetricResult = collectAshMetricResult();
		}
        setUpPieCharts();
    }

    protected MetricResult collectAshMetricResult() throws Exception
    {
       return DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(),
            "ASH_ROLLUP");
    }
    
    protected void setUpPieCharts()
    {
    	if (m_ashMetricResult != null)
    	{
    		setTopActionsPieChart((AshProcessedData) m_ashMetricResult.getDataObject());
    	}
    	else
    	{	
        	resetTopActionsPieChart();
    	}
    }
   
	protected void initTopActionsPieChart()
	{
		// The flag ensures one TopActionsPie is created and then shared by both the set and the
		// reset paths.
		if (!m_isTopActionsInit)
		{
			m_topActionsPie = new TopActionsPie(this);
			m_isTopActionsInit = true;
		}
	}
	
	protected void setTopActionsPieChart(AshProcessedData data)
	{
	    initTopActionsPieChart();
        DimensionData dimData = data
				.getDimensionData(4);
		AshData[] topActions = filter(dimData
				.getLevelDataForWaitState(0, 2,
						AshSystemLevel.ALL_STATE_INDEX));
		// The pie shows at most getTopCount(0, 2) entries, while m_count, set by filter just
		// above, still covers every matching row.
		m_topActionsPie.setData(prune(topActions, dimData.getTopCount(
				0, 2)), m_count, dimData
				.getTopCount(0, 2));
	}
	
    protected void resetTopActionsPieChart()
    {
        initTopActionsPieChart();
        m_topActionsPie.reset();
    }
	
	public TopActionsPie getTopActionsPie()
	{
		return m_topActionsPie;
	}
	
	protected AshData[] filter(AshData[] ashDatas)
	{
		// Reset first, so a null input leaves the total at zero.
		m_count = 0;
		if (ashDatas == null)
			return null;
		
		Vector tmpVector = new Vector();
		for (int i=0; i<ashDatas.length; i++)
		{
			AshSMAClassData ashUserData = (AshSMAClassData)ashDatas[i];
			
			// The row's service is resolved through ValueResolver with the connection before
			// comparison, while the module is compared as stored; m_count sums only the rows kept.
			if (m_service.equals(ValueResolver.getServiceName(
												ashUserData.getService(), m_conn)) 
				&&	m_module.equals(ashUserData.getModule()))
			{
				tmpVector.add(ashUserData);
				m_count += ashUserData.getCount();
			}
		}
		
		AshSMAClassData[] userResult = new AshSMAClassData[tmpVector.size()];
		tmpVector.copyInto(userResult);
		return userResult;
	}
	
	protected AshData[] prune(AshData[] userData, int validCount)
	{
		// Keeps the first validCount entries, so seven entries with a validCount of 5 give the
		// first five; null or shorter arrays are returned unchanged.
		if (userData == null || userData.length <= validCount)
			return userData;
		
		AshData[] result = new AshData[validCount];
		for (int i=0; i<validCount; i++)
			result[i] = userData[i];
		return result;
	}	
}
