/*
 * Runs a multi-page wizard that deletes one instance from a clustered database and submits the
 * deletion as a job. handleStart first checks the database and shows the credentials page (index
 * 231). onNext, validatePage and startProcessingChecks then run a background check through a
 * progress page. The "hostlist" and "review" events read that check's outcome and move the user to
 * host selection (232) or review (235). The wizard bean, the host list data source and the cancel
 * URL are cached under fixed keys, so resetBean or removeCachedObject must clear them when a run
 * ends.
 */
package oracle.sysman.db.util.rconfig;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rconfig.ASMComboCredsBean;
import oracle.sysman.emo.util.rconfig.RConfigLogger;

/**
 * DeleteinstanceController is the controller class to control the delete instance wizard
 */
public class DeleteinstanceController extends DBJobController
{
    public DeleteinstanceController()
    {
    }

    /**
     * Sets the help topic, then maps the stored page index to a page name;
     * DBJobParams.initPageNames, called in handleStart, must have filled pageNames before this
     * lookup.
     */
    protected String getDefaultPage(PageInfo pageinfo)
    {
        RConfigLogger.debug("onEvent, setting help");
        Help.setHelpTopic(pageinfo.getServletRequest(), "rac_cs_delete_instance_page");

        int i = getPageNameIndex(pageinfo);
        return DBJobParams.pageNames[i];
    }

    /**
     * Creates the DeleteInstanceBean on first use, lets the superclass initialize it, and caches
     * it under "defaultBean"; later calls in the same wizard reuse that instance, so state set on
     * one page survives to the next.
     */
    protected Object getBean(PageInfo pageinfo)

    {
        Object bean = getCachedObject(pageinfo, "defaultBean");
        RConfigLogger.debug("get cached deletebean=" + bean);

        if(bean == null)
        {
            DeleteInstanceBean instancebean = new DeleteInstanceBean(pageinfo);
            super.initializeBean(instancebean, pageinfo);
            bean = instancebean;
            setBean(pageinfo, bean);
        }
        return bean;
    }

    private Object getASMComboCredsBean(PageInfo pageinfo)
    {
        return ((DeleteInstanceBean)getBean(pageinfo)).getASMComboCredsBean(pageinfo);
    }

    /**
     * Caches the host list data source separately from the wizard bean, but sets it as the
     * "hostListDataSourceBean" request attribute on every call, cached or not, so the host page
     * can always render it.
     */
    protected Object getHostListDataSourceBean(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        Object cachedObject = getCachedObject(pageinfo, "hostListDataSourceBean");
        HostListDS hostlistds = (HostListDS)cachedObject;
        RConfigLogger.debug("get cached hostlistds bean=" + cachedObject);
        if(cachedObject == null)
        {
            hostlistds = ((DeleteInstanceBean)getBean(pageinfo)).getHostListDataSource();
            setCachedObject(pageinfo, "hostListDataSourceBean", hostlistds);
        }
        request.setAttribute("hostListDataSourceBean", hostlistds);
        return hostlistds;
    }

    /**
     * Only the host selection page (232) has a data source; on any other page this returns null,
     * and handleGoto reads that null as "nothing to navigate". The property name comes from the
     * "source" request parameter.
     */
    protected Object getSourceObject(PageInfo pageinfo, String property)
        throws IntrospectionException, InvocationTargetException, IllegalAccessException
    {
        int i = getPageNameIndex(pageinfo);
        Object dataSourceBean = null;
        switch(i)
        {
        case 232: 
            dataSourceBean = getHostListDataSourceBean(pageinfo);
            break;
        }
        if(dataSourceBean == null)
            return null;
        else
            return BeanUtils.readBeanProperty(dataSourceBean, property);
    }

