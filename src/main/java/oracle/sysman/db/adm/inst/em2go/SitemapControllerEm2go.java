/*
 * Adapts the database sitemap controller for EM2GO pages. The default and health pages come from
 * the base class and are converted with Em2goUtil.getEm2goPathForLink, and instance beans are
 * flagged as EM2GO. setRequestAttributes first runs the base class and then adds the attributes
 * the JSPs read: image path, host performance link, alert sources, availability link, breadcrumb
 * and version flag. onEvent turns a "gotoSitemapChoice" event into a redirect chosen by the
 * sitemapChoice parameter, and it always ends by calling onDoLoad.
 */
package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.db.adm.inst.SitemapController;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.smap.DBInstance;

import org.apache.log4j.Category;

/**
 * Controller for the database sitemap page in EM2GO. Also provides data to JSPs.
 */
public class SitemapControllerEm2go extends SitemapController
{
  private static Category s_log = Category.getInstance("oracle.sysman.db.adm.inst.em2go.SitemapControllerEm2go");
  /**
   * Name of the event that makes onEvent redirect according to the SITEMAP_CHOICE request
   * parameter.
   */
  public static final String GOTO_SITEMAPCHOICE   = "gotoSitemapChoice";
  public static final String SITEMAP_CHOICE       = "sitemapChoice";
  public static final String ALTLOG               = "altlog";
  public static final String PERFORM              = "perform";

  /**
   * The constants from here on are sitemapChoice values; onEvent matches each one to exactly one
   * destination page.
   */
  public static final String DBLOCK               = "dblock";
  public static final String TOPSESS              = "topsess";
  public static final String TOPSQL               = "topsql";
  public static final String DFS                  = "dfs";
  public static final String CTLS                 = "ctls";
  public static final String TBSPS                = "tbsps";
  public static final String REDO                 = "redo";
  public static final String RBS                  = "rbs";
  public static final String EXECSQL              = "execSql";
  public static final String ALLMCS               = "allmcs";
  public static final String INITORA              = "initora";
  /**
   * Event that only reloads the page; onEvent sends it straight to onDoLoad.
   */
  public static final String DOLOAD_REFRESH       = "doLoadRefreshGraph";
  
    public SitemapControllerEm2go(){
  }


    public String getDefaultPage(PageInfo pInfo)
  {
    // The base class picks the page, and only its path is mapped to the EM2GO form.
    String page = super.getDefaultPage(pInfo);
   
 return Em2goUtil.getEm2goPathForLink(page);
  }


    public String getHealthPage()
  {
    String page = super.getHealthPage();
   
 return Em2goUtil.getEm2goPathForLink(page);
  }



