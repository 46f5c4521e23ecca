package oracle.sysman.db.adm.osm;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.osm.OsmHealth;
import oracle.sysman.emo.adm.osm.OsmInstance;
import oracle.sysman.emo.adm.osm.OsmUtil;

import org.apache.log4j.Category;

/**
 * 
 * OsmHealthController sets the attributes of the OsmHealth bean for the
 * OSM performance pages.
 *
 */ 
public class OsmHealthController extends OsmController
{

	/** The name of the page attribute for the current page index */
	
	public static final String S_PAGE_IDX_ATTR = "pageIndex";
	/** The page index for the performance page */
	
	public static final String S_PERF_PAGE_IDX = "1";
	/** The page index for the cumulative performance page */
	
	public static final String S_CUMULATIVE_PAGE_IDX = "2";

	
	private static Category s_log =
		Category.getInstance("db.adm.osm.OsmHealthController");

	
	/**
	 * Create a new OsmHealthController.
	 */
	public OsmHealthController()
	{}

	
	/**
	 * Gets the default bean name
	 */
	 
	 
	protected String getDefaultBeanName()
	{
		return "osmHealthBean";
	}
	
	/**
	   * Gets the bean.  The PageInfo is used to get the current
	   * session, to check in the session's cache to see if
	   * the bean has already been created.  If so, then it is
	   * returned.  If not, then it is created, configured,
	   * and stored in the session cache so that other page
	   * refreshes can find the same bean instance.
	   */
	  protected Object getBean(PageInfo pageInfo)
	  {
	    HttpSession session = pageInfo.getServletRequest().getSession(true);
	    ServletContext servletContext = pageInfo.getServletContext();
	    
	    CacheManager cacheMgr =
	      (CacheManager)ServiceUtil.getService(servletContext,
		    "oracle.sysman.emSDK.svc.cache.CacheManager");

	    // Try to get the bean from the session
	    OsmHealth osmBean = (OsmHealth)
	      cacheMgr.getCachedObject(session, getDefaultBeanName());
	    // Whether the bean is new or cached, its properties are set and init is run again with a
	    // fresh connection, so a cached bean always reflects the current request's target, locale
	    // and time.
	    if (osmBean == null)
	    {
	      // No bean in session, so create a new one.
	      try
	      {
		// The class object is looked up once and kept in a static field; unsynchronized, so two
		// first requests may both load it, which only repeats the same lookup.
		osmBean = (OsmHealth) (osmHealthClass == null ? (osmHealthClass = loadClass("oracle.sysman.emo.adm.osm.OsmHealth")) : osmHealthClass).newInstance();
		setBeanProperties(pageInfo, osmBean);
		osmBean.init(getOSMConnection(pageInfo));
	      }
	      catch (Exception e)
	      {
		// A failure here is only logged. If newInstance succeeded but init threw, osmBean is
		// non-null and is still cached below, half-initialized.
		s_log.error("Error getting OsmHealth bean", e);
	      }

	      // Store the bean in the cache so that we can find it
	      // again next time around
	      if (osmBean != null)
		cacheMgr.setCachedObject(session, getDefaultBeanName(),
		    osmBean, Long.MAX_VALUE);
	    }
	    else
	    {
	      // Found the bean, so set its property values from the
	      // PageInfo
	      try
	      {
		setBeanProperties(pageInfo, osmBean);
		osmBean.init(getOSMConnection(pageInfo));
	      }
	      catch (Exception e)
	      {
		// On failure the cached bean keeps whatever state it had before, from an earlier request.
		s_log.error("Error setting OsmHealth properties", e);
	      }
	    }

	    // note that osmBean can be null at this point...
	    return osmBean;
	  }

