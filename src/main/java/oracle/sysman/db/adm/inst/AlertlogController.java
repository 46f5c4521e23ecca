package oracle.sysman.db.adm.inst;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.log.AlertLog;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.SAXException;

/**
 *  AlertlogController : Controller class for the display of the DB Instance Customize Alert Log Page.
 *
 *  @see      BaseController
 *
 */

public class AlertlogController extends BaseController
{
    //--------------------------------
    // Constants
    //--------------------------------

    /**
     *  The event to launch the initial load of the page.
     */
    public static final String DOLOAD_EVENT = "doLoad";


    /**
     *  The event to force that page to reload from saved values
     *  (i.e. to discard any changes made since the last save operation).
     */
    public static final String RELOAD_EVENT = "reload";

    /**
     *  The event for setting/updating alert settings.
     */
    public static final String APPLYPROPERTIES_EVENT = "setProperties";

    /**
     * Query parameter used to pass the event value.
     */
    public static final String EVENT_QPARAM = "event";

    /**
     * Query parameter used to pass the critical threshold value.
     */
    public static final String CRITICALTHRESHOLD_QPARAM = "criticalThreshold";

    /**
     * Query parameter used to pass the warning threshold value.
     */
    public static final String WARNINGTHRESHOLD_QPARAM = "warningThreshold";

    /**
     * Query parameter used to pass the ignore pattern value.
     */
    public static final String IGNOREPATTERN_QPARAM = "ignorePattern";

    /**
     * These are the request attribute names the page reads to show the outcome banner. onEvent
     * clears them on every event and sets them again only when there is a result to show.
     */
    private static final String SHOWRESULT_KEY        = "showResult";

    private static final String RESULTSTATUS_KEY      = "resultStatus";

    private static final String RESULTMESSAGE_KEY      = "resultMessage";

    /**
     *  Name of the cancel dest property for the Cancel Button
     */
    private static final String CANCELDEST_KEY       = "cancelDest";

   /**
     *  Name of queryFailed property.
     */
     private static final String QUERYFAILED_KEY       = "queryFailed";

    //--------------------------------
    // Static Variables
    //--------------------------------

    private static final Category s_log =
        Category.getInstance("emo.log.alertlog");

    // --------------------------------
    // Controller
    // --------------------------------

    /**
     *  Returns the name of the default page (i.e. to which the event
     *  DOLOAD_EVENT should be directed).
     *
     *  @param  info   A Holder for information about the current request.
     *
     *  @return  the name of the default page (i.e. to which
     *           DOLOAD_EVENT should be directed).
     */

    public String getDefaultPage(PageInfo info)
    {
        // This is also where onEvent forwards when no handler returned a page name.
        return "/database/instance/alertlog/customize";
    }

    // -------------------------------
    // AbstractEMController interface
    // -------------------------------

    /**
     *  Returns the class of the model used by this controller.
     *
     *  @param  info  A Holder for information about the current request
     *
     *  @return  this controller's model bean's class.
     */

    public Class getBeanClass(PageInfo info)
    {
        // The class is loaded by name once and kept in a static field. This is unsynchronized, but
        // threads that race here all store the same Class object.
        if (alertLogClass == null)
         alertLogClass = classForName("oracle.sysman.emo.log.AlertLog");

        return alertLogClass;
    }

    private static Class alertLogClass = null;

    /**
     *  Returns the key used to cache this bean.
     *
     *  @param  info  A Holder for information about the current request
     *
     *  @return  this controller's bean's name.
     */
    
    public String getDefaultBeanName(PageInfo info)
    {
        return "alertLogBean";
    }

    /**
     *  Returns true if the controller has determined that the current request
     *  requires the user to be logged-in (this may be used, for example, to
     *  allow a login page to be included as part of a chain of actions).
     *
     *  @param  info  A Holder for information about the current request
     *
     *  @return  true if this controller believes that user must be logged-in
     *           in order to access the current page.
     */
    public boolean isLoginRequired(PageInfo info)
    {
        // Always false. This controller never asks for a login step on its own.
        return false;
    }
    
