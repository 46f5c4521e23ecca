/*
 * Base controller for OSM console pages, taking each request from login check through event
 * dispatch to page setup. handleEvent first sends users with no management connection to the login
 * page, then tries the cancel forward, then routes goto and sort to table paging and sorting, and
 * passes any other event to the subclass's onEvent. Goto and sort first copy the submitted form
 * into the subclass bean, then read a table data source property from that bean and move or
 * re-sort it. A page forward set during handling (cancel, login, session timeout) wins over the
 * chosen page; otherwise shared bundles and flags are placed on the request. Exceptions inside
 * handleEvent are logged and turned into "errors" and "msgType" request attributes rather than
 * propagated.
 */
package oracle.sysman.db.adm.osm;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.osm.OsmObjectMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.osm.OsmUtil;
import oracle.sysman.emo.adm.osm.TableDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * A blanket implementation of RootController which provides several
 * convenience methods commonly used by all OSM page controllers.
 */
public abstract class OsmController extends RootController
{
    /**
     * The key is prefixed with the fully qualified class name, giving
     * "oracle.sysman.db.adm.osm.OsmController.loginReferer", which keeps it distinct from
     * attributes set by other classes.
     */
    static final String OSM_LOGIN_REFERER_ATTR =
            OsmController.class.getName() + ".loginReferer";

    static final String PAGE_FORWARD_ATTR   = "fwdRqd";
    /**
     * Used both as the request parameter name read by onCancel and as the request attribute that
     * handleGoto and handleSort copy it into, so the next page can carry the cancel target
     * forward.
     */
    static final String CANCEL_URL          = "cancelURL";


    /**
     * Compared in _getHelpTopic with the page's file name, or the pageName parameter, to choose
     * the show-SQL help topic.
     */
    public static final String SHOW_SQL_PAGE = "/database/showSQL";

    private static Category s_log = Category.getInstance(OsmController.class);



    //-----------------------------------------------------------------------
    // RootController implementation
    //-----------------------------------------------------------------------

    /**
     * Sets the help topic and then delegates to the superclass.
     */
    protected PageForward prepareData(PageInfo info)
        throws IOException, ServletException
    {
        // The help topic is put on the request before the superclass prepares the page.
        setHelpTopic(info);
        return super.prepareData(info);
    }

    /**
     * The file name comes from PageInfo, falling back to the pageName parameter; the show-SQL page
     * gets a fixed topic that overrides the subclass, and every other page falls back to
     * getHelpTopic.
     */
    private String _getHelpTopic(PageInfo info)
    {
        String helpTopic = null;

        HttpServletRequest request = info.getServletRequest();

        String fileName = info.getFileName();
        if(fileName == null)
        {
            fileName = request.getParameter("pageName");
        }

        if(fileName != null)
        {
            if( fileName.equals(SHOW_SQL_PAGE) )
            {
                helpTopic = "oemdba_consens_show_sql_page";
            }
        }

        if( helpTopic == null )
        {
            helpTopic = getHelpTopic(info);
        }

        return helpTopic;
    }

    /**
     * gets the help topic
     * 
     * @param   info            PageInfo
     * @return  the basic help topic
     */
    protected String getHelpTopic(PageInfo info)
    {
        // Default of null; subclasses override to supply their page's topic, and null is passed on
        // to Help.setHelpTopic unchanged.
        return null;
    }

    /**
     * sets the help topic to the request
     * 
     * @param   info            PageInfo
     */
    protected void setHelpTopic(PageInfo info)
    {
        String helpTopic = _getHelpTopic(info);
        oracle.sysman.emSDK.util.help.Help.setHelpTopic(info.getServletRequest(),
                                                        helpTopic);
    }

