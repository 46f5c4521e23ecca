/*
 * Serves the network profile pages of a web console, reading the WebConfigContext stored in the
 * session under CONTEXT_ATTR and assuming it is already present. For the main profile page it puts
 * one edit URL per profile section into the request, moves one-time info and warning messages from
 * the session into the request, and builds a localized title from the TNS admin location.
 * saveProfile writes the configuration through a web IO handler and then clears the session-cached
 * section beans, so sections are built again from the saved state. The remaining methods check
 * files and directories on the host with its credentials, build breadcrumbs, help topics and page
 * headers, and route events.
 */
package oracle.sysman.db.net.profile;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.net.NetController;
import oracle.sysman.db.net.NetLinkFactory;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.profile.ProfileMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class ProfileController extends NetController
{
	/**
	 * Session key of the profile-level bean; removeProfileBeans clears it together with the
	 * section beans.
	 */
	public static final String PROFILE_ADMIN_BEAN = "profileAdminBean";
	public final static String PROFILE_MAIN_PAGE = "/net/profile/profilePage";

	/**
	 * Request attribute names under which setRequestAttributes stores each section's edit URL for
	 * the main page.
	 */
	public static final String NAMING		= "NAMING";
	public static final String LOGGING		= "LOGGING";
	public static final String TRACING		= "TRACING";
	public static final String AUTHENTICATION	= "AUTHENTICATION";
	public static final String INTEGRITY		= "INTEGRITY";
	public static final String ENCRYPTION		= "ENCRYPTION";
	public static final String SSL			= "SSL";
	public static final String WALLET		= "WALLET";
	public static final String ORA_HOME		= "oracleHome";
	public static final String HOST			= "host";
	public static final String TNS_ADMIN		= "tnsAdmin";
	public static final String PROFILE_ID		= "profileID";
	public static final String ERRORS		= "errors";
	/**
	 * Event names sent as the event= query parameter of the section edit URLs.
	 */
	public static final String EDIT_LOG		= "edit_log";
	public static final String EDIT_TRACE		= "edit_trace";
	public static final String EDIT_WALLET		= "edit_wallet";
	public static final String EDIT_ROUTING         = "edit_routing";
	public static final String EDIT_ADVANCED        = "edit_advanced";
        public static final String ROUTING		= "ROUTING";
        public static final String ADVANCED		= "ADVANCED";
        public static final String TITLE         = "TITLE";

	/**
	 * Session keys of the cached per-section beans; all eight are removed by removeProfileBeans.
	 */
	public static final String NAMING_ADMIN_BEAN		 = "NAMING_ADMIN_BEAN";
	public static final String LOGGER_ADMIN_BEAN		 = "LOGGER_ADMIN_BEAN";
	public static final String TRACER_ADMIN_BEAN		 = "TRACER_ADMIN_BEAN";
	public static final String ROUTING_ADMIN_BEAN		 = "ROUTING_ADMIN_BEAN";
	public static final String ENCRYPTION_ADMIN_BEAN	 = "ENCRYPTION_ADMIN_BEAN";
	public static final String AUTH_ADMIN_BEAN	         = "AUTH_ADMIN_BEAN";
	public static final String INTEGRITY_ADMIN_BEAN		 = "INTEGRITY_ADMIN_BEAN";
	public static final String SSL_ADMIN_BEAN		 = "SSL_ADMIN_BEAN";

	private static final Category s_log = Category.getInstance("eml.net");

	/**
	 * Page file names compared with PageInfo.getFileName() in getHeader to choose the localized
	 * header.
	 */
	private static final String NAMING_PAGE = "/net/profile/naming";
	private static final String TRACING_PAGE = "/net/profile/tracing";
	private static final String LOGGING_PAGE = "/net/profile/logging";
	private static final String ROUTING_PAGE = "/net/profile/routing";
	private static final String ADVANCED_PAGE = "/net/profile/advanced";
	private static final String AUTHENTICATION_PAGE = "/net/profile/authentication";
	private static final String INTEGRITY_PAGE	= "/net/profile/integrity";
	private static final String ENCRYPTION_PAGE	= "/net/profile/encryption";
	private static final String SSL_PAGE		= "/net/profile/sslPage";
	private static final String SSLPARAM_PAGE	= "/net/profile/sslparam";
	private static final String WALLET_PAGE		= "/net/profile/wallet";

	/**
	 * Set from the context's TNS admin location each time addBreadCrumbs runs; it lives on the
	 * controller instance, not in the request.
	 */
	private String configLocation = null;


	public void setRequestAttributes(PageInfo pInfo)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : setRequestAttributes() : IN");

		String pageName = pInfo.getFileName();
		// The parent's request attributes are set first; the profile-specific ones are then added
		// for the main page only.
		super.setRequestAttributes(pInfo);

		HttpServletRequest request = pInfo.getServletRequest();

		String fileName = pInfo.getFileName();

		// Other page names get only what the parent sets.
		if(fileName.equals(PROFILE_MAIN_PAGE)) {

			HttpSession session = request.getSession();
			// The context must already be in the session: its host name is used by
			// getFullDestinationURL and its TNS admin location by the title below.
			WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);

			ResourceBundle s_profileMsg =
				ResourceBundle.getBundle(ProfileMsg.class.getName(), NLSUtil.getClientLocale(request));

			// Each message is copied into the request and then removed from the session, so it is
			// shown once and does not carry over to the next page.
			request.setAttribute("info", session.getAttribute("infoMessage"));
			session.removeAttribute("infoMessage");

			request.setAttribute("warn", session.getAttribute("warnMessage"));
			session.removeAttribute("warnMessage");

			// Each URL takes the form destination?type=host&target=<host>&event=<event>; for
			// naming with host dbhost this gives
			// ...net/profile/naming?type=host&target=dbhost&event=edit.
			request.setAttribute(NAMING, getFullDestinationURL(
							getServletContextPath(request, "net/profile/naming"), "edit", request));
			request.setAttribute(LOGGING, getFullDestinationURL(
							getServletContextPath(request, "net/profile/logging"), EDIT_LOG, request));
			request.setAttribute(TRACING, getFullDestinationURL(
							getServletContextPath(request, "net/profile/tracing"), EDIT_TRACE, request));
			request.setAttribute(AUTHENTICATION, getFullDestinationURL(
							getServletContextPath(request, "net/profile/authentication"), "edit", request));
			request.setAttribute(INTEGRITY, getFullDestinationURL(
							getServletContextPath(request, "net/profile/integrity"), "edit", request));
			request.setAttribute(ENCRYPTION, getFullDestinationURL(
							getServletContextPath(request, "net/profile/encryption"), "edit", request));
				request.setAttribute(SSL, getFullDestinationURL(
					getServletContextPath(request, "net/profile/ssl"), "edit", request));
			request.setAttribute(WALLET, getFullDestinationURL(
							getServletContextPath(request, "net/profile/wallet"), "EDIT_WALLET", request));
			request.setAttribute(ROUTING, getFullDestinationURL(
							getServletContextPath(request, "net/profile/routing"), EDIT_ROUTING, request));
			request.setAttribute(ADVANCED, getFullDestinationURL(
							getServletContextPath(request, "net/profile/advanced"), EDIT_ADVANCED, request));

			s_profileMsg.getString("PROFILE");

			// The title is the localized PROFILE text, a colon and a space, then the TNS admin
			// location, the same text addBreadCrumbs uses for the profile link.
			request.setAttribute("PROFILE",
			(s_profileMsg.getString("PROFILE")
			+ ": " + context.getTNSAdmin() ));

		}

		if (s_log.isDebugEnabled())
		{
			s_log.debug("ProfileController : setRequestAttributes() :  pageName = " +  pageName);
			s_log.debug("ProfileController : getRequestAttributes() : OUT");
		}
	}

	//Return Default path.

	public String getDefaultControllerPath()
	{
			if (s_log.isDebugEnabled())
					s_log.debug("ProfileController : getDefaultControllerPath() : IN ");

			// The path has no leading slash, in the same form as the keys that
			// ProfileControllerResolver looks up.
			return  "net/profile/profile";
	}

	//Save profile changes to persistence
	public Hashtable saveProfile(PageInfo info)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : saveProfile() : IN");

		// Stays null when the save succeeds; on a ContextException it becomes a table holding
		// titleText and mainText for the error display.
		Hashtable errors = null;
		HttpServletRequest httpServletRequest = info.getServletRequest();
		HttpSession session = httpServletRequest.getSession(true);
		try
		{

			WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
			// The IO handler is made for the context's host together with the current servlet
			// context and request; only ContextException from the save is caught here.
			context.saveConfig(IOHandlerFactory.getWebIOHandler(context.getHost(), info.getServletContext(), httpServletRequest));
			// Reset the profile cache.
			try
			{
				// The section beans are dropped only after a successful save, so they are built
				// again from the saved configuration; any failure while dropping them is ignored
				// and the save still returns null.
				removeProfileBeans(info);
			}
			catch(Exception ex){}
		}
		catch(ContextException ce)
		{
			errors = new Hashtable();
			ResourceBundle messages =
				ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(httpServletRequest));
			// The title comes from the NetMsg bundle in the client's locale, and the body is the
			// exception's own message.
			errors.put("titleText", messages.getString("SAVE_MSG"));
			errors.put("mainText", ce.getMessage());
			ce.printStackTrace();
		}

		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : saveProfile() : OUT");
		return errors;
	}

	// Check if directory exists
	public boolean directoryExists(String strDirectoryName, PageInfo info)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : isDirectoryExists() : IN");

		boolean success = false;
		// A null name counts as existing, so no host check is made.
		if (strDirectoryName == null)return true;

		HttpServletRequest httpServletRequest = info.getServletRequest();
		HttpSession session = info.getServletRequest().getSession();
		WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
		String oraHome = context.getOracleHome();
		Host host= context.getHost();
		// The credentials are looked up for the context's Oracle home and passed to the IO handler
		// together with the host name.
		String usrCred[] = host.getCredentials(oraHome);
		success = IOHandlerFactory.getWebIOHandler(host,
												   info.getServletContext(), httpServletRequest)
												   .directoryExists(host.getHostName(),strDirectoryName, usrCred);
		if (s_log.isDebugEnabled())
		{
			s_log.debug("ProfileController: isDirectoryExists() : OUT");
			s_log.debug("is directory exists? : " + success);
		}
		return success;
	}

	// Check if a file exists.
	public boolean isFileExists(String filePath, PageInfo info)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : isFileExists() : IN");
		// Unlike directoryExists, a null or blank path counts as missing, so the host is never
		// queried for it.
		if (filePath == null || filePath.trim().length() == 0)return false;

		boolean exists = false;

		HttpServletRequest httpServletRequest = info.getServletRequest();
		HttpSession session = info.getServletRequest().getSession();
		WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
		String oraHome = context.getOracleHome();
		Host host= context.getHost();
		String usrCred[] = host.getCredentials(oraHome);
		exists = IOHandlerFactory.getWebIOHandler(host,
									info.getServletContext(),httpServletRequest).fileExists(host.getHostName(), filePath, usrCred);
		if (s_log.isDebugEnabled())
		{
			s_log.debug("ProfileController: isFileExists() : OUT");
			s_log.debug("is " + filePath + " exists? : " + exists);
		}
		return exists;
	}

	// Navigation
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : getNavigatorPath() : IN");		
		
		HttpSession session = pageInfo.getServletRequest().getSession();
		  
		    HttpServletRequest request = pageInfo.getServletRequest();
		    String fileName = pageInfo.getFileName();

		    if (s_log.isDebugEnabled())
		      s_log.debug("Page Name  = " + fileName);
		    
		    // Crumbs are added in order: target links, host link, net admin link, then the profile
		    // link from addBreadCrumbs, which comes last.
		    Vector crumbs = new Vector();
		    NetLinkFactory.addTargetLinks(pageInfo, crumbs); 
		    NetLinkFactory.addHostLink(pageInfo, crumbs);
		    NetLinkFactory.addNetAdminLink(pageInfo, crumbs);

  			addBreadCrumbs(pageInfo, crumbs);

		    // convert the vector into the link array
		    Link linkArray[] = new Link[crumbs.size()];
		    // The array is sized to the vector, so copyInto fills it exactly.
		    crumbs.copyInto(linkArray);

		    if (s_log.isDebugEnabled())
		    {		      
		    	
		    	for(int count = 0; count < linkArray.length; count++)
		    	{
		    		 s_log.debug("link dest=" + "[" + linkArray[count].getDestination() + "]" + " name=" + linkArray[count].getText());
		    	}
		    		    	
		      s_log.debug("ProfileController : getNavigatorPath () : OUT");
		    }
		    
		    return linkArray;
	}
	

	protected String getHelpTopic(PageInfo pageInfo)
	{
        String pageName = null;
		String helpTopic = null;
        pageName = pageInfo.getFileName();
        // Only the main profile page has a help topic; every other page gets null.
        if((pageName != null) && pageName.equals(PROFILE_MAIN_PAGE))
			helpTopic = "net_cs_profile_page";

		return helpTopic;
	}
	

	
	protected String onEvent(String event, PageInfo pageInfo)
			throws ServletException, IOException
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController: onEvent() : IN");
	
		HttpSession session = pageInfo.getServletRequest().getSession(true);

		// The reset flag clears the cached beans once and is then removed, so the next event does
		// not clear them again.
		if(session.getAttribute("resetProfileCache")!=null){
			
			removeProfileBeans(pageInfo);
			session.removeAttribute("resetProfileCache");
			
		}
		// Only the "edit" event is handled, through onEdit, which returns null in this class; any
		// other event returns the main profile page.
		if (event.equals("edit"))
		{
			if (s_log.isDebugEnabled())
				s_log.debug("ProfileController:  Event = " + event);
			return onEdit(pageInfo);
		}

		if (s_log.isDebugEnabled())
		{
			s_log.debug("ProfileController: onEvent OUT");
		}

		return getDefaultPage();
	}
	
	
	public void removeProfileBeans(PageInfo pInfo) throws ServletException, IOException
	{
		HttpSession session = pInfo.getServletRequest().getSession(true);
		// Removes the profile bean and all eight section beans, so each section builds its state
		// again on next use.
		if(session != null)			{
			session.removeAttribute(NAMING_ADMIN_BEAN);
			session.removeAttribute(LOGGER_ADMIN_BEAN);
			session.removeAttribute(TRACER_ADMIN_BEAN);
			session.removeAttribute(ROUTING_ADMIN_BEAN);
			session.removeAttribute(ENCRYPTION_ADMIN_BEAN);
			session.removeAttribute(AUTH_ADMIN_BEAN);
			session.removeAttribute(INTEGRITY_ADMIN_BEAN);
			session.removeAttribute(SSL_ADMIN_BEAN);
			session.removeAttribute(PROFILE_ADMIN_BEAN);
		}
	}


	protected Hashtable onApply(PageInfo pInfo)
			throws ServletException, IOException
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : onApply() Called... ");
		// Does no work and returns no error table.
		return null;
	}

	protected  String onEdit(PageInfo pInfo)
			throws ServletException, IOException
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : onEdit() Called...");
		// Returns no page in this class.
		return null;
	}

	protected Object getBean(PageInfo pInfo)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : getBean() Called..");
		return super.getBean(pInfo);
	}

	protected String getDefaultPage()
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : getDefaultPage() Called...");
		return PROFILE_MAIN_PAGE;
	}

	protected boolean validateFileNameState(String pathInfo, PageInfo pInfo)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController: validateFileNamestate() Called...");
		// Any non-null path is accepted.
		return pathInfo != null;
	}

	protected void addBreadCrumbs(PageInfo pInfo, Vector crumbs)
	{
		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController.addBreadCrumbs: IN");

		HttpServletRequest request = pInfo.getServletRequest();
		HttpSession session = request.getSession();
		WebConfigContext context =
			(WebConfigContext)session.getAttribute(CONTEXT_ATTR);
		// Refreshes the shared configLocation field, which the link text below reads.
		this.configLocation = context.getTNSAdmin();

		Link profLink = new Link();
		profLink.setName(pInfo.getPath());

		ResourceBundle s_profileMsg =
				ResourceBundle.getBundle(ProfileMsg.class.getName(), NLSUtil.getClientLocale(request));

		String profileTitle = s_profileMsg.getString("PROFILE");
		// Link text is the localized PROFILE label, a colon and a space, then the TNS admin
		// location, matching the main page title.
		profLink.setText(profileTitle + ": " + configLocation);

		// The link name is set again here, so it ends up equal to the text and the earlier path
		// value is overwritten.
		profLink.setName(profLink.getText());

		// The destination is the profile controller path, the same one getDefaultControllerPath
		// returns.
		profLink.setDestination(ServletUtil.getServletContextPath(request, "net/profile/profile"));

		crumbs.addElement(profLink);

		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController.addBreadCrumbs: OUT");
	}


	/**
	 * Builds destination?type=host&target=<host>&event=<event>; with a null event the URL ends in
	 * a trailing "&", for example D?type=host&target=dbhost&.
	 */
	private String getFullDestinationURL(String destination, String eventName, HttpServletRequest request)
	{
		WebConfigContext context = (WebConfigContext)request.getSession().getAttribute(CONTEXT_ATTR);
		// The host name is appended to the URL as it is.
		String hostName =  context.getHost().getHostName();

		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : getFullDestinationURL() :  IN");

		StringBuffer servletURL = new StringBuffer();
		servletURL.append(destination + "?");

		String contextVar = "type=host";
		servletURL.append(contextVar);
		contextVar = "&target=" + hostName;
		servletURL.append(contextVar);

		servletURL.append("&");

		if (eventName!=null)
		{
			contextVar = "event=" + eventName;
			servletURL.append(contextVar);
		}

		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : getFullDestinationURL() Url = " + servletURL);

		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : getFullDestinationURL(): OUT");


		return servletURL.toString();
	}

	/**
	 * Looks in request parameters first, then request attributes, then session attributes, and
	 * returns the first non-null value, or null if none is found; the attribute values are cast to
	 * String.
	 */
	private String getParamValue(String paramName, HttpServletRequest request)
	{
		String paramVal = request.getParameter(paramName);
		if(paramVal == null)
			paramVal = (String) request.getAttribute(paramName);
		if(paramVal == null)
			paramVal = (String) request.getSession().getAttribute(paramName);

		if (s_log.isDebugEnabled())
			s_log.debug("ProfileController : getParameterValue() : param value :" + paramVal);

		return paramVal;
	}

	protected String getHeader(PageInfo pageInfo) {
		String header = null;


		HttpSession session = pageInfo.getServletRequest().getSession();
		WebConfigContext context =
			(WebConfigContext)session.getAttribute(CONTEXT_ATTR);

		// The TNS admin location is used only in the main page header.
		String host = context.getTNSAdmin();

  		ResourceBundle s_profileMsg =
				ResourceBundle.getBundle(ProfileMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));


		String fileName = pageInfo.getFileName();


		// Each known page maps to one ProfileMsg key; the main page also appends the TNS admin
		// location, and an unknown page gets an empty header.
		if (fileName.equals(PROFILE_MAIN_PAGE))
		     header = s_profileMsg.getString("PROFILE") + ": " + host;
		else if (fileName.equals(NAMING_PAGE))
			header = s_profileMsg.getString("NAMING_METHODS");
		else if (fileName.equals(TRACING_PAGE))
			header = s_profileMsg.getString("TRACING");
		else if (fileName.equals(LOGGING_PAGE))
			header = s_profileMsg.getString("LOGGING");
		else if (fileName.equals(ROUTING_PAGE))
			header = s_profileMsg.getString("ROUTING_ACCESS_RIGHTS");
		else if (fileName.equals(ADVANCED_PAGE))
			header = s_profileMsg.getString("ADVANCED_OPTIONS");
		else if (fileName.equals(AUTHENTICATION_PAGE))
			header = s_profileMsg.getString("AUTH_TITLE");
		else if (fileName.equals(INTEGRITY_PAGE))
			header = s_profileMsg.getString("INTEGRITY");
		else if (fileName.equals(ENCRYPTION_PAGE))
			header = s_profileMsg.getString("ENCRYPTION");
		else if (fileName.equals(SSL_PAGE))
			header = s_profileMsg.getString("SSL");
		else if (fileName.equals(SSLPARAM_PAGE))
			header = s_profileMsg.getString("SSL_PARAM");
		else if (fileName.equals(WALLET_PAGE))
			header = s_profileMsg.getString("WALLET");
		else
			header = "";

		return header;
	}
}
