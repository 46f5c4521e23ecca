/*
 * Serves the ASH report pages: it sets up request attributes, keeps one AshReportBean per page,
 * and routes events. The bean is taken from the page cache or built new, and it is filled from the
 * request and optional start and interval parameters. A "createReport" event copies the form into
 * the bean and checks its times. It then hands the bean to a background process whose thread
 * builds the report, and on completion the browser goes to the "viewReport" or "doLoad" event URL.
 * A "saveToFile" event is caught in handleRequest before base dispatch and sends the stored report
 * as an HTML file.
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
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.swrf.AshReportBean;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

///////////////////////////////////////////////////////////////////////////
/**
 *  ASH Report Controller Class -- Contains the business logic for
 *   the display of the AshReport or the form display of an
 *   ASH Report. This class provides the event handling for the JSP's.
 */
public class AshReportController extends BaseController
{

  /**
   * Logger for this controller; getNewBean writes its caught exceptions here.
   */
  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");

  protected String getDefaultPage(PageInfo pageInfo)
    {
      return "/database/instance/swrf/ashReport";
    }

  protected Class getBeanClass(PageInfo pageInfo)
    {
      // Looks up the bean class on first use and keeps it in the static field, so later calls skip
      // Class.forName.
      return (ashReportBeanClass == null)?(ashReportBeanClass = classForName("oracle.sysman.emo.adm.instance.swrf.AshReportBean")):ashReportBeanClass;
    }
    static Class ashReportBeanClass;

  protected String getDefaultBeanName(PageInfo pageInfo)
    {
      return "defaultBean";
    }

  protected void setRequestAttributes(PageInfo pageInfo)
    {
      super.setRequestAttributes(pageInfo);

      HttpServletRequest request  = pageInfo.getServletRequest();
      request.getSession(true);

              // Adds the database message bundle for the client's locale, wrapped for page data
              // binding; the DBMsg class is cached the same lazy way as the bean class.
              request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(((dbMsgClass == null)?(dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")):
                                                                                                               dbMsgClass).getName(), request)));

