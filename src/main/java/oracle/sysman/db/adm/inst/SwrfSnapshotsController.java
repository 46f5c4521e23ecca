/*
 * Runs the workload-repository snapshots pages. onEvent dispatches each named event to a handler
 * that reads request parameters and updates a SnapshotsBean cached under "snapshotsBean". Each
 * handler then either returns a page path, sets "errors" or "info" request attributes, or sets a
 * PageForward and returns null. A snapshot range is built in steps: onChooseAction sets the begin
 * snapshot from the selected table row, and saveEndSnapshot later sets the end from a second
 * selection. The baseline, tuning-set, ADDM, delete and report actions all read that range. Taking
 * a snapshot and creating an ADDM task run through a SimpleProcessBean, whose inner thread classes
 * return an error message or null. Message bundle classes are loaded once and cached in static
 * fields by classForName.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.swrf.SnapshotsBean;
import oracle.sysman.emo.adm.instance.swrf.SnapshotsDataSource;
import oracle.sysman.emo.adm.instance.swrf.SnapshotsInitializer;
import oracle.sysman.emo.perf.bean.hdm.HDMProperties;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

/**
 * Overrides BaseController's page, bean, attribute and navigation hooks; all request handling
 * funnels through onEvent, handleGoto and handleSort below.
 */
public class SwrfSnapshotsController extends BaseController
{
    /**
     * Shared log4j category, written only when ADDM property setup fails or when invalidating
     * cached snapshots throws during bean creation.
     */
    private static Category s_log =
        Category.getInstance("em.db.adm.inst.swrf");

    /**
     * Single-step work unit that onTakeSnapshot hands to a SimpleProcessBean; doRun passes the
     * thread's own EM connection to SnapshotsInitializer.takeSnapshot and returns that call's
     * string result unchanged.
     */
    private class TakeSnapshotThread extends SimpleProcessThread
    {
        protected String doRun()
        {
            return SnapshotsInitializer.takeSnapshot(getEMConnection());
        }
    }

    /**
     * Two-step work unit for onCreateADDMTask: it creates the task, advances the step counter,
     * then executes the task. The two steps match the CREATING_TASK and EXECUTING_TASK steps that
     * onCreateADDMTask adds, so the progress display moves to step two only after creation
     * succeeds.
     */
    private class CreateADDMTaskThread extends SimpleProcessThread
    {
        protected String doRun()
        {
            // The bean is the HDMProperties object that onCreateADDMTask passed to
            // processBean.setBean; the cast would fail if anything else were set.
            HDMProperties hdmProps = (HDMProperties) getBean();

            try
            {
               hdmProps.createHDMTask();
            }
            catch (SQLException e)
            {
               // A creation failure returns the raw SQL message at once, so the step counter is
               // not advanced and execution is never tried.
               return e.getMessage();
            }
            // increment step number
            increaseStepNumber();

            try
            {
               hdmProps.executeHDMTask();
            }
            catch (NoSuchInstanceException e)
            {
                // A missing instance is reported with the NO_STATSPACK_FOUND text from the DBMsg
                // bundle, looked up in the locale held by the HDMProperties rather than the
                // request locale.
                ResourceBundle bundle = ResourceBundle.getBundle(
                    (dbMsgClass == null ?
                       (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) :
                       dbMsgClass).getName(),
                    hdmProps.getLocale());
                return bundle.getString("NO_STATSPACK_FOUND");
            }
            catch (SQLException e)
            {
                // By this point the task was created and only execution failed, so this message
                // comes from the HDMMsg bundle instead of DBMsg.
                ResourceBundle bundle = ResourceBundle.getBundle(
                    (hdmMsgClass == null ?
                       (hdmMsgClass = classForName("oracle.sysman.db.rsc.inst.HDMMsg")) :
                       hdmMsgClass).getName(),
                    hdmProps.getLocale());

                // The pattern gets the task name as {0} and the SQL error text as {1}.
                String msg = new MessageFormat(
                     bundle.getString(
                        "HDM_CREATED_WITH_EXECUTION_ERROR")).format(
                        new String[] {hdmProps.getHDMTaskName (), 
                                      e.getMessage() });
                return msg;
            }

            // Reached only when both creation and execution succeed; the same lazily cached HDMMsg
            // class supplies the success text.
            ResourceBundle bundle = ResourceBundle.getBundle(
                    (hdmMsgClass == null ?
                       (hdmMsgClass = classForName("oracle.sysman.db.rsc.inst.HDMMsg")) :
                       hdmMsgClass).getName(),
                    hdmProps.getLocale());
         
            // HDM_RUN_SUCCESS_MSG is formatted with the task name as its only argument, {0}.
            String successMsg = new MessageFormat(
                                       bundle.getString(
                                        "HDM_RUN_SUCCESS_MSG")).format(
                                        new String[] { hdmProps.getHDMTaskName() });  
            setSuccessMsg(successMsg); 
            // On success the user is sent to the hdm controller in view mode for the new task id,
            // with the target name and type taken from the properties; onCreateADDMTask sets no
            // success URL, so this is the only place one is set for that flow.
            setSuccessURL(hdmProps.getContextPath()
                               + "/console/database/instance/hdm?"
                               + "event=view&dbPageNum=3&task_id="
                               + hdmProps.getHDMTaskID() +"&target="+
                               hdmProps.getTargetName()
                               + "&type=" + hdmProps.getTargetType());
            // Null is the only return from this method that is not a message string; every failure
            // path above returns text.
            return null;
        }
    }

