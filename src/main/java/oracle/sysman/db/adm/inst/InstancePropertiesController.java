/*
 * Prepares the instance properties page: it finds an InstancePropertiesBean, either cached under
 * "defaultBean" or obtained through the base controller, and publishes request attributes for the
 * page. Those attributes are the DBMsg bundle and the URLs for the listener, Oracle home,
 * availability, host and OSM usage links. getNewBean gets a connection from the ConnectionService,
 * creates the bean only for the "doLoad" event, fills it through DBInstanceInitializer and caches
 * it. onEvent routes every event to the default page. getNavigatorPath builds the breadcrumbs,
 * ending with the bean's header text. The static Class fields are filled lazily by loadClass on
 * first use and reused afterwards.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.osm.OsmLinkFactory;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.smap.DBInstanceInitializer;
import oracle.sysman.emo.smap.InstancePropertiesBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class InstancePropertiesController extends BaseController
{

    /**
     * Receives the exceptions caught in getNewBean, logged at error level.
     */
    private static Category s_log = Category.getInstance("emo.smap");

    /**
     * Each of these Class fields stays null until the ternary that first needs it calls loadClass,
     * and is reused after that.
     */
    static Class instancePropertiesBeanClass;
    static Class dbMsgClass;
    static Class sdkUiMsgClass;
    static Class connectionServiceClass;

    protected String getDefaultPage(PageInfo pageInfo)
    {
        // Both getDefaultPage and onEvent return this path, so every request ends on this page.
        return "/database/instance/sitemap/instanceProps";
    }

    protected Class getBeanClass(PageInfo pageInfo)
    {
        // The bean class is resolved by name only once; later calls return the cached Class.
        return instancePropertiesBeanClass == null ? (instancePropertiesBeanClass = loadClass("oracle.sysman.emo.smap.InstancePropertiesBean")) : instancePropertiesBeanClass;
    }

    protected String getDefaultBeanName(PageInfo pageInfo)
    {
        // This is the cache key that getNewBean stores the bean under and getInstanceBean reads
        // back.
        return "defaultBean";
    }

    public boolean isLoginRequired(PageInfo pageinfo)
    {
        return false;
    }

    protected void setRequestAttributes(PageInfo pageinfo)
    {
        super.setRequestAttributes(pageinfo);
        HttpServletRequest req = pageinfo.getServletRequest();
        
        // getSession(true) creates an HTTP session if none exists before any bean lookup.
        req.getSession(true);
        String target = "";
        String type = "";
        //Set the resource bundles
        req.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), req)));
        target = req.getParameter("target");
        type = req.getParameter("type");
        // If either parameter is missing, both are reset to empty strings so they stay a matching
        // pair.
        if(target == null || type == null)
        {
            target = "";
            type = "";
        }

        // This bean may be null if getNewBean failed; the link attributes below are then not set.
        InstancePropertiesBean instpropsbean = getInstanceBean(pageinfo);
        // Without a bean, only the DBMsgBundle attribute is set and every link attribute below is
        // absent.
        if(instpropsbean == null)
        {
            return;
        }
        HashMap targetParms = new HashMap();
        String listenerTgtType= "oracle_listener";
        String listenerTgt = null;
        
        // With no listener name, listenerDest holds the localized UNAVAILABLE text instead of a
        // URL, and listenerTgtFound=false tells the page which one it got.
        if(instpropsbean.getListenerName() == null)
        {
            
            req.setAttribute("listenerDest", NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), req).getString("UNAVAILABLE"));
            req.setAttribute("listenerTgtFound", new Boolean(false));
        }else{
            targetParms.put("target", instpropsbean.getListenerName());
            targetParms.put("type", listenerTgtType);
            // The listener homepage URL is built from the bean's listener name and the fixed type
            // "oracle_listener".
            String listenerUrl = IntegrationManager.getTargetHomepageURL(pageinfo.getServletContext(), req, listenerTgtType, targetParms);
            req.setAttribute("listenerTgtFound", new Boolean(true));
            req.setAttribute("listenerDest", listenerUrl);
        }

        HashMap targetParms1 = new HashMap();
        // The host link label serves as the host target name, and the bean's Oracle home is passed
        // as the location.
        targetParms1.put("target", instpropsbean.getHostDetailsLinkLabel());
        targetParms1.put("type", "host");
        targetParms1.put("location", instpropsbean.getOracleHome());
        // This URL is resolved through the page registered as "ORACLE_HOME", not through a target
        // homepage.
        String oracleHomeUrl = IntegrationManager.getPageURL(pageinfo.getServletContext(), req, "ORACLE_HOME", targetParms1);
        req.setAttribute("oracleHomeDest", oracleHomeUrl);

        //Get the Availability URI
        String availPath = new StringBuffer().append(req.getContextPath()).append("/console/monitoring/availOverview").toString();
        HashMap availTargetParms = new HashMap();
        HashMap availEventParms = new HashMap();
        availTargetParms.put("type", instpropsbean.getTargetType());
        availTargetParms.put("target", instpropsbean.getTargetName());
        // "byDay" and the doLoad event go in separate maps, because getUixURL takes target
        // parameters and event parameters apart.
        availTargetParms.put("pageType", "byDay");
        availEventParms.put("event", "doLoad");
        String availDestUri = URLUtil.getUixURL(req, pageinfo.getServletResponse(), pageinfo.getServletContext(), availPath, availTargetParms, availEventParms);
        req.setAttribute("availDest", availDestUri);

        HashMap targetParms3 = new HashMap();
        targetParms3.put("target", instpropsbean.getHostDetailsLinkLabel());
        targetParms3.put("type", "host");
        // The host homepage uses the same host label as the Oracle home link above, but with no
        // location.
        String hostTargetUrl = IntegrationManager.getTargetHomepageURL(pageinfo.getServletContext(), req, "host", targetParms3);
        req.setAttribute("hostDest", hostTargetUrl);
        // set attributes for osm usage link
        if(instpropsbean!=null && instpropsbean.getShowOsmUsage())
        {
        	req.setAttribute("osmUsageLink", OsmLinkFactory.getOsmSitemapLink(req,instpropsbean.getFullOsmTargetName()));
        }
    }

    protected String getPageHeader(PageInfo pageInfo)
    {
        // Precondition: getInstanceBean must return a bean, because a null here throws
        // NullPointerException.
        InstancePropertiesBean instanceBean = getInstanceBean(pageInfo);
        return (instanceBean.getViewAllPropertiesHeader());
    }

    protected InstancePropertiesBean getInstanceBean(PageInfo pageInfo)
    {

        HttpServletRequest req = pageInfo.getServletRequest();
        req.getSession(true);
        // The cached bean is tried first, and the base controller's getBean is used only when
        // nothing is cached under the default name.
        InstancePropertiesBean instanceBean = (InstancePropertiesBean)getCachedObject(pageInfo, getDefaultBeanName(pageInfo));
        if(instanceBean == null)
        {
            instanceBean = (InstancePropertiesBean)getBean(pageInfo);
        }
        return instanceBean;
    }

    protected String onEvent(String event, PageInfo pageInfo)
        throws ServletException, IOException
    {
       HttpServletRequest req = pageInfo.getServletRequest();
       // Both branches return the default page, so null, empty and named events all give the same
       // result.
       if(event==null || event.equals(""))
       {
           return getDefaultPage(pageInfo);
       }
       return getDefaultPage(pageInfo);
    }

    protected Object getNewBean(PageInfo pageInfo, String event)
    {
        EMConnection conn = null;
        HttpServletRequest req = pageInfo.getServletRequest();
        InstancePropertiesBean instanceBean = null;
        try
        {
            // The service is looked up by the ConnectionService class name, which is loaded once
            // through loadClass.
            ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
            if(connSvc != null)
            {
                conn = (EMConnection)connSvc.getConnection(req);
            }
        }
        catch(Exception e)
        {
            s_log.error(e, e);
        }
        if(instanceBean == null)
        {
            try
            {
                // Only "doLoad" creates a bean; for any other event instanceBean stays null when
                // passed on. A null event makes equals throw, which the catch logs.
                if(event.equals("doLoad"))
                {
                    instanceBean = (InstancePropertiesBean)getBeanClass(pageInfo).newInstance();
                }
                setBeanProperties(pageInfo, instanceBean);

                // This fills the bean's properties from the database over conn.
                DBInstanceInitializer.initializeInstanceProperties(instanceBean, conn);

            }
            catch(Exception e)
            {
                s_log.error(e, e);
            }
            // Any non-null bean is cached, including one whose initialization threw part way, so
            // the next request's getInstanceBean finds it.
            if(instanceBean != null)
            {
                setCachedObject(pageInfo, getDefaultBeanName(pageInfo), instanceBean);
            }
        }else{
            //set the connection pool access information on subsequent request.
            try
            {
                setCredentials(pageInfo, instanceBean);
            }catch(Exception exp)
            {
            }
        }
        // The result is null when the event was not "doLoad" or bean creation failed.
        return instanceBean;
    }

    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        HttpServletRequest req = pageInfo.getServletRequest();
        Vector linkVector = new Vector();
        // The DBMsg bundle is resolved for the request's locale.
        ResourceBundle res = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), req.getLocale());

        // Bread crumb trail for the target
        DBMonitoringLinkFactory.addTargetLinks(pageInfo, linkVector, 1);

        // Add the present page to the list of links (not really a link).
        DBMonitoringLinkFactory.addPlainTextLink(pageInfo, linkVector, getPageHeader(pageInfo));
        
        // The array is sized to the vector, and copyInto keeps the order: target links first, page
        // header last.
        Link pathlinks[] = new Link[linkVector.size()];
        linkVector.copyInto(pathlinks);
        return pathlinks;
    }

    /**
     * Gives "&target=orcl&type=oracle_database" for target=orcl and type=oracle_database, or "" if
     * either parameter is missing; values are appended as received.
     */
    private String getTargetInfoForLink(PageInfo pageInfo)
    {
        HttpServletRequest req = pageInfo.getServletRequest();
        String tgtUrlString = "";
        String tgtName = req.getParameter("target");
        String tgtType = req.getParameter("type");
        if(tgtName != null && tgtType != null)
        {
            tgtUrlString = new StringBuffer().append("&target=").append(tgtName).append("&type=").append(tgtType).toString();
        }
        return tgtUrlString;
    }

    /**
     * A missing class is turned from the checked ClassNotFoundException into a
     * NoClassDefFoundError that carries the same message.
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
