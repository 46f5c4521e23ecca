/*
 * Serves the RAC form of the consumer general-administration page, choosing one of five views by a
 * numeric page key from 8 to 12. getBean reads the "pageKey" request parameter into m_pageKey,
 * using 8 when it is missing or not a number, then loads the bean through the parent. The key then
 * selects the bean class, help topic, service and module flags, breadcrumb links and back link.
 * getNavigatorPath, getBackURL and getPageHeader each call getBean again, so each re-reads the key
 * from the current request before using it.
 */
package oracle.sysman.db.rac;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.inst.GeneralAdminController;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.GeneralAdmin;

import org.apache.log4j.Priority;

public class RacGeneralAdminController extends GeneralAdminController
{
  /**
   * Set per request by getBean and read by the other methods; for keys 11 and 12 the service comes
   * from the request, and for 12 the module does too.
   */
  int m_pageKey = 8;

  public String getDefaultPage(PageInfo pageInfo)
  {
    return "/database/instance/consumer/generalAdmin";
  }

  protected Class getBeanClass(PageInfo pageInfo)
  {
    Class beanClass;
    try{
      if (m_log.isDebugEnabled())
        m_log.debug("RacGeneralAdminController.getBeanClass: class name: "+lookupClassName(m_pageKey));

      // lookupClassName gives the bean class for keys 8 to 12. If that class cannot be loaded, the
      // SMAdmin class is used instead; it is loaded once and kept in smAdminClass.
      beanClass = Class.forName(lookupClassName(m_pageKey));
    } catch( ClassNotFoundException ce ){
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.debug("RacGeneralAdminController.getBeanClass: class name was not valid: "+lookupClassName(m_pageKey));

      beanClass = (smAdminClass != null) ? smAdminClass :
          (smAdminClass = loadClass("oracle.sysman.emo.perf.bean.cnsmr.SMAdmin"));
    }
    
    return beanClass;
  }  


  public String getDefaultBeanName(PageInfo pageInfo){
    // For example, key 10 gives "oracle.sysman.emo.perf.bean.cnsmr.ClientAdminBean".
    return lookupClassName(m_pageKey) + "Bean";
  }


  protected Object getBean(PageInfo pageInfo){
    HttpServletRequest request = pageInfo.getServletRequest();
  
    String pageKey = request.getParameter("pageKey");
    try{
      // A missing parameter gives null, which parseInt rejects with NumberFormatException, so the
      // key falls back to 8, as it does for any non-numeric value.
      m_pageKey = Integer.parseInt(pageKey);

      if (m_log.isDebugEnabled())
        m_log.debug("RacGeneralAdminController.getBean: pageKey: "+m_pageKey);
    }catch (NumberFormatException nfe){
      m_pageKey = 8;
    }

    return getGeneralAdminBean(pageInfo);
  }


  protected GeneralAdmin getGeneralAdminBean(PageInfo pageInfo)  {
    return (GeneralAdmin)super.getBean(pageInfo);
  }


  protected void setRequestAttributes(PageInfo pageInfo) {
    super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, getHelpTopic(m_pageKey));  

    request.setAttribute("generalDest", request.getRequestURI());
    request.setAttribute("generalAdminBean", getGeneralAdminBean(pageInfo));