    /**
     * Generic begin-snapshot page: used when no action was given and as the fallback for
     * unrecognised events, failed deletes and empty selections.
     */
    protected String getDefaultPage(PageInfo pageInfo)
    {
        return "/database/instance/swrf/beginSnapshot";
    }

    /**
     * Path of the end-snapshot page; handleGoto, handleSort, onSubmitForm and getNavigatorPath
     * compare the "pageName" parameter or "newPage" attribute against it to tell which page
     * posted.
     */
    protected String getEndingSnapshotPage()
    {
        return "/database/instance/swrf/endSnapshot";
    }

    /**
     * Shown after DELETE_SNAPSHOTS has prepared the range to delete.
     */
    protected String getDeleteSnapshotsPage()
    {
        return "/database/instance/swrf/deleteSnapshot";
    }

    /**
     * Begin-snapshot page for a preselected action; returned by onDoLoad when an "action"
     * parameter is present and by the jumpToTime3 event.
     */
    protected String getBeginSnapshotWithActionPage()
    {
        return "/database/instance/swrf/beginSnapshotWithAction";
    }

    /**
     * Confirmation page returned for the takeSnapshot event; the snapshot itself is taken only by
     * the following doTakeSnapshot event.
     */
    protected String getCreateConfirmationPage()
    {
        return "/database/instance/swrf/createSnapConfirm";
    }

    /**
     * Loads the SnapshotsBean class on the first call and keeps it in the static
     * snapshotsBeanClass field; classForName turns a missing class into NoClassDefFoundError.
     */
    protected Class getBeanClass(PageInfo pageInfo)
    {
       if (snapshotsBeanClass == null)
          snapshotsBeanClass = classForName("oracle.sysman.emo.adm.instance.swrf.SnapshotsBean");
       return snapshotsBeanClass;
    }

    /**
     * Key used by getSnapshotsBean to find the cached bean through getCachedObject.
     */
    protected String getDefaultBeanName(PageInfo pageInfo)
    {
        return "snapshotsBean";
    }

    /**
     * Adds the DBMsg and DBObjectMsg bundles as UIX data objects, the refresh timestamp, the back
     * link and a default help topic on top of the base class attributes.
     */
    protected void setRequestAttributes(PageInfo pageInfo)
    {
        super.setRequestAttributes(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        // Makes sure a session exists; the returned session object is not used here.
        request.getSession(true);

        // Set the BundleDataObject
        request.setAttribute("DBMsgBundle", 
            new BundleDataObject(
                NLSUtil.getBundle(
                    ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                    request)));
        request.setAttribute("uixDBObjectBundle",
            new BundleDataObject(
                NLSUtil.getBundle(
                    ((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                    request)));

        // Timestamp
        TimeUtil.setRefreshTime(request, new Date(), getSwrfSnapshotsURL(pageInfo));

        // Back link
        request.setAttribute("backLink", getSwrfSnapshotsURL(pageInfo));

        // A help topic already on the request, such as one set by an event handler, is kept; the
        // generic snapshots topic is only the fallback.
        if (Help.getHelpTopic(request) == null)
        {
            Help.setHelpTopic(request, "oemdba_consens_snapshots_page");
        }
    }

    /**
     * If either "target" or "type" is missing, both are cleared before LinkingUtil builds the
     * link, so the URL never carries only one of them; for example, target=db1 with no type gives
     * two empty strings.
     */
    private String getSwrfSnapshotsURL(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String targetName = request.getParameter("target");
        String targetType=request.getParameter("type");
        if (targetName == null || targetType == null)
        {
            targetName = "";
            targetType = "";
        }
 
        return LinkingUtil.getSwrfSnapshotsURL(request.getContextPath(),targetName,targetType);
    }

    /**
     * Page heading is the SNAPSHOTS string in the request's locale.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle(
            ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
            request);
        return bundle.getString("SNAPSHOTS");
    }

    /**
     * Prefers the bean already cached under the default bean name and falls back to getBean only
     * when none is cached; every handler below reaches the bean through this method.
     */
    protected SnapshotsBean getSnapshotsBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession(true);

        SnapshotsBean snapshotsBean = (SnapshotsBean) getCachedObject(pageInfo, getDefaultBeanName(pageInfo));
        return (snapshotsBean == null) ? (SnapshotsBean) getBean(pageInfo) : snapshotsBean;
    }

    /**
     * Copies request parameters onto the bean and returns the validation message table; an empty
     * table means the submission passed, which is what the CREATE_BASELINE and CREATE_STS branches
     * of onEvent test. Property-copy problems are collected in a separate table that is not
     * returned.
     */
    protected Hashtable onSubmitForm(PageInfo pageInfo)
    {
        SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);
        if (snapshotsBean == null)
            return null;

        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable errors = new Hashtable();
        Hashtable info = new Hashtable();

        String pageName = request.getParameter("pageName");

        BeanUtils.setPropertiesFromRequest(snapshotsBean, request, errors);
        // Validation runs only when the end-snapshot page posted the form; from any other page the
        // info table stays empty.
        if (getEndingSnapshotPage().equals(pageName))
        {
            snapshotsBean.validate(info);
        }

        // Validation messages become the "errors" request attribute with a title and main text, so
        // the page shows them and onEvent's chooseAction branch sees the attribute.
        if ((info != null) && !info.isEmpty())
        {
            ResourceBundle bundle = NLSUtil.getBundle(
                ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                request);
            info.put("titleText", bundle.getString("VALIDATION_ERROR"));
            info.put("mainText", bundle.getString("CORRECT_ERROR"));
            request.setAttribute("errors", info);

            // If the user clicked on an action, he could have also
            // clicked on a row, so let's preserve the selection state of
            // the table.
            snapshotsBean.getSnapshotsUIDataSource().setSelectedIndex(findSelectedIndexForError(pageInfo));
        }

        return info;
    }

    /**
     * Moves the snapshot table to its last page before choosing which begin page to show.
     */
    protected String onDoLoad(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String actionName = request.getParameter("action");
        SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);
        snapshotsBean.getSnapshotsUIDataSource().showLastPage();

        // If we are coming from the nav bar or otherwise
        // without an action, we display the generic begin snapshot
        // page.  If the action is specified, we display the
        // begin snapshot page for that action.
        if (actionName == null)
        {
            // Go to generic page
            return getDefaultPage(pageInfo);
        }
        else
        {
            // The action name is stored on the bean; getNavigatorPath later shows it as the last
            // breadcrumb on the end-snapshot page.
            snapshotsBean.setSelectedAction(actionName);
            Help.setHelpTopic(request, "oemdba_consens_create_preserved_snapshot_set_page");
            return getBeginSnapshotWithActionPage();
        }
    }