      request.setAttribute("SDKBundle",    new BundleDataObject(NLSUtil.getBundle(((sdkUiMsgClass == null)?(sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(),
                                                                                     request)));
      String target = request.getParameter("target");
      String type   = request.getParameter("type");
      // If either parameter is missing, both are set to empty strings so the refresh URL is never
      // built from a null value.
      if (target == null || type == null)
      {
       target = "";
       type   = "";
      }

      // Records the current time as the page's refresh time, together with the ASH report URL for
      // this target.
      TimeUtil.setRefreshTime(request, new Date(), LinkingUtil.getAshReportURL(request.getContextPath(), target, type));
      Help.setHelpTopic(request, "oemdba_consens_ash_report_page");
    }
     static Class dbMsgClass;
     static Class sdkUiMsgClass;

  protected String getPageHeader(PageInfo pageInfo)
    {
      return getAshReportBean(pageInfo).getHeader();
    }

  protected AshReportBean getAshReportBean(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      request.getSession(true);
      // Uses the bean cached under the default bean name if there is one; otherwise getBean
      // supplies one.
      AshReportBean ashReportBean =
         (AshReportBean) getCachedObject(pageInfo, getDefaultBeanName(pageInfo));

      if (ashReportBean == null)
      {
        return (AshReportBean) getBean(pageInfo);
      }
      else
      {
        return ashReportBean;
      }
  }

  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    AshReportBean ashReportBean = getAshReportBean(pageInfo);
    if (ashReportBean == null ) return null;

    HttpServletRequest request  = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();
    // Copies matching request parameters onto the bean; each problem is recorded in errors.
    BeanUtils.setPropertiesFromRequest(ashReportBean, request, errors);
    if ( (errors != null) && (!errors.isEmpty()) )
    {
        ResourceBundle uiMsgBundle =
            NLSUtil.getBundle(((dbMsgClass == null)?(dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")):
                                                                  dbMsgClass).getName(), request);
        // Adds a title and main message to the error table before it is put on the request, so the
        // page can show them above the field errors.
        errors.put(  "titleText", uiMsgBundle.getString("VALIDATION_ERROR") );
        errors.put(  "mainText",  uiMsgBundle.getString("CORRECT_ERROR") );

        request.setAttribute( "errors", errors);
    }

    return errors;
  }

  protected Object getNewBean(PageInfo  pageInfo, String beanName)
    {
      HttpServletRequest request = pageInfo.getServletRequest();

      AshReportBean ashReport  = null;

      try
      {
        // Builds the bean by reflection from the cached class, then applies the base controller's
        // properties before init.
        ashReport = (AshReportBean) getBeanClass(pageInfo).newInstance();
        setBeanProperties(pageInfo, ashReport);
        String startLong       = request.getParameter("startLong");
        String intervalLong    = request.getParameter("intervalLong");
        // A time window is used only when both startLong and intervalLong are given; otherwise
        // init gets just the connection. A value that is not a number makes Long.parseLong throw,
        // and the catch below handles it.
        if (startLong != null && intervalLong != null)
        {
            ashReport.init(getEMConnection(pageInfo),
                                 Long.parseLong(startLong),
                                 Long.parseLong(intervalLong));
        }
        else
           ashReport.init(getEMConnection(pageInfo));
      }
      catch (Exception e)
      {
        // The exception is logged and not rethrown. The caller gets null if construction failed,
        // or a bean whose init did not finish.
        s_log.error(e, e);
      }
      return ashReport;
    }

  protected String onEvent(String event,  PageInfo pageInfo)
          throws ServletException, IOException
  {
      HttpServletRequest request  = pageInfo.getServletRequest();
      request.getSession(true);

      if (event.equals("createReport"))
      {
        // The form must be copied into the bean first, because onCreateReport validates and uses
        // the bean's current times.
        onSubmitForm(pageInfo);
        return onCreateReport(pageInfo);
      }
      else if (event.equals("refresh"))
      {
          return onProcessRefresh(pageInfo);
      }
      else
      {
        return getDefaultPage(pageInfo);
      }

  }

  protected String onCreateReport(PageInfo pageInfo)
  {
     AshReportBean ashBean = getAshReportBean(pageInfo);
     // A non-null table means the times failed the check; the form page is shown again with these
     // errors.
     Hashtable errors = ashBean.validateTimes();
     if( errors != null )
     {
         pageInfo.getServletRequest().setAttribute( "errors", errors);
         return getDefaultPage( pageInfo );
     }

     HttpServletRequest request = pageInfo.getServletRequest();

     ResourceBundle uiMsgBundle =
           NLSUtil.getBundle(((dbMsgClass == null)?(dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")):
                                                                 dbMsgClass).getName(), request);

     // The process bean runs a CreateReportThread in the client's locale and decides where the
     // browser goes when the work ends.
     SimpleProcessBean ashBoundBean =
                      new SimpleProcessBean(NLSUtil.getClientLocale(request),new CreateReportThread());

     // Set bean properties
     ashBoundBean.setEMConnection( getEMConnection(pageInfo) );

     String url = request.getContextPath();

     // For target "db1" and type "oracle_database", success leads to
     // ".../console/database/instance/ashReport?target=db1&type=oracle_database&event=viewReport".
     String eventURLPrefix = "/console/database/instance/ashReport" +
        "?target=" + ashBean.getTargetName() + "&type=" + ashBean.getTargetType() +
        "&event=";

     // Both errors and cancels return to the form through the "doLoad" event.
     ashBoundBean.setErrorURL(url + eventURLPrefix + "doLoad");
     ashBoundBean.setSuccessURL(url + eventURLPrefix + "viewReport");
     ashBoundBean.setCancelURL(url + eventURLPrefix + "doLoad");
     ashBoundBean.setSuccessMsg(null);
     ashBoundBean.setTitle(uiMsgBundle.getString("VIEW_REPORT"));
     ashBoundBean.setInstructionText(null);

     ashBoundBean.setControllerDest("/console/database/instance/ashReport");

     // Only one progress step is added, labelled with the localized "creating report" text.
     ashBoundBean.addStep(uiMsgBundle.getString("CREATING_REPORT"));

     // The bean is attached here so the thread can fetch it with getBean and generate the report.
     ashBoundBean.setBean(ashBean);

     return startProcessing(pageInfo, ashBoundBean);
  }

  private class CreateReportThread extends SimpleProcessThread
  {
      protected String doRun()
      {
        // Runs in the background process; the string returned from generateAshReport becomes the
        // thread's result.
        AshReportBean ashBean = (AshReportBean)this.getBean();
        return ashBean.generateAshReport();
      }
  }

  public PageForward handleRequest(
      String pageName, Map properties, Map queryParams,
      ServletContext context, HttpServletRequest request,
      HttpServletResponse response)
          throws IOException, ServletException
  {
      String event = request.getParameter("event");
      // The null check keeps requests without an event on the base path. "saveToFile" is handled
      // here so it never reaches onEvent.
      if (event != null && event.equals("saveToFile"))
      {
          return handleSaveToFile(
              pageName, properties, queryParams, context, request, response);
      }
      else
      {
          return super.handleRequest(
              pageName, properties, queryParams, context, request, response);
      }
  }

  private PageForward handleSaveToFile(
      String pageName, Map properties, Map queryParams,
      ServletContext context, HttpServletRequest request,
      HttpServletResponse response)
  {
      // A PageInfo is built by hand because this path skips the base handleRequest that would
      // normally supply one.
      PageInfo pageInfo = new PageInfo(
          pageName, properties, queryParams, context, request, response);
      AshReportBean ashBean = getAshReportBean(pageInfo);
      // The file name includes the current time in milliseconds; at time 1000 it is
      // "ASH_report_1000.html".
      return handleSaveToFileHelper(
          "ASH_report_" + new java.util.Date().getTime() + ".html",
          ashBean.getAshReport(),
          pageName, properties, queryParams, context, request, response);
  }


  //////////////////////////////////////////////////////////////////////////
  // Breadcrumb methods
  public Link[] getNavigatorPath(PageInfo pageInfo)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      Vector            vLocation= new Vector();

       ResourceBundle.getBundle(((dbMsgClass == null)?(dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")):
                                                                  dbMsgClass).getName(),
                                 request.getLocale());

      // All Targets > Targets by Type Selection > DB Instance  and then
      DBMonitoringLinkFactory.addTargetLinks(pageInfo, vLocation, 2);

      // ASH Report

      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, vLocation, getPageHeader(pageInfo));


      // The Vector is copied into an array sized to hold all of the links.
      Link[] aLocation  = new Link[vLocation.size()];
      vLocation.copyInto(aLocation);

      return aLocation;
    }
    static Class classForName(String className) {
       Class theClass;
       try {
         theClass = Class.forName(className);
       } catch (ClassNotFoundException cnfe) {
         // A missing class is rethrown as NoClassDefFoundError, an Error, so callers need no
         // checked-exception handling.
         throw new NoClassDefFoundError(cnfe.getMessage());
       }
       return theClass;
    }
}
