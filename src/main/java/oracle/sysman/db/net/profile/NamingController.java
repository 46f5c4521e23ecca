/*
 * Drives the web page for editing the profile's naming methods, keeping one NamingAdminObject per
 * HTTP session under the NAMING_ADMIN_BEAN attribute. The object is built lazily by
 * getNamingAdminObject from the WebConfigContext that ProfileController keeps in the session.
 * Edit, event, request-attribute setup and cancel go through that builder, while submit and apply
 * only read what is already in the session. A form submit copies a semicolon-separated method list
 * into the object. Apply pushes changes through applyAdminObjectBean and saveProfile, cancel calls
 * revert, and both then redirect to the profile page; a successful apply leaves a one-shot info
 * message that setRequestAttributes moves into the request and deletes.
 */
package oracle.sysman.db.net.profile;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.config.profile.NamingAdminObject;
import oracle.sysman.emo.net.config.profile.ProfileAdminContext;
import oracle.sysman.emo.net.config.profile.ProfileAdminContextFactory;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class NamingController extends ProfileController
{
    // ------------------
    // --- Constants ----
    // ------------------
    public static final String NAMING_MAIN_PAGE = "/net/profile/naming";
    /**
     * Class name handed to AdminObjectFactory to look up the naming admin object; it is taken from
     * the class itself, so it follows a rename.
     */
    public static final String NAMING_ADMIN_CLASS = NamingAdminObject.class.getName();

    // --------------
    // Log4J Logger
    // --------------
    private final static Category s_log = Category.getInstance("eml.net");



    /**
     * Performs any processing of Request Attributes that needs to occur on every
     * request to view this page.
     **/
    @Override
    public void setRequestAttributes(PageInfo pageInfo)
    {
        // Initialization
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession        session = request.getSession();


        // Get the bean
        NamingAdminObject bean = getNamingAdminObject(pageInfo);

        // Save the bean in the Session and Request.
        session.setAttribute("NAMING_ADMIN_BEAN", bean);
        // The session copy outlives this request and is what getBean reads later on submit and
        // apply.
        request.setAttribute("NAMING_ADMIN_BEAN", bean);

        // Set the request parameters
        request.setAttribute("info", session.getAttribute("infoMessage"));
        // The message from the last apply is shown once: it is copied to the request as "info" and
        // removed from the session, so a later request does not show it again.
        session.removeAttribute("infoMessage");

        // also get the ProfileController attributes
        super.setRequestAttributes(pageInfo);

    }

    @Override
    public String getDefaultControllerPath()
    {
        return "net/profile/naming";
    }

    /**
     * Adds breadcrumbs to the Collection.
     **/
    @Override
    public void addBreadCrumbs(PageInfo pageInfo, Vector breadCrumbs)
    {
        if (s_log.isDebugEnabled())
            s_log.debug("NamingController : addBreadCrumbs() : IN");
        // Initialization
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession();

        // Call the Parent addBreadCrums
        super.addBreadCrumbs(pageInfo, breadCrumbs);

        // Add the breadcrum for just this page;
        Link crumb = new Link();
        crumb.setName(pageInfo.getPath());

        // The crumb text comes from the ProfileMsg bundle in the client locale, and the next line
        // sets the name to that same text, replacing the page path set above.
        crumb.setText(ResourceBundle.getBundle("oracle.sysman.db.rsc.net.profile.ProfileMsg",
                NLSUtil.getClientLocale(request)).getString("NAMING_METHODS"));
        crumb.setName(crumb.getText());
        crumb.setDestination(ServletUtil.getServletContextPath(request, "net/profile/naming"));

        breadCrumbs.addElement(crumb);
        if (s_log.isDebugEnabled()) 
            s_log.debug("NamingController : addBreadCrumbs() : OUT");
    }

    /**
     * Returns the help topic name for the given page.
     **/
    @Override
    protected String getHelpTopic(PageInfo pageInfo)
    {
        String helpTopic = null;
        String pageName  = pageInfo.getFileName();

        // Determine the help topic for the specified page
        if ((pageName != null) && (pageName.equals(NAMING_MAIN_PAGE)))
        {
            helpTopic = "net_cs_profile_namingmethod";
        }

        return helpTopic;
    }

    /**
     * Default event handler. Every event is handled as an edit.
     **/
    @Override
    protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
    {
        if (s_log.isDebugEnabled())
        {
           s_log.debug("NamingController : onEvent() : Called...");
        }
        // Every event, whatever its name, redisplays the edit page, building the bean only if the
        // session lacks one.
        return onEdit(pageInfo);
    }

    /**
     * The departure point.
     * Set up the AdminObject and then decide which page to go to.
     **/
    @Override
    protected String onEdit(PageInfo pageInfo)
    throws ServletException, IOException
    {
        if (s_log.isDebugEnabled()) 
            s_log.debug("NamingController : onEdit() : IN");

        // Initialize local variables
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();

        // Get the AdminObject
        NamingAdminObject bean = getNamingAdminObject(pageInfo);

        // Save the AdminObject in the session
        session.setAttribute("NAMING_ADMIN_BEAN", bean);
        // onEdit does not check for null, so a failed build reaches the page as a missing bean,
        // with any error already recorded by getNamingAdminObject.
        request.setAttribute("NAMING_ADMIN_BEAN", bean);
        if (s_log.isDebugEnabled()) 
        {
            s_log.debug("NamingController: onEdit() : OUT");
        }
        return NAMING_MAIN_PAGE;
    }

    /**
     * Processes the submitted form and stores the selected naming methods
     * in the AdminObject.
     **/
    @Override
    protected Hashtable onSubmitForm(PageInfo pageInfo)
    {
        if (s_log.isDebugEnabled()) 
            s_log.debug("NamingController : OnSubmitForm() : IN");

        // Initialization
        NamingAdminObject bean = (NamingAdminObject) getBean(pageInfo);

        if (bean == null)
            return null;

        HttpServletRequest request = pageInfo.getServletRequest();
        String methods  = request.getParameter("methods:trailing:items");
        if (s_log.isDebugEnabled()) 
        {
            s_log.debug("*****OnSubmitForm*****");
            s_log.debug("Naming Methods :" + methods);
            s_log.debug("Meta Map  : " + request.getParameter("metaMap"));
            s_log.debug("cellName : " + request.getParameter("cellName"));
            s_log.debug("default Domain : " + request.getParameter("defaultDomain"));
        }

        if (methods != null)
        {
            // The parameter is split on ';'. For example, "A;;B" gives countTokens 2 and the array
            // {"A","B"}, because StringTokenizer drops empty tokens, and an empty string gives a
            // zero-length array rather than null.
            StringTokenizer tokens = new StringTokenizer(methods, ";");
            // Sized from countTokens before reading, so the loop fills the array exactly and
            // counter never passes its end.
            String[] namingMethods = new String[tokens.countTokens()];
            int counter = 0;
            String tmpStr = null;
            while (tokens.hasMoreTokens())
            {
                tmpStr =  tokens.nextToken();
                namingMethods[counter] = tmpStr;
                counter++;
            }
            bean.setNamingMethods(namingMethods);            
        }
        else
        {
            // A missing parameter sets the methods to null, which differs from the empty array an
            // empty parameter produces.
            bean.setNamingMethods(null);
        }
        if (s_log.isDebugEnabled()) 
        {
            s_log.debug("Selected Naming Methods :" + bean.getNamingMethods());
            s_log.debug("NamingController : OnSubmitForm() :OUT");
        }
        return super.onSubmitForm(pageInfo,true,null);
    }

    /**
     * Handles the onApply event.
     **/
    @Override
    protected Hashtable onApply(PageInfo pageInfo)
    throws ServletException, IOException
    {
        if (s_log.isDebugEnabled()) 
            s_log.debug("NamingController : onApply() :  IN");

        // Local Variable
        Hashtable         output    = null;
        HttpServletRequest request   = pageInfo.getServletRequest();
        request.getParameter("pageName");

        NamingAdminObject bean = (NamingAdminObject) getBean(pageInfo);
        boolean isModified = false;
        if (bean != null)
        {
            if (s_log.isDebugEnabled()) 
            {
                s_log.debug("*****Before : applyAdminObjectBean  *****");
                s_log.debug(bean.getOriginalValues());
                s_log.debug(bean.getCurrentValues());
                s_log.debug("************************************");
            }
            // Only isModified decides whether anything is written; a null bean counts as
            // unmodified.
            isModified = bean.isModified();
            if (s_log.isDebugEnabled()) 
            {
                s_log.debug("*****After : applyAdminObjectBean  *****");
                s_log.debug(bean.getOriginalValues());
                s_log.debug(bean.getCurrentValues());
                s_log.debug("************************************");
            }            
        }
        if ((output != null) && (!output.isEmpty()))
        {
            if (s_log.isDebugEnabled()) 
            {
                s_log.debug("*****Error after applyAdminObjectBean  *****");
                s_log.debug(output);
            }
            return output;
        }
        if (isModified)
        {
            // The inherited applyAdminObjectBean runs first, and a non-empty result is returned as
            // errors without saving.
            output = applyAdminObjectBean(pageInfo, bean);
            if ((output != null) && (!output.isEmpty()))
            {
                return output;
            }
            // Any non-null result from saveProfile, even an empty table, is returned as it is and
            // skips the info message.
            output = saveProfile(pageInfo);
            if (output != null)
            {
                if (s_log.isDebugEnabled()) 
                {
                    s_log.debug("*****Error after NamingMethods  *****");
                    s_log.debug(output);
                }
                return output;
            }
        }
        // Example: a modified bean that applies and saves gets NAMING_SAVED, and an unmodified or
        // absent bean gets RESTORED_ORIGINAL, both under the INFO_TITLE title.
        if ((output == null) || (output.isEmpty()))
        {
            Hashtable infoMsgHash = new Hashtable();
            ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.db.rsc.net.NetMsg",
                    NLSUtil.getClientLocale(request));
            ResourceBundle profileMsgBundle = ResourceBundle.getBundle("oracle.sysman.db.rsc.net.profile.ProfileMsg",
                    NLSUtil.getClientLocale(request));    
            infoMsgHash.put("titleText", msgBundle.getString("INFO_TITLE"));
            if (isModified)
            {
                infoMsgHash.put("mainText", profileMsgBundle.getString("NAMING_SAVED"));                  
            }
            else
            {
                infoMsgHash.put("mainText", profileMsgBundle.getString("RESTORED_ORIGINAL"));                  
            }                      
            // Stored in the session rather than the request because the response is a forward to
            // another page, and setRequestAttributes consumes it there.
            request.getSession().setAttribute("infoMessage", infoMsgHash);
        }
        // Only reached without errors; every early return above skips both this redirect and the
        // info message.
        setPageForward(pageInfo, new PageForward(getServletContextPath(request, "net/profile/profile"), true));
        if (s_log.isDebugEnabled()) 
            s_log.debug("NamingController :onApply OUT");
        return output;
    }

    /**
     * Answers the default page for this controller.
     **/
    @Override
    protected String getDefaultPage()
    {
        return NAMING_MAIN_PAGE;
    }

    /**
     * Processes the onCancel event.
     * Revert the modification(if any) and go back to the profile page.
     **/
    @Override
    protected String onCancel(PageInfo pageInfo)
    {
        if (s_log.isDebugEnabled()) 
            s_log.debug("NamingController : onCancel() :IN");

        // Initialization
        HttpServletRequest request = pageInfo.getServletRequest();
        // Unlike getBean, this may build the bean when the session lacks one.
        NamingAdminObject bean = getNamingAdminObject(pageInfo);
        if (bean != null && s_log.isDebugEnabled()) 
        {
            s_log.debug("*********Before Revert***********");
            s_log.debug(bean.getOriginalValues());
            s_log.debug(bean.getCurrentValues());
            s_log.debug("**********************************");
        }
        if (bean != null)
            bean.revert();
        if (bean != null && s_log.isDebugEnabled()) 
        {
            s_log.debug("**********  After Revert ***********");
            s_log.debug(bean.getOriginalValues());
            s_log.debug(bean.getCurrentValues());
            s_log.debug("**************************************");
        }
        setPageForward(pageInfo, new PageForward(getServletContextPath(request, "net/profile/profile"), true));
        if (s_log.isDebugEnabled()) 
            s_log.debug("NamingController : onCancel() :OUT");
        // Null is returned because navigation is carried by the page forward set just above.
        return null;
    }

    /**
     * Returns the bean specific to the page
     **/
    @Override
    protected Object getBean(PageInfo pageInfo)
    {
        // Reads the session attribute only and yields null when no bean has been stored.
        return pageInfo.getServletRequest().getSession().getAttribute("NAMING_ADMIN_BEAN");
    }

    /**
     * Returns the bean of this controller; the page name is not used.
     **/
    @Override
    protected Object getBean(PageInfo pageInfo, String pageName)
    {
        // The page name is ignored, so every page of this controller shares one bean.
        return this.getBean(pageInfo);
    }

    /**
     * Private functions.
     */
    private Hashtable saveNamingMethods(PageInfo pageInfo)
    {
        Hashtable output = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        WebIOHandler webIOHandler;                  
        try
        {   
            // This expects the session to hold the WebConfigContext; only ContextException is
            // caught, so other failures propagate to the caller.
            WebConfigContext configContext = (WebConfigContext) session.getAttribute(ProfileController.CONTEXT_ATTR);

            // Get the IO Handler
            webIOHandler = IOHandlerFactory.getWebIOHandler(configContext.getHost(), pageInfo.getServletContext(), request);
            if (s_log.isDebugEnabled()) 
            {
                s_log.debug("Naming Controller : saveNamingMethods() : IN");                
            }
            configContext.saveConfig(webIOHandler);
        }

        // If an error occured while saving then process it.
        catch (ContextException ex)
        {
            // Errors use the same titleText and mainText keys as the info message, with SAVE_MSG
            // as the localized title and the exception text as the body.
            output = new Hashtable();
            output.put("titleText", ResourceBundle.getBundle("oracle.sysman.db.rsc.net.NetMsg",
                    NLSUtil.getClientLocale(request)).getString("SAVE_MSG"));
            output.put("mainText", ex.getMessage());
        }
        if (s_log.isDebugEnabled()) 
        {
            s_log.debug("Naming Controller : saveNamingMethods() : OUT");                
        }
        // Null means the save succeeded; a table means it failed.
        return output;
    }

    /**
     * Helper method to retireve the AdminObject from the session.
     * If it has not been created then build it was well.
     */
    private NamingAdminObject getNamingAdminObject(PageInfo pageInfo)
    {
        if (s_log.isDebugEnabled()) 
        {
            s_log.debug("NamingController: getNamingAdminObject() : IN");
        }

        // Initialization
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        // An existing session bean is reused as it is; a new one is built only when none is
        // stored.
        NamingAdminObject bean = (NamingAdminObject)session.getAttribute("NAMING_ADMIN_BEAN");
        try
        {
            if (bean == null)
            {
                if (s_log.isDebugEnabled()) 
                    s_log.debug("NamingAdminObject does not exist in session. Creating new one.");

                WebConfigContext configContext = (WebConfigContext)session.getAttribute(ProfileController.CONTEXT_ATTR);
                // With no config context in the session, null is returned without setting any
                // error message.
                if (configContext != null)
                {
                    ProfileAdminContext profileAdminContext;
                    profileAdminContext = ProfileAdminContextFactory.getProfileAdminContext(configContext,
                            NLSUtil.getClientLocale(request));

                    // Create the AdminObject.
                    bean = (NamingAdminObject )AdminObjectFactory.getExistingObject(NAMING_ADMIN_CLASS, "SQLNET", profileAdminContext, false);
                    if (s_log.isDebugEnabled()) 
                        s_log.debug("NamingAdmin object created.. = " +bean );

                    // The new object is initialized and then given the client locale before it is
                    // returned; this method does not store it, its callers do.
                    bean.initialize();
                    bean.setLocale(NLSUtil.getClientLocale(request));
                }
            }
        }
        catch (Exception ex)
        {
            // Any exception during the build, including one from initialize, records an error
            // message with the ERROR_TITLE title and the exception text, and then returns null.
            setErrorMessage(request, ResourceBundle.getBundle("oracle.sysman.db.rsc.net.NetMsg",
                    NLSUtil.getClientLocale(request)).getString("ERROR_TITLE"), ex.toString());

            if (s_log.isDebugEnabled()) 
            {
                s_log.error("Error : Getting the Naming AdminObject");
                ex.printStackTrace();
            }
            return null;
        }

        if (s_log.isDebugEnabled()) 
        {
            s_log.debug("NamingController : getNamingAdminObject() : OUT");
        }
        return bean;
    }


    

    
}
