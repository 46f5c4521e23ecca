/*
 * Drives the storage advisor configuration pages. A single request handler reads the "event"
 * parameter, updates a cached StgConfigBean, and then either chooses a JSP to render or redirects
 * to the problems page. The bean lives in a cache slot keyed by this class's name and
 * "stgAdvConfigBean", and it is reused across requests until resetBean or cleanBeans empties the
 * slot, so load and subtab events start from a freshly built bean. Most events first copy the
 * submitted form into the bean through onSubmitForm. Errors and confirmations are gathered in a
 * Hashtable, which is then either set on the request or cached so that it survives a redirect.
 */
package oracle.sysman.db.util.stgAdv;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.stgAdv.StgConfigBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.xml.sax.SAXException;

/*
 * Top level controller for the storage advisor configure pages.
 *
 */
public class ConfigController extends SegFindingsController
{

// Class Variables
static Class configControllerClass = null;
/**
 * Lazily filled by classForName on first use and reused afterwards; only the class name is read,
 * and it serves as the name of a message resource bundle.
 */
static Class dbMsgClass = null;
static Class dbObjectMsgClass = null;

/**
 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
 * message, so it can be called inside the field-caching conditional expressions without a try
 * block.
 */
static Class classForName(String namePar)
{
  try
  {
    Class newClass = Class.forName(namePar);
    return newClass;
  }
  catch(ClassNotFoundException e)
  {
    NoClassDefFoundError error = new NoClassDefFoundError (e.getMessage ());
    throw error;
  }
} 


    
	/*
     * Handle event for the top level HTTP pages
     */
    protected PageForward handleEvent(PageInfo info)
            throws ServletException, IOException
    {

        // A non-null forward means the user must log in first, and returning it skips all event
        // handling.
        PageForward pageForward = redirectIfNotLoggedIn(info);
        if (pageForward != null)
            return pageForward;

        HttpServletRequest req = info.getServletRequest();
        String event = req.getParameter("event");
        // Collects messages keyed by detail type ("AGENT", "ERROR") or by the title and text
        // attribute keys; its size decides below whether an operation succeeded.
        Hashtable errors = new Hashtable(2);
        // Marks an OK submit, which selects the CANT_SET_VALUES heading instead of CANT_GET_VALUES
        // if errors remain.
        boolean reallySetValues = false;
        // Set after a successful OK; it is needed because the confirmation entries put into errors
        // at that point would otherwise make the final check report a failure.
        boolean noErrorsChanges = false;
        String pageName = req.getParameter("pageName");
        // Falls back to the configure page when the request names none, and stays as the rendered
        // page unless an event changes it.
        String jspPage = pageName;  // jsp page to be redirected to
        if (jspPage == null)
        {
            jspPage = "/database/stgAdv/perfConfig";
        }

        StgConfigBean configBean = null;
        try
        {
            // Load and subtab events discard the cached bean, so getConfigBean rebuilds it from
            // the current target and type parameters before it is refreshed from both the
            // repository and the agent connections.
            if ((event.equals(JspConstants.DOLOAD)) ||
                (event.equals(JspConstants.SUBTAB_PERF)))
            {
                resetBean(info);
            }
            configBean = getConfigBean(info);
            if ((event.equals(JspConstants.DOLOAD)) ||
                (event.equals(JspConstants.SUBTAB_PERF)))
            {
                EMConnection repositoryConn = ProblemsController.getRepositoryConnection(info);
                EMConnection agentConn = getEMConnection(info);
                configBean.refreshData(repositoryConn, agentConn);

            }
            else
                //
                // configure page event handling
                //
                if (event.equals(JspConstants.OK))
                {
                    // For OK, the form is saved, any changes are validated, and privileges are
                    // checked only when validation produced no errors.
                    reallySetValues = true;
                    boolean checkPrivs = false;

                    onSubmitForm(info, errors); // save the form params
                    boolean somethingChanged = configBean.somethingChanged();

                    if (somethingChanged)
                    {
                        configBean.validateValues(errors); // validate inputs
                        if (errors.size() == 0)
                        {
                            checkPrivs = configBean.checkPrivs();
                        }
                    }
                    // Check the success of some operations
                    if ((checkPrivs && (errors.size() == 0)) || !somethingChanged)
                    {

                        EMConnection repositoryConn = ProblemsController.getRepositoryConnection(info);
                        // Agent data is written only when something changed, and the following
                        // refresh reloads the bean so the confirmation choice reads the current
                        // state.
                        if (somethingChanged)
                        {
                            configBean.saveAgentData(repositoryConn);
                        }
                        configBean.refreshData(ProblemsController.getRepositoryConnection(info), getEMConnection(info));
                        // The confirmation chosen is CONFIRM_OK_DISABLED when no check is enabled,
                        // CONFIRM_OK_NO_TS when checks are on but no tablespace is selected, and
                        // CONFIRM_OK otherwise. It is cached rather than set on the request
                        // because the response is a redirect.
                        if (!configBean.getAnyCheckEnabled())
                        {
                            addConfirmationToCache(info, errors, "CONFIRM_OK_DISABLED"); // set the confirmation message
                        }
                        else if (configBean.getSelectedTablespaces().getLength() == 0)
                        {
                            addConfirmationToCache(info, errors, "CONFIRM_OK_NO_TS"); // set the confirmation message
                        }
                        else
                        {
                            addConfirmationToCache(info, errors, "CONFIRM_OK"); // set the confirmation message
                        }
                        // set up the redirect to problems page
                        noErrorsChanges = true;
                        String nextURL = getProblemsPageURL(info);
                        // Stored with setPageForward and picked up again by getPageForward near
                        // the end, where it takes precedence over rendering a JSP.
                        setPageForward(info, new PageForward(nextURL, true));


                    }
                    // Runs whether or not the OK succeeded, so a re-rendered page sees a load
                    // event.
                    req.setAttribute("event",
                                     JspConstants.DOLOAD);
                }
                else
                    if (event.equals(JspConstants.ADD_TABLESPACE))
                    {
                        onSubmitForm(info, errors); // save the form params
                        // The form is saved first so edits on the configure page are not lost
                        // while the user is on the add page.
                        jspPage = "/database/stgAdv/addTablespaces";

                    }
                    else
                        if (event.equals(JspConstants.ADD_TS_OK))
                        {
                            onSubmitForm(info, errors); // save the form params
                            // Copies the tablespaces picked on the add page into the selection,
                            // then returns to the configure page.
                            configBean.updateSelectedTablespaces();
                            jspPage = "/database/stgAdv/perfConfig";

                        }
                        else
                            if (event.equals(JspConstants.TS_SEARCH))
                            {
                                onSubmitForm(info, errors); // save the form params
                                configBean.updateSearchTablespaces();

                            }
                            else
                                if (event.equals(JspConstants.REMOVE))
                                {
                                    onSubmitForm(info, errors); // save the form params
                                    configBean.removeSelectedTablespaces();
                                    // The removal takes effect in the bean, and the re-rendered
                                    // page is treated as a load.
                                    req.setAttribute("event",
                                                     JspConstants.DOLOAD);
                                }
                                else
                                    if (event.equals("goto"))
                                    {
                                        onSubmitForm(info, errors); // save the form params
                                        // "goto" is table paging; handleTableNavigation reads the
                                        // new start row from the request.
                                        handleTableNavigation(info, errors);
                                    }
                                    else
                                        // common event handling for both pages

                                        if (event.equals(JspConstants.CANCEL))
                                        {
                                            // Returns null when onCancel has set a redirect
                                            // instead of naming a page.
                                            jspPage = onCancel(info);

                                        }
                                        else
                                            //
                                            // Grant page event handling
                                            //
                                            if (event.equals(JspConstants.GRANT_PRIVS))
                                            {
                                                jspPage = "/database/stgAdv/grantPrivs";

                                            }
                                            else
                                                if (event.equals(JspConstants.GRANT_CANCEL))
                                                {
                                                    jspPage = "/database/stgAdv/perfConfig";
                                                    clearErrors(info);

                                                }
                                                else
                                                    if (event.equals(JspConstants.GRANT_OK))
                                                    {
                                                        // The grant has its own try block so that any
                                                        // failure becomes a CANNOT_GRANT_PRIVS message; on
                                                        // failure jspPage keeps the requested page name.
                                                        try
                                                        {
                                                            onSubmitForm(info, errors); // save the form params

                                                            // Errors from copying the form stop the grant before
                                                            // its input is validated.
                                                            if (errors.size() == 0)
                                                            {

                                                                configBean.validatePrivInput(errors);

                                                                if (errors.size() == 0)
                                                                {
                                                                    configBean.grantPrivs();
                                                                    addGrantConfirmation(info, req, errors); // set the confirmation message
                                                                    jspPage = "/database/stgAdv/perfConfig";


                                                                }
                                                            }
                                                        }
                                                        catch (Exception e)
                                                        {

                                                            String errorMsg = e.getMessage();
                                                            if ( (errorMsg == null) || (errorMsg.length() == 0) )
                                                            {
                                                                errorMsg = e.toString ();
                                                            }
                                                            String preText = getString(req, "CANNOT_GRANT_PRIVS");
                                                            errorMsg = preText + errorMsg;
                                                            addErrorsToRequest(errorMsg, errors,
                                                                               info, req);

                                                        }
                                                    }

        }
        catch (CommException ce)
        {
            // Agent communication, missing target, and XML parse failures are all reported under
            // the "AGENT" key.
            addErrorMsg(ce, errors, "AGENT", req);
        }
        catch (NoSuchTargetException nsTE)
        {
            addErrorMsg(nsTE, errors, "AGENT", req);
        }
        catch (SAXException saxEx)
        {
            addErrorMsg(saxEx, errors, "AGENT", req);
        }
        catch (Exception e)
        {
            // log all uncaught exceptions and display an error message
            String errorMsg = e.getMessage();
            if ( (errorMsg == null) || (errorMsg.length() == 0) )
            {
                errorMsg = e.toString ();
            }
            // Any other exception is reported under the "ERROR" key.
            addErrorMsg(e, errors, "ERROR", req);
            logException(e);
        }



        // The read/write failure heading is added only when errors exist, no successful OK
        // redirect happened, and the request came from a page other than grant, which reports its
        // own errors. Example: a validation failure on OK from perfConfig gives CANT_SET_VALUES.
        if ((errors.size() != 0) && (!noErrorsChanges) && (pageName != null) && !pageName.equals("/database/stgAdv/grantPrivs"))
        {
            String errMessage = null;
            if ( reallySetValues )
			{
				 errMessage = getString(req, "CANT_SET_VALUES");
			}
			else
			{
				 errMessage = getString(req, "CANT_GET_VALUES");
			}
			
            addErrorsToRequest(errMessage,errors,info,req);

        }

        // A pending redirect wins over rendering; this returns before a file name is set.
        PageForward nextPageForward = getPageForward(info);
	if (nextPageForward != null)
        {
		return nextPageForward;
        }

        // Page indicator passed to the bean: 1 for add tablespaces, 2 for grant, and 0 for any
        // other page.
        int curPageConstant = 0;
              if (jspPage != null)
		{
		   if (jspPage.equals("/database/stgAdv/addTablespaces"))
		   {
			 curPageConstant =  1;
		   }
        		  else if (jspPage.equals("/database/stgAdv/grantPrivs"))
                  {
                 curPageConstant = 2;
                  }
                  
                  
		}
	// configBean is null when getConfigBean threw before returning.
	if (configBean != null)
		{
		    configBean.setCurPage(curPageConstant);
		}
		

             info.setFileName(jspPage);
      
      
        // Must follow the event handling so the JSP sees the bean in its updated state.
        setRequestAttributes(info);
        return null;
    }


