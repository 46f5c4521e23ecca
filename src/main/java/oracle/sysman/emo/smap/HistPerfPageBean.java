/*
 * Backs a historical performance page for a database instance. doGetData loads the sysstat count
 * and block series and the wait-class series for the selected interval into the list fields and
 * the waits chart, and records the page's start and end timestamps. The chart getters then turn
 * those lists into either SVG chart objects or GIF SimpleChartDataSource rows, depending on
 * m_useSVG. The comma-separated getters (heights, stacking, labels, legend columns, data source
 * keys, time click) describe the same charts in one fixed order: host runqueue in repository mode,
 * waits, IO on 10.2 or later, sysstat counts, then sysstat blocks. doGetData must run before the
 * sysstat and IO getters, because they read its lists and timestamps.
 */
package oracle.sysman.emo.smap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.model.OraWaitClass;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// One instance of this class will hold information for several charts

public class HistPerfPageBean extends DBHistoricalObject 
{

    /**
     * Series in a fixed order: logons first, then transactions. Per-transaction mode depends on
     * this order, because it drops the last entry.
     */
    protected ArrayList      m_sysstatCounts       = new ArrayList();
    /**
     * Physical reads first, then redo size divided by db_block_size. Display names for both are
     * kept at the same indexes in m_sysstatBlocksNames.
     */
    protected ArrayList      m_sysstatBlocks       = new ArrayList();
    protected ArrayList      m_waitSeries          = new ArrayList();
    protected ArrayList      m_sysstatCountsNames  = new ArrayList();
    protected ArrayList      m_sysstatBlocksNames  = new ArrayList();
    /**
     * Bound as the target name in the repository query that hasLoad runs before 10.2.
     */
    protected String         m_hostName            = null;
    protected String         m_emdUrl              = null;
    /**
     * Filled from the cpu_count parameter in doGetData. If that step fails, the previous value
     * stays, which is 1 on a new bean.
     */
    protected int            m_cpuCount            = 1;

    /**
     * Taken from the logons series as its second timestamp, which is the first point drawn. The
     * CPU and IO queries and initFromRepository use it as the start of their interval.
     */
    protected Timestamp      m_startTimestamp      = null;
    protected Timestamp      m_endTimestamp        = null;

    //host stuff
    protected ArrayList      m_hostChartRunQueueGIF  = new ArrayList();
    protected ArrayList      m_sysstatSessionsChartGIF = new ArrayList();

    protected int            m_throughputChart;
    /**
     * Holds RATE_PER_SEC or RATE_PER_TRANS. Any other value makes the chart builders fall back to
     * per-second rates.
     */
    protected int            m_rateType;
    protected int            m_hostChartNum;  // may be runqueue or paging
    
    /**
     * Each chart object is created once with this bean and then filled again in place on every
     * getter call, so callers share one mutable instance.
     */
    protected SysstatHistoricChart  m_sysstatChart = new SysstatHistoricChart(this);
    protected SysstatHistoricChart  m_sysstatBlocksChart = new SysstatHistoricChart(this);
    protected HostHistoricChart m_hostChartPaging = new HostHistoricChart(this);
    protected HostHistoricChart m_hostChartRunQueue = new HostHistoricChart(this);
    protected WaitsAreaHistoricChart m_waitsChart = new WaitsAreaHistoricChart(this);
    protected IOHistoricChart m_ioChart = new IOHistoricChart(this);
    
   /* Switches between svg and image charts. */
   public boolean  m_useSVG = true;


    /**
     * Null until hasLoad first runs; after that it holds the cached answer.
     */
    private Boolean  m_hasLoad = null;
    private ConnectionService  m_connSvc;
    
    /**
     * When true, a host runqueue chart is added as the first entry of every comma-separated chart
     * list.
     */
    private boolean m_isRepositoryMode = true;
    
    public void setRepositoryMode(boolean isRepositoryMode)
    {
      m_isRepositoryMode = isRepositoryMode;
    }
    
    /**
     * Builds one height per chart in getDataSrcKey order. In repository mode on 10.2 or later this
     * gives "150,300,150,100,120". Outside repository mode before 10.2 it gives "300,100,120". Any
     * added entry must be mirrored in the other list getters.
     */
    public String getWindowHeight()
    {
      StringBuffer buf = new StringBuffer();

      if (m_isRepositoryMode)
      {
        buf.append("150");
        buf.append(",");
      }
      
      buf.append("300");
      buf.append(",");
      
      if (m_connection.isVersionEqualOrHigher("10.2"))
      {
        buf.append("150");
        buf.append(",");
      }
      buf.append("100,120");
      
      return buf.toString();
    }
    
    /**
     * Only the waits chart and the 10.2 IO chart are stacked. The runqueue, counts and blocks
     * charts are drawn as plain lines.
     */
    public String getStacked()
    {
      StringBuffer buf = new StringBuffer();
      
      if (m_isRepositoryMode)
      {
        buf.append("false");
        buf.append(",");
      }
      
      buf.append("true");
      buf.append(",");
      
      if (m_connection.isVersionEqualOrHigher("10.2"))
      {
        buf.append("true");
        buf.append(",");
      }
      
      buf.append("false,false");
      
      return buf.toString();
    }
    
    /**
     * The trailing "true,false" hides the x labels of the counts chart only, because the blocks
     * chart drawn below it shows them.
     */
    public String getHideXLabels()
    {
      StringBuffer buf = new StringBuffer();
      
      if (m_isRepositoryMode)
      {
        buf.append("false");
        buf.append(",");
      }
      
      buf.append("false");
      buf.append(",");
      
      if (m_connection.isVersionEqualOrHigher("10.2"))
      {
        buf.append("false");
        buf.append(",");
      }
      
      buf.append("true,false");
      
      return buf.toString();
    }
  
