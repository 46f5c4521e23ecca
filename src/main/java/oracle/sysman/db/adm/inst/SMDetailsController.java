/*
 * Drives the module detail pages for one service and module pair: an actions page (pageNum 1) and
 * a statistics page (pageNum 2), both backed by one SMDetails bean cached under a fixed name.
 * getBean takes the bean from the cache or builds it from the request. setBeanProperties copies
 * the service and module parameters onto it when they are present. setRequestAttributes then
 * publishes the reload and tab URLs and the data source for the current page. Event handlers pick
 * the page by the pageNum parameter, and the breadcrumb trail and page header switch to SQL trace
 * labels when a trace event arrives with actions selected.
 */
package oracle.sysman.db.adm.inst;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.Actions;
import oracle.sysman.emo.perf.bean.cnsmr.SMDetails;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.cnsmr.TopConsumers;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Priority;

/**
 * Row selection and SQL trace state both live on the bean's actions data source, which
 * getConsumerDS hands to the inherited consumer handling.
 */
public class SMDetailsController extends ConsumerDetailsController
{
  /**
   * With no page chosen, the actions page is shown and its help topic is set as a side effect.
   */
  public String getDefaultPage(PageInfo pageInfo)
  {
    return getGeneralPage(pageInfo);
  }

  /**
   * Resolves the bean class by name once and keeps it in a static field; concurrent first calls
   * may each resolve it, but they store the same Class.
   */
  public Class getBeanClass(PageInfo pageInfo)
  {
    return smDetailsClass != null ?
           smDetailsClass :
           (smDetailsClass = classForName("oracle.sysman.emo.perf.bean.cnsmr.SMDetails"));
  }

  public String getDefaultBeanName(PageInfo pageInfo)
  {
    return "SMDetailsBean";
  }

  /**
   * Runs after the parent's attributes are set. Service and module fall back to the values stored
   * on the bean when the request lacks them, so the tab and reload links keep the current
   * selection; pageNum defaults to 1.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);

    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    SMDetails smDetailsBean = getSMDetailsBean(pageInfo);

    String appContext = servletRequest.getContextPath();
    String target = servletRequest.getParameter("target");
    String type = servletRequest.getParameter("type");
    String pageNumString = servletRequest.getParameter("pageNum");
    if (pageNumString == null)
      pageNumString = "1";

    String serviceName = servletRequest.getParameter("service");
    if (serviceName == null)
      serviceName = smDetailsBean.getService();
    String moduleName = servletRequest.getParameter("module");
    if (moduleName == null)
      moduleName = smDetailsBean.getModule();
    String refreshChoice = servletRequest.getParameter("refreshChoice");

    // refreshDest reloads the current page, while genDest and statDest are doLoad links to pages 1
    // and 2, which onDoLoad answers by refreshing that page's data.
    String refreshDest = LinkingUtil.getSMDetailsURL(appContext,
                                                     "reload",
                                                     target,
                                                     type,
                                                     serviceName,
                                                     moduleName,
                                                     pageNumString,
                                                     refreshChoice);
    servletRequest.setAttribute("refreshDest", refreshDest);
    servletRequest.setAttribute("genDest",
                                LinkingUtil.getSMDetailsURL(appContext,
                                                            "doLoad",
                                                            target,
                                                            type,
                                                            serviceName,
                                                            moduleName,
                                                            "1",
                                                            refreshChoice));
    servletRequest.setAttribute("statDest",
                                LinkingUtil.getSMDetailsURL(appContext,
                                                            "doLoad",
                                                            target,
                                                            type,
                                                            serviceName,
                                                            moduleName,
                                                            "2",
                                                            refreshChoice));

    // Shows the bean's collection time with a link back to refreshDest.
    TimeUtil.setCollectedFromTarget(servletRequest, smDetailsBean.getDateCollected(), refreshDest);

    try
    {
      // Page 1, including the defaulted case, exposes the actions data source; any other value,
      // such as 2 or 7, exposes the statistics data source. If fetching the data source throws,
      // dataSourceBean is left unset and rendering goes on.
      if ((pageNumString == null) || (pageNumString.equals("1")))
        servletRequest.setAttribute("dataSourceBean",
                                    smDetailsBean.getActionsDataSource());
      else
        servletRequest.setAttribute("dataSourceBean",
                                    smDetailsBean.getStatisticsDataSource());
    }
    catch(Exception e)
    {
    }
  }

  /**
   * Rebuilds the checkbox state of the actions table from the request and returns how many rows
   * are checked. actionsTable:length must be a decimal integer, or Integer.parseInt throws
   * NumberFormatException. Example: length 3 with actionsTable:selected:0 and
   * actionsTable:selected:2 present gives [true, false, true] and returns 2.
   */
  protected int updateSelection(PageInfo pageInfo)
  {
    int numSelected = 0;
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    int numRows = Integer.parseInt(servletRequest.getParameter("actionsTable:length"));
    ArrayList selectionList = new ArrayList();
    String selected;
    for (int i = 0; i < numRows; i++)
    {
      // Only the presence of the parameter counts; its value is ignored.
      selected = servletRequest.getParameter("actionsTable:selected:" + i);
      HashMap hm = new HashMap();
      if (selected != null)
      {
        hm.put("selected", new Boolean(true));
        numSelected++;
      }
      else
      {
        hm.put("selected", new Boolean(false));
      }

      // One map per row, so the list index matches the table row index.
      selectionList.add(hm);
    }

    // save this selectionList to the DS
    TopConsumers theDataSource = getConsumerDS(pageInfo);
    theDataSource.setSelection(selectionList);
    return numSelected;
  }


