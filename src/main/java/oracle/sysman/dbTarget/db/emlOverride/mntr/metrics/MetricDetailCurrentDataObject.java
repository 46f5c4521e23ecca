/*
 * Supplies the event handlers and data providers behind the real-time ("current") view of a single
 * metric column. doLoad, doSort and goToPage handle page events: they validate page properties,
 * pass sort choices on as request attributes, and pick the next page from the view choice.
 * getCurrentDetailData and getSingleNodeData build the DictionaryData that the page renders. They
 * take thresholds, labels, history and alerts from a databean or from agent metadata, and the
 * latest value from getCurrentMetricValue. Numeric points build up in a per-session cache entry,
 * an Object[3] of {expiry count, retrieve time, Vector of points}, that goToPage, both data
 * builders and createTimeSeriesChart read or write.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.NamedStringComparator;
import oracle.sysman.db.util.TimestampComparator;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailCurrentBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.dbTarget.db.emlOverride.mntr.Constants;
import oracle.sysman.dbTarget.db.emlOverride.mntr.util.MntrUtil;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class MetricDetailCurrentDataObject implements Constants
{
	/**
	 * The Apache Log4j Category to use for logging.
	 */
    private static final Category m_log = Category.getInstance(MetricDetailCurrentDataObject.class);
    
    /**
     * Metric name that getCurrentDetailData compares with the page's "metric" property; on a match
     * it returns an info message and never queries the databean or the agent.
     */
    protected static String UDM_METRIC_NAME="UDM";

      /**
       * Entry point that every other event handler here finishes in, so the parameter check runs
       * whichever way the page was reached. When PageUtil.checkParams returns true, the messages
       * it collected in msgs are passed to a new "error" page through a data provider; otherwise
       * the given page is shown unchanged.
       */
      public static EventResult doLoad(BajaContext bajaContext, Page cabopage, PageEvent pageevent)
      {
        if(m_log.isDebugEnabled()) m_log.debug("MetricDetailCurrentDataObject.doLoad: IN");
        String errMsg=null;
        // pageType gets a default before the check, so a missing pageType never sends the request
        // to the error page.
        if(cabopage.getProperty("pageType")==null)
        {
        	if(m_log.isDebugEnabled()) m_log.debug("defaulting to byDay page type");
        	cabopage.setProperty("pageType", "byDay");
        }
        EventResult eventResult;

        // The five property names handed to PageUtil.checkParams; every getProperty call that the
        // data providers make for these keys depends on this check having passed.
        String params[] = {"target", "type", "metric", "metricColumn", "pageType"};
		MessageData msgs = new MessageData();
        if (PageUtil.checkParams(cabopage, params, msgs))
        {
        	Page newPage = new Page("error");
            UIEventResult uieventresult = new UIEventResult(newPage);
            DataProvider dp = msgs.toDataProvider();
            uieventresult.setDataProvider(dp);
            eventResult = uieventresult;
            
        }
        else
        {
        	eventResult = new EventResult(cabopage);
        }
        if(m_log.isDebugEnabled()) m_log.debug("MetricDetailCurrentDataObject.doLoad: OUT");
        return eventResult;
      }
      /**
       * Records a table sort request as two request attributes named source + "value" and source +
       * "state", then reloads. getCurrentDetailData reads them back under
       * "metric_severity_history_table" and "string_metric_value_history_table". For example,
       * source "metric_severity_history_table", value "2" and state "ascending" sort the alert
       * table by its third column.
       */
      public static EventResult doSort(BajaContext bajarenderingcontext, Page cabopage, PageEvent pageevent)
      {
        if(m_log.isDebugEnabled()) m_log.debug("MetricDetailCurrentDataObject.doSort");
        HttpServletRequest request = bajarenderingcontext.getServletRequest();
        String source = pageevent.getParameter("source");
        String value = pageevent.getParameter("value");
        String state = pageevent.getParameter("state");
        // Request attributes last only for the current request, so the sort is applied only
        // because doLoad renders in the same request.
        request.setAttribute(source + "value", value);
        request.setAttribute(source + "state", state);
        return doLoad(bajarenderingcontext, cabopage, pageevent);
      }

    /**
     * Switches the view after the user picks viewChoice. The four refresh choices and single-node
     * mode stay on the current-value page and first check the age of the cached series. Any other
     * choice in enterprise mode moves to the metricDetail page with the same parameters. In both
     * cases the result goes through doLoad, except when the expiry count sends the user to the
     * confirmation page.
     */
    public static EventResult goToPage(BajaContext context, Page cabopage, PageEvent pageevent)
    { 
      ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
      Page page = null;
      String viewChoice = pageevent.getParameter("viewChoice");
      Page newPage = null;
      boolean singleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
      Map parameters = ContextUtil.getContext(cabopage);
      // Sized for the navigation context entries plus the page properties and pageType that are
      // added below.
      ArrayMap map = new ArrayMap(parameters.size() + 11);
      Map context1 = null;

      // Puts the navigation context read from cabopage into map, so the next page keeps it beside
      // the explicit properties.
      ContextUtil.setContext(map, parameters);
      if(singleNodeMode) 	  
       {
         // Single node mode reuses the same page instance with the new page type.
         MutableState ms = (MutableState)PageUtil.getPageState(context, cabopage, true);

	  		// Single-node mode changes the existing page, so the same cabopage instance later goes
	  		// to doLoad with the new pageType.
	  		cabopage.setProperty("pageType", viewChoice);

        }
       else {		  
         // In enterprise mode a new page is built from map, so each identifying property that is
         // set on the current page is copied over; null properties are left out rather than stored
         // as null.
         String target = cabopage.getProperty("target");
         String type = cabopage.getProperty("type");
         String metric = cabopage.getProperty("metric");
         String metricColumn = cabopage.getProperty("metricColumn");
         String keyValue = cabopage.getProperty("keyValue");
         String compareTargets = cabopage.getProperty("compareTargets");
         String compareKeys = cabopage.getProperty("compareKeys");        

         // The chosen view becomes the new page's pageType, which getRefreshData and the
         // refresh-choice lists read back.
         map.put("pageType", viewChoice);

         if (m_log.isDebugEnabled()) { m_log.debug( "----GO TO PAGE FROM CURRENT, page type is" + viewChoice);}

         if (target != null) {
      	  map.put("target", target);
         }
        if (type != null) {
	  map.put("type", type);
        }
     
				  if (metric != null) {
	  				map.put("metric", metric);
				  }

		  if (metricColumn != null) {
	  		map.put("metricColumn", metricColumn);
		  }

		  if (keyValue != null) {
	  		map.put("keyValue", keyValue);
		  }

      if (compareTargets != null) {
	  map.put("compareTargets", compareTargets);
      }

      if (compareKeys != null) {
	  map.put("compareKeys", compareKeys);
      }
      if (keyValue == null)
	    keyValue = "";
         }
         
         // The cache service holds the per-session series that getCurrentDetailData,
         // getSingleNodeData and createTimeSeriesChart share.
         CacheManager cm = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

         HttpSession session = context.getServletRequest().getSession();
         HttpServletRequest request = context.getServletRequest();
         String pageName ;

         // Only the real-time refresh choices, or single-node mode, touch the cached series; other
         // enterprise choices skip the cache and go to the metricDetail page.
         if (viewChoice.equals("refreshManual") || viewChoice.equals("refresh30secs")
	    || viewChoice.equals("refresh1min") || viewChoice.equals("refresh5mins")
	    || singleNodeMode) {

	  		 // Built with the same getCacheName call shape that getCurrentDetailData and
	  		 // getSingleNodeData use, so the entry inspected here is the one those methods write.
	  		 pageName = MetricDetailDataObject.getCacheName(cabopage, getMetricDetailCurrentPage(request));

	  		 // The entry, when present, is Object[3]: Integer expiry count, Long time of last
	  		 // reset in milliseconds, and the Vector of chart points.
	  		 Object[] value = (Object[])cm.getCachedObject(session, pageName);
	  		 if (value != null) {
	   			 int expCount = ((Integer)value[0]).intValue();
	   			 long retrieveTS = ((Long)value[1]).longValue();
	   			 Vector series = (Vector)value[2];
	   			 // 7200000 ms is two hours. An entry whose last reset is older than that counts as
	   			 // one more expiry; younger entries are left untouched.
	   			 long currentTime = System.currentTimeMillis();
	   			 // check for timeout
	   			 if ((currentTime - retrieveTS) > 7200000) {
				// if timeout, increase the exp count
	    			expCount++;
				if (m_log.isDebugEnabled()) {
	     				if(m_log.isDebugEnabled()) m_log.debug( ">>>>>>>>>>>> expCount = " + expCount);
                   		}
				//After 3 consecutive expirations, reset to brand new
				if (expCount == 3) {
	     				// On the third expiry the entry is dropped and the user gets the
	     				// confirmation page instead of a reload. For example, with a stored count
	     				// of 2 and a last reset 2 hours and 1 ms ago, the count reaches 3 and this
	     				// branch runs.
	     				cm.resetCachedObject(session, pageName);
					// The confirmation page takes map, so in enterprise mode it keeps the target,
					// metric and new pageType; in single-node mode map holds only the navigation
					// context.
					Page confirmPage = new Page(getMetricDetailConfirmPage(request), map);
					EventResult eventResult = new EventResult(confirmPage);
					return eventResult;
				}
	    			else {
	     				// Below three expiries the count is kept, the reset time moves to now so
	     				// the next two-hour window starts here, and the series is replaced by an
	     				// empty Vector. getCurrentDetailData then reloads history from the
	     				// databean because it finds zero points.
	     				value[0] = new Integer(expCount);
	     				value[1] = new Long(currentTime);
	     				value[2] = new Vector();
					// 600000 is the lifetime value that every writer of this cache entry passes.
					cm.setCachedObject(session, pageName, value, 600000L);

	    			}

	   		}
	  	}

	 // Single-node mode reuses the changed page; enterprise mode rebuilds a page of the same name
	 // from map so the new pageType reaches the URL.
	 if (singleNodeMode)
	   page = cabopage;
	 else 
	   page = new Page(cabopage.getName(), map); 
        }
      else {
    	   // Non-refresh choices in enterprise mode leave the current-value page for the
    	   // metricDetail page, carrying map with the chosen pageType.
    	   page = new Page(getMetricDetailPage(request), map);
      }
      return doLoad(context, page, pageevent);
    }

    /**
     * Maps the page's pageType to a refresh interval in seconds for the page's refresh tag. For
     * example "refresh1min" gives refreshRate "60" and "refreshManual" gives "-1" with the tag
     * hidden. Any other pageType leaves refreshRate unset while showRefreshTag stays "true".
     */
    public static DataObject getRefreshData(RenderingContext context, String id, String columnPath)
    {
        BajaContext bajacontext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext)bajacontext.getService(ServletContext.class, null);
        Page cabopage = BajaRenderingContext.getPage(context);

       
		DictionaryData dictionaryData = new DictionaryData();

        String pageType = cabopage.getProperty("pageType");

		// Set first as the default, so only the manual choice has to turn it off.
		dictionaryData.put("showRefreshTag", "true");        
        if((pageType).equals("refreshManual"))
        {
        	dictionaryData.put("refreshRate", "-1");
        	dictionaryData.put("showRefreshTag", "false");
        }
        else if((pageType).equals("refresh30secs"))
        {
        	dictionaryData.put("refreshRate", "30");
        }
        else if((pageType).equals("refresh1min"))
        {
        	dictionaryData.put("refreshRate", "60");
        }        
        else if((pageType).equals("refresh5mins"))
        {
        	dictionaryData.put("refreshRate", "300");
        }        
        return dictionaryData;
    }

    /**
     * Data for the confirmation page that goToPage shows after repeated cache expiries: a
     * localized title, an image URL and a destination back to the current-value page.
     */
    public static DataObject getConfirmData(RenderingContext renderingcontext, String id, String columnPath)
    {
        BajaContext bajacontext = BajaRenderingContext.getBajaContext(renderingcontext);
        ServletContext servletContext = (ServletContext)bajacontext.getService(ServletContext.class, null);
        HttpServletRequest httpServletRequest = bajacontext.getServletRequest();
        Page cabopage = BajaRenderingContext.getPage(renderingcontext);
        ResourceBundle bundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), httpServletRequest);
        NLSUtil.getBundle(SDKUIMsg.class.getName(), httpServletRequest);
        Object confirmData = new DictionaryData();
        ((DictionaryData)confirmData).put("title", MntrUtil.getFormattedPageTitle(httpServletRequest, bundle.getString("CONFIRMATION")));
        String imageDest = (new StringBuilder()).append(EMServletUtil.getContextPath(servletContext)).append("/").append("images/confirmation.gif").toString();
        ((DictionaryData) (confirmData)).put("image",imageDest);
        ArrayMap arraymap = new ArrayMap(2);
        // The destination fires the "refreshOpt" event with viewChoice "current", so accepting the
        // confirmation re-enters the handler for that event with the page's existing properties.
        arraymap.put("event", "refreshOpt");
        arraymap.put("viewChoice", "current");
        // The page properties are merged with arraymap into the query of the current-value page
        // URL.
        String destination = PageUtil.getDestination(ServletUtil.getServletContextPath(httpServletRequest, getMetricDetailCurrentPage(httpServletRequest)), cabopage.getProperties(), arraymap);
        ((DictionaryData) (confirmData)).put("destination", destination);
        return ((DataObject) (confirmData));
    }

    
    // Handles the multi-target mode; single node mode is delegated to getSingleNodeData.
    public static DataObject getCurrentDetailData(RenderingContext renderingcontext, String id, String columnPath)
    {
        // Builds the enterprise-mode detail data as a DictionaryData whose "node" key chooses
        // between "okNode" and "errNode". Its steps in order: locate the agent, load the databean
        // (thresholds, labels, keys, history, alerts), fetch the live value, and run every checked
        // exception through one set of catch blocks. After that come the value, the threshold and
        // min/max/avg fields, the chart, the sorted tables, related links and the recommendation.
        // The early returns for UDM metrics, repository metrics and a missing databean carry only
        // partial data.
        BajaContext bajacontext = BajaRenderingContext.getBajaContext(renderingcontext);
        ServletContext servletContext = (ServletContext)bajacontext.getService(ServletContext.class, null);
        HttpServletRequest httpServletRequest = bajacontext.getServletRequest();
        Page cabopage = BajaRenderingContext.getPage(renderingcontext);
        Map context = ContextUtil.getContext(cabopage);

        if (EMServletUtil.isSingleNodeMode(servletContext)) {
            return getSingleNodeData(servletContext, httpServletRequest, cabopage);
	}

        HttpSession session = httpServletRequest.getSession();
        String context_path = (new StringBuilder()).append(EMServletUtil.getContextPath(servletContext)).append("/").toString();
        String consoleServletPath = (new StringBuilder()).append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").toString();
        NLSUtil.getBundle(CommonResourceBundle.class.getName(), httpServletRequest);
        ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), httpServletRequest);
        NLSUtil.getBundle(SDKUIMsg.class.getName(), httpServletRequest);
        String target = cabopage.getProperty("target");
        String type = cabopage.getProperty("type");
        String metric = cabopage.getProperty("metric");
        String metricColumn = cabopage.getProperty("metricColumn");
        String keyValue = cabopage.getProperty("keyValue");
        String pageType = cabopage.getProperty("pageType");
        boolean hasKeyValue = true;
        // A blank keyValue counts as no key, the same test that getCurrentMetricValue applies to a
        // single key.
        if (keyValue == null || keyValue.trim().length() == 0) {
            hasKeyValue = false;
        }
        
        // The key value is not part of the help topic.
        String helpTopic = (new StringBuilder()).append(type).append("_").append(metric).append("_").append(metricColumn).toString().replace(' ', '_').toLowerCase();

        // The topic joins type, metric and column with underscores, turns spaces into underscores
        // and lowercases the result. For example type "host", metric "Load" and column "CPU Load"
        // give "host_load_cpu_load".
        Help.setHelpTopic(bajacontext, helpTopic);

        CacheManager cm = (CacheManager) ServiceUtil.getService(bajacontext, "oracle.sysman.emSDK.svc.cache.CacheManager");
       
        // Same cache name as in goToPage, so a reset made there shows here as an entry with an
        // empty series.
        String pageName = MetricDetailDataObject.getCacheName(cabopage, getMetricDetailCurrentPage(httpServletRequest));
        Object[] value = null;
        Vector series = null;
		DictionaryData data= new DictionaryData();
		// Rows of the string-value history table, filled only for STRING columns and sorted later.
		GenDataObjectList stringMetricRow = new GenDataObjectList(false);
		// Rows of the alert history table, one per alert the databean returns.
		GenDataObjectList metricRow = new GenDataObjectList(false);

		// Marks the data as enterprise mode; getSingleNodeData writes "singleNode" instead.
		data.put("appMode","enterprise");

		//Don't fetch Current view for UDM metrics
        if (UDM_METRIC_NAME.equals(metric)) {
                if(m_log.isDebugEnabled()) m_log.error( "no real time data for user defined metrics");
                // UDM metrics get an info message and no current-value lookup; the page renders
                // the errNode branch with messageType "info".
                data.put("node", "errNode");
                data.put("errMsg", mntrBundle.getString("NO_REALTIME_UDM_DATA"));
                data.put("messageType","info");
        		return data;
        }


				 String emd = null;
        try
        {

            // Finds the agent that serves this target; any failure becomes an errNode with the
            // exception's message before a databean is created.
            emd = EMDLocator.locateEMD(bajacontext, target, type);
        }
		catch(Exception ee)
        {
            m_log.error(ee.getMessage(),ee);

	 		data.put("node", "errNode");
			data.put("errMsg",ee.getMessage());
			data.put("messageType","error");
			return data;
        }

		if (m_log.isDebugEnabled()) { 
		    if(m_log.isDebugEnabled()) m_log.debug( "Using EMD: " + emd);
		}

         // create a remote EMD Client
		EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);

        // Filled by whichever catch block runs; the finally block copies it into "errMsg" only
        // when exception is set.
        String errMessage = "";
        // The variable to denote that there is a problem in getting the data
		Exception exception = null;
		// True only when the databean's hasPrivilege returns 1; used with stateful to allow
		// clearing an alert.
		boolean privilegeCheck = false;
		// Default severity for the recommendation icon; replaced only by a current-alert row whose
		// code is neither 10 nor 15.
		int actionMessageSeverity = 15;
		boolean actionMeesagePresent = false;
		String actionMessage = "";
		String advisoryID = "";

        NumberFormat numFormat = NumberFormat.getInstance(httpServletRequest.getLocale());
        String warningThreshold = "";
        String criticalThreshold = "";
        String numOfThresholdOccurences = "";
        String metricLabel = "";
        String metricColumnLabel = "";
        String metricTypeId = "";
        String metricType = "";
        // Five slots each for key column names, labels and values, indexed by keyOrder - 1;
        // getCurrentMetricValue uses the same capacity.
        String[] keyColumns = new String[5];
        String[] keyColLabels = new String[5];
        String[] keyValues = new String[5];
        String currentValue = null;
        String timestamp = null;
        Date curDate = null;
	// Defaults to 1 and changes only from the row for the selected column; the clear-alert option
	// requires 0.
	int stateful = 1;
		int numKeys = 0;
		 int metricTypeID =0;
	    // A null databean ends the request with data that holds only appMode, so neither node key
	    // is set.
	    DetailCurrentBaseDB metricDetailDB = (DetailCurrentBaseDB) DetailCurrentBaseDB.construct(servletContext, httpServletRequest, target, type,
																																			metric, metricColumn, 2, DatabeanBase.getMode(servletContext));
        if (metricDetailDB == null)
        {
        	if(m_log.isDebugEnabled()) m_log.error("Databean not created!");
        	return data;
        }

        // init has to come before populate, and populate runs inside the try so its failures reach
        // the catch blocks below.
        metricDetailDB.init(servletContext, httpServletRequest, target, type, metric, 
                                            metricColumn, keyValue);

        try {
            metricDetailDB.populate();

			// Threshold strings and the occurrence count are read only after populate; they are
			// checked for blank or "±" later.
			warningThreshold = metricDetailDB.getWarningThresholdValue();
			criticalThreshold = metricDetailDB.getCriticalThresholdValue();
			numOfThresholdOccurences = metricDetailDB.getNumberOfThresholdOccurences();

			//Edit/View Privileges
		    privilegeCheck = metricDetailDB.hasPrivilege() == 1;


			//Metric
			DetailCurrentBaseDB.MetricInfo metric_info = metricDetailDB.getMetricData();
			// Each row describes one column of the metric. The row for the selected column
			// supplies its label, type and stateful flag; rows with a key order supply key
			// columns; a row with a blank column name supplies metricTypeId. numKeys and
			// metricTypeID are overwritten on each row, so the values from the last row read are
			// kept.
			while(metric_info !=null && metric_info.next()) {
				metricLabel = metric_info.getMetricLabel();
				String columnLabel = metric_info.getColumnLabel();
				String metricColumnDB = metric_info.getMetricColumn();
               			String keyColumnDB = metric_info.getKeyColumn(); 
				int keyOrder = metric_info.getKeyOrder();
       				numKeys = metric_info.getNumKeys();
       				metricTypeID = metric_info.getMetricTypeID(); 
				String metricTypeDD = metric_info.getMetricType(); 
		        	String metricLabelNLSID = metric_info.getMetricLabelNLSid(); 
		        	String colLabelNLSID = metric_info.getColumnLabelNLSid(); 
				// localize the metriclabel
				metricLabel = TargetMetricUtil.getLocalizedLabel(httpServletRequest, type, metricLabel, metricLabelNLSID);
				String tmpDN = TargetMetricUtil.getLocalizedLabel(httpServletRequest, type, columnLabel, colLabelNLSID);

				
				// Don't fetch Current data for repository metrics
	    			if (metricTypeID == 5 || metricTypeID == 6 || metricTypeID == 7) {
					if(m_log.isDebugEnabled()) m_log.error( "no real time data for repository metrics");
					// Type IDs 5, 6 and 7 stop the request with an info message before the agent
					// is queried.
					data.put("node", "errNode");
					data.put("errMsg", mntrBundle.getString("NO_REALTIME_REP_METRIC_DATA"));
					data.put("messageType","info");
					metricDetailDB.close();
					return data;
				}
			
				// Rows with a blank column name describe the metric itself rather than a column
				// and only set metricTypeId.
				if (metricColumnDB != null && metricColumnDB.trim().length() != 0) {
					if (metricColumnDB.equals(metricColumn)) {
						metricColumnLabel = tmpDN;
						metricType = metricTypeDD;
						stateful = metric_info.getStateful();
					}
					else {
						//Columns to display in Metric Index
						if (numKeys == 1) {
							if (keyOrder == 1) {
								keyColumns[0] = metricColumnDB;
								keyColLabels[0] = tmpDN;
								keyValues[0] = keyValue;
							}
						} else if (numKeys > 1) {
							if (keyOrder > 0) { // Used for ordering column
								keyColumns[keyOrder-1] = metricColumnDB;
								keyColLabels[keyOrder-1] = tmpDN;
								// The whole keyValues array is replaced by the databean's
								// composite key, so positions follow the databean's order rather
								// than the page's keyValue.
								keyValues = metricDetailDB.getCompKey(); 
							}	
						}
					}
				}
				else {
					metricTypeId = metricTypeID + "";
				}
				
			}
			//Key Table
			if (numKeys > 0) {
				GenDataObjectList KeyColumn = new GenDataObjectList(false);
				String joinedKeyValues = "";
				for (int k = 0; k < numKeys; k++) {
					DictionaryData dataKey = new DictionaryData();
       					dataKey.put("keyColumnLabel", keyColLabels[k]);	
					if (keyValues[k] != null) {
						dataKey.put("keyValue", keyValues[k]);	
					}
					else {
						dataKey.put("keyValue", mntrBundle.getString("NOT_AVAILABLE"));	
					}
					KeyColumn.addItem(dataKey);
					if (k != 0) {
						joinedKeyValues += ";";	
					} 	
					joinedKeyValues += keyValues[k];		
				}
				data.put("keyRow", KeyColumn); 	
			}

			//Create page title
			String title = metricColumnLabel;
			String keyData = "";
			if (numKeys == 1) {
				keyData = keyColLabels[0] + " " + keyValues[0];
				title += ": " + keyData;
			}
			else if (numKeys > 1) {
				for (int k = 0; k < numKeys; k++) {
					if (k != 0) {
						keyData += "/";	
					}	
					keyData += keyColLabels[k];	
				}
				keyData += " Metric Index";	
				title += ": " + keyData;
			}
			  // The plain title goes under "text"; the version from getFormattedPageTitle goes
			  // under "title".
			  data.put("text", title);
              title=MntrUtil.getFormattedPageTitle(httpServletRequest, title);
              data.put("title", title);

			//Get new data from EMD
		    Object []oA=getCurrentMetricValue(servletContext, httpServletRequest, 
				 emdClient, target, type, metric, metricColumn, keyColumns, 
				 keyValues, numKeys);
		    // Result slots: 0 is the value string, 1 its Date, 2 the formatted timestamp; checked
		    // agent exceptions and RuntimeExceptions from the lookup reach the catch blocks below.
		    if (oA != null) {
			if (oA[0]!= null) {
			  currentValue = (String)oA[0];
			}
			if (oA[1]!= null) {
				curDate = (Date)oA[1];
			}
				if (oA[2]!= null) {
				timestamp = (String)oA[2];
			}
		    }
			
			//Get the pointdata
		    	DetailCurrentBaseDB.PointData point_data = metricDetailDB.getPointData(); 
			// metricType stays "" when no row matched the selected column, in which case neither
			// the numeric nor the string branch runs.
			if(metricType.equals("NUMBER")) {
				// A missing entry is created here with count 0 and the current time. value[2] and
				// series are the same Vector, so points added below are part of the entry written
				// back at the end.
				value = (Object[])cm.getCachedObject(session, pageName);
				if (value != null) {
					series = (Vector)value[2];
				}
				else{
	    				value = new Object[3];
	    				value[0] = new Integer(0);
	    				value[1] = new Long(System.currentTimeMillis());
	    				series = new Vector();
	    				value[2] = series;
        			}
       				// If the cached object has no data points, load them from the databean
       				if (series.size() == 0) {
       					while (point_data != null && point_data.nextNumeric()) {

            				String dpValue = point_data.getNumericValue();
            				//Data points used to create chart
            				if (dpValue != null && dpValue.trim().length() > 0) {
                   	    				// Chart points are Object[3] {series label, timestamp,
                   	    				// value string}; here the target name labels the series
                   	    				// and blank values are skipped.
                   	    				Object[] dp = new Object[3];
                    				dp[0] = target;
                    				dp[1] = point_data.getNumericTimestamp();
                    				dp[2] = dpValue;
                    				series.addElement(dp);
            				}	
		           	}
		        }   
        
        			if (m_log.isDebugEnabled()) { 
            				if(m_log.isDebugEnabled()) m_log.debug( ">>>>>>>>>>>> series size = " + series.size());
	        		}
			}
			else if(metricType.equals("STRING")) {
				// Each string history row keeps the raw Timestamp under "timeStampDate" for the
				// sort comparator and a formatted copy for display.
				while(point_data != null && point_data.nextString()) {
				DictionaryData stringMetricValues = new DictionaryData();
				String dpStringValue = point_data.getStringValue();
				Timestamp dpValue_ts = point_data.getStringTimestamp();
                    		stringMetricValues.put("timeStampDate",dpValue_ts);  
				stringMetricValues.put("collectionTSString", NLSUtil.getFormattedDate(bajacontext, dpValue_ts));
                    		stringMetricValues.put("stringValue", dpStringValue);  
                    		stringMetricRow.addItem(stringMetricValues);

				}
			}
			
			//Get the Alert Data
		    	 DetailCurrentBaseDB.AlertData alert_data = metricDetailDB.getAlertData(); 

			int alert=0;
			int show = 0;
			String severityGuid = null;

			// Each alert row gets a severity icon and label, an optional timestamp, user name and
			// localized message, and a link to the alert details page when needed. Only the first
			// row's severity GUID is kept for the comment input.
			while(alert_data != null && alert_data.next()) {
				DictionaryData metricAlert = new DictionaryData();
				String alertGuid =  alert_data.getSeverityGuid();
				int severityCode = alert_data.getSeverityCode();
				Timestamp ts = alert_data.getTimestampValue();
				String username = alert_data.getUserName();
				String message = alert_data.getMessage();
				String messageNLSParam = alert_data.getMessageNLSid();
				String msgParams = alert_data.getMessageParams();
				int annotCount = alert_data.getAnnotCount();
				boolean more = false;
				if (alert == 0)
					severityGuid = alertGuid ; //Keep the guid of the first alert row
                    		metricAlert.put("severityCode", severityCode + "");  
                    		metricAlert.put("severity", MetricUtil.getSeverityIconDest(httpServletRequest, severityCode));  
                    		metricAlert.put("severityDesc", MetricUtil.getSeverityLabel(httpServletRequest, severityCode));  
                    		if (ts != null) { 
                        		metricAlert.put("timeStampDate", ts);  
                        		metricAlert.put("timestamp", NLSUtil.getFormattedDate(bajacontext, ts));  
                    		} 
                    		if (username != null && username.trim().length() > 0) { 
                        		metricAlert.put("userName", username);  
                    		} 
                    		// Localized messages longer than 90 characters are cut to 90 and end
                    		// in "..."; for example a 120-character message keeps its first 90
                    		// characters and sets more, which adds a message link.
                    		if (message != null && message.trim().length() > 0) { 
                    			message = TargetMetricUtil.getLocalizedSeverityMessage(httpServletRequest, type, message, messageNLSParam, msgParams);
                                if(message.length()>90) {
                                    more = true;
                                    message = message.substring(0, 90)+"...";
                                }
                        		metricAlert.put("message", message);  
                    		} 

                    		// Link to the alert details page
                    		if (annotCount > 0 || more) { 
                        		// The details page gets this page's properties plus its name and
                        		// the alert's GUID; the URL is prefixed with the console servlet
                        		// path.
                        		Page alertDetailsPage = new Page("monitoring/alertDetails", cabopage.getProperties());
                    			alertDetailsPage.setProperty("pageName", cabopage.getName());
                    			alertDetailsPage.setProperty("severityGuid", alertGuid);
		                        String goToAlertPageDest = (new StringBuilder()).append(consoleServletPath).append(URLUtil.getUixURL(bajacontext,alertDetailsPage)).toString();
                        		// The eyeglasses icon appears only for rows with annotations, and
                        		// show counts those rows to turn on the details column.
                        		if (annotCount > 0) { 
		                        	metricAlert.put("imageSource", (new StringBuilder()).append(context_path).append("images/eyeglasses.gif").toString());
                            			metricAlert.put("image","");  
                            			metricAlert.put("detailDest", goToAlertPageDest);  			
                            			metricAlert.put("showIcon", "true");  			
                                		show ++;
                            		} 
                            		if (more) { 
	                            		metricAlert.put("messageDest", goToAlertPageDest);
	                            	} 	
                    		} 
				alert++;
				metricRow.addItem(metricAlert);
			}

	
			// At least one alert row was read, so the page offers comment input for the first
			// alert.
			if(severityGuid!=null)
            		{
              		  data.put("showCommentInput", "true");
              		  data.put("severityGuid", severityGuid);
              		}

			if (show > 0) {
				data.put("showDetails", "true");	
			}

			//Get Additional Recommendation data
		    	 DetailCurrentBaseDB.CurrentAlertData current_alert_data = metricDetailDB.getCurrentAlertData();

		    	 // actionMessage and advisoryID are taken from every row, while the severity, the
		    	 // presence flag and localization apply only to rows whose code is not 10 or 15.
		    	 // The values left afterwards are those of the last row read.
		    	 while(current_alert_data != null && current_alert_data.next()) {
					int severityCode = current_alert_data.getSeverityCode();
					actionMessage = current_alert_data.getActionMessage();
					String actionNLSID = current_alert_data.getActionNLSid();
					 String actionMsgParams = current_alert_data.getActionMessageParams();
					advisoryID = current_alert_data.getAdvisoryID();
					// Action messages of severity codes 10 and 15 are not shown
					if (severityCode != 10 && severityCode != 15 ) {
					actionMessageSeverity = severityCode;
					actionMeesagePresent = true;
					//set the localized Action Message
					actionMessage = TargetMetricUtil.getLocalizedSeverityMessage(httpServletRequest, type, actionMessage, actionNLSID, actionMsgParams);
		 }
		}
		}
		catch(NoSuchTargetException nte) {
			// Each catch fills errMessage with a localized text and sets messageType; the finally
			// block turns these into an errNode.
			m_log.error(nte.getMessage(),nte);
			exception = nte;
			errMessage = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"),new Object[]{target});
			data.put("messageType","error");
		}
		catch(NoSuchMetricException nme) {
			m_log.error(nme.getMessage(),nme);
			exception = nme;
			errMessage = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"),new Object[]{metricLabel+":"+metricColumnLabel});
			data.put("messageType","error");
		}
		catch(MetricGetException mge){
			m_log.error(mge.getMessage(),mge);
			exception = mge;
			// Error code 2 is reported as an info message naming only the metric label; other
			// codes give the metric and column error.
			if (mge.getErrCode() == 2) {
				errMessage = MessageFormat.format(mntrBundle.getString("NO_REALTIME_METRIC_DATA_MISSING_INPUT"),new Object[]{metricLabel});
				data.put("messageType","info");
			}
			else {
				errMessage = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"),new Object[]{metricLabel+":"+metricColumnLabel});
				data.put("messageType","error");
			}
		}			 
		catch(CommException ce){
			m_log.error(ce.getMessage(),ce);
			exception = ce;
			errMessage = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),new Object[]{target,ce.getMessage()});
			data.put("messageType","error");
		}
		catch(Exception e){
			// This also catches RuntimeExceptions from getCurrentMetricValue, such as a metric
			// column missing from the result set.
			m_log.error(e.getMessage(),e);
			exception = e;
			errMessage = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),new Object[]{target,e.getMessage()});
			data.put("messageType","error");
		}
		finally {	 
			// The databean is closed on both success and failure; the error keys are written only
			// when a catch block ran.
			if (exception != null) {
				data.put("node", "errNode");
				data.put("errMsg", errMessage);
			}
			metricDetailDB.close();
		}
			 
		if (exception != null) {
			return data;
		}
			
		// Reached only without an exception; okNode tells the page to render the data fields set
		// below.
		data.put("node", "okNode");
		// The refresh time is shown only when getCurrentMetricValue returned a non-blank formatted
		// timestamp.
		if(timestamp == null || timestamp.trim().length() == 0) {
			data.put("showtime", "false");
		}
		else {
			data.put("showtime", "true");
			data.put("timestamp", timestamp);
		}	
		data.put("metricType", metricType);
		// Get refresh choices
		MetricDetailDataObject.setRefreshChoices(cabopage, data, metricTypeId, httpServletRequest, renderingcontext);
		//Get the Max Min Avg calculation
		if(metricType.equals("NUMBER")) {
                                
		  boolean hasWarningThreshold = false;
	          // A threshold that is null, blank or exactly "±" is shown as NOT_DEFINED, and the
	          // matching has...Threshold flag stays "false".
	          if (warningThreshold == null || warningThreshold.trim().length() == 0 || warningThreshold.equals("\u00b1")) {		  	
                              data.put("warning", mntrBundle.getString("NOT_DEFINED"));
			} else {
						hasWarningThreshold = true;
				data.put("warning", warningThreshold);
                        }
			data.put("hasWarningThreshold",hasWarningThreshold+"");

		  boolean hasCriticalThreshold = false;
                        if (criticalThreshold == null || criticalThreshold.trim().length() == 0 || criticalThreshold.equals("\u00b1")) { 
                             	data.put("critical", mntrBundle.getString("NOT_DEFINED"));
			} else {
						 hasCriticalThreshold = true;
                                data.put("critical", criticalThreshold);
                        }
			data.put("hasCriticalThreshold",hasCriticalThreshold+"");	

                        // Occurrences show NO_DATA_STR when no threshold is defined or when the
                        // databean count is blank.
                        if (!hasCriticalThreshold && !hasWarningThreshold) {
                       		data.put("occurences", mntrBundle.getString("NO_DATA_STR"));
                        }
                        else {
                        	if (numOfThresholdOccurences == null || numOfThresholdOccurences.trim().length() == 0) { 
                               	data.put("occurences", mntrBundle.getString("NO_DATA_STR"));
				} 
				else {
                                        data.put("occurences", numOfThresholdOccurences);
                                }   	
			}	
			data.put("warningImage", context_path+"images/bar_unknown_frame.gif");  
        		data.put("criticalImage", context_path+"images/bar_down_frame.gif");
			//round the current value to at most 2 fraction digits
			if(currentValue == null || currentValue.trim().length() == 0) { 
				data.put("currentValue",  mntrBundle.getString("NO_DATA_STR"));
			}
			else {
				double tempNum = 0;
				try {
					// Parsing uses the request locale; a parse failure is ignored and leaves 0,
					// which is displayed as "0".
					tempNum = numFormat.parse(currentValue).doubleValue();
				}
				catch(ParseException pe) {}
				// Whole numbers lose their fraction; others round half up to two places. For
				// example 12.345 gives floor(1234.5 + 0.5) / 100 = 12.35, and 7.0 gives "7".
				if ((tempNum - Math.floor(tempNum)) == 0) {
					currentValue = Long.toString((long) tempNum);
				} else {
					currentValue=(new Double(Math.floor((tempNum * 100) + 0.5)/100)).toString();
				}
				data.put("currentValue",  currentValue);
			}
			// The rounded live value becomes the newest chart point, so history points and live
			// points sit in the same series.
			if (currentValue != null) {
			    	Object[] dp = new Object[3];
				dp[0] = target;
				dp[1] = curDate;
			        dp[2] = currentValue;
					series.addElement(dp);
			}  if (series.size() > 0) { 
		       	 if (m_log.isDebugEnabled()) { 
			  	if(m_log.isDebugEnabled()) m_log.debug(">>>>>>>GOING TO GETMINMAX");
			} 
				// Average, high and low watermarks cover every cached point, the live one
				// included.
				computeAvgMinMax(data, series, numFormat);
        		} else { 
		       	 if (m_log.isDebugEnabled()) { 
			  	if(m_log.isDebugEnabled()) m_log.debug(">>>>>>>NOT GOING TO GETMINMAX");
			} 
				data.put("average", mntrBundle.getString("NO_DATA_STR"));
				data.put("hiWatermark", mntrBundle.getString("NO_DATA_STR"));
				data.put("loWatermark", mntrBundle.getString("NO_DATA_STR"));
               		 } 		     
			// Writes the entry back with the appended point; only the NUMBER branch writes it, so
			// other column types leave the cache alone.
			cm.setCachedObject(session, pageName, value, 600000L);
			
			// Chart parameters with null values replaced by "", read back by createTimeSeriesChart
			// or passed to the image servlet.
			HashMap map = new HashMap();			
			if (target != null) {
      	  			map.put("target", target);
				}
			else {	
			  	map.put("target","");
			}
        			if (type != null) {
	  				map.put("type",type);
				}
				else {	
				  	map.put("type","");
				}
	
        			if (pageType != null) {
	  				map.put("pageType", pageType);
				}
				else {	
				  	map.put("pageType","");
				}

        			if (metric != null) {
	  				map.put("metric", metric);
				}
				else {	
				  	map.put("metric","");
				}

        			if (metricColumn != null) {
	  				map.put("metricColumn", metricColumn);
				}
				else {	
				  	map.put("metricColumn","");
				}

        			if (keyValue != null) {
	  				map.put("keyValue", keyValue);
				}
				else {	
				  	map.put("keyValue","");
				}

        			if (warningThreshold != null) {
	  				map.put("warning", warningThreshold);
				}
				else {	
				  	map.put("warning","");
				}

        			if (criticalThreshold != null) {
	  				map.put("critical", criticalThreshold);
				}
				else {	
				  	map.put("critical","");
				}


			// In the Em2go app the chart becomes a 200x150 image URL on the image servlet;
			// otherwise a 560x200 chart data source is put directly into data.
			if (EMServletUtil.isEm2goApp(httpServletRequest)) {
				map.put("metricColumnLabel", metricColumnLabel);
				map.put("chartType", "metricDetailCurrent");
				map.put("width", "200");
				map.put("height", "150");
				// The HashMap entries are copied into an ArrayMap to be passed as the URL
				// parameters.
				ArrayMap imageParams = new ArrayMap();
				Iterator keys = map.keySet().iterator();
				while(keys.hasNext()) { 
					Object key = keys.next();
					imageParams.put(key, map.get(key));
				}
				data.put("image", PageUtil.getDestination((new StringBuilder()).append(ImageUtil.getImageServletPath(servletContext, httpServletRequest)).append("/").append("monitoring/metricDetail").toString(), null, imageParams));
			} else { 
				map.put("width", "560");
				map.put("height", "200");
				createTimeSeriesChart(servletContext, httpServletRequest, data, map);
			}	
		}
		else if (metricType.equals("STRING")) {			
				// For string columns the live value is shown unformatted, or NO_DATA_STR when
				// missing.
				if (currentValue != null) {
					data.put("currentValue",  currentValue);
				}
				else { 
                                        data.put("currentValue",  mntrBundle.getString("NO_DATA_STR"));
				}
				// The history table and its columns are published only when at least one string
				// row exists; "dataAvailable" tells the page to show it.
				if(stringMetricRow.getLength()!=0)
				{
					data.put("dataAvailable", "true");
					ColumnInfo stringMetricCol[] = new ColumnInfo[2];
					stringMetricCol[0] = new ColumnInfo(mntrBundle.getString("COLLECTION_TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
					stringMetricCol[1] = new ColumnInfo(mntrBundle.getString("VALUE"), new NamedStringComparator("stringValue"), true);
		                        stringMetricRow.setColumnInfo(stringMetricCol);
								  
					String value2 = (String)httpServletRequest.getAttribute("string_metric_value_history_tablevalue");
					String state2 = (String)httpServletRequest.getAttribute("string_metric_value_history_tablestate");
		
					//See if we have returned from a sort and sort accordingly.
					if(value2 != null) {
						int sortColumn2 = 0;
						try {	
							sortColumn2 = Integer.parseInt(value2);
					    	} catch (NumberFormatException e) {}		
	        
					    	if ((state2 != null) && (state2.trim().length() > 0)) 
						{
							boolean ascend2 = false;
							if (state2.equals("ascending")) {
							  ascend2 = true;
							}
							// The second argument is !ascending, so "ascending" passes false; a
							// blank state uses the one-argument sort.
							stringMetricRow.sort(sortColumn2,!ascend2);		 		
						} else {
							stringMetricRow.sort(sortColumn2);		 		
					    	}
					} else {    
						// Without a sort request the table sorts on column 0, the collection
						// timestamp, with false, the same flag an ascending request produces.
						stringMetricRow.sort(0,false);
					}		 			
					data.put("stringMetricColumn", stringMetricRow.getColumnData());
					data.put("stringMetricRow", stringMetricRow);
				}
		}

			// Alert table columns in order: severity, timestamp, user name, message, details; the
			// indexes doSort sends refer to this order.
			ColumnInfo[] me2goCol = new ColumnInfo[5];
			me2goCol[0] = new ColumnInfo(mntrBundle.getString("SEVERITY"), new SeverityComparator(), true);
            		me2goCol[1] = new ColumnInfo(mntrBundle.getString("TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
            		me2goCol[2] = new ColumnInfo(mntrBundle.getString("USERNAME"), new NamedStringComparator("userName"), true);
           		me2goCol[3] = new ColumnInfo(mntrBundle.getString("MESSAGE"), new NamedStringComparator("message"), true);
                	me2goCol[4] = new ColumnInfo(mntrBundle.getString("DETAILS"), new NamedStringComparator("image"), true);		 			
	  		metricRow.setColumnInfo(me2goCol);
			//Get a previous sort states from request attributes
			String sortValue = (String)httpServletRequest.getAttribute("metric_severity_history_tablevalue");
			String sortState = (String)httpServletRequest.getAttribute("metric_severity_history_tablestate");

			//See if we have returned from a sort and sort accordingly.
			if (sortValue != null) {
				// An unparseable sort index falls back to column 1, the timestamp.
				int sortColumn = 1;
				try {
					sortColumn = Integer.parseInt(sortValue);
				} catch (NumberFormatException e) {}

				if ( (sortState != null) && (sortState.trim().length() > 0))
				{
					boolean ascend = false;
					if (sortState.equals("ascending")) {
						ascend = true;
					}
					metricRow.sort(sortColumn,!ascend);
				} else {
					metricRow.sort(sortColumn);
				}
			} else
			  metricRow.sort(1,false);		 			


			data.put("column", metricRow.getColumnData());
			data.put("row", metricRow);
			//Add Related Links
			HashMap linkContext = new HashMap(8 + context.size());
			ContextUtil.setContext(linkContext, context);
			linkContext.put("target",target);
			linkContext.put("type",type);
			linkContext.put("metric",metric);
			linkContext.put("metricColumn",metricColumn);
			linkContext.put("timePeriod","current");
			linkContext.put("pageType","current");
			if (keyValue != null && keyValue.trim().length() > 0) {
				linkContext.put("keyValue",keyValue);
			}
			Link[] relatedLinks = IntegrationManager.getRelatedLinks(servletContext, httpServletRequest, "METRIC_DETAILS", linkContext);	
			// A null link array counts as zero links and hides the related-links region.
			int t = relatedLinks==null ? 0 : relatedLinks.length;
			if (t > 0) {
				IntegrationManager.sortRelatedLinks(servletContext, httpServletRequest, relatedLinks);
				GenDataObjectList metricLinkRow = new GenDataObjectList(false);
				DictionaryData metricLinkAlert = null;
				// Three links per row
				for (int l = 0; l < t; l++) {
					// Links are packed three per row under text0..text2 and
					// destination0..destination2. For five links the first row holds links 0 to 2
					// and the second holds links 3 and 4. A row is added to the list when started
					// and filled in afterwards through the same reference.
					int i = l%3;
					if (i == 0) {
						metricLinkAlert = new DictionaryData();
					}
					metricLinkAlert.put("text"+String.valueOf(i), relatedLinks[l].getText());
					String dest = relatedLinks[l].getDestination();
					if (dest != null) {
						metricLinkAlert.put("destination".concat(String.valueOf(i)), dest);
					}
					if (i == 0) {
						metricLinkRow.addItem(metricLinkAlert);
					}
				}
				data.put("relatedLinks", metricLinkRow);
				data.put("showRelatedLinks", "true");
			} else {
				data.put("showRelatedLinks", "false");
			}

			// The recommendation region appears only when a current-alert row with a severity
			// other than 10 or 15 was found.
			if (actionMeesagePresent) {
				//For a stateless metric with the privilege the alert can be cleared
				if (stateful == 0 && privilegeCheck == true) {
					data.put("showClearAlert","true");		
				}
				boolean messageShown = false;
				if (actionMessage != null && actionMessage.trim().length() > 0) {
					messageShown = true;
					data.put("showActionMessage","true");		
	        		data.put("actionMessage", actionMessage);
				}

				//ADVISORY
				boolean additionalAdvicePresent = false;
				// A non-null advisoryID is passed to the ADVISORY page lookup; the advisory
				// appears only when that returns a URL, labelled "additional" when an action
				// message is also shown.
				if (advisoryID != null) {
					linkContext.put("advisoryID", advisoryID);
					String returnUrl = IntegrationManager.getPageURL(servletContext, httpServletRequest, "ADVISORY", linkContext);
					if (returnUrl != null) {
						additionalAdvicePresent = true;
						data.put("showAdvisory","true");		
		            data.put("advisory", returnUrl);
						if (messageShown) {
							data.put("advisoryLabel", mntrBundle.getString("ADDITIONAL_ADVICE"));	
						}
						else {
						data.put("advisoryLabel", mntrBundle.getString("ADVICE"));
						}
					}
				}
				// The severity icon and label come from actionMessageSeverity, which holds the
				// last qualifying row's code.
				if (messageShown || additionalAdvicePresent) {
					data.put("showRecommendation","true");		
		        	data.put("currentSeverity", MetricUtil.getSeverityIconDest(httpServletRequest, actionMessageSeverity));  
		        	data.put("severityLabel", MetricUtil.getSeverityLabel(httpServletRequest, actionMessageSeverity));  
				}
			}
      if(m_log.isDebugEnabled()) m_log.debug("MetricDetailCurrentData : OUT");
      return data;
    }

   /**
    * Single-node version of the detail data, built from the local agent alone with no databean.
    * Target metadata gives the labels, type and key name, getCurrentMetricValue gives the live
    * value, and the active collection's conditions give the thresholds. Numeric columns append the
    * value to the cached series and point the chart at the image servlet. There is no alert
    * history, related links or recommendation, and STRING columns get only the common fields.
    */
   private static DataObject getSingleNodeData(ServletContext servletContext, HttpServletRequest httpServletRequest,
                                                   Page cabopage)
    {
        HttpSession session = httpServletRequest.getSession();
        String context_path = (new StringBuilder()).append(httpServletRequest.getContextPath()).append("/").toString();

        NumberFormat formatter = NumberFormat.getInstance(httpServletRequest.getLocale());
        NLSUtil.getBundle(CommonResourceBundle.class.getName(), httpServletRequest);
        ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), httpServletRequest);
        NLSUtil.getBundle(SDKUIMsg.class.getName(), httpServletRequest);
        String target = cabopage.getProperty("target");
        String type = cabopage.getProperty("type");
        String metric = cabopage.getProperty("metric");
        String metricColumn = cabopage.getProperty("metricColumn");
        String keyValue = cabopage.getProperty("keyValue");
        String pageType = cabopage.getProperty("pageType");
        String metricColumnLabel = "";
        String keyName = "";
        String keyDispName = "";
        String metricType = "";
        String metricDisplayName;
      boolean isKey = true;
        String currentValue = null;
        String timestamp = null;
        Date curDate = null;

        if (keyValue == null || keyValue.trim().length() == 0) {
            isKey = false;
        }

        CacheManager cm = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        String pageName = MetricDetailDataObject.getCacheName(cabopage, getMetricDetailCurrentPage(httpServletRequest));

        Object[] value = null;
        Vector series = null;

	DictionaryData data= new DictionaryData();
        // Marks single-node mode for the page; getCurrentDetailData sets "enterprise".
        data.put("appMode","singleNode");

        EMDClient emdClient = EMDClient.createLocalEMDClient(servletContext);

	try
        {
		// Metadata failures become an errNode. Null metadata or an unknown metric leaves the
		// labels and type as "", which later skips both type branches.
		TargetMetadata targetDef = emdClient.getTargetMetadata(type, target);
                Metric metricDef = null;
                if (targetDef != null) {
		    metricDef = targetDef.getMetric(metric);
                }
                 if (metricDef != null) {
                          metricDisplayName = metricDef.getDisplayLabel();
                          // A column id of -1 means the column is not in the metric definition, so
                          // its label and type stay "".
                          int metricColumnId = metricDef.findColumnId(metricColumn);
                          if (metricColumnId != -1) {
                          	metricColumnLabel = metricDef.getColumnDisplayName(metricColumnId);
                                if (metricColumnLabel == null) {
                             	     metricColumnLabel = metricColumn;
                                }
                                int metricColumnType = metricDef.getColumnType(metricColumnId);
                                // The column type code is used as an index into Metric.TYPES only
                                // when it falls inside the array.
                                if (metricColumnType != -1 && metricColumnType < Metric.TYPES.length) {
                                        metricType = Metric.TYPES[metricColumnType];
                                        if (metricType == null) {
                                                metricType = "";
                                        }
                                }
                          }
                          // keyName is read even without a key value, but getCurrentMetricValue
                          // uses it only when keyValue is not blank.
                          keyName = metricDef.getKeyName();
                          if (isKey) {
                              int keyId = metricDef.getKeyColumnId();
                              if (keyId != -1) {
                              	  keyDispName = metricDef.getColumnDisplayName(keyId);
                                  if (keyDispName == null) {
                             	      keyDispName = keyName;
                                  }
                              }
                          }
                 }
       }
       catch(Exception e)
       {
           m_log.error(e.getMessage(), e);
           data.put("node", "errNode");
	   data.put("errMsg",e.getMessage());
	   data.put("messageType","error");
	   return data;
       }

	try
        {
	    // The single-key overload turns keyName and keyValue into one-slot arrays, or none when
	    // keyValue is blank.
	    Object [] oA = getCurrentMetricValue(servletContext, httpServletRequest,
                                    emdClient, target, type, metric, metricColumn,
                                    keyName, keyValue);
		if (oA != null) {
			if (oA[0] != null) {
		 		currentValue = (String)oA[0];
			}
			if (oA[1] != null) {
				curDate = (Date)oA[1];
			}
			if (oA[2] != null) {
				timestamp = (String)oA[2];
			}
		}	    
        }
	catch(Exception e)
        {
           m_log.error(e.getMessage(), e);
           data.put("node", "errNode");
	   data.put("errMsg",e.getMessage());
	   data.put("messageType","error");
	   return data;
        }

	data.put("node", "okNode");
	if(timestamp == null || timestamp.trim().length() == 0) {
		data.put("showtime", "false");
	}
	else {
		data.put("showtime", "true");
		Object timeparam[] = { timestamp };
		// The timestamp is wrapped in the localized REFRESHED_AT message, unlike enterprise mode,
		// which shows it bare.
		data.put("timestamp", MessageFormat.format(mntrBundle.getString("REFRESHED_AT"), timeparam) );
	}	
	String title = metricColumnLabel;
        if (isKey) {
        	// With a key the title becomes label, key display name and value, for example "Used
        	// Space, Mount: /u01".
        	title += ", " + keyDispName + ": " + keyValue;
        }
	data.put("text", title);
	String em2gotitle=MntrUtil.getFormattedPageTitle(httpServletRequest, title);
	data.put("title", em2gotitle);
	// The unformatted title is also stored as a request attribute.
	httpServletRequest.setAttribute("title",title);
	// The refresh URL keeps the query string of the request
        String queryString = httpServletRequest.getQueryString();
        if (queryString == null) {   
            data.put("refreshUrl", httpServletRequest.getRequestURL().toString());   
        } else {   
            data.put("refreshUrl", httpServletRequest.getRequestURL().append("?").append(queryString).toString());   
        }   
        data.put("refreshIcon", (new StringBuilder()).append(context_path).append("images/refresh.gif").toString());

	data.put("metricType", metricType);
		
        if (metricType.equals("NUMBER")) {

                    // The thresholds come from the active target collection; failing to load it
                    // ends the request with an errNode.
                    EMDClient emdClient1 = EMDClient.createLocalEMDClient(servletContext);
                    TargetCollection targCol = null;
                    CollectionItem collItem = null;
                    MetricColl metricCol = null;
                    Vector conditions = null;
                    String warning = "";
                    String critical = "";
                    try {
                        targCol = emdClient1.getActiveTargetCollection(type, target);
                    }
                    catch(Exception e) {
                      m_log.error(e.getMessage(), e);
                      data.put("node", "errNode");
		      data.put("errMsg",e.getMessage());
		      data.put("messageType","error");
		      return data;
                    }
                    if (targCol != null) {
                        collItem = targCol.getCollectionItem(metric);
                    }
                     if (collItem != null) {
                        metricCol = collItem.getDefaultMetricColl();
                    }
                    if (metricCol != null) {
                        conditions = metricCol.getConditions();
                    }
                    // The first condition whose column name equals metricColumn supplies both
                    // thresholds; without a match both stay "" and display as NOT_DEFINED.
                    if (conditions != null) {
                              int cond_count = conditions.size();
                              for (int i = 0; i < cond_count; i++) {
                                        Condition cond = (Condition) conditions.elementAt(i);
                                        if ((cond != null) && (cond.getColumnName() != null) && (cond.getColumnName().equals(metricColumn))) {
                                              critical = cond.getCritical();
                                              warning = cond.getWarning();
                                              break;
                                        }
                              }
                     }
                
                     if (critical == null || critical.trim().length() == 0) {
                             data.put("critical", mntrBundle.getString("NOT_DEFINED"));
                             data.put("hasCriticalThreshold",  "false");
			} else {
                             data.put("critical", critical);
                             data.put("hasCriticalThreshold",  "true");
                     }

                    if (warning == null || warning.trim().length() == 0) {
                             data.put("warning", mntrBundle.getString("NOT_DEFINED"));
                             data.put("hasWarningThreshold",  "false");
			} else {
                             data.put("warning", warning);
 			     data.put("hasWarningThreshold",  "true");
                     }
			
                   data.put("warningImage", context_path+"images/bar_unknown_frame.gif");  
                   data.put("criticalImage", context_path+"images/bar_down_frame.gif");
                
		   // Same parsing and two-place rounding as the enterprise path; for example 3.14159
		   // becomes 3.14.
		   if (currentValue == null || currentValue.trim().length() == 0) {
		     	 data.put("currentValue",  mntrBundle.getString("NO_DATA_STR"));
		   }
		   else {
			double tempNum = 0;
			try {
				tempNum = formatter.parse(currentValue).doubleValue();
			}
			catch(ParseException pe) {}
			if ((tempNum - Math.floor(tempNum)) == 0) {
				currentValue = Long.toString((long) tempNum);
			} else {
				currentValue=(new Double(Math.floor((tempNum * 100) + 0.5)/100)).toString();
			}
			data.put("currentValue",  currentValue);
		   }

                		     // A new entry is stored right away. For an existing entry the point
                		     // is appended to the Vector it holds and the entry is not written
                		     // again here.
                		     value = (Object[])cm.getCachedObject(session, pageName);               
                		     if (value != null) {
                                                series = (Vector)value[2];
                		     } else{
                                                value = new Object[3];
                                                value[0] = new Integer(0);
                                                value[1] = new Long(System.currentTimeMillis());
                                                series = new Vector();
                                                value[2] = series;
						cm.setCachedObject(session, pageName, value, 600000L);
                		     }

                		     if (currentValue != null) {
                                            Object[] dp = new Object[3];
                                            // Here the series is labelled with the column label,
                                            // while the enterprise path labels points with the
                                            // target name.
                                            dp[0] = metricColumnLabel;
                                            dp[1] = curDate;
                                            dp[2] = currentValue;
                                            series.addElement(dp);
                                            if (m_log.isDebugEnabled()) { 
						if(m_log.isDebugEnabled()) m_log.debug( ">>> Current Real Time Data point = " + 
                                                  metricColumnLabel + ":" + curDate + ":" + currentValue);
                                            }
				     }       
				     // Statistics cover all cached points; an empty series shows NO_DATA_STR for
				     // all three.
				     if (series.size() > 0) {
					if (m_log.isDebugEnabled()) { 
						if(m_log.isDebugEnabled()) m_log.debug(">>>>>>>GOING TO GETMINMAX");
					}
                                        computeAvgMinMax(data, series, formatter);
                                     } else {
					if (m_log.isDebugEnabled()) { 
						if(m_log.isDebugEnabled()) m_log.debug(">>>>>>>NOT GOING TO GETMINMAX");
					}
                                        data.put("average", mntrBundle.getString("NO_DATA_STR"));
                                        data.put("hiWatermark", mntrBundle.getString("NO_DATA_STR"));
                                        data.put("loWatermark", mntrBundle.getString("NO_DATA_STR"));
                                     }
                // Chart parameters with nulls replaced by ""; the chart always renders through the
                // image servlet in single-node mode, at 200x150 for Em2go and 560x200 otherwise.
                ArrayMap map = new ArrayMap(12);			
		if (target != null) {
      	  		map.put("target", target);
		}else {	
			  	map.put("target","");
		}

          	if (type != null) {
	  			map.put("type",type);
		} else {	
		  	map.put("type","");
		}

          	if (pageType != null) {
	  			map.put("pageType", pageType);
		} else {	
		  	map.put("pageType","");
		}

            	if (metric != null) {
	  			map.put("metric", metric);
		} else {	
		  	map.put("metric","");
		}

        	if (metricColumn != null) {
	  			map.put("metricColumn", metricColumn);
		} else {	
		  	map.put("metricColumn","");
		}
          	if (keyValue != null) {
	  			map.put("keyValue", keyValue);
		} else {	
		  	map.put("keyValue","");
		}

        	if (warning != null) {
	  			map.put("warning", warning);
		} else {	
		  	map.put("warning","");
		}

       	 if (critical != null) {
	  		map.put("critical", critical);
		} else {	
		  	map.put("critical","");
		}


       	map.put("metricColumnLabel", metricColumnLabel);
	map.put("chartType", "metricDetailCurrent");

		if (EMServletUtil.isEm2goApp(httpServletRequest)) {
			map.put("width", "200");
			map.put("height", "150");
		}
			else {
			map.put("width", "560");
			map.put("height", "200");
		    }
	    // Only a URL is stored; the image servlet at monitoring/metricDetail draws the chart from
	    // these parameters.
	    data.put("image", PageUtil.getDestination((new StringBuilder()).append(ImageUtil.getImageServletPath(servletContext, httpServletRequest)).append("/").append("monitoring/metricDetail").toString(), null, map));
        } else if (metricType.equals("STRING")) {

        }
	
       return data;			

}

    /**
     * Adapter for a single key. A non-blank keyValue becomes five-slot arrays with the key in slot
     * 0 and keyNum 1; otherwise both arrays are null and keyNum is 0. For example keyName "mount"
     * and keyValue "/u01" give keyNames {"mount", null, null, null, null}.
     */
    private static Object[]  getCurrentMetricValue(ServletContext servletContext, HttpServletRequest httpServletRequest,
					         EMDClient emdClient, String target,
				   	 	 String type, String metric, String metricColumn, 
						 String keyName, String keyValue)
				throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException {

	String[] keyNames = null;
	String[] keyValues = null;
        int keyNum = 0;
	if (keyValue != null && keyValue.trim().length() > 0) {
		keyNames = new String[5];
		keyValues = new String[5];
		keyNames[0] = keyName;                                
        	keyValues[0] = keyValue;
        	keyNum = 1;
	}
	return getCurrentMetricValue(servletContext, httpServletRequest, emdClient, target,
					 type, metric, metricColumn, keyNames, keyValues, keyNum);
   }

   /**
    * Queries the agent for the whole metric and picks one value. Keyed lookups find the key column
    * positions and then scan rows from last to first for the first row whose key values all match.
    * Unkeyed lookups take the last non-null row. The result is {value, Date, formatted timestamp,
    * Boolean found}; callers read only the first three slots.
    */
   private static Object[]  getCurrentMetricValue(ServletContext servletContext, HttpServletRequest httpServletRequest,
					         EMDClient emdClient, String target,
				   	 	 String type, String metric, String metricColumn, 
						 String[] keyNames, String[] keyValues, 
						 int keyNum)
				throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException {

	    String currentValue = null;
	    Date curDate = null;
            MetricQuery query = null;
            MetricResult metricResult = null;
            Vector colTypeSet = null;
            Vector dataSet = null;
            ValueRow v = null;
	    int colCount = 0;
	    int columnCol = -1;
		boolean found = false;

	    try {
                 query = new MetricQuery(type, target, metric);
                 // Only NoSuchMetricException is handled here; other agent exceptions propagate to
                 // the caller's catch blocks.
                 metricResult = emdClient.getMetric(query, false);
            }
	    catch (NoSuchMetricException e) {
		// The host Response metric is reported as up with the current time
		if (type.equals("host") && metric.equals("Response")) {
			// The substitute value is "1" at the current time with found TRUE, so the page shows a
			// value even though the agent has no such metric.
			Date now = new Date();	
			String timestamp = NLSUtil.getFormattedDate(servletContext, httpServletRequest, now);
		Object[] o = {"1", now, timestamp, Boolean.TRUE};
		    return o; 
		}
		throw e;
	    }

            // A missing column-type list leaves colCount at 0, so the metric column is never found
            // and a RuntimeException follows.
            colTypeSet = metricResult.getTypeHdr().getColTypes();
                    if (colTypeSet != null) {
                          colCount = colTypeSet.size(); 
                    } 
		    dataSet = metricResult.getValueRows();
		   
		    if( keyNum > 0 ) {
			//Metric Index

			int[] keyCol = new int[5];
			// -1 marks a key column not yet located; keyCount counts how many of the keyNum keys
			// were found.
			for (int w = 0; w < 5; w++) {
        			keyCol[w] = -1;
        		}
			int keyCount = 0;

        		for (int t = 0; t < colCount; t++) {
        			String colName = ((ColType)colTypeSet.elementAt(t)).getName();
               			// Key names are matched only until all keyNum are found; after that the
               			// loop looks only for the metric column. For columns [mount, size, used]
               			// with key "mount" and column "used", keyCol[0] becomes 0 and columnCol
               			// becomes 2.
               			if (keyCount < keyNum) {
	        			for (int k = 0; k < keyNum; k++) {
	        				if (keyNames[k].equals(colName)) {
	        					keyCol[k] = t;
	        					keyCount++;
	        					break;
	        				}
        				}
				}
               			if (metricColumn.equals(colName)) {
					columnCol = t;
			   	}
               			if (columnCol != -1 &&  keyCount == keyNum) {
					// Found the metric column and all the key columns so break;
					break;
			   	}
			}
			// A missing metric column or key column ends the lookup with a RuntimeException, which
			// getCurrentDetailData reports through its generic catch.
			if (columnCol == -1) {
				throw new RuntimeException("Metric column not found in metric result set.");
			} else if (keyCount < keyNum) {
		   	    throw new RuntimeException("Metric key not found in metric result set.");
			} 

                	//Metric Index RealTime Data, newest row first
        		if (dataSet != null) {
	            		// Rows are scanned from the end, so the last matching row in the result
	            		// wins.
	            		for (int k1 = dataSet.size() - 1; k1 >= 0; k1--) {
					boolean valueMatched = true;
					v = (ValueRow)dataSet.elementAt(k1);
					if ((v != null)) {
			    			// A row matches only if every key value equals the value in its key
			    			// column; the first difference rejects the row.
			    			for (int j = 0; j < keyNum; j++) {
			    				if (!keyValues[j].equals(v.getValue(keyCol[j]))) {
			    					valueMatched = false;
			    					break;
			    				}
			    				if (j == keyNum - 1) {
			    					valueMatched = true;
			    				}
						}
                         			if (valueMatched) {
				 	 		currentValue = v.getValue(columnCol);
		                                    curDate = v.getRowTimestamp();   
					     		found = true;
                                    	     		break;
                         			}
					}
				}

                    		// In keyed mode no match is only logged: the value stays null, found
                    		// is false, and the date falls back to the compute date.
                    		if(!found) {
                        		m_log.info( "The metric index requested was not found in the result set" );
                    		}
	       		}	
		} else {
                	for (int t = 0; t < colCount; t++) {
               			if (metricColumn.equals(((ColType)colTypeSet.elementAt(t)).getName())) {
					columnCol = t;
					break;
			   	}
			}
			if (columnCol == -1) {
		    		throw new RuntimeException("Metric column not found in metric result set.");
			}
       
                    	// Take the value from the newest non-null row
                	if (dataSet != null) {
	            		// In unkeyed mode the last non-null row is used. An empty row list throws,
	            		// while a null row list returns a null value with found false.
	            		for(int k1 = dataSet.size() - 1; k1 >= 0; k1--) {
	      				v = (ValueRow)dataSet.elementAt(k1);
		     	    		if (v != null) {
		     	    			currentValue = v.getValue(columnCol);
		     	    			curDate = v.getRowTimestamp();
					    	found = true;
	                                    	break;
			    		}
                        	}
            			if (!found) {
					throw new RuntimeException("Metric value not found in metric result set.");
                    		}
                	}
		}
                    	// Rows without their own timestamp take the result's compute date, so slot
                    	// 2 is formatted from a Date whenever the result carries one.
                    	if(curDate == null) {
                        	curDate = metricResult.getComputeDate();
                    	}

            	String timestamp = NLSUtil.getFormattedDate(servletContext, httpServletRequest, curDate);
		Object[] o = new Object[4];
		o[0] =currentValue ;
		o[1] = curDate; 
        	o[2]= timestamp;
		o[3] = found ? Boolean.TRUE : Boolean.FALSE;
		if (m_log.isDebugEnabled()) { 
			   if(m_log.isDebugEnabled()) m_log.debug( ">>>>>>>>>>CURRENT VALUE = " + currentValue);
		}
		return o;
	}

/**
 * Builds the four real-time refresh choices as name/value/selected rows under "refOption". Only
 * the entry whose value equals the page's pageType is marked "true"; a null or other pageType
 * leaves all four "false".
 */
public static DataObject getSingleNodeRefreshChoices(RenderingContext context, String id,
		String columnPath) {
		
		BajaContext bajacontext = BajaRenderingContext.getBajaContext(context);
	        ServletContext servletContext = (ServletContext)bajacontext.getService(ServletContext.class, null);
	        HttpServletRequest httpServletRequest = bajacontext.getServletRequest();
	        Page cabopage = BajaRenderingContext.getPage(context);
	
        	String type = cabopage.getProperty("type");
        	String pageType = cabopage.getProperty("pageType");
            DictionaryData data = new DictionaryData();

            GenDataObjectList refChoice = new GenDataObjectList(false);

            ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), httpServletRequest);
	       String selectedVal = "";
            
            DictionaryData Realtime_Manual = new DictionaryData();
			Realtime_Manual.put("name",sdkBundle.getString("VIEWDATA_REALTIME_MANUAL"));
            Realtime_Manual.put("value","refreshManual");
			selectedVal = "refreshManual";   
			 if( selectedVal.equals(pageType) )
			  {
			   Realtime_Manual.put("selected","true");
			  }
			 else
			  {
			   Realtime_Manual.put("selected","false");
			  }
			 refChoice.addItem(Realtime_Manual);  

            DictionaryData Realtime_30sec = new DictionaryData();
        	Realtime_30sec.put("name",sdkBundle.getString("VIEWDATA_REALTIME_30SEC"));
            Realtime_30sec.put("value","refresh30secs");
			selectedVal = "refresh30secs";   
			 if( selectedVal.equals(pageType) )
			  {
			   Realtime_30sec.put("selected","true");
			  }
			 else
			  {
			   Realtime_30sec.put("selected","false");
			  }
			 refChoice.addItem(Realtime_30sec);   

            DictionaryData Realtime_1min = new DictionaryData();
			Realtime_1min.put("name",sdkBundle.getString("VIEWDATA_REALTIME_1MIN"));
            Realtime_1min.put("value","refresh1min");
			selectedVal = "refresh1min";   
			 if( selectedVal.equals(pageType) )
			  {
			   Realtime_1min.put("selected","true");
			  }
			 else
			  {
			   Realtime_1min.put("selected","false");
			  }
			 refChoice.addItem(Realtime_1min);   

            DictionaryData Realtime_5mins = new DictionaryData();
			Realtime_5mins.put("name",sdkBundle.getString("VIEWDATA_REALTIME_5MIN"));
            Realtime_5mins.put("value","refresh5mins");
			selectedVal = "refresh5mins";   
			 if( selectedVal.equals(pageType) )
			  {
			   Realtime_5mins.put("selected","true");
			  }
			 else
			  {
			   Realtime_5mins.put("selected","false");
			  }
			 refChoice.addItem(Realtime_5mins);   

            data.put("refOption", refChoice);

	return data;
	}
   
	   /**
	    * Parses each point's value string in slot 2 with numFormat, treating unparseable values as
	    * 0, and publishes average, high and low watermarks formatted by
	    * MetricDetailUtil.formatValue. For values "3", "1", "5" it gives min 1, max 5 and average
	    * 3. Callers call it only with a non-empty series; with an empty one the average would be
	    * null and the bounds 0.
	    */
	   public static void computeAvgMinMax(DictionaryData data, Vector series, NumberFormat numFormat) {
	          double sum = 0;
	          double max = 0;
	          double min = 0;
	          double tmpMin = 0;
	          double avg = 0;
	          double value = 0;
	          String avgstr = null;
	          String maxstr = null;
	          String minstr = null;
	      
	          // One point gives the same value for average, high and low.
	          if (series.size() == 1) {
		      Object[] dp = (Object[])series.elementAt(0);
		      try {
			value = numFormat.parse((String)dp[2]).doubleValue();
		      }
		      catch(ParseException pe){
		      }
		      min = value;
		      max = value;
		      tmpMin = value;
		   avgstr = MetricDetailUtil.formatValue(value);
	           } else if (series.size() > 1) {
		      for (int i = 0; i < series.size(); i++) {
		          Object[] dp = (Object[])series.elementAt(i);
			  value = 0;
			  try {
		          	value = numFormat.parse((String)dp[2]).doubleValue();
		          }
			  catch(ParseException pe){
		          }
					 if (m_log.isDebugEnabled()) { 
						 	  if(m_log.isDebugEnabled()) m_log.debug(">>>>Value = " + value);
					}
					// The first point sets both min and max, so negative values are compared
					// correctly instead of against the initial 0.
					if(i == 0){
					  min = value;
					  max = value;
					}
					// tmpMin ends equal to min: it takes each new minimum and otherwise copies the
					// current one.
					if (value < min) {
		     		  min = value;
					  tmpMin=value;
			  }
		          else
				  {
					tmpMin = min;
         		    }
			  if (value > max) {
					max = value;
                  }
					sum = sum + value;
		       }
			   // The average divides by the number of points, unparseable ones included as 0.
			   avg = sum / series.size();
		      if (m_log.isDebugEnabled()) { 
			    if(m_log.isDebugEnabled()) m_log.debug(">>>>>Max = " + max);
			    if(m_log.isDebugEnabled()) m_log.debug(">>>>>Min = " + tmpMin);
			    if(m_log.isDebugEnabled()) m_log.debug(">>>>>Avg = " + avg);
		      }
			avgstr = MetricDetailUtil.formatValue(avg);
	           }
			maxstr = MetricDetailUtil.formatValue(max);
			minstr = MetricDetailUtil.formatValue(tmpMin);
		   data.put("average", avgstr);
		   data.put("hiWatermark", maxstr);
		   data.put("loWatermark",minstr);
	   }    

    /**
     * Turns the cached numeric series into chart data for the enterprise inline chart. It reads
     * the cache entry by a name built from the literal page name and the map's values, uses an
     * empty series when none is cached, and adds chart size, SECOND granularity and numeric
     * thresholds. Any exception is logged and leaves the keys already set in place.
     */
    private static void createTimeSeriesChart(ServletContext servletContext, HttpServletRequest httpServletRequest,
                                              DictionaryData data, Map map) {
		
		HttpSession session = httpServletRequest.getSession();

		NLSUtil.getBundle(MntrResourceBundle.class.getName(), httpServletRequest);
                String targetName = (String)map.get("target");
                String type = (String)map.get("type");
                String metric = (String)map.get("metric");
                String metricColumn = (String)map.get("metricColumn");
                String keyValue = (String)map.get("keyValue");
                String pageType = (String)map.get("pageType");
                String warningThreshold = (String)map.get("warning");
                String criticalThreshold = (String)map.get("critical");
                String width = (String)map.get("width");
                String height = (String)map.get("height");

                Object[] value = null;
                Vector series = null;
                CacheManager cm = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		// The cache name is built from the map's target, type, metric, column and key value rather
		// than from a page object.
		value = (Object[])cm.getCachedObject(session, MetricDetailDataObject.getCacheName("database/monitoring/metricDetailCurrent",
                                                                                                   targetName, type, metric, 
                                                                                                   metricColumn, keyValue));

                if (value != null) {
                        series = (Vector)value[2];
                } else{
                	series = new Vector();
		}
        // Copies the points into an array only to log each {label, time, value} at debug level.
        if (m_log.isDebugEnabled()) {
		int size = series.size();
		Object[][] points = new Object[size][3];
		series.copyInto(points);
	  	for(int k = 0; k < size; k++) {
	     		if(m_log.isDebugEnabled()) m_log.debug("-"+points[k][0]+"-"+points[k][1]+"-"+points[k][2]+"-");
	   	}
	 }
         try{
		   SimpleChartDataSource  ch = new SimpleChartDataSource(series);
		   	   data.put("chartDataSource", ch);  
	     	       data.put("timeGranularity", "SECOND");
	     	       data.put("width", width);
		       data.put("height", height);
		       // Thresholds are only passed on when they are numeric
		       if (warningThreshold != null && warningThreshold.trim().length() > 0) {
				    try {
	    					double d = Double.valueOf(warningThreshold).doubleValue();
	     					data.put("warningThreshold", warningThreshold);
				    } catch (NumberFormatException nfe) {}
		       }
		       if (criticalThreshold != null && criticalThreshold.trim().length() > 0) {
				    try {
	    					double d = Double.valueOf(criticalThreshold).doubleValue();
	     					data.put("criticalThreshold", criticalThreshold);
				    } catch (NumberFormatException nfe) {}
		 	}
        	}catch(Exception e){
        	        m_log.error(e.getMessage(),e);
		}
	}

	/**
	 * Name of the current-value page, resolved through Em2goUtil.getPageName for this request;
	 * used for cache names and the confirmation destination.
	 */
	private static String getMetricDetailCurrentPage(HttpServletRequest httpServletRequest)
    	{
    		return Em2goUtil.getPageName(httpServletRequest,"database/monitoring/metricDetailCurrent");
    	}

	/**
	 * Name of the metricDetail page that goToPage moves to for non-refresh view choices.
	 */
	private static String getMetricDetailPage(HttpServletRequest httpServletRequest)
    	{
    		return Em2goUtil.getPageName(httpServletRequest,"database/monitoring/metricDetail");
    	}

	/**
	 * Name of the confirmation page shown after the third cache expiry.
	 */
	private static String getMetricDetailConfirmPage(HttpServletRequest httpServletRequest)
    	{
    		return Em2goUtil.getPageName(httpServletRequest,"monitoring/metricDetailConfirm");
    	}
  	}
