package oracle.sysman.db.util;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * DBBaseController is the base class of controllers in the database portlet.
 *
*/

public abstract class DBBaseController extends PageHandler
{
    // Message type used while display pages
    protected final static String MSG_BOX_MSG_TYPE     = "messsageType";
    protected final static String MSG_BOX_ERROR_TABLE  = "msgBox";
    protected final static String MSG_URLS_DEST_TABLE  = "msgUrls";

    // Attribute name for storing the response for further calls
    static final String PAGE_FORWARD_ATTR = "fwdRqd";
    // For log file output...
    private static final Category m_logger =
    Category.getInstance( "em.jobs" );
    /**
     * Returns the class name used as the cache key of this controller.
     *
     * @return String - the class name
     */
    protected String getClassName()
    {
        // Serves as the cache namespace for every cache helper below that takes no class name.
        // Subclasses that keep this default share one cache namespace with each other, so a
        // subclass needing its own should override this.
        return DBBaseController.class.getName();
    }


    /**
     * A method called in processing of a new request before preparing
     * request data for any rendering of output.  This method builds a
     * <code>PageInfo</code> from the request and then delegates to the
     * superclass.
     *
     * @param fileName name of the file that is going to be rendered (e.g. "jsff/help.jsff")
     * @param parameters Map of request parameters
     * @param files Map of files
     * @param servletContext servlet context
     * @param servletRequest servlet request
     * @param servletResponse servlet response
     * @exception java.io.IOException if any I/O error occurs
     * @exception javax.servlet.ServletException if any processing error occurs
     * @return a <code>PageForward</code> object or null. If <code>PageForward</code> is not null, then
     *         no rendering of target file.
     */
    public PageForward handleRequest(String fileName,
                                        Map parameters,
                                        Map files,
                                        ServletContext servletContext,
                                        HttpServletRequest servletRequest,
                                        HttpServletResponse servletResponse)
            throws IOException, ServletException
    {
        PageInfo pageInfo = new PageInfo(fileName, parameters, files, servletContext,
                                              servletRequest, servletResponse);

        // The request goes to the superclass unchanged.
        return super.handleRequest(fileName, parameters, files, servletContext,
                                            servletRequest, servletResponse);
    }

    /**
     * Prepares request data before rendering.  Makes sure the session
     * exists and then delegates to the superclass.
     *
     * @param pageInfo PageInfo from which to prepare request data
     * @exception java.io.IOException if any I/O errors occur
     * @exception javax.servlet.ServletException if any processing errors occur
     * @return the PageForward object returned by the superclass
     */
    protected PageForward prepareData(PageInfo pageInfo)
      throws IOException,ServletException
    {
        ServletContext sc = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpServletResponse response = pageInfo.getServletResponse();

        // getSession() creates a session when the request has none, so later code can rely on one
        // existing.
        HttpSession session = request.getSession();

        return super.prepareData(pageInfo);
    }

   
    /**
     * Reconstitutes PageInfo from a RenderingContext of the current request.
     *
     * @param rc is a current RenderingContext. RenderingContext is an interface in CABO,
     * it processes all events and renders them according to their logic.  RenderingContext does
     * all HTML rendering. It is initialized based on data coming from *.jspx.
     * @return a PageInfo object info, or null if rc is null or the PageInfo
     * could not be built
     */
    static public PageInfo getPageInfo(RenderingContext rc)
    {
        try
        {
            if (rc == null)
                return null;

            HttpServletRequest request = (HttpServletRequest) ServletRenderingContext.getServletRequest(rc);
            // The context path is used as the file name, and the response is null. Callers must
            // not rely on either from a PageInfo built here.
            PageInfo info = new PageInfo(request.getContextPath(),// to be done - to identify file name
                                       null,
                                         request.getParameterMap(),
                                         request.getSession().getServletContext(),
                                         request,
                                         null);
            return info;
        }
        catch (Exception ex)
        {
                // Any failure while building the PageInfo is logged, and null is returned, the
                // same result as a null rc.
                m_logger.error(ex, ex);
                return null;
        }
    }

