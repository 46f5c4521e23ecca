/*
 * Prepares a disk group's performance pages: onEvent sends each event either to the summary page
 * or to a per-instance page for one metric, and each handler fills the request attributes those
 * pages render. A DiskGroupHealth bean is kept in the session cache under "diskGroupHealthBean"
 * and is re-initialized with the current request's properties and connection whenever getThisBean
 * finds it. The DiskGroup bean from the parent controller supplies the disk group name, the
 * refresh choice and the instance IDs. The summary page gets three chart legends whose entries
 * link back here with one of nine by-instance events. Handling one of those events selects that
 * metric's label, axis unit and column, and builds one key per instance. setRequestAttributes and
 * getNavigatorPath add the tab URLs, the since-time flag and the breadcrumbs.
 */
package oracle.sysman.db.adm.osm;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.osm.OsmObjectMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.osm.DiskGroup;
import oracle.sysman.emo.adm.osm.DiskGroupHealth;
import oracle.sysman.emo.adm.osm.OsmInstance;
import oracle.sysman.emo.adm.osm.OsmUtil;

import org.apache.log4j.Category;

/**
 * Relies on DiskGroupController for getBean (the DiskGroup bean), getOSMConnection, getHeader,
 * getDiskGroupHeader and the base setRequestAttributes.
 */
public class DiskGroupHealthController extends DiskGroupController
{

  /**
   * Receives the exceptions that getThisBean catches while creating or initializing the health
   * bean.
   */
  private static Category s_log = Category.getInstance( "osm.DiskGroupHealthController" );

  /**
   * Tab event names; PERFORMANCE_TAB selects the summary page in onEvent and is written to the
   * "event" and "lastEvent" request attributes.
   */
  private static final String DISKS_TAB    = "disksTab";
  private static final String TEMPLATES_TAB= "templatesTab";
  private static final String FILES_TAB    = "filesTab";
  private static final String PERFORMANCE_TAB    = "performanceTab";

  //=============================================================================
  // Interface routines
  //=============================================================================

