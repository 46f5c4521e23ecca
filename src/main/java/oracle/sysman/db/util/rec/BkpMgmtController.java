/*
 * Runs the backup-report pages of a database console, acting as a servlet controller that sends
 * named events to handlers. Each handler picks a bean, fills it from the database and returns one
 * of three JSP paths. A single BkpMgmtObject cached under BKPMGMTOBJECT_KEY is the shared root,
 * and getBean derives the jobs list, job details or report bean from it according to the objType
 * value. Failures reach the views through the request attributes messageType, msgBox and showPage
 * rather than through exceptions. Before any event runs, a target switch in the newTarget
 * parameter redirects to the same page for the new target. setRequestAttributes then exposes the
 * bean, the return URL, the database switch list and the help topic.
 */
package oracle.sysman.db.util.rec;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.rec.BkpMgmtMsg;
import oracle.sysman.db.rsc.rec.MaintenanceMsg;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.rec.bkpmgt.BkpMgmtBaseBean;
import oracle.sysman.emo.util.rec.bkpmgt.BkpMgmtDBJobs;
import oracle.sysman.emo.util.rec.bkpmgt.BkpMgmtJobDetails;
import oracle.sysman.emo.util.rec.bkpmgt.BkpMgmtObject;
import oracle.sysman.emo.util.rec.bkpmgt.BkpMgmtReport;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * Relies on DBJobController for the object cache, repository connection, page forwarding and
 * default event handling; the methods here override or extend those hooks.
 */
public class BkpMgmtController extends DBJobController
{

    /** Used to log exception, error conditions, and interesting events. */
    private static final Category m_logger = Category.getInstance("em.jobs");

    /*----------------------------------------------------------*
     | Constants
     *----------------------------------------------------------*/
    protected static final String BKPMGMTOBJECT_KEY = "BkpMgmtController.BkpMgmtObject";
    /**
     * Cache key for the database switch list that setDatabaseList builds and resetDBList removes.
     */
    protected static final String DBLIST_KEY        = "BkpMgmtController.DBList";

    /**
     * objType values compared in getBean and onRedisplay; getBean returns the root BkpMgmtObject
     * for any other value.
     */
    protected static final String OBJECT_TYPE_JOBS    = "jobs";
    protected static final String OBJECT_TYPE_DETAILS = "jobDtl";
    protected static final String OBJECT_TYPE_REPORT  = "jobRpt";

    /*----------------------------------------------------------*
     | Page names
     *----------------------------------------------------------*/
    protected static final String PAGE_DBJOBS    = "/database/rec/bkpmgt/backupJobs.jsp";
    /**
     * Page paths are compared with info.getFileName() in getPageHeader, getNavigatorPath and
     * setHelpId, so they must match the served file names exactly.
     */
    protected static final String PAGE_JOBDETAILS = "/database/rec/bkpmgt/backupDet.jsp";
    protected static final String PAGE_JOBREPORT  = "/database/rec/bkpmgt/backupRep.jsp";

    /**
     * Appended to the request context path in getBkpMgmtUrl.
     */
    protected static final String BKP_MGMT_URL  = "/console/database/rec/mnt";

    /**
     * Checks the user's logged-in status
     * @param info the PageInfo
     * @return a PageForward if the user is not logged in, null otherwise
     */
    protected PageForward redirectIfNotLoggedIn(PageInfo info) throws ServletException, IOException
    {
        // If the ignoreRelogin parameter is set, skip the re-login check.
        if (info.getServletRequest().getParameter("ignoreRelogin") == null)
            return super.redirectIfNotLoggedIn(info);
        else
            return null;
    }

    /**
     * Passes a null type so that the objType request parameter decides which bean is returned.
     */
    protected Object getBean(PageInfo info)
    {
        return getBean(info, null);
    }


