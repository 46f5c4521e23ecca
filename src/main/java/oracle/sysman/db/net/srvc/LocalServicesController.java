/*
 * Runs the list page of net services defined by local naming. A NetServices object is kept in the
 * session under "netServices": getBean creates it or reloads it from the WebConfigContext, and
 * getServices and getHeader read it back. A "redisplay" event goes through a progress page whose
 * only step does nothing. Its return URL carries previousEvent=redisplay, which
 * handleCompleteAction and getBean both check, so the list is reloaded when that URL comes back.
 * Other pages and events fall through to ServicesController.
 */
package oracle.sysman.db.net.srvc;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.net.common.dataStore.DataStoreException;
import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.srvc.ServiceMsg;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.srvc.NetServices;
import oracle.sysman.emo.net.config.srvc.Services;

import org.apache.log4j.Category;

public class LocalServicesController extends ServicesController
{

  /**
   * Logs under the same "eml.net.srvc" category as NetServiceWizardController.
   */
  private static final Category s_log = Category.getInstance(
    "eml.net.srvc");

  /**
   * The one page this controller handles itself: getHeader, getHelpTopic and getBean match against
   * it, and getNewPage, getServicesPage and handleCompleteAction return it.
   */
  private static final String SERVICES_PAGE =
    "/net/netService/localServicesList";

  /**
   * Only the list page gets a header, read from the session NetServices; every other page gets the
   * empty string.
   */
  protected String getHeader(PageInfo pageInfo)
  {
    String header = "";
    String pageName = pageInfo.getFileName();

    if (pageName.equals(SERVICES_PAGE))
    {
      header = getServices(pageInfo).getHeader();
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug(
        "jpegu:LocalServicesController : PageName: " + pageName +
        ", Header: " + header);
    }

    return header;
  }

  /**
   * Gives the list page's help topic and null for any other page, including a null file name.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {

    String retval       = null;
    String fileName     = null;
    pageInfo.getServletRequest().getSession(true);
    fileName = pageInfo.getFileName();

    if ((fileName != null) && fileName.equals(SERVICES_PAGE))
    {
      retval = "net_cs_nets_localServicesList";
    }

    return retval;
  }


  /**
   * Handles only "redisplay" here, by sending the request to a progress page; each other event,
   * including null, goes to ServicesController.
   */
  protected String onEvent(String strEvent, PageInfo pageInfo)
    throws ServletException, IOException
  {

    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle.getBundle(NetMsg.class.getName(),
                             NLSUtil.getClientLocale(request));

     // Set on every event, before dispatch, so later pages see local naming as the naming method.
     request.getSession().setAttribute("namingMehtod", "LocalNaming");
    if ((strEvent != null) && s_log.isDebugEnabled())
      s_log.debug("LocalServicesController:onEvent IN");
    if ((strEvent != null) && (strEvent.equals("redisplay")) ) {
      if (s_log.isDebugEnabled()) s_log.debug("The event is redisplay") ;
      // These entries become query parameters of a URL back to the current page's servlet path,
      // for example ...?previousEvent=redisplay&event=completeAction; the progress page returns
      // there when done.
      Hashtable table = new Hashtable();
      table.put("previousEvent", "redisplay");
      table.put("event", "completeAction");
      String finishURL =
        URLUtil.getURL(getServletContextPath(request, pageInfo.getFileName()),
                                             table);
        request.setAttribute("actionCompleteURL", finishURL);

	if (s_log.isDebugEnabled())
        {
	    s_log.debug("@@@@@@@@@ URLUtil.getURL " + finishURL);
	    s_log.debug("@@@@@@@@@ pageInfo.getFileName() " + pageInfo.getFileName());
	}
      // The step name given to addStep below must match the method on ProcessingCode, so keep the
      // two names in step.
      ProcessingCode code = new ProcessingCode(pageInfo);
      ProcessBean processBean = new ProcessBean();
      processBean.setProcessingObject(code);

      String header = null;
      // The page header is the TNS admin location; with no context in the session it stays null.
      WebConfigContext context =
        (WebConfigContext) (request.getSession().getAttribute(CONTEXT_ATTR));
      if (context != null)
        {
          header = context.getTNSAdmin();
        }

	 // The IN_PROGRESS text from the ExportMsg bundle serves as both the step label and the
	 // primary message.
	 ResourceBundle bundle =
                ResourceBundle.getBundle(
                    ExportMsg.class.getName(),
                    NLSUtil.getClientLocale(request));

           String inprogress = bundle.getString("IN_PROGRESS");

      processBean.addStep("methodForTheOnlyStep",
                          inprogress);

      processBean.setPageHeader(header);

      String primaryMessage = inprogress;

      processBean.setPrimaryMessage(primaryMessage);
      processBean.setSecondaryMessage("");   

      processBean.setReturnURL( finishURL );

      processBean.setSelectedGlobalTabOrButton("targets");
      processBean.setSelectedGlobalHeader("allTargets");

      processBean.setHelpTopic("net_cs_nets_localServicesList");

      // The bean is stored in the request before the progress-page forward is computed; null is
      // returned because that forward decides the next page.
      processBean.storeData(request);

      setPageForward(pageInfo, ProgressPageUtils.getPageForwardForProgressPage(request, processBean)); 
      return null;

    }

    return (super.onEvent(strEvent, pageInfo));
  }

