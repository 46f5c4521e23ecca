package oracle.sysman.db.rac;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.inst.AdvisorTasksController;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.inst.AdvisorTasksMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.rac.RacCommonMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.advfrwk.AdvisorTasksDataSource;
import oracle.sysman.emo.rac.advfrwk.RacAdvisorTasksObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class  RacAdvisorTasksController extends AdvisorTasksController 
{



    public static final String INSTANCES_PAGE =
        "/rac/advfrwk/instances.jsp";

	private static Category s_log = Category.getInstance("db.rac");
	
	
	protected Object getBean(PageInfo pageInfo)
	{		
		return getRacAdvisorTasksObject(pageInfo);
	}

	/**
	 * Returns the cached RAC advisor bean when it belongs to the current connection, otherwise
	 * builds a new one and caches it under both keys.
	 */
	protected RacAdvisorTasksObject getRacAdvisorTasksObject(PageInfo pageInfo)
	{
    	pageInfo.getServletRequest();
    			    	
    	// first, try to get the default object (for wizards)
    	// then, try the one for the AdvisoryCentral page
		// also, check to see if these objects were connected
		// the actual RAC Database, or just the RAC node.
		// If the job was submitted to the RAC node though
		// the database wizards (which connected to the RAC node) then
		// we need to recreate a new bean object that is connected
		// to the RAC DB.
		// NOTE: If the bean is null after all this, that's OK,
		//       a new object gets created below.
		
        Object obj = getCachedObject(pageInfo, "defaultBean");
        RacAdvisorTasksObject urObj = null;
        // The advisor central bean is tried only when the default bean is missing or of another
        // type.
        if (obj == null || !(obj instanceof RacAdvisorTasksObject))
        	obj = getCachedObject(pageInfo, "advisorCentralBean");
        	        
       	if (obj !=  null && obj instanceof RacAdvisorTasksObject)
       	{
        	urObj = (RacAdvisorTasksObject) obj;
        	EMConnection emConn = urObj.getEMConnection();
        	if (urObj != null)
        		urObj.initInsts(emConn);
        	// A bean bound to a different connection was opened against the node rather than the
        	// RAC database, so it is discarded and rebuilt.
        	if (emConn != this.getEMConnection(pageInfo))
        		urObj = null;       		
       	}
        
        if (urObj == null)
        {
        	// create a new object which uses a new connection (emConn).
        	urObj = new oracle.sysman.emo.rac.advfrwk.RacAdvisorTasksObject(
        				getEMConnection(pageInfo));
        	
        	// save the object for future use
        	if (urObj != null)
        	{
		        // Storing under both keys lets the wizards and Advisor Central share one bean.
		        setCachedObject(pageInfo, "defaultBean", urObj);
		        setCachedObject(pageInfo, "advisorCentralBean", urObj);
        	}
        }
        
    	return urObj;
	}

	protected String onEvent(String eventName, PageInfo pageInfo)
		throws javax.servlet.ServletException, java.io.IOException
	{
		String ff = null;
		if (eventName.equals("selectInstance"))
		{
			ff = onSelectInstance(pageInfo);
		}
		else
			ff = super.onEvent(eventName, pageInfo);
		return ff;
	}

	
	protected String onSelectInstance(PageInfo pageInfo)
	{
		// just need to return the page to display
    	pageInfo.getServletRequest();
		String ff = INSTANCES_PAGE;
		return ff;
	}
	
	/**
	 * Forwards to the advisor page for the chosen instance, adding target and type of that
	 * instance.
	 */
	protected String onLaunchAdvisor(PageInfo pageInfo)
	{
		HttpServletRequest req = pageInfo.getServletRequest();
		String advisorURL = req.getParameter("advisorURL");
		// Only paths on this server are accepted: a leading "/" but not "//" or "/\", which
		// browsers may treat as another host.
		if (!isLocalPath(advisorURL))
			return getDefaultPage();
		RacAdvisorTasksObject ro = getRacAdvisorTasksObject(pageInfo);	
		String rowIdx = req.getParameter("racInstsDS:selected");
		int instIndex = 0;
		if (rowIdx != null)
		{
			// A non-numeric row index throws NumberFormatException.
			instIndex = Integer.parseInt(rowIdx);
			ro.setSelectedIndex(instIndex);
		}
		// Column 0 of the instances table holds the instance number used in the target name.
		String instNum = (String)ro.getRacInstsDS().getDataAt(instIndex,0);

		// Example: target "db1" with instance 2 gives "db1_[INST]2".
		String racTarget = ro.getTargetName() + "_[INST]" + instNum;
		String instTarget = "oracle_database";
		String instance = RacTargetUtil.getRacInstTargetName(pageInfo, racTarget, instTarget);
		
		HashMap params = new HashMap();
		
		params.put("target", instance);
		params.put("type", instTarget);
		String url = ParamUtil.appendParams(advisorURL, params);
		
		setPageForward(pageInfo, new PageForward(url, true));
		return null;
	}


	/**
	 * Routes other advisors first through the instance selection page, carrying the full advisor
	 * URL for onLaunchAdvisor.
	 */
	protected String getAdvisoryDest(PageInfo pageInfo, String advisorURL)
	{
		// for database wizards, don't insert the extra event & advisorURL
		// parameters
		if (isDatabaseWizard(advisorURL))
			return super.getAdvisoryDest(pageInfo, advisorURL);

		HttpServletRequest req = pageInfo.getServletRequest();
		
		
		
		Hashtable queryParams = new Hashtable();
		queryParams.put("event", "selectInstance");

		
		// The context path is prefixed so the saved URL begins with "/" and passes isLocalPath.
		advisorURL =  req.getContextPath() + advisorURL;
		// save the non-RAC specific URL
		queryParams.put("advisorURL", appendAdvisoryCentralToURL(pageInfo, advisorURL));
		
		String returnDest = URLUtil.getURL(req.getRequestURI(),queryParams);
		
		// Carries target, type and dbPageNum over so the instances page keeps its context.
		returnDest = ParamUtil.appendParams(returnDest, "target,type,dbPageNum", req);
		

		return returnDest;
	}
	
	
		/** 
			Set attributes used for dynamic page titles and any other page-specific attributes
			Also sets up the bundle objects used by the page.
			@param pageInfo The PageInfo object for the page
		*/
protected void setRequestAttributes(PageInfo pageInfo)
{	
	super.setRequestAttributes(pageInfo);
	
	HttpServletRequest req = pageInfo.getServletRequest();

    // set the var which holds the URL to the advisory central page
    req.setAttribute("advisoryCentralURL", getAdvisoryCentralUrl(pageInfo));
    
	String advisorURL = req.getParameter("advisorURL");
	if (advisorURL != null)
		req.setAttribute("advisorURL", advisorURL);
	
    req.setAttribute("DBMsgBundle", new BundleDataObject(
        NLSUtil.getBundle(DBMsg.class.getName(), req)));

	
    req.setAttribute("racMsgBundle", new BundleDataObject(
        NLSUtil.getBundle(RacCommonMsg.class.getName(), req)));
        
	String aTarget = req.getParameter("target");
	String aTargetType = req.getParameter("type");

	// put stuff in the Hashtable for populating the Instances -> Inst# map
	Hashtable insts = new Hashtable();
	RacAdvisorTasksObject ro = (RacAdvisorTasksObject)this.getBean(pageInfo);
	
	
	// If the target details are missing from the URL, take them from the bean
	if ((aTarget == null || aTargetType == null) && ro != null)
	{
		aTarget = ro.getTargetName();
		aTargetType = ro.getTargetType();
	}
	
	// Failure to build the map is logged and leaves insts empty, so default labels are shown.
	try
	{
		// only RAC databases have instance names to map
		if (aTargetType != null && aTargetType.equals("rac_database"))
		{
			Hashtable instNamesHash = RacTargetUtil.getInstNamesMap(pageInfo, aTarget, aTargetType);

			Hashtable instList = RacTargetUtil.populateInstTable(getEMConnection(pageInfo));
			Enumeration inKeys = instList.keys();
			
			while (inKeys.hasMoreElements())
			{
				String instName = (String)inKeys.nextElement();
				
				Integer instNum = (Integer)instList.get(instName);
				String instNameStr = (String) instNamesHash.get(instName);
				
				// Only instances present in both maps are labelled.
				if (instNum != null && instNameStr != null)
				{
					insts.put(instNum, instNameStr);
				}
			}
		}
			
	}
	catch (Exception e)
	{
		// use default labels if exception occurs
		RacTargetUtil.logStackTrace(s_log, "ERROR in RacAdvisorTasksController:" + e.toString(), e);
	}
	AdvisorTasksDataSource rids = (AdvisorTasksDataSource)(getAdvisorTasksUIDataSource(pageInfo).getAdvisorTasksDS());
	rids.setInstNames(insts);
	
	
}		



	private String getAdvisoryCentralUrl(PageInfo pageInfo)
	{
		HttpServletRequest req = pageInfo.getServletRequest();
		RacAdvisorTasksObject ro = getRacAdvisorTasksObject(pageInfo);
		Hashtable params = new Hashtable();
		params.put("event", "reload");
		if (ro != null && ro.getTargetName() != null)
			params.put("target", ro.getTargetName());
		if (ro != null && ro.getTargetType() != null)
			params.put("type", ro.getTargetType());

		String url = URLUtil.getURL(req.getRequestURI(), params);

		return url;
	}
	
    /**
     * True only for a path on this server; null gives false.
     */
    private static boolean isLocalPath(String url)
    {
    	return url != null && url.startsWith("/")
    		&& !url.startsWith("//") && !url.startsWith("/\\");
    }

    private boolean isDatabaseWizard(String advisorURL)
    {
    	boolean isDatabaseWizard = false;
    	// Exact string match; a null advisorURL throws NullPointerException.
    	for (int i = 0; i < DatabaseWizards.length; ++i)
    	{
    		if (advisorURL.equals(DatabaseWizards[i]))
    		{
    			isDatabaseWizard = true;
    			break;
    		}
    	}
    	
    	return isDatabaseWizard;
    }

	/**
	 * Form values are applied before sorting, and the page returned depends on which table was
	 * sorted.
	 */
	protected String handleSort(PageInfo pageInfo)
		throws javax.servlet.ServletException, java.io.IOException
	{
		onSubmitForm(pageInfo);		
		HttpServletRequest request = pageInfo.getServletRequest();
		onSort(pageInfo);
		String source = request.getParameter("source");
		String dest = null;
		if (source != null && source.equals("racInstsDS")) 
		{
			dest = INSTANCES_PAGE;
		}
		else
		{
			dest = getDefaultPage();
		}
		return dest;
	}
		
	protected Object getSourceObject(PageInfo pageInfo, String name)
	{	
		if (name.equals("racInstsDS"))
		{
			// Null when no bean exists, so the instances table has no source.
			RacAdvisorTasksObject urObj = (RacAdvisorTasksObject)getBean(pageInfo);			
			if (urObj != null)
				return urObj.getRacInstsDS();
			else
				return null;			
		}
		else
			return super.getSourceObject(pageInfo, name);
	}

	
	// This method is used for dynamic page titles
	public String getPageHeader(PageInfo pageInfo)
	{
    	HttpServletRequest req = pageInfo.getServletRequest();
        String cln = AdvisorTasksMsg.class.getName();
        
        ResourceBundle rb = NLSUtil.getBundle(cln, req);
        
        String pageHeader = rb.getString("ADVISORY_CENTRAL");
        

		// The instances page uses its own title in place of the Advisory Central one.
		if (pageInfo.getFileName().equals(INSTANCES_PAGE))
		{
        	cln = RacCommonMsg.class.getName();        
        	rb = NLSUtil.getBundle(cln, req);
			
			pageHeader = rb.getString("ACTIVE_INSTANCES");
		}

		return pageHeader;
	}

	
	/**
		Returns navigator path for the current page
	*/
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
    	HttpServletRequest req = pageInfo.getServletRequest();
		Vector links = new Vector();
		
		String curPage = pageInfo.getFileName();
		
		// Breadcrumbs are built only for the advisor tasks and instances pages; any other page
		// gets an empty path.
		if ("/database/instance/advfrwk/advisorTasks.jsp".equals(curPage) || INSTANCES_PAGE.equals(pageInfo.getFileName()))
		{
			String target = req.getParameter("target");
			String type = req.getParameter("type");

			RacAdvisorTasksObject ro = getRacAdvisorTasksObject(pageInfo);
			// Target and type from the bean take precedence over request parameters.
			if (ro != null && ro.getTargetName() != null)
				target = ro.getTargetName();
			if (ro != null && ro.getTargetType() != null)
				type = ro.getTargetType();
			
			if (target != null && type != null)
			{
				// add the RAC Database links
				RacLinkFactory.addRacAdvisoryCentralLinks(pageInfo, target, type, links, getDBPageNum(pageInfo));
				

				if (INSTANCES_PAGE.equals(pageInfo.getFileName()))
				{
					// add the instances link (normally goes to the active instances page
					// but clicking it here would return to the same page all over again.
			    	String registry = RacCommonMsg.class.getName();
			        ResourceBundle msgBundle = NLSUtil.getBundle(registry, req);
					Link link = new Link();
					link.setName("selectInstances");
					// An empty destination keeps the last link from leading back to the page
					// already shown.
					link.setDestination("");
					link.setText(msgBundle.getString("ACTIVE_INSTANCES"));
					links.addElement(link);
				}
			}
		}
		
		Link linksArray[] = new Link[links.size()];
		links.copyInto(linksArray);		

		return linksArray;
	}
	
}