    /*
     * Appends a URL parameter (name/value pair) to the URL,
     * with encoding.
     *
     * @param url is an input URL
     * @param name is a name of the parameter to be passed in the url
     * @param value is a value of the parameter to be passed in the url
     * @return an url with parameter-value pairs
     */
    public String appendURLParam(String url, String name, Object value) {
        // An "&" is always used as separator, so url must already contain a query part. Only the
        // value is URL-encoded, and it must be a String or null.
        return (new StringBuffer(url).append("&").append(name).append("=").append(URLUtil.encode((String) value))).toString();
    }

    /*
     * Sets value in a cache
     *
     * @param pageInfo
     * @param cacheKey - key based on class name
     * @param obj - a value to be put in the cache
     */
    protected void setCachedObject(PageInfo pageInfo, String cacheKey, Object obj)
    {
        // Keyed under getClassName(), so overriding that method moves every entry this controller
        // stores.
        RootController.setCachedObject(pageInfo, getClassName(), cacheKey, obj);
    }

    /*
     * Sets value in a cache
     *
     * @param pageInfo
     * @param className - desired class name
     * @param cacheKey - key based on class name
     * @param obj - a value to be put in the cache
     */
    protected void setCachedObjectWithClassName(PageInfo pageInfo, String className, String cacheKey, Object obj)
    {
	// Lets a controller write into another controller's cache namespace.
	RootController.setCachedObject(pageInfo, className, cacheKey, obj);
    }


    /*
     * Removes a value from the cache
     *
     * @param pageInfo
     * @param cacheKey - a key for the cache
     */
    protected void removeCachedObject(PageInfo pageInfo, String cacheKey)
    {
	RootController.removeCachedObject(pageInfo, getClassName(), cacheKey);
    }


    /*
     * Removes a valure from the cache
     *
     * @param pageInfo
     * @param className
     * @param cacheKey - a key for the cache
     */
    protected void removeCachedObjectWithClassName(PageInfo pageInfo, String className, String cacheKey)
    {
	// Removes from the named class's namespace, not this controller's.
	RootController.removeCachedObject(pageInfo, className, cacheKey);
    }


    /**
     * Obtains a cached object with specified cache Key
     *
     * @param pageInfo
     * @param cacheKey - a key for the cache
     */
    protected Object getCachedObject(PageInfo pageInfo, String cacheKey)
    {
        // Returns null when nothing is cached under the key.
        return RootController.getCachedObject(pageInfo, getClassName(), cacheKey);
    }


    /**
     * Handles application-specific events.  This default implementation takes
     * no action and returns null.  Derived classes should override this
     * method to handle the events that they expect.
     *
     * @param event name of the event
     * @param pageInfo PageInfo in which the event occurred
     * @exception javax.servlet.ServletException if any processing error occurs
     * @exception java.io.IOException if any I/O error occurs
     * @return name of the file to redisplay; if null, {@link #getNewPage}
     * will be called to determine the redisplay file
     */
    protected String onEvent(String event, PageInfo pageInfo)
      throws ServletException,IOException
    {
        // Returning null sends handleEvent to getNewPage.
        return null;
    }

    /**
     * Gets the defaultBean instance, which will be used as a source or
     * destination for populating data in the jsff. The default bean is
     * looked up in the cache of this controller.
     *
     * @param pageInfo PageInfo from which to obtain the defaultBean
     * @return the default bean, or null if none is cached
     */
    protected Object getBean(PageInfo pageInfo)
    {
	// The bean is read from this controller's cache only, never from the request attribute.
	return getCachedObject(pageInfo, "defaultBean");
    }

