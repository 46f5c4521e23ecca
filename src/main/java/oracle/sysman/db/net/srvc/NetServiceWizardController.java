/*
 * Drives the wizard that creates a net service. Wizard state lives in the session under
 * "netServiceWizardBean", created on first use by getNetServiceWizardBean, which both getBean
 * overloads return. "create" stores in the session the URL to visit after finishing, unless one is
 * already set, and opens the wizard's first page. "finish" validates the form, adds the wizard's
 * NetService to the session's "netServices" list and saves it. On success it clears the wizard
 * state and forwards to the stored URL. setRequestAttributes exposes message bundles to every page
 * and the protocol address to one page.
 */
package oracle.sysman.db.net.srvc;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.net.common.netObject.NetService;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.net.ControllerNames;
import oracle.sysman.db.net.NetController;
import oracle.sysman.db.net.NetNavParams;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.common.CommonMsg;
import oracle.sysman.db.rsc.net.srvc.ServiceMsg;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.srvc.NetServiceWizardBean;
import oracle.sysman.emo.net.config.srvc.NetServices;

import org.apache.log4j.Category;

public class NetServiceWizardController extends NetController
{

  private static final Category s_log = Category.getInstance(
    "eml.net.srvc");

    /**
     * Returns the first wizard page for "create" and the submitting page (the pageName parameter)
     * when "finish" fails; other outcomes return null. Any other event does nothing here.
     */
    protected String onEvent(String strEvent, PageInfo pageInfo)
    throws ServletException, IOException
{

  HttpServletRequest request  = pageInfo.getServletRequest();
  HttpSession session = request.getSession(true);
  String pageName = request.getParameter("pageName");
  Hashtable hashtable = null;

  if (strEvent.equals("create"))
  {
    NetServiceWizardBean wizardBean = getNetServiceWizardBean(pageInfo);
    // finish goes on to the list of local net services the new one is saved to
    if (session.getAttribute("netCreateOK") == null)
      session.setAttribute("netCreateOK", getServletContextPath(request, ControllerNames.LOCAL_SERVICES_PATH) + "?event=show");
    // Opens the first page in the wizard bean's page list.
    return wizardBean.getPages()[0];
  }
  else if (strEvent.equals("finish"))
  {
    // onSubmitForm returns the validation errors; a non-empty table puts them in the request and
    // shows the submitting page again without saving.
    hashtable = onSubmitForm(pageInfo);

    if ((hashtable != null) && (!hashtable.isEmpty()))
    {
      request.setAttribute("errors", hashtable);
      return pageName;
    }

    try
    {

      NetServiceWizardBean wizardBean = getNetServiceWizardBean(pageInfo);
      if (s_log.isDebugEnabled())
          s_log.debug("Saving net service:="+wizardBean.getName());

      // This is the list that LocalServicesController.getBean keeps under "netServices"; the new
      // service is added to it and then saved by name.
      NetServices services = (NetServices) session.getAttribute("netServices");

      NetService tnsNetService = wizardBean.getNetService();
      services.add(tnsNetService);
      if (s_log.isDebugEnabled())
          s_log.debug("Saving net service:="+tnsNetService);
      // The IO handler writes to the host of the session's WebConfigContext, using the servlet
      // context and request.
      services.saveService(IOHandlerFactory.getWebIOHandler(((WebConfigContext) session.getAttribute(
                CONTEXT_ATTR)).getHost(), pageInfo.getServletContext(), request ), tnsNetService.getName() );

      if (s_log.isDebugEnabled())
          s_log.debug("Saved net service:="+tnsNetService);

    }
    catch (Exception e)
    {
      if (s_log.isDebugEnabled())
          s_log.debug(e);

      // Any failure while saving is shown with the ERROR_TITLE heading and the exception message,
      // and the wizard bean stays in the session so the user can correct it and finish again.
      ResourceBundle netBundle = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request)); 
      setErrorMessage(request, netBundle.getString("ERROR_TITLE"), e.getMessage());

      return pageName;
    }
    // The saved wizard state is cleared so the next wizard run starts fresh.
    session.removeAttribute("netServiceWizardBean");

    // Forward to the create-OK page, if one is set.
    String createOKPage = (String) session.getAttribute("netCreateOK");
     if (s_log.isDebugEnabled())
        s_log.debug("CREATE_OK page in session = " + createOKPage);

