/*
 * Servlet controller for the cluster consumer details pages. It creates or reuses a cached details
 * bean, fills request attributes for a general tab and a statistics tab, and routes UI events
 * (load, reload, sort, goto, tree expand and collapse, SQL trace pages) to a JSP path. The integer
 * m_pageKey, set by parsePageKey, drives nearly every choice: the bean class, whether a general
 * tab exists, help topics, the aggregation admin key and the breadcrumb links. Request parameters
 * are copied into instance fields by getPageProperties, and the URL builders read those fields, so
 * that method must run before them. onEvent sends most loads to onDoLoad, which refreshes the
 * bean's data for the chosen tab.
 */
package oracle.sysman.db.rac;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;
import java.util.Vector;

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

/**
 * Extends ConsumerController and relies on its isEnablePage and isDisablePage flags, m_pageKey,
 * and the bean caching and event helpers it provides.
 */
public class RacConsumerDetailsController extends ConsumerController
{
   /**
    * Shared logger under the "db.rac" category; debug and error messages are guarded by level
    * checks to avoid building strings needlessly.
    */
   protected static final Category m_log = Category.getInstance("db.rac");

   /**
    * Request-derived state filled by getPageProperties and read later by setRequestAttributes,
    * getRefreshDest and the link builders.
    */
   String m_contextPath;
   String m_target;
   String m_type;
   String m_service;
   String m_module;
   String m_action;
   String m_client;
   /**
    * Tab selector: "1" is the general tab and "2" the statistics tab; getPageProperties turns a
    * missing or literal "null" value into "1", while getBean stores the raw parameter, which may
    * be null.
    */
   String m_pageNum;
   /**
    * Stays null when the request carries no refreshChoice; setRequestAttributes then falls back to
    * the bean's stored choice.
    */
   String m_refreshChoice;


   /**
    * Lazily filled by classForName on first use, so each class lookup happens once and is then
    * reused.
    */
   static Class racServiceDetailsClass;
   static Class dbMsgClass;
   static Class dbObjectMsgClass;
   static Class topConsumersMsgClass;

   /**
    * Keys 4 and 5 have a general tab and open on it; keys 6, 7 and any other key open directly on
    * the statistics page.
    */
   public String getDefaultPage(PageInfo info)
   {
      if (hasGeneralTab(m_pageKey))
         return getGeneralPage(info);
      else
         return getStatisticsPage(info);
   }

   private String getGeneralPage(PageInfo info)
   {

      HttpServletRequest request = info.getServletRequest();

      // The help topic is stored on the request before the view path is returned, so the rendered
      // page links to the right help.
      Help.setHelpTopic(request, getGeneralHelpTopic(m_pageKey));
      return "/rac/perform/consumer/consDetailGeneral";
   }

   private String getStatisticsPage(PageInfo info)
   {
      HttpServletRequest request = info.getServletRequest();

      Help.setHelpTopic(request, getStatHelpTopic(m_pageKey));
      return "/rac/perform/consumer/consDetailStats";
   }


   /**
    * Resolves the bean class from the page key; when the class cannot be loaded it falls back to
    * the service details class, so a bean can still be built.
    */
   protected Class getBeanClass(PageInfo info)
   {
      try
      {
         if (m_log.isDebugEnabled())
           m_log.debug( "RacConsumerDetailsController.getBeanClass: class name: " + lookupClassName(m_pageKey));
         return Class.forName(lookupClassName(m_pageKey));
      }
      catch (java.lang.ClassNotFoundException e)
      {
         if (m_log.isEnabledFor(Priority.ERROR))
            m_log.debug( "RacConsumerDetailsController.getBeanClass: class name was not valid: " + lookupClassName(m_pageKey));
         // The fallback Class object is cached in a static field after the first failure.
         return (racServiceDetailsClass != null ? racServiceDetailsClass : (racServiceDetailsClass = classForName("oracle.sysman.emo.rac.perform.cnsmr.RacServiceDetails")));
      }
   }


   public String getDefaultBeanName(PageInfo info)
   {
      return "RacConsumerDetailsBean";
   }


   /**
    * The cast requires the cached or newly built bean to be a RacConsumerDetails; any other type
    * raises ClassCastException here.
    */
   protected oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails getConsumerDetailsBean(PageInfo info)
   {
        return (oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails)getBean(info);
   }

