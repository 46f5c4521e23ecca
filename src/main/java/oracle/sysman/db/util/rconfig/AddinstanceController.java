package oracle.sysman.db.util.rconfig;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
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
 * Controller for Add wizard
 *
 */
public class AddinstanceController extends DBJobController
{
    /** Lazily loaded RconfigMsg class, used by setRequestAttributes */
    static Class rconfigMsgClass;

    /**
     * return the default page to forward to, the default page for this
     * controller is the current page in the wizard
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected String getDefaultPage(PageInfo pageInfo)
    {
        RConfigLogger.debug("entering getDefaultPage, setting help");
        Help.setHelpTopic(pageInfo.getServletRequest(), "rac_cs_add_instance_page");
        int i = getPageNameIndex(pageInfo);
        RConfigLogger.debug("getDefaultPage, pageNameIndex=" + i);
        return DBJobParams.pageNames[i];
    }

    /**
     * Get the AddInstanceBean bean object from cache, if it exists, or create a new one no form data is
     * check here. The defaultBean is initialize the first time this page is visited or after cached
     * information has been reset
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected Object getBean(PageInfo pageInfo)
    {
        // The AddInstanceBean is cached under "defaultBean" and lives until resetBean clears it;
        // every helper that calls getBean shares this one instance.
        Object o = getCachedObject(pageInfo, "defaultBean");
        RConfigLogger.debug("get cached addbean=" + o);
        if (o == null)
        {
            // The bean is initialized and cached only once, when it is first created; later calls
            // return the cached bean as it stands.
            o = new AddInstanceBean(pageInfo);
            super.initializeBean((AddInstanceBean) o, pageInfo);

            setBean(pageInfo, o);
            RConfigLogger.debug("setBean=" + o);
        }

        return o;
    }

    /**
     * Get the ASM combo creds bean held by the AddInstanceBean.
     * 
     *@param pageInfo
     *            value struts session information
     */
    private Object getASMComboCredsBean(PageInfo pageInfo)
    {
        RConfigLogger.debug("entering getASMComboCredsBean");
        return ((AddInstanceBean) getBean(pageInfo)).getASMComboCredsBean(pageInfo);
    }

    /**
     * Get the hostListDataSource java object from cache, creating and caching it if it
     * doesn't exist yet, and set it in the request.
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected Object getHostListDataSourceBean(PageInfo pageInfo)
    {
        Object hostListDataSourceBean = null;
        HttpServletRequest request = pageInfo.getServletRequest();

        hostListDataSourceBean = getCachedObject(pageInfo, "hostListDataSourceBean");
        HostListDS hostDS = (HostListDS) hostListDataSourceBean;
        RConfigLogger.debug("get cached hostlistds bean=" + hostListDataSourceBean);

        // The host list data source is taken from the AddInstanceBean once and then cached apart
        // from it; resetBean drops this cache entry along with the parent's beans.
        if (hostListDataSourceBean == null)
        {
            hostDS =
                    ((AddInstanceBean) getBean(pageInfo)).getHostListDataSource();
            setCachedObject(pageInfo, "hostListDataSourceBean", hostDS);
        }

        // The data source is also placed in the request on every call, so the host page can always
        // find it under "hostListDataSourceBean".
        request.setAttribute("hostListDataSourceBean", hostDS);

        return hostDS;
    }

    /**
     * Get the source object. Used by handleGoto to read a property of the current page's data source bean
     * 
     *@param pageInfo
     *            value struts session information
     *@param propertyName
     *            value property name
     */
    protected Object getSourceObject(PageInfo pageInfo, String propertyName) throws IntrospectionException,
            InvocationTargetException, IllegalAccessException
    {
        RConfigLogger.debug("entering getSourceObject");
        int pageNameIndex = getPageNameIndex(pageInfo);
        Object obj = null;

        // Only the host selection page (232) has a data source bean whose properties can be read.
        if (pageNameIndex == 232)
            obj = getHostListDataSourceBean(pageInfo);

        RConfigLogger.debug("bean=" + obj);

        if (obj == null)
            return null;
        else
            return BeanUtils.readBeanProperty(obj, propertyName);

    }