    /**
     * Publishes the message bundle and the cached wizard bean for every page, then adds what each
     * page needs: the ASM credentials bean on 231, or the host list data source on 232, which
     * getHostListDataSourceBean sets as a side effect.
     */
    protected void setRequestAttributes(PageInfo pageinfo)
    {
        super.setRequestAttributes(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        // The first call loads the message class by name and stores it in the static field, so
        // later requests skip Class.forName.
        request.setAttribute("rconfigBundle", new BundleDataObject(NLSUtil.getBundle((rconfigMsgClass != null ? rconfigMsgClass : (rconfigMsgClass = classForName("oracle.sysman.db.rsc.rconfig.RconfigMsg"))).getName(), request)));
        request.setAttribute("defaultBean", getCachedObject(pageinfo, "defaultBean"));
        int i = getPageNameIndex(pageinfo);
        switch(i)
        {
        case 231: 
            request.setAttribute("credsBean", (ASMComboCredsBean)getASMComboCredsBean(pageinfo));
            break;

        case 232: 
            getHostListDataSourceBean(pageinfo);
            break;
        }
    }

    /**
     * Also drops the cached host list so the next run rebuilds it from a fresh bean, not from the
     * rows of the last one.
     */
    protected void resetBean(PageInfo pageinfo)
    {
        super.resetBean(pageinfo);
        removeCachedObject(pageinfo, "hostListDataSourceBean");
    }

    /**
     * Runs the start checks in order: RAC database, not a standby, version via isDB10gR2orHigher,
     * non-null cluster name. The first check that fails posts its message under "mainText", sets
     * showPage to "false" and resets the bean. The page index is set to 231 whatever the outcome,
     * and showPage decides whether that page renders its content.
     */
    protected String handleStart(PageInfo pageinfo)
        throws ServletException, IOException
    {
        super.handleStart(pageinfo);
        // Page names must be set up before any pageNames lookup below or in later handlers.
        DBJobParams.initPageNames();
        // Clears any cancel URL left by an earlier run, so getCancelURL reads it again from this
        // request.
        removeCachedObject(pageinfo, "cancelURL");
        int i = 231;
        HttpServletRequest request = pageinfo.getServletRequest();
        Help.setHelpTopic(request, "rac_cs_delete_instance_page");
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        Hashtable errors = new Hashtable();
        ResourceBundle bundle = getMsgBundle(pageinfo);
        if(!deleteinstancebean.getIsRACDatabase())
        {
            errors.put("mainText", bundle.getString("DATABASE_NOT_RAC"));
            request.setAttribute("showPage", "false");
            request.setAttribute("errors", errors);
            resetBean(pageinfo);
        } else
        if(deleteinstancebean.getIsStandby())
        {
            errors.put("mainText", bundle.getString("STANDBY_NOT_SUPPORTED"));
            request.setAttribute("showPage", "false");
            request.setAttribute("errors", errors);
            resetBean(pageinfo);
        } else
        if(!deleteinstancebean.isDB10gR2orHigher())
        {
            errors.put("mainText", bundle.getString("VERSION_NOT_SUPPORTED"));
            request.setAttribute("showPage", "false");
            request.setAttribute("errors", errors);
            resetBean(pageinfo);
        } else
        if(deleteinstancebean.getClusterName() == null)
        {
            errors.put("mainText", bundle.getString("NOT_CLUSTER"));
            request.setAttribute("showPage", "false");
            request.setAttribute("errors", errors);
            resetBean(pageinfo);
        } else
        {
            request.setAttribute("showPage", "true");
        }
        setPageNameIndex(pageinfo, i);
        String page = DBJobParams.pageNames[i];
        return page;
    }

    protected String handlePrev(PageInfo pageinfo)
        throws ServletException, IOException
    {
        String page = super.handlePrev(pageinfo);
        return page;
    }

    /**
     * Sorting applies to the host table, so a sort on page 232 keeps the user on that page instead
     * of taking the page the superclass picked.
     */
    protected String handleSort(PageInfo pageinfo)
        throws ServletException, IOException
    {
        String page = super.handleSort(pageinfo);
        int i = getPageNameIndex(pageinfo);
        if(i == 232)
            return DBJobParams.pageNames[232];
        else
            return page;
    }

    /**
     * A "source" other than "tableNav" names a bean property to navigate within. The form is
     * submitted first so checked rows are kept before the view scrolls.
     */
    protected String handleGoto(PageInfo pageinfo)
        throws ServletException, IOException
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        String source = request.getParameter("source");
        if(source != null && !source.equals("tableNav"))
        {
            onSubmitForm(pageinfo);
            Object sourceObject = null;
            try
            {
                sourceObject = getSourceObject(pageinfo, source);
            }
            catch(Exception e)
            {
                RConfigLogger.error("DeleteinstanceController: " + e.getMessage());
                throw new ServletException(e.toString());
            }
            // Null means the current page has no data source, and null is returned without falling
            // back to the superclass.
            if(sourceObject == null)
                return null;
            String value = request.getParameter("value");
            int i = getPageNameIndex(pageinfo);
            switch(i)
            {
            case 232: 
                HostListUI hostlistui = ((HostListUI)sourceObject);
                if(value != null && !value.equals(""))
                    hostlistui.setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
                return DBJobParams.pageNames[232];
            }
        }
        return super.handleGoto(pageinfo);
    }