    /**
     * The waits chart gets 5 legend columns for its many wait classes; every other chart gets one.
     */
    public String getLegendColumns()
    {
      StringBuffer buf = new StringBuffer();
      
      if (m_isRepositoryMode)
      {
        buf.append("1");
        buf.append(",");
      }
      
      buf.append("5");
      buf.append(",");
      
      if (m_connection.isVersionEqualOrHigher("10.2"))
      {
        buf.append("1");
        buf.append(",");
      }
    
      buf.append("1,1");
       
      return buf.toString();
    
    }
    
    /**
     * Names the data source of each chart. This order sets the meaning of each position in every
     * other comma-separated getter, and the same repository and version conditions must be used
     * there.
     */
    public String getDataSrcKey()
    {
      StringBuffer buf = new StringBuffer();
      
      if (m_isRepositoryMode)
      {
        buf.append("hostHistoricRunqueueChart");
        buf.append(",");
      }
      
      buf.append("waitsHistoricChart");
      buf.append(",");
      
      if (m_connection.isVersionEqualOrHigher("10.2"))
      {
        buf.append("ioHistoricChart");
        buf.append(",");
      }
      
      buf.append("sysstatHistoricChart");
      buf.append(",");
      
      buf.append("sysstatHistoricBlocksChart");
      
      return buf.toString();
    }
    

    /**
     * Only the waits chart reacts to time clicks.
     */
    public String getTimeClick()
    {
      StringBuffer buf = new StringBuffer();

      if (m_isRepositoryMode)
      {
        buf.append("false");
        buf.append(",");
      }
      
      buf.append("true");
      buf.append(",");
      
      if (m_connection.isVersionEqualOrHigher("10.2"))
      {
        buf.append("false");
        buf.append(",");
      }
      
      buf.append("false,false");
      
      return buf.toString();
    }
    
    /**
     * Fills the {0} placeholder of the HOMEPAGE_HEADER message with the target name, in the bean's
     * locale.
     */
    public String getHeader()
    {
      ResourceBundle rb = ResourceBundle.getBundle(
            DBMsg.class.getName(), this.getLocale());
        
      MessageFormat format = new MessageFormat(rb.getString("HOMEPAGE_HEADER"));
 
      String[] messageArgs = new String[1];
      messageArgs[0] = this.getTargetName();
       
      return format.format(messageArgs);
    }
    
    // load the contents of the page
    public void doGetData() throws Exception
    {        
      // Returns without clearing anything, so data from an earlier load stays in place when the
      // bean is uninitialized or the interval is invalid.
      if (!m_isInitialized || !m_isIntervalValid)  return;
             
      try
      {
        
        IntervalDataSeries counts;
        // Clearing first keeps repeated loads from appending a second set of series and names.
        m_sysstatCounts.clear();       
        m_sysstatCountsNames.clear();
        m_sysstatBlocks.clear();
        m_sysstatBlocksNames.clear();
      
        ResourceBundle rb = ResourceBundle.getBundle(DBMsg.class.getName(), this.getLocale());
               
        // load the counts
        try 
        {
     
          // The logons series also provides the page's timestamps below.
          counts = m_oraInstance.getLogons( m_timeInterval.getInterval() );
          m_sysstatCounts.add( counts );
          m_sysstatCounts.add( m_oraInstance.getTransactions( m_timeInterval.getInterval() ) );
                   
          Timestamp[] ts = counts.getTimestamps();
          
          // Index 0 is the start of the first sampling interval, and no rate ends there. The first
          // plotted point is ts[1], the same offset the chart builders use when they pair rate j
          // with timestamp j+1.
          m_startTimestamp = ts[1];
          m_endTimestamp = ts[ts.length - 1];
          // Names are added only after both series loaded, so names and series share indexes. A
          // failure anywhere in this block is logged and the other blocks still run.
          for (int i=0; i<SYSSTAT_COUNTS_NAMES.length; i++)
            m_sysstatCountsNames.add( rb.getString(SYSSTAT_COUNTS_NAMES[i]));
        } 
        catch (Exception ex)
        {
         logStackTrace(ex);
        } 
          
        // load the blocks
        try 
        {
     
          IntervalDataSeries pr = m_oraInstance.getPhysicalReads( m_timeInterval.getInterval() );
          m_sysstatBlocks.add( pr );
          counts = m_oraInstance.getRedoSize( m_timeInterval.getInterval() );
          // db_block_size is read as text for the interval. If it is missing or not numeric, the
          // empty catch below leaves the divisor at 1. For example, a redo value of 16384 with
          // "8192" becomes 2.
          String dbBlkSizeStr = m_oraInstance.getParameterData("db_block_size", m_timeInterval.getInterval());
          double dbBlkSize = 1;
          try
          {
            dbBlkSize = Double.parseDouble(dbBlkSizeStr);
          }
          catch (Exception nfe) {}
          counts = IntervalDataSeries.divideValues( counts, dbBlkSize );
          m_sysstatBlocks.add( counts );
   
          for (int i=0; i<SYSSTAT_BLOCKS_NAMES.length; i++)
            m_sysstatBlocksNames.add( rb.getString(SYSSTAT_BLOCKS_NAMES[i]));
        } 
        catch (Exception ex)
        {
         logStackTrace(ex);
        }     
        
        // load the waits data
        try 
        {
          // Builds the waits chart. cpu_count is read after it, so an exception in the waits setup
          // also skips the cpu_count update.
          setupWaitsData();
          m_cpuCount = m_connection.getDatabaseParameterInt("cpu_count");
        }
        catch (Exception ex)
        {
          logStackTrace(ex);
        }      
      
      } catch (Exception ex)
      {
        // Outer guard for anything outside the three inner blocks, such as resource bundle lookup;
        // the error is only logged.
        logStackTrace(ex);
      }
      
   }
    
 
    public void setConnectionService(ConnectionService connSvc)
    {
      // Must be set before hasLoad runs against a database older than 10.2. That branch takes its
      // private connection from this service.
      m_connSvc = connSvc;
    }