    /**
     *  Returns an array of links (the navigator path) that point to the
     *  parent pages in the hierarchy for the target, followed by the
     *  alert log content page and this page.
     *
     *  @param  info   The Page Info (i.e. holder of context information)
     *
     *  @return  The current navigator path.
     */

    public Link[] getNavigatorPath(PageInfo info)
    {
        Vector   links        = new Vector();
        HttpServletRequest    request  = info.getServletRequest();

        AlertLog alertLogBean = _getAlertLogBean(info);
        if (alertLogBean != null)
        {
            // All Targets > Targets by Type Selection 
            DBMonitoringLinkFactory.addTargetLinks(info, links, 1);
            
            // Alert Log Content
            Link contentLink = new Link();
            String contentHeader = alertLogBean.getEntriesHeader();
            contentLink.setName(contentHeader);
            // The content crumb goes back to the entries page with event=doLoad.
            // setRequestAttributes uses the same URL as the cancel destination.
            contentLink.setDestination(_buildAlertLogEntriesDestination(request, alertLogBean));
            contentLink.setText(contentHeader);

            links.addElement(contentLink);
            
            // Alert Log Customization
            String customizeHeader = alertLogBean.getCustomizeHeader();
            Link customizeLink = new Link();
            customizeLink.setName(customizeHeader);
            // The last crumb is this page itself, so it gets no destination.
            customizeLink.setDestination("");
            customizeLink.setText(customizeHeader);
            
            links.addElement(customizeLink);
        }
        
        // An empty Vector gives a zero-length array here, never null.
        Link[] path  = new Link[links.size()];
        links.copyInto(path);
        
        return path;
    }

    // --------------------------------
    // AbstractController methods
    // --------------------------------

    /**
     *  Called on the DOLOAD event. Translates to the reload event.
     *
     *  @param  info  The Page Info (i.e. cascading information)
     *
     *  @return  The name of the page to forward to.
     */
    protected String onDoLoad(PageInfo info)
    {
        if (s_log.isInfoEnabled())
        {
            s_log.info("Translating '" + DOLOAD_EVENT + "' event to '" +
                       RELOAD_EVENT + "'.");
        }

        // This goes through onEvent instead of calling _onReload directly. That way the status
        // attributes are reset and any failure becomes a result message.
        return onEvent(RELOAD_EVENT, info);
    }

    /**
     *  Returns a string to display as the page header for the Alert Log
     *  customization page.  The header is specific to the current target
     *  and thus must be determined dynamically.
     *
     *  @param  info  The net result of the cascade of the parent links chain
     *
     *  @return  The page heading to display
     */
    protected String getPageHeader(PageInfo info)
    {
      AlertLog alertLogBean = _getAlertLogBean(info);
      // The bean is created and cached on first use, so the header can be asked for before any
      // event has run.
      return alertLogBean.getCustomizeHeader();
    }

    /**
     *  Added the AlertLog beans and any other attribute information to the
     *  request.
     *
     *  @param  info  A holder for information about the request.
     */
    protected void setRequestAttributes(PageInfo info)
    {
       super.setRequestAttributes(info);

       HttpServletRequest request = info.getServletRequest();
       Help.setHelpTopic(request, "oemdba_consens_alert_log_monitoring_configuration_page");

        try
        {
            // Failures in this block are only logged. The page still renders, possibly without the
            // bean or the cancel destination attribute.
            AlertLog alertLog = _getAlertLogBean(info);;

            request.setAttribute(getDefaultBeanName(info), alertLog);

            String cancelDest = _buildAlertLogEntriesDestination(request, alertLog);
            request.setAttribute(CANCELDEST_KEY, cancelDest);
        }
        catch (Exception e)
        {
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error(e.getMessage() + " setting request attributes");
        }

    }

