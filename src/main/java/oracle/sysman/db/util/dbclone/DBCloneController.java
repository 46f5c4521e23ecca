package oracle.sysman.db.util.dbclone;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.clone.DBCloneCommonMsg;
import oracle.sysman.db.rsc.convert.ConvertMsg;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.db.util.convert.ConvertController;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.dbclone.DBCloneAttributes;
import oracle.sysman.emo.util.dbclone.DBCloneObject;
import oracle.sysman.emo.util.dbclone.DatabaseFileItem;
import oracle.sysman.emo.util.dbclone.DirObjAttributes;
import oracle.sysman.emo.util.dbclone.TempFileAttributes;
import oracle.sysman.emo.util.dbclone.xml.TemplateManager;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Controller for the clone database wizard. The wizard state is a single DBCloneBean cached under
 * "dbCloneBean". It extends the convert controller so the ASM conversion steps can be reused.
 */
public class DBCloneController extends ConvertController
        implements DBCloneConstants
{

    /**
     * Controller logger
     **/
    private static final Category m_logger = Category.getInstance(
            "em.jobs.dbclone");


    /**
     * Load the data for the current entry or event returned by handleEvent.
     * @param PageInfo pageInfo
     */
    protected PageForward prepareData(PageInfo pageInfo)
            throws IOException, ServletException
    {
        // The help topic is set before the parent prepares the page data.
        setHelpTopic(pageInfo);
        return super.prepareData(pageInfo);
    }


    /**
     * @param PageInfo pageInfo
     * @return void
     */
    protected void setHelpTopic(PageInfo pageInfo)
    {
        Help.setHelpTopic(pageInfo.getServletRequest(), "oemdba_consens_clone_database_wizard");
    }


    /**
     * @param PageInfo pageInfo
     * @return String
     */
    protected String getNewPage(PageInfo info) {
        return getDefaultPage(info);
    }


    /**
     * Return the default page that should be displayed  for this controller.
     * This is  used  by getNewPage
     *
     * @param PageInfo    pageInfo
     * @return String The default page for this controller.
     **/
    protected String getDefaultPage(PageInfo info){

        // Maps the nav number in the "value" parameter to a page. Without the archiving mode page:
        // 1 source options, 2 select destination, 3 destination options, 4 schedule, 5 review, 6
        // confirm. With it, pages from 2 on shift by one and 7 is confirm. Unknown numbers give
        // null.
        if (info != null)
        {
            HttpServletRequest req = info.getServletRequest();
            String nextPage = req.getParameter("value");
            DBCloneBean dbCloneBean = (DBCloneBean)getBean(info);
            if( dbCloneBean != null && nextPage == null)
            {
                // With no "value" parameter, resume at the nav number saved by the warning page.
                // The saved page and number are cleared, but the row index is kept so the next
                // goto can reuse it.
                nextPage = dbCloneBean.getCurrentPageIndexOnWarning();
                dbCloneBean.setPageOnWarning(null, null, dbCloneBean.getCurrentRowIndexOnWarning());
            }
            if (nextPage != null)
            {
                nextPage = DBCloneUtil.trimReqParam(nextPage);
                Hashtable errors = new Hashtable();
                if (m_logger.isEnabledFor(Priority.DEBUG))
                {
                    m_logger.debug("DBCloneController.getDefaultPage(): archivelog mode: " + dbCloneBean.getSrcDbMode());
                }

                // the archiving mode page shifts the following pages by one
                boolean hasArchModePage = false;
                // The max nav value is recomputed on every call from the backup choice and the
                // source archive mode: 6 when the archiving mode page is shown, 5 otherwise.
                dbCloneBean.setMaxNavValue(5);
                if(dbCloneBean.getIsNewBackupSet() && dbCloneBean.getSrcDbMode().equals("NOARCHIVELOG"))
                {
                    hasArchModePage = true;
                    dbCloneBean.setMaxNavValue(6);
                }
                if(nextPage.equals("1"))
                {
                    dbCloneBean.setNavValue(Integer.parseInt("1"));
                    if (m_logger.isEnabledFor(Priority.DEBUG))
                    {
                        m_logger.debug("DBCloneController.getDefaultPage(): Train index: " + dbCloneBean.getTrainIndex());
                        m_logger.debug("DBCloneController.getDefaultPage(): Max Nav Value: " + dbCloneBean.getMaxNavValue());
                        m_logger.debug("DBCloneController.getDefaultPage(): Nav Value: " + dbCloneBean.getNavValue());
                    }
                    return "database/dbclone/dbClone_SourceOptions";
                }
                else if(nextPage.equals("2"))
                {
                    // With an existing backup, the source defaults and the destination table are
                    // reloaded on every visit to page 2. With a new backup, the table is built
                    // only the first time.
                    if(!dbCloneBean.getIsNewBackupSet())
                    {
                        dbCloneBean.setDefaultBeanProperties(errors, "source");
                        if(errors != null && !errors.isEmpty())
                        {
                            req.setAttribute("errors", errors);
                        }
                    }
                    // initiate table after locale is ready
                    if (dbCloneBean.getSelectDestTable() == null || !dbCloneBean.getIsNewBackupSet())
                    {
                        // The repository connection is refreshed before the table is built from
                        // it.
                        dbCloneBean.setRepConnection(DBCloneBean.getConnection(info, errors, req.getLocale()));
                        dbCloneBean.initSelectDestTable(errors);
                        if(errors != null && !errors.isEmpty())
                        {
                            req.setAttribute("errors", errors);
                        }
                    }
                    dbCloneBean.setNavValue(Integer.parseInt("2"));
                    if (m_logger.isEnabledFor(Priority.DEBUG))
                    {
                        m_logger.debug("DBCloneController.getDefaultPage(): Train index: " + dbCloneBean.getTrainIndex());
                        m_logger.debug("DBCloneController.getDefaultPage(): Max Nav Value: " + dbCloneBean.getMaxNavValue());
                        m_logger.debug("DBCloneController.getDefaultPage(): Nav Value: " + dbCloneBean.getNavValue());
                    }
                    if(hasArchModePage)
                        return "database/dbclone/dbClone_ArchivingMode";
                    return "database/dbclone/dbClone_SelectDest";
                }
                else if(nextPage.equals("3"))
                {
                    dbCloneBean.setNavValue(Integer.parseInt("3"));
                    if(hasArchModePage)
                        return "database/dbclone/dbClone_SelectDest";
                    return getDestPageName(info);
                }
                else if(nextPage.equals("4"))
                {
                    dbCloneBean.setNavValue(Integer.parseInt("4"));
                    if(hasArchModePage)
                        return getDestPageName(info);
                    // Default job properties are set each time the schedule page is reached.
                    dbCloneBean.setJobProperties(errors);
                    if(errors != null && !errors.isEmpty())
                    {
                        req.setAttribute("errors", errors);
                    }
                    return "database/dbclone/dbClone_Schedule";
                }
                else if(nextPage.equals("5"))
                {
                    dbCloneBean.setNavValue(Integer.parseInt("5"));
                    if(hasArchModePage)
                    {
                        dbCloneBean.setJobProperties(errors);
                        if(errors != null && !errors.isEmpty())
                        {
                            req.setAttribute("errors", errors);
                        }
                        return "database/dbclone/dbClone_Schedule";
                    }
                    return "database/dbclone/dbClone_Review";
                }
                else if(nextPage.equals("6"))
                {
                    // Without the archiving mode page, 6 is the confirm page and the nav value is
                    // left unchanged.
                    if(hasArchModePage)
                    {
                        dbCloneBean.setNavValue(Integer.parseInt("6"));
                        return "database/dbclone/dbClone_Review";
                    }else
                    {
                        return "database/dbclone/dbClone_Confirm";
                    }
                }
                else if(nextPage.equals("7"))
                {
                    if(hasArchModePage)
                    {
                        return "database/dbclone/dbClone_Confirm";
                    }else
                    {
                        // Number 7 exists only when the archiving mode page is shown.
                        if (m_logger.isEnabledFor(Priority.ERROR))
                        {
                            m_logger.error("DBCloneController.getDefaultPage(): No such page!");
                        }
                        return null;
                    }
                }
                else
                {
                    return null;
                }
            }
        }
        return null;
    } // end getDefaultPage


    /**
     * @param PageInfo pageInfo
     * @return void
     */
    protected void resetBean(PageInfo pageInfo)
    {
        //reset the bean in the request and then remove the cache
        pageInfo.getServletRequest().removeAttribute("dbCloneBean");
        // With both the request attribute and the cache entry removed, getBean builds and caches a
        // fresh bean.
        removeCachedObject(pageInfo, "dbCloneBean");
        DBCloneBean dbCloneBean = (DBCloneBean)getBean(pageInfo);
        if(dbCloneBean != null)
            if (m_logger.isEnabledFor(Priority.DEBUG))
                m_logger.debug("DBCloneController.resetBean(): Bean reset.");
    }


    /**
     * @param PageInfo pageInfo
     * @return void
     */
    protected void resetBeanECM(PageInfo pageInfo)
    {
        if (m_logger.isEnabledFor(Priority.DEBUG))
            m_logger.debug("DBCloneController.resetBeanECM(): Enter ECM context.");
        // reset the bean in the request and then remove the cache
        pageInfo.getServletRequest().removeAttribute("dbCloneBean");
        removeCachedObject(pageInfo, "dbCloneBean");

        // The cancel URL is set before the bean is rebuilt. The ECM flag on the fresh bean later
        // selects initializeBeanECM and the ECM branches of redirectIfNotLoggedIn.
        setCancelURLForECMContext(pageInfo);

        DBCloneBean dbCloneBean = (DBCloneBean)getBean(pageInfo);
        if(dbCloneBean != null)
        {
            dbCloneBean.setECMContext(true);
            if (m_logger.isEnabledFor(Priority.DEBUG))
                m_logger.debug("DBCloneController.resetBeanECM(): Bean reset for ECM context.");
        }
    }


    /**
     * @param PageInfo pageInfo
     * @return Object
     */
    protected Object getBean(PageInfo pageInfo)
    {

        HttpServletRequest req = pageInfo.getServletRequest();

        //check if the cloneBean is present in the cache
        DBCloneBean cloneBean = (DBCloneBean)getCachedObject(pageInfo, "dbCloneBean");
        // A cached bean gets the client locale (when there is one) and this request's PageInfo on
        // every call.
        if (cloneBean != null)
        {
            //update the locale in the latest request
            if (NLSUtil.getClientLocale(req) != null)
                cloneBean.setBeanLocale(NLSUtil.getClientLocale(req));
            // always refresh pageinfo - otherwise the info stored may be stale
            cloneBean.setPageInfo(pageInfo);
            return cloneBean;
        }
        else //otherwise create and initialize new bean
        {
            if (m_logger.isEnabledFor(Priority.DEBUG))
                m_logger.debug("DBCloneController.getBean(): Initialize bean");
            // A new bean is cached even when getting the repository connection fails. Those errors
            // are put in the request instead.
            cloneBean = new DBCloneBean();
            // set EM user name
            cloneBean.setEMUsrname(LoginUtil.getUserName(req));
            // set the locale in the beans
            ScheduleBean scheduleBean = cloneBean.getScheduleBean();
            if (scheduleBean != null)
            {
                scheduleBean.setLocale(NLSUtil.getClientLocale(req));
                scheduleBean.setUseLocaleDateFormat(true);
            }
            cloneBean.setURLPrefix(resolveURLPrefix(pageInfo, ""));
            cloneBean.setPageInfo(pageInfo);
            Hashtable errors = new Hashtable();
            cloneBean.setRepConnection(DBCloneBean.getConnection(pageInfo, errors,
                                                                req.getLocale()));
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
            }
            // set locale
            cloneBean.setBeanLocale(req.getLocale());
            // set bean into cache
            setCachedObject(pageInfo, "dbCloneBean", cloneBean);
        }
        return cloneBean;

    } //end getBean


    /**
     * Check if target database is open mode. If not, return error.
     *
     * @param DBCloneBean      bean
     * @param Hashtable        errors -  a hashtable that will keep track of any errors that occur during the call.
     * @param ResourceBundle   resB
     * @return void
     */
    private static void checkTargetDBOpenMode(DBCloneBean bean, Hashtable errors, ResourceBundle resB){

        String mode = null;

        // Each check writes the same titleText and mainText keys, so callers stop at the first
        // check that fills the table. SQL failures are reported through the same keys.
        try {
            mode = TemplateManager.getDBOpenMode(bean.getBeanEMConnection());
            // The mode comparison ignores case.
            if (!mode.equalsIgnoreCase("OPEN"))
            {
                errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
                errors.put("mainText", resB.getString("DATABASE_NOT_OPEN"));
            }
        }
        catch (SQLException e)
        {
            errors.put("titleText", resB.getString("SQL_EXCEPTION_ERR"));
            errors.put("mainText", e.getMessage());
        }

    } // end checkTargetDBOpenMode


    /**
     * Check cloneTest mode.
     *
     * @param HttpServletRequest      request
     * @return boolean
     */
    private static boolean isCloneTestMode(HttpServletRequest req) {

        // Only the exact, case-sensitive value "true" turns on clone test mode.
        String cloneTest = req.getParameter("cloneTest");
        if(cloneTest != null && cloneTest.equals("true"))
        {
            return true;
        }
        return false;
    } // end isCloneTestMode


    /**
     * Check if target being backed up is Repository db. If so, return error.
     *
     * @param HttpServletRequest      request
     * @param DBCloneBean      bean
     * @param Hashtable        errors -  a hashtable that will keep track of any errors that occur during the call.
     * @param ResourceBundle   resB
     * @return void
     */
    private static void checkTargetDBisRepositoryDB(HttpServletRequest request, DBCloneBean bean,
                                                            Hashtable errors, ResourceBundle resB){
        // In clone test mode the repository check is skipped. A cloneTest request parameter
        // switches the mode on for the rest of the wizard.
        if(bean.getCloneTest())
            return;
        if(isCloneTestMode(request))
        {
            bean.setCloneTest(true);
            return;
        }
        boolean isRepDB = false;
        OracleConnection repConn = null;

        try {
            // This check uses its own repository connection, which the finally block always
            // closes.
            repConn = bean.getFreshRepConnection();
            isRepDB = TemplateManager.targetDBisRepositoryDB(bean.getBeanEMConnection(),
                                                        repConn);
            if(isRepDB)
            {
                errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
                errors.put("mainText", resB.getString("TARGET_IS_REPOSITORY"));
            }
        }catch(SQLException e)
        {
            errors.put("titleText", resB.getString("SQL_EXCEPTION_ERR"));
            errors.put("mainText", e.getMessage());
        }
        finally
        {
            JDBCUtil.close(repConn);
        }

    } // end checkTargetDBisRepositoryDB


    /**
     * Check if target database has read-only tablespaces. If so, return error.
     *
     * @param DBCloneBean      bean
     * @param Hashtable        errors -  a hashtable that will keep track of any errors that occur during the call.
     * @param ResourceBundle   resB
     * @return void
     */
    private static void checkReadOnlyTbs(DBCloneBean bean, Hashtable errors, ResourceBundle resB){

        boolean isReadOnly = false;

        try {
            isReadOnly = TemplateManager.targetDBhasReadOnlyTbs(bean.getBeanEMConnection());
            if (isReadOnly)
            {
                errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
                errors.put("mainText", resB.getString("READONLY_TBS"));
            }
        }
        catch (SQLException e)
        {
            errors.put("titleText", resB.getString("SQL_EXCEPTION_ERR"));
            errors.put("mainText", e.getMessage());
        }

    } // end checkReadOnlyTbs


    /**
     * Check if target database has offline datafiles in online tablespaces. If so, return error.
     *
     * @param DBCloneBean      bean
     * @param Hashtable        errors -  a hashtable that will keep track of any errors that occur during the call.
     * @param ResourceBundle   resB
     * @return void
     */
    private static void checkOfflineDbfOnlineTbs(DBCloneBean bean, Hashtable errors, ResourceBundle resB){

        boolean hasOfflineDbf = false;

        try {
            hasOfflineDbf = TemplateManager.targetDBhasOfflineDbfInOnlineTbs(bean.getBeanEMConnection());
            if (hasOfflineDbf)
            {
                errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
                errors.put("mainText", resB.getString("OFFLINE_DATAFILE_ONLINE_TBS"));
            }
        }
        catch (SQLException e)
        {
            errors.put("titleText", resB.getString("SQL_EXCEPTION_ERR"));
            errors.put("mainText", e.getMessage());
        }

    } // end checkOfflineDbfOnlineTbs


    /**
     * This method is called after the user hits 'Continue' button at the starting page.
     * @param pageInfo  pageInfo
     * @param cloneBean cloneBean
     * @return String
     */
    protected String initializeBean(PageInfo pageInfo, DBCloneBean cloneBean)
    {

        // Returns the starting page on failure, or null so _handleContinue goes on to source
        // options.
        HttpServletRequest req = pageInfo.getServletRequest();
        ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);

        Hashtable errors = new Hashtable();

        if(cloneBean == null)
        {
            errors.put("titleText", resB.getString("INTERNAL_ERR"));
            errors.put("mainText", resB.getString("INVALID_TGT"));
            req.setAttribute("errors", errors);
            return "database/dbclone/dbClone_StartingPage";
        }

        String sourceID = req.getParameter("target");
        //if target name is null then someone must be accessing this directly
        if(sourceID == null || sourceID.trim().length() == 0)
        {
            errors.put("titleText", resB.getString("INTERNAL_ERR"));
            errors.put("mainText", resB.getString("INVALID_TGT"));
            req.setAttribute("errors", errors);
            return "database/dbclone/dbClone_StartingPage";
        }

        cloneBean.setSrcDbName(sourceID);

        // refresh repository connection
        cloneBean.setRepConnection(DBCloneBean.getConnection(pageInfo, errors,
                                                            req.getLocale()));
        if(errors != null && !errors.isEmpty())
        {
            req.setAttribute("errors", errors);
            return "database/dbclone/dbClone_StartingPage";
        }
        // to open the console in new window
        cloneBean.setConsolePath(DBCloneUtil.getConsolePath(pageInfo));
        // set locale
        cloneBean.setBeanLocale(req.getLocale());
        // set pageInfo
        cloneBean.setPageInfo(pageInfo);

        // For a new backup, the login credentials and EM connection are copied into the bean
        // first, because the checks below query the target through getBeanEMConnection.
        if (cloneBean.getIsNewBackupSet())
        {
            // make sure a session exists
            req.getSession(true);
            //get username, password, role of the database login
            cloneBean.setSrcDBUsername(DBLoginUtil.getUsername(pageInfo));
            cloneBean.setSrcDBPassword(DBLoginUtil.getPassword(pageInfo));
            cloneBean.setSrcDBRole(DBLoginUtil.getRole(pageInfo));

            cloneBean.setBeanEMConnection(getEMConnection(pageInfo));
            // target DB open mode should be open
            checkTargetDBOpenMode(cloneBean, errors, resB);
            // Checks run in order and stop at the first failure: open mode, not the repository
            // database, no read-only tablespaces, no offline datafiles in online tablespaces.
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_StartingPage";
            }
            // make sure target is not Repository DB
            checkTargetDBisRepositoryDB(req, cloneBean, errors, resB);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_StartingPage";
            }
            checkReadOnlyTbs(cloneBean, errors, resB);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_StartingPage";
            }
            checkOfflineDbfOnlineTbs(cloneBean, errors, resB);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_StartingPage";
            }
            // initialize the source page properties
            cloneBean.setDefaultBeanProperties(errors, "source");
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_StartingPage";
            }
            // initialize external file table
            cloneBean.initExternalFileListTable(errors);
        }else
        {
            // set source hostname
            cloneBean.setSrcDbHostName(errors);
        }
        // set unique sequence number for directory creation job submission
        cloneBean.setUniqueSequence(errors);
        //set default job properties
        cloneBean.setJobProperties(errors);
        //set default destination storage type
        cloneBean.setDefaultStorageType();

        // Errors from the steps after the checks are shown but do not stop the wizard; null is
        // still returned.
        if(errors != null && !errors.isEmpty())
        {
            req.setAttribute("errors", errors);
        }
        return null;

    } // end initializeBean


    /**
     * This method is called after the user hits 'Continue' button at the starting page.
     * @param pageInfo  pageInfo
     * @param cloneBean DBCloneBean
     * @return String
     */
    private String initializeBeanECM(PageInfo pageInfo, DBCloneBean cloneBean)
    {

        // Same as initializeBean except for four things. The target is read only for a new backup.
        // The bean is also put in the request when a check fails. Job properties are not set here.
        // Errors from the source defaults do not stop initialization.
        HttpServletRequest req = pageInfo.getServletRequest();
        ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);

        Hashtable errors = new Hashtable();

        if(cloneBean == null)
        {
            errors.put("titleText", resB.getString("INTERNAL_ERR"));
            errors.put("mainText", resB.getString("INVALID_TGT"));
            req.setAttribute("errors", errors);
            return "database/dbclone/dbClone_StartingPage";
        }

        // refresh repository connection
        cloneBean.setRepConnection(DBCloneBean.getConnection(pageInfo, errors,
                                                            req.getLocale()));
        if(errors != null && !errors.isEmpty())
        {
            req.setAttribute("errors", errors);
            return "database/dbclone/dbClone_StartingPage";
        }
        // to open the console in new window
        cloneBean.setConsolePath(DBCloneUtil.getConsolePath(pageInfo));
        // set locale
        cloneBean.setBeanLocale(req.getLocale());
        // set pageInfo
        cloneBean.setPageInfo(pageInfo);
        if (cloneBean.getIsNewBackupSet())
        {
            String sourceID = req.getParameter("target");
            //if target name is null then someone must be accessing this directly
            if(sourceID == null || sourceID.trim().length() == 0)
            {
                errors.put("titleText", resB.getString("INTERNAL_ERR"));
                errors.put("mainText", resB.getString("INVALID_TGT"));
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_StartingPage";
            }

            cloneBean.setSrcDbName(sourceID);

            // make sure a session exists
            req.getSession(true);
            //get username, password, role of the database login
            cloneBean.setSrcDBUsername(DBLoginUtil.getUsername(pageInfo));
            cloneBean.setSrcDBPassword(DBLoginUtil.getPassword(pageInfo));
            cloneBean.setSrcDBRole(DBLoginUtil.getRole(pageInfo));

            cloneBean.setBeanEMConnection(getEMConnection(pageInfo));
            // target DB open mode should be open
            checkTargetDBOpenMode(cloneBean, errors, resB);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                req.setAttribute("dbCloneBean", cloneBean);
                return "database/dbclone/dbClone_StartingPage";
            }
            // make sure target is not Repository DB
            checkTargetDBisRepositoryDB(req, cloneBean, errors, resB);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                req.setAttribute("dbCloneBean", cloneBean);
                return "database/dbclone/dbClone_StartingPage";
            }
            checkReadOnlyTbs(cloneBean, errors, resB);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                req.setAttribute("dbCloneBean", cloneBean);
                return "database/dbclone/dbClone_StartingPage";
            }
            checkOfflineDbfOnlineTbs(cloneBean, errors, resB);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                req.setAttribute("dbCloneBean", cloneBean);
                return "database/dbclone/dbClone_StartingPage";
            }
            // initialize the source page properties
            cloneBean.setDefaultBeanProperties(errors, "source");
            // initialize external file table
            cloneBean.initExternalFileListTable(errors);
        }else
        {
            // set source hostname
            cloneBean.setSrcDbHostName(errors);
        }
        // set unique sequence number for directory creation job submission
        cloneBean.setUniqueSequence(errors);
        //set default destination storage type
        cloneBean.setDefaultStorageType();

        if(errors != null && !errors.isEmpty())
        {
            req.setAttribute("errors", errors);
        }
        return null;

    } // end initializeBeanECM


    /**
     * Return the link to be used as a navigator path for this controller.
     * @return oracle.sysman.emSDK.nav.Link[]
     * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        return null;
    } // end getNavigatorPath


    /**
     * called before an event is handled.
     *
     * @param String   event
     * @param PageInfo pageInfo
     */
    protected String onEvent(String event, PageInfo pageInfo)
            throws ServletException, IOException
    {
        HttpServletRequest req = pageInfo.getServletRequest();
        // getBean runs before dispatch, so a bean always exists and carries this request's "type".
        DBCloneBean dbCloneBean = (DBCloneBean)getBean(pageInfo);
        String type = req.getParameter("type");
        dbCloneBean.setType(type);
        if (event != null)
        {
            String evt = DBCloneUtil.trimReqParam(event);
            if (evt.equals("reset"))
                return _handleReset(pageInfo);
            if(evt.equals("resetECM"))
                return _handleResetECM(pageInfo);
            if(evt.equals("startWizECM"))
                return _handleStartWizECM(pageInfo);
            if(evt.equals("continueEvent"))
                return _handleContinue(pageInfo);
            if(evt.equals("submitCloneJob"))
                return _handleSubmitCloneJob(pageInfo);
            if(evt.equals("customize"))
                return _handleCustomize(pageInfo);
            if(evt.equals("applyCustomize"))
                return _handleApplyCustomize(pageInfo);
            if(evt.equals("revertCustomize"))
                return _handleRevertCustomize(pageInfo);
            if(evt.equals("cancelCustomize"))
                return _handleCancelCustomize(pageInfo);
            if (evt.equals("populateDfDir"))
                return _handlePopulateAllDir(pageInfo, "datafileListTable");
            if (evt.equals("populateCfDir"))
                return _handlePopulateAllDir(pageInfo, "controlfileListTable");
            if (evt.equals("populateLfDir"))
                return _handlePopulateAllDir(pageInfo, "logfileListTable");
            if (evt.equals("populateTfDir"))
                return _handlePopulateAllDir(pageInfo, "tempfileListTable");
            if (evt.equals("populateDoDir"))
                return _handlePopulateAllDir(pageInfo, "directoryObjListTable");
            if (evt.equals("populateEfDir"))
                return _handlePopulateAllDir(pageInfo, "externalFileListTable");
            if(evt.equals("searchHost"))
                return _handleSearchHost(pageInfo);
            if (evt.equals("selectDatabase"))
                return _handleSelectDatabase(pageInfo);
            if (evt.equals("selectHost"))
                return _handleSelectHost(pageInfo);
            if (evt.equals("changeDatabaseSearchCriteria"))
                return _handleSelectDatabaseChangeSearch(pageInfo);
            if (evt.equals("changeHostSearchCriteria"))
                return _handleSelectHostChangeSearch(pageInfo);
            if (evt.equals("show"))
                return _handleShowDatabaseFiles(pageInfo);
            if (evt.equals("hide"))
                return _handleHideDatabaseFiles(pageInfo);
            if (evt.equals("warningNo"))
                return _handleWarningNo(pageInfo);
            if (evt.equals("warningYes"))
                return _handleWarningYes(pageInfo);
            if  (evt.equals("multiplexOmf"))
                return handleMultiplexOmf(pageInfo);
            if (evt.equals("applyMultiplexOmf"))
                return handleApplyMultiplexOmf(pageInfo);
            if (evt.equals("cancelMultiplexOmf"))
                return handleCancelMultiplexOmf(pageInfo);
            if (evt.equals("viewRedologsControlfilesOmf"))
                return handleViewRedologsControlfilesOmf(pageInfo);
            if (evt.equals("finishViewRedologsControlfilesOmf"))
                return handleFinishViewRedologsControlfilesOmf(pageInfo);
            if (evt.equals("viewSourceDatabaseFiles"))
                return handleViewSourceDatabaseFiles(pageInfo);
            if (evt.equals("finishViewSourceDatabaseFiles"))
                return handleFinishViewSourceDatabaseFiles(pageInfo);
            if (evt.equals("asmLogin"))
                return _handleAsmLogin(pageInfo);
            if (evt.equals("addAsmTaget"))
                return _handleAddAsmTarget(pageInfo);
            if (evt.equals("asmYes"))
                return _handleAsmYes(pageInfo);
            if (evt.equals("asmNo"))
                return _handleAsmNo(pageInfo);
            if(evt.equals("changeUseRecArea"))
                return _handleChangeRecArea(pageInfo);
            // Event names not handled here go to the convert controller.
            return super.onEvent(evt, pageInfo);
        }
        // A null event returns null, so handleEvent uses getNewPage.
        return null;

    } // end onEvent


    /**
     * Returns the page name submitted with the request.
     */
    protected String getPage(PageInfo pageInfo)
    {
        HttpServletRequest req = pageInfo.getServletRequest();
        String hiddenFieldName = req.getParameter("pageName");
        return hiddenFieldName;
    } //end getPage


    /**
     * Sorts the table named by the request on the requested column.
     * @return String
     * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
     * @exception javax.servlet.ServletException
     */
    protected String handleSort(PageInfo pageInfo)
            throws ServletException, IOException
    {
        // Form values are applied before sorting, so edits on the page are kept.
        onSubmitForm(pageInfo);
        HttpServletRequest req = pageInfo.getServletRequest();
        String pageName = getPage(pageInfo);

        req.setAttribute("selectDatabaseDestination", getSelectDatabaseDestination());
        req.setAttribute("selectHostDestination", getSelectHostDestination());
      
        try
        {
            String sourceName = req.getParameter("source");
            if(sourceName == null || sourceName.equals(""))
            {
                return pageName;
            }

            Object sourceObj = getSourceObject(pageInfo, sourceName);
            if(sourceObj != null)
            {
                if(sourceObj instanceof TwoDDataSource)
                {
                    TwoDDataSource twoDDataSource = (TwoDDataSource)sourceObj;

                    // get the column
                    String colStr = req.getParameter("value");
                    if(colStr == null || colStr.equals(""))
                    {
                        return pageName;
                    }
                    int col = Integer.parseInt(colStr);
                    String order =  req.getParameter("state");
                    // "state" holds the column's current order. "ascending" sorts descending; any
                    // other value, including none, sorts ascending.
                    boolean asc = order == null || !order.equals("ascending");

                    twoDDataSource.sort(col, asc);
                    // The table jumps back to its first row so the sorted result starts at the
                    // top.
                    if(twoDDataSource instanceof TableUIDataSource)
                    {
                    ((TableUIDataSource)twoDDataSource).setIndexOfFirstVisibleRow(0);
                    }
                }
            }

            return pageName;
        } // end try
        catch(Exception e)
        {
            // Any failure, including a non-numeric column, becomes a ServletException.
            throw new ServletException(e.toString());
        }

    } //end handleSort


    /**
     * Get the object under consideration
     *
     * @param   PageInfo        pageInfo
     * @param String            sourceName
     * @return Object           sourceObj
     * @exception IntrospectionException,
     * @exception InvocationTargetException,
     * @exception IllegalAccessException
     */
    protected Object getSourceObject(PageInfo pageInfo, String sourceName) throws
            IntrospectionException, InvocationTargetException, IllegalAccessException
    {
        //this controller used just the bean for its data
        Object bean = getBean(pageInfo);
        if(bean == null)
        {
            return null;
        }
        else
        {
            // Reads the bean property named by the request's "source" parameter.
            return BeanUtils.readBeanProperty(bean, sourceName);
        }

    } //end getSourceObject


    /**
     * Resets the bean and forwards the control to StartingPage.
     *
     * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
     * @return String
     */
    private String _handleReset(PageInfo pageInfo)
    {
        // first remove old bean from cache and create a new one
        resetBean(pageInfo);

        HttpServletRequest req = pageInfo.getServletRequest();
        // After resetBean, getBean returns the fresh bean, and the request's target and type are
        // stored in it.
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        //store target database from request
        String rtype = req.getParameter("type");
        String rtarget = req.getParameter("target");

        cloneBean.setType(rtype);
        cloneBean.setSrcDbName(rtarget);
        if(isCloneTestMode(req))
        {
            cloneBean.setCloneTest(true);
        }


        return "database/dbclone/dbClone_StartingPage";

    } // end _handleReset


    /**
     * Resets the bean and forwards the control to StartingPage.
     *
     * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
     * @return String
     */
    private String _handleResetECM(PageInfo pageInfo)
    {

        // first remove old bean from cache and create a new one
        resetBeanECM(pageInfo);

        HttpServletRequest req = pageInfo.getServletRequest();
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        //store target database from request
        String rtype = req.getParameter("type");
        String rtarget = req.getParameter("target");

        cloneBean.setType(rtype);
        cloneBean.setSrcDbName(rtarget);
        if(isCloneTestMode(req))
        {
            cloneBean.setCloneTest(true);
        }


        return "database/dbclone/dbClone_StartingPage";

    } // end _handleResetECM


    /**
     * Returns the starting page of the wizard.
     *
     * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
     * @return String
     */
    private String _handleStartWizECM(PageInfo pageInfo)
    {

        // Reached when handleEvent rewrites a continueEvent posted while the starting page is the
        // current file.
        return "database/dbclone/dbClone_StartingPage";

    } //end _handleStartWizECM


    /**
     * This event handler is called when 'Continue' is clicked at the starting page.
     *
     * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
     * @return String
     */
    protected String _handleContinue(PageInfo pageInfo)
    {

        if( pageInfo != null)
        {
            HttpServletRequest req = pageInfo.getServletRequest();
            onSubmitForm(pageInfo);
            DBCloneBean cloneBeanForInitialization = getBeanForInitialization(pageInfo);
            if(cloneBeanForInitialization != null)
            {
                String page = null;
                // initialize cloneBean properties
                if(!cloneBeanForInitialization.getIsECMContext())
                {
                    page = initializeBean(pageInfo, cloneBeanForInitialization);
                }else
                {
                    page = initializeBeanECM(pageInfo, cloneBeanForInitialization);
                }
                // A non-null page means initialization failed and that page shows the errors.
                if(page != null)
                {
                    return page;
                }
                
                if (m_logger.isEnabledFor(Priority.DEBUG))
                {
                    m_logger.debug("DBCloneController._handleContinue(): archivelog mode: " + cloneBeanForInitialization.getSrcDbMode());
                }
                // Same max nav rule as getDefaultPage: 6 with the archiving mode page, 5 without.
                cloneBeanForInitialization.setMaxNavValue(5);
                if(cloneBeanForInitialization.getIsNewBackupSet() && cloneBeanForInitialization.getSrcDbMode().equals("NOARCHIVELOG"))
                {
                    cloneBeanForInitialization.setMaxNavValue(6);
                }
                cloneBeanForInitialization.setNavValue(Integer.parseInt("1"));
                return "database/dbclone/dbClone_SourceOptions";
            }

        } // end if
        return null;

    } // end _handleContinue


    /*
     * Internal method to get the cloneBean to be used when handling CONTINUE
     * if ECM context, then reset bean cache
     * else, return current bean
     */
    private DBCloneBean getBeanForInitialization(PageInfo pageInfo)
    {
        DBCloneBean cloneBeanAtLoginPage = (DBCloneBean)getBean(pageInfo);

        // if ECM context, then create a clean DBCloneBean and store the properties set at login page
        boolean isECMContext = cloneBeanAtLoginPage.getIsECMContext();
        if(!isECMContext)
        {
            return cloneBeanAtLoginPage;
        }else
        {
            // These values must be read before the cache entry is removed. getBean then creates
            // the clean bean they are copied into.
            String bsUsage = cloneBeanAtLoginPage.getBsUsage();
            String hostName = cloneBeanAtLoginPage.getHostName();
            String databaseName = cloneBeanAtLoginPage.getDatabaseName();

            removeCachedObject(pageInfo, "dbCloneBean");
            DBCloneBean dbCloneBean = (DBCloneBean)getBean(pageInfo);
            dbCloneBean.setECMContext(isECMContext);
            dbCloneBean.setBsUsage(bsUsage);
            dbCloneBean.setHostName(hostName);
            dbCloneBean.setDatabaseName(databaseName);
            
            setCachedObject(pageInfo, "dbCloneBean", dbCloneBean);
            return dbCloneBean;
        }
    } // end getBeanForInitialization


    /**
     *  This event handler is called when the submit is clicked at the Confirm page.
     *  Sets the params from request and submit the job.
     *  @param PageInfo pageInfo
     *  @return String
     */
    private String _handleSubmitCloneJob(PageInfo pageInfo)
    {

        HttpServletRequest req = pageInfo.getServletRequest();
        ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        Hashtable confirmation = null;

        DBCloneAttributes dbCloneAttributes;

        if (cloneBean != null)
        {
            try
            {
                // A failure while building the attributes keeps the user on the confirm page with
                // its own error title. This is separate from a failure of the submission itself.
                dbCloneAttributes = _getCloneAttributes(cloneBean, new DBCloneAttributes());
            }
            catch (SQLException e)
            {
                m_logger.error("DBCloneController._handleSubmitCloneJob(): SQLException: "
                              + e.getMessage());
                Hashtable errors = new Hashtable();
                String errTitle = resB.getString("SQL_EXCEPTION_ERR");
                errors.put("titleText", errTitle);
                errors.put("mainText", e.getMessage());
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_Confirm";
            }
            catch (NumberFormatException e)
            {
                m_logger.error("DBCloneController._handleSubmitCloneJob(): NumberFormatException: "
                              + e.getMessage());
                Hashtable errors = new Hashtable();
                String errTitle = resB.getString("EXCEPTION");
                errors.put("titleText", errTitle);
                errors.put("mainText", e.getMessage());
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_Confirm";
            }
            if(dbCloneAttributes != null)
            {
                try
                {
                    // The attributes are logged before the job is created and submitted.
                    dbCloneAttributes._printCloneAttributes();
                    DBCloneObject dbCloneObject = new DBCloneObject(dbCloneAttributes);
                    dbCloneObject.submitDBCloneJob();
                    if (m_logger.isEnabledFor(Priority.INFO) )
                    {
                        m_logger.info("DBCloneController._handleSubmitCloneJob(): Clone job submitted!");
                    }

                    confirmation = new Hashtable();
                    confirmation.put("titleText", resB.getString("SUBMIT_SUC_TITLETEXT"));
                    confirmation.put("mainText", resB.getString("SUBMIT_SUC_MESSAGE"));

                    if(req != null)
                        req.setAttribute("confirmation", confirmation);
                }
                catch (Exception e)
                {
                    // When the exception has no message, the stack trace is logged and shown
                    // instead.
                    if(e.getMessage() != null)
                    {
                        m_logger.error("DBCloneController._handleSubmitCloneJob(): Exception: "
                        + e.getMessage());
                    }
                    else
                    {
                        m_logger.error("DBCloneController._handleSubmitCloneJob(): Exception: "
                        + (getStackTrace(e)));
                    }
                    Hashtable errors = new Hashtable();
                    errors.put("titleText", resB.getString("SUBMIT_FAIL"));
                    if(e.getMessage() != null)
                    {
                        errors.put("mainText", e.getMessage());
                    }
                    else
                    {
                        errors.put("mainText", getStackTrace(e));
                    }
                    req.setAttribute("errors", errors);
                }

            } // end if
            else
            {
                Hashtable errors = new Hashtable();
                errors.put("mainText", resB.getString("INTERNAL_ERR"));
                errors.put("titleText", resB.getString("SUBMIT_FAIL"));
                req.setAttribute("errors", errors);
            }
        } // if cloneBean is null
        else
        {
            Hashtable errors = new Hashtable();
            errors.put("mainText", resB.getString("INTERNAL_ERR"));
            errors.put("titleText", resB.getString("SUBMIT_FAIL"));
            req.setAttribute("errors", errors);
        }
        // Success and every failure all end on the confirm page.
        return "database/dbclone/dbClone_Confirm";

    } // end _handleSubmitCloneJob


    /**
     * Renders the full stack trace of the throwable as a string.
     */
    private static final String getStackTrace( Throwable anExc )
    {
        StringWriter strW = new StringWriter(1000);
        anExc.printStackTrace(new PrintWriter(strW));        
        return strW.toString();
    }

    /**
     *  This event handler is called when the 'customize' button is clicked at
     *  DestOptions page. This will populate pages with default values, and validate
     *  the data before forwarding the customizing page.
     *  @param PageInfo pageInfo
     *  @return String
     */
    public String _handleCustomize(PageInfo pageInfo)
    {
        if(pageInfo != null)
        {
            onSubmitForm(pageInfo);
            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);

            // Raw devices take precedence over OMF, and both come before the file system handling
            // below.
            if(cloneBean.getUseRawDeviceFlag())
                return _handleCustomizeRawDevice(pageInfo);

            if(cloneBean.getUseOMFFlag())
                return handleCustomizeOmf(pageInfo);

            HttpServletRequest req = pageInfo.getServletRequest();

            String oldAllDir = "";
            String oldDestDbName = "";
            boolean resetDir = true;
            if(cloneBean != null)
            {
                oldAllDir = cloneBean.getOldAllDir();
                oldDestDbName = cloneBean.getOldDestDbName();
            }
            Hashtable errors = new Hashtable();
            if(cloneBean != null)
            {
                // if NO change to allDir since last customization, then no need to reset filenames
                if(oldAllDir != null && oldAllDir.equals(cloneBean.getAllDir()) && oldDestDbName != null && oldDestDbName.equals(cloneBean.getCustomizeCompString()))
                {
                    // With both the common directory and the name unchanged, earlier customized
                    // file names are kept.
                    resetDir = false;
                }
                if(resetDir)
                {
                    cloneBean.setUpTableInitialSettings(errors);
                    cloneBean.resetOldAllDir();
                    cloneBean.resetOldDestDbName();
                }
                
                // The current tables are saved so Cancel can restore them.
                cloneBean.backOldDatasourceForCancel();
            }
            // Errors send the user back to the destination page instead of the customize page.
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return getDestPageName(pageInfo);
            }else
            {
                return getAdvDestPageName(req);
            }
        }
        return null;

    } //end _handleCustomize


    /**
     * This event handler is called when the 'OK' button is clicked at
     * customizing page, and the values of the text fields need to be applied.
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleApplyCustomize(PageInfo pageInfo)
    {

        if(pageInfo != null)
        {
            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
            HttpServletRequest req = pageInfo.getServletRequest();
            ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);

            Hashtable errors = new Hashtable();
            Hashtable warnings = new Hashtable();
            Hashtable messages = new Hashtable();
            Hashtable messageTypes = new Hashtable();

            onSubmitForm(pageInfo);
            if(cloneBean != null)
            {
                cloneBean.validate(errors, warnings, messages, messageTypes);
            }
            if(messageTypes != null && !messageTypes.isEmpty())
            {
                req.setAttribute("messageTypes", messageTypes);
            }
            // Errors keep the user on the customize page, and the same table is shown as messages.
            if(errors != null && !errors.isEmpty())
            {

                req.setAttribute("errors", errors);
                req.setAttribute("messages", errors);
                return getAdvDestPageName(req);
            }

            if(messages != null && !messages.isEmpty())
            {
                req.setAttribute("errors", messages);
                req.setAttribute("messages", messages);
                cloneBean.setMesgType("info");
                return getAdvDestPageName(req);
            }

            // The customized flag moves to its warning copy, so _handleWarningYes can still show
            // "Applied" if a warning comes up.
            if(cloneBean.isFilenamesCustomized())
            {
                Hashtable info = new Hashtable();
                info.put("Applied", resB.getString("APPLIED"));
                req.setAttribute("info", info);
                //update variables to remember the status
                cloneBean.setFilenamesCustomizedForWarning(true);
                cloneBean.setFilenamesCustomized(false);
            }
            
            if(cloneBean.getUseRawDeviceFlag())
            {
                // For raw devices, applying marks the database files as specified.
                cloneBean.setIsDatabaseFilesSpecified(true);
            }

            // On warnings, "No" returns to the customize page and "Yes" goes to destination
            // options through _handleWarningYes.
            if(warnings != null && !warnings.isEmpty())
            {
                req.setAttribute("warnings", warnings);
                cloneBean.setPageOnWarning(getAdvDestPageName(req), null, null);
                return getWarningPageName(req);
            }
            return getDestPageName(pageInfo);
        }
        return null;

    } //end _handleApplyCustomize


    /**
     * This event handler is called when the 'Revert' button is clicked
     * to reset the values in the customize page.
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleRevertCustomize(PageInfo pageInfo)
    {
        if(pageInfo != null)
        {
            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
            HttpServletRequest req = pageInfo.getServletRequest();
            ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);

            Hashtable errors = new Hashtable();
            if(cloneBean != null)
            {
                // The tables are rebuilt from defaults. The Reverted notice is shown even when
                // errors occur.
                cloneBean.setUpTableInitialSettings(errors);
                cloneBean.resetOldDestDbName();
            }
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
            }
            Hashtable info = new Hashtable();
            info.put("Reverted", resB.getString("REVERTED"));
            if(req != null)
                req.setAttribute("info", info);
            return getDestPageName(pageInfo);
        }
        return null;

    } // end _handleRevertCustomize


    /**
     * This event handler is called when the 'Cancel' button is clicked to
     * reset the values of the customize page to their previous values.
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleCancelCustomize(PageInfo pageInfo)
    {
        if(pageInfo != null)
        {
            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
            HttpServletRequest req = pageInfo.getServletRequest();
            ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);

            if(cloneBean != null)
            {
                // Restores the OMF locations or the table data saved when customization started.
                if(cloneBean.getUseOMFFlag())
                   cloneBean.setOmfLocationsOnCancel();
                else
                   cloneBean.setDatasourceOnCancel();
            }

            Hashtable info = new Hashtable();
            info.put("Cancelled", resB.getString("CANCELLED"));
            if(req != null)
                req.setAttribute("info", info);
            return getDestPageName(pageInfo);
        }
        return null;

    } // end _handleCancelCustomize


    /**
     *  This event handler is called when the 'customize' button is clicked at
     *  DestOptionsOmf page. This will populate pages with default values, and validate
     *  the data before forwarding the customizing page.
     *  @param PageInfo pageInfo
     *  @return String
     */
    public String handleCustomizeOmf(PageInfo pageInfo)
    {
        if(pageInfo != null)
        {
            onSubmitForm(pageInfo);
            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);

            // The tables are reset only when a remembered common directory differs from the
            // current one.
            String oldAllDir = cloneBean.getOldAllDir();
            if(oldAllDir != null && !oldAllDir.equals(cloneBean.getAllDir()))
            {
                Hashtable errors = new Hashtable();
                cloneBean.setUpTableInitialSettings(errors);
                cloneBean.resetOldAllDir();
            }

            cloneBean.backOldOmfLocationsForCancel();
            return getAdvDestPageName(pageInfo.getServletRequest());
        }

        return null;
    }
    /**
     *  This event handler is called when the 'customize' button is clicked at
     *  DestOptionsRawDevice page. This will populate pages with default values, and validate
     *  the data before forwarding the customizing page.
     *  @param PageInfo pageInfo
     *  @return String
     */
    public String _handleCustomizeRawDevice(PageInfo pageInfo)
    {

        if(pageInfo != null)
        {
            onSubmitForm(pageInfo);
            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
            // The tables are saved so Cancel can restore them.
            cloneBean.backOldDatasourceForCancel();

            return getAdvDestPageName(pageInfo.getServletRequest());
        }

        return null;
    } //end _handleCustomizeRawDevice


    /**
     * @param req
     * @return String
     */
    protected String getSelectDestPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_SelectDest";
    }

    /**
     * @param req
     * @return String
     */
    protected String getAsmPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_AsmInstance";
    }

    /**
     * @param req
     * @return String
     */
    protected String getAsmLoginPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_AsmInstanceLogin";
    }

    protected String getDestPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_DestOptions";
    }

    protected String getDestPageName(PageInfo pageInfo)
    {
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        // Source and destination on different hosts use their own destination options page.
        if(cloneBean.getIsSameHost())
        {
            return "database/dbclone/dbClone_DestOptions";
        }else
        {
            return "database/dbclone/dbClone_DestOptionsDiffHost";
        }
    }
    /**
     * @param req
     * @return String
     */
    protected String getMultiplexPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_MultiplexLocations";
    }

    /**
     * @param req
     * @return String
     */
    protected String getMultiplexOmfPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_MultiplexLocationsOmf";
    }

    protected String getRedologPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_RedologsControlfiles";
    }

    protected String getRedologOmfPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_RedologsControlfilesOmf";
    }

    protected String getViewSourceDatabaseFilesPageName(HttpServletRequest req)
    {
        return "database/dbclone/dbClone_ViewSourceDatabaseFiles";
    }
    /**
     * @param req
     * @return String
     */
    protected String getReviewPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_Review";
    }

    /**
     * @param req
     * @return String
     */
    protected String getAdvDestPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_AdvDestOptions";
    }

    protected String getDoneOmfMultiplexPageName(PageInfo pageInfo)
    {
        // Leaving the OMF multiplex page returns to the customize page.
        return this.getAdvDestPageName(pageInfo.getServletRequest());
    }
    /**
     * @param req
     * @return String
     */
    protected String getAdvDestAsmPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_AdvDestOptionsAsm";
    }

    protected String getWarningPageName(HttpServletRequest req) {
        return "database/dbclone/dbClone_Warning";
    }


    /**
     *
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handlePopulateAllDir(PageInfo pageInfo, String listTable)
    {
        if(listTable != null )
        {
            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
            onSubmitForm(pageInfo);
            if(cloneBean != null)
            {
                _populateAllDir(listTable, cloneBean);
                return getAdvDestPageName(pageInfo.getServletRequest());
            }
        } // end if
        return null;

    } //end _handlePopulateAllDir


    /**
     * This event handler re-initializes the select destination table.
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleSearchHost(PageInfo pageInfo)
    {
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        onSubmitForm(pageInfo);
        Hashtable errors = new Hashtable();
        HttpServletRequest req = pageInfo.getServletRequest();

        if (cloneBean != null)
        {
            // The repository connection is refreshed before the destination table is rebuilt.
            cloneBean.setRepConnection(DBCloneBean.getConnection(pageInfo, errors,
                                                                req.getLocale()));
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return getSelectDestPageName(req);
            }
            cloneBean.initSelectDestTable(errors);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
            }
            return getSelectDestPageName(req);
        }
        return null;

    } // end _handleSearchHost


    /**
     * This event handler is to search for databases. Launch the jsp page
     *
     * @param PageInfo pageInfo
     * @return String
     */
    private String _handleSelectDatabase(PageInfo pageInfo)
    {
        if (m_logger.isEnabledFor(Priority.DEBUG))
        {
            m_logger.debug("DBCloneController._handleSelectDatabase(): Enter");
        }
        if( pageInfo != null)
        {
            HttpServletRequest req = pageInfo.getServletRequest();
            onSubmitForm(pageInfo);
            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
            Hashtable errors = new Hashtable();

            if(cloneBean != null)
            {
                // Each list-of-values handler refreshes the repository connection and rebuilds its
                // list on every call. Errors still show the list page.
                cloneBean.setRepConnection(DBCloneBean.getConnection(pageInfo, errors,
                                                                    req.getLocale()));
                if(errors != null && !errors.isEmpty())
                {
                    req.setAttribute("errors", errors);
                    return "database/dbclone/dbClone_SelectDatabase";
                }
                cloneBean.initSelectDatabaseTable(errors);
                if(errors != null && !errors.isEmpty())
                {
                    req.setAttribute("errors", errors);
                    return "database/dbclone/dbClone_SelectDatabase";
                } // end if
                // to show lovSelect jsp page
                req.setAttribute("selectDatabaseDestination", getSelectDatabaseDestination());
                if (m_logger.isEnabledFor(Priority.DEBUG))
                {
                    m_logger.debug("DBCloneController._handleSelectDatabase(): Launched");
                }
                return "database/dbclone/dbClone_SelectDatabase";
            } // end if
            return null;
        } // end if
        return null;

    } // end _handleSelectDatabase


    /**
     * This event handler is to show host list. Launch the jsp page
     *
     * @param PageInfo pageInfo
     * @return String
     */
    private String _handleSelectHost(PageInfo pageInfo)
    {
        if (m_logger.isEnabledFor(Priority.DEBUG))
        {
            m_logger.debug("DBCloneController._handleSelectHost(): Enter");
        }
        if( pageInfo != null)
        {
            HttpServletRequest req = pageInfo.getServletRequest();
            onSubmitForm(pageInfo);
            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
            Hashtable errors = new Hashtable();

            if(cloneBean != null)
            {
                cloneBean.setRepConnection(DBCloneBean.getConnection(pageInfo, errors,
                                                                    req.getLocale()));
                if(errors != null && !errors.isEmpty())
                {
                    req.setAttribute("errors", errors);
                    return "database/dbclone/dbClone_SelectHost";
                }
                cloneBean.initSelectHostTable(errors);
                if(errors != null && !errors.isEmpty())
                {
                    req.setAttribute("errors", errors);
                    return "database/dbclone/dbClone_SelectHost";
                } // end if
                // to show lovSelect jsp page
                req.setAttribute("selectHostDestination", getSelectHostDestination());

                if (m_logger.isEnabledFor(Priority.DEBUG))
                {
                    m_logger.debug("DBCloneController._handleSelectHost(): Launched");
                }
                return "database/dbclone/dbClone_SelectHost";
            } // end if
            return null;
        } // end if
        return null;

    } // end _handleSelectHost


    /**
     * This event handler is to re-search for databases.
     * @param PageInfo pageInfo
     * @return String
     */
    private String _handleSelectDatabaseChangeSearch(PageInfo pageInfo)
    {
        onSubmitForm(pageInfo);
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        Hashtable errors = new Hashtable();
        HttpServletRequest req = pageInfo.getServletRequest();

        if (cloneBean != null)
        {
            cloneBean.setRepConnection(DBCloneBean.getConnection(pageInfo, errors,
                                                                req.getLocale()));
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_SelectDatabase";
            }
            cloneBean.initSelectDatabaseTable(errors);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_SelectDatabase";
            }
            // to show lovSelect jsp page
            req.setAttribute("selectDatabaseDestination", getSelectDatabaseDestination());
            return "database/dbclone/dbClone_SelectDatabase";
        }
        return null;

    } // end _handleSelectDatabaseChangeSearch


    /**
     * This event handler is to re-search for hosts.
     *
     * @param PageInfo pageInfo
     * @return String
     */
    private String _handleSelectHostChangeSearch(PageInfo pageInfo)
    {
        onSubmitForm(pageInfo);
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        Hashtable errors = new Hashtable();
        HttpServletRequest req = pageInfo.getServletRequest();

        if (cloneBean != null)
        {
            cloneBean.setRepConnection(DBCloneBean.getConnection(pageInfo, errors,
                                                                req.getLocale()));
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_SelectHost";
            }
            cloneBean.initSelectHostTable(errors);
            if(errors != null && !errors.isEmpty())
            {
                req.setAttribute("errors", errors);
                return "database/dbclone/dbClone_SelectHost";
            }
            // to show lovSelect jsp page
            req.setAttribute("selectHostDestination", getSelectHostDestination());
            return "database/dbclone/dbClone_SelectHost";
        }
        else
        {
            return null;
        }

    } // end _handleSelectHostChangeSearch


    /**
     * This event handler is when user chooses to show files in advance option
     *
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleShowDatabaseFiles(PageInfo pageInfo)
    {
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        onSubmitForm(pageInfo);
        if (cloneBean != null)
        {
            cloneBean.setShowDatabaseFiles(true);
            return "database/dbclone/dbClone_Review";
        }
        return null;

    }// end _handleShowDatabaseFiles


    /**
     * This event handler is when user chooses to hide files in advance option
     *
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleHideDatabaseFiles(PageInfo pageInfo)
    {
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        onSubmitForm(pageInfo);
        if (cloneBean != null)
        {
            cloneBean.setShowDatabaseFiles(false);
            return "database/dbclone/dbClone_Review";
        }
        return null;

    }// end _handleHideDatabaseFiles


    /**
     * This event handler is when user reply 'No' to warnings message
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleWarningNo(PageInfo pageInfo)
    {
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        if(cloneBean != null)
        {
            // Returns the page saved when the warning was raised, which is the page the user was
            // on.
            return cloneBean.getCurrentPageOnWarning();
        }
        return null;

    } // end _handleWarningNo


    /**
     * This event handler is when user reply 'Yes' to warnings message
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleWarningYes(PageInfo pageInfo)
    {
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        if(cloneBean != null)
        {
            String currentPage = cloneBean.getCurrentPageOnWarning();
            // clean up customize filenames, and forward to upper level
            if(currentPage != null && currentPage.equals("database/dbclone/dbClone_AdvDestOptions"))
            {
                // Only a warning from the customize page is handled here. For other pages null is
                // returned, and getDefaultPage moves to the saved nav value.
                if(cloneBean.isFilenamesCustomizedForWarning())
                {
                    HttpServletRequest req = pageInfo.getServletRequest();
                    ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);

                    Hashtable info = new Hashtable();
                    info.put("Applied", resB.getString("APPLIED"));
                    req.setAttribute("info", info);
                    //update variables to remember the status
                    cloneBean.setFilenamesCustomizedForWarning(false);
                }
                return getDestPageName(pageInfo);
            }
            return null;
        }
        return null;

    } // end _handleWarningYes


    /**
     * This event handler is when user reply 'Yes' to warnings message on convert
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleAsmYes(PageInfo pageInfo)
    {
        // The parent's continue does the ASM work. Getting its source options page back means
        // success, and the wizard goes on to select destination; otherwise it shows the ASM
        // instance page.
        String nextPage = super._handleContinue(pageInfo);
        if(nextPage != null && nextPage.equals("database/convert/convert_SourceOptions"))
            return getSelectDestPageName(pageInfo.getServletRequest());
        else
            return getAsmPageName(pageInfo.getServletRequest());

    } // end _handleAsmYes


    /**
     * This event handler is when user reply 'No' to warnings message on review
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleAsmNo(PageInfo pageInfo)
    {
        return getSelectDestPageName(pageInfo.getServletRequest());

    } // end _handleAsmNo


    /**
     * This event handler is when user click 'submit' on asm_selection page
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleAsmLogin(PageInfo pageInfo)
    {
        String nextPage = super._handleContinue(pageInfo);
        if(nextPage != null && nextPage.equals("database/convert/convert_SourceOptions"))
        {
            // Returning null on success leaves the next page to getNewPage.
            return null;
        }else
        {
            return getAsmLoginPageName(pageInfo.getServletRequest());
        }

    } //end _handleAsmLogin


    /**
     * This event handler is when user click 'add asm target on
     * no_asm_targets warning page
     * @param PageInfo pageInfo
     * @return String
     */
    public String _handleAddAsmTarget(PageInfo pageInfo)
    {
        return getAsmPageName(pageInfo.getServletRequest());

    } // end _handleAddAsmTarget


    /**
    * This event handler is to show the internal multiplex page for user to specify.
    * @param PageInfo pageInfo
    * @return String
    */

   public String handleMultiplexOmf(PageInfo pageInfo)
   {
       if(pageInfo != null)
       {
           DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
           onSubmitForm(pageInfo);
           if (cloneBean != null)
           {
               // The multiplex locations are saved so Cancel can restore them.
               cloneBean.backOldMultiplexLocationsForCancelOmf();
           }

           return getMultiplexOmfPageName(pageInfo.getServletRequest());
       }
       return null;
   } //end handleMultiplexOmf


   /**
    * This event handler is when user reply 'OK' to apply multiplex OMF
    * @param PageInfo pageInfo
    * @return String
    */
   public String handleApplyMultiplexOmf(PageInfo pageInfo)
   {
       if(pageInfo != null)
       {
           DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
           HttpServletRequest req = pageInfo.getServletRequest();
           // The Applied text for multiplexing comes from the convert bundle, not the clone
           // bundle.
           ResourceBundle resB = NLSUtil.getBundle(ConvertMsg.class.getName(), req);

           Hashtable errors = new Hashtable();
           Hashtable warnings = new Hashtable();
           Hashtable messages = new Hashtable();
           Hashtable messageTypes = new Hashtable();

           onSubmitForm(pageInfo);
           if(cloneBean != null)
           {
               cloneBean.validate(errors, warnings, messages, messageTypes);
           }
           if(messageTypes != null && !messageTypes.isEmpty())
           {
               req.setAttribute("messageTypes", messageTypes);
           }
           if(errors != null && !errors.isEmpty())
           {
               req.setAttribute("errors", errors);
               req.setAttribute("messages", errors);
               return getMultiplexOmfPageName(req);
           }

           if(messages != null && !messages.isEmpty())
           {
               req.setAttribute("errors", messages);
               req.setAttribute("messages", messages);
               cloneBean.setMesgType("info");
               return getMultiplexOmfPageName(req);
           }

           if(warnings != null && !warnings.isEmpty())
           {
               req.setAttribute("warnings", warnings);
               // After a warning, "No" returns to the customize page rather than to the multiplex
               // page.
               cloneBean.setPageOnWarning(getAdvDestPageName(req), null, null);
               return getWarningPageName(req);
           }
           Hashtable info = new Hashtable();
           info.put("Applied", resB.getString("MULTIPLEX_APPLIED"));
           req.setAttribute("info", info);
           return getDoneOmfMultiplexPageName(pageInfo);
       }
       return null;
   } //end handleApplyMultiplexOmf


   /**
    * This event handler is when user reply 'Cancel' to multiplex locations
    * page.
    * @param PageInfo pageInfo
    * @return String
    */
   public String handleCancelMultiplexOmf(PageInfo pageInfo)
   {
       if(pageInfo != null)
       {
           DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
           HttpServletRequest req = pageInfo.getServletRequest();
           ResourceBundle resB = NLSUtil.getBundle(ConvertMsg.class.getName(), req);

           if(cloneBean != null)
               cloneBean.setMultiplexLocationsOnCancelOmf();
           Hashtable info = new Hashtable();
           info.put("Cancelled", resB.getString("MULTIPLEX_CANCELLED"));
           if(req != null)
               req.setAttribute("info", info);
           return getDoneOmfMultiplexPageName(pageInfo);
       }
       return null;

   } // end handleCancelMultiplexOmf

   public String handleViewRedologsControlfilesOmf(PageInfo pageInfo)
   {
       if(pageInfo != null)
       {
           onSubmitForm(pageInfo);
           return getRedologOmfPageName(pageInfo.getServletRequest());
       }
       return null;
   }

   public String handleFinishViewRedologsControlfilesOmf(PageInfo pageInfo)
   {
       return getMultiplexOmfPageName(pageInfo.getServletRequest());
   }

   public String handleViewSourceDatabaseFiles(PageInfo pageInfo)
   {
       if(pageInfo != null)
       {
           onSubmitForm(pageInfo);
           return getViewSourceDatabaseFilesPageName(pageInfo.getServletRequest());
       }
       return null;
   }

  public String handleFinishViewSourceDatabaseFiles(PageInfo pageInfo)
  {
      return getReviewPageName(pageInfo.getServletRequest());
  }

    /**
     * populate all the combobox values with first selected value for first table
     *
     * @param String listTable (input)
     * @return void
     */
    public void _populateAllDir(String listTable, DBCloneBean cloneBean)
    {

        String newDir = "";
        // A null or blank override directory leaves the table untouched. An unknown table name
        // does nothing.
        if(listTable.equals("datafileListTable"))
        {
            newDir = cloneBean.getOverrideDfDir();
            if(newDir != null && !(newDir.trim().length() == 0))
                cloneBean.populateAllDfDir();
        }else if(listTable.equals("controlfileListTable"))
        {
            newDir = cloneBean.getOverrideCfDir();
            if(newDir != null && !(newDir.trim().length() == 0))
                cloneBean.populateAllCfDir();
        }else if(listTable.equals("logfileListTable"))
        {
            newDir = cloneBean.getOverrideLfDir();
            if(newDir != null && !(newDir.trim().length() == 0))
                cloneBean.populateAllLfDir();
        }else if(listTable.equals("tempfileListTable"))
        {
            newDir = cloneBean.getOverrideTfDir();
            if(newDir != null && !(newDir.trim().length() == 0))
                cloneBean.populateAllTfDir();
        }else if(listTable.equals("directoryObjListTable"))
        {
            newDir = cloneBean.getOverrideDoDir();
            if(newDir != null && !(newDir.trim().length() == 0))
                cloneBean.populateAllDoDir();
        }else if(listTable.equals("externalFileListTable"))
        {
            newDir = cloneBean.getOverrideEfDir();
            if(newDir != null && !(newDir.trim().length() == 0))
                cloneBean.populateAllEfDir();
        }
    } // end _populateAllDir


    /**
     * handles the change event for userRecoveryArea check box
     *
     * @param PageInfo pageInfo
     * @return String nextPage
     */
    public String _handleChangeRecArea(PageInfo pageInfo)
    {
        onSubmitForm(pageInfo);
        HttpServletRequest req = pageInfo.getServletRequest();
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        // Only an OMF clone in clone context stays on the customize page; every other case goes
        // back to destination options.
        if(cloneBean != null && cloneBean.getCloneContext() && cloneBean.getUseOMFFlag())
           return getAdvDestPageName(req);

        return getDestPageName(pageInfo);
    } // end _handleChangeRecArea


    /**
     * Sets the bean properties from the submitted form.
     * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
     * @return hashtable errors
     */
    protected Hashtable onSubmitForm(PageInfo pageInfo)
    {

        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        if (cloneBean == null)
        {
            return null;
        }
        HttpServletRequest req = pageInfo.getServletRequest();
        Hashtable errors = new Hashtable();

        // Pages are detected by substring, so longer page names that contain these names match as
        // well.
        String pageName = req.getParameter("pageName");
        // These flag properties are passed as omitted flags only on the pages that show them;
        // compressBackupFiles only for 10g or higher.
        Vector omittedFlags = new Vector();
        // source page: compressBackupFiles, for 10g or higher only
        if( pageName != null && pageName.indexOf("database/dbclone/dbClone_SourceOptions") >= 0 && cloneBean.getIs10gOrHigher())
           omittedFlags.add("compressBackupFiles");
        // destination page: registerDatabase and configureDatabase
        if( pageName != null && pageName.indexOf("database/dbclone/dbClone_DestOptions") >= 0)
        {
           omittedFlags.add("registerDatabase");
           omittedFlags.add("configureDatabase");
        }
        if( pageName != null && pageName.indexOf("database/convert/convert_StartingPage") >= 0)
            omittedFlags.add("saveAsmPrefCreds");
        
        BeanUtils.setPropertiesFromRequest(cloneBean, req, errors, omittedFlags);
        // The schedule bean is filled from the request only on the schedule page.
        if( pageName != null && pageName.indexOf("database/dbclone/dbClone_Schedule") >= 0)
        {
            ScheduleBean scheduleBean = cloneBean.getScheduleBean();
            if(scheduleBean != null)
                BeanUtils.setPropertiesFromRequest(scheduleBean, req, errors);
        }
        // Returns null, never an empty table, when there are no errors.
        if(errors != null && !errors.isEmpty())
            return errors;
        else
            return null;

    }// end onSubmitForm


    /**
     * Handles the goto event from the pages.
     * Goto is common across all pages, we need the name of the main page
     * to go back to.
     *
     * @param PageInfo pageInfo
     * @return String pageToForward
     */
    protected String handleGoto(PageInfo pageInfo)
            throws ServletException, IOException
    {
        //get an handle to the request
        HttpServletRequest req = pageInfo.getServletRequest();
        //get the frame set name
        String pageToForward = req.getParameter("pageName");
        //get the value of row selected
        String rowIndex = req.getParameter("selectDestTable:selected");
        String nextPage = req.getParameter("value");
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        // indexOf also matches longer page names that start with dbClone_DestOptions. Any of them
        // is sent to the different-host page when source and destination hosts differ.
        if(pageToForward != null && pageToForward.indexOf("database/dbclone/dbClone_DestOptions") >= 0)
        {
            if(!cloneBean.getIsSameHost())
                pageToForward = "database/dbclone/dbClone_DestOptionsDiffHost";
        }
        ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);
        Hashtable errors = new Hashtable();
        Hashtable warnings = new Hashtable();
        Hashtable messages = new Hashtable();
        Hashtable messageTypes = new Hashtable();

        onSubmitForm(pageInfo);

        req.setAttribute("selectDatabaseDestination", getSelectDatabaseDestination());
        req.setAttribute("selectHostDestination", getSelectHostDestination());

        String source = req.getParameter("source");

        // Log information for debugging purposes
        if (m_logger.isEnabledFor(Priority.DEBUG))
        {
            m_logger.debug("DBCloneController.handleGoto(): PAGE_NAME: "
                          + pageToForward);
            m_logger.debug("DBCloneController.handleGoto(): DEST_SELECTED_NAME: "
                          + rowIndex);
            m_logger.debug("DBCloneController.handleGoto(): VALUE_NAME: "
                          + nextPage);
            m_logger.debug("DBCloneController.handleGoto(): SOURCE_NAME: "
                          + source);
        }

        // inline edit events does NOT need to validate other data in other tables during goto case
        if (source != null && (DBCloneUtil.trimReqParam(source).equals("selectHostTable")
        || DBCloneUtil.trimReqParam(source).equals("selectDatabaseTable")
        || DBCloneUtil.trimReqParam(source).equals("selectDestTable")
        || DBCloneUtil.trimReqParam(source).equals("datafileListTable")
        || DBCloneUtil.trimReqParam(source).equals("controlfileListTable")
        || DBCloneUtil.trimReqParam(source).equals("logfileListTable")
        || DBCloneUtil.trimReqParam(source).equals("tempfileListTable")
        || DBCloneUtil.trimReqParam(source).equals("directoryObjListTable")
        || DBCloneUtil.trimReqParam(source).equals("externalFileListTable")
        || DBCloneUtil.trimReqParam(source).equals("reviewDatafileListTable")
        || DBCloneUtil.trimReqParam(source).equals("reviewControlfileListTable")
        || DBCloneUtil.trimReqParam(source).equals("reviewLogfileListTable")
        || DBCloneUtil.trimReqParam(source).equals("reviewTempfileListTable")
        || DBCloneUtil.trimReqParam(source).equals("reviewDirectoryObjListTable")
        || DBCloneUtil.trimReqParam(source).equals("reviewExternalFileListTable")
        || DBCloneUtil.trimReqParam(source).equals("reviewSourceDatafileListTable")
        || DBCloneUtil.trimReqParam(source).equals("reviewSourceTempfileListTable")
        || DBCloneUtil.trimReqParam(source).equals("viewControlfileListTableForMultiplex")
        || DBCloneUtil.trimReqParam(source).equals("viewLogfileListTableForMultiplex")))
        {
            // Events raised by one of these tables (paging or row selection) redisplay the same
            // page without validation. Only the selected destination row and the table's first
            // visible row are updated.
            handleSelectDestNav(cloneBean, rowIndex, source);
            onGoto(pageInfo);
            return pageToForward;
        }
        // the nav values shift by one when the archiving mode page is shown
        String prevNavValue, nextNavValue, maxNavValue;
        // These nav values must match the page numbering in getDefaultPage. With a NOARCHIVELOG
        // source and no existing backup, the archiving mode page takes slot 2, so select
        // destination is 3, destination options is 4 and schedule is 5. Otherwise they are 2, 3
        // and 4. This test uses useExistingBackup(), while getDefaultPage uses
        // getIsNewBackupSet(), and the two must agree for the numbers to line up.
        if(cloneBean.getSrcDbMode().equals("NOARCHIVELOG") && !cloneBean.useExistingBackup())
        {
            prevNavValue = "3";
            nextNavValue = "4";
            maxNavValue = "5";
        }else
        {
            prevNavValue = "2";
            nextNavValue = "3";
            maxNavValue = "4";
        }
        boolean validationNeeded = false;
        String visitingIndex = cloneBean.getVisitingIndex();
        // Validation runs only before any page has been recorded, or when moving past the furthest
        // nav value reached so far. Going back to a page already visited skips it. The values are
        // compared as strings, which follows numeric order only for single digits; the wizard uses
        // 1 to 7.
        if(visitingIndex == null ||visitingIndex.length() == 0 ||(nextPage.compareTo(visitingIndex) > 0))
            validationNeeded = true;

        boolean locationChanged = false;
        // at select destination page, if a different oracle home is chosen, then reset default backup location, table etc.
        if(nextPage != null && DBCloneUtil.trimReqParam(nextPage).equals(nextNavValue))
        {
            // This block runs when heading to the destination options page, which needs a row
            // chosen in the select destination table.
            boolean locationChanging = false;
            // When the request carries no selected row, first take the row saved when the warning
            // page was shown. Then clear all saved warning state, so the saved row is used at most
            // once.
            if (cloneBean != null && rowIndex == null)
            {
                rowIndex = cloneBean.getCurrentRowIndexOnWarning();
                cloneBean.setPageOnWarning(null, null, null);
                if (m_logger.isEnabledFor(Priority.DEBUG)) {
                    m_logger.debug("DBCloneController.onGoto(): rowIndex on warning: " + rowIndex);
                }
                // If there was no warning row either, and the destination options page was reached
                // before (visiting index >= nextNavValue), reuse the row stored by the last
                // successful selection.
                String currentVisitingIndex = cloneBean.getVisitingIndex();
                // if not from warning, but from priorPage, than its reachable
                if (rowIndex == null && currentVisitingIndex.compareTo(nextNavValue) >= 0) {
                    // store the rowIndex and show the page
                    rowIndex = cloneBean.getRowIndex();
                    if (m_logger.isEnabledFor(Priority.DEBUG)) {
                        m_logger.debug("DBCloneController.onGoto(): last stored rowIndex: " + rowIndex);
                    }
                }
            }
            // With still no row, redisplay the current page with DEST_OH_ERR_MSG. The stored row
            // index is set to null before returning.
            if(rowIndex == null)
            {
                // no destination row selected, stay on the page
                cloneBean.setRowIndex(rowIndex);
                errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
                errors.put("mainText", resB.getString("DEST_OH_ERR_MSG"));
                req.setAttribute("errors", errors);
                if (m_logger.isEnabledFor(Priority.DEBUG))
                {
                    m_logger.debug("DBCloneController.onGoto(): NULL rowindex!!!");
                }
                return pageToForward;
            }
            // strip off extra spaces and curly braces
            rowIndex = DBCloneUtil.trimReqParam(rowIndex);
            // The row is stored already trimmed, so the reuse at the top of this block and after a
            // warning needs no further trimming.
            cloneBean.setRowIndex(rowIndex);

            // _getSelectedIndex gives -1 for null, "null" or an empty string. A non-numeric row
            // turns into a ServletException for the whole request.
            int rowIndexNum = -1;
            try
            {
                rowIndexNum = _getSelectedIndex(rowIndex);
            }
            catch (NumberFormatException e)
            {
                throw new ServletException(e.getMessage());
            }
            // setSelectedIndexOnly always records the row. Only when isReselectHostOracleHome
            // reports a reselection is the full setSelectedIndex applied and locationChanged set.
            // locationChanged later resets the file transfer, admin location, register name and
            // file tables.
            cloneBean.setSelectedIndexOnly(rowIndexNum);
            if(cloneBean.isReselectHostOracleHome(rowIndexNum))
            {
                cloneBean.setSelectedIndex(rowIndexNum);
                locationChanged = true;
                locationChanging = true;
            }
            // User has choosen a new destination location. Try to set default destination backup file location
            boolean stillNeedToSet = true;
            // Destination defaults are loaded the first time and again after a location change. In
            // both cases the database name check below is skipped, because the defaults were just
            // rebuilt.
            if (cloneBean != null && (!cloneBean.isDefaultDestPropSet() || locationChanging))
            {
                cloneBean.setDefaultBeanProperties(errors, "destination");
                stillNeedToSet = false;
            }
            // if destination GLOBAL_DBNAME is changed, need to rebuild default table
            if(stillNeedToSet && validationNeeded)
            {
                // The tables are rebuilt only when an earlier name was remembered and it differs
                // from the current global database name. A null remembered name leaves the tables
                // alone.
                String oldDestDbName = cloneBean.getOldDestDbName();
                if(oldDestDbName != null && !oldDestDbName.equals(cloneBean.getDestGlobalDbName()))
                {
                    cloneBean.setUpTableInitialSettings(errors);
                    cloneBean.resetOldDestDbName();
                }
            }
            // rebuild table when an existing backup is used
            if(!cloneBean.getIsNewBackupSet())
            {
                // With an existing backup, the file tables are rebuilt on every move to the
                // destination options page, whatever was customized before.
                cloneBean.setUpTableInitialSettings(errors);
            }
        } // end rowIndex handling

        // discard customized file names when the common directory has changed
        if (nextPage != null && DBCloneUtil.trimReqParam(nextPage).equals(maxNavValue)) {
            // This runs when moving to the schedule page (maxNavValue). Customized file names are
            // dropped only if the common directory differs from the one remembered at the last
            // reset. A null remembered directory keeps them.
            String oldAllDir = cloneBean.getOldAllDir();
            if(oldAllDir != null && !oldAllDir.equals(cloneBean.getAllDir()))
            {
                cloneBean.setUpTableInitialSettings(errors);
                cloneBean.resetOldAllDir();
            }
            // For ASM conversion, the default datafile locations are filled in on every move to
            // the schedule page.
            if(cloneBean.getConvertASMFlag())
                cloneBean.setDefaultDatafileLocationsForCustomization();
        }

        if (cloneBean != null)
        {
            // if validation is needed due to visiting a new nav Value, then do validation, and display errors
            if(validationNeeded)
            {
                // Errors and messages both keep the user on the current page. Messages are also
                // put under "errors", with the type set to "info", so the page shows them in its
                // message area.
                cloneBean.validate(errors, warnings, messages, messageTypes);
                if(messageTypes != null && !messageTypes.isEmpty())
                {
                    req.setAttribute("messageTypes", messageTypes);
                }
                if(errors != null && !errors.isEmpty())
                {
                    req.setAttribute("errors", errors);
                    req.setAttribute("messages", errors);
                    return pageToForward;
                }
                if(messages != null && !messages.isEmpty())
                {
                    req.setAttribute("errors", messages);
                    req.setAttribute("messages", messages);
                    cloneBean.setMesgType("info");
                    return pageToForward;
                }
            }
            // Entering select destination page prefill destination username/password fields
            if (nextPage != null && DBCloneUtil.trimReqParam(nextPage).equals(prevNavValue)) {
               cloneBean.prefillDestHostUsernamePassword();
            }
            // new location chosen, reset fileTransfer to default
            if(nextPage != null && DBCloneUtil.trimReqParam(nextPage).equals(nextNavValue) && locationChanged)
            {
                cloneBean.setDefaultFileTransfer();
            }
            // reset net config file location when destSid or oracleHome is changed
            // set default admin location for rman log file when oracleHome is changed
            if(nextPage != null && DBCloneUtil.trimReqParam(nextPage).equals(nextNavValue))
            {
                boolean isSidChanged = false;
                String oldDestSid = cloneBean.getOldDestSid();
                if(oldDestSid != null && !oldDestSid.equals(cloneBean.getDestSid()))
                {
                    isSidChanged = true;
                    cloneBean.resetOldDestSid();
                }
                // The net config file location is reset on every move to destination options. The
                // admin location and register name are reset only when the host/home or the SID
                // changed.
                cloneBean.setDefaultNetConfigFileLocation();
                if(locationChanged || isSidChanged)
                {
                    cloneBean.setDefaultAdminLocation();
                    cloneBean.setDefaultRegisterDBName();
                }
            }
            // reset the database file settings when storage type or location has changed
            if(nextPage != null && validationNeeded && DBCloneUtil.trimReqParam(nextPage).equals(nextNavValue))
            {
                // File system storage rebuilds the tables when the storage type or location
                // changed. Raw devices instead clear the file names and mark them unspecified, so
                // they have to be entered again.
                if(cloneBean.getFileSystemFlag() && (cloneBean.IsStorageTypeChanged() || locationChanged))
                {
                    cloneBean.setUpTableInitialSettings(errors);
                }else
                {
                    // ASM hands off to initASM and returns its page directly. This skips the
                    // warning handling and the visiting index update below; initASM records the
                    // visiting index itself when ASM targets exist.
                    if(cloneBean.getConvertASMFlag() && (!cloneBean.getIsAsmConnected() || locationChanged))
                        return initASM(pageInfo, cloneBean, errors, warnings, messages, messageTypes, pageToForward, nextPage, rowIndex);
                    if(cloneBean.getUseRawDeviceFlag() && (cloneBean.IsStorageTypeChanged() || locationChanged))
                    {
                        cloneBean.clearDatabaseFileNames();
                        cloneBean.setIsDatabaseFilesSpecified(false);
                    }
                }
            }
            // The page, nav value and row are saved for the warning page. "No" returns to
            // pageToForward. "Yes" ends in getDefaultPage, which moves to the saved nav value and
            // keeps the row for the next goto. The visiting index is not advanced until the move
            // happens.
            if(warnings != null && !warnings.isEmpty())
            {
                req.setAttribute("warnings", warnings);
                // store where to go when user reply 'YES' to warning,
                // store rowIndex so when user reply 'NO', just set the
                // rowIndex but do not performs the actual move
                cloneBean.setPageOnWarning(pageToForward, DBCloneUtil.trimReqParam(nextPage), rowIndex);
                return getWarningPageName(req);
            }
            // The requested value is recorded even when moving backwards, so stepping forward
            // again validates again.
            cloneBean.setVisitingIndex(nextPage);
        } // end if
        // Returning null makes handleEvent fall back to getNewPage, which maps the "value" nav
        // number to a page.
        return null;

    } // end handleGoto

    /**
     * Handle select destination UI's navigation event.
     * @param cloneBean         The bean
     * @param selectedRow       The row container in the request
     * @param source            The source that invokes this event
     * @throws ServletException
     */
    public static void handleSelectDestNav(DBCloneBean cloneBean, String selectedRow, String source) throws ServletException {
        if (DBCloneUtil.trimReqParam(source).equals("selectDestTable"))
        {
            if (cloneBean != null && selectedRow != null)
            {
                // strip off extra spaces and curly braces
                selectedRow = DBCloneUtil.trimReqParam(selectedRow);
                int rowIndexNum = -1;
                try
                {
                    rowIndexNum = _getSelectedIndex(selectedRow);
                }
                catch (NumberFormatException e)
                {
                    throw new ServletException(e.getMessage());
                }
                // The selection is updated only when the row differs. setSelectedIndexOnly leaves
                // out the destination reset that handleGoto triggers through setSelectedIndex.
                if (rowIndexNum != cloneBean.getSelectedIndex())
                { 
                    cloneBean.setSelectedIndexOnly(rowIndexNum);
                }
            }
        }
    } // end handleSelectDestNav

    /**
     * Sets up the attributes needed for ASM and returns the asm login page,
     * or reports an error if no ASM target exists.
     *
     * @param cloneBean DBCloneBean
     * @param errors Hashtable
     * @param warnings Hashtable
     * @param messages Hashtable
     * @param messageTypes Hashtable
     * @return String
     */
    protected String initASM(PageInfo pageInfo, DBCloneBean cloneBean, Hashtable errors, Hashtable warnings, Hashtable messages, Hashtable messageTypes, String pageToForward, String nextPage, String rowIndex)
    {
        HttpServletRequest req = pageInfo.getServletRequest();
        ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);

        // initialize attributes needed to search ASM targets
        if(cloneBean.getIsNewBackupSet())
        {
            // The parent convert controller's attributes are initialized first: from the current
            // source for a new backup, or from the template for an existing one.
            super.initializeBean(pageInfo, cloneBean);
        }else
        {
            super.initializeBeanFromTemplate(pageInfo, cloneBean, cloneBean.initializeTargetAttributes());
        }
        cloneBean.setIsDefaultDiskGroupsSet(false);
        // The destination host credentials are reused as the ASM host credentials.
        cloneBean.setHostUserName(cloneBean.getDestHostUserName());
        cloneBean.setHostPassword(cloneBean.getDestHostPassword());

        if(cloneBean.getIsASMTargetExist())
        {
            // remember where to continue after the asm login
            cloneBean.setPageOnWarning(pageToForward, DBCloneUtil.trimReqParam(nextPage), rowIndex);
            // The resume page, nav value and row were saved above, so the wizard can continue
            // after the ASM login.
            cloneBean.setVisitingIndex(nextPage);
            // setup hidden fields for controller to quickly access
            setupASMLoginPage(pageInfo, cloneBean);

            // if password is already set, then go to next page directly
            if(cloneBean.getSysPassword() != null && cloneBean.getSysPassword().length() != 0)
            {
                // With a SYS password already held, the ASM login is tried directly. The page name
                // is set to the convert starting page only while validateConvert runs, then
                // restored.
                String nextPage1 = _handleAsmLogin(pageInfo);
                //Validate convert bean to use its own validation functions
                String pageName = cloneBean.getPageName();
                cloneBean.setPageName("database/convert/convert_StartingPage");
                cloneBean.validateConvert(errors, warnings, messages, messageTypes);
                cloneBean.setPageName(pageName);
                // The next page is taken only when validation found no errors. Otherwise the ASM
                // login page is shown.
                if(errors.size() == 0)
                    return nextPage1;
            }
            return getAsmLoginPageName(req);

        }else
        {
            Hashtable urls = new Hashtable();
            errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
            errors.put("mainText", getNoASMTargetMsg(req));
            // The same localized label keys both an empty errors entry and its URL in msgUrls,
            // which pairs that message line with the add-target link.
            errors.put(resB.getString("ADD_ASM_INSTANCE_TARGET"), "");
            urls.put(resB.getString("ADD_ASM_INSTANCE_TARGET"), getASMAddLink(req));
            req.setAttribute("errors", errors);
            req.setAttribute("msgUrls", urls);
            return pageToForward;
        }
    } // end initASM


    /**
     * Get the URL for adding asm target link.
     *
     * @param req HttpServletRequest
     * @return String
     */
    protected String getASMAddLink(HttpServletRequest req) {
        StringBuffer sb = new StringBuffer();
        // A relative link back to this controller with the addAsmTaget event, carrying the
        // request's target and type.
        sb.append("dBClone?event=addAsmTaget").append(getTargetInfoForLink(req));
        return sb.toString();
    }
    /**
     * Get the message for displaying there is no asm target
     *
     * @param req HttpServletRequest
     * @return String
     */
    protected String getNoASMTargetMsg(HttpServletRequest req) {
        ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);

        String msg = resB.getString("ASM_TARGET_NOT_EXIST_ERR");
        return msg;
    }


    /**
     * Handles the goto event
     *
     * @param PageInfo pageInfo
     */
    protected void onGoto(PageInfo pageInfo) throws ServletException, IOException
    {

        HttpServletRequest req = pageInfo.getServletRequest();

        try
        {
            String sourceName = req.getParameter("source");
            if (sourceName == null || sourceName.equals(""))
            {
                return;
            }

            Object sourceObj = getSourceObject(pageInfo, sourceName);
            if (sourceObj != null)
            {
                if(sourceObj instanceof TableUIDataSource)
                {
                    TableUIDataSource twoDDataSource = (TableUIDataSource)sourceObj;
                    // get the value in the drop down menu
                    String valueStr = req.getParameter("value");
                    if (valueStr == null || valueStr.equals(""))
                    {
                        return;
                    }
                    // "value" is a 1-based row number: value 11 makes row index 10 the first
                    // visible row.
                    int value = Integer.parseInt(valueStr);
                    twoDDataSource.setIndexOfFirstVisibleRow(value - 1);
                } // end if
             }
        } // end try
        catch (Exception e)
        {
             if (m_logger.isEnabledFor(Priority.ERROR) )
             {
                   m_logger.error("DBCloneController.onGoto(): Exception: "+e);
             }
                 // Any failure, including a non-numeric value, becomes a ServletException after
                 // logging.
                 throw new ServletException(e.toString());
        }

    } // end onGoto


    /**
     * Builds the target and type parameters for a link.
     * @param req
     * @return String
     */
    protected static String getTargetInfoForLink(HttpServletRequest req)
    {
        String target = req.getParameter("target");
        //Type sent as a param
        String rtype = req.getParameter("type");

        StringBuffer sb = new StringBuffer();
        sb.append("&target=").append(target).append("&type=").append(rtype);
        return sb.toString();
    }

    /**
     * Handle the events from the controller. For DBClone, the default page is necessary to handle redirected URL.
     *
     * @param PageInfo pageInfo
     * @return PageForward
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {

        if (m_logger.isDebugEnabled())
            m_logger.debug("## ENTERING HANDLEVENT...");

        HttpServletRequest request = pageInfo.getServletRequest();

        // This always runs for its side effects: the bean type, cached bean, request attributes
        // and possibly the page file name. The returned forward is followed only in enterprise
        // mode.
        PageForward forward = redirectIfNotLoggedIn(pageInfo);
        if (forward != null &&
            EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()))
        {
            return forward;
        }

        String event = request.getParameter("event");
        if(event == null)
            event = "";
        String otype = request.getParameter("otype");

        // Check to see if there is a cache manager timeout.
        if (handleCacheMgrTimeout(pageInfo, otype))
        {

            // After a cache manager timeout, a forward without a path is replaced by the session
            // timeout page.
            forward = getPageForward(pageInfo);
            if (forward != null)
            {
                if (forward.getPath() == null)
                {
                    forward = new PageForward(
                            request.getContextPath()
                            + "/console/database/sessionTimeout", true);

                }
                return forward;
            }
        }

        if ((event != null) && event.equals("continueEvent"))
        {
            // redirectIfNotLoggedIn sets this file name when target validation fails. Rewriting
            // the event then redisplays the starting page with its errors instead of running
            // _handleContinue.
            String fileName = pageInfo.getFileName();
            if( (fileName != null) && (fileName.equals("database/dbclone/dbClone_StartingPage")))
            {
                if (m_logger.isDebugEnabled())
                    m_logger.debug("DBCloneController.handleEvent(): redirectPageName: " + fileName);

                event = "startWizECM";
            }
        }
        if (m_logger.isDebugEnabled()) {
            m_logger.debug("## " + getClass().getName() + ": event=\"" + event + "\"");
        }
        String newPage = null;

        if (event.equals("cancel"))
        {
            newPage = onCancel(pageInfo);
        }
        else if (event.equals("goto"))
        {
            newPage = handleGoto(pageInfo);
        }        
        else if (event.equals("sort"))
        {
            newPage = handleSort(pageInfo);
        }
        else if (event.equals("finish"))
        {
            newPage = handleFinish(pageInfo);
        }
        else if (event.equals("start"))
        {
            newPage = handleStart(pageInfo);
        }
        else if (event.equals("apply"))
        {
            newPage = onApply(pageInfo);
        }
        else
        {
            newPage = onEvent(event, pageInfo);
        }

        if (m_logger.isDebugEnabled())
            m_logger.debug("## 1. newPage = " + newPage);

        // A handler may have set a forward, so it is checked after dispatch. A forward without a
        // path goes to the session timeout page.
        forward = getPageForward(pageInfo);
        if (forward != null)
        {
            if (forward.getPath() == null)
            {
                forward = new PageForward(
                        request.getContextPath()
                        + "/console/database/sessionTimeout", true);
            }
            return forward;
        }

        if (newPage == null)
        {
            newPage = getNewPage(pageInfo);
        }

        // A page that fails the file name state check sends the user to the session timeout page.
        if (!validateFileNameState(newPage, pageInfo))
        {
            return new PageForward(request.getContextPath()
                                   + "/console/database/sessionTimeout",
                                   true);
        }

        if (m_logger.isDebugEnabled())
            m_logger.debug("## 2. newPage = " + newPage);

        // Request attributes are set before the next page's file name is stored in PageInfo.
        setRequestAttributes(pageInfo);
        // Set the next page's filename in PageInfo.
        pageInfo.setFileName(newPage);

        return null;

    } // end handleEvent


    /**
     * Redirect for target login.
     *
     * Check if we're logged in. If not, set the post-login redirect and send
     * the user to the login screen. When the user finishes logging in, they
     * will be redirected back to this controller.
     *
     * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
     * @return Pageforward forward
     */
    protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo)
            throws ServletException, IOException
    {

        HttpServletRequest req = pageInfo.getServletRequest();

        // A request without an event, or with resetECM, is never redirected to login.
        String event = req.getParameter("event");
        if(event == null)
        {
            if (m_logger.isEnabledFor(Priority.DEBUG))
                m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): Null event!");
            return null;
        }
        // 'resetECM' event needs no login check
        if(event.equals("resetECM"))
        {
            if (m_logger.isEnabledFor(Priority.DEBUG))
                m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): RESET_EVENT_ECM");
            return null;
        }

        // A null EM connection means the user is not logged in to the target yet.
        EMConnection emConn = getEMConnection(pageInfo);

        ResourceBundle resB = NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req);
        String origUri = req.getRequestURI();
        String queryString = req.getQueryString();

        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);
        if(cloneBean == null)
            return null;

        Hashtable errors = new Hashtable();

        HashMap queryMap = null;
  
        req.getSession(true);

        //Type sent as a param
        String rtype = req.getParameter("type");
        // The type defaults to oracle_database when the request has none.
        if(rtype == null)
            rtype = "oracle_database";
        cloneBean.setType(rtype);

        if(emConn == null)
        {
            // In ECM context, any event other than continueEvent just shows the starting page
            // without logging in. A reset event always goes through the login redirect.
            if(cloneBean.getIsECMContext() && !event.equals("reset"))
            {
                // ECM context, need to login for the first time
                if(!event.equals("continueEvent"))
                {
                    // go to starting page
                    return null;
                }else
                {
                    //just try to go to login page
                    String bsUsage = req.getParameter("bsUsage");
                    if (m_logger.isEnabledFor(Priority.DEBUG))
                    {
                        m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): ECM context!");
                        m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): bsUsage: " + bsUsage);
                    }

                    // An existing backup needs only a valid host target, so no database login is
                    // done. Target and type are switched to the host for the following pages.
                    if("EXISTING_BS".equals(bsUsage))
                    {
                        DBCloneBeanValidator.verifyTargetExists(req.getParameter("hostName"), "host", errors, cloneBean);
                        cloneBean.setBsUsage("EXISTING_BS");
                        cloneBean.setHostName(req.getParameter("hostName"));
                        cloneBean.setDatabaseName(req.getParameter("databaseName"));
                        if(errors != null && !errors.isEmpty())
                        {
                            errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
                            errors.put("mainText", resB.getString("INVALID_TGT"));
                            req.setAttribute("errors", errors);
                            pageInfo.setFileName("database/dbclone/dbClone_StartingPage");
                            return null;
                        }
                        // if bs already exists, don't need username/password
                        req.setAttribute("target", req.getParameter("hostName"));
                        // The host becomes the target for the rest of the request.
                        req.setAttribute("type", "host");
                        setCachedObject(pageInfo, "dbCloneBean", cloneBean);
                        return null;
                    }else
                    {
                        String target = req.getParameter("databaseName");
                        // A new backup is validated against the database name, which also becomes
                        // the login target.
                        DBCloneBeanValidator.verifyTargetExists(target, rtype, errors, cloneBean);
                        cloneBean.setBsUsage("NEW_BS");
                        cloneBean.setHostName(req.getParameter("hostName"));
                        cloneBean.setDatabaseName(req.getParameter("databaseName"));
                        // make sure the target for backup is valid - by checking if databaseName is valid
                        if(errors != null && !errors.isEmpty())
                        {
                            errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
                            errors.put("mainText", resB.getString("INVALID_TGT"));
                            req.setAttribute("errors", errors);
                            pageInfo.setFileName("database/dbclone/dbClone_StartingPage");
                            return null;
                        }
                        req.setAttribute("target", target);
                        req.setAttribute("type", rtype);
                        setCachedObject(pageInfo, "dbCloneBean", cloneBean);
                        // reset login state just in case invalid username/password are submitted
                        LoginController.resetLoginState(req, target, rtype);
                        origUri = req.getRequestURI();
                        // After login, the user returns to this controller with continueEvent and
                        // value 1, so the wizard resumes at source options for the named database.
                        queryMap = new HashMap();
                        queryMap.put("target", target);
                        queryMap.put("type", rtype);
                        queryMap.put("event", "continueEvent");
                        queryMap.put("value", "1");
                    }
                }
            }
            if (m_logger.isEnabledFor(Priority.DEBUG))
            {
                m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): Need to log in!");
            }

            // A redirect built above wins over the original query string. With neither, the plain
            // request URI is used.
            if(queryMap != null)
                origUri = URLUtil.getURL(origUri, queryMap);
            else if(queryString != null)
                origUri = origUri + "?" + queryString;
                

            setPostLoginRedirect(pageInfo, origUri);
            
            if (m_logger.isEnabledFor(Priority.DEBUG))
            {
                if(origUri == null)
                {
                    m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): refererUrl: NULL!");
                }else
                    m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): refererUrl: " + origUri);
            }

            // In embedded DB console mode the login is done directly in both contexts. Outside
            // ECM, the cancel URL is set as well.
            if(cloneBean.getIsECMContext())
            {
               // embedded dbconsole: use existing logic to do login
            
              if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
              {
               LoginController.getLoginBean(pageInfo);
               LoginController.doLogin(pageInfo);
              }
              
            }else
            {
                setCancelURLForDBContext(pageInfo);
            }

            // The login page receives the target and type parameters of this request.
            origUri = ParamUtil.appendParams(req.getContextPath()
                                             + "/console/database/login", "target,type", req);

            return new PageForward(origUri, true);
        } // end if(emConn == null)
        // if already logged in and user is at starting page, forward to next page
        else if(cloneBean.getIsECMContext() && event.equals("continueEvent"))
        {
            String bsUsage = req.getParameter("bsUsage");
            if (m_logger.isEnabledFor(Priority.DEBUG))
            {
                if(bsUsage == null)
                    m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): bsUsage: NULL");
                else
                    m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): bsUsage: " + bsUsage);
            }

            // null bsUsage means input from user
            if( bsUsage != null && !bsUsage.equals("EXISTING_BS"))
            {
                // When already logged in, a new backup for a named database still goes through
                // login for that database, then resumes at source options.
                if (m_logger.isEnabledFor(Priority.DEBUG))
                {
                    m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): Need to log in!");
                }
                
                String target = req.getParameter("databaseName");
                DBCloneBeanValidator.verifyTargetExists(target, rtype, errors, cloneBean);
                cloneBean.setBsUsage("NEW_BS");
                cloneBean.setHostName(req.getParameter("hostName"));
                cloneBean.setDatabaseName(req.getParameter("databaseName"));
                // make sure the target for backup is valid - by checking if databaseName is valid
                if(errors != null && !errors.isEmpty())
                {
                    errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
                    errors.put("mainText", resB.getString("INVALID_TGT"));
                    req.setAttribute("errors", errors);
                    pageInfo.setFileName("database/dbclone/dbClone_StartingPage");
                    return null;
                }
                req.setAttribute("target", target);
                req.setAttribute("type", rtype);
                setCachedObject(pageInfo, "dbCloneBean", cloneBean);
                // reset login state just in case invalid username/password are submitted
                LoginController.resetLoginState(req, target, rtype);
                origUri = req.getRequestURI();
                
                queryMap = new HashMap();
                queryMap.put("target", target);
                queryMap.put("type", rtype);
                queryMap.put("event", "continueEvent");
                queryMap.put("value", "1");

                origUri = URLUtil.getURL(origUri, queryMap);
                setPostLoginRedirect(pageInfo, origUri);
            
                if (m_logger.isEnabledFor(Priority.DEBUG))
                {
                    if(origUri == null)
                    {
                        m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): refererUrl: NULL!");
                    }else
                    m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): refererUrl: " + origUri);
                }
                origUri = ParamUtil.appendParams(req.getContextPath()
                                                + "/console/database/login", "target,type", req);
                return new PageForward(origUri, true);
            }else
            {
                // A null bsUsage is treated as a new backup started from the wizard itself, with
                // no redirect.
                if(bsUsage == null)
                {
                    // start new backup
                    cloneBean.setBsUsage("NEW_BS");
                    return null;
                }
                // use existing backup, reset hostName and databaseName
                if(bsUsage != null && bsUsage.equals("EXISTING_BS"))
                {
                    DBCloneBeanValidator.verifyTargetExists(req.getParameter("hostName"), "host", errors, cloneBean);
                    cloneBean.setBsUsage("EXISTING_BS");
                    cloneBean.setHostName(req.getParameter("hostName"));
                    cloneBean.setDatabaseName(req.getParameter("databaseName"));
                    if(errors != null && !errors.isEmpty())
                    {
                        errors.put("titleText", resB.getString("ERR_TITLE_TEXT"));
                        errors.put("mainText", resB.getString("INVALID_TGT"));
                        req.setAttribute("errors", errors);
                        pageInfo.setFileName("database/dbclone/dbClone_StartingPage");
                        return null;
                    }
                }
                // Both the validated existing backup and any other bsUsage value end here: the
                // host becomes the target and no login is done.
                req.setAttribute("target", req.getParameter("hostName"));
                req.setAttribute("type", "host");
                setCachedObject(pageInfo, "dbCloneBean", cloneBean);
                return null;
            }
        }
        if (m_logger.isEnabledFor(Priority.DEBUG))
        {
            m_logger.debug("DBCloneController.redirectIfNotLoggedIn(): No need to login!");
        }
        return null;

    } // end redirectIfNotLoggedIn


    /**
    * Sets the cancel URL for the database context, or logs in directly
    * in embedded DB console mode.
    *
    * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
    */
    private void setCancelURLForDBContext(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest req = pageInfo.getServletRequest();

        // In embedded DB console mode this logs in directly and sets no cancel URL.
        if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
        {
         LoginController.getLoginBean(pageInfo);
         LoginController.doLogin(pageInfo);
         return;
        }

        String cancelURL;
        /*
           If the user is a DBA-only user (not an EM Framework user),
           then the cancel URL should go to the DBA homepage, not
           to the target home page
           */
        if (LoginUtil.isDBAdminOnly(
                pageInfo.getServletContext(), req))
        {
            // A DBA-only user cancels to the DBA home page rather than to the target's site map.
            cancelURL = req.getContextPath()
                        + "/console/database/home?event=doLoad&pageNum=3";
        }
        else
        {
            String target = "";
            if(req.getParameter("target") != null)
                target = req.getParameter("target");

            String rtype = "";
            if(req.getParameter("type") != null)
                rtype = req.getParameter("type");

            cancelURL = req.getContextPath()
                        + "/console/database/instance/sitemap"
                        + "?event=doLoad&target=" + target
                        + "&type=" + rtype + "&pageNum=4";
            // RAC databases cancel to the RAC site map instead of the instance site map.
            if(rtype != null && rtype.equals("rac_database"))
                cancelURL = req.getContextPath()
                        + "/console/rac/racSitemap"
                        + "?event=doLoad&target=" + target
                        + "&type=" + rtype + "&pageNum=4";
        }
        req.setAttribute("cancelURL", cancelURL);
    } // end setCancelURLForDBContext


    /**
    * Sets the cancel URL for the EM console context.
    * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
    */

    private void setCancelURLForECMContext(PageInfo pageInfo)
    {
        HttpServletRequest req = pageInfo.getServletRequest();
        String cancelURL = req.getContextPath() + "/console/functions";
        req.setAttribute("cancelURL", cancelURL);

    } // end setCancelURLForECMContext


    /**
    * Puts the beans and bundles needed by the pages into the request.
    * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
    */

    protected void setRequestAttributes(PageInfo pageInfo)
    {
        super.setRequestAttributes(pageInfo);
        HttpServletRequest req = pageInfo.getServletRequest();
        if (req != null)
        {

            DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);

            //populate the reqest attributes
            req.setAttribute("dbCloneBean", cloneBean);
            // The same bean is exposed as the clone, credentials and convert bean, so the shared
            // convert pages bind to it.
            req.setAttribute("credsBean", cloneBean);

            req.setAttribute("dbCloneBundle", new BundleDataObject(NLSUtil.getBundle(DBCloneCommonMsg.class.getName(), req)));

            ScheduleBean bean = cloneBean.getScheduleBean();
            req.setAttribute("scheduleBean", bean);

            req.setAttribute("convertBean", cloneBean);
            req.setAttribute("convertBundle", new BundleDataObject(cloneBean.getConvertBundle()));

            req.setAttribute("dbCloneOEMBundle",DBCloneCommonMsg.class.getName());
            String source = req.getParameter("source");
            String pageToForward = req.getParameter("pageName");
            // The list-of-values destination is set only when a list table event carries no
            // "value" and the matching list page is the current one.
            if(source != null && source.equals("selectDatabaseTable"))
            {
                String nextPage = req.getParameter("value");
                if(nextPage == null && pageToForward.equals("database/dbclone/dbClone_SelectDatabase"))
                {
                    req.setAttribute("selectDatabaseDestination", getSelectDatabaseDestination());
                }
            }else if(source != null && source.equals("selectHostTable"))
            {
                String nextPage = req.getParameter("value");
                if(nextPage == null && pageToForward.equals("database/dbclone/dbClone_SelectHost"))
                {
                    req.setAttribute("selectHostDestination", getSelectHostDestination());
                }
            }
        }

    } //end setRequestAttributes


    /**
     * Returns the cancel URL, the functions page in the EM console context.
     * @param pageInfo oracle.sysman.emSDK.svlt.PageInfo
     */
    protected String getCancelURL(PageInfo pageInfo)
    {
        DBCloneBean cloneBean = (DBCloneBean)getBean(pageInfo);

        // In ECM context, cancel always goes to the functions page.
        if(!cloneBean.getIsECMContext())
        {
            return super.getCancelURL(pageInfo);
        }else
        {
            HttpServletRequest req = pageInfo.getServletRequest();

            String cancelURL = req.getContextPath() + "/console/functions";
            return cancelURL;
        }
    } // end getCancelURL


    private String getSelectDatabaseDestination()
    {
        // Writes the selected value into the databaseName field of dbCloneForm in the opener
        // window.
        return "javascript:lovSelect(window.opener.document.dbCloneForm.databaseName)";
    }

    private String getSelectHostDestination()
    {
        return "javascript:lovSelect(window.opener.document.dbCloneForm.hostName)";
    }

    /**
     * Resolve the url prefix. This method is called by getBean.
     *
     * @param  PageInfo pageInfo - the PageInfo
     * @param  String suffix     - the url suffix
     * @return String            - the prefix to the URL.
     */
    public String resolveURLPrefix(PageInfo pageInfo, String suffix)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String cp = request.getContextPath();

        StringBuffer out = new StringBuffer();

        // The context path plus "/console" plus the suffix; for example "/em" with "" gives
        // "/em/console".
        out.append(cp).append("/console").append(suffix);

        return out.toString();
    }


    /**
     * Populate the clone attributes needed to submit DBClone Job from the clonebean.
     *
     * @param cloneBean oracle.sysman.db.util.dbclone.DBCloneBean
     * @param cloneAttributes oracle.sysman.emo.util.dbclone.DBCloneAttributes
     * @return CloneAttributes dbCloneAttributes
     * @exception java.sql.SQLException
     * @exception NumberFormatException
     */
    public static DBCloneAttributes _getCloneAttributes(DBCloneBean cloneBean, DBCloneAttributes cloneAttributes) throws SQLException, NumberFormatException
    {
        DBCloneAttributes dbCloneAttributes = null;

        // A null bean gives null. Otherwise the passed-in attributes object is filled and
        // returned.
        if(cloneBean != null)
        {
            cloneAttributes.setUniqueSrcSubDir(cloneBean.getUniqueSrcSubDir());
            cloneAttributes.setUniqueDestSubDir(cloneBean.getUniqueDestSubDir());

            // use the NFS location; on NT double a backslash within the first two characters
            if(cloneBean.isNfsMounted())
            {
                // The NFS location overwrites the destination backup location on the bean itself,
                // not only in the attributes, so the bean keeps the NFS path after this call.
                cloneBean.setDestBsLocation(cloneBean.getDestBsLocationNfs());
                if(cloneBean.isNT())
                {
                    // On NT the NFS location is copied one character at a time, and a backslash in
                    // either of the first two positions gets a second backslash after it.
                    // Backslashes further on are left as they are, so \\srv\bk\x becomes
                    // \\\\srv\bk\x. The input is always the raw getDestBsLocationNfs() value, so
                    // submitting again does not double the backslashes a second time.
                    char[] ch = cloneBean.getDestBsLocationNfs().toCharArray();
                    StringBuffer sb = new StringBuffer();
                    for(int i=0; i < ch.length; i++)
                    {
                        sb.append(ch[i]);
                        if(i <= 1)
                        {
                            if(ch[i] == '\\')
                                sb.append('\\');
                        }
                    }// end for
                    String out = sb.toString();
                    cloneBean.setDestBsLocation(out);
                }
            }// end if

            // add source attributes to cloneAttributes
            cloneAttributes.setSrcAttributes(cloneBean.getSrcHostName(),
                                             cloneBean.getSourceDBName(),
                                             cloneBean.getSrcSID(),
                                             cloneBean.getSrcOracleHome(),
                                             cloneBean.getSrcHostUserName(),
                                             cloneBean.getSrcHostPassword(),
                                             cloneBean.getSrcBsLocation(),
                                             cloneBean.getSrcDBUsrname(),
                                             cloneBean.getSrcDBPassword(),
                                             cloneBean.getCompatibleDbVersion());

            // add destination attributes to cloneAttributes
            cloneAttributes.setDestAttributes(cloneBean.getDestHostName(),
                                              cloneBean.getDestGlobalDbName(),
                                              cloneBean.getDestSid(),
                                              cloneBean.getDestOracleHome(),
                                              cloneBean.getDestHostUserName(),
                                              cloneBean.getDestHostPassword(),
                                              cloneBean.getDestBsLocation());
         
            // add destination directories to cloneAttributes
            cloneAttributes.setDestDirAttributes(cloneBean.getDfDir(),
                                                 cloneBean.getCfDir(),
                                                 cloneBean.getLfDir());

            //set the database files for filesystem(!useOMF) and rawdevice
            //get the database file information from data source tables.
            if((cloneBean.getFileSystemFlag() && !cloneBean.getUseOMFFlag()) || cloneBean.getUseRawDeviceFlag())
            {
                // File system without OMF, and raw devices, pass every file list taken from the
                // tables.
                cloneAttributes.setDatabaseFiles(
                                // datafiles
                                _getDatabaseFiles(cloneBean.getDatafileListTable(), "datafileListTable"),
                                // controlfiles
                                _getDatabaseFiles(cloneBean.getControlfileListTable(), "controlfileListTable"),
                                // logfiles
                                _getDatabaseFiles(cloneBean.getLogfileListTable(), "logfileListTable"),
                                // tempfiles
                                _getDatabaseFiles(cloneBean.getTempfileListTable(), "tempfileListTable"),
                                // tempfiles attributes like autoextend, etc.
                                _getTempfileAttributes(cloneBean.getTempfileListTable(),
                                                       "tempfileListTable"),
                                // logfiles sizes
                                _getLogfileSizes(cloneBean.getLogfileListTable(),
                                                 "logfileListTable"),
                                // directory objects
                                _getDirObjAttributes(cloneBean.getDirectoryObjListTable()),
                                // External Files
                                _getExternalFileAttributes(cloneBean.getCombinedExternalFileListTable())
                                );
            }else if(cloneBean.getFileSystemFlag() && cloneBean.getUseOMFFlag()) // for omf
            {
                // With OMF, controlfiles, directory objects and external files are passed as null.
                cloneAttributes.setDatabaseFiles(
                                // datafiles
                                _getDatabaseFiles(cloneBean.getDatafileListTable(), "datafileListTable"),
                                // controlfiles
                                null,
                                // logfiles
                                _getDatabaseFiles(cloneBean.getLogfileListTable(), "logfileListTable"),
                                // tempfiles
                                _getDatabaseFiles(cloneBean.getTempfileListTable(), "tempfileListTable"),
                                // tempfiles attributes like autoextend, etc.
                                _getTempfileAttributes(cloneBean.getTempfileListTable(),
                                                       "tempfileListTable"),
                                // logfiles sizes
                                _getLogfileSizes(cloneBean.getLogfileListTable(),
                                                 "logfileListTable"),
                                // directory objects
                                null,
                                // External Files
                                null
                                );
            }else if(cloneBean.getConvertASMFlag()) // for asm
            {
                // ASM takes datafile and tempfile locations from the per-tablespace disk group
                // map. Controlfiles, directory objects and external files are passed as null.
                cloneAttributes.setDatabaseFiles(
                                // datafiles
                                _getDatabaseFilesASM(cloneBean.getDatafileListTable(), "datafileListTable", cloneBean.getUseFileSystem(), cloneBean.getTablespaceHash("DATAFILE")),
                                // controlfiles
                                null,
                                // logfiles
                                _getDatabaseFiles(cloneBean.getLogfileListTable(), "logfileListTable"),
                                // tempfiles
                                _getDatabaseFilesASM(cloneBean.getTempfileListTable(), "tempfileListTable", cloneBean.getUseFileSystem(),cloneBean.getTablespaceHash("TEMPORARY")),
                                // tempfiles attributes like autoextend, etc.
                                _getTempfileAttributes(cloneBean.getTempfileListTable(),
                                                       "tempfileListTable"),
                                // logfiles sizes
                                _getLogfileSizes(cloneBean.getLogfileListTable(),
                                                 "logfileListTable"),
                                // directory objects
                                null,
                                // External Files
                                null
                                );
            }

            //add the job attributes
            cloneAttributes.setJobAttributes(cloneBean.getJobName(),cloneBean.getJobDescription(),cloneBean.getScheduleBean());

            //add template name to cloneAttributes
            cloneAttributes.setTemplateAttributes(cloneBean.getTemplateAttributes());

            // get repository connection
            cloneAttributes.setRepConnection(cloneBean.getFreshRepConnection());

            // get EMConnection to the target
            cloneAttributes.setEMConnection(cloneBean.getBeanEMConnection());

            // for internal and external user
            cloneAttributes.setDestDBUsername(cloneBean.getDestDBUsername());
            cloneAttributes.setDestDBPassword(cloneBean.getDestDBPassword());

            // same host is selected
            if(cloneBean.getIsSameHost())
                cloneAttributes.setSameHostCloning(cloneBean.getSrcBsLocation());
            else if(cloneBean.isNfsMounted())
                cloneAttributes.setSameHostCloning(cloneBean.getDestBsLocation());

            // retain old backup set
            if(cloneBean.getBsDelete().equals("RETAIN_BS"))
                cloneAttributes.setRetainBackupSet(true);

            // use existing backup set
            if(cloneBean.useExistingBackup())
            {
                // Same host uses the source backup locations. An NFS mount uses the destination
                // location as both the existing and the destination location. Otherwise the
                // existing source location is copied to the destination location.
                String existingBsLocation = null;
                String destBsLocation = null;
                // NFS mounted backup is used even in diff host cloning and the location is same as same host case
                if(cloneBean.getIsSameHost())
                {
                    existingBsLocation = cloneBean.getExistingSrcBsLocation();
                    destBsLocation = cloneBean.getSrcBsLocation();
                }else if(cloneBean.isNfsMounted())
                {
                    existingBsLocation = cloneBean.getDestBsLocation();
                    destBsLocation = cloneBean.getDestBsLocation();
                }else
                {
                    existingBsLocation = cloneBean.getExistingSrcBsLocation();
                    destBsLocation = cloneBean.getDestBsLocation();
                }
                cloneAttributes.setUseExistingBackupSet(existingBsLocation);
                cloneAttributes.setDestLocationForExistingBS(destBsLocation);
            }

            // if ftp is specified then cloning for different host only
            if(cloneBean.isFtpUsed())
                cloneAttributes.setFtpForFileTransfer(true);

            // Shutdown database option for offline backups
            cloneAttributes.setColdCloneMode(cloneBean.isColdCloneMode());

            // With the recovery file destination, the archive directory is passed as null.
            if(cloneBean.getUseDbRecoveryFileDest())
                cloneAttributes.setArchDestProperties(null, cloneBean.isAutoArchiving());
            else
                cloneAttributes.setArchDestProperties(cloneBean.getArchDir(), cloneBean.isAutoArchiving());

            cloneAttributes.setSrcDBPfile(cloneBean.getSrcPfile());

            // set bean local
            cloneAttributes.setLocale(cloneBean.getBeanLocale());

            // set password file usage
            cloneAttributes.setPasswordFileUsage(cloneBean.getSrcPasswordFile());

            // set archive and core dir for source db
            cloneAttributes.setAdminDumpDirs(cloneBean.getAdminDumpDirs());

            cloneAttributes.setDirToken(cloneBean.getDirToken());

            if(cloneBean.getNetConfigFileLocationForBackEnd() != null)
                cloneAttributes.setNetConfigFileLocation(cloneBean.getNetConfigFileLocationForBackEnd());

            // The register name is passed only when registering the database is chosen.
            if(cloneBean.isRegisterDatabase())
            {
                cloneAttributes.setRegisterDBName(cloneBean.getRegisterDBName());
            }
            cloneAttributes.setNFSMount(cloneBean.isNfsMounted());

            // compress backup files option
            if(cloneBean.getIs10gOrHigher())
                cloneAttributes.setCompressBackupFiles(cloneBean.getCompressBackupFiles());

            // Convert asm/iomf flag to clone
            if(cloneBean.getFileSystemFlag())
            {
                cloneAttributes.setUseFileSystem(true);
                if(cloneBean.getUseOMFFlag())
                {
                    cloneAttributes.setUseOmf(true);
                    cloneAttributes.setDatabaseArea(cloneBean.getDatabaseArea());
                    cloneAttributes.setRecoveryArea(cloneBean.getRecoveryArea());
                    cloneAttributes.setUseOMFRecArea(cloneBean.getUseOMFRecArea());
                    cloneAttributes.setRecoveryAreaSize(cloneBean.getRecoveryAreaSizeOmfForBackend());
                    cloneAttributes.setMultiplexLocs(cloneBean.getMultiplexLocsOmf());
                }
            }
            // This comes after the file system block, so if both flags are set the ASM values
            // overwrite the OMF database area, recovery settings and multiplex locations.
            if(cloneBean.getConvertASMFlag())
            {
                cloneAttributes.setUseAsm(true);
                cloneAttributes.setDatabaseArea(cloneBean.getDiskGroupForDFForBackend());
                cloneAttributes.setRecoveryArea(cloneBean.getDiskGroupForRFForBackend());
                cloneAttributes.setUseOMFRecArea(cloneBean.getUseOMFRecArea());
                cloneAttributes.setRecoveryAreaSize(cloneBean.getRecoveryAreaSizeForBackend());
                cloneAttributes.setMultiplexLocs(cloneBean.getMultiplexLocsForBackend());
            }

            // set OMS perl path
            cloneAttributes.setOmsPerlPath(cloneBean.getPerlLocationOnOMS());

            // configure database
            if(cloneBean.getConfigureDatabase())
            {
                cloneAttributes.setConfigureDatabase(cloneBean.getConfigureDatabase(),
                                                     cloneBean.getSyspassword(),
                                                     cloneBean.getDbsnmppassword(),
                                                     cloneBean.getSysmanpassword(),
                                                     cloneBean.getHttpport(), cloneBean.getAsmOracleHome(),
                                                     cloneBean.getAsmSID(), cloneBean.getAsmPort(),
                                                     cloneBean.getAsmRole(), cloneBean.getAsmUsername(), cloneBean.getSysPassword());
            }

            dbCloneAttributes = cloneAttributes;
        }

        return dbCloneAttributes;

    } // end _getCloneAttributes


    /**
     * a helper function to get the selected index
     *
     * @param String rowIndex
     * @return int
     */
    private static int _getSelectedIndex(String rowIndex) throws NumberFormatException
    {
        int rowIndexNum = -1;

        // The string "null" counts as no selection, as do null and empty; all three give -1.
        if (rowIndex == null || rowIndex.equals("null") || rowIndex.length() == 0)
        {
            return -1;
        }
        else
        {
            try
            {
                rowIndexNum = Integer.parseInt(rowIndex);
            }
            catch (NumberFormatException e)
            {
                m_logger.error("DBCloneController._getSelectedIndex(): NumberFormatException: " + e.getMessage());
                // The exception is rethrown after logging, so callers decide how to report it.
                throw e;
            }
        }
        return rowIndexNum;

    } // _getSelectedIndex


    /**
     * helper method to get all the database files
     *
     * @param      DBCloneUIDataSource     dataSource
     * @return     DatabaseFileItem[]      databaseFiles
     */
    public static DatabaseFileItem[] _getDatabaseFiles(DBCloneUIDataSource dataSource, String listTable)
    {
        if (dataSource == null)
        {
            return null;
        }
        DBCloneDataSource ds = (DBCloneDataSource)dataSource.getTwoDDataSource();
        // retrieves the number of rows
        int numRows = ds.getRowCount();

        DatabaseFileItem[] databaseFiles = null;
        // An empty table gives null rather than an empty array.
        if(numRows > 0)
        {
            databaseFiles = new DatabaseFileItem[numRows];
            // The underlying data source is sorted in place, which also changes the row order the
            // tables show. Datafiles and tempfiles are sorted on file id (column 5) and logfiles
            // on group (column 0). Controlfiles are not sorted, because their row position is
            // paired with their file type.
            if (listTable.equals("datafileListTable"))
                ds.sort(5, true);
            else if (listTable.equals("logfileListTable"))
                ds.sort(0, true);
            else if (listTable.equals("tempfileListTable"))
                ds.sort(5, true);
            // do not sort controlfile list table because
            // index is paired up with its file type
            for (int i = 0; i < numRows; i++)
            {
                databaseFiles[i] = new DatabaseFileItem();
                // Datafile columns: 0 name, 2 status, 4 new name, 5 file id.
                if (listTable.equals("datafileListTable"))
                {
                    databaseFiles[i].datafileID = (String)ds.getDataAt(i,5);
                    databaseFiles[i].newName = (String)ds.getDataAt(i,4);
                    databaseFiles[i].status = (String)ds.getDataAt(i,2);
                    databaseFiles[i].name = (String)ds.getDataAt(i,0);
                }else if (listTable.equals("controlfileListTable"))
                {
                    databaseFiles[i].newName = (String)ds.getDataAt(i,1);
                    databaseFiles[i].status = (String)ds.getDataAt(i,2);

                } else if (listTable.equals("logfileListTable"))
                {
                    // Logfile columns: 0 group, 1 name, 3 new name, 4 status.
                    databaseFiles[i].logGroup = (String)ds.getDataAt(i,0);
                    databaseFiles[i].newName = (String)ds.getDataAt(i,3);
                    databaseFiles[i].status = (String)ds.getDataAt(i,4);
                    databaseFiles[i].name = (String)ds.getDataAt(i,1);

                } else if (listTable.equals("tempfileListTable"))
                {
                    databaseFiles[i].tempFileID = (String)ds.getDataAt(i,5);
                    databaseFiles[i].newName = (String)ds.getDataAt(i,4);
                    databaseFiles[i].status = (String)ds.getDataAt(i,2);

                } else
                {
                    // An unknown list name still leaves an empty DatabaseFileItem in each slot.
                    m_logger.error("DBCloneController._getDatabaseFiles(): Error: Unknown database file type!");
                }

            } // end for
        } // end if
        return databaseFiles;

    } // end _getDatabaseFiles


    /**
    * get tempfile attributes such as size, tablespace etc from the data source bean
    *
    * @param  DBCloneUIDataSource dataSource
    * @param  String listTable
    * @return TempFileAttributes[]
    */
    public static TempFileAttributes[] _getTempfileAttributes(DBCloneUIDataSource dataSource, String listTable)
    {
        if (dataSource == null)
        {
            return null;
        }
        if (!listTable.equals("tempfileListTable"))
        {
            m_logger.error("DBCloneController._getTempfileAttributes(): Error: Not tempfile type!");
            return null;
        }
        DBCloneDataSource ds = (DBCloneDataSource)dataSource.getTwoDDataSource();
        // retrieves the number of rows
        int numRows = ds.getRowCount();

        TempFileAttributes[] tempfileAttributes = null;
        if (numRows > 0)
        {
            tempfileAttributes = new TempFileAttributes[numRows];
            // The sort column is the same as in _getDatabaseFiles for tempfiles, so entry i here
            // describes the same file as item i there.
            ds.sort(5, true); //sort in fileID
            for (int i = 0; i < numRows; i++)
            {
                tempfileAttributes[i] = new TempFileAttributes();
                tempfileAttributes[i].fileID = (String)ds.getDataAt(i, 5);
                tempfileAttributes[i].tableSpace = (String)ds.getDataAt(i, 1);
                tempfileAttributes[i].size = (String)ds.getDataAt(i, 3);
                tempfileAttributes[i].autoExtend = (String)ds.getDataAt(i, 6);
                tempfileAttributes[i].nextSize = (String)ds.getDataAt(i, 7);
                tempfileAttributes[i].maxSize = (String)ds.getDataAt(i, 8);
            } // end for
        } // end if
        return tempfileAttributes;

    } // end _getTempfileAttributes


    /**
    * get all the  default redo log file sizes, sorted by log group,
    * with a "K" suffix appended
    *
    * @param DBCloneUIDataSource dataSource
    * @param String listTable
    * @return String[]
    */
    public static String[] _getLogfileSizes(DBCloneUIDataSource dataSource, String listTable)
    {
        if (dataSource == null)
        {
            return null;
        }
        if (!listTable.equals("logfileListTable"))
        {
            m_logger.error("DBCloneController._getLogfileSizes(): Error: Not tempfile type!");
            return null;
        }
        DBCloneDataSource ds = (DBCloneDataSource)dataSource.getTwoDDataSource();
        // retrieves the number of rows
        int numRows = ds.getRowCount();

        String[] sizes = null;
        if (numRows > 0)
        {
            sizes = new String[numRows];
            // The sort on group matches _getDatabaseFiles for logfiles, so sizes line up with the
            // logfile items. Column 2 holds the size without a unit, for example "1024" becomes
            // "1024K".
            ds.sort(0, true);
            for (int i = 0; i < numRows; i++)
            {
                sizes[i] = (String)ds.getDataAt(i, 2);
                sizes[i] = sizes[i] + "K";
            } // end for
        } // end if
        return sizes;

    } // end _getLogfileSizes


    /**
     * get all directory objects
     *
     * @param DBCloneUIDataSource dataSource
     * @return DirObjAttributes[]
     */
    public static DirObjAttributes[] _getDirObjAttributes(DBCloneUIDataSource dataSource)
    {
        if (dataSource == null)
        {
            return null;
        }
        DBCloneDataSource ds = (DBCloneDataSource)dataSource.getTwoDDataSource();
        // retrieves the number of rows
        int numRows = ds.getRowCount();

        DirObjAttributes[] dirObjAttributes = null;
        if (numRows > 0)
        {
            dirObjAttributes = new DirObjAttributes[numRows];
            // Entries are ordered by directory name. Column 1 is the current directory and column
            // 2 is the new one.
            ds.sort(0, true); //sort by directory name
            for (int i = 0; i < numRows; i++)
            {
                dirObjAttributes[i] = new DirObjAttributes();
                dirObjAttributes[i].dirName = (String)ds.getDataAt(i, 0);
                dirObjAttributes[i].newDir = (String)ds.getDataAt(i, 2);
                dirObjAttributes[i].dir = (String)ds.getDataAt(i, 1);
            } // end for
        } // end if
        return dirObjAttributes;

    } // end _getDirObjAttributes


    /**
     * get all dbms external files
     *
     * @param DBCloneDataSource ds
     * @return DirObjAttributes[]
     */
    public static DirObjAttributes[] _getExternalFileAttributes(DBCloneDataSource ds)
    {
        // This takes the combined external file data source directly. Entries are ordered by new
        // filename (column 3), and column 4 is the key.
        if (ds == null)
        {
            return null;
        }
        // retrieves the number of rows
        int numRows = ds.getRowCount();

        DirObjAttributes[] externalFileAttributes = null;
        if (numRows > 0)
        {
            externalFileAttributes = new DirObjAttributes[numRows];
            ds.sort(3, true); //sort by new filename
            for (int i = 0; i < numRows; i++)
            {
                externalFileAttributes[i] = new DirObjAttributes();
                externalFileAttributes[i].newDir = (String)ds.getDataAt(i, 3);
                externalFileAttributes[i].dir = (String)ds.getDataAt(i, 1);
                externalFileAttributes[i].id = (String)ds.getDataAt(i, 4); //key
            } // end for
        } // end if
        return externalFileAttributes;

    } // end _getExternalFileAttributes


    /**
     * get the datafiles or tempfiles with their new ASM or file system
     * location looked up by tablespace name
     * @param dataSource oracle.sysman.db.util.dbclone.DBCloneUIDataSource
     * @param listTable
     * @param useFileSystem
     * @param tablespaceHash
     * @return DatabaseFileItem[]
     */
    public static DatabaseFileItem[] _getDatabaseFilesASM(DBCloneUIDataSource dataSource, String listTable, boolean useFileSystem, Hashtable tablespaceHash)
    {
        if (dataSource == null)
        {
            return null;
        }
        DBCloneDataSource ds = (DBCloneDataSource)dataSource.getTwoDDataSource();
        // retrieves the number of rows
        int numRows = ds.getRowCount();

        DatabaseFileItem[] databaseFiles = null;
        if(numRows > 0)
        {
            databaseFiles = new DatabaseFileItem[numRows];
            if (listTable.equals("datafileListTable"))
                ds.sort(5, true);
            else if (listTable.equals("tempfileListTable"))
                ds.sort(5, true);

            String tablespaceName = null;
            String newLocation = "";
            for (int i = 0; i < numRows; i++)
            {
                databaseFiles[i] = new DatabaseFileItem();

                if (listTable.equals("datafileListTable"))
                {
                    //find new location for DATAFILE
                    //tablespaceName
                    tablespaceName = (String)ds.getDataAt(i,1);
                    //get the newLocation
                    if(tablespaceName != null)
                        newLocation = (String)tablespaceHash.get(tablespaceName);
                    // Without a file system the location is a disk group name and gets a "+"
                    // prefix, for example "DATA" becomes "+DATA".
                    if(!useFileSystem)
                        newLocation = "+" + newLocation;
                    
                    databaseFiles[i].datafileID = (String)ds.getDataAt(i,5);
                    databaseFiles[i].newName = newLocation;
                    databaseFiles[i].status = (String)ds.getDataAt(i,2);
                    databaseFiles[i].name = (String)ds.getDataAt(i,0);
                }else if (listTable.equals("tempfileListTable"))
                {
                    //find new location for TEMPFILE
                    //tablespaceName
                    tablespaceName = (String)ds.getDataAt(i,1);
                    //get the newLocation
                    if(tablespaceName != null)
                        newLocation = (String)tablespaceHash.get(tablespaceName);
                    if(!useFileSystem)
                        newLocation = "+" + newLocation;

                    databaseFiles[i].tempFileID = (String)ds.getDataAt(i,5);
                    databaseFiles[i].newName = newLocation;
                    databaseFiles[i].status = (String)ds.getDataAt(i,2);
                }

            } // end for
        } // end if
        return databaseFiles;

    } // end _getDatabaseFilesASM
}