    /** Return true if a 'LOAD' statistic is available for the host; the result is cached.
     * */
    boolean hasLoad()
    {
      // Decided once per bean. A failed query is cached as FALSE just like an empty result, so
      // later calls never retry.
      if (m_hasLoad == null)
      {
        Boolean result = Boolean.FALSE;
        // From 10.2 on, the monitored instance's own v$osstat is checked for a LOAD row. Older
        // versions look for host Load/cpuLoad samples in the repository's raw metric data instead.
        if (m_connection.isVersionEqualOrHigher("10.2"))
        {
          Statement stmt = null;
          ResultSet rset = null;
          try
          {
            stmt = m_connection.createStatement();
            rset = stmt.executeQuery("select * from v$osstat where stat_name = 'LOAD'");
            if (rset.next())
            {
              result = Boolean.TRUE;
            }
          }
          catch(SQLException e)
          {
            if (s_log.isDebugEnabled())
            {
              s_log.debug(e, e);
            }
          }
          finally
          {
            JDBCUtil.close(stmt, rset);
          }
        }
        else
        {
          Connection conn = null;
          PreparedStatement ps = null;
          ResultSet rs = null;
          try
          {
            conn = m_connSvc.getPrivateConnection();
            // Joins target, metric metadata and raw samples for the host. A metric category
            // property of ' ' matches any target value. rownum = 1 stops at one row, because only
            // existence matters.
            ps   = conn.prepareStatement(
              "select "
            + "data.collection_timestamp, "
            + "data.value "
            + "from "
            + "mgmt_targets tgt, "
            + "mgmt_metrics met, "
            + "mgmt_metrics_raw data "
            + "where "
            + "tgt.target_name = ? and "
            + "tgt.target_type = ? and "
            + "tgt.target_type = met.target_type and "
            + "met.metric_name = ? and "
            + "met.metric_column = ? and "
            + "met.metric_guid = data.metric_guid and "
            + "tgt.target_guid = data.target_guid  "
            + " AND met.type_meta_ver = tgt.type_meta_ver  "
            + " AND (met.category_prop_1 = tgt.category_prop_1 OR "
            + "          met.category_prop_1 = ' ')  "
            + " AND (met.category_prop_2 = tgt.category_prop_2 OR "
            + "           met.category_prop_2 = ' ')  "
            + " AND (met.category_prop_3 = tgt.category_prop_3 OR "
            + "           met.category_prop_3 = ' ')  "
            + " AND (met.category_prop_4 = tgt.category_prop_4 OR "
            + "           met.category_prop_4 = ' ')  "
            + " AND (met.category_prop_5 = tgt.category_prop_5 OR "
            + "           met.category_prop_5 = ' ')  "
            + " AND rownum = 1" 
            );
            // The bind order must follow the four placeholders: target name, target type, metric
            // name, metric column.
            int i=1;// bind variable index 
            ps.setString(i++, m_hostName);
            ps.setString(i++, "host");
            ps.setString(i++, "Load");
            ps.setString(i++, "cpuLoad");
            rs = ps.executeQuery();
            if (rs.next())
            {
              result = Boolean.TRUE;
            }
          }
          catch(SQLException e)
          {
            if (s_log.isDebugEnabled())
            {
              s_log.debug(e, e);
            }
          } 
          finally
          {
            // The connection is closed here as well, because it was opened here.
            JDBCUtil.close(conn, ps, rs);
          }
        }
        // Stored even when FALSE, so the null check above marks "not yet checked" and never "no
        // load".
        m_hasLoad = result;
      }
      return m_hasLoad.booleanValue();
    }
    
    public boolean getVersion_gte10_2() {
    	return m_connection.isVersionEqualOrHigher("10.2");
    }
    
    /**
     * Fetches CPU_HIST history for the page's start and end timestamps and passes whether a load
     * statistic exists. Any failure is logged at debug level and an empty Vector is returned, so
     * callers never receive null.
     */
    Vector getHistoricalCpu(){
    	HistoricalDataService svc = m_oraInstance.getHistoricalDataService();
		Vector data = null;
		try{
			data = (Vector)svc.getData("CPU_HIST",
             (hasLoad() ? Boolean.TRUE : Boolean.FALSE),
              m_oraInstance.getDbId(), 
              m_oraInstance.getInstanceNumber(),
              new Interval(m_startTimestamp, m_endTimestamp));		      
		}
		catch(Exception e) {
	          if( s_log.isDebugEnabled() )
	          {
	            s_log.debug(e, e);
	          }
	    }
		return data!=null ? data : new Vector();
    }
    
    public boolean getVersion_gte10() {
    	return m_connection.isVersionEqualOrHigher("10");
    }

