package oracle.sysman.db.adm;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.inst.ChangeStateController;
import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DatabaseHome;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Controller for the database home page.
 */
public class DatabaseHomeController extends DBController
{
	/**
	 * Resolved when the class initialises. If DatabaseHome cannot be found, classForName throws
	 * NoClassDefFoundError and this class fails to load.
	 */
	public final static String DATABASEHOME_CLASS = classForName("oracle.sysman.emo.adm.DatabaseHome").getName();
	/**
	 * Session cache key for the DatabaseHome bean.
	 */
	public static String DATABASEHOME_BEAN = "databaseHomeBean";

	public final static String openStatusImage = "images/trafficGreen.gif";
	/**
	 * MOUNTED and STARTED share the yellow image.
	 */
	public final static String mountedStatusImage = "images/trafficYellow.gif";
	public final static String startedStatusImage = "images/trafficYellow.gif";
	public final static String downStatusImage = "images/trafficRed.gif";

	private static Category s_log = Category.getInstance("em.db.perf.sitemap");

	public final static String DB_CONSOLE_MODE = "db.adm.ConsoleMode";
	public static final String MODE_DB_STANDALONE = "dbStandalone";
	public static final String MODE_EMBEDDED_DB = "embeddedDbConsole";


	/**
	 * Returns the default page, the database home page.
	 */
	protected String getDefaultPage()
	{
		return "database/homePage";
	}

	/**
	 * Returns the bean associated with this page.
	 *
	 * @return The bean to be associated with this page.
	 * @see oracle.sysman.emSDK.svlt.PageInfo
	 */
	protected Object getBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// getSession(true) creates a session if none exists yet.
		HttpSession session = request.getSession(true);