    /**
     * Intiallizes the defaultBean instance.
     *
     * @param job DBJobObject
     * @param pageInfo PageInfo of the current request
     */
    protected void initializeBean(DBJobObject job, PageInfo pageInfo)
    {
	// This connection is null if the connection service threw SQLException, and it is passed on to
	// the job as is.
	EMConnection conn = getRepositoryConnection(pageInfo);

	HttpServletRequest request = pageInfo.getServletRequest();

	String targetName = request.getParameter("target");

	String targetType = request.getParameter("type");

	String userName = DBLoginUtil.getUsername(pageInfo);

	String password = DBLoginUtil.getPassword(pageInfo);

	String role = DBLoginUtil.getRole(pageInfo);

	// When the login holds no role, the job runs as sysdba.
	if (role == null)
	    role = "sysdba";
 	
	// Target name and type come from the "target" and "type" request parameters and may be null
	// when those are absent.
	job.initialize(null, conn, targetName, targetType);

	job.setTargetUserName(userName);

	job.setTargetPassword(password);

	job.setTargetRole(role);

	job.setEMUserName(LoginUtil.getUserName(request));

	job.setOMSPerlPath(pageInfo);
    }

    /*
     * Sets the default bean for one's PageHandler, both as a request
     * attribute and in the cache.
     *
     * @param bean - Default Bean to be populated
     */
    protected void setBean(PageInfo pageInfo, Object bean)
    {
	// The request attribute serves rendering of this request. The cached copy is what getBean
	// finds on later requests.
	pageInfo.getServletRequest().setAttribute("defaultBean", bean);

	setCachedObject(pageInfo, "defaultBean", bean);
    }

   /**
     * Removes the default bean from the request and from the cache.
     */
    protected void resetBean(PageInfo pageInfo)
    {
	// Clears both places setBean writes to, so neither this request nor later ones see the old
	// bean.
	pageInfo.getServletRequest().removeAttribute("defaultBean");

 	removeCachedObject(pageInfo, "defaultBean");
    }

    /**
     * Returns the name of the default page.  Derived classes should override
     * this method, returning the name of the default page.
     *
     * @return name of the default page
     */
    protected String getDefaultPage()
    {
        return null;
    }

    /**
     * Returns the value of the property with <code>propertyName</code> in
     * the current default bean.
     *
     * @param pageInfo page from which the source object is copied
     * @param propertyName name of property to copy
     * @return the value of <code>propertyName</code> in the current default
     * bean, or null if there is no default bean.
     * @exception java.beans.IntrospectionException if any introspection errors occur
     * @exception java.lang.reflect.InvocationTargetException if any invocation target errors occur
     * @exception java.lang.IllegalAccessException if any illegal access errors occur
     */
    protected Object getSourceObject(PageInfo pageInfo, String propertyName)
      throws IntrospectionException,InvocationTargetException,IllegalAccessException
    {
        Object bean = getBean(pageInfo);
        // No default bean yields null rather than an exception. Introspection failures still
        // propagate.
        if (bean == null)
            return null;

        return BeanUtil.readBeanProperty(bean, propertyName);
    }

    /**
     * Handles a request with an "event" parameter of "goto".
     * The default implementation does nothing and returns null; derived
     * classes should override it.
     *
     * @param pageInfo in which the event occurred
     * @exception javax.servlet.ServletException if any processing error occurs
     * @exception java.io.IOException if any I/O error occurs
     * @return name of the file to redisplay; if null, {@link #getNewPage}
     * will be called to determine the redisplay file
     */
    protected String handleGoto(PageInfo pageInfo)
      throws ServletException,IOException
    {
        return null;
    }

    /**
     * This method is overridden by derived classes to perform any work
     * necessary for a common set of goto operations to a correct page.
     * This is really a convenience, to not write this set of operations
     * in each derived classes' handleGoto method.
     *
     *
     * @param pageInfo PageInfo in which the event occurred
     * @exception javax.servlet.ServletException if any processing error occurs
     * @exception java.io.IOException if any I/O error occurs
     */
    protected void onGoto(PageInfo pageInfo)
    throws ServletException,IOException
    {
    }