    public void initFromRepository(EMConnection conn)
    {
      // Uses the timestamps doGetData recorded, so it gives meaningful intervals only after a
      // successful load.
      DBInstanceInitializer.initialize(this, conn, new Interval(m_startTimestamp, m_endTimestamp) );
    }
    
    /**
     * Slot 0 is reserved for CPU, and wait class i goes into slot i+1, which matches the name
     * order setupWaitsChart builds. A wait class the instance does not return gets an empty series
     * over the interval, so its curve still exists.
     */
    private void setupWaitsData()
    {
      Interval interval = m_timeInterval.getInterval();
      String[] waitClasses = WaitsList.getNonDiscardedWaitClasses(m_connection);
      IntervalDataSeries[] series = new IntervalDataSeries[1 + waitClasses.length];
      for( int i = 0; i < waitClasses.length; i++ )
      {
        OraWaitClass waitClass = m_oraInstance.getWaitClass(waitClasses[i]);
        series[i+1] = waitClass!=null?waitClass.getTotalTime(interval):
                      new IntervalDataSeries(interval);
      }
      try 
      {
        // the first curve is the CPU used, scaled down by 100
        IntervalDataSeries cpu = m_oraInstance.getCpuUsed(m_timeInterval.getInterval());
        // CPU used is divided by 100 so it shares a scale with the wait times. If the lookup
        // throws, slot 0 stays null, which the timestamp and value helpers skip.
        series[0] = IntervalDataSeries.divideValues( cpu , 100 );
      } 
      catch (Exception ex)
      {
        logStackTrace(ex);
      }          
      setupWaitsChart(series);
    }
    
    private void setupWaitsChart(IntervalDataSeries[] series)
    {
      // Values are laid out curve by curve: the point for curve j at position i sits at index j *
      // pointCount + i.
      ArrayList list = new ArrayList();
      ArrayList names = new ArrayList();
      WaitsAreaHistoricChart chart = m_waitsChart;
      int curveCount = series.length;
      List timestamps = _enumerateTimestamps(series);
      int pointCount = timestamps.size();
      chart.setCurveCount(curveCount);
      names.add("CPU Used");
      // The wait classes are fetched again here. The names line up with the series only if this
      // returns the same classes in the same order as in setupWaitsData.
      String[] waitClasses = WaitsList.getNonDiscardedWaitClasses(m_connection);
      for (int i = 0; i < waitClasses.length; i++)
      {
        names.add(waitClasses[i]);
      }
      chart.setNames(names);
      // When isFeatureEnabled(0) is true, the chart is flagged and marker icons are added through
      // DBInstanceInitializer before the values are set.
      boolean swrf = m_connection.isFeatureEnabled(0);
      if(swrf)
      {
        DBInstanceInitializer.addHistoricalAddmIcons(this, m_connection);   
      }
      for (int i = 0; i < pointCount; i++)
      {
        Timestamp tm = (Timestamp) timestamps.get(i);
        list.add(new Long(tm.getTime()));
      }
      chart.setSwrf(swrf);
      chart.setTimes(list);
      list = (ArrayList) _extractValueMatrix(series, timestamps);
      chart.setValues(list);
      // The maximum is the stacked height, meaning the sum over all curves at one time point. For
      // example, CPU 2.0 and two waits of 1.5 and 0.5 give 4.0. With no points the maximum stays
      // -1.
      double maxValue = -1;
      for (int i = 0; i < pointCount; i++)
      {
        double value = 0;
        for (int j = 0; j < curveCount; j++)
        {
          value += ((Double) list.get(j * pointCount + i)).doubleValue();
        }
        if (value > maxValue)
        {
          maxValue = value;
        }
      }
      chart.setMaxValue(maxValue);
      m_waitsChart = chart;
    }
    
    /**
     * Builds one legend link per waits curve in the same order as the chart: CPU Used first, then
     * each wait class. Returns null when no wait classes are available.
     */
    public EmChartImageMapItem[] getWaitLegendItems()
    {
      EmChartImageMapItem[] legendItems = null;
 
      String[] waitClasses = WaitsList.getNonDiscardedWaitClasses(m_connection);
      if(waitClasses == null)
      {
        return null;
      }
      legendItems = new EmChartImageMapItem[1 + waitClasses.length];
      String waitClass = "";
      for(int i=0; i<waitClasses.length+1; i++)
      {
        waitClass = "";
        if(i == 0)
        {
          legendItems[0] = new EmChartImageMapItem(null);
          waitClass = "CPU Used";
        }
        else
        {
          waitClass = waitClasses[i-1];
        }

        // em2go requests get the waiting-sessions page with the historical refresh choice. Other
        // requests get the historical wait-details page for the current interval.
        if(EMServletUtil.isEm2goApp(getBajaContext().getServletRequest()))
        {
        // em2go clients link to the waiting sessions page instead of the wait details page
        legendItems[i] = new EmChartImageMapItem("", LinkingUtil.getWaitingSessionsEm2goURL(getContextPath(), getTargetName(), getTargetType(), waitClass ) + "&refreshChoice=HIST_CUST" );
        }
        else
        {
          legendItems[i] = new EmChartImageMapItem("", LinkingUtil.getWaitDetailsHistoricURL(getContextPath(), getTargetName(), getTargetType(), waitClass, this.getTimeInterval().getInterval()));
        }
      }
      return legendItems;
    }

    public Timestamp getCollectionStartTime()
    {
      return m_startTimestamp;
    }
        
    public Timestamp getCollectionEndTime()
    {
      return m_endTimestamp;
    }
    
    public boolean getUseSVG()
    {
      return m_useSVG;
    }
    