   /**
    * Returns null when the bean throws while producing its data source; onEvent and onDoLoad test
    * for that null before using the result.
    */
   protected TopConsumers getConsumerDS(PageInfo info)
   {
        oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails consBean = getConsumerDetailsBean(info);
        TopConsumers consDS = null;

        try
        {
          consDS = consBean.getDataSource();
        }
        catch (Exception e)
        {
          RacTargetUtil.logStackTrace(m_log, "RacConsumerDetailsController.getConsumerDS: exception retrieving data source: ",e);

          if (m_log.isEnabledFor(Priority.ERROR))
             m_log.error("RacConsumerDetailsController.getConsumerDS: exception retrieving data source: " + e);
        }
        return consDS;
   }

   /**
    * Calls parsePageKey first so m_pageKey is current before the bean is looked up. A new bean is
    * built from the "event" parameter and cached only when non-null. On a cache hit, credentials
    * are reapplied to the bean and to the data source of the tab named by pageNum; when pageNum is
    * absent only the bean gets them.
    */
   protected Object getBean(PageInfo info)
   {
      HttpServletRequest request = info.getServletRequest();

      parsePageKey(info);  // sets the m_pageKey
      Object bean = getCachedObject(info, getDefaultBeanName(info));

      if (bean == null)
      {
         bean = super.getNewBean(info, request.getParameter("event"));
         if (bean != null)
            setCachedObject(info, getDefaultBeanName(info), bean);
      }
     else
     {
       if  (bean instanceof oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails)
       {
         oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails consBean = (oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails) bean;
         setCredentials(info, consBean);

         // Overwrites m_pageNum with the raw parameter, which may be null, unlike the defaulted
         // value from getPageProperties.
         m_pageNum = request.getParameter("pageNum");

         if (m_pageNum != null)
         {
            try
            {
               // Example: pageNum "1" or "null" on key 4 chooses the general data source; pageNum
               // "2" on key 4, or any value on key 6, chooses the statistics data source.
               if ((m_pageNum.equals("1") || m_pageNum.equals("null")) && hasGeneralTab(m_pageKey))
                  setCredentials(info, consBean.getDataSource());
               else
                  setCredentials(info, consBean.getRacStatisticsDataSource());
            }
            catch (Exception e)
            {
               RacTargetUtil.logStackTrace(m_log, "RacConsumerDetailsController.getBean: exception retrieving data source: ", e);

               if (m_log.isEnabledFor(Priority.ERROR))
                  m_log.error("RacConsumerDetailsController.getBean: exception retrieving RacActions data source: " + e);
            }
         }
       }
     }
     return bean;
   }

   protected SQLTraceEnableDataSource getSQLTraceEnableDataSource(PageInfo info)
   {
        TopConsumers consDS = getConsumerDS(info);
        return consDS.getSQLTraceEnableDataSource();
   }

   /**
    * Cast to RacTopConsumers because the disable-trace data source is taken from that type.
    */
   protected SQLTraceDisableDataSource getSQLTraceDisableDataSource(PageInfo info)
   {
        RacTopConsumers consDS = (RacTopConsumers)getConsumerDS(info);
        return consDS.getSQLTraceDisableDataSource();
   }

