/*
 * Drives a multi-page recovery wizard as a servlet controller. Each event or wizard button goes to
 * a handler that updates one shared RecoveryBean and returns the next page file from
 * DBJobParams.pageNames, or sets a PageForward and returns null. The bean, its schedule bean and
 * the tablespace, datafile, block and restore-point data sources are kept in the controller cache
 * and copied into request attributes so the pages can bind to them. Long remote operations run as
 * ProcessBean progress pages whose return URL comes back here with an event such as checkDbStatus,
 * validateDatabase or recoveryRemoteOp. Error tables built in one request are cached so later
 * events can show them again.
 */
package oracle.sysman.db.util.rec;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.db.util.rec.ftb.FlashbackBean;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.LoginBean;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.rec.BmrDataSource;
import oracle.sysman.emo.util.rec.DatafileItem;
import oracle.sysman.emo.util.rec.TablespaceItem;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page indices such as 41, 57 or 60 index DBJobParams.pageNames. getPageNameIndex and
 * setPageNameIndex from the parent track the current one. getPageSequence and setPageSequence keep
 * a separate counter that several onNext branches raise by more than one, and the previous-page
 * list is kept beside it.
 */
public class RecoveryController extends DBJobController {
    /**
     * Class-wide log category. Failures in repository queries, configuration parsing and
     * connection refresh are logged here instead of being rethrown.
     */
    private static final Category m_logger = Category.getInstance("em.jobs");

    /**
     * Cache key for the message table of the last error shown. onSwitchObject,
     * onSwitchDisablePitr, onSwitchEnablePitr and onRedisplayWithError read it to show the same
     * error again on a later request.
     */
    private static final String ERROR_HASHTABLE = "errorHashtable";

    /**
     * Cache key for the matching table of links. Besides label-to-URL entries, it holds the hidden
     * __ERR_MSG and __MSG_TYPE entries that onViewError reads back.
     */
    private static final String ERROR_URL_HASHTABLE = "errorURLHashtable";

    /**
     * Cache key for the page file that onRedisplayWithError returns. It is always written next to
     * the cached error tables, so a redisplay lands on the page where the error arose.
     */
    private static final String RETURN_URL = "returnURL";

    /**
     * Request attribute for the introductory text on result page 62 or 63. onCheckDbStatus and
     * onRecoveryRemoteOp choose the text from the database state.
     */
    private static final String PAGE_INTRO = "pageIntro";

    /**
     * Filled on first use through loadClass, by the expression below, during class initialisation.
     */
    static Class emConnectionClass;

    /**
     * Class name of the connection type, computed once. refreshTargetConnection uses it as the
     * session key, or key prefix, for a target connection it had to log in itself.
     */
    static final String EMCONNECTION_ATTR = (emConnectionClass == null
            ? (emConnectionClass = loadClass("oracle.sysman.util.jdbc.EMConnection"))
            : emConnectionClass).getName();

    /**
     * Each message bundle class is loaded the first time an expression reads its holder, then
     * reused. The bundles themselves are still looked up per request locale on every call.
     */
    static Class recoveryMsgClass;

    static Class commonMsgClass;

    static Class changeStateMsgClass;

