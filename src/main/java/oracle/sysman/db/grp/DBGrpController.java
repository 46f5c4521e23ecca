package oracle.sysman.db.grp;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.FastMessageFormat;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

/**
 * Handles requests for DB Group
 * <P>
 *
 */
public class DBGrpController extends PageHandler 
{
/**
 * The logger's class is found by name through loadClass and kept in dbGrpControllerClass, so later
 * lookups reuse the same Class object.
 */
private static final Category m_log                       = Category.getInstance(DBGrpController.dbGrpControllerClass == null ?
                                                                                 (DBGrpController.dbGrpControllerClass = loadClass("oracle.sysman.db.grp.DBGrpController")) :
                                                                                 DBGrpController.dbGrpControllerClass);
private static final String s_EVENT_PROPERTY              = "event";
private static final String s_VIEW_CONFIG                 = "configChoice";
private static final String s_SORT                        = "sort";
private static final String s_REFRESH                     = "refresh";
private static final String s_GOTO                        = "goto";
private static final String s_RELATIVE_PATH               = "group";
private static final String s_PAGENUM_PROPERTY            = "pageNum";
private static final String s_PERF_PAGE_NUM               = "0";
private static final String s_MAINTENANCE_PAGE_NUM        = "1";
private static final String s_PERF_FILENAME               = "/database/grp/dbgrp";
private static final String s_MAINTENANCE_FILENAME        = "/database/grp/maintenance";
private static final String s_VIEWBYIDX_PROP              = "viewbyIdx";

static final int VIEWBY_2HR                               = 0;
static final int VIEWBY_1DAY                              = 1;
static final int VIEWBY_1WEEK                             = 2;

/**
 * Inactivity time after which the CacheManager expires a cached bean.
 * This is the "expiration time" used as the last parameter to setCachedObject.
 */
private static int s_DEFAULT_INACTIVE_TIME                = 5 * 60 * 1000; // 5 minutes expressed as milliseconds

/**
 * These Class fields start null and are filled on first use by loadClass. Their names are part of
 * the cache keys built in handleEvent.
 */
static Class dbGrpControllerClass;
static Class dbDetailsBeanClass;
static Class alertHistBeanClass; 
static Class bottleneckBeanClass;
static Class dbGrpMsgClass; 

//-------------------------------------------------------------------------------------------------


/**
 * Overrides the PageHandler version to add beans for ECM servlet calls.<P>
 *
 * @param  pageInfo  Container object with request info
 *
 * @return           Page forward object for the current request
 */
protected PageForward prepareData(PageInfo pageInfo)
   throws ServletException, IOException
{
   HttpServletRequest servletRequest = pageInfo.getServletRequest();
   pageInfo.getProperties();
   String             target    = servletRequest.getParameter("target");
   String             type      = servletRequest.getParameter("type");

   EcmInvBean bean = new EcmInvBean();
   bean.setTargetName(target);
   bean.setTargetType(type);
   bean.register("default");
   bean.setFormName("invForm");
   servletRequest.setAttribute("EcmInv", bean.createInventoryTable(pageInfo));

   return super.prepareData(pageInfo);
}


/**
 * Routes the processing based on the event parameter.<P>
 *
 * @param  pageInfo  Container object with request info
 *
 * @return           Page forward object for the current request
 */
protected PageForward handleEvent(PageInfo pageInfo)
   throws ServletException, IOException
{
   ServletContext     servletContext = pageInfo.getServletContext();
   HttpServletRequest servletRequest = pageInfo.getServletRequest();
   HttpSession        httpSession    = servletRequest.getSession();
   CacheManager       cacheSvc       = (CacheManager)ServiceUtil.getService(servletContext, CacheManager.class.getName());
   String  target     = servletRequest.getParameter("target");
   String  event      = servletRequest.getParameter("event");

   // On refresh, or if the metric preferences changed after the DBDetailsBean was cached,
   // remove cached copies of all the dashboard beans
   long timeOfCreation = cacheSvc.getObjectCreationTime(httpSession, target + (dbDetailsBeanClass == null ?
                                                                               (dbDetailsBeanClass = loadClass("oracle.sysman.db.grp.DBDetailsBean")) :
                                                                               dbDetailsBeanClass).getName());
   // A time of -1 is treated as "no entry", so a preference change clears the cache only when both
   // the bean entry and the preference entry exist.
   long prefModTime = cacheSvc.getObjectCreationTime(httpSession, "SummaryMetricPrefUpdated");
   // Either a refresh or a newer preference update clears all three dashboard beans together. The
   // code below then rebuilds them, so they never mix stale and fresh data.
   if("refresh".equals(event) || ((timeOfCreation > -1) && (prefModTime > -1) && (prefModTime > timeOfCreation)) )
   {
      cacheSvc.removeCachedObject( httpSession,  target + (dbDetailsBeanClass == null ?
                                                           (dbDetailsBeanClass = loadClass("oracle.sysman.db.grp.DBDetailsBean")) :
                                                           dbDetailsBeanClass).getName());

      cacheSvc.removeCachedObject( httpSession,  target + (alertHistBeanClass == null ?
                                                           (alertHistBeanClass = loadClass("oracle.sysman.db.grp.AlertHistBean")) :
                                                           alertHistBeanClass).getName());

      cacheSvc.removeCachedObject( httpSession,  target + (bottleneckBeanClass == null ?
                                                           (bottleneckBeanClass = loadClass("oracle.sysman.db.grp.BottleneckBean")) :
                                                           bottleneckBeanClass).getName());
   }
   // Choose the page file and help topic from the sub-tab page number

   String fileName = s_PERF_FILENAME;
   String pageNum = (String)pageInfo.getProperties().get(s_PAGENUM_PROPERTY);
   // Only page number "1" selects the maintenance page. A missing or any other value falls back to
   // the performance page.
   if ( (pageNum!=null) && (s_MAINTENANCE_PAGE_NUM).equals(pageNum) )
   {
      Help.setHelpTopic(servletRequest, "oem_admin_cs_database_group_maintenance"); 
      fileName = s_MAINTENANCE_FILENAME;
   }
   else 
      Help.setHelpTopic(servletRequest, "oem_admin_cs_database_group_performance"); 

   // The file name must be set before super.handleEvent, which renders the page.
   pageInfo.setFileName(fileName);  

   // Both sub-tab links are built on every request so each tab can link to the other.
   servletRequest.setAttribute("perfDest", _getSubtabDest(pageInfo, s_PERF_PAGE_NUM));
   servletRequest.setAttribute("maintenanceDest", _getSubtabDest(pageInfo, s_MAINTENANCE_PAGE_NUM));

   servletRequest.setAttribute("target", target);
   servletRequest.setAttribute("type", "oracle_database_group");
   // The refresh time records the console URL of this same request, including its query string.
   TimeUtil.setRefreshTime(servletRequest, new Date(), String.valueOf(servletRequest.getContextPath()) + "/console"
                           + servletRequest.getPathInfo() + "?" + servletRequest.getQueryString());
   // Appending event=refresh makes the next request take the cache-clearing branch above.
   servletRequest.setAttribute("refreshDest", servletRequest.getContextPath() + servletRequest.getServletPath() +
                               servletRequest.getPathInfo() + "?" + servletRequest.getQueryString() + "&" +
                               s_EVENT_PROPERTY + "=" + s_REFRESH);

   // Extract the "view by" index.
   String viewbyIdxStr  = servletRequest.getParameter(s_VIEWBYIDX_PROP);
   // A missing parameter (null) or a non-numeric one throws NumberFormatException and leaves the
   // default of VIEWBY_2HR.
   Integer viewbyIdxInt = new Integer(DBGrpController.VIEWBY_2HR);
   try
   {
      viewbyIdxInt = new Integer(viewbyIdxStr);
   }
   catch(NumberFormatException nfe)
   {
      // Do nothing
   }
   servletRequest.setAttribute("viewbyIdx", viewbyIdxInt);

   // Get the violation count for this group and display it
   servletRequest.setAttribute("violationCount", PolicyUtil.getRollupViolationCount( pageInfo, target,
                                                                                     "oracle_database_group" ));
   servletRequest.setAttribute("violationLink", servletRequest.getContextPath() + "/console/" +
                               PolicyUtil.getRollupURL(target, "oracle_database_group" ));

   // Set the main header with the group name
   String mainHeader = NLSUtil.getBundle((dbGrpMsgClass == null ?
                                          (dbGrpMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBGrpMsg")) :
                                          dbGrpMsgClass).getName(), servletRequest).getString("MAIN_HEADER") ;

   // The bundle's MAIN_HEADER text is a pattern whose {0} is replaced by the group name.
   servletRequest.setAttribute("MAIN_HEADER", new FastMessageFormat(mainHeader).format(new Object[] { target }));

   // Retrieve the DBDetailsBean from the cache or create one if needed
   DBDetailsBean mainBean = (DBDetailsBean)cacheSvc.getCachedObject(httpSession, target + 
      (dbDetailsBeanClass == null ? 
    (dbDetailsBeanClass = loadClass("oracle.sysman.db.grp.DBDetailsBean")) : 
    dbDetailsBeanClass).getName());
   // Cache keys are the target name followed by the bean class name, held per session. Each group
   // therefore keeps its own beans, and beans idle for s_DEFAULT_INACTIVE_TIME expire.
   if (mainBean == null)
   {
      mainBean = new DBDetailsBean(target);
      mainBean.setLocale(servletRequest.getLocale());
      mainBean.init(pageInfo); 

      cacheSvc.setCachedObject(httpSession, target + (dbDetailsBeanClass == null ?
                                                      (dbDetailsBeanClass = loadClass("oracle.sysman.db.grp.DBDetailsBean")) :
                                                      dbDetailsBeanClass).getName(),
                               mainBean, s_DEFAULT_INACTIVE_TIME);
   }
   // The same bean is also exposed as jobParentBean below.
   servletRequest.setAttribute("dbDetails", mainBean);

   // Add the contained DetailsBean to the Request
   servletRequest.setAttribute("jobParentBean", mainBean);
   
   // A goto event only moves the visible window of the details table. The sort state is kept.
   if (s_GOTO.equals(event))
   {
      String idt   = servletRequest.getParameter("source");
      String value = servletRequest.getParameter("value");
      if ("dbDetailsTable".equals(idt))
      {
         // The requested row number is one based; a non-numeric value goes to the first row
         int firstVisibleRowIdx = 0;
         try
         {
            // The value "11" becomes index 10. A non-numeric value keeps index 0.
            firstVisibleRowIdx = Integer.parseInt(value) - 1;
         }
         catch (NumberFormatException nfe)
         {
         }
         mainBean.getUIDataSource().setIndexOfFirstVisibleRow(firstVisibleRowIdx);
      }
   }

   if (s_SORT.equals(event))
   {
      String idt   = servletRequest.getParameter("source");
      String value = servletRequest.getParameter("value");
      String state = servletRequest.getParameter("state");

      // Sort View
      if ("dbDetailsTable".equals(idt))
      {
         boolean sortAscending = true;
         int     column        = 0;

         try
         {
            column = Integer.parseInt(value);
         }
         catch (NumberFormatException nfe)
         {
            // Invalid column index - default to the first column
         }

         // With no state, the bean chooses the column's default direction.
         if (null == state) 
         {
            // sort by column if not already sorted, reverse sort order if it is
            sortAscending = mainBean.isDefaultAscending(column);
         }
         else
         {
            // The state describes the current order, so "ascending" flips to descending. Any other
            // non-null state sorts ascending.
            sortAscending = ! state.equals("ascending");
         }
         mainBean.getUIDataSource().sort(column, sortAscending);
         // Paging restarts at the first row after a sort, because the old row offset no longer
         // points at the same data.
         mainBean.getUIDataSource().setIndexOfFirstVisibleRow(0);

      }
   }

   // The alert bean takes mainBean as its details bean, so the main bean must be resolved before
   // this point.
   AlertHistBean alertBean = (AlertHistBean)cacheSvc.getCachedObject(httpSession, target + 
       (alertHistBeanClass == null ? 
        (alertHistBeanClass = loadClass("oracle.sysman.db.grp.AlertHistBean")) : 
        alertHistBeanClass).getName());
   // A cached bean built for a different view-by period is replaced, not reused. Changing the
   // period therefore always rebuilds it.
   if (alertBean == null || alertBean.getViewby() != viewbyIdxInt.intValue() )
   {
      // If no bean was found or the "view by" does not match what is requested.
      alertBean = new AlertHistBean();
      alertBean.setGroupName(target);
      alertBean.setDetailsBean(mainBean);
      alertBean.setViewby(viewbyIdxInt);
      alertBean.setLocale(servletRequest.getLocale());
      alertBean.init(pageInfo);

      // The setCachedObject uses the last parameter to set the time at which the bean is considered
      // inactive.
      cacheSvc.setCachedObject(httpSession, target + (alertHistBeanClass == null ? (alertHistBeanClass = loadClass("oracle.sysman.db.grp.AlertHistBean")) : alertHistBeanClass).getName(), 
                               alertBean, s_DEFAULT_INACTIVE_TIME);
   }
   servletRequest.setAttribute("alertHist", alertBean); // Add the Alert history details to the Request

   BottleneckBean bottleneckBean = (BottleneckBean)cacheSvc.getCachedObject(httpSession, target + 
       (bottleneckBeanClass == null ? 
        (bottleneckBeanClass = loadClass("oracle.sysman.db.grp.BottleneckBean")) : 
        bottleneckBeanClass).getName());
   // Like the alert bean, this one is rebuilt whenever the cached view-by differs from the
   // requested one.
   if (bottleneckBean == null || bottleneckBean.getViewby() != viewbyIdxInt.intValue() )
   {
      // If no bean was found or the "view by" does not match what is requested.
      bottleneckBean = new BottleneckBean();
      bottleneckBean.setGroupName(target);
      bottleneckBean.setViewby(viewbyIdxInt);
      bottleneckBean.setLocale(servletRequest.getLocale());
      bottleneckBean.init(pageInfo);

      // The setCachedObject uses the last parameter to set the time at which the bean is considered
      // inactive.
      cacheSvc.setCachedObject(httpSession, target + (bottleneckBeanClass == null ? (bottleneckBeanClass = loadClass("oracle.sysman.db.grp.BottleneckBean")) : bottleneckBeanClass).getName(), 
                               bottleneckBean, s_DEFAULT_INACTIVE_TIME);
   }
   servletRequest.setAttribute("bottleneckBean", bottleneckBean); // Add the bottleneck details to the Request

   // All request attributes have to be set before the superclass forwards to the page.
   return super.handleEvent(pageInfo);
}

//-------------------------------------------------------------------------------------------------

/**
 * Overrides the superclass behavior to also propagate the sub-tab number.
 *
 * @param  curPage         Page name of current page.
 * @param  candidateProps  Map of potential properties to propagate to the next page
 *
 * @return                 Map of actual properties to propagate to the next page.
 *
 * @throws IllegalArgumentException   Failure parsing a link, ignore and filter.
 */
public Map filterPageProperties(String curPage, Map candidateProps)
   throws IllegalArgumentException
{
   // The page number is added even if the superclass dropped it, so the selected sub-tab survives
   // navigation.
   Map propagateProperties = super.filterPageProperties(curPage, candidateProps);

   Object pageNum = candidateProps.get(s_PAGENUM_PROPERTY);
   if(null != pageNum)
   {
     propagateProperties.put(s_PAGENUM_PROPERTY, pageNum);
   }
   return propagateProperties;
}

//--------------------------------------------------------------------------------------------------

/**
 * Determines the subtab destination for the subtab pageNum passed in.<P>
 *
 * @param  pageInfo  Container object with the services, request and other info
 * @param pageNum page number of the destination
   @return the subtab Destination
 */
private String _getSubtabDest(PageInfo pageInfo, String pageNum)
{
   // Set up the destination and properties for the subtab
   HashMap fp = new HashMap(pageInfo.getProperties());
   // The copy lets the sub-tab override pageNum without changing the current request's properties.
   fp.put(s_PAGENUM_PROPERTY, pageNum);

   return buildURL(s_RELATIVE_PATH, fp); // Include the current page properties in the sub-tab URL
}

/**
 * Builds the HGrid proxy for the rules tree from the event parameters of the request.<P>
 *
 * @param  request  the servlet request to process
 */
private void handleRulesEvent(HttpServletRequest request)
{
   String                   event = request.getParameter( "event" );
        String                   state = request.getParameter( "state" );
        String                   root = request.getParameter( "root" );
        String                   node = request.getParameter( "node" );
        ClientStateHGridDataProxy proxy;

        // The root may come as either "root" or "_root". The plain name wins when both are
        // present.
        if( root == null )
            root = request.getParameter( "_root" );

        if( "expand".equals(event) )
        {
            proxy = new ClientStateHGridDataProxy( state, root, node );
        }
        else if( "focus".equals(event) )
        {
            proxy = new ClientStateHGridDataProxy( state, root );
        }
        else if( "expandAll".equals(event) )
        {
            proxy = new ClientStateHGridDataProxy( state, root, true );
        }
        else if( "collapseAll".equals(event) )
        {
            proxy = new ClientStateHGridDataProxy( state, root, false );
        }
        else
        {
            // Unknown or missing events get an empty proxy with no client state.
            proxy = new ClientStateHGridDataProxy();
        }

        // The proxy is stored in the request as "proxy" for the page to render the tree.
        proxy.setBreadCrumbsEnabled( false );
        request.setAttribute( "proxy", proxy );
 }

/**
 * A missing class is turned into NoClassDefFoundError, an unchecked error, so the static
 * initialiser and callers need no checked-exception handling.
 */
static Class loadClass(String yourClass) {
  try {
    return Class.forName(yourClass);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}

}
