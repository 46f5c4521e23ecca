/*
 * Configures the shared top-consumers controller for the TopSM page. It supplies the page path,
 * bean class and bean name, and casts the bean the base class holds to TopSM. It also builds the
 * reload, SQL trace admin and aggregation admin URLs from the current request's target, type and
 * refreshChoice parameters. Every request gets the modules help topic except one whose event
 * parameter is "enableSQLTrace".
 */
package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.perf.bean.cnsmr.TopSM;

/**
 * This is the "C" of the MVC Software model for Top SM components
 */

public class TopSMController extends TopConsumersController
{

  public TopSMController()
  {
  }

  public String getDefaultPage(PageInfo info)
  {
    return "/database/instance/consumer/topSM";
  }

  public Class getBeanClass(PageInfo info)
  {
    return oracle.sysman.emo.perf.bean.cnsmr.TopSM.class;
  }

  public String getDefaultBeanName(PageInfo info)
  {
    return "topSMBean";
  }

  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    // The null check runs first, so a request with no event parameter still gets the help topic.
    String event = request.getParameter("event");
    if (event == null || !event.equals("enableSQLTrace"))
    {
      Help.setHelpTopic(request,"oemdba_consens_top_consumers_top_modules_page");
    }
  }

  protected String getRefreshDest(String contextPath,
                                  String targetName,
                                  String targetType,
                                  String refreshChoice)
  {
    // The refresh link always carries the "reload" event and passes the caller's target name, type
    // and refresh choice through unchanged.
    return LinkingUtil.getTopSMURL(contextPath, "reload", targetName, targetType, refreshChoice);
  }

  protected Object getBean(PageInfo info)
  {
    // Routing the generic accessor through the typed one means both return the same object.
    return getTopSMBean(info);
  }

  protected TopSM getTopSMBean(PageInfo info)
  {
    // The cast depends on the base class holding an instance of the class that getBeanClass names.
    return (TopSM)super.getBean(info);
  }

  protected void addTopLink(PageInfo info, Vector navpath)
  {
    DBMonitoringLinkFactory.addTopSMLink(info, navpath);
  }

  protected String getSQLTraceAdminURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String contextPath = request.getContextPath();
    // The event is fixed to doLoad, while target, type and refreshChoice are copied as sent, so a
    // missing parameter is passed on as null.
    String event   = "doLoad";
    String target  = request.getParameter("target");
    String type    = request.getParameter("type");
    String refresh = request.getParameter("refreshChoice");

    return LinkingUtil.getSQLTraceAdminSMURL(contextPath, event, target, type, refresh,"topSM");
  }


  protected String getStatAggrAdminURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String contextPath = request.getContextPath();
    String event = "doLoad";
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String refresh = request.getParameter("refreshChoice");

    // Built the same way as the SQL trace link, but through the aggregation admin helper.
    return LinkingUtil.getAggregationAdminSMURL(contextPath, event, target, type, refresh,"topSM");
  }

}
