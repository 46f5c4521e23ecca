/*
 * Serves the Client Admin page by supplying its default page path, a lazily loaded bean class and
 * its bean name to the inherited controller flow. After the superclass sets its request
 * attributes, it adds a help topic and points the client form back at the current request URI.
 * Bean lookups are narrowed to ClientAdmin, and the breadcrumb's top link goes to the top clients
 * page.
 */
package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.perf.bean.cnsmr.ClientAdmin;

/**
 * A controller for the Client Admin page.
 *
 */
public class ClientAdminController extends GeneralAdminController
{
    // Default page to go to
    public String getDefaultPage(PageInfo pageInfo)
    {
        return "/database/instance/consumer/clientAdmin";
    }

    // getBeanClass()
    static Class clientAdminClass;
    public Class getBeanClass(PageInfo pageInfo)
    {
        // The class is loaded on the first call and kept in the static field, so later calls reuse
        // it.
        if (clientAdminClass == null)
            clientAdminClass = loadClass("oracle.sysman.emo.perf.bean.cnsmr.ClientAdmin");
        return clientAdminClass;
    }

    // getDefaultBeanName()
    public String getDefaultBeanName(PageInfo pageInfo)
    {
        return "clientAdminBean";
    }

    protected void setRequestAttributes(PageInfo pageInfo)
    {
        super.setRequestAttributes(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        Help.setHelpTopic(request, "oemdba_consens_top_consumers_add_client_page");

        // Destination of the client form is this page.
        request.setAttribute("clientDest",request.getRequestURI());
    }

    protected Object getBean(PageInfo pageInfo)
    {
        return getClientAdminBean(pageInfo);
    }

    protected ClientAdmin getClientAdminBean( PageInfo pageInfo)
    {
        // The cast throws ClassCastException if the superclass bean is not a ClientAdmin.
        return (ClientAdmin) super.getBean(pageInfo);
    }

    protected void addTopLink(PageInfo pageInfo, Vector accumulator)
    {
        DBMonitoringLinkFactory.addTopClientsLink(pageInfo, accumulator);
    }

    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an unchecked error, so getBeanClass
            // needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
