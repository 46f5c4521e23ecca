/*
 * Controller for the page that adds an action to a service consumer. The superclass drives the
 * request; this class supplies the page path, the bean class and name, the help topic and a
 * post-back URL. It also supplies the navigation links and two request parameters copied onto the
 * bean. The bean class is looked up by name once and kept in a static field shared by all
 * instances.
 */
package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.ActionAdmin;

public
class ActionAdminController extends GeneralAdminController
{
    static Class  actionAdminClass         = null;

    public String getDefaultPage(PageInfo pageInfo)
    {
        return "/database/instance/consumer/actionAdmin";
    }

    public Class getBeanClass(PageInfo pageInfo)
    {
        // Loads the class on the first call only; later calls return the cached value from the
        // static field.
        return (actionAdminClass == null) ? (actionAdminClass = loadClass("oracle.sysman.emo.perf.bean.cnsmr.ActionAdmin")) : actionAdminClass;
    }

    public String getDefaultBeanName(PageInfo pageInfo)
    {
       return "ActionAdminBean";
    }

    protected void setRequestAttributes(PageInfo pageInfo)
    {
        super.setRequestAttributes( pageInfo );
        HttpServletRequest request = pageInfo.getServletRequest();
        Help.setHelpTopic(request, "oemdba_consens_top_consumers_add_action_page");

        // Uses the request URI, which excludes the query string, so the page posts back to this
        // same path.
        request.setAttribute("actionDest", request.getRequestURI());
    }

    protected Object getBean(PageInfo pageInfo)
    {
        return getActionAdminBean( pageInfo );
    }

    protected ActionAdmin getActionAdminBean( PageInfo pageInfo )
    {
        return (ActionAdmin) super.getBean( pageInfo );
    }
    
    protected void addTopLink(PageInfo pageInfo, Vector vector)
    {
        // Links are appended in this order, and the vector keeps that order.
        DBMonitoringLinkFactory.addTopSMLink(pageInfo, vector);
        DBMonitoringLinkFactory.addServiceDetailsLink(pageInfo, vector);
        DBMonitoringLinkFactory.addSMDetailsLink(pageInfo, vector);
    }

    protected void setBeanProperties(PageInfo pageInfo, DBMonitoringObject dbObject)
    {
        super.setBeanProperties(pageInfo, dbObject);

        HttpServletRequest request = pageInfo.getServletRequest();
        // The cast assumes the superclass built the bean from getBeanClass; a missing parameter
        // passes null to the setter.
        ActionAdmin actionAdmin = (ActionAdmin)dbObject;
        actionAdmin.setService(request.getParameter("service"));
        actionAdmin.setModule(request.getParameter("module"));
    }
    
    static
    Class loadClass(String className)
    {
        Class cl = null;

        // The checked exception is rethrown as an unchecked error, so a missing class fails at the
        // first lookup rather than returning null.
        try { cl = Class.forName(className); }
        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        
        return cl;
    }
}
