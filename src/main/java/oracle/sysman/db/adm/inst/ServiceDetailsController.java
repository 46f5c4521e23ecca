/*
 * Serves a service-details page with two tabs chosen by the pageNum parameter, where "1" or no
 * value means the general (modules) tab and "2" means statistics. One ServiceDetails bean is
 * cached under "serviceDetailsBean" through the inherited cache helpers. It is created with
 * getNewBean on first use, and later requests re-apply credentials to the bean and to the current
 * tab's data source. setRequestAttributes, onDoLoad, handleGoto and handleSort each read pageNum
 * to pick which data source to expose or refresh and which page path and help topic to return.
 * Reload, tab, refresh and navigator URLs are built from the target, type, service, pageNum and
 * refreshChoice parameters, and the service falls back to the bean's own value.
 */
package oracle.sysman.db.adm.inst;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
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
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.cnsmr.ServiceDetails;
import oracle.sysman.emo.perf.bean.cnsmr.TopConsumers;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Priority;

public class ServiceDetailsController extends ConsumerDetailsController
{

  /**
   * Passed by getStatAggrAdminURL as the source argument of the module-aggregation admin URL.
   */
  public static final String SERVICE_DETAILS_SOURCE = "serviceDetails";

  /**
   * Both fields are filled on first use through classForName and reused afterwards.
   */
  static Class serviceDetailsClass;
  static Class topConsumersMsgClass;
 /**
   * DEFAULT CONSTRUCTOR
   */
  public ServiceDetailsController()
  {
    super();
  }

  /**
   * Return the name of the default page, the general page
   */
  public String getDefaultPage(PageInfo pageinfo)
  {
    // Also sets the modules help topic on the request as a side effect.
    return(getGeneralPage(pageinfo));
  }

  /**
   * Return the EMO object class
   */
  public Class getBeanClass(PageInfo pageInfo) {
    return (serviceDetailsClass==null) ? (serviceDetailsClass = classForName("oracle.sysman.emo.perf.bean.cnsmr.ServiceDetails")): serviceDetailsClass;
  }

  /**
   * Return the name of the EMO object
   */
  public String getDefaultBeanName(PageInfo pageinfo)
  {
    return("serviceDetailsBean");
  }

  protected void setRequestAttributes(PageInfo pageinfo)
  {
    super.setRequestAttributes(pageinfo);

    HttpServletRequest request = pageinfo.getServletRequest();
    // Goes through super.getBean, not this class's getBean override, so the credential refresh
    // done there does not run on this path.
    ServiceDetails serviceDetailsBean = getServiceDetailsBean(pageinfo);

    String contextRoot = request.getContextPath();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String pageNum = request.getParameter("pageNum");

    // If the page number is null, assume the page should be the general page.
    if(pageNum == null)
      pageNum = "1";

    String service = request.getParameter("service");
    // The parameter wins; the bean's stored service keeps links working on requests that omit it.
    if (service == null)
      service = serviceDetailsBean.getService();

    String refreshChoice = request.getParameter("refreshChoice");

    // The reload URL keeps the current tab, while genDest and statDest force tabs "1" and "2" with
    // doLoad, so switching tabs makes onDoLoad refresh that tab's data.
    String destPage = LinkingUtil.getServiceDetailsURL(contextRoot, "reload",
                                                     target, type, service, pageNum, refreshChoice);
    request.setAttribute("refreshDest", destPage);
    String genDest = LinkingUtil.getServiceDetailsURL(contextRoot, "doLoad", target, type, service, "1", refreshChoice);
    request.setAttribute("genDest", genDest);
    String statDest = LinkingUtil.getServiceDetailsURL(contextRoot, "doLoad", target, type, service, "2", refreshChoice);
    request.setAttribute("statDest", statDest);

    // Records the bean's collection date on the request, with the reload URL as its destination.
    oracle.sysman.util.gui.TimeUtil.setCollectedFromTarget(request, serviceDetailsBean.getDateCollected(), destPage);

    try
    {
      // If it is a statistics page, set the statistics data source
      if ((pageNum!=null) && (pageNum.equals("1")==false))
        request.setAttribute("dataSourceBean", (Object)serviceDetailsBean.getStatisticsDataSource());
      else
        request.setAttribute("dataSourceBean", (Object)serviceDetailsBean.getModulesDataSource());
    } catch (Exception e) {
    }

  }

