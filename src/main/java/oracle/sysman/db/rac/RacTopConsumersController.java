/*
 * Drives the RAC top consumers pages, where page keys 0 to 3 each select a RacTopConsumers bean
 * class, a help topic, a tab and a set of links. Each event clears the bean's messages and
 * installs a grid proxy. Expand and collapse events stop there; other events refresh the bean or
 * go to the inherited consumer handling. The isEnablePage and isDisablePage flags, cleared on each
 * load, switch the sort handling, the page header and the breadcrumbs between the consumer grid
 * and the SQL trace enable or disable views. Classes found by name are kept in static fields after
 * their first load.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.inst.ConsumerController;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.cnsmr.TopConsumers;
import oracle.sysman.emo.rac.perform.cnsmr.RacTopConsumers;
import oracle.sysman.emo.rac.perform.cnsmr.SQLTraceDisableDataSource;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class RacTopConsumersController extends ConsumerController
{
  /**
   * One shared log category for every instance; each debug and error call is guarded by a level
   * check.
   */
  protected static final Category m_log = Category.getInstance("em.rac.perform.cnsmr");

  /**
   * Sets the help topic for the current page key before returning the JSP path, so every path that
   * renders the default page also gets matching help.
   */
  protected String getDefaultPage(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    Help.setHelpTopic(request, getHelpTopic(m_pageKey));
    return "/rac/perform/consumer/topConsumer";
  }

  protected Object getBean(PageInfo pi)
  {
    // The page key is parsed first because getBeanClass and the other lookups below index their
    // tables by m_pageKey.
    parsePageKey(pi);
    return getRacTopConsumersBean(pi);
  }

  protected Class getBeanClass(PageInfo pi)
  {
    try
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("RacTopConsumersController.getBeanClass: class name: " + lookupClassName(m_pageKey));
      }
      
      // Page key 2, for example, loads RacTopSMA. When the name cannot be found, the catch block
      // returns the RacTopServices class instead.
      Class clazz = Class.forName(lookupClassName(m_pageKey));
      
      return clazz;
    } // EndTry
    
    catch (ClassNotFoundException e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.debug("RacTopConsumersController.getBeanClass: class name was not valid: " + lookupClassName(m_pageKey));
      } // EndIf
    
      // Loads RacTopServices once and reuses it from the static field on later failures.
      return (racTopServicesClass == null) ? (racTopServicesClass = RacTopConsumersController.loadClass("oracle.sysman.emo.rac.perform.cnsmr.RacTopServices")) : racTopServicesClass;
    } // EndCatch
    
  } // getBeanClass

  public String getDefaultBeanName(PageInfo pi)
  {
    return "RacTopConsumersBean";
  }

  protected RacTopConsumers getRacTopConsumersBean(PageInfo pi)
  {
    // Calls super.getBean directly, so the page key is not parsed again; callers rely on the bean
    // class being a RacTopConsumers.
    return (RacTopConsumers) super.getBean(pi);
  }

  protected TopConsumers getConsumerDS(PageInfo pi)
  {
    return getRacTopConsumersBean(pi);
  }

  protected void setBeanProperties(PageInfo pi, DBMonitoringObject bean)
  {
    // Runs the inherited setup first, then gives the bean the page info and builds its column
    // headers.
    super.setBeanProperties(pi, bean);

    RacTopConsumers rtcObj = (RacTopConsumers) bean;
    rtcObj.setPageInfo(pi);
    rtcObj.doInitColumnHeaderData();
  } // EndMethod setBeanProperties.

  protected void setRequestAttributes(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    super.setRequestAttributes(pi);

    // Any exception in this block is only logged, so the page still renders with whatever
    // attributes were set before the failure.
    try
    {
      String urlCtx = request.getContextPath();
      String target = request.getParameter("target");
      String type = request.getParameter("type");
      request.setAttribute("destURI", request.getRequestURI());
      // Each bundle class is loaded by name on first use and cached; only its name is passed to
      // NLSUtil to fetch the request-locale bundle.
      request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = RacTopConsumersController.loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
      request.setAttribute("DBObjectMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = RacTopConsumersController.loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));
      request.setAttribute("TopConsumersMsgBundle", new BundleDataObject(NLSUtil.getBundle((topConsumersMsgClass == null ? (topConsumersMsgClass = RacTopConsumersController.loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), request)));

      RacTopConsumers grid = getRacTopConsumersBean(pi);
      request.setAttribute("dataSourceBean", grid);
      request.setAttribute("topConsDest", "racTopConsumers");
      grid.setPageInfo(pi);

      String refChoice = request.getParameter("refreshChoice");

      // With no refreshChoice parameter, the bean's stored choice is shown. A supplied choice is
      // both shown and saved in the bean, so later requests without the parameter keep it.
      if (refChoice == null)
      {
        request.setAttribute("refreshChoice", grid.getRefreshChoice());
      } // EndIf
      else
      {
        request.setAttribute("refreshChoice", refChoice);
        grid.setRefreshChoice(refChoice);
      } // EndElse

      request.setAttribute("refreshDest", getRefreshDest(pi));
      // Indexes 0 to 3 match the page keys used by lookupClassName, so each tab links to one of
      // the four consumer pages. The raw parameter is passed, even when it is null.
      request.setAttribute("topServicesDest", RacLinkingUtil.getTopConsumerURL(0, urlCtx, "doLoad", target, type, refChoice));
      request.setAttribute("topSMDest", RacLinkingUtil.getTopConsumerURL(1, urlCtx, "doLoad", target, type, refChoice));
      request.setAttribute("topSMADest", RacLinkingUtil.getTopConsumerURL(2, urlCtx, "doLoad", target, type, refChoice));
      request.setAttribute("topClientsDest", RacLinkingUtil.getTopConsumerURL(3, urlCtx, "doLoad", target, type, refChoice));
      request.setAttribute("topSessionsDest", RacLinkingUtil.getTopSessionsURL(urlCtx, "doLoad", target, type));
      request.setAttribute("overviewDest", RacLinkingUtil.getTopConsumersOverviewURL(urlCtx, "doLoad", target, type, refChoice));
      // Tab numbers are the page key plus one, and unknown keys give 0.
      request.setAttribute("selectedTab", new Integer(lookupTab(m_pageKey)));

      // Stamps the current time as the collection time and rebuilds this request's URL under
      // /console with its original query string.
      TimeUtil.setCollectedFromTarget(
        request, 
        new Date(), 
        request.getContextPath() + "/console" + request.getPathInfo() + "?" + request.getQueryString());

      request.setAttribute("isRac", "true");
    } // EndTry
    catch (Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopConsumersController.setRequestAttributes() failed.", e);
      }
    } // EndCatch
  } // EndMethod setRequestAttributes.

  protected String onEvent(String eventName, PageInfo pi) throws ServletException, IOException
  {
    String nextPage;
    HttpServletRequest request = pi.getServletRequest();
    RacTopConsumers grid = getRacTopConsumersBean(pi);
    // Fresh message tables on every event, so messages from the previous request are not shown
    // again.
    grid.setInfoMsg(new Hashtable());
    grid.setErrorMsg(new Hashtable());

    String gridId = request.getParameter("state");
    String rootNodeId = request.getParameter("root");
    String treeNodeId0 = request.getParameter("node");
    // Falls back to the _root parameter when root is absent.
    if (rootNodeId == null)
    {
      rootNodeId = request.getParameter("_root");
    } // EndIf

    nextPage = getDefaultPage(pi);

    ClientStateHGridDataProxy proxy;
    // The three tree events only rebuild the proxy from the grid state, root and node parameters
    // and re-render without refreshing the bean. expandAll passes true and collapseAll passes
    // false.
    if (eventName.equals("expand"))
    {
      proxy = new ClientStateHGridDataProxy(gridId, rootNodeId, treeNodeId0);
      proxy.setBreadCrumbsEnabled(false);
      grid.setProxy(proxy);
      request.setAttribute("proxy", proxy);
      return nextPage;
    }    // EndIf expand.

    else if (eventName.equals("expandAll"))
    {
      proxy = new ClientStateHGridDataProxy(gridId, rootNodeId, true);
      proxy.setBreadCrumbsEnabled(false);
      grid.setProxy(proxy);
      request.setAttribute("proxy", proxy);
      return nextPage;
    }    // EndIf expandAll.

    else if (eventName.equals("collapseAll"))
    {
      proxy = new ClientStateHGridDataProxy(gridId, rootNodeId, false);
      proxy.setBreadCrumbsEnabled(false);
      grid.setProxy(proxy);
      request.setAttribute("proxy", proxy);
      return nextPage;
    }    // EndIf collapseAll.

    // Any other event gets a fresh grid proxy.

    proxy = new ClientStateHGridDataProxy();
    // Every other event starts from an empty proxy before dispatch.
    proxy.setBreadCrumbsEnabled(false);
    grid.setProxy(proxy);
    request.setAttribute("proxy", proxy);

    // An empty event name is treated as a reload; unrecognised names go to the inherited consumer
    // event handling.
    if (eventName.equals("doLoad"))
      return onDoLoad(pi);
    else if (eventName.equals("reload"))
      return onReload(pi);
    else if (eventName.equals(""))
      return onReload(pi);
    else
      return super.handleConsumerEvent(eventName, pi);
  }

  protected String onDoLoad(PageInfo pi)
  {
    // Publishes the bean's current proxy and leaves both SQL trace views, so header, breadcrumbs
    // and sorting return to the consumer grid.
    pi.getServletRequest().setAttribute("proxy", ((RacTopConsumers) getBean(pi)).getProxy());
    isEnablePage = false;
    isDisablePage = false;

    try
    {
      ((RacTopConsumers) getBean(pi)).refresh();
    } // EndTry
    catch (Exception e)
    {
      // A failed refresh is logged twice, as a stack trace and as an error line, and the default
      // page is still returned.
      RacTargetUtil.logStackTrace(m_log,"RacTopConsumersController.onDoLoad: got exception.",e);
      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopConsumersController.onDoLoad: got exception = " + e);
      } // EndIf
    } // EndCatch

    return getDefaultPage(pi);
  } // EndMethod onDoLoad.

  protected String onReload(PageInfo pi)
  {
    // Reload does the same work as an initial load.
    return onDoLoad(pi);
  } // EndMethod onReload.

  protected SQLTraceEnableDataSource getSQLTraceEnableDataSource(PageInfo pi)
  {
    return (((TopConsumers) getBean(pi)).getSQLTraceEnableDataSource());
  } // EndMethod getSQLTraceEnableDataSource.

  protected SQLTraceDisableDataSource getSQLTraceDisableDataSource(PageInfo pi)
  {
    return (((RacTopConsumers) getBean(pi)).getSQLTraceDisableDataSource());
  } // EndMethod getSQLTraceDisableDataSource.

  protected String onChangeViewChoice(PageInfo pi)
  {
    // Each selection or refresh change first records the checked grid rows in the bean, then lets
    // the parent handle the change.
    updateSelection(pi);
    return super.onChangeViewChoice(pi);
  } // EndMethod onChangeViewChoice.

  protected String onChangeRefreshChoice(PageInfo pi)
  {
    updateSelection(pi);
    return super.onChangeRefreshChoice(pi);
  } // EndMethod onChangeRefreshChoice.

  protected String getRefreshChoice(PageInfo pi)
  {
    return (((RacTopConsumers) getBean(pi)).getRefreshChoice());
  } // EndMethod getRefreshChoice.

  protected void setRefreshChoice(PageInfo pi, String choice)
  {
    ((RacTopConsumers) getBean(pi)).setRefreshChoice(choice);
  } // EndMethod setRefreshChoice.

  protected String handleSort(PageInfo pi) throws ServletException, IOException
  {
    // Form values are handled before sorting. In the SQL trace views the sort is delegated to the
    // parent, and the disable view is then re-rendered with the disable data source built with
    // false.
    onSubmitForm(pi);

    HttpServletRequest request = pi.getServletRequest();

    if (isEnablePage == true)
    {
      isEnablePage = true;
      request.setAttribute("source", "SQLTraceEnableDataSource");
      return super.handleSort(pi);
    } // EndIf

    else if (isDisablePage == true)
    {
      super.handleSort(pi);
      request.setAttribute("SQLTraceDataSourceBean", ((RacTopConsumers) getBean(pi)).getSQLTraceDisableDataSource(false));
      request.setAttribute("topDest", request.getRequestURI());
      isDisablePage = true;
      return (ConsumerController.SQL_TRACE_DISABLE_JSP);
    } // EndElse

    // In the grid view, state "descending" sorts the column named by the value parameter
    // descending; any other state sorts it ascending. The sort is then applied through a reload.
    String columnName = request.getParameter("value");
    String columnNameState = request.getParameter("state");
    RacTopConsumers topDS = (RacTopConsumers) getBean(pi);
    request.setAttribute("proxy", topDS.getProxy());

    if (columnNameState.equals("descending"))
    {
      topDS.setSortState(columnName, true);
    } // EndIf
    else
    {
      topDS.setSortState(columnName, false);
    } // EndElse

    return onReload(pi);
  } // EndMethod handleSort.

  protected int updateSelection(PageInfo pi)
  {
    // Returns the number of selected rows found, which matches the size of the vector handed to
    // the bean.
    int size = 0;

    HttpServletRequest request = pi.getServletRequest();

    int grid_length = 0;

    try
    {
      String len = request.getParameter("tophgrid:length");
      // A missing, blank or non-numeric tophgrid:length leaves the length at 0, so the bean
      // receives an empty selection.
      if (len != null && !len.trim().equals(""))
      {
        grid_length = Integer.parseInt(len);
      } // EndIf
    } // EndTry

    catch (NumberFormatException e)
    {
      RacTargetUtil.logStackTrace(m_log,"RacTopConsumersController.updateSelection: exception: ",e);
    } // EndCatch

    Vector data = new Vector();

    for (int i = 0; i < grid_length; ++i)
    {
      // Two-step lookup. With length 2, selected:0 of "5" and uniqueID:5 of "abc", "abc" is added.
      // Entries whose uniqueID is absent are skipped.
      String v = request.getParameter("tophgrid:selected:" + i);
      v = request.getParameter("tophgrid:uniqueID:" + v);

      if (v != null)
      {
        data.add(v);
        ++size;
      } // EndIf
    } // EndNext i loop.

    ((RacTopConsumers) getBean(pi)).setSelection(data);

    return size;
  } // EndMethod updateSelection.

  protected String getRefreshDest(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    String urlCtx = request.getContextPath();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String refChoice = request.getParameter("refreshChoice");
    // Points back at the current page key with the reload event, keeping the target, type and
    // refresh choice from the request.
    return RacLinkingUtil.getTopConsumerURL(m_pageKey, urlCtx, "reload", target, type, refChoice);
  }

  protected String getStatAggrAdminURL(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    String urlCtx = request.getContextPath();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String refChoice = request.getParameter("refreshChoice");
    // The admin key comes from the current page key via lookupAggrAdminKey.
    return RacLinkingUtil.getAggregationAdminURL(lookupAggrAdminKey(m_pageKey), urlCtx, "doLoad", target, type, refChoice);
  } // EndMethod getStatAggrAdminURL.

  protected String getPageHeader(PageInfo pi)
  {
    RacTopConsumers rtc = (RacTopConsumers) getBean(pi);
    HttpServletRequest req = pi.getServletRequest();

    // The SQL trace views take their titles from the top consumers bundle; otherwise the bean
    // supplies the header.
    if (isEnablePage == true)
      return getTopConsBundle(pi).getString("ENABLE_SQL_TRACE");
    else if (isDisablePage == true)
      return getTopConsBundle(pi).getString("DISABLE_SQL_TRACE");

    return rtc.getHeader();
  } // EndMethod getPageHeader.

  /**
   * Empty override: this page adds no top link.
   */
  protected void addTopLink(PageInfo info, Vector linkVector)
  {
  } // EndMethod addTopLink.

  public Link[] getNavigatorPath(PageInfo pi)
  {
    HttpServletRequest req = pi.getServletRequest();
    Vector linkVector = new Vector();
    // The consumer target links always come first, and a trace link is added only while one of the
    // SQL trace views is active.
    RacLinkFactory.addRACConsumerTargetLinks(pi, linkVector, 2);

    if (isEnablePage == true)
      RacLinkFactory.addRacEnableSQLTraceLink(req, linkVector);
    else if (isDisablePage == true)
      RacLinkFactory.addRacDisableSQLTraceLink(req, linkVector);

    Link[] links = new Link[linkVector.size()];
    linkVector.copyInto(links);
    return links;
  } // EndMethod getNavigatorPath.

  protected String onCancelEnableSQLTrace(PageInfo pi)
  {
    // Republishes the grid proxy and clears the enable flag before the parent cancels the enable
    // view.
    pi.getServletRequest().setAttribute("proxy", ((RacTopConsumers) getBean(pi)).getProxy());
    isEnablePage = false;
    return super.onCancelEnableSQLTrace(pi);
  }

  private String lookupClassName(int pg)
  {
    // Maps page keys 0 to 3 to bean class names; any other key gives null.
    switch (pg)
    {
      case 0 :
        return "oracle.sysman.emo.rac.perform.cnsmr.RacTopServices";
      case 1 :
        return "oracle.sysman.emo.rac.perform.cnsmr.RacTopSM";
      case 2 :
        return "oracle.sysman.emo.rac.perform.cnsmr.RacTopSMA";
      case 3 :
        return  "oracle.sysman.emo.rac.perform.cnsmr.RacTopClients";
      default :
        return null;
    }
  }

  protected String getHelpTopic(int pg)
  {
    // Unknown page keys get an empty help topic.
    switch (pg)
    {
      case 0 :
        return "oemdba_consens_top_consumers_top_services_page";
      case 1 :
        return "oemdba_consens_top_consumers_top_modules_page";
      case 2 :
        return "oemdba_consens_top_consumers_top_actions_page";
      case 3 :
        return "oemdba_consens_top_consumers_top_clients_page";
      default :
        return "";
    }
  }

  private int lookupAggrAdminKey(int pg)
  {
    // Keys 1 to 3 map to 8 to 10. Key 0 and unknown keys map to -1.
    switch (pg)
    {
      case 0 :
        return -1;
      case 1 :
        return 8;
      case 2 :
        return 9;
      case 3 :
        return 10;
      default :
        return -1;
    }
  }

  private int lookupTab(int pg)
  {
    switch (pg)
    {
      case 0 :
        return 1;
      case 1 :
        return 2;
      case 2 :
        return 3;
      case 3 :
        return 4;
      default :
        return 0;
    }
  }

  /**
   * Lazily filled caches for classes loaded by name, shared by all instances.
   */
  static Class racTopServicesClass;
  static Class dbMsgClass;
  static Class dbObjectMsgClass;
  static Class topConsumersMsgClass;

  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    } // EndTry
    
    catch (ClassNotFoundException e)
    {
      // A missing class becomes a NoClassDefFoundError, so callers need not catch
      // ClassNotFoundException.
      throw(new NoClassDefFoundError(e.getMessage()));
    } // EndCatch
    
  } // EndMethod loadClass.


} // EndClass RacTopConsumersController.
