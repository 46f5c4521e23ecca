/*
 * Drives the multi-page backup settings flow and its ob pages (oconf list, add or edit oconf,
 * device restrictions, admin host credentials and override), turning request events into JSP paths
 * and page forwards. onEvent sends each event to a handler. Most handlers first call onSubmitForm
 * to copy request parameters into the cached beans, then pick a page directly or through getPage,
 * which maps the pageNum parameter to a page. State lives between requests in cached objects: a
 * BackupBean under defaultBean, the BackupConfig it owns under configBean, an ObBean under obBean,
 * the tablespace and oconf table data sources, and saved error tables. handleStart clears these
 * caches and rebuilds them with getBean before getObBean, because getObBean reads the target GUID
 * from the cached BackupBean. onApply and onCancel end the flow by saving or reverting the
 * BackupBean and forwarding either to the backup wizard page or to the cancel URL.
 */
package oracle.sysman.db.util.rec;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.ob.ObBean;
import oracle.sysman.db.ob.OconfDS;
import oracle.sysman.db.ob.RestrictionsDS;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.creds.HostCredsBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.ob.AdminhostObject;
import oracle.sysman.emo.ob.DeviceObject;
import oracle.sysman.emo.ob.MediafamilyObject;
import oracle.sysman.emo.ob.OconfItem;
import oracle.sysman.emo.ob.OconfObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.rec.BackupConfig;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Builds on the DBJobController flow and calls super for getBean, setRequestAttributes,
 * onSubmitForm and handleGoto. In this class this.getBean returns the BackupConfig, while
 * super.getBean returns the BackupBean held by the base controller. The methods below choose
 * between the two on purpose, so every cast must match the call it wraps.
 */
public class ConfigController extends DBJobController
{
	/**
	 * Shared log4j category; every use below is inside a catch block, where the exception is
	 * either logged and swallowed or logged and rethrown as a ServletException.
	 */
	private static final Category m_logger =
            Category.getInstance("em.jobs");

	/**
	 * Cache key of the BackupBean that every handler shares. onTestConnection and
	 * onRefreshTestConnection write the same key as a literal, and setRequestAttributes uses the
	 * same text as a request attribute name, so renaming this constant means updating those
	 * literals too.
	 */
	private static final String DEFAULT_BEAN = "defaultBean";
	/**
	 * Cache key of the BackupConfig taken from the cached BackupBean. resetConfigBean and
	 * setRequestAttributes spell the key as the literal "configBean", which must stay equal to
	 * this value for resets and JSP lookups to hit the same entry.
	 */
	private static final String CONFIG_BEAN = "configBean";

	/**
	 * Unlike the other page paths this one starts with a slash. getNavigatorPath compares
	 * info.getFileName() against it with equals, so the exact text decides whether the error
	 * breadcrumb trail is built.
	 */
	private static final String VIEW_ERROR_PAGE =
            "/database/rec/config/errorDetails.jsp";
    /**
     * Page paths for the ob flow. getNavigatorPath matches the file name against the restrictions,
     * add-oconf and oconf paths to build breadcrumbs. setRequestAttributes matches OB_CRED_PAGE,
     * ignoring case, to decide which credentials bean the page receives.
     */
    private static final String OB_TAPE_MSG_PAGE =
            "database/rec/config/configDeviceMsg.jsp";
    private static final String OB_OCONF_PAGE =
            "database/rec/config/configObOconf.jsp";
    private static final String OB_CRED_PAGE =
            "database/rec/config/configObAdminCredentials.jsp";
    private static final String OB_ADD_OCONF_PAGE =
            "database/rec/config/configObAddOconf.jsp";
    private static final String OB_CONFIRM_PAGE =
            "database/rec/config/configObConfirm.jsp";
    private static final String OB_RESTRICTIONS_PAGE =
            "database/rec/config/configObRestrictions.jsp";
    private static final String OB_OVERRIDE_OCONF_PAGE =
            "database/rec/config/configObOverrideOconf.jsp";

    // Classes resolved lazily by name and cached.
    static Class backupControllerClass;
    /**
     * Each field starts null and is filled the first time an inline null check calls classForName.
     * Only getName() of these classes is ever used: as a message bundle name for
     * NLSUtil.getBundle, or, for backupControllerClass, as the cache namespace passed to
     * getCachedObject.
     */
    static Class configMsgClass;
    static Class commonMsgClass;
    static Class obMsgClass;

    /**
     * Constructor.
     */
    public ConfigController ()
    {
    }

    /**
     * getDefaultPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getDefaultPage ( PageInfo pageInfo )
    {
   	    // Every page getter follows the same pattern: it attaches a help topic to the current
   	    // request, then returns the JSP path the framework should render.
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_backup_settings_device_page");

        String defaultPage = "database/rec/config/configDevice.jsp";
        // Relies on the defaultBean entry already being cached (handleStart and getBean put it
        // there); setOsb below is called on it without a null check.
        BackupBean defaultBean = (BackupBean)getCachedObject(
                pageInfo, DEFAULT_BEAN );
        ConfigManager manager =
                ConfigManager.getInstance(
                pageInfo.getServletContext() );
        // Reads the osb_enabled setting from the servlet context configuration on every visit to
        // the device page and copies it into the BackupBean, so the JSP sees the current value.
        String osbEnabled = manager.getProperty( "osb_enabled" );
        defaultBean.setOsb( osbEnabled );

        return defaultPage;
    }

    /**
     * getPolicyPageAndPopulateTables
     * @param pageInfo PageInfo
     * @return String
     */
    public String getPolicyPageAndPopulateTables ( PageInfo pageInfo )
    {
       // Fills the tablespace table before the policy page is chosen, passing true to
       // populateForExclusion. Failures inside the populate call are only logged, so the page
       // still renders with whatever rows the data source already held.
       populateTablespacesDataSourceBean( pageInfo, true );

       return getPolicyPage( pageInfo );
    }

    /**
     * getPolicyPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getPolicyPage ( PageInfo pageInfo )
    {
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_backup_settings_policy_page");
        String configPolicyPage = "database/rec/config/configPolicy.jsp";
        return configPolicyPage;
    }

    /**
     * getBackupSetPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getBackupSetPage ( PageInfo pageInfo )
    {
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_backup_settings_backup_set_page");
        String configBackupSetPage = "database/rec/config/configBackupSet.jsp";
        return configBackupSetPage;
    }

    /**
     * getOverridePolicyPage
     * 
     * @param pageInfo the incoming page information.
     * @return String
     */
    public String getOverridePolicyPage ( PageInfo pageInfo )
    {
   	    // getPage picks this page for pageNum 2 when the BackupBean reports getOverrideConfig
   	    // true. In that case the tablespace population done for the normal policy page is skipped.
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_backup_settings_override_policy_page");

        String configOverridePolicyPage = "database/rec/config/configOverridePolicy.jsp";

   	    return configOverridePolicyPage;
    }
    
    /**
     * getExcludedTSPageAndPopulateTables
     * @param pageInfo PageInfo
     * @return String
     */
    public String getExcludedTSPageAndPopulateTables ( PageInfo pageInfo )
    {
        // Passes false to populateForExclusion, in contrast to the policy page. Both the
        // addTablespaces event and pageNum 3 reach the excluded-tablespaces page through this
        // method.
        populateTablespacesDataSourceBean( pageInfo, false );

        return getExcludedTSPage( pageInfo );
    }

    /**
     * getExcludedTSPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getExcludedTSPage ( PageInfo pageInfo )
    {
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_backup_settings_available_tablespaces_page");
        String excludedTSPage = "database/rec/config/excludedTS.jsp";
        return excludedTSPage;
    }

    /**
     * getDeviceMsgPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getDeviceMsgPage ( PageInfo pageInfo )
    {
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_clear_mmv_library_parameters_page");
        // Shown for pageNum -1, and by onObAdminHostCreds when the BackupBean has its tape warning
        // set and the host credentials pass validation.
        String configMsgPage = OB_TAPE_MSG_PAGE;
        return configMsgPage;
    }

    /**
     * getObOconfPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getObOconfPage ( PageInfo pageInfo )
    {
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_storage_selectors_page");
        // The oconf page is normally reached through onObOconf, which repopulates its table.
        // handleGoto and handleSort return this path directly, so they show the table as already
        // cached.
        String obOconfPage = OB_OCONF_PAGE;
        return obOconfPage;
    }

    /**
     * getObCredPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getObCredPage ( PageInfo pageInfo )
    {
       // The admin host choice list is rebuilt from the repository on every visit, using the admin
       // name and host user credentials currently held in the ObBean.
       EMConnection privateRepConn = getRepositoryConnection( pageInfo );
       ResourceBundle obMsgBundle = getObMsgBundle( pageInfo );

   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_configure_admin_server_page");
       ObBean obBean = getObBean( pageInfo );
       AdminhostObject aho =
                    new AdminhostObject( privateRepConn, obMsgBundle,
                                         obBean.getAdminName(),
                                         obBean.getHostUserName(),
                                         obBean.getHostPassword(),
                                         pageInfo );

       // The localized NONE text is handed to adminHostList together with the connection, and the
       // resulting list is stored on the ObBean for the credentials JSP.
       obBean.setObAdminHosts( aho.adminHostList( obMsgBundle.getString("NONE"),
                                                  privateRepConn ) );
   	   return OB_CRED_PAGE;
    }

    /**
     * getObConfirmPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getObConfirmPage ( PageInfo pageInfo )
    {
   	    // getConfirmRemoveOCPage fills the ObBean confirm fields (action object, confirm action,
   	    // base action, message) before it picks this page.
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_remove_oconf_page");
        String obConfirmPage = OB_CONFIRM_PAGE;
        return obConfirmPage;
    }

    /**
     * getObAddOconfPageAndPopulateTables
     * @param pageInfo PageInfo
     * @return String
     */
    public String getObAddOconfPageAndPopulateTables ( PageInfo pageInfo )
    {
        // Passes true to populateRestrictionsDS, as the override page does. The restrictions
        // picker page passes false.
        populateRestrictionsDS( pageInfo, true);

        return getObAddOconfPage( pageInfo );
    }

    /**
     * getObAddOconfPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getObAddOconfPage ( PageInfo pageInfo )
    {
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_create_oracle_backup_storage_selector_page");
        String obAddOconfPage = OB_ADD_OCONF_PAGE;
        return obAddOconfPage;
    }

    /**
     * getObRestrictionsPageAndPopulateTables
     * @param pageInfo PageInfo
     * @return String
     */
    public String getObRestrictionsPageAndPopulateTables ( PageInfo pageInfo )
    {
        // Passes false to populateRestrictionsDS, unlike the add-oconf and override pages, which
        // pass true.
        populateRestrictionsDS( pageInfo, false);

        return getObRestrictionsPage( pageInfo );
    }

    /**
     * getObRestrictionsPage
     * @param pageInfo PageInfo
     * @return String
     */
    public String getObRestrictionsPage ( PageInfo pageInfo )
    {
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_devices_page");
        String obRestrictionsPage = OB_RESTRICTIONS_PAGE;
        return obRestrictionsPage;
    }

    /**
     * getObOverrideOconfPageAndPopulateTables
     *
     * @param pageInfo the servlet page info.
     * @return the page to jump to after populating its tables.
     */
    public String getObOverrideOconfPageAndPopulateTables ( PageInfo pageInfo )
    {
        // Used when the restrictions pages return to the override flow, that is, when the
        // BackupBean was launched from the wizard.
        populateRestrictionsDS( pageInfo, true );

        return getObOverrideOconfPage( pageInfo );
    }

    /**
     * getObOverrideOconfPage
     *
     * @param pageInfo the servlet page info.
     * @return the override Oconfiguration page to be shown.
     */
    public String getObOverrideOconfPage ( PageInfo pageInfo )
    {
   	    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_override_storage_selectors_page");

        String overrideObPolicyPage = OB_OVERRIDE_OCONF_PAGE;

        return overrideObPolicyPage;
    }

    /**
     * getBean
     * @param info PageInfo
     * @return Object
     */
    protected Object getBean(PageInfo info)
    {
        // Resolves the BackupConfig once per cache lifetime. A cached configBean wins; otherwise a
        // BackupBean is found or created, cached under defaultBean, and its getBackupConfiguration
        // result is cached under configBean. So the two entries always belong to the same
        // BackupBean until a reset clears them.
        Object configBean = getCachedObject(info, CONFIG_BEAN);
        if ( configBean == null )
        {
            // First tries the bean the base controller already holds for this page.
            Object backupBean = super.getBean(info);
            BackupBean defaultBean;
            if ( backupBean == null ||
                 !(backupBean instanceof BackupBean) )
            {
                // If the base controller has no BackupBean, looks in the BackupController cache
                // namespace under defaultBean. This lets the settings pages reuse the bean of a
                // backup wizard that launched them.
                backupBean =
                        getCachedObject(info, (backupControllerClass == null ? (backupControllerClass = classForName("oracle.sysman.db.util.rec.BackupController")) : backupControllerClass).getName(), DEFAULT_BEAN);
            }
            // A found bean is copied into this controller's own defaultBean entry, so later
            // getCachedObject(info, DEFAULT_BEAN) calls here see the same object the wizard uses.
            if( backupBean != null &&
                backupBean instanceof BackupBean )
            {
                defaultBean = (BackupBean)backupBean;
                setCachedObject( info, DEFAULT_BEAN, backupBean );
                configBean = (Object)defaultBean.getBackupConfiguration();
            }
            else
            {
                // With no bean anywhere, a fresh BackupBean is created, initialized by the base
                // controller, registered with setBean so super.getBean returns it afterwards, and
                // cached as defaultBean.
                defaultBean = new BackupBean( info );
                super.initializeBean( defaultBean, info );
                setBean( info, defaultBean );
                setCachedObject( info, DEFAULT_BEAN, defaultBean );
                configBean = (Object)defaultBean.getBackupConfiguration();
            }

            // Caching the config here is what lets onSubmitForm and onSubmitOverrideOconf cast
            // getCachedObject(info, CONFIG_BEAN) to BackupConfig directly.
            setCachedObject( info, CONFIG_BEAN, configBean );
        }

        return configBean;
    }