  /**
   * Get the selected items from the HTML form.  If an item is selected, the
   * checkbox will be checked, therefore being non-null.
   */
  protected int updateSelection(PageInfo pageinfo)
  {
    int counter = 0;
	HttpServletRequest request = pageinfo.getServletRequest();
	// modulesTable:length must be present and numeric, or parseInt throws out of this method.
	int i = Integer.parseInt(request.getParameter("modulesTable:length"));

    ArrayList selectionList = new ArrayList();
	// For example, a length of 3 with only selected:0 and selected:2 present builds the flags
	// true, false, true and returns 2.
	for (int x = 0; x<i; x++)
	{
      String selected = request.getParameter("modulesTable:selected:" + x);
	  HashMap map = new HashMap();	
	  if (selected != null)
	  {
	    map.put("selected", new Boolean(true));
		++counter;
	  }
      else
        map.put("selected", new Boolean(false));

	  selectionList.add(map);
	}

    TopConsumers dataSource = getConsumerDS(pageinfo);
    // Replaces the whole selection with one map per row, in row order.
    dataSource.setSelection(selectionList);

    return counter;
  }

  /**
   * Get an instance of the bean
   */
  protected Object getBean(PageInfo pageinfo)
  {
   HttpServletRequest request = pageinfo.getServletRequest();
   request.getSession(true);

    // Get the cached version of the bean if available
    Object pageBean = getCachedObject(pageinfo, getDefaultBeanName(pageinfo));
    // On a cache miss the bean is built from the event parameter, and a null result is not cached,
    // so the next request tries again.
    if(pageBean == null)
    {
      //created the bean on entry or reload
      String event = request.getParameter("event");
      pageBean = getNewBean(pageinfo, event);
      if(pageBean != null)
        setCachedObject(pageinfo, getDefaultBeanName(pageinfo), pageBean);
    }
    else 
    {
      // Set credentials in the bean and in the data source of the current page
      if(pageBean instanceof ServiceDetails)
      {
        ServiceDetails bean = (ServiceDetails)pageBean;
        setCredentials(pageinfo, bean);
        String pageNum = request.getParameter("pageNum");
	    if(pageNum != null) {
	      try {
	        if(pageNum.equals("1"))
	          setCredentials(pageinfo, bean.getModulesDataSource());
	        else if(pageNum.equals("2"))
	          setCredentials(pageinfo, bean.getStatisticsDataSource());
	      } catch (Exception e) {
	      }
	    }
	  }
    }
    return(pageBean);
  }

  /**
   * Get the EMO object
   */
  protected ServiceDetails getServiceDetailsBean(PageInfo pageinfo)
  {
    return((ServiceDetails)super.getBean(pageinfo));
  }

  /**
   * Get the data source for this bean
   */
  protected TopConsumers getConsumerDS(PageInfo pageinfo)
  {
    // Stays null, after an error log entry, when the bean's modules data source cannot be fetched.
    TopConsumers modulesDS = null;
    try {
      modulesDS = getServiceDetailsBean(pageinfo).getModulesDataSource();
    } catch (Exception e) {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error(new StringBuffer().append("ServiceDetailsController.getConsumerDS: exception retrieving data source: ").append(e).toString());
    }
     return modulesDS;
  }

  /**
   * Get the data source for SQL trace.
   */
  protected SQLTraceEnableDataSource getSQLTraceEnableDataSource(PageInfo pageinfo)
  {
    return getConsumerDS(pageinfo).getSQLTraceEnableDataSource(false);
  }

  /**
   * Add the link to the top services page to the navigator path.
   */
  protected void addTopLink(PageInfo pageinfo, Vector linkVector)
  {
    // Called by getNavigatorPath right after the service target links; subclasses can override it
    // to put a different top-level link there.
    DBMonitoringLinkFactory.addTopServicesLink(pageinfo, linkVector);
  }

  /**
   * Return the page to be displayed for onDoLoad event
   */
  protected String onDoLoad(PageInfo pageinfo)
  {
    // Refreshes only the tab named by pageNum before returning its page; a missing or unrecognized
    // value defers to the superclass.
    String pageNum = pageinfo.getServletRequest().getParameter("pageNum");
    if(pageNum == null)
      return(super.onDoLoad(pageinfo));

    if(pageNum.equals("1"))
    {
      ServiceDetails bean = getServiceDetailsBean(pageinfo);
      bean.refreshModules();
      return(getGeneralPage(pageinfo));
    }
    else if(pageNum.equals("2"))
    {
      ServiceDetails bean = getServiceDetailsBean(pageinfo);
      bean.refreshStatistics();
      return(getStatisticsPage(pageinfo));
    }

    return(super.onDoLoad(pageinfo));
  }