    /**
     *  Returns the Bean that encapsulates the Alert Log attributes for the
     *  DB Instance Customize Alert Log Page.
     *
     *  @param  info  A holder for information about this request
     *
     *  @return  The Bean that encapsulates the Alert Log attributes.
     */
    protected Object getBean(PageInfo info)
    {
        return _getAlertLogBean(info);
    }

    /**
     * Fetches the AlertLog bean for the current context. First checks the
     * session to see if its already been created. Otherwise, creates the
     * bean and locates the target in the EMD.
     *
     * @param pageInfo page info
     * @return alert log bean
     */

    protected AlertLog _getAlertLogBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The session is created if absent, because the bean is cached per session.
        HttpSession session = request.getSession(true);

        CacheManager cacheManager = (CacheManager)
            ServiceUtil.getService(pageInfo.getServletContext(),
                                   CacheManager.class.getName());

        // The key has the form "alertLogBean@<target>", so each target in one session keeps its
        // own bean. The target type is not part of the key. For example, target "db1" gives
        // "alertLogBean@db1".
        Object beanObject =
            cacheManager.getCachedObject(session, _getBeanCacheKey(pageInfo));

        AlertLog alertLog = null;

        // instanceof also fails for a null lookup result, so a cache miss falls through to
        // creation.
        if (beanObject instanceof AlertLog)
        {
            alertLog = (AlertLog) beanObject;
        }
        else
        {
            alertLog = new AlertLog();

            alertLog.setTargetName((String) pageInfo.getProperties()
                                               .get("target"));

            alertLog.setTargetType((String) pageInfo.getProperties()
                                               .get("type"));

            alertLog.setLocale(NLSUtil.getClientLocale(request));
            // This fills the display names and emd URL from the repository. If the lookup fails or
            // finds no row, those fields stay unset but the bean is still cached.
            _locateEMD(pageInfo, alertLog);
            
            // Long.MAX_VALUE is passed as the expiry, so this call puts no practical time limit on
            // the entry.
            cacheManager.setCachedObject(session, _getBeanCacheKey(pageInfo),
                                         alertLog, Long.MAX_VALUE);
        }