    /**
     * Set page specific data into request object
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected void setRequestAttributes(PageInfo pageInfo)
    {
        RConfigLogger.debug("entering setRequestAttributes");
        super.setRequestAttributes(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();

        // rconfigBundle holds the RconfigMsg resource bundle for the request locale
        request.setAttribute("rconfigBundle", new BundleDataObject(NLSUtil.getBundle(
                (rconfigMsgClass == null ? (rconfigMsgClass = classForName("oracle.sysman.db.rsc.rconfig.RconfigMsg"))
                        : rconfigMsgClass).getName(), request)));

        request.setAttribute("defaultBean", getCachedObject(pageInfo, "defaultBean"));

        int pageNameIndex = getPageNameIndex(pageInfo);

        RConfigLogger.debug("setRequestAttributes, pageNameIndex=" + pageNameIndex);

        // The credentials page needs the creds bean in the request, and the host page needs the
        // host data source; calling getHostListDataSourceBean puts that data source into the
        // request.
        if (pageNameIndex == 231)
        {
            request.setAttribute("credsBean", (ASMComboCredsBean) getASMComboCredsBean(pageInfo));
        }
        else if (pageNameIndex == 232)
        {
            getHostListDataSourceBean(pageInfo);
        }
    }

    /**
     * Reset all known form beans in cache
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected void resetBean(PageInfo pageInfo)
    {
        super.resetBean(pageInfo);
        RConfigLogger.debug("entering resetBean");
        // The parent's reset is done first, then the host list data source is removed, since it is
        // cached under a key of its own.
        removeCachedObject(pageInfo, "hostListDataSourceBean");
    }

    /**
     * Handle user event
     *
     * @param pageInfo -
     *            special information associated with this page request
     * @throws ServletException
     * @throws IOException
     */
    protected String handleStart(PageInfo pageInfo) throws ServletException, IOException
    {
        super.handleStart(pageInfo);
        RConfigLogger.debug("Entering start");
        DBJobParams.initPageNames();
        // The cancel URL is cleared on every start, so a new run of the wizard picks up the
        // cancelURL parameter of its own request instead of one cached by an earlier run.
        removeCachedObject(pageInfo, "cancelURL");
        int pgNameIdx = 231;

        HttpServletRequest request = pageInfo.getServletRequest();
        Help.setHelpTopic(request, "rac_cs_add_instance_page");
        AddInstanceBean bean = (AddInstanceBean) getBean(pageInfo);
        Hashtable errors = new Hashtable();
        Hashtable info = new Hashtable();
        ResourceBundle rconfigBundle = this.getMsgBundle(pageInfo);

        // The checks run in a fixed order and only the first failure is reported in "mainText";
        // each failure sets showPage to false and clears the cached beans, so the next request
        // builds a new AddInstanceBean.
        if (!bean.getIsRACDatabase())
        // Error here if target not RAC database
        {
            errors.put("mainText", rconfigBundle.getString("DATABASE_NOT_RAC"));
            request.setAttribute("showPage", "false");
            request.setAttribute("errors", errors);
            resetBean(pageInfo);
        }

        else if (bean.getIsStandby())
        {
            errors.put("mainText", rconfigBundle.getString("STANDBY_NOT_SUPPORTED"));
            request.setAttribute("showPage", "false");
            request.setAttribute("errors", errors);
            resetBean(pageInfo);

        }

        else if (!bean.isDB10gR2orHigher())
        // Error here if not 10.2 or higher
        {
            errors.put("mainText", rconfigBundle.getString("VERSION_NOT_SUPPORTED"));
            request.setAttribute("showPage", "false");
            request.setAttribute("errors", errors);
            resetBean(pageInfo);
        }

        else if (bean.getClusterName() == null)
        // Error here if target database is not a database member of a cluster
        {
            errors.put("mainText", rconfigBundle.getString("NOT_CLUSTER"));
            request.setAttribute("showPage", "false");
            request.setAttribute("errors", errors);
            resetBean(pageInfo);

        }
        else
        {
            request.setAttribute("showPage", "true");
        }

        // start the wizard at the credentials page
        setPageNameIndex(pageInfo, pgNameIdx);
        return DBJobParams.pageNames[pgNameIdx];
    }