  /**
   * After a redisplay, drops the session entry "completeActionDetailHashredisplay" and returns to
   * the list page; any other or missing previousEvent goes to the superclass.
   */
  protected String handleCompleteAction(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String previousEvent = request.getParameter("previousEvent");
    if (s_log.isDebugEnabled())
    {
      s_log.debug("The previous event is " + previousEvent);
    }
    if ((previousEvent == null) || !previousEvent.equals("redisplay"))
    {
      return super.handleCompleteAction(pageInfo);
    }
    else
    {
         HttpSession session = request.getSession();  
         session.removeAttribute("completeActionDetailHash" + previousEvent);
    }
    return SERVICES_PAGE;
  }

  /**
   * Builds the progress page's header. The session NetServices supplies it when present; otherwise
   * it is formatted from the TNSNAMES_SERVICES_HDR pattern.
   */
  protected void setProgressPageRequestAttributes(PageInfo pageInfo, String nextPage)
  {
    if (s_log.isDebugEnabled())
       s_log.debug("LocalServicesController:setProgressPageRequestAttributes IN");
    HttpServletRequest request = pageInfo.getServletRequest();

    Services services = (Services)request.getSession().getAttribute("netServices");
    String header = null;
    if (services != null)
       header = services.getHeader();
    else {

        String localNaming = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request)).getString("LOCAL_NAMING");

        String headerPattern = "TNSNAMES_SERVICES_HDR";
        // The format arguments are {0} = the LOCAL_NAMING text and {1} = the TNS admin path. The
        // empty string stands in when no path is known, because MessageFormat would print a null
        // argument as "null".
        String[] args = {localNaming, null};
        String tnsAdmin = null;
        WebConfigContext context = (WebConfigContext) (request.getSession().getAttribute(CONTEXT_ATTR));
        if (context != null) {
            tnsAdmin = context.getTNSAdmin();
        }

        if (tnsAdmin != null)
            args[1] = tnsAdmin;
        else
            args[1] = "";
        ResourceBundle bundle = ResourceBundle.getBundle(ServiceMsg.class.getName(), NLSUtil.getClientLocale(request));
        String servicesBundle = bundle.getString(headerPattern);

        MessageFormat mf = new MessageFormat(servicesBundle);