    /**
     * This method is overridden by derived classes to perform any work
     * necessary to implement a "cancel" operation.
     * The default implementation forwards to the URL given by the
     * "cancelURL" request parameter, or to an empty path if there is none.
     *
     * @param pageInfo PageInfo in which the event occurred
     * @return null; the page forward set here is used instead
     */
    protected String onCancel(PageInfo pageInfo)
    {
	HttpServletRequest request = pageInfo.getServletRequest();

	String tmpCancelURL = "";

	// The cancelURL parameter is honoured only when it points at this server. Otherwise, or when
	// it is absent, the forward goes to the empty path.
	if (request.getParameter("cancelURL") != null &&
	    isLocalURL(request, request.getParameter("cancelURL")))

	    tmpCancelURL = request.getParameter("cancelURL");

        // The forward is stored on the request, not returned. handleEvent picks it up after
        // dispatch and gives it precedence over any page name.
        setPageForward(pageInfo, new PageForward(tmpCancelURL, true));

	return null;
    }

    /**
     * Tells whether the URL is relative to this server or an http(s) URL
     * pointing at the host of the current request.
     */
    private static boolean isLocalURL(HttpServletRequest request, String url)
    {
	// A URL starting with a space is rejected before parsing, so trimming by a browser or a later
	// layer cannot turn it into something else.
	if (url.length() > 0 && url.charAt(0) == ' ')
	    return false;
	// Any control character or backslash makes the URL non-local. Some clients read a backslash as
	// a slash, so "/\host" could reach another host while looking relative here.
	for (int i = 0; i < url.length(); i++)
	{
	    char c = url.charAt(i);
	    if (c < ' ' || c == '\\')
		return false;
	}
	try
	{
	    // Only spaces are percent-encoded, so the URI parser accepts them. Every other illegal
	    // character still raises URISyntaxException, which is treated as non-local.
	    URI uri = new URI(url.replace(" ", "%20"));
	    // A relative URL counts as local only without an authority. "/em/x" and "page?a=1" pass,
	    // while the scheme-relative "//otherhost/x" has an authority and is rejected.
	    if (!uri.isAbsolute())
		return uri.getRawAuthority() == null && !url.startsWith("//");
	    String scheme = uri.getScheme();
	    return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
		&& uri.getHost() != null
		&& uri.getHost().equalsIgnoreCase(request.getServerName());
	}
	catch (URISyntaxException e)
	{
	    // Unparseable input is never forwarded to.
	    return false;
	}
    }

    /**
     *
     * Gets the connection to the repository
     *
     * @param pageInfo PageInfo
     *
     */
    protected EMConnection getRepositoryConnection(PageInfo pageInfo)
    {
        ConnectionService connSvc =
            (ConnectionService)ServiceUtil.getService( pageInfo.getServletContext(),
                                                       ConnectionService.class.getName());
        EMConnection conn = null;
	try
	{
	    // On SQLException the trace is printed and null is returned to the caller.
	    conn = (EMConnection) connSvc.getConnection(pageInfo.getServletRequest());
	}
	catch (SQLException e)
	{
	    e.printStackTrace();
	}

	return conn;
    }

    /**
     * Transfers the request parameters to the current default bean and,
     * if the bean supports it, validates the bean.
     *
     * @param pageInfo PageInfo in which the event occurred
     * @return table of errors (empty if there are none), or null if there
     * is no default bean.
     */
    protected Hashtable onSubmitForm(PageInfo pageInfo)
    {
        Object bean = getBean(pageInfo);
        if (bean == null)
            return null;

        HttpServletRequest request = pageInfo.getServletRequest();

	/**
	 * Set properties from request
	 */

	Hashtable errorTable = new Hashtable();

	// Conversion errors from copying request parameters are returned at once. The bean's own
	// validation then runs only on a fully populated bean.
	BeanUtils.setPropertiesFromRequest(bean, request, errorTable);

        if (errorTable != null && !errorTable.isEmpty())
	    return errorTable;

        // Only beans implementing Validation are validated. For others an empty table means
        // success.
        if (bean instanceof Validation)
	{
	    ((Validation)bean).validate(errorTable);

            if (errorTable != null && !errorTable.isEmpty())
	    {
                // The title and main text are added only when validation reported errors. An empty
                // returned table therefore always means no errors.
                errorTable.put("titleText","Validation Error");
                errorTable.put("mainText","Examine and correct the following error(s), then retry the operation:");
	    }
	}

	// The result is null only when there is no default bean; otherwise it is a table, empty on
	// success.
	return errorTable;
    }