   /**
    * Publishes three message bundles, the tab flag, the bean, the data source for the current tab,
    * the refresh choice and the URLs for both tabs. Everything inside the try is skipped after the
    * first failure, which is only logged.
    */
   protected void setRequestAttributes(PageInfo info)
   {
      super.setRequestAttributes(info);
      HttpServletRequest request = info.getServletRequest();
      oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails bean = getConsumerDetailsBean(info);

      try
      {
         // message bundles used by the details pages

         request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle( (dbMsgClass != null ? dbMsgClass : (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), request)));
         request.setAttribute("DBObjectMsgBundle", new BundleDataObject(NLSUtil.getBundle( (dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), request)));
         request.setAttribute("TopConsumersMsgBundle", new BundleDataObject(NLSUtil.getBundle( (topConsumersMsgClass != null ? topConsumersMsgClass : (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg"))).getName(), request)));

         request.setAttribute("consDetailDest", "racConsumerDetails");
         // Wrapped as a Boolean object because request attributes must be objects.
         request.setAttribute("hasGeneralTab", new Boolean(hasGeneralTab(m_pageKey)));

         // Must run before the data source choice and the URL builders below, since they read the
         // fields it sets and the page number it defaults to "1".
         getPageProperties(info);

         request.setAttribute("consDetailBean", bean);

         try
         {
            if ( (m_pageNum.equals("1") && hasGeneralTab(m_pageKey)))
               request.setAttribute("dataSourceBean", bean.getDataSource());
            else
               request.setAttribute("dataSourceBean", bean.getRacStatisticsDataSource());
         }
         catch (Exception e)
         {
            RacTargetUtil.logStackTrace(m_log, "RacConsumerDetailsController.setRequestAttributes: exception retrieving data source: ",e);

            if (m_log.isEnabledFor(Priority.ERROR))
               m_log.error("RacConsumerDetailsController.setRequestAttributes: exception retrieving data source: " + e);
         }

         // fall back to the bean's refresh choice when none was requested
         if (m_refreshChoice == null)
            request.setAttribute("refreshChoice", bean.getRefreshChoice());
         else
         {
            request.setAttribute("refreshChoice", m_refreshChoice);
            // Storing the requested choice on the bean keeps it for later requests that omit the
            // refreshChoice parameter.
            bean.setRefreshChoice(m_refreshChoice);
         }
         // getRefreshDest calls getPageProperties again, so the fields are re-read from the same
         // request.
         request.setAttribute("refreshDest", getRefreshDest(info));
         // The general and statistics URLs differ only in the page number argument, "1" versus
         // "2".
         request.setAttribute("genDest", RacLinkingUtil.getConsumerDetailsURL (m_pageKey, m_contextPath, "doLoad", m_target, m_type, "1", m_refreshChoice, m_service, m_module, m_action, m_client));
         request.setAttribute("statDest", RacLinkingUtil.getConsumerDetailsURL (m_pageKey, m_contextPath, "doLoad", m_target, m_type, "2", m_refreshChoice, m_service, m_module, m_action, m_client));

         // Passes the bean's collection date and the refresh URL so the page can show when the
         // data was collected.
         TimeUtil.setCollectedFromTarget(request, bean.getDateCollected(), getRefreshDest(info));
         request.setAttribute("isRac", "true");
      }
      catch (Exception e)
      {
         if (m_log.isEnabledFor(Priority.ERROR))
            m_log.error("RacConsumerDetailsController.setRequestAttributes() failed.", e);
      }

      String serviceParm = "";
      // Built outside the try block, so serviceAdminURL is set even when the attributes above
      // failed.
      request.setAttribute("serviceAdminURL",  RacLinkingUtil.getServicesURL(request.getContextPath(), "", m_target, m_type, m_service, serviceParm));
   }

   /**
    * gets properties for the page - works for either page.
    * @param info the PageInfo object
    */
   protected void getPageProperties(PageInfo info)
   {
      HttpServletRequest request = info.getServletRequest();
      oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails bean = getConsumerDetailsBean(info);
      // Request parameters win; service, module, action and client fall back to the bean when
      // absent, so links keep the consumer identity. A present but empty parameter stays empty,
      // because only null triggers the fallback.
      m_contextPath = request.getContextPath();
      m_target = request.getParameter("target");
      m_type = request.getParameter("type");
      m_service = request.getParameter("service");
      m_module = request.getParameter("module");
      m_action = request.getParameter("action");
      m_client = request.getParameter("client");

      if (m_service == null)
        m_service = bean.getService();
      if (m_module == null)
        m_module = bean.getModule();
      if (m_action == null)
        m_action = bean.getAction();
      if (m_client == null)
        m_client = bean.getClient();

      if (m_log.isDebugEnabled())
        m_log.debug("RacConsumerDetailsController.getPageProperties: service = " + m_service + ", module = " + m_module + ", action = " + m_action + ", client = " + m_client);

      m_pageNum = request.getParameter("pageNum");
      // Example: pageNum missing or "null" becomes "1"; "2" is kept as is.
      if (m_pageNum == null || m_pageNum.equals("null"))
         m_pageNum = "1";
      // Left null when absent, which setRequestAttributes treats as "use the bean's choice".
      m_refreshChoice = request.getParameter("refreshChoice");

   }


   /**
    * The default page is computed first and returned unchanged when no consumer data source is
    * available, so no event is handled then. Events "doLoad", "reload" and "" all end in onDoLoad;
    * tree events rebuild the grid proxy; any other event goes to the parent's handleConsumerEvent.
    */
   protected String onEvent(String currentEvent, PageInfo info) throws javax.servlet.ServletException, java.io.IOException
   {
      HttpServletRequest request = info.getServletRequest();

      java.lang.String dest = this.getDefaultPage(info);
      // The result is discarded; the call makes getBean parse the page key and create or refresh
      // the cached bean before the data source is read.
      getConsumerDetailsBean(info);
      RacTopConsumers consDS = (RacTopConsumers)getConsumerDS(info);

      if (consDS == null)
         return dest;
      else if (currentEvent.equals("doLoad"))
         return onDoLoad(info);
      else if (currentEvent.equals("reload"))
      {
         return onReload(info);
      }
      // no event: load the page
      else if (currentEvent.equals(""))
         return onDoLoad(info);
      else
      {
         // Exposes the data source's current proxy first; the branches below may replace it with a
         // new one.
         request.setAttribute("proxy", consDS.getProxy());
         // A fresh proxy with breadcrumbs off, used by changeViewChoice and by other events when
         // the data source has no proxy yet.
         ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
         proxy.setBreadCrumbsEnabled(false);

         if (currentEvent.equals("changeViewChoice"))
         {
            // update the selection before changing the view

            updateSelection(info);
            consDS.setProxy(proxy);
            request.setAttribute("proxy", proxy);
            return super.onChangeViewChoice(info);
         }

         // The tree proxy is rebuilt from the client-side "state" string, the root key and, for
         // expand, the node that was clicked.
         String state = request.getParameter ("state");
         ClientStateHGridDataProxy theProxy;
         String key = request.getParameter ("root");
         String node = request.getParameter ("node");

         // The root key may arrive as "root" or "_root"; the second is read only when the first is
         // missing.
         if (key == null) key = request.getParameter("_root");


         if (currentEvent.equals("expand"))
         {
            theProxy = new ClientStateHGridDataProxy(state, key, node);
         }
         else if (currentEvent.equals("expandAll"))
         {
            theProxy = new ClientStateHGridDataProxy(state, key, true);
         }
         else if (currentEvent.equals("collapseAll"))
         {
            theProxy = new ClientStateHGridDataProxy(state, key, false);
         }
         else
         {
            // Keeps the existing proxy when there is one, so the tree state survives events the
            // parent class handles.
            if(consDS.getProxy() != null)
            {
               request.setAttribute("proxy", consDS.getProxy());
            } else
            {
               proxy.setBreadCrumbsEnabled(false);
               consDS.setProxy(proxy);
               request.setAttribute("proxy", proxy);
            }
            return super.handleConsumerEvent(currentEvent, info);
         }

         // install the new proxy
         theProxy.setBreadCrumbsEnabled(false);
         consDS.setProxy(theProxy);
         request.setAttribute("proxy", theProxy);

         // Tree events only change the proxy, so the current page is shown again without
         // refreshing its data.
         if (currentEvent.equals("expand") || currentEvent.equals("expandAll") || currentEvent.equals("collapseAll"))
            dest = this.getDefaultPage(info);
         else
            dest = onDoLoad(info);
      }
      return dest;
   }


   /**
    * Clears both SQL trace flags so the header and breadcrumbs describe the details page again,
    * then re-parses the page key and re-reads the request fields. With a general tab, a fresh
    * proxy resets the tree, and pageNum "1" refreshes the general data while "2" refreshes
    * statistics; other values show the default page with no refresh.
    */
   protected String onDoLoad(PageInfo info)
   {
      HttpServletRequest request = info.getServletRequest();
      oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails bean = getConsumerDetailsBean(info);

      isEnablePage = false;
      isDisablePage = false;

      String dest = null;

      parsePageKey(info);  // sets the m_pageKey
      getPageProperties(info);

      // Example: key 4 with pageNum "2" calls refreshStatistics and returns the statistics page.
      if (hasGeneralTab(m_pageKey))
      {
         RacTopConsumers consDS = (RacTopConsumers)getConsumerDS(info);
         if (consDS!= null)
         {
           ClientStateHGridDataProxy proxy =  new ClientStateHGridDataProxy();
           proxy.setBreadCrumbsEnabled(false);
           request.setAttribute("proxy",proxy);

           consDS.setProxy( proxy );
         }

         if (m_pageNum == null || m_pageNum.equals("1"))
         {
            bean.refreshDataSource();
            dest = getGeneralPage(info);
         }
         else if (m_pageNum.equals("2"))
         {
            bean.refreshStatistics();
            dest = getStatisticsPage(info);
         }
         else
            dest = getDefaultPage(info);
      }
     else
     {
       // Without a general tab (keys 6, 7 or unknown) statistics are refreshed whatever the page
       // number.
       bean.refreshStatistics();
       dest = getStatisticsPage(info);
     }

     return dest;
   }

   /**
    * A reload does the same work as a fresh load.
    */
   protected String onReload(PageInfo info)
   {
      return onDoLoad(info);
   }

   /**
    * Form values are applied first through onSubmitForm. The mode comes from the trace flags: the
    * enable-trace page, the disable-trace page or the details tabs. Sort failures on the trace
    * pages are logged and the page is still returned.
    */
   protected String handleSort(PageInfo info) throws javax.servlet.ServletException, java.io.IOException
   {
      onSubmitForm(info);

      HttpServletRequest request = info.getServletRequest();
      String column = request.getParameter("value");
      String sortOrder = request.getParameter("state");

      if (isEnablePage)
      {
         try
         {
            request.setAttribute("SQLTraceDataSourceBean", getConsumerDS(info).getSQLTraceEnableDataSource(false));
            request.setAttribute("topDest", request.getRequestURI());
            request.setAttribute("source", "SQLTraceEnableDataSource");
            super.handleSort(info);
         }
         catch (Exception e)
         {
            RacTargetUtil.logStackTrace(m_log, "RacConsumerDetailsController.handleSort: exception during sort: ", e);

            if (m_log.isEnabledFor(Priority.ERROR))
               m_log.error("RacConsumerDetailsController.handleSort: exception during sort: " + e);
         }
         Help.setHelpTopic(request, "oemdba_consens_top_consumers_enable_sql_trace_page");
         // The flag is set again so getPageHeader and addTopLink keep showing the enable-trace
         // page when it is rendered.
         isEnablePage = true;

         return ConsumerController.SQL_TRACE_ENABLE_JSP;
      }
      else if (isDisablePage)
      {
         try
         {
            request.setAttribute("SQLTraceDataSourceBean", ((RacTopConsumers)getConsumerDS(info)).getSQLTraceDisableDataSource());
            request.setAttribute("topDest", request.getRequestURI());
            request.setAttribute("source", "SQLTraceDisableDataSource");
            super.handleSort(info);
         }
         catch (Exception e)
         {
            RacTargetUtil.logStackTrace(m_log, "RacConsumerDetailsController.handleSort: exception during sort: ", e);

            if (m_log.isEnabledFor(Priority.ERROR))
               m_log.error("RacConsumerDetailsController.handleSort: exception during sort: " + e);
         }
         Help.setHelpTopic(request, "rac_cs_top_consumers_disable_sql_trace_page");
         // The flag is set again so the header and breadcrumbs keep showing the disable-trace
         // page.
         isDisablePage = true;

         return ConsumerController.SQL_TRACE_DISABLE_JSP;
      }
      else
      {
         // Because && binds before ||, this reads (page number present and not "1") or no general
         // tab. Example: key 4 with pageNum "2" sorts statistics; key 4 with pageNum null sorts
         // the general grid.
         if (m_pageNum != null && ! m_pageNum.equals("1") || ! hasGeneralTab(m_pageKey))
         {
            request.setAttribute("source", "statisticsTable");
            super.onSort(info);
            return getStatisticsPage(info);
         }
         else
         {
            RacTopConsumers consDS = (RacTopConsumers)getConsumerDS(info);
            if (consDS != null)
            {
               request.setAttribute("proxy", consDS.getProxy());
            }
            if (consDS != null)
            {
               // Only "descending" gives a descending sort; any other state value sorts ascending.
               if (sortOrder.equals("descending"))
                  consDS.setSortState(column, true);
               else
                  consDS.setSortState(column, false);
            }

            // onDoLoad refreshes the data with the new sort state but installs a new proxy, which
            // resets tree expansion.
            return onDoLoad(info);
         }
      }
   }


   /**
    * Runs the parent's setup, then copies only the consumer parameters present in the request onto
    * the bean, so absent ones keep the bean's values. It also attaches the page info and the
    * connection from getEMConnection.
    */
   protected void setBeanProperties(PageInfo info, DBMonitoringObject bean)
   {
      super.setBeanProperties(info, bean);

      oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails consBean = (oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails) bean;
      HttpServletRequest request = info.getServletRequest();

      String service = request.getParameter("service");

      if (service != null)
         consBean.setService(service);

      String module = request.getParameter("module");

      if (module != null)
         consBean.setModule(module);

      String action = request.getParameter("action");

      if (action != null)
         consBean.setAction(action);

      String client = request.getParameter("client");

      if (client != null)
         consBean.setClient(client);

      consBean.setPageInfo(info);
      consBean.setConnection(getEMConnection(info));
   }

   /**
    * Maps the source name that handleSort puts on the request to the object being sorted. Without
    * a general tab the statistics data source is always returned, whatever the name. Unknown names
    * and any exception give null.
    */
   protected java.lang.Object getSourceObject(final PageInfo info, final java.lang.String source) throws IntrospectionException, InvocationTargetException, IllegalAccessException
   {
      try
      {
         if (!hasGeneralTab(m_pageKey))
            return getConsumerDetailsBean(info).getRacStatisticsDataSource();

         if (source.equals("statisticsTable"))
            return getConsumerDetailsBean(info).getRacStatisticsDataSource();
         else if (source.equals("SQLTraceEnableDataSource"))
            return getConsumerDS(info).getSQLTraceEnableDataSource(false);
         else if (source.equals("SQLTraceDisableDataSource"))
            return ((RacTopConsumers)getConsumerDS(info)).getSQLTraceDisableDataSource(false);
      }
      catch (Exception e)
      {
         if (m_log.isEnabledFor(Priority.ERROR))
            m_log.error("RacConsumerDetailsController.getSourceObject: exception retrieving RacConsumerStatistics data source: " + e);
      }
      return null;
   }

   protected String handleGoto(PageInfo info) throws javax.servlet.ServletException, java.io.IOException
   {
       // Return value unused.
       info.getServletRequest();

       // A page number that was never set by an earlier request handling step counts as the
       // general tab.
       if ("2".equals(m_pageNum) || !hasGeneralTab(m_pageKey))
       {
         // Paging applies only to the statistics table; on the general tab the default page is
         // shown without calling onGoto.
         onGoto(info);
         return getStatisticsPage(info);
       }
       else
         return getDefaultPage(info);
   }

  /**
   * Re-reads the request fields, then builds a "reload" URL that keeps the current page number and
   * refresh choice.
   */
  protected String getRefreshDest(PageInfo info)
  {
    getPageProperties(info);
    return RacLinkingUtil.getConsumerDetailsURL(m_pageKey, m_contextPath, "reload", m_target, m_type, m_pageNum, m_refreshChoice, m_service, m_module, m_action, m_client);
  }

  protected String getStatAggrAdminURL(PageInfo info)
  {
    getPageProperties(info);
    // lookupAggrAdminKey turns key 4 into 11 and key 5 into 12; any other key gives -1.
    return RacLinkingUtil.getAggregationAdminContextURL(this.lookupAggrAdminKey(m_pageKey), m_contextPath, "doLoad", m_target, m_type, m_refreshChoice, m_service, m_module);
  }

   protected String onChangeRefreshChoice(PageInfo info)
   {
      // Checked rows are saved to the data source before the parent changes the refresh choice, so
      // the selection is not lost.
      updateSelection(info);
      return super.onChangeRefreshChoice(info);
   }

   /**
    * Goes through getBean so the cached bean is used and created if needed.
    */
   protected String getRefreshChoice(PageInfo info)
   {
      oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails bean = (oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails)getBean(info);
      return bean.getRefreshChoice();
   }

   protected void setRefreshChoice(PageInfo info, String choice)
   {
      oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails bean = (oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails)getBean(info);
      bean.setRefreshChoice(choice);
   }


   /**
    * Rebuilds the grid selection from form fields. "tophgrid:length" gives the number of displayed
    * rows; for each row i, "tophgrid:selected:i" gives an index, and "tophgrid:uniqueID:<index>"
    * gives the ID to keep. A missing or non-numeric length counts as 0, so the selection is
    * replaced by an empty one. Returns how many IDs were collected.
    */
   protected int updateSelection(PageInfo info)
   {
      int selectCount = 0;
      HttpServletRequest request = info.getServletRequest();

      // length is the number of things currently displayed
      int length = 0;

      try
      {
         String lengthstr = request.getParameter("tophgrid:length");
         if ((lengthstr != null) && !lengthstr.trim().equals(""))
            length = Integer.parseInt(lengthstr);
      }
      catch (NumberFormatException nfe)
      {
         RacTargetUtil.logStackTrace(m_log, "RacConsumerDetailsController.updateSelection: exception: ",nfe);
      }


      // index is within the displayed items
      String index;

      // if an index is selected, place its uniqueID in the pendingSelection vector
      Vector pendingSelection = new Vector();
      String uniqueID;

      for (int i = 0; i < length; i++)
      {
         index = request.getParameter("tophgrid:selected:" + i);
         uniqueID = request.getParameter("tophgrid:uniqueID:" + index);

         // Example: length 3 with selected:0 = "2" and uniqueID:2 = "abc" gives the selection
         // ["abc"] and a count of 1; rows whose ID lookup yields null are skipped.
         if (uniqueID != null)
         {
            pendingSelection.add(uniqueID);
            selectCount++;
         }
      }
      RacTopConsumers consData = (RacTopConsumers)getConsumerDS(info);

      // Replaces the data source's whole selection rather than adding to it.
      consData.setSelection(pendingSelection);

      return selectCount;
   }

   /**
    * The bundle is loaded with ResourceBundle and the request locale. The trace flags set by
    * onDoLoad or handleSort choose the trace page titles; otherwise the bean supplies the header.
    */
   protected String getPageHeader(PageInfo info)
   {
        HttpServletRequest request = info.getServletRequest();
        ResourceBundle resourceBundle = ResourceBundle.getBundle((topConsumersMsgClass != null ? topConsumersMsgClass : (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg"))).getName(),
                                                                 request.getLocale());

        if (isEnablePage)
          return resourceBundle.getString("ENABLE_SQL_TRACE");
        else if (isDisablePage)
          return resourceBundle.getString("DISABLE_SQL_TRACE");
        else
          return getConsumerDetailsBean(info).getHeader();
   }

  /**
   * Keys 4 to 7 each map to a bean class name; any other key gives null.
   */
  private String lookupClassName(int pageKey)
  {
    switch(pageKey)
    {
      case 4:
        return "oracle.sysman.emo.rac.perform.cnsmr.RacServiceDetails";
      case 5:
        return "oracle.sysman.emo.rac.perform.cnsmr.RacSMDetails";
      case 6:
        return "oracle.sysman.emo.rac.perform.cnsmr.RacSMADetails";
      case 7:
        return "oracle.sysman.emo.rac.perform.cnsmr.RacClientDetails";
      default:
        return null;
    }
  }

  /**
   * Gives the key for the aggregation admin URL; only keys 4 and 5 have one.
   */
  private int lookupAggrAdminKey(int pageKey)
  {
    switch(pageKey)
    {
      case 4:
        return 11;
      case 5:
	return 12;
      default:
        return -1;
    }
  }

  /**
   * Keys 6, 7 and unknown keys have no general-tab help topic and get an empty string.
   */
  protected String getGeneralHelpTopic(int pageKey)
  {
    switch(pageKey)
    {
      case 4:
        return "oemdba_consens_top_consumers_top_services_detail_modules_page";
      case 5:
        return "oemdba_consens_top_consumers_top_modules_detail_actions_page";
      case 6:
        return "";
      case 7:
        return "";
      default:
        return "";
    }
  }

  protected String getStatHelpTopic(int pageKey)
  {
    switch(pageKey)
    {
      case 4:
        return "oemdba_consens_top_consumers_top_services_detail_statistics_page";
      case 5:
        return "oemdba_consens_top_consumers_top_modules_detail_statistics_page";
      case 6:
        return "oemdba_consens_top_consumers_top_actions_detail_statistics_page";
      case 7:
        return "oemdba_consens_top_consumers_top_clients_detail_statistics_page";
      default:
        return "";
    }
  }

  /**
   * Only keys 4 and 5 have a general tab; this decides the tab layout, data sources, sorting and
   * paging throughout the controller.
   */
  private boolean hasGeneralTab(int pageKey)
  {
    switch(pageKey)
    {
      case 4:
        return true;
      case 5:
        return true;
      case 6:
        return false;
      case 7:
        return false;
      default:
        return false;
    }
  }

   /**
    * Builds the breadcrumb trail: cluster and target links from RacLinkFactory, using the target's
    * "ClusterName" property, and then the consumer links from addTopLink. The Vector is copied
    * into an array in the same order.
    */
   public Link[] getNavigatorPath(PageInfo pageInfo)
   {
      pageInfo.getServletRequest();
      Vector path = new Vector();
      oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails bean = getConsumerDetailsBean(pageInfo);

      String targetName = bean.getTargetName();
      String clusterName = RacTargetUtil.getPropValue(pageInfo, bean.getTargetName(), bean.getTargetType(), "ClusterName");

      // A null target name becomes "" before link building.
      if(targetName == null)
         targetName = "";

      RacLinkFactory.addTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(), clusterName, targetName, 2, path);

      // add link to component
      addTopLink(pageInfo, targetName, path);

      Link[] links = new Link[path.size()];
      path.copyInto(links);
      return links;
   }

   /**
    * Resolves service, module, action and client from request parameters, falling back to the bean
    * when absent. A present but blank value, such as "  ", is shown with the localized UNNAMED
    * label. It then appends one list link plus one detail link per level of the page key, and
    * finally a trace page link when a trace flag is set.
    */
   public void addTopLink(PageInfo info, String targetName, Vector path)
   {
      HttpServletRequest request = info.getServletRequest();
      oracle.sysman.emo.rac.perform.cnsmr.RacConsumerDetails bean =  getConsumerDetailsBean(info);

      ResourceBundle resourceBundle = NLSUtil.getBundle((topConsumersMsgClass != null ? topConsumersMsgClass : (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg"))).getName(), request);
      String unnamed = resourceBundle.getString("UNNAMED");

      String service = request.getParameter("service");
      String module = request.getParameter("module");
      String action = request.getParameter("action");
      String client = request.getParameter("client");
      if (service == null)
         service = bean.getService();
      else if (service.trim().equals(""))
         service = unnamed;
      if (module == null)
         module = bean.getModule();
      else if (module.trim().equals(""))
         module = unnamed;
      if (action == null)
         action = bean.getAction();
      else if (action.trim().equals(""))
         action = unnamed;
      if (client == null)
         client = bean.getClient();
      else if (client.trim().equals(""))
         client = unnamed;

      // Example: key 6 adds the top list link and then the service, module and action detail
      // links, four in total; unknown keys add nothing here.
      switch(m_pageKey)
      {
        case 4:
          RacLinkFactory.addRacTopServicesLink(request, path);
          RacLinkFactory.addRacServiceDetailsLink(request, path, service);
          break;
        case 5:
          RacLinkFactory.addRacTopSMLink(request, path);
          RacLinkFactory.addRacServiceDetailsLink(request, path, service);
          RacLinkFactory.addRacSMDetailsLink(request, path, service, module);
          break;
        case 6:
          RacLinkFactory.addRacTopSMALink(request, path);
          RacLinkFactory.addRacServiceDetailsLink(request, path, service);
          RacLinkFactory.addRacSMDetailsLink(request, path, service, module);
          RacLinkFactory.addRacSMADetailsLink(request, path, service, module, action);
          break;
        case 7:
          RacLinkFactory.addRacTopClientsLink(request, path);
          RacLinkFactory.addRacClientDetailsLink(request, path, client);
          break;
        default:
          break;
      }
      if (isEnablePage)
        RacLinkFactory.addRacEnableSQLTraceLink(request, path);
      else if (isDisablePage)
        RacLinkFactory.addRacDisableSQLTraceLink(request, path);
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be called
    * inside expressions that cannot declare checked exceptions.
    */
   static Class classForName(String s)
   {
       try
       {
            return Class.forName(s);
       }
       catch (ClassNotFoundException e)
        {
        throw new NoClassDefFoundError(e.getMessage());
        }
   }
}
