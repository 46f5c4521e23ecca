package oracle.sysman.db.dg;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.dg.crt.CreateBean;
import oracle.sysman.db.dg.rsc.DGMsg;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.ConnectBean;
import oracle.sysman.db.dg.util.ConnectException;
import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.LsbySkipTxn;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.StatusReport;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.db.util.dbclone.DBCloneController;
import oracle.sysman.db.util.dbclone.DBCloneDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class manages "controller" duties for the Data Guard Overview Page including business logic
 * and event handling.
 */
public class DataguardController extends BaseController
{
    //--------------------------------------------------------------
    // Static Variables
    //--------------------------------------------------------------
    // redirect for web cache browsers
    public static final String dgRedirectPage = "/console/database/dataguard";

    // page definitions
    public static final String overviewPage             = "database/dataguard/dataguardConfig";
    public static final String confirmPage              = "database/dataguard/dataguardConfirm";
    public static final String confirmRemovePage        = "database/dataguard/removeObject";
    public static final String editDatabasePage         = "database/dataguard/editDatabase";
    public static final String editPrimaryPage          = "database/dataguard/editPrimaryProps";
    public static final String editStandbyPage          = "database/dataguard/editStandbyProps";
    public static final String editCommonPage           = "database/dataguard/editCommonProps";
    public static final String editProtModePage         = "database/dataguard/editProtMode";
    public static final String editProtSRLPage          = "database/dataguard/editProtSRL";
    public static final String editProtConfirmUpgradePage = "database/dataguard/editProtConfirmUpgrade";
    public static final String editProtConfirmDowngradePage = "database/dataguard/editProtConfirmDowngrade";
    public static final String editAfoModePage          = "database/dataguard/editAfoMode";
    public static final String afoSelectHostPage        = "database/dataguard/afoSelectHost";
    public static final String afoFlashbackPage         = "database/dataguard/afoFlashback";
    public static final String afoObserverPage          = "database/dataguard/afoObserver";
    public static final String addLsbySkip              = "database/dataguard/addLsbySkip";
    public static final String confirmVerifyPage        = "database/dataguard/confirmVerify";
    public static final String perfOverview             = "database/dataguard/dataguardPerf";
    public static final String perfOverviewR2           = "database/dataguard/dataguardPerfR2";
    public static final String logSummaryPage           = "database/dataguard/logSummary";
    public static final String failoverPage             = "database/dataguard/failover";
    public static final String failoverRedirectPage     = "database/dataguard/failoverRedirect";
    public static final String switchoverPage           = "database/dataguard/switchover";
    public static final String dgConnectPage            = "database/dataguard/dglogin";
    public static final String processingPage           = "database/dataguard/processing";
    public static final String redirectPage             = "database/dataguard/dgRedirect";

    public static final String CONFIRMATION           = "confirmation";
    public static final String SO_EVENT               = "switchover";
    public static final String FO_EVENT               = "failover";
    public static final String FO_EVENT_STANDBY       = "failoverFromStandby";
    public static final String REINSTATE_PROC_PAGE  = "reinstateProcPage";
    public static final String FAILOVER_PROC_PAGE   = "failoverProcPage";
    public static final String SWITCHOVER_PROC_PAGE = "switchoverProcPage";
    public static final String EDIT_PROT_PROC_PAGE  = "editProtPage";
    public static final String EDIT_AFO_PROC_PAGE   = "editAfoPage";
    public static final String AFO_FORCE_DISABLE    = "afoForceDisable";
    public static final String ERROR_URLS           = "DG_ERROR_URLS";

    public ResourceBundle m_DGBundle = null;
    public ResourceBundle m_DBBundle = null;
    private static final String EMCONNECTION_ATTR =
    oracle.sysman.util.jdbc.EMConnection.class.getName();

    //--------------------------------------------------------------
    // Public Methods -
    //--------------------------------------------------------------

    /**
     * This method retrieve's the ConfigBean from the session. If it doesn't exist, one is created.
     * If targets or documentation change it will be reset.
     * @param info The console PageInfo for the current page.
     * @return The ConfigBean for the current page.
     */
    protected Object getBean(PageInfo info)
    {
        ConfigBean sBean = null;
        // get targetType for this page
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        String targetName = getTargetName(info);
        if (targetName == null)
            return null;
        // The target type is resolved in order: request parameter "type", then session "type",
        // then session "ConsoleType". It may still be null here.
        String targetType = request.getParameter( "type" );
        if( targetType == null )
            targetType = (String) session.getAttribute( "type" );
        // support global automation and command line entry
        if( targetType == null )
            targetType = (String) session.getAttribute( "ConsoleType" );
        // check for re-entrancy
        sBean = (ConfigBean)getCachedObject( info, "configBean" );
        // A cached bean is reused only if it was built for the current message bundle. If the
        // bundle changed, for example through a locale switch, the bean is rebuilt below. Page
        // info and bundle are re-attached on every request because they are request-scoped.
        if (sBean != null && sBean.checkBundle(m_DGBundle))
        {
            sBean.setPageInfo(info);
            sBean._setDGBundle(m_DGBundle);
            return sBean;
        }
        sBean = new ConfigBean(info);
        sBean.setTargetName(targetName);
        String refreshChoice = (String)getCachedObject(info, "refreshChoice");
        if (refreshChoice != null)
            sBean.setRefreshChoice(refreshChoice);

        if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("DataguardController:getBean() targetName =" + targetName);

        // create a new UI bean.. get values from em bean, if exists
        initBundle(request);
        sBean.setDGBundle(m_DGBundle);

        if (NLSUtil.getClientLocale( request ) != null)
            sBean.setLocale( NLSUtil.getClientLocale( request ) );
        // The bean is cached before initConfigBean runs. A failed initialization can therefore
        // remove it again, via removeCachedObject in initConfigBean, and the next request starts
        // fresh.
        setCachedObject( info, "configBean", sBean );

        sBean.setTargetType( targetType );
        // init EMBean...
        EMConnection conn = getEMConnection( info );
        sBean.setEMConnection( conn);
        initConfigBean(sBean, info);
        return sBean;
    }

    /**
     * Initialize the ConfigBean
     * @param sBean    ConfigBean to initialize
     * @param info     PageInfo where error should be stashed
     */

    public void initConfigBean(ConfigBean sBean, PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        try 
        {
            sBean.initialize();
            request = info.getServletRequest();
            request.setAttribute( "validConfig", "true" );
        }
        catch( VxxStandbyException xe)
        {
            StandbyUtil.logError("DataguardController.initConfigBean: Standby Exception: " + xe.getMessage());
            // This case is a primary that has no broker. It is reported as an informational cancel
            // message rather than an error, and the cached bean is kept.
            if (StandbyUtil.isNoBrokerMsg(xe) && sBean.isNonBrokerPrimary())
            {
                request = info.getServletRequest();
                setCachedObject(info, "DGCreateCancel", m_DGBundle.getString("NO_BROKER") + " " + m_DGBundle.getString("ADV_BROKER"));
                return;
            }
                
            String targetName = getTargetName( info );
            // handleInfo returning true means the exception was turned into an informational
            // message that needs a redirect. In that case the bean is dropped so the next request
            // rebuilds it.
            if (targetName != null && StandbyUtil.handleInfo(sBean.getEMConnection(), info, xe, targetName))
            {
                // need to redirect
                request = info.getServletRequest();
                removeCachedObject( info, "configBean"); // clean up
                request.setAttribute( "validConfig", "false" );

                if (StandbyUtil.isValidVersion(sBean.getEMConnection()) && StandbyUtil.isValidUser(xe.getMessage()))
                {
                    Hashtable urls = new Hashtable();
                    String label = m_DGBundle.getString("ADD_STBY_DB");
                    urls.put(label, ParamUtil.appendParams( "/em/console/database/dataguard/create", "target,type", request ));
                    request.setAttribute("msgUrls",urls);  
                    // This assumes handleInfo has already put an "info" Hashtable on the request.
                    // The empty-valued label entry exists only so the message block renders the
                    // link.
                    Hashtable error = (Hashtable)request.getAttribute("info");
                    // need to put something for msg to be displayed
                    error.put(label, "");
                }
                return;
            }
            // attempt to get connection again...
            EMConnection conn = getEMConnection( info );
            try 
            {
                conn.refresh();
                if (StandbyUtil.logger.isInfoEnabled())
                    StandbyUtil.logger.info("DataguardController:initConfigBean: SESSION REFRESHED!");
               
                // do one more try to see if we can initialize by refreshing..
                try 
                {
                    sBean.initialize();
                    return;
                }
                catch( VxxStandbyException initError)
                {
                    StandbyUtil.logger.error("DataguardController:initConfigBean: bean failed to init.");
                }
            }
            catch (SQLException se)
            {
                request.setAttribute( "validConfig", "false" );
            }     
            // Errors left over from a create operation take precedence over the current exception.
            // An error already on the request is never overwritten.
            Hashtable createErr = (Hashtable) getCachedObject(info, "DGCreateError");
            if (createErr != null)
            {
                request.setAttribute( "errors", StandbyUtil.cleanUpErrors(createErr, m_DGBundle ));
                removeCachedObject( info, "DGCreateError" ); 
            }
            else if (((Hashtable)request.getAttribute("errors")) == null)
            {
                // stash this error for later display
                StandbyUtil.handleError(info, xe, m_DGBundle );
            }           
        }
    }
     
    /**
     * Return the target name for the current page.
     * @param info The console PageInfo for the current page.
     * @return targetName
     */
    private String getTargetName( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);