  protected String getDefaultBeanName()
  {
    // Used both as the session cache key for the health bean and as the request attribute name
    // under which setRequestAttributes exposes it.
    return "diskGroupHealthBean";
  }

  
  /**
   * Get the DiskGroup health Target bean.
   * First attempt to get the cached bean. If not found then get a new bean and cache it.
   *
   */
  protected Object getThisBean(PageInfo inPageInfo)
  {
	  DiskGroupHealth bean;
    HttpSession session =
        inPageInfo.getServletRequest().getSession(true);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(inPageInfo
        .getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    //======================================================================
    // try to get a cached bean first
    bean = (DiskGroupHealth)cacheMgr.getCachedObject(session, getDefaultBeanName());
    // Cache miss: if newInstance throws, bean stays null, nothing is cached and null is returned;
    // if a later step throws, the partly initialized bean is still cached below.
    if (bean == null)
    {
      //======================================================================
      // create  bean and init the bean
      try
      {
        bean = DiskGroupHealth.class.newInstance();
        setBeanProperties(inPageInfo, bean);
        bean.init(this.getOSMConnection(inPageInfo));
      }
      catch (Exception e)
      {
        s_log.error("getThisBean", e);
      }
      //======================================================================
      // cache the bean in session scope
      if (bean != null)
      {
        // Cached per session under the default bean name, with Long.MAX_VALUE, the largest long,
        // as the last argument.
        cacheMgr.setCachedObject(session, getDefaultBeanName(), bean,
                                 Long.MAX_VALUE);
      }
    }
    else
    {
      //======================================================================
      // call set bean properties and init to ensure that the current connection
      // info is set
      try
      {
        // On a cache hit the properties and connection are set again, so the timestamp, locale,
        // target and connection come from this request and not from the request that created the
        // bean.
        setBeanProperties(inPageInfo, bean);
        bean.init(this.getOSMConnection(inPageInfo));
      }
      catch (Exception e)
      {
        s_log.error("getThisBean setBeanProperties", e);
      }
    }
    return bean;
  }

  /**
   * Unlike getThisBean, a cache hit here returns the bean as stored, without resetting properties
   * or the connection; only a miss goes through getThisBean's create-and-init path.
   */
  protected DiskGroupHealth getHealthBean(PageInfo inPageInfo)
  {
	  DiskGroupHealth bean;
    HttpSession session =
        inPageInfo.getServletRequest().getSession(true);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(inPageInfo
        .getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    bean = (DiskGroupHealth)cacheMgr.getCachedObject(session, getDefaultBeanName());
    if (bean == null)
    {
       bean = (DiskGroupHealth)getThisBean(inPageInfo);
    }
    return bean;
  }


  /**
   * Dispatches on the event name, and for "refresh" also on the "pageName" parameter to tell which
   * page asked. The nine by-instance metric events, and a refresh of the by-instance page, return
   * that page at once. Every other path reaches the shared tail, which prepares the summary page
   * and the grid proxy and returns target. The page name returned by handleDiskGroupPerformance is
   * not used; the returned view always comes from target or from the literal by-instance path.
   */
  protected String onEvent(String inEvent, PageInfo inPageInfo) throws
      ServletException,
      java.io.IOException
  {
    //======================================================================
    // get the http parameters.
    Hashtable errParams = new Hashtable();
    HttpServletRequest servletRequest = inPageInfo.getServletRequest();
    String pageName = servletRequest.getParameter("pageName");
    // Default view for every event that does not return early.
    String target = "/database/osm/diskGroupPerformance";
    //======================================================================
    // get the DiskGroupHealth bean
    DiskGroupHealth bean = (DiskGroupHealth)getThisBean(inPageInfo);

  //======================================================================
    //   Respond to requests
    //======================================================================

   if (inEvent.equals( PERFORMANCE_TAB))
    {
      // Control then reaches the shared tail below, which prepares the summary page again and sets
      // up the grid proxy.
      handleDiskGroupPerformance(inPageInfo);
    }
   else if ( inEvent.equals( "refresh") && 
		   pageName.equals("/database/osm/diskGroupPerformance") )
   {
     DiskGroup diskGroup=(DiskGroup)this.getBean(inPageInfo);
     // The new refresh choice is stored on the DiskGroup bean before the page is rebuilt, so
     // handleDiskGroupPerformance copies the updated value into the request.
     diskGroup.setRefreshChoice(servletRequest.getParameter("refreshChoice") );
     handleDiskGroupPerformance(inPageInfo);
   }
   else if ( inEvent.equals( "ioResponseByInstance") || 
		     inEvent.equals( "readResponseByInstance") ||
		     inEvent.equals( "writeResponseByInstance") ||
		     inEvent.equals( "ioOperationsByInstance") || 
		     inEvent.equals( "readOperationsByInstance") ||
		     inEvent.equals( "writeOperationsByInstance") ||
		     inEvent.equals( "ioThroughputByInstance") || 
		     inEvent.equals( "readThroughputByInstance") ||
		     inEvent.equals( "writeThroughputByInstance") 
		   )
   {
     // These event names must match the ones built into the legend URLs in
     // handleDiskGroupPerformance and the ones tested in handleDiskGroupPerformanceByInstance; an
     // unmatched name would fall through to the summary page.
     handleDiskGroupPerformanceByInstance(inEvent,inPageInfo);
     return "/database/osm/diskGroupPerformanceByInstance";
   }
   else if ( inEvent.equals( "refresh") && 
   		pageName.equals("/database/osm/diskGroupPerformanceByInstance") )
   {
     DiskGroup diskGroup=(DiskGroup)this.getBean(inPageInfo);
     String lastByInstanceEvent;
     // On refresh the event itself is "refresh", so the metric to redraw comes from the
     // "lastByInstanceEvent" request parameter, which the page is expected to send back.
     lastByInstanceEvent=servletRequest.getParameter("lastByInstanceEvent");
     diskGroup.setRefreshChoice(servletRequest.getParameter("refreshChoice") );
     handleDiskGroupPerformanceByInstance(lastByInstanceEvent,inPageInfo);
     return "/database/osm/diskGroupPerformanceByInstance";
   }
   
    if (errParams != null && !errParams.isEmpty())
    {
      inPageInfo.getServletRequest().setAttribute( "errors", (Object) errParams);
    }
   //======================================================================
   // always make sure the bean is in request include performance data 
   // and initial table content for first page
   DiskGroup diskGroup=(DiskGroup)this.getBean(inPageInfo);
   this.handleDiskGroupPerformance(inPageInfo);
   
   
    //======================================================================
    // Determine which grids require additional initialization.
   this.handleGridEvent(servletRequest);
    return target;
  }

  /**
   * Prepare the performance page for the specified diskgroup: the key columns,
   * the keys, the refresh choice and the chart image map data sources.
   * Initialization errors are put into the "errors" request attribute.
   * @param inPageInfo
   * @return the performance page name
   * @throws ServletException
   * @throws java.io.IOException
   */
  protected String handleDiskGroupPerformance(PageInfo inPageInfo) throws
      ServletException,
      java.io.IOException
  {
	  Hashtable errParams = new Hashtable();
	  HttpServletRequest servletRequest = inPageInfo.getServletRequest();
	  DiskGroup bean =  (DiskGroup)this.getBean(inPageInfo);
	  DiskGroupHealth healthBean = (DiskGroupHealth)  this.getThisBean(inPageInfo);
	  // Summary charts use a single key column, so keys holds one key list with the disk group
	  // name; for a group named DATA, keys is [["DATA"]].
	  ArrayList keyCols=new ArrayList();
	  keyCols.add("dg_name");
	  servletRequest.setAttribute("keyCols",keyCols);
	  ArrayList keys=new ArrayList();
	  ArrayList key;
	  key=new ArrayList();
	  key.add(bean.getName());
	  keys.add(key);
	  servletRequest.setAttribute("keys",keys);
	  // Handlers copy the refresh choice into the request, so the page reflects any value stored
	  // on the DiskGroup bean during this request.
	  servletRequest.setAttribute("refreshChoice", bean.getRefreshChoice());
	  servletRequest.setAttribute("event", PERFORMANCE_TAB);
	    //======================================================================
	    // load the instance ids; failures are reported through errParams
	  try{
		  // The bean receives this request's page info before it loads its instance IDs; on
		  // failure the error is recorded and the charts are still built.
		  bean.setPageInfo(inPageInfo);
		  bean.populateInstanceIDs();
	  }
	  catch (AdminObjectException xc)
	  {
		  errParams.put("titleText", "SQL_ERROR");
		  // mainText is the key FAILED_TO_INITIALIZE followed directly by the exception message,
		  // with no separator.
		  errParams.put("mainText", "FAILED_TO_INITIALIZE" +xc.getMessage());
		  
	  }
	
    // Put the Populated Hash in the page context
    if (errParams != null && !errParams.isEmpty())
    {
      servletRequest.setAttribute("errors", errParams);
    }
    
    //  Give the page the image data source reference and image map items  
    EmChartImageMapDataSource imageDataSource=new EmChartImageMapDataSource();
    Hashtable params;
    // A fresh Hashtable for each URL keeps each link's event parameter separate from the others.
    params=new Hashtable();
    params.put("event", "ioResponseByInstance");
    String ioResponseByInstanceURL=OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth", inPageInfo.getProperties(),
            params);
    params=new Hashtable();
    params.put("event", "readResponseByInstance");
    String readResponseByInstanceURL=OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth", inPageInfo.getProperties(),
            params);
    params=new Hashtable();
    params.put("event", "writeResponseByInstance");
    String writeResponseByInstanceURL=OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth", inPageInfo.getProperties(),
            params);
    ResourceBundle nlsMsgRes=NLSUtil.getBundle(OsmObjectMsg.class.getName(),servletRequest);
    imageDataSource.setLegendItems(
    		new EmChartImageMapItem[]{ 
    				new EmChartImageMapItem(nlsMsgRes.getString("IO_RESPONSE_TIME"), ioResponseByInstanceURL),
    				new EmChartImageMapItem(nlsMsgRes.getString("READ_RESPONSE_TIME"), readResponseByInstanceURL),
    				new EmChartImageMapItem(nlsMsgRes.getString("WRITE_RESPONSE_TIME"), writeResponseByInstanceURL)});  
    servletRequest.setAttribute("responseImageDataSource", imageDataSource);
    
