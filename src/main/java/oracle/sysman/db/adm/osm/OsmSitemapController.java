/*
 * Drives the storage-management home page by finding or building an OsmInstance bean, refreshing
 * it from a repository connection, and publishing its data as request attributes for the page to
 * render. getInstanceBean and getBean share one cache key from getDefaultBeanName, so every method
 * in a request works on the same cached bean. The bean is created only by a request whose event
 * parameter is doLoad, and later requests reuse it. setRequestAttributes then turns the bean's
 * state into bundles, image paths, link destinations, policy counts, chart data and license flags,
 * while prepareData adds the help topic and related links. The static Class fields are filled on
 * first use by loadClass and shared by every instance of the controller.
 */
package oracle.sysman.db.adm.osm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.osm.OsmInstance;
import oracle.sysman.emo.adm.osm.OsmUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Controller for the storage home page, built on BaseController's request cycle of getBean,
 * onDoLoad or onGoto, setRequestAttributes and prepareData.
 */
public class OsmSitemapController extends BaseController {

    /**
     * Returned by getDefaultPage, and through it by onDoLoad, as the view to render.
     */
    public static final String OSM_SITE_MAP = "/database/osm/osmSitemap";

    public static final int JSP_PAGE = 1;

    public static final int UIX_PAGE = 0;

    /**
     * Receives the failures that onGoto and getBean catch and log instead of propagating.
     */
    private static Category s_log = Category.getInstance("osm.osmSitemap");

    /**
     * Each of these fields stays null until its first lookup through loadClass, after which later
     * calls skip the Class.forName lookup.
     */
    static Class osmInstanceClass;
    static Class dbMsgClass;
    static Class sdkUiMsgClass;
    static Class osmObjectMsgClass;
    static Class dbObjectMsgClass;
    static Class connectionServiceClass;
    static Class mntrResourceBundleClass;

    /*---- Construction ----*/

    public Class getBeanClass(PageInfo info) {
        // Loaded once and reused, since getBean calls this every time it creates a new bean.
        if (osmInstanceClass==null)
            osmInstanceClass = loadClass("oracle.sysman.emo.adm.osm.OsmInstance");
        return osmInstanceClass;
    }

    /*
    * @return The default page
    *
    * The default page is also returned in onDoLoad() method
    */
    public String getDefaultPage(PageInfo info) {
        return OSM_SITE_MAP;
    }

    /*
    * @return The default bean name
    *
    * The default bean name is used to get interface bean from session
    */
    protected String getDefaultBeanName(PageInfo info) {
        // Shared cache key, so getInstanceBean and getBean read and write the same cached bean.
        return "osmSitemapBean";
    }

    /*
    * @return true if the controller requires login.
    */
    public boolean isLoginRequired(PageInfo info) {
        // Together with redirectIfNotLoggedIn returning null, this controller never sends the user
        // to a login page.
        return false;
    }

