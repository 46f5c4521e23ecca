/*
 * Collects Data Guard metrics for a primary database and its standbys and shapes them into
 * per-chart values, labels and detail links for a page. initSetup splits the configuration's
 * database list into standbys. updateData then lays out one redo-rate chart for the primary plus a
 * lag chart and an apply-rate chart for each standby, and calls getMetrics to fill them.
 * getMetrics queries metric clients for status, standby performance and primary performance data,
 * and queries each physical standby's database for its active apply rate. Each value reaches its
 * chart through getChartTarget. The indexed getters read the chart list by position, so they
 * depend on updateData having run first.
 */
package oracle.sysman.db.dg;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class is used to collect all the metrics required for charts.
 */
public class ChartMetrics extends ChartBean 
{

   /** The primary DB connection  */     
   EMConnection primaryConn = null;

   // Test application data 

   /**  Currnet tran count */
   public int curTestData = 0;

   /** Current Previous Tran count */
   public int prevTestData = 0;

   /** Updates this value for use by all standbys */
   public int tps = 0;    
 
   /**
    * Latest primary redo rate as rounded integer text, filled by getPrimaryData from column 1 of
    * the primary performance metric; a null column becomes the no-data text.
    */
   public String primaryRedoRate = "";
   
   /** Config Status */
   public String configStatus    = "";

   /** Config status dest */
   public String configStatusDest= "";

   /** Last Update Time */
   public String lastUpdateTime = "";
   
   /** Loc stby apply rate SQL */
   private static String activeRateSQL = "select sofar,units from v$recovery_progress "
         + "where item='Active Apply Rate' and "
         + " start_time=(select max(start_time) from v$recovery_progress)" ;
 
   /**
    * Query for a logical standby's processed redo byte count together with the apply coordinator's
    * idle time.
    */
   private static String activeRateLogicalSQL = "select t.value, c.ELAPSED_IDLE_TIME "
         + "from v$streams_apply_coordinator c, v$logmnr_stats t "
         + "where t.name='bytes of redo processed'";
   
   private String m_displayName;

   /******************* Inner class for Chart Data **********************/

   /**
    * For every dataguard metric that needs to be charted, an instance of this
    * class can be used.
    */

   private class ChartTarget 
   {
      /* The type of chart */
      public int chartType;
 
      public int metricNum;

      /** Target name to collect data for and build up key */
      public String targetName;

      /** Target Type */
      public String targetType;

      /** metricID Metric Id */
      public String metricID;

      /** destination URL */      
      public String destination;

      /** destination URL */      
      public String destination2;

      /** Display label Metric display label*/
      public String displayLabel;

      /** Second display label */
      public String displayLabel2;   

      /** Current display label*/
      public String curDisplayLabel;

      /** Current display 2 label */
      public String curDisplayLabel2;

      /** Column1 name */
      public String columnName;

      /** Column2 name */      
      public String columnName2;

      /** Latest metric value */
      public String metricValue;

      /** Second value for multi-column*/
      public String metricValue2;      

      /**Metric Chart title */
      public String title;

      /**Metric Chart units */    
      public String units;

      /**Metric Chart description */    
      public String desc;

      /**Multi column charts */        
      public boolean isMC = false;

      public LogStatusEntry logStatus;

      /**
       * Copies the chart's identity and labels, decides whether it has a second series, picks its
       * units and builds its metric detail links.
       */
      public ChartTarget(PageInfo pi, int chartType, String targetName,String targetType,
            String metricID,  String displayLabel, String columnName, 
            String displayLabel2, String columnName2,String title) 
      {
         this.targetName    = targetName;
         this.chartType     = chartType;
         this.targetType    = targetType;
         this.metricID      = metricID;
         this.displayLabel  = displayLabel;
         this.columnName    = columnName;
         this.displayLabel2 = displayLabel2;
         this.columnName2   = columnName2;

         this.title        = title;

         // if col 2 != null, then MC chart
         if(columnName2 !=null)
            isMC  = true;

         // Every chart starts with the generic info text and units; lag and potential data loss
         // columns switch the units to seconds below.
         desc = m_DGBundle.getString("INFO");
         units = m_DGBundle.getString("UNITS");

         // columnName must be non-null here; every addChart case passes one.
         if(columnName.equals("dg_lag") || columnName.equals("dg_pdl"))
         {
            units = m_DGBundle.getString("SECONDS");
         }

         // Detail links are built once at construction from the metric and column; the second link
         // exists only for multi-column charts.
         destination = ChartMetrics.this.getMetricDetailDest(pi,metricID, columnName,
               null, this.targetName,this.targetType );
         if(isMC)
            destination2 = ChartMetrics.this.getMetricDetailDest(pi,metricID,columnName2,
               null, this.targetName,this.targetType );

      }