    /**
     * Redirects the request to the login page if
     * there is no OSM mgmt connection for the database.
     */
    protected PageForward redirectIfNotLoggedIn(PageInfo info)
        throws ServletException, IOException
    {
        // if no osm mgmt conection, then redirect to the login page
        if(getOSMConnection(info) == null)
        {
            HttpServletRequest request = info.getServletRequest();

            // The post-login target is the current URI plus its query string, so a request for
            // /console/x with query a=1 returns to /console/x?a=1.
            String url = request.getRequestURI();
            String query = request.getQueryString();
            if(query != null)
            {
                url = url + "?" + query;
            }

            // For sort and goto events, return to the sitemap after login
            String event = request.getParameter("event");
            if(event == null)
                event = "";

            // Sort and goto events act on table state held in the bean, so after login the site
            // map is loaded instead, keeping only the target and type parameters.
            if( event.equals("sort") || event.equals("goto") )
            {
                HashMap hm = new HashMap();
                hm.put("event", "doLoad");
                String sitemapUrl = URLUtil.getURL(request.getContextPath() + "/console/database/osm/osmSitemap", hm);
                sitemapUrl = ParamUtil.appendParams( sitemapUrl, "target,type", request );
                url = sitemapUrl;
            }

            setPostLoginRedirect(info, url);

            {
                Hashtable params = new Hashtable();
                params.put("event", "doLoad");

                OsmUtil.getURL(request.getContextPath() + "/console/database/osm/osmSitemap", info.getProperties(), params);
            }

            // Login page URL built from the page properties, with needSYSDBA=true appended to the
            // query.
            String initPage = OsmUtil.getURL(request.getContextPath() + "/console/database/login", info.getProperties(), null);
            HashMap submittedParams = new HashMap();
            submittedParams.put("needSYSDBA", "true");
            initPage = ParamUtil.appendParams(initPage, submittedParams);

            return new PageForward(initPage, true);
        }

        // Null tells handleEvent that a connection exists and handling should continue.
        return null;
    }

    /**
     * Handles the event, sets the page forward and sets
     * request variables needed by all pages.
     */
    protected PageForward handleEvent(PageInfo info)
        throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();

        String event = request.getParameter("event");
        if(event == null)
        {
            // A missing event becomes the empty string so the equals checks below never see null.
            event = "";
        }

        try
        {
            // if no osm mgmt conection, then redirect to the login page
            PageForward loginForward = redirectIfNotLoggedIn(info);
            if(loginForward != null)
            {
                return loginForward;
            }

            PageForward resultForward;

            // Runs before goto and sort dispatch, so a cancel event returns its forward without
            // reaching onEvent; subclasses may override handleFwdEvent to add more forwarding
            // events.
            resultForward = handleFwdEvent(event, info);
            if (resultForward != null) return resultForward;

            String newPage = null;

            if (event.equals("goto"))
            {
            	newPage = handleGoto(info);
            }
            else if (event.equals("sort"))
            {
            	newPage = handleSort(info);
            }
            else if (!event.equals(""))
            {

                 // Only non-empty events other than goto and sort are checked for timeout; if the
                 // session was idle too long, onEvent is skipped and the forward stored by
                 // handleCacheMgrTimeout is returned below through getPageForward.
                 if(handleCacheMgrTimeout( info ))
                    newPage = null;
                else
                     newPage = onEvent(event, info);
            }
            else
            {
                // The empty event, such as a first page load, skips the timeout check.
                newPage = onEvent("", info);
            }

            // A forward stored during handling takes precedence over newPage and skips
            // setRequestAttributes.
            PageForward pageForward = getPageForward(info);
            if(pageForward != null)
                return pageForward;

            info.setFileName(newPage);
            setRequestAttributes(info);

        }
        catch (Exception ex)
        {
        	// Errors are logged and recorded on the request, and null is returned as if no forward
        	// were needed.
        	logException(ex);
            addErrorsToRequest(ex, info, request);
        }


