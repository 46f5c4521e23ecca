package oracle.sysman.db.eusr;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Base handler for the enterprise user pages: it puts global header and breadcrumb links on the
 * request, then runs the page-specific preparation.
 */
public class EuserController extends PageHandler implements EuserConstants
{
    int breadCrumbsLinksIndex = 0;

    int globalHeaderLinksIndex = 0;

    /**
     *  Perform actions prior to displaying  the page.
     *  This overrides the prepare data method defined in the abstract class  PageHandler and implements
     *  the setting of the GlobalHeader and BreadCumbs before doing the actual prepareData stuff
     */
    protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
    {
        // Get the Bread Crumb links for this page
        Link[] breadCrumbsLinks = getNavigatorPath(pageInfo);
        // Now set the data required by  EMIB as will be seen by tag library code 
        HttpServletRequest request  = pageInfo.getServletRequest();
        // These keys are fixed names looked up by the tag library, so they must stay as written.
        request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalHeader", getGlobalHeaderLinks());
        request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs",breadCrumbsLinks);

        // Runs after both navigation attributes are set, so they are already on the request while
        // it works.
        prepareSDKData( pageInfo.getPath(), pageInfo.getProperties(), pageInfo.getServletContext(), 
            pageInfo.getServletRequest(), pageInfo.getServletResponse() ) ;

        return null;
    }

    /** Create the link */
    public Link createLink(String text, String linkDestination, String reference)
    {
        Link tempLink = new Link();
        tempLink.setText(text);
        tempLink.setDestination(linkDestination);
        tempLink.setName(reference);
        return tempLink;
    }

    /** Returns the links to be used in the Global Header */
    public Link[] getGlobalHeaderLinks()
    {
        // Built fresh on each call; the order must match the GHLINK_ constants, 0 home to 3
        // enrollment.
        Link[] globalHeaderLinks =
        {
            createLink("EUS Home",
                    PAGE_EUSER_SECURITY,
                    "home"
                    ),
            createLink("Authorization",
                    PAGE_AUTHORIZATION,
                    "auth"
                    ),
            createLink("Self Service",
                    PAGE_SERV_LOGIN,
                    "self"
                    ),
            createLink("Enrollment",
                    PAGE_ENROLL_LOGIN,
                    "enroll")
        };

        return globalHeaderLinks;
    }

    /** Return the Current Global Header Link Index. */
    public int getGlobalHeaderLinksIndex()
    {
        // Defaults to 0, the first link, until a subclass sets it.
        return globalHeaderLinksIndex;
    }

    /** 
     *  Sets the Current Global Header  Link Index. 
     *  The index should point to array returned in getGlobalHeaderLinks method.
     */
    public void setGlobalHeaderLinksIndex(int globalHeaderLinksIndex_)
    {
        this.globalHeaderLinksIndex = globalHeaderLinksIndex_;
    }

    /** 
     *  Returns an array of the Bread Crumb links for this page .
     *  This is Base class method so the subclasses should override it return  the links accordingly else
     *  it returns null in which case only TOP Tab (Global  Header links) will be shown.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        // The links that are to be rendered .
        return this.getBreadCrumbsLinks();
    }

    /** Subclasses should override it to return Bread Crumbs  */
    public Link[] getBreadCrumbsLinks()
    {
        return null;
    }

    /** To be used by subclasses to get the current index. */
    public int getBreadCrumbsLinksIndex()
    {
        return breadCrumbsLinksIndex;
    }

    /** To be used by subclasses to set the current index. */
    public void setBreadCrumbsLinksIndex(int breadCrumbsLinksIndex_)
    {
        this.breadCrumbsLinksIndex = breadCrumbsLinksIndex_;
    }

    /** The default page for this controller. */
    public String getDefaultPage()
    {
        return null;
    }

    /**
     * Static, so subclasses can log from static code without an instance.
     */
    public static void debug( String msg )
    {
        s_log.debug( msg );
    }

    /**
     * Shows the shared message page: the title and message go both into a bean and into a
     * titleText/mainText table, and the back link both into the bean and as goBackLink.
     */
    protected PageForward getMessagePage( String title,
                                          String msg,
                                          String link,
                                          PageInfo pageInfo )
    throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        EuserBean bean = new EuserBean();
        bean.setPageTitle( title );
        bean.setPageHeader( title );
        bean.setMessage( msg );
        bean.setGoBackDestination( link );

        request.setAttribute( "msgBean", bean );
        request.setAttribute( "goBackLink", link );

        // Replaces the file the caller would have rendered; the method itself always returns null.
        pageInfo.setFileName( "euser/messagePage" );

        pageInfo.getProperties();

        Hashtable disable = new Hashtable();
        disable.put( "titleText", title );
        disable.put( "mainText", msg );
        request.setAttribute( "msgTable", disable );

        return null;
    }
    
    /**
     * Shows the shared error page the same way as getMessagePage, but with no bean, only the table
     * and goBackLink.
     */
    protected PageForward getErrorPage( String title,
                                        String msg,
                                        String link,
                                        PageInfo pageInfo )
    throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        PageForward pageForward = new PageForward( PageUtil.getDestination( pageInfo.getFileName(), null, null ) );

        request.setAttribute( "goBackLink", link );
        pageInfo.setFileName( "euser/errorPage" );

        Hashtable disable = new Hashtable();
        disable.put( "titleText", title );
        disable.put( "mainText", msg );
        request.setAttribute( "msgTable", disable );

        return null;
    }
    
    /**
     * The class is looked up by name once and cached here; a missing class turns into
     * NoClassDefFoundError while this class initializes.
     */
    static Class euserControllerClass;
    private static final Category s_log = Category.getInstance( (euserControllerClass == null) ? (euserControllerClass = lookupClass("oracle.sysman.db.eusr.EuserController")) : euserControllerClass );
    static Class lookupClass(String className) {
        try {
          return Class.forName(className); } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }
}