    /**
     * setRequestAttributes
     * @param info PageInfo
     */
    protected void setRequestAttributes( PageInfo info )
    {
        // Publishes everything the JSPs read as request attributes: three message bundles, the
        // cached beans, the tablespace data source and the credentials bean suited to the current
        // page.
        super.setRequestAttributes (info);
        HttpServletRequest request = info.getServletRequest();

        // The refresh target is rebuilt from the current request: context path, then "/console",
        // then the path info, then "?" and the query string.
        TimeUtil.setRefreshTime(
                request, new Date(),
                request.getContextPath() + "/console" +
                request.getPathInfo() + "?" +
                request.getQueryString() );
        // The same three bundles getMsgBundle and getObMsgBundle load are wrapped as
        // BundleDataObject and exposed under configBundle, commonBundle and obBundle.
        BundleDataObject bundle =
                new BundleDataObject(NLSUtil.getBundle((configMsgClass == null ? (configMsgClass = classForName("oracle.sysman.db.rsc.rec.ConfigMsg")) : configMsgClass).getName(), request));

        request.setAttribute( "configBundle", bundle );
        BundleDataObject bundle2 =
                new BundleDataObject(NLSUtil.getBundle((commonMsgClass == null ? (commonMsgClass = classForName("oracle.sysman.db.rsc.rec.CommonMsg")) : commonMsgClass).getName(), request));

        request.setAttribute( "commonBundle", bundle2 );
        BundleDataObject bundle3 =
                new BundleDataObject(NLSUtil.getBundle((obMsgClass == null ? (obMsgClass = classForName("oracle.sysman.db.rsc.ob.OBMsg")) : obMsgClass).getName(), request));

        request.setAttribute( "obBundle", bundle3 );
        // The ObBean is read straight from the cache and not created here, so the attribute is
        // null until getObBean has run in this session.
        ObBean obBean = (ObBean)getCachedObject(info, "obBean");
        request.setAttribute( "obBean", obBean );
        // Both beans are exposed as they sit in the cache, under attribute names equal to their
        // cache keys.
        request.setAttribute( "configBean",
            getCachedObject(info, CONFIG_BEAN) );
        request.setAttribute( "defaultBean",
            getCachedObject(info, DEFAULT_BEAN) );

        // Called for its side effect: getTablespacesDataSourceBean sets the
        // tablespacesDataSourceBean request attribute and caches the data source.
        getTablespacesDataSourceBean( info );

        // The admin credentials page edits the HostCredsBean of the chosen admin host, so it gets
        // that bean. Every other page, including a null file name, gets the database host
        // credentials bean. This must match the pageNum 7 branch in onSubmitForm.
        String filename = info.getFileName();
        if ( filename != null &&
             filename.equalsIgnoreCase(OB_CRED_PAGE) )
        {
            // obBean is dereferenced here, so the credentials page relies on getObBean having
            // cached an ObBean earlier, which handleStart and the ob handlers do.
            request.setAttribute( "credsBean",
                    getHostCredsBean( info, obBean.getAdminName() ) );
        }
        else
        {
        request.setAttribute( "credsBean",
                              getDBHostCredsBean( info ) );
    }
    }

    /**
     * onSubmitForm
     * @param info PageInfo
     */
    protected Hashtable onSubmitForm ( PageInfo info )
    {
        // Copies the posted form into the BackupBean, the BackupConfig, the ObBean and the
        // relevant credentials bean, collecting conversion errors. If any field fails, it returns
        // the error table with localized title and main text instead of calling the base
        // controller. Most callers ignore the return value and rely on the beans having been
        // updated.
        HttpServletRequest request = info.getServletRequest();
        ResourceBundle obMsgBundle = getObMsgBundle( info );
        Hashtable errors = new Hashtable();
        // If the session has no BackupBean yet, getBean builds one together with its BackupConfig
        // before anything is copied into them.
        BackupBean backupBean =
                (BackupBean)( getCachedObject(info, DEFAULT_BEAN));
        if(backupBean == null)
        {
            getBean( info );
            backupBean =
                    (BackupBean)(getCachedObject(info, DEFAULT_BEAN));
        }

        // Page 2 is the policy page. HTML checkboxes send no parameter when unticked, so each flag
        // is set from parameter presence: present means true, absent means false. Without this
        // step an unticked box could never clear a flag.
        String pageNumberStr = request.getParameter("currentPage");
        if( pageNumberStr != null &&
            pageNumberStr.equals("2") )
        {
            BackupConfig backupConfig =
                    (BackupConfig)getCachedObject(info, CONFIG_BEAN);
            // Uses the cached configBean directly, so the cache must hold a BackupConfig. getBean
            // above guarantees it when the BackupBean was missing.
            backupConfig.setAutoBackup(
                    request.getParameter("autoBackup") != null );
            backupConfig.setOptimize(
                    request.getParameter("optimize") != null );
            backupConfig.setBlockChangeTracking(
                    request.getParameter("blockChangeTracking") != null );
            backupConfig.setNoExclude(
                    request.getParameter("noExclude") != null );
        }
        // Generic bean population from same-named request parameters; problems are added to errors
        // rather than thrown.
        BeanUtils.setPropertiesFromRequest( backupBean, request, errors );

        // getObBean creates and caches the ObBean on first use, so the ob fields below always have
        // a target.
        ObBean obBean = getObBean( info );
        // Base URL of the ob console pages, built from the context path on every submit for the
        // JSPs to link to.
        request.setAttribute( "obURL", request.getContextPath() +
                                       "/console/database/ob" );
        // From here pageNumberStr holds the pageNum parameter, not currentPage as above. The two
        // parameters are numbered independently.
        pageNumberStr = request.getParameter("pageNum");
        if ( pageNumberStr != null &&
             pageNumberStr.equals("5") )
        {
            // pageNum 5 is the add-oconf page. Its four content-type checkboxes follow the same
            // presence-means-true rule as the policy flags.
            obBean.setAlContentType( request.getParameter(
                                                          "alContentType" ) !=
                                     null );
            obBean.setAbContentType( request.getParameter(
                                                          "abContentType" ) !=
                                     null );
            obBean.setFullContentType( request.getParameter(
                                                            "fullContentType" ) !=
                                       null );
            obBean.setIncrContentType( request.getParameter(
                                                            "incrContentType" ) !=
                                       null );
        }
        // Populated after the explicit checkbox flags, using the same error table.
        BeanUtils.setPropertiesFromRequest( obBean, request, errors );

        // pageNum 7 is the admin credentials page. There the admin host's HostCredsBean receives
        // the posted user name and password; on every other page the database host credentials do.
        if ( pageNumberStr != null &&
             pageNumberStr.equals("7") )
        {
            HostCredsBean hcb = (HostCredsBean)getHostCredsBean( info,
                    obBean.getAdminName() );
            if ( hcb != null )
            {
                BeanUtils.setPropertiesFromRequest( hcb,
                        request,
                        errors );
            }
        }
        else
        {
        // A null credentials bean is skipped silently, so pages without credential fields leave
        // the table unchanged.
        DBHostCredsBean hcb = (DBHostCredsBean)getDBHostCredsBean( info );
        if ( hcb != null )
        {
            BeanUtils.setPropertiesFromRequest( hcb, request, errors );
        }
        }

        // On any conversion error the base controller's onSubmitForm is not called. The returned
        // table carries the individual errors plus the titleText and mainText entries the error
        // region displays.
        if (!errors.isEmpty())
        {
            ResourceBundle commonMsgBundle =
                    getCommonMsgBundle( info );
            errors.put( "titleText",
                    commonMsgBundle.getString("ERROR_VALIDATION_TITLE") );
            errors.put( "mainText",
                    commonMsgBundle.getString("ERROR_VALIDATION_TEXT") );

            return errors;
        }

        // Only reached when no field failed; the result of the base controller is returned as is.
        return super.onSubmitForm( info );
    }

    /**
     * getDBHostCredsBean
     * @param info PageInfo
     * @return Object
     */
    private Object getDBHostCredsBean( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        // Always reads credentials through the BackupBean from super.getBean, never through
        // this.getBean, which would return the BackupConfig.
        BackupBean backupBean = (BackupBean)super.getBean( info );
        return backupBean.getDBHostCredsBean( info );
    } // getDBHostCredsBean

    /**
     * getHostCredsBean
     * @param info PageInfo
     * @param aHostName String
     * @return Object
     */
    private Object getHostCredsBean( PageInfo info,
                                     String aHostName )
    {
        HttpServletRequest req = info.getServletRequest();
        ObBean obBean = getObBean( info );
        // Credentials are kept per admin host name on the ObBean, so a different aHostName yields
        // a different bean.
        return obBean.getHostCredsBean( info, aHostName );
    }

    /**
     * getTablespacesDataSourceBean
     * @param info PageInfo
     */
    protected Object getTablespacesDataSourceBean(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        // Returns the cached tablespace data source or takes a new one from the BackupBean. Either
        // way it re-publishes it as a request attribute and re-caches it, so every call leaves
        // both in step.
        Object tablespacesDataSourceCachedBean =
                getCachedObject(info, "tablespacesDataSourceBean");
        TablespacesDS tablespacesDataSourceBean = (TablespacesDS)tablespacesDataSourceCachedBean;
        // The cache is tested rather than the cast result, so a cached value of another type fails
        // at the cast instead of being replaced.
        if(tablespacesDataSourceCachedBean == null)
        {
            BackupBean backupBean =
                    (BackupBean)super.getBean( info );
            tablespacesDataSourceBean = backupBean.getTablespacesDataSource();
        }

        request.setAttribute( "tablespacesDataSourceBean", tablespacesDataSourceBean );
        setCachedObject(info, "tablespacesDataSourceBean", tablespacesDataSourceBean);

        return tablespacesDataSourceBean;
    }

    /**
     * populateTablespacesDataSourceBean
     *
     * @param pageInfo the servlet page info.
     * @param aExclude whether to fill in the available tablespaces whose
     *                 items will be excluded from the backup.
     */
    protected void populateTablespacesDataSourceBean( PageInfo pageInfo,
                                                      boolean aExclude )
    {
        try
        {
            // Populates the table for the given mode and scrolls it back to the first row, so a
            // new list never opens on a stale page offset.
            TablespacesDS tablespacesDataSourceBean =
                         (TablespacesDS)getTablespacesDataSourceBean( pageInfo );
            tablespacesDataSourceBean.populateForExclusion( aExclude );
            tablespacesDataSourceBean.getTablespacesUI().setIndexOfFirstVisibleRow(0);
        }
        catch(Exception e)
        {
            // Exceptions are logged with their message and swallowed, so the caller still returns
            // its page.
            m_logger.error("ConfigController.populateTablespacesDataSourceBean() Exception: " + e);
        }
    }

    /**
     * resetDefaultBean
     * @param pageInfo PageInfo
     */
    protected void resetDefaultBean(PageInfo pageInfo)
    {
        // Delegates to the base controller's reset. handleStart, onCancel and onApply call it
        // after the config and before the ob resets.
        super.resetBean( pageInfo );
    }

    /**
     * resetConfigBean
     * @param pageInfo PageInfo
     */
    protected void resetConfigBean( PageInfo pageInfo )
    {
        // Removing only the configBean entry makes the next getBean rebuild it from whichever
        // BackupBean is found then.
        removeCachedObject( pageInfo, "configBean" );
    }

    /**
     * resetObBean
     * @param pageInfo PageInfo
     */
    protected void resetObBean( PageInfo pageInfo )
    {
        // The next getObBean then creates a fresh ObBean and looks up the admin host again.
        removeCachedObject( pageInfo, "obBean" );
    }

    /**
     *
     * @param info PageInfo
     * @throws ServletException
     * @throws IOException
     * @return String
     */
    protected String handleStart( PageInfo info )
         throws ServletException, IOException
    {
        // Clears all three caches so a new visit starts from fresh beans rather than leftovers
        // from an earlier session on this controller.
        resetConfigBean( info );
        resetDefaultBean( info );
        resetObBean( info );
        // Must run before getObBean, because getObBean dereferences the cached defaultBean to read
        // its target GUID.
        this.getBean( info );
        // Creates the ObBean now so that setRequestAttributes can expose it and the credentials
        // page can read its admin name.
        this.getObBean( info );

        // The device page is the first page of every start.
        String firstPage = this.getDefaultPage( info );
        return firstPage;
    }

