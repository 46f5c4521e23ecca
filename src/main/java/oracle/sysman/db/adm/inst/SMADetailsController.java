/*
 * Drives the detail statistics page for one service, module and action: it names the page, bean
 * class and cached bean name, and builds the reload URL from the request's target, type, service,
 * module, action and refreshChoice parameters. On load it refreshes the bean's statistics before
 * handing control to the superclass. It then copies the service, module and action parameters onto
 * the bean and exposes the bean's statistics data source to the page. The breadcrumb path runs
 * from the service target links through the top link and the service and module detail pages,
 * ending at this action.
 */
package oracle.sysman.db.adm.inst;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.SMADetails;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.cnsmr.TopConsumers;
import oracle.sysman.util.gui.TimeUtil;

public class SMADetailsController extends ConsumerDetailsController
{

  public String getDefaultPage(PageInfo pageInfo)
  {
    return "/database/instance/consumer/SMAStatistics";
  }

  public Class getBeanClass(PageInfo pageInfo)
  {
    // The bean class is looked up by name once and kept in a static field, so later calls skip the
    // lookup.
    return (smaDetailsClass == null)?smaDetailsClass = classForName("oracle.sysman.emo.perf.bean.cnsmr.SMADetails"):smaDetailsClass;
  }

  public String getDefaultBeanName(PageInfo pageInfo)
  {
    return "SMADetailsBean";
  }



  protected String getRefreshDest(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    // The "reload" event and the request's current parameters are reused, so a refresh redisplays
    // the same service, module and action with the same refresh choice.
    return LinkingUtil.getSMADetailsURL(req.getContextPath(),
                                        "reload",
                                        req.getParameter("target"),
                                        req.getParameter("type"),
                                        req.getParameter("service"),
                                        req.getParameter("module"),
                                        req.getParameter("action"),
                                        req.getParameter("refreshChoice"));
  }

  protected TopConsumers getConsumerDS(PageInfo pageInfo)
  {
    return null;
  }



  protected SQLTraceEnableDataSource getSQLTraceEnableDataSource(PageInfo pageInfo)
  {
    return null;
  }

  protected void addTopLink(PageInfo pageInfo,
                            Vector linkVector)
  {
    DBMonitoringLinkFactory.addTopSMALink(pageInfo, linkVector);
  }

  protected int updateSelection(PageInfo pageInfo)
  {
    return 0;
  }


  protected String onDoLoad(PageInfo pageInfo)
  {
   // Statistics are refreshed before the superclass load runs, so the rest of the load sees
   // current values.
   getSMADetailsBean(pageInfo).refreshStatistics();
   return super.onDoLoad(pageInfo);
  }

  protected String getStatAggrAdminURL(PageInfo pageInfo)
  {
    return null;
  }

  protected void setBeanProperties(PageInfo pageInfo,
                                   DBMonitoringObject dbMonObj)
  {
    // The superclass properties are set first; the cast expects the monitoring object to be an
    // SMADetails, and a bean of any other class fails with ClassCastException.
    super.setBeanProperties(pageInfo, dbMonObj);
    SMADetails smadetailsbn = (SMADetails)dbMonObj;
    HttpServletRequest req = pageInfo.getServletRequest();
    smadetailsbn.setService(req.getParameter("service"));
    smadetailsbn.setModule(req.getParameter("module"));
    smadetailsbn.setAction(req.getParameter("action"));
  }

  protected Object getSourceObject(PageInfo pageInfo, String s)
      throws IntrospectionException, InvocationTargetException,
             IllegalAccessException
  {
    // Any exception from the data source lookup is swallowed and reported as null, despite the
    // declared checked exceptions.
    try
    {
      return getSMADetailsBean(pageInfo).getStatisticsDataSource();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    Help.setHelpTopic(req, "oemdba_consens_top_consumers_top_actions_detail_statistics_page");
    req.setAttribute("refreshDest", getRefreshDest(pageInfo));
    SMADetails bean = getSMADetailsBean(pageInfo);
    // The refresh URL is built again here rather than reused from the attribute set above; both
    // calls give the same string for the same request.
    TimeUtil.setCollectedFromTarget(req,bean.getDateCollected(),getRefreshDest(pageInfo));
    // If the data source cannot be obtained, dataSourceBean is simply left unset on the request.
    try
    {
      req.setAttribute("dataSourceBean", bean.getStatisticsDataSource());
    }
    catch (Exception e)
    {
    }
  }


  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    // Creating the session up front gives the cached-object lookup below a session to work with.
    req.getSession(true);
    Object b = getCachedObject(pageInfo, getDefaultBeanName(pageInfo));

    if (b == null)
    {
      // A missing bean is built from the request's "event" parameter and cached only when creation
      // succeeds, so a null result is retried on the next request.
      b = getNewBean(pageInfo, req.getParameter("event"));

      if (b != null)
      {
        setCachedObject(pageInfo, getDefaultBeanName(pageInfo), b);
      }
    }
    else
    {
      // A cached bean gets credentials reapplied on every request, both on itself and on its
      // statistics data source; a failure on the data source is ignored.
      if (b instanceof SMADetails )
      {
        SMADetails smadetailsbn = (SMADetails)b;
        setCredentials(pageInfo, smadetailsbn);

        try
        {
          setCredentials(pageInfo, smadetailsbn.getStatisticsDataSource());
        }
        catch (Exception e)
        {
        }
      }
    }

    return b;
  }


