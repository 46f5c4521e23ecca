/*
 * Controller for a cluster's sitemap pages: overview, performance, targets and interconnects,
 * chosen by the "pageNum" request parameter. A RacCluster bean is kept in the session cache under
 * a key built from the target type, target name and bean name. getClusterBean reads that key and
 * falls back to getBean, which creates or re-initialises the bean and records under a second key
 * which page numbers have been loaded. setRequestAttributes fills request attributes (bundles,
 * navigation URLs, alert counts, hgrid proxies, charts) for the current page, and prepareData adds
 * related links. onEvent updates bean filters and cached grid or disclosure state before the base
 * class handles the event; resetBean clears both cache keys and both grid proxies.
 */
package oracle.sysman.db.rac.cluster;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.rac.RacBaseController;
import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.util.RacChartDataSource;
import oracle.sysman.db.rac.util.RacHostsSVGChart;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.rac.cluster.RacCluster;
import oracle.sysman.emo.smap.DBInstance;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class RacClusterSitemapController extends RacBaseController
{
  /**
   * Cache keys for the two interconnect hgrid proxies. The first also doubles as the "source"
   * value that setHGridProxy compares against to decide which grid an expand or focus event
   * belongs to.
   */
  private static final String CLUSTER_INTR_HGRID_ID 		= "racClusterInterconnsHgrid";
  private static final String CLUSTER_DB_INTR_HGRID_ID 	= "racClusterDBInterconnsHgrid";
  /**
   * Passed as the refresh value when the interconnects page sets up its refresh request.
   */
  private static final int MAX_RECORDS               = 60;

  public RacClusterSitemapController() {}

  /**
   * Maps "pageNum" to a page path: 2 gives the performance page, 3 targets, 4 interconnects. A
   * missing value or any other value, e.g. "7", falls through to the overview page.
   */
  public String getDefaultPage( PageInfo pi ) 
  {
    String pageNum = pi.getServletRequest().getParameter( "pageNum" );

    if ( pageNum == null )
      pageNum = "1";

    if ( pageNum.equals( "2" ) )
      return getPerformPage();

    if ( pageNum.equals( "3" ) )
      return getTargetsPage();

    if (pageNum.equals("4"))
        return getInterconnsPage();
        
    return "/rac/cluster/overview";
  }

  public String getCompPage() {
	  return "/rac/cluster/comp";
  }

  public String getPerformPage() {
	  return "/rac/cluster/perform";
  }

  public String getAdminPage() {
	  return "/rac/cluster/admin";
  }
  
  public String getTargetsPage() {
	  return "/rac/cluster/targets";
  }
  
  public String getInterconnsPage() {
	  return "/rac/cluster/interconns";
  }
   
  /**
   * Loads the RacCluster class on first use and keeps it in a static field, so later calls skip
   * the lookup.
   */
  public Class getBeanClass(PageInfo pageInfo) {
    return racClusterClass == null 
            ? (racClusterClass = classForName("oracle.sysman.emo.rac.cluster.RacCluster")) 
            : racClusterClass;
  }
  
  protected String getDefaultBeanName(PageInfo pageInfo) {
    return "racClusterBean";
  }

  /**
   * Key for the cached bean, built from the request's "type" and "target" parameters. For example,
   * type=cluster and target=c1 give "cluster:c1:racClusterBean". An absent parameter becomes the
   * text "null" inside the key.
   */
  protected String getCacheName(PageInfo pi) 
  {
    HttpServletRequest req = pi.getServletRequest();

    String targetName = req.getParameter( "target" );
    String targetType = req.getParameter( "type" );
                            	
    return targetType + ":" + targetName + ":" + getDefaultBeanName(pi);
                             			
  } // end getCacheName()
  
  /**
   * Cheap lookup used by most entry points: on a cache hit it returns the cached bean as is, and
   * on a miss it goes through getBean, which builds, initialises and caches it. The result can be
   * null if getBean could not create the bean.
   */
  protected Object getClusterBean( 
    PageInfo pi)
  {       
    HttpServletRequest req = pi.getServletRequest();
    HttpSession session = req.getSession(true);

    CacheManager cm = (CacheManager)ServiceUtil.getService(pi.getServletContext(), 
                                                           "oracle.sysman.emSDK.svc.cache.CacheManager");              

    RacCluster bean = (RacCluster)cm.getCachedObject( session, getCacheName(pi) );   
    
    if ( bean == null )
      bean = (RacCluster)getBean( pi );
    
    return bean;
   
  } // end getClusterBean()

  protected void setRequestAttributes(PageInfo pi) 
  {
    super.setRequestAttributes(pi);

    HttpServletRequest req = pi.getServletRequest();
    HttpSession session = req.getSession(true);

    // Result Bundle
    Class cls    = 
      dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass;
    ResourceBundle msgBundle = NLSUtil.getBundle(cls.getName(), req);

    // Result Bundle
    cls = 
      racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass;
    ResourceBundle racMsgBundle = NLSUtil.getBundle(cls.getName(), req);

    // Result Bundle
    cls = 
      sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass;
    ResourceBundle bundle = NLSUtil.getBundle(cls.getName(), req);

    req.setAttribute("DBMsgBundle", new BundleDataObject(msgBundle));
    req.setAttribute("racMsgBundle", new BundleDataObject(racMsgBundle));
    req.setAttribute("SDKBundle", new BundleDataObject(bundle));
         
    // Set up the refresh values
    setRefreshRequest(req, "15");

    // The bean must receive the PageInfo, and its component data source the servlet context and
    // request, before the page reads them during rendering.
    RacCluster bean = (RacCluster)getClusterBean( pi );
    bean.setPageInfo(pi);

    bean.getRacClusterCompDataSource().setServletContext(pi.getServletContext());
    bean.getRacClusterCompDataSource().setServletRequest(req);

    req.setAttribute( getDefaultBeanName(pi), bean );
    req.setAttribute( "jobParentBean", bean );

    String targetName = bean.getTargetName();
    String targetType = bean.getTargetType();

    // One params table is reused and mutated for every navigation URL, so order matters.
    // sitemapDest is built before any pageNum is added and carries only target and type; each
    // later put overwrites pageNum for the next URL.
    Hashtable params = new Hashtable();
    params.put( "target", targetName );
    params.put( "type", targetType );
    
    req.setAttribute( "sitemapDest", URLUtil.getURL( "racClusterSitemap", params ) );
    params.put( "pageNum", "1" );
    req.setAttribute( "overviewDest", URLUtil.getURL( "racClusterSitemap", params ) );
    
    params.put( "pageNum", "2" );
    req.setAttribute( "performDest", URLUtil.getURL( "racClusterSitemap", params ) );
    
    params.put("pageNum", "3");
    req.setAttribute("targetsDest", URLUtil.getURL("racClusterSitemap", params));

    params.put("pageNum", "4");
    req.setAttribute("interconnsDest", URLUtil.getURL("racClusterSitemap", params));
    String targPageFileName;
    // From here params also carry event=doLoad. targPageFileName gets the pageNum that matches the
    // file being rendered, so the latest-data link leads back to the same page.
    params.put("event", "doLoad");
    String fileName = pi.getFileName();

    if (getTargetsPage().equals(fileName)) {
      // Set the pagenum for targets
      params.put("pageNum", "3");
    }
    else if (getInterconnsPage().equals(fileName)) {
      params.put("pageNum", "4");

      // Set the filer vlaues used for refresh and to maintain values in non refresh renders
      String filterDB = req.getParameter("filterDB");
      // Keeping filterDB and filterType in params lets the refresh link bring back the
      // interconnects page with the same drop-down choices.
      if (filterDB != null) {
        // save selected db target in params to resurrect drop down on refresh
        params.put("filterDB", filterDB);
      }

      // Take the filter type from the request only on a doLoad event
      if ("doLoad".equals(req.getParameter("event")) && 
        req.getParameter("filterType") != null) {
        bean.setFilterType(req.getParameter("filterType"));
      }

      if (bean.getFilterType() != null) {
        // saved selected filter type -> for refresh
        params.put("filterType", bean.getFilterType());
      }  
    }
    else {
      // default to pageNum for Overview
      params.put("pageNum", "1");
    }

    targPageFileName = URLUtil.getURL("racClusterSitemap", params);
    
    // This URL points to the performance page (pageNum 2) with the current refreshChoice if
    // present. It is used only as the latest-data target in the performance branch below.
    params.put("pageNum", "2");

    String refreshChoice = req.getParameter("refreshChoice");
    if (refreshChoice != null)
      params.put("refreshChoice", refreshChoice);
      
    String url = URLUtil.getURL("racClusterSitemap", params);


    // Set availability link
    Hashtable availParams = new Hashtable();
    availParams.put("pageType", "byDay");
    availParams.put("type", bean.getTargetType());
    availParams.put("target", bean.getTargetName());
    Hashtable eventParams = new Hashtable();
    eventParams.put("event", "doLoad");
    req.setAttribute( "availDest", PageUtil.getDestination("/console/monitoring/availOverview", availParams, eventParams) );

    // Add filter parameter
    bean.setFilterRacDB(req.getParameter("filterDB"));

    // Page sections below are chosen from the "pageNum" parameter, not from the file name; a
    // missing value means the overview.
    String pageNum = req.getParameter("pageNum");
    if ( pageNum == null )
      pageNum = "1";

    TimeUtil.setLatestFromTarget( req, bean.getLastUpdatedTime(), targPageFileName );

    /*************************
     * Set Cluster Home Page
     *************************/
    if ( pageNum.equals( "1" ) )
    {
      // Set Help Topic for this page
      oracle.sysman.emSDK.util.help.Help.setHelpTopic(req, "rac_cs_cluster_home_page");

      // The alerts data source needs the context and request before it can count severities.
      bean.getRacAlertsDataSource().setServletContext(pi.getServletContext());
      bean.getRacAlertsDataSource().setServletRequest(req);  
        
      //Alerts Critical and Alerts warning 
      int alertCriticalCount = bean.getRacAlertsDataSource().getSeverityCount( 25 );
      int alertWarningCount = bean.getRacAlertsDataSource().getSeverityCount( 20 );
      req.setAttribute("hasAlertWarning", (0 != alertWarningCount)?"true":"false");
      req.setAttribute("hasAlertCritical", (0 != alertCriticalCount)?"true":"false");
      req.setAttribute( "warningImage", getImagePath( pi, DBInstance.getSeverityImage( 20 ) ) );
      req.setAttribute( "criticalImage", getImagePath( pi, DBInstance.getSeverityImage( 25 ) ) );

      req.setAttribute( "alertCriticalCount", String.valueOf(alertCriticalCount) );
      req.setAttribute( "alertWarningCount", String.valueOf(alertWarningCount) );
      

      //create the links for alerts pages 
      java.util.HashMap alertParams = new java.util.HashMap();
      alertParams.put("target", bean.getTargetName());
      alertParams.put("type", bean.getTargetType());
      alertParams.put("memberStatus", "true");
      alertParams.put("timePeriod", "current"); 
      alertParams.put("alertType", "critical");

      ServletContext cntext = pi.getServletContext();
      String alertURLKey = "ALERT_DETAILS";

      //setup critical and warning counts hyperlink targets as parmaeters to 
      req.setAttribute( "alertCriticalLink", 
          IntegrationManager.getPageURL(cntext, req, alertURLKey, alertParams));
      alertParams.put("alertType", "warning");
      req.setAttribute( "alertWarningLink", 
          IntegrationManager.getPageURL(cntext, req, alertURLKey, alertParams));

      //set the cached state of disclosure for cluster
      Object clsstateObj = getCachedObject( pi, "ClsDiscloseHideShowAlerts");
      if(clsstateObj == null)
      {
         clsstateObj = Boolean.TRUE;
         setCachedObject( pi, "ClsDiscloseHideShowAlerts",  clsstateObj);
      }
      req.setAttribute( "ClsDiscloseHideShowAlerts", clsstateObj);
      
      //set the interconnect uplinks for cluster info
      // Set up Params for Interconnects Anchor Tag  
      java.util.HashMap interconnParams = new java.util.HashMap();
      interconnParams.put("target", bean.getTargetName());
      interconnParams.put("type", "cluster");
      interconnParams.put("event", "doLoad");
      interconnParams.put("pageNum", "4");
      req.setAttribute("interconnDest", 
       	     URLUtil.getURL(req.getContextPath()+"/console/rac/cluster/racClusterSitemap", interconnParams));  

      req.setAttribute("intrconnFlag", getImagePath( pi, bean.getRacIntrconnSeverity())); 
    }
    /******************************
     * Set Targets Page
     ******************************/
    if ( pageNum.equals( "3" ) )
    {
        // Set Help Topic for this page
        oracle.sysman.emSDK.util.help.Help.setHelpTopic(req, "rac_cs_cluster_targets_page");
    }
    /**************************************************
     * Set Cluster interconnects Page
     **************************************************/
    if ( pageNum.equals( "4" ) )
    {
      // Grid proxies are rebuilt from the request's expand, focus or expand-all state before
      // rendering. Credentials are reset on the bean before the page reads interconnect data.
      setHGridProxy(pi);

      setCredentials( pi, bean );

      // Set Help Topic for this page
      oracle.sysman.emSDK.util.help.Help.setHelpTopic(req, "rac_cs_cluster_interconnects_page");

      // Set refresh just for sake of Refresh URL
      setRefreshRequest(req, MAX_RECORDS + "", true);

      // The refresh URL for the interconnects page keeps target, type and pageNum 4. It also keeps
      // the refresh choice, the selected database and the filter type when present, so a refresh
      // shows the same filtered view.
      java.util.Hashtable refreshParams = new java.util.Hashtable();
      refreshParams.put("target", bean.getTargetName());
      refreshParams.put("type", "cluster");
      refreshParams.put("event", "doLoad");
      refreshParams.put("pageNum", "4");
      if (req.getAttribute("refreshChoice") != null) {
        // Preserve the refresh time:
        refreshParams.put("refreshChoice", req.getAttribute("refreshChoice"));
      }
      if (req.getParameter("filterDB") != null) {
        // Preserve the selected filter db
        refreshParams.put("filterDB", req.getParameter("filterDB"));
      }
      if (bean.getFilterType() != null) {
        // Preserve the selected filter type
        refreshParams.put("filterType", bean.getFilterType());
      }

      req.setAttribute( "ClusterIntrconnRefreshURL", 
          URLUtil.getURL(req.getContextPath()+"/console/rac/cluster/racClusterSitemap", refreshParams));
    }
     /*****************************
     *  Set Performance Page
     *****************************/
    if ( pageNum.equals( "2" ) )
    {
       oracle.sysman.emSDK.util.help.Help.setHelpTopic(req, "rac_cs_cluster_performance_page");
       TimeUtil.setLatestFromTarget( req, bean.getLastUpdatedTime(), url );
       // The repository connection is used to list the cluster's components. The metrics array
       // order fixes the indexes used below: 0 CPU, 1 memory, 2 I/O.
       EMConnection conn = getRepConnection( pi );

       try
       {
         Vector comps = RacTargetUtil.getComps( conn, bean.getTargetName(), bean.getTargetType());
         String metrics[] = {"cpuUtil", 
                             "memUsedPct",
                             "totIO"};

         RacChartDataSource chartDS = new RacChartDataSource( comps, "Load", metrics, pi );
         chartDS.setLocale( NLSUtil.getClientLocale( req ) );

         // Set default context bundle
         cls = (racCommonMsgClass == null  ? 
                (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) 
                : racCommonMsgClass);
         racMsgBundle = NLSUtil.getBundle(cls.getName(), req);
  
         // Without SVG, the three chart data sources and the host image map are set as request
         // attributes.
         if(!usingSVG(pi))
         {
           Hashtable chartDSMap = chartDS.getHostsDataSource();
           req.setAttribute( "cpuChart", (SimpleChartDataSource)chartDSMap.get( metrics[0] ) );
           req.setAttribute( "memChart", (SimpleChartDataSource)chartDSMap.get( metrics[1] ) );
           req.setAttribute( "ioChart", (SimpleChartDataSource)chartDSMap.get( metrics[2] ) );
           req.setAttribute( "hostImageMap", chartDS.getHostImgMapDataSource(pi.getServletContext(), req) );
         }
         else
         {
           String clusterPerformCharts = "";
           String key ="";
           String ky="";

           // With SVG, each chart is titled from the RAC bundle and stored in the session under
           // its own key. The page receives the keys joined by commas, e.g. "k1,k2,k3", and looks
           // the charts up itself.
           Hashtable chartDSMap = chartDS.getHostsSVGChart(pi.getServletContext(), req);  
           //Add detail about chart
           RacHostsSVGChart cpuSVGChart = (RacHostsSVGChart)chartDSMap.get(metrics[0]);
           cpuSVGChart.setChartName("cpuChart");
           cpuSVGChart.setChartHeader(racMsgBundle.getString("CPU_UTIL_HEADER"));
           cpuSVGChart.setYAxisTitle(racMsgBundle.getString("CPU_UTIL_UNIT"));

           key = cpuSVGChart.getKey();
           session.setAttribute(cpuSVGChart.getKey(), cpuSVGChart);

           RacHostsSVGChart memSVGChart = (RacHostsSVGChart)chartDSMap.get(metrics[1]);
           memSVGChart.setChartHeader(racMsgBundle.getString("MEM_UTIL_HEADER"));
           memSVGChart.setChartName("memoryChart");
           memSVGChart.setYAxisTitle(racMsgBundle.getString("MEM_UTIL_UNIT"));

           key = key + ","+ memSVGChart.getKey();
           session.setAttribute(memSVGChart.getKey(), memSVGChart);

           RacHostsSVGChart ioSVGChart = (RacHostsSVGChart)chartDSMap.get(metrics[2]);
           ioSVGChart.setChartHeader(racMsgBundle.getString("IO_UTIL_HEADER"));
           ioSVGChart.setChartName("ioChart");
           ioSVGChart.setYAxisTitle(racMsgBundle.getString("IO_UTIL_UNIT"));

           key = key + "," + ioSVGChart.getKey();
           session.setAttribute(ioSVGChart.getKey(), ioSVGChart);
           req.setAttribute("clusterPerformCharts",key);
 
       }
       }
       catch ( Exception e )
       {
         RacTargetUtil.logStackTrace( s_log, "ERROR in RacClusterSitemapController.setRequestAttributes(): " + e.toString(), e );
       }

     }

    
  } // end setRequestAttributes()

  /**
   * Returns the cluster bean for this target, creating and initialising it on a cache miss. On a
   * hit it re-initialises the bean only for page numbers not yet loaded, and writes the bean and
   * the loaded-page record back to the cache.
   */
  protected Object getBean( PageInfo pi )
  {
    HttpServletRequest req = pi.getServletRequest();
    HttpSession session = req.getSession(true);
    CacheManager cm = (CacheManager)ServiceUtil.getService(pi.getServletContext(), 
    "oracle.sysman.emSDK.svc.cache.CacheManager");

    String pageNumStr = req.getParameter( "pageNum" );
    int pageNum = 1;
    // Record of loaded pages as a string of digits, e.g. "12" after pages 1 and 2 have been
    // loaded.
    String pageNumCacheVal = (String)cm.getCachedObject( session, getSecondCacheName(pi) );

    // A non-numeric "pageNum" is logged and the page number stays 1.
    try
    {
      if ( pageNumStr != null )
        pageNum = Integer.parseInt( pageNumStr );

    }
    catch ( Exception e )
    {
      RacTargetUtil.logStackTrace( s_log, "ERROR in RacClusterSitemapController.getBean(): " + e.toString(), e );
    }

    EMConnection conn = getRepConnection( pi );

    RacCluster bean = (RacCluster)(cm.getCachedObject( session, getCacheName(pi) ));

    // A new bean is instantiated, given its properties, initialised with true for the first load,
    // and also placed in the session under the bean name. This path does not extend the
    // loaded-page record, so the next request for the same page re-initialises it once.
    if ( bean == null )
    {
      try
      {
        // create the bean given this specific class
        bean = (RacCluster)getBeanClass(pi).newInstance();
        setBeanProperties(pi, bean);
        bean.init( conn, pageNum, true );
      }
      catch ( Exception e )
      {
        // On failure the bean is returned as it stands, without caching. It is null if
        // instantiation itself failed.
        RacTargetUtil.logStackTrace( s_log, "ERROR in RacClusterSitemapController.getBean(): " + e.toString(), e );
        return bean;
      }
      if ( bean != null )
        session.setAttribute( getDefaultBeanName(pi), bean );
    }
    else
    {
      // If Bean has already been created, just make sure it is initialized
      // If pageNum being set has been set before
      if ( ( bean != null ) &&
           ( pageNumCacheVal != null ) &&
           ( pageNumCacheVal.indexOf( (new Integer(pageNum)).toString()) != -1 ) )
      {
        return bean;
      }

      try
      {      
        // Reset credentials before initialization
        setCredentials( pi, bean );

        // Re-initialisation passes false; afterwards the page digit is appended, so "1" becomes
        // "12" after loading page 2.
        bean.init( conn, pageNum, false );

        // Store the selected pageNum in the cache so we can check
        // against this when we need to relaod the data
        if ( pageNumCacheVal != null )
          pageNumCacheVal = pageNumCacheVal + (new Integer(pageNum)).toString();
        else
          pageNumCacheVal = (new Integer(pageNum)).toString();
      }
      catch ( Exception e )
      {
        RacTargetUtil.logStackTrace( s_log, "ERROR in RacClusterSitemapController.getBean(): " + e.toString(), e );
      }
    }
  
    // The context path is refreshed on every call, and both the bean and the page record are
    // cached with Long.MAX_VALUE as their lifetime argument.
    if ( bean != null )
    {
      bean.setContextPath(req.getContextPath());

      cm.setCachedObject( session, getCacheName(pi), bean, Long.MAX_VALUE );

      if ( pageNumCacheVal != null )
        cm.setCachedObject( session, getSecondCacheName(pi), pageNumCacheVal, Long.MAX_VALUE );
    }
  
    return bean;

  } // end getBean()

  /**
   * Tabs are added only in enterprise mode; otherwise the navigator path is an empty array.
   */
  public Link[] getNavigatorPath(PageInfo pi) 
  {
    Vector v = new Vector();     

    if ( EMServletUtil.isEnterpriseMode(pi.getServletContext()) )
      RacLinkFactory.addTabsInfo(pi.getServletContext(), pi.getServletRequest(), new Link(), v);

    Link lnks[] = new Link[v.size()];
    v.copyInto(lnks);
    return lnks;

  } // end getNavigatorPath()

  protected String onEvent( 
    String event,
    PageInfo pi
  )
    throws ServletException, IOException 
  {
    HttpServletRequest request = pi.getServletRequest();
    RacCluster racCluster = (RacCluster)getClusterBean(pi);

    // Clearing both cached grid proxies makes setHGridProxy create fresh ones, so grids built for
    // the old filter are not reused. The new filter type is then stored on the bean.
    if ( "filterByType".equals( event ) )
    {
        
       setCachedObject(pi, CLUSTER_DB_INTR_HGRID_ID, null);     
       setCachedObject(pi, CLUSTER_INTR_HGRID_ID, null);                           
        String otype = request.getParameter("filterType"); 
        racCluster.setFilterType(otype);
       
    }
    else if(event.equals("filterAlerts"))
    {
       // The alerts table goes back to its first row so the filtered results start at the top.
       RacCluster racClusterObj = (RacCluster)getClusterBean(pi);
       racClusterObj.getRacAlertsDataSource().setIndexOfFirstVisibleRow(0);
       String alertsFilter = request.getParameter("alertsFilter");
       racClusterObj.setAlertsFilter(alertsFilter);
    }
    // Handle show/hide of the  Alerts panel
    else if ( event.equals( "show" ) ||
              event.equals( "hide" ))
    {
      // Store disclose state in the cache
      String paramValue = request.getParameter("source");   
      //set the caceh value for the disclose status of Alerts for cluster
       if ( paramValue != null && paramValue.equals( "clshideShowAlertsTableHeader"))
           setCachedObject(pi, "ClsDiscloseHideShowAlerts", event.equals( "show" )?Boolean.TRUE:Boolean.FALSE);  
               
    }
    // Every event, handled here or not, is then passed to the base class.
    return( super.onEvent( event, pi ) );

  } // end onEvent()
  
  /**
   * Returns null when no bean can be obtained, otherwise an empty table.
   */
  protected Hashtable onSubmitForm( PageInfo pi)
  {
    if ( getBean(pi) == null ) return null;

    HttpServletRequest req = pi.getServletRequest();

    return new Hashtable();
    
  } 

  public boolean isLoginRequired(PageInfo pi) {
     return false;
  }   
  
  /**
   * Adds four related links for the cluster: alert history by day, blackouts, tasks and target
   * configuration. The first three URLs come from the integration manager keys.
   */
  protected PageForward prepareData( PageInfo pi ) throws IOException, ServletException 
  {
    super.prepareData(pi);
    
    HttpServletRequest req = pi.getServletRequest();
    HttpSession session = req.getSession(true);
    ServletContext cntext = pi.getServletContext();

    // Set default context bundle
    Class cls = (sdkUiMsgClass == null  ? 
                 (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) 
                 : sdkUiMsgClass);

    ResourceBundle bundle = NLSUtil.getBundle(cls.getName(), req);
    RacCluster bean = (RacCluster)getClusterBean(pi);

    String targetName = bean.getTargetName();
    String targetType = bean.getTargetType();

    Link maintenanceRelLnk = null;
    Link alertRelLnk = null;
    Link alertHistory = new Link();
    String alertURLKey = "ALERT_DETAILS";

    java.util.HashMap params = new java.util.HashMap();
    params.put("target", targetName);
    params.put("type", targetType);
    params.put("memberStatus", "true");
    // Unlike the overview alert links, this one asks for the by-day period.
    params.put("timePeriod", "byDay");
   
    // Set Alert History Link
    alertHistory.setText(bundle.getString("ALERT_HISTORY"));
    alertHistory.setDestination(IntegrationManager.getPageURL(cntext, req, alertURLKey, params));
    addRelatedLink(pi, alertHistory);
    
    // Set blackout Relationship
    String blacHrefKey = "BLACKOUTS";
            
    Link targetBlackoutsLink = new Link();
    
    // Set Up Params for blackouts Anchor Tag  
    java.util.HashMap blackoutParams = new java.util.HashMap();
    blackoutParams.put("target", targetName);
    blackoutParams.put("type", targetType);

    targetBlackoutsLink.setText(bundle.getString("TARGET_BLACKOUTS"));
    targetBlackoutsLink.setDestination(
    IntegrationManager.getPageURL(cntext, req, blacHrefKey, blackoutParams));
         
    addRelatedLink(pi, targetBlackoutsLink);

    Link tasksLink = new Link();                    
    Link targetConfLink = new Link();
    
    // Set up the tasks link
    String tasksURLKey = "DEPLOYMENTS";

    // Set up Params for Tasks Anchor Tag  
    java.util.HashMap taskParams = new java.util.HashMap();
    taskParams.put("target", targetName);
    taskParams.put("type", targetType);

    // Set Tasks Link
    tasksLink.setText(bundle.getString("TASKS"));
    tasksLink.setDestination(IntegrationManager.getPageURL(cntext, req, tasksURLKey, taskParams));
    addRelatedLink(pi, tasksLink);
                
    // Set up Params for the target configuration link
    java.util.HashMap configParams = new java.util.HashMap();
    configParams.put("target", targetName);
    configParams.put("type", targetType);
    configParams.put("event", "load");
    // "ctxType" is copied from the request as is. The returnUrl query string is built by plain
    // concatenation, so an absent ctxType appears there as "null".
    configParams.put("ctxType", req.getParameter("ctxType"));
    configParams.put("returnUrl", "rac/cluster/racClusterSitemap"
      + "?event=doLoad" + "&type=" + targetType + "&target=" + targetName + "&ctxType=" + req.getParameter("ctxType"));

    // Set target configuration Link
    targetConfLink.setText(bundle.getString("TGT_CONFIG"));
    targetConfLink.setDestination(URLUtil.getURL(req.getContextPath()+"/console/rac/racClusterConfig", configParams));
    addRelatedLink(pi, targetConfLink);  
    
    return null;
     
  } // end prepareData()

  /**
   * The header text comes from the cached bean, which is created first if needed.
   */
  public String getPageHeader(PageInfo pi)
  {
    return ((RacCluster)getClusterBean(pi)).getHeader();

  } // end getPageHeader()

  /**
   * Removes the cached bean and its loaded-page record, then clears both grid proxies, so the next
   * request builds everything from scratch.
   */
  protected void resetBean(PageInfo pi) 
  {
    HttpServletRequest req = pi.getServletRequest();
    HttpSession session = req.getSession(true);
    CacheManager cm = (CacheManager)ServiceUtil.getService(pi.getServletContext(), 
                                                           "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Remove the cache since we are starting over
    cm.removeCachedObject( session, getCacheName(pi) );                 
    cm.removeCachedObject( session, getSecondCacheName(pi) );  

    setCachedObject( pi, CLUSTER_DB_INTR_HGRID_ID, null );
    setCachedObject( pi, CLUSTER_INTR_HGRID_ID,    null );                
  
  } // end resetBean()


  /**
   * Key of the loaded-page record, e.g. "cluster:c1:racClusterBean_pageNum".
   */
  protected String getSecondCacheName(PageInfo pi) 
  {
    return getCacheName(pi) + "_pageNum";

  } // end getSecondCacheName()

  /**
   * Builds one proxy from the current grid event and installs it for the grid named by "source".
   * The other grid keeps its cached proxy, or gets a fresh one if none was cached. Both are then
   * published as "proxy" and "proxy2".
   */
  private void setHGridProxy( PageInfo pi )
  {
    HttpServletRequest req = pi.getServletRequest();

    String eventType   = req.getParameter( "event" );
    String currState   = req.getParameter( "state" );
    String rootElement = req.getParameter( "root" );
    String clickedNode = req.getParameter( "node" );
    String source      = req.getParameter( "source" );

    // Some requests carry the root under "_root" instead of "root".
    if (rootElement == null)
    {
        rootElement = req.getParameter("_root");
    }
    
    ClientStateHGridDataProxy clientstateHGridProxy = null;
    
    if ("expand".equals(eventType))
    {
      clientstateHGridProxy = 
        new ClientStateHGridDataProxy( currState, rootElement, clickedNode );
    }
    // Focus/drillin event
    else if ( "focus".equals( eventType ) )
    {
      clientstateHGridProxy =
        new ClientStateHGridDataProxy( currState, rootElement );
    }
    // Expand All
    else if ( "expandAll".equals( eventType ) )
    {     
      clientstateHGridProxy =
        new ClientStateHGridDataProxy( currState, rootElement, true );
    }
    // Collapse All
    else if ( "collapseAll".equals( eventType ) )
    {
      clientstateHGridProxy =
        new ClientStateHGridDataProxy( currState, rootElement, false );
    }
    else
    {
      // Any other event, including none, gives a proxy in its default state.
      clientstateHGridProxy = new ClientStateHGridDataProxy();
    }
    
    // remove the bread crumb support so it's never displayed
    clientstateHGridProxy.setBreadCrumbsEnabled( false );
    ClientStateHGridDataProxy  clusterProxy =
        (ClientStateHGridDataProxy)getCachedObject(pi, RacClusterSitemapController.CLUSTER_INTR_HGRID_ID );
    
    if ( clusterProxy == null ) 
    {
      clusterProxy = new ClientStateHGridDataProxy();
      clusterProxy.setBreadCrumbsEnabled( false );
        setCachedObject(pi, RacClusterSitemapController.CLUSTER_INTR_HGRID_ID,  clusterProxy ); 
    }
    
    ClientStateHGridDataProxy  dbIncterconnProxy =
        (ClientStateHGridDataProxy)getCachedObject(pi, RacClusterSitemapController.CLUSTER_DB_INTR_HGRID_ID );
    
    if ( dbIncterconnProxy == null ) 
    {
        dbIncterconnProxy = new ClientStateHGridDataProxy();
        dbIncterconnProxy.setBreadCrumbsEnabled( false );
        setCachedObject(pi, RacClusterSitemapController.CLUSTER_DB_INTR_HGRID_ID,  dbIncterconnProxy );
    }
    
    // Only the cluster grid's own id selects the first grid. Any other source, including a missing
    // one, sends the new proxy to the database interconnect grid.
    if( RacClusterSitemapController.CLUSTER_INTR_HGRID_ID.equals( source ) )
    {
        clusterProxy = clientstateHGridProxy;
        setCachedObject( pi, RacClusterSitemapController.CLUSTER_INTR_HGRID_ID, clusterProxy);
    }
    else
    {
        dbIncterconnProxy = clientstateHGridProxy;
        setCachedObject( pi, RacClusterSitemapController.CLUSTER_DB_INTR_HGRID_ID, dbIncterconnProxy);
    }
    
    req.setAttribute("proxy", clusterProxy );
    req.setAttribute("proxy2", dbIncterconnProxy );
    
  } // end setHGridProxy()

  /**
   * Filled on first use by the class and bundle lookups above.
   */
  static Class racClusterClass;
  static Class dbMsgClass;
  static Class racCommonMsgClass;
  static Class sdkUiMsgClass;

  private static Category s_log = Category.getInstance("db.rac");

  /**
   * Turns a missing class into a NoClassDefFoundError, so callers do not have to handle the
   * checked exception.
   */
  static Class classForName(String className) {
    try { return Class.forName(className); } 
    catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
  }

}