    // With no stored URL, no forward is set and null is returned.
    if(createOKPage != null)
    {
        session.removeAttribute("netCreateOK");

        if (s_log.isDebugEnabled())
            s_log.debug("remove CREATE_OK from the session and forward the page to the create_ok destination=" + createOKPage);

        setPageForward( pageInfo, new PageForward( createOKPage, true ));
    } 
     
  }
  
    return null;
}


  /**
   * The protocol details page's fields (host, port ...) belong to the wizard's protocol address.
   */
  public void setAddtionalBeanPropertiesFromRequest(PageInfo pageInfo, Hashtable errors)
  {
    // The superclass fills the wizard bean first; the protocol address is filled only when the
    // posted pageName is PROTOCOL_DETAILS_PAGE and an address exists, and problems go into the
    // same errors table.
    super.setAddtionalBeanPropertiesFromRequest(pageInfo, errors);
    ProtocolAddress address = getNetServiceWizardBean(pageInfo).getProtocolAddress();
    if (NetNavParams.PROTOCOL_DETAILS_PAGE.equals(pageInfo.getServletRequest().getParameter("pageName")) && address != null)
      BeanUtils.setPropertiesFromRequest(address, pageInfo.getServletRequest(), errors);
  }

  /**
   * Both overloads ignore the page name and return the same session wizard bean.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    return getBean(pageInfo, pageInfo.getServletRequest().getParameter("pageName"));
  }

  protected Object getBean(PageInfo pageInfo, String bName)
  {

    return getNetServiceWizardBean(pageInfo);
  }

  /**
   * getSession(true) makes a session if needed; the bean's locale is fixed when the bean is
   * created.
   */
  protected NetServiceWizardBean getNetServiceWizardBean(PageInfo pageInfo)
  {
    NetServiceWizardBean wizardBean = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    wizardBean = (NetServiceWizardBean) session.getAttribute("netServiceWizardBean");

    // The wizard bean is created lazily when absent from the session, and init runs before it is published.
    if (wizardBean == null)
    {
      wizardBean = new NetServiceWizardBean(NLSUtil.getClientLocale(request));

      wizardBean.init();
      session.setAttribute("netServiceWizardBean", wizardBean);
    }

    return wizardBean;
  }

  /**
   * Returns the 1-based position of filename in pages, or -1 if absent; for pages {a, b, c} and
   * filename "b" the loop returns 2.
   */
  private int getCurrentNavValue(String[] pages, String filename)
  {
    int cnt = 0;

    for (int ii = 0; ii < pages.length; ii++)
    {
      cnt = ii + 1;

      if (filename.equals(pages[ii]))
      {
        return cnt;
      }
    }

    return -1;
  }

  public String getDefaultControllerPath()
  {
    String retVal = "net/srvc/netServiceWizard";
    return retVal;
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled())
      s_log.debug(
        "NetServiceWizardController.setRequestAttributes: IN");
    super.setRequestAttributes(pageInfo); 

    HttpServletRequest servletreq = pageInfo.getServletRequest();
    HttpSession session = servletreq.getSession();   


    // On the page NetNavParams.getPage(2) names, the bean is read straight from the session
    // without being created, so with no bean or no address the protAddress attribute is not set.
    if (pageInfo.getFileName().equals(NetNavParams.getPage(2)))
    {
       NetServiceWizardBean nswbean = (NetServiceWizardBean) session.getAttribute("netServiceWizardBean");

       if (nswbean != null)
       {
           ProtocolAddress addresses = nswbean.getProtocolAddress();
           if (s_log.isDebugEnabled())
             s_log.debug("In NetServiceWizardController.setRequestAttributes: protAddress="+ addresses);

           if (addresses != null)
             servletreq.setAttribute("protAddress", addresses);
       }

    }
    //----- Set bundle in request scope -----
    ResourceBundle serviceMsgBundle =
      NLSUtil.getBundle(
        ServiceMsg.class.getName(),
        servletreq);

    // The ServiceMsg and CommonMsg bundles are wrapped as BundleDataObject for pages; their class
    // names are published separately as plain strings below.
    servletreq.setAttribute(
      "NetServiceBundle",
      new BundleDataObject(serviceMsgBundle));

    ResourceBundle commonMsgBundle =
      NLSUtil.getBundle(
        CommonMsg.class.getName(),
        servletreq);

    servletreq.setAttribute(
      "CommonBundle",
      new BundleDataObject(commonMsgBundle));

        
    servletreq.setAttribute("ServiceMsg", ServiceMsg.class.getName());
    servletreq.setAttribute("CommonMsg", CommonMsg.class.getName());

    if (s_log.isDebugEnabled())
      s_log.debug(
        "NetServiceWizardController.setRequestAttributes: OUT");
  }
 
}