      /**
       * Sets the current value and display label; time values are converted to readable units.
       * @param curMetric The current Metric attribute, i.e. "Lag"
       * @param curValue The current value
       */
      public void setCurrMetricValue(String curMetric, String curValue, String colName) 
      {
         // rates are shown as they are, times are converted
         if ((chartType == ChartMetrics.REDO_RATE) || (chartType == ChartMetrics.APPLY_RATE)) 
         {
            // Empty or missing rates become the no-data text rather than a number, so the chart
            // still shows a label.
            if ((curValue == null) || (curValue.equals(""))) 
            {
               curValue = m_DGBundle.getString("CHART_NO_DATA");
            }
            // The physical standby active apply rate arrives under the column name activeRate and
            // fills the second series; any other rate, such as dg_redo_rate_KB, fills the first
            // and gets the rate units suffix.
            if (colName.equals("activeRate")) 
            {
               metricValue2 = curValue;
               curDisplayLabel2 = curMetric;
            }
            else 
            {
               metricValue = curValue;
               curDisplayLabel = curMetric + m_DGBundle.getString("FUNITS");
            }
         }
         else 
         {
            // Lag and potential data loss values are times in seconds and go through convertTime,
            // which needs numeric text; non-numeric text throws NumberFormatException from
            // Double.valueOf.
            convertTime(curMetric, curValue, colName);            
         }
      }
      /**
       * Rounds the seconds value and picks a unit: above 7200 it shows hours, above MAX_UI_SECONDS
       * minutes, otherwise seconds, each to one decimal place. For example 9000 gives 2.5 hours,
       * 150 gives 2.5 minutes, 7200 gives 120.0 minutes and 90 gives 90.0 seconds.
       */
      public void convertTime(String curMetric, String curValue, String colName) 
      {  
         int nSeconds = (int)Math.rint(Double.valueOf(curValue).doubleValue());
         double retVal = nSeconds;
         String units = ChartMetrics.this.m_DGBundle.getString("SECONDS");
         if (nSeconds > 7200) 
         {             
            // Rounding the value times ten and dividing by ten keeps one decimal: 9000/3600 is
            // 2.5, times ten is 25, so the result is 2.5.
            retVal = ((Math.rint((nSeconds/3600.0)*10.0)/10.0));
            units =  ChartMetrics.this.m_DGBundle.getString("HOURS");
         }
         else if (nSeconds > ChartMetrics.this.MAX_UI_SECONDS) 
         {
            retVal = ((Math.rint((nSeconds/60.0)*10.0)/10.0));
            units =  ChartMetrics.this.m_DGBundle.getString("MINUTES");
         }

         // Double.toString always gives at least one decimal, so whole values display as, for
         // example, 90.0.
         String convertedValue = new Double(retVal).toString();        

         // dg_lag fills the second series of the lag chart; dg_pdl, or any other column, fills the
         // first.
         if (colName.equals("dg_lag")) 
         {
            metricValue2 = convertedValue;
            curDisplayLabel2 = curMetric + " (" + units + ")";
         }
         else 
         {
            metricValue = convertedValue;
            curDisplayLabel = curMetric + " (" + units + ")";
         }
      }
   } // End inner class ChartTarget

   /**
    *This is the maximum amount of time(in seconds) that the longest metric can display in 
    *UI units. If exceeded, it goes to the next largest.
    */   
   public static final int MAX_UI_SECONDS = 120; 

   /**
    * Chart type codes stored in ChartTarget.chartType and matched by addChart, getChartTarget and
    * LogStatusEntry.getMetricCol.
    */
   public static final int REDO_RATE = 0;
   public static final int APPLY_RATE= 1;      

   /**
    * Time-based chart types; their values go through convertTime rather than being shown as raw
    * rates.
    */
   public static final int LAG_CHART = 2;
   public static final int FOT_CHART = 3;
      
   /**
    * Grid layout figures set by updateData and read by the page through the getters.
    */
   int numRows  = 0;
   int numCols  = 0;
   int numMaxCharts =0;
   public int numStandbys =0;

   /**
    * Charts in display order: index 0 is the primary redo rate, then for standby i the lag chart
    * at 2i+1 and the apply rate chart at 2i+2.
    */
   Vector chartTargets; ///< List of chart targets
   /**
    * Non-primary databases from the configuration, filled by initSetup; null until initSetup runs
    * with a discovered configuration.
    */
   Vector standbyList;
   DBInfo primaryDB;