  /**
   * Return the general page for this page
   */
  private String getGeneralPage(PageInfo pageinfo)
  {
    // The help topic is set on the request, so whichever page method runs last decides which topic
    // applies.
    Help.setHelpTopic(pageinfo.getServletRequest(), "oemdba_consens_top_consumers_top_services_detail_modules_page");
    return("/database/instance/consumer/serviceGeneral");
  }

  /**
   * Return the statistics page for this page
   */
  private String getStatisticsPage(PageInfo pageinfo)
  {
    Help.setHelpTopic(pageinfo.getServletRequest(), "oemdba_consens_top_consumers_top_services_detail_statistics_page");
    return("/database/instance/consumer/serviceStatistics");
  }

  /**
   * Set properties of the bean.  Can be overridden by subclasses if they need
   * to set bean-specific properties.
   */
  protected void setBeanProperties(PageInfo pageinfo, DBMonitoringObject dbmonitoringobject) {
    // The superclass sets its properties first; a service parameter then overrides, and without
    // one the bean's service is left unchanged.
    super.setBeanProperties(pageinfo, dbmonitoringobject);
    ServiceDetails serviceDetailsBean = (ServiceDetails) dbmonitoringobject;
    HttpServletRequest request = pageinfo.getServletRequest();
    String service = request.getParameter("service");
    if (service != null)
      serviceDetailsBean.setService(service);
  }

  /**
   * Get the source object based on the member name
   */
  protected Object getSourceObject(PageInfo pageinfo, String source)
      throws IntrospectionException, InvocationTargetException,
                                              IllegalAccessException
  {
    // Maps a table source name to its data source; unknown names and any exception both give null.
    try {
      if(source.equals("modulesTable"))
      {
        return (getServiceDetailsBean(pageinfo).getModulesDataSource());
      }
      else if (source.equals("statisticsTable"))
      {
        return (getServiceDetailsBean(pageinfo).getStatisticsDataSource());
      }
      else if (source.equals("SQLTraceEnableDataSource"))
      {
        return (getServiceDetailsBean(pageinfo).getModulesDataSource().getSQLTraceEnableDataSource(false));
      }
    } catch (Exception e) {
        return null;
    }

    return null;
  }

  protected String handleGoto(PageInfo pageinfo)
      throws ServletException, IOException
  {
    // The superclass does the goto work and its returned page is ignored; an unrecognized pageNum
    // makes this method return null.
    super.handleGoto(pageinfo);

    // Goto the page that is being displayed
    String pageNum = pageinfo.getServletRequest().getParameter("pageNum");
    if(pageNum == null)
      return(getGeneralPage(pageinfo));

    if(pageNum.equals("1"))
      return(getGeneralPage(pageinfo));
    else if(pageNum.equals("2"))
      return(getStatisticsPage(pageinfo));

    return(null);
  }

  /**
   * Handle a sort request
   */
  protected String handleSort(PageInfo pageinfo)
      throws ServletException, IOException
  {
    super.handleSort(pageinfo);

    HttpServletRequest request = pageinfo.getServletRequest();
    // Display the page that is being sorted
    String pageNum = request.getParameter("pageNum");
    // A sort without pageNum renders the SQL trace enable page, exposing the trace data source and
    // the current URI as topDest; failures there are swallowed.
    if(pageNum == null)
    {
      try {
        ServiceDetails serviceDetails = getServiceDetailsBean(pageinfo);
        TopConsumers ds = serviceDetails.getModulesDataSource();
        SQLTraceEnableDataSource sqlTraceDS = ds.getSQLTraceEnableDataSource(false);

        request.setAttribute("SQLTraceDataSourceBean", sqlTraceDS);      
        request.setAttribute("topDest", request.getRequestURI());
      } catch (Exception e) {
      }
      Help.setHelpTopic(pageinfo.getServletRequest(), "oemdba_consens_top_consumers_enable_sql_trace_page");
      return("/database/instance/consumer/SQLTraceEnable");
    }
    if(pageNum.equals("1"))
    {
      return(getGeneralPage(pageinfo));
    }
    else if(pageNum.equals("2"))
    {
      return(getStatisticsPage(pageinfo));
    }

    return(null);
  }