  /**
   * A cached bean is reused and has its credentials set again, both on itself and on the data
   * source of the page named by pageNum. A missing bean is created from the event parameter and
   * cached only when creation returns non-null.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    // Ensures a session exists before the cache lookup.
    servletRequest.getSession(true);

    Object result = getCachedObject(pageInfo, getDefaultBeanName(pageInfo));
    if (result == null)
    {
      String event = servletRequest.getParameter("event");
      result = getNewBean(pageInfo,
                          event);
      if (result != null)
        setCachedObject(pageInfo, getDefaultBeanName(pageInfo), result);
    }
    else
    {
      if (result instanceof SMDetails)
      {
        SMDetails bean = (SMDetails) result;
        setCredentials(pageInfo, bean);

        String pageNumString = servletRequest.getParameter("pageNum");
        if (pageNumString != null)
        {
          try
          {
            if (pageNumString.equals("1"))
            {
              // A pageNum other than 1 or 2 refreshes only the bean's credentials, and a failure
              // while fetching a data source is ignored.
              setCredentials(pageInfo, bean.getActionsDataSource());
            }
            else if (pageNumString.equals("2"))
            {
              setCredentials(pageInfo, bean.getStatisticsDataSource());
            }
          }
          catch(Exception e)
          {
          }
        }
      }
    }

    return result;
  }

  /**
   * Calls the parent class's getBean directly, so this path bypasses this class's override and its
   * credential refresh.
   */
  protected SMDetails getSMDetailsBean(PageInfo pageInfo)
  {
    return (SMDetails) super.getBean(pageInfo);
  }

  /**
   * Returns the actions data source, which holds the row selection and the SQL trace state. If the
   * bean throws while providing it, the error is logged when ERROR logging is enabled and null is
   * returned instead of an exception.
   */
  protected TopConsumers getConsumerDS(PageInfo pageInfo)
  {
    Actions dataSource = null;
    try
    {
      dataSource = getSMDetailsBean(pageInfo).getActionsDataSource();
    }
    catch(Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("SMDetailsController.getConsumerDS: exception retrieving data source: " +
                    e);
    }

    return dataSource;
  }

  /**
   * Reaches the trace data source through the actions data source, the same object getSourceObject
   * returns for SQLTraceEnableDataSource.
   */
  protected SQLTraceEnableDataSource getSQLTraceEnableDataSource(PageInfo pageInfo)
  {
    return getConsumerDS(pageInfo).getSQLTraceEnableDataSource(false);
  }

  protected void addTopLink(PageInfo pageInfo, Vector navPath)
  {
    DBMonitoringLinkFactory.addTopSMLink(pageInfo, navPath);
  }

  /**
   * Page 1 refreshes the actions data and page 2 the statistics data before showing that page. A
   * missing pageNum or any other value goes to the parent's doLoad handling.
   */
  protected String onDoLoad(PageInfo pageInfo)
  {
    String pageNumString = pageInfo.getServletRequest().getParameter("pageNum");
    if (pageNumString == null)
    {
      return super.onDoLoad(pageInfo);
    }
    else if (pageNumString.equals("1"))
    {
      getSMDetailsBean(pageInfo).refreshActions();
      return getGeneralPage(pageInfo);
    }
    else if (pageNumString.equals("2"))
    {
      getSMDetailsBean(pageInfo).refreshStatistics();
      return getStatisticsPage(pageInfo);
    }
    else
      return super.onDoLoad(pageInfo);
  }