    /**
     * handle previous event
     *
     * @param pageInfo -
     *            special information associated with this page request
     * @throws ServletException
     * @throws IOException
     */
    protected String handlePrev(PageInfo pageInfo) throws ServletException, IOException
    {
        String nextPage = super.handlePrev(pageInfo);

        return nextPage;
    }

    /**
     * handle sort event
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
    {
        String nextPage = super.handleSort(pageInfo);

        // A sort on the host selection page (232) always returns to that page, whatever page the
        // parent chose.
        int pageNameIndex = getPageNameIndex(pageInfo);

        if (pageNameIndex == 232)
            return DBJobParams.pageNames[232];

        return nextPage;
    }

    /**
     * Handle goto event
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
    {
        RConfigLogger.debug("Entering handleGoto, pageInfo=" + pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        String src = request.getParameter("source");

        // A missing source, or the table navigation source, is left to the parent; any other value
        // of source is read as a property name of the page's data source bean.
        if ((src == null) || src.equals("tableNav"))
            return super.handleGoto(pageInfo);

        // The form is submitted first so the values posted with the goto are kept before the page
        // is shown again.
        onSubmitForm(pageInfo);

        Object obj = null;
        try
        {
            obj = getSourceObject(pageInfo, src);
        }
        catch (Exception e)
        {
            RConfigLogger.error("AddinstanceController: " + e.getMessage());
            throw (new ServletException(e.toString()));
        }

        RConfigLogger.debug("handleGoto, sourceObject=" + obj);

        // A null source object means the current page has no data source bean (only page 232 has
        // one), and null is returned.
        if (obj == null)
            return null;

        String newValue = request.getParameter("value");

        int pgNameIdx = getPageNameIndex(pageInfo);
        RConfigLogger.debug("pageNameIndex=" + pgNameIdx);

        if (pgNameIdx == 232)
        {
            HostListUI hui = (HostListUI) obj;
            // The "value" parameter is a 1-based row number, while the table's first visible row
            // is 0-based: a value of 11 gives index 10. A non-numeric value makes parseInt throw
            // NumberFormatException.
            if ((newValue != null) && !newValue.equals(""))
            {
                int value = Integer.parseInt(newValue);
                hui.setIndexOfFirstVisibleRow(value - 1);
            }

            return DBJobParams.pageNames[232];
        }

        return super.handleGoto(pageInfo);
    }

    /**
     * Creates a new <code>ProcessBean</code> object, lets the bean set up the
     * checks for it, and sets the resulting progress page
     * <code>PageForward</code> in the <code>PageInfo</code> object.
     *
     * @param pageInfo
     *            the <code>PageInfo</code> object
     * @param pageErrors
     * @param pageWarns
     * @param pageInfos
     * @param processName
     *            <code>String</code> object giving the type of checks to run
     */
    public void startProcessingChecks(PageInfo pageInfo, Hashtable pageErrors, Hashtable pageWarns,
            Hashtable pageInfos, String processName)
    {
        RConfigLogger.debug("Entering startProcessingChecks for type=" + processName);
        HttpServletRequest request = pageInfo.getServletRequest();
        AddInstanceBean bean = (AddInstanceBean) getBean(pageInfo);
        ProcessBean pBean = new ProcessBean();
        bean.createProcessBeanImpl(pageInfo, pageErrors, pageWarns, pageInfos, pBean, processName);
        PageForward pf = ProgressPageUtils.getPageForwardForProgressPage(request, pBean);
        setPageForward(pageInfo, pf);
    }

    /**
     * Hande next page event
     *
     * @param pageInfo -
     *            special information associated with this page request
     * @param pageNameIndex -
     *            PAGE_NAME_INDEX
     * @throws ServletException
     * @throws IOException
     */
    protected int onNext(PageInfo pageInfo, int pageNameIndex) throws ServletException, IOException
    {

        // validate the form before moving on
        RConfigLogger.debug("onNext, calling validatePage, pageNameIdx=" + pageNameIndex);
        Help.setHelpTopic(pageInfo.getServletRequest(), "rac_cs_add_instance_page");
        // A failed validation keeps the wizard on the same page. After a successful check the next
        // page is chosen: credentials (231) go to host selection (232), and every other page goes
        // to review (235).
        if (!validatePage(pageInfo, pageNameIndex))
            return pageNameIndex;
        if (pageNameIndex == 231)
        {
            return 232;
        }
        else if (pageNameIndex == 232)
            return 235;
        else
            return 235;
    }