    /**
     * This method put the needed attributes on the request for the JSP pages
     */
    protected void setRequestAttributes(PageInfo info)
    {
        // The bean is cached across requests, so the client locale is set on it again for each
        // request. A failure is only logged, and the JSP then gets no "stgAdvConfigBean"
        // attribute.
        super.setRequestAttributes(info);

        HttpServletRequest request = info.getServletRequest();
        StgConfigBean configBean = null;
        try
        {
            configBean = getConfigBean(info);
            Locale clientLocale = oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(request);
            configBean.setLocale(clientLocale);
            request.setAttribute("stgAdvConfigBean", configBean);

        }
        catch (Exception e)
        {
            logException(e);
        }
    }


    /**
     * Return the config bean, optionally clearing the cached one first.
     * A CommException on the first attempt is logged and the lookup retried.
     */

    public static StgConfigBean getAgentDownOKConfigBean(PageInfo info,
                                                         boolean resetFirst)
        throws SQLException, NoSuchTargetException, CommException
    {
        StgConfigBean newBean = null;
        // With resetFirst, the slot is emptied, so both lookups below build a new bean.
        if (resetFirst)
        {
            cleanBeans(info);
        }

        try
        {
          newBean = getConfigBean(info);
        }
        catch (CommException ce)
        {
          s_log.warn(ce.toString());
        }
        // A non-null bean means the first lookup succeeded. Otherwise one more lookup is made, and
        // any exception from it goes to the caller.
        if ( newBean == null )
        {
          newBean = getConfigBean(info);
        }
        return newBean;

    }


