package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.db.adm.inst.SessionDetailsController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.sesn.SessionDetails;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Controller for the Database Session Details Page in EM2GO.
 */
public class SessionDetailsControllerEm2go extends SessionDetailsController
{

  private static final Category m_log = Category.getInstance("em.db.perf.session");
  	
  public SessionDetailsControllerEm2go()
  {
  }

  public String getDefaultPage(PageInfo pPageInfo)
  {
    return  "/database/em2go/instance/session/general";
 }

  protected String getGeneralPage()
  {
    return  "/database/em2go/instance/session/general";
  }
  
  /**
   * Respond to the "internalLoadKillSession" event.
   * @param pPageInfo The PageInfo instance
   * @return The destination URL
   */
  protected String onInternalLoadKillSession(PageInfo pPageInfo)
  {
    setKillSessAttributes(pPageInfo);
    return "/database/em2go/instance/session/killSess";
  }


  /**
   * Show the kill session page once the SQL display is finished.
   * @param pPageInfo The PageInfo instance
   * @return The destination URL
   */
  protected String onFinishShowSQL(PageInfo pPageInfo)
  {
    setKillSessAttributes(pPageInfo);
    return "/database/em2go/instance/session/killSess";
  }

  
  /**
   * Dispatch an event.Derived classes should intercept unknown events here and handle them before calling the base class implementation.
   * @param pEventName The name of the event that occurred
   * @param pPageInfo The PageInfo instance
   * @return The destination URL
   * @throws ServletException If the event processing fails.
   * @throws IOException If the event processing fails
   */
  protected String onEvent(String pEventName, PageInfo pPageInfo) throws ServletException, IOException
  {
    // The event name is compared on the left, so a null name throws here rather than reaching the
    // base class.
    if (pEventName.equals("killSession"))
    	return onKillSession(pPageInfo);
    return super.onEvent(pEventName, pPageInfo);
  }

 /**
   * Respond to the "killSession" event.
   * @param pPageInfo The PageInfo instance
   * @return The destination URL
   */
  protected String onKillSession(PageInfo pPageInfo)
  {
    // The kill request reaches the database first; only the place the user lands on depends on
    // whether it failed.
    HttpServletRequest request = pPageInfo.getServletRequest();
    String killSessMode = request.getParameter("immedRadio");
    String prevPageURL = null;
    
    String resultMsg = null;
    try {
    	SessionDetails sessBean = getSessionDetailsBean(pPageInfo);
    	sessBean.killSession(killSessMode);

     }
    catch (Exception e)
      {
        String errorTitle = "Database Error";
    	String errorText = e.toString();
        Hashtable errorHash = new Hashtable();
        errorHash.put("titleText", errorTitle);
        errorHash.put("mainText", errorText);
        request.setAttribute("errors",errorHash);
        
	    String prevPageNum = request.getParameter("pageNum");
	    if(prevPageNum == null) {
		    return super.onDoLoad(pPageInfo);
	    } else if(prevPageNum.equals("1"))  {
	        return getGeneralPage();
	    } else if(prevPageNum.equals("2"))  {
	    	String ctx    = request.getContextPath();
	    	String page   = "/console/database/em2go/instance/topSessions";
	    	String event  = "reload";
	    	String target = request.getParameter("target");
	    	String type   = request.getParameter("type");

	    	// sid, page, event and serial are computed but not used to build the redirect URL;
	    	// getSessSerial() still runs and throws if the serial is null.
	    	String sid = request.getParameter("SID");
	    	String serial = getSessionDetailsBean(pPageInfo).getSessSerial().trim();	
	    	
	    	String prevURL = LinkingUtilEm2go.getTopSessionsURL(ctx, target, type);
	    	// The forward replaces the view, so null is returned to signal that no local page
	    	// should be rendered.
	    	PageForward pf = new PageForward(prevURL, true);
	    	setPageForward(pPageInfo,pf);
	    	return null;
	    } else if(prevPageNum.equals("3"))  {
	    	// Wait details and open cursors are refreshed so the returned tab shows data after the
	    	// failed kill.
	    	getSessionDetailsBean(pPageInfo).refreshWaitDetails();
	    	return getWaitEventPage();
	    } else if(prevPageNum.equals("4"))  {
	    	getSessionDetailsBean(pPageInfo).refreshOpenCursors();
	    	return getOpenCursorPage();
	    } else if(prevPageNum.equals("5"))  {
	    	return getLocksPage();
	    }
    } 
    // Back to the Top Sessions page after killing the session.
	String ctx    = request.getContextPath();
	String page   = "/console/database/em2go/instance/topSessions";
	String event  = "reload";
	String target = request.getParameter("target");
	String type   = request.getParameter("type");

	String sid = request.getParameter("SID");
	String serial = getSessionDetailsBean(pPageInfo).getSessSerial().trim();	
	
	String prevURL = LinkingUtilEm2go.getTopSessionsURL(ctx, target, type);
	PageForward pf = new PageForward(prevURL, true);
	setPageForward(pPageInfo,pf);
	return null;
 }


/**
   * Set the attributes that are used on the kill session page.
   * @param pPageInfo The PageInfo instance
   */
  protected void setKillSessAttributes(PageInfo pPageInfo)
  {
    HttpServletRequest request = pPageInfo.getServletRequest();
    SessionDetails bean = getSessionDetailsBean(pPageInfo);
    String pageNum = request.getParameter("pageNum");
    // pageNum is appended as-is, so a missing parameter produces "&pageNum=null" in the
    // destination URL.
    request.setAttribute("killSessDest", getKillSessionURL(bean) + "&pageNum=" + pageNum);
    request.setAttribute("target", bean.getTargetName());
    request.setAttribute("type", bean.getTargetType());
    // A cancel URL from the request is used only when it is a path on this server; otherwise the
    // page properties, then the session details URL, are tried in turn.
    String killSessCancelURL = request.getParameter("cancelURL");
    if(killSessCancelURL != null && !isLocalPath(killSessCancelURL))
      killSessCancelURL = null;

    if(killSessCancelURL == null)
    	killSessCancelURL = (String)pPageInfo.getProperties().get("cancelURL");
    if(killSessCancelURL == null)
      killSessCancelURL = getSessionDetailsURL(bean,
                                               "reload",
                                               pageNum);
    
    request.setAttribute("killSessionCancelURL", killSessCancelURL);
    request.setAttribute("killSessSID", bean.getSid());
    // The serial is trimmed here and in the kill URL so both carry the same value.
    request.setAttribute("killSessSerialNum", bean.getSessSerial().trim());
    request.setAttribute("killSessDBUser", bean.getSessUser());
    request.setAttribute("killSessProgram", bean.getSessProgram());
    request.setAttribute("confirmationIcon", getImagePath(pPageInfo,
                                                          "images/confirmation.gif"));
    request.setAttribute("killSessMode", bean.getKillSessMode());
    // Keeps the page the request came from.
    request.setAttribute("pageNum", request.getParameter("pageNum")); // Keeps the page the request came from.
  }