    /*
    * @return Instance bean
    *
    * Returns the instance bean
    */
    protected OsmInstance getInstanceBean(PageInfo info) {
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        CacheManager manager = (CacheManager) ServiceUtil.getService(info.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");

        // get bean instance from cache
        OsmInstance bean = (OsmInstance) getCachedObject(info, getDefaultBeanName(info));

        // On a cache miss this falls back to getBean, which builds and caches a bean only on a
        // doLoad request; otherwise the result can still be null.
        if (bean==null)
            bean = (OsmInstance) getBean(info);
        return bean;
    }

    protected String getPageHeader(PageInfo info) {
        // Requires a bean to exist already, because the header comes straight from it.
        OsmInstance bean = getInstanceBean(info);
        return bean.getHeader();
    }

    protected void setRequestAttributes(PageInfo info) {
        // The base attributes are set first, and the page-specific ones below are added on top of
        // them.
        super.setRequestAttributes(info);
        HttpServletRequest servletRequest = info.getServletRequest();
        HttpSession session = servletRequest.getSession(true);

        Vector invalidPIs = new Vector();
        // The same vector is passed to the later license checks in this method, so it is shared
        // across all three calls.
        boolean isLicenced = LicenseUtil.isLicensed(servletRequest, "/ecm/policy", invalidPIs);
        // The license result is stored as the string "true" or "false", not as a Boolean.
        servletRequest.setAttribute("licensePolicyViolation", isLicenced?"true":"false");

        if (dbMsgClass==null)
            dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
        // Each bundle is localized for this request and wrapped in a BundleDataObject so the page
        // can bind to its keys.
        ResourceBundle bundle = NLSUtil.getBundle(dbMsgClass.getName(), servletRequest);
        servletRequest.setAttribute("DBMsgBundle", new BundleDataObject(bundle));

        if (sdkUiMsgClass==null)
            sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg");
        ResourceBundle sdkbundle = NLSUtil.getBundle(sdkUiMsgClass.getName(), servletRequest);
        servletRequest.setAttribute("SDKBundle", new BundleDataObject(sdkbundle));

        if (osmObjectMsgClass==null)
            osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg");
        ResourceBundle osmBundle = NLSUtil.getBundle(osmObjectMsgClass.getName(), servletRequest);
        servletRequest.setAttribute("OsmObjectBundle", new BundleDataObject(osmBundle));

        StringBuffer url = new StringBuffer(servletRequest.getContextPath());
        url.append("/console/database/osm/osmAdmin");
        // Points at the administration page, carrying the page properties and no extra parameters.
        String defaultURL = OsmUtil.getURL(url.toString(), info.getProperties(), null);
        servletRequest.setAttribute("defaultURL", defaultURL);

        OsmInstance osmBean = getInstanceBean(info);

        //Set image path
        servletRequest.setAttribute("trafficImage", getImagePath(info, osmBean.getTrafficImage()));

        // The alert-log severity image is set only when the bean reports that no alert-log count
        // is available.
        if (!osmBean.getAlertLogCountIsAvail()) {
            //Check if any alert log entry present.
            servletRequest.setAttribute("alertLogFlag", getImagePath(info, osmBean.getAlertLogSeverity()));
        }

        // Compared as a string, so only an exact "false" sets the flag, and a null value would
        // throw here.
        if (osmBean.getAvgRespIsStr().equals("false")) {
            //Check avg Read response time.
            servletRequest.setAttribute("avgRespFlag", getImagePath(info, osmBean.getAveRespSeverity()));
        }

        // The three tab links below all carry the same page properties, so each target page keeps
        // the current target.
        Map properties = info.getProperties();
        //Set destination for performance link.
        StringBuffer healthURL = new StringBuffer(servletRequest.getContextPath());
        healthURL.append("/console/database/osm/osmHealth");
        String healthDest = URLUtil.getURL(healthURL.toString(), properties);
        servletRequest.setAttribute("healthDest", healthDest);

        //Set destination for adminstration link.
        StringBuffer adminURL = new StringBuffer(servletRequest.getContextPath());
        adminURL.append("/console/database/osm/osmAdmin");
        String adminDest = URLUtil.getURL(adminURL.toString(), properties);
        servletRequest.setAttribute("adminDest", adminDest);

        //Set destination for configuration link.
        StringBuffer configURL = new StringBuffer(servletRequest.getContextPath());
        configURL.append("/console/database/osm/osmConfig");
        String configDest = URLUtil.getURL(configURL.toString(), properties);
        servletRequest.setAttribute("configDest", configDest);

        String category = "Storage";
        // Count and priority are the policy rollup for the "Storage" category of this target; the
        // link attribute below is stored as a StringBuffer rather than a String.
        String osmViolationCount = PolicyUtil.getRollupViolationCount(info, osmBean.getTargetName(), osmBean.getTargetType(), category);
        String osmViolationPriorityFlag = PolicyUtil.getRollupViolationPriority(info, osmBean.getTargetName(), osmBean.getTargetType(), category);
        StringBuffer osmViolationStrBuff = new StringBuffer(servletRequest.getContextPath());
        osmViolationStrBuff.append("/console/");
        osmViolationStrBuff.append(PolicyUtil.getRollupURL(osmBean.getTargetName(), osmBean.getTargetType(), category));
        servletRequest.setAttribute("osmViolationCount", osmViolationCount);
        servletRequest.setAttribute("osmViolationPriorityFlag", osmViolationPriorityFlag);
        servletRequest.setAttribute("osmViolationLink", osmViolationStrBuff);

        //Get the host details link destination
        Map map = new HashMap();
        // The host homepage URL comes from IntegrationManager, with the bean's host label used as
        // the host target name.
        map.put("target", osmBean.getHostDetailsLinkLabel());
        map.put("type", "host");
        String hostDest = IntegrationManager.getTargetHomepageURL(info.getServletContext(), servletRequest, "host", map);
        servletRequest.setAttribute("hostDest", hostDest);

        //Get the oracleHome details link destination
        Map linkMap = new HashMap();
        linkMap.put("target", osmBean.getHostDetailsLinkLabel());
        linkMap.put("type", "host");
        // Adds the Oracle home location so the ORACLE_HOME page opens on this home of that host.
        linkMap.put("location", osmBean.getOracleHome());
        String oracleHomeDest = IntegrationManager.getPageURL(info.getServletContext(), servletRequest, "ORACLE_HOME", linkMap);
        servletRequest.setAttribute("oracleHomeDest", oracleHomeDest);

        //Link for alert log entries
        Hashtable htlogs = new Hashtable();
        Hashtable htEventLogs = new Hashtable();
        htlogs.put("type", osmBean.getTargetType());
        htlogs.put("target", osmBean.getTargetName());
        // Target parameters and the event parameter go in separate tables, the shape getUixURL
        // takes.
        htEventLogs.put("event", "doLoad");

        String alertLogURL = URLUtil.getUixURL(servletRequest, info.getServletResponse(), info.getServletContext(), servletRequest.getContextPath()+"/console/"+"database/monitoring/alertLogEntries", htlogs, htEventLogs);
        servletRequest.setAttribute("alertLogLink", alertLogURL);

        //Set destination for availability.
        htlogs.put("pageType", "byDay");
        String availDest = URLUtil.getUixURL(servletRequest, info.getServletResponse(), info.getServletContext(), servletRequest.getContextPath()+"/console/monitoring/availOverview", htlogs, htEventLogs);
        servletRequest.setAttribute("availDest", availDest);

        servletRequest.setAttribute("sizeCol", osmBean.getDGUsageColumnHeaders());
        servletRequest.setAttribute("chartDS", osmBean.getDGUsageDataSource());
        servletRequest.setAttribute("pieChartLegendFormat", osmBean.getPieChartLegendFormat());

        servletRequest.setAttribute("imgMapItems", osmBean.getImageMapItems());

        String targetName = osmBean.getTargetName();
        String targetType = osmBean.getTargetType();

        //Change State link parameters
        Map chstate = new HashMap();
        chstate.put("target", targetName);
        chstate.put("type", targetType);
        chstate.put("event", "changeState");
        // The numeric status is read directly from the bean field and passed as text, for example
        // status 1 becomes "1".
        chstate.put("currentStatus", Short.toString(osmBean.m_currentStatus));

        String chstateurl = URLUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/osmChangeState", chstate);
        servletRequest.setAttribute("changeStateUrl", chstateurl);

        String cancelURL = "";
        Map sitepage = new HashMap();
        sitepage.put("target", targetName);
        sitepage.put("type", targetType);
        sitepage.put("event", "doLoad");

        // Kept in the session rather than the request so it outlives this request; it reopens this
        // page with a doLoad event.
        session.setAttribute("cancelURL", URLUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/osmSitemap", sitepage));

        //details link parameterss
        Map details = new HashMap();
        details.put("target", targetName);
        details.put("type", targetType);
        details.put("event", "viewOperationDetails");

        // Same change-state page as above, but with the viewOperationDetails event instead of
        // changeState.
        String detailsurl = URLUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/osmChangeState", details);
        servletRequest.setAttribute("changeStateDetailsUrl", detailsurl);
        
        // Lets the change-state controller add its own attributes for showing results on this
        // page.
        OsmChangeStateController.setupRequestToViewChangeStateResults(info, osmBean.getTargetName(), osmBean.getTargetType());
        
        if (osmBean!=null) {
            // The availability license controls the serviced-databases table, and the
            // metric-detail license below controls both alert data sources.
            isLicenced = LicenseUtil.isLicensed(servletRequest, "/monitoring/availOverview", invalidPIs);
            osmBean.getServicedDBsTableUI().setLicensed(isLicenced);

            isLicenced = LicenseUtil.isLicensed(servletRequest, "/monitoring/metricDetail", invalidPIs);
            osmBean.getAlertsUIDataSource().setLicensed(isLicenced);
            osmBean.getRelatedAlertsUIDataSource().setLicensed(isLicenced);
            
            // Both alert data sources also receive the servlet context here, on every call.
            osmBean.getAlertsUIDataSource().setServletContext(info.getServletContext());
            osmBean.getRelatedAlertsUIDataSource().setServletContext(info.getServletContext());
        }

        Hashtable htSitemap = new Hashtable();
        htSitemap.put("event","doLoad");
        String sitemapURL = OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/osmSitemap", info.getProperties(), htSitemap);
        servletRequest.setAttribute("sitemapDest",sitemapURL);
        // The table is reused, so the second URL carries event=doLoad plus showLast=true, which
        // onDoLoad reads back.
        htSitemap.put("showLast","true");
        String showLastURL = OsmUtil.getURL(servletRequest.getContextPath()+"/console/database/osm/osmSitemap", info.getProperties(), htSitemap);
        servletRequest.setAttribute("showLastDest",showLastURL);

        String infoText = (String) servletRequest.getAttribute("operation_information");
        // A request attribute takes precedence over a request parameter of the same name.
        if (infoText == null) infoText = servletRequest.getParameter("operation_information");
        if (infoText != null) {
            if (dbObjectMsgClass==null)
                dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
            ResourceBundle rb = NLSUtil.getBundle(dbObjectMsgClass.getName(), servletRequest);
            Hashtable info1 = new Hashtable();
            // Builds the title and text pair for the information box, using the localized
            // INFORMATION title.
            info1.put("titleText", rb.getString("INFORMATION"));
            info1.put("mainText", infoText);
            servletRequest.setAttribute("info", info1);
        }
    }

    /*
    * @return null if no bean is available, otherwise an empty Hashtable
    */
    protected Hashtable onSubmitForm(PageInfo info) {
        // Controller Bean
        if (getBean(info) == null) {
            // Calling getBean can build and cache the bean as a side effect, even though only its
            // null check is used here.
            return null;
        }

        HttpServletRequest servletRequest = info.getServletRequest();

        return new Hashtable();
    }

    /*
    * @return The destination page where the interface is loaded
    */
    protected String onDoLoad(PageInfo info) {
        HttpServletRequest servletRequest = info.getServletRequest();

        boolean _showLast = false;
        // Parsed with Boolean.valueOf, so only "true" in any case gives true; "yes" or a missing
        // parameter give false.
        String showLast = servletRequest.getParameter("showLast");
        if (showLast!=null)
            _showLast = Boolean.valueOf(showLast).booleanValue();

        OsmInstance bean = getInstanceBean(info);
        // Set on every load, so a plain doLoad clears an earlier showLast.
        bean.setShowLast(_showLast);
        // Return the default view page
        return this.getDefaultPage(info);
    }

    /*
    * Handle operations when control button is pressed
    * onGoto() method will handle control button like First, Next, Previous, Last etc.
    */
    protected void onGoto(PageInfo info) throws ServletException, IOException {
        HttpServletRequest servletRequest = info.getServletRequest();
        try {
            String source = servletRequest.getParameter("source");
            // A missing or empty source or value leaves the tables as they are.
            if ((source == null) || (source.equals(""))) {
                return;
            }

            String strRow = servletRequest.getParameter("value");
            if ((strRow == null) || (strRow.equals(""))) {
                return;
            }

            // The page sends 1-based row numbers, so value "11" makes row index 10 the first
            // visible row.
            int rowIndex = Integer.parseInt(strRow) - 1;
            // Any source other than these three names is ignored; a non-numeric value throws, and
            // that is logged by the catch below.
            if (source.equals("alertsUIDataSource"))
                getInstanceBean(info).getAlertsUIDataSource().setIndexOfFirstVisibleRow(rowIndex);
            else if (source.equals("relatedAlertsUIDataSource"))
                getInstanceBean(info).getRelatedAlertsUIDataSource().setIndexOfFirstVisibleRow(rowIndex);
            else if (source.equals("servicedDBsTableUI"))
                getInstanceBean(info).getServicedDBsTableUI().setIndexOfFirstVisibleRow(rowIndex);
        }catch(Exception e) {
                s_log.error("Unable to get alert rows"+e.getMessage());
        }
    }

    /*
    * @return The instance bean
    */
    protected Object getBean(PageInfo info) {
        HttpServletRequest req = info.getServletRequest();
        HttpSession session = req.getSession(true);
        CacheManager manager = (CacheManager) ServiceUtil.getService(info.getServletContext(),"oracle.sysman.emSDK.svc.cache.CacheManager");
        // Read before the connection is fetched, so a cache hit and a miss both get a connection.
        OsmInstance bean = (OsmInstance) getCachedObject(info, getDefaultBeanName(info));
				
		/* Get the database connection */
        EMConnection conn = null;
        try {
        	ConnectionService svc;
        	if (connectionServiceClass==null)
        		connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService");
        	svc = (ConnectionService) (ServiceUtil.getService(info.getServletContext(), connectionServiceClass.getName()));
			// On failure the error is logged and conn stays null, and that null is still passed to
			// init below.
			conn = (EMConnection)svc.getConnection(req);
        } catch (Exception e) {
			s_log.error("Unable to get Repository Connection");
        }
        // A new bean is built only for a doLoad event; a missing event makes equals throw, which
        // is caught and logged, leaving the bean null.
        if (bean==null) {
            String event = req.getParameter("event");
            try {
                if (event.equals("doLoad")) {
                    bean = (OsmInstance)getBeanClass(info).newInstance();
                    // Properties, including the servlet context, are set before init, which reads
                    // them with the connection.
                    setBeanProperties(info, bean);
                    bean.init(conn);
                }
            } catch(Exception e) {
                s_log.error("Error getting bean", e);
            }
            // Only a successfully built bean is cached, so a failed load retries on the next
            // doLoad.
            if (bean!=null)
                setCachedObject(info, getDefaultBeanName(info), bean);
        } else
            try {
                String event = req.getParameter("event");
                // A cached bean has its credentials refreshed on every request, but is
                // re-initialized only on doLoad.
                this.setCredentials(info, bean);
                if (event!=null && event.equals("doLoad")) {
                    setBeanProperties(info, bean);
                    bean.init(conn);
                }
            } catch(Exception e) {
                s_log.error("Getting bean", e);
            }
        return bean;
    }

    /**
     * Used internally to provide information to be added
     * in the target URL parameters
     * This information is specific to and valid only for this
     * controller, ie, different for each target
     */
    private String getTargetInfoForLink(PageInfo info) {
        String extraParams="";
        OsmInstance db = getInstanceBean(info);

        // Both values are URL-encoded and each is prefixed with "&", so the string can be appended
        // to an existing query.
        extraParams = "&target="+ URLUtil.encode(db.getTargetName())+"&type="+URLUtil.encode(db.getTargetType());
        return extraParams;
    }

    /**
     * @return	The link array for construct navigator path
     */
    public Link[] getNavigatorPath(PageInfo info) {

        Vector linkVector = new Vector();

        // Determine if we are in a console, ie., enterprise mode.
        // Only then the target links are added to the navigator path.
        boolean isEnterpriseMode=EMServletUtil.isEnterpriseMode(info.getServletContext());

        // Outside enterprise mode no links are added, and an empty array is returned.
        if (isEnterpriseMode) {
            OsmLinkFactory.addTargetLinks(info,linkVector,true);
        }

        // Return linkVector
        Link links[] = new Link[linkVector.size()];
        // Copies the vector into the typed array the navigator expects.
        linkVector.copyInto(links);
        return links;
    }

    /**The JSP file has all the components that reads the values from the model and renders the UI. The actual processing occurs here.
    *
    * Here the data is prepared in the method called prepareData
    *@param info A context object encapsulating useful information about the Context of the requested operation
    *@return null
    *@throws IOException, ServletException
    */
    protected PageForward prepareData(PageInfo info) throws IOException, ServletException {
        //get help topic and set to request
        setHelpTopic(info);
        // The help topic is set before the base class prepares its data.
        super.prepareData(info);

        HttpServletRequest servletRequest = info.getServletRequest();
        HttpSession session = servletRequest.getSession(true);
        ResourceBundle bundle;
        if (dbMsgClass==null)
            dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
        bundle = NLSUtil.getBundle(dbMsgClass.getName(), servletRequest);
        if (mntrResourceBundleClass==null)
            mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle");
        ResourceBundle mntrBundle = NLSUtil.getBundle(mntrResourceBundleClass.getName(), servletRequest);

        // ALERT_DETAILS is hidden by default; when the severity chart is licensed the array
        // becomes null, so nothing is listed as hidden.
        String hiddenLink[] = new String[1];
        hiddenLink[0] = "ALERT_DETAILS";
        Vector invalidDependencies = new Vector();
        boolean isLicensed = LicenseUtil.isLicensed(servletRequest, "/monitoring/severityChart", invalidDependencies);
        if (isLicensed)
            hiddenLink = null;


        // Adds the integrated related links registered under the osm_homepage key, minus any
        // hidden ones.
        addIntegratedRelatedLinks(info, "osm_homepage", true, hiddenLink);
        // add links to other related pages and methods down below

        // get the instance bean
        OsmInstance bean = getInstanceBean(info);
        // The same target and type map feeds both the metric-errors URL and the alert-log content
        // URL below.
        Map map = new HashMap();
        
        // set the parameters onto the map
        map.put("target", bean.getTargetName());
        map.put("type", bean.getTargetType());

        //Get the metric collection errors link destination
        IntegrationManager manager = IntegrationManager.getInstance(info.getServletContext());
        
        // The metric-errors URL comes from the page-URL generator registered as METRIC_ERRORS.
        String url = manager.getPageURLGenerator("METRIC_ERRORS").getURL(info.getServletContext(), servletRequest, map);

        Link overLink = new Link();
        overLink.setText(mntrBundle.getString("METRIC_COLLECTION_ERR") );
        overLink.setDestination(url);
        addRelatedLink(info, overLink);

        //Link for alert log content
        HashMap htEventLogContent = new HashMap();
        htEventLogContent.put("event", "doLoad"); 

        // The alert-log content link gets the target map plus event=doLoad.
        String alertLogContentURL = URLUtil.getUixURL(servletRequest, info.getServletResponse(), info.getServletContext(),servletRequest.getContextPath()+"/console/"+"database/monitoring/alertLogContent", map, htEventLogContent);
        Link linkAlertLogContent = new Link();
        linkAlertLogContent.setText(bundle.getString("ALERT_LOG_CONTENT"));
        linkAlertLogContent.setDestination(alertLogContentURL);
        addRelatedLink(info, linkAlertLogContent);

        return null;
    }

    /*
    * Obtain the Help Topic to pass to JSM to invoke context sensitive help.
    * You should override the method getHelpTopic in order to achive this.
    */
    private String _getHelpTopic(PageInfo info) {
        String helpTopic = null;
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        String pageName = (String) session.getAttribute("pageName");
        // helpTopic is still null at this point, so the result is always whatever getHelpTopic
        // returns.
        if (helpTopic == null) helpTopic = getHelpTopic(info);
        return helpTopic;
    }

    protected void setBeanProperties(PageInfo info,DBMonitoringObject db) {
        super.setBeanProperties(info,db);
        // Only OsmInstance beans receive the servlet context; other bean types get just the base
        // properties.
        if(db instanceof OsmInstance ){
            ((OsmInstance)db).setContext(info.getServletContext());
        }
    }

    protected void setHelpTopic(PageInfo info) {
        String helpTopic = _getHelpTopic(info);
        // Stores the topic on the request for the help link; it can be null when the page is
        // unknown.
        Help.setHelpTopic(info.getServletRequest(), helpTopic);
    }

    /*
    * Get the image path depending on the severity of the metric and the path of application
    */
    protected String getImagePath(PageInfo info, String img) {
        HttpServletRequest request = info.getServletRequest();
        StringBuffer imagePath = new StringBuffer(request.getContextPath());
        // A slash is always inserted, so an image path that already starts with "/" ends up with a
        // double slash.
        imagePath.append("/").append(img);
        return imagePath.toString();
    }

    protected PageForward redirectIfNotLoggedIn(PageInfo info) throws ServletException, IOException {
        return null;
    }

    /**
     * Accepts every file name without checking it.
     */
    protected boolean validateFileNameState(String fileName, PageInfo info) {
        return true;
    }

    protected String getHelpTopic(PageInfo info) {
        String helpTopic = null;
        HttpServletRequest request = info.getServletRequest();
        String pageName = request.getParameter("pageName");
        // Uses the pageName request parameter first, then the requested file name, and gives null
        // when neither exists.
        if (pageName == null) {
            pageName = info.getFileName();
        }
        if (pageName == null) return null;

        // Administration and disk groups share one topic; for example "/database/osm/osmHealth"
        // maps to the performance topic, and any other page gives null.
        if (pageName.equals("/database" + "/" + "osm" + "/" + "osmAdmin")) {
            helpTopic = "oemdba_consens_automated_storage_management_administration_page";
        }else if (pageName.equals("/database" + "/" + "osm" + "/" + "osmConfig")) {
            helpTopic = "oemdba_consens_automated_storage_management_configuration_page";
        }else if (pageName.equals("/database" + "/" + "osm" + "/" + "osmSitemap")) {
            helpTopic = "oemdba_consens_automated_storage_management_homepage";
        }else if (pageName.equals("/database" + "/" + "osm" + "/" + "osmHealth")) {
            helpTopic = "oemdba_consens_automated_storage_management_performance_page";
        }else if (pageName.equals("/database" + "/" + "osm" + "/" + "osmLogin")) {
            helpTopic = "oemdba_consens_automated_storage_management_login_page";
        }else if (pageName.equals("/database" + "/" + "osm" + "/" + "diskGroups")) {
            helpTopic = "oemdba_consens_automated_storage_management_administration_page";
        }

        return helpTopic;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so callers need no throws clause and a
            // missing class ends the request.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