  /**
   * Return the bean used on the Database page.
   * @param pInfo The EMPageInfo instance
   * @return The bean
   */
  	protected Object getBean(PageInfo pInfo)
  	{
	    // Only DBInstance beans are flagged with setIsEm2goApp(true); any other bean, or null, is
	    // returned unchanged.
	    Object bean = super.getBean(pInfo);
	    if (bean != null && bean instanceof DBInstance) {
	    	((DBInstance)bean).setIsEm2goApp(true);
	    }
	    return bean;
	  }

	
 	protected void setRequestAttributes(PageInfo pInfo)
 	{

    		// The base attributes are set first, so the values added below are layered on top of
    		// them.
    		super.setRequestAttributes(pInfo);
    		HttpServletRequest webRequest = pInfo.getServletRequest();
        // initialize the images' path
        
        
	webRequest.setAttribute("upImage",
	     new StringBuffer().append(webRequest.getContextPath())
	                        .append("/images/up.gif").toString());
    
          	// pageNum defaults to "1" when it is absent, so the later pageNum.equals and trim
          	// calls never see null.
          	String pageNum = webRequest.getParameter("pageNum");  
          	DBInstance dbBean  = getInstanceBean(pInfo);
          	   if (   pageNum == null ){ pageNum = "1"; }
          	
    		if(dbBean != null) {
    		    // The host summary link joins its parameters with '$' rather than '?' and '&',
    		    // using the bean's host link label as the target.
    		    webRequest.setAttribute("hostPerfPageURL", new StringBuffer().append(webRequest.getContextPath())
               		                             .append("/console/monitoring/em2go/hostSummary")
               		                             .append("$pageType=current$selTab=1$target=")
                       		                     .append(dbBean.getHostDetailsLinkLabel())
                       		                     .append("$type=host")
                            		             .toString());
          	}
		
	
          	// The alert data sources get the request, and hdmRunAvailable is set, only on page 1.
          	// The flag is true when getShowNormal is true and the latest HDM task ID is not "-1".
          	if (dbBean != null && pageNum.equals("1")) {
			dbBean.getAlertsUIDataSource().setServletRequest(webRequest);
			dbBean.getRelatedAlertsUIDataSource().setServletRequest(webRequest);
	              	webRequest.setAttribute("hdmRunAvailable",  new Boolean(dbBean.getShowNormal()&& !(dbBean.getLatestHDMTaskID().equals("-1"))));
          	}
		
   	 /** Following is for Link to Availability from Overall Mode **/
 
    	 String consoleServletPath =  EMServletUtil.getConsoleServletPath(pInfo.getServletContext());
    	 // The availability URL goes through URLUtil.getUixURL: type, target and pageType=byDay go
    	 // in parms, and event=doLoad goes in extraParms.
    	 String pageAvail = new StringBuffer().append(webRequest.getContextPath()).append("/console/monitoring/em2go/availOverview").toString();

	 HashMap parms = new HashMap();
	 HashMap extraParms = new HashMap();
   
	 // The availability link needs the target from dbBean, so it is set only when the bean exists.
	 if (dbBean != null) {
	 parms.put("type", dbBean.getTargetType());
    	 parms.put("target", dbBean.getTargetName());
	 parms.put("pageType","byDay");
	 extraParms.put("event", "doLoad");
	 webRequest.setAttribute("availDest", URLUtil.getUixURL(webRequest, pInfo.getServletResponse(), pInfo.getServletContext(), pageAvail, parms, extraParms)); 
	 }

		
          	// Page 2 is the page the "perform" choice reopens. It gets a breadcrumb back to the
          	// sitemap with pageNum=1. The value is trimmed, so " 2" matches too.
          	if (pageNum != null && dbBean != null ){ 
			if (pageNum.trim().equals("2")) {
	    			webRequest.setAttribute("bc1Str", new StringBuffer().append("Database: ").append(dbBean.getTargetName()).toString());
 	    			webRequest.setAttribute("bc1Dest", new StringBuffer().append(consoleServletPath).append("/database/em2go/instance/sitemap").
	    				append("?event=doLoad").append("&target=").append(dbBean.getTargetName()).
 					append("&type=").append(dbBean.getTargetType()).append("&pageNum=1").toString());
    			}
         	}

   // This runs even when dbBean is null, and the result is exposed to the JSP as the string "true"
   // or "false".
   boolean is10db = isVersion10iOrHigher(pInfo, dbBean);

	webRequest.setAttribute("is10DB", String.valueOf(is10db));
	
 }