  /**
   * Tell whether a URL is a path on this server.
   * @param pURL The URL
   * @return true if the URL is a server-relative path
   */
  private static boolean isLocalPath(String pURL)
  {
    // A leading "//" is a scheme-relative URL that can name another host, so it is rejected along
    // with anything not starting with "/".
    if (!pURL.startsWith("/") || pURL.startsWith("//"))
      return false;
    // Backslashes, control characters and DEL are rejected because browsers may read them as "/"
    // or drop them, turning the path into an external URL. For example "/\evil" is refused.
    for (int i = 0; i < pURL.length(); i++)
    {
      char c = pURL.charAt(i);
      if (c == '\\' || c < 0x20 || c == 0x7f)
        return false;
    }
    return true;
  }
  
  
  /**
   * Return the URL for the Kill Session action
   * @param pBean The SessionDetails bean
   * @return The URL
   */
  public String getKillSessionURL(SessionDetails pBean)
  {
    return getKillSessionURL(pBean.getContextPath(),
                             "/console/database/em2go/instance/sessionDetails",
                             pBean.getTargetName(),
                             pBean.getTargetType(),
                             pBean.getSid().toString(),
                             pBean.getSessSerial().trim());
  }

  
  /**
   * Return the URL for the Kill Session action
   * @param pContextPath The EM context path
   * @param pPageName    The page path
   * @param pHostName    The database
   * @param pTargetType  The database type
   * @param pSID         The session's SID
   * @param pSerialNum   The session's serial number
   * @return The URL
   */
  private String getKillSessionURL(String pContextPath,
                                   String pPageName,
                                   String pHostName,
                                   String pTargetType,
                                   String pSID,
                                   String pSerialNum)
  {
    // Values are appended without URL encoding, so a target name holding "&" or "=" would split
    // into extra parameters.
    return new StringBuffer().append(pContextPath).append(pPageName).append("?event=killSession")
                             .append("&target=").append(pHostName)
                             .append("&type=").append(pTargetType)
                             .append("&SID=").append(pSID)
                             .append("&serialNum=").append(pSerialNum).toString();
  }

  
  /**
   * Return the URL for this page
   * @param pBean The SessionDetails bean
   * @param pEvent The event
   * @param pPageNum The page number
   * @return The URL
   */
  public String getSessionDetailsURL(SessionDetails pBean, String pEvent, String pPageNum)
  {
    // The "topSessions" argument names the page that the session details link returns to.
    return LinkingUtil.getSessionDetailsURL(pBean.getContextPath(),
                                            "/console/database/em2go/instance/sessionDetails",
                                            pEvent,
                                            pBean.getTargetName(),
                                            pBean.getTargetType(),
                                            pBean.getSid().toString(),
                                            "topSessions",
                                            pPageNum);
  }
  
  
  /**
   * Make data available to the JSP.
   * @param pPageInfo The PageInfo instance
   */
  protected void setRequestAttributes(PageInfo pPageInfo)
  {
    // Any failure while setting attributes is logged, not rethrown, so the page still renders with
    // whatever attributes were set before the failure.
    try
    {
      super.setRequestAttributes(pPageInfo);
      
      HttpServletRequest request  = pPageInfo.getServletRequest();
      SessionDetails     bean     = getSessionDetailsBean(pPageInfo);
      String             consoleServletPath =  EMServletUtil.getConsoleServletPath(pPageInfo.getServletContext());
      
      request.setAttribute("bc1Str", new StringBuffer().append("Database: ").append(bean.getTargetName()).toString());
    String bc1Dest = new StringBuffer().append(consoleServletPath).append("/database/em2go/instance/sitemap").
	append("?event=doLoad").append("&target=").append(bean.getTargetName()).
	append("&type=").append(bean.getTargetType()).append("&pageNum=1").toString();
      request.setAttribute("bc1Dest", bc1Dest);
		         
      // Kill Session text is looked up in this bundle, loaded for the request locale.
      request.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle(getDbMsgClass().getName(),request))); // For Kill Session
      request.setAttribute("defaultDest","/em/console/database/em2go/instance/sessionDetails"); // For Kill Session Help Tab Link