    public void setUseSVG(boolean useSVG)
    {
      m_useSVG = useSVG;
    }
    
    public boolean getNotUseSVG()
    {
      return !m_useSVG;
    }

  
   /**
    * Produces flat {name, date, value} rows, four per sample, for physical and other reads and
    * writes in KB. Only the first value row of each sample is read. Returns null in SVG mode or
    * when the fetch failed.
    */
   public SimpleChartDataSource getIOChartGIF()
    {
     if( getUseSVG())
       return null;
     else {
            HistoricalDataService svc = m_oraInstance.getHistoricalDataService();
            Vector data = null;
            try{
                data = (Vector)svc.getData("IO_HIST",null,
                                 m_oraInstance.getDbId(), 
                                 m_oraInstance.getInstanceNumber(),
                                 new Interval(m_startTimestamp, m_endTimestamp));
            }
            catch(Exception e){
                if( s_log.isDebugEnabled() )
                  s_log.debug(e, e);
            }

            if(data == null) // error getting data 
               return null;
            else{
             ArrayList l = new ArrayList();
             ResourceBundle rb = ResourceBundle.getBundle(
                       DBMsg.class.getName(), this.getLocale());
             for (int i=0; i<data.size(); i++) {
                MetricResult result = (MetricResult) data.elementAt(i);
                ValueRow row = (ValueRow)result.getValueRows().elementAt(0);
                Date date = new Date(result.getComputeTime());
                l.add(new Object[]{rb.getString("PHYS_READS_KB"),date, 
                                    new Float(row.getNumValue("physReadKB"))});
                l.add(new Object[]{rb.getString("OTHER_READS_KB"),date, 
                                    new Float(row.getNumValue("otherReadKB"))});
                l.add(new Object[]{rb.getString("PHYS_WRITES_KB"),date, 
                                    new Float(row.getNumValue("physWriteKB"))});
                l.add(new Object[]{rb.getString("OTHER_WRITES_KB"),date, 
                                    new Float(row.getNumValue("otherWriteKB"))});
    
                }
            // Copies the rows into the two-dimensional array the GIF data source takes, so there
            // are four times as many rows as samples.
            Object[][] cooked = new Object[l.size()][3];
            for (int i=0; i<l.size(); i++) 
                cooked[i] = (Object[])l.get(i);
            return new SimpleChartDataSource(cooked);
          }
        }
      }

    public SimpleChartDataSource getSysstatChartGIF()
    {
      
      if( getUseSVG())
        return null;
      
      // Copies are made so that dropping the transactions series for per-transaction mode does not
      // change the loaded lists.
      ArrayList un = new ArrayList(m_sysstatCounts);
      ArrayList names = new ArrayList(m_sysstatCountsNames);
      if (m_rateType == RATE_PER_TRANS)
      {
        un.remove(un.size() - 1);
        names.remove(names.size() - 1);
      }
      // The row count uses the rate length of the first series, and the fill below indexes by each
      // series' own length, so all series are expected to have equal length. For example, two
      // series with 10 rates give 20 rows, and per-transaction mode gives 10.
      int uSize = ((IntervalDataSeries)un.get(0)).getRates().length;
      Object[][] cooked = new Object[un.size()*uSize][3];
      IntervalDataSeries tns = null;
      for (int i=0; i<un.size(); i++) 
      {
        IntervalDataSeries ids = (IntervalDataSeries) un.get(i);
        double[] values = null;
        try 
        {
          if (m_rateType == RATE_PER_SEC)
          {
            values = _replaceNaNs(ids.getRates());
          }
          else if (m_rateType == RATE_PER_TRANS)
          {
            if (tns == null)
            {
              // The transactions series is fetched lazily, once per call, and reused as the
              // divisor for every series.
              tns = m_oraInstance.getTransactions( m_timeInterval.getInterval() );
            }
            values = _replaceNaNs(ids.getRates(tns));
          }
          else
          {
            values  = _replaceNaNs(ids.getRates());
          }
        } 
        catch (Exception ex)
        {
          logStackTrace(ex);
        }

        Timestamp[] itv = ids.getTimestamps();
        for (int j=0; j<values.length; j++)
        {
          // Rate j covers the interval that ends at timestamp j+1, so the end timestamp labels
          // each point.
          cooked[i*values.length + j] = new Object[]{(String)names.get(i), 
                                                     itv[j+1], 
                                                     new Double( values[j] )};
        }
      }
      return new SimpleChartDataSource(cooked);
    }
  
    public SimpleChartDataSource getSysstatChartBlocksGIF()
    {
      if( getUseSVG())
        return null;
      
      // Same layout as the counts GIF, but both block series are kept in every rate mode.
      int uSize = ((IntervalDataSeries)m_sysstatBlocks.get(0)).getRates().length;
      Object[][] cooked = new Object[m_sysstatBlocks.size()*uSize][3];
      IntervalDataSeries tns = null;
      for (int i=0; i<m_sysstatBlocks.size(); i++) 
      {
        IntervalDataSeries ids = (IntervalDataSeries) m_sysstatBlocks.get(i);
        double[] values = null;
        try 
        { 
          if (m_rateType == RATE_PER_SEC)
          {
            values = _replaceNaNs(ids.getRates());
          }
          else if (m_rateType == RATE_PER_TRANS)
          {
            if (tns == null)
            {
              tns = m_oraInstance.getTransactions( m_timeInterval.getInterval() );
            }
            values = _replaceNaNs(ids.getRates(tns));
          }
          else
          {
            values = _replaceNaNs(ids.getRates());
          }
        } 
        catch( Exception ex ){
           logStackTrace( ex );
        }

        Timestamp[] itv = ids.getTimestamps();
        for (int j=0; j<values.length; j++){
          cooked[i*values.length + j] = new Object[]{(String)m_sysstatBlocksNames.get(i), 
                                                     itv[j+1], 
                                                     new Double( values[j] )};
        }
      }
      return new SimpleChartDataSource(cooked);
    }
 
