/*
 * Builds the data sources for two RAC home page charts from the metric fields of a RacDB. One is
 * an active sessions bar split into CPU, user I/O and other wait; the other is a host CPU bar
 * split into this database and the rest. All the work happens in the constructor, which fills the
 * chart and image map data sources and the link strings that the getters then return, and a chart
 * whose inputs are marked missing gets empty data sources. The width getters repeat the
 * constructor's tests, so each chart is sized to match whether it has data.
 */
package oracle.sysman.emo.rac;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;

public class RacPerfChart
{
        // constants for indexing the column values
	private static final int _VALUE = 0;
	private static final int _MSGID = 1;
	private static final int _COLOR = 2;
	private static final int _URL = 3;

    private RacDB m_racdb = null;
    private ResourceBundle m_rb;

    private SimpleChartDataSource          m_actSessDS = null;
    private EmChartImageMapDataSource      m_actSessImageMapDS = null;
    private SimpleChartDataSource          m_hostCPUDS = null;            
    private EmChartImageMapDataSource      m_hostCPUImageMapDS = null;

    private String m_runQueueLink   = "";
    private String m_activeSessLink = "";
    private String m_activeSessMaxValue = "1";
    private String m_userIOLink     = ""; 


    /**
       RacPerfChart - 
       The JSP file passes in the RacPerfChart() constructor the
       information it needs to build the data sources for the RAC Home page charts
    */	
    public RacPerfChart( RacDB racdb, PageInfo pageInfo )
    {
		this.m_racdb = racdb;
                // The DBMsg bundle class is loaded on first use into the static dbMsgClass, and
                // labels use the database locale; racdb and pageInfo must be non-null, since both
                // are used on every path.
                m_rb = ResourceBundle.getBundle( (dbMsgClass == null ? dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), m_racdb.getLocale() );

		// Negative values mark missing data: the chart is left empty only when all three are
		// negative, and otherwise each negative or zero value is drawn as 0.
		if(m_racdb.m_userCpuTime < 0 && m_racdb.m_userioWait < 0 && m_racdb.m_otherWait < 0)
		{
			m_actSessDS = new SimpleChartDataSource( new String[][]{});
			m_actSessImageMapDS = new EmChartImageMapDataSource( new EmChartImageMapItem[][]{} );
		} else {
			double cpuTime     = m_racdb.m_userCpuTime;
			if (cpuTime <= 0) cpuTime = 0;
			double ioTime      = m_racdb.m_userioWait; 
			if (ioTime <= 0) ioTime = 0;
			double waitTime    = m_racdb.m_otherWait;
			if (waitTime <= 0) waitTime = 0;
			Object[][] actSessData =
				{
					{ "sessions",
					  new Double(cpuTime),
					  new Double(ioTime),
					  new Double(waitTime)
					}
				};
			m_actSessDS = new SimpleChartDataSource( actSessData );
			// The axis maximum is the larger of m_maxCpu and the session total: with 1.5, 0.5 and
			// 1.0 the total is 3.0, so an m_maxCpu of 4 gives "4" and one of 2 gives "3.0".
			double maxval = cpuTime + ioTime + waitTime;
                        m_activeSessMaxValue = m_racdb.m_maxCpu > maxval ? Integer.toString(m_racdb.m_maxCpu): Double.toString( maxval );
			// Legend text starts with the value from getStringForValue, so a CPU value of 1.5
			// reads "(1.50) " followed by the CPU_TOOLTIP text.
			EmChartImageMapItem legendItemsActSess[] =
				{
					new EmChartImageMapItem(getStringForValue(cpuTime)+ m_rb.getString ( "CPU_TOOLTIP" ), getDBPerfLink( pageInfo, m_racdb ) ),
					new EmChartImageMapItem(getStringForValue(ioTime)+ m_rb.getString ( "IO_TOOLTIP" ),  getDBPerfLink( pageInfo, m_racdb ) ),
					new EmChartImageMapItem(getStringForValue(waitTime) +m_rb.getString ( "WAIT_TOOLTIP" ),  getDBPerfLink( pageInfo, m_racdb ) )
				};
			// A single row of three items, in the same order as the CPU, I/O and wait values in
			// actSessData, so that each bar segment gets its own label and every one links to the
			// database performance page.
			EmChartImageMapItem actSessMapItems[][] =
				{
					{
						new EmChartImageMapItem( m_rb.getString ( "USING_CPU" ),
												 getDBPerfLink( pageInfo, m_racdb ) ),
						new EmChartImageMapItem( m_rb.getString ( "IO_HDR" ),
												 getDBPerfLink( pageInfo, m_racdb ) ),
						new EmChartImageMapItem( m_rb.getString ( "WAIT_HDR" ),
												 getDBPerfLink( pageInfo, m_racdb ) )
					} // end of 'actSessMapItems' array init
				};
			
			m_actSessImageMapDS = new EmChartImageMapDataSource( actSessMapItems );
			m_actSessImageMapDS.setLegendItems( legendItemsActSess);
		}	
		
		// These links, and m_runQueueLink below, all hold the same database performance URL, and
		// they are set even when the charts are empty.
		m_activeSessLink = getDBPerfLink( pageInfo, m_racdb );

		m_userIOLink = getDBPerfLink( pageInfo, m_racdb );
		
		// If either value is negative there is no host data; getHostChartWidth uses the same test.
		if((m_racdb.m_actInstCPU < 0) || (m_racdb.m_cpuUsagePct < 0) )
		{
			m_hostCPUDS = new SimpleChartDataSource( new String[][]{});
			m_hostCPUImageMapDS = new EmChartImageMapDataSource( new EmChartImageMapItem[][]{} );
		} else {
			double actInsCPU   = m_racdb.m_actInstCPU;
			if (actInsCPU <= 0) actInsCPU = 0;
			// The other share is the total host CPU minus this database's share, floored at 0: a
			// usage of 70 with 45 for the database gives 25, while 80 against 70 gives 0.
			double others = m_racdb.m_cpuUsagePct - actInsCPU;
			if (others <= 0) others = 0;
			String racdbName = racdb.m_dbName;
			Object[][] hostCPUData =
				{
					{ racdbName, // label
						  new Double(actInsCPU), // % value
						  new Double(others), // % value
					}
				};
			m_hostCPUDS = new SimpleChartDataSource( hostCPUData );

			// This is null when the database has no cluster name, which leaves the other segment
			// and its legend item with a null destination.
			String clusterURL = getClusterPerfLink( pageInfo, m_racdb );
			String dbLink     = getDBPerfLink( pageInfo, m_racdb );

                    // The legend items and the single row of bar items carry the same labels and
                    // links, in the order of the values in hostCPUData.
                    EmChartImageMapItem hostCPUMapItems[] =
                        {
                             new EmChartImageMapItem( racdbName, dbLink) ,
                             new EmChartImageMapItem(m_rb.getString ( "OTHER" ),  clusterURL)
	                };

                       EmChartImageMapItem hostCPUMapItems2[][] =
                        {
                            {
                                new EmChartImageMapItem( racdbName,  dbLink ),
                                new EmChartImageMapItem( m_rb.getString ( "OTHER" ),  clusterURL )
                            } // end of 'hostCPUMapItems2' array init
                        };

                    m_hostCPUImageMapDS = new EmChartImageMapDataSource( hostCPUMapItems2);
                    m_hostCPUImageMapDS.setLegendItems(hostCPUMapItems);
		}	

		m_runQueueLink = getDBPerfLink( pageInfo, m_racdb );  
    } // RacPerfChart()