  protected SMADetails getSMADetailsBean(PageInfo pageInfo)
  {
    // This calls the superclass getBean directly, bypassing the override above, and casts the
    // result to SMADetails.
    return (SMADetails)super.getBean(pageInfo);
  }


  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector linkVector = new Vector();

    // Target links come first, then the top link, then the service, module and action crumbs in
    // that order.
    DBMonitoringLinkFactory.addServiceTargetLinks(pageInfo, linkVector, 2);
    addTopLink(pageInfo, linkVector);

    Link link = new Link();

    link.setName("Service Details");

    HttpServletRequest req = pageInfo.getServletRequest();
    String appContext = req.getContextPath();
    String target = req.getParameter("target");
    String type = req.getParameter("type");
    String displayMode = "1";
    String servName = req.getParameter("service");
    String refreshChoice = req.getParameter("refreshChoice");

    link.setDestination(LinkingUtil.getServiceDetailsURL(appContext,
        "reload", target, type, servName, displayMode,
        refreshChoice));


    ResourceBundle resBundle =
        ResourceBundle.getBundle((dbMsgClass==null?dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg"):dbMsgClass).getName(),
                                 req.getLocale());

    MessageFormat serviceMsgFormat =
        new MessageFormat(resBundle.getString("SERVICE_DETAILS"));

    String serviceNameString = servName;

    // A null or blank service name is shown as the localized UNNAMED text; for service "sales",
    // the SERVICE_DETAILS pattern is formatted with "sales" as its only argument.
    if ((serviceNameString == null) || serviceNameString.trim().equals(""))
    {
      ResourceBundle topConsumersMsgBundle = NLSUtil.getBundle((topConsumersMsgClass==null?topConsumersMsgClass=classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg"):topConsumersMsgClass).getName(), req);
      serviceNameString =
          topConsumersMsgBundle.getString("UNNAMED");
    }

    link.setText(serviceMsgFormat.format(new String[] {serviceNameString}));

    linkVector.addElement(link);


    String smName = req.getParameter("module");
    String smDestination =
        LinkingUtil.getSMDetailsURL(appContext,
                                    "reload", target, type, servName,
                                    smName, displayMode, refreshChoice);

    link = new Link();

    link.setName("Module Details");
    link.setDestination(smDestination);


    MessageFormat msgFormat =
        new MessageFormat(resBundle.getString("SM_DETAILS"));

    String smID = smName;

    // The module crumb follows the same rule: a null or whitespace-only module parameter becomes
    // the UNNAMED text.
    if ((smID == null) || smID.trim().equals(""))
    {
      ResourceBundle topConsumersMsgBundle = NLSUtil.getBundle((topConsumersMsgClass==null?topConsumersMsgClass=classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg"):topConsumersMsgClass).getName(), req);
      smID = topConsumersMsgBundle.getString("UNNAMED");
    }

    link.setText(msgFormat.format(new String[] {smID}));
    linkVector.addElement(link);

    link = new Link();

    link.setName("Action Details");
    // The final crumb is the current page, so it gets an empty destination and takes its text from
    // the bean header.
    link.setDestination("");

    SMADetails bean = getSMADetailsBean(pageInfo);



    link.setText(bean.getHeader());

    linkVector.addElement(link);

    // The Vector is copied into an exactly sized array because callers expect Link[].
    Link[] linkArray = new Link[linkVector.size()];
    linkVector.copyInto(linkArray);

    return linkArray;
  }

  private static Class dbMsgClass;
  private static Class topConsumersMsgClass;
  private static Class smaDetailsClass;

  /**
   * ClassNotFoundException is turned into NoClassDefFoundError with the same message, so callers
   * need no checked-exception handling.
   */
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