    public String getSystatYAxisLabels()
    {
      // Any rate type other than per second is labeled per transaction.
      return (m_rateType==RATE_PER_SEC)?
             _getResourceBundle().getString("SP_PER_SECOND"):
             _getResourceBundle().getString("PER_TRANS");
    }
    
    public boolean getShowIOGifChart()
    {
      // Needs loaded data, a 10.2 or later database and GIF mode.
      return getShowData() && m_connection.isVersionEqualOrHigher("10.2") && !getUseSVG();
    }

    public ArrayList getIOColorsBinding()
    {
      return DBInstance.getIOColors();
    }
    
    /* SVG stuff */
    
    public IOHistoricChart getIOChart()
    {
      if(!getShowData())
        return null;
      HistoricalDataService svc = m_oraInstance.getHistoricalDataService();
      Vector data = null;
      try{
          data = (Vector)svc.getData("IO_HIST",null,
                                       m_oraInstance.getDbId(), 
                                       m_oraInstance.getInstanceNumber(),
                                       new Interval(m_startTimestamp, m_endTimestamp));
      }
      catch(Exception e){
                if( s_log.isDebugEnabled() )
                  s_log.debug(e, e);
      }
            
      if(data == null) // error getting data
        return null;
        
      IOHistoricChart chart = m_ioChart;
      ArrayList list = new ArrayList();
      ArrayList values = new ArrayList();
      ArrayList names = new ArrayList();
      
      chart.setChartName(DBInstanceInitializer.CHART_NAME_IO);
      
      chart.setCurveCount(4);
      
      ResourceBundle rb = _getResourceBundle();
      names.add(rb.getString("PHYS_READS_KB"));
      names.add(rb.getString("OTHER_READS_KB"));
      names.add(rb.getString("PHYS_WRITES_KB"));
      names.add(rb.getString("OTHER_WRITES_KB"));

      
      for ( int i=0; i<data.size(); i++)
      {
        MetricResult result = (MetricResult) data.elementAt(i);
        list.add(new Long(result.getComputeTime()));
      }
      
      for ( int i=0; i<data.size(); i++)
      {
        MetricResult result = (MetricResult) data.elementAt(i);
        ValueRow row = (ValueRow)result.getValueRows().elementAt(0);
        float value = row.getNumValue("physReadKB");
        values.add(new Float(value));
      }
      for ( int i=0; i<data.size(); i++)
      {
        MetricResult result = (MetricResult) data.elementAt(i);
        ValueRow row = (ValueRow)result.getValueRows().elementAt(0);
        float value = row.getNumValue("otherReadKB");
        values.add(new Float(value));
      }
      for ( int i=0; i<data.size(); i++)
      {
        MetricResult result = (MetricResult) data.elementAt(i);
        ValueRow row = (ValueRow)result.getValueRows().elementAt(0);
        float value = row.getNumValue("physWriteKB");
        values.add(new Float(value));
      }
      for ( int i=0; i<data.size(); i++)
      {
        MetricResult result = (MetricResult) data.elementAt(i);
        ValueRow row = (ValueRow)result.getValueRows().elementAt(0);
        float value = row.getNumValue("otherWriteKB");
        values.add(new Float(value));
      }

      chart.setNames(names);
      chart.setTimes(list);
      chart.setValues(values);

      return chart;
    }
    