    /**
     * Used only by getDBMsgBundle.
     */
    static Class dbObjectMsgClass;

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- redirectIfNotLoggedIn() "
    // " [ Description ] : page forward to DB login page unless the request asks to
    // ignore the relogin."
    // " [ Input ] : PageInfo"
    // " [ Output ]: PageForward "
    //
    protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo) throws ServletException, IOException {
        // Only presence matters: any value of ignoreRelogin, even an empty one, skips the parent's
        // login check and returns null. Return URLs built for progress pages and for the login
        // redirect add ignoreRelogin=true, so a request coming back from a remote operation is not
        // sent to the login page again.
        boolean isIgnoredReilogin = pageInfo.getServletRequest().getParameter("ignoreRelogin") == null ? false : true;
        if (!isIgnoredReilogin)
            return (super.redirectIfNotLoggedIn(pageInfo));
        else
            return null;

    }
    
    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getDefaultPage() "
    // " [ Description ] : Returns name of the start file for 'Recovery' Wizard"
    // " [ Input ] :Empty"
    // " [ Output ]: String "
    //
    protected String getDefaultPage() {
        // Start page path of the wizard. getControllerURI and getRecoveryURL build their URLs on
        // the same path, with the context path in front.
        return ("/console/database/rec/recovery");
    }

    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getBean() "
    // " [ Description ] : returns RecoveryBean"
    // " [ Input ] : PageInfo"
    // " [ Output ]: Object "
    //
    //
    protected Object getBean(PageInfo pageInfo) {
        // The defaultBean cache slot is shared with the flashback wizard. A FlashbackBean found
        // there is replaced by a fresh RecoveryBean, just like an empty slot. handleGoto therefore
        // copies values out of such a FlashbackBean before calling this method, because this call
        // overwrites the slot.
        Object oRecoveryBean = getCachedObject(pageInfo, "defaultBean");

        if (oRecoveryBean == null || oRecoveryBean instanceof FlashbackBean) {
            HttpServletRequest sReq = pageInfo.getServletRequest();
            HttpSession session = sReq.getSession(true);
            // A new bean gets the embedded-console flag before the parent's initializeBean runs.
            // It is then stored with setBean, so every later call finds the same instance in the
            // cache.
            oRecoveryBean = new RecoveryBean(pageInfo);
            RecoveryBean rBean = (RecoveryBean) oRecoveryBean;
            boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
            rBean.setEmbeddedDBConsoleMode(isEmbedded);
            super.initializeBean(rBean, pageInfo);
            setBean(pageInfo, oRecoveryBean);
        }

        // Runs on every call, not only for a new bean. If the schedule bean slot is empty, it is
        // filled with the bean's own job schedule bean under RecoveryscheduleBean, which is where
        // setRequestAttributes and resetBean look for it.
        if (getScheduleBean(pageInfo) == null) {
            ScheduleBean oScheduleBean = ((RecoveryBean) oRecoveryBean).getJobScheduleBean();
            setCachedObject(pageInfo, getScheduleBeanName(), oScheduleBean);
        }

        return oRecoveryBean;
    }

    //
    // --------------------------------------------------------------------------------
    //" [ Method Name ]: -- getScheduleBeanName() "
    // " [ Description ] : Returns name of schedule bean  "
    // " [ Input ] : void ! "
    // " [ Output ]: String "
    //
    protected String getScheduleBeanName() {
        // Cache key for the schedule bean; resetBean removes the same key.
        return ("RecoveryscheduleBean");
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getDBHostCredsBean() "
    // " [ Description ] : Returns the host credentials bean of the RecoveryBean   "
    // " [ Input ] : PageInfo"
    // " [ Output ]: Object "
    //
    private Object getDBHostCredsBean(PageInfo pageInfo) {
        // Goes through getBean, so calling this also creates the RecoveryBean when none is cached.
        // The credentials bean is the one the RecoveryBean keeps for this page.
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        DBHostCredsBean dbCredsBean = rBean.getDBHostCredsBean(pageInfo);
        return dbCredsBean;

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getTablespacesDataSourceBean() "
    // " [ Description ] : Returns TablespacesDS"
    // " [ Input ] : PageInfo"
    // " [ Output ]: Object "
    //
    protected Object getTablespacesDataSourceBean(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();
        Object oTablespacesDataSourceBean = null;
        TablespacesDS tbsDataSrc = null;
        // Cache first, bean second: only an empty cache slot makes the RecoveryBean supply the
        // data source. Either way the data source is put into the request and written back to the
        // cache, so one call both exposes it to the page and keeps it for later requests. A null
        // from the bean is stored as null as well.
        oTablespacesDataSourceBean = getCachedObject(pageInfo, "tablespacesDataSourceBean");
        tbsDataSrc = (TablespacesDS) oTablespacesDataSourceBean;
        if (oTablespacesDataSourceBean == null) {
            RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
            tbsDataSrc = rBean.getTablespacesDataSource();
        }
        sReq.setAttribute("tablespacesDataSourceBean", tbsDataSrc);
        setCachedObject(pageInfo, "tablespacesDataSourceBean", tbsDataSrc);

        return (tbsDataSrc);
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getDatafilesDataSourceBean() "
    // " [ Description ] : Returns DatafilesDS"
    // " [ Input ] : PageInfo"
    // " [ Output ]: Object "
    //
    protected Object getDatafilesDataSourceBean(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();
        Object oDatafilesDataSourceBean = null;
        DatafilesDS dfDataSrc = null;
        // Same cache-then-bean lookup as for tablespaces, under datafilesDataSourceBean.
        // setCheckBoxes, validatePage and the add/remove handlers cast the result and use it
        // without a null check.
        oDatafilesDataSourceBean = getCachedObject(pageInfo, "datafilesDataSourceBean");
        dfDataSrc = (DatafilesDS) oDatafilesDataSourceBean;
        if (oDatafilesDataSourceBean == null) {
            RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
            dfDataSrc = rBean.getDatafilesDataSource();
        }
        sReq.setAttribute("datafilesDataSourceBean", dfDataSrc);
        setCachedObject(pageInfo, "datafilesDataSourceBean", dfDataSrc);

        return (dfDataSrc);
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getBmrDataSourceBean() "
    // " [ Description ] : Returns BmrDataSource"
    // " [ Input ] : PageInfo"
    // " [ Output ]: Object "
    //
    protected Object getBmrDataSourceBean(PageInfo pageInfo, String context) {

        HttpServletRequest sReq = pageInfo.getServletRequest();
        Object oBmrDataSourceBean;
        BmrDataSource bmrDataSrc;
        // The context string serves as cache key, as request attribute name and as the argument to
        // getBmrDataSource. So bmrTablespacesDataSource and bmrDatafilesDataSource give two
        // independent data sources, and resetBean removes both keys.
        oBmrDataSourceBean = getCachedObject(pageInfo, context);
        bmrDataSrc = (BmrDataSource) oBmrDataSourceBean;
        if (oBmrDataSourceBean == null) {
            RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
            // new one
            if (m_logger.isDebugEnabled())
                m_logger.debug("RecoveryController:getBmrDataSourceBean: new bean!");
            bmrDataSrc = rBean.getBmrDataSource(context);
        }

        sReq.setAttribute(context, bmrDataSrc);
        setCachedObject(pageInfo, context, bmrDataSrc);

        return (bmrDataSrc);
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getSourceObject() "
    // " [ Description ] : Returns the named property of the data source of the current page
    // (TablespacesDS, DatafilesDS, BmrDataSource)"
    // " [ Input ] : PageInfo,String property name"
    // " [ Output ]: Object "
    //
    protected Object getSourceObject(PageInfo pageInfo, String req) throws IntrospectionException, InvocationTargetException, IllegalAccessException {
        Object oSrc = null;
        // Pages 43 and 47 share the tablespaces data source, page 48 uses the datafiles one, and
        // pages 53 and 52 use the two block data sources. Any other page index yields null, and
        // handleGoto then returns null without navigating.
        int pageName = getPageNameIndex(pageInfo);

        if (pageName == 47 || pageName == 43)
            oSrc = getTablespacesDataSourceBean(pageInfo);
        else if (pageName == 48)
            oSrc = getDatafilesDataSourceBean(pageInfo);
        else if (pageName == 53)
            oSrc = getBmrDataSourceBean(pageInfo, "bmrTablespacesDataSource");
        else if (pageName == 52)
            oSrc = getBmrDataSourceBean(pageInfo, "bmrDatafilesDataSource");

        if (oSrc == null)
            return null;

        Object obj = oSrc;
        // req names a property of the chosen data source, for example the source request parameter
        // in handleGoto. BeanUtils reads the property by introspection, and its reflection
        // exceptions propagate to the caller.
        return BeanUtils.readBeanProperty(obj, req);
    } //end getSourceObject()

    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- setRequestAttributes() "
    // " [ Description ] : sets Bundles & dataSources
    // "
    // " [ Input ] : PageInfo"
    // " [ Output ]: void "
    //
    protected void setRequestAttributes(PageInfo pageInfo) {
        // The parent's attributes are set first. getBean runs next, so the RecoveryBean and its
        // schedule bean are already cached when defaultBean and the schedule bean are read below.
        super.setRequestAttributes(pageInfo);

        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();

        // Each bundle is resolved for this request's locale and wrapped for the page layer under
        // the attribute name the pages bind to. Nothing is carried over from an earlier request.
        BundleDataObject recoveryBundle = new BundleDataObject(NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(), sReq));
        sReq.setAttribute("recoveryBundle", recoveryBundle);

        BundleDataObject commonBundle = new BundleDataObject(NLSUtil.getBundle((commonMsgClass == null ? (commonMsgClass = loadClass("oracle.sysman.db.rsc.rec.CommonMsg")) : commonMsgClass).getName(), sReq));
        sReq.setAttribute("commonBundle", commonBundle);

        BundleDataObject changeStateBundle = new BundleDataObject(NLSUtil.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), sReq));
        sReq.setAttribute("ChangeStateMsgBundle", changeStateBundle);

        Object defaultBean = getCachedObject(pageInfo, "defaultBean");
        sReq.setAttribute("defaultBean", defaultBean);

        // When a schedule bean exists, it is switched to locale date formats and given the client
        // locale on each request, before it is exposed as scheduleBean.
        ScheduleBean scheduleBean = (ScheduleBean) getScheduleBean(pageInfo);

        if (scheduleBean != null) {
            scheduleBean.setUseLocaleDateFormat(true);
            scheduleBean.setLocale(NLSUtil.getClientLocale(sReq));
        }
	
        sReq.setAttribute("scheduleBean", scheduleBean);

        // Credentials are exposed only when the displayed file is the page 41 or page 58 file.
        // These are the two pages where validatePage and onCheckDbStatus report host credential
        // problems.
        String crntPageName = pageInfo.getFileName();

        if (DBJobParams.pageNames[41].equals(crntPageName)) {
            Object credsBean = getDBHostCredsBean(pageInfo);
            sReq.setAttribute("credsBean", credsBean);
        } else if (DBJobParams.pageNames[58].equals(crntPageName)) {
            Object credsBean = getDBHostCredsBean(pageInfo);
            sReq.setAttribute("credsBean", credsBean);
        }

        // Reading the data source for the current index puts it into the request. The last case
        // covers a request whose stored index is still 41 while the file shown is the page 48
        // file, so the datafiles page still finds its data source.
        int pageName = getPageNameIndex(pageInfo);
        
        if (pageName == 47 || pageName == 43)
            getTablespacesDataSourceBean(pageInfo);
        else if (pageName == 48)
            getDatafilesDataSourceBean(pageInfo);
        else if (pageName == 53)
            getBmrDataSourceBean(pageInfo, "bmrTablespacesDataSource");
        else if (pageName == 52)
            getBmrDataSourceBean(pageInfo, "bmrDatafilesDataSource");
        else if (pageName == 41 && DBJobParams.pageNames[48].equals(crntPageName))
            getDatafilesDataSourceBean(pageInfo);

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- resetBean() "
    // " [ Description ] : removes the cached beans & dataSources
    // "
    // " [ Input ] : PageInfo"
    // " [ Output ]: void "
    //
    protected void resetBean(PageInfo pageInfo) {
        // Clears every request attribute and cache slot this controller fills, in pairs, so the
        // next getBean starts with a new RecoveryBean and new data sources. Flashback beans are
        // dropped too, because both wizards share the defaultBean slot.
        HttpServletRequest sReq = pageInfo.getServletRequest();

        sReq.removeAttribute("defaultBean");
        // defaultBean is removed through the three-argument overload with Integer.MAX_VALUE. The
        // other slots use the two-argument form.
        removeCachedObject(pageInfo, "defaultBean", Integer.MAX_VALUE);

        sReq.removeAttribute("tablespacesDataSourceBean");
        removeCachedObject(pageInfo, "tablespacesDataSourceBean");

        sReq.removeAttribute("datafilesDataSourceBean");
        removeCachedObject(pageInfo, "datafilesDataSourceBean");

        sReq.removeAttribute("bmrTablespacesDataSource");
        removeCachedObject(pageInfo, "bmrTablespacesDataSource");

        sReq.removeAttribute("bmrDatafilesDataSource");
        removeCachedObject(pageInfo, "bmrDatafilesDataSource");

        sReq.removeAttribute("scheduleBean");
        removeCachedObject(pageInfo, getScheduleBeanName());

        sReq.removeAttribute("errors");
        resetFlashbackBeans(pageInfo);

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- setCheckBoxes() "
    // " [ Description ]:method used to set/update checkboxes
    // "
    // " [ Input ] : PageInfo, int pageIndex  "
    // " [ Output ]: void "
    //
    //
    protected void setCheckBoxes(PageInfo pageInfo, int pageIndex) {
        // Copies the current page's form values into the beans. Checkboxes are read by presence
        // only: an absent parameter, as a browser sends for an unchecked box, sets false, and any
        // value sets true.
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);

        if (pageIndex == 41) {
            // Page 41 copies the host credential fields into the credentials bean by matching
            // request parameter names to bean properties.
            DBHostCredsBean credsBean = (DBHostCredsBean) getDBHostCredsBean(pageInfo);
            if (credsBean != null)
                BeanUtils.setPropertiesFromRequest(credsBean, sReq, new Hashtable());

            // Outside the embedded console, and unless tables are the object, the bean gets a
            // repository connection and then getJobName is called; its return value is not used
            // here.
            boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
            if (!isEmbedded && !rBean.getObjectType().equals("tables")) {
		EMConnection emCon = getRepositoryConnection(pageInfo);
                rBean.setRepositoryConnection(emCon);
                
		rBean.getJobName();
            }
        } else if (pageIndex == 45) {
            rBean.setOpenReadOnly(sReq.getParameter("openReadOnly") == null ? false : true);
        } else if (pageIndex == 47 || pageIndex == 43) {
            // The table component's selection, posted under the UI names tablespacesUI and
            // datafilesUI, is written into the matching data source.
            TablespacesDS tbsDS = (TablespacesDS) getTablespacesDataSourceBean(pageInfo);
            tbsDS.setSelectedRows(sReq, "tablespacesUI");
        } else if (pageIndex == 48) {
            DatafilesDS dfDS = (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
            dfDS.setSelectedRows(sReq, "datafilesUI");
        } else if (pageIndex == 49) {
            rBean.setRestoreValidate(sReq.getParameter("restoreValidate") == null ? false : true);
        } else if (pageIndex == 50) {
            // nothing to update on this page
        } else if (pageIndex == 46) {
            rBean.setUpdateControlfile(sReq.getParameter("updateControlfile") == null ? false : true);

        } else if (pageIndex == 51) {
            rBean.setValidateDatabase(sReq.getParameter("validateDatabase") == null ? false : true);

        } else if (pageIndex == 52 || pageIndex == 53) {

            // Page 52 edits the datafile block list and page 53 the tablespace address list. The
            // context string selects the matching cached data source.
            String bmrContext = null;

            if (pageIndex == 52) 
                bmrContext = "bmrDatafilesDataSource";
            else if (pageIndex == 53) 
                bmrContext = "bmrTablespacesDataSource";
            
            BmrDataSource bmrDatasource = (BmrDataSource) getBmrDataSourceBean(pageInfo, bmrContext);
            // need to update the selected rows/cols of the current window only.
            // compute the offset into the backing block array 
            // and set the changed values
            int blockSize = bmrDatasource.getBlockSize();
            int firstVisibleRow = bmrDatasource.getBmrTwoDUIDataSource().getIndexOfFirstVisibleRow();
            for (int i = 0; i < blockSize; i++) {
                String key = "bmrTwoDUIDataSource:2:" + Integer.toString(i);
                String dataAtColOne = sReq.getParameter(key);
                if (dataAtColOne != null)
                    bmrDatasource.setDataAt(firstVisibleRow + i, 2, dataAtColOne);
            } // for end
            rBean.setValidateBMR(sReq.getParameter("validateBMR") == null ? false : true);

        } //end else if
        // The bean is stored again after every page, including pages with no branch above, so
        // changes made through its setters stay cached.
        setBean(pageInfo, rBean);

    } // setCheckboxes() end

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- populateTablespacesDataSourceBean() "
    // " [ Description ]:method used to populate tablespace datsource
    // "
    // " [ Input ] : PageInfo, boolean refresh, String context  "
    // " [ Output ]: void "
    //
    protected void populateTablespacesDataSourceBean(PageInfo pageInfo, boolean refresh, String context) {

        // refresh and context go to the data source's populate; Recovery and tspitr are the
        // contexts used in this file. Any exception, including a failed cast or a null data
        // source, is printed and swallowed, so the caller goes on to show its page with whatever
        // rows are there.
        try {
            TablespacesDS tbsDataSrc = (TablespacesDS) getTablespacesDataSourceBean(pageInfo);
            tbsDataSrc.populate(refresh, context);
            // every time a new datasource is populated, reset the first row to be visible. 
            tbsDataSrc.getTablespacesUI().setIndexOfFirstVisibleRow(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as the tablespaces version with the context fixed to Recovery. The first visible row is
     * reset only when populate succeeds.
     */
    protected void populateDatafilesDataSourceBean(PageInfo pageInfo, boolean refresh) {

        try {
            DatafilesDS dfDataSrc = (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
            dfDataSrc.populate(refresh, "Recovery");
            // every time a new datasource is populated, reset the first row to be visible. 
            dfDataSrc.getDatafilesUI().setIndexOfFirstVisibleRow(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The bean's datafile list is read before the block data source populates. Exceptions are
     * printed and ignored, as in the other populate helpers.
     */
    protected void populateBmrDataSourceBean(PageInfo pageInfo, String context) {

        try {
            RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
            rBean.getDatafiles();
            BmrDataSource bmrDataSrc = (BmrDataSource) getBmrDataSourceBean(pageInfo, context);
            bmrDataSrc.populate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- resyncBmrSelection() "
    // " [ Description ]:marks the datafiles or tablespaces as selected when
    // block numbers or addresses were entered for them.
    //
    protected void resyncBmrSelection(PageInfo pageInfo) {
        // In block_id mode, selection follows each datafile's block number list; otherwise it
        // follows each tablespace's address list. A list that is null, empty or only blanks, such
        // as two spaces, unselects the item, so every flag is rewritten on each call. The arrays
        // from the bean must be non-null.
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);

        if (rBean.getBmrType().equals("block_id")) {
            // refresh the selected field in the values
            DatafileItem[] dbItem = rBean.getDatafiles();

            for (int i = 0; i < dbItem.length; i++) {
                // selected only if the block list isn't null or empty
                if (dbItem[i].getBlockNums() != null && dbItem[i].getBlockNums().trim().length() != 0)
                    dbItem[i].setSelected(true);
                else
                    dbItem[i].setSelected(false);
            }
        } else {
            // refresh the selected field in the values
            TablespaceItem[] tsItem = rBean.getTablespaces();

            for (int i = 0; i < tsItem.length; i++) {
                // selected only if the address list isn't null or empty
                if (tsItem[i].getDBAs() != null && tsItem[i].getDBAs().trim().length() != 0)
                    tsItem[i].setSelected(true);
                else
                    tsItem[i].setSelected(false);
            }
        }
    } //end resyncBmrSelection()

    // This is used to reset all flashback related beans
    protected void resetFlashbackBeans(PageInfo pageInfo) {
        // Each flashback key is removed twice: from the controller cache and from the HTTP session
        // directly, which covers beans stored either way. getSession(true) creates a session if
        // none exists yet.
        removeCachedObject(pageInfo, "flashbackBean");
        removeCachedObject(pageInfo, "dependBean");
        removeCachedObject(pageInfo, "matchedRowsDataSourceBean");
        removeCachedObject(pageInfo, "rowVersionsDataSourceBean");
        removeCachedObject(pageInfo, "txnInfoDataSourceBean");
        removeCachedObject(pageInfo, "selectColsDataSourceBean");
        removeCachedObject(pageInfo, "selectTablesDataSourceBean");
        removeCachedObject(pageInfo, "rowChangesDataSourceBean");
        removeCachedObject(pageInfo, "recycleBinBean");
        removeCachedObject(pageInfo, "undropRenameDataSourceBean");

        HttpSession session = pageInfo.getServletRequest().getSession(true);
        session.removeAttribute("flashbackBean");
        session.removeAttribute("dependBean");
        session.removeAttribute("matchedRowsDataSourceBean");
        session.removeAttribute("rowVersionsDataSourceBean");
        session.removeAttribute("txnInfoDataSourceBean");
        session.removeAttribute("selectColsDataSourceBean");
        session.removeAttribute("selectTablesDataSourceBean");
        session.removeAttribute("rowChangesDataSourceBean");
        session.removeAttribute("recycleBinBean");
        session.removeAttribute("undropRenameDataSourceBean");
    }

    //*****************************************************
    // Wizard Button Handlers
    //*****************************************************

    // Onstart, initialize the page names and homepage
    // the 'Object' page is returned by default
    //
    protected String handleStart(PageInfo pageInfo) throws ServletException, IOException {
        // The parent's start handling and the page name table are initialised before anything
        // reads DBJobParams.pageNames. An open or mounted database goes straight to object page 41
        // through getRecoveryTypePage with initPage true. Otherwise the host credentials page 58
        // is shown until a host user name is known, and after that the status check runs with
        // credential validation.
        super.handleStart(pageInfo);

        DBJobParams.initPageNames();
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        String dbStatus = rBean.getDbStatus();
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        ResourceBundle commonMsgBundle = getCommonMsgBundle(pageInfo);

        if (dbStatus.equals("OPEN") || dbStatus.equals("MOUNTED")) {
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_object_page");
            int p = 41;
            setBean(pageInfo, getBean(pageInfo));
            setPageNameIndex(pageInfo, p);

            return (getRecoveryTypePage(pageInfo, true));
        } else {
            if (rBean.getHostUserName() == null) {
                // Both tables use the same INFORMATION label as key. msgBox maps it to the
                // database-down text, and msgUrls maps it to the wizard start URL with that label
                // as anchor.
                Hashtable msgBox = new Hashtable();
                Hashtable msgUrls = new Hashtable();
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_database_down_page");
                msgBox.put(commonMsgBundle.getString("INFORMATION"), msgBundle.getString("DB_DOWN_INFO"));
                msgUrls.put(commonMsgBundle.getString("INFORMATION"), getRecoveryURLWithLabel(pageInfo, commonMsgBundle.getString("INFORMATION")));
                sReq.setAttribute("messageType", "info");
                sReq.setAttribute("msgBox", msgBox);
                sReq.setAttribute("msgUrls", msgUrls);
                int p = 58;
                setBean(pageInfo, getBean(pageInfo));
                return DBJobParams.pageNames[p];
            } else {
                return onCheckDbStatus(pageInfo, true);
            }
        }
    } // handleStart() ends

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- handleFinish() "
    // " [ Description ] : Finishes the wizard and goes to the review page
    // "
    // " [ Input ] : PageInfo "
    // " [ Output ]: String "
    //
    //
    protected String handleFinish(PageInfo pageInfo) throws ServletException, IOException {

        // For the spfile object only the form is submitted, and the parent's finish handling is
        // skipped. Both paths store index 60 and show that page.
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        if (!rBean.getObjectType().equals("spfile")) {
            super.handleFinish(pageInfo);
        } else {
            onSubmitForm(pageInfo);
        }
        int p = 60;
        setPageNameIndex(pageInfo, p);
        return DBJobParams.pageNames[p];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- handlePrev() "
    // " [ Description ] : Goes to prvious page, unless the script was modified on
    // the review page
    //
    protected String handlePrev(PageInfo pageInfo) throws ServletException, IOException {
        // On page 60, Back is refused once the bean reports the script as modified: an error table
        // is put into the request and the same page is returned. Every other page, or an
        // unmodified script, goes to the parent's handling.
        int pageName = getPageNameIndex(pageInfo);
        if (pageName == 60 && ((RecoveryBean) getBean(pageInfo)).getModified()) {
            HttpServletRequest sReq = pageInfo.getServletRequest();
            Hashtable errors = new Hashtable();
            ResourceBundle msgBundle = getMsgBundle(pageInfo);
            errors.put("titleText", msgBundle.getString("UNABLE_GO_BACK_MSG"));
            errors.put("mainText", msgBundle.getString("UNABLE_GO_BACK_SCRIPT_MSG"));
            sReq.setAttribute("errors", errors);
            return DBJobParams.pageNames[pageName];
        } else {
            return super.handlePrev(pageInfo);
        }

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- selectObjectType() "
    // " [ Description ] : Forwards to the flashback wizard for the given object type
    //
    protected int selectObjectType(PageInfo pageInfo, String objectType) {
        // Hands off to the flashback wizard. The URL carries source=tableNav, value=1, event=goto
        // and the object type, plus target and type copied from this request, and a page forward
        // is set. The caller stores the returned 71 as the page index, and onGoto maps that index
        // to a page for the object type.
        HttpServletRequest sReq = pageInfo.getServletRequest();

        HashMap params = new HashMap();
        params.put("source", "tableNav");
        params.put("value", "1");
        params.put("event", "goto");
        params.put("objectType", objectType);
        String flashbackURL = ParamUtil.appendParams(URLUtil.getURL("/console/database/rec/flashback", params), "target,type", sReq);

        setPageForward(pageInfo, new PageForward(sReq.getContextPath() + flashbackURL, true));
        return 71;
    }
    
    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onNext() "
    // " [ Description ] : Validates the current page and returns the index of the next page
    //       
    protected int onNext(PageInfo pageInfo, int pageName) throws ServletException, IOException {
        // Returns the next page index. It returns the current index when validation fails, when a
        // progress-page forward was set, or for a page with no branch below. Some branches also
        // add to the stored page sequence by different amounts: from page 45 to review in the
        // embedded console it adds 3, so a sequence of 4 becomes 7.
        if (!validatePage(pageInfo, pageName))
            return pageName;

        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        if (pageName == 45) {
            if (rBean.getOperationType().equals("restore_recover")) {
                // getRestorePointAttr is called first, before the checks below read the restore
                // point type.
                if (rBean.getPitrType().equals("point_in_time") && rBean.getRangeType().equals("restore_point"))
                    rBean.getRestorePointAttr();

                if (rBean.isFlashbackUsable() && rBean.getPitrType().equals("point_in_time") && rBean.isWithinFlashbackRange()) {
                    rBean.setUseFlashback("true");
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_flashback_database_page");
                    return 55;
                } else if (rBean.getPitrType().equals("point_in_time") && rBean.getRangeType().equals("restore_point") && "YES".equals(rBean.getRestorePointType())) {
                    // restore point of type "YES" can always be used for flashback
                    rBean.setUseFlashback("true");
		    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_flashback_database_page");
                    return 55;
                } else {
                    int p = getPageSequence(pageInfo);
                    // With no target connection, the embedded console goes to review page 60,
                    // adding 3 to the sequence. Otherwise it goes to schedule page 57, adding 2,
                    // after the bean gets a repository connection. With a target connection,
                    // rename page 46 follows and the sequence grows by 1.
                    if (rBean.getTargetConnection() == null) {
                        boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());

                        if (isEmbedded) {

                            setPageSequence(pageInfo, p + 3);
                            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                            return 60;
                        } else {
                            setPageSequence(pageInfo, p + 2);
                            rBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
                            // return schedule page
                            // populate job name -> need repository connection
                            rBean.setDefaultUniqueJobName();
                            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                            return 57;
                         
                        }
                    } else {
                        setPageSequence(pageInfo, p + 1);                        
                        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_rename_page");
                        return 46;
                        
                    }
                }
            } else {
                // Operations other than restore_recover go to review page 60 in the embedded
                // console, adding 1 to the sequence. Otherwise they go to schedule page 57 and
                // leave the sequence unchanged.
                boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());

                if (isEmbedded) {
                    int p = getPageSequence(pageInfo);
                    p++;
                    setPageSequence(pageInfo, p);
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                    return 60;
                } else {
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                    return 57;
                   
                }
            }
        } // if pageName==45
        else if (pageName == 55) {
        	// Page 55 continues only when flashback is chosen: review adds 2, and schedule adds 1
        	// and sets the repository connection. Declining flashback leads to rename page 46 with
        	// no sequence change.
        	if (rBean.getUseFlashback().equals("true")) {
                int p = getPageSequence(pageInfo);
                boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());

                if (isEmbedded) {
                    setPageSequence(pageInfo, p + 2);
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                    return 60;

                } else {
                    setPageSequence(pageInfo, p + 1);
                    rBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                    return 57;                   
                }
            } else {
               
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_rename_page");
                return 46;                
            }
        } // if pageName == 55
        else if (pageName == 49) {
            // Without restore validation, page 49 routes like page 45's no-flashback case, one
            // step less: review adds 2 and schedule adds 1. With validation, only a mounted
            // database in the embedded console goes to review; every other case goes to schedule
            // with the default job name.
            int p = getPageSequence(pageInfo);
            if (!rBean.getRestoreValidate()) {
                if (rBean.getTargetConnection() == null) {
                    boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
                    if (isEmbedded) {
                        setPageSequence(pageInfo, p + 2);
                        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                        return 60;
                    } else {
                        setPageSequence(pageInfo, p + 1);
                        rBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
                        // return schedule page
                        // populate job name -> need repository connection
                        rBean.setDefaultUniqueJobName();
                        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                        return 57;
                       
                    }
                } else {
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_rename_page");
                    return 46;
                    
                }
            } else {
                if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()) && rBean.getDbStatus().equals("MOUNTED")) {
                    // mounted, embedded console
                    setPageSequence(pageInfo, p + 2);
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                    return 60;
                   
                } else {
                    setPageSequence(pageInfo, p + 1);
                    rBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
                    rBean.setDefaultUniqueJobName();
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                    return 57;                   
                }
            }

        } else if (pageName == 47) {
            // Pages 47 and 48 route by operation type. restore_only shows backup page 49 after the
            // backup tags are read. recover_only goes to review, adding 1, or to schedule. Any
            // other operation goes to rename page 46.
            String rType = rBean.getOperationType();
            if (rType.equals("restore_only")) {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_backup_page");
                rBean.getBackupTags();
                return 49;
            } else if (rType.equals("recover_only")) {
                if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
                    int p = getPageSequence(pageInfo);
                    setPageSequence(pageInfo, p + 1);
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                    return 60;
                } else {
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                    return 57;
                   
                }
            } // if recover_only
            else {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_rename_page");
                return 46;
                
            }
        } else if (pageName == 48) {
            String rType = rBean.getOperationType();
            if (rType.equals("restore_only")) {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_backup_page");
                rBean.getBackupTags();
                return 49;
            } else if (rType.equals("recover_only")) {
                if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
                    int p = getPageSequence(pageInfo);
                    p++;
                    setPageSequence(pageInfo, p);
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                    return 60;
                } else {
                    Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                    return 57;                   
                }
            } // if recover_only
            else {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_rename_page");
                return 46;
                
            }

        } else if (pageName == 50) {
            // Page 50 goes straight to review, adding 1, in the embedded console, and to schedule
            // otherwise.
            if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
                int p = getPageSequence(pageInfo);
                p++;
                setPageSequence(pageInfo, p);
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                return 60;
            } else {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                return 57;
            }

        } else if (pageName == 44) {
            // goto tablespaces page
            if (rBean.getPitrType().equals("recent")) {
                // Page 44 fills the tablespaces data source with refresh on. The recent PITR type
                // uses the Recovery context and page 47; any other type uses the tspitr context
                // and page 43.
                populateTablespacesDataSourceBean(pageInfo, true, "Recovery");
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_tablespaces_page");
                return 47;

            } else {
                populateTablespacesDataSourceBean(pageInfo, true, "tspitr");
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_tablespaces_for_pitr_page");
                return 43;
                
            }
        } else if ((pageName == 43)) {
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_rename_page");
            return 46;
            
        } else if (pageName == 57) {
            // The schedule page always leads to review page 60, with no sequence change.
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
            return 60;
         
        } else if (pageName == 46) {
            if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
                int p = getPageSequence(pageInfo);
                p++;
                setPageSequence(pageInfo, p);
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                return 60;
            } else {
                // Leaving rename page 46 for schedule outside the embedded console gives the bean
                // its repository connection first.
                rBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                return 57;
            }

        } else if (pageName == 51) {
            // Page 51 branches on the block recovery type. corruption_list may first validate the
            // database through a progress page. block_id fills the datafile block source for page
            // 52, and block_address fills the tablespace source for page 53. Any other type falls
            // through and stays on page 51.
            String bmrType = rBean.getBmrType();
            if (bmrType.equals("corruption_list")) {
                if (rBean.getShowValidateDatabase()) {
                    if (!rBean.getValidateDatabase()) {
                        // populate data & go to block by datafiles
                        populateBmrDataSourceBean(pageInfo, "bmrDatafilesDataSource");
                        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_corrupted_blocks_page");
                        return 52;
                        
                    } else { // progress page here
                        // Validation runs as a single progress step. Its return URL comes back
                        // with event=validateDatabase, which onValidateDatabase handles. The
                        // current index is returned because the progress-page forward takes over
                        // the response.
                        ProcessBean procBean = null;
                        ResourceBundle msgBundle = getMsgBundle(pageInfo);
                        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
                        procBean = new ProcessBean();
                        procBean.setProcessingObject(rBean);
                        String stepId = "validateDatabase";
                        String stepText = commonBundle.getString("STEP") + msgBundle.getString("VALIDATE_DATABASE");
                        procBean.addStep(stepId, stepText);
                        procBean.setPageHeader(msgBundle.getString("RECOVERY_BLOCK_RECOVERY"));
                        procBean.setPrimaryMessage(msgBundle.getString("VALIDATE_DATABASE"));
                        procBean.setSecondaryMessage("");

                        String retURL = getControllerURI(pageInfo) + "?" + "event=validateDatabase";
                        retURL = ParamUtil.appendParams(retURL, "target,type", pageInfo.getServletRequest());
                        procBean.setReturnURL(retURL);

                        procBean.setSelectedGlobalTabOrButton("targets");
                        procBean.setSelectedGlobalHeader("allTargets");
                        procBean.storeData(sReq);
                        PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(sReq, procBean);
                        setPageForward(pageInfo, pageForward);
                        return pageName;
                    }
                } else {
                    // validate database is not offered, goto review or schedule page
                    int p = getPageSequence(pageInfo);
                    boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
                    if (isEmbedded) {
                        // embedded console
                        // set to review page
                        setPageSequence(pageInfo, p + 2);
                        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                        return 60;
                        
                    } else {
                        setPageSequence(pageInfo, p + 1);
                        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                        return 57;
                        
                    }
                }
            }// corruption_list
            else if (bmrType.equals("block_id")) {
                // goto corrupted blocks page - Datafile List
                populateBmrDataSourceBean(pageInfo, "bmrDatafilesDataSource");
                return 52;

            } // block_id
            else if (bmrType.equals("block_address")) {
                // goto corrupted blocks page - Tablespace List
                populateBmrDataSourceBean(pageInfo, "bmrTablespacesDataSource");
                return 53;
            } // block_address

        } // 51
        else if (pageName == 52) {
            // Pages 52 and 53 both end the block path: review, adding 1, in the embedded console,
            // or schedule otherwise.
            if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
                int p = getPageSequence(pageInfo);
                p++;
                setPageSequence(pageInfo, p);
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                return 60;
              
            } else {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                return 57;
                
            }
        } else if (pageName == 53) {
            if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
                int p = getPageSequence(pageInfo);
                p++;
                setPageSequence(pageInfo, p);
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
                return 60;               
            } else {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_schedule_page");
                return 57;                
            }
        }
        return pageName;

    } //end onNext()

    /**
     * Acts only for a whole database: puts a table with the WARNING title and one entry, the
     * whole-database label mapped to the shutdown text, into the request as msgBox with type
     * warnings. Other object types leave the request unchanged.
     */
    private void setShutdownDBWarning(PageInfo pageInfo) {
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        if (rBean.getObjectType().equals("database")) {
            HttpServletRequest sReq = pageInfo.getServletRequest();
            ResourceBundle commonMsgBundle = getCommonMsgBundle(pageInfo);
            ResourceBundle msgBundle = getMsgBundle(pageInfo);
            Hashtable warnings = new Hashtable();
            warnings.put("titleText", commonMsgBundle.getString("WARNING"));
            warnings.put(msgBundle.getString("WHOLE_DATABASE"), msgBundle.getString("SHUTDOWN_DB"));
            sReq.setAttribute("messageType", "warnings");
            sReq.setAttribute("msgBox", warnings);
        }
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onGoto() "
    // " [ Description ] : Sets the page for the chosen object type when coming from
    // the flashback wizard
    //
    protected void onGoto(PageInfo pageInfo) throws ServletException, IOException {
        // Acts only when the stored index is 71, the one selectObjectType returns. The chosen
        // object type picks the page to continue on: tablespaces go to PITR page 44 on release 10
        // or higher and to page 47 otherwise. An object type not listed leaves the index at 71.
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        int nextPageName = getPageNameIndex(pageInfo);
        if (nextPageName == 71) {
            String objectType = rBean.getObjectType();
            if (objectType.equals("database")) {
                setPageNameIndex(pageInfo, 45);
            } else if (objectType.equals("datafiles")) {
                setPageNameIndex(pageInfo, 48);
            } else if (objectType.equals("tablespaces")) {
                boolean isDB10orHigher = rBean.isDB10orHigher();
                if (isDB10orHigher)
                    setPageNameIndex(pageInfo, 44);
                else
                    setPageNameIndex(pageInfo, 47);
            } else if (objectType.equals("archivelogs")) {
                setPageNameIndex(pageInfo, 50);
            }
        }

    } //end onGoto()
    
    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- handleSort() "
    // " [ Description ] : Chooses page name as per sort option selected
    //
    protected String handleSort(PageInfo pageInfo) throws ServletException, IOException {
        // The parent sorts first. Its result is replaced only when pageSource names one of the two
        // available-object lists: availableTS gives page 42 and availableDF gives page 64, so the
        // sorted list is shown on the page it came from.
        String fwdURL = super.handleSort(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        // get pageNo
        String pageNo = null;
        if (sReq.getParameter("pageSource") != null) {
            pageNo = sReq.getParameter("pageSource");
            if (pageNo.equals("availableTS"))
                return DBJobParams.pageNames[42];
            else if (pageNo.equals("availableDF"))
                return DBJobParams.pageNames[64];
        }
        return (fwdURL);
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- handleGoto() "
    // " [ Description ] : Chooses page name as per source parameter
    //
    protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException {

        // The source parameter must be present, because equals is called on it directly. For
        // tableNav, object and operation type are copied from the cached FlashbackBean before
        // getBean replaces it, and the page sequence and previous-page list start over.
        HttpServletRequest sReq = pageInfo.getServletRequest();
        String source = sReq.getParameter("source");
        if (source.equals("tableNav")) {
            Object oBean = getCachedObject(pageInfo, "defaultBean");
            if (oBean != null && oBean instanceof FlashbackBean) {
                FlashbackBean flBean = (FlashbackBean) oBean;
                RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
                rBean.setObjectType(flBean.getObjectType());
                rBean.setOperationType(flBean.getOperationType());
                resetPageSequence(pageInfo);
                clearPrevPageIndices(pageInfo);
            }

        } else {
            // Any other source names a table property to scroll. The form is submitted first, then
            // the property is read from the current page's data source; introspection failures are
            // rethrown as ServletException.
            onSubmitForm(pageInfo);
            // look for the object from where this event was fired.
            Object oSource = null;
            try {
                oSource = getSourceObject(pageInfo, source);
            } // end try
            catch (Exception e) {
                e.printStackTrace();
                throw new ServletException(e.toString());
            }

            if (oSource == null) {
                return null;
            }

            // value is a one-based row number, so value 11 makes row index 10 the first visible
            // row. An empty or missing value leaves the window where it was.
            String recal = sReq.getParameter("value");
            if (sReq.getParameter("pageSource") != null) {
                String pageSource = sReq.getParameter("pageSource");
                if (pageSource.equals("availableTS")) {
                    TablespacesUI hostUI = (TablespacesUI) oSource;
                    if (null != recal && !recal.equals("")) {

                        hostUI.setIndexOfFirstVisibleRow(Integer.parseInt(recal) - 1);
                    }
                    return DBJobParams.pageNames[42];
                } else if (pageSource.equals("availableDF")) {
                    DatafilesUI hostUI = (DatafilesUI) oSource;
                    if (null != recal && !recal.equals("")) {

                        hostUI.setIndexOfFirstVisibleRow(Integer.parseInt(recal) - 1);
                    }
                    return DBJobParams.pageNames[64];
                }
            }
        } // else
        // tableNav, and any request without one of the two handled pageSource values, end in the
        // parent's goto handling.
        return super.handleGoto(pageInfo);

    } //end handleGoto()

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onShowScript() "
    // " [ Description ] : Shows the recovery script. The tablespaces and datafiles pages are
    // validated first, as their Next is. If the database is neither open nor
    // mounted, the RMAN script is generated first; an open or mounted one's is made once.
    //
    protected String onShowScript(PageInfo pageInfo) throws ServletException, IOException {
        // For pages 47 and 48, the same validation as Next runs first, and a failure stays on the
        // page. The page returned is also stored as the session's returnUrl, which onCancelConfirm
        // follows back when the database is neither open nor mounted.
        onSubmitForm(pageInfo);
        int pageName = getPageNameIndex(pageInfo);
        if ((pageName == 47 || pageName == 48) && !validatePage(pageInfo, pageName))
            return DBJobParams.pageNames[pageName];
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        String dbStatus = rBean.getDbStatus();

        HttpServletRequest sReq = pageInfo.getServletRequest();
        HttpSession session = sReq.getSession(true);
        // For an open or mounted database, an existing script is kept and only an empty one is
        // generated. For any other state, a started instance first takes its controlfile names
        // from the request, and the script is always regenerated.
        if (dbStatus.equals("OPEN") || dbStatus.equals("MOUNTED")) {
            if (rBean.getRmanScript().length() == 0)
                rBean.generateRmanScript();
            session.setAttribute("returnUrl", DBJobParams.pageNames[61]);
            return (DBJobParams.pageNames[61]);
        } else {
            if (rBean.getDbStatus().equals("STARTED"))
                setControlfileNames(sReq, rBean);
            rBean.generateRmanScript();
            session.setAttribute("returnUrl", DBJobParams.pageNames[59]);
            return (DBJobParams.pageNames[59]);
        }
    } //end onShowScript()

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onSubmitJob() "
    // " [ Description ] : Submits the recovery job, or runs the recovery through the
    // progress page; the tablespaces and datafiles pages are validated first, as their Next is
    //
    protected String onSubmitJob(PageInfo pageInfo) throws ServletException, IOException {

        // getShowJob chooses between submitting a job and running the recovery now through a
        // progress page. A submitted job shows page 62 with the success title, or page 63 with the
        // exception's message. The progress route sets a forward and falls through to return null.
        onSubmitForm(pageInfo);
        int pageName = getPageNameIndex(pageInfo);
        if ((pageName == 47 || pageName == 48) && !validatePage(pageInfo, pageName))
            return DBJobParams.pageNames[pageName];

        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        // this is the msgs object that holds the
        // success/failed info messages
        Hashtable info = new Hashtable();
        // Bundle for messages
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
        // The repository connection, null in some setups, goes to the bean before an empty script
        // is generated, so both routes work from the same script.
        EMConnection emCon = getRepositoryConnection(pageInfo);

        // pass the repository connection to the bean
        rBean.setRepositoryConnection(emCon);
        if (rBean.getRmanScript().length() == 0)
            rBean.generateRmanScript();
        boolean isProgJob = rBean.getShowJob();
        if (isProgJob) {
            Exception ex = null;
            try {

                rBean.submitJob();
            } catch (Exception ex1) {
                ex = ex1;
            }

            if (ex != null) {
                info.put("titleText", commonBundle.getString("JOB_FAILURE"));
                info.put("mainText", ex.getMessage());
                sReq.setAttribute("errors", info);
                return DBJobParams.pageNames[63];
            } else {

                info.put("titleText", commonBundle.getString("JOB_SUCCESS"));
                info.put("mainText", "");
                sReq.setAttribute("info", info);
                return DBJobParams.pageNames[62];
            }
        } else {
            // use private rep connection for monitoring bean
            
            if (emCon != null) 
                rBean.setRepositoryConnection(getPrivateRepConnection(pageInfo));            
            else {
                // Without a repository connection, the bean is pointed at the home from the
                // ORACLE_HOME system property and at the SID and EMD_URL from the configuration,
                // with the SYSDBA role.
                ConfigManager manager = ConfigManager.getInstance(pageInfo.getServletContext());
                String sIDName = manager.getProperty("oracle.sysman.eml.mntr.emdRepSID");
                String emdUrl = manager.getProperty("EMD_URL");
                String oHome = System.getProperty("ORACLE_HOME");
                rBean.setOracleHomeSidUrl(oHome, sIDName, emdUrl);
                rBean.setTargetRole("SYSDBA");
            }

            ProcessBean procBean = null;

            procBean = new ProcessBean();
            procBean.setProcessingObject(rBean);

            // A whole database and other objects differ only in the message keys for the step,
            // header and primary text. The step id recoveryRemoteOp matches the return URL's
            // event, which onRecoveryRemoteOp handles.
            if (rBean.getObjectType().equals("database")) {
                String stepId = "recoveryRemoteOp";
                String stepText = commonBundle.getString("STEP") + msgBundle.getString("PERFORM_RECOVERY_DB");
                procBean.addStep(stepId, stepText);
                procBean.setPageHeader(msgBundle.getString("PERFORM_RECOVERY_DB"));
                procBean.setPrimaryMessage(msgBundle.getString("PERFORM_RECOVERY_DB"));

            } else {
                String stepId = "recoveryRemoteOp";
                String stepText = commonBundle.getString("STEP") + msgBundle.getString("PERFORM_RECOVERY_OBJ");
                procBean.addStep(stepId, stepText);
                procBean.setPageHeader(msgBundle.getString("PERFORM_RECOVERY_OBJ"));
                procBean.setPrimaryMessage(msgBundle.getString("PERFORM_RECOVERY_OBJ"));
            }

            procBean.setSecondaryMessage("");

            // ignoreRelogin=true makes redirectIfNotLoggedIn skip the login check when the
            // progress page returns here.
            String retURL = getControllerURI(pageInfo) + "?" + "event=recoveryRemoteOp" + "&ignoreRelogin=true";
            retURL = ParamUtil.appendParams(retURL, "target,type", pageInfo.getServletRequest());
            procBean.setReturnURL(retURL);

            procBean.setSelectedGlobalTabOrButton("targets");
            procBean.setSelectedGlobalHeader("allTargets");
            procBean.storeData(sReq);
            PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(sReq, procBean);
            setPageForward(pageInfo, pageForward);
        }
        return null;
    } //end onSubmitJob()

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onSubmitForm() "
    // " [ Description ] : Overrides super onSubmitForm() to also make sure the
    // datafile block recovery data source is cached.
    //
    protected Hashtable onSubmitForm(PageInfo pageInfo) {
        // Every handler that calls this also creates and caches the datafile block data source if
        // it is missing. The parent's returned table passes through unchanged.
        Hashtable s = super.onSubmitForm(pageInfo);
        getBmrDataSourceBean(pageInfo, "bmrDatafilesDataSource");
        return (s);
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getPageForwardForProgressPage() "
    // " [ Description ] : To call appropriate method for ProcessBean stepHandler
    // "
    // " [ Input ] : PageInfo.String "
    // " [ Output ]: PageForward "
    //

    protected PageForward getPageForwardForProgressPage(PageInfo pageInfo, String methodName) {
        // Maps a progress-step method name to the handler that builds its progress page. Any other
        // name yields null.
        PageForward pf = null;
        if (methodName.equals("restoreSpfile"))
            return onRestoreSpfile(pageInfo);
        else if (methodName.equals("restoreControlfile"))
            return (onRestoreControlfile(pageInfo));
        
        return pf;
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onEvent() "
    // " [ Description ] : Processes event as per event parameter from url
    //
    protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException {
        // Dispatches on the exact event string. Most handlers return a page file name; onCancel,
        // onSubmitJob and the login-redirect path of the status check return null after setting a
        // forward.
        HttpServletRequest sReq = pageInfo.getServletRequest();

        sReq.getParameter("pageName");

        if (event.equals("cancel")) {
            return onCancel(pageInfo);
        } else if (event.equals("viewDFCorrupted")) {
            return onViewDFCorrupted(pageInfo);
        } else if (event.equals("viewDFNeedRecovery")) {
            return onViewDFNeedRecovery(pageInfo);
        } else if (event.equals("recoverDatabaseToRestorePoint")) {
            return onRecoverDatabaseToRestorePoint(pageInfo);
        } else if (event.equals("selectRestorePointLov")) {
            return onSelectRestorePointLov(pageInfo);
        } else if (event.equals("showScript")) {
            return onShowScript(pageInfo);
        } else if (event.equals("submitJob")) {
            return onSubmitJob(pageInfo);
        } else if (event.equals("switchObject")) {
            return onSwitchObject(pageInfo);
        }else if (event.equals("switchDisablePitr")) {
            return onSwitchDisablePitr(pageInfo);
        }else if (event.equals("switchEnablePitr")) {
            return onSwitchEnablePitr(pageInfo);
        }else if (event.equals("recoverDatabase")) {
            return onRecoverDatabase(pageInfo);
        } else if (event.equals("recoverObject")) {
            return onRecoverObject(pageInfo);
        } else if (event.equals("restart")) {
            return onRestart(pageInfo);
        } else if (event.equals("checkDependency")) {
            return onCheckDependency(pageInfo);
        } else if (event.equals("revertScript")) {
            return onRevertScript(pageInfo);
        } else if (event.equals("addTablespaces")) {
            return onAddTablespaces(pageInfo);
        } else if (event.equals("removeTablespaces")) {
            return onRemoveTablespaces(pageInfo);
        } else if (event.equals("selectTablespaces")) {
            return onSelectTablespaces(pageInfo);
        } else if (event.equals("addDatafiles")) {
            return onAddDatafiles(pageInfo);
        } else if (event.equals("removeDatafiles")) {
            return onRemoveDatafiles(pageInfo);
        } else if (event.equals("selectDatafiles")) {
            return onSelectDatafiles(pageInfo);
        } else if (event.equals("cancelSelect")) {
            return onCancelSelect(pageInfo);
        } else if (event.equals("editRC")) {
            return onEditRC(pageInfo);
        } else if (event.equals("cancelRC")) {
            return onCancelRC(pageInfo);
        } else if (event.equals("saveRC")) {
            return onSaveRC(pageInfo);
        } else if (event.equals("initDbStatus")) {
            // initDbStatus and checkDbStatus share one handler. They differ only in whether host
            // credentials are validated, a flag that also becomes initPage for the pages opened
            // from there.
            return onCheckDbStatus(pageInfo, true);
        } else if (event.equals("checkDbStatus")) {
            return onCheckDbStatus(pageInfo, false);
        } else if (event.equals("restoreControlfileOptions")) {
            return onRestoreControlfileOptions(pageInfo);
        } else if (event.equals("backToFilePage")) {
            return onBackToFilePage(pageInfo);
        } else if (event.equals("show")) {
            String source = sReq.getParameter("source");
            return onShowAdvancedOptions(pageInfo, source);
        } else if (event.equals("hide")) {
            String source = sReq.getParameter("source");
            return onHideAdvancedOptions(pageInfo, source);
        } else if (event.equals("restoreConfirm")) {
            return onRestoreConfirm(pageInfo);
        } else if (event.equals("restoreConfirmScript")) {
            return onRestoreConfirmScript(pageInfo);
        } else if (event.equals("cancelConfirm")) {
            return onCancelConfirm(pageInfo);
        } else if (event.equals("viewError")) {
            return onViewError(pageInfo);
        } else if (event.equals("redisplayWithError")) {
            return onRedisplayWithError(pageInfo);
        } else if (event.equals("refreshRestoreFilePage")) {
            // Redisplays restore file page 54. It adds a warning with the bean's error title and
            // text when the recovery catalog is the chosen source but catalog use is off.
            onSubmitForm(pageInfo);
            RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
            if (rBean.getFileSrc().equals("recoveryCatalog") && !rBean.getUseRC())
                setRequestWarnings(sReq, rBean.getErrTitle(), rBean.getErrMsg());
            return DBJobParams.pageNames[54];
        } else if (event.equals("validateDatabase")) {
            return onValidateDatabase(pageInfo);
        } else if (event.equals("bounceDb")) {
            return onBounceDb(pageInfo);
        } else if (event.equals("recoveryRemoteOp")) {
            return onRecoveryRemoteOp(pageInfo);
        } else if (event.equals("openDb")) {
            return onOpenDb(pageInfo);
        } else if (event.equals("openDbResetlogs")) {
            return onOpenDbResetlogs(pageInfo);
        }

        // An unknown event falls back to the wizard's start page path.
        return getDefaultPage();

    } // onEvent() ends

    /**
     * Drops all wizard state before leaving, so a later start builds a fresh bean. It returns null
     * because the forward to the cancel URL replaces the page.
     */
    protected String onCancel(PageInfo pageInfo) {
        resetBean(pageInfo);
        setPageForward(pageInfo, new PageForward(getCancelURL(pageInfo), true));
        return null;
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onSwitchObject() "
    // " [ Description ] : Switch object-> 'Object Model'
    // "
    // " [ Input ] : PageInfo "
    // " [ Output ]: String "
    //
    protected String onSwitchObject(PageInfo pageInfo) {

        // Changes the object type on page 41 without validation. Error tables cached by the last
        // failed check are put back into the request, so the redisplayed object page still shows
        // them.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        rBean.setObjectType(sReq.getParameter("objectType"));
        Hashtable errors = (Hashtable) getCachedObject(pageInfo, ERROR_HASHTABLE);
        Hashtable errorUrls = (Hashtable) getCachedObject(pageInfo, ERROR_URL_HASHTABLE);
        String returnedURL = (String) getCachedObject(pageInfo, RETURN_URL);
        if (errors != null) {
            sReq.setAttribute("messageType", "error");
            sReq.setAttribute("msgBox", errors);
            sReq.setAttribute("msgUrls", errorUrls);
        }
        return DBJobParams.pageNames[41];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onSwitchDisablePitr() "
    // " [ Description ] : Switch object-> database-->Recover to some point in time
    //
    protected String onSwitchDisablePitr(PageInfo pageInfo) {

        // Same pattern for the point-in-time type, returning the current page. onSwitchEnablePitr
        // below is identical; both store whatever pitrType the request carries.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        rBean.setPitrType(sReq.getParameter("pitrType"));
        Hashtable errors = (Hashtable) getCachedObject(pageInfo, ERROR_HASHTABLE);
        Hashtable errorUrls = (Hashtable) getCachedObject(pageInfo, ERROR_URL_HASHTABLE);
        String returnedURL = (String) getCachedObject(pageInfo, RETURN_URL);
        if (errors != null) {
            sReq.setAttribute("messageType", "error");
            sReq.setAttribute("msgBox", errors);
            sReq.setAttribute("msgUrls", errorUrls);
        }
        int pageName = getPageNameIndex(pageInfo);
        return DBJobParams.pageNames[pageName];
    }
    
    protected String onSwitchEnablePitr(PageInfo pageInfo) {

        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        rBean.setPitrType(sReq.getParameter("pitrType"));
        Hashtable errors = (Hashtable) getCachedObject(pageInfo, ERROR_HASHTABLE);
        Hashtable errorUrls = (Hashtable) getCachedObject(pageInfo, ERROR_URL_HASHTABLE);
        String returnedURL = (String) getCachedObject(pageInfo, RETURN_URL);
        if (errors != null) {
            sReq.setAttribute("messageType", "error");
            sReq.setAttribute("msgBox", errors);
            sReq.setAttribute("msgUrls", errorUrls);
        }
        int pageName = getPageNameIndex(pageInfo);
        return DBJobParams.pageNames[pageName];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getRestoreSpfilePage() "
    // " [ Description ] : To go to restore spfile page
    //
    protected String getRestoreSpfilePage(PageInfo pageInfo, boolean initPage) {
        // initPage false means the page follows a restore attempt. Result codes 0 and 1 pass. Any
        // other code, for example 2, shows the error with a details link, caches page 54 for
        // redisplay and clears the script. Both outcomes show page 54.
        Hashtable msgBox = new Hashtable();
        Hashtable msgUrls = new Hashtable();
        HttpServletRequest sReq = pageInfo.getServletRequest();
        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_restore_spfile_page");

        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        ResourceBundle msgBundle = NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(), sReq);

        ResourceBundle commonBundle = NLSUtil.getBundle((commonMsgClass == null ? (commonMsgClass = loadClass("oracle.sysman.db.rsc.rec.CommonMsg")) : commonMsgClass).getName(), sReq);

        if (!initPage) {
            // handle errors, if any
            ArrayList result = rBean.getRemoteOpResult();
            // The remote result list holds the code as a string at index 0 and the message at
            // index 1. A code that is not a number throws NumberFormatException.
            String errCode = (String) result.get(0);
            String errMsg = (String) result.get(1);
            int code = Integer.parseInt(errCode);
            if (code != 0 && code != 1) {
                setRequestErrors(pageInfo, msgBundle.getString("RESTORE_SPFILE_ERROR"), errMsg);
                setCachedObject(pageInfo, RETURN_URL, DBJobParams.pageNames[54]);
                rBean.setRmanScript("");
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_restore_spfile_page");
                return DBJobParams.pageNames[54];
            }
            return DBJobParams.pageNames[54];
        }

        // On first entry the bean is set to restore only, initialised from the recovery catalog
        // settings and switched to the spfile object, and its original spfile name is saved.
        rBean.setOperationType("restore_only");
        rBean.initFromRC();
        // With a startup parameter, only the closed-database text is shown. Without one, a
        // STARTUP_DB entry links to the instance change-state page.
        if (sReq.getParameter("startup") != null)
            msgBox.put("mainText", msgBundle.getString("DB_CLOSED_INFO"));
        else {
            msgBox
                    .put(
                            "mainText",
                            msgBundle
                                    .getString("DB_CLOSED_INFO_STARTUP"));
            msgBox.put(msgBundle.getString("STARTUP_DB"), "");
            msgUrls.put(msgBundle.getString("STARTUP_DB"), getDBHomeUrl(pageInfo));
        }

        rBean.setObjectType("spfile");
        rBean.initSpfileName();
        rBean.saveOrigSpfileName();
        // The tables go into the request now. Entries added later, such as the catalog error
        // below, still appear, because the request refers to the same Hashtable objects.
        sReq.setAttribute("messageType", "info");
        sReq.setAttribute("msgBox", msgBox);
        sReq.setAttribute("msgUrls", msgUrls);

        // In the embedded console, or with no recovery catalog in use, the catalog is not checked.
        boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
        if (isEmbedded) {
            return DBJobParams.pageNames[54];
        }

        if (!rBean.getUseRC()) {
            // no recovery catalog, skip
            return DBJobParams.pageNames[54];
        }

        // Catalog use is verified against the repository. A bad schema or a target missing from
        // the catalog adds the bean's error text under RC_ERROR_TITLE, with an empty link.
        EMConnection emConn = getRepositoryConnection(pageInfo);
        rBean.populateDiscoveredDatabases(emConn);

        // need to verify rc information here
        if (!rBean.verifyRcvcatSchema(emConn) || !rBean.verifyTargetInRC(emConn)) {
            msgBox.put(commonBundle.getString("RC_ERROR_TITLE"), rBean.getErrMsg());
            msgUrls.put(commonBundle.getString("RC_ERROR_TITLE"), "");
        }
        return DBJobParams.pageNames[54];

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getRestoreControlfilePage() "
    // " [ Description ] : To restore controlfile page
    //
    protected String getRestoreControlfilePage(PageInfo pageInfo, boolean initPage) {
        // Same shape as the spfile page. After an attempt, with initPage false, the script is
        // cleared and the object type decides. controlfile shows an error on page 54. spfile shows
        // the RESTORE_SPFILE_SUCCESS2 text with the message on page 66 and switches the bean to a
        // controlfile restore. Any other type is set up for a controlfile restore on page 54.
        Hashtable msgBox = new Hashtable();
        Hashtable msgUrls = new Hashtable();
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        ResourceBundle msgBundle = NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(), sReq);

        ResourceBundle commonBundle = NLSUtil.getBundle((commonMsgClass == null ? (commonMsgClass = loadClass("oracle.sysman.db.rsc.rec.CommonMsg")) : commonMsgClass).getName(), sReq);

        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_restore_controlfile_page");

        if (!initPage) {
            rBean.setRmanScript("");
            // handle errors, if any
            ArrayList result = rBean.getRemoteOpResult();
            result.get(0);
            String errMsg = (String) result.get(1);
            if (rBean.getObjectType().equals("controlfile")) {
                setRequestErrors(pageInfo, msgBundle.getString("RESTORE_CONTROLFILE_ERROR"), errMsg);
                setCachedObject(pageInfo, RETURN_URL, DBJobParams.pageNames[54]);
                return DBJobParams.pageNames[54];
            } else if (rBean.getObjectType().equals("spfile")) {
                // move on, but display warnings
                setRequestErrors(pageInfo, msgBundle.getString("RESTORE_SPFILE_SUCCESS2"), errMsg);
                setCachedObject(pageInfo, RETURN_URL, DBJobParams.pageNames[66]);
                rBean.setObjectType("controlfile");
                rBean.setOperationType("restore_only");
                rBean.initCfNames();

                return DBJobParams.pageNames[66];
            }

            // For remaining object types, the target connection is refreshed only when a target
            // user name is known, before initCfNames runs.
            rBean.setObjectType("controlfile");
            rBean.setOperationType("restore_only");
            // target connection may need to be refreshed
            if (rBean.getTargetUserName() != null)
                refreshTargetConnection(pageInfo, rBean);
            rBean.initCfNames();
            return DBJobParams.pageNames[54];
        }

        // On first entry: restore only, initialised from the catalog settings, with the no-mount
        // information text. The catalog checks below match the spfile page.
        rBean.setOperationType("restore_only");
        rBean.initFromRC();
        msgBox.put("mainText", msgBundle.getString("DB_NOMOUNT_INFO"));
        rBean.setObjectType("controlfile");
        rBean.initCfNames();

        sReq.setAttribute("messageType", "info");
        sReq.setAttribute("msgBox", msgBox);
        sReq.setAttribute("msgUrls", msgUrls);

        boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
        if (isEmbedded) {
            return DBJobParams.pageNames[54];
        }

        if (!rBean.getUseRC()) {
            // no recovery catalog, skip
            return DBJobParams.pageNames[54];
        }

        EMConnection emConn = getRepositoryConnection(pageInfo);
        rBean.populateDiscoveredDatabases(emConn);

        // need to verify rc information here
        if (!rBean.verifyRcvcatSchema(emConn) || !rBean.verifyTargetInRC(emConn)) {
            msgBox.put(commonBundle.getString("RC_ERROR_TITLE"), rBean.getErrMsg());
            msgUrls.put(commonBundle.getString("RC_ERROR_TITLE"), "");
        }
        return DBJobParams.pageNames[54];

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getRecoveryTypePage() "
    // " [ Description ] : To go to type page
    //
    protected String getRecoveryTypePage(PageInfo pageInfo, boolean initPage) {
        // Builds the message boxes for page 41. requestErrors holds labels and texts and becomes
        // msgBox; the local msgBox holds labels and links and becomes msgUrls. An existing errors
        // attribute whose title equals the DB_ERROR text keeps its main text, which is added back
        // under the DB_ERROR label.
        Hashtable msgBox = new Hashtable();
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        ResourceBundle msgBundle = NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(), sReq);

        ResourceBundle commonBundle = NLSUtil.getBundle((commonMsgClass == null ? (commonMsgClass = loadClass("oracle.sysman.db.rsc.rec.CommonMsg")) : commonMsgClass).getName(), sReq);

        Hashtable requestErrors = (Hashtable) sReq.getAttribute("errors");
        String dberr = null;
        String errorDbMsg = null;
        if (requestErrors == null)
            requestErrors = new Hashtable();
        else {
            ResourceBundle dbMsgBundle = getDBMsgBundle(pageInfo);
            dberr = dbMsgBundle.getString("DB_ERROR");
            if (dberr.equals(requestErrors.get("titleText")))
                errorDbMsg = (String) requestErrors.get("mainText");
        }

        // After a remote operation, the result message is offered through a VIEW_DETAILS link.
        // When there is no target connection, that link carries ignoreRelogin=true.
        if (!initPage) {
            // handle errors, if any
            ArrayList result = rBean.getRemoteOpResult();
            // A mounted database whose object is controlfile gets the controlfile restore success
            // text as main text, shown as info.
            if (rBean.getDbStatus().equals("MOUNTED")) {
                if (rBean.getObjectType().equals("controlfile")) {
                    String mainText = msgBundle.getString("RESTORE_CONTROLFILE_SUCCESS");
                    requestErrors.put("mainText", mainText);
                    sReq.setAttribute("messageType", "info");                    
                }
            } else {
                if (rBean.getObjectType().equals("spfile")) {
                    String mainText = msgBundle.getString("RESTORE_SPFILE_SUCCESS");
                }
                sReq.setAttribute("messageType", "info");
            }
            if (errorDbMsg != null)
                requestErrors.put(dberr, errorDbMsg);
            // The hidden __ERR_MSG and __MSG_TYPE entries go into the link table after it is set
            // on the request. onViewError reads them from the cached copy, and RETURN_URL is set
            // to page 41 for onRedisplayWithError.
            if (result != null) {
                String errMsg = (String) result.get(1);
                String label = commonBundle.getString("VIEW_DETAILS");
                requestErrors.put(label, "");

                if (rBean.getTargetConnection() == null)
                    msgBox.put(label, ParamUtil.appendParams(getControllerURI(pageInfo) + "?" + "event=viewError" + "&ignoreRelogin=true", "target,type", sReq));
                else
                    msgBox.put(label, ParamUtil.appendParams(getControllerURI(pageInfo) + "?" + "event=viewError", "target,type", sReq));
                sReq.setAttribute("msgBox", requestErrors);
                sReq.setAttribute("msgUrls", msgBox);
                msgBox.put("__ERR_MSG", errMsg);
                msgBox.put("__MSG_TYPE", sReq.getAttribute("messageType"));
                if (errorDbMsg != null)
                    msgBox.put(dberr, "");
                setCachedObject(pageInfo, ERROR_HASHTABLE, requestErrors);
                setCachedObject(pageInfo, ERROR_URL_HASHTABLE, msgBox);
                setCachedObject(pageInfo, RETURN_URL, DBJobParams.pageNames[41]);

            }
        }
        // Default object and operation types depend on logging mode. ARCHIVELOG defaults to
        // datafiles with restore and recover. Otherwise the operation is restore only, with tables
        // as object from release 10 on.
        if (rBean.getAlMode().equals("ARCHIVELOG")) {
            rBean.setObjectType("datafiles");
            rBean.setDBOperationType("restore_recover");
        } else {
            if (rBean.isDB10orHigher())
                rBean.setObjectType("tables");
            rBean.setDBOperationType("restore_only");
        }

        // checkDBHealth adds its findings to both tables, which reach the request here only when
        // at least one link exists. The script is cleared each time this page is built.
        checkDBHealth(requestErrors, msgBox, rBean, commonBundle, pageInfo);
        rBean.setRmanScript("");
        if (!msgBox.isEmpty()) {
            sReq.setAttribute("msgBox", requestErrors);
            sReq.setAttribute("msgUrls", msgBox);
        }
        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_recover_object");
        return DBJobParams.pageNames[41];

    }
    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onCheckDbStatus() "
    // " [ Description ] : Checks the database status and goes to the matching wizard page
    //
    
    protected String onCheckDbStatus(PageInfo pageInfo, boolean validateCreds) {

        // Finds the database state and opens the page that fits it. Any failure goes to
        // credentials page 58. A closed database goes to the spfile restore, a started instance to
        // the controlfile restore, and a missing database login to the login page. Otherwise it
        // ends on the object page. validateCreds is true on first entry and is passed on as
        // initPage.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        ResourceBundle msgBundle = NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(), sReq);

        NLSUtil.getBundle((commonMsgClass == null ? (commonMsgClass = loadClass("oracle.sysman.db.rsc.rec.CommonMsg")) : commonMsgClass).getName(), sReq);

        Hashtable msgBox = new Hashtable();

        String errMsg;
        // Host credentials are checked first, and the DBA check runs only when validateCreds
        // returned null. An empty string is neither shown nor followed by the DBA check.
        if (validateCreds) {
            rBean.getTargetUserName();
            rBean.getTargetPassword();
            DBHostCredsBean dbCredsBean = (DBHostCredsBean) getDBHostCredsBean(pageInfo);
            errMsg = dbCredsBean.validateCreds(pageInfo);
            if (errMsg != null && errMsg.length() > 0)
                msgBox.put("HostPassword", errMsg);

            if (errMsg == null) {
                errMsg = dbCredsBean.verifyIsDBA();
                if (errMsg != null && errMsg.length() > 0)
                    msgBox.put("HostPassword", errMsg);
            }

            if (!msgBox.isEmpty()) {
                sReq.setAttribute("messageType", "errors");
                sReq.setAttribute("msgBox", msgBox);
                return DBJobParams.pageNames[58];
            }
        }

        // doesn't have repository connection in the online case
        EMConnection repCon = getRepositoryConnection(pageInfo);
        ConfigManager confMgr = null;
        // With no repository connection, the DBID and database name come from the configuration. A
        // DBID that does not parse is logged and left unset. When the bean has no name yet, a name
        // such as db1.dom is cut at the first dot to db1.
        if (repCon == null) {
            confMgr = ConfigManager.getInstance(pageInfo.getServletContext());
            String repDbid = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepDBID");
            if (repDbid != null && repDbid.length() > 0) {
                try {
                    rBean.setDbid(Long.parseLong(repDbid));
                } catch (NumberFormatException e) {
                    m_logger.error("RecoveryController.onCheckDbStatus: " + e);
                }
            }
            if (rBean.getDbUniqueName().length() == 0) {
                String dbUniqueName = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepDBName");
                if (dbUniqueName.indexOf(".") != -1)
                    rBean.setDbUniqueName(dbUniqueName.substring(0, dbUniqueName.indexOf(".")));
                else
                    rBean.setDbUniqueName(dbUniqueName);
            }
        }

        // set db connection here -> may not be gotten yet, but obtain from ORACLE_HOME/SID
        if (repCon != null)
            rBean.setRepositoryConnection(repCon);
        else {
            // confMgr was set in the branch above whenever repCon is null, so it is always
            // available here.
            String sIDName = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
            String emdUrl = confMgr.getProperty("EMD_URL");
            String oHome = System.getProperty("ORACLE_HOME");
            rBean.setOracleHomeSidUrl(oHome, sIDName, emdUrl);
        }

        // get target name & type from the request if not set yet
        if (rBean.getTargetName() == null)
            rBean.setTargetName(sReq.getParameter("target"));
        if (rBean.getTargetType() == null)
            rBean.setTargetType(sReq.getParameter("type"));

        // check if the home was removed in case the db is DOWN
        ArrayList result = null;
        String errCode = null;
        String dbStatus;
        errMsg = null;
        String errTitle = getCommonMsgBundle(pageInfo).getString("ERROR");

        //If the db is DOWN
        if (rBean.getDbStatus().equals("DOWN") && repCon != null && validateCreds) {

            // Only for a DOWN database, with a repository connection, on first entry. The remote
            // check reports its code at index 0 and its message at index 2; index 3 equal to OK
            // means the recorded home is still valid.
            result = rBean.oracleHomeExists();
            errCode = (String) result.get(0);
            int code = Integer.parseInt(errCode);

            // the remote check failed
            if (code != 0) {
                errMsg = (String) result.get(2);
                //set the errMsg
                setRequestErrors(pageInfo, errTitle, errMsg);
                setCachedObject(pageInfo, RETURN_URL, DBJobParams.pageNames[58]);
                return DBJobParams.pageNames[58];
            }

            //check for orahome not being valid
            if (!(((String) result.get(3)).equals("OK"))) {
                // original home is no longer valid
                rBean.setNewHomeRequired(true);
                // An invalid home forces the spfile path. The status is set to CLOSED so the
                // headers and later pages treat the database as closed, the original home and
                // spfile name are saved, and page 54 opens with the home error.
                rBean.setDbStatus("CLOSED");
                rBean.setObjectType("spfile");
                rBean.saveOrigOracleHome();  
                rBean.initSpfileName();
                rBean.saveOrigSpfileName();
                rBean.initDbName(repCon);
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_restore_spfile_page");
                setRequestErrors(sReq, errTitle, msgBundle.getString("ORIG_ORACLE_HOME_ERROR"));
                return DBJobParams.pageNames[54];
            }
        } //endif dbstatus=="DOWN"

        // do remote operation
        result = rBean.getDbStatusRemoteOp();
        // The status query runs in every remaining case. A non-zero code shows its message on page
        // 58, with page 58 cached for redisplay.
        errCode = (String) result.get(0);
        errMsg = (String) result.get(1);
        int code = Integer.parseInt(errCode);

        if (code != 0) {
            // display error
            setRequestErrors(pageInfo, errTitle, errMsg);
            setCachedObject(pageInfo, RETURN_URL, DBJobParams.pageNames[58]);
            return DBJobParams.pageNames[58];
        }

        dbStatus = rBean.getDbStatus();
        if (m_logger.isDebugEnabled())
            m_logger.debug("RecoveryController onCheckDbStatus dbStatus: " + dbStatus);
        if (dbStatus.equals("CLOSED")) {
            // need to restore spfile
            rBean.saveOrigOracleHome();  
            rBean.initSpfileName();
            rBean.saveOrigSpfileName();
            rBean.initDbName(repCon);
            return getRestoreSpfilePage(pageInfo, validateCreds);
        } else {
            // may need to check the target connection here
            if (rBean.getTargetConnection() == null) {
                // The database login comes from DBLoginUtil. Without one, the login page is used;
                // in the embedded console the login bean first gets the repository connect
                // descriptor and address from the configuration.
                String dbUserName = DBLoginUtil.getUsername(pageInfo);
                String dbPassword = DBLoginUtil.getPassword(pageInfo);
                String role = DBLoginUtil.getRole(pageInfo);
                m_logger.debug("RecoveryController.onCheckDbStatus dbUserName: " + dbUserName);
                // get targetConnection
                if (dbUserName == null) {
                    LoginBean loginBean = (LoginBean) LoginController.getLoginBean(pageInfo);
                    boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
                    if (isEmbedded) {
                        if (confMgr == null)
                            confMgr = ConfigManager.getInstance(pageInfo.getServletContext());

                        String repComplete = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
                        String repServer = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepServer");
                        String repPort = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepPort");
                        String repSid = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
                        if (repComplete != null && !repComplete.equals(""))
                            loginBean.getMetaConnection().setDescriptor(repComplete);
                        loginBean.getMetaConnection().addAddressList(repServer, repPort, repSid);
                    }
                    // Returns null because redirectToDBLoggedIn has set a forward to the login
                    // page, whose post-login return calls this handler again.
                    redirectToDBLoggedIn(pageInfo, validateCreds);
                    return null;
                } else {
                    // try again
                    if (rBean.getTargetUserName() == null) {
                        // A known login fills the bean's target user only once. The role defaults
                        // to sysdba when none is stored, and the bean's ignoreRelogin flag is set.
                        rBean.setTargetUserName(dbUserName);
                        rBean.setTargetPassword(dbPassword);
                        // need to set default role to sysdba
                        if (role == null)
                            role = "sysdba";
                        rBean.setTargetRole(role);
                        rBean.setIgnoreRelogin(true);
                       
                    } // else should have obtained from RecoveryBean
                }
            }

            // A started instance needs the controlfile next. The connection is refreshed on both
            // branches, before either page is built.
            if (dbStatus.equals("STARTED")) {
				refreshTargetConnection(pageInfo, rBean);
                return getRestoreControlfilePage(pageInfo, validateCreds);
            } else {
            	refreshTargetConnection(pageInfo, rBean);

                // get db & log info
                rBean.getDbLogAndCFTypeRemoteOp();
                // After the log and controlfile types are read, an object type still set to spfile
                // leads to done page 62. Its intro depends on whether open with resetlogs is
                // required.
                if (rBean.getObjectType().equals("spfile")) {
                    // done page
                    String pageIntro;
                    if (rBean.isOpenResetlogsRequired())
                        pageIntro = msgBundle.getString("RESTORE_SPFILE_SUCCESS4");
                    else
                        pageIntro = msgBundle.getString("RESTORE_SPFILE_SUCCESS3");
                    sReq.setAttribute(PAGE_INTRO, pageIntro);

                    return DBJobParams.pageNames[62];
                }

                return getRecoveryTypePage(pageInfo, validateCreds);
            }
        }
    } //end onCheckDbStatus()

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onRestoreControlfileOptions() "
    // " [ Description ] : Validates the restore options of the restore file page
    //
    //
    public String onRestoreControlfileOptions(PageInfo pageInfo) {

        // Validates the restore file page before going to page 66. Messages collect in msgBox, and
        // each failure sets validated to false, so all problems are listed together. On success
        // with the catalog as source, the backup tags are read.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);

        boolean validated = true;
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
        Hashtable msgBox = new Hashtable();
        // first check the validation per page
        // check valid oracle home
        if (rBean.getShowOracleHome()) {

            // The home is checked only when the page shows it and a repository connection exists.
            // A failed remote call shows its message, and a result other than OK shows the home
            // error.
            EMConnection repositoryConnection = getRepositoryConnection(pageInfo);
            if (repositoryConnection != null) {
                rBean.setRepositoryConnection(repositoryConnection);

                ArrayList result = rBean.oracleHomeExists();
                String errCode = (String) result.get(0);
                int code = Integer.parseInt(errCode);
                if (code != 0) {
                    String errMsg = (String) result.get(2);

                    msgBox.put(msgBundle.getString("ORACLE_HOME"), errMsg);
                    validated = false;
                } else if (!((String) result.get(3)).equals("OK")) {
                    // home is not valid
                    msgBox.put(msgBundle.getString("ORACLE_HOME"), msgBundle.getString("ORACLE_HOME_ERROR"));
                    validated = false;
                }
            }

        }

        // With the catalog as source, a bean error fails validation. A target not registered in
        // the catalog only adds a message, and validation still passes.
        if (rBean.getFromRC().equals("true")) {
            String errMsg = rBean.getErrMsg();
            if (errMsg.length() > 0) {
                msgBox.put(commonBundle.getString("RC_DB"), errMsg);
                validated = false;
            } else if (!rBean.getTargetRegistered())
                msgBox.put(commonBundle.getString("RC_DB"), msgBundle.getString("TARGET_NOT_IN_RC"));
        } else if (rBean.getFromAutoBackup().equals("true")) {
            // use automatic backup
            if (rBean.isDB10orHigher()){
                // Automatic backup on release 10 or higher accepts a DBID of 0 only when both the
                // database name and the recovery area are given. Earlier releases require a DBID,
                // and so do the other sources.
                if(rBean.getDbid()==0){
                    String dbName = rBean.getDbUniqueName();
                    String recArea = rBean.getRecoveryArea();
                    if(dbName==null || dbName.length()==0 || recArea==null || recArea.length()==0){
                        msgBox.put(msgBundle.getString("DBID"), msgBundle.getString("AUTOBACKUP_REQUIRED_INFO"));
                        validated = false;
                    }
            }
            }else
                if (rBean.getDbid() == 0) {
                    // error -> prompt
                    msgBox.put(msgBundle.getString("DBID"), msgBundle.getString("DBID_REQUIRED"));
                    validated = false;
                }
            
        } else {
            if (rBean.getDbid() == 0) {
                // error -> prompt
                msgBox.put(msgBundle.getString("DBID"), msgBundle.getString("DBID_REQUIRED"));
                validated = false;
            }
        }

        String returnedURL;
        if (validated) {
            if (rBean.getFromRC().equals("true")) {
                // populate backup tags
                rBean.getBackupTags();
            }
            returnedURL = DBJobParams.pageNames[66];
        } else {
            msgBox.put("titleText", commonBundle.getString("ERROR_VALIDATION_TITLE"));
            msgBox.put("mainText", commonBundle.getString("ERROR_VALIDATION_TEXT"));
            HttpServletRequest sReq = pageInfo.getServletRequest();
            sReq.setAttribute("messageType", "error");
            sReq.setAttribute("msgBox", msgBox);
            returnedURL = DBJobParams.pageNames[54];
        }

        return returnedURL;
    }

    /**
     * Keeps the form input and returns to page 54.
     */
    public String onBackToFilePage(PageInfo pageInfo) {
        onSubmitForm(pageInfo);
        return DBJobParams.pageNames[54];

    }

    /**
     * Source hideShowBS shows the backup selection section. Any other source shows the alternate
     * names and reinitialises the spfile name. Both stay on page 66, and the hide handler below
     * mirrors this without reinitialising.
     */
    public String onShowAdvancedOptions(PageInfo pageInfo, String source) {
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);

        if ("hideShowBS".equals(source)) {
            rBean.setShowAdvBackupSelection(true);
        } else {
            rBean.setShowAdvAltName(true);
            rBean.initSpfileName();
        }
        return DBJobParams.pageNames[66];
    }

    public String onHideAdvancedOptions(PageInfo pageInfo, String source) {
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);

        if ("hideShowBS".equals(source)) {
            rBean.setShowAdvBackupSelection(false);
        } else {
            rBean.setShowAdvAltName(false);
        }
        return DBJobParams.pageNames[66];
    }

    private void setControlfileNames(HttpServletRequest sReq, RecoveryBean rBean) {
        // Slot i takes the request parameter controlfile followed by i, e.g. controlfile0, when
        // alternate names are shown and the value is non-empty; otherwise it takes the original
        // name at the same index. origCf must have at least as many entries as cf. A null array is
        // left alone.
        String[] cf = rBean.getControlfiles();
        String[] origCf = rBean.getOrigCFs();

        if (cf != null) {
            for (int i = 0; i < cf.length; i++) {
                if (rBean.getShowAdvAltName()) {
                    String altName = sReq.getParameter("controlfile" + i);
                    if (altName != null && altName.length() != 0)
                        cf[i] = altName;
                    else
                        cf[i] = origCf[i];
                } else
                    cf[i] = origCf[i];
            } // for loop
        }
    }

    public String onRestoreConfirm(PageInfo pageInfo) {

        // A started instance goes straight to the confirmation page, with a script built from the
        // controlfile names. Otherwise the SYS password checks run in order and only the first
        // failure is reported. Passing them builds the script, reinitialising the spfile name
        // unless alternate names are shown, and hands its display form to the page as dispCmd.
        onSubmitForm(pageInfo);

        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        String returnedURL = null;
        HttpServletRequest sReq = pageInfo.getServletRequest();
        HttpSession session = sReq.getSession(true);
        String dbStatus = rBean.getDbStatus();
        Hashtable errors = new Hashtable();
        if (dbStatus.equals("STARTED")) {
            // returnUrl points at page 66, so onCancelConfirm comes back to the options page.
            session.setAttribute("returnUrl", DBJobParams.pageNames[66]);

            // set the control file names
            setControlfileNames(sReq, rBean);
            rBean.generateRmanScript();
            returnedURL = DBJobParams.pageNames[67];

        } else {
            // validate sys password
            if (rBean.getSYSPasswordRequired()) {
                String password = rBean.getSysPassword();
                String confirmPassword = rBean.getSysPassword2();
                ResourceBundle msgBundle = getMsgBundle(pageInfo);
                if (password == null || password.trim().equals("")) {
                    // empty sys password
                    errors.put(msgBundle.getString("PROVIDE_SYS_PASSWORD"), msgBundle.getString("SYS_PASSWORD_EMPTY"));
                } else if (confirmPassword == null || confirmPassword.trim().equals("")) {
                    // empty confirm password
                    errors.put(msgBundle.getString("CONFIRM_SYS_PASSWORD"), msgBundle.getString("SYS_PASSWORD2_EMPTY"));
                } else if (!rBean.isSysPasswordMatch()) {
                    // not matching
                    errors.put(msgBundle.getString("PROVIDE_SYS_PASSWORD"), msgBundle.getString("SYS_PASSWORD_MISMATCH"));
                }
            }

            if (!errors.isEmpty()) {
                sReq.setAttribute("titleText", getCommonMsgBundle(pageInfo).getString("ERROR"));
                sReq.setAttribute("messageType", "error");
                sReq.setAttribute("msgBox", errors);
                returnedURL = DBJobParams.pageNames[66];
            } else {
                session.setAttribute("returnUrl", DBJobParams.pageNames[66]);
                if (!rBean.getShowAdvAltName())
                    rBean.initSpfileName();
                rBean.generateRmanScript();
                rBean.getRmanScript();
                sReq.setAttribute("dispCmd", rBean.getRmanScriptForDisplay());
                returnedURL = DBJobParams.pageNames[67];
            }

        }
        return returnedURL;
    }

    public String onRestoreConfirmScript(PageInfo pageInfo) {

        // Shows the confirmation page for the current script without generating it, with returnUrl
        // set to script edit page 59.
        onSubmitForm(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        HttpSession session = sReq.getSession(true);
        session.setAttribute("returnUrl", DBJobParams.pageNames[59]);

        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        rBean.getRmanScript();
        sReq.setAttribute("dispCmd", rBean.getRmanScriptForDisplay());
        return DBJobParams.pageNames[67];
    }

    public String onBounceDb(PageInfo pageInfo) {

        // Two states are changed before recovery. NOARCHIVELOG without a restored controlfile is
        // bounced to nomount, and an open ARCHIVELOG database in the embedded console is bounced
        // to mount. In the embedded console the bounce runs on a new thread and a warning page is
        // returned.
        onSubmitForm(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);

        String returnedURL = DBJobParams.pageNames[67];

        // with a repository connection on RAC, initiate an EMD client for
        // the console host and hand it to the bean
        if (rBean.getAlMode().equals("NOARCHIVELOG") && !rBean.getControlfileRestored()) {

            // A SQLException while creating the client is ignored, and the bean then gets no
            // client.
            boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
            if (isEmbedded) {
                EMConnection emCon = getPrivateRepConnection(pageInfo);
                if (emCon != null) {
                    rBean.setRepositoryConnection(emCon);
                    ConfigManager confMgr = ConfigManager.getInstance(pageInfo.getServletContext());
                    String isEmdRepOnRAC = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepRAC");
                    if (isEmdRepOnRAC != null && isEmdRepOnRAC.equals("TRUE")) {

                        String emdClientHostName = confMgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");

                        EMDClient oEMDClient = null;
                        try {
                            oEMDClient = DBVerify.createRemoteEMDClient(emCon, emdClientHostName, "host");
                        } catch (SQLException e) {
                            oEMDClient = null;
                        }

                        if (oEMDClient != null) {
                            String sIDName = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
                            String emdUrl = confMgr.getProperty("EMD_URL");
                            String oHome = System.getProperty("ORACLE_HOME");
                            rBean.setOracleHomeSidUrl(oHome, sIDName, emdUrl);
                            rBean.setSaveEMDClient(true);
                            rBean.setEMDClient(oEMDClient);
                        }
                    }
                }
                // bounce to nomount in a separate thread
                Thread bounceDBProcessThread = new Thread(new BounceDBProcessThread(rBean, false));
                // The thread holds the same bean the session uses and closes its repository
                // connection when the bounce returns. This request does not wait for it.
                bounceDBProcessThread.start();

                String warningMsg = "";
                sReq.setAttribute("webBounceWarningMsg", getCommonMsgBundle(pageInfo).getString("BOUNCE_DB_DBCONTROL"));
                sReq.setAttribute("currentOperationHeader", getMsgBundle(pageInfo).getString("RECOVERY_WIZARD"));
                sReq.setAttribute("refreshUrl", getCancelURL(pageInfo));

                return "/database/instance/changeState/webBounceWarningPage";
            }
            // to monitor from private repository connection 
            rBean.setRepositoryConnection(getPrivateRepConnection(pageInfo));

            // Outside the embedded console, the bounce runs as a progress step and the return URL
            // resumes with checkDbStatus. The method then continues to the check below and returns
            // page 67 with that forward already set.
            ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
            ResourceBundle msgBundle = getMsgBundle(pageInfo);

            ProcessBean procBean = null;
            procBean = new ProcessBean();
            procBean.setProcessingObject(rBean);

            String stepId = "bounceDbToNomountRemoteOp";
            String stepText = commonBundle.getString("STEP") + msgBundle.getString("CHANGE_DB_STATE");
            procBean.addStep(stepId, stepText);
            procBean.setPageHeader(msgBundle.getString("PERFORM_RECOVERY_DB"));
            procBean.setPrimaryMessage(msgBundle.getString("PERFORM_RECOVERY_DB"));
            procBean.setSecondaryMessage("");

            String retURL = getControllerURI(pageInfo) + "?" + "event=checkDbStatus" + "&ignoreRelogin=true";
            retURL = ParamUtil.appendParams(retURL, "target,type", pageInfo.getServletRequest());
            procBean.setReturnURL(retURL);

            procBean.setSelectedGlobalTabOrButton("targets");
            procBean.setSelectedGlobalHeader("allTargets");
            procBean.storeData(sReq);
            PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(sReq, procBean);
            setPageForward(pageInfo, pageForward);
        }

        // Only the embedded console acts on an open ARCHIVELOG database here; otherwise page 67 is
        // returned.
        if (rBean.getDbStatus().equals("OPEN") && rBean.getAlMode().equals("ARCHIVELOG")) {
            // in this case, we need to close db to mount
            boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
            if (isEmbedded) {
                EMConnection emCon = getPrivateRepConnection(pageInfo);
                if (emCon != null) {
                    rBean.setRepositoryConnection(emCon);
                    ConfigManager confMgr = ConfigManager.getInstance(pageInfo.getServletContext());
                    String isEmdRepOnRAC = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepRAC");
                    if (isEmdRepOnRAC != null && isEmdRepOnRAC.equals("TRUE")) {

                        String emdClientHostName = confMgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");

                        EMDClient oEMDClient = null;
                        try {
                            oEMDClient = DBVerify.createRemoteEMDClient(emCon, emdClientHostName, "host");
                        } catch (SQLException e) {
                            oEMDClient = null;
                        }

                        if (oEMDClient != null) {
                            String sIDName = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
                            String emdUrl = confMgr.getProperty("EMD_URL");
                            String oHome = System.getProperty("ORACLE_HOME");
                            rBean.setOracleHomeSidUrl(oHome, sIDName, emdUrl);
                            rBean.setSaveEMDClient(true);
                            rBean.setEMDClient(oEMDClient);
                        }
                    }
                }

                // bounce to mount in a separate thread
                Thread bounceDBProcessThread = new Thread(new BounceDBProcessThread(rBean, true));
                bounceDBProcessThread.start();

                String warningMsg = "";
                sReq.setAttribute("webBounceWarningMsg", getCommonMsgBundle(pageInfo).getString("BOUNCE_DB_DBCONTROL"));
                sReq.setAttribute("currentOperationHeader", getMsgBundle(pageInfo).getString("RECOVERY_WIZARD"));
                sReq.setAttribute("refreshUrl", getCancelURL(pageInfo));

                return "/database/instance/changeState/webBounceWarningPage";
            }
        }

        return returnedURL;
    }

    public String onCancelConfirm(PageInfo pageInfo) {

        // For a database neither open nor mounted, it returns to the page stored in the session's
        // returnUrl and clears it so it is used once, or to page 54 when none is stored. Otherwise
        // it goes to page 41 with the default object type for the logging mode.
        onSubmitForm(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        String returnedURL = null;
        String dbStatus = rBean.getDbStatus();

        if (!dbStatus.equals("OPEN") && !dbStatus.equals("MOUNTED")) {
            HttpSession session = sReq.getSession(true);
            String retURL = (String) session.getAttribute("returnUrl");
            if (retURL == null || retURL.length() == 0) {
                //set retURL
                returnedURL = DBJobParams.pageNames[54];
            } else {
                returnedURL = retURL;
                session.setAttribute("returnUrl", null);
            }
        } else {
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_recover_object");
            if (rBean.getAlMode().equals("ARCHIVELOG"))
                rBean.setObjectType("datafiles");
            else if (rBean.isDB10orHigher())
                rBean.setObjectType("tables");

            returnedURL = DBJobParams.pageNames[41];

        }
        return returnedURL;
    }

    public String onViewError(PageInfo pageInfo) {
        // Needs the link table cached by setRequestErrors or getRecoveryTypePage. Its hidden
        // entries supply the message and type, and the OK button leads to redisplayWithError.
        Hashtable errors = (Hashtable) getCachedObject(pageInfo, ERROR_URL_HASHTABLE);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        sReq.setAttribute("errorMsg", errors.get("__ERR_MSG"));
        sReq.setAttribute("messageType", errors.get("__MSG_TYPE"));
        String retURL = getControllerURI(pageInfo) + "?" + "event=redisplayWithError" + "&ignoreRelogin=true";
        retURL = ParamUtil.appendParams(retURL, "target,type", pageInfo.getServletRequest());
        sReq.setAttribute("okUrl", retURL);
        return DBJobParams.pageNames[68];
    }

    public String onRedisplayWithError(PageInfo pageInfo) {
        // Puts the cached error tables back into the request and returns the cached page, which is
        // null when none was stored.
        Hashtable errors = (Hashtable) getCachedObject(pageInfo, ERROR_HASHTABLE);
        Hashtable errorUrls = (Hashtable) getCachedObject(pageInfo, ERROR_URL_HASHTABLE);
        String returnedURL = (String) getCachedObject(pageInfo, RETURN_URL);
        if (errors != null) {
            HttpServletRequest sReq = pageInfo.getServletRequest();
            sReq.setAttribute("messageType", "error");
            sReq.setAttribute("msgBox", errors);
            sReq.setAttribute("msgUrls", errorUrls);
        }
        return returnedURL;
    }

    public String onValidateDatabase(PageInfo pageInfo) {
        // Runs when the validation progress page returns. Codes other than 0 and 1 go back to page
        // 51 with the error. Code 1 adds a warning entry and continues.
        Hashtable warnings = new Hashtable();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        ArrayList result = rBean.getRemoteOpResult();
        HttpServletRequest sReq = pageInfo.getServletRequest();
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        if (result != null) {
            String errCode = (String) result.get(0);
            String errMsg = (String) result.get(1);
            int code = Integer.parseInt(errCode);
            if (code != 0 && code != 1) {
                warnings.put(msgBundle.getString("VALIDATE_DATABASE"), errMsg);
                setRequestErrors(sReq, msgBundle.getString("ERROR_TITLE"), errMsg);
                return DBJobParams.pageNames[51];
            }

            if (code == 1)
                warnings.put(msgBundle.getString("VALIDATE_DATABASE"), errMsg);
        }

        // Corrupt file counts are read again after validation. If none are found, the user stays
        // on page 51. Otherwise page 51 is recorded as previous at the current position, the
        // sequence grows by one, and page 52 opens with the filled datafile block source.
        rBean.initializeNumDFCorrupted();
        if (rBean.getNumDFCorrupted() == 0) {
            setRequestErrors(sReq, msgBundle.getString("ERROR_TITLE"), msgBundle.getString("NO_CORRUPTED_BLOCKS"));
            return DBJobParams.pageNames[51];
        }
        populateBmrDataSourceBean(pageInfo, "bmrDatafilesDataSource");
        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_corrupted_blocks_page");
        int p = getPageSequence(pageInfo);
        addPageIntoPrevPageIndices(pageInfo, p, 51);
        p++;
        setPageSequence(pageInfo, p);
        setPageNameIndex(pageInfo, 52);
        return DBJobParams.pageNames[52];

    }

    public String onRecoveryRemoteOp(PageInfo pageInfo) {

        // Result codes 0 and 1 count as success, and the message is stored in the bean in every
        // case. On success, a mounted database gets the intro about opening, with or without
        // resetlogs.
        onSubmitForm(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        String pageIntro;
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        ArrayList result = rBean.getRemoteOpResult();
        String errCode = (String) result.get(0);
        String errMsg = (String) result.get(1);
        rBean.setErrMsg(errMsg);
        int code = Integer.parseInt(errCode);
        if (code != 0 && code != 1) {
            //error
            setRequestErrors(sReq, msgBundle.getString("OPERATION_FAILURE"), "");
            pageIntro = msgBundle.getString("DETAILS");
            sReq.setAttribute(PAGE_INTRO, pageIntro);

            return DBJobParams.pageNames[63];
        }

        setRequestInfo(sReq, msgBundle.getString("OPERATION_SUCCESS"), "");

        if (rBean.getDbStatus().equals("MOUNTED")) {
            //get DB logging type
            rBean.getDbLogAndCFTypeRemoteOp();
            if (rBean.isOpenResetlogsRequired())
                pageIntro = msgBundle.getString("DETAILS_OPEN_DB_RESETLOGS");
            else
                pageIntro = msgBundle.getString("DETAILS_OPEN_DB");
        } else
            pageIntro = msgBundle.getString("DETAILS");
        sReq.setAttribute(PAGE_INTRO, pageIntro);

        return DBJobParams.pageNames[62];
    }

    public String onOpenDb(PageInfo pageInfo) {

        // bmjOnline is true only when there is no repository connection and the configuration
        // marks the repository as RAC; openDb is called with resetlogs false. On failure after an
        // spfile restore, the object page is rebuilt with initPage false, which adds the details
        // link. Other failures show page 63.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        ResourceBundle msgBundle = getMsgBundle(pageInfo);

        String returnedURL;
        boolean bmjOnline = false;
        EMConnection emCon = getRepositoryConnection(pageInfo);
        if (emCon != null)
            rBean.setRepositoryConnection(emCon);
        else {
            ConfigManager confMgr = ConfigManager.getInstance(pageInfo.getServletContext());
            String isEmdRepOnRAC = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepRAC");
            if (isEmdRepOnRAC != null && isEmdRepOnRAC.equals("TRUE"))
                bmjOnline = true;
        }
        boolean res = rBean.openDb(false, bmjOnline);
        rBean.setErrMsg((String) rBean.getRemoteOpResult().get(1));
        if (res) {
            // done page
            rBean.getDbStatusRemoteOp();
            setRequestInfo(sReq, msgBundle.getString("OPEN_DB_SUCCESS"), "");
            returnedURL = DBJobParams.pageNames[62];
        } else {
            setRequestErrors(sReq, msgBundle.getString("OPEN_DB_FAILURE"), "");
            if (rBean.getObjectType().equals("spfile"))
                return getRecoveryTypePage(pageInfo, false);
            else
                returnedURL = DBJobParams.pageNames[63];
        }

        return returnedURL;
    }

    public String onOpenDbResetlogs(PageInfo pageInfo) {

        // Same as onOpenDb, with resetlogs requested.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        ResourceBundle msgBundle = getMsgBundle(pageInfo);

        String returnedURL;
        boolean bmjOnline = false;
        EMConnection emCon = getRepositoryConnection(pageInfo);
        if (emCon != null)
            rBean.setRepositoryConnection(emCon);
        else {
            ConfigManager confMgr = ConfigManager.getInstance(pageInfo.getServletContext());
            String isEmdRepOnRAC = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepRAC");
            if (isEmdRepOnRAC != null && isEmdRepOnRAC.equals("TRUE"))
                bmjOnline = true;
        }
        boolean res = rBean.openDb(true, bmjOnline);
        rBean.setErrMsg((String) rBean.getRemoteOpResult().get(1));
        if (res) {
            // done page
            rBean.getDbStatusRemoteOp();
            setRequestInfo(sReq, msgBundle.getString("OPEN_DB_SUCCESS"), "");
            returnedURL = DBJobParams.pageNames[62];
        } else {
            setRequestErrors(sReq, msgBundle.getString("OPEN_DB_FAILURE"), "");
            if (rBean.getObjectType().equals("spfile"))
                return getRecoveryTypePage(pageInfo, false);
            else
                returnedURL = DBJobParams.pageNames[63];
        }

        return returnedURL;
    }

    public static boolean isSameDatabase(EMConnection targetConnection, EMConnection repositoryConnection) {

        // Compares the DBID read from v$database on both connections. The target is queried only
        // after the repository gave a non-zero DBID, and true needs the two to be equal: 1234 and
        // 1234 give true. A failed repository query leaves 0 and gives false. Query errors are
        // logged, and each statement and result set is closed.
        long dbidTarget = 0;
        long dbidRepository = 0;
        if (repositoryConnection != null && targetConnection != null) {
            PreparedStatement pStmt = null;
            ResultSet rset = null;
            try {
                // Repository Connection
                pStmt = repositoryConnection.prepareStatement("SELECT dbid FROM v$database");
                rset = pStmt.executeQuery();
                if (rset.next()) {
                    dbidRepository = rset.getLong(1);
                }
            } // try ends
            catch (SQLException e) {
                m_logger.error(e, e);
            } // catch ends
            finally {
                JDBCUtil.close(pStmt, rset);
            } // finally ends

            if (dbidRepository != 0) {
                // Target Connection
                try {
                    pStmt = targetConnection.prepareStatement("SELECT dbid FROM v$database");
                    rset = pStmt.executeQuery();

                    if (rset.next()) {
                        dbidTarget = rset.getLong(1);
                    }
                } // try ends
                catch (SQLException e) {
                    m_logger.error(e, e);
                } // catch ends
                finally {
                    JDBCUtil.close(pStmt, rset);
                } // finally ends
            }
        }
        return (dbidRepository != 0 && dbidRepository == dbidTarget);
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onRecoverDatabase() "
    // " [ Description ] : Choose to 'Recovery database'
    //
    protected String onRecoverDatabase(PageInfo pageInfo) {

        // Switches the bean to the whole database with the database operation type. With a target
        // connection, page 41 is validated again, and the previous object and operation types are
        // put back on failure.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        String objType = rBean.getObjectType();
        String operType = rBean.getOperationType();

        rBean.setObjectType("database");
        rBean.setOperationType(rBean.getDBOperationType());
        // need to revalidate
        if (rBean.getTargetConnection() != null) {
            if (!validatePage(pageInfo, 41)) {
                rBean.setObjectType(objType);
                rBean.setOperationType(operType);
                return DBJobParams.pageNames[41];
            }
        }

        int p;
        
        rBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
        // Page 67 is returned directly in the two cases onBounceDb handles: NOARCHIVELOG without a
        // restored controlfile, and an open ARCHIVELOG database in the embedded console.
        if (rBean.getAlMode().equals("NOARCHIVELOG") && !rBean.getControlfileRestored()) {
            return DBJobParams.pageNames[67];
        }
        if (rBean.getDbStatus().equals("OPEN") && rBean.getAlMode().equals("ARCHIVELOG") && EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
            return DBJobParams.pageNames[67];

        // restore_only goes to backups page 49 in ARCHIVELOG mode and to rename page 46 otherwise.
        // Other operations go to point-in-time page 45; the flashback range is computed first when
        // flashback is on and the controlfile was not restored.
        if (rBean.getOperationType().equals("restore_only")) {
            if (rBean.getAlMode().equals("ARCHIVELOG")) {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_backup_page");
                rBean.getBackupTags();
                p = 49;
            } else {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_rename_page");
                p = 46;
            }
        } // if restore_only
        else {                       
            if (rBean.getOperationType().equals("restore_recover") && rBean.getFlashbackOn() && !rBean.getControlfileRestored())
                rBean.initializeFlashbackRange();

            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_database_pointintime_page");
            p = 45;
        } // else restore_recover

        setPageNameIndex(pageInfo, p);
        return DBJobParams.pageNames[p];
    } //end onRecoverDatabase()

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onRecoverObject() "
    // " [ Description ] : Choose restore & recover object
    //
    protected String onRecoverObject(PageInfo pageInfo) {
        // After validation, the object type picks the page. Datafiles with bmr go to block
        // recovery page 51, and other datafile operations to page 48. Tablespaces use PITR page 44
        // only for restore_recover on an open database at release 10 or higher that supports it,
        // otherwise page 47. Archivelogs go to page 50.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();

        if (!validatePage(pageInfo, 41))
            return DBJobParams.pageNames[41];

        int p;
        String objectType = rBean.getObjectType();
        if (objectType.equals("datafiles")) {
            String opType = rBean.getOperationType();
            if (opType.equals("bmr")) {
                // for block media recovery
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_block_recovery_page");
                p = 51;
            } else {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_datafiles_page");
                p = 48;
                populateDatafilesDataSourceBean(pageInfo, true);
            }
        } // datafiles
        else if (objectType.equals("tablespaces")) {
            if (rBean.getDbStatus().equals("OPEN") && rBean.getOperationType().equals("restore_recover") && rBean.isTSPITRSupported() && rBean.isDB10orHigher()) {
                // for TS PITR module
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_tablespaces_for_pitr_page");
                p = 44;
                populateTablespacesDataSourceBean(pageInfo, true, "tspitr");
            } else {
                Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_tablespaces_page");
                p = 47;               
                populateTablespacesDataSourceBean(pageInfo, true, "Recovery");
            }
        } // tablespaces
        else if (objectType.equals("archivelogs")) {
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_range_page");
            p = 50;
        } // archivelogs
        else if (rBean.getOperationType().equals("flashback_table") && !FlashbackBean.hasFlashbackPriv(rBean.getTargetConnection())) {
            // A flashback_table operation without flashback privilege on the target stays on page
            // 41 with an error. Every other object type hands over to the flashback wizard for
            // tables, and its index 71 is stored.
            ResourceBundle msgBundle = NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(), sReq);

            FlashbackController.setError(msgBundle.getString("INSUFFICIENT_PRIVILEGE"), pageInfo);
            // Go back to the Object page
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_object_page");
            p = 41;
        } else
            p = selectObjectType(pageInfo, "tables");

        setPageNameIndex(pageInfo, p);
        return DBJobParams.pageNames[p];
    } //end onRecoverObject()

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onRestart() "
    // " [ Description ] : Restarts the 'Recovery' Steps
    //
    protected String onRestart(PageInfo pageInfo) {
        // Restart keeps the bean but resets the sequence and previous pages and returns to page
        // 41. A whole-database choice is turned back into the default object type for the logging
        // mode.
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        onSubmitForm(pageInfo);
        int pageName;
        resetPageSequence(pageInfo);

        // clean up page indices
        clearPrevPageIndices(pageInfo);

        // Back to 'Object' page
        Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_recovery_wizard_object_page");
        pageName = 41;
        setPageNameIndex(pageInfo, pageName);
        if (rBean.getObjectType().equals("database")) {
            if (rBean.getAlMode().equals("ARCHIVELOG"))
                rBean.setObjectType("datafiles");
            else if (rBean.isDB10orHigher())
                rBean.setObjectType("tables");
        }
        return DBJobParams.pageNames[pageName];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onCheckDependency() "
    // " [ Description ] : Check dependency on TS PITR page
    //
    protected String onCheckDependency(PageInfo pageInfo) {

        // Any dependency errors go into the table returned by onSubmitForm. Only when there are
        // none is a success message put into the request. PITR page 43 is shown either way.
        Hashtable errors = onSubmitForm(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        String info;
        if (checkDependency(pageInfo, errors)) {
            ResourceBundle msgBundle = getMsgBundle(pageInfo);
            info = msgBundle.getString("RECOVERY_SET_SUCCESS");
            setRequestInfo(sReq, info, "");
        }
        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_tablespaces_for_pitr_page");

        return DBJobParams.pageNames[43];
    }

    /**
     * In the restore states CLOSED and STARTED, the script and the session's returnUrl are
     * discarded and the options page 66 is shown. Other states revert the script through the bean
     * and show review page 60.
     */
    protected String onRevertScript(PageInfo pageInfo) {
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        String dbStatus = rBean.getDbStatus();
        HttpServletRequest sReq = pageInfo.getServletRequest();
        HttpSession session = sReq.getSession(true);

        if (dbStatus.equals("CLOSED")) {
            rBean.setRmanScript("");
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_restore_spfile_page");
            session.setAttribute("returnUrl", null);

            return DBJobParams.pageNames[66];
        }

        if (dbStatus.equals("STARTED")) {
            rBean.setRmanScript("");
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_restore_controlfile_page");
            session.setAttribute("returnUrl", null);

            return DBJobParams.pageNames[66];
        }

        rBean.revertRmanScript();
        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_review_page");
        int pageName = 60;
        setPageNameIndex(pageInfo, pageName);
        return DBJobParams.pageNames[pageName];
    }
    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onAddTablespaces() "
    // " [ Description ] : Launches 'Add Tablespaces' page
    //
    //
    protected String onAddTablespaces(PageInfo pageInfo) {

        // Page 47 lists available tablespaces in the Recovery context. From any other page, the
        // backupTSPITR checkbox is stored first and the tspitr context is used. Both pass refresh
        // false and open page 42 without changing the stored index.
        onSubmitForm(pageInfo);
        if (getPageNameIndex(pageInfo) == 47)
            populateTablespacesDataSourceBean(pageInfo, false, "Recovery");
        else {
            RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
            HttpServletRequest sReq = pageInfo.getServletRequest();
            rBean.setBackupTSPITR(sReq.getParameter("backupTSPITR") == null ? false : true);
            populateTablespacesDataSourceBean(pageInfo, false, "tspitr");
        }

        Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_recovery_wizard_available_tablespaces_page");

        return DBJobParams.pageNames[42];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onRemoveTablespaces() "
    // " [ Description ] : Remove one or more tablespaces from the 'Tablespaces' page
    //
    protected String onRemoveTablespaces(PageInfo pageInfo) {
        // Selected rows are removed by setSelectedTablespaces(false). The list is then rebuilt
        // with refresh on, in the context matching the stored page.
        onSubmitForm(pageInfo);
        int pageName = getPageNameIndex(pageInfo);
        TablespacesDS tbsDataSrc = (TablespacesDS) getTablespacesDataSourceBean(pageInfo);

        tbsDataSrc.setSelectedTablespaces(false);
        if (pageName == 47)
            populateTablespacesDataSourceBean(pageInfo, true, "Recovery");
        else
            populateTablespacesDataSourceBean(pageInfo, true, "tspitr");
        return DBJobParams.pageNames[pageName];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onSelectTablespaces() "
    // " [ Description ] : Select one or more tablespaces from the 'Add Tablespaces' page
    //
    protected String onSelectTablespaces(PageInfo pageInfo) {
        // Because onAddTablespaces leaves the stored index unchanged, this returns to the
        // tablespaces page that opened the list, not to page 42. The chosen rows are added with
        // setSelectedTablespaces(true) before the rebuild.
        onSubmitForm(pageInfo);
        TablespacesDS tbsDataSrc = (TablespacesDS) getTablespacesDataSourceBean(pageInfo);

        tbsDataSrc.setSelectedTablespaces(true);
        int pageName = getPageNameIndex(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();

        if (pageName == 47) {
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_tablespaces_page");
            populateTablespacesDataSourceBean(pageInfo, true, "Recovery");
        } else {
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_tablespaces_for_pitr_page");
            populateTablespacesDataSourceBean(pageInfo, true, "tspitr");

        }

        return DBJobParams.pageNames[pageName];

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onAddDatafiles() "
    // " [ Description ] : Launches 'Add Datafiles' page
    //
    protected String onAddDatafiles(PageInfo pageInfo) {
        // Lists available datafiles on page 64 without refresh. The stored index stays on the
        // datafiles page, so select and cancel return there.
        onSubmitForm(pageInfo);
        populateDatafilesDataSourceBean(pageInfo, false);
        Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_recovery_wizard_available_datafiles_page");
        return DBJobParams.pageNames[64];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onRemoveDatafiles() "
    // " [ Description ] : Remove one or more datafiles from the 'Datafiles' page
    //
    protected String onRemoveDatafiles(PageInfo pageInfo) {
        // Removes the selected datafiles, rebuilds the list with refresh on and returns the stored
        // page.
        onSubmitForm(pageInfo);
        DatafilesDS dfDataSrc = (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
        dfDataSrc.setSelectedDatafiles(false);
        populateDatafilesDataSourceBean(pageInfo, true);

        int pageName = getPageNameIndex(pageInfo);
        return DBJobParams.pageNames[pageName];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onSelectDatafiles() "
    // " [ Description ] : Select one or more datafiles from the 'Add Datafiles' page
    //

    protected String onSelectDatafiles(PageInfo pageInfo) {
        onSubmitForm(pageInfo);
        DatafilesDS dfDataSrc = (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
        dfDataSrc.setSelectedDatafiles(true);
        populateDatafilesDataSourceBean(pageInfo, true);
        Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_recovery_wizard_datafiles_page");

        int pageName = getPageNameIndex(pageInfo);
        return DBJobParams.pageNames[pageName];

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onCancelSelect() "
    // " [ Description ] : Cancel Selection from the 'Datafiles' page
    //
    protected String onCancelSelect(PageInfo pageInfo) {
        // Leaves the list page unchanged. The data source of the page that opened it is rebuilt
        // with refresh on, and any index other than 47 and 43 is treated as the datafiles page.
        onSubmitForm(pageInfo);
        int pageName = getPageNameIndex(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        if (pageName == 47) {
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_tablespaces_page");
            populateTablespacesDataSourceBean(pageInfo, true, "Recovery");
        } else if (pageName == 43) {
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_tablespaces_for_pitr_page");
            populateTablespacesDataSourceBean(pageInfo, true, "tspitr");
        } else {
            Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_datafiles_page");
            populateDatafilesDataSourceBean(pageInfo, true);
        }
        return DBJobParams.pageNames[pageName];

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- preRestoreSpfile() "
    // " [ Description ] : pre-processing before entering Restore spfile
    //
    protected void preRestoreSpfile(PageInfo pageInfo) {
        // Prepares the bean as onRestoreSpfile does: SYSDBA role, plus either a private repository
        // connection or the local home, SID and EMD_URL. No progress page is built.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        rBean.setTargetRole("SYSDBA");
        EMConnection emCon = getRepositoryConnection(pageInfo);
        if (emCon != null)
            rBean.setRepositoryConnection(getPrivateRepConnection(pageInfo));
        else {
            ConfigManager confMgr = ConfigManager.getInstance(pageInfo.getServletContext());
            String sIDName = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
            String emdUrl = confMgr.getProperty("EMD_URL");
            String oHome = System.getProperty("ORACLE_HOME");
            rBean.setOracleHomeSidUrl(oHome, sIDName, emdUrl);
        }

    }

    protected PageForward onRestoreSpfile(PageInfo pageInfo) {
        // Steps run in the listed order through the bean's restoreSpfileOps method, with status
        // updated by the client: restore the spfile, create a password file only when a SYS
        // password is required, then start to mount. Afterwards checkDbStatus works out the new
        // state.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        rBean.setTargetRole("SYSDBA");
        EMConnection emCon = getRepositoryConnection(pageInfo);
        if (emCon != null)
            rBean.setRepositoryConnection(getPrivateRepConnection(pageInfo));
        else {
            ConfigManager confMgr = ConfigManager.getInstance(pageInfo.getServletContext());
            String sIDName = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
            String emdUrl = confMgr.getProperty("EMD_URL");
            String oHome = System.getProperty("ORACLE_HOME");
            rBean.setOracleHomeSidUrl(oHome, sIDName, emdUrl);
        }

        ProcessBean procBean = null;
        HttpServletRequest sReq = pageInfo.getServletRequest();
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
        procBean = new ProcessBean();

        procBean.setClientUpdatedStatus(true);
        procBean.setProcessingObject(rBean);
        procBean.setMethodName("restoreSpfileOps");

        String stepId = "restoreSpfile";
        String stepText = commonBundle.getString("STEP") + msgBundle.getString("RESTORE_SPFILE");
        procBean.addStep(stepId, stepText);

        if (rBean.getSYSPasswordRequired()) {
            stepId = "createPasswordFile";

            stepText = commonBundle.getString("STEP") + msgBundle.getString("CREATE_PASSWORD_FILE");
            procBean.addStep(stepId, stepText);
        }

        stepId = "startDbToMount";
        stepText = commonBundle.getString("STEP") + msgBundle.getString("STARTUP_DB");
        procBean.addStep(stepId, stepText);

        procBean.setPageHeader(msgBundle.getString("RECOVERY_RESTORE_SPFILE"));
        procBean.setPrimaryMessage(msgBundle.getString("RESTORE_SPFILE"));
        procBean.setSecondaryMessage("");

        String retURL = getControllerURI(pageInfo) + "?" + "event=checkDbStatus" + "&ignoreRelogin=true";
        retURL = ParamUtil.appendParams(retURL, "target,type", pageInfo.getServletRequest());
        procBean.setReturnURL(retURL);

        procBean.setSelectedGlobalTabOrButton("targets");
        procBean.setSelectedGlobalHeader("allTargets");
        procBean.storeData(sReq);
        return ProgressPageUtils.getPageForwardForProgressPage(sReq, procBean);
    }

    /**
     * A single restoreControlfile step. The return also goes through checkDbStatus, whose branches
     * for a started or mounted database pick the next page.
     */
    protected PageForward onRestoreControlfile(PageInfo pageInfo) {
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        rBean.setTargetRole("SYSDBA");
        EMConnection emCon = getRepositoryConnection(pageInfo);
        if (emCon != null)
            rBean.setRepositoryConnection(getPrivateRepConnection(pageInfo));
        else {
            ConfigManager confMgr = ConfigManager.getInstance(pageInfo.getServletContext());
            String sIDName = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
            String emdUrl = confMgr.getProperty("EMD_URL");
            String oHome = System.getProperty("ORACLE_HOME");
            rBean.setOracleHomeSidUrl(oHome, sIDName, emdUrl);
        }

        ProcessBean procBean = null;
        HttpServletRequest sReq = pageInfo.getServletRequest();
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
        procBean = new ProcessBean();

        procBean.setProcessingObject(rBean);

        String stepId = "restoreControlfile";
        String stepText = commonBundle.getString("STEP") + msgBundle.getString("RESTORE_CONTROLFILE");
        procBean.addStep(stepId, stepText);

        procBean.setPageHeader(msgBundle.getString("RECOVERY_RESTORE_CONTROLFILE"));
        procBean.setPrimaryMessage(msgBundle.getString("RESTORE_CONTROLFILE"));
        procBean.setSecondaryMessage("");

        String retURL = getControllerURI(pageInfo) + "?" + "event=checkDbStatus" + "&ignoreRelogin=true";
        retURL = ParamUtil.appendParams(retURL, "target,type", pageInfo.getServletRequest());
        procBean.setReturnURL(retURL);

        procBean.setSelectedGlobalTabOrButton("targets");
        procBean.setSelectedGlobalHeader("allTargets");
        procBean.storeData(sReq);
        return ProgressPageUtils.getPageForwardForProgressPage(sReq, procBean);
    }

    /**
     * Fails with NO_TABLESPACE_ERROR when no tablespace is listed. Otherwise the bean checks
     * dependencies, and its validation errors come back as a flat list of label and message pairs.
     */
    private boolean checkDependency(PageInfo pageInfo, Hashtable errors) {
        HttpServletRequest sReq = pageInfo.getServletRequest();
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);

        TablespacesDS tbsDataSrc = (TablespacesDS) getTablespacesDataSourceBean(pageInfo);
        int tsCount = tbsDataSrc.getRowCount();
        if (tsCount == 0) {
            errors.put("Tablespaces", commonBundle.getString("NO_TABLESPACE_ERROR"));
            return false;
        }
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        rBean.checkTSPITRDependency();
        if (rBean.getValidationErrors().size() > 0) {
            ResourceBundle msgBundle = getMsgBundle(pageInfo);
            Vector dependList = rBean.getValidationErrors();
            // the list holds label/message pairs
            for (int i = 0; i < dependList.size(); i += 2) {
                // Pairs are read two at a time, so a list [L1, M1, L2, M2] adds L1 mapped to M1
                // and L2 mapped to M2. The list must have an even length.
                errors.put((String) dependList.elementAt(i), (String) dependList.elementAt(i + 1));
            }
            return false;
        }
        return true;

    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onEditRC() "
    // " [ Description ] : Opens the recovery catalog edit page once a DBID is given
    //
    protected String onEditRC(PageInfo pageInfo) {

        // A DBID is needed before the catalog can be edited; without one, page 54 shows the
        // validation error. Otherwise discovered databases are loaded outside the embedded
        // console, and the current catalog settings are saved for onCancelRC to restore.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
        if (rBean.getDbid() == 0) {
            ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
            ResourceBundle msgBundle = getMsgBundle(pageInfo);
            Hashtable errors = new Hashtable();
            errors.put("titleText", commonBundle.getString("ERROR_VALIDATION_TITLE"));
            errors.put("mainText", commonBundle.getString("ERROR_VALIDATION_TEXT"));
            errors.put(msgBundle.getString("DBID"), msgBundle.getString("DBID_REQUIRED"));
            HttpServletRequest sReq = pageInfo.getServletRequest();
            sReq.setAttribute("messageType", "error");
            sReq.setAttribute("msgBox", errors);

            return DBJobParams.pageNames[54];
        }

        if (isEmbedded == false) {
            EMConnection emCon = getRepositoryConnection(pageInfo);
            rBean.populateDiscoveredDatabases(emCon);
        }
        rBean.saveOrigRCInfo();
        return DBJobParams.pageNames[65];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onCancelRC() "
    // " [ Description ] : Reverts the recovery catalog settings and goes back to the
    // restore file page
    //

    protected String onCancelRC(PageInfo pageInfo) {

        // Puts back the catalog settings saved by onEditRC and returns to page 54.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        rBean.revertToOrigRCInfo();
        return DBJobParams.pageNames[54];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onSaveRC() "
    // " [ Description ] : Verifies and saves the recovery catalog settings
    //
    protected String onSaveRC(PageInfo pageInfo) {

        // The catalog is used only after both the schema and the target's registration verify. A
        // failure stays on edit page 65 with the bean's error title and message.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        EMConnection emCon = getRepositoryConnection(pageInfo);
        if (rBean.verifyRcvcatSchema(emCon) && rBean.verifyTargetInRC(emCon)) {
            rBean.setUseRC(true);

            return DBJobParams.pageNames[54];
        } else {
            //error occured
            setRequestErrors(pageInfo.getServletRequest(), rBean.getErrTitle(), rBean.getErrMsg());
            return DBJobParams.pageNames[65];
        }
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onViewDFCorrupted() "
    // " [ Description ] : View datafiles containing corrupt blocks
    //
    protected String onViewDFCorrupted(PageInfo pageInfo) {
        // On validation failure, validatePage has just set msgBox and msgUrls for page 41, so both
        // exist here and receive the corrupt file count and its link. ARCHIVELOG links to this
        // same event; NOARCHIVELOG links to an anchor on the start page.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();

        if (!validatePage(pageInfo, 41)) {
            Hashtable msgBox = (Hashtable) sReq.getAttribute("msgBox");
            Hashtable msgUrls = (Hashtable) sReq.getAttribute("msgUrls");
            ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
            int numCorrupted = rBean.getNumDFCorrupted();
            msgBox
                    .put(commonBundle.getString("NUM_DF_CORRUPTED"), "" + numCorrupted);
            if (rBean.getAlMode().equals("ARCHIVELOG"))
                msgUrls.put(commonBundle.getString("NUM_DF_CORRUPTED"), getDFCorruptedUrl(pageInfo));
            else
                msgUrls.put(commonBundle.getString("NUM_DF_CORRUPTED"), getRecoveryURLWithLabel(pageInfo, commonBundle.getString("NUM_DF_CORRUPTED")));

            sReq.setAttribute("msgBox", msgBox);
            sReq.setAttribute("msgUrls", msgUrls);
            return DBJobParams.pageNames[41];
        }

        // set the right properties        
        rBean.setObjectType("datafiles");
        rBean.setOperationType("bmr");
        // set the bmr type  is corruption_list
        rBean.setBmrType("corruption_list");

        // set the next of page seq
        int p = getPageSequence(pageInfo);
        // Page 51 is recorded as previous at the current position and the sequence moves on, as in
        // onValidateDatabase.
        addPageIntoPrevPageIndices(pageInfo, p, 51);
        p++;
        setPageSequence(pageInfo, p);
        int pageIndex = 52;
        setPageNameIndex(pageInfo, pageIndex);
        populateBmrDataSourceBean(pageInfo, "bmrDatafilesDataSource");

        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_corrupted_blocks_page");

        return DBJobParams.pageNames[pageIndex];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onViewDFNeedRecovery() "
    // " [ Description ] : View datafiles needing media recovery
    //
    protected String onViewDFNeedRecovery(PageInfo pageInfo) {
        // Same failure handling as onViewDFCorrupted, using the count of files needing recovery.
        // On success it jumps to page 48 for restore and recover without touching the sequence.
        onSubmitForm(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();

        if (!validatePage(pageInfo, 41)) {
            Hashtable msgBox = (Hashtable) sReq.getAttribute("msgBox");
            Hashtable msgUrls = (Hashtable) sReq.getAttribute("msgUrls");
            ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
            int numCorrupted = rBean.getNumDFNeedRecovery();
            msgBox.put(commonBundle.getString("NUM_DF_NEED_RECOVERY"), "" + numCorrupted);
            if (rBean.getAlMode().equals("ARCHIVELOG"))
                msgUrls.put(commonBundle.getString("NUM_DF_NEED_RECOVERY"), getDFNeedRecoveryUrl(pageInfo));
            else
                msgUrls.put(commonBundle.getString("NUM_DF_NEED_RECOVERY"), getRecoveryURLWithLabel(pageInfo, commonBundle.getString("NUM_DF_NEED_RECOVERY")));

            sReq.setAttribute("msgBox", msgBox);
            sReq.setAttribute("msgUrls", msgUrls);
            return DBJobParams.pageNames[41];
        }
        // set the right properties        
        rBean.setObjectType("datafiles");
        rBean.setOperationType("restore_recover");
        // directly move to the datafiles page
        int pageIndex = 48;
        setPageNameIndex(pageInfo, pageIndex);

        Help.setHelpTopic(sReq, "oembkup_cs_recovery_wizard_datafiles_page");

        return DBJobParams.pageNames[pageIndex];
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- onRecoverDatabaseToRestorePoint() "
    // " [ Description ] : Starts a whole database recovery to the restore point given
    // in the request
    //
    protected String onRecoverDatabaseToRestorePoint(PageInfo pageInfo) {
        // Page names, sequence and previous pages are reset. The bean is set for a whole-database
        // restore and recovery to the restore point whose name, type and SCN come from the
        // request; restorePointSCN must parse as a long. The credentials bean cached as credsBean
        // is attached, and page 45 opens.
        DBJobParams.initPageNames();
	resetPageSequence(pageInfo);
	clearPrevPageIndices(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        rBean.setObjectType("database");
        rBean.setOperationType("restore_recover");
        rBean.setRestorePointName(sReq.getParameter("restorePointName"));
        rBean.setRestorePointType(sReq.getParameter("restorePointType"));
        rBean.setRestorePointSCN(Long.parseLong(sReq.getParameter("restorePointSCN")));
        if(rBean.getFlashbackOn())
            rBean.initializeFlashbackRange();
        rBean.setPitrType("point_in_time");
        rBean.setRangeType("restore_point");
        rBean.setDBHostCredsBean((DBHostCredsBean)getCachedObject(pageInfo,"credsBean"));
        setBean(pageInfo, getBean(pageInfo));
        int p = 45;
        setPageNameIndex(pageInfo, p);
        return DBJobParams.pageNames[p];
    } //end onRecoverDatabaseToRestorePoint()

    protected String onSelectRestorePointLov(PageInfo pageInfo) {
        // Fills the restore point data source and shows list page 69.
        int pageName = 69;
        populateRestorePointsDataSourceBean(pageInfo);
        return DBJobParams.pageNames[pageName];
    }


    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- getRestorePointsDataSourceBean() "
    // " [ Description ] : Returns RestorePointsDS"
    // " [ Input ] : PageInfo"
    // " [ Output ]: Object "
    //
    protected Object getRestorePointsDataSourceBean(PageInfo pageInfo) {

        HttpServletRequest sReq = pageInfo.getServletRequest();
        Object oRestorePointsDataSourceBean = null;
        RestorePointsDS rDataSrc = null;

        // Same cache-then-bean lookup as the other data sources, under
        // restorePointsDataSourceBean, exposing the result in the request.
        oRestorePointsDataSourceBean = getCachedObject(pageInfo, "restorePointsDataSourceBean");
        rDataSrc = (RestorePointsDS) oRestorePointsDataSourceBean;
        if (oRestorePointsDataSourceBean == null) {
            RestorePointBean rBean = (RestorePointBean) getBean(pageInfo);

            rDataSrc = rBean.getRestorePointsDataSource();

        }
        sReq.setAttribute("restorePointsDataSourceBean", rDataSrc);
        setCachedObject(pageInfo, "restorePointsDataSourceBean", rDataSrc);
        return (rDataSrc);
    } //end getRestorePointsDataSourceBean()

    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- populateRestorePointsDataSourceBean() "
    // " [ Description ]: resets restore points datasource
    //
    protected void populateRestorePointsDataSourceBean(PageInfo pageInfo) {
        // Reloads the restore points and scrolls to the first row. Exceptions are printed and
        // ignored.
        try{
            RestorePointsDS rDataSrc = (RestorePointsDS) getRestorePointsDataSourceBean(pageInfo);  
            rDataSrc.populate();
            rDataSrc.getRestorePointsUI().setIndexOfFirstVisibleRow(0);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Start URL of the wizard with event=start plus this request's target and type.
     * getRecoveryURLWithLabel appends #label, so for label X the link ends in #X and jumps to that
     * anchor.
     */
    public String getRecoveryURL(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();

        String retUrl = sReq.getContextPath() + "/console/database/rec/recovery";
        retUrl = retUrl + "?" + "event=start";
        retUrl = ParamUtil.appendParams(retUrl, "target,type", sReq);
        return retUrl;
    }

    public String getRecoveryURLWithLabel(PageInfo pageInfo, String label) {
        return getRecoveryURL(pageInfo) + "#" + label;
    }

    /**
     * Adds one entry per finding to both tables under the same label: errors gets the value shown
     * and msgBox the link. A database that is not open, or has no target connection, is reported
     * with its status. With a current controlfile the counts come from the bean, corrupt files
     * only from release 9.2 on. For example, 3 offline tablespaces add OFFLINE_TS mapped to 3,
     * with a link to the tablespace search.
     */
    private void checkDBHealth(Hashtable errors, Hashtable msgBox, RecoveryBean rBean, ResourceBundle commonBundle, PageInfo pageInfo) {
        String al_mode = rBean.getAlMode();
        // check if the database is not open or not connected
        if (!rBean.getDbStatus().equals("OPEN") || rBean.getTargetConnection() == null) {
            errors.put(commonBundle.getString("DB_STATUS"), rBean.getDbStatus());
            msgBox.put(commonBundle.getString("DB_STATUS"), getRecoveryURLWithLabel(pageInfo, commonBundle.getString("DB_STATUS")));
        }
        String cfType = rBean.getControlfileType();
        int count;
        if (cfType.equals("CURRENT")) {
            //get corrupted files
            if (rBean.isDB92orHigher()) {
                count = rBean.getNumDFCorrupted();
                if (count > 0) {
                    errors.put(commonBundle.getString("NUM_DF_CORRUPTED"), "" + count);
                    if (al_mode.equals("ARCHIVELOG"))
                        msgBox.put(commonBundle.getString("NUM_DF_CORRUPTED"), getDFCorruptedUrl(pageInfo));
                    else
                        msgBox.put(commonBundle.getString("NUM_DF_CORRUPTED"), getRecoveryURLWithLabel(pageInfo, commonBundle.getString("NUM_DF_CORRUPTED")));
                }
            }
            //get offline tablespaces
            count = rBean.getNumOfflineTS();
            if (count > 0) {
                errors.put(commonBundle.getString("OFFLINE_TS"), "" + count);
                msgBox.put(commonBundle.getString("OFFLINE_TS"), getOfflineTSUrl(pageInfo));
            }
            //get datafiles needing recovery
            count = rBean.getNumDFNeedRecovery();
            if (count > 0) {
                errors.put(commonBundle.getString("NUM_DF_NEED_RECOVERY"), "" + count);
                if (al_mode.equals("ARCHIVELOG"))
                    msgBox.put(commonBundle.getString("NUM_DF_NEED_RECOVERY"), getDFNeedRecoveryUrl(pageInfo));
                else
                    msgBox.put(commonBundle.getString("NUM_DF_NEED_RECOVERY"), getRecoveryURLWithLabel(pageInfo, commonBundle.getString("NUM_DF_NEED_RECOVERY")));
            }
        } else {
            // Any other controlfile type is reported by kind: BACKUP, STANDBY, or the
            // created-controlfile text for the rest.
            if (cfType.equals("BACKUP"))
                errors.put(commonBundle.getString("CF_TYPE"), commonBundle.getString("BACKUP_CF"));
            else if (cfType.equals("STANDBY"))
                errors.put(commonBundle.getString("CF_TYPE"), commonBundle.getString("STANDBY_CF"));
            else
                errors.put(commonBundle.getString("CF_TYPE"), commonBundle.getString("CREATED_CF"));
            //populate url hashtable
            msgBox.put(commonBundle.getString("CF_TYPE"), getRecoveryURLWithLabel(pageInfo, commonBundle.getString("CF_TYPE")));
        } //endelse

        // Check if there are ongoing backups
        if (rBean.getOngoingBackups()) {
            errors.put(commonBundle.getString("ONGOING_BACKUPS"), commonBundle.getString("ONGOING_BACKUP_WARNING"));
            msgBox.put(commonBundle.getString("ONGOING_BACKUPS"), getRecoveryURLWithLabel(pageInfo, commonBundle.getString("ONGOING_BACKUPS")));
        }

    } //end checkDBHealth()

    /**
     * Returns a JavaScript link that submits the page's form with event viewDFCorrupted; the page
     * must define submitForm.
     */
    private String getDFCorruptedUrl(PageInfo pageInfo) {
        return "javascript:submitForm('foo', true, {'event':'viewDFCorrupted'})";
    }

    /**
     * Also fills the datafiles data source with refresh, so page 48 has current rows when the link
     * is followed.
     */
    private String getDFNeedRecoveryUrl(PageInfo pageInfo) {
        populateDatafilesDataSourceBean(pageInfo, true);
        return "javascript:submitForm('foo', true, {'event':'viewDFNeedRecovery'})";
    }

    /**
     * Links to the object search for tablespaces. target, type, cancelURL, oname and otype are
     * carried over from the request.
     */
    private String getOfflineTSUrl(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();

        HashMap urlMap = new HashMap();

        urlMap.put("event", "search");
        urlMap.put("otype", "tablespace");
        String url = sReq.getContextPath() + "/console/database/databaseObjectsSearch";
        url = URLUtil.getURL(url, urlMap);
        url = ParamUtil.appendParams(url, "target,type,cancelURL,oname,otype", sReq);
        return url;
    }

    /**
     * oracle_database and rac_database each pick their recovery settings page. Any other or
     * missing type leaves only the context path before the parameters.
     */
    public String getRecoverySettingsURL(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();
        String url = sReq.getContextPath();
        String type = sReq.getParameter("type");
        if (type != null && type.equals("oracle_database"))
            url = url + "/console/database/instance/recovery";
        else if (type != null && type.equals("rac_database"))
            url = url + "/console/rac/racRecovery";
        url = ParamUtil.appendParams(url, "target,type", sReq);
        return url;
    }

    /**
     * Builds the change-state link with currentStatus 0, whose cancelURL returns to the instance
     * sitemap with pageNum 1. Both URLs carry target and type.
     */
    private String getDBHomeUrl(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();

        HashMap urlMap = new HashMap();

        urlMap.put("event", "changeState");
        urlMap.put("currentStatus", "0");

        HashMap cancelUrlMap = new HashMap();
        cancelUrlMap.put("event", "doLoad");
        cancelUrlMap.put("pageNum", "1");

        String cancelURL = sReq.getContextPath() + "/console/database/instance/sitemap";
        cancelURL = URLUtil.getURL(cancelURL, cancelUrlMap);
        cancelURL = ParamUtil.appendParams(cancelURL, "target,type", sReq);
        urlMap.put("cancelURL", cancelURL);

        String url = sReq.getContextPath() + "/console/database/instance/changeState";
        url = URLUtil.getURL(url, urlMap);
        url = ParamUtil.appendParams(url, "target,type", sReq);
        return url;
    }

    /**
     * Same return URL as onViewError's OK button, without ignoreRelogin.
     */
    private String getOkUrl(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();
        String retURL = getControllerURI(pageInfo) + "?" + "event=redisplayWithError";
        retURL = ParamUtil.appendParams(retURL, "target,type", pageInfo.getServletRequest());
        return retURL;
    }

    /**
     * Context path plus the wizard path. Callers append the event query string.
     */
    private String getControllerURI(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();
        String url = sReq.getContextPath();
        url = url + "/console/database/rec/recovery";
        return url;
    }

    /**
     * Maps the displayed file to its header, falling back to the wizard title for files not
     * listed. Headers for pages 46, 49, 57, 60 and 61 come from the bean. Pages 54 and 66 show the
     * spfile header for a CLOSED database and the controlfile header otherwise.
     */
    protected String getPageHeader(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);

        String pageHeader = null, pageName = pageInfo.getFileName();
        pageHeader = msgBundle.getString("RECOVERY_WIZARD");
        if (pageName.equals(DBJobParams.pageNames[41]))
            pageHeader = msgBundle.getString("RECOVERY_TYPE");
        else if (pageName.equals(DBJobParams.pageNames[45]))
            pageHeader = msgBundle.getString("RECOVERY_DB_PITR");
        else if (pageName.equals(DBJobParams.pageNames[44]))
            pageHeader = msgBundle.getString("RECOVERY_PITR");
        else if (pageName.equals(DBJobParams.pageNames[55]))
            pageHeader = msgBundle.getString("RECOVERY_FLASHBACK");
        else if (pageName.equals(DBJobParams.pageNames[48]))
            pageHeader = msgBundle.getString("RECOVERY_DATAFILES");
        else if (pageName.equals(DBJobParams.pageNames[47]) || pageName.equals(DBJobParams.pageNames[43]))
            pageHeader = msgBundle.getString("RECOVERY_TABLESPACES");
        else if (pageName.equals(DBJobParams.pageNames[64]))
            pageHeader = msgBundle.getString("RECOVERY_AVAILABLE_DF");
        else if (pageName.equals(DBJobParams.pageNames[42]))
            pageHeader = msgBundle.getString("RECOVERY_AVAILABLE_TS");
        else if (pageName.equals(DBJobParams.pageNames[46]))
            pageHeader = rBean.getRenamePageTitle();
        else if (pageName.equals(DBJobParams.pageNames[49]))
            pageHeader = rBean.getBackupPageTitle();
        else if (pageName.equals(DBJobParams.pageNames[50]))
            pageHeader = msgBundle.getString("RECOVERY_RANGE");
        else if (pageName.equals(DBJobParams.pageNames[57]))
            pageHeader = rBean.getSchedulePageTitle();
        else if (pageName.equals(DBJobParams.pageNames[60]))            
            pageHeader = rBean.getReviewPageTitle();
        else if (pageName.equals(DBJobParams.pageNames[51]))
            pageHeader = msgBundle.getString("RECOVERY_BLOCK_RECOVERY");
        else if (pageName.equals(DBJobParams.pageNames[52]) || pageName.equals(DBJobParams.pageNames[53]))
            pageHeader = msgBundle.getString("RECOVERY_CORRUPTED_BLOCKS");
        else if (pageName.equals(DBJobParams.pageNames[61]))
            pageHeader = rBean.getRecoveryScriptPageTitle();
        else if (pageName.equals(DBJobParams.pageNames[58]))
            pageHeader = msgBundle.getString("RECOVERY_CREDENTIALS");
        else if (pageName.equals(DBJobParams.pageNames[54])
                || pageName.equals(DBJobParams.pageNames[66]))
            if (rBean.getDbStatus().equals("CLOSED"))
                pageHeader = msgBundle.getString("RECOVERY_RESTORE_SPFILE");
            else
                pageHeader = msgBundle.getString("RECOVERY_RESTORE_CONTROLFILE");
        else if (pageName.equals(DBJobParams.pageNames[59]))
            pageHeader = commonBundle.getString("EDIT_RMAN_SCRIPT");
        else if (pageName.equals(DBJobParams.pageNames[68]))
            pageHeader = commonBundle.getString("VIEW_DETAILS");
        else if (pageName.equals(DBJobParams.pageNames[65]))
            pageHeader = commonBundle.getString("EDIT_RC");
        else if (pageName.equals(DBJobParams.pageNames[62]) || pageName.equals(DBJobParams.pageNames[63]))
            pageHeader = msgBundle.getString("RECOVERY_RESTORE_RESULT");

        return pageHeader;

    } //end getPageHeader()

    /**
     * Target links come first, then one crumb for the current page. Script edit, details and
     * catalog edit pages get two crumbs; the first links to revertScript, redisplayWithError or
     * cancelRC, the event that leaves that sub-page.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        Vector path = new Vector();
        DBJobObjectLinkFactory.addTargetLinks(pageInfo, path);

        HttpServletRequest sReq = pageInfo.getServletRequest();
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        String pageName = pageInfo.getFileName();

        if (pageName.equals(DBJobParams.pageNames[41])) {
            Link link0 = new Link();
            link0.setText(msgBundle.getString("RECOVERY_TYPE"));
            path.addElement(link0);
        } else if (pageName.equals(DBJobParams.pageNames[58])) {
            Link link0 = new Link();
            link0.setText(msgBundle.getString("RECOVERY_CREDENTIALS"));
            path.addElement(link0);
        } else if (pageName.equals(DBJobParams.pageNames[54]) || pageName.equals(DBJobParams.pageNames[66])) {
            Link link0 = new Link();
            if (rBean.getDbStatus().equals("CLOSED"))
                link0.setText(msgBundle.getString("RECOVERY_RESTORE_SPFILE"));
            else
                link0.setText(msgBundle.getString("RECOVERY_RESTORE_CONTROLFILE"));
            path.addElement(link0);
        } else if (pageName.equals(DBJobParams.pageNames[59])) {
            Link link0 = new Link();
            if (rBean.getDbStatus().equals("CLOSED"))
                link0.setText(msgBundle.getString("RECOVERY_RESTORE_SPFILE"));
            else
                link0.setText(msgBundle.getString("RECOVERY_RESTORE_CONTROLFILE"));
            link0.setDestination(ParamUtil.appendParams(getControllerURI(pageInfo) + "?" + "event=revertScript", "target,type", pageInfo.getServletRequest()));
            path.addElement(link0);

            Link link0_next = new Link();
            link0_next.setText(commonBundle.getString("EDIT_RMAN_SCRIPT"));
            path.addElement(link0_next);

        } else if (pageName.equals(DBJobParams.pageNames[68])) {
            Link link0 = new Link();
            String dbStatus = rBean.getDbStatus();
            if (dbStatus.equals("CLOSED"))
                link0.setText(msgBundle.getString("RECOVERY_RESTORE_SPFILE"));
            else if (dbStatus.equals("STARTED"))
                link0.setText(msgBundle.getString("RECOVERY_RESTORE_CONTROLFILE"));
            else
                link0.setText(msgBundle.getString("RECOVERY_TYPE"));

            link0.setDestination(ParamUtil.appendParams(getControllerURI(pageInfo) + "?" + "event=redisplayWithError", "target,type", pageInfo.getServletRequest()));
            path.addElement(link0);
            Link link1 = new Link();
            link1.setText(commonBundle.getString("VIEW_DETAILS"));
            path.addElement(link1);

        } else if (pageName.equals(DBJobParams.pageNames[65])) {
            Link link0 = new Link();
            if (rBean.getDbStatus().equals("CLOSED"))
                link0.setText(msgBundle.getString("RECOVERY_RESTORE_SPFILE"));
            else
                link0.setText(msgBundle.getString("RECOVERY_RESTORE_CONTROLFILE"));

            link0.setDestination(ParamUtil.appendParams(getControllerURI(pageInfo) + "?" + "event=cancelRC", "target,type", pageInfo.getServletRequest()));
            path.addElement(link0);
            Link link1 = new Link();
            link1.setText(commonBundle.getString("EDIT_RC"));
            path.addElement(link1);
        }

        Link[] links = new Link[path.size()];
        path.copyInto(links);
        return links;

    } //end getNavigatorPath()

    /**
     * Both bundles come from the RecoveryBean, so calling either creates the bean if needed.
     */
    private ResourceBundle getMsgBundle(PageInfo pageInfo) {
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        return (rBean.getMsgBundle());

    }

    private ResourceBundle getCommonMsgBundle(PageInfo pageInfo) {
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        return (rBean.getCommonMsgBundle());

    }

    /**
     * Loaded through ResourceBundle for the client locale; getRecoveryTypePage uses it for the
     * DB_ERROR title.
     */
    private ResourceBundle getDBMsgBundle(PageInfo pageInfo) {
        HttpServletRequest sReq = pageInfo.getServletRequest();
        return ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), NLSUtil.getClientLocale(sReq));
    }

    //
    // --------------------------------------------------------------------------------
    // " [ Method Name ]: -- validatePage() "
    // " [ Description ] : Validates the input of the given wizard page and sets the
    // error messages on the request.
    //
    protected boolean validatePage(PageInfo pageInfo, int pageName) {
        // Returns false with the first failing check's message. The error table goes into the
        // request before any check and already holds a title and main text, so it is never empty.
        // Pages 41 and 58 show it as msgBox with a link table; other pages show it as errors. On
        // success only the errors attribute is cleared.
        HttpServletRequest sReq = pageInfo.getServletRequest();
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
        ResourceBundle msgBundle = getMsgBundle(pageInfo);
        Hashtable errors = new Hashtable();
        Hashtable msgUrls = new Hashtable();
        errors.put("titleText", commonBundle.getString("ERROR_VALIDATION_TITLE"));
        errors.put("mainText", commonBundle.getString("ERROR_VALIDATION_TEXT"));
        if (pageName == 41 || pageName == 58) {
            sReq.setAttribute("messageType", "error");
            sReq.setAttribute("msgBox", errors);
            sReq.setAttribute("msgUrls", msgUrls);
        } else {
            sReq.setAttribute("errors", errors);
        }
        if (pageName == 41) {
            if (!rBean.getObjectType().equals("tables")) {
                // A whole database in NOARCHIVELOG with no restored controlfile needs the SYSDBA
                // role outside the embedded console. The role comparison ignores case.
                if (rBean.getObjectType().equals("database") && rBean.getAlMode().equals("NOARCHIVELOG") && !rBean.getControlfileRestored() && !rBean.getTargetRole().toUpperCase().equals("SYSDBA") && !EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
                    errors.put(commonBundle.getString("ERROR"), commonBundle.getString("SYSDBA_REQUIRED"));
                    msgUrls.put(commonBundle.getString("ERROR"), "#");
                    return false;
                } else {

                    // Host credentials must validate. The DBA check is skipped when the target is
                    // connected as sysdba, so a target connection must exist here, and valid
                    // credentials are saved.
                    DBHostCredsBean credsBean = (DBHostCredsBean) getDBHostCredsBean(pageInfo);
                    if (credsBean != null) {
                        // validate the HostUserName and Password for credentials.
                        String errMsg = credsBean.validateCreds(pageInfo);
                        if (errMsg == null && !rBean.getTargetConnection().getConnectingRole().equals("sysdba"))
                            errMsg = credsBean.verifyIsDBA();
                        if (errMsg != null) {
                            errors.put(commonBundle.getString("ERROR"), errMsg);
                            msgUrls.put(commonBundle.getString("ERROR"), "#");
                            return false;
                        }
                        credsBean.saveCreds(pageInfo);

                    }
                    // the repository database itself can't be restored as a whole
                    if (rBean.getObjectType().equals("database")) {
                        EMConnection repositoryConnection = getRepositoryConnection(pageInfo);
                        boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
                        if (!isEmbedded && isSameDatabase(getEMConnection(pageInfo), repositoryConnection)) {
                            errors.put(rBean.getTargetName(), msgBundle.getString("REP_WHOLEDB_RESTORE_MSG"));
                            msgUrls.put(rBean.getTargetName(), "#");
                            return false;
                        }
                    }

                }

            }

        } else if (pageName == 47) {
            TablespacesDS tbsDataSrc = (TablespacesDS) getTablespacesDataSourceBean(pageInfo);
            int tsCount = tbsDataSrc.getRowCount();
            if (tsCount == 0) {
                String errMsg = commonBundle.getString("NO_TABLESPACE_ERROR");
                errors.put(msgBundle.getString("TABLESPACES"), errMsg);
                return false;
            }
        } else if (pageName == 48) {
            DatafilesDS dfDataSrc = (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
            int dfCount = dfDataSrc.getRowCount();
            if (dfCount == 0) {
                String errMsg = commonBundle.getString("NO_DATAFILE_ERROR");
                errors.put(msgBundle.getString("DATAFILES"), errMsg);
                return false;
            }
        } else if (pageName == 43) {
            // The PITR page needs an auxiliary location and passing dependency checks; dependency
            // messages join the same table.
            if (rBean.getAuxLocation().length() == 0) {
                String auxReq = msgBundle.getString("AUXILIARY_REQUIRED");
                errors.put(msgBundle.getString("AUXILIARY_LOCATION"), auxReq);
                return false;

            }
            if (!checkDependency(pageInfo, errors))
                return false;
        } else if (pageName == 46) {
            if (rBean.getRenameType().equals("COMMON")) {
                if (rBean.getCommonDir().length() == 0) {
                    String msg = msgBundle.getString("RENAME_COMMON_DIR_ERROR");
                    errors.put(msgBundle.getString("RENAME_COMMON_DIR"), msg);
                    return false;
                }
            }
        } else if (pageName == 51) {
            // corruption_list without database validation, or without a repository, requires a
            // non-zero corrupt file count.
            if (rBean.getBmrType().equals("corruption_list")) {
                if (getRepositoryConnection(pageInfo) == null || !rBean.getValidateDatabase()) {
                    if (rBean.getNumDFCorrupted() == 0) {
                        errors .put(msgBundle.getString("CORRUPTION_LIST"), msgBundle.getString("NO_CORRUPTED_BLOCKS"));
                        return false;
                    }
                }
            }
        } else if (pageName == 52) {
            if (!rBean.isBlockIdSpecified()) { //For block by df
                errors.put(msgBundle.getString("CORRUPTED_BLOCKS"), msgBundle.getString("NO_CORRUPTED_BLOCKS_SPECIFIED"));
                return false;
            }
        } else if (pageName == 53) {
            //For block by ts
            if (!rBean.isDbaSpecified()) {
                errors.put(msgBundle.getString("CORRUPTED_BLOCKS"), msgBundle.getString("NO_CORRUPTED_BLOCKS_SPECIFIED"));
                return false;
            }
        }

        sReq.setAttribute("errors", null);
        return true;
    } //end validatePage()


    /**
     * The given title becomes the main text under a generic ERROR title. errMsg is reachable only
     * through the VIEW_DETAILS link, stored as the hidden __ERR_MSG entry of the link table. Both
     * tables are cached so onViewError and onRedisplayWithError can use them on later requests.
     */
    private void setRequestErrors(PageInfo pageInfo, String errTitle, String errMsg) {
        Hashtable errors = new Hashtable();
        Hashtable errUrls = new Hashtable();
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
        HttpServletRequest sReq = pageInfo.getServletRequest();
        errors.put("titleText", commonBundle.getString("ERROR"));
        errors.put("mainText", errTitle);
        errors.put(commonBundle.getString("VIEW_DETAILS"), "");
        errUrls.put(commonBundle.getString("VIEW_DETAILS"), ParamUtil.appendParams(getControllerURI(pageInfo) + "?" + "event=viewError" + "&ignoreRelogin=true", "target,type", sReq));
        sReq.setAttribute("messageType", "errors");
        sReq.setAttribute("msgBox", errors);
        sReq.setAttribute("msgUrls", errUrls);
        errUrls.put("__ERR_MSG", errMsg);
        errUrls.put("__MSG_TYPE", "error");
        setCachedObject(pageInfo, ERROR_HASHTABLE, errors);
        setCachedObject(pageInfo, ERROR_URL_HASHTABLE, errUrls);
    }

    /**
     * Simpler form: title and message are shown directly, as both errors and msgBox, and nothing
     * is cached.
     */
    private void setRequestErrors(HttpServletRequest sReq, String errTitle, String errMsg) {
        Hashtable errors = new Hashtable();
        errors.put("titleText", errTitle);
        errors.put("mainText", errMsg);
        sReq.setAttribute("errors", errors);
        sReq.setAttribute("msgBox", errors);
        sReq.setAttribute("messageType", "error");
    }

    /**
     * Sets only the info attribute; message type and msgBox keep their values.
     */
    private void setRequestInfo(HttpServletRequest sReq, String messageTitle, String message) {
        Hashtable info = new Hashtable();
        info.put("titleText", messageTitle);
        info.put("mainText", message);
        sReq.setAttribute("info", info);
    }

    /**
     * Puts the warning table under both msgBox and warnings, with message type warning.
     */
    private void setRequestWarnings(HttpServletRequest sReq, String messageTitle, String message) {
        Hashtable warning = new Hashtable();
        warning.put("titleText", messageTitle);
        warning.put("mainText", message);
        sReq.setAttribute("messageType", "warning");
        sReq.setAttribute("msgBox", warning);
        sReq.setAttribute("warnings", warning);
    }

    /**
     * Uses the connection this request already has. If none, it logs in as SYSDBA with the bean's
     * target user and password, with saving of preferred credentials turned off for that login and
     * on again afterwards. A new connection is stored in the session under the connection class
     * name followed by target name and type. Returns false, with errors in the request, when login
     * or the bean's refresh fails.
     */
    private boolean refreshTargetConnection(PageInfo pageInfo, RecoveryBean rBean) {
        EMConnection con = getEMConnection(pageInfo);
        if (con == null) {
            // login again for this host
			LoginBean loginBean = (LoginBean)LoginController.getLoginBean(pageInfo);
            loginBean.setUserName(rBean.getTargetUserName());
			loginBean.setPassword(rBean.getTargetPassword());
            loginBean.setRole("SYSDBA");
            Hashtable errors = new Hashtable();

            //set repDescriptor info
            boolean isEmbedded = EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
            // The embedded console logs in through the repository's connect descriptor and address
            // from the configuration.
            if (isEmbedded) {                
                ConfigManager confMgr = ConfigManager.getInstance(pageInfo.getServletContext());
                String repComplete = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
                String repServer = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepServer");
                String repPort = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepPort");
                String repSid = confMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
                if(repComplete!=null && !repComplete.equals(""))
                    loginBean.getMetaConnection().setDescriptor(repComplete);
                loginBean.getMetaConnection().addAddressList(repServer, repPort, repSid);
            }

            // don't save the preferred creds
            loginBean.setSavePrefCreds(false);
            con = loginBean.login(errors, pageInfo);

            m_logger.debug("RecoveryController.refreshTargetConnection login error: " + errors.get("mainText"));
			loginBean.setSavePrefCreds(true);
            if (con == null) {
				pageInfo.getServletRequest()
							.setAttribute("errors", errors);
                return false;
            } else {
                // add to session objects
                String targetName = rBean.getTargetName();
                String targetType = rBean.getTargetType();
                HttpSession session = pageInfo.getServletRequest()
                    .getSession(true);
                if(targetName!=null)
                    session.setAttribute
                        (EMCONNECTION_ATTR + targetName + targetType, con);
                else
                    session.setAttribute(EMCONNECTION_ATTR, con);
            }
        }
        rBean.setTargetConnection(con);

        // reintialize roles, db type because the con is set
        try {
            rBean.refreshTargetConnection();
            return true;
        } catch (SQLException ex) {
            m_logger.error("RecoverObject.refreshTargetConnection() SQLException: " + ex);
            Hashtable errors = new Hashtable();
            ResourceBundle msgBundle = getMsgBundle(pageInfo);
            errors.put("mainText", msgBundle.getString("CONN_REFRESH_FAIL_MSG") + ex.toString());
            pageInfo.getServletRequest()
                    .setAttribute("errors", errors);
            return false;
        }
    }

    /**
     * After login the user returns here with event initDbStatus when initPage is true and
     * checkDbStatus otherwise, plus ignoreRelogin=true and the target. Target db1 of type
     * oracle_database gives
     * ?event=checkDbStatus&ignoreRelogin=true&target=db1&type=oracle_database. Cancel goes to the
     * RAC or instance sitemap with pageNum 4, stored in the session.
     */
    protected void redirectToDBLoggedIn(PageInfo pageInfo, boolean initPage) {
        HttpServletRequest sReq = pageInfo.getServletRequest();
        HttpSession session = sReq.getSession(true);
        RecoveryBean rBean = (RecoveryBean) getBean(pageInfo);
        String targetName = rBean.getTargetName();
        String targetType = rBean.getTargetType();

        String returnURL = sReq.getRequestURI();
        String event = (initPage ? "initDbStatus" : "checkDbStatus");

        this.setPostLoginRedirect(pageInfo, returnURL + "?" + "event=" + event + "&ignoreRelogin=true" + "&target=" + targetName + "&type=" + targetType);
        String cancelUrl;

        if (targetType != null && targetType.equals("rac_database"))
            cancelUrl = sReq.getContextPath() + "/console/rac/racSitemap" + "?" + "event=doLoad" + "&target=" + targetName + "&type=" + targetType + "&pageNum=4";
        else
            cancelUrl = sReq.getContextPath() + "/console/database/instance/sitemap" + "?" + "event=doLoad" + "&target=" + targetName + "&type=" + targetType + "&pageNum=4";

        session.setAttribute("cancelURL", cancelUrl);
        String url = sReq.getContextPath() + "/console/database/login?" + "&target=" + targetName + "&type=" + targetType;
        setPageForward(pageInfo, new PageForward(url, true));
    }

    /**
     * Runs a database bounce off the request thread: mount when built with true, nomount with
     * false. It works on the same bean the session holds and closes the bean's repository
     * connection after bounceDb returns.
     */
    private class BounceDBProcessThread implements Runnable {
        RecoveryBean m_recBean;
        boolean m_bounceToMount = true;

        public BounceDBProcessThread(RecoveryBean rBean, boolean bounceToMount) {
            m_recBean = rBean;
            m_bounceToMount = bounceToMount;
        }
        public void run() {

            if (m_bounceToMount) {
                m_recBean.bounceDb("mount");

            } else {
                m_recBean.bounceDb("nomount");
            }

            m_recBean.closeRepConnection();

        } //end run()
    } //end class BounceDBProcessThread

    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error, so the lazy class lookups in
     * this file need no checked-exception handling.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
   
} //end RecoveryController.java