    /**
     * Returns a sub-bean of the cached root object chosen by objType, or by the objType request
     * parameter when objType is null.
     */
    protected Object getBean(PageInfo info, String objType)
    {
        Object retVal = null;

        // Fetching the root can create it on first use, so even a call made only for a header or
        // breadcrumb may open connections and set error attributes on the request.
        BkpMgmtObject bkpMgmtObject = getBkpMgmtObject(info);
        HttpServletRequest request = info.getServletRequest();

        if (objType == null)
        {
            objType = request.getParameter("objType");
        }

        if (objType.equals(OBJECT_TYPE_JOBS))                         //job list page
        {
            // The osb_enabled property is re-read from ConfigManager on every call and passed to
            // the jobs and report beans, but not to the detail bean.
            BkpMgmtDBJobs dbJobs = bkpMgmtObject.getDBJobs();

            // A sub-bean missing from the root is built around the root; this method does not hand
            // the new bean back to the root object.
            if (dbJobs == null)                    //if dbJobs is not in bkpMgmtObject, there is a problem!!!
                dbJobs = new BkpMgmtDBJobs(bkpMgmtObject);
            // Pass on the configured OSB enabled setting.
            dbJobs.setOsb
            (ConfigManager.getInstance(info.getServletContext()).getProperty("osb_enabled"));

            retVal = dbJobs;
        }

        else if (objType.equals(OBJECT_TYPE_DETAILS))               //job detail
        {
            BkpMgmtJobDetails jobDetails = bkpMgmtObject.getJobDetails();

            if (jobDetails == null)
                jobDetails = new BkpMgmtJobDetails(bkpMgmtObject);

            retVal = jobDetails;
        }

        else if (objType.equals(OBJECT_TYPE_REPORT))                //job report
        {
            BkpMgmtReport jobReport = bkpMgmtObject.getJobReport();
            if (jobReport == null)
                jobReport = new BkpMgmtReport(bkpMgmtObject);

            // Same osb_enabled hand-off as for the jobs bean, repeated each time the report bean
            // is requested.
            jobReport.setOsb
            (ConfigManager.getInstance(info.getServletContext()).getProperty("osb_enabled"));
            retVal = jobReport;
        }

        else
            retVal = bkpMgmtObject;

        return retVal;
    }

    /**
     * Clears inherited state, then closes and drops the cached root and drops the database list,
     * so the next getBean and setDatabaseList rebuild both from scratch.
     */
    protected void resetBean(PageInfo info)
    {
        super.resetBean(info);
        resetBkpMgmtObject(info);
        resetDBList(info);
    }

    /**
     * Populate the bean.
     * @param bean the bean to be populated
     * @param msgBox a Hashtable to store the error message
     * @return true if the population is successful, or false otherwise
     */
    protected boolean populateBean(BkpMgmtBaseBean bean, Hashtable msgBox)
    {
        // Only SQLException is caught; any other exception from populate() propagates to the
        // caller.
        try
        {
            bean.populate();
            // The populated flag is what onRedisplay checks to avoid querying the jobs list again.
            bean.setPopulated(true);
            return true;
        }
        catch (SQLException e)
        {
            m_logger.error(e,e);
            // The error text goes under "mainText", the key the views read for the main message.
            msgBox.put("mainText", e.toString());
            return false;
        }
    }

    protected String getCurrentPageName(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        // Returns the raw pageName parameter, which is null when the request omits it.
        return request.getParameter("pageName");
    }