    /**
     * Override parent's onEvent method
     * 
     *@param event
     *            value EVENT
     *@param pageInfo
     *            value struts session information
     */
    protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
    {

        RConfigLogger.debug("entering onEvent, event=" + event);
        RConfigLogger.debug("setting help");
        
        Help.setHelpTopic(pageInfo.getServletRequest(), "rac_cs_add_instance_page");
        if (event.equals("cancel"))
            return onCancel(pageInfo);
        //Role Seperation
        else if (event.equals("roleSwitch"))
        {
            //Reload Creds
            DBCredsBean dummyBean = (DBCredsBean) getASMComboCredsBean(pageInfo);
            DBCredsBean.reloadCreds(pageInfo, dummyBean);
            return DBJobParams.pageNames[231];

        }

        if (event.equals("submitJob"))
            return onSubmitJob(pageInfo);

        if (event.equals("viewJob"))
            return onViewJob(pageInfo);

        if (event.equals("hostlist"))
            return onLocalNodeCheck(pageInfo);

        if (event.equals("review"))
            return onHostList(pageInfo);

        return getDefaultPage(pageInfo);
    }

    /**
     * Handles the result of the credentials checks for this wizard
     *
     * @param pageInfo
     * @return
     */
    public String onLocalNodeCheck(PageInfo pageInfo)
    {

        RConfigLogger.debug("Entering onLocalNodeCheck");
        AddInstanceBean bean = (AddInstanceBean) getBean(pageInfo);
        // The result and messages come from the process bean that startProcessingChecks gave to
        // the AddInstanceBean, so this handler is only meaningful after the "creds" checks have
        // run.
        boolean bRetVal = bean.getProcessBeanImpl().getReturnValue();

        Hashtable pageErrors = bean.getProcessBeanImpl().getPageErrors();
        Hashtable pageWarns = bean.getProcessBeanImpl().getPageWarns();
        // Empty tables are stored as null so the page shows no error or warning region.
        pageInfo.getServletRequest().setAttribute("errors", pageErrors.size() == 0 ? null : pageErrors);
        pageInfo.getServletRequest().setAttribute("warnings", pageWarns.size() == 0 ? null : pageWarns);
        RConfigLogger.debug("bRetValue=" + bRetVal);

        if (!bRetVal)
        {
            // On failure the page sequence is stepped back by one, undoing the advance from the
            // Next event, so the wizard's history still ends at the credentials page.
            setPageSequence(pageInfo, getPageSequence(pageInfo) - 1);
            setPageNameIndex(pageInfo, 231);
            return DBJobParams.pageNames[231];
        }

        // The host list is filled only after the credential checks pass, because filling it needs
        // those credentials.
        populateHostListDataSourceBean(pageInfo);
        return DBJobParams.pageNames[232];
    }

    /**
     * Handles the result of the host list checks for this wizard
     *
     * @param pageInfo
     * @return
     */
    public String onHostList(PageInfo pageInfo)
    {

        RConfigLogger.debug("Entering onHostListCheck");
        AddInstanceBean bean = (AddInstanceBean) getBean(pageInfo);
        boolean bRetVal = bean.getProcessBeanImpl().getReturnValue();

        Hashtable pageErrors = bean.getProcessBeanImpl().getPageErrors();
        Hashtable pageWarns = bean.getProcessBeanImpl().getPageWarns();
        pageInfo.getServletRequest().setAttribute("errors", pageErrors.size() == 0 ? null : pageErrors);
        pageInfo.getServletRequest().setAttribute("warnings", pageWarns.size() == 0 ? null : pageWarns);
        RConfigLogger.debug("bRetValue=" + bRetVal);

        if (!bRetVal)
        {
            int sequence = getPageSequence(pageInfo);
            // When the host checks fail, the credentials page is put back into the history two
            // steps back and the sequence is stepped back by one, so Previous from the host page
            // still leads to the credentials page.
            addPageIntoPrevPageIndices(pageInfo, sequence - 2, 231);
            setPageSequence(pageInfo, sequence - 1);
            setPageNameIndex(pageInfo, 232);
            return DBJobParams.pageNames[232];
        }
        return DBJobParams.pageNames[235];
    }