    /**
     * Builds a one-step process whose error, success and cancel URLs all lead back to the
     * snapshots page, then hands control to startProcessing, whose result becomes the page to
     * show.
     */
    protected String onTakeSnapshot(PageInfo pageInfo) throws ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle(
            ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
            request);

        SimpleProcessBean processBean = new SimpleProcessBean(NLSUtil.getClientLocale(request), new TakeSnapshotThread());
        processBean.setEMConnection(getEMConnection(pageInfo));
        processBean.setErrorURL(getSwrfSnapshotsURL(pageInfo));
        processBean.setSuccessURL(getSwrfSnapshotsURL(pageInfo));
        processBean.setCancelURL(getSwrfSnapshotsURL(pageInfo));
        processBean.setSuccessMsg(bundle.getString("SUCCESS_SNAP_CREATE"));
        processBean.setTitle(bundle.getString("CREATE_SNAPSHOT"));
        processBean.setInstructionText(bundle.getString("SNAPSHOT_BEING_TAKEN"));
        processBean.setControllerDest("/console/database/instance/swrfSnapshots");
        processBean.addStep(bundle.getString("TAKING_SNAPSHOT"));

        return startProcessing(pageInfo, processBean);
    }

    /**
     * Sets the end of the range from the row currently selected in the table; when no snapshot id
     * can be read (-1), the bean's previous end snapshot is left as it was.
     */
    protected void saveEndSnapshot(PageInfo pageInfo)
    {
        int snapID = findSelectedSnapId(pageInfo);
        if (snapID != -1)
        {
            SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);
            snapshotsBean.setEndSnapshot(snapshotsBean.getSnapshotsDataSource().getObjectForSnapID(snapID));
        }
    }

    /**
     * Creates a baseline over the begin and end snapshots and returns the error table, which is
     * empty on success. On success the confirmation goes into the session under "pageForwardInfo"
     * instead of the request, and onEvent then redirects to the baselines page.
     */
    protected Hashtable onCreateBaseline(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        Hashtable errors = new Hashtable();
        Hashtable info = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle(
            ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
            request);

        // The end snapshot must be read from the current selection before the bean is passed to
        // createBaseline, which uses both bounds.
        saveEndSnapshot(pageInfo);

        String createBaselineError = SnapshotsInitializer.createBaseline(getSnapshotsBean(pageInfo), getEMConnection(pageInfo));
        // A non-empty string from createBaseline is the SQL error text; it is shown as is and also
        // makes the returned table non-empty.
        if (createBaselineError.length() > 0)
        {
            errors.put("titleText", bundle.getString("SQL_ERROR"));
            errors.put("mainText", createBaselineError);
            request.setAttribute("errors", errors);
        }
        else
        {
            info.put("titleText", bundle.getString("CONFIRMATION"));
            info.put("mainText", bundle.getString("SUCCESS_BASELINE_CREATE"));
            /*
             // The on page forward specifies a text field named "pageForwardInfo",
             // so we just attach an attribute with that name to the session
             // to specify the type of page forward we want.  This way we can
             // tell the user it was successful and still redirect him to
             // a confirmation page
            */
            session.setAttribute("pageForwardInfo", info);
        }

        return errors;
    }

   /**
    * Same flow as onCreateBaseline for a SQL tuning set: the end snapshot is saved first, the
    * error table is returned, and on success the confirmation is kept in the session under
    * "STSCreateInfo".
    */
   protected Hashtable onCreateSTS(PageInfo pageInfo)
   {
       HttpServletRequest request = pageInfo.getServletRequest();
       HttpSession session = request.getSession(true);
       Hashtable errors = new Hashtable();
       Hashtable info = new Hashtable();
       ResourceBundle bundle = NLSUtil.getBundle(
           ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
           request);

       saveEndSnapshot(pageInfo);

       String createSTSError = SnapshotsInitializer.createSTS(getSnapshotsBean(pageInfo), getEMConnection(pageInfo));
       if (createSTSError.length() > 0)
       {
           errors.put("titleText", bundle.getString("SQL_ERROR"));
           // The error text from createSTS is appended directly after the STS_CREATE_ERROR prefix
           // with no separator added here.
           errors.put("mainText", bundle.getString("STS_CREATE_ERROR") + createSTSError);
           request.setAttribute("errors", errors);
       }
       else
       {
           info.put("titleText", bundle.getString("CONFIRMATION"));
           info.put("mainText", bundle.getString("SUCCESS_STS_CREATE"));
           session.setAttribute("STSCreateInfo", info);
       }

       return errors;
   }

    /**
     * Saves the end snapshot, prepares an HDMProperties object holding the bean's begin and end
     * times, and starts a two-step process on CreateADDMTaskThread. The success URL and message
     * are left to the thread, which knows the task id only after it runs.
     */
    protected String onCreateADDMTask(PageInfo pageInfo) throws ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle(
            ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
            request);

        saveEndSnapshot(pageInfo);

        SimpleProcessBean processBean = new SimpleProcessBean(NLSUtil.getClientLocale(request), new CreateADDMTaskThread());
        processBean.setEMConnection(getEMConnection(pageInfo));
        processBean.setErrorURL(getSwrfSnapshotsURL(pageInfo));
        processBean.setCancelURL(getSwrfSnapshotsURL(pageInfo));
        processBean.setControllerDest("/console/database/instance/swrfSnapshots");

        processBean.setTitle(bundle.getString("CREATE_ADDM_TASK"));
        SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);
        HDMProperties hdmProps = new HDMProperties();
        setBeanProperties(pageInfo, hdmProps);
        // Any failure while initialising the properties or copying the timestamps is only logged;
        // the process still starts with whatever state hdmProps reached.
        try
        {
           hdmProps.init (getEMConnection(pageInfo));

           // Each Date from the bean is wrapped in its own Calendar, in the server's default time
           // zone, because HDMProperties takes Calendar values.
           Calendar calStart = Calendar.getInstance();
           calStart.setTime(snapshotsBean.getBeginTimestamp());
           hdmProps.setStartTime(calStart);

           Calendar calEnd = Calendar.getInstance();
           calEnd.setTime(snapshotsBean.getEndTimestamp());
           hdmProps.setEndTime(calEnd);
        } catch (Exception e)
        {
            s_log.error (e, e);
        }
        processBean.setBean(hdmProps);
        processBean.setInstructionText(bundle.getString("ADDM_TASK_BEING_CREATED"));
        processBean.addStep(bundle.getString("CREATING_TASK"));
        processBean.addStep(bundle.getString("EXECUTING_TASK"));

        return startProcessing(pageInfo, processBean);
    }

    /**
     * Asks for confirmation before deleting the single selected snapshot. Baseline snapshots are
     * refused with an error and a rebuilt bean. Otherwise the begin and end are both set to that
     * snapshot, so the range covers exactly one snapshot, and the generic confirmation page is
     * shown with its delete and back URLs.
     */
    protected String onDeleteSingleSnapshot(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);
        ResourceBundle bundleObject = NLSUtil.getBundle(
                ((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                request);
        ResourceBundle bundle = NLSUtil.getBundle(
                ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                request);

        // Determine the selected snapshot
        int id = findSelectedSnapId(pageInfo);

        // Ensure this snap is not a baseline snap.
        boolean isBaseline = SnapshotsDataSource.getIsBaseline(
            snapshotsBean.getSnapshotsDataSource().getObjectForSnapID(id));
        if (isBaseline)
        {
            Hashtable errTable = new Hashtable();
            errTable.put("titleText", bundle.getString("SQL_ERROR"));
            errTable.put("mainText", bundle.getString("SNAP_DELETE_ERROR_PSS"));
            request.setAttribute("errors", errTable);

            // Drops the cached bean and fetches a fresh one so the table is rebuilt from scratch;
            // when a new bean is created, getNewBean also invalidates the cached snapshots.
            resetBean(pageInfo);
            getBean(pageInfo);
            return getDefaultPage(pageInfo);
        }

        // Ensure these are the same snapshots that were modified
        // earlier and adjust the snaps as we would normally.
        snapshotsBean.getSnapshotsDataSource().restoreRemovedRows();
        // Begin and end use the same id, so the doDelete event that follows deletes only this
        // snapshot.
        snapshotsBean.setBeginSnapshot(snapshotsBean.getSnapshotsDataSource().getObjectForSnapID(id));
        snapshotsBean.setEndSnapshot(snapshotsBean.getSnapshotsDataSource().getObjectForSnapID(id));
        // Set the deleteURL and backURL values in order to be used by
        // the confirmation page

        String cnxURL = request.getContextPath() + "/console/database/instance/swrfSnapshots";
        HashMap params = new HashMap();
        params.put("event", "doDelete");
        // The delete URL calls this controller with event=doDelete, and the target and type
        // parameters from the current request are appended, so confirming comes back to onDoDelete
        // for the same target.
        String deleteURL = URLUtil.getURL(cnxURL,params);
        deleteURL = ParamUtil.appendParams(deleteURL, "target,type",request);

        params = new HashMap();
        params.put("event", "doLoad");
        // The back URL uses event=doLoad, so cancelling reloads the begin page with the table on
        // its last page.
        String backURL = URLUtil.getURL(cnxURL,params);
        backURL = ParamUtil.appendParams(backURL, "target,type",request);
        
        MessageFormat msgFormat = new MessageFormat(bundleObject.getString("SURE_DELETE"));
        // SURE_DELETE takes the object kind as {0} and the snapshot id as {1}; the begin id equals
        // the selected id because of the two setters above.
        String message = msgFormat.format(new Object[] {bundle.getString("SNAPSHOT"), snapshotsBean.getBeginSnapshotID()});

        Hashtable msgTable = new Hashtable();
        msgTable.put("titleText", bundleObject.getString("CONFIRMATION"));
        msgTable.put("msgText", message);
        request.setAttribute("msgTable",msgTable);
        request.setAttribute("deleteURL",deleteURL);
        request.setAttribute("backURL",backURL);
        return "/database/confirmation";
    }

    /**
     * Runs for DELETE_SNAPSHOTS after chooseAction has set the begin snapshot: the end is taken
     * from the current selection, then the bean builds its delete list. The local error table and
     * bundle are not used.
     */
    protected void onDeleteSnapshots(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable errors = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle(
            ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
            request);

        SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);

        // Save the bounds for the delete operation
        saveEndSnapshot(pageInfo);

        // Prepare the snapshots to delete.
        snapshotsBean.initSnapshotsToDelete();
    }

    /**
     * Deletes the prepared range. A return of 1 is reported as SNAP_DELETE_ERROR and any other
     * value as success. The bean is rebuilt either way so the table no longer shows stale rows.
     */
    protected void onDoDelete(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable errors = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle(
            ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
            request);

        int retVal = SnapshotsInitializer.deleteSnapshots(getSnapshotsBean(pageInfo), getEMConnection(pageInfo));
        if (retVal == 1)
        {
            errors.put("titleText", bundle.getString("SQL_ERROR"));
            errors.put("mainText", bundle.getString("SNAP_DELETE_ERROR"));
            request.setAttribute("errors", errors);
        }
        else
        {
            Hashtable info =new Hashtable();
            info.put("titleText", bundle.getString("CONFIRMATION"));
            info.put("mainText", bundle.getString("SUCCESS_SNAP_DELETE"));
            request.setAttribute("info",info);
        }

        resetBean(pageInfo);
        getBean(pageInfo);
    }

    /**
     * Callers run onSubmitForm first, so the bean already holds the submitted jump-to time when
     * the table window is moved to it.
     */
    protected void onJumpToTime(PageInfo pageInfo)
    {
        SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);

        snapshotsBean.getSnapshotsUIDataSource().jumpToTime(snapshotsBean.getJumpToTimestamp());
    }

    /**
     * Turns the selected row into the begin snapshot and narrows the table to valid end choices.
     * If no id can be read it returns without setting errors, so onEvent continues with the bean's
     * previous begin snapshot.
     */
    protected void onChooseAction(PageInfo pageInfo)
    {
        // Figure out which snapshot was chosen
        int id = findSelectedSnapId(pageInfo);
        if (id == -1)
            return;

        // Determine the snapshot range
        SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);
        // Rows hidden by an earlier choice are restored first, so the lookup and filtering always
        // start from the full list.
        snapshotsBean.getSnapshotsDataSource().restoreRemovedRows();
        snapshotsBean.setBeginSnapshot(snapshotsBean.getSnapshotsDataSource().getObjectForSnapID(id));

        // Don't show lower numbered snapshots in the table.  This
        // has to be done before removing rows after the event of
        // the instance shutting down, otherwise the whole data
        // source will get removed.
        snapshotsBean.getSnapshotsDataSource().removeRowsBefore(id);

        // The instance-shutdown filter is skipped only for DELETE_SNAPSHOTS, so a delete range may
        // span a shutdown while every other action may not.
        if (!snapshotsBean.getActionEventName().equals("DELETE_SNAPSHOTS"))
            snapshotsBean.getSnapshotsDataSource().removeAfterInstanceShutdown(snapshotsBean.getBeginSnapshot());

        // Reset the offset into the datasource and select
        // the first row.
        snapshotsBean.getSnapshotsUIDataSource().setIndexOfFirstVisibleRow(0);
        // After filtering, the table opens at offset 0 with its first remaining row selected.
        snapshotsBean.getSnapshotsUIDataSource().setSelectedIndex(0);

        // If there are no rows in the datasource, clear
        // the snapshot bean and report a validation error
        if(snapshotsBean.getSnapshotsDataSource().getRowCount() == 0)
        {
            HttpServletRequest request = pageInfo.getServletRequest();
            Hashtable errors = new Hashtable();
            ResourceBundle bundle = NLSUtil.getBundle(
                ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                request);
            errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
            errors.put("mainText", bundle.getString("SNAP_SELECTION_ERROR"));
            // The empty range is discarded by rebuilding the bean before the error is attached, so
            // the default page shows a fresh table together with the message.
            resetBean(pageInfo);
            getBean(pageInfo);
            request.setAttribute("errors", errors);
        }
    }

    /**
     * Applies the form, pages the table, then returns whichever of the two table pages posted,
     * adding the preserved-snapshot help topic for the end page. Validation messages from
     * onSubmitForm are left on the request but do not change the page returned.
     */
    protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
    {
        onSubmitForm(pageInfo);
        onGoto(pageInfo);
        HttpServletRequest  request     = pageInfo.getServletRequest();
        String              pageTitle   = request.getParameter("pageName");

        if( getEndingSnapshotPage().equals(pageTitle) )
        {
            Help.setHelpTopic( request, "oemdba_consens_create_preserved_snapshot_page");
            return getEndingSnapshotPage();
        }
        else
        {
            return getDefaultPage(pageInfo);
        }
    }

    /**
     * Same pattern as handleGoto, with onSort in place of onGoto.
     */
    protected String handleSort(PageInfo pageInfo) throws ServletException,IOException
    {
        onSubmitForm(pageInfo);
        onSort(pageInfo);
        HttpServletRequest  request     = pageInfo.getServletRequest();
        String              pageTitle   = request.getParameter("pageName");
        if( getEndingSnapshotPage().equals(pageTitle) )
        {
            Help.setHelpTopic( request, "oemdba_consens_create_preserved_snapshot_page");
            return getEndingSnapshotPage();
        }
        else
        {
            return getDefaultPage(pageInfo);
        }
    }

    /**
     * Two-step lookup: "snapshotsUIDataSource:selected" gives the row index, and the snapid
     * parameter for that index gives the id. For example, selected "2" with
     * "snapshotsUIDataSource:snapid:2" set to "57" returns 57. A missing or non-numeric value at
     * either step ends in -1.
     */
    protected int findSelectedSnapId(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String selectedStr = request.getParameter("snapshotsUIDataSource:selected");
        String snapIdStr = request.getParameter(
                       "snapshotsUIDataSource:snapid:"+selectedStr);
        int id;
        try
        {
            id = Integer.parseInt(snapIdStr);
        }
        catch (Exception e)
        {
            id = -1;
        }

        return id;
    }

    /**
     * Returns the raw row index used to restore the selection after a validation error, or -1 when
     * nothing was selected; unlike findSelectedSnapId, a non-numeric value throws
     * NumberFormatException.
     */
    protected int findSelectedIndexForError(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String selectedStr = request.getParameter("snapshotsUIDataSource:selected");
        if (selectedStr != null)
            return Integer.parseInt(selectedStr);
        else
            return -1;
    }

    /**
     * Hands the begin snapshot to the compare controller through the session attribute
     * "snapshotPreselected" and redirects there with target and type appended when both are
     * present.
     */
    protected String handleCompare(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);

        String ctx=request.getContextPath();
        
        PageForward pageForward =
            new PageForward(ctx + "/console/database/instance/swrfCompare?"
                            +"event=snapshotPreselected"
                            + getTargetInfoForLink(pageInfo) ,true);

        // The session, not the request, carries the snapshot because the PageForward is a separate
        // request to another controller.
        session.setAttribute("snapshotPreselected", getSnapshotsBean(pageInfo).getBeginSnapshot());
        setPageForward(pageInfo, pageForward);

        // Return null since we will be forwarding the page to our swrfCompare page
        return null;
    }

    /**
     * Dispatches by exact event name; any name not matched below falls through to the default
     * page. Branches that return null have set a PageForward instead of a page path.
     */
    protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession(true);

        // The three jumpToTime events do the same work and differ only in the page returned: the
        // default page, the end-snapshot page, or the begin page for a preselected action, the
        // latter two with the action's help topic.
        if (event.equals("jumpToTime"))
        {
            onSubmitForm(pageInfo);
            onJumpToTime(pageInfo);
            return getDefaultPage(pageInfo);
        }
        else if (event.equals("jumpToTime2"))
        {
            onSubmitForm(pageInfo);
            onJumpToTime(pageInfo);
            setHelpTopic( request,
                 getSnapshotsBean(pageInfo).getActionEventName());
            return getEndingSnapshotPage();
        }
        else if (event.equals("jumpToTime3"))
        {
            onSubmitForm(pageInfo);
            onJumpToTime(pageInfo);
            setHelpTopic( request,
                 getSnapshotsBean(pageInfo).getActionEventName());
            return getBeginSnapshotWithActionPage();
        }
        else if (event.equals("chooseAction"))
        {
            onSubmitForm(pageInfo);
            onChooseAction(pageInfo);
            // An "errors" attribute, from either onSubmitForm's validation or onChooseAction's
            // empty-range check, sends the user back to the default page instead of going on.
            if (request.getAttribute("errors") != null)
                return getDefaultPage(pageInfo);
            // COMPARE needs only a begin snapshot, so it goes straight to the compare page instead
            // of asking for an end snapshot.
            if (getSnapshotsBean(pageInfo).getActionEventName().equals("COMPARE"))
                 return handleCompare(pageInfo);
            else
            {
                setHelpTopic( request,
                       getSnapshotsBean(pageInfo).getActionEventName());
                return getEndingSnapshotPage();
            }
        }
        else if (event.equals("takeSnapshot"))
        {
            // Only the confirmation page is shown here; the snapshot is taken when that page posts
            // doTakeSnapshot.
            return getCreateConfirmationPage();
        }
        else if (event.equals("doTakeSnapshot"))
        {
            return onTakeSnapshot(pageInfo);
        }
        else if (event.equals("CREATE_BASELINE"))
        {
            // The && short-circuits, so a baseline is created only when the form passed
            // validation; on success the browser is redirected to the baselines page, otherwise
            // the end page is shown again with the errors.
            if (onSubmitForm(pageInfo).isEmpty() &&
                (onCreateBaseline(pageInfo).isEmpty()))
            {
                // Create a PageForward to the baselines page
                PageForward pageForward =
                    new PageForward(
                            LinkingUtil.getSwrfBaselinesURL(request.getContextPath(),
                                                            request.getParameter("target"),request.getParameter("type")),
                            true);

                // Create a redirection response to the baselines page
                setPageForward(pageInfo, pageForward);

                return null;
            }
            else
            {
                setHelpTopic( request, getSnapshotsBean(pageInfo).getActionEventName());
                return getEndingSnapshotPage();
            }
            
        }
        else if (event.equals("CREATE_STS"))
        {
            // Same rule for tuning sets: a set is created only after a clean form, and success
            // redirects to the SQL tuning sets page.
            if (onSubmitForm(pageInfo).isEmpty() &&
                (onCreateSTS(pageInfo).isEmpty()))
            {
                // Create a PageForward to the SQL tuning sets page
                PageForward pageForward =
                    new PageForward(
                            LinkingUtil.getSqlTuningSetsURL(request.getContextPath(),
                                                            request.getParameter("target"),request.getParameter("type")),
                            true);
                // Create a redirection response to the SQL tuning sets page
                setPageForward(pageInfo, pageForward);

                return null;
            }
            else
            {
                setHelpTopic( request, getSnapshotsBean(pageInfo).getActionEventName());
                return getEndingSnapshotPage();
            }
        }
        else if (event.equals("DELETE_SNAPSHOTS"))
        {
            // First phase of a range delete: prepares the range and shows it for confirmation.
            onDeleteSnapshots(pageInfo);
            return getDeleteSnapshotsPage();
        }
        else if (event.equals("doDelete"))
        {
            // Second phase, reached from the range page or from the single-delete confirmation
            // URL; onDoDelete has already rebuilt the bean before the default page is shown.
            onDoDelete(pageInfo);
            return getDefaultPage(pageInfo);
        }
        else if (event.equals("CREATE_ADDM_TASK"))
        {
            return onCreateADDMTask(pageInfo);
        }
        else if (event.equals("deleteSingle"))
        {
            return onDeleteSingleSnapshot(pageInfo);
        }
        else if (event.equals("refresh"))
        {
            // Refresh is delegated to onProcessRefresh, which is not defined in this class.
            return onProcessRefresh(pageInfo);
        }
        else if (event.equals("VIEW_REPORT"))
        {
            // The end snapshot is read from the current selection before its id is placed in the
            // redirect below.
            saveEndSnapshot(pageInfo);

            // The report is built by the snapshot details controller from the startID and endID
            // parameters, with target and type copied from the request as they are.
            SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);
            // Create a PageForward to the SWRF Snapshot Details page
            PageForward pageForward =
                new PageForward(request.getContextPath() +
                                              "/console/database/instance/swrfSnapshotDetails?" +
                                              "event=createReport" + 
                                              "&target=" +
                                          request.getParameter("target") +
                                          "&type=" + request.getParameter("type") + 
                                              "&startID=" +
                                              snapshotsBean.getBeginSnapshotID() +
                                              "&endID=" +
                                              snapshotsBean.getEndSnapshotID(),
                            true);

            // Create a redirection response to the details page
            setPageForward(pageInfo, pageForward);
            return null;
        }

        return getDefaultPage(pageInfo);
    }
    
    /**
     * Maps an action event name to its help topic; names with no branch, such as COMPARE, leave
     * the request's topic unchanged. The new String wrappers compare by content through equals,
     * exactly as the literals would.
     */
    public static void setHelpTopic( HttpServletRequest request,
                                     String action)
    {
        if (action.equals((new String("CREATE_BASELINE"))))
        {
            Help.setHelpTopic(request, "oemdba_consens_create_preserved_snapshot_page");
        } 
        else if (action.equals((new String("VIEW_REPORT"))))
        {
            Help.setHelpTopic(request, "oemdba_consens_snapshots_view_report_page");
        }
        else if (action.equals((new String("CREATE_ADDM_TASK"))))
        {
            Help.setHelpTopic(request, "oemdba_consens_snapshots_run_addm_page");
        }
        else if (action.equals((new String("DELETE_SNAPSHOTS"))))
        {
            Help.setHelpTopic(request, "oemdba_consens_snapshots_delete_snapshot_range_page");
        }
        else if (action.equals((new String("CREATE_STS"))))
        {
            Help.setHelpTopic(request, "oemdba_consens_create_sql_tuning_set_page");
        }
    }

    /**
     * Builds the breadcrumb links: the target links, the workload repository page and the
     * snapshots page, plus one plain-text entry when the "newPage" attribute names the
     * end-snapshot page or the delete-range page.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String idParam = (String) request.getAttribute("newPage");

        if( SIMPLE_PROCESS_JSP.equals( "newPage" ))
        {
            return null;
        }

        Vector linkVector = new Vector();

        ResourceBundle bundle = ResourceBundle.getBundle(
                ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                request.getLocale());

        DBMonitoringLinkFactory.addTargetLinks(pageInfo, linkVector, 3);

        DBMonitoringLinkFactory.addWorkloadRepositoryPage(pageInfo,linkVector);

        DBMonitoringLinkFactory.addSwrfSnapshotsPage(pageInfo,linkVector);
        if (idParam != null)
        {
            SnapshotsBean snapshotsBean = getSnapshotsBean(pageInfo);

            if (idParam.equals(getEndingSnapshotPage()))
            {
                // On the end-snapshot page the last crumb is the action name stored on the bean by
                // onDoLoad.
                DBMonitoringLinkFactory.addPlainTextLink( pageInfo, linkVector,
                                                          snapshotsBean.getSelectedAction());
            }
            else if (idParam.equals(getDeleteSnapshotsPage()))
            {
                DBMonitoringLinkFactory.addPlainTextLink( pageInfo, linkVector,
                                                          bundle.getString("DELETE_SNAP_RANGE_REV") );
            }
        }

        // convert Link array
        Link links[] = new Link[linkVector.size()];
        linkVector.copyInto(links);
        return links;
    }

    /**
     * Return the part of a URL which identifies a particular target - the
     * target and type args from the request, as they are.
     * If we were not given both args, return "".
     */
    private String getTargetInfoForLink(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String targetInfo="";
        String targetName = request.getParameter("target");
        String targetType=request.getParameter("type");
        if ((targetName != null) && (targetType != null) )
        {
            // For example, target=db1 and type=t1 give "&target=db1&type=t1", which is appended
            // after the event parameter in handleCompare.
            targetInfo="&target=" + targetName + "&type=" + targetType;
        }
        return targetInfo;
    }

    /* Invalidate the cached snapshots whenever a new bean is created.
     */
    protected Object getNewBean(PageInfo pageInfo, String beanName)
    {
        // The base class creates the bean first; the cached snapshots are then invalidated on the
        // controller instance that BaseController.getInstance returns for this page.
        Object bean = super.getNewBean(pageInfo, beanName);

        // Any Throwable from the invalidation is logged and swallowed, so creating the bean still
        // succeeds and the new bean is returned.
        try
        {
            // Invalidate the cached snapshots
            BaseController.getInstance(pageInfo).invalidateSnapshots();
        }
        catch (Throwable e)
        {
            ExceptionLogger logger = new ExceptionLogger(s_log);
            if (logger.isErrorEnabled())
            {
                logger.error( e + ": " + e.getMessage());
                logger.logStackTrace(e);
            }
        }
        return bean;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy class
     * lookups can sit inside expressions without try blocks.
     */
    static Class classForName( String name )
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lazily filled caches of loaded classes, null until the first ternary lookup that needs them;
     * the bundle lookups use each class's name.
     */
    static Class snapshotsBeanClass;
    static Class dbMsgClass;
    static Class dbObjectMsgClass;
    static Class hdmMsgClass;
}