  	// The SQL link is shown only when the bean reports SQL as the string "true"; the non-EM2GO
  	// path inside it is rewritten to the EM2GO one.
  	if ("true".equals(bean.getSqlExist())){
		request.setAttribute("sqlHashDest",replaceStr(bean.getViewSqlLink(), "database/instance","database/em2go/instance"));
	 } else {
		request.setAttribute("sqlHashDest", "");
	 }
 } catch (Exception e) {

	if(m_log.isEnabledFor((Priority.ERROR)))
		m_log.error("SessionDetailsControllerEm2go.setRequestAttributes() failed.", e);


  }
}


  public Link[] getNavigatorPath(PageInfo pPageInfo)
  {
	HttpServletRequest request = pPageInfo.getServletRequest();
    	// The session is created if absent; hostName and type read from it are not used below.
    	HttpSession         session = request.getSession(true);
	String event = Em2goUtil.getParameterFromRequest(request,"event");
	Vector result = new Vector();
	DBObjectLinkFactory.addEm2GoTargetLinks(pPageInfo, result);
	DBMonitoringLinkFactory.addTopSessionsLinkEm2go(pPageInfo, result);
	String hostName = (String)session.getAttribute("target");
	String type = (String)session.getAttribute("type");
	Link l = new Link();
	// This bundle uses the request locale and supplies the Kill Session link label.
	ResourceBundle m_rb = ResourceBundle.getBundle(getDbMsgClass().getName(),request.getLocale());
	
	//
	// Session Detail
	//
	l = new Link();
	l.setName("Session Details");
	l.setDestination(getSessionDetailsURL(getSessionDetailsBean(pPageInfo), "doLoad", "1"));
	l.setText(getSessionDetailsBean(pPageInfo).getHeader());
	result.addElement(l);

       // The Kill Session breadcrumb is added only while the kill page is loading, and it defaults
       // to page 1.
       if (event!=null && (event.equals("internalLoadKillSession") || event.equals("loadKillSession")))
        {
        	// KillSession.
		
        	l = new Link();
        	l.setName("killSession");
		String pageNum = request.getParameter("pageNum");
		if (pageNum == null)
			pageNum = "1";
        	l.setDestination(getSessionDetailsURL(getSessionDetailsBean(pPageInfo), "loadKillSession", pageNum));
        	l.setText(m_rb.getString("KILL_SESSION"));
        	result.addElement(l);
        	
        }
	
	// The links are copied into an array in insertion order, from the target links down to the
	// deepest page.
	Link[] r = new Link[result.size()];
	result.copyInto(r);
	return r;
  }
  
      /**
       * Replaces every non-overlapping occurrence, scanning left to right. For example
       * replaceStr("a/x/x", "x", "y") gives "a/y/y". An empty str never advances the scan, so the
       * loop does not end.
       */
      public static String replaceStr(String orig, String str, String
      subst){
       StringBuffer result = new StringBuffer();
       int begin = 0;
       int end = orig.indexOf(str, begin);
       while(end >= 0){
        result.append(orig.substring(begin, end));
        result.append(subst);
        begin = end+str.length();
        end = orig.indexOf(str, begin);
        }
        result.append(orig.substring(begin));
        return result.toString();
        }
  
	static Class dbMsgClass;

	// Loads the DBMsg class on first use.
	private static Class getDbMsgClass()
	{
		// The lazy load is not synchronized; concurrent first calls may each load the class, and
		// all of them get the same Class object.
		return dbMsgClass == null
			? (dbMsgClass = loadClassByName("oracle.sysman.db.rsc.inst.DBMsg"))
			: dbMsgClass;
	}

	static Class loadClassByName(String classString)
	{
		try
		{
		    return Class.forName(classString);
	
		}
		catch(ClassNotFoundException cnfe)
		{
		    // A missing message class is turned into an Error, so callers need not handle a
		    // checked exception.
		    throw new NoClassDefFoundError(cnfe.getMessage());
		}
	 }


}
