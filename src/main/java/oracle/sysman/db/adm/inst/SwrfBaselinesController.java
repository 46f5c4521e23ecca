/*
 * Runs the baselines page by turning request events into work on a BaselinesBean. onEvent
 * dispatches chooseAction, doDeleteBaseline, createBaseline and doCreateSTS. Most branches first
 * copy form fields into the bean through onSubmitForm, then either return a page path to render or
 * set a PageForward and return null. The bean comes from the controller cache or is created
 * through getBean, and a selected table row is turned into an absolute index. Outcomes are
 * reported as Hashtables with titleText and mainText, stored as request or session attributes.
 * Message bundle classes are loaded lazily into static fields.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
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
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.swrf.BaselinesBean;
import oracle.sysman.emo.adm.instance.swrf.BaselinesInitializer;
import oracle.sysman.emo.perf.bean.hdm.HDMProperties;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.util.gui.TimeUtil;

public class SwrfBaselinesController extends BaseController
{
    /**
     * Lazily filled Class caches; each is set the first time a ternary at a use site finds it
     * null, and is reused afterwards.
     */
    static Class baselinesBeanClass;
    static Class dbMsgClass;
    static Class hdmMsgClass;

    /**
     * The page rendered after most events and on every error path of the action handlers.
     */
    protected String getDefaultPage(PageInfo info)
    {
        return "/database/instance/swrf/baselines";
    }

    protected String getDeleteBaselinePage(PageInfo info)
    {
        return "/database/instance/swrf/deleteBaseline";
    }

    protected String getBaselineNameSTSPage()
    {
        return "/database/instance/swrf/baselineNameSTS";
    }

    protected Class getBeanClass(PageInfo info)
    {
        return baselinesBeanClass != null ? baselinesBeanClass : (baselinesBeanClass = loadClass("oracle.sysman.emo.adm.instance.swrf.BaselinesBean"));
    }

    protected String getDefaultBeanName(PageInfo info)
    {
        return "baselinesBean";
    }

    /**
     * Besides the base attributes, sets the DBMsg bundle for the page, the cancel URL, the refresh
     * timestamp and the help topic.
     */
    protected void setRequestAttributes(PageInfo info)
    {
        super.setRequestAttributes(info);
        HttpServletRequest request = info.getServletRequest();
        // Makes sure a session exists; the returned session itself is not needed here.
        request.getSession(true);
        request.setAttribute("DBMsgBundle", new BundleDataObject(oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((dbMsgClass != null ? dbMsgClass : (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), request)));
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        // If either parameter is missing, both become empty, so the URL is built with empty target
        // and type rather than only one of them.
        if(target == null || type == null)
        {
            target = "";
            type = "";
        }
        String baselinesURL = oracle.sysman.db.adm.LinkingUtil.getSwrfBaselinesURL(request.getContextPath(), target, type);
        request.setAttribute("cancelURL", baselinesURL);
        // Stamps the current time as the refresh time, tied to the same baselines URL used for
        // cancel.
        oracle.sysman.util.gui.TimeUtil.setRefreshTime(request, new Date(), baselinesURL);
        oracle.sysman.emSDK.util.help.Help.setHelpTopic(request, "oemdba_consens_preserved_snapshot_sets_page");
    }

    protected String getPageHeader(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        return oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((dbMsgClass != null ? dbMsgClass : (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), request).getString("BASELINES");
    }

    protected BaselinesBean getBaselinesBean(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        request.getSession(true);
        // Prefers the bean cached under "baselinesBean"; only when none is cached does getBean
        // supply one.
        BaselinesBean baselinesbean = (BaselinesBean)getCachedObject(info, getDefaultBeanName(info));
        if(baselinesbean == null)
            return (BaselinesBean)getBean(info);
        else
            return baselinesbean;
    }

    /**
     * Binds the request onto the bean in two stages: binding errors are returned bare, and
     * validation errors get title and main text and are also put on the request. Returns null only
     * when no bean is available, and an empty table on success.
     */
    protected Hashtable onSubmitForm(PageInfo info)
    {
        BaselinesBean baselinesbean = getBaselinesBean(info);
        if(baselinesbean == null)
            return null;
        HttpServletRequest request = info.getServletRequest();
        Hashtable errors = new Hashtable();
        // An unchecked checkbox sends no parameter, so presence means true; the flag is set
        // explicitly so an unchecked box turns it off.
        boolean deleteAssocSnapshots = request.getParameter("deleteAssocSnapshots") != null;
        baselinesbean.setDeleteAssocSnapshots(deleteAssocSnapshots);
        BeanUtils.setPropertiesFromRequest(baselinesbean, request, errors);
        // Binding errors return at once, so validate is not run on a half-bound bean and no title
        // text is added.
        if(errors != null && !errors.isEmpty())
            return errors;
        baselinesbean.validate(errors);
        if(errors != null && !errors.isEmpty())
        {
            java.util.ResourceBundle bundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((dbMsgClass != null ? dbMsgClass : (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), request);
            errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
            errors.put("mainText", bundle.getString("CORRECT_ERROR"));
            request.setAttribute("errors", errors);
        }
        return errors;
    }

    protected void onChooseAction(PageInfo info)
    {
        // -1 means no row parameter was sent, in which case the chosen baseline keeps its earlier
        // value.
        int selectedIndex = findSelectedIndex(info);
        if(selectedIndex != -1)
        {
            BaselinesBean baselinesbean = getBaselinesBean(info);
            baselinesbean.setChosenBaseline(baselinesbean.getBaselinesDataSource().getObjectAt(selectedIndex));
        }
    }

    protected int findSelectedIndex(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String selected = request.getParameter("baselinesUIDataSource:selected");
        if(selected != null)
        {
            BaselinesBean baselinesbean = getBaselinesBean(info);
            // The parameter is the row position within the visible page, so the first visible
            // row's index is added; row 2 on a page starting at row 10 gives 12. A non-numeric
            // value throws NumberFormatException.
            return Integer.parseInt(selected) + baselinesbean.getBaselinesUIDataSource().getIndexOfFirstVisibleRow();
        } else
        {
            return -1;
        }
    }

    protected void onDoDeleteBaseline(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        Hashtable messages = new Hashtable();
        java.util.ResourceBundle bundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((dbMsgClass != null ? dbMsgClass : (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), request);
        BaselinesBean baselinesbean = getBaselinesBean(info);
        // A null result means the delete succeeded; otherwise the returned text is appended to the
        // BASELINE_DELETE_ERROR message.
        String error = BaselinesInitializer.deleteBaseline(baselinesbean, getEMConnection(info));
        if(error != null)
        {
            messages.put("titleText", bundle.getString("SQL_ERROR"));
            messages.put("mainText", (new StringBuffer()).append(bundle.getString("BASELINE_DELETE_ERROR")).append(error).toString());
            request.setAttribute("errors", messages);
        } else
        {
            messages.put("titleText", bundle.getString("CONFIRMATION"));
            messages.put("mainText", bundle.getString("SUCCESS_BASELINE_DELETE"));
            request.setAttribute("info", messages);
        }
        // The cached bean is discarded and a new one obtained whether or not the delete succeeded,
        // so the list is rebuilt for the page.
        resetBean(info);
        getBean(info);
    }

    protected String handleCompare(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        // The chosen baseline is passed in the session under baselinePreselected, while the URL
        // carries only the event and target parameters.
        PageForward forward = new PageForward((new StringBuffer()).append(request.getContextPath()).append("/console/database/instance/swrfCompare?event=baselinePreselected").append(getTargetInfoForLink(info)).toString(), true);
        session.setAttribute("baselinePreselected", getBaselinesBean(info).getChosenBaseline());
        setPageForward(info, forward);
        // Returns null so that onEvent renders nothing itself and the forward set above takes
        // effect.
        return null;
    }

    /**
     * Creates an analysis task over the chosen baseline's time range and then executes it. A
     * failure while creating returns the default page with an SQL error. An execution failure
     * reports either NO_STATSPACK_FOUND or a formatted message naming the already created task. On
     * success it stores a confirmation in the session and forwards to the task view.
     */
    protected String handleCreateADDMTask(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        Hashtable errors = new Hashtable();
        java.util.ResourceBundle bundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((dbMsgClass != null ? dbMsgClass : (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), request);
        BaselinesBean baselinesbean = getBaselinesBean(info);
        HDMProperties hdmproperties = new HDMProperties();
        // Copies request-derived properties onto hdmproperties before init uses the connection.
        setBeanProperties(info, hdmproperties);
        try
        {
            hdmproperties.init(getEMConnection(info));
            // Separate Calendar objects are built for start and end, from the bean's begin and end
            // timestamps.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(baselinesbean.getBeginTimestamp());
            hdmproperties.setStartTime(calendar);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(baselinesbean.getEndTimestamp());
            hdmproperties.setEndTime(calendar1);
            hdmproperties.createHDMTask();
        }
        catch(SQLException e)
        {
            errors.put("titleText", bundle.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            request.setAttribute("errors", errors);
            return getDefaultPage(info);
        }
        try
        {
            hdmproperties.executeHDMTask();
        }
        catch(NoSuchInstanceException nosuchinstanceexception)
        {
            errors.put("titleText", bundle.getString("SQL_ERROR"));
            errors.put("mainText", bundle.getString("NO_STATSPACK_FOUND"));
            request.setAttribute("errors", errors);
            return getDefaultPage(info);
        }
        catch(SQLException e1)
        {
            java.util.ResourceBundle bundle1 = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((hdmMsgClass != null ? hdmMsgClass : (hdmMsgClass = loadClass("oracle.sysman.db.rsc.inst.HDMMsg"))).getName(), request);
            // Argument {0} is the created task's name and {1} the database error text.
            MessageFormat errorFormat = new MessageFormat(bundle1.getString("HDM_CREATED_WITH_EXECUTION_ERROR"));
            Object args[] = {
                hdmproperties.getHDMTaskName(), e1.getMessage()
            };
            errors.put("titleText", bundle.getString("SQL_ERROR"));
            errors.put("mainText", errorFormat.format(args));
            request.setAttribute("errors", errors);
            return getDefaultPage(info);
        }
        Hashtable confirmation = new Hashtable();
        java.util.ResourceBundle bundle2 = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((hdmMsgClass != null ? hdmMsgClass : (hdmMsgClass = loadClass("oracle.sysman.db.rsc.inst.HDMMsg"))).getName(), request);
        MessageFormat successFormat = new MessageFormat(bundle2.getString("HDM_RUN_SUCCESS_MSG"));
        Object args1[] = {
            hdmproperties.getHDMTaskName()
        };
        confirmation.put("titleText", bundle.getString("CONFIRMATION"));
        confirmation.put("mainText", successFormat.format(args1));
        // The confirmation goes into the session under ADDMCreateInfo rather than the request,
        // because it is shown on the page reached through the forward.
        session.setAttribute("ADDMCreateInfo", confirmation);
        // The view URL carries the new task's ID together with the incoming target and type
        // parameters.
        PageForward forward = new PageForward((new StringBuffer()).append(request.getContextPath()).append("/console/database/instance/hdm?event=view&dbPageNum=3&task_id=").append(hdmproperties.getHDMTaskID()).append("&target=").append(request.getParameter("target")).append("&type=").append(request.getParameter("type")).toString(), true);
        setPageForward(info, forward);
        return null;
    }

    protected String handleViewReport(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        request.getSession(true);
        BaselinesBean baselinesbean = getBaselinesBean(info);
        // The report URL identifies the chosen baseline by its begin and end snapshot IDs, its ID
        // and its name.
        PageForward forward = new PageForward((new StringBuffer()).append(request.getContextPath()).append("/console/database/instance/swrfSnapshotDetails?event=createReport").append(getTargetInfoForLink(info)).append("&startID=").append(baselinesbean.getBeginSnapshotID()).append("&endID=").append(baselinesbean.getEndSnapshotID()).append("&baselineID=").append(baselinesbean.getBaselineID()).append("&baselineName=").append(baselinesbean.getBaselineName()).toString(), true);
        setPageForward(info, forward);
        return null;
    }

    protected Hashtable onCreateSTS(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession(true);
        Hashtable errors = new Hashtable();
        java.util.ResourceBundle bundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((dbMsgClass != null ? dbMsgClass : (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), request);
        BaselinesBean baselinesbean = getBaselinesBean(info);
        String error = BaselinesInitializer.createSTS(baselinesbean, getEMConnection(info));
        // An empty string means success; any other text is an error, after which the bean is reset
        // and rebuilt as after a delete.
        if(error.length() > 0)
        {
            errors.put("titleText", bundle.getString("SQL_ERROR"));
            errors.put("mainText", (new StringBuffer()).append(bundle.getString("STS_CREATE_ERROR")).append(error).toString());
            request.setAttribute("errors", errors);
            resetBean(info);
            getBean(info);
        } else
        {
            Hashtable confirmation = new Hashtable();
            confirmation.put("titleText", bundle.getString("CONFIRMATION"));
            confirmation.put("mainText", bundle.getString("SUCCESS_STS_CREATE"));
            // On success the returned error table stays empty, which onEvent reads as success
            // before forwarding to the SQL tuning sets page.
            session.setAttribute("STSCreateInfo", confirmation);
        }
        return errors;
    }

    protected String onEvent(String event, PageInfo info)
        throws ServletException, IOException
    {
        String page;
        HttpServletRequest request = info.getServletRequest();
        request.getSession(true);
        // Form binding and row selection run before the action name is read, because the action
        // handlers work on the chosen baseline.
        if(event.equals("chooseAction"))
        {
            onSubmitForm(info);
            onChooseAction(info);
            // Action names are tested in this order; an unrecognized name falls back to the
            // default page. The compare, task and report handlers return null because they set a
            // forward.
            if(getBaselinesBean(info).getActionEventName().equals("DELETE_BASELINE"))
                page = getDeleteBaselinePage(info);
            else
            if(getBaselinesBean(info).getActionEventName().equals("CREATE_STS"))
                page = getBaselineNameSTSPage();
            else
            if(getBaselinesBean(info).getActionEventName().equals("COMPARE"))
                page = handleCompare(info);
            else
            if(getBaselinesBean(info).getActionEventName().equals("CREATE_ADDM_TASK"))
                page = handleCreateADDMTask(info);
            else
            if(getBaselinesBean(info).getActionEventName().equals("VIEW_REPORT"))
                page = handleViewReport(info);
            else
                page = getDefaultPage(info);
        } else
        if(event.equals("doDeleteBaseline"))
        {
            // Binding first makes the deleteAssocSnapshots flag reflect the confirmation form
            // before the delete runs.
            onSubmitForm(info);
            onDoDeleteBaseline(info);
            page = getDefaultPage(info);
        } else
        if(event.equals("createBaseline"))
        {
            // createBaseline changes no bean state; it forwards to the snapshots page in
            // CREATE_BASELINE mode.
            PageForward forward = new PageForward(LinkingUtil.getSwrfSnapshotsURL(request.getContextPath(), request.getParameter("target"), request.getParameter("type"), "CREATE_BASELINE"), true);
            setPageForward(info, forward);
            page = null;
        } else
        if(event.equals("doCreateSTS"))
        {
            // Binding or validation errors send the user back to the name page, an STS creation
            // error shows the default page, and success forwards to the tuning sets list.
            Hashtable errors = onSubmitForm(info);
            if(errors.isEmpty())
            {
                errors = onCreateSTS(info);
                if(errors.isEmpty())
                {
                    PageForward forward1 = new PageForward(LinkingUtil.getSqlTuningSetsURL(request.getContextPath(), request.getParameter("target"), request.getParameter("type")), true);
                    setPageForward(info, forward1);
                    page = null;
                } else
                {
                    page = getDefaultPage(info);
                }
            } else
            {
                page = getBaselineNameSTSPage();
            }
        } else
        {
            page = getDefaultPage(info);
        }
        return page;
    }

    public Link[] getNavigatorPath(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        Vector linkVector = new Vector();
        // Unlike the other lookups, this one uses ResourceBundle.getBundle directly with the
        // request's locale.
        java.util.ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass != null ? dbMsgClass : (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), request.getLocale());
        // The breadcrumb is built in order: target links, the workload repository page, then the
        // baselines title as plain text.
        oracle.sysman.db.adm.DBMonitoringLinkFactory.addTargetLinks(info, linkVector, 3);
        oracle.sysman.db.adm.DBMonitoringLinkFactory.addWorkloadRepositoryPage(info, linkVector);
        oracle.sysman.db.adm.DBMonitoringLinkFactory.addPlainTextLink(info, linkVector, bundle.getString("BASELINES"));
        Link links[] = new Link[linkVector.size()];
        linkVector.copyInto(links);
        return links;
    }

    /**
     * Returns "&target=X&type=Y" only when both parameters are present, else an empty string, so
     * appended URLs carry both or neither.
     */
    private String getTargetInfoForLink(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String targetInfo = "";
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        if(target != null && type != null)
            targetInfo = (new StringBuffer()).append("&target=").append(target).append("&type=").append(type).toString();
        return targetInfo;
    }

    protected Object getNewBean(PageInfo info, String beanName)
    {
        Object newBean;
        // After the base class creates the bean, the controller's snapshots are invalidated; any
        // Throwable there is logged and swallowed, so the new bean is still returned.
        newBean = super.getNewBean(info, beanName);
        try
        {
            oracle.sysman.db.adm.BaseController.getInstance(info).invalidateSnapshots();
        }
        catch(Throwable t)
        {
            ExceptionLogger logger = new ExceptionLogger("em.db.adm.inst.swrf");
            // The exception text and stack trace are written only when error logging is enabled.
            if(logger.isErrorEnabled())
            {
                logger.error((new StringBuffer()).append(t).append(": ").append(t.getMessage()).toString());
                logger.logStackTrace(t);
            }
        }
        return newBean;
    }

    /**
     * Same lookup as in the legend controller: ClassNotFoundException becomes NoClassDefFoundError
     * so lazy caches need no checked handling.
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