   /**
    * Defaults; updateData overwrites both before publishing them as request attributes.
    */
   int chartWidth = 300; ///< width of each chart
   int chartHeight = 200;///< height of each chart

   /**
    * Takes the page context from the configuration bean; initSetup and updateData must still run
    * before chart data is available.
    */
   public ChartMetrics(ConfigBean configBean) 
   {
      super(configBean);
      m_pageInfo = m_configBean.getPageInfo();
   }

   public void resetBeanInfo() 
   {

   }

   public String getConfigStatus() 
   {
      return configStatus;
   }

   public String getLastUpdateTime() 
   {
      return lastUpdateTime;
   }
   public String getPrimaryRedoRate() 
   {
      return primaryRedoRate;
   }   
   public String getPrimaryName() 
   {
      // Reads the name from the current configuration on each call rather than from a cached
      // field.
      return m_configInfo.getPrimary().getName();
   }
   
   /** Returns the number of transaction per Second for gauge & display */
   public String getTransactionsPerSecond() 
   {
      // tps is recomputed by updateTestData only while the test is running.
      return new Integer(tps).toString();
   }
   
   /**
    * Returns the icon for the configuration status.
    */ 
    public String getConfigStatusIcon() 
    {
       // The icon follows the first word of the status stored by getStatusData.
       return StandbyUtil.getStatusIcon(m_pageInfo, configStatus, m_configBean.getBundle());
    }  
    public String getConfigStatusDest() 
    {
       return configStatusDest;
    }  
    
   public void setPageInfo(PageInfo pageInfo) 
   {
        m_pageInfo = pageInfo;
   }
   
   
   /**
    * getters to chart data  
    */
   public String getCurrentMetric(int i)        
   {
      // Each indexed getter reads the chart at position i in the list built by updateData; i must
      // be below getMaxCharts and the list must exist, or the Vector access throws.
      return ((ChartTarget)chartTargets.elementAt(i)).metricValue;
   }          
   public String getCurrentMetric2(int i)       
   {
      // Second series value, set only for lag charts and physical standby apply rate charts; null
      // otherwise.
      return ((ChartTarget)chartTargets.elementAt(i)).metricValue2;
   }      
   public String getCurrentMetricDisplay(int i) 
   {
      return ((ChartTarget)chartTargets.elementAt(i)).curDisplayLabel;
   }    
   public String getCurrentMetricDisplay2(int i)
   {
      return ((ChartTarget)chartTargets.elementAt(i)).curDisplayLabel2;
   }    
   public String getChartDesc(int i)       
   {
      return ((ChartTarget)chartTargets.elementAt(i)).desc;
   }
   public String getChartUnits(int i) 
   {
      return ((ChartTarget)chartTargets.elementAt(i)).units;
   }
   public String getChartTitles(int i) 
   {
      return ((ChartTarget)chartTargets.elementAt(i)).title;
   }      
   public String getChartTargets(int i) 
   {
      return ((ChartTarget)chartTargets.elementAt(i)).targetName;
   }
   public String getChartTargetTypes(int i) 
   {
      return ((ChartTarget)chartTargets.elementAt(i)).targetType;
   }
   public String getChartMetrics(int i) 
   {
      return ((ChartTarget)chartTargets.elementAt(i)).metricID;
   }      
   public String getChartDestinations(int i) 
   {
      return ((ChartTarget)chartTargets.elementAt(i)).destination;
   }
   public String getChartDestinations2(int i) 
   {         
      return ((ChartTarget)chartTargets.elementAt(i)).destination2;
   }
   public String getChartDisplayLabels(int i)   
   {
      return ((ChartTarget)chartTargets.elementAt(i)).displayLabel;
   }
   public String getChartDisplayLabels2(int i)  
   {
      return ((ChartTarget)chartTargets.elementAt(i)).displayLabel2;
   }
   public String getChartColumnNames(int i) 
   {
      return ((ChartTarget)chartTargets.elementAt(i)).columnName;
   }
   public String getChartColumnNames2(int i) 
   {
      return ((ChartTarget)chartTargets.elementAt(i)).columnName2;
   }
   public boolean isChartMultiColumn(int i) 
   {
      // True only for charts created with a second column, which in addChart is only the lag
      // chart.
      return ((ChartTarget)chartTargets.elementAt(i)).isMC;
   }

   public boolean getShowTestButtons() 
   {
      return m_configBean.isTestRunning();  
   }