    /**
     * Retrieve the cached BkpMgmtObject from session. If not found, create a new one
     * @param info the PageInfo object
     * @return the cached BkpMgmtObject if found, or a newly created one
     */
    protected BkpMgmtObject getBkpMgmtObject(PageInfo info)
    {

        HttpServletRequest    request         = info.getServletRequest();
        // The root object is shared by every page of this controller through the inherited cache;
        // a cache miss triggers the creation path below.
        BkpMgmtObject         bkpMgmtObject    = (BkpMgmtObject)getCachedObject(info, BKPMGMTOBJECT_KEY);

        // the new object is cached only if it is usable
        boolean               doPut           = true;

        if (bkpMgmtObject == null) //create a new BkpMgmtObject
        {
            bkpMgmtObject = new BkpMgmtObject(request.getLocale());
            // initializeBean must run before getUseRC and getTargetConnection are read, since the
            // checks below depend on the state it sets.
            super.initializeBean(bkpMgmtObject, info);

            ResourceBundle maintenanceRb = ResourceBundle.getBundle
            (MaintenanceMsg.class.getName(), request.getLocale());

            // Four outcomes: catalog check fails and no target connection gives an error and
            // nothing cached; catalog fails with a target connection gives a warning, catalog use
            // off, and the object cached; no catalog and no target connection gives an error and
            // nothing cached; otherwise the object is cached silently.
            if (bkpMgmtObject.getUseRC())    //if this is a RC database
            {
                EMConnection repositoryConn = getRepositoryConnection(info);
                Hashtable    msgBox         = new Hashtable();

                // verifyRC receives the message box; the "mainText" entries put below replace any
                // "mainText" it stored, because Hashtable keys are unique.
                if (!MntController.verifyRC(bkpMgmtObject, repositoryConn, msgBox, request.getLocale()))
                {
                    /* When recovery catalog is down, we should still show the list of
                       RMAN backup jobs.
                     */
                    bkpMgmtObject.setUseRC(false);

                    if (null == bkpMgmtObject.getTargetConnection())
                    {
                        request.setAttribute("showPage", "false");
                        request.setAttribute("messageType", "error");
                        request.setAttribute("msgBox", msgBox);

                        msgBox.put("mainText", maintenanceRb.getString("DB_DOWN_REC_CATA_DOWN"));
                        // Leaving the object uncached makes the next request try to connect again
                        // instead of reusing a broken object.
                        doPut = false;
                    }
                    else
                    {
                        request.setAttribute("messageType", "warning");
                        msgBox.put("mainText",
                                   maintenanceRb.getString("CATA_UNAVAIL_MSG"));
                        // The error detail is keyed by the localized "ERROR" label so the view can
                        // show it as a labeled line.
                        msgBox.put(maintenanceRb.getString("ERROR"), bkpMgmtObject.getErrMsg());
                        request.setAttribute("msgBox", msgBox);
                    }
                }
            }

            else
              if (null == bkpMgmtObject.getTargetConnection())
              {
                  Hashtable msgBox = new Hashtable();
                  request.setAttribute("showPage", "false");
                  request.setAttribute("messageType", "error");
                  request.setAttribute("msgBox", msgBox);

                  msgBox.put("mainText", maintenanceRb.getString("DB_DOWN_NO_CATA"));
                  doPut = false;
              }

            // When doPut is false the unusable object is still returned for this request only.
            if (doPut)
                setCachedObject(info, BKPMGMTOBJECT_KEY, bkpMgmtObject);
        }
        return bkpMgmtObject;
    }

    /**
     * Reset the cached BkpMgmtObject; its recovery-catalog connection, if used, is closed.
     * @param info the PageInfo object
     */
    protected void resetBkpMgmtObject(PageInfo info)
    {
        // Looks up the root object directly, without creating one, so resetting an empty cache
        // opens no connections.
        BkpMgmtObject bkpMgmtObject = (BkpMgmtObject)getCachedObject(info, BKPMGMTOBJECT_KEY);

        if (bkpMgmtObject != null)
        {
            if (bkpMgmtObject.getUseRC())
            {
                try
                {
                    // Only the catalog connection is closed here; the target connection is left as
                    // it is.
                    JDBCUtil.close(bkpMgmtObject.getRcConnection());
                }
                catch (SQLException e)
                {
                    // it doesn't matter if the close statement fails.
                }
            }
        }

        // Removal runs whether or not an object was cached.
        removeCachedObject(info, BKPMGMTOBJECT_KEY);
    }


    /**
     * Sends each known event name to its handler and lets the parent handle any other name.
     */
    protected String onEvent(String event, PageInfo info) throws ServletException, IOException
    {
        // isTargetChanged has already registered a forward to the new target, so returning null
        // skips every handler.
        if (isTargetChanged(info)) {
            return null;
        }

        HttpServletRequest req = info.getServletRequest();

        if ("startSearchJob".equals(event))
        {
            return onStartSearchJob(info);
        }

        else if ("searchJob".equals(event))
        {
            return onSearchJob(info);
        }

        else if ("showJobDet".equals(event))
        {
            return onShowJobDet(info);
        }

        else if ("redisplay".equals(event))
        {
            return onRedisplay(info);
        }

        else if ("reportByJob".equals(event))
        {
            return onReportByJob(info);
        }

        else if ("reportByTime".equals(event))
        {
            return onReportByTime(info);
        }

        // core page handler will process any events that it can
        return super.onEvent(event, info);
    }

    /**
     * Display all backup jobs
     * @param info the PageInfo object
     * @return PAGE_DBJOBS, which is the page to be forwarded to
     */
    protected String onStartSearchJob(PageInfo info) throws ServletException, IOException
    {
        // Starting a search resets all cached state first, so it always queries fresh data, unlike
        // a plain searchJob event.
        resetBean(info);

        return onSearchJob(info);
    }