    /**
     * Return the cached StgConfigBean object, creating it and
     * putting it into the cache if absent.
     */

    public static StgConfigBean getConfigBean(PageInfo info)
        throws CommException, NoSuchTargetException, SQLException
    {
        // The cache key is this class's name plus "stgAdvConfigBean"; the conditional expression
        // fills configControllerClass on first use.
        StgConfigBean newBean = (StgConfigBean)getCachedObject(info,
               (configControllerClass == null ? 
                (configControllerClass = classForName("oracle.sysman.db.util.stgAdv.ConfigController")) : 
                configControllerClass).getName(), "stgAdvConfigBean");
        if ( newBean == null )
        {
            HttpServletRequest req = info.getServletRequest();

            ProblemsController.getRepositoryConnection(info);
            Locale clientLocale =
                oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(req);

            // Requires the target and type request parameters, which become the identity of the
            // new bean.
            String target = req.getParameter("target");
            String targetType = req.getParameter("type");
            newBean =
                    new StgConfigBean(clientLocale, target, targetType);
            // For a cluster database, the bean also receives the list obtained from
            // ClusterUtil.getAllEMDs for this target.
            if (targetType.equals("rac_database"))
            {
                newBean.setRacURLs(ClusterUtil.getAllEMDs(info.getServletContext(),
                                                          req, target,
                                                          targetType));
            }
            // Later calls reuse this bean until cleanBeans stores null in the same slot.
            setCachedObject(info,
                            (configControllerClass == null ? 
                             (configControllerClass = classForName("oracle.sysman.db.util.stgAdv.ConfigController")) : 
                             configControllerClass).getName(), "stgAdvConfigBean",
                            newBean);
        }
        return newBean;
    }