        return alertLog;
    }

    /**
     * Only reload and setProperties are dispatched. Any other event just resets the status
     * attributes and forwards to the default page.
     */
    protected String onEvent(String event,
                             PageInfo pageInfo)
    {

        if (s_log.isInfoEnabled())
        {
            s_log.info("Handling event " + event);
            s_log.info("Page properties: " + pageInfo.getProperties());
            s_log.info("Query parameters: " + pageInfo.getQueryParams());
        }
        
        String forwardName   = null;
        String resultStatus  = null;
        String resultMsg     = null;
        boolean showResult   = false;
        
        HttpServletRequest request = pageInfo.getServletRequest();

        // The DBMsg bundle class is resolved once and kept in a static field.
        Class bundle = (dbMsgClass == null) ?
            (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) :
            dbMsgClass;
        ResourceBundle rb = NLSUtil.getBundle(bundle.getName(), request);
        
        try
        {
            // The status attributes are reset before dispatch so an event with no outcome shows no
            // banner. A failure here is logged and does not stop the event.
            s_log.debug(SHOWRESULT_KEY + " = " + Boolean.FALSE.toString());
            request.setAttribute(QUERYFAILED_KEY, Boolean.FALSE);
            request.setAttribute(SHOWRESULT_KEY, Boolean.FALSE.toString());
            request.removeAttribute(RESULTMESSAGE_KEY);
            request.removeAttribute(RESULTSTATUS_KEY);
        }catch (Exception e){
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error("Unable to re-initialize status attributes");
        }
        
        try
        {
            // Specific failures pick their message here; the outer handler
            // then reports them as errors.
            try
            {
                if (RELOAD_EVENT.equals(event))
                {
                    forwardName = _onReload(pageInfo);
                }
                else if (APPLYPROPERTIES_EVENT.equals(event))
                {
                    forwardName = _onApplyProperties(pageInfo);
                    showResult   = true;
                    resultStatus = "info";
                    // The success message is reached only when both the apply and the reload that
                    // follows it returned normally.
                    resultMsg    = rb.getString("2700");
                }
                
            }catch (CommException ce) {
                resultMsg = rb.getString("2701");
                throw ce;
            }catch (SAXException se) {
                resultMsg = rb.getString("2703");
                throw se;
            }catch (NoSuchTargetException te) {
                // The bean is fetched again to name the target in the message. The display type
                // and the display name are passed as arguments 0 and 1.
                AlertLog alertLogBean = _getAlertLogBean(pageInfo);
                resultMsg = MessageFormat.format(rb.getString("2702"),
                                                 alertLogBean.getExtTargetType(), 
                                                 alertLogBean.getExtTargetName());
                throw te;
            }catch (SetCollectionException ce) {
                AlertLog alertLogBean = _getAlertLogBean(pageInfo);
                resultMsg = MessageFormat.format(rb.getString("2704"),
                                                 alertLogBean.getExtTargetType(), 
                                                 alertLogBean.getExtTargetName());
                throw ce;
            }
        }catch (Exception e) {
            showResult   = true;
            resultStatus = "error";
            // Only exceptions not caught above get the generic message 0001. Those caught above
            // keep the message they already picked.
            if (resultMsg == null) resultMsg = rb.getString("0001");
        }finally {
            // This runs on success and failure alike. A reload with no error leaves showResult
            // false, so no banner is set.
            if (showResult) {
                if (s_log.isDebugEnabled()) { 
                    s_log.debug(SHOWRESULT_KEY + " = " + Boolean.TRUE.toString());
                    s_log.debug(RESULTSTATUS_KEY + " = " + resultStatus);
                    s_log.debug(RESULTMESSAGE_KEY + " = " + resultMsg);
                }
                request.setAttribute(SHOWRESULT_KEY, Boolean.TRUE.toString());
                request.setAttribute(RESULTSTATUS_KEY, resultStatus);
                request.setAttribute(RESULTMESSAGE_KEY, resultMsg);                
            }            
        }
        
        // A null forward falls back to the customize page. That happens for an unknown event or
        // when the handler threw.
        if (forwardName == null)
        {
           forwardName = getDefaultPage(pageInfo);
        }

        return forwardName;
    }

    /**
     * The key is built from the "target" page property only. A missing target gives
     * "alertLogBean@null".
     */
    protected String _getBeanCacheKey(PageInfo pageInfo)
    {
        StringBuffer buffer = new StringBuffer(getDefaultBeanName(pageInfo));
        buffer.append('@').append(pageInfo.getProperties()
                                          .get("target"));
        return buffer.toString();
    }

    // Locates an enterprise manager daemon which manages the specified
    // target and sets the emdURL and display name properties in the given
    // AlertLog.     

    private void _locateEMD(PageInfo pageInfo, AlertLog alertLog)
    {
        // The connection service class is resolved once and kept static. Any error in the lookup
        // below is logged and swallowed, so bean creation never fails here.
        ConnectionService connectionService =
            (ConnectionService) ServiceUtil.getService(
            pageInfo.getServletContext(),
            (connectionServiceClass == null) ?
            (connectionServiceClass =
                 classForName(
                 "oracle.sysman.emSDK.svc.conn.ConnectionService")).getName() :
            connectionServiceClass.getName());

        Connection        connection = null;
        PreparedStatement query      = null;
        ResultSet         queryResult= null;

        try
        {
            connection =
                connectionService.getConnection(pageInfo.getServletRequest());
            query = connection
                    .prepareStatement(
                            "SELECT display_name, type_display_name, " +
                            "emd_url FROM mgmt_targets " +
                            "WHERE target_name = :1 AND target_type = :2" );
            // The bind values are filled by position: 1 is the target name and 2 is the target
            // type.
            query.setString(1, alertLog.getTargetName());
            query.setString(2, alertLog.getTargetType());

            queryResult = query.executeQuery();

            // Only the first row is used. With no row, the bean's external names and emd URL are
            // left as they were.
            if (queryResult.next())
            {
                alertLog.setExtTargetName(queryResult.getString(1));
                alertLog.setExtTargetType(queryResult.getString(2));
                alertLog.setEmdURL(queryResult.getString(3));
            }
        }
        catch (Exception e)
        {
            s_log.error(e);
        }
        finally
        {
            // All three resources are closed in one call, including when the query failed partway.
            JDBCUtil.close(connection, query, queryResult);
        }
    }

    /*
     * Reloads the property values from EM and re-displays.
     *
     * @param pageInfo The current PageInfo.
     *
     * @return The name of the page to forward to
     *
     * @exception CommException If the EMD is down or otherwise cannot
     * be communicated with
     */
    private String _onReload(PageInfo pageInfo)
            throws CommException, NoSuchTargetException
    {
        AlertLog alertLog = _getAlertLogBean(pageInfo);
        // This discards unsaved edits on the bean before the base load.
        alertLog.revertProperties();

        // This must call the base onDoLoad. This class's onDoLoad goes back into onEvent, which
        // would lead here again without end.
        return super.onDoLoad(pageInfo);
    }

    /*
     * Saves any changes to the alert log back to EM and then reloads
     * (as _onReload). Changes are taken from the form parameters in
     * pageInfo.
     *
     * @param pageInfo The current PageInfo.
     *
     * @return The name of the page to forward to
     *
     * @exception CommException If the EMD is down or otherwise cannot
     * be communicated with
     */
    private String _onApplyProperties(PageInfo pageInfo)
            throws CommException, SAXException, NoSuchTargetException,
                   SetCollectionException
    {
        AlertLog alertLog = null;

        try
        {
            alertLog = _getAlertLogBean(pageInfo);

            // Update AlertLog bean with the user-inputted information
            Map parameters = pageInfo.getQueryParams();
            
            String criticalThreshold = null;
            Object obj = parameters.get(CRITICALTHRESHOLD_QPARAM);
            // A value that is not a String is treated as absent, and null is passed to the bean.
            if ((obj != null) && (obj instanceof  String))
                criticalThreshold = (String)obj;
            alertLog.setCriticalThreshold(criticalThreshold);
            
            String warningThreshold = null;
            obj = parameters.get(WARNINGTHRESHOLD_QPARAM);
            if ((obj != null) && (obj instanceof  String))
                warningThreshold = (String)obj;
            alertLog.setWarningThreshold(warningThreshold);
            
            alertLog.setIgnorePattern(
                parameters.get(IGNOREPATTERN_QPARAM).toString());
            
            alertLog.applyProperties();
            
        }
        catch (Throwable t)
        {
            // The saved values are reloaded even on failure so the bean does not keep the rejected
            // input. The throwable is then rethrown for onEvent to report.
            _onReload(pageInfo);
            throw t;
        }

        // The success path also reloads, so the page shows what the bean holds after applying.
        return _onReload(pageInfo);
    }

    private String _buildAlertLogEntriesDestination(
            HttpServletRequest request,
            AlertLog           alertLog)
    {
        // The destination is the entries page for the same target and type, opened with
        // event=doLoad.
        String contextPath = ServletUtil.getServletContextPath(request,
                "database/monitoring/alertLogEntries");
        Hashtable urlProps = new Hashtable();
        urlProps.put("target", alertLog.getTargetName());
        urlProps.put("type", alertLog.getTargetType());

        Hashtable qparams = new Hashtable();
        qparams.put(EVENT_QPARAM, DOLOAD_EVENT);

        return PageUtil.getDestination(contextPath,urlProps, qparams);
    }

    static Class connectionServiceClass;
    static Class dbMsgClass;

    /**
     * A missing class becomes NoClassDefFoundError, which is unchecked, so the lazy loaders above
     * need no try block.
     */
    static Class classForName(String className)
    {
        Class theClass;

        try {
            theClass = Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
        return theClass;
    }

}