    //  Give the page the operations image data source reference and image map items  
    imageDataSource=new EmChartImageMapDataSource();
    params=new Hashtable();
    params.put("event", "ioOperationsByInstance");
    String ioOperationsByInstanceURL=OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth", inPageInfo.getProperties(),
            params);
    params=new Hashtable();
    params.put("event", "readOperationsByInstance");
    String readOperationsByInstanceURL=OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth", inPageInfo.getProperties(),
            params);
    params=new Hashtable();
    params.put("event", "writeOperationsByInstance");
    String writeOperationsByInstanceURL=OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth", inPageInfo.getProperties(),
            params);
    imageDataSource.setLegendItems(
    		new EmChartImageMapItem[]{ 
    				new EmChartImageMapItem(nlsMsgRes.getString("IO_PS"), ioOperationsByInstanceURL),
    				new EmChartImageMapItem(nlsMsgRes.getString("READS_PS"), readOperationsByInstanceURL),
    				new EmChartImageMapItem(nlsMsgRes.getString("WRITES_PS"), writeOperationsByInstanceURL)});  
    servletRequest.setAttribute("operationsImageDataSource", imageDataSource);
 
    //  Give the page the throughput image data source reference and image map items  
    imageDataSource=new EmChartImageMapDataSource();
    params=new Hashtable();
    params.put("event", "ioThroughputByInstance");
    String ioThroughputByInstanceURL=OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth", inPageInfo.getProperties(),
            params);
    params=new Hashtable();
    params.put("event", "readThroughputByInstance");
    String readThroughputByInstanceURL=OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth", inPageInfo.getProperties(),
            params);
    params=new Hashtable();
    params.put("event", "writeThroughputByInstance");
    String writeThroughputByInstanceURL=OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth", inPageInfo.getProperties(),
            params);
    imageDataSource.setLegendItems(
    		new EmChartImageMapItem[]{ 
    				new EmChartImageMapItem(nlsMsgRes.getString("IO_THROUGHPUT"), ioThroughputByInstanceURL),
    				new EmChartImageMapItem(nlsMsgRes.getString("READ_THROUGHPUT"), readThroughputByInstanceURL),
    				new EmChartImageMapItem(nlsMsgRes.getString("WRITE_THROUGHPUT"), writeThroughputByInstanceURL)});  
    servletRequest.setAttribute("throughputImageDataSource", imageDataSource);


    // Relative view name; onEvent ignores it and returns its own target.
    return "database/osm/diskGroupPerformance";
  }

  
  
  /**
   * Prepare the performance page for the specified diskgroup across all instances:
   * the label, axis and column of the selected metric, the keys per instance
   * and the instance legend items.
   * @param event for the specific metric
   * @param inPageInfo
   * @return the performance by instance page name
   * @throws ServletException
   * @throws java.io.IOException
   */
  protected String handleDiskGroupPerformanceByInstance(String event, PageInfo inPageInfo) throws
      ServletException,
      java.io.IOException
  {
	  Hashtable errParams = new Hashtable();
	  HttpServletRequest servletRequest = inPageInfo.getServletRequest();
	  DiskGroup bean =  (DiskGroup)this.getBean(inPageInfo);
	  DiskGroupHealth healthBean = (DiskGroupHealth)  this.getThisBean(inPageInfo);

	  ResourceBundle nlsMsgRes=NLSUtil.getBundle(OsmObjectMsg.class.getName(),servletRequest);
	   
	  // Each of the nine events sets the display label, the axis unit (MS_UOM for response times,
	  // IO_UOM for operation rates, MB_PS_UOM for throughput) and the column name to plot. Any
	  // other event string leaves these three attributes unset.
	  if( event.equals( "ioResponseByInstance"))
	  {
		  servletRequest.setAttribute("byInstanceDisplayLabel",nlsMsgRes.getString("IO_RESPONSE_TIME"));
		  servletRequest.setAttribute("byInstanceAxis",nlsMsgRes.getString("MS_UOM"));
		  servletRequest.setAttribute("byInstanceColumnName","io_response_time");  
	  }
	  else if( event.equals( "readResponseByInstance"))
	  {
		  servletRequest.setAttribute("byInstanceDisplayLabel",nlsMsgRes.getString("READ_RESPONSE_TIME"));
		  servletRequest.setAttribute("byInstanceAxis",nlsMsgRes.getString("MS_UOM"));
		  servletRequest.setAttribute("byInstanceColumnName","read_response_time");
	  }
	  else if( event.equals( "writeResponseByInstance"))
	  {
		  servletRequest.setAttribute("byInstanceDisplayLabel",nlsMsgRes.getString("WRITE_RESPONSE_TIME"));
		  servletRequest.setAttribute("byInstanceAxis",nlsMsgRes.getString("MS_UOM"));
		  servletRequest.setAttribute("byInstanceColumnName","write_response_time");
	  }
	  else if( event.equals( "ioOperationsByInstance"))
	  {
		  servletRequest.setAttribute("byInstanceDisplayLabel",nlsMsgRes.getString("IO_PS"));
		  servletRequest.setAttribute("byInstanceAxis",nlsMsgRes.getString("IO_UOM"));
		  servletRequest.setAttribute("byInstanceColumnName","io_ps"); 
	  }
	  else if( event.equals( "readOperationsByInstance"))
	  {
		  servletRequest.setAttribute("byInstanceDisplayLabel",nlsMsgRes.getString("READS_PS"));
		  servletRequest.setAttribute("byInstanceAxis",nlsMsgRes.getString("IO_UOM"));
		  servletRequest.setAttribute("byInstanceColumnName","reads_ps");
	  }
	  else if( event.equals( "writeOperationsByInstance"))
	  {
		  servletRequest.setAttribute("byInstanceDisplayLabel",nlsMsgRes.getString("WRITES_PS"));
		  servletRequest.setAttribute("byInstanceAxis",nlsMsgRes.getString("IO_UOM"));
		  servletRequest.setAttribute("byInstanceColumnName","writes_ps");
	  }
	  else if( event.equals( "ioThroughputByInstance"))
	  {
		  servletRequest.setAttribute("byInstanceDisplayLabel",nlsMsgRes.getString("IO_THROUGHPUT"));
		  servletRequest.setAttribute("byInstanceAxis",nlsMsgRes.getString("MB_PS_UOM"));
		  servletRequest.setAttribute("byInstanceColumnName","io_throughput");  
	  }
	  else if( event.equals( "readThroughputByInstance"))
	  {
		  servletRequest.setAttribute("byInstanceDisplayLabel",nlsMsgRes.getString("READ_THROUGHPUT"));
		  servletRequest.setAttribute("byInstanceAxis",nlsMsgRes.getString("MB_PS_UOM"));
		  servletRequest.setAttribute("byInstanceColumnName","read_throughput");
	  }
	  else if( event.equals( "writeThroughputByInstance"))
	  {
		  servletRequest.setAttribute("byInstanceDisplayLabel",nlsMsgRes.getString("WRITE_THROUGHPUT"));
		  servletRequest.setAttribute("byInstanceAxis",nlsMsgRes.getString("MB_PS_UOM"));
		  servletRequest.setAttribute("byInstanceColumnName","write_throughput");
	  }

	  
	  // Per-instance charts are keyed by (inst_id, dg_name), built from each instance entry's
	  // first element and the disk group name. With instance entries [["1","+ASM1"],["2","+ASM2"]]
	  // and group DATA, keys becomes [["1","DATA"],["2","DATA"]].
	  ArrayList keyCols=new ArrayList();
	  keyCols.add("inst_id");
	  keyCols.add("dg_name");
	  servletRequest.setAttribute("keyCols",keyCols);
	  ArrayList keys=new ArrayList();
	  ArrayList key; 
	  ArrayList instanceIDs=bean.getInstanceIDs();
	  for (int i=0;i<instanceIDs.size();i++)
	  {
		  key=(ArrayList)instanceIDs.get(i);
		  key=new ArrayList();
		  key.add((String) ((ArrayList)instanceIDs.get(i)).get(0));
		  key.add(bean.getName());
		  keys.add(key);
	  }

	  //  Give the page the  instance image data source reference and image map items  
	  EmChartImageMapDataSource imageDataSource=new EmChartImageMapDataSource();
	  EmChartImageMapItem[] imageMapItems=null;
	  imageMapItems= new EmChartImageMapItem[instanceIDs.size()];
	  for (int i=0;i<instanceIDs.size();i++)
	  {
		  imageMapItems[i]=new EmChartImageMapItem((String) ((ArrayList)instanceIDs.get(i)).get(1),null);  
	  }
	  imageDataSource.setLegendItems(imageMapItems);
	  servletRequest.setAttribute("instanceImageDataSource", imageDataSource);
	  
	  
	  servletRequest.setAttribute("keys",keys);
	  // getNavigatorPath falls back to "lastEvent" when the "event" attribute is "refresh";
	  // "event" here is the metric actually drawn.
	  servletRequest.setAttribute("lastEvent", PERFORMANCE_TAB);
	  servletRequest.setAttribute("refreshChoice", bean.getRefreshChoice());
	  servletRequest.setAttribute("event", event);
	  
    return "database/osm/diskGroupPerformanceByInstance";
  }

  

  
  //=============================================================================
  // Utility routines
  //=============================================================================

  /**
   * This method determines whether the current request is a grid event
   * and whether any additional initialization of the grids is required.
   * In particular, it looks for the attribute 'event' and 'state' in order
   * to tell the proxy(java) what is going on with the grid and keep the
   * java state and the client state consistent. The resulting proxy, with
   * breadcrumbs disabled, is stored in the "proxy" request attribute.
   *
   * @param servletRequest  the HTTP request
   */
  private void handleGridEvent( HttpServletRequest servletRequest)
  {
    ClientStateHGridDataProxy proxy = null;
    String eventId = servletRequest.getParameter( "event" );
    String state = servletRequest.getParameter( "state" );
    String root = servletRequest.getParameter( "root" );
    String node = servletRequest.getParameter( "node" );
    //======================================================================
    // fall back to the "_root" parameter
    if (root == null)
    {
      root = servletRequest.getParameter( "_root" );
    }
    // The grid event decides the proxy's constructor: expand takes the node, focus only the root,
    // and expandAll and collapseAll take true and false. Any other or missing event uses the
    // default constructor.
    if( "expand".equals(eventId) )
    {
      proxy = new ClientStateHGridDataProxy(state, root, node );
    }
    else if( "focus".equals(eventId) )
    {
      proxy = new ClientStateHGridDataProxy(state, root);
    }
    else if ( "expandAll".equals( eventId ) )
    {
      proxy = new ClientStateHGridDataProxy(state, root, true );
    }
    else if ( "collapseAll".equals( eventId ) )
    {
      proxy = new ClientStateHGridDataProxy(state, root, false );
    }
    else
    {
      // use the default constructor
      proxy = new ClientStateHGridDataProxy();
    }
    //======================================================================
    // breadCrumbs are not used so disable them
    proxy.setBreadCrumbsEnabled( false );
    servletRequest.setAttribute( "proxy", proxy );
  }

  protected void setRequestAttributes(PageInfo inPageInfo)
  {
    // Base attributes are set first; then the health bean is exposed through getHealthBean, so a
    // cached bean is reused without being re-initialized.
    super.setRequestAttributes(inPageInfo);
    HttpServletRequest servletRequest = inPageInfo.getServletRequest();
    HttpSession session = servletRequest.getSession();
    DiskGroupHealth healthBean = getHealthBean(inPageInfo);
    DiskGroup bean =  (DiskGroup)this.getBean(inPageInfo);

    servletRequest.setAttribute(getDefaultBeanName(), healthBean);
    
    servletRequest.setAttribute("DBMsgBundle",new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(),servletRequest)));
    servletRequest.setAttribute("refreshChoice", bean.getRefreshChoice());


    Hashtable params = new Hashtable();
    params.put("event", "disksTab");
    // Tab links target the diskGroup controller, not this one, each with its tab's event name.
    servletRequest.setAttribute("disksDest",
                                OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroup",
                                               inPageInfo.getProperties(),
                                               params));
    params = new Hashtable();
    params.put("event", "templatesTab");
    servletRequest.setAttribute("templatesDest",
                                OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroup",
                                               inPageInfo.getProperties(),
                                               params));
    params = new Hashtable();
    params.put("event", "filesTab");
    servletRequest.setAttribute("filesDest",
                                OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroup",
                                               inPageInfo.getProperties(),
                                               params));
    // Link back to this controller with only the page properties and no event parameter.
    servletRequest.setAttribute("defaultURL",
                                OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/diskGroupHealth",
                                               inPageInfo.getProperties(),
                                               null));


    // The since time is shown only if an "osmSitemapBean" is cached in this session and its since
    // time is non-null and non-empty; otherwise showSinceTime is "false".
    OsmInstance osmBean = (OsmInstance)((CacheManager)ServiceUtil.getService(inPageInfo.getServletContext(),"oracle.sysman.emSDK.svc.cache.CacheManager")).getCachedObject(session,"osmSitemapBean");
    String sinceTime = null;
    if (osmBean != null && ((sinceTime = osmBean.getSinceTime()) != null) && (sinceTime.length() != 0))
    {
      servletRequest.setAttribute("showSinceTime", "true");
      servletRequest.setAttribute("sinceTime", sinceTime);
    }
    else
    {
      servletRequest.setAttribute("showSinceTime", "false");
    }
     
    // Image paths are prefixed with the context path, so the page can use them as given.
    servletRequest.setAttribute("criticalImage", servletRequest.getContextPath()+"/images/bar_down_frame.gif");
    servletRequest.setAttribute("warningImage", servletRequest.getContextPath()+"/images/bar_unknown_frame.gif");
  }

  /**
   * Copies request-specific values onto the health bean: client locale, disk group name, the
   * "type" page property, page properties and context path. The timestamp is taken when the method
   * runs, so each getThisBean call stamps the bean with the current time.
   */
  protected void setBeanProperties(PageInfo inPageInfo, DiskGroupHealth inBean)
  {
    HttpServletRequest servletRequest = inPageInfo.getServletRequest();
    HttpSession session = servletRequest.getSession(true);
    DiskGroup diskGroup =  (DiskGroup)this.getBean(inPageInfo);

    inBean.setLocale(NLSUtil.getClientLocale(servletRequest));

    Timestamp timeStamp = new Timestamp(new Date().getTime());

    //======================================================================
    // Set standard properties
    inBean.setTargetName(diskGroup.getDiskGroupName());
    inBean.setTargetType((String)inPageInfo.getProperties().get("type"));
    inBean.setTimestamp(timeStamp);
    inBean.setPageProperties(inPageInfo.getProperties());
    inBean.setContextPath(servletRequest.getContextPath());
  }

  /**
    * @param inPageInfo
    */
   public Link[] getNavigatorPath(PageInfo inPageInfo)
   {
     Vector crumbs = new Vector();

   		if (inPageInfo.getFileName().equals("/database/osm/diskGroupPerformanceByInstance"))
   		{
       OsmLinkFactory.addTargetLinks(inPageInfo, crumbs,true);
       OsmLinkFactory.addDiskGroupLink(inPageInfo, crumbs, getDiskGroupHeader(inPageInfo));
       
       // Reads the request attribute set by handleDiskGroupPerformanceByInstance, not a request
       // parameter; on a refresh it falls back to "lastEvent".
       String event = (String)inPageInfo.getServletRequest().getAttribute("event");
       if (event.equals("refresh")) {
    	   event = (String)inPageInfo.getServletRequest().getAttribute("lastEvent");
       }

       HttpServletRequest req=inPageInfo.getServletRequest();
       ResourceBundle nlsMsgRes=NLSUtil.getBundle(OsmObjectMsg.class.getName(),req);
       // An event outside the nine metrics leaves the crumb label as the empty string.
       String GraphFormula ="";
		  if( event.equals( "ioResponseByInstance") )
		  {
			  GraphFormula = nlsMsgRes.getString("IO_RESPONSE_TIME");
	   	}else if( event.equals( "readResponseByInstance"))
		  {
			  GraphFormula = nlsMsgRes.getString("READ_RESPONSE_TIME");
		  }else if( event.equals( "writeResponseByInstance") )
		  {
			  GraphFormula = nlsMsgRes.getString("WRITE_RESPONSE_TIME");
		  }else if( event.equals( "ioOperationsByInstance") )
		  {
			  GraphFormula = nlsMsgRes.getString("IO_PS");
		  }else if( event.equals( "readOperationsByInstance") )
		  {
			  GraphFormula = nlsMsgRes.getString("READS_PS");
		  }else if( event.equals( "writeOperationsByInstance") )
		  {
			  GraphFormula = nlsMsgRes.getString("WRITES_PS");
		  }else if( event.equals( "ioThroughputByInstance") )
		  {
			  GraphFormula = nlsMsgRes.getString("IO_THROUGHPUT");
		  }else if( event.equals( "readThroughputByInstance") )
		  {
			  GraphFormula = nlsMsgRes.getString("READ_THROUGHPUT");
		  }else if( event.equals( "writeThroughputByInstance") )
		  {
			  GraphFormula =  nlsMsgRes.getString("WRITE_THROUGHPUT");
		  }
	     OsmLinkFactory.addDiskGroupPerformanceByInstanceLink(inPageInfo, crumbs,GraphFormula);
   		}
       else
       {
     	  OsmLinkFactory.addTargetLinks(inPageInfo, crumbs,true);
           OsmLinkFactory.addDiskGroupLink(inPageInfo, crumbs, this.getHeader(inPageInfo));
       }
       
     // Copies the crumbs into an array in the order they were added, which is the order of the
     // breadcrumb trail.
     Link[] crumbArray = new Link[crumbs.size()];
     crumbs.copyInto(crumbArray);
     return crumbArray;
   }

}