    /**
     * Builds the breadcrumb as: the target links, a plain link labelled with STG_PERF from the
     * DBMsg bundle and pointed at the problems page, and a "configure" link whose text is the
     * bean's page header. If the bean cannot be read, the configure link is still added but
     * without text.
     */
    public Link[] getNavigatorPath(PageInfo info)
    {
        Vector navPathVect = new Vector();
        HttpServletRequest req = info.getServletRequest();

        String target = req.getParameter("target");
        String targetType = req.getParameter("type");

        String targetName = "";
        String targetTypeText = "";
        if (target != null)
        {
            targetName = target;
        }
        if (targetType != null)
        {
            targetTypeText = targetType;
        }

        DBMonitoringLinkFactory.addTargetLinks(info,
                                                                    navPathVect, 1);

        DBObjectLinkFactory.addPlainLink(navPathVect,
                                                              NLSUtil.getBundle(
                                                                      ( dbMsgClass == null ? 
                                                                         (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : 
                                                                          dbMsgClass 
                                                                      ).getName(), req).getString(
                                                                      "STG_PERF"));
        
        // Relies on addPlainLink appending to the end of the vector, so it must run directly after
        // that call.
        Link problemsLink = ( Link )navPathVect.lastElement();
        problemsLink.setDestination( getProblemsPageURL( info ));
        

        Link configureLink = new Link();
        configureLink.setName("configure");
        try
        {
            String test = getConfigBean(info).getPageHeader();
            configureLink.setText(test);
        }
        catch (Exception e)
        {
            logException(e);
        }
        navPathVect.addElement(configureLink);


        // The Vector is copied into an array sized to the number of links collected.
        Link[] navPath = new Link[navPathVect.size()];
        navPathVect.copyInto(navPath);
        return navPath;

    }


    /**
     * Return the page header of the config bean, or null if it cannot be obtained.
     */
    protected String getPageHeader(PageInfo info)
    {
        // Errors are logged, and null is returned instead of a header.
        String header = null;
        try
        {
            header = getConfigBean(info).getPageHeader();
        }
        catch (Exception e)
        {
            logException(e);
        }
        return header;
    }


    
    /**
     *  This method updates the bean with the form data submitted from the
     *   configure HTTP page
     *
     *
     */
    private void onSubmitForm(PageInfo info, Hashtable errors)
    {
        HttpServletRequest request = info.getServletRequest();
        String pageName = request.getParameter("pageName");
        if (pageName == null)
        {
            // Uses the same default page as handleEvent, so both agree on which form was
            // submitted.
            pageName = "/database/stgAdv/perfConfig";
        }
        Vector propertyNamesV = null;
        StgConfigBean configBean = null;

        try
        {
            configBean = getConfigBean(info);
            String tableName = null;
            // set up check box true/false values
            if (pageName.equals("/database/stgAdv/perfConfig"))
            {
                // Only the configure page lists these two checkbox properties for BeanUtils; on
                // other pages propertyNamesV stays null.
                propertyNamesV = new Vector();
                propertyNamesV.addElement(JspConstants.WASTE_ENABLED_CB);
                propertyNamesV.addElement(JspConstants.ROW_CHAIN_ENABLED_CB);
                tableName = JspConstants.PERF_CONFIG_TABLE;
            }
            else
                if (pageName.equals("/database/stgAdv/addTablespaces"))
                {
                    tableName = JspConstants.ADD_TS_TABLE;
                }

            // Pages other than the two tested have no table, so no selection is stored for them.
            if (tableName != null)
            {
                // Reads the selected row indices of the named table from the request parameters
                // and hands them to the bean under that table's name.
                ServletRequestDataSet ds =
                    new ServletRequestDataSet(request, tableName); // the name of the page table
                // get the index of the selected rows
                int[] selectedIndices =
                    SelectionUtils.getSelectedIndices(ds);
                // set the rows selected on the bean
                configBean.setTableSelections(tableName, selectedIndices);
            }

        }
        catch (Exception e)
        {
            // A failed bean lookup or selection read is reported under "AGENT" without stopping
            // the method.
            addErrorMsg(e, errors, "AGENT", request);
        }
        // Request properties are still copied when only the selection read failed, as long as the
        // bean was obtained.
        if (configBean != null)
        {
            BeanUtils.setPropertiesFromRequest(configBean, request, errors,
                                               propertyNamesV);
        }

    }


    /*
     * Add op OK type confirmation message to errors table
     *
     */
    private void addConfirmation(HttpServletRequest request, Hashtable errors)
    {

        // Sets the generic CONFIRM_OK confirmation directly on the request as an "info" message,
        // without caching it.
        errors.put(JspConstants.ATTR_ERR_TITLE,
                   (getString(request, "CONFIRMATION")));
        errors.put(JspConstants.ATTR_ERR_TEXT,
                   (getString(request, "CONFIRM_OK")));
        request.setAttribute(JspConstants.ATTR_ERRORS, errors);
        request.setAttribute(JspConstants.ATTR_MSG_TYPE,
                             "info");
    }


    /*
     * Add op grant OK type confirmation message to errors table
     *
     */
    private void addGrantConfirmation(PageInfo info, HttpServletRequest request,
                                      Hashtable errors)
    {

        // The title comes from the DBObjectMsg bundle and the text from GRANT_CONFIRM. It is set
        // on the request as "info" for the page rendered now, and cached as "confirmation".
        errors.put(JspConstants.ATTR_ERR_TITLE,
                   (getString(request, (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                              "INFORMATION")));
        errors.put(JspConstants.ATTR_ERR_TEXT,
                   (getString(request, "GRANT_CONFIRM")));

        request.setAttribute(JspConstants.ATTR_ERRORS, errors);
        request.setAttribute(JspConstants.ATTR_MSG_TYPE,
                             "info");
        setCachedError(info, JspConstants.ATTR_ERRORS, errors);
        setCachedError(info, JspConstants.ATTR_MSG_TYPE,
                       "confirmation");
    }

    /*
     * Add the exception message to the errors table
     */
    private void addErrorMsg(Exception e, Hashtable errors, String detailType,
                             HttpServletRequest request)
    {
        // Falls back to toString when the message is null or empty. Because a Hashtable holds one
        // value per key, a later error of the same detail type replaces the earlier one.
        String errorMsg = e.getMessage();
        if ( (errorMsg == null) || (errorMsg.length() == 0) )
        {
            errorMsg = e.toString ();
        }
        errors.put(detailType, errorMsg); // standard error detail
        logException(e);
    }


    /**
     * Handle navigation action on the table.
     */
    private void handleTableNavigation(PageInfo info, Hashtable errors)
        throws CommException, NoSuchTargetException, SQLException
    {
        onSubmitForm(info, errors); // save the form params before navigation
        HttpServletRequest request = info.getServletRequest();
        // "value" holds the first row of the requested block and "source" names the table.
        // Example: source=perfObjects and value=11 sets the selected tablespace start index to 11.
        // A missing or non-numeric value throws NumberFormatException, which handleEvent reports
        // under "ERROR".
        String valueString = request.getParameter("value");
        int startIndex = Integer.parseInt(valueString);
        String tableName = request.getParameter("source");
        boolean isPerfObjList = false;
        StgConfigBean configBean = getConfigBean(info);
        if (tableName.equals(JspConstants.PERF_CONFIG_TABLE))
        {
            configBean.setSelTablespaceStartIndex(startIndex);
        }
        else
            if (tableName.equals(JspConstants.ADD_TS_TABLE))
            {
                isPerfObjList = true;
                configBean.setSearchStartIndex(startIndex);
            }
    }


    /**
     * Reset the given object names from the session.
     *
     */
    public void resetBean(PageInfo info)
    {
        // The parent state is reset first, then this controller's bean slot is emptied.
        super.resetBean(info);
        cleanBeans(info);

    }

    /**
     * Clean the bean specific info from the session.
     *
     */
    private static void cleanBeans(PageInfo info)
    {
        // Storing null makes the next getConfigBean build a new bean.
        setCachedObject( info, ( configControllerClass == null ? 
                          (configControllerClass = classForName("oracle.sysman.db.util.stgAdv.ConfigController")) : 
                          configControllerClass ).getName(),
                          "stgAdvConfigBean", null );

         
    }

    /**
     * Handles clicks on the cancel button.
     */
    protected String onCancel(PageInfo info)
    {
        String retVal = null;

        // Clears messages from both the request and the cache, so none carries over to the page
        // shown next.
        clearErrors(info);

        HttpServletRequest request = info.getServletRequest();
        String pageCancelling = request.getParameter("pageName");

        // Cancelling the configure page redirects to the problems page and returns null.
        // Cancelling the add page returns to the configure page as a load. Any other page returns
        // null with no redirect.
        if (pageCancelling.equals("/database/stgAdv/perfConfig"))
        {

            // set up the redirect to problems page
            String prefix = resolveURLPrefix(info, "/database/stgAdv/problems");
            Hashtable paramTbl = new Hashtable();
            paramTbl.put("event", JspConstants.DOLOAD);
            String target = request.getParameter("target");
            String targetType = request.getParameter("type");
            paramTbl.put("target", target);
            paramTbl.put("type", targetType);
            String nextURL = URLUtil.getURL(prefix, paramTbl);
            setPageForward( info, new PageForward(nextURL, true));
        }
        else
        
            if (pageCancelling.equals("/database/stgAdv/addTablespaces"))
            {
                retVal = "/database/stgAdv/perfConfig";
                request.setAttribute("event", JspConstants.DOLOAD);
            }

            return retVal;


    }

    /**
     * Return help topic based on the current ui state
     *
     */
    protected String getHelpTopic(PageInfo info)
    {
        // Defaults to the configure page topic.
        String retVal = "oemdba_consens_fragmentation_issues_configure_page";
        HttpServletRequest request = info.getServletRequest();
        String event = request.getParameter("event");
        String source = request.getParameter("source");

        // Missing parameters become empty strings, so the comparisons below need no null checks.
        if (event == null)
        {
            event = "";
        }
        if (source == null)
        {
            source = "";
        }
        // Uses the add tablespaces topic when that page was opened, searched, or paged.
        if ((event.equals(JspConstants.ADD_TABLESPACE)) ||
            (source.equals(JspConstants.ADD_TS_TABLE)) ||
            (event.equals(JspConstants.TS_SEARCH)))
        {
            retVal =
                    "oemdba_consens_fragmentation_issues_configure_add_tablespaces_page";
        }
        return retVal;

    }


    /**
     *
     * This method returns the URL of the Problems page
     */
    private String getProblemsPageURL(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        // The URL passes event=doLoad plus the current target and type, so the problems page loads
        // the same target. Both parameters must be present, because Hashtable rejects null values.
        String prefix = resolveURLPrefix(info, "/database/stgAdv/problems");
        Hashtable paramTbl = new Hashtable();
        paramTbl.put("event", JspConstants.DOLOAD);
        String target = request.getParameter("target");
        String targetType = request.getParameter("type");
        paramTbl.put("target", target);
        paramTbl.put("type", targetType);
        String nextURL = URLUtil.getURL(prefix, paramTbl);
        return nextURL;

    }
    
    /*
     * Add op OK type confirmation message to cache
     *
     */
    private void addConfirmationToCache(PageInfo info, Hashtable errors, String messageID )
    {
        HttpServletRequest request = info.getServletRequest();
        // Cached only and not set on the request, because callers use it just before redirecting.
        errors.put(JspConstants.ATTR_ERR_TITLE,
                   (getString(request, "CONFIRMATION")));
        errors.put(JspConstants.ATTR_ERR_TEXT,
                   (getString(request, messageID)));
        setCachedError(info, JspConstants.ATTR_ERRORS, errors );
        setCachedError(info, JspConstants.ATTR_MSG_TYPE,
                       "confirmation");

    }
    
    
    private void clearErrors(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        // Both the request copies and the cached copies are removed, so no stale message appears
        // after a redirect.
        request.removeAttribute(JspConstants.ATTR_ERRORS);
        request.removeAttribute(JspConstants.ATTR_MSG_TYPE);
        setCachedError(info, JspConstants.ATTR_ERRORS, null);
        setCachedError(info, JspConstants.ATTR_MSG_TYPE, null);
    }


}