    protected String onSearchJob(PageInfo info) throws ServletException, IOException
    {
        // The form submission is processed before the bean is fetched and filled.
        onSubmitForm(info);

        Hashtable         msgBox    = new Hashtable();
        // The cast expects the request's objType to be "jobs"; any other value makes getBean
        // return a different class and the cast fails.
        BkpMgmtDBJobs     dbJobs     = (BkpMgmtDBJobs)getBean(info);

        // On failure the jobs page is still returned, but with showPage set to "false" and the
        // error in msgBox.
        if (!populateBean(dbJobs, msgBox))
        {
            HttpServletRequest request = info.getServletRequest();
            request.setAttribute("messageType", "error");
            request.setAttribute("msgBox", msgBox);
            request.setAttribute("showPage", "false");
        }

        return PAGE_DBJOBS;
    }

    protected String onShowJobDet(PageInfo info) throws ServletException, IOException
    {
        onSubmitForm(info);

        Hashtable            msgBox     = new Hashtable();
        // Expects objType "jobDtl"; the details are queried on every showJobDet event, with no
        // populated check.
        BkpMgmtJobDetails    jobDet    = (BkpMgmtJobDetails)getBean(info);

        if (!populateBean(jobDet, msgBox))
        {
            HttpServletRequest request = info.getServletRequest();
            request.setAttribute("messageType", "error");
            request.setAttribute("msgBox", msgBox);
            request.setAttribute("showPage", "false");
        }

        return PAGE_JOBDETAILS;
    }

    /**
     * Re-direct to view page. If the type of the object we are going to show is DBJobs, we need check if DBJobs is populated.
     * @param info the PageInfo object
     */
    protected String onRedisplay(PageInfo info)
    {
        // Picks the page from objType without processing a form, so it redisplays cached data.
        HttpServletRequest    request  = info.getServletRequest();
        String                objType = request.getParameter("objType");

        if (OBJECT_TYPE_JOBS.equals(objType))
        {
            BkpMgmtDBJobs dbJobs = (BkpMgmtDBJobs)getBean(info);

            // Only the jobs bean is filled here and only if never filled; details and report pages
            // are shown from whatever the beans already hold.
            if (!dbJobs.getPopulated())
            {
                Hashtable msgBox = new Hashtable();

                if (!populateBean(dbJobs, msgBox))
                {
                    request.setAttribute("messageType", "error");
                    request.setAttribute("msgBox", msgBox);
                    request.setAttribute("showPage", "false");
                }
            }

            return PAGE_DBJOBS;
        }

        else if (OBJECT_TYPE_DETAILS.equals(objType))
            return PAGE_JOBDETAILS;

        else if (OBJECT_TYPE_REPORT.equals(objType))
            return PAGE_JOBREPORT;

        else
            return null;
    }

    /**
     * Builds a report filtered to one backup job, or shows an input error when no valid job is
     * selected.
     */
    protected String onReportByJob(PageInfo info)
    {
        onSubmitForm(info);

        BkpMgmtReport    jobReport  = (BkpMgmtReport)getBean(info);
        HttpServletRequest    request    = info.getServletRequest();
        String            jobDesc    = request.getParameter("jobDesc");

        // Only a non-empty jobDesc replaces the report's job description; an absent or empty one
        // keeps the value from an earlier request.
        if (jobDesc == null || jobDesc.length() <= 0) {
            } else {
            jobReport.setBackupJobDesc(request.getParameter("jobDesc"));
            }

        Hashtable            msgBox     = new Hashtable();
        // With no valid job, the report falls back to no filter and no query is run; the message
        // is keyed by the localized BACKUP_JOB label.
        if (!jobReport.isValidJobId())
        {
            ResourceBundle bkpmgmtmsgbundle = ResourceBundle.getBundle(BkpMgmtMsg.class.getName(), request.getLocale());
            msgBox.put(bkpmgmtmsgbundle.getString("BACKUP_JOB"), bkpmgmtmsgbundle.getString("INPUT_ERR_NO_JOB_SELECTED"));
            jobReport.setFilterByNone();
        }

        else
        {
            jobReport.setFilterByJob();
            // Available jobs are reset before populating so the report lists jobs afresh for the
            // chosen filter.
            jobReport.resetAvailableJobs();

            // The boolean result is not needed because a failed populate leaves its error in
            // msgBox, which is tested next.
            populateBean(jobReport, msgBox);
        }

        // Any entry, either the no-job message or an SQL error, turns the page into an error page.
        if (msgBox.size() > 0)
        {
            request.setAttribute("messageType", "error");
            request.setAttribute("msgBox", msgBox);
            request.setAttribute("showPage", "false");
        }

        return PAGE_JOBREPORT;
    }