    /**
     * Sets the default values for cancelURL to be used by onCancel method
     *
     * @param pageInfo PageInfo in which the event occurred
     */

    protected void setRequestAttributes(PageInfo pageInfo)
    {
	pageInfo.getServletRequest().setAttribute("cancelURL",
                                                getCancelURL(pageInfo));
    }

    /**
     *  Gets the PageForward from the request
     *
     * @param pageInfo PageInfo
     * @return PageForward
     */

    protected PageForward getPageForward(PageInfo pageInfo)
    {
        return ((PageForward) pageInfo.getServletRequest().
	                                   getAttribute(PAGE_FORWARD_ATTR));
    }

    /**
     * Set the PageForward to the request
     *
     * @param pageInfo
     * @param pageForward
     */
    protected void setPageForward(PageInfo pageInfo, PageForward pageForward)
    {
        pageInfo.getServletRequest().
           setAttribute(PAGE_FORWARD_ATTR, pageForward);
    }

    /**
     * Returns the name of the page to display next.  This default
     * implementation merely returns the default page.  Derived classes should
     * override this method to conditionally return the name of the page to
     * display next based on the operation last performed.
     *
     * @param pageInfo PageInfo in which the event occurred
     * @return name of the file to redisplay
     */
    protected String getNewPage(PageInfo pageInfo)
    {
        return getDefaultPage();
    }

    /**
     * Handles a sort of a table column
     * The default implementation does nothing and returns null.
     *
     * @param pageInfo PageInfo in which the event occurred
     * @return name of the file to redisplay
     */
    protected String handleSort(PageInfo pageInfo) throws ServletException,IOException
    {
	return null;
    }

    /**
     * Handles an apply of the page
     *
     * @param pageInfo PageInfo in which the event occurred
     * @return name of the file to redisplay
     */
    protected String onApply(PageInfo pageInfo)
    throws ServletException,IOException
    {
	return null;
    }

    /**
     * Overrides this method to return a page forward object if the Progress Page has
     * to be displayed for the event
     *
     * @param pageInfo PageInfo in which the event occurred
     * @param  event String value
     * @return a PageForward
     */
    protected PageForward getPageForwardForProgressPage(PageInfo pageInfo, String event)
    {
	return null;
    }

