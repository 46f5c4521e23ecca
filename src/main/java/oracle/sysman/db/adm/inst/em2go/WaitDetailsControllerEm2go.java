package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.inst.WaitDetailsController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Controller Class for handling waitdetails of an Em2go deployment.
 */

public class WaitDetailsControllerEm2go
    extends WaitDetailsController
{

    private static final Category s_log = Category.getInstance("em.db.perf.sql.em2go");

    static Class waitDetailsEm2goClass;
    static Class dbMsgClass;

    /**
     * Get the bean class associated with this EM page controller.
     * @param   pageInfo  encapsulates the HTTP request and response objects for the page
     * @return  the Class object for the bean
     */
    public Class getBeanClass(PageInfo pageInfo)
    {
         // Unsynchronized lazy caching; a race only repeats the lookup of the same class.
         return (waitDetailsEm2goClass == null ? (waitDetailsEm2goClass = loadClass("oracle.sysman.emo.perf.bean.wait.em2go.WaitDetailsEm2go")) : waitDetailsEm2goClass);
    }
    
    /**
     * Redirect for login overwritten to go to EM2Go login.
     * @param  pageInfo  encapsulates the HTTP request and response objects for the page
     * @return  a PageForward object if redirect is required.
     */
    protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo)
            throws ServletException, IOException
    {
        PageForward pf = super.redirectIfNotLoggedIn(pageInfo);
        // Only a non-null base redirect is swapped for the em2go login page; null means the user
        // is logged in.
        return (pf == null) ? pf : new PageForward(new StringBuffer().append(EMServletUtil.getConsoleServletPath(pageInfo.getServletContext())).append("/database/em2go/login").toString(), true);
    }


    /**
     * Returns the name of the EM2GO variant of the JSP for this page.
     * @param pageInfo Contains the HttpServletRequest and HttpServletResponse information.
     * @return page String.
     */
    public String getDefaultPage(PageInfo pageInfo)
    {
        return  "/database/em2go/instance/waitevent/waitDetails";
    }

    
    /**
     * Navigator Path used when rendering NavBar
     * @param pageInfo Contains the HttpServletRequest and HttpServletResponse information.
     * @return Links[] Link's array consisting of Links for Navigator
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        // Navigator
        Vector linkVector = new Vector();

        HttpServletRequest request =
            pageInfo.getServletRequest();

        HttpSession session =
            request.getSession(true);

        DBObjectLinkFactory.addEm2GoTargetLinks(pageInfo,linkVector);

        // These session values are read but never used.
        String target   = (String)session.getAttribute("target");
        String type     = (String)session.getAttribute("type");

        Link link  = new Link();

        // This page's navigator ends with a "Top SQL" link whose text comes from DBMsg's
        // TOP_SQL_HEADER, the same link TopSqlsControllerEm2go builds.
        link.setName("Top SQL");

        link.setText(ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request.getLocale()).getString("TOP_SQL_HEADER"));

        linkVector.addElement(link);

        // Converting Vector to Link[]
        Link[] linkArray = new Link[linkVector.size()];
        // The array is sized from the vector, so copyInto fills it exactly.
        linkVector.copyInto(linkArray);

        return linkArray;
    }

    
    static Class loadClass(String name)
    {
        try
        {
            // A missing class surfaces as NoClassDefFoundError with the original message.
            return Class.forName(name);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
           throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

}
