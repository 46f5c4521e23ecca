/*
 * Configures the shared top-consumers controller for the TopServices page. It supplies the page
 * path, bean class and bean name, and casts the bean the base class holds to TopServices. It
 * builds the reload and SQL trace admin URLs from the request's target, type and refreshChoice
 * parameters. Unlike the TopSM controller, it returns no aggregation admin URL. The services help
 * topic is set unless the event parameter is "enableSQLTrace".
 */
package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.perf.bean.cnsmr.TopServices;

/**
 * This is the "C" of the MVC Software model for Top Service components
 */

public class TopServicesController extends TopConsumersController
{

  public TopServicesController()
  {
  }

  public String getDefaultPage(PageInfo info)
  {
    return "/database/instance/consumer/topServices";
  }

  public Class getBeanClass(PageInfo info)
  {
    return oracle.sysman.emo.perf.bean.cnsmr.TopServices.class;
  }

  public String getDefaultBeanName(PageInfo info)
  {
    return "topServicesBean";
  }

  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    String event = request.getParameter("event");
    if (event == null || !event.equals("enableSQLTrace"))
    {
      Help.setHelpTopic(request,"oemdba_consens_top_consumers_top_services_page");
    }
  }

  protected String getRefreshDest(String contextPath,
                                  String targetName,
                                  String targetType,
                                  String refreshChoice)
  {
    // The refresh link always uses the "reload" event and passes the other arguments through
    // unchanged.
    return LinkingUtil.getTopServicesURL(contextPath, "reload", targetName, targetType, refreshChoice);
  }

  protected Object getBean(PageInfo info)
  {
    return getTopServicesBean(info);
  }

  protected TopServices getTopServicesBean(PageInfo info)
  {
    // The cast depends on the base class holding a TopServices, as getBeanClass declares.
    return (TopServices)super.getBean(info);
  }

  protected void addTopLink(PageInfo info, Vector navpath)
  {
    DBMonitoringLinkFactory.addTopServicesLink(info, navpath);
  }

  protected String getSQLTraceAdminURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String contextPath = request.getContextPath();
    // The event is fixed to doLoad; any request parameter that is missing is passed on as null.
    String event   = "doLoad";
    String target  = request.getParameter("target");
    String type    = request.getParameter("type");
    String refresh = request.getParameter("refreshChoice");

    return LinkingUtil.getSQLTraceAdminServiceURL(contextPath, event, target, type, refresh,"topServices");
  }


  protected String getStatAggrAdminURL(PageInfo info)
  {
    // No aggregation admin URL is built for services, so callers always receive null here.
    return null;
  }

}