    /**
     * Builds a fresh ProcessBean, lets the wizard bean fill it for the given check type ("creds"
     * or "hosts"), and forwards to the progress page. onLocalNodeCheck and onHostList later read
     * the outcome through the bean's getProcessBeanImpl.
     */
    public void startProcessingChecks(PageInfo pageinfo, Hashtable errors, Hashtable warnings, Hashtable info, String checkType)
    {
        RConfigLogger.debug("Entering startProcessingChecks for type=" + checkType);
        HttpServletRequest request = pageinfo.getServletRequest();
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        ProcessBean processbean = new ProcessBean();
        deleteinstancebean.createProcessBeanImpl(pageinfo, errors, warnings, info, processbean, checkType);
        PageForward forward = ProgressPageUtils.getPageForwardForProgressPage(request, processbean);
        setPageForward(pageinfo, forward);
    }

    /**
     * When validation fails, the same index is returned so the page is shown again. Otherwise 231
     * goes to 232, and 232, 235 or any other index goes to 235.
     */
    protected int onNext(PageInfo pageinfo, int i)
        throws ServletException, IOException
    {
        Help.setHelpTopic(pageinfo.getServletRequest(), "rac_cs_delete_instance_page");
        if(!validatePage(pageinfo, i))
            return i;
        int j = 235;
        if(i == 231)
            j = 232;
        else
        if(i == 232)
            j = 235;
        else
        if(i == 235)
            j = 235;
        return j;
    }

    /**
     * Dispatches wizard events by name. "roleSwitch" reloads the credentials and shows the
     * credentials page again, and an unknown event shows the current default page.
     */
    protected String onEvent(String event, PageInfo pageinfo)
        throws ServletException, IOException
    {
        RConfigLogger.debug("onEvent, setting help");
        Help.setHelpTopic(pageinfo.getServletRequest(), "rac_cs_delete_instance_page");
        if(event.equals("cancel"))
            return onCancel(pageinfo);
        if(event.equals("roleSwitch"))
        {
            DBCredsBean.reloadCreds(pageinfo, (DBCredsBean)getASMComboCredsBean(pageinfo));
            return DBJobParams.pageNames[231];
        }
        if(event.equals("submitJob"))
            return onSubmitJob(pageinfo);
        if(event.equals("viewJob"))
            return onViewJob(pageinfo);
        if(event.equals("hostlist"))
            return onLocalNodeCheck(pageinfo);
        if(event.equals("review"))
            return onHostList(pageinfo);
        else
            return getDefaultPage(pageinfo);
    }

