/*
 * Serves the page that compares two ranges of workload repository snapshots and produces their
 * diff report. A CompareResults bean is looked up in the cache under defaultBean, or built from
 * the four snapshot id parameters, and each handler reads that same object. setRequestAttributes
 * turns the bean's ids into page links, onEvent dispatches the events those links carry, and
 * onCreateReport runs report generation as a background process whose success URL comes back with
 * viewReport. handleRequest diverts the saveToFile event before base-class handling, so the
 * generated report is returned as an HTML file named from the same four ids.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.swrf.CompareResults;

import org.apache.log4j.Category;

public class SwrfCompareResultsController extends BaseController 
{
  /**
   * Log category that getNewBean uses to record bean setup failures.
   */
  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");
      
  /**
   * Page shown for a missing or unknown event and after switchRateType.
   */
  protected String getDefaultPage(PageInfo pageinfo) 
  {
    return "/database/instance/swrf/compareResults";
  }

  // Page rendered once the AWR diff report has been generated.
  protected String getReportPage()
  {
    return "/database/instance/swrf/compareReport";
  }

   
  /**
   * getNewBean instantiates this class reflectively with newInstance, so CompareResults needs an
   * accessible no-argument constructor.
   */
  protected Class getBeanClass(PageInfo pageinfo) 
  {
    return CompareResults.class;
  }

  /**
   * Key passed to getCachedObject, so each lookup through getCompareResultsBean asks for the same
   * cached object.
   */
  protected String getDefaultBeanName(PageInfo pageinfo) 
  {
    return "defaultBean";
  }

  /**
   * Puts the message bundle, help topic and three navigation links on the request for the page to
   * render. The return and report links repeat target, type and the bean's four snapshot ids, so a
   * click can rebuild the same bean; only the trailing event value differs.
   */
  protected void setRequestAttributes(PageInfo pageinfo) 
  {
    super.setRequestAttributes(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    // getSession(true) creates a session when none exists, before the bean cache is consulted.
    request.getSession(true);

    request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(), request)));

    //retrieving for processing link setup 
    CompareResults bean = getCompareResultsBean(pageinfo);

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    
    // If either parameter is missing, both become empty so the links never contain the text null;
    // for example target=db1 with no type gives target=&type=.
    if(targetName == null || targetType == null)
    {
       targetName = "";
       targetType = "";
    }

    // The link ends with event= so one prefix serves several links by appending an event name.
    StringBuffer returnLink_sb = new StringBuffer("");
    returnLink_sb.append(request.getContextPath())
                 .append("/console/database/instance/swrfCompareResults")
                 .append("?target=")
                 .append(targetName)
                 .append("&type=")
                 .append(targetType)
                 .append("&firstStartID=")
                 .append(bean.getFirstDetails().getStartIdString())
                 .append("&firstEndID=")
                 .append(bean.getFirstDetails().getEndIdString())
                 .append("&secondStartID=")
                 .append(bean.getSecondDetails().getStartIdString())
                 .append("&secondEndID=")
                 .append(bean.getSecondDetails().getEndIdString())
                 .append("&event="); 

    String baseLink = returnLink_sb.toString();

    Help.setHelpTopic(request, "oemdba_consens_snapshots_compare_timelines_results_page");
    // onEvent handles viewReport by starting or showing the report, while switch matches none of
    // its branches and yields the default page.
    request.setAttribute("returnLink", baseLink + "switch");
    request.setAttribute("reportLink", baseLink + "viewReport");

  
    // Link back to the period selection page with event doLoad; it carries only target and type,
    // so the chosen snapshot ids are not passed along.
    StringBuffer changePeriodsLink_sb = new StringBuffer("");
    changePeriodsLink_sb.append(request.getContextPath())
                        .append("/console/database/instance/swrfCompare")
                        .append("?event=")
                        .append("doLoad")
                        .append("&target=")
                        .append(targetName)
                        .append("&type=")
                        .append(targetType);
    
    String changePeriodsLink = changePeriodsLink_sb.toString();
    request.setAttribute("changePeriodsLink",changePeriodsLink);
  }
  
  /**
   * Header is the localized COMPARE_RESULTS string from the DBMsg bundle for this request.
   */
  protected String getPageHeader(PageInfo pageinfo) 
  {
    final HttpServletRequest request = pageinfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
    return bundle.getString("COMPARE_RESULTS");
  }

  /**
   * Returns the cached bean if present, otherwise the one from the base class getBean; every
   * handler here goes through this method, so they all work on one bean.
   */
  protected CompareResults getCompareResultsBean(PageInfo pageinfo) 
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    request.getSession(true);
    CompareResults bean = (CompareResults)getCachedObject(pageinfo, getDefaultBeanName(pageinfo));
    if(bean == null)
    {
      bean = (CompareResults)getBean(pageinfo);
    }
    return bean;
  }

  /**
   * Builds a CompareResults from the request: base properties first, then each snapshot id that is
   * present, then init with the EM connection. An absent id leaves the bean's own default. Any
   * exception, such as a NumberFormatException for an id like 12a, is logged and ends setup at
   * that step, so the bean returned may lack later ids and init, or be null if instantiation
   * failed.
   */
  protected Object getNewBean(PageInfo pageinfo, String beanName)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
     
    CompareResults bean = null;
    try
    {
      final String firstStartIDStr = request.getParameter("firstStartID");
      final String firstEndIDStr = request.getParameter("firstEndID");
 
      final String secondStartIDStr = request.getParameter("secondStartID");
      final String secondEndIDStr = request.getParameter("secondEndID");

      bean = (CompareResults)getBeanClass(pageinfo).newInstance();
      
      // Base properties go on before the ids, so the explicit id parameters are applied after
      // them.
      super.setBeanProperties(pageinfo, bean);
  
      //initialize the ids if the corresponding value is present in the request
    
      if(firstStartIDStr != null)
      {
        bean.setFirstStartID(Integer.parseInt(firstStartIDStr));
      }

      if(firstEndIDStr != null)
      {
        bean.setFirstEndID(Integer.parseInt(firstEndIDStr));
      }

      if(secondStartIDStr != null)
      {
        bean.setSecondStartID(Integer.parseInt(secondStartIDStr));
      }
  
      if(secondEndIDStr != null)
      {
        bean.setSecondEndID(Integer.parseInt(secondEndIDStr));
      }
      // init runs after all ids are set, so it sees both complete ranges.
      bean.init(getEMConnection(pageinfo));
      
    }
    catch(Exception ex)
    {
      s_log.error(ex, ex);
    }
    
    return bean; 
  }

  /**
   * Maps the event to a page name: missing or empty gives the default page, switchRateType copies
   * submitted form values through onSubmitForm and then shows the default page, viewReport goes to
   * onCreateReport, refresh goes to onProcessRefresh, and anything else, including doLoad, gives
   * the default page.
   */
  protected String onEvent(String event, PageInfo pageinfo)
    throws ServletException, IOException
  {
     pageinfo.getServletRequest(); 
     if(event == null || event.equals(""))
     {
       return getDefaultPage(pageinfo);
     } 

     if(event.equals("switchRateType"))
     {
        onSubmitForm(pageinfo); 
        return getDefaultPage(pageinfo);
     }
     
     if(event.equals("viewReport"))
     {
        return onCreateReport(pageinfo);
     }

     if(event.equals("refresh"))
     {
       return onProcessRefresh(pageinfo);
     }    
    return getDefaultPage(pageinfo);
  }
      
  /**
   * Shows the report page if the bean already holds the diff report; otherwise starts a one-step
   * background process that runs CreateReportThread against this bean. On success the process
   * returns with viewReport, which now finds the report initialized and goes to the report page;
   * on error or cancel it returns with doLoad, which shows the default results page.
   */
  protected String onCreateReport(PageInfo pageinfo)
    throws ServletException
  {
    final CompareResults bean = getCompareResultsBean(pageinfo);
    //if the report is already initialized, just go to the compareDiff report page
    if(!bean.isAwrDiffReportInitialized())
    {
      HttpServletRequest request = pageinfo.getServletRequest();
      final ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);

      final SimpleProcessBean myproc = new SimpleProcessBean(NLSUtil.getClientLocale(request),
                             new CreateReportThread());

      myproc.setEMConnection(getEMConnection(pageinfo));

      StringBuffer baseurl_sb = new StringBuffer("");
      // Target and type come from the bean here, not from the request parameters used in
      // setRequestAttributes.
      baseurl_sb.append(request.getContextPath()).append("/console/database/instance/swrfCompareResults")
                .append("?target=")
                .append(bean.getTargetName())
                .append("&type=")
                .append(bean.getTargetType())
                .append("&firstStartID=").append(bean.getFirstDetails().getStartIdString())
                .append("&firstEndID=").append(bean.getFirstDetails().getEndIdString())
                .append("&secondStartID=").append(bean.getSecondDetails().getStartIdString())
                .append("&secondEndID=").append(bean.getSecondDetails().getEndIdString())
                .append("&event=");

      String baseUrl = baseurl_sb.toString();

      StringBuffer errorURL_sb = new StringBuffer(baseUrl).append("doLoad");
      myproc.setErrorURL(errorURL_sb.toString());

      StringBuffer successURL_sb = new StringBuffer(baseUrl).append("viewReport"); 
      myproc.setSuccessURL(successURL_sb.toString());

      StringBuffer cancelURL_sb = new StringBuffer(baseUrl).append("doLoad");
      myproc.setCancelURL(cancelURL_sb.toString()); 

      myproc.setSuccessMsg(null);
      myproc.setTitle(bundle.getString("VIEW_REPORT"));
      myproc.setInstructionText(null);
      myproc.setControllerDest("/console/database/instance/swrfCompareResults");
      myproc.addStep(bundle.getString("CREATING_REPORT"));
      
      myproc.setBean(bean);

      return startProcessing(pageinfo, myproc);
    }
    else
    {
      return getReportPage();
    }
  }
    
  /**
   * saveToFile is caught before base dispatch reaches onEvent, because it is answered by
   * handleSaveToFile rather than by a page name.
   */
  public PageForward handleRequest(String pagename,
                                   Map prefetchData,
                                   Map fetchData,
                                   ServletContext servletCtx,
                                   HttpServletRequest request,
                                   HttpServletResponse response)
    throws IOException, ServletException
  {
    String event = request.getParameter("event");
    if(event != null && event.equals("saveToFile"))
    {
      return handleSaveToFile(pagename, prefetchData, fetchData, servletCtx, request, response);
    }
    else
    {
      return super.handleRequest(pagename, prefetchData, fetchData, servletCtx, request, response);
    }
  }

  private PageForward handleSaveToFile(String pagename,
                                       Map prefetchData,
                                       Map fetchData,
                                       ServletContext servletCtx,
                                       HttpServletRequest request,
                                       HttpServletResponse response)
  {
    // A PageInfo is built by hand because this path skips base handling and the bean lookup needs
    // one.
    PageInfo pageinfo = new PageInfo(pagename, prefetchData, fetchData, servletCtx, request, response);

    CompareResults bean = getCompareResultsBean(pageinfo);
    // The file name joins the four ids; ranges 10 to 20 and 30 to 40 give
    // awr_diff_10_20_30_40.html.
    StringBuffer fileName = new StringBuffer("awr_diff_");
    fileName.append(bean.getFirstDetails().getStartIdString()).append("_")
            .append(bean.getFirstDetails().getEndIdString()).append("_")
            .append(bean.getSecondDetails().getStartIdString()).append("_")
            .append(bean.getSecondDetails().getEndIdString()).append(".html");

    return super.handleSaveToFileHelper(fileName.toString(),
                                        bean.getAwrDiffReport(),
                                        pagename,
                                        prefetchData,
                                        fetchData,
                                        servletCtx, 
                                        request,
                                        response);
  }
    
  /**
   * Work unit of the report process. doRun calls the no-argument getBean() inherited from
   * SimpleProcessThread, not the controller's getBean(PageInfo), casts it to the CompareResults
   * passed to setBean in onCreateReport, and returns whatever initAwrDiffReport returns.
   */
  private class CreateReportThread extends SimpleProcessThread
  {
    protected String doRun()
    {
      return ((CompareResults)getBean()).initAwrDiffReport();
   }
  }
 
  /**
   * Breadcrumb of target links, the workload repository page, then plain text for this page.
   * Unlike the other bundle lookups, this one uses ResourceBundle directly with the request's
   * locale.
   */
  public Link[] getNavigatorPath(final PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Vector path = new Vector();

    final ResourceBundle bundle = ResourceBundle.getBundle(DBMsg.class.getName(), request.getLocale());

    DBMonitoringLinkFactory.addTargetLinks(pageInfo, path, 3);
    DBMonitoringLinkFactory.addWorkloadRepositoryPage(pageInfo, path);
    DBMonitoringLinkFactory.addPlainTextLink(pageInfo, path, bundle.getString("COMPARE_RESULTS"));

    Link[] links = new Link[path.size()];
    path.copyInto(links);

    return links;
  }
}