        String targetName = request.getParameter( "target" );
        // assume we are navigating from the HostSiteMap...
        if( targetName == null )
            targetName = (String) session.getAttribute( "target" );
        // support command line entry
        if( targetName == null )
            targetName = (String) session.getAttribute( "ConsoleTarget" );
        return targetName;
    }
     
    /**
     * This method retrieve's a single DBInfo object based on the OID of the database
     * @param info The console PageInfo for the current page.
     * @param id The source (i.e. db object ID) for the selected table.
     */
    private DBInfo getDBInfoBean(PageInfo info, String id)
    {
        HttpServletRequest request = info.getServletRequest();
        // The id must start with "logSummaryTable". The remainder is the object ID; for example,
        // "logSummaryTable42" yields "42".
        String objectID = id.substring("logSummaryTable".length());
        ConfigBean sBean = (ConfigBean) getBean( info );
        if (sBean == null)
            return null;
        Vector dbList = sBean.getConfig().getDBList();

        DBInfo dbBean = null; 
        boolean found = false;
        for (int i = 0; i < dbList.size(); i++)
        {
            dbBean = (DBInfo) dbList.elementAt(i);
            if (dbBean.getObjectID().equals(objectID))
            {
                found = true; 
                break;
            }
        } 
        // If the loop ends without a match, dbBean would hold the last element, so it is cleared
        // explicitly.
        if (!found)
            dbBean = null;       
        return dbBean;
    }

    /**
     * This method provides access to the bean properties backing each table
     * @param info The console PageInfo for the current page.
     * @param source The source (db object ID) for the selected table.
     */
    protected Object getSourceObject( PageInfo info, String source )
                   throws IntrospectionException, InvocationTargetException, IllegalAccessException
    {
        Object sourceObject = null;
        Object sBean = null;
        String propertyName = source;

        // Table sources are matched by prefix. Log summary tables carry the database object ID
        // after the prefix, and each prefix maps to a fixed bean property.
        if (source.startsWith("logSummaryTable"))
        {
            propertyName = "logSummaryTable";
            sBean = (Object) getDBInfoBean(info, source);
        }
        else if (source.startsWith("SRLsTable"))
        {
            propertyName = "standbyRedoLogsTable";
            ConfigBean configBean = (ConfigBean) getBean(info);
            sBean = configBean.getVerifyBean();
        }
        else if (source.equals("selectDestTable"))
        {
            sBean = getCachedObject(info, "selectBean");
        }
        else
        {
            sBean = getBean( info );
        }

        // An unresolvable backing bean yields a null source object instead of an exception.
        if (sBean == null)
            return null;
        sourceObject = BeanUtils.readBeanProperty( sBean, propertyName );
        return sourceObject;
    }

    /**
     * This method is called in response to a navigation or sorting event.
     * to store any input data on the form.
     */
    protected String handleGoto( PageInfo info )
        throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();

        // Form input is copied into the bean before navigation, so values entered on the current
        // page survive paging.
        onSubmitForm( info );

        // Special case for SelectDBLogDev destination 
        String source = request.getParameter("source");
        // The "source" parameter is required here. A request without it throws
        // NullPointerException.
        if (source.equals("selectDestTable")) 
        { 
            String deviceName = request.getParameter("selectDestTable:selected");
            CreateBean selectBean = (CreateBean) getCachedObject(info, "selectBean");

            // Paging in the host-selection list works on the cached select bean and stays on that
            // list page.
            if (selectBean != null ) 
            {
                DBCloneController.handleSelectDestNav( selectBean, deviceName, source );
                request.setAttribute( "selectBean", selectBean );
                onGoto( info );
                return StandbyUtil.mapHelpPage( request, afoSelectHostPage ); 
            }
        } 

        // invoke super's method..
        onGoto( info );
        String pageEvent = request.getParameter( "pageEvent" );
        if (pageEvent != null)
        {
            // log summary relies only on goto's... if it sorted.. it should.. sort shouldn't
            // come here.
            if (pageEvent.equalsIgnoreCase("logSummary"))
                return StandbyUtil.mapHelpPage( request, logSummaryPage );
            if (pageEvent.equalsIgnoreCase("editConfig"))
                return StandbyUtil.mapHelpPage( request, editProtSRLPage );
            if (pageEvent.equalsIgnoreCase("confirmVerifySRL"))
            {
                // display confirmVerify page for edit of SRLs
                ConfigBean configBean = (ConfigBean) getBean(info);
                request.setAttribute("processBean", configBean.getVerifyBean());
                return StandbyUtil.mapHelpPage( request, confirmVerifyPage );
            }
        }
        return getDefaultPage( info );
    }
    
    /**
     * This method is called in response to a navigation or sorting event.
     * to store any input data on the form.
     */
    protected String handleSort( PageInfo info )
        throws ServletException, IOException
    {
           
        onSubmitForm( info );

        // call PageController's method... will throw exceptions on error
        onSort( info );
        HttpServletRequest request = info.getServletRequest();
        String pageEvent = request.getParameter( "pageEvent" );
        if (pageEvent != null)
        {
            if (pageEvent.equalsIgnoreCase("logSummary"))
                return StandbyUtil.mapHelpPage( request, logSummaryPage );
            if (pageEvent.equalsIgnoreCase("editConfig"))
                return StandbyUtil.mapHelpPage( request, editProtSRLPage );
            if (pageEvent.equalsIgnoreCase("confirmVerifySRL"))
            {
                // display confirmVerify page for edit of SRLs
                ConfigBean configBean = (ConfigBean) getBean(info);
                request.setAttribute("processBean", configBean.getVerifyBean());
                return StandbyUtil.mapHelpPage( request, confirmVerifyPage );
            }
        }
        // The "source" parameter is required here as well; it is read only after the pageEvent
        // checks.
        String source = request.getParameter("source");
        if (source.equals("selectDestTable"))
        {
            CreateBean selectBean = (CreateBean)getCachedObject(info, "selectBean");
            if (selectBean != null)
            {
                request.setAttribute( "selectBean", selectBean );
                return StandbyUtil.mapHelpPage( request, afoSelectHostPage );
            }
        }
        return getDefaultPage( info );
    }
    
    /**
     * This method handles the titlebar path tracking
     */
    public Link[]  getNavigatorPath( PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();       
        ConfigBean configBean = (ConfigBean) getBean( info );
        if (configBean == null)
            return null; 

        String page = info.getFileName();
        if (page == null)
        {
            StandbyUtil.logger.error("DataguardController.getNavigatorPath: null page");
            return null;
        }

        // build home/tagetType navigator
        Vector tVector = new Vector();
        DBObjectLinkFactory.addTargetLinks( info, tVector, 4 );
       
        // add single node 
        Link nLink = new Link();
        String header = configBean.getConfigHeader();
        nLink.setName( header );
        nLink.setDestination("");
        nLink.setText(header);
    
        Link sLink = null;

        // add second node to give context
        if (page.indexOf( overviewPage) != -1)
        {
            // no second node here..
        }
        else // it is one of the others..
        {   
            // An empty text means no second node is added. The first node then just links back to
            // the overview through doLoad.
            String text = "";
            if (page.indexOf(editProtModePage) != -1 ||
                page.indexOf(editAfoModePage) != -1)
            {
                EditProtBean eBean = configBean.getEditProtBean();
                if (eBean != null)
                    text = eBean.getModeHeader();
            }       
            else if (page.indexOf(editProtSRLPage) != -1)
            {
                EditProtBean eBean = configBean.getEditProtBean();
                if (eBean != null)
                    text = eBean.getConfigHeader();
            }       
            else if (page.indexOf(afoFlashbackPage) != -1)
            {
                // The flashback page stores an EditAfoBean in the edit-protection slot, so this
                // cast depends on that page flow.
                EditAfoBean eBean = (EditAfoBean)configBean.getEditProtBean();
                if (eBean != null)
                    text = eBean.getFlashHeader();
            }
            else if (page.indexOf(editDatabasePage) != -1 || 
                     page.indexOf(editPrimaryPage) != -1 || 
                     page.indexOf(editStandbyPage) != -1 || 
                     page.indexOf(editCommonPage) != -1 )
            {
                DBInfo dbBean  = (DBInfo)request.getAttribute("dbBean");
                if (dbBean != null )
                    text = dbBean.getNameHeader();
            }
            else if (page.indexOf(perfOverview) != -1)
            {
                // broker configurations get their own node
                if (!configBean.isNonBrokerConfig())    
                    text = StandbyUtil.getMessage("PERF_OVER", m_DGBundle);
            }
            else if (page.indexOf(logSummaryPage) != -1)
                text = configBean.getLogSummaryHeader();
            else
            {
                // we do not to support titlebar on confirm pages, etc..
                Vector links = new Vector();
                DBObjectLinkFactory.addTabsInfo(info, links);
                Link[] linkArray = new Link[links.size()];
                links.copyInto(linkArray);
                return linkArray;
            }

            nLink.setDestination(StandbyUtil.buildURL(request, "doLoad"));
            if (!text.equals(""))
            {
                sLink = new Link(); 
                sLink.setName( "" );
                sLink.setDestination("");
                sLink.setText( text );
            }
        }
        tVector.addElement(nLink);
        if (sLink != null)
            tVector.addElement(sLink);

        Link tLinks[] = new Link[ tVector.size() ];
        tVector.copyInto( tLinks );

        return tLinks;       
    }

    /**
     * Loads the Data Guard and database message bundles for the request.
     */
    public void initBundle(HttpServletRequest request)
    {
        m_DGBundle = NLSUtil.getBundle( DGMsg.class.getName(), request );
        m_DBBundle = NLSUtil.getBundle( DBMsg.class.getName(), request );
    }

    /**
     * Data Guard pages always connect with SYSDBA credentials.
     */
    protected boolean useSYSDBACreds() 
    {
	return true;
	    
    }

    //--------------------------------------------------------------
    // Protected Methods
    //--------------------------------------------------------------
    /**
     * This method is called to set attributes before jsp page is displayed
     */
    protected void setRequestAttributes( PageInfo info )
    {
        super.setRequestAttributes(info);
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession( true );
        ConfigBean sBean = null;
        
        // initialize page text using OracleResources
        initBundle(request);

        try 
        {
            // getBean is called twice. The second call returns the cached bean created by the
            // first, so both refer to the same object.
            request.setAttribute("configBean", (ConfigBean) getBean( info ));
            sBean = (ConfigBean) getBean( info );
            request.setAttribute("DBMsgBundle", new BundleDataObject( m_DBBundle ));
            request.setAttribute("DGMsgBundle", new BundleDataObject( m_DGBundle ));
            request.setAttribute("overviewWidth"     , "32%");

            // skip mode detection in development mode
            if (!StandbyUtil.getDevMode())
            {
                request.setAttribute("isEnterpriseMode", new Boolean(EMServletUtil.isEnterpriseMode(info.getServletContext())));
                request.setAttribute("isSAMode",         new Boolean(!EMServletUtil.isEnterpriseMode(info.getServletContext())));

                if (!EMServletUtil.isEnterpriseMode(info.getServletContext()))
                    request.setAttribute("overviewWidth"     , "15%");
            }
        } 
        catch (Exception e) 
        {
            StandbyUtil.logger.error("DataguardController.setRequestAttributes: Can't set request attributes");
        } 
        // If the bean could not be built, for example because there is no target name, the
        // remaining attributes are skipped.
        if (sBean == null)
            return;

        ConfigInfo config = sBean.getConfig();
        if (config != null)
            config.getPrimary();
            
        setRefreshAttributes(info, sBean);
        
        boolean enableConfig = sBean.isInitialized();
        // support graying of summary page buttons.... make sure config exists...
        request.setAttribute("configDisabled", new Boolean(!enableConfig));

        // For an uninitialized configuration, every detail link points back to the current page.
        // Its buttons are also greyed out via configDisabled.
        if (enableConfig)
        {
            // let's setup the detail destinations for the refresh button
            request.setAttribute("perfLink", sBean.getPerformanceDest());
            request.setAttribute("logFileLink", sBean.getLogSummaryDest());
            // removal link
            request.setAttribute("verifyLink", StandbyUtil.buildURL( request,"verify" ));
            request.setAttribute("removeLink", StandbyUtil.buildURL( request,"confirmRemoveConfig" ));
        }
        else
        {
            String curPage = StandbyUtil.buildURL( request , null);       
            request.setAttribute("perfLink", curPage );
            request.setAttribute("logFileLink", curPage);
            request.setAttribute("verifyLink", curPage);
            request.setAttribute("removeLink", curPage);
        }

        // The cancel/info message and the confirmation are consumed once. They are removed from
        // the cache after being copied to the request so they show only once.
        String cancelMsg = (String) getCachedObject(info, "DGCreateCancel");
        if (cancelMsg != null)
        {
            Hashtable errHash = new Hashtable();
            errHash.put( "titleText",m_DGBundle.getString("INFORMATION") );
            errHash.put("mainText",cancelMsg);
            request.setAttribute("info", errHash); 
            removeCachedObject( info, "DGCreateCancel");
        }

        Hashtable confirmHash = (Hashtable) getCachedObject(info, DataguardController.CONFIRMATION);
        if (confirmHash != null)
        {
            request.setAttribute(CONFIRMATION, confirmHash);
            removeCachedObject( info, DataguardController.CONFIRMATION);
        }       
    }

    private void setRefreshAttributes(PageInfo info, ConfigBean sBean)
    {
        HttpServletRequest request = info.getServletRequest();
        String refreshChoice = request.getParameter("refreshChoice");
        if (refreshChoice != null)
        {
            // A refresh choice from the request is cached so that a rebuilt ConfigBean picks it up
            // again in getBean.
            setCachedObject(info, "refreshChoice", refreshChoice);        
            sBean.setRefreshChoice(refreshChoice);
        }
        request.setAttribute("refreshChoice", sBean.getRefreshChoice());
    }    
            
    //--------------------------------------------------------------
    // Inherited Methods
    //--------------------------------------------------------------
    /**
     * This method returns the name of the default page.
     * @return The name of the default page.
     */
    public String getDefaultPage( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        return StandbyUtil.mapHelpPage( request, overviewPage );
    }

    /**
     * This method returns the Java class representing the bean for the
     * controller.
     * @return The Java class representing the bean.
     */
    public Class getBeanClass(PageInfo info)
    {
        return ConfigBean.class;
    }

    /**
     * This method called before OK and Event is called.. must set properties
     */
    protected Hashtable onSubmitForm( PageInfo info )
    {
        
        Object sBean = getBean( info );
        HttpServletRequest request = info.getServletRequest();
        Hashtable error = new Hashtable();
        // the host selection LOV page works on the cached select bean
        String curPage = request.getParameter("pageName");
        // On the host-selection list page, form values go to the cached select bean rather than
        // the ConfigBean.
        if (curPage != null && curPage.indexOf( afoSelectHostPage ) >= 0)
        {
            sBean = getCachedObject( info, "selectBean" );
        }

        if (sBean == null)
            return null;

        BeanUtils.setPropertiesFromRequest( sBean, request, error );
        if (error != null && !error.isEmpty())
        {
            // set at appropriate places...
            return error;
        }
        return error;
    }

    /**
     * This method called on OK
     */
    protected String onDoLoad( PageInfo info )
    {
        // handle CreateConfig errors and cancellation messages here
        Hashtable createErr = (Hashtable) getCachedObject(info, "DGCreateError");
        Hashtable errorUrls = (Hashtable) getCachedObject(info, ERROR_URLS);
        HttpServletRequest request = info.getServletRequest();
        // handle errors but no special URLS...
        if (createErr != null && errorUrls == null)
        {
            request.setAttribute( "errors", StandbyUtil.cleanUpErrors(createErr, m_DGBundle ));
            removeCachedObject( info, "DGCreateError" ); 
        }
        // handle both errors and urls
        else if (createErr != null && errorUrls != null)
        {
            request.setAttribute( "errors", createErr );
            removeCachedObject( info, "DGCreateError" );    
            request.setAttribute("errorUrls", errorUrls);    
            removeCachedObject( info, ERROR_URLS );
        }

        return getDefaultPage( info );
    }

    /**
     * This method called to handle event
     */
    protected PageForward handleEvent( PageInfo info ) 
    throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        String event = request.getParameter( "event" );
        if (event == null)
            event = "";
        String target = request.getParameter( "target" );
        if (target == null)
            target = "";
        String type = request.getParameter( "type" );
        if (type == null)
            type = "";

        // dump events for debugging
        if ((StandbyUtil.logger.isInfoEnabled()) && 
            !event.equals("refresh"))
            StandbyUtil.logger.info("DataguardController.handleEvent:"
                                + " event=" + event
                                + ", target=" + target
                                + ", type=" + type);

        // make sure we have a target and a connection before handling events;
        // the empty event and failover from standby are always let through
        ConfigBean sBean = (ConfigBean) getCachedObject( info, "configBean");
        // Events need a cached bean that has both a target and a connection. The empty event and
        // failover-from-standby always pass through, because failover may arrive without a valid
        // session bean.
        if ((sBean != null && sBean.getTargetName() != null && sBean.getEMConnection() != null) || 
            event.equalsIgnoreCase("") || event.equalsIgnoreCase(FO_EVENT_STANDBY))
        {
            // doLoad always re-initializes the cached bean so that the overview reflects the
            // current configuration.
            if (event.equalsIgnoreCase("doLoad"))
            {
                // make sure we always refresh the configuration
                reinitConfigBean(info);
                PageForward fw = checkNonBroker(info, sBean, request);
                if (fw != null)
                    return fw;
                
                StandbyUtil.mapHelpPage( request, overviewPage );
                return super.handleEvent(info);
            }
            return super.handleEvent(info);
        }
        else if (!(event.equalsIgnoreCase("setDGMode") ||  event.equalsIgnoreCase("removeDBTarget")))
        {
            // failed to initalize properly, try to re-initialize here 
            if (event.equalsIgnoreCase("doLoad"))
            {
                // With an invalid bean, the cache is cleared first and then rebuilt through
                // getBean.
                resetConfigBean(info);
                
                if (sBean == null)
                    sBean = (ConfigBean) getBean( info );

                PageForward fw = checkNonBroker(info, sBean, request);
                if (fw != null)
                    return fw;

                // bypass standard handling..
                return super.handleEvent( info );    
            }
            StandbyUtil.logger.error("DataguardController.handleEvent: invalid target or null connection for : " + event);
            // Any other event without a valid bean shows the session-timeout confirmation and
            // returns no forward.
            info.setFileName(confirmRedirect(info));
            return null;
        }
        else
            // bypass standard handling..
            return super.handleEvent(info);
    }

    /**
     * Forwards to the performance overview page when the configuration is not
     * managed by the Data Guard broker.
     * @param info       PageInfo    
     * @param sBean      ConfigBean
     * @param request HttpServletRequest incoming servlet request
     * @return the page forward, or null if the configuration is broker managed
     * */
    public PageForward checkNonBroker(PageInfo info, ConfigBean sBean, HttpServletRequest request)
    {
        // if this is a non-broker configuration just open perf overview page
        if (sBean != null && sBean.isNonBrokerConfig())
        {
            // setup detail page 
            setChartBean(info, "perfOverview");
            String dest = StandbyUtil.buildRedirectURL( request , "perfOverview");
            PageForward fw = new PageForward( dest, true);
            setPageForward( info, fw);
            return fw;
        }
        return null;
    }
    //--------------------------------------------------------------
    // Protected Methods
    //--------------------------------------------------------------
    /**
     * This method is called to handle events raised on the page
     * @param event The event to be handled.
     * @return The file to forward to.
     */
    protected String onEvent( String event,PageInfo info )
        throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest(); 
        HttpSession session = request.getSession( true );
        String pageName = request.getParameter("pageName");
        try 
        {
            if( event.equalsIgnoreCase( "editDatabase" ))
            {
                // block for creating standby DB cases
                if (isCreatingStandby(info))
                    return getDefaultPage(info);
            
                // handle selection...
                // pass true in here to handle case where LOV page is in progress and
                // editDatabase is hit... else, if the user hits the browser back button
                // instead of finish on the shuttle list, cached data will cause incorrect
                // apply operation....
                setSelectedDatabase( info, true );
                return StandbyUtil.mapHelpPage( request, editDatabasePage );
            }
            else if( event.equalsIgnoreCase( "editDBGeneral" ) ||
                     event.equalsIgnoreCase( "editDBStandby" ) ||
                     event.equalsIgnoreCase( "editDBCommon" ))
            {
                // this is selecting a tab on the property page, must call handleTab directly
                // rather than using base
                return handleTab(info, event);
            }
            else if( event.equalsIgnoreCase( "perfOverview" ) )
            {
                return setChartBean(info, event);
            }
            else if( event.equalsIgnoreCase( "logSummary" ) )
            {
                ConfigBean sBean = (ConfigBean) getBean( info );
                if (sBean != null)
                {
                    // force a refresh here
                    initConfigBean(sBean, info);
                    sBean.initLogSummary();
                }
                String refreshChoice = request.getParameter("refreshChoice");
                if (refreshChoice != null)
                    sBean.setRefreshChoice(refreshChoice);

                return StandbyUtil.mapHelpPage( request, logSummaryPage );
            }
            else if( event.equalsIgnoreCase( "confirmRemoveDatabase" ) )
            {
               return confirmRemoveDatabase(info);
            }
            else if( event.equalsIgnoreCase( "removeDatabase" ) )
            {
               return doRemoveDatabase(info);
            }
            else if( event.equalsIgnoreCase( "confirmRemoveConfig" ) )
            {
               return confirmRemoveConfig(info);
            }
            else if( event.equalsIgnoreCase( "removeConfig" ) )
            {
               return doRemoveConfig(info);
            }
            else if( event.equalsIgnoreCase( SO_EVENT ) )
            {
               return handleRoleChangeEvent(info, event);
            }
            else if( event.equalsIgnoreCase( FO_EVENT ) )
            {
               return handleRoleChangeEvent(info, event);

            }
            else if( event.equalsIgnoreCase( FO_EVENT_STANDBY ) )
            {
                // Failover from a standby arrives in a different target context, so the cached
                // bean for the old target is discarded first.
                resetConfigBean(info);
                return handleRoleChangeEvent(info, event);

            }
            else if( event.equalsIgnoreCase( "revert" ) )
                return handleRevert( info, pageName );
            else if( event.equalsIgnoreCase( "apply" ) )
                return handleApply(info, pageName);
            else if( event.equalsIgnoreCase( "skipTxn" ) )
                return handleSkipTxn(info, pageName);
            else if( event.equalsIgnoreCase( "reset" ) )
                return handleReset(info, pageName);
            else if( event.equalsIgnoreCase( "verify" ) ||
                     (event.equalsIgnoreCase("refresh") && pageName != null && pageName.equals("verifyPage")) || 
                     (event.equalsIgnoreCase("cancelProcess") && pageName != null && pageName.equals("verifyPage")) ||
                     event.equalsIgnoreCase("confirmVerify")     ||    
                     event.equalsIgnoreCase("cancelConfirmVerify") )         
            {
               // handle both SRL and dialog verify here
               return handleVerify(info, event);
            } 
            else if( event.equals("show") ||  event.equals("hide"))
            {   
                // add state management here for advanced options display
                return handleOptions(info, event, pageName);
            }
            else if( event.equalsIgnoreCase( "dgConnect" ))
            {
                // active connect event, display connect page and shutdown current processing..
                return displayConnectPage(info);
            }
            else if( event.equalsIgnoreCase( "startTest" ) ||
                     event.equalsIgnoreCase( "pauseTest" ) ||
                              event.equalsIgnoreCase( "resetTest" ) || 
                              event.equalsIgnoreCase( "stopTest" ))
            {
                // Role must be SYSDBA for the tests
               StandbyUtil.checkSysdbaRole(getEMConnection( info ), m_DGBundle);
                
               // get a handle to activate the tests               
               return runTest(info, event);
            }
            else if (event.equalsIgnoreCase("applyConnect"))
            {
                // handle normal connect
                boolean dbLogin = true;
                // A switchover state bean marks the connect as non-database-login. That changes
                // the final destination chosen by the login handler.
                StateBean sBean = ((ConfigBean) getBean( info )).getStateBean();
                // forge to create correct final destination
                if (sBean != null && sBean instanceof SwitchoverBean)
                    dbLogin = false;
                handleDBLoginConnect(info, dbLogin);
                return "";
            }
            else if (event.equalsIgnoreCase( "skipConnect" ))
            {  
                Hashtable error = handleDBLoginSkip(info);
                if (error != null && !error.isEmpty())
                {
                    request.setAttribute("errors",error);
                    return displayConnectPage(info);
                }
                else    
                    return "";
            }
            else if (event.equalsIgnoreCase( "applyCreds" ))
            {
                // handle host credentials operations
                handleHostCredentials(info);
                return StandbyUtil.mapHelpPage( request, dgConnectPage, event);
            }
            else if (event.equalsIgnoreCase( "cancelConnect" ))
            {
                sofoCleanup(info);
                return handleCompletedEvent(info);
            }
            else if (event.equalsIgnoreCase( "doSwitchover" ) ||
                     event.equalsIgnoreCase( "doFailover" )) 
            {
                // if the DGMode modes get changed, make sure to apply them
                StandbyUtil.setStaticRegMode(info);

                // handle case where we got to here without setting stateBean.
                RoleChangeBean roleBean = null;
                ConfigBean cBean = (ConfigBean) getBean( info );
                if (cBean != null)
                    roleBean = (RoleChangeBean) cBean.getStateBean();

                if (roleBean == null)
                {
                    if (StandbyUtil.logger.isInfoEnabled())
                        StandbyUtil.logger.info("DataguardController.onEvent: null config bean.. Need refresh..");
                    return getDefaultPage(info);
                }

                // if processing is not in progress let's start it up..
                if (!roleBean.inProgress())
                {
                    roleBean.processRequestParams(info);
                    // get connections
                    roleBean.setHostCredMgr(((ConfigBean) getBean( info )).getHostCredMgr());
                    roleBean.setDBCredMgr(((ConfigBean) getBean( info )).getDBCredMgr());   
                    roleBean.setConnMgr(((ConfigBean) getBean( info )).getConnMgr());
                    // set inProgress before starting Thread
                    roleBean.setInProgress(true);
                    roleBean.reConnectThruApplyInst();
                    // fire off precheck to launch switchover process.. 
                    // from thread loop
                    roleBean.startProcessing();
                }
                else
                {
                    if (StandbyUtil.logger.isInfoEnabled())
                        StandbyUtil.logger.info("Refresh: handling browser refresh..");
                }
                roleBean.setPageInfo(info);
                request.setAttribute("processBean", roleBean);
                return StandbyUtil.mapHelpPage( request, processingPage, roleBean.getPageName() );
            }
            else if (event.equalsIgnoreCase( "cancelSwitchover" ) ||
                     event.equalsIgnoreCase( "cancelFailover" ))
            {   
                sofoCleanup(info);
                return handleCompletedEvent(info);
            }
            else if( event.equalsIgnoreCase( "redirectFailover" ) )
            {
                return handleFailoverRedirect(info);
            }
            // added to allow performing a refresh without re-running processing
            else if( event.equalsIgnoreCase("refresh") && pageName != null &&
                     ((pageName.equals(SWITCHOVER_PROC_PAGE)) || 
                      (pageName.equals(FAILOVER_PROC_PAGE))   || 
                      (pageName.equals(REINSTATE_PROC_PAGE))))
            {   
                ConfigBean sBean = (ConfigBean)getBean(info);
                StateBean bean = sBean.getStateBean();
                request.setAttribute("processBean", bean);
                bean.setPageInfo(info);
                // Errors end processing. They are cached for the overview and the client is sent
                // to the redirect page instead of back to processing.
                Hashtable error = bean.checkForErrors();
                if (error != null && !error.isEmpty())
                {
                    setCachedObject(info, "DGCreateError", error);
                    String errString = "";
                    if (error.get("mainText") != null)
                        errString = (String)error.get("mainText");
                    StandbyUtil.logger.error("Data Guard: found errors during role change: " + errString);
                    request.setAttribute("redirectDest", dgRedirectPage);
                    return redirectPage;
                }
                else
                {
                    // if processing is done, redirect to the overview
                    if (bean.processingDone())
                    {
                        // succeeded, refresh the session connection
                        refreshSession(bean.getSession(), sBean, info);
                        request.setAttribute("redirectDest", dgRedirectPage);
                        return redirectPage;
                    }
                    else 
                        return StandbyUtil.mapHelpPage( request, processingPage, pageName );
                }
            }

            else if (event.equals("RefreshDone"))
            {   
                // current role change is done... process completion message from config bean
                ConfigBean sBean = (ConfigBean)getBean(info);
                StateBean bean = sBean.getStateBean();
                if (bean != null)
                {
                    Hashtable error = bean.checkForErrors();
                    if (error != null && !error.isEmpty())
                        setCachedObject(info, "DGCreateError", error);
                    else
                    {
                        if (StandbyUtil.logger.isInfoEnabled())
                            StandbyUtil.logger.info("RefreshDone: setting completion msg : " + 
                                bean.getCompletionMsg());
                        setCachedObject(info, "DGCreateCancel", bean.getCompletionMsg());
                    }
                }
                sofoCleanup(info);
                // The next overview load can use the faster refresh path after a role change
                // completes.
                sBean.fastRefresh = true;
                if (StandbyUtil.logger.isInfoEnabled())
                    StandbyUtil.logger.info("RefreshDone: forwarding to DG overview page");
                return handleCompletedEvent(info);
            }
            else if (event.equalsIgnoreCase( "editOK" ) ||  
                     event.equalsIgnoreCase( "editConfig" )||
                     event.equalsIgnoreCase( "editConfirmUpgrade" ) ||
                     event.equalsIgnoreCase( "editUpgrade" ) ||
                     event.equalsIgnoreCase( "editDowngrade" ) ||
                     (event.equalsIgnoreCase("refresh") && pageName != null &&
                      ((pageName.equals(EDIT_PROT_PROC_PAGE)) || 
                       (pageName.equals(EDIT_AFO_PROC_PAGE))))   || 
                     event.equals("EditProtDone") || 
                     event.equalsIgnoreCase("editObserver") ||
                     event.equalsIgnoreCase("cancelObserver") ||
                     event.equalsIgnoreCase("setObserver")    ||
                     event.equalsIgnoreCase("changeAFOMode")  ||
                     event.equalsIgnoreCase("editAfoMode")    ||
                     event.equalsIgnoreCase("editAfoModeBack")||
                     event.equalsIgnoreCase("editProtMode"))
            {   
                StandbyUtil.setStaticRegMode(info);
                return handleEditProt(info, event);
            }
            else if (event.equalsIgnoreCase(AFO_FORCE_DISABLE))
            {
                return handleAfoForceDisable(info, event);
            }
            else if (event.equalsIgnoreCase("removeLsbySkipEntry") ||
                     event.equalsIgnoreCase("confirmAddLsbySkipEntry") ||
                     event.equalsIgnoreCase("cancelAddLsbySkipEntry")||
                     event.equalsIgnoreCase("addLsbySkipEntry") ||
                     event.equalsIgnoreCase("addLsbySkipEntry"))
            {  
                return handleAddRemoveLsbySkipEntry(info, pageName, event);
            }
            else if (event.equalsIgnoreCase("dgRedirect"))
            {
                // check error messages for already added..
                String dest = handleHostDBRedirect(info);
                // Only the not-discovered confirm page is rendered in place. Any other destination
                // is a URL and is reached by redirect.
                if (dest.equals(confirmPage))
                    return StandbyUtil.mapHelpPage( request, dest );
                setPageForward( info, new PageForward( dest , true));
                return "";        
            }
            else if (event.equalsIgnoreCase("switchLog"))
            {   
                StandbyUtil.checkSysdbaRole(getEMConnection( info ), m_DGBundle);
                   
                switchLog(info);
                // let's refresh this page as it may show progress
                resetConfigBean(info);
                return getDefaultPage(info);
            }
            else if( event.equalsIgnoreCase( "setDGMode" ) )
            {   
                // check that this a SYSDBA connect
               StandbyUtil.checkSysdbaRole(getEMConnection( info ), m_DGBundle);
               
                // generic method for toggling arbitrary options,
                // e.g. switching in and out of internal RAC config mode
               String mode = request.getParameter("mode");
                if (mode != null)
                {
                    // The "dgRedirect" mode only triggers a client redirect and never toggles a
                    // flag.
                    if (mode.equals("dgRedirect"))
                    {
                        // need to use client-side redirect to pick up cluster
                        // configuration detection
                        request.setAttribute("redirectDest", dgRedirectPage );
                        return redirectPage;
                    }
                    
                    // Each mode is a boolean toggle: the current value is read and its inverse is
                    // stored.
                    boolean curMode = StandbyUtil.getDGMode(mode);
                    if (StandbyUtil.logger.isInfoEnabled())
                        StandbyUtil.logger.info("DataguardController:onEvent() setting " + 
                        mode + " " + !curMode); 
                    StandbyUtil.setDGMode(mode, !curMode);
                    if (mode.equals("RAC"))
                    {
                        ConfigBean sBean = (ConfigBean) getBean( info );
                        if (sBean != null)
                            sBean.setRACMode(!curMode);
                    }
                    // hook to let people test adding an external database
                    // without affecting shipping mode of product
                    if (mode.equals("9iCreate"))
                    {
                        ConfigBean sBean = (ConfigBean) getBean( info );
                        if (sBean != null)
                            sBean.testAddDB();
                    }     
                }
                // let's refresh this page as it may change behavior
                resetConfigBean(info);
                StandbyUtil.dumpDGModes();
                return getDefaultPage(info);
            }
            else if (event.equalsIgnoreCase("removeDBTarget"))
            {
               // check that this a SYSDBA connect
               StandbyUtil.checkSysdbaRole(getEMConnection( info ), m_DGBundle);
               // removes the named database target from the discovered target list
               String dbName = request.getParameter("dbName");
               try 
               {
                    StandbyTargetService.removeTarget(StandbyUtil.getRepConnection(info), dbName, "oracle_database");
                    if (StandbyUtil.logger.isInfoEnabled())
                        StandbyUtil.logger.info("DataguardController:onEvent() " +
                                                "successfully removed target " + dbName);
               }
               catch (Exception e)
               {
                    StandbyUtil.logger.error("DataguardController:onEvent() cannot " +
                                             "remove target "+ dbName);
               }
            }
            else if( event.equals( "lovFilter" ) )
                return onLOVFilter( info );                
            else if( event.equals( "lovSelect" ) )
                return onLOVSelect( info );
            else if( event.equals( "lovUpdate" ) )
                return onLOVUpdate( info );
        }
        catch (ConnectException ce)
        {
            // stash any error values in case they need to be retrieved later
            StandbyUtil.processException(info, ce, m_DGBundle); 
            // let's redirect to the startup page to let them reconnect here
            return displayConnectPage(info);
        }
        catch (VxxStandbyException se)
        {
            // stash any error values in case they need to be retrieved later
            StandbyUtil.processException(info, se, m_DGBundle); 

            // tear-down and finish
            sofoCleanup(info);
            return getDefaultPage(info);
        } 
        catch (SQLException ge)
        {
            // stash any error values in case they need to be retrieved later
            StandbyUtil.processException(info, ge, m_DGBundle); 
            // tear-down state and finish
            sofoCleanup(info);
            return getDefaultPage(info);
        } 
        catch (Throwable t)
        {
            // Unexpected failures are shown as an internal error, and the full stack trace is
            // logged. Messages naming NullPointerException are hidden from the user.
            String errStr = t.getMessage();
            if (errStr == null)
                errStr = t.toString();

            if (errStr.indexOf("java.lang.NullPointerException") != -1)
                errStr = " : ";
            else
                errStr = " (" + errStr + ") : ";

            String errorText = m_DGBundle.getString("INTERNAL_ERROR") + errStr + 
                        m_DGBundle.getString("INTERNAL_ERROR_DETAILS");

            Hashtable newError = new Hashtable();  
            newError.put("mainText", errorText);
            request.setAttribute("errors", newError);
            StringWriter writer = new StringWriter (1000);
            t.printStackTrace (new PrintWriter (writer));
            StandbyUtil.logger.error(writer.toString ());
        }  
        // A null page name means a pushed refresh or doLoad. The bean is reset and the client
        // redirects to the overview. Otherwise null is returned and the base class decides the
        // page.
        if (pageName == null)
        { 
            // pageName == null indicates refresh, doLoad events from event push... 
            resetConfigBean(info);
            return handleCompletedEvent(info);  
        } 
        else
            return null;
    }

    
    private void  reinitConfigBean(PageInfo info)
    {
        ConfigBean sBean = (ConfigBean) getBean( info );
        if (sBean != null)
        { 
            initConfigBean(sBean, info);      
        }
    }
            
    public void refreshSession(EMConnection conn, ConfigBean confBean, PageInfo pInfo)
    {
        DBInfo primary = confBean.getContextDBInfo();
        if (primary == null)
        {
            if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("DataguardController:refreshSession() cannot determine " +
                                        "target");
            return;
        }
        String targetName = primary.getName();
        String targetType = primary.getTargetType();
        HttpServletRequest request = pInfo.getServletRequest();
        HttpSession session = request.getSession(true); 

        // stash the session in the servlet session context
        session.setAttribute(EMCONNECTION_ATTR+targetName+targetType, conn);
        confBean.setEMConnection(conn); 
        // The connection manager's entry is replaced only when one already exists for this target;
        // no new entry is added.
        if (confBean.getConnMgr().getConnection(targetName) != null)
            confBean.getConnMgr().addConnection(targetName, conn);
        return;
    }  

    /**
     * This method cleans-up state for role change... needed in case user backs out of 
     * CreateConfig page after failing, etc.
     * @param info       PageInfo
     * */
    private void sofoCleanup(PageInfo info)
    {
        if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("DataguardController:sofoCleanup()");
        ((ConfigBean) getBean( info )).setConnBean(null);
        ((ConfigBean) getBean( info )).setReferer(null);
        ((ConfigBean) getBean( info )).setStateBean(null);
        ((ConfigBean) getBean( info )).setDGBundle(m_DGBundle);
    }

    /**
     * This method routes to correct version-specific chart bean
     * @param info       PageInfo
     * @param page       Page to forward to  
     * */
    private String setChartBean(PageInfo info, String page)
    {
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession( true );

        ConfigBean sBean = (ConfigBean) getBean(info);

        if (sBean == null)
            return "";
        ChartBean cBean = sBean.getChartBean();
        // The chart bean is created once and kept on the ConfigBean. Version 10.2 configurations
        // use metric charts, and others use broker charts.
        if ( cBean == null)
        {  
            // use distinct chart beans per version
            if (sBean.getIs102())
                cBean = new ChartMetrics((ConfigBean) getBean(info));
            else
                cBean = new ChartBroker((ConfigBean) getBean(info));

            cBean.setEMConnection( getEMConnection( info ) );
            sBean.setChartBean(cBean);
        }
        
        initBundle(request);
        cBean.setDGBundle(m_DGBundle);
        cBean.setPageInfo(info);
        request.setAttribute("chartBean", cBean);
        cBean.initialize();

        if (sBean.getIs102())
            return StandbyUtil.mapHelpPage( request, perfOverviewR2);
        else
            return StandbyUtil.mapHelpPage( request, perfOverview);
    }
    
    /**
     * This method gets selected database
     */
    private String getDBName(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        String paramSelected = req.getParameter( "dbList:selected" );
        if( paramSelected != null )
        {
            // The selected index refers to a row of the database list. Column 0 holds the database
            // name. A non-numeric value throws NumberFormatException.
            int iSelected = Integer.parseInt( paramSelected );
            return (String) getDatabaseList(info).getDataAt( iSelected, 0);
        }
        return null;
    }

    
    /**
     * This method sets the selected database on the request
     */
    private void setSelectedDatabase( PageInfo info, boolean setPropValues )
    {
        String dbName = null;
        HttpServletRequest request = info.getServletRequest();
        dbName = request.getParameter("dbName");
        // An explicit dbName parameter wins over the table selection. If neither is given, the
        // bean's current database is kept.
        if (dbName == null || dbName.equals(""))
            dbName = getDBName(info);    
        
        if (dbName != null && StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("Dataguard:selected = " + dbName);

       ConfigBean sBean = (ConfigBean) getBean(info);
       if (sBean != null)
       {   
            DBInfo dbBean = null;
            if (dbName == null)
            {
                // possibility to hit here with a null ConfigInfo
                if (sBean.getConfig() == null)
                    return;
                dbName = sBean.getDBName();
            }
            sBean.setDBName(dbName);
            dbBean = sBean.getCurrentDB();
            if (dbBean == null)
            {
                StandbyUtil.logger.error("DataguardController.setSelectedDatabase: no dbBean..");
                return;
            }
            
            // don't attempt retrieval of props if creating standby as they will be
            // null until db is up
            try 
            {
                // With false, property values already entered in the bean are kept, which tab
                // switching and option toggles rely on.
                if (setPropValues)
                {
                    dbBean.initProperties();
                    dbBean.getDBTargetInfo(info);
                    dbBean.setDatabaseUp(info);
                }
            }
            catch (VxxStandbyException e)
            {
                StandbyUtil.handleError(info,e, m_DGBundle);
            } 
            request.setAttribute( "dbBean", dbBean ); 
            request.setAttribute("detailsImage", StandbyUtil.getImagePath( info, "images/infoicon_active.gif" ));
       }
    }

    /**
     * blows away cached configBean
     */
    protected void resetConfigBean(PageInfo info)
    {
        String targetName = getTargetName( info );
        // When no target name can be resolved, the cached bean is kept.
        if (targetName != null)
            removeCachedObject( info, "configBean");
    }

    
    /**
     * Prompts for removal of all databases in config
     * @param info PageInfo
     */
    private String confirmRemoveConfig(PageInfo info) throws VxxStandbyException
    {
        HttpServletRequest request = info.getServletRequest();

        // Removal requires a SYSDBA session. Otherwise the VxxStandbyException is shown on the
        // overview by onEvent.
        if (!getEMConnection( info ).getConnectingRole().equalsIgnoreCase("SYSDBA"))
            throw new VxxStandbyException(m_DGBundle.getString("SYSDBA_REQUIRED_ERROR"));
        ConfigBean sBean = (ConfigBean)getBean(info);
        
        if (sBean == null)
        {
            return getDefaultPage( info );
        }
        request.setAttribute( "removeHeader", m_DGBundle.getString("REMOVE_CONFIG_HEADER"));
        request.setAttribute( "removeConfirm", m_DGBundle.getString("REMOVE_CONFIG_CONFIRM"));
        request.setAttribute( "removeInfo", m_DGBundle.getString("REMOVE_CONFIG_TIP"));
        request.setAttribute( "removeCheck", m_DGBundle.getString("REMOVE_CONFIG_CHECK"));
        request.setAttribute( "okEvent", "removeConfig" );
        request.setAttribute( "cancelEvent", "doLoad" );
        return StandbyUtil.mapHelpPage( request, confirmRemovePage, "removeConfig" );
    }

    /**
     * Removes all db in config and returns the main page; also clears the
     * Data Guard metrics and dynamic properties of the removed targets.
     * @param info     PageInfo
     */    
    private String doRemoveConfig( PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        ConfigBean sBean = (ConfigBean)getBean(info);
        if (sBean == null)
            return getDefaultPage(info);       
        // guard against double invoke
        if (!sBean.isInitialized())
        {
            StandbyUtil.logger.error("DataguardController.doRemoveConfig: attempting to remove an unitialized Config..");
            return getDefaultPage( info );
        }
        // By default only repository data is edited. With removeDest=true, removeConfig and
        // removeDatabase get false.
        boolean editRepOnly = true;
        String editParam = request.getParameter("removeDest");
        if (editParam != null && editParam.equalsIgnoreCase("true"))
            editRepOnly = false;

        // remove configuration
        if (sBean.removeConfig(editRepOnly))
        {
            Hashtable confirm = new Hashtable();
            confirm.put("mainText", m_DGBundle.getString("REMOVE_CONFIG_DONE"));
            setCachedObject(info, CONFIRMATION, confirm); 
        }
        // cleanup of repository values

        Vector dbList = sBean.getDBs();
        DBInfo dbBean = null;
        for (int i = 0; i < dbList.size(); i++)
        {
            dbBean = (DBInfo) dbList.elementAt(i);
            try 
            {
                StandbyTargetInfo target = dbBean.getDBTargetInfo(info);
                if (target != null)
                {
                    // let's wipe out the dynamic properties
                    StandbyTargetService.clearMetrics(info.getServletContext(), info.getServletRequest(),
                            target.targetName, target.targetType, true, m_DGBundle.getString("REMOVE_CONFIG"), m_DGBundle);
                    StandbyTargetService.updateDynamicProperties(info.getServletContext(), info.getServletRequest(), 
                                target.targetName, target.targetType, m_DGBundle);
                }
            }
            catch (SQLException se)
            {
                StandbyUtil.logger.error("DataguardController.doRemoveConfig: DG status reset failed: " + se.getMessage());
            }
            catch (VxxStandbyException xe)
            {
                StandbyUtil.logger.error("DataguardController.doRemoveConfig: DG status reset failed: " + xe.getMessage());
            }
        }

        resetConfigBean(info);
        return handleCompletedEvent(info);
    }

    
    /**
     * Prompts for removal of a specific created registered database
     * @param info PageInfo
     */
    private String confirmRemoveDatabase( PageInfo info) throws VxxStandbyException
    {
        HttpServletRequest request = info.getServletRequest();

        if (!getEMConnection( info ).getConnectingRole().equalsIgnoreCase("SYSDBA"))
            throw new VxxStandbyException(m_DGBundle.getString("SYSDBA_REQUIRED_ERROR"));

        ConfigBean sBean = (ConfigBean)getBean(info);
        if (sBean == null)
            return getDefaultPage( info );
        // enforce primary db only removal
        if (!StandbyUtil.isConnectedToPrimary(sBean))
             throw new VxxStandbyException(m_DGBundle.getString("MUST_BE_PRIMARY"));
         
        String dbName = request.getParameter("dbName");
        if (dbName == null || dbName.equals(""))
            dbName = getDBName(info);
        
        // set db name here to support incremental remote repository refresh 
        sBean.setDBName(dbName);

        request.setAttribute( "removeHeader", m_DGBundle.getString("REMOVE_DB_HEADER"));
        request.setAttribute( "removeConfirm", StandbyUtil.getMessage( "REMOVE_DB_CONFIRM", new Object[]{dbName}, m_DGBundle));
        request.setAttribute( "removeInfo", m_DGBundle.getString("REMOVE_DB_TIP"));
        request.setAttribute( "removeCheck", m_DGBundle.getString("REMOVE_DB_CHECK"));
        request.setAttribute( "okEvent", "removeDatabase");
        request.setAttribute( "cancelEvent", "doLoad");
        return StandbyUtil.mapHelpPage( request, confirmRemovePage );
    }

    
    /**
     * Removes the selected database and returns the main page
     * @param info PageInfo
     */    
    private String doRemoveDatabase( PageInfo info)
    {
 
        HttpServletRequest request = info.getServletRequest();
        ConfigBean sBean = (ConfigBean)getBean(info);
        if (sBean == null)
            return getDefaultPage(info);
        DBInfo dbBean = sBean.getCurrentDB();
        if (dbBean == null)
            return getDefaultPage(info);
       
        // check for destinations only removal
        boolean editRepOnly = true;
        String editParam = request.getParameter("removeDest");
        if (editParam != null && editParam.equalsIgnoreCase("true"))
            editRepOnly = false;

        // remove
        if (sBean.removeDatabase(dbBean, editRepOnly))
        {        
            Hashtable confirm = new Hashtable();
            confirm.put("mainText", StandbyUtil.getMessage("REMOVE_DB_DONE", new Object[]{dbBean.getName()}, m_DGBundle));
            setCachedObject(info, CONFIRMATION, confirm); 
        }

        try 
        {
            StandbyTargetInfo target = dbBean.getDBTargetInfo(info);
            if (target != null)
            {
                StandbyTargetService.updateDynamicProperties(info.getServletContext(), info.getServletRequest(),
                            target.targetName, target.targetType, m_DGBundle);
            }
        }
        catch (SQLException se)
        {
            StandbyUtil.logger.error("DataguardController.doRemoveDatabase: DG status reset failed: " + se.getMessage());
        }
        catch (VxxStandbyException xe)
        {
            StandbyUtil.logger.error("DataguardController.doRemoveDatabase: DG status reset failed: " + xe.getMessage());
        }
        resetConfigBean(info);
        return handleCompletedEvent(info);
    }
    
    /** 
     * Switch the log file.
     * @param info PageInfo
     */
    private void switchLog(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        Hashtable info_hash = new Hashtable();
        initBundle(request);
        info_hash.put("titleText", m_DGBundle.getString("SWITCH_LOG_FILE"));
        try
        {

            // A failure is shown as the exception message in the info box rather than thrown.
            PreparedStatement PreStmt = getEMConnection( info ).prepareStatement("alter system switch logfile");                                   
        		
            PreStmt.executeUpdate();                    
            info_hash.put("mainText", m_DGBundle.getString("SUCCESS"));
        }
        catch(Exception e)
        {
            info_hash.put("mainText", e.getMessage());
        }
        request.setAttribute("info", info_hash );            
      
  
    }
    
    /**
     * Returns the databases
     * properties.
     */
    protected DBList getDatabaseList(PageInfo info)
    {
        ConfigBean sBean = (ConfigBean) getBean(info);
        // This throws NullPointerException if no bean can be built, for example when there is no
        // target name.
        return sBean.getDBList();
    }
    
    /**
     * This method retrieve's the currently selected DBInfo object
     * @param info The console PageInfo for the current page.
     */
    private DBInfo getDBBean(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        ConfigBean sBean = (ConfigBean) getBean( info );
       
        DBInfo dbBean = null;
        if (sBean != null)
            dbBean = sBean.getCurrentDB();
        return dbBean;  
    }

    /**
     * Reverts the property changes.
     */
    protected String handleRevert( PageInfo info, String pageName )
                                throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        
        setSelectedDatabase(info, true );
        
        return StandbyUtil.mapHelpPage( request, pageName );
    }

    /**
     * Save the properties.
     */
    protected String handleApply( PageInfo info, String pageName )
                                   throws ServletException, IOException, VxxStandbyException
    {
        HttpServletRequest request = info.getServletRequest();
        DBInfo dbBean = getDBBean(info);
        if (dbBean == null)
            return "";
        // make sure we have values for all fields in set
        dbBean.addProps(info);        
       StandbyUtil.checkSysdbaRole(getEMConnection( info ), m_DGBundle);
        dbBean.handleApply(info);
        setSelectedDatabase(info, true);    
        return StandbyUtil.mapHelpPage(request, pageName);
    }    
 
    /**
     * Skips the failed logical standby transaction.
     */
    protected String handleSkipTxn( PageInfo info, String pageName )
                                throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
 
        DBInfo dbBean = getDBBean(info);
        if (dbBean == null)
            return "";      
        LsbySkipTxn skipBean = dbBean.getSkipTxn();
        if (skipBean != null && skipBean.getShowFailedTxn())
            skipBean.skipTransaction();

        setSelectedDatabase(info, true);
        return StandbyUtil.mapHelpPage(request, pageName);
    }
    
    /**
     * Reset the properties.
     */
    protected String handleReset( PageInfo info, String pageName )
                        throws ServletException, IOException, SQLException, VxxStandbyException
    {
        HttpServletRequest request = info.getServletRequest();
        DBInfo dbBean = getDBBean(info);
        if (dbBean == null)
            return "";
        // Version 10.2 error 16661 leads to the reinstate flow instead of a property reset.
        if (dbBean.is102() && dbBean.getErrorNum().equals("16661"))
        {
            ConfigBean cBean = (ConfigBean)getBean(info);
            ReinstateBean rBean = new ReinstateBean(m_DGBundle, info, cBean, getEMConnection( info ), dbBean);
            cBean.setStateBean(rBean);
            request.setAttribute("processBean", rBean);
            return rBean.handleEvent(info);
        }

        // handle observer errors for 10g
        boolean emptyObserver = false;
        // Errors 16819 and 16820, either on the database or in column 4 of any status report row,
        // lead to observer setup instead of a plain reset.
        if (dbBean.is102() && (dbBean.getErrorNum().equals("16819") ||
            dbBean.getErrorNum().equals("16820")))
            emptyObserver = true;

        StatusReport statusRpt = null;
        if (dbBean.is102() && emptyObserver == false && 
           (statusRpt = dbBean.getStatusReport()) != null)
        {
            for (int i = 0; i < statusRpt.getRowCount(); i++)
            {
                String message = (String)statusRpt.getDataAt(i, 4);
                if (message.indexOf("16819") != -1 || message.indexOf("16820") != -1)
                    {
                        emptyObserver = true;
                } 
            }
        }
        if (emptyObserver)
        {
            ConfigBean cBean = (ConfigBean)getBean(info);
            EditAfoBean eBean = new EditAfoBean(m_DGBundle, info, cBean, getEMConnection( info ));
            cBean.setEditProtBean(eBean);
            // stash the properties
            // guaranteed status to be show
            eBean.setAfoMode("ENABLED");
            // set flag to indicate we came here from reset..
            eBean.setResetObserver(true);
            return StandbyUtil.mapHelpPage(request, afoObserverPage );
        }
        else
        {
            dbBean.reset(info);
            setSelectedDatabase(info, true);
            // return to the main properties page
            return StandbyUtil.mapHelpPage( request, editDatabasePage );
        }
    }

    /**
     * Handle force disable operation
     * @param info PageInfo
     * @param event force disable event from data guard home page
     */
   protected String handleAfoForceDisable( PageInfo info, String event) 
                        throws SQLException, VxxStandbyException
   {
        ConfigBean cBean = (ConfigBean)getBean(info);
        EditAfoBean eBean = new EditAfoBean(m_DGBundle, info, cBean, getEMConnection( info ));
        // set some flags to make sure change is made 
        eBean.setStopObserver(true);
        eBean.setAfoMode("FORCE_DISABLED");
        eBean.editDowngrade(info);
        return handleCompletedEvent(info);
    }

    /**
     * Handle edit observer operations 
     * @param info PageInfo
     * @param event edit Observer event 
     */
   protected String handleEditProt( PageInfo info, String event) 
                        throws ServletException, IOException, VxxStandbyException, SQLException
  {
        HttpServletRequest request = info.getServletRequest();
        ConfigBean sBean = (ConfigBean)getBean(info);
        EditProtBean eBean = sBean.getEditProtBean();
        // On cancelObserver the form is not applied to the bean. Otherwise submitted values are
        // set before the event runs, and conversion errors abort it.
        if (eBean != null && !event.equals("cancelObserver"))
        {
            // handle properties before processing event
            // need to always set state here to support create.
            eBean.setPageInfo(info);
            Hashtable error = new Hashtable();
            BeanUtils.setPropertiesFromRequest(eBean, request, error);
            if (error != null && !error.isEmpty())
                throw new VxxStandbyException(error);
        }

        if (event.equalsIgnoreCase("refresh"))
        {
            // The refresh path assumes an edit bean already exists; a null bean throws
            // NullPointerException.
            request.setAttribute("processBean", eBean);
            Hashtable error = eBean.checkForErrors();
            if (error != null && !error.isEmpty())
            {
                request.setAttribute("errors", error);
                String errString = "";
                if (error.get("mainText") != null)
                    errString = (String)error.get("mainText");
                StandbyUtil.logger.error("PM Refresh: found errors during protmode: " + errString);
                request.setAttribute("editProtProcess", "true");
                request.setAttribute("redirectDest", dgRedirectPage);
                return StandbyUtil.mapHelpPage( request, redirectPage );
            }
            else
            {
                // if processing is done, redirect to the overview
                if (eBean.processingDone())
                {
                    // force a session refresh here
                    reconnect(info, request.getSession(true), false);
                    request.setAttribute("redirectDest", dgRedirectPage);
                    request.setAttribute("editProtProcess", "true");
                    return StandbyUtil.mapHelpPage( request, redirectPage );
                }
                else 
                    return StandbyUtil.mapHelpPage( request, processingPage, eBean.getPageName() );
            }
        }

        else if (event.equals("EditProtDone"))
        {   
            Hashtable error = eBean.checkForErrors();
            if (error != null && !error.isEmpty())
            {
                setCachedObject(info, "DGCreateError", error);            
            }
            else
            {
                if (StandbyUtil.logger.isInfoEnabled())
                    StandbyUtil.logger.info("EditProtDone: setting completion msg : " + 
                                            eBean.getCompletionMsg());
                setCachedObject(info, "DGCreateCancel", eBean.getCompletionMsg());
            }
    
            // cleanup here
            resetConfigBean(info);
            if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("EditProtDone: forwarding to DG overview page");
            return handleCompletedEvent(info);
        }
        else if (event.equalsIgnoreCase("editProtMode"))
        {
            // force reset of modes to support LOV
            sBean.getConfig().setLogXptModeList(null);
            sBean.setEditProtBean(new EditProtBean(m_DGBundle, info, sBean, getEMConnection( info )));
            return StandbyUtil.mapHelpPage( request, editProtModePage );
        }
        else if (event.equalsIgnoreCase("editAfoMode"))
        {
            // force reset of modes to support LOV
            sBean.getConfig().setLogXptModeList(null);
            eBean = new EditAfoBean(m_DGBundle, info, sBean, getEMConnection( info ));
            sBean.setEditProtBean(eBean);
            // If AFO is not enabled, control falls through and the new bean handles editAfoMode
            // itself.
            if (((EditAfoBean)eBean).getIsAfoEnabled())
                return StandbyUtil.mapHelpPage( request, editAfoModePage );
        }
        else if (event.equalsIgnoreCase("editAfoModeBack"))
        {
            return StandbyUtil.mapHelpPage( request, editAfoModePage );
        }
        String stateOp = eBean.handleEvent(info, event);

        // A downgrade that returns to the overview changes the configuration. The connection is
        // refreshed and the bean re-initialized before redirecting.
        if (event.equalsIgnoreCase("editDowngrade") && stateOp.equals(DataguardController.overviewPage))
        {
            // cleanup here
            reconnect(info, request.getSession(true), false);
            reinitConfigBean(info);
            return handleCompletedEvent(info);
        }

        return StandbyUtil.mapHelpPage( request, stateOp, eBean.getPageName() );
  }

    /**
     * Refreshes the session connection, retrying once through the configuration's
     * own connection if the refresh fails.
     * @param info PageInfo
     * @param session current session
     * @param retry unused
     * @return always true
     */
    private boolean reconnect( PageInfo info, HttpSession session, boolean retry )
    {
        ConfigBean sBean = (ConfigBean)getBean(info);
        EMConnection conn = getEMConnection( info );
        try
        {
            // On failure, the configuration's own connection is tried once. If that also fails,
            // the error is shown and the bean's connection is cleared. refreshSession still runs
            // either way.
            conn.refresh();
            if (conn != null)
                StandbyUtil.waitForDR(conn);
        }
        catch (SQLException se)
        {
            StandbyUtil.logger.error("DataguardController.reconnect: SQLException: " + se.getMessage());
            try
            {
                if (StandbyUtil.logger.isInfoEnabled())
                    StandbyUtil.logger.info("DataguardController.reconnect attempting one more reconnect..");
                StandbyUtil.logger.error("DataguardController.reconnect: SQLException: " + se.getMessage());
                conn = (EMConnection)sBean.getConfigImpl().getConnection();
                conn.refresh();
            }
            catch (SQLException reconnectError)
            {
                StandbyUtil.logger.error("DataguardController.reconnect1: SQLException: " + reconnectError.getMessage());
                StandbyUtil.handleError(info, reconnectError, m_DGBundle);
                setCachedObject(info, EMCONNECTION_ATTR, conn);
                sBean.setEMConnection(null);
            }
        }
        refreshSession(conn, sBean, info);
        return true;
    }

    /**
     * Handles configuration verification and its confirm/cancel steps
     * @param info PageInfo
     * @param event verify event
     */
    protected String handleVerify( PageInfo info, String event )
                        throws ServletException, IOException, VxxStandbyException, SQLException
    {
        HttpServletRequest request = info.getServletRequest();
        ConfigBean sBean = (ConfigBean)getBean(info);
        VerifyBean vBean = sBean.getVerifyBean();
        if (vBean != null)
            vBean.setPageInfo(info);
        else if (!event.startsWith("verify"))
        {
            if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("DataguardController.handleVerify: null verifyBean.");
            return getDefaultPage(info);
        }

        if (event.equalsIgnoreCase("refresh"))
        {
            if (!vBean.processingCancelled())
            {
                request.setAttribute("processBean", vBean);
                if (vBean.processingDone())
                {
                    if (StandbyUtil.logger.isInfoEnabled())
                        StandbyUtil.logger.info("DataguardController.handleVerify: verify Completed.");
                    request.setAttribute("processBean", vBean);
                    return StandbyUtil.mapHelpPage( request, confirmVerifyPage );
                }
                return StandbyUtil.mapHelpPage( request, processingPage, vBean.getPageName() );
            }
            // processing was cancelled, treat as a cancel
            event = "cancelProcess";
        }
        if (event.equalsIgnoreCase("cancelProcess"))
        {
            vBean.cancelProcessing();
            setCachedObject(info, "DGCreateCancel", m_DGBundle.getString("PROCESSING_CANCELLED"));
            reinitConfigBean(info);
            return handleCompletedEvent(info);
        }
        if (event.equalsIgnoreCase("cancelConfirmVerify"))
        {
            reinitConfigBean(info);
            return handleCompletedEvent(info);
        }
        if (event.equalsIgnoreCase("confirmVerify"))
        {
            vBean.confirmVerify();
            resetConfigBean(info);
            return handleCompletedEvent(info);
        }
        // make sure we have credentials for all databases before starting
        if (!ConnectionUtil.getAllDBCreds(sBean, info, event, true))
            return "";
        VerifyBean newBean = new VerifyBean(m_DGBundle, info, sBean, event);
        sBean.setVerifyBean(newBean);
        newBean.startProcessing();
        request.setAttribute("processBean", newBean);
        return StandbyUtil.mapHelpPage( request, processingPage, "verifyPage" );
    }

    /**
     * Stashes pending errors and confirmations and forwards back to the overview page
     * @param info PageInfo
     */
    private String handleCompletedEvent( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        Hashtable errors = (Hashtable)request.getAttribute("errors");
        Hashtable errorUrls = (Hashtable)request.getAttribute("errorUrls");
        // Messages on the request would be lost on redirect, so they are moved to the cache. The
        // next doLoad or setRequestAttributes picks them up.
        if (errors != null && !errors.isEmpty())
            setCachedObject(info, "DGCreateError", errors);
        if (errorUrls != null && !errorUrls.isEmpty())
            setCachedObject(info, ERROR_URLS, errorUrls);
        Hashtable confirm = (Hashtable)request.getAttribute(CONFIRMATION);
        if (confirm != null && !confirm.isEmpty())
            setCachedObject(info, CONFIRMATION, confirm);
        String dest = StandbyUtil.buildRedirectURL( request, "doLoad" );
        setPageForward( info, new PageForward( dest, true));
        return StandbyUtil.mapHelpPage( request, getDefaultPage(info) );
    }

    /**
     * Handles selection of a tab on the database property pages
     * @param info PageInfo
     * @param event tab event
     */
    protected String handleTab( PageInfo info, String event )
                                throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        DBInfo dbBean = getDBBean(info);
        if (dbBean == null)
            return "";
        // make sure we have values for all fields in set
        dbBean.addProps(info);
        setSelectedDatabase(info, false);
        if (event.equalsIgnoreCase("editDBGeneral"))
            return StandbyUtil.mapHelpPage( request, editDatabasePage );
        if (event.equalsIgnoreCase("editDBStandby"))
            return StandbyUtil.mapHelpPage( request, editStandbyPage );
        if (event.equalsIgnoreCase("editDBCommon"))
            return StandbyUtil.mapHelpPage( request, editCommonPage );
        return StandbyUtil.mapHelpPage( request, editDatabasePage );
    }

    /**
     * Displays the login page, offering a skip button if a database is not available
     * @param info PageInfo
     */
    private String displayConnectPage( PageInfo info )
    {
        ConnectBean connBean = ((ConfigBean)getBean(info)).getConnBean();
        HttpServletRequest request = info.getServletRequest();
        Hashtable errors = new Hashtable();
        if (connBean != null)
            BeanUtils.setPropertiesFromRequest(connBean, request, errors);
        // Errors from applying the form take precedence; only when there are none are the
        // request's errors checked.
        if (errors != null && errors.isEmpty())
            errors = (Hashtable)request.getAttribute("errors");
        if (connBean != null && connBean.getHandleSkipOnErrors() && errors != null && !errors.isEmpty())
        {
            // ORA-01034: ORACLE not available
            Enumeration keys = errors.keys();
            while (keys.hasMoreElements())
            {
                String key = (String)keys.nextElement();
                // The skip button appears only for ORA-01034, when the instance is unavailable,
                // and only if the connect bean allows skipping on errors.
                if (((String)errors.get(key)).indexOf("ORA-01034") != -1)
                {
                    request.setAttribute("addSkipButton", "true");
                    break;
                }
            }
        }
        return StandbyUtil.mapHelpPage( request, dgConnectPage,
                                        (connBean == null || connBean.getDBLogin()) ? "applyConnect" : "applyCreds" );
    }

    /**
     * Handles the database login connect operation.
     */
    protected void handleDBLoginConnect( PageInfo info, boolean active)
                               throws VxxStandbyException, ConnectException
    {
        ConfigBean sBean = (ConfigBean)getBean( info ); 
        String dest = ConnectionUtil.handleDBLoginConnect(info, sBean, active);
        setPageForward( info, new PageForward( dest, true));
    }
    
    /**
     * This method skips the database login, forwards back to the referring page
     * and records the skipped target.
     */
    protected Hashtable handleDBLoginSkip( PageInfo info )
        throws ServletException, IOException
    {
        if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("DataguardController.handleDBLoginSkip");
    
        HttpServletRequest request = info.getServletRequest();
        Hashtable errors = new Hashtable();        
        HttpSession session = request.getSession( true );
        BeanUtils.setPropertiesFromRequest( ((ConfigBean)getBean( info )).getConnBean(), request, errors );
        // get targetType for this page
        String targetName = ((ConfigBean) getBean(info)).getConnBean().getConnectTarget();

        String referer = ConnectionUtil.getReferer((ConfigBean) getBean(info));
         // dump events for debugging
        if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("DataguardController:handleDBLoginSkip() referer=" + referer);
        setPageForward( info, new PageForward( referer , true));

        // clean up the session data
        ((ConfigBean)getBean(info)).setConnBean(null);      
        
        // setup array so we can grey out switchover/failover dialog buttons
        ((ConfigBean)getBean(info)).addDBLogin(targetName);
        return errors;
    }    
    
    /**
     * Process the host credentials operation
     */
    protected void handleHostCredentials( PageInfo info )
                        throws VxxStandbyException, ConnectException, SQLException
    {
        ConfigBean sBean = (ConfigBean)getBean( info ); 
        String dest = ConnectionUtil.handleHostCredentials(info, sBean);
        setPageForward( info, new PageForward( dest, true));
    }

    /**
     * Handles a failover request from active standby connect by redirecting to static standby context
     * @param info          PageInfo
     * @return              dest page
     */   
    private String handleFailoverRedirect( PageInfo info) 
        throws VxxStandbyException
    {
        HttpServletRequest request = info.getServletRequest();
        StandbyTargetInfo targetInfo = null;
        DBInfo rInfo = null;
        // get a pointer forge to get the dest   
        RoleChangeBean sBean = (RoleChangeBean)((ConfigBean) getBean(info)).getStateBean();
        if (sBean != null)
        {
            // forge to get target information
            targetInfo = sBean.getStbyInfo(info);
            rInfo = sBean.getStbyDBInfo();
        }    
        if (targetInfo != null && rInfo != null)
        {
            // The standby target and type go on the request attributes, not the session, so the
            // redirect uses the standby context.
            request.setAttribute("target", targetInfo.targetName);
            request.setAttribute("type", targetInfo.targetType);
  
            // can't use target and type as they might have been saved in the session target
            // and type that short cut using more minimalist call.. beware
            String destination = StandbyUtil.buildRedirectURL( request , "failoverFromStandby", "dbName", rInfo.getName());
            setPageForward( info, new PageForward( destination, true));
            sofoCleanup(info);
            return "";
        }
        else
        {
            if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("DataguardController.handleRoleChangeEvent: error: no stbytarget selected");
            throw new VxxStandbyException(m_DGBundle.getString("NO_SELECTION_ERROR"));
        }
   }
   
    /**
     * Switchover/Failover
     * @param info          PageInfo
     * @param event         event name
     * @return              dest page
     */   
    private String handleRoleChangeEvent(PageInfo info, String event) 
        throws VxxStandbyException, SQLException
    {
        HttpServletRequest request = info.getServletRequest();
   
        // check for creation operation
        if (isCreatingStandby(info))
            return getDefaultPage(info);      

        if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("DataguardController.handleRoleChangeEvent: switchover/failover");               

        ConfigBean sBean = (ConfigBean) getBean(info);
        String targetName = sBean.getTargetName();

        if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info( "\tcurrent target: " + targetName);  
        String stbyDBName = null;

        RoleChangeBean roleChangeBean = (RoleChangeBean) sBean.getStateBean();
        // An existing state bean, for example after a login redirect, keeps its standby. Otherwise
        // the selection comes from dbName or the list.
        if (roleChangeBean != null)
        {
            stbyDBName = roleChangeBean.getStandbyTarget();
        }
        else
        {                     
            // pickup selection
            stbyDBName = request.getParameter("dbName");
            if (stbyDBName == null || stbyDBName.equals(""))
                stbyDBName = getDBName(info);

            if (stbyDBName == null)
            {
                if (StandbyUtil.logger.isInfoEnabled())
                    StandbyUtil.logger.info("DataguardController.handleRoleChangeEvent: error: no stbytarget selected");
                throw new VxxStandbyException(m_DGBundle.getString("NO_SELECTION_ERROR"));
            }
        }
        
        if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("Dataguard:selected = " + stbyDBName);

        // make sure bundle is setup for error messages
        initBundle(request);

        // verify environment is acceptable for current operation
        RoleChangeBean ssBean = preChecks( info, stbyDBName, event);
        if (ssBean == null)
        {
            // processing already in progress, keep showing its progress
            roleChangeBean.setPageInfo(info);
            request.setAttribute("processBean", roleChangeBean);
            return StandbyUtil.mapHelpPage( request, processingPage, roleChangeBean.getPageName() );
        }
        ssBean.setPageInfo(info);

        // attempt to get any needed DB credentials before starting
        // rolechange operation
        String redirect = null;
        // Logins are collected in stages: required database login, bounce login, then node login.
        // Each one that is needed redirects and ends this request, and the flow resumes after the
        // login.
        if ((redirect = ssBean.setupRequiredDBLogin()) != null)
        {
            // need to setup page forward
            if (redirect.startsWith(failoverRedirectPage))
                return StandbyUtil.mapHelpPage( request, redirect );
            
            setPageForward( info, new PageForward( redirect, true));
            return "";
        } 
        // look up the standby and the primary
        DBInfo stbyDBInfo = ((ConfigBean) getBean(info)).getConfig().getDB(stbyDBName);
        DBInfo primaryDBInfo = ((ConfigBean) getBean(info)).getConfig().getPrimary();
        // Logical standby switchover with neither side on RAC needs no bounce or node login.
        if (stbyDBInfo.isLogicalStandby() && !stbyDBInfo.isRAC() && !primaryDBInfo.isRAC())
        {
            // no further logins needed for non-RAC logical standby..go immediately..
            if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("DataguardController.handleRoleChangeEvent: logical switchover");
            return showRoleChange( info);
        }
        // expose login form if a database bounce is needed
        if ((redirect = ssBean.setupBounceDBLogin()) != null)
        {
            setPageForward( info, new PageForward( redirect, true));
            return "";
        }
        // check for instance existence on primary and standby...
        ssBean.checkMasterEMDInstance();
        if ((redirect = ssBean.setupNodeLogin()) != null)
        {
            setPageForward( info, new PageForward( redirect, true));
            return "";
        }
        // show the role change page
        return showRoleChange( info);
    }
   
    /**
     * Switchover/Failover
     * @param info          PageInfo
     * @param stbyDBName    name of standby to switchover to
     * @param op            role change event
     * @return              the role change bean
     */   
    private RoleChangeBean preChecks(PageInfo info, String stbyDBName, String op) 
        throws VxxStandbyException
    {
        
        ConfigBean sBean = (ConfigBean)getBean(info);
        RoleChangeBean roleChangeBean = (RoleChangeBean) sBean.getStateBean();
        String redirectParam = info.getServletRequest().getParameter("redirect");
 
        // whether it is switchover or failover we handle conditionally
        if (redirectParam != null && roleChangeBean != null && redirectParam.equals("true"))
        {    
            // return null while processing is in progress, else reuse the bean
            if (roleChangeBean.inProgress())
               return null;
            else
               return roleChangeBean;       
        }
        if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("DataguardController::preChecks: " + stbyDBName);
        
        RoleChangeBean roleChBean = RoleChangeBean.getRoleChangeBean(m_DGBundle,
                                      info, stbyDBName, getEMConnection( info ), sBean, op);
        sBean.setStateBean(roleChBean);
        // The new state bean is stored before the checks run, so it stays cached even if the
        // checks throw.
        roleChBean.preChecks(getEMConnection( info ));
        return roleChBean;
    }

    /**
     * Shows the role change page
     * @param info          PageInfo
     * @return              destination page
     */   
    private String showRoleChange( PageInfo info)
    {
        // check for creation operation
        if (isCreatingStandby(info))
            return getDefaultPage(info);      
        HttpServletRequest request = info.getServletRequest();
        ConfigBean sBean = (ConfigBean)getBean(info);
        RoleChangeBean roleChangeBean = (RoleChangeBean)sBean.getStateBean();
        
        // make sure bundle is setup for all error messages
        initBundle(request);
        // handle any warning before we head to the generate page.
        Hashtable warning = roleChangeBean.getWarning();
        if (warning != null)
            request.setAttribute("warning", warning);

        return StandbyUtil.mapHelpPage( request, roleChangeBean.getPage());
    }

    /**
     * Handle the events for the advanced options
     */
    protected String handleOptions( PageInfo info, String event, String pageName )
                                throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        DBInfo dbBean = getDBBean(info);
        if (dbBean == null)
            return "";
        // make sure we have values for all fields in set
        dbBean.addProps(info);        
        dbBean.setAdvancedOptions(event.equals("show"));

        setSelectedDatabase(info, false);
        return StandbyUtil.mapHelpPage(request, pageName);
    }                                

    
    /**
     * This method shows the session timeout confirmation page
     * @param info The console PageInfo for the current page.
     * @return The file to forward to.
     */
    private String confirmRedirect( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();

        String label = ResourceBundle.getBundle( DBObjectMsg.class.getName() ).getString("SESSION_TIMEOUT_TITLE");
        request.setAttribute("confirmHeader", label  ); 
        request.setAttribute("confirmTitle", StandbyUtil.formatOEMTitle( request, label  ));
        request.setAttribute("prefaceText", ""); 
            
        request.setAttribute("mainText", ResourceBundle.getBundle( DBObjectMsg.class.getName() ).getString("SESSION_TIMEOUT"));

        HttpSession session = request.getSession( true );
     
        request.setAttribute("showTip", "false");  
        request.setAttribute("showCancelNo", "false");  
        request.setAttribute("OKYesBinding", "OK");   
        String okURL = request.getContextPath() + "/console/home";
        request.setAttribute("okURL", okURL);
        return StandbyUtil.mapHelpPage( request, confirmPage );
    }

    /**
     * This method builds the URL of the host, cluster or database page for the
     * selected Data Guard target
     * @param info The console PageInfo for the current page.
     * @return The target URL, or the confirm page if the target is not discovered.
     */
    private String handleHostDBRedirect( PageInfo info )
    {
        StandbyTargetInfo dbInfo = null; 
        String targetURL = "";

        HttpServletRequest request = info.getServletRequest();
        String label = "Confirmation";

        request.setAttribute("confirmHeader", label  ); 
        request.setAttribute("confirmTitle", StandbyUtil.formatOEMTitle( request, label  ));
        ConfigBean cBean = (ConfigBean)getBean(info); 

        // get targetType for this page
        String dgTarget = request.getParameter( "dgTarget" );
        String dgType = request.getParameter( "dgType" );

        OracleConnection repConn = null;
        try 
        {
            repConn = StandbyUtil.getRepConnection( info );

            // The dgType parameter is required here, and a missing value throws
            // NullPointerException. Any type other than host, cluster or rac_database is treated
            // as a database name.
            if (dgType.equalsIgnoreCase("host"))
            {
                dbInfo = StandbyTargetService.getHostTargetInfo(repConn, dgTarget);
                if (dbInfo == null)
                {
                    Object[] arguments = {dgTarget};
                    return handleNoTarget(MessageFormat.format(m_DGBundle.getString("HOST_NOT_DISCOVERED"), arguments), info);
                }
                else 
                    targetURL = request.getContextPath() + "/console/monitoring/hostOverview$type=host$target=" + URLUtil.encode( dbInfo.targetName);
            }
            else if (dgType.equalsIgnoreCase("cluster"))
            {
                targetURL = request.getContextPath() + "/console/rac/cluster/racClusterSitemap?type=cluster&target=" + URLUtil.encode(dgTarget);
            }
           
            else if (dgType.equalsIgnoreCase("rac_database"))
            {
                targetURL = request.getContextPath() + "/console/rac/racSitemap?type=rac_database&target=" + URLUtil.encode(dgTarget);
            }
           
            else // it is a database
            {
                // parameter passed in is name so need alternate lookup query
                DBInfo rInfo = cBean.getConfig().getDB(dgTarget);
                StandbyTargetInfo targetInfo = null;
                if (rInfo != null)
                    targetInfo = rInfo.getDBTargetInfo(info);
                if (targetInfo == null)
                {
                    Object[] arguments = {dgTarget};
                    return handleNoTarget( MessageFormat.format(m_DGBundle.getString("DB_NOT_DISCOVERED"), arguments), info);
                }
                
                // if the DB is accessible, route to site map
                targetURL = request.getContextPath() + "/console/database/instance/sitemap?target=" + 
                            URLUtil.encode(targetInfo.targetName) + "&type=" + URLUtil.encode(rInfo.getTargetType()) +
                            "&event=doLoad";
            }
           
            return targetURL;   
        }
        catch (SQLException se)
        {
            StandbyUtil.handleError(info, se, m_DGBundle);
        }
        
        return targetURL;
    }

   /**
     * This method shows the confirm page for a target that is not discovered
     * @param message The message to show.
     * @param info The console PageInfo for the current page.
     * @return The file to forward to.
     */
    private String handleNoTarget( String message, PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();

        // get targetType for this page
        String dgType = request.getParameter( "dgType" ); 
        
        request.setAttribute("prefaceText", message); 
        Object[] arguments = {dgType};
        request.setAttribute("mainText", StandbyUtil.getMessage("NO_LINK_ERROR", m_DGBundle));

        HttpSession session = request.getSession( true );
     
        request.setAttribute("showTip", "false");  
        request.setAttribute("showCancelNo", "false");  
        request.setAttribute("OKYesBinding", "OK");   
        request.setAttribute("okURL", StandbyUtil.buildRedirectURL( request , "doLoad"));
        return StandbyUtil.mapHelpPage( request, confirmPage );
    }
 
    /**
     * Handle add/remove logical standby skip entries
     * @param info PageInfo
     * @param pageName current page
     * @param event add/remove skip entry event 
     */
    protected String handleAddRemoveLsbySkipEntry( PageInfo info , String pageName, String event)
                                throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        DBInfo dbBean = getDBBean(info);
        if (dbBean == null)
            return "";
        if (event.equalsIgnoreCase("removeLsbySkipEntry"))
        {
            // handle remove skip 
            dbBean.handleRemoveLsbySkip(info);
            // handle properties before processing event
            setSelectedDatabase(info, false);
            // escape to refresh...
            return pageName;
        }
        else if (event.equalsIgnoreCase("cancelAddLsbySkipEntry"))
        {
            // handle properties before processing event
            setSelectedDatabase(info, false);
            // jump back and select the standby tab as source for the new rules
            return StandbyUtil.mapHelpPage( request, editStandbyPage );
        }
        else if (event.equalsIgnoreCase("confirmAddLsbySkipEntry"))
        {
            // brings-up the add skip entry page
            return StandbyUtil.mapHelpPage( request, addLsbySkip );
        }
        else if (event.equalsIgnoreCase("addLsbySkipEntry"))
        {
            // handle the add skip entry via LOV 
            dbBean.handleAddLsbySkip(info);
            // handle properties before processing event
            setSelectedDatabase(info, false);
            return StandbyUtil.mapHelpPage( request, editStandbyPage );
        }
        return "";
    }

    /**
     * This method check to see if currently creating a standby db request return true if
     * true is selected page is the overview page
     * @param info PageInfo
     * @return true/false.
     */
    public boolean isCreatingStandby(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        // hook to prevent toggling from activating switchover before previous operation 
        // is complete.
        String paramSelected = request.getParameter( "dbList:selected" );
        if( paramSelected != null )
        {
            // Column 2 of the database list holds the status text, compared with the localized
            // in-progress string.
            int iSelected = Integer.parseInt( paramSelected );
            String status =  (String) getDatabaseList(info).getDataAt( iSelected, 2);  
            if( status.equals(m_DGBundle.getString("CREATION_IN_PROGRESS")) )
            {
                if (StandbyUtil.logger.isInfoEnabled())
                    StandbyUtil.logger.info("DataguardController.isCreatingStandby: true");
                // alert user they need to wait..
                Hashtable err = new Hashtable();
                err.put("mainText", m_DGBundle.getString("STILL_CREATING")); 
                request.setAttribute("info", err );  
                return true;
            }
        }
        return false;
    }

    /** 
     * Run the test specified by the event
     * @param info PageInfo
     * @param theEvent the type of test
     * @return destination page
     */
    private String runTest(PageInfo info, String theEvent)
    {
        ConfigBean configBean = (ConfigBean)getBean(info);
        String msg = "";
        if (theEvent.equalsIgnoreCase("startTest"))
             msg = configBean.startTest(info);
        else if (theEvent.equalsIgnoreCase("stopTest"))
             msg = configBean.stopTest();
        else if (theEvent.equalsIgnoreCase("pauseTest"))
             msg = configBean.pauseTest();
        else if (theEvent.equalsIgnoreCase("resetTest"))
        {
             msg = m_DGBundle.getString("PERF_RESET");
             configBean.setChartBean(null);
             setChartBean(info, "perfOverview");
        }     
        HttpServletRequest request = info.getServletRequest();

        // forward to the performance overview
        String destination = StandbyUtil.buildRedirectURL( request , "perfOverview");
        setPageForward( info, new PageForward( destination, true));
        setCachedObject(info, "DGCreateCancel", msg); 
        return StandbyUtil.mapHelpPage( request, DataguardController.perfOverview);
    }

    /** 
     * On-Line filtering for LOVs
     * @param info PageInfo
     * @return String
     */
    private String onLOVFilter(PageInfo info) throws SQLException, VxxStandbyException
    {
        HttpServletRequest request = info.getServletRequest();
        String source = request.getParameter( "source" );
        String curPage = request.getParameter( "pageName" );
        String searchText = "";

        if (source == null || source.equals(""))
        {
            // handle properties before processing event of this and prior lov event
             searchText = request.getParameter( "searchText" );
             // If source is empty, the page name must be given. Only the observer host list is
             // filtered.
             if (curPage.indexOf( afoSelectHostPage) != -1)
                return afoLOVFilterHost(info, searchText);
        }
        else
        {
            ConfigBean configBean = (ConfigBean)getBean(info);
            EditProtBean bean = configBean.getEditProtBean();
            if (bean != null)
            {
                bean.setPageInfo(info);
                Hashtable error = new Hashtable();
                BeanUtils.setPropertiesFromRequest(bean, request, error);
                if (error != null && !error.isEmpty())
                    throw new VxxStandbyException(error);
            }
            // Any previous list result is dropped so a new search builds a new table.
            removeCachedObject(info, "selectBean");

            if (source.equals("observerHost"))
                return afoLOVFilterHost(info, searchText);
        }
        return null;
    }
    
    /** 
     * This method handles the Observer Location LOV
     * @param info PageInfo
     * @param hostName search text
     * @return String
     */
    private String afoLOVFilterHost(PageInfo info, String hostName) 
                throws SQLException, VxxStandbyException    
    {
        CreateBean selectBean = (CreateBean)getCachedObject(info, "selectBean");
        HttpServletRequest request = info.getServletRequest();
        Hashtable errorHash = new Hashtable();       
        CreateBean lovBean = new CreateBean( info);
        String sourceTarget = request.getParameter( "target" );
        if (sourceTarget == null)
        {
            if (StandbyUtil.logger.isDebugEnabled())
                StandbyUtil.logger.debug("DataguardController.afoLOVFilterHost: null target");
            throw new VxxStandbyException(m_DGBundle.getString("INTERNAL_ERROR"));
        }

        lovBean._setSrcDbName(sourceTarget);
        // Only homes compatible with version 10.2 are listed for the observer.
        lovBean._setCompatibleDbVersion("10.2");
        // setup the security bean here
        lovBean.setBeanEMConnection( this.getEMConnection( info )); 
        StandbyUtil.checkErrors(errorHash);
        // prime table here
        lovBean.setSearchName(hostName);
        lovBean.initSelectDestTable(errorHash, StandbyTargetService.getOracleHomes(lovBean.getPageInfo().getServletContext(), request, "oracle_database"));
       StandbyUtil.checkErrors(errorHash);
       setCachedObject(info, "selectBean", lovBean);
       request.setAttribute("selectBean", lovBean);
       return StandbyUtil.mapHelpPage( request, afoSelectHostPage );
    }

    
    /** 
     * This method handles the LOV update by returning to the observer page
     * @param info PageInfo
     * @return String
     */
    private String onLOVUpdate(PageInfo info)
    {
        removeCachedObject(info, "selectBean");
        return StandbyUtil.mapHelpPage( info.getServletRequest(), afoObserverPage );
    }
    
    /** 
     * This method handles the selection by the OK button on the LOV page
     * @param info PageInfo
     * @return String
     */
    private String onLOVSelect(PageInfo info)
    {
        String curPage = info.getServletRequest().getParameter( "pageName" );
        if (curPage.indexOf( afoSelectHostPage) != -1)
            return afoLOVSelectHost(info);
        return null;
    }

    /** 
     * This method handles the selection of an AFO Location 
     * @param info PageInfo
     * @return String
     */
     private String afoLOVSelectHost(PageInfo info)
    {
       HttpServletRequest request = info.getServletRequest();
       EditAfoBean eBean = (EditAfoBean) ((ConfigBean) getBean(info)).getEditProtBean();
       if (eBean == null)
       {
            StandbyUtil.logger.error("DataguardController.afoLOVSelectHost: null EditProtBean");
            return null;
       }
       CreateBean lovBean = (CreateBean) getCachedObject(info, "selectBean");
       if (lovBean == null)
       {
            StandbyUtil.logger.error("DataguardController.afoLOVSelectHost: null CreateBean");
            return null;
       }
       // map the selected row to the data source index
       int paramSelected = Integer.parseInt(request.getParameter( "selectDestTable:selected" ));
       DBCloneDataSource dataSource = (DBCloneDataSource) lovBean.getSelectDestTable().getTwoDDataSource();
       if (dataSource == null)
       {
            StandbyUtil.logger.error("DataguardController.afoLOVSelectHost: null DBCloneDataSource");
            return null;
       }
       String hostName = (String)dataSource.getDataAt(lovBean.modifyIndex(paramSelected), 0);
       String oracleHome = (String)dataSource.getDataAt(lovBean.modifyIndex(paramSelected), 1);
       eBean._setObserverHost(hostName);
       eBean.setObserverHome(oracleHome);

       return StandbyUtil.mapHelpPage( request, afoObserverPage );
    }
}