   public String getAddStandbyLink() 
   {
      PageInfo pi = m_pageInfo;   
      HttpServletRequest req = pi.getServletRequest();
      String link = m_DGBundle.getString("ADD_STBY_DB");
      // Builds the create-standby link by carrying the target and type request parameters over to
      // the creation page.
      link = ParamUtil.appendParams("/em/console/database/dataguard/create", "target,type", req);
      return link;
   }
   
   public boolean showTestApp() 
   {
      // Follows isNonBrokerConfig, so the test application is offered only when the configuration
      // bean reports a non-broker configuration.
      return isNonBrokerConfig();
   }   
   public boolean isNonBrokerConfig() 
   {
      return m_configBean.isNonBrokerConfig();
   }  
   
   public int getMaxCharts() 
   {
      // Twice the standby count plus one, set by updateData.
      return numMaxCharts;
   }

   public int getNumRows() 
   {
      return numRows;
   }   

   public int getNumCols() 
   {
      return numCols;
   }

   public int getNumStandbys() 
   {
      return numStandbys;
   }   

   /**
    * Performs initialization actions
    */
   public void initSetup() 
   {
      // Keeps every database that is not primary; when the configuration has no list yet it
      // returns early and leaves standbyList and numStandbys as they were.
      Vector dbList = m_configInfo.getDBList();

      // config not discovered yet
      if (dbList == null) 
      {
         return;
      }
      standbyList = new Vector();
      DBInfo curDB  = null;
      for (int i=0; i <  dbList.size(); i++) 
      {
         curDB  = (DBInfo)dbList.elementAt(i);
         if (!curDB.isPrimary()) 
         {
            standbyList.addElement(curDB);        
         }
      }
      // numStandbys drives the chart count in updateData and the metric loop in getMetrics.
      numStandbys = standbyList.size();
      for (int size = standbyList.size(); size < numStandbys; size++) 
      {
         standbyList.addElement(curDB);             
      }
   }

   /**
    * Builds the chart list for the primary and each standby, then refreshes the
    * current metric values.
    */
   public void updateData()
   {
      // The session is created if absent before the request attributes are set.
      HttpServletRequest req = m_pageInfo.getServletRequest();              
      req.getSession(true);

      numCols = 2;
      // two charts per standby plus the primary redo rate chart
      numMaxCharts = numStandbys*2+1;  
      // One row per standby, holding its lag and apply rate charts in the two columns; for example
      // 3 standbys give 3 rows and 7 charts.
      numRows = numStandbys;
      chartWidth = 350;
      chartHeight = 200;               

      // Charts shrink to 150 pixels high once more than one standby shares the page.
      if (numStandbys > 1) 
      {
         chartHeight = 150;
      }
      // Chart size and refresh interval are published on the request for the page to read.
      req.setAttribute("chartWidth", new Integer(chartWidth).toString());
      req.setAttribute("chartHeight", new Integer(chartHeight).toString());
      req.setAttribute("chartCollectionInterval", m_refreshChart);
      // A fresh list on each call, so charts from a previous update are dropped and positions
      // match the current standby list.
      chartTargets = new Vector();

         //////////////////////////////////////////
         //  Only basic data from primary
         //////////////////////////////////////////

      addChart(ChartMetrics.REDO_RATE,m_configInfo.getPrimary(),chartTargets);
      // The order of the addChart calls fixes the index layout that the indexed getters rely on.
      int i;
      for (i=0; i < numStandbys; i++) 
      {
         addChart(ChartMetrics.LAG_CHART, (DBInfo)standbyList.elementAt(i) ,chartTargets);
         addChart(ChartMetrics.APPLY_RATE,(DBInfo)standbyList.elementAt(i) , chartTargets);
      }

      // Collect the current metric values
      getMetrics();

      // Test data is gathered after the metrics; its failures, including a non-numeric refresh
      // interval, are logged without touching chart values already collected.
      try 
      {
         // Test only
         updateTestData(m_configInfo.getPrimary());
      }
      catch (Exception e) 
      {
         StandbyUtil.logger.error("updateData: exception:" + e.getMessage());
         e.printStackTrace();
      }
   }

