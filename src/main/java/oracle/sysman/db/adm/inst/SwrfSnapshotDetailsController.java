/*
 * Serves the details page for one range of workload repository snapshots, either a plain range or
 * a baseline, and produces its report. A SnapshotDetailsBean is looked up in the cache under
 * defaultBean, or built from the startID, endID and baseline parameters, and each handler reads
 * that same object. setRequestAttributes turns the bean into links, errors and a help topic;
 * getPageHeader and getNavigatorPath pick snapshot or baseline wording from it; and onCreateReport
 * runs report generation as a background process that comes back with viewReport. handleRequest
 * diverts saveToFile before base handling, so the report is returned as an HTML file named by the
 * two ids.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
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
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.swrf.SnapshotDetailsBean;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

public class SwrfSnapshotDetailsController extends BaseController 
{
  /**
   * Log category that getNewBean uses for setup failures; it has the same name as the compare
   * results controller's.
   */
  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");
      
  /**
   * Page shown for events with no branch in onEvent, such as doLoad, which the process error and
   * cancel URLs carry.
   */
  protected String getDefaultPage(PageInfo pageinfo) 
  {
    return "/database/instance/swrf/snapshotDetails";
  }

  //This page is chosen after processing to render the report.
  protected String getSwrfReportPage()
  {
    return "/database/instance/swrf/swrfReport";
  }
   
  /**
   * getNewBean instantiates this class with newInstance, so SnapshotDetailsBean needs an
   * accessible no-argument constructor.
   */
  protected Class getBeanClass(PageInfo pageinfo) 
  {
    return SnapshotDetailsBean.class;
  }

  /**
   * Key passed to getCachedObject, so each lookup through getSnapshotDetailsBean asks for the same
   * cached object.
   */
  protected String getDefaultBeanName(PageInfo pageinfo) 
  {
    return "defaultBean";
  }

  /**
   * Puts the message bundle, collection time, any bean errors, an HDM link, the return and report
   * links and a help topic on the request. The links repeat target, type and the two snapshot ids,
   * so a click can rebuild the same bean.
   */
  protected void setRequestAttributes(PageInfo pageinfo) 
  {
    super.setRequestAttributes(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    // getSession(true) creates a session when none exists, before the bean cache is used.
    request.getSession(true);

    request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(), request)));

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    // A missing target or type blanks both, so the links hold empty values rather than the text
    // null.
    if(targetName == null || targetType == null)
    {        
      targetName = "";
      targetType = "";
    }

    // The time passed as the collection time is the current time of this request.
    Date date = new Date();
    TimeUtil.setCollectedFromTarget(request, date, "");

    final SnapshotDetailsBean snapbean = getSnapshotDetailsBean(pageinfo);

    // Errors held by the bean reach the request only when there are some; an empty map leaves the
    // errors attribute unset.
    final Map errorMap = snapbean.getErrors();
    if(!errorMap.isEmpty())
    {
      request.setAttribute("errors", errorMap);
   }  


    // Link to the HDM run for the same target and snapshot range, built by LinkingUtil from the
    // bean's id strings.
    request.setAttribute("hdmLink",
      LinkingUtil.getViewHdmRunURL(request.getContextPath(), targetName, targetType,
        snapbean.getStartIdString(), snapbean.getEndIdString()));
    
    StringBuffer returnLink_sb = new StringBuffer("");
    returnLink_sb.append(request.getContextPath())
                 .append("/console/database/instance/swrfSnapshotDetails")
                 .append("?target=")
                 .append(targetName)
                 .append("&type=")
                 .append(targetType)
                 .append("&startID=")
                 .append(snapbean.getStartIdString())
                 .append("&endID=")
                 .append(snapbean.getEndIdString())
                 .append("&event=");
  
    String baseLink = returnLink_sb.toString();                
    // onEvent starts or shows the report for viewReport; switch matches none of its branches and
    // yields the default page.
    request.setAttribute("returnLink",baseLink + "switch");
    request.setAttribute("reportLink",baseLink + "viewReport");
    
    // The help topic follows the bean's baseline flag.
    if(snapbean.getIsBaseline())
    {
      Help.setHelpTopic(request, "oemdba_consens_preserved_snapshot_sets_details_page");
    }
    else
    {
      Help.setHelpTopic(request, "oemdba_consens_snapshot_detail_page");
    }
  }
  
  /**
   * The header follows getIsSnapshots, not the baseline flag used for the help topic, so the two
   * choices are made separately.
   */
  protected String getPageHeader(PageInfo pageinfo) 
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);

    SnapshotDetailsBean bean = getSnapshotDetailsBean(pageinfo);
    if(bean.getIsSnapshots())
    {
      return bundle.getString("SNAPSHOT_DETAILS");
    }
    else
    {
      return bundle.getString("BASELINE_DETAILS");
    }
  }

  /**
   * Returns the cached bean or else the one from the base class getBean; every handler here goes
   * through this method, so they all read one object.
   */
  protected SnapshotDetailsBean getSnapshotDetailsBean(PageInfo pageinfo) 
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    request.getSession(true);
    SnapshotDetailsBean bean = (SnapshotDetailsBean)getCachedObject(pageinfo, getDefaultBeanName(pageinfo));
    if(bean == null)
    {
      bean = (SnapshotDetailsBean)getBean(pageinfo);
    }
    return bean;
  }

  /**
   * Copies request parameters onto the cached bean. If any conversion fails, the error table gets
   * the validation title and main text and is put on the request, so the page shows it.
   */
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    final SnapshotDetailsBean bean = getSnapshotDetailsBean(pageinfo);

    // With no bean there is nothing to copy, so null is returned and no errors attribute is set.
    if(bean == null)
    {
      return null;
    }
         
    HttpServletRequest request = pageinfo.getServletRequest();

    Hashtable errors = new Hashtable();

    // setPropertiesFromRequest puts conversion failures into errors, and titleText and mainText
    // are then added beside them.
    BeanUtils.setPropertiesFromRequest(bean, request, errors);
    if(errors != null && !errors.isEmpty())
    {
      ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
      errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERROR"));
      request.setAttribute("errors", errors);
    }
    
    // The table is empty when every property converted.
    return errors;
  }

  /**
   * Builds a SnapshotDetailsBean from the request: base properties first, then startID and endID
   * as integers and baselineID and baselineName as strings when present, then init with the EM
   * connection. An exception such as a NumberFormatException for an id like 7x is logged and ends
   * setup at that step, so the bean may be partly set and not initialized, or null if
   * instantiation failed.
   */
  protected Object getNewBean(PageInfo pageinfo, String beanName)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
     
    SnapshotDetailsBean bean = null;
    try
    {
      final String startIDStr = request.getParameter("startID");
      final String endIDStr = request.getParameter("endID");
      bean = (SnapshotDetailsBean)getBeanClass(pageinfo).newInstance();

      super.setBeanProperties(pageinfo, bean);
  
      //initialize the ids if the corresponding value is present in the request
    
      if(startIDStr != null)
      {
        bean.setStartID(Integer.parseInt(startIDStr));
      }

      if(endIDStr != null)
      {
        bean.setEndID(Integer.parseInt(endIDStr));
      }
      // Baseline values are stored as strings without parsing, so only the two ids can fail
      // conversion.
      String baselineID = request.getParameter("baselineID");
      String baselineName = request.getParameter("baselineName");
      if(baselineID != null)
      {
        bean.setBaselineID(baselineID);
      }
      if(baselineName != null)
      {
        bean.setBaselineName(baselineName);
      }
      // init runs last, so it sees the ids and baseline values together.
      bean.init(getEMConnection(pageinfo));
      
    }
    catch(Exception ex)
    {
      s_log.error(ex, ex);
    }

    return bean; 
  }
    
  /**
   * Maps the event to a page name: viewReport goes to onCreateReport, createReport does the same
   * after resetBean, refresh goes to onProcessRefresh, and any other event gives the default page.
   */
  protected String onEvent(String event, PageInfo pageinfo)
    throws ServletException, IOException
  {
     pageinfo.getServletRequest().getSession(true);

     if(event.equals("viewReport"))
     {
       return onCreateReport(pageinfo);
     }
     if(event.equals("createReport"))
     {
        // resetBean is called before the report path, whereas viewReport uses the bean as cached.
        resetBean(pageinfo);
        return onCreateReport(pageinfo);
     }
     if(event.equals("refresh"))
     {
       return onProcessRefresh(pageinfo);
     }

    return getDefaultPage(pageinfo);
  }

  /**
   * Shows the report page if the bean already holds the report; otherwise starts a one-step
   * background process that runs CreateReportThread on this bean. On success the process returns
   * with viewReport, which now finds the report initialized and goes to the report page; on error
   * or cancel it returns with doLoad, which shows the details page.
   */
  protected String onCreateReport(PageInfo pageinfo)
    throws ServletException
  {
    final SnapshotDetailsBean bean = getSnapshotDetailsBean(pageinfo);
    //if the report is already initialized, just go to the swrf report page
    if(!bean.isSwrfReportInitialized())
    {
      HttpServletRequest request = pageinfo.getServletRequest();
      final ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);        

      final SimpleProcessBean myproc = new SimpleProcessBean(NLSUtil.getClientLocale(request),
                             new CreateReportThread());

      myproc.setEMConnection(getEMConnection(pageinfo));

      StringBuffer baseurl_sb = new StringBuffer("");
      // Target and type come from the bean here, not from the request parameters used in
      // setRequestAttributes.
      baseurl_sb.append(request.getContextPath()).append("/console/database/instance/swrfSnapshotDetails")
                .append("?target=")
                .append(bean.getTargetName())
                .append("&type=")
                .append(bean.getTargetType())
                .append("&startID=")
                .append(bean.getStartIdString())
                .append("&endID=")
                .append(bean.getEndIdString())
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
      myproc.setControllerDest("/console/database/instance/swrfSnapshotDetails");
      myproc.addStep(bundle.getString("CREATING_REPORT"));
      
      myproc.setBean(bean);

      return startProcessing(pageinfo, myproc);
    }
    else
    {
      return getSwrfReportPage();
    }
  }

  /**
   * saveToFile is caught before base dispatch reaches onEvent, where it would match no branch and
   * give the default page.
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
    // A PageInfo is built here because this path skips base handling and the bean lookup needs
    // one.
    PageInfo pageinfo = new PageInfo(pagename, prefetchData, fetchData, servletCtx, request, response);

    SnapshotDetailsBean bean = getSnapshotDetailsBean(pageinfo);

    // Ids 5 and 9, for example, give awr_report_5_9.html.
    StringBuffer fileName = new StringBuffer("awr_report_");
    fileName.append(bean.getStartIdString()).append("_")
            .append(bean.getEndIdString()).append(".html");

    return handleSaveToFileHelper(fileName.toString(),
                                  bean.getSwrfReport(),
                                  pagename,
                                  prefetchData,
                                  fetchData,
                                  servletCtx, 
                                  request,
                                  response);
  }

  /**
   * Work unit of the report process. doRun calls the no-argument getBean() inherited from
   * SimpleProcessThread, not the controller's getBean(PageInfo), casts it to the
   * SnapshotDetailsBean given to setBean in onCreateReport, and returns what initSwrfReport
   * returns.
   */
  private class CreateReportThread extends SimpleProcessThread
  {
    protected String doRun()
    {
      return ((SnapshotDetailsBean)getBean()).initSwrfReport();
    }
  }


  /**
   * Breadcrumb of target links and the workload repository page, then either the snapshots or the
   * baselines list with its plain text entry, chosen by the same getIsSnapshots flag that
   * getPageHeader uses.
   */
  public Link[] getNavigatorPath(final PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Vector path = new Vector();

    final ResourceBundle bundle = ResourceBundle.getBundle(DBMsg.class.getName(), request.getLocale());

    DBMonitoringLinkFactory.addTargetLinks(pageInfo, path, 3);
    DBMonitoringLinkFactory.addWorkloadRepositoryPage(pageInfo, path);

    final SnapshotDetailsBean bean = getSnapshotDetailsBean(pageInfo);
    final boolean isSnapshots = bean.getIsSnapshots();
    if(isSnapshots)
    {
      DBMonitoringLinkFactory.addSwrfSnapshotsPage(pageInfo, path);
      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, path, bundle.getString("SNAPSHOT_DETAILS"));
    }
    else
    {
      DBMonitoringLinkFactory.addSwrfBaselinesPage(pageInfo, path);
      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, path, bundle.getString("BASELINE_DETAILS"));
    }

    Link[] links = new Link[path.size()];
    path.copyInto(links);

    return links;
  }
}