		return getDatabaseHomeBean(pageInfo);
	}

	/**
	 * 	Get database home bean and populate it if necessary
	 */
	private DatabaseHome getDatabaseHomeBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);

		CacheManager cm = (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
		// The bean is cached per session, so each session has its own.
		DatabaseHome bean = (DatabaseHome) cm.getCachedObject(session, DatabaseHomeController.DATABASEHOME_BEAN);

        // Reinitialize the AdminObject if we have a new target name
		String targetName = request.getParameter("target");
		// The target is taken, in order, from the request parameter, then the session attribute
		// "target", then the login connect string.
		if (targetName == null)
			targetName = (String)session.getAttribute("target");

        // No target in Session for non-EM enabled login.  Check for connect
		// string as the login is treated as a target in such cases
        if (targetName == null)
				targetName = DBLoginUtil.getConnectString(request);

        // A cached bean built for another target is discarded. With no target at all, the cached
        // bean is kept.
        if (targetName != null && bean != null && !targetName.equals(bean.getTargetName()))
			bean = null;

        // Reinitialize the AdminObject if a reload occurs
		String event = request.getParameter("event");
        // event=reload, in any case, always forces a fresh bean.
        if (event != null && event.equalsIgnoreCase("reload"))
			bean = null;

		if (bean == null)
		{
			try
			{
				// Register the AdminObjectContext and create the bean
				AdminObjectContext objCtx = new AdminObjectContext();
				bean = (DatabaseHome)AdminObjectFactory.getExistingObject(DATABASEHOME_CLASS, "", objCtx, false);

				bean.setEMConnection(getEMConnection(pageInfo));
				bean.initialize();

				// Set only when the bean is rebuilt. It may store null if the request has no
				// cancelURL.
				session.setAttribute("cancelURL", request.getParameter("cancelURL"));
			}
			catch (AdminObjectException e)
			{
				logStackTrace(e);
				// If getExistingObject succeeded but setEMConnection or initialize failed, the
				// partly initialised bean is still cached and returned.
				if (bean == null)
					return null;
			}
		}

		if (bean != null)
			cm.setCachedObject(session, DATABASEHOME_BEAN, bean, Long.MAX_VALUE);

        // Add target name to database home bean
		String jdbcTargetName = null;
		// In embedded mode the repository database name wins over the request or session target.
		// That target is used only when the repository name is null or empty.
		if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
		{
			jdbcTargetName = getRepositoryDatabaseName(pageInfo);
			if (jdbcTargetName == null || jdbcTargetName.equals(""))  // never should happen, but just in case...
			{
				if (targetName != null)
					bean.setTargetName(targetName);
			}
			else
				bean.setTargetName(jdbcTargetName);
		}
        else if (targetName != null)
		{
			bean.setTargetName(targetName);
		}

		// Add connect user name, upper-cased unless it is double quoted
		String loginUserName = DBLoginUtil.getUsername(pageInfo);
		// For example, scott becomes SCOTT, while "Scott" keeps its quotes and case.
		bean.setLoginUserName(isDoubleQuoted(loginUserName) ? loginUserName : loginUserName.toUpperCase());

		return bean;
	}

	private boolean isDoubleQuoted(String loginUserName)
	{
		if (loginUserName == null || loginUserName.equals(""))   return false;
		// A lone double-quote character passes both checks.
		if (!loginUserName.startsWith("\""))  return false;
		if (!loginUserName.endsWith("\""))    return false;

		return true;
	}

	/**
	 * Sets the specific attributes in the controller.
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		super.setRequestAttributes(pageInfo);

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);

		request.setAttribute("controllerBean", this);
		request.setAttribute("DBMsgBundle", new BundleDataObject(
				NLSUtil.getBundle(DBMsgClass().getName(), request)));

		// Get the database home bean
		DatabaseHome databaseHomeBean = getDatabaseHomeBean(pageInfo);

		// Set database instance image
		String dbInstanceStatus = databaseHomeBean.getStatus();

		// Any status other than OPEN, MOUNTED or STARTED shows the red image.
		String imageName = downStatusImage;
		if (dbInstanceStatus.equals("OPEN"))
			imageName = openStatusImage;
		else if (dbInstanceStatus.equals("MOUNTED"))
			imageName = mountedStatusImage;
		else if (dbInstanceStatus.equals("STARTED"))
			imageName = startedStatusImage;
		request.setAttribute("trafficImage", getImagePath(pageInfo, imageName));

		// Set URLs for Health and Administration images
		String version = databaseHomeBean.getVersion();
		String targetName = null;
		String targetType = null;

		if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
		{
			targetName = request.getParameter("target");
			if (targetName == null)
			{
				targetName = getRepositoryDatabaseName(pageInfo);
			}
		}
	    else
        {
			targetName = request.getParameter("target");
		   	if (targetName == null)
		   		targetName = (String)session.getAttribute("target");

		    // No target in Session for non-EM enabled login.  Check for connect
			// string as the login is treated as a target in such cases
			if (targetName == null)
					targetName = DBLoginUtil.getConnectString(request);
		}

		if (targetName != null)
			targetType = "&target="+targetName+"&type=oracle_database";

		// For example, version 10.1 and target orcl give
		// instance/sitemap?event=doLoad&instanceVersion=10.1&target=orcl&type=oracle_database&pageNum=,
		// with 2 for health and 3 for administration. Values are appended without URL encoding.
		StringBuffer overviewDestBuffer = new StringBuffer("instance/sitemap?event=doLoad&instanceVersion=").append(version);
		if (targetType != null)
			overviewDestBuffer.append(targetType);
		overviewDestBuffer.append("&pageNum=");

		request.setAttribute("healthDest", overviewDestBuffer.toString()+"2");
		request.setAttribute("adminDest", overviewDestBuffer.toString()+"3");
		request.setAttribute("refreshDest", "home?event=reload");
		request.setAttribute("refreshImage", getImagePath(pageInfo, "images/refresh.gif"));

		// Non-EM users in embedded DB console mode

		boolean isNonEMUser = false;
		// Only a user who is not an EM repository user, in embedded mode, counts as non-EM.
		if (!LoginUtil.isEMRepositoryUser(request) && EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
		{
			isNonEMUser = true;
		}

		request.setAttribute("isEmbeddedNonEMUser", String.valueOf(isNonEMUser));
		if (isNonEMUser)
		{
			request.setAttribute("changeStateUrl", "instance/changeState?event=changeState"+targetType);

			String cancelUrl = "";
			// Points cancel on the change-state pages back to this home page.
			session.setAttribute("cancelURL",request.getContextPath()+"/console/database/home");

			request.setAttribute("changeStateDetailsUrl",
			                     "instance/changeState?event=viewOperationDetails" + targetType);

			ChangeStateController.setupRequestToViewChangeStateResults(pageInfo, targetName, "oracle_database");
		}

		Help.setHelpTopic(request, "oemdba_consens_oracle_standalone_database_home_page");
	}

	protected String getImagePath(PageInfo pageInfo, String name)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// Name is relative to the context root, e.g. /em + / + images/refresh.gif.
		return request.getContextPath() + "/" + name;
	}

	public final static void logStackTrace(Throwable e)
	{
		// The stack trace is formatted only when ERROR is enabled, which avoids the cost
		// otherwise.
		if (s_log.isEnabledFor(Priority.ERROR))
		{
			StringWriter sw = new StringWriter(1000);
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			s_log.error(sw.toString());
		}
	}

	/** Returns the page header label. */
	public String getHeader()
	{
		return "Database:";
	}

	/**
	 * Handle an event coming from the UI. Forwards to a target-specific
	 * sitemap (instance or cluster) where applicable.
	 * @param pageInfo The page information.
	 * @return An optional PageForward indicating an optional offset for the
	 *		 user's path.
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
			throws ServletException, IOException
	{
		PageForward pageForward = null;

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		ServletContext servletContext = pageInfo.getServletContext();
		String event = request.getParameter("event");
		String pageNum = request.getParameter("pageNum");

		boolean isUpdateMode = false;
		if (LoginUtil.isDBAdminOnly(pageInfo))
		{
			// With no connection, the forward from super is held. It is returned at the end only
			// if no branch below returns first.
			EMConnection conn = LoginController.getEMConnection(request);
			if (conn == null)  // User has not logged in to any target
				pageForward = super.handleEvent(pageInfo);
		}

		boolean hasPrivs = false;
		String hasPrivsStr = (String)session.getAttribute("hasPrivs");
		// Only the exact string "true" counts as having privileges.
		if (hasPrivsStr != null && hasPrivsStr.equals("true"))
			hasPrivs = true;

		// Get target info from request or session
		String targetName = request.getParameter("target");
		if (targetName == null)
			targetName = (String)session.getAttribute("target");

	    // No target in Session for non-EM enabled login.  Check for connect
		// string as the login is treated as a target in such cases
	    if (targetName == null)
			targetName = DBLoginUtil.getConnectString(request);

		// Once hasPrivs is "false", every call that resolves a target takes this branch again.
		// Only a call with no target reaches the line below that sets it to "true".
		if (!hasPrivs && targetName != null)
		{
			session.setAttribute("hasPrivs", "false");
			session.setAttribute(DatabaseHomeController.DB_CONSOLE_MODE,DatabaseHomeController.MODE_DB_STANDALONE);
			
			// In repository mode, DB target name should be the same as console target
            // name retrieved from ConfigManager. Target name request parameter
            // may be different.
			if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
			{
				targetName = DatabaseHomeController.getRepositoryDatabaseName(pageInfo);
			}
			// For example, orcl gives
			// /database/instance/sitemap?event=doLoad&target=orcl&type=oracle_database&pageNum=3.
			String targetType = "&target="+targetName+"&type=oracle_database";

			String pageNumInstanceAdmin = "&pageNum=3";
			String targetSitemapLink = "/database/instance/sitemap?event=doLoad";
			targetSitemapLink = targetSitemapLink+targetType+pageNumInstanceAdmin;

			return new PageForward(EMServletUtil.getConsoleServletPath(servletContext)+targetSitemapLink, true);
		}

		session.setAttribute("hasPrivs", "true");

		boolean isRACCluster = false;
		if (LoginUtil.isDBAdminOnly(pageInfo.getServletContext(), request))
		{
			// Only doLoad with a pageNum redirects; other events fall through to the end.
			if (event != null && event.equals("doLoad") && pageNum != null)
			{
				// Redirect to the target-specific sitemap page
				DatabaseHome databaseHomeBean = getDatabaseHomeBean(pageInfo);
				String version = databaseHomeBean.getVersion();
				String targetType = null;

	                ///////////////////////////////////////////////////////
	                // target name for embedded mode database console
					if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
					{
						targetName = getRepositoryDatabaseName(pageInfo);
					}
	                /////////////////////////////////////////////////////
					if (targetName != null)
						targetType = "&target="+targetName+"&type=oracle_database";

					session.setAttribute(DatabaseHomeController.DB_CONSOLE_MODE,DatabaseHomeController.MODE_DB_STANDALONE);

				StringBuffer buf = new StringBuffer("/database/instance/sitemap?event=doLoad&instanceVersion=").append(version);
				if (targetType != null)
					buf.append(targetType);
				buf.append("&pageNum=").append(pageNum);

				return new PageForward(
					EMServletUtil.getConsoleServletPath(servletContext) +
					buf.toString(), true);
			}
		}
		// EM enabled DBA/Operators:  Operator service level page
		else if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()) &&
	   		    !LoginUtil.isDBAdminOnly(pageInfo.getServletContext(), request))
		{
			// For embedded mode with RAC target, forward to Rac sitemap
			EMConnection conn = RacTargetUtil.getRepConnection(pageInfo);
 			// Without a repository connection the target is treated as not RAC.
 			if (conn != null)
				isRACCluster = conn.isOptionSupported((short) 2);

			// ConsoleTarget replaces the target resolved above; the repository name is used when
			// it is absent.
			targetName = (String)session.getAttribute("ConsoleTarget");

			// Always use repository target for RAC access
			if (isRACCluster || targetName == null)
				targetName = getRepositoryDatabaseName(pageInfo);

			session.setAttribute(DatabaseHomeController.DB_CONSOLE_MODE, DatabaseHomeController.MODE_EMBEDDED_DB);

			String targetType = "&target="+targetName+"&type=oracle_database";

			String targetSitemapLink =
				"/database/instance/sitemap?event=doLoad"+targetType;

			String targetSitemapURL = EMServletUtil.getConsoleServletPath(servletContext)+targetSitemapLink;

			// For RAC, the instance sitemap URL is replaced. pageNum is forwarded only on this
			// path.
			if (isRACCluster)   
				targetSitemapURL = getRacSitemapUrl(pageInfo, targetName, pageNum);

			return new PageForward(targetSitemapURL, true);
		}

		// Outside enterprise mode the session is always marked standalone, including when falling
		// through to super.
		if (!EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()))
			session.setAttribute(DatabaseHomeController.DB_CONSOLE_MODE,DatabaseHomeController.MODE_DB_STANDALONE);

		if (pageForward != null)
			return pageForward;
		else
	        return super.handleEvent(pageInfo);
	}

	/**
	 * Returns the navigator path links; composite links are added only
	 * for DB-admin-only logins.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		// Returns an empty array unless the login is DB-admin-only.
		Vector navigatableLinks = new Vector();
		if (LoginUtil.isDBAdminOnly(pageInfo))
		{
			RacLinkFactory.addCompositeLinks(pageInfo, navigatableLinks, 1);
		}
		Link history[] = new Link[navigatableLinks.size()];
		navigatableLinks.copyInto(history);
		return history;
	}

	/**
	 * Returns null outside embedded mode. The configured value is cached in the session. Setting a
	 * null attribute removes it, so a null result is read from ConfigManager again on later calls.
	 */
	public static String getRepositoryDatabaseName(PageInfo pageInfo)
	{
		String repDBName = null;

		if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
		{
			HttpServletRequest request = pageInfo.getServletRequest();
			HttpSession session = request.getSession(true);
			repDBName = (String)session.getAttribute("oracle.sysman.eml.mntr.emdRepDBName");
			if (repDBName == null)
			{
				// Get repositoryDBName from the console configuration
				ConfigManager config = ConfigManager.getInstance(pageInfo.getServletContext());
				repDBName = config.getProperty("oracle.sysman.eml.mntr.emdRepDBName");
				session.setAttribute("oracle.sysman.eml.mntr.emdRepDBName", repDBName);
			}
		}

		return repDBName;
	}

	// Builds the URL of the RAC sitemap for the given target
	private String getRacSitemapUrl(PageInfo pageInfo, String target, String pageNum)
	{
		Hashtable params = new Hashtable();
		params.put("target", target);
		params.put("type", "rac_database");
		// Hashtable rejects null values, so pageNum is added only when present.
		if(pageNum != null)
			params.put("pageNum", pageNum);
		params.put("event", "doLoad");
		String url = URLUtil.getURL(EMServletUtil.getConsoleServletPath(pageInfo.getServletContext())+"/rac/racSitemap", params);
		return url;
	}



	static Class dbMsgClass;
	/**
	 * The bundle class is loaded lazily on first use.
	 */
	static Class DBMsgClass()
	{
		if (dbMsgClass == null)
			dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg");
		return dbMsgClass;
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so it can be
	 * called from static initialisers without a try block.
	 */
	static Class classForName(String name)
	{
		Class clazz = null;
		try
		{
			clazz = Class.forName(name);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
		return clazz;
	}

}