	  /**
	   * Unlike getBean, a cached bean is returned as is, without re-setting its properties or
	   * re-running init. The result may be null; getPageHeader and setRequestAttributes
	   * dereference it without a check.
	   */
	  protected OsmHealth getHealthBean(PageInfo pageInfo)
	  {
	    HttpSession session = pageInfo.getServletRequest().getSession(true);
	    ServletContext servletContext = pageInfo.getServletContext();
	    CacheManager cacheMgr =
	      (CacheManager)ServiceUtil.getService(servletContext,
		    "oracle.sysman.emSDK.svc.cache.CacheManager");
	    OsmHealth osmBean = (OsmHealth)
	      cacheMgr.getCachedObject(session, getDefaultBeanName());

	    if (osmBean == null)
	      // note that osmBean can be null at this point...  check at calling
	      // point
	    {
	      osmBean = (OsmHealth) getBean(pageInfo);
	    }
	    return osmBean;
	  }
	
	/**
	 * Handles an event sent from the view, lets a data source process it,
	 * and then returns the name of the next page to display.
	 */
	protected String onEvent(String event, PageInfo pageInfo)
	throws ServletException, IOException
	{
		Hashtable errors = new Hashtable();


		HttpServletRequest req = pageInfo.getServletRequest();
		// getBean may return null; the "refresh" branch would then throw NullPointerException.
		OsmHealth osmBean = (OsmHealth) getBean(pageInfo);

		String nextPageName = getPageName(pageInfo);
		// event must be non-null here, since equals is called on it.
		if (event.equals("refresh"))
		{

			osmBean.setRefreshChoice(req.getParameter("refreshChoice"));
			osmBean.setViewChoice(req.getParameter("viewChoice"));
		}
		else if (event.equals("goCumulative"))
		{
			nextPageName = "/database/osm/diskGroupIOCumulative";
		}

		// errors is created empty and never filled, so this attribute is never set.
		if (errors != null && !errors.isEmpty())
			pageInfo.getServletRequest().setAttribute("errors", errors);
		// Runs for every event, so the grid proxy attribute is always present for the view.
		handleGridEvent(req);

		return nextPageName;
	}

	

	  		/**
		 * Handle any events that might be sent by the EM-specific tree's
		 * hierarchical grid.
		 *
		 * @param request The current request.
		 */
		private void handleGridEvent(HttpServletRequest request)
		{
			String event = request.getParameter("event");
			String clientState = request.getParameter("state");
			String target = request.getParameter("root");
			String targetAlt = request.getParameter("node");

			// "_root" is read only when "root" is absent.
			if (target == null)
				target = request.getParameter("_root");

			ClientStateHGridDataProxy proxy;
			// The event chooses which proxy constructor applies: expand takes the node, focus only
			// the root, expandAll and collapseAll a flag. Any other or missing event yields an
			// empty proxy.
			if ("expand".equals(event))
				proxy = new ClientStateHGridDataProxy(clientState,
					target, targetAlt);
			else if ("focus".equals(event))
				proxy = new ClientStateHGridDataProxy(clientState,
					target);
			else if ("expandAll".equals(event))
				proxy = new ClientStateHGridDataProxy(clientState,
					target, true);
			else if ("collapseAll".equals(event))
				proxy = new ClientStateHGridDataProxy(clientState,
					target, false);
			else
				proxy = new ClientStateHGridDataProxy();
			proxy.setBreadCrumbsEnabled(false);
			
			request.setAttribute("proxy", proxy);
		}
	