    /**
     * Fills the shared counts chart from copies of the loaded lists, dropping transactions in
     * per-transaction mode. Times start at the second timestamp of the first series, which is
     * where its first rate ends. The maximum is the largest single rate, not a sum, because this
     * chart is not stacked.
     */
    public SysstatHistoricChart getSysstatChart()
    {
      if (!getShowData())
        return null;
      
      SysstatHistoricChart chart = m_sysstatChart;
      ArrayList list = new ArrayList();
      ArrayList values = new ArrayList();
      ArrayList dataSeries = new ArrayList(m_sysstatCounts);
      ArrayList nameList = new ArrayList(m_sysstatCountsNames);

      chart.setChartName(DBInstanceInitializer.CHART_NAME_COUNTS);
      
      if (m_rateType == RATE_PER_TRANS)
      {
        dataSeries.remove(dataSeries.size() - 1);
        nameList.remove(nameList.size() - 1);      
      }

      // The first series sets the time axis for every curve, so the lists must not be empty, which
      // means doGetData has loaded them.
      IntervalDataSeries idsTmp = (IntervalDataSeries)dataSeries.get(0);      
      chart.setCurveCount(dataSeries.size());
      chart.setNames(nameList);      
      Timestamp[] itv = idsTmp.getTimestamps();
      
      for (int i=1; i< itv.length; i++)
        list.add(new Long(itv[i].getTime()));
      
      chart.setTimes(list);

      double maxValue = -1;
      IntervalDataSeries tns = null;
      for (int i=0; i<dataSeries.size(); i++) 
      {
        IntervalDataSeries ids = (IntervalDataSeries) dataSeries.get(i);
        double[] rates = null;
        try 
        {
          
          if (m_rateType == RATE_PER_SEC)
          {
            rates = _replaceNaNs(ids.getRates());
          }
          else if (m_rateType == RATE_PER_TRANS)
          {
            if (tns == null)
            {
              tns = m_oraInstance.getTransactions( m_timeInterval.getInterval() );
            }
            rates = _replaceNaNs(ids.getRates(tns));
          }
          else
          {
            rates = _replaceNaNs(ids.getRates());
          }
        }
        catch(Exception ex)
        {
           logStackTrace(ex);
        }
        
        for (int j=0; j<rates.length; j++)
        {
          values.add(new Double( rates[j]));
          if (rates[j] > maxValue)
          {
            maxValue = rates[j];
          }
        }
      }

      chart.setValues(values);
      chart.setMaxValue(maxValue);
      return chart;
    }
    
    
    /**
     * Fills the blocks chart the same way as the counts chart, but keeps both series in every rate
     * mode.
     */
    public SysstatHistoricChart getSysstatBlocksChart()
    {
      if (!getShowData())
        return null;
 
      SysstatHistoricChart chart = m_sysstatBlocksChart;
      ArrayList list = new ArrayList();
      ArrayList values = new ArrayList();
      ArrayList dataSeries = new ArrayList(m_sysstatBlocks);
      ArrayList nameList = new ArrayList(m_sysstatBlocksNames);

      chart.setChartName(DBInstanceInitializer.CHART_NAME_BLOCKS);
      
      IntervalDataSeries idsTmp = (IntervalDataSeries)dataSeries.get(0);      
      chart.setCurveCount(dataSeries.size());
      chart.setNames(nameList);      
      Timestamp[] itv = idsTmp.getTimestamps();
      for (int i=1; i< itv.length; i++)
        list.add(new Long(itv[i].getTime()));
      chart.setTimes(list);
      
      double maxValue = -1;
      IntervalDataSeries tns = null;
      for (int i=0; i<dataSeries.size(); i++) 
      {
        IntervalDataSeries ids = (IntervalDataSeries) dataSeries.get(i);
        double[] rates = null;
        try 
        {
          
          if (m_rateType == RATE_PER_SEC)
          {
            rates = _replaceNaNs(ids.getRates());
          }
          else if (m_rateType == RATE_PER_TRANS)
          {
            if (tns == null)
            {
              tns = m_oraInstance.getTransactions( m_timeInterval.getInterval() );
            }
            rates = _replaceNaNs(ids.getRates(tns));
          }
          else
          {
            rates = _replaceNaNs(ids.getRates());
          }
        }
        catch(Exception ex)
        {
           logStackTrace(ex);
        }
        
        for (int j=0; j<rates.length; j++)
        {
          values.add(new Double( rates[j]));
          if (rates[j] > maxValue)
          {
            maxValue = rates[j];
          }
        }
      }

      chart.setValues(values);
      chart.setMaxValue(maxValue);
      return chart;
    }
    
    public WaitsAreaHistoricChart getHistoricWaitsChart()
    {
      return m_waitsChart;
    }
    
    public SimpleChartDataSource getHistoricHostRunqueueChartGIF()
    {
      // Returns whatever rows are in m_hostChartRunQueueGIF; an empty list gives an empty data
      // source.
      Object[][] cooked = new Object[m_hostChartRunQueueGIF.size()][3];
      ArrayList l = m_hostChartRunQueueGIF;
      for (int i=0; i<l.size(); i++) 
        cooked[i] = (Object[])l.get(i);
      return new SimpleChartDataSource(cooked);
    }  

    public HostHistoricChart getHostHistoricRunqueueChart()
    {
      return m_hostChartRunQueue;
    }
    
    public HostHistoricChart getHostHistoricPagingChart()
    {
      return m_hostChartPaging;
    }
    
    /* end of svg stuff */
    static final public int RATE_PER_SEC = 0;
    static final public int RATE_PER_TRANS = 1;
    static final public int RATE_PER_ACT_USER = 2;
    
    public int getRateType()
    {
      return m_rateType;
    }
    
    public void setRateType(int rate)
    {
      m_rateType = rate;
    }
    
    public Boolean getTransSelected()
    { 
      // Returned as a Boolean object for bindings that expect one.
      return (m_rateType==RATE_PER_TRANS)?Boolean.TRUE:Boolean.FALSE;
    }
    
    /**
     * Offers only per-second and per-transaction options. Each option's onclick resubmits the form
     * with event doLoad, pageNum 2 and the option's rateType, and the option matching m_rateType
     * is marked selected.
     */
    public ArrayList getRateTypesList()
    {
      ArrayList dropDownOptions = new ArrayList();
      
      ResourceBundle rb = ResourceBundle.getBundle(
            DBMsg.class.getName(), this.getLocale());
      
      HashMap softParseOpt = new HashMap();
      softParseOpt.put("text",rb.getString("SP_PER_SECOND"));
      softParseOpt.put("val","0");
      softParseOpt.put("selected",(m_rateType==0)?Boolean.TRUE:Boolean.FALSE);
      softParseOpt.put("onclick","submitForm('foo', true, {'event':'doLoad','pageNum':'2','rateType':'0'})");
      dropDownOptions.add(softParseOpt);
      
      HashMap logonsOpt = new HashMap();
      logonsOpt.put("text",rb.getString("SP_PER_TRANSACTION"));
      logonsOpt.put("val","1");
      logonsOpt.put("selected",(m_rateType==1)?Boolean.TRUE:Boolean.FALSE);
      logonsOpt.put("onclick","submitForm('foo', true, {'event':'doLoad','pageNum':'2','rateType':'1'})");
      dropDownOptions.add(logonsOpt);
      
      return dropDownOptions;
    }
   