    /**
     * Handles the end of the "creds" check. Empty error or warning tables are set as null so the
     * page shows no message box. On failure the page sequence steps back by one (for example 2 to
     * 1) and the index returns to 231. On success the host list is loaded and page 232 is shown.
     */
    public String onLocalNodeCheck(PageInfo pageinfo)
    {
        RConfigLogger.debug("Entering onLocalNodeCheck");
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        boolean passed = deleteinstancebean.getProcessBeanImpl().getReturnValue();
        Hashtable errors = deleteinstancebean.getProcessBeanImpl().getPageErrors();
        Hashtable warnings = deleteinstancebean.getProcessBeanImpl().getPageWarns();
        pageinfo.getServletRequest().setAttribute("errors", errors.size() != 0 ? errors : null);
        pageinfo.getServletRequest().setAttribute("warnings", warnings.size() != 0 ? warnings : null);
        RConfigLogger.debug("bRetValue=" + passed);
        if(!passed)
        {
            int i = getPageSequence(pageinfo);
            setPageSequence(pageinfo, i - 1);
            setPageNameIndex(pageinfo, 231);
            return DBJobParams.pageNames[231];
        }
        populateHostListDataSourceBean(pageinfo);
        return DBJobParams.pageNames[232];
    }

    /**
     * Handles the end of the "hosts" check. On failure with sequence i, index 231 is recorded at
     * position i-2 so Back from the host page still reaches the credentials page; for example, i=3
     * records 231 at 1 and sets the sequence to 2.
     */
    public String onHostList(PageInfo pageinfo)
    {
        RConfigLogger.debug("Entering onHostListCheck");
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        boolean passed = deleteinstancebean.getProcessBeanImpl().getReturnValue();
        Hashtable errors = deleteinstancebean.getProcessBeanImpl().getPageErrors();
        Hashtable warnings = deleteinstancebean.getProcessBeanImpl().getPageWarns();
        pageinfo.getServletRequest().setAttribute("errors", errors.size() != 0 ? errors : null);
        pageinfo.getServletRequest().setAttribute("warnings", warnings.size() != 0 ? warnings : null);
        RConfigLogger.debug("bRetValue=" + passed);
        if(!passed)
        {
            int i = getPageSequence(pageinfo);
            addPageIntoPrevPageIndices(pageinfo, i - 2, 231);
            setPageSequence(pageinfo, i - 1);
            setPageNameIndex(pageinfo, 232);
            return DBJobParams.pageNames[232];
        } else
        {
            String page = DBJobParams.pageNames[235];
            return page;
        }
    }

    /**
     * Resets the wizard, forwards to the cancel URL and then removes it from the cache. It returns
     * null because the page forward has already been set.
     */
    protected String onCancel(PageInfo pageinfo)
    {
        PageForward forward = null;
        resetBean(pageinfo);
        forward = new PageForward(getCancelURL(pageinfo), true);
        setPageForward(pageinfo, forward);
        removeCachedObject(pageinfo, "cancelURL");
        return null;
    }

    protected String getSitemapPageNum()
    {
        return "3";
    }

    /**
     * Reads the job summary path before resetBean clears the wizard state, and prefixes it with
     * the context path for the redirect.
     */
    protected String onViewJob(PageInfo pageinfo)
    {
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        PageForward forward = new PageForward(request.getContextPath() + deleteinstancebean.getJobSummary(), true);
        setPageForward(pageinfo, forward);
        resetBean(pageinfo);
        return null;
    }

    /**
     * Builds the breadcrumb from the target links followed by one unlinked entry with the wizard
     * title.
     */
    public Link[] getNavigatorPath(PageInfo pageinfo)
    {
        Vector path = new Vector();
        DBJobObjectLinkFactory.addTargetLinks(pageinfo, path);
        ResourceBundle bundle = getMsgBundle(pageinfo);
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        Link link = new Link();
        link.setText(bundle.getString("DELETE_WIZARD"));
        path.addElement(link);
        Link links[] = new Link[path.size()];
        path.copyInto(links);
        return links;
    }

    private ResourceBundle getMsgBundle(PageInfo pageinfo)
    {
        return ((DeleteInstanceBean)getBean(pageinfo)).getMsgBundle();
    }