    /**
     * Handle cancel event
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected String onCancel(PageInfo pageInfo)
    {
        resetBean(pageInfo);
        setPageForward(pageInfo, new PageForward(getCancelURL(pageInfo), true));
        // The cancel URL is read before it is removed from the cache, so the redirect uses it
        // while a later start cannot reuse it.
        removeCachedObject(pageInfo, "cancelURL");
        return null;
    }

    /**
     * callback from parent, returns the sitemap page number
     */
    protected String getSitemapPageNum()
    {
        return "3";
    }

    /**
     * Navigate to the 'view job' page.
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected String onViewJob(PageInfo pageInfo)
    {
        RConfigLogger.debug("entering onViewJob");
        AddInstanceBean bean = (AddInstanceBean) getBean(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        setPageForward(pageInfo,
                new PageForward(request.getContextPath() + bean.getJobSummary(),
                        true));
        // The bean is reset only after the job summary URL has been read from it.
        resetBean(pageInfo);
        return null;
    }

    /**
     * Get the navigator path to the current page request
     *
     * @param pageInfo -
     *            special information associated with this page request
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        RConfigLogger.debug("Entering getNavigatorPath");
        Vector pathElems = new Vector();
        DBJobObjectLinkFactory.addTargetLinks(pageInfo, pathElems);
        ResourceBundle rconfigBundle = this.getMsgBundle(pageInfo);
        AddInstanceBean abst = (AddInstanceBean) getBean(pageInfo);
        Link link = new Link();
        link.setText(rconfigBundle.getString("ADD_WIZARD"));
        pathElems.addElement(link);
        Link[] path = new Link[pathElems.size()];
        pathElems.copyInto(path);
        return path;
    }

    /** For getting the resource bundle object */
    private ResourceBundle getMsgBundle(PageInfo pageInfo)
    {
        return ((AddInstanceBean) getBean(pageInfo)).getMsgBundle();

    }

    /**
     * returns the page header based on the current page of the wizard, for instance, if the host selection page
     * is being displayed, this method will return the HOST_SELECTION message
     *
     * @param pageInfo -
     *            special information associated with this page request
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        RConfigLogger.debug("getPageHeader");
        ResourceBundle rconfigBundle = this.getMsgBundle(pageInfo);
        AddInstanceBean bean = (AddInstanceBean) getBean(pageInfo);
        RConfigLogger.debug("getBean=" + bean);
        String path = pageInfo.getFileName();
        String pageHeader = rconfigBundle.getString("RCONVERT_WIZARD");

        if (path.equals(DBJobParams.pageNames[231]))
        {
            pageHeader = rconfigBundle.getString("SPECIFY_CREDENTIALS");
        }
        else if (path.equals(DBJobParams.pageNames[232]))
        {
            pageHeader = rconfigBundle.getString("HOST_SELECTION");
        }
        else if (path.equals(DBJobParams.pageNames[233]))
        {
            pageHeader = rconfigBundle.getString("OPTIONS");
        }
        else if (path.equals(DBJobParams.pageNames[235]))
        {
            pageHeader = rconfigBundle.getString("REVIEW");
        }
        return pageHeader;
    }

    /**
     * stores all the current values from the checkboxes in the request and caches it so that they would be displayed
     * from a cached copy for the next show page() event
     * 
     *@param pageInfo
     *            value struts session information
     *@param pageIndex
     *            value index of PAGE that checkbox values is to be added.
     */
    protected void setCheckBoxes(PageInfo pageInfo, int pageIndex)
    {

        HttpServletRequest request = pageInfo.getServletRequest();

        AddInstanceBean addbean = (AddInstanceBean) getBean(pageInfo);

        if (pageIndex == 231)
        {
            ASMComboCredsBean bean =
                    (ASMComboCredsBean) getASMComboCredsBean(pageInfo);

            if (bean != null)
                BeanUtils.setPropertiesFromRequest(bean, request, new Hashtable());
        }
        else if (pageIndex == 232)
        {
            HostListDS bean =
                    (HostListDS) getHostListDataSourceBean(pageInfo);
            // The selected hosts are taken from the request parameters of the "hostListUI" table.
            bean.setSelectedRows(request, "hostListUI");
        }
        // The AddInstanceBean is stored again after its child beans have been updated from the
        // request.
        setBean(pageInfo, addbean);
    }

