/*
 * Controller for the consumer module administration page, built on GeneralAdminController. It
 * names the page, the bean class and the cache name, and lets the superclass create the bean,
 * while setBeanProperties adds the service request parameter to it. Request attributes add a help
 * topic and the request URI as the form destination, and the breadcrumb trail gets the
 * top-services and service-details links.
 */
package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.ModuleAdmin;

public class ModuleAdminController extends GeneralAdminController {

    /**
     * Resolved on the first getBeanClass call and reused after that.
     */
    static Class moduleAdminClass;

    public String getDefaultPage(PageInfo pageinfo)
    {
        return "/database/instance/consumer/moduleAdmin";
    }

    public Class getBeanClass(PageInfo pageinfo)
    {
        Class class1;
        if(moduleAdminClass != null)
            class1 = moduleAdminClass;
        else
        {
            class1 = moduleAdminClass = classForName("oracle.sysman.emo.perf.bean.cnsmr.ModuleAdmin");
        }
        return class1;
    }

    public String getDefaultBeanName(PageInfo pageinfo)
    {
        return "ModuleAdminBean";
    }

    protected void setRequestAttributes(PageInfo pageinfo)
    {
        super.setRequestAttributes(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        Help.setHelpTopic(request, "oemdba_consens_top_consumers_add_module_page");
        request.setAttribute("moduleDest", request.getRequestURI());
    }

    protected Object getBean(PageInfo pageinfo)
    {
        return getModuleAdminBean(pageinfo);
    }

    protected ModuleAdmin getModuleAdminBean(PageInfo pageinfo)
    {
        // The superclass builds or fetches the bean; the cast relies on it having been created
        // from getBeanClass, i.e. as a ModuleAdmin.
        return (ModuleAdmin)super.getBean(pageinfo);
    }

    protected void addTopLink(PageInfo pageinfo, Vector vector)
    {
        // The top-services link is added before the service-details link, which sets their order
        // in the trail.
        DBMonitoringLinkFactory.addTopServicesLink(pageinfo, vector);
        DBMonitoringLinkFactory.addServiceDetailsLink(pageinfo, vector);
    }

    protected void setBeanProperties(PageInfo pageinfo, DBMonitoringObject dbmonitoringobject)
    {
        super.setBeanProperties(pageinfo, dbmonitoringobject);
        HttpServletRequest request = pageinfo.getServletRequest();
        ModuleAdmin moduleadmin = (ModuleAdmin)dbmonitoringobject;
        // A missing service parameter passes null to setService.
        String service = request.getParameter("service");
        moduleadmin.setService(service);
    }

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
}