    /**
     * Handles an event.  The default implementation switches on the
     * "event" parameter and calling <code>onEvent()</code> for names besides
     * the ones handled by the <code>PageHander</code> (cancel, apply... etc).
     *
     * @param pageInfo PageInfo in which the event occurred
     * @exception javax.servlet.ServletException if any processing error occurs
     * @exception java.io.IOException if any I/O error occurs
     * @return PageForward
     */
    protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException,IOException
    {
	if (m_logger.isDebugEnabled())
	    m_logger.debug( "## ENTERING HANDLEVENT...");

        HttpServletRequest request = pageInfo.getServletRequest();
        final String event = request.getParameter("event");

	// A progress-page forward short-circuits all event handling, including the cache timeout
	// check, for any event value.
	PageForward fwd = getPageForwardForProgressPage(pageInfo, event);

	if (fwd != null)
	    return fwd;

	// A missing "event" parameter is treated as the empty name, so it falls through to the timeout
	// check and then to onEvent("").
	String eventName = event;
        if (eventName == null)
            eventName = "";

	if (m_logger.isDebugEnabled())
	    m_logger.debug("## " + this.getClass().getName() +
			   ": event=\"" + eventName + "\"");
        String newPage = null;

        // Only cancel, goto, sort and apply skip the cache timeout check. Every other event,
        // including the empty one, first checks for a timeout and reaches onEvent only when the
        // session has not idled out.
        if (eventName.equals("cancel"))
	    newPage = onCancel(pageInfo);
        else if (eventName.equals("goto"))
	    newPage = handleGoto(pageInfo);
        else if (eventName.equals("sort"))
	    newPage = handleSort(pageInfo);
        else if (eventName.equals("apply"))
	    newPage = onApply(pageInfo);
	else if (handleCacheMgrTimeout(pageInfo, request.getParameter("otype")))
	    /* do nothing if cachemgr times out */;
	else
	    newPage = onEvent(eventName, pageInfo);

	if (m_logger.isDebugEnabled())
	    m_logger.debug("## 1. newPage = " + newPage);


        // Any forward set during dispatch wins over newPage, for example by onCancel or
        // handleCacheMgrTimeout. newPage is then ignored and no file name is set on pageInfo.
        PageForward pageForward = getPageForward(pageInfo);

        if (pageForward != null) {
            // this is for handling the session timeout in the Content Area
            if (pageForward.getPath() == null) {
                pageForward = new PageForward(request.getContextPath() +
                                          "/console/database/sessionTimeout", true);
            }
            return pageForward;
        }

        else if (newPage == null)
            newPage = getNewPage(pageInfo);

	// Both a page name and a cached default bean are required. A bean missing from the cache (for
	// example after expiry) sends the user to the session-timeout page, carrying the target and
	// type parameters.
	if (validateFileNameState(newPage, pageInfo) == false)
	{
	    fwd = new PageForward
	           (ParamUtil.appendParams
		     (request.getContextPath() + "/console/database/sessionTimeout",
		      "target,type",
		      request), true);

	    return fwd;
	}

	if (m_logger.isDebugEnabled())
	    m_logger.debug("## 2. newPage = " + newPage);

        // Returning null after setting the file name tells the caller to render that file rather
        // than forward.
        pageInfo.setFileName(newPage);

        // The cancel URL attribute is set only on this render path, not when a forward is
        // returned.
        setRequestAttributes(pageInfo);

	return null;
    }

    /**
     * Checks that newPage is not null and that a default bean exists
     *
     * @param newPage
     * @param pageInfo
     * @return boolean value
     */
    protected boolean validateFileNameState(String newPage, PageInfo pageInfo)
    {
	// False when either the page name or the cached default bean is missing.
	if ((newPage == null) || (getBean(pageInfo) == null))
	    return false;
	else
	    return true;
    }

    /**
     * Builds the cancel URL pointing to the sitemap of the target,
     * depending on the target type
     *
     * @param pageInfo
     * @return the cancel URL, or an empty string for other target types
     */
    protected String getCancelURL(PageInfo pageInfo)
    {
	HttpServletRequest request = pageInfo.getServletRequest();

	final String target = request.getParameter("target");

	final String type   = request.getParameter("type");

	String tmpCancelURL = "";

	// Only oracle_database and rac_database targets get a sitemap URL; any other or missing type
	// yields the empty string.
	if (type != null && type.equals("oracle_database"))
	    tmpCancelURL = request.getContextPath() + "/console/database/instance/sitemap"+
		                       "?event=doLoad"+
                                       "&target=" + target +
                                       "&type=" + type +
				       "&pageNum=4";
	else if (type != null && type.equals("rac_database"))
	    tmpCancelURL = request.getContextPath() + "/console/rac/racSitemap" +
		            "?event=doLoad" +
		            "&target=" + target +
                            "&type=" + type +
                            "&pageNum=4";
        return tmpCancelURL;

    }