   /**
    * Accepts the chart type and adds a new ChartTarget to the Charts vector.
    */  
   public void addChart(int chartType, DBInfo currDB,Vector Charts) 
   {
      // Each case builds a ChartTarget with its metric group and column: the redo rate from
      // dataguard_pperf, and the apply rate, lag pair and FOT from dataguard_sperf; an unknown
      // type adds nothing.
      String targetName  = currDB.getName();
      String title =  "";     
      switch (chartType) 
      {
         case ChartMetrics.REDO_RATE:            
            title = targetName + " - " + m_DGBundle.getString("RR");
            // Uses the primary's target type regardless of currDB.
            Charts.addElement(new ChartTarget(m_pageInfo,ChartMetrics.REDO_RATE,targetName,
                  m_configInfo.getPrimary().getTargetType(),
                  "dataguard_pperf",m_DGBundle.getString("RR"),
                  "dg_redo_rate_KB",null,null,title));
            break;
         case ChartMetrics.APPLY_RATE:            
            title = targetName + " - " + m_DGBundle.getString("AR");
            Charts.addElement(new ChartTarget(m_pageInfo,ChartMetrics.APPLY_RATE, targetName,
                  currDB.getTargetType(),
                  "dataguard_sperf",m_DGBundle.getString("AR"),
                  "dg_redo_arate_KB",null,null,title));
            break;
         case ChartMetrics.LAG_CHART:
            title = targetName + " - " + m_DGBundle.getString("LAGTIMES");
            // Only this case passes a second label and column, making the lag chart multi-column
            // with potential data loss first and lag second.
            Charts.addElement(new ChartTarget(m_pageInfo,ChartMetrics.LAG_CHART, targetName,
                  currDB.getTargetType(),
                  "dataguard_sperf",m_DGBundle.getString("RNA"),
                  "dg_pdl",m_DGBundle.getString("LAG"),"dg_lag",title));
            break;
         case ChartMetrics.FOT_CHART:
            title = targetName + " - " + m_DGBundle.getString("FOT");
            Charts.addElement(new ChartTarget(m_pageInfo, ChartMetrics.FOT_CHART, targetName,
                  currDB.getTargetType(),
                  "dataguard_sperf",m_DGBundle.getString("FOT"),
                  "dg_fot",null,null,title));




            break;
      }

   }   
   /**
    * Builds a metric details page URL for a target, metric and column with a daily view, adding
    * keyValue only when it is non-null.
    */
   public String getMetricDetailDest(PageInfo pageInfo, String metricName, String metricCol, 
         String keyValue, String targetName,String targetType ) 
   {
      // Used only to construct param map
      Map addMap = new HashMap();          
      addMap.put("target", targetName);
      addMap.put("type", targetType);
      addMap.put("metric",metricName);
      addMap.put("metricColumn",metricCol);
      addMap.put("pageType", "byDay");
      if(null != keyValue)
         addMap.put("keyValue", keyValue);

      // The URL comes from the integration manager's METRIC_DETAILS page mapping, with the map
      // above as parameters.
      String dest = IntegrationManager.getPageURL(pageInfo.getServletContext(),
            pageInfo.getServletRequest(), "METRIC_DETAILS", addMap);

      // For the dataguard metric, the first occurrence of the metric detail path is swapped for
      // the mcAvg path; if the path is absent the URL is returned unchanged.
      if(metricName.equals("dataguard"))
      {
         String oldVal = "monitoring/metricDetail";
         String replaceVal = "monitoring/mcAvg";
         StringBuffer newDest = new StringBuffer(dest);
         
         int index = -1;
         int end = -1;
         
         index = newDest.toString().indexOf(oldVal);
         if (index != -1) 
         {
            end = index + oldVal.length();
            // will delete old value, replace with current
            newDest.replace(index, end, replaceVal);
         }  
         dest = newDest.toString();
      }
      return dest;
   }  

   /*******************************\
   * Test app for metric collection
   \*******************************/

   /**
    * Updates all the current and previous data.
    */
   private void updateTestData(DBInfo primary) throws VxxStandbyException {  
      // Nothing happens unless the test is running, so tps keeps its previous value in that case.
      if (!m_configBean.isTestRunning()) 
      {
         return;
      }
      tps = 0;
      // The primary connection is opened on first use and cached in primaryConn for later calls;
      // if it cannot be opened, tps stays 0.
      if (primaryConn == null) 
      {
         primaryConn = ConnectionUtil.getDBConnection(m_pageInfo, m_configBean,m_configBean.getConfig().getPrimary() ); 
         if (primaryConn == null) 
         {
            return;
         }
      }
      int prevConnVal = 0;
      try 
      {
         // The previous count is kept as text on the primary's DBInfo; a missing or non-numeric
         // value leaves it at 0.
         prevConnVal = new Integer(primary.transactions);
      }
      catch (Exception e) {;}
      int curConnVal  = getIntValue(primaryConn,ConfigBean.TESTSQL);

      // set prev val
      primary.transactions = new Integer(curConnVal).toString();

      int delta = curConnVal - prevConnVal;
      // m_refreshChart is parsed as an integer; non-numeric text throws here and is caught by
      // updateData.
      int refreshInt = new Integer(m_refreshChart).intValue(); 

      // prev must not be zero.
      if (delta>0 && refreshInt > 0 && prevConnVal > 0) 
      {
         // Integer division: previous 1000, current 1600 and interval 60 give 10; a first sample,
         // a falling count or a zero interval yields 0.
         tps = delta/refreshInt;
      }
      else tps = 0;      
      if (StandbyUtil.logger.isInfoEnabled()) 
         StandbyUtil.logger.info("updateTestData: cur: " +curConnVal +" Prev: " +prevConnVal);
   }

