/*
 * Page controller for the hang analysis page. It keeps one HangAnalyze bean per session in the
 * CacheManager and refreshes it from the EM connection when its data is older than thirty seconds.
 * Every path ends on the same default page. getBean is the single way to the bean: the header,
 * navigator links, request attributes and event handling all call it, so each call repeats the
 * cache lookup and the credential setup. Pan and zoom events change the cached bean's view, and
 * the request attributes carry the auto-refresh choice and the URL the page reloads through.
 */
package oracle.sysman.db.adm.inst;

import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sesn.HangAnalyze;

import org.apache.log4j.Category;

public class HangAnalysisController extends BaseController
{

  private boolean cached_bean;
  /**
   * Staleness limit in milliseconds (30 s), compared against the bean's last refresh time in
   * needRefresh.
   */
  private static final long REF_THRESH = 30000L;
  public static final String REAL_TIME_15 = "RT_15";
  public static final String REAL_TIME_60 = "RT_60";
  public static final String REAL_TIME_MANUAL = "RT_MAN";
  private static Category s_log = Category.getInstance("em.db.perf.hangs");
  static Class hangAnalyzeClass;
  static Class dbMsgClass;

  public HangAnalysisController()
  {
    cached_bean = false;
  }

  public String getDefaultPage(PageInfo info)
  {
    return "/database/instance/session/hangAnalysis";
  }

  public Class getBeanClass(PageInfo info)
  {
    // Resolves the bean class once and keeps it in the static field. A class that cannot be loaded
    // surfaces as NoClassDefFoundError from classForName.
    return hangAnalyzeClass != null ? hangAnalyzeClass : (hangAnalyzeClass = classForName("oracle.sysman.emo.perf.bean.sesn.HangAnalyze"));
  }

  public String getDefaultBeanName(PageInfo info)
  {
    return "hangAnalyzeBean";
  }

  protected String getPageHeader(PageInfo info)
  {
    HangAnalyze hangAnalyze = (HangAnalyze)getBean(info);
    return hangAnalyze.getHeader();
  }

  private String getTargetInfoForLink(PageInfo info)
  {
    HangAnalyze hangAnalyze = (HangAnalyze)getBean(info);
    String targetInfo = (new StringBuffer()).append("&target=").append(hangAnalyze.getTargetName()).append("&type=").append(hangAnalyze.getTargetType()).toString();
    return targetInfo;
  }