  /**
   * Unlike setRequestAttributes, the raw pageNum and service parameters are passed without
   * defaults, so either may be null.
   */
  protected String getRefreshDest(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String contextRoot = request.getContextPath();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String pageNum = request.getParameter("pageNum");
    String service = request.getParameter("service");
    String refreshChoice = request.getParameter("refreshChoice");
    String destPage = LinkingUtil.getServiceDetailsURL(contextRoot, "reload", target,
                                                     type, service, pageNum, refreshChoice);

    return destPage;
  }

  /**
   * Return URL to module aggregation admin controller
   */
  protected String getStatAggrAdminURL(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    return LinkingUtil.getModuleAggregationAdminURL(request.getContextPath(),
                                                    "doLoad",
                                                    request.getParameter("target"),
                                                    request.getParameter("type"),
                                                    request.getParameter("refreshChoice"),
                                                    SERVICE_DETAILS_SOURCE,
                                                    request.getParameter("service")
                                                    );
  }


  /**
   * Return the link information to populate in the navigator
   */
  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    Vector linkVector = new Vector();

    // The crumbs are added in order: the service target links, the top link, this page's reload
    // link, then an extra crumb when the page header differs.
    DBMonitoringLinkFactory.addServiceTargetLinks(pageinfo, linkVector,2);
    addTopLink(pageinfo, linkVector);
      
    Link tmpLink = new Link();
    tmpLink.setName("Service Details");
   
    HttpServletRequest request = pageinfo.getServletRequest();
    String contextRoot = request.getContextPath();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String pageNum = request.getParameter("pageNum");
   
    // If the page number is null, assume the page should be the general page.
    if(pageNum == null)
      pageNum = "1";

    String service = request.getParameter("service");
    if (service == null)
      service = getServiceDetailsBean(pageinfo).getService();

    String refreshChoice = request.getParameter("refreshChoice");
    String destPage = LinkingUtil.getServiceDetailsURL(contextRoot, "reload", 
                                                     target, type, service, pageNum, refreshChoice);
    tmpLink.setDestination(destPage);
    // The bean header is both this link's text and the value compared against the page header
    // below.
    String htmlHeading = getServiceDetailsBean(pageinfo).getHeader();
    tmpLink.setText(htmlHeading);
    linkVector.addElement(tmpLink);

    String pageHeader = getPageHeader(pageinfo);
    // For example, the enableSQLTrace event with modules selected yields the localized
    // ENABLE_SQL_TRACE title; it differs from the bean header, so an extra crumb with an empty
    // name and destination is appended.
    if (!htmlHeading.equals(pageHeader))
    {
      Link newLink = new Link();
      newLink.setName("");
      newLink.setDestination("");
      newLink.setText(pageHeader);
      linkVector.addElement(newLink);
      
    }
    Link links[] = new Link[linkVector.size()];
    linkVector.copyInto(links);
    return links;
  }

   /**
    * A localized title is returned only for the enableSQLTrace or viewSQLTraceFile events with a
    * non-empty selection; otherwise, or on any exception, the bean's header is used.
    */
   protected String getPageHeader(PageInfo pageinfo) 
    {
      HttpServletRequest request = pageinfo.getServletRequest();
      String event = request.getParameter("event");
      if (event != null) 
      {
        if (event.equals("enableSQLTrace")) 
        {
          try 
          {
            TopConsumers ds = getServiceDetailsBean(pageinfo).getModulesDataSource();
            if (ds != null && !ds.getSelectedItems().isEmpty()) 
            {
              String mRB = NLSUtil.getBundle(((topConsumersMsgClass==null)?(topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")):topConsumersMsgClass).getName(), request).getString("ENABLE_SQL_TRACE");
              return mRB;
            }
          } 
          catch (Exception e) 
          {
          }
        } 
        else if (event.equals("viewSQLTraceFile")) 
        {
          try 
          {
            TopConsumers ds = getServiceDetailsBean(pageinfo).getModulesDataSource();
            if (ds != null && !ds.getSelectedItems().isEmpty()) 
            {
              String mRB = NLSUtil.getBundle(((topConsumersMsgClass==null)?(topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")):topConsumersMsgClass).getName(), request).getString("VIEW_SQL_TRACE_FILE");
              return mRB;
            }
          } 
          catch (Exception e) 
          {
          }
        }
      }
      return getServiceDetailsBean(pageinfo).getHeader();
    }

   /**
    * Turns the checked exception into an error so the inline lazy class lookups need no try block.
    */
   static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