    protected String onReportByTime(PageInfo info)
    {
        onSubmitForm(info);

        BkpMgmtReport jobReport  = (BkpMgmtReport)getBean(info);

        // The time filter uses whatever start and end dates the report bean already holds when
        // populate runs.
        jobReport.setFilterByTime();

        Hashtable       msgBox     = new Hashtable();

        if (!populateBean(jobReport, msgBox))
        {
            HttpServletRequest    request    = info.getServletRequest();

            request.setAttribute("messageType", "error");
            request.setAttribute("msgBox", msgBox);
            request.setAttribute("showPage", "false");
        }

        return PAGE_JOBREPORT;
    }

    /**
     * Set the objects that will be accessed by the view.
     * @param info the PageInfo object
     */
    protected void setRequestAttributes(PageInfo info)
    {
        // Parent attributes are set first; the attributes below are added after them.
        super.setRequestAttributes(info);
        setLoggedInUserNameInRequest(info);

        HttpServletRequest    request = info.getServletRequest();

        // The default bean follows the objType request parameter, so an unknown objType exposes
        // the root BkpMgmtObject.
        request.setAttribute("defaultBean", getBean(info));
        request.setAttribute("bkpMgmtUrl", getBkpMgmtUrl(info));

        // Runs on every request, but the repository query behind it runs only when no list is
        // cached.
        setDatabaseList(info);
        setHelpId(info);
    }

    /**
     * Builds the localized title for the current JSP and also stores it in the request as
     * pageTitle.
     */
    protected String getPageHeader(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String pageName = info.getFileName();
        String title = "";           // Shouldn't happen, there should always be a page name.

        ResourceBundle bundle = ResourceBundle.getBundle(BkpMgmtMsg.class.getName(),
                                                         request.getLocale());

        if (PAGE_DBJOBS.equals(pageName))
            title = bundle.getString("VIEW_BACKUP_REPORT");

        else if (PAGE_JOBDETAILS.equals(pageName))
        {
            BkpMgmtJobDetails details = (BkpMgmtJobDetails) getBean(info);

            // The job name is substituted into placeholder {0} of the SUMMARY_TITLE pattern.
            String[] mArg = new String[] { details.getJobName() };
            String msgpatern = bundle.getString("SUMMARY_TITLE");
            title = MessageFormat.format(msgpatern, mArg);

        } else if (PAGE_JOBREPORT.equals(pageName))
        {
            BkpMgmtReport report = (BkpMgmtReport) getBean(info);

            // The job filter takes precedence over the time filter; with neither set the title is
            // BACKUP_REPORT_NO_JOB.
            if (report.isFilterByJob())
            {
                String pattern = bundle.getString("BACKUP_REPORT_BY_JOB");
                Object[] args = { report.getBackupJobName() };
                title = MessageFormat.format(pattern, args);
            }

            else if (report.isFilterByTime())
            {
                String pattern = bundle.getString("BACKUP_REPORT_BY_DATE");
                // The start date fills {0} and the end date fills {1} of the BACKUP_REPORT_BY_DATE
                // pattern.
                Object[] args = { report.getFilterStartDate(), report.getFilterEndDate() };
                title = MessageFormat.format(pattern, args);

            }
            else
                title = bundle.getString("BACKUP_REPORT_NO_JOB");
        }

        // Pages other than the three known ones get the empty title.
        request.setAttribute("pageTitle", title);
        return title;
    }