  /**
   * Each route to this page also selects its matching help topic, because the topic is set here
   * rather than by the callers.
   */
  private String getGeneralPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oemdba_consens_top_consumers_top_modules_detail_actions_page");
    return "/database/instance/consumer/SMGeneral";
  }

  private String getStatisticsPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oemdba_consens_top_consumers_top_modules_detail_statistics_page");
    return "/database/instance/consumer/SMStatistics";
  }

  /**
   * Request parameters overwrite service and module only when present, so a request without them
   * keeps the values already on the bean. setRequestAttributes and getNavigatorPath read those
   * stored values as their fallback.
   */
  protected void setBeanProperties(PageInfo pageInfo,
                                   DBMonitoringObject dbMonitoringObject)
  {
    super.setBeanProperties(pageInfo, dbMonitoringObject);
    SMDetails smDetailsBean = (SMDetails)dbMonitoringObject;
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    String serviceNameTemp = servletRequest.getParameter("service");
    if (serviceNameTemp != null)
      smDetailsBean.setService(serviceNameTemp);
    String moduleNameTemp = servletRequest.getParameter("module");
    if (moduleNameTemp != null)
      smDetailsBean.setModule(moduleNameTemp);
  }

  /**
   * Maps a component name to the object behind it: actionsTable to the actions data source,
   * statisticsTable to the statistics data source, and SQLTraceEnableDataSource to the trace data
   * source under actions. An unknown name, a null name or any exception while fetching yields
   * null.
   */
  protected Object getSourceObject(PageInfo pageInfo,
                                   String className)
                            throws IntrospectionException,
                                   InvocationTargetException,
                                   IllegalAccessException
  {
    try
    {
      if (className.equals("actionsTable"))
      {
        return getSMDetailsBean(pageInfo).getActionsDataSource();
      }
      else if (className.equals("statisticsTable"))
      {
        return getSMDetailsBean(pageInfo).getStatisticsDataSource();
      }
      else if (className.equals("SQLTraceEnableDataSource"))
      {
        return getSMDetailsBean(pageInfo).getActionsDataSource().getSQLTraceEnableDataSource(false);
      }
    }
    catch(Exception e)
    {
      return null;
    }

    return null;
  }

  /**
   * After the parent handles the navigation, a missing pageNum or 1 shows the actions page, 2
   * shows the statistics page, and any other value returns null.
   */
  protected String handleGoto(PageInfo pageInfo)
                       throws ServletException,
                              IOException
  {
    super.handleGoto(pageInfo);

    String pageNumString = pageInfo.getServletRequest().getParameter("pageNum");
    if (pageNumString == null)
    {
      return getGeneralPage(pageInfo);
    }
    else if (pageNumString.equals("1"))
    {
      return getGeneralPage(pageInfo);
    }
    else if (pageNumString.equals("2"))
    {
      return getStatisticsPage(pageInfo);
    }

    return null;
  }

  /**
   * After the parent sorts, a request with no pageNum is answered with the SQL trace enable page.
   * pageNum 1 and 2 return their own pages, and any other value returns null.
   */
  protected String handleSort(PageInfo pageInfo)
                       throws ServletException,
                              IOException
  {
    super.handleSort(pageInfo);

    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    String pageNumString = servletRequest.getParameter("pageNum");
    if (pageNumString == null)
    {
      // Places the trace data source and the current request URI, as topDest, on the request. If
      // the data source can't be fetched, both attributes are skipped, but the trace page is still
      // returned with its help topic.
      try
      {
        servletRequest.setAttribute("SQLTraceDataSourceBean",
                                     getSMDetailsBean(pageInfo).getActionsDataSource().getSQLTraceEnableDataSource(false));
        servletRequest.setAttribute("topDest", servletRequest.getRequestURI());
      }
      catch(Exception e){}

      Help.setHelpTopic(servletRequest, "oemdba_consens_top_consumers_enable_sql_trace_page");
      return "/database/instance/consumer/SQLTraceEnable";
    }
    else if (pageNumString.equals("1"))
    {
      return getGeneralPage(pageInfo);
    }
    else if (pageNumString.equals("2"))
    {
      return getStatisticsPage(pageInfo);
    }

    return null;
  }

  /**
   * Unlike refreshDest in setRequestAttributes, every value comes straight from the request with
   * no defaults, so a missing pageNum, service or module reaches getSMDetailsURL as null.
   */
  protected String getRefreshDest(PageInfo pageInfo)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    String appContext = servletRequest.getContextPath();
    String target = servletRequest.getParameter("target");
    String type = servletRequest.getParameter("type");
    String pageNumString = servletRequest.getParameter("pageNum");

    return LinkingUtil.getSMDetailsURL(appContext,
                                       "reload",
                                       target,
                                       type,
                                       servletRequest.getParameter("service"),
                                       servletRequest.getParameter("module"),
                                       pageNumString,
                                       servletRequest.getParameter("refreshChoice"));
  }

  /**
   * Links to the action aggregation admin page, tagging the link with MODULE_DETAILS_SOURCE and
   * carrying the current service and module.
   */
  protected String getStatAggrAdminURL(PageInfo pageInfo)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    String appContext = servletRequest.getContextPath();
    String target = servletRequest.getParameter("target");
    String type = servletRequest.getParameter("type");

    return LinkingUtil.getActionAggregationAdminURL(appContext,
                                                    "doLoad",
                                                    target,
                                                    type,
                                                    servletRequest.getParameter("refreshChoice"),
                                                    MODULE_DETAILS_SOURCE,
                                                    servletRequest.getParameter("service"),
                                                    servletRequest.getParameter("module"));
  }

  /**
   * Builds the breadcrumb trail in this order: the service target links, the link from addTopLink,
   * a Service Details link, a Module Details link titled with the bean header, and, for a SQL
   * trace event with at least one action selected, a last link with an empty destination.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector navPath = new Vector();
    Link navLink;

    DBMonitoringLinkFactory.addServiceTargetLinks(pageInfo,
                                                  navPath,
                                                  2);

    addTopLink(pageInfo, navPath);

    navLink = new Link();
    navLink.setName("Service Details");
    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    String appContext = servletRequest.getContextPath();
    String target = servletRequest.getParameter("target");
    String type = servletRequest.getParameter("type");
    String pageNumString = servletRequest.getParameter("pageNum");

    // Uses the same fallbacks as setRequestAttributes, so the breadcrumb URLs match the page's own
    // reload link.
    if (pageNumString == null)
      pageNumString = "1";

    String serviceName = servletRequest.getParameter("service");
    if (serviceName == null)
      serviceName = getSMDetailsBean(pageInfo).getService();
    String moduleName = servletRequest.getParameter("module");
    if (moduleName == null)
      moduleName = getSMDetailsBean(pageInfo).getModule();
    String refreshChoice = servletRequest.getParameter("refreshChoice");

    navLink.setDestination(LinkingUtil.getServiceDetailsURL(appContext,
                                                            "reload",
                                                            target,
                                                            type,
                                                            serviceName,
                                                            pageNumString,
                                                            refreshChoice));

    ResourceBundle bundle = ResourceBundle.getBundle(dbMsgClass == null ?
                                       (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")).getName() :
                                       dbMsgClass.getName(), servletRequest.getLocale());

    // SERVICE_DETAILS is used as a MessageFormat pattern whose argument 0 receives the service
    // name. A null or blank name, such as "  ", is replaced by the localized UNNAMED text.
    MessageFormat messageFormat = new MessageFormat(bundle.getString("SERVICE_DETAILS"));

    String svcName = serviceName;
    if (svcName == null || svcName.trim().equals(""))
    {
      ResourceBundle bdl = NLSUtil.getBundle(topConsumersMsgClass == null ?
                                             (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")).getName() :
                                             topConsumersMsgClass.getName(), servletRequest);
      svcName = bdl.getString("UNNAMED");
    }
    String[] values = new String[] {svcName};

    navLink.setText(messageFormat.format(values));
    navPath.addElement(navLink);

    // The module crumb reuses the module details reload URL at the current pageNum.
    String smDetailsURL = LinkingUtil.getSMDetailsURL(appContext,
                                                      "reload",
                                                      target,
                                                      type,
                                                      serviceName,
                                                      moduleName,
                                                      pageNumString,
                                                      refreshChoice);
    navLink = new Link();
    navLink.setName("Module Details");
    navLink.setDestination(smDetailsURL);
    navLink.setText(getSMDetailsBean(pageInfo).getHeader());
    navPath.addElement(navLink);

    String event = servletRequest.getParameter("event");
    SMDetails smDetailsBean;
    TopConsumers topConsumersDS;
    ResourceBundle bdl;
    // Only enableSQLTrace and viewSQLTraceFile add a crumb, and only when the actions table has a
    // selection. An empty selection, a null data source or any exception leaves the trail ending
    // at the module link. Both cases use the link name Enable SQL Trace and differ only in the
    // displayed text.
    if (event != null)
    {
      if (event.equals("enableSQLTrace"))
      {
        // See if any session are selected
        try
        {
          smDetailsBean = getSMDetailsBean(pageInfo);
          topConsumersDS = smDetailsBean.getActionsDataSource();
          if ((topConsumersDS != null) &&
            (!topConsumersDS.getSelectedItems().isEmpty()))
          {
            navLink = new Link();
            navLink.setName("Enable SQL Trace");
            navLink.setDestination("");
            bdl = NLSUtil.getBundle(topConsumersMsgClass == null ?
                                       (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")).getName() :
                                       topConsumersMsgClass.getName(),
                                       servletRequest);

            navLink.setText(bdl.getString("ENABLE_SQL_TRACE"));
            navPath.addElement(navLink);
          }
        }
        catch (Exception e)
        {
        }
      }
      else if (event.equals("viewSQLTraceFile"))
      {
        // See if any session are selected
        try
        {
          smDetailsBean = getSMDetailsBean(pageInfo);
          topConsumersDS = smDetailsBean.getActionsDataSource();
          if ((topConsumersDS != null) &&
              (!topConsumersDS.getSelectedItems().isEmpty()))
          {
            navLink = new Link();
            navLink.setName("Enable SQL Trace");
            navLink.setDestination("");
            bdl = NLSUtil.getBundle(topConsumersMsgClass == null ?
                                       (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")).getName() :
                                       topConsumersMsgClass.getName(),
                                       servletRequest);

            navLink.setText(bdl.getString("VIEW_SQL_TRACE_FILE"));
            navPath.addElement(navLink);
          }
        }
        catch (Exception e)
        {
        }
      }
    }

    Link[] resultLinks = new Link[navPath.size()];
    navPath.copyInto(resultLinks);
    return resultLinks;
  }

  /**
   * Applies the same event and selection test as getNavigatorPath, so the header matches the last
   * breadcrumb. It returns the localized trace label when that test passes, and otherwise the bean
   * header, including after a swallowed exception.
   */
  protected String getPageHeader(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();

    String event = servletRequest.getParameter("event");
    if (event != null)
    {
      if (event.equals("enableSQLTrace"))
      {
        // See if any session are selected
        try
        {
          SMDetails smDetailsBean = getSMDetailsBean(info);
          TopConsumers topConsumersDS = smDetailsBean.getActionsDataSource();
          if ((topConsumersDS != null) &&
            (!topConsumersDS.getSelectedItems().isEmpty()))
          {
            ResourceBundle bdl = NLSUtil.getBundle(topConsumersMsgClass == null ?
                                       (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")).getName() :
                                       topConsumersMsgClass.getName(),
                                       servletRequest);

            return (bdl.getString("ENABLE_SQL_TRACE"));
          }
        }
        catch (Exception e)
        {
        }
      }
      else if (event.equals("viewSQLTraceFile"))
      {
        // See if any session are selected
        try
        {
          SMDetails smDetailsBean = getSMDetailsBean(info);
          TopConsumers topConsumersDS = smDetailsBean.getActionsDataSource();
          if ((topConsumersDS != null) &&
              (!topConsumersDS.getSelectedItems().isEmpty()))
          {
            ResourceBundle bdl = NLSUtil.getBundle(topConsumersMsgClass == null ?
                                       (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")).getName() :
                                       topConsumersMsgClass.getName(),
                                       servletRequest);

            return (bdl.getString("VIEW_SQL_TRACE_FILE"));
          }
        }
        catch (Exception e)
        {
        }
      }
    }

    SMDetails smDetailsBean = getSMDetailsBean(info);
    return smDetailsBean.getHeader();
  }


  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lazy class lookups
   * can sit inside expressions without try blocks.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Passed as the source when linking to the action aggregation admin page.
   */
  public static final String MODULE_DETAILS_SOURCE = "moduleDetails";
  /**
   * These fields are filled lazily by classForName, then reused and shared by all instances.
   */
  static Class smDetailsClass;
  static Class dbMsgClass;
  static Class topConsumersMsgClass;
}