        header = mf.format(args);
    }    
    request.setAttribute("header", header);

    ResourceBundle bundle =
                ResourceBundle.getBundle(
                    ExportMsg.class.getName(),
                    NLSUtil.getClientLocale(request));

    String inprogress = bundle.getString("IN_PROGRESS");
    // Both description attributes get the same IN_PROGRESS text.
    request.setAttribute("progressDescription", inprogress);
    request.setAttribute("progressingDescription", inprogress);
    if (s_log.isDebugEnabled())
       s_log.debug("LocalServicesController:setProgressPageRequestAttributes OUT");
  }

  /**
   * For the list page, returns the session NetServices, creating or reloading it first when
   * needed; other page names go to the superclass.
   */
  protected Object getBean(PageInfo pageInfo, String pageName)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession();
    NetServices services = null;

    if (s_log.isDebugEnabled()) 
      s_log.debug("LocalServicesController.getBean: IN");
    String previousEvent = request.getParameter(
        "previousEvent");
     if (s_log.isDebugEnabled())
      s_log.debug("The previous event is " + previousEvent);

    if ((pageName != null) && pageName.equals(SERVICES_PAGE))
    {
      services = (NetServices)session.getAttribute("netServices");

      // A reload happens only for a new bean or a redisplay return; otherwise the cached list is
      // returned as it stands.
      if (services == null ||
           (previousEvent != null && previousEvent.equals("redisplay"))
         )
      {
        if (services == null)
        {
          // The bean is put in the session before loading, so it stays there even if reinitialize
          // fails.
          services = new NetServices();
          session.setAttribute("netServices", services);
        }
        if (s_log.isDebugEnabled()) 
           s_log.debug("Redisplay the NetServices");
        WebConfigContext context =
          (WebConfigContext) session.getAttribute(CONTEXT_ATTR);

        if (s_log.isDebugEnabled()) 
          s_log.debug("LocalServicesController.getBean: context = " + context);

        try
        {
          // Loads services for the session's context (possibly null) and client locale. If
          // DataStoreException is thrown, it is only logged, the controller URL below is not set,
          // and the bean is returned as it is.
          services.reinitialize(context, NLSUtil.getClientLocale(request));

          services.getServicesUI().setDefaultControllerURL(
              getServletContextPath(request, getDefaultControllerPath()));
        }
        catch (DataStoreException e)
        {

          if (s_log.isDebugEnabled()) 
              s_log.debug("Exception thrown = "+e.getMessage());

        }
      }
      if (s_log.isDebugEnabled()) 
        s_log.debug("LocalServicesController.getBean: NetServices = " + services);

      return services;
    }

    return (super.getBean(pageInfo, pageName));
  }

  protected String getNewPage(PageInfo pageInfo)
  {
    return SERVICES_PAGE;
  }

  protected String getServicesPage()
  {
    return SERVICES_PAGE;
  }

  /**
   * Returns null until getBean has put a NetServices in the session.
   */
  protected Services getServices(PageInfo pageInfo)
  {
    HttpSession session = pageInfo.getServletRequest().getSession();
    return ((NetServices)session.getAttribute("netServices"));
  }

  protected String getServiceController(PageInfo pageInfo)
  {
    return "net/srvc/netService";
  }

  public String getDefaultControllerPath()
  {
    String retVal = "net/srvc/localServices";
    return retVal;
  }

  /**
   * Formats SURE_DELETE with {0} = the object type and {1} = the service name in double quotes; a
   * service named ORCL is passed as "ORCL" with its quotes.
   */
  protected String getDeleteMsg(PageInfo pageInfo)
  {
    HttpServletRequest request = null;
    request = pageInfo.getServletRequest();

    request.getSession();
    ResourceBundle.getBundle(ServiceMsg.class.getName(),
                             NLSUtil.getClientLocale(request));
    String type = getObjectType(request);
    String name = getSelectedServiceName(pageInfo);
    String msg = "";
    
    ResourceBundle bundle =
                NLSUtil.getBundle(
                    NetMsg.class.getName(),
                    request);
    MessageFormat mf = new MessageFormat(bundle.getString("SURE_DELETE"));

    msg = mf.format(new Object[]{type, "\""+name+"\""});
    return msg;
  }

  /**
   * Processing object for the redisplay progress page; its single step does nothing, so the
   * progress page can move straight on to the return URL.
   */
  public class ProcessingCode {

     PageInfo pageInfo;
     public ProcessingCode(PageInfo pageInfo) {
         this.pageInfo = pageInfo;
     }
     public void methodForTheOnlyStep() throws ServletException, IOException
     {
         // Do nothing here.
     }

   }


}