     /**
   * Respond to an event.
   * @param pEventName The name of the event
   * @param pPageInfo The PageInfo instance
   * @return The page to display
   * @throws ServletException If the event processing fails
   * @throws IOException If the event processing fails
   */
  protected String onEvent(String pEventName, PageInfo pPageInfo) throws ServletException, IOException
  {
 	HttpServletRequest request = pPageInfo.getServletRequest();

	// A missing choice becomes "", so the equals tests below never fail on null. An unmatched
	// choice sets no forward.
	String sitemapChoice = request.getParameter(SITEMAP_CHOICE);
    	if (sitemapChoice == null) { sitemapChoice=""; }
    	String target = request.getParameter("target");
    	String type = request.getParameter("type");
	String consoleServletPath = EMServletUtil.getConsoleServletPath(pPageInfo.getServletContext());
   	// One parameter map is shared by several branches. The TBSPS, DBLOCK and PERFORM branches add
   	// to or overwrite its entries, which is harmless because only one branch runs per request.
   	HashMap parms = new HashMap();
	parms.put("target",target);
	parms.put("type",type);
	parms.put("event","doLoad");
    	// Used only by the DBLOCK branch.
    	StringBuffer dbLocknURL = new StringBuffer(consoleServletPath).append("/database/em2go/instance/dblocks");
    	StringBuffer redoURL = new StringBuffer(consoleServletPath).append("/database/em2go/instance/redo").
    				append("?event=doLoad&target=").append(target).append("&type=").append(type);
	
	if (GOTO_SITEMAPCHOICE.equals(pEventName)){
	    	if (sitemapChoice.equals(TOPSESS)) {
		   // URLUtil.getURL appends target, type and event=doLoad from parms to the top sessions
		   // path.
		   setPageForward(pPageInfo,new PageForward(URLUtil.getURL(new StringBuffer().append(consoleServletPath).append("/database/em2go/instance/topSessions").toString(), parms), true ));
      	} 
	else if (sitemapChoice.equals(TBSPS)) {
           // Overwrites event=doLoad with search and adds the object type, so the generic object
           // search lists tablespaces.
           parms.put("event","search");
	   parms.put("otype","TABLESPACE");
	   setPageForward(pPageInfo,new PageForward(URLUtil.getURL(new StringBuffer().append(consoleServletPath).append("/database/em2go/databaseObjectsSearch").toString(), parms), true ));
      	} 
	else if (sitemapChoice.equals(CTLS)){
        	 setPageForward(pPageInfo,new PageForward(new StringBuffer().append(consoleServletPath).append("/database/em2go/storage/controlfile").
    				append("?target=").append(target).append("&type=").append(type).toString(), true ));
    	} 
	else if (sitemapChoice.equals(ALTLOG)){
    		HashMap parms1 = new HashMap();
 	 	parms1.put("target",target);
	 	parms1.put("type",type);
    		HashMap extraParms1 = new HashMap();
	 	extraParms1.put("event","doLoad");
	 	// Like the availability link, this URL is built with getUixURL, with event=doLoad in the
	 	// extra parameters.
	 	String logfilesearch = URLUtil.getUixURL(request, pPageInfo.getServletResponse(), pPageInfo.getServletContext(), new StringBuffer().append(consoleServletPath).append("/database/em2go/monitoring/alertLogContent").toString(), parms1, extraParms1);
		setPageForward(pPageInfo,new PageForward(logfilesearch, true ));
    	} 
	else if (sitemapChoice.equals(EXECSQL)){
		 setPageForward(pPageInfo,new PageForward(new StringBuffer().append(consoleServletPath).append("/database/em2go/instance/sqlExecution").
    				append("?event=doLoad&target=").append(target).append("&type=").append(type).toString(), true ));
	} 
	else if (sitemapChoice.equals(REDO)){
		 // Redo logs, datafiles and rollback segments all reuse the object search page and differ
		 // only in otype.
		 setPageForward(pPageInfo,new PageForward(new StringBuffer().append(consoleServletPath).append("/database/em2go/databaseObjectsSearch").
    				append("?event=search&otype=REDOLOG&target=").append(target).append("&type=").append(type).toString(), true ));
	} 
	else if (sitemapChoice.equals(DBLOCK)){
	    	// Narrows the lock page to blocking locks.
	    	parms.put("viewBy", "blockingLocks");
		setPageForward(pPageInfo,new PageForward(URLUtil.getURL(dbLocknURL.toString(),parms), true ));
    	}
	else if (sitemapChoice.equals(DFS)){
		 setPageForward(pPageInfo,new PageForward(new StringBuffer().append(consoleServletPath).append("/database/em2go/databaseObjectsSearch").
    				append("?event=search&otype=DATAFILE&target=").append(target).append("&type=").append(type).toString(), true ));
    	} 
    	else if (sitemapChoice.equals(RBS)){
		 setPageForward(pPageInfo,new PageForward(new StringBuffer().append(consoleServletPath).append("/database/em2go/databaseObjectsSearch").
    				append("?event=search&otype=RB_SEGMENT&target=").append(target).append("&type=").append(type).toString(), true ));
	}
	else if(sitemapChoice.equals(INITORA)){
		 setPageForward(pPageInfo,new PageForward(new StringBuffer().append(consoleServletPath).append("/database/em2go/instance/initParameters").
    				append("?target=").append(target).append("&type=").append(type).toString(), true ));
	}
	else if (sitemapChoice.equals(TOPSQL)){

		// A null bean leaves is10db false, so the older top SQL page is used.
		DBInstance dbBean  = getInstanceBean(pPageInfo);
		boolean is10db = false;
		
		if (dbBean != null) {
			is10db = isVersion10iOrHigher(pPageInfo, dbBean);
		}

		if(is10db)
		{
		// On 10g or later, the top SQL choice opens the wait details overview with manual refresh
		// (RT_MAN) instead of the topSqls page.
		String sqlMonitorURL = LinkingUtilEm2go.getWaitDetailsURL(consoleServletPath, target, type, "Overview", "RT_MAN");
	
		setPageForward(pPageInfo,new PageForward(sqlMonitorURL, true ));	
		}
		else
		{
		setPageForward(pPageInfo,new PageForward(new StringBuffer().append(consoleServletPath).append("/database/em2go/instance/topSqls").append("?event=doLoad").append("&target=").append(target).append("&type=").append(type).toString(), true ));
		}
	}
	else if (sitemapChoice.equals(PERFORM)){
		// Reopens this sitemap with pageNum=2, which makes setRequestAttributes add the page 2
		// breadcrumb.
		parms.put("pageNum","2");
	    setPageForward(pPageInfo,new PageForward(URLUtil.getURL(new StringBuffer().append(consoleServletPath).append("/database/em2go/instance/sitemap").toString(), parms), true ));
	} 
	else if (sitemapChoice.equals(ALLMCS)){
    		HashMap parms1 = new HashMap();
 	 	parms1.put("target",target);
	 	parms1.put("type",type);
    		HashMap extraParms1 = new HashMap();
	 	extraParms1.put("event","doLoad");
	 	// The all metrics page sits under the monitoring path, not the database path, and reuses
	 	// the UIX URL form with event=doLoad.
	 	String logfilesearch = URLUtil.getUixURL(request, pPageInfo.getServletResponse(), pPageInfo.getServletContext(), new StringBuffer().append(consoleServletPath).append("/monitoring/em2go").append("/allMetrics").toString(), parms1, extraParms1);
		setPageForward(pPageInfo,new PageForward(logfilesearch, true ));
	}
    } else if (DOLOAD_REFRESH.equals(pEventName)) {
    	// A refresh event skips the redirect logic and only reloads the page.
    	return onDoLoad(pPageInfo);
    }
	
	// The choice branches fall through to here after setting the forward, and every other event,
	// known or not, also ends here. super.onEvent is never called.
	return onDoLoad(pPageInfo);
  }

/* Default the refresh choice to manual when the request names none. */
protected void setupRefreshChoices(PageInfo pageInfo){

   // The base choices are set up first; the lines below only override the selection.
   super.setupRefreshChoices(pageInfo);

   HttpServletRequest request = pageInfo.getServletRequest();
   String refreshChoiceInRequest = request.getParameter("refreshChoice");

   // With no refreshChoice parameter, manual refresh (RT_MAN) is marked as selected. An explicit
   // choice leaves the base class's selection in place.
   if (refreshChoiceInRequest == null) {
     request.setAttribute("refreshChoiceSelected", "RT_MAN");
     request.setAttribute("manualSelected", "true");
     }

}


   public static boolean usingSVG(PageInfo pageInfo)
   {
	// Returns false for every page, whatever the page info holds.
	return false;
     }

} // End class SitemapControllerEm2go