   /**
    * Collects the current metric values for the charts.
    */  
   public void getMetrics() 
   {  
      // Everything hangs on the primary's metric client: if it is null nothing is collected, and
      // any exception stops the remaining steps, leaving later charts and lastUpdateTime at their
      // old values.
      HttpServletRequest req = m_pageInfo.getServletRequest();                 
      ServletContext ctx = m_pageInfo.getServletContext();
      String targetName = m_configInfo.getPrimary().getName();
      String targetType = m_configInfo.getPrimary().getTargetType();
      String metricName = "dataguard";       
      EMDClient emd = StandbyTargetService.getEmdClient(req, ctx, targetName, targetType);

      if (emd != null) 
      {
         try 
         {
            // status data
            MetricResult result = emd.getMetric(new MetricQuery(targetType, targetName, metricName), false);
            // Status comes first, from the dataguard metric on the primary.
            getStatusData(result, targetName,targetType);
            // standby perf data
            String standbyPerfMetric = "dataguard_sperf";
            String standbyTarget, standbyType; 
            MetricResult sresult;

            // Perf data; rate and lag, pdl
            for (int i=0;i < numStandbys; i++) 
            {
               DBInfo stby = (DBInfo)standbyList.elementAt(i);
               standbyTarget = stby.getName();
               standbyType  = stby.getTargetType();
               // Each standby uses its own client; one without a client is logged and skipped so
               // the others still update.
               EMDClient standbyEmd = StandbyTargetService.getEmdClient(req, ctx, standbyTarget, standbyType);
               if (standbyEmd == null) 
               {
                  StandbyUtil.logger.error("getMetrics: null standby emd");
                  continue;
               }
               sresult = standbyEmd.getMetric(new MetricQuery(standbyType, standbyTarget, standbyPerfMetric),false);
               getStandbyPerfData(sresult, standbyTarget,standbyType);
               // The metric values fill the apply rate chart's first series; getApplyData then
               // adds the active apply rate as its second series for physical standbys.
               getApplyData(standbyTarget,standbyType, stby);
            }
            // Primary redo rate  
            targetName = m_configInfo.getPrimary().getName();
            targetType = m_configInfo.getPrimary().getTargetType(); 

            String primPerfMetric = "dataguard_pperf";
            sresult = emd.getMetric(new MetricQuery(targetType, targetName, primPerfMetric),false);

            getPrimaryData(sresult);                   

            //set Primary Redo    
            ChartTarget curChartTarget = getChartTarget(targetName, ChartMetrics.REDO_RATE);
            // The primary redo rate text is already rounded or the no-data text, and
            // setCurrMetricValue shows it as is with the rate units label.
            String curLabel =m_DGBundle.getString("CURRENT") + " " + m_DGBundle.getString("RR");          
            curChartTarget.setCurrMetricValue(curLabel,primaryRedoRate, "dg_redo_rate_KB");
            // The timestamp uses long date and time formats in the configuration's locale;
            // m_timeStamp comes from the parent bean.
            lastUpdateTime = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.LONG, java.text.DateFormat.LONG, m_configBean.getLocale()).format(m_timeStamp);
         }
         catch (Exception pe) 
         {
            StandbyUtil.logger.error("getMetrics: exception:" + pe.getMessage());
            pe.printStackTrace();
            // Cannot continue 
         }
      }
   } // end collect metrics


   /*
    * gets apply info from 'db'
    */
   private void getApplyData(String targetName,String targetType, DBInfo db) 
   {
      // Logical standbys get no active apply rate and return before any connection is made.
      if (db.isLogicalStandby()) 
      {
         return;
      }   
      // Connections are reused from the configuration's connection manager by target name; a new
      // one is opened and registered when none exists.
      EMConnection conn = m_configBean.getConnMgr().getConnection(targetName);
      if (conn == null) 
      {
         conn = ConnectionUtil.getDBConnection(m_pageInfo, m_configBean, db);
         m_configBean.getConnMgr().addConnection(targetName, conn);
      }
      ChartTarget curChartTarget = getChartTarget(targetName, ChartMetrics.APPLY_RATE);      
      if (db.isPhysicalStandby()) 
      {
         // getIntValue runs activeRateSQL, which reads the Active Apply Rate row of the most
         // recent recovery session from v$recovery_progress.
         int activeRate = getIntValue(conn,ChartMetrics.activeRateSQL);
         String strRate  = new Integer(activeRate).toString();      
         // The activeRate column name makes setCurrMetricValue put this value in the chart's
         // second series.
         curChartTarget.setCurrMetricValue(m_DGBundle.getString("AARA"),strRate,"activeRate");      
      }
   }

   /** 
    * Gets the appropriate ChartTarget from the chartTarget vector based on targetname
    * and chart type
    */
   private ChartTarget getChartTarget(String targetName, int chartType) 
   {
      // Returns null before updateData builds the list or when no chart matches; otherwise the
      // first chart whose name and type both match.
      if (chartTargets == null) 
      {
         return null;
      }
      ChartTarget retCT = null;
      for (int i = 0;i < chartTargets.size(); i++) 
      {
         retCT  = (ChartTarget)chartTargets.elementAt(i);
         if (retCT.targetName.equals(targetName) && retCT.chartType == chartType) 
         {
            return retCT;
         }
      }
      return null;
   }

   /* Gets lag pdl redo rate for this standby */
   private void getStandbyPerfData(MetricResult result, String standbyTarget, String standbyType) 
   {
      // A missing result or row list leaves the charts unchanged.
      if (result == null) 
      {
         return;
      }
      // get serialized vector & enumerate
      Vector valRows = result.getValueRows();

      if (valRows == null) 
      {
         return;
      }

      int nRows = valRows.size();
      ValueRow curRow = null;  

      for (int i = 0;i < nRows; i ++) 
      {
         curRow = (ValueRow)valRows.elementAt(i);
         if (curRow != null) 
         {
            // Row columns are read by position: 0 name, 1 lag, 2 potential data loss, 4 rate.
            String name  = curRow.getValue(0);                        
            String lag  = curRow.getValue(1);                        
            String pdl  = curRow.getValue(2);                        
            String rate  = curRow.getValue(4);                        
            // set redo
            ChartTarget curChartTarget = getChartTarget(standbyTarget, ChartMetrics.APPLY_RATE);                                 
            String curLabel =m_DGBundle.getString("CURRENT") + " " + m_DGBundle.getString("AR");
            // The rate is sent under dg_redo_rate_KB, so it fills the first series of the apply
            // rate chart; empty becomes the no-data text.
            curChartTarget.setCurrMetricValue(curLabel,rate, "dg_redo_rate_KB");
            // pdl
            curChartTarget = getChartTarget(standbyTarget, ChartMetrics.LAG_CHART);      
            curLabel = m_DGBundle.getString("CURRENT") + " " + m_DGBundle.getString("RNA");
            // Empty time values are skipped rather than passed to convertTime, keeping the chart's
            // previous value.
            if ((pdl != null) && !pdl.equals(""))
               curChartTarget.setCurrMetricValue(curLabel,pdl, "dg_pdl");
            // set lag 
            curLabel = m_DGBundle.getString("CURRENT") + " " + m_DGBundle.getString("LAG");
            if ((lag != null) && !lag.equals(""))
               curChartTarget.setCurrMetricValue(curLabel,lag,"dg_lag");
         }  
      }

   }  

   private void getStatusData(MetricResult result,String targetName,String targetType) 
   {
      // A missing result or row list leaves the status unchanged; otherwise each non-null row
      // overwrites it, so with several rows the last one wins.
      if (result == null) 
      {
         return;
      }
      // get serialized vector & enumerate
      Vector valRows = result.getValueRows();

      if (valRows == null) 
      {
         return;
      }

      int nRows = valRows.size();
      ValueRow curRow = null;  

      for (int i = 0;i < nRows; i ++) 
      {
         curRow = (ValueRow)valRows.elementAt(i);
         if (curRow != null) 
         {
            String key  = curRow.getValue(0);                        
            String status  = curRow.getValue(1);                      

            if (status == null) 
            {
               status = "";
            }                              
            // status is the first word; use all of it when there is no space
            int space = status.indexOf(' ');
            // Only the first word is kept: a status of "ABC DEF" becomes "ABC", and a status with
            // no space is kept whole.
            configStatus = (space == -1) ? status : status.substring(0,space);
            if (StandbyUtil.logger.isInfoEnabled()) 
               StandbyUtil.logger.info("getStatusData: " + key +" : " +status);                         

            // The detail link points at the dg_status column of the dataguard metric, which
            // getMetricDetailDest rewrites to the mcAvg page.
            configStatusDest = getMetricDetailDest(m_pageInfo,"dataguard",
                  "dg_status", null, targetName,targetType );

         }  
      }

   } 

   private void getPrimaryData(MetricResult result) 
   {
      // Takes column 1 of each row, rounded by setIntVal; with several rows the last row's value
      // is kept.
      if (result == null) 
      {
         return;
      }
      // get serialized vector & enumerate
      Vector valRows = result.getValueRows();

      if (valRows == null) 
      {
         return;
      }

      int nRows = valRows.size();
      ValueRow curRow = null;  

      for (int i = 0;i < nRows; i ++) 
      {
         curRow = (ValueRow)valRows.elementAt(i);
         if (curRow != null) 
         {
            primaryRedoRate  = setIntVal(curRow.getValue(1));                      
         }  
      }

   }      // end getPrimaryData  

   /**
    * Holds one standby's metric values, with pdl, fot, lag and rate turned into rounded integer
    * text or the no-data text by setIntVal; time is kept as given.
    */
   private class LogStatusEntry 
   {
      public String name;
      public String type;
      public String pdl;
      public String lag;
      public String rate;
      public String fot;      
      public String time;

      /**
       * The parameter order differs from the fields: fot comes before lag, and rate comes last.
       */
      public LogStatusEntry(String name, String type, String pdl, String fot, String lag, String time, String rate) 
      {
         this.name  = name;          
         this.type  = type;  
         this.pdl  = setIntVal(pdl);  
         this.fot  = setIntVal(fot);  
         this.lag  = setIntVal(lag);
         this.rate  = setIntVal(rate);
         this.time = time;
      }

      public String getMetricCol(int chartType) 
      {
         // Both rate chart types read rate; an unknown type yields N/A.
         String retVal = "N/A";
         switch (chartType) 
         {
            case REDO_RATE: retVal = rate; break;
            case APPLY_RATE: retVal = rate; break;
            case LAG_CHART: retVal = lag; break;
            case FOT_CHART: retVal = fot; break;
         }
         return retVal;
      }

   } // End inner class  

   /**
    * Splits seconds into two-digit hours, minutes and seconds, with hours wrapping at 24: 3725
    * gives 01:02:05 and 90000 gives 01:00:00.
    */
   public static String secondsToString(int nSeconds) 
   {
      String cs = "";
      int seconds = nSeconds % 60;
      int minutes = (nSeconds / 60) % 60;
      int hours = (nSeconds / 3600) % 24;

      if (seconds < 10) cs = cs.concat("0"+seconds);
      else cs = cs.concat(""+seconds);
      String sec = cs;
      cs = "";
      if (minutes < 10) cs = cs.concat("0"+minutes);
      else cs = cs.concat(""+minutes);
      String mis = cs;   
      cs="";

      if (hours < 10) cs = cs.concat("0"+hours);
      else cs = cs.concat(""+hours);
      String hh = cs;

      cs = "";
      cs = cs.concat(hh+":"+mis+":"+sec);
      return new String (cs);
   }    
   /**
    * Converts a string of seconds into a formated time in HH:MM:SS
    */
   String setTimeVal(String strVal) 
   {
      // Returns the no-data text for null or non-numeric input; otherwise rounds to whole seconds,
      // so "61.6" gives 00:01:02.
      String retVal = m_DGBundle.getString("CHART_NO_DATA");          
      if (strVal == null) 
      {
         return retVal;
      }
      try 
      {
         retVal = secondsToString((int)Math.rint(Double.valueOf(strVal).doubleValue()));
      }
      catch (NumberFormatException ex) 
      {
         StandbyUtil.logger.error("LogStatusEntry:setIntVal: Number Format exception:");                            
      }             
      return retVal;
   }

   /**
    * Rounds numeric text to the nearest whole number, with halves going to the even neighbour:
    * "12.6" gives "13" and "2.5" gives "2"; null or non-numeric input returns the no-data text.
    */
   String setIntVal(String strVal) 
   {
      String retVal = m_DGBundle.getString("CHART_NO_DATA");          
      if (strVal == null) 
      {
         return retVal;
      }
      try 
      {
         retVal = Integer.toString((int)Math.rint(Double.valueOf(strVal).doubleValue()));
      }
      catch (NumberFormatException ex) 
      {
         StandbyUtil.logger.error("LogStatusEntry:setIntVal: Number Format exception:");                            
      }             
      return retVal;
   }

}