    // These flags tell the page whether to show the service and module name-value fields: key 11
    // shows service only, 12 shows both, and every other key shows neither.
    if (m_pageKey == 11) {
      request.setAttribute("showServiceNV", "true");
      request.setAttribute("showModuleNV", "false");
    }
    else if (m_pageKey == 12) {
      request.setAttribute("showServiceNV", "true");
      request.setAttribute("showModuleNV", "true");
    }
    else {
      request.setAttribute("showServiceNV", "false");
      request.setAttribute("showModuleNV", "false");
    }
  }


  protected void setBeanProperties(PageInfo pageInfo, DBMonitoringObject bean)
  {
    super.setBeanProperties(pageInfo, bean);

    GeneralAdmin generalAdminBean = (GeneralAdmin)bean;
    generalAdminBean.setIsRac(true);

    HttpServletRequest request = pageInfo.getServletRequest();
    if (m_pageKey == 11) {
      generalAdminBean.setService(request.getParameter("service"));
    }
    else if (m_pageKey == 12) {
      generalAdminBean.setService(request.getParameter("service"));
      generalAdminBean.setModule(request.getParameter("module"));
    }
  }


  protected void addTopLink(PageInfo pageInfo, Vector topLinks) {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Keys 11 and 12 add the services list link and a service details link, and 12 also adds a
    // link for the service and module pair; keys outside 8 to 12 add nothing.
    switch (m_pageKey) {
    case 8:
      RacLinkFactory.addRacTopSMLink(request, topLinks);
      break;
    case 9:
      RacLinkFactory.addRacTopSMALink(request, topLinks);
      break;
    case 10:
      RacLinkFactory.addRacTopClientsLink(request, topLinks);
      break;
    case 11:
      RacLinkFactory.addRacTopServicesLink(request, topLinks);
      RacLinkFactory.addRacServiceDetailsLink(request, topLinks, request.getParameter("service"));
      break;
    case 12:
      RacLinkFactory.addRacTopServicesLink(request, topLinks);
      RacLinkFactory.addRacServiceDetailsLink(request, topLinks, request.getParameter("service"));
      RacLinkFactory.addRacSMDetailsLink(request, topLinks, request.getParameter("service"), request.getParameter("module"));
      break;
    }
  }


  protected String getBackURL(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    GeneralAdmin bean = (GeneralAdmin)getBean(pageInfo);

    String context = request.getContextPath();
    String targetName = bean.getTargetName();
    String targetType = bean.getTargetType();
    String hourlyBegin = bean.getRefreshChoice();

    if (m_pageKey == 11 || m_pageKey == 12) {
      String servName = request.getParameter("service");
      String modName = request.getParameter("module");

      // Detail pages go back to the consumer details page with back key 4 or 5, passing service
      // and module along. Other keys go to the top-consumer page; for example, key 9 goes back to
      // key 2.
      return RacLinkingUtil.getConsumerDetailsURL(lookupBackPageKey(m_pageKey), context, "doLoad",
                 targetName, targetType, "1", hourlyBegin, servName, modName, "", "");
    }

    return RacLinkingUtil.getTopConsumerURL(lookupBackPageKey(m_pageKey), context, "doLoad",
                 targetName, targetType, hourlyBegin);
  }


  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector topLinks = new Vector();
    GeneralAdmin bean = (GeneralAdmin)getBean(pageInfo);
    String targetName = bean.getTargetName();
    // Holds the target's ClusterName property despite the variable name; it and the target name
    // build the target links at level 2, before the page-specific links are added.
    String instanceName = RacTargetUtil.getPropValue(pageInfo, bean.getTargetName(), bean.getTargetType(), "ClusterName");
    if( targetName == null )
    {
      targetName = "";
    }
    RacLinkFactory.addTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(), instanceName, targetName, 2, topLinks);

    addTopLink(pageInfo, topLinks);

    Link topLink = null;

    //store the name of the page in the fwk. user friendly name
    String linkDestination = "";
    // The last breadcrumb is the current page, labelled with the bean title and given an empty
    // destination.
    topLink = new Link();
    topLink.setName("enable");
    topLink.setDestination(linkDestination);
    topLink.setText(getPageHeader(pageInfo));
    topLinks.addElement(topLink);

    Link[] path= new Link[topLinks.size()];
    topLinks.copyInto(path);
    return path;
  }


  protected String getPageHeader(PageInfo pageInfo)
  {
    return ((GeneralAdmin)getBean(pageInfo)).getTitle();
  }


  private String lookupClassName(int pageKey) {
    switch (pageKey) {
    case 8:
      return "oracle.sysman.emo.perf.bean.cnsmr.SMAdmin";
    case 9:
      return "oracle.sysman.emo.perf.bean.cnsmr.SMAAdmin";
    case 10:
      return "oracle.sysman.emo.perf.bean.cnsmr.ClientAdmin";
    case 11:
      return "oracle.sysman.emo.perf.bean.cnsmr.ModuleAdmin";
    case 12:
      return "oracle.sysman.emo.perf.bean.cnsmr.ActionAdmin";
    }

    return null;
  }


  /**
   * Pairs each add page with its list page, so keys 8 to 12 map to 1 to 5; any other key gives -1.
   */
  private int lookupBackPageKey(int curPageKey) {
    switch (curPageKey) {
    case 8:
      return 1;
    case 9:
      return 2;
    case 10:
      return 3;
    case 11:
      return 4;
    case 12:
      return 5;
    }

    return -1;
  }


  /**
   * Keys 8 and 11 share one help topic and keys 9 and 12 another; any other key gives null.
   */
  private String getHelpTopic(int pageKey) {
    switch (pageKey) {
      case 8:
        return "oemdba_consens_add_module_page";
      case 9:
        return "oemdba_consens_add_action_page";
      case 10:
        return "oemdba_consens_add_client_page";
      case 11:
        return "oemdba_consens_add_module_page";
      case 12:
        return "oemdba_consens_add_action_page";
    }

    return null;
  }


  static Class smAdminClass = null;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing fallback
   * class fails as an error and not as a checked exception.
   */
  static Class loadClass(String name){
    try{
        return Class.forName(name);
    }catch( ClassNotFoundException cnfe ){
        throw new NoClassDefFoundError( cnfe.getMessage());
    }
  }
}