        return null;
    }

    protected String handleGoto(PageInfo info) throws ServletException, IOException
    {
        // The form is copied into the bean before paging so edits made on the current page are
        // kept; the page to show then comes from the pageName parameter.
        onSubmitForm(info);
        onGoto(info);

        HttpServletRequest request = info.getServletRequest();
        request.setAttribute(CANCEL_URL, request.getParameter(CANCEL_URL));

        String newPage = request.getParameter("pageName");

        return newPage;
    }

    protected String handleSort(PageInfo info) throws ServletException, IOException
    {
        // Same order as handleGoto: form values saved first, then the sort, then pageName chosen.
        onSubmitForm(info);
        onSort(info);

        HttpServletRequest request = info.getServletRequest();
        request.setAttribute(CANCEL_URL, request.getParameter(CANCEL_URL));

        String newPage = request.getParameter("pageName");

        return newPage;
    }


    protected void setRequestAttributes(PageInfo info)
    {
        setLoggedInUserNameInRequest(info);

        HttpServletRequest request = info.getServletRequest();

        // Both message bundles are wrapped for UIX pages under the keys uixDBObjectBundle and
        // OsmObjectBundle.
        request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), request)));

        request.setAttribute("OsmObjectBundle", new BundleDataObject(NLSUtil.getBundle(OsmObjectMsg.class.getName(), request)));

        // Stored as the string "true" or "false", not as a Boolean.
        request.setAttribute("enterpriseMode", String.valueOf(OsmUtil.isEnterpriseMode(info)));
    }

    /**
     * Gets a OSM connection
     */
    protected EMConnection getOSMConnection(PageInfo info)
    {
        String target = (String)info.getProperties().get("target");
        String type = (String)info.getProperties().get("type");
        EMConnection conn = null;

        // A missing target is replaced by the empty string; type is passed through even when null.
        if(target == null)
        {
            target = "";
        }

        // Connections are looked up in a session-scoped manager keyed by target and type.
        DBMetaConnectionMgr mgr = DBMetaConnectionMgr.getMetaConnectionMgr(info.getServletRequest().getSession());

        DBMetaConnection mconn = mgr.getMetaConnection(target, type);
        try
        {
            if(mconn != null)
            {
                conn = (EMConnection)mconn.getDBConnection();
            }
        }
        catch(SQLException e)
        {
            // A SQLException is logged at info level and null is returned, which
            // redirectIfNotLoggedIn treats as not logged in.
            s_log.info(e);
        }

        return conn;
    }


    // handles the event and returns the page to show
    abstract protected String onEvent(String event, PageInfo info)
        throws ServletException, IOException;

/*
     * redirect page from cancel URL if cancel button is pressed
     * @param info The PageInfo
     */
    protected PageForward handleFwdEvent(String event, PageInfo info ) throws ServletException, IOException
    {

        // Only "cancel" produces a forward here; every other event returns null and continues in
        // handleEvent.
        if (    event.equals("cancel") )
        {
            return onCancel(info);
        }

        return null;
    }