    /**
     * Points to the RAC site map with pageNum 2 and the doLoad event for the rac_database target,
     * under the request's context path.
     */
    private String getDBPerfLink( PageInfo pageInfo, RacDB racdb )
    {
    	HttpServletRequest request = pageInfo.getServletRequest();
    	Hashtable h = new Hashtable();

    	h.put( "pageNum", "2" );
    	h.put( "target", racdb.getTargetName() );
    	h.put( "type", "rac_database" );
    	h.put( "event", "doLoad" );

    	String url =
    		URLUtil.getURL(request.getContextPath() + "/console/rac/racSitemap", h);

    	return url;

    } // getDBPerfLink()

    
    private String getClusterPerfLink( PageInfo pageInfo, RacDB racdb )
    {
                
        // A database with no cluster name gets no cluster link.
        if ( racdb.getClusterName() == null ) 
		return null;

        HttpServletRequest request = pageInfo.getServletRequest();
    	Hashtable h = new Hashtable();

    	h.put( "pageNum", "2" );
    	h.put( "target", racdb.getClusterName() );
    	h.put( "type", "cluster" );
    	h.put( "event", "doLoad" );

    	String url =
    		URLUtil.getURL(request.getContextPath() + "/console/rac/cluster/racClusterSitemap", h);

    	return url;
    } // getClusterPerfLink()