    /**
     * Picks the header by matching the request's file name against the three page names; any other
     * page, such as the result pages, keeps the RCONVERT_WIZARD header.
     */
    protected String getPageHeader(PageInfo pageinfo)
    {
        ResourceBundle bundle = getMsgBundle(pageinfo);
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        String page = pageinfo.getFileName();
        String header = bundle.getString("RCONVERT_WIZARD");
        if(page.equals(DBJobParams.pageNames[231]))
            header = bundle.getString("SPECIFY_CREDENTIALS");
        else
        if(page.equals(DBJobParams.pageNames[232]))
            header = bundle.getString("HOST_SELECTION");
        else
        if(page.equals(DBJobParams.pageNames[235]))
            header = bundle.getString("REVIEW");
        return header;
    }

    /**
     * Copies request values into the ASM credentials bean on page 231, or the rows checked in the
     * "hostListUI" table on 232, then stores the wizard bean again under the controller's bean
     * key.
     */
    protected void setCheckBoxes(PageInfo pageinfo, int i)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        switch(i)
        {
        case 231: 
            ASMComboCredsBean asmcombocredsbean = (ASMComboCredsBean)getASMComboCredsBean(pageinfo);
            if(asmcombocredsbean != null)
                BeanUtils.setPropertiesFromRequest(asmcombocredsbean, request, new Hashtable());
            break;

        case 232: 
            HostListDS hostlistds = (HostListDS)getHostListDataSourceBean(pageinfo);
            hostlistds.setSelectedRows(request, "hostListUI");
            break;
        }
        setBean(pageinfo, deleteinstancebean);
    }

    /**
     * Reloads the host rows and scrolls back to the first row. Exceptions are only logged, so
     * onLocalNodeCheck still shows the host page after a failed load.
     */
    protected void populateHostListDataSourceBean(PageInfo pageinfo)
    {
        HostListDS hostlistds;
        try
        {
            hostlistds = (HostListDS)getHostListDataSourceBean(pageinfo);
            hostlistds.populate();
            hostlistds.getHostListUI().setIndexOfFirstVisibleRow(0);
        }
        catch(Exception e)
        {
            RConfigLogger.error(e.getMessage());
        }
    }

    /**
     * The three tables are put on the request before they are filled, so validation and the checks
     * write into the same objects the page later reads.
     */
    protected boolean validatePage(PageInfo pageinfo, int i)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        Object message = null;
        ResourceBundle bundle = getMsgBundle(pageinfo);
        Hashtable errors = new Hashtable();
        Hashtable warnings = new Hashtable();
        Hashtable info = new Hashtable();
        boolean valid = false;
        RConfigLogger.debug("DeleteinstanceController: Enter validatePage pageInfo = " + pageinfo + " pageNameIdx = " + i);
        request.setAttribute("errors", errors);
        request.setAttribute("warnings", warnings);
        request.setAttribute("info", info);
        if(i == 231)
        {
            // The background "creds" check starts only after the credentials pass validation, and
            // on success the progress page forward replaces normal navigation.
            if(deleteinstancebean.validateASMComboCreds(pageinfo, errors))
            {
                startProcessingChecks(pageinfo, errors, warnings, info, "creds");
                valid = true;
            }
        } else
        if(i == 232)
        {
            ArrayList selectedHosts = deleteinstancebean.getSelectedHostList();
            // Exactly one host must be chosen; for example, 0 selected gives SELECT_AN_INSTANCE
            // and 2 selected gives ONLY_ONE_INSTANCE, both filed under the
            // INSTANCE_SELECTION_ERROR key.
            if(selectedHosts == null || selectedHosts.size() == 0)
            {
                message = bundle.getString("SELECT_AN_INSTANCE");
                errors.put(bundle.getString("INSTANCE_SELECTION_ERROR"), message);
            } else
            if(selectedHosts.size() > 1)
            {
                message = bundle.getString("ONLY_ONE_INSTANCE");
                errors.put(bundle.getString("INSTANCE_SELECTION_ERROR"), message);
            } else
            {
                startProcessingChecks(pageinfo, errors, warnings, info, "hosts");
                valid = true;
            }
        } else
        if(i == 235)
            valid = true;
        // An empty error table is replaced by null so the page shows no error region.
        if(errors.size() == 0)
            request.setAttribute("errors", null);
        if(warnings.size() == 0)
            request.setAttribute("warnings", warnings);
        RConfigLogger.debug("DeleteinstanceController: Leave validatePage valid = " + valid);
        return valid;
    }

    /**
     * When the form has errors, the user goes back to the page named by the "pageName" parameter.
     * Otherwise the repository connection is given to the bean before submitJob.
     */
    protected String onSubmitJob(PageInfo pageinfo)
        throws ServletException, IOException
    {
        RConfigLogger.debug("Submitting Job");
        String page = null;
        Hashtable errors = onSubmitForm(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        page = request.getParameter("pageName");
        if(errors != null && !errors.isEmpty())
        {
            request.setAttribute("errors", errors);
            return page;
        }
        DeleteInstanceBean deleteinstancebean = (DeleteInstanceBean)getBean(pageinfo);
        deleteinstancebean.setRepositoryConnection(getRepositoryConnection(pageinfo));
        Exception submitError = null;
        try
        {
            deleteinstancebean.submitJob();
        }
        catch(Exception ex)
        {
            submitError = ex;
            RConfigLogger.debug("error on submit job", ex);
        }
        Hashtable jobErrors = new Hashtable();
        ResourceBundle bundle = getMsgBundle(pageinfo);
        // On a failed submit the exception message goes under "mainText" with a JOB_FAILURE title
        // and page 237 is shown; on success page 236 is shown with the VIEW_JOB text.
        if(submitError != null)
        {
            jobErrors.put("titleText", bundle.getString("JOB_FAILURE"));
            jobErrors.put("mainText", submitError.getMessage());
            request.setAttribute("errors", jobErrors);
            page = DBJobParams.pageNames[237];
        } else
        {
            request.setAttribute("viewJobMsg", getMsgBundle(pageinfo).getString("VIEW_JOB"));
            page = DBJobParams.pageNames[236];
        }
        return page;
    }

    /**
     * Looks in the cache first, then the "cancelURL" request parameter, which is used only if
     * isLocalURL accepts it, then the superclass default. A non-empty result is cached for later
     * calls, and an empty or null one gives "".
     */
    protected String getCancelURL(PageInfo pageinfo)
    {
        String url = null;
        url = (String)getCachedObject(pageinfo, "cancelURL");
        RConfigLogger.debug("cancelURL from cache=" + url);
        if(url == null || url.equals(""))
        {
            url = pageinfo.getServletRequest().getParameter("cancelURL");
            RConfigLogger.debug("cancelURL from request.getParameter=" + url);
            if(url == null || !isLocalURL(url, pageinfo.getServletRequest()))
            {
                url = super.getCancelURL(pageinfo);
                RConfigLogger.debug("cancelURL default=" + url);
            }
            if(url != null && !url.equals(""))
                setCachedObject(pageinfo, "cancelURL", url);
            else
                return "";
        }
        return url;
    }

    /**
     * A URL with no scheme counts as local only when it has no authority and does not start with
     * "//"; for example "/em/console" passes and "//host/x" fails. An absolute URL must be http or
     * https with a host equal to the request's server name, case-insensitive, and the port is not
     * compared. An unparseable URL gives false.
     */
    private static boolean isLocalURL(String url, HttpServletRequest request)
    {
        try
        {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if(scheme == null)
                return uri.getRawAuthority() == null && !url.startsWith("//");
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null
                && uri.getHost().equalsIgnoreCase(request.getServerName());
        }
        catch(URISyntaxException urisyntaxexception)
        {
            return false;
        }
    }

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the lazy lookup in
     * setRequestAttributes needs no try block.
     */
    static Class classForName(String className)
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

    // Lazily resolved RconfigMsg class, used to look up the message bundle
    static Class rconfigMsgClass;
}