    /**
     * Builds the breadcrumb as target links, an optional link back to the jobs list, and the
     * current page title last.
     */
    public Link[] getNavigatorPath(PageInfo info)
    {
        String pageName = info.getFileName();
        Vector links = new Vector();

        // Navigator for Database Studio - <target>
        DBJobObjectLinkFactory.addTargetLinks(info, links);

        HttpServletRequest request = info.getServletRequest();
        String  from = request.getParameter("from");
        // The detail bean is requested by explicit type, so the return URL always comes from
        // BkpMgmtJobDetails, even on the report page.
        BkpMgmtBaseBean bkpMgmtBaseBean = (BkpMgmtBaseBean) getBean(info, OBJECT_TYPE_DETAILS);

        ResourceBundle bundle = ResourceBundle.getBundle(BkpMgmtMsg.class.getName(),
                                                         request.getLocale());

        // Summary page
        if (PAGE_JOBDETAILS.equals(pageName))
        {
            Link summaryLink = new Link();
            // The link text is set only when "from" is absent or empty; otherwise the link has a
            // destination but no text from this method.
            if (from == null || from.equals(""))
            {
                summaryLink.setText(bundle.getString("VIEW_BACKUP_REPORT"));
            }
            summaryLink.setDestination(bkpMgmtBaseBean.getReturnUrl());
            links.addElement(summaryLink);
        }
        else if (PAGE_JOBREPORT.equals(pageName))
        {
          Link summaryLink = new Link();
          if (from == null || from.equals(""))
          {
              summaryLink.setText(bundle.getString("VIEW_BACKUP_REPORT"));
          }
          summaryLink.setDestination(bkpMgmtBaseBean.getReturnUrl());
          links.addElement(summaryLink);
        }

        // getPageHeader is called again here, which also resets the pageTitle request attribute.
        Link link = new Link();
        link.setText(getPageHeader(info));
        links.addElement(link);

        // The Vector is copied into an array of exactly its size.
        Link[] linkArray = new Link[links.size()];
        links.copyInto(linkArray);

        return linkArray;
    }

    /**
     * Get the bean associated with a data source requested from the client. Subclasses may override this method to
     * handle data sources other than the main bean.
     * @param info contains request-related objects.
     * @return the data source reference, or null if one could not be found.
     */
    protected Object getDataSourceBean(PageInfo info)
    {
        // Data-source requests resolve to the same bean as the page, following objType.
        return getBean(info);
    }

    /**
     * Handle a request to sort a table. This method always returns the current page as the result. The client may
     * force the page to redisplay in order to update the view of the changed data.
     * @param info contains request-related objects.
     * @return the page to display next.
     */
    protected String handleSort(PageInfo info) throws ServletException, IOException
    {
        // Sorts the named table data source and redisplays the current page.
        onSubmitForm(info);

        HttpServletRequest req      = info.getServletRequest();
        // This page name is returned on every path that does not throw, including the early
        // returns for a missing source or value.
        String             retPage  = req.getParameter("pageName");   // must return some page name

        try
        {
            String sourceName = req.getParameter("source");

            if (sourceName == null || sourceName.equals(""))
                return retPage;

            // Source objects that are not TwoDDataSource are ignored and the page is returned
            // unchanged.
            Object obj = this.getSourceObject(info, sourceName);

            if (obj != null)
            {
                if (obj instanceof TwoDDataSource)
                {
                    TwoDDataSource ds = (TwoDDataSource)obj;
                    String         colStr = req.getParameter("value");

                    if (colStr == null || colStr.equals(""))
                        return retPage;

                    // A non-numeric value throws NumberFormatException, which the catch below
                    // rethrows as ServletException.
                    int  column = Integer.parseInt(colStr);
                    String strOrder = req.getParameter("state");
                    boolean order = true;
                    // state "ascending" passes false to sort, and any other value, including null,
                    // passes true; so state="ascending" with value "2" calls sort(2, false).
                    if(strOrder==null || !strOrder.equals("ascending"))
                    {
                        order = true;
                    }
                    else
                    {
                        order = false;
                    }
                    ds.sort(column, order);

                    // Scrolling back to row 0 keeps the first rows of the newly sorted data in
                    // view.
                    if (ds instanceof TableUIDataSource)
                    {
                        // Go back to the first row -- we might be just sorting the first column.
                        ((TableUIDataSource)ds).setIndexOfFirstVisibleRow(0);
                    }
                }
            }
        }
        catch (Exception e)
        {
            m_logger.error(e,e);
            // Only the exception text is carried into the ServletException; the full trace is
            // logged above.
            throw new ServletException(e.toString());
        }

        return retPage;
    }