	/**
	 * Getter for property m_actSessDS.
	 */
    public SimpleChartDataSource getActSessDataSource()
    {
    	return m_actSessDS;
    }


	/**
	 * Getter for property m_actSessImageMapDS.
	 */
	public EmChartImageMapDataSource getActSessImageMap()
	{
		return m_actSessImageMapDS;
	}


	/**
	 * Getter for property m_hostCPUDS.
	 */
    public SimpleChartDataSource getHostCPUDataSource()
    {
    	return m_hostCPUDS;
    }


	/**
	 * Getter for property m_hostCPUImageMapDS.
	 */
	public EmChartImageMapDataSource getHostCPUImageMap()
	{
		return m_hostCPUImageMapDS;
	}

    public String getActiveSessMaxValue()
    {
        return m_activeSessMaxValue;
    }


	// width of the host CPU chart: narrower when there is data to show
	public String getHostChartWidth()
	{
		// Repeats the constructor's host CPU test, so the wide empty chart matches the empty data
		// sources.
		if((m_racdb.m_actInstCPU < 0) || (m_racdb.m_cpuUsagePct < 0) ) {
			return "200";
		} else {
			return "90";
		}
	}
	

	// width of the active sessions chart: wider when there is no data
	// or when any value exceeds 100
	public String getWaitsChartWidth()
	{
		// Checks the raw fields, not the values floored at 0, so the empty case matches the
		// constructor; a value above 100 in any of the three also gives the wide chart.
		if(m_racdb.m_userCpuTime < 0 && m_racdb.m_userioWait < 0 && m_racdb.m_otherWait < 0)
		{
			return "200";
		} else {
		    if ((m_racdb.m_userCpuTime > 100) ||
			(m_racdb.m_userioWait > 100) ||
			(m_racdb.m_otherWait > 100)      )
		    {
			return "200";
		    }
		    else
		    {
			return "100";
		    }
		}

	}
	

	public String getActiveSessLink()
	{
		return m_activeSessLink;
	}


	public String getRunQueueLink()
	{
		return m_runQueueLink;
	}

	public String getUserIOLink()
	{
		return m_userIOLink;
	}

	// returns the database name of the RAC database
    public String getDbName()
    {
		return m_racdb.m_dbName;
    }


    public String getCpuColor()
    {
		String color = PerfColorUtil.getRGBValue( PerfColorUtil.CPU_COLOR );
		return color;
    }


    public String getWaitColor()
    { 
		String color = PerfColorUtil.getRGBValue( PerfColorUtil.getWaitColor() );
        return color;
    }

	public String getUserIOColor()
	{
		String color =
			PerfColorUtil.getRGBValue( PerfColorUtil.USERIO_COLOR );
		return color;
	}

	public String getSecondaryCpuColor()
	{
		String color =
			PerfColorUtil.getRGBValue( PerfColorUtil.SECONDARY_CPU_COLOR );
		return color;
	}

	
        // formats the value as "(n.nn) " using the locale of the database
        private String getStringForValue(double value) {
                StringBuffer buf = new StringBuffer();
                DecimalFormat fmt;
                // The number format of the database locale supplies the separators, and the
                // pattern fixes two decimals: 0.5 gives "(0.50) ", or "(0,50) " in a locale that
                // uses a decimal comma.
                fmt = (DecimalFormat)DecimalFormat.getNumberInstance(m_racdb.getLocale());
                fmt.applyPattern("#0.00");
                buf.append("(");
               buf.append(fmt.format(value));
                buf.append(") ");
                return buf.toString();
        } 

    static Class dbMsgClass;
    /**
     * A missing bundle class is rethrown as NoClassDefFoundError.
     */
    static Class loadClass( final String fName )
    {
        try
        {
            return Class.forName( fName );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

} // class RacPerfChart