	/**
	   * Gets the page header for the current page.  The cumulative I/O page
	   * uses its own header from the resource bundle; the other pages use
	   * the bean's header.
	   */
	  protected String getPageHeader(PageInfo pageInfo)
	  {
	    String header;
	    OsmHealth osmBean = getHealthBean(pageInfo);
	    ResourceBundle bundle = 
			NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), pageInfo.getServletRequest());

		// Tests the page's file name, whereas setRequestAttributes and setBeanProperties test the
		// name derived from request parameters.
		if ("/database/osm/diskGroupIOCumulative".equals(pageInfo.getFileName()))
		{
			header = bundle.getString("DG_IO_CUMULATIVE_SUMMARY");
		}
		else
		{
			header = osmBean.getHeader();
		}
		return header;

	  }
	
	  /** Sets the request attributes used by the performance pages. */
	  protected void setRequestAttributes(PageInfo pageInfo)
	  {
		super.setRequestAttributes(pageInfo);
	    HttpServletRequest req = pageInfo.getServletRequest();
	    HttpSession session = req.getSession();
	    OsmHealth osmBean = getHealthBean(pageInfo);

	    String tname = (String)pageInfo.getProperties().get("target");
	    String ttype = (String)pageInfo.getProperties().get("type");	

	    String pageName = getPageName(pageInfo);    
	    String eventName = req.getParameter("event");

	    ResourceBundle bundle = 
			NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), req);
		String pageHeader;

		// The cumulative header is set only on the cumulative page; other pages get no
		// "ioCumulativePageHeader" attribute.
		if (pageName != null && pageName.equals("/database/osm/diskGroupIOCumulative"))
		{
			pageHeader = bundle.getString("DG_IO_CUMULATIVE_SUMMARY");
			req.setAttribute("ioCumulativePageHeader", pageHeader);
		}
	    
	    req.setAttribute(getDefaultBeanName(), osmBean);
	    req.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), req)));
	    req.setAttribute("pageRefreshRate", osmBean.getPageRefreshRate());
	    
	    Hashtable params = new Hashtable();
		params.put("event", "doLoad");
	    String dest;
	    dest = new StringBuffer().append(req.getContextPath()).
	    		append("/console/database/osm/osmSitemap").
	    		toString();

	   	// The sitemap link carries the page properties plus event=doLoad; the config and admin
	   	// links carry only the page properties.
	   	dest = OsmUtil.getURL(dest, pageInfo.getProperties(), params);
	    req.setAttribute("sitemapDest", dest);
	    
	    dest = new StringBuffer().append(req.getContextPath()).
	    		append("/console/database/osm/osmConfig").
	    		toString();

	    dest = OsmUtil.getURL(dest, pageInfo.getProperties(), null);
	    req.setAttribute("configDest", dest);
	    
	    dest = new StringBuffer().append(req.getContextPath()).
	    		append("/console/database/osm/osmAdmin").
	    		toString();
	    
	    dest = OsmUtil.getURL(dest, pageInfo.getProperties(), null);
	    req.setAttribute("adminDest", dest);
	    // Built from only target and type, not all page properties as for the other links.
	    dest = getIoCumulativeDest(req, tname, ttype);

	    req.setAttribute("ioCumulativeDest", dest);

	    Hashtable properties = new Hashtable(2);
	    String i = S_PERF_PAGE_IDX;
	    
	    // If the page is "View cumulative history", then we set the 
	    // page index to the cumulative page index

		if ((eventName != null && eventName.equals("goCumulative")) || pageName.equals("/database/osm/diskGroupIOCumulative"))
		{
			i = S_CUMULATIVE_PAGE_IDX;
		}
		
		// The index goes into defaultURL, so following that link leads back to the same page
		// through getPageName.
		properties.put(S_PAGE_IDX_ATTR, i);
		
			
		dest = new StringBuffer().append(req.getContextPath()).
			append("/console/database/osm/osmHealth").toString();
			
		dest = OsmUtil.getURL(dest, pageInfo.getProperties(), properties);
		
		req.setAttribute("defaultURL", dest);
		
		CacheManager cacheMgr =
	      (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(),
		    "oracle.sysman.emSDK.svc.cache.CacheManager");

		OsmInstance osmSitemapBean = (OsmInstance)cacheMgr.getCachedObject(session, "osmSitemapBean");
		String sinceTime = null;

		// The since-time is shown only when the cached sitemap bean exists and its value is
		// non-empty; otherwise the flag is "false" and no "sinceTime" attribute is set.
		if (osmSitemapBean != null && (sinceTime = osmSitemapBean.getSinceTime()) != null && sinceTime.length() != 0)
		{
			req.setAttribute("showSinceTime", "true");
			req.setAttribute("sinceTime", sinceTime);
		}
		else
		{
			req.setAttribute("showSinceTime", "false");
		}
	    
		req.setAttribute("criticalImage", new StringBuffer().
				append(req.getContextPath()).append("/images/bar_down_frame.gif").toString());
	    
		req.setAttribute("warningImage", new StringBuffer().
				append(req.getContextPath()).append("/images/bar_unknown_frame.gif").toString());
		// Unlike the defaultURL index above, this ignores the "goCumulative" event and follows
		// only the page name.
		if (pageName.equals("/database/osm/diskGroupIOCumulative"))
		{
			req.setAttribute(S_PAGE_IDX_ATTR, S_CUMULATIVE_PAGE_IDX);
		}
		else
		{
			req.setAttribute(S_PAGE_IDX_ATTR, S_PERF_PAGE_IDX);
		}
	  }
	
	protected void setBeanProperties(PageInfo pageInfo, OsmHealth osmBean)
	  {
	    HttpServletRequest req = pageInfo.getServletRequest();
	    HttpSession session = req.getSession(true);

	    	String pageName = getPageName(pageInfo);
	    osmBean.setLocale(NLSUtil.getClientLocale(req));
	    osmBean.setTargetName((String)pageInfo.getProperties().get("target"));
	    osmBean.setTargetType((String)pageInfo.getProperties().get("type"));
	    // Stamped on every call, so each refresh of a cached bean records the time of that
	    // request.
	    osmBean.setTimestamp(new Timestamp((new Date()).getTime()));

		osmBean.setPageProperties(pageInfo.getProperties());
		osmBean.setContextPath(req.getContextPath());
		
		// The cumulative page always turns SVG off; other pages follow the RootController setting.
		if (pageName != null && pageName.equals("/database/osm/diskGroupIOCumulative"))
			osmBean.setUseSVG(false);
		else
			osmBean.setUseSVG(RootController.getUseSVG(pageInfo));

	  }

	/**
	   * Builds the links of the current page's navigation bar.
	   */
	  public Link[] getNavigatorPath(PageInfo pageInfo)
	  {
	    HttpServletRequest req = pageInfo.getServletRequest();

	    Vector v = new Vector();
	    boolean enterpriseMode = EMServletUtil.isEnterpriseMode(pageInfo.getServletContext());


	    // In enterprise mode target links are always added; otherwise the performance page itself
	    // gets none.
	    if (enterpriseMode || !"/database/osm/osmPerformance".equals(pageInfo.getFileName()))
	    {
	    	OsmLinkFactory.addTargetLinks(pageInfo, v, true);
	    }

	    String pageName = getPageName(pageInfo);
	    if (pageName != null && pageName.equals("/database/osm/diskGroupIOCumulative"))
	    {
	    	ResourceBundle bundle = 
			NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), req);
			
			// Takes the last link added so far as the home link and points it at the osmHealth
			// page. If no target links were added, v is empty and lastElement throws
			// NoSuchElementException.
			Link homeLink = (Link) (v.lastElement());
			
			String homeURL = new StringBuffer().append(req.getContextPath()).append("/console/database/osm/osmHealth").toString();

			String destHome = OsmUtil.getURL(homeURL, pageInfo.getProperties(), null);
			homeLink.setDestination(destHome);
			DBObjectLinkFactory.addPlainLink(v, bundle.getString("DG_IO_CUMULATIVE_SUMMARY"));
	    }

	    

	    // Convert the final vector of links into an array
	    Link links[] = new Link[v.size()];
	    v.copyInto(links);

	    return links;
	  }

	  /*
	   * The help topic links for each OSM page
	   *
	   * @param pageInfo the page information for this page
	   */
	  protected String getHelpTopic(PageInfo pageInfo)
	  {
	    String topic = null;
	    HttpServletRequest req = pageInfo.getServletRequest();

	    String pageName = getPageName(pageInfo);

	    // Unreachable, since getPageName never returns null.
	    if (pageName == null)
	    	pageName = pageInfo.getFileName();

	    if (pageName == null)
	      return topic;

		if (pageName.equals("/database/osm/osmAdmin"))
	    {
	      topic = "oemdba_consens_automated_storage_management_administration_page";
	    } 
		else if (pageName.equals("/database/osm/osmConfig"))
	    {
	      topic = "oemdba_consens_automated_storage_management_configuration_page";
	    } 
	    else if (pageName.equals("/database/osm/osmSitemap"))
	    {
	      topic = "oemdba_consens_automated_storage_management_homepage";
	    } 
	    else if (pageName.equals("/database/osm/osmHealth"))
	    {
	      // osmHealth, osmPerformance and diskGroupIOCumulative all share the performance-page
	      // topic; osmAdmin and diskGroups share the administration topic.
	      topic = "oemdba_consens_automated_storage_management_performance_page";
	    } 
	    else if (pageName.equals("/database/osm/osmPerformance"))
	    {
	      topic = "oemdba_consens_automated_storage_management_performance_page";
	    }
	    else if (pageName.equals("/database/osm/diskGroupIOCumulative"))
	    {
	      topic = "oemdba_consens_automated_storage_management_performance_page";
	    }
		else if (pageName.equals("/database/osm/osmLogin"))
	    {
	      topic = "oemdba_consens_automated_storage_management_login_page";
	    } 
		else if (pageName.equals("/database/osm/diskGroups"))
		{
			topic = "oemdba_consens_automated_storage_management_administration_page";
		}

	    // null when the page name matches none of the known pages.
	    return topic;
	}
	
	/**
	 * Builds the osmHealth URL with event=goCumulative and pageIndex=2, so onEvent switches to the
	 * cumulative page and getPageName resolves to it.
	 */
	public String getIoCumulativeDest(HttpServletRequest req, String target, String type)
	{
		
		Hashtable attrs = new Hashtable(5);
		String eventName = "goCumulative";

		String action = req.getContextPath();

		action += "/console";
		action += "/database/osm/osmHealth";
		
		attrs.put("event", eventName);
		// Hashtable rejects null values, so a null target or type throws NullPointerException
		// here.
		attrs.put("target", target);
		attrs.put("type", type);
		attrs.put("type", type);
		attrs.put(S_PAGE_IDX_ATTR, S_CUMULATIVE_PAGE_IDX);

		action = URLUtil.getURL(action, attrs);

		return action;
	}
	
	/**
	 * getPageName never returns null: an explicit "pageName" parameter wins, otherwise "pageIndex"
	 * "2" maps to the cumulative page and any other value, or no parameters at all, to the
	 * performance page. The null checks on its result elsewhere are therefore never taken.
	 */
	private String getPageName(PageInfo pageInfo)
	  {
	    String pageName = null;
		HttpServletRequest req = pageInfo.getServletRequest();
	    String paramPageName = req.getParameter("pageName");
	    
		if (paramPageName != null)
		{
			pageName = paramPageName;
		}
		else
		{

		String pageIndex = req.getParameter(S_PAGE_IDX_ATTR);
		
		if (pageIndex != null)
		{
			if (pageIndex.equals(S_CUMULATIVE_PAGE_IDX))
				pageName = "/database/osm/diskGroupIOCumulative";
			else
				pageName = "/database/osm/osmPerformance";
		}
		}

		if (pageName == null)
			pageName = "/database/osm/osmPerformance";

	    return pageName;
	  }

	 static Class osmHealthClass; 
	 static Class osmObjectMsgClass; 
	 static Class dbMsgClass; 

	 /**
	  * Turns the checked ClassNotFoundException into an Error, so a missing class surfaces at
	  * first use instead of being handled by callers.
	  */
	 static Class loadClass(String className)
	 {
	 	try
	 	{
	 		return Class.forName(className);
	 	}
	 	catch(ClassNotFoundException e)
	 	{
	 		throw new NoClassDefFoundError(e.getMessage());
	 	}
	 }

}