  public Link[] getNavigatorPath(PageInfo info)
  {
    info.getServletRequest();
    Vector linkVector = new Vector();
    // The breadcrumb is the target links followed by the page header as unlinked text, copied into
    // an array in that order.
    DBMonitoringLinkFactory.addTargetLinks(info, linkVector, 2);
    DBMonitoringLinkFactory.addPlainTextLink(info, linkVector, getPageHeader(info));
    Link links[] = new Link[linkVector.size()];
    linkVector.copyInto(links);
    return links;
  }

  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    request.getSession(true);
    request.setAttribute("destURI", request.getRequestURI());
    Class msgClass = dbMsgClass != null ? dbMsgClass : (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"));
    request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(msgClass.getName(), request)));
    // Reload URL for the page. For example, context /em and a bean with target orcl of type
    // oracle_database give
    // /em/console/database/instance/hangAnalysis?event=doLoad&target=orcl&type=oracle_database.
    request.setAttribute("refreshDest", (new StringBuffer()).append(request.getContextPath()).append("/console/database/instance/hangAnalysis?event=doLoad").append(getTargetInfoForLink(info)).toString());
    String refreshChoice = request.getParameter("refreshChoice");
    // With no refreshChoice parameter, the default is manual refresh when accessibility is on and
    // 15 seconds otherwise.
    if(refreshChoice == null)
      if(isAccessibilityOn(info))
        refreshChoice = "RT_MAN";
      else
        refreshChoice = "RT_15";
    String refreshValue;
    // Maps the choice to seconds: RT_15 gives 15, RT_60 gives 60, and RT_MAN or any unrecognised
    // value gives -1. An unrecognised value still gets manualSelected false and is echoed back
    // unchanged as refreshChoiceSelected.
    if(refreshChoice.equals("RT_15"))
      refreshValue = "15";
    else
    if(refreshChoice.equals("RT_60"))
      refreshValue = "60";
    else
      refreshValue = "-1";
    request.setAttribute("manualSelected", refreshChoice.equals("RT_MAN") ? "true" : "false");
    request.setAttribute("refreshChoiceValue", refreshValue);
    request.setAttribute("refreshChoiceSelected", refreshChoice);
    Help.setHelpTopic(request, "oemdba_consens_hang_analysis_page");
    setupMonitoringLinks(info, (DBMonitoringObject)getBean(info), null);
  }

  /**
   * Looks the bean up in the session cache under hangAnalyzeBean. On a miss, the base controller
   * builds it and it is stored with RootController.CACHE_EXPIRATION_TIME, so later requests in the
   * same session reuse the bean and its last refresh time. Credentials are applied on every call,
   * hit or miss.
   */
  protected Object getBean(PageInfo info)
  {
    ServletContext context = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    Object bean = getHangAnalyzeCachedObject(context, request, "hangAnalyzeBean");
    if(bean == null)
    {
      bean = super.getBean(info);
      setHangAnalyzeCachedObject(info, "hangAnalyzeBean", bean);
    }
    setCredentials(info, (DBMonitoringObject)bean);
    return bean;
  }

  /**
   * True when the bean has never been refreshed or its last refresh is strictly more than 30000 ms
   * old. A refresh 30 s ago gives false; one 31 s ago gives true.
   */
  private boolean needRefresh(DBMonitoringObject bean)
  {
    if(((HangAnalyze)bean).getLastRefresh() == null)
      return true;
    else
      return ((new Date()).getTime() - ((HangAnalyze)bean).getLastRefresh().getTime()) > REF_THRESH;
  }

  /**
   * Failures while loading are only logged. The default page is returned either way and shows
   * whatever the cached bean already holds.
   */
  protected String onDoLoad(PageInfo info)
  {
    try
    {
      DBMonitoringObject bean = (DBMonitoringObject)getBean(info);
      if(needRefresh(bean))
        bean.initialize(getEMConnection(info));
    }
    catch(Exception e)
    {
      s_log.error(e, e);
    }
    String page = getDefaultPage(info);
    return page;
  }

  /**
   * Event names starting with navPan are passed whole to the bean's pan. zoom reads the zoomFactor
   * parameter and leaves the bean unchanged when it is absent. Any other event only gets the
   * staleness refresh; a null event returns before it. Exceptions are logged and still end on the
   * default page.
   */
  protected String onEvent(String event, PageInfo info)
  {
    try
    {
      info.getServletRequest();
      HangAnalyze hangAnalyze = (HangAnalyze)getBean(info);
      if(event == null || hangAnalyze == null)
      {
        String page = getDefaultPage(info);
        return page;
      }
      if(needRefresh(hangAnalyze))
        hangAnalyze.initialize(getEMConnection(info));
      if(event.startsWith("navPan"))
        return doPanEvent(info, event, hangAnalyze);
      if(event.equals("zoom"))
        return doZoomEvent(info, hangAnalyze);
    }
    catch(Exception e)
    {
      s_log.error(e, e);
    }
    String page = getDefaultPage(info);
    return page;
  }

  /**
   * Returns null when any argument is null. Otherwise it creates the session if needed and reads
   * the key from the CacheManager service.
   */
  public static Object getHangAnalyzeCachedObject(ServletContext context, HttpServletRequest request, String key)
  {
    if(key == null || context == null || request == null)
      return null;
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = request.getSession(true);
    return cacheManager.getCachedObject(session, key);
  }

  private void setHangAnalyzeCachedObject(PageInfo info, String key, Object value)
  {
    if(key == null)
      return;
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(info.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    // A null value clears the key instead of caching null.
    if(value == null)
      cacheManager.removeCachedObject(session, key);
    else
      cacheManager.setCachedObject(session, key, value, RootController.CACHE_EXPIRATION_TIME);
  }

  private void removeHangAnalyzeCachedObject(PageInfo info, String key)
  {
    if(key == null)
    {
      return;
    }
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(info.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = info.getServletRequest().getSession(true);
    cacheManager.removeCachedObject(session, key);
  }

  protected String doPanEvent(PageInfo info, String event, HangAnalyze hangAnalyze)
  {
    hangAnalyze.pan(event);
    String page = getDefaultPage(info);
    return page;
  }

  protected String doZoomEvent(PageInfo info, HangAnalyze hangAnalyze)
  {
    String zoomFactor = info.getServletRequest().getParameter("zoomFactor");
    if(zoomFactor != null)
      hangAnalyze.setZoomFactor(zoomFactor);
    String page = getDefaultPage(info);
    return page;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so callers need no
   * try block.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
