/*
 * Drives the page for adding a module: it names the page, bean class and cached bean name, sets
 * the page's help topic and exposes the current request URI as SMDest. Bean retrieval is delegated
 * to the superclass and the result is cast to SMAdmin, and the top breadcrumb link comes from the
 * link factory.
 */
package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.perf.bean.cnsmr.SMAdmin;

public class SMAdminController extends GeneralAdminController
{
  public String getDefaultPage(PageInfo pageInfo)
  {
    return "/database/instance/consumer/SMAdmin";
  }

  public Class getBeanClass(PageInfo pageInfo)
  {
    // The class is resolved once and then read from the static field.
    return (smAdminClass == null)?smAdminClass = classForName("oracle.sysman.emo.perf.bean.cnsmr.SMAdmin"):smAdminClass;
  }

  public String getDefaultBeanName(PageInfo pageInfo)
  {
    return "SMAdminBean";
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    Help.setHelpTopic(req, "oemdba_consens_top_consumers_add_module_page");
    req.setAttribute("SMDest", req.getRequestURI());
  }

  protected Object getBean(PageInfo pageInfo)
  {
    // The cast in getSMAdminBean means a cached bean of any other class fails with
    // ClassCastException here.
    return getSMAdminBean(pageInfo);
  }

  protected SMAdmin getSMAdminBean(PageInfo pageInfo)
  {
    return (SMAdmin)super.getBean(pageInfo);
  }
    protected void addTopLink(PageInfo pageInfo, Vector linkVector)
    {
      DBMonitoringLinkFactory.addTopSMLink(pageInfo, linkVector);
    }

  private static Class smAdminClass;

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