    /**
     * Checks whether the session was idle longer than the cache expiration
     * time; if so, sets a page forward to a timeout page and returns true.
     */
    protected boolean handleCacheMgrTimeout(PageInfo pageInfo, String objectType)
    {
	HttpServletRequest request = pageInfo.getServletRequest();
	HttpSession        session = request.getSession();

	final String pageName       = request.getParameter("pageName");
	final String thisClassName  = getClass().getName();

	if (m_logger.isDebugEnabled())
	{
	    m_logger.debug(thisClassName + ": session last accessed time " +
			   (new Date(request.getSession().getLastAccessedTime()).toString()));
	    m_logger.debug(thisClassName + ": current time in milliseconds is " + System.currentTimeMillis());
	    m_logger.debug(thisClassName + ": cachemgr timeout time " +
			   RootController.CACHE_EXPIRATION_TIME);
	    m_logger.debug(thisClassName + ": current time in string format " + new Date().toString());
	    m_logger.debug(thisClassName + ": session id is " + session.getId());
	}

	// Idle time is the gap in milliseconds between now and the session's last access time as
	// reported by the container. When it exceeds the cache expiration time, the cached beans are
	// considered gone.
	if (((System.currentTimeMillis() - session.getLastAccessedTime()) >
	    RootController.CACHE_EXPIRATION_TIME ))
        {
            /*
	      The following lines are for timeout in the Content Area
	    */

	    if (m_logger.isDebugEnabled())
		m_logger.debug("Objects in the cachemgr have expired after cachemgrtimeout.");

	    String forwardURL = "";


	    // The object search page is the target only when both otype and oname are present.
	    // Otherwise the forward goes to the database sitemap.
	    if (request.getParameter("otype") != null &&
	        request.getParameter("oname") != null)
	    {
	    HashMap perlParameters = new HashMap();
	    perlParameters.put("operation_successful",NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("OBJECT_TIMEOUT_MSG"));
                perlParameters.put("oname", request.getParameter("oname"));
                perlParameters.put("otype", request.getParameter("otype"));
                // sname is optional and passed on only when present.
                if (request.getParameter("sname") != null)
		    perlParameters.put("sname", request.getParameter("sname"));
	        perlParameters.put("event", "redisplay");
	    forwardURL = URLUtil.getURL(pageInfo.getServletRequest().getContextPath() + "/console/database/databaseObjectsSearch", perlParameters);
	    }

	    else
	    {
		  HashMap sitemapParameters = new HashMap();
		  sitemapParameters.put("timeout_msg", NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("OBJECT_TIMEOUT_MSG"));
                  sitemapParameters.put("event", "doLoad");
		  sitemapParameters.put("ctxType", "Databases");
	          forwardURL = URLUtil.getURL(pageInfo.getServletRequest().getContextPath() + "/console/database/instance/sitemap", sitemapParameters);
	    }

	    if (m_logger.isDebugEnabled())
		m_logger.debug("forwardURL is " + forwardURL);

	    // target and type are appended to whichever URL was built, so the landing page still knows
	    // the current target.
	    forwardURL = ParamUtil.appendParams(forwardURL, "target,type", request);

	    setPageForward(pageInfo, new PageForward(forwardURL, true));
	    // Returning true makes handleEvent skip onEvent. The forward set just above then takes
	    // precedence there.
	    return true;
        }

	return false;
    }

    /**
     * Set the request Info
     *
     * @param pageInfo
     * @param String
     * @param String
     */
    protected void setRequestInfo(PageInfo pageInfo, String title, String textInfo)
    {
	Hashtable errorTable = new Hashtable();

	errorTable.put("titleText", title);

	errorTable.put("mainText",textInfo);

	// Info messages carry no URL table.
	setRequestType(pageInfo, "info", errorTable, null);
    }
    /**
     * Set the request Warnings
     *
     * @param pageInfo
     * @param String
     * @param String
     */
    protected void setRequestWarnings(PageInfo pageInfo, String title, String textInfo)
    {
	Hashtable errorTable = new Hashtable();

	errorTable.put("titleText", title);

	errorTable.put("mainText",textInfo);

	// Warnings carry no URL table either.
	setRequestType(pageInfo, "warnings", errorTable, null);
    }


    /**
     * Set the request ErrorTable and URLsTable
     *
     * @param pageInfo
     */
    protected void setRequestType(PageInfo pageInfo, String type, Hashtable infoTable, Hashtable urlTable)
    {
	HttpServletRequest request = pageInfo.getServletRequest();

	// These three attributes are read together by the message box. A null urlTable clears any
	// earlier URL table for this request.
	request.setAttribute(MSG_BOX_MSG_TYPE, type);

	request.setAttribute(MSG_BOX_ERROR_TABLE, infoTable);

	request.setAttribute(MSG_URLS_DEST_TABLE, urlTable);
    }






}