  ////////////////////////////////////////////////////////////////////////
  //
  //    - - - - - - - - - - - - - - - - - - - - - - - -- private methods
  //
  ////////////////////////////////////////////////////////////////////////
  //
  private int _getWaitIndex(String wait,EMConnection conn)
  {
    // Maps the wait to its class and returns that class's position among the non-discarded
    // classes, or -1 when the class is discarded. The lookup table is built lazily on first use.
    String klass = WaitsList.getWaitClass(wait,conn);
    if(m_waitIndexHash == null)
    {
      //create the hash
      _initWaitIndexHash(conn);
    }
    Integer i = (Integer)m_waitIndexHash.get(klass);
    if(i == null)
    {// return -1, if this wait has been discarded
      return -1;
    }
    else 
    {
      return i.intValue();
    }
  }

  private void _initWaitIndexHash(EMConnection conn)
  {
    // Each class's value is its position in the non-discarded list for this connection. The table
    // is built once and not refreshed.
    String[] waits = WaitsList.getNonDiscardedWaitClasses(conn);
    m_waitIndexHash = new HashMap(waits.length);
    for(int i=0; i<waits.length; i++)
    {
      m_waitIndexHash.put(waits[i], new Integer(i));
    }
  }
  
  // collects the sorted, distinct timestamps of all series, dropping the first one
  private List _enumerateTimestamps(IntervalDataSeries[] series)
  { 
    int sc = series.length;
    // The TreeSet sorts and removes duplicates across series. For example, series {t0,t1,t2} and
    // {t1,t2,t3} give t1,t2,t3 once t0 is dropped. The set must not be empty, because
    // TreeSet.first throws NoSuchElementException then.
    TreeSet timestamps = new TreeSet();
    for(int i=0; i<sc; i++)
    {
      Timestamp[] tmp = null;
      tmp = (series[i] == null) ? null : series[i].getTimestamps(); 
      if(tmp != null)
      {
        for (Timestamp t : tmp)
          timestamps.add(t);
      }
    }
    // The earliest timestamp only starts the first interval and no rate ends on it, so it is
    // dropped to keep one time per rate.
    timestamps.remove(timestamps.first());
    return new ArrayList(timestamps);
  }
  
  // builds one row of rates per series, aligned to the given timestamps;
  // a series might not start exactly at the first timestamp of the chart
  private List _extractValueMatrix(IntervalDataSeries[] series, List timestamps)
  {
    int sc = series.length;
    int pointCount = timestamps.size();
    // The result holds sc * pointCount values laid out series by series, which is the layout
    // setupWaitsChart indexes.
    ArrayList list = new ArrayList(sc * pointCount);
    double[] rates = new double[pointCount];
    for (int i = 0; i < sc; i++) 
    {
      //set all the values to NaN
      for(int p=0; p<pointCount; p++)
      {
        // The reused array is refilled with NaN for each series, so no value from the previous
        // series carries over.
        rates[p] = Double.NaN;
      }
      IntervalDataSeries ids = series[i];
      if (ids != null && ids.isEmpty() == false)
      {
        Timestamp[] itv = ids.getTimestamps();
        double[] r = ids.getRates();
        // Timestamp j (j ≥ 1) ends rate j-1. The search starts at k = j-1 because the merged list
        // already lacks the first start time, so the timestamp cannot sit earlier. For example,
        // with merged [t1,t2,t3] and a series with timestamps [t1,t2,t3] and rates [b1,b2], t2
        // lands at k=1 and t3 at k=2, and slot 0 stays NaN.
        for (int j = 1, length = itv.length; j < length; j++)
        {
          for (int k = j - 1; k < pointCount; k++)
          {
            if(itv[j].equals(timestamps.get(k)))
            {
              rates[k] = r[j-1];
              break;
            }
          }
        }
      }
      // Slots this series never filled, and NaN rates, pass through _replaceNaNs before being
      // stored.
      rates = _replaceNaNs(rates);
      for (int j = 0; j < pointCount; j++)
        list.add(new Double(rates[j]));
    }
    return list;  
  }

  final static public int THROUGHPUT_CHART_COUNTS = 0;
  final static public int THROUGHPUT_CHART_BLOCKS = 1;

  final static public int HOST_CHART_RUNQUEUE = 0;
  final static public int HOST_CHART_PAGING = 1; 
 
  private ResourceBundle _getResourceBundle()
  {
    return ResourceBundle.getBundle(DBMsg.class.getName(), this.getLocale());
  }

  /**
   * Writes the full stack trace as one error-level log entry. Unlike the debug logging elsewhere,
   * this happens whatever the debug setting is.
   */
  private static final void logStackTrace( Throwable t )
  {
    StringWriter sw = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(sw));
    s_log.error( sw.toString() );
  }
    
   /**
    * Wait class name to index, built by _initWaitIndexHash and null until then.
    */
   private HashMap  m_waitIndexHash;
   // counts types are hardcoded
   public static String[] SYSSTAT_COUNTS_NAMES = { "SP_LP_LOGONS", "SP_LP_TRANSACTIONS" };
   /**
    * Resource keys in the order of the physical reads and redo series in m_sysstatBlocks.
    */
   public static String[] SYSSTAT_BLOCKS_NAMES = { "SP_LP_PHYS_READS_KB", "SP_LP_REDO_SIZE_KB" };
   /**
    * Log category shared by every instance of this bean.
    */
   private static Category s_log = Category.getInstance("em.db.perf.sitemap");
}