    /**
     *
     * @param info PageInfo
     * @throws ServletException
     * @throws IOException
     * @return String
     */
    protected String handleGoto( PageInfo info )
         throws ServletException, IOException
    {
        HttpServletRequest servletRequest = info.getServletRequest();

        try
        {
            // source names the table whose navigation was clicked. The value "tableNav" skips the
            // handling here and falls through to the base controller.
            String source = servletRequest.getParameter( "source" );
            if( source != null &&
                !source.equals( "tableNav" ) )
            {
                // getDSObject maps tablespacesUI, oconfUI and restrictionsDS to their data
                // holders; any other name gives null and skips selection saving.
                Object dataObject = getDSObject( info, source );
                if( dataObject != null )
                {
                    // Row selections from the page being left are recorded before scrolling, so
                    // ticked boxes survive paging.
                    if( dataObject instanceof TablespacesDS )
                    {
                        TablespacesDS tablespacesDataSourceBean = (TablespacesDS)dataObject;
                        tablespacesDataSourceBean.setSelectedRows( servletRequest,
                                                                      source );
                    }
                    else if ( dataObject instanceof OconfDS )
                    {
                        OconfDS oconfDS = (OconfDS)dataObject;
                        oconfDS.setSelectedRows( servletRequest,
                                                 source );
                    }
                    else if ( (dataObject instanceof ObBean) &&
                              source.equals( "restrictionsDS" ) )
                    {
                        // For restrictionsDS the holder is the ObBean, whose RestrictionsDS keeps
                        // the selection through saveSelectedRows.
                        ObBean obBean = (ObBean)dataObject;
                        RestrictionsDS restrictionsDS =
                                obBean.getRestrictionsDS();

                        restrictionsDS.saveSelectedRows( servletRequest,
                                                          source );
                    }
                }

                // Reads the property of the same name from the holder, such as tablespacesUI on
                // the tablespace data source, and scrolls it if it is a TableUIDataSource.
                Object uiObject = getUIObject( info, source );
                if( uiObject != null &&
                    uiObject instanceof TableUIDataSource )
                {
                    String firstIndexStr =
                            servletRequest.getParameter( "value" );
                    if( firstIndexStr != null && !firstIndexStr.equals("") )
                    {
                        // The value parameter is 1-based and the UI index 0-based; for example
                        // value "11" sets the first visible row to index 10. A non-numeric value
                        // throws, and the catch below turns that into a ServletException.
                        int firstIndex = Integer.parseInt(firstIndexStr)-1;
                        TableUIDataSource configTableUIDataSource = (TableUIDataSource)uiObject;
                        configTableUIDataSource.setIndexOfFirstVisibleRow(firstIndex);
                    }
                }
                // pageSource picks the page to redisplay after navigation. Any value not listed
                // falls through to the base controller's handleGoto.
                if( servletRequest.getParameter( "pageSource" ) != null)
                {
                    String pageSource = servletRequest.getParameter( "pageSource" );
                    if( pageSource.equals("excludedTS"))
                    {
                        return getExcludedTSPage( info );
                    }
                    else if( pageSource.equals("configPolicy"))
                    {
                        return getPolicyPage( info );
                    }
                    else if( pageSource.equals("oconf") )
                    {
                        return getObOconfPage( info );
                    }
                    else if( pageSource.equals("configObAddOconf") )
                    {
                        return getObAddOconfPage( info );
                    }
                    else if( pageSource.equals("restrictedDevices") )
                    {
                        return getObRestrictionsPage( info );
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Any failure, including reflection errors from getUIObject, is logged and rethrown as
            // a ServletException carrying only the message text.
            m_logger.error("ConfigController.handleGoto() Exception: " + e);
            throw new ServletException(e.toString());
        }

        // Reached when source is null or "tableNav", or when pageSource is missing or unknown.
        return super.handleGoto( info );
    }

    /**
     *
     * @param info pageInfo
     * @throws ServletException
     * @throws IOException
     * @return String
     */
    protected String handleSort( PageInfo info )
        throws ServletException, IOException
    {
        // Submits the form first so that values typed on the page are kept across the sort; the
        // returned error table is not checked.
        Hashtable errors = this.onSubmitForm(info);
        HttpServletRequest servletRequest = info.getServletRequest();
        String defaultPage = getDefaultPage(info);
        String source = "";

        try
        {
            // A null or empty source skips sorting but still honours pageSource below.
            source = servletRequest.getParameter( "source" );
            if( source != null &&
                !source.equals("") )
            {
                Object dataObject = getUIObject( info, source );
                if(dataObject == null)
                {
                    return defaultPage;
                }
                // Only two-dimensional data sources are sorted; other objects are ignored and the
                // page is redisplayed.
                if( dataObject instanceof TwoDDataSource )
                {
                    TwoDDataSource tupleObj = (TwoDDataSource)dataObject;
                    String tmprowVal = servletRequest.getParameter("value");
                    if ( tmprowVal != null &&
                         !tmprowVal.equals("") )
                    {
                        // value is the column index passed to sort. A missing or empty value
                        // leaves the order unchanged.
                        int rowValInt = Integer.parseInt(tmprowVal);
                        String tmpdesc = servletRequest.getParameter("state");
                        // Only the exact state "ascending" sorts ascending; null or any other text
                        // sorts descending. For example value "2" with state "ascending" calls
                        // sort(2, false).
                        boolean descending =
                                tmpdesc == null || !tmpdesc.equals("ascending");

                        tupleObj.sort( rowValInt, descending );

                        // A sorted table is scrolled back to its first row so the user sees the
                        // new head of the list.
                        if( tupleObj instanceof TableUIDataSource )
                        {
                            ((TableUIDataSource)tupleObj).setIndexOfFirstVisibleRow(0);
                        }
                    }
                }
            }
            // Unlike handleGoto, an unknown or missing pageSource returns the device page rather
            // than deferring to the base controller.
            if( servletRequest.getParameter( "pageSource" ) != null)
            {
                String pageSource = servletRequest.getParameter( "pageSource" );
                if( pageSource.equals("excludedTS"))
                {
                    return getExcludedTSPage( info );
                }
                else if( pageSource.equals("configPolicy"))
                {
                    return getPolicyPage( info );
                }
                else if( pageSource.equals("oconf") )
                {
                    return getObOconfPage( info );
                }
                else if( pageSource.equals("configObAddOconf") )
                {
                    return getObAddOconfPage( info );
                }
                else if( pageSource.equals("restrictedDevices") )
                {
                    return getObRestrictionsPage( info );
                }
                else
                {
                    return defaultPage;
                }
            }
            else
            {
            return defaultPage;
        }

        }
        catch(Exception e)
        {
            // Errors such as a non-numeric column index are logged and rethrown as a
            // ServletException.
            m_logger.error("ConfigController.handleSort() Exception: " + e);
            throw new ServletException(e.toString());
        }
    }

    /**
     *
     * @param info PageInfo
     * @param tablespacesUIObject String
     * @throws IntrospectionException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @return Object
     */
    protected Object getDSObject( PageInfo info, String tablespacesUIObject )
        throws IntrospectionException, InvocationTargetException, IllegalAccessException
    {
        Object returnObj = null;
        // Maps a table name from the request to its owner; a null or unknown name returns null,
        // which the callers treat as nothing to do.
        if( tablespacesUIObject != null)
        {
            if( tablespacesUIObject.equals( "tablespacesUI" ) )
            {
                returnObj = getTablespacesDataSourceBean(info);
            }
            else if ( tablespacesUIObject.equals( "oconfUI" ) )
            {
                returnObj = getOconfDataSourceBean( info );
            }
            else if ( tablespacesUIObject.equals( "restrictionsDS" ) )
            {
                returnObj = getObBean( info );
            }
        }
        return returnObj;
    }

    /**
     *
     * @param info PageInfo
     * @param tablespacesUIObject String
     * @throws IntrospectionException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @return Object
     */
    protected Object getUIObject( PageInfo info, String tablespacesUIObject )
        throws IntrospectionException, InvocationTargetException, IllegalAccessException
    {
        // Reads the bean property named after the same string from the data holder, for example
        // the oconfUI property of the oconf data source, so each holder must expose a property
        // with its own table name.
        Object tablespacesDS = getDSObject(info, tablespacesUIObject);
        if(tablespacesDS == null)
        {
        return tablespacesDS;
        }
        else
        {
             return BeanUtils.readBeanProperty(
                     tablespacesDS, tablespacesUIObject );
        }

    }

    /**
     *
     * @param handler String
     * @param info PageInfo
     * @throws ServletException
     * @throws IOException
     * @return String
     */
    protected String onEvent(String handler, PageInfo info)
        throws ServletException, IOException
    {
        HttpServletRequest servletRequest = info.getServletRequest();

        // Page names are initialized before dispatching on every event.
        DBJobParams.initPageNames();
        String firstPage;
        String pageName = servletRequest.getParameter( "pageName" );
        // A confirmation yes carries the real event in caction. A redisplay carries it in baction.
        // Both swaps can apply in turn: confirmYes whose caction is "redisplay" ends up using
        // baction.
        if( handler != null &&
            handler.equals("confirmYes") )
        {
            handler = servletRequest.getParameter ( "caction" );
        }
        if( handler != null &&
            handler.equals("redisplay") )
        {
            handler = servletRequest.getParameter ( "baction" );
        }

        String event = handler;

        // A null or empty event is treated as a plain reload through onDoLoad.
        if( event != null &&
            !event.equals("") )
        {
            if( event.equals("doLoad") )
            {
                    firstPage = onDoLoad(info);
                return firstPage;
            }
            else if ( event.equals("testDiskConnection") )
            {
                firstPage = onTestConnection( info, "disk" );
                return firstPage;
            }
            else if ( event.equals("testTapeConnection") )
            {
                firstPage = onTestConnection( info, "tape" );
                return firstPage;
            }
            else if ( event.equals("refreshTestDiskConnection") )
            {
                firstPage = onRefreshTestConnection(info, "disk");
                return firstPage;
            }
            else if ( event.equals("refreshTestTapeConnection") )
            {
                firstPage = onRefreshTestConnection(info, "tape");
                return firstPage;
            }
            else if( event.equals("addTablespaces"))
            {
                return onAddTablespaces( info );
            }
            else if( event.equals("removeTablespaces"))
            {
                return onRemoveTablespaces( info );
            }
            else if( event.equals("selectTablespaces") )
            {
                return onSelectTablespaces( info );
            }
            else if( event.equals("cancelSelect") )
            {
                return onCancelSelect( info );
            }
            else if( event.equals("redisplayWithError") )
            {
                return onRedisplayWithError( info );
            }
            else if( event.equals("viewError") )
            {
                return onViewError( info );
            }
            else if( event.equals("clearTapeParams") )
            {
                return onClearTapeParams( info );
            }
            else if( event.equals("adminHostCredsCheck") )
            {
                return onObAdminHostCreds( info, true );
            }
            else if( event.equals("adminHostCredsNoCheck") )
            {
                return onObAdminHostCreds( info, false );
            }
            else if( event.equals("addAdminHost") )
            {
                return onObAddAdminHost( info );
            }
            else if( event.equals("oconfSettings") ||
                     event.equals("cancelAddOconf") )
            {
                return onObOconf( info );
            }
            else if( event.equals("submitOconf") )
            {
                return onSubmitOconf( info );
            }
            else if( event.equals("addOconf") ||
                     event.equals("editOconf") )
            {
                return onObAddOconf( info );
            }
            else if( event.equals("addRestrictions") )
            {
                return onAddRestrictions( info );
            }
            else if( event.equals("removeRestrictions") )
            {
                return onRemoveRestrictions( info );
            }
            else if( event.equals("selectRestrictions") )
            {
                return onSelectRestrictions( info );
            }
            else if( event.equals("cancelSelectRestrictions") )
            {
                return onCancelSelectRestrictions( info );
            }
            else if( event.equals("confirmRemoveOC") )
            {
                return getConfirmRemoveOCPage( info );
            }
            else if( event.equals("removeOconf") )
            {
                return onObRemoveOconf( info );
            }
            else if( event.equals("cancelObCred") )
            {
                return this.getDefaultPage( info );
            }
            else if( event.equals("overrideOconf") )
            {
                return onObOverrideOconf( info );
            }
            else if( event.equals("submitOverrideOconf") )
            {
                return onSubmitOverrideOconf( info );
            }
            else if( event.equals("cancelOverrideOconf") )
            {
                return this.getDefaultPage( info );
            }
            else
            {
                // An unrecognised event returns the pageName request parameter unchanged, which is
                // null if the request has none.
                return pageName;
            }
        }
        else
        {
            return onDoLoad( info );
        }
    }

    /**
     * onDoLoad
     * @param info PageInfo
     */
    protected String onDoLoad (PageInfo info)
    {
        // Stores the posted values, then shows the page named by pageNum; errors from the submit
        // are not shown here.
        Hashtable errors = this.onSubmitForm(info);
        return getPage(info);
    }

    /**
     * getPage
     * @param info PageInfo
     */
    private String getPage (PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String pageNumberStr = request.getParameter("pageNum");
        // A missing pageNum means page 0, the device page.
        if( pageNumberStr == null )
        {
            pageNumberStr = "0";
        }
        // pageNum values and pages: -1 device message, 0 device, 1 backup set, 2 policy or
        // override policy, 3 excluded tablespaces, 4 oconf list, 5 add oconf, 6 restrictions, 7
        // admin credentials, 8 override oconf. Any other value, for example "9", gives the device
        // page.
        if ( pageNumberStr.equals("-1") )
        {
            return getDeviceMsgPage( info );
        }
        if( pageNumberStr.equals("0") )
        {
            return getDefaultPage(info);
        }
        if( pageNumberStr.equals("1") )
        {
            return getBackupSetPage(info);
        }
        // Page 2 depends on the BackupBean: with getOverrideConfig true the override policy page
        // is shown without repopulating the tablespace table.
        if( pageNumberStr.equals("2") )
        {
            BackupBean bb = (BackupBean)( super.getBean( info ) );
            if ( bb.getOverrideConfig() )
            {
            	return getOverridePolicyPage(info);
            }
            else
            {
            	return getPolicyPageAndPopulateTables(info);
            }
        }

        if( pageNumberStr.equals("3") )
        {
            return getExcludedTSPageAndPopulateTables(info);
        }
        // Page 4 goes through onObOconf, so it revalidates admin credentials and repopulates the
        // oconf table rather than returning the path directly.
        if( pageNumberStr.equals("4") )
        {
            return onObOconf(info);
        }
        if( pageNumberStr.equals("5") )
        {
            return getObAddOconfPageAndPopulateTables(info);
        }
        if( pageNumberStr.equals("6") )
        {
            return getObRestrictionsPageAndPopulateTables(info);
        }
        if( pageNumberStr.equals("7") )
        {
            return getObCredPage( info );
        }
        if ( pageNumberStr.equals("8") )
        {
            return getObOverrideOconfPage( info );
        }
        return getDefaultPage(info);
    }

    /**
     * onCancel
     * @param info PageInfo
     */
    protected String onCancel (PageInfo info)
    {
        // Submits first so the BackupBean holds the posted values before they are reverted or kept
        // below.
        Hashtable errors = this.onSubmitForm(info);
        HttpServletRequest request = info.getServletRequest();

        String cancelURL;
        BackupBean backupBean = (BackupBean)( super.getBean( info ));
        // From the wizard, cancel returns to the backup wizard URL with the target and type
        // parameters carried over; otherwise it goes to the base controller's cancel URL.
        if ( backupBean.getLaunchedFromWizard() )
        {
            cancelURL = request.getContextPath() + "/console/database/rec/backup";
            cancelURL = ParamUtil.appendParams( cancelURL,
                                                "target,type",
                                                request );
        }
        else
        {
            cancelURL = getCancelURL( info );
        }

        // Navigation is carried by this page forward; the method then returns null.
        PageForward pfm = new PageForward( cancelURL, true );
        setPageForward( info, pfm);

        if ( backupBean.getLaunchedFromWizard() )
        {
            // Wizard case: a read-only visit just clears the flag. An override visit restores the
            // current settings from the temporary copy and leaves override mode.
            if ( backupBean.getConfigReadOnly() )
            {
                backupBean.setConfigReadOnly( false );
            }
            else if ( backupBean.getOverrideConfig() )
            {
                backupBean.revertTempToCurr();
                backupBean.setOverrideConfig( false );
            }
            resetConfigBean( info );
            resetDefaultBean( info );
            resetObBean( info );
        }
        else
        {
            // Outside the wizard, current settings are reverted to the original ones, discarding
            // unsaved edits, before the caches are cleared.
            backupBean.revertCurrToOrig();
            resetConfigBean( info );
            resetDefaultBean( info );
        resetObBean( info );
        }
        return null;
    }

    /**
     * onApply
     * @param info PageInfo
     */
    protected String onApply (PageInfo info)
    {
        // Submits the form, then checks host credentials, backup settings and, outside the wizard,
        // the repository save. Each failure redisplays the current page through onDoLoad with
        // errors on the request.
        Hashtable errors = this.onSubmitForm(info);

        // Make sure host creds bean is ok.  It has its own validator.
        if ( !validateHostCredentials( info, errors ) )
        {
            // validateHostCredentials has already put the error table on the request, so onDoLoad
            // only needs to rebuild the page.
            return onDoLoad( info );
        }

        HttpServletRequest request = info.getServletRequest();
        BackupBean backupBean = (BackupBean)( super.getBean( info ) );
        // In the wizard the temporary settings are copied into the current ones first, so
        // validateBackupSettings checks the values that will be used.
        if ( backupBean.getLaunchedFromWizard() )
        {
            backupBean.updateCurrWithTemp();
        }

        // Make sure backup settings are ok.
        if ( !validateBackupSettings( backupBean, info, errors ) )
        {
            // validateBackupSettings has already placed the errors on the request.
            return onDoLoad( info );
        }

        String cancelURL;
        // In the wizard nothing is saved here. The config and ob caches are cleared, but the
        // BackupBean cache is kept so the wizard continues with the applied settings.
        if( backupBean.getLaunchedFromWizard() )
        {
            cancelURL =  request.getContextPath() + "/console/database/rec/backup";
            cancelURL = ParamUtil.appendParams( cancelURL,
                                                "target,type",
                                                request );
            resetConfigBean( info );
            resetObBean( info );
        }
        else
        {
            // Outside the wizard, the excluded tablespace list is reset before the configuration
            // is written to the repository.
            backupBean.resetExcludedTSList();

            EMConnection privateRepConn =  getRepositoryConnection( info );
            // saveConfiguration returns a list whose first element is a numeric status string and
            // whose second is an error message. Both are read as Strings.
            ArrayList retval = backupBean.saveConfiguration( privateRepConn );
            String status = (String)retval.get(0);
            String errMsg = (String)retval.get(1);
            int intStatus = Integer.parseInt(status);
            Hashtable infoErrors = new Hashtable();
            // Status 0 means saved: the original settings are replaced with the current ones so a
            // later cancel has nothing to revert. Any other value, such as "1", shows the error
            // with a View Error link and stays on the page.
            switch ( intStatus )
            {
                case 0:     // success!
                {
                    cancelURL = getCancelURL( info );
                    backupBean.updateOrigWithCurr();
                    break;
                }

                default:    // Update failed, return to config page
                {
                    ResourceBundle commonMsgBundle =
                        getCommonMsgBundle( info );

                    // prepareViewError caches the message, so the View Error link can show it on a
                    // later request.
                    prepareViewError(
                        info,
                        commonMsgBundle.getString( "ERROR" ),
                        errMsg );

                    return onDoLoad( info );
                }
            }
            // All three caches are cleared only after a successful save; a failed save keeps the
            // edited beans for another try.
            resetConfigBean( info );
            resetDefaultBean( info );
            resetObBean( info );
        }

        // Forwards to the wizard URL or the cancel URL chosen above and returns null.
        PageForward pfm = new PageForward( cancelURL, true );
        setPageForward( info, pfm);
        return null;
    }

    /**
     *
     * @param info the servlet page info.
     * @param diskOrTape what device to test.
     */
    protected String onTestConnection ( PageInfo info, String diskOrTape )
    {
        ResourceBundle configMsgBundle = this.getMsgBundle( info );
        String nextPage = null;
        // Submits the form and validates host credentials and the chosen device settings before
        // any test starts. Each failure redisplays through onDoLoad.
        Hashtable errors =
                this.onSubmitForm(info);

        // Host credentials are checked first; in the wizard validateHostCredentials passes at
        // once.
        if( !validateHostCredentials( info, errors ) )
        {
            nextPage = onDoLoad( info );
            return nextPage;
        }

        HttpServletRequest request = info.getServletRequest();
        String goToPage = this.getDefaultPage( info );

        // Get the default bean
        BackupBean defaultBean = (BackupBean)getCachedObject(
                info, "defaultBean" );

        // validateDeviceSettings receives diskOrTape, so only the settings of the device being
        // tested are checked.
        if( !validateDeviceSettings( defaultBean, info, errors, diskOrTape ) )
        {
            nextPage = onDoLoad( info );
            return nextPage;
        }

        String failureTitle;
        String refreshEvent;
        String originalEvent;
        String testMsg;
        String headerStr;
        String titleStr;
        // Any value other than "disk" is treated as tape. The event names set here pair the test
        // with the event that reads its result.
        if( diskOrTape.equals("disk") )
        {
            failureTitle = configMsgBundle.getString("DISK_BACKUP_FAILURE");
            refreshEvent = "refreshTestDiskConnection";
            originalEvent = "testDiskConnection";
            testMsg = configMsgBundle.getString("PROGRESS_PAGE_MESSAGE_DISK");
            headerStr = configMsgBundle.getString("PROGRESS_PAGE_HEADER_DISK");
            titleStr = configMsgBundle.getString("PROGRESS_PAGE_TITLE_DISK");
        }
        else
        {
            failureTitle = configMsgBundle.getString("TAPE_BACKUP_FAILURE");
            refreshEvent = "refreshTestTapeConnection";
            originalEvent = "testTapeConnection";
            testMsg = configMsgBundle.getString("PROGRESS_PAGE_MESSAGE_TAPE");
            headerStr = configMsgBundle.getString("PROGRESS_PAGE_HEADER_TAPE");
            titleStr = configMsgBundle.getString("PROGRESS_PAGE_TITLE_TAPE");
        }

        // A missing BackupBean or repository connection produces an error table on the request and
        // redisplays the device page without starting a test.
        if (defaultBean == null)
        {
            Hashtable errorTable = new Hashtable();
            errorTable.put( "titleText", failureTitle );
            errorTable.put( "mainText", configMsgBundle.getString("NO_DEFAULT_BEAN") );
            request.setAttribute( "errors", errorTable );
            return goToPage;
        }

        EMConnection privateRepConn = getRepositoryConnection( info );
        if (privateRepConn == null)
        {
            Hashtable errorTable = new Hashtable();
            errorTable.put( "titleText", failureTitle );
            errorTable.put( "mainText", configMsgBundle.getString("NO_REP_CONN") );
            request.setAttribute( "errors", errorTable );
            return goToPage;
        }
        defaultBean.setRepositoryConnection( getPrivateRepConnection( info ) );

        Object statusBean = null;
        // The progress page is configured with the BackupBean as processing object and a single
        // step named after the original event, with its localized message.
        ProcessBean progressBean = new ProcessBean();
        progressBean.setProcessingObject( defaultBean );
        progressBean.addStep( originalEvent, testMsg );
        progressBean.setPageHeader( headerStr );
        progressBean.setPrimaryMessage( titleStr );
        progressBean.setSecondaryMessage( "" );
        // The return URL brings the browser back to this controller with the matching refresh
        // event. For context path /ctx and a disk test it starts
        // /ctx/console/database/rec/config?event=refreshTestDiskConnection&ignoreRelogin=true,
        // then target and type are appended.
        String returnURL = getControllerURI( info ) + "?event=" + refreshEvent;
        returnURL = returnURL + "&ignoreRelogin=true" ;
        returnURL = ParamUtil.appendParams(returnURL,
                "target,type",
                info.getServletRequest());
        progressBean.setReturnURL( returnURL );
        progressBean.setSelectedGlobalTabOrButton("targets") ;
        progressBean.setSelectedGlobalHeader("allTargets") ;

        // The progress data is stored on the request before the forward is built from it; the
        // device page path returned below goes unused once the forward is set.
        progressBean.storeData( request );
        PageForward pfm =
                ProgressPageUtils.getPageForwardForProgressPage(
                        request, progressBean);

        this.setPageForward( info, pfm);

        return goToPage;
    }

    /**
     * Handles the return from the progress page. It reads the BackupBean's remote operation
     * result, shows a success message for status 0 or 1, and otherwise prepares the View Error
     * message. The device page is always redisplayed.
     */
    protected String onRefreshTestConnection ( PageInfo info,
                                               String diskOrTape  )
    {
        ResourceBundle configMsgBundle = this.getMsgBundle( info );

        Hashtable errors = new Hashtable();
        HttpServletRequest request = info.getServletRequest();
        String goToPage = this.getDefaultPage( info );
        BackupBean defaultBean = (BackupBean)getCachedObject(
                info, "defaultBean" );
        String failureTitle;
        if( diskOrTape.equals("disk") )
        {
            failureTitle = configMsgBundle.getString("DISK_BACKUP_FAILURE");
        }
        else
        {
            failureTitle = configMsgBundle.getString("TAPE_BACKUP_FAILURE");
        }

        // The result list holds a numeric status string and a message; the BackupBean must already
        // hold it from the test started by onTestConnection.
        ArrayList remoteOpResult = defaultBean.getRemoteOpResult();
        String successCode = (String)remoteOpResult.get(0);
        String successMsg = (String)remoteOpResult.get(1);

        int success = Integer.parseInt(successCode);
        // Both 0 and 1 count as success; for example "2" takes the error path with the returned
        // message as detail.
        if( success == 0 || success == 1 )
        {
            String successTitle;
            if( diskOrTape.equals("disk") )
            {
                successTitle = configMsgBundle.getString("DISK_BACKUP_SUCCESS");
            }
            else
            {
                successTitle = configMsgBundle.getString("TAPE_BACKUP_SUCCESS");
            }

            Hashtable infoErrors = new Hashtable();
            infoErrors.put( "titleText", successTitle );
            infoErrors.put( "mainText", "" );

            request.setAttribute( "info", infoErrors );
        }
        else
        {
            // Errors go through prepareViewError, so the detail is cached and reachable through
            // the View Error link.
            this.prepareViewError(
                info, failureTitle, successMsg );
        }

        return goToPage;
    }

    /**
     * onAddTablespaces
     * @param info PageInfo
     */
    protected String onAddTablespaces (PageInfo info)
    {
        // Submits the current values, then opens the excluded-tablespaces picker with its table
        // repopulated.
        Hashtable errors = this.onSubmitForm(info);
        return getExcludedTSPageAndPopulateTables( info );
    }

    /**
     * onRemoveTablespaces
     * @param info PageInfo
     */
    protected String onRemoveTablespaces (PageInfo info)
    {
        Hashtable errors = this.onSubmitForm(info);
        HttpServletRequest request = info.getServletRequest();
        // The rows ticked on the policy page are recorded before the flag is changed, so only
        // those rows stop being excluded. The list is then scrolled back to the top.
        TablespacesDS tablespacesDataSource = (TablespacesDS)getTablespacesDataSourceBean(info);
        tablespacesDataSource.setSelectedRows(request, "tablespacesUI");
        tablespacesDataSource.setExcludedTablespaces( false );
        tablespacesDataSource.getTablespacesUI().setIndexOfFirstVisibleRow(0);

        return getPolicyPageAndPopulateTables( info );
    }

    /**
     * onSelectTablespaces
     * @param info PageInfo
     */
    protected String onSelectTablespaces (PageInfo info)
    {
        Hashtable errors = this.onSubmitForm(info);
        TablespacesDS tablespacesDataSource = (TablespacesDS)getTablespacesDataSourceBean(info);
        HttpServletRequest request = info.getServletRequest();
        tablespacesDataSource.setSelectedRows(request, "tablespacesUI");
        // Same as removal but with true, marking the rows picked on the excluded-tablespaces page
        // as excluded before returning to the policy page.
        tablespacesDataSource.setExcludedTablespaces( true );
        tablespacesDataSource.getTablespacesUI().setIndexOfFirstVisibleRow(0);
        return getPolicyPageAndPopulateTables( info );
    }

    /**
     * onCancelSelect
     * @param info PageInfo
     */
    protected String onCancelSelect (PageInfo info)
    {
        Hashtable errors = this.onSubmitForm(info);
        return getPolicyPageAndPopulateTables(info);
    }

    /**
     *
     * @param info PageInfo
     * @return Link[]
     */
    public Link[] getNavigatorPath(PageInfo info)
    {
        // Builds the breadcrumb trail: target links first, then a Backup Settings link, then links
        // for the ob pages above the current one. The current page's own link gets an empty
        // destination.
        Vector v = new Vector();

        // Look up target information.
        DBJobObjectLinkFactory.addTargetLinks (info, v);

        ResourceBundle resources = getMsgBundle( info );
        ResourceBundle obResources = this.getObMsgBundle( info );

        String filename = info.getFileName();
        // This link is reused across branches and added at the end. In the ob branches the
        // variable is replaced with each new link, so the last one built is the one added by the
        // final addElement.
        Link link = new Link();
        link.setName("backupConfig");
        // On the error page the settings link points to redisplayWithError with the current
        // pageNum, so following it restores the page and the errors it showed.
        if(filename.equals(VIEW_ERROR_PAGE))
        {
            link.setDestination(this.getControllerURIWithPageNum(info, "redisplayWithError"));
        link.setText(resources.getString("BACKUP_SETTINGS"));

        }
        else if ( filename.equals(OB_RESTRICTIONS_PAGE) )
        {
            link.setDestination( getControllerURI(info, "start") );
            link.setText(resources.getString("BACKUP_SETTINGS"));

            // On the restrictions page the trail after the target links is Backup Settings, oconf
            // settings, create oconf, then device restrictions as the current page.
            v.addElement( link );

            link = new Link();
            link.setName("configOconf");
            link.setDestination(this.getControllerURIWithPageNum(info, "oconfSettings"));
            link.setText(obResources.getString("CONF_OB_OCONF"));
            v.addElement( link );
            link = new Link();
            link.setName("configAddOconf");
            link.setDestination(this.getControllerURIWithPageNum(info, "addOconf"));
            link.setText(obResources.getString("CREATE_OC"));
            v.addElement( link );

            link = new Link();
            link.setName("addRestrictions");
            link.setDestination("");
            link.setText(obResources.getString("DEVICE_RES"));
        }
        else if ( filename.equals( OB_ADD_OCONF_PAGE) )
        {
            link.setDestination( getControllerURI(info, "start") );
            link.setText(resources.getString("BACKUP_SETTINGS"));

            v.addElement( link );

            link = new Link();
            link.setName("configOconf");
            link.setDestination(
                this.getControllerURIWithPageNum(info, "oconfSettings"));

            link.setText(obResources.getString("CONF_OB_OCONF"));
            v.addElement( link );

            link = new Link();
            link.setName("configAddOconf");
            // On the add-oconf page the trail stops at create oconf, with an empty destination
            // marking it as current.
            link.setDestination( "" );
            link.setText(obResources.getString("CREATE_OC"));
        }
        else if ( filename.equals( OB_OCONF_PAGE) )
        {
            link.setDestination(
                    getControllerURI(info, "start"));
            link.setText(resources.getString("BACKUP_SETTINGS"));

            v.addElement( link );

            link = new Link();
            link.setName("configObOconf");
            // On the oconf page the trail is Backup Settings followed by the current oconf
            // settings entry.
            link.setDestination( "" );
            link.setText(obResources.getString("CONF_OB_OCONF"));
        }
        else
        {
            link.setDestination(
                    getControllerURI(info, "start"));
        link.setText(resources.getString("BACKUP_SETTINGS"));
        }

        // Adds the link left in the variable by whichever branch ran.
        v.addElement(link);
        // The error page gets a final View Error crumb with text but no destination.
        if( filename.equals(VIEW_ERROR_PAGE))
        {
              link = new Link();
            ResourceBundle commonMsgBundle =
                    this.getCommonMsgBundle( info );

              link.setText(commonMsgBundle.getString("VIEW_ERROR"));
              v.addElement(link);
        }



        Link[] returnLinks = new Link[v.size()];
        v.copyInto(returnLinks);
        return returnLinks;
    }

    /**
     *
     * @param info PageInfo
     * @param event String
     * @return String
     */
    private String getControllerURIWithPageNum( PageInfo info,
                                                String event )
    {
        HttpServletRequest request = info.getServletRequest();
        // Carries the current pageNum into the link, so a later redisplayWithError or viewError
        // returns to the same page; a missing value becomes "0".
        String pageNumberStr = request.getParameter("pageNum");
        if( pageNumberStr == null )
        {
            pageNumberStr = "0";
        }
        return getControllerURIWithPageNum( info, event, pageNumberStr );
    }

    /**
     *
     * @param info PageInfo
     * @param event String
     * @param pageNum String
     * @return String
     */
    private String getControllerURIWithPageNum( PageInfo info,
                                                String event,
                                                String pageNum )
    {
        if( pageNum == null )
        {
            pageNum = "0";
        }
        // For event viewError and pageNum 3 this builds the controller URI followed by
        // ?event=viewError&pageNum=3, then appends the request's target and type parameters.
        return ParamUtil.appendParams(getControllerURI( info ) + "?event=" +
                event + "&pageNum=" + pageNum,
                "target,type",
                info.getServletRequest());
    }

    /**
     *
     * @param info PageInfo
     * @param event String
     * @return String
     */
    private String getControllerURI( PageInfo info,
                                     String event )
    {
        // Same as the pageNum form but without pageNum; the start links in the breadcrumbs use it.
        return ParamUtil.appendParams(getControllerURI( info ) + "?event=" +
            event,
            "target,type",
            info.getServletRequest());
        }

    /**
     * getControllerURI
     * @param info PageInfo
     * @return String
     */
    protected String getControllerURI(PageInfo info)
    {
        HttpServletRequest request =
                info.getServletRequest();
        String contextPath = request.getContextPath();
        // The controller's base URL is fixed under the console path; every event URL built in this
        // class starts from it.
        return contextPath + "/console/database/rec/config";
    }

    /**
     * validateHostCredentials
     * @param info PageInfo
     * @param errors Hashtable
     * @return boolean
     */
    private boolean validateHostCredentials( PageInfo info,
                                             Hashtable errors )
    {
        BackupBean backupBean = (BackupBean)super.getBean( info );
        boolean allGood = true;
        // In the wizard no database host credentials are checked and the method reports success at
        // once.
        if ( backupBean.getLaunchedFromWizard() ) return allGood;

        ResourceBundle commonMsgBundle =
                this.getCommonMsgBundle( info );

        DBHostCredsBean hostCreds =
                (DBHostCredsBean)getDBHostCredsBean( info );
        if ( hostCreds != null)
        {
            // validateCreds returns null when the credentials are acceptable and an error message
            // otherwise.
            String errmsg = hostCreds.validateCreds( info );
            if ( errmsg == null )
            {
                // The extra DBA check runs only when the target connection's role is not sysdba.
                if ( !backupBean.getTargetConnection().
                                      getConnectingRole().equals("sysdba") )
                {
                    errmsg = hostCreds.verifyIsDBA();
                }
            }
            if (errmsg != null)
            {
                // Errors are stored under the localized ERROR text as key, so a later error put
                // under the same key in this table replaces this one.
                errors.put( commonMsgBundle.getString("ERROR"), errmsg );
                allGood = false;
            }
            else
            {
                // Credentials that pass are saved at once. A missing credentials bean leaves
                // allGood true and saves nothing.
                hostCreds.saveCreds( info );
            }
        }

        // On failure the table gets the standard title and main text and is put on the request as
        // errors for the redisplayed page.
        if ( !allGood )
        {
            errors.put( "titleText",
                        commonMsgBundle.getString("ERROR_VALIDATION_TITLE") );
            errors.put( "mainText",
                        commonMsgBundle.getString("ERROR_VALIDATION_TEXT") );
            HttpServletRequest request = info.getServletRequest();
            request.setAttribute( "errors",
                                  errors );

        }

        return allGood;
    }

    /**
     * validateBackupSettings
     * @param backupBean BackupBean
     * @param info PageInfo
     * @param errors Hashtable
     * @return boolean
     */
    private boolean validateBackupSettings( BackupBean backupBean,
                                            PageInfo info,
                                            Hashtable errors )
    {
        boolean success = true;
        ResourceBundle commonMsgBundle =
                this.getCommonMsgBundle( info );

        // validateBackupSettings returns a list with a numeric status string first and, on
        // failure, a message second.
        ArrayList statusAL = backupBean.validateBackupSettings();
        String returnStatus = (String)(statusAL.get(0));
        int intReturnStatus = Integer.parseInt(returnStatus);
        String statusErr;
        switch ( intReturnStatus )
        {
            case 0:
            {
                success = true;
                break;
            }
            // Any nonzero status, for example "3", puts the message under the localized ERROR key
            // and returns at once, skipping the wizard rule below.
            default:
            {
                success = false;
                statusErr = (String)(statusAL.get(1));
                errors.put( commonMsgBundle.getString("ERROR"), statusErr );
                errors.put( "titleText",
                                    commonMsgBundle.getString("ERROR_VALIDATION_TITLE") );
                errors.put( "mainText",
                        commonMsgBundle.getString("ERROR_VALIDATION_TEXT") );
                HttpServletRequest request = info.getServletRequest();
                request.setAttribute( "errors", errors );
                return success;
            }
        }

        // Wizard-only rule: a disk backup whose disk backup type is COPY may not be incremental.
        // Either getInc0 true or backup type "inc1" triggers COPY_INCR_ERR.
        if( backupBean.getLaunchedFromWizard() &&
            backupBean.getDeviceType().equals("disk") &&
            backupBean.getCurrentConfig().getDiskBackupType().equals("COPY") &&
            ( backupBean.getInc0() ||
              backupBean.getBackupType().equals("inc1") ) )
        {
            String copyIncrError =
                    commonMsgBundle.getString("COPY_INCR_ERR");
            success = false;
            errors.put( commonMsgBundle.getString("ERROR"), copyIncrError );
            errors.put( "titleText",
                        commonMsgBundle.getString("ERROR_VALIDATION_TITLE") );
            errors.put( "mainText",
                        commonMsgBundle.getString("ERROR_VALIDATION_TEXT") );
            HttpServletRequest request =
                    info.getServletRequest();
            request.setAttribute( "errors", errors );
        }

        return success;
    }

    /**
     * validateDeviceSettings
     * @param backupBean BackupBean
     * @param info PageInfo
     * @param errors Hashtable
     * @param diskOrTape String
     * @return boolean
     */
    private boolean validateDeviceSettings( BackupBean backupBean,
                                            PageInfo info,
                                            Hashtable errors,
                                            String diskOrTape )
    {
        boolean success = true;
        ResourceBundle commonMsgBundle =
                this.getCommonMsgBundle( info );

        // Unlike validateBackupSettings, the message is read at index 1 before the status is
        // checked, so the returned list must always have two entries.
        ArrayList statusAL = backupBean.validateDeviceSettings(diskOrTape);
        String returnStatus = (String)(statusAL.get(0));
        String statusErr = (String)(statusAL.get(1));

        int intReturnStatus = Integer.parseInt(returnStatus);
        switch ( intReturnStatus )
        {
            case 0:
            {
                success = true;
                break;
            }
            default:
            {
                success = false;
                errors.put( commonMsgBundle.getString("ERROR"), statusErr );
                errors.put( "titleText",
                        commonMsgBundle.getString("ERROR_VALIDATION_TITLE") );
                errors.put( "mainText",
                        commonMsgBundle.getString("ERROR_VALIDATION_TEXT") );
                HttpServletRequest request = info.getServletRequest();
                request.setAttribute( "errors", errors );
            }
        }

        return success;
    }

    /**
     *
     * @param info PageInfo
     * @param titleStr String
     * @param viewErrorMsg String
     */
    private void prepareViewError( PageInfo info,
                                   String titleStr,
                                   String viewErrorMsg )
    {
        ResourceBundle commonMsgBundle =
                this.getCommonMsgBundle( info );
        ResourceBundle msgBundle =
                this.getMsgBundle( info );
        HttpServletRequest request = info.getServletRequest();
        // Builds the error table shown above the page: the given title, the localized VIEW_ERROR
        // text as a key with an empty value, and the UPDATE_ERR main text.
        Hashtable infoErrors = new Hashtable();
        infoErrors.put( "titleText", titleStr );
        infoErrors.put( commonMsgBundle.getString("VIEW_ERROR"), "" );
        infoErrors.put( "mainText", msgBundle.getString("UPDATE_ERR") );
        request.setAttribute( "errors", infoErrors );

        // Cached as well as put on the request, so onRedisplayWithError can restore it on a later
        // request.
        setCachedObject( info, "configErrors",
                       infoErrors );

        // Maps the View Error label to the viewError URL for the current pageNum and keeps the
        // detail message under errorMsg; onViewError reads it from the cache.
        Hashtable errorURLs = new Hashtable();
            errorURLs.put(commonMsgBundle.getString("VIEW_ERROR"),
                      this.getControllerURIWithPageNum( info, "viewError" ));
            errorURLs.put("errorMsg", viewErrorMsg);
            request.setAttribute("errorUrls", errorURLs);
        setCachedObject( info, "configErrorURLs", errorURLs);
    }

    /**
     * onViewError
     * @param info PageInfo
     */
    public String onViewError(PageInfo info)
    {
        // Needs the configErrorURLs entry cached by prepareViewError earlier in the session; the
        // map is read without a null check.
        Hashtable errorURLs = (Hashtable)getCachedObject(info, "configErrorURLs");

        HttpServletRequest request = info.getServletRequest();
        request.setAttribute("errorMsg",
                             errorURLs.get("errorMsg") );
        // The OK button leads to redisplayWithError with the same pageNum, so the user returns to
        // the page where the error happened.
        request.setAttribute("okURL", this.getControllerURIWithPageNum( info, "redisplayWithError" ));
	    Help.setHelpTopic(request, "oembkup_cs_backup_settings_device_page");

        return VIEW_ERROR_PAGE;
    }
/**
     * onRedisplayWithError
     * @param info PageInfo
     */
    public String onRedisplayWithError(PageInfo info)
    {
        // Restores the cached error table and links onto the request if any were saved, then shows
        // the page named by pageNum.
        Hashtable infoErrors = (Hashtable)getCachedObject(info, "configErrors");
        Hashtable errorURLs = (Hashtable)getCachedObject(info, "configErrorURLs");
        if(infoErrors != null)
        {
            HttpServletRequest request = info.getServletRequest();
            request.setAttribute( "errors", infoErrors );
            request.setAttribute( "errorUrls", errorURLs );
        }
        return this.getPage( info );
    }

    /**
     *
     * @param info PageInfo
     * @return ResourceBundle
     */
    private ResourceBundle getMsgBundle( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        return NLSUtil.getBundle((configMsgClass == null ? (configMsgClass = classForName("oracle.sysman.db.rsc.rec.ConfigMsg")) : configMsgClass).getName(), request);
    }


    /**
     *
     * @param info PageInfo
     * @return ResourceBundle
     */
    private ResourceBundle getCommonMsgBundle( PageInfo info )
    {
        // Unlike the other bundles, the common bundle comes from the BackupBean, so it depends on
        // super.getBean returning a BackupBean.
        BackupBean backupBean = (BackupBean)super.getBean( info );
            return backupBean.getCommonMsgBundle();
    }

    /**
     *
     * @param info PageInfo
     * @return ResourceBundle
     */
    private ResourceBundle getObMsgBundle( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        return NLSUtil.getBundle((obMsgClass == null ? (obMsgClass = classForName("oracle.sysman.db.rsc.ob.OBMsg")) : obMsgClass).getName(), request);
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    private String onClearTapeParams( PageInfo info )
    {
        // Submits the form, clears the tape parameters in the BackupConfig and saves the
        // configuration to the repository at once, outside the apply step.
        Hashtable errors = onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();
        BackupConfig backupConfig = (BackupConfig)(getBean( info ));
        // Only a non-empty value is cleared; null or "" is left as it is.
        if ( backupConfig.getTapeParms() != null &&
             backupConfig.getTapeParms().length() > 0 )
        {
            backupConfig.setTapeParms( "" );
        }
        BackupBean backupBean = (BackupBean)super.getBean( info );
        EMConnection privateRepConn = getRepositoryConnection( info );
        // Same status protocol as onApply: element 0 is a numeric status string and element 1 an
        // error message.
        ArrayList retval =
                backupBean.saveConfiguration( privateRepConn );
        String status = (String)retval.get( 0 );
        String errMsg = (String)retval.get( 1 );
        int intStatus = Integer.parseInt( status );
        Hashtable infoErrors = new Hashtable();
        switch ( intStatus )
        {
            // On success the originals are updated so a cancel will not restore the cleared
            // parameters, and the flow moves on to the admin credentials page without rechecking.
            case 0:     // success!
            {
                backupBean.updateOrigWithCurr();
                return onObAdminHostCreds( info, false );
            }

            // On failure the error is prepared for View Error and the device page is shown.
            default:    // Update failed, return to config page
            {
                ResourceBundle commonMsgBundle =
                    getCommonMsgBundle( info );

                prepareViewError(
                    info,
                    commonMsgBundle.getString( "ERROR" ),
                    errMsg );

                return getDefaultPage( info );
            }
        }
    }

    /**
     *
     * @param info PageInfo
     * @param needsCredValidation boolean
     * @return String
     */
    protected String onObAdminHostCreds( PageInfo info,
                                         boolean needsCredValidation )
    {
        Hashtable errors = onSubmitForm( info );

        // With checking requested and the BackupBean's tape warning set, database host credentials
        // are validated first: failure redisplays the current page, success shows the device
        // message page instead of the admin credentials page.
        if ( needsCredValidation )
        {
            BackupBean defaultBean = (BackupBean)getCachedObject(
                info, DEFAULT_BEAN );
            if ( defaultBean != null &&
                 defaultBean.getShowTapeWarning() )
            {
                // Make sure host creds bean is ok.
                // It has its own validator.
                if ( !validateHostCredentials( info, errors ) )
                {
                    return onDoLoad( info );
                }
                else
                {
                    return getDeviceMsgPage( info );
                }
            }
        }

        // Every other case, including a missing BackupBean, goes straight to the admin credentials
        // page.
        return getObCredPage( info );
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    protected String onObAddAdminHost( PageInfo info )
    {
        Hashtable errors = onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();
        // Leaves this controller for the ob console with event=addAdmin; only the event parameter
        // is added, not target or type.
        HashMap getParams = new HashMap();
        getParams.put( "event", "addAdmin" );
        String pageName = request.getContextPath() +
                          "/console/" +
                          "database/ob/";

        pageName = ParamUtil.appendParams( pageName, getParams );
        PageForward pfm = new PageForward( pageName, true );
        setPageForward( info, pfm );
        return null;
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    protected String onObOconf( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        EMConnection privateRepConn = getRepositoryConnection( info );
        String goToPage = this.getObOconfPage( info );
        ResourceBundle obMsgBundle = getObMsgBundle( info );

        // The form is submitted before the ObBean is read, so a freshly posted admin name is used
        // below.
        Hashtable errors = onSubmitForm( info );
        ObBean obBean = getObBean( info );

        String refresh;
        // refreshButton=yes drops the oconf data source in all three places it is held (request
        // attribute, cache and ObBean), so the populate below starts from a new one.
        if( (refresh =
                request.getParameter("refreshButton")) != null &&
                    refresh.equals("yes") )
        {
            request.setAttribute( "oconfDataSourceBean", null );
            setCachedObject( info, "oconfDataSourceBean", null );
            obBean.setOconfsDataSource( null );
        }

        BackupBean backupBean =
                (BackupBean)getCachedObject(info, DEFAULT_BEAN );
        // The database id is turned into its decimal string, for example 1234 becomes "1234", and
        // used as the key for the oconf list.
        String dbid = new Long( backupBean.getDbid() ).toString();

        if ( obBean.getAdminName() != null )
        {
            // Make sure host creds bean is okay.
            // It has its own validator.  adminHostVal is
            // the info flag for admin host or device validation
            // (error when false).
            boolean adminHostVal =
                    validateAdminHostCredentials(
                    info, obBean.getAdminName(), errors );

            // Only when an admin host is chosen and its credentials pass is the database
            // registered with that host and the list loaded; otherwise the admin credentials page
            // is shown.
            if ( adminHostVal )
            {
                AdminhostObject aho =
                        new AdminhostObject( privateRepConn, obMsgBundle,
                                             obBean.getAdminName(),
                                             obBean.getHostUserName(),
                                             obBean.getHostPassword(),
                                             info );

                // The database is registered with the admin host under its target GUID.
                String dbIdString = backupBean.getTargetGUID();
                aho.registerHostAdminDB(
                        privateRepConn,
                        obBean.getAdminName(),
                        dbIdString );
                // registerClientHost adds the database host as a client of the admin host when a
                // ping finds nothing for it.
                registerClientHost( aho, backupBean );
                if ( privateRepConn == null )
                {
                    errors.put( "titleText",
                                obMsgBundle.getString("ERR_OB_FAILURE") );
                    errors.put( "mainText",
                                obMsgBundle.getString("NO_REP_CONN") );
                    request.setAttribute( "errors", errors );
                    return goToPage;
                }
                // populateOconfDataSourceBean also marks the BackupConfig as using the ob path and
                // copies the oconf messages onto the request.
                populateOconfDataSourceBean( info,
                                             privateRepConn,
                                             dbid );
                return goToPage;
            }
        }

        return getObCredPage( info );
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    protected String onSubmitOconf( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        String goToPage = this.getObOconfPage( info );
        ResourceBundle obMsgBundle = getObMsgBundle( info );

        Hashtable errors = onSubmitForm( info );

        // oldEvent tells registerOconf whether this is a new entry or an edit; onObAddOconf stores
        // "add" or "editOconf" in the ObBean for the page to post back.
        String event = request.getParameter("oldEvent");

        BackupBean backupBean =
                (BackupBean)getCachedObject(info, DEFAULT_BEAN );
        ObBean obBean = getObBean( info );
        String dbAdmin = obBean.getAdminName();

        // Make sure host creds bean is okay.
        // It has its own validator. adminHostVal is
        // the info flag for admin host credentials
        // validation (error when false).
        boolean adminHostVal = false;
        // Without an admin host the check is skipped and adminHostVal stays false, so such
        // requests go to the admin credentials page.
        if ( dbAdmin != null )
            adminHostVal =
                    validateAdminHostCredentials(
                    info, dbAdmin, errors );

        if ( !adminHostVal ) return getObCredPage( info );

        if ( dbAdmin == null )
        {
            errors.put( "titleText",
                        obMsgBundle.getString("ERR_SELECTION_ERROR") );
            errors.put( "mainText",
                        obMsgBundle.getString("ERR_SELECT_AH") );
            request.setAttribute( "errors", errors );
            return getDefaultPage( info );
        }

        EMConnection privateRepConn = getRepositoryConnection( info );
        if ( privateRepConn == null )
        {
            errors.put( "titleText",
                        obMsgBundle.getString("ERR_OB_FAILURE") );
            errors.put( "mainText",
                        obMsgBundle.getString("NO_REP_CONN") );
            request.setAttribute( "errors", errors );
            return goToPage;
        }

        AdminhostObject aho = new AdminhostObject( privateRepConn, obMsgBundle,
                                                   obBean.getAdminName(),
                                                   obBean.getHostUserName(),
                                                   obBean.getHostPassword(),
                                                   info );
        // The admin host is asked whether ob is configured and the answer is kept on the ObBean.
        obBean.setObConf( aho.isObConfigured() );

        Long dbidLong = new Long( backupBean.getDbid() );

        OconfObject ocObj = new OconfObject(
                privateRepConn, obMsgBundle,
                obBean.getAdminName(),
                obBean.getHostUserName(),
                obBean.getHostPassword(),
                info );

        String content = obBean.getContentSelected();
        String ocn;
        // A missing or empty ocn parameter means the user gave no name, so one is built from the
        // database id and a random number.
        if( (ocn = request.getParameter( "ocn" )) == null ||
            ocn.length() == 0 )
        {
            // Math.random() * 999 truncated to int yields 0 to 998. For dbid 1234 and a draw of 57
            // the name is "sel", the bundle's DASH text, "1234", DASH again and "57", joined in
            // that order.
            int randInt = (int)(Math.random() * 999);
            String nextName = Integer.toString(randInt);
            if ( nextName.length() > 6 )
            {
                nextName = nextName.substring( 0, 6 );
            }

            // No name given, generate one from the dbid and a random number.
            ocn = "sel" + obMsgBundle.getString("DASH") +
                dbidLong.toString() +
                obMsgBundle.getString("DASH") +
                nextName;
        }
        String rwt =  obBean.getRwt();
        // The units option from the form is mapped to a unit word; null or an unknown option
        // becomes "forever".
        String crwt = mapRWTUnitsOptionToString(
            obBean.getCrwt() );

        String waitTime;
        // forever is sent alone. Any other unit is appended to the number without a space, for
        // example rwt "30" with option "2" gives "30minutes".
        if ( crwt == null || crwt.equals( "forever" ) )
        {
            waitTime = crwt;
        }
        else
        {
            waitTime = rwt + crwt;
        }
        String restrictions = obBean.getRestrictedDevicesSelected();

        // Media family and copy number come straight from the mf and copynum request parameters,
        // not from the ObBean.
        ocObj.registerOconf(
            event,
            ocn,
            dbidLong.toString(),
            content,
            restrictions,
            request.getParameter( "mf" ),
            request.getParameter( "copynum" ),
            waitTime );

        // The cached oconf data source is dropped everywhere and repopulated, so the list reflects
        // the registration just made.
        request.setAttribute( "oconfDataSourceBean", null );
        setCachedObject( info, "oconfDataSourceBean", null );
        obBean.setOconfsDataSource( null );
        populateOconfDataSourceBean( info,
                                     privateRepConn,
                                     dbidLong.toString() );

        // Errors, warnings and info from the registration are put on the request only when
        // non-empty, so an empty result leaves earlier messages in place.
        if( ocObj.getErrors() != null &&
            ocObj.getErrors().size()>0)
        {
            request.setAttribute( "errors", ocObj.getErrors() );
        }
        if( ocObj.getWarnings() != null &&
            ocObj.getWarnings().size()>0)
        {
            request.setAttribute( "warnings", ocObj.getWarnings() );
        }
        if( ocObj.getInfo() != null &&
            ocObj.getInfo().size()>0)
        {
            request.setAttribute( "info", ocObj.getInfo() );
        }

        // Finishes through onObOconf, which submits the form again, revalidates and repopulates
        // before returning the oconf page.
        return onObOconf( info );
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    protected String onObAddOconf( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        ResourceBundle obMsgBundle = getObMsgBundle( info );

        Hashtable errors = onSubmitForm( info );
        ObBean obBean = getObBean( info );
        BackupBean backupBean =
                (BackupBean)getCachedObject(info, DEFAULT_BEAN );
        String dbAdmin = obBean.getAdminName();
        // An admin host is required before any oconf can be added or edited; without one the
        // device page is shown with a selection error.
        if ( dbAdmin == null )
        {
            errors.put( "titleText",
                        obMsgBundle.getString("ERR_SELECTION_ERROR") );
            errors.put( "mainText",
                        obMsgBundle.getString("ERR_SELECT_AH") );
            request.setAttribute( "errors", errors );
            return getDefaultPage( info );
        }

        // Failing credentials send the user to the admin credentials page.
        boolean adminHostVal =
            validateAdminHostCredentials(
                info, dbAdmin, errors );

        if ( !adminHostVal ) return getObCredPage( info );

        EMConnection privateRepConn = getRepositoryConnection( info );
        if ( privateRepConn == null )
        {
            errors.put( "titleText",
                        obMsgBundle.getString("ERR_OB_FAILURE") );
            errors.put( "mainText",
                        obMsgBundle.getString("NO_REP_CONN") );
            request.setAttribute( "errors", errors );
            return onObOconf( info );
        }

        // oldEvent, when present, overrides event, so a redisplay of the add page keeps its add or
        // edit mode.
        String event = request.getParameter("event");
        if ( request.getParameter("oldEvent") != null )
            event = request.getParameter("oldEvent");
        DeviceObject dev = new DeviceObject(
                privateRepConn, obMsgBundle,
                obBean.getAdminName(),
                obBean.getHostUserName(),
                obBean.getHostPassword(),
                info );
        MediafamilyObject mfObj = new MediafamilyObject(
                privateRepConn, obMsgBundle,
                obBean.getAdminName(),
                obBean.getHostUserName(),
                obBean.getHostPassword(),
                info );

        OconfObject ocObj = new OconfObject(
                privateRepConn, obMsgBundle,
                obBean.getAdminName(),
                obBean.getHostUserName(),
                obBean.getHostPassword(),
                info );

        // Edit mode loads the selected entry from the admin host into the ObBean; any other event
        // clears the ObBean fields for a new entry.
        if( event.equals( "editOconf" ) )
        {
            OconfDS oconfDataSourceBean = null;
            String selected = null;
            OconfItem oconfItem = null;
            // Recorded so onSubmitOconf passes editOconf to registerOconf.
            obBean.setOldEvent("editOconf");
            try
            {
                oconfDataSourceBean = (OconfDS)getOconfDataSourceBean(info);

                oconfDataSourceBean.populate( privateRepConn,
                                              request.getParameter("target"),
                                              obBean.getAdminName(),
                                              obBean.getHostUserName(),
                                              obBean.getHostPassword(),
                                              info );

                oconfDataSourceBean.getOconfUI().setIndexOfFirstVisibleRow(0);

                // The selected entry name and its item come from the rows ticked in the oconfUI
                // table. Exceptions here are logged, and the checks below then treat the selection
                // as missing.
                selected =
                    oconfDataSourceBean.getSelectedElements( info, "oconfUI" );
                oconfItem =
                    oconfDataSourceBean.getSelectedItem( info, "oconfUI" );
            }
            catch(Exception e)
            {
                m_logger.error("ConfigController.onObAddOconf() Exception: " + e);
            }
            // No selection, or a failed populate, returns to the oconf list with ERR_SELECT_OC.
            if(oconfDataSourceBean == null ||
               selected == null ||
               selected.length() == 0 )
            {
                errors.put( "titleText",
                            obMsgBundle.getString("ERR_SELECTION_ERROR") );
                errors.put( "mainText",
                            obMsgBundle.getString("ERR_SELECT_OC") );

                request.setAttribute( "errors", errors );
                return onObOconf( info );
            }
            else if ( oconfItem != null &&
                      oconfItem.getGlobal() )
            {
                errors.put( "titleText",
                            obMsgBundle.getString("ERROR") );
                errors.put( "mainText",
                            obMsgBundle.getString("ERR_OPERATION_GLOBAL_OCONF") );

                request.setAttribute( "errors", errors );
                return onObOconf( info );
            }

            // Content types and restricted devices are reset before parsing, because the lines
            // below only add what the entry lists.
            obBean.resetContentTypes();
            obBean.resetRestrictedDevices();
            ArrayList editTextAL  = ocObj.getObOconf(null,selected );
            for(int i=0; i<editTextAL.size(); i++)
            {
                String line = (String)editTextAL.get(i);
                String token, rest;

                // Each non-empty line has the form "Token: value". The token is the text before
                // the first colon and the value the trimmed rest, so every such line must contain
                // a colon. Tokens not listed here are ignored.
                if ( !(line == null || line.length() == 0) )
                {
                    token = line.substring(0, line.indexOf(":")).trim();
                    rest = line.substring(line.indexOf(":") + 1).trim();
                    obBean.setOcn( selected );
                    if ( token.equals( "Content" ) ||
                         token.equals( "Contents" ) )
                    {
                        // The value "incremental" is stored as the shorter content type "incr";
                        // other values are stored unchanged.
                        if( rest.equals("incremental") )
                        {
                            obBean.setContentTypes( "incr" );
                        }
                        else
                        {
                            obBean.setContentTypes( rest );
                        }
                    }
                    else if ( token.equals( "Position" ) )
                    {
                        obBean.setPosition( rest );
                    }
                    else if ( token.equals( "Force" ) )
                    {
                        obBean.setForce( rest );
                    }
                    else if ( token.equals( "Media family" ) )
                    {
                        obBean.setMfn( rest );
                    }
                    else if ( token.equals( "Copy number" ) )
                    {
                        obBean.setCopynum( rest );
                    }
                    else if ( token.equals( "Restrictions" ) ||
                              token.equals( "Restriction" ) )
                    {
                        obBean.setRestrictedDevices( rest );
                    }
                    else if ( token.equals( "Resource wait time" ) )
                    {
                        // A wait time such as "30 minutes" splits at the first space into rwt "30"
                        // and unit option "2". A single word such as "forever" leaves rwt empty
                        // and gives option "0".
                        String rwtStr = "";
                        String crwtSt = "";
                        if ( rest.indexOf( ' ' ) != -1 )
                        {
                            rwtStr = rest.substring(
                                0, rest.indexOf( ' ' ) ).trim();
                            crwtSt = rest.substring(
                                rest.indexOf( ' ' ) + 1 ).trim();
                        }
                        else
                        {
                            crwtSt = rest;
                        }
                        String crwt =
                                mapRWTUnitsStringToOption( crwtSt );
                        obBean.setRwt( rwtStr );
                        obBean.setCrwt( crwt );
                    }
                }
            }
        }
        else
        {
            // Add mode clears every field so the form opens empty, and records "add" as oldEvent.
            obBean.resetContentTypes();
            obBean.setOcn( null );
            obBean.setMfn( null );
            obBean.setPosition( null );
            obBean.setForce( null );
            obBean.resetRestrictedDevices();
            obBean.setCopynum( null );
            obBean.setRwt( null );
            obBean.setCrwt( null );
            obBean.setOldEvent("add");
        }

        Long dbidLong = new Long( backupBean.getDbid() );
        // Database name comes from the target request parameter; database id and host name come
        // from the BackupBean.
        obBean.setDatabaseName( request.getParameter("target") );
        obBean.setDatabaseID( dbidLong.toString() );
        obBean.setHostName( backupBean.getHost() );
        obBean.setHostName( backupBean.getHost() );

        // The media family names from the admin host are copied into a String array for the
        // ObBean's choice list.
        ArrayList mfNamesAl = mfObj.getObMFNames();
        String[] mfNames = new String[mfNamesAl.size()];
        for(int i=0;i<mfNamesAl.size(); i++)
        {
            mfNames[i] = (String)mfNamesAl.get(i);
        }
        obBean.setMediaFamilies( mfNames );
        obBean.setObResDev( dev.getObResDev() );

        // The add page is shown with the restrictions table populated in add mode.
        return getObAddOconfPageAndPopulateTables( info );
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    protected String onAddRestrictions( PageInfo info )
    {
        Hashtable errors = onSubmitForm( info );

        // Opens the restrictions picker with its table populated for that page
        // (populateRestrictionsDS with false).
        return getObRestrictionsPageAndPopulateTables( info );
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    protected String onRemoveRestrictions( PageInfo info )
    {
        Hashtable errors = onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();

        // The ticked rows are recorded first and then marked as not restricted, and the list is
        // scrolled to the top.
        RestrictionsDS restrictionsDS = getRestrictionsDS( info );
        restrictionsDS.saveSelectedRows( request, "restrictionsDS" );
        restrictionsDS.setRestrictedDevices( false );

        restrictionsDS.setIndexOfFirstVisibleRow(0);

        BackupBean backupBean = (BackupBean)super.getBean( info );
        // The caller decides the return page: in the wizard the override page, otherwise the
        // add-oconf page, each with its restrictions table repopulated.
        if ( backupBean.getLaunchedFromWizard() )
        {
            return getObOverrideOconfPageAndPopulateTables( info );
        }
        else
        {
            return getObAddOconfPageAndPopulateTables( info );
        }
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    protected String onSelectRestrictions( PageInfo info )
    {
        Hashtable errors = onSubmitForm( info );

        RestrictionsDS restrictionsDS = getRestrictionsDS( info );
        restrictionsDS.saveSelectedRows(
                info.getServletRequest(), "restrictionsDS" );
        // Same as removal but marks the ticked rows as restricted.
        restrictionsDS.setRestrictedDevices( true );

        restrictionsDS.setIndexOfFirstVisibleRow(0);

        BackupBean backupBean = (BackupBean)super.getBean( info );
        if ( backupBean.getLaunchedFromWizard() )
        {
            return getObOverrideOconfPageAndPopulateTables( info );
        }
        else
        {
            return getObAddOconfPageAndPopulateTables( info );
        }
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    protected String onCancelSelectRestrictions( PageInfo info )
    {
        // Only submits the form and returns to the page the picker was opened from, changing no
        // restriction.
        Hashtable errors = onSubmitForm( info );

        BackupBean backupBean = (BackupBean)super.getBean( info );
        if ( backupBean.getLaunchedFromWizard() )
        {
            return getObOverrideOconfPageAndPopulateTables( info );
        }
        else
        {
            return getObAddOconfPageAndPopulateTables( info );
        }
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    public String getConfirmRemoveOCPage( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        String goToPage = this.getObOconfPage( info );
        OconfDS oconfDataSourceBean = null;
        Object selectedOCs = null;
        String selected = null;
        OconfItem selOCItem = null;

        Hashtable errors = onSubmitForm( info );
        ResourceBundle obMsgBundle = getObMsgBundle( info );
        String target = request.getParameter("target");

        ObBean obBean = getObBean( info );
        String dbAdmin = obBean.getAdminName();
        boolean adminHostVal = false;

        // Without an admin host the check is skipped, adminHostVal stays false and the admin
        // credentials page is shown.
        if ( dbAdmin != null)
            adminHostVal =
                    validateAdminHostCredentials(
                    info, dbAdmin, errors );
        if ( !adminHostVal ) return getObCredPage( info );

        EMConnection privateRepConn = getRepositoryConnection( info );
        if ( privateRepConn == null )
        {
            errors.put( "titleText",
                        obMsgBundle.getString("ERR_OB_FAILURE") );
            errors.put( "mainText",
                        obMsgBundle.getString("NO_REP_CONN") );
            request.setAttribute( "errors", errors );
            return goToPage;
        }

        // The oconf list is repopulated with the target request parameter before the ticked row is
        // read, so the selection is checked against the current entries.
        try
        {
            oconfDataSourceBean = (OconfDS)getOconfDataSourceBean(info);

            oconfDataSourceBean.populate( privateRepConn,
                    target,
                    obBean.getAdminName(),
                    obBean.getHostUserName(),
                    obBean.getHostPassword(),
                    info );
            oconfDataSourceBean.getOconfUI().setIndexOfFirstVisibleRow(0);

            selected = oconfDataSourceBean.getSelectedElements( info,
                    "oconfUI" );
            selOCItem = oconfDataSourceBean.getSelectedItem( info,
                    "oconfUI" );
        }
        catch(Exception e)
        {
            m_logger.error("ConfigController.getConfirmRemoveOCPage() Exception: " + e);
        }
        if( oconfDataSourceBean != null &&
            selected != null &&
            selected.length() > 0 )
        {
            // A global entry cannot be removed here; the oconf page is redisplayed with
            // ERR_OPERATION_GLOBAL_OCONF.
            if ( selOCItem != null &&
                 selOCItem.getGlobal() )
            {
                errors.put( "titleText",
                            obMsgBundle.getString("ERROR") );
                errors.put( "mainText",
                            obMsgBundle.getString("ERR_OPERATION_GLOBAL_OCONF") );

                request.setAttribute( "errors", errors );
                return goToPage;
            }

            // The selected name fills the single argument of the CONFIRM_RMOC message through
            // MessageFormat.
            Object[] messageArgument = {selected};
            String confirmText =
                    MessageFormat.format(
                    obMsgBundle.getString("CONFIRM_RMOC"),
                    messageArgument);
            // removeOconf and oconfSettings are both events that onEvent dispatches; they are kept
            // on the ObBean for the confirm page.
            obBean.setActionObject( selected );
            obBean.setConfirmAction( "removeOconf" );
            obBean.setBaseAction( "oconfSettings" );
            obBean.setConfirmMsg( confirmText );

            goToPage = getObConfirmPage( info );
        }
        else
        {
        errors.put( "titleText",
                        obMsgBundle.getString("ERR_SELECTION_ERROR") );
        errors.put( "mainText",
                        obMsgBundle.getString("ERR_SELECT_OC") );

        request.setAttribute( "errors", errors );
        }

        return goToPage;
    }

    /**
     *
     * @param info PageInfo
     * @return String
     */
    protected String onObRemoveOconf( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        String target = request.getParameter("target");

        String goToPage = this.getObConfirmPage( info );
        ResourceBundle obMsgBundle = getObMsgBundle( info );

        Hashtable errors = onSubmitForm( info );
        // The entry to delete arrives in the oaction parameter.
        String ocToDelete = request.getParameter( "oaction" );
        ObBean obBean = getObBean( info );
        String dbAdmin = obBean.getAdminName();
        boolean adminHostVal = false;

        if ( dbAdmin != null)
            adminHostVal =
                    validateAdminHostCredentials(
                    info, dbAdmin, errors );

        if ( !adminHostVal ) return getObCredPage( info );

        if ( dbAdmin == null )
        {
            errors.put( "titleText",
                        obMsgBundle.getString("ERR_SELECTION_ERROR") );
            errors.put( "mainText",
                        obMsgBundle.getString("ERR_SELECT_AH") );
            request.setAttribute( "errors", errors );
            return getDefaultPage( info );
        }

        EMConnection privateRepConn = getRepositoryConnection( info );
        if ( privateRepConn == null )
        {
            errors.put( "titleText",
                        obMsgBundle.getString("ERR_OB_FAILURE") );
            errors.put( "mainText",
                        obMsgBundle.getString("NO_REP_CONN") );
            request.setAttribute( "errors", errors );
            return goToPage;
        }

        OconfObject ocObj = new OconfObject(
                privateRepConn, obMsgBundle,
                obBean.getAdminName(),
                obBean.getHostUserName(),
                obBean.getHostPassword(),
                info );

        // After removal the cached oconf data source is dropped everywhere, so onObOconf loads the
        // list again without the removed entry.
        ocObj.removeOC( ocToDelete );
        request.setAttribute( "oconfDataSourceBean", null );
        setCachedObject( info, "oconfDataSourceBean", null );
        obBean.setOconfsDataSource( null );

        if( ocObj.getErrors() != null &&
            ocObj.getErrors().size()>0)
        {
            request.setAttribute( "errors", ocObj.getErrors() );
        }
        if( ocObj.getWarnings() != null &&
            ocObj.getWarnings().size()>0)
        {
            request.setAttribute( "warnings", ocObj.getWarnings() );
        }
        if( ocObj.getInfo() != null &&
            ocObj.getInfo().size()>0)
        {
            request.setAttribute( "info", ocObj.getInfo() );
        }

        // onObOconf resubmits, revalidates and repopulates before the oconf page is shown.
        return onObOconf( info );
    }

    /**
     * Prepares the wizard's override oconf page: validates admin host credentials, registers the
     * database and client host with the admin host, and fills the media family and device choices.
     * Without an admin host it shows the credentials page.
     */
    protected String onObOverrideOconf ( PageInfo pageInfo )
    {
        HttpServletRequest request =
               pageInfo.getServletRequest();
        ResourceBundle obMsgBundle = getObMsgBundle( pageInfo );
        Hashtable errors = onSubmitForm( pageInfo );
        ObBean obBean = getObBean( pageInfo );
        BackupBean backupBean =
               (BackupBean)getCachedObject( pageInfo, DEFAULT_BEAN );
        String goToPage;

        // A missing admin name goes straight to the credentials page; failing credentials do the
        // same.
        if ( obBean.getAdminName() != null )
        {
            // Make sure host creds bean is ok.
            // It has its own validator.  adminHostVal is
            // the info flag for admin host or device validation.
            boolean adminHostVal =
                    validateAdminHostCredentials(
                          pageInfo, obBean.getAdminName(), errors );

            if ( !adminHostVal ) return getObCredPage( pageInfo );

            EMConnection privateRepConn =
                getRepositoryConnection( pageInfo );
            if ( privateRepConn == null )
            {
                errors.put( "titleText",
                            obMsgBundle.getString("ERR_OB_FAILURE") );
                errors.put( "mainText",
                            obMsgBundle.getString("NO_REP_CONN") );
                request.setAttribute( "errors", errors );
                return getDefaultPage( pageInfo );
            }

            AdminhostObject aho =
                new AdminhostObject( privateRepConn, obMsgBundle,
                                     obBean.getAdminName(),
                                     obBean.getHostUserName(),
                                     obBean.getHostPassword(),
                                     pageInfo );

            // Registration matches onObOconf: database by target GUID first, then the client host.
            aho.registerHostAdminDB(
                privateRepConn, obBean.getAdminName(),
                backupBean.getTargetGUID() );
            registerClientHost( aho, backupBean );

            DeviceObject deviceObj =
                new DeviceObject( privateRepConn, obMsgBundle,
                                  obBean.getAdminName(),
                                  obBean.getHostUserName(),
                                  obBean.getHostPassword(),
                                  pageInfo );
            MediafamilyObject mediaFamilyObj =
                new MediafamilyObject( privateRepConn, obMsgBundle,
                                       obBean.getAdminName(),
                                       obBean.getHostUserName(),
                                       obBean.getHostPassword(),
                                       pageInfo );

            // Fill the media family choice list.
            ArrayList mediaFamilies =
                mediaFamilyObj.getObMFNames();
            // The list gets one extra leading slot for the NO_OVERRIDE_MEDIA_FAMILY label; for
            // example two family names give a three-element array with the label first.
            String[] mfArray = new String[ mediaFamilies.size() + 1 ];
            mfArray[0] = obMsgBundle.getString("NO_OVERRIDE_MEDIA_FAMILY");
            for ( int i = 0; i < mediaFamilies.size(); i++ )
            {
                mfArray[i + 1] = (String)mediaFamilies.get( i );
            }
            obBean.setMediaFamilies( mfArray );

            obBean.setObResDev( deviceObj.getObResDev() );

            goToPage = getObOverrideOconfPage( pageInfo );
        }
        else
        {
            goToPage = getObCredPage( pageInfo );
        }

        return goToPage;
    }

    /**
     * Copies the override choices from the ObBean into the BackupConfig and returns to the device
     * page; nothing is written to the repository here.
     */
    protected String onSubmitOverrideOconf ( PageInfo pageInfo )
    {
        HttpServletRequest request =
               pageInfo.getServletRequest();
        Hashtable errors = onSubmitForm( pageInfo );

        ObBean obBean = getObBean( pageInfo );
        BackupConfig backupConfig =
                (BackupConfig)getBean( pageInfo );

        String mfamName =
            obBean.getMfn();
        // A null media family leaves the BackupConfig value unchanged rather than clearing it.
        if ( mfamName != null )
        {
            backupConfig.setMediaFamilyName( mfamName );
        }

        // A null restrictions list likewise keeps the previous restricted devices.
        ArrayList restrictionsAL = obBean.getRestrictedDevices();
        if ( restrictionsAL != null )
        {
            backupConfig.setRestrictedDevices( restrictionsAL );
        }

        return this.getDefaultPage( pageInfo );
    }

    /**
     *
     * @param info PageInfo
     * @return Object
     */
    protected Object getOconfDataSourceBean(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        // Returns the cached oconf data source or asks the ObBean for one. Either way it
        // re-publishes it as a request attribute and re-caches it, which is why the refresh paths
        // clear all three places.
        Object oconfUICachedBean =
                getCachedObject(info, "oconfDataSourceBean");
        OconfDS oconfDataSourceBean = (OconfDS)oconfUICachedBean;
        if(oconfUICachedBean == null)
        {
            ObBean obBean = getObBean( info );
            oconfDataSourceBean = obBean.getOconfsDataSource(request);
        }

        request.setAttribute( "oconfDataSourceBean", oconfDataSourceBean );
        setCachedObject(info, "oconfDataSourceBean", oconfDataSourceBean);

        return (Object)oconfDataSourceBean;
    }

    /**
     *
     * @param info PageInfo
     * @param con EMConnection
     * @param dbid String
     */
    protected void populateOconfDataSourceBean( PageInfo info,
                                                EMConnection con,
                                                String dbid )
    {
        HttpServletRequest request = info.getServletRequest();
        try
        {
            ObBean obBean = this.getObBean( info );
            OconfDS oconfDataSourceBean =
                (OconfDS)getOconfDataSourceBean( info );

            // Loads the oconf entries for the given database id through the admin host and scrolls
            // the table to its first row.
            oconfDataSourceBean.populate( con,
                                          dbid,
                                          obBean.getAdminName(),
                                          obBean.getHostUserName(),
                                          obBean.getHostPassword(),
                                          info );

            oconfDataSourceBean.getOconfUI().setIndexOfFirstVisibleRow(0);
            // Loading the list marks the BackupConfig as using the ob path.
            BackupConfig cfg = (BackupConfig)getBean( info );
            cfg.setUsingOracleBackup( true );
            // Messages from the list load go onto the request only when present. Exceptions
            // anywhere in this method are logged and the page shows the previous list.
            OconfObject ocObj = oconfDataSourceBean.getOconfObject();
            if ( ocObj != null )
            {
            if( ocObj.getErrors() != null &&
                ocObj.getErrors().size()>0)
            {
                request.setAttribute( "errors", ocObj.getErrors() );
            }
            if( ocObj.getWarnings() != null &&
                ocObj.getWarnings().size()>0)
            {
                request.setAttribute( "warnings", ocObj.getWarnings() );
            }
            if( ocObj.getInfo() != null &&
                ocObj.getInfo().size()>0)
            {
                request.setAttribute( "info", ocObj.getInfo() );
            }
        }
        }
        catch(Exception e)
        {
            m_logger.error("ConfigController.populateOconfDataSourceBean() Exception: " + e);
        }
    }

    /**
     *
     * @param pageInfo PageInfo
     */
    protected ObBean getObBean ( PageInfo pageInfo )
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The ObBean is created once per cache lifetime and cached right away, before the admin
        // host lookup runs.
        ObBean obBean = (ObBean)getCachedObject( pageInfo, "obBean" );
        ResourceBundle obMsgBundle = getObMsgBundle( pageInfo );
        if( obBean == null )
        {
            obBean = new ObBean();

            setCachedObject( pageInfo, "obBean", obBean );

            if ( obBean.getAdminName() == null )
            {
                EMConnection repCon =
                    getRepositoryConnection( pageInfo );
                BackupBean defaultBean =
                    (BackupBean)getCachedObject( pageInfo,
                                                 DEFAULT_BEAN );
                // A new ObBean takes its admin host from the repository entry for the database's
                // target GUID; this needs the BackupBean cached under defaultBean.
                String adminHost =
                        AdminhostObject.lookupHostAdminDBFromRep(
                        repCon,
                        defaultBean.getTargetGUID() );
                obBean.setAdminName( adminHost );
            }
        }
        // The ob bundle is set again on every call, so the ObBean's messages follow the locale of
        // the current request.
        obBean.setObBundle( obMsgBundle );

        return obBean;
    }

    /**
     * validateAdminHostCredentials
     *
     * @param info PageInfo
     * @param adminHost String
     * @param errors Hashtable
     * @return boolean
    */
    private boolean validateAdminHostCredentials( PageInfo info,
                                                  String adminHost,
                                                  Hashtable errors )
    {
        HttpServletRequest request = info.getServletRequest();
        ResourceBundle commonMsgBundle =
                this.getCommonMsgBundle( info );

        boolean allGood = true;
        // A null admin host fails without adding any error text. A null credentials bean likewise
        // fails without text.
        if ( adminHost == null ) return false;

        HostCredsBean hostCreds =
                (HostCredsBean)getHostCredsBean( info, adminHost );
        if ( hostCreds == null ) return false;
        if ( hostCreds != null )
        {
            String errmsg = null;
            String emdURL = null;
            String hostErrMsg = "";
            try
            {
                // Finds the agent URL for the credential's target and type. A SQLException is
                // logged and treated like a missing URL.
                emdURL = DBVerify.getEmdURL(
                        getRepositoryConnection(info),
                        hostCreds.getCredTarget(),
                        hostCreds.getCredType() );
            }
            catch (SQLException e)
            {
                m_logger.error("ConfigController.validateAdminHostCredentials() SQLException: " + e);
            }
            // Without a URL, NO_EMD_ERROR is formatted with the credential target as argument 0
            // and the type as argument 1, and the credentials are not checked.
            if ( emdURL == null )
            {
                Object[] messageArgument = {
                    hostCreds.getCredTarget(),
                    hostCreds.getCredType()};
                errmsg =
                    MessageFormat.format(
                        commonMsgBundle.getString("NO_EMD_ERROR"),
                        messageArgument);
            }
            else
            {
                // With a URL the credentials bean validates itself; null means accepted.
                errmsg = hostCreds.validateCreds( info );
            }

            if (errmsg != null)
            {
                errors.put( commonMsgBundle.getString("ERROR"), errmsg );
                allGood = false;
            }
            else
            {
                // Accepted credentials are saved at once. A failure adds the standard title, main
                // text and error table to the request.
                hostCreds.saveCreds( info );
            }
        }

        if ( !allGood )
        {
            errors.put( "titleText",
                        commonMsgBundle.getString("ERROR_VALIDATION_TITLE") );
            errors.put( "mainText",
                        commonMsgBundle.getString("ERROR_VALIDATION_TEXT") );
            request.setAttribute( "errors", errors );
        }

        return allGood;
    }

    /**
     * Registers the database host, by its short name, as a client host
     * when a ping finds nothing for it.
     *
     * @param aho AdminhostObject
     * @param backupBean BackupBean
     */
    private void registerClientHost( AdminhostObject aho,
                                     BackupBean backupBean )
    {
        String host = backupBean.getHost();
        // The host is cut at its first dot, so "node1.lab" becomes "node1"; a host name without a
        // dot is used as is.
        if(host.indexOf('.') != -1)
        {
            String shortHost =
                host.substring(0, host.indexOf('.')).trim();
            if(shortHost != null && host.indexOf('.')>=0)
            {
                host = shortHost;
            }
        }
        // pingHost returns a list; an empty list means the admin host does not know this host, so
        // it is registered. A non-empty list leaves it untouched.
        if(aho.pingHost(host).size() == 0)
        {
            aho.registerClientHost(host);
        }
    }

    /**
     *
     * @param pageInfo PageInfo
     * @return RestrictionsDS
     */
    protected RestrictionsDS getRestrictionsDS( PageInfo pageInfo )
    {
        ObBean obBean = this.getObBean( pageInfo );
        return obBean.getRestrictionsDS();
    }

    /**
     *
     * @param pageInfo PageInfo
     * @param forAdd boolean
     */
    protected void populateRestrictionsDS ( PageInfo pageInfo,
                                            boolean forAdd )
    {
        try
        {
            RestrictionsDS restrictionsDS =
                    getRestrictionsDS( pageInfo );
            // Populates the restrictions table for add mode or the plain picker and scrolls to the
            // first row. Exceptions are logged and swallowed.
            restrictionsDS.populateForRestrictions( forAdd );
            restrictionsDS.setIndexOfFirstVisibleRow(0);
        }
        catch(Exception e)
        {
            m_logger.error("ConfigController.populateRestrictionsDS() Exception: " + e);
        }
    }

    /**
     *
     * @param rwtUnits String
     * @return String
     */
    private String mapRWTUnitsStringToOption( String rwtUnits )
    {
        // Maps a unit word to the option value the form uses: forever 0, seconds 1, minutes 2,
        // hours 3, days 4, weeks 5, months 6, years 7. Singular and plural forms match, ignoring
        // case.
        String rwt = "0"; // forever
        if( rwtUnits == null )
        {
            return rwt;
        }
        // Null and unknown words both give "0", for example "Hours" gives "3" and "fortnight"
        // gives "0".
        if ( rwtUnits.equalsIgnoreCase( "forever" ) )
        {
            rwt = "0";
        }
        else if ( rwtUnits.equalsIgnoreCase( "seconds" ) ||
                  rwtUnits.equalsIgnoreCase( "second" ) )
        {
            rwt = "1";
		}
        else if ( rwtUnits.equalsIgnoreCase( "minutes" ) ||
                  rwtUnits.equalsIgnoreCase( "minute" ) )
        {
            rwt = "2";
		}
        else if ( rwtUnits.equalsIgnoreCase( "hours" ) ||
                  rwtUnits.equalsIgnoreCase( "hour" ) )
        {
            rwt = "3";
		}
        else if ( rwtUnits.equalsIgnoreCase( "days" ) ||
                  rwtUnits.equalsIgnoreCase( "day" ) )
        {
            rwt = "4";
		}
        else if ( rwtUnits.equalsIgnoreCase( "weeks" ) ||
                  rwtUnits.equalsIgnoreCase( "week" ) )
        {
            rwt = "5";
		}
        else if ( rwtUnits.equalsIgnoreCase( "months" ) ||
                  rwtUnits.equalsIgnoreCase( "month" ) )
        {
            rwt = "6";
		}
        else if ( rwtUnits.equalsIgnoreCase( "years" ) ||
                  rwtUnits.equalsIgnoreCase( "year" ) )
        {
            rwt = "7";
		}

        return rwt;
    }
    /**
     *
     * @param rwtUnitsOption String
     * @return String
     */
    private String mapRWTUnitsOptionToString( String rwtUnitsOption )
    {
        // Inverse of mapRWTUnitsStringToOption, always returning the plural word; null or an
        // unknown option gives "forever". A round trip turns "hour" into "3" and back into
        // "hours".
        String rwtUnitsStr = "forever"; // forever
        if( rwtUnitsOption == null )
        {
            return rwtUnitsStr;
        }
        if ( rwtUnitsOption.equals( "0" ) )
        {
            rwtUnitsStr = "forever";
        }
        else if ( rwtUnitsOption.equals( "1" ) )
        {
            rwtUnitsStr = "seconds";
        }
        else if ( rwtUnitsOption.equals( "2" ) )
        {
            rwtUnitsStr = "minutes";
        }
        else if ( rwtUnitsOption.equals( "3" ) )
        {
            rwtUnitsStr = "hours";
        }
        else if ( rwtUnitsOption.equals( "4" ) )
        {
            rwtUnitsStr = "days";
        }
        else if ( rwtUnitsOption.equals( "5" ) )
        {
            rwtUnitsStr = "weeks";
        }
        else if ( rwtUnitsOption.equals( "6" ) )
        {
            rwtUnitsStr = "months";
        }
        else if ( rwtUnitsOption.equals( "7" ) )
        {
            rwtUnitsStr = "years";
        }

        return rwtUnitsStr;
    }


	/**
	 * Loads a class by name, turning a missing class into a
	 * NoClassDefFoundError.
	 */
	    static Class classForName(String as)
	    {
	        // Because NoClassDefFoundError is unchecked, the inline field initializers that call
	        // this method need no try block.
	        try
	        {
	            return Class.forName(as);
	        }
	        catch(ClassNotFoundException e)
	        {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	    }

}