    /**
     * manual populate hostListDS bean: only called in onLocalNodeCheck() during the transition from submitCreds ->
     * Hostlist
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected void populateHostListDataSourceBean(PageInfo pageInfo)
    {
        try
        {
            HostListDS dSource =
                    (HostListDS) getHostListDataSourceBean(pageInfo);
            dSource.populate();
            HostListUI hld = (HostListUI) dSource.getHostListUI();
            // A newly filled host list always starts at the first row. A failure here is only
            // logged, so the host page may show an empty or partial list.
            hld.setIndexOfFirstVisibleRow(0);
        }
        catch (Exception e)
        {
            RConfigLogger.error(e.getMessage());
        }
    }

    /**
     * Validate data in form
     * 
     *@param pageInfo
     *            value struts session information
     *@param pageIndex
     *            value index of the current PAGE NAME
     */
    protected boolean validatePage(PageInfo pageInfo, int pageIndex)
    {
        RConfigLogger.debug("Enter validatePage");
        HttpServletRequest request = pageInfo.getServletRequest();
        AddInstanceBean bean = (AddInstanceBean) getBean(pageInfo);
        RConfigLogger.debug("addbean=" + bean);
        String errMsg = null;
        ResourceBundle rconfigBundle = this.getMsgBundle(pageInfo);
        Hashtable sErrors = new Hashtable();
        Hashtable sWarns = new Hashtable();
        Hashtable sInfo = new Hashtable();
        boolean bRetVal = false;

        RConfigLogger.debug("AddinstanceController: Enter validatePage " + "pageInfo = " + pageInfo
                + " pageNameIdx = " + pageIndex);
        request.setAttribute("errors", sErrors);
        request.setAttribute("warnings", sWarns);
        request.setAttribute("info", sInfo);

        // Validation for pages 231 and 232 also starts the asynchronous checks when the form is
        // valid; the result arrives later through the "hostlist" or "review" event.
        if (pageIndex == 231)
        {
            if (bean.validateASMComboCreds(pageInfo, sErrors))
            {
                startProcessingChecks(pageInfo, sErrors, sWarns, sInfo, "creds");
                bRetVal = true;
            }
        }
        else if (pageIndex == 232)
        {
            // exactly one host and a non-empty instance name are required
            ArrayList hostList = bean.getSelectedHostList();
            // Exactly one host must be selected, and a non-empty instance name is needed; blank
            // names made only of spaces are rejected because of trim().
            if (hostList == null || hostList.size() == 0)
            {
                String errors = rconfigBundle.getString("SINGLE_HOST_SELECTION");
                sErrors.put(rconfigBundle.getString("HOST_SELECTION_ERROR"), errors);
            } 
	    else if (hostList.size() > 1)
            {
                String errors = rconfigBundle.getString("ONLY_ONE_HOST");
                sErrors.put(rconfigBundle.getString("HOST_SELECTION_ERROR"), errors);
            } 
            else if (bean.getNewInstanceName() == null ||
                bean.getNewInstanceName().trim().length() == 0)
            {
                String errors = rconfigBundle.getString("INSTANCE_NAME_EMPTY");
                sErrors.put(rconfigBundle.getString("INSTANCE_NAME_ERROR"), errors);
            } 
            else 
            {
                startProcessingChecks(pageInfo, sErrors, sWarns, sInfo, "hosts");
                bRetVal = true;
                
            }
        } 
        else if (pageIndex == 235)
        {

            bRetVal = true;
        }

        // Empty error tables are cleared to null so that no error region is shown.
        if (sErrors.size() == 0)
            request.setAttribute("errors", null);

        if (sWarns.size() == 0)
            request.setAttribute("warnings", sWarns);

        RConfigLogger.debug("AddinstanceController: Leave validatePage " + "valid = " + bRetVal);

        return bRetVal;
    }

