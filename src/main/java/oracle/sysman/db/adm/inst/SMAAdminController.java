/*
 * Drives the SMA admin page on top of GeneralAdminController's flow, supplying its own page path,
 * bean class and bean name. It adds a help topic and the current request URI as SMADest, and adds
 * its top link through DBMonitoringLinkFactory.
 */
package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.perf.bean.cnsmr.SMAAdmin;

public class SMAAdminController extends GeneralAdminController

{
  public String getDefaultPage(PageInfo p)
  {
    return "/database/instance/consumer/SMAAdmin";
  }

  public Class getBeanClass(PageInfo p)
  {

    // Resolves the SMAAdmin class once and caches it in smaAdminClass.
    return (smaAdminClass == null) ?
             (smaAdminClass =
             classForName("oracle.sysman.emo.perf.bean.cnsmr.SMAAdmin")) :
             smaAdminClass;
  }

  public String getDefaultBeanName(PageInfo p)
  {
    return "SMAAdminBean";
  }

  protected void setRequestAttributes(PageInfo p)
  {
    super.setRequestAttributes(p);
    HttpServletRequest request  = p.getServletRequest();
    Help.setHelpTopic(request, "oemdba_consens_top_consumers_add_action_page");
    // SMADest holds this page's own URI, so the page can point back to itself.
    request.setAttribute("SMADest", request.getRequestURI());

  }

  protected Object getBean(PageInfo p)
  {
   return getSMAAdminBean(p);
  }
  /**
   * Casts the bean from the superclass to SMAAdmin, which depends on the bean class given by
   * getBeanClass.
   */
  protected SMAAdmin getSMAAdminBean(PageInfo p)
  {
    return (SMAAdmin)super.getBean(p);
  }

  protected void addTopLink(PageInfo p, Vector links)
  {
    DBMonitoringLinkFactory.addTopSMALink(p, links);
  }

  static Class smaAdminClass;
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError so the lazy lookup above needs no
   * checked handling.
   */
  static Class classForName(String s)
  {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