    /**
     * Handle a "goto" request to move the table view to a certain row. This method always returns the current page as
     * the result. The client may force the page to redisplay in order to update the view of the changed data.
     * @param info contains request-related objects.
     * @return the page to display next.
     */
    protected String handleGoto(PageInfo info) throws ServletException, IOException
    {
        // Moves the table view of the named data source so that it starts at a requested row.
        onSubmitForm(info);

        HttpServletRequest req      = info.getServletRequest();
        String             retPage  = req.getParameter("pageName");   // must return some page name

        try
        {
            String sourceName = req.getParameter("source");

            if (sourceName == null || sourceName.equals(""))
                return retPage;

            Object obj = this.getSourceObject(info, sourceName);

            if (obj != null)
            {
                if (obj instanceof TwoDDataSource)
                {
                    TwoDDataSource ds = (TwoDDataSource)obj;
                    String         rowStr = req.getParameter("value");

                    if (rowStr == null || rowStr.equals(""))
                        return retPage;

                    // For example value "11" becomes index 10, so the table shows from its
                    // eleventh row.
                    int  row = Integer.parseInt(rowStr) - 1; // the row parameter is one-based; the TDS wants zero-based

                    // Only a TableUIDataSource can be scrolled; other TwoDDataSource objects are
                    // left untouched.
                    if (ds instanceof TableUIDataSource)
                        ((TableUIDataSource)ds).setIndexOfFirstVisibleRow(row);
                }
            }
        }
        catch (Exception e)
        {
            m_logger.error(e,e);
            throw new ServletException(e.toString());
        }

        return retPage;
    }