    /**
     * Handle submit job event
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected String onSubmitJob(PageInfo pageInfo) throws ServletException, IOException
    {
        RConfigLogger.debug("Submitting Job");
        // Form errors send the user back to the page named in the request's pageName parameter.
        Hashtable errs = this.onSubmitForm(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        String location = request.getParameter("pageName");
        if (errs != null && !errs.isEmpty())
        {
            request.setAttribute("errors", errs);
            return location;
        }
        AddInstanceBean bean = (AddInstanceBean) getBean(pageInfo);
        bean.setRepositoryConnection(getRepositoryConnection(pageInfo));
        Exception e = null;
        try
        {
            // Any exception from the job submission is caught, and its message is shown on the
            // failure page (237) rather than being thrown.
            bean.submitJob();
        }
        catch (Exception ex)
        {
            e = ex;
        }
        Hashtable errors = new Hashtable();
        ResourceBundle rconfigBundle = this.getMsgBundle(pageInfo);
        if (e != null)
        {

            errors.put("titleText", rconfigBundle.getString("JOB_FAILURE"));
            errors.put("mainText", e.getMessage());
            request.setAttribute("errors", errors);
            return DBJobParams.pageNames[237];
        }
        String viewMsg = this.getMsgBundle(pageInfo).getString("VIEW_JOB");

        request.setAttribute("viewJobMsg", viewMsg);
        return DBJobParams.pageNames[236];
    }

    /**
     * Get the URL to which control should be transferred, if the user clicks on the Cancel button
     * 
     *@param pageInfo
     *            value struts session information
     */
    protected String getCancelURL(PageInfo pageInfo)
    {
        String cancelURL = null;

        cancelURL = (String) getCachedObject(pageInfo, "cancelURL");
        RConfigLogger.debug("cancelURL from cache=" + cancelURL);
        // A cached cancel URL wins over the request, so the target chosen when the wizard was
        // first entered survives every later page of the wizard.
        if ((cancelURL != null) && !cancelURL.equals(""))
            return cancelURL;

        cancelURL = pageInfo.getServletRequest().getParameter("cancelURL");
        RConfigLogger.debug("cancelURL from request.getParameter=" + cancelURL);

        // A cancelURL taken from the request is used only when it stays on this site; anything
        // else is dropped and the parent's default is used instead.
        if ((cancelURL != null) && !isLocalURL(cancelURL))
            cancelURL = null;

        if (cancelURL == null)
        {
            cancelURL = super.getCancelURL(pageInfo);
            RConfigLogger.debug("cancelURL default=" + cancelURL);
        }

        // Only a non-empty URL is cached, so an empty result is looked up again on the next call
        // rather than stuck in the cache.
        if ((cancelURL != null) && !cancelURL.equals(""))
        {
            setCachedObject(pageInfo, "cancelURL", cancelURL);
            return cancelURL;
        }

        // Callers always get a non-null string; an empty string means no cancel target could be
        // found.
        return "";
    }
    
    // Returns true if the URL has no scheme and no host, i.e. it stays within this site
    private static boolean isLocalURL(String url)
    {
        // Control characters and spaces (0x00-0x20) are stripped before any test, so a value like
        // " //host" or "java\tscript:" is judged by the same rules as its compact form.
        String u = url.replaceAll("[\\x00-\\x20]", "");
        // Scheme-relative ("//host") and backslash-led forms can name another host even with no
        // scheme, so they are never treated as local.
        if (u.startsWith("//") || u.startsWith("\\") || u.startsWith("/\\"))
            return false;
        int colon = u.indexOf(':');
        // With no colon there is no scheme at all, e.g. "/em/console/database" or "page?x=1", so
        // the URL stays on this site.
        if (colon < 0)
            return true;
        for (int i = 0; i < colon; i++)
        {
            char c = u.charAt(i);
            if (c == '/' || c == '?' || c == '#')
                return true;
        }
        return false;
    }

    // Loads a class by name, turning a missing class into a NoClassDefFoundError
    static Class classForName(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        // A missing class is rethrown as an Error, so setRequestAttributes needs no checked
        // exception handling for it.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

}
