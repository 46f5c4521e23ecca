/*
 * Page controller for the hang drilldown page, built like the hang analysis controller. One
 * HangDrilldownBean per session is kept in the CacheManager and reached through getBean, which
 * also applies credentials on every call. Unlike hang analysis, doLoad and every other event
 * reinitialize the bean from the EM connection each time, with no age check, and all paths return
 * the same page. The navigator path adds a link back to the hang analysis page. The request
 * attributes include the reload URL and a link to the details of the bean's session.
 */
package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sesn.HangDrilldownBean;

import org.apache.log4j.Category;

public class HangDrilldownController extends BaseController
{

  private boolean cached_bean;
  private static final long REF_THRESH = 30000L;
  private static Category s_log = Category.getInstance("em.db.perf.hangs");
  static Class hangDrilldownBeanClass;
  static Class dbMsgClass;

  public HangDrilldownController()
  {
    cached_bean = false;
  }

  public String getDefaultPage(PageInfo info)
  {
    return "/database/instance/session/hangDrilldown";
  }

  public Class getBeanClass(PageInfo info)
  {
    // The bean class is resolved once and held in the static field; classForName throws
    // NoClassDefFoundError if it cannot be loaded.
    return hangDrilldownBeanClass != null ? hangDrilldownBeanClass : (hangDrilldownBeanClass = classForName("oracle.sysman.emo.perf.bean.sesn.HangDrilldownBean"));
  }

  public String getDefaultBeanName(PageInfo info)
  {
    return "hangDrilldownBean";
  }

  protected String getPageHeader(PageInfo info)
  {
    HangDrilldownBean hangDrilldownBean = (HangDrilldownBean)getBean(info);
    return hangDrilldownBean.getHeader();
  }

  private String getTargetInfoForLink(PageInfo info)
  {
    HangDrilldownBean hangDrilldownBean = (HangDrilldownBean)getBean(info);
    String targetInfo = (new StringBuffer()).append("&target=").append(hangDrilldownBean.getTargetName()).append("&type=").append(hangDrilldownBean.getTargetType()).toString();
    return targetInfo;
  }

  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Vector linkVector = new Vector();
    DBMonitoringLinkFactory.addTargetLinks(info, linkVector, 2);
    // The header entry added here guarantees at least one element, so insertion at size - 1 below
    // is a valid index.
    DBMonitoringLinkFactory.addPlainTextLink(info, linkVector, getPageHeader(info));
    // Link back to hang analysis, labelled from the DBMsg bundle key HANG_ANALYZE_HEADER in the
    // request's locale. Its destination is the fixed path
    // /em/console/database/instance/hangAnalysis?event=doLoad followed by the bean's target and
    // type pairs.
    Link link = new Link();
    Class msgClass = dbMsgClass != null ? dbMsgClass : (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"));
    String header = NLSUtil.getBundle(msgClass.getName(), request).getString("HANG_ANALYZE_HEADER");
    link.setName(header);
    link.setText(header);
    link.setDestination((new StringBuffer()).append("/em/console/database/instance/hangAnalysis?event=doLoad").append(getTargetInfoForLink(info)).toString());
    // place the hang analysis link just before the current page entry
    linkVector.insertElementAt(link, linkVector.size() - 1);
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
    // Reload URL for the page. For example, context /em gives
    // /em/console/database/instance/hangDrilldown?event=doLoad&target=...&type=... with the bean's
    // values.
    request.setAttribute("refreshDest", (new StringBuffer()).append(request.getContextPath()).append("/console/database/instance/hangDrilldown?event=doLoad").append(getTargetInfoForLink(info)).toString());
    HangDrilldownBean hangDrilldownBean = (HangDrilldownBean)getBean(info);
    // The session details link is built from the bean's sid together with its target name and
    // type.
    request.setAttribute("sessPageLink", LinkingUtil.getSessionDetailsURL(request.getContextPath(), hangDrilldownBean.getSid(), hangDrilldownBean.getTargetName(), hangDrilldownBean.getTargetType()));
  }

  /**
   * Session-cache lookup under hangDrilldownBean. On a miss, the base controller builds the bean
   * and it is cached with RootController.CACHE_EXPIRATION_TIME. Credentials are set on every call,
   * hit or miss.
   */
  protected Object getBean(PageInfo info)
  {
    ServletContext context = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    Object bean = getHangDrilldownBeanCachedObject(context, request, "hangDrilldownBean");
    if(bean == null)
    {
      bean = super.getBean(info);
      setHangDrilldownBeanCachedObject(info, "hangDrilldownBean", bean);
    }
    setCredentials(info, (DBMonitoringObject)bean);
    return bean;
  }

  /**
   * Reinitializes the bean on every load, with no staleness check. Failures are logged, and the
   * default page is still returned.
   */
  protected String onDoLoad(PageInfo info)
  {
    try
    {
      DBMonitoringObject bean = (DBMonitoringObject)getBean(info);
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
   * initialize runs before the event and bean are checked, whatever the event name. Every outcome,
   * including a logged exception, returns the default page.
   */
  protected String onEvent(String event, PageInfo info)
  {
    try
    {
      info.getServletRequest();
      HangDrilldownBean hangDrilldownBean = (HangDrilldownBean)getBean(info);
      hangDrilldownBean.initialize(getEMConnection(info));
      if(event == null || hangDrilldownBean == null)
      {
        String page = getDefaultPage(info);
        return page;
      }
    }
    catch(Exception e)
    {
      s_log.error(e, e);
    }
    String page = getDefaultPage(info);
    return page;
  }

  /**
   * Static, so other code can read the cached bean. Returns null for any null argument; otherwise
   * the session is created if needed.
   */
  public static Object getHangDrilldownBeanCachedObject(ServletContext context, HttpServletRequest request, String key)
  {
    if(key == null || context == null || request == null)
      return null;
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = request.getSession(true);
    return cacheManager.getCachedObject(session, key);
  }

  private void setHangDrilldownBeanCachedObject(PageInfo info, String key, Object value)
  {
    if(key == null)
      return;
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(info.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    // A null value removes the key rather than caching null.
    if(value == null)
      cacheManager.removeCachedObject(session, key);
    else
      cacheManager.setCachedObject(session, key, value, RootController.CACHE_EXPIRATION_TIME);
  }

  private void removeHangDrilldownBeanCachedObject(PageInfo info, String key)
  {
    if(key == null)
    {
      return;
    }
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(info.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = info.getServletRequest().getSession(true);
    cacheManager.removeCachedObject(session, key);
  }

  /**
   * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so callers need no try
   * block.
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