/*
     * redirect page from cancel URL if cancel button is pressed
     * @param info The PageInfo
     */
    protected PageForward onCancel(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String cancelUrl = request.getParameter(CANCEL_URL);
        // A cancel URL pointing at another server, such as "//elsewhere/page", is replaced by the
        // site-map URL carrying the current target and type.
        if (cancelUrl != null && !isSameServerUrl(cancelUrl, request))
        {
            HashMap hm = new HashMap();
            hm.put("event", "doLoad");
            cancelUrl = URLUtil.getURL(request.getContextPath() + "/console/database/osm/osmSitemap", hm);
            cancelUrl = ParamUtil.appendParams(cancelUrl, "target,type", request);
        }
        return new PageForward(cancelUrl, true);
    }

    /**
     * A URL with neither scheme nor authority that does not begin with "//", such as
     * "/console/x?a=1", counts as same-server.
     * Any scheme other than http or https is rejected. Otherwise the host must match the request's
     * server name, ignoring case; the port is not compared. A URL that cannot be parsed counts as
     * foreign.
     */
    private static boolean isSameServerUrl(String url, HttpServletRequest request)
    {
        try
        {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            // A relative path such as "/console/x" has neither scheme nor authority; the
            // startsWith check still rejects any such URL that begins with a double slash.
            if (scheme == null && uri.getRawAuthority() == null)
            {
                return !url.startsWith("//");
            }
            // A scheme other than http or https, such as "mailto:x", makes the URL foreign.
            if (scheme != null && !scheme.equalsIgnoreCase("http")
                && !scheme.equalsIgnoreCase("https"))
            {
                return false;
            }
            // getHost is null when there is no parsable host, as with "http:/x", so those URLs are
            // foreign too.
            String host = uri.getHost();
            return host != null && host.equalsIgnoreCase(request.getServerName());
        }
        catch (URISyntaxException e)
        {
            return false;
        }
    }


    /**
     * For any form submit save the contents of the form.
     */
    protected Hashtable onSubmitForm(PageInfo info)
    {
        Object    bean;
        Hashtable formValues = null;

        bean = getBean( info );
        // Events without a bean save nothing and return null.
        if (bean == null) {
          return null;
        }
        HttpServletRequest request = info.getServletRequest();
        formValues = new Hashtable();
        // BeanUtils fills the bean from request parameters and records the values into formValues,
        // which is returned even when empty.
        BeanUtils.setPropertiesFromRequest( bean, request, formValues );

        if ((formValues != null) && (!formValues.isEmpty()) )
        {
            return formValues;
        }
        return formValues;

    }

    /**
     * Clears the page name stored in the session
     * @param info The PageInfo
     */
    protected void resetBean(PageInfo info) {
        HttpServletRequest request = info.getServletRequest();
        // getSession(true) creates a session if none exists before clearing pageName.
        request.getSession(true).setAttribute("pageName", null);
    }

    /**
     * Get the bean used for the current event
     * returns null if event does not have a bean
     */
    abstract protected Object getBean(PageInfo info);

    protected String getString(String key, PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        // Looks up the key in OsmObjectMsg for the request's locale; ResourceBundle.getString
        // throws MissingResourceException for an unknown key.
        return NLSUtil.getBundle(OsmObjectMsg.class.getName(), request).getString(key);
    }

    protected Object getSourceObject(PageInfo info, String sourceName) throws IntrospectionException, InvocationTargetException, IllegalAccessException
    {
        Object source = null;
        Object contextBean = getBean(info);
        if (contextBean == null) {
          return null;
        }
        // sourceName comes from the "source" request parameter and names a property of the bean,
        // read reflectively.
        source = BeanUtils.readBeanProperty(contextBean, sourceName);
        return source;
    }

    /** Moves the source table to the requested position
     *
     * @param info The PageInfo
     */
    protected void onGoto(PageInfo info )throws ServletException, IOException
    {

       HttpServletRequest request = info.getServletRequest();
       try
       {
           String sourceName = request.getParameter("source");
           if (sourceName == null || sourceName.equals("")) return;

           Object srcObj = getSourceObject(info, sourceName);
           if (srcObj != null)
           {
               // The two instanceof checks are independent, so an object of both types is updated
               // by both blocks.
               if (srcObj instanceof TableUIDataSource)
               {
                 TableUIDataSource tableSrc = (TableUIDataSource) srcObj;
                 String pageStr = request.getParameter("value");
                 if (pageStr != null && !pageStr.equals(""))
                 {
                     // TableUIDataSource uses a zero-based first row, so value "3" sets index 2; a
                     // non-numeric value throws NumberFormatException, which is wrapped below.
                     tableSrc.setIndexOfFirstVisibleRow( Integer.parseInt(pageStr) - 1);
                 }
               }

               if (srcObj instanceof TableDataSource)
               {
                 TableDataSource tableSrc = (TableDataSource) srcObj;
                 String pageStr = request.getParameter("value");
                 // A missing value resets TableDataSource to start index 1; otherwise the raw
                 // value is used, so "3" sets index 3.
                 if (pageStr == null || pageStr.equals("")){
                     tableSrc.setStartIndex(1);
                     return;
                 }
                 tableSrc.setStartIndex( Integer.parseInt(pageStr));
               }
           }
       }
       catch (Exception ex) {
        logException(ex);
           // Wrapped as ServletException; inside handleEvent this is caught and shown as a request
           // error.
           throw new ServletException(ex.toString());
       }
    }

    protected void onSort(PageInfo info ) throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        try
        {
            String sourceName = request.getParameter("source");
            if (sourceName == null || sourceName.equals("")) return;

            Object srcObj = getSourceObject(info, sourceName);
            if (srcObj != null)
            {
                if (srcObj instanceof TwoDDataSource)
                {
                    TwoDDataSource tableSrc = (TwoDDataSource) srcObj;
                    String columnStr = request.getParameter("value");
                    if (columnStr == null || columnStr.equals("")) return;
                    int column = Integer.parseInt(columnStr);

                    String stateStr = request.getParameter("state");
                    // The state "ascending" yields a descending sort (false); a missing or any
                    // other state yields ascending.
                    boolean ascending = (stateStr == null || !stateStr.equals("ascending"));
                    tableSrc.sort(column, ascending);

                    if (srcObj instanceof TableUIDataSource)
                    {
                        TableUIDataSource tableDataSrc = (TableUIDataSource) tableSrc;
                        //go to page the first page of the table
                        if (tableDataSrc.getIndexOfFirstVisibleRow() != -1) {
                            tableDataSrc.setIndexOfFirstVisibleRow(0);
                        }
                    }
                }
                else if (srcObj instanceof TableDataSource)
                {
                    TableDataSource tableSrc = (TableDataSource) srcObj;
                    String columnStr = request.getParameter("value");
                    if (columnStr == null || columnStr.equals("")) return;
                    int column = Integer.parseInt(columnStr);

                    String stateStr = request.getParameter("state");
                    boolean ascending = (stateStr == null || !stateStr.equals("ascending"));
                    // TableDataSource uses the same column and state rules as the TwoDDataSource
                    // branch above.
                    tableSrc.sort(column, ascending);

                    //go to page the first page of the table
                    tableSrc.setStartIndex(1);
               }
            }
        }
        catch (Exception ex)
        {
            Hashtable errors = new Hashtable(5);
            // Sort failures are logged and recorded on the request instead of thrown, unlike
            // onGoto.
            logException(ex);
            addErrorsToRequest(ex, info, request);
        }
    }

    protected void addErrorsToRequest(Exception ex, PageInfo info, HttpServletRequest request)
    {
        // The message shown is ex.toString(), the exception class name plus its message.
        addErrorsToRequest(ex.toString(), null, info, request);
    }

    protected void addErrorsToRequest(String errorText, Hashtable errors, PageInfo info, HttpServletRequest request)
    {
        if(errors == null)
        {
            // A caller-supplied table is reused so its existing entries are kept alongside
            // mainText and titleText.
            errors = new Hashtable(5);
        }

        errors.put("mainText", errorText);
        // The title is the "ERROR" string from SDKUIMsg in the client's locale.
        errors.put("titleText", getString(request, SDKUIMsg.class.getName(), "ERROR"));

        // put errors in the request
        request.setAttribute("errors", errors);
        request.setAttribute("msgType", "error");
    }

    protected final static void logException(Throwable ex)
    {
    	StringWriter sw = new StringWriter(1000);
    	PrintWriter pw = new PrintWriter(sw);
    	// The full stack trace is written into one string so it is logged as a single error entry.
    	ex.printStackTrace(pw);

        s_log.error(sw.toString());
    }

    protected String getString(HttpServletRequest request, String baseName, String key)
    {
        // Bundle resolved with the client locale from NLSUtil, not the server default.
        return ResourceBundle.getBundle(baseName, NLSUtil.getClientLocale(request)).getString(key);
    }

    protected String getString(HttpServletRequest request, String key)
    {
        return getString(request, OsmObjectMsg.class.getName(), key);
    }

    protected boolean useSYSDBACreds()
    {
        // Always true here; subclasses may override.
        return true;
    }

    protected boolean handleCacheMgrTimeout(PageInfo info)
    {
        boolean timedOut = false;

        HttpServletRequest req = info.getServletRequest();
        HttpSession s = req.getSession();

        // Milliseconds since the session was last accessed, compared with the inherited
        // CACHE_EXPIRATION_TIME.
        long timeElapsed = System.currentTimeMillis() - s.getLastAccessedTime();
        if (timeElapsed > CACHE_EXPIRATION_TIME) {
            ResourceBundle rb =
                NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
            HashMap hm = new HashMap();
            hm.put("event", "doLoad");
            // The timeout message from DBObjectMsg is passed to the site map as the
            // operation_information parameter.
            hm.put("operation_information", rb.getString("OBJECT_TIMEOUT_MSG"));
            String url = URLUtil.getURL(req.getContextPath() + "/console/database/osm/osmSitemap", hm);
            String parmsToAppend = "target,type";
            url = ParamUtil.appendParams(url, parmsToAppend, req);
            // The forward is stored rather than returned; handleEvent picks it up through
            // getPageForward.
            setPageForward(info, new PageForward(url, true));
            timedOut = true;
        }

        return timedOut;
    }
}