    /**
     * Detects a switch to another database through the newTarget parameter and, if found, forwards
     * to the same page for that target.
     */
    protected boolean isTargetChanged(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String             newTarget = request.getParameter("newTarget");
        String             target = request.getParameter("target");
        String             targetType = request.getParameter("type");

        String             newTargetName = null;
        String             newTargetType = null;

        if(newTarget != null)
        {
            int openParen = newTarget.indexOf("(");
            int closeParen = newTarget.indexOf(")");
            // openParen > 0 requires at least one character before "("; for "db1(oracle_database)"
            // the name is "db1" and the type is "oracle_database".
            if(openParen > 0 && closeParen > 0)
            {
                newTargetName = newTarget.substring(0, openParen);
                newTargetType = newTarget.substring(openParen + 1, closeParen);
                // A forward happens only when both parts are non-empty and differ from the current
                // target and type parameters; choosing the current database does nothing.
                if(newTargetName != null && newTargetType != null &&
                   !newTargetName.equals("") && !newTargetType.equals("") &&
                   !(newTargetName.equals(target) && newTargetType.equals(targetType)))
                {
                    // reload the current page for the new target
                    HashMap       parameterMap = new HashMap();
                    // The current request URI is reused so that the same page reloads for the new
                    // target.
                    String        pageName = request.getRequestURI();

                    Enumeration paramNames = request.getParameterNames();

                    while(paramNames.hasMoreElements())
                    {
                        String name = (String) paramNames.nextElement();
                        // Only whitelisted parameters survive the redirect, so page state such as
                        // a selected job is dropped.
                        if(parameterNeeded(name))
                        {
                            parameterMap.put(name, request.getParameter(name));
                        }
                    }

                    // target and type are put after the copy loop, so the new values always win.
                    parameterMap.put("target", newTargetName);
                    parameterMap.put("type", newTargetType);

                    String newPageName = URLUtil.getURL(pageName, parameterMap);

                    setPageForward(info, new PageForward(newPageName, true));
                    // Returning true makes onEvent return null and skip all event handling for
                    // this request.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps objType, event and any parameter starting with "filter"; for example "filterStartDate"
     * is kept and "jobDesc" is dropped.
     */
    protected boolean parameterNeeded(String name)
    {
        if(name.equals("objType") || name.equals("event") ||
           name.startsWith("filter"))
        {
            return true;
        }
        return false;
    }


    /**
     * Builds a URL that starts the maintenance page with event "start" for the current target and
     * type parameters.
     */
    protected String getBkpMgmtUrl(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        HashMap       parameterMap = new HashMap<String, String>();
        parameterMap.put("event", "start");
        parameterMap.put("target",
                         request.getParameter("target"));
        parameterMap.put("type",
                         request.getParameter("type"));
        return URLUtil.getURL(request.getContextPath() + BKP_MGMT_URL, parameterMap);
    }

    /**
     * Set the database list.
     * @param info the PageInfo object
     */
    protected void setDatabaseList(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        // Logins limited to database administration never get the database switch, and no
        // repository query runs.
        boolean dbAuthOnly = LoginUtil.isDBAdminOnly(info);
        if (dbAuthOnly)
        {
            request.setAttribute("dbSwitchEnabled", Boolean.FALSE);
            return;
        }

        // A cached list is reused across requests until resetBean removes it.
        GenDataObjectList dbList = (GenDataObjectList) getCachedObject(info, DBLIST_KEY);

        if (dbList == null)
        {
            EMConnection repositoryConn = this.getRepositoryConnection(info);

            if (repositoryConn != null)
            {
                try
                {
                    // in database studio mode, there should be a group parameter
                    String group = request.getParameter("dbGrp");

                    // Without a dbGrp group the switch is turned off and nothing is cached, so the
                    // query is tried again on later requests.
                    if (group == null || group.equals(""))
                    {
                        request.setAttribute("dbSwitchEnabled", Boolean.FALSE);
                        return;
                    }

                    // Selects member name, type and version for database members of the group; the
                    // column order fixes the temp[0], temp[1] and temp[2] indices used below.
                    String query = "SELECT member_target_name, member_target_type, property_value "
                                 + "FROM mgmt_target_memberships s, mgmt_target_properties b "
                                 + "WHERE s.composite_target_name = ? "
                                 + "AND s.composite_target_type = 'composite' "
                                 + "AND s.member_target_guid = b.target_guid "
				 + "AND ((s.member_target_type='oracle_database' and property_name='DBVersion') "
				 + " or (s.member_target_type='rac_database' and property_name='Version')) "
				 + "order by s.member_target_name";
                    List result = repositoryConn.executeQuery(query,
                                                              new String[] {group},
                                                              3);

                    if (result != null && result.size() > 0)
                    {
                        // Capacity is the row count before version filtering, so the list may end
                        // up holding fewer items.
                        dbList = new GenDataObjectList(false, result.size());

                        for (int i = 0; i < result.size(); i++)
                        {
                            String[] temp = (String[]) result.get(i);

                            // get rid of databases below 10.2.0
                            if(VersionUtil.compareVersion(temp[2], "10.2.0") >= 0)
                            {
                                DictionaryData data = new DictionaryData();
                                data.put("text", temp[0]);
                                // The value has the form name(type), for example
                                // "db1(oracle_database)", which is the form isTargetChanged parses
                                // from newTarget.
                                data.put("value", temp[0] + "(" + temp[1] + ")");

                                dbList.addItem(data);
                            }
                        }
                    }

                    // An empty result leaves dbList null and uncached; a list whose rows were all
                    // filtered out is still cached, though empty.
                    if (dbList != null)
                        setCachedObject(info, DBLIST_KEY, dbList);
                }
                catch (SQLException e)
                {
                    // A query error is shown on the page instead of being thrown, and the switch
                    // is then disabled below.
                    Hashtable msgBox = new Hashtable();
                    msgBox.put("mainText", e.toString());
                    request.setAttribute("messageType", "error");
                    request.setAttribute("msgBox", msgBox);
                    request.setAttribute("showPage", "false");
                }
            }
        }

        // The switch is enabled only when at least one database passed the version filter.
        if(dbList != null && dbList.getLength() > 0)
        {
            request.setAttribute("dbSwitchEnabled", Boolean.TRUE);
            request.setAttribute("availableDBs", dbList);
        }
        else
        {
            request.setAttribute("dbSwitchEnabled", Boolean.FALSE);
        }
    }

    /**
     * Reset the cached DB list in the session.
     * @param info the PageInfo object
     */
    protected void resetDBList(PageInfo info)
    {
        // Dropping the list makes the next setDatabaseList query the repository again.
        removeCachedObject(info, DBLIST_KEY);
    }

    /**
     * Set the Help Id
     * @param info the PageInfo object
     */
    protected void setHelpId(PageInfo info)
    {
        // Pages other than the three known ones get no help topic from this method.
        HttpServletRequest request = info.getServletRequest();
        String             pageName = info.getFileName();

        if (PAGE_DBJOBS.equals(pageName))
            Help.setHelpTopic(request, "oembkup_cs_view_backup_report_page");
        else if (PAGE_JOBDETAILS.equals(pageName))
            Help.setHelpTopic(request, "oembkup_cs_view_backup_report_summary_job_page");
        else if (PAGE_JOBREPORT.equals(pageName))
            Help.setHelpTopic(request, "oembkup_cs_view_backup_report_job_page");
    }

}
